package com.rennovo.sonicsmarterstvboxapp.repository

import android.content.Context
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.callback.VodCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.model.SortingModelClass
import com.rennovo.sonicsmarterstvboxapp.model.VodStreamDBModelOneStream
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ImportDataRepository {
    var currentMovieInfoStreamID: Int = 0
    var currentMovieNum: Int = 0
    var currentMovieNumOneStream: Int = 0
    var currentSeriesNum = 0
    var currentSeriesNumOneStream = 0
    private var emptyLive = false
    private var emptyMovies = false
    private var emptySeries = false
    private var moviesRequestCountNumber = 0
    private var seriesRequestCountNumber = 0
    private val repo: MyCustomRepositoryClass
    private val authRepo: AuthRepositoryInterface
    private val userRepo: UserRepository
    private val context: Context
    private val _events = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = this._events
    var lastAddedMoviesListXtreamCodes: ArrayList<LiveStreamsDBModel> = ArrayList()
    var lastAddedSeriesListXtreamCodes: ArrayList<SeriesDBModel> = ArrayList()
    var lastAddedMoviesListOneStream: ArrayList<VodStreamDBModelOneStream> = ArrayList()
    var lastAddedSeriesListOneStream: ArrayList<SeriesDBModelOneStream> = ArrayList()
    var currentMovieInfoName: String = ""
    var currentMovieURL: String = ""
    var currentMovieCover: String = ""
    var currentMovieInfoCategoryID: String = ""
    var currentMovieContainerExtension: String = ""
    var currentMovieInfoNameOneStream: String = ""
    var currentMovieInfoLinksOneStream: String = ""
    var currentMovieCoverOneStream: String = ""
    var currentMovieInfoStreamIDOneStream: String = ""
    var currentMovieInfoCategoryIDOneStream: String = ""
    var currentMovieInfoTMDBIDOneStream: String = ""
    var currentMovieInfoIsAdultOneStream: String = ""
    var currentMovieInfoRatingOneStream: String = ""
    var currentMovieInfoGenreOneStream: String = ""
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
    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback?>()
    val seasonsArray: ArrayList<Int> = ArrayList()
    var episodeCover: String = ""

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
        categories: MutableList<LiveStreamCategoriesCallback?>,
        listToSort: ArrayList<LiveStreamCategoryIdDBModel>,
        listToAdd: ArrayList<SortingModelClass>,
        currentUserID: Int,
    ) {

        // Sorting first puts the largest sortingPos at the end, so last() can seed the counter.
        // last() throws NoSuchElementException when listToSort is empty, so callers must pass at
        // least one stored category.
        listToSort.sortBy { it.sortingPos }
        //The max position number exists in the last item of the list.
        var newPosition = listToSort.last().sortingPos ?: listToSort.size
        categories.forEach { it ->
            var found = false

            // Matching compares the incoming categoryId with liveStreamCategoryID by equality. A
            // null categoryId therefore matches a stored row whose ID is also null.
            for (objInner in listToSort ?: ArrayList()) {
                if (it?.categoryId == objInner.liveStreamCategoryID) {
                    found = true
                }
            }

            // Only categories absent from listToSort are appended. Stored entries keep their
            // position, and listToAdd receives only the new rows. Duplicate IDs within categories
            // are not checked against each other, so each copy gets its own row and position.
            if (!found) {
                // Positions are increased before use, so the first new category lands just after
                // the current maximum. For example, a maximum of 12 with three new categories
                // gives positions 13, 14 and 15 in incoming order.
                newPosition += 1
                val smc: SortingModelClass = SortingModelClass()
                smc.setSortingCategoryID(it?.categoryId)
                smc.setSortingCategoryName(it?.categoryName)
                // The user ID is stored as a string, so later lookups must compare it as text.
                smc.setSortingUserID(currentUserID.toString())
                smc.setSortingStreamType("live")
                smc.setSortingType("")
                smc.setSortingPos(newPosition)
                // Each row gets its own System.currentTimeMillis() reading, so rows in one batch
                // may differ by a few milliseconds.
                smc.setSortingTimeStamp(System.currentTimeMillis())

                listToAdd.add(smc)
            }
        }
    }

    /**
     * This is the same merge as the live version, but it takes Content items from the OneStream
     * category response. Both versions tag rows "live", so they share one sorting stream type.
     */
    private fun addNewCategoriesIntoSortedCategoriesListForLiveOneStream(
        categories: MutableList<LiveStreamCategoriesCallbackOneStream.Content?>,
        listToSort: ArrayList<LiveStreamCategoryIdDBModel>,
        listToAdd: ArrayList<SortingModelClass>,
        currentUserID: Int,
    ) {

        // The same empty-list rule applies here: last() throws when no stored categories exist.
        listToSort.sortBy { it.sortingPos }
        //The max position number exists in the last item of the list.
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
                smc.setSortingStreamType("live")
                smc.setSortingType("")
                smc.setSortingPos(newPosition)
                smc.setSortingTimeStamp(System.currentTimeMillis())

                listToAdd.add(smc)
            }
        }
    }

    /**
     * Movie categories are merged against a list typed LiveStreamCategoryIdDBModel. Matching uses
     * only liveStreamCategoryID, so the stored list must hold movie category IDs in that field.
     */
    private fun addNewCategoriesIntoSortedCategoriesListForMovies(
        categories: MutableList<VodCategoriesCallback?>,
        listToSort: ArrayList<LiveStreamCategoryIdDBModel>,
        listToAdd: ArrayList<SortingModelClass>,
        currentUserID: Int,
    ) {

        // Sorting by sortingPos makes last() the highest position, unless nulls sort last.
        listToSort.sortBy { it.sortingPos }
        // A null position falls back to the list size, as in the live merge. An empty list makes
        // last() throw.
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
                // The "movies" type keeps these rows separate from the "live" and "series" sorting
                // entries.
                smc.setSortingStreamType("movies")
                smc.setSortingType("")
                smc.setSortingPos(newPosition)
                smc.setSortingTimeStamp(System.currentTimeMillis())

                listToAdd.add(smc)
            }
        }
    }

    /**
     * This is the OneStream movies variant. It reuses the
     * LiveStreamCategoriesCallbackOneStream.Content type for its input and tags rows "movies".
     */
    private fun addNewCategoriesIntoSortedCategoriesListForMoviesOneStream(
        categories: MutableList<LiveStreamCategoriesCallbackOneStream.Content?>,
        listToSort: ArrayList<LiveStreamCategoryIdDBModel>,
        listToAdd: ArrayList<SortingModelClass>,
        currentUserID: Int,
    ) {

        // listToSort is reordered in place, so the caller's list stays sorted by position after
        // the call.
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
     * This is the series merge. It follows the same steps as the others, and its new rows are
     * tagged "series".
     */
    private fun addNewCategoriesIntoSortedCategoriesListForSeries(
        categories: MutableList<GetSeriesStreamCategoriesCallback?>,
        listToSort: ArrayList<LiveStreamCategoryIdDBModel>,
        listToAdd: ArrayList<SortingModelClass>,
        currentUserID: Int,
    ) {

        // As in the other merges, the stored list must not be empty before last() is called.
        listToSort.sortBy { it.sortingPos }
        // New series positions continue from the stored maximum, or from the list size when that
        // maximum is null.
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
}
