package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.DashboardTVAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.LiveFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.MasterSearchFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.MoviesFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.ProfileFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SeriesFragment
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.CustomDialogSetupParentalPin
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog,
    FirstTimeParentalCodeSetupDialogCallback, FirebaseInterface {

    var binding: ActivityDashboardTvBinding? = null
    private var myAdapter: DashboardTVAdapter? = null
    private var userName: String = ""
    private var password: String = ""
    private var progressDialog: CustomDialogProgressLoader? = null
    private var isHomeFragmentEmpty = false
    private var customDialogSetupParentalPin: CustomDialogSetupParentalPin? = null
    private var liveTabIndex: Int = 2
    private var moviesTabIndex: Int = 3
    private var seriesTabIndex: Int = 4
    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback>()
    private var okHttpClient: OkHttpClient? = null

    private var callMovies: Call<VodInfoCallback>? = null

    fun blockCategoriesAndNotifyAdapters(isFirstTime: Boolean) {

        // Runs on the main dispatcher so the adapter refresh and the focus and visibility changes
        // below happen on the UI thread once the IO block has returned.
        lifecycleScope.launch(Dispatchers.Main) {
            // Hop onto the IO dispatcher before the adapters are refreshed
            withContext(Dispatchers.IO) {
            }

            notifyAllAdaptersForParentalStatusChanged()

            // Only the first call after setup closes the loader, moves focus, hides the shadow,
            // closes the PIN dialog and asks for notification permission; later calls only refresh
            // the adapters.
            if (isFirstTime) {
                dismissProgressLoader()

                // When the home tab has no content, focus starts on the Live tab instead of the
                // Home tab.
                if (isHomeFragmentEmpty) {
                    binding?.tabLive?.requestFocus()
                } else {
                    binding?.tabHome?.requestFocus()
                }
                binding?.viewDialogShadow?.visibility = View.GONE


                // Any exception from closing the PIN dialog is swallowed so the permission request
                // below still runs.
                try {
                    if (customDialogSetupParentalPin != null && customDialogSetupParentalPin?.isShowing == true) {
                        customDialogSetupParentalPin!!.dismiss()
                    }
                } catch (ex: Exception) {

                }

                askNotificationPermission()
            }
        }
    }

    fun blockLeftRightDPADEvent(shouldBlock: Boolean) {
        // The tab positions are fixed at 2, 3 and 4; the type check keeps the cast below from
        // failing when the adapter holds another fragment at that position or is null.
        val isLiveFragment = myAdapter?.getItem(liveTabIndex) is LiveFragment
        if (isLiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).shouldBlockLeftRightDPADEvent(
                shouldBlock
            )
        }

    }

    /**
     * Returns false when the Live tab is not a LiveFragment.
     */
    fun checkLoaderisVisible(): Boolean {
        val isLiveFragment = myAdapter?.getItem(liveTabIndex) is LiveFragment
        if (isLiveFragment) {
            return (myAdapter?.getItem(liveTabIndex) as LiveFragment).checkLoaderisVisible()
        } else {
            return false
        }


    }

    /**
     * Declared nullable but always yields true or false; a lookup error counts as not open.
     */
    fun checkProfileFragmentIsOpen(): Boolean? {
        return try {
            val fragment = supportFragmentManager.findFragmentById(R.id.profileFragmentContainer)

            (fragment is ProfileFragment)

        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Closing the dialog can throw, for example after the window is gone; that is ignored.
     */
    fun dismissProgressLoader() {
        try {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        } catch (ex2: Exception) {
        }
    }

    /**
     * Reads the first i entries and appends them to the existing list without clearing it. With i
     * = 0 nothing is read. The first entry that is missing, is not an object or lacks "season"
     * ends the loop, and the entries before it stay in the list.
     */
    fun episodeSetFromJson(jsonArrayEpisode: JSONArray, i: Int) {
        for (worker in 0..i - 1) {
            try {
                val jsonObject: JSONObject = jsonArrayEpisode.getJSONObject(worker)
                val episode = GetEpisdoeDetailsCallback()

                // A season of -1 is stored unchanged, so either branch results in the parsed
                // value.
                if (jsonObject.getInt("season") != -1) {
                    episode.seasonNumber = jsonObject.getInt("season")
                } else {
                    episode.seasonNumber = -1
                }

                episdoeDetailsCallbacksList.add(episode)
            } catch (ex: Exception) {
                break
            }
        }
    }

    fun favoriteRowInsertedMoviesFirstTime(ChannelID: String?) {
        val isMoviesFragment = myAdapter?.getItem(moviesTabIndex) is MoviesFragment

        if (isMoviesFragment)
            (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).favoriteRowInsertedFirstTime(
                ChannelID
            )
    }

    fun favoriteRowInsertedSeriesFirstTime(SelectedFavoritesUid: String?) {
        val isSeriesFragment = myAdapter?.getItem(seriesTabIndex) is SeriesFragment

        if (isSeriesFragment)
            (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).favoriteRowInsertedFirstTime(
                SelectedFavoritesUid
            )
    }

    fun favoriteRowRemovedMovies(removedUid: Int) {
        val isMoviesFragment = myAdapter?.getItem(moviesTabIndex) is MoviesFragment

        if (isMoviesFragment) {
            // The shared favourites flag is cleared only when the Movies tab is actually a
            // MoviesFragment.
            AppConst.movieFavoritesRowShowing = false
            (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).favoriteRowRemoved(removedUid)
        }
    }

    fun favoriteRowRemovedSeries(removedUid: Int) {
        val isSeriesFragment = myAdapter?.getItem(seriesTabIndex) is SeriesFragment

        if (isSeriesFragment) {
            AppConst.seriesFavoritesRowShowing = false
            (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).favoriteRowRemoved(removedUid)
        }
    }

    fun fetchChannelPrograms(itemTitle: String?, isCategoryAdult: String) {
        // Throws if binding or its pager is null, because currentItem is force-unwrapped.
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MasterSearchFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).fetchChannelPrograms(
                itemTitle,
                isCategoryAdult
            )
        }
    }

    /**
     * Cancels the previous VOD-info call and every request queued on the shared client before
     * starting a new one. Cancellation errors are ignored.
     */
    fun fetchMovieInfo(movieID: Int, totalTime: String?, isSeriesFragment: Boolean) {
        try {
            if (callMovies != null)
                callMovies!!.cancel()
            okHttpClient?.dispatcher?.cancelAll()
        } catch (ex: Exception) {
        }

        // Throws if retrofitObject() returns null.
        callMovies = retrofitObject()!!.create(RetrofitPost::class.java).vodInfo(
            AppConst.CONTENT_TYPE,
            userName,
            password,
            AppConst.ACTION_GET_VOD_INFO,
            movieID
        )

        callMovies?.enqueue(
            object : Callback<VodInfoCallback> {
                override fun onResponse(
                    call: Call<VodInfoCallback>,
                    response: Response<VodInfoCallback>
                ) {
                }

                override fun onFailure(call: Call<VodInfoCallback>, t: Throwable) {
                }
            }
        )
    }
}
