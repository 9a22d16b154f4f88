/*
 * Gives typed access to a categories layout with a loading container, a D-pad driven recycler list
 * and a no-records text. Inflation always ends in bind, which resolves the three children in that
 * order and throws on the first one that is absent. The thrown message therefore identifies which
 * of the three failed. The root must be a ConstraintLayout.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class ActivityTvguideCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLoadingCategories;

  /**
   * The list comes from the dpadrecyclerview library; nothing here sets its adapter or layout, so
   * the caller must configure both.
   */
  @NonNull
  public final DpadRecyclerView rvCategories;

  @NonNull
  public final TextView tvNoRecordFound;

  private ActivityTvguideCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLoadingCategories, @NonNull DpadRecyclerView rvCategories,
      @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.containerLoadingCategories = containerLoadingCategories;
    this.rvCategories = rvCategories;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvguideCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvguideCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is this layout's root, which
    // bind expects.
    View root = inflater.inflate(AppResources.layout.activity_tvguide_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvguideCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.container_loading_categories;
      ConstraintLayout containerLoadingCategories = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadingCategories == null) {
        break missingId;
      }

      id = AppResources.id.rv_categories;
      DpadRecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      // The same id constant is also looked up by the archive layout's binding, but here it is
      // resolved only among this root's descendants.
      id = AppResources.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      return new ActivityTvguideCategoriesBinding((ConstraintLayout) rootView, containerLoadingCategories, rvCategories,
          tvNoRecordFound);
    }
    // Reached only via a break, with id left at the constant whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
