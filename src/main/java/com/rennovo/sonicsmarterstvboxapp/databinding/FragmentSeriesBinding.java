/*
 * Binds the series screen layout to typed fields: four ConstraintLayout containers, two images,
 * two DpadRecyclerView lists, a shimmer layout, a progress bar, three text views and several plain
 * Views. inflate builds the tree, and bind resolves children by id in a fixed order, stopping at
 * the first missing one with a NullPointerException that names it. Three fields, layout, layout2
 * and layout_2, are not looked up at all but are the root itself, so they and getRoot always
 * return the same object. Nothing here changes visibility or content; the binding only holds
 * references.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class FragmentSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerNoContent;

  @NonNull
  public final ConstraintLayout containerQuickActions;

  @NonNull
  public final ConstraintLayout containerSort;

  @NonNull
  public final ConstraintLayout containerViewAllCategories;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivViewAllCategories;

  /**
   * layout, layout2 and layout_2 are all assigned the root cast to ConstraintLayout rather than a
   * looked-up child, so each is the very object getRoot returns and any change made through one
   * shows on the others.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout_2;

  /**
   * Typed as plain View, so only View members are available without a cast; its name is kept
   * exactly as the layout id.
   */
  @NonNull
  public final View posterBGColorPalleteView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DpadRecyclerView rvMainContent;

  @NonNull
  public final DpadRecyclerView rvSliderMovies;

  /**
   * Only located here; the binding neither starts nor stops its shimmer animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvViewAllCategories;

  /**
   * Both shadow fields are plain Views and are the last two lookups in bind.
   */
  @NonNull
  public final View viewParentBottomShadow;

  @NonNull
  public final View viewParentTopShadow;

  /**
   * Parameters are positional and many share a type, so their order must match the call at the end
   * of bind; rootView and the three layout arguments receive the same object there.
   */
  private FragmentSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerNoContent,
      @NonNull ConstraintLayout containerQuickActions, @NonNull ConstraintLayout containerSort,
      @NonNull ConstraintLayout containerViewAllCategories, @NonNull ImageView ivSort,
      @NonNull ImageView ivViewAllCategories, @NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout_2,
      @NonNull View posterBGColorPalleteView, @NonNull ProgressBar progressBar,
      @NonNull DpadRecyclerView rvMainContent, @NonNull DpadRecyclerView rvSliderMovies,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvSort, @NonNull TextView tvViewAllCategories,
      @NonNull View viewParentBottomShadow, @NonNull View viewParentTopShadow) {
    this.rootView = rootView;
    this.containerNoContent = containerNoContent;
    this.containerQuickActions = containerQuickActions;
    this.containerSort = containerSort;
    this.containerViewAllCategories = containerViewAllCategories;
    this.ivSort = ivSort;
    this.ivViewAllCategories = ivViewAllCategories;
    this.layout = layout;
    this.layout2 = layout2;
    this.layout_2 = layout_2;
    this.posterBGColorPalleteView = posterBGColorPalleteView;
    this.progressBar = progressBar;
    this.rvMainContent = rvMainContent;
    this.rvSliderMovies = rvSliderMovies;
    this.shimmerLayout = shimmerLayout;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvSort = tvSort;
    this.tvViewAllCategories = tvViewAllCategories;
    this.viewParentBottomShadow = viewParentBottomShadow;
    this.viewParentTopShadow = viewParentTopShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the layout root for bind; if attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(AppResources.layout.fragment_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path can read the id of the lookup that failed.
    int id;
    missingId: {
      id = AppResources.id.container_no_content;
      ConstraintLayout containerNoContent = ViewBindings.findChildViewById(rootView, id);
      if (containerNoContent == null) {
        break missingId;
      }

      id = AppResources.id.container_quick_actions;
      ConstraintLayout containerQuickActions = ViewBindings.findChildViewById(rootView, id);
      if (containerQuickActions == null) {
        break missingId;
      }

      id = AppResources.id.container_sort;
      ConstraintLayout containerSort = ViewBindings.findChildViewById(rootView, id);
      if (containerSort == null) {
        break missingId;
      }

      id = AppResources.id.container_view_all_categories;
      ConstraintLayout containerViewAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (containerViewAllCategories == null) {
        break missingId;
      }

      id = AppResources.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = AppResources.id.iv_view_all_categories;
      ImageView ivViewAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivViewAllCategories == null) {
        break missingId;
      }

      // These three are taken from the root, not searched for, so they are never null and need no
      // id check; the cast also means a root that is not a ConstraintLayout throws
      // ClassCastException here, before posterBGColorPalleteView or any later view is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      ConstraintLayout layout2 = (ConstraintLayout) rootView;
      ConstraintLayout layout_2 = (ConstraintLayout) rootView;
      // The casts above never touch id, so if this view is missing the message names
      // posterBGColorPalleteView, not the last image looked up.
      id = AppResources.id.posterBGColorPalleteView;
      View posterBGColorPalleteView = ViewBindings.findChildViewById(rootView, id);
      if (posterBGColorPalleteView == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.rv_main_content;
      DpadRecyclerView rvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMainContent == null) {
        break missingId;
      }

      id = AppResources.id.rv_slider_movies;
      DpadRecyclerView rvSliderMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvSliderMovies == null) {
        break missingId;
      }

      id = AppResources.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = AppResources.id.tv_view_all_categories;
      TextView tvViewAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllCategories == null) {
        break missingId;
      }

      id = AppResources.id.viewParentBottomShadow;
      View viewParentBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewParentBottomShadow == null) {
        break missingId;
      }

      id = AppResources.id.viewParentTopShadow;
      View viewParentTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewParentTopShadow == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root and the three layout fields all
      // refer to one object.
      return new FragmentSeriesBinding((ConstraintLayout) rootView, containerNoContent, containerQuickActions,
          containerSort, containerViewAllCategories, ivSort, ivViewAllCategories, layout,
          layout2, layout_2, posterBGColorPalleteView, progressBar, rvMainContent,
          rvSliderMovies, shimmerLayout, tvEmptyTitle, tvSort, tvViewAllCategories,
          viewParentBottomShadow, viewParentTopShadow);
    }
    // Only reached after a break; getResourceName turns the stored id into its full resource name
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
