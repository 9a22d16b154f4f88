/*
 * Binds the fragment_e_p_g_timeline layout, giving typed access to seven descendant views: two
 * ConstraintLayouts, an ImageView, two RadioButtons and two TextViews. inflate builds the tree,
 * and bind resolves the ids in a fixed order. bind returns a complete binding or throws a
 * NullPointerException that names the first absent id. The fields are set once in the private
 * constructor and never change.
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

public final class FragmentEPGTimelineBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; its ConstraintLayout type comes from the cast of the view
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerChannelsWithEpg;

  @NonNull
  public final ConstraintLayout containerShowAllChannels;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbChannelsWithEpg;

  @NonNull
  public final RadioButton rbShowAllChannels;

  @NonNull
  public final TextView tvChannelsWithEpg;

  @NonNull
  public final TextView tvShowAllChannels;

  /**
   * Reached only from bind. The two RadioButton parameters and the two TextView parameters share
   * types, so their argument order must match the call in bind.
   */
  private FragmentEPGTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerChannelsWithEpg,
      @NonNull ConstraintLayout containerShowAllChannels, @NonNull ImageView ivBack,
      @NonNull RadioButton rbChannelsWithEpg, @NonNull RadioButton rbShowAllChannels,
      @NonNull TextView tvChannelsWithEpg, @NonNull TextView tvShowAllChannels) {
    this.rootView = rootView;
    this.containerChannelsWithEpg = containerChannelsWithEpg;
    this.containerShowAllChannels = containerShowAllChannels;
    this.ivBack = ivBack;
    this.rbChannelsWithEpg = rbChannelsWithEpg;
    this.rbShowAllChannels = rbShowAllChannels;
    this.tvChannelsWithEpg = tvChannelsWithEpg;
    this.tvShowAllChannels = tvShowAllChannels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEPGTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEPGTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind expects.
    // Attaching is done by the addView below, only when asked.
    View root = inflater.inflate(AppResources.layout.fragment_e_p_g_timeline, parent, false);
    if (attachToParent) {
      // When attachToParent is true this line dereferences parent, so a non-null parent is
      // required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEPGTimelineBinding bind(@NonNull View rootView) {
    // Rewritten before each lookup; after a break it holds exactly the id whose view was absent.
    int id;
    missingId: {
      id = AppResources.id.container_channels_with_epg;
      ConstraintLayout containerChannelsWithEpg = ViewBindings.findChildViewById(rootView, id);
      if (containerChannelsWithEpg == null) {
        break missingId;
      }

      id = AppResources.id.container_show_all_channels;
      ConstraintLayout containerShowAllChannels = ViewBindings.findChildViewById(rootView, id);
      if (containerShowAllChannels == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The generic result is cast to RadioButton on assignment, so a view with this id of another
      // type throws ClassCastException instead of reaching the null check.
      id = AppResources.id.rb_channels_with_epg;
      RadioButton rbChannelsWithEpg = ViewBindings.findChildViewById(rootView, id);
      if (rbChannelsWithEpg == null) {
        break missingId;
      }

      id = AppResources.id.rb_show_all_channels;
      RadioButton rbShowAllChannels = ViewBindings.findChildViewById(rootView, id);
      if (rbShowAllChannels == null) {
        break missingId;
      }

      id = AppResources.id.tv_channels_with_epg;
      TextView tvChannelsWithEpg = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelsWithEpg == null) {
        break missingId;
      }

      id = AppResources.id.tv_show_all_channels;
      TextView tvShowAllChannels = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllChannels == null) {
        break missingId;
      }

      return new FragmentEPGTimelineBinding((ConstraintLayout) rootView, containerChannelsWithEpg,
          containerShowAllChannels, ivBack, rbChannelsWithEpg, rbShowAllChannels,
          tvChannelsWithEpg, tvShowAllChannels);
    }
    // For example, if rb_channels_with_epg and tv_show_all_channels are both absent, the fourth
    // lookup breaks first and only rb_channels_with_epg is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
