/*
 * Gives typed access to a layout that holds two option rows, each a container with a radio button
 * and a label, plus a back image. inflate builds the tree and passes its root to bind, which finds
 * all seven children in field order. bind then constructs the binding, or throws naming the first
 * view it could not find.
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

public final class FragmentOpenGlBinding implements ViewBinding {
  /**
   * The root returned by getRoot. The cast in bind requires the layout's outermost element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerDisabled;

  @NonNull
  public final ConstraintLayout containerEnabled;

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

  /**
   * Reachable only through bind, which has already confirmed each argument is non-null.
   */
  private FragmentOpenGlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerDisabled, @NonNull ConstraintLayout containerEnabled,
      @NonNull ImageView ivBack, @NonNull RadioButton rbDisabled, @NonNull RadioButton rbEnabled,
      @NonNull TextView tvDisabled, @NonNull TextView tvEnabled) {
    this.rootView = rootView;
    this.containerDisabled = containerDisabled;
    this.containerEnabled = containerEnabled;
    this.ivBack = ivBack;
    this.rbDisabled = rbDisabled;
    this.rbEnabled = rbEnabled;
    this.tvDisabled = tvDisabled;
    this.tvEnabled = tvEnabled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenGlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenGlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate the root's layout params; a non-null parent is required
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(AppResources.layout.fragment_open_gl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first failed lookup. Views later in the order are never searched once an earlier
   * one is missing.
   */
  @NonNull
  public static FragmentOpenGlBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so after a break it identifies the missing view.
    int id;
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

      // rbDisabled and rbEnabled share a type, as do the two containers and the two TextViews, so
      // swapping arguments here would compile but mix up the enabled and disabled views.
      return new FragmentOpenGlBinding((ConstraintLayout) rootView, containerDisabled, containerEnabled, ivBack,
          rbDisabled, rbEnabled, tvDisabled, tvEnabled);
    }
    // Example: if both containers are found but iv_back is absent, id holds iv_back's id, and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
