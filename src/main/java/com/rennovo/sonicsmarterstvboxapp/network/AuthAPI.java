/*
 * Declares a Retrofit service whose methods are Kotlin suspend functions as seen from Java: each
 * takes a trailing Continuation and returns Object, and a coroutine caller receives a Response
 * wrapping the parsed body. The routes form groups: form posts to a billing script selected by an
 * action field, JSON-body posts to a relative "api" path, movie and TV lookups keyed by api_key,
 * an EPG lookup, player_api.php catalogue queries carrying username and password, and token-based
 * b2c routes. Relative paths resolve against the base URL of whichever Retrofit instance builds
 * the proxy, so each group only works through an instance whose base URL serves it. Because
 * results are wrapped in Response, HTTP error statuses do not throw; callers must check the status
 * and a possibly null body.
 */
package com.rennovo.sonicsmarterstvboxapp.network;

import com.google.gson.JsonObject;
import com.google.gson.JsonElement;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.rennovo.sonicsmarterstvboxapp.callback.ActivationCallBack;
import com.rennovo.sonicsmarterstvboxapp.callback.ActivationClientCallBack;
import com.rennovo.sonicsmarterstvboxapp.callback.AddDeviceFirebaseCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.BillingAddOrderCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.BillingCheckGPACallback;
import com.rennovo.sonicsmarterstvboxapp.callback.BillingClearDevicesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.BillingGetDevicesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.BillingIsPurchasedCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.BillingLoginClientCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.BillingUpdateDevicesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetAllPublishedDataFromSBPPanelCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetAnnouncementsSBPPanelCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetApkVersionCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetAppDNSCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetAppStoragePreferencesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetLastUpdatedTimeCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallbackOneStream;
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCategoriesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallbackOneStream;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallbackOneStreamAPI;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsEpgCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallbackOneStream;
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallbackOneStreamAuthToken;
import com.rennovo.sonicsmarterstvboxapp.callback.ReadAnnouncementFirebaseCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.RegisterClientCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.SearchTMDBMoviesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.SearchTMDBTVShowsCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBCastsCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBGenreCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBMovieImageCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBPersonInfoCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBTVShowsInfoCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBTrailerCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.TVCodeGenerateCallBack;
import com.rennovo.sonicsmarterstvboxapp.callback.TVCodeVerifyCallBack;
import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.VodCategoriesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallbackOneStream;
import com.rennovo.sonicsmarterstvboxapp.model.SmartersEPGResponseModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Retrofit builds the implementation at runtime from these annotations, so no method has a body.
 * Suspend support depends on the Continuation staying the last parameter of every method, so any
 * new parameter must be inserted before it.
 */
public interface AuthAPI {

    /**
     * Returns a raw JsonElement with no model class, so the caller reads fields by name. This
     * route shares the "api" path and JsonObject body type with the posts further down, so only
     * the body's contents can tell the server which operation is meant.
     */
    @POST("api")
    @Nullable
    Object getFirebaseVPNUrl(@Body @Nullable JsonObject request, @NotNull Continuation<? super Response<JsonElement>> continuation);

    @FormUrlEncoded
    @POST("/includes/smartersapi/api.php")
    @Nullable
    Object loginClient(@Field("a") @Nullable String a, @Field("e") @Nullable String e, @Field("sc") @Nullable String sc, @Field("s") @Nullable String s, @Field("r") @Nullable String r, @Field("m") @Nullable String m, @Field("p") @Nullable String p, @Field("action") @Nullable String action, @Field("d") @Nullable String d, @NotNull Continuation<? super Response<BillingLoginClientCallback>> continuation);

    /**
     * Unlike the String fields, u is a primitive int and is therefore always written into the
     * form, as its decimal text, even when it is 0.
     */
    @FormUrlEncoded
    @POST("/includes/smartersapi/api.php")
    @Nullable
    Object getDevices(@Field("a") @Nullable String a, @Field("e") @Nullable String e, @Field("sc") @Nullable String sc, @Field("s") @Nullable String s, @Field("r") @Nullable String r, @Field("p") @Nullable String p, @Field("u") int u, @Field("action") @Nullable String action, @NotNull Continuation<? super Response<BillingGetDevicesCallback>> continuation);

