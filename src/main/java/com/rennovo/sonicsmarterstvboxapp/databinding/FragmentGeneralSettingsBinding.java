/*
 * Gives typed access to the general settings layout. inflate builds the view tree from its layout
 * resource and hands the root to bind. bind finds the single DpadRecyclerView by id and stores it
 * with the root in an immutable holder, or throws naming the id when that view is absent.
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

public final class FragmentGeneralSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DpadRecyclerView rvGeneralSettings;

  private FragmentGeneralSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DpadRecyclerView rvGeneralSettings) {
    this.rootView = rootView;
    this.rvGeneralSettings = rvGeneralSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build the root's layout parameters, while false keeps it from
    // attaching. Attaching happens only through addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_general_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.rv_general_settings;
      DpadRecyclerView rvGeneralSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvGeneralSettings == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentGeneralSettingsBinding((ConstraintLayout) rootView, rvGeneralSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
