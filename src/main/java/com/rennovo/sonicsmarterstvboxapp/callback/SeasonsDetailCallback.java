/*
 * Holds one season's data as Gson maps it from a JSON object: number, episode count, air date,
 * overview and two cover images. Each field is null when its key is missing or JSON null, so a
 * caller checks before display or arithmetic. Gson writes the fields directly, and the setters
 * serve code that builds a season by hand.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/** One season of a series, filled from player_api.php?action=get_series_info. */
public final class SeasonsDetailCallback {
   @Expose
   @SerializedName("id")
   @Nullable
   private Integer id;
   @Expose
   @SerializedName("name")
   @Nullable
   private String name;
   /**
    * Boxed, so a missing key gives null rather than 0, and unboxing it into an int without a check
    * throws NullPointerException. A numeric string such as "2" converts, but non-numeric text
    * fails the parse.
    */
   @Expose
   @SerializedName("season_number")
   @Nullable
   private Integer seasonNumber;
   @Expose
   @SerializedName("episode_count")
   @Nullable
   private Integer episodeCount;
   /**
    * Raw date text; no parsing happens here.
    */
   @Expose
   @SerializedName("air_date")
   @Nullable
   private String airDate;
   @Expose
   @SerializedName("overview")
   @Nullable
   private String overview;
   /**
    * "cover" and "cover_big" are separate strings, and neither is derived from the other, so
    * either may be null while the other is set.
    */
   @Expose
   @SerializedName("cover")
   @Nullable
   private String cover;
   @Expose
   @SerializedName("cover_big")
   @Nullable
   private String coverBig;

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
   public final Integer getSeasonNumber() {
      return this.seasonNumber;
   }

   public final void setSeasonNumber(@Nullable Integer seasonNumber) {
      this.seasonNumber = seasonNumber;
   }

   @Nullable
   public final Integer getEpisodeCount() {
      return this.episodeCount;
   }

   public final void setEpisodeCount(@Nullable Integer episodeCount) {
      this.episodeCount = episodeCount;
   }

   @Nullable
   public final String getAirDate() {
      return this.airDate;
   }

   public final void setAirDate(@Nullable String airDate) {
      this.airDate = airDate;
   }

   @Nullable
   public final String getOverview() {
      return this.overview;
   }

   public final void setOverview(@Nullable String overview) {
      this.overview = overview;
   }

   @Nullable
   public final String getCover() {
      return this.cover;
   }

   public final void setCover(@Nullable String cover) {
      this.cover = cover;
   }

   @Nullable
   public final String getCoverBig() {
      return this.coverBig;
   }

   public final void setCoverBig(@Nullable String coverBig) {
      this.coverBig = coverBig;
   }
}
