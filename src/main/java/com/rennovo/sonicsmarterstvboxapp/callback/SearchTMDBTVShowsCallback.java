/*
 * Holds a TV-show search reply as a total count and a list of Result entries, each with an id and
 * two names. Gson fills both from "total_results" and "results", and each is null when its key is
 * absent.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/** Reply of TMDB search/tv: the matching shows. */
public final class SearchTMDBTVShowsCallback {
   /**
    * Boxed, so null when absent. It is read as given and never checked against the size of the
    * results list.
    */
   @Expose
   @SerializedName("total_results")
   @Nullable
   private Integer totalResults;
   @Expose
   @SerializedName("results")
   @Nullable
   private List<Result> results;

   @Nullable
   public final Integer getTotalResults() {
      return this.totalResults;
   }

   public final void setTotalResults(@Nullable Integer totalResults) {
      this.totalResults = totalResults;
   }

   @Nullable
   public final List<Result> getResults() {
      return this.results;
   }

   public final void setResults(@Nullable List<Result> results) {
      this.results = results;
   }

   /**
    * One match. The id is an Integer, so a non-numeric value under "id" makes Gson reject the
    * whole reply. "name" and "original_name" are both kept exactly as sent.
    */
   public static final class Result {
      @Expose
      @SerializedName("id")
      @Nullable
      private Integer id;
      @Expose
      @SerializedName("name")
      @Nullable
      private String name;
      @Expose
      @SerializedName("original_name")
      @Nullable
      private String originalName;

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
      public final String getOriginalName() {
         return this.originalName;
      }

      public final void setOriginalName(@Nullable String originalName) {
         this.originalName = originalName;
      }
   }
}
