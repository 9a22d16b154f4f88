/*
 * Gives typed access to the views of the activity_add_into_custom_categories layout. inflate
 * builds the view tree and passes it to bind. bind looks up every required child by id in a fixed
 * order, then either builds the binding from all of them or throws on the first one it cannot
 * find. Fields are final and set once through the private constructor, so a binding can only come
 * from inflate or bind and never holds a null view.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class ActivityAddIntoCustomCategoriesBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; every public field is a view found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnBack;

  @NonNull
  public final ConstraintLayout btnSave;

  @NonNull
  public final ConstraintLayout containerLoading;

  @NonNull
  public final ConstraintLayout containerNoContent;

  @NonNull
  public final ConstraintLayout containerSelectAll;

  @NonNull
  public final EditText etSearchCategories;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final DpadRecyclerView rvCategoriesMovies;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvHiddenItensCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through the checks in bind first.
   */
  private ActivityAddIntoCustomCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnBack, @NonNull ConstraintLayout btnSave,
      @NonNull ConstraintLayout containerLoading, @NonNull ConstraintLayout containerNoContent,
      @NonNull ConstraintLayout containerSelectAll, @NonNull EditText etSearchCategories,
      @NonNull ImageView ivSelectAll, @NonNull DpadRecyclerView rvCategoriesMovies,
      @NonNull TextView tvEmptyTitle, @NonNull TextView tvHiddenItensCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.containerLoading = containerLoading;
    this.containerNoContent = containerNoContent;
    this.containerSelectAll = containerSelectAll;
    this.etSearchCategories = etSearchCategories;
    this.ivSelectAll = ivSelectAll;
    this.rvCategoriesMovies = rvCategoriesMovies;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvHiddenItensCount = tvHiddenItensCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddIntoCustomCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddIntoCustomCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false and the view is added afterwards. That way root
    // is the layout's own root view rather than parent, which is what bind expects.
    View root = inflater.inflate(AppResources.layout.activity_add_into_custom_categories, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddIntoCustomCategoriesBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Any break skips the return and falls through to the exception below; reaching the return
    // means every view was found.
    missingId: {
      id = AppResources.id.btn_back;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // The cast to the declared type happens on assignment, so a view of another class throws
      // ClassCastException instead of breaking out.
      ConstraintLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btn_save;
      ConstraintLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = AppResources.id.container_loading;
      ConstraintLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = AppResources.id.container_no_content;
      ConstraintLayout containerNoContent = ViewBindings.findChildViewById(rootView, id);
      if (containerNoContent == null) {
        break missingId;
      }

      id = AppResources.id.container_select_all;
      ConstraintLayout containerSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectAll == null) {
        break missingId;
      }

      id = AppResources.id.et_search_categories;
      EditText etSearchCategories = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCategories == null) {
        break missingId;
      }

      id = AppResources.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = AppResources.id.rv_categories_movies;
      DpadRecyclerView rvCategoriesMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesMovies == null) {
        break missingId;
      }

      id = AppResources.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_hidden_itens_count;
      TextView tvHiddenItensCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenItensCount == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even after every lookup succeeded.
      return new ActivityAddIntoCustomCategoriesBinding((ConstraintLayout) rootView, btnBack, btnSave, containerLoading,
          containerNoContent, containerSelectAll, etSearchCategories, ivSelectAll,
          rvCategoriesMovies, tvEmptyTitle, tvHiddenItensCount, tvTitle);
    }
    // This local name matches the block label, which Java keeps in a separate namespace.
    // getResourceName returns package:type/entry, so a missing btn_save gives a message ending in
    // id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
