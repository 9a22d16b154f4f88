/*
 * Holds artwork and trailer data that Gson maps from one JSON reply: a list of logos, a list of
 * backdrop strings, text fields for rating, director and trailers, and two nested objects for
 * images and a newer trailer form. Every top-level key and every nested key is optional and leaves
 * its field null when absent, so a reader checks each level, for example getImage() before
 * getPosterImg(). Three trailer sources sit side by side (trailer, trailer_latest, trailer_new),
 * and nothing here picks between them.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/** Reply of TMDB movie/{id}/images and tv/{id}/images (logos), with the artwork and trailer fields the slider reads. */
public final class TMDBMovieImageCallback {
   /**
    * Null when "logos" is missing and empty for an empty array. The order follows the JSON array.
    */
   @Expose
   @SerializedName("logos")
   @Nullable
   private List<Logo> logos;
   /**
    * A list of plain strings, not objects, so each backdrop is just its path or address text.
    */
   @Expose
   @SerializedName("backdrop")
   @Nullable
   private List<String> backdrop;
   /**
    * Kept as text even though it holds a rating, so a JSON number such as 7.5 arrives as "7.5" and
    * needs parsing before any comparison.
    */
   @Expose
   @SerializedName("vote_average")
   @Nullable
   private String vote_average;
   @Expose
   @SerializedName("director")
   @Nullable
   private String director;
   @Expose
   @SerializedName("trailer")
   @Nullable
   private String trailer;
   @Expose
   @SerializedName("trailer_latest")
   @Nullable
   private String trailerLatest;
   @Expose
   @SerializedName("image")
   @Nullable
   private Image image;
   /**
    * A nested object, not a string. If the reply sends a plain string under "trailer_new", Gson
    * fails the whole parse with a JsonSyntaxException.
    */
   @Expose
   @SerializedName("trailer_new")
   @Nullable
   private TrailerNew trailerNew;

   @Nullable
   public final List<Logo> getLogos() {
      return this.logos;
   }

   public final void setLogos(@Nullable List<Logo> logos) {
      this.logos = logos;
   }

   @Nullable
   public final List<String> getBackdrop() {
      return this.backdrop;
   }

   public final void setBackdrop(@Nullable List<String> backdrop) {
      this.backdrop = backdrop;
   }

   @Nullable
   public final String getVote_average() {
      return this.vote_average;
   }

   public final void setVote_average(@Nullable String vote_average) {
      this.vote_average = vote_average;
   }

   @Nullable
   public final String getDirector() {
      return this.director;
   }

   public final void setDirector(@Nullable String director) {
      this.director = director;
   }

   @Nullable
   public final String getTrailer() {
      return this.trailer;
   }

   public final void setTrailer(@Nullable String trailer) {
      this.trailer = trailer;
   }

   @Nullable
   public final String getTrailerLatest() {
      return this.trailerLatest;
   }

   public final void setTrailerLatest(@Nullable String trailerLatest) {
      this.trailerLatest = trailerLatest;
   }

   @Nullable
   public final Image getImage() {
      return this.image;
   }

   public final void setImage(@Nullable Image image) {
      this.image = image;
   }

   @Nullable
   public final TrailerNew getTrailerNew() {
      return this.trailerNew;
   }

   public final void setTrailerNew(@Nullable TrailerNew trailerNew) {
      this.trailerNew = trailerNew;
   }

   /**
    * One logo. Only "file_path" is mapped, and any other keys in each logo object are ignored.
    */
   public static final class Logo {
      @Expose
      @SerializedName("file_path")
      @Nullable
      private String filePath;

      @Nullable
      public final String getFilePath() {
         return this.filePath;
      }

      public final void setFilePath(@Nullable String filePath) {
         this.filePath = filePath;
      }
   }

   /**
    * Two image addresses, read from "backdrop_img_small" and "poster_img". Either may be null
    * independently of the other.
    */
   public static final class Image {
      @Expose
      @SerializedName("backdrop_img_small")
      @Nullable
      private String backdropImgSmall;
      @Expose
      @SerializedName("poster_img")
      @Nullable
      private String posterImg;

      @Nullable
      public final String getBackdropImgSmall() {
         return this.backdropImgSmall;
      }

      public final void setBackdropImgSmall(@Nullable String backdropImgSmall) {
         this.backdropImgSmall = backdropImgSmall;
      }

      @Nullable
      public final String getPosterImg() {
         return this.posterImg;
      }

      public final void setPosterImg(@Nullable String posterImg) {
         this.posterImg = posterImg;
      }
   }

   /**
    * Holds a direct file address and a YouTube address as separate strings. Both can be set at
    * once, and nothing here prefers one over the other.
    */
   public static final class TrailerNew {
      @Expose
      @SerializedName("main_file")
      @Nullable
      private String mainFile;
      @Expose
      @SerializedName("youtube_video_url")
      @Nullable
      private String youtubeVideoUrl;

      @Nullable
      public final String getMainFile() {
         return this.mainFile;
      }

      public final void setMainFile(@Nullable String mainFile) {
         this.mainFile = mainFile;
      }

      @Nullable
      public final String getYoutubeVideoUrl() {
         return this.youtubeVideoUrl;
      }

      public final void setYoutubeVideoUrl(@Nullable String youtubeVideoUrl) {
         this.youtubeVideoUrl = youtubeVideoUrl;
      }
   }
}
