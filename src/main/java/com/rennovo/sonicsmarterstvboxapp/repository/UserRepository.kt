/*
 * Wraps the database repository so coroutine callers can run user, category, stream, EPG, sorting,
 * import-status and recently-watched operations away from the main thread. Each suspend method
 * switches to Dispatchers.IO with withContext, forwards its arguments to repo, and returns repo's
 * result once the call completes, so the caller resumes on its own dispatcher. Many methods
 * replace a null result from repo with an empty list, zero or false, while a few assert non-null
 * with !!, so the null handling must be checked per method. The class holds no mutable state of
 * its own, only the injected dependencies.
 */
package com.rennovo.sonicsmarterstvboxapp.repository

import android.content.Context
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallbackOneStreamAPI
import com.rennovo.sonicsmarterstvboxapp.callback.VodCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallbackOneStream
import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface
import com.rennovo.sonicsmarterstvboxapp.model.ImportStatusModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.model.PlaylistPictureFilePathExistsModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.model.SortingModelClass
import com.rennovo.sonicsmarterstvboxapp.model.VodStreamDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * repo receives every forwarded database call, and context is used only for the playlist picture
 * lookup.
 */
class UserRepository(
    private val repo: MyCustomRepositoryClass,
    private val authRepo: AuthRepositoryInterface,
    private val context: Context
) {

    /**
     * The last user model may be null and is passed to repo unchanged, so repo decides which ID a
     * null model yields.
     */
    suspend fun getLoggedInUserAutoID(lastLoggedInUser: MultiUserDBModel?): Int =
        withContext(Dispatchers.IO) {
            repo.getLoggedInUserAutoID(lastLoggedInUser)
        }

    suspend fun getAllUsers(): ArrayList<MultiUserDBModel> =
        withContext(Dispatchers.IO) {
            // A null list from repo becomes a new empty ArrayList, so callers can iterate without
            // null checks; with no stored users the result has size 0.
            repo.getAllUsers() ?: arrayListOf()
        }

    /**
     * The declared Unit return type makes withContext discard whatever value repo's call returns;
     * the same holds for every method below declared as Unit.
     */
    suspend fun updateImportStatus(type: String, status: String): Unit =
        withContext(Dispatchers.IO) {
            repo.updateImportStatus(type, status)
        }

    /**
     * The return type is inferred from the elvis expression, so a null count from repo is reported
     * as 0 rather than null.
     */
    suspend fun getImportTableCount(type: String) =
        withContext(Dispatchers.IO) {
            repo.getImportTableCount(type) ?: 0
        }

    /**
     * No default is applied here, so the result type and any null come straight from repo.
     */
    suspend fun checkUserExists(userID: Int) =
        withContext(Dispatchers.IO) {
            repo.checkUserExists(userID)
        }

    suspend fun getAllliveCategoriesForParental(): ArrayList<LiveStreamCategoryIdDBModel> =
        withContext(Dispatchers.IO) {
            repo.getAllliveCategoriesForParental() ?: arrayListOf()
        }

    suspend fun getAllMovieCategoriesHavingParentIdZeroForParental(): ArrayList<LiveStreamCategoryIdDBModel> =
        withContext(Dispatchers.IO) {
            // Unlike the live-category variant above, a null list from repo is not replaced: !!
            // throws NullPointerException inside the IO block, and it propagates to the caller's
            // coroutine.
            repo.getAllMovieCategoriesHavingParentIdZeroForParental()!!
        }

    suspend fun getAllSeriesCategoriesForParental(): ArrayList<LiveStreamCategoryIdDBModel> =
        withContext(Dispatchers.IO) {
            // Same rule as the movie variant: a null result from repo throws instead of yielding
            // an empty list.
            repo.getAllSeriesCategoriesForParental()!!
        }

    suspend fun getLastAddedSeries(calledFrom: String, userID: Int): ArrayList<SeriesDBModel> =
        withContext(Dispatchers.IO) {
            // calledFrom and userID are forwarded as given; a null result becomes an empty list.
            repo.getLastAddedSeries(calledFrom, userID) ?: arrayListOf()
        }

    suspend fun getLastAddedMovies(calledFrom: String, userID: Int): ArrayList<LiveStreamsDBModel> =
        withContext(Dispatchers.IO) {
            repo.getLastAddedMovies(calledFrom, userID) ?: arrayListOf()
        }

    suspend fun getLastAddedSeriesOneStreamAPI(calledFrom: String, userID: Int): ArrayList<SeriesDBModelOneStream> =
        withContext(Dispatchers.IO) {
            // The OneStream wrappers call repo methods whose names differ slightly from their own,
            // so searching repo by this method's name will not find the target.
            repo.getLastAddedSeriesOneStream(calledFrom, userID) ?: arrayListOf()
        }

    suspend fun getLastAddedMoviesOneStreamAPI(calledFrom: String, userID: Int): ArrayList<VodStreamDBModelOneStream> =
        withContext(Dispatchers.IO) {
            repo.getLastAddedMoviesOneStreamAPI(calledFrom, userID) ?: arrayListOf()
        }

    suspend fun addToRecentMoviesSeriesInfoTable(
        recentMoviesInfoModel: RecentMoviesInfoModel,
        updatedFrom: String,
        userID: Int
    ): Unit = withContext(Dispatchers.IO) {
        // updatedFrom and userID select how repo records the entry; the OneStream variant below
        // forwards only the model.
        repo.addToRecentMoviesSeriesInfoTable(recentMoviesInfoModel, updatedFrom, userID)
    }

    suspend fun addToRecentMoviesSeriesInfoTableOneStream(
        recentMoviesInfoModel: RecentMoviesInfoModel
    ): Unit = withContext(Dispatchers.IO) {
        repo.addToRecentMoviesSeriesInfoTableOneStream(recentMoviesInfoModel)
    }

    suspend fun clearRecentMoviesInfoTable(updatedFrom: String): Unit =
        withContext(Dispatchers.IO) {
            // Clearing is keyed only by updatedFrom, while the two delete methods below are keyed
            // by userID.
            repo.clearRecentMoviesInfoTable(updatedFrom)
        }

    suspend fun deleteFromRecentMoviesSeriesInfoTable(userID: Int): Unit =
        withContext(Dispatchers.IO) {
            repo.deleteFromRecentMoviesSeriesInfoTable(userID)
        }

    suspend fun deleteFromRecentMoviesSeriesInfoTableOneStream(userID: Int): Unit =
        withContext(Dispatchers.IO) {
            repo.deleteFromRecentMoviesSeriesInfoTableOneStream(userID)
        }

    suspend fun getAllMovieCategoriesFromMainTable(): ArrayList<LiveStreamCategoryIdDBModel> =
        withContext(Dispatchers.IO) {
            // The three main-table category getters all use !!, so a null from repo throws
            // NullPointerException rather than returning an empty list.
            repo.getAllMovieCategoriesFromMainTable()!!
        }

    suspend fun getAllLiveCategoriesFromMainTable(): ArrayList<LiveStreamCategoryIdDBModel> =
        withContext(Dispatchers.IO) {
            repo.getAllLiveCategoriesFromMainTable()!!
        }

    suspend fun getAllSeriesCategoriesFromMainTable(): ArrayList<LiveStreamCategoryIdDBModel> =
        withContext(Dispatchers.IO) {
            repo.getAllSeriesCategoriesFromMainTable()!!
        }

    suspend fun addLiveCategories(
        liveStreamCategoriesCallback: List<LiveStreamCategoriesCallback>,
        updatedFrom: String
    ): Unit = withContext(Dispatchers.IO) {
        // The callback list is passed through as a List; any conversion is left to repo.
        repo.addLiveCategories(liveStreamCategoriesCallback, updatedFrom)
    }

    suspend fun addMovieCategories(
        vodCategoriesCallback: List<VodCategoriesCallback>,
        updatedFrom: String
    ) = withContext(Dispatchers.IO) {
        // The return type is inferred from repo's call and passed through with no null default.
        repo.addMovieCategories(vodCategoriesCallback, updatedFrom)
    }

    suspend fun addSeriesCategories(
        seriesStreamCategoriesCallback: ArrayList<GetSeriesStreamCategoriesCallback>?,
        updatedFrom: String
    ) = withContext(Dispatchers.IO) {
        // The argument is asserted non-null with !!, so a null list throws before repo is called;
        // a null result from repo is reported as false.
        repo.addSeriesCategories(seriesStreamCategoriesCallback!!, updatedFrom) ?: false
    }

    suspend fun addLiveCategoriesOneStream(
        categoryList: ArrayList<LiveStreamCategoriesCallbackOneStream.Content>?,
        type: String
    ) = withContext(Dispatchers.IO) {
        // Only the category list is forwarded, and the result is returned as repo gives it,
        // without the false default the movie and series variants below apply.
        repo.addLiveCategoriesOneStream(categoryList)
    }

    suspend fun addMovieCategoriesOneStream(
        categoryList: ArrayList<LiveStreamCategoriesCallbackOneStream.Content>?
    ) = withContext(Dispatchers.IO) {
        // A null result from repo becomes false, so callers receive a plain Boolean.
        repo.addMovieCategoriesOneStream(categoryList) ?: false
    }

    suspend fun addSeriesCategoriesOneStream(
        categoryList: ArrayList<LiveStreamCategoriesCallbackOneStream.Content>?
    ) = withContext(Dispatchers.IO) {
        repo.addSeriesCategoriesOneStream(categoryList) ?: false
    }

    suspend fun makeEmptyLiveCategory(userID: Int, currentUserLoginType: String, updatedFrom: String): Unit =
        withContext(Dispatchers.IO) {
            // Each category-clearing method forwards the user, the login type and the source
            // label, and repo decides which rows match.
            repo.makeEmptyLiveCategory(userID, currentUserLoginType, updatedFrom)
        }

    suspend fun makeEmptyMovieCategory(userID: Int, currentUserLoginType: String, updatedFrom: String): Unit =
        withContext(Dispatchers.IO) {
            repo.makeEmptyMovieCategory(userID, currentUserLoginType, updatedFrom)
        }

    suspend fun makeEmptySeriesCategories(userID: Int, currentUserLoginType: String, updatedFrom: String): Unit =
        withContext(Dispatchers.IO) {
            repo.makeEmptySeriesCategories(userID, currentUserLoginType, updatedFrom)
        }

    suspend fun makeEmptyVODStreams(
        userID: Int,
        currentUserLoginType: String,
        updatedFrom: String,
        shouldClearAllData: Boolean
    ): Unit = withContext(Dispatchers.IO) {
        // The stream-clearing methods also forward shouldClearAllData, whose effect is decided
        // inside repo.
        repo.makeEmptyVODStreams(userID, currentUserLoginType, updatedFrom, shouldClearAllData)
    }

    suspend fun makeEmptyLiveStreams(
        userID: Int,
        currentUserLoginType: String,
        updatedFrom: String,
        shouldClearAllData: Boolean
    ): Unit = withContext(Dispatchers.IO) {
        repo.makeEmptyLiveStreams(userID, currentUserLoginType, updatedFrom, shouldClearAllData)
    }

    suspend fun makeEmptySeriesStreams(
        userID: Int,
        currentUserLoginType: String,
        updatedFrom: String,
        shouldClearAllData: Boolean
    ): Unit = withContext(Dispatchers.IO) {
        repo.makeEmptySeriesStreams(userID, currentUserLoginType, updatedFrom, shouldClearAllData)
    }

    suspend fun makeEmptyEPGWithUserID(userID: Int, currentUserLoginType: String): Unit =
        withContext(Dispatchers.IO) {
            // EPG clearing takes no updatedFrom, only the user and login type.
            repo.makeEmptyEPGWithUserID(userID, currentUserLoginType)
        }

    suspend fun addAllSeriesStreams(
        seriesStreamsCallbacks: List<GetSeriesStreamCallback>,
        updatedFrom: String
    ) = withContext(Dispatchers.IO) {
        // The incoming List is cast to ArrayList before the call, and a null result becomes false.
        repo.addAllSeriesStreams(seriesStreamsCallbacks as ArrayList<GetSeriesStreamCallback>, updatedFrom) ?: false
    }

    suspend fun addAllSeriesStreamsOneStreamAPI(
        seriesStreamsList: ArrayList<GetSeriesStreamCallbackOneStream.Content>?,
        tableType: String
    ) = withContext(Dispatchers.IO) {
        // Only the stream list reaches repo; a null result is reported as false, as in the other
        // add-streams wrappers.
        repo.addAllSeriesStreamsOneStreamAPI(seriesStreamsList) ?: false
    }

    suspend fun addAllAvailableMovies(
        vodStreamsCallbacks: List<VodStreamsCallback>,
        updatedFrom: String
    ) = withContext(Dispatchers.IO) {
        repo.addAllAvailableMovies(vodStreamsCallbacks, updatedFrom) ?: false
    }

    suspend fun addAllAvailableMoviesOneStreamAPI(
        vodStreamsList: ArrayList<VodStreamsCallbackOneStream.Content>?,
        tableType: String
    ) = withContext(Dispatchers.IO) {
        repo.addAllAvailableMoviesOneStreamAPI(vodStreamsList) ?: false
    }

    suspend fun addAllAvailableChannel(
        liveStreamsCallbacks: List<LiveStreamsCallback>,
        tableType: String
    ) = withContext(Dispatchers.IO) {
        // Unlike the OneStream channel variant below, this one also passes tableType on to repo.
        repo.addAllAvailableChannel(liveStreamsCallbacks, tableType) ?: false
    }

    suspend fun addAllAvailableChannelOneStreamAPI(
        liveStreamsList: ArrayList<LiveStreamsCallbackOneStreamAPI.Content>?,
        tableType: String
    ) = withContext(Dispatchers.IO) {
        repo.addAllAvailableChannelOneStreamAPI(liveStreamsList) ?: false
    }

    suspend fun getPanelEPGSource(userID: Int) =
        withContext(Dispatchers.IO) {
            // The EPG source value is returned as repo gives it, with no default for a missing
            // entry.
            repo.getPanelEPGSource(userID)
        }

    suspend fun deleteAllEPGSources(userID: Int, currentUserLoginType: String): Unit =
        withContext(Dispatchers.IO) {
            repo.deleteAllEPGSources(userID, currentUserLoginType)
        }

    suspend fun addEPGSource(
        playlistName: String?,
        epgSourceTypePanel: String,
        source_url: String,
        defaultSource: String
    ): Unit = withContext(Dispatchers.IO) {
        // playlistName may be null and is forwarded unchanged with the source type, URL and
        // default flag.
        repo.addEPGSource(playlistName, epgSourceTypePanel, source_url, defaultSource)
    }

    suspend fun sortingTableCount() =
        withContext(Dispatchers.IO) {
            // A null count from repo is reported as 0.
            repo.sortingTableCount() ?: 0
        }

    suspend fun addSortingCategories(sortingModelArray: ArrayList<SortingModelClass>): Unit =
        withContext(Dispatchers.IO) {
            repo.addSortingCategories(sortingModelArray)
        }

    suspend fun deleteUnavailableCategoriesFromSortingTable(categoryIDsToDeleteFromDB: String): Unit =
        withContext(Dispatchers.IO) {
            // The category IDs arrive as one String; its format is whatever repo expects.
            repo.deleteUnavailableCategoriesFromSortingTable(categoryIDsToDeleteFromDB)
        }

    suspend fun makeEmptySortingTable(confirm: Boolean): Unit =
        withContext(Dispatchers.IO) {
            repo.makeEmptySortingTable(true)
        }

    suspend fun addImportDataStatusList(
        importStatusList: ArrayList<ImportStatusModel>,
        type: String
    ): Unit = withContext(Dispatchers.IO) {
        // This delegates to repo.importDataStatusArrayList, which is named differently from this
        // wrapper.
        repo.importDataStatusArrayList(importStatusList, type)
    }

    suspend fun deleteImportStatusForUser(userID: Int, currentUserLoginType: String): Unit =
        withContext(Dispatchers.IO) {
            // Each per-user delete below runs in its own withContext block, and nothing here
            // groups them, so if a later delete throws, earlier ones a caller ran stay applied.
            repo.deleteImportStatusForUser(userID, currentUserLoginType)
        }

    suspend fun deleteDataForUser(userID: Int): Unit =
        withContext(Dispatchers.IO) {
            repo.deleteDataForUser(userID)
        }

    suspend fun deleteUserAPI(userID: Int): Unit =
        withContext(Dispatchers.IO) {
            repo.deleteUserAPI(userID)
        }

    suspend fun deletePasswordDataForUser(userID: Int, currentUserLoginType: String): Unit =
        withContext(Dispatchers.IO) {
            repo.deletePasswordDataForUser(userID, currentUserLoginType)
        }

    suspend fun deleteFromParentalPasswordSkipStatus(userID: Int): Unit =
        withContext(Dispatchers.IO) {
            repo.deleteFromParentalPasswordSkipStatus(userID)
        }

    /**
     * Not a suspend function and no dispatcher switch, so the file check in Common runs on
     * whatever thread calls it.
     */
    fun checkPlaylistPictureExists(
        username: String,
        userId: Int
    ): PlaylistPictureFilePathExistsModel =
        Common.checkPlaylistPictureFileExists(context, username, userId)

    suspend fun deletePlaylistPicturePath(playPic: File): Boolean = withContext(Dispatchers.IO) {
        // File.delete returns false rather than throwing when the file is missing or cannot be
        // removed, and that Boolean is returned directly.
        playPic.delete()
    }
}
