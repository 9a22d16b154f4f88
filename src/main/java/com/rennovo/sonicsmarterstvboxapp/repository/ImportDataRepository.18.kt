package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.VodStreamDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class ImportDataRepository(
    private val movieStreamsDaoSortedSingleStream: RoomMovieDaoSorted = SonicSmartersApplication.database.roomDaoMoviesSorted(),
    private val movieCategoriesDao: RoomLiveCategoryDao = SonicSmartersApplication.database.roomLiveCategoryDao(),
    private val liveStreamsDao: RoomLiveStreamsDao = SonicSmartersApplication.database.roomLiveStreamsDao(),
    private val roomMovieDaoSingle: RoomMovieDaoSingleTblSetting = SonicSmartersApplication.database.roomDaoSingleMovies(),
    private val roomMovieDaoSingleOneStream: RoomMovieDaoSingleTblSettingOneStream = SonicSmartersApplication.database.roomDaoSingleMoviesOneStream(),
    private val databaseUtils: DatabaseUtils = DatabaseUtils()
) {

    private var moviesRequestCountNumber = 0
    private var seriesRequestCountNumber = 0

    val userRepo = UserRepository()


    private val _events: MutableSharedFlow<RepoEvent> = MutableSharedFlow()
    /**
     * Each API type keeps its own list; only the list matching typeApi is cleared and refilled.
     */
    private var lastAddedMoviesListXtreamCodes = ArrayList<LiveStreamsDBModel>()
    private var lastAddedMoviesListOneStream = ArrayList<VodStreamDBModelOneStream>()

    ///////////////////////XTREAM API / ONE STREAM API///////////////////////////////

    suspend fun initializeMoviesInfoRequestFromImport(
        typeApi: String,
        userID: Int,
        serverIp: String,
        username: String,
        password: String
    ) {
        // Both counters restart at zero on every import call, so counts from an earlier run never
        // carry over.
        moviesRequestCountNumber = 0
        seriesRequestCountNumber = 0


        // Only AppConst.TYPE_API and AppConst.TYPE_ONESTREAM_API start an import; any other value
        // falls to the final else and emits OnEmptyMoviesListFound.
        if ((typeApi == AppConst.TYPE_API)) {

            // Cleared before loading so a repeated import does not append to the previous run's
            // movies.
            lastAddedMoviesListXtreamCodes.clear()

            // The last-added movies are read on Dispatchers.IO; the list is filled inside the
            // block, so the size check below sees the loaded rows.
            withContext(Dispatchers.IO) {

                val movies = userRepo.getLastAddedMovies(
                    "user", userID
                )

                // A null result is added as an empty list, so a null and an empty lookup both end
                // in OnEmptyMoviesListFound.
                lastAddedMoviesListXtreamCodes.addAll(
                    movies ?: arrayListOf()
                )
            }

            if (lastAddedMoviesListXtreamCodes.size > 0) {

                getNextMoviesInfo(serverIp, username, userID, password, typeApi)
            } else {
                // _events is a MutableSharedFlow with no replay, so emit suspends until collectors
                // take it and the event is lost if none is subscribed.
                _events.emit(
                    RepoEvent.OnEmptyMoviesListFound(
                        serverIp,
                        username,
                        typeApi,
                        password,
                        userID
                    )
                )
            }
        } else if ((typeApi == AppConst.TYPE_ONESTREAM_API)) {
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

                getNextMoviesInfoOneStreamAPI(serverIp, username, userID, password, typeApi)
            } else {
                _events.emit(
                    RepoEvent.OnEmptyMoviesListFound(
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
                RepoEvent.OnEmptyMoviesListFound(
                    serverIp,
                    username,
                    typeApi,
                    password,
                    userID
                )
            )
        }
    }


    sealed class RepoEvent {


        /**
         * serverId receives the userID passed to the import, not a separate server identifier.
         */
        class OnEmptyMoviesListFound(
            val serverIp: String,
            val username: String,
            val typeApi: String,
            val password: String,
            val serverId: Int
        ) : RepoEvent()

    }


}
