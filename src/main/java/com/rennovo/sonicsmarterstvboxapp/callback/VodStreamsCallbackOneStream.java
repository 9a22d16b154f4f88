/*
 * The token panel's movie list: the reply's "content" array, which Gson fills into Content
 * objects. Each Content carries its id under "id" rather than "stream_id". For that reason
 * addStreams in LiveStreamDBHandler tries "id" last when it looks for a stream id.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/** Movie list of the token panel. */
public final class VodStreamsCallbackOneStream {
   /**
    * The field name differs from its key "content". It is null when the key is missing and an
    * empty list when the array is empty.
    */
   @Expose
   @SerializedName("content")
   @Nullable
   private ArrayList<Content> vodStreamsList;

   /**
    * Returns the list itself, so a caller's edits change this object.
    */
   @Nullable
   public final ArrayList<Content> getVodStreamsList() {
      return this.vodStreamsList;
   }

   public final void setVodStreamsList(@Nullable ArrayList<Content> vodStreamsList) {
      this.vodStreamsList = vodStreamsList;
   }

   /**
    * Static nested so Gson can create each element without an outer instance.
    */
   public static final class Content {
      /**
       * Text, so a numeric id from the reply is kept as its digits.
       */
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
      /**
       * Text as sent; the stream store orders recently added entries by its integer value.
       */
      @Expose
      @SerializedName("added")
      @Nullable
      private String added;
      @Expose
      @SerializedName("rating")
      @Nullable
      private String rating;
      @Expose
      @SerializedName("container_extension")
      @Nullable
      private String containerExtension;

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
      public final String getRating() {
         return this.rating;
      }

      public final void setRating(@Nullable String rating) {
         this.rating = rating;
      }

      @Nullable
      public final String getContainerExtension() {
         return this.containerExtension;
      }

      public final void setContainerExtension(@Nullable String containerExtension) {
         this.containerExtension = containerExtension;
      }
   }
}
