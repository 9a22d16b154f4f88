package com.rennovo.sonicsmarterstvboxapp.callback;

/** Reply of TMDB search/movie; its callers read no field of it. */
public final class SearchTMDBMoviesCallback {
}
