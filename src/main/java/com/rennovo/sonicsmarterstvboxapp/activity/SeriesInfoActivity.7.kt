package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.adapter.CastAndCrewAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.RelatedSeriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesEpisodesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesSeasonsAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySeriesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchTVShowsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONArray
import org.json.JSONObject

class SeriesInfoActivity : BaseActivity(), SearchTVShowsInterface,
    SeriesInterface {

    var binding: ActivitySeriesInfoBinding? = null
        private set

    var screenNumber = 0
        private set
    var dt: Date? = null
        private set
    var fr: SimpleDateFormat? = null
        private set
    var df: DateFormat? = null
        private set

    var adapterCastAndCrew: CastAndCrewAdapter? = null
        private set
    var adapterEpisodes: SeriesEpisodesAdapter? = null
        private set
    var adapterSeasons: SeriesSeasonsAdapter? = null
        private set
    var adapterRelatedSeries: RelatedSeriesAdapter? = null
        private set


    var layoutManagerCastAndCrew: RecyclerView.LayoutManager? = null
        private set
    var layoutManagerEpisodes: RecyclerView.LayoutManager? = null
        private set
    var layoutManagerSeasons: RecyclerView.LayoutManager? = null
        private set
    var layoutManagerRelatedMovies: RecyclerView.LayoutManager? = null
        private set

    var constraintSetMain = ConstraintSet()
        private set
    var constraintSetEpisodes = ConstraintSet()
        private set
    var constraintSetCastAndCrew = ConstraintSet()
        private set
    var constraintSetRelatedMovies = ConstraintSet()
        private set

    private lateinit var videoQualityList: ArrayList<String>
    private lateinit var audioChannelList: ArrayList<String>
    private var title: String? = null
    private var num: String? = null
    private var cover: String? = null
    private var categoryID: String? = null
    private var seriesID: String? = null
    var ref: DatabaseReference? = null
        private set
    var elv: String? = null
        private set
    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback>()
    var fmw: String? = null
        private set
    lateinit var episodeCover: String
        private set

    private lateinit var currentAppType: String

    // Parses up to [count] episode entries into episdoeDetailsCallbacksList; stops at the first entry that fails
    fun episodeSetFromJson(jsonArrayEpisode: JSONArray, count: Int) {
        var jsonObjectEpisode: JSONObject
        // Each index must exist in the array. If count runs past the end, getJSONObject throws,
        // the outer catch ends the loop, and entries already parsed stay in the list.
        for (i in 0 until count) {
            try {
                jsonObjectEpisode = jsonArrayEpisode.getJSONObject(i)
                val episodeData = GetEpisdoeDetailsCallback()
                try {
                    // Each field follows one pattern: a missing key or a bad value gives a fixed
                    // default ("" or -1), so one broken field does not drop the episode. Only a
                    // failure while assigning the default ends the loop.
                    if (jsonObjectEpisode.has("id")) {
                        episodeData.id = jsonObjectEpisode.getString("id")
                    } else {
                        episodeData.id = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.id = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisode.has("season")) {
                        // A season that is absent or not an integer is stored as -1. getInt
                        // accepts numeric strings such as "2".
                        episodeData.seasonNumber = jsonObjectEpisode.getInt("season")
                    } else {
                        episodeData.seasonNumber = -1
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.seasonNumber = -1
                    } catch (ignored: Exception) {
                        break
                    }
                }
                // image is always the series cover, not a per-episode picture. The per-episode
                // picture comes from info.movie_image below.
                try {
                    episodeData.image = cover
                } catch (ignored: Exception) {
                    break
                }
                try {
                    if (jsonObjectEpisode.has("title")) {
                        episodeData.title = jsonObjectEpisode.getString("title")
                    } else {
                        episodeData.title = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.title = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisode.has("direct_source")) {
                        episodeData.directSource = jsonObjectEpisode.getString("direct_source")
                    } else {
                        episodeData.directSource = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.directSource = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisode.has("added")) {
                        // For the OneStream type, "added" is reparsed into a readable date and
                        // then turned into a timestamp string. For TYPE_API the raw string is
                        // kept. For any other app type, a present key leaves added unassigned. If
                        // currentAppType is not initialised yet, the access throws and added falls
                        // back to "".
                        if (currentAppType == AppConst.TYPE_ONESTREAM_API) {
                            episodeData.added =
                                Common.convertDateToTimeStamp(Common.convertOneStreamDateTimeStringToHumanReadableDate(jsonObjectEpisode.getString("added")))
                                    .toString()
                        } else if (currentAppType == AppConst.TYPE_API) {
                            episodeData.added = jsonObjectEpisode.getString("added")
                        }
                    } else {
                        episodeData.added = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.added = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisode.has("links")) {
                        // mp4 is preferred over mkv. If "links" exists but holds neither key,
                        // links is not assigned here.
                        if (jsonObjectEpisode.getJSONObject("links").has("mp4")) {
                            episodeData.links =
                                jsonObjectEpisode.getJSONObject("links").getString("mp4")
                        } else if (jsonObjectEpisode.getJSONObject("links").has("mkv")) {
                            episodeData.links =
                                jsonObjectEpisode.getJSONObject("links").getString("mkv")
                        }
                    } else {
                        episodeData.links = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.links = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisode.has("custom_sid")) {
                        episodeData.customSid = jsonObjectEpisode.getString("custom_sid")
                    } else {
                        episodeData.customSid = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.customSid = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisode.has("container_extension")) {
                        episodeData.containerExtension =
                            jsonObjectEpisode.getString("container_extension")
                    } else {
                        episodeData.containerExtension = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.containerExtension = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    // An episode_num of 0 counts as missing and stores -1, the same as an absent
                    // key. JSONObject.getInt coerces a numeric string such as "3" to 3; a
                    // non-numeric value throws and also ends up as -1.
                    if (jsonObjectEpisode.has("episode_num") && jsonObjectEpisode.getInt("episode_num") != 0) {
                        episodeData.episodeNumber = jsonObjectEpisode.getInt("episode_num")
                    } else {
                        episodeData.episodeNumber = -1
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.episodeNumber = -1
                    } catch (ignored: Exception) {
                        break
                    }
                }
                val jsonObjectEpisodeInfo: JSONObject?
                try {
                    // categoryId keeps whatever default it had when this activity has no category
                    // ID, since nothing is assigned for null.
                    categoryID?.let { episodeData.categoryId = it }
                    // When "info" is absent, this stays null, and every field read from it below
                    // becomes "" (movieImage, width, audioChannel, rating, duration, duration_sec,
                    // desc).
                    jsonObjectEpisodeInfo = if (jsonObjectEpisode.has("info")) {
                        jsonObjectEpisode.getJSONObject("info")
                    } else {
                        null
                    }
                } catch (ignored: Exception) {
                    break
                }
                try {
                    if (jsonObjectEpisodeInfo != null && jsonObjectEpisodeInfo.has("movie_image")) {
                        episodeData.movieImage = jsonObjectEpisodeInfo.getString("movie_image")
                    } else {
                        episodeData.movieImage = ""
                    }
                } catch (e: java.lang.Exception) {
                    try {
                        episodeData.movieImage = ""
                    } catch (ignored: java.lang.Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisodeInfo != null && jsonObjectEpisodeInfo.has("video")) {
                        if (jsonObjectEpisodeInfo.getJSONObject("video").has("width")) {
                            val value =
                                jsonObjectEpisodeInfo.getJSONObject("video").getString("width")
                            episodeData.width = value
                            // Every width found is appended, so duplicates across episodes are
                            // kept in videoQualityList. The list must be initialised before this
                            // runs. Otherwise the add throws, the catch below overwrites the width
                            // just set with "", and the list stays unchanged.
                            videoQualityList.add(value)
                        } else {
                            episodeData.width = ""
                        }
                    } else {
                        episodeData.width = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.width = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisodeInfo != null && jsonObjectEpisodeInfo.has("audio")) {
                        if (jsonObjectEpisodeInfo.getJSONObject("audio").has("channel_layout")) {
                            val value = jsonObjectEpisodeInfo.getJSONObject("audio").getString(
                                "channel_layout"
                            )
                            episodeData.audioChannel = value
                            // Follows the same rules as videoQualityList: one entry per episode
                            // that has a channel_layout, duplicates included.
                            audioChannelList.add(value)
                        } else {
                            episodeData.audioChannel = ""
                        }
                    } else {
                        episodeData.audioChannel = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.audioChannel = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisodeInfo != null) {
                        if (jsonObjectEpisodeInfo.has("rating")) {
                            // Numeric ratings are truncated, not rounded: 7.8 becomes "7" and 7
                            // stays "7". Non-numeric values such as "7.8" are kept verbatim
                            // through toString.
                            if (jsonObjectEpisodeInfo["rating"] is Number) {
                                episodeData.rating =
                                    (jsonObjectEpisodeInfo["rating"] as Number).toInt().toString()
                            } else {
                                episodeData.rating = jsonObjectEpisodeInfo["rating"].toString()
                            }
                        } else {
                            episodeData.rating = ""
                        }
                    } else {
                        episodeData.rating = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.rating = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisodeInfo != null && jsonObjectEpisodeInfo.has("duration")) {
                        episodeData.duration = jsonObjectEpisodeInfo.getString("duration")
                    } else {
                        episodeData.duration = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.duration = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisodeInfo != null && jsonObjectEpisodeInfo.has("duration_secs")) {
                        // Works the same way as rating: 2700.0 becomes "2700". A string value like
                        // "2700" is stored unchanged.
                        if (jsonObjectEpisodeInfo["duration_secs"] is Number) {
                            episodeData.duration_sec =
                                (jsonObjectEpisodeInfo["duration_secs"] as Number).toInt()
                                    .toString()
                        } else {
                            episodeData.duration_sec = jsonObjectEpisodeInfo["duration_secs"].toString()
                        }
                    } else {
                        episodeData.duration_sec = ""
                    }
                } catch (e: java.lang.Exception) {
                    try {
                        episodeData.duration_sec = ""
                    } catch (ignored: java.lang.Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisodeInfo != null && jsonObjectEpisodeInfo.has("plot")) {
                        episodeData.desc = jsonObjectEpisodeInfo.getString("plot")
                    } else {
                        episodeData.desc = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.desc = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    // The series-level fields are copied onto every episode. The add comes last,
                    // so an episode reaches the list only after all its fields are set; a break
                    // anywhere earlier discards the current entry and all later ones.
                    episodeData.seriesId = seriesID
                    episodeData.mainSeriesImg = cover
                    episodeData.series_num = num
                    episodeData.series_name = title
                    episdoeDetailsCallbacksList.add(episodeData)
                } catch (ignored: Exception) {
                    break
                }
            } catch (ignored: Exception) {
                break
            }
        }
    }

    /**
     * Throws when no package with this name is installed for the current user.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun PackageManager.getPackageInfoCompat(
        packageName: String, flags: Int
    ): PackageInfo {
        // From API 33 (TIRAMISU) the flags go through PackageInfoFlags, which takes a long, so the
        // int is widened. Older releases use the int overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(flags.toLong())
            )
        } else {
            @Suppress("DEPRECATION") // Need to call deprecated method when minSDK < Tiramisu.
            getPackageInfo(packageName, flags)
        }
    }


}
