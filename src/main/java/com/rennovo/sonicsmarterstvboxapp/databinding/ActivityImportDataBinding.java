/*
 * Binds the views of the activity_import_data layout into one object whose public final fields
 * give typed access to each view. Callers either inflate the layout through one of the two inflate
 * methods, which pass the new root to bind, or call bind directly on a root inflated elsewhere.
 * bind looks up each required child by resource id in a fixed order. It builds the instance only
 * when every lookup succeeds, and otherwise throws naming the first absent id. Instances keep no
 * other state; the views they hold are the same objects that sit in the root's hierarchy.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ActivityImportDataBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given view, so a layout whose root is not a
   * ConstraintLayout fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind assigns the root itself here rather than looking up
   * a child, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final Guideline guidelineBelowLogo;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStartMid1;

  @NonNull
  public final Guideline guidelineStartMid2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ProgressBar pbImport;

  @NonNull
  public final SpinKitView pbLoader;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvMessageInfo;

  @NonNull
  public final TextView tvMovies;

  @NonNull
  public final TextView tvProgressMessage;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final TextView tvSeries;

  @NonNull
  public final View vLiveDone;

  @NonNull
  public final View vLiveStarted;

  @NonNull
  public final View vMoviesDone;

  @NonNull
  public final View vSeriesDone;

  @NonNull
  public final View viewDialogShadow;

  /**
   * Private, so instances come only from bind. bind passes each argument only after its null
   * check, which keeps the NonNull promises on the fields true.
   */
  private ActivityImportDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull Guideline guidelineBelowLogo,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineStartMid1,
      @NonNull Guideline guidelineStartMid2, @NonNull ImageView ivLogo,
      @NonNull ProgressBar pbImport, @NonNull SpinKitView pbLoader, @NonNull TextView tvLive,
      @NonNull TextView tvMessageInfo, @NonNull TextView tvMovies, @NonNull TextView tvProgressMessage,
      @NonNull TextView tvProgressPercent, @NonNull TextView tvSeries, @NonNull View vLiveDone,
      @NonNull View vLiveStarted, @NonNull View vMoviesDone, @NonNull View vSeriesDone,
      @NonNull View viewDialogShadow) {
    this.rootView = rootView;
    this.background = background;
    this.guidelineBelowLogo = guidelineBelowLogo;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineStartMid1 = guidelineStartMid1;
    this.guidelineStartMid2 = guidelineStartMid2;
    this.ivLogo = ivLogo;
    this.pbImport = pbImport;
    this.pbLoader = pbLoader;
    this.tvLive = tvLive;
    this.tvMessageInfo = tvMessageInfo;
    this.tvMovies = tvMovies;
    this.tvProgressMessage = tvProgressMessage;
    this.tvProgressPercent = tvProgressPercent;
    this.tvSeries = tvSeries;
    this.vLiveDone = vLiveDone;
    this.vLiveStarted = vLiveStarted;
    this.vMoviesDone = vMoviesDone;
    this.vSeriesDone = vSeriesDone;
    this.viewDialogShadow = viewDialogShadow;
  }

  /**
   * Returns the exact view given to bind, which is the top of every view held in the fields.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivityImportDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false. With true, inflate would return the parent instead of the root, and bind needs
    // the inflated root itself, so attaching is done by hand below.
    View root = inflater.inflate(AppResources.layout.activity_import_data, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id in id before the null check, so after a break id still holds the id
   * that failed. For example, if tv_live and tv_series are both absent, the checks stop at tv_live
   * because it is looked up first, and only that name is reported.
   */
  @NonNull
  public static ActivityImportDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root serves as the background view, so it gets no lookup or null check. This cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = AppResources.id.guideline_below_logo;
      // The cast runs before the null check. A view that exists under this id but has another type
      // therefore throws ClassCastException, not the missing-view error; the same holds for every
      // typed lookup below.
      Guideline guidelineBelowLogo = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBelowLogo == null) {
        break missingId;
      }

      id = AppResources.id.guideline_center;
      Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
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

      id = AppResources.id.guideline_start_mid_1;
      Guideline guidelineStartMid1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartMid1 == null) {
        break missingId;
      }

      id = AppResources.id.guideline_start_mid_2;
      Guideline guidelineStartMid2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartMid2 == null) {
        break missingId;
      }

      id = AppResources.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = AppResources.id.pb_import;
      ProgressBar pbImport = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbImport == null) {
        break missingId;
      }

      id = AppResources.id.pb_loader;
      SpinKitView pbLoader = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = AppResources.id.tv_live;
      TextView tvLive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = AppResources.id.tv_message_info;
      TextView tvMessageInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageInfo == null) {
        break missingId;
      }

      id = AppResources.id.tv_movies;
      TextView tvMovies = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMovies == null) {
        break missingId;
      }

      id = AppResources.id.tv_progress_message;
      TextView tvProgressMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMessage == null) {
        break missingId;
      }

      id = AppResources.id.tv_progress_percent;
      TextView tvProgressPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_series;
      TextView tvSeries = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeries == null) {
        break missingId;
      }

      id = AppResources.id.v_live_done;
      // A plain View needs no cast, so any view type under this id is accepted; the same holds for
      // the next three lookups.
      View vLiveDone = ViewBindings.findChildViewById(rootView, id);
      if (vLiveDone == null) {
        break missingId;
      }

      id = AppResources.id.v_live_started;
      View vLiveStarted = ViewBindings.findChildViewById(rootView, id);
      if (vLiveStarted == null) {
        break missingId;
      }

      id = AppResources.id.v_movies_done;
      View vMoviesDone = ViewBindings.findChildViewById(rootView, id);
      if (vMoviesDone == null) {
        break missingId;
      }

      id = AppResources.id.v_series_done;
      View vSeriesDone = ViewBindings.findChildViewById(rootView, id);
      if (vSeriesDone == null) {
        break missingId;
      }

      id = AppResources.id.viewDialogShadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed, so every field of the new binding is
      // non-null.
      return new ActivityImportDataBinding((ConstraintLayout) rootView, background,
          guidelineBelowLogo, guidelineCenter, guidelineEnd, guidelineStart, guidelineStartMid1,
          guidelineStartMid2, ivLogo, pbImport, pbLoader, tvLive, tvMessageInfo, tvMovies,
          tvProgressMessage, tvProgressPercent, tvSeries, vLiveDone, vLiveStarted, vMoviesDone,
          vSeriesDone, viewDialogShadow);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never half built: a layout whose views do not match the fields here ends in
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
