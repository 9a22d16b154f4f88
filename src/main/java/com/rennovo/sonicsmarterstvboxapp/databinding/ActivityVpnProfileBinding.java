/*
 * Keeps typed references to the views of the activity_vpn_profile layout. inflate builds the tree
 * from that layout and passes its root to bind. bind first takes the root itself as clRoot, then
 * looks up each remaining view by resource ID in a fixed order. The first lookup that returns null
 * ends the search with a NullPointerException naming that ID. When every lookup succeeds, the
 * private constructor receives the views, and the same root object is stored both as rootView and
 * as clRoot.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, which refuses to construct one if any looked-up view is missing,
 * so no public field is ever null.
 */
public final class ActivityVpnProfileBinding {
  /**
   * This is the same object as clRoot, because bind casts the one root view for both.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clRoot;

  public final LinearLayout containerLoading;

  public final Guideline guidelineBottom;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final Guideline guidelineTop;

  public final ImageView ivAddNewProfile;

  public final ImageView ivAddProfile;

  public final ImageView ivLogo;

  public final LinearLayout llAddNewProfile;

  public final LinearLayout llAddProfile;

  public final ProgressBar pbLoader;

  public final RelativeLayout rlBottomMessage;

  public final DpadRecyclerView rvVpnProfiles;

  public final TextView tvAddNewProfile;

  public final TextView tvAddProfile;

  public final TextView tvListOptions;

  public final TextView tvLoadingCategories;

  public final TextView tvNoRecordFound;

  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under this ID satisfies bind.
   */
  public final View viewDialogShadow;

  /**
   * Private, so the null checks in bind are the only way in; the body only copies arguments into
   * fields.
   */
  private ActivityVpnProfileBinding(ConstraintLayout rootView,
      ConstraintLayout clRoot, LinearLayout containerLoading,
      Guideline guidelineBottom, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelineTop,
      ImageView ivAddNewProfile, ImageView ivAddProfile, ImageView ivLogo,
      LinearLayout llAddNewProfile, LinearLayout llAddProfile,
      ProgressBar pbLoader, RelativeLayout rlBottomMessage,
      DpadRecyclerView rvVpnProfiles, TextView tvAddNewProfile,
      TextView tvAddProfile, TextView tvListOptions,
      TextView tvLoadingCategories, TextView tvNoRecordFound,
      TextView tvTitle, View viewDialogShadow) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerLoading = containerLoading;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivAddNewProfile = ivAddNewProfile;
    this.ivAddProfile = ivAddProfile;
    this.ivLogo = ivLogo;
    this.llAddNewProfile = llAddNewProfile;
    this.llAddProfile = llAddProfile;
    this.pbLoader = pbLoader;
    this.rlBottomMessage = rlBottomMessage;
    this.rvVpnProfiles = rvVpnProfiles;
    this.tvAddNewProfile = tvAddNewProfile;
    this.tvAddProfile = tvAddProfile;
    this.tvListOptions = tvListOptions;
    this.tvLoadingCategories = tvLoadingCategories;
    this.tvNoRecordFound = tvNoRecordFound;
    this.tvTitle = tvTitle;
    this.viewDialogShadow = viewDialogShadow;
  }

  /**
   * Returns the inflated or supplied root, which is identical to clRoot.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no container-derived LayoutParams and is not attached
   * anywhere.
   */
  public static ActivityVpnProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVpnProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, which is what bind
    // needs. parent still supplies the LayoutParams type for the root.
    View root = inflater.inflate(com.rennovo.sonicsmarterstvboxapp.AppResources.layout.activity_vpn_profile, parent, false);
    // Attaching by hand needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVpnProfileBinding bind(View rootView) {
    // Updated before every lookup, so after a break it holds the ID that was not found.
    int id;
    // Each break jumps past the return to the throw below, so the constructor runs only when all
    // lookups succeed.
    missingId: {
      // This cast happens before id is first set and without a null check. A root of another type
      // throws a ClassCastException here, not the missing-view exception.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.container_loading;
      // Lookups run in this fixed order, and the first null ends the block, so the views after it
      // are never searched for.
      LinearLayout containerLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.guideline_bottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.guideline_left;
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.guideline_right;
      Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.guideline_top;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.iv_add_new_profile;
      ImageView ivAddNewProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddNewProfile == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.iv_add_profile;
      ImageView ivAddProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddProfile == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.ll_add_new_profile;
      LinearLayout llAddNewProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddNewProfile == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.ll_add_profile;
      LinearLayout llAddProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddProfile == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.pb_loader;
      // Each cast expects the exact widget family named in the layout. A mismatch throws a
      // ClassCastException, which bind does not turn into the missing-ID message.
      ProgressBar pbLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.rl_bottom_message;
      RelativeLayout rlBottomMessage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottomMessage == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.rv_vpn_profiles;
      DpadRecyclerView rvVpnProfiles = (DpadRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvVpnProfiles == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.tv_add_new_profile;
      TextView tvAddNewProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewProfile == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.tv_add_profile;
      TextView tvAddProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddProfile == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.tv_list_options;
      TextView tvListOptions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListOptions == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.tv_loading_categories;
      TextView tvLoadingCategories = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingCategories == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.tv_no_record_found;
      TextView tvNoRecordFound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is needed here because the field accepts any View.
      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.viewDialogShadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      // rootView is cast a second time, and this yields the same object already held in clRoot.
      return new ActivityVpnProfileBinding((ConstraintLayout) rootView, clRoot, containerLoading,
          guidelineBottom, guidelineLeft, guidelineRight, guidelineTop, ivAddNewProfile,
          ivAddProfile, ivLogo, llAddNewProfile, llAddProfile, pbLoader, rlBottomMessage,
          rvVpnProfiles, tvAddNewProfile, tvAddProfile, tvListOptions, tvLoadingCategories,
          tvNoRecordFound, tvTitle, viewDialogShadow);
    }
    // Example: if pb_loader and tv_title were both missing, pb_loader is checked first, so the
    // message names only pb_loader, in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