    /**
     * Posts to the same script as loginClient; the server can only distinguish the operations by
     * the action value and the set of fields sent, so the caller must pass the matching action
     * string.
     */
    @FormUrlEncoded
    @POST("/includes/smartersapi/api.php")
    @Nullable
    Object clearDevices(@Field("a") @Nullable String a, @Field("e") @Nullable String e, @Field("sc") @Nullable String sc, @Field("s") @Nullable String s, @Field("r") @Nullable String r, @Field("m") @Nullable String m, @Field("p") @Nullable String p, @Field("action") @Nullable String action, @Field("d") @Nullable String d, @Field("u") int u, @NotNull Continuation<? super Response<BillingClearDevicesCallback>> continuation);

    /**
     * Sends newmac and newdevicename alongside the existing m value; any of these left null is
     * dropped from the form rather than cleared on the server.
     */
    @FormUrlEncoded
    @POST("/includes/smartersapi/api.php")
    @Nullable
    Object updateDevice(@Field("a") @Nullable String a, @Field("e") @Nullable String e, @Field("sc") @Nullable String sc, @Field("s") @Nullable String s, @Field("r") @Nullable String r, @Field("u") int u, @Field("action") @Nullable String action, @Field("m") @Nullable String m, @Field("newmac") @Nullable String newmac, @Field("newdevicename") @Nullable String newdevicename, @NotNull Continuation<? super Response<BillingUpdateDevicesCallback>> continuation);

    /**
     * Carries the same fields as isPurchasedCheck plus v. The is_purchased flag is a String, not a
     * boolean, so its exact text is what reaches the server.
     */
    @FormUrlEncoded
    @POST("/includes/smartersapi/api.php")
    @Nullable
    Object addOrder(@Field("a") @Nullable String a, @Field("e") @Nullable String e, @Field("sc") @Nullable String sc, @Field("s") @Nullable String s, @Field("r") @Nullable String r, @Field("m") @Nullable String m, @Field("p") @Nullable String p, @Field("action") @Nullable String action, @Field("d") @Nullable String d, @Field("u") int u, @Field("is_purchased") @Nullable String is_purchased, @Field("order_id") @Nullable String order_id, @Field("v") @Nullable String v, @NotNull Continuation<? super Response<BillingAddOrderCallback>> continuation);

    /**
     * Sends a smaller field set than the other billing posts: no e, m, p, d or u, only the
     * order_id with the common fields.
     */
    @FormUrlEncoded
    @POST("/includes/smartersapi/api.php")
    @Nullable
    Object checkGPA(@Field("a") @Nullable String a, @Field("order_id") @Nullable String order_id, @Field("sc") @Nullable String sc, @Field("s") @Nullable String s, @Field("r") @Nullable String r, @Field("action") @Nullable String action, @NotNull Continuation<? super Response<BillingCheckGPACallback>> continuation);

    /**
     * Field list matches addOrder without v; the response maps to its own model, so the two calls
     * cannot share a result handler.
     */
    @FormUrlEncoded
    @POST("/includes/smartersapi/api.php")
    @Nullable
    Object isPurchasedCheck(@Field("a") @Nullable String a, @Field("e") @Nullable String e, @Field("sc") @Nullable String sc, @Field("s") @Nullable String s, @Field("r") @Nullable String r, @Field("m") @Nullable String m, @Field("p") @Nullable String p, @Field("action") @Nullable String action, @Field("d") @Nullable String d, @Field("u") int u, @Field("is_purchased") @Nullable String is_purchased, @Field("order_id") @Nullable String order_id, @NotNull Continuation<? super Response<BillingIsPurchasedCallback>> continuation);

    /**
     * Java parameter order differs from the other billing methods, but the form keys come from the
     * annotations, so callers must match arguments by position in this signature, not by habit
     * from the others.
     */
    @FormUrlEncoded
    @POST("/includes/smartersapi/api.php")
    @Nullable
    Object registerClient(@Field("e") @Nullable String e, @Field("sc") @Nullable String sc, @Field("a") @Nullable String a, @Field("r") @Nullable String r, @Field("p") @Nullable String p, @Field("s") @Nullable String s, @Field("action") @Nullable String action, @Field("d") @Nullable String d, @Field("m") @Nullable String m, @NotNull Continuation<? super Response<RegisterClientCallback>> continuation);

