/*
 * Gson model for an activation response: top-level result and message strings, plus a nested
 * login-details object with a username and password. Every field is nullable, so a missing JSON
 * key leaves it null. Every field is also marked @Expose, so a Gson instance that reads only
 * @Expose fields still maps all of them.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ActivationCallBack {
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
      value = "logindetails"
   )
   @Nullable
   private Logindetails logindetails;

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
   public final Logindetails getLogindetails() {
      return this.logindetails;
   }

   public final void setLogindetails(@Nullable Logindetails logindetails) {
      this.logindetails = logindetails;
   }

   /**
    * Non-static inner class mapped from the logindetails object. getLogindetails returns null when
    * the response has no such key, so callers must check it before reading the username or
    * password.
    */
   public final class Logindetails {
      @Expose
      @SerializedName(
         value = "username"
      )
      @Nullable
      private String username;
      @Expose
      @SerializedName(
         value = "password"
      )
      @Nullable
      private String password;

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
   }
}
