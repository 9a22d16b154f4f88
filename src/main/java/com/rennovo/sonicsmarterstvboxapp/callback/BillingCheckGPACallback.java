package com.rennovo.sonicsmarterstvboxapp.callback;

import P3.a_2;
import P3.c_2;

import com.rennovo.sonicsmarterstvboxapp.pojo.BillingCheckGPAPojo;

import org.jetbrains.annotations.Nullable;

/**
 * Response wrapper for the GPA check; all four fields may be null after parsing.
 */
public final class BillingCheckGPACallback {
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
    * Nested payload; absent data is null, not an empty object.
    */
   @a_2
   @c_2(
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
