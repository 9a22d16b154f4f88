package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonElement
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.R.attr
import com.rennovo.sonicsmarterstvboxapp.adapter.CastAndCrewAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.RelatedSeriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesEpisodesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesSeasonsAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.SearchTMDBTVShowsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.SeasonsDetailCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBCastsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBTVShowsInfoCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBTrailerCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySeriesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchTVShowsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesListModel
import com.rennovo.sonicsmarterstvboxapp.preference.IjkListPreference
import com.rennovo.sonicsmarterstvboxapp.presenter.SearchTVShowsPresenter
import com.rennovo.sonicsmarterstvboxapp.presenter.SeriesPresenter
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.Common.animationCompleteCallback
import com.rennovo.sonicsmarterstvboxapp.utils.Common.blockFocus
import com.rennovo.sonicsmarterstvboxapp.utils.Common.getAppStoragePreferenceMode
import com.rennovo.sonicsmarterstvboxapp.utils.Common.parseIntZero
import com.rennovo.sonicsmarterstvboxapp.utils.Common.repo
import com.rennovo.sonicsmarterstvboxapp.utils.Common.unBlockFocus
import com.rennovo.sonicsmarterstvboxapp.utils.FileMediaDataSource
import com.rennovo.sonicsmarterstvboxapp.utils.MeasureHelper
import com.rennovo.sonicsmarterstvboxapp.utils.SurfaceRenderView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

// Handles the screen changes made when the D-pad moves down between the episodes,
// cast and related-series areas.
// Series detail screen. The private handlers below move focus and run the zoom and fade
// animations between the episodes, cast and related-series sections.
@SuppressLint("SetTextI18n")
@Keep
class SeriesInfoActivity : BaseActivity(), SearchTVShowsInterface, SeriesInterface {
    /**
     * Inflated once in onCreate. Most methods reach views through binding?. so a call made before
     * inflation does nothing, while the focus handlers from screenNo1_dpadUP on use binding!!
     * inside a try whose catch swallows the error.
     */
    var binding: ActivitySeriesInfoBinding? = null
    /**
     * Holds this activity itself, assigned in onCreate. Many calls use context!!, so they must run
     * after onCreate has set it.
     */
    var context: Context? = null
    /**
     * Taken from the "num" extra and copied into every parsed episode as series_num; it is not
     * shown on screen.
     */
    var num: String? = null
    /**
     * Series name from the "name" extra. It is shown as the heading, compared exactly with TMDB
     * search results by name and original name, and passed to the player and to
     * SeriesEpisodesAdapter, where null becomes an empty string.
     */
    @JvmField
    var title: String? = null
    /**
     * Link of the episode Watch Now plays. It is set from the resumed episode, or from the first
     * episode of the shown season, and stays null when neither step finds an episode.
     */
    var episodeURLToPlay: String? = null
    /**
     * Series ID from the "seriesID" extra. It is the key for the episode request, favourites and
     * recent-watch lookups, and the favourite callbacks compare against it so that they only
     * change the icon for the series on screen.
     */
    var seriesID: String? = null
    /**
     * An empty or null category hides the related-series heading and list. When set, it is also
     * stamped on every parsed episode and copied to AppConst.seriesCategoryIDToNotify when the
     * favourite button is pressed.
     */
    var categoryID: String? = null
    /**
     * Active focus area: 0 the button row, 1 episodes, 2 cast and crew, 3 related series.
     * onKeyDown chooses the handler from this value, and onResume refreshes related series only
     * when it is above 1.
     */
    private var screenNumber = 0
    /**
     * Comes from the "tmdbID" extra or from the reply's "tmdb" or "tmdb_id" field. When it is
     * non-empty the cast is requested straight away; otherwise a TMDB search by title runs first.
     */
    private var tmdbID: String? = null
    private var plot: String? = null
    /**
     * Poster URL from the "cover" extra. It is also copied into each parsed episode as image and
     * mainSeriesImg, so every episode shares the series poster.
     */
    private var cover: String? = null
    /**
     * Starts as the "backdrop" extra and is replaced by a randomly picked entry of the reply's
     * backdrop_path array when one exists. CastAndCrewAdapter receives it, or an empty string when
     * it is null.
     */
    private var backdrop: String? = null
    /**
     * Result of Common.ukde applied to MeasureHelper.pnm(), set in initVerificationParams and
     * passed unchanged to SeriesEpisodesAdapter.
     */
    private var unad: String? = null
    /**
     * Overwritten during season parsing by every cover or cover_big read, so after a full pass it
     * holds the last one read; it starts empty.
     */
    private var episodeCover = ""
    /**
     * Rating text from the extra. A single character gets ".0" added in loadIntentsData, so "7" is
     * shown as "7.0".
     */
    private var seriesRating: String? = null
    private var director: String? = null
    private var genre: String? = null
    private var releaseDate: String? = null
    private var lastModified: String? = null
    /**
     * elv, fmw, ukd and uk are filled in initVerificationParams, and una holds the package name.
     * All of them only travel into SeriesEpisodesAdapter.
     */
    private var elv: String? = null
    private var fmw: String? = null
    private var una: String? = null
    private var ukd: String? = null
    private var uk: String? = null
    private var streamType: String? = null
    /**
     * Time of the last accepted D-pad press, in ms. All four directions share this one stamp, so
     * an Up 200 ms after an accepted Left is dropped, because Up and Down need 300 ms.
     */
    private var DPADLastPressTimeVOD: Long = 0
    /**
     * Loaded in onCreate from the RTL or LTR resource. zoom_in_4 is started on the heading of the
     * area that gains focus, and zoom_out_4 on the one that loses it.
     */
    private var zoom_in_4: Animation? = null
    private var zoom_out_4: Animation? = null
    /**
     * Cloned from the inflated layout in onCreate, so it holds the starting arrangement that
     * screenNo1_dpadUP restores.
     */
    private var constraintSetMain = ConstraintSet()
    /**
     * Each ConstraintSet holds the layout for one focus area. The matching set's applyTo() is called on
     * mainLayout before focus moves, so the layout changes before the new list takes focus.
     */
    private var constraintSetEpisodes = ConstraintSet()
    private var constraintSetCastAndCrew = ConstraintSet()
    private var constraintSetRelatedMovies = ConstraintSet()
    /**
     * Rebuilt by setSeasonsAdapter every time the seasons popup opens.
     */
    private var adapterSeasons: SeriesSeasonsAdapter? = null
    /**
     * Null until set_episode_data finds at least one episode. The focus handlers test it to hide
     * the episodes area and skip past it.
     */
    private var adapterEpisodes: SeriesEpisodesAdapter? = null
    /**
     * Set only when the TMDB reply has at least one cast member. While it is null the focus
     * handlers hide the cast area and skip it.
     */
    private var adapterCastAndCrew: CastAndCrewAdapter? = null
    /**
     * Built in fetchRelatedSeries over relatedSeriesList. The favourite callbacks call
     * notifySingleStreamID on it, and onResume reattaches it.
     */
    var adapterRelatedSeries: RelatedSeriesAdapter? = null
    private var layoutManagerSeasons: RecyclerView.LayoutManager? = null
    private var layoutManagerEpisodes: RecyclerView.LayoutManager? = null
    private var layoutManagerCastAndCrew: RecyclerView.LayoutManager? = null
    private var layoutManagerRelatedMovies: RecyclerView.LayoutManager? = null
    /**
     * Index into seasonsArray of the shown season. setSeasonsAdapter sets it from
     * FirstSeasonNumber and dismissPopupWindow from the popup choice; the popup scrolls to it, and
     * SeasonsFullDescriptionActivity receives it.
     */
    private var currentlySelectedSeasonIndex = 0
    /**
     * Minimum gap in ms between accepted Up and Down presses. It equals the 300 ms duration of the
     * section animations; Left and Right use the 150 ms value below.
     */
    private val DpadPauseTime = 300
    private val DpadPauseTimeLeftRight = 150
    /**
     * Set in initVerificationParams: fr and df use the pattern yyyy/MM/dd HH:mm:ss in Locale.US,
     * and dt is the time of that call. All three are handed to SeriesEpisodesAdapter.
     */
    private var df: DateFormat? = null
    private var dt: Date? = null
    private var fr: SimpleDateFormat? = null
    /**
     * Gets the video width and audio channel layout of every parsed episode that has them, one
     * entry per episode, so repeated values appear repeatedly.
     */
    private var videoQualityList = java.util.ArrayList<String>()
    private var audioChannelList = java.util.ArrayList<String>()
    /**
     * Episodes of the season on screen. It is cleared and refilled by set_episode_data and
     * updateSeason, cleared by updateRecentWatchedProgressBar, and published as
     * Common.currentSeasonEpisodeList for the episodes adapter.
     */
    val singleSeasonEpisodes = ArrayList<GetEpisdoeDetailsCallback>()
    /**
     * Set only in startMovieTitleMarquee. Until then onKeyDown consumes every key and Watch Now
     * ignores clicks.
     */
    private var isAllInfoLoaded: Boolean = false
    /**
     * The season on display, not always the first one. It starts as the season of the first parsed
     * episode, then follows the resumed episode, the season picked in the popup, or the stored
     * season of the video being played.
     */
    var FirstSeasonNumber = 0
    private var seriesPresenter: SeriesPresenter? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    /**
     * Every parsed episode of all seasons, in reply order. Each parse pass clears it before
     * episodeSetFromJson appends to it.
     */
    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback>()

    // Data structures for storing season and episode information
    private val seasonsDetailCallbacks1 = ArrayList<SeasonsDetailCallback>()
    /**
     * set_episode_data assigns it the same list object as episdoeDetailsCallbacksList, not a copy,
     * so both names see the same contents.
     */
    var episdoeDetailsCallbacksListRefined = ArrayList<GetEpisdoeDetailsCallback>()
    /**
     * Distinct season numbers in the order they first appear among the episodes. Its size gives
     * the "N seasons" label and decides whether the Seasons button opens the popup.
     */
    private val seasonsArray = ArrayList<Int>()
    /**
     * Handed to RelatedSeriesAdapter after FetchRelatedSeriesAction has run with this activity.
     */
    var relatedSeriesList = java.util.ArrayList<SeriesDBModel?>()
    private var searchTVShowsPresenter: SearchTVShowsPresenter? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Root Firebase database reference, set only in Firebase storage mode. Favourite writes go
     * under rootNodeAddress, then PARENT_PATH_FAV, then CHILD_PATH_SERIES, then the series ID.
     */
    private var ref: DatabaseReference? = null
    /**
     * A constant empty string, passed as the cover argument of SeriesEpisodesAdapter.
     */
    private val series_cover = ""

    /**
     * Read from the login preferences in onCreate and sent with the TYPE_API episode request.
     */
    private var userName = ""
    private var password = ""
    private var hideCastsSection = false
    /**
     * Lets onResume skip its refresh on the first resume, which follows onCreate directly.
     */
    private var isOnCreateCalled = true
    /**
     * Starts true and is not reassigned in this class. Watch Now plays only while it is true, and
     * SeriesEpisodesAdapter receives its value at construction.
     */
    private var rq = true
    /**
     * The play_resume_button_ fields describe the episode behind Watch Now: the resumed one or the
     * first of the shown season. set_episode_data, updateSeason and the resume refresh keep them
     * current.
     */
    var play_resume_button_episodeID = ""
    var play_resume_button_containerExtension = ""
    var play_resume_button_episodeName = ""
    var play_resume_button_streamIcon = ""
    /**
     * Resume point in milliseconds. Firebase records in seconds are multiplied by 1000, and local
     * records are already in ms.
     */
    var play_resume_button_seek_time = 0
    var play_resume_button_seasonNumber = 0
    private var oneStreamToken = ""
    /**
     * Either TYPE_API or TYPE_ONESTREAM_API in the branches of this class, with TYPE_API as the
     * default. It picks the episode request and how the "added" date of an episode is parsed.
     */
    private var currentAppType = ""
    /**
     * The last backdrop_path array read from a reply, kept so that one random entry can be picked
     * from it.
     */
    private var jsonArrayBackdrop: JSONArray? = null

