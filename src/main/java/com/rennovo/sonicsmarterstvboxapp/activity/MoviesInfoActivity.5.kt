package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.adapter.CastAndCrewAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.FavoriteItemsAdapterVODInfo
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBCastsCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityMoviesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchMoviesInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.VodInterface
import com.rennovo.sonicsmarterstvboxapp.pojo.FavoriteVodInfo
import com.rennovo.sonicsmarterstvboxapp.pojo.MovieBroadcastModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class MoviesInfoActivity : BaseActivity(), VodInterface, SearchMoviesInterface {
    private var adapterCastAndCrew: CastAndCrewAdapter? = null
    private var isOnCreateCalled = false
    private var adapterFavoriteItemsVODInfo: FavoriteItemsAdapterVODInfo? = null
    var serverURL: String = ""
        private set
    var serverProtocol: String = ""
        private set
    private lateinit var oneStreamToken: String
    private lateinit var auth: FirebaseAuth
    private lateinit var cast: String
    var context: Context? = null
    private var listFavoriteItems: List<FavoriteVodInfo>? = null
    private var backdropPathFinal: String = ""



    var elv: String? = null
        private set
    var ukd: String? = null
        private set
    var unad: String? = null
        private set
    private var layoutManagerCastAndCrew: RecyclerView.LayoutManager? = null



    private lateinit var currentAppType: String


    var ref: DatabaseReference? = null
        private set
    var fr: SimpleDateFormat? = null
        private set
    var dt: Date? = null
        private set
    var df: DateFormat? = null
        private set


    private var movieTitleHandler: Handler? = null


    var binding: ActivityMoviesInfoBinding? = null


    var fmw: String? = null
        private set

    override fun getCastImages(data: TMDBCastsCallback?) {
        try {
            // Both a null cast list and an empty one hide the section instead of showing an empty
            // row.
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
                            // This reserves half the list's width as extra layout space at the
                            // start and none at the end. For example, a width of 1000 px lays out
                            // 500 px of items ahead of the start edge. width!! throws if the
                            // binding or list is gone, and the catch below then hides the section.
                            setExtraLayoutSpaceStrategy(object : com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy {
                                override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                                    return binding?.rvCastAndCrew?.width!! / 2
                                }

                                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int = 0
                            })
                        }

                        // The alignment uses a 35 dp offset converted for this screen and a 0.45
                        // fraction of the list size.
                        val config = ParentAlignment(
                            ParentAlignment.Edge.MIN,
                            Common.convertPixeltoDp(35, this),
                            0.45f,
                            true,
                            false
                        )
                        binding?.rvCastAndCrew?.setParentAlignment(config, true)

                        val edgeBoost = LinearInterpolator()

                        binding?.rvCastAndCrew?.setSmoothScrollBehavior(CastSmoothScrollBehavior(edgeBoost))

                        binding?.rvCastAndCrew?.setHasFixedSize(true)
                        binding?.rvCastAndCrew?.setFocusOutAllowed(false, false)



                        binding?.rvCastAndCrew?.adapter = adapterCastAndCrew
                        // The layout manager is captured only after a layout pass completes, so it
                        // stays null until the first layout.
                        binding?.rvCastAndCrew?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
                            override fun onLayoutCompleted(state: RecyclerView.State) {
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
        // The marquee starts whether the cast loaded, was empty or failed, and onFailed does the
        // same, so the title always ends up scrolling.
        startMovieTitleMarquee()
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun PackageManager.getPackageInfoCompat(
        packageName: String,
        flags: Int
    ): PackageInfo {
        // The flags variant of getPackageInfo exists only from API 33 (TIRAMISU). Older releases
        // need the deprecated int overload.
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


    fun hideCastAndCrewSection() {
        binding?.tvCastAndCrew?.visibility = View.GONE
        binding?.rvCastAndCrew?.visibility = View.GONE
    }


    fun hideShadowBehindDialog() {
        binding?.viewDialogShadow?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoviesInfoBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        context = this
        // This is set before initialize runs, so later steps can tell the first creation apart
        // from a resume.
        isOnCreateCalled = true
        if (AppConst.useCustomAppBackgrounds) {
            binding?.vBackdropShadow?.setVisibility(View.GONE)
        }
        movieTitleHandler = Handler(Looper.getMainLooper())

        // The storage mode decides which action and receiver are registered. onDestroy must check
        // the same mode to unregister the matching one.
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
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


        // A missing app type falls back to TYPE_API.
        currentAppType = Common.getCurrentAPPType(this) ?: AppConst.TYPE_API

        // oneStreamToken is lateinit and assigned only for the OneStream type. Reading it under
        // any other type throws.
        if (currentAppType == AppConst.TYPE_ONESTREAM_API) {
            oneStreamToken = Common.getOneStreamToken(this)
        }


        initialize()
        setupClickListeners()
        handleBackPress()


    }


    private val localBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            var playingURL : String? = null

            var playingMovieTitle : String? = null

            val movieBroadcastModel : MovieBroadcastModel? = intent.getSerializableExtra(AppConst.EXTRA_MOVIE_INFO_FOR_BROADCAST) as? MovieBroadcastModel

            // Only a broadcast with a model and a position of zero or more updates the list
            // adapters; a null or negative position skips this block, but the URL and favorites
            // step below still runs.
            if(movieBroadcastModel != null && movieBroadcastModel.position != null && movieBroadcastModel.position!! >= 0) {
                if(movieBroadcastModel.movieId != null  && movieBroadcastModel.movieInfoId != null) {
                    // auth is a lateinit property that onCreate does not assign, so reading it
                    // here throws if nothing else has set it before a broadcast arrives.
                    playingURL = Common.getVODUrl(
                        context,
                        movieBroadcastModel.movieId,
                        "",
                        movieBroadcastModel.extension,
                        auth
                    )

                    playingMovieTitle = movieBroadcastModel.movietitle


                    updateMovieDetailsInListAdapters(
                        movieBroadcastModel.movieInfoId!!,
                        movieBroadcastModel.position!!,
                        playingURL
                    )
                }
            }



            // This step works even when the model is missing. It matches by play URL, so favorites
            // whose playUrl differs from the player's URL keep their old position.
            val compareURL: String? = intent.getStringExtra(AppConst.EXTRA_VOD_PLAY_URL_FOR_RESULT)
            val resumePosition: Long = intent.getLongExtra(AppConst.EXTRA_RESUME_POSITION_FOR_RESULT, 0)


            if (compareURL != null) {
                // The list is dereferenced with !!, so a broadcast carrying a URL before
                // listFavoriteItems is set throws here. The loop stops at the first match, so a
                // duplicated playUrl updates only its first entry.
                for (i in listFavoriteItems!!.indices) {
                    if (compareURL == listFavoriteItems!![i].playUrl) {
                        listFavoriteItems!![i].position = resumePosition
                        if (listFavoriteItems!![i].movieTitle != null) {
                            playingMovieTitle = listFavoriteItems!![i].movieTitle
                        }
                        if (adapterFavoriteItemsVODInfo != null) {
                            adapterFavoriteItemsVODInfo!!.notifyDataSetChanged()
                        }
                        break
                    }

                }

                // The progress bar is only touched when the played title equals the title now on
                // screen, so a broadcast for another movie never changes this page's resume bar.
                // An empty or missing title on either side skips it.
                if (binding?.tvMovieTitle != null && binding!!.tvMovieTitle.getText() != null &&
                    playingMovieTitle != null && !playingMovieTitle.isEmpty() &&
                    binding!!.tvMovieTitle.getText().isNotEmpty() && playingMovieTitle == binding!!.tvMovieTitle.getText().toString()) {


                    val movieIdToCompare: Int = intent.getIntExtra(AppConst.EXTRA_MOVIE_STREAM_ID_FOR_RESULT, 0)

                    // A stream id of 0 is the getIntExtra default, meaning the extra was absent,
                    // so there is no saved position to look up.
                    if (movieIdToCompare != 0) {
                        val previouslyPlayedPosition = Common.getSharedPref(
                            movieIdToCompare, context
                        )

                        setResumePosition(binding!!.progressMovie, resumePosition, previouslyPlayedPosition)
                    }

                }

            }
        }
    }
    private val localBroadcastReceiverFromPlayerScreen: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val movieBroadcastModel : MovieBroadcastModel? = intent.getSerializableExtra(AppConst.EXTRA_MOVIE_INFO_FOR_BROADCAST) as? MovieBroadcastModel

            // This receiver is registered only in local storage mode. Unlike the other receiver,
            // it handles just the model and ignores the URL and resume extras.
            if(movieBroadcastModel != null && movieBroadcastModel.position != null && movieBroadcastModel.position!! >= 0) {
                var playingURL: String? = null
                if(movieBroadcastModel.movieId != null  && movieBroadcastModel.movieInfoId != null) {
                    playingURL = Common.getVODUrl(
                        context,
                        movieBroadcastModel.movieId,
                        "",
                        movieBroadcastModel.extension,
                        auth
                    )

                    updateMovieDetailsInListAdapters(
                        movieBroadcastModel.movieInfoId!!,
                        movieBroadcastModel.position!!,
                        playingURL
                    )
                }
            }
        }
    }

    override fun onDestroy() {


        // Unregistering follows the same mode branch as registration in onCreate. If the storage
        // mode changed while this screen was open, the receiver that was registered is not
        // removed. The try blocks hide that failure.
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


    override fun onFailed(message: String?) {
        hideCastAndCrewSection()
        startMovieTitleMarquee()
    }


}
