/*
 * Shows one movie's detail screen for D-pad navigation. Intent extras fill the first fields, then
 * VodPresenter fetches full info: vodInfo for TYPE_API, vodInfoOneStream for TYPE_ONESTREAM_API. A
 * non-empty tmdb_id then triggers a cast-image request. The info, error and cast callbacks each
 * either send that next request or call startMovieTitleMarquee, which ends the shimmer, sets
 * isAllInfoLoaded and loads related movies; key handling and Watch Now wait for that flag.
 * screenNumber (0 buttons, 1 cast, 2 related) is shared by onKeyDown, backPressed and onResume,
 * and the storage mode picks Firebase or a local repository for favourites, progress and
 * receivers.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.CastAndCrewAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.RelatedMoviesAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.SearchTMDBMoviesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBCastsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBGenreCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBPersonInfoCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBTrailerCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityMoviesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchMoviesInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.VodInterface
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.preference.IjkListPreference
import com.rennovo.sonicsmarterstvboxapp.presenter.SearchMoviesPresenter
import com.rennovo.sonicsmarterstvboxapp.presenter.VodPresenter
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.FileMediaDataSource
import com.rennovo.sonicsmarterstvboxapp.utils.MeasureHelper
import com.rennovo.sonicsmarterstvboxapp.utils.SurfaceRenderView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ParentAlignment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Handles D-pad key presses: moves focus between the cast and crew, related movies and
// action buttons, and animates the section that gains focus.
class MoviesInfoActivity : BaseActivity(), VodInterface,
    SearchMoviesInterface {
    /**
     * Assigned to this in onCreate before initialize runs. Common helpers and both adapters read
     * it, and fetchRelatedMovies uses context!!, so it must be set before any of them run.
     */
    var context: Context? = null
    /**
     * Inflated in onCreate and never cleared here. Views are reached through safe calls, while a
     * few delayed or listener blocks use binding!! and assume it still exists.
     */
    var binding: ActivityMoviesInfoBinding? = null
    /**
     * Focus screen: 0 for the action buttons, 1 for the cast and crew row, 2 for related movies.
     * onKeyDown moves it, the two dpadUP methods decrement it, backPressed resets it to 0 and
     * onResume reads it.
     */
    private var screenNumber = 0
    /**
     * Minimum gap in milliseconds between accepted Up or Down presses. onKeyDown compares it with
     * DPADLastPressTimeVOD and consumes presses that arrive sooner, so a second Down 200 ms after
     * the first does nothing.
     */
    private val DpadPauseTime = 300
    // Animation and UI state variables
    private var constraintSetMain = ConstraintSet()
    /**
     * Opened in initialize; supplies the stored login values and is also passed to
     * RelatedMoviesAdapter.
     */
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var streamType: String? = null
    var categoryID: String? = null
    /**
     * Empty until loadIntentData or vodInfoOneStream sets it. The info request, favourite lookups,
     * resume progress and the Firebase completion listeners all compare against it.
     */
    var streamID = ""
    private var movieTitleHandler: Handler? = null
    @JvmField
    var title: String? = null
    private var movieRating: String? = null
    /**
     * Text for tvMovieDuration, built by vodInfo as "Xh Ym", or "Ym" when under an hour.
     */
    private var finalDuration = ""
    /**
     * Backdrop URLs from vodInfo; one of them is picked at random into backdropPathFinal.
     */
    private var backdropPath: ArrayList<String?> = ArrayList()
    /**
     * Backdrop URL chosen by vodInfo and also handed to CastAndCrewAdapter. The OneStream path
     * loads its backdrop without storing it here, so on that path it keeps its initial value.
     */
    private var backdropPathFinal = ""
    private var movieDirector = ""
    private var cast = ""
    private var releaseDate = ""
    private var description = ""
    /**
     * A non-empty value shows the trailer button and is passed to YouTubePlayerActivity; otherwise
     * the button click shows a toast instead.
     */
    private var youtubeTrailer = ""
    /**
     * Passed to the player only for TYPE_ONESTREAM_API. The intent value wins, and
     * vodInfoOneStream fills it only when it is still missing.
     */
    private var movieURL: String? = null
    private var containerExtension: String? = null
    /**
     * Shorter gap for Left and Right presses, checked against the same DPADLastPressTimeVOD stamp
     * as Up and Down.
     */
    private val DpadPauseTimeLeftRight = 150
    private var cover: String? = null
    private var vodPresenter: VodPresenter? = null
    /**
     * Running time in seconds, passed to the player; 0 means unknown and leaves the duration text
     * empty.
     */
    private var duration = 0
    private var genere: String? = null
    /**
     * Typed Any because the width may arrive as Int or Double; vodInfo handles both and ignores
     * other number types.
     */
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
    /**
     * Watch Now acts only while this and isAllInfoLoaded are both true.
     */
    private var isActive = true
    /**
     * Read in onCreate only for TYPE_ONESTREAM_API and passed to vodInfoOneStream; stays empty for
     * other app types.
     */
    private var oneStreamToken = ""
    private var serverProtocol = ""
    /**
     * Chooses which info request initialize sends and which arguments onWatchNowClick passes;
     * onCreate falls back to TYPE_API when no type is stored.
     */
    private var currentAppType = ""
    /**
     * Set only by startMovieTitleMarquee. Until then onKeyDown consumes every key and
     * onWatchNowClick returns at once.
     */
    private var isAllInfoLoaded = false
    /**
     * Lets onResume tell its first run, right after onCreate, from later returns to this screen.
     */
    private var isOnCreateCalled = true
    /**
     * Id from the intent or the info callbacks; a non-empty value triggers the cast-image request.
     * vodInfo overwrites it whenever its response carries one, while vodInfoOneStream fills it
     * only when empty.
     */
    private var tmdb_id: String? = null
    /**
     * Handed to RelatedMoviesAdapter once the IO step in fetchRelatedMovies has finished.
     */
    var relatedMoviesList: ArrayList<LiveStreamsDBModel> = ArrayList()
    var adapterRelatedMovies: RelatedMoviesAdapter? = null
    var layoutManagerRelatedMovies: RecyclerView.LayoutManager? = null
    private var adapterCastAndCrew: CastAndCrewAdapter? = null
    private var layoutManagerCastAndCrew: RecyclerView.LayoutManager? = null
    /**
     * Cast-focused and related-focused constraint sets, cloned in initialize from the layouts
     * activity_movies_info_2 and activity_movies_info_3; applying one replaces the target layout's
     * constraints.
     */
    private var constraintSetCastAndCrew = ConstraintSet()
    private var constraintSetRelatedMovies = ConstraintSet()
    var num: String? = null

    private var searchMoviesPresenter: SearchMoviesPresenter? = null

    /**
     * Root of the Realtime Database, set in onCreate only in Firebase mode. When it is null, the
     * !! in both favourite writers throws, the outer catch prints it, and nothing is written.
     */
    private var ref: DatabaseReference? = null
    /**
     * Set when the trailer activity starts, so the next onResume puts focus back on the trailer
     * button.
     */
    private var isYoutubeTrailerLaunched = false
    /**
     * Time of the last accepted arrow press, shared by all four directions. After an accepted
     * Left, an Up within 300 ms is still consumed.
     */
    private var DPADLastPressTimeVOD: Long = 0
    private var dateFormat: DateFormat? = null
    private var date: Date? = null
    private var simpleDateFormat: SimpleDateFormat? = null

    /**
     * Header zoom animations, loaded in initialize with RTL variants for right-to-left locales.
     * zoom_in_4 marks the section gaining focus and zoom_out_4 the one losing it.
     */
    private var zoom_in_4: Animation? = null
    private var zoom_out_4: Animation? = null

    /**
     * Registered only in Firebase mode. Each broadcast re-reads this movie's resume progress from
     * AppConst.movieRecentList.
     */
    private val localBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            checkLastPlayedMovieStatusInFirebase()
        }
    }

    /**
     * Registered only in local mode; it acts only while AppConst.isBackPressedFromPlayerScreen is
     * set.
     */
    private val localBroadcastReceiverFromPlayerScreen:BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val app_storage_pref_mode = Common.getAppStoragePreferenceMode(context = context)
                if(app_storage_pref_mode == AppConst.APP_STORAGE_PREF_MODE_LOCAL){
                    if (AppConst.isBackPressedFromPlayerScreen){
                        // Clearing the flag first means a repeated broadcast without a new return
                        // from the player does nothing.
                        AppConst.isBackPressedFromPlayerScreen = false
                        // The repository progress is read 500 ms after the broadcast, not at once.
                        Handler(Looper.getMainLooper()).postDelayed({
                            updateRecentWatchedProgressBar()
                        }, 500)
                    }
                }
            }
        }

    /**
     * Back on screen 0 closes the activity; on screen 1 or 2 it returns straight to the action
     * buttons.
     */
    private fun backPressed() {
        try {
            if (screenNumber == 0) {
                finish()
            } else if (screenNumber > 0) {
                screenNo1_dpadUP()
                // screenNo1_dpadUP only decrements, so coming from screen 2 it would leave 1.
                // Forcing 0 keeps the state in line with the button layout it has just applied.
                screenNumber = 0
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Sets the favourite button's icon and label. Firebase mode checks the in-memory
     * AppConst.movieFavouritesList. Local mode runs checkFavouriteStatus on the IO dispatcher and
     * treats any non-empty result as a favourite.
     */
    private fun checkFavoriteStatus() {
        val app_storage_pref_mode = Common.getAppStoragePreferenceMode(context = context)
        if (app_storage_pref_mode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                var isThisItemInFavourite = "false"
                // An empty shared list means "not a favourite" without scanning.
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
            // Launched on Main, so the view updates after withContext run on the main thread while
            // the lookup itself runs on IO.
            lifecycleScope.launch(Dispatchers.Main) {

                var favouriteMovies: ArrayList<*>? = null
                withContext(Dispatchers.IO) {
                    favouriteMovies = checkFavouriteStatus()
                }
                // A null result counts as size 0, so it means "not a favourite".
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

    /**
     * After 150 ms, finds the first AppConst.movieRecentList entry for streamID, relabels Watch
     * Now as Resume and shows the progress as a rounded percentage; 1800 elapsed of 5400 gives 33.
     * With no matching entry, the UI is left unchanged.
     */
    private fun checkLastPlayedMovieStatusInFirebase() {
        val thisActivity = this
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                for (movieDB in AppConst.movieRecentList) {
                    if (movieDB.streamID == streamID) {

                        var playedTime = movieDB.movieElapsedTime
                        // Null or zero values become 0. Then 0 elapsed of 0 duration gives NaN,
                        // which Math.round turns into 0, so the bar is hidden.
                        if (playedTime == null || playedTime == 0L) {
                            playedTime = 0
                        }
                        var totalDuration = movieDB.movieDuration
                        if (totalDuration == null || totalDuration == 0L) {
                            totalDuration = 0
                        }

                        var progress: Int = 0
                        // Resume is shown for any matching entry, even one with 0 progress.
                        binding?.tvWatchNow?.text =
                            thisActivity.resources.getString(AppResources.string.small_resume)
                        try {
                            progress = Math.round((playedTime.toFloat() / totalDuration) * 100)
                        } catch (_: Exception) {
                        }
                        if (progress != 0) {
                            binding?.pbButtonRecentWatch?.progress = progress
                            binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
                        } else {
                            // With 0 progress, the bar is only touched if it is currently showing.
                            if (binding?.pbButtonRecentWatch?.visibility == View.VISIBLE) {
                                binding?.pbButtonRecentWatch?.progress = progress
                                binding?.pbButtonRecentWatch?.visibility = View.GONE
                            }
                        }

                        break
                    }
                }
            } catch (_: Exception) {
            }
        }, 150)
    }
    /**
     * Date helpers assigned in initVerificationParams and by setFr, setDf and setDt.
     */
    private var fr: SimpleDateFormat? = null
    private var df: DateFormat? = null
    private var dt: Date? = null

    /**
     * set up the default UI
     */
    private fun initialize() {
        // Night mode changes only the release-date text colour here.
        val isNightMode = Common.getNightMode(context)
        if (isNightMode) {
            binding?.tvMovieReleaseDate?.setTextColor(
                ResourcesCompat.getColor(
                    this.resources, R.color.movie_info_release_date_txt_color, null
                )
            )
        } else {
            binding?.tvMovieReleaseDate?.setTextColor(
                ResourcesCompat.getColor(
                    this.resources, R.color.movie_info_release_date_txt_color_light_theme, null
                )
            )
        }

        AppConst.setShouldAnimateFragmentOnResume(false)

        // Must be cloned before any other set is applied, or the button layout could not be
        // restored later.
        constraintSetMain.clone(binding?.layout_2)
        constraintSetCastAndCrew.clone(this, R.layout.activity_movies_info_2)
        constraintSetRelatedMovies.clone(this, R.layout.activity_movies_info_3)

        //animation
        if (Common.isSelectedLocaleRTL(context)) {
            zoom_in_4 = AnimationUtils.loadAnimation(this, R.anim.zoom_in_4_rtl)
            zoom_out_4 = AnimationUtils.loadAnimation(this, R.anim.zoom_out_4_rtl)
        } else {
            zoom_in_4 = AnimationUtils.loadAnimation(this, R.anim.zoom_in_4)
            zoom_out_4 = AnimationUtils.loadAnimation(this, R.anim.zoom_out_4)
        }

        // One Fade instance serves both the enter and the exit transition.
        val fade = Fade()
        this.window.enterTransition = fade
        this.window.exitTransition = fade

        // The cast row stays hidden until getCastImages receives a non-empty cast list.
        hideCastAndCrewSection()

        binding?.tvVideoQualityName?.visibility = View.GONE
        binding?.tvAudioQualityName?.visibility = View.GONE
        binding?.tvMovieGenreTitle?.visibility = View.INVISIBLE
        binding?.tvMovieDirectorTitle?.visibility = View.INVISIBLE
        binding?.clWatchTrailer?.visibility = View.GONE
        binding?.clMovieInfo?.visibility = View.VISIBLE
        // The info block is laid out but transparent while the shimmer runs;
        // showMovieInfoWithAnimation later fades its alpha from 0 to 1.
        binding?.clMovieInfo?.alpha = 0.0f
        binding?.shimmerLayout?.visibility = View.VISIBLE
        binding?.shimmerLayout?.startShimmer()

        // Must run before the streamID check and the favourite and progress lookups below, which
        // all read values it copies from the intent.
        loadIntentData()

        // One listener serves all three buttons and tells them apart by view tag.
        val accountFocusListener = OnFocusChangeAccountListener()
        binding?.clWatchNow?.onFocusChangeListener = accountFocusListener
        binding?.clWatchTrailer?.onFocusChangeListener = accountFocusListener
        binding?.clAddToFav?.onFocusChangeListener = accountFocusListener

        // Missing preference values become empty strings; userName and password feed the TYPE_API
        // info request.
        loginPreferencesSharedPref = this.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        userName = this.loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "") ?: ""
        password = this.loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "") ?: ""
        serverURL = this.loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_URL, "") ?: ""
        serverProtocol = this.loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, "") ?: ""
        binding?.clWatchNow?.requestFocus()

        // Each presenter takes this activity both as context and as the callback receiver.
        vodPresenter = VodPresenter(this, this)
        searchMoviesPresenter = SearchMoviesPresenter(this, this)

        // Only a non-empty streamID sends an info request, and only for the two known app types.
        // When no request is sent, nothing calls startMovieTitleMarquee and isAllInfoLoaded stays
        // false.
        if (streamID.isNotEmpty()) {
            selectedMovieStreamID = streamID
            if (currentAppType == AppConst.TYPE_API) {
                vodPresenter?.vodInfo(
                    userName, password, Common.parseIntZero(streamID)
                )
            } else if (currentAppType == AppConst.TYPE_ONESTREAM_API) {
                vodPresenter?.vodInfoOneStream(streamID, oneStreamToken)
            }
        }

        // Both run with the intent's streamID, before any info response arrives.
        checkFavoriteStatus()

        updateRecentWatchedProgressBar()

        initVerificationParams()
    }

    /**
     * Prepares the values used for app verification.
     */
    private fun initVerificationParams() {

        // fr and df use the same pattern and US locale, the string form that df(...) parses; dt
        // holds the current time.
        fr = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
        df = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
        unad = Common.ukde(MeasureHelper.pnm())
        dt = Date()

        fmw = Common.ukde(SurfaceRenderView.bCBhdXR() + IjkListPreference.mw())

        ukd = Common.ukde(FileMediaDataSource.apn())

        // uk takes the application name and una the package name.
        uk = Common.getApplicationName(this.context)

        una = this.context?.packageName
        elv = Common.ukde(
            IjkListPreference.pZGV() + IjkListPreference.mv()
        )
    }

    /**
     * From TIRAMISU on, an OnBackInvokedCallback is registered. Older versions add an
     * OnBackPressedCallback tied to this activity's lifecycle. Both routes call backPressed.
     */
    private fun handleBackPress() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                backPressed()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressed()
                }
            })
        }
    }


    /**
     * Loads the related movies and sets up their list.
     */
    private fun fetchRelatedMovies() {
        // Runs on Main. The IO step fills the list first, and only then are the adapter and list
        // settings applied on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            // Ref.BooleanRef carries the flag into the withContext block.
            val isCategoryIdAvailable = Ref.BooleanRef()
            if (categoryID?.isNotEmpty() == true) {
                isCategoryIdAvailable.element = true
            } else {
                // Without a categoryID the related row is hidden, but the IO step still runs with
                // false.
                binding?.tvRelatedMovies?.visibility = View.GONE
                binding?.rvRelatedMovies?.visibility = View.GONE
            }

            withContext(Dispatchers.IO) {
                fetchRelatedMovies(isCategoryIdAvailable.element)
            }

            // context!! relies on onCreate having assigned context.
            adapterRelatedMovies = RelatedMoviesAdapter(
                context!!,
                relatedMoviesList,
                loginPreferencesSharedPref,
                lifecycleScope,
                Common.getRepo()
            )
            if (binding?.rvRelatedMovies != null) {
                binding?.rvRelatedMovies?.setExtraLayoutSpaceStrategy(
                    RelatedMoviesLayoutSpace(this@MoviesInfoActivity)
                )
                //smooth scroll conf
                val spacing: Int = Common.convertPixeltoDp(
                    35,
                    this@MoviesInfoActivity
                )
                // Aligns the focused item at 45 percent of the list width, offset by the converted
                // 35 value from the MIN edge; the cast row uses the same settings.
                val offsetStrategy = com.rubensousa.dpadrecyclerview.ParentAlignment(
                    com.rubensousa.dpadrecyclerview.ParentAlignment.Edge.MIN,
                    spacing,
                    0.45f,
                    true,
                    false
                )
                binding?.rvRelatedMovies?.setParentAlignment(
                    offsetStrategy,
                    true
                )
                val interpolator = LinearInterpolator()
                binding?.rvRelatedMovies?.setSmoothScrollBehavior(
                    RelatedMoviesSmoothScroll(interpolator)
                )
                binding?.rvRelatedMovies?.setHasFixedSize(true)
                // Focus may not leave the row through either end, so Left and Right stop at the
                // first and last item.
                binding?.rvRelatedMovies?.setFocusOutAllowed(false, false)

                // The adapter is assigned last, after spacing, alignment and scroll behaviour are
                // configured.
                binding?.rvRelatedMovies?.adapter = adapterRelatedMovies
                binding?.rvRelatedMovies?.addOnLayoutCompletedListener(RelatedMoviesLayoutListener(this@MoviesInfoActivity))
            }
        }
    }

    // Reads the movie details passed in the launch intent
    @SuppressLint("SetTextI18n")
    private fun loadIntentData() {
            // Each extra is read only when present. Absent ones leave the field at its default,
            // and vodInfoOneStream may fill it later.
            if (intent != null) {
                if (intent.hasExtra("cover")) {
                    cover = intent.getStringExtra("cover")
                    // The poster starts loading as soon as the cover URL is known, before any info
                    // response.
                    loadPoster(cover)
                }
                if (intent.hasExtra("title")) {
                    title = intent.getStringExtra("title")
                    binding?.tvMovieName?.text = title
                }
                if (intent.hasExtra("streamID")) {
                    try {
                        // A null extra becomes an empty string, which initialize treats as "no
                        // stream".
                        streamID = intent.getStringExtra("streamID") ?: ""
                    } catch (e: Exception) {
                    }
                }
                if (intent.hasExtra("streamType")) {
                    streamType = intent.getStringExtra("streamType")
                }
                if (intent.hasExtra("containerExtension")) {
                    containerExtension = intent.getStringExtra("containerExtension")
                }
                if (intent.hasExtra("categoryID")) {
                    categoryID = intent.getStringExtra("categoryID")
                }
                if (intent.hasExtra("num")) {
                    num = intent.getStringExtra("num")
                }
                if (intent.hasExtra("url")) {
                    movieURL = intent.getStringExtra("url")
                }
                if (intent.hasExtra("tmdbID")) {
                    tmdb_id = intent.getStringExtra("tmdbID")
                }
                if (intent.hasExtra("isAdult")) {
                    isAdult = intent.getStringExtra("isAdult")
                }
                if (intent.hasExtra("genre")) {
                    genere = intent.getStringExtra("genre")
                }
                // Empty or "0" clears the text and the star. A single character gains ".0", so "7"
                // becomes "7.0". Longer values show as given. Any non-empty value here also stops
                // both info callbacks from replacing the rating, so "0" keeps it blank.
                if (intent.hasExtra("movieRating")) {
                    movieRating = intent.getStringExtra("movieRating")
                    if (movieRating!!.isEmpty() || movieRating == "0") {
                        binding?.tvMovieRating?.text = ""
                        binding?.ivFavourite?.setImageDrawable(null) // Hide star icon
                    } else if (movieRating!!.isNotEmpty()) {
                        if (movieRating!!.length == 1) {
                            movieRating = "$movieRating.0"
                            binding?.tvMovieRating?.text = movieRating.toString()
                            binding?.ivFavourite?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.favourite_yellow, null))
                        } else {
                            binding?.tvMovieRating?.text = movieRating.toString()
                            binding?.ivFavourite?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.favourite_yellow, null))
                        }
                    } else {
                        binding?.tvMovieRating?.text = movieRating.toString()
                        binding?.ivFavourite?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.favourite_yellow, null))
                    }
                }
            }
    }

    /**
     * The same drawable is the placeholder, error and fallback image, so a null or failing URL
     * still shows something. Success and error both call startPostponedEnterTransition, so a
     * postponed transition is released either way.
     */
    private fun loadPoster(movieImage: String?) {
        try {
            binding?.let { binding ->
                binding.ivMoviePoster.let { imageView ->
                    val imageLoader = coil.Coil.imageLoader(imageView.context)
                    val request = coil.request.ImageRequest.Builder(imageView.context)
                        .data(movieImage)
                        .target(imageView)
                        .placeholder(R.drawable.bg_poster_loading_failed)
                        .error(R.drawable.bg_poster_loading_failed)
                        .fallback(R.drawable.bg_poster_loading_failed)
                        .scale(coil.size.Scale.FILL)
                        .crossfade(750)
                        .allowHardware(false)
                        .allowConversionToBitmap(true)
                        .listener(object : coil.request.ImageRequest.Listener {
                            override fun onSuccess(request: coil.request.ImageRequest, result: coil.request.SuccessResult) {
                                super.onSuccess(request, result)
                                try {
                                    startPostponedEnterTransition()
                                } catch (_: Exception) {
                                }
                            }

                            override fun onError(request: coil.request.ImageRequest, result: coil.request.ErrorResult) {
                                super.onError(request, result)
                                try {
                                    startPostponedEnterTransition()
                                } catch (_: Exception) {
                                }
                            }
                        })
                        .build()
                    imageLoader.enqueue(request)
                }
            }
        } catch (_: Exception) {
        }
    }

    companion object {
        /**
         * Companion code has no instance, so the activity is passed in; the function only moves
         * focus to the related movies row.
         */
        private fun focusRelatedMovies(activity: MoviesInfoActivity) {
            activity.binding?.let { b ->
                if (b.rvRelatedMovies != null) {
                    b.rvRelatedMovies.requestFocus()
                }
            }

        }
    }

    /**
     * Animates scaleX from its current value to the target over 300 ms; startMovieTitleMarquee
     * uses 1.1 on the backdrop.
     */
    private fun performScaleXAnimation(scale: Float, view: View) {
        val anim = ObjectAnimator.ofFloat(view, "scaleX", scale)
        anim.duration = 300
        anim.start()
    }

    private fun performScaleYAnimation(scale: Float, view: View) {
        val anim = ObjectAnimator.ofFloat(view, "scaleY", scale)
        anim.duration = 300
        anim.start()
    }

    /**
     * Returns to the button screen: restores constraintSetMain on layout_2, blocks both rows,
     * unblocks the three buttons and focuses Watch Now. It only decrements screenNumber, so
     * callers coming from screen 2 must set the value themselves.
     */
    private fun screenNo1_dpadUP() {
        try {
            screenNumber--
            Common.animationCompleteCallback(binding?.layout_2)

            constraintSetMain.applyTo(binding?.layout_2)
            Common.blockFocus(binding?.rvCastAndCrew)
            Common.blockFocus(binding?.rvRelatedMovies)
            Common.unBlockFocus(binding?.clWatchNow)
            Common.unBlockFocus(binding?.clWatchTrailer)
            Common.unBlockFocus(binding?.clAddToFav)
            // A null cast adapter means getCastImages never filled the row. In that case the
            // related header zooms out and the empty cast views are hidden; otherwise the cast
            // header zooms out.
            if ((binding?.rvCastAndCrew as? RecyclerView)?.adapter == null) {
                binding?.tvRelatedMovies?.startAnimation(zoom_out_4)
                binding?.rvCastAndCrew?.visibility = View.GONE
                binding?.tvCastAndCrew?.visibility = View.GONE
            } else {
                binding?.tvRelatedMovies?.clearAnimation()
                binding?.tvCastAndCrew?.startAnimation(zoom_out_4)
                binding?.tvCastAndCrew?.setTextColor(Common.getColorAccordingToTheme(this@MoviesInfoActivity, R.attr.blackAndWhiteText))
            }
            binding?.clWatchNow?.requestFocus()

            // Over 300 ms, the top shadow fades out while the cast header dims to 0.7 alpha.
            val animatorSet = AnimatorSet()

            val animator = ObjectAnimator.ofFloat(binding?.viewParentTopShadow, "alpha", 1.0f, 0.0f)
            val animator2 = ObjectAnimator.ofFloat(binding?.tvCastAndCrew, "alpha", 1.0f, 0.7f)

            animatorSet.playTogether(
                animator,
                animator2
            )

            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Hidden once the fade ends, so the transparent shadow no longer takes part in
                    // layout or drawing.
                    binding?.viewParentTopShadow?.visibility = View.GONE
                }

            })
            animatorSet.setDuration(300L)
            animatorSet.start()
        } catch (e: Exception) {
        }
    }


    /**
     * Moves from related movies (2) back to cast and crew (1). It applies the cast set to
     * layout_2, leaves only the cast row focusable, swaps the header zooms, and fades in the
     * bottom shadow while the cast header brightens from 0.7 to 1.
     */
    private fun screenNo2_dpadUP() {
        try {
            screenNumber--
            Common.animationCompleteCallback(binding?.layout_2)

            constraintSetCastAndCrew.applyTo(binding?.layout_2)
            Common.unBlockFocus(binding?.rvCastAndCrew)
            Common.blockFocus(binding?.clWatchNow)
            Common.blockFocus(binding?.clWatchTrailer)
            Common.blockFocus(binding?.clAddToFav)
            Common.blockFocus(binding?.rvRelatedMovies)
            binding?.tvCastAndCrew?.startAnimation(zoom_in_4)
            binding?.tvCastAndCrew?.setTextColor(Common.getColorAccordingToTheme(this@MoviesInfoActivity, R.attr.blackAndWhiteText))
            binding?.tvRelatedMovies?.startAnimation(zoom_out_4)
            binding?.tvRelatedMovies?.setTextColor(Common.getColorAccordingToTheme(this@MoviesInfoActivity, R.attr.blackAndWhiteText))
            binding?.rvCastAndCrew?.requestFocus()

            binding?.viewMainShadowBottomUp?.visibility = View.VISIBLE
            val animatorSet = AnimatorSet()
            val animator = ObjectAnimator.ofFloat(binding?.viewMainShadowBottomUp, "alpha", 0.0f, 1.0f)
            val animator2 = ObjectAnimator.ofFloat(binding?.tvCastAndCrew, "alpha", 0.7f, 1.0f)

            animatorSet.playTogether(
                animator,
                animator2
            )
            animatorSet.setDuration(300L)
            animatorSet.start()
        } catch (e: Exception) {
        }
    }

    /**
     * Each handler gets the activity explicitly and reads its fields through it.
     */
    private fun setupClickListeners() {
        binding?.let { b ->
            b.clWatchNow?.setOnClickListener { view -> onWatchNowClick(this, view) }
            b.clAddToFav?.setOnClickListener { view -> onFavouriteButtonClick(this, view) }
            b.clWatchTrailer?.setOnClickListener { view -> onTrailerButtonClick(this, view) }
        }
    }

    /**
     * Ignored until all info is loaded. Both app types call the same player entry with
     * "movie_info" as the source; only TYPE_ONESTREAM_API passes movieURL. Any other app type does
     * nothing.
     */
    private fun onWatchNowClick(activity: MoviesInfoActivity, view: View) {
        if (!isAllInfoLoaded || !isActive) return

        when (currentAppType) {
            AppConst.TYPE_API -> {
                // API-based movie playback
                Common.playWithPlayerVOD(
                    activity.context, "",
                    activity.streamID,
                    activity.streamType,
                    activity.containerExtension,
                    activity.num,
                    activity.title,
                    "",
                    activity.duration,
                    "movie_info"
                )
            }

            AppConst.TYPE_ONESTREAM_API -> {
                // OneStream API playback with the movie URL
                Common.playWithPlayerVOD(
                    activity.context, "",
                    activity.streamID,
                    activity.streamType,
                    activity.containerExtension,
                    activity.num,
                    activity.title,
                    activity.movieURL,
                    activity.duration,
                    "movie_info"
                )
            }
        }

    }

    /**
     * First records the change for other screens, then toggles the favourite. In Firebase mode,
     * membership in AppConst.movieFavouritesList picks delete or add, and the button updates in
     * the write's completion listener. In local mode the repository is checked on IO, written on
     * Default, and the button is updated on Main.
     */
    private fun onFavouriteButtonClick(moviesInfoActivity: MoviesInfoActivity, view: View) {
        moviesInfoActivity.addRemoveFavoriteButtonClicked(moviesInfoActivity.streamID)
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
                    // A standalone scope is not cancelled with lifecycleScope, so the write and
                    // the list update run even if the activity closes in the meantime.
                    CoroutineScope(Dispatchers.Default).launch {
                        if (isFavorite) {
                            Common.repo?.removeFromMoviesFavorite(moviesInfoActivity.streamID)
                            // removeAll drops every entry with this id, not just the first one.
                            AppConst.movieFavouritesList.removeAll { it.streamId == moviesInfoActivity.streamID }
                        } else {
                            val data: LiveStreamsDBModel? =
                                Common.repo?.getSingleLiveMovieInfoFromDB(
                                    moviesInfoActivity.streamID,
                                    "movie"
                                )
                            Common.repo?.insertInFavMovie(data)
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

    /**
     * Marks the launch so onResume returns focus to the trailer button. With no trailer, the click
     * shows the unable_to_play toast instead.
     */
    private fun onTrailerButtonClick(moviesInfoActivity: MoviesInfoActivity, view: View) {
        if (moviesInfoActivity.youtubeTrailer.isNotEmpty()) {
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



    /**
     * Fades in the info block, plus the cast row when it is visible, from 0 to 1 over 350 ms in
     * one AnimatorSet.
     */
    private fun showMovieInfoWithAnimation() {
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

    /**
     * Ends the loading phase. The title marquee starts after 1 s by selecting the view, since a
     * TextView marquee runs only while selected. Then the shimmer stops, the info fades in and
     * isAllInfoLoaded is set. After 350 ms the backdrop appears and grows to 1.1 scale, and
     * related movies load.
     */
    private fun startMovieTitleMarquee() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.tvMovieName?.isSelected = true
        }, 1000)
        binding?.shimmerLayout?.stopShimmer()
        binding?.shimmerLayout?.visibility = View.GONE

        showMovieInfoWithAnimation()
        isAllInfoLoaded = true

        Handler(Looper.getMainLooper()).postDelayed({
            binding?.ivMovieBackdrop?.visibility =
                View.VISIBLE
            performScaleXAnimation(1.1f, binding?.ivMovieBackdrop!!)
            performScaleYAnimation(1.1f, binding?.ivMovieBackdrop!!)
        }, 350)

        fetchRelatedMovies()
    }

    /**
     * Writes this stream id under the favourites movies path of the Firebase root node, with the
     * current time in whole seconds (milliseconds / 1000). updateChildren merges just that key, so
     * other favourites remain.
     */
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
            hashMap[streamId] = System.currentTimeMillis() / 1000
            // The completion listener switches the button only if streamId is the movie on screen.
            // It adds the movie to AppConst.movieFavouritesList only when that list is non-empty
            // and lacks the id, then asks the related list to refresh that entry.
            databaseReference!!.updateChildren(
                hashMap,
                DatabaseReference.CompletionListener { databaseError: DatabaseError?, databaseReference: DatabaseReference ->
                    if (streamID == streamId) {
                        binding?.ivAddToFav?.setImageResource(R.drawable.add_to_fav_heart)
                        binding?.tvAddToFav?.text = getString(R.string.remove_fav)
                    }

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

    /**
     * Sets the shared flags that ask movie lists and the VOD pop-up to re-check favourites.
     * streamId is queued once in moviesStreamIDsToNotify, so clicking twice on the same movie
     * leaves one entry.
     */
    fun addRemoveFavoriteButtonClicked(streamId: String) {
        AppConst.shouldCheckFavoriteStatusInMovies = true
        AppConst.shouldCheckFavoriteStatusOfMoviesInVODAllActPopUp = "true"
        if (AppConst.moviesStreamIDsToNotify.isEmpty()) {
            AppConst.moviesStreamIDsToNotify.add(streamId)
        } else if (!AppConst.moviesStreamIDsToNotify.contains(streamId)) {
            AppConst.moviesStreamIDsToNotify.add(streamId)
        }
        // A missing categoryID is passed on as an empty string.
        AppConst.moviesCategoryIDToNotify = categoryID ?: ""
    }

    /**
     * Returns the app's first-install time in epoch milliseconds through getPackageInfoCompat, or
     * 0 if the package is not found. The context argument only supplies the package name.
     */
    fun cit(context: Context): Long {
        return try {
            val info = packageManager.getPackageInfoCompat(
                context.packageName,
                0
            )
            val installTime = info.firstInstallTime
            installTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Removes this stream id's node under the favourites movies path. The completion listener
     * resets the button if streamId is the movie on screen, removes the first matching entry from
     * AppConst.movieFavouritesList, and refreshes the related list entry.
     */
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

            databaseReference!!.removeValue(DatabaseReference.CompletionListener { databaseError: DatabaseError?, databaseReference: DatabaseReference ->

                if (streamID == streamId) {
                    binding?.ivAddToFav?.setImageResource(R.drawable.icon_add_to_fav)
                    binding?.tvAddToFav?.text = (getString(R.string.add_fav))
                }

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


    /**
     * Whole days from installDate to todayDate, both parsed with format. The millisecond
     * difference is converted to days by truncating, so 10 days and 20 hours gives 10. A null or
     * unparsable date returns 0, and an install date after today gives a negative value.
     */
    fun df(
        format: SimpleDateFormat,
        installDate: String?,
        todayDate: String?
    ): Long {
        var result: Long = 0
        try {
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

    /**
     * A null or empty cast hides the section. Otherwise the cast row is shown and configured like
     * the related row, and any exception hides it again. Every path ends in
     * startMovieTitleMarquee, so loading finishes with or without cast.
     */
    override fun getCastImages(data: TMDBCastsCallback?) {
        try {
            if (data?.cast == null || data.cast?.isEmpty() == true) {
                hideCastAndCrewSection()
            } else {
                val listCastData = data.cast
                if (listCastData != null) {
                    binding?.tvCastAndCrew?.visibility = View.VISIBLE
                    binding?.rvCastAndCrew?.visibility = View.VISIBLE
                    adapterCastAndCrew =
                        CastAndCrewAdapter(listCastData, context, true, backdropPathFinal)

                    if (binding?.rvCastAndCrew != null) {
                        binding?.rvCastAndCrew?.apply {
                            setExtraLayoutSpaceStrategy(object : com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy {
                                override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                                    // Lays out extra items before the start, equal to half the row
                                    // width; a 1920 px row gets 960 px.
                                    return binding?.rvCastAndCrew?.width!! / 2
                                }

                                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int = 0
                            })
                        }

                        val config = ParentAlignment(
                            ParentAlignment.Edge.MIN,
                            Common.convertPixeltoDp(35, this),
                            0.45f,
                            true,
                            false
                        )
                        binding?.rvCastAndCrew?.setParentAlignment(config, true)

                        val edgeBoost = LinearInterpolator()

                        binding?.rvCastAndCrew?.setSmoothScrollBehavior(CastImagesSmoothScroll(edgeBoost))

                        binding?.rvCastAndCrew?.setHasFixedSize(true)
                        binding?.rvCastAndCrew?.setFocusOutAllowed(false, false)



                        binding?.rvCastAndCrew?.adapter = adapterCastAndCrew
                        binding?.rvCastAndCrew?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
                            override fun onLayoutCompleted(state: RecyclerView.State) {
                                // Keeps the field in step with the row's layout manager after each
                                // layout pass.
                                layoutManagerCastAndCrew = binding?.rvCastAndCrew?.layoutManager
                            }
                        })
                    }
                } else {
                    hideCastAndCrewSection()
                }
            }
        } catch (ignored: Exception) {
            hideCastAndCrewSection()
        }
        startMovieTitleMarquee()
    }

    /**
     * From TIRAMISU on, the PackageInfoFlags overload is required; older versions use the
     * deprecated int form. A missing package throws NameNotFoundException, which cit catches.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun PackageManager.getPackageInfoCompat(
        packageName: String,
        flags: Int
    ): PackageInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(flags.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            getPackageInfo(packageName, flags)
        }
    }


    /**
     * onKeyDown checks this row's visibility, so once it is hidden, Down from the buttons skips
     * straight to related movies.
     */
    fun hideCastAndCrewSection() {
        binding?.tvCastAndCrew?.visibility = View.GONE
        binding?.rvCastAndCrew?.visibility = View.GONE
    }


    /**
     * Toggles only viewDialogShadow; showShadowBehindDialog is its counterpart.
     */
    fun hideShadowBehindDialog() {
        binding?.viewDialogShadow?.visibility = View.GONE
    }

    /**
     * Order matters here. Binding and context come first, then the receiver for the current
     * storage mode, then the app type and token that initialize needs for its info request, and
     * finally listeners and back handling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoviesInfoBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        context = this
        // Makes the onResume that follows onCreate skip its refresh.
        isOnCreateCalled = true
        // With custom app backgrounds, the backdrop shadow is hidden.
        if (AppConst.useCustomAppBackgrounds) {
            binding?.vBackdropShadow?.setVisibility(View.GONE)
        }
        movieTitleHandler = Handler(Looper.getMainLooper())

        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                // A failure leaves ref null, so later favourite writes fail inside their own
                // catch.
                ref = FirebaseDatabase.getInstance().reference
            } catch (ignored: Exception) {
            }

            LocalBroadcastManager.getInstance(this)
                .registerReceiver(
                    localBroadcastReceiver, IntentFilter(
                        AppConst.ACTION_UPDATE_RECENTLY_PLAYED_MOVIE_INFO
                    )
                )

        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {

            LocalBroadcastManager.getInstance(this).registerReceiver(
                localBroadcastReceiverFromPlayerScreen, IntentFilter(
                    AppConst.ACTION_UPDATE_RECENTLY_PLAYED_MOVIE_INFO_IN_MOVIE_DETAIL
                )
            )

        }


        // When no type is stored, TYPE_API is used.
        currentAppType = Common.getCurrentAPPType(this) ?: AppConst.TYPE_API

        if (currentAppType == AppConst.TYPE_ONESTREAM_API) {
            oneStreamToken = Common.getOneStreamToken(this)
        }


        initialize()
        setupClickListeners()
        handleBackPress()


    }

    /**
     * Reads the storage mode again to unregister the receiver that onCreate registered for it;
     * failures are swallowed.
     */
    override fun onDestroy() {


        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(localBroadcastReceiver)
            } catch (ignore: Exception) {
            }
        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            try {
                LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(localBroadcastReceiverFromPlayerScreen)
            } catch (ignore: Exception) {
            }
        }

        super.onDestroy()
    }


    /**
     * A failed cast lookup still finishes loading, just without the cast row.
     */
    override fun onFailed(message: String?) {
        hideCastAndCrewSection()
        startMovieTitleMarquee()
    }
    /**
     * Consumes every key until isAllInfoLoaded is set. Up and Down move between screens 0, 1 and 2
     * with a 300 ms throttle. Left and Right, throttled at 150 ms, move only among the action
     * buttons on screen 0. Unhandled cases, such as Up on screen 0, go to super.onKeyDown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if(!isAllInfoLoaded){
            return true
        }
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()
                if (screenNumber == 1) {
                    screenNo1_dpadUP()
                    return true
                } else if(screenNumber == 2){
                    // On screen 2 with no cast adapter, the value is first set to 1, so
                    // screenNo1_dpadUP's decrement lands on 0.
                    if (binding?.rvCastAndCrew?.adapter != null) {
                        screenNo2_dpadUP()
                    } else {
                        screenNumber = 1
                        screenNo1_dpadUP()
                    }

                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()
                // From the buttons with a visible cast row, this moves to screen 1 by applying the
                // cast constraint set to binding.layout and giving the cast row focus.
                if (binding?.rvCastAndCrew?.visibility==View.VISIBLE &&  screenNumber == 0) {
                    screenNumber++
                    Common.animationCompleteCallback(binding?.layout)
                    constraintSetCastAndCrew.applyTo(binding?.layout)
                    Common.unBlockFocus(binding?.rvCastAndCrew)
                    Common.blockFocus(binding?.clWatchNow)
                    Common.blockFocus(binding?.clWatchTrailer)
                    Common.blockFocus(binding?.clAddToFav)
                    binding?.tvCastAndCrew?.startAnimation(zoom_in_4)
                    binding?.tvCastAndCrew?.setTextColor(Common.getColorAccordingToTheme(this@MoviesInfoActivity , R.attr.blackAndWhiteText))
                    binding?.rvCastAndCrew?.requestFocus()
                    // The top shadow is made visible before it fades from 0 to 1, alongside the
                    // cast header brightening from 0.7.
                    binding?.viewParentTopShadow?.visibility = View.VISIBLE
                    val set = AnimatorSet()
                    val anim1 =
                        ObjectAnimator.ofFloat(binding?.viewParentTopShadow,
                            "alpha",
                            0f,
                            1f)
                    val anim2 =
                        ObjectAnimator.ofFloat(binding?.tvCastAndCrew, "alpha", 0.7f, 1f)
                    set.playTogether(anim1, anim2)
                    set.duration = 300
                    set.start()
                    return true
                }else if (binding?.rvCastAndCrew?.visibility==View.VISIBLE && screenNumber == 1) {
                    // Screen 1 to 2: blocks the cast row and the buttons, unblocks related movies
                    // and swaps the header zooms.
                    screenNumber++
                    Common.animationCompleteCallback(binding?.layout)
                    constraintSetRelatedMovies.applyTo(binding?.layout)
                    Common.blockFocus(binding?.rvCastAndCrew)
                    Common.blockFocus(binding?.clWatchNow)
                    Common.blockFocus(binding?.clWatchTrailer)
                    Common.blockFocus(binding?.clAddToFav)
                    Common.unBlockFocus(binding?.rvRelatedMovies)
                    binding?.tvRelatedMovies?.startAnimation(zoom_in_4)
                    binding?.tvRelatedMovies?.setTextColor(Common.getColorAccordingToTheme(this@MoviesInfoActivity , R.attr.blackAndWhiteText))
                    binding?.tvCastAndCrew?.startAnimation(zoom_out_4)
                    binding?.tvCastAndCrew?.setTextColor(Common.getColorAccordingToTheme(this@MoviesInfoActivity , R.attr.blackAndWhiteText))
                    binding?.rvRelatedMovies?.requestFocus()
                    val set = AnimatorSet()
                    val anim =
                        ObjectAnimator.ofFloat(binding?.tvRelatedMovies, "alpha", 0.7f, 1f)
                    set.playTogether(anim)
                    set.duration = 300
                    set.start()
                    return true
                }
                // Reached when the cast row is hidden: from screen 0 it jumps straight to 2 and
                // makes the cast header text transparent. With no cast, one Down on the buttons
                // sets screenNumber to 2. On screen 2, Down falls through to super.
                if (screenNumber == 0) {
                    screenNumber = 2
                    Common.animationCompleteCallback(binding?.layout)
                    constraintSetRelatedMovies.applyTo(binding?.layout)
                    Common.blockFocus(binding?.rvCastAndCrew)
                    Common.blockFocus(binding?.clWatchNow)
                    Common.blockFocus(binding?.clWatchTrailer)
                    Common.blockFocus(binding?.clAddToFav)
                    Common.unBlockFocus(binding?.rvRelatedMovies)
                    binding?.tvRelatedMovies?.startAnimation(zoom_in_4)
                    binding?.tvRelatedMovies?.setTextColor(Common.getColorAccordingToTheme(this@MoviesInfoActivity , R.attr.blackAndWhiteText))
                    binding?.tvCastAndCrew?.startAnimation(zoom_out_4)
                    binding?.tvCastAndCrew?.setTextColor(ResourcesCompat.getColor(resources, R.color.transparent, null))
                    binding?.rvRelatedMovies?.requestFocus()
                    val set = AnimatorSet()
                    val anim =
                        ObjectAnimator.ofFloat(binding?.tvRelatedMovies, "alpha", 0.7f, 1f)
                    set.playTogether(anim)
                    set.duration = 300
                    set.start()
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()
                // Each press re-blocks the cast row and unblocks the buttons, then moves focus by
                // hand. The left-to-right order is Watch Now, Trailer, Add to Favourites, mirrored
                // in RTL, and hidden buttons are skipped. Returning true even when focus does not
                // move keeps the default focus search out.
                if (screenNumber == 0) {
                    Common.blockFocus(binding?.rvCastAndCrew)
                    Common.unBlockFocus(binding?.clWatchNow)
                    Common.unBlockFocus(binding?.clWatchTrailer)
                    Common.unBlockFocus(binding?.clAddToFav)
                    // In LTR, Left from Add to Favourites goes to Trailer, or to Watch Now if the
                    // trailer is hidden; in RTL focus stays put.
                    if (currentFocus?.id == R.id.cl_add_to_fav) {
                        if (!Common.isSelectedLocaleRTL(context)) {
                            if (binding?.clWatchTrailer?.visibility == View.VISIBLE) {
                                binding?.clWatchTrailer?.requestFocus()
                            } else if (binding?.clWatchNow?.visibility == View.VISIBLE) {
                                binding?.clWatchNow?.requestFocus()
                            }
                        }
                        return true
                    } else if (currentFocus?.id == R.id.cl_watch_trailer) {
                        // From Trailer, Left goes to Add to Favourites in RTL and to Watch Now in
                        // LTR.
                        if (Common.isSelectedLocaleRTL(context)) {
                            if (binding?.clAddToFav?.visibility == View.VISIBLE) {
                                binding?.clAddToFav?.requestFocus()
                            }
                        } else {
                            if (binding?.clWatchNow?.visibility == View.VISIBLE) {
                                binding?.clWatchNow?.requestFocus()
                            }
                        }
                        return true
                    } else if (currentFocus?.id == R.id.cl_watch_now) {
                        // Watch Now is the leftmost button in LTR, so only RTL moves on, to
                        // Trailer or else Add to Favourites.
                        if (Common.isSelectedLocaleRTL(context)) {
                            if (binding?.clWatchTrailer?.visibility == View.VISIBLE) {
                                binding?.clWatchTrailer?.requestFocus()
                            } else if (binding?.clAddToFav?.visibility == View.VISIBLE) {
                                binding?.clAddToFav?.requestFocus()
                            }
                        }
                        return true
                    }
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight) {
                    return true
                }
                DPADLastPressTimeVOD = System.currentTimeMillis()
                // Mirror of Left. In LTR, Right goes Watch Now → Trailer → Add to Favourites; in
                // RTL, Add to Favourites → Trailer → Watch Now. Hidden buttons are skipped and the
                // key is still consumed.
                if (screenNumber == 0) {
                    Common.blockFocus(binding?.rvCastAndCrew)
                    Common.unBlockFocus(binding?.clWatchNow)
                    Common.unBlockFocus(binding?.clWatchTrailer)
                    Common.unBlockFocus(binding?.clAddToFav)
                    if (currentFocus?.id == R.id.cl_add_to_fav) {
                        if (Common.isSelectedLocaleRTL(context)) {
                            if (binding?.clWatchTrailer?.visibility == View.VISIBLE) {
                                binding?.clWatchTrailer?.requestFocus()
                            } else if (binding?.clWatchNow?.visibility == View.VISIBLE) {
                                binding?.clWatchNow?.requestFocus()
                            }
                        }
                        return true
                    } else if (currentFocus?.id == R.id.cl_watch_trailer) {
                        if (Common.isSelectedLocaleRTL(context)) {
                            if (binding?.clWatchNow?.visibility == View.VISIBLE) {
                                binding?.clWatchNow?.requestFocus()
                            }
                        } else {
                            if (binding?.clAddToFav?.visibility == View.VISIBLE) {
                                binding?.clAddToFav?.requestFocus()
                            }
                        }
                        return true
                    } else if (currentFocus?.id == R.id.cl_watch_now) {
                        if (!Common.isSelectedLocaleRTL(context)) {
                            if (binding?.clWatchTrailer?.visibility == View.VISIBLE) {
                                binding?.clWatchTrailer?.requestFocus()
                            } else if (binding?.clAddToFav?.visibility == View.VISIBLE) {
                                binding?.clAddToFav?.requestFocus()
                            }
                        }
                        return true
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The first run after onCreate only clears the flag. After the trailer activity, focus returns
     * to the trailer button. Otherwise, when off screen 0 with related items loaded, the related
     * list is redrawn, and 250 ms later Watch Now gets focus if the screen is still 1.
     */
    override fun onResume() {
        super.onResume()
        if (isOnCreateCalled) {
            isOnCreateCalled = false
        } else if (isYoutubeTrailerLaunched) {
            isYoutubeTrailerLaunched = false
            binding?.clWatchTrailer?.requestFocus()
        } else if (screenNumber != 0) {
            // adapterRelatedMovies is null-checked just before itemCount!! is read.
            if (binding?.rvRelatedMovies?.adapter != null && adapterRelatedMovies != null && adapterRelatedMovies?.itemCount!! > 0) {
                adapterRelatedMovies?.notifyDataSetChanged()
                binding?.rvRelatedMovies?.postDelayed({ if (screenNumber == 1) binding?.clWatchNow?.requestFocus() }, 250)
            }
        }
    }

    /**
     * This and the following setters replace values that initVerificationParams assigns during
     * initialize.
     */
    fun setDf(df: DateFormat?) {
        this.df = df
    }

    fun setDt(dt: Date?) {
        this.dt = dt
    }

    fun setElv(elv: String?) {
        this.elv = elv
    }

    fun setFmw(fmw: String?) {
        this.fmw = fmw
    }
    fun setFr(fr: SimpleDateFormat?) {
        this.fr = fr
    }

    /**
     * Replaces the Firebase root that both favourite writers build their paths from.
     */
    fun setRef(ref: DatabaseReference?) {
        this.ref = ref
    }

    /**
     * Also assigned in initialize from the login preferences.
     */
    fun setServerProtocol(serverProtocol: String) {
        this.serverProtocol = serverProtocol
    }
    fun setServerURL(serverURL: String) {
        this.serverURL = serverURL
    }

    fun setUkd(ukd: String?) {
        this.ukd = ukd
    }

    fun setUnad(unad: String?) {
        this.unad = unad
    }
    fun showShadowBehindDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
    }

    /**
     * Public hook for other code; ids other than the movie on screen are ignored.
     */
    fun updateFavoriteStatusOfCurrentMovie(isFavorite: Boolean, streamId: String) {
        if (streamId == streamID) {
            if (isFavorite) {
                binding?.ivAddToFav?.setImageResource(R.drawable.add_to_fav_heart)
                binding?.tvAddToFav?.text = getString(R.string.remove_fav)
            } else {
                binding?.ivAddToFav?.setImageResource(R.drawable.icon_add_to_fav)
                binding?.tvAddToFav?.text = getString(R.string.add_fav)
            }
        }
    }

    /**
     * Sets the Watch Now label and the progress bar from the first watch record for streamID.
     * Firebase mode reads AppConst.movieRecentList and local mode queries the repository. With no
     * record, the label returns to Watch Now and the bar is hidden.
     */
    fun updateRecentWatchedProgressBar() {
        var modelWatchingList: ArrayList<ContinueWatchingMoviesSeriesClass> = ArrayList()
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            // Only the first entry for this stream is taken
            for (data in AppConst.movieRecentList) {
                if (data.streamID == streamID) {
                    modelWatchingList.add(data)
                    break
                }
            }
        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            modelWatchingList = Common.getRepo()?.getRecentWatchedByStreamID(streamID)!!
        }
        if (modelWatchingList.size > 0) {
            binding?.tvWatchNow?.text = resources.getString(R.string.small_resume)
            var percentage = 0
            // Values pass through toString, so a null becomes "null". In Firebase mode toFloat
            // rejects that, and the catch yields 0 percent.
            val elapsedTime = modelWatchingList[0].movieElapsedTime.toString()
            val timeDuration = modelWatchingList[0].movieDuration.toString()
            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                try {
                    // Firebase values are divided as stored, so 1800 of 3600 gives 50.
                    val tempDuration = elapsedTime.toFloat()
                    val totalDuration = timeDuration.toFloat()
                    percentage = Math.round((tempDuration / totalDuration) * 100)
                } catch (e: Exception) {
                    percentage = 0
                }
            } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                var tempDuration = 0
                var totalDuration = 0
                try {
                    // Local mode divides the elapsed value by 1000 before comparing it with the
                    // duration, so 2700000 elapsed and 5400 duration give 2700 / 5400 = 50.
                    tempDuration = Math.round(Common.parseIntZero(elapsedTime).toFloat() / 1000)
                    totalDuration = Common.parseIntZero(timeDuration)
                } catch (e: Exception) {
                    totalDuration = 0
                }

                percentage = try {
                    Math.round(tempDuration.toFloat() / totalDuration.toFloat() * 100)
                } catch (e: Exception) {
                    0
                }

            }
            // 0 percent hides the bar only if it is showing; the Resume label stays.
            if (percentage != 0) {
                binding?.pbButtonRecentWatch?.progress = percentage
                binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
            } else {
                if (binding?.pbButtonRecentWatch?.visibility == View.VISIBLE) {
                    binding?.pbButtonRecentWatch?.progress = percentage
                    binding?.pbButtonRecentWatch?.visibility = View.GONE
                }
            }
        } else {
            binding?.tvWatchNow?.text = resources.getString(R.string.watch_now)
            if (binding?.pbButtonRecentWatch != null) {
                binding?.pbButtonRecentWatch?.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the screen from the TYPE_API response. Each field sits in its own try, so a missing
     * value throwing at !! skips only that field. The method ends by requesting cast images when
     * tmdb_id is known, or otherwise by finishing the load.
     */
    override fun vodInfo(callback: VodInfoCallback?) {
        if (callback == null || callback.info == null) {
            hideCastAndCrewSection()
            startMovieTitleMarquee()
            return
        }
        try {
            // A missing width leaves the field as it was.
            videoWidth = callback.info?.video?.width!!
        } catch (e: Exception) {
        }
        try {
            videoWidthCoded = callback.info?.video?.codedWidth!!
        } catch (e: Exception) {
        }
        // Prefer the reported width, fall back to the coded width; zero counts as missing
        val videoWidthTemp: Any? = if (videoWidth != null && videoWidth != 0 && videoWidth != 0.0) {
            videoWidth
        } else if (videoWidthCoded != null && videoWidthCoded != 0 && videoWidthCoded != 0.0) {
            videoWidthCoded
        } else {
            null
        }
        // A Double is truncated first, so 1920.0 becomes 1920. Other number types leave
        // videoQualityName unchanged.
        if (videoWidthTemp != null) {
            if (videoWidthTemp is Double) {
                videoQualityName = Common.getVideoQualityName(videoWidthTemp.toInt())
            } else if (videoWidthTemp is Int) {
                videoQualityName = Common.getVideoQualityName(videoWidthTemp)
            }
        }
        if (videoQualityName.isNotEmpty()) {
            if (binding != null && binding?.tvVideoQualityName != null) {
                binding?.tvVideoQualityName?.text = videoQualityName
                binding?.tvVideoQualityName?.visibility = View.VISIBLE
            }
        } else {
            if (binding != null && binding?.tvVideoQualityName != null) {
                binding?.tvVideoQualityName?.visibility = View.GONE
            }
        }
        try {
            // Shown exactly as received. A missing value keeps the previous text, initially empty,
            // which hides the label.
            channelLayout = callback.info?.audio?.channelLayout!!
        } catch (e: Exception) {
        }
        if (channelLayout.isNotEmpty()) {
            if (binding != null && binding?.tvAudioQualityName != null) {
                binding?.tvAudioQualityName?.text = channelLayout
                binding?.tvAudioQualityName?.visibility = View.VISIBLE
            }
        } else {
            if (binding != null && binding?.tvAudioQualityName != null) {
                binding?.tvAudioQualityName?.visibility = View.GONE
            }
        }
        try {
            duration = callback.info?.durationSec!!
        } catch (e: Exception) {
        }
        // Seconds to text: 5400 gives 1 hour with 1800 s left, so 30 minutes and "1h 30m"; 2700
        // gives 0 hours and "45m".
        if (duration != 0) {
            val hours = (duration / 3600f).toInt()
            val minutes = duration % 3600f
            try {
                val min: Int = Math.round(minutes / 60)
                finalDuration = if (hours == 0) {
                    "$min" + "m"
                } else {
                    "$hours" + "h " + "$min" + "m"
                }
            } catch (e: Exception) {
            }
            if (binding != null && binding?.tvMovieDuration != null) {
                binding?.tvMovieDuration?.text = finalDuration
            }
        } else {
            if (binding != null && binding?.tvMovieDuration != null) {
                binding?.tvMovieDuration?.text = ""
            }
        }
        // The duration view is made visible even when its text is empty.
        if (binding != null && binding?.tvMovieDuration != null) {
            binding?.tvMovieDuration?.visibility = View.VISIBLE
        }
        try {
            // A missing director throws at !!, so the title label keeps the INVISIBLE state set in
            // initialize.
            movieDirector = callback.info?.director!!
            if (movieDirector.isEmpty()) {
                if (binding != null && binding?.tvMovieDirector != null) {
                    binding?.tvMovieDirector?.text = ""
                }
                if (binding != null && binding?.tvMovieDirectorTitle != null) {
                    binding?.tvMovieDirectorTitle?.visibility = View.INVISIBLE
                }
            } else {
                if (binding != null && binding?.tvMovieDirector != null) {
                    binding?.tvMovieDirector?.text = movieDirector
                }
                if (binding != null && binding?.tvMovieDirectorTitle != null) {
                    binding?.tvMovieDirectorTitle?.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
        }
        try {
            // Stored only; this method does not display it.
            cast = callback.info?.cast!!
        } catch (e: Exception) {
        }
        try {
            releaseDate = callback.info?.releasedate!!
            if (releaseDate.isEmpty()) {
                releaseDate = ""
                if (binding != null && binding?.tvMovieReleaseDate != null) {
                    binding?.tvMovieReleaseDate?.text = ""
                }
            } else {
                if (binding != null && binding?.tvMovieReleaseDate != null) {
                    binding?.tvMovieReleaseDate?.text = releaseDate
                }
            }
        } catch (e: Exception) {
        }
        // Used only when the intent gave no rating. "8" becomes "8.0", and "0" or an empty value
        // clears the text and star.
        if (movieRating == null || movieRating!!.isEmpty()) {
            var rating = ""
            try {
                rating = callback.info?.rating ?: ""
                if (rating.isNotEmpty() && rating.length == 1) {
                    rating = rating + ".0"
                }
            } catch (e: Exception) {
            }
            if (rating.isNotEmpty() && rating != "0") {
                if (binding != null && binding?.tvMovieRating != null) {
                    binding?.tvMovieRating?.text = rating
                }
                if (binding != null && binding?.ivFavourite != null) {
                    binding?.ivFavourite?.setImageDrawable(ResourcesCompat.getDrawable(resources, AppResources.drawable.favourite_yellow, null))
                }
            } else {
                if (binding != null && binding?.tvMovieRating != null) {
                    binding?.tvMovieRating?.text = ""
                }
                if (binding != null && binding?.ivFavourite != null) {
                    binding?.ivFavourite?.setImageDrawable(null)
                }
            }
        }
        try {
            description = callback.info?.plot!!
            if (description.isEmpty()) {
                description = ""
                if (binding != null && binding?.tvMovieDesc != null) {
                    binding?.tvMovieDesc?.text = ""
                }
            } else {
                if (binding != null && binding?.tvMovieDesc != null) {
                    binding?.tvMovieDesc?.text = description
                }
            }
        } catch (e: Exception) {
        }
        try {
            genere = callback.info?.genre
            if (genere == null) genere = ""
            if (genere!!.isEmpty()) {
                genere = ""
                if (binding != null && binding?.tvMovieGenre != null) {
                    binding?.tvMovieGenre?.text = ""
                }
                if (binding != null && binding?.tvMovieGenreTitle != null) {
                    binding?.tvMovieGenreTitle?.visibility = View.INVISIBLE
                }
            } else {
                if (binding != null && binding?.tvMovieGenre != null) {
                    binding?.tvMovieGenre?.text = genere
                }
                if (binding != null && binding?.tvMovieGenreTitle != null) {
                    binding?.tvMovieGenreTitle?.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
        }
        try {
            // The list is cast without checking its element type.
            if (callback.info?.backdropPath != null) {
                backdropPath = callback.info?.backdropPath as java.util.ArrayList<String?>
            }
            // Pick a random backdrop when several are available
            if (backdropPath.size > 0) {
                // Picks a random index from 0 to size - 1, e.g. 0, 1 or 2 for three URLs. A null
                // entry throws at !!, which skips both image loads in the same try.
                val number: Int = Random().nextInt(backdropPath.size)
                backdropPathFinal = backdropPath[number]!!
            }
            // Custom backgrounds use custom_bg as placeholder, error and fallback; otherwise the
            // theme-colour shape is used. The two requests are otherwise identical.
            if (AppConst.useCustomAppBackgrounds) {
                if (binding != null && binding?.ivMovieBackdrop != null) {
                    binding?.ivMovieBackdrop?.let { imageView ->
                        val imageLoader = Coil.imageLoader(imageView.context)

                        val request = ImageRequest.Builder(imageView.context)
                            .data(backdropPathFinal)
                            .target(imageView)
                            .placeholder(AppResources.drawable.custom_bg)
                            .error(AppResources.drawable.custom_bg)
                            .fallback(AppResources.drawable.custom_bg)
                            .scale(Scale.FILL)
                            .crossfade(750)
                            .allowHardware(false)
                            .allowConversionToBitmap(true)
                            .listener(VodInfoListener1())
                            .build()

                        imageLoader.enqueue(request)
                    }
                }
            } else {
                if (binding != null && binding?.ivMovieBackdrop != null) {
                    binding?.ivMovieBackdrop?.let { imageView ->
                        val imageLoader = Coil.imageLoader(imageView.context)

                        val request = ImageRequest.Builder(imageView.context)
                            .data(backdropPathFinal)
                            .target(imageView)
                            .placeholder(AppResources.drawable.shape_default_theme_color_bg)
                            .error(AppResources.drawable.shape_default_theme_color_bg)
                            .fallback(AppResources.drawable.shape_default_theme_color_bg)
                            .scale(Scale.FILL)
                            .crossfade(750)
                            .allowHardware(false)
                            .allowConversionToBitmap(true)
                            .listener(VodInfoListener2())
                            .build()

                        imageLoader.enqueue(request)
                    }
                }
            }
        } catch (e: Exception) {
        }
        try {
            // A missing trailer keeps any earlier value; the button shows only for a non-empty
            // one.
            youtubeTrailer = callback.info?.youTubeTrailer!!
        } catch (e: Exception) {
        }
        if (youtubeTrailer.isNotEmpty()) {
            if (binding != null && binding?.clWatchTrailer != null) {
                binding?.clWatchTrailer?.visibility = View.VISIBLE
            }
        } else {
            if (binding != null && binding?.clWatchTrailer != null) {
                binding?.clWatchTrailer?.visibility = View.GONE
            }
        }
        try {
            // Replaces the intent's tmdb_id whenever the response carries one, converted with
            // toString.
            if (callback.info?.tmdb_id != null) {
                tmdb_id = callback.info?.tmdb_id.toString()
            }
        } catch (e: Exception) {
        }
        // Without an id, loading ends here. With one, the cast request is sent and this method
        // does not finish loading itself.
        if (tmdb_id == null || tmdb_id!!.isEmpty()) {
            hideCastAndCrewSection()
            startMovieTitleMarquee()
        } else {
            if (searchMoviesPresenter != null) {
                searchMoviesPresenter?.getCastsImages(tmdb_id)
            }
        }
    }

    /**
     * The error paths finish loading without cast, so keys and Watch Now become active.
     */
    override fun vodInfoError(message: String?) {
        hideCastAndCrewSection()
        startMovieTitleMarquee()
    }

    override fun vodInfoErrorOneStream(message: String?) {
        hideCastAndCrewSection()
        startMovieTitleMarquee()
    }

    override fun atStart() {
    }

    /**
     * Fills the screen from the OneStream response. The intent wins for cover, genre, rating,
     * isAdult, categoryID, streamID, title, movieURL and tmdb_id, and the response only fills
     * gaps. Trailer, plot, cast, director and release date always come from the response.
     */
    override fun vodInfoOneStream(callback: VODSingleStreamInfoCallback?) {
        if (callback == null || callback.info == null) {
            hideCastAndCrewSection()
            startMovieTitleMarquee()
            return
        }
        // This path reads no video or audio details, so both quality labels are hidden.
        binding?.tvVideoQualityName?.visibility = View.GONE
        binding?.tvAudioQualityName?.visibility = View.GONE
        try {
            if (cover == null || cover!!.isEmpty()) {
                val mouse = callback.info?.movieImage ?: ""
                if (mouse.isNotEmpty()) {
                    cover = mouse
                    loadPoster(cover.toString())
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            // Prefers the single backdrop field and falls back to the first entry of backdropPath;
            // unlike vodInfo, it does not store the choice in backdropPathFinal.
            var movieBackdropPath = callback.info?.backdrop ?: ""
            if (movieBackdropPath.isEmpty()) {
                val list = callback.info?.backdropPath ?: arrayListOf()
                if (list.isNotEmpty()) {
                    movieBackdropPath = list[0]
                }
            }

            if (AppConst.useCustomAppBackgrounds) {
                binding?.ivMovieBackdrop?.let { image ->
                    val imageLoader = Coil.imageLoader(image.context)
                    val request = ImageRequest.Builder(image.context)
                        .data(movieBackdropPath)
                        .target(image)
                        .placeholder(AppResources.drawable.custom_bg)
                        .error(AppResources.drawable.custom_bg)
                        .fallback(AppResources.drawable.custom_bg)
                        .scale(Scale.FILL)
                        .crossfade(750)
                        .allowHardware(false)
                        .allowConversionToBitmap(true)
                        .listener(object : ImageRequest.Listener {})
                        .build()
                    imageLoader.enqueue(request)
                }
            } else {
                binding?.ivMovieBackdrop?.let { image ->
                    val imageLoader = Coil.imageLoader(image.context)
                    val request = ImageRequest.Builder(image.context)
                        .data(movieBackdropPath)
                        .target(image)
                        .placeholder(AppResources.drawable.shape_default_theme_color_bg)
                        .error(AppResources.drawable.shape_default_theme_color_bg)
                        .fallback(AppResources.drawable.shape_default_theme_color_bg)
                        .scale(Scale.FILL)
                        .crossfade(750)
                        .allowHardware(false)
                        .allowConversionToBitmap(true)
                        .listener(object : ImageRequest.Listener {})
                        .build()
                    imageLoader.enqueue(request)
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            // The trailer button is shown only for a non-empty trailer value; the value is
            // stored for the trailer button.
            youtubeTrailer = callback.info?.youtubeTrailer ?: ""
            if (youtubeTrailer.isNotEmpty()) {
                binding?.clWatchTrailer?.visibility = View.VISIBLE
            } else {
                binding?.clWatchTrailer?.visibility = View.GONE
            }
        } catch (ignored: Exception) {
        }
        try {
            if (genere == null || genere!!.isEmpty()) {
                val genre = callback.info?.genre ?: ""
                if (genre.isNotEmpty()) {
                    genere = genre
                }
            }
            if (genere == null || genere!!.isEmpty()) {
                binding?.tvMovieGenre?.text = ""
                binding?.tvMovieGenreTitle?.visibility = View.INVISIBLE
            } else {
                binding?.tvMovieGenre?.text = genere
                binding?.tvMovieGenreTitle?.visibility = View.VISIBLE
            }
        } catch (ignored: Exception) {
        }
        try {
            description = callback.info?.plot ?: ""
            if (description.isEmpty()) {
                binding?.tvMovieDesc?.text = ""
            } else {
                binding?.tvMovieDesc?.text = description
            }
        } catch (ignored: Exception) {
        }
        try {
            cast = callback.info?.cast ?: ""
        } catch (ignored: Exception) {
        }

        try {
            if (movieRating == null || movieRating!!.isEmpty()) {
                var movie_RATING = callback.info?.rating ?: ""
                if ((movie_RATING.isNotEmpty() && movie_RATING.length == 1)) {
                    movie_RATING = "$movie_RATING.0"
                }
                if (movie_RATING.isNotEmpty() && movie_RATING != "0") {
                    binding?.tvMovieRating?.text = movie_RATING;
                    binding?.ivFavourite?.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            AppResources.drawable.favourite_yellow,
                            null /* Resources.Theme */
                        )
                    )
                } else {
                    binding?.tvMovieRating?.text = ""
                    binding?.ivFavourite?.setImageDrawable(null);
                }

            }
        } catch (ignored: Exception) {
        }
        try {
            val director = callback.info?.director ?: ""
            if (director.isEmpty()) {
                binding?.tvMovieDirector?.text = ""
                binding?.tvMovieDirectorTitle?.visibility = View.INVISIBLE
            } else {
                binding?.tvMovieDirector?.text = director
                binding?.tvMovieDirectorTitle?.visibility = View.VISIBLE
            }
        } catch (ignored: Exception) {
        }

        try {
            val movieReleaseDate = callback.info?.releaseDate ?: ""
            if (movieReleaseDate.isEmpty()) {
                binding?.tvMovieReleaseDate?.text = ""
            } else {
                binding?.tvMovieReleaseDate?.text =
                    movieReleaseDate
            }
        } catch (ignored: Exception) {
        }

        try {
            if (isAdult == null || isAdult!!.isEmpty()) {
                val s = (callback.info?.isAdult ?: "").toString()
                if (s.isNotEmpty()) {
                    isAdult = s
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            // A category set here is in place before startMovieTitleMarquee calls
            // fetchRelatedMovies, so related movies can still load when the intent had none.
            if (categoryID == null || categoryID!!.isEmpty()) {
                if (callback.info?.categories != null && callback.info?.categories?.isNotEmpty() == true) {
                    val categoryID = callback.info?.categories?.get(0).toString()
                    this.categoryID = categoryID
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            if (streamID.isEmpty()) {
                val sID = callback.vod?.streamID ?: ""
                if (sID.isNotEmpty()) {
                    streamID = sID
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            if (title == null || title!!.isEmpty()) {
                val s = callback.vod?.name ?: ""
                if (s.isNotEmpty()) {
                    title = s
                }
            }
        } catch (ignored: Exception) {
        }
        var time = ""
        try {
            // A Number is converted directly; anything else goes through its string form. A null
            // becomes "null", toInt throws, and the duration text is left empty. 6300 seconds
            // gives "1h 45m".
            duration = if (callback.info?.durationSecs != null) {
                if ((callback.info?.durationSecs) is Number) {
                    ((callback.info?.durationSecs) as Number).toInt()
                } else {
                    (callback.info?.durationSecs).toString().toInt()
                }
            } else {
                (callback.info?.durationSecs).toString().toInt()
            }
            if (duration != 0) {
                val h = (duration / 3600.0f).toInt()
                val m = Math.round((duration % 3600.0f) / 60.0f)
                time =
                    if (h == 0) "${m}m" else  "${h}h ${m}m"
            }
        } catch (ignored: Exception) {
            time = ""
        }

        if (time.isNotEmpty()) {
            binding?.tvMovieDuration?.text = time
        } else {
            binding?.tvMovieDuration?.text = ""
        }
        binding?.tvMovieDuration?.visibility = View.VISIBLE
        try {
            if (movieURL == null || movieURL!!.isEmpty()) {
                // The mp4 link is preferred over mkv; with neither, movieURL is left as it was.
                val url = when {
                    callback.vod?.links?.mp4.isNullOrEmpty().not() -> {
                        callback.vod?.links?.mp4 ?: ""
                    }

                    callback.vod?.links?.mkv.isNullOrEmpty().not() -> {
                        callback.vod?.links?.mkv ?: ""
                    }

                    else -> {
                        ""
                    }
                }
                if (url.isNotEmpty()) {
                    movieURL = url
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            if (tmdb_id == null || tmdb_id!!.isEmpty()) {
                val s = (callback.info?.tmdbID ?: "").toString()
                if (s.isNotEmpty()) {
                    tmdb_id = s
                }
            }
        } catch (ignored: Exception) {
        }
        // Same ending as vodInfo: cast request when an id exists, otherwise finish loading.
        if (tmdb_id == null || tmdb_id!!.isEmpty()) {
            hideCastAndCrewSection()
            startMovieTitleMarquee()
        } else {
            searchMoviesPresenter?.getCastsImages(tmdb_id)
        }
    }

    /**
     * Interface callbacks with empty bodies; this screen does not react to them.
     */
    override fun getCasts(callback: TMDBCastsCallback?) {
    }

    override fun getGenre(callback: TMDBGenreCallback?) {}

    override fun getMovieInfo(callback: SearchTMDBMoviesCallback?) {}

    override fun getPerson(callback: TMDBPersonInfoCallback?) {}

    override fun getTrailer(callback: TMDBTrailerCallback?) {}

    override fun onFinish() {}

    fun zero(): Int {
        return 0
    }

    // Scales the focused view and highlights the icon and label of the matching action
    inner class OnFocusChangeAccountListener() :
        View.OnFocusChangeListener {

        /**
         * Same 300 ms scale animation as the activity's own, but it accepts a nullable view.
         */
        private fun performScaleXAnimation(scale: Float, view: View?) {
            val animator = ObjectAnimator.ofFloat(view, "scaleX", scale)
            animator.duration = 300L
            animator.start()
        }

        private fun performScaleYAnimation(scale: Float, view: View?) {
            val animator = ObjectAnimator.ofFloat(view, "scaleY", scale)
            animator.duration = 300L
            animator.start()
        }

        /**
         * On focus gain, the button scales to 1.12, its icon is tinted white with SRC_IN, and its
         * label turns white and is selected so a long label can marquee. On focus loss, it scales
         * back to 1.0 and label and icon get the theme textColor. The add-to-favourites icon is
         * never tinted. Buttons are matched by their tag strings.
         */
        public override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                performScaleXAnimation(1.12f, v)
                performScaleYAnimation(1.12f, v)

                if (v?.tag == "cl_watch_now") {
                    binding?.ivWatchNow?.setColorFilter(
                        ResourcesCompat.getColor(
                            resources,
                            AppResources.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    binding?.tvWatchNow?.isSelected = true
                    binding?.tvWatchNow?.setTextColor(
                        ResourcesCompat.getColor(
                            binding!!.tvWatchNow.resources,
                            AppResources.color.white,
                            null
                        )
                    )
                } else if (v?.tag == "cl_watch_trailer") {
                    binding?.ivWatchTrailer?.setColorFilter(
                        ResourcesCompat.getColor(
                            resources,
                            AppResources.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    binding?.tvWatchTrailer?.isSelected = true
                    binding?.tvWatchTrailer?.setTextColor(
                        ResourcesCompat.getColor(
                            binding!!.tvWatchTrailer.resources,
                            AppResources.color.white,
                            null
                        )
                    )
                } else if (v?.tag == "cl_add_to_fav") {
                    binding?.tvAddToFav?.isSelected = true

                    binding?.tvAddToFav?.setTextColor(
                        ResourcesCompat.getColor(
                            binding!!.tvAddToFav.resources,
                            AppResources.color.white,
                            null
                        )
                    )
                }
            } else {
                // setColorFilter with a plain colour applies it in SRC_ATOP mode.
                val selectedTheme = Common.getColorAccordingToTheme(
                    context,
                    R.attr.textColor
                )
                performScaleXAnimation(1.0f, v)
                performScaleYAnimation(1.0f, v)

                if (v?.tag == "cl_watch_now") {
                    binding?.tvWatchNow?.isSelected = false
                    binding?.tvWatchNow?.setTextColor(selectedTheme)
                    binding?.ivWatchNow?.setColorFilter(selectedTheme)

                } else if (v?.tag == "cl_watch_trailer") {
                    binding?.tvWatchTrailer?.isSelected = false
                    binding?.tvWatchTrailer?.setTextColor(selectedTheme)
                    binding?.ivWatchTrailer?.setColorFilter(selectedTheme)

                } else if (v?.tag == "cl_add_to_fav") {
                    binding?.tvAddToFav?.isSelected = false

                    binding?.tvAddToFav?.setTextColor(selectedTheme)

                }
            }
        }
    }

}
