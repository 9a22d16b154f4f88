/*
 * Rebuilds the home screen's continue-watching series row from a Firebase snapshot laid out as
 * series → season → episode, with "timestamp" and "showInContinueWatchingList" stored as siblings
 * of the seasons. onRecentlyWatchedSeriesDataChanged splits the snapshot into three maps keyed by
 * series id. On the IO dispatcher it passes them to buildRecentlyWatchedSeriesLists, which
 * flattens the seasons away and calls updateRecentlyWatchedSeries. Afterwards it reads
 * AppConst.continueWatchingSeriesListFromFirebase and either binds it to a new adapter, pushes it
 * into the existing one, or hides the row when it is empty.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import androidx.lifecycle.lifecycleScope

import com.google.firebase.database.DataSnapshot
import com.rennovo.sonicsmarterstvboxapp.adapter.ContinueWatchingMoviesSeriesAdapter
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.pojo.FirebaseRecentSeriesEpisodesModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Must be called from a coroutine; after withContext returns, the code runs again on the caller's
 * dispatcher, so the adapter and binding work below needs that to be the main thread.
 */
internal suspend fun HomeFragment.onRecentlyWatchedSeriesDataChanged(rootSnapshot: DataSnapshot) {
    // Both shared lists are emptied first so entries from an earlier snapshot cannot survive into
    // this rebuild.
    AppConst.seriesRecentList.clear()
    AppConst.continueWatchingSeriesListFromFirebase.clear()


    // Typed read-only but backed by mutable maps, which the loop casts back to MutableMap to fill;
    // each is keyed by series id.
    val seriesTimestamp1: Map<String, Any> = mutableMapOf()
    val seriesShowCw1: Map<String, Any> = mutableMapOf()
    val seriesMap1: Map<String, Any> = mutableMapOf()

    for (iSeriesId in rootSnapshot.children) {
        val seriesMap4 = mutableMapOf<String, Any>()
        // Reads the same children as iSeriesId.children, looked up again through the root by key.
        for (iSeasonNumber in rootSnapshot.child(iSeriesId.key.toString()).children) {
            val seasonMap4 = mutableMapOf<String, Any>()

            // Reserved keys are not seasons; continue keeps them out of seriesMap4, so a series
            // node {"timestamp": 5, "1": {...}} yields timestamp 5 and one season "1".
            if (iSeasonNumber.key.toString() == "timestamp") {
                (seriesTimestamp1 as MutableMap)[iSeriesId.key.toString()] = iSeasonNumber.value!!
                continue
            }

            if (iSeasonNumber.key.toString() == "showInContinueWatchingList") {
                (seriesShowCw1 as MutableMap)[iSeriesId.key.toString()] = iSeasonNumber.value!!
                continue
            }

            // Each episode value is stored as Firebase returns it, which for a nested node is a
            // map of its fields.
            for (iEpisodeId in iSeasonNumber.children) {
                seasonMap4[iEpisodeId.key.toString()] = iEpisodeId.value!!
            }
            seriesMap4[iSeasonNumber.key.toString()] = seasonMap4
        }

        (seriesMap1 as MutableMap)[iSeriesId.key.toString()] = seriesMap4
    }


    // Get All series recently watched from Firebase
    val seriesWatchedList = mutableListOf<FirebaseRecentSeriesEpisodesModel>()
    val continueWatchingSeriesListFromFirebase = mutableListOf<ContinueWatchingMoviesSeriesClass>()


    // Get Recently Watched Series from Firebase
    withContext(Dispatchers.IO) {
        buildRecentlyWatchedSeriesLists(
            seriesMap1,
            seriesWatchedList,
            this@onRecentlyWatchedSeriesDataChanged,
            seriesTimestamp1,
            seriesShowCw1,
            continueWatchingSeriesListFromFirebase
        )
    }




    ////////// Continue Watching Series List From Firebase code //////////

    if (AppConst.continueWatchingSeriesListFromFirebase.isNotEmpty()) {

        // A new adapter is built only when none exists or the current one is empty; otherwise the
        // existing adapter receives the new data.
        if (adapterContinueWatchingSeries == null || adapterContinueWatchingSeries?.itemCount == 0) {

            try {
                // Sorting with NullableTimestampComparator and then reversing gives the opposite
                // of the comparator's order; if sorting throws, the list keeps its current order.
                Collections.sort(
                    AppConst.continueWatchingSeriesListFromFirebase,
                    NullableTimestampComparator()
                )
                AppConst.continueWatchingSeriesListFromFirebase.reverse()
            } catch (ignored: Exception) {
            }


            // Throws if contextt or the binding's palette view is null, so this path needs the
            // fragment attached and its view alive.
            adapterContinueWatchingSeries = ContinueWatchingMoviesSeriesAdapter(
                contextt!!,
                AppConst.continueWatchingSeriesListFromFirebase,
                binding?.posterBGColorPalleteView!!,
                lifecycleScope,
                rq,
                fr,
                dt,
                df,
                elv,
                fmw,
                ukd,
                unad,
                uk,
                una,
                AppConst.rowIndexContinueWatching,
                loginPreferencesSharedPref,
                "series",
                Common.repo
            )

            binding?.rvContinueWatchingSeries?.adapter = adapterContinueWatchingSeries

        } else {

            try {
                Collections.sort(
                    AppConst.continueWatchingSeriesListFromFirebase,
                    NullableTimestampComparator()
                )
                AppConst.continueWatchingSeriesListFromFirebase.reverse()
            } catch (ignored: Exception) {
            }


            // let only passes the non-null list on; nothing changes if
            // adapterContinueWatchingSeries is null.
            AppConst.continueWatchingSeriesListFromFirebase.let { adapterContinueWatchingSeries?.updateDataSet(it) }
        }
        // The title's count is read from the row's adapter, so it is shown once the adapter holds this list.
        showContinueWatchingSeriesRecyclerviewPreview()
    } else {
        // An empty list takes the series row away instead of showing an empty row.
        removeContinueWatchingSeriesAndNotifyAdapter()
    }

}

