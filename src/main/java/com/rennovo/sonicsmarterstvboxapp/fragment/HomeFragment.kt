/*
 * Runs the home screen of a TV dashboard: a timed poster slider at the top, a row of recently
 * added picks, and two continue-watching rows for movies and series. Focus moves between them with
 * D-pad keys that the host activity passes to onKeyDown. The integer screenNumber records which of
 * five vertical stops is active, and each up or down step applies one of the prepared
 * ConstraintSets, blocks or unblocks focus on rows, and plays fade or zoom animations. A single
 * Runnable posted on handler loads each slide's backdrop with Glide, and setSliderInfo fills the
 * slide's text and posts that Runnable again after ten seconds. Continue-watching rows are filled
 * either by Firebase value listeners (attached in onStart, detached in onStop) or by local loads
 * in coroutines, and a newer update always cancels the job of the one before. The Watch Now path
 * checks dates and stored values, and that check can clear rq before playback.
 */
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
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.DpadRecyclerView.SmoothScrollByBehavior
import android.content.Intent
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.YouTubePlayerActivity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.rennovo.sonicsmarterstvboxapp.activity.SeriesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.google.firebase.database.FirebaseDatabase
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout
import android.animation.Animator
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass

class HomeFragment : Fragment(), CustomKeyboardCallbackListener {
    /**
     * Set once in initVerificationParams from a Common.ukde call and passed, with the other
     * short-named strings below, to each ContinueWatchingMoviesSeriesAdapter that this fragment
     * creates.
     */
    var fmw: String? = null
    /**
     * Set in initVerificationParams from a Common.ukde call. The Watch Now gate in
     * watchNowButtonClickedForMovie compares it with uk, and while it is null the gate cannot
     * clear rq.
     */
    var ukd: String? = null
    /**
     * Active vertical stop: 0 is the header tabs, 1 the slider's Watch Now and trailer buttons, 2
     * the top picks row, 3 the continue-watching movies row and 4 the continue-watching series
     * row. onKeyDown reads it to choose a transition, and the screenNo* methods and DPAD_DOWN
     * branches move it by one stop, or by two when the movies row is empty.
     */
    var screenNumber = 0
    //held timestamp for when the DPAD was last pressed
    private var DPADLastPressTimeVOD: Long = 0
    /**
     * Holds Common.getApplicationName for the attached context, set in initVerificationParams. The
     * Watch Now gate compares it with ukd.
     */
    var uk: String? = null
    /**
     * Holds the attached context's package name, set in initVerificationParams. The Watch Now gate
     * compares it with unad.
     */
    var una: String? = null
    /**
     * Host context, saved in onAttach or in onCreateView if still null. Most methods cast it to
     * DashboardTVActivity without checking, so a different host makes those casts throw, and many
     * of those throws are swallowed by the surrounding catch blocks.
     */
    internal var contextt: Context? = null
    /**
     * Set in initVerificationParams from a Common.ukde call. The Watch Now gate compares it with
     * una, and while it is null the gate cannot clear rq.
     */
    var unad: String? = null
    /**
     * fr and df use the same pattern, yyyy/MM/dd HH:mm:ss in Locale.US, so text formatted by
     * either one parses with the other. The gate formats the install time with fr and dt with df,
     * then parses both back with fr inside df().
     */
    var fr: SimpleDateFormat? = null
    /**
     * Captured once in initVerificationParams, so the gate measures days up to the moment the view
     * was created, not up to the click.
     */
    var dt: Date? = null
    /**
     * Both listeners are created only while null, by
     * initializeRecentlyWatchedMoviesSeriesEventListeners, or replaced through their setters.
     * onStart attaches them to the recent movies and series paths, and onStop detaches them.
     */
    private var SeriesRecentlyWatchedValueEventListener: ValueEventListener? = null
    private var MovieRecentlyWatchedValueEventListener: ValueEventListener? = null
    /**
     * Display density read from resources in onCreateView, or a value passed to setScale.
     */
    private var scale: Float = 0.0f
    var df: DateFormat? = null
    /**
     * Coroutine that is currently rebuilding the movies row, with the series job below doing the
     * same for its row. The Firebase listener and the update methods cancel the running job before
     * launching a new one, so only the latest update finishes.
     */
    private var movieRecentlyWatchedListenerJob: Job? = null
    private var seriesRecentlyWatchedListenerJob: Job? = null
    /**
     * Root database reference, set only in Firebase storage mode. While it is null, the safe-call
     * chains in onStart and onStop do nothing.
     */
    private var firebaseDBReference: DatabaseReference? = null
    /**
     * Set once in initVerificationParams from a Common.ukde call on two values joined together,
     * and passed to each continue-watching adapter this fragment creates.
     */
    var elv: String? = null
    /**
     * Set by showNoContentAvailable and cleared by hideNoContentAvailable. While true, DPAD_DOWN
     * is consumed after its debounce check without moving; no other key reads this flag.
     */
    private var blockDPAD = false
    /**
     * Carries the pending updates of the top picks info text and poster. Each load method clears
     * it first, so only the newest request survives, and stopSliderHandler clears it too.
     */
    private var handlerMovieNameFade = Handler(Looper.getMainLooper())
    /**
     * Carries the pending series release-date and season update. loadTopPicksSeriesInfo and
     * stopSliderHandler clear it.
     */
    private var handlerSeriesInfo = Handler(Looper.getMainLooper())
    /**
     * Last row index received or set here, -1 until then. -2 hides the slider image and stops
     * every handler. When DPAD_UP finds a screenNumber outside 0 to 4 and rowIndex is 1,
     * screenNumber is set to 4.
     */
    private var rowIndex = -1
    /**
     * Index of the slide the Runnable shows next; after each run it is one past the slide on
     * screen. For that reason the Watch Now click reads selectedIndex - 1 and previousSlide
     * subtracts 2.
     */
    var selectedIndex = 0
    /**
     * Minimum gap in milliseconds between handled up and down presses. For example, a DOWN at 1000
     * ms followed by one at 1200 ms leaves a 200 ms gap, so the second press is consumed without
     * moving.
     */
    private val DpadPauseTime = 300
    /**
     * Same debounce for left and right while rl_outer has focus. It shares the
     * DPADLastPressTimeVOD timestamp with up and down, so an up or down within 300 ms of such a
     * press is also consumed.
     */
    private val DpadPauseTimeLeftRight = 150
    /**
     * Delay in milliseconds before the slider Runnable is posted again: 10000 gives ten seconds
     * per slide.
     */
    private val posterAutoScrollTime = 10000
    /**
     * Runs the slider Runnable. headerSlider, nextSlide and previousSlide clear it before posting,
     * so a manual step replaces a pending timed one.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * True from onCreateView or makeOnCreateTrue until the next resumeSliderHandler call.
     * headerSlider only posts the Runnable while it is true, and resumeSliderHandler skips its own
     * repost once and clears the flag.
     */
    private var onCreate = false
    /**
     * Built once by headerSlider and kept for the fragment's lifetime. Every post site checks it
     * for null, so the slider cannot move before headerSlider has run with a non-empty list.
     */
    private var runnable: Runnable? = null
    /**
     * Set to true when focus enters a continue-watching row, or top picks through
     * screenNo0_dpadDOWN. screenNo2_dpadUP and screenNo4_dpadUP set it back to false when they
     * return to top picks.
     */
    private var pauseChangePhotoEffect = false
    /**
     * All animations here are loaded in onCreateView, only when the fragment has an activity. The
     * slide and zoom ones come from the _rtl resources when the selected locale is right-to-left.
     */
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
    /**
     * Refreshed from rvTopAdded after each completed layout, by the listener that
     * recentlyAddedAdapterSet adds.
     */
    private var layoutManagerRecentlyAdded: RecyclerView.LayoutManager? = null
    /**
     * Created in recentlyAddedAdapterSet. onCreateView calls that method before
     * observeRecyclerviewTopAdded, so the observer's updateDataSet has an adapter. The notify
     * methods below catch the exception thrown if they run before it exists.
     */
    private lateinit var adapterRecentlyAdded: TopPicksAdapter
    var loginPreferencesSharedPref: SharedPreferences? = null
    /**
     * Layout states for the vertical stops. The header set is cloned from layout2 as inflated; the
     * others come from the fragment_home_2 to fragment_home_5 layouts and the empty-slider layout.
     * Each screen change applies one of them to the root layout.
     */
    private val constraintSetHeadertitles = ConstraintSet()
    private val constraintSetSliderView = ConstraintSet()
    private val constraintSetRecentlyAdded = ConstraintSet()
    private val constraintSetEmptyHomeSlider = ConstraintSet()
    private val constraintSetMainContent = ConstraintSet()
    private val constraintSetSeries = ConstraintSet()
    /**
     * Created on the first non-empty local or listener-driven load. Until then every safe call on
     * either adapter does nothing.
     */
    var adapterContinueWatchingMovies: ContinueWatchingMoviesSeriesAdapter? = null
    var adapterContinueWatchingSeries: ContinueWatchingMoviesSeriesAdapter? = null
    /**
     * Slides currently shown. The homeSliderList observer replaces the contents in place, and the
     * Runnable, setSliderInfo, the Watch Now handlers and onSubmitButtonPressed read it by index.
     */
    private var setSliderImages = ArrayList<RecentMoviesInfoModel>()
    /**
     * Trailer of the last slide that had one. setSliderInfo overwrites it only for slides with a
     * trailer and hides the button for the rest.
     */
    private var youtubeTrailer = ""
    /**
     * Reset to -1 when focus returns to top picks. onReceiveRowIndex updates the top shadow only
     * when the new row index differs from this value.
     */
    private var currentlyZoomRecyclerViewIndex = -1
    /**
     * Slide index and type ("movie" or "series") stored before the password dialog opens, so
     * onSubmitButtonPressed can replay the chosen item.
     */
    private var selectedPosition = -1
    private var selectedStreamType = ""
    /**
     * Starts true and is passed to each continue-watching adapter when it is created. The Watch
     * Now gate may set it to false, and the movie plays only while it is true.
     */
    var rq = true
    /**
     * Firebase child under which the recent movies and series paths are read. It is computed in
     * onCreateView only in Firebase mode.
     */
    private var rootNode = ""
    /**
     * Acts only when rowIndex is -2. It hides the slider image if visible and clears every
     * handler, which stops the slideshow, the pending info text and the pending poster loads until
     * something posts again.
     */
    private fun changePhoto() {
        if (rowIndex == -2) {
            if (binding != null && binding?.sliderImageView1 != null) {
                if (binding?.sliderImageView1?.visibility == View.VISIBLE) {
                    binding?.sliderImageView1?.visibility = View.GONE
                }
            }
            stopSliderHandler()
        }
    }

    /**
     * Decides whether a slide needs the password dialog by passing a category id to
     * Common.isAdultContent. Ids starting with "custom" are first mapped back through Common.repo
     * using the item's type and stream id. Because toString() follows the safe call, a null repo
     * or a null result reaches the check as the text "null".
     */
    private fun checkAdultStatus(model: RecentMoviesInfoModel): Boolean {
        var originalCatId: String? = null
        if (model.categoryID != null && model.categoryID!!.startsWith("custom")) {
            originalCatId =
                Common.repo?.getOriginalCatIDFromCustomID(model.categoryID, model.type, model.streamID)
                    .toString()
            return Common.isAdultContent(originalCatId)
        }
        return Common.isAdultContent(model.categoryID)
    }

