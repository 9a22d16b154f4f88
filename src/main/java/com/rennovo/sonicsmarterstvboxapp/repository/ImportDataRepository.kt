/*
 * Imports categories and streams from an Xtream Codes login or a OneStream token into the local
 * database, then fetches details for the newest movies and series. Each public get* call runs its
 * authRepo request on the IO dispatcher, maps the APIResult to a response model and, on success,
 * writes through userRepo and realigns the category sorting table. The initialize* calls queue
 * last-added items, which getNext*, the request handlers and proceedFrom* consume one at a time,
 * saving a recent-info row for each. A collector of events learns of progress after each finished
 * item and when a queue runs dry.
 */
package com.rennovo.sonicsmarterstvboxapp.repository

import android.content.Context
import com.google.gson.JsonElement
import com.rennovo.sonicsmarterstvboxapp.callback.APIResult
import com.rennovo.sonicsmarterstvboxapp.callback.ErrorType
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallbackOneStreamAPI
import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.model.SortingModelClass
import com.rennovo.sonicsmarterstvboxapp.model.VodStreamDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.FetchRecentlyAddedMoviesSeriesOnImportScreenModel
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetCategoriesResponseModel
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.GetStreamsResponseModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.ArrayList
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds per-run import state (last-added lists, request counter, details of the current movie) and
 * reports progress through _events. The mutable state is not synchronized, so calls are expected
 * to run one at a time.
 * Coordinates category, stream and recently-added fetches for the import screen; the empty* flags
 * carry per-type emptiness between calls, so one instance should serve one import run.
 */
class ImportDataRepository {

    /**
     * Stream ID of the Xtream Codes movie being processed. getNextMoviesInfo parses it from the
     * queue head through Common.parseIntZero, and saveVodInfo and vodInfoError write it back as
     * text.
     */
    var currentMovieInfoStreamID: Int = 0
    /**
     * Position number of the current Xtream Codes movie, parsed from the queued item's num. It is
     * only replaced when the item has a num, so a null keeps the previous movie's value.
     */
    var currentMovieNum: Int = 0
    /**
     * OneStream counterpart of currentMovieNum, set by getNextMoviesInfoOneStreamAPI and written
     * into both OneStream movie rows as num.
     */
    var currentMovieNumOneStream: Int = 0
    /**
     * Series numbers for the two sources, parsed from the queued item's num and copied into the
     * saved series rows.
     */
    var currentSeriesNum = 0
    var currentSeriesNumOneStream = 0
    /**
     * Per-type emptiness flags. Every GetStreamsResponseModel built here carries all three, so the
     * live result also reports what the earlier movie and series calls found. Each getter and
     * setter below simply exposes one of them.
     */
    private var emptyLive = false
    private var emptyMovies = false
    private var emptySeries = false
    /**
     * Count of finished movie-info requests, whether they succeeded or failed. It is raised before
     * each progress event and reset to zero by initializeMoviesInfoRequestFromImport.
     */
    private var moviesRequestCountNumber = 0
    /**
     * Count of finished series-info requests. Only initializeMoviesInfoRequestFromImport resets
     * it, so a series pass started without a movie pass first keeps counting from the previous
     * value.
     */
    private var seriesRequestCountNumber = 0
    private val repo: MyCustomRepositoryClass
    /**
     * Network side: each fetch wrapper at the end of the class returns this object's APIResult
     * unchanged.
     */
    private val authRepo: AuthRepositoryInterface
    /**
     * Database side: all category, stream, sorting-table and recent-info reads and writes in this
     * class go through it.
     */
    private val userRepo: UserRepository
    private val context: Context
    /**
     * Created with no replay and no buffer. Each emit suspends until every current collector has
     * taken the event, and an event emitted while nothing collects is dropped. The screen
     * therefore has to be collecting before an import run starts.
     */
    private val _events = MutableSharedFlow<RepoEvent>()
    /**
     * Read-only view handed to collectors, so only this class can emit.
     */
    val events: SharedFlow<RepoEvent> = _events.asSharedFlow()
    /**
     * Queue of Xtream Codes movies loaded from the database by
     * initializeMoviesInfoRequestFromImport. getNextMoviesInfo reads index 0 and removes it,
     * proceedFromVodInfo stops once it is empty, and its size at each step is sent in the progress
     * event.
     */
    var lastAddedMoviesListXtreamCodes: ArrayList<LiveStreamsDBModel> = ArrayList()
    /**
     * Xtream Codes series queue, filled by initializeSeriesInfoRequestFromImport and drained one
     * head entry at a time by getNextSeriesInfo.
     */
    var lastAddedSeriesListXtreamCodes: ArrayList<SeriesDBModel> = ArrayList()
    /**
     * OneStream movie queue. Its head is removed by getNextMoviesInfoOneStreamAPI only when a host
     * value is present.
     */
    var lastAddedMoviesListOneStream: ArrayList<VodStreamDBModelOneStream> = ArrayList()
    /**
     * OneStream series queue. getNextSeriesInfoOneStreamAPI removes its head on both branches, so
     * the pass always advances.
     */
    var lastAddedSeriesListOneStream: ArrayList<SeriesDBModelOneStream> = ArrayList()
    /**
     * Details of the current Xtream Codes movie, copied from the queue head by getNextMoviesInfo
     * and read back by saveVodInfo or vodInfoError. Because these are shared fields, a queued item
     * that lacks a value leaves the previous movie's value in place.
     */
    var currentMovieInfoName: String = ""
    var currentMovieURL: String = ""
    var currentMovieCover: String = ""
    var currentMovieInfoCategoryID: String = ""
    var currentMovieContainerExtension: String = ""
    /**
     * Details of the current OneStream movie. getNextMoviesInfoOneStreamAPI fills them from the
     * queue head, and saveVodInfoOneStream then fills only those still empty from the info
     * response, so queued values take priority.
     */
    var currentMovieInfoNameOneStream: String = ""
    var currentMovieInfoLinksOneStream: String = ""
    var currentMovieCoverOneStream: String = ""
    var currentMovieInfoStreamIDOneStream: String = ""
    var currentMovieInfoCategoryIDOneStream: String = ""
    var currentMovieInfoTMDBIDOneStream: String = ""
    var currentMovieInfoIsAdultOneStream: String = ""
    var currentMovieInfoRatingOneStream: String = ""
    var currentMovieInfoGenreOneStream: String = ""
    /**
     * Details of the current Xtream Codes series. currentSeriesReleaseDate is the exception: it is
     * never copied from the queue and is only set by seriesInfoSuccess from the info block, so it
     * can hold an earlier series' date.
     */
    var currentSeriesInfoLastModified: String = ""
    var currentSeriesReleaseDate: String = ""
    var currentSeriesInfoRating: String = ""
    var currentSeriesInfoCategoryID: String = ""
    var currentSeriesInfoGenre: String = ""
    var currentSeriesInfoPlot: String = ""
    var currentSeriesInfoSeriesID: String = ""
    var currentSeriesInfoCast: String = ""
    var currentSeriesInfoBackdrop: String = ""
    var currentSeriesInfoDirector: String = ""
    var currentSeriesInfoName: String = ""
    var currentSeriesInfoCover: String = ""
    var currentSeriesInfoTrailer: String = ""
    /**
     * Details of the current OneStream series. They are copied from the queue head, and
     * seriesInfoSuccessOneStreamAPI later fills any still empty from the response's info object.
     */
    var currentSeriesInfoLastModifiedOneStream: String = ""
    var currentSeriesInfoEpisodeRuntimeOneStream: String = ""
    var currentSeriesReleaseDateOneStream: String = ""
    var currentSeriesInfoRatingOneStream: String = ""
    var currentSeriesInfoCategoryIDOneStream: String = ""
    var currentSeriesInfoGenreOneStream: String = ""
    var currentSeriesInfoPlotOneStream: String = ""
    var currentSeriesInfoSeriesIDOneStream: String = ""
    var currentSeriesInfoTmdbIDOneStream: String = ""
    var currentSeriesInfoCastOneStream: String = ""
    var currentSeriesInfoBackdropOneStream: String = ""
    var currentSeriesInfoDirectorOneStream: String = ""
    var currentSeriesInfoNameOneStream: String = ""
    var currentSeriesInfoCoverOneStream: String = ""
    var currentSeriesInfoTrailerOneStream: String = ""
    /**
     * Episodes parsed from the latest series-info payload, each holding only a season number. Both
     * success handlers clear it before parsing, and episodeSetFromJson appends to it.
     */
    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback>()
    /**
     * Distinct season numbers taken from the parsed episodes, with -1 excluded. Its size becomes
     * the seasons count of the saved series row.
     */
    val seasonsArray: ArrayList<Int> = ArrayList()
    /**
     * Only read and written through getEpisodeCover and setEpisodeCover.
     */
    private var episodeCover: String = ""

    /**
     * The class has no primary constructor, so every instance is built here with all four
     * dependencies.
     */
    constructor(repo: MyCustomRepositoryClass, authRepo: AuthRepositoryInterface, userRepo: UserRepository, context: Context) {
        this.repo = repo
        this.authRepo = authRepo
        this.userRepo = userRepo
        this.context = context
    }

    /**
     * Add only new categories to sorting list
     */
    private fun addNewCategoriesIntoSortedCategoriesListForLive(
        categories: List<LiveStreamCategoriesCallback?>,
        listToSort: ArrayList<LiveStreamCategoryIdDBModel>,
        listToAdd: ArrayList<SortingModelClass>,
        currentUserID: Int,
    ) {

        // Sorting in place reorders the caller's list, which the caller passes on afterwards.
        // last() below throws on an empty list, and every caller checks that the list is non-empty
        // first.
        listToSort.sortBy { it.sortingPos }
        //The max position number exists in the last item of the list.
        var newPosition = listToSort.last().sortingPos ?: listToSort.size
        // Each incoming category is compared by ID with every sorted row. Equality is plain ==, so
        // a null categoryId matches a row whose ID is also null.
        categories.forEach { it ->
            var found = false

            // The loop does not stop at the first match; found only ever changes from false to
            // true.
            for (objInner in listToSort ?: ArrayList()) {
                if (it?.categoryId == objInner.liveStreamCategoryID) {
                    found = true
                }
            }

            // Only unmatched categories get a row, so categories already in the table keep their
            // user-chosen position.
            if (!found) {
                newPosition += 1
                // Each new row carries the user ID as text, stream type live, an empty sorting
                // type and the current time, with the position one above the previous new row.
                val smc: SortingModelClass = SortingModelClass()
                smc.setSortingCategoryID(it?.categoryId)
                smc.setSortingCategoryName(it?.categoryName)
                smc.setSortingUserID(currentUserID.toString())
                smc.setSortingStreamType("live")
                smc.setSortingType("")
                smc.setSortingPos(newPosition)
                smc.setSortingTimeStamp(System.currentTimeMillis())

                listToAdd.add(smc)
            }
        }
    }

    /**
     * OneStream version of the live merge. It matches and numbers rows the same way, but reads
     * categoryId and categoryName from LiveStreamCategoriesCallbackOneStream.Content items.
     */
    private fun addNewCategoriesIntoSortedCategoriesListForLiveOneStream(
        categories: List<LiveStreamCategoriesCallbackOneStream.Content?>,
        listToSort: ArrayList<LiveStreamCategoryIdDBModel>,
        listToAdd: ArrayList<SortingModelClass>,
        currentUserID: Int,
    ) {

        // The caller's list is sorted in place here as well, and its last entry supplies the
        // starting position.
        listToSort.sortBy { it.sortingPos }
        //The max position number exists in the last item of the list.
        var newPosition = listToSort.last().sortingPos ?: listToSort.size
        // A category already present by ID is skipped; every other category is appended with the
        // next position and the live stream type.
        categories.forEach { it ->
            var found = false

            for (objInner in listToSort ?: ArrayList()) {
                if (it?.categoryId == objInner.liveStreamCategoryID) {
                    found = true
                }
            }

            if (!found) {
                newPosition += 1
                val smc: SortingModelClass = SortingModelClass()
                smc.setSortingCategoryID(it?.categoryId)
                smc.setSortingCategoryName(it?.categoryName)
                smc.setSortingUserID(currentUserID.toString())
                smc.setSortingStreamType("live")
                smc.setSortingType("")
                smc.setSortingPos(newPosition)
                smc.setSortingTimeStamp(System.currentTimeMillis())

                listToAdd.add(smc)
            }
        }
    }

    /**
     * Xtream Codes movie version of the merge. New rows are tagged movies, and the numbering
     * continues after the highest existing position.
     */
    private fun addNewCategoriesIntoSortedCategoriesListForMovies(
        categories: List<VodCategoriesCallback?>,
        listToSort: ArrayList<LiveStreamCategoryIdDBModel>,
        listToAdd: ArrayList<SortingModelClass>,
        currentUserID: Int,
    ) {

        listToSort.sortBy { it.sortingPos }
        // Worked example: sorted positions 2, 4 and 9 make newPosition start at 9, so two
        // unmatched categories become 10 and 11. If the highest row has a null position, the row
        // count is used instead; with 5 rows the first new category gets 6.
        var newPosition = listToSort.last().sortingPos ?: listToSort.size
        categories.forEach { it ->
            var found = false

            for (objInner in listToSort ?: ArrayList()) {
                // Membership is by exact ID text, so a category whose ID changed on the server
                // counts as new here and its old row is left for the filter step to remove.
                if (it?.categoryId == objInner.liveStreamCategoryID) {
                    found = true
                }
            }

            if (!found) {
                newPosition += 1
                val smc: SortingModelClass = SortingModelClass()
                smc.setSortingCategoryID(it?.categoryId)
                smc.setSortingCategoryName(it?.categoryName)
                smc.setSortingUserID(currentUserID.toString())
                smc.setSortingStreamType("movies")
                smc.setSortingType("")
                smc.setSortingPos(newPosition)
                smc.setSortingTimeStamp(System.currentTimeMillis())

                listToAdd.add(smc)
            }
        }
    }

    /**
     * OneStream movie version. It takes the generic OneStream category content list and tags new
     * rows as movies.
     */
    private fun addNewCategoriesIntoSortedCategoriesListForMoviesOneStream(
        categories: List<LiveStreamCategoriesCallbackOneStream.Content?>,
        listToSort: ArrayList<LiveStreamCategoryIdDBModel>,
        listToAdd: ArrayList<SortingModelClass>,
        currentUserID: Int,
    ) {

        // The last() call that follows needs at least one row; the movie handlers only reach this
        // merge with a non-empty list.
        listToSort.sortBy { it.sortingPos }
        var newPosition = listToSort.last().sortingPos ?: listToSort.size
        categories.forEach { it ->
            var found = false

            for (objInner in listToSort ?: ArrayList()) {
                if (it?.categoryId == objInner.liveStreamCategoryID) {
                    found = true
                }
            }

            if (!found) {
                newPosition += 1
                val smc: SortingModelClass = SortingModelClass()
                smc.setSortingCategoryID(it?.categoryId)
                smc.setSortingCategoryName(it?.categoryName)
                smc.setSortingUserID(currentUserID.toString())
                smc.setSortingStreamType("movies")
                smc.setSortingType("")
                smc.setSortingPos(newPosition)
                smc.setSortingTimeStamp(System.currentTimeMillis())

                listToAdd.add(smc)
            }
        }
    }

    /**
     * Xtream Codes series version, fed GetSeriesStreamCategoriesCallback items and tagging new
     * rows as series.
     */
    private fun addNewCategoriesIntoSortedCategoriesListForSeries(
        categories: List<GetSeriesStreamCategoriesCallback?>,
        listToSort: ArrayList<LiveStreamCategoryIdDBModel>,
        listToAdd: ArrayList<SortingModelClass>,
        currentUserID: Int,
    ) {

        listToSort.sortBy { it.sortingPos }
        // The same fallback applies: a null top position starts numbering from the row count.
        var newPosition = listToSort.last().sortingPos ?: listToSort.size
        categories.forEach { it ->
            var found = false

            for (objInner in listToSort ?: ArrayList()) {
                if (it?.categoryId == objInner.liveStreamCategoryID) {
                    found = true
                }
            }

            if (!found) {
                newPosition += 1
                val smc: SortingModelClass = SortingModelClass()
                smc.setSortingCategoryID(it?.categoryId)
                smc.setSortingCategoryName(it?.categoryName)
                smc.setSortingUserID(currentUserID.toString())
                smc.setSortingStreamType("series")
                smc.setSortingType("")
                smc.setSortingPos(newPosition)
                smc.setSortingTimeStamp(System.currentTimeMillis())

                listToAdd.add(smc)
            }
        }
    }

    //endregion

    /** Appends series categories missing from the sorted table, numbered after the highest sorting position */
    private fun addNewCategoriesIntoSortedCategoriesListForSeriesOneStream(
        lives: List<LiveStreamCategoriesCallbackOneStream.Content>,
        sortedCategories: ArrayList<LiveStreamCategoryIdDBModel>,
        sortingModelClasses: ArrayList<SortingModelClass>,
        userId: Int
    ) {
        // The zero start is always replaced below before any row is numbered.
        var index = 0

        // last() throws NoSuchElementException on an empty list, so callers must pass at least
        // one sorted category.
        sortedCategories.sortBy { it.sortingPos }

        // After sorting, the last entry holds the highest sorting position. New categories are
        // numbered after it. Example: positions 3, 7 and 9 with two new categories give new
        // positions 10 and 11.
        if (sortedCategories.last().sortingPos != null) {

            // The !! is covered by the null check just above it.
            index = (sortedCategories.last().sortingPos)!!.toInt()
        } else {
            // When the highest position is null, numbering continues from the list size instead;
            // with 4 entries the first new category gets 5.
            index = sortedCategories.size
        }
        // Each category from the response is tested with none(), which stops at the first sorted
        // row with the same ID.
        for (live in lives) {
            if ((sortedCategories ?: ArrayList()).none { live?.categoryId == it?.liveStreamCategoryID }) {
                index++
                sortingModelClasses.add(SortingModelClass().apply {
                    sortingCategoryID = live?.categoryId
                    sortingCategoryName = live?.categoryName
                    sortingUserID = userId.toString()
                    sortingStreamType = "series"
                    sortingType = ""
                    // The index is already incremented, so the first new row is one above the
                    // highest existing position.
                    sortingPos = index
                    sortingTimeStamp = System.currentTimeMillis()
                })
            }
        }
    }

