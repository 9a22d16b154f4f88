/*
 * Binds the activity_restart_helper layout: its root, also exposed as main, and one required
 * child, containerLoading. Both inflate paths end in bind, which throws naming the id when
 * containerLoading is missing, so any returned instance has all its fields set.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ActivityRestartHelperBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerLoading;

  @NonNull
  public final ConstraintLayout main;

  private ActivityRestartHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerLoading, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.containerLoading = containerLoading;
    this.main = main;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestartHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestartHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_restart_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestartHelperBinding bind(@NonNull View rootView) {
    int id;
    // The same labeled-block pattern reduced to one check: when container_loading is missing,
    // control leaves the block and the id is turned into its resource name for the exception.
    missingId: {
      id = AppResources.id.container_loading;
      LinearLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      // main is the root itself rather than a looked-up child, so it equals getRoot(); a root that
      // is not a ConstraintLayout fails at this cast with a ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityRestartHelperBinding((ConstraintLayout) rootView, containerLoading, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
