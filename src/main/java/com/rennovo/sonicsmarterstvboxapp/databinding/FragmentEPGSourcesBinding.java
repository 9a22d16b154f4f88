/*
 * Binds the fragment_e_p_g_sources layout, exposing thirteen descendant views as final public
 * fields: four ConstraintLayouts, four ImageViews, one DpadRecyclerView and four TextViews.
 * inflate creates the view tree and hands its root to bind. bind looks up each id in field order
 * and stops at the first that yields null, throwing a NullPointerException that names it.
 * Construction happens only after every lookup succeeds, so a returned binding never holds a null
 * field, and nothing in it changes afterwards.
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
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class FragmentEPGSourcesBinding implements ViewBinding {
  /**
   * The root, cast in bind, so any layout whose top view is not a ConstraintLayout fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAddEpgSource;

  @NonNull
  public final ConstraintLayout btnRefreshEpgSource;

  @NonNull
  public final ConstraintLayout containerLoading;

  @NonNull
  public final ConstraintLayout containerSmartersEpg;

  @NonNull
  public final ImageView ivAddEpgSource;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefreshEpgSource;

  @NonNull
  public final ImageView ivSmartersEpg;

  @NonNull
  public final DpadRecyclerView rvEpgSources;

  @NonNull
  public final TextView tvAddEpgSource;

  @NonNull
  public final TextView tvEpgChannelCount;

  @NonNull
  public final TextView tvRefreshEpgSource;

  @NonNull
  public final TextView tvSmartersEpg;

  /**
   * Receives views already checked by bind. The argument order must match the call at the end of
   * bind, because several parameters share a type and a swap would still compile.
   */
  private FragmentEPGSourcesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAddEpgSource, @NonNull ConstraintLayout btnRefreshEpgSource,
      @NonNull ConstraintLayout containerLoading, @NonNull ConstraintLayout containerSmartersEpg,
      @NonNull ImageView ivAddEpgSource, @NonNull ImageView ivBack,
      @NonNull ImageView ivRefreshEpgSource, @NonNull ImageView ivSmartersEpg,
      @NonNull DpadRecyclerView rvEpgSources, @NonNull TextView tvAddEpgSource,
      @NonNull TextView tvEpgChannelCount, @NonNull TextView tvRefreshEpgSource,
      @NonNull TextView tvSmartersEpg) {
    this.rootView = rootView;
    this.btnAddEpgSource = btnAddEpgSource;
    this.btnRefreshEpgSource = btnRefreshEpgSource;
    this.containerLoading = containerLoading;
    this.containerSmartersEpg = containerSmartersEpg;
    this.ivAddEpgSource = ivAddEpgSource;
    this.ivBack = ivBack;
    this.ivRefreshEpgSource = ivRefreshEpgSource;
    this.ivSmartersEpg = ivSmartersEpg;
    this.rvEpgSources = rvEpgSources;
    this.tvAddEpgSource = tvAddEpgSource;
    this.tvEpgChannelCount = tvEpgChannelCount;
    this.tvRefreshEpgSource = tvRefreshEpgSource;
    this.tvSmartersEpg = tvSmartersEpg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEPGSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEPGSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated root; with true the inflater would
    // return parent, and bind would search the container instead.
    View root = inflater.inflate(AppResources.layout.fragment_e_p_g_sources, parent, false);
    // Requires a non-null parent. The inflate(inflater) overload passes false, so it never reaches
    // this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEPGSourcesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the failed id.
    int id;
    // All thirteen lookups sit inside this labeled block, and any null result breaks to the error
    // path below it.
    missingId: {
      id = AppResources.id.btn_add_epg_source;
      ConstraintLayout btnAddEpgSource = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEpgSource == null) {
        break missingId;
      }

      id = AppResources.id.btn_refresh_epg_source;
      ConstraintLayout btnRefreshEpgSource = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshEpgSource == null) {
        break missingId;
      }

      id = AppResources.id.container_loading;
      ConstraintLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = AppResources.id.container_smarters_epg;
      ConstraintLayout containerSmartersEpg = ViewBindings.findChildViewById(rootView, id);
      if (containerSmartersEpg == null) {
        break missingId;
      }

      id = AppResources.id.iv_add_epg_source;
      ImageView ivAddEpgSource = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEpgSource == null) {
        break missingId;
      }

      // iv_back is also looked up by other bindings here; ViewBindings searches the views below
      // rootView, so each binding gets its own layout's view.
      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_refresh_epg_source;
      ImageView ivRefreshEpgSource = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshEpgSource == null) {
        break missingId;
      }

      id = AppResources.id.iv_smarters_epg;
      ImageView ivSmartersEpg = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartersEpg == null) {
        break missingId;
      }

      // The generic lookup result is cast to DpadRecyclerView on assignment, so a differently
      // typed view with this id throws ClassCastException before the null check.
      id = AppResources.id.rv_epg_sources;
      DpadRecyclerView rvEpgSources = ViewBindings.findChildViewById(rootView, id);
      if (rvEpgSources == null) {
        break missingId;
      }

      id = AppResources.id.tv_add_epg_source;
      TextView tvAddEpgSource = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEpgSource == null) {
        break missingId;
      }

      id = AppResources.id.tv_epg_channel_count;
      TextView tvEpgChannelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEpgChannelCount == null) {
        break missingId;
      }

      id = AppResources.id.tv_refresh_epg_source;
      TextView tvRefreshEpgSource = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshEpgSource == null) {
        break missingId;
      }

      id = AppResources.id.tv_smarters_epg;
      TextView tvSmartersEpg = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartersEpg == null) {
        break missingId;
      }

      return new FragmentEPGSourcesBinding((ConstraintLayout) rootView, btnAddEpgSource, btnRefreshEpgSource,
          containerLoading, containerSmartersEpg, ivAddEpgSource, ivBack,
          ivRefreshEpgSource, ivSmartersEpg, rvEpgSources, tvAddEpgSource,
          tvEpgChannelCount, tvRefreshEpgSource, tvSmartersEpg);
    }
    // For example, if container_loading is absent, the first two lookups succeed, the third
    // breaks, and the message names container_loading; later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
