package com.rennovo.sonicsmarterstvboxapp.callback;

/** Reply of TMDB tv/{id}; its callers read no field of it. */
public final class TMDBTVShowsInfoCallback {
}
