/*
 * Gson model for a client activation reply. It maps the status, message, code_id, access, url,
 * username, password and expiredate keys to nullable fields with plain getters and setters.
 * Numeric keys map to boxed Integer, so an absent value reads as null rather than zero, and
 * callers need a null check before unboxing.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ActivationClientCallBack {
   @Expose
   @SerializedName(
      value = "status"
   )
   @Nullable
   private String status;
   @Expose
   @SerializedName(
      value = "message"
   )
   @Nullable
   private String message;
   @Expose
   @SerializedName(
      value = "code_id"
   )
   @Nullable
   private Integer codeId;
   @Expose
   @SerializedName(
      value = "access"
   )
   @Nullable
   private String access;
   /**
    * Kept as a raw string; nothing in this class checks its format.
    */
   @Expose
   @SerializedName(
      value = "url"
   )
   @Nullable
   private String url;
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
   /**
    * Boxed Integer, so unboxing getExpiredate() into an int throws NullPointerException when the
    * key was missing from the JSON.
    */
   @Expose
   @SerializedName(
      value = "expiredate"
   )
   @Nullable
   private Integer expiredate;

   @Nullable
   public final String getStatus() {
      return this.status;
   }

   public final void setStatus(@Nullable String status) {
      this.status = status;
   }

   @Nullable
   public final String getMessage() {
      return this.message;
   }

   public final void setMessage(@Nullable String message) {
      this.message = message;
   }

   @Nullable
   public final Integer getCodeId() {
      return this.codeId;
   }

   public final void setCodeId(@Nullable Integer codeId) {
      this.codeId = codeId;
   }

   @Nullable
   public final String getAccess() {
      return this.access;
   }

   public final void setAccess(@Nullable String access) {
      this.access = access;
   }

   @Nullable
   public final String getUrl() {
      return this.url;
   }

   public final void setUrl(@Nullable String url) {
      this.url = url;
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
   public final Integer getExpiredate() {
      return this.expiredate;
   }

   public final void setExpiredate(@Nullable Integer expiredate) {
      this.expiredate = expiredate;
   }
}
