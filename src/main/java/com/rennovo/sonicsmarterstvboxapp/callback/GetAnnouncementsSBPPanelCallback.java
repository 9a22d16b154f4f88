/*
 * Gson model for an announcements reply: result, sc and message status strings, a totalrecords
 * count, and a data list whose elements are parsed into the inner GetAnnouncementsSBPPanelPojo.
 * Each announcement carries an id, creation and update times, a title, message text and a seen
 * value. All fields are nullable, and the accessors simply read or write them.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class GetAnnouncementsSBPPanelCallback {
   @Expose
   @SerializedName(
      value = "result"
   )
   @Nullable
   private String result;
   @Expose
   @SerializedName(
      value = "sc"
   )
   @Nullable
   private String sc;
   @Expose
   @SerializedName(
      value = "message"
   )
   @Nullable
   private String message;
   /**
    * The count as sent in the reply. Nothing here ties it to data.size(), so the two can differ,
    * and null means the key was absent.
    */
   @Expose
   @SerializedName(
      value = "totalrecords"
   )
   @Nullable
   private Integer totalrecords;
   /**
    * ArrayList of announcement items. It is null when the data key is missing, while an empty JSON
    * array gives an empty list, so callers must handle both cases before iterating.
    */
   @Expose
   @SerializedName(
      value = "data"
   )
   @Nullable
   private ArrayList<GetAnnouncementsSBPPanelPojo> data;

   @Nullable
   public final String getResult() {
      return this.result;
   }

   public final void setResult(@Nullable String result) {
      this.result = result;
   }

   @Nullable
   public final String getSc() {
      return this.sc;
   }

   public final void setSc(@Nullable String sc) {
      this.sc = sc;
   }

   @Nullable
   public final String getMessage() {
      return this.message;
   }

   public final void setMessage(@Nullable String message) {
      this.message = message;
   }

   @Nullable
   public final Integer getTotalrecords() {
      return this.totalrecords;
   }

   public final void setTotalrecords(@Nullable Integer totalrecords) {
      this.totalrecords = totalrecords;
   }

   @Nullable
   public final ArrayList<GetAnnouncementsSBPPanelPojo> getData() {
      return this.data;
   }

   public final void setData(@Nullable ArrayList<GetAnnouncementsSBPPanelPojo> data) {
      this.data = data;
   }

   /**
    * Non-static inner class; each element of the data array becomes one instance.
    */
   public final class GetAnnouncementsSBPPanelPojo {
      @Expose
      @SerializedName(
         value = "id"
      )
      @Nullable
      private String id;
      /**
       * Timestamps are kept as raw strings, and nothing here parses them into dates.
       */
      @Expose
      @SerializedName(
         value = "created_on"
      )
      @Nullable
      private String createdOn;
      @Expose
      @SerializedName(
         value = "updated_on"
      )
      @Nullable
      private String updatedOn;
      @Expose
      @SerializedName(
         value = "title"
      )
      @Nullable
      private String title;
      @Expose
      @SerializedName(
         value = "message"
      )
      @Nullable
      private String message;
      /**
       * Boxed Integer, null when the key is missing, so unboxing it for a read check needs a null
       * test first.
       */
      @Expose
      @SerializedName(
         value = "seen"
      )
      @Nullable
      private Integer seen;

      @Nullable
      public final String getId() {
         return this.id;
      }

      public final void setId(@Nullable String id) {
         this.id = id;
      }

      @Nullable
      public final String getCreatedOn() {
         return this.createdOn;
      }

      public final void setCreatedOn(@Nullable String createdOn) {
         this.createdOn = createdOn;
      }

      @Nullable
      public final String getUpdatedOn() {
         return this.updatedOn;
      }

      public final void setUpdatedOn(@Nullable String updatedOn) {
         this.updatedOn = updatedOn;
      }

      @Nullable
      public final String getTitle() {
         return this.title;
      }

      public final void setTitle(@Nullable String title) {
         this.title = title;
      }

      @Nullable
      public final String getMessage() {
         return this.message;
      }

      public final void setMessage(@Nullable String message) {
         this.message = message;
      }

      @Nullable
      public final Integer getSeen() {
         return this.seen;
      }

      public final void setSeen(@Nullable Integer seen) {
         this.seen = seen;
      }
   }
}
