/*
 * Binds the hp_subtitle_layout_tv layout. Under a ConstraintLayout root it exposes three
 * RadioGroups for audio, subtitle and video, a TextView for each under a tv_no_..._track id, and a
 * FrameLayout with a TextView for subtitle font size. All eight views are required. bind finds
 * each by id, breaks out on the first one missing and throws, and builds the binding through the
 * private constructor only when all are found. The RadioGroups are bound as containers only; this
 * class adds no buttons to them and reads no selection.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

public final class HpSubtitleLayoutTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each RadioGroup is paired with a TextView at tv_no_audio_track, tv_no_subtitle_track or
   * tv_no_video_track. The binding keeps both views and decides nothing about which one is shown.
   */
  @NonNull
  public final RadioGroup audioRadioGroup;

  /**
   * flSubFontSize and tvSubFontSize are looked up separately, so the layout must contain both the
   * FrameLayout and the TextView.
   */
  @NonNull
  public final FrameLayout flSubFontSize;

  @NonNull
  public final RadioGroup subtitleRadioGroup;

  @NonNull
  public final TextView tvNoAudioTrack;

  @NonNull
  public final TextView tvNoSubtitleTrack;

  @NonNull
  public final TextView tvNoVideoTrack;

  @NonNull
  public final TextView tvSubFontSize;

  @NonNull
  public final RadioGroup videoRadioGroup;

  /**
   * Private and unchecked. bind is the only caller, and it passes only views it has already found.
   */
  private HpSubtitleLayoutTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup audioRadioGroup, @NonNull FrameLayout flSubFontSize,
      @NonNull RadioGroup subtitleRadioGroup, @NonNull TextView tvNoAudioTrack,
      @NonNull TextView tvNoSubtitleTrack, @NonNull TextView tvNoVideoTrack,
      @NonNull TextView tvSubFontSize, @NonNull RadioGroup videoRadioGroup) {
    this.rootView = rootView;
    this.audioRadioGroup = audioRadioGroup;
    this.flSubFontSize = flSubFontSize;
    this.subtitleRadioGroup = subtitleRadioGroup;
    this.tvNoAudioTrack = tvNoAudioTrack;
    this.tvNoSubtitleTrack = tvNoSubtitleTrack;
    this.tvNoVideoTrack = tvNoVideoTrack;
    this.tvSubFontSize = tvSubFontSize;
    this.videoRadioGroup = videoRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpSubtitleLayoutTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpSubtitleLayoutTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own ConstraintLayout;
    // attaching, if asked for, is done just below.
    View root = inflater.inflate(AppResources.layout.hp_subtitle_layout_tv, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpSubtitleLayoutTvBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the failed view. The order is
    // audio_radio_group, fl_sub_font_size, subtitle_radio_group, the three tv_no ids,
    // tv_sub_font_size, video_radio_group.
    missingId: {
      id = AppResources.id.audio_radio_group;
      // findChildViewById searches beneath rootView. For example, if both subtitle_radio_group and
      // video_radio_group are missing, only subtitle_radio_group is reported.
      RadioGroup audioRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (audioRadioGroup == null) {
        break missingId;
      }

      id = AppResources.id.fl_sub_font_size;
      FrameLayout flSubFontSize = ViewBindings.findChildViewById(rootView, id);
      if (flSubFontSize == null) {
        break missingId;
      }

      id = AppResources.id.subtitle_radio_group;
      RadioGroup subtitleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (subtitleRadioGroup == null) {
        break missingId;
      }

      id = AppResources.id.tv_no_audio_track;
      TextView tvNoAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAudioTrack == null) {
        break missingId;
      }

      id = AppResources.id.tv_no_subtitle_track;
      TextView tvNoSubtitleTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSubtitleTrack == null) {
        break missingId;
      }

      id = AppResources.id.tv_no_video_track;
      TextView tvNoVideoTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideoTrack == null) {
        break missingId;
      }

      id = AppResources.id.tv_sub_font_size;
      TextView tvSubFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSubFontSize == null) {
        break missingId;
      }

      id = AppResources.id.video_radio_group;
      RadioGroup videoRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoRadioGroup == null) {
        break missingId;
      }

      // Reached only with all eight views found. A root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new HpSubtitleLayoutTvBinding((ConstraintLayout) rootView, audioRadioGroup, flSubFontSize,
          subtitleRadioGroup, tvNoAudioTrack, tvNoSubtitleTrack, tvNoVideoTrack,
          tvSubFontSize, videoRadioGroup);
    }
    // Turns the failed id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
