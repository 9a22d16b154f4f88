package com.rennovo.sonicsmarterstvboxapp.utils

import com.google.gson.JsonElement
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * Worker that turns series info responses into RecentMoviesInfoModel entries in finalSeriesList.
 * The currentSeriesInfo fields are per-series state that must be set before each series is
 * processed, since the response only fills the ones still null or empty.
 */
class CustomWorkManagerDownloadSlidersContent(
    context: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams) {

    var currentSeriesInfoName: String?=null
    var currentSeriesInfoPlot: String?=null
    var currentSeriesInfoTrailer: String?=null
    var currentSeriesInfoGenre: String?=null
    var currentSeriesReleaseDate: String?=null
    var currentSeriesInfoDirector: String?=null
    var currentSeriesInfoBackdrop: String?=null
    var currentSeriesInfoLastModified: String?=null
    var currentSeriesInfoCast: String?=null
    var currentSeriesInfoRating: String?=null
    var currentSeriesInfoCover: String?=null
    var currentSeriesInfoCategoryID: String?=null
    var currentSeriesInfoSeriesID: String?=null
    var currentSeriesInfoTmdbIDOneStream: String?=null
    var currentSeriesInfoEpisodeRuntimeOneStream: String?=null
    var currentSeriesNum=0
    var finalSeriesList: ArrayList<RecentMoviesInfoModel> = ArrayList()
    var currentMovieURL=""
    private val episdoeDetailsCallbacksList: ArrayList<GetEpisdoeDetailsCallback> = ArrayList()
    private val seasonsArray: ArrayList<Int> = ArrayList()
    var currentlyCompletedLive_Movies_Series = ""

    @Suppress("UNCHECKED_CAST")
    private suspend fun seriesEpisodeInfoResponseOneStream(
        seriesEpisodeInfo: JsonElement?,
        filePathTmdbInfo: String?
    ) {

        try {
            // seasonsArray is reset on every call so seasons from the last series are not counted
            // again. The season count reads this list after the episodes are parsed.
            seasonsArray.clear()
            // Set before the null check, so even a missing response marks series as the current
            // stage before moving on.
            currentlyCompletedLive_Movies_Series = "series"
            // A null response adds nothing to finalSeriesList. It goes straight to the next step.
            if (seriesEpisodeInfo == null) {
                proceedFromSeriesInfo()
                return
            }
        } catch (ignore: Exception) {
            proceedFromSeriesInfo()
            return
        }

        val jsonObj = try {
            JSONObject(seriesEpisodeInfo.toString())
        } catch (ignore: Exception) {
            null
        }


        val seriesArrayJson: String? = try {
            if (jsonObj != null) {
                if (jsonObj.has("episodes")) {
                    jsonObj.getString("episodes")
                } else {
                    null
                }
            } else {
                null
            }
        } catch (ignore: Exception) {
            null
        }

        val info: JSONObject? = if (jsonObj != null) {
            try {
                if (jsonObj.has("info") && jsonObj.get("info") is JSONObject) {
                    jsonObj.getJSONObject("info")
                } else {
                    null
                }
            } catch (ignore: Exception) {
                null
            }
        } else {
            null
        }

        try {
            // Each field below is filled from "info" only when it is still null or empty, so
            // values set earlier for this series win over the response. Each field has its own
            // try, so one bad value skips only that field and the rest still load.
            if (currentSeriesInfoCover.isNullOrEmpty() && info != null) {
                if (info.getString("cover") != null) {
                    val myLogoURL = info.getString("cover")
                    if (myLogoURL.isNotEmpty()) {
                        currentSeriesInfoCover = myLogoURL
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            if (currentSeriesInfoTrailer.isNullOrEmpty() && info != null) {
                if (info.has("youtube_trailer")) {
                    val myGenre = info.getString("youtube_trailer")
                    if (myGenre.isNotEmpty()) {
                        currentSeriesInfoTrailer = myGenre
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            if (currentSeriesInfoGenre.isNullOrEmpty() && info != null) {
                if (info.has("genre")) {
                    val myGenre = info.getString("genre")
                    if (myGenre.isNotEmpty()) {
                        currentSeriesInfoGenre = myGenre
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            if (currentSeriesReleaseDate.isNullOrEmpty() && info != null) {
                if (info.has("release_date")) {
                    val myReleaseDate = info.getString("release_date")
                    if (myReleaseDate.isNotEmpty()) {
                        currentSeriesReleaseDate = myReleaseDate
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            if (currentSeriesInfoPlot.isNullOrEmpty() && info != null) {
                if (info.has("plot")) {
                    val myPlot = info.getString("plot")
                    if (myPlot.isNotEmpty()) {
                        currentSeriesInfoPlot = myPlot
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            if (currentSeriesInfoCast.isNullOrEmpty() && info != null) {
                if (info.has("cast")) {
                    val myCast = info.getString("cast")
                    if (myCast.isNotEmpty()) {
                        currentSeriesInfoCast = myCast
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            if (currentSeriesInfoRating.isNullOrEmpty() && info != null) {
                if (info.has("rating")) {
                    // Numeric ratings are cut to whole numbers, for example 7.8 becomes "7". Any
                    // other type is kept as its string form.
                    val myRating = when (val rating =
                        info.get("rating")) {
                        is Int -> rating.toString()
                        is Number -> {
                            rating.toInt().toString()
                        }

                        else -> {
                            rating.toString()
                        }
                    }
                    if (myRating.isNotEmpty()) {
                        currentSeriesInfoRating = myRating
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            if (currentSeriesInfoDirector.isNullOrEmpty() && info != null) {
                if (info.has("director")) {
                    val myDirector = info.getString("director")
                    if (myDirector.isNotEmpty()) {
                        currentSeriesInfoDirector = myDirector
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            if (currentSeriesInfoBackdrop.isNullOrEmpty() && info != null) {
                if (info.has("backdrop_path")) {
                    // This cast holds only if "backdrop_path" was stored as an ArrayList. A
                    // JSONArray fails the cast, so the catch leaves the backdrop unset.
                    val backdropArray = info.get("backdrop_path") as ArrayList<String>
                    if (backdropArray.isNotEmpty()) {
                        currentSeriesInfoBackdrop = backdropArray[0]
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            if (currentSeriesInfoTmdbIDOneStream.isNullOrEmpty() && info != null) {
                if (info.has("tmdb_id")) {
                    // Works the same way as the rating: a numeric id such as 1234.0 becomes
                    // "1234", and any other value is kept as text.
                    val myTmdbID = when (val myTmdbIDMine =
                        info.get("tmdb_id")) {
                        is Int -> myTmdbIDMine.toString()
                        is Number -> {
                            myTmdbIDMine.toInt().toString()
                        }

                        else -> {
                            myTmdbIDMine.toString()
                        }
                    }
                    if (myTmdbID.isNotEmpty()) {
                        currentSeriesInfoTmdbIDOneStream = myTmdbID
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        // A null episodes string means the response had no "episodes" key or could not be parsed.
        // It skips episode parsing but still builds the model below.
        if (seriesArrayJson != null) {
            val isEpisodesEmpty = try {
                // Only the exact text "[]" counts as empty. An empty object "{}" goes on to the
                // JSONObject branch and yields no episodes.
                seriesArrayJson == "[]"
            } catch (ignore: Exception) {
                proceedFromSeriesInfo()
                return
            }

            if (!isEpisodesEmpty) {
                if (jsonObj != null) {
                    try {
                        val isEpisodesArray = jsonObj.get("episodes")
                        // "episodes" may be an array of season arrays or an object keyed by
                        // season. Both shapes pass each inner JSONArray to episodeSetFromJson, and
                        // entries that are not arrays are skipped.
                        if (isEpisodesArray is JSONArray) {
                            val seriesEpisodesSet = jsonObj.getJSONArray("episodes")
                            val episodesLength = seriesEpisodesSet.length()
                            // The callback list is cleared only when an episodes array or object
                            // is found. Otherwise the season count below is built from whatever
                            // the list already holds.
                            episdoeDetailsCallbacksList.clear()
                            for (categoryPosition in 0 until episodesLength) {

                                if (seriesEpisodesSet.get(categoryPosition) is JSONArray) {
                                    val episodesSet =
                                        JSONArray(seriesEpisodesSet.get(categoryPosition).toString())
                                    episodeSetFromJson(episodesSet, episodesSet.length())
                                }
                            }

                        } else if (isEpisodesArray is JSONObject) {
                            val seriesAllEpisodesSet = jsonObj.getJSONObject("episodes")
                            episdoeDetailsCallbacksList.clear()
                            val iterator: Iterator<String> = seriesAllEpisodesSet.keys()
                            while (iterator.hasNext()) {
                                val key = iterator.next() as String


                                if (seriesAllEpisodesSet.get(key) is JSONArray) {
                                    val episodesSet =
                                        JSONArray(seriesAllEpisodesSet.get(key).toString())
                                    episodeSetFromJson(episodesSet, episodesSet.length())
                                }

                            }
                        }
                    } catch (ignore: Exception) {
                    }
                }

            }

        }


        try {
            if (episdoeDetailsCallbacksList.isNotEmpty()) {
                for (i in episdoeDetailsCallbacksList.indices) {
                    // Entries with a null season, or with -1, are skipped. Duplicates are counted
                    // once, so seasons is the number of distinct season numbers. For example,
                    // seasons 1, 1, 2 and -1 give 2.
                    val seasonNumberListSaved: Int =
                        episdoeDetailsCallbacksList[i].seasonNumber ?: continue
                    if (seasonNumberListSaved != -1) {
                        if (!seasonsArray.contains(seasonNumberListSaved)) {
                            seasonsArray.add(seasonNumberListSaved)
                        }
                    }
                }
            }


            // A fresh model is made for each call and filled from the current fields. It stores
            // seasons as a count and records the TMDB file path passed in.
            val seriesInfoModel = RecentMoviesInfoModel()
            seriesInfoModel.name = currentSeriesInfoName
            seriesInfoModel.director = currentSeriesInfoDirector
            seriesInfoModel.backdropPath = currentSeriesInfoBackdrop
            seriesInfoModel.cast = currentSeriesInfoCast
            seriesInfoModel.streamID = currentSeriesInfoSeriesID
            seriesInfoModel.description = currentSeriesInfoPlot
            seriesInfoModel.genre = currentSeriesInfoGenre
            seriesInfoModel.categoryID = currentSeriesInfoCategoryID
            seriesInfoModel.releaseDate = currentSeriesReleaseDate
            seriesInfoModel.rating = currentSeriesInfoRating
            seriesInfoModel.type = "series"
            seriesInfoModel.seasons = seasonsArray.size
            seriesInfoModel.cover = currentSeriesInfoCover
            seriesInfoModel.youtubeTrailer = currentSeriesInfoTrailer
            seriesInfoModel.lastModified = currentSeriesInfoLastModified
            seriesInfoModel.tmdbID = currentSeriesInfoTmdbIDOneStream
            seriesInfoModel.duration = currentSeriesInfoEpisodeRuntimeOneStream
            seriesInfoModel.num = this@CustomWorkManagerDownloadSlidersContent.currentSeriesNum
            seriesInfoModel.tmdbMovieNameFilePath = filePathTmdbInfo
            finalSeriesList.add(seriesInfoModel)
            // Every path in this method ends with one call to proceedFromSeriesInfo, so the chain
            // goes on even when parsing fails.
            proceedFromSeriesInfo()

        } catch (ignore: Exception) {
            proceedFromSeriesInfo()
        }

    }

    /**
     * Fallback for a failed series request. It still adds an entry built from the fields already
     * set, with seasons fixed at 0 and url taken from currentMovieURL. It has no trailer, TMDB id
     * or duration.
     */
    private suspend fun seriesError() {
        currentlyCompletedLive_Movies_Series = "series"

        try {
            val seriesInfoModel = RecentMoviesInfoModel()
            seriesInfoModel.name = currentSeriesInfoName
            seriesInfoModel.director = currentSeriesInfoDirector
            seriesInfoModel.backdropPath = currentSeriesInfoBackdrop
            seriesInfoModel.cast = currentSeriesInfoCast
            // toString on a null id gives the text "null" here, not a null value.
            seriesInfoModel.streamID = currentSeriesInfoSeriesID.toString()
            seriesInfoModel.description = currentSeriesInfoPlot
            seriesInfoModel.genre = currentSeriesInfoGenre
            seriesInfoModel.categoryID = currentSeriesInfoCategoryID
            seriesInfoModel.releaseDate = currentSeriesReleaseDate
            seriesInfoModel.rating = currentSeriesInfoRating
            seriesInfoModel.type = "series"
            seriesInfoModel.url = currentMovieURL
            seriesInfoModel.seasons = 0
            seriesInfoModel.cover = currentSeriesInfoCover
            seriesInfoModel.lastModified = currentSeriesInfoLastModified
            seriesInfoModel.num = this@CustomWorkManagerDownloadSlidersContent.currentSeriesNum
            finalSeriesList.add(seriesInfoModel)
            // Like the success path, this always goes on to proceedFromSeriesInfo, even if
            // building the model throws.
            proceedFromSeriesInfo()

        } catch (ignore: Exception) {
            proceedFromSeriesInfo()
        }

    }
}
