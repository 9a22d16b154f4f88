package com.rennovo.sonicsmarterstvboxapp.presenter;

import D6.Callback;
import D6.Call;
import D6.Response;
import D6.Retrofit;

import G5.NullGuard;

import O3.RequestParams;
import O3.SeriesEpisodeInfo;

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

    @Nullable
    final Context context;

    @Nullable
    FirebaseInterface firebaseInterface;

    @Nullable
    private OnTVCodeProcessListener onTvCodeProcessListener;

    public FirebasePresenter(@Nullable Context context, @Nullable FirebaseInterface firebaseInterface) {
        this.context = context;
        this.firebaseInterface = firebaseInterface;

    }

    public FirebasePresenter(@Nullable Context context) {
        this.context = context;
    }

    public FirebasePresenter(@Nullable Context context, @Nullable OnTVCodeProcessListener onTvCodeProcessListener) {
        this.context = context;
        this.onTvCodeProcessListener = onTvCodeProcessListener;

    }

    public final void verifyTVCode(@Nullable String panelUsername, @Nullable String panelPass, @Nullable String formattedDate, @Nullable String d, @Nullable String deviceid, @Nullable String promoCode, @Nullable String encryptionKey) {
        Common common = Common.INSTANCE;
        Retrofit retrofit = common.retrofitObjectFirebase(context);
        if (retrofit != null) {
            RetrofitPost retrofitInterface = (RetrofitPost) retrofit.create(RetrofitPost.class);
            RequestParams requestParams = new RequestParams();
            requestParams.put("a", panelUsername);
            requestParams.put("s", panelPass);
            requestParams.put("r", encryptionKey);
            requestParams.put("d", formattedDate);
            requestParams.put("sc", d);
            requestParams.put("action", AppConst.INSTANCE.getACTION_VERIFY_CODE_TV());
            requestParams.put("code", promoCode);
            requestParams.put("device_id", deviceid);
            Call<TVCodeVerifyCallBack> call = retrofitInterface.verifyTVCode(requestParams);
            if (call != null) {
                call.enqueue(new Callback<TVCodeVerifyCallBack>() {
                    public void onResponse(@NotNull Call<TVCodeVerifyCallBack> call, @NotNull Response<TVCodeVerifyCallBack> response) {
                        NullGuard.checkParameter(call, "call");
                        NullGuard.checkParameter(response, "response");
                        AppConst.INSTANCE.setRequestCompleted(true);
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

                    public void onFailure(@NotNull Call<TVCodeVerifyCallBack> call, @NotNull Throwable t) {
                        NullGuard.checkParameter(call, "call");
                        NullGuard.checkParameter(t, "t");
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

    public final void generateTVCode(@Nullable String panelUsername, @Nullable String panelPass, @Nullable String formattedDate, @Nullable String d, @Nullable String deviceid, @Nullable String requestCode) {
        Common common = Common.INSTANCE;
        Retrofit retrofit = common.retrofitObjectFirebase(this.context);
        if (retrofit != null) {
            RetrofitPost retrofitInterface = (RetrofitPost) retrofit.create(RetrofitPost.class);
            RequestParams requestParams = new RequestParams();
            requestParams.put("a", panelUsername);
            requestParams.put("s", panelPass);
            requestParams.put("r", common.getRandomNumber());
            requestParams.put("d", formattedDate);
            requestParams.put("sc", d);
            requestParams.put("action", AppConst.INSTANCE.getACTION_GENERATE_CODE_TV());
            requestParams.put("device_id", deviceid);
            requestParams.put("code", requestCode);
            Call<TVCodeGenerateCallBack> call = retrofitInterface.generateTVCode(requestParams);
            if (call != null) {
                call.enqueue(new Callback<TVCodeGenerateCallBack>() {

                    @Override
                    public void onResponse(@NotNull Call<TVCodeGenerateCallBack> call, @NotNull Response<TVCodeGenerateCallBack> response) {
                        NullGuard.checkParameter(call, "call");
                        NullGuard.checkParameter(response, "response");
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
                        NullGuard.checkParameter(call, "call");
                        NullGuard.checkParameter(t, "t");
                        OnTVCodeProcessListener listener = onTvCodeProcessListener;
                        if (listener != null) {
                            listener.onTVCodeGenerateFailed();
                        }
                    }
                });
            }
        }
    }

    public final void getVPnUrlFromSBPPanel(@Nullable String panelUsername, @Nullable String panelPass, @Nullable String formattedDate, @Nullable String d) {
        Common common = Common.INSTANCE;
        Retrofit retrofit = common.retrofitObjectFirebase(context);
        if (retrofit != null) {
            RetrofitPost retrofitInterface = (RetrofitPost) retrofit.create(RetrofitPost.class);
            RequestParams requestParams = new RequestParams();
            requestParams.put("a", panelUsername);
            requestParams.put("s", panelPass);
            requestParams.put("r", common.getRandomNumber());
            requestParams.put("d", formattedDate);
            requestParams.put("sc", d);
            requestParams.put("action", AppConst.INSTANCE.getFIREBASE_ACTION_VPN());
            Call<SeriesEpisodeInfo> call = retrofitInterface.getFirebaseVPNUrl(requestParams);
            if (call != null) {
                call.enqueue(new Callback<SeriesEpisodeInfo>() {

                    public void onResponse(@NotNull Call<SeriesEpisodeInfo> call, @NotNull Response<SeriesEpisodeInfo> response) {
                        NullGuard.checkParameter(call, "call");
                        NullGuard.checkParameter(response, "response");

                        try {
                            if (response.body() != null && response.isSuccessful()) {
                                FirebaseInterface listener = firebaseInterface;
                                if (listener != null) {
                                    listener.getSBPVPNUrl((SeriesEpisodeInfo) response.body());
                                }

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

                    public void onFailure(@NotNull Call<SeriesEpisodeInfo> call, @NotNull Throwable t) {
                        NullGuard.checkParameter(call, "call");
                        NullGuard.checkParameter(t, "t");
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

    public final void addDeviceFirebase(@Nullable String panelUsername, @Nullable String panelPass, @Nullable String dateFormatPattern, @Nullable String signature, @Nullable String deviceUUID, @Nullable String deviceId) {
        Common common = Common.INSTANCE;
        Retrofit retrofit = common.retrofitObjectFirebase(context);
        if (retrofit != null) {
            RetrofitPost retrofitInterface = (RetrofitPost) retrofit.create(RetrofitPost.class);
            RequestParams requestParams = new RequestParams();
            requestParams.put("a", panelUsername);
            requestParams.put("s", panelPass);
            requestParams.put("r", common.getRandomNumber());
            requestParams.put("d", dateFormatPattern);
            requestParams.put("sc", signature);
            requestParams.put("action", AppConst.INSTANCE.getFIREBASE_ACTION_ADD_DEVICE());
            requestParams.put("deviceid", deviceUUID);
            requestParams.put("deviceusername", deviceId);
            Call<AddDeviceFirebaseCallback> call;
            if (retrofitInterface != null) {
                call = retrofitInterface.addDeviceFirebase(requestParams);
            } else {
                call = null;
            }
            if (call != null) {
                call.enqueue(new Callback<AddDeviceFirebaseCallback>() {
                    public void onResponse(@NotNull Call<AddDeviceFirebaseCallback> call, @NotNull Response<AddDeviceFirebaseCallback> response) {
                        NullGuard.checkParameter(call, "call");
                        NullGuard.checkParameter(response, "response");
                        if (response.body() != null && response.isSuccessful()) {
                            Common.INSTANCE.setFirebaseToken(deviceUUID, context);
                            FirebaseInterface listener = firebaseInterface;
                            if (listener != null) {
                                listener.addDeviceFirebase((AddDeviceFirebaseCallback)response.body());
                            }
                        }

                    }

                    public void onFailure(@NotNull Call<AddDeviceFirebaseCallback> call, @NotNull Throwable t) {
                        NullGuard.checkParameter(call, "call");
                        NullGuard.checkParameter(t, "t");
                    }
                });
            }
        }

    }
}
