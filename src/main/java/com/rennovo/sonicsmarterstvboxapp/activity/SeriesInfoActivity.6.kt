package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DatabaseReference
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.RelatedSeriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesEpisodesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySeriesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchTVShowsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesListModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class SeriesInfoActivity : BaseActivity(), SearchTVShowsInterface, SeriesInterface {
    var binding: ActivitySeriesInfoBinding? = null
    var categoryID: String? = null
    var seriesID: String? = null
    private var ref: DatabaseReference? = null
    private var isAllInfoLoaded = false
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var df: DateFormat? = null
    var adapterRelatedSeries: RelatedSeriesAdapter? = null
    private var adapterEpisodes: SeriesEpisodesAdapter? = null
    private var popupWindow: PopupWindow? = null
    private var currentlySelectedSeasonIndex = 0
    var context: Context? = null
    var FirstSeasonNumber = 0


    private fun showSeasonsPopup() {
        val popupView = LayoutInflater.from(this).inflate(R.layout.show_seasons_popup, null)
        popupWindow = PopupWindow(this).apply {
            contentView = popupView
        }

        popupWindow?.animationStyle = R.style.Animation
        popupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The popup takes key focus but no touch, so season choice is made with the D-pad.
        popupWindow?.isTouchable = false
        popupWindow?.isFocusable = true

        val rv = popupView.findViewById<DpadRecyclerView>(R.id.rv_seasons)
        setSeasonsAdapter(rv)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Half the screen height is used as top padding, pushing the season list into the lower
        // half.
        val height = (displayMetrics.heightPixels) / 2



        popupWindow?.setBackgroundDrawable(null)

        // Apply top padding to the RecyclerView after the height is determined
        rv.setPaddingRelative(0, height, 0, 0)

        // Show the popup window at the center of the screen
        popupWindow?.showAtLocation(popupView, Gravity.CENTER, 0, 0)
    }



    companion object {
        private fun onFavouriteClicked(
            activity: SeriesInfoActivity,
            view: View
        ) {
            activity.addRemoveFavoriteButtonClicked(activity.seriesID.toString())
            if (Common.getAppStoragePreferenceMode(activity.context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                try {
                    var isAvailable = ""
                    for (s in AppConst.seriesFavouritesList) {
                        // Membership is matched on the string form of both ids, so a null seriesID
                        // compares as "null" rather than failing.
                        if (s.seriesID.toString() == activity.seriesID.toString()) {
                            isAvailable = "available"
                            break
                        }
                    }
                    // In Firebase mode the add or delete is chosen from the in-memory favourites
                    // list, not from the database, so that list must be current before the click.
                    if (isAvailable == "available") {
                        activity.deleteFavoriteFromFirebaseRealtimeDatabase(activity.seriesID.toString())
                    } else {
                        activity.addFavoriteIntoFirebaseRealtimeDatabase(activity.seriesID.toString())
                    }
                    // The return only skips the rest of this function; the Firebase write itself
                    // completes later in its callback.
                    return
                } catch (_: Exception) {
                }
            } else if (Common.getAppStoragePreferenceMode(activity.context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                // Room access runs on the IO dispatcher; nothing here touches views, so no switch
                // back to the main thread is needed.
                activity.lifecycleScope.launch(Dispatchers.IO) {

                    val favMovie = AppConst.repo?.getSeriesStreamWithSeriesId(activity.seriesID.toString())
                    // A row in the favourites table means the series is already a favourite, so
                    // the click removes it; otherwise a new row is built and inserted.
                    if (favMovie != null) {
                        AppConst.repo?.deleteFavouriteSeriesTable(activity.seriesID.toString())
                    } else {
                        val favouriteMovie = Common.repo?.getSeriesStreamsWithSeriesId(activity.seriesID.toString())
                        val seriesStream = SeriesListModel()
                        // If the stream lookup returns null the stored id becomes the text "null"
                        // and the other fields fall back to empty strings.
                        seriesStream.seriesID = (favouriteMovie?.seriesID.toString())
                        seriesStream.categoryId = (favouriteMovie?.categoryId)
                        seriesStream.cover = (favouriteMovie?.cover ?: "")
                        seriesStream.name = (favouriteMovie?.name ?: "")
                        seriesStream.parentalControl = (favouriteMovie?.parentalControl ?: "")
                        seriesStream.rating = (favouriteMovie?.rating ?: "")
                        seriesStream.rating5based = (favouriteMovie?.rating5based ?: "")
                        seriesStream.releaseDate = (favouriteMovie?.releaseDate ?: "")
                        AppConst.repo?.insertFavouriteSeries(seriesStream)
                    }


                }
            }
        }

        private fun resetEpisodeSelection(activity: SeriesInfoActivity) {
            activity.binding?.rvEpisodes?.setSelectedPosition(0)
            activity.screenNo0_dpadDown()
        }


        private fun onShowSeasonsClicked(activity: SeriesInfoActivity, v: View) {
            activity.showSeasonsPopup()
        }
    }

    private fun showMovieInfoWithAnimation () {
        val clFadeIn = ObjectAnimator.ofFloat(binding?.clMovieInfo,"alpha",0f,1f)
        val rvFadeIn = ObjectAnimator.ofFloat(binding?.rvCastAndCrew,"alpha",0f,1f)
        AnimatorSet().apply {
            duration = 350
            playTogether(clFadeIn,rvFadeIn)
            start()
        }
    }

    private fun startMovieTitleMarquee() {
        Handler(Looper.getMainLooper()).postDelayed(
            {

                binding?.tvMovieName?.isSelected = true
            },
            1000
        )
        // The shimmer placeholder is stopped and hidden before the real info fades in, and
        // isAllInfoLoaded is set only after that.
        binding?.shimmerLayout?.stopShimmer();
        binding?.shimmerLayout?.visibility = View.GONE
        showMovieInfoWithAnimation()
        isAllInfoLoaded = true
        // The backdrop zoom waits 350 ms, the same length as the fade-in, so it starts once the
        // info is fully visible.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                performScaleXAnimation(
                    1.1f,
                    binding?.ivMovieBackdrop!!
                )
                performScaleYAnimation(
                    1.1f,
                    binding?.ivMovieBackdrop!!
                )
            },
            350
        )
        // With no episode adapter the shared season and episode state is cleared, so another
        // screen cannot read episodes from a previous series.
        if (adapterEpisodes == null) {
            binding?.rvEpisodes?.visibility = View.GONE
            binding?.tvEpisodes?.visibility = View.GONE
            try {
                Common.currentSeasonEpisodeList = null
                Common.episodeList = null
                Common.seasonsList?.clear()
            } catch (_: Exception) {
            }
        }
        // An empty resume label means nothing was watched, so the label and its progress bar are
        // hidden together.
        if (binding?.tvSeasonEpisode?.text?.isEmpty()!!) {
            binding?.tvSeasonEpisode?.visibility = View.GONE
            binding?.pbButtonRecentWatch?.visibility = View.GONE
        }
        fetchRelatedSeries()
    }

    private fun updateRecentlyPlayedSeriesEpisodeInfo() {
        // The 250 ms delay lets the saved playback preferences be read after the screen has
        // settled.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                val currentSeasonString =
                    loginPreferencesSharedPref?.getString(
                        AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_SEASON,
                        ""
                    )
                // An empty saved season leaves FirstSeasonNumber unchanged; otherwise parseIntZero
                // turns unreadable text into 0.
                if (currentSeasonString?.length!! > 0) {
                    FirstSeasonNumber = Common.parseIntZero(currentSeasonString)
                }

                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    // In Firebase mode the progress bar is refreshed only when the flag for
                    // streams played longer than 10 seconds is set.
                    if (AppConst.shouldSaveStreamInFirebaseAsPlayedMoreThan10Seconds) {
                        updateRecentWatchedProgressBar()
                    }
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    updateRecentWatchedProgressBar()
                }
            },
            250
        )
    }

    fun addFavoriteIntoFirebaseRealtimeDatabase(streamId: String) {
        // If the root node lookup throws, the empty string is used as the first path segment.
        var rootNodeAddress = ""
        try {
            rootNodeAddress = Common.getFirebaseRootNodeAddress(
                context,
                AppConst.useMD5forFirebaseEncryption
            )
        } catch (ignored: Exception) {
        }
        try {
            val childRef =
                ref!!.child(rootNodeAddress).child(AppConst.PARENT_PATH_FAV)
                    .child(AppConst.CHILD_PATH_SERIES)
            val childUpdate: MutableMap<String, Any?> = HashMap()
            // The value stored under the stream id is the time of adding in whole seconds since
            // the epoch, e.g. 1,700,000,000,123 ms is stored as 1700000000.
            childUpdate[streamId] = System.currentTimeMillis() / 1000
            // The callback runs whether or not the write failed; the error is not checked before
            // the UI and list change.
            childRef.updateChildren(childUpdate) { _error, _ref ->
                if (seriesID.toString() == streamId) {
                    binding?.ivAddToFav?.setImageResource(R.drawable.add_to_fav_heart)
                    binding?.tvAddToFav?.text = getString(R.string.remove_fav)
                }
                // An empty favourites list is never added to here, so the first favourite in a
                // session is not cached by this callback.
                if (!AppConst.seriesFavouritesList.isEmpty()) {
                    var isAlreadyPresentInArray = ""
                    for (i in AppConst.seriesFavouritesList.indices) {
                        if (AppConst.seriesFavouritesList[i].seriesID == streamId) {
                            isAlreadyPresentInArray = "already_available"
                            break
                        }
                    }
                    if (isAlreadyPresentInArray == "") {
                        val series: SeriesDBModel? = Common.repo?.getSeriesStreamsWithSeriesId(streamId)
                        // The !! throws if the series is not in the local stream table; the outer
                        // try swallows it only if it escapes on this thread.
                        AppConst.seriesFavouritesList.add(series!!)
                    }


                    try {
                        adapterRelatedSeries?.notifySingleStreamID(streamId)
                    } catch (_: Exception) {
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    fun addRemoveFavoriteButtonClicked(streamId: String) {
        AppConst.shouldCheckFavoriteStatusInSeries = true
        AppConst.shouldCheckFavoriteStatusOfSeriesInVODAllActPopUp = "true"
        // seriesStreamIDsToNotify keeps each id once, so repeated clicks on one series add it a
        // single time.
        if (AppConst.seriesStreamIDsToNotify.isEmpty()) {
            AppConst.seriesStreamIDsToNotify.add(streamId)
        } else if (!AppConst.seriesStreamIDsToNotify.contains(streamId)) {
            AppConst.seriesStreamIDsToNotify.add(streamId)
        }
        // categoryID must be set before a favourite click, or the !! throws.
        AppConst.seriesCategoryIDToNotify = categoryID!!
    }


    /**
     * Returns the first install time in epoch milliseconds, or 0 if the package cannot be found.
     */
    fun cit(context: Context): Long {
        val firstInstallTime: Long
        try {
            val packageInfo = getPackageInfoCompat(packageManager, context.packageName, 0)
            firstInstallTime = packageInfo.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return 0
        }
        return firstInstallTime
    }




    fun deleteFavoriteFromFirebaseRealtimeDatabase(streamId: String) {
        var rootNodeAddress = ""
        try {
            rootNodeAddress = Common.getFirebaseRootNodeAddress(
                context,
                AppConst.useMD5forFirebaseEncryption
            )
            println(rootNodeAddress)
        } catch (ignored: Exception) {
        }
        try {
            // The whole child under the stream id is removed, matching the key written by
            // addFavoriteIntoFirebaseRealtimeDatabase.
            ref!!.child(rootNodeAddress).child(AppConst.PARENT_PATH_FAV)
                .child(AppConst.CHILD_PATH_SERIES).child(streamId).removeValue { nil, reference ->
                    if (seriesID.toString() == streamId) {
                        binding?.ivAddToFav?.setImageResource(R.drawable.icon_add_to_fav)
                        binding?.tvAddToFav?.text = getString(R.string.add_fav)

                    }
                    if (!AppConst.seriesFavouritesList.isEmpty()) {

                        // Only the first entry with a matching id is removed; the loop breaks at
                        // once, so indices never shift mid-loop.
                        for (i in AppConst.seriesFavouritesList.indices) {
                            if (AppConst.seriesFavouritesList[i].seriesID == streamId) {
                                AppConst.seriesFavouritesList.removeAt(i)
                                break
                            }
                        }
                    }
                    try {
                        adapterRelatedSeries?.notifySingleStreamID(streamId)
                    } catch (_: Exception) {
                    }
                }
        } catch (ignored: Exception) {
        }
    }



    /**
     * Any parse failure or null date gives 0. Days are truncated, e.g. 47 hours apart gives 1, and
     * an end before the start gives a negative count.
     */
    fun df(format: SimpleDateFormat, firstInstallDate: String?, lastUpdatedDate: String?): Long {
        var difference: Long = 0
        try {
            val endDate = format.parse(lastUpdatedDate!!)!!.time
            val startDate = format.parse(firstInstallDate!!)!!.time
            difference = TimeUnit.DAYS.convert(endDate - startDate, TimeUnit.MILLISECONDS)
        } catch (ignored: Exception) {
        }
        return difference
    }


    fun dismissPopupWindow(animated: Boolean, fatherNumber: Int?, currentlySelectedSeasonIndex: Int) {
        // The chosen index is stored before dismissing so the popup can reopen with the same
        // season selected.
        this.currentlySelectedSeasonIndex = currentlySelectedSeasonIndex
        try {
            if (popupWindow != null) {
                if (popupWindow?.isShowing!!) {
                    popupWindow?.dismiss()
                }

            }
            // A null fatherNumber throws here and is swallowed, so the popup closes but the season
            // does not change.
            updateSeason(fatherNumber!!)

        } catch (_: Exception) {

        }

    }
}
