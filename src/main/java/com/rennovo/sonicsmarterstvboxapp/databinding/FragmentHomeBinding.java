/*
 * Holds direct references to every view of the home layout that callers use, so they read fields
 * instead of searching the tree. Either inflate overload builds the tree from the layout resource
 * and passes its root to bind, or a caller hands an already inflated root straight to bind. bind
 * looks up 45 views one at a time and stops at the first one that is absent, reporting that id in
 * a NullPointerException. Three more fields, layout, layout2 and layout_2, are not looked up but
 * are the root itself. Once built, the holder never changes and keeps no state beyond these
 * references.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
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

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root is the only view not found by id: bind receives it, casts it to ConstraintLayout, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor. bind reaches the constructor only
   * after each lookup has returned a view, so none of these fields is ever null.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView buttonTrailer;

  @NonNull
  public final ConstraintLayout containerNoContent;

  @NonNull
  public final LinearLayout containerSliderText;

  @NonNull
  public final LinearLayout containerSliderTvRating;

  @NonNull
  public final ConstraintLayout containerTopPicks;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RadioGroup indicatorGroup;

  /**
   * layout, layout2 and layout_2 all hold the same object as rootView, because bind assigns the
   * cast root to each instead of searching for a child. Changing properties through any of them
   * changes the root itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ConstraintLayout layoutMovieInfo;

  @NonNull
  public final ConstraintLayout layoutSeriesInfo;

  @NonNull
  public final TextView movieGenreTopPics;

  @NonNull
  public final TextView movieNameTopPics;

  /**
   * This field is typed as plain View, so whatever view class carries this id in the layout is
   * accepted. The typed fields, by contrast, need a view of their class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final View palleteOverlayView;

  @NonNull
  public final View posterBGColorPalleteView;

  /**
   * bind sets nothing on the three DpadRecyclerView fields; it only stores the references, so
   * adapters and any other setup are left to the code holding the binding.
   */
  @NonNull
  public final DpadRecyclerView rvContinueWatchingSeries;

  @NonNull
  public final DpadRecyclerView rvMainContent;

  @NonNull
  public final DpadRecyclerView rvTopAdded;

  @NonNull
  public final ScrollView scrollViewTopPostersContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerMoviesContinueWatching;

  @NonNull
  public final ShimmerFrameLayout shimmerSeriesContinueWatching;

  @NonNull
  public final LinearLayout sliderContainerGenreDirector;

  @NonNull
  public final LinearLayout sliderContainerRatingDuration;

  @NonNull
  public final ImageView sliderImageView1;

  @NonNull
  public final TextView sliderMovieDescription;

  @NonNull
  public final TextView sliderMovieTitle;

  @NonNull
  public final TextView sliderTvDirector;

  @NonNull
  public final TextView sliderTvDirectorTitle;

  @NonNull
  public final TextView sliderTvDuration;

  @NonNull
  public final TextView sliderTvGenre;

  @NonNull
  public final TextView sliderTvGenreTitle;

  @NonNull
  public final TextView sliderTvRating;

  @NonNull
  public final TextView sliderTvReleaseDate;

  @NonNull
  public final TextView tvAudioQualityName;

  @NonNull
  public final TextView tvContinueWatchingMovies;

  @NonNull
  public final TextView tvContinueWatchingSeries;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGenereMovie;

  @NonNull
  public final TextView tvNameMovie;

  @NonNull
  public final TextView tvReleaseDateMovie;

  @NonNull
  public final TextView tvSeriesReleaseDate;

  @NonNull
  public final TextView tvSeriesSeasons;

  @NonNull
  public final TextView tvTopPicks;

  @NonNull
  public final TextView tvVideoQualityName;

  @NonNull
  public final View viewParentTopShadow;

  /**
   * Stores the references it is given and checks nothing. It is private, so the only way to get an
   * instance is through bind, which has already confirmed that every view exists.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull LinearLayout buttonContainer, @NonNull TextView buttonTrailer,
      @NonNull ConstraintLayout containerNoContent, @NonNull LinearLayout containerSliderText,
      @NonNull LinearLayout containerSliderTvRating, @NonNull ConstraintLayout containerTopPicks,
      @NonNull ImageView imageView2, @NonNull RadioGroup indicatorGroup,
      @NonNull ConstraintLayout layout, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout_2, @NonNull ConstraintLayout layoutMovieInfo,
      @NonNull ConstraintLayout layoutSeriesInfo, @NonNull TextView movieGenreTopPics,
      @NonNull TextView movieNameTopPics, @NonNull View palleteOverlayView,
      @NonNull View posterBGColorPalleteView, @NonNull DpadRecyclerView rvContinueWatchingSeries,
      @NonNull DpadRecyclerView rvMainContent, @NonNull DpadRecyclerView rvTopAdded,
      @NonNull ScrollView scrollViewTopPostersContainer,
      @NonNull ShimmerFrameLayout shimmerMoviesContinueWatching,
      @NonNull ShimmerFrameLayout shimmerSeriesContinueWatching,
      @NonNull LinearLayout sliderContainerGenreDirector,
      @NonNull LinearLayout sliderContainerRatingDuration, @NonNull ImageView sliderImageView1,
      @NonNull TextView sliderMovieDescription, @NonNull TextView sliderMovieTitle,
      @NonNull TextView sliderTvDirector, @NonNull TextView sliderTvDirectorTitle,
      @NonNull TextView sliderTvDuration, @NonNull TextView sliderTvGenre,
      @NonNull TextView sliderTvGenreTitle, @NonNull TextView sliderTvRating,
      @NonNull TextView sliderTvReleaseDate, @NonNull TextView tvAudioQualityName,
      @NonNull TextView tvContinueWatchingMovies, @NonNull TextView tvContinueWatchingSeries,
      @NonNull TextView tvDuration, @NonNull TextView tvGenereMovie, @NonNull TextView tvNameMovie,
      @NonNull TextView tvReleaseDateMovie, @NonNull TextView tvSeriesReleaseDate,
      @NonNull TextView tvSeriesSeasons, @NonNull TextView tvTopPicks,
      @NonNull TextView tvVideoQualityName, @NonNull View viewParentTopShadow) {
    this.rootView = rootView;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.buttonTrailer = buttonTrailer;
    this.containerNoContent = containerNoContent;
    this.containerSliderText = containerSliderText;
    this.containerSliderTvRating = containerSliderTvRating;
    this.containerTopPicks = containerTopPicks;
    this.imageView2 = imageView2;
    this.indicatorGroup = indicatorGroup;
    this.layout = layout;
    this.layout2 = layout2;
    this.layout_2 = layout_2;
    this.layoutMovieInfo = layoutMovieInfo;
    this.layoutSeriesInfo = layoutSeriesInfo;
    this.movieGenreTopPics = movieGenreTopPics;
    this.movieNameTopPics = movieNameTopPics;
    this.palleteOverlayView = palleteOverlayView;
    this.posterBGColorPalleteView = posterBGColorPalleteView;
    this.rvContinueWatchingSeries = rvContinueWatchingSeries;
    this.rvMainContent = rvMainContent;
    this.rvTopAdded = rvTopAdded;
    this.scrollViewTopPostersContainer = scrollViewTopPostersContainer;
    this.shimmerMoviesContinueWatching = shimmerMoviesContinueWatching;
    this.shimmerSeriesContinueWatching = shimmerSeriesContinueWatching;
    this.sliderContainerGenreDirector = sliderContainerGenreDirector;
    this.sliderContainerRatingDuration = sliderContainerRatingDuration;
    this.sliderImageView1 = sliderImageView1;
    this.sliderMovieDescription = sliderMovieDescription;
    this.sliderMovieTitle = sliderMovieTitle;
    this.sliderTvDirector = sliderTvDirector;
    this.sliderTvDirectorTitle = sliderTvDirectorTitle;
    this.sliderTvDuration = sliderTvDuration;
    this.sliderTvGenre = sliderTvGenre;
    this.sliderTvGenreTitle = sliderTvGenreTitle;
    this.sliderTvRating = sliderTvRating;
    this.sliderTvReleaseDate = sliderTvReleaseDate;
    this.tvAudioQualityName = tvAudioQualityName;
    this.tvContinueWatchingMovies = tvContinueWatchingMovies;
    this.tvContinueWatchingSeries = tvContinueWatchingSeries;
    this.tvDuration = tvDuration;
    this.tvGenereMovie = tvGenereMovie;
    this.tvNameMovie = tvNameMovie;
    this.tvReleaseDateMovie = tvReleaseDateMovie;
    this.tvSeriesReleaseDate = tvSeriesReleaseDate;
    this.tvSeriesSeasons = tvSeriesSeasons;
    this.tvTopPicks = tvTopPicks;
    this.tvVideoQualityName = tvVideoQualityName;
    this.viewParentTopShadow = viewParentTopShadow;
  }

  /**
   * Returns the same ConstraintLayout object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, the inflater has no container
   * from which to turn the root element's layout attributes into layout parameters.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. The root gets layout parameters from parent
    // when one is given, and attaching is done separately below, so bind sees the same root in
    // both cases.
    View root = inflater.inflate(AppResources.layout.fragment_home, parent, false);
    // addView is called on parent with no null check, so attachToParent true needs a non-null
    // parent; the one-argument overload always passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding are a single step, so if the layout lacks any id that bind needs,
    // inflate throws the same NullPointerException that bind would.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives a break and can be
    // read after the block ends.
    int id;
    // Each lookup below sets id, searches, then breaks out of missingId on null, and the return at
    // the end of the block is reached only when all 45 searches succeed. Example: if
    // button_trailer and tvTopPicks are both absent, id equals button_trailer when the break
    // happens. Only that name appears in the message, and tvTopPicks is never searched.
    missingId: {
      // The lookup order follows the constructor's parameter order and decides which id is
      // reported when several are missing. findChildViewById searches the views below rootView,
      // not rootView itself.
      id = AppResources.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = AppResources.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = AppResources.id.button_trailer;
      TextView buttonTrailer = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrailer == null) {
        break missingId;
      }

      id = AppResources.id.container_no_content;
      ConstraintLayout containerNoContent = ViewBindings.findChildViewById(rootView, id);
      if (containerNoContent == null) {
        break missingId;
      }

      id = AppResources.id.container_slider_text;
      LinearLayout containerSliderText = ViewBindings.findChildViewById(rootView, id);
      if (containerSliderText == null) {
        break missingId;
      }

      id = AppResources.id.container_slider_tv_rating;
      LinearLayout containerSliderTvRating = ViewBindings.findChildViewById(rootView, id);
      if (containerSliderTvRating == null) {
        break missingId;
      }

      id = AppResources.id.container_top_picks;
      ConstraintLayout containerTopPicks = ViewBindings.findChildViewById(rootView, id);
      if (containerTopPicks == null) {
        break missingId;
      }

      id = AppResources.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = AppResources.id.indicator_group;
      RadioGroup indicatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (indicatorGroup == null) {
        break missingId;
      }

      // These three need no search and cannot fail, so no id is set for them; they alias the root.
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, and the
      // remaining lookups are then never run.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      ConstraintLayout layout2 = (ConstraintLayout) rootView;
      ConstraintLayout layout_2 = (ConstraintLayout) rootView;
      // This id and a few later ones are read from R.id, while the rest use AppResources.id.
      // Whichever class supplies it, the value must equal the id the inflated layout assigns, or
      // the search returns null and bind throws.
      id = R.id.layout_movie_info;
      ConstraintLayout layoutMovieInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMovieInfo == null) {
        break missingId;
      }

      id = R.id.layout_series_info;
      ConstraintLayout layoutSeriesInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeriesInfo == null) {
        break missingId;
      }

      id = AppResources.id.movie_genre_top_pics;
      TextView movieGenreTopPics = ViewBindings.findChildViewById(rootView, id);
      if (movieGenreTopPics == null) {
        break missingId;
      }

      id = AppResources.id.movie_name_top_pics;
      TextView movieNameTopPics = ViewBindings.findChildViewById(rootView, id);
      if (movieNameTopPics == null) {
        break missingId;
      }

      id = AppResources.id.palleteOverlayView;
      View palleteOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (palleteOverlayView == null) {
        break missingId;
      }

      id = AppResources.id.posterBGColorPalleteView;
      View posterBGColorPalleteView = ViewBindings.findChildViewById(rootView, id);
      if (posterBGColorPalleteView == null) {
        break missingId;
      }

      // Only the series continue-watching list is bound as a DpadRecyclerView; for the movies
      // counterpart, this class holds only a shimmer layout and a title text.
      id = AppResources.id.rv_continue_watching_series;
      DpadRecyclerView rvContinueWatchingSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvContinueWatchingSeries == null) {
        break missingId;
      }

      id = AppResources.id.rv_main_content;
      DpadRecyclerView rvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMainContent == null) {
        break missingId;
      }

      id = AppResources.id.rv_top_added;
      DpadRecyclerView rvTopAdded = ViewBindings.findChildViewById(rootView, id);
      if (rvTopAdded == null) {
        break missingId;
      }

      // The ScrollView type check happens at this assignment, so a view with this id of another
      // class fails here with ClassCastException, not with the missing-view exception.
      id = R.id.scroll_view_top_posters_container;
      ScrollView scrollViewTopPostersContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTopPostersContainer == null) {
        break missingId;
      }

      // bind looks up two ShimmerFrameLayout fields but neither starts nor stops them, so any
      // shimmer animation state belongs to the code that holds the binding.
      id = R.id.shimmer_movies_continue_watching;
      ShimmerFrameLayout shimmerMoviesContinueWatching = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMoviesContinueWatching == null) {
        break missingId;
      }

      id = R.id.shimmer_series_continue_watching;
      ShimmerFrameLayout shimmerSeriesContinueWatching = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSeriesContinueWatching == null) {
        break missingId;
      }

      id = AppResources.id.slider_container_genre_director;
      LinearLayout sliderContainerGenreDirector = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainerGenreDirector == null) {
        break missingId;
      }

      id = AppResources.id.slider_container_rating_duration;
      LinearLayout sliderContainerRatingDuration = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainerRatingDuration == null) {
        break missingId;
      }

      id = AppResources.id.sliderImageView1;
      ImageView sliderImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (sliderImageView1 == null) {
        break missingId;
      }

      id = AppResources.id.slider_movie_description;
      TextView sliderMovieDescription = ViewBindings.findChildViewById(rootView, id);
      if (sliderMovieDescription == null) {
        break missingId;
      }

      id = AppResources.id.slider_movie_title;
      TextView sliderMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (sliderMovieTitle == null) {
        break missingId;
      }

      id = AppResources.id.slider_tv_director;
      TextView sliderTvDirector = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvDirector == null) {
        break missingId;
      }

      id = AppResources.id.slider_tv_director_title;
      TextView sliderTvDirectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvDirectorTitle == null) {
        break missingId;
      }

      id = AppResources.id.slider_tv_duration;
      TextView sliderTvDuration = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvDuration == null) {
        break missingId;
      }

      id = AppResources.id.slider_tv_genre;
      TextView sliderTvGenre = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvGenre == null) {
        break missingId;
      }

      id = AppResources.id.slider_tv_genre_title;
      TextView sliderTvGenreTitle = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvGenreTitle == null) {
        break missingId;
      }

      id = AppResources.id.slider_tv_rating;
      TextView sliderTvRating = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvRating == null) {
        break missingId;
      }

      id = AppResources.id.slider_tv_release_date;
      TextView sliderTvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvReleaseDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_audio_quality_name;
      TextView tvAudioQualityName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioQualityName == null) {
        break missingId;
      }

      id = AppResources.id.tv_Continue_watching_movies;
      TextView tvContinueWatchingMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueWatchingMovies == null) {
        break missingId;
      }

      id = AppResources.id.tv_Continue_watching_series;
      TextView tvContinueWatchingSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueWatchingSeries == null) {
        break missingId;
      }

      // From here through tv_series_seasons the ids again come from R.id; as above, a mismatch
      // shows up only at runtime, as a missing-view NullPointerException.
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_genere_movie;
      TextView tvGenereMovie = ViewBindings.findChildViewById(rootView, id);
      if (tvGenereMovie == null) {
        break missingId;
      }

      id = R.id.tv_name_movie;
      TextView tvNameMovie = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMovie == null) {
        break missingId;
      }

      id = R.id.tv_release_date_movie;
      TextView tvReleaseDateMovie = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDateMovie == null) {
        break missingId;
      }

      id = R.id.tv_series_release_date;
      TextView tvSeriesReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesReleaseDate == null) {
        break missingId;
      }

      id = R.id.tv_series_seasons;
      TextView tvSeriesSeasons = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesSeasons == null) {
        break missingId;
      }

      id = AppResources.id.tvTopPicks;
      TextView tvTopPicks = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPicks == null) {
        break missingId;
      }

      id = AppResources.id.tv_video_quality_name;
      TextView tvVideoQualityName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQualityName == null) {
        break missingId;
      }

      // This is the last of the 45 lookups; getting past it means every required view exists, so
      // the constructor below receives no nulls.
      id = AppResources.id.viewParentTopShadow;
      View viewParentTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewParentTopShadow == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Many share the type TextView or
      // ConstraintLayout, so a swap still compiles and quietly binds a field to the wrong view.
      return new FragmentHomeBinding((ConstraintLayout) rootView, button, buttonContainer, buttonTrailer,
          containerNoContent, containerSliderText, containerSliderTvRating,
          containerTopPicks, imageView2, indicatorGroup, layout, layout2, layout_2,
          layoutMovieInfo, layoutSeriesInfo, movieGenreTopPics, movieNameTopPics,
          palleteOverlayView, posterBGColorPalleteView, rvContinueWatchingSeries,
          rvMainContent, rvTopAdded, scrollViewTopPostersContainer,
          shimmerMoviesContinueWatching, shimmerSeriesContinueWatching,
          sliderContainerGenreDirector, sliderContainerRatingDuration, sliderImageView1,
          sliderMovieDescription, sliderMovieTitle, sliderTvDirector,
          sliderTvDirectorTitle, sliderTvDuration, sliderTvGenre, sliderTvGenreTitle,
          sliderTvRating, sliderTvReleaseDate, tvAudioQualityName,
          tvContinueWatchingMovies, tvContinueWatchingSeries, tvDuration, tvGenereMovie,
          tvNameMovie, tvReleaseDateMovie, tvSeriesReleaseDate, tvSeriesSeasons,
          tvTopPicks, tvVideoQualityName, viewParentTopShadow);
    }
    // This line is reached only by a break, with id set to the failed lookup. getResourceName
    // turns that int into its full package:type/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a layout that lacks any required view fails at
    // inflate or bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
