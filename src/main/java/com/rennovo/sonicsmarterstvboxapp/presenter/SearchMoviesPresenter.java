/*
 * Fetches a movie's cast from TMDB with one asynchronous Retrofit call. It reports through
 * SearchMoviesInterface, either getCastImages with the parsed body or onFailed with a message that
 * may be null or empty.
 */
package com.rennovo.sonicsmarterstvboxapp.presenter;

import android.content.Context;

import com.rennovo.sonicsmarterstvboxapp.callback.TMDBCastsCallback;
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchMoviesInterface;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** TMDB lookups for a movie: its cast (movie/{id}/credits). */
public final class SearchMoviesPresenter {

    @Nullable
    private final Context context;

    @Nullable
    private final SearchMoviesInterface searchMoviesInterface;

    public SearchMoviesPresenter(@Nullable Context context, @Nullable SearchMoviesInterface searchMoviesInterface) {
        this.context = context;
        this.searchMoviesInterface = searchMoviesInterface;
    }

    public final void getCastsImages(@Nullable String tmdbId) {
        // The TMDB Retrofit is asked for before the listener is checked, so a null listener still
        // triggers that call, though no request is sent.
        Retrofit retrofit = Common.INSTANCE.retrofitObjectTMDB(context);
        if (searchMoviesInterface == null) return;
        if (retrofit == null) {
            searchMoviesInterface.onFailed(null);
            return;
        }
        // tmdbId is not checked here; whatever it holds, the answer arrives only through the
        // callbacks below.
        retrofit.create(RetrofitPost.class).getCasts(tmdbId, AppConst.INSTANCE.getTMDB_API_KEY())
                .enqueue(new Callback<TMDBCastsCallback>() {
                    @Override
                    public void onResponse(@NotNull Call<TMDBCastsCallback> call, @NotNull Response<TMDBCastsCallback> response) {
                        // Needs both a 2xx code and a non-null body; otherwise onFailed gets
                        // response.message(), the HTTP reason phrase, which can be empty.
                        if (response.isSuccessful() && response.body() != null) {
                            searchMoviesInterface.getCastImages(response.body());
                        } else {
                            searchMoviesInterface.onFailed(response.message());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<TMDBCastsCallback> call, @NotNull Throwable t) {
                        searchMoviesInterface.onFailed(t.getMessage());
                    }
                });
    }
}
