/*
 * Gson model for an add-order billing reply: status strings result, message and sc, plus a data
 * payload parsed into BillingAddOrderPojo. The accessors only read or write fields and nothing
 * validates them.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.rennovo.sonicsmarterstvboxapp.pojo.BillingAddOrderPojo;

import org.jetbrains.annotations.Nullable;

public final class BillingAddOrderCallback {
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
    * Nested object under the data key. It stays null when the reply has no data key, so check it
    * before use.
    */
   @Expose
   @SerializedName(
      value = "data"
   )
   @Nullable
   private BillingAddOrderPojo data;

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
   public final BillingAddOrderPojo getData() {
      return this.data;
   }

   public final void setData(@Nullable BillingAddOrderPojo data) {
      this.data = data;
   }
}
