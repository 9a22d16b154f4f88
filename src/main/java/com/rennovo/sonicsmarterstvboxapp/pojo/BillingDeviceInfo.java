/*
 * Gson model for one device, filling devicename from the JSON key of that name; @Expose keeps it
 * even where Gson skips unannotated fields, and an absent key leaves null.
 */
package com.rennovo.sonicsmarterstvboxapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/** One device registered to a billing account. */
public final class BillingDeviceInfo {
   @Expose
   @SerializedName("devicename")
   @Nullable
   private String devicename;

   @Nullable
   public final String getDevicename() {
      return this.devicename;
   }

   public final void setDevicename(@Nullable String devicename) {
      this.devicename = devicename;
   }
}
