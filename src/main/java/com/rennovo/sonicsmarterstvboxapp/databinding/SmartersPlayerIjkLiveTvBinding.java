/*
 * Binds forty-seven required children of the smarters_player_ijk_live_tv layout to typed public
 * fields, among them a SmartersPlayerIJKLiveTv, a DpadRecyclerView, two SeekBars and two
 * ProgressBars. The inflate overloads build the tree from that layout and pass its root to bind,
 * which resolves the children one by one by id and throws on the first absent one, naming it. One
 * child, layout_subtitle, is not stored as a view but wrapped in its own
 * HpSubtitleLayoutTvBinding, so the views inside it are reached through that nested object. The
 * private constructor runs only after every lookup has succeeded.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.player.SmartersPlayerIJKLiveTv;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

/**
 * Every reference is final and fixed at construction, so a binding describes one inflated tree for
 * its whole life; a caller that inflates the layout again needs a fresh binding from bind or
 * inflate.
 */
public final class SmartersPlayerIjkLiveTvBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to it; the layout's outermost element must
   * stay a ConstraintLayout or that cast fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * appVideoLoading and progressBar further down are both ProgressBar fields bound to different
   * ids, app_video_loading and progressBar, so showing or hiding one has no effect on the other.
   */
  @NonNull
  public final ProgressBar appVideoLoading;

  @NonNull
  public final LinearLayout appVideoStatus;

  @NonNull
  public final TextView appVideoStatusText;

  @NonNull
  public final TableLayout hudView;

  @NonNull
  public final ImageView ivAudioSubtitleTrack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackSettings;

  @NonNull
  public final ImageView ivChannelLogo;

  @NonNull
  public final ImageView ivNetworkSpeed;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Unlike the other fields this holds a nested binding, not a view: bind finds the view with id
   * layout_subtitle and hands it to HpSubtitleLayoutTvBinding.bind, and the views inside that
   * container are reached through this object's own fields.
   */
  @NonNull
  public final HpSubtitleLayoutTvBinding layoutSubtitle;

  @NonNull
  public final LinearLayout llAudioSubtitleSettings;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBackClick;

  @NonNull
  public final LinearLayout llBottomFooterIcons;

  @NonNull
  public final LinearLayout llBrightness;

  @NonNull
  public final LinearLayout llChannelsList;

  @NonNull
  public final LinearLayout llClickToPlay;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llMultiScreen;

  @NonNull
  public final LinearLayout llNextChannel;

  @NonNull
  public final LinearLayout llPausePlay;

  @NonNull
  public final LinearLayout llPlayerHeaderFooter;

  @NonNull
  public final LinearLayout llPreviousChannel;

  @NonNull
  public final LinearLayout llRelatedChannels;

  @NonNull
  public final LinearLayout llTopLeftBack;

  @NonNull
  public final LinearLayout llTopRightSetting;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlEpisodesBox;

  @NonNull
  public final RelativeLayout rlSettingsBox;

  /**
   * A DpadRecyclerView rather than a plain RecyclerView; the local variable in bind carries that
   * type, so the layout must declare that class for rv_channels or the assignment there throws
   * ClassCastException.
   */
  @NonNull
  public final DpadRecyclerView rvChannels;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final LinearLayout tempView;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvCurrentProgram;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvNetworkSpeed;

  @NonNull
  public final TextView tvNextProgram;

  @NonNull
  public final TextView tvNextProgramTime;

  @NonNull
  public final TextView tvRelatedChannels;

  @NonNull
  public final TextView tvVolume;

  /**
   * Typed with the app's own SmartersPlayerIJKLiveTv class, so the element with id video_view must
   * be that class or a subclass; any other class makes bind fail with ClassCastException instead
   * of the missing-view NullPointerException.
   */
  @NonNull
  public final SmartersPlayerIJKLiveTv videoView;

  /**
   * Typed as plain View, so any widget class under viewDialogShadow is accepted; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View viewDialogShadow;

  /**
   * Called only from bind with arguments in this exact order, and long runs of parameters share a
   * type (seventeen LinearLayouts from llAudioSubtitleSettings to llVolume, then nine TextViews
   * from tvBrightness to tvVolume), so two swapped arguments would compile and silently bind the
   * wrong views; change this list and the call in bind together.
   */
  private SmartersPlayerIjkLiveTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar appVideoLoading, @NonNull LinearLayout appVideoStatus,
      @NonNull TextView appVideoStatusText, @NonNull TableLayout hudView,
      @NonNull ImageView ivAudioSubtitleTrack, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackSettings, @NonNull ImageView ivChannelLogo,
      @NonNull ImageView ivNetworkSpeed, @NonNull ImageView ivPause, @NonNull ImageView ivPlay,
      @NonNull HpSubtitleLayoutTvBinding layoutSubtitle,
      @NonNull LinearLayout llAudioSubtitleSettings, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBackClick, @NonNull LinearLayout llBottomFooterIcons,
      @NonNull LinearLayout llBrightness, @NonNull LinearLayout llChannelsList,
      @NonNull LinearLayout llClickToPlay, @NonNull LinearLayout llCrop,
      @NonNull LinearLayout llMultiScreen, @NonNull LinearLayout llNextChannel,
      @NonNull LinearLayout llPausePlay, @NonNull LinearLayout llPlayerHeaderFooter,
      @NonNull LinearLayout llPreviousChannel, @NonNull LinearLayout llRelatedChannels,
      @NonNull LinearLayout llTopLeftBack, @NonNull LinearLayout llTopRightSetting,
      @NonNull LinearLayout llVolume, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlEpisodesBox, @NonNull RelativeLayout rlSettingsBox,
      @NonNull DpadRecyclerView rvChannels, @NonNull SeekBar sbBrightness,
      @NonNull SeekBar sbVolume, @NonNull LinearLayout tempView, @NonNull TextView tvBrightness,
      @NonNull TextView tvCurrentProgram, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvEpisodeName, @NonNull TextView tvNetworkSpeed,
      @NonNull TextView tvNextProgram, @NonNull TextView tvNextProgramTime,
      @NonNull TextView tvRelatedChannels, @NonNull TextView tvVolume,
      @NonNull SmartersPlayerIJKLiveTv videoView, @NonNull View viewDialogShadow) {
    // Only assigns; nothing is inflated or checked here, since bind has already confirmed that
    // every argument is non-null.
    this.rootView = rootView;
    this.appVideoLoading = appVideoLoading;
    this.appVideoStatus = appVideoStatus;
    this.appVideoStatusText = appVideoStatusText;
    this.hudView = hudView;
    this.ivAudioSubtitleTrack = ivAudioSubtitleTrack;
    this.ivBack = ivBack;
    this.ivBackSettings = ivBackSettings;
    this.ivChannelLogo = ivChannelLogo;
    this.ivNetworkSpeed = ivNetworkSpeed;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.layoutSubtitle = layoutSubtitle;
    this.llAudioSubtitleSettings = llAudioSubtitleSettings;
    this.llBack = llBack;
    this.llBackClick = llBackClick;
    this.llBottomFooterIcons = llBottomFooterIcons;
    this.llBrightness = llBrightness;
    this.llChannelsList = llChannelsList;
    this.llClickToPlay = llClickToPlay;
    this.llCrop = llCrop;
    this.llMultiScreen = llMultiScreen;
    this.llNextChannel = llNextChannel;
    this.llPausePlay = llPausePlay;
    this.llPlayerHeaderFooter = llPlayerHeaderFooter;
    this.llPreviousChannel = llPreviousChannel;
    this.llRelatedChannels = llRelatedChannels;
    this.llTopLeftBack = llTopLeftBack;
    this.llTopRightSetting = llTopRightSetting;
    this.llVolume = llVolume;
    this.progressBar = progressBar;
    this.rlEpisodesBox = rlEpisodesBox;
    this.rlSettingsBox = rlSettingsBox;
    this.rvChannels = rvChannels;
    this.sbBrightness = sbBrightness;
    this.sbVolume = sbVolume;
    this.tempView = tempView;
    this.tvBrightness = tvBrightness;
    this.tvCurrentProgram = tvCurrentProgram;
    this.tvCurrentTime = tvCurrentTime;
    this.tvEpisodeName = tvEpisodeName;
    this.tvNetworkSpeed = tvNetworkSpeed;
    this.tvNextProgram = tvNextProgram;
    this.tvNextProgramTime = tvNextProgramTime;
    this.tvRelatedChannels = tvRelatedChannels;
    this.tvVolume = tvVolume;
    this.videoView = videoView;
    this.viewDialogShadow = viewDialogShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given, the same instance each time; it is the
    // view to place in a hierarchy when the binding came from inflate with no parent.
    return rootView;
  }

  @NonNull
  public static SmartersPlayerIjkLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's layout parameters against
    // and leaves the root detached, so the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartersPlayerIjkLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters matching parent
    // while still returning the root itself, which bind needs; passing true would return parent
    // instead.
    View root = inflater.inflate(AppResources.layout.smarters_player_ijk_live_tv, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException; the root is added before bind runs, so it stays attached even if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartersPlayerIjkLiveTvBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress and is declared before the labeled block, so the code
    // after the block can read the id that triggered a break.
    int id;
    // break missingId skips past the return at the end of the block straight to the error path;
    // the String named missingId after the block is a separate variable, since labels and locals
    // do not share a namespace.
    missingId: {
      // Checks follow the field order and stop at the first absent view, so if both
      // app_video_status and video_view were missing, the error would name only app_video_status.
      id = AppResources.id.app_video_loading;
      // findChildViewById searches under rootView and returns null when no view has the id; the
      // element type comes from this assignment, so a view of an unexpected class throws
      // ClassCastException on this line rather than taking the null branch.
      ProgressBar appVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (appVideoLoading == null) {
        break missingId;
      }

      id = AppResources.id.app_video_status;
      LinearLayout appVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (appVideoStatus == null) {
        break missingId;
      }

      id = AppResources.id.app_video_status_text;
      TextView appVideoStatusText = ViewBindings.findChildViewById(rootView, id);
      if (appVideoStatusText == null) {
        break missingId;
      }

      id = AppResources.id.hud_view;
      TableLayout hudView = ViewBindings.findChildViewById(rootView, id);
      if (hudView == null) {
        break missingId;
      }

      id = AppResources.id.iv_audio_subtitle_track;
      ImageView ivAudioSubtitleTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioSubtitleTrack == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_back_settings;
      ImageView ivBackSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSettings == null) {
        break missingId;
      }

      id = AppResources.id.iv_channel_logo;
      ImageView ivChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelLogo == null) {
        break missingId;
      }

      id = AppResources.id.iv_network_speed;
      ImageView ivNetworkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkSpeed == null) {
        break missingId;
      }

      id = AppResources.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = AppResources.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = AppResources.id.layout_subtitle;
      // Fetched as a plain View because here it only serves as the container handed to the nested
      // binding; the typed views inside it are resolved by that binding.
      View layoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubtitle == null) {
        break missingId;
      }
      // Runs mid-sequence, before ll_audio_subtitle_settings is looked up, so if the nested bind
      // throws, the exception leaves this method before the remaining ids are checked and outside
      // the missingId path; its result, not the View found above, is what the constructor
      // receives.
      HpSubtitleLayoutTvBinding binding_layoutSubtitle = HpSubtitleLayoutTvBinding.bind(layoutSubtitle);

      id = AppResources.id.ll_audio_subtitle_settings;
      LinearLayout llAudioSubtitleSettings = ViewBindings.findChildViewById(rootView, id);
      if (llAudioSubtitleSettings == null) {
        break missingId;
      }

      id = AppResources.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = AppResources.id.ll_back_click;
      LinearLayout llBackClick = ViewBindings.findChildViewById(rootView, id);
      if (llBackClick == null) {
        break missingId;
      }

      id = AppResources.id.ll_bottom_footer_icons;
      LinearLayout llBottomFooterIcons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomFooterIcons == null) {
        break missingId;
      }

      id = AppResources.id.ll_brightness;
      LinearLayout llBrightness = ViewBindings.findChildViewById(rootView, id);
      if (llBrightness == null) {
        break missingId;
      }

      id = AppResources.id.ll_channels_list;
      LinearLayout llChannelsList = ViewBindings.findChildViewById(rootView, id);
      if (llChannelsList == null) {
        break missingId;
      }

      id = AppResources.id.ll_click_to_play;
      LinearLayout llClickToPlay = ViewBindings.findChildViewById(rootView, id);
      if (llClickToPlay == null) {
        break missingId;
      }

      id = AppResources.id.ll_crop;
      LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
      if (llCrop == null) {
        break missingId;
      }

      id = AppResources.id.ll_multi_screen;
      LinearLayout llMultiScreen = ViewBindings.findChildViewById(rootView, id);
      if (llMultiScreen == null) {
        break missingId;
      }

      id = AppResources.id.ll_next_channel;
      LinearLayout llNextChannel = ViewBindings.findChildViewById(rootView, id);
      if (llNextChannel == null) {
        break missingId;
      }

      id = AppResources.id.ll_pause_play;
      LinearLayout llPausePlay = ViewBindings.findChildViewById(rootView, id);
      if (llPausePlay == null) {
        break missingId;
      }

      id = AppResources.id.ll_player_header_footer;
      LinearLayout llPlayerHeaderFooter = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerHeaderFooter == null) {
        break missingId;
      }

      id = AppResources.id.ll_previous_channel;
      LinearLayout llPreviousChannel = ViewBindings.findChildViewById(rootView, id);
      if (llPreviousChannel == null) {
        break missingId;
      }

      id = AppResources.id.ll_related_channels;
      LinearLayout llRelatedChannels = ViewBindings.findChildViewById(rootView, id);
      if (llRelatedChannels == null) {
        break missingId;
      }

      id = AppResources.id.ll_top_left_back;
      LinearLayout llTopLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llTopLeftBack == null) {
        break missingId;
      }

      id = AppResources.id.ll_top_right_setting;
      LinearLayout llTopRightSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTopRightSetting == null) {
        break missingId;
      }

      id = AppResources.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.rl_episodes_box;
      RelativeLayout rlEpisodesBox = ViewBindings.findChildViewById(rootView, id);
      if (rlEpisodesBox == null) {
        break missingId;
      }

      id = AppResources.id.rl_settings_box;
      RelativeLayout rlSettingsBox = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsBox == null) {
        break missingId;
      }

      id = AppResources.id.rv_channels;
      DpadRecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }

      id = AppResources.id.sb_brightness;
      SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = AppResources.id.sb_volume;
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = AppResources.id.temp_view;
      LinearLayout tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      id = AppResources.id.tv_brightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = AppResources.id.tv_current_program;
      TextView tvCurrentProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgram == null) {
        break missingId;
      }

      id = AppResources.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_episode_name;
      TextView tvEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeName == null) {
        break missingId;
      }

      id = AppResources.id.tv_network_speed;
      TextView tvNetworkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkSpeed == null) {
        break missingId;
      }

      id = AppResources.id.tv_next_program;
      TextView tvNextProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvNextProgram == null) {
        break missingId;
      }

      id = AppResources.id.tv_next_program_time;
      TextView tvNextProgramTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextProgramTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_related_channels;
      TextView tvRelatedChannels = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedChannels == null) {
        break missingId;
      }

      id = AppResources.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = AppResources.id.video_view;
      SmartersPlayerIJKLiveTv videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = AppResources.id.viewDialogShadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      // Reached only after all forty-seven lookups succeed; binding_layoutSubtitle fills the
      // layoutSubtitle slot, and the cast assumes the root is a ConstraintLayout, throwing
      // ClassCastException otherwise.
      return new SmartersPlayerIjkLiveTvBinding((ConstraintLayout) rootView, appVideoLoading, appVideoStatus,
          appVideoStatusText, hudView, ivAudioSubtitleTrack, ivBack, ivBackSettings,
          ivChannelLogo, ivNetworkSpeed, ivPause, ivPlay, binding_layoutSubtitle,
          llAudioSubtitleSettings, llBack, llBackClick, llBottomFooterIcons,
          llBrightness, llChannelsList, llClickToPlay, llCrop, llMultiScreen,
          llNextChannel, llPausePlay, llPlayerHeaderFooter, llPreviousChannel,
          llRelatedChannels, llTopLeftBack, llTopRightSetting, llVolume, progressBar,
          rlEpisodesBox, rlSettingsBox, rvChannels, sbBrightness, sbVolume, tempView,
          tvBrightness, tvCurrentProgram, tvCurrentTime, tvEpisodeName, tvNetworkSpeed,
          tvNextProgram, tvNextProgramTime, tvRelatedChannels, tvVolume, videoView,
          viewDialogShadow);
    }
    // Reached only through a break, with id still set to the first missing view's id;
    // getResourceName renders it as package:type/entry, so when sb_volume is absent the message
    // ends in id/sb_volume.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent required view is reported as this NullPointerException at bind time, so removing
    // or renaming one of these ids in the layout breaks binding immediately instead of leaving a
    // null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
