/*
 * Binds the delete-recording popup layout, a RelativeLayout root with two LinearLayouts, two
 * ImageViews, two nested RelativeLayouts and four TextViews. bind looks up ten children by id in
 * the alphabetical order of their fields. It reuses the root itself as rlPasswordVerification, so
 * that field and getRoot return the same object. Any missing child aborts the whole bind with a
 * NullPointerException naming the first absent id. The inflate overloads only create the tree and
 * forward it to bind.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class DeleteRecordingPopupTvBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btClose;

  /**
   * Typed as LinearLayout, as is btClose; bind casts the views found under their ids to that type.
   */
  @NonNull
  public final LinearLayout btStartRecording;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivDiv;

  /**
   * Found as a descendant under ll_expandable and cast to RelativeLayout; a view of any other type
   * under that id throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llExpandable;

  @NonNull
  public final RelativeLayout rlBody;

  /**
   * Always the root view, so it is never looked up as a child and always exists once bind
   * succeeds.
   */
  @NonNull
  public final RelativeLayout rlPasswordVerification;

  @NonNull
  public final TextView tvDeleteRecording;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvParentalPassword;

  @NonNull
  public final TextView tvYes;

  /**
   * Parameters follow field order; bind passes the root twice, once as rootView and once as
   * rlPasswordVerification.
   */
  private DeleteRecordingPopupTvBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btClose, @NonNull LinearLayout btStartRecording,
      @NonNull ImageView icon, @NonNull ImageView ivDiv, @NonNull RelativeLayout llExpandable,
      @NonNull RelativeLayout rlBody, @NonNull RelativeLayout rlPasswordVerification,
      @NonNull TextView tvDeleteRecording, @NonNull TextView tvNo,
      @NonNull TextView tvParentalPassword, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btStartRecording = btStartRecording;
    this.icon = icon;
    this.ivDiv = ivDiv;
    this.llExpandable = llExpandable;
    this.rlBody = rlBody;
    this.rlPasswordVerification = rlPasswordVerification;
    this.tvDeleteRecording = tvDeleteRecording;
    this.tvNo = tvNo;
    this.tvParentalPassword = tvParentalPassword;
    this.tvYes = tvYes;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteRecordingPopupTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteRecordingPopupTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here; the flag is honoured by the addView below, so
    // bind always receives the popup's own root.
    View root = inflater.inflate(AppResources.layout.delete_recording_popup_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteRecordingPopupTvBinding bind(@NonNull View rootView) {
    // Holds the id being checked; after a break it identifies the first missing view, which the
    // code after the block reports.
    int id;
    missingId: {
      id = AppResources.id.bt_close;
      LinearLayout btClose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = AppResources.id.bt_start_recording;
      LinearLayout btStartRecording = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btStartRecording == null) {
        break missingId;
      }

      id = AppResources.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.id.iv_div;
      ImageView ivDiv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDiv == null) {
        break missingId;
      }

      id = AppResources.id.ll_expandable;
      RelativeLayout llExpandable = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llExpandable == null) {
        break missingId;
      }

      id = AppResources.id.rl_body;
      RelativeLayout rlBody = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      // The root view itself is the password verification layout.
      RelativeLayout rlPasswordVerification = (RelativeLayout) rootView;

      // Lookups resume after the root reuse; nothing between rl_body and tv_delete_recording can
      // break out of the block, since the reuse is a cast rather than a search.
      id = AppResources.id.tv_delete_recording;
      TextView tvDeleteRecording = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteRecording == null) {
        break missingId;
      }

      id = AppResources.id.tv_no;
      TextView tvNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = AppResources.id.tv_parental_password;
      TextView tvParentalPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvParentalPassword == null) {
        break missingId;
      }

      id = AppResources.id.tv_yes;
      TextView tvYes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only with all ten looked-up children non-null; the root cast assumes a
      // RelativeLayout, matching the earlier cast for rlPasswordVerification.
      return new DeleteRecordingPopupTvBinding((RelativeLayout) rootView, btClose, btStartRecording,
          icon, ivDiv, llExpandable, rlBody, rlPasswordVerification, tvDeleteRecording, tvNo,
          tvParentalPassword, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
