/*
 * Binds the master search layout. It covers a search field, a speech orb, four tab texts, result
 * lists for live, movies and series, a program list with its channel list and detail texts, a
 * progress bar, a shimmer layout and a no-content container. inflate builds the tree from the
 * layout resource and passes its root to bind, which performs 21 ordered lookups. bind then
 * returns an immutable holder, or throws a NullPointerException naming the first id it could not
 * find. The fields layout and layout2 are not looked up; they are the root cast to
 * ConstraintLayout.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.utils.SpeechOrbViewCustom;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class FragmentMasterSearchBinding implements ViewBinding {
  /**
   * bind fills this field from the cast root, and getRoot returns the same object; it is never
   * found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerNoContent;

  @NonNull
  public final ConstraintLayout containerPrograms;

  @NonNull
  public final ConstraintLayout containerTabs;

  @NonNull
  public final EditText etSearch;

  /**
   * layout and layout2 hold the same object as rootView, since bind assigns the cast root to both
   * rather than searching for children. A change made through either of them changes the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ProgressBar pbRecentWatch;

  @NonNull
  public final DpadRecyclerView rvProgramChannel;

  @NonNull
  public final DpadRecyclerView rvPrograms;

  @NonNull
  public final DpadRecyclerView rvSearchedRecordsLive;

  @NonNull
  public final DpadRecyclerView rvSearchedRecordsMovies;

  @NonNull
  public final DpadRecyclerView rvSearchedRecordsSeries;

  /**
   * This field is typed as SpeechOrbViewCustom, so the view with search_orb in the layout must be
   * that class or a subclass. A view of any other class with the same id makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final SpeechOrbViewCustom searchOrb;

  /**
   * bind only stores the ShimmerFrameLayout; it neither starts nor stops it, so its animation
   * state is up to the code holding the binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tabbLive;

  @NonNull
  public final TextView tabbMovies;

  @NonNull
  public final TextView tabbPrograms;

  @NonNull
  public final TextView tabbSeries;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvProgramNameRightSide;

  @NonNull
  public final TextView tvProgramStartDateRight;

  @NonNull
  public final TextView tvProgramStopDateRight;

  /**
   * Stores the root and the 23 view references without checking them. It is private, so the only
   * way to get an instance is through bind, after every search has returned a view.
   */
  private FragmentMasterSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerNoContent, @NonNull ConstraintLayout containerPrograms,
      @NonNull ConstraintLayout containerTabs, @NonNull EditText etSearch,
      @NonNull ConstraintLayout layout, @NonNull ConstraintLayout layout2,
      @NonNull ProgressBar pbRecentWatch, @NonNull DpadRecyclerView rvProgramChannel,
      @NonNull DpadRecyclerView rvPrograms, @NonNull DpadRecyclerView rvSearchedRecordsLive,
      @NonNull DpadRecyclerView rvSearchedRecordsMovies,
      @NonNull DpadRecyclerView rvSearchedRecordsSeries, @NonNull SpeechOrbViewCustom searchOrb,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tabbLive,
      @NonNull TextView tabbMovies, @NonNull TextView tabbPrograms, @NonNull TextView tabbSeries,
      @NonNull TextView tvDescription, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvProgramNameRightSide, @NonNull TextView tvProgramStartDateRight,
      @NonNull TextView tvProgramStopDateRight) {
    this.rootView = rootView;
    this.containerNoContent = containerNoContent;
    this.containerPrograms = containerPrograms;
    this.containerTabs = containerTabs;
    this.etSearch = etSearch;
    this.layout = layout;
    this.layout2 = layout2;
    this.pbRecentWatch = pbRecentWatch;
    this.rvProgramChannel = rvProgramChannel;
    this.rvPrograms = rvPrograms;
    this.rvSearchedRecordsLive = rvSearchedRecordsLive;
    this.rvSearchedRecordsMovies = rvSearchedRecordsMovies;
    this.rvSearchedRecordsSeries = rvSearchedRecordsSeries;
    this.searchOrb = searchOrb;
    this.shimmerLayout = shimmerLayout;
    this.tabbLive = tabbLive;
    this.tabbMovies = tabbMovies;
    this.tabbPrograms = tabbPrograms;
    this.tabbSeries = tabbSeries;
    this.tvDescription = tvDescription;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvProgramNameRightSide = tvProgramNameRightSide;
    this.tvProgramStartDateRight = tvProgramStartDateRight;
    this.tvProgramStopDateRight = tvProgramStopDateRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build the root's layout parameters, but false stops it from
    // attaching. Attaching is left to addView below, so bind always receives the same root.
    View root = inflater.inflate(AppResources.layout.fragment_master_search, parent, false);
    // parent is used here with no null check, so a caller passing attachToParent true must also
    // pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching and breaks out of this block on null, so the code after
    // the block always knows which search failed. Example: if et_search and tabb_live are both
    // missing, the break comes at et_search. The message names only et_search, and the later
    // lookups never run.
    missingId: {
      id = AppResources.id.container_no_content;
      ConstraintLayout containerNoContent = ViewBindings.findChildViewById(rootView, id);
      if (containerNoContent == null) {
        break missingId;
      }

      id = AppResources.id.container_programs;
      ConstraintLayout containerPrograms = ViewBindings.findChildViewById(rootView, id);
      if (containerPrograms == null) {
        break missingId;
      }

      id = AppResources.id.container_tabs;
      ConstraintLayout containerTabs = ViewBindings.findChildViewById(rootView, id);
      if (containerTabs == null) {
        break missingId;
      }

      id = AppResources.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // These two aliases need no search and set no id. The cast runs after the first four lookups
      // have passed, and throws ClassCastException before the remaining seventeen when the root is
      // not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      ConstraintLayout layout2 = (ConstraintLayout) rootView;
      id = AppResources.id.pb_recent_watch;
      ProgressBar pbRecentWatch = ViewBindings.findChildViewById(rootView, id);
      if (pbRecentWatch == null) {
        break missingId;
      }

      id = AppResources.id.rv_program_channel;
      DpadRecyclerView rvProgramChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvProgramChannel == null) {
        break missingId;
      }

      id = AppResources.id.rv_programs;
      DpadRecyclerView rvPrograms = ViewBindings.findChildViewById(rootView, id);
      if (rvPrograms == null) {
        break missingId;
      }

      // The live, movies and series result lists are three separate required lookups, so all three
      // must exist in the layout at the same time.
      id = AppResources.id.rv_searched_records_live;
      DpadRecyclerView rvSearchedRecordsLive = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchedRecordsLive == null) {
        break missingId;
      }

      id = AppResources.id.rv_searched_records_movies;
      DpadRecyclerView rvSearchedRecordsMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchedRecordsMovies == null) {
        break missingId;
      }

      id = AppResources.id.rv_searched_records_series;
      DpadRecyclerView rvSearchedRecordsSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchedRecordsSeries == null) {
        break missingId;
      }

      id = AppResources.id.search_orb;
      SpeechOrbViewCustom searchOrb = ViewBindings.findChildViewById(rootView, id);
      if (searchOrb == null) {
        break missingId;
      }

      id = AppResources.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The four tab texts are bound in the order live, movies, programs, series; bind only stores
      // them and sets no selection or focus.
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

      id = AppResources.id.tabb_programs;
      TextView tabbPrograms = ViewBindings.findChildViewById(rootView, id);
      if (tabbPrograms == null) {
        break missingId;
      }

      id = AppResources.id.tabb_series;
      TextView tabbSeries = ViewBindings.findChildViewById(rootView, id);
      if (tabbSeries == null) {
        break missingId;
      }

      id = AppResources.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = AppResources.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_program_name_right_side;
      TextView tvProgramNameRightSide = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramNameRightSide == null) {
        break missingId;
      }

      id = AppResources.id.tv_program_start_date_right;
      TextView tvProgramStartDateRight = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramStartDateRight == null) {
        break missingId;
      }

      // This is the last of the 21 lookups; passing it means no constructor argument below can be
      // null.
      id = AppResources.id.tv_program_stop_date_right;
      TextView tvProgramStopDateRight = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramStopDateRight == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share the type
      // TextView, DpadRecyclerView or ConstraintLayout, so a swap still compiles but binds a field
      // to the wrong view.
      return new FragmentMasterSearchBinding((ConstraintLayout) rootView, containerNoContent, containerPrograms,
          containerTabs, etSearch, layout, layout2, pbRecentWatch, rvProgramChannel,
          rvPrograms, rvSearchedRecordsLive, rvSearchedRecordsMovies,
          rvSearchedRecordsSeries, searchOrb, shimmerLayout, tabbLive, tabbMovies,
          tabbPrograms, tabbSeries, tvDescription, tvEmptyTitle, tvProgramNameRightSide,
          tvProgramStartDateRight, tvProgramStopDateRight);
    }
    // This line is reached only through a break, with id holding the failed lookup.
    // getResourceName turns it into the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at once means a layout missing any required view fails when inflate or bind runs,
    // not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
