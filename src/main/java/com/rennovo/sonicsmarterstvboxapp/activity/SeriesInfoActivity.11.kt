package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.CastAndCrewAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.RelatedSeriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesEpisodesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesSeasonsAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySeriesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchTVShowsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class SeriesInfoActivity : BaseActivity(), SearchTVShowsInterface, SeriesInterface {

    private val DpadPauseTimeLeftRight: Int =
        Common.timeIntervalBWShortPressesOfLeftRightKeysDpad
    private val DpadPauseTime: Int =
        Common.timeIntervalBWShortPressesOfUpDownKeysDpad
    var context: Context? = null
    var binding: ActivitySeriesInfoBinding? = null
    var screenNumber = 0
    var adapterEpisodes: SeriesEpisodesAdapter? = null
    var layoutManagerEpisodes: RecyclerView.LayoutManager? = null
    var adapterCastAndCrew: CastAndCrewAdapter? = null
    var layoutManagerCastAndCrew: RecyclerView.LayoutManager? = null
    var adapterRelatedSeries: RelatedSeriesAdapter? = null
    var layoutManagerRelatedMovies: RecyclerView.LayoutManager? = null
    var adapterSeasons: SeriesSeasonsAdapter? = null
    var layoutManagerSeasons: RecyclerView.LayoutManager? = null
    var episodeCover: String = ""
    var constraintSetMain = ConstraintSet()
    var constraintSetEpisodes = ConstraintSet()
    var constraintSetCastAndCrew = ConstraintSet()
    var constraintSetRelatedMovies = ConstraintSet()
    var df: DateFormat? = null
    var dt: Date? = null
    var elv: String? = null
    var fmw: String? = null
    var fr: SimpleDateFormat? = null
    var ref: DatabaseReference? = null
    var ukd: String? = null
    var unad: String? = null
    private var DPADLastPressTimeVOD = 0L
    private var isAllInfoLoaded = false

    private var isOnCreateCalled = false
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Until every info section has loaded, all keys are swallowed, including BACK, so the
        // screen cannot be left or navigated while it is still filling in.
        if (!isAllInfoLoaded) {
            return true
        }
        // The screenNumber values run from 0 to 3. Down has no handler on 3, up has none on 0, and
        // left and right are handled only on 0. Anything unhandled falls through to the default
        // key processing.
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                // Ignore presses that come faster than the pause time
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                } else {
                    // The timestamp is stamped only after a press is accepted, so presses that get
                    // dropped do not push the window further out.
                    DPADLastPressTimeVOD = System.currentTimeMillis()
                    if (screenNumber == 1) {
                        screenNo1_dpadUP()
                        return true
                    } else if (screenNumber == 2) {
                        screenNo2_dpadUP()
                        return true
                    } else if (screenNumber == 3) {
                        screenNo3_dpadUP()
                        return true
                    }
                }

            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                } else {
                    DPADLastPressTimeVOD = System.currentTimeMillis()

                    if (screenNumber == 0) {
                        screenNo0_dpadDown()
                        return true
                    } else if (screenNumber == 1) {
                        screenNo1_dpadDown()
                        return true
                    } else if (screenNumber == 2) {
                        // The cast and crew list may have no adapter yet, for example when that
                        // section came back empty. Moving down from screen 2 is then eaten, so
                        // focus stays where it is.
                        if (binding?.rvCastAndCrew?.adapter == null) {
                            return true
                        } else {
                            screenNo2_dpadDown()
                        }
                        return true
                    }
                }

            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                    return true
                } else {
                    DPADLastPressTimeVOD = System.currentTimeMillis()
                    // On screen 0, focus is kept among the action buttons by blocking the three
                    // lists and unblocking the buttons before focus moves by hand.
                    if (screenNumber == 0) {
                        Common.blockFocus(binding?.rvCastAndCrew)
                        Common.blockFocus(binding?.rvRelatedSeries)
                        Common.blockFocus(binding?.rvEpisodes)
                        Common.unBlockFocus(binding?.clWatchNow)
                        Common.unBlockFocus(binding?.clSeasons)
                        Common.unBlockFocus(binding?.clAddToFav)


                        // Reading order is watch now, seasons, add to favourites, with watch
                        // trailer reached from either end. Left on the last button goes back to
                        // seasons, or to watch now when seasons is hidden. In RTL the system focus
                        // search is not used here, and the key is still consumed.
                        if(currentFocus?.id == R.id.cl_add_to_fav) {
                            if (!Common.isSelectedLocaleRTL(context)) {
                                if (binding?.clSeasons?.isVisible == true) {
                                    binding?.clSeasons?.requestFocus()
                                } else {
                                    if (binding?.clWatchNow?.isVisible == true) {
                                        binding?.clWatchNow?.requestFocus()
                                    }
                                }
                            }
                            return true
                        }
                        // From the trailer button, left goes to add to favourites in RTL and to
                        // watch now otherwise. A hidden target leaves focus unchanged.
                        if(currentFocus?.id == R.id.cl_watch_trailer){
                            if (Common.isSelectedLocaleRTL(context)) {
                                if (binding?.clAddToFav?.isVisible == true) {
                                    binding?.clAddToFav?.requestFocus()
                                }
                            } else {
                                if (binding?.clWatchNow?.isVisible == true) {
                                    binding?.clWatchNow?.requestFocus()
                                }
                            }
                            return true
                        }

                        // In LTR, left on watch now is the first button, so the key is only
                        // consumed. In RTL it moves to seasons, or to add to favourites when
                        // seasons is hidden.
                        if(currentFocus?.id == R.id.cl_watch_now){
                            if (Common.isSelectedLocaleRTL(context)) {
                                if (binding?.clSeasons?.isVisible == true) {
                                    binding?.clSeasons?.requestFocus()
                                } else {
                                    if (binding?.clAddToFav?.isVisible == true) {
                                        binding?.clAddToFav?.requestFocus()
                                    }
                                }
                            }
                            return true
                        }
                    }
                }
            }


            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                    return true
                } else {
                    DPADLastPressTimeVOD = System.currentTimeMillis()
                    if (screenNumber == 0) {
                        Common.blockFocus(binding?.rvCastAndCrew)
                        Common.blockFocus(binding?.rvRelatedSeries)
                        Common.blockFocus(binding?.rvEpisodes)
                        Common.unBlockFocus(binding?.clWatchNow)
                        Common.unBlockFocus(binding?.clSeasons)
                        Common.unBlockFocus(binding?.clAddToFav)


                        // This mirrors the left handler. In LTR, right on watch now moves to
                        // seasons, or to add to favourites when seasons is hidden. In RTL it stays
                        // put.
                        if(currentFocus?.id == R.id.cl_watch_now) {
                            if (!Common.isSelectedLocaleRTL(context)) {
                                if (binding?.clSeasons?.isVisible == true) {
                                    binding?.clSeasons?.requestFocus()
                                } else {
                                    if (binding?.clAddToFav?.isVisible == true) {
                                        binding?.clAddToFav?.requestFocus()
                                    }
                                }
                            }
                            return true
                        }

                        // From seasons, right goes to watch now in RTL and to add to favourites in
                        // LTR.
                        if(currentFocus?.id == R.id.cl_seasons){
                            if (Common.isSelectedLocaleRTL(context)) {
                                if (binding?.clWatchNow?.isVisible == true) {
                                    binding?.clWatchNow?.requestFocus()
                                }
                            } else{
                                if (binding?.clAddToFav?.isVisible == true) {
                                    binding?.clAddToFav?.requestFocus()
                                }
                            }
                            return true
                        }


                        // In RTL, right on add to favourites goes back to seasons, falling back to
                        // watch now. In LTR it is the last button and the key is consumed.
                        if(currentFocus?.id == R.id.cl_add_to_fav){
                            if (Common.isSelectedLocaleRTL(context)) {
                                if (binding?.clSeasons?.isVisible == true) {
                                    binding?.clSeasons?.requestFocus()
                                } else {
                                    if (binding?.clWatchNow?.isVisible == true) {
                                        binding?.clWatchNow?.requestFocus()
                                    }
                                }
                            }
                            return true
                        }
                    }
                }

            }
        }
        return super.onKeyDown(keyCode, event)
    }



    override fun onResume() {
        super.onResume()
        // This flag is cleared here, so it skips only the first onResume after creation. Every
        // later resume runs the refresh below.
        if (isOnCreateCalled) {
            isOnCreateCalled = false
            return
        } else {
            // Refresh the related series list when returning to a lower screen
            if (screenNumber > 1) {
                if (binding?.rvRelatedSeries?.adapter != null) {
                    // The `!!` is reached only after the null check on the same line. An empty
                    // list is left untouched.
                    if (adapterRelatedSeries != null && adapterRelatedSeries?.itemCount!! > 0) {

                        adapterRelatedSeries?.notifyDataSetChanged()
                        // Re-setting the same adapter after 270 ms forces the row to rebind its
                        // item views after notifyDataSetChanged. Removing the delay or the
                        // reassignment may leave stale cards on return.
                        binding?.rvRelatedSeries?.postDelayed({
                            binding?.rvRelatedSeries?.apply {
                                adapter = adapterRelatedSeries
                            }
                        }, 270)
                    }
                }
            }
        }

    }
    /**
     * On a load error the title marquee is still started, so a long title scrolls even when no
     * series data arrived.
     */
    override fun seriesError(message: String?) {
        startMovieTitleMarquee()
    }

    override fun seriesErrorOneStream(message: String?) {
        startMovieTitleMarquee()
    }
}
