/*
 * Holds the view tree of the fragment_collapsible_sidebar_menu layout and exposes nine of its
 * descendant views as final fields, so callers reach them without repeated lookups. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up each required id in a fixed
 * order and either returns a fully populated instance or throws a NullPointerException naming the
 * first id it could not find. Nothing is reassigned after construction, and the root stays private
 * behind getRoot.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

public final class FragmentCollapsibleSidebarMenuBinding implements ViewBinding {
  /**
   * Root of the inflated layout, obtained in bind by casting the view it was given, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerDisabled;

  @NonNull
  public final ConstraintLayout containerEnabled;

  @NonNull
  public final ConstraintLayout containerSidebarIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbDisabled;

  @NonNull
  public final RadioButton rbEnabled;

  @NonNull
  public final TextView tvDisabled;

  @NonNull
  public final TextView tvEnabled;

  @NonNull
  public final TextView tvHint;

  private FragmentCollapsibleSidebarMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerDisabled, @NonNull ConstraintLayout containerEnabled,
      @NonNull ConstraintLayout containerSidebarIcon, @NonNull ImageView ivBack,
      @NonNull RadioButton rbDisabled, @NonNull RadioButton rbEnabled,
      @NonNull TextView tvDisabled, @NonNull TextView tvEnabled, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.containerDisabled = containerDisabled;
    this.containerEnabled = containerEnabled;
    this.containerSidebarIcon = containerSidebarIcon;
    this.ivBack = ivBack;
    this.rbDisabled = rbDisabled;
    this.rbEnabled = rbEnabled;
    this.tvDisabled = tvDisabled;
    this.tvEnabled = tvEnabled;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollapsibleSidebarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are generated for the root and it is not attached
    // anywhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollapsibleSidebarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is what bind needs. parent is still passed so that the root's layout params
    // suit that container before the optional addView below.
    View root = inflater.inflate(AppResources.layout.fragment_collapsible_sidebar_menu, parent, false);
    // parent is used only on this branch, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollapsibleSidebarMenuBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id that failed, which the
    // error message below reports.
    int id;
    // Any failed lookup leaves this block early; falling through to its return means all nine
    // views were found.
    missingId: {
      id = AppResources.id.container_disabled;
      ConstraintLayout containerDisabled = ViewBindings.findChildViewById(rootView, id);
      if (containerDisabled == null) {
        break missingId;
      }

      id = AppResources.id.container_enabled;
      ConstraintLayout containerEnabled = ViewBindings.findChildViewById(rootView, id);
      if (containerEnabled == null) {
        break missingId;
      }

      id = AppResources.id.container_sidebar_icon;
      ConstraintLayout containerSidebarIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerSidebarIcon == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.rb_disabled;
      RadioButton rbDisabled = ViewBindings.findChildViewById(rootView, id);
      if (rbDisabled == null) {
        break missingId;
      }

      id = AppResources.id.rb_enabled;
      RadioButton rbEnabled = ViewBindings.findChildViewById(rootView, id);
      if (rbEnabled == null) {
        break missingId;
      }

      id = AppResources.id.tv_disabled;
      TextView tvDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabled == null) {
        break missingId;
      }

      id = AppResources.id.tv_enabled;
      TextView tvEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvEnabled == null) {
        break missingId;
      }

      id = AppResources.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new FragmentCollapsibleSidebarMenuBinding((ConstraintLayout) rootView, containerDisabled, containerEnabled,
          containerSidebarIcon, ivBack, rbDisabled, rbEnabled, tvDisabled, tvEnabled,
          tvHint);
    }
    // Lookups stop at the first absent view. For example, if rb_disabled and tv_hint were both
    // absent, only rb_disabled would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
