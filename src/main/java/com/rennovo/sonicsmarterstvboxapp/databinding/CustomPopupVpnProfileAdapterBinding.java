/*
 * Binds the VPN profile adapter's popup layout, a LinearLayout root with two required TextViews.
 * The static inflate overloads produce a view tree and feed it to bind. bind resolves delete_user
 * and then edit_profile, and throws a NullPointerException naming the first id it cannot find.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class CustomPopupVpnProfileAdapterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteUser;

  @NonNull
  public final TextView editProfile;

  private CustomPopupVpnProfileAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteUser, @NonNull TextView editProfile) {
    this.rootView = rootView;
    this.deleteUser = deleteUser;
    this.editProfile = editProfile;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopupVpnProfileAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupVpnProfileAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout params from the parent
    // without attaching the view; attaching happens next, and only when asked for.
    View root = inflater.inflate(AppResources.layout.custom_popup_vpn_profile_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopupVpnProfileAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.delete_user;
      TextView deleteUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteUser == null) {
        break missingId;
      }

      id = AppResources.id.edit_profile;
      TextView editProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      return new CustomPopupVpnProfileAdapterBinding((LinearLayout) rootView, deleteUser,
          editProfile);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view, for example one ending in id/edit_profile when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
