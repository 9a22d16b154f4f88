/*
 * Binds the fragment_customize layout: the view tree is inflated or taken as given, and bind
 * resolves six descendant views by id into final public fields. Lookups run in a fixed order, and
 * the first one that returns null aborts the whole bind with a NullPointerException naming that
 * id, so a returned instance always has every field set.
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

public final class FragmentCustomizeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the ConstraintLayout type, which the cast in
   * bind guarantees.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerAddEditCategories;

  @NonNull
  public final ConstraintLayout containerReorderCategories;

  @NonNull
  public final ImageView ivAddEditCategories;

  @NonNull
  public final ImageView ivReorderCategories;

  @NonNull
  public final TextView tvAddEditCategories;

  @NonNull
  public final TextView tvReorderCategories;

  /**
   * Called only from bind, after all six lookups succeed.
   */
  private FragmentCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerAddEditCategories,
      @NonNull ConstraintLayout containerReorderCategories, @NonNull ImageView ivAddEditCategories,
      @NonNull ImageView ivReorderCategories, @NonNull TextView tvAddEditCategories,
      @NonNull TextView tvReorderCategories) {
    this.rootView = rootView;
    this.containerAddEditCategories = containerAddEditCategories;
    this.containerReorderCategories = containerReorderCategories;
    this.ivAddEditCategories = ivAddEditCategories;
    this.ivReorderCategories = ivReorderCategories;
    this.tvAddEditCategories = tvAddEditCategories;
    this.tvReorderCategories = tvReorderCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so no container layout params are
    // generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the inflated root itself rather
    // than parent, so bind searches the right tree; parent still decides the layout params type.
    View root = inflater.inflate(AppResources.layout.fragment_customize, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent would throw here, so a parent
      // is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it identifies which view was absent.
    int id;
    missingId: {
      id = AppResources.id.container_add_edit_categories;
      // The generic return is cast to ConstraintLayout on assignment, so a view with this id of
      // another type throws ClassCastException rather than reaching the null check.
      ConstraintLayout containerAddEditCategories = ViewBindings.findChildViewById(rootView, id);
      if (containerAddEditCategories == null) {
        break missingId;
      }

      id = AppResources.id.container_reorder_categories;
      ConstraintLayout containerReorderCategories = ViewBindings.findChildViewById(rootView, id);
      if (containerReorderCategories == null) {
        break missingId;
      }

      id = AppResources.id.iv_add_edit_categories;
      ImageView ivAddEditCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEditCategories == null) {
        break missingId;
      }

      id = AppResources.id.iv_reorder_categories;
      ImageView ivReorderCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivReorderCategories == null) {
        break missingId;
      }

      id = AppResources.id.tv_add_edit_categories;
      TextView tvAddEditCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEditCategories == null) {
        break missingId;
      }

      id = AppResources.id.tv_reorder_categories;
      TextView tvReorderCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvReorderCategories == null) {
        break missingId;
      }

      return new FragmentCustomizeBinding((ConstraintLayout) rootView, containerAddEditCategories,
          containerReorderCategories, ivAddEditCategories, ivReorderCategories,
          tvAddEditCategories, tvReorderCategories);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. For
    // example, a failed iv_reorder_categories lookup reports that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