    //API ROUTES FOR TMDB

    @GET("search/movie")
    @Nullable
    Object getMoviesInfo(@Query("api_key") @Nullable String api_key, @Query("query") @Nullable String query, @NotNull Continuation<? super Response<SearchTMDBMoviesCallback>> continuation);

    @GET("movie/{movie_id}/credits")
    @Nullable
    Object getCasts(@Path("movie_id") @Nullable String movie_id, @Query("api_key") @Nullable String api_key, @NotNull Continuation<? super Response<TMDBCastsCallback>> continuation);

    /**
     * An int path value is formatted in decimal, so movie id 550 yields "movie/550". The response
     * model, not the path, is what limits this to genre data.
     */
    @GET("movie/{movie_id}")
    @Nullable
    Object getGenre(@Path("movie_id") int movie_id, @Query("api_key") @Nullable String api_key, @NotNull Continuation<? super Response<TMDBGenreCallback>> continuation);

    /**
     * Relative to the base URL like the other lookup routes, so it resolves correctly only when
     * that base URL ends with a slash.
     */
    @GET("movie/{movie_id}/videos")
    @Nullable
    Object getTrailer(@Path("movie_id") int movie_id, @Query("api_key") @Nullable String api_key, @NotNull Continuation<? super Response<TMDBTrailerCallback>> continuation);

    /**
     * append_to_response is a plain query value; a null argument leaves it out of the URL, and the
     * server then returns only the base person record.
     */
    @GET("person/{person_id}")
    @Nullable
    Object getPersonInfo(@Path("person_id") @Nullable String person_id, @Query("api_key") @Nullable String api_key, @Query("append_to_response") @Nullable String append_to_response, @NotNull Continuation<? super Response<TMDBPersonInfoCallback>> continuation);

    @GET("movie/{movie_id}/images")
    @Nullable
    Object getMovieImages(@Path("movie_id") @NotNull String movie_id, @Query("api_key") @Nullable String api_key, @Query("language") @Nullable String language, @NotNull Continuation<? super Response<TMDBMovieImageCallback>> continuation);

    /**
     * Shares its query shape with getMoviesInfo; only the path and response model differ.
     */
    @GET("search/tv")
    @Nullable
    Object getTVShowsInfo(@Query("api_key") @Nullable String api_key, @Query("query") @Nullable String query, @NotNull Continuation<? super Response<SearchTMDBTVShowsCallback>> continuation);

    /**
     * Reuses the movie image model for series images, so both responses must keep the same JSON
     * shape for conversion to succeed.
     */
    @GET("tv/{series_id}/images")
    @Nullable
    Object getSeriesImages(@Path("series_id") @NotNull String series_id, @Query("api_key") @Nullable String api_key, @Query("language") @Nullable String language, @NotNull Continuation<? super Response<TMDBMovieImageCallback>> continuation);

    /**
     * Takes an int id, so the caller must already hold the numeric show id returned by the TV
     * search.
     */
    @GET("tv/{show_id}")
    @Nullable
    Object getTVShowsGenreAndDirector(@Path("show_id") int show_id, @Query("api_key") @Nullable String api_key, @NotNull Continuation<? super Response<TMDBTVShowsInfoCallback>> continuation);

    /**
     * Reuses the movie cast model for TV credits.
     */
    @GET("tv/{show_id}/credits")
    @Nullable
    Object getTVShowCasts(@Path("show_id") int show_id, @Query("api_key") @Nullable String api_key, @NotNull Continuation<? super Response<TMDBCastsCallback>> continuation);

    /**
     * Reuses the movie trailer model for TV videos.
     */
    @GET("tv/{show_id}/videos")
    @Nullable
    Object getTrailerTVShows(@Path("show_id") int show_id, @Query("api_key") @Nullable String api_key, @NotNull Continuation<? super Response<TMDBTrailerCallback>> continuation);

