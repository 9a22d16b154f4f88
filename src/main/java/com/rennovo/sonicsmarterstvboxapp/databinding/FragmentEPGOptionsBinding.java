/*
 * Binds the fragment_e_p_g_options layout, whose only required descendant is the rv_epg_settings
 * DpadRecyclerView. inflate builds the tree and calls bind, which returns the binding or throws a
 * NullPointerException naming rv_epg_settings if that view is absent.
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

public final class FragmentEPGOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DpadRecyclerView rvEpgSettings;

  private FragmentEPGOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DpadRecyclerView rvEpgSettings) {
    this.rootView = rootView;
    this.rvEpgSettings = rvEpgSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEPGOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEPGOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root, not parent, because attachToRoot is false. The root is joined to
    // parent below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_e_p_g_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEPGOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.rv_epg_settings;
      // A view with this id that is not a DpadRecyclerView throws ClassCastException at this
      // assignment instead of reaching the null check.
      DpadRecyclerView rvEpgSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvEpgSettings == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout.
      return new FragmentEPGOptionsBinding((ConstraintLayout) rootView, rvEpgSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
