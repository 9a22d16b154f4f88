/*
 * Models the login reply as two nested objects that Gson fills from "user_info" and "server_info".
 * Either is null when the reply lacks its key, and each field inside them is null when its own key
 * is missing. A caller checks getUserLoginInfo() for null before reading auth or status, and
 * getServerInfo() before reading address or port values. Gson sets the private fields directly, so
 * the setters are only for code that builds a reply itself.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/** Reply of player_api.php with credentials only: the account (user_info) and the server (server_info). */
public final class LoginCallback {
   /**
    * Null on a reply without "user_info", for example an error body of a different shape. Reading
    * its fields without a check throws NullPointerException.
    */
   @Expose
   @SerializedName("user_info")
   @Nullable
   private UserLoginInfoCallback userLoginInfo;
   /**
    * Null on a reply without "server_info". Holds the address pieces the server reports, all as
    * text.
    */
   @Expose
   @SerializedName("server_info")
   @Nullable
   private ServerInfoCallback serverInfo;

   @Nullable
   public final UserLoginInfoCallback getUserLoginInfo() {
      return this.userLoginInfo;
   }

   public final void setUserLoginInfo(@Nullable UserLoginInfoCallback userLoginInfo) {
      this.userLoginInfo = userLoginInfo;
   }

   @Nullable
   public final ServerInfoCallback getServerInfo() {
      return this.serverInfo;
   }

   public final void setServerInfo(@Nullable ServerInfoCallback serverInfo) {
      this.serverInfo = serverInfo;
   }

   /**
    * Account part of the reply. Numeric-looking values such as "exp_date", "active_cons" and
    * "max_connections" are kept as strings, so a JSON number under those keys arrives as its
    * digits in text form.
    */
   public static final class UserLoginInfoCallback {
      @Expose
      @SerializedName("username")
      @Nullable
      private String username;
      @Expose
      @SerializedName("password")
      @Nullable
      private String password;
      @Expose
      @SerializedName("message")
      @Nullable
      private String message;
      /**
       * The one numeric field here. A JSON number or a numeric string such as "1" becomes an
       * Integer, while a non-numeric string makes Gson fail the whole parse with a
       * JsonSyntaxException. It is boxed, so a missing key gives null rather than 0.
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
       * Raw text of "exp_date". No date parsing happens here, and a JSON null leaves it null
       * rather than empty.
       */
      @Expose
      @SerializedName("exp_date")
      @Nullable
      private String expDate;
      @Expose
      @SerializedName("is_trial")
      @Nullable
      private String isTrial;
      @Expose
      @SerializedName("active_cons")
      @Nullable
      private String activeCons;
      @Expose
      @SerializedName("created_at")
      @Nullable
      private String createdAt;
      @Expose
      @SerializedName("max_connections")
      @Nullable
      private String maxConnections;
      /**
       * Null when the key is absent; an empty JSON array gives an empty list.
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
      public final String getPassword() {
         return this.password;
      }

      public final void setPassword(@Nullable String password) {
         this.password = password;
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
      public final String getExpDate() {
         return this.expDate;
      }

      public final void setExpDate(@Nullable String expDate) {
         this.expDate = expDate;
      }

      @Nullable
      public final String getIsTrial() {
         return this.isTrial;
      }

      public final void setIsTrial(@Nullable String isTrial) {
         this.isTrial = isTrial;
      }

      @Nullable
      public final String getActiveCons() {
         return this.activeCons;
      }

      public final void setActiveCons(@Nullable String activeCons) {
         this.activeCons = activeCons;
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

      /**
       * Returns the stored list by reference, so edits made through it change this object.
       */
      @Nullable
      public final List<String> getAllowedOutputFormats() {
         return this.allowedOutputFormats;
      }

      public final void setAllowedOutputFormats(@Nullable List<String> allowedOutputFormats) {
         this.allowedOutputFormats = allowedOutputFormats;
      }
   }

   /**
    * Server part of the reply. Ports stay strings, so building an address means joining url, port
    * and protocol as text, and a port must be parsed before any numeric use.
    */
   public static final class ServerInfoCallback {
      @Expose
      @SerializedName("url")
      @Nullable
      private String url;
      @Expose
      @SerializedName("port")
      @Nullable
      private String port;
      @Expose
      @SerializedName("https_port")
      @Nullable
      private String httpsPort;
      /**
       * The key is "server_protocol", while the field and its accessors keep the spelling
       * serverProtocal.
       */
      @Expose
      @SerializedName("server_protocol")
      @Nullable
      private String serverProtocal;
      @Expose
      @SerializedName("rtmp_port")
      @Nullable
      private String rtmpPort;
      /**
       * Raw zone text as the server sends it; nothing here converts it to a TimeZone.
       */
      @Expose
      @SerializedName("timezone")
      @Nullable
      private String timezone;

      @Nullable
      public final String getUrl() {
         return this.url;
      }

      public final void setUrl(@Nullable String url) {
         this.url = url;
      }

      @Nullable
      public final String getPort() {
         return this.port;
      }

      public final void setPort(@Nullable String port) {
         this.port = port;
      }

      @Nullable
      public final String getHttpsPort() {
         return this.httpsPort;
      }

      public final void setHttpsPort(@Nullable String httpsPort) {
         this.httpsPort = httpsPort;
      }

      @Nullable
      public final String getServerProtocal() {
         return this.serverProtocal;
      }

      public final void setServerProtocal(@Nullable String serverProtocal) {
         this.serverProtocal = serverProtocal;
      }

      @Nullable
      public final String getRtmpPort() {
         return this.rtmpPort;
      }

      public final void setRtmpPort(@Nullable String rtmpPort) {
         this.rtmpPort = rtmpPort;
      }

      @Nullable
      public final String getTimezone() {
         return this.timezone;
      }

      public final void setTimezone(@Nullable String timezone) {
         this.timezone = timezone;
      }
   }
}
