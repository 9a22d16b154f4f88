/*
 * Gson model for a get-devices billing reply, mapping result, sc and message to nullable strings
 * and the data object to BillingGetDevicesPojo. Gson matches on the @SerializedName values, not
 * the field names, so those values must stay in step with the server reply.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.rennovo.sonicsmarterstvboxapp.pojo.BillingGetDevicesPojo;

import org.jetbrains.annotations.Nullable;

public final class BillingGetDevicesCallback {
   @Expose
   @SerializedName(
      value = "result"
   )
   @Nullable
   private String result;
   @Expose
   @SerializedName(
      value = "sc"
   )
   @Nullable
   private String sc;
   @Expose
   @SerializedName(
      value = "message"
   )
   @Nullable
   private String message;
   /**
    * The device payload itself. It is null whenever the reply omits the data key, so check it
    * before reading.
    */
   @Expose
   @SerializedName(
      value = "data"
   )
   @Nullable
   private BillingGetDevicesPojo data;

   @Nullable
   public final String getResult() {
      return this.result;
   }

   public final void setResult(@Nullable String result) {
      this.result = result;
   }

   @Nullable
   public final String getSc() {
      return this.sc;
   }

   public final void setSc(@Nullable String sc) {
      this.sc = sc;
   }

   @Nullable
   public final String getMessage() {
      return this.message;
   }

   public final void setMessage(@Nullable String message) {
      this.message = message;
   }

   @Nullable
   public final BillingGetDevicesPojo getData() {
      return this.data;
   }

   public final void setData(@Nullable BillingGetDevicesPojo data) {
      this.data = data;
   }
}
