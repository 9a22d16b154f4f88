/*
 * Turns an activation code into stored login credentials through one asynchronous POST.
 * validateActClient builds a JSON body from the playlist's code and this device's UUID and
 * enqueues it on the activation Retrofit. It answers only through the ActivationInterface
 * callbacks, never by return value. The credentials go into the login SharedPreferences before the
 * listener hears of success.
 */
package com.rennovo.sonicsmarterstvboxapp.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.callback.ActivationClientCallBack;
import com.rennovo.sonicsmarterstvboxapp.interfaces.ActivationInterface;
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Sends an activation code to the activation server (api/get-access.php). Only a "success" reply that
 * carries an account is stored and handed on; any other reply or failure ends in msgFailedtoLogin.
 */
public final class ActivationPresenter {

    /**
     * When null, validateActClient returns at once: no request is made and no callback fires.
     */
    @Nullable
    private final ActivationInterface activationInterface;

    @Nullable
    private final Context context;

    public ActivationPresenter(@Nullable ActivationInterface activationInterface, @Nullable Context context) {
        this.activationInterface = activationInterface;
        this.context = context;
    }

    /**
     * Resolves a string resource, or gives null when no Context was passed, so any message the
     * listener receives may be null.
     */
    @Nullable
    private String text(int id) {
        return context != null ? context.getString(id) : null;
    }

    public final void validateActClient(@Nullable MultiUserDBModel playlist) {
        ActivationInterface listener = activationInterface;
        if (listener == null) return;
        Retrofit retrofit = Common.INSTANCE.getActivationRetrofit(context);
        if (retrofit == null || playlist == null) {
            listener.msgFailedtoLogin(text(AppResources.string.activation_url_error));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", playlist.getActivationCode());
        body.addProperty("device_id", Common.INSTANCE.getDeviceUUID(context));
        retrofit.create(RetrofitPost.class).validateActClient(body).enqueue(new Callback<ActivationClientCallBack>() {
            @Override
            public void onResponse(@NotNull Call<ActivationClientCallBack> call, @NotNull Response<ActivationClientCallBack> response) {
                ActivationClientCallBack reply = response.body();
                // Status is matched ignoring case, so "SUCCESS" passes too; a success reply with
                // an empty password still falls to the else branch, which reports the server's
                // message.
                if (response.isSuccessful() && reply != null && "success".equalsIgnoreCase(reply.getStatus())
                        && reply.getUsername() != null && !reply.getUsername().isEmpty()
                        && reply.getPassword() != null && !reply.getPassword().isEmpty()) {
                    if (context != null) {
                        // apply() updates the in-memory preferences at once and writes to disk
                        // later, so the listener called next already reads the new username and
                        // password.
                        SharedPreferences prefs = context.getSharedPreferences(AppConst.INSTANCE.getLOGIN_SHARED_PREFERENCE(), Context.MODE_PRIVATE);
                        prefs.edit().putString(AppConst.INSTANCE.getLOGIN_PREF_USERNAME(), reply.getUsername())
                                .putString(AppConst.INSTANCE.getLOGIN_PREF_PASSWORD(), reply.getPassword()).apply();
                    }
                    listener.validateActiveLoginClient(reply, reply.getMessage());
                } else {
                    // Server message first, resource text as fallback: an HTTP error with no
                    // parsed body gives a null reply, so the user sees invalid_activation_code.
                    String message = reply != null ? reply.getMessage() : null;
                    listener.msgFailedtoLogin(message != null && !message.isEmpty() ? message : text(AppResources.string.invalid_activation_code));
                }
            }

            @Override
            public void onFailure(@NotNull Call<ActivationClientCallBack> call, @NotNull Throwable t) {
                // Transport failures share activation_url_error with a missing Retrofit, which
                // keeps them apart from rejected codes.
                listener.msgFailedtoLogin(text(AppResources.string.activation_url_error));
            }
        });
    }
}
