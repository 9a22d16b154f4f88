package com.rennovo.sonicsmarterstvboxapp.callback;

import P3.a_2;
import P3.c_2;

import org.jetbrains.annotations.Nullable;

/**
 * Maps only movie_image, and there is no accessor, so the value is reachable only through
 * reflection.
 */
public final class EpisodeInfoCallBack {
   @a_2
   @c_2(
      value = "movie_image"
   )
   @Nullable
   private String movieImage;
}
