package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.model.VodStreamDBModelOneStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.JsonElement

class ImportDataRepository {

    private val _events = MutableSharedFlow<RepoEvent>()

    private var seriesRequestCountNumber: Int = 0

    private var lastAddedMoviesListXtreamCodes = ArrayList<LiveStreamsDBModel>()
    private var lastAddedSeriesListXtreamCodes = ArrayList<SeriesDBModel>()
    private var lastAddedMoviesListOneStream = ArrayList<VodStreamDBModelOneStream>()
    private var lastAddedSeriesListOneStream = ArrayList<SeriesDBModelOneStream>()

    var currentSeriesReleaseDateOneStream: String = ""
    var currentSeriesInfoRatingOneStream: String = ""
    var currentSeriesInfoGenreOneStream: String = ""
    var currentSeriesInfoPlotOneStream: String = ""
    var currentSeriesInfoTmdbIDOneStream: String = ""
    var currentSeriesInfoCastOneStream: String = ""
    var currentSeriesInfoBackdropOneStream: String = ""
    var currentSeriesInfoDirectorOneStream: String = ""
    var currentSeriesInfoCoverOneStream: String = ""
    var currentSeriesInfoTrailerOneStream: String = ""

    /**
     * Fills the series detail fields and the sorted season list from seriesInfo, then always
     * continues with proceedFromSeriesInfo. Every parsing step swallows its own exceptions, so bad
     * JSON only leaves fields empty.
     */
    private suspend fun seriesInfoSuccessOneStreamAPI(
        username: String,
        password: String,
        seriesName: String,
        seriesId: Int,
        categoryName: String,
        extension: String,
        seriesInfo: JsonElement?
    ) {
        // Emitting suspends until subscribers have received the event, because the shared flow has
        // no buffer.
        _events.emit(
                RepoEvent.UpdateCurrentStreamTypeResponse(
                    "series", seriesRequestCountNumber, lastAddedMoviesListXtreamCodes.size,
                    lastAddedSeriesListXtreamCodes.size, lastAddedMoviesListOneStream.size,
                    lastAddedSeriesListOneStream.size, categoryName
                )
            )
        // Waits 700 ms after announcing the "series" stream type before the season list is cleared
        // and rebuilt.
        delay(200 + 500)
        // Seasons are cleared before either branch so a null seriesInfo still reaches
        // proceedFromSeriesInfo with an empty season list.
        seasonsArray.clear()
        if (seriesInfo == null) {
            proceedFromSeriesInfo(
                password,
                seriesName,
                seriesId,
                extension,
                categoryName
            )
        } else {
            var episodesObj: String? = null
            var episodesArrayObjArray: JSONArray? = JSONArray()


            var resultSetPropertyValue: JSONObject? = null
            try {
                resultSetPropertyValue = if(seriesInfo != null){
                    // The series info is reparsed from its string form; if that is not valid JSON
                    // the object stays null and every later step is skipped.
                    JSONObject(seriesInfo.toString())
                }else{
                    null
                }
            } catch (e: Exception) {
            }

            try {
                if(resultSetPropertyValue != null){
                    if(resultSetPropertyValue.has("seasons")){
                        resultSetPropertyValue.getString("seasons")
                    }
                }
            } catch (e: Exception) {
            }

            try {
                if(resultSetPropertyValue != null){
                    // Kept as raw text only to test for emptiness; the typed value is read again
                    // below.
                    episodesObj = if(resultSetPropertyValue.has("episodes")){
                        resultSetPropertyValue.getString("episodes") ?: ""
                    }else{
                        null
                    }
                }
            } catch (e: Exception) {
            }

            var infoObj: JSONObject? = null
            try {
                if(resultSetPropertyValue != null){
                    // Only an object-valued "info" is used; an array or string leaves infoObj null
                    // and all detail fields untouched.
                    if(resultSetPropertyValue.has("info") && resultSetPropertyValue.get("info") is JSONObject){
                        infoObj = resultSetPropertyValue.getJSONObject("info") ?: JSONObject()
                    }
                }
            } catch (e: Exception) {
            }
            // Each detail is only filled in when it is still empty
            try {
                // Unlike the other fields, cover is checked with getString rather than has, so a
                // missing "cover" key throws and is swallowed by the catch, leaving the value
                // empty.
                if (currentSeriesInfoCoverOneStream.isEmpty() && infoObj?.getString("cover") != null) {
                    infoObj.getString("cover")?.let { coverValue ->
                        if (coverValue.isNotEmpty()) {
                            currentSeriesInfoCoverOneStream = coverValue
                        }
                    }
                }
            } catch (e: Exception) {
            }
            try {
                if (currentSeriesInfoTrailerOneStream.isEmpty() && infoObj?.has("youtube_trailer") == true) {
                    infoObj.getString("youtube_trailer")?.let { coverValue ->
                        if (coverValue.isNotEmpty()) {
                            currentSeriesInfoTrailerOneStream = coverValue
                        }
                    }
                }
            } catch (e: Exception) {
            }
            try {
                if (currentSeriesInfoGenreOneStream.isEmpty() && infoObj?.has("genre") == true) {
                    infoObj.getString("genre")?.let { coverValue ->
                        if (coverValue.isNotEmpty()) {
                            currentSeriesInfoGenreOneStream = coverValue
                        }
                    }
                }
            } catch (e: Exception) {
            }
            try {
                if (currentSeriesReleaseDateOneStream.isEmpty() && infoObj?.has("release_date") == true) {
                    infoObj.getString("release_date")?.let { coverValue ->
                        if (coverValue.isNotEmpty()) {
                            currentSeriesReleaseDateOneStream = coverValue
                        }
                    }
                }
            } catch (e: Exception) {
            }
            try {
                if (currentSeriesInfoPlotOneStream.isEmpty() && infoObj?.has("plot") == true) {
                    infoObj.getString("plot")?.let { plotValue ->
                        if (plotValue.isNotEmpty()) {
                            currentSeriesInfoPlotOneStream = plotValue
                        }
                    }
                }
            } catch (e: Exception) {
            }
            try {
                if (currentSeriesInfoCastOneStream.isEmpty() && infoObj?.has("cast") == true) {
                    infoObj.getString("cast")?.let { castValue ->
                        if (castValue.isNotEmpty()) {
                            currentSeriesInfoCastOneStream = castValue
                        }
                    }
                }
            } catch (e: Exception) {
            }
            try {
                if (currentSeriesInfoRatingOneStream.isEmpty() && infoObj?.has("rating") == true) {
                    // A numeric rating is truncated to an integer before being stored, e.g. 7.8
                    // becomes "7"; any other type is kept as its string form.
                    val ratingValue = if(infoObj.get("rating") is Number){
                        ((infoObj.get("rating") as Number).toInt()).toString()
                    }else{
                        infoObj.get("rating").toString()
                    }
                    if (ratingValue.isNotEmpty()) {
                        currentSeriesInfoRatingOneStream = ratingValue
                    }
                }
            } catch (e: Exception) {
            }
            try {
                if (currentSeriesInfoDirectorOneStream.isEmpty() && infoObj?.has("director") == true) {
                    infoObj.getString("director")?.let { directorValue ->
                        if (directorValue.isNotEmpty()) {
                            currentSeriesInfoDirectorOneStream = directorValue
                        }
                    }
                }
            } catch (e: Exception) {
            }
            try {
                if (currentSeriesInfoBackdropOneStream.isEmpty() && infoObj?.has("backdrop_path") == true) {
                    // Only the first backdrop is kept; a non-array backdrop_path throws and leaves
                    // the field unchanged.
                    val jsonValue = infoObj.getJSONArray("backdrop_path")
                    if(jsonValue.length() > 0){
                        currentSeriesInfoBackdropOneStream = jsonValue.getString(0)
                    }
                }
            } catch (e: Exception) {
            }
            try {
                if (currentSeriesInfoTmdbIDOneStream.isEmpty() && infoObj?.has("tmdb_id") == true) {
                    // A numeric tmdb_id is stored without a fractional part, e.g. 1399 or 1399.0
                    // both become "1399".
                    val tmdbValue = if(infoObj.get("tmdb_id") is Number){
                        ((infoObj.get("tmdb_id") as Number).toInt()).toString()
                    }else{
                        infoObj.get("tmdb_id").toString()
                    }
                    if (tmdbValue.isNotEmpty()) {
                        currentSeriesInfoTmdbIDOneStream = tmdbValue
                    }
                }
            } catch (e: Exception) {
            }

            // Episodes are parsed only when the raw "episodes" text is present, non-empty and not
            // the literal "[]"; otherwise the episode list keeps whatever it held before, so
            // seasons can be rebuilt from a previous series.
            if (!episodesObj.isNullOrEmpty() && episodesObj != "[]") {
                try {
                    if(resultSetPropertyValue != null){
                        // Episodes come either as an array of seasons or as an object keyed by season
                        when(resultSetPropertyValue["episodes"]){
                            is JSONArray -> {
                                // Array form: each element is one season's episode array; elements
                                // that are not arrays are ignored.
                                episodesArrayObjArray = resultSetPropertyValue.getJSONArray("episodes") ?: JSONArray()
                                val episodesArrayObjArrayLength = (episodesArrayObjArray as JSONArray).length()

                                // Cleared only once the episodes are known to be in a usable form,
                                // so a failed parse before this keeps the old entries.
                                episdoeDetailsCallbacksList.clear()
                                for (i in 0..<episodesArrayObjArrayLength) {
                                    val currentEpisodesArrayObjOjb = (episodesArrayObjArray as JSONArray)[i]
                                    if(currentEpisodesArrayObjOjb is JSONArray){
                                        // Each season array is copied by reparsing its text before
                                        // being handed to episodeSetFromJson.
                                        val currentEpisodesArrayObj = JSONArray((episodesArrayObjArray as JSONArray)[i].toString())
                                        episodeSetFromJson(currentEpisodesArrayObj,currentEpisodesArrayObj.length())
                                    }
                                }
                            }
                            is JSONObject -> {
                                val episodesObjObj = resultSetPropertyValue.getJSONObject("episodes") ?: JSONObject()

                                episdoeDetailsCallbacksList.clear()
                                // Object form: each value under a season key is an episode array;
                                // the key itself is not used as the season number.
                                for (key in episodesObjObj.keys()) {
                                    val currentEpisodesObjParentKey = episodesObjObj[key]
                                    if(currentEpisodesObjParentKey is JSONArray){
                                        val currentEpisodesArrayObj = JSONArray(episodesObjObj[key].toString())
                                        episodeSetFromJson(currentEpisodesArrayObj,currentEpisodesArrayObj.length())
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

            if (episdoeDetailsCallbacksList.isNotEmpty()) {
                for (i in episdoeDetailsCallbacksList.indices) {
                    // Builds a distinct list of seasons from the episodes, skipping null and -1
                    // season numbers.
                    if (episdoeDetailsCallbacksList[i].seasonNumber != null && episdoeDetailsCallbacksList[i].seasonNumber != -1 && !seasonsArray.contains(
                            episdoeDetailsCallbacksList[i].seasonNumber
                        )
                    ) {
                        seasonsArray.add(episdoeDetailsCallbacksList[i].seasonNumber!!)
                    }
                }
            }


            // Sorting runs on the IO dispatcher but mutates the same list the caller reads, so it
            // must finish before proceedFromSeriesInfo.
            withContext(Dispatchers.IO) {
                seasonsArray.sort()
            }

            proceedFromSeriesInfo(
                password,
                seriesName,
                seriesId,
                extension,
                categoryName
            )
        }
    }

    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback>()

    /**
     * Season numbers in ascending order without duplicates, rebuilt on every series info call.
     */
    val seasonsArray = ArrayList<Int>()
}