/**
 * Flattens series → season → episode into the series → episode map that
 * updateRecentlyWatchedSeries reads; episode ids are unique across seasons.
 */
private suspend fun buildRecentlyWatchedSeriesLists(
    seriesMap: Map<String, Any>,
    episodes: MutableList<FirebaseRecentSeriesEpisodesModel>,
    instance: HomeFragment,
    seriesTimestamps: Map<String, Any>,
    seriesShowInContinueWatching: Map<String, Any>,
    continueWatchingList: MutableList<ContinueWatchingMoviesSeriesClass>
) {
    // LinkedHashMap keeps series and episodes in the order the snapshot iterated them.
    val seriesIDMap = LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, Any>>>()
    for ((seriesId, seasons) in seriesMap) {
        val episodeMap = LinkedHashMap<String, LinkedHashMap<String, Any>>()
        // Season keys are dropped; if two seasons held the same episode id, the later season's
        // entry would overwrite the earlier one.
        for (season in (seasons as Map<*, *>).values) {
            // Values that are not maps are skipped, so a season {"101": {...}, "102": 7}
            // contributes only episode 101.
            for ((episodeId, fields) in season as Map<*, *>) {
                (fields as? Map<String, Any>)?.let { episodeMap[episodeId.toString()] = LinkedHashMap(it) }
            }
        }
        seriesIDMap[seriesId] = episodeMap
    }
    // The casts to ArrayList need the caller to pass lists created by mutableListOf, which are
    // ArrayLists on the JVM; any other list type throws ClassCastException.
    updateRecentlyWatchedSeries(
        instance,
        seriesIDMap,
        episodes as ArrayList<FirebaseRecentSeriesEpisodesModel>,
        LinkedHashMap(seriesTimestamps),
        LinkedHashMap(seriesShowInContinueWatching),
        continueWatchingList as ArrayList<ContinueWatchingMoviesSeriesClass>
    )
}
