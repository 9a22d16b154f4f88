/*
 * Holds three nullable text values that Gson fills by reflection; none is parsed into a time or a
 * number here, so each reader does its own conversion and must cope with null.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/** Panel section with the time of the last change and the hours until the next request. */
public final class GetLastUpdatedTimeCallback {
   @Expose
   @SerializedName("result")
   @Nullable
   private String result;
   @Expose
   @SerializedName("lastupdate")
   @Nullable
   private String lastupdate;
   /**
    * Stored as a String, so a bare JSON number such as 24 arrives as "24", and a malformed value
    * only shows up when a reader parses it.
    */
   @Expose
   @SerializedName("next_request_time")
   @Nullable
   private String nextRequestTime;

   @Nullable
   public final String getResult() {
      return this.result;
   }

   public final void setResult(@Nullable String result) {
      this.result = result;
   }

   @Nullable
   public final String getLastupdate() {
      return this.lastupdate;
   }

   public final void setLastupdate(@Nullable String lastupdate) {
      this.lastupdate = lastupdate;
   }

   @Nullable
   public final String getNextRequestTime() {
      return this.nextRequestTime;
   }

   public final void setNextRequestTime(@Nullable String nextRequestTime) {
      this.nextRequestTime = nextRequestTime;
   }
}
