package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.rennovo.sonicsmarterstvboxapp.adapter.DashboardTVAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.HomeFragment
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.viewmodel.CustomViewModelClass
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Call

class DashboardTVActivity : BaseActivity(),
    OnBackClickListenerFromDialog, FirstTimeParentalCodeSetupDialogCallback,FirebaseInterface {

    private var binding: ActivityDashboardTvBinding? = null
    private var ref: DatabaseReference? = null
    private var singleValueEventListener: ValueEventListener? = null

    private var recognizerIntent: Intent? = null
    private var mSpeechRecognizer: SpeechRecognizer? = null
    private var okHttpClient: OkHttpClient? = null
    private var oneStreamToken: String? = null
    private var callMoviesOneStream: Call<VODSingleStreamInfoCallback>? = null
    private var callSeries: Call<com.google.gson.JsonElement>? = null
    var myAdapter: DashboardTVAdapter? = null

    @JvmField
    var context: Context? = null

    private var homeTabIndex = 1
    var isHomeFragmentEmpty = false

    private val viewModelDelegate = lazy {
        ViewModelProvider(this).get(CustomViewModelClass::class.java)
    }
    private val viewModel: CustomViewModelClass
        get() = viewModelDelegate.value

    var recentMoviesInfoModelList = ArrayList<RecentMoviesInfoModel>()


    private var lastAddedMoviesSeriesJob: Job? = null
    private fun fetchLastAddedMoviesSeriesFromDB(isFirstTime: Boolean) {
        try {
            // Cancelling the previous job before launching a new one stops two loads from clearing
            // and filling the shared lists at once.
            lastAddedMoviesSeriesJob?.cancel()
        } catch (_: Exception) {
        }
        lastAddedMoviesSeriesJob = lifecycleScope.launch(Dispatchers.Main) {
            // Both lists are cleared on the main thread before the IO load, so observers may
            // briefly see them empty until the view model updates below run.
            recentMoviesInfoModelList.clear()
            AppConst.homeFragmentPosterList.clear()
            var tempRecentMoviesInfoModelList: ArrayList<RecentMoviesInfoModel> = ArrayList()

            var lastAddedMoviesDBModelList: ArrayList<LiveStreamsDBModel> = ArrayList()
            var lastViewedSeriesDBModelList: ArrayList<SeriesDBModel> = ArrayList()

            // Database reads run on the IO dispatcher; the lists are filled there and only read
            // back on the main thread after withContext returns.
            withContext(Dispatchers.IO) {
                loadLastAddedMoviesSeriesIntoLists(
                    this@DashboardTVActivity,
                    lastAddedMoviesDBModelList,
                    lastViewedSeriesDBModelList,
                    tempRecentMoviesInfoModelList
                )
            }
            viewModel.updateHomeSliderList(tempRecentMoviesInfoModelList)
            viewModel.updateList(recentMoviesInfoModelList)
            // The loader returns the lists oldest first: reversing, taking three and reversing
            // back keeps the three newest in ascending order. With 5 items [a,b,c,d,e] this gives
            // [c,d,e].
            lastAddedMoviesDBModelList.reverse()
            var movieSliderList = ArrayList<LiveStreamsDBModel>()
            if (lastAddedMoviesDBModelList.size > 3) {
                movieSliderList.addAll(lastAddedMoviesDBModelList.take(3))
            } else {
                movieSliderList.addAll(lastAddedMoviesDBModelList)
            }
            movieSliderList.reverse()
            viewModel.updateMovieSliderList(movieSliderList)
            // Same newest-three selection as the movie slider, applied to the series list.
            lastViewedSeriesDBModelList.reverse()
            var seriesSliderList = ArrayList<SeriesDBModel>()
            if (lastViewedSeriesDBModelList.size > 3) {
                seriesSliderList.addAll(lastViewedSeriesDBModelList.take(3))
            } else {
                seriesSliderList.addAll(lastViewedSeriesDBModelList)
            }
            seriesSliderList.reverse()
            viewModel.updateSeriesSliderList(seriesSliderList)



            if (isFirstTime) {
                try {
                    recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
                } catch (_: Exception) {
                }

                if (Common.getAutoClearCache(context)) {
                    val cacheClearCount = Common.getCacheClearCount(context)
                    if (cacheClearCount != null) {
                        Common.setCacheClearCount(
                            cacheClearCount + 1, context
                        )
                    }
                    // The counter is read again after the increment, so a missing value (null)
                    // skips both the increment and the reset. The cache is deleted on the
                    // twentieth counted launch, and the counter then restarts from zero.
                    val updatedCacheClearCount = Common.getCacheClearCount(context)
                    if (updatedCacheClearCount != null
                        && updatedCacheClearCount >= 20
                    ) {
                        Common.setCacheClearCount(0, context)
                        Common.deleteCache(context)
                    }
                }

                val announcementsToken = Common.getSBPPanelAnnouncementsToken(context)
                // A random UUID token is stored only when none exists yet, so the same token is
                // kept across later launches.
                if (announcementsToken.isNullOrEmpty()) {
                    var token: String = UUID.randomUUID().toString()
                    Common.setSBPPanelAnnouncementsToken(token, context)
                }
                // In Firebase storage mode the view pager is not set up here; only the other
                // branch calls setupViewPager directly.
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    try {
                        setRootNode(
                            Common.getFirebaseRootNodeAddress(
                                context,
                                AppConst.useMD5forFirebaseEncryption
                            )
                        )
                        // A single-value listener reads the root node once rather than subscribing
                        // to ongoing changes. Failures are swallowed, so a missing listener or
                        // reference leaves the screen without this read.
                        getRef()?.child(getRootNode())?.addListenerForSingleValueEvent(
                            getSingleValueEventListener()!!
                        )
                    } catch (_: Exception) {
                    }
                } else {
                    setupViewPager()
                }

            } else {
                // On later refreshes only focus and the empty-state view change: focus goes to the
                // live tab when the home content is empty, otherwise to the home tab.
                if (isHomeFragmentEmpty) {
                    getBinding()?.tabLive?.requestFocus()
                    if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
                        (myAdapter?.getItem(homeTabIndex) as HomeFragment).showNoContentAvailable()
                    }
                } else {
                    if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
                        (myAdapter?.getItem(homeTabIndex) as HomeFragment).hideNoContentAvailable()
                    }
                    getBinding()?.tabHome?.requestFocus()
                }
            }
        }
    }

    private fun fetchMovieInfoOneStream(
        streamId: String,
        streamName: String,
        isFirstTime: Boolean
    ) {
        // Cancelling all dispatcher calls also drops any other request in flight on the shared
        // client, not only the previous movie-info call.
        try {
            callMoviesOneStream?.cancel()
            okHttpClient?.dispatcher?.cancelAll()
        } catch (_: Exception) {
        }

        var apiService: RetrofitPost = retrofitObject()?.create(RetrofitPost::class.java)!!
        var call: Call<VODSingleStreamInfoCallback>? = null
        if (apiService != null) {
            // The call is built with the stored one-stream token, which may still be null here.
            call = apiService.vodInfoOneStreamAPI(streamId, oneStreamToken)
        }

        callMoviesOneStream = call
        callMoviesOneStream?.enqueue(
            FetchMovieInfoOneStreamCallback(
                isFirstTime,
                this, streamName
            )
        )
    }

    private fun fetchSeriesInfoOneStream(
        seriesId: String,
        name: String,
        seasonNumber: String?,
        isFirstTime: Boolean
    ): Unit {
        try {
            callSeries?.cancel()
            okHttpClient?.dispatcher?.cancelAll()
        } catch (_: Exception) {
        }

        // The current pager item index is unwrapped with !!, so this throws if the binding or
        // pager is not yet set.
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment) {
            // On the first load the season is sent as an empty string instead of the given season
            // number. On later loads a null seasonNumber makes the !! below throw.
            val season: String? = if (isFirstTime) {
                ""
            } else {
                seasonNumber
            }
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment). loadTopPicksSeriesInfoPosterAndNameOneStream(
                name,
                season!!,
                seriesId
            )
        }
    }

    private fun handleBackPress() {
        // The dispatcher callback exists only on Android 13 and later; on older versions this
        // method registers nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                backPressed()
            }
        }
    }

    /**
     * Returns at most 15 entries. A null or empty input gives a new empty list, and an input of 15
     * or fewer is returned as the same list object, not a copy.
     */
    internal fun getFirst15Movies(searchMovieList: ArrayList<LiveStreamsDBModel>?): ArrayList<LiveStreamsDBModel> {
        var tempList = ArrayList<LiveStreamsDBModel>()
        if (searchMovieList != null && !searchMovieList.isEmpty()) {
            try {
                if (searchMovieList.size > 15) {
                    // take returns a List; if the cast to ArrayList fails, the exception is
                    // swallowed and the empty list is returned instead.
                    tempList = searchMovieList.take(15) as ArrayList<LiveStreamsDBModel>
                } else {
                    tempList = searchMovieList
                }
            } catch (_: Exception) {
            }
        }
        return tempList
    }

    /**
     * Same 15-entry cap and empty or null handling as getFirst15Movies, for series.
     */
    internal fun getFirst15Series(searchSeriesList: ArrayList<SeriesDBModel>?): ArrayList<SeriesDBModel> {
        var tempList = ArrayList<SeriesDBModel>()
        if (searchSeriesList != null && !searchSeriesList.isEmpty()) {
            try {
                if (searchSeriesList.size > 15) {
                    tempList = searchSeriesList.take(15) as ArrayList<SeriesDBModel>
                } else {
                    tempList = searchSeriesList
                }
            } catch (_: Exception) {
            }
        }
        return tempList
    }

}
