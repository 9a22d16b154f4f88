/*
 * Gson model holding one nullable field, filled from the movie_image key, with no accessors
 * declared.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class EpisodeInfoCallBack {
   @Expose
   @SerializedName(
      value = "movie_image"
   )
   @Nullable
   private String movieImage;
}
