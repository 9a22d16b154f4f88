package com.rennovo.sonicsmarterstvboxapp.activity

import coil.size.Scale
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.adapter.CastAndCrewAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.SeasonsDetailCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBCastsCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySeriesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchTVShowsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface
import com.rennovo.sonicsmarterstvboxapp.presenter.SearchTVShowsPresenter
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.Random
import org.json.JSONArray
import org.json.JSONObject

class SeriesInfoActivity : BaseActivity(), SearchTVShowsInterface, SeriesInterface {
    internal var title: String? = null
    internal var context: Context? = null
    private var tmdbID: String? = null
    var binding: ActivitySeriesInfoBinding? = null
    private var releaseDate: String? = null
    private var genre: String? = null
    private var plot: String? = null
    private var director: String? = null
    private var backdrop: String? = null

    private var jsonArrayBackdrop: JSONArray? = null
    private val seasonsDetailCallbacks1: ArrayList<SeasonsDetailCallback> = ArrayList()

    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback>()
    private val seasonsArray: ArrayList<Int> = ArrayList()
    private var searchTVShowsPresenter: SearchTVShowsPresenter? = null

    private var adapterCastAndCrew: CastAndCrewAdapter? = null

    /**
     * Fills the series details from the stream's JSON reply. Each field is read in its own try
     * block, so one missing or malformed key leaves the others intact. Episode data, the season
     * count and the cast lookup run afterwards even when the reply is null or empty.
     */
    override fun getSeriesEpisodeInfoOneStream(seriesEpisodeInfo: com.google.gson.JsonElement?) {
        if (null != seriesEpisodeInfo) {
            try {

                // An empty JSON array as the whole reply means there is nothing to parse, so every
                // field keeps its current value.
                if ("[]" != seriesEpisodeInfo.toString()) {

                    var seriesObject: JSONObject? = null

                    try {
                        seriesObject = JSONObject(seriesEpisodeInfo.toString())

                    } catch (_: Exception) { }

                    var seasons: String? = null
                    var episodes: String? = null
                    if (seriesObject != null) {
                        try { seasons = seriesObject.getString("seasons") } catch (_: Exception) { }
                    }

                    if (seriesObject != null) {
                        try { episodes = seriesObject.getString("episodes") } catch (_: Exception) { }
                    }

                    var seriesInnerObject: JSONObject? = null
                    // Set when "info" can't be read; the info fields and backdrop are then skipped
                    var infoLookupFailed = false
                    // A missing or non-object "info" sets the flag instead of throwing. This skips
                    // only the backdrop, while seasons and episodes are still read from the
                    // top-level object.
                    if (seriesObject != null) {
                        seriesInnerObject = try { seriesObject.getJSONObject("info") } catch (e: Exception){
                            infoLookupFailed = true
                            null
                        }
                    }
                    try {
                        if (seriesInnerObject != null && seriesInnerObject.getJSONArray("backdrop_path") != null) {
                            jsonArrayBackdrop = if (seriesObject != null) {
                                seriesObject.getJSONObject("info").getJSONArray("backdrop_path")
                            } else {
                                null
                            }
                        }
                        // The flag is checked again because jsonArrayBackdrop is a field and can
                        // still hold an array from an earlier reply.
                        if (!infoLookupFailed && jsonArrayBackdrop != null && jsonArrayBackdrop!!.length() > 0) {

                            val random = Random()
                            // One backdrop is picked at random from the list. With three entries,
                            // nextInt(3) gives index 0, 1 or 2.
                            val nextInt = random.nextInt(jsonArrayBackdrop!!.length())
                            backdrop = jsonArrayBackdrop?.get(nextInt).toString()


                            // The image is loaded only once a context has been set. Both branches
                            // pass the same placeholder, error and fallback drawable, so a failed
                            // load still shows a themed background.
                            if (null != context) {
                                if (AppConst.useCustomAppBackgrounds) {
                                    binding?.ivMovieBackdrop?.let {
                                        coil.Coil.imageLoader(it.context)
                                            .enqueue(coil.request.ImageRequest.Builder(it.context)
                                                .data(backdrop)
                                                .target(it)
                                                .placeholder(AppResources.drawable.custom_bg)
                                                .error(AppResources.drawable.custom_bg)
                                                .fallback(AppResources.drawable.custom_bg)
                                                .scale(Scale.FILL)
                                                .crossfade(750)
                                                .allowHardware(false)
                                                .allowConversionToBitmap(true)
                                                .listener(BackdropLoadListener())
                                                .build())
                                    }

                                } else {
                                    binding?.ivMovieBackdrop?.let {
                                        coil.Coil.imageLoader(it.context)
                                            .enqueue(coil.request.ImageRequest.Builder(it.context)
                                                .data(backdrop)
                                                .target(it)
                                                .placeholder(AppResources.drawable.shape_default_theme_color_bg)
                                                .error(AppResources.drawable.shape_default_theme_color_bg)
                                                .fallback(AppResources.drawable.shape_default_theme_color_bg)
                                                .scale(Scale.FILL)
                                                .crossfade(750)
                                                .allowHardware(false)
                                                .allowConversionToBitmap(true)
                                                .listener(ThemeBackdropLoadListener())
                                                .build())
                                    }
                                }
                            }
                        }

                    }catch (_: Exception){}

                    try {
                        if (seriesInnerObject != null) {
                            // Genre, plot, release date and director are only filled while still
                            // empty. A value already present is never overwritten by a later
                            // reply.
                            if (seriesInnerObject.getString("genre") != null && (genre == null || genre!!.isEmpty())) {
                                genre = seriesInnerObject.getString("genre")
                                if (genre!!.isEmpty()) {
                                    genre = ""
                                }
                                binding?.tvMovieGenre?.text = genre
                                binding?.tvMovieGenreTitle?.visibility = View.VISIBLE

                            }
                        }
                    }catch (_: Exception){}

                    try {
                        if (seriesInnerObject != null) {
                            if (seriesInnerObject.getString("plot") != null && (plot == null || plot!!.isEmpty())) {
                                plot = seriesInnerObject.getString("plot")
                                if (plot!!.isEmpty()) {
                                    plot = ""
                                }
                                binding?.tvMovieDesc?.text = plot
                            }
                        }

                    }catch (_: Exception){}

                    try {
                        if (seriesInnerObject != null) {
                            // A release date of "N/A" is also replaced, even when one is already
                            // set.
                            if (seriesInnerObject.getString("release_date") != null && (releaseDate == null || releaseDate!!.isEmpty()) || releaseDate == "N/A") {
                                releaseDate = seriesInnerObject.getString("release_date")
                                if (releaseDate!!.isEmpty()) {
                                    releaseDate = ""
                                }
                                binding?.tvMovieReleaseDate?.text = releaseDate
                                binding?.tvMovieReleaseDate?.visibility = View.VISIBLE
                            }
                        }
                    }catch (_: Exception){}

                    try {
                        if (seriesInnerObject != null) {
                            // A stored director of "N/A" counts as empty and may be replaced. A
                            // new "N/A" is stored as an empty string, so the label shows nothing.
                            if (seriesInnerObject.getString("director") != null && (director == null || director!!.isEmpty() || director == "N/A")) {
                                director = seriesInnerObject.getString("director")
                                if (!director!!.isEmpty()) {
                                    if (director == "N/A") director = ""
                                } else {
                                    director = ""
                                }
                                binding?.tvMovieDirector?.text = director
                            }
                        }
                    }catch (_: Exception){}

                    try {
                        if (seriesInnerObject != null) {
                            if (seriesInnerObject.get("tmdb_id") != null && (tmdbID == null || tmdbID!!.isEmpty())) {
                                // A numeric id is cut to an int before being turned into text. For
                                // example, 1399.0 becomes "1399" instead of "1399.0".
                                if (seriesInnerObject.get("tmdb_id") is Number) {
                                    tmdbID = (seriesInnerObject.get("tmdb_id") as Number).toInt()
                                        .toString()
                                } else {
                                    tmdbID = seriesInnerObject["tmdb_id"].toString()
                                }
                            }
                        }
                    }catch (_: Exception){}


                    // The seasons may come as a JSON array or as a JSON object
                    if (seasons != null && seasons != "[]") {
                        try {
                            var seasonArray: JSONArray? = null
                            var seasonObject: JSONObject? = null
                            // The array form is tried first. If "seasons" is an object,
                            // getJSONArray throws here and the object form below is used instead.
                            try {
                                seasonArray = if (seriesObject != null) {
                                    seriesObject.getJSONArray("seasons")
                                } else {
                                    null
                                }
                                val seasonSize = seasonArray?.length()
                                seasonsDetailCallbacks1.clear()
                                for (i in 0 until seasonSize!!) {

                                    if (seasonArray!![i] is org.json.JSONObject) {
                                        seasonObject = seasonArray[i] as JSONObject
                                        seasonSetFromJson1(seasonObject)
                                    }
                                }
                            } catch (ignore: Exception) {}
                            try {
                                seasonObject = if (seriesObject != null) {
                                    seriesObject.getJSONObject("seasons")
                                } else {
                                    null
                                }
                                // The list is cleared only after getJSONObject and keys() succeed.
                                // When "seasons" was an array, this block throws first, and the
                                // seasons found above are kept.
                                val iterator: Iterator<*> = seasonObject?.keys()!!
                                seasonsDetailCallbacks1.clear()
                                while (iterator.hasNext()) {
                                    val key = iterator.next() as String
                                    if (seasonObject!![key] is JSONObject) {
                                        seasonSetFromJson2(seasonObject, key)
                                    }
                                }
                            } catch (ignore: Exception) {}

                        } catch (_: Exception) {}
                    }

                    if (episodes != null && episodes != "[]") {
                        try {

                            var jsonArrayEpisode: JSONArray?
                            val EpisodeJsonArraySize: Int
                            try {
                                var season = 0
                                jsonArrayEpisode = if (seriesObject != null) {
                                    seriesObject.getJSONArray("episodes")
                                } else {
                                    null
                                }
                                EpisodeJsonArraySize = jsonArrayEpisode?.length()!!
                                episdoeDetailsCallbacksList.clear()
                                // Each entry of an array-form "episodes" is itself a season's
                                // episode array. Entries that are not arrays are skipped.
                                while (season < EpisodeJsonArraySize) {
                                    if (jsonArrayEpisode!![season] is JSONArray) {
                                        // The inner array is rebuilt from its text, so
                                        // episodeSetFromJson works on a separate JSONArray.
                                        val array = JSONArray(jsonArrayEpisode[season].toString())
                                        episodeSetFromJson(array, array.length())
                                    }
                                    season++
                                }
                            } catch (_: Exception) {}

                            // This lookup sits outside the inner try. When "episodes" was an
                            // array, it throws to the outer catch before the clear below runs, so
                            // the episodes read above stay in the list.
                            val jsonObjectEpisode: JSONObject? = if (seriesObject != null) {
                                seriesObject.getJSONObject("episodes")
                            } else {
                                null
                            }
                            episdoeDetailsCallbacksList.clear()
                            val iterator: Iterator<*>? = jsonObjectEpisode?.keys()
                            while (iterator != null && iterator.hasNext()) {
                                val key = iterator.next() as String
                                // In the object form, each key maps to one season's episode array.
                                if (jsonObjectEpisode!![key] is JSONArray) {
                                    val array = jsonObjectEpisode[key] as JSONArray
                                    jsonArrayEpisode = JSONArray(array.toString())
                                    episodeSetFromJson(jsonArrayEpisode, jsonArrayEpisode.length())
                                }
                            }
                        } catch (_: Exception) {}
                    }
                }

            } catch (_: Exception) {}
        }

        // Runs on every reply, including null or unparsable ones, so the screen shows whatever
        // episode state the lists hold.
        set_episode_data()

        if (seasonsArray.isNotEmpty()) {
            // Shows the season count with the localized word, e.g. three entries give "3 " plus
            // the seasons string.
            binding?.tvMovieDuration?.text = seasonsArray.size.toString() + " " + getString(AppResources.string.seasons)
        }

        // With a known TMDB id the cast is fetched directly. Otherwise the show is first looked up
        // by title.
        if (tmdbID != null && tmdbID!!.isNotEmpty()) {
            searchTVShowsPresenter?.getTVShowsCast(Common.parseIntZero(tmdbID ?: ""))
        } else {
            searchTVShowsPresenter?.getTVShowsInfo(title)
        }

    }


