/*
 * Gives typed, final references to the views of the activity_my_account layout, so callers can
 * reach each widget without their own lookups. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up each required id in a fixed order and stops at the first one it cannot find,
 * throwing with that resource's name. Only when every lookup succeeds does it call the private
 * constructor. The resulting object holds view references only and keeps no other state.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private; each field is assigned once
 * there and never changes afterwards.
 */
public final class ActivityMyAccountBinding {
  /**
   * The root that bind received, returned by getRoot; bind casts the same rootView for this field
   * and for background, so both hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountStatus;

  @NonNull
  public final TextView activeConnections;

  /**
   * Not looked up by id: bind sets it to the root view itself, so background and getRoot() return
   * the same instance.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView btBack;

  @NonNull
  public final LinearLayout btMoreOptions;

  @NonNull
  public final ConstraintLayout containerDeletePlaylistPic;

  @NonNull
  public final LinearLayout containerMenuOptions;

  @NonNull
  public final LinearLayout containerProfileIcon;

  @NonNull
  public final ConstraintLayout containerUpdatePlaylistPic;

  @NonNull
  public final View div;

  @NonNull
  public final TextView expiryDate;

  /**
   * The four Guideline fields are found by id like any other child, so the layout must give each
   * of them its id or bind fails.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView isTrial;

  @NonNull
  public final ImageView ivAccountStatus;

  @NonNull
  public final ImageView ivActiveConnections;

  @NonNull
  public final ImageView ivEditPlaylistPic;

  @NonNull
  public final ImageView ivExpiryDate;

  @NonNull
  public final ImageView ivIsTrial;

  @NonNull
  public final ImageView ivMaxConnections;

  @NonNull
  public final ImageView ivMoreOptions;

  @NonNull
  public final ImageView ivProfileIcon;

  @NonNull
  public final ShapeableImageView ivProfileImage;

  @NonNull
  public final ImageView ivRemovePlaylistPic;

  @NonNull
  public final ImageView ivUsername;

  @NonNull
  public final TextView maxConnections;

  @NonNull
  public final RadioButton rbAccountStatus;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvActiveConnections;

  @NonNull
  public final TextView tvEditPlaylistPic;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvIsTrial;

  @NonNull
  public final TextView tvMaxConnections;

  @NonNull
  public final TextView tvRemovePlaylistPic;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView username;

  @NonNull
  public final View viewDialogShadow;

  @NonNull
  public final View viewDialogShadow2;

  /**
   * Called only from bind after every lookup returned non-null, so it receives no null argument;
   * it just stores each reference in the matching field.
   */
  private ActivityMyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountStatus, @NonNull TextView activeConnections,
      @NonNull ConstraintLayout background, @NonNull TextView btBack,
      @NonNull LinearLayout btMoreOptions, @NonNull ConstraintLayout containerDeletePlaylistPic,
      @NonNull LinearLayout containerMenuOptions, @NonNull LinearLayout containerProfileIcon,
      @NonNull ConstraintLayout containerUpdatePlaylistPic, @NonNull View div,
      @NonNull TextView expiryDate, @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull TextView isTrial, @NonNull ImageView ivAccountStatus,
      @NonNull ImageView ivActiveConnections, @NonNull ImageView ivEditPlaylistPic,
      @NonNull ImageView ivExpiryDate, @NonNull ImageView ivIsTrial,
      @NonNull ImageView ivMaxConnections, @NonNull ImageView ivMoreOptions,
      @NonNull ImageView ivProfileIcon, @NonNull ShapeableImageView ivProfileImage,
      @NonNull ImageView ivRemovePlaylistPic, @NonNull ImageView ivUsername,
      @NonNull TextView maxConnections, @NonNull RadioButton rbAccountStatus,
      @NonNull TextView tvAccountStatus, @NonNull TextView tvActiveConnections,
      @NonNull TextView tvEditPlaylistPic, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvIsTrial, @NonNull TextView tvMaxConnections,
      @NonNull TextView tvRemovePlaylistPic, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvUsername, @NonNull TextView username,
      @NonNull View viewDialogShadow, @NonNull View viewDialogShadow2) {
    this.rootView = rootView;
    this.accountStatus = accountStatus;
    this.activeConnections = activeConnections;
    this.background = background;
    this.btBack = btBack;
    this.btMoreOptions = btMoreOptions;
    this.containerDeletePlaylistPic = containerDeletePlaylistPic;
    this.containerMenuOptions = containerMenuOptions;
    this.containerProfileIcon = containerProfileIcon;
    this.containerUpdatePlaylistPic = containerUpdatePlaylistPic;
    this.div = div;
    this.expiryDate = expiryDate;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.isTrial = isTrial;
    this.ivAccountStatus = ivAccountStatus;
    this.ivActiveConnections = ivActiveConnections;
    this.ivEditPlaylistPic = ivEditPlaylistPic;
    this.ivExpiryDate = ivExpiryDate;
    this.ivIsTrial = ivIsTrial;
    this.ivMaxConnections = ivMaxConnections;
    this.ivMoreOptions = ivMoreOptions;
    this.ivProfileIcon = ivProfileIcon;
    this.ivProfileImage = ivProfileImage;
    this.ivRemovePlaylistPic = ivRemovePlaylistPic;
    this.ivUsername = ivUsername;
    this.maxConnections = maxConnections;
    this.rbAccountStatus = rbAccountStatus;
    this.tvAccountStatus = tvAccountStatus;
    this.tvActiveConnections = tvActiveConnections;
    this.tvEditPlaylistPic = tvEditPlaylistPic;
    this.tvExpiryDate = tvExpiryDate;
    this.tvIsTrial = tvIsTrial;
    this.tvMaxConnections = tvMaxConnections;
    this.tvRemovePlaylistPic = tvRemovePlaylistPic;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
    this.username = username;
    this.viewDialogShadow = viewDialogShadow;
    this.viewDialogShadow2 = viewDialogShadow2;
  }

  /**
   * Returns the root passed to bind, already cast to ConstraintLayout; this is the view to display
   * or attach, not any of the child fields.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root's layout attributes are
   * not resolved against any container, and the root is left unattached.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, because
   * the root is added through parent.addView after inflation.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout
    // attributes are resolved against it. Attaching happens separately below, so the root is added
    // at most once.
    View root = inflater.inflate(AppResources.layout.activity_my_account, parent, false);
    // Adding after inflation instead of through the inflater keeps root pointing at the layout's
    // own root, so bind below receives that root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that each required id exists under rootView and builds the binding. rootView must be a
   * ConstraintLayout, since it is cast without a check. A single missing id aborts the whole bind,
   * so any variant of this layout must keep every id listed here.
   */
  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the code after the block can name it.
    int id;
    // Each lookup sets id first and then breaks out of this block on null. Example: if the layout
    // has account_status and active_connections but lacks bt_back, id equals
    // AppResources.id.bt_back at the break, the exception names bt_back, and later ids are never
    // checked.
    missingId: {
      id = AppResources.id.account_status;
      // The result is typed by the variable it is assigned to; null here means no view with this
      // id was found under rootView.
      TextView accountStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountStatus == null) {
        break missingId;
      }

      id = AppResources.id.active_connections;
      TextView activeConnections = ViewBindings.findChildViewById(rootView, id);
      if (activeConnections == null) {
        break missingId;
      }

      // No lookup here, so this step cannot hit the missing-id path; a root of another type throws
      // a ClassCastException at this cast, after only the first two ids were checked.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = AppResources.id.bt_back;
      TextView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = AppResources.id.bt_more_options;
      LinearLayout btMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (btMoreOptions == null) {
        break missingId;
      }

      id = AppResources.id.container_delete_playlist_pic;
      ConstraintLayout containerDeletePlaylistPic = ViewBindings.findChildViewById(rootView, id);
      if (containerDeletePlaylistPic == null) {
        break missingId;
      }

      id = AppResources.id.container_menu_options;
      LinearLayout containerMenuOptions = ViewBindings.findChildViewById(rootView, id);
      if (containerMenuOptions == null) {
        break missingId;
      }

      id = AppResources.id.container_profile_icon;
      LinearLayout containerProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerProfileIcon == null) {
        break missingId;
      }

      id = AppResources.id.container_update_playlist_pic;
      ConstraintLayout containerUpdatePlaylistPic = ViewBindings.findChildViewById(rootView, id);
      if (containerUpdatePlaylistPic == null) {
        break missingId;
      }

      id = AppResources.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = AppResources.id.expiry_date;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = AppResources.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = AppResources.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = AppResources.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = AppResources.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = AppResources.id.is_trial;
      TextView isTrial = ViewBindings.findChildViewById(rootView, id);
      if (isTrial == null) {
        break missingId;
      }

      id = AppResources.id.iv_account_status;
      ImageView ivAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountStatus == null) {
        break missingId;
      }

      id = AppResources.id.iv_active_connections;
      ImageView ivActiveConnections = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveConnections == null) {
        break missingId;
      }

      id = AppResources.id.iv_edit_playlist_pic;
      ImageView ivEditPlaylistPic = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPlaylistPic == null) {
        break missingId;
      }

      id = AppResources.id.iv_expiry_date;
      ImageView ivExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (ivExpiryDate == null) {
        break missingId;
      }

      id = AppResources.id.iv_is_trial;
      ImageView ivIsTrial = ViewBindings.findChildViewById(rootView, id);
      if (ivIsTrial == null) {
        break missingId;
      }

      id = AppResources.id.iv_max_connections;
      ImageView ivMaxConnections = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxConnections == null) {
        break missingId;
      }

      id = AppResources.id.iv_more_options;
      ImageView ivMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOptions == null) {
        break missingId;
      }

      id = AppResources.id.iv_profile_icon;
      ImageView ivProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileIcon == null) {
        break missingId;
      }

      id = AppResources.id.iv_profile_image;
      // Besides being present, this view must be a ShapeableImageView; the cast on assignment
      // throws a ClassCastException otherwise, which bypasses the missing-id message.
      ShapeableImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = AppResources.id.iv_remove_playlist_pic;
      ImageView ivRemovePlaylistPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRemovePlaylistPic == null) {
        break missingId;
      }

      id = AppResources.id.iv_username;
      ImageView ivUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivUsername == null) {
        break missingId;
      }

      id = AppResources.id.max_connections;
      TextView maxConnections = ViewBindings.findChildViewById(rootView, id);
      if (maxConnections == null) {
        break missingId;
      }

      id = AppResources.id.rb_account_status;
      RadioButton rbAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbAccountStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_account_status;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_active_connections;
      TextView tvActiveConnections = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveConnections == null) {
        break missingId;
      }

      id = AppResources.id.tv_edit_playlist_pic;
      TextView tvEditPlaylistPic = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPlaylistPic == null) {
        break missingId;
      }

      id = AppResources.id.tv_expiry_date;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_is_trial;
      TextView tvIsTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvIsTrial == null) {
        break missingId;
      }

      id = AppResources.id.tv_max_connections;
      TextView tvMaxConnections = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxConnections == null) {
        break missingId;
      }

      id = AppResources.id.tv_remove_playlist_pic;
      TextView tvRemovePlaylistPic = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePlaylistPic == null) {
        break missingId;
      }

      id = AppResources.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = AppResources.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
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

      // Reached only when every lookup above succeeded. rootView is passed both as the root and as
      // background, and the arguments must follow the constructor's parameter order exactly, one
      // per field.
      return new ActivityMyAccountBinding((ConstraintLayout) rootView, accountStatus,
          activeConnections, background, btBack, btMoreOptions, containerDeletePlaylistPic,
          containerMenuOptions, containerProfileIcon, containerUpdatePlaylistPic, div, expiryDate,
          guidelineCenter, guidelineEnd, guidelineStart, guidelineTop, isTrial, ivAccountStatus,
          ivActiveConnections, ivEditPlaylistPic, ivExpiryDate, ivIsTrial, ivMaxConnections,
          ivMoreOptions, ivProfileIcon, ivProfileImage, ivRemovePlaylistPic, ivUsername,
          maxConnections, rbAccountStatus, tvAccountStatus, tvActiveConnections, tvEditPlaylistPic,
          tvExpiryDate, tvIsTrial, tvMaxConnections, tvRemovePlaylistPic, tvSubTitle, tvTitle,
          tvUsername, username, viewDialogShadow, viewDialogShadow2);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // giving package, type and entry, so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so bind and both inflate methods declare no throws clause; a layout
    // lacking a required view fails at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
