/*
 * Gives typed, non-null references to every required view in the series-info layout, including the
 * seasons and episodes controls and a FrameLayout container. inflate creates the tree from the
 * layout resource, optionally adds it to a parent, and hands its root to bind. bind looks up 41
 * children by id in a fixed order, stopping at the first null. It then builds the binding through
 * the private constructor, which only copies the checked references into final fields. A missing
 * child ends in a NullPointerException naming that id, so every field of a returned binding is
 * usable without null checks.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.R;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class ActivitySeriesInfoBinding implements ViewBinding {
  /**
   * Top of the tree. The cast in bind means the layout's root must be a ConstraintLayout or a
   * subclass, otherwise bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three bt fields are typed as TextView, so bind accepts any TextView subclass, such as
   * Button, under those ids.
   */
  @NonNull
  public final TextView btAddToFavSeries;

  @NonNull
  public final TextView btSeasonsSeries;

  @NonNull
  public final TextView btWatchNowSeries;

  @NonNull
  public final ConstraintLayout clAddToFav;

  @NonNull
  public final ConstraintLayout clMovieInfo;

  @NonNull
  public final ConstraintLayout clSeasons;

  @NonNull
  public final ConstraintLayout clWatchNow;

  /**
   * Typed as FrameLayout, so the view found under fl_main_fragments_container must be a
   * FrameLayout or a subclass, or the assignment in bind throws.
   */
  @NonNull
  public final FrameLayout flMainFragmentsContainer;

  @NonNull
  public final ImageView ivAddToFav;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivMovieBackdrop;

  @NonNull
  public final ImageView ivMoviePoster;

  @NonNull
  public final ImageView ivSeasons;

  @NonNull
  public final ImageView ivSeasonsArrow;

  @NonNull
  public final ImageView ivWatchNow;

  /**
   * Like layout2 and mainLayout, this is never looked up. bind casts the root view into it, so all
   * three fields and getRoot() return one and the same object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar pbButtonRecentWatch;

  @NonNull
  public final DpadRecyclerView rvCastAndCrew;

  /**
   * rvEpisodes, rvCastAndCrew and rvRelatedSeries are bare references; this class sets no adapter,
   * layout manager or focus state on them.
   */
  @NonNull
  public final DpadRecyclerView rvEpisodes;

  @NonNull
  public final DpadRecyclerView rvRelatedSeries;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvAddToFav;

  @NonNull
  public final TextView tvAudioQualityName;

  @NonNull
  public final TextView tvCastAndCrew;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvMovieDesc;

  @NonNull
  public final TextView tvMovieDirector;

  @NonNull
  public final TextView tvMovieDirectorTitle;

  @NonNull
  public final TextView tvMovieDuration;

  @NonNull
  public final TextView tvMovieGenre;

  @NonNull
  public final TextView tvMovieGenreTitle;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final TextView tvMovieRating;

  @NonNull
  public final TextView tvMovieReleaseDate;

  @NonNull
  public final TextView tvRelatedMovies;

  @NonNull
  public final TextView tvSeasonEpisode;

  @NonNull
  public final TextView tvSeasons;

  @NonNull
  public final TextView tvVideoQualityName;

  @NonNull
  public final TextView tvWatchNow;

  @NonNull
  public final View vBackdropShadow;

  @NonNull
  public final View viewDialogShadow;

  @NonNull
  public final View viewMainShadowBottomUp;

  /**
   * Private, so bind is the only caller and every argument has already been null-checked. The call
   * in bind must list arguments in exactly this order: with 45 parameters, many sharing a type, a
   * swap still compiles but binds a field to the wrong view.
   */
  private ActivitySeriesInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btAddToFavSeries, @NonNull TextView btSeasonsSeries,
      @NonNull TextView btWatchNowSeries, @NonNull ConstraintLayout clAddToFav,
      @NonNull ConstraintLayout clMovieInfo, @NonNull ConstraintLayout clSeasons,
      @NonNull ConstraintLayout clWatchNow, @NonNull FrameLayout flMainFragmentsContainer,
      @NonNull ImageView ivAddToFav, @NonNull ImageView ivFavourite,
      @NonNull ImageView ivMovieBackdrop, @NonNull ImageView ivMoviePoster,
      @NonNull ImageView ivSeasons, @NonNull ImageView ivSeasonsArrow,
      @NonNull ImageView ivWatchNow, @NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout mainLayout,
      @NonNull ProgressBar pbButtonRecentWatch, @NonNull DpadRecyclerView rvCastAndCrew,
      @NonNull DpadRecyclerView rvEpisodes, @NonNull DpadRecyclerView rvRelatedSeries,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvAddToFav,
      @NonNull TextView tvAudioQualityName, @NonNull TextView tvCastAndCrew,
      @NonNull TextView tvEpisodes, @NonNull TextView tvMovieDesc,
      @NonNull TextView tvMovieDirector, @NonNull TextView tvMovieDirectorTitle,
      @NonNull TextView tvMovieDuration, @NonNull TextView tvMovieGenre,
      @NonNull TextView tvMovieGenreTitle, @NonNull TextView tvMovieName,
      @NonNull TextView tvMovieRating, @NonNull TextView tvMovieReleaseDate,
      @NonNull TextView tvRelatedMovies, @NonNull TextView tvSeasonEpisode,
      @NonNull TextView tvSeasons, @NonNull TextView tvVideoQualityName,
      @NonNull TextView tvWatchNow, @NonNull View vBackdropShadow, @NonNull View viewDialogShadow,
      @NonNull View viewMainShadowBottomUp) {
    this.rootView = rootView;
    this.btAddToFavSeries = btAddToFavSeries;
    this.btSeasonsSeries = btSeasonsSeries;
    this.btWatchNowSeries = btWatchNowSeries;
    this.clAddToFav = clAddToFav;
    this.clMovieInfo = clMovieInfo;
    this.clSeasons = clSeasons;
    this.clWatchNow = clWatchNow;
    this.flMainFragmentsContainer = flMainFragmentsContainer;
    this.ivAddToFav = ivAddToFav;
    this.ivFavourite = ivFavourite;
    this.ivMovieBackdrop = ivMovieBackdrop;
    this.ivMoviePoster = ivMoviePoster;
    this.ivSeasons = ivSeasons;
    this.ivSeasonsArrow = ivSeasonsArrow;
    this.ivWatchNow = ivWatchNow;
    this.layout = layout;
    this.layout2 = layout2;
    this.mainLayout = mainLayout;
    this.pbButtonRecentWatch = pbButtonRecentWatch;
    this.rvCastAndCrew = rvCastAndCrew;
    this.rvEpisodes = rvEpisodes;
    this.rvRelatedSeries = rvRelatedSeries;
    this.shimmerLayout = shimmerLayout;
    this.tvAddToFav = tvAddToFav;
    this.tvAudioQualityName = tvAudioQualityName;
    this.tvCastAndCrew = tvCastAndCrew;
    this.tvEpisodes = tvEpisodes;
    this.tvMovieDesc = tvMovieDesc;
    this.tvMovieDirector = tvMovieDirector;
    this.tvMovieDirectorTitle = tvMovieDirectorTitle;
    this.tvMovieDuration = tvMovieDuration;
    this.tvMovieGenre = tvMovieGenre;
    this.tvMovieGenreTitle = tvMovieGenreTitle;
    this.tvMovieName = tvMovieName;
    this.tvMovieRating = tvMovieRating;
    this.tvMovieReleaseDate = tvMovieReleaseDate;
    this.tvRelatedMovies = tvRelatedMovies;
    this.tvSeasonEpisode = tvSeasonEpisode;
    this.tvSeasons = tvSeasons;
    this.tvVideoQualityName = tvVideoQualityName;
    this.tvWatchNow = tvWatchNow;
    this.vBackdropShadow = vBackdropShadow;
    this.viewDialogShadow = viewDialogShadow;
    this.viewMainShadowBottomUp = viewMainShadowBottomUp;
  }

  /**
   * Returns the same ConstraintLayout held in layout, layout2 and mainLayout, typed narrowly so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is neither attached nor given parent-based layout params,
   * leaving placement to the caller.
   */
  @NonNull
  public static ActivitySeriesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since that branch calls parent.addView.
   */
  @NonNull
  public static ActivitySeriesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the new root rather than the parent. The
    // parent is still passed so the root's layout params are generated for it.
    View root = inflater.inflate(AppResources.layout.activity_series_info, parent, false);
    // Adding the view manually after inflating gives the same result as attach-on-inflate, while
    // keeping a reference to the root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing view throws with the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. It either returns a fully filled binding or throws;
   * it never returns null.
   */
  @NonNull
  public static ActivitySeriesInfoBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so when a break leaves the block, this holds the id of
    // the view that was missing.
    int id;
    // Every null check breaks out of this labeled block to the shared throw below; finishing the
    // block normally means reaching the return inside it.
    missingId: {
      // findChildViewById searches only the descendants of rootView and returns null if nothing
      // matches. The result is cast to TextView on assignment, so a view of another class with
      // this id throws ClassCastException here.
      id = R.id.bt_add_to_fav_series;
      TextView btAddToFavSeries = ViewBindings.findChildViewById(rootView, id);
      if (btAddToFavSeries == null) {
        break missingId;
      }

      id = R.id.bt_seasons_series;
      TextView btSeasonsSeries = ViewBindings.findChildViewById(rootView, id);
      if (btSeasonsSeries == null) {
        break missingId;
      }

      id = R.id.bt_watch_now_series;
      TextView btWatchNowSeries = ViewBindings.findChildViewById(rootView, id);
      if (btWatchNowSeries == null) {
        break missingId;
      }

      // The order of these lookups decides which id gets reported: if both a bt view and this
      // container were missing, only the bt id would appear in the message.
      id = AppResources.id.cl_add_to_fav;
      ConstraintLayout clAddToFav = ViewBindings.findChildViewById(rootView, id);
      if (clAddToFav == null) {
        break missingId;
      }

      id = AppResources.id.cl_movie_info;
      ConstraintLayout clMovieInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMovieInfo == null) {
        break missingId;
      }

      id = AppResources.id.cl_seasons;
      ConstraintLayout clSeasons = ViewBindings.findChildViewById(rootView, id);
      if (clSeasons == null) {
        break missingId;
      }

      id = AppResources.id.cl_watch_now;
      ConstraintLayout clWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (clWatchNow == null) {
        break missingId;
      }

      // This id and the three bt ids come from R, while the rest come from AppResources. All are
      // plain int ids handled the same way by the null check and by getResourceName.
      id = R.id.fl_main_fragments_container;
      FrameLayout flMainFragmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMainFragmentsContainer == null) {
        break missingId;
      }

      id = AppResources.id.iv_add_to_fav;
      ImageView ivAddToFav = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToFav == null) {
        break missingId;
      }

      id = AppResources.id.iv_favourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = AppResources.id.iv_movie_backdrop;
      ImageView ivMovieBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieBackdrop == null) {
        break missingId;
      }

      id = AppResources.id.iv_movie_poster;
      ImageView ivMoviePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivMoviePoster == null) {
        break missingId;
      }

      id = AppResources.id.iv_seasons;
      ImageView ivSeasons = ViewBindings.findChildViewById(rootView, id);
      if (ivSeasons == null) {
        break missingId;
      }

      id = AppResources.id.iv_seasons_arrow;
      ImageView ivSeasonsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSeasonsArrow == null) {
        break missingId;
      }

      id = AppResources.id.iv_watch_now;
      ImageView ivWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchNow == null) {
        break missingId;
      }

      // Three aliases of the root are made by casting, because the child search cannot return
      // rootView itself. A root that is not a ConstraintLayout throws here, after the first
      // fifteen lookups have passed.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      ConstraintLayout layout2 = (ConstraintLayout) rootView;
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;
      // Lookups resume after the aliases. From here to the end, every remaining required view is
      // checked the same way.
      id = AppResources.id.pb_button_recent_watch;
      ProgressBar pbButtonRecentWatch = ViewBindings.findChildViewById(rootView, id);
      if (pbButtonRecentWatch == null) {
        break missingId;
      }

      id = AppResources.id.rv_cast_and_crew;
      DpadRecyclerView rvCastAndCrew = ViewBindings.findChildViewById(rootView, id);
      if (rvCastAndCrew == null) {
        break missingId;
      }

      id = AppResources.id.rv_episodes;
      DpadRecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
        break missingId;
      }

      id = AppResources.id.rv_related_series;
      DpadRecyclerView rvRelatedSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedSeries == null) {
        break missingId;
      }

      id = AppResources.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_add_to_fav;
      TextView tvAddToFav = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToFav == null) {
        break missingId;
      }

      id = AppResources.id.tv_audio_quality_name;
      TextView tvAudioQualityName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioQualityName == null) {
        break missingId;
      }

      id = AppResources.id.tv_cast_and_crew;
      TextView tvCastAndCrew = ViewBindings.findChildViewById(rootView, id);
      if (tvCastAndCrew == null) {
        break missingId;
      }

      id = AppResources.id.tv_episodes;
      TextView tvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = AppResources.id.tv_movie_desc;
      TextView tvMovieDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_movie_director;
      TextView tvMovieDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieDirector == null) {
        break missingId;
      }

      id = AppResources.id.tv_movie_director_title;
      TextView tvMovieDirectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieDirectorTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_movie_duration;
      TextView tvMovieDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieDuration == null) {
        break missingId;
      }

      id = AppResources.id.tv_movie_genre;
      TextView tvMovieGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieGenre == null) {
        break missingId;
      }

      id = AppResources.id.tv_movie_genre_title;
      TextView tvMovieGenreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieGenreTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_movie_name;
      TextView tvMovieName = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieName == null) {
        break missingId;
      }

      id = AppResources.id.tv_movie_rating;
      TextView tvMovieRating = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieRating == null) {
        break missingId;
      }

      id = AppResources.id.tv_movie_release_date;
      TextView tvMovieReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieReleaseDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_related_movies;
      TextView tvRelatedMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedMovies == null) {
        break missingId;
      }

      id = AppResources.id.tv_season_episode;
      TextView tvSeasonEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonEpisode == null) {
        break missingId;
      }

      id = AppResources.id.tv_seasons;
      TextView tvSeasons = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasons == null) {
        break missingId;
      }

      id = AppResources.id.tv_video_quality_name;
      TextView tvVideoQualityName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQualityName == null) {
        break missingId;
      }

      id = AppResources.id.tv_watch_now;
      TextView tvWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNow == null) {
        break missingId;
      }

      id = AppResources.id.v_backdrop_shadow;
      View vBackdropShadow = ViewBindings.findChildViewById(rootView, id);
      if (vBackdropShadow == null) {
        break missingId;
      }

      id = AppResources.id.viewDialogShadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      id = AppResources.id.viewMainShadowBottomUp;
      View viewMainShadowBottomUp = ViewBindings.findChildViewById(rootView, id);
      if (viewMainShadowBottomUp == null) {
        break missingId;
      }

      // Reached only when all 41 lookups returned views. The cast here is the same one already
      // done three times above, so it cannot fail at this point.
      return new ActivitySeriesInfoBinding((ConstraintLayout) rootView, btAddToFavSeries, btSeasonsSeries,
          btWatchNowSeries, clAddToFav, clMovieInfo, clSeasons, clWatchNow,
          flMainFragmentsContainer, ivAddToFav, ivFavourite, ivMovieBackdrop,
          ivMoviePoster, ivSeasons, ivSeasonsArrow, ivWatchNow, layout, layout2,
          mainLayout, pbButtonRecentWatch, rvCastAndCrew, rvEpisodes, rvRelatedSeries,
          shimmerLayout, tvAddToFav, tvAudioQualityName, tvCastAndCrew, tvEpisodes,
          tvMovieDesc, tvMovieDirector, tvMovieDirectorTitle, tvMovieDuration,
          tvMovieGenre, tvMovieGenreTitle, tvMovieName, tvMovieRating,
          tvMovieReleaseDate, tvRelatedMovies, tvSeasonEpisode, tvSeasons,
          tvVideoQualityName, tvWatchNow, vBackdropShadow, viewDialogShadow,
          viewMainShadowBottomUp);
    }
    // Converts the remembered int id to its package:type/entry resource name, so the error names
    // the view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException keeps the guarantee that no field is ever null: the caller gets a
    // complete binding or this exception, naming only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