    /**
     * From here to getAppStoragePreferencesFromPanel every method posts a JsonObject to the same
     * relative "api" path; the request body must carry whatever selects the operation, and the
     * declared return type only decides which model Gson parses into.
     */
    @POST("api")
    @Nullable
    Object generateTVCode(@Body @Nullable JsonObject request, @NotNull Continuation<? super Response<TVCodeGenerateCallBack>> continuation);

    /**
     * A null body would leave the post without content, so callers build the JsonObject before
     * calling.
     */
    @POST("api")
    @Nullable
    Object verifyTVCode(@Body @Nullable JsonObject request, @NotNull Continuation<? super Response<TVCodeVerifyCallBack>> continuation);

    /**
     * Same path and body type as generateTVCode; only the response model differs.
     */
    @POST("api")
    @Nullable
    Object getAppDNS(@Body @Nullable JsonObject request, @NotNull Continuation<? super Response<GetAppDNSCallback>> continuation);

    /**
     * Same shared "api" route; the JsonObject contents decide the server operation.
     */
    @POST("api")
    @Nullable
    Object addDeviceFirebase(@Body @Nullable JsonObject request, @NotNull Continuation<? super Response<AddDeviceFirebaseCallback>> continuation);

    /**
     * Parses into the last-updated model; a body of another shape fails conversion and the suspend
     * call throws rather than returning a Response.
     */
    @POST("api")
    @Nullable
    Object getLastUpdateApi(@Body @Nullable JsonObject request, @NotNull Continuation<? super Response<GetLastUpdatedTimeCallback>> continuation);

    /**
     * Shares the "api" route with the methods above; the parsed result uses the APK version model.
     */
    @POST("api")
    @Nullable
    Object getDownloadInfo(@Body @Nullable JsonObject request, @NotNull Continuation<? super Response<GetApkVersionCallback>> continuation);

    /**
     * Shares the "api" route; the body's contents decide the server operation, and the response
     * maps to the published-data model.
     */
    @POST("api")
    @Nullable
    Object getAllPublishedDataFromSBPPanel(@Body @Nullable JsonObject request, @NotNull Continuation<? super Response<GetAllPublishedDataFromSBPPanelCallback>> continuation);

    /**
     * Shares the "api" route; the body's contents decide the server operation, and the response
     * maps to the announcements model.
     */
    @POST("api")
    @Nullable
    Object getAnnouncementsSBPPanel(@Body @Nullable JsonObject request, @NotNull Continuation<? super Response<GetAnnouncementsSBPPanelCallback>> continuation);

    /**
     * Shares the "api" route; the body's contents decide the server operation, and the response
     * maps to the read-announcement model.
     */
    @POST("api")
    @Nullable
    Object readAnnouncementFirebase(@Body @Nullable JsonObject request, @NotNull Continuation<? super Response<ReadAnnouncementFirebaseCallback>> continuation);

    /**
     * Last of the shared "api" posts; the response maps to the storage preferences model.
     */
    @POST("api")
    @Nullable
    Object getAppStoragePreferencesFromPanel(@Body @Nullable JsonObject request, @NotNull Continuation<? super Response<GetAppStoragePreferencesCallback>> continuation);


    //API ROUTES FOR SMARTERS EPG

    @GET("/api.php")
    @Nullable
    Object getSmartersEPG(@Query("apikey") @NotNull String apikey, @Query("channel") @NotNull String channel, @Query("day") @NotNull String day, @NotNull Continuation<? super Response<SmartersEPGResponseModel>> continuation);

    //API ROUTES FOR XTREAM TV
    @GET("player_api.php")
    @Nullable
    Object seasonsEpisode(@Header("Content-Type") @Nullable String content_type, @Query("username") @Nullable String username, @Query("password") @Nullable String password, @Query("action") @Nullable String action, @Query("series_id") @Nullable String series_id, @NotNull Continuation<? super Response<JsonElement>> continuation);

    /**
     * Sets Content-Type as a header on a GET; Retrofit skips a null header value. stream_id is an
     * int and so is always present in the query.
     */
    @GET("player_api.php")
    @Nullable
    Object getTVArchive(@Header("Content-Type") @Nullable String content_type, @Query("username") @Nullable String username, @Query("password") @Nullable String password, @Query("action") @Nullable String action, @Query("stream_id") int stream_id, @NotNull Continuation<? super Response<LiveStreamsEpgCallback>> continuation);

