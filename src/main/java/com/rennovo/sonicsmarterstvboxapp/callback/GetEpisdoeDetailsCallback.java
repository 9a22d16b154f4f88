/*
 * Holds one episode record as nullable fields that Gson fills by reflection from the keys named in
 * each @SerializedName, never through the setters. Most values stay text, but season, episode_num
 * and episode_watched_percentage are read as Integer, so those three also fail parsing on
 * non-numeric content. A key missing from the JSON leaves its field null, and every getter passes
 * that null straight to the caller.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/** One episode of a series, filled from player_api.php?action=get_series_info. */
public final class GetEpisdoeDetailsCallback {
   /**
    * id is text even when the server sends a number, because Gson reads a bare JSON number into a
    * String field as its digits, e.g. 1234 becomes "1234".
    */
   @Expose
   @SerializedName("id")
   @Nullable
   private String id;
   /**
    * Integer rather than int, so a missing key stays null instead of 0; Gson also accepts a quoted
    * number such as "2", but text like "S2" or a fraction like 2.5 makes it throw and the whole
    * reply fails to parse.
    */
   @Expose
   @SerializedName("season")
   @Nullable
   private Integer seasonNumber;
   /**
    * Follows the same Integer rules as season, so episode numbers can be null and callers must
    * skip them or pick a default.
    */
   @Expose
   @SerializedName("episode_num")
   @Nullable
   private Integer episodeNumber;
   @Expose
   @SerializedName("title")
   @Nullable
   private String title;
   /**
    * Three separate image keys are read, each nullable on its own, so a record may carry any
    * combination of them.
    */
   @Expose
   @SerializedName("image")
   @Nullable
   private String image;
   @Expose
   @SerializedName("movie_image")
   @Nullable
   private String movieImage;
   @Expose
   @SerializedName("main_series_img")
   @Nullable
   private String mainSeriesImg;
   /**
    * Stored as raw text; nothing here checks its format.
    */
   @Expose
   @SerializedName("direct_source")
   @Nullable
   private String directSource;
   @Expose
   @SerializedName("added")
   @Nullable
   private String added;
   @Expose
   @SerializedName("category_id")
   @Nullable
   private String categoryId;
   @Expose
   @SerializedName("container_extension")
   @Nullable
   private String containerExtension;
   @Expose
   @SerializedName("custom_sid")
   @Nullable
   private String customSid;
   /**
    * The JSON key is plot but the field is desc, so the getter is getDesc(); renaming the field is
    * harmless, while editing the annotation string stops the value from being read.
    */
   @Expose
   @SerializedName("plot")
   @Nullable
   private String desc;
   /**
    * duration and duration_secs are separate keys, both stored as text, so nothing keeps them
    * consistent; a numeric duration_secs such as 2700 arrives as "2700" and the reader must parse
    * it.
    */
   @Expose
   @SerializedName("duration")
   @Nullable
   private String duration;
   @Expose
   @SerializedName("duration_secs")
   @Nullable
   private String duration_sec;
   /**
    * elapsed_time stays null when the reply omits it, and the public setter lets it be set after
    * parsing as well.
    */
   @Expose
   @SerializedName("elapsed_time")
   @Nullable
   private String elapsed_time;
   /**
    * Integer, so a missing value is null rather than 0; the same numeric parsing rules as season
    * apply.
    */
   @Expose
   @SerializedName("episode_watched_percentage")
   @Nullable
   private Integer episode_watched_percentage;
   @Expose
   @SerializedName("links")
   @Nullable
   private String links;
   @Expose
   @SerializedName("rating")
   @Nullable
   private String rating;
   @Expose
   @SerializedName("audio_channel")
   @Nullable
   private String audioChannel;
   @Expose
   @SerializedName("width")
   @Nullable
   private String width;
   /**
    * series_id, series_name and series_num are text like the rest and are null unless the episode
    * record carries those keys; their underscored names carry into the getters, e.g.
    * getSeries_name().
    */
   @Expose
   @SerializedName("series_id")
   @Nullable
   private String seriesId;
   @Expose
   @SerializedName("series_name")
   @Nullable
   private String series_name;
   @Expose
   @SerializedName("series_num")
   @Nullable
   private String series_num;

   @Nullable
   public final String getId() {
      return this.id;
   }

