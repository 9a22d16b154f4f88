/*
 * Gives typed, non-null references to every required view in the movie-info layout, so callers
 * never look views up by id themselves. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind finds each required child by id in a fixed order and
 * checks each one for null. Only when all are present does it call the private constructor, which
 * stores them in final fields. If any child is absent, bind stops at the first one and throws with
 * that id's resource name, so a partly filled binding can never exist.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMoviesInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to ConstraintLayout, so a layout
   * whose root is some other type fails with a ClassCastException instead of the missing-id error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * null-checked. It therefore stays non-null for the binding's lifetime and always points into
   * the tree under rootView.
   */
  @NonNull
  public final ConstraintLayout clAddToFav;

  @NonNull
  public final ConstraintLayout clMovieInfo;

  @NonNull
  public final ConstraintLayout clWatchNow;

  @NonNull
  public final ConstraintLayout clWatchTrailer;

  @NonNull
  public final ImageView ivAddToFav;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivMovieBackdrop;

  @NonNull
  public final ImageView ivMoviePoster;

  @NonNull
  public final ImageView ivWatchNow;

  @NonNull
  public final ImageView ivWatchTrailer;

  /**
   * Not found by id: bind casts the root view itself into this field, so layout, layout_2 and
   * getRoot() all return the same object.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * A second alias of the root ConstraintLayout, so changing its padding or visibility affects the
   * whole tree, not a nested container.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ProgressBar pbButtonRecentWatch;

  @NonNull
  public final ProgressBar progressMovie;

  /**
   * The two DpadRecyclerView fields are plain references; nothing in this class sets an adapter or
   * any other state on them.
   */
  @NonNull
  public final DpadRecyclerView rvCastAndCrew;

  @NonNull
  public final DpadRecyclerView rvRelatedMovies;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvAddToFav;

  @NonNull
  public final TextView tvAudioQualityName;

  @NonNull
  public final TextView tvCastAndCrew;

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
  public final TextView tvMovieTitle;

  @NonNull
  public final TextView tvRelatedMovies;

  @NonNull
  public final TextView tvVideoQualityName;

  @NonNull
  public final TextView tvWatchNow;

  @NonNull
  public final TextView tvWatchTrailer;

  @NonNull
  public final View vBackdropShadow;

  @NonNull
  public final View viewDialogShadow;

  @NonNull
  public final View viewMainShadowBottomUp;

  @NonNull
  public final View viewParentTopShadow;

  /**
   * Private, so bind is the only way in and every argument here has passed its null checks. The
   * argument order must match the call in bind exactly, because many parameters share a type. A
   * swap would still compile while silently wiring, say, tvMovieName to the view meant for
   * tvMovieTitle.
   */
  private ActivityMoviesInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddToFav, @NonNull ConstraintLayout clMovieInfo,
      @NonNull ConstraintLayout clWatchNow, @NonNull ConstraintLayout clWatchTrailer,
      @NonNull ImageView ivAddToFav, @NonNull ImageView ivFavourite,
      @NonNull ImageView ivMovieBackdrop, @NonNull ImageView ivMoviePoster,
      @NonNull ImageView ivWatchNow, @NonNull ImageView ivWatchTrailer,
      @NonNull ConstraintLayout layout, @NonNull ConstraintLayout layout_2,
      @NonNull ProgressBar pbButtonRecentWatch, @NonNull ProgressBar progressMovie,
      @NonNull DpadRecyclerView rvCastAndCrew, @NonNull DpadRecyclerView rvRelatedMovies,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvAddToFav,
      @NonNull TextView tvAudioQualityName, @NonNull TextView tvCastAndCrew,
      @NonNull TextView tvMovieDesc, @NonNull TextView tvMovieDirector,
      @NonNull TextView tvMovieDirectorTitle, @NonNull TextView tvMovieDuration,
      @NonNull TextView tvMovieGenre, @NonNull TextView tvMovieGenreTitle,
      @NonNull TextView tvMovieName, @NonNull TextView tvMovieRating,
      @NonNull TextView tvMovieReleaseDate, @NonNull TextView tvMovieTitle,
      @NonNull TextView tvRelatedMovies, @NonNull TextView tvVideoQualityName,
      @NonNull TextView tvWatchNow, @NonNull TextView tvWatchTrailer,
      @NonNull View vBackdropShadow, @NonNull View viewDialogShadow,
      @NonNull View viewMainShadowBottomUp, @NonNull View viewParentTopShadow) {
    this.rootView = rootView;
    this.clAddToFav = clAddToFav;
    this.clMovieInfo = clMovieInfo;
    this.clWatchNow = clWatchNow;
    this.clWatchTrailer = clWatchTrailer;
    this.ivAddToFav = ivAddToFav;
    this.ivFavourite = ivFavourite;
    this.ivMovieBackdrop = ivMovieBackdrop;
    this.ivMoviePoster = ivMoviePoster;
    this.ivWatchNow = ivWatchNow;
    this.ivWatchTrailer = ivWatchTrailer;
    this.layout = layout;
    this.layout_2 = layout_2;
    this.pbButtonRecentWatch = pbButtonRecentWatch;
    this.progressMovie = progressMovie;
    this.rvCastAndCrew = rvCastAndCrew;
    this.rvRelatedMovies = rvRelatedMovies;
    this.shimmerLayout = shimmerLayout;
    this.tvAddToFav = tvAddToFav;
    this.tvAudioQualityName = tvAudioQualityName;
    this.tvCastAndCrew = tvCastAndCrew;
    this.tvMovieDesc = tvMovieDesc;
    this.tvMovieDirector = tvMovieDirector;
    this.tvMovieDirectorTitle = tvMovieDirectorTitle;
    this.tvMovieDuration = tvMovieDuration;
    this.tvMovieGenre = tvMovieGenre;
    this.tvMovieGenreTitle = tvMovieGenreTitle;
    this.tvMovieName = tvMovieName;
    this.tvMovieRating = tvMovieRating;
    this.tvMovieReleaseDate = tvMovieReleaseDate;
    this.tvMovieTitle = tvMovieTitle;
    this.tvRelatedMovies = tvRelatedMovies;
    this.tvVideoQualityName = tvVideoQualityName;
    this.tvWatchNow = tvWatchNow;
    this.tvWatchTrailer = tvWatchTrailer;
    this.vBackdropShadow = vBackdropShadow;
    this.viewDialogShadow = viewDialogShadow;
    this.viewMainShadowBottomUp = viewMainShadowBottomUp;
    this.viewParentTopShadow = viewParentTopShadow;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers can use
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no parent-derived layout params and is left unattached, for
   * a caller that places it itself.
   */
  @NonNull
  public static ActivityMoviesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced in that branch.
   */
  @NonNull
  public static ActivityMoviesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes are resolved against it, but always with
    // attach set to false. With attach true, LayoutInflater would return the parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(AppResources.layout.activity_movies_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, provided its root is a ConstraintLayout and it
   * contains every id checked below.
   */
  @NonNull
  public static ActivityMoviesInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of exactly the view that was
    // not found.
    int id;
    // A labeled block used as a single error exit: any null lookup breaks to the throw after the
    // block, and the only normal way out is the return at its end.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null on no match. Its generic result is cast to the variable's type, so a view
      // of the wrong class under a matching id throws ClassCastException at this assignment.
      id = AppResources.id.cl_add_to_fav;
      ConstraintLayout clAddToFav = ViewBindings.findChildViewById(rootView, id);
      // Breaking here skips every later lookup, so only the first missing view in this order is
      // reported, even if several are absent.
      if (clAddToFav == null) {
        break missingId;
      }

      id = AppResources.id.cl_movie_info;
      ConstraintLayout clMovieInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMovieInfo == null) {
        break missingId;
      }

      id = AppResources.id.cl_watch_now;
      ConstraintLayout clWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (clWatchNow == null) {
        break missingId;
      }

      id = AppResources.id.cl_watch_trailer;
      ConstraintLayout clWatchTrailer = ViewBindings.findChildViewById(rootView, id);
      if (clWatchTrailer == null) {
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

      id = AppResources.id.iv_watch_now;
      ImageView ivWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchNow == null) {
        break missingId;
      }

      id = AppResources.id.iv_watch_trailer;
      ImageView ivWatchTrailer = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchTrailer == null) {
        break missingId;
      }

      // The root aliases come from casting rootView, because the child search never matches the
      // root. A root that is not a ConstraintLayout fails here, after the ten lookups above have
      // already succeeded.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      ConstraintLayout layout_2 = (ConstraintLayout) rootView;
      id = AppResources.id.pb_button_recent_watch;
      ProgressBar pbButtonRecentWatch = ViewBindings.findChildViewById(rootView, id);
      if (pbButtonRecentWatch == null) {
        break missingId;
      }

      // This id, like tv_movie_title further down, comes from R rather than AppResources. Both are
      // int resource ids and go through the same null check and error path.
      id = R.id.progress_movie;
      ProgressBar progressMovie = ViewBindings.findChildViewById(rootView, id);
      if (progressMovie == null) {
        break missingId;
      }

      id = AppResources.id.rv_cast_and_crew;
      DpadRecyclerView rvCastAndCrew = ViewBindings.findChildViewById(rootView, id);
      if (rvCastAndCrew == null) {
        break missingId;
      }

      id = AppResources.id.rv_related_movies;
      DpadRecyclerView rvRelatedMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedMovies == null) {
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

      id = R.id.tv_movie_title;
      TextView tvMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_related_movies;
      TextView tvRelatedMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedMovies == null) {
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

      id = AppResources.id.tv_watch_trailer;
      TextView tvWatchTrailer = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTrailer == null) {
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

      id = AppResources.id.viewParentTopShadow;
      View viewParentTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewParentTopShadow == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded. The cast of rootView repeats the one already
      // done for layout, so it cannot fail at this point.
      return new ActivityMoviesInfoBinding((ConstraintLayout) rootView, clAddToFav, clMovieInfo, clWatchNow,
          clWatchTrailer, ivAddToFav, ivFavourite, ivMovieBackdrop, ivMoviePoster,
          ivWatchNow, ivWatchTrailer, layout, layout_2, pbButtonRecentWatch,
          progressMovie, rvCastAndCrew, rvRelatedMovies, shimmerLayout, tvAddToFav,
          tvAudioQualityName, tvCastAndCrew, tvMovieDesc, tvMovieDirector,
          tvMovieDirectorTitle, tvMovieDuration, tvMovieGenre, tvMovieGenreTitle,
          tvMovieName, tvMovieRating, tvMovieReleaseDate, tvMovieTitle, tvRelatedMovies,
          tvVideoQualityName, tvWatchNow, tvWatchTrailer, vBackdropShadow,
          viewDialogShadow, viewMainShadowBottomUp, viewParentTopShadow);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view the layout lacks instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because the binding's contract is that every field is
    // non-null; callers never receive a binding with views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
