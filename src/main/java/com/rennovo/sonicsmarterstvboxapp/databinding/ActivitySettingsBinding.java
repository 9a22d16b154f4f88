/*
 * Wraps the settings screen layout in a holder of typed view references, so callers can reach its
 * list, fragment containers, title, back arrow and shadow views without repeated lookups. Callers
 * either use an inflate overload, which always ends in bind, or pass an already inflated root
 * straight to bind. bind resolves every required child in a fixed order and builds the holder only
 * when all of them are present. Otherwise it throws, naming the first missing id. The root must be
 * a ConstraintLayout, and the same object is exposed both through getRoot and as the layout field.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSecondContainerFragments;

  @NonNull
  public final FrameLayout flThirdContainerFragments;

  @NonNull
  public final ImageView ivSecondContainerBackArrow;

  /**
   * This is not a child lookup: bind assigns the root view itself here, so this is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final DpadRecyclerView rvSettings;

  @NonNull
  public final TextView tvSecondContainerTitle;

  @NonNull
  public final View viewDialogShadow;

  @NonNull
  public final View vSecondContainerShadow;

  @NonNull
  public final View vThirdContainerShadow;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSecondContainerFragments,
      @NonNull FrameLayout flThirdContainerFragments,
      @NonNull ImageView ivSecondContainerBackArrow, @NonNull ConstraintLayout layout,
      @NonNull DpadRecyclerView rvSettings, @NonNull TextView tvSecondContainerTitle,
      @NonNull View viewDialogShadow, @NonNull View vSecondContainerShadow,
      @NonNull View vThirdContainerShadow) {
    this.rootView = rootView;
    this.flSecondContainerFragments = flSecondContainerFragments;
    this.flThirdContainerFragments = flThirdContainerFragments;
    this.ivSecondContainerBackArrow = ivSecondContainerBackArrow;
    this.layout = layout;
    this.rvSettings = rvSettings;
    this.tvSecondContainerTitle = tvSecondContainerTitle;
    this.viewDialogShadow = viewDialogShadow;
    this.vSecondContainerShadow = vSecondContainerShadow;
    this.vThirdContainerShadow = vThirdContainerShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params suited to it.
   * Attaching happens separately below, so with attachToParent true a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root view
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(AppResources.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the error message names
    // exactly the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the only normal exit
    // is the return inside the block.
    missingId: {
      id = AppResources.id.fl_second_container_fragments;
      // findChildViewById searches below rootView and returns the view cast to the declared type.
      // A view of another class under this id fails with ClassCastException rather than with the
      // missing-id message.
      FrameLayout flSecondContainerFragments = ViewBindings.findChildViewById(rootView, id);
      if (flSecondContainerFragments == null) {
        break missingId;
      }

      id = AppResources.id.fl_third_container_fragments;
      FrameLayout flThirdContainerFragments = ViewBindings.findChildViewById(rootView, id);
      if (flThirdContainerFragments == null) {
        break missingId;
      }

      id = AppResources.id.iv_second_container_back_arrow;
      ImageView ivSecondContainerBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondContainerBackArrow == null) {
        break missingId;
      }

      // The root itself, cast without a check. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three lookups have passed.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = AppResources.id.rv_settings;
      DpadRecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      id = AppResources.id.tv_second_container_title;
      TextView tvSecondContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondContainerTitle == null) {
        break missingId;
      }

      id = AppResources.id.viewDialogShadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      id = AppResources.id.v_second_container_shadow;
      View vSecondContainerShadow = ViewBindings.findChildViewById(rootView, id);
      if (vSecondContainerShadow == null) {
        break missingId;
      }

      id = AppResources.id.v_third_container_shadow;
      View vThirdContainerShadow = ViewBindings.findChildViewById(rootView, id);
      if (vThirdContainerShadow == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((ConstraintLayout) rootView, flSecondContainerFragments,
          flThirdContainerFragments, ivSecondContainerBackArrow, layout, rvSettings,
          tvSecondContainerTitle, viewDialogShadow, vSecondContainerShadow,
          vThirdContainerShadow);
    }
    // For example, if rv_settings is absent, id still holds that constant, so the message reads
    // "Missing required view with ID: " followed by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
