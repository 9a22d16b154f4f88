/*
 * Gson model for a billing client-login reply: result, sc and message arrive as nullable strings,
 * and data is parsed into BillingLoginClientPojo. No field has a default, so any value not present
 * in the JSON reads back as null.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.rennovo.sonicsmarterstvboxapp.pojo.BillingLoginClientPojo;

import org.jetbrains.annotations.Nullable;

public final class BillingLoginClientCallback {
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
    * Login payload object. getData returns it as stored, null when the reply had no data key, and
    * setData replaces the reference directly.
    */
   @Expose
   @SerializedName(
      value = "data"
   )
   @Nullable
   private BillingLoginClientPojo data;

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
   public final BillingLoginClientPojo getData() {
      return this.data;
   }

   public final void setData(@Nullable BillingLoginClientPojo data) {
      this.data = data;
   }
}
