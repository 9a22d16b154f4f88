/*
 * Holds one series category as three nullable fields that Gson fills by reflection; the id stays
 * text while parent_id is read as an Integer.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/** One series category of player_api.php?action=get_series_categories. */
public final class GetSeriesStreamCategoriesCallback {
   @Expose
   @SerializedName("category_id")
   @Nullable
   private String categoryId;
   @Expose
   @SerializedName("category_name")
   @Nullable
   private String categoryName;
   /**
    * Integer, so a missing key stays null rather than 0; a quoted number like "0" parses, but
    * other text makes Gson throw and fail the whole reply.
    */
   @Expose
   @SerializedName("parent_id")
   @Nullable
   private Integer parentId;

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

   @Nullable
   public final Integer getParentId() {
      return this.parentId;
   }

   public final void setParentId(@Nullable Integer parentId) {
      this.parentId = parentId;
   }
}
