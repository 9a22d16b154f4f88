/*
 * Builds signed JSON POST requests, sends them asynchronously through the Retrofit client from
 * Common.retrofitObjectFirebase, and hands each outcome to a listener. Every request carries the
 * fields "a", "s", "r", "d" and "sc", an "action" value taken from AppConst, and some per-request
 * fields. Each public method builds its body, enqueues the call and returns at once, so results
 * arrive only later through Retrofit's callbacks. TV-code verify and generate results go to
 * OnTVCodeProcessListener, while VPN-URL and add-device results go to FirebaseInterface. The
 * constructor used decides which of the two listeners exists, and an outcome for an absent
 * listener is dropped without notice.
 */
package com.rennovo.sonicsmarterstvboxapp.presenter;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import com.google.gson.JsonElement;

import android.content.Context;

import com.rennovo.sonicsmarterstvboxapp.callback.AddDeviceFirebaseCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TVCodeGenerateCallBack;
import com.rennovo.sonicsmarterstvboxapp.callback.TVCodeVerifyCallBack;
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface;
import com.rennovo.sonicsmarterstvboxapp.interfaces.OnTVCodeProcessListener;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FirebasePresenter {

    /**
     * Passed to retrofitObjectFirebase and setFirebaseToken; may be null because every constructor
     * accepts null.
     */
    @Nullable
    final Context context;

    /**
     * Receives results only from getVPnUrlFromSBPPanel and addDeviceFirebase; only the first
     * constructor sets it, so with the other constructors those results go nowhere.
     */
    @Nullable
    FirebaseInterface firebaseInterface;

    /**
     * Receives results only from verifyTVCode and generateTVCode; only the third constructor sets
     * it.
     */
    @Nullable
    private OnTVCodeProcessListener onTvCodeProcessListener;

    /**
     * Use this constructor when calling getVPnUrlFromSBPPanel or addDeviceFirebase; the TV-code
     * listener stays null.
     */
    public FirebasePresenter(@Nullable Context context, @Nullable FirebaseInterface firebaseInterface) {
        this.context = context;
        this.firebaseInterface = firebaseInterface;

    }

    /**
     * Leaves both listeners null, so every request made through this instance is sent but its
     * result is reported to no one.
     */
    public FirebasePresenter(@Nullable Context context) {
        this.context = context;
    }

    /**
     * Use this constructor for verifyTVCode and generateTVCode; firebaseInterface stays null.
     */
    public FirebasePresenter(@Nullable Context context, @Nullable OnTVCodeProcessListener onTvCodeProcessListener) {
        this.context = context;
        this.onTvCodeProcessListener = onTvCodeProcessListener;

    }

    /**
     * The parameters are copied into the body as they are, with no checks, so a null argument
     * still adds its key. If no Retrofit client comes back, nothing is sent and no listener is
     * called.
     */
    public final void verifyTVCode(@Nullable String panelUsername, @Nullable String panelPass, @Nullable String formattedDate, @Nullable String d, @Nullable String deviceid, @Nullable String promoCode, @Nullable String encryptionKey) {
        Common common = Common.INSTANCE;
        Retrofit retrofit = common.retrofitObjectFirebase(context);
        if (retrofit != null) {
            RetrofitPost retrofitInterface = (RetrofitPost) retrofit.create(RetrofitPost.class);
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("a", panelUsername);
            requestParams.addProperty("s", panelPass);
            // Unlike the other requests in this class, "r" here is the caller's encryptionKey and
            // not Common.getRandomNumber().
            requestParams.addProperty("r", encryptionKey);
            requestParams.addProperty("d", formattedDate);
            requestParams.addProperty("sc", d);
            // Only the "action" value differs between verify and generate; both send "code" and
            // "device_id".
            requestParams.addProperty("action", AppConst.INSTANCE.getACTION_VERIFY_CODE_TV());
            requestParams.addProperty("code", promoCode);
            requestParams.addProperty("device_id", deviceid);
            Call<TVCodeVerifyCallBack> call = retrofitInterface.verifyTVCode(requestParams);
            if (call != null) {
                call.enqueue(new Callback<TVCodeVerifyCallBack>() {
                    public void onResponse(@NotNull Call<TVCodeVerifyCallBack> call, @NotNull Response<TVCodeVerifyCallBack> response) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(response, "response");
                        // Set on every response before the listener runs, and also in onFailure,
                        // so the flag ends up true however the call finishes, even when no
                        // listener is attached.
                        AppConst.INSTANCE.setRequestCompleted(true);
                        // A 2xx status with an empty body counts as failure too, so
                        // onTVCodeVerificationSuccess never receives a null body.
                        if (response.body() != null && response.isSuccessful()) {
                            OnTVCodeProcessListener listener = onTvCodeProcessListener;
                            if (listener != null) {
                                listener.onTVCodeVerificationSuccess((TVCodeVerifyCallBack) response.body());
                            }
                        } else {
                            OnTVCodeProcessListener listener = onTvCodeProcessListener;
                            if (listener != null) {
                                listener.onTVCodeVerificationFailed();
                            }
                        }
                    }

                    // Covers transport errors such as a lost connection or an unparseable body;
                    // they reach the listener the same way as a rejected response.
                    public void onFailure(@NotNull Call<TVCodeVerifyCallBack> call, @NotNull Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        AppConst.INSTANCE.setRequestCompleted(true);
                        OnTVCodeProcessListener listener = FirebasePresenter.this.onTvCodeProcessListener;
                        if (listener != null) {
                            listener.onTVCodeVerificationFailed();
                        }
                    }
                });
            }
        }
    }

    /**
     * Follows the same path as verifyTVCode, but success and failure go to the generate callbacks,
     * and "code" carries requestCode.
     */
    public final void generateTVCode(@Nullable String panelUsername, @Nullable String panelPass, @Nullable String formattedDate, @Nullable String d, @Nullable String deviceid, @Nullable String requestCode) {
        Common common = Common.INSTANCE;
        Retrofit retrofit = common.retrofitObjectFirebase(this.context);
        if (retrofit != null) {
            RetrofitPost retrofitInterface = (RetrofitPost) retrofit.create(RetrofitPost.class);
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("a", panelUsername);
            requestParams.addProperty("s", panelPass);
            // Reads a fresh value from Common for "r" instead of taking it from the caller.
            requestParams.addProperty("r", common.getRandomNumber());
            requestParams.addProperty("d", formattedDate);
            requestParams.addProperty("sc", d);
            requestParams.addProperty("action", AppConst.INSTANCE.getACTION_GENERATE_CODE_TV());
            requestParams.addProperty("device_id", deviceid);
            requestParams.addProperty("code", requestCode);
            Call<TVCodeGenerateCallBack> call = retrofitInterface.generateTVCode(requestParams);
            if (call != null) {
                call.enqueue(new Callback<TVCodeGenerateCallBack>() {

                    @Override
                    public void onResponse(@NotNull Call<TVCodeGenerateCallBack> call, @NotNull Response<TVCodeGenerateCallBack> response) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(response, "response");
                        // Non-2xx responses and empty bodies both lead to onTVCodeGenerateFailed.
                        if (response.body() != null && response.isSuccessful()) {
                            OnTVCodeProcessListener listener = onTvCodeProcessListener;
                            if (listener != null) {
                                listener.onTVCodeGenerateSuccess((TVCodeGenerateCallBack) response.body());
                            }
                        } else {
                            OnTVCodeProcessListener listener = onTvCodeProcessListener;
                            if (listener != null) {
                                listener.onTVCodeGenerateFailed();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<TVCodeGenerateCallBack> call, @NotNull Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        OnTVCodeProcessListener listener = onTvCodeProcessListener;
                        if (listener != null) {
                            listener.onTVCodeGenerateFailed();
                        }
                    }
                });
            }
        }
    }

    /**
     * This is the only method here that reports a missing Retrofit client to its listener, through
     * onFailed("") in the else branch below.
     */
    public final void getVPnUrlFromSBPPanel(@Nullable String panelUsername, @Nullable String panelPass, @Nullable String formattedDate, @Nullable String d) {
        Common common = Common.INSTANCE;
        Retrofit retrofit = common.retrofitObjectFirebase(context);
        if (retrofit != null) {
            RetrofitPost retrofitInterface = (RetrofitPost) retrofit.create(RetrofitPost.class);
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("a", panelUsername);
            requestParams.addProperty("s", panelPass);
            requestParams.addProperty("r", common.getRandomNumber());
            requestParams.addProperty("d", formattedDate);
            requestParams.addProperty("sc", d);
            requestParams.addProperty("action", AppConst.INSTANCE.getFIREBASE_ACTION_VPN());
            // The body is kept as a raw JsonElement and handed on unparsed, so the listener must
            // read its structure itself.
            Call<JsonElement> call = retrofitInterface.getFirebaseVPNUrl(requestParams);
            if (call != null) {
                call.enqueue(new Callback<JsonElement>() {

                    public void onResponse(@NotNull Call<JsonElement> call, @NotNull Response<JsonElement> response) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(response, "response");

                        // The try also covers the listener call, so an exception thrown inside
                        // getSBPVPNUrl or dismissProgressLoader turns into an extra onFailed("")
                        // call.
                        try {
                            if (response.body() != null && response.isSuccessful()) {
                                FirebaseInterface listener = firebaseInterface;
                                if (listener != null) {
                                    listener.getSBPVPNUrl((JsonElement) response.body());
                                }

                                // Only this success path dismisses the progress loader; the
                                // failure paths call onFailed("") and nothing else.
                                Common.INSTANCE.dismissProgressLoader();
                            } else {
                                FirebaseInterface listener = firebaseInterface;
                                if (listener != null) {
                                    listener.onFailed("");
                                }
                            }
                        } catch (Exception e) {
                            FirebaseInterface listener = firebaseInterface;
                            if (listener != null) {
                                listener.onFailed("");

                            }

                        }

                    }

                    // Every failure path passes the same empty message, so the listener cannot
                    // tell a network error from a rejected response.
                    public void onFailure(@NotNull Call<JsonElement> call, @NotNull Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        FirebaseInterface listener = firebaseInterface;
                        if (listener != null) {
                            listener.onFailed("");
                        }

                    }
                });
            }
        } else if (firebaseInterface != null) {
            firebaseInterface.onFailed("");
        }

    }

    /**
     * The success path stores the device token first and notifies the listener after it. A
     * non-success response or a failed call changes no state and calls no listener.
     */
    public final void addDeviceFirebase(@Nullable String panelUsername, @Nullable String panelPass, @Nullable String dateFormatPattern, @Nullable String signature, @Nullable String deviceUUID, @Nullable String deviceId) {
        Common common = Common.INSTANCE;
        Retrofit retrofit = common.retrofitObjectFirebase(context);
        if (retrofit != null) {
            RetrofitPost retrofitInterface = (RetrofitPost) retrofit.create(RetrofitPost.class);
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("a", panelUsername);
            requestParams.addProperty("s", panelPass);
            requestParams.addProperty("r", common.getRandomNumber());
            requestParams.addProperty("d", dateFormatPattern);
            requestParams.addProperty("sc", signature);
            requestParams.addProperty("action", AppConst.INSTANCE.getFIREBASE_ACTION_ADD_DEVICE());
            // The key names cross over: "deviceid" gets deviceUUID and "deviceusername" gets
            // deviceId.
            requestParams.addProperty("deviceid", deviceUUID);
            requestParams.addProperty("deviceusername", deviceId);
            Call<AddDeviceFirebaseCallback> call;
            // When this branch leaves call null, the request is skipped without notice.
            if (retrofitInterface != null) {
                call = retrofitInterface.addDeviceFirebase(requestParams);
            } else {
                call = null;
            }
            if (call != null) {
                call.enqueue(new Callback<AddDeviceFirebaseCallback>() {
                    public void onResponse(@NotNull Call<AddDeviceFirebaseCallback> call, @NotNull Response<AddDeviceFirebaseCallback> response) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(response, "response");
                        if (response.body() != null && response.isSuccessful()) {
                            // Stores the token before the listener runs, so code started by
                            // addDeviceFirebase can already read the new value.
                            Common.INSTANCE.setFirebaseToken(deviceUUID, context);
                            FirebaseInterface listener = firebaseInterface;
                            if (listener != null) {
                                listener.addDeviceFirebase((AddDeviceFirebaseCallback)response.body());
                            }
                        }

                    }

                    public void onFailure(@NotNull Call<AddDeviceFirebaseCallback> call, @NotNull Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                    }
                });
            }
        }

    }
}
