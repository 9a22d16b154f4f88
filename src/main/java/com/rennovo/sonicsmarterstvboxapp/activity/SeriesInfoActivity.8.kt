package com.rennovo.sonicsmarterstvboxapp.activity

import com.google.gson.JsonElement
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import android.content.Context
import android.view.View
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.SeasonsDetailCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySeriesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchTVShowsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface
import com.rennovo.sonicsmarterstvboxapp.presenter.SearchTVShowsPresenter
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import org.json.JSONArray
import org.json.JSONObject
import java.util.Random

/**
 * Shows series details from a JSON payload and fills the season and episode lists. It then asks
 * the presenter for cast or show info.
 */
class SeriesInfoActivity : BaseActivity(), SearchTVShowsInterface, SeriesInterface {

    var binding: ActivitySeriesInfoBinding? = null
    var searchTVShowsPresenter: SearchTVShowsPresenter? = null
    val seasonsArray = ArrayList<Int>()
    var context: Context? = null
    var title: String? = null
    private var backdrop: String? = null
    private var tmdbID: String? = null
    private var jsonArrayBackdrop: JSONArray? = null
    private val episdoeDetailsCallbacksList = arrayListOf<GetEpisdoeDetailsCallback>()
    private val seasonsDetailCallbacks1 = arrayListOf<SeasonsDetailCallback>()
    private var releaseDate: String? = null
    private var director: String? = null

