package com.rennovo.sonicsmarterstvboxapp.callback;

/** Reply of TMDB movie/{id}/videos and tv/{id}/videos; its callers read no field of it. */
public final class TMDBTrailerCallback {
}
