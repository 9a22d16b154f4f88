/*
 * Holds one series record as nullable fields that Gson fills by reflection, not through the
 * setters. Every scalar stays text, including num, rating and rating_5based, so sorting or
 * comparing them as numbers needs explicit parsing; backdrop_path is the only list. The keys
 * follow the server's spelling, which mixes snake case with the camel-case releaseDate, and each
 * @SerializedName string must match it exactly or that field stays null.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/** One series of player_api.php?action=get_series. */
public final class GetSeriesStreamCallback {
   /**
    * num is text, so comparing two values as strings puts "10" before "9"; parse first when order
    * matters.
    */
   @Expose
   @SerializedName("num")
   @Nullable
   private String num;
   @Expose
   @SerializedName("name")
   @Nullable
   private String name;
   @Expose
   @SerializedName("stream_type")
   @Nullable
   private String streamType;
   @Expose
   @SerializedName("series_id")
   @Nullable
   private String seriesId;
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
    * The key is camel-case releaseDate, unlike release_date in the token panel's series list;
    * changing the annotation makes Gson look for the new key instead.
    */
   @Expose
   @SerializedName("releaseDate")
   @Nullable
   private String releaseDate;
   @Expose
   @SerializedName("last_modified")
   @Nullable
   private String lastModified;
   /**
    * rating and rating_5based are separate text values; nothing here derives one from the other or
    * checks their range.
    */
   @Expose
   @SerializedName("rating")
   @Nullable
   private String rating;
   @Expose
   @SerializedName("rating_5based")
   @Nullable
   private String rating5based;
   /**
    * Declared as List, so Gson builds an ArrayList: a missing key leaves null, [] gives an empty
    * list, and a single string in place of an array makes parsing throw.
    */
   @Expose
   @SerializedName("backdrop_path")
   @Nullable
   private List<String> backdropPath;
   @Expose
   @SerializedName("youtube_trailer")
   @Nullable
   private String youtubeTrailer;
   /**
    * Kept as text like the other numbers, so 45 arrives as "45".
    */
   @Expose
   @SerializedName("episode_run_time")
   @Nullable
   private String episodeRunTime;
   /**
    * Text, matching the text categoryId of the category records, so the two can be compared with
    * equals without conversion.
    */
   @Expose
   @SerializedName("category_id")
   @Nullable
   private String categoryId;

   @Nullable
   public final String getNum() {
      return this.num;
   }

   public final void setNum(@Nullable String num) {
      this.num = num;
   }

   @Nullable
   public final String getName() {
      return this.name;
   }

   public final void setName(@Nullable String name) {
      this.name = name;
   }

   @Nullable
   public final String getStreamType() {
      return this.streamType;
   }

   public final void setStreamType(@Nullable String streamType) {
      this.streamType = streamType;
   }

   @Nullable
   public final String getSeriesId() {
      return this.seriesId;
   }

   public final void setSeriesId(@Nullable String seriesId) {
      this.seriesId = seriesId;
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
   public final String getLastModified() {
      return this.lastModified;
   }

   public final void setLastModified(@Nullable String lastModified) {
      this.lastModified = lastModified;
   }

   @Nullable
   public final String getRating() {
      return this.rating;
   }

   public final void setRating(@Nullable String rating) {
      this.rating = rating;
   }

   @Nullable
   public final String getRating5based() {
      return this.rating5based;
   }

   public final void setRating5based(@Nullable String rating5based) {
      this.rating5based = rating5based;
   }

   @Nullable
   public final List<String> getBackdropPath() {
      return this.backdropPath;
   }

   public final void setBackdropPath(@Nullable List<String> backdropPath) {
      this.backdropPath = backdropPath;
   }

   @Nullable
   public final String getYoutubeTrailer() {
      return this.youtubeTrailer;
   }

   public final void setYoutubeTrailer(@Nullable String youtubeTrailer) {
      this.youtubeTrailer = youtubeTrailer;
   }

   @Nullable
   public final String getEpisodeRunTime() {
      return this.episodeRunTime;
   }

   public final void setEpisodeRunTime(@Nullable String episodeRunTime) {
      this.episodeRunTime = episodeRunTime;
   }

   @Nullable
   public final String getCategoryId() {
      return this.categoryId;
   }

   public final void setCategoryId(@Nullable String categoryId) {
      this.categoryId = categoryId;
   }
}
