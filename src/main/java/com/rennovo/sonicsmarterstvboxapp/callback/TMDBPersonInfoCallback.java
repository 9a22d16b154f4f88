package com.rennovo.sonicsmarterstvboxapp.callback;

/** Reply of TMDB person/{id}; its callers read no field of it. */
public final class TMDBPersonInfoCallback {
}
