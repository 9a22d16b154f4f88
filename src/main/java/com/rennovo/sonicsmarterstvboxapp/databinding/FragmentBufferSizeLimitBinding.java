/*
 * Binds the fragment_buffer_size_limit layout, whose root is a ConstraintLayout, to typed
 * references for a back icon, a DpadRecyclerView and a title. inflate builds the tree and passes
 * it to bind. bind checks each id in turn and throws, naming the first one missing; otherwise the
 * private constructor stores the views.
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

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class FragmentBufferSizeLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llContainer;

  /**
   * This binding only holds the list reference; it sets no adapter or items on it.
   */
  @NonNull
  public final DpadRecyclerView rvBufferSize;

  @NonNull
  public final TextView tvTitle;

  private FragmentBufferSizeLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout llContainer,
      @NonNull DpadRecyclerView rvBufferSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContainer = llContainer;
    this.rvBufferSize = rvBufferSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBufferSizeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBufferSizeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. Attaching is done explicitly below, so bind always
    // receives the layout root; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(AppResources.layout.fragment_buffer_size_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBufferSizeLimitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root itself, cast, so llContainer and getRoot return the same object.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = AppResources.id.rv_buffer_size;
      DpadRecyclerView rvBufferSize = ViewBindings.findChildViewById(rootView, id);
      if (rvBufferSize == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentBufferSizeLimitBinding((ConstraintLayout) rootView, ivBack, llContainer,
          rvBufferSize, tvTitle);
    }
    // Reached only after a break, with id still holding the failed lookup. For example, if
    // rv_buffer_size is absent but iv_back exists, the error names rv_buffer_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
