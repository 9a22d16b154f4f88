/*
 * Binds the fragment_watching_history layout, exposing fifteen views under a ConstraintLayout
 * root. These are a ConstraintLayout at btn_clear_all with a TextView at tv_clear_all, an
 * ImageView at iv_back, and three matching sets for live channels, series and vod. Each set has a
 * container, an ImageView, a title TextView and a count TextView. inflate builds the tree and
 * hands it to bind, or callers pass an existing tree to bind directly. bind resolves every id in a
 * fixed order and only then calls the private constructor, so the result never holds a null field.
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

public final class FragmentWatchingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout, not a Button; the text shown with it is in the separate tvClearAll field.
   */
  @NonNull
  public final ConstraintLayout btnClearAll;

  /**
   * The three containers are looked up right after btn_clear_all, in the order live channels,
   * series, vod. That order decides which id the error names when several are missing.
   */
  @NonNull
  public final ConstraintLayout containerLiveChannels;

  @NonNull
  public final ConstraintLayout containerSeries;

  @NonNull
  public final ConstraintLayout containerVod;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLiveChannels;

  @NonNull
  public final ImageView ivSeries;

  @NonNull
  public final ImageView ivVod;

  @NonNull
  public final TextView tvClearAll;

  /**
   * The count TextViews are separate from the title TextViews tvLiveChannels, tvSeries and tvVod.
   * The binding stores only the views and holds no count values itself.
   */
  @NonNull
  public final TextView tvCountLiveChannels;

  @NonNull
  public final TextView tvCountSeries;

  @NonNull
  public final TextView tvCountVod;

  @NonNull
  public final TextView tvLiveChannels;

  @NonNull
  public final TextView tvSeries;

  @NonNull
  public final TextView tvVod;

  /**
   * Takes the views in the same order bind looks them up. It is private, so the only way to get an
   * instance is through inflate or bind, which guarantee every argument is non-null.
   */
  private FragmentWatchingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnClearAll, @NonNull ConstraintLayout containerLiveChannels,
      @NonNull ConstraintLayout containerSeries, @NonNull ConstraintLayout containerVod,
      @NonNull ImageView ivBack, @NonNull ImageView ivLiveChannels, @NonNull ImageView ivSeries,
      @NonNull ImageView ivVod, @NonNull TextView tvClearAll,
      @NonNull TextView tvCountLiveChannels, @NonNull TextView tvCountSeries,
      @NonNull TextView tvCountVod, @NonNull TextView tvLiveChannels, @NonNull TextView tvSeries,
      @NonNull TextView tvVod) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.containerLiveChannels = containerLiveChannels;
    this.containerSeries = containerSeries;
    this.containerVod = containerVod;
    this.ivBack = ivBack;
    this.ivLiveChannels = ivLiveChannels;
    this.ivSeries = ivSeries;
    this.ivVod = ivVod;
    this.tvClearAll = tvClearAll;
    this.tvCountLiveChannels = tvCountLiveChannels;
    this.tvCountSeries = tvCountSeries;
    this.tvCountVod = tvCountVod;
    this.tvLiveChannels = tvLiveChannels;
    this.tvSeries = tvSeries;
    this.tvVod = tvVod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. Inflating with true would return the
    // parent, and bind would then search the parent instead of the layout root.
    View root = inflater.inflate(AppResources.layout.fragment_watching_history, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id on the first view that was
    // not found.
    missingId: {
      id = AppResources.id.btn_clear_all;
      // findChildViewById searches the descendants of rootView. For example, if btn_clear_all and
      // tv_vod are both absent, only btn_clear_all is reported, because it is checked first.
      ConstraintLayout btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = AppResources.id.container_live_channels;
      ConstraintLayout containerLiveChannels = ViewBindings.findChildViewById(rootView, id);
      if (containerLiveChannels == null) {
        break missingId;
      }

      id = AppResources.id.container_series;
      ConstraintLayout containerSeries = ViewBindings.findChildViewById(rootView, id);
      if (containerSeries == null) {
        break missingId;
      }

      id = AppResources.id.container_vod;
      ConstraintLayout containerVod = ViewBindings.findChildViewById(rootView, id);
      if (containerVod == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_live_channels;
      ImageView ivLiveChannels = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveChannels == null) {
        break missingId;
      }

      id = AppResources.id.iv_series;
      ImageView ivSeries = ViewBindings.findChildViewById(rootView, id);
      if (ivSeries == null) {
        break missingId;
      }

      id = AppResources.id.iv_vod;
      ImageView ivVod = ViewBindings.findChildViewById(rootView, id);
      if (ivVod == null) {
        break missingId;
      }

      id = AppResources.id.tv_clear_all;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = AppResources.id.tv_count_live_channels;
      TextView tvCountLiveChannels = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLiveChannels == null) {
        break missingId;
      }

      id = AppResources.id.tv_count_series;
      TextView tvCountSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSeries == null) {
        break missingId;
      }

      id = AppResources.id.tv_count_vod;
      TextView tvCountVod = ViewBindings.findChildViewById(rootView, id);
      if (tvCountVod == null) {
        break missingId;
      }

      id = AppResources.id.tv_live_channels;
      TextView tvLiveChannels = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChannels == null) {
        break missingId;
      }

      id = AppResources.id.tv_series;
      TextView tvSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvSeries == null) {
        break missingId;
      }

      id = AppResources.id.tv_vod;
      TextView tvVod = ViewBindings.findChildViewById(rootView, id);
      if (tvVod == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new FragmentWatchingHistoryBinding((ConstraintLayout) rootView, btnClearAll, containerLiveChannels,
          containerSeries, containerVod, ivBack, ivLiveChannels, ivSeries, ivVod,
          tvClearAll, tvCountLiveChannels, tvCountSeries, tvCountVod, tvLiveChannels,
          tvSeries, tvVod);
    }
    // getResourceName gives the full package:id/entry name. A missing tv_count_series produces a
    // message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
