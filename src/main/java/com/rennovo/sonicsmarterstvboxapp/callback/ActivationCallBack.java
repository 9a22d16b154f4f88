package com.rennovo.sonicsmarterstvboxapp.callback;

import P3.a_2;
import P3.c_2;

import org.jetbrains.annotations.Nullable;

/**
 * Response body of the activation request; every field is nullable, so a missing key in the JSON
 * leaves it null rather than failing.
 */
public final class ActivationCallBack {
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
   /**
    * Present only when the server sends login details; callers must null-check before reading the
    * username or password.
    */
   @a_2
   @c_2(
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
    * Inner, non-static class, so each instance is tied to an enclosing ActivationCallBack.
    */
   public final class Logindetails {
      @a_2
      @c_2(
         value = "username"
      )
      @Nullable
      private String username;
      @a_2
      @c_2(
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
