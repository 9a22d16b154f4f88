/*
 * Maps the profile screen layout onto twenty-two typed view fields plus the root: eight
 * ConstraintLayout containers, six ImageViews and eight TextViews. inflate produces the view tree
 * and calls bind, which looks up every child by id in a fixed order and, only if all are present,
 * passes them positionally to the private constructor; any absence ends in a NullPointerException
 * naming that id. Instances are immutable holders: every field is final, non-null and set once,
 * and the class attaches no listeners and sets no text.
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

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clAnnouncements and clRefreshContent, unlike the other containers, have no icon or label field
   * of their own in this binding; anything inside them must be reached through the container
   * itself.
   */
  @NonNull
  public final ConstraintLayout clAnnouncements;

  @NonNull
  public final ConstraintLayout clCatchup;

  @NonNull
  public final ConstraintLayout clMultiscreen;

  /**
   * Its only matching text field is tvProfileName; the image and text fields named for my account
   * have no container field of their own.
   */
  @NonNull
  public final ConstraintLayout clProfileName;

  @NonNull
  public final ConstraintLayout clRefreshContent;

  @NonNull
  public final ConstraintLayout clSettings;

  @NonNull
  public final ConstraintLayout clSwitchPlaylist;

  @NonNull
  public final ConstraintLayout clTvGuide;

  /**
   * The six image fields are looked up after all eight containers, so a missing container is
   * reported even when an image is also absent.
   */
  @NonNull
  public final ImageView ivCatchup;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivMultiscreen;

  @NonNull
  public final ImageView ivMyAccount;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivSwitchPlaylist;

  @NonNull
  public final TextView tvCatchup;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvMultiscreen;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvSwitchPlaylist;

  /**
   * tvVersion is the only TextView with no matching container or image field; this class sets no
   * text on it, leaving its content to the layout or the caller.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Arguments of the same type are interchangeable to the compiler, so this parameter order must
   * match the call at the end of bind exactly; swapping two ConstraintLayout arguments would still
   * compile but bind fields to the wrong views.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnnouncements, @NonNull ConstraintLayout clCatchup,
      @NonNull ConstraintLayout clMultiscreen, @NonNull ConstraintLayout clProfileName,
      @NonNull ConstraintLayout clRefreshContent, @NonNull ConstraintLayout clSettings,
      @NonNull ConstraintLayout clSwitchPlaylist, @NonNull ConstraintLayout clTvGuide,
      @NonNull ImageView ivCatchup, @NonNull ImageView ivGuide, @NonNull ImageView ivMultiscreen,
      @NonNull ImageView ivMyAccount, @NonNull ImageView ivSettings,
      @NonNull ImageView ivSwitchPlaylist, @NonNull TextView tvCatchup, @NonNull TextView tvGuide,
      @NonNull TextView tvMultiscreen, @NonNull TextView tvMyAccount,
      @NonNull TextView tvProfileName, @NonNull TextView tvSettings,
      @NonNull TextView tvSwitchPlaylist, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clAnnouncements = clAnnouncements;
    this.clCatchup = clCatchup;
    this.clMultiscreen = clMultiscreen;
    this.clProfileName = clProfileName;
    this.clRefreshContent = clRefreshContent;
    this.clSettings = clSettings;
    this.clSwitchPlaylist = clSwitchPlaylist;
    this.clTvGuide = clTvGuide;
    this.ivCatchup = ivCatchup;
    this.ivGuide = ivGuide;
    this.ivMultiscreen = ivMultiscreen;
    this.ivMyAccount = ivMyAccount;
    this.ivSettings = ivSettings;
    this.ivSwitchPlaylist = ivSwitchPlaylist;
    this.tvCatchup = tvCatchup;
    this.tvGuide = tvGuide;
    this.tvMultiscreen = tvMultiscreen;
    this.tvMyAccount = tvMyAccount;
    this.tvProfileName = tvProfileName;
    this.tvSettings = tvSettings;
    this.tvSwitchPlaylist = tvSwitchPlaylist;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent to take layout params from and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root; attachment, when
    // requested, is done separately below and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it still names the
    // view that was missing.
    int id;
    missingId: {
      // Lookups run containers, then images, then texts; only the first null is reported, so a
      // layout missing both cl_settings and tv_version fails naming cl_settings, and tv_version is
      // never checked.
      id = AppResources.id.cl_announcements;
      ConstraintLayout clAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (clAnnouncements == null) {
        break missingId;
      }

      id = AppResources.id.cl_catchup;
      ConstraintLayout clCatchup = ViewBindings.findChildViewById(rootView, id);
      if (clCatchup == null) {
        break missingId;
      }

      id = AppResources.id.cl_multiscreen;
      ConstraintLayout clMultiscreen = ViewBindings.findChildViewById(rootView, id);
      if (clMultiscreen == null) {
        break missingId;
      }

      id = AppResources.id.cl_profile_name;
      ConstraintLayout clProfileName = ViewBindings.findChildViewById(rootView, id);
      if (clProfileName == null) {
        break missingId;
      }

      id = AppResources.id.cl_refresh_content;
      ConstraintLayout clRefreshContent = ViewBindings.findChildViewById(rootView, id);
      if (clRefreshContent == null) {
        break missingId;
      }

      id = AppResources.id.cl_settings;
      ConstraintLayout clSettings = ViewBindings.findChildViewById(rootView, id);
      if (clSettings == null) {
        break missingId;
      }

      id = AppResources.id.cl_switch_playlist;
      ConstraintLayout clSwitchPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (clSwitchPlaylist == null) {
        break missingId;
      }

      id = AppResources.id.cl_tv_guide;
      ConstraintLayout clTvGuide = ViewBindings.findChildViewById(rootView, id);
      if (clTvGuide == null) {
        break missingId;
      }

      id = AppResources.id.iv_catchup;
      ImageView ivCatchup = ViewBindings.findChildViewById(rootView, id);
      if (ivCatchup == null) {
        break missingId;
      }

      id = AppResources.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = AppResources.id.iv_multiscreen;
      ImageView ivMultiscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiscreen == null) {
        break missingId;
      }

      id = AppResources.id.iv_my_account;
      ImageView ivMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAccount == null) {
        break missingId;
      }

      id = AppResources.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = AppResources.id.iv_switch_playlist;
      ImageView ivSwitchPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPlaylist == null) {
        break missingId;
      }

      id = AppResources.id.tv_catchup;
      TextView tvCatchup = ViewBindings.findChildViewById(rootView, id);
      if (tvCatchup == null) {
        break missingId;
      }

      id = AppResources.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = AppResources.id.tv_multiscreen;
      TextView tvMultiscreen = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiscreen == null) {
        break missingId;
      }

      id = AppResources.id.tv_my_account;
      TextView tvMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccount == null) {
        break missingId;
      }

      id = AppResources.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = AppResources.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = AppResources.id.tv_switch_playlist;
      TextView tvSwitchPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchPlaylist == null) {
        break missingId;
      }

      id = AppResources.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, clAnnouncements, clCatchup, clMultiscreen,
          clProfileName, clRefreshContent, clSettings, clSwitchPlaylist, clTvGuide,
          ivCatchup, ivGuide, ivMultiscreen, ivMyAccount, ivSettings, ivSwitchPlaylist,
          tvCatchup, tvGuide, tvMultiscreen, tvMyAccount, tvProfileName, tvSettings,
          tvSwitchPlaylist, tvVersion);
    }
    // Converts the stored numeric id to its resource name so the exception text identifies the
    // missing view; this path runs only after a break, never after the successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
