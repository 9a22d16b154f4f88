package com.rennovo.sonicsmarterstvboxapp.activity

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

/**
 * A [ValueEventListener] that migrates Firebase data.
 *
 * When data is retrieved from the Firebase database, it rewrites existing favorite and recently
 * watched content into the newer layout under the MD5-based root node, marks the migration as
 * complete in the database and then sets up the UI.
 *
 * @property activity A reference to the [DashboardTVActivity] which utilizes this listener.
 *                    this activity is responsible for setting up the UI after migration.
 */
class FirebaseMigrationListener(
    private val activity: DashboardTVActivity
) : ValueEventListener {

    /**
     * Called when the Firebase database read operation is cancelled.
     *
     * In case of a cancellation, it switches to using MD5 encryption for Firebase paths and
     * proceeds to set up the UI.
     *
     * @param error A [DatabaseError] that provides details about the error.
     */
    override fun onCancelled(error: DatabaseError) {
        // On a cancelled read nothing is migrated and no flag is written, yet the app still
        // switches to the MD5 root so the UI uses the new layout.
        AppConst.useMD5forFirebaseEncryption = true
        activity.setupViewPager()
    }

    /**
     * Called when data is successfully retrieved from the Firebase database.
     *
     * If data exists, favorites and recently watched items are migrated before the migration
     * flag is written. If no data exists, only the migration flag is written. In both cases
     * the UI is set up afterwards.
     *
     * @param rootSnapshot The current data at the location represented by this [DataSnapshot].
     */
    override fun onDataChange(rootSnapshot: DataSnapshot) {
        if (rootSnapshot.exists()) {
            // Check if there is existing favorite data to be migrated.
            if (rootSnapshot.child(AppConst.PARENT_PATH_FAV).exists()) {
                // Migrate live favorites.
                if (rootSnapshot.child(AppConst.PARENT_PATH_FAV).child(AppConst.CHILD_PATH_LIVE).exists()) {
                    val favLiveContent = HashMap<String, Any>()
                    val favoriteLive = rootSnapshot.child(AppConst.PARENT_PATH_FAV).child(AppConst.CHILD_PATH_LIVE)
                    for (dataSnapshot in favoriteLive.children) {
                        // Only the keys of old favorites are kept; each value becomes the current
                        // time in seconds, e.g. 1700000000123 ms stores 1700000000. All items
                        // migrated in one pass therefore get near-identical timestamps.
                        favLiveContent[dataSnapshot.key.toString()] = System.currentTimeMillis() / 1000
                    }
                    // Passing true selects the MD5-based root node, so data is written under the
                    // new layout while the read came from the old one.
                    val rootNodeAddress = Common.getFirebaseRootNodeAddress(activity.context, true)
                    // The non-null assertion throws if the activity has no database reference,
                    // aborting before the UI is set up.
                    activity.ref?.child(rootNodeAddress)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_LIVE)!!.updateChildren(favLiveContent, DashboardTVActivityCompletionListener1())
                }

                // Migrate movie favorites.
                if (rootSnapshot.child(AppConst.PARENT_PATH_FAV).child(AppConst.CHILD_PATH_MOVIES).exists()) {
                    val favMoviesContent = HashMap<String, Any>()
                    val favoriteMovies = rootSnapshot.child(AppConst.PARENT_PATH_FAV).child(AppConst.CHILD_PATH_MOVIES)
                    for (dataSnapshot in favoriteMovies.children) {
                        favMoviesContent[dataSnapshot.key.toString()] = System.currentTimeMillis() / 1000
                    }
                    val rootNodeAddress = Common.getFirebaseRootNodeAddress(activity.context, true)
                    activity.ref?.child(rootNodeAddress)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)!!.updateChildren(favMoviesContent, DashboardTVActivityCompletionListener2())
                }

                // Migrate series favorites.
                if (rootSnapshot.child(AppConst.PARENT_PATH_FAV).child(AppConst.CHILD_PATH_SERIES).exists()) {
                    val favSeriesContent = HashMap<String, Any>()
                    val favoriteSeries = rootSnapshot.child(AppConst.PARENT_PATH_FAV).child(AppConst.CHILD_PATH_SERIES)
                    for (dataSnapshot in favoriteSeries.children) {
                        favSeriesContent[dataSnapshot.key.toString()] = System.currentTimeMillis() / 1000
                    }
                    val rootNodeAddress = Common.getFirebaseRootNodeAddress(activity.context, true)
                    activity.ref?.child(rootNodeAddress)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_SERIES)!!.updateChildren(favSeriesContent, DashboardTVActivityCompletionListener3())
                }
            }

            // Check if there is existing recently watched data to be migrated.
            if (rootSnapshot.child(AppConst.PARENT_PATH_RECENT).exists()) {
                // Migrate recently watched live channels.
                if (rootSnapshot.child(AppConst.PARENT_PATH_RECENT).child(AppConst.CHILD_PATH_LIVE).exists()) {
                    val recentLiveContent = HashMap<String, Any>()
                    val recentLive = rootSnapshot.child(AppConst.PARENT_PATH_RECENT).child(AppConst.CHILD_PATH_LIVE)
                    for (dataSnapshot in recentLive.children) {
                        recentLiveContent[dataSnapshot.key.toString()] = System.currentTimeMillis() / 1000
                    }
                    val rootNodeAddress = Common.getFirebaseRootNodeAddress(activity.context, true)
                    activity.ref?.child(rootNodeAddress)?.child(AppConst.PARENT_PATH_RECENT)?.child(AppConst.CHILD_PATH_LIVE)!!.updateChildren(recentLiveContent, DashboardTVActivityCompletionListener4())
                }

                // Migrate recently watched movies.
                if (rootSnapshot.child(AppConst.PARENT_PATH_RECENT).child(AppConst.CHILD_PATH_MOVIES).exists()) {
                    val recentMovies = rootSnapshot.child(AppConst.PARENT_PATH_RECENT).child(AppConst.CHILD_PATH_MOVIES)
                    for (dataSnapshot in recentMovies.children) {
                        val recentMoviesContent = HashMap<String, Any>()
                        val firebaseContent = rootSnapshot.child(AppConst.PARENT_PATH_RECENT).child(AppConst.CHILD_PATH_MOVIES).child(dataSnapshot.key!!)
                        for (dsp in firebaseContent.children) {
                            // Every existing field of the old movie entry is copied as is; a child
                            // with a null key or value throws here and stops the whole migration
                            // pass.
                            recentMoviesContent[dsp.key!!] = dsp.value!!
                        }
                        // The copied timestamp is overwritten with the migration time in seconds,
                        // so old watch order is not preserved.
                        recentMoviesContent["timestamp"] = System.currentTimeMillis() / 1000
                        val rootNodeAddress = Common.getFirebaseRootNodeAddress(activity.context, true)
                        activity.ref?.child(rootNodeAddress)?.child(AppConst.PARENT_PATH_RECENT)?.child(AppConst.CHILD_PATH_MOVIES)?.child(dataSnapshot.key!!)!!.updateChildren(recentMoviesContent, DashboardTVActivityCompletionListener5())
                    }
                }

                // Migrate recently watched series episodes.
                if (rootSnapshot.child(AppConst.PARENT_PATH_RECENT).child(AppConst.CHILD_PATH_SERIES).exists()) {
                    val recentSeries = rootSnapshot.child(AppConst.PARENT_PATH_RECENT).child(AppConst.CHILD_PATH_SERIES)
                    for (dataSnapshot in recentSeries.children) {
                        val recentSeriesContent = HashMap<String, Any>()
                        val recentSeriesParent = HashMap<String, Any>()
                        recentSeriesParent["timestamp"] = System.currentTimeMillis() / 1000
                        recentSeriesParent["showInContinueWatchingList"] = "true"
                        val firebaseContent = rootSnapshot.child(AppConst.PARENT_PATH_RECENT).child(AppConst.CHILD_PATH_SERIES).child(dataSnapshot.key!!)
                        var oldEpisodeValue = ""
                        for (dsp in firebaseContent.children) {
                            if (dsp.key!! == "episode") {
                                // The old per-series "episode" value becomes the name of the child
                                // node that receives the remaining fields; if the field is absent
                                // this stays an empty string and the child path is built from it.
                                oldEpisodeValue = dsp.value.toString()
                            } else {
                                recentSeriesContent[dsp.key!!] = dsp.value!!
                            }
                        }
                        // Marks the single migrated episode as the last one watched, since only
                        // one episode per series existed in the old layout.
                        recentSeriesContent["lastWatched"] = "true"
                        val rootNodeAddress = Common.getFirebaseRootNodeAddress(activity.context, true)
                        val ref = activity.ref?.child(rootNodeAddress)?.child(AppConst.PARENT_PATH_RECENT)?.child(AppConst.CHILD_PATH_SERIES)?.child(dataSnapshot.key!!)!!
                        // Series-level fields (timestamp and continue-watching flag) are written
                        // on the series node, separate from the episode-level fields written
                        // below.
                        ref.updateChildren(recentSeriesParent)
                        // Both writes are started without a completion listener, so failures here
                        // go unreported.
                        ref.child(oldEpisodeValue).updateChildren(recentSeriesContent)
                    }
                }
            }

            // After migration, set a flag in Firebase to indicate that the data has been migrated.
            val migrationContent = HashMap<String, Any>()
            migrationContent["migrated"] = "true"
            val rootNodeAddress = Common.getFirebaseRootNodeAddress(activity.context, true)
            // The flag write is started right after the data writes without waiting for them, so
            // it can complete before, or even without, the migrated data.
            activity.ref?.child(rootNodeAddress)!!.updateChildren(migrationContent, DashboardTVActivityCompletionListener6())

            // Finalize setup after migration.
            AppConst.useMD5forFirebaseEncryption = true
            activity.setupViewPager()
        } else {
            // If no data exists, just mark as migrated and proceed.
            AppConst.useMD5forFirebaseEncryption = true
            val migrationContent = HashMap<String, Any>()
            migrationContent["migrated"] = "true"
            val rootNodeAddress = Common.getFirebaseRootNodeAddress(activity.context, AppConst.useMD5forFirebaseEncryption)
            // No listener is attached, so a failed flag write is silent and the migration may run
            // again on a later start.
            activity.ref?.child(rootNodeAddress)!!.updateChildren(migrationContent)
            activity.setupViewPager()
        }
    }
}
