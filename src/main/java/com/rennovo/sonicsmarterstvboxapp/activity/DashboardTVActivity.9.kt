package com.rennovo.sonicsmarterstvboxapp.activity

import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import com.google.gson.JsonElement
import com.rennovo.sonicsmarterstvboxapp.adapter.DashboardTVAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.HomeFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.LiveFragment
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog, FirstTimeParentalCodeSetupDialogCallback, FirebaseInterface {

    var binding: ActivityDashboardTvBinding? = null
    private lateinit var userName: String
    private lateinit var password: String

    private var oneStreamToken: String? = null

    var APK_UPDATED_ON_FIRST_TIME = false
    var myAdapter: DashboardTVAdapter? = null
    /**
     * This is the fixed pager position where a LiveFragment is expected; the live-tab helpers
     * below do nothing, or return 0, when another fragment sits there.
     */
    private var liveTabIndex = 2

    /**
     * Only one series request is tracked at a time, because each fetch overwrites this field;
     * fetchSeriesInfo cancels whatever request it holds.
     */
    private var callSeries: Call<JsonElement>? = null
    private var okHttpClient: OkHttpClient? = null

    /**
     * This list is shared by both fetch methods and refilled through episodeSetFromJson; it holds
     * the episodes of whichever response was parsed last.
     */
    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback>()

    fun fetchSeriesDetails(seriesID: Int) {
        try {
            callSeries = retrofitObject()?.create(RetrofitPost::class.java)!!.seasonsEpisode(AppConst.CONTENT_TYPE, userName, password, AppConst.ACTION_GET_SERIES_INFO, seriesID.toString())
            callSeries?.enqueue(object : Callback<JsonElement> {
                override fun onResponse(
                    call: Call<JsonElement>, response: Response<JsonElement>
                ) {
                    var seasonsBadgeText = ""
                    if (response.isSuccessful()&& response.body() != null) {
                        val seasonsList = ArrayList<Any>()
                        var jsonObjectSchedule = JSONObject()
                        var jsonObject = JSONObject()
                        var content = ""
                        val responseObj: JsonElement = response.body() ?: return
                        // A body that fails to parse leaves an empty object, so every later lookup
                        // finds nothing and the fragment receives empty year and badge strings.
                        try {
                            jsonObjectSchedule = JSONObject(responseObj.toString())
                        } catch (_: Exception) {}

                        try {
                            content = if (jsonObjectSchedule.has("episodes")) {
                                jsonObjectSchedule.getString("episodes")
                            } else {
                                ""
                            }
                        } catch (_: Exception) {}

                        var yearInfoString = ""
                        try {
                            if (jsonObjectSchedule.has("info")) {
                                if (jsonObjectSchedule["info"] is JSONObject) {
                                    jsonObject = jsonObjectSchedule.getJSONObject("info")
                                }
                            }

                            if (jsonObject.has("releaseDate")) {
                                yearInfoString = jsonObject.getString("releaseDate")

                                if (yearInfoString.isNotEmpty()) {
                                    // A non-empty release date gets a separator appended so the
                                    // badge text can follow it directly, e.g. "2019" becomes "2019
                                    // |  ".
                                    yearInfoString += "  |  "
                                }
                            }
                        } catch (_: Exception) {}

                        // An "episodes" value of "[]" (an empty array) skips parsing, so the
                        // callback list keeps whatever the previous series left in it and the
                        // season count below is built from that older list.
                        if (content == "[]") {
                        } else {
                            try {
                                // "episodes" may be a JSON array of per-season arrays or an object
                                // keyed by season; only one of these two blocks can match, and
                                // each clears the shared list before refilling it.
                                if (jsonObjectSchedule["episodes"] is JSONArray) {
                                    val jsonArray = jsonObjectSchedule.getJSONArray("episodes")
                                    val seasonsCount = jsonArray.length()
                                    episdoeDetailsCallbacksList.clear()
                                    for (i in 0 until seasonsCount) {
                                        if (jsonArray[i] is JSONArray) {
                                            val jsonArrayEpisode = JSONArray(jsonArray[i].toString())
                                            val episodeNumber = jsonArrayEpisode.length()
                                            episodeSetFromJson(jsonArrayEpisode, episodeNumber)
                                        }
                                    }
                                }
                            } catch (_: Exception) {}

                            try {
                                if (jsonObjectSchedule["episodes"] is JSONObject) {
                                    val jsonArray = jsonObjectSchedule.getJSONObject("episodes")
                                    episdoeDetailsCallbacksList.clear()
                                    val keys = jsonArray.keys()
                                    while (keys.hasNext()) {
                                        val key = keys.next()
                                        if (jsonArray[key] is JSONArray) {
                                            val jsonArrayEpisode = JSONArray(jsonArray[key].toString())
                                            val episodeNumber = jsonArrayEpisode.length()
                                            episodeSetFromJson(jsonArrayEpisode, episodeNumber)
                                        }
                                    }
                                }
                            } catch (_: Exception) {}
                        }

                        // Distinct season numbers are counted, with -1 excluded. Example: seasons
                        // 1, 1, 2, -1 give a list of 1 and 2, so the badge reads "2 Seasons".
                        for (j in 0 until episdoeDetailsCallbacksList.size) {
                            if (episdoeDetailsCallbacksList[j].seasonNumber != null) {
                                // A null season number never reaches this check; -1 is left out of
                                // the season count.
                                if (!(episdoeDetailsCallbacksList[j].seasonNumber?.toInt() == -1)) {
                                    if (!seasonsList.contains(episdoeDetailsCallbacksList[j].seasonNumber)) {
                                        seasonsList.add(episdoeDetailsCallbacksList[j].seasonNumber!!)
                                    }
                                }
                            }
                        }

                        if (seasonsList.size > 0) {
                            seasonsBadgeText = seasonsList.size.toString() + " Seasons"
                        }
                        // The result is only delivered when the page showing in the pager is a
                        // HomeFragment; if the user has moved to another tab, the parsed info is
                        // dropped.
                        if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) is HomeFragment) {
                            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).loadTopPicksSeriesInfo(yearInfoString, seasonsBadgeText)
                        }
                    }
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    // On a network failure the fragment still gets empty strings, so it can clear
                    // whatever series info it showed before.
                    if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) is HomeFragment) {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).loadTopPicksSeriesInfo("", "")
                    }
                }
            })
        } catch (_: Exception) {
        }
    }

    /**
     * This mirrors fetchSeriesDetails for the token-based endpoint. It reads "release_date" where
     * the other reads "releaseDate", and otherwise parses the same way.
     */
    fun fetchSeriesDetailsOneStreamAPI(finalStreamID: String) {
        try {
            callSeries = retrofitObject()?.create(RetrofitPost::class.java)!!.seasonsEpisodeOneStream(finalStreamID, oneStreamToken)
            callSeries?.enqueue(object : Callback<JsonElement> {
                override fun onResponse(
                    call: Call<JsonElement>, response: Response<JsonElement>
                ) {
                    var seasonsBadgeText = ""
                    if (response.isSuccessful()&& response.body() != null) {
                        val seasonsList = ArrayList<Any>()
                        var jsonObjectSchedule = JSONObject()
                        var jsonObject = JSONObject()
                        var content = ""
                        val responseObj: JsonElement = response.body() ?: return
                        try {
                            jsonObjectSchedule = JSONObject(responseObj.toString())
                        } catch (_: Exception) {}

                        try {
                            content = if (jsonObjectSchedule.has("episodes")) {
                                jsonObjectSchedule.getString("episodes")
                            } else {
                                ""
                            }
                        } catch (_: Exception) {}

                        var yearInfoString = ""
                        try {
                            if (jsonObjectSchedule.has("info")) {
                                if (jsonObjectSchedule["info"] is JSONObject) {
                                    jsonObject = jsonObjectSchedule.getJSONObject("info")
                                }
                            }

                            // This endpoint spells the key with an underscore, unlike
                            // "releaseDate" in fetchSeriesDetails.
                            if (jsonObject.has("release_date")) {
                                yearInfoString = jsonObject.getString("release_date")

                                if (yearInfoString.isNotEmpty()) {
                                    yearInfoString += "  |  "
                                }
                            }
                        } catch (_: Exception) {}

                        // This follows the same rule as fetchSeriesDetails: "[]" skips parsing and
                        // leaves the previous contents of the shared list in place.
                        if (content == "[]") {
                        } else {
                            try {
                                if (jsonObjectSchedule["episodes"] is JSONArray) {
                                    val jsonArray = jsonObjectSchedule.getJSONArray("episodes")
                                    val seasonsCount = jsonArray.length()
                                    episdoeDetailsCallbacksList.clear()
                                    for (i in 0 until seasonsCount) {
                                        if (jsonArray[i] is JSONArray) {
                                            val jsonArrayEpisode = JSONArray(jsonArray[i].toString())
                                            val episodeNumber = jsonArrayEpisode.length()
                                            episodeSetFromJson(jsonArrayEpisode, episodeNumber)
                                        }
                                    }
                                }
                            } catch (_: Exception) {}

                            try {
                                if (jsonObjectSchedule["episodes"] is JSONObject) {
                                    val jsonArray = jsonObjectSchedule.getJSONObject("episodes")
                                    episdoeDetailsCallbacksList.clear()
                                    val keys = jsonArray.keys()
                                    while (keys.hasNext()) {
                                        val key = keys.next()
                                        if (jsonArray[key] is JSONArray) {
                                            val jsonArrayEpisode = JSONArray(jsonArray[key].toString())
                                            val episodeNumber = jsonArrayEpisode.length()
                                            episodeSetFromJson(jsonArrayEpisode, episodeNumber)
                                        }
                                    }
                                }
                            } catch (_: Exception) {}
                        }

                        for (j in 0 until episdoeDetailsCallbacksList.size) {
                            if (episdoeDetailsCallbacksList[j].seasonNumber != null) {
                                if (!(episdoeDetailsCallbacksList[j].seasonNumber?.toInt() == -1)) {
                                    if (!seasonsList.contains(episdoeDetailsCallbacksList[j].seasonNumber)) {
                                        seasonsList.add(episdoeDetailsCallbacksList[j].seasonNumber!!)
                                    }
                                }
                            }
                        }

                        if (seasonsList.size > 0) {
                            seasonsBadgeText = seasonsList.size.toString() + " Seasons"
                        }
                        if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) is HomeFragment) {
                            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).loadTopPicksSeriesInfo(yearInfoString, seasonsBadgeText)
                        }
                    }
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) is HomeFragment) {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).loadTopPicksSeriesInfo("", "")
                    }
                }
            })
        } catch (_: Exception) {
        }
    }

    /**
     * The pending series request is cancelled first, so a late response cannot overwrite the
     * poster and name being shown for this series.
     */
    fun fetchSeriesInfo(seriesId: Int, year_Info_String: String?, seasons_Badge_Text: String?, showAllDetails: Boolean) {
        var yearInfoString: String? = year_Info_String
        var seasonsBadgeText: String? = seasons_Badge_Text
        try {
            callSeries?.cancel()
            okHttpClient?.dispatcher?.cancelAll()
        } catch (_: Exception) {
        }

        if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) is HomeFragment) {

            // When full details are requested the season badge is cleared here, and it is left to
            // a later fetch to fill it in.
            if (showAllDetails) {
                seasonsBadgeText = ""
            }

            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).loadTopPicksSeriesInfoPosterAndName(yearInfoString,seasonsBadgeText!!,seriesId)
        }
    }

    fun fetchSingleChannelEPGFromDB(epgChannelID: String) {
        if ((myAdapter?.getItem(liveTabIndex)) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).fetchEPGFromDB(epgChannelID)
        }
    }

    /**
     * This returns 0 when the live tab page is not a LiveFragment, so callers cannot tell that
     * case apart from a real first category.
     */
    val currentlyFocusedCategoryIndex: Int
        get() {
            return if ((myAdapter?.getItem(liveTabIndex)) is LiveFragment) {
                (myAdapter?.getItem(liveTabIndex) as LiveFragment).getCurrentlyFocusedCategoryIndex()
            } else {
                0
            }
        }
}
