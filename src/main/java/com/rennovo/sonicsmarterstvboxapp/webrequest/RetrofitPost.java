/*
 * Declares the app's HTTP requests as Retrofit Call methods. Each path is resolved against the
 * base URL of the Retrofit instance that creates the Call, so one interface serves several
 * servers: the player_api.php paths, the play/b2c/v1 token paths, the TMDB search, movie and tv
 * paths, and the POSTed api paths. A caller uses the instance whose base URL fits the group, then
 * enqueues or executes the returned Call, and each Call runs once. A response is converted into
 * the model named in the return type, or left as a JsonElement tree that the caller reads itself.
 */
package com.rennovo.sonicsmarterstvboxapp.webrequest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rennovo.sonicsmarterstvboxapp.callback.ActivationClientCallBack;
import com.rennovo.sonicsmarterstvboxapp.callback.AddDeviceFirebaseCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetAllPublishedDataFromSBPPanelCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetApkVersionCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetAppDNSCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCategoriesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsEpgCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallbackOneStream;
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallbackOneStreamAuthToken;
import com.rennovo.sonicsmarterstvboxapp.callback.SearchTMDBTVShowsCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBCastsCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBMovieImageCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TVCodeGenerateCallBack;
import com.rennovo.sonicsmarterstvboxapp.callback.TVCodeVerifyCallBack;
import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.VodCategoriesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The panel, token-panel, TMDB and SBP-panel endpoints as Call-based requests (enqueue or execute). */
public interface RetrofitPost {
    /**
     * Credentials go as username and password query parameters. Retrofit drops a query parameter
     * or header whose value is null, so a null password sends no password key at all.
     */
    @GET("player_api.php")
    Call<LoginCallback> validateLogin(@Header("Content-Type") String content_type, @Query("username") String username, @Query("password") String password);

    @GET("play/b2c/v1/user-info")
    Call<LoginCallbackOneStream> validateLoginOneStream(@Query("token") String token);

    /**
     * FormUrlEncoded turns the two Field values into the request body as username=…&password=…,
     * each URL-encoded. A null Field is left out.
     */
    @FormUrlEncoded
    @POST("play/b2c/v1/auth")
    Call<LoginCallbackOneStreamAuthToken> validateAndGetAuthTokenOneStream(@Field("username") String username, @Field("password") String userPassword);

    /**
     * The category and stream calls below all use player_api.php with the same parameters and
     * differ only in action and in the list type the response is parsed into. If the reply does
     * not fit that type, conversion fails and the error reaches the callback's onFailure.
     */
    @GET("player_api.php")
    Call<List<LiveStreamCategoriesCallback>> liveStreamCategories(@Header("Content-Type") String content_type, @Query("username") String username, @Query("password") String password, @Query("action") String action);

    @GET("player_api.php")
    Call<List<LiveStreamsCallback>> liveStreams(@Header("Content-Type") String content_type, @Query("username") String username, @Query("password") String password, @Query("action") String action);

    @GET("player_api.php")
    Call<List<VodCategoriesCallback>> vodCategories(@Header("Content-Type") String content_type, @Query("username") String username, @Query("password") String password, @Query("action") String action);

    @GET("player_api.php")
    Call<List<GetSeriesStreamCategoriesCallback>> seriesCategories(@Header("Content-Type") String content_type, @Query("username") String username, @Query("password") String password, @Query("action") String action);

    @GET("player_api.php")
    Call<List<VodStreamsCallback>> allVODStreams(@Header("Content-Type") String content_type, @Query("username") String username, @Query("password") String password, @Query("action") String action);

    @GET("player_api.php")
    Call<List<GetSeriesStreamCallback>> allSeriesStreams(@Header("Content-Type") String content_type, @Query("username") String username, @Query("password") String password, @Query("action") String action);

    /**
     * Returns a raw JsonElement so the caller can walk seasons and episodes without a fixed model.
     * series_id is a query value here but a path segment in seasonsEpisodeOneStream.
     */
    @GET("player_api.php")
    Call<JsonElement> seasonsEpisode(@Header("Content-Type") String content_type, @Query("username") String username, @Query("password") String password, @Query("action") String action, @Query("series_id") String series_id);

