package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesEpisodesAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySeriesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchTVShowsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeriesInfoActivity : BaseActivity(), SearchTVShowsInterface, SeriesInterface {

    var binding: ActivitySeriesInfoBinding? = null

    internal var seriesID: String? = null



    val singleSeasonEpisodes =
        java.util.ArrayList<GetEpisdoeDetailsCallback>()
    private var loginPreferencesSharedPref: SharedPreferences? = null
    internal var FirstSeasonNumber = 0



    var adapterEpisodes: SeriesEpisodesAdapter? = null


    fun showShadowBehindDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
    }



    fun updateFavoriteStatusOfCurrentSeries(isSeriesFav: Boolean, seriesIdTemp: String) {
        if (seriesID == seriesIdTemp) {
            if (isSeriesFav) {
                binding?.ivAddToFav?.setImageResource(R.drawable.add_to_fav_heart)
                binding?.tvAddToFav?.text = getString(R.string.remove_fav)
            } else {
                binding?.ivAddToFav?.setImageResource(R.drawable.icon_add_to_fav)
                binding?.tvAddToFav?.text = getString(R.string.add_fav)
            }
        }
    }

    fun updateRecentWatchedProgressBar() {
        val multipleItemsReturn: ArrayList<String> = java.util.ArrayList<String>()
        var resetAdapter = false
        var positionToSelect = 0
        var PlayButtonText = ""
        var recentWatchVisibility = ""
        var watchedPercentage = "0"

        lifecycleScope.launch(Dispatchers.Main) {

            singleSeasonEpisodes.clear()
            var allRecentWatched = ArrayList<GetEpisdoeDetailsCallback>()

            // The IO call fills multipleItemsReturn in place. The primitive and String arguments
            // are passed by value, so changes made inside the call never reach resetAdapter or the
            // other locals here.
            withContext(Dispatchers.IO) {
                loadRecentWatchedDetails(
                    this@SeriesInfoActivity,
                    allRecentWatched,
                    resetAdapter,
                    PlayButtonText,
                    recentWatchVisibility,
                    watchedPercentage,
                    multipleItemsReturn
                )
            }

            try {

                // Entries are read by position: 0 is the season/episode label, 1 is the word
                // "gone" or "visible", and 2 is the watched percentage as text. A list shorter
                // than three ends in an index exception, which the catch below absorbs, so the
                // later views keep their old values.
                if (multipleItemsReturn.isNotEmpty()) {
                    if (multipleItemsReturn[0] != null && multipleItemsReturn[0].length != 0) {
                        binding?.tvSeasonEpisode?.text = multipleItemsReturn[0]
                    }

                    if (multipleItemsReturn[1] != null && multipleItemsReturn[1].length != 0) {
                        // Only these two exact words change the progress bar; any other non-empty
                        // value leaves its visibility as it was.
                        if (multipleItemsReturn[1] == "gone") {
                            binding?.pbButtonRecentWatch?.visibility = View.GONE
                        }
                        if (multipleItemsReturn[1] == "visible") {
                            binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
                        }
                    }


                    if (multipleItemsReturn[2] != null && multipleItemsReturn[2].length != 0) {
                        // Any percentage other than "0" means the episode was started, so the
                        // button offers resume. A non-numeric value goes through parseIntZero,
                        // which the name suggests falls back to 0.
                        if (multipleItemsReturn[2] != "0") {
                            binding?.pbButtonRecentWatch?.progress = Common.parseIntZero(multipleItemsReturn[2])
                            binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
                            binding?.tvWatchNow?.text =
                                this@SeriesInfoActivity.resources.getString(R.string.small_resume)
                        } else {
                            binding?.tvWatchNow?.text =
                                this@SeriesInfoActivity.resources.getString(R.string.watch_now)
                            // The bar is reset and hidden only when it was showing, so a zero
                            // percentage never reveals it.
                            val pgVisible = binding?.pbButtonRecentWatch?.visibility == View.VISIBLE
                            if (pgVisible) {
                                binding?.pbButtonRecentWatch?.progress =
                                    Common.parseIntZero(multipleItemsReturn[2])
                                binding?.pbButtonRecentWatch?.visibility = View.GONE
                            }
                        }
                    }
                }

                if (adapterEpisodes != null && binding?.rvEpisodes != null) {

                    // On screen 0 focus goes to the watch-now button, and the list keeps its own
                    // scroll position.
                    if (screenNumber == 0) {

                        binding?.clWatchNow?.requestFocus()

                        adapterEpisodes?.updateAdapter(
                            Common.currentSeasonEpisodeList
                        )
                    } else {

                        if (resetAdapter) {

                            // A reset starts the selection at the first episode instead of the
                            // last played one.
                            positionToSelect = 0
                        } else {

                            /*
                             * fetch last played episode id
                             */
                            val lastPlayedEpisodeId: String? =
                                loginPreferencesSharedPref?.getString(
                                    AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO,
                                    ""
                                )

                            // With no match, or no stored id (default ""), positionToSelect stays
                            // 0. The first matching episode wins.
                            if (!Common.currentSeasonEpisodeList.isNullOrEmpty()) {
                                for (i in Common.currentSeasonEpisodeList?.indices!!) {
                                    if (Common.currentSeasonEpisodeList?.get(i)?.id == lastPlayedEpisodeId) {
                                        positionToSelect = i
                                        break
                                    }
                                }
                            }
                        }

                        adapterEpisodes?.updateAdapter(
                            Common.currentSeasonEpisodeList
                        )

                        /*
                         * set the scroll of listview to last played episode
                         */
                        binding?.rvEpisodes?.postDelayed({
                            // The delay lets the adapter bind the refreshed list before the row is
                            // selected. The position is read when the callback runs, after the
                            // loop has set it.
                            binding?.rvEpisodes?.setSelectedPosition(positionToSelect)
                            binding?.rvEpisodes?.requestFocus()
                        }, 250L)
                    }
                }


                // FirstSeasonNumber keeps its initial 0 until something else assigns it.
                binding?.tvSeasons?.text =
                    this@SeriesInfoActivity.resources.getString(R.string.season_number) + " " + FirstSeasonNumber
                // The count comes from singleSeasonEpisodes, which is cleared at the start of this
                // coroutine and is not refilled here.
                binding?.tvEpisodes?.text =
                    this@SeriesInfoActivity.resources.getString(R.string.episodes) + " (${singleSeasonEpisodes.size})"

            } catch (e: Exception) {

            }

        }
    }


}
