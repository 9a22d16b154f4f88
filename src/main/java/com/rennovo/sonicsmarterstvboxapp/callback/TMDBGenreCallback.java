package com.rennovo.sonicsmarterstvboxapp.callback;

/** Reply of TMDB movie/{id} (genres); its callers read no field of it. */
public final class TMDBGenreCallback {
}