    /**
     * The id fills the path segment, and Retrofit rejects a null path value instead of sending the
     * request.
     */
    @GET("play/b2c/v1/content/series/{series_id}")
    Call<JsonElement> seasonsEpisodeOneStream(@Path("series_id") String series_id, @Query("token") String token);

    /**
     * vod_id is an int and is sent as its decimal string, while vodInfoOneStreamAPI takes its id
     * as a String path segment.
     */
    @GET("player_api.php")
    Call<VodInfoCallback> vodInfo(@Header("Content-Type") String content_type, @Query("username") String username, @Query("password") String password, @Query("action") String action, @Query("vod_id") int vod_id);

    @GET("play/b2c/v1/content/vod/{stream_id}")
    Call<VODSingleStreamInfoCallback> vodInfoOneStreamAPI(@Path("stream_id") String vod_id, @Query("token") String token);

    /**
     * The TMDB calls send api_key as a query parameter and need an instance whose base URL is the
     * TMDB API root. Retrofit URL-encodes query, so a title with spaces or symbols can be passed
     * as is.
     */
    @GET("search/tv")
    Call<SearchTMDBTVShowsCallback> getTVShowsInfo(@Query("api_key") String api_key, @Query("query") String query);

    /**
     * Both image calls parse into TMDBMovieImageCallback and differ only in the tv or movie path
     * prefix.
     */
    @GET("tv/{series_id}/images")
    Call<TMDBMovieImageCallback> getSeriesImages(@Path("series_id") String series_id, @Query("api_key") String api_key, @Query("language") String language);

    @GET("movie/{movie_id}/images")
    Call<TMDBMovieImageCallback> getMovieImages(@Path("movie_id") String movie_id, @Query("api_key") String api_key, @Query("language") String language);

    /**
     * The POST api methods share one path and verb and differ only in response type. So whatever
     * tells them apart must be in the JsonObject body the caller builds. The body is serialized by
     * the instance's converter, and Retrofit rejects a null body.
     */
    @POST("api")
    Call<GetAppDNSCallback> getAppDNS(@Body JsonObject request);

    @POST("api")
    Call<GetAllPublishedDataFromSBPPanelCallback> getAllPublishedDataFromSBPPanel(@Body JsonObject request);

    @POST("api")
    Call<GetApkVersionCallback> getDownloadInfo(@Body JsonObject request);

    @POST("api")
    Call<AddDeviceFirebaseCallback> addDeviceFirebase(@Body JsonObject request);

    @POST("api")
    Call<TVCodeGenerateCallBack> generateTVCode(@Body JsonObject request);

    @POST("api")
    Call<TVCodeVerifyCallBack> verifyTVCode(@Body JsonObject request);

    /**
     * Left as an untyped JsonElement for the caller to read.
     */
    @POST("api")
    Call<JsonElement> getFirebaseVPNUrl(@Body JsonObject request);

    /**
     * Uses the same player_api.php parameters as the list calls plus an int stream_id. The reply
     * is parsed into one LiveStreamsEpgCallback object, not a list.
     */
    @GET("player_api.php")
    Call<LiveStreamsEpgCallback> getTVArchive(@Header("Content-Type") String content_type, @Query("username") String username, @Query("password") String password, @Query("action") String action, @Query("stream_id") int stream_id);

    /**
     * movie_id here is a String while getTVShowCasts takes an int show_id, and both become a path
     * segment.
     */
    @GET("movie/{movie_id}/credits")
    Call<TMDBCastsCallback> getCasts(@Path("movie_id") String movie_id, @Query("api_key") String api_key);

    @GET("tv/{show_id}/credits")
    Call<TMDBCastsCallback> getTVShowCasts(@Path("show_id") int show_id, @Query("api_key") String api_key);

    /**
     * Unlike the other POSTs this has its own path under api/, so it resolves to a separate
     * address on the same base URL.
     */
    @POST("api/get-access.php")
    Call<ActivationClientCallBack> validateActClient(@Body JsonObject body);
}
