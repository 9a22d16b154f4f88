/*
 * Holds typed references to the root ConstraintLayout of the launchvpn layout and to 17 required
 * child views. inflate creates the view tree without attaching it, optionally adds it to the
 * parent, then hands the root to bind. bind looks up each child by id in a fixed order and builds
 * the instance only if all are found. The first lookup that returns null stops the search and
 * throws a NullPointerException naming that resource.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.skyfishjy.library.RippleBackground;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LaunchvpnBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout circularProgressContainer;

  public final Guideline guidelineBottom;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final Guideline guidelineTop;

  public final ImageView ivAddMore;

  public final ImageView ivLogo;

  public final LinearLayout llManageProfile;

  public final LinearLayout llStatusConnecting;

  public final LinearLayout llTabToConnect;

  public final RippleBackground rippleEffect;

  public final TextView tvAddUser;

  public final TextView tvTitle;

  public final TextView tvTouchStatus;

  public final View viewDialogShadow;

  public final ProgressBar vpnConnectingProgress;

  public final ImageView vpnConnectionStatusIcon;

  /**
   * This constructor is private, so instances come only from bind, and every field is non-null
   * once it returns.
   */
  private LaunchvpnBinding(ConstraintLayout rootView,
      FrameLayout circularProgressContainer, Guideline guidelineBottom,
      Guideline guidelineLeft, Guideline guidelineRight,
      Guideline guidelineTop, ImageView ivAddMore, ImageView ivLogo,
      LinearLayout llManageProfile, LinearLayout llStatusConnecting,
      LinearLayout llTabToConnect, RippleBackground rippleEffect,
      TextView tvAddUser, TextView tvTitle, TextView tvTouchStatus,
      View viewDialogShadow, ProgressBar vpnConnectingProgress,
      ImageView vpnConnectionStatusIcon) {
    this.rootView = rootView;
    this.circularProgressContainer = circularProgressContainer;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivAddMore = ivAddMore;
    this.ivLogo = ivLogo;
    this.llManageProfile = llManageProfile;
    this.llStatusConnecting = llStatusConnecting;
    this.llTabToConnect = llTabToConnect;
    this.rippleEffect = rippleEffect;
    this.tvAddUser = tvAddUser;
    this.tvTitle = tvTitle;
    this.tvTouchStatus = tvTouchStatus;
    this.viewDialogShadow = viewDialogShadow;
    this.vpnConnectingProgress = vpnConnectingProgress;
    this.vpnConnectionStatusIcon = vpnConnectionStatusIcon;
  }

  /**
   * Returns the same object as getRootView, typed as a plain View.
   */
  public View getRoot() {
    return getRootView();
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static LaunchvpnBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent, and its root layout
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  public static LaunchvpnBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's own root instead of the
    // parent, which is what bind needs. Attaching is then done separately.
    View root = inflater.inflate(AppResources.layout.launchvpn, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LaunchvpnBinding bind(View rootView) {

    // id always holds the id of the lookup just attempted, so after a break it identifies the view
    // that was not found.
    int id;
    // Each break jumps past the return to the throw below. If every lookup succeeds, the block
    // returns the new binding. For example, if tv_title is absent, the searches through
    // tv_add_user succeed and the message names tv_title.
    missingId: {
      id = AppResources.id.circularProgressContainer;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when nothing has that id.
      FrameLayout circularProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressContainer == null) {
        break missingId;
      }

      id = AppResources.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = AppResources.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = AppResources.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = AppResources.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = AppResources.id.iv_add_more;
      ImageView ivAddMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMore == null) {
        break missingId;
      }

      id = AppResources.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = AppResources.id.ll_manage_profile;
      LinearLayout llManageProfile = ViewBindings.findChildViewById(rootView, id);
      if (llManageProfile == null) {
        break missingId;
      }

      id = AppResources.id.ll_status_connecting;
      LinearLayout llStatusConnecting = ViewBindings.findChildViewById(rootView, id);
      if (llStatusConnecting == null) {
        break missingId;
      }

      id = AppResources.id.ll_tab_to_connect;
      LinearLayout llTabToConnect = ViewBindings.findChildViewById(rootView, id);
      if (llTabToConnect == null) {
        break missingId;
      }

      id = AppResources.id.ripple_effect;
      RippleBackground rippleEffect = ViewBindings.findChildViewById(rootView, id);
      if (rippleEffect == null) {
        break missingId;
      }

      id = AppResources.id.tv_add_user;
      TextView tvAddUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAddUser == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_touch_status;
      TextView tvTouchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchStatus == null) {
        break missingId;
      }

      id = AppResources.id.viewDialogShadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      id = AppResources.id.vpn_connecting_progress;
      ProgressBar vpnConnectingProgress = ViewBindings.findChildViewById(rootView, id);
      if (vpnConnectingProgress == null) {
        break missingId;
      }

      id = AppResources.id.vpn_connection_status_icon;
      ImageView vpnConnectionStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (vpnConnectionStatusIcon == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast fails with a ClassCastException rather
      // than the missing-id error.
      return new LaunchvpnBinding((ConstraintLayout) rootView, circularProgressContainer,
          guidelineBottom, guidelineLeft, guidelineRight, guidelineTop, ivAddMore, ivLogo,
          llManageProfile, llStatusConnecting, llTabToConnect, rippleEffect, tvAddUser, tvTitle,
          tvTouchStatus, viewDialogShadow, vpnConnectingProgress, vpnConnectionStatusIcon);
    }
    // getResourceName converts the numeric id into its full resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
