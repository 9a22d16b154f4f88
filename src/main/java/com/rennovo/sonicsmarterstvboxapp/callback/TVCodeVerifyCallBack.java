/*
 * Carries the reply to a TV code check as five strings read from "result", "message", "username",
 * "password" and "url", each null when its key is missing. "result" stays text, so its state is
 * judged by string comparison.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/** Panel reply to the TV login-code check: result and, once the code is used, the account. */
public final class TVCodeVerifyCallBack {
   @Expose
   @SerializedName("result")
   @Nullable
   private String result;
   @Expose
   @SerializedName("message")
   @Nullable
   private String message;
   /**
    * Null whenever the reply omits it, so a caller checks all three of username, password and url
    * before using them to sign in.
    */
   @Expose
   @SerializedName("username")
   @Nullable
   private String username;
   @Expose
   @SerializedName("password")
   @Nullable
   private String password;
   /**
    * Raw server address text; no scheme or port is split out here.
    */
   @Expose
   @SerializedName("url")
   @Nullable
   private String url;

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
   public final String getUsername() {
      return this.username;
   }

   public final void setUsername(@Nullable String username) {
      this.username = username;
   }

   @Nullable
   public final String getPassword() {
      return this.password;
   }

   public final void setPassword(@Nullable String password) {
      this.password = password;
   }

   @Nullable
   public final String getUrl() {
      return this.url;
   }

   public final void setUrl(@Nullable String url) {
      this.url = url;
   }
}
