/*
 * Carries the reply to a TV code request as three strings read from "result", "message" and
 * "code", each null when its key is missing. "result" stays text, so success is judged by
 * comparing its string value rather than a boolean, and a null code must be handled before it is
 * displayed.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/** Panel reply to the TV login-code request: result and the code to show. */
public final class TVCodeGenerateCallBack {
   @Expose
   @SerializedName("result")
   @Nullable
   private String result;
   @Expose
   @SerializedName("message")
   @Nullable
   private String message;
   @Expose
   @SerializedName("code")
   @Nullable
   private String code;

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
   public final String getCode() {
      return this.code;
   }

   public final void setCode(@Nullable String code) {
      this.code = code;
   }
}
