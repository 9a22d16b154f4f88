/*
 * Gson model for a combined reply. Its top level carries sc and result strings plus four nested
 * sub-replies (APK version, app storage preferences, announcements and last-updated time), each
 * parsed into its own callback type. Every nested field is nullable on read. The setters for
 * storage preferences, announcements and last-updated time are annotated @NotNull, so code writing
 * them should pass a value, while code reading them must still check for null.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetAllPublishedDataFromSBPPanelCallback {
   @Expose
   @SerializedName(
      value = "sc"
   )
   @Nullable
   private String sc;
   @Expose
   @SerializedName(
      value = "result"
   )
   @Nullable
   private String result;
   @Expose
   @SerializedName(
      value = "get-apkversion"
   )
   @Nullable
   private GetApkVersionCallback apkVersion;
   /**
    * Gson matches this key character for character, so it must stay exactly as written for the
    * field to be filled. The field name carries a get prefix, while its accessors are
    * getAppStoragePreferences and setAppStoragePreferences.
    */
   @Expose
   @SerializedName(
      value = "get-app-storage-prefences"
   )
   @Nullable
   private GetAppStoragePreferencesCallback getAppStoragePreferences;
   @Expose
   @SerializedName(
      value = "get-announcements"
   )
   @Nullable
   private GetAnnouncementsSBPPanelCallback getAnnouncements;
   @Expose
   @SerializedName(
      value = "get_lastupdated"
   )
   @Nullable
   private GetLastUpdatedTimeCallback lastUpdatedTime;

   @Nullable
   public final String getSc() {
      return this.sc;
   }

   public final void setSc(@Nullable String sc) {
      this.sc = sc;
   }

   @Nullable
   public final String getResult() {
      return this.result;
   }

   public final void setResult(@Nullable String result) {
      this.result = result;
   }

   @Nullable
   public final GetApkVersionCallback getApkVersion() {
      return this.apkVersion;
   }

   public final void setApkVersion(@Nullable GetApkVersionCallback apkVersion) {
      this.apkVersion = apkVersion;
   }

   @Nullable
   public final GetAppStoragePreferencesCallback getAppStoragePreferences() {
      return this.getAppStoragePreferences;
   }

   public final void setAppStoragePreferences(@NotNull GetAppStoragePreferencesCallback appStoragePreferences) {
      this.getAppStoragePreferences = appStoragePreferences;
   }

   @Nullable
   public final GetAnnouncementsSBPPanelCallback getAnnouncements() {
      return this.getAnnouncements;
   }

   public final void setAnnouncements(@NotNull GetAnnouncementsSBPPanelCallback announcements) {
      this.getAnnouncements = announcements;
   }

   @Nullable
   public final GetLastUpdatedTimeCallback getLastUpdatedTime() {
      return this.lastUpdatedTime;
   }

   public final void setLastUpdatedTime(@NotNull GetLastUpdatedTimeCallback lastUpdatedTime) {
      this.lastUpdatedTime = lastUpdatedTime;
   }
}
