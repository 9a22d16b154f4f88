/*
 * Gives typed access to the language screen layout. inflate builds the tree and passes the root to
 * bind, which requires both the back ImageView and the DpadRecyclerView list. bind stores them
 * with the root, or throws a NullPointerException naming the first id it could not find.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final DpadRecyclerView rvLanguage;

  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull DpadRecyclerView rvLanguage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvLanguage = rvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_back is searched first, so when both views are missing only iv_back is reported and
      // rv_language is never searched.
      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.rv_language;
      DpadRecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups succeed; a root of another type
      // throws ClassCastException here.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, ivBack, rvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
