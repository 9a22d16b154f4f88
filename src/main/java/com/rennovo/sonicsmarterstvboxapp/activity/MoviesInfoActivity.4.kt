package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.RelatedMoviesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityMoviesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchMoviesInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.VodInterface
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoviesInfoActivity : BaseActivity(), VodInterface, SearchMoviesInterface {
    var binding: ActivityMoviesInfoBinding? = null
    var context: Context? = null
    lateinit var streamID: String
    var categoryID: String? = null

    private var youtubeTrailer = ""


    private var isAllInfoLoaded = false

    private var dateFormat: DateFormat? = null
    private var isYoutubeTrailerLaunched = false
    private var ref: DatabaseReference? = null

    var adapterRelatedMovies: RelatedMoviesAdapter? = null

    private fun onFavouriteButtonClick(moviesInfoActivity: MoviesInfoActivity, view: View) {
        // The notification flags and stream ID are recorded before the toggle result is known, so
        // other screens recheck even if the write later fails.
        moviesInfoActivity.addRemoveFavoriteButtonClicked(moviesInfoActivity.streamID)
        // The storage mode picks the backend. For Firebase the favourite state is read from the
        // in-memory movieFavouritesList; for local mode it is read from the repository. Any other
        // mode only records the stream for notification.
        if (Common.getAppStoragePreferenceMode(
                moviesInfoActivity.context
            ) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE
        ) {
            try {
                val isFavourite: String = if (AppConst.movieFavouritesList.any {
                        it.streamId == moviesInfoActivity.streamID
                    }
                ) {
                    "available"
                } else {
                    ""
                }

                if (isFavourite == "available") {
                    moviesInfoActivity.deleteFavoriteFromFirebaseRealtimeDatabase(moviesInfoActivity.streamID)
                } else {
                    moviesInfoActivity.addFavoriteIntoFirebaseRealtimeDatabase(moviesInfoActivity.streamID)
                }
            } catch (e: Exception) {
            }
        } else if (Common.getAppStoragePreferenceMode(
                moviesInfoActivity.context
            ) == AppConst.APP_STORAGE_PREF_MODE_LOCAL
        ) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val isFavorite: Boolean =
                        Common.repo?.isMovieAddedToFavorite(moviesInfoActivity.streamID) == true
                    // The toggle runs in a fresh scope that is not tied to the activity lifecycle,
                    // so it can still finish after the activity is destroyed; binding updates are
                    // then null-guarded.
                    CoroutineScope(Dispatchers.Default).launch {
                        if (isFavorite) {
                            Common.repo?.removeFromMoviesFavorite(moviesInfoActivity.streamID)
                            AppConst.movieFavouritesList.removeAll { it.streamId == moviesInfoActivity.streamID }
                        } else {
                            val data: LiveStreamsDBModel? =
                                Common.repo?.getSingleLiveMovieInfoFromDB(
                                    moviesInfoActivity.streamID,
                                    "movie"
                                )
                            Common.repo?.insertInFavMovie(data)
                            // getSingleLiveMovieInfoFromDB may return null, and this !! then
                            // throws; the surrounding try sits outside this nested launch, so it
                            // does not catch the throw.
                            AppConst.movieFavouritesList.add(data!!)
                        }
                        // true when the movie is a favourite after this toggle
                        val shouldRemove: Boolean = !isFavorite
                        CoroutineScope(Dispatchers.Main).launch {
                            if (shouldRemove) {
                                binding?.ivAddToFav?.setImageResource(R.drawable.add_to_fav_heart)
                                binding?.tvAddToFav?.text = getString(R.string.remove_fav)
                            } else {
                                binding?.ivAddToFav?.setImageResource(R.drawable.icon_add_to_fav)
                                binding?.tvAddToFav?.text = getString(R.string.add_fav)
                            }
                        }
                    }
                } catch (exception: java.lang.Exception) {
                }
            }
        }
    }

    private fun onTrailerButtonClick(moviesInfoActivity: MoviesInfoActivity, view: View) {
        if (moviesInfoActivity.youtubeTrailer.isNotEmpty()) {
            // The flag marks that the trailer player was opened from here.
            moviesInfoActivity.isYoutubeTrailerLaunched = true
            moviesInfoActivity.startActivity(
                Intent(
                    moviesInfoActivity,
                    YouTubePlayerActivity::class.java
                ).putExtra(AppConst.YOUTUBE_TRAILER, moviesInfoActivity.youtubeTrailer)
            )
        } else {
            val unablePlayToastMsg: String = moviesInfoActivity.getString(R.string.unable_to_play)
            Common.showToast(moviesInfoActivity, unablePlayToastMsg)
        }
    }



    private fun showMovieInfoWithAnimation() {
        // Cast and crew fade together with the info only when the list is visible; otherwise only
        // clMovieInfo is animated.
        if (binding?.rvCastAndCrew != null && binding?.rvCastAndCrew?.visibility == View.VISIBLE) {
            val clMovieInfoAnimator =
                ObjectAnimator.ofFloat(binding?.clMovieInfo, "alpha", 0f, 1f)
            val rvCastAndCrewAnimator =
                ObjectAnimator.ofFloat(binding?.rvCastAndCrew, "alpha", 0f, 1f)
            AnimatorSet().apply {
                duration = 350
                playTogether(clMovieInfoAnimator, rvCastAndCrewAnimator)
            }.start()
        } else {
            ObjectAnimator.ofFloat(binding?.clMovieInfo, "alpha", 0f, 1f).apply {
                duration = 350
            }.start()
        }
    }

    private fun startMovieTitleMarquee() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.tvMovieName?.isSelected = true
        }, 1000)
        // The shimmer placeholder is hidden and the info fades in before isAllInfoLoaded is set,
        // so the flag means the content is visible.
        binding?.shimmerLayout?.stopShimmer()
        binding?.shimmerLayout?.visibility = View.GONE

        showMovieInfoWithAnimation()
        isAllInfoLoaded = true

        // The 350 ms delay matches the fade duration, so the backdrop starts scaling once the info
        // fade ends.
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.ivMovieBackdrop?.visibility =
                View.VISIBLE
            // This assumes ivMovieBackdrop exists when the delay fires; a null binding after
            // teardown throws here.
            performScaleXAnimation(1.1f, binding?.ivMovieBackdrop!!)
            performScaleYAnimation(1.1f, binding?.ivMovieBackdrop!!)
        }, 350)

        fetchRelatedMovies()
    }

    fun addFavoriteIntoFirebaseRealtimeDatabase(streamId: String) {
        var rootNodeAddress = ""
        try {
            rootNodeAddress =
                Common.getFirebaseRootNodeAddress(context, AppConst.useMD5forFirebaseEncryption)
            println(rootNodeAddress)
        } catch (exception: Exception) {
        }
        try {
            val databaseReference: DatabaseReference? = ref?.child(rootNodeAddress)
                ?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)
            val hashMap: MutableMap<String, Any> =
                HashMap()
            // The stored value is epoch seconds, for example 1700000000123 ms becomes 1700000000.
            hashMap[streamId] = System.currentTimeMillis() / 1000
            // updateChildren merges this one key under the movies node, leaving other favourites
            // untouched; the listener runs whether or not databaseError is set.
            databaseReference!!.updateChildren(
                hashMap,
                DatabaseReference.CompletionListener { databaseError: DatabaseError?, databaseReference: DatabaseReference ->
                    if (streamID == streamId) {
                        binding?.ivAddToFav?.setImageResource(R.drawable.add_to_fav_heart)
                        binding?.tvAddToFav?.text = getString(R.string.remove_fav)
                    }

                    // The local list is only patched when it already holds entries, so an empty
                    // list stays empty after a Firebase add.
                    if (AppConst.movieFavouritesList.isNotEmpty()) {
                        if (AppConst.movieFavouritesList.none { it.streamId == streamId }) {
                            val data: LiveStreamsDBModel? =
                                Common.repo?.getSingleLiveMovieInfoFromDB(
                                    streamId,
                                    "movie"
                                )
                            AppConst.movieFavouritesList.add(data!!)
                        }

                        try {
                            adapterRelatedMovies?.notifySingleStreamID(streamId)
                        } catch (exception2: Exception) {
                        }
                    }
                })
        } catch (exception: Exception) {
            println(exception)
        }
    }

    fun addRemoveFavoriteButtonClicked(streamId: String) {
        AppConst.shouldCheckFavoriteStatusInMovies = true
        AppConst.shouldCheckFavoriteStatusOfMoviesInVODAllActPopUp = "true"
        // This keeps moviesStreamIDsToNotify free of duplicates: an ID is added only when it is
        // not already present.
        if (AppConst.moviesStreamIDsToNotify.isEmpty()) {
            AppConst.moviesStreamIDsToNotify.add(streamId)
        } else if (!AppConst.moviesStreamIDsToNotify.contains(streamId)) {
            AppConst.moviesStreamIDsToNotify.add(streamId)
        }
        // categoryID must be set before a favourite toggle, or this !! throws.
        AppConst.moviesCategoryIDToNotify = categoryID!!
    }

    /**
     * Returns the first install time in epoch ms, or 0 when the package lookup fails.
     */
    fun cit(context: Context): Long {
        return try {
            val info = getPackageInfoCompat(
                packageManager, context.packageName,
                0
            )
            val installTime = info.firstInstallTime
            installTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    fun deleteFavoriteFromFirebaseRealtimeDatabase(streamId: String) {
        var rootNodeAddress = ""
        try {
            rootNodeAddress =
                Common.getFirebaseRootNodeAddress(context, AppConst.useMD5forFirebaseEncryption)
        } catch (exception: Exception) {
        }
        try {
            val databaseReference: DatabaseReference? = ref?.child(rootNodeAddress)
                ?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)
                ?.child(streamId)

            // removeValue deletes only this stream's child; the list and adapter are updated in
            // the callback even when databaseError is non-null.
            databaseReference!!.removeValue(DatabaseReference.CompletionListener { databaseError: DatabaseError?, databaseReference: DatabaseReference ->

                if (streamID == streamId) {
                    binding?.ivAddToFav?.setImageResource(R.drawable.icon_add_to_fav)
                    binding?.tvAddToFav?.text = (getString(R.string.add_fav))
                }

                // Only the first entry with this ID is removed, so a duplicate ID in the list
                // would remain.
                if (AppConst.movieFavouritesList.any { it.streamId == streamId }) {
                    AppConst.movieFavouritesList.remove(
                        AppConst.movieFavouritesList.first { it.streamId == streamId }
                    )
                }

                try {
                    adapterRelatedMovies?.notifySingleStreamID(streamId)
                } catch (exception2: Exception) {
                }


            })
        } catch (exception: Exception) {
            println(exception)
        }
    }


    fun df(
        format: SimpleDateFormat,
        installDate: String?,
        todayDate: String?
    ): Long {
        var result: Long = 0
        try {
            // Whole days between the two parsed dates, truncated. For example a 36-hour gap gives
            // 1. If either string is null or unparsable, the result stays 0.
            val diffInMillis = TimeUnit.DAYS.convert(
                format.parse(todayDate!!)!!.time -
                        format.parse(
                            installDate!!
                        )!!.time, TimeUnit.MILLISECONDS
            )
            result = diffInMillis
        } catch (exception: Exception) {
        }

        return result
    }
}
