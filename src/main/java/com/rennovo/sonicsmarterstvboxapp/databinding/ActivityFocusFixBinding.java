/*
 * Binds the focus-fix layout, whose root is a LinearLayout, to its single required RecyclerView.
 * inflate builds the tree and may attach it, then bind finds the list or throws an exception
 * naming the missing id.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ActivityFocusFixBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final RecyclerView mainRecyclerView;

  private ActivityFocusFixBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mainRecyclerView) {
    this.rootView = rootView;
    this.mainRecyclerView = mainRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFocusFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFocusFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_focus_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFocusFixBinding bind(@NonNull View rootView) {
    // With only one view to find, bind checks it directly, with no labeled block, and uses the
    // same id constant for both the lookup and the error message.
    RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, AppResources.id.mainRecyclerView);
    if (mainRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.id.mainRecyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds, so a root that is not a LinearLayout throws
    // ClassCastException here rather than the missing-view error.
    return new ActivityFocusFixBinding((LinearLayout) rootView, mainRecyclerView);
  }
}
