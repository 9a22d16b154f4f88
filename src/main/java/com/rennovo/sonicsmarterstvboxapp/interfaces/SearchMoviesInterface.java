/*
 * Receives TMDB movie lookup results, with one method per kind of result; every argument may be
 * null.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.rennovo.sonicsmarterstvboxapp.callback.SearchTMDBMoviesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBCastsCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBGenreCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBPersonInfoCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBTrailerCallback;

import org.jetbrains.annotations.Nullable;

public interface SearchMoviesInterface extends BaseInterface {
    void getMovieInfo(@Nullable SearchTMDBMoviesCallback callback);
    void getGenre(@Nullable TMDBGenreCallback callback);
    void getPerson(@Nullable TMDBPersonInfoCallback callback);
    void getCasts(@Nullable TMDBCastsCallback callback);
    /**
     * Cast images arrive as the same TMDBCastsCallback type as getCasts, so the method called, not
     * the argument type, tells the two results apart.
     */
    void getCastImages(@Nullable TMDBCastsCallback callback);
    void getTrailer(@Nullable TMDBTrailerCallback callback);
}
