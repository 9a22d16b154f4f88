package com.rennovo.sonicsmarterstvboxapp.callback;

import P3.a_2;
import P3.c_2;

import com.rennovo.sonicsmarterstvboxapp.pojo.BillingClearDevicesPojo;

import org.jetbrains.annotations.Nullable;

/**
 * Response wrapper for clearing devices; data stays null when the server sends no data key.
 */
public final class BillingClearDevicesCallback {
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
   /**
    * Read result before trusting data, since either may be missing independently.
    */
   @a_2
   @c_2(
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
