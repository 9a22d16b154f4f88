/*
 * Keeps typed references to the views of the activity_view_all_vodactivity_3 layout, so callers
 * reach them through fields instead of repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by resource ID and stops at
 * the first one that is absent, throwing a NullPointerException that names it. When all of them
 * are found, bind passes every view to the private constructor. The root must be a
 * ConstraintLayout, and it is stored both as the root and as layout2.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, and bind checks each looked-up view for null first, so every field
 * is non-null once an instance exists.
 */
public final class ActivityViewAllVodactivity3Binding {
  /**
   * This is the same object as layout2, because bind passes the cast root for both arguments.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout containerTitle;

  public final EditText etSearch;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final Guideline guidelineTop;

  public final Guideline guidelineTop2;

  public final ImageView ivLogo;

  public final ConstraintLayout layout2;

  public final TextView noContentFound;

  /**
   * This field and posterBGColorPalleteView are typed as plain View, so bind accepts any view
   * class under their IDs.
   */
  public final View palleteOverlayView;

  public final View posterBGColorPalleteView;

  public final DpadRecyclerView rvSearchedRecords;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView tvTitle;

  /**
   * Reached only from bind after all its checks have passed; it just stores the arguments.
   */
  private ActivityViewAllVodactivity3Binding(ConstraintLayout rootView,
      ConstraintLayout containerTitle, EditText etSearch,
      Guideline guidelineLeft, Guideline guidelineRight,
      Guideline guidelineTop, Guideline guidelineTop2, ImageView ivLogo,
      ConstraintLayout layout2, TextView noContentFound,
      View palleteOverlayView, View posterBGColorPalleteView,
      DpadRecyclerView rvSearchedRecords, ShimmerFrameLayout shimmerLayout,
      TextView tvTitle) {
    this.rootView = rootView;
    this.containerTitle = containerTitle;
    this.etSearch = etSearch;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.guidelineTop2 = guidelineTop2;
    this.ivLogo = ivLogo;
    this.layout2 = layout2;
    this.noContentFound = noContentFound;
    this.palleteOverlayView = palleteOverlayView;
    this.posterBGColorPalleteView = posterBGColorPalleteView;
    this.rvSearchedRecords = rvSearchedRecords;
    this.shimmerLayout = shimmerLayout;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build LayoutParams from,
   * and nothing is attached.
   */
  public static ActivityViewAllVodactivity3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityViewAllVodactivity3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root itself rather than
    // parent; parent is still passed so that its LayoutParams type is applied to the root.
    View root = inflater.inflate(com.rennovo.sonicsmarterstvboxapp.AppResources.layout.activity_view_all_vodactivity_3, parent, false);
    // Attaching by hand afterwards keeps bind working on the inflated root. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityViewAllVodactivity3Binding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any break leaves this block and falls through to the throw below; only a full set of views
    // reaches the return.
    missingId: {
      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.container_title;
      // findChildViewById searches below rootView. The cast throws a ClassCastException, which is
      // not caught here, if the view with this ID has another type.
      ConstraintLayout containerTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.guideline_left;
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.guideline_right;
      Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.guideline_top;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.guideline_top2;
      Guideline guidelineTop2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop2 == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root itself serves as layout2, with no ID set and no null check. A root that is not a
      // ConstraintLayout therefore fails with a ClassCastException rather than the missing-view
      // message.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.no_content_found;
      TextView noContentFound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noContentFound == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.palleteOverlayView;
      View palleteOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (palleteOverlayView == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.posterBGColorPalleteView;
      View posterBGColorPalleteView = ViewBindings.findChildViewById(rootView, id);
      if (posterBGColorPalleteView == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.rv_searched_records;
      DpadRecyclerView rvSearchedRecords = (DpadRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSearchedRecords == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // layout2 appears twice, once as the root and once as the layout2 field.
      return new ActivityViewAllVodactivity3Binding(layout2, containerTitle,
          etSearch, guidelineLeft, guidelineRight, guidelineTop, guidelineTop2, ivLogo,
          layout2, noContentFound, palleteOverlayView, posterBGColorPalleteView,
          rvSearchedRecords, shimmerLayout, tvTitle);
    }
    // Example: if et_search and tv_title were both absent, the checks stop at et_search, so only
    // that view is named, formatted by getResourceName as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