   public final void setId(@Nullable String id) {
      this.id = id;
   }

   @Nullable
   public final Integer getSeasonNumber() {
      return this.seasonNumber;
   }

   public final void setSeasonNumber(@Nullable Integer seasonNumber) {
      this.seasonNumber = seasonNumber;
   }

   @Nullable
   public final Integer getEpisodeNumber() {
      return this.episodeNumber;
   }

   public final void setEpisodeNumber(@Nullable Integer episodeNumber) {
      this.episodeNumber = episodeNumber;
   }

   @Nullable
   public final String getTitle() {
      return this.title;
   }

   public final void setTitle(@Nullable String title) {
      this.title = title;
   }

   @Nullable
   public final String getImage() {
      return this.image;
   }

   public final void setImage(@Nullable String image) {
      this.image = image;
   }

   @Nullable
   public final String getMovieImage() {
      return this.movieImage;
   }

   public final void setMovieImage(@Nullable String movieImage) {
      this.movieImage = movieImage;
   }

   @Nullable
   public final String getMainSeriesImg() {
      return this.mainSeriesImg;
   }

   public final void setMainSeriesImg(@Nullable String mainSeriesImg) {
      this.mainSeriesImg = mainSeriesImg;
   }

   @Nullable
   public final String getDirectSource() {
      return this.directSource;
   }

   public final void setDirectSource(@Nullable String directSource) {
      this.directSource = directSource;
   }

   @Nullable
   public final String getAdded() {
      return this.added;
   }

   public final void setAdded(@Nullable String added) {
      this.added = added;
   }

   @Nullable
   public final String getCategoryId() {
      return this.categoryId;
   }

   public final void setCategoryId(@Nullable String categoryId) {
      this.categoryId = categoryId;
   }

   @Nullable
   public final String getContainerExtension() {
      return this.containerExtension;
   }

   public final void setContainerExtension(@Nullable String containerExtension) {
      this.containerExtension = containerExtension;
   }

   @Nullable
   public final String getCustomSid() {
      return this.customSid;
   }

   public final void setCustomSid(@Nullable String customSid) {
      this.customSid = customSid;
   }

   @Nullable
   public final String getDesc() {
      return this.desc;
   }

   public final void setDesc(@Nullable String desc) {
      this.desc = desc;
   }

   @Nullable
   public final String getDuration() {
      return this.duration;
   }

   public final void setDuration(@Nullable String duration) {
      this.duration = duration;
   }

   @Nullable
   public final String getDuration_sec() {
      return this.duration_sec;
   }

   public final void setDuration_sec(@Nullable String duration_sec) {
      this.duration_sec = duration_sec;
   }

   @Nullable
   public final String getElapsed_time() {
      return this.elapsed_time;
   }

   public final void setElapsed_time(@Nullable String elapsed_time) {
      this.elapsed_time = elapsed_time;
   }

   @Nullable
   public final Integer getEpisode_watched_percentage() {
      return this.episode_watched_percentage;
   }

   public final void setEpisode_watched_percentage(@Nullable Integer episode_watched_percentage) {
      this.episode_watched_percentage = episode_watched_percentage;
   }

   @Nullable
   public final String getLinks() {
      return this.links;
   }

   public final void setLinks(@Nullable String links) {
      this.links = links;
   }

   @Nullable
   public final String getRating() {
      return this.rating;
   }

   public final void setRating(@Nullable String rating) {
      this.rating = rating;
   }

   @Nullable
   public final String getAudioChannel() {
      return this.audioChannel;
   }

   public final void setAudioChannel(@Nullable String audioChannel) {
      this.audioChannel = audioChannel;
   }

   @Nullable
   public final String getWidth() {
      return this.width;
   }

   public final void setWidth(@Nullable String width) {
      this.width = width;
   }

   @Nullable
   public final String getSeriesId() {
      return this.seriesId;
   }

   public final void setSeriesId(@Nullable String seriesId) {
      this.seriesId = seriesId;
   }

   @Nullable
   public final String getSeries_name() {
      return this.series_name;
   }

   public final void setSeries_name(@Nullable String series_name) {
      this.series_name = series_name;
   }

   @Nullable
   public final String getSeries_num() {
      return this.series_num;
   }

   public final void setSeries_num(@Nullable String series_num) {
      this.series_num = series_num;
   }
}
