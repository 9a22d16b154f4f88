/*
 * Holds the token panel's reply for one movie as plain objects that Gson fills by reflection. Each
 * @SerializedName gives the JSON key for its field, and a key that is missing or JSON null leaves
 * the field null. The top object joins two independent parts: Info with the descriptive fields,
 * and Vod with the stream, whose Links holds one address per container format. No accessor checks
 * or converts anything, so callers must treat every getter's result as possibly null.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/** Token panel reply for one movie: details (info) and its stream links (vod). */
public final class VODSingleStreamInfoCallback {
   /**
    * Null when the reply has no "info" object; the vod part can still be filled in that case.
    */
   @Expose
   @SerializedName("info")
   @Nullable
   private Info info;
   /**
    * Null when "vod" is absent; the stream id and links exist only under this part.
    */
   @Expose
   @SerializedName("vod")
   @Nullable
   private Vod vod;

   @Nullable
   public final Info getInfo() {
      return this.info;
   }

   public final void setInfo(@Nullable Info info) {
      this.info = info;
   }

   @Nullable
   public final Vod getVod() {
      return this.vod;
   }

   public final void setVod(@Nullable Vod vod) {
      this.vod = vod;
   }

   /**
    * Static nested, so Gson can create it through its implicit no-argument constructor without an
    * outer instance.
    */
   public static final class Info {
      @Expose
      @SerializedName("backdrop")
      @Nullable
      private String backdrop;
      /**
       * A JSON array of strings under its own key, separate from the single "backdrop" string.
       * Gson gives an ArrayList because the field is declared with that type, and an empty array
       * gives an empty list rather than null.
       */
      @Expose
      @SerializedName("backdrop_path")
      @Nullable
      private ArrayList<String> backdropPath;
      @Expose
      @SerializedName("cast")
      @Nullable
      private String cast;
      @Expose
      @SerializedName("categories")
      @Nullable
      private List<String> categories;
      @Expose
      @SerializedName("director")
      @Nullable
      private String director;
      /**
       * Typed Object, so Gson keeps whatever JSON type arrives: a String for quoted text, a Double
       * for a bare number (5400 becomes 5400.0), or a map for an object. Callers must test the
       * runtime type before using it as a number.
       */
      @Expose
      @SerializedName("duration_secs")
      @Nullable
      private Object durationSecs;
      @Expose
      @SerializedName("genre")
      @Nullable
      private String genre;
      /**
       * Kept as text. Gson's String adapter also accepts a JSON number or boolean and stores its
       * text form.
       */
      @Expose
      @SerializedName("is_adult")
      @Nullable
      private String isAdult;
      @Expose
      @SerializedName("movie_image")
      @Nullable
      private String movieImage;
      @Expose
      @SerializedName("plot")
      @Nullable
      private String plot;
      @Expose
      @SerializedName("rating")
      @Nullable
      private String rating;
      @Expose
      @SerializedName("release_date")
      @Nullable
      private String releaseDate;
      /**
       * A string even when the id is numeric; comparing it with an int id needs a conversion
       * first.
       */
      @Expose
      @SerializedName("tmdb_id")
      @Nullable
      private String tmdbID;
      @Expose
      @SerializedName("youtube_trailer")
      @Nullable
      private String youtubeTrailer;

      @Nullable
      public final String getBackdrop() {
         return this.backdrop;
      }

      public final void setBackdrop(@Nullable String backdrop) {
         this.backdrop = backdrop;
      }

      /**
       * Returns the stored list itself, not a copy, so a caller that edits it edits this object.
       */
      @Nullable
      public final ArrayList<String> getBackdropPath() {
         return this.backdropPath;
      }

      public final void setBackdropPath(@Nullable ArrayList<String> backdropPath) {
         this.backdropPath = backdropPath;
      }

      @Nullable
      public final String getCast() {
         return this.cast;
      }

      public final void setCast(@Nullable String cast) {
         this.cast = cast;
      }

      @Nullable
      public final List<String> getCategories() {
         return this.categories;
      }

      public final void setCategories(@Nullable List<String> categories) {
         this.categories = categories;
      }

      @Nullable
      public final String getDirector() {
         return this.director;
      }

      public final void setDirector(@Nullable String director) {
         this.director = director;
      }

      @Nullable
      public final Object getDurationSecs() {
         return this.durationSecs;
      }

      public final void setDurationSecs(@Nullable Object durationSecs) {
         this.durationSecs = durationSecs;
      }

      @Nullable
      public final String getGenre() {
         return this.genre;
      }

      public final void setGenre(@Nullable String genre) {
         this.genre = genre;
      }

      @Nullable
      public final String getIsAdult() {
         return this.isAdult;
      }

      public final void setIsAdult(@Nullable String isAdult) {
         this.isAdult = isAdult;
      }

      @Nullable
      public final String getMovieImage() {
         return this.movieImage;
      }

      public final void setMovieImage(@Nullable String movieImage) {
         this.movieImage = movieImage;
      }

      @Nullable
      public final String getPlot() {
         return this.plot;
      }

      public final void setPlot(@Nullable String plot) {
         this.plot = plot;
      }

      @Nullable
      public final String getRating() {
         return this.rating;
      }

      public final void setRating(@Nullable String rating) {
         this.rating = rating;
      }

      @Nullable
      public final String getReleaseDate() {
         return this.releaseDate;
      }

      public final void setReleaseDate(@Nullable String releaseDate) {
         this.releaseDate = releaseDate;
      }

      @Nullable
      public final String getTmdbID() {
         return this.tmdbID;
      }

      public final void setTmdbID(@Nullable String tmdbID) {
         this.tmdbID = tmdbID;
      }

      @Nullable
      public final String getYoutubeTrailer() {
         return this.youtubeTrailer;
      }

      public final void setYoutubeTrailer(@Nullable String youtubeTrailer) {
         this.youtubeTrailer = youtubeTrailer;
      }
   }

   /**
    * Static nested like Info; Gson fills it from the "vod" object.
    */
   public static final class Vod {
      /**
       * Text, so a numeric id arrives as its digits.
       */
      @Expose
      @SerializedName("stream_id")
      @Nullable
      private String streamID;
      @Expose
      @SerializedName("name")
      @Nullable
      private String name;
      /**
       * A nested object; null when the reply has no "links", and then neither address exists.
       */
      @Expose
      @SerializedName("links")
      @Nullable
      private Links links;

      @Nullable
      public final String getStreamID() {
         return this.streamID;
      }

      public final void setStreamID(@Nullable String streamID) {
         this.streamID = streamID;
      }

      @Nullable
      public final String getName() {
         return this.name;
      }

      public final void setName(@Nullable String name) {
         this.name = name;
      }

      @Nullable
      public final Links getLinks() {
         return this.links;
      }

      public final void setLinks(@Nullable Links links) {
         this.links = links;
      }

      /**
       * One address per container format. Either field is null when the reply lists nothing for
       * that format, and nothing here chooses between them.
       */
      public static final class Links {
         @Expose
         @SerializedName("mkv")
         @Nullable
         private String mkv;
         @Expose
         @SerializedName("mp4")
         @Nullable
         private String mp4;

         @Nullable
         public final String getMkv() {
            return this.mkv;
         }

         public final void setMkv(@Nullable String mkv) {
            this.mkv = mkv;
         }

         @Nullable
         public final String getMp4() {
            return this.mp4;
         }

         public final void setMp4(@Nullable String mp4) {
            this.mp4 = mp4;
         }
      }
   }
}
