package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.SearchTMDBTVShowsCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySeriesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchTVShowsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface
import com.rennovo.sonicsmarterstvboxapp.presenter.SearchTVShowsPresenter
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class SeriesInfoActivity : BaseActivity(),
    SearchTVShowsInterface, SeriesInterface {

    private var binding: ActivitySeriesInfoBinding? = null
    private var searchTVShowsPresenter: SearchTVShowsPresenter? = null
    private lateinit var userName: String
    private lateinit var password: String
    private lateinit var oneStreamToken: String
    private var ref: DatabaseReference? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    var context: Context? = null
    var title: String? = null
    private var hideCastsSection = false
    private var zoom_in_4: Animation? = null
    private var zoom_out_4: Animation? = null
    private var constraintSetMain = ConstraintSet()
    private var constraintSetEpisodes = ConstraintSet()
    private var constraintSetCastAndCrew = ConstraintSet()
    private var constraintSetRelatedMovies = ConstraintSet()
    private lateinit var currentAppType: String

    private var isOnCreateCalled = false

    var ukd: String? = null
        private set
    var unad: String? = null
        private set

    private val localBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }

    private val localBroadcastReceiverFromPlayerScreen: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }

    /**
     * Chooses which TMDB show to load the cast for. If there is exactly one result, it is used
     * without comparing its name. If there are several, the first whose name or originalName
     * equals title exactly (case-sensitive) is used. Zero, null or empty results hide the cast
     * section.
     */
    override fun getTVShowsInfo(searchTVShowsCallback: SearchTMDBTVShowsCallback?) {
        try {
            var tmdbId: Int? = null
            // String?.equals on a null name just returns false, so entries without a name never
            // match and never throw here.
            if (searchTVShowsCallback?.totalResults != null &&
                searchTVShowsCallback.totalResults == 1 &&
                searchTVShowsCallback.results != null &&
                searchTVShowsCallback.results?.get(0) != null
            ) {
                // If the single result has no id, the !! on the next line throws, and the catch
                // below hides the cast section.
                tmdbId = searchTVShowsCallback.results?.get(0)?.id
                searchTVShowsPresenter?.getTVShowsCast(tmdbId!!)
            } else if (searchTVShowsCallback?.totalResults != null &&
                searchTVShowsCallback.totalResults!! > 1 &&
                searchTVShowsCallback.results != null
            ) {
                for (i in 0 until searchTVShowsCallback.results!!.size) {
                    // Every non-matching entry before the match runs the else branch. For example,
                    // a match at index 2 calls startMovieTitleMarquee twice and leaves
                    // hideCastsSection true.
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
     * A failed TMDB request leaves the screen in the same state as a search with no match.
     */
    override fun onFailed(msg: String?) {
        hideCastsSection = true
        startMovieTitleMarquee()
    }

    fun hideShadowBehindDialog() {
        binding?.viewDialogShadow?.visibility = View.GONE
    }

    /**
     * The order of steps matters. binding must be inflated before any view access, and context
     * must be set before the Common helpers receive it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every later binding?. call depends on this; before inflation they are all silent no-ops.
        binding = ActivitySeriesInfoBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        context = this
        // Set before any other initialisation, so code that reads this flag sees it as true for
        // the rest of the activity's life.
        isOnCreateCalled = true

        // Hide the backdrop shadow when custom app backgrounds are used
        if (AppConst.useCustomAppBackgrounds)
            binding?.vBackdropShadow?.visibility = View.GONE

        // Load the constraint sets of the screen's different layouts
        constraintSetMain.clone(binding?.layout)
        // Each of these sets is loaded from its own layout resource, activity_series_info_2 to _4.
        // The main set is taken from the inflated layout.
        constraintSetEpisodes.clone(this, R.layout.activity_series_info_2)
        constraintSetCastAndCrew.clone(this, R.layout.activity_series_info_3)
        constraintSetRelatedMovies.clone(this, R.layout.activity_series_info_4)

        // A single Fade instance serves as both the enter and exit transition of the window.
        val fade = Fade()
        window.enterTransition = fade
        window.exitTransition = fade

        // Check the current application locale
        if (Common.isSelectedLocaleRTL(context)) {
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

        // The quality labels and the seasons button start hidden.
        binding?.tvVideoQualityName?.visibility = View.GONE
        binding?.tvAudioQualityName?.visibility = View.GONE
        binding?.clSeasons?.visibility = View.GONE

        // clMovieInfo is made VISIBLE but fully transparent. It still takes part in layout and can
        // be faded in later by changing alpha alone.
        binding?.clMovieInfo?.visibility = View.VISIBLE
        binding?.clMovieInfo?.alpha = 0F // Start with the movie info invisible
        binding?.rvCastAndCrew?.alpha = 0F // Start with the cast and crew invisible
        binding?.shimmerLayout?.visibility = View.VISIBLE
        binding?.shimmerLayout?.startShimmer()

        // Missing keys give "", so userName and password are never null unless a null was stored.
        // A stored null would make the !! below throw.
        loginPreferencesSharedPref = getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE
        )
        userName = loginPreferencesSharedPref?.getString(
            AppConst.LOGIN_PREF_USERNAME, ""
        )!!
        password = loginPreferencesSharedPref?.getString(
            AppConst.LOGIN_PREF_PASSWORD, ""
        )!!

        // Exactly one of the two receivers is registered, chosen by storage mode. onDestroy
        // repeats the same check to decide which one to unregister, so the mode is expected to be
        // the same at both points.
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                // If the Firebase instance cannot be obtained, the error is swallowed and ref
                // stays null, so later users of ref must handle null.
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

        // A null app type falls back to TYPE_API.
        currentAppType = Common.getCurrentAPPType(this) ?: AppConst.TYPE_API

        // oneStreamToken is lateinit and assigned only for the OneStream API type. Reading it
        // under any other app type throws UninitializedPropertyAccessException.
        if (currentAppType == AppConst.TYPE_ONESTREAM_API)
            oneStreamToken = Common.getOneStreamToken(this)

        // Intent data is loaded before the favourite, episode and season steps. This call comes
        // first so that title and the other intent values are set before those steps run.
        loadIntentsData()

        checkFavoriteStatus()

        initializeEpisodesRecyclerviewOneTime()

        initializeSeriesSeasonsRequest()

        initVerificationParams()

        setupClickListeners() // Initialize all click listeners related to views

        // One listener instance is shared by the three action buttons. It branches on the view id.
        val focusChangeAccountListener = OnFocusChangeAccountListener()

        binding?.clWatchNow?.setOnFocusChangeListener(focusChangeAccountListener)
        binding?.clSeasons?.setOnFocusChangeListener(focusChangeAccountListener)
        binding?.clAddToFav?.setOnFocusChangeListener(focusChangeAccountListener)
        // Focus is requested only after the listener is attached, so the initial Watch Now
        // highlight is applied through onFocusChange.
        binding?.clWatchNow?.requestFocus()

        // This is a global flag shared across screens, so it affects other screens that read it.
        AppConst.shouldAnimateFragmentOnResume = false

        // handleBackPress is the last step of onCreate.
        handleBackPress()
    }

    override fun onDestroy() {

        // The mode is read again here rather than stored. Exceptions from unregistering are
        // swallowed.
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
        // super.onDestroy runs after the receiver is unregistered.
        super.onDestroy()
    }

    /**
     * unad receives the package name, reached through the fragment container's context, and ukd
     * receives Build.BRAND. unad stays null if the binding or that view is missing.
     */
    private fun initVerificationParams() {
        unad = binding?.flMainFragmentsContainer?.context?.packageName
        ukd = Build.BRAND
    }

    // Highlights the focused action button and resets the others
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {

        /**
         * Colour rules for these buttons: with custom backgrounds, a highlighted label is white
         * and the others colorPrimaryTV. In night mode, highlighted is colorPrimaryTV and the
         * others white. In the light theme, highlighted is colorPrimaryTV_light_theme and the
         * others yellow. The "loses focus" branches reset every affected button to the
         * unhighlighted style. The view that gains focus then applies its own highlight, because
         * Android reports focus loss on the old view before focus gain on the new one.
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            when (v.id) {
                // When Seasons gains focus, Watch Now is the button given the highlighted drawable
                // and label colour. Seasons and Add to Favourites get the plain style.
                R.id.clSeasons -> {
                    when {
                        hasFocus -> {
                            // thumbnail_watch_now_space is the highlighted background;
                            // vlc_player_controls_rounded_rect_no_shadow is the plain one.
                            binding?.clWatchNow?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.thumbnail_watch_now_space, null)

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
                            // Losing focus resets Watch Now and Add to Favourites but not Seasons'
                            // own background.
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

                // When Add to Favourites gains focus, both Watch Now and Add to Favourites are
                // highlighted.
                R.id.clAddToFav -> {
                    when {
                        hasFocus -> {
                            binding?.clWatchNow?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.thumbnail_watch_now_space, null)

                            if (AppConst.useCustomAppBackgrounds)
                                binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.white))
                            else
                                if (Common.getNightMode(context))
                                    binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                                else
                                    binding?.btWatchNowSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV_light_theme))

                            binding?.clAddToFav?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.thumbnail_watch_now_space, null)

                            if (AppConst.useCustomAppBackgrounds)
                                binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.white))
                            else
                                if (Common.getNightMode(context))
                                    binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                                else
                                    binding?.btAddToFavSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV_light_theme))

                            binding?.clSeasons?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.vlc_player_controls_rounded_rect_no_shadow, null)

                            // This Seasons label colour is colorPrimaryTV in every theme, unlike
                            // the theme-dependent branches elsewhere.
                            binding?.btSeasonsSeries?.setTextColor(context!!.resources.getColor(R.color.colorPrimaryTV))
                        }

                        else -> {
                            // Losing focus resets Watch Now and Seasons but leaves Add to
                            // Favourites' own background as it was.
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

                // When Watch Now gains focus, it alone is highlighted; the other two get the plain
                // style.
                R.id.clWatchNow -> {
                    when {
                        hasFocus -> {

                            binding?.clWatchNow?.background =
                                ResourcesCompat.getDrawable(resources, R.drawable.thumbnail_watch_now_space, null)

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
                            // Losing focus resets all three buttons to the plain style.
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

}
