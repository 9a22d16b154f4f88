/*
 * Wraps a dialog layout that holds a single D-pad recycler list of categories. The list is
 * resolved below the root and exposed together with the ConstraintLayout root. Unlike the
 * neighbouring bindings, this one reads its layout and id constants from R rather than
 * AppResources.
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
import com.rennovo.sonicsmarterstvboxapp.R;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class CustomDialogCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DpadRecyclerView rvVodCategories;

  private CustomDialogCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull DpadRecyclerView rvVodCategories) {
    this.rootView = rootView;
    this.rvVodCategories = rvVodCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Single lookup: if rv_vod_categories is absent, the method throws naming it. Otherwise the root
   * is cast to ConstraintLayout and paired with the list.
   */
  @NonNull
  public static CustomDialogCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_vod_categories;
      DpadRecyclerView rvVodCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvVodCategories == null) {
        break missingId;
      }

      return new CustomDialogCategoriesBinding((ConstraintLayout) rootView, rvVodCategories);
    }
    // Reachable only after the lone lookup fails, so id always holds rv_vod_categories here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
