/*
 * Holds a cast list that Gson fills from the "cast" array, one Cast per element, each with an id,
 * a name, a role and a profile image path. The list is null when the key is missing and empty for
 * an empty array.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/** Reply of TMDB movie/{id}/credits and tv/{id}/credits: the cast. */
public final class TMDBCastsCallback {
   @Expose
   @SerializedName("cast")
   @Nullable
   private ArrayList<Cast> cast;

   @Nullable
   public final ArrayList<Cast> getCast() {
      return this.cast;
   }

   public final void setCast(@Nullable ArrayList<Cast> cast) {
      this.cast = cast;
   }

   /**
    * One cast member; each field is null when its key is absent.
    */
   public static final class Cast {
      @Expose
      @SerializedName("id")
      @Nullable
      private Integer id;
      @Expose
      @SerializedName("name")
      @Nullable
      private String name;
      @Expose
      @SerializedName("character")
      @Nullable
      private String character;
      /**
       * Kept as the raw "profile_path" text, which TMDB sends as a relative path. Showing the
       * image therefore needs a base address joined in front, and a null value must be handled
       * first.
       */
      @Expose
      @SerializedName("profile_path")
      @Nullable
      private String profilePath;

      @Nullable
      public final Integer getId() {
         return this.id;
      }

      public final void setId(@Nullable Integer id) {
         this.id = id;
      }

      @Nullable
      public final String getName() {
         return this.name;
      }

      public final void setName(@Nullable String name) {
         this.name = name;
      }

      @Nullable
      public final String getCharacter() {
         return this.character;
      }

      public final void setCharacter(@Nullable String character) {
         this.character = character;
      }

      @Nullable
      public final String getProfilePath() {
         return this.profilePath;
      }

      public final void setProfilePath(@Nullable String profilePath) {
         this.profilePath = profilePath;
      }
   }
}
