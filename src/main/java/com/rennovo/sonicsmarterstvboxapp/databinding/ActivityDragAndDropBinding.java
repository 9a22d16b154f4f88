/*
 * Gives typed access to the views of the drag-and-drop layout, which holds three category lists,
 * tab labels, buttons, loading and empty-state text, and several guidelines. An inflate method
 * builds the tree from its layout resource, may attach it to a parent, and then hands the root to
 * bind. bind checks every required view in a fixed sequence and builds the binding only when all
 * of them exist. Otherwise it throws an exception that names the first id it could not find.
 * Fields are public but final, set once by the private constructor.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ActivityDragAndDropBinding implements ViewBinding {

  /**
   * Holds the same object as clTvArchive; bind passes its cast root view for both.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayout btnResetOrder;

  @NonNull public final TextView btnSave;

  @NonNull public final LinearLayout btnShowHideAll;

  /**
   * bind fills this with the root view itself rather than a child found by id, so the layout's
   * root must be a ConstraintLayout.
   */
  @NonNull public final ConstraintLayout clTvArchive;

  @NonNull public final LinearLayout containerButtons;

  @NonNull public final LinearLayout containerHeader;

  @NonNull public final LinearLayout containerLoading;

  @NonNull public final LinearLayout containerTabs;

  @NonNull public final View dividerWithMargin;

  /**
   * Guidelines are ConstraintLayout helper views, and bind requires them like any other field, so
   * removing one from the layout makes bind throw.
   */
  @NonNull public final Guideline guidelineBottom;

  @NonNull public final Guideline guidelineLeft;

  @NonNull public final Guideline guidelineRight;

  @NonNull public final Guideline guidelineTabsDivider;

  @NonNull public final Guideline guidelineTop;

  @NonNull public final ProgressBar pbLoader;

  /**
   * The three category lists are all required, even though only one tab's content may be on screen
   * at a time; each must exist in the layout for bind to succeed.
   */
  @NonNull public final DpadRecyclerView rvCategoriesLive;

  @NonNull public final DpadRecyclerView rvCategoriesMovies;

  @NonNull public final DpadRecyclerView rvCategoriesSeries;

  @NonNull public final TextView tabbLive;

  @NonNull public final TextView tabbMovies;

  @NonNull public final TextView tabbSeries;

  @NonNull public final TextView tvHiddenItensCount;

  @NonNull public final TextView tvHint;

  @NonNull public final TextView tvLoadingArchive;

  @NonNull public final TextView tvNoRecordFound;

  @NonNull public final TextView tvResetOrder;

  @NonNull public final TextView tvShowHideAll;

  @NonNull public final TextView tvSubtitle;

  @NonNull public final TextView tvTitle;

  @NonNull public final View vSecondContainerShadow;

  @NonNull public final View viewDialogShadow;

  /**
   * Instances come only from bind, which guarantees that all 32 views passed here were found.
   */
  private ActivityDragAndDropBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnResetOrder, @NonNull TextView btnSave,
      @NonNull LinearLayout btnShowHideAll, @NonNull ConstraintLayout clTvArchive,
      @NonNull LinearLayout containerButtons, @NonNull LinearLayout containerHeader,
      @NonNull LinearLayout containerLoading, @NonNull LinearLayout containerTabs,
      @NonNull View dividerWithMargin, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTabsDivider, @NonNull Guideline guidelineTop,
      @NonNull ProgressBar pbLoader, @NonNull DpadRecyclerView rvCategoriesLive,
      @NonNull DpadRecyclerView rvCategoriesMovies, @NonNull DpadRecyclerView rvCategoriesSeries,
      @NonNull TextView tabbLive, @NonNull TextView tabbMovies, @NonNull TextView tabbSeries,
      @NonNull TextView tvHiddenItensCount, @NonNull TextView tvHint,
      @NonNull TextView tvLoadingArchive, @NonNull TextView tvNoRecordFound,
      @NonNull TextView tvResetOrder, @NonNull TextView tvShowHideAll, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull View vSecondContainerShadow,
      @NonNull View viewDialogShadow) {
    this.rootView = rootView;
    this.btnResetOrder = btnResetOrder;
    this.btnSave = btnSave;
    this.btnShowHideAll = btnShowHideAll;
    this.clTvArchive = clTvArchive;
    this.containerButtons = containerButtons;
    this.containerHeader = containerHeader;
    this.containerLoading = containerLoading;
    this.containerTabs = containerTabs;
    this.dividerWithMargin = dividerWithMargin;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTabsDivider = guidelineTabsDivider;
    this.guidelineTop = guidelineTop;
    this.pbLoader = pbLoader;
    this.rvCategoriesLive = rvCategoriesLive;
    this.rvCategoriesMovies = rvCategoriesMovies;
    this.rvCategoriesSeries = rvCategoriesSeries;
    this.tabbLive = tabbLive;
    this.tabbMovies = tabbMovies;
    this.tabbSeries = tabbSeries;
    this.tvHiddenItensCount = tvHiddenItensCount;
    this.tvHint = tvHint;
    this.tvLoadingArchive = tvLoadingArchive;
    this.tvNoRecordFound = tvNoRecordFound;
    this.tvResetOrder = tvResetOrder;
    this.tvShowHideAll = tvShowHideAll;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vSecondContainerShadow = vSecondContainerShadow;
    this.viewDialogShadow = viewDialogShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // If the binding was inflated without attaching, the caller is responsible for adding this
    // root to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityDragAndDropBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the resource are not applied against
    // any container, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDragAndDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false gives the root layout parameters that
    // suit the parent. It also ensures the inflater returns the layout's own root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(AppResources.layout.activity_drag_and_drop, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must not be null in that case, because it
      // is used without a check.
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing view still leaves the root attached to
    // parent when the exception is raised.
    return bind(root);
  }

  @NonNull
  public static ActivityDragAndDropBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every step writes id before its lookup, so breaking out leaves id equal to the failing
    // view's id. For example, if tv_hint is missing, the 21 earlier lookups succeed, id is set to
    // tv_hint, the break runs, and the message names tv_hint.
    missingId: {
      id = AppResources.id.btn_reset_order;
      // The returned view is cast to the type of the variable on assignment. A view with this id
      // but of another class causes a ClassCastException here instead of a null result.
      LinearLayout btnResetOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnResetOrder == null) {
        break missingId;
      }

      id = AppResources.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = AppResources.id.btn_show_hide_all;
      LinearLayout btnShowHideAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHideAll == null) {
        break missingId;
      }

      // This step uses the root directly and does no lookup, so it never breaks the block. It runs
      // after the first three views are found, and a root of another class throws
      // ClassCastException at this point.
      ConstraintLayout clTvArchive = (ConstraintLayout) rootView;

      id = AppResources.id.container_buttons;
      LinearLayout containerButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerButtons == null) {
        break missingId;
      }

      id = AppResources.id.container_header;
      LinearLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = AppResources.id.container_loading;
      LinearLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = AppResources.id.container_tabs;
      LinearLayout containerTabs = ViewBindings.findChildViewById(rootView, id);
      if (containerTabs == null) {
        break missingId;
      }

      id = AppResources.id.divider_with_margin;
      View dividerWithMargin = ViewBindings.findChildViewById(rootView, id);
      if (dividerWithMargin == null) {
        break missingId;
      }

      id = AppResources.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = AppResources.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = AppResources.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = AppResources.id.guideline_tabs_divider;
      Guideline guidelineTabsDivider = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTabsDivider == null) {
        break missingId;
      }

      id = AppResources.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = AppResources.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = AppResources.id.rv_categories_live;
      DpadRecyclerView rvCategoriesLive = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesLive == null) {
        break missingId;
      }

      id = AppResources.id.rv_categories_movies;
      DpadRecyclerView rvCategoriesMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesMovies == null) {
        break missingId;
      }

      id = AppResources.id.rv_categories_series;
      DpadRecyclerView rvCategoriesSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesSeries == null) {
        break missingId;
      }

      id = AppResources.id.tabb_live;
      TextView tabbLive = ViewBindings.findChildViewById(rootView, id);
      if (tabbLive == null) {
        break missingId;
      }

      id = AppResources.id.tabb_movies;
      TextView tabbMovies = ViewBindings.findChildViewById(rootView, id);
      if (tabbMovies == null) {
        break missingId;
      }

      id = AppResources.id.tabb_series;
      TextView tabbSeries = ViewBindings.findChildViewById(rootView, id);
      if (tabbSeries == null) {
        break missingId;
      }

      // The order of checks here decides which id an error reports when several views are missing;
      // only the earliest one in this sequence is named.
      id = AppResources.id.tv_hidden_itens_count;
      TextView tvHiddenItensCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenItensCount == null) {
        break missingId;
      }

      id = AppResources.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = AppResources.id.tv_loading_archive;
      TextView tvLoadingArchive = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingArchive == null) {
        break missingId;
      }

      id = AppResources.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      id = AppResources.id.tv_reset_order;
      TextView tvResetOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvResetOrder == null) {
        break missingId;
      }

      id = AppResources.id.tv_show_hide_all;
      TextView tvShowHideAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowHideAll == null) {
        break missingId;
      }

      id = AppResources.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.v_second_container_shadow;
      View vSecondContainerShadow = ViewBindings.findChildViewById(rootView, id);
      if (vSecondContainerShadow == null) {
        break missingId;
      }

      id = AppResources.id.viewDialogShadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      // Reached only when no break occurred, so every field of the new binding refers to a found
      // view.
      return new ActivityDragAndDropBinding((ConstraintLayout) rootView, btnResetOrder, btnSave,
          btnShowHideAll, clTvArchive, containerButtons, containerHeader, containerLoading,
          containerTabs, dividerWithMargin, guidelineBottom, guidelineLeft, guidelineRight,
          guidelineTabsDivider, guidelineTop, pbLoader, rvCategoriesLive, rvCategoriesMovies,
          rvCategoriesSeries, tabbLive, tabbMovies, tabbSeries, tvHiddenItensCount, tvHint,
          tvLoadingArchive, tvNoRecordFound, tvResetOrder, tvShowHideAll, tvSubtitle, tvTitle,
          vSecondContainerShadow, viewDialogShadow);
    }
    // This executes only after a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view, whatever its type, is reported with this same exception, and the id appears
    // only in the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
