/*
 * Gson model for a billing check reply. The result, sc and message keys map to nullable strings,
 * and the data key is parsed into BillingCheckGPAPojo. Field order differs from the add-order
 * reply, but Gson matches by key name, not position.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.rennovo.sonicsmarterstvboxapp.pojo.BillingCheckGPAPojo;

import org.jetbrains.annotations.Nullable;

public final class BillingCheckGPACallback {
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
    * Null when the JSON lacks data. getData returns the same instance Gson created, so changes
    * made through it are seen by every holder of this callback.
    */
   @Expose
   @SerializedName(
      value = "data"
   )
   @Nullable
   private BillingCheckGPAPojo data;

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
   public final BillingCheckGPAPojo getData() {
      return this.data;
   }

   public final void setData(@Nullable BillingCheckGPAPojo data) {
      this.data = data;
   }
}
