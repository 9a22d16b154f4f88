/*
 * Wraps the token panel's category reply as one list under the content key; each Content maps id
 * and name onto categoryId and categoryName, so callers get the same getter names as the player
 * API category record.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/** Category list of the token panel (live, movie and series categories share it). */
public final class LiveStreamCategoriesCallbackOneStream {
   @Expose
   @SerializedName("content")
   @Nullable
   private ArrayList<Content> categoryList;

   @Nullable
   public final ArrayList<Content> getCategoryList() {
      return this.categoryList;
   }

   public final void setCategoryList(@Nullable ArrayList<Content> categoryList) {
      this.categoryList = categoryList;
   }

   public static final class Content {
      /**
       * Renaming this field is harmless, since Gson matches the annotation string id; a numeric id
       * such as 5 arrives as "5".
       */
      @Expose
      @SerializedName("id")
      @Nullable
      private String categoryId;
      @Expose
      @SerializedName("name")
      @Nullable
      private String categoryName;

      @Nullable
      public final String getCategoryId() {
         return this.categoryId;
      }

      public final void setCategoryId(@Nullable String categoryId) {
         this.categoryId = categoryId;
      }

      @Nullable
      public final String getCategoryName() {
         return this.categoryName;
      }

      public final void setCategoryName(@Nullable String categoryName) {
         this.categoryName = categoryName;
      }
   }
}