    /** Deletes the given categories from the sorting table by their comma-separated IDs */
    private  suspend fun deleteUnavailableCategoriesFromSortedCategoriesTable(sortedCategories: ArrayList<LiveStreamCategoryIdDBModel>){
        // Builds one ID string for a single delete call. A single row yields just its ID, and
        // several rows are joined with commas; for example IDs 3, 8 and 12 give 3,8,12.
        val sortedIDs: String

        // An empty list makes no database call at all.
        if (sortedCategories.isNotEmpty()) {
            sortedIDs = if (sortedCategories.size == 1) {
                sortedCategories[0]?.liveStreamCategoryID ?: ""
            } else {
                // A null ID among several rows becomes an empty entry between commas rather than
                // being dropped.
                sortedCategories?.map { it?.liveStreamCategoryID ?: "" }?.joinToString(",") ?: ""
            }
            // The string can only be empty when there is a single row whose ID is null or empty,
            // and then no delete runs.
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
        // Any exception, for example from an entry that is not a JSONObject or has no season key,
        // ends the loop quietly and keeps the episodes added so far from this array.
        try {
            // Reads exactly the count it is given; every caller passes the array's own length.
            for (b in 0 until episodesageterror) {
                val jsonObject = episodeDetails.getJSONObject(b)

                // Only the season number is kept on each callback; nothing else about the episode
                // is read.
                val getEpisdoeDetailsCallback = GetEpisdoeDetailsCallback()
                // getInt throws when season is missing or not numeric, which lands in the catch.
                // Both branches store the number as read, and -1 entries are left out later when
                // seasonsArray is built.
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

        // Collects sorted rows to delete. A row qualifies when its ID matches none of the returned
        // categories and its customType is null, empty or lacks the text true.
        for (item in sortedCategories ?: ArrayList()) {
            val isCategoryAvailable = liveStreamsCategories.any {
                item.liveStreamCategoryID == it?.categoryId
            }

            // Example: a row with customType "true" is kept even though the server no longer lists
            // it; a row with null customType whose ID 7 is missing from the response goes into the
            // delete list.
            if (item.customType.isNullOrEmpty() || !item.customType!!.contains("true")) {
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

        // Same rule for OneStream live categories: rows marked true in customType survive, other
        // rows absent from the response are queued for deletion.
        for (item in sortedCategories ?: ArrayList()) {
            val isCategoryAvailable = liveStreamsCategories.any {
                item.liveStreamCategoryID == it?.categoryId
            }

            if (item.customType.isNullOrEmpty() || !item.customType!!.contains("true")) {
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

        // Movie rows are judged against the Xtream Codes movie categories just received, using the
        // same customType exemption.
        for (item in sortedCategories ?: ArrayList()) {
            val isCategoryAvailable = moviescategories.any {
                item.liveStreamCategoryID == it?.categoryId
            }
            // The !! is covered by the isNullOrEmpty check on its left, which short-circuits.
            if (item.customType.isNullOrEmpty() || !item.customType!!.contains("true")) {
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

        // OneStream movie rows follow the same rule, with IDs compared against the content items'
        // categoryId.
        for (item in sortedCategories ?: ArrayList()) {
            val isCategoryAvailable = moviescategories.any {
                item.liveStreamCategoryID == it?.categoryId
            }
            if (item.customType.isNullOrEmpty() || !item.customType!!.contains("true")) {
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

        // Series rows are checked against the Xtream Codes series categories; only IDs missing
        // from that list and not marked true are collected.
        for (item in sortedCategories ?: ArrayList()) {
            val isCategoryAvailable = series.any {
                item.liveStreamCategoryID == it?.categoryId
            }
            if (item.customType.isNullOrEmpty() || !item.customType!!.contains("true")) {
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

        // OneStream series rows use the same availability and customType test.
        for (item in sortedCategories ?: ArrayList()) {
            val isCategoryAvailable = series.any {
                item.liveStreamCategoryID == it?.categoryId
            }
            if (item.customType.isNullOrEmpty() || !item.customType!!.contains("true")) {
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
        // Precondition: the queue is non-empty. Index 0 on an empty list throws, and both callers
        // check the size first. A null streamId is parsed as the text 0.
        currentMovieInfoStreamID = Common.parseIntZero(lastAddedMoviesListXtreamCodes[0].streamId ?: "0")
        // Category ID always overwrites the shared field, becoming empty when the item has none.
        currentMovieInfoCategoryID = lastAddedMoviesListXtreamCodes[0].categoryId ?: ""
        // The remaining fields are only replaced when the item has a value, so a null leaves the
        // previous movie's value.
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
        // With both values present, the head is removed and its info requested. Otherwise the head
        // stays queued and the empty-list event is emitted, which ends the movie chain because
        // nothing continues it.
        if (username.isNotEmpty() && password.isNotEmpty()) {
            lastAddedMoviesListXtreamCodes.removeAt(0)
            // The success or error handler for this request ends in proceedFromVodInfo, which
            // calls back here while items remain, so each movie is handled inside the previous
            // one's call chain.
            vodInfoRequest(currentMovieInfoStreamID, username, password, index, port, host)
        }else{
            _events.emit(RepoEvent.OnRecentlyAddedMoviesListEmptyFound(username, password, port, host, index))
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
        // Every field except categoryId is copied only when non-null. The stream ID stays text on
        // this path, whereas the Xtream Codes path parses it to a number.
        if (lastAddedMoviesListOneStream[0].streamId != null) {
            currentMovieInfoStreamIDOneStream =
                lastAddedMoviesListOneStream[0].streamId ?: ""
        }
        // Category ID always overwrites, becoming empty when the item has none.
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
        // isAdult() is read through the accessor and stored as given.
        if (lastAddedMoviesListOneStream[0].isAdult() != null) {
            currentMovieInfoIsAdultOneStream = lastAddedMoviesListOneStream[0].isAdult() ?: ""
        }
        if (lastAddedMoviesListOneStream[0].rating != null) {
            currentMovieInfoRatingOneStream = lastAddedMoviesListOneStream[0].rating ?: ""
        }
        if (lastAddedMoviesListOneStream[0].genre != null) {
            currentMovieInfoGenreOneStream = lastAddedMoviesListOneStream[0].genre ?: ""
        }
        // The gate is host alone, so empty credentials still go ahead. With an empty host the head
        // stays in the queue and the empty-list event ends the pass.
        if (host.isNotEmpty()) {
            lastAddedMoviesListOneStream.removeAt(0)
            // The stream ID just copied is sent as the first argument; the request's handlers then
            // resume the queue through proceedFromVodInfo.
            vodInfoRequestOneStream(currentMovieInfoStreamIDOneStream, username, password, index, port, host)
        } else{
            _events.emit(RepoEvent.OnRecentlyAddedMoviesListEmptyFound(username, password, port, host, index))
        }
    }

    // Series-info fields are copied from the first queued series entry, for both the
    // Xtream Codes source and the OneStream API source, and then the next request is started.

    private suspend fun getNextSeriesInfo(
        username: String, password: String, pageIndex: Int, host: String, apiKey: String,
    ) {
        // Precondition: the queue is non-empty. Index 0 throws otherwise, and both callers check
        // the size. A null field leaves the previous series' value in place.
        if (lastAddedSeriesListXtreamCodes[0].name != null){
            currentSeriesInfoName = lastAddedSeriesListXtreamCodes[0].name ?: ""
        }

        if (lastAddedSeriesListXtreamCodes[0].num != null){
            currentSeriesNum = Common.parseIntZero(lastAddedSeriesListXtreamCodes[0].num ?: "")
        }
        if (lastAddedSeriesListXtreamCodes[0].cover != null){
            currentSeriesInfoCover = lastAddedSeriesListXtreamCodes[0].cover ?: ""
        }
        if (lastAddedSeriesListXtreamCodes[0].youTubeTrailer != null){
            currentSeriesInfoTrailer = lastAddedSeriesListXtreamCodes[0].youTubeTrailer ?: ""
        }
        if (lastAddedSeriesListXtreamCodes[0].director != null){
            currentSeriesInfoDirector = lastAddedSeriesListXtreamCodes[0].director ?: ""
        }
        if (lastAddedSeriesListXtreamCodes[0].backdrop != null){
            currentSeriesInfoBackdrop = lastAddedSeriesListXtreamCodes[0].backdrop ?: ""
        }
        if (lastAddedSeriesListXtreamCodes[0].cast != null){
            currentSeriesInfoCast = lastAddedSeriesListXtreamCodes[0].cast ?: ""
        }
        // Series ID always overwrites, becoming empty when missing; the episode request below is
        // made with it.
        currentSeriesInfoSeriesID = lastAddedSeriesListXtreamCodes[0].seriesID ?: ""
        if (lastAddedSeriesListXtreamCodes[0].plot != null){
            currentSeriesInfoPlot = lastAddedSeriesListXtreamCodes[0].plot ?: ""
        }
        if (lastAddedSeriesListXtreamCodes[0].genre != null){
            currentSeriesInfoGenre = lastAddedSeriesListXtreamCodes[0].genre ?: ""
        }
        // Category ID is also overwritten unconditionally, unlike the optional fields around it.
        currentSeriesInfoCategoryID = lastAddedSeriesListXtreamCodes[0].categoryId ?: ""
        if (lastAddedSeriesListXtreamCodes[0].rating != null){
            currentSeriesInfoRating = lastAddedSeriesListXtreamCodes[0].rating ?: ""
        }
        if (lastAddedSeriesListXtreamCodes[0].last_modified != null){
            currentSeriesInfoLastModified = lastAddedSeriesListXtreamCodes[0].last_modified ?: ""
        }

        // The head entry is removed on both paths; with empty credentials no request is made for
        // it and the import moves on to the next series.
        if (username.isNotEmpty() && password.isNotEmpty()) {
            lastAddedSeriesListXtreamCodes.removeAt(0)
            // Requests this series' episodes; its result handlers call proceedFromSeriesInfo,
            // which returns here while entries remain.
            seriesEpisodeRequest(
                currentSeriesInfoSeriesID,
                username,
                password,
                pageIndex,
                apiKey,
                host
            )
        } else {
            lastAddedSeriesListXtreamCodes.removeAt(0)
            // Called with this method's own arguments, so the next entry meets the same gate. With
            // empty credentials every remaining entry is removed one by one without a request, and
            // the pass then ends with the completion event.
            proceedFromSeriesInfo(username, password, pageIndex, host, apiKey)
        }
    }

    private suspend fun getNextSeriesInfoOneStreamAPI(
        username: String, password: String, pageIndex: Int, host: String, apiKey: String,
    ) {
        // Copies only non-null fields from the OneStream queue head; any field left empty can
        // still be filled from the info response later.
        if (lastAddedSeriesListOneStream[0].name != null){
            currentSeriesInfoNameOneStream = lastAddedSeriesListOneStream[0].name ?: ""
        }

        if (lastAddedSeriesListOneStream[0].num != null){
            // num is parsed into an Int through Common.parseIntZero, the same as the other queues.
            currentSeriesNumOneStream = Common.parseIntZero(lastAddedSeriesListOneStream[0].num ?: "")
        }
        if (lastAddedSeriesListOneStream[0].seriesID != null){
            currentSeriesInfoSeriesIDOneStream = lastAddedSeriesListOneStream[0].seriesID ?: ""
        }
        if (lastAddedSeriesListOneStream[0].tmdbID != null){
            currentSeriesInfoTmdbIDOneStream = lastAddedSeriesListOneStream[0].tmdbID ?: ""
        }
        if (lastAddedSeriesListOneStream[0].cover != null){
            currentSeriesInfoCoverOneStream = lastAddedSeriesListOneStream[0].cover ?: ""
        }
        if (lastAddedSeriesListOneStream[0].youTubeTrailer != null){
            currentSeriesInfoTrailerOneStream = lastAddedSeriesListOneStream[0].youTubeTrailer ?: ""
        }
        if (lastAddedSeriesListOneStream[0].genre != null){
            currentSeriesInfoGenreOneStream = lastAddedSeriesListOneStream[0].genre ?: ""
        }
        if (lastAddedSeriesListOneStream[0].releaseDate != null){
            currentSeriesReleaseDateOneStream = lastAddedSeriesListOneStream[0].releaseDate ?: ""
        }
        if (lastAddedSeriesListOneStream[0].plot != null){
            currentSeriesInfoPlotOneStream = lastAddedSeriesListOneStream[0].plot ?: ""
        }
        if (lastAddedSeriesListOneStream[0].cast != null){
            currentSeriesInfoCastOneStream = lastAddedSeriesListOneStream[0].cast ?: ""
        }
        if (lastAddedSeriesListOneStream[0].rating != null){
            // The rating is stored as text, exactly as queued.
            currentSeriesInfoRatingOneStream = lastAddedSeriesListOneStream[0].rating ?: "0"
        }
        if (lastAddedSeriesListOneStream[0].director != null){
            currentSeriesInfoDirectorOneStream = lastAddedSeriesListOneStream[0].director ?: ""
        }
        if (lastAddedSeriesListOneStream[0].backdrop != null){
            currentSeriesInfoBackdropOneStream = lastAddedSeriesListOneStream[0].backdrop ?: ""
        }
        if (lastAddedSeriesListOneStream[0].last_modified != null){
            currentSeriesInfoLastModifiedOneStream = lastAddedSeriesListOneStream[0].last_modified ?: ""
        }
        if (lastAddedSeriesListOneStream[0].episodeRunTime != null){
            currentSeriesInfoEpisodeRuntimeOneStream = lastAddedSeriesListOneStream[0].episodeRunTime ?: ""
        }
        if (lastAddedSeriesListOneStream[0].categoryId != null){
            currentSeriesInfoCategoryIDOneStream = lastAddedSeriesListOneStream[0].categoryId ?: ""
        }
        // This path is gated on host, not on username and password, so the OneStream request can
        // run with empty credentials. The head entry is removed in both branches.
        if (host.isNotEmpty()) {
            lastAddedSeriesListOneStream.removeAt(0)
            // Episodes are requested with the copied series ID; success and error handlers both
            // finish by calling proceedFromSeriesInfo.
            seriesEpisodeRequestOneStreamAPI(
                currentSeriesInfoSeriesIDOneStream,
                username,
                password,
                pageIndex,
                apiKey,
                host
            )
        } else {
            // When host is empty, the OneStream entry is dropped without a request and control
            // goes to proceedFromSeriesInfo.
            lastAddedSeriesListOneStream.removeAt(0)
            // proceedFromSeriesInfo gets the same arguments, so with an empty host the remaining
            // entries are dropped in turn and the pass ends with the completion event.
            proceedFromSeriesInfo(username, password, pageIndex, host, apiKey)
        }
    }

    // Saves live category responses (one-stream API and Xtream Codes) and keeps the
    // sorted categories table in step with them.

    private suspend fun handleLiveCategoriesResponseSuccessOneStreamAPI(
        liveStreamCategoriesCallbackOneStream: LiveStreamCategoriesCallbackOneStream?,
        myUse: String, id: Int
    ): GetCategoriesResponseModel {

        // Declared before the null checks so it is only filled once the response is known to hold
        // categories.
        val list: ArrayList<LiveStreamCategoriesCallbackOneStream.Content>
        // A null response returns failed without touching the database, so the stored categories
        // stay as they were.
        if (liveStreamCategoriesCallbackOneStream == null) {
            return GetCategoriesResponseModel.getCategoriesResponse("failed")
        } else {
            // An empty or missing category list is treated like a null response.
            if (liveStreamCategoriesCallbackOneStream.categoryList == null || liveStreamCategoriesCallbackOneStream.categoryList?.isEmpty() == true) {
                return GetCategoriesResponseModel.getCategoriesResponse("failed")
            } else {
                list = ArrayList()
                // The local copy is what the sorting merge reads; the response's own list is what
                // gets stored.
                list.addAll(liveStreamCategoriesCallbackOneStream.categoryList!!)





                // makeEmptyLiveCategory runs first, with the user ID, the base URL text received
                // as myUse and the tag user; the new categories are added right after it.
                userRepo.makeEmptyLiveCategory(id, myUse, "user")
                userRepo.addLiveCategoriesOneStream(
                    liveStreamCategoriesCallbackOneStream.categoryList, "user"
                )


                // Three outcomes: the sorting table has rows and live sorting rows exist, so they
                // are merged; the table has rows but no live rows come back; or the table is
                // empty. Both of the last two rebuild live sorting from the main live table.
                if (userRepo.sortingTableCount() != 0) {
                    // The as cast expects an ArrayList at runtime; the elvis supplies an empty one
                    // when the query returns null.
                    var localCategoryListForSorting =
                        (userRepo.getAllliveCategoriesForParental()
                            ?: ArrayList()) as ArrayList<LiveStreamCategoryIdDBModel>



                    if (localCategoryListForSorting.isNotEmpty()) {

                        // unSortedList collects rows to delete and newSortingList rows to insert;
                        // deletion runs before insertion.
                        val unSortedList = ArrayList<LiveStreamCategoryIdDBModel>()
                        val newSortingList = ArrayList<SortingModelClass>()
                        //contains Categories Not Available Anymore.
                        filterCategoriesFromSortedCategoriesTableForLiveOneStream(
                            localCategoryListForSorting, unSortedList, list
                        )
                        // Runs after the filter step has already taken what it needs from the
                        // unsorted list, because this call sorts it in place.
                        addNewCategoriesIntoSortedCategoriesListForLiveOneStream(
                            list, localCategoryListForSorting, newSortingList, id
                        )


                        deleteUnavailableCategoriesFromSortedCategoriesTable(unSortedList)
                        if (newSortingList.isNotEmpty()) {
                            userRepo.addSortingCategories(newSortingList)
                        }

                    } else {


                        // Rebuild from scratch: every live category in the main table gets a row.
                        val listOfSortingCategories = ArrayList<SortingModelClass>()

                        val listOfAvailableCategories =
                            (userRepo.getAllLiveCategoriesFromMainTable()
                                ?: ArrayList()) as ArrayList<LiveStreamCategoryIdDBModel>




                        // Positions are the index plus one. Example: main-table categories A, B
                        // and C get positions 1, 2 and 3 in table order.
                        for (position in listOfAvailableCategories.indices) {
                            val stickerModelClass = SortingModelClass()
                            stickerModelClass.sortingCategoryID =
                                listOfAvailableCategories[position].liveStreamCategoryID
                            stickerModelClass.sortingCategoryName =
                                listOfAvailableCategories[position].liveStreamCategoryName
                            stickerModelClass.sortingUserID = id.toString()
                            stickerModelClass.sortingStreamType = "live"
                            stickerModelClass.sortingType = ""
                            stickerModelClass.sortingPos = position + 1
                            stickerModelClass.sortingTimeStamp = System.currentTimeMillis()
                            listOfSortingCategories.add(stickerModelClass)
                        }



                        // An empty main table adds nothing and still reports success.
                        if (listOfSortingCategories.isNotEmpty()) {
                            userRepo.addSortingCategories(listOfSortingCategories)
                        }

                    }
                } else {


                    // The sorting table is empty, so live sorting is built from the main table in
                    // the same way.
                    val listOfSortingCategories = ArrayList<SortingModelClass>()

                    val listOfAvailableCategories =
                        (userRepo.getAllLiveCategoriesFromMainTable()
                            ?: ArrayList()) as ArrayList<LiveStreamCategoryIdDBModel>




                    for (position in listOfAvailableCategories.indices) {
                        val stickerModelClass = SortingModelClass()
                        stickerModelClass.sortingCategoryID =
                            listOfAvailableCategories[position].liveStreamCategoryID
                        stickerModelClass.sortingCategoryName =
                            listOfAvailableCategories[position].liveStreamCategoryName
                        stickerModelClass.sortingUserID = id.toString()
                        stickerModelClass.sortingStreamType = "live"
                        stickerModelClass.sortingType = ""
                        stickerModelClass.sortingPos = position + 1
                        stickerModelClass.sortingTimeStamp = System.currentTimeMillis()
                        listOfSortingCategories.add(stickerModelClass)
                    }


                    if (listOfSortingCategories.isNotEmpty()) {
                        userRepo.addSortingCategories(listOfSortingCategories)
                    }
                }


            }

        }

        // Every branch that gets here reports success. Database calls are not wrapped in try, so
        // an exception from userRepo reaches the caller instead of becoming failed.
        return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
    }

    /**
     * Xtream Codes counterpart: it takes the category list directly, returns failed for null or
     * empty, and otherwise stores through makeEmptyLiveCategory and addLiveCategories before the
     * same three-way sorting update.
     */
    private suspend fun handleLiveCategoriesResponseSuccessXtreamCodes(
        it: List<LiveStreamCategoriesCallback>?,
        myUse: String, id: Int
    ): GetCategoriesResponseModel {

        val list: ArrayList<LiveStreamCategoriesCallback>
        // A null or empty list fails before any database call.
        if (it == null || it.isEmpty()) {
            return GetCategoriesResponseModel.getCategoriesResponse("failed")
        } else {
            list = ArrayList()
            // The copy feeds the filter and merge helpers, while the original list is the one
            // stored.
            list.addAll(it)




            // Clears with the user ID and the myUse text, then adds the categories with the user
            // tag, in that order.
            userRepo.makeEmptyLiveCategory(id, myUse, "user")
            userRepo.addLiveCategories(
                it, "user"
            )


            // A non-zero count means some sorting rows exist, but not necessarily live ones, which
            // is why the next check follows.
            if (userRepo.sortingTableCount() != 0) {
                var localCategoryListForSorting =
                    (userRepo.getAllliveCategoriesForParental()
                        ?: ArrayList()) as ArrayList<LiveStreamCategoryIdDBModel>



                // With live sorting rows present, the existing order is kept and only changed
                // categories are added or removed.
                if (localCategoryListForSorting.isNotEmpty()) {

                    val unSortedList = ArrayList<LiveStreamCategoryIdDBModel>()

                    val newSortingList = ArrayList<SortingModelClass>()

                    //contains Categories Not Available Anymore.
                    filterCategoriesFromSortedCategoriesTableForLive(
                        localCategoryListForSorting, unSortedList, list
                    )
                    // New categories are appended after the highest existing position, after the
                    // filter has run on the same list.
                    addNewCategoriesIntoSortedCategoriesListForLive(
                        list, localCategoryListForSorting, newSortingList, id
                    )


                    // Rows collected by the filter are removed in one call; an empty collection
                    // skips the database.
                    deleteUnavailableCategoriesFromSortedCategoriesTable(unSortedList)
                    if (newSortingList.isNotEmpty()) {
                        userRepo.addSortingCategories(newSortingList)
                    }

                } else {


                    val listOfSortingCategories = ArrayList<SortingModelClass>()

                    val listOfAvailableCategories =
                        (userRepo.getAllLiveCategoriesFromMainTable()
                            ?: ArrayList()) as ArrayList<LiveStreamCategoryIdDBModel>




                    // Rebuild branch: positions run from 1 in the order
                    // getAllLiveCategoriesFromMainTable returns.
                    for (position in listOfAvailableCategories.indices) {
                        val stickerModelClass = SortingModelClass()
                        stickerModelClass.sortingCategoryID =
                            listOfAvailableCategories[position].liveStreamCategoryID
                        stickerModelClass.sortingCategoryName =
                            listOfAvailableCategories[position].liveStreamCategoryName
                        stickerModelClass.sortingUserID = id.toString()
                        stickerModelClass.sortingStreamType = "live"
                        stickerModelClass.sortingType = ""
                        stickerModelClass.sortingPos = position + 1
                        stickerModelClass.sortingTimeStamp = System.currentTimeMillis()
                        listOfSortingCategories.add(stickerModelClass)
                    }



                    if (listOfSortingCategories.isNotEmpty()) {
                        userRepo.addSortingCategories(listOfSortingCategories)
                    }

                }
            } else {


                // Empty sorting table: every main-table live category gets a fresh position, the
                // first being 1.
                val listOfSortingCategories = ArrayList<SortingModelClass>()

                val listOfAvailableCategories =
                    (userRepo.getAllLiveCategoriesFromMainTable()
                        ?: ArrayList()) as ArrayList<LiveStreamCategoryIdDBModel>




                for (position in listOfAvailableCategories.indices) {
                    val stickerModelClass = SortingModelClass()
                    stickerModelClass.sortingCategoryID =
                        listOfAvailableCategories[position].liveStreamCategoryID
                    stickerModelClass.sortingCategoryName =
                        listOfAvailableCategories[position].liveStreamCategoryName
                    stickerModelClass.sortingUserID = id.toString()
                    stickerModelClass.sortingStreamType = "live"
                    stickerModelClass.sortingType = ""
                    stickerModelClass.sortingPos = position + 1
                    stickerModelClass.sortingTimeStamp = System.currentTimeMillis()
                    listOfSortingCategories.add(stickerModelClass)
                }


                if (listOfSortingCategories.isNotEmpty()) {
                    userRepo.addSortingCategories(listOfSortingCategories)
                }
            }


        }


        return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
    }

    // Imports live stream and series category data and saves it to the database.

    private suspend fun handleLiveStreamsResponseSuccessOneStream(liveStreamsCbOneStream: LiveStreamsCallbackOneStreamAPI?, playlistId: String, userId: Int): GetStreamsResponseModel {

        // Nothing to save: live is marked empty and failed is returned with saved false and
        // live-empty true; the database is not cleared.
        if (liveStreamsCbOneStream == null || liveStreamsCbOneStream.liveStreamsList == null || liveStreamsCbOneStream.liveStreamsList!!.isEmpty()) {
            emptyLive = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB("failed", false, true, emptyMovies, emptySeries)
        }

        // Called before the insert is tried, so it has already run even when the insert then
        // fails.
        userRepo.makeEmptyLiveStreams(userId, playlistId, "user", false)
        // Cleared as soon as the list is known to be non-empty, and set again below only if the
        // insert reports failure.
        emptyLive = false

        var saved = false
        try {
            saved = userRepo.addAllAvailableChannelOneStreamAPI(liveStreamsCbOneStream.liveStreamsList, "user")
        } catch (e: Exception) {
            // A failed insert is reported as not saved
        }

        // The two booleans after the message mirror each other: a successful save gives true and
        // false, a failure gives false and true, followed by the current movie and series flags.
        val db = if (saved) {
            emptyLive = false
            GetStreamsResponseModel.onStreamsResponseSavedToDB("successfully saved to DB", true, false, emptyMovies, emptySeries)
        } else {
            emptyLive = true
            GetStreamsResponseModel.onStreamsResponseSavedToDB("failed", false, true, emptyMovies, emptySeries)
        }
        return db
    }

    /**
     * Xtream Codes counterpart with the same contract: an empty list or a failed insert marks live
     * empty, and only a true result from addAllAvailableChannel reports success.
     */
    private suspend fun handleLiveStreamsResponseSuccessXtreamCodes(liveStreamsList: List<LiveStreamsCallback>?, playlistId: String, userId: Int): GetStreamsResponseModel {

        if (liveStreamsList == null || liveStreamsList.isEmpty()) {
            emptyLive = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB("failed", false, true, emptyMovies, emptySeries)
        }

        // Runs only once the list is known to hold streams, so an empty response leaves the stored
        // live streams untouched.
        userRepo.makeEmptyLiveStreams(userId, playlistId, "user", false)
        emptyLive = false

        var saved = false
        try {
            // A thrown exception leaves saved false, so it is reported the same as an insert that
            // returned false.
            saved = userRepo.addAllAvailableChannel(liveStreamsList, "user")
        } catch (e: Exception) {
            // A failed insert is reported as not saved
        }

        val db = if (saved) {
            emptyLive = false
            GetStreamsResponseModel.onStreamsResponseSavedToDB("successfully saved to DB", true, false, emptyMovies, emptySeries)
        } else {
            emptyLive = true
            GetStreamsResponseModel.onStreamsResponseSavedToDB("failed", false, true, emptyMovies, emptySeries)
        }
        return db
    }

    /**
     * OneStream series categories: returns failed when nothing came back, otherwise stores them
     * and then merges into or rebuilds the series sorting rows.
     */
    private suspend fun handleSeriesCategoriesResponseSuccessOneStreamAPI(seriesCatCbOneStream: LiveStreamCategoriesCallbackOneStream?, playlistId: String, userId: Int): GetCategoriesResponseModel {

        if (seriesCatCbOneStream == null || seriesCatCbOneStream.categoryList == null || seriesCatCbOneStream.categoryList!!.isEmpty()) {
            return GetCategoriesResponseModel.getCategoriesResponse("failed")
        }

        val categoriesList = ArrayList<LiveStreamCategoriesCallbackOneStream.Content>()
        // The !! is covered by the null check in the guard above.
        categoriesList.addAll(seriesCatCbOneStream.categoryList!!)

        // Series categories for this user are cleared first and the new list written second.
        userRepo.makeEmptySeriesCategories(userId, playlistId, "user")
        userRepo.addSeriesCategoriesOneStream(seriesCatCbOneStream.categoryList)

        // One count decides between merging and rebuilding; if series sorting rows come back
        // empty, the code also falls back to a rebuild from the main table.
        val sortCatsCount = userRepo.sortingTableCount()
         if (sortCatsCount != 0) {
             val sortedCatList = userRepo.getAllSeriesCategoriesForParental() ?: arrayListOf()
             if (sortedCatList.isNotEmpty()) {
                 val removedCatsList = ArrayList<LiveStreamCategoryIdDBModel>()
                 val addedCatsList = ArrayList<SortingModelClass>()
                 // Collects series rows to delete before the merge sorts the same list in place.
                 filterCategoriesFromSortedCategoriesTableForSeriesOneStream(sortedCatList, removedCatsList, categoriesList)
                 // New categories are numbered after the highest series sorting position.
                 addNewCategoriesIntoSortedCategoriesListForSeriesOneStream(categoriesList, sortedCatList, addedCatsList, userId)
                 deleteUnavailableCategoriesFromSortedCategoriesTable(removedCatsList)
                 if (addedCatsList.isNotEmpty()) {
                     userRepo.addSortingCategories(addedCatsList)
                 }
             } else {
                 addSortingFromMainTable(userId)
             }
         } else {
             addSortingFromMainTable(userId)
         }

        return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
    }

     /**
      * Rebuilds series sorting rows from the main series table in the order returned, numbering
      * from 1. Nothing is written when the table is empty.
      */
     private suspend fun addSortingFromMainTable(userId: Int) {
        val seriesCategoriesMainTableList = userRepo.getAllSeriesCategoriesFromMainTable() ?: arrayListOf()
        val sortingList = ArrayList<SortingModelClass>()
        var sortIndex = 1
        for (x in seriesCategoriesMainTableList) {
            val smc = SortingModelClass()
            smc.sortingCategoryID = x.liveStreamCategoryID
            smc.sortingCategoryName = x.liveStreamCategoryName
            smc.sortingUserID = userId.toString()
            smc.sortingStreamType = "series"
            smc.sortingType = ""
            // Post-increment assigns the current value and then advances it, so three categories
            // get 1, 2 and 3.
            smc.sortingPos = sortIndex++
            smc.sortingTimeStamp = System.currentTimeMillis()
            sortingList.add(smc)
        }
        if (sortingList.isNotEmpty()) {
            userRepo.addSortingCategories(sortingList)
        }
    }

    // Holds the suspend handlers that take series category and series stream responses and save
    // them to the local database.

    private suspend fun handleSeriesCategoriesResponseSuccessXtreamCodes(
        getCategoriesSeriesResponseList: List<GetSeriesStreamCategoriesCallback>?,
        type: String,
        userId: Int
    ): GetCategoriesResponseModel {
        // isNullOrEmpty smart-casts the list to non-null for the rest of the method.
        if (getCategoriesSeriesResponseList.isNullOrEmpty())
            return GetCategoriesResponseModel.getCategoriesResponse("failed")
        val seriesCategories = ArrayList<GetSeriesStreamCategoriesCallback>()
        seriesCategories.addAll(getCategoriesSeriesResponseList)
        userRepo.makeEmptySeriesCategories(userId, type, "user")
        // The as cast requires the list to be an ArrayList at runtime; any other List
        // implementation would throw ClassCastException here.
        userRepo.addSeriesCategories(
            getCategoriesSeriesResponseList as ArrayList<GetSeriesStreamCategoriesCallback>, "user"
        )

        // Only the merge branch returns early. When the sorting table is empty or has no series
        // rows, control falls through to the rebuild below.
        if (userRepo.sortingTableCount() != 0) {
            val categories = userRepo.getAllSeriesCategoriesForParental() ?: ArrayList()
            if (categories.isNotEmpty()) {
                val unavailableCategories = ArrayList<LiveStreamCategoryIdDBModel>()
                val sortedCategories = ArrayList<SortingModelClass>()
                filterCategoriesFromSortedCategoriesTableForSeries(
                    categories,
                    unavailableCategories,
                    seriesCategories
                )
                addNewCategoriesIntoSortedCategoriesListForSeries(
                    seriesCategories,
                    categories,
                    sortedCategories,
                    userId
                )
                // Removal of unavailable categories runs before the new rows are inserted.
                deleteUnavailableCategoriesFromSortedCategoriesTable(unavailableCategories)
                if (sortedCategories.isNotEmpty()) {
                    userRepo.addSortingCategories(sortedCategories)
                }
                return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
            }
        }

        // Rebuild: each main-table series category gets position index plus one, stream type
        // series and the current timestamp.
        val sortedCategories = ArrayList<SortingModelClass>()
        val categories = userRepo.getAllSeriesCategoriesFromMainTable() ?: ArrayList()
        if (categories.isNotEmpty()) {
            for (i in categories.indices) {
                val sortedCategory = SortingModelClass().apply {
                    this.sortingCategoryID = categories[i].liveStreamCategoryID
                    this.sortingCategoryName = categories[i].liveStreamCategoryName
                    this.sortingUserID = userId.toString()
                    this.sortingStreamType = "series"
                    this.sortingType = ""
                    this.sortingPos = (i + 1)
                    this.sortingTimeStamp = System.currentTimeMillis()
                }
                sortedCategories.add(sortedCategory)
            }
        }
        if (sortedCategories.isNotEmpty()) {
            userRepo.addSortingCategories(sortedCategories)
        }
        return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
    }

    /**
     * Stores OneStream series streams. It returns failed with series marked empty when the list is
     * missing, empty, rejected by the insert or the insert throws, and success otherwise.
     */
    private suspend fun handleSeriesStreamsResponseSuccessOneStream(
        seriesStreamsResponse: GetSeriesStreamCallbackOneStream?,
        type: String,
        userId: Int
    ): GetStreamsResponseModel {
        // The safe call makes a null response count as empty.
        if (seriesStreamsResponse?.seriesStreamsList.isNullOrEmpty()) {
            emptySeries = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed", false, emptyLive, emptyMovies, true
            )
        }
        // The clear call runs before the insert is attempted.
        userRepo.makeEmptySeriesStreams(userId, type, "user", false)
        emptySeries = false
        // The try is the return expression. Unlike the category handlers, an exception from the
        // insert becomes a failed result here instead of propagating.
        return try {
            if (userRepo.addAllSeriesStreamsOneStreamAPI(
                    seriesStreamsResponse?.seriesStreamsList!!, "user"
                )
            ) {
                emptySeries = false
                GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "successfully saved to DB", true, emptyLive, emptyMovies, false
                )
            } else {
                emptySeries = true
                GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "failed", false, emptyLive, emptyMovies, true
                )
            }
        } catch (e: Exception) {
            emptySeries = true
            GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed", false, emptyLive, emptyMovies, true
            )
        }
    }

    /**
     * Xtream Codes counterpart: same guard, clear, insert and flag handling, with
     * addAllSeriesStreams doing the insert.
     */
    private suspend fun handleSeriesStreamsResponseSuccessXtreamCodes(
        seriesStreamsResponseList: List<GetSeriesStreamCallback>?,
        type: String,
        userId: Int
    ): GetStreamsResponseModel {
        // A null or empty list marks series empty and returns without any database call.
        if (seriesStreamsResponseList.isNullOrEmpty()) {
            emptySeries = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed", false, emptyLive, emptyMovies, true
            )
        }
        userRepo.makeEmptySeriesStreams(userId, type, "user", false)
        emptySeries = false
        return try {
            // The Boolean returned by the insert alone decides between success and failure.
            if (userRepo.addAllSeriesStreams(seriesStreamsResponseList, "user")) {
                emptySeries = false
                GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "successfully saved to DB", true, emptyLive, emptyMovies, false
                )
            } else {
                emptySeries = true
                GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "failed", false, emptyLive, emptyMovies, true
                )
            }
        } catch (e: Exception) {
            emptySeries = true
            GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed", false, emptyLive, emptyMovies, true
            )
        }
    }

    /**
     * OneStream movie categories: returns failed for a null response or empty list; otherwise
     * stores them, then merges into or rebuilds the movie sorting rows, reporting success on both
     * paths.
     */
    private suspend fun handleVodCategoriesResponseSuccessOneStreamAPI(
        vodCategoriesResponse: LiveStreamCategoriesCallbackOneStream?,
        move: String,
        userId: Int
    ): GetCategoriesResponseModel {

        // A null response fails before any database call.
        if (vodCategoriesResponse == null){
            return GetCategoriesResponseModel.getCategoriesResponse("failed")
        }else{
            val moviesCategoryContent = ArrayList<LiveStreamCategoriesCallbackOneStream.Content>()
            if (vodCategoriesResponse.categoryList.isNullOrEmpty()) {
                return GetCategoriesResponseModel.getCategoriesResponse("failed")
            } else {
                moviesCategoryContent.addAll(vodCategoriesResponse.categoryList!!)
            }
            // Runs only after the list is known to be non-empty, so an empty response leaves
            // stored movie categories untouched.
            userRepo.makeEmptyMovieCategory(userId, move, "user")

            // The same list under a second name; nothing is filtered out, so the merge sees every
            // returned category.
            val moviesCategoryContentWithParentalControlArray = moviesCategoryContent

            userRepo.addMovieCategoriesOneStream(vodCategoriesResponse.categoryList)

            // With an existing sort order, merge into it; otherwise build one from the main table.
            if (userRepo.sortingTableCount() != 0) {
                // Existing movie sorting rows are read through
                // getAllMovieCategoriesHavingParentIdZeroForParental; null or empty sends control
                // to the rebuild branch.
                val mainList = userRepo.getAllMovieCategoriesHavingParentIdZeroForParental()

                if (!mainList.isNullOrEmpty()) {
                    val deleteIfCategoriesNotAvailableArray = ArrayList<LiveStreamCategoryIdDBModel>()
                    val sortingMoviesCategories = ArrayList<SortingModelClass>()
                    // Rows missing from the response and not marked true in customType are
                    // collected for deletion.
                    filterCategoriesFromSortedCategoriesTableForMoviesOneStream(
                        mainList,
                        deleteIfCategoriesNotAvailableArray,
                        moviesCategoryContentWithParentalControlArray,
                    )
                    // mainList is sorted in place here and new categories are numbered after its
                    // highest position.
                    addNewCategoriesIntoSortedCategoriesListForMoviesOneStream(
                        moviesCategoryContentWithParentalControlArray,
                        mainList,
                        sortingMoviesCategories,
                        userId
                    )
                    deleteUnavailableCategoriesFromSortedCategoriesTable(
                        deleteIfCategoriesNotAvailableArray
                    )

                    if (sortingMoviesCategories.isNotEmpty()) {
                        userRepo.addSortingCategories(sortingMoviesCategories)
                    }
                    return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
                } else {
                    // Sorting rows exist but none for movies: every main-table movie category is
                    // numbered from 1.
                    val array = ArrayList<SortingModelClass>()
                    val mainList = userRepo.getAllMovieCategoriesFromMainTable() ?: ArrayList()
                    if (mainList.isNotEmpty()) {
                        mainList.forEachIndexed { arrayIndex, item ->
                            val sortingCategories = SortingModelClass()
                            sortingCategories.sortingCategoryID = item.liveStreamCategoryID
                            sortingCategories.sortingCategoryName = item.liveStreamCategoryName
                            sortingCategories.sortingUserID = userId.toString()
                            sortingCategories.sortingStreamType = "movies"
                            sortingCategories.sortingType = ""
                            sortingCategories.sortingPos = arrayIndex + 1
                            sortingCategories.sortingTimeStamp = System.currentTimeMillis()
                            array.add(sortingCategories)
                        }
                    }
                    if (array.isNotEmpty()) {
                        userRepo.addSortingCategories(array)
                    }
                    return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
                }
            } else {
                // Empty sorting table: movie sorting is built entirely from the main table.
                val sortingMoviesCategories = ArrayList<SortingModelClass>()
                val mainList = userRepo.getAllMovieCategoriesFromMainTable() ?: ArrayList()
                if (mainList.isNotEmpty()) {
                    mainList.forEachIndexed { arrayIndex, item ->
                        val sortingCategories = SortingModelClass()
                        sortingCategories.sortingCategoryID = item.liveStreamCategoryID
                        sortingCategories.sortingCategoryName = item.liveStreamCategoryName
                        sortingCategories.sortingUserID = userId.toString()
                        sortingCategories.sortingStreamType = "movies"
                        sortingCategories.sortingType = ""
                        sortingCategories.sortingPos = arrayIndex + 1
                        sortingCategories.sortingTimeStamp = System.currentTimeMillis()
                        sortingMoviesCategories.add(sortingCategories)
                    }
                }
                if (sortingMoviesCategories.isNotEmpty()) {
                    userRepo.addSortingCategories(sortingMoviesCategories)
                }
                return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
            }
        }
    }

    /**
     * Xtream Codes movie categories, with the same store-then-sort flow as the OneStream version.
     */
    private suspend fun handleVodCategoriesResponseSuccessXtreamCodes(
        vodCategoriesResponse: List<VodCategoriesCallback>?,
        move: String,
        userId: Int
    ): GetCategoriesResponseModel {

        if (vodCategoriesResponse == null || vodCategoriesResponse.isNullOrEmpty()){
            return GetCategoriesResponseModel.getCategoriesResponse("failed")
        }else{
            val moviesCategoryContent = ArrayList<VodCategoriesCallback>()
            if (vodCategoriesResponse.isNullOrEmpty()) {
                return GetCategoriesResponseModel.getCategoriesResponse("failed")
            } else {
                moviesCategoryContent.addAll(vodCategoriesResponse)
            }
            // The clear call runs only after the non-empty check, so a failed fetch keeps the old
            // categories.
            userRepo.makeEmptyMovieCategory(userId, move, "user")

            val moviesCategoryContentWithParentalControlArray = moviesCategoryContent

            // The categories are written with the user tag before the sorting step reads them
            // back.
            userRepo.addMovieCategories(vodCategoriesResponse, "user")

            // With an existing sort order, merge into it; otherwise build one from the main table.
            if (userRepo.sortingTableCount() != 0) {
                // A null or empty result here sends control to the rebuild branch below.
                val mainList = userRepo.getAllMovieCategoriesHavingParentIdZeroForParental()

                if (!mainList.isNullOrEmpty()) {
                    val deleteIfCategoriesNotAvailableArray = ArrayList<LiveStreamCategoryIdDBModel>()
                    val sortingMoviesCategories = ArrayList<SortingModelClass>()
                    filterCategoriesFromSortedCategoriesTableForMovies(
                        mainList,
                        deleteIfCategoriesNotAvailableArray,
                        moviesCategoryContentWithParentalControlArray,
                    )
                    // Numbering for new movie rows continues from the highest existing sorting
                    // position.
                    addNewCategoriesIntoSortedCategoriesListForMovies(
                        moviesCategoryContentWithParentalControlArray,
                        mainList,
                        sortingMoviesCategories,
                        userId
                    )
                    deleteUnavailableCategoriesFromSortedCategoriesTable(
                        deleteIfCategoriesNotAvailableArray
                    )

                    if (sortingMoviesCategories.isNotEmpty()) {
                        userRepo.addSortingCategories(sortingMoviesCategories)
                    }
                    return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
                } else {
                    // Rows are rebuilt from getAllMovieCategoriesFromMainTable, positions starting
                    // at 1.
                    val array = ArrayList<SortingModelClass>()
                    val mainList = userRepo.getAllMovieCategoriesFromMainTable() ?: ArrayList()
                    if (mainList.isNotEmpty()) {
                        mainList.forEachIndexed { arrayIndex, item ->
                            val sortingCategories = SortingModelClass()
                            sortingCategories.sortingCategoryID = item.liveStreamCategoryID
                            sortingCategories.sortingCategoryName = item.liveStreamCategoryName
                            sortingCategories.sortingUserID = userId.toString()
                            sortingCategories.sortingStreamType = "movies"
                            sortingCategories.sortingType = ""
                            sortingCategories.sortingPos = arrayIndex + 1
                            sortingCategories.sortingTimeStamp = System.currentTimeMillis()
                            array.add(sortingCategories)
                        }
                    }
                    if (array.isNotEmpty()) {
                        userRepo.addSortingCategories(array)
                    }
                    return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
                }
            } else {
                // With no sorting rows at all, the same rebuild runs from the main movie table.
                val sortingMoviesCategories = ArrayList<SortingModelClass>()
                val mainList = userRepo.getAllMovieCategoriesFromMainTable() ?: ArrayList()
                if (mainList.isNotEmpty()) {
                    mainList.forEachIndexed { arrayIndex, item ->
                        val sortingCategories = SortingModelClass()
                        sortingCategories.sortingCategoryID = item.liveStreamCategoryID
                        sortingCategories.sortingCategoryName = item.liveStreamCategoryName
                        sortingCategories.sortingUserID = userId.toString()
                        sortingCategories.sortingStreamType = "movies"
                        sortingCategories.sortingType = ""
                        sortingCategories.sortingPos = arrayIndex + 1
                        sortingCategories.sortingTimeStamp = System.currentTimeMillis()
                        sortingMoviesCategories.add(sortingCategories)
                    }
                }
                if (sortingMoviesCategories.isNotEmpty()) {
                    userRepo.addSortingCategories(sortingMoviesCategories)
                }
                return GetCategoriesResponseModel.getCategoriesResponse("successfully saved to DB")
            }
        }
    }

    /**
     * Stores OneStream movie streams; an empty response or failed insert marks movies empty and
     * returns failed, a true insert result returns success.
     */
    private suspend fun handleVodStreamsResponseSuccessOneStream(
        vodStreamsCallbackOneStream: VodStreamsCallbackOneStream?,
        userInfo: String, id: Int
    ): GetStreamsResponseModel {

        // Handle null response or vodStreams being null or empty
        if (vodStreamsCallbackOneStream == null || vodStreamsCallbackOneStream.vodStreamsList.isNullOrEmpty()) {
            // The flag is set before the result is built, so the model carries true for movies.
            emptyMovies = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed",
                false,
                emptyLive,
                emptyMovies,
                emptySeries
            )
        }
        // Create empty VOD streams in the user repository
        userRepo.makeEmptyVODStreams(id, userInfo, "user", false)
        // Cleared once the list is known to be non-empty; the insert result below can set it
        // again.
        emptyMovies = false
        // The try is an expression: the insert's Boolean, or false when it throws.
        val addStreamResult = try {
            userRepo.addAllAvailableMoviesOneStreamAPI(
                vodStreamsCallbackOneStream.vodStreamsList,
                "user"
            )

        } catch (e: Exception) {
            false // Handle any errors during the add operation
        }

        return if (addStreamResult) {
            emptyMovies = false
            GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "successfully saved to DB",
                true,
                emptyLive,
                emptyMovies,
                emptySeries
            )
        } else {
            emptyMovies = true
            GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed",
                false,
                emptyLive,
                emptyMovies,
                emptySeries
            )
        }
    }

    /**
     * Xtream Codes counterpart, inserting through addAllAvailableMovies with the same flag rules.
     */
    private suspend fun handleVodStreamsResponseSuccessXtreamCodes(
        vodStreamsCallback: List<VodStreamsCallback>?,
        userInfo: String,
        id: Int
    ): GetStreamsResponseModel {
        if (vodStreamsCallback.isNullOrEmpty()) {
            emptyMovies = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed",
                false,
                emptyLive,
                emptyMovies,
                emptySeries
            )
        }
        // The clear call runs before the insert, with the ID, userInfo text and user tag.
        userRepo.makeEmptyVODStreams(id, userInfo, "user", false)
        emptyMovies = false

        val addStreamResult = try {
            userRepo.addAllAvailableMovies(vodStreamsCallback, "user")
        } catch (e: Exception) {
            false // Handle any errors during the add operation
        }
        // Only a true insert result clears the movie flag for the returned model.
        return if (addStreamResult) {
            emptyMovies = false
            GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "successfully saved to DB",
                true,
                emptyLive,
                emptyMovies,
                emptySeries
            )
        } else {
            emptyMovies = true
            GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed",
                false,
                emptyLive,
                emptyMovies,
                emptySeries
            )
        }
    }

    /**
     * One loop step of the series pass. apiType selects which queue to inspect; a non-empty queue
     * starts the next entry and an empty one emits AllSeriesInfoFetchedSuccessfully. Any other
     * apiType does nothing, so no completion event is sent.
     */
    private suspend fun proceedFromSeriesInfo(
        userInfo: String, password: String, id: Int,
        serverUrl: String, apiType: String
    ) {
        // The type string chosen by initializeSeriesInfoRequestFromImport travels through every
        // request and handler and arrives here as apiType, selecting the same queue each time.
        // Changing the argument order in any of those calls breaks this.
        if (apiType == AppConst.TYPE_API) {
            if (lastAddedSeriesListXtreamCodes.size > 0) {
                getNextSeriesInfo(userInfo, password, id, serverUrl, apiType)
            } else {
                _events.emit(RepoEvent.AllSeriesInfoFetchedSuccessfully) // Observable
            }
        } else if (apiType == AppConst.TYPE_ONESTREAM_API) {
            if (lastAddedSeriesListOneStream.size > 0) {
                getNextSeriesInfoOneStreamAPI(userInfo, password, id, serverUrl, apiType)
            } else {
                _events.emit(RepoEvent.AllSeriesInfoFetchedSuccessfully) // Observable
            }
        }
    }

    /**
     * Loop step of the movie pass. It starts the next queued movie for the matching source, or
     * reports completion with its own arguments once the queue is empty.
     */
    private suspend fun proceedFromVodInfo(
        userInfo: String, password: String, id: Int,
        serverUrl: String, apiType: String
    ) {
        // As with series, the type string passed to the initializer reaches this method as apiType
        // through every handler, so each step picks the same queue.
        if (apiType == AppConst.TYPE_API) {
            if (lastAddedMoviesListXtreamCodes.size > 0) {
                getNextMoviesInfo(userInfo, password, id, serverUrl, apiType)
            } else {
                _events.emit(RepoEvent.AllMoviesInfoFetchedSuccessfully(userInfo, password, id, apiType, serverUrl)) // Observable
            }
        } else if (apiType == AppConst.TYPE_ONESTREAM_API) {
            if (lastAddedMoviesListOneStream.size > 0) {
                getNextMoviesInfoOneStreamAPI(userInfo, password, id, serverUrl, apiType)
            } else {
                _events.emit(RepoEvent.AllMoviesInfoFetchedSuccessfully(userInfo, password, id, apiType, serverUrl)) // Observable
            }
        }
    }

    /**
     * Fetches episode data for the current Xtream Codes series on the IO dispatcher. Success goes
     * to seriesInfoSuccess with the JSON payload; every other case, including null, goes to
     * seriesInfoError. Both handlers end by continuing the queue.
     */
    private suspend fun seriesEpisodeRequest(
        userInfo: String, password: String,
        serverUrl: String, seriesId: Int, streamType: String,
        seriesData: String
    ) {
            // A captured var lets the withContext lambda assign the result, which is then read
            // after it returns.
            var result: APIResult<*>? = null
            withContext(Dispatchers.IO) {
                result = fetchSeriesEpisodes(password, serverUrl, userInfo)
            }

            // The result is handled back on the caller's context
            when (result) {
                is APIResult.Error -> {
                    seriesInfoError(
                        password,
                        serverUrl,
                        userInfo,
                        seriesId,
                        streamType,
                        seriesData
                    )
                }

                is APIResult.Exception -> {
                    seriesInfoError(
                        password,
                        serverUrl,
                        userInfo,
                        seriesId,
                        streamType,
                        seriesData
                    )
                }

                is APIResult.Redirect -> {
                    seriesInfoError(
                        password,
                        serverUrl,
                        userInfo,
                        seriesId,
                        streamType,
                        seriesData
                    )
                }

                is APIResult.Success -> {
                    // Unchecked cast to a nullable JsonElement payload; seriesInfoSuccess handles
                    // a null payload by saving nothing.
                    val data = (result as APIResult.Success<JsonElement?>).data
                    seriesInfoSuccess(
                        userInfo,
                        password,
                        serverUrl,
                        seriesId,
                        streamType,
                        seriesData,
                        data
                    )
                }

                // A null result is routed to the error handler like any failure.
                null -> {
                    seriesInfoError(
                        password,
                        serverUrl,
                        userInfo,
                        seriesId,
                        streamType,
                        seriesData
                    )
                }

                else -> {
                    seriesInfoError(
                        password,
                        serverUrl,
                        userInfo,
                        seriesId,
                        streamType,
                        seriesData
                    )
                }
            }

    }

    /**
     * Failure path for an Xtream Codes series. It counts the request, emits progress, waits, saves
     * a recent-info row from the current series fields, and then continues the queue. If the save
     * throws, it returns without continuing, so the series pass stops at that entry.
     */
    private suspend fun seriesInfoError(
        xtreamUiUrl: String,
        xtreamUsername: String,
        xtreamPassword: String,
        sStreamId: Int,
        strCoverUrl: String,
        movieIDTemp: String
    ) {


        // update progress for info
        seriesRequestCountNumber++
        _events.emit(
            RepoEvent.UpdateCurrentlyCompletedStreamTypeProgress(
                "series",
                seriesRequestCountNumber,
                lastAddedMoviesListXtreamCodes.size,
                lastAddedSeriesListXtreamCodes.size,
                lastAddedMoviesListOneStream.size,
                lastAddedSeriesListOneStream.size,
                strCoverUrl
            )
        )

        // Suspends for 700 ms after the progress event without blocking the thread.
        delay(700)

        try{

            // build a recent-info entry from the current series info
            val seriesItem = RecentMoviesInfoModel()
            seriesItem.name = currentSeriesInfoName
            seriesItem.director = currentSeriesInfoDirector
            seriesItem.backdropPath = currentSeriesInfoBackdrop
            seriesItem.cast = currentSeriesInfoCast
            seriesItem.streamID = currentSeriesInfoSeriesID
            seriesItem.description = currentSeriesInfoPlot
            seriesItem.genre = currentSeriesInfoGenre
            seriesItem.categoryID = currentSeriesInfoCategoryID
            seriesItem.releaseDate = currentSeriesReleaseDate
            seriesItem.rating = currentSeriesInfoRating
            seriesItem.type = "series"
            // The url comes from currentMovieURL, the value last copied by the movie pass.
            seriesItem.url = currentMovieURL
            // No episodes were read, so the row records zero seasons.
            seriesItem.seasons = 0
            seriesItem.cover = currentSeriesInfoCover
            seriesItem.lastModified = currentSeriesInfoLastModified
            seriesItem.num = currentSeriesNum


            // add to movies db
            userRepo.addToRecentMoviesSeriesInfoTable(seriesItem, "user", sStreamId)

        }
        catch (e: Exception) {
            // The return skips proceedFromSeriesInfo, so no further series are fetched and no
            // completion event is sent.
            return
        }



        // Exceptions from the rest of the chain are caught here and ignored, so a failure later in
        // the queue ends the pass quietly.
        try{
            // proceed
            proceedFromSeriesInfo(
                xtreamUiUrl,
                xtreamUsername,
                sStreamId,
                movieIDTemp,
                strCoverUrl
            )
        }
        catch (e: Exception) {

        }


    }

    /**
     * OneStream failure path: the same counting, progress event and 700 ms wait, then the current
     * OneStream series fields are saved on the IO dispatcher. Unlike the Xtream Codes version, it
     * continues the queue even when the save throws.
     */
    private suspend fun seriesInfoErrorOneStreamAPI(
        xtreamUiUrl: String,
        xtreamUsername: String,
        xtreamPassword: String,
        sStreamId: Int,
        strCoverUrl: String,
        movieIDTemp: String
    ) {


        // update progress for info
        seriesRequestCountNumber++
        _events.emit(
            RepoEvent.UpdateCurrentlyCompletedStreamTypeProgress(
                "series",
                seriesRequestCountNumber,
                lastAddedMoviesListXtreamCodes.size,
                lastAddedSeriesListXtreamCodes.size,
                lastAddedMoviesListOneStream.size,
                lastAddedSeriesListOneStream.size,
                strCoverUrl
            )
        )

        delay(700)

        try{
            // The save runs on IO; an exception from it goes to the catch, which continues the
            // queue anyway.
            withContext(Dispatchers.IO) {
                seriesInfoErrorOneStreamAPIRequest()
            }


            // proceed
            proceedFromSeriesInfo(
                xtreamUiUrl,
                xtreamUsername,
                sStreamId,
                movieIDTemp,
                strCoverUrl
            )

        }
        catch (e: Exception) {
            // proceed anyway
            proceedFromSeriesInfo(
                xtreamUiUrl,
                xtreamUsername,
                sStreamId,
                movieIDTemp,
                strCoverUrl
            )
        }


    }

    /**
     * Requests OneStream episode data on IO. Success goes to seriesInfoSuccessOneStreamAPI and any
     * other result, null included, goes to seriesInfoErrorOneStreamAPI.
     */
    private suspend fun seriesEpisodeRequestOneStreamAPI(
        xtreamUiUrl: String,
        xtreamUsername: String,
        xtreamPassword: String,
        sStreamId: Int,
        strCoverUrl: String,
        movieIDTemp: String
    ){
        // Typed Any? so the when can test it against APIResult.Success; a null result falls into
        // the else branch.
        var finalApiResult20: Any? = null

        // get response
        withContext(Dispatchers.IO) {
            // The first and last parameters are forwarded as the series ID and the token of
            // seriesEpisodeOneStreamRequest.
            finalApiResult20 = seriesEpisodeOneStreamRequest(
                xtreamUiUrl,
                movieIDTemp
            )
        }


        when (finalApiResult20) {
            // success
            is APIResult.Success<*> -> {
                // get data from request
                val model = (finalApiResult20 as APIResult.Success<JsonElement?>).data



                // proceed to series info
                seriesInfoSuccessOneStreamAPI(
                    xtreamUiUrl,
                    xtreamUsername,
                    xtreamPassword,
                    sStreamId,
                    strCoverUrl,
                    movieIDTemp,
                    model
                )
            }

            // error
            else -> {
                seriesInfoErrorOneStreamAPI(
                    xtreamUsername,
                    xtreamPassword,
                    xtreamUiUrl,
                    sStreamId,
                    strCoverUrl,
                    movieIDTemp
                )
            }

        }

    }

    /**
     * Handles the episode payload for the current Xtream Codes series: counts and reports
     * progress, waits, parses season numbers, saves the series through seriesInfoSuccessBlock and
     * continues the queue. Each parsing step has its own catch, so a malformed part only leaves
     * its value unset, and proceedFromSeriesInfo runs whether or not anything throws.
     */
    private suspend fun seriesInfoSuccess(
        seriesTitle: String,
        seriesId: String,
        categoryId: String,
        catPosition: Int,
        streamName: String,
        categoryName: String,
        liveStreamPojo: JsonElement?
    ) {

        // Counted before the payload is checked, so an empty or broken payload still advances the
        // progress count.
        seriesRequestCountNumber++

        _events.emit(
            RepoEvent.UpdateCurrentlyCompletedStreamTypeProgress(
                streamType = "series",
                requestCount = seriesRequestCountNumber,
                lastAddedMoviesListXtreamCodesSize = lastAddedMoviesListXtreamCodes.size,
                lastAddedSeriesListXtreamCodesSize = lastAddedSeriesListXtreamCodes.size,
                lastAddedMoviesListOneStreamAPISize = lastAddedMoviesListOneStream.size,
                lastAddedSeriesListOneStreamAPISize = lastAddedSeriesListOneStream.size,
                loginType = streamName
            )
        )
        delay(700L)
        // These are cleared even when the payload is null, so a null response leaves no seasons.
        seasonsArray.clear()
        episdoeDetailsCallbacksList.clear()

        try {


            if (liveStreamPojo != null) {

                // The Gson element is turned into text and reparsed with org.json; invalid text
                // yields null, and every later step then finds no object.
                var liveStreamsObject: JSONObject? = try {
                    JSONObject(liveStreamPojo.toString())
                } catch (e: Exception) {
                    null
                }

                try {
                    if (liveStreamsObject != null && liveStreamsObject.has("seasons")) liveStreamsObject.getString("seasons") else null
                } catch (e: Exception) {
                    null
                }

                // Raw episodes text, null when missing; it is used below only to skip parsing when
                // it is the literal empty array.
                var episodesData: String ? = try {
                    if (liveStreamsObject != null && liveStreamsObject.has("episodes")) liveStreamsObject.getString("episodes") ?: "" else null
                } catch (e: Exception) {
                    null
                }

                // Only an info value that is a JSONObject is read. A present but empty releaseDate
                // becomes N/A, and a missing key leaves the previous series' date in place.
                try {
                    val infoObject = if (liveStreamsObject != null && liveStreamsObject.has("info") && liveStreamsObject["info"] is JSONObject
                    ) liveStreamsObject.getJSONObject("info")
                        ?: JSONObject() else null

                    if (infoObject != null && infoObject.has("releaseDate")) {
                        currentSeriesReleaseDate =
                            infoObject.getString("releaseDate") ?: ""
                        if (currentSeriesReleaseDate.isEmpty()) {
                            currentSeriesReleaseDate = "N/A"
                        }
                    }
                } catch (e: Exception) {
                }


                // Example: episodes given as {"1":[...],"2":[...]} take the JSONObject branch and
                // each key's array is read; episodes given as [[...],[...]] take the JSONArray
                // branch.
                if (episodesData != null && episodesData != "[]") {
                    when (liveStreamsObject?.get("episodes")) {
                        is JSONArray -> {
                            val episodesObject =
                                liveStreamsObject?.getJSONArray("episodes") ?: JSONArray()
                            val episodesObjectLength: Int = episodesObject.length()

                            // The callback list was cleared above and is cleared again here
                            // before the episodes are parsed.
                            episdoeDetailsCallbacksList?.clear()
                            try {
                                for (seasonNumber in 0 until episodesObjectLength) {
                                    // Entries that are not arrays are skipped; each season array
                                    // is copied through its text into a new JSONArray before its
                                    // episodes are read.
                                    if (episodesObject.get(seasonNumber) is JSONArray) {
                                        val currentSeasonArray =
                                            JSONArray(episodesObject.get(seasonNumber).toString())
                                        val currentSeasonArrayCount: Int =
                                            currentSeasonArray.length()
                                        // Appends one callback per episode, holding its season
                                        // number.
                                        episodeSetFromJson(
                                            currentSeasonArray,
                                            currentSeasonArrayCount
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                            }

                        }

                        is JSONObject -> {
                            try {
                                val episodesObjectForLoop =
                                    liveStreamsObject?.getJSONObject("episodes")
                                        ?: JSONObject()
                                episdoeDetailsCallbacksList?.clear()
                                val episodesObject = episodesObjectForLoop

                                try {
                                    // Keys are read in the object's own iteration order; only the
                                    // count of seasons is saved on this path, so that order does
                                    // not matter.
                                    val keys = episodesObject.keys()
                                    while (keys.hasNext()) {
                                        val key = keys.next()
                                        // Values that are not arrays under a season key are
                                        // ignored.
                                        if (episodesObject.get(key) is JSONArray) {

                                            val seasonArrayObject =
                                                JSONArray(episodesObject.get(key).toString())
                                            val arrayLength: Int = seasonArrayObject.length()
                                            episodeSetFromJson(seasonArrayObject, arrayLength)

                                        }

                                    }

                                } catch (e: Exception) {
                                }

                            } catch (e: Exception) {
                            }
                        }
                        else -> {

                        }
                    }


                }



                // Builds the distinct season list: null and -1 are skipped and duplicates are
                // dropped by contains. Example: episode seasons 1, 1, 2, -1, 2 give [1, 2], so the
                // saved row has seasons 2.
                if (episdoeDetailsCallbacksList.isNotEmpty()) {

                    for (i in 0 until episdoeDetailsCallbacksList.size) {
                        if (episdoeDetailsCallbacksList[i].seasonNumber != null) {
                            if (episdoeDetailsCallbacksList[i].seasonNumber != -1 &&
                                !seasonsArray.contains(episdoeDetailsCallbacksList[i].seasonNumber)
                            ) {
                                seasonsArray.add(episdoeDetailsCallbacksList[i].seasonNumber!!)
                            }
                        }
                    }
                }
                // The save runs on the IO dispatcher and only when a payload was received; a null
                // payload saves nothing for this series.
                withContext(Dispatchers.IO) {
                    this@ImportDataRepository.seriesInfoSuccessBlock(catPosition)
                }

            }
            // Continues the queue with the same arguments; the type string is the streamName
            // parameter here.
            proceedFromSeriesInfo(
                seriesId,
                categoryId,
                catPosition,
                categoryName,
                streamName
            )
        } catch (e: Exception) {

            // An exception anywhere above still moves on to the next series with the same
            // arguments.
            proceedFromSeriesInfo(
                seriesId,
                categoryId,
                catPosition,
                categoryName,
                streamName
            )

        }
    }

    /**
     * Handles the OneStream episode payload: counts and reports progress, waits, fills any
     * OneStream series fields that are still empty from the info object, collects sorted season
     * numbers, saves the row on IO and continues the queue. A null payload skips straight to the
     * next series without saving.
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
        // Counted before the payload is examined, so a null payload still counts as a finished
        // request.
        seriesRequestCountNumber++
        _events.emit(
                RepoEvent.UpdateCurrentlyCompletedStreamTypeProgress(
                    "series", seriesRequestCountNumber, lastAddedMoviesListXtreamCodes.size,
                    lastAddedSeriesListXtreamCodes.size, lastAddedMoviesListOneStream.size,
                    lastAddedSeriesListOneStream.size, categoryName
                )
            )
        // 200 + 500 makes the same 700 ms pause the other handlers use.
        delay(200 + 500)
        seasonsArray.clear()
        episdoeDetailsCallbacksList.clear()
        // Nothing is saved for a null payload; the queue simply moves on.
        if (seriesInfo == null) {
            proceedFromSeriesInfo(
                password,
                seriesName,
                seriesId,
                extension,
                categoryName
            )
        } else {
            // Raw episodes text, kept only to decide whether parsing is worth trying.
            var episodesObj: String? = null
            var episodesArrayObjArray: JSONArray? = JSONArray()


            // Stays null when the payload text is not a JSON object, and every read below checks
            // for that.
            var resultSetPropertyValue: JSONObject? = null
            try {
                resultSetPropertyValue = if(seriesInfo != null){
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

            // Missing episodes leaves the text null, which skips the episode parsing below.
            try {
                if(resultSetPropertyValue != null){
                    episodesObj = if(resultSetPropertyValue.has("episodes")){
                        resultSetPropertyValue.getString("episodes") ?: ""
                    }else{
                        null
                    }
                }
            } catch (e: Exception) {
            }

            // Set only when info is a JSONObject; all field reads below test it through safe
            // calls.
            var infoObj: JSONObject? = null
            try {
                if(resultSetPropertyValue != null){
                    if(resultSetPropertyValue.has("info") && resultSetPropertyValue.get("info") is JSONObject){
                        infoObj = resultSetPropertyValue.getJSONObject("info") ?: JSONObject()
                    }
                }
            } catch (e: Exception) {
            }
            // Each detail is only filled in when it is still empty
            try {
                // getString throws on a missing cover key, which is caught and leaves the cover
                // unchanged. A null infoObj makes the check false.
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
                // Trailer, genre, release date, plot and cast follow the same rule: only an empty
                // field is filled, and only with a non-empty value.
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
                // A numeric rating is truncated to a whole number, so 7.8 becomes "7"; any other
                // value is stored as its text.
                if (currentSeriesInfoRatingOneStream.isEmpty() && infoObj?.has("rating") == true) {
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
                // backdrop_path has to be a JSON array, and its first entry is taken. A plain
                // string there makes getJSONArray throw, which is caught, and an empty array
                // leaves the field as it was.
                if (currentSeriesInfoBackdropOneStream.isEmpty() && infoObj?.has("backdrop_path") == true) {
                    val jsonValue = infoObj.getJSONArray("backdrop_path")
                    if(jsonValue.length() > 0){
                        currentSeriesInfoBackdropOneStream = jsonValue.getString(0)
                    }
                }
            } catch (e: Exception) {
            }
            try {
                // Example: tmdb_id 1399 or 1399.0 is stored as "1399"; a text value is stored as
                // given.
                if (currentSeriesInfoTmdbIDOneStream.isEmpty() && infoObj?.has("tmdb_id") == true) {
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
            // the literal "[]"; otherwise the episode list stays empty, as it was cleared above.
            if (!episodesObj.isNullOrEmpty() && episodesObj != "[]") {
                try {
                    if(resultSetPropertyValue != null){
                        // Episodes come either as an array of seasons or as an object keyed by season
                        when(resultSetPropertyValue["episodes"]){
                            is JSONArray -> {
                                // An array of seasons: each element that is itself an array holds
                                // that season's episodes.
                                episodesArrayObjArray = resultSetPropertyValue.getJSONArray("episodes") ?: JSONArray()
                                val episodesArrayObjArrayLength = (episodesArrayObjArray as JSONArray).length()

                                // Cleared again once the episodes are known to be in a usable
                                // form.
                                episdoeDetailsCallbacksList.clear()
                                // 0..<n is the open-ended range, the same as 0 until n.
                                for (i in 0..<episodesArrayObjArrayLength) {
                                    val currentEpisodesArrayObjOjb = (episodesArrayObjArray as JSONArray)[i]
                                    if(currentEpisodesArrayObjOjb is JSONArray){
                                        val currentEpisodesArrayObj = JSONArray((episodesArrayObjArray as JSONArray)[i].toString())
                                        episodeSetFromJson(currentEpisodesArrayObj,currentEpisodesArrayObj.length())
                                    }
                                }
                            }
                            is JSONObject -> {
                                // An object keyed by season: each key's value is read if it is an
                                // array.
                                val episodesObjObj = resultSetPropertyValue.getJSONObject("episodes") ?: JSONObject()

                                episdoeDetailsCallbacksList.clear()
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

            // Same distinct-season rule as the Xtream Codes path: null and -1 are dropped, and
            // each season is kept once.
            if (episdoeDetailsCallbacksList.isNotEmpty()) {
                for (i in episdoeDetailsCallbacksList.indices) {
                    if (episdoeDetailsCallbacksList[i].seasonNumber != null && episdoeDetailsCallbacksList[i].seasonNumber != -1 && !seasonsArray.contains(
                            episdoeDetailsCallbacksList[i].seasonNumber
                        )
                    ) {
                        seasonsArray.add(episdoeDetailsCallbacksList[i].seasonNumber!!)
                    }
                }
            }


            // The seasons are sorted before the save, though the saved row only uses their count.
            withContext(Dispatchers.IO) {
                seasonsArray.sort()
                seriesInfoSuccessOneStreamAPI()
            }

            // Continues the queue; the type string arrives here as categoryName.
            proceedFromSeriesInfo(
                password,
                seriesName,
                seriesId,
                extension,
                categoryName
            )
        }
    }

    /**
     * Failure path for an Xtream Codes movie. It counts the request, reports progress, waits and
     * saves a row holding only the queued item's details (name, stream ID, category, container
     * extension, cover, URL and number) with the other fields blank. A failed save returns without
     * continuing the queue.
     */
    private suspend fun vodInfoError(
        movieName: String,
        movieURL: String,
        streamID: Int,
        num: Int,
        catName: String,
        tmdbCover: String
    ) {
        // Incremented before the event, so the first finished movie is reported as 1.
        moviesRequestCountNumber += 1
        _events.emit(
            RepoEvent.UpdateCurrentlyCompletedStreamTypeProgress(
                "movies",
                moviesRequestCountNumber,
                lastAddedMoviesListXtreamCodes.size,
                lastAddedSeriesListXtreamCodes.size,
                lastAddedMoviesListOneStream.size,
                lastAddedSeriesListOneStream.size,
                catName
            )
        )
        delay(700)
        try {
            val currentMovie = RecentMoviesInfoModel()
            currentMovie.name = currentMovieInfoName
            currentMovie.director = ""
            currentMovie.backdropPath = ""
            currentMovie.cast = ""
            currentMovie.streamID = currentMovieInfoStreamID.toString()
            currentMovie.description = ""
            currentMovie.genre = ""
            currentMovie.categoryID = currentMovieInfoCategoryID
            currentMovie.releaseDate = ""
            currentMovie.rating = ""
            currentMovie.duration = ""
            currentMovie.containerExtension = currentMovieContainerExtension
            // The type written on this path is "movies".
            currentMovie.type = "movies"
            currentMovie.videoQualityName = ""
            currentMovie.audioQualityName = ""
            currentMovie.cover = currentMovieCover
            currentMovie.url = currentMovieURL
            currentMovie.num = currentMovieNum

            userRepo.addToRecentMoviesSeriesInfoTable(currentMovie, "user", num)
        } catch (_: Exception) {
            return
        }
        try {
            // Exceptions from the rest of the movie chain are caught and ignored here.
            proceedFromVodInfo(movieName, movieURL, num, tmdbCover, catName)
        } catch (_: Exception) {
        }

    }

    /**
     * OneStream failure path. It saves the queued OneStream details, including TMDB ID, adult flag
     * and rating, through addToRecentMoviesSeriesInfoTableOneStream, then continues the queue
     * unless the save throws.
     */
    private suspend fun vodInfoErrorOneStream(
        movieName: String,
        movieURL: String,
        streamID: String,
        num: Int,
        catName: String,
        tmdbCover: String
    ) {
        moviesRequestCountNumber += 1
        _events.emit(
            RepoEvent.UpdateCurrentlyCompletedStreamTypeProgress(
                "movies",
                moviesRequestCountNumber,
                lastAddedMoviesListXtreamCodes.size,
                lastAddedSeriesListXtreamCodes.size,
                lastAddedMoviesListOneStream.size,
                lastAddedSeriesListOneStream.size,
                catName
            )
        )
        delay(700)
        try {
            val currentMovie = RecentMoviesInfoModel()
            currentMovie.name = currentMovieInfoNameOneStream
            currentMovie.director = ""
            currentMovie.backdropPath = ""
            currentMovie.cast = ""
            currentMovie.streamID = currentMovieInfoStreamIDOneStream
            currentMovie.description = ""
            currentMovie.genre = ""
            currentMovie.tmdbID = currentMovieInfoTMDBIDOneStream
            currentMovie.adult = currentMovieInfoIsAdultOneStream
            currentMovie.categoryID = currentMovieInfoCategoryIDOneStream
            currentMovie.releaseDate = ""
            currentMovie.youtubeTrailer = ""
            currentMovie.rating = currentMovieInfoRatingOneStream
            currentMovie.duration = ""
            // The OneStream rows use the type "movie", while the Xtream Codes rows use "movies".
            currentMovie.type = "movie"
            currentMovie.cover = currentMovieCoverOneStream
            currentMovie.url = currentMovieInfoLinksOneStream
            currentMovie.num = currentMovieNumOneStream

            userRepo.addToRecentMoviesSeriesInfoTableOneStream(currentMovie)
        } catch (_: Exception) {
            return
        }
        try {
            // As in the Xtream Codes handler, failures later in the chain are swallowed here.
            proceedFromVodInfo(movieName, movieURL, num, tmdbCover, catName)
        } catch (_: Exception) {
        }

    }

    /**
     * Requests Xtream Codes movie info on IO. Success passes its data to vodInfoSuccess; Error,
     * Exception and any other result go to vodInfoError.
     */
    private suspend fun vodInfoRequest(
        streamID: Int,
        movieName: String,
        movieUrl: String,
        movieNum: Int,
        catName: String,
        tmdbCover: String
    ) {
        // The when subject is the withContext result itself, so no captured variable is needed.
        when (val response = withContext(Dispatchers.IO) {
            requestVodInfo(movieName, movieUrl, streamID)
        }) {
            is APIResult.Error, is APIResult.Exception -> vodInfoError(
                movieName,
                movieUrl,
                streamID,
                movieNum,
                catName,
                tmdbCover
            )

            is APIResult.Success -> {
                // Smart-cast from APIResult.Success; a null payload is handled in vodInfoSuccess
                // by skipping the save.
                val movieInfo = response.data
                vodInfoSuccess(streamID, movieName, movieUrl, movieNum, catName, tmdbCover, movieInfo)
            }

            else -> vodInfoError(
                movieName,
                movieUrl,
                streamID,
                movieNum,
                catName,
                tmdbCover
            )
        }
    }

    /**
     * OneStream movie-info request. Success goes to vodInfoSuccessOneStreamAPI with the payload;
     * every other outcome, including a null result, goes to vodInfoErrorOneStream.
     */
    private suspend fun vodInfoRequestOneStream(
        baseUrl: String,
        username: String,
        password: String,
        streamId: Int,
        streamType: String,
        categoryId: String
    ) {
        var result: APIResult<VODSingleStreamInfoCallback?>? = null
        // Fetch the VOD info off the main thread
        withContext(Dispatchers.IO) {
            // Two of the received strings are forwarded as the stream ID and the token expected by
            // fetchVodInfoOneStream.
            result = fetchVodInfoOneStream(baseUrl, categoryId)
        }

        val apiResult = result
        // The local val allows a smart cast, which the captured var cannot.
        if (apiResult != null) {
            when (apiResult) {
                is APIResult.Error -> vodInfoErrorOneStream(username, password, baseUrl, streamId, streamType, categoryId)
                is APIResult.Exception -> vodInfoErrorOneStream(username, password, baseUrl, streamId, streamType, categoryId)
                is APIResult.Redirect -> vodInfoErrorOneStream(username, password, baseUrl, streamId, streamType, categoryId)
                is APIResult.Success -> vodInfoSuccessOneStreamAPI(
                    baseUrl, username, password, streamId, streamType, categoryId, apiResult.data
                )
                else -> vodInfoErrorOneStream(username, password, baseUrl, streamId, streamType, categoryId)
            }
        } else {
            vodInfoErrorOneStream(username, password, baseUrl, streamId, streamType, categoryId)
        }
    }

    /**
     * Handles a movie-info response: reports progress, waits, saves the details on IO when an info
     * block exists, and continues the queue in both cases.
     */
    private suspend fun vodInfoSuccess(
        position: Int,
        username: String,
        password: String,
        streamId: Int,
        streamType: String,
        categoryId: String,
        callback: VodInfoCallback?
    ) {
        _events.emit(
            RepoEvent.UpdateCurrentlyCompletedStreamTypeProgress(
                "movies",
                ++moviesRequestCountNumber,
                lastAddedMoviesListXtreamCodes.size,
                lastAddedSeriesListXtreamCodes.size,
                lastAddedMoviesListOneStream.size,
                lastAddedSeriesListOneStream.size,
                streamType
            )
        )
        delay(700L)

        // No info block: nothing is saved, but the queue still advances.
        if (callback?.info == null) {
            proceedFromVodInfo(username, password, streamId, categoryId, streamType)
            return
        }

        withContext(Dispatchers.IO) {
            // saveVodInfo gets the received number as its userID argument, which is also passed to
            // the table insert.
            saveVodInfo(callback, streamId)
        }
        proceedFromVodInfo(username, password, streamId, categoryId, streamType)
    }

    /**
     * OneStream counterpart: same progress and pause, then saveVodInfoOneStream on IO when info
     * exists, then the next movie.
     */
    private suspend fun vodInfoSuccessOneStreamAPI(
        baseUrl: String,
        username: String,
        password: String,
        streamId: Int,
        streamType: String,
        categoryId: String,
        callback: VODSingleStreamInfoCallback?
    ) {
        _events.emit(
            RepoEvent.UpdateCurrentlyCompletedStreamTypeProgress(
                "movies",
                ++moviesRequestCountNumber,
                lastAddedMoviesListXtreamCodes.size,
                lastAddedSeriesListXtreamCodes.size,
                lastAddedMoviesListOneStream.size,
                lastAddedSeriesListOneStream.size,
                streamType
            )
        )
        delay(700L)

        // Without info the queued details are not saved either; the movie is only counted.
        if (callback?.info == null) {
            proceedFromVodInfo(username, password, streamId, categoryId, streamType)
            return
        }

        withContext(Dispatchers.IO) {
            saveVodInfoOneStream(callback)
        }
        proceedFromVodInfo(username, password, streamId, categoryId, streamType)
    }

    /**
     * True when the latest live fetch or save ended empty or failed.
     */
    fun getEmptyLive(): Boolean { return emptyLive }

    fun getEmptyMovies(): Boolean { return emptyMovies }

    fun getEmptySeries(): Boolean { return emptySeries }

    /**
     * Returns the cover last set through setEpisodeCover; nothing else in this class writes it.
     */
    fun getEpisodeCover(): String { return episodeCover }

    // Suspend functions that load live and movie categories and live streams, then
    // turn each API result into a response model.

    suspend fun getLiveCategories(
        username: String,
        password: String,
        baseUrl: String,
        action: String,
        categoriesMode: Int
    ): GetCategoriesResponseModel {
        // Cleared at the start of every live category fetch; the streams fetch and handlers set it
        // again when nothing is saved.
        emptyLive = false
        var apiResult: Any? = null
        withContext(Dispatchers.IO) {
            // Credentials are trimmed before the call, so surrounding spaces typed at login do not
            // reach the server.
            apiResult = getLiveStreamCategoriesAPI(
                username.trim(),
                password.trim()
            )
        }
        // A null result skips the when and falls through to the failed return at the end.
        apiResult?.let { apiresult ->
            return when (val result = apiresult as APIResult<*>) {
                is APIResult.Success -> {
                    // Unchecked cast of the payload to a category list. baseUrl reaches the
                    // handler as myUse and categoriesMode as the user ID.
                    handleLiveCategoriesResponseSuccessXtreamCodes(
                        result.data as List<LiveStreamCategoriesCallback>,
                        baseUrl,
                        categoriesMode
                    )

                }
                is APIResult.Error -> {
                    // The error's message becomes the model's text; a null message turns into the
                    // text "null" through toString.
                    GetCategoriesResponseModel.getCategoriesResponse(
                        result.message.toString()
                    )
                }
                is APIResult.Exception -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        result.throwable.message.toString()
                    )
                }
                is APIResult.Redirect -> {
                    // A redirect is reported with an empty message rather than failed.
                    GetCategoriesResponseModel.getCategoriesResponse(
                        ""
                    )
                }
                else -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        "failed"
                    )
                }
            }

        }
        return GetCategoriesResponseModel.getCategoriesResponse(
            "failed"
        )
    }

    /**
     * Token variant: only the trimmed stream value is sent, as the OneStream token; username and
     * password are not used for the request.
     */
    suspend fun getLiveCategoriesOneStream(
        username: String,
        password: String,
        baseUrl: String,
        stream: String,
        categoriesMode: Int
    ): GetCategoriesResponseModel {
        emptyLive = false
        var apiResult: Any? = null
        withContext(Dispatchers.IO) {
            apiResult = getLiveStreamCategoriesAPI(
                stream.trim()
            )
        }
        // A null result falls through to failed; otherwise each APIResult case maps as in
        // getLiveCategories.
        apiResult?.let { apiresult ->
            return when (val result = apiresult as APIResult<*>) {
                is APIResult.Success -> {
                    // Unchecked cast of the payload to the OneStream category wrapper; the handler
                    // returns failed if it is null or has no categories.
                    handleLiveCategoriesResponseSuccessOneStreamAPI(
                        result.data as LiveStreamCategoriesCallbackOneStream,
                        baseUrl,
                        categoriesMode
                    )

                }
                is APIResult.Error -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        result.message.toString()
                    )
                }
                is APIResult.Exception -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        result.throwable.message.toString()
                    )
                }
                is APIResult.Redirect -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        ""
                    )
                }
                else -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        "failed"
                    )
                }
            }

        }
        return GetCategoriesResponseModel.getCategoriesResponse(
            "failed"
        )
    }

    //********* Live Streams **********//
    suspend fun getLiveStreams(
        username: String,
        password: String,
        baseUrl: String,
        liveCategoryId: String,
        action: Int
    ): GetStreamsResponseModel {
        var apiResult: Any? = null
        withContext(Dispatchers.IO) {
            apiResult = getLiveStreamsAPI(
                username.trim(),
                password.trim()
            )
        }
        // A null result marks live empty and returns failed with saved false.
        if (apiResult == null) {
            emptyLive = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed",
                false,
                emptyLive,
                emptyMovies,
                emptySeries,
            )
        } else {
            return when (val result = apiResult as APIResult<*>) {//receiving streams from API and save data to database
                is APIResult.Success -> {
                    // Unchecked cast of the payload to a stream list; the handler decides the
                    // flags from the list and the insert result.
                    handleLiveStreamsResponseSuccessXtreamCodes(
                        result.data as List<LiveStreamsCallback>,
                        baseUrl,
                        action
                    )
                }
                is APIResult.Error -> {
                    emptyLive = true
                    GetStreamsResponseModel.onStreamsResponseSavedToDB(
                        result.message.toString(),
                        false,
                        emptyLive,
                        emptyMovies,
                        emptySeries,
                    )
                }
                is APIResult.Exception -> {
                    emptyLive = true
                    GetStreamsResponseModel.onStreamsResponseSavedToDB(
                        result.throwable.message.toString(),
                        false,
                        emptyLive,
                        emptyMovies,
                        emptySeries,
                    )
                }
                is APIResult.Redirect -> {
                    // A redirect leaves emptyLive unchanged, whereas Error, Exception and unknown
                    // results set it.
                    GetStreamsResponseModel.onStreamsResponseSavedToDB(
                        "",
                        false,
                        emptyLive,
                        emptyMovies,
                        emptySeries,
                    )
                }
                else -> {
                    emptyLive = true
                    GetStreamsResponseModel.onStreamsResponseSavedToDB(
                        "failed",
                        false,
                        emptyLive,
                        emptyMovies,
                        emptySeries,
                    )
                }
            }
        }
    }

    /**
     * OneStream live streams: liveCategoryId is trimmed and sent as the token. The result maps
     * exactly as in getLiveStreams, with the OneStream handler on success.
     */
    suspend fun getLiveStreamsOneStreamAPI(
        username: String,
        password: String,
        baseUrl: String,
        liveCategoryId: String,
        action: Int
    ): GetStreamsResponseModel {
        var apiResult: Any? = null
        withContext(Dispatchers.IO) {
            apiResult = getLiveStreamsAPI(
                liveCategoryId.trim()
            )
        }
        // No result at all is treated as an empty live import.
        if (apiResult == null) {
            emptyLive = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed",
                false,
                emptyLive,
                emptyMovies,
                emptySeries,
            )
        } else {
            return when (val result = apiResult as APIResult<*>) {//receiving streams from API and save data to database
                is APIResult.Success -> {
                    handleLiveStreamsResponseSuccessOneStream(
                        result.data as LiveStreamsCallbackOneStreamAPI,
                        baseUrl,
                        action
                    )
                }
                is APIResult.Error -> {
                    emptyLive = true
                    GetStreamsResponseModel.onStreamsResponseSavedToDB(
                        result.message.toString(),
                        false,
                        emptyLive,
                        emptyMovies,
                        emptySeries,
                    )
                }
                is APIResult.Exception -> {
                    emptyLive = true
                    GetStreamsResponseModel.onStreamsResponseSavedToDB(
                        result.throwable.message.toString(),
                        false,
                        emptyLive,
                        emptyMovies,
                        emptySeries,
                    )
                }
                is APIResult.Redirect -> {
                    GetStreamsResponseModel.onStreamsResponseSavedToDB(
                        "",
                        false,
                        emptyLive,
                        emptyMovies,
                        emptySeries,
                    )
                }
                else -> {
                    emptyLive = true
                    GetStreamsResponseModel.onStreamsResponseSavedToDB(
                        "failed",
                        false,
                        emptyLive,
                        emptyMovies,
                        emptySeries,
                    )
                }
            }
        }
    }

    /**
     * Xtream Codes movie categories: resets the movie flag, fetches on IO with trimmed
     * credentials, and maps the result, storing categories on success.
     */
    suspend fun getMovieCategories(
        username: String,
        password: String,
        baseUrl: String,
        action: String,
        categoriesMode: Int
    ): GetCategoriesResponseModel {
        emptyMovies = false
        var apiResult: Any? = null
        withContext(Dispatchers.IO) {
            apiResult = getVodStreamCategoriesAPI(
                username.trim(),
                password.trim()
            )
        }
        // A null result skips the mapping and returns failed at the end.
        apiResult?.let { apiresult ->
            return when (val result = apiresult as APIResult<*>) {
                is APIResult.Success -> {
                    handleVodCategoriesResponseSuccessXtreamCodes(
                        result.data as List<VodCategoriesCallback>,
                        baseUrl,
                        categoriesMode
                    )
                }
                is APIResult.Error -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        result.message.toString()
                    )
                }
                is APIResult.Exception -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        result.throwable.message.toString()
                    )
                }
                is APIResult.Redirect -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        ""
                    )
                }
                else -> {
                    GetCategoriesResponseModel.getCategoriesResponse(
                        "failed"
                    )
                }
            }

        }
        return GetCategoriesResponseModel.getCategoriesResponse(
            "failed"
        )
    }

    /**
     * OneStream movie categories: streamType is sent as the token, and on success playlistId and
     * seriesId become the handler's clear arguments and user ID.
     */
    suspend fun getMovieCategoriesOneStreamAPI(username: String, password: String, playlistId: String, streamType: String, seriesId: Int): GetCategoriesResponseModel {
        emptyMovies = false
        var result: APIResult<*>? = null
        withContext(Dispatchers.IO) {
            result = fetchMovieCategoriesOneStreamAPI(streamType)
        }
        return when (result) {
            is APIResult.Success -> handleVodCategoriesResponseSuccessOneStreamAPI((result as APIResult.Success<LiveStreamCategoriesCallbackOneStream>).data, playlistId, seriesId)
            is APIResult.Error -> GetCategoriesResponseModel.getCategoriesResponse((result as APIResult.Error).message.toString())
            is APIResult.Exception -> GetCategoriesResponseModel.getCategoriesResponse((result as APIResult.Exception).throwable.message.toString())
            is APIResult.Redirect -> GetCategoriesResponseModel.getCategoriesResponse("")
            else -> GetCategoriesResponseModel.getCategoriesResponse("failed")
        }
    }

    /**
     * Reads the OneStream recently added movies and series from the database only, with no network
     * call; a null from either query becomes an empty list.
     */
    suspend fun getRecentlyAddedMoviesAndSeriesOneStreamAPI(playlistId: Int, seriesId: String): FetchRecentlyAddedMoviesSeriesOnImportScreenModel {
        val recentlyAddedMovies = userRepo.getLastAddedMoviesOneStreamAPI(seriesId, playlistId) ?: ArrayList()
        val recentlyAddedSeries = userRepo.getLastAddedSeriesOneStreamAPI(seriesId, playlistId) ?: ArrayList()
        return FetchRecentlyAddedMoviesSeriesOnImportScreenModel.OnFetchedRecentlyAddedMovieSeriesOneStreamAPI(recentlyAddedMovies, recentlyAddedSeries)
    }

    /**
     * Xtream Codes series categories: the series flag is reset, the fetch runs on IO, and the
     * result maps as for the other category calls.
     */
    suspend fun getSeriesCategories(username: String, password: String, playlistId: String, streamType: String, seriesId: Int): GetCategoriesResponseModel {
        emptySeries = false
        var result: APIResult<*>? = null
        withContext(Dispatchers.IO) {
            result = fetchSeriesCategories(username, password)
        }
        return when (result) {
            is APIResult.Success -> handleSeriesCategoriesResponseSuccessXtreamCodes((result as APIResult.Success<List<GetSeriesStreamCategoriesCallback>>).data, playlistId, seriesId)
            is APIResult.Error -> GetCategoriesResponseModel.getCategoriesResponse((result as APIResult.Error).message.toString())
            is APIResult.Exception -> GetCategoriesResponseModel.getCategoriesResponse((result as APIResult.Exception).throwable.message.toString())
            is APIResult.Redirect -> GetCategoriesResponseModel.getCategoriesResponse("")
            else -> GetCategoriesResponseModel.getCategoriesResponse("failed")
        }
    }

    /**
     * OneStream series categories. A redirect is answered by running getLiveCategories with the
     * same arguments, so that result is the live categories result.
     */
    suspend fun getSeriesCategoriesOneStreamAPI(username: String, password: String, playlistId: String, streamType: String, seriesId: Int): GetCategoriesResponseModel {
        emptySeries = false
        var result: APIResult<*>? = null
        withContext(Dispatchers.IO) {
            result = fetchSeriesCategoriesOneStreamAPI(streamType)
        }
        val response = when (result) {
            is APIResult.Success -> handleSeriesCategoriesResponseSuccessOneStreamAPI((result as APIResult.Success<LiveStreamCategoriesCallbackOneStream>).data, playlistId, seriesId)
            is APIResult.Error -> GetCategoriesResponseModel.getCategoriesResponse((result as APIResult.Error).message.toString())
            is APIResult.Exception -> GetCategoriesResponseModel.getCategoriesResponse((result as APIResult.Exception).throwable.message.toString())
            is APIResult.Redirect -> getLiveCategories(username, password, playlistId, streamType, seriesId)
            else -> GetCategoriesResponseModel.getCategoriesResponse("failed")
        }
        return response
    }

    /**
     * Xtream Codes series streams. Every non-success outcome except redirect marks series empty.
     */
    suspend fun getSeriesStreams(username: String, password: String, playlistId: String, streamType: String, seriesId: Int): GetStreamsResponseModel {
        var result: APIResult<*>? = null
        withContext(Dispatchers.IO) {
            result = fetchSeriesStream(username, password)
        }
        // A null result is a failure with series marked empty.
        if (result==null) {
            emptySeries = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB("failed", false, emptyLive, emptyMovies, true)
        }
        return when (result) {
            is APIResult.Success -> handleSeriesStreamsResponseSuccessXtreamCodes((result as APIResult.Success<List<GetSeriesStreamCallback>>).data, playlistId, seriesId)
            is APIResult.Error -> {
                emptySeries = true
                GetStreamsResponseModel.onStreamsResponseSavedToDB((result as APIResult.Error).message.toString(), false, emptyLive, emptyMovies, emptySeries)
            }
            is APIResult.Exception -> {
                emptySeries = true
                GetStreamsResponseModel.onStreamsResponseSavedToDB((result as APIResult.Exception).throwable.message.toString(), false, emptyLive, emptyMovies, emptySeries)
            }
            is APIResult.Redirect -> GetStreamsResponseModel.onStreamsResponseSavedToDB("", false, emptyLive, emptyMovies, emptySeries)
            else -> {
                emptySeries = true
                GetStreamsResponseModel.onStreamsResponseSavedToDB("failed", false, emptyLive, emptyMovies, true)
            }
        }
    }

    // Series and VOD stream fetches that run a request off the main thread and map its result
    // to a GetStreamsResponseModel.

    suspend fun getVodStreams(
        baseUrl: String, username: String, password: String,
        timezone: String, categoryId: Int,
    ): GetStreamsResponseModel {
        var vodReponse: Any? = null
        withContext(Dispatchers.IO) {
            vodReponse = fetchVodStreams(baseUrl, username)
        }
        // A null result marks movies empty; the movie-empty boolean is passed as true directly.
        if (vodReponse == null) {
            emptyMovies = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed", false, emptyLive, true, emptySeries
            )
        }
        // Unchecked cast: only the APIResult subclass is checked at runtime in the when, not the
        // type argument.
        val response: APIResult<List<VodStreamsCallback>> =
            vodReponse as APIResult<List<VodStreamsCallback>>
        when (response) {
            is APIResult.Success -> {
                // password and categoryId are handed to the handler as its userInfo and id.
                return handleVodStreamsResponseSuccessXtreamCodes(response.data, password, categoryId)
            }
            is APIResult.Error -> {
                emptyMovies = true
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    response.message.toString(), false, emptyLive, emptyMovies, emptySeries
                )
            }
            is APIResult.Redirect -> {
                // A redirect returns an empty message and leaves the movie flag as it was.
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "", false, emptyLive, emptyMovies, emptySeries
                )
            }
            is APIResult.Exception -> {
                emptyMovies = true
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    response.throwable.message.toString(), false, emptyLive, emptyMovies, emptySeries
                )
            }
            else -> {
                emptyMovies = true
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "failed", false, emptyLive, true, emptySeries
                )
            }
        }
    }

    /**
     * OneStream series streams: streamCategoryUrl is sent as the token, and a successful payload
     * is stored through the OneStream series handler.
     */
    suspend fun getSeriesStreamsOneStreamAPI(
        baseUrl: String,
        username: String,
        password: String,
        streamCategoryUrl: String,
        categoryId: Int,
    ): GetStreamsResponseModel {
        var vodReponse: Any? = null

        withContext(Dispatchers.IO) {
            vodReponse = fetchSeriesStreamsOneStreamAPI(streamCategoryUrl)
        }
        // A null result marks series empty before the model is built.
        if (vodReponse == null) {
            emptySeries = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed", false, emptyLive, emptyMovies, emptySeries
            )
        }

        val response: APIResult<GetSeriesStreamCallbackOneStream> =
            vodReponse as APIResult<GetSeriesStreamCallbackOneStream>
        when (response) {
            is APIResult.Success -> {
                return handleSeriesStreamsResponseSuccessOneStream(
                    response.data,
                    password, categoryId
                )
            }
            is APIResult.Error -> {
                emptySeries = true
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    response.message.toString(), false, emptyLive, emptyMovies, emptySeries
                )
            }
            is APIResult.Redirect -> {
                // A redirect is not treated as empty; the flag keeps its earlier value.
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "", false, emptyLive, emptyMovies, emptySeries
                )
            }
            is APIResult.Exception -> {
                emptySeries = true
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    response.throwable.message.toString(), false, emptyLive, emptyMovies, emptySeries
                )
            }
            else -> {
                emptySeries = true
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "failed", false, emptyLive, emptyMovies, true
                )
            }
        }
    }

    /**
     * OneStream movie streams: url is sent as the token, and the result maps as in getVodStreams
     * with the OneStream handler on success.
     */
    suspend fun getVodStreamsOneStreamAPI(
        baseUrl: String, username: String, password: String, url: String, categoryId: Int,
    ): GetStreamsResponseModel {
        var vodReponse: Any? = null

        withContext(Dispatchers.IO) {
            vodReponse = fetchVodStreamsOneStreamAPI(url)
        }
        // A null result marks movies empty and fails.
        if (vodReponse == null) {
            emptyMovies = true
            return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                "failed", false, emptyLive, true, emptySeries
            )
        }
        val response: APIResult<VodStreamsCallbackOneStream> =
            vodReponse as APIResult<VodStreamsCallbackOneStream>
        when (response) {
            is APIResult.Success -> {
                return handleVodStreamsResponseSuccessOneStream(
                    response.data,
                    password, categoryId
                )
            }
            is APIResult.Error -> {
                emptyMovies = true
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    response.message.toString(), false, emptyLive, emptyMovies, emptySeries
                )
            }
            is APIResult.Redirect -> {
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "", false, emptyLive, emptyMovies, emptySeries
                )
            }
            is APIResult.Exception -> {
                emptyMovies = true
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    response.throwable.message.toString(), false, emptyLive, emptyMovies, emptySeries
                )
            }
            else -> {
                emptyMovies = true
                return GetStreamsResponseModel.onStreamsResponseSavedToDB(
                    "failed", false, emptyLive, true, emptySeries
                )
            }
        }
    }

    ///////////////////////XTREAM API / ONE STREAM API///////////////////////////////

    suspend fun initializeMoviesInfoRequestFromImport(
        typeApi: String,
        userID: Int,
        serverIp: String,
        username: String,
        password: String
    ) {
        // Both counters restart, so progress for this run counts from 1.
        moviesRequestCountNumber = 0
        seriesRequestCountNumber = 0


        if ((typeApi == AppConst.TYPE_API)) {

            // The queue is cleared before loading, which drops entries left from an earlier run.
            lastAddedMoviesListXtreamCodes.clear()

            // The database read runs on IO; the queue is filled inside the block and read on the
            // caller's context afterwards.
            withContext(Dispatchers.IO) {

                val movies = userRepo.getLastAddedMovies(
                    "user", userID
                )

                lastAddedMoviesListXtreamCodes.addAll(
                    movies ?: arrayListOf()
                )
            }

            if (lastAddedMoviesListXtreamCodes.size > 0) {

                // Starts the chain. Each later movie is reached through proceedFromVodInfo, and
                // typeApi travels along the chain into its apiType.
                getNextMoviesInfo(serverIp, username, userID, password, typeApi)
            } else {
                // No recently added movies: the empty event is emitted and no info requests are
                // made.
                _events.emit(
                    RepoEvent.OnRecentlyAddedMoviesListEmptyFound(
                        serverIp,
                        username,
                        typeApi,
                        password,
                        userID
                    )
                )
            }
        } else if ((typeApi == AppConst.TYPE_ONESTREAM_API)) {
            // The OneStream queue is cleared and reloaded the same way.
            lastAddedMoviesListOneStream.clear()

            withContext(Dispatchers.IO) {

                val movies = userRepo.getLastAddedMoviesOneStreamAPI(
                    "user", userID
                )

                lastAddedMoviesListOneStream.addAll(
                    movies ?: arrayListOf()
                )
            }

            if (lastAddedMoviesListOneStream.size > 0) {

                // Starts the OneStream chain; the host gate inside getNextMoviesInfoOneStreamAPI
                // tests one of these arguments.
                getNextMoviesInfoOneStreamAPI(serverIp, username, userID, password, typeApi)
            } else {
                _events.emit(
                    RepoEvent.OnRecentlyAddedMoviesListEmptyFound(
                        serverIp,
                        username,
                        typeApi,
                        password,
                        userID
                    )
                )
            }
        } else {
            // Unknown import type: report it as an empty movies list
            _events.emit(
                RepoEvent.OnRecentlyAddedMoviesListEmptyFound(
                    serverIp,
                    username,
                    typeApi,
                    password,
                    userID
                )
            )
        }
    }

    /**
     * Loads the last-added series for the chosen source into its queue and starts the info chain,
     * or emits OnRecentlyAddedSeriesListEmptyFound when the queue is empty or the type is unknown.
     * Unlike the movie initializer, it does not reset seriesRequestCountNumber.
     */
    suspend fun initializeSeriesInfoRequestFromImport(
        type: String,userID: Int,username:String , password: String,loginType:String
    )
    {
        if(type == AppConst.TYPE_API)
        {
            // Clearing first means only this run's series are processed.
            lastAddedSeriesListXtreamCodes.clear()
            withContext(Dispatchers.IO) {
                val tmpList = userRepo.getLastAddedSeries("user",userID)
                lastAddedSeriesListXtreamCodes.addAll(tmpList?: arrayListOf())
            }

            if(lastAddedSeriesListXtreamCodes.size > 0)
            {
                // Each later entry is reached through proceedFromSeriesInfo, with type arriving
                // there as apiType.
                getNextSeriesInfo(username,password,userID,loginType,type)
            }else{
                _events.emit(RepoEvent.OnRecentlyAddedSeriesListEmptyFound(username,password,type,loginType,userID))
            }
        }
        else if(type == AppConst.TYPE_ONESTREAM_API)
        {
            lastAddedSeriesListOneStream.clear()
            withContext(Dispatchers.IO) {
                // OneStream series are loaded on IO and drained by getNextSeriesInfoOneStreamAPI.
                val tmpList = userRepo.getLastAddedSeriesOneStreamAPI("user",userID)
                lastAddedSeriesListOneStream.addAll(tmpList?: arrayListOf())
            }

            if(lastAddedSeriesListOneStream.size > 0)
            {
                getNextSeriesInfoOneStreamAPI(username,password,userID,loginType,type)

            }else{
                _events.emit(RepoEvent.OnRecentlyAddedSeriesListEmptyFound(username,password,type,loginType,userID))
            }
        }
        else
        {
            // Any other type reports an empty series list so the collector can continue.
            _events.emit(RepoEvent.OnRecentlyAddedSeriesListEmptyFound(username,password,type,loginType,userID))
        }
    }

    /**
     * Lets a caller set the live flag that later stream results carry.
     */
    fun setEmptyLive(emptyLive: Boolean) {
        this.emptyLive = emptyLive
    }

    /**
     * Overrides the movie flag used in every response model built afterwards.
     */
    fun setEmptyMovies(emptyMovies: Boolean) {
        this.emptyMovies = emptyMovies
    }

    /**
     * Overrides the series flag used in every response model built afterwards.
     */
    fun setEmptySeries(emptySeries: Boolean) {
        this.emptySeries = emptySeries
    }

    /**
     * Stores a cover value that only getEpisodeCover reads back.
     */
    fun setEpisodeCover(episodeCover: String) {
        this.episodeCover = episodeCover
    }

    //Fetching a single movie info from the API callback and saving it as a recent movie.
    private suspend fun saveVodInfoOneStream(vodInfoCallback: VODSingleStreamInfoCallback) {
        //Info: Fetch all details of cast, crew and all other data.
        try {
            // Fields already filled from the queued item are kept; only empty ones take the
            // response's values. Each read has its own catch, so one bad field does not stop the
            // rest.
            if (currentMovieCoverOneStream.isEmpty()) {
                currentMovieCoverOneStream = vodInfoCallback.info?.movieImage ?: ""
            }
        }catch (_: Exception){}
        try {
            if (currentMovieInfoTMDBIDOneStream.isEmpty()) {
                currentMovieInfoTMDBIDOneStream = vodInfoCallback.info?.tmdbID?.toString() ?: ""
            }
        }catch (_: Exception){}
        // Backdrop, trailer, plot, cast, director and release date are locals taken only from the
        // response, not from the queued item.
        var currentMovieInfoBackDropOneStream = ""
        try {
            currentMovieInfoBackDropOneStream = vodInfoCallback.info?.backdrop ?: ""
            //Info: Falling back to the first backdrop path when no backdrop is given.
            try {
                if (currentMovieInfoBackDropOneStream.isEmpty()) {
                    val backdrop = vodInfoCallback.info?.backdropPath ?: arrayListOf()
                    if (backdrop.isNotEmpty()) {
                        currentMovieInfoBackDropOneStream = backdrop[0]
                    }
                }
            }catch (_: Exception){}
        }catch (_: Exception){}
        var currentMovieInfoTrailerOneStream = ""
        try {
            currentMovieInfoTrailerOneStream = vodInfoCallback.info?.youtubeTrailer ?: ""
        }catch (_: Exception){}
        try {
            if (currentMovieInfoGenreOneStream.isEmpty()) {
                currentMovieInfoGenreOneStream = vodInfoCallback.info?.genre ?: ""
            }
        }catch (_: Exception){}
        var currentMovieInfoDiscOneStream  = ""
        try {
            currentMovieInfoDiscOneStream = vodInfoCallback.info?.plot ?: ""
        }catch (_: Exception){}
        var currentMovieInfoCastOneStream  = ""
        try {
            currentMovieInfoCastOneStream = vodInfoCallback.info?.cast ?: ""
        }catch (_: Exception){}
        try {
            if (currentMovieInfoRatingOneStream.isEmpty()) {
                currentMovieInfoRatingOneStream = vodInfoCallback.info?.rating ?: ""
            }
        }catch (_: Exception){}
        var currentMovieInfoDirectorOneStream = ""
        try {
            currentMovieInfoDirectorOneStream = vodInfoCallback.info?.director ?: ""
        }catch (_: Exception){}
        var currentMovieInfoReleaseDateOneStream = ""
        try {
            currentMovieInfoReleaseDateOneStream = vodInfoCallback.info?.releaseDate ?: ""
        }catch (_: Exception){}
        var currentMovieInfoDurationOneStream = ""
        try {
            // Duration in seconds as text, or empty when absent; it is reformatted below.
            currentMovieInfoDurationOneStream = vodInfoCallback.info?.durationSecs?.toString() ?: ""
        }catch (_: Exception){}
        try {
            if (currentMovieInfoIsAdultOneStream.isEmpty()) {
                currentMovieInfoIsAdultOneStream = vodInfoCallback.info?.isAdult?.toString() ?: ""
            }
        }catch (_: Exception){}
        // The first category from the response is used when none was queued; an empty list leaves
        // the field empty.
        try {
            if (currentMovieInfoCategoryIDOneStream.isEmpty()) {
                if (vodInfoCallback.info?.categories.isNullOrEmpty()) {
                    currentMovieInfoCategoryIDOneStream = ""
                } else {
                    //Info: Fetching the first category id of the movie.
                    currentMovieInfoCategoryIDOneStream = vodInfoCallback.info?.categories?.get(0).toString()
                }
            }
        }catch (_:Exception){}
        try {
            if (currentMovieInfoStreamIDOneStream.isEmpty()) {
                currentMovieInfoStreamIDOneStream = vodInfoCallback.vod?.streamID?.toString() ?: ""
            }
        }catch (_:Exception){}
        try {
            if (currentMovieInfoNameOneStream.isEmpty()) {
                currentMovieInfoNameOneStream = vodInfoCallback.vod?.name ?: ""
            }
        }catch (_: Exception){}
        var hour = ""
        var minute = ""
        // Example: 5400 seconds gives hour 1 and minute 30, stored as 1h 30m; 2700 gives hour 0
        // and is stored as 45m. An empty or non-numeric duration makes toFloat throw, so the raw
        // text is kept.
        try {
            hour = (currentMovieInfoDurationOneStream.toFloat()/3600).toInt().toString()
            minute = Math.round(currentMovieInfoDurationOneStream.toFloat()%3600/60).toString()
            //Info: Converting into proper format to display the duration
            currentMovieInfoDurationOneStream = if (hour=="0") {
                "${minute}m"
            }else{
                "${hour}h ${minute}m"
            }
        }catch (_:Exception){}
        try {
            // Link preference is mp4 first, then mkv; when neither is present the field stays as
            // it was.
            if (currentMovieInfoLinksOneStream.isEmpty()) {
                var tempLinks = ""
                if (!vodInfoCallback.vod?.links?.mp4.isNullOrEmpty()) {
                    tempLinks = vodInfoCallback.vod?.links?.mp4 ?: ""
                }else if (!vodInfoCallback.vod?.links?.mkv.isNullOrEmpty()) {
                    tempLinks = vodInfoCallback.vod?.links?.mkv ?: ""
                }
                if (tempLinks.isNotEmpty()) {
                    currentMovieInfoLinksOneStream = tempLinks
                }
            }
        }catch (_: Exception){}

        //Info: Inserting all details of a movie to database after getting successful info response
        userRepo.addToRecentMoviesSeriesInfoTableOneStream(
            RecentMoviesInfoModel().apply {
                // The insert itself is outside any try, so an exception from it reaches the
                // caller's IO block.
                name = currentMovieInfoNameOneStream
                director = currentMovieInfoDirectorOneStream
                backdropPath = currentMovieInfoBackDropOneStream
                cast = currentMovieInfoCastOneStream
                streamID = currentMovieInfoStreamIDOneStream
                description = currentMovieInfoDiscOneStream
                genre = currentMovieInfoGenreOneStream
                tmdbID = currentMovieInfoTMDBIDOneStream
                adult = currentMovieInfoIsAdultOneStream
                categoryID = currentMovieInfoCategoryIDOneStream
                releaseDate = currentMovieInfoReleaseDateOneStream
                youtubeTrailer = currentMovieInfoTrailerOneStream
                rating = currentMovieInfoRatingOneStream
                duration = currentMovieInfoDurationOneStream
                type = "movie"
                cover = currentMovieCoverOneStream
                url = currentMovieInfoLinksOneStream
                num = currentMovieNumOneStream
            }
        )
    }

    /**
     * Builds and stores a full recent-info row for the current Xtream Codes movie, combining the
     * queued fields with the response's video, audio, duration, cast and other details. Each value
     * falls back to empty or zero when missing.
     */
    private suspend fun saveVodInfo(vodInfoCallback: VodInfoCallback, userID: Int) {
        var bitrate = ""
        val movies: ArrayList<String?>
        var trailer: Any? = ""
        // Plain Any() placeholders fall into the else branch of the quality check below, giving an
        // empty quality name unless a number replaces them.
        var height:Any? = Any()
        var width: Any? = Any()
        try{
            width = vodInfoCallback.info!!.video!!.width
        }catch (e: Exception)
        {
            width = Any()
        }

        try {
            trailer = vodInfoCallback.info!!.youTubeTrailer
        }catch (e: Exception)
        {
            trailer = ""
        }

        try {
            height = vodInfoCallback.info!!.video!!.codedWidth
        }catch (e: Exception)
        {
            height = Any()
        }

        // When width is zero, height is used instead, and when both are zero width becomes null.
        // Example: width 0 with height 1280 uses 1280; width 0 with height 0 gives an empty
        // quality name.
        if(width == 0 || width == 0.0)
        {
            if(height == 0 || height == 0.0)
            {
                width = null
            }else{
                width = height
            }
        }

        // Only Double and Int values are mapped by Common.getVideoQualityName; a Double is
        // truncated first, so 1920.0 is passed as 1920.
        when (width) {
            is Double -> {
                bitrate = Common.getVideoQualityName(width!!.toInt())
            }
            is Int -> {
                bitrate = Common.getVideoQualityName(width!!)
            }
            else -> {
                bitrate = ""
            }
        }

        var audio = ""

        try {
            audio = vodInfoCallback.info!!.audio!!.channelLayout!!
        }catch (e: Exception){
            audio = ""
        }

        // A missing durationSec becomes 0, which formats as 0m.
        val videoDurationSeconds1 = try {
            vodInfoCallback.info!!.durationSec!!
        } catch (e: Exception) {
            0
        }

        // Example: 5400 seconds gives hours 1.5 and a remainder of 1800, so minutes is 30 and the
        // text is 1h 30m; 1500 seconds gives 0 hours and 25m.
        val hours = videoDurationSeconds1 / 3600F
        val minutesF = videoDurationSeconds1 % 3600F
        val minutes = minutesF / 60
        var videoDuration = ""

        videoDuration = try {
            if(hours.toInt() == 0)
            {
                "${ Math.round(minutes)}m"
            }else{
                "${hours.toInt()}h ${ Math.round(minutes)}m"
            }
        }catch (e: Exception)
        {
            videoDurationSeconds1.toString()
        }

        var director = try {
            vodInfoCallback.info!!.director!!
        } catch (e: Exception) {
            ""
        }
        var cast = try {
            vodInfoCallback.info!!.cast!!
        } catch (e: Exception) {
            ""
        }
        var releaseDate = try {
            vodInfoCallback.info!!.releasedate!!
        } catch (e: Exception) {
            ""
        }
        var rating = try {
            vodInfoCallback.info!!.rating!!
        } catch (e: Exception)
        {
            ""
        }
        var plot = try {
            vodInfoCallback.info!!.plot!!
        } catch (e: Exception) {
            ""
        }
        var genre = try {
            vodInfoCallback.info!!.genre!!
        } catch (e: Exception) {
            ""
        }
        // One backdrop is picked at random from the list, so repeated imports can store different
        // images for the same movie.
        var movieImage = ""
        try {
            if(vodInfoCallback.info?.backdropPath != null)
            {
                // Unchecked cast of the backdrop list; a null entry chosen below makes !! throw,
                // and the catch then leaves the image empty.
                movies = vodInfoCallback.info!!.backdropPath!! as ArrayList<String?>
            }else{
                movies = arrayListOf()
            }
            movieImage = if(movies.size > 0)
            {
                val randomMovie = Random()
                movies[randomMovie.nextInt(movies.size)]!!

            }else{
                ""
            }
        }catch (e: Exception)
        {
            movieImage = ""
        }

        val recentMovieInfo = RecentMoviesInfoModel()
        recentMovieInfo.name = currentMovieInfoName
        recentMovieInfo.director = director
        recentMovieInfo.backdropPath = movieImage
        recentMovieInfo.cast = cast
        recentMovieInfo.streamID = currentMovieInfoStreamID.toString()
        recentMovieInfo.description = plot
        recentMovieInfo.genre = genre
        recentMovieInfo.categoryID = currentMovieInfoCategoryID
        recentMovieInfo.releaseDate = releaseDate
        recentMovieInfo.youtubeTrailer = trailer.toString()
        recentMovieInfo.rating = rating
        recentMovieInfo.duration = videoDuration
        // lastModified holds the duration in seconds as text.
        recentMovieInfo.lastModified = videoDurationSeconds1.toString()
        recentMovieInfo.containerExtension = currentMovieContainerExtension
        recentMovieInfo.type = "movies"
        recentMovieInfo.videoQualityName = bitrate
        recentMovieInfo.audioQualityName = audio
        recentMovieInfo.cover = currentMovieCover
        recentMovieInfo.url = currentMovieURL
        recentMovieInfo.num = currentMovieNum

        //insert the movie info into db
        userRepo.addToRecentMoviesSeriesInfoTable(recentMovieInfo,"user",userID)

    }

    /**
     * Saves the current Xtream Codes series as a recent-info row, with seasons set to the number
     * of distinct seasons collected from the payload.
     */
    private suspend fun seriesInfoSuccessBlock(userID: Int)
    {
        val recentSeriesInfo = RecentMoviesInfoModel()

        recentSeriesInfo.name = currentSeriesInfoName
        recentSeriesInfo.director = currentSeriesInfoDirector
        recentSeriesInfo.backdropPath = currentSeriesInfoBackdrop
        recentSeriesInfo.cast = currentSeriesInfoCast
        recentSeriesInfo.streamID = currentSeriesInfoSeriesID
        recentSeriesInfo.description = currentSeriesInfoPlot
        recentSeriesInfo.genre = currentSeriesInfoGenre
        recentSeriesInfo.categoryID = currentSeriesInfoCategoryID
        recentSeriesInfo.releaseDate = currentSeriesReleaseDate
        recentSeriesInfo.rating = currentSeriesInfoRating
        recentSeriesInfo.type = "series"
        // The URL comes from the movie fields, so it holds whatever the movie pass last copied.
        recentSeriesInfo.url = currentMovieURL
        recentSeriesInfo.seasons = seasonsArray.size
        recentSeriesInfo.cover = currentSeriesInfoCover
        recentSeriesInfo.youtubeTrailer = currentSeriesInfoTrailer
        recentSeriesInfo.lastModified = currentSeriesInfoLastModified
        recentSeriesInfo.num = currentSeriesNum


        userRepo.addToRecentMoviesSeriesInfoTable(recentSeriesInfo,"user",userID)

    }

    /**
     * A no-argument overload, separate from the handler of the same name. It writes the current
     * OneStream series fields, the season count and the episode runtime as duration.
     */
    private suspend fun seriesInfoSuccessOneStreamAPI()
    {
        val recentSeriesInfo = RecentMoviesInfoModel()

        recentSeriesInfo.name = currentSeriesInfoNameOneStream
        recentSeriesInfo.director = currentSeriesInfoDirectorOneStream
        recentSeriesInfo.backdropPath = currentSeriesInfoBackdropOneStream
        recentSeriesInfo.cast = currentSeriesInfoCastOneStream
        recentSeriesInfo.streamID = currentSeriesInfoSeriesIDOneStream
        recentSeriesInfo.description = currentSeriesInfoPlotOneStream
        recentSeriesInfo.genre = currentSeriesInfoGenreOneStream
        recentSeriesInfo.categoryID = currentSeriesInfoCategoryIDOneStream
        recentSeriesInfo.releaseDate =currentSeriesReleaseDateOneStream
        recentSeriesInfo.rating = currentSeriesInfoRatingOneStream
        recentSeriesInfo.type = "series"
        recentSeriesInfo.seasons = seasonsArray.size
        recentSeriesInfo.cover = currentSeriesInfoCoverOneStream
        recentSeriesInfo.youtubeTrailer = currentSeriesInfoTrailerOneStream
        recentSeriesInfo.lastModified = currentSeriesInfoLastModifiedOneStream
        recentSeriesInfo.tmdbID = currentSeriesInfoTmdbIDOneStream
        recentSeriesInfo.duration = currentSeriesInfoEpisodeRuntimeOneStream
        recentSeriesInfo.num = currentSeriesNumOneStream
        userRepo.addToRecentMoviesSeriesInfoTableOneStream(recentSeriesInfo)

    }

    /**
     * Builds the recent-table row only from the repository's current OneStream series fields, so those
     * fields must be set before this runs. Saves the series info currently held by the repository to the
     * recent table, with no seasons.
     */
    private suspend fun seriesInfoErrorOneStreamAPIRequest() {
        // Unlike the success save, the runtime goes into episodeRuntime and the duration is left
        // unset.
        userRepo.addToRecentMoviesSeriesInfoTableOneStream(
            RecentMoviesInfoModel().apply {
                name = currentSeriesInfoNameOneStream
                director = currentSeriesInfoDirectorOneStream
                backdropPath = currentSeriesInfoBackdropOneStream
                cast = currentSeriesInfoCastOneStream
                streamID = currentSeriesInfoSeriesIDOneStream
                description = currentSeriesInfoPlotOneStream
                genre = currentSeriesInfoGenreOneStream
                categoryID = currentSeriesInfoCategoryIDOneStream
                releaseDate = currentSeriesReleaseDateOneStream
                rating = currentSeriesInfoRatingOneStream
                type = "series"
                seasons = 0
                cover = currentSeriesInfoCoverOneStream
                youtubeTrailer = currentSeriesInfoTrailerOneStream
                lastModified = currentSeriesInfoLastModifiedOneStream
                tmdbID = currentSeriesInfoTmdbIDOneStream
                episodeRuntime = currentSeriesInfoEpisodeRuntimeOneStream
                num = currentSeriesNumOneStream
            }
        )
    }

    // Single API requests of the import. Each returns the APIResult of its call; the caller runs it
    // on the IO dispatcher and casts the result back to its real type.

    private suspend fun getLiveStreamCategoriesAPI(
        username: String,
        password: String
    ) = authRepo.getLiveCategories(username, password)

    /**
     * Overload picked by arity: a single argument sends a OneStream token instead of credentials.
     */
    private suspend fun getLiveStreamCategoriesAPI(
        oneStreamToken: String
    ) = authRepo.getLiveCategoriesOneStream(oneStreamToken)

    /**
     * Returns authRepo.getLiveStreams's result unchanged; the return type is inferred from
     * authRepo.
     */
    private suspend fun getLiveStreamsAPI(
        username: String,
        password: String
    ) = authRepo.getLiveStreams(username, password)

    /**
     * Token overload used by getLiveStreamsOneStreamAPI.
     */
    private suspend fun getLiveStreamsAPI(
        oneStreamToken: String
    ) = authRepo.getLiveStreamsOneStreamAPI(oneStreamToken)

    // Movie categories are fetched through getVodCategories.
    private suspend fun getVodStreamCategoriesAPI(
        username: String,
        password: String
    ) = authRepo.getVodCategories(username, password)

    // Movies use getVodCategoriesOneStreamAPI.
    private suspend fun fetchMovieCategoriesOneStreamAPI(
        oneStreamToken: String
    ) = authRepo.getVodCategoriesOneStreamAPI(oneStreamToken)

    /**
     * Xtream Codes series categories; the result is cast by getSeriesCategories.
     */
    private suspend fun fetchSeriesCategories(
        username: String,
        password: String
    ) = authRepo.getSeriesCategories(username, password)

    /**
     * Runs one series-category fetch with a OneStream token.
     */
    private suspend fun fetchSeriesCategoriesOneStreamAPI(oneStreamToken: String) =
        authRepo.getSeriesCategoriesOneStreamAPI(oneStreamToken)

    /**
     * Runs one series-stream fetch with a username and password.
     */
    private suspend fun fetchSeriesStream(username: String, password: String) =
        authRepo.getSeriesStreams(username, password)

    /**
     * The OneStream series stream fetch; getSeriesStreamsOneStreamAPI casts its result to
     * APIResult of GetSeriesStreamCallbackOneStream.
     */
    private suspend fun fetchSeriesStreamsOneStreamAPI(oneStreamToken: String) =
        authRepo.getSeriesStreamsOneStreamAPI(oneStreamToken)

    /**
     * Runs one VOD-stream fetch with a username and password.
     */
    private suspend fun fetchVodStreams(username: String, password: String) =
        authRepo.getVodStreams(username, password)

    /**
     * The OneStream movie stream fetch; getVodStreamsOneStreamAPI casts its result to APIResult of
     * VodStreamsCallbackOneStream.
     */
    private suspend fun fetchVodStreamsOneStreamAPI(oneStreamToken: String) =
        authRepo.getVodStreamsOneStreamAPI(oneStreamToken)

    /**
     * Episode data for one Xtream Codes series, as the raw APIResult from authRepo.seasonsEpisode.
     */
    private suspend fun fetchSeriesEpisodes(username: String, password: String, seriesID: String) =
        authRepo.seasonsEpisode(username, password, seriesID)

    /**
     * The OneStream episode fetch, which takes the series ID before the token.
     */
    private suspend fun seriesEpisodeOneStreamRequest(seriesID: String, oneStreamToken: String) =
        authRepo.seasonEpisodeOneStream(seriesID, oneStreamToken)

    /**
     * Movie info by numeric stream ID; vodInfoRequest reads its Success data as a VodInfoCallback.
     */
    private suspend fun requestVodInfo(username: String, password: String, streamID: Int) =
        authRepo.vodInfo(username,password, streamID)

    /**
     * OneStream movie info; vodInfoRequestOneStream stores its result as APIResult of
     * VODSingleStreamInfoCallback.
     */
    private suspend fun fetchVodInfoOneStream(streamID: String, oneStreamToken: String) =
        authRepo.vodInfoOneStream(streamID,oneStreamToken)

    /**
     * Events of the import, in the form ImportDataViewModel forwards to the screen. The empty-list
     * events carry the login details so a collector can continue the import without looking them up
     * again.
     */
    sealed class RepoEvent {
        // Progress report: streamType is movies or series, requestCount is the running count for
        // that type, the four sizes are the queue lengths at that moment, and loginType is the
        // type string carried through the chain.
        data class UpdateCurrentlyCompletedStreamTypeProgress(
            val streamType: String,
            val requestCount: Int,
            val lastAddedMoviesListXtreamCodesSize: Int,
            val lastAddedSeriesListXtreamCodesSize: Int,
            val lastAddedMoviesListOneStreamAPISize: Int,
            val lastAddedSeriesListOneStreamAPISize: Int,
            val loginType: String
        ) : RepoEvent()

        // currentAPPType defaults to loginType; every emit in this class passes five arguments, so
        // the default is always used.
        data class OnRecentlyAddedMoviesListEmptyFound(
            val username: String,
            val password: String,
            val loginType: String,
            val oneStreamToken: String,
            val userID: Int,
            val currentAPPType: String = loginType
        ) : RepoEvent()

        /**
         * Same fields as OnRecentlyAddedMoviesListEmptyFound, raised for series instead.
         */
        data class OnRecentlyAddedSeriesListEmptyFound(
            val username: String,
            val password: String,
            val loginType: String,
            val oneStreamToken: String,
            val userID: Int,
            val currentAPPType: String = loginType
        ) : RepoEvent()
        // Sent when the movie queue is empty at a proceedFromVodInfo step, with that step's own
        // five arguments.
        data class AllMoviesInfoFetchedSuccessfully(val username: String,val password: String,val userID: Int,val loginType:String ,val oneStreamToken:String) : RepoEvent()

        // Carries no data; it is sent once a series queue is found empty at a
        // proceedFromSeriesInfo step.
        data object AllSeriesInfoFetchedSuccessfully : RepoEvent()

        // Wraps an ErrorType for a collector of events.
        data class OnAPIResponseError(val errorType: ErrorType) : RepoEvent()
        // Carries an app type string for a collector of events.
        data class SetCurrentAppType(val type: String) : RepoEvent()
        // Carries a user ID for a collector of events.
        data class SetUserID(val userID: Int) : RepoEvent()
    }
}
