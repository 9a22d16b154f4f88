/*
 * Declares network calls for two login back ends as Kotlin suspend functions as they appear to
 * Java. Each takes a Continuation last and returns Object: either the value itself or a suspension
 * marker, with the APIResult later delivered to the continuation. One family takes username and
 * password on every request. The OneStream family takes a token instead, except
 * validateAndGetAuthTokenOneStream, which takes username and password and yields
 * LoginCallbackOneStreamAuthToken. The request* methods repeat some of these result types,
 * starting from a playlist model or token.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.rennovo.sonicsmarterstvboxapp.callback.APIResult;
import com.rennovo.sonicsmarterstvboxapp.callback.GetAppDNSCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallbackOneStream;
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCategoriesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallbackOneStream;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallbackOneStreamAPI;
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallbackOneStream;
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallbackOneStreamAuthToken;
import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.VodCategoriesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallbackOneStream;
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface AuthRepositoryInterface {

    /**
     * Same parameter and result types as requestAppDns; the request body is a Gson JsonObject the
     * caller builds.
     */
    @Nullable
    Object getDNSFromPanel(@NotNull JsonObject request, @NotNull Continuation<? super APIResult<GetAppDNSCallback>> continuation);

    /**
     * No session argument exists, so every catalogue call carries username and password. Results
     * use "? extends List", so through this type callers can read elements but cannot add any.
     */
    @Nullable
    Object getLiveCategories(@NotNull String username, @NotNull String password, @NotNull Continuation<? super APIResult<? extends List<LiveStreamCategoriesCallback>>> continuation);

    @Nullable
    Object getSeriesCategories(@NotNull String username, @NotNull String password, @NotNull Continuation<? super APIResult<? extends List<GetSeriesStreamCategoriesCallback>>> continuation);

    @Nullable
    Object getVodCategories(@NotNull String username, @NotNull String password, @NotNull Continuation<? super APIResult<? extends List<VodCategoriesCallback>>> continuation);

    @Nullable
    Object getLiveStreams(@NotNull String username, @NotNull String password, @NotNull Continuation<? super APIResult<? extends List<LiveStreamsCallback>>> continuation);

    @Nullable
    Object getSeriesStreams(@NotNull String username, @NotNull String password, @NotNull Continuation<? super APIResult<? extends List<GetSeriesStreamCallback>>> continuation);

    @Nullable
    Object getVodStreams(@NotNull String username, @NotNull String password, @NotNull Continuation<? super APIResult<? extends List<VodStreamsCallback>>> continuation);

    /**
     * Takes the username, password and series id and returns an JsonElement result through the
     * continuation.
     */
    @Nullable
    Object seasonsEpisode(@NotNull String username, @NotNull String password, @NotNull String seriesId, @NotNull Continuation<? super APIResult<? extends JsonElement>> continuation);

    /**
     * The stream id here is an int, while vodInfoOneStream takes its id as a String.
     */
    @Nullable
    Object vodInfo(@NotNull String username, @NotNull String password, int vodStreamId, @NotNull Continuation<? super APIResult<VodInfoCallback>> continuation);

    /**
     * Token-based counterpart of seasonsEpisode; it also resolves to a raw JsonElement rather than
     * a typed model, leaving parsing to the caller.
     */
    @Nullable
    Object seasonEpisodeOneStream(@NotNull String token, @NotNull String seriesId, @NotNull Continuation<? super APIResult<? extends JsonElement>> continuation);

    @Nullable
    Object validateAndGetAuthTokenOneStream(@NotNull String username, @NotNull String password, @NotNull Continuation<? super APIResult<LoginCallbackOneStreamAuthToken>> continuation);

    /**
     * Same signature and result type as requestOneStreamLogin.
     */
    @Nullable
    Object validateLoginOneStream(@NotNull String token, @NotNull Continuation<? super APIResult<LoginCallbackOneStream>> continuation);

    /**
     * Same result type as requestXtreamLogin, but takes the credentials as two strings instead of
     * a playlist model.
     */
    @Nullable
    Object validateLogin(@NotNull String username, @NotNull String password, @NotNull Continuation<? super APIResult<LoginCallback>> continuation);

    @Nullable
    Object vodInfoOneStream(@NotNull String token, @NotNull String vodId, @NotNull Continuation<? super APIResult<VODSingleStreamInfoCallback>> continuation);

    /**
     * This call and the series and VOD category calls below all resolve to
     * LiveStreamCategoriesCallbackOneStream, so the three category kinds share one result model.
     */
    @Nullable
    Object getLiveCategoriesOneStream(@NotNull String token, @NotNull Continuation<? super APIResult<LiveStreamCategoriesCallbackOneStream>> continuation);

    @Nullable
    Object getSeriesCategoriesOneStreamAPI(@NotNull String token, @NotNull Continuation<? super APIResult<LiveStreamCategoriesCallbackOneStream>> continuation);

    @Nullable
    Object getVodCategoriesOneStreamAPI(@NotNull String token, @NotNull Continuation<? super APIResult<LiveStreamCategoriesCallbackOneStream>> continuation);

    /**
     * Unlike the username/password stream calls, which return Lists, each OneStream stream call
     * resolves to a single wrapper object.
     */
    @Nullable
    Object getLiveStreamsOneStreamAPI(@NotNull String token, @NotNull Continuation<? super APIResult<LiveStreamsCallbackOneStreamAPI>> continuation);

    @Nullable
    Object getSeriesStreamsOneStreamAPI(@NotNull String token, @NotNull Continuation<? super APIResult<GetSeriesStreamCallbackOneStream>> continuation);

    @Nullable
    Object getVodStreamsOneStreamAPI(@NotNull String token, @NotNull Continuation<? super APIResult<VodStreamsCallbackOneStream>> continuation);

    @Nullable
    Object requestAppDns(@NotNull JsonObject request, @NotNull Continuation<? super APIResult<GetAppDNSCallback>> continuation);

    /**
     * Starts from a nullable MultiUserDBModel instead of separate credentials, so implementations
     * must handle a null playlist.
     */
    @Nullable
    Object requestXtreamLogin(@Nullable MultiUserDBModel playlist, @NotNull Continuation<? super APIResult<LoginCallback>> continuation);

    @Nullable
    Object requestOneStreamLogin(@NotNull String token, @NotNull Continuation<? super APIResult<LoginCallbackOneStream>> continuation);

    /**
     * Like requestXtreamLogin, this starts from a nullable saved playlist, but it yields the
     * OneStream auth-token result.
     */
    @Nullable
    Object requestOneStreamAuthToken(@Nullable MultiUserDBModel playlist, @NotNull Continuation<? super APIResult<LoginCallbackOneStreamAuthToken>> continuation);
}