    /**
     * Expects a top-level JSON array; if the server answers with an object, Gson conversion fails
     * and the suspend call throws.
     */
    @GET("player_api.php")
    @Nullable
    Object liveStreamCategories(@Header("Content-Type") @Nullable String content_type, @Query("username") @Nullable String username, @Query("password") @Nullable String password, @Query("action") @Nullable String action, @NotNull Continuation<? super Response<List<LiveStreamCategoriesCallback>>> continuation);

    /**
     * Sends no category filter, so the server receives only credentials and action.
     */
    @GET("player_api.php")
    @Nullable
    Object allSeriesStreams(@Header("Content-Type") @Nullable String content_type, @Query("username") @Nullable String username, @Query("password") @Nullable String password, @Query("action") @Nullable String action, @NotNull Continuation<? super Response<List<GetSeriesStreamCallback>>> continuation);

    /**
     * Same query shape as allVODStreams would need without category; vodStreams with a null
     * category_id produces the identical URL.
     */
    @GET("player_api.php")
    @Nullable
    Object allVODStreams(@Header("Content-Type") @Nullable String content_type, @Query("username") @Nullable String username, @Query("password") @Nullable String password, @Query("action") @Nullable String action, @NotNull Continuation<? super Response<List<VodStreamsCallback>>> continuation);

    /**
     * Returns a list, so an empty catalogue arrives as an empty list rather than null when the
     * server sends an empty array.
     */
    @GET("player_api.php")
    @Nullable
    Object vodCategories(@Header("Content-Type") @Nullable String content_type, @Query("username") @Nullable String username, @Query("password") @Nullable String password, @Query("action") @Nullable String action, @NotNull Continuation<? super Response<List<VodCategoriesCallback>>> continuation);

    /**
     * Same credential and action query set as the category calls; the response is a list of stream
     * models.
     */
    @GET("player_api.php")
    @Nullable
    Object liveStreams(@Header("Content-Type") @Nullable String content_type, @Query("username") @Nullable String username, @Query("password") @Nullable String password, @Query("action") @Nullable String action, @NotNull Continuation<? super Response<List<LiveStreamsCallback>>> continuation);

    /**
     * Returns a list of series category models parsed from a top-level JSON array.
     */
    @GET("player_api.php")
    @Nullable
    Object seriesCategories(@Header("Content-Type") @Nullable String content_type, @Query("username") @Nullable String username, @Query("password") @Nullable String password, @Query("action") @Nullable String action, @NotNull Continuation<? super Response<List<GetSeriesStreamCategoriesCallback>>> continuation);

    /**
     * A null category_id drops the parameter, making this request identical to allVODStreams.
     */
    @GET("player_api.php")
    @Nullable
    Object vodStreams(@Header("Content-Type") @Nullable String content_type, @Query("username") @Nullable String username, @Query("password") @Nullable String password, @Query("action") @Nullable String action, @Query("category_id") @Nullable String category_id, @NotNull Continuation<? super Response<List<VodStreamsCallback>>> continuation);

    /**
     * vod_id is an int, so it is always present in the query.
     */
    @GET("player_api.php")
    @Nullable
    Object vodInfo(@Header("Content-Type") @Nullable String content_type, @Query("username") @Nullable String username, @Query("password") @Nullable String password, @Query("action") @Nullable String action, @Query("vod_id") int vod_id, @NotNull Continuation<? super Response<VodInfoCallback>> continuation);

    /**
     * Sends no action parameter at all, only the credentials, so the server answers with its
     * default response for player_api.php.
     */
    @GET("player_api.php")
    @Nullable
    Object validateLogin(@Header("Content-Type") @Nullable String content_type, @Query("username") @Nullable String username, @Query("password") @Nullable String password, @NotNull Continuation<? super Response<LoginCallback>> continuation);


    //API Routes for One Stream API

