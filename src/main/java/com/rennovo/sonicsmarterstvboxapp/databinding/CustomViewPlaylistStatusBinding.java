/*
 * Binds the playlist status layout: a ConstraintLayout root with a close control, a title icon,
 * and two TextViews for the title and the status. The inflate overloads delegate to bind. bind
 * requires all four children and builds the binding from them plus the root.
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

public final class CustomViewPlaylistStatusBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the close control is a container; bind casts the view found
   * under btn_close_dialog to that type.
   */
  @NonNull
  public final ConstraintLayout btnCloseDialog;

  @NonNull
  public final ImageView iconPlaylistStatusTitle;

  @NonNull
  public final TextView playlistStatus;

  @NonNull
  public final TextView playlistStatusTitle;

  private CustomViewPlaylistStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCloseDialog, @NonNull ImageView iconPlaylistStatusTitle,
      @NonNull TextView playlistStatus, @NonNull TextView playlistStatusTitle) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.iconPlaylistStatusTitle = iconPlaylistStatusTitle;
    this.playlistStatus = playlistStatus;
    this.playlistStatusTitle = playlistStatusTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewPlaylistStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewPlaylistStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attachToParent is applied afterwards
    // through addView, so the value bound is always the inflated root.
    View root = inflater.inflate(AppResources.layout.custom_view_playlist_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewPlaylistStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First of four lookups; their order decides which id the exception reports when several
      // views are missing.
      id = AppResources.id.btn_close_dialog;
      // findChildViewById searches the root's descendants but not the root, so the root itself
      // cannot satisfy this id.
      ConstraintLayout btnCloseDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = AppResources.id.icon_playlist_status_title;
      ImageView iconPlaylistStatusTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPlaylistStatusTitle == null) {
        break missingId;
      }

      id = AppResources.id.playlist_status;
      TextView playlistStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playlistStatus == null) {
        break missingId;
      }

      id = AppResources.id.playlist_status_title;
      TextView playlistStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playlistStatusTitle == null) {
        break missingId;
      }

      // All four children are non-null at this point; the cast of rootView assumes the layout's
      // root is a ConstraintLayout.
      return new CustomViewPlaylistStatusBinding((ConstraintLayout) rootView, btnCloseDialog,
          iconPlaylistStatusTitle, playlistStatus, playlistStatusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
