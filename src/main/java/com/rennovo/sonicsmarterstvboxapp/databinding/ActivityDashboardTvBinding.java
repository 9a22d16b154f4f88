/*
 * Gives typed access to the views of the dashboard TV layout, so callers do not repeat id lookups.
 * Either inflate method builds the view tree from the layout resource, may add it to a parent, and
 * passes the root to bind. bind can also be called directly on a tree that was inflated elsewhere.
 * bind resolves every required id in a fixed order. It then either returns a binding holding all
 * of the views or throws an exception naming the first id it could not find. All fields are final
 * and set once in the private constructor, so a binding never changes which views it points at.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ActivityDashboardTvBinding implements ViewBinding {

  /**
   * This is the same object as rootLayout, because bind casts the root it was given and passes
   * that view for both constructor arguments.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayout announcementDot;

  @NonNull public final ConstraintLayout containerHeader;

  @NonNull public final LinearLayout cvAnnouncement;

  @NonNull public final LinearLayout cvProfile;

  @NonNull public final LinearLayout cvVpn;

  @NonNull public final Guideline guideline3;

  @NonNull public final Guideline guidelineRightSide;

  @NonNull public final ImageView ivAnnouncement;

  @NonNull public final ImageView ivLogo;

  @NonNull public final ImageView ivProfile;

  @NonNull public final ShapeableImageView ivProfileImage;

  @NonNull public final ImageView ivVpn;

  /**
   * This view is not looked up by id; bind fills it with the root view itself, so the layout's
   * root must be a ConstraintLayout.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final FrameLayout profileFragmentContainer;

  @NonNull public final ShimmerFrameLayout shimmerLayout;

  @NonNull public final TextView tabHome;

  @NonNull public final TextView tabLive;

  @NonNull public final TextView tabMovies;

  @NonNull public final TextView tabSearch;

  @NonNull public final TextView tabSeries;

  @NonNull public final TextView tvAnnouncementCount;

  @NonNull public final View viewDialogShadow;

  @NonNull public final View viewFullShadow;

  @NonNull public final ViewPager2 viewPager2;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked that every argument was found.
   */
  private ActivityDashboardTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout announcementDot, @NonNull ConstraintLayout containerHeader,
      @NonNull LinearLayout cvAnnouncement, @NonNull LinearLayout cvProfile,
      @NonNull LinearLayout cvVpn, @NonNull Guideline guideline3,
      @NonNull Guideline guidelineRightSide, @NonNull ImageView ivAnnouncement,
      @NonNull ImageView ivLogo, @NonNull ImageView ivProfile,
      @NonNull ShapeableImageView ivProfileImage, @NonNull ImageView ivVpn,
      @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout profileFragmentContainer,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tabHome,
      @NonNull TextView tabLive, @NonNull TextView tabMovies, @NonNull TextView tabSearch,
      @NonNull TextView tabSeries, @NonNull TextView tvAnnouncementCount,
      @NonNull View viewDialogShadow, @NonNull View viewFullShadow,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.announcementDot = announcementDot;
    this.containerHeader = containerHeader;
    this.cvAnnouncement = cvAnnouncement;
    this.cvProfile = cvProfile;
    this.cvVpn = cvVpn;
    this.guideline3 = guideline3;
    this.guidelineRightSide = guidelineRightSide;
    this.ivAnnouncement = ivAnnouncement;
    this.ivLogo = ivLogo;
    this.ivProfile = ivProfile;
    this.ivProfileImage = ivProfileImage;
    this.ivVpn = ivVpn;
    this.rootLayout = rootLayout;
    this.profileFragmentContainer = profileFragmentContainer;
    this.shimmerLayout = shimmerLayout;
    this.tabHome = tabHome;
    this.tabLive = tabLive;
    this.tabMovies = tabMovies;
    this.tabSearch = tabSearch;
    this.tabSeries = tabSeries;
    this.tvAnnouncementCount = tvAnnouncementCount;
    this.viewDialogShadow = viewDialogShadow;
    this.viewFullShadow = viewFullShadow;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When inflate was called without attaching, this is the view the caller must place into a
    // parent itself.
    return rootView;
  }

  @NonNull
  public static ActivityDashboardTvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for that parent type,
    // and attach is always false. Attaching happens separately below, which keeps the returned
    // view the layout's own root instead of the parent that the inflater would otherwise return.
    View root = inflater.inflate(AppResources.layout.activity_dashboard_tv, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is used here without a
      // check.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required id is missing, the root has already been added
    // to parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before searching, so a break leaves id holding exactly the id that
    // failed. For example, if tab_live is absent, every lookup up to tab_home succeeds, id becomes
    // tab_live, the break fires, and the message names tab_live.
    missingId: {
      id = AppResources.id.announcement_dot;
      // The generic result is cast to the type of the local variable. A view that has the right id
      // but a different class therefore fails at this assignment with a ClassCastException, not
      // with a null.
      LinearLayout announcementDot = ViewBindings.findChildViewById(rootView, id);
      if (announcementDot == null) {
        break missingId;
      }

      id = AppResources.id.container_header;
      ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = AppResources.id.cv_announcement;
      LinearLayout cvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (cvAnnouncement == null) {
        break missingId;
      }

      id = AppResources.id.cv_profile;
      LinearLayout cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = AppResources.id.cv_vpn;
      LinearLayout cvVpn = ViewBindings.findChildViewById(rootView, id);
      if (cvVpn == null) {
        break missingId;
      }

      id = AppResources.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = AppResources.id.guideline_right_side;
      Guideline guidelineRightSide = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightSide == null) {
        break missingId;
      }

      id = AppResources.id.iv_announcement;
      ImageView ivAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncement == null) {
        break missingId;
      }

      id = AppResources.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = AppResources.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = AppResources.id.iv_profile_image;
      ShapeableImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = AppResources.id.iv_vpn;
      ImageView ivVpn = ViewBindings.findChildViewById(rootView, id);
      if (ivVpn == null) {
        break missingId;
      }

      // The root itself is used as rootLayout with no lookup, so this step never breaks the block.
      // A root that is not a ConstraintLayout throws ClassCastException here, after the twelve
      // lookups before it have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = AppResources.id.profileFragmentContainer;
      FrameLayout profileFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileFragmentContainer == null) {
        break missingId;
      }

      id = AppResources.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = AppResources.id.tab_home;
      TextView tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = AppResources.id.tab_live;
      TextView tabLive = ViewBindings.findChildViewById(rootView, id);
      if (tabLive == null) {
        break missingId;
      }

      id = AppResources.id.tab_movies;
      TextView tabMovies = ViewBindings.findChildViewById(rootView, id);
      if (tabMovies == null) {
        break missingId;
      }

      id = AppResources.id.tab_search;
      TextView tabSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch == null) {
        break missingId;
      }

      id = AppResources.id.tab_series;
      TextView tabSeries = ViewBindings.findChildViewById(rootView, id);
      if (tabSeries == null) {
        break missingId;
      }

      id = AppResources.id.tv_announcement_count;
      TextView tvAnnouncementCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementCount == null) {
        break missingId;
      }

      id = AppResources.id.viewDialogShadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      id = AppResources.id.viewFullShadow;
      View viewFullShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewFullShadow == null) {
        break missingId;
      }

      id = AppResources.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded, so no field of the returned binding is
      // null.
      return new ActivityDashboardTvBinding((ConstraintLayout) rootView, announcementDot,
          containerHeader, cvAnnouncement, cvProfile, cvVpn, guideline3, guidelineRightSide,
          ivAnnouncement, ivLogo, ivProfile, ivProfileImage, ivVpn, rootLayout,
          profileFragmentContainer, shimmerLayout, tabHome, tabLive, tabMovies, tabSearch, tabSeries,
          tvAnnouncementCount, viewDialogShadow, viewFullShadow, viewPager2);
    }
    // This runs only after a break. getResourceName turns the numeric id into its
    // package:type/name form, so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent id produces the same exception type, so only the message tells callers which
    // view failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
