/*
 * Turns a database snapshot of recently watched movies into the home screen's continue-watching
 * movies row. process flattens each child into a map of field names to values. It then lets
 * MovieRecentListLoader resolve those maps on the IO dispatcher into AppConst.movieRecentList.
 * After that it deduplicates the list, orders it newest first, and creates the row's adapter,
 * updates it, or removes the row when the list is empty. It must be called from a coroutine, and
 * the fragment calls after withContext run back on the caller's dispatcher.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.Intent

import androidx.lifecycle.lifecycleScope

import com.google.firebase.database.DataSnapshot
import com.rennovo.sonicsmarterstvboxapp.adapter.ContinueWatchingMoviesSeriesAdapter
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext


internal class RecentMoviesDataHandler(
    private val rootSnapshot: DataSnapshot,
    private val fragment: HomeFragment
) {

    suspend fun process() {
        val mapList = LinkedHashMap<String, LinkedHashMap<String, Any?>>()

        // The outer map keeps snapshot order: stream id maps to that entry's field map, for
        // example "123" mapping to timeline, duration, thumbnail and timestamp.
        rootSnapshot.children.forEach { rootSnap: DataSnapshot ->
            val mapChild = LinkedHashMap<String, Any?>()
            val snapshot = rootSnapshot.child(rootSnap.key.toString())
            snapshot.children.forEach { snapshotChild: DataSnapshot ->
                mapChild[snapshotChild.key.toString()] = snapshotChild.value!!
            }
            mapList[rootSnap.key.toString()] = mapChild
        }

        // The shared list stays empty until the loader refills it.
        AppConst.movieRecentList.clear()

        val spMoviesList = ArrayList<ContinueWatchingMoviesSeriesClass>()

        // Repository lookups run off the main thread
        withContext(Dispatchers.IO) {
            MovieRecentListLoader(mapList, spMoviesList).load()
        }

        val actionUpdateRecentlyPlayedMovieInfo = AppConst.ACTION_UPDATE_RECENTLY_PLAYED_MOVIE_INFO

        try {
            // The flag is reset as soon as it is seen, so the update broadcast goes out only on
            // the first pass after returning from the player.
            if (AppConst.isBackPressedFromPlayerScreen) {
                AppConst.isBackPressedFromPlayerScreen = false

                if (fragment.contextt != null) {
                    val intent = Intent(actionUpdateRecentlyPlayedMovieInfo)
                    intent.action = actionUpdateRecentlyPlayedMovieInfo
                    LocalBroadcastManager.getInstance(fragment.contextt!!).sendBroadcast(intent)
                }
            }
        } catch (ignored: Exception) {
        }

        val moviesSize: Int = AppConst.movieRecentList.size

        if (moviesSize != 0) {

            val movieRecentList: ArrayList<ContinueWatchingMoviesSeriesClass> = ArrayList(AppConst.movieRecentList)
            val uniqueListMovies = ArrayList<ContinueWatchingMoviesSeriesClass>()
            try {
                for (continueWatchingMoviesSeriesClass in movieRecentList) {
                    // Duplicates are found by contains, which uses the model's equals. The first
                    // occurrence keeps its place.
                    if (!uniqueListMovies.contains(continueWatchingMoviesSeriesClass)) {
                        uniqueListMovies.add(continueWatchingMoviesSeriesClass)
                    }
                }
            } catch (ignored: Exception) {
            }
            // Sorting ascending and then reversing gives newest first. For example, timestamps 10,
            // 30, 20 sort to 10, 20, 30 and reverse to 30, 20, 10. This sort sits outside any try.
            Collections.sort(uniqueListMovies, TimestampComparator())

            uniqueListMovies.reverse()

            if (fragment.adapterContinueWatchingMovies == null) {
                // The first load creates and attaches the adapter; it is skipped if the context or
                // palette view is gone.
                val context = fragment.contextt ?: return
                val paletteView = fragment.binding?.posterBGColorPalleteView ?: return
                fragment.adapterContinueWatchingMovies = ContinueWatchingMoviesSeriesAdapter(
                    context,
                    uniqueListMovies,
                    paletteView,
                    fragment.lifecycleScope,
                    fragment.rq,
                    fragment.fr,
                    fragment.dt,
                    fragment.df,
                    fragment.elv,
                    fragment.fmw,
                    fragment.ukd,
                    fragment.unad,
                    fragment.uk,
                    fragment.una,
                    AppConst.rowIndexContinueWatching,
                    fragment.loginPreferencesSharedPref,
                    "movies",
                    Common.repo
                )
                fragment.binding?.rvMainContent?.adapter =
                    fragment.adapterContinueWatchingMovies

            } else {
                val adapter = fragment.adapterContinueWatchingMovies
                // Later loads pass the deduplicated, newest-first list.
                adapter?.updateDataSet(uniqueListMovies)
            }
            // The title's count is read from the row's adapter, so it is shown once the adapter holds this list.
            fragment.showContinueWatchingMoviesRecyclerviewPreview()

        } else {
            // An empty result removes the row from the screen.
            fragment.removeContinueWatchingMoviesAndNotifyAdapter()
        }
    }
}
