/*
 * Fetches a movie's details through Retrofit in two shapes and delivers the typed body to a
 * VodInterface. One shape sends credentials plus an action name with an integer vod id; the other
 * sends a string stream id plus a token. Each shape has its own success and error methods on the
 * listener. Both follow the same order: take the Retrofit object, build the call, enqueue it and
 * report either the body or an error message. message turns a string resource into text when a
 * context is present, and into null otherwise.
 */
package com.rennovo.sonicsmarterstvboxapp.presenter;

import android.content.Context;

import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback;
import com.rennovo.sonicsmarterstvboxapp.interfaces.VodInterface;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Movie details from the playlist panel: get_vod_info (Xtream) or content/vod/{id} (token panel). */
public final class VodPresenter {

    @Nullable
    private final Context context;

    @Nullable
    private final VodInterface vodInterface;

    public VodPresenter(@Nullable Context context, @Nullable VodInterface vodInterface) {
        this.context = context;
        this.vodInterface = vodInterface;
    }

    /**
     * Resolves a string resource id through the context; with no context every generic error
     * message becomes null, so the error methods must accept null.
     */
    @Nullable
    private String message(int id) {
        return context != null ? context.getString(id) : null;
    }

    public final void vodInfo(@Nullable String username, @Nullable String password, int vodId) {
        Retrofit retrofit = Common.INSTANCE.retrofitObject(context);
        // A missing listener ends the call silently; a missing Retrofit object with a listener
        // present reports the generic error instead of sending a request.
        if (retrofit == null || vodInterface == null) {
            if (vodInterface != null) vodInterface.vodInfoError(message(AppResources.string.something_wrong));
            return;
        }
        Call<VodInfoCallback> call = retrofit.create(RetrofitPost.class).vodInfo(AppConst.INSTANCE.getCONTENT_TYPE(), username, password, AppConst.INSTANCE.getACTION_GET_VOD_INFO(), vodId);
        call.enqueue(new Callback<VodInfoCallback>() {
            @Override
            public void onResponse(@NotNull Call<VodInfoCallback> call, @NotNull Response<VodInfoCallback> response) {
                // A successful status with an empty body is treated like an error, so vodInfo only
                // ever receives a non-null callback object.
                if (response.isSuccessful() && response.body() != null) {
                    vodInterface.vodInfo(response.body());
                } else {
                    vodInterface.vodInfoError(message(AppResources.string.something_wrong));
                }
            }

            @Override
            public void onFailure(@NotNull Call<VodInfoCallback> call, @NotNull Throwable t) {
                // Transport failures report the Throwable's message, which may be null.
                vodInterface.vodInfoError(t.getMessage());
            }
        });
    }

    /**
     * Token variant: the stream id is a string here, and results go only to the OneStream methods
     * of the listener.
     */
    public final void vodInfoOneStream(@Nullable String streamId, @Nullable String token) {
        Retrofit retrofit = Common.INSTANCE.retrofitObject(context);
        if (retrofit == null || vodInterface == null) {
            if (vodInterface != null) vodInterface.vodInfoErrorOneStream(message(AppResources.string.something_wrong));
            return;
        }
        Call<VODSingleStreamInfoCallback> call = retrofit.create(RetrofitPost.class).vodInfoOneStreamAPI(streamId, token);
        call.enqueue(new Callback<VODSingleStreamInfoCallback>() {
            @Override
            public void onResponse(@NotNull Call<VODSingleStreamInfoCallback> call, @NotNull Response<VODSingleStreamInfoCallback> response) {
                if (response.isSuccessful() && response.body() != null) {
                    vodInterface.vodInfoOneStream(response.body());
                } else {
                    vodInterface.vodInfoErrorOneStream(message(AppResources.string.something_wrong));
                }
            }

            @Override
            public void onFailure(@NotNull Call<VODSingleStreamInfoCallback> call, @NotNull Throwable t) {
                vodInterface.vodInfoErrorOneStream(t.getMessage());
            }
        });
    }
}
