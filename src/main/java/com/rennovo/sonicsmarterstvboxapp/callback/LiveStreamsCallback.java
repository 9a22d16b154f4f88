/*
 * Holds one channel as nullable text fields that Gson fills by reflection, never calling the
 * setters. Even numeric-looking values such as num, stream_id, tv_archive and tv_archive_duration
 * are Strings, so a bare JSON number arrives as its digits and readers must parse it themselves.
 * Nothing here validates or links the fields, and a missing key leaves its field null.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/** One channel of player_api.php?action=get_live_streams. */
public final class LiveStreamsCallback {
   /**
    * Stored as text, so string order puts "10" before "9"; parse the value before sorting by it.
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
   /**
    * Text id, so 1001 in the JSON becomes "1001"; it is null when the key is absent, so callers
    * building anything from it must check first.
    */
   @Expose
   @SerializedName("stream_id")
   @Nullable
   private String streamId;
   @Expose
   @SerializedName("stream_icon")
   @Nullable
   private String streamIcon;
   /**
    * Text kept exactly as sent, with no trimming or change of case.
    */
   @Expose
   @SerializedName("epg_channel_id")
   @Nullable
   private String epgChannelId;
   @Expose
   @SerializedName("added")
   @Nullable
   private String added;
   /**
    * Text, matching the categoryId type of the category records, so both sides compare with
    * equals.
    */
   @Expose
   @SerializedName("category_id")
   @Nullable
   private String categoryId;
   @Expose
   @SerializedName("custom_sid")
   @Nullable
   private String customSid;
   /**
    * tv_archive and tv_archive_duration are two independent text values; nothing here ties one to
    * the other, so a reader must check each for null and parse it.
    */
   @Expose
   @SerializedName("tv_archive")
   @Nullable
   private String tvArchive;
   /**
    * direct_source is stored raw, with no format check.
    */
   @Expose
   @SerializedName("direct_source")
   @Nullable
   private String directSource;
   @Expose
   @SerializedName("tv_archive_duration")
   @Nullable
   private String tvArchiveDuration;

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
   public final String getStreamId() {
      return this.streamId;
   }

   public final void setStreamId(@Nullable String streamId) {
      this.streamId = streamId;
   }

   @Nullable
   public final String getStreamIcon() {
      return this.streamIcon;
   }

   public final void setStreamIcon(@Nullable String streamIcon) {
      this.streamIcon = streamIcon;
   }

   @Nullable
   public final String getEpgChannelId() {
      return this.epgChannelId;
   }

   public final void setEpgChannelId(@Nullable String epgChannelId) {
      this.epgChannelId = epgChannelId;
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
   public final String getCustomSid() {
      return this.customSid;
   }

   public final void setCustomSid(@Nullable String customSid) {
      this.customSid = customSid;
   }

   @Nullable
   public final String getTvArchive() {
      return this.tvArchive;
   }

   public final void setTvArchive(@Nullable String tvArchive) {
      this.tvArchive = tvArchive;
   }

   @Nullable
   public final String getDirectSource() {
      return this.directSource;
   }

   public final void setDirectSource(@Nullable String directSource) {
      this.directSource = directSource;
   }

   @Nullable
   public final String getTvArchiveDuration() {
      return this.tvArchiveDuration;
   }

   public final void setTvArchiveDuration(@Nullable String tvArchiveDuration) {
      this.tvArchiveDuration = tvArchiveDuration;
   }
}
