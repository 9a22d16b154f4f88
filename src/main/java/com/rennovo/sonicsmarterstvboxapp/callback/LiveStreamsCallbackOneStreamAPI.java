/*
 * Holds the channel list that Gson fills from a JSON reply whose "content" key is an array of
 * channel objects, with one Content per element. Gson writes the private fields directly, so the
 * setters matter only for code that builds or edits an instance by hand. Every field stays null
 * when its key is absent or JSON null, so readers must check each value before use.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/** Channel list of the token panel. */
public final class LiveStreamsCallbackOneStreamAPI {
   /**
    * Null when "content" is missing, and empty for an empty array. The list is returned and stored
    * by reference, so changes made through the getter alter this object.
    */
   @Expose
   @SerializedName("content")
   @Nullable
   private ArrayList<Content> liveStreamsList;

   @Nullable
   public final ArrayList<Content> getLiveStreamsList() {
      return this.liveStreamsList;
   }

   public final void setLiveStreamsList(@Nullable ArrayList<Content> liveStreamsList) {
      this.liveStreamsList = liveStreamsList;
   }

   /**
    * One channel. Every attribute is kept as text, so a JSON number under a key such as "id" or
    * "category_id" arrives as its digits in string form, and any numeric use needs parsing by the
    * reader.
    */
   public static final class Content {
      @Expose
      @SerializedName("id")
      @Nullable
      private String id;
      @Expose
      @SerializedName("name")
      @Nullable
      private String name;
      @Expose
      @SerializedName("category_id")
      @Nullable
      private String categoryId;
      @Expose
      @SerializedName("stream_icon")
      @Nullable
      private String streamIcon;
      @Expose
      @SerializedName("added")
      @Nullable
      private String added;
      @Expose
      @SerializedName("epg_channel_id")
      @Nullable
      private String epgChannelId;
      /**
       * Kept as the raw text of "tv_archive". Nothing here converts it to a boolean or a number,
       * so any test of it is a string comparison.
       */
      @Expose
      @SerializedName("tv_archive")
      @Nullable
      private String tvArchive;
      @Expose
      @SerializedName("tv_archive_duration")
      @Nullable
      private String tvArchiveDuration;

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
      public final String getStreamIcon() {
         return this.streamIcon;
      }

      public final void setStreamIcon(@Nullable String streamIcon) {
         this.streamIcon = streamIcon;
      }

      @Nullable
      public final String getAdded() {
         return this.added;
      }

      public final void setAdded(@Nullable String added) {
         this.added = added;
      }

      @Nullable
      public final String getEpgChannelId() {
         return this.epgChannelId;
      }

      public final void setEpgChannelId(@Nullable String epgChannelId) {
         this.epgChannelId = epgChannelId;
      }

      @Nullable
      public final String getTvArchive() {
         return this.tvArchive;
      }

      public final void setTvArchive(@Nullable String tvArchive) {
         this.tvArchive = tvArchive;
      }

      @Nullable
      public final String getTvArchiveDuration() {
         return this.tvArchiveDuration;
      }

      public final void setTvArchiveDuration(@Nullable String tvArchiveDuration) {
         this.tvArchiveDuration = tvArchiveDuration;
      }
   }
}
