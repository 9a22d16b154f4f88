/*
 * Holds the single token string that Gson reads from the "token" key. It is null when that key is
 * missing or JSON null, so a caller checks it before attaching it to later requests.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/** Reply of the token panel's play/b2c/v1/auth: the token that later requests carry. */
public final class LoginCallbackOneStreamAuthToken {
   @Expose
   @SerializedName("token")
   @Nullable
   private String authTokenOneStream;

   @Nullable
   public final String getAuthTokenOneStream() {
      return this.authTokenOneStream;
   }

   public final void setAuthTokenOneStream(@Nullable String authTokenOneStream) {
      this.authTokenOneStream = authTokenOneStream;
   }
}
