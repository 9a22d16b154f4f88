/*
 * Holds typed, final references to the views of the activity_multi_screen_layout_5 layout.
 * Inflation creates the tree and passes its root to bind. bind looks up every required child by id
 * in a set order and gives the results to the private constructor. The first child that cannot be
 * found stops binding with an exception carrying its resource name, so a returned object never has
 * an unset field. The root has to be a ConstraintLayout; it is reachable through getRoot,
 * getRootLayout and the screenPopup field.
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
import androidx.constraintlayout.widget.Guideline;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ActivityMultiScreenLayout5Binding {
  /**
   * The root view passed to bind; getRoot and getRootLayout both return it, and screenPopup refers
   * to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerContentLayouts;

  @NonNull
  public final ImageView deafult;

  @NonNull
  public final ConstraintLayout dummyContainer;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final ImageView screen1;

  @NonNull
  public final ImageView screen2;

  @NonNull
  public final ImageView screen3;

  @NonNull
  public final ImageView screen4;

  @NonNull
  public final ImageView screen5;

  /**
   * Filled with the root itself rather than a child, so it needs no id in the layout.
   */
  @NonNull
  public final ConstraintLayout screenPopup;

  @NonNull
  public final TextView tvInfoMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once all lookups have succeeded; it does nothing but store each view.
   */
  private ActivityMultiScreenLayout5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerContentLayouts, @NonNull ImageView deafult,
      @NonNull ConstraintLayout dummyContainer, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull ProgressBar progressBarLoading,
      @NonNull ImageView screen1, @NonNull ImageView screen2, @NonNull ImageView screen3,
      @NonNull ImageView screen4, @NonNull ImageView screen5, @NonNull ConstraintLayout screenPopup,
      @NonNull TextView tvInfoMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerContentLayouts = containerContentLayouts;
    this.deafult = deafult;
    this.dummyContainer = dummyContainer;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.progressBarLoading = progressBarLoading;
    this.screen1 = screen1;
    this.screen2 = screen2;
    this.screen3 = screen3;
    this.screen4 = screen4;
    this.screen5 = screen5;
    this.screenPopup = screenPopup;
    this.tvInfoMessage = tvInfoMessage;
    this.tvTitle = tvTitle;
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
  public static ActivityMultiScreenLayout5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true a null parent makes addView throw, so a parent is required in that
   * case.
   */
  @NonNull
  public static ActivityMultiScreenLayout5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed so the root gets layout params
    // suited to it, and any attach happens just below.
    View root = inflater.inflate(AppResources.layout.activity_multi_screen_layout_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated. Each cast assumes the view under that id has the
   * declared type, and the root must be a ConstraintLayout; otherwise a ClassCastException is
   * thrown.
   */
  @NonNull
  public static ActivityMultiScreenLayout5Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path after the block knows which one failed.
    int id;
    // Labeled block used as an early exit: any null result jumps past the return to the code that
    // reports the missing id.
    missingId: {
      id = AppResources.id.container_content_layouts;
      // Returns null when no view below rootView has this id, which is what each check below tests
      // for.
      ConstraintLayout containerContentLayouts = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerContentLayouts == null) {
        break missingId;
      }

      id = AppResources.id.deafult;
      ImageView deafult = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deafult == null) {
        break missingId;
      }

      id = AppResources.id.dummy_container;
      ConstraintLayout dummyContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dummyContainer == null) {
        break missingId;
      }

      id = AppResources.id.guideline_bottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = AppResources.id.guideline_left;
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = AppResources.id.guideline_right;
      Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = AppResources.id.guideline_top;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = AppResources.id.progress_bar_loading;
      ProgressBar progressBarLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = AppResources.id.screen1;
      ImageView screen1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (screen1 == null) {
        break missingId;
      }

      id = AppResources.id.screen2;
      ImageView screen2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (screen2 == null) {
        break missingId;
      }

      id = AppResources.id.screen3;
      ImageView screen3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (screen3 == null) {
        break missingId;
      }

      id = AppResources.id.screen4;
      ImageView screen4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (screen4 == null) {
        break missingId;
      }

      id = AppResources.id.screen5;
      ImageView screen5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (screen5 == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so this line never leads to the missing-id path.
      ConstraintLayout screenPopup = (ConstraintLayout) rootView;

      id = AppResources.id.tv_info_message;
      TextView tvInfoMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMessage == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMultiScreenLayout5Binding((ConstraintLayout) rootView,
          containerContentLayouts, deafult, dummyContainer, guidelineBottom, guidelineLeft,
          guidelineRight, guidelineTop, progressBarLoading, screen1, screen2, screen3, screen4,
          screen5, screenPopup, tvInfoMessage, tvTitle);
    }
    // Example: if every lookup through screen2 succeeds but screen3 is missing, id still holds
    // screen3's id, and getResourceName turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named, even when later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
