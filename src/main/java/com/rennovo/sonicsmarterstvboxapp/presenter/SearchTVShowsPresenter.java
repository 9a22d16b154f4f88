/*
 * Runs two independent TMDB lookups for a series, a title search and a cast fetch by show id. Each
 * is one asynchronous Retrofit call whose result or failure reaches SearchTVShowsInterface. Both
 * go through api(), which builds the service and reports a missing Retrofit itself, so each lookup
 * simply returns when api() gives null.
 */
package com.rennovo.sonicsmarterstvboxapp.presenter;

import android.content.Context;

import com.rennovo.sonicsmarterstvboxapp.callback.SearchTMDBTVShowsCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBCastsCallback;
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchTVShowsInterface;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** TMDB lookups for a series: search by title (search/tv) and its cast (tv/{id}/credits). */
public final class SearchTVShowsPresenter {

    @Nullable
    private final Context context;

    @Nullable
    private final SearchTVShowsInterface searchTVShowsInterface;

    public SearchTVShowsPresenter(@Nullable Context context, @Nullable SearchTVShowsInterface searchTVShowsInterface) {
        this.context = context;
        this.searchTVShowsInterface = searchTVShowsInterface;
    }

    /**
     * Returns null after calling onFailed(null) when no TMDB Retrofit exists, so callers must not
     * report that case again; a new service object is made on each call.
     */
    @Nullable
    private RetrofitPost api() {
        Retrofit retrofit = Common.INSTANCE.retrofitObjectTMDB(context);
        if (retrofit == null) {
            if (searchTVShowsInterface != null) searchTVShowsInterface.onFailed(null);
            return null;
        }
        return retrofit.create(RetrofitPost.class);
    }

    public final void getTVShowsInfo(@Nullable String title) {
        RetrofitPost api = api();
        // api() runs before the listener check: with no listener and no Retrofit nothing is
        // reported, and with a listener the failure was already sent.
        if (api == null || searchTVShowsInterface == null) return;
        // Here the API key comes before the title, while getTVShowCasts takes the id first; the
        // argument order follows each RetrofitPost method.
        api.getTVShowsInfo(AppConst.INSTANCE.getTMDB_API_KEY(), title).enqueue(new Callback<SearchTMDBTVShowsCallback>() {
            @Override
            public void onResponse(@NotNull Call<SearchTMDBTVShowsCallback> call, @NotNull Response<SearchTMDBTVShowsCallback> response) {
                if (response.isSuccessful() && response.body() != null) {
                    searchTVShowsInterface.getTVShowsInfo(response.body());
                } else {
                    searchTVShowsInterface.onFailed(response.message());
                }
            }

            @Override
            public void onFailure(@NotNull Call<SearchTMDBTVShowsCallback> call, @NotNull Throwable t) {
                searchTVShowsInterface.onFailed(t.getMessage());
            }
        });
    }

    public final void getTVShowsCast(int showId) {
        RetrofitPost api = api();
        if (api == null || searchTVShowsInterface == null) return;
        api.getTVShowCasts(showId, AppConst.INSTANCE.getTMDB_API_KEY()).enqueue(new Callback<TMDBCastsCallback>() {
            @Override
            public void onResponse(@NotNull Call<TMDBCastsCallback> call, @NotNull Response<TMDBCastsCallback> response) {
                // Same rule as the search: a 2xx code with a non-null body goes to getTVShowCasts,
                // and anything else goes to onFailed with the reason phrase.
                if (response.isSuccessful() && response.body() != null) {
                    searchTVShowsInterface.getTVShowCasts(response.body());
                } else {
                    searchTVShowsInterface.onFailed(response.message());
                }
            }

            @Override
            public void onFailure(@NotNull Call<TMDBCastsCallback> call, @NotNull Throwable t) {
                searchTVShowsInterface.onFailed(t.getMessage());
            }
        });
    }
}
