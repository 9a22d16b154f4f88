/*
 * Gson fills each field from the key in its @SerializedName, so JSON names such as channel_id land
 * in differently named Java fields like channelId. Every value stays as received: the times and
 * timestamps are Strings, only has_archive is numeric, and any absent key leaves its field null.
 */
package com.rennovo.sonicsmarterstvboxapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/** One programme of player_api.php?action=get_simple_data_table. */
public final class EpgListingPojo {
   @Expose
   @SerializedName("title")
   @Nullable
   private String title;
   @Expose
   @SerializedName("start")
   @Nullable
   private String start;
   @Expose
   @SerializedName("end")
   @Nullable
   private String end;
   @Expose
   @SerializedName("description")
   @Nullable
   private String description;
   /**
    * Read only from the key channel_id; a reply that used channelId instead would leave this null.
    */
   @Expose
   @SerializedName("channel_id")
   @Nullable
   private String channelId;
   /**
    * Timestamps are text, so parse them before comparing: as Strings "900" sorts after "1000", the
    * reverse of their numeric order.
    */
   @Expose
   @SerializedName("start_timestamp")
   @Nullable
   private String startTimestamp;
   @Expose
   @SerializedName("stop_timestamp")
   @Nullable
   private String stopTimestamp;
   /**
    * Boxed so a missing key reads as null rather than 0; unboxing getHasArchive() straight into an
    * int then throws NullPointerException.
    */
   @Expose
   @SerializedName("has_archive")
   @Nullable
   private Integer hasArchive;

   @Nullable
   public final String getTitle() {
      return this.title;
   }

   public final void setTitle(@Nullable String title) {
      this.title = title;
   }

   @Nullable
   public final String getStart() {
      return this.start;
   }

   public final void setStart(@Nullable String start) {
      this.start = start;
   }

   @Nullable
   public final String getEnd() {
      return this.end;
   }

   public final void setEnd(@Nullable String end) {
      this.end = end;
   }

   @Nullable
   public final String getDescription() {
      return this.description;
   }

   public final void setDescription(@Nullable String description) {
      this.description = description;
   }

   @Nullable
   public final String getChannelId() {
      return this.channelId;
   }

   public final void setChannelId(@Nullable String channelId) {
      this.channelId = channelId;
   }

   @Nullable
   public final String getStartTimestamp() {
      return this.startTimestamp;
   }

   public final void setStartTimestamp(@Nullable String startTimestamp) {
      this.startTimestamp = startTimestamp;
   }

   @Nullable
   public final String getStopTimestamp() {
      return this.stopTimestamp;
   }

   public final void setStopTimestamp(@Nullable String stopTimestamp) {
      this.stopTimestamp = stopTimestamp;
   }

   @Nullable
   public final Integer getHasArchive() {
      return this.hasArchive;
   }

   public final void setHasArchive(@Nullable Integer hasArchive) {
      this.hasArchive = hasArchive;
   }
}
