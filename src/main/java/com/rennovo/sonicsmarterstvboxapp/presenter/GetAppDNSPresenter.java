/*
 * Asks the panel for the app's DNS settings with one signed, asynchronous POST and reports the
 * outcome to a GetAppDNSInterface. The signature is an MD5 over the panel username, salt, random
 * value and current month taken from AppConst and Common, and the same values go into the body.
 * Success passes the parsed GetAppDNSCallback on. Every failure passes a localized message, or
 * null when there is no Context.
 */
package com.rennovo.sonicsmarterstvboxapp.presenter;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;

import android.content.Context;

import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.callback.GetAppDNSCallback;
import com.rennovo.sonicsmarterstvboxapp.interfaces.GetAppDNSInterface;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetAppDNSPresenter {

    @Nullable
    private final GetAppDNSInterface getAppDNSInterface;

    @Nullable
    private final Context context;

    public GetAppDNSPresenter(@Nullable GetAppDNSInterface getAppDNSInterface, @Nullable Context context) {
        this.getAppDNSInterface = getAppDNSInterface;
        this.context = context;
    }


    /**
     * Returns before the response arrives. A non-success response is reported with the
     * invalid_server_url text, and every other failure (a setup exception, a missing client, a
     * transport error, an exception while handling the response) with the something_wrong text.
     */
    public final void checkAndValidateDNSFromPanel() {
        try {
            Common common = Common.INSTANCE;
            // Its return value is not used; the signature and the "r" field both read
            // getRandomNumber() afterwards.
            common.GetRandomNumber();
            // Formats as a four-digit year, a hyphen and a two-digit month, so the signature input
            // changes only once a month.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
            Date date = new Date();
            String formattedDate = dateFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");
            AppConst appConst = AppConst.INSTANCE;
            // With username U, salt S, random value R and month M, the hashed string is "U*S*R*M".
            // The "r" and "d" fields below must carry the same R and M for the signature to
            // correspond to them.
            String signature = common.md5(appConst.getSBP_PANEL_API_USERNAME() + "*" + appConst.getSBP_PANEL_SALT() + "*" + common.getRandomNumber() + "*" + formattedDate);
            Retrofit retrofit = common.retrofitObjectFirebase(context);
            if (retrofit != null) {
                RetrofitPost retrofitInterface = (RetrofitPost) retrofit.create(RetrofitPost.class);
                JsonObject requestParams = new JsonObject();
                requestParams.addProperty("a", appConst.getSBP_PANEL_API_USERNAME());
                requestParams.addProperty("s", appConst.getSBP_PANEL_API_PASSWORD());
                requestParams.addProperty("r", common.getRandomNumber());
                requestParams.addProperty("d", formattedDate);
                requestParams.addProperty("sc", signature);
                requestParams.addProperty("action", appConst.getACTION_GET_APP_DNS());
                // getDeviceUUID is called with a context that may be null; any exception it throws
                // lands in the outer catch.
                requestParams.addProperty("deviceid", common.getDeviceUUID(context));
                Call<GetAppDNSCallback> call = retrofitInterface.getAppDNS(requestParams);
                if (call != null) {
                    call.enqueue(new Callback<GetAppDNSCallback>() {

                        @Override
                        public void onResponse(@NotNull Call<GetAppDNSCallback> call, @NotNull Response<GetAppDNSCallback> response) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(response, "response");
                            try {
                                // A 2xx status with an empty body counts as failure, so
                                // onDNSReceivedSuccessfully never receives null.
                                if (response.body() != null && response.isSuccessful()) {
                                    GetAppDNSInterface listener = getAppDNSInterface;
                                    if (listener != null) {
                                        listener.onDNSReceivedSuccessfully((GetAppDNSCallback) response.body());
                                    }
                                } else {
                                    GetAppDNSInterface listener = getAppDNSInterface;
                                    if (listener != null) {
                                        Context ctx = context;
                                        // Without a Context there is no message, and the listener
                                        // gets null instead.
                                        String message = ctx != null ? ctx.getString(AppResources.string.invalid_server_url) : null;
                                        listener.onDNSReceivedFailed(message);
                                    }
                                }
                            } catch (Exception e) {
                                GetAppDNSInterface listener = getAppDNSInterface;
                                if (listener != null) {
                                    Context ctx = context;
                                    String message = ctx != null ? ctx.getString(AppResources.string.something_wrong) : null;
                                    listener.onDNSReceivedFailed(message);
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<GetAppDNSCallback> call, @NotNull Throwable t) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(t, "t");
                            GetAppDNSInterface listener = getAppDNSInterface;
                            if (listener != null) {
                                Context ctx = context;
                                String message = ctx != null ? ctx.getString(AppResources.string.something_wrong) : null;
                                listener.onDNSReceivedFailed(message);
                            }
                        }
                    });
                }
            } else {
                GetAppDNSInterface listener = getAppDNSInterface;
                if (listener != null) {
                    Context ctx = context;
                    String message = ctx != null ? ctx.getString(AppResources.string.something_wrong) : null;
                    listener.onDNSReceivedFailed(message);
                }
            }
        } catch (Exception e) {
            GetAppDNSInterface listener = getAppDNSInterface;
            if (listener != null) {
                Context ctx = context;
                String message = ctx != null ? ctx.getString(AppResources.string.something_wrong) : null;
                listener.onDNSReceivedFailed(message);
            }
        }
    }

    @Nullable
    public final Context getContext() {
        return this.context;
    }

    @Nullable
    public final GetAppDNSInterface getGetAppDNSInterface() {
        return this.getAppDNSInterface;
    }
}
