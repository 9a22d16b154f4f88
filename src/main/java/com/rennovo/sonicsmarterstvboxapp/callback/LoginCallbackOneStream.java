/*
 * Models the token panel's account reply as two nested objects that Gson fills from "user_info"
 * and "server_info", each null when its key is absent. Its account part uses different keys from
 * LoginCallback's, such as "expire_at" and "active_connections", and carries no password. Its
 * server part holds only a time zone, read from "time_zone". Callers must check each level for
 * null before reading a field.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/** Reply of the token panel's play/b2c/v1/user-info: the account and the server. */
public final class LoginCallbackOneStream {
   /**
    * Null when the reply has no "user_info" object, so reading auth or status needs a check first.
    */
   @Expose
   @SerializedName("user_info")
   @Nullable
   private UserInfo userInfo;
   @Expose
   @SerializedName("server_info")
   @Nullable
   private ServerInfo serverInfo;

   @Nullable
   public final UserInfo getUserInfo() {
      return this.userInfo;
   }

   public final void setUserInfo(@Nullable UserInfo userInfo) {
      this.userInfo = userInfo;
   }

   @Nullable
   public final ServerInfo getServerInfo() {
      return this.serverInfo;
   }

   public final void setServerInfo(@Nullable ServerInfo serverInfo) {
      this.serverInfo = serverInfo;
   }

   /**
    * Count and date values stay strings, so a JSON number in "active_connections" or
    * "max_connections" arrives as text that must be parsed before any comparison.
    */
   public static final class UserInfo {
      @Expose
      @SerializedName("username")
      @Nullable
      private String username;
      @Expose
      @SerializedName("message")
      @Nullable
      private String message;
      /**
       * Boxed, so a missing key stays null rather than 0. A numeric string converts, but
       * non-numeric text makes Gson reject the whole reply.
       */
      @Expose
      @SerializedName("auth")
      @Nullable
      private Integer auth;
      @Expose
      @SerializedName("status")
      @Nullable
      private String status;
      /**
       * Raw text of "expire_at"; no date parsing happens here.
       */
      @Expose
      @SerializedName("expire_at")
      @Nullable
      private String expireAt;
      @Expose
      @SerializedName("active_connections")
      @Nullable
      private String activeConnections;
      @Expose
      @SerializedName("created_at")
      @Nullable
      private String createdAt;
      @Expose
      @SerializedName("max_connections")
      @Nullable
      private String maxConnections;
      /**
       * Null when the key is missing and empty for an empty JSON array. The getter hands back this
       * same list.
       */
      @Expose
      @SerializedName("allowed_output_formats")
      @Nullable
      private List<String> allowedOutputFormats;

      @Nullable
      public final String getUsername() {
         return this.username;
      }

      public final void setUsername(@Nullable String username) {
         this.username = username;
      }

      @Nullable
      public final String getMessage() {
         return this.message;
      }

      public final void setMessage(@Nullable String message) {
         this.message = message;
      }

      @Nullable
      public final Integer getAuth() {
         return this.auth;
      }

      public final void setAuth(@Nullable Integer auth) {
         this.auth = auth;
      }

      @Nullable
      public final String getStatus() {
         return this.status;
      }

      public final void setStatus(@Nullable String status) {
         this.status = status;
      }

      @Nullable
      public final String getExpireAt() {
         return this.expireAt;
      }

      public final void setExpireAt(@Nullable String expireAt) {
         this.expireAt = expireAt;
      }

      @Nullable
      public final String getActiveConnections() {
         return this.activeConnections;
      }

      public final void setActiveConnections(@Nullable String activeConnections) {
         this.activeConnections = activeConnections;
      }

      @Nullable
      public final String getCreatedAt() {
         return this.createdAt;
      }

      public final void setCreatedAt(@Nullable String createdAt) {
         this.createdAt = createdAt;
      }

      @Nullable
      public final String getMaxConnections() {
         return this.maxConnections;
      }

      public final void setMaxConnections(@Nullable String maxConnections) {
         this.maxConnections = maxConnections;
      }

      @Nullable
      public final List<String> getAllowedOutputFormats() {
         return this.allowedOutputFormats;
      }

      public final void setAllowedOutputFormats(@Nullable List<String> allowedOutputFormats) {
         this.allowedOutputFormats = allowedOutputFormats;
      }
   }

   /**
    * Only the zone is mapped; any other key inside "server_info" is ignored during parsing.
    */
   public static final class ServerInfo {
      /**
       * Read from "time_zone", unlike "timezone" in LoginCallback's server part, so the two server
       * classes are not interchangeable.
       */
      @Expose
      @SerializedName("time_zone")
      @Nullable
      private String timeZone;

      @Nullable
      public final String getTimeZone() {
         return this.timeZone;
      }

      public final void setTimeZone(@Nullable String timeZone) {
         this.timeZone = timeZone;
      }
   }
}
