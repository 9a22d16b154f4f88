/*
 * Holds typed references into the TV archive layout: a loading container, logo, tab strip,
 * empty-result text, dialog shadow and a ViewPager2. The inflate overloads create the view tree
 * and delegate to bind. bind verifies each required child in declaration order and throws, naming
 * the first missing one. The root is a ConstraintLayout, reachable both through getRoot and as
 * clTvArchive.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

public final class ActivityTvarchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills this with the root view itself.
   */
  @NonNull
  public final ConstraintLayout clTvArchive;

  @NonNull
  public final ConstraintLayout containerLoadingArchive;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The tab strip and the pager are only exposed here; nothing in this class links the two.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNoRecordFound;

  @NonNull
  public final View viewDialogShadow;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Arguments arrive already null-checked by bind. Keeping the constructor private means no
   * instance can exist with a missing view.
   */
  private ActivityTvarchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTvArchive, @NonNull ConstraintLayout containerLoadingArchive,
      @NonNull ImageView ivLogo, @NonNull TabLayout tabLayout, @NonNull TextView tvNoRecordFound,
      @NonNull View viewDialogShadow, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.clTvArchive = clTvArchive;
    this.containerLoadingArchive = containerLoadingArchive;
    this.ivLogo = ivLogo;
    this.tabLayout = tabLayout;
    this.tvNoRecordFound = tvNoRecordFound;
    this.viewDialogShadow = viewDialogShadow;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvarchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvarchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_tvarchive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvarchiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens first, so a root of another type throws ClassCastException before any
      // lookup.
      ConstraintLayout clTvArchive = (ConstraintLayout) rootView;
      id = AppResources.id.container_loading_archive;
      ConstraintLayout containerLoadingArchive = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadingArchive == null) {
        break missingId;
      }

      id = AppResources.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = AppResources.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      id = AppResources.id.viewDialogShadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      // The last required child; only when it is found does control reach the return below.
      id = AppResources.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityTvarchiveBinding((ConstraintLayout) rootView, clTvArchive, containerLoadingArchive, ivLogo,
          tabLayout, tvNoRecordFound, viewDialogShadow, viewpager);
    }
    // id is whichever constant was assigned last before the break. For instance, if the tab strip
    // is absent, the message carries tab_layout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
