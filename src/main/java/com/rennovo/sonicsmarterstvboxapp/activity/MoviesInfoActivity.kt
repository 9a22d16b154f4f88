package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.adapter.CastAndCrewAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.RelatedMoviesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityMoviesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchMoviesInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.VodInterface
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.presenter.SearchMoviesPresenter
import com.rennovo.sonicsmarterstvboxapp.presenter.VodPresenter
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class MoviesInfoActivity : BaseActivity(), VodInterface,
    SearchMoviesInterface {
    var context: Context? = null
    var binding: ActivityMoviesInfoBinding? = null
    private var screenNumber = 0
    /**
     * This is the D-pad debounce interval in milliseconds for up and down presses. Left and right
     * presses use the shorter interval below.
     */
    private val DpadPauseTime = 300
    private var constraintSetMain = ConstraintSet()
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var streamType: String? = null
    var categoryID: String? = null
    var streamID = ""
    private var movieTitleHandler: Handler? = null
    private var title: String? = null
    private var movieRating: String? = null
    private var finalDuration = ""
    private var backdropPath = ArrayList<String>()
    private var backdropPathFinal = ""
    private var movieDirector = ""
    private var cast = ""
    private var releaseDate = ""
    private var description = ""
    private var youtubeTrailer = ""
    private var movieURL: String? = null
    private var containerExtension: String? = null
    private val DpadPauseTimeLeftRight = 150
    private var cover: String? = null
    private var vodPresenter: VodPresenter? = null
    private var duration = 0
    private var genere: String? = null
    private var videoWidth: Any? = null
    private var videoWidthCoded: Any? = null
    private var selectedMovieStreamID: String? = null
    private var unad: String? = null
    private var isAdult: String? = null
    private var elv: String? = null
    private var channelLayout = ""
    private var videoQualityName = ""
    private var userName = ""
    private var password = ""
    private var ukd: String? = null
    private var fmw: String? = null
    private var uk: String? = null
    private var una: String? = null
    private var serverURL = ""
    private var isActive = true
    private var oneStreamToken = ""
    private var serverProtocol = ""
    private var currentAppType = ""
    private var isAllInfoLoaded = false
    private var isOnCreateCalled = true
    private var tmdb_id: String? = null
    var relatedMoviesList = ArrayList<LiveStreamsDBModel?>()
    var adapterRelatedMovies: RelatedMoviesAdapter? = null
    var layoutManagerRelatedMovies: RecyclerView.LayoutManager? = null
    private var adapterCastAndCrew: CastAndCrewAdapter? = null
    private var layoutManagerCastAndCrew: RecyclerView.LayoutManager? = null
    private var constraintSetCastAndCrew = ConstraintSet()
    private var constraintSetRelatedMovies = ConstraintSet()
    var num: String? = null

    private var searchMoviesPresenter: SearchMoviesPresenter? = null

    private var ref: DatabaseReference? = null
    private var isYoutubeTrailerLaunched = false
    /**
     * This holds the time of the last accepted D-pad press and is compared against the debounce
     * intervals.
     */
    private var DPADLastPressTimeVOD: Long = 0
    private var dateFormat: DateFormat? = null
    private var date: Date? = null
    private var simpleDateFormat: SimpleDateFormat? = null

    private var zoom_in_4: Animation? = null
    private var zoom_out_4: Animation? = null

    /**
     * Any broadcast on this receiver re-reads the recent list and refreshes the resume label and
     * progress bar for the current streamID.
     */
    private val localBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            checkLastPlayedMovieStatusInFirebase()
        }
    }

    private val localBroadcastReceiverFromPlayerScreen:BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val app_storage_pref_mode = Common.getAppStoragePreferenceMode(context = context)
                // The player-screen broadcast only acts in local storage mode. In Firebase mode it
                // does nothing.
                if(app_storage_pref_mode == AppConst.APP_STORAGE_PREF_MODE_LOCAL){
                    // The flag is shared through AppConst, so it is cleared before scheduling. A
                    // second broadcast for the same return from the player then does not schedule
                    // another refresh.
                    if (AppConst.isBackPressedFromPlayerScreen){
                        AppConst.isBackPressedFromPlayerScreen = false
                        // The refresh waits 500 ms on the main looper before updating the
                        // recent-watched progress bar.
                        Handler(Looper.getMainLooper()).postDelayed({
                            updateRecentWatchedProgressBar()
                        }, 500)
                    }
                }
            }
        }

    private fun backPressed() {
        try {
            // Screen 0 is the top level, so back closes the activity. Any deeper screen returns to
            // screen 0 through the same transition as a D-pad up press.
            if (screenNumber == 0) {
                finish()
            } else if (screenNumber > 0) {
                screenNo1_dpadUP()
                screenNumber = 0
            }
        } catch (_: Exception) {
        }
    }

    private fun checkFavoriteStatus() {
        val app_storage_pref_mode = Common.getAppStoragePreferenceMode(context = context)
        // In Firebase mode, favourite state comes from the in-memory AppConst.movieFavouritesList,
        // matched by streamId against streamID. An empty list shows the "add" state.
        if (app_storage_pref_mode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                var isThisItemInFavourite = "false"
                if (AppConst.movieFavouritesList.isNotEmpty()) {
                    for (movieFav in AppConst.movieFavouritesList) {
                        if (movieFav.streamId == streamID) {
                            isThisItemInFavourite = "true"
                            break
                        }
                    }
                    if (isThisItemInFavourite == "true") {
                        binding?.ivAddToFav?.setImageResource(AppResources.drawable.add_to_fav_heart)
                        binding?.tvAddToFav?.text = getString(AppResources.string.remove_fav)
                    } else {
                        binding?.ivAddToFav?.setImageResource(AppResources.drawable.icon_add_to_fav)
                        binding?.tvAddToFav?.text = getString(AppResources.string.add_fav)
                    }
                } else {
                    binding?.ivAddToFav?.setImageResource(AppResources.drawable.icon_add_to_fav)
                    binding?.tvAddToFav?.text = getString(AppResources.string.add_fav)
                }
            } catch (_: Exception) {
            }
        } else if (Common.getAppStoragePreferenceMode(context = context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            // In local mode, the favourites are loaded on the IO dispatcher. The icon and label
            // are then set back on the main dispatcher, because views may only be touched there.
            lifecycleScope.launch(Dispatchers.Main) {

                var favouriteMovies: ArrayList<*>? = null
                withContext(Dispatchers.IO) {
                    favouriteMovies = loadFavouriteMovies(this@MoviesInfoActivity)
                }
                // A null result counts as size 0 and shows the "add" state.
                if ((favouriteMovies?.size ?: 0) > 0) {
                    binding?.ivAddToFav?.setImageResource(AppResources.drawable.add_to_fav_heart)
                    binding?.tvAddToFav?.text = getString(AppResources.string.remove_fav)
                } else {
                    binding?.ivAddToFav?.setImageResource(AppResources.drawable.icon_add_to_fav)
                    binding?.tvAddToFav?.text = getString(AppResources.string.add_fav)
                }
            }
        }
    }

    private fun checkLastPlayedMovieStatusInFirebase() {
        val thisActivity = this
        // The lookup runs on the main looper after 150 ms, so the binding views are updated on the
        // UI thread and after the broadcast that triggered it.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                for (movieDB in AppConst.movieRecentList) {
                    if (movieDB.streamID == streamID) {

                        var playedTime = movieDB.movieElapsedTime
                        // A missing or zero elapsed time is normalised to 0 so the division below
                        // always has a non-null operand.
                        if (playedTime == null || playedTime == 0L) {
                            playedTime = 0
                        }
                        var totalDuration = movieDB.movieDuration
                        if (totalDuration == null || totalDuration == 0L) {
                            totalDuration = 0
                        }

                        var progress: Int = 0
                        // The button reads "resume" as soon as this stream appears in the recent
                        // list, even when the computed progress is 0.
                        binding?.tvWatchNow?.text =
                            thisActivity.resources.getString(AppResources.string.small_resume)
                        try {
                            // Progress is the elapsed share of the duration as a whole percent.
                            // For example, 1800 elapsed of 7200 gives 0.25 * 100, which rounds to
                            // 25. When both values are 0, the float division yields NaN, and
                            // Math.round of NaN returns 0, so the bar is hidden rather than shown
                            // empty.
                            progress = Math.round((playedTime.toFloat() / totalDuration) * 100)
                        } catch (_: Exception) {
                        }
                        // A zero progress only touches the bar when it is currently visible. It is
                        // reset to 0 and set to GONE, and a bar that is already hidden is left as
                        // it is.
                        if (progress != 0) {
                            binding?.pbButtonRecentWatch?.progress = progress
                            binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
                        } else {
                            if (binding?.pbButtonRecentWatch?.visibility == View.VISIBLE) {
                                binding?.pbButtonRecentWatch?.progress = progress
                                binding?.pbButtonRecentWatch?.visibility = View.GONE
                            }
                        }

                        // Only the first recent entry matching streamID is used.
                        break
                    }
                }
            } catch (_: Exception) {
            }
        }, 150)
    }

}
