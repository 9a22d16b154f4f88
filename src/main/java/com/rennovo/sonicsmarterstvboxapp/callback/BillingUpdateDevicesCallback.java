/*
 * Gson model for an update-devices billing reply, holding nullable result, message and sc strings
 * and a BillingUpdateDevicesPojo taken from the data key. The accessors read and write fields
 * directly, and the class itself checks none of the values.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.rennovo.sonicsmarterstvboxapp.pojo.BillingUpdateDevicesPojo;

import org.jetbrains.annotations.Nullable;

public final class BillingUpdateDevicesCallback {
   @Expose
   @SerializedName(
      value = "result"
   )
   @Nullable
   private String result;
   @Expose
   @SerializedName(
      value = "message"
   )
   @Nullable
   private String message;
   @Expose
   @SerializedName(
      value = "sc"
   )
   @Nullable
   private String sc;
   /**
    * Null whenever data is missing from the JSON, so readers must test it before touching the
    * update result.
    */
   @Expose
   @SerializedName(
      value = "data"
   )
   @Nullable
   private BillingUpdateDevicesPojo data;

   @Nullable
   public final String getResult() {
      return this.result;
   }

   public final void setResult(@Nullable String result) {
      this.result = result;
   }

   @Nullable
   public final String getMessage() {
      return this.message;
   }

   public final void setMessage(@Nullable String message) {
      this.message = message;
   }

   @Nullable
   public final String getSc() {
      return this.sc;
   }

   public final void setSc(@Nullable String sc) {
      this.sc = sc;
   }

   @Nullable
   public final BillingUpdateDevicesPojo getData() {
      return this.data;
   }

   public final void setData(@Nullable BillingUpdateDevicesPojo data) {
      this.data = data;
   }
}
