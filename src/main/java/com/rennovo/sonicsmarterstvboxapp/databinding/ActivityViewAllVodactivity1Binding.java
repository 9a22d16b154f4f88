/*
 * Exposes typed references for a searchable list screen: a search field with open and close
 * controls, a logo, a title, a shimmer placeholder, an empty-state container, two palette views
 * and a D-pad recycler list of results. Callers inflate through one of the overloads or pass an
 * existing root to bind. bind checks twelve children one by one in declaration order and reports
 * the first absent id; only then does it construct the holder. The root is a ConstraintLayout that
 * also fills the layout field.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class ActivityViewAllVodactivity1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerCloseSearch;

  @NonNull
  public final ConstraintLayout containerSearchIcon;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iconCloseSearch;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Filled in bind with the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout noContentFound;

  @NonNull
  public final View palleteOverlayView;

  @NonNull
  public final View posterBGColorPalleteView;

  @NonNull
  public final DpadRecyclerView rvSearchedRecords;

  @NonNull
  public final ImageView searchIcon;

  /**
   * The placeholder view from the shimmer library; nothing here starts or stops its effect, so the
   * caller must do both.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus thirteen views, all non-null, because bind calls this only after each
   * lookup has succeeded.
   */
  private ActivityViewAllVodactivity1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCloseSearch,
      @NonNull ConstraintLayout containerSearchIcon, @NonNull EditText etSearch,
      @NonNull ImageView iconCloseSearch, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout layout, @NonNull ConstraintLayout noContentFound,
      @NonNull View palleteOverlayView, @NonNull View posterBGColorPalleteView,
      @NonNull DpadRecyclerView rvSearchedRecords, @NonNull ImageView searchIcon,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerCloseSearch = containerCloseSearch;
    this.containerSearchIcon = containerSearchIcon;
    this.etSearch = etSearch;
    this.iconCloseSearch = iconCloseSearch;
    this.ivLogo = ivLogo;
    this.layout = layout;
    this.noContentFound = noContentFound;
    this.palleteOverlayView = palleteOverlayView;
    this.posterBGColorPalleteView = posterBGColorPalleteView;
    this.rvSearchedRecords = rvSearchedRecords;
    this.searchIcon = searchIcon;
    this.shimmerLayout = shimmerLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAllVodactivity1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used by the inflater for layout params only. The manual addView attaches
   * the root when attachToParent is true, and a null parent with true fails there.
   */
  @NonNull
  public static ActivityViewAllVodactivity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_view_all_vodactivity_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAllVodactivity1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.container_close_search;
      ConstraintLayout containerCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerCloseSearch == null) {
        break missingId;
      }

      id = AppResources.id.container_search_icon;
      ConstraintLayout containerSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchIcon == null) {
        break missingId;
      }

      id = AppResources.id.et_search;
      // A view of another class under et_search, such as a plain TextView, passes no null check;
      // it fails the assignment with ClassCastException, which is not turned into the missing-id
      // message.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = AppResources.id.icon_close_search;
      ImageView iconCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconCloseSearch == null) {
        break missingId;
      }

      id = AppResources.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout fails here only
      // after the first five lookups have succeeded.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = AppResources.id.no_content_found;
      ConstraintLayout noContentFound = ViewBindings.findChildViewById(rootView, id);
      if (noContentFound == null) {
        break missingId;
      }

      id = AppResources.id.palleteOverlayView;
      View palleteOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (palleteOverlayView == null) {
        break missingId;
      }

      id = AppResources.id.posterBGColorPalleteView;
      View posterBGColorPalleteView = ViewBindings.findChildViewById(rootView, id);
      if (posterBGColorPalleteView == null) {
        break missingId;
      }

      id = AppResources.id.rv_searched_records;
      DpadRecyclerView rvSearchedRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchedRecords == null) {
        break missingId;
      }

      id = AppResources.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = AppResources.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the first argument; it is the same object as layout.
      return new ActivityViewAllVodactivity1Binding((ConstraintLayout) rootView, containerCloseSearch, containerSearchIcon,
          etSearch, iconCloseSearch, ivLogo, layout, noContentFound, palleteOverlayView,
          posterBGColorPalleteView, rvSearchedRecords, searchIcon, shimmerLayout, tvTitle);
    }
    // For example, if the shimmer view is missing, the last id assigned is shimmer_layout, so its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
