/*
 * Gives typed, final references to the views of the activity_multiuser layout. Inflation creates
 * the tree, and bind looks up each required child by id in a fixed order, then passes them to the
 * private constructor. The first child not found stops binding with an exception naming its id.
 * The root must be a ConstraintLayout and is exposed both by getRoot and as clMainContainer. Four
 * fields are plain Views, so those ids may belong to any view type.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ActivityMultiuserBinding {
  /**
   * Root of the bound tree; also stored as clMainContainer and returned by getRoot and
   * getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view type under this id without a cast.
   */
  @NonNull
  public final View backgroundOverlay;

  /**
   * The root itself, set by bind without an id lookup.
   */
  @NonNull
  public final ConstraintLayout clMainContainer;

  @NonNull
  public final Guideline guidelineBelowLogo;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView longHoldMessage;

  @NonNull
  public final View palleteOverlayView;

  @NonNull
  public final RecyclerView rvMultiuser;

  @NonNull
  public final View viewDialogShadow;

  @NonNull
  public final View viewDialogShadow2;

  /**
   * Only bind calls this, once every required view has been found.
   */
  private ActivityMultiuserBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundOverlay, @NonNull ConstraintLayout clMainContainer,
      @NonNull Guideline guidelineBelowLogo, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull ImageView ivLogo,
      @NonNull TextView longHoldMessage, @NonNull View palleteOverlayView,
      @NonNull RecyclerView rvMultiuser, @NonNull View viewDialogShadow,
      @NonNull View viewDialogShadow2) {
    this.rootView = rootView;
    this.backgroundOverlay = backgroundOverlay;
    this.clMainContainer = clMainContainer;
    this.guidelineBelowLogo = guidelineBelowLogo;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivLogo = ivLogo;
    this.longHoldMessage = longHoldMessage;
    this.palleteOverlayView = palleteOverlayView;
    this.rvMultiuser = rvMultiuser;
    this.viewDialogShadow = viewDialogShadow;
    this.viewDialogShadow2 = viewDialogShadow2;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise addView is called on null.
   */
  @NonNull
  public static ActivityMultiuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only to build the root's layout params.
    View root = inflater.inflate(AppResources.layout.activity_multiuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and each cast child must match its declared type, or the
   * cast throws ClassCastException.
   */
  @NonNull
  public static ActivityMultiuserBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is what the error path reports after a break.
    int id;
    // Any null lookup leaves this block early; the return inside runs only when all eleven
    // looked-up views exist.
    missingId: {
      id = AppResources.id.background_overlay;
      // No cast here, so this lookup fails only when the id is absent, never because of the view's
      // type.
      View backgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOverlay == null) {
        break missingId;
      }

      // Cast rather than looked up, so it can never trigger the missing-id path; a root of another
      // type throws ClassCastException here.
      ConstraintLayout clMainContainer = (ConstraintLayout) rootView;

      id = AppResources.id.guideline_below_logo;
      Guideline guidelineBelowLogo = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBelowLogo == null) {
        break missingId;
      }

      id = AppResources.id.guideline_bottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = AppResources.id.guideline_end;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = AppResources.id.guideline_start;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = AppResources.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = AppResources.id.long_hold_message;
      TextView longHoldMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (longHoldMessage == null) {
        break missingId;
      }

      id = AppResources.id.palleteOverlayView;
      View palleteOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (palleteOverlayView == null) {
        break missingId;
      }

      id = AppResources.id.rv_multiuser;
      RecyclerView rvMultiuser = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMultiuser == null) {
        break missingId;
      }

      id = AppResources.id.viewDialogShadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      id = AppResources.id.viewDialogShadow2;
      View viewDialogShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow2 == null) {
        break missingId;
      }

      return new ActivityMultiuserBinding((ConstraintLayout) rootView, backgroundOverlay,
          clMainContainer, guidelineBelowLogo, guidelineBottom, guidelineEnd, guidelineStart, ivLogo,
          longHoldMessage, palleteOverlayView, rvMultiuser, viewDialogShadow, viewDialogShadow2);
    }
    // Example: if background_overlay and guideline_below_logo are found but guideline_bottom is
    // not, id still holds guideline_bottom's id, and getResourceName turns it into its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
