/*
 * Requests one stream's programme table with its catch-up flags, using credentials and a fixed
 * action name, and passes the parsed callback to a LiveStreamsEpgInterface together with channel
 * details supplied by the caller. The listener is bracketed by atStart, called just before the
 * call is enqueued, and onFinish, called before every response or failure. That lets a loading
 * indicator be tied to the pair, and the result or error always arrives after onFinish.
 */
package com.rennovo.sonicsmarterstvboxapp.presenter;

import android.content.Context;

import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsEpgCallback;
import com.rennovo.sonicsmarterstvboxapp.interfaces.LiveStreamsEpgInterface;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** A channel's programme table with its catch-up flags (player_api.php?action=get_simple_data_table). */
public final class TvArchivePresenter {

    @Nullable
    private final Context context;

    @Nullable
    private final LiveStreamsEpgInterface liveStreamsEpgInterface;

    public TvArchivePresenter(@Nullable Context context, @Nullable LiveStreamsEpgInterface liveStreamsEpgInterface) {
        this.context = context;
        this.liveStreamsEpgInterface = liveStreamsEpgInterface;
    }

    /**
     * Only streamId goes into the request; the other channel fields travel unchanged to
     * liveStreamsEpg so the listener can label the table without another lookup.
     */
    public final void getTvArchive(@Nullable String username, @Nullable String password, int streamId, @Nullable String epgChannelId,
                                   @Nullable String streamIdString, @Nullable String channelNum, @Nullable String channelName,
                                   @Nullable String streamIcon, @Nullable String archiveDuration) {
        LiveStreamsEpgInterface listener = liveStreamsEpgInterface;
        if (listener == null) return;
        Retrofit retrofit = Common.INSTANCE.retrofitObject(context);
        // In this branch onFinish arrives without a preceding atStart, then onFailed with the
        // generic text, or with null when there is no context.
        if (retrofit == null) {
            listener.onFinish();
            listener.onFailed(context != null ? context.getString(AppResources.string.something_wrong) : null);
            return;
        }
        listener.atStart();
        retrofit.create(RetrofitPost.class).getTVArchive(AppConst.INSTANCE.getCONTENT_TYPE(), username, password, "get_simple_data_table", streamId)
                .enqueue(new Callback<LiveStreamsEpgCallback>() {
                    @Override
                    public void onResponse(@NotNull Call<LiveStreamsEpgCallback> call, @NotNull Response<LiveStreamsEpgCallback> response) {
                        listener.onFinish();
                        if (response.isSuccessful() && response.body() != null) {
                            listener.liveStreamsEpg(response.body(), streamIdString, epgChannelId, channelNum, channelName, streamIcon, archiveDuration);
                        } else {
                            // A failed response reports the HTTP reason phrase from
                            // response.message() rather than the generic string the other
                            // presenters use.
                            listener.onFailed(response.message());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<LiveStreamsEpgCallback> call, @NotNull Throwable t) {
                        listener.onFinish();
                        listener.onFailed(t.getMessage());
                    }
                });
    }
}
