package com.rennovo.sonicsmarterstvboxapp.callback;

import P3.a_2;
import P3.c_2;

import org.jetbrains.annotations.Nullable;

/**
 * Response body of the device registration call; only result, message and sc are mapped, and other
 * keys are ignored.
 */
public final class AddDeviceFirebaseCallback {
   @a_2
   @c_2(
      value = "result"
   )
   @Nullable
   private String result;
   @a_2
   @c_2(
      value = "message"
   )
   @Nullable
   private String message;
   @a_2
   @c_2(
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
