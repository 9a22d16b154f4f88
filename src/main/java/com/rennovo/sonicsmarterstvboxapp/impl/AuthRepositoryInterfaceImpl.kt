/*
 * Wraps each remote endpoint of the login and content API in a suspending call whose result comes
 * back as an APIResult built by Common.safeApiCall. Two families of calls sit side by side. One
 * sends username, password, a fixed content type and an AppConst action name. The other sends a
 * token obtained from validateAndGetAuthTokenOneStream. Three calls also run a check on the raw
 * response that reads the Location header, and the two login checks save the part before the
 * endpoint path into loginSharedPrefs.
 */
package com.rennovo.sonicsmarterstvboxapp.impl

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import android.content.SharedPreferences

import com.rennovo.sonicsmarterstvboxapp.callback.APIResult
import com.rennovo.sonicsmarterstvboxapp.callback.GetAppDNSCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallbackOneStreamAPI
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallbackOneStreamAuthToken
import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.network.AuthAPI
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

/**
 * Two AuthAPI instances are kept apart: apiServiceSBP serves only the DNS lookup, and every other
 * call goes through apiServiceLogin.
 */
@Suppress("CascadeIf", "RedundantSuspendModifier")
class AuthRepositoryInterfaceImpl(
    private val apiServiceLogin: AuthAPI,
    private val apiServiceSBP: AuthAPI,
    private val loginSharedPrefs : SharedPreferences// stores the server URL taken from the Location header
) : AuthRepositoryInterface {



    /**
     * Passes the caller's JSON body unchanged to getAppDNS on apiServiceSBP; requestAppDns routes
     * here as well.
     */
    override suspend fun getDNSFromPanel(jsonObj: JsonObject) : APIResult<GetAppDNSCallback>{
        return Common.safeApiCall {
            apiServiceSBP.getAppDNS(jsonObj)
        }
    }
    /**
     * The credential-based calls differ from one another only in the AuthAPI method and the
     * AppConst action passed, so adding another list follows this same shape.
     */
    override suspend fun getLiveCategories(username: String,
                                           password: String)  : APIResult<List<LiveStreamCategoriesCallback>> {
        return Common.safeApiCall {
            apiServiceLogin.liveStreamCategories(AppConst.CONTENT_TYPE,
                username,
                password,
                AppConst.ACTION_GET_LIVE_CATEGORIES)
        }
    }

    /**
     * Token-based counterpart of getLiveCategories; the token is passed as given, with no check
     * for being blank.
     */
    override suspend fun getLiveCategoriesOneStream(token: String): APIResult<LiveStreamCategoriesCallbackOneStream> {
        return Common.safeApiCall {
            apiServiceLogin.liveStreamCategoriesOneStreamAPI(token)
        }
    }

    override suspend fun getLiveStreams(username: String,
                                        password: String) : APIResult<List<LiveStreamsCallback>> {
        return Common.safeApiCall {
            apiServiceLogin.liveStreams(AppConst.CONTENT_TYPE,
                username,
                password,
                AppConst.ACTION_GET_LIVE_STREAMS)
        }
    }

    /**
     * The second argument is the literal "all" here and in the series and VOD stream calls, not a
     * caller-supplied value.
     */
    override suspend fun getLiveStreamsOneStreamAPI(token: String): APIResult<LiveStreamsCallbackOneStreamAPI> {
        return Common.safeApiCall {
            apiServiceLogin.liveStreamsOneStreamAPI(token,
                "all")
        }
    }

    override suspend fun getSeriesCategories(username: String,
                                             password: String) : APIResult<List<GetSeriesStreamCategoriesCallback>> {
        return Common.safeApiCall {
            apiServiceLogin.seriesCategories(AppConst.CONTENT_TYPE,
                username,
                password,
                AppConst.ACTION_GET_SERIES_CATEGORIES)
        }
    }

    /**
     * Returns the same callback type as the live and VOD category calls, but unlike them it adds a
     * check on the raw response.
     */
    override suspend fun getSeriesCategoriesOneStreamAPI(token: String): APIResult<LiveStreamCategoriesCallbackOneStream> {
        return Common.safeApiCall(apiCall = {
            apiServiceLogin.seriesCategoriesOneStreamAPI(token)
        }, checkResponse = {
            // accepted only when the redirect target has a part before the endpoint path
            val contents = it.raw().header("Location")
            if (contents.isNullOrEmpty()){
                false
            }else{
                val sp = contents.split("play/b2c/v1/categories/series".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // A header that lacks the path is not split at all, so the single whole string
                // still counts as non-empty and passes.
                sp.isNotEmpty()
            }
        })
    }

    override suspend fun getSeriesStreams(username: String,
                                          password: String) : APIResult<List<GetSeriesStreamCallback>> {
        return Common.safeApiCall {
            apiServiceLogin.allSeriesStreams(AppConst.CONTENT_TYPE,
                username,
                password,
                AppConst.ACTION_GET_SERIES_STREAMS)
        }
    }

    override suspend fun getSeriesStreamsOneStreamAPI(token: String): APIResult<GetSeriesStreamCallbackOneStream> {
        return Common.safeApiCall {
            apiServiceLogin.allSeriesStreamsOneStreamAPI(token,
                "all")
        }
    }

    override suspend fun getVodCategories(username: String, password: String): APIResult<List<VodCategoriesCallback>> {
        return Common.safeApiCall {
            apiServiceLogin.vodCategories(AppConst.CONTENT_TYPE,
                username,
                password,
                AppConst.ACTION_GET_VOD_CATEGORIES)
        }
    }

    override suspend fun getVodCategoriesOneStreamAPI(token: String): APIResult<LiveStreamCategoriesCallbackOneStream> {
        return Common.safeApiCall {
            apiServiceLogin.vodCategoriesOneStreamAPI(token)
        }
    }

    override suspend fun getVodStreams(username: String, password: String): APIResult<List<VodStreamsCallback>> {
        return Common.safeApiCall {
            apiServiceLogin.allVODStreams(AppConst.CONTENT_TYPE,
                username,
                password,
                AppConst.ACTION_GET_VOD_STREAMS)
        }
    }

    override suspend fun getVodStreamsOneStreamAPI(token: String): APIResult<VodStreamsCallbackOneStream> {
        return Common.safeApiCall {
            apiServiceLogin.allVODStreamsOneStreamAPI(token,
                "all")
        }
    }

    /**
     * The series ID comes first and the token second.
     */
    override suspend fun seasonEpisodeOneStream(
        seriesID: String,
        oneStreamToken: String
    ): APIResult<JsonElement> {
        return Common.safeApiCall {
            apiServiceLogin.seasonsEpisodeOneStream(seriesID,
                oneStreamToken)
        }
    }

    /**
     * Returns a raw JsonElement instead of a typed callback, so the caller must parse seasons and
     * episodes; seriesID is sent after the action constant.
     */
    override suspend fun seasonsEpisode(
        username: String,
        password: String,
        seriesID: String
    ) : APIResult<JsonElement> {
        return Common.safeApiCall {
            apiServiceLogin.seasonsEpisode(AppConst.CONTENT_TYPE,
                username,
                password,
                AppConst.ACTION_GET_SERIES_INFO,
                seriesID)
        }
    }

    /**
     * Exchanges username and password for the token that the other token-based calls take; it has
     * no response check and writes nothing to preferences.
     */
    override suspend fun validateAndGetAuthTokenOneStream(username: String,
                                                          password: String): APIResult<LoginCallbackOneStreamAuthToken> {
        return Common.safeApiCall {
            apiServiceLogin.validateAndGetAuthTokenOneStream(username,
                password)
        }
    }

    /**
     * Only this login and validateLoginOneStream write to loginSharedPrefs. Both write the same
     * key, so whichever check passes last decides the stored server URL.
     */
    override suspend fun validateLogin(username: String,
                                       password: String) : APIResult<LoginCallback> {
        return Common.safeApiCall(
            apiCall = {
                apiServiceLogin.validateLogin(AppConst.CONTENT_TYPE,
                    username,
                    password)
            },

            checkResponse = {
                // the part of the redirect target before the endpoint path is saved as the server URL
                val contents = it.raw().header("Location")
                if (contents.isNullOrEmpty()){
                    false
                }else{
                    val sp = contents.split("/player_api.php".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Reached only when the header is the bare path, because the split then leaves
                    // only blanks, which dropLastWhile removes.
                    if (sp.isEmpty()){
                        false
                    }else{
                        // apply writes the preference asynchronously, so the value may not be on
                        // disk yet when this check returns true.
                        loginSharedPrefs.edit()?.putString(AppConst.LOGIN_PREF_SERVER_URL_MAG,
                            sp[0])?.apply()
                        true
                    }
                }

            })
    }

    /**
     * Same check as validateLogin, with the user-info path as the separator, saving to the same
     * preference key.
     */
    override suspend fun validateLoginOneStream(authToken: String): APIResult<LoginCallbackOneStream> {
        return Common.safeApiCall(apiCall = {
            apiServiceLogin.validateLoginOneStream(authToken)
        }, checkResponse = {
            // the part of the redirect target before the endpoint path is saved as the server URL
            val contents = it.raw().header("Location")
            if (contents.isNullOrEmpty()){
                false
            }else{
                val sp = contents.split("/play/b2c/v1/user-info".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (sp.isEmpty()){
                    false
                }else{
                    loginSharedPrefs.edit()?.putString(AppConst.LOGIN_PREF_SERVER_URL_MAG,
                        sp[0])?.apply()
                    true
                }
            }

        })
    }

    /**
     * streamID is an Int here, while the token-based counterpart takes the movie ID as a String.
     */
    override suspend fun vodInfo(
        username: String,
        password: String,
        streamID: Int
    ): APIResult<VodInfoCallback> {
        return Common.safeApiCall {
            apiServiceLogin.vodInfo(AppConst.CONTENT_TYPE,
                username,
                password,
                AppConst.ACTION_GET_VOD_INFO,
                streamID)
        }
    }

    /**
     * The movie ID comes before the token, the same order as in seasonEpisodeOneStream.
     */
    override suspend fun vodInfoOneStream(currentMovieInfoStreamIDOneStream: String,
                                          oneStreamToken: String): APIResult<VODSingleStreamInfoCallback> {
        return Common.safeApiCall {
            apiServiceLogin.vodInfoOneStreamAPI(currentMovieInfoStreamIDOneStream,
                oneStreamToken)
        }
    }

    /**
     * Plain alias for getDNSFromPanel.
     */
    override suspend fun requestAppDns(request: JsonObject): APIResult<GetAppDNSCallback> = getDNSFromPanel(request)

    /**
     * A null playlist becomes an empty username and password, so the request is still sent instead
     * of failing locally.
     */
    override suspend fun requestXtreamLogin(playlist: MultiUserDBModel?): APIResult<LoginCallback> =
        validateLogin(playlist?.username ?: "", playlist?.password ?: "")

    /**
     * Plain alias for validateLoginOneStream, so the server URL is saved on this path too.
     */
    override suspend fun requestOneStreamLogin(token: String): APIResult<LoginCallbackOneStream> = validateLoginOneStream(token)

    /**
     * Same null handling as requestXtreamLogin; the returned token is what the token-based content
     * calls take.
     */
    override suspend fun requestOneStreamAuthToken(playlist: MultiUserDBModel?): APIResult<LoginCallbackOneStreamAuthToken> =
        validateAndGetAuthTokenOneStream(playlist?.username ?: "", playlist?.password ?: "")
}