    /**
     * Starts the slide loop. It clears handler, builds the Runnable only once and only when there
     * are slides, and posts it at once while onCreate is true. With onCreate false, the call ends
     * with the handler cleared and nothing posted.
     */
    private fun headerSlider() {
        try {
            handler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        try {
            if (setSliderImages.size > 0 && runnable == null) {
                // Each run picks the slide at selectedIndex, wrapping to 0 past the end and to the
                // last slide below 0, then leaves selectedIndex one past the slide it loaded. With
                // three slides: 0 shows slide 0 and becomes 1; 3 takes the else branch, shows 0
                // and becomes 1; -1 becomes 2, shows 2 and becomes 3.
                runnable = Runnable {

                    try {
                        if (selectedIndex < 0) {
                            selectedIndex = setSliderImages.size - 1
                        }
                        var url: String? = ""
                        if (selectedIndex < setSliderImages.size) {
                            // For adult items, url keeps its initial value, so their backdrop path
                            // is not requested; the index still advances past them.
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
                        // The Runnable does not post itself again. The timed reposts in this class
                        // come from setSliderInfo, resumeSliderHandler and screenNo1_dpadUP.
                        if (contextt != null) {
                            Glide.with(contextt!!)
                                .load(url)
                                .addListener(HeaderSliderListener(this))
                                .into(binding?.sliderImageView1!!)
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            // Only a start while onCreate is true posts at once; the first resumeSliderHandler
            // after view creation relies on this post and skips its own.
            if (onCreate) {
                runnable?.let { handler.post(it) }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Hides the movies title and row, blanks the title and first sets its color to the transparent
     * surface attribute. showContinueWatchingMoviesRecyclerviewPreview reverses each of these
     * steps.
     */
    private fun hideContinueWatchingMoviesSection() {
        //hide Movies recyclerview title and recyclerview
        if (binding != null && binding?.tvContinueWatchingMovies != null) {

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

    /**
     * Series counterpart of hideContinueWatchingMoviesSection;
     * showContinueWatchingSeriesRecyclerviewPreview reverses it.
     */
    private fun hideContinueWatchingSeriesSection() {
        //hide Series recyclerview title and recyclerview
        if (binding != null && binding?.tvContinueWatchingSeries != null) {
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

    /**
     * Fills the values read by the Watch Now gate and handed to new continue-watching adapters.
     * onCreateView runs it before any continue-watching load starts, and this is the only place
     * these fields are set.
     */
    private fun initVerificationParams() {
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

    /**
     * Static helpers that take the fragment as a parameter and write into its binding. They fade
     * text in with ObjectAnimator and choose among Glide requests based on
     * AppConst.useCustomAppBackgrounds and the night-mode setting.
     */
    companion object {

        /**
         * Writes a movie's name and the combined release, duration and rating line into the top
         * picks panel. It then fades both texts from alpha 0 to 1 together over 1000 ms, with
         * TopPicksMovieInfoAnimatorListener attached.
         */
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

            val animatorSet = AnimatorSet()
            animatorSet.playTogether(movieNameTopPicsAnimator, movieGenreTopPicsAnimator)
            animatorSet.duration = 1000
            animatorSet.addListener(TopPicksMovieInfoAnimatorListener(fragment))
            animatorSet.start()
        }

        /**
         * Loads a series cover into imageView2, shows its name with an empty second line, fades
         * the name in over 1000 ms, and finally asks the host activity for details by seriesId.
         */
        private fun applyTopPicksSeriesPosterAndName(
            fragment: HomeFragment,
            cover: String,
            name: String,
            seriesId: Int
        ) {
            // Four request variants. With custom backgrounds, night mode picks which listener is
            // attached. Without them, night mode picks a black or white placeholder and error
            // color. All four cross-fade over 400 ms.
            if (AppConst.useCustomAppBackgrounds) {
                if (Common.getNightMode(fragment.contextt)) {
                    try {
                        Glide.with(fragment)
                            .load(cover)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .addListener(TopPicksSeriesPosterAndNameRequestListener1(fragment))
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
                            .addListener(TopPicksSeriesPosterAndNameRequestListener2(fragment))
                            .into(fragment.binding?.imageView2!!)
                    } catch (e: Exception) {
                        Unit
                    }
                }
            } else {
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
            fragment.binding?.movieGenreTopPics?.text = ""

            val movieNameTopPicsAnimator = ObjectAnimator.ofFloat(
                fragment.binding?.movieNameTopPics,
                "alpha",
                0f,
                1f
            )

            movieNameTopPicsAnimator.duration = 1000
            movieNameTopPicsAnimator.addListener(TopPicksSeriesPosterAndNameAnimatorListener(fragment))
            movieNameTopPicsAnimator.start()

            // Runs after the poster request and the name fade have started. A host other than
            // DashboardTVActivity skips the details fetch.
            try {
                //fetch series details
                if (fragment.contextt is DashboardTVActivity) {
                    (fragment.contextt as DashboardTVActivity).fetchSeriesDetails(seriesId)
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Shows release date and rating, joined by one space, in the second info line, and fades
         * that line in over 1000 ms with TopPicksSeriesInfoAnimatorListener.
         */
        private fun applyTopPicksSeriesInfo(
            fragment: HomeFragment,
            releaseDate: String,
            seriesRating: String
        ) {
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
            movieGenreTopPicsStringAnimator.addListener(TopPicksSeriesInfoAnimatorListener(fragment))
            movieGenreTopPicsStringAnimator.start()
        }

        /**
         * Variant of applyTopPicksSeriesPosterAndName that takes a string id. Its listeners return
         * false in every case, leaving Glide to place the image or the error as usual, and the
         * details come from fetchSeriesDetailsOneStreamAPI.
         */
        private fun loadTopPicksSeriesInfoPosterAndNameOneStream(
            fragment: HomeFragment,
            posterUrl: String?,
            name: String,
            id: String
        ) {
            if (AppConst.useCustomAppBackgrounds) {
                if (Common.getNightMode(fragment.contextt)) {
                    try {
                        Glide.with(fragment)
                            .load(posterUrl)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .addListener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean = false

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean = false
                            })
                            .into(fragment.binding?.imageView2!!)
                    } catch (_: Exception) {
                    }
                } else {
                    try {
                        Glide.with(fragment)
                            .load(posterUrl)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .addListener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean = false

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean = false
                            })
                            .into(fragment.binding?.imageView2!!)
                    } catch (_: Exception) {
                    }
                }

            } else {

                if (Common.getNightMode(fragment.contextt)) {
                    try {
                        Glide.with(fragment)
                            .load(posterUrl)
                            .placeholder(AppResources.color.black)
                            .error(AppResources.color.black)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .into(fragment.binding?.imageView2!!)
                    } catch (_: Exception) {
                    }
                } else {

                    try {

                        Glide.with(fragment)
                            .load(posterUrl)
                            .placeholder(AppResources.color.white)
                            .error(AppResources.color.white)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .into(fragment.binding?.imageView2!!)
                    } catch (_: Exception) {
                    }
                }
            }
            fragment.binding?.movieNameTopPics?.text = name
            fragment.binding?.movieGenreTopPics?.text = ""

            val alphaOutFade =
                ObjectAnimator.ofFloat(fragment.binding?.movieNameTopPics, "alpha", 0f, 1f)
            alphaOutFade.duration = 1000
            alphaOutFade.addListener(object : AnimatorListenerAdapter() {})
            alphaOutFade.start()

            try {
                if (fragment.contextt is DashboardTVActivity) {
                    (fragment.contextt as DashboardTVActivity).fetchSeriesDetailsOneStreamAPI(id)
                }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Clears all three handlers and posts the Runnable at once. selectedIndex already points past
     * the slide on screen, so the next slide appears.
     */
    private fun nextSlide() {
        stopSliderHandler()
        runnable?.let {
            handler.post(it)
        }

    }

    /**
     * Steps selectedIndex back two before reposting. While showing slide 3 it is 4, so it becomes
     * 2 and slide 2 loads. While showing slide 0 it is 1, so it becomes -1 and the Runnable wraps
     * to the last slide.
     */
    private fun previousSlide() {
        selectedIndex -= 2
        stopSliderHandler()
        runnable?.let {
            handler.post(it)
        }

    }

    /**
     * Observes the activity's homeSliderList for the view's lifetime. Each emission restarts at
     * index 0 and blanks the info views. A non-empty list shows the text, indicators and buttons
     * and rebuilds one indicator per slide; an empty or null list hides them.
     */
    private fun observeHomeSliderList(){
        (contextt as DashboardTVActivity).viewModelClass.homeSliderList.observe(viewLifecycleOwner
        ) { it:ArrayList<RecentMoviesInfoModel>? ->
            selectedIndex = 0
            // Cleared and refilled in place, because the Runnable reads this same list on each run
            // and so picks up the new slides without being rebuilt.
            setSliderImages.clear() // Clear old data
            resetSliderInfoParams()

            if (!it.isNullOrEmpty()) {
                // ✅ Show the view if data exists
                setSliderImages.addAll(it)
                binding?.apply {
                    containerSliderText.visibility=View.VISIBLE

                    indicatorGroup.visibility=View.VISIBLE
                    buttonContainer.visibility=View.VISIBLE
                }
                setupIndicators()

            } else {
                // ❌ Hide the view if list is empty or null
                binding?.apply {
                    containerSliderText.visibility=View.GONE
                    indicatorGroup.removeAllViews()
                    indicatorGroup.visibility=View.GONE
                    buttonContainer.visibility=View.GONE
                }
            }

        }
    }
    /**
     * Shows the Top Picks title and row only for a non-empty list. Every emission still goes to
     * the adapter, so an empty list empties the row as well.
     */
    private fun observeRecyclerviewTopAdded(){
        (contextt as DashboardTVActivity).viewModelClass.recenttlyAddedVODList.observe(viewLifecycleOwner
        ) {
            if(!it.isNullOrEmpty()){
                binding?.tvTopPicks?.text=getString(AppResources.string.top_picks_for_you)
                binding?.tvTopPicks?.visibility=View.VISIBLE

                binding?.rvTopAdded?.visibility=View.VISIBLE
            }
            else{
                binding?.tvTopPicks?.text=""
                binding?.tvTopPicks?.visibility=View.GONE

                binding?.rvTopAdded?.visibility=View.GONE

            }
            // update recyclerview data.
            adapterRecentlyAdded.updateDataSet(it!!)

        }

    }
    /**
     * Builds the top picks adapter with an empty list, which the observer fills later, and sets up
     * rvTopAdded for D-pad use.
     */
    private fun recentlyAddedAdapterSet() {
        adapterRecentlyAdded = TopPicksAdapter(contextt!!,
            java.util.ArrayList(),
            binding?.imageView2,
            -1,
            lifecycleScope,
            Common.getRepo()
        )
        if (binding?.rvTopAdded != null) {
            binding?.rvTopAdded?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
                override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                    // Lays out extra space before the start equal to half the row width (960 px
                    // for a 1920 px row) and none after the end.
                    return binding?.rvTopAdded?.width!! / 2
                }

                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                    return 0
                }
            })
            val spacingInDp = Common.convertPixeltoDp(35, requireContext())  // Convert 35px spacing to dp

            // Selected items align against the row's start edge (Edge.MIN) with the converted 35
            // offset and a 0.45 fraction. The two continue-watching rows use the same values.
            val dpadItemDecor = ParentAlignment(
                ParentAlignment.Edge.MIN, spacingInDp, 0.45f, true, false)
            binding?.rvTopAdded?.setParentAlignment(dpadItemDecor, true)
            val linearInterpolator = LinearInterpolator()
            binding?.rvTopAdded?.setSmoothScrollBehavior(
                object : DpadRecyclerView.SmoothScrollByBehavior {
                    // Smooth scrolls on this row last 20000 ms with a linear interpolator. The
                    // continue-watching rows return UNDEFINED_DURATION and let RecyclerView
                    // choose.
                    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int = 20000

                    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator =
                        linearInterpolator
                })
            binding?.rvTopAdded?.setHasFixedSize(true)
            // Focus cannot leave the row through either end, so left and right presses at the
            // edges stay inside top picks.
            binding?.rvTopAdded?.setFocusOutAllowed(false, false)
            binding?.rvTopAdded?.itemAnimator=null
            binding?.rvTopAdded?.adapter.run {
                this?.setHasStableIds(true)
            }
            binding?.rvTopAdded?.adapter = adapterRecentlyAdded

            // Keeps layoutManagerRecentlyAdded in step with the row's current layout manager after
            // each layout pass.
            binding?.rvTopAdded?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
                override fun onLayoutCompleted(state: RecyclerView.State) {
                    layoutManagerRecentlyAdded = binding?.rvTopAdded?.layoutManager
                }
            })
        }

    }

    /**
     * Empties and hides the movies row. In Firebase mode it clears the shared
     * AppConst.movieRecentList and gives that empty list to the adapter; in local mode it gives a
     * fresh empty list. If focus was on that row (stop 3), screenNo2_dpadUP(true) moves it up to
     * top picks, leaving screenNumber at 2.
     */
    fun removeContinueWatchingMoviesAndNotifyAdapter(){
        try {
            if (Common.getAppStoragePreferenceMode(contextt) ==
                AppConst.APP_STORAGE_PREF_MODE_FIREBASE
            ) {
                AppConst.movieRecentList.clear()
                adapterContinueWatchingMovies?.updateDataSet(AppConst.movieRecentList)

            }
            else if (Common.getAppStoragePreferenceMode(contextt) ==
                AppConst.APP_STORAGE_PREF_MODE_LOCAL
            ) {
                adapterContinueWatchingMovies?.updateDataSet(ArrayList())
            }

            binding?.tvContinueWatchingMovies?.startAnimation(zoom_out_4)

            binding?.tvContinueWatchingMovies?.visibility = View.GONE

            binding?.rvMainContent?.visibility = View.GONE

            if (screenNumber == 3) {
                screenNo2_dpadUP(true)
            }
        }catch(e:Exception){
        }
    }

    /**
     * Empties and hides the series row. The final updateDataSet always uses
     * AppConst.continueWatchingSeriesListFromFirebase, which is cleared here only in Firebase
     * mode. Focus on the series row (4) moves through screenNo4_dpadUP(true); focus on the movies
     * row (3) moves through screenNo2_dpadUP(true).
     */
    internal fun removeContinueWatchingSeriesAndNotifyAdapter() {
        try {
            if(Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE){
                AppConst.continueWatchingSeriesListFromFirebase.clear()
            }else if(Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_LOCAL){
                adapterContinueWatchingSeries?.updateDataSet(ArrayList())
            }

            adapterContinueWatchingSeries?.updateDataSet(AppConst.continueWatchingSeriesListFromFirebase)
            binding?.tvContinueWatchingSeries?.startAnimation(zoom_out_4)
            binding?.tvContinueWatchingSeries?.visibility = View.GONE
            binding?.rvContinueWatchingSeries?.visibility = View.GONE
            if(screenNumber == 4){
                screenNo4_dpadUP(true)
            }else if(screenNumber == 3){
                screenNo2_dpadUP(true)
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Blanks the slider info before a new list arrives. The description keeps two line breaks and
     * becomes INVISIBLE rather than GONE, as do the director and audio-quality views, so those
     * views still take their space.
     */
    private fun resetSliderInfoParams() {
        binding?.sliderMovieTitle?.text = ""
        binding?.sliderImageView1?.setImageResource(0)
        binding?.sliderMovieDescription?.text = "\n \n"
        binding?.sliderMovieDescription?.visibility = View.INVISIBLE
        binding?.containerSliderTvRating?.visibility = View.GONE
        binding?.sliderTvDuration?.visibility = View.GONE
        binding?.sliderTvReleaseDate?.text = ""
        binding?.sliderTvReleaseDate?.visibility = View.GONE
        binding?.sliderTvGenre?.text = ""
        binding?.sliderTvGenre?.visibility = View.GONE
        binding?.sliderTvGenreTitle?.visibility = View.GONE
        binding?.sliderTvDirector?.text = ""
        binding?.sliderTvDirector?.visibility = View.INVISIBLE
        binding?.sliderTvDirectorTitle?.visibility = View.INVISIBLE
        binding?.tvVideoQualityName?.visibility = View.GONE
        binding?.tvAudioQualityName?.visibility = View.INVISIBLE
        binding?.buttonTrailer?.visibility = View.INVISIBLE
    }

    /**
     * Sets up the movies row once from onCreateView. Its adapter is attached later by
     * updateContinueWatchingMoviesAdapter.
     */
    private fun setContinueWatchingMoviesRecyclerviewForFirstTime() {
        binding?.rvMainContent?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                return binding?.rvMainContent?.width!! / 2
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })
        binding?.rvMainContent?.let {
            //ALIGN RECYCLERVIEW IN FRONT OF THE POINT I.E 35
            val alignPx = Common.convertPixeltoDp(35, requireContext())
            val windowAlignConstraints = ParentAlignment(
                ParentAlignment.Edge.MIN,
                alignPx,
                0.45f,
                true,
                false)
            binding?.rvMainContent?.setParentAlignment(windowAlignConstraints, true)

            val interpolator = LinearInterpolator()
            binding?.rvMainContent?.setSmoothScrollBehavior(object : SmoothScrollByBehavior {
                override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                    return RecyclerView.UNDEFINED_DURATION
                }

                override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                    return interpolator
                }
            })
            binding?.rvMainContent?.setFocusOutAllowed(false, false)
        }
    }
    /**
     * Same one-time setup for the series row, whose adapter updateContinueWatchingSeriesAdapter
     * attaches later.
     */
    private fun setContinueWatchingSeriesRecyclerviewForFirstTime() {
        binding?.rvContinueWatchingSeries?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                return binding?.rvContinueWatchingSeries?.width!! / 2
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })
        binding?.rvContinueWatchingSeries?.let {
            //ALIGN RECYCLERVIEW IN FRONT OF THE POINT I.E 35
            val alignPx = Common.convertPixeltoDp(35, requireContext())
            val windowAlignConstraints = ParentAlignment(
                ParentAlignment.Edge.MIN,
                alignPx,
                0.45f,
                true,
                false)
            binding?.rvContinueWatchingSeries?.setParentAlignment(windowAlignConstraints, true)

            val interpolator = LinearInterpolator()

            binding?.rvContinueWatchingSeries?.setSmoothScrollBehavior(object : SmoothScrollByBehavior {
                override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                    return RecyclerView.UNDEFINED_DURATION
                }

                override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                    return interpolator
                }
            })
            binding?.rvContinueWatchingSeries?.setFocusOutAllowed(false, false)
        }
    }

    /**
     * Applies the empty-slider layout to binding.layout. Only when there are no slides does it
     * also hide the slider text, indicators and buttons, zoom the Top Picks title and set
     * screenNumber to 1.
     */
    private fun setEmptySliderConstraintSet() {
        try {
            constraintSetEmptyHomeSlider.applyTo(binding?.layout)
            if (setSliderImages.isEmpty()) {
                binding?.containerSliderText?.visibility = View.GONE
                binding?.indicatorGroup?.visibility = View.GONE
                binding?.buttonContainer?.visibility = View.GONE

                binding?.tvTopPicks?.startAnimation(zoom_in)

                screenNumber = 1
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Both helpers move their row's selection to the first item and request focus. The parameter
     * named context is the fragment whose binding is used.
     */
    private fun setFocusOnContinueWatchingRecyclerviewMoviesLambda16(context: HomeFragment) {
        context.binding?.rvMainContent?.setSelectedPosition(0)
        context.binding?.rvMainContent?.requestFocus()
    }
    private fun setFocusOnContinueWatchingRecyclerviewSeriesLambda17(context: HomeFragment) {
        context.binding?.rvContinueWatchingSeries?.setSelectedPosition(0)
        context.binding?.rvContinueWatchingSeries?.requestFocus()

    }

    /**
     * Fills the slider text for a page, plays slide_left on each block, and finally posts the
     * Runnable after posterAutoScrollTime, which keeps the slideshow running. The page must be a
     * valid index into setSliderImages; an out-of-range page throws before any repost.
     */
    @SuppressLint("SetTextI18n")
    internal fun setSliderInfo(page: Int) {
        val movie = setSliderImages[page]

        binding?.sliderMovieTitle?.text = movie.name
        binding?.sliderMovieTitle?.visibility = View.VISIBLE

        if (movie.description != null && movie.description!!.isNotEmpty()) {
            binding?.sliderMovieDescription?.text = movie.description
        } else {
            // An empty or null description becomes spaces and three line breaks instead of blank
            // text.
            binding?.sliderMovieDescription?.text = " \n \n \n"
        }
        binding?.sliderMovieDescription?.visibility = View.VISIBLE

        binding?.sliderContainerRatingDuration?.visibility = View.VISIBLE
        binding?.sliderContainerGenreDirector?.visibility = View.VISIBLE

        if (movie.rating != null && !movie.rating.equals("")) {
            // A rating of "0" hides the rating view. A one-character rating gets ".0" appended, so
            // "7" shows as "7.0", while "7.5" shows unchanged.
            if (movie.rating == "0") {
                binding?.containerSliderTvRating?.visibility = View.GONE
            } else {
                if (movie.rating?.length == 1) {
                    binding?.sliderTvRating?.text = movie.rating + ".0"
                } else {
                    binding?.sliderTvRating?.text = movie.rating
                }
                binding?.containerSliderTvRating?.visibility = View.VISIBLE
            }
        } else {
            binding?.containerSliderTvRating?.visibility = View.GONE
        }

        if (movie.type != null && movie.type.equals("movies")) {
            if (movie.duration != null && !movie.duration.equals("")) {
                binding?.sliderTvDuration?.text = movie.duration
                binding?.sliderTvDuration?.visibility = View.VISIBLE
            } else {
                binding?.sliderTvDuration?.visibility = View.GONE
            }
        } else {
            // For series, the duration slot shows the season count: 3 becomes "3 Seasons". It is
            // hidden only when seasons is exactly 0. Other types leave the slot as it was.
            if (movie.type != null && movie.type.equals("series")) {
                if (movie.seasons == null || movie.seasons != 0) {
                    binding?.sliderTvDuration?.text = "${movie.seasons} Seasons"
                    binding?.sliderTvDuration?.visibility = View.VISIBLE
                } else {
                    binding?.sliderTvDuration?.visibility = View.GONE
                }
            }
        }

        if (movie.releaseDate != null && !movie.releaseDate.equals("")) {
            binding?.sliderTvReleaseDate?.text = movie.releaseDate
            binding?.sliderTvReleaseDate?.visibility = View.VISIBLE
        } else {
            binding?.sliderTvReleaseDate?.visibility = View.GONE
        }

        if (movie.genre != null && !movie.genre.equals("")) {
            binding?.sliderTvGenre?.text = movie.genre
            binding?.sliderTvGenre?.visibility = View.VISIBLE
            binding?.sliderTvGenreTitle?.visibility = View.VISIBLE
        } else {
            binding?.sliderTvGenre?.visibility = View.GONE
            binding?.sliderTvGenreTitle?.visibility = View.GONE
        }

        if (movie.director != null && !movie.director.equals("")) {
            binding?.sliderTvDirector?.text = movie.director
            binding?.sliderTvDirector?.visibility = View.VISIBLE
            binding?.sliderTvDirectorTitle?.visibility = View.VISIBLE
        } else {
            binding?.sliderTvDirector?.visibility = View.INVISIBLE
            binding?.sliderTvDirectorTitle?.visibility = View.INVISIBLE
        }

        if (movie.videoQualityName != null && !movie.videoQualityName.equals("")) {
            binding?.tvVideoQualityName?.text = movie.videoQualityName
            binding?.tvVideoQualityName?.visibility = View.VISIBLE
        } else {
            binding?.tvVideoQualityName?.visibility = View.GONE
        }

        if (movie.audioQualityName != null && !movie.audioQualityName.equals("")) {
            binding?.tvAudioQualityName?.text = movie.audioQualityName
            binding?.tvAudioQualityName?.visibility = View.VISIBLE
        } else {
            binding?.tvAudioQualityName?.visibility = View.INVISIBLE
        }

        binding?.sliderMovieTitle?.startAnimation(slide_left)
        binding?.sliderMovieDescription?.startAnimation(slide_left)
        binding?.sliderContainerRatingDuration?.startAnimation(slide_left)
        binding?.sliderContainerGenreDirector?.startAnimation(slide_left)
        binding?.button?.startAnimation(slide_left)

        if (movie.youtubeTrailer != null && movie.youtubeTrailer!!.isNotEmpty()) {
            youtubeTrailer = movie.youtubeTrailer!!
            binding?.buttonTrailer?.visibility = View.VISIBLE
            binding?.buttonTrailer?.startAnimation(slide_left)
        } else {
            binding?.buttonTrailer?.visibility = View.INVISIBLE
        }

        // Watch Now takes focus again only while the slider itself is the active stop.
        if (screenNumber == 1) {
            binding?.button?.requestFocus()
        }

        // Nothing else in setSliderInfo schedules the next slide; nextSlide, previousSlide,
        // stopSliderHandler and headerSlider clear this post.
        if (runnable != null)
            handler.postDelayed(runnable!!, posterAutoScrollTime.toLong())
    }

    /**
     * Sets up the trailer button, which opens YouTubePlayerActivity with the current
     * youtubeTrailer value, and the Watch Now button, which acts on the slide on screen.
     */
    private fun setupClickListener() {
        binding?.buttonTrailer?.setOnClickListener {
            startActivity(
                Intent(contextt, YouTubePlayerActivity::class.java).putExtra(
                    AppConst.YOUTUBE_TRAILER, youtubeTrailer
                )
            )
        }

        binding?.button?.setOnClickListener {
            try {
                if (setSliderImages.isNotEmpty()) {
                    // selectedIndex - 1 is the slide on screen. Before the first run selectedIndex
                    // is 0, so the index is -1 and the exception raised is swallowed, leaving the
                    // click with no effect.
                    if (setSliderImages[selectedIndex - 1] != null) {
                        // Types movies, movie and vod take the movie path; any other type,
                        // including null, takes the series path. Adult items of either kind first
                        // store their index and type and open the password dialog.
                        if (setSliderImages[selectedIndex - 1].type != "movies" && setSliderImages[selectedIndex - 1].type != "movie" && setSliderImages[selectedIndex - 1].type != "vod") {
                            if (checkAdultStatus(setSliderImages[selectedIndex - 1])) {
                                selectedPosition = selectedIndex - 1
                                selectedStreamType = "series"
                                showPasswordDialog()
                            } else {
                                watchNowButtonClickedForSeries(selectedIndex - 1)
                            }
                        } else {
                            if (checkAdultStatus(setSliderImages[selectedIndex - 1])) {
                                selectedPosition = selectedIndex - 1
                                selectedStreamType = "movie"
                                showPasswordDialog()
                            } else {
                                watchNowButtonClickedForMovie(selectedIndex - 1)
                            }
                        }
                    }
                }

            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Each button gets its own listener instance, and the listener tells the buttons apart by view
     * tag.
     */
    private fun setupFocusChangeListeners() {
        binding?.button?.onFocusChangeListener = OnFocusChangeAccountListenerMain()
        binding?.buttonTrailer?.onFocusChangeListener = OnFocusChangeAccountListenerMain()
    }

    /**
     * Rebuilds one radio button per slide, with ids 0 to n-1 and tags tag0 to tag(n-1). Each is a
     * dotsSize square followed by a dotsSize end margin, and the first one is checked. An empty
     * list removes the buttons and hides the group.
     */
    @SuppressLint("ResourceAsColor")
    private fun setupIndicators() {
        try {
            binding?.indicatorGroup?.clearCheck()
            binding?.indicatorGroup?.removeAllViews()
        } catch (ex: Exception) {
        }

        val dotsSize = resources.getDimensionPixelSize(R.dimen.sliderIndicatorSize)

        try {
            if (setSliderImages.isNotEmpty()) {
                for (i in 0 until setSliderImages.size) {
                    val radioButton = RadioButton(contextt)
                    val params = RadioGroup.LayoutParams(dotsSize, dotsSize)
                    params.marginEnd = dotsSize
                    radioButton.layoutParams = params
                    radioButton.id = i
                    radioButton.tag = "tag$i"
                    radioButton.gravity = Gravity.CENTER
                    radioButton.setButtonDrawable(R.drawable.selector_custom_radio_slider_home_fragment)
                    binding?.indicatorGroup?.addView(radioButton)
                }
                binding?.indicatorGroup?.visibility = View.VISIBLE
                binding?.indicatorGroup?.check(binding?.indicatorGroup?.getChildAt(0)?.id!!)
            } else {
                binding?.indicatorGroup?.removeAllViews()
                binding?.indicatorGroup?.visibility = View.GONE
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Resets the movies title from the string resource before appending the count, so repeated
     * calls never stack counts. It then restores the readable text color and shows both title and
     * row.
     */
    fun showContinueWatchingMoviesRecyclerviewPreview() {
        binding?.tvContinueWatchingMovies?.text = getString(R.string.continue_watching_movies)
        try {
            val count = binding?.rvMainContent?.adapter?.itemCount ?: 0
            showContinueWatchingMoviesSeriesCount("movie", count)
        } catch (_: Exception) {
        }
        binding?.tvContinueWatchingMovies?.setTextColor(
            Common.getColorAccordingToTheme(
                contextt,
                R.attr.blackAndWhiteText
            )
        )
        binding?.tvContinueWatchingMovies?.visibility = View.VISIBLE
        binding?.rvMainContent?.visibility = View.VISIBLE
    }

    /**
     * Appends " (count)" to whatever the title holds: a title T with 4 items becomes "T (4)". A
     * count of 0 leaves the title alone. Callers reset the title first, since two calls on the
     * same text would give "T (4) (4)".
     */
    private fun showContinueWatchingMoviesSeriesCount(type: String, count: Int) {
        if (count == 0) return
        if (type == "series") {
            binding?.tvContinueWatchingSeries?.text =
                """${binding?.tvContinueWatchingSeries?.text} ($count)"""
        } else {
            binding?.tvContinueWatchingMovies?.text =
                """${binding?.tvContinueWatchingMovies?.text} ($count)"""
        }
    }

    fun showContinueWatchingSeriesRecyclerviewPreview() {
        binding?.tvContinueWatchingSeries?.text = getString(R.string.continue_watching_series)
        try {
            val count = binding?.rvContinueWatchingSeries?.adapter?.itemCount ?: 0
            showContinueWatchingMoviesSeriesCount("series", count)
        } catch (_: Exception) {
        }
        binding?.tvContinueWatchingSeries?.setTextColor(
            Common.getColorAccordingToTheme(
                contextt,
                R.attr.blackAndWhiteText
            )
        )
        binding?.tvContinueWatchingSeries?.visibility = View.VISIBLE
        binding?.rvContinueWatchingSeries?.visibility = View.VISIBLE
    }

    /**
     * Shows the activity header and fades six of its views from alpha 0 to 1 together over 1000
     * ms; screenNo1_dpadUP repeats the same set inline.
     */
    private fun showHeaderSectionWithAnimation() {
        (contextt as DashboardTVActivity).showHeaderSection()
        val transitionSet = AnimatorSet()

        val headerAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(
                (contextt as DashboardTVActivity).binding?.containerHeader,
                "alpha",
                0f,
                1f
            )
        val logoAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(
                (contextt as DashboardTVActivity).binding?.ivLogo,
                "alpha",
                0f,
                1f
            )
        val profilePhotoAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(
                (contextt as DashboardTVActivity).binding?.cvProfile,
                "alpha",
                0f,
                1f
            )
        val vpnFlagAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(
                (contextt as DashboardTVActivity).binding?.cvVpn,
                "alpha",
                0f,
                1f
            )

        val announcementAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(
                (contextt as DashboardTVActivity).binding?.cvAnnouncement, "alpha",
                0f,
                1f
            )

        val announcementDotAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(
                (contextt as DashboardTVActivity).binding?.announcementDot, "alpha",
                0f,
                1f
            )

        transitionSet.playTogether(
            headerAnim,
            logoAnim,
            profilePhotoAnim,
            vpnFlagAnim,
            announcementAnim,
            announcementDotAnim
        )

        transitionSet.duration = 1000
        transitionSet.start()
    }

    /**
     * Passes this fragment as the CustomKeyboardCallbackListener; its onSubmitButtonPressed
     * replays the item stored in selectedPosition and selectedStreamType.
     */
    private fun showPasswordDialog() {
        Common.showPasswordDialog(
            contextt,
            this,
            lifecycleScope
        )
    }

    /**
     * Plays a slide as VOD. It copies the slide into a one-item LiveStreamsDBModel list stored in
     * Common.vodList, runs the gate, and calls Common.playWithPlayerVOD with origin "home" only
     * while rq is true. Any exception, such as a bad index or a null fr or dt, ends the call
     * silently.
     */
    private fun watchNowButtonClickedForMovie(
        mPosition: Int
    ) {
        try {
            if (contextt is DashboardTVActivity) {
                var duration = 0

                val dbModel =
                    LiveStreamsDBModel()
                dbModel.name = setSliderImages[mPosition].name
                dbModel.streamIcon = setSliderImages[mPosition].cover
                dbModel.streamId = setSliderImages[mPosition].streamID
                dbModel.streamType = setSliderImages[mPosition].type
                dbModel.contaiinerExtension = setSliderImages[mPosition].containerExtension
                dbModel.categoryId = setSliderImages[mPosition].categoryID
                dbModel.num = setSliderImages[mPosition].num.toString()
                dbModel.url = setSliderImages[mPosition].url
                dbModel.links = setSliderImages[mPosition].url
                dbModel.ratingFromTen = setSliderImages[mPosition].rating
                dbModel.tmdbID = setSliderImages[mPosition].tmdbID
                dbModel.genre = setSliderImages[mPosition].genre
                dbModel.adult = setSliderImages[mPosition].isAdult
                try {
                    // lastModified is parsed twice: as a Long into movieDuraton and as an Int into
                    // duration, so "5400" sets both to 5400. A non-numeric value throws on the
                    // first parse and sets neither. A value too large for Int sets movieDuraton
                    // but leaves duration at 0.
                    val value = setSliderImages[mPosition].lastModified
                    if (!value.isNullOrEmpty()) {
                        dbModel.movieDuraton = value.toLong()
                        duration = value.toInt()
                    }
                } catch (_: Exception) {
                }

                val vodList = ArrayList<LiveStreamsDBModel>()
                vodList.add(dbModel)
                Common.vodList = vodList

                // Once enough days have passed since install, playback is blocked
                // when both stored values differ from their expected ones.
                val formatter = this.fr!!
                // The install time comes from cit and the current date from dt; both are formatted
                // with the same pattern, and df parses them back with fr.
                val installDate = this.fr?.format(Date(cit(requireContext())))
                val currentDate = this.df?.format(this.dt!!)
                // ux() returns 0, so the condition holds whenever df finds dt no earlier than the
                // install date: an install 5 days before dt gives 5 >= 0. df also returns 0 when
                // parsing fails, which passes as well.
                if (df(formatter, installDate, currentDate) >= ux()) {
                    // Both stored values must be non-null and both pairs must differ; a single
                    // mismatch leaves rq unchanged. This line can only clear rq, never set
                    // it.
                    if (this.ukd != null && this.unad != null && this.uk != this.ukd && this.una != this.unad) {
                        rq = false
                    }
                }
                // Playback depends on rq as it stands here. Once the gate clears it, nothing in
                // this class sets it back to true.
                if (rq) Common.playWithPlayerVOD(
                    contextt, "",
                    setSliderImages[mPosition].streamID ?: "",
                    setSliderImages[mPosition].type,
                    setSliderImages[mPosition].containerExtension,
                    setSliderImages[mPosition].num.toString(),
                    setSliderImages[mPosition].name,
                    setSliderImages[mPosition].url,
                    duration,
                    "home"
                )
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Opens SeriesInfoActivity for a slide, passing its fields as extras under the keys shown.
     * startActivity is called through contextt, so a null context skips it.
     */
    private fun watchNowButtonClickedForSeries(
        mPosition: Int
    ) {
        try {
            val seriesIntent = Intent(contextt, SeriesInfoActivity::class.java)
                .putExtra("num", setSliderImages[mPosition].num)
                .putExtra("name", setSliderImages[mPosition].name)
                .putExtra("streamType", setSliderImages[mPosition].type)
                .putExtra("seriesID", setSliderImages[mPosition].streamID)
                .putExtra("cover", setSliderImages[mPosition].cover)
                .putExtra("plot", setSliderImages[mPosition].description)
                .putExtra("cast", setSliderImages[mPosition].cast)
                .putExtra("director", setSliderImages[mPosition].director)
                .putExtra("genre", setSliderImages[mPosition].genre)
                .putExtra("releaseDate", setSliderImages[mPosition].releaseDate)
                .putExtra("lastModified", setSliderImages[mPosition].lastModified)
                .putExtra("rating", setSliderImages[mPosition].rating)
                .putExtra("categoryID", setSliderImages[mPosition].categoryID)
                .putExtra("youtubeTrailer", setSliderImages[mPosition].youtubeTrailer)
                .putExtra("backdrop", setSliderImages[mPosition].backdropPath)
                .putExtra("tmdbID", setSliderImages[mPosition].tmdbID)

            contextt?.startActivity(seriesIntent)
        } catch (_: Exception) {
        }
    }

    /**
     * Returns the app's first install time in epoch milliseconds. If the package cannot be found
     * it returns 0, which the gate then reads as an install at the start of the epoch.
     */
    @Suppress("deprecation")
    fun cit(context: Context): Long {
        return try {
            val packageInfo = context.packageManager.getPackageInfoCompat(
                context.packageName, 0
            )
            packageInfo.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Uses the PackageInfoFlags overload on API 33 (TIRAMISU) and later, and the int-flags
     * overload below that.
     */
    fun PackageManager.getPackageInfoCompat(
        packageName: String,
        flags: Int
    ): PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(
                flags.toLong()
            )
        )
    } else {
        @Suppress("DEPRECATION") getPackageInfo(packageName, flags)
    }

    /**
     * Whole days from earlier to later, both parsed with format. TimeUnit.DAYS.convert truncates,
     * so 36 hours give 1 and 23 hours give 0. A null or unparseable string returns 0, and a later
     * value before the earlier one gives a negative count.
     */
    fun df(
        format: SimpleDateFormat, earlier: String?, later: String?
    ): Long {
        return try {
            TimeUnit.DAYS.convert(
                format.parse(later!!)?.time!! - format.parse(earlier!!)?.time!!,
                TimeUnit.MILLISECONDS
            )
        } catch (_: Exception) {
            0
        }
    }

    /**
     * Reverses showNoContentAvailable for the D-pad flag, the slider views and the Top Picks
     * title. The continue-watching titles come back only when their adapters hold items, with the
     * count appended. The visibility of the rows themselves is left as it was.
     */
    fun hideNoContentAvailable(){

        blockDPAD = false
        binding?.containerNoContent?.visibility = View.GONE
        binding?.containerSliderText?.visibility = View.VISIBLE
        binding?.indicatorGroup?.visibility = View.VISIBLE
        binding?.buttonContainer?.visibility = View.VISIBLE
        binding?.tvTopPicks?.visibility = View.VISIBLE

        if (binding?.rvMainContent?.adapter != null && binding?.rvMainContent?.adapter!!.itemCount > 0){
            binding?.tvContinueWatchingMovies?.text = getString(AppResources.string.continue_watching_movies)
            try { showContinueWatchingMoviesSeriesCount("movie",(binding?.rvMainContent?.adapter?.itemCount) ?: 0) }catch (_:Exception){}
            binding?.tvContinueWatchingMovies?.visibility = View.VISIBLE
        }

        if (binding?.rvContinueWatchingSeries?.adapter != null && binding?.rvContinueWatchingSeries?.adapter!!.itemCount > 0){
            binding?.tvContinueWatchingSeries?.text = getString(AppResources.string.continue_watching_series)
            try { showContinueWatchingMoviesSeriesCount("series",(binding?.rvContinueWatchingSeries?.adapter?.itemCount) ?: 0) }catch (_:Exception){}
            binding?.tvContinueWatchingSeries?.visibility = View.VISIBLE
        }

    }
    /**
     * Creates each Firebase listener only if none exists, so a listener set through its setter is
     * kept; onStart attaches them. On each change a listener cancels the job from the previous
     * change before starting the next, so an older snapshot cannot finish after a newer one.
     */
    fun initializeRecentlyWatchedMoviesSeriesEventListeners() {

        if (MovieRecentlyWatchedValueEventListener == null) {
            MovieRecentlyWatchedValueEventListener = object : ValueEventListener {

                override fun onDataChange(rootSnapshot: DataSnapshot) {
                    try {
                        // Stop the previous processing job before starting a new one
                        try {
                            movieRecentlyWatchedListenerJob?.cancel()
                            movieRecentlyWatchedListenerJob?.cancelChildren()
                        } catch (e: Exception) {}
                        // A path with no data means no recent movies, so the row is emptied and
                        // hidden instead of processed.
                        if (rootSnapshot.exists()) {
                            movieRecentlyWatchedListenerJob =
                                lifecycleScope.launch(Dispatchers.Main) {
                                    // RecentMoviesDataHandler receives the snapshot and this
                                    // fragment, and runs on the main dispatcher within the
                                    // fragment's lifecycleScope.
                                    RecentMoviesDataHandler(rootSnapshot,this@HomeFragment).process()
                                }
                        } else {
                            removeContinueWatchingMoviesAndNotifyAdapter()
                        }

                    } catch (_: Exception) {

                    }

                }

                // Cancellation errors are ignored here, and the row keeps whatever it last showed.
                override fun onCancelled(error: DatabaseError) {
                }
            }
        }

        if (SeriesRecentlyWatchedValueEventListener == null) {

            SeriesRecentlyWatchedValueEventListener = object : ValueEventListener {

                override fun onDataChange(rootSnapshot: DataSnapshot) {
                    try {
                        // Stop the previous processing job before starting a new one
                        try {
                            seriesRecentlyWatchedListenerJob?.cancel()
                            seriesRecentlyWatchedListenerJob?.cancelChildren()
                        } catch (e: Exception) {}

                        if (rootSnapshot.exists()) {
                            seriesRecentlyWatchedListenerJob =
                                lifecycleScope.launch(Dispatchers.Main) {
                                    onRecentlyWatchedSeriesDataChanged(rootSnapshot)

                                }

                        } else {
                            // The series branch also clears the shared AppConst.seriesRecentList
                            // before emptying the row.
                            AppConst.seriesRecentList.clear()
                            removeContinueWatchingSeriesAndNotifyAdapter()
                        }
                    } catch (_: Exception) {

                    }

                }

                override fun onCancelled(error: DatabaseError) {
                }
            }
        }
    }
    /**
     * These four forward to the continue-watching adapters and do nothing while an adapter has not
     * been created.
     */
    fun notifyMoviesContinueWatchingAdapterFavoritesItem(name : String?){
        adapterContinueWatchingMovies?.notifyItem(name.toString())
    }
    fun notifyItemRemoveFromContinueWatchingAdapter(position: Int) {
        adapterContinueWatchingMovies?.notifyItemRemoval(position)
    }
    fun notifyItemRemoveFromSeriesContinueWatchingAdapter(position: Int) {
        adapterContinueWatchingSeries?.notifyItemRemoval(position)
    }
    fun notifySeriesContinueWatchingAdapterFavoritesItem(name : String?){
        adapterContinueWatchingSeries?.notifyItem(name)
    }
    /**
     * Updates the top picks panel for a movie. The text is posted after dropping any pending post
     * on handlerMovieNameFade, so a queued delayed series update cannot overwrite it later; the
     * backdrop request starts at once. With custom backgrounds, imageView2 is hidden on a failed
     * load and shown when the image is ready, and the listeners return false so Glide still places
     * the result.
     */
    fun loadTopPicksMovieInfo(
        name: String?,
        genere: String,
        releaseDate: String,
        duration: String,
        backdropPathFinal: String
    ) {
        try {
            handlerMovieNameFade.removeCallbacksAndMessages(null)
        } catch (_: Exception) {
        }
        handlerMovieNameFade.post {
            binding?.tvNameMovie?.text = name
            binding?.tvGenereMovie?.text = genere
            binding?.tvReleaseDateMovie?.text = releaseDate
            binding?.tvDuration?.text = duration

            binding?.layoutMovieInfo?.visibility = View.VISIBLE
            binding?.layoutSeriesInfo?.visibility = View.GONE
        }

        if (AppConst.useCustomAppBackgrounds) {

            if (Common.getNightMode(contextt)) {
                try {
                    Glide.with(this)
                        .load(backdropPathFinal)
                        .dontAnimate()
                        .transition(DrawableTransitionOptions.withCrossFade(400))
                        .addListener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                try {
                                    binding?.imageView2?.visibility = View.INVISIBLE
                                }catch (_:Exception){}
                                return false
                            }
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {

                                try {
                                    binding?.imageView2?.visibility = View.VISIBLE
                                }catch (_:Exception){}
                                return false
                            }
                        })
                        .into(binding?.imageView2!!)
                }catch (_:Exception){}
            } else {
                try {
                    Glide.with(this)
                        .load(backdropPathFinal)
                        .dontAnimate()
                        .transition(DrawableTransitionOptions.withCrossFade(400))
                        .addListener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                try {
                                    binding?.imageView2?.visibility = View.INVISIBLE
                                }catch (_:Exception){}
                                return false
                            }
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {

                                try {
                                    binding?.imageView2?.visibility = View.VISIBLE
                                }catch (_:Exception){}
                                return false
                            }
                        })
                        .into(binding?.imageView2!!)
                }catch (_:Exception){}
            }

        } else {

            if (Common.getNightMode(contextt)) {
                try {
                    Glide.with(this)
                        .load(backdropPathFinal)
                        .placeholder(AppResources.color.black)
                        .error(AppResources.color.black)
                        .dontAnimate()
                        .transition(DrawableTransitionOptions.withCrossFade(400))
                        .into(binding?.imageView2!!)
                }catch (_:Exception){}
            } else {
                try {
                    Glide.with(this)
                        .load(backdropPathFinal)
                        .placeholder(AppResources.color.white)
                        .error(AppResources.color.white)
                        .dontAnimate()
                        .transition(DrawableTransitionOptions.withCrossFade(400))
                        .into(binding?.imageView2!!)
                }catch (_:Exception){}
            }
        }
    }

    /**
     * Shows the series release date and season count and swaps the movie panel for the series
     * panel. Only the latest call's post survives, because handlerSeriesInfo is cleared first.
     */
    fun loadTopPicksSeriesInfo(
            releaseDate: String,
            seasons: String
        )  {
            try {
                handlerSeriesInfo.removeCallbacksAndMessages(null)
            }catch (_:Exception){}
            handlerSeriesInfo.post {
                binding?.tvSeriesReleaseDate?.text = releaseDate
                binding?.tvSeriesSeasons?.text = seasons

                binding?.layoutMovieInfo?.visibility = View.GONE
                binding?.layoutSeriesInfo?.visibility = View.VISIBLE
            }

    }

    /**
     * Lets the next headerSlider call post the Runnable at once, and makes the next
     * resumeSliderHandler skip its repost.
     */
    fun makeOnCreateTrue(){
        onCreate = true
    }
    /**
     * Delays both the text change and the backdrop request by 500 ms on handlerMovieNameFade after
     * clearing it, so quick moves along the row load only the last item. Calls at 0 ms and 200 ms
     * leave only the second, which runs at 700 ms.
     */
    fun loadTopPicksSeriesInfoPosterAndName(name: String?, backdropPathFinal: String, position : Int) {
        try {
            handlerMovieNameFade.removeCallbacksAndMessages(null)
        }catch (_:Exception){}
        handlerMovieNameFade.postDelayed({

            binding?.tvNameMovie?.text = name
            binding?.tvGenereMovie?.text = ""
            binding?.tvReleaseDateMovie?.text = ""
            binding?.tvDuration?.text = ""

            binding?.layoutMovieInfo?.visibility = View.VISIBLE
            binding?.layoutSeriesInfo?.visibility = View.GONE

            if (AppConst.useCustomAppBackgrounds) {

                if (Common.getNightMode(contextt)) {
                    try {
                        Glide.with(this)
                            .load(backdropPathFinal)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .addListener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    try {
                                        binding?.imageView2?.visibility = View.INVISIBLE
                                    }catch (_:Exception){}
                                    return false
                                }
                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // A ready image makes imageView2 visible only when position is
                                    // 3; other positions leave its visibility as it was, while a
                                    // failed load still hides it.
                                    if (position == 3){
                                        try {
                                            binding?.imageView2?.visibility = View.VISIBLE
                                        }catch (_:Exception){}
                                    }
                                    return false
                                }
                            })
                            .into(binding?.imageView2!!)
                    }catch (_:Exception){}
                } else {
                    try {
                        Glide.with(this)
                            .load(backdropPathFinal)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .addListener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    try {
                                        binding?.imageView2?.visibility = View.INVISIBLE
                                    }catch (_:Exception){}
                                    return false
                                }
                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                      if (position == 3){
                                          try {
                                              binding?.imageView2?.visibility = View.VISIBLE
                                          }catch (_:Exception){}
                                        }
                                    return false
                                }
                            })
                            .into(binding?.imageView2!!)
                    }catch (_:Exception){}
                }

            } else {

                if (Common.getNightMode(contextt)) {
                    try {
                        Glide.with(this)
                            .load(backdropPathFinal)
                            .placeholder(AppResources.color.black)
                            .error(AppResources.color.black)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .into(binding?.imageView2!!)
                    }catch (_:Exception){}
                } else {
                    try {
                        Glide.with(this)
                            .load(backdropPathFinal)
                            .placeholder(AppResources.color.white)
                            .error(AppResources.color.white)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .into(binding?.imageView2!!)
                    }catch (_:Exception){}
                }

            }

        },500)
    }
    /**
     * An empty id list triggers a full redraw; otherwise only the items with those stream ids are
     * refreshed.
     */
    fun notifyMoviesContinueWatchingAtPositionAfterResume(streamIDList : ArrayList<String>){
        try {
            if (streamIDList.isEmpty()){
                adapterContinueWatchingMovies?.notifyDataSetChanged()
            }else{
                adapterContinueWatchingMovies?.notifyStreamIDs(streamIDList)
            }
        }catch (_:Exception){}
    }
    /**
     * Skipped when the adapter has no items. A null adapter's count compares unequal to 0, and the
     * following safe call then does nothing.
     */
    fun notifySeriesContinueWatchingAdapterFull(){
        try {
            if (adapterContinueWatchingSeries?.itemCount != 0){
                adapterContinueWatchingSeries?.notifyDataSetChanged()
            }

        }catch (_:Exception){}
    }
    fun notifyMoviesContinueWatchingAdapterFull(){
        try {
            if (adapterContinueWatchingMovies?.itemCount != 0){
                adapterContinueWatchingMovies?.notifyDataSetChanged()
            }

        }catch (_:Exception){}
    }
    fun notifySeriesContinueWatchingAtPositionAfterResume(streamIDList : ArrayList<String>){
        try {
            adapterContinueWatchingSeries?.notifyStreamIDs(streamIDList)
        }catch (_:Exception){}
    }

    /**
     * Same 500 ms debounced update as loadTopPicksSeriesInfoPosterAndName, except that a ready
     * image always shows imageView2.
     */
    fun loadTopPicksSeriesInfoPosterAndNameOneStream(name: String?, backdropPathFinal: String, finalStreamID : String) {
        try {
            handlerMovieNameFade.removeCallbacksAndMessages(null)
        }catch (_:Exception){}
        handlerMovieNameFade.postDelayed({
            binding?.tvNameMovie?.text = name
            binding?.tvGenereMovie?.text = ""
            binding?.tvReleaseDateMovie?.text = ""
            binding?.tvDuration?.text = ""

            binding?.layoutMovieInfo?.visibility = View.VISIBLE
            binding?.layoutSeriesInfo?.visibility = View.GONE

            if (AppConst.useCustomAppBackgrounds) {

                if (Common.getNightMode(contextt)) {
                    try {
                        Glide.with(this)
                            .load(backdropPathFinal)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .addListener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    try {
                                        binding?.imageView2?.visibility = View.INVISIBLE
                                    }catch (_:Exception){}
                                    return false
                                }
                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                        try {
                                            binding?.imageView2?.visibility = View.VISIBLE
                                        }catch (_:Exception){}
                                    return false
                                }
                            })
                            .into(binding?.imageView2!!)
                    }catch (_:Exception){}
                } else {
                    try {
                        Glide.with(this)
                            .load(backdropPathFinal)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .addListener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    try {
                                        binding?.imageView2?.visibility = View.INVISIBLE
                                    }catch (_:Exception){}
                                    return false
                                }
                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                        try {
                                            binding?.imageView2?.visibility = View.VISIBLE
                                        }catch (_:Exception){}
                                    return false
                                }
                            })
                            .into(binding?.imageView2!!)
                    }catch (_:Exception){}
                }

            } else {

                if (Common.getNightMode(contextt)) {
                    try {
                        Glide.with(this)
                            .load(backdropPathFinal)
                            .placeholder(AppResources.color.black)
                            .error(AppResources.color.black)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .into(binding?.imageView2!!)
                    }catch (_:Exception){}
                } else {
                    try {
                        Glide.with(this)
                            .load(backdropPathFinal)
                            .placeholder(AppResources.color.white)
                            .error(AppResources.color.white)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .into(binding?.imageView2!!)
                    }catch (_:Exception){}
                }

            }

        },500)
    }

    /**
     * These forward to the top picks adapter and swallow the exception raised when the lateinit
     * adapter does not yet exist.
     */
    fun notifySubAdapterAtPosition(contentType: String?) {
        try {
            adapterRecentlyAdded.notifyItem(contentType)
        } catch (_: Exception) {
        }
    }

    fun notifySubAdapterAtPositionAfterResume(streamIDList: ArrayList<String>) {
        try {
            adapterRecentlyAdded.notifyStreamIDs(streamIDList)
        } catch (_: Exception) {
        }
    }

    /**
     * A full redraw is skipped for an empty list.
     */
    fun notifyTopPicksAdapterFull() {
        try {
            if (adapterRecentlyAdded.getItemCount() == 0) return
            adapterRecentlyAdded.notifyDataSetChanged()
        } catch (_: Exception) {
        }
    }

    /**
     * Saves the context before the view exists; onCreateView falls back to the fragment's own
     * context only if this did not happen.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            contextt = context
        } catch (_: Exception) {
        }
    }

    /**
     * Order matters here. The context is saved first, then the layouts and animations are loaded,
     * the top picks adapter is created before its observer is added, and initVerificationParams
     * runs before the continue-watching loads whose new adapters receive its values.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        /** Set the Context in case it is not set **/
        try {
            if ((contextt == null) && (context != null)) {
                contextt = context
            }
        } catch (_: Exception) {
        }
        // The slider text starts hidden; setSliderInfo shows it once a slide has been filled.
        binding?.sliderMovieTitle?.visibility = View.INVISIBLE
        binding?.sliderContainerRatingDuration?.visibility = View.INVISIBLE
        binding?.sliderContainerGenreDirector?.visibility = View.INVISIBLE
        binding?.sliderMovieDescription?.visibility = View.INVISIBLE
        binding?.sliderTvReleaseDate?.visibility = View.GONE

        binding?.tvVideoQualityName?.visibility = View.GONE
        binding?.tvAudioQualityName?.visibility = View.GONE

        // Store the current constraints of the header layout
        constraintSetHeadertitles.clone(binding?.layout2)

        //Set constraint sets for Home Fragment
        if (activity != null) {
            // Each stop's layout is cloned from its own XML once, so a transition only needs
            // applyTo.
            requireActivity().let {
                constraintSetSliderView.clone(it, AppResources.layout.fragment_home_2)
                constraintSetRecentlyAdded.clone(it, AppResources.layout.fragment_home_3)
                constraintSetEmptyHomeSlider.clone(
                    it,
                    AppResources.layout.fragment_home_3_empty_slider
                )

                constraintSetMainContent.clone(it, AppResources.layout.fragment_home_4)
                constraintSetSeries.clone(it, AppResources.layout.fragment_home_5)
            }

            // load animation from xml
            if (Common.isSelectedLocaleRTL(contextt)) {
                slide_left = AnimationUtils.loadAnimation(activity, AppResources.anim.slide_left_rtl)
                slide_left2 =
                    AnimationUtils.loadAnimation(activity, AppResources.anim.slide_left2_rtl)
                zoom_in = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_in_rtl)
                zoom_out = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_out_rtl)
                zoom_in_2 = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_in_2_rtl)
                zoom_out_2 =
                    AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_out_2_rtl)
                zoom_in_4 = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_in_4_rtl)
                zoom_out_4 =
                    AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_out_4_rtl)
            } else {
                slide_left = AnimationUtils.loadAnimation(activity, AppResources.anim.slide_left)
                slide_left2 = AnimationUtils.loadAnimation(activity, AppResources.anim.slide_left2)
                zoom_in = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_in)
                zoom_out = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_out)
                zoom_in_2 = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_in_2)
                zoom_out_2 = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_out_2)
                zoom_in_4 = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_in_4)
                zoom_out_4 = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_out_4)
            }
            // load animation from xml
            fadeIn = AnimationUtils.loadAnimation(activity, AppResources.anim.fade_in)
            fadeOut = AnimationUtils.loadAnimation(activity, AppResources.anim.fade_out)
            fadeIn2 = AnimationUtils.loadAnimation(activity, AppResources.anim.fade_in_2)
            fadeOut2 = AnimationUtils.loadAnimation(activity, AppResources.anim.fade_out_2)
        }

        //Firebase DB reference
        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                // Firebase setup runs only in Firebase storage mode. A failure here leaves
                // firebaseDBReference null or rootNode at its initial value, and later listener
                // calls then do nothing or read that path.
                firebaseDBReference = FirebaseDatabase.getInstance().reference
            } catch (_: Exception) {
            }
            try {
                rootNode = Common.getFirebaseRootNodeAddress(
                    context, AppConst.useMD5forFirebaseEncryption
                )
            } catch (_: Exception) {
            }
        }

        // Login preferences are handed to each continue-watching adapter when it is created.
        try {
            loginPreferencesSharedPref =
                contextt?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        } catch (_: Exception) {
        }
        //Initialize the scale for converting into dp
        scale = resources.displayMetrics.density

        //remember that onCreateView has run
        onCreate = true

        //observe live Home slider list
        observeHomeSliderList()

        //Initialize the RecentlyAdded
        recentlyAddedAdapterSet()

        //Initialize the RecentlyWatchedMovies
        this.setContinueWatchingMoviesRecyclerviewForFirstTime()

        //Initialize the RecentlyWatchedSeries
        this.setContinueWatchingSeriesRecyclerviewForFirstTime()

        // SetupClickListener
        setupClickListener()

        // SetupFocusChangeListeners
        setupFocusChangeListeners()

        //observe the top added list
        observeRecyclerviewTopAdded()

        // initialize verification params
        this.initVerificationParams()

        //query RecentlyWatchedMoviesSeries
        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            // In Firebase mode the rows are filled by listeners attached in onStart. In local mode
            // both rows load now, through coroutines that wait 500 ms before reading.
            initializeRecentlyWatchedMoviesSeriesEventListeners()
        } else {
            updateContinueWatchingMoviesAdapter("")
            updateContinueWatchingSeriesAdapter("")
        }

        return binding?.getRoot()!!
    }
    /**
     * Handles keys forwarded by the host activity; true means the key was consumed here, and false
     * lets normal focus handling run. Left and right move between the slider buttons, change
     * slides or step between header tabs. Up and down move between the stops tracked by
     * screenNumber. Back is handed to the activity's backPressed.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                try {
                    val currentFocus = activity?.currentFocus
                    // In left-to-right layouts, Left from the trailer returns to Watch Now. In
                    // right-to-left layouts the trailer is the outer button, so Left blocks the
                    // header's focus and shows the next slide instead.
                    if (currentFocus?.id == AppResources.id.button_trailer) {
                        if (Common.isSelectedLocaleRTL(contextt)) {
                            Common.blockFocus((contextt as DashboardTVActivity).binding?.containerHeader)
                            nextSlide()
                        } else {
                            binding?.button?.requestFocus()
                        }
                        return true
                    } else if (currentFocus?.id == AppResources.id.button) {
                        // Left from Watch Now shows the previous slide in left-to-right layouts.
                        // In right-to-left layouts it moves to a visible trailer button, or shows
                        // the next slide when there is none.
                        if (Common.isSelectedLocaleRTL(contextt)) {
                            val bt = binding?.buttonTrailer
                            if (bt != null && bt.visibility == View.VISIBLE) {
                                bt.requestFocus()
                                return true
                            } else {
                                Common.blockFocus((contextt as DashboardTVActivity).binding?.containerHeader)
                                nextSlide()
                            }
                        } else {
                            Common.blockFocus((contextt as DashboardTVActivity).binding?.containerHeader)
                            previousSlide()
                        }
                        return true
                    } else if (currentFocus?.id == AppResources.id.rl_outer) {
                        // Inside an item (rl_outer), presses closer than 150 ms apart are
                        // consumed. Otherwise the timestamp is updated and the key goes on to the
                        // row's own handling.
                        if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                            return true
                        }
                        DPADLastPressTimeVOD = System.currentTimeMillis()
                        return false
                    } else if ((contextt as DashboardTVActivity).binding?.containerHeader?.visibility == View.VISIBLE) {
                        // With the header showing, the fragment's rows and buttons are blocked.
                        // From the Home tab, Left goes to the Search tab (Live in right-to-left
                        // layouts) and top picks return to their first item.
                        Common.blockFocus(binding?.buttonContainer)
                        Common.blockFocus(binding?.rvTopAdded)
                        Common.blockFocus(binding?.rvMainContent)
                        if (currentFocus?.id == AppResources.id.tab_home) {
                            if (Common.isSelectedLocaleRTL(contextt)) {
                                ((contextt as DashboardTVActivity).binding?.tabLive)?.requestFocus()
                            } else {
                                (contextt as DashboardTVActivity).binding?.tabSearch?.requestFocus()
                            }
                            try {
                                binding?.rvTopAdded?.setSelectedPosition(0)
                            } catch (e: Exception) {
                            }
                            return true
                        }
                    } else {
                        // With the header hidden and the profile image focused, the profile
                        // fragment is closed, and the key still returns false.
                        if (currentFocus?.id == AppResources.id.iv_profile) {
                            val activity = activity as DashboardTVActivity?
                            activity?.hideProfileFragment()
                        }
                    }
                } catch (e: Exception) {
                }
                return false
            }

            // Mirrors DPAD_LEFT. Right from Watch Now goes to a visible trailer or shows the next
            // slide, Right from the trailer shows the next slide, and right-to-left layouts swap
            // the directions.
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                try {
                    val currentFocus = activity?.currentFocus
                    if (currentFocus?.id == AppResources.id.button) {
                        if (Common.isSelectedLocaleRTL(contextt)) {
                            Common.blockFocus((contextt as DashboardTVActivity).binding?.containerHeader)
                            previousSlide()
                        } else {
                            val bt = binding?.buttonTrailer
                            if (bt != null && bt.visibility == View.VISIBLE) {
                                bt.requestFocus()
                                return true
                            } else {
                                Common.blockFocus((contextt as DashboardTVActivity).binding?.containerHeader)
                                nextSlide()
                            }
                        }
                        return true
                    } else if (currentFocus?.id == AppResources.id.button_trailer) {
                        if (Common.isSelectedLocaleRTL(contextt)) {
                            binding?.button?.requestFocus()
                        } else {
                            Common.blockFocus((contextt as DashboardTVActivity).binding?.containerHeader)
                            nextSlide()
                        }
                        return true
                    } else if (currentFocus?.id == AppResources.id.rl_outer) {
                        if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                            return true
                        }
                        DPADLastPressTimeVOD = System.currentTimeMillis()
                    } else if ((contextt as DashboardTVActivity).binding?.containerHeader?.visibility == View.VISIBLE) {
                        Common.blockFocus(binding?.buttonContainer)
                        Common.blockFocus(binding?.rvTopAdded)
                        Common.blockFocus(binding?.rvMainContent)
                        // From the Home tab, Right goes to the Live tab (Search in right-to-left
                        // layouts), and top picks return to their first item.
                        if (currentFocus?.id == AppResources.id.tab_home ) {
                            if (Common.isSelectedLocaleRTL(contextt)) {
                                (contextt as DashboardTVActivity).binding?.tabSearch?.requestFocus()
                            } else {
                                ((contextt as DashboardTVActivity).binding?.tabLive)?.requestFocus()
                            }
                            try {
                                binding?.rvTopAdded?.setSelectedPosition(0)
                            } catch (e: Exception) {
                            }
                            return true
                        }
                    }
                } catch (e: Exception) {
                }
                return false
            }

            // Moves up one stop: 1 to the header, 2 to the slider, 3 to top picks, and 4 to the
            // movies row, or two stops when that row is empty. At 0 the key is consumed with no
            // change.
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()
                if (screenNumber == 0) {
                    return true
                } else if (screenNumber == 1) {
                    screenNo0_dpadUP()
                    return true
                } else if (screenNumber == 2) {
                    screenNo1_dpadUP()
                    return true
                } else if (screenNumber == 3) {
                    screenNo2_dpadUP(false)
                    return true
                } else if (screenNumber == 4) {
                    screenNo4_dpadUP(false)
                    return true
                } else {
                    // Any screenNumber outside 0 to 4 with rowIndex 1 is reset to 4, and the key
                    // is passed on.
                    if (rowIndex == 1) {
                        screenNumber = 4
                        return false
                    }
                }

                return false
            }

            // Moves down one stop. Each listed stop returns true even when nothing moved, so a
            // blocked step never reaches the default focus search.
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()
                if (blockDPAD) {
                    return true
                }
                if (screenNumber == 0) {
                    // Down from the header goes to the slider only when there are slides. Watch
                    // Now takes focus, the Home tab gets its active background, and rowIndex
                    // becomes 2.
                    if (setSliderImages.isNotEmpty()) {
                        try {
                            if (contextt != null && contextt is DashboardTVActivity) {
                                Common.animationCompleteCallback(binding?.layout2)
                                // Each screen switch first calls Common.animationCompleteCallback
                                // and then applies a prepared ConstraintSet through applyTo() to
                                // layout2; the same order is kept on every transition below.
                                constraintSetSliderView.applyTo(binding?.layout2)
                                binding?.sliderMovieDescription?.alpha = 0.7f
                                Common.unBlockFocus(binding?.buttonContainer)
                                binding?.button?.requestFocus()
                                (contextt as DashboardTVActivity).binding?.tabHome?.setBackgroundResource(
                                    AppResources.drawable.shape_header_titles_active
                                )
                                binding?.tvTopPicks?.startAnimation(zoom_in)
                                rowIndex = 2
                                screenNumber++
                            }
                        } catch (e: Exception) {
                        }
                    }
                    return true
                } else if (screenNumber == 1) {
                    try {
                        if (contextt != null && contextt is DashboardTVActivity) {
                            // Down from the slider applies the top picks layout. The header is
                            // hidden only when there are slides, and the continue-watching
                            // previews below show whichever row has items, checking movies first.
                            Common.animationCompleteCallback(binding?.layout2)
                            Common.unBlockFocus(binding?.rvTopAdded)
                            Common.unBlockFocus(binding?.rvMainContent)
                            // The row takes focus before the layout hides the slider's buttons, so
                            // focus does not fall back to the first tab.
                            binding?.rvTopAdded?.requestFocus()
                            constraintSetRecentlyAdded.applyTo(binding?.layout2)
                            if (setSliderImages.isNotEmpty()) {
                                (contextt as DashboardTVActivity).hideHeaderSection()
                            }
                            binding?.tvTopPicks?.startAnimation(zoom_in_2)
                            if (binding?.rvMainContent?.adapter != null && (binding?.rvMainContent?.adapter?.itemCount ?: 0) != 0){
                                showContinueWatchingMoviesRecyclerviewPreview()
                            } else{
                                hideContinueWatchingMoviesSection( )
                                if (binding?.rvContinueWatchingSeries?.adapter != null && (binding?.rvContinueWatchingSeries?.adapter?.itemCount ?: 0) != 0){
                                    showContinueWatchingSeriesRecyclerviewPreview()
                                } else{
                                    hideContinueWatchingSeriesSection( )
                                }
                            }

                            // The top picks container and the backdrop fade in together from alpha
                            // 0 over 500 ms.
                            val animatorSet = AnimatorSet()
                            val fadeOut: ObjectAnimator = ObjectAnimator.ofFloat(
                                binding?.containerTopPicks,
                                "alpha",
                                0f,
                                1f
                            )
                            val fadeOutImageView: ObjectAnimator =
                                ObjectAnimator.ofFloat(binding?.imageView2, "alpha", 0f, 1f)
                            animatorSet.duration = 500
                            animatorSet.playTogether(fadeOut, fadeOutImageView)
                            animatorSet.start()

                            screenNumber++
                        }
                    } catch (e: Exception) {
                    }
                    return true
                } else if (screenNumber == 2) {
                    try {
                        // Down from top picks goes to the movies row when it has items, otherwise
                        // to the series row when that one has items. When both are empty nothing
                        // moves, but the key is still consumed.
                        if ((binding?.rvMainContent?.adapter?.itemCount ?: 0) > 0) {
                            pauseChangePhotoEffect = true
                            Common.animationCompleteCallback(binding?.layout2)
                            constraintSetMainContent.applyTo(binding?.layout2)
                            if (setSliderImages.isEmpty()) {
                                (contextt as DashboardTVActivity).hideHeaderSection()
                            }
                            binding?.imageView2?.visibility = View.GONE
                            binding?.tvContinueWatchingMovies?.startAnimation(zoom_in_4)
                            if (binding?.rvContinueWatchingSeries?.adapter != null && (binding?.rvContinueWatchingSeries?.adapter?.itemCount ?: 0) != 0){
                                showContinueWatchingSeriesRecyclerviewPreview()
                            } else{
                                hideContinueWatchingSeriesSection( )
                            }
                            showContinueWatchingMoviesRecyclerviewPreview()
                            // With the color picker effect, the palette overlay fades in alongside
                            // the title. Otherwise the overlay is hidden and only the title goes
                            // from alpha 0.5 to 1 over 300 ms.
                            if (AppConst.useColorPickerEffect) {
                                binding?.palleteOverlayView?.visibility = View.VISIBLE
                                val animatorSet = AnimatorSet()
                                val fadeInOverlay: ObjectAnimator? = ObjectAnimator.ofFloat(
                                    binding?.palleteOverlayView,
                                    "alpha",
                                    0f,
                                    1f
                                )
                                val fadeOutImageViewOverlay: ObjectAnimator? = ObjectAnimator.ofFloat(
                                    binding?.tvContinueWatchingMovies,
                                    "alpha",
                                    0.5f,
                                    1f
                                )
                                animatorSet.playTogether(fadeInOverlay, fadeOutImageViewOverlay)
                                animatorSet.duration = 300
                                animatorSet.start()
                            } else {
                                binding?.palleteOverlayView?.visibility = View.GONE
                                val fadeOutImageViewOverlay: ObjectAnimator? = ObjectAnimator.ofFloat(
                                    binding?.tvContinueWatchingMovies, "alpha", 0.5f, 1f
                                )
                                fadeOutImageViewOverlay?.duration = 300
                                fadeOutImageViewOverlay?.start()
                            }
                            Common.unBlockFocus(binding?.rvMainContent)
                            binding?.rvMainContent?.requestFocus()
                            screenNumber++
                            return true
                        } else if ((binding?.rvContinueWatchingSeries?.adapter?.itemCount ?: 0) > 0) {
                            pauseChangePhotoEffect = true
                            Common.animationCompleteCallback(binding?.layout2)
                            constraintSetSeries.applyTo(binding?.layout2)

                            if (setSliderImages.isEmpty()) {
                                (contextt as DashboardTVActivity).hideHeaderSection()
                            }

                            // Jumping straight to the series layout zeroes rvTopAdded's margins; a
                            // cast failure leaves them unchanged.
                            try {
                                val layoutParams =
                                    binding?.rvTopAdded?.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.setMargins(0, 0, 0, 0)
                                binding?.rvTopAdded?.layoutParams = layoutParams
                            } catch (_: Exception) {
                            }
                            binding?.imageView2?.visibility = View.GONE
                            showContinueWatchingSeriesRecyclerviewPreview()
                            binding?.tvContinueWatchingSeries?.startAnimation(zoom_in_4)
                            if ((binding?.rvMainContent?.adapter?.itemCount ?: 0) == 0) {
                                hideContinueWatchingMoviesSection()
                                binding?.rvTopAdded?.visibility = View.VISIBLE
                            }
                            if (AppConst.useColorPickerEffect) {
                                binding?.palleteOverlayView?.visibility = View.VISIBLE
                                val animatorSet = AnimatorSet()
                                val fadeInOverlay: ObjectAnimator? = ObjectAnimator.ofFloat(
                                    binding?.palleteOverlayView,
                                    "alpha",
                                    0f,
                                    1f
                                )
                                val fadeOutImageViewOverlay: ObjectAnimator? = ObjectAnimator.ofFloat(
                                    binding?.tvContinueWatchingSeries,
                                    "alpha",
                                    0.5f,
                                    1f
                                )
                                animatorSet.playTogether(fadeInOverlay, fadeOutImageViewOverlay)
                                animatorSet.duration = 300
                                animatorSet.start()
                            } else {
                                binding?.palleteOverlayView?.visibility = View.GONE
                                val fadeOutImageViewOverlay: ObjectAnimator? = ObjectAnimator.ofFloat(
                                    binding?.tvContinueWatchingSeries,
                                    "alpha",
                                    0.5f,
                                    1f
                                )
                                fadeOutImageViewOverlay?.duration = 300
                                fadeOutImageViewOverlay?.start()
                            }
                            Common.unBlockFocus(binding?.rvContinueWatchingSeries)
                            binding?.rvContinueWatchingSeries?.requestFocus()
                            // No movies row to show, so the series row is two screens further down
                            screenNumber += 2

                        }
                    } catch (e: Exception) {
                    }
                    return true
                } else if (screenNumber == 3) {
                    try {
                        // Down from movies goes to the series row only when it has items. The !!
                        // throws when the series adapter is null, and the catch then leaves
                        // screenNumber at 3.
                        if (binding?.rvContinueWatchingSeries?.adapter?.itemCount!! > 0) {
                            Common.animationCompleteCallback(binding?.layout2)
                            constraintSetSeries.applyTo(binding?.layout2)
                            binding?.imageView2?.visibility = View.GONE
                            if (AppConst.useColorPickerEffect) {
                                binding?.palleteOverlayView?.visibility = View.VISIBLE
                            } else {
                                binding?.palleteOverlayView?.visibility = View.GONE
                            }
                            binding?.tvContinueWatchingSeries?.startAnimation(zoom_in_4)
                            if (binding?.rvMainContent?.adapter != null && (binding?.rvMainContent?.adapter?.itemCount ?: 0) != 0){
                                showContinueWatchingMoviesRecyclerviewPreview()
                            } else{
                                hideContinueWatchingMoviesSection( )
                            }
                            showContinueWatchingSeriesRecyclerviewPreview()

                            val animatorSet = AnimatorSet()
                            val fadeOutImageViewOverlay: ObjectAnimator? = ObjectAnimator.ofFloat(
                                binding?.tvContinueWatchingSeries,
                                "alpha",
                                0.5f,
                                1f
                            )
                            animatorSet.playTogether(fadeOutImageViewOverlay)
                            animatorSet.duration = 300
                            animatorSet.start()

                            Common.unBlockFocus(binding?.rvContinueWatchingSeries)
                            binding?.rvContinueWatchingSeries?.requestFocus()
                            screenNumber++
                            return true
                        }
                    } catch (e: Exception) {
                    }
                    return true
                } else if (screenNumber == 4) {
                    return true
                }
            }

            // Back is always consumed here, whether or not the host is DashboardTVActivity.
            KeyEvent.KEYCODE_BACK -> {
                try {
                    if (contextt != null && contextt is DashboardTVActivity) {
                        (contextt as DashboardTVActivity).backPressed()
                    }
                } catch (e: Exception) {
                }
                return true
            }

            else -> {
                return false
            }
        }
        return false
    }
    /**
     * Stops the slider and any pending info updates while the fragment is not in front; onResume
     * restarts the slider through resumeSliderHandler.
     */
    override fun onPause() {
        stopSliderHandler()

        super.onPause()
    }

    /**
     * Receives the focused row index. -2 stops the slider through changePhoto, and
     * AppConst.rowIndexContinueWatching hides the backdrop. The top shadow is hidden for row 0 and
     * shown for other rows, but only when the index differs from currentlyZoomRecyclerViewIndex.
     */
    fun onReceiveRowIndex(rowIndexreceived: Int) {
        rowIndex = rowIndexreceived
        if (rowIndexreceived == -2){
            changePhoto()
        }else {
                if (rowIndexreceived == AppConst.rowIndexContinueWatching){
                    pauseChangePhotoEffect = true
                    binding?.imageView2?.visibility =View.GONE
                }
                if (rowIndex != currentlyZoomRecyclerViewIndex){
                    if (rowIndex == 0){
                        binding?.viewParentTopShadow?.visibility =View.GONE
                    }else{
                        binding?.viewParentTopShadow?.visibility =View.VISIBLE
                    }
                }
        }
    }

    /**
     * resumeSliderHandler runs before super.onResume. The fade-in plays only when
     * AppConst.shouldAnimateFragmentOnResume is set.
     */
    override fun onResume() {
        resumeSliderHandler()

        try {
            if (AppConst.shouldAnimateFragmentOnResume){
                binding?.layout2?.startAnimation(fadeIn)
            }
        }catch (e : Exception){}

        super.onResume()
    }

    /**
     * Removes each listener from the timestamp-ordered query before adding it back, so repeated
     * start cycles keep one registration per query. The !! makes a null listener throw, which the
     * catch swallows.
     */
    override fun onStart() {
        super.onStart()

        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                MovieRecentlyWatchedValueEventListener?.let {
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)
                        ?.child(AppConst.CHILD_PATH_MOVIES)?.orderByChild("timestamp")
                        ?.removeEventListener(it)
                }
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)
                    ?.child(AppConst.CHILD_PATH_MOVIES)?.orderByChild("timestamp")?.addValueEventListener(MovieRecentlyWatchedValueEventListener!!)
            } catch (e:Exception) {
            }
            try {
                SeriesRecentlyWatchedValueEventListener?.let{
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)?.child(
                        AppConst.CHILD_PATH_SERIES)?.orderByChild("timestamp")?.removeEventListener(
                        it)
                }
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)
                    ?.child(AppConst.CHILD_PATH_SERIES)?.orderByChild("timestamp")
                    ?.addValueEventListener(SeriesRecentlyWatchedValueEventListener!!)
            }catch ( e: java.lang.Exception){}

        }
    }

    /**
     * Paired with onStart: both listeners are removed from the movies and series references in
     * Firebase mode, and nothing is removed in local mode.
     */
    override fun onStop() {
        super.onStop()
        if (Common.getAppStoragePreferenceMode(contextt) ==  AppConst.APP_STORAGE_PREF_MODE_FIREBASE){
            try {
                MovieRecentlyWatchedValueEventListener?.let {
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)
                        ?.child(AppConst.CHILD_PATH_MOVIES)?.removeEventListener(it)
                }} catch (e:java.lang.Exception) {}
            try {
                SeriesRecentlyWatchedValueEventListener?.let{
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)?.child(
                        AppConst.CHILD_PATH_SERIES)?.removeEventListener(
                        it)}
            }catch ( e: java.lang.Exception){}
        }

    }

    /**
     * Any stream type other than "movie" is treated as a series.
     */
    override fun onSubmitButtonPressed() {
      if (selectedStreamType == "movie"){
          watchNowButtonClickedForMovie(selectedPosition)
      }else{
          watchNowButtonClickedForSeries(selectedPosition)
      }
    }

    /**
     * Firebase mode shows or hides the movies row according to AppConst.movieRecentList and gives
     * that list to the adapter. Local mode relies on the adapter's own count, redraws it and
     * selects the first item. In both modes an empty source hides the title and the row.
     */
    fun refreshContinueWatchingAdapterMovies() {
        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                if (AppConst.movieRecentList.isNotEmpty()) {
                    if (binding == null || binding?.rvMainContent == null || binding?.rvMainContent!!.visibility != View.VISIBLE) {
                        binding?.rvMainContent?.visibility = View.VISIBLE
                        if (binding == null || binding!!.tvContinueWatchingMovies == null || binding!!.tvContinueWatchingMovies.visibility != View.VISIBLE) binding?.tvContinueWatchingMovies?.visibility =
                            View.VISIBLE
                    }
                    if (adapterContinueWatchingMovies != null) adapterContinueWatchingMovies?.updateDataSet(
                        AppConst.movieRecentList
                    )
                } else {
                    binding?.tvContinueWatchingMovies?.visibility = View.GONE
                    binding?.rvMainContent?.visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {
            }

        } else if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            try {
                if (adapterContinueWatchingMovies != null && adapterContinueWatchingMovies!!.itemCount != null && adapterContinueWatchingMovies!!.itemCount != 0) {
                    if (binding == null || binding?.rvMainContent == null || binding?.rvMainContent!!.visibility != View.VISIBLE) {
                        binding?.rvMainContent?.visibility = View.VISIBLE
                        if (binding == null || binding!!.tvContinueWatchingMovies == null || binding!!.tvContinueWatchingMovies.visibility != View.VISIBLE) binding?.tvContinueWatchingMovies?.visibility =
                            View.VISIBLE
                    }
                    adapterContinueWatchingMovies?.notifyDataSetChanged()
                    binding?.rvMainContent?.setSelectedPosition(0)
                } else {
                    binding?.tvContinueWatchingMovies?.visibility = View.GONE
                    binding?.rvMainContent?.visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {
            }

        }
    }

    /**
     * Series counterpart of refreshContinueWatchingAdapterMovies, driven by
     * AppConst.continueWatchingSeriesListFromFirebase in Firebase mode and by the adapter's count
     * in local mode. Both modes reset the selection to the first item.
     */
    fun refreshContinueWatchingAdapterSeries() {
        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {

            try {
                if (AppConst.continueWatchingSeriesListFromFirebase.isNotEmpty()) {
                    if(binding == null || binding?.rvContinueWatchingSeries == null || binding?.rvContinueWatchingSeries!!.visibility != View.VISIBLE){
                        binding?.rvContinueWatchingSeries?.visibility = View.VISIBLE
                        if (binding == null || binding!!.tvContinueWatchingSeries == null || binding!!.tvContinueWatchingSeries.visibility != View.VISIBLE)
                            binding?.tvContinueWatchingSeries?.visibility = View.VISIBLE
                    }
                    if (adapterContinueWatchingSeries != null)
                        adapterContinueWatchingSeries?.updateDataSet(
                            AppConst.continueWatchingSeriesListFromFirebase
                        )
                    binding?.rvContinueWatchingSeries?.setSelectedPosition(0)
                } else {
                    binding?.tvContinueWatchingSeries?.visibility = View.GONE
                    binding?.rvContinueWatchingSeries?.visibility = View.GONE
                }
            } catch (e : Exception){}

        } else if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            try {
                if (adapterContinueWatchingSeries != null && adapterContinueWatchingSeries!!.itemCount != null && adapterContinueWatchingSeries!!.itemCount != 0) {

                    if(binding == null || binding?.rvContinueWatchingSeries == null || binding?.rvContinueWatchingSeries!!.visibility != View.VISIBLE){
                        binding?.rvContinueWatchingSeries?.visibility = View.VISIBLE
                        if (binding == null || binding!!.tvContinueWatchingSeries == null || binding!!.tvContinueWatchingSeries.visibility != View.VISIBLE)
                            binding?.tvContinueWatchingSeries?.visibility = View.VISIBLE
                    }

                    binding?.rvContinueWatchingSeries?.setSelectedPosition(0)
                    adapterContinueWatchingSeries?.notifyDataSetChanged()

                } else {
                    binding?.tvContinueWatchingSeries?.visibility = View.GONE
                    binding?.rvContinueWatchingSeries?.visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {
            }

        }
    }

    /**
     * Moves up one stop through screenNo2_dpadUP(false), focuses top picks, then hides the movies
     * title and row.
     */
    fun removeContinueWatchingSection(){
        screenNo2_dpadUP(false)
        binding?.rvTopAdded?.requestFocus()
        binding?.tvContinueWatchingMovies?.visibility = View.GONE
        binding?.rvMainContent?.visibility = View.GONE

    }

    /**
     * A null binding compares unequal to 0 and gives false, as does the caught lateinit exception.
     */
    fun isScreenAlphaIsZero() : Boolean {
        try {
            return binding?.layout_2?.alpha == 0.0f
        }catch (ex : UninitializedPropertyAccessException) {
            return false
        }
    }

    /**
     * The first call after view creation only clears onCreate, since headerSlider posts at that
     * point. Later calls restart the slider only at the header stop (0) with slides present: at
     * once if AppConst.resumeHomeSliderInstantly is "true", which is then reset to "false",
     * otherwise after ten seconds.
     */
    fun resumeSliderHandler() {
        try {
            if (!onCreate) {
                if (screenNumber == 0 && !setSliderImages.isEmpty()) {
                    if (AppConst.resumeHomeSliderInstantly == "true") {
                        AppConst.resumeHomeSliderInstantly = "false"
                        runnable?.let {
                            handler.post(
                                it
                            )
                        }
                    } else {
                        runnable?.let {
                            handler.postDelayed(
                                it,
                                posterAutoScrollTime.toLong()
                            )
                        }
                    }

                }
            } else {
                onCreate=false
            }
        }catch (_:Exception){}
    }

    /**
     * Clears the running title animations, hides the palette overlay and returns both
     * continue-watching titles to full alpha.
     */
    fun removeAlphaFromTVContinueWatching() {
        binding?.tvContinueWatchingSeries?.clearAnimation()
        binding?.tvContinueWatchingMovies?.clearAnimation()
        binding?.palleteOverlayView?.setVisibility(View.GONE)
        binding?.tvContinueWatchingSeries?.alpha = 1f
        binding?.tvContinueWatchingMovies?.alpha = 1f
    }

    /**
     * Moves to top picks (screen 2, rowIndex 0) and selects its first item, but only when the row
     * has items and is visible. Otherwise it falls back to screenNo2_dpadUP(false), which lowers
     * screenNumber by one.
     */
    private val screenNo0_dpadDOWN = TimeCheckRunnable {
        val rvTopAdded = binding?.rvTopAdded
        if (rvTopAdded?.adapter !=null && rvTopAdded.adapter?.itemCount!=0 && rvTopAdded.visibility==View.VISIBLE) {
            binding?.tvTopPicks?.startAnimation(zoom_out_2)
            removeAlphaFromTVContinueWatching()
            Common.animationCompleteCallback(binding?.layout_2)
            constraintSetRecentlyAdded.applyTo(binding?.layout_2)
            Common.unBlockFocus(binding?.rvTopAdded)
            Common.blockFocus((contextt as DashboardTVActivity).binding?.containerHeader)
            displayLeafAdapterHomeScreen(0,2)
            rowIndex=0
            screenNumber = 2
            pauseChangePhotoEffect=true
        } else {
            screenNo2_dpadUP(false)
        }
    }

    /** Runs its block when posted or run; only screenNo0_dpadDOWN builds one. */
    private class TimeCheckRunnable(private val block: () -> Unit) : Runnable {
        override fun run() = block()
    }

    /** Selects the given item of the top picks row and focuses it when that row is screen 2. */
    private fun displayLeafAdapterHomeScreen(position: Int, screen: Int) {
        if (screen == 2) {
            binding?.rvTopAdded?.setSelectedPosition(position)
            binding?.rvTopAdded?.requestFocus()
        }
    }

    /**
     * Returns to the header. It restores the layout captured from layout2 at inflation, unblocks
     * the header, blocks the fragment's rows and buttons, gives the Home tab its normal selector
     * and focus, and asks for a refresh of the home adapters through
     * AppConst.shouldRefreshHomeSectionAdapters.
     */
    fun screenNo0_dpadUP() {
        try {
            Common.animationCompleteCallback(binding?.layout_2)
            constraintSetHeadertitles.applyTo(binding?.layout_2)
            Common.unBlockFocus((contextt as DashboardTVActivity).binding?.containerHeader)
            Common.blockFocus(binding?.rvMainContent)
            Common.blockFocus(binding?.rvTopAdded)
            Common.blockFocus(binding?.buttonContainer)
            Common.blockFocus(binding?.containerTopPicks)
            (contextt as DashboardTVActivity).binding?.tabHome?.setBackgroundResource(AppResources.drawable.selector_header_titles)
            (contextt as DashboardTVActivity).binding?.tabHome?.requestFocus()
            AppConst.shouldRefreshHomeSectionAdapters=true
            if(AppConst.useColorPickerEffect) {
                Common.setDefaultThemeBackgroundColor(binding?.posterBGColorPalleteView!!)
            }
            binding?.tvTopPicks?.startAnimation(zoom_out)
            rowIndex=1
            screenNumber = 0
        }catch (_:Exception){}
    }

    /**
     * With slides present, returns from top picks to the slider: the header fades back in, the
     * backdrop hides, the slider image fades in and the slideshow resumes after ten seconds.
     * Without slides it shows the empty-slider layout, gives focus to the Home tab and sets
     * screenNumber to 1, showing or hiding the continue-watching previews by their item counts.
     */
    fun screenNo1_dpadUP() {
        try {
            if(!setSliderImages.isEmpty()){
                Common.animationCompleteCallback(binding?.layout_2)
                constraintSetSliderView.applyTo(binding?.layout_2)
                Common.unBlockFocus(binding?.buttonContainer)
                binding?.button?.requestFocus()
                (contextt as DashboardTVActivity).showHeaderSection()
                val animatorSet = AnimatorSet()
                val title = ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.containerHeader, "alpha", 0f, 1f)
                val logo = ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.ivLogo, "alpha", 0f, 1f)
                val profile = ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.cvProfile, "alpha", 0f, 1f)
                val vpn = ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.cvVpn, "alpha", 0f, 1f)
                val announcement = ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.cvAnnouncement, "alpha", 0f, 1f)
                val dot = ObjectAnimator.ofFloat((contextt as DashboardTVActivity).binding?.announcementDot, "alpha", 0f, 1f)
                animatorSet.playTogether(title, logo, profile, vpn, announcement, dot)
                animatorSet.duration = 1000
                animatorSet.start()
                binding?.tvTopPicks?.startAnimation(zoom_out_2)
                // handler is never null, so this block always runs.
                if (handler != null) {
                    binding?.imageView2?.setVisibility(View.GONE)
                    val animator = ObjectAnimator.ofFloat(binding?.sliderImageView1, "alpha", 0f, 1f)
                    animator.duration = 400
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // changePhoto may have set the slider image to GONE, so it is made
                            // visible again once the fade ends.
                            if (binding != null) {
                                if (binding?.sliderImageView1 != null && binding?.sliderImageView1?.getVisibility() == View.GONE) {
                                    if (binding != null) {
                                        binding?.sliderImageView1?.setVisibility(View.VISIBLE)
                                    }
                                }
                            }
                        }
                    })
                    animator.start()
                    runnable?.let {
                        handler.postDelayed(
                            it,
                            posterAutoScrollTime.toLong()
                        )
                    }
                }
                rowIndex=2
                -- screenNumber
            } else {
                Common.animationCompleteCallback(binding?.layout_2)
                constraintSetEmptyHomeSlider.applyTo(binding?.layout_2)
                Common.unBlockFocus((contextt as DashboardTVActivity).binding?.containerHeader)
                binding?.tvTopPicks?.startAnimation(zoom_out_2)
                (contextt as DashboardTVActivity).binding?.tabHome?.setBackgroundResource(AppResources.drawable.selector_header_titles)
                (contextt as DashboardTVActivity).binding?.tabHome?.requestFocus()
                AppConst.shouldRefreshHomeSectionAdapters=true
                Common.setDefaultThemeBackgroundColor(binding?.posterBGColorPalleteView!!)
                try {
                    val adapter = binding?.rvMainContent?.adapter
                    val adapter2 = binding?.rvMainContent?.adapter
                    if (adapter != null && adapter2 != null && adapter2.itemCount != 0) {
                        showContinueWatchingMoviesRecyclerviewPreview()
                    } else {
                        hideContinueWatchingMoviesSection()
                        val adapter3 = binding?.rvContinueWatchingSeries?.adapter
                        val adapter4 = binding?.rvContinueWatchingSeries?.adapter
                        if (adapter3 != null && adapter4 != null && adapter4.itemCount != 0) {
                            showContinueWatchingSeriesRecyclerviewPreview()
                        } else {
                            hideContinueWatchingSeriesSection()
                        }
                    }
                }catch (_:Exception){}
                binding?.imageView2?.setVisibility(View.GONE)
                rowIndex=1
                screenNumber = 1
            }
        }catch (_:Exception){}
    }

    /**
     * Returns to top picks from the row below. fromSlider forces screenNumber to 3 first;
     * otherwise the current value is lowered by one, so coming from 3 ends at 2 either way. The
     * movies preview stays dimmed to alpha 0.5 under top picks, an empty series row is hidden, and
     * with no slides the header fades in.
     */
    fun screenNo2_dpadUP(fromSlider: Boolean) {
        try {
            if(fromSlider) {
                screenNumber = 3
                if(binding?.rvMainContent?.adapter!=null && (binding?.rvMainContent?.adapter?.itemCount ?: 0)>0)
                    binding?.rvMainContent?.setSelectedPosition(0)
            }
            -- screenNumber
            Common.animationCompleteCallback(binding?.layout_2)
            constraintSetRecentlyAdded.applyTo(binding?.layout_2)
            pauseChangePhotoEffect=false
            binding?.posterBGColorPalleteView?.setVisibility(View.GONE)
            currentlyZoomRecyclerViewIndex=-1
            ObjectAnimator.ofFloat(binding?.imageView2, "alpha", 0f, 1f).setDuration(500).start()
            val adapter = binding?.rvMainContent?.adapter
            val adapter2 = binding?.rvMainContent?.adapter
            if (adapter != null && adapter2 != null && adapter2.itemCount > 0) {
                showContinueWatchingMoviesRecyclerviewPreview()
                binding?.tvContinueWatchingSeries?.clearAnimation()
                binding?.tvContinueWatchingMovies?.startAnimation(zoom_out_4)
                val animatorSet = AnimatorSet()
                val fadeOut = ObjectAnimator.ofFloat(binding?.palleteOverlayView, "alpha", 1f, 0f)
                val fadeIn = ObjectAnimator.ofFloat(binding?.tvContinueWatchingMovies, "alpha", 1f, 0.5f)
                animatorSet.playTogether(fadeOut, fadeIn)
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding?.palleteOverlayView?.setVisibility(View.GONE)
                    }
                })
                animatorSet.setDuration(300)
                animatorSet.start()
            } else {
                hideContinueWatchingMoviesSection()
            }
            val adapter3 = binding?.rvContinueWatchingSeries?.adapter
            val adapter4 = binding?.rvContinueWatchingSeries?.adapter
            if (adapter3 == null || adapter4 == null || adapter4.itemCount == 0) {
                hideContinueWatchingSeriesSection()
            }
            binding?.rvTopAdded?.requestFocus()
            if (setSliderImages.isEmpty()) {
                showHeaderSectionWithAnimation()
            }
        }catch (_:Exception){}
    }

    /**
     * Each handler is cleared in its own try, so a failure on one does not skip the other two.
     */
    fun stopSliderHandler(){
        try {
            handler.removeCallbacksAndMessages(null)
        }catch (e:Exception){
        }
        try {
            handlerMovieNameFade.removeCallbacksAndMessages(null)
        }catch (e:Exception){
        }
        try {
            handlerSeriesInfo.removeCallbacksAndMessages(null)
        }catch (e:Exception){
        }
    }

    /**
     * Public entry to headerSlider, which posts only while onCreate is true.
     */
    fun startSlider(){
        headerSlider()
    }

    // D-pad up from the series row: goes to the movies row, or to the top-added row when the movies row is empty.
    fun screenNo4_dpadUP(boolean: Boolean) {
        try {
            // With the flag set, screenNumber is forced to 4 and the series row returns to its
            // first item before the step up.
            if (boolean) {
                screenNumber = 4
                if (binding?.rvContinueWatchingSeries?.adapter != null && (binding?.rvContinueWatchingSeries?.adapter?.itemCount ?: 0) > 0) {
                    binding?.rvContinueWatchingSeries?.setSelectedPosition(0)
                }
            }
            // An empty movies row makes this a two-stop step, from 4 to 2, back to the top picks
            // layout and focus.
            if (binding?.rvMainContent?.adapter == null || (binding?.rvMainContent?.adapter?.itemCount ?: 0) <= 0) {
                screenNumber -= 2
                Common.animationCompleteCallback(binding?.layout_2)
                constraintSetRecentlyAdded.applyTo(binding?.layout_2)
                pauseChangePhotoEffect = false
                binding?.posterBGColorPalleteView?.visibility = View.GONE
                currentlyZoomRecyclerViewIndex = -1
                ObjectAnimator.ofFloat(binding?.imageView2, "alpha", 0f, 1f).setDuration(500)
                    .start()

                if (binding?.rvMainContent?.adapter != null && (binding?.rvMainContent?.adapter?.itemCount ?: 0) > 0) {

                    showContinueWatchingMoviesRecyclerviewPreview()
                    binding?.tvContinueWatchingMovies?.startAnimation(zoom_out_4)

                    var set = AnimatorSet()
                    set.playTogether(
                        ObjectAnimator.ofFloat(binding?.palleteOverlayView, "alpha", 1f, 0f),
                        ObjectAnimator.ofFloat(
                            binding?.tvContinueWatchingMovies,
                            "alpha",
                            1f,
                            0.5f
                        )
                    )
                    set.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            binding?.palleteOverlayView?.visibility = View.GONE

                        }
                    })
                    set.duration = 300
                    set.start()

                } else {
                    hideContinueWatchingMoviesSection()
                    if (binding?.rvContinueWatchingSeries?.adapter != null && (binding?.rvContinueWatchingSeries?.adapter?.itemCount ?: 0) > 0) {

                        showContinueWatchingSeriesRecyclerviewPreview()
                        binding?.tvContinueWatchingSeries?.startAnimation(zoom_out_4)

                        var set = AnimatorSet()
                        set.playTogether(
                            ObjectAnimator.ofFloat(binding?.palleteOverlayView, "alpha", 1f, 0f),
                            ObjectAnimator.ofFloat(
                                binding?.tvContinueWatchingSeries,
                                "alpha",
                                1f,
                                0.5f
                            )
                        )
                        set.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)

                                binding?.palleteOverlayView?.visibility = View.GONE

                            }
                        })
                        set.duration = 300
                        set.start()

                    } else {
                        hideContinueWatchingSeriesSection()
                    }
                }
                binding?.rvTopAdded?.requestFocus()
            } else {
                // Otherwise the step is one stop, to the movies row layout, with the series
                // preview dimmed to alpha 0.5.
                screenNumber--
                Common.animationCompleteCallback(binding?.layout_2)
                constraintSetMainContent.applyTo(binding?.layout_2)
                pauseChangePhotoEffect = true
                binding?.tvContinueWatchingMovies?.startAnimation(zoom_in_4)
                showContinueWatchingMoviesRecyclerviewPreview()

                ObjectAnimator.ofFloat(binding?.tvContinueWatchingMovies, "alpha", 0.5f, 1f)
                    .setDuration(300).start()
                if (binding?.rvContinueWatchingSeries?.adapter != null && (binding?.rvContinueWatchingSeries?.adapter?.itemCount ?: 0) > 0) {

                    showContinueWatchingSeriesRecyclerviewPreview()
                    binding?.tvContinueWatchingSeries?.startAnimation(zoom_out_4)

                    var set = AnimatorSet()
                    set.playTogether(
                        ObjectAnimator.ofFloat(
                            binding?.tvContinueWatchingSeries,
                            "alpha",
                            1f,
                            0.5f
                        )
                    )
                    set.duration = 300
                    set.start()

                } else {
                    hideContinueWatchingSeriesSection()
                }
                binding?.rvMainContent?.requestFocus()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Replaces the density stored in onCreateView.
     */
    fun setScale(scale: Float) {
        this.scale = scale
    }

    /**
     * A listener set before initializeRecentlyWatchedMoviesSeriesEventListeners stops that method
     * from creating its own; setting null lets it create one again.
     */
    fun setMovieRecentlyWatchedValueEventListener(valueEventListener: ValueEventListener?) {
        this.MovieRecentlyWatchedValueEventListener = valueEventListener
    }

    fun setSeriesRecentlyWatchedValueEventListener(valueEventListener: ValueEventListener?) {
        this.SeriesRecentlyWatchedValueEventListener = valueEventListener
    }
    /**
     * On the movies row itself (stop 3), the selection returns to the first item after 250 ms on a
     * new main-thread Handler, which stopSliderHandler does not clear. Elsewhere the preview is
     * refreshed, and an empty row is hidden.
     */
    fun setFocusOnContinueWatchingRecyclerviewMovies() {
        if (binding?.rvMainContent?.adapter != null && (binding?.rvMainContent?.adapter?.itemCount ?: 0) > 0) {
            if(screenNumber == 3){

                Handler(Looper.getMainLooper()).postDelayed({

                    binding?.rvMainContent?.setSelectedPosition(0)
                }, 250)
            }else {
                showContinueWatchingMoviesRecyclerviewPreview()
            }
        } else {
            hideContinueWatchingMoviesSection()
        }
    }
    /**
     * Series counterpart, resetting the selection only when the series row (stop 4) is active.
     */
    fun setFocusOnContinueWatchingRecyclerviewSeries() {
        if (binding?.rvContinueWatchingSeries?.adapter != null && (binding?.rvContinueWatchingSeries?.adapter?.itemCount ?: 0) > 0) {
            if(screenNumber == 4){

                Handler(Looper.getMainLooper()).postDelayed({

                    binding?.rvContinueWatchingSeries?.setSelectedPosition(0)
                }, 250)
            }else {
                showContinueWatchingSeriesRecyclerviewPreview()
            }
        } else {
            hideContinueWatchingSeriesSection()
        }
    }
    /**
     * Hides every section and sets blockDPAD so Down is consumed. The titles are blanked, so
     * hideNoContentAvailable rebuilds them with fresh counts.
     */
    fun showNoContentAvailable() {
        blockDPAD = true
        binding?.containerNoContent?.visibility = View.VISIBLE
        binding?.containerSliderText?.visibility = View.GONE
        binding?.indicatorGroup?.visibility = View.GONE
        binding?.buttonContainer?.visibility = View.GONE
        binding?.tvTopPicks?.visibility = View.GONE
        binding?.tvContinueWatchingMovies?.text = ""
        binding?.tvContinueWatchingSeries?.text = ""
        binding?.tvContinueWatchingMovies?.visibility = View.GONE
        binding?.tvContinueWatchingSeries?.visibility = View.GONE
        binding?.rvMainContent?.visibility = View.GONE
        binding?.rvTopAdded?.visibility = View.GONE
        binding?.rvContinueWatchingSeries?.visibility = View.GONE
    }
    /**
     * Reloads the movies row in a cancellable job. A newer call cancels an older one still in its
     * 500 ms wait, so calls at 0 ms and 300 ms load once, at about 800 ms.
     * loadContinueWatchingMovies fills the list on the IO dispatcher, and the rest runs on main.
     */
    fun updateContinueWatchingMoviesAdapter(isCalledFrom: String) {
        try {
            movieRecentlyWatchedListenerJob?.cancel()
            movieRecentlyWatchedListenerJob?.cancelChildren()
        } catch (e: Exception) {
        }
        movieRecentlyWatchedListenerJob =
            lifecycleScope.launch(Dispatchers.Main) x@{
                delay(500)
                val continueWatchingMovieList: ArrayList<ContinueWatchingMoviesSeriesClass> =
                    ArrayList()
                // Fill the list off the main thread
                withContext(Dispatchers.IO) x@{
                    loadContinueWatchingMovies(continueWatchingMovieList)
                }

                // An empty result clears and hides the row through
                // removeContinueWatchingMoviesAndNotifyAdapter, which also moves focus up from
                // stop 3.
                if (continueWatchingMovieList.isEmpty()) {
                    removeContinueWatchingMoviesAndNotifyAdapter()
                    return@x
                }
                // Before the adapter exists, the row's adapter count is 0, so this sets the plain
                // title. The creation branch adds the count at its end: 4 items give the title
                // plus " (4)".
                showContinueWatchingMoviesRecyclerviewPreview()

                if (adapterContinueWatchingMovies != null) {
                    adapterContinueWatchingMovies?.updateDataSet(
                        continueWatchingMovieList
                    )
                    if (screenNumber == 3) {
                        binding?.rvMainContent?.setSelectedPosition(0)
                        binding?.rvMainContent?.requestFocus()
                    }
                    // The title is set again with the new count (the one above counted the old list).
                    showContinueWatchingMoviesRecyclerviewPreview()
                } else {
                    // The first adapter receives the verification fields and the current value of
                    // rq. A Boolean argument is passed by value, so a later change to the field
                    // does not reach this adapter.
                    adapterContinueWatchingMovies = ContinueWatchingMoviesSeriesAdapter(
                        contextt!!,
                        continueWatchingMovieList,
                        binding?.posterBGColorPalleteView!!,
                        this@HomeFragment.lifecycleScope,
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
                        "movies",
                        Common.repo
                    )
                    binding?.rvMainContent?.setAdapter(adapterContinueWatchingMovies)
                    // Give the new adapter time to lay out before moving focus
                    delay(200)
                    try {
                        // After the 200 ms wait, top picks is focused again if it is the active
                        // stop.
                        if (screenNumber == 2) {
                            binding?.rvTopAdded?.requestFocus()
                        }
                    } catch (e: Exception) {
                    }

                    showContinueWatchingMoviesSeriesCount(
                        "movie", adapterContinueWatchingMovies?.itemCount ?: 0
                    )
                }
            }
    }

    /**
     * Same cancellable 500 ms reload for series. An update while on the movies row moves focus
     * here only when the movies row has no adapter or no items, and an empty result hides the row
     * through removeContinueWatchingSeriesAndNotifyAdapter.
     */
    fun updateContinueWatchingSeriesAdapter(isCalledFrom: String) {
        try {
            seriesRecentlyWatchedListenerJob?.cancel()
            seriesRecentlyWatchedListenerJob?.cancelChildren()
        } catch (e: Exception) {
        }

        seriesRecentlyWatchedListenerJob =
            lifecycleScope.launch(Dispatchers.Main) x@{

                delay(500)
                val continueWatchingSeriesList: ArrayList<ContinueWatchingMoviesSeriesClass> =
                    ArrayList()

                // Fill the list off the main thread
                withContext(Dispatchers.IO) x@{
                    loadContinueWatchingSeries(continueWatchingSeriesList)
                }

                if (continueWatchingSeriesList.isNotEmpty()) {
                    showContinueWatchingSeriesRecyclerviewPreview()
                    if (adapterContinueWatchingSeries == null) {
                        adapterContinueWatchingSeries =
                            ContinueWatchingMoviesSeriesAdapter(
                                contextt!!,
                                continueWatchingSeriesList,
                                binding?.posterBGColorPalleteView!!,
                                this@HomeFragment.lifecycleScope,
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
                        binding?.rvContinueWatchingSeries?.setAdapter(adapterContinueWatchingSeries)
                        // The title is set again with the count of the new adapter.
                        showContinueWatchingSeriesRecyclerviewPreview()
                    } else {
                        adapterContinueWatchingSeries?.updateDataSet(
                            continueWatchingSeriesList
                        )
                        showContinueWatchingSeriesRecyclerviewPreview()
                        if (screenNumber == 4) {
                            binding?.rvContinueWatchingSeries?.setSelectedPosition(0)
                            binding?.rvContinueWatchingSeries?.requestFocus()
                        } else if (screenNumber == 3) {
                            // Only take focus when the movies row has nothing to show
                            if (adapterContinueWatchingMovies == null || adapterContinueWatchingMovies?.itemCount == 0) {
                                binding?.rvContinueWatchingSeries?.setSelectedPosition(0)
                                binding?.rvContinueWatchingSeries?.requestFocus()
                            }
                        }

                    }
                } else {
                    removeContinueWatchingSeriesAndNotifyAdapter()
                }
            }
    }

    fun updateFavoriteStatusInPopUpWindow() {
        adapterRecentlyAdded.updateFavoriteStatusInPopUpWindow()
    }

    override fun onCancelButtonPressed() {
    }

    /**
     * Threshold in days for the Watch Now gate; it returns 0.
     */
    fun ux(): Int {
        return 0
    }

    /**
     * Marks the focused slider button as selected with white text, and restores the unselected
     * state and the theme's unfocusedColor when focus leaves. Buttons are matched by the tags
     * watch_now and watch_trailer; any other view is ignored.
     */
    inner class OnFocusChangeAccountListenerMain :
        View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    if (view?.tag == "watch_now") {
                        binding?.button?.isSelected = true
                        binding?.button?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            )
                        )
                    } else if (view?.tag == "watch_trailer") {
                        binding?.buttonTrailer?.isSelected = true
                        binding?.buttonTrailer?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            )
                        )
                    }
                } catch (e: Exception) {
                }
            } else {
                val themeColor: Int =
                    Common.getColorAccordingToTheme(
                        this@HomeFragment.context,
                        R.attr.unfocusedColor
                    )
                try {
                    if (view?.tag == "watch_now") {
                        binding?.button?.isSelected = false
                        binding?.button?.setTextColor(themeColor)
                    } else if (view?.tag == "watch_trailer") {
                        binding?.buttonTrailer?.isSelected = false

                        binding?.buttonTrailer?.setTextColor(themeColor)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
