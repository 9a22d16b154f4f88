/*
 * Wraps the fragment_sub_tv_catchup layout, whose ConstraintLayout root is exposed twice, through
 * getRoot and through the layout field, alongside a single DpadRecyclerView found at id
 * rv_catchup.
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
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class FragmentSubTvCatchupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final DpadRecyclerView rvCatchup;

  private FragmentSubTvCatchupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull DpadRecyclerView rvCatchup) {
    this.rootView = rootView;
    this.layout = layout;
    this.rvCatchup = rvCatchup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubTvCatchupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubTvCatchupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_sub_tv_catchup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubTvCatchupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as layout, so it needs no lookup and can never be reported missing.
      // A root of another type throws ClassCastException here, before id is ever set.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = AppResources.id.rv_catchup;
      DpadRecyclerView rvCatchup = ViewBindings.findChildViewById(rootView, id);
      // This is the only break. When rv_catchup is absent, bind throws NullPointerException naming
      // that id.
      if (rvCatchup == null) {
        break missingId;
      }

      // rootView and layout are the same object, so getRoot() and the layout field always return
      // one instance.
      return new FragmentSubTvCatchupBinding((ConstraintLayout) rootView, layout, rvCatchup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
