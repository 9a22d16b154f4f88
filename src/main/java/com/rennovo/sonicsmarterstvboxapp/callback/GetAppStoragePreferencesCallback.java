/*
 * Holds the parsed storage reply, with result at the top level and mode one level down inside
 * data, so reading the mode takes getData() and then getMode(), and either may be null.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/** Panel section with the storage mode (local or Firebase) the app must use. */
public final class GetAppStoragePreferencesCallback {
   @Expose
   @SerializedName("result")
   @Nullable
   private String result;
   @Expose
   @SerializedName("data")
   @Nullable
   private Data data;

   @Nullable
   public final String getResult() {
      return this.result;
   }

   public final void setResult(@Nullable String result) {
      this.result = result;
   }

   @Nullable
   public final Data getData() {
      return this.data;
   }

   public final void setData(@Nullable Data data) {
      this.data = data;
   }

   /**
    * Static so Gson can create it on its own; mode is kept as raw text, with no check on its
    * value.
    */
   public static final class Data {
      @Expose
      @SerializedName("mode")
      @Nullable
      private String mode;

      @Nullable
      public final String getMode() {
         return this.mode;
      }

      public final void setMode(@Nullable String mode) {
         this.mode = mode;
      }
   }
}
