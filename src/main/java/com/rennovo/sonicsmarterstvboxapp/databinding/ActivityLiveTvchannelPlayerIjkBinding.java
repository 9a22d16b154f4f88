/*
 * Binds a layout whose only bound content is an included player layout, and exposes it as a nested
 * binding. bind finds the included view by id and hands it to SmartersPlayerIjkLiveTvBinding.bind,
 * which resolves that layout's own children.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ActivityLiveTvchannelPlayerIjkBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding, not the raw included view, which bind does not keep.
   */
  @NonNull
  public final SmartersPlayerIjkLiveTvBinding layoutSmartersPlayerLiveIjk;

  private ActivityLiveTvchannelPlayerIjkBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartersPlayerIjkLiveTvBinding layoutSmartersPlayerLiveIjk) {
    this.rootView = rootView;
    this.layoutSmartersPlayerLiveIjk = layoutSmartersPlayerLiveIjk;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTvchannelPlayerIjkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTvchannelPlayerIjkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_live_tvchannel_player_ijk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTvchannelPlayerIjkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = AppResources.id.layout_smarters_player_live_ijk;
      View layoutSmartersPlayerLiveIjk = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartersPlayerLiveIjk == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind leaves here directly, without the missing-id
      // message below.
      SmartersPlayerIjkLiveTvBinding binding_layoutSmartersPlayerLiveIjk = SmartersPlayerIjkLiveTvBinding.bind(layoutSmartersPlayerLiveIjk);

      return new ActivityLiveTvchannelPlayerIjkBinding((ConstraintLayout) rootView,
          binding_layoutSmartersPlayerLiveIjk);
    }
    // Reached only when the included layout's own id is absent under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
