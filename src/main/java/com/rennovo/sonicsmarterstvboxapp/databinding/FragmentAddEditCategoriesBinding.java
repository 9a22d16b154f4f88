/*
 * Wraps the add and edit categories layout and exposes only its root view; bind looks up no
 * children, so layout changes below the root never affect this class.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

public final class FragmentAddEditCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentAddEditCategoriesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEditCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_add_edit_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditCategoriesBinding bind(@NonNull View rootView) {
    // With nothing to resolve there is no missing-id path; the only failure is a
    // ClassCastException when the given root is not a ConstraintLayout.
    return new FragmentAddEditCategoriesBinding((ConstraintLayout) rootView);
  }
}
