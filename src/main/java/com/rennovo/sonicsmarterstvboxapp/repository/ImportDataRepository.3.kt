package com.rennovo.sonicsmarterstvboxapp.repository

import kotlinx.coroutines.flow.MutableSharedFlow
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.callback.VodCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SortingModelClass
import com.rennovo.sonicsmarterstvboxapp.model.VodStreamDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import org.json.JSONArray

class ImportDataRepository(
    private val userRepo: UserRepository
) {

    //region Variables
    private var currentMovieNum: Int = 0
    private var currentMovieInfoName: String = ""
    private var currentMovieURL: String = ""
    private var currentMovieCover: String = ""
    private var currentMovieInfoStreamID = 0
    private var currentMovieInfoCategoryID: String = ""
    private var currentMovieContainerExtension: String = ""
    private var currentMovieNumOneStream: Int = 0
    private var currentMovieInfoNameOneStream: String = ""
    private var currentMovieInfoLinksOneStream: String = ""
    private var currentMovieCoverOneStream: String = ""
    private var currentMovieInfoStreamIDOneStream: String = ""
    private var currentMovieInfoCategoryIDOneStream: String = ""
    private var currentMovieInfoTMDBIDOneStream: String = ""
    private var currentMovieInfoIsAdultOneStream: String = ""
    private var currentMovieInfoRatingOneStream: String = ""
    private var currentMovieInfoGenreOneStream: String = ""

    private lateinit var _events: MutableSharedFlow<RepoEvent>
    private var lastAddedMoviesListXtreamCodes = ArrayList<LiveStreamsDBModel>()
    private var lastAddedMoviesListOneStream = ArrayList<VodStreamDBModelOneStream>()
    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback>()


    //endregion

    /** Appends series categories missing from the sorted table, numbered after the first sorting position */
    private fun addNewCategoriesIntoSortedCategoriesListForSeriesOneStream(
        lives: List<LiveStreamCategoriesCallbackOneStream.Content>,
        sortedCategories: ArrayList<LiveStreamCategoryIdDBModel>,
        sortingModelClasses: ArrayList<SortingModelClass>,
        userId: Int
    ) {
        var index = 0

        // first() throws NoSuchElementException on an empty list, so callers must pass at least
        // one sorted category.
        sortedCategories.sortBy { it.sortingPos }

        // After sorting, the first entry holds the lowest sorting position. New categories are
        // numbered after it, so existing entries above that position can share numbers with new
        // ones. Example: positions 3, 7 and 9 with two new categories give new positions 4 and 5.
        if (sortedCategories.first().sortingPos != null) {

            index = (sortedCategories.first().sortingPos)!!.toInt()
        } else {
            // When the lowest position is null, numbering continues from the list size instead;
            // with 4 entries the first new category gets 5.
            index = sortedCategories.size
        }
        for (live in lives) {
            // A category is new only when no sorted entry has the same ID; duplicates inside lives
            // are each added, since sortedCategories is never updated in the loop.
            if ((sortedCategories ?: ArrayList()).none { live?.categoryId == it?.liveStreamCategoryID }) {
                // The index is increased before use, so the first new category gets the base value
                // plus one.
                index++
                sortingModelClasses.add(SortingModelClass().apply {
                    sortingCategoryID = live?.categoryId
                    sortingCategoryName = live?.categoryName
                    sortingUserID = userId.toString()
                    sortingStreamType = "series"
                    sortingType = ""
                    sortingPos = index
                    sortingTimeStamp = System.currentTimeMillis()
                })
            }
        }
    }

    /** Deletes the given categories from the sorting table by their comma-separated IDs */
    private  suspend fun deleteUnavailableCategoriesFromSortedCategoriesTable(sortedCategories: ArrayList<LiveStreamCategoryIdDBModel>){
        val sortedIDs: String

        if (sortedCategories.isNotEmpty()) {
            // A single entry is taken as is and several are joined with commas; null IDs become
            // empty strings, so a list of only null IDs can still give a non-empty string such as
            // ",".
            sortedIDs = if (sortedCategories.size == 1) {
                sortedCategories[0]?.liveStreamCategoryID ?: ""
            } else {
                sortedCategories?.map { it?.liveStreamCategoryID ?: "" }?.joinToString(",") ?: ""
            }
            // The delete call is made only when at least one character of IDs was produced; an
            // empty list or a single null ID sends nothing.
            if (sortedIDs.length > 0) {
                userRepo.deleteUnavailableCategoriesFromSortingTable(sortedIDs)
            }
        }
    }

    /**
     * This method is used to save episode details to list from json objects
     * @param episodeDetails JSONARRAY
     * @param episodesageterror number of entries to read
     */
    private suspend fun episodeSetFromJson(episodeDetails: JSONArray, episodesageterror: Int) {
        try {
            // Reads entries 0 until episodesageterror; a count larger than the array makes
            // getJSONObject throw, which ends the loop with the entries read so far kept in
            // episdoeDetailsCallbacksList.
            for (b in 0 until episodesageterror) {
                val jsonObject = episodeDetails.getJSONObject(b)

                val getEpisdoeDetailsCallback = GetEpisdoeDetailsCallback()
                // A missing "season" key throws JSONException, which stops the whole loop, not
                // only this entry.
                if (jsonObject.getInt("season") != -1) {
                    getEpisdoeDetailsCallback.seasonNumber = jsonObject.getInt("season")
                } else {
                    getEpisdoeDetailsCallback.seasonNumber = -1
                }
                episdoeDetailsCallbacksList.add(getEpisdoeDetailsCallback)
            }
        } catch (e: Exception) {
        }
    }

    /** Filter Unavailable Categories From Sorted Categories Table */
    private fun filterCategoriesFromSortedCategoriesTableForLive(
        sortedCategories: ArrayList<LiveStreamCategoryIdDBModel>?,
        sortedCategoriesList: ArrayList<LiveStreamCategoryIdDBModel>,
        liveStreamsCategories: List<LiveStreamCategoriesCallback>
    ) {

        // A null sortedCategories is treated as empty, leaving sortedCategoriesList unchanged.
        for (item in sortedCategories ?: ArrayList()) {
            val isCategoryAvailable = liveStreamsCategories.any {
                item.liveStreamCategoryID == it?.categoryId
            }

            // Entries whose customType contains "true" are never queued for deletion, even when
            // the server no longer lists their category.
            if (item.customType.isNullOrEmpty() || !item.customType.contains("true")) {
                if (!isCategoryAvailable) {
                    sortedCategoriesList.add(item)
                }
            }
        }
    }

    /** Filter Unavailable Categories From Sorted Categories Table */
    private fun filterCategoriesFromSortedCategoriesTableForLiveOneStream(
        sortedCategories: ArrayList<LiveStreamCategoryIdDBModel>?,
        sortedCategoriesList: ArrayList<LiveStreamCategoryIdDBModel>,
        liveStreamsCategories: List<LiveStreamCategoriesCallbackOneStream.Content>
    ) {

        for (item in sortedCategories ?: ArrayList()) {
            val isCategoryAvailable = liveStreamsCategories.any {
                item.liveStreamCategoryID == it?.categoryId
            }

            if (item.customType.isNullOrEmpty() || !item.customType.contains("true")) {
                if (!isCategoryAvailable) {
                    sortedCategoriesList.add(item)
                }
            }
        }
    }

    /** Filter Unavailable Categories From Sorted Categories Table For Movies */
    private fun filterCategoriesFromSortedCategoriesTableForMovies(
        sortedCategories: ArrayList<LiveStreamCategoryIdDBModel>?,
        sortedCategoriesList: ArrayList<LiveStreamCategoryIdDBModel>,
        moviescategories: List<VodCategoriesCallback>
    ) {

        for (item in sortedCategories ?: ArrayList()) {
            val isCategoryAvailable = moviescategories.any {
                item.liveStreamCategoryID == it?.categoryId
            }
            if (item.customType.isNullOrEmpty() || !item.customType.contains("true")) {
                if (!isCategoryAvailable) {
                    sortedCategoriesList.add(item)
                }
            }
        }
    }

    /** Filter Unavailable Categories From Sorted Categories Table For Movies */
    private fun filterCategoriesFromSortedCategoriesTableForMoviesOneStream(
        sortedCategories: ArrayList<LiveStreamCategoryIdDBModel>?,
        sortedCategoriesList: ArrayList<LiveStreamCategoryIdDBModel>,
        moviescategories: List<LiveStreamCategoriesCallbackOneStream.Content>
    ) {

        for (item in sortedCategories ?: ArrayList()) {
            val isCategoryAvailable = moviescategories.any {
                item.liveStreamCategoryID == it?.categoryId
            }
            if (item.customType.isNullOrEmpty() || !item.customType.contains("true")) {
                if (!isCategoryAvailable) {
                    sortedCategoriesList.add(item)
                }
            }
        }
    }

    /** Filter Unavailable Categories From Sorted Categories Table For Series */
    private fun filterCategoriesFromSortedCategoriesTableForSeries(
        sortedCategories: ArrayList<LiveStreamCategoryIdDBModel>?,
        sortedCategoriesList: ArrayList<LiveStreamCategoryIdDBModel>,
        series: List<GetSeriesStreamCategoriesCallback>
    ) {

        for (item in sortedCategories ?: ArrayList()) {
            val isCategoryAvailable = series.any {
                item.liveStreamCategoryID == it?.categoryId
            }
            if (item.customType.isNullOrEmpty() || !item.customType.contains("true")) {
                if (!isCategoryAvailable) {
                    sortedCategoriesList.add(item)
                }
            }
        }
    }

    /** Filter Unavailable Categories From Sorted Categories Table For Series */
    private fun filterCategoriesFromSortedCategoriesTableForSeriesOneStream(
        sortedCategories: ArrayList<LiveStreamCategoryIdDBModel>?,
        sortedCategoriesList: ArrayList<LiveStreamCategoryIdDBModel>,
        series: List<LiveStreamCategoriesCallbackOneStream.Content>
    ) {

        for (item in sortedCategories ?: ArrayList()) {
            val isCategoryAvailable = series.any {
                item.liveStreamCategoryID == it?.categoryId
            }
            if (item.customType.isNullOrEmpty() || !item.customType.contains("true")) {
                if (!isCategoryAvailable) {
                    sortedCategoriesList.add(item)
                }
            }
        }
    }

    /* Takes the first queued movie, stores its details and requests its info; emits OnEmptyMoviesListFound when username or password is empty */
    private suspend fun getNextMoviesInfo(
        username: String,
        password: String,
        index: Int,
        host: String,
        port: String
    ) {
        // Precondition: lastAddedMoviesListXtreamCodes must be non-empty, otherwise indexing [0]
        // throws. A missing or unparsable streamId gives 0.
        currentMovieInfoStreamID = Common.parseIntZero(lastAddedMoviesListXtreamCodes[0].streamId ?: "0")
        currentMovieInfoCategoryID = lastAddedMoviesListXtreamCodes[0].categoryId ?: ""
        // Fields that are null on the queued movie keep the value left by the previous movie,
        // since they are only overwritten when non-null.
        if (lastAddedMoviesListXtreamCodes[0].name != null) {
            currentMovieInfoName =
                lastAddedMoviesListXtreamCodes[0].name ?: ""
        }
        if (lastAddedMoviesListXtreamCodes[0].num != null) {
            currentMovieNum = Common.parseIntZero(lastAddedMoviesListXtreamCodes[0].num ?: "")
        }

        if (lastAddedMoviesListXtreamCodes[0].url != null) {
            currentMovieURL = lastAddedMoviesListXtreamCodes[0].url ?: ""
        }
        if (lastAddedMoviesListXtreamCodes[0].streamIcon != null) {
            currentMovieCover = lastAddedMoviesListXtreamCodes[0].streamIcon ?: ""
        }
        if (lastAddedMoviesListXtreamCodes[0].contaiinerExtension != null) {
            currentMovieContainerExtension = lastAddedMoviesListXtreamCodes[0].contaiinerExtension ?: ""
        }
        // The head entry is removed only when credentials are present; otherwise it stays queued
        // and the next call reads the same movie again.
        if (username.isNotEmpty() && password.isNotEmpty()) {
            lastAddedMoviesListXtreamCodes.removeAt(0)
            // The request uses currentMovieInfoStreamID, which was set above before the entry was
            // removed.
            vodInfoRequest(currentMovieInfoStreamID, username, password, index, port, host)
        }else{
            _events.emit(RepoEvent.OnEmptyMoviesListFound(username, password, port, host, index))
        }
    }

    /* Takes the first queued OneStream movie, stores its details and requests its info; emits OnEmptyMoviesListFound when the host is empty */
    private suspend fun getNextMoviesInfoOneStreamAPI(
        username: String,
        password: String,
        index: Int,
        host: String,
        port: String
    ) {
        // Precondition: lastAddedMoviesListOneStream must be non-empty. A null streamId keeps the
        // previous movie's ID, so the request can repeat the earlier stream.
        if (lastAddedMoviesListOneStream[0].streamId != null) {
            currentMovieInfoStreamIDOneStream =
                lastAddedMoviesListOneStream[0].streamId ?: ""
        }
        // The category ID is always overwritten, with an empty string when null, unlike the other
        // fields, which keep stale values.
        currentMovieInfoCategoryIDOneStream = lastAddedMoviesListOneStream[0].categoryId ?: ""
        if (lastAddedMoviesListOneStream[0].name != null) {
            currentMovieInfoNameOneStream =
                lastAddedMoviesListOneStream[0].name ?: ""
        }
        if (lastAddedMoviesListOneStream[0].num != null) {
            currentMovieNumOneStream = Common.parseIntZero(lastAddedMoviesListOneStream[0].num ?: "")
        }

        if (lastAddedMoviesListOneStream[0].links != null) {
            currentMovieInfoLinksOneStream = lastAddedMoviesListOneStream[0].links ?: ""
        }
        if (lastAddedMoviesListOneStream[0].movieImage != null) {
            currentMovieCoverOneStream = lastAddedMoviesListOneStream[0].movieImage ?: ""
        }
        if (lastAddedMoviesListOneStream[0].tmdbID != null) {
            currentMovieInfoTMDBIDOneStream = lastAddedMoviesListOneStream[0].tmdbID ?: ""
        }
        if (lastAddedMoviesListOneStream[0].isAdult() != null) {
            currentMovieInfoIsAdultOneStream = lastAddedMoviesListOneStream[0].isAdult() ?: ""
        }
        if (lastAddedMoviesListOneStream[0].rating != null) {
            currentMovieInfoRatingOneStream = lastAddedMoviesListOneStream[0].rating ?: ""
        }
        if (lastAddedMoviesListOneStream[0].genre != null) {
            currentMovieInfoGenreOneStream = lastAddedMoviesListOneStream[0].genre ?: ""
        }
        // Only the host is checked here; empty username or password still lead to a request. The
        // head entry stays queued when the host is empty.
        if (host.isNotEmpty()) {
            lastAddedMoviesListOneStream.removeAt(0)
            vodInfoRequestOneStream(currentMovieInfoStreamIDOneStream, username, password, index, port, host)
        } else{
            _events.emit(RepoEvent.OnEmptyMoviesListFound(username, password, port, host, index))
        }
    }

}
