/*
 * Wraps the token panel's series reply, whose records sit under a single content key, as one list
 * of Content objects. Gson fills the list and each Content field by reflection; a missing content
 * key leaves the list null, while an empty array gives an empty list. Content reads different key
 * names from the player API's series record, for example id instead of series_id and release_date
 * instead of releaseDate, so the two types cannot share annotations.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/** Series list of the token panel. */
public final class GetSeriesStreamCallbackOneStream {
   /**
    * The field name differs from the key content; only the annotation string decides what Gson
    * reads.
    */
   @Expose
   @SerializedName("content")
   @Nullable
   private ArrayList<Content> seriesStreamsList;

   @Nullable
   public final ArrayList<Content> getSeriesStreamsList() {
      return this.seriesStreamsList;
   }

   public final void setSeriesStreamsList(@Nullable ArrayList<Content> seriesStreamsList) {
      this.seriesStreamsList = seriesStreamsList;
   }

   /**
    * Static so Gson can create each element without an outer instance; every field is nullable on
    * its own.
    */
   public static final class Content {
      /**
       * id is text, so a bare JSON number such as 77 is read as "77".
       */
      @Expose
      @SerializedName("id")
      @Nullable
      private String id;
      @Expose
      @SerializedName("name")
      @Nullable
      private String name;
      /**
       * Text, so it can be compared directly with the categoryId of the panel's category list.
       */
      @Expose
      @SerializedName("category_id")
      @Nullable
      private String categoryId;
      @Expose
      @SerializedName("cover")
      @Nullable
      private String cover;
      @Expose
      @SerializedName("plot")
      @Nullable
      private String plot;
      @Expose
      @SerializedName("cast")
      @Nullable
      private String cast;
      @Expose
      @SerializedName("director")
      @Nullable
      private String director;
      @Expose
      @SerializedName("genre")
      @Nullable
      private String genre;
      /**
       * Snake-case release_date, the reverse of the player API record; the two annotations must
       * stay distinct.
       */
      @Expose
      @SerializedName("release_date")
      @Nullable
      private String releaseDate;
      /**
       * rating stays text, with no range check or numeric parsing here.
       */
      @Expose
      @SerializedName("rating")
      @Nullable
      private String rating;
      /**
       * last_modified is kept exactly as sent and is not parsed into a time.
       */
      @Expose
      @SerializedName("last_modified")
      @Nullable
      private String lastModified;

      @Nullable
      public final String getId() {
         return this.id;
      }

      public final void setId(@Nullable String id) {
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
      public final String getCategoryId() {
         return this.categoryId;
      }

      public final void setCategoryId(@Nullable String categoryId) {
         this.categoryId = categoryId;
      }

      @Nullable
      public final String getCover() {
         return this.cover;
      }

      public final void setCover(@Nullable String cover) {
         this.cover = cover;
      }

      @Nullable
      public final String getPlot() {
         return this.plot;
      }

      public final void setPlot(@Nullable String plot) {
         this.plot = plot;
      }

      @Nullable
      public final String getCast() {
         return this.cast;
      }

      public final void setCast(@Nullable String cast) {
         this.cast = cast;
      }

      @Nullable
      public final String getDirector() {
         return this.director;
      }

      public final void setDirector(@Nullable String director) {
         this.director = director;
      }

      @Nullable
      public final String getGenre() {
         return this.genre;
      }

      public final void setGenre(@Nullable String genre) {
         this.genre = genre;
      }

      @Nullable
      public final String getReleaseDate() {
         return this.releaseDate;
      }

      public final void setReleaseDate(@Nullable String releaseDate) {
         this.releaseDate = releaseDate;
      }

      @Nullable
      public final String getRating() {
         return this.rating;
      }

      public final void setRating(@Nullable String rating) {
         this.rating = rating;
      }

      @Nullable
      public final String getLastModified() {
         return this.lastModified;
      }

      public final void setLastModified(@Nullable String lastModified) {
         this.lastModified = lastModified;
      }
   }
}
