/*
 * Fetches a series' seasons and episodes over Retrofit and hands the raw JSON body to a
 * SeriesInterface listener, using one of two request shapes: credentials plus an action name, or a
 * series id plus a token. Both methods take Common's Retrofit object, build the service, enqueue
 * the call and report the outcome. The outcome is either the body or an error message, and each
 * shape sends it to its own pair of listener methods. The context is used only to look up the
 * generic error text, which is null when no context was given.
 */
package com.rennovo.sonicsmarterstvboxapp.presenter;

import android.content.Context;

import com.google.gson.JsonElement;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Seasons and episodes of a series: get_series_info (Xtream) or content/series/{id} (token panel). */
public final class SeriesPresenter {

    @Nullable
    private final Context context;

    @Nullable
    private final SeriesInterface seriesInterface;

    public SeriesPresenter(@Nullable Context context, @Nullable SeriesInterface seriesInterface) {
        this.context = context;
        this.seriesInterface = seriesInterface;
    }

    /**
     * Shared fallback text for a missing Retrofit object and for unsuccessful or empty responses;
     * transport failures pass the Throwable's own message instead.
     */
    @Nullable
    private String somethingWrong() {
        return context != null ? context.getString(AppResources.string.something_wrong) : null;
    }

    public final void getSeriesEpisode(@Nullable String username, @Nullable String password, @Nullable String seriesId) {
        Retrofit retrofit = Common.INSTANCE.retrofitObject(context);
        // Without a listener there is nothing to report to, so no request is sent at all.
        if (seriesInterface == null) return;
        if (retrofit == null) {
            seriesInterface.seriesError(somethingWrong());
            return;
        }
        retrofit.create(RetrofitPost.class).seasonsEpisode(AppConst.INSTANCE.getCONTENT_TYPE(), username, password, AppConst.INSTANCE.getACTION_GET_SERIES_INFO(), seriesId)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(@NotNull Call<JsonElement> call, @NotNull Response<JsonElement> response) {
                        // A 2xx status with a null body also counts as an error, so
                        // getSeriesEpisodeInfo is never handed null.
                        if (response.isSuccessful() && response.body() != null) {
                            seriesInterface.getSeriesEpisodeInfo(response.body());
                        } else {
                            seriesInterface.seriesError(somethingWrong());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<JsonElement> call, @NotNull Throwable t) {
                        // t.getMessage() may itself be null, so seriesError has to accept null
                        // here just as it does from somethingWrong.
                        seriesInterface.seriesError(t.getMessage());
                    }
                });
    }

    /**
     * Token variant: every outcome goes to the OneStream methods of the listener, never to
     * seriesError or getSeriesEpisodeInfo, so each path only sees its own results.
     */
    public final void getSeriesEpisodeInfoOneStream(@Nullable String seriesId, @Nullable String token) {
        Retrofit retrofit = Common.INSTANCE.retrofitObject(context);
        if (seriesInterface == null) return;
        if (retrofit == null) {
            seriesInterface.seriesErrorOneStream(somethingWrong());
            return;
        }
        retrofit.create(RetrofitPost.class).seasonsEpisodeOneStream(seriesId, token)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(@NotNull Call<JsonElement> call, @NotNull Response<JsonElement> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            seriesInterface.getSeriesEpisodeInfoOneStream(response.body());
                        } else {
                            seriesInterface.seriesErrorOneStream(somethingWrong());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<JsonElement> call, @NotNull Throwable t) {
                        seriesInterface.seriesErrorOneStream(t.getMessage());
                    }
                });
    }
}
