/*
 * Binds the multi-user adapter's popup menu layout: a LinearLayout root with four required
 * TextViews exposed as public final fields. inflate creates the tree and delegates to bind. bind
 * looks up the four views in a fixed order and builds the binding only when every one of them is
 * present.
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

public final class CustomPopupMenuLayoutMultiuserAdapterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteUser;

  @NonNull
  public final TextView loginUser;

  @NonNull
  public final TextView removePlaylistPic;

  @NonNull
  public final TextView updatePlaylistPic;

  private CustomPopupMenuLayoutMultiuserAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteUser, @NonNull TextView loginUser,
      @NonNull TextView removePlaylistPic, @NonNull TextView updatePlaylistPic) {
    this.rootView = rootView;
    this.deleteUser = deleteUser;
    this.loginUser = loginUser;
    this.removePlaylistPic = removePlaylistPic;
    this.updatePlaylistPic = updatePlaylistPic;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopupMenuLayoutMultiuserAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is created without parent-derived layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupMenuLayoutMultiuserAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.custom_popup_menu_layout_multiuser_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopupMenuLayoutMultiuserAdapterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and can be turned
    // into the resource name for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view, so if both delete_user and
      // login_user were absent the exception would name only delete_user.
      id = AppResources.id.delete_user;
      TextView deleteUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteUser == null) {
        break missingId;
      }

      id = AppResources.id.login_user;
      TextView loginUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginUser == null) {
        break missingId;
      }

      id = AppResources.id.remove_playlist_pic;
      // Each cast assumes the layout declares that id on a TextView; a view of another type under
      // the same id fails with a ClassCastException rather than the missing-view error.
      TextView removePlaylistPic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removePlaylistPic == null) {
        break missingId;
      }

      id = AppResources.id.update_playlist_pic;
      TextView updatePlaylistPic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updatePlaylistPic == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a root of
      // another type shows up here as a ClassCastException.
      return new CustomPopupMenuLayoutMultiuserAdapterBinding((LinearLayout) rootView, deleteUser,
          loginUser, removePlaylistPic, updatePlaylistPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
