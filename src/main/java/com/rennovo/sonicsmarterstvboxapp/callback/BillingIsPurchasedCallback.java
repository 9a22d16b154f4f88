/*
 * Gson model for an is-purchased billing reply, with nullable result, sc and message strings and a
 * data object parsed into BillingIsPurchasedPojo. Gson fills the fields by reflection, so the
 * setters matter only to code that builds or changes a reply by hand.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.rennovo.sonicsmarterstvboxapp.pojo.BillingIsPurchasedPojo;

import org.jetbrains.annotations.Nullable;

public final class BillingIsPurchasedCallback {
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
    * Parsed purchase payload, left null when data is missing. A caller must test it before use
    * rather than assume a purchase record exists.
    */
   @Expose
   @SerializedName(
      value = "data"
   )
   @Nullable
   private BillingIsPurchasedPojo data;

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
   public final BillingIsPurchasedPojo getData() {
      return this.data;
   }

   public final void setData(@Nullable BillingIsPurchasedPojo data) {
      this.data = data;
   }
}
