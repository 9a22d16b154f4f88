/*
 * Gives typed access to the views of the activity_catch_up layout. inflate builds the view tree
 * and hands it to bind, which checks each required child by id and throws, naming the first one it
 * cannot find. clRoot is not looked up like the other views. It is the root view itself, so clRoot
 * and getRoot() return the same object.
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
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class ActivityCatchUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout containerLoadingCategories;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final DpadRecyclerView rvCategories;

  @NonNull
  public final TextView tvNoRecordFound;

  @NonNull
  public final View viewDialogShadow;

  private ActivityCatchUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout containerLoadingCategories,
      @NonNull ImageView ivLogo, @NonNull DpadRecyclerView rvCategories,
      @NonNull TextView tvNoRecordFound, @NonNull View viewDialogShadow) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerLoadingCategories = containerLoadingCategories;
    this.ivLogo = ivLogo;
    this.rvCategories = rvCategories;
    this.tvNoRecordFound = tvNoRecordFound;
    this.viewDialogShadow = viewDialogShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatchUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatchUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation, so root stays the layout's own root, which
    // bind casts.
    View root = inflater.inflate(AppResources.layout.activity_catch_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatchUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // before any missing-id check runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      id = AppResources.id.container_loading_categories;
      ConstraintLayout containerLoadingCategories = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadingCategories == null) {
        break missingId;
      }

      id = AppResources.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = AppResources.id.rv_categories;
      DpadRecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = AppResources.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      id = AppResources.id.viewDialogShadow;
      // Declared as plain View, so any view class with this id satisfies the lookup.
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as clRoot.
      return new ActivityCatchUpBinding((ConstraintLayout) rootView, clRoot, containerLoadingCategories, ivLogo,
          rvCategories, tvNoRecordFound, viewDialogShadow);
    }
    // id still holds the value from the failed lookup, so the message names that view; it ends in
    // id/rv_categories when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
