/*
 * Binds the live layout, whose root is a LinearLayout rather than a ConstraintLayout, and exposes
 * 16 views. These are search fields, loading containers, lists and empty-result texts for
 * categories and for channels, plus a set of channel detail views. inflate builds the tree and
 * passes the root to bind, which searches each id in a fixed order. bind builds the holder only
 * when every search finds a view; otherwise it throws a NullPointerException naming the first
 * missing id. The holder keeps no state beyond these final references.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class FragmentLiveBinding implements ViewBinding {
  /**
   * This field is typed LinearLayout, so bind's cast needs the inflated root to be a LinearLayout
   * or a subclass; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchCategories;

  @NonNull
  public final LinearLayout containerLoadingCategories;

  @NonNull
  public final DpadRecyclerView rvCategories;

  @NonNull
  public final TextView noCategoryFound;

  @NonNull
  public final EditText etSearchChannels;

  @NonNull
  public final LinearLayout containerLoadingChannels;

  @NonNull
  public final DpadRecyclerView rvChannels;

  @NonNull
  public final TextView noChannelFound;

  /**
   * This field is typed LinearLayout, so the view carrying cl_player must be a LinearLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clPlayer;

  @NonNull
  public final ImageView ivChannelLogoEpgSection;

  @NonNull
  public final TextView tvChannelNameEpgSection;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvCurrentProgram;

  @NonNull
  public final TextView tvNextProgramTime;

  @NonNull
  public final TextView tvNextProgram;

  /**
   * Stores the root and the 16 found views without checks. It is private, so instances come only
   * from bind, after every lookup has succeeded.
   */
  private FragmentLiveBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchCategories, @NonNull LinearLayout containerLoadingCategories, @NonNull DpadRecyclerView rvCategories, @NonNull TextView noCategoryFound, @NonNull EditText etSearchChannels, @NonNull LinearLayout containerLoadingChannels, @NonNull DpadRecyclerView rvChannels, @NonNull TextView noChannelFound, @NonNull LinearLayout clPlayer, @NonNull ImageView ivChannelLogoEpgSection, @NonNull TextView tvChannelNameEpgSection, @NonNull ImageView ivFavourite, @NonNull TextView tvCurrentTime, @NonNull TextView tvCurrentProgram, @NonNull TextView tvNextProgramTime, @NonNull TextView tvNextProgram) {
    this.rootView = rootView;
    this.etSearchCategories = etSearchCategories;
    this.containerLoadingCategories = containerLoadingCategories;
    this.rvCategories = rvCategories;
    this.noCategoryFound = noCategoryFound;
    this.etSearchChannels = etSearchChannels;
    this.containerLoadingChannels = containerLoadingChannels;
    this.rvChannels = rvChannels;
    this.noChannelFound = noChannelFound;
    this.clPlayer = clPlayer;
    this.ivChannelLogoEpgSection = ivChannelLogoEpgSection;
    this.tvChannelNameEpgSection = tvChannelNameEpgSection;
    this.ivFavourite = ivFavourite;
    this.tvCurrentTime = tvCurrentTime;
    this.tvCurrentProgram = tvCurrentProgram;
    this.tvNextProgramTime = tvNextProgramTime;
    this.tvNextProgram = tvNextProgram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root, but the inflater never attaches it. addView
    // below attaches it only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(AppResources.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the first absent view stops the block and is the one
    // named in the error. For example, without et_search_channels, the remaining eleven searches
    // never run.
    missingId: {
      // The first four lookups cover the categories search field, loading container, list and
      // empty-result text; the next four repeat the same set for channels.
      id = AppResources.id.et_search_categories;
      EditText etSearchCategories = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCategories == null) {
        break missingId;
      }

      id = AppResources.id.container_loading_categories;
      LinearLayout containerLoadingCategories = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadingCategories == null) {
        break missingId;
      }

      id = AppResources.id.rv_categories;
      DpadRecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = AppResources.id.no_category_found;
      TextView noCategoryFound = ViewBindings.findChildViewById(rootView, id);
      if (noCategoryFound == null) {
        break missingId;
      }

      id = AppResources.id.et_search_channels;
      EditText etSearchChannels = ViewBindings.findChildViewById(rootView, id);
      if (etSearchChannels == null) {
        break missingId;
      }

      id = AppResources.id.container_loading_channels;
      LinearLayout containerLoadingChannels = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadingChannels == null) {
        break missingId;
      }

      id = AppResources.id.rv_channels;
      DpadRecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }

      id = AppResources.id.no_channel_found;
      TextView noChannelFound = ViewBindings.findChildViewById(rootView, id);
      if (noChannelFound == null) {
        break missingId;
      }

      id = AppResources.id.cl_player;
      LinearLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      // The last seven lookups are the channel detail views. All are required, so the layout
      // cannot drop any of them without bind throwing.
      id = AppResources.id.iv_channel_logo_epg_section;
      ImageView ivChannelLogoEpgSection = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelLogoEpgSection == null) {
        break missingId;
      }

      id = AppResources.id.tv_channel_name_epg_section;
      TextView tvChannelNameEpgSection = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelNameEpgSection == null) {
        break missingId;
      }

      id = AppResources.id.iv_favourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = AppResources.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_current_program;
      TextView tvCurrentProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgram == null) {
        break missingId;
      }

      id = AppResources.id.tv_next_program_time;
      TextView tvNextProgramTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextProgramTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_next_program;
      TextView tvNextProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvNextProgram == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups pass; a root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentLiveBinding((LinearLayout) rootView, etSearchCategories, containerLoadingCategories, rvCategories, noCategoryFound, etSearchChannels, containerLoadingChannels, rvChannels, noChannelFound, clPlayer, ivChannelLogoEpgSection, tvChannelNameEpgSection, ivFavourite, tvCurrentTime, tvCurrentProgram, tvNextProgramTime, tvNextProgram);
    }
    // id still holds the failed lookup's id, and getResourceName gives its full resource name so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
