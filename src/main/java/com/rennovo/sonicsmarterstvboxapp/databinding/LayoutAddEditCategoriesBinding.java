/*
 * Holds typed references to the root ConstraintLayout of the layout_add_edit_categories layout and
 * to its six required child views. The root is also exposed under the name clCategory. inflate
 * creates the views unattached, optionally adds them to the parent, then calls bind, which looks
 * up each child by id in order. The first id not found ends the lookup with a NullPointerException
 * that names the resource.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LayoutAddEditCategoriesBinding {
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, since bind casts the root itself into both fields.
   */
  public final ConstraintLayout clCategory;

  public final LinearLayout containerDeleteCategory;

  public final LinearLayout containerRenameCategory;

  public final ConstraintLayout containerTitle;

  public final ImageView ivDeleteCategory;

  public final ImageView ivRenameCategory;

  public final TextView tvCategoryName;

  private LayoutAddEditCategoriesBinding(ConstraintLayout rootView,
      ConstraintLayout clCategory, LinearLayout containerDeleteCategory,
      LinearLayout containerRenameCategory, ConstraintLayout containerTitle,
      ImageView ivDeleteCategory, ImageView ivRenameCategory,
      TextView tvCategoryName) {
    this.rootView = rootView;
    this.clCategory = clCategory;
    this.containerDeleteCategory = containerDeleteCategory;
    this.containerRenameCategory = containerRenameCategory;
    this.containerTitle = containerTitle;
    this.ivDeleteCategory = ivDeleteCategory;
    this.ivRenameCategory = ivRenameCategory;
    this.tvCategoryName = tvCategoryName;
  }

  public View getRoot() {
    return getRootView();
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is unattached and its root layout attributes produce no
   * LayoutParams.
   */
  public static LayoutAddEditCategoriesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAddEditCategoriesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout root, which bind requires. Any
    // attaching happens afterwards.
    View root = inflater.inflate(AppResources.layout.layout_add_edit_categories, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAddEditCategoriesBinding bind(View rootView) {

    // The cast runs before any child lookup, so a root of another type fails with a
    // ClassCastException before the missing-id check can report anything.
    ConstraintLayout clCategory = (ConstraintLayout) rootView;

    int id;
    // A failed lookup breaks out to the throw, leaving id set to the view that was not found. When
    // all six are found, the return inside the block is reached.
    missingId: {
      id = AppResources.id.container_delete_category;
      LinearLayout containerDeleteCategory = ViewBindings.findChildViewById(rootView, id);
      if (containerDeleteCategory == null) {
        break missingId;
      }

      id = AppResources.id.container_rename_category;
      LinearLayout containerRenameCategory = ViewBindings.findChildViewById(rootView, id);
      if (containerRenameCategory == null) {
        break missingId;
      }

      id = AppResources.id.container_title;
      ConstraintLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = AppResources.id.iv_delete_category;
      ImageView ivDeleteCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCategory == null) {
        break missingId;
      }

      id = AppResources.id.iv_rename_category;
      ImageView ivRenameCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivRenameCategory == null) {
        break missingId;
      }

      id = AppResources.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new LayoutAddEditCategoriesBinding((ConstraintLayout) rootView, clCategory,
          containerDeleteCategory, containerRenameCategory, containerTitle, ivDeleteCategory,
          ivRenameCategory, tvCategoryName);
    }
    // The numeric id of the first missing view is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
