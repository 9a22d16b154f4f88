/*
 * Gson model for the reply to a device-registration request, holding nullable result, message and
 * sc strings read from the same-named keys. Each getter and setter only reads or writes its field,
 * with no checks or conversion, so an absent key stays null.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class AddDeviceFirebaseCallback {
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
}
