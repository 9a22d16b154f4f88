package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.rennovo.sonicsmarterstvboxapp.callback.SearchTMDBTVShowsCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBCastsCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBTVShowsInfoCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBTrailerCallback;

import org.jetbrains.annotations.Nullable;

/** TV-show lookups against TMDB; each result arrives through its own method. */
public interface SearchTVShowsInterface extends BaseInterface {
    void getTVShowsInfo(@Nullable SearchTMDBTVShowsCallback callback);
    void getTVShowsGenreAndDirector(@Nullable TMDBTVShowsInfoCallback callback);
    void getTVShowCasts(@Nullable TMDBCastsCallback callback);
    void getTrailerTVShows(@Nullable TMDBTrailerCallback callback);
}
