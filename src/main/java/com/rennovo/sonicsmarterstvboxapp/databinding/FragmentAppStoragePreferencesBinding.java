/*
 * Exposes the app storage preferences screen's title, description, title container and back icon
 * as typed fields. inflate builds the tree from
 * AppResources.layout.fragment_app_storage_preferences, and bind checks all four children. bind
 * throws on the first missing one, so a returned instance always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

public final class FragmentAppStoragePreferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appStoragePreferenceDescription;

  @NonNull
  public final TextView appStoragePreferenceTitle;

  @NonNull
  public final ConstraintLayout containerStorageTitle;

  /**
   * Uses the same iv_back id as the other settings bindings here, but it is resolved only within
   * this layout's root.
   */
  @NonNull
  public final ImageView ivBack;

  private FragmentAppStoragePreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appStoragePreferenceDescription,
      @NonNull TextView appStoragePreferenceTitle, @NonNull ConstraintLayout containerStorageTitle,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.appStoragePreferenceDescription = appStoragePreferenceDescription;
    this.appStoragePreferenceTitle = appStoragePreferenceTitle;
    this.containerStorageTitle = containerStorageTitle;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppStoragePreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppStoragePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching happens inside inflate itself; addView below does it only on request, so a null
    // parent is allowed only with attachToParent false.
    View root = inflater.inflate(AppResources.layout.fragment_app_storage_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppStoragePreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Checks run description, title, container, then back icon; if both the title and the back
    // icon are absent, the message names app_storage_preference_title.
    missingId: {
      id = AppResources.id.app_storage_preference_description;
      TextView appStoragePreferenceDescription = ViewBindings.findChildViewById(rootView, id);
      if (appStoragePreferenceDescription == null) {
        break missingId;
      }

      id = AppResources.id.app_storage_preference_title;
      TextView appStoragePreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (appStoragePreferenceTitle == null) {
        break missingId;
      }

      id = AppResources.id.container_storage_title;
      ConstraintLayout containerStorageTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerStorageTitle == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind accepts only a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentAppStoragePreferencesBinding((ConstraintLayout) rootView, appStoragePreferenceDescription,
          appStoragePreferenceTitle, containerStorageTitle, ivBack);
    }
    // id still holds the id of the failed lookup here, because every path into this code is a
    // break taken right after a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