    /**
     * Registered only in Firebase storage mode, for ACTION_UPDATE_RECENTLY_PLAYED_EPISODE_INFO.
     * Every broadcast schedules the resume-state refresh.
     */
    private val localBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            this@SeriesInfoActivity.updateRecentlyPlayedSeriesEpisodeInfo()
        }
    }

    // Only the local storage mode needs a refresh when the player screen reports back
    private val localBroadcastReceiverFromPlayerScreen: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                this@SeriesInfoActivity.updateRecentlyPlayedSeriesEpisodeInfo()
            }
        }
    }

    /**
     * Back on the button row closes the screen. From any lower area it runs screenNo1_dpadUP,
     * which subtracts only 1, and then forces 0; coming from related series (3), the handler alone
     * would leave 2.
     */
    private fun backPressed() {
        try {
            if (screenNumber == 0) {
                finish()
            } else if (screenNumber > 0) {
                screenNo1_dpadUP()
                screenNumber = 0
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Sets the heart icon and label to match whether this series is a favourite. Firebase mode
     * scans the in-memory AppConst.seriesFavouritesList by seriesID; local mode asks
     * CheckFavouriteStatusAction on the IO dispatcher and treats a non-empty result as a
     * favourite.
     */
    private fun checkFavoriteStatus() {
        if (Common.getAppStoragePreferenceMode(context) ==
            AppConst.APP_STORAGE_PREF_MODE_FIREBASE
        ) {
            try {
                var isSeriesInFavourites = "false"
                if (!AppConst.seriesFavouritesList.isEmpty()) {
                    val iterator: Iterator<*> =
                        AppConst.seriesFavouritesList.iterator() //Get the Iterator.
                    while (iterator.hasNext()) { //Check if the iterator has data.
                        val favSeriesDbModel: SeriesDBModel = iterator.next() as SeriesDBModel
                        if (favSeriesDbModel.seriesID == seriesID) {
                            isSeriesInFavourites = "true"
                            break
                        }
                    }

                    if (isSeriesInFavourites == "true") {
                        if (binding != null) if (binding!!.ivAddToFav != null) binding!!.ivAddToFav!!.setImageResource(
                            AppResources.drawable.add_to_fav_heart
                        )
                        if (binding != null) if (binding!!.tvAddToFav != null) binding!!.tvAddToFav!!.text =
                            getString(AppResources.string.remove_fav)
                    } else {
                        if (binding != null) if (binding!!.ivAddToFav != null) binding!!.ivAddToFav!!.setImageResource(
                            AppResources.drawable.icon_add_to_fav
                        )
                        if (binding != null) if (binding!!.tvAddToFav != null) binding!!.tvAddToFav!!.text =
                            getString(AppResources.string.add_fav)
                    }
                } else {
                    // An empty favourites list means the series is not a favourite, so the add
                    // icon and the add label are shown.
                    if (binding != null) if (binding!!.ivAddToFav != null) binding!!.ivAddToFav!!.setImageResource(
                        AppResources.drawable.icon_add_to_fav
                    )
                    if (binding != null) if (binding!!.tvAddToFav != null) binding!!.tvAddToFav!!.text =
                        getString(AppResources.string.add_fav)
                }
            } catch (_: Exception) {
            }
        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {

            // The lookup runs on the IO dispatcher; the coroutine resumes on Main before it
            // touches views, and it is cancelled with the activity's lifecycle.
            lifecycleScope.launch(Dispatchers.Main) {
                // Ref.ObjectRef is a mutable box that the action fills, so its result can be read
                // here after withContext returns.
                val listRP = Ref.ObjectRef<ArrayList<FavouriteDBModel>?>()
                withContext(Dispatchers.IO) { CheckFavouriteStatusAction(listRP, this@SeriesInfoActivity).execute() }
                // A null or empty result counts as not a favourite.
                if (listRP.element != null && listRP.element!!.size > 0) {
                    if (binding != null) if (binding!!.ivAddToFav != null) binding!!.ivAddToFav!!.setImageResource(
                        AppResources.drawable.add_to_fav_heart
                    )
                    if (binding != null) if (binding!!.tvAddToFav != null) binding!!.tvAddToFav!!.text =
                        getString(AppResources.string.remove_fav)
                } else {
                    if (binding != null) if (binding!!.ivAddToFav != null) binding!!.ivAddToFav!!.setImageResource(
                        AppResources.drawable.icon_add_to_fav
                    )
                    if (binding != null) if (binding!!.tvAddToFav != null) binding!!.tvAddToFav!!.text =
                        getString(AppResources.string.add_fav)
                }
            }
        }
    }

    /**
     * Called from startMovieTitleMarquee once the info is shown. isEnable is true only for a
     * non-empty categoryID; otherwise the related heading and list are hidden, and the action
     * still runs with the flag false. After that the adapter is built and the row configured.
     */
    private fun fetchRelatedSeries() {
        lifecycleScope.launch(Dispatchers.Main) {
            val isEnable = Ref.BooleanRef()
            if (categoryID != null && categoryID!!.length > 0) {
                isEnable.element = true
            } else {
                if (binding != null) if (binding!!.tvRelatedMovies != null) binding!!.tvRelatedMovies!!.setVisibility(
                    View.GONE
                )
                if (binding != null) if (binding!!.rvRelatedSeries != null) binding!!.rvRelatedSeries!!.setVisibility(
                    View.GONE
                )
            }

            // FetchRelatedSeriesAction runs on IO with the flag box and this activity. The adapter
            // below is created only after it returns, so it wraps relatedSeriesList as the action
            // left it.
            withContext(Dispatchers.IO) { FetchRelatedSeriesAction(isEnable, this@SeriesInfoActivity).execute() }

            try {
                // RelatedSeriesAdapter needs context!!, so this must run after onCreate. Any
                // failure here is swallowed and the row stays without an adapter.
                adapterRelatedSeries = RelatedSeriesAdapter(
                    context!!,
                    relatedSeriesList,
                    loginPreferencesSharedPref,
                    lifecycleScope,
                    Common.repo
                )
                if (binding?.rvRelatedSeries != null) {
                    binding!!.rvRelatedSeries!!.setExtraLayoutSpaceStrategy(
                        RelatedSeriesExtraLayoutSpace(
                            this@SeriesInfoActivity
                        )
                    )
                    // Same alignment as the episodes and cast rows: the selected item sits at a
                    // keyline 45% across the row, offset by Common.convertPixeltoDp(35).
                    val verticalPadding = Common.convertPixeltoDp(35, this@SeriesInfoActivity)

                    binding!!.rvRelatedSeries!!.setParentAlignment(
                        ParentAlignment(
                            ParentAlignment.Edge.MIN, verticalPadding, 0.45f, true, false
                        ),
                        true
                    )
                    binding!!.rvRelatedSeries!!.setSmoothScrollBehavior(
                        RelatedSeriesSmoothScrollConfig(
                            LinearInterpolator()
                        )
                    )
                    binding!!.rvRelatedSeries!!.setHasFixedSize(true)
                    // Focus may not leave either end of the row. Moves between rows come only from
                    // onKeyDown calling the screen handlers.
                    binding!!.rvRelatedSeries!!.setFocusOutAllowed(false, false)
                    binding!!.rvRelatedSeries!!.setAdapter(adapterRelatedSeries)
                    // The listener gets this activity, and setLayoutManagerRelatedMovies exists
                    // for storing the row's layout manager from outside.
                    binding!!.rvRelatedSeries!!.addOnLayoutCompletedListener(RelatedSeriesLayoutCompletedListener(this@SeriesInfoActivity))
                }
            } catch (_: Exception) {
            }
        }
    }


    private fun handleBackPress() {
        // On Android 13 and later the callback is registered with OnBackInvokedDispatcher; earlier
        // versions use the androidx dispatcher with an always-enabled callback tied to this
        // lifecycle. Both routes end in backPressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) onBackInvokedDispatcher.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT
        ) { backPressed() } else {
            this.onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        backPressed()
                    }
                })
        }
    }

    /**
     * Builds values that are later passed to SeriesEpisodesAdapter: two date formats, the current
     * Date, strings made by Common.ukde from pieces returned by MeasureHelper, SurfaceRenderView,
     * IjkListPreference and FileMediaDataSource, the application name and the package name. The
     * adapter takes their values when it is built, so they must be set before setEpisodesAdapter
     * runs.
     */
    private fun initVerificationParams() {
        fr = SimpleDateFormat(
            "yyyy/MM/dd HH:mm:ss",
            Locale.US
        )
        df = SimpleDateFormat(
            "yyyy/MM/dd HH:mm:ss",
            Locale.US
        )
        // Each ukde input is taken or joined from helper return values as they stand; keep the
        // order of the joined pieces unchanged.
        val substring: String = MeasureHelper.pnm()
        unad = Common.ukde(substring)
        dt = Date()
        val substring2: String = SurfaceRenderView.bCBhdXR() + IjkListPreference.mw()
        fmw = Common.ukde(substring2)
        val substring6: String = FileMediaDataSource.apn()
        ukd = Common.ukde(substring6)
        val substring7 = Common.getApplicationName(context)
        uk = substring7
        una = context?.getPackageName()
        val substring3: String = IjkListPreference.pZGV() + IjkListPreference.mv()
        elv = Common.ukde(substring3)
    }


    /**
     * Configures the episodes list once from onCreate. setEpisodesAdapter attaches the adapter
     * later, so only layout, alignment and scrolling are set here.
     */
    private fun initializeEpisodesRecyclerviewOneTime() {
        if (binding?.rvEpisodes != null) {
            binding?.rvEpisodes?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
                override fun calculateStartExtraLayoutSpace(
                    state: RecyclerView.State
                ): Int {
                    // Lays out half a list width of extra space before the start, for example 960
                    // px for a list 1920 px wide. A zero width gives 0.
                    val d: Int? = binding?.rvEpisodes?.getWidth()
                    val getWidth = d!! / 2
                    return getWidth
                }

                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                    // No extra space is added past the end.
                    return 0
                }
            })

            // The selected episode is kept at a keyline 45% across the list, offset from the start
            // edge by Common.convertPixeltoDp(35).
            val dpA: Int = Common.convertPixeltoDp(35, this)
            val strategy = ParentAlignment(
                ParentAlignment.Edge.MIN,
                dpA, 0.45f,
                true, false
            )
            binding?.rvEpisodes?.setParentAlignment(strategy, true)
            val linearInterpolator = LinearInterpolator(
            )

            binding?.rvEpisodes?.setSmoothScrollBehavior(
                object : DpadRecyclerView.SmoothScrollByBehavior {
                    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                        // UNDEFINED_DURATION lets RecyclerView work out the duration from the
                        // distance; only the interpolator is fixed, to linear.
                        return RecyclerView.UNDEFINED_DURATION
                    }

                    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                        return linearInterpolator
                    }
                }
            )
            binding?.rvEpisodes?.setHasFixedSize(true)

            // Focus may not leave either end of the list; vertical moves between areas go through
            // onKeyDown.
            binding?.rvEpisodes?.setFocusOutAllowed(false, false)
        }

    }

    /**
     * Creates both presenters, then requests the series info in the form matching currentAppType:
     * username, password and seriesID for TYPE_API, or seriesID and token for OneStream. The reply
     * arrives in getSeriesEpisodeInfo or getSeriesEpisodeInfoOneStream; for any other type no
     * request is made here.
     */
    private fun initializeSeriesSeasonsRequest() {

        searchTVShowsPresenter = SearchTVShowsPresenter(
            this@SeriesInfoActivity,
            this
        )

        seriesPresenter = SeriesPresenter(
            context!!,
            this
        )
        // currentAppType must already be read, so onCreate runs this after getCurrentAPPType.
        if (currentAppType == AppConst.TYPE_API) {
            seriesPresenter?.getSeriesEpisode(
                userName,
                password,
                seriesID
            )
        } else if (currentAppType == AppConst.TYPE_ONESTREAM_API) {
            seriesPresenter?.getSeriesEpisodeInfoOneStream(
                seriesID,
                oneStreamToken
            )
        }
    }


    /**
     * Copies the extras into fields and fills the views straight away, before the series reply
     * arrives. A missing extra leaves its field null and its view as inflated; a present but empty
     * value hides the matching label.
     */
    private fun loadIntentsData() {
        if (intent != null) {
            if (intent.hasExtra("cover")) {
                cover = intent.getStringExtra("cover")
                loadPoster(cover)
            }
            if (intent.hasExtra("num")) {
                num = intent.getStringExtra("num")
            }
            if (intent.hasExtra("name")) {
                title = intent.getStringExtra("name")
                binding?.tvMovieName?.text = title
            }
            if (intent.hasExtra("streamType")) {
                streamType = intent.getStringExtra("streamType")
            }
            if (intent.hasExtra("seriesID")) {
                seriesID = intent.getStringExtra("seriesID")
            }
            if (intent.hasExtra("plot")) {
                plot = intent.getStringExtra("plot")
                // A null or empty plot is stored as an empty string, so later code can check for
                // emptiness without a null check.
                if (plot == null || plot!!.length == 0) {
                    plot = ""
                }
                binding?.tvMovieDesc?.text = plot
            }
            if (intent.hasExtra("director")) {
                director = intent.getStringExtra("director")
                // An empty director hides the value and its title with INVISIBLE, which keeps
                // their space in the layout.
                if (director!!.isEmpty()) {
                    binding?.tvMovieDirector?.visibility = View.INVISIBLE
                    binding?.tvMovieDirectorTitle?.visibility = View.INVISIBLE
                } else {
                    binding?.tvMovieDirector?.text = director
                    binding?.tvMovieDirectorTitle?.visibility = View.VISIBLE
                }
            }
            if (intent.hasExtra("genre")) {
                genre = intent.getStringExtra("genre")
                if (genre == null || genre!!.length == 0) {
                    binding?.tvMovieGenre?.visibility = View.INVISIBLE
                    binding?.tvMovieGenreTitle?.visibility = View.INVISIBLE
                } else {
                    binding?.tvMovieGenre?.text = genre
                    binding?.tvMovieGenreTitle?.visibility = View.VISIBLE
                }
            }
            if (intent.hasExtra("releaseDate")) {
                releaseDate = intent.getStringExtra("releaseDate")
                // An empty release date uses GONE, so that row takes no space.
                if (releaseDate!!.isEmpty()) {
                    binding?.tvMovieReleaseDate?.visibility = View.GONE
                } else {
                    binding?.tvMovieReleaseDate?.text = releaseDate
                }
            }

            if (intent.hasExtra("lastModified")) {
                lastModified = intent.getStringExtra("lastModified")
            }
            if (intent.hasExtra("rating")) {
                seriesRating = intent.getStringExtra("rating")
                // Empty and "0" ratings both hide the rating text and the ivFavourite icon.
                if (seriesRating!!.isEmpty() || seriesRating == "0") {
                    binding?.tvMovieRating?.visibility = View.INVISIBLE
                    binding?.ivFavourite?.visibility = View.INVISIBLE
                } else {
                    // A single character gets ".0", so "8" becomes "8.0". Longer values such as
                    // "7.5" or "10" are shown as they are.
                    if (seriesRating!!.length>0 && seriesRating!!.length == 1) {
                        seriesRating += ".0"
                    }
                }
                // The text is set even when the view was just hidden.
                binding?.tvMovieRating?.text = seriesRating.toString()
            }
            if (intent.hasExtra("categoryID")) {
                categoryID = intent.getStringExtra("categoryID")
            }
            if (intent.hasExtra("tmdbID")) {
                tmdbID = intent.getStringExtra("tmdbID")
            }
            // The extra backdrop is shown at once; the series reply may later swap it for a random
            // entry of backdrop_path.
            if (intent.hasExtra("backdrop")) {
                backdrop = intent.getStringExtra("backdrop")

                /* Backdrop Image Loading*/
                try {
                    // Custom backgrounds use custom_bg as placeholder, error and fallback image,
                    // otherwise the theme colour shape. Both requests scale to fill, crossfade
                    // over 750 ms, turn off hardware bitmaps and allow conversion to a bitmap.
                    if (AppConst.useCustomAppBackgrounds) {
                        binding?.ivMovieBackdrop?.let { ivMovieBackdrop ->
                            coil.Coil.imageLoader(ivMovieBackdrop.context).enqueue(
                                ImageRequest.Builder(ivMovieBackdrop.context)
                                .data(backdrop)
                                .target(ivMovieBackdrop)
                                .placeholder(R.drawable.custom_bg)
                                .error(R.drawable.custom_bg)
                                .fallback(R.drawable.custom_bg)
                                .scale(Scale.FILL)
                                .crossfade(750)
                                .allowHardware(false)
                                .allowConversionToBitmap(true)
                                .listener(object : ImageRequest.Listener {})
                                .build()
                            )
                        }
                    } else {
                        binding?.ivMovieBackdrop?.let { ivMovieBackdrop ->
                            coil.Coil.imageLoader(ivMovieBackdrop.context).enqueue(
                                ImageRequest.Builder(ivMovieBackdrop.context)

                                .data(backdrop)
                                .target(ivMovieBackdrop)
                                .placeholder(R.drawable.shape_default_theme_color_bg)
                                .error(R.drawable.shape_default_theme_color_bg)
                                .fallback(R.drawable.shape_default_theme_color_bg)
                                .scale(Scale.FILL)
                                .crossfade(750)
                                .allowHardware(false)
                                .allowConversionToBitmap(true)
                                .listener(object : ImageRequest.Listener {})
                                .build()
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Image loading errors are ignored
                }
            }
        }
    }


    /**
     * Loads the poster into ivMoviePoster. bg_poster_loading_failed serves as placeholder, error
     * and fallback image, so a null URL also shows it.
     */
    private fun loadPoster(coverUrl: String?) {
        try {
            binding?.ivMoviePoster?.let { ivMoviePoster ->
                coil.Coil.imageLoader(ivMoviePoster.context).enqueue(
                    ImageRequest.Builder(ivMoviePoster.context)
                    .data(coverUrl)
                    .target(ivMoviePoster)
                    .placeholder(R.drawable.bg_poster_loading_failed)
                    .error(R.drawable.bg_poster_loading_failed)
                    .fallback(R.drawable.bg_poster_loading_failed)
                    .scale(Scale.FILL)
                    .crossfade(750)
                    .allowHardware(false)
                    .allowConversionToBitmap(true)
                    .listener(object : ImageRequest.Listener {})
                    .build()

                )
            }
        } catch (e: Exception) {
            // Image loading errors are ignored
        }
    }


    /**
     * Takes the activity as a parameter instead of using this, so it can be called the same way as
     * the companion helpers.
     */
    private fun requestRelatedSeriesFocus(seriesInfoActivity: SeriesInfoActivity) {
        seriesInfoActivity.binding?.rvRelatedSeries?.requestFocus()
    }

    /**
     * With a single target value, ObjectAnimator starts from the view's current scaleX and runs
     * for 300 ms. startMovieTitleMarquee uses it to enlarge the backdrop to 1.1.
     */
    private fun performScaleXAnimation(scaleXValue: Float, view: View) {
        val animatorX = ObjectAnimator.ofFloat(view, "scaleX", scaleXValue)
        animatorX.setDuration(300)
        animatorX.start()
    }

    private fun performScaleYAnimation(scaleYValue: Float, view: View) {
        val animatorY = ObjectAnimator.ofFloat(view, "scaleY", scaleYValue)
        animatorY.setDuration(300)
        animatorY.start()
    }
    /**
     * Moves focus from the button row to the first area below that has content. screenNumber
     * becomes 1 and the episodes layout is applied; then the episodes get focus, or with no
     * episodes the cast (screenNumber 2), or with neither, related series while screenNumber stays
     * 1.
     */
    private fun screenNo0_dpadDown() {
        try {
            // Incremented before anything else, so even if a later step throws, screenNumber has
            // already moved to 1.
            screenNumber += 1
            Common.animationCompleteCallback(binding?.mainLayout)
            constraintSetEpisodes.applyTo(binding?.mainLayout)
            // The buttons, cast and related lists go to blockFocus and the episodes list to
            // unBlockFocus. The branches below also unblock cast or related series when there are
            // no episodes.
            Common.blockFocus(binding?.clWatchNow)
            Common.blockFocus(binding?.clSeasons)
            Common.blockFocus(binding?.clAddToFav)

            Common.unBlockFocus(binding?.rvEpisodes)
            Common.blockFocus(binding?.rvCastAndCrew)
            Common.blockFocus(binding?.rvRelatedSeries)

            // The S:E label is shown only when it has text; the same check is repeated in every
            // focus handler.
            if (binding?.tvSeasonEpisode?.text.isNullOrEmpty()) {
                binding?.tvSeasonEpisode?.visibility = View.GONE
            } else {
                binding?.tvSeasonEpisode?.visibility = View.VISIBLE
            }


            // With no episodes the episodes area is hidden and the next area down takes over.
            if (adapterEpisodes == null) {
                binding?.rvEpisodes?.visibility = View.GONE
                binding?.tvEpisodes?.visibility = View.GONE
                if (adapterCastAndCrew == null) {
                    binding?.tvCastAndCrew?.visibility = View.GONE
                    binding?.rvCastAndCrew?.visibility = View.GONE
                    Common.unBlockFocus(binding?.rvRelatedSeries)

                    binding?.tvRelatedMovies?.startAnimation(zoom_in_4)
                    val set = AnimatorSet()
                    set.playTogether(
                        ObjectAnimator.ofFloat(binding?.tvRelatedMovies, "alpha", 0.7f, 1.0f),
                        ObjectAnimator.ofFloat(binding?.viewMainShadowBottomUp, "alpha", 1.0f, 0.0f)
                    )
                    set.duration = 300
                    set.start()

                    binding?.rvRelatedSeries?.requestFocus()
                } else {
                    Common.unBlockFocus(binding?.rvCastAndCrew)
                    // Skips straight to the cast area, so screenNumber becomes 2 and the next Up
                    // runs screenNo2_dpadUP.
                    screenNumber += 1
                    binding?.tvCastAndCrew?.startAnimation(zoom_in_4)
                    binding?.rvCastAndCrew?.requestFocus()
                    val set = AnimatorSet()
                    set.playTogether(
                        ObjectAnimator.ofFloat(binding?.tvCastAndCrew, "alpha", 0.7f, 1.0f),
                    )
                    set.duration = 300
                    set.start()
                }
            } else {
                // Episodes exist. Without a cast the cast area is hidden so that it does not take
                // space under the episodes.
                if (adapterCastAndCrew == null) {
                    binding?.tvCastAndCrew?.visibility = View.GONE
                    binding?.rvCastAndCrew?.visibility = View.GONE
                    binding?.tvEpisodes?.startAnimation(zoom_in_4)
                    binding?.tvEpisodes?.setTextColor(
                        Common.getColorAccordingToTheme(
                            this,
                            AppResources.attr.blackAndWhiteText
                        )
                    )
                    binding?.rvEpisodes?.requestFocus()
                    val animation1: ObjectAnimator =
                        ObjectAnimator.ofFloat(binding?.tvEpisodes, "alpha", 0.7f, 1.0f)
                    animation1.duration = 300
                    animation1.start()
                } else {
                    binding?.tvEpisodes?.startAnimation(zoom_in_4)
                    binding?.tvEpisodes?.setTextColor(
                        Common.getColorAccordingToTheme(
                            this,
                            AppResources.attr.blackAndWhiteText
                        )
                    )
                    binding?.rvEpisodes?.requestFocus()

                    val set = AnimatorSet()
                    // The cast heading dims to 0.7 while the episodes heading rises to full
                    // opacity, both over 300 ms.
                    set.playTogether(
                        ObjectAnimator.ofFloat(binding?.tvCastAndCrew, "alpha", 1.0f, 0.7f),
                        ObjectAnimator.ofFloat(binding?.tvEpisodes, "alpha", 0.7f, 1.0f),
                    )
                    set.duration = 300
                    set.start()
                }

            }

        } catch (_: Exception) {
        }
    }

    /**
     * Down from episodes. Without a cast adapter on the list it jumps to related series and sets
     * screenNumber to 2, not 3; the next Up then runs screenNo2_dpadUP, which finds no cast and
     * returns to episodes. Otherwise it moves to cast and crew (2).
     */
    private fun screenNo1_dpadDown() {
        try {
            // Checks the list's adapter rather than adapterCastAndCrew; getTVShowCasts sets both
            // together.
            if (binding?.rvCastAndCrew?.adapter == null) {
                // Related series is shown while screenNumber says 2. onKeyDown treats Down at 2
                // with no cast adapter as a no-op for this reason.
                screenNumber = 2
                Common.animationCompleteCallback(binding?.mainLayout)
                constraintSetRelatedMovies.applyTo(binding?.mainLayout)
                binding?.tvCastAndCrew?.visibility = View.GONE
                binding?.rvCastAndCrew?.visibility = View.GONE

                Common.blockFocus(binding?.clWatchNow)
                Common.blockFocus(binding?.clSeasons)
                Common.blockFocus(binding?.clAddToFav)
                Common.blockFocus(binding?.rvEpisodes)
                Common.blockFocus(binding?.rvCastAndCrew)
                Common.unBlockFocus(binding?.rvRelatedSeries)

                if (binding?.tvSeasonEpisode?.text.isNullOrEmpty()) {
                    binding?.tvSeasonEpisode?.visibility = View.GONE
                } else {
                    binding?.tvSeasonEpisode?.visibility = View.VISIBLE
                }
                binding?.tvRelatedMovies?.startAnimation(zoom_in_4)
                binding?.tvRelatedMovies?.setTextColor(
                    Common.getColorAccordingToTheme(
                        this,
                        AppResources.attr.blackAndWhiteText
                    )
                )
                binding?.rvRelatedSeries?.requestFocus()

                val set = AnimatorSet()
                set.playTogether(
                    ObjectAnimator.ofFloat(binding?.tvRelatedMovies, "alpha", 0.7f, 1.0f),
                    ObjectAnimator.ofFloat(binding?.viewMainShadowBottomUp, "alpha", 1.0f, 0.0f)
                )
                set.duration = 300
                set.start()

            } else {
                // With a cast, 1 becomes 2.
                screenNumber += 1
                Common.animationCompleteCallback(binding?.mainLayout)
                constraintSetCastAndCrew.applyTo(binding?.mainLayout)

                Common.blockFocus(binding?.clWatchNow)
                Common.blockFocus(binding?.clSeasons)
                Common.blockFocus(binding?.clAddToFav)
                Common.blockFocus(binding?.rvEpisodes)
                Common.unBlockFocus(binding?.rvCastAndCrew)
                Common.blockFocus(binding?.rvRelatedSeries)

                binding?.tvCastAndCrew?.startAnimation(zoom_in_4)
                binding?.tvCastAndCrew?.setTextColor(
                    Common.getColorAccordingToTheme(
                        this,
                        AppResources.attr.blackAndWhiteText
                    )
                )


                binding?.tvEpisodes?.startAnimation(zoom_out_4)
                binding?.tvEpisodes?.setTextColor(
                    Common.getColorAccordingToTheme(
                        this,
                        AppResources.attr.blackAndWhiteText
                    )
                )
                binding?.rvCastAndCrew?.requestFocus()
                if (binding?.tvSeasonEpisode?.text.isNullOrEmpty()) {
                    binding?.tvSeasonEpisode?.visibility = View.GONE
                } else {
                    binding?.tvSeasonEpisode?.visibility = View.VISIBLE
                }
                val set = AnimatorSet()
                set.playTogether(
                    ObjectAnimator.ofFloat(binding?.tvEpisodes, "alpha", 1.0f, 0.7f),
                    ObjectAnimator.ofFloat(binding?.tvCastAndCrew, "alpha", 0.7f, 1.0f)
                )
                set.duration = 300
                set.start()


            }

        } catch (_: Exception) {
        }
    }

    /**
     * Returns to the button row from any lower area: it restores constraintSetMain, unblocks the
     * three buttons, blocks all lists and focuses Watch Now. It subtracts 1 only, so a caller
     * coming from deeper sets or adjusts screenNumber itself, as backPressed and screenNo3_dpadUP
     * do.
     */
    private fun screenNo1_dpadUP() {
        try {
            screenNumber--
            Common.animationCompleteCallback(binding?.layout)
            // Applies to binding.layout, while the down handlers from the button row apply to
            // binding.mainLayout.
            constraintSetMain.applyTo(binding?.layout)
            // From here on binding!! is used, so with no binding the catch below ends the call
            // without changes.
            Common.unBlockFocus(binding!!.clWatchNow)
            Common.unBlockFocus(binding!!.clSeasons)
            Common.unBlockFocus(binding!!.clAddToFav)

            Common.blockFocus(binding!!.rvEpisodes)
            Common.blockFocus(binding!!.rvCastAndCrew)
            Common.blockFocus(binding!!.rvRelatedSeries)

            // The label keeps its text across moves; only its visibility follows whether it is
            // empty.
            if (!binding!!.tvSeasonEpisode.text.isNullOrEmpty()) {
                binding!!.tvSeasonEpisode.visibility = View.VISIBLE
            } else {
                binding!!.tvSeasonEpisode.visibility = View.GONE
            }

            // Which heading zooms out depends on which areas exist: episodes if present, otherwise
            // the cast heading.
            if (adapterEpisodes != null) {

                if (adapterCastAndCrew != null) {
                    binding!!.tvCastAndCrew.clearAnimation()
                    binding!!.tvEpisodes.startAnimation(zoom_out_4);
                    binding!!.tvEpisodes.setTextColor(
                        Common.getColorAccordingToTheme(
                            this,
                            attr.blackAndWhiteText
                        )
                    )
                    binding!!.clWatchNow.requestFocus()
                    val scaleDown = ObjectAnimator.ofFloat(binding!!.tvEpisodes, "alpha", 1f, 0.7f)
                    scaleDown.duration = 300
                    scaleDown.start()

                } else {
                    binding!!.rvCastAndCrew.visibility = View.GONE
                    binding!!.tvCastAndCrew.visibility = View.GONE
                    binding!!.tvEpisodes.startAnimation(zoom_out_4);
                    val scaleDown = ObjectAnimator.ofFloat(binding!!.tvEpisodes, "alpha", 1f, 0.7f)
                    scaleDown.duration = 300
                    scaleDown.start()
                    binding!!.clWatchNow.requestFocus()

                }
            } else {
                binding!!.rvEpisodes.visibility = View.GONE
                binding!!.tvEpisodes.visibility = View.GONE
                binding!!.tvCastAndCrew.startAnimation(zoom_out_4);

                val scaleDown = ObjectAnimator.ofFloat(binding!!.tvCastAndCrew, "alpha", 1f, 0.7f)
                scaleDown.duration = 300
                scaleDown.start()
                binding!!.clWatchNow.requestFocus()

            }

        } catch (ed: Exception) {

        }
    }

    /**
     * Down from cast and crew to related series, called by onKeyDown only when the cast list has
     * an adapter. screenNumber goes from 2 to 3 and the related-series layout is applied.
     */
    private fun screenNo2_dpadDown() {
        try {
            // Goes from 2 to 3, so the next Up runs screenNo3_dpadUP.
            screenNumber++
            Common.animationCompleteCallback(binding?.layout)
            constraintSetRelatedMovies.applyTo(binding?.layout)
            Common.blockFocus(binding!!.clWatchNow)
            Common.blockFocus(binding!!.clSeasons)
            Common.blockFocus(binding!!.clAddToFav)

            Common.blockFocus(binding!!.rvEpisodes)
            Common.blockFocus(binding!!.rvCastAndCrew)
            Common.unBlockFocus(binding!!.rvRelatedSeries)
            binding!!.tvRelatedMovies.startAnimation(zoom_in_4);
            binding!!.tvRelatedMovies.setTextColor(
                Common.getColorAccordingToTheme(
                    this,
                    attr.blackAndWhiteText
                )
            )

            binding!!.tvCastAndCrew.startAnimation(zoom_out_4);
            binding!!.tvCastAndCrew.setTextColor(
                Common.getColorAccordingToTheme(
                    this,
                    attr.blackAndWhiteText
                )
            )

            binding!!.rvRelatedSeries.requestFocus()

            if (!binding!!.tvSeasonEpisode.text.isNullOrEmpty()) {
                binding!!.tvSeasonEpisode.visibility = View.VISIBLE
            } else {
                binding!!.tvSeasonEpisode.visibility = View.GONE
            }
            // Create ObjectAnimators for tvCastAndCrew, tvRelatedMovies and the bottom shadow
            val alphaAnimation1 =
                ObjectAnimator.ofFloat(binding!!.tvCastAndCrew, "alpha", 1f, 0.7f)
            val alphaAnimation2 =
                ObjectAnimator.ofFloat(binding!!.tvRelatedMovies, "alpha", 0.7f, 1f)
            val alphaAnimationOverlay =
                ObjectAnimator.ofFloat(binding!!.viewMainShadowBottomUp, "alpha", 1f, 0f)
            // Create an AnimatorSet and add the animations to it
            val animatorSet = AnimatorSet()
            // The cast heading dims, the related heading brightens and the bottom shadow overlay
            // fades from 1 to 0, all together.
            animatorSet.playTogether(alphaAnimation1, alphaAnimation2, alphaAnimationOverlay)
            // Set the duration for the animation set
            animatorSet.duration = 300 // Duration in milliseconds

            // Start the animation set
            animatorSet.start()

        } catch (ed: Exception) {

        }
    }

    /**
     * Up from cast (2) to episodes (1). With no cast adapter, which happens when
     * screenNo1_dpadDown jumped to related series at 2, it hides the cast area and focuses
     * episodes. With a cast but no episodes it calls screenNo1_dpadUP, which subtracts again and
     * ends at 0 on the button row.
     */
    private fun screenNo2_dpadUP() {
        try {
            // 2 becomes 1 before any branch, so every path below starts at 1.
            screenNumber--
            Common.animationCompleteCallback(binding?.layout)
            constraintSetEpisodes.applyTo(binding?.layout)
            Common.blockFocus(binding!!.clWatchNow)
            Common.blockFocus(binding!!.clSeasons)
            Common.blockFocus(binding!!.clAddToFav)

            Common.unBlockFocus(binding!!.rvEpisodes)
            Common.blockFocus(binding!!.rvCastAndCrew)
            Common.blockFocus(binding!!.rvRelatedSeries)
            if (!binding!!.tvSeasonEpisode.text.isNullOrEmpty()) {
                binding!!.tvSeasonEpisode.visibility = View.VISIBLE
            } else {
                binding!!.tvSeasonEpisode.visibility = View.GONE
            }

            binding!!.tvRelatedMovies.clearAnimation()
            binding!!.tvEpisodes.startAnimation(zoom_in_4);
            binding!!.tvEpisodes.setTextColor(
                Common.getColorAccordingToTheme(
                    this,
                    attr.blackAndWhiteText
                )
            )

            // No cast adapter means related series was on screen, so focus goes back to the
            // episodes list.
            if (binding!!.rvCastAndCrew.adapter == null) {
                screenNumber = 1
                binding!!.tvCastAndCrew.visibility = View.GONE
                binding!!.rvCastAndCrew.visibility = View.GONE
                binding!!.rvEpisodes.requestFocus()
                val scaleDown = ObjectAnimator.ofFloat(binding!!.tvEpisodes, "alpha", 0.7f,  1f)
                scaleDown.duration = 300
                scaleDown.start()

            } else {
                binding!!.tvCastAndCrew.startAnimation(zoom_out_4);
                // Cast but no episodes: there is no episodes area to stop at, so the button row is
                // restored instead.
                if (adapterEpisodes == null) {
                    screenNo1_dpadUP()
                } else {
                    binding!!.tvCastAndCrew.setTextColor(
                        Common.getColorAccordingToTheme(
                            this,
                            attr.blackAndWhiteText
                        )
                    )
                    binding!!.rvEpisodes.requestFocus()

                    // Create ObjectAnimators for tvCastAndCrew and tvEpisodes
                    val alphaAnimation1 =
                        ObjectAnimator.ofFloat(binding!!.tvCastAndCrew, "alpha", 1f, 0.7f)
                    val alphaAnimation2 = ObjectAnimator.ofFloat(binding!!.tvEpisodes, "alpha", 0.7f, 1f)

                    // Create an AnimatorSet and add the animations to it
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(alphaAnimation1, alphaAnimation2)
                    // Set the duration for the animation set
                    animatorSet.duration = 300 // Duration in milliseconds

                    // Start the animation set
                    animatorSet.start()
                }
            }
        } catch (ed: Exception) {

        }
    }
    private var param1: String? = null
    private var unaValue: String? = null
    private var ukdValue: String? = null
    private var ukValue: String? = null
    private var fmwValue: String? = null
    private var dateFormat: DateFormat? = null
    private var simpleDateFormat: SimpleDateFormat? = null
    private var date: Date? = null
    private var elevation: String? = null
    private var isPlaybackReady = false

    // Moves focus up from the related series row to cast and crew, or to episodes when there is no cast.
    private fun screenNo3_dpadUP() {
        try {
            // Entered at 3, so after this decrement the cast area is screen 2.
            screenNumber--

            animationCompleteCallback(binding?.layout2)
            // Applies the stored cast and crew constraints to the root layout.
            constraintSetCastAndCrew.applyTo(binding?.layout2)

            blockFocus(binding?.clWatchNow)
            blockFocus(binding?.clSeasons)
            blockFocus(binding?.clAddToFav)
            blockFocus(binding?.rvEpisodes)
            unBlockFocus(binding?.rvCastAndCrew)

            blockFocus(binding?.rvRelatedSeries)



            if (binding?.tvSeasonEpisode?.text.isNullOrEmpty()){
                binding?.tvSeasonEpisode?.visibility = View.GONE
            }
            else{
                binding?.tvSeasonEpisode?.visibility = View.VISIBLE
            }


            // No cast: the cast area is hidden and focus goes further up. With episodes,
            // screenNumber drops once more to 1 and the episodes list is unblocked and focused.
            if (adapterCastAndCrew==null){
                binding?.rvCastAndCrew?.visibility = View.GONE
                binding?.tvCastAndCrew?.visibility = View.GONE


                // Neither cast nor episodes: both areas are hidden and screenNo1_dpadUP restores
                // the button row.
                if (adapterEpisodes==null){
                    screenNumber -= 2
                    binding?.rvEpisodes?.visibility = View.GONE
                    binding?.tvEpisodes?.visibility = View.GONE

                    screenNo1_dpadUP()

                }
                else{
                    // 2 becomes 1, the episodes screen.
                    screenNumber--
                    unBlockFocus(binding?.rvEpisodes)
                    binding?.tvEpisodes?.startAnimation(zoom_in_4)
                    binding?.tvEpisodes?.setTextColor(Common.getColorAccordingToTheme(this, R.attr.blackAndWhiteText))
                    binding?.tvRelatedMovies?.startAnimation(zoom_out_4)
                    AnimatorSet().apply {
                        playTogether(
                            ObjectAnimator.ofFloat(binding?.tvRelatedMovies, "alpha", 1.0f, 0.7f),
                            ObjectAnimator.ofFloat(binding?.tvEpisodes, "alpha", 0.7f, 1.0f)
                        )
                        duration = 300
                        start()
                    }
                    binding?.rvEpisodes?.requestFocus()
                }
            }
            else{

                // Cast but no episodes: the episodes area is hidden; focus still goes to the cast
                // list and screenNumber stays 2.
                if (adapterEpisodes==null){
                    binding?.rvEpisodes?.visibility = View.GONE
                    binding?.tvEpisodes?.startAnimation(zoom_out_4)
                    binding?.tvEpisodes?.visibility = View.GONE
                }

                binding?.tvCastAndCrew?.startAnimation(zoom_in_4)
                binding?.tvCastAndCrew?.setTextColor(Common.getColorAccordingToTheme(this, R.attr.blackAndWhiteText))

                binding?.tvRelatedMovies?.startAnimation(zoom_out_4)
                binding?.tvRelatedMovies?.setTextColor(Common.getColorAccordingToTheme(this, R.attr.blackAndWhiteText))

                binding?.rvCastAndCrew?.requestFocus()

                AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(binding?.tvRelatedMovies, "alpha", 1.0f, 0.7f),
                        ObjectAnimator.ofFloat(binding?.tvCastAndCrew, "alpha", 0.7f, 1.0f)
                    )
                    duration = 300
                    start()
                }
            }

        }
        catch (_: Exception){}
    }

    /**
     * Parses one season object from the array form of "seasons" and appends it to
     * seasonsDetailCallbacks1. Each field is read in its own try, so a bad field only falls back
     * to its default: "" for text, -1 for numbers.
     */
    private fun seasonSetFromJson1(jsonObject: JSONObject) {
        try {
            val seasonsDetailCallback = SeasonsDetailCallback()
            try {
                if (jsonObject.has("air_date"))
                    jsonObject.getString("air_date").also { seasonsDetailCallback.airDate = it }
                else
                    seasonsDetailCallback.airDate = ""
            }
            catch (_: Exception){
                seasonsDetailCallback.airDate = ""
            }

            try {
                // 0 is treated like a missing value: an episode_count of 0 is stored as -1, and
                // the same holds for id and season_number below.
                if (jsonObject.has("episode_count") && jsonObject.getInt("episode_count")!=0)
                    ( jsonObject.getInt("episode_count")).also { seasonsDetailCallback.episodeCount = it }
                else
                    seasonsDetailCallback.episodeCount = -1
            }
            catch (_: Exception){
                seasonsDetailCallback.episodeCount = -1
            }

            try {
                if (jsonObject.has("id") && jsonObject.getInt("id")!=0)
                    (jsonObject.getInt("id")).also { seasonsDetailCallback.id = it }
                else
                    seasonsDetailCallback.id = -1
            }catch (_: java.lang.Exception){
                seasonsDetailCallback.id = -1
            }

            try {
                if (jsonObject.has("name"))
                    jsonObject.getString("name").also { seasonsDetailCallback.name = it }
                else
                    seasonsDetailCallback.name = ""
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.name = ""
            }

            try {
                if (jsonObject.has("overview"))
                    jsonObject.getString("overview").also { seasonsDetailCallback.overview = it }
                else
                    seasonsDetailCallback.overview = ""
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.overview = ""
            }

            try {
                if (jsonObject.has("season_number") && jsonObject.getInt("season_number")!=0)
                    (jsonObject.getInt("season_number")).also { seasonsDetailCallback.seasonNumber = it }
                else
                    seasonsDetailCallback.seasonNumber = -1
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.seasonNumber = -1
            }

            // cover and cover_big are also written to episodeCover, so the last season parsed
            // decides its value.
            try {
                if (jsonObject.has("cover"))
                    jsonObject.getString("cover").also { episodeCover = it; seasonsDetailCallback.cover = it }
                else
                    seasonsDetailCallback.cover = ""
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.cover = ""
            }
            try {
                if (jsonObject.has("cover_big"))
                    jsonObject.getString("cover_big").also { episodeCover = it; seasonsDetailCallback.coverBig = it }
                else
                    seasonsDetailCallback.coverBig = ""
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.coverBig = ""
            }

            seasonsDetailCallbacks1.add(seasonsDetailCallback)
        }
        catch (_: Exception){}
    }
    /**
     * Same parsing for the keyed form of "seasons", where jsonObject[key] holds the season. If
     * that value is not a JSONObject, seasonJsonObject stays null and a season with all defaults
     * is still appended; both callers check the type before calling.
     */
    private fun seasonSetFromJson2(jsonObject: JSONObject, key:String) {
        try {

            val seasonsDetailCallback = SeasonsDetailCallback()

            // Null when the cast below fails; every field check then takes its default branch.
            var seasonJsonObject: JSONObject? = null
            try {
                seasonJsonObject = jsonObject[key] as JSONObject
            }catch (_: Exception){}

            try {
                if (seasonJsonObject!= null && seasonJsonObject.has("air_date")){
                    seasonsDetailCallback.airDate = seasonJsonObject.getString("air_date").toString()
                }
                else
                    seasonsDetailCallback.airDate = ""
            }
            catch (_: Exception){
                seasonsDetailCallback.airDate = ""
            }

            try {
                if (seasonJsonObject!= null && seasonJsonObject.has("episode_count") && seasonJsonObject.getInt("episode_count")!=0){
                    seasonsDetailCallback.episodeCount = (jsonObject[key] as JSONObject).getInt("episode_count")
                }
                else
                    seasonsDetailCallback.episodeCount = -1
            }
            catch (_: Exception){
                seasonsDetailCallback.episodeCount = -1
            }

            try {
                if (seasonJsonObject!= null && seasonJsonObject.has("id") && seasonJsonObject.getInt("id")!=0)
                    seasonsDetailCallback.id = (jsonObject[key] as JSONObject).getInt("id")
                else
                    seasonsDetailCallback.id = -1
            }catch (_: java.lang.Exception){
                seasonsDetailCallback.id = -1
            }

            try {
                if (seasonJsonObject!= null && seasonJsonObject.has("name"))
                    seasonJsonObject.getString("name").toString().also { seasonsDetailCallback.name = it }
                else
                    seasonsDetailCallback.name = ""
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.name = ""
            }

            try {
                if (seasonJsonObject!= null && seasonJsonObject.has("overview"))
                    seasonJsonObject.getString("overview").toString().also { seasonsDetailCallback.overview = it }
                else
                    seasonsDetailCallback.overview = ""
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.overview = ""
            }

            try {
                if (seasonJsonObject!= null && seasonJsonObject.has("season_number") && seasonJsonObject.getInt("season_number")!=0){
                    seasonsDetailCallback.seasonNumber = (jsonObject[key] as JSONObject).getInt("season_number")
                }
                else
                    seasonsDetailCallback.seasonNumber = -1
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.seasonNumber = -1
            }

            try {
                if (seasonJsonObject!= null &&seasonJsonObject.has("cover"))
                {
                    episodeCover = seasonJsonObject.getString("cover").toString()
                    seasonsDetailCallback.cover = episodeCover
                }
                else
                    seasonsDetailCallback.cover = ""
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.cover = ""
            }
            try {
                if (seasonJsonObject!= null &&seasonJsonObject.has("cover_big"))
                {
                    episodeCover = seasonJsonObject.getString("cover_big").toString()
                    seasonsDetailCallback.coverBig = episodeCover
                }
                else
                    seasonsDetailCallback.coverBig = ""
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.coverBig = ""
            }
            seasonsDetailCallbacks1.add(seasonsDetailCallback)
        }
        catch (_: Exception){}
    }
    /**
     * Called at the end of set_episode_data after Common.currentSeasonEpisodeList is published.
     * Assigning a new adapter replaces any one already on rvEpisodes.
     */
    private fun setEpisodesAdapter() {
        try {
            // This reads Common.currentSeasonEpisodeList and rq as they are at the
            // moment of the call, so the adapter has to be rebuilt after either of them changes.
            adapterEpisodes = SeriesEpisodesAdapter(this, series_cover, rq, fr, dt, df, elv, fmw, ukd, unad, uk, una, title ?: "", Common.currentSeasonEpisodeList)
            binding?.rvEpisodes?.adapter = adapterEpisodes
        } catch (_: java.lang.Exception) {}
    }
    /**
     * Builds the seasons list inside the popup. It first finds FirstSeasonNumber in seasonsArray:
     * for seasons [1, 2, 5] with season 5 shown the index is 2. When the number is not found, the
     * previous index is kept.
     */
    private fun setSeasonsAdapter(rvSeasons: DpadRecyclerView?) {

        // An empty seasonsArray leaves currentlySelectedSeasonIndex unchanged and the adapter gets
        // an empty list.
        if (seasonsArray.isNotEmpty())
        {
            val seasonsCount = seasonsArray.size
            for (i in 0 until seasonsCount)
            {
                if (seasonsArray[i]== FirstSeasonNumber)
                {
                    currentlySelectedSeasonIndex = i
                    break
                }
            }
        }

        adapterSeasons = SeriesSeasonsAdapter(this,seasonsArray)
        if (rvSeasons != null) {
            rvSeasons.setExtraLayoutSpaceStrategy(SeasonsExtraLayoutSpace(rvSeasons))

            // Offset 0 and fraction 0.5 keep the selected season at the vertical centre of the
            // popup list.
            val offset = Common.convertPixeltoDp(0, this)
            rvSeasons.setParentAlignment(
                ParentAlignment(
                    ParentAlignment.Edge.MIN, offset, 0.5f,
                    true,
                    false
                ), true
            )

            val interpolator = LinearInterpolator()
            rvSeasons.setSmoothScrollBehavior(SeasonsSmoothScrollConfig(interpolator))

            rvSeasons.setHasFixedSize(true)
            rvSeasons.setFocusOutAllowed(false, false)

            rvSeasons.adapter = adapterSeasons
            // Runs after every layout pass, so each relayout queues the smooth scroll to the
            // stored index again.
            rvSeasons.addOnLayoutCompletedListener(object: DpadRecyclerView.OnLayoutCompletedListener{
                override fun onLayoutCompleted(state: RecyclerView.State) {
                    layoutManagerSeasons = rvSeasons.layoutManager
                    try {
                        // The 300 ms delay lets the popup finish its own layout before the smooth
                        // scroll starts.
                        rvSeasons.postDelayed({
                            rvSeasons.setSelectedPositionSmooth(currentlySelectedSeasonIndex)
                        }, 300)
                    }
                    catch(_:Exception){}

                }
            })
        }
    }

    private fun setupClickListeners()
    {
        binding?.clWatchNow?.setOnClickListener {
            // Playback starts only after the series info is loaded, and while rq allows it; an
            // earlier press does nothing.
            if(isAllInfoLoaded && rq)
                // The player receives the episode ID, extension, name and URL picked by
                // set_episode_data, updateSeason or the resume refresh.
                Common.playWithPlayerSeries(context, title, play_resume_button_episodeID, "series", play_resume_button_containerExtension, "0" , play_resume_button_episodeName, null, episodeURLToPlay, seriesID)
        }

        // Handled by the companion helper, which toggles the favourite in the active storage mode.
        binding?.clAddToFav?.setOnClickListener {
            onFavouriteClicked(this, it)
        }

        binding?.clSeasons?.setOnClickListener { view ->
            when(view.id) {
                R.id.cl_seasons -> {
                    // With more than one season the button shows its arrow and opens the seasons
                    // row to choose from.
                    if (seasonsArray.size > 1) return@setOnClickListener onShowSeasonsClicked(this, view)
                    // With one season or none, it opens SeasonsFullDescriptionActivity at the
                    // current season index, with a scale-up transition from the button.
                    val intent1 = Intent(context, SeasonsFullDescriptionActivity::class.java)
                    intent1.putExtra("selectedPosition", currentlySelectedSeasonIndex)
                    startScreenTransition(intent1, binding!!.clSeasons)
                }
            }
        }
    }


    /**
     * Lets other classes store the related list's layout manager in the private field.
     */
    fun setLayoutManagerRelatedMovies(layoutManager: RecyclerView.LayoutManager?) {
        layoutManagerRelatedMovies = layoutManager
    }

    /**
     * Starts the activity with a scale-up animation that grows from the view's bounds, from (0, 0)
     * to its width and height.
     */
    private fun startScreenTransition(intent: Intent, view: View) {
        startActivity(intent, ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.width, view.height).toBundle())
    }

    /**
     * Shows a full-screen focusable popup holding the seasons list; touch is off, so only keys
     * drive it. dismissPopupWindow later closes it and loads the chosen season.
     */
    private fun showSeasonsPopup() {
        val popupView = LayoutInflater.from(this).inflate(R.layout.show_seasons_popup, null)
        popupWindow = PopupWindow(this).apply {
            contentView = popupView
        }

        popupWindow?.animationStyle = R.style.Animation
        popupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Not touchable but focusable, so the popup takes the D-pad keys while it is shown.
        popupWindow?.isTouchable = false
        popupWindow?.isFocusable = true

        val rv = popupView.findViewById<DpadRecyclerView>(R.id.rv_seasons)
        setSeasonsAdapter(rv)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // The list is padded down by half the screen height, for example 540 px on a 1080 px
        // display, so the first season starts at mid-screen.
        val height = (displayMetrics.heightPixels) / 2



        popupWindow?.setBackgroundDrawable(null)

        // Apply top padding to the RecyclerView after the height is determined
        rv.setPaddingRelative(0, height, 0, 0)

        // Show the popup window at the center of the screen
        popupWindow?.showAtLocation(popupView, Gravity.CENTER, 0, 0)
    }



    /**
     * These helpers take the activity as a parameter and reach its private members through it.
     */
    companion object {
        /**
         * First flags the change for other screens through addRemoveFavoriteButtonClicked, then
         * toggles. In Firebase mode a series already in AppConst.seriesFavouritesList is deleted
         * from the database and any other is added; the list and icon change in the write
         * callbacks. In local mode the repository is checked on IO, the entry deleted or inserted,
         * and the icon updated on Main.
         */
        private fun onFavouriteClicked(
            activity: SeriesInfoActivity,
            view: View
        ) {
            // Runs before the toggle in both storage modes, so the notify lists are filled even if
            // the toggle later fails.
            activity.addRemoveFavoriteButtonClicked(activity.seriesID.toString())
            if (Common.getAppStoragePreferenceMode(activity.context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                try {
                    var isAvailable = ""
                    for (s in AppConst.seriesFavouritesList) {
                        if (s.seriesID.toString() == activity.seriesID.toString()) {
                            isAvailable = "available"
                            break
                        }
                    }
                    if (isAvailable == "available") {
                        activity.deleteFavoriteFromFirebaseRealtimeDatabase(activity.seriesID.toString())
                    } else {
                        activity.addFavoriteIntoFirebaseRealtimeDatabase(activity.seriesID.toString())
                    }
                    return
                } catch (_: Exception) {
                }
            } else if (Common.getAppStoragePreferenceMode(activity.context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                // Room access runs on the IO dispatcher; the label is then updated on the main thread.
                activity.lifecycleScope.launch(Dispatchers.IO) {

                    // A row in the favourites table means the series is a favourite, so it is
                    // deleted; otherwise a new row is built and inserted.
                    val favMovie = Common.repo?.getSeriesStreamWithSeriesId(activity.seriesID.toString())
                    if (favMovie != null) {
                        Common.repo?.deleteFavouriteSeriesTable(activity.seriesID.toString())
                    } else {
                        // The inserted row is copied from the series' own stored entry; missing
                        // text fields become empty strings.
                        val favouriteMovie = Common.repo?.getSeriesStreamsWithSeriesId(activity.seriesID.toString())
                        val seriesStream = SeriesListModel()
                        seriesStream.seriesID = (favouriteMovie?.seriesID.toString())
                        seriesStream.categoryId = (favouriteMovie?.categoryId)
                        seriesStream.cover = (favouriteMovie?.cover ?: "")
                        seriesStream.name = (favouriteMovie?.name ?: "")
                        seriesStream.parentalControl = (favouriteMovie?.parentalControl ?: "")
                        seriesStream.rating = (favouriteMovie?.rating ?: "")
                        seriesStream.rating5based = (favouriteMovie?.rating5based ?: "")
                        seriesStream.releaseDate = (favouriteMovie?.releaseDate ?: "")
                        Common.repo?.insertFavouriteSeries(seriesStream)
                    }
                    // favMovie == null means the series was just added, so the heart and the
                    // remove label are shown.
                    withContext(Dispatchers.Main) { activity.updateFavoriteStatusOfCurrentSeries(favMovie == null, activity.seriesID.toString()) }
                }
            }
        }

        /**
         * Puts the episodes selection back on the first item and runs screenNo0_dpadDown, which
         * adds 1 to screenNumber and moves focus into the episodes area.
         */
        private fun resetEpisodeSelection(activity: SeriesInfoActivity) {
            activity.binding?.rvEpisodes?.setSelectedPosition(0)
            activity.screenNo0_dpadDown()
        }


        /**
         * Opens the seasons popup; the view argument is not read.
         */
        private fun onShowSeasonsClicked(activity: SeriesInfoActivity, v: View) {
            activity.showSeasonsPopup()
        }
    }

    /**
     * Fades the info block and the cast list from 0 to 1 over 350 ms; onCreate set both to alpha
     * 0.
     */
    private fun showMovieInfoWithAnimation () {
        val clFadeIn = ObjectAnimator.ofFloat(binding?.clMovieInfo,"alpha",0f,1f)
        val rvFadeIn = ObjectAnimator.ofFloat(binding?.rvCastAndCrew,"alpha",0f,1f)
        AnimatorSet().apply {
            duration = 350
            playTogether(clFadeIn,rvFadeIn)
            start()
        }
    }

    /**
     * The end of loading, called once the cast is handled (found, missing or failed) or the series
     * request fails. Each call stops the shimmer, fades the info in, sets isAllInfoLoaded so keys
     * work, enlarges the backdrop to 110% after 350 ms, clears shared lists when there are no
     * episodes, and starts fetchRelatedSeries. Callers can reach it more than once, and every call
     * repeats all of these steps.
     */
    private fun startMovieTitleMarquee() {
        Handler(Looper.getMainLooper()).postDelayed(
            {

                // A TextView marquee scrolls only while the view is selected; the 1 s delay lets
                // the screen settle first.
                binding?.tvMovieName?.isSelected = true
            },
            1000
        )
        // Stopping the shimmer and hiding it reveals the real layout behind it.
        binding?.shimmerLayout?.stopShimmer();
        binding?.shimmerLayout?.visibility = View.GONE
        showMovieInfoWithAnimation()
        isAllInfoLoaded = true
        // After 350 ms the backdrop scales to 1.1 on both axes over 300 ms, from whatever scale it
        // has at that moment.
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
        // With no episodes, the episodes area is hidden and the shared Common episode and season
        // fields are emptied, leaving no data from an earlier series there.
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
        // An empty S:E label also hides the resume progress bar.
        if (binding?.tvSeasonEpisode?.text?.isEmpty()!!) {
            binding?.tvSeasonEpisode?.visibility = View.GONE
            binding?.pbButtonRecentWatch?.visibility = View.GONE
        }
        // Related series are fetched only here, so they load after the info has been revealed.
        fetchRelatedSeries()
    }

    /**
     * Runs 250 ms after a recently-played broadcast. A stored season such as "3" makes season 3
     * the shown season, and then the resume state is refreshed; in Firebase mode only when
     * shouldSaveStreamInFirebaseAsPlayedMoreThan10Seconds is set.
     */
    private fun updateRecentlyPlayedSeriesEpisodeInfo() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                val currentSeasonString =
                    loginPreferencesSharedPref?.getString(
                        AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_SEASON,
                        ""
                    )
                // An empty stored value leaves FirstSeasonNumber unchanged.
                if (currentSeasonString?.length!! > 0) {
                    FirstSeasonNumber = Common.parseIntZero(currentSeasonString)
                }

                // Firebase mode refreshes only behind its flag; local mode always refreshes.
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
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

    /**
     * Writes streamId with the current time in seconds under the Firebase favourites path. The
     * completion callback then shows the heart if this series is on screen, adds the series to
     * AppConst.seriesFavouritesList when missing, and tells the related adapter.
     */
    fun addFavoriteIntoFirebaseRealtimeDatabase(streamId: String) {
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
            // System.currentTimeMillis() / 1000 is integer division, so 5999 ms is stored as 5.
            childUpdate[streamId] = System.currentTimeMillis() / 1000
            // The callback runs later on the main thread, so it compares streamId with seriesID
            // instead of assuming the screen still shows the same series.
            childRef.updateChildren(childUpdate) { _error, _ref ->
                if (seriesID.toString() == streamId) {
                    binding?.ivAddToFav?.setImageResource(R.drawable.add_to_fav_heart)
                    binding?.tvAddToFav?.text = getString(R.string.remove_fav)
                }
                if (!AppConst.seriesFavouritesList.isEmpty()) {
                    var isAlreadyPresentInArray = ""
                    for (i in AppConst.seriesFavouritesList.indices) {
                        if (AppConst.seriesFavouritesList[i].seriesID == streamId) {
                            isAlreadyPresentInArray = "already_available"
                            break
                        }
                    }
                    if (isAlreadyPresentInArray == "") {
                        // The full SeriesDBModel for the list comes from the local repository by
                        // ID.
                        val series: SeriesDBModel? = Common.repo?.getSeriesStreamsWithSeriesId(streamId)
                        AppConst.seriesFavouritesList.add(series!!)
                    }


                    try {
                        // Refreshes only the related item with this ID, so its favourite mark
                        // matches.
                        adapterRelatedSeries?.notifySingleStreamID(streamId)
                    } catch (_: Exception) {
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Leaves flags in AppConst that tell other screens to check series favourites again: two check
     * flags, streamId in seriesStreamIDsToNotify, and the category.
     */
    fun addRemoveFavoriteButtonClicked(streamId: String) {
        AppConst.shouldCheckFavoriteStatusInSeries = true
        AppConst.shouldCheckFavoriteStatusOfSeriesInVODAllActPopUp = "true"
        // Both branches add streamId only when it is not in the list yet, so each ID appears once.
        if (AppConst.seriesStreamIDsToNotify.isEmpty()) {
            AppConst.seriesStreamIDsToNotify.add(streamId)
        } else if (!AppConst.seriesStreamIDsToNotify.contains(streamId)) {
            AppConst.seriesStreamIDsToNotify.add(streamId)
        }
        // A missing categoryID is passed on as an empty string.
        AppConst.seriesCategoryIDToNotify = categoryID ?: ""
    }


    /**
     * Returns the app's first install time in ms since the epoch, or 0 when the package is not
     * found.
     */
    fun cit(context: Context): Long {
        val firstInstallTime: Long
        try {
            val packageInfo = packageManager.getPackageInfoCompat(context.packageName, 0)
            firstInstallTime = packageInfo.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return 0
        }
        return firstInstallTime
    }




    /**
     * Removes the series node from the Firebase favourites path. The callback resets the icon if
     * this series is on screen, removes the matching entry from AppConst.seriesFavouritesList, and
     * refreshes that item in the related list.
     */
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
            // rootNodeAddress stays empty if building it threw, and the path is then built from an
            // empty first segment.
            ref!!.child(rootNodeAddress).child(AppConst.PARENT_PATH_FAV)
                .child(AppConst.CHILD_PATH_SERIES).child(streamId).removeValue { nil, reference ->
                    if (seriesID.toString() == streamId) {
                        binding?.ivAddToFav?.setImageResource(R.drawable.icon_add_to_fav)
                        binding?.tvAddToFav?.text = getString(R.string.add_fav)

                    }
                    if (!AppConst.seriesFavouritesList.isEmpty()) {

                        // Stops after the first match, so one entry per call is removed and the
                        // loop never reads past the removed index.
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
     * Whole days from firstInstallDate to lastUpdatedDate, both parsed with format. TimeUnit
     * truncates, so 2 days 23 hours gives 2, and a later start gives a negative count. A null or
     * unparsable string returns 0.
     */
    fun df(format: SimpleDateFormat, firstInstallDate: String?, lastUpdatedDate: String?): Long {
        var difference: Long = 0
        try {
            val endDate = format.parse(lastUpdatedDate!!)!!.time
            val startDate = format.parse(firstInstallDate!!)!!.time
            // The millisecond gap is turned into days by TimeUnit.DAYS.convert, which drops any
            // part of a day.
            difference = TimeUnit.DAYS.convert(endDate - startDate, TimeUnit.MILLISECONDS)
        } catch (ignored: Exception) {
        }
        return difference
    }


    /**
     * Called with the season chosen in the popup: it stores the index, closes the popup if it is
     * showing, and loads the season through updateSeason. A null fatherNumber throws inside the
     * try, so the popup closes but no season is loaded.
     */
    fun dismissPopupWindow(animated: Boolean, fatherNumber: Int?, currentlySelectedSeasonIndex: Int) {
        this.currentlySelectedSeasonIndex = currentlySelectedSeasonIndex
        try {
            if (popupWindow != null) {
                if (popupWindow?.isShowing!!) {
                    popupWindow?.dismiss()
                }

            }
            // updateSeason rebuilds the season list and then, through resetEpisodeSelection, moves
            // focus into the episodes area.
            updateSeason(fatherNumber!!)

        } catch (_: Exception) {

        }

    }

    // Parses up to [count] episode entries into episdoeDetailsCallbacksList; stops at the first entry that fails
    fun episodeSetFromJson(jsonArrayEpisode: JSONArray, count: Int) {
        var jsonObjectEpisode: JSONObject
        // Callers pass the array length as count, so every entry is tried until one fails.
        for (i in 0 until count) {
            try {
                jsonObjectEpisode = jsonArrayEpisode.getJSONObject(i)
                val episodeData = GetEpisdoeDetailsCallback()
                // Each field has its own try: a read error stores the default ("" or -1) and
                // parsing goes on. The loop breaks only if storing that default throws or the
                // entry cannot be read as a JSONObject.
                try {
                    if (jsonObjectEpisode.has("id")) {
                        episodeData.id = jsonObjectEpisode.getString("id")
                    } else {
                        episodeData.id = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.id = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisode.has("season")) {
                        episodeData.seasonNumber = jsonObjectEpisode.getInt("season")
                    } else {
                        episodeData.seasonNumber = -1
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.seasonNumber = -1
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    // Every episode gets the series poster as its image; the episode's own picture
                    // goes to movieImage below.
                    episodeData.image = cover
                } catch (ignored: Exception) {
                    break
                }
                try {
                    if (jsonObjectEpisode.has("title")) {
                        episodeData.title = jsonObjectEpisode.getString("title")
                    } else {
                        episodeData.title = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.title = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisode.has("direct_source")) {
                        episodeData.directSource = jsonObjectEpisode.getString("direct_source")
                    } else {
                        episodeData.directSource = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.directSource = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisode.has("added")) {
                        // OneStream dates go through the human-readable conversion and then become
                        // a timestamp string; TYPE_API keeps "added" as given. Other app types
                        // leave the field unset.
                        if (currentAppType == AppConst.TYPE_ONESTREAM_API) {
                            episodeData.added =
                                Common.convertDateToTimeStamp(Common.convertOneStreamDateTimeStringToHumanReadableDate(jsonObjectEpisode.getString("added")))
                                    .toString()
                        } else if (currentAppType == AppConst.TYPE_API) {
                            episodeData.added = jsonObjectEpisode.getString("added")
                        }
                    } else {
                        episodeData.added = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.added = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisode.has("links")) {
                        // mp4 is preferred over mkv. With a "links" object that has neither key,
                        // the field is left unset rather than emptied.
                        if (jsonObjectEpisode.getJSONObject("links").has("mp4")) {
                            episodeData.links =
                                jsonObjectEpisode.getJSONObject("links").getString("mp4")
                        } else if (jsonObjectEpisode.getJSONObject("links").has("mkv")) {
                            episodeData.links =
                                jsonObjectEpisode.getJSONObject("links").getString("mkv")
                        }
                    } else {
                        episodeData.links = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.links = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisode.has("custom_sid")) {
                        episodeData.customSid = jsonObjectEpisode.getString("custom_sid")
                    } else {
                        episodeData.customSid = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.customSid = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisode.has("container_extension")) {
                        episodeData.containerExtension =
                            jsonObjectEpisode.getString("container_extension")
                    } else {
                        episodeData.containerExtension = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.containerExtension = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    // An episode_num of 0 is stored as -1, like a missing one.
                    if (jsonObjectEpisode.has("episode_num") && jsonObjectEpisode.getInt("episode_num") != 0) {
                        episodeData.episodeNumber = jsonObjectEpisode.getInt("episode_num")
                    } else {
                        episodeData.episodeNumber = -1
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.episodeNumber = -1
                    } catch (ignored: Exception) {
                        break
                    }
                }
                val jsonObjectEpisodeInfo: JSONObject?
                try {
                    // The category is set only when categoryID is not null.
                    categoryID?.let { episodeData.categoryId = it }
                    jsonObjectEpisodeInfo = if (jsonObjectEpisode.has("info")) {
                        jsonObjectEpisode.getJSONObject("info")
                    } else {
                        null
                    }
                } catch (ignored: Exception) {
                    break
                }
                try {
                    if (jsonObjectEpisodeInfo != null && jsonObjectEpisodeInfo.has("movie_image")) {
                        episodeData.movieImage = jsonObjectEpisodeInfo.getString("movie_image")
                    } else {
                        episodeData.movieImage = ""
                    }
                } catch (e: java.lang.Exception) {
                    try {
                        episodeData.movieImage = ""
                    } catch (ignored: java.lang.Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisodeInfo != null && jsonObjectEpisodeInfo.has("video")) {
                        if (jsonObjectEpisodeInfo.getJSONObject("video").has("width")) {
                            // The width is copied to the episode and also collected in
                            // videoQualityList; the audio block below does the same with
                            // audioChannelList.
                            val value =
                                jsonObjectEpisodeInfo.getJSONObject("video").getString("width")
                            episodeData.width = value
                            videoQualityList.add(value)
                        } else {
                            episodeData.width = ""
                        }
                    } else {
                        episodeData.width = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.width = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisodeInfo != null && jsonObjectEpisodeInfo.has("audio")) {
                        if (jsonObjectEpisodeInfo.getJSONObject("audio").has("channel_layout")) {
                            val value = jsonObjectEpisodeInfo.getJSONObject("audio").getString(
                                "channel_layout"
                            )
                            episodeData.audioChannel = value
                            audioChannelList.add(value)
                        } else {
                            episodeData.audioChannel = ""
                        }
                    } else {
                        episodeData.audioChannel = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.audioChannel = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisodeInfo != null) {
                        if (jsonObjectEpisodeInfo.has("rating")) {
                            // A numeric rating is cut to an integer: 7.8 becomes "7", while a
                            // string value is kept as it is.
                            if (jsonObjectEpisodeInfo["rating"] is Number) {
                                episodeData.rating =
                                    (jsonObjectEpisodeInfo["rating"] as Number).toInt().toString()
                            } else {
                                episodeData.rating = jsonObjectEpisodeInfo["rating"].toString()
                            }
                        } else {
                            episodeData.rating = ""
                        }
                    } else {
                        episodeData.rating = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.rating = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisodeInfo != null && jsonObjectEpisodeInfo.has("duration")) {
                        episodeData.duration = jsonObjectEpisodeInfo.getString("duration")
                    } else {
                        episodeData.duration = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.duration = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisodeInfo != null && jsonObjectEpisodeInfo.has("duration_secs")) {
                        // Numeric durations lose any fraction, so 2580.0 becomes "2580".
                        if (jsonObjectEpisodeInfo["duration_secs"] is Number) {
                            episodeData.duration_sec =
                                (jsonObjectEpisodeInfo["duration_secs"] as Number).toInt()
                                    .toString()
                        } else {
                            episodeData.duration_sec = jsonObjectEpisodeInfo["duration_secs"].toString()
                        }
                    } else {
                        episodeData.duration_sec = ""
                    }
                } catch (e: java.lang.Exception) {
                    try {
                        episodeData.duration_sec = ""
                    } catch (ignored: java.lang.Exception) {
                        break
                    }
                }
                try {
                    if (jsonObjectEpisodeInfo != null && jsonObjectEpisodeInfo.has("plot")) {
                        episodeData.desc = jsonObjectEpisodeInfo.getString("plot")
                    } else {
                        episodeData.desc = ""
                    }
                } catch (e: Exception) {
                    try {
                        episodeData.desc = ""
                    } catch (ignored: Exception) {
                        break
                    }
                }
                // Series-level values are stamped on every episode before it is appended.
                try {
                    episodeData.seriesId = seriesID
                    episodeData.mainSeriesImg = cover
                    episodeData.series_num = num
                    episodeData.series_name = title
                    episdoeDetailsCallbacksList.add(episodeData)
                } catch (ignored: Exception) {
                    break
                }
            } catch (ignored: Exception) {
                break
            }
        }
    }

    /**
     * Extension on PackageManager that uses the PackageInfoFlags overload on Android 13 and later
     * and the int overload before that.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun PackageManager.getPackageInfoCompat(
        packageName: String, flags: Int
    ): PackageInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(flags.toLong())
            )
        } else {
            @Suppress("DEPRECATION") // Need to call deprecated method when minSDK < Tiramisu.
            getPackageInfo(packageName, flags)
        }
    }

    /**
     * Callback for the TYPE_API request. The reply is parsed as JSON: "info" gives a random
     * backdrop, the release date and director when the extras left them empty or "N/A", and the
     * tmdb ID. "seasons" and "episodes" may each be an array or a keyed object, so both forms are
     * tried. Whatever happens, set_episode_data runs, the season count is shown and the cast
     * lookup starts.
     */
    override fun getSeriesEpisodeInfo(seriesEpisodeInfo: JsonElement?) {
        try {
            if (seriesEpisodeInfo != null) {
                // "[]" means no data; parsing is skipped, but the steps after the try still run.
                if (seriesEpisodeInfo.toString() != "[]") {
                    var jsonObject: JSONObject? = null
                    try {
                        jsonObject = JSONObject(seriesEpisodeInfo.toString())
                    } catch (ignored: Exception) {
                    }

                    var seasonsObj: String? = null

                    try {
                        if (null != jsonObject && jsonObject.has("seasons")) {
                            seasonsObj = jsonObject.getString("seasons")
                        }
                    } catch (ignored: Exception) {
                    }

                    var episodesObj: String? = null
                    try {
                        if (null != jsonObject && jsonObject.has("episodes")) {
                            episodesObj = jsonObject.getString("episodes")
                        }
                    } catch (ignored: Exception) {
                    }

                    var info = JSONObject()
                    try {
                        if (null != jsonObject) {
                            if (jsonObject.has("info")) {
                                if (jsonObject["info"] is JSONObject) {
                                    // A non-object "info" leaves an empty JSONObject, so every
                                    // has() check below is false.
                                    info = jsonObject.getJSONObject("info") ?: JSONObject()
                                }
                            }
                        }

                        try {
                            if (info.has("backdrop_path")) {
                                if (info["backdrop_path"] is JSONArray) {
                                    this.jsonArrayBackdrop = info.getJSONArray("backdrop_path")
                                }
                            }

                            if (null != jsonArrayBackdrop) {
                                val length = jsonArrayBackdrop!!.length()
                                if (length > 0) {
                                    val random = Random()
                                    // nextInt(length) picks from 0 to length - 1, so with 3
                                    // backdrops any of indexes 0, 1 and 2 can be shown, and the
                                    // image can differ between visits.
                                    val index = random.nextInt(jsonArrayBackdrop!!.length())
                                    val image = jsonArrayBackdrop!![index]
                                    backdrop = image.toString()

                                    if (null != this.context) {

                                        if (AppConst.useCustomAppBackgrounds) {
                                            if (binding?.ivMovieBackdrop != null) {
                                                binding!!.ivMovieBackdrop?.let {
                                                    val backdropUrl = this.backdrop
                                                    Coil.imageLoader(it.context).enqueue(
                                                        ImageRequest.Builder(it.context).data(backdropUrl)
                                                            .target(it).apply {
                                                                placeholder(R.drawable.custom_bg)
                                                                error(R.drawable.custom_bg)
                                                                fallback(R.drawable.custom_bg)
                                                                scale(Scale.FILL)
                                                                crossfade(750)
                                                                allowHardware(false)
                                                                allowConversionToBitmap(true)
                                                                listener(object : ImageRequest.Listener {})
                                                            }.build()
                                                    )
                                                }
                                            }

                                        } else {
                                            if (binding != null) {
                                                binding!!.ivMovieBackdrop?.let {
                                                    val imgUrl = this.backdrop
                                                    val loader = Coil.imageLoader(it.context)
                                                    val request = ImageRequest.Builder(it.context)
                                                        .data(imgUrl)
                                                        .target(it)
                                                        .apply {
                                                            placeholder(R.drawable.shape_default_theme_color_bg)
                                                            error(R.drawable.shape_default_theme_color_bg)
                                                            fallback(R.drawable.shape_default_theme_color_bg)
                                                            scale(Scale.FILL)
                                                            crossfade(750)
                                                            allowHardware(false)
                                                            allowConversionToBitmap(true)
                                                            listener(object : ImageRequest.Listener {})
                                                        }
                                                        .build()
                                                    loader.enqueue(request)
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (ignored: Exception) {
                        }

                        try {
                            // Fills the release date only when the extra gave an empty string or
                            // "N/A"; a null releaseDate, meaning there was no extra, is not
                            // replaced.
                            if (this.releaseDate?.isEmpty() == true || this.releaseDate == "N/A") {
                                if (info.has("releaseDate")) {
                                    releaseDate = info.getString("releaseDate")
                                    if (releaseDate?.isEmpty() == true) {
                                        releaseDate = ""
                                    }
                                    if (binding != null) {
                                        binding!!.tvMovieReleaseDate?.text = releaseDate
                                    }
                                    if (binding != null) {
                                        binding!!.tvMovieReleaseDate?.visibility = View.VISIBLE
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                        }

                        try {
                            // Same rule for director: only an empty or "N/A" value is replaced.
                            if (this.director?.isEmpty() == true || this.director == "N/A") {
                                if (info.has("director")) {
                                    director = info.getString("director")
                                    if (director?.isEmpty()!!) {
                                        director = ""
                                    }
                                    if (binding != null) {
                                        binding!!.tvMovieDirector?.text = director
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                        }

                        try {
                            // A tmdb value here replaces the extra, even when the extra was set.
                            if (info.has("tmdb")) {
                                tmdbID = info.getString("tmdb")
                            }
                        } catch (ignored: Exception) {
                        }
                    } catch (ignored: Exception) {
                    }

                    // The JSON text of "seasons" is checked first so an empty array skips both
                    // parsing forms.
                    if (null != seasonsObj) {
                        if (seasonsObj != "[]") {

                            try {
                                // Array form: each element that is an object becomes one season
                                // via seasonSetFromJson1.
                                val seasonsArrayObj: JSONArray? =
                                    jsonObject?.getJSONArray("seasons")

                                val seasonsArraylength: Int? = seasonsArrayObj?.length()

                                seasonsDetailCallbacks1.clear()

                                seasonsArraylength?.let {
                                    for (counter in 0..<it) {
                                        if (seasonsArrayObj!![counter] is JSONObject) {
                                            val seasonsObject: Any = seasonsArrayObj[counter]
                                            seasonSetFromJson1(seasonsObject as JSONObject)
                                        }
                                    }
                                }
                            } catch (ignored: Exception) {
                            }

                            try {
                                // Keyed form. When "seasons" was an array, getJSONObject throws
                                // before clear() is reached, so the seasons parsed above are kept.
                                val seasons: JSONObject? = jsonObject?.getJSONObject("seasons")

                                val keys: Iterator<String>? = seasons?.keys()

                                seasonsDetailCallbacks1.clear()

                                while (keys != null) {
                                    if (!keys.hasNext()) break

                                    val length = keys.next()

                                    val objects = seasons!![length]

                                    if (objects is JSONObject) {
                                        seasonSetFromJson2(seasons, length)
                                    }
                                }

                            } catch (ignored: Exception) {
                            }

                        }
                    }

                    if (null != episodesObj) {

                        if (episodesObj != "[]") {

                            try {
                                val episodesObject: JSONArray? =
                                    jsonObject?.getJSONArray("episodes")

                                val length: Int? = episodesObject?.length()
                                episdoeDetailsCallbacksList.clear()

                                length?.let {
                                    for (counter in 0..<it) {
                                        // Each element that is itself an array holds one season's
                                        // episodes; it is re-parsed from its text and appended in
                                        // order.
                                        if (episodesObject!![counter] is JSONArray) {
                                            val objects1 = JSONArray(
                                                episodesObject[counter].toString()
                                            )
                                            val length1 = objects1.length()
                                            episodeSetFromJson(objects1, length1)
                                        }
                                    }
                                }
                            } catch (ignored: Exception) {
                            }

                            try {
                                val episodesObj1 = jsonObject?.getJSONObject("episodes")

                                // Reached only when "episodes" is an object, because getJSONObject
                                // throws first for an array, so the array result survives.
                                episdoeDetailsCallbacksList.clear()

                                episodesObj1?.let {
                                    val keys: Iterator<String> = it.keys()

                                    while (keys.hasNext()) {
                                        val s = keys.next()
                                        val get = it[s]
                                        if (get is JSONArray) {
                                            val jsonArray = JSONArray(it[s].toString())
                                            episodeSetFromJson(jsonArray, jsonArray.length())
                                        }
                                    }
                                }


                            } catch (ignored: Exception) {
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        // Runs even when parsing failed; with no episodes it does nothing.
        set_episode_data()

        if (seasonsArray.isNotEmpty()) {
            binding?.tvMovieDuration?.text =
                seasonsArray.size.toString() + " " + getString(R.string.seasons)
        }

        // A known tmdb ID goes straight to the cast request; otherwise the title is searched first
        // and getTVShowsInfo picks the ID.
        if (!this.tmdbID.isNullOrEmpty() && this.searchTVShowsPresenter != null) {
            this.searchTVShowsPresenter!!.getTVShowsCast(
                Common.parseIntZero(this.tmdbID ?: "")
            )
        } else {
            this.searchTVShowsPresenter?.getTVShowsInfo(this.title)
        }
    }

    /**
     * Same job for the OneStream reply. Genre and plot are also filled when empty, tmdb_id may be
     * a number or a string (42.0 becomes "42"), and the backdrop step is skipped when "info"
     * cannot be read. As in the API callback, set_episode_data and the cast lookup run at the end
     * either way.
     */
    override fun getSeriesEpisodeInfoOneStream(seriesEpisodeInfo: com.google.gson.JsonElement?) {
        if (null != seriesEpisodeInfo) {
            try {

                if ("[]" != seriesEpisodeInfo.toString()) {

                    var seriesObject: JSONObject? = null

                    try {
                        seriesObject = JSONObject(seriesEpisodeInfo.toString())

                    } catch (_: Exception) { }

                    var seasons: String? = null
                    var episodes: String? = null
                    if (seriesObject != null) {
                        try { seasons = seriesObject.getString("seasons") } catch (_: Exception) { }
                    }

                    if (seriesObject != null) {
                        try { episodes = seriesObject.getString("episodes") } catch (_: Exception) { }
                    }

                    var seriesInnerObject: JSONObject? = null
                    // Set when "info" can't be read; the info fields and backdrop are then skipped
                    var infoLookupFailed = false
                    if (seriesObject != null) {
                        // A missing or non-object "info" sets infoLookupFailed, which turns off
                        // the backdrop step below.
                        seriesInnerObject = try { seriesObject.getJSONObject("info") } catch (e: Exception){
                            infoLookupFailed = true
                            null
                        }
                    }
                    try {
                        // getJSONArray throws when backdrop_path is missing or not an array, and
                        // the catch then skips the whole backdrop step.
                        if (seriesInnerObject != null && seriesInnerObject.getJSONArray("backdrop_path") != null) {
                            jsonArrayBackdrop = if (seriesObject != null) {
                                seriesObject.getJSONObject("info").getJSONArray("backdrop_path")
                            } else {
                                null
                            }
                        }
                        // A random entry is picked the same way as in the API callback, with
                        // nextInt over the array length.
                        if (!infoLookupFailed && jsonArrayBackdrop != null && jsonArrayBackdrop!!.length() > 0) {

                            val random = Random()
                            val nextInt = random.nextInt(jsonArrayBackdrop!!.length())
                            backdrop = jsonArrayBackdrop?.get(nextInt).toString()


                            if (null != context) {
                                if (AppConst.useCustomAppBackgrounds) {
                                    binding?.ivMovieBackdrop?.let {
                                        coil.Coil.imageLoader(it.context)
                                            .enqueue(coil.request.ImageRequest.Builder(it.context)
                                                .data(backdrop)
                                                .target(it)
                                                .placeholder(AppResources.drawable.custom_bg)
                                                .error(AppResources.drawable.custom_bg)
                                                .fallback(AppResources.drawable.custom_bg)
                                                .scale(Scale.FILL)
                                                .crossfade(750)
                                                .allowHardware(false)
                                                .allowConversionToBitmap(true)
                                                .listener(GetSeriesEpisodeInfoOneStreamListener())
                                                .build())
                                    }

                                } else {
                                    binding?.ivMovieBackdrop?.let {
                                        coil.Coil.imageLoader(it.context)
                                            .enqueue(coil.request.ImageRequest.Builder(it.context)
                                                .data(backdrop)
                                                .target(it)
                                                .placeholder(AppResources.drawable.shape_default_theme_color_bg)
                                                .error(AppResources.drawable.shape_default_theme_color_bg)
                                                .fallback(AppResources.drawable.shape_default_theme_color_bg)
                                                .scale(Scale.FILL)
                                                .crossfade(750)
                                                .allowHardware(false)
                                                .allowConversionToBitmap(true)
                                                .listener(GetSeriesEpisodeInfoOneStreamListener2())
                                                .build())
                                    }
                                }
                            }
                        }

                    }catch (_: Exception){}

                    try {
                        if (seriesInnerObject != null) {
                            // getString throws when the key is missing, which skips the field
                            // through the catch; only an empty or null genre is replaced.
                            if (seriesInnerObject.getString("genre") != null && (genre == null || genre!!.isEmpty())) {
                                genre = seriesInnerObject.getString("genre")
                                if (genre!!.isEmpty()) {
                                    genre = ""
                                }
                                binding?.tvMovieGenre?.text = genre
                                binding?.tvMovieGenreTitle?.visibility = View.VISIBLE

                            }
                        }
                    }catch (_: Exception){}

                    try {
                        if (seriesInnerObject != null) {
                            if (seriesInnerObject.getString("plot") != null && (plot == null || plot!!.isEmpty())) {
                                plot = seriesInnerObject.getString("plot")
                                if (plot!!.isEmpty()) {
                                    plot = ""
                                }
                                binding?.tvMovieDesc?.text = plot
                            }
                        }

                    }catch (_: Exception){}

                    try {
                        if (seriesInnerObject != null) {
                            // By precedence this reads as: release_date present and the current
                            // date null or empty, or the current date is "N/A".
                            if (seriesInnerObject.getString("release_date") != null && (releaseDate == null || releaseDate!!.isEmpty()) || releaseDate == "N/A") {
                                releaseDate = seriesInnerObject.getString("release_date")
                                if (releaseDate!!.isEmpty()) {
                                    releaseDate = ""
                                }
                                binding?.tvMovieReleaseDate?.text = releaseDate
                                binding?.tvMovieReleaseDate?.visibility = View.VISIBLE
                            }
                        }
                    }catch (_: Exception){}

                    try {
                        if (seriesInnerObject != null) {
                            // A reply value of "N/A" is stored as an empty string, so the
                            // placeholder is never shown as a director.
                            if (seriesInnerObject.getString("director") != null && (director == null || director!!.isEmpty() || director == "N/A")) {
                                director = seriesInnerObject.getString("director")
                                if (!director!!.isEmpty()) {
                                    if (director == "N/A") director = ""
                                } else {
                                    director = ""
                                }
                                binding?.tvMovieDirector?.text = director
                            }
                        }
                    }catch (_: Exception){}

                    try {
                        if (seriesInnerObject != null) {
                            // A numeric tmdb_id is cut to an integer, and any other value is taken
                            // as its text.
                            if (seriesInnerObject.get("tmdb_id") != null && (tmdbID == null || tmdbID!!.isEmpty())) {
                                if (seriesInnerObject.get("tmdb_id") is Number) {
                                    tmdbID = (seriesInnerObject.get("tmdb_id") as Number).toInt()
                                        .toString()
                                } else {
                                    tmdbID = seriesInnerObject["tmdb_id"].toString()
                                }
                            }
                        }
                    }catch (_: Exception){}


                    // The seasons may come as a JSON array or as a JSON object
                    if (seasons != null && seasons != "[]") {
                        try {
                            var seasonArray: JSONArray? = null
                            var seasonObject: JSONObject? = null
                            try {
                                seasonArray = if (seriesObject != null) {
                                    seriesObject.getJSONArray("seasons")
                                } else {
                                    null
                                }
                                val seasonSize = seasonArray?.length()
                                seasonsDetailCallbacks1.clear()
                                // seasonSize!! throws when "seasons" is not an array, and the
                                // catch then moves on to the keyed form.
                                for (i in 0 until seasonSize!!) {

                                    if (seasonArray!![i] is org.json.JSONObject) {
                                        seasonObject = seasonArray[i] as JSONObject
                                        seasonSetFromJson1(seasonObject)
                                    }
                                }
                            } catch (ignore: Exception) {}
                            // For an array reply getJSONObject throws before clear(), so the
                            // seasons parsed above stay.
                            try {
                                seasonObject = if (seriesObject != null) {
                                    seriesObject.getJSONObject("seasons")
                                } else {
                                    null
                                }
                                val iterator: Iterator<*> = seasonObject?.keys()!!
                                seasonsDetailCallbacks1.clear()
                                while (iterator.hasNext()) {
                                    val key = iterator.next() as String
                                    if (seasonObject!![key] is JSONObject) {
                                        seasonSetFromJson2(seasonObject, key)
                                    }
                                }
                            } catch (ignore: Exception) {}

                        } catch (_: Exception) {}
                    }

                    if (episodes != null && episodes != "[]") {
                        try {

                            var jsonArrayEpisode: JSONArray?
                            val EpisodeJsonArraySize: Int
                            try {
                                var season = 0
                                jsonArrayEpisode = if (seriesObject != null) {
                                    seriesObject.getJSONArray("episodes")
                                } else {
                                    null
                                }
                                EpisodeJsonArraySize = jsonArrayEpisode?.length()!!
                                episdoeDetailsCallbacksList.clear()
                                // Each inner array is one season's episodes, appended in order by
                                // episodeSetFromJson.
                                while (season < EpisodeJsonArraySize) {
                                    if (jsonArrayEpisode!![season] is JSONArray) {
                                        val array = JSONArray(jsonArrayEpisode[season].toString())
                                        episodeSetFromJson(array, array.length())
                                    }
                                    season++
                                }
                            } catch (_: Exception) {}

                            // Outside the inner try: if "episodes" is an array this throws before
                            // clear() and the outer catch keeps the list built above.
                            val jsonObjectEpisode: JSONObject? = if (seriesObject != null) {
                                seriesObject.getJSONObject("episodes")
                            } else {
                                null
                            }
                            episdoeDetailsCallbacksList.clear()
                            val iterator: Iterator<*>? = jsonObjectEpisode?.keys()
                            while (iterator != null && iterator.hasNext()) {
                                val key = iterator.next() as String
                                if (jsonObjectEpisode!![key] is JSONArray) {
                                    val array = jsonObjectEpisode[key] as JSONArray
                                    jsonArrayEpisode = JSONArray(array.toString())
                                    episodeSetFromJson(jsonArrayEpisode, jsonArrayEpisode.length())
                                }
                            }
                        } catch (_: Exception) {}
                    }
                }

            } catch (_: Exception) {}
        }

        // Runs whether or not parsing succeeded.
        set_episode_data()

        if (seasonsArray.isNotEmpty()) {
            binding?.tvMovieDuration?.text = seasonsArray.size.toString() + " " + getString(AppResources.string.seasons)
        }

        // Same cast lookup as the API path: by ID when one is known, otherwise by title.
        if (tmdbID != null && tmdbID!!.isNotEmpty()) {
            searchTVShowsPresenter?.getTVShowsCast(Common.parseIntZero(tmdbID ?: ""))
        } else {
            searchTVShowsPresenter?.getTVShowsInfo(title)
        }

    }


    /**
     * Receives the TMDB cast. With at least one member it builds CastAndCrewAdapter and sets up
     * the cast list like the episodes list; otherwise adapterCastAndCrew stays null and the focus
     * handlers skip the cast area. startMovieTitleMarquee runs in every case.
     */
    override fun getTVShowCasts(callback: TMDBCastsCallback?) {
        try {
            if (callback?.cast != null && (callback.cast?.size ?: 0) > 0) {
                // backdrop is normally chosen by the series reply. If none was picked, an empty
                // string is passed instead.
                adapterCastAndCrew = CastAndCrewAdapter(callback.cast!!,
                    context, true, backdrop ?: "")

                if (binding?.rvCastAndCrew != null) {
                    binding?.rvCastAndCrew?.setExtraLayoutSpaceStrategy(object :
                        com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy {
                        override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                            // Half the list width of extra space before the start, the same rule
                            // as the episodes list.
                            return binding?.rvCastAndCrew?.width?.div(2)!!
                        }

                        override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                            return 0
                        }
                    })

                    // Keyline 45% across the row, offset by Common.convertPixeltoDp(35), matching
                    // the episodes and related rows.
                    val alignment = com.rubensousa.dpadrecyclerview.ParentAlignment(
                        com.rubensousa.dpadrecyclerview.ParentAlignment.Edge.MIN,
                        Common.convertPixeltoDp(35, this@SeriesInfoActivity),
                        0.45f, true, false)

                    binding?.rvCastAndCrew?.setParentAlignment(alignment, true)


                    binding?.rvCastAndCrew?.setSmoothScrollBehavior(
                        TvShowCastsSmoothScrollConfig(
                            LinearInterpolator()))
                    binding?.rvCastAndCrew?.setHasFixedSize(true)
                    // Focus may not leave either end; onKeyDown moves focus between rows.
                    binding?.rvCastAndCrew?.setFocusOutAllowed(false, false)
                    binding?.rvCastAndCrew?.adapter = adapterCastAndCrew

                    binding?.rvCastAndCrew?.addOnLayoutCompletedListener(object :
                        DpadRecyclerView.OnLayoutCompletedListener {
                        override fun onLayoutCompleted(state: RecyclerView.State) {
                            layoutManagerCastAndCrew = binding?.rvCastAndCrew?.layoutManager
                        }
                    })
                }
            }
        } catch (_: Exception) {

        }

        // Ends loading whether or not a cast was found.
        startMovieTitleMarquee()

    }

    /**
     * Result of the TMDB title search, used when no tmdbID was known. With exactly one result its
     * id is used; with several, the first whose name or original name equals title exactly, with
     * case counted, is used. No usable result, or an exception, ends loading without a cast.
     */
    override fun getTVShowsInfo(searchTVShowsCallback: SearchTMDBTVShowsCallback?) {
        try {
            var tmdbId: Int? = null
            // One result is trusted without comparing names.
            if (searchTVShowsCallback?.totalResults != null &&
                searchTVShowsCallback.totalResults == 1 &&
                searchTVShowsCallback.results != null &&
                searchTVShowsCallback.results?.get(0) != null
            ) {
                tmdbId = searchTVShowsCallback.results?.get(0)?.id
                searchTVShowsPresenter?.getTVShowsCast(tmdbId!!)
            } else if (searchTVShowsCallback?.totalResults != null &&
                searchTVShowsCallback.totalResults!! > 1 &&
                searchTVShowsCallback.results != null
            ) {
                for (i in 0 until searchTVShowsCallback.results!!.size) {
                    // With results "A", "B", "Title" and title "Title", the loop hides the cast
                    // and ends loading for "A" and for "B", then requests the cast for the third.
                    if (searchTVShowsCallback.results?.get(i)?.name.equals(title) ||
                        searchTVShowsCallback.results?.get(i)?.originalName.equals(title)
                    ) {
                        tmdbId = searchTVShowsCallback.results?.get(i)?.id
                        searchTVShowsPresenter?.getTVShowsCast(tmdbId!!)
                        break
                    } else {
                        // This result does not match the series title, so the cast section is hidden
                        hideCastsSection = true
                        startMovieTitleMarquee()
                    }
                }
            } else {
                // No matching TV show found in the callback results, so the cast section is hidden
                hideCastsSection = true
                startMovieTitleMarquee()
            }
        } catch (ignored: Exception) {
            hideCastsSection = true
            startMovieTitleMarquee()
        }
    }

    /**
     * Any failed TMDB request ends loading without a cast.
     */
    override fun onFailed(msg: String?) {
        hideCastsSection = true
        startMovieTitleMarquee()
    }

    /**
     * Together with showShadowBehindDialog, toggles the dimming view that sits behind dialogs.
     */
    fun hideShadowBehindDialog() {
        binding?.viewDialogShadow?.visibility = View.GONE
    }

    /**
     * The order of steps matters: the binding must exist before the ConstraintSets clone it, the
     * preferences and app type must be read before loadIntentsData and the series request, and the
     * listeners come last, after which Watch Now takes the first focus.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setContentView must come before anything that reads binding views.
        binding = ActivitySeriesInfoBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        context = this
        isOnCreateCalled = true

        // Hide the backdrop shadow when custom app backgrounds are used
        if (AppConst.useCustomAppBackgrounds)
            binding?.vBackdropShadow?.visibility = View.GONE

        // Load the constraint sets of the screen's different layouts
        constraintSetMain.clone(binding?.layout)
        // These three sets come from separate layout files. applyTo matches constraints by view
        // ID, so those files must use the same IDs as activity_series_info.
        constraintSetEpisodes.clone(this, R.layout.activity_series_info_2)
        constraintSetCastAndCrew.clone(this, R.layout.activity_series_info_3)
        constraintSetRelatedMovies.clone(this, R.layout.activity_series_info_4)

        // One Fade instance serves as both the enter and the exit window transition.
        val fade = Fade()
        window.enterTransition = fade
        window.exitTransition = fade

        // Check the current application locale
        if (Common.isSelectedLocaleRTL(context)) {
            // RTL locales get mirrored zoom animations so the headings grow from the other side.
            zoom_in_4 = AnimationUtils.loadAnimation(this, R.anim.zoom_in_4_rtl)
            zoom_out_4 = AnimationUtils.loadAnimation(this, R.anim.zoom_out_4_rtl)
        } else {
            zoom_in_4 = AnimationUtils.loadAnimation(this, R.anim.zoom_in_4)
            zoom_out_4 = AnimationUtils.loadAnimation(this, R.anim.zoom_out_4)
        }

        //If app is running in night mode then load night mode colors
        if (Common.getNightMode(context))
            binding?.tvMovieReleaseDate?.setTextColor(
                ResourcesCompat.getColor(
                    resources, R.color.movie_info_release_date_txt_color, null
                )
            )
        else
            binding?.tvMovieReleaseDate?.setTextColor(
                ResourcesCompat.getColor(
                    resources, R.color.movie_info_release_date_txt_color_light_theme, null
                )
            )

        binding?.tvVideoQualityName?.visibility = View.GONE
        binding?.tvAudioQualityName?.visibility = View.GONE
        binding?.clSeasons?.visibility = View.GONE

        // The info block is VISIBLE at alpha 0, so it holds its place in the layout until
        // showMovieInfoWithAnimation fades it in.
        binding?.clMovieInfo?.visibility = View.VISIBLE
        binding?.clMovieInfo?.alpha = 0F // Start with the movie info invisible
        binding?.rvCastAndCrew?.alpha = 0F // Start with the cast and crew invisible
        binding?.shimmerLayout?.visibility = View.VISIBLE
        binding?.shimmerLayout?.startShimmer()

        // Login preferences supply the credentials here and, later, the currently playing season
        // and episode.
        loginPreferencesSharedPref = getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE
        )
        userName = loginPreferencesSharedPref?.getString(
            AppConst.LOGIN_PREF_USERNAME, ""
        )!!
        password = loginPreferencesSharedPref?.getString(
            AppConst.LOGIN_PREF_PASSWORD, ""
        )!!

        // Each storage mode listens for its own broadcast action; onDestroy uses the same mode
        // check to pick the receiver it unregisters.
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                ref = FirebaseDatabase.getInstance().reference
            } catch (ignored: Exception) {
            }

            // Listen for updates of the recently played episode info
            LocalBroadcastManager.getInstance(this).registerReceiver(
                localBroadcastReceiver,
                IntentFilter(AppConst.ACTION_UPDATE_RECENTLY_PLAYED_EPISODE_INFO)
            )
        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            // Listen for updates of the recently played episode info sent from the player screen
            LocalBroadcastManager.getInstance(this).registerReceiver(
                localBroadcastReceiverFromPlayerScreen,
                IntentFilter(AppConst.ACTION_UPDATE_RECENTLY_PLAYED_EPISODE_INFO_IN_SERIES_DETAIL)
            )
        }

        // A missing app type falls back to TYPE_API.
        currentAppType = Common.getCurrentAPPType(this) ?: AppConst.TYPE_API

        // Only OneStream needs the token, and it must be read before the series request goes out.
        if (currentAppType == AppConst.TYPE_ONESTREAM_API)
            oneStreamToken = Common.getOneStreamToken(this)

        // Fills the header and stores seriesID, which checkFavoriteStatus and the series request
        // need next.
        loadIntentsData()

        checkFavoriteStatus()

        initializeEpisodesRecyclerviewOneTime()

        // Sends the series request; its reply arrives later through one of the two series
        // callbacks.
        initializeSeriesSeasonsRequest()

        // Must run before setEpisodesAdapter, which receives these values when the series reply is
        // processed.
        initVerificationParams()

        setupClickListeners() // Initialize all click listeners related to views

        // One listener instance serves all three buttons and restyles them by the id of the view
        // that changed.
        val focusChangeAccountListener = OnFocusChangeAccountListener()

        binding?.clWatchNow?.setOnFocusChangeListener(focusChangeAccountListener)
        binding?.clSeasons?.setOnFocusChangeListener(focusChangeAccountListener)
        binding?.clAddToFav?.setOnFocusChangeListener(focusChangeAccountListener)
        binding?.clWatchNow?.requestFocus()

        // Clears a shared AppConst flag when this screen opens.
        AppConst.shouldAnimateFragmentOnResume = false

        // Registered last, so Back always goes through backPressed.
        handleBackPress()
    }

    /**
     * The same storage-mode check as onCreate decides which receiver is unregistered; errors while
     * unregistering are ignored.
     */
    override fun onDestroy() {

        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(localBroadcastReceiver)
            } catch (ignored: Exception) {
            }
        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            try {
                LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(localBroadcastReceiverFromPlayerScreen)
            } catch (ignored: Exception) {
            }
        }
        super.onDestroy()
    }

    // Highlights the focused action button and resets the others
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {

        /**
         * Colours follow two settings, custom backgrounds and night mode. For example, a focused
         * Watch Now with custom backgrounds gets white text on thumbnail_watch_now_space, and when
         * it loses focus it returns to colorPrimaryTV on the plain rounded rectangle.
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            when (v.id) {
                // When Seasons gains focus, Watch Now and Seasons are highlighted; Add to
                // Favourites gets the plain style.
                R.id.cl_seasons -> {
                    when {
                        hasFocus -> {
                            binding?.clWatchNow?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.thumbnail_watch_now_space, theme)

                            if (AppConst.useCustomAppBackgrounds)
                                binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.white))
                            else
                                if (Common.getNightMode(context))
                                    binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                                else
                                    binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV_light_theme))

                            binding?.clSeasons?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.thumbnail_watch_now_space, theme)

                            if (AppConst.useCustomAppBackgrounds)
                                binding?.btSeasonsSeries?.setTextColor(context!!.resources.getColor(R.color.white))
                            else
                                if (Common.getNightMode(context))
                                    binding?.btSeasonsSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                                else
                                    binding?.btSeasonsSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV_light_theme))

                            binding?.clAddToFav?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.vlc_player_controls_rounded_rect_no_shadow, null)

                            if (AppConst.useCustomAppBackgrounds)
                                binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                            else
                                if (Common.getNightMode(context))
                                    binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.white))
                                else
                                    binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.yellow))
                        }

                        else -> {
                            // When Seasons loses focus, Watch Now and Add to Favourites go plain;
                            // the Seasons background is left for the newly focused button's
                            // handler, which resets it.
                            binding?.clWatchNow?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.vlc_player_controls_rounded_rect_no_shadow, null)

                            if (AppConst.useCustomAppBackgrounds)
                                binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                            else
                                if (Common.getNightMode(context))
                                    binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.white))
                                else
                                    binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.yellow))

                            binding?.clAddToFav?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.vlc_player_controls_rounded_rect_no_shadow, null)

                            if (AppConst.useCustomAppBackgrounds)
                                binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                            else
                                if (Common.getNightMode(context))
                                    binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.white))
                                else
                                    binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.yellow))
                        }
                    }
                }

                // Add to Favourites focused: it and Watch Now get the highlighted background and
                // Seasons the plain one; Seasons text is colorPrimaryTV whatever the theme.
                R.id.cl_add_to_fav -> {
                    when {
                        hasFocus -> {
                            binding?.clWatchNow?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.thumbnail_watch_now_space, theme)

                            if (AppConst.useCustomAppBackgrounds)
                                binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.white))
                            else
                                if (Common.getNightMode(context))
                                    binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                                else
                                    binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV_light_theme))

                            binding?.clAddToFav?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.thumbnail_watch_now_space, theme)

                            if (AppConst.useCustomAppBackgrounds)
                                binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.white))
                            else
                                if (Common.getNightMode(context))
                                    binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                                else
                                    binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV_light_theme))

                            binding?.clSeasons?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.vlc_player_controls_rounded_rect_no_shadow, null)

                            // Unlike the other branches, this colour does not depend on custom
                            // backgrounds or night mode.
                            binding?.btSeasonsSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                        }

                        else -> {
                            binding?.clWatchNow?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.vlc_player_controls_rounded_rect_no_shadow, null)

                            if (AppConst.useCustomAppBackgrounds)
                                binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                            else
                                if (Common.getNightMode(context))
                                    binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.white))
                                else
                                    binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.yellow))

                            binding?.clSeasons?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.vlc_player_controls_rounded_rect_no_shadow, null)

                            if (AppConst.useCustomAppBackgrounds)
                                binding?.btSeasonsSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                            else
                                if (Common.getNightMode(context))
                                    binding?.btSeasonsSeries?.setTextColor(context!!.resources.getColor(R.color.white))
                                else
                                    binding?.btSeasonsSeries?.setTextColor(context!!.resources.getColor(R.color.yellow))
                        }
                    }
                }

                // Watch Now focused: only it is highlighted. When it loses focus, all three
                // buttons return to the plain style.
                R.id.cl_watch_now -> {
                    when {
                        hasFocus -> {

                            binding?.clWatchNow?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.thumbnail_watch_now_space, theme)

                            if (AppConst.useCustomAppBackgrounds)
                                binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.white))
                            else
                                if (Common.getNightMode(context))
                                    binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                                else
                                    binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV_light_theme))

                            binding?.clSeasons?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.vlc_player_controls_rounded_rect_no_shadow, null)

                            if (AppConst.useCustomAppBackgrounds)
                                binding?.btSeasonsSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                            else
                                if (Common.getNightMode(context))
                                    binding?.btSeasonsSeries?.setTextColor(context!!.resources.getColor(R.color.white))
                                else
                                    binding?.btSeasonsSeries?.setTextColor(context!!.resources.getColor(R.color.yellow))

                            binding?.clAddToFav?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.vlc_player_controls_rounded_rect_no_shadow, null)

                            if (AppConst.useCustomAppBackgrounds)
                                binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                            else
                                if (Common.getNightMode(context))
                                    binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.white))
                                else
                                    binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.yellow))
                        }

                        else -> {
                            binding?.clWatchNow?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.vlc_player_controls_rounded_rect_no_shadow, null)

                            if (AppConst.useCustomAppBackgrounds)
                                binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                            else
                                if (Common.getNightMode(context))
                                    binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.white))
                                else
                                    binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.yellow))

                            binding?.clSeasons?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.vlc_player_controls_rounded_rect_no_shadow, null)

                            if (AppConst.useCustomAppBackgrounds)
                                binding?.btSeasonsSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                            else
                                if (Common.getNightMode(context))
                                    binding?.btSeasonsSeries?.setTextColor(context!!.resources.getColor(R.color.white))
                                else
                                    binding?.btSeasonsSeries?.setTextColor(context!!.resources.getColor(R.color.yellow))

                            binding?.clAddToFav?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.vlc_player_controls_rounded_rect_no_shadow, null)

                            if (AppConst.useCustomAppBackgrounds)
                                binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                            else
                                if (Common.getNightMode(context))
                                    binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.white))
                                else
                                    binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.yellow))
                        }
                    }
                }

                else -> {}
            }
        }
    }
    /**
     * Up and Down move between areas through the screenNo handlers chosen by screenNumber, Left
     * and Right are handled only on the button row, and any key not consumed goes to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Until startMovieTitleMarquee runs, every key is consumed, so focus cannot move into
        // half-built lists.
        if (!isAllInfoLoaded) {
            return true
        }
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                // Ignore presses that come faster than the pause time
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true
                } else {
                    DPADLastPressTimeVOD = System.currentTimeMillis()
                    // Up at screenNumber 0 is not consumed here and falls through to super.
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

                    // Down at 3 is not consumed here and falls through to super.
                    if (screenNumber == 0) {
                        screenNo0_dpadDown()
                        return true
                    } else if (screenNumber == 1) {
                        screenNo1_dpadDown()
                        return true
                    } else if (screenNumber == 2) {
                        // At 2 with no cast adapter the related row is on screen, reached from
                        // episodes, so Down is consumed without moving.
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
                    // On the button row, Left and Right move focus by hand between Watch Now,
                    // Seasons and Add to Favourites, skip hidden buttons, and mirror in RTL. Left
                    // in LTR: Add to Favourites goes to Seasons, or to Watch Now when Seasons is
                    // hidden, while Watch Now keeps focus.
                    if (screenNumber == 0) {
                        Common.blockFocus(binding?.rvCastAndCrew)
                        Common.blockFocus(binding?.rvRelatedSeries)
                        Common.blockFocus(binding?.rvEpisodes)
                        Common.unBlockFocus(binding?.clWatchNow)
                        Common.unBlockFocus(binding?.clSeasons)
                        Common.unBlockFocus(binding?.clAddToFav)


                        // In RTL, Left on Add to Favourites is consumed without moving focus.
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
                        // From the trailer button, Left goes to Watch Now in LTR and to Add to
                        // Favourites in RTL.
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

                        // Only RTL moves focus here, to Seasons or, when Seasons is hidden, to Add
                        // to Favourites; in LTR the key is consumed.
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


            // Right in LTR: Watch Now goes to Seasons, or to Add to Favourites when Seasons is
            // hidden, and Seasons goes to Add to Favourites. RTL reverses this: Add to Favourites
            // goes to Seasons or Watch Now, and Seasons goes to Watch Now.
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


                        // In RTL, Right on Watch Now is consumed without moving focus.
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


                        // In LTR, Right on Add to Favourites is consumed without moving focus.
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
        // Keys not handled above, including Left and Right when focus is on none of these buttons,
        // go to the default handling.
        return super.onKeyDown(keyCode, event)
    }



    /**
     * Skips the first resume after onCreate. On later resumes with focus on cast or related
     * series, the related adapter is notified and, when it has items, attached again after 270 ms.
     */
    override fun onResume() {
        super.onResume()
        // Reset here, so only the very first resume is skipped.
        if (isOnCreateCalled) {
            isOnCreateCalled = false
            return
        } else {
            // Refresh the related series list when returning to a lower screen
            if (screenNumber > 1) {
                // Needs an adapter already attached to the row and at least one item.
                if (binding?.rvRelatedSeries?.adapter != null) {
                    if (adapterRelatedSeries != null && adapterRelatedSeries?.itemCount!! > 0) {

                        adapterRelatedSeries?.notifyDataSetChanged()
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
     * A failed series request ends loading with only the extras shown; no cast lookup is made.
     */
    override fun seriesError(message: String?) {
        startMovieTitleMarquee()
    }

    /**
     * Same ending for the OneStream request.
     */
    override fun seriesErrorOneStream(message: String?) {
        startMovieTitleMarquee()
    }

    /**
     * Turns the parsed episodes into screen state when there is at least one episode and an
     * episodes list. It publishes the shared lists, finds this series' last-watched episode to set
     * Watch Now and its progress, puts progress on each episode of the shown season from all
     * watched series episodes, rebuilds seasonsArray and the season label, and builds the episodes
     * adapter.
     */
    @SuppressLint("SetTextI18n", "SuspiciousIndentation")
    fun set_episode_data() {
        try {
            // Shares the list object, so both names see the same contents.
            this.episdoeDetailsCallbacksListRefined = episdoeDetailsCallbacksList
            if (binding?.rvEpisodes != null && episdoeDetailsCallbacksListRefined.size != 0) {
                Common.episodeList = episdoeDetailsCallbacksListRefined
                //When the episode data is set, we need to initialize the seasons list and check recently watched episodes
                FirstSeasonNumber = episdoeDetailsCallbacksListRefined[0].seasonNumber ?: 0
                singleSeasonEpisodes.clear()
                this.seasonsArray.clear()

                // The Seasons button appears only once episodes exist; onCreate hid it.
                binding?.clSeasons?.visibility = View.VISIBLE

                // Creating recentlyWatchedSeriesStreams objects for existing episodes watched
                var recentlyWatchedSeriesStreams = ArrayList<ContinueWatchingMoviesSeriesClass>()
                // Firebase mode takes the one record of this series marked isLastWatched "true"
                // from AppConst.seriesRecentList; local mode asks the repository for this series'
                // records.
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    for (model in AppConst.seriesRecentList) {
                        if (model.seriesID == seriesID && model.isLastWatched.equals("true")) {
                            //we found the episode that is last watched
                            val lastWatched = ContinueWatchingMoviesSeriesClass()
                            lastWatched.seriesID = model.seriesID
                            lastWatched.episodeNumber = model.episodeID
                            lastWatched.id = model.episodeID
                            lastWatched.movieElapsedTime = model.episodeElapsedTime
                            lastWatched.movieDuration = model.episodeTotalDuration
                            lastWatched.seriesCover = model.episodeThumbnail
                            lastWatched.mainSeriesImage = model.episodeThumbnail
                            lastWatched.streamIcon = model.episodeThumbnail
                            lastWatched.movieImage = model.episodeThumbnail
                            lastWatched.recentlyWatchedStatus = model.isLastWatched
                            lastWatched.name = model.episodeName
                            lastWatched.seasonNumber = Common.parseIntZero(model.seasonNum)
                            lastWatched.streamType = "series"
                            recentlyWatchedSeriesStreams.add(lastWatched)
                            break
                        }
                    }
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    // The local lookup must return a list; null from the repository throws and the
                    // catch leaves the screen as it was.
                    recentlyWatchedSeriesStreams =
                        Common.repo?.getRecentWatchedBySeriesID(seriesID)!!
                }

                val resume: Boolean
                // Any record at all means Watch Now becomes Resume on the matching episode.
                resume = recentlyWatchedSeriesStreams.isNotEmpty()

                if (!resume) {
                    binding?.tvSeasons?.text =
                        context?.getString(R.string.season_number) + " " + FirstSeasonNumber
                    // With no resume record, season 2 shows "S2:E1" and the progress bar is
                    // hidden.
                    binding?.tvSeasonEpisode?.text = "S" + FirstSeasonNumber + ":E1"
                    binding?.pbButtonRecentWatch?.visibility = View.GONE
                }

                // Every watched series episode, from all series, used below to put progress on
                // matching episode IDs.
                val recentlyWatchedSeriesStreams1 = ArrayList<ContinueWatchingMoviesSeriesClass>()

                //Accessing other recently watched series streams, to get if some of the episodes of this series
                // are watched and we set its progress
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    for (model in AppConst.seriesRecentList) {
                        val recentStream = ContinueWatchingMoviesSeriesClass()
                        recentStream.seriesID = model.seriesID
                        recentStream.episodeNumber = model.episodeID
                        recentStream.id = model.episodeID
                        recentStream.movieElapsedTime = model.episodeElapsedTime
                        recentStream.seriesElapsedTime = model.episodeElapsedTime.toString()
                        recentStream.movieDuration = model.episodeTotalDuration
                        recentStream.seriesDurationSec = model.episodeTotalDuration.toString()
                        recentStream.seriesCover = model.episodeThumbnail
                        recentStream.mainSeriesImage = model.episodeThumbnail
                        recentStream.streamIcon = model.episodeThumbnail
                        recentStream.recentlyWatchedStatus = model.isLastWatched
                        recentStream.seasonNumber = Common.parseIntZero(model.seasonNum)
                        recentStream.streamType = "series"
                        recentlyWatchedSeriesStreams1.add(recentStream)
                    }
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    val allStreamsFromRecentWatch =
                        Common.repo?.getAllStreamsFromRecentWatch("all") ?: ArrayList()
                    if (allStreamsFromRecentWatch.isNotEmpty()) {
                        allStreamsFromRecentWatch.filterTo(recentlyWatchedSeriesStreams1) { it.streamType == "series" }
                    }
                }
                for (i in episdoeDetailsCallbacksListRefined.indices) {
                    if (resume) {
                        // Only the first record is compared; when its episode is found, the
                        // season, labels and Watch Now target move to it.
                        if (episdoeDetailsCallbacksListRefined[i].id!! == recentlyWatchedSeriesStreams[0].id.toString()) {
                            // Update UI for recently watched series
                            FirstSeasonNumber =
                                episdoeDetailsCallbacksListRefined[i].seasonNumber!!
                            binding?.tvSeasons?.text =
                                context?.getString(R.string.season_number) + " " + FirstSeasonNumber
                            binding?.tvWatchNow?.text =
                                resources.getString(R.string.small_resume)
                            binding?.tvSeasonEpisode?.text =
                                "S" + FirstSeasonNumber + ":E" + episdoeDetailsCallbacksListRefined[i].episodeNumber
                            binding?.tvSeasonEpisode?.visibility = View.VISIBLE

                            // Extract episode data
                            try {
                                // The ID and link sit in their own try so that a failure there
                                // does not skip the fields below.
                                play_resume_button_episodeID =
                                    episdoeDetailsCallbacksListRefined[i].id ?: ""
                                episodeURLToPlay = episdoeDetailsCallbacksListRefined[i].links
                            } catch (e: Exception) {
                            }
                            play_resume_button_containerExtension =
                                episdoeDetailsCallbacksListRefined[i].containerExtension!!
                            play_resume_button_episodeName =
                                episdoeDetailsCallbacksListRefined[i].title!!
                            play_resume_button_streamIcon =
                                episdoeDetailsCallbacksListRefined[i].movieImage!!
                            play_resume_button_seasonNumber =
                                episdoeDetailsCallbacksListRefined[i].seasonNumber!!

                            if (binding?.pbButtonRecentWatch != null) {
                                //If episode is watched and in recently watched data, set the progress
                                val progress: Int
                                // Firebase records store seconds; the seek time is turned into
                                // milliseconds for the player.
                                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                                    var eapTime = 0L
                                    var durSeconds = 0L
                                    try {
                                        eapTime =
                                            recentlyWatchedSeriesStreams[0].movieElapsedTime!!
                                        durSeconds =
                                            recentlyWatchedSeriesStreams[0].movieDuration!!

                                        play_resume_button_seek_time =
                                            TimeUnit.SECONDS.toMillis(
                                                recentlyWatchedSeriesStreams[0].movieElapsedTime!!
                                            ).toInt()
                                    } catch (e: Exception) {
                                    }

                                    // 600 s watched of 2400 gives round(600 / 2400 * 100) = 25.
                                    // With both values 0 the division gives NaN, which rounds to 0
                                    // and hides the bar.
                                    progress = Math.round(
                                        eapTime.toFloat() / durSeconds * 100
                                    )
                                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                    var durSeconds = 0
                                    var eapTime = 0
                                    try {
                                        val seek_time =
                                            recentlyWatchedSeriesStreams[0].seriesElapsedTime!!
                                        val miliseconds = Common.parseIntZero(seek_time)
                                        // Local elapsed time is in ms and is rounded to seconds:
                                        // 90400 ms gives 90 s, and with a duration of 1800 s the
                                        // bar shows round(90 / 1800 * 100) = 5.
                                        eapTime = Math.round(miliseconds.toFloat() / (1000))
                                        play_resume_button_seek_time = miliseconds

                                        var duration =
                                            episdoeDetailsCallbacksListRefined[i].duration_sec ?: "0"
                                        durSeconds = Common.parseIntZero(duration)
                                        // When the episode has no duration, the duration stored
                                        // with the watch record is used instead.
                                        if (durSeconds == 0) {
                                            duration =
                                                recentlyWatchedSeriesStreams[0].seriesDurationSec!!
                                            durSeconds = Common.parseIntZero(duration)
                                        } else {
                                            duration =
                                                episdoeDetailsCallbacksListRefined[i].duration_sec
                                                    ?: "0"
                                            durSeconds = Common.parseIntZero(duration)
                                        }
                                    } catch (e: Exception) {
                                    }

                                    progress = Math.round(eapTime.toFloat() / durSeconds * 100)
                                } else {
                                    progress = 0
                                }
                                // Zero progress hides the bar, so an episode opened but not
                                // watched shows no bar.
                                if (progress != 0) {
                                    binding?.pbButtonRecentWatch?.progress = progress
                                    binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
                                } else {
                                    binding?.pbButtonRecentWatch?.progress = progress
                                    binding?.pbButtonRecentWatch?.visibility = View.GONE
                                }
                            }
                        }
                    }
                }

                // Populate episodes for the first season
                for (i in episdoeDetailsCallbacksListRefined.indices) {
                    // Add episodes for the current season to the singleSeasonEpisodes list
                    if (episdoeDetailsCallbacksListRefined[i].seasonNumber!! == FirstSeasonNumber) {
                        val episodesCallback = episdoeDetailsCallbacksListRefined[i]
                        for (recent_series in recentlyWatchedSeriesStreams1) {
                            // Each episode of the shown season takes its elapsed time and
                            // percentage from the first watch record with the same ID.
                            if (episdoeDetailsCallbacksListRefined[i].id!! == recent_series.id.toString()) {
                                episodesCallback.elapsed_time =
                                    recent_series.seriesElapsedTime
                                // Firebase stores seconds: 300 of 1200 gives 25%, and the record's
                                // duration replaces duration_sec.
                                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                                    // in firebase put episode_watched_percentage from movieElapsedTime and movieDuration
                                    var eapTime = 0L
                                    var durSeconds = 1L

                                    try {
                                        eapTime = recent_series.movieElapsedTime ?: 0
                                    } catch (e: Exception) {
                                    }
                                    try {
                                        durSeconds = recent_series.movieDuration ?: 0
                                    } catch (e: Exception) {
                                    }

                                    var progress = 0

                                    progress = Math.round(
                                        eapTime.toFloat() / durSeconds * 100
                                    )
                                    episodesCallback.episode_watched_percentage =
                                        progress
                                    var duration_sec = recent_series.movieDuration.toString()
                                    episodesCallback.duration_sec = duration_sec
                                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                    // Local mode converts elapsed ms to seconds and fills a
                                    // missing duration_sec from the record when the record has
                                    // one.
                                    var durSeconds = 0
                                    var eapTime = 0
                                    try {
                                        val seek_time = recent_series.seriesElapsedTime!!
                                        val miliseconds = Common.parseIntZero(seek_time)
                                        eapTime = Math.round(miliseconds.toFloat() / (1000))
                                        durSeconds = Common.parseIntZero(episodesCallback.duration_sec!!)

                                        if (durSeconds == 0) {
                                            durSeconds = Common.parseIntZero(recent_series.seriesDurationSec!!)
                                            if (durSeconds != 0)
                                                episodesCallback.duration_sec = durSeconds.toString()
                                        } else {
                                            durSeconds = Common.parseIntZero(
                                                episodesCallback.duration_sec!!
                                            )
                                        }
                                    } catch (e: Exception) {
                                    }

                                    var progress = 0
                                    progress = Math.round(eapTime.toFloat() / durSeconds * 100)
                                    episodesCallback.episode_watched_percentage =
                                        progress
                                }
                                break
                            }
                        }
                        singleSeasonEpisodes.add(episodesCallback)
                    }
                    // Check if the season number already exists in the seasonsArray
                    if (!this.seasonsArray.contains(episdoeDetailsCallbacksListRefined[i].seasonNumber)) {
                        this.seasonsArray.add(episdoeDetailsCallbacksListRefined[i].seasonNumber!!)
                    }
                }

                // Handle UI for seasons
                if (this.seasonsArray.isNotEmpty()) {
                    // More than one season shows the arrow and sets the label 90 dp wide, with 10
                    // dp right padding in RTL or 5 dp left padding otherwise.
                    if (this.seasonsArray.size > 1) {
                        binding?.ivSeasonsArrow?.visibility = View.VISIBLE
                        try {
                            if (Common.isSelectedLocaleRTL(context)) {
                                val dpAsPixel1 = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    10F,
                                    resources.displayMetrics
                                ).toInt()
                                binding?.tvSeasons?.setPadding(
                                    0, 0, dpAsPixel1, 0
                                )
                            } else {
                                val dpAsPixel1 = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    5F,
                                    resources.displayMetrics
                                ).toInt()
                                binding?.tvSeasons?.setPadding(
                                    dpAsPixel1, 0, 0, 0
                                )
                            }
                            val dpAsPixel = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                90F,
                                resources.displayMetrics
                            ).toInt()
                            val params = binding?.tvSeasons?.layoutParams as ConstraintLayout.LayoutParams
                            params.width = dpAsPixel
                            binding?.tvSeasons?.layoutParams = params
                        } catch (e: Exception) {
                        }
                    } else {
                        // A single season hides the arrow and sets the label 110 dp wide, with 5
                        // dp left and 10 dp right padding.
                        binding?.ivSeasonsArrow?.visibility = View.GONE

                        try {
                            val dpAsPixel1 = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                5F,
                                resources.displayMetrics
                            ).toInt()
                            val dpAsPixel2 = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                10F,
                                resources.displayMetrics
                            ).toInt()
                            val dpAsPixel = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                110F,
                                resources.displayMetrics
                            ).toInt()
                            binding?.tvSeasons?.setPadding(
                                dpAsPixel1, 0, dpAsPixel2, 0
                            )
                            val params = binding?.tvSeasons?.layoutParams as ConstraintLayout.LayoutParams
                            params.width = dpAsPixel
                            binding?.tvSeasons?.layoutParams = params
                        } catch (e: Exception) {
                        }
                    }
                }

                // Show the number of episodes
                if (singleSeasonEpisodes.size > 0) {
                    // The count covers only the shown season, for example "Episodes (10)".
                    binding?.tvEpisodes?.text =
                        resources.getString(R.string.episodes) + " (" + singleSeasonEpisodes.size + ")"
                }

                // Initialize resume data for the first episode
                if (!resume) {
                    // With no resume record, Watch Now targets the first episode of the shown
                    // season.
                    if (singleSeasonEpisodes.size > 0) {
                        try {
                            play_resume_button_episodeID = singleSeasonEpisodes[0].id ?: ""
                            episodeURLToPlay = singleSeasonEpisodes[0].links
                        } catch (e: Exception) {
                        }

                        play_resume_button_containerExtension =
                            singleSeasonEpisodes[0].containerExtension ?: ""
                        play_resume_button_episodeName = singleSeasonEpisodes[0].title ?: ""
                        var elapsedTime = "0"
                        try {
                            elapsedTime = singleSeasonEpisodes[0].elapsed_time ?: "0"
                        } catch (e: Exception) {
                        }
                        // elapsed_time comes from the watch-record loop above; an episode without
                        // one starts at 0.
                        play_resume_button_seek_time = Common.parseIntZero(elapsedTime)
                        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE)
                            // Firebase elapsed times are seconds, so 45 becomes 45000 ms.
                            play_resume_button_seek_time = TimeUnit.SECONDS.toMillis(play_resume_button_seek_time.toLong()).toInt()
                        play_resume_button_streamIcon = singleSeasonEpisodes[0].movieImage ?: ""
                        play_resume_button_seasonNumber =
                            singleSeasonEpisodes[0].seasonNumber ?: FirstSeasonNumber
                    }
                }

                // Published for other screens; Common.seasonsList is replaced only when seasons
                // were parsed.
                Common.episodeList = episdoeDetailsCallbacksListRefined
                if (seasonsDetailCallbacks1.size > 0)
                    Common.seasonsList = seasonsDetailCallbacks1

                // Must be set before setEpisodesAdapter, which reads it when the adapter is built.
                Common.currentSeasonEpisodeList = singleSeasonEpisodes
                // Set the episodes adapter for the current season
                setEpisodesAdapter()
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Shows the dimming view behind a dialog; hideShadowBehindDialog hides it again.
     */
    fun showShadowBehindDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
    }



    /**
     * Ignores results for another series ID, so a late callback leaves the icon of the series on
     * screen alone.
     */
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

    /**
     * Refreshes the Watch Now area after playback. singleSeasonEpisodes is cleared,
     * updateRecentWatchedProgressBarContent runs on IO, and the results come back only through
     * multipleItemsReturn: index 0 the S:E label, 1 "gone" or "visible" for the bar, 2 the watched
     * percentage as text. Then the episodes adapter is refreshed and, below the button row, the
     * last played episode is selected.
     */
    fun updateRecentWatchedProgressBar() {
        val multipleItemsReturn: ArrayList<String> = java.util.ArrayList<String>()
        var resetAdapter = false
        var positionToSelect = 0
        var PlayButtonText = ""
        var recentWatchVisibility = ""
        var watchedPercentage = "0"

        // The coroutine starts on Main, so the view updates after withContext run on the main
        // thread.
        lifecycleScope.launch(Dispatchers.Main) {

            singleSeasonEpisodes.clear()
            var allRecentWatched = ArrayList<GetEpisdoeDetailsCallback>()

            // The Ref boxes are created inline with the current local values.
            withContext(Dispatchers.IO) {
                updateRecentWatchedProgressBarContent(
                    Ref.ObjectRef<ArrayList<ContinueWatchingMoviesSeriesClass>>().apply { element = ArrayList() },
                    Ref.BooleanRef().apply { element = resetAdapter },
                    Ref.ObjectRef<String>().apply { element = PlayButtonText },
                    Ref.ObjectRef<String>().apply { element = recentWatchVisibility },
                    Ref.ObjectRef<String>().apply { element = watchedPercentage },
                    multipleItemsReturn
                )
            }

            try {

                // An empty result leaves the label, bar and button text as they were.
                if (multipleItemsReturn.isNotEmpty()) {
                    if (multipleItemsReturn[0] != null && multipleItemsReturn[0].length != 0) {
                        binding?.tvSeasonEpisode?.text = multipleItemsReturn[0]
                    }

                    // Any other text at index 1 leaves the bar's visibility unchanged.
                    if (multipleItemsReturn[1] != null && multipleItemsReturn[1].length != 0) {
                        if (multipleItemsReturn[1] == "gone") {
                            binding?.pbButtonRecentWatch?.visibility = View.GONE
                        }
                        if (multipleItemsReturn[1] == "visible") {
                            binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
                        }
                    }


                    // "40" shows 40% on the bar with the Resume label; "0" shows Watch Now and
                    // hides a visible bar.
                    if (multipleItemsReturn[2] != null && multipleItemsReturn[2].length != 0) {
                        if (multipleItemsReturn[2] != "0") {
                            binding?.pbButtonRecentWatch?.progress = Common.parseIntZero(multipleItemsReturn[2])
                            binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
                            binding?.tvWatchNow?.text =
                                this@SeriesInfoActivity.resources.getString(R.string.small_resume)
                        } else {
                            binding?.tvWatchNow?.text =
                                this@SeriesInfoActivity.resources.getString(R.string.watch_now)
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

                    // On the button row only the data is refreshed and Watch Now keeps focus. In
                    // lower areas the list is refreshed and then, after 250 ms, the last played
                    // episode is selected and focused.
                    if (screenNumber == 0) {

                        binding?.clWatchNow?.requestFocus()

                        adapterEpisodes?.updateAdapter(
                            Common.currentSeasonEpisodeList
                        )
                    } else {

                        // resetAdapter selects the first episode; otherwise the stored last played
                        // episode ID is looked for.
                        if (resetAdapter) {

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

                            // An ID not in the current season leaves positionToSelect at 0.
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
                            // The 250 ms delay gives the list time to take the updated data before
                            // it is selected.
                            binding?.rvEpisodes?.setSelectedPosition(positionToSelect)
                            binding?.rvEpisodes?.requestFocus()
                        }, 250L)
                    }
                }


                // Uses FirstSeasonNumber, which updateRecentlyPlayedSeriesEpisodeInfo may have
                // changed from the stored playing season.
                binding?.tvSeasons?.text =
                    this@SeriesInfoActivity.resources.getString(R.string.season_number) + " " + FirstSeasonNumber
                binding?.tvEpisodes?.text =
                    this@SeriesInfoActivity.resources.getString(R.string.episodes) + " (${singleSeasonEpisodes.size})"

            } catch (e: Exception) {

            }

        }
    }

    override fun atStart() {

    }

    /**
     * Refreshes the season's episode list, the resume button and the watch progress shown for each episode.
     */
    @SuppressLint("SetTextI18n")
    fun updateSeason(selectedSeasonNumber: Int) {
        // The chosen season becomes the shown one, so later refreshes and the popup use it.
        FirstSeasonNumber = selectedSeasonNumber
        binding?.tvSeasons?.text = resources.getString(R.string.season_number) + " " + selectedSeasonNumber
        singleSeasonEpisodes.clear()
        // Same resume lookup as set_episode_data: Firebase takes the series' last-watched record
        // from memory, local mode asks the repository.
        var recentModelListBySeriesID = ArrayList<ContinueWatchingMoviesSeriesClass>()
        if(getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE){
            for (recentSeriesModel in AppConst.seriesRecentList) {
                if (recentSeriesModel.seriesID == seriesID && recentSeriesModel.isLastWatched == "true") {
                    val c = ContinueWatchingMoviesSeriesClass()
                    c.seriesID = recentSeriesModel.seriesID
                    c.episodeNumber = recentSeriesModel.episodeID
                    c.id = recentSeriesModel.episodeID
                    c.movieElapsedTime = recentSeriesModel.episodeElapsedTime
                    c.movieDuration = recentSeriesModel.episodeTotalDuration
                    c.seriesCover = recentSeriesModel.episodeThumbnail
                    c.mainSeriesImage = recentSeriesModel.episodeThumbnail
                    c.streamIcon = recentSeriesModel.episodeThumbnail
                    c.movieImage = recentSeriesModel.episodeThumbnail
                    c.recentlyWatchedStatus = recentSeriesModel.isLastWatched
                    c.name = recentSeriesModel.episodeName
                    c.seasonNumber = parseIntZero(recentSeriesModel.seasonNum)
                    c.streamType = "series"
                    recentModelListBySeriesID.add(c)
                    break
                }
            }
        }
        else if(getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            recentModelListBySeriesID = repo?.getRecentWatchedBySeriesID(seriesID)!!
        }
        // check is true when the series has a resume record; it decides below whether episodes
        // without their own record get their progress reset.
        var check = false
        if (recentModelListBySeriesID.size > 0) {
            check = true
        } else {
            binding?.tvSeasonEpisode?.text = "S" + selectedSeasonNumber + ":E1"
            binding?.pbButtonRecentWatch?.visibility = View.GONE
        }

        // All watched series streams, used to put progress on each episode of the chosen season.
        val allRecentStreamData = ArrayList<ContinueWatchingMoviesSeriesClass>()

        if(getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE){
            for (recentSeriesModel in AppConst.seriesRecentList) {
                val stream = ContinueWatchingMoviesSeriesClass()
                stream.seriesID = recentSeriesModel.seriesID
                stream.episodeNumber = recentSeriesModel.episodeID
                stream.id = recentSeriesModel.episodeID
                stream.movieElapsedTime = recentSeriesModel.episodeElapsedTime
                stream.seriesElapsedTime = recentSeriesModel.episodeElapsedTime.toString()
                stream.movieDuration = recentSeriesModel.episodeTotalDuration
                stream.seriesDurationSec = recentSeriesModel.episodeTotalDuration.toString()
                stream.seriesCover = recentSeriesModel.episodeThumbnail
                stream.mainSeriesImage = recentSeriesModel.episodeThumbnail
                stream.streamIcon = recentSeriesModel.episodeThumbnail
                stream.recentlyWatchedStatus = recentSeriesModel.isLastWatched
                stream.seasonNumber = parseIntZero(recentSeriesModel.seasonNum)
                stream.streamType = "series"
                allRecentStreamData.add(stream)
            }
        }
        else if(getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            val recentListData = repo?.getAllStreamsFromRecentWatch("all") ?: ArrayList<ContinueWatchingMoviesSeriesClass>()
            if (recentListData.isNotEmpty()) {
                for (stream in recentListData) {
                    if (stream.streamType == "series") {
                        allRecentStreamData.add(stream)
                    }
                }
            }
        }

        // Loops over all episodes of every season. The resumed episode updates Watch Now wherever
        // it is, while only episodes of selectedSeasonNumber are added to singleSeasonEpisodes.
        for (`episdoeDetail ` in episdoeDetailsCallbacksListRefined.indices) {
            // The resumed episode keeps its own season in the S:E label even when another season
            // is chosen.
            if (check && episdoeDetailsCallbacksListRefined[`episdoeDetail `].id == recentModelListBySeriesID.get(0).id.toString()) {
                binding?.tvWatchNow?.text = resources.getString(R.string.small_resume)
                binding?.tvSeasonEpisode?.text = "S" + episdoeDetailsCallbacksListRefined[`episdoeDetail `].seasonNumber + ":E" + episdoeDetailsCallbacksListRefined[`episdoeDetail `].episodeNumber
                binding?.tvSeasonEpisode?.visibility = View.VISIBLE
                try {
                    play_resume_button_episodeID = episdoeDetailsCallbacksListRefined.get(`episdoeDetail `).id ?: ""
                    episodeURLToPlay = episdoeDetailsCallbacksListRefined.get(`episdoeDetail `).links

                } catch (e: Exception) {

                }

                play_resume_button_containerExtension = episdoeDetailsCallbacksListRefined.get(`episdoeDetail `).containerExtension!!
                play_resume_button_episodeName = episdoeDetailsCallbacksListRefined.get(`episdoeDetail `).title!!
                play_resume_button_streamIcon = episdoeDetailsCallbacksListRefined.get(`episdoeDetail `).movieImage!!
                play_resume_button_seasonNumber = episdoeDetailsCallbacksListRefined.get(`episdoeDetail `).seasonNumber!!


                // In local mode `in` first holds elapsed seconds and then the percentage: 120000
                // ms gives 120 s, and with a 2400 s duration round(120 / 2400 * 100) = 5.
                var `in` = 0
                // Firebase records are in seconds; the seek time is stored in milliseconds.
                if(getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE){
                    var elapsed_time: Long = 0
                    var totalD_time: Long = 0
                    try {
                        elapsed_time = recentModelListBySeriesID.get(0).movieElapsedTime!!
                        totalD_time = recentModelListBySeriesID.get(0).movieDuration!!
                        try {
                            play_resume_button_seek_time = TimeUnit.SECONDS.toMillis(recentModelListBySeriesID.get(0).movieElapsedTime!!).toInt()

                        } catch (e: Exception) {
                        }
                    } catch (e: Exception) {
                    }
                    try {
                        val x: Float = elapsed_time.toFloat()
                        `in` = Math.round((x / totalD_time) * 100)
                    } catch (e: Exception) {
                    }
                }
                else if(getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    var elapsed_time = 0
                    var totalD_time = 0
                    try {
                        //GET NUMBER OF SEEK TIME FROM DATABASE
                        elapsed_time = parseIntZero(recentModelListBySeriesID.get(0).seriesElapsedTime!!)
                        // Local elapsed time is in ms, so dividing by 1000 gives seconds.
                        val x: Float? = (elapsed_time.toFloat() / 1000)
                        `in` = Math.round(x!!)

                        try {
                            play_resume_button_seek_time = elapsed_time

                            totalD_time = parseIntZero(episdoeDetailsCallbacksListRefined.get(`episdoeDetail `).duration_sec!!)
                            if (totalD_time == 0) {
                                totalD_time = parseIntZero(recentModelListBySeriesID.get(0).seriesDurationSec ?: "")

                            } else {
                                totalD_time = parseIntZero(episdoeDetailsCallbacksListRefined.get(`episdoeDetail `).duration_sec ?: "")
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Exception) {
                    }

                    // A duration of 0 makes the division infinite or NaN, and Math.round turns NaN
                    // into 0.
                    try {
                        val x: Float? = (`in`.toFloat() / totalD_time) * 100
                        `in` = Math.round(x!!)
                    } catch (e: Exception) {
                    }
                }

                // Zero progress hides a bar that was visible; any other value shows it.
                if (`in` != 0) {
                    binding?.pbButtonRecentWatch?.progress =`in`
                    binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
                }else {
                    if (binding?.pbButtonRecentWatch?.visibility == View.VISIBLE) {
                        binding?.pbButtonRecentWatch?.progress =`in`
                        binding?.pbButtonRecentWatch?.visibility = View.GONE
                    }
                }
            }


            // Episodes with a null season are never added.
            if (episdoeDetailsCallbacksListRefined[`episdoeDetail `].seasonNumber != null && episdoeDetailsCallbacksListRefined[`episdoeDetail `].seasonNumber == selectedSeasonNumber) {
                val episodes = episdoeDetailsCallbacksListRefined[`episdoeDetail `]
                if (!allRecentStreamData.isEmpty()) {
                    var totalD_time = 0
                    // Scans all watch records for this episode's ID; a match sets its elapsed time
                    // and percentage and ends the scan. Before a match, episodes of a series with
                    // no resume record are reset to no progress, and a later match overwrites that
                    // reset.
                    for (i in allRecentStreamData.indices) {
                        if (episdoeDetailsCallbacksListRefined[`episdoeDetail `].id == allRecentStreamData[i].id) {
                            episodes.elapsed_time = allRecentStreamData[i].seriesElapsedTime
                            var `in` = 0
                            // Firebase gives seconds, 300 of 1200 is 25%, and the record's
                            // duration becomes duration_sec.
                            if(getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE){
                                var elapsed_time: Long = 0
                                var totalD_time: Long = 0
                                try {
                                    elapsed_time = allRecentStreamData[i].movieElapsedTime!!
                                    totalD_time = allRecentStreamData[i].movieDuration!!
                                } catch (e: Exception) {
                                }
                                try {
                                    val x: Float = elapsed_time.toFloat()
                                    `in` = Math.round((x / totalD_time) * 100)
                                } catch (e: Exception) {
                                }
                                episodes.duration_sec = allRecentStreamData[i].movieDuration.toString()
                            }
                            else if(getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                // Local mode converts ms to seconds and fills a missing
                                // duration_sec from the record when it has a non-zero one.
                                try {
                                    val x: Float? = (parseIntZero(allRecentStreamData[i].seriesElapsedTime!!).toFloat() / 1000)
                                    `in` = Math.round(x!!)
                                    totalD_time = parseIntZero(episodes.duration_sec!!)
                                    if (totalD_time == 0) {
                                        totalD_time = parseIntZero(allRecentStreamData[i].seriesDurationSec ?: "")

                                        if (totalD_time != 0) {
                                            episodes.duration_sec = totalD_time.toString()
                                        }
                                    } else {
                                        totalD_time = parseIntZero(episodes.duration_sec ?: "")
                                    }

                                } catch (e: Exception) {
                                }

                                try {
                                    val x: Float? = (`in`.toFloat() / totalD_time) * 100
                                    `in` = Math.round(x!!)
                                } catch (e: Exception) {
                                }

                            }
                            episodes.episode_watched_percentage = `in`
                            break
                        }else {
                            if (!check) {
                                episodes.elapsed_time = ""
                                episodes.episode_watched_percentage = 0
                            }
                        }
                    }
                }
                else{
                    // With no watch records at all, a series without a resume record shows no
                    // progress on any episode.
                    if(!check) {
                        episodes.elapsed_time = ""
                        episodes.episode_watched_percentage = 0
                    }
                }
                singleSeasonEpisodes.add(episodes)
            }

        }

        if(singleSeasonEpisodes.size>0) {
            binding?.tvEpisodes?.text = resources.getString(R.string.episodes) + " (" + singleSeasonEpisodes.size + ")"
        }
        // With no resume record, Watch Now targets the first episode of the chosen season, as in
        // set_episode_data.
        if (!check && singleSeasonEpisodes.size > 0) {
            try {
                play_resume_button_episodeID = singleSeasonEpisodes.get(0).id ?: ""
                episodeURLToPlay = singleSeasonEpisodes.get(0).links

            } catch (e: Exception) {

            }

            play_resume_button_containerExtension = singleSeasonEpisodes.get(0).containerExtension ?: ""
            play_resume_button_episodeName = singleSeasonEpisodes.get(0).title ?: ""
            play_resume_button_seek_time = parseIntZero(try {
                singleSeasonEpisodes.get(0).elapsed_time ?: "0"
            } catch (e: Exception) {
                "0"
            })
            // Firebase elapsed seconds become milliseconds: 30 gives 30000.
            if (getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE)
                play_resume_button_seek_time = TimeUnit.SECONDS.toMillis(play_resume_button_seek_time.toLong()).toInt()
            play_resume_button_streamIcon = singleSeasonEpisodes.get(0).movieImage ?: ""
            play_resume_button_seasonNumber = singleSeasonEpisodes.get(0).seasonNumber ?: FirstSeasonNumber
        }
        // Publishes the full list and the chosen season's episodes for the adapter and other
        // screens.
        Common.episodeList = episdoeDetailsCallbacksListRefined
        Common.currentSeasonEpisodeList = singleSeasonEpisodes
        // Only when set_episode_data has built the adapter; the chosen season's list is passed
        // through updateAdapter.
        if (adapterEpisodes != null) {
            adapterEpisodes?.updateAdapter(Common.currentSeasonEpisodeList)
                // resetEpisodeSelection runs 500 ms later, once the RecyclerView has had time to
                // take the new list.
                binding?.rvEpisodes?.postDelayed({
                    resetEpisodeSelection(this)
                }, 500)
        }

    }
    
    override fun onFinish() {
    }
    
    override fun getTrailerTVShows(callback: TMDBTrailerCallback?) {
    }
    
    override fun getTVShowsGenreAndDirector(callback: TMDBTVShowsInfoCallback?) {
    }
    
    fun getDefaultValue(): Int {
        return 0
    }

}