    //Live Streams
    @GET("play/b2c/v1/categories/live")
    @Nullable
    Object liveStreamCategoriesOneStreamAPI(@Query("token") @Nullable String token, @NotNull Continuation<? super Response<LiveStreamCategoriesCallbackOneStream>> continuation);

    /**
     * A null category_id is omitted from the query, so the request then names no category.
     */
    @GET("play/b2c/v1/content/live")
    @Nullable
    Object liveStreamsOneStreamAPI(@Query("token") @Nullable String token, @Query("category_id") @Nullable String category_id, @NotNull Continuation<? super Response<LiveStreamsCallbackOneStreamAPI>> continuation);

    //Series Streams
    @GET("play/b2c/v1/categories/series")
    @Nullable
    Object seriesCategoriesOneStreamAPI(@Query("token") @Nullable String token, @NotNull Continuation<? super Response<LiveStreamCategoriesCallbackOneStream>> continuation);

    /**
     * Shares the categories model with the live and VOD category calls, and takes the same
     * optional category_id filter.
     */
    @GET("play/b2c/v1/content/series")
    @Nullable
    Object allSeriesStreamsOneStreamAPI(@Query("token") @Nullable String token, @Query("category_id") @Nullable String category_id, @NotNull Continuation<? super Response<GetSeriesStreamCallbackOneStream>> continuation);

    /**
     * Returns a raw JsonElement, so season and episode parsing is left to the caller; a null
     * series_id throws before sending.
     */
    @GET("play/b2c/v1/content/series/{series_id}")
    @Nullable
    Object seasonsEpisodeOneStream(@Path("series_id") @Nullable String series_id, @Query("token") @Nullable String token, @NotNull Continuation<? super Response<JsonElement>> continuation);

    //VOD Streams
    @GET("play/b2c/v1/categories/vod")
    @Nullable
    Object vodCategoriesOneStreamAPI(@Query("token") @Nullable String token, @NotNull Continuation<? super Response<LiveStreamCategoriesCallbackOneStream>> continuation);

    /**
     * Uses the same token and optional category_id pattern as the live and series content routes.
     */
    @GET("play/b2c/v1/content/vod")
    @Nullable
    Object allVODStreamsOneStreamAPI(@Query("token") @Nullable String token, @Query("category_id") @Nullable String category_id, @NotNull Continuation<? super Response<VodStreamsCallbackOneStream>> continuation);

    /**
     * The placeholder name comes from the annotation, stream_id, not from the Java parameter name
     * vod_id; renaming one without the other breaks the request build.
     */
    @GET("play/b2c/v1/content/vod/{stream_id}")
    @Nullable
    Object vodInfoOneStreamAPI(@Path("stream_id") @Nullable String vod_id, @Query("token") @Nullable String token, @NotNull Continuation<? super Response<VODSingleStreamInfoCallback>> continuation);

    //Login Authentication
    @GET("play/b2c/v1/user-info")
    @Nullable
    Object validateLoginOneStream(@Query("token") @Nullable String token, @NotNull Continuation<? super Response<LoginCallbackOneStream>> continuation);

    /**
     * The Java parameter is userPassword but the form key is "password". A successful call yields
     * the auth-token model that the token-based routes above take as their token query.
     */
    @FormUrlEncoded
    @POST("play/b2c/v1/auth")
    @Nullable
    Object validateAndGetAuthTokenOneStream(@Field("username") @Nullable String username, @Field("password") @Nullable String userPassword, @NotNull Continuation<? super Response<LoginCallbackOneStreamAuthToken>> continuation);


    /**
     * Relative path with no leading slash, so it is appended to the base URL's existing path.
     */
    @POST("modules/addons/ActivationCoder/response.php")
    @Nullable
    Object validateAct(@Body @Nullable JsonObject request, @NotNull Continuation<? super Response<ActivationCallBack>> continuation);

    /**
     * Takes an org.json JSONObject, not the Gson JsonObject used elsewhere, so how the body is
     * written depends entirely on the converter registered for that type.
     */
    @POST("api/get-access.php")
    @Nullable
    Object validateActClient(@Body @NotNull JSONObject body, @NotNull Continuation<? super Response<ActivationClientCallBack>> continuation);

}
