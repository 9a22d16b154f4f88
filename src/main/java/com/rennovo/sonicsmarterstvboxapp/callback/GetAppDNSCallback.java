/*
 * Holds the parsed DNS reply as four nullable fields that Gson fills by reflection; nothing here
 * checks result or sc, so whoever reads the object must do that.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/** Panel reply to the app-DNS request: the playlist server addresses and the reply signature sc. */
public final class GetAppDNSCallback {
   @Expose
   @SerializedName("result")
   @Nullable
   private String result;
   @Expose
   @SerializedName("message")
   @Nullable
   private String message;
   @Expose
   @SerializedName("sc")
   @Nullable
   private String sc;
   /**
    * Gson builds the list from the JSON array, so an empty array gives an empty list while a
    * missing key leaves null; callers need both checks before reading the first address.
    */
   @Expose
   @SerializedName("dns")
   @Nullable
   private ArrayList<String> dns;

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
   public final String getSc() {
      return this.sc;
   }

   public final void setSc(@Nullable String sc) {
      this.sc = sc;
   }

   @Nullable
   public final ArrayList<String> getDns() {
      return this.dns;
   }

   public final void setDns(@Nullable ArrayList<String> dns) {
      this.dns = dns;
   }
}
