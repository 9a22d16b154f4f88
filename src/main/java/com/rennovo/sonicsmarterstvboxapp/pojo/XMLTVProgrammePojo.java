/*
 * Gson model in two halves: programme fields read from their short or snake_case keys, and live_*
 * fields describing a live stream. All are Strings and all stay null until read or set. Two
 * further fields, liveNum and url, carry no Gson annotations and so behave differently from the
 * rest.
 */
package com.rennovo.sonicsmarterstvboxapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/** One XMLTV programme, with the channel it was matched to when searched. */
public final class XMLTVProgrammePojo {
   /**
    * Read from the key channel and kept apart from liveStreamID, so the two can disagree; nothing
    * here ties one to the other.
    */
   @Expose
   @SerializedName("channel")
   @Nullable
   private String channel;
   @Expose
   @SerializedName("start")
   @Nullable
   private String start;
   @Expose
   @SerializedName("stop")
   @Nullable
   private String stop;
   @Expose
   @SerializedName("title")
   @Nullable
   private String title;
   @Expose
   @SerializedName("desc")
   @Nullable
   private String desc;
   @Expose
   @SerializedName("source_ref")
   @Nullable
   private String sourceRef;
   /**
    * Read from start_timestamp, while its partner below reads end_timestamp rather than the
    * stop_timestamp key that EpgListingPojo uses, so one JSON shape can't fill both classes alike.
    */
   @Expose
   @SerializedName("start_timestamp")
   @Nullable
   private String startTimeStamp;
   @Expose
   @SerializedName("end_timestamp")
   @Nullable
   private String endTimeStamp;
   /**
    * The stream id is text here, so compare it with equals, not ==, and convert it before using it
    * as a number.
    */
   @Expose
   @SerializedName("live_stream_id")
   @Nullable
   private String liveStreamID;
   @Expose
   @SerializedName("live_category_id")
   @Nullable
   private String liveCategoryId;
   @Expose
   @SerializedName("live_name")
   @Nullable
   private String liveName;
   @Expose
   @SerializedName("live_logo")
   @Nullable
   private String liveLogo;

   @Nullable
   public final String getChannel() {
      return this.channel;
   }

   public final void setChannel(@Nullable String channel) {
      this.channel = channel;
   }

   @Nullable
   public final String getStart() {
      return this.start;
   }

   public final void setStart(@Nullable String start) {
      this.start = start;
   }

   @Nullable
   public final String getStop() {
      return this.stop;
   }

   public final void setStop(@Nullable String stop) {
      this.stop = stop;
   }

   @Nullable
   public final String getTitle() {
      return this.title;
   }

   public final void setTitle(@Nullable String title) {
      this.title = title;
   }

   @Nullable
   public final String getDesc() {
      return this.desc;
   }

   public final void setDesc(@Nullable String desc) {
      this.desc = desc;
   }

   @Nullable
   public final String getSourceRef() {
      return this.sourceRef;
   }

   public final void setSourceRef(@Nullable String sourceRef) {
      this.sourceRef = sourceRef;
   }

   @Nullable
   public final String getStartTimeStamp() {
      return this.startTimeStamp;
   }

   public final void setStartTimeStamp(@Nullable String startTimeStamp) {
      this.startTimeStamp = startTimeStamp;
   }

   @Nullable
   public final String getEndTimeStamp() {
      return this.endTimeStamp;
   }

   public final void setEndTimeStamp(@Nullable String endTimeStamp) {
      this.endTimeStamp = endTimeStamp;
   }

   @Nullable
   public final String getLiveStreamID() {
      return this.liveStreamID;
   }

   public final void setLiveStreamID(@Nullable String liveStreamID) {
      this.liveStreamID = liveStreamID;
   }

   @Nullable
   public final String getLiveCategoryId() {
      return this.liveCategoryId;
   }

   public final void setLiveCategoryId(@Nullable String liveCategoryId) {
      this.liveCategoryId = liveCategoryId;
   }

   @Nullable
   public final String getLiveName() {
      return this.liveName;
   }

   public final void setLiveName(@Nullable String liveName) {
      this.liveName = liveName;
   }

   @Nullable
   public final String getLiveLogo() {
      return this.liveLogo;
   }

   public final void setLiveLogo(@Nullable String liveLogo) {
      this.liveLogo = liveLogo;
   }

   @Nullable
   private String liveNum;
   /**
    * Same as liveNum: no Gson annotations, so its JSON key, where one is used, is url, and an
    * Expose-only Gson skips it.
    */
   @Nullable
   private String url;

   @Nullable
   public final String getLiveNum() {
      return this.liveNum;
   }

   public final void setLiveNum(@Nullable String liveNum) {
      this.liveNum = liveNum;
   }

   @Nullable
   public final String getUrl() {
      return this.url;
   }

   public final void setUrl(@Nullable String url) {
      this.url = url;
   }
}