    /**
     * Every parse step has its own try block, so a field that is missing or has the wrong type is
     * skipped and the other fields still load. The tail of this method (episode data, season
     * count, presenter call) always runs, even when the payload is null, "[]" or invalid.
     */
    override fun getSeriesEpisodeInfo(seriesEpisodeInfo: JsonElement?) {
        try {
            if (seriesEpisodeInfo != null) {
                // A payload that prints as "[]" has no series data, so parsing is skipped and only
                // the tail below runs.
                if (seriesEpisodeInfo.toString() != "[]") {
                    var jsonObject: JSONObject? = null
                    try {
                        jsonObject = JSONObject(seriesEpisodeInfo.toString())
                    } catch (ignored: Exception) {
                    }

                    var seasonsObj: String? = null

                    try {
                        if (null != jsonObject && jsonObject.has("seasons")) {
                            seasonsObj = jsonObject.getString("seasons")
                        }
                    } catch (ignored: Exception) {
                    }

                    var episodesObj: String? = null
                    try {
                        if (null != jsonObject && jsonObject.has("episodes")) {
                            episodesObj = jsonObject.getString("episodes")
                        }
                    } catch (ignored: Exception) {
                    }

                    // This starts as an empty object so the has() checks below simply fail when
                    // "info" is absent or is not an object, instead of working on null.
                    var info = JSONObject()
                    try {
                        if (null != jsonObject) {
                            if (jsonObject.has("info")) {
                                if (jsonObject["info"] is JSONObject) {
                                    info = jsonObject.getJSONObject("info") ?: JSONObject()
                                }
                            }
                        }

                        try {
                            if (info.has("backdrop_path")) {
                                if (info["backdrop_path"] is JSONArray) {
                                    // The field is only assigned when the value is an array.
                                    // Otherwise any array kept from an earlier call is used again.
                                    this.jsonArrayBackdrop = info.getJSONArray("backdrop_path")
                                }
                            }

                            if (null != jsonArrayBackdrop) {
                                val length = jsonArrayBackdrop!!.length()
                                // nextInt needs a positive bound. For example, length 3 picks
                                // index 0, 1 or 2, so each call can show a different backdrop.
                                if (length > 0) {
                                    val random = Random()
                                    val index = random.nextInt(jsonArrayBackdrop!!.length())
                                    val image = jsonArrayBackdrop!![index]
                                    backdrop = image.toString()

                                    if (null != this.context) {

                                        // The two branches differ only in the drawable used around
                                        // the loaded image: the custom background or the default
                                        // theme colour shape.
                                        if (AppConst.useCustomAppBackgrounds) {
                                            if (binding?.ivMovieBackdrop != null) {
                                                binding!!.ivMovieBackdrop?.let {
                                                    val backdropUrl = this.backdrop
                                                    Coil.imageLoader(it.context).enqueue(
                                                        ImageRequest.Builder(it.context).data(backdropUrl)
                                                            .target(it).apply {
                                                                placeholder(R.drawable.custom_bg)
                                                                error(R.drawable.custom_bg)
                                                                fallback(R.drawable.custom_bg)
                                                                scale(Scale.FILL)
                                                                crossfade(750)
                                                                allowHardware(false)
                                                                allowConversionToBitmap(true)
                                                                listener(object : ImageRequest.Listener {})
                                                            }.build()
                                                    )
                                                }
                                            }

                                        } else {
                                            if (binding != null) {
                                                binding!!.ivMovieBackdrop?.let {
                                                    val imgUrl = this.backdrop
                                                    val loader = Coil.imageLoader(it.context)
                                                    val request = ImageRequest.Builder(it.context)
                                                        .data(imgUrl)
                                                        .target(it)
                                                        .apply {
                                                            placeholder(R.drawable.shape_default_theme_color_bg)
                                                            error(R.drawable.shape_default_theme_color_bg)
                                                            fallback(R.drawable.shape_default_theme_color_bg)
                                                            scale(Scale.FILL)
                                                            crossfade(750)
                                                            allowHardware(false)
                                                            allowConversionToBitmap(true)
                                                            listener(object : ImageRequest.Listener {})
                                                        }
                                                        .build()
                                                    loader.enqueue(request)
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (ignored: Exception) {
                        }

                        try {
                            // The server value is only taken when the current value is empty or
                            // "N/A". A null current value never passes this check, so it stays
                            // null.
                            if (this.releaseDate?.isEmpty() == true || this.releaseDate == "N/A") {
                                if (info.has("releaseDate")) {
                                    releaseDate = info.getString("releaseDate")
                                    if (releaseDate?.isEmpty() == true) {
                                        releaseDate = ""
                                    }
                                    if (binding != null) {
                                        binding!!.tvMovieReleaseDate?.text = releaseDate
                                    }
                                    if (binding != null) {
                                        binding!!.tvMovieReleaseDate?.visibility = View.VISIBLE
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                        }

                        try {
                            // Same rule as the release date: only an empty or "N/A" value is
                            // replaced.
                            if (this.director?.isEmpty() == true || this.director == "N/A") {
                                if (info.has("director")) {
                                    director = info.getString("director")
                                    if (director?.isEmpty()!!) {
                                        director = ""
                                    }
                                    if (binding != null) {
                                        binding!!.tvMovieDirector?.text = director
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                        }

                        try {
                            if (info.has("tmdb")) {
                                tmdbID = info.getString("tmdb")
                            }
                        } catch (ignored: Exception) {
                        }
                    } catch (ignored: Exception) {
                    }

                    // "seasons" may arrive as an array or as an object keyed by season. Both
                    // shapes are tried below. The one that does not match throws on getJSONArray
                    // or getJSONObject, and that error is swallowed.
                    if (null != seasonsObj) {
                        if (seasonsObj != "[]") {

                            try {
                                val seasonsArrayObj: JSONArray? =
                                    jsonObject?.getJSONArray("seasons")

                                val seasonsArraylength: Int? = seasonsArrayObj?.length()

                                // Cleared before filling so that calling this again does not add
                                // the seasons a second time.
                                seasonsDetailCallbacks1.clear()

                                seasonsArraylength?.let {
                                    for (counter in 0..<it) {
                                        if (seasonsArrayObj!![counter] is JSONObject) {
                                            val seasonsObject: Any = seasonsArrayObj[counter]
                                            seasonSetFromJson1(seasonsObject as JSONObject)
                                        }
                                    }
                                }
                            } catch (ignored: Exception) {
                            }

                            try {
                                val seasons: JSONObject? = jsonObject?.getJSONObject("seasons")

                                val keys: Iterator<String>? = seasons?.keys()

                                // Cleared again because the array attempt above may already have
                                // added entries before it failed.
                                seasonsDetailCallbacks1.clear()

                                // The loop only goes over keys whose values are objects. Other
                                // values are skipped silently.
                                while (keys != null) {
                                    if (!keys.hasNext()) break

                                    val length = keys.next()

                                    val objects = seasons!![length]

                                    if (objects is JSONObject) {
                                        seasonSetFromJson2(seasons, length)
                                    }
                                }

                            } catch (ignored: Exception) {
                            }

                        }
                    }

                    // Episodes use the same two shapes as seasons: an array of arrays, or an
                    // object whose values are arrays of episodes.
                    if (null != episodesObj) {

                        if (episodesObj != "[]") {

                            try {
                                val episodesObject: JSONArray? =
                                    jsonObject?.getJSONArray("episodes")

                                val length: Int? = episodesObject?.length()
                                episdoeDetailsCallbacksList.clear()

                                length?.let {
                                    for (counter in 0..<it) {
                                        if (episodesObject!![counter] is JSONArray) {
                                            // The inner array is rebuilt from its string form, so
                                            // episodeSetFromJson gets its own JSONArray.
                                            val objects1 = JSONArray(
                                                episodesObject[counter].toString()
                                            )
                                            val length1 = objects1.length()
                                            episodeSetFromJson(objects1, length1)
                                        }
                                    }
                                }
                            } catch (ignored: Exception) {
                            }

                            try {
                                val episodesObj1 = jsonObject?.getJSONObject("episodes")

                                // Cleared so that only the shape that parses fills the list, and
                                // entries are not counted twice.
                                episdoeDetailsCallbacksList.clear()

                                episodesObj1?.let {
                                    val keys: Iterator<String> = it.keys()

                                    // Values that are not arrays are skipped, so only episode
                                    // lists reach episodeSetFromJson.
                                    while (keys.hasNext()) {
                                        val s = keys.next()
                                        val get = it[s]
                                        if (get is JSONArray) {
                                            val jsonArray = JSONArray(it[s].toString())
                                            episodeSetFromJson(jsonArray, jsonArray.length())
                                        }
                                    }
                                }


                            } catch (ignored: Exception) {
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        // This runs after both lists are filled, whatever the parsing outcome.
        set_episode_data()

        // The label is only set when at least one season was recorded. For example, 4 entries give
        // "4 " followed by the seasons string. This class never clears seasonsArray.
        if (seasonsArray.isNotEmpty()) {
            binding?.tvMovieDuration?.text =
                seasonsArray.size.toString() + " " + getString(R.string.seasons)
        }

        // A tmdb id gives a direct cast lookup. Without one, the show is looked up by title
        // instead. A non-numeric id goes through parseIntZero.
        if (!this.tmdbID.isNullOrEmpty() && this.searchTVShowsPresenter != null) {
            this.searchTVShowsPresenter!!.getTVShowsCast(
                Common.parseIntZero(this.tmdbID ?: "")
            )
        } else {
            this.searchTVShowsPresenter?.getTVShowsInfo(this.title)
        }
    }

}
