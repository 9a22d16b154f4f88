/*
 * Binds the sorting screen layout to typed fields: live, movies and series entries, each with a
 * subtitle, plus a back image. inflate builds the tree, and bind resolves all seven children by id
 * and only then constructs the binding; a missing child ends in a NullPointerException naming its
 * id.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

public final class FragmentSortingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn fields are typed TextView, not Button; since Button extends TextView, either kind of
   * view in the layout satisfies the lookup, but only TextView members are exposed.
   */
  @NonNull
  public final TextView btnLive;

  @NonNull
  public final TextView btnMovies;

  @NonNull
  public final TextView btnSeries;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLiveSubtitle;

  @NonNull
  public final TextView tvMoviesSubtitle;

  @NonNull
  public final TextView tvSeriesSubtitle;

  private FragmentSortingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLive,
      @NonNull TextView btnMovies, @NonNull TextView btnSeries, @NonNull ImageView ivBack,
      @NonNull TextView tvLiveSubtitle, @NonNull TextView tvMoviesSubtitle,
      @NonNull TextView tvSeriesSubtitle) {
    this.rootView = rootView;
    this.btnLive = btnLive;
    this.btnMovies = btnMovies;
    this.btnSeries = btnSeries;
    this.ivBack = ivBack;
    this.tvLiveSubtitle = tvLiveSubtitle;
    this.tvMoviesSubtitle = tvMoviesSubtitle;
    this.tvSeriesSubtitle = tvSeriesSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so bind gets the layout root; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortingBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById returns whatever type the variable expects, so a view with the right id
    // but an incompatible class throws ClassCastException at the assignment rather than the
    // missing-view exception below.
    missingId: {
      id = AppResources.id.btn_live;
      TextView btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = AppResources.id.btn_movies;
      TextView btnMovies = ViewBindings.findChildViewById(rootView, id);
      if (btnMovies == null) {
        break missingId;
      }

      id = AppResources.id.btn_series;
      TextView btnSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnSeries == null) {
        break missingId;
      }

      // iv_back is the same id used by other layouts here; only views under this root are
      // searched.
      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.tv_live_subtitle;
      TextView tvLiveSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSubtitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_movies_subtitle;
      TextView tvMoviesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoviesSubtitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_series_subtitle;
      TextView tvSeriesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesSubtitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new FragmentSortingBinding((ConstraintLayout) rootView, btnLive, btnMovies, btnSeries, ivBack,
          tvLiveSubtitle, tvMoviesSubtitle, tvSeriesSubtitle);
    }
    // id names the first failed lookup, for example btn_movies when it is absent while btn_live is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