    /**
     * Builds the cast and crew row once cast data arrives. Any exception, including an unset
     * backdrop, leaves the row unpopulated, but the title marquee still starts.
     */
    override fun getTVShowCasts(callback: TMDBCastsCallback?) {
        try {
            if (callback?.cast != null && (callback.cast?.size ?: 0) > 0) {
                // backdrop must have been chosen by the series reply. If none was picked, this
                // throws, and the catch below skips the cast row.
                adapterCastAndCrew = CastAndCrewAdapter(callback.cast!!,
                    context, true, backdrop!!)

                if (binding?.rvCastAndCrew != null) {
                    binding?.rvCastAndCrew?.setExtraLayoutSpaceStrategy(object :
                        com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy {
                        override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                            // Lays out an extra half of the list's width before the focused item,
                            // so items to its left are ready when scrolling back. Nothing extra is
                            // laid out at the end.
                            return binding?.rvCastAndCrew?.width?.div(2)!!
                        }

                        override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                            return 0
                        }
                    })

                    // Focused items align at a 35 dp offset and 45% of the view, keeping the
                    // selected cast member slightly left of centre.
                    val alignment = com.rubensousa.dpadrecyclerview.ParentAlignment(
                        com.rubensousa.dpadrecyclerview.ParentAlignment.Edge.MIN,
                        Common.convertPixeltoDp(35, this@SeriesInfoActivity),
                        0.45f, true, false)

                    binding?.rvCastAndCrew?.setParentAlignment(alignment, true)


                    binding?.rvCastAndCrew?.setSmoothScrollBehavior(
                        SmoothScrollBehavior(
                            LinearInterpolator()))
                    binding?.rvCastAndCrew?.setHasFixedSize(true)
                    binding?.rvCastAndCrew?.setFocusOutAllowed(false, false)
                    // The adapter is set after the layout options above, so the first layout pass
                    // already uses them.
                    binding?.rvCastAndCrew?.adapter = adapterCastAndCrew

                    binding?.rvCastAndCrew?.addOnLayoutCompletedListener(object :
                        DpadRecyclerView.OnLayoutCompletedListener {
                        override fun onLayoutCompleted(state: RecyclerView.State) {
                            // The layout manager is saved only after a layout has finished, so
                            // code using layoutManagerCastAndCrew sees a manager with laid-out
                            // children.
                            layoutManagerCastAndCrew = binding?.rvCastAndCrew?.layoutManager
                        }
                    })
                }
            }
        } catch (_: Exception) {

        }

        startMovieTitleMarquee()

    }

}
