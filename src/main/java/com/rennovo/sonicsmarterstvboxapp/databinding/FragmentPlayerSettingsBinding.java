/*
 * Binds the player-settings layout, whose only required child is a DpadRecyclerView, to typed
 * fields. inflate builds the view tree and hands it to bind, which looks the list up and
 * constructs the binding only if it is found, otherwise throwing.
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

public final class FragmentPlayerSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only locates this list; it sets no adapter, layout manager or focus handling.
   */
  @NonNull
  public final DpadRecyclerView rvPlayerSettings;

  private FragmentPlayerSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DpadRecyclerView rvPlayerSettings) {
    this.rootView = rootView;
    this.rvPlayerSettings = rvPlayerSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is always the layout root, which bind expects.
    View root = inflater.inflate(AppResources.layout.fragment_player_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.rv_player_settings;
      DpadRecyclerView rvPlayerSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerSettings == null) {
        break missingId;
      }

      return new FragmentPlayerSettingsBinding((ConstraintLayout) rootView, rvPlayerSettings);
    }
    // Reached only when the single lookup fails; the message carries the resource name of
    // rv_player_settings, since id still holds it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
