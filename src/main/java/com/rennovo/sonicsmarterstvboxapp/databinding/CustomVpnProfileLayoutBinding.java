/*
 * Binds the VPN profile item layout: a ConstraintLayout root that also serves as the rlOuter
 * field, an ImageView for the profile image and a TextView for the name. bind resolves the image
 * and the name by id and reuses the root for rlOuter, so the binding holds the same object in two
 * fields.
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

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class CustomVpnProfileLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProfileImage;

  /**
   * The same object that getRoot returns, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout rlOuter;

  @NonNull
  public final TextView tvProfileName;

  private CustomVpnProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProfileImage, @NonNull ConstraintLayout rlOuter,
      @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.rlOuter = rlOuter;
    this.tvProfileName = tvProfileName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVpnProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVpnProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.custom_vpn_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVpnProfileLayoutBinding bind(@NonNull View rootView) {
    // Only two ids are looked up; rlOuter is taken from the root by a cast, since
    // findChildViewById excludes the root and could not return it.
    int id;
    missingId: {
      id = AppResources.id.iv_profile_image;
      ImageView ivProfileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      // The root view itself is the rl_outer layout.
      ConstraintLayout rlOuter = (ConstraintLayout) rootView;

      id = AppResources.id.tv_profile_name;
      TextView tvProfileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      return new CustomVpnProfileLayoutBinding((ConstraintLayout) rootView, ivProfileImage, rlOuter,
          tvProfileName);
    }
    // Reports iv_profile_image or tv_profile_name, the only ids checked. If the image is found but
    // the root is not a ConstraintLayout, the rlOuter cast throws ClassCastException before
    // tv_profile_name is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
