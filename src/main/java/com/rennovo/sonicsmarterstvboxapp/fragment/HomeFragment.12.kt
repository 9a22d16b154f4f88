package com.rennovo.sonicsmarterstvboxapp.fragment

import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.ContinueWatchingMoviesSeriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.TopPicksAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentHomeBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import androidx.core.content.res.ResourcesCompat
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : Fragment(), CustomKeyboardCallbackListener {

    var binding: FragmentHomeBinding? = null
    var contextt: Context? = null
    var ukd : String?=null
    var unad : String?=null

    private lateinit var adapterRecentlyAdded: TopPicksAdapter

    var adapterContinueWatchingMovies: ContinueWatchingMoviesSeriesAdapter? = null
    var adapterContinueWatchingSeries: ContinueWatchingMoviesSeriesAdapter? = null

    var elv: String? = ""

    var uk: String? = null
    var una: String? = null

    var dt: Date? =null
    var df: DateFormat? = null
    var fr: SimpleDateFormat? = null


    var fmw: String? = null

    private var movieRecentlyWatchedListenerJob: Job? = null
    private var seriesRecentlyWatchedListenerJob: Job? = null

    var loginPreferencesSharedPref: SharedPreferences? = null
    var rq = false

    fun updateContinueWatchingMoviesAdapter(isCalledFrom: String) {
        try {
            movieRecentlyWatchedListenerJob?.cancel()
            movieRecentlyWatchedListenerJob?.cancelChildren()
        } catch (e: Exception) {
        }
        // The previous job is cancelled before the new one is stored, so only the latest request
        // fills the movies row. A job cancelled during the 500 ms delay never loads or touches the
        // views.
        movieRecentlyWatchedListenerJob =
            lifecycleScope.launch(Dispatchers.Main) x@{
                // Calls made within 500 ms of each other collapse into one load, because each new
                // call cancels the waiting job.
                delay(500)
                val continueWatchingMovieList: ArrayList<Any> =
                    ArrayList()
                // Fill the list off the main thread
                withContext(Dispatchers.IO) x@{
                    loadContinueWatchingMovies(continueWatchingMovieList)
                }

                // An empty result clears the movies row and ends the job before any adapter is
                // created, so adapterContinueWatchingMovies can stay null while nothing has been
                // watched.
                if (continueWatchingMovieList.isEmpty()) {
                    removeContinueWatchingMoviesAndNotifyAdapter()
                    return@x
                }
                showContinueWatchingMoviesRecyclerviewPreview()

                if (adapterContinueWatchingMovies != null) {
                    adapterContinueWatchingMovies?.updateDataSet(
                        continueWatchingMovieList
                    )
                    // Only when screenNumber is 3 does an update of an existing adapter pull focus
                    // to the first item of rvMainContent; on other screens the refresh leaves
                    // focus where it is.
                    if (screenNumber == 3) {
                        binding?.rvMainContent?.setSelectedPosition(0)
                        binding?.rvMainContent?.requestFocus()
                    }
                    showContinueWatchingMoviesSeriesCount(
                        "movie", adapterContinueWatchingMovies?.itemCount ?: 0
                    )
                } else {
                    // The adapter is built once, on the first non-empty load. Later loads go
                    // through updateDataSet instead of a new setAdapter. contextt and
                    // posterBGColorPalleteView must be non-null here, or the !! throws inside the
                    // coroutine.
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
                        // Once the new adapter has had its 200 ms to lay out, only screen 2 moves
                        // focus, to rvTopAdded. Any failure while requesting focus is swallowed.
                        if (screenNumber == 2) {
                            binding?.rvTopAdded?.requestFocus()
                        }
                    } catch (e: Exception) {
                    }

                    // The count is read after the delay, so it reflects what the adapter holds at
                    // that point and falls back to 0 if the adapter is null.
                    showContinueWatchingMoviesSeriesCount(
                        "movie", adapterContinueWatchingMovies?.itemCount ?: 0
                    )
                }
            }
    }

    fun updateContinueWatchingSeriesAdapter(isCalledFrom: String) {
        try {
            seriesRecentlyWatchedListenerJob?.cancel()
            seriesRecentlyWatchedListenerJob?.cancelChildren()
        } catch (e: Exception) {
        }

        // The series job behaves like the movies job: a newer call cancels the pending one, and
        // only the last call within 500 ms loads.
        seriesRecentlyWatchedListenerJob =
            lifecycleScope.launch(Dispatchers.Main) x@{

                delay(500)
                val continueWatchingSeriesList: ArrayList<Any> =
                    ArrayList()

                // Fill the list off the main thread
                withContext(Dispatchers.IO) x@{
                    loadContinueWatchingSeries(continueWatchingSeriesList)
                }

                if (continueWatchingSeriesList.isNotEmpty()) {
                    showContinueWatchingSeriesRecyclerviewPreview()
                    // On the first non-empty load the series adapter is created and attached
                    // without moving focus. Only later updates apply the screen-based focus rules
                    // below.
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
                    } else {
                        adapterContinueWatchingSeries?.updateDataSet(
                            continueWatchingSeriesList
                        )
                        // Screen 4 always focuses the first series item. Screen 3 does so only
                        // when the movies row is empty, so focus does not jump away from movies
                        // that are present.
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
                    // An empty series result hides or clears the row and keeps any existing
                    // adapter, which a later non-empty load refreshes through updateDataSet.
                    removeContinueWatchingSeriesAndNotifyAdapter()
                }
            }
    }

    /**
     * adapterRecentlyAdded is lateinit; calling this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    fun updateFavoriteStatusInPopUpWindow() {
        adapterRecentlyAdded.updateFavoriteStatusInPopUpWindow()
    }

    override fun onCancelButtonPressed() {
    }

    fun ux(): Int {
        return 0
    }

    inner class OnFocusChangeAccountListenerMain :
        View.OnFocusChangeListener {
        /**
         * Focus tints the watch_now and watch_trailer buttons white and selects them. Losing focus
         * deselects them and restores the theme colour, so the two branches must stay symmetric.
         */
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
                // The theme colour is looked up on every focus loss rather than cached, so a theme
                // change takes effect on the next blur.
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
