package com.rennovo.sonicsmarterstvboxapp.repository

import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

class ImportDataRepository(
    internal val userRepo: UserRepository,
)
{
    /**
     * No replay and no buffer, so emit suspends until every collector takes the event; with no
     * collector, the event is dropped.
     */
    private val _events = MutableSharedFlow<RepoEvent>()

    private var lastAddedSeriesListXtreamCodes = ArrayList<SeriesDBModel>()
    private var lastAddedSeriesListOneStream = ArrayList<SeriesDBModelOneStream>()

    suspend fun initializeSeriesInfoRequestFromImport(
        type: String,userID: Int,username:String , password: String,loginType:String
    )
    {
        // Any type other than the two API types is treated as having no series and gets
        // OnEmptySeriesListFound.
        if(type == AppConst.TYPE_API)
        {
            // The list is cleared before loading so a second import for another user never mixes
            // in the earlier user's series.
            lastAddedSeriesListXtreamCodes.clear()
            withContext(Dispatchers.IO) {
                val tmpList = userRepo.getLastAddedSeries("user",userID)
                // A null result from the repository counts as an empty list, which routes to
                // OnEmptySeriesListFound below.
                lastAddedSeriesListXtreamCodes.addAll(tmpList?: arrayListOf())
            }

            if(lastAddedSeriesListXtreamCodes.size > 0)
            {
                // Only called with a non-empty list.
                getNextSeriesInfo(username,password,userID,loginType,type)
            }else{
                _events.emit(RepoEvent.OnEmptySeriesListFound(username,password,type,loginType,userID))
            }
        }
        else if(type == AppConst.TYPE_ONESTREAM_API)
        {
            // Cleared for the same reason as the Xtream Codes list.
            lastAddedSeriesListOneStream.clear()
            withContext(Dispatchers.IO) {
                val tmpList = userRepo.getLastAddedSeriesOneStreamAPI("user",userID)
                lastAddedSeriesListOneStream.addAll(tmpList?: arrayListOf())
            }

            if(lastAddedSeriesListOneStream.size > 0)
            {
                getNextSeriesInfoOneStreamAPI(username,password,userID,loginType,type)

            }else{
                _events.emit(RepoEvent.OnEmptySeriesListFound(username,password,type,loginType,userID))
            }
        }
        else
        {
            _events.emit(RepoEvent.OnEmptySeriesListFound(username,password,type,loginType,userID))
        }
    }

    private var emptyLive = false
    private var emptyMovies = false
    private var emptySeries = false

    fun setEmptyLive(emptyLive: Boolean) {
        this.emptyLive = emptyLive
    }

    fun setEmptyMovies(emptyMovies: Boolean) {
        this.emptyMovies = emptyMovies
    }

    fun setEmptySeries(emptySeries: Boolean) {
        this.emptySeries = emptySeries
    }


    /**
     * Reading this before setEpisodeCover is called throws UninitializedPropertyAccessException.
     */
    private lateinit var episodeCover: String
    fun setEpisodeCover(episodeCover: String) {
        this.episodeCover = episodeCover
    }
    /**
     * The empty-list events carry the login details so a collector can continue the import without
     * looking them up again.
     */
    sealed class RepoEvent {
        data class  OnEmptyMoviesListFound(val username: String, val password: String, val type: String, val loginType: String, val userID: Int) : RepoEvent()
        data class OnEmptySeriesListFound(val username: String, val password: String, val type: String, val loginType: String, val userID: Int) : RepoEvent()
        data class OnEmptyOneStreamMoviesListFound(val userID:Int) : RepoEvent()
        data class OnEmptyOneStreamSeriesListFound(val userID:Int) : RepoEvent()
        data class AllMoviesInfoFetchedSuccessfully(val username: String,val password: String,val userID: Int,val loginType:String ,val oneStreamToken:String) : RepoEvent()
        object AllOneStreamMoviesInfoFetchedSuccessfully : RepoEvent()

        data object AllSeriesInfoFetchedSuccessfully : RepoEvent()

        object AllOneStreamSeriesInfoFetchedSuccessfully : RepoEvent()
        data class Error(val error: String) : RepoEvent()
    }


}
