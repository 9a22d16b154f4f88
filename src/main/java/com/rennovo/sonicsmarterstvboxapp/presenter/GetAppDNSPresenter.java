package com.rennovo.sonicsmarterstvboxapp.presenter;

import D6.Callback;
import D6.Call;
import D6.Response;
import D6.Retrofit;

import G5.NullGuard;

import O3.RequestParams;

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


    public final void checkAndValidateDNSFromPanel() {
        try {
            Common common = Common.INSTANCE;
            common.GetRandomNumber();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
            Date date = new Date();
            String formattedDate = dateFormat.format(date);
            NullGuard.checkExpressionValue(formattedDate, "format(...)");
            AppConst appConst = AppConst.INSTANCE;
            String signature = common.md5(appConst.getSBP_PANEL_API_USERNAME() + "*" + appConst.getSBP_PANEL_SALT() + "*" + common.getRandomNumber() + "*" + formattedDate);
            Retrofit retrofit = common.retrofitObjectFirebase(context);
            if (retrofit != null) {
                RetrofitPost retrofitInterface = (RetrofitPost) retrofit.create(RetrofitPost.class);
                RequestParams requestParams = new RequestParams();
                requestParams.put("a", appConst.getSBP_PANEL_API_USERNAME());
                requestParams.put("s", appConst.getSBP_PANEL_API_PASSWORD());
                requestParams.put("r", common.getRandomNumber());
                requestParams.put("d", formattedDate);
                requestParams.put("sc", signature);
                requestParams.put("action", appConst.getACTION_GET_APP_DNS());
                requestParams.put("deviceid", common.getDeviceUUID(context));
                Call<GetAppDNSCallback> call = retrofitInterface.getAppDNS(requestParams);
                if (call != null) {
                    call.enqueue(new Callback<GetAppDNSCallback>() {

                        @Override
                        public void onResponse(@NotNull Call<GetAppDNSCallback> call, @NotNull Response<GetAppDNSCallback> response) {
                            NullGuard.checkParameter(call, "call");
                            NullGuard.checkParameter(response, "response");
                            try {
                                if (response.body() != null && response.isSuccessful()) {
                                    GetAppDNSInterface listener = getAppDNSInterface;
                                    if (listener != null) {
                                        listener.onDNSReceivedSuccessfully((GetAppDNSCallback) response.body());
                                    }
                                } else {
                                    GetAppDNSInterface listener = getAppDNSInterface;
                                    if (listener != null) {
                                        Context ctx = context;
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
                            NullGuard.checkParameter(call, "call");
                            NullGuard.checkParameter(t, "t");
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
