/*
 * Holds typed references to the views of the programguide_fragment layout, so callers reach them
 * through fields instead of repeated lookups. Either inflate method builds the view tree from that
 * layout and hands its root to bind. bind looks up twenty-two required children by id, in a fixed
 * order, and stops at the first absent one by throwing with that id's resource name. Only when
 * every child is found does bind call the private constructor, so every public field of a returned
 * instance refers to a view in that tree and none is null.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

/**
 * All fields are final and set once, and nothing reassigns them, so an instance stays tied to the
 * tree it was bound against; a newly inflated tree needs a new call to bind or inflate.
 */
public final class ProgramguideFragmentBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that type; a layout whose outermost element
   * is another ViewGroup fails that cast with ClassCastException before this field is ever set.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView programguideCategoryFilter;

  @NonNull
  public final LinearLayout programguideDayFilter;

  @NonNull
  public final TextView programguideFilterTitleDay;

  @NonNull
  public final LinearLayout programguideTimeOfDayFilter;

  @NonNull
  public final TextView programguideFilterTitle;

  @NonNull
  public final TextView programguideJumpToLive;

  @NonNull
  public final TextView programguideCurrentDate;

  @NonNull
  public final TextView programguideDetailTitle;

  @NonNull
  public final TextView programguideDetailMetadata;

  @NonNull
  public final TextView programguideDetailDescription;

  @NonNull
  public final RecyclerView programguideTimeRow;

  /**
   * The grid is a DpadRecyclerView while the time row above is a plain RecyclerView; each lookup
   * in bind is typed by its local variable, so changing either widget class in the layout must be
   * matched here or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DpadRecyclerView programguideGrid;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView programguideErrorMessage;

  @NonNull
  public final View dialogShadow;

  @NonNull
  public final LinearLayout sidebarContainer;

  @NonNull
  public final ConstraintLayout clJumpToLive;

  @NonNull
  public final ConstraintLayout clDayFilter;

  @NonNull
  public final ConstraintLayout clTimeOfDay;

  @NonNull
  public final TextView tvJumpToLive;

  @NonNull
  public final TextView tvDayFilter;

  @NonNull
  public final TextView tvTimeOfDay;

  /**
   * Only bind calls this, passing views in exactly this parameter order; many neighbouring
   * parameters share the type TextView, so swapping two arguments would still compile yet bind
   * fields to the wrong views, and this list must change together with the call in bind.
   */
  private ProgramguideFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView programguideCategoryFilter, @NonNull LinearLayout programguideDayFilter, @NonNull TextView programguideFilterTitleDay, @NonNull LinearLayout programguideTimeOfDayFilter, @NonNull TextView programguideFilterTitle, @NonNull TextView programguideJumpToLive, @NonNull TextView programguideCurrentDate, @NonNull TextView programguideDetailTitle, @NonNull TextView programguideDetailMetadata, @NonNull TextView programguideDetailDescription, @NonNull RecyclerView programguideTimeRow, @NonNull DpadRecyclerView programguideGrid, @NonNull ProgressBar loader, @NonNull TextView programguideErrorMessage, @NonNull View dialogShadow, @NonNull LinearLayout sidebarContainer, @NonNull ConstraintLayout clJumpToLive, @NonNull ConstraintLayout clDayFilter, @NonNull ConstraintLayout clTimeOfDay, @NonNull TextView tvJumpToLive, @NonNull TextView tvDayFilter, @NonNull TextView tvTimeOfDay) {
    // Only assigns; no view is inflated or checked here, because bind has already confirmed that
    // every argument is non-null.
    this.rootView = rootView;
    this.programguideCategoryFilter = programguideCategoryFilter;
    this.programguideDayFilter = programguideDayFilter;
    this.programguideFilterTitleDay = programguideFilterTitleDay;
    this.programguideTimeOfDayFilter = programguideTimeOfDayFilter;
    this.programguideFilterTitle = programguideFilterTitle;
    this.programguideJumpToLive = programguideJumpToLive;
    this.programguideCurrentDate = programguideCurrentDate;
    this.programguideDetailTitle = programguideDetailTitle;
    this.programguideDetailMetadata = programguideDetailMetadata;
    this.programguideDetailDescription = programguideDetailDescription;
    this.programguideTimeRow = programguideTimeRow;
    this.programguideGrid = programguideGrid;
    this.loader = loader;
    this.programguideErrorMessage = programguideErrorMessage;
    this.dialogShadow = dialogShadow;
    this.sidebarContainer = sidebarContainer;
    this.clJumpToLive = clJumpToLive;
    this.clDayFilter = clDayFilter;
    this.clTimeOfDay = clTimeOfDay;
    this.tvJumpToLive = tvJumpToLive;
    this.tvDayFilter = tvDayFilter;
    this.tvTimeOfDay = tvTimeOfDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, not a copy, so it is the view to place in a
    // hierarchy when the binding came from inflate without a parent.
    return rootView;
  }

  @NonNull
  public static ProgramguideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout parameters against,
    // and the root comes back detached, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramguideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters that suit parent
    // while still returning the layout's own root, which bind needs; attaching with true would
    // return parent instead.
    View root = inflater.inflate(AppResources.layout.programguide_fragment, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws NullPointerException; the root is added before bind runs, so it stays attached even
    // if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramguideFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last id tried when a break leaves
    // the block; the label missingId and the String of the same name below do not clash, since
    // labels and variables live in separate namespaces.
    int id;
    missingId: {
      // Lookups run in field order and each is checked before the next, so the first absent view
      // ends the search: if both programguide_day_filter and programguide_grid were missing, the
      // error would name only programguide_day_filter.
      id = AppResources.id.programguide_category_filter;
      // findChildViewById searches beneath rootView and returns null when nothing matches; its
      // result type comes from this local variable, so a view with this id but of another class
      // throws ClassCastException here instead of taking the null branch.
      TextView programguideCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (programguideCategoryFilter == null) {
        break missingId;
      }

      id = AppResources.id.programguide_day_filter;
      LinearLayout programguideDayFilter = ViewBindings.findChildViewById(rootView, id);
      if (programguideDayFilter == null) {
        break missingId;
      }

      id = AppResources.id.programguide_filter_title_day;
      TextView programguideFilterTitleDay = ViewBindings.findChildViewById(rootView, id);
      if (programguideFilterTitleDay == null) {
        break missingId;
      }

      id = AppResources.id.programguide_time_of_day_filter;
      LinearLayout programguideTimeOfDayFilter = ViewBindings.findChildViewById(rootView, id);
      if (programguideTimeOfDayFilter == null) {
        break missingId;
      }

      id = AppResources.id.programguide_filter_title;
      TextView programguideFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (programguideFilterTitle == null) {
        break missingId;
      }

      id = AppResources.id.programguide_jump_to_live;
      TextView programguideJumpToLive = ViewBindings.findChildViewById(rootView, id);
      if (programguideJumpToLive == null) {
        break missingId;
      }

      id = AppResources.id.programguide_current_date;
      TextView programguideCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (programguideCurrentDate == null) {
        break missingId;
      }

      id = AppResources.id.programguide_detail_title;
      TextView programguideDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (programguideDetailTitle == null) {
        break missingId;
      }

      id = AppResources.id.programguide_detail_metadata;
      TextView programguideDetailMetadata = ViewBindings.findChildViewById(rootView, id);
      if (programguideDetailMetadata == null) {
        break missingId;
      }

      id = AppResources.id.programguide_detail_description;
      TextView programguideDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (programguideDetailDescription == null) {
        break missingId;
      }

      id = AppResources.id.programguide_time_row;
      RecyclerView programguideTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (programguideTimeRow == null) {
        break missingId;
      }

      id = AppResources.id.programguide_grid;
      DpadRecyclerView programguideGrid = ViewBindings.findChildViewById(rootView, id);
      if (programguideGrid == null) {
        break missingId;
      }

      id = AppResources.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = AppResources.id.programguide_error_message;
      TextView programguideErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (programguideErrorMessage == null) {
        break missingId;
      }

      id = AppResources.id.dialogShadow;
      View dialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (dialogShadow == null) {
        break missingId;
      }

      id = AppResources.id.sidebarContainer;
      LinearLayout sidebarContainer = ViewBindings.findChildViewById(rootView, id);
      if (sidebarContainer == null) {
        break missingId;
      }

      id = AppResources.id.cl_jump_to_live;
      ConstraintLayout clJumpToLive = ViewBindings.findChildViewById(rootView, id);
      if (clJumpToLive == null) {
        break missingId;
      }

      id = AppResources.id.cl_day_filter;
      ConstraintLayout clDayFilter = ViewBindings.findChildViewById(rootView, id);
      if (clDayFilter == null) {
        break missingId;
      }

      id = AppResources.id.cl_time_of_day;
      ConstraintLayout clTimeOfDay = ViewBindings.findChildViewById(rootView, id);
      if (clTimeOfDay == null) {
        break missingId;
      }

      id = AppResources.id.tv_jump_to_live;
      TextView tvJumpToLive = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpToLive == null) {
        break missingId;
      }

      id = AppResources.id.tv_day_filter;
      TextView tvDayFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvDayFilter == null) {
        break missingId;
      }

      id = AppResources.id.tv_time_of_day;
      TextView tvTimeOfDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOfDay == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new ProgramguideFragmentBinding((FrameLayout) rootView, programguideCategoryFilter, programguideDayFilter, programguideFilterTitleDay, programguideTimeOfDayFilter, programguideFilterTitle, programguideJumpToLive, programguideCurrentDate, programguideDetailTitle, programguideDetailMetadata, programguideDetailDescription, programguideTimeRow, programguideGrid, loader, programguideErrorMessage, dialogShadow, sidebarContainer, clJumpToLive, clDayFilter, clTimeOfDay, tvJumpToLive, tvDayFilter, tvTimeOfDay);
    }
    // Reached only through a break, with id holding the first missing view's id; getResourceName
    // renders it as package:type/entry, so an absent loader gives a message ending in id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent required view surfaces as this NullPointerException at bind time, so a layout
    // edit that drops or renames one of these ids fails at once instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
