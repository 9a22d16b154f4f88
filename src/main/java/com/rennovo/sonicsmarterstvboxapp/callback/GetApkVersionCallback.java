/*
 * Holds the parsed version reply: Gson fills result and the nested data object straight into the
 * fields by reflection, without calling the setters, and the getters return them unchanged. Any
 * key missing from the JSON leaves its field null, so callers must check data and then each of its
 * strings before use.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/** Panel section with the newest published app version and its download link. */
public final class GetApkVersionCallback {
   @Expose
   @SerializedName("result")
   @Nullable
   private String result;
   @Expose
   @SerializedName("data")
   @Nullable
   private ApkVersionPreference data;

   @Nullable
   public final String getResult() {
      return this.result;
   }

   public final void setResult(@Nullable String result) {
      this.result = result;
   }

   @Nullable
   public final ApkVersionPreference getData() {
      return this.data;
   }

   public final void setData(@Nullable ApkVersionPreference data) {
      this.data = data;
   }

   /**
    * Kept static so Gson can build it without an enclosing GetApkVersionCallback instance.
    */
   public static final class ApkVersionPreference {
      /**
       * All three values stay text; a version sent as a bare JSON number still arrives as its
       * string form, e.g. 12 becomes "12".
       */
      @Expose
      @SerializedName("appversion")
      @Nullable
      private String appversion;
      @Expose
      @SerializedName("apkversionname")
      @Nullable
      private String apkversionname;
      @Expose
      @SerializedName("appdownloadlink")
      @Nullable
      private String appdownloadlink;

      @Nullable
      public final String getAppversion() {
         return this.appversion;
      }

      public final void setAppversion(@Nullable String appversion) {
         this.appversion = appversion;
      }

      @Nullable
      public final String getApkversionname() {
         return this.apkversionname;
      }

      public final void setApkversionname(@Nullable String apkversionname) {
         this.apkversionname = apkversionname;
      }

      @Nullable
      public final String getAppdownloadlink() {
         return this.appdownloadlink;
      }

      public final void setAppdownloadlink(@Nullable String appdownloadlink) {
         this.appdownloadlink = appdownloadlink;
      }
   }
}
