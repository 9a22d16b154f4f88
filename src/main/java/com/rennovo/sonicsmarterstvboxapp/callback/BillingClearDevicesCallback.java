/*
 * Gson model for the reply to a clear-devices billing request: three nullable strings from result,
 * message and sc, and a BillingClearDevicesPojo parsed from data. Every getter returns its field
 * as stored and every setter overwrites it, with no validation.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.rennovo.sonicsmarterstvboxapp.pojo.BillingClearDevicesPojo;

import org.jetbrains.annotations.Nullable;

public final class BillingClearDevicesCallback {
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
    * Absent or JSON-null data leaves this field null. getData has no fallback, so callers must
    * null-check before reading the pojo.
    */
   @Expose
   @SerializedName(
      value = "data"
   )
   @Nullable
   private BillingClearDevicesPojo data;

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
   public final BillingClearDevicesPojo getData() {
      return this.data;
   }

   public final void setData(@Nullable BillingClearDevicesPojo data) {
      this.data = data;
   }
}
