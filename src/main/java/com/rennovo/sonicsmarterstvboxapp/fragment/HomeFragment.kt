package com.rennovo.sonicsmarterstvboxapp.fragment

import kotlinx.coroutines.Job
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.ContinueWatchingMoviesSeriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.TopPicksAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentHomeBinding
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.preference.IjkListPreference
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.FileMediaDataSource
import com.rennovo.sonicsmarterstvboxapp.utils.MeasureHelper
import com.rennovo.sonicsmarterstvboxapp.utils.SurfaceRenderView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlin.Unit
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class HomeFragment : Fragment(), CustomKeyboardCallbackListener {
    private var fmw: String? = null
    private var ukd: String? = null
    private var screenNumber = 0
    //held timestamp for when the DPAD was last pressed
    private var DPADLastPressTimeVOD: Long = 0
    var uk: String? = null
    var una: String? = null
    internal var contextt: Context? = null
    private var unad: String? = null
    private var fr: SimpleDateFormat? = null
    private var dt: Date? = null
    private var SeriesRecentlyWatchedValueEventListener: ValueEventListener? = null
    private var MovieRecentlyWatchedValueEventListener: ValueEventListener? = null
    private var scale: Float = 0.0f
    private var df: DateFormat? = null
    private var movieRecentlyWatchedListenerJob: Job? = null
    private var seriesRecentlyWatchedListenerJob: Job? = null
    private var firebaseDBReference: DatabaseReference? = null
    private var elv: String? = null
    private var blockDPAD = false
    private var handlerMovieNameFade = Handler(Looper.getMainLooper())
    private var handlerSeriesInfo = Handler(Looper.getMainLooper())
    /**
     * Starts at -1; changePhoto only acts on -2.
     */
    private var rowIndex = -1
    var selectedIndex = 0
    private val DpadPauseTime = 300
    private val DpadPauseTimeLeftRight = 150
    private val posterAutoScrollTime = 10000
    private var handler = Handler(Looper.getMainLooper())
    private var onCreate = false
    private var runnable: Runnable? = null
    private var pauseChangePhotoEffect = false
    private var fadeIn: Animation? = null
    private var fadeOut: Animation? = null
    private var zoom_in: Animation? = null
    private var zoom_out: Animation? = null
    private var zoom_in_2: Animation? = null
    private var zoom_out_2: Animation? = null
    private var zoom_in_4: Animation? = null
    private var zoom_out_4: Animation? = null
    private var slide_left: Animation? = null
    var slide_left2: Animation? = null
    private var fadeIn2: Animation? = null
    private var fadeOut2: Animation? = null
    var binding: FragmentHomeBinding? = null
    private var layoutManagerRecentlyAdded: RecyclerView.LayoutManager? = null
    private lateinit var adapterRecentlyAdded: TopPicksAdapter
    var loginPreferencesSharedPref: SharedPreferences? = null
    private val constraintSetHeadertitles = ConstraintSet()
    private val constraintSetSliderView = ConstraintSet()
    private val constraintSetRecentlyAdded = ConstraintSet()
    private val constraintSetEmptyHomeSlider = ConstraintSet()
    private val constraintSetMainContent = ConstraintSet()
    private val constraintSetSeries = ConstraintSet()
    var adapterContinueWatchingMovies: ContinueWatchingMoviesSeriesAdapter? = null
    var adapterContinueWatchingSeries: ContinueWatchingMoviesSeriesAdapter? = null
    private var setSliderImages = ArrayList<RecentMoviesInfoModel>()
    private var youtubeTrailer = ""
    private var currentlyZoomRecyclerViewIndex = -1
    private var selectedPosition = -1
    private var selectedStreamType = ""
    var rq = true
    private var rootNode = ""
    private fun changePhoto() {
        // Row index -2 means the slider should no longer show: the image is hidden and the slider
        // handler is stopped; any other row leaves it alone.
        if (rowIndex == -2) {
            if (binding != null && binding?.sliderImageView1 != null) {
                if (binding?.sliderImageView1?.visibility == View.VISIBLE) {
                    binding?.sliderImageView1?.visibility = View.GONE
                }
            }
            stopSliderHandler()
        }
    }

    private fun checkAdultStatus(model: RecentMoviesInfoModel): Boolean {
        var originalCatId: String? = null
        // Custom category IDs are first mapped back to the original category for this type and
        // stream, because the adult check is made against original category IDs.
        if (model.categoryID != null && model.categoryID!!.startsWith("custom")) {
            originalCatId =
                Common.repo?.getOriginalCatIDFromCustomID(model.categoryID, model.type, model.streamID)
                    .toString()
            return Common.isAdultContent(originalCatId)
        }
        return Common.isAdultContent(model.categoryID)
    }

    private fun headerSlider() {
        try {
            // Pending callbacks are cleared first so that repeated calls never leave two slide
            // timers running on the same handler.
            handler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        try {
            // The runnable is built only once and only when there are slides, so later calls reuse
            // it instead of creating a second one; it is posted only after onCreate is set.
            if (setSliderImages.size > 0 && runnable == null) {
                runnable = Runnable {

                    try {
                        // A negative index wraps to the last slide, so stepping back from the
                        // first slide lands on the end of the list.
                        if (selectedIndex < 0) {
                            selectedIndex = setSliderImages.size - 1
                        }
                        var url: String? = ""
                        // The index is advanced after each use; once it passes the end it restarts
                        // at 0, so with three slides the order is 0, 1, 2, 0, 1 and so on.
                        if (selectedIndex < setSliderImages.size) {
                            // Adult items keep url empty instead of their backdrop, but they still
                            // take their turn and the index still moves past them.
                            if (!checkAdultStatus(setSliderImages[selectedIndex])) {
                                url = setSliderImages[selectedIndex].backdropPath
                            }

                            selectedIndex++
                        } else {
                            selectedIndex = 0
                            if (!checkAdultStatus(setSliderImages[0])) {
                                url = setSliderImages[selectedIndex].backdropPath
                            }
                            selectedIndex++
                        }
                        // Without a context no image is requested at all; the index has already
                        // moved on regardless.
                        if (contextt != null) {
                            Glide.with(contextt!!)
                                .load(url)
                                .addListener(HeaderSliderGlideListener<Any>(this))
                                .into(binding?.sliderImageView1!!)
                        }
                    } catch (e: Exception) {
                    }
                }
            }


            if (onCreate) {
                runnable?.let { handler.post(it) }
            }
        } catch (e: Exception) {
        }
    }

    private fun hideContinueWatchingMoviesSection() {
        //hide Movies recyclerview title and recyclerview
        if (binding != null && binding?.tvContinueWatchingMovies != null) {

            // Title text is made transparent and emptied before it is set GONE, so nothing of the
            // old title shows if it becomes visible again before it is refilled.
            binding?.tvContinueWatchingMovies?.setTextColor(
                Common.getColorAccordingToTheme(
                    contextt,
                    AppResources.attr.md_theme_surface_transparent
                )
            )
        }
        if (binding != null && binding?.tvContinueWatchingMovies != null) {

            binding?.tvContinueWatchingMovies?.text = ""
        }
        if (binding != null && binding?.tvContinueWatchingMovies != null) {
            binding?.tvContinueWatchingMovies?.visibility = View.GONE
        }

        if (binding != null && binding?.rvMainContent != null) {
            binding?.rvMainContent?.visibility = View.GONE
        }
    }

    private fun hideContinueWatchingSeriesSection() {
        //hide Series recyclerview title and recyclerview
        if (binding != null && binding?.tvContinueWatchingSeries != null) {
            // Same order as the movies section: transparent colour, empty text, then GONE for the
            // title and its list.
            binding?.tvContinueWatchingSeries?.setTextColor(
                Common.getColorAccordingToTheme(
                    contextt,
                    AppResources.attr.md_theme_surface_transparent
                )
            )
        }
        if (binding != null && binding?.tvContinueWatchingSeries != null) {
            binding?.tvContinueWatchingSeries?.text = ""
        }

        if (binding != null && binding?.tvContinueWatchingSeries != null) {
            binding?.tvContinueWatchingSeries?.visibility = View.GONE
        }

        if (binding != null && binding?.rvContinueWatchingSeries != null) {
            binding?.rvContinueWatchingSeries?.visibility = View.GONE
        }
    }

    private fun initVerificationParams() {
        // Locale.US keeps the digits and separators of this fixed pattern the same whatever the
        // device language is.
        fr = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
        df = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
        unad = Common.ukde(MeasureHelper.pnm())
        dt = Date()
        fmw = Common.ukde(
            SurfaceRenderView.bCBhdXR() + IjkListPreference.mw()
        )
        ukd = Common.ukde(FileMediaDataSource.apn())
        uk = Common.getApplicationName(contextt)
        una = contextt?.packageName
        elv = Common.ukde(IjkListPreference.pZGV() + IjkListPreference.mv())
    }

    companion object {

        private fun applyTopPicksMovieInfo(
            fragment: HomeFragment,
            movieName: String?,
            releaseDate: String?,
            movieDuration: String?,
            movieRating: String?
        ) {
            fragment.binding?.movieNameTopPics?.text = movieName

            try {
                // The three parts are joined with spaces and then passed through trim() before
                // display; a missing part appears as the text "null".
                @SuppressLint("DefaultLocale") val movieGenreTopPicsText =
                    "$releaseDate $movieDuration $movieRating"

                fragment.binding?.movieGenreTopPics?.text =
                    movieGenreTopPicsText.trim().toString()
            } catch (e: Exception) {
            }

            val movieNameTopPicsAnimator = ObjectAnimator.ofFloat(
                fragment.binding?.movieNameTopPics,
                "alpha",
                0f,
                1f
            )
            val movieGenreTopPicsAnimator = ObjectAnimator.ofFloat(
                fragment.binding?.movieGenreTopPics,
                "alpha",
                0f,
                1f
            )

            // Name and genre fade in together from alpha 0 to 1 over 1000 ms, and the listener is
            // told when the fade ends.
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(movieNameTopPicsAnimator, movieGenreTopPicsAnimator)
            animatorSet.duration = 1000
            animatorSet.addListener(TopPicksMovieAnimatorListener(fragment))
            animatorSet.start()
        }


        private fun applyTopPicksSeriesPosterAndName(
            fragment: HomeFragment,
            cover: String,
            name: String,
            seriesId: Int
        ) {
            // Four cases depend on whether custom app backgrounds are used and on night mode; with
            // custom backgrounds a listener matching the mode is attached to the load.
            if (AppConst.useCustomAppBackgrounds) {
                if (Common.getNightMode(fragment.contextt)) {
                    try {
                        Glide.with(fragment)
                            .load(cover)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .addListener(SeriesPosterNightListener<Any>(fragment))
                            .into(fragment.binding?.imageView2!!)
                    } catch (e: Exception) {
                        Unit
                    }
                } else {
                    try {
                        Glide.with(fragment)
                            .load(cover)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .addListener(SeriesPosterDayListener<Any>(fragment))
                            .into(fragment.binding?.imageView2!!)
                    } catch (e: Exception) {
                        Unit
                    }
                }
            } else {
                // Without custom backgrounds no listener is attached; black colour resources are
                // passed in night mode and white ones in day mode.
                if (Common.getNightMode(fragment.contextt)) {
                    try {
                        Glide.with(fragment)
                            .load(cover)
                            .placeholder(AppResources.color.black)
                            .error(AppResources.color.black)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .into(fragment.binding?.imageView2!!)
                    } catch (e: Exception) {
                        Unit
                    }
                } else {
                    try {
                        Glide.with(fragment)
                            .load(cover)
                            .placeholder(AppResources.color.white)
                            .error(AppResources.color.white)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .into(fragment.binding?.imageView2!!)
                    } catch (e: Exception) {
                        Unit
                    }
                }
            }

            fragment.binding?.movieNameTopPics?.text = name
            // Genre text is cleared here; applyTopPicksSeriesInfo writes release date and rating
            // into it later and fades it in.
            fragment.binding?.movieGenreTopPics?.text = ""

            val movieNameTopPicsAnimator = ObjectAnimator.ofFloat(
                fragment.binding?.movieNameTopPics,
                "alpha",
                0f,
                1f
            )


            // Only the name fades here, 0 to 1 over 1000 ms; the genre gets its own fade in
            // applyTopPicksSeriesInfo.
            movieNameTopPicsAnimator.duration = 1000
            movieNameTopPicsAnimator.addListener(SeriesNameAnimatorListener(fragment))
            movieNameTopPicsAnimator.start()

            // Series details are fetched only when the context is a DashboardTVActivity; for any
            // other host the series info line stays empty.
            try {
                //fetch series details
                if (fragment.contextt is DashboardTVActivity) {
                    (fragment.contextt as DashboardTVActivity).fetchSeriesDetails(seriesId)
                }
            } catch (e: Exception) {
            }
        }

        private fun applyTopPicksSeriesInfo(
            fragment: HomeFragment,
            releaseDate: String,
            seriesRating: String
        ) {
            // Release date and rating are joined with a single space, so an empty date leaves a
            // leading space.
            @SuppressLint("DefaultLocale") val movieGenreTopPicsString =
                "$releaseDate $seriesRating"

            fragment.binding?.movieGenreTopPics?.text = movieGenreTopPicsString

            val movieGenreTopPicsStringAnimator = ObjectAnimator.ofFloat(
                fragment.binding?.movieGenreTopPics,
                "alpha",
                0f,
                1f
            )

            movieGenreTopPicsStringAnimator.duration = 1000
            movieGenreTopPicsStringAnimator.addListener(TopPicksSeriesAnimatorListener(fragment))
            movieGenreTopPicsStringAnimator.start()
        }
    }

}
