package com.rennovo.sonicsmarterstvboxapp.callback;

import P3.a_2;
import P3.c_2;

import com.rennovo.sonicsmarterstvboxapp.pojo.BillingLoginClientPojo;

import org.jetbrains.annotations.Nullable;

/**
 * Response wrapper for billing client login; all fields nullable, so callers null-check each one.
 */
public final class BillingLoginClientCallback {
   @a_2
   @c_2(
      value = "result"
   )
   @Nullable
   private String result;
   @a_2
   @c_2(
      value = "sc"
   )
   @Nullable
   private String sc;
   @a_2
   @c_2(
      value = "message"
   )
   @Nullable
   private String message;
   /**
    * Nested payload with the login data; null when the key is missing.
    */
   @a_2
   @c_2(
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
