package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.transition.Fade
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.RelatedMoviesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityMoviesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchMoviesInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.VodInterface
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.preference.IjkListPreference
import com.rennovo.sonicsmarterstvboxapp.presenter.SearchMoviesPresenter
import com.rennovo.sonicsmarterstvboxapp.presenter.VodPresenter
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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoviesInfoActivity : BaseActivity(), VodInterface, SearchMoviesInterface {

    var context: Context? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    var streamID: String = ""
    var categoryID: String? = null
    var relatedMoviesList: ArrayList<LiveStreamsDBModel> = ArrayList()
    var adapterRelatedMovies: RelatedMoviesAdapter? = null
    var binding: ActivityMoviesInfoBinding? = null
    private var selectedMovieStreamID: String? = null

    private var vodPresenter: VodPresenter? = null
    private var searchMoviesPresenter: SearchMoviesPresenter? = null

    private var userName: String = ""
    private var password: String = ""
    private var serverURL: String = ""
    private var serverProtocol: String = ""
    private var oneStreamToken: String = ""
    private var currentAppType: String = ""

    private var zoom_in_4: Animation? = null
    private var zoom_out_4: Animation? = null
    private val constraintSetMain = ConstraintSet()
    private val constraintSetCastAndCrew = ConstraintSet()
    private val constraintSetRelatedMovies = ConstraintSet()

    private var unad: String? = null
    private var fmw: String? = null
    private var ukd: String? = null
    private var uk: String? = null
    private var una: String? = null
    private var elv: String? = null
    private var fr: SimpleDateFormat? = null
    private var df: DateFormat? = null
    private var dt: Date? = null

    /**
     * set up the default UI
     */
    private fun initialize() {
        // The release-date colour is picked once here, so a theme change takes effect only the
        // next time this runs.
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

        // Fragments are told not to replay their animation when they resume.
        AppConst.setShouldAnimateFragmentOnResume(false)

        // The main set is cloned from the live layout, while the cast-and-crew and related-movies
        // sets come from two alternate layout files, so all three arrangements are ready before
        // any of them is applied.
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

        // One Fade instance is shared by both the enter and the exit transition of the window.
        val fade = Fade()
        this.window.enterTransition = fade
        this.window.exitTransition = fade

        // Cast and crew starts hidden. Only the main info section is shown at first.
        hideCastAndCrewSection()

        binding?.tvVideoQualityName?.visibility = View.GONE
        binding?.tvAudioQualityName?.visibility = View.GONE
        binding?.tvMovieGenreTitle?.visibility = View.INVISIBLE
        binding?.tvMovieDirectorTitle?.visibility = View.INVISIBLE
        binding?.clWatchTrailer?.visibility = View.GONE
        binding?.clMovieInfo?.visibility = View.VISIBLE
        // The info block stays VISIBLE but fully transparent, so it is laid out and keeps its
        // space while the shimmer placeholder is shown over it.
        binding?.clMovieInfo?.alpha = 0.0f
        binding?.shimmerLayout?.visibility = View.VISIBLE
        binding?.shimmerLayout?.startShimmer()

        // The stream check below reads streamID and currentAppType, so anything that fills them
        // from the intent has to run before that check.
        loadIntentData()

        // One focus listener is shared by the three action buttons.
        val accountFocusListener = OnFocusChangeAccountListener()
        binding?.clWatchNow?.onFocusChangeListener = accountFocusListener
        binding?.clWatchTrailer?.onFocusChangeListener = accountFocusListener
        binding?.clAddToFav?.onFocusChangeListener = accountFocusListener

        // A missing key reads back as an empty string, so each credential field holds "" rather
        // than null when nothing is stored.
        loginPreferencesSharedPref = this.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        userName = this.loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "") ?: ""
        password = this.loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "") ?: ""
        serverURL = this.loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_URL, "") ?: ""
        serverProtocol = this.loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, "") ?: ""
        // Focus starts on Watch Now so a D-pad user lands on the main action first.
        binding?.clWatchNow?.requestFocus()

        vodPresenter = VodPresenter(this, this)
        searchMoviesPresenter = SearchMoviesPresenter(this, this)

        // With no stream ID, no info request is made. An app type that is neither TYPE_API nor
        // TYPE_ONESTREAM_API also sends nothing.
        if (streamID.isNotEmpty()) {
            selectedMovieStreamID = streamID
            // The plain API path sends the user name, password and a numeric stream ID. The
            // OneStream path sends the raw ID string and the stored token instead.
            if (currentAppType == AppConst.TYPE_API) {
                vodPresenter?.vodInfo(
                    userName, password, Common.parseIntZero(streamID)
                )
            } else if (currentAppType == AppConst.TYPE_ONESTREAM_API) {
                vodPresenter?.vodInfoOneStream(streamID, oneStreamToken)
            }
        }

        checkFavoriteStatus()

        updateRecentWatchedProgressBar()

        initVerificationParams()
    }

    /**
     * Prepares the values used for app verification.
     */
    private fun initVerificationParams() {

        // Locale.US keeps the digits and separators of this pattern the same whatever the device
        // language is.
        fr = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
        df = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
        unad = Common.ukde(MeasureHelper.pnm())
        dt = Date()

        fmw = Common.ukde(SurfaceRenderView.bCBhdXR() + IjkListPreference.mw())

        ukd = Common.ukde(FileMediaDataSource.apn())

        uk = Common.getApplicationName(this.context)

        una = this.context?.packageName
        elv = Common.ukde(
            IjkListPreference.pZGV() + IjkListPreference.mv()
        )
    }

    private fun handleBackPress() {
        // From API 33 the platform back dispatcher is used. Older versions go through the AndroidX
        // dispatcher, whose callback is enabled from the start.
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
        lifecycleScope.launch(Dispatchers.Main) {
            // The flag is wrapped in a Ref so the IO block sees the same value. It stays false
            // when categoryID is empty, and the related section is hidden in that case.
            val isCategoryIdAvailable = Ref.BooleanRef()
            if (categoryID?.isNotEmpty()!!) {
                isCategoryIdAvailable.element = true
            } else {
                binding?.tvRelatedMovies?.visibility = View.GONE
                binding?.rvRelatedMovies?.visibility = View.GONE
            }

            // Loading runs on the IO dispatcher. Execution then resumes on Main, so the adapter is
            // built from the list only after loading has finished.
            withContext(Dispatchers.IO) {
                relatedMoviesData(isCategoryIdAvailable, context!!)
            }

            adapterRelatedMovies = RelatedMoviesAdapter(
                context!!,
                relatedMoviesList,
                loginPreferencesSharedPref,
                lifecycleScope,
                Common.getRepo()
            )
            // List setup is skipped when the binding holds no related-movies view.
            if (binding?.rvRelatedMovies != null) {
                binding?.rvRelatedMovies?.setExtraLayoutSpaceStrategy(
                    extraLayoutSpaceStrategy(this@MoviesInfoActivity)
                )
                //smooth scroll conf
                val spacing: Int = Common.convertPixeltoDp(
                    35,
                    this@MoviesInfoActivity
                )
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
                    smoothScrollBehavior(interpolator)
                )
                // Fixed size lets the list skip re-measuring itself when items change.
                binding?.rvRelatedMovies?.setHasFixedSize(true)
                binding?.rvRelatedMovies?.setFocusOutAllowed(false, false)

                binding?.rvRelatedMovies?.adapter = adapterRelatedMovies
                binding?.rvRelatedMovies?.addOnScrollListener(scrollListener(this@MoviesInfoActivity))
            }
        }
    }
}
