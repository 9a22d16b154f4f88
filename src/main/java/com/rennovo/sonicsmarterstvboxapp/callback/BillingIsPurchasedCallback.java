package com.rennovo.sonicsmarterstvboxapp.callback;

import P3.a_2;
import P3.c_2;

import com.rennovo.sonicsmarterstvboxapp.pojo.BillingIsPurchasedPojo;

import org.jetbrains.annotations.Nullable;

/**
 * Response wrapper for the purchase check; fields stay null for keys the server does not send.
 */
public final class BillingIsPurchasedCallback {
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
    * Nested payload; a null value means no data key was present, not a negative answer.
    */
   @a_2
   @c_2(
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
