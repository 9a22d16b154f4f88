package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.view.View
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.RelatedMoviesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityMoviesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchMoviesInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.VodInterface
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class MoviesInfoActivity : BaseActivity(), VodInterface, SearchMoviesInterface {
    var binding: ActivityMoviesInfoBinding? = null
    var context: Context? = null
    private var ref: DatabaseReference? = null
    private var df: DateFormat? = null
    private var dt: Date? = null
    private var elv: String? = null
    private var fmw: String? = null
    private var fr: SimpleDateFormat? = null
    private var ukd: String? = null
    private var unad: String? = null
    var adapterRelatedMovies: RelatedMoviesAdapter? = null
    private var screenNumber = 0
    private var isYoutubeTrailerLaunched = false
    private var isOnCreateCalled = false

    override fun onResume() {
        super.onResume()
        // The first onResume after creation is skipped so focus and adapter refresh only happen
        // when returning to this screen.
        if (isOnCreateCalled) {
            isOnCreateCalled = false
        } else if (isYoutubeTrailerLaunched) {
            isYoutubeTrailerLaunched = false
            binding?.clWatchTrailer?.requestFocus()
        } else if (screenNumber != 0) {
            if (binding?.rvRelatedMovies?.adapter != null && adapterRelatedMovies != null && adapterRelatedMovies?.itemCount!! > 0) {
                adapterRelatedMovies?.notifyDataSetChanged()
                // The delay lets the related list rebind before focus moves; the screen number is
                // checked inside the callback because it may change during the 250 ms.
                binding?.rvRelatedMovies?.postDelayed({ if (screenNumber == 1) binding?.clWatchNow?.requestFocus() }, 250)
            }
        }
    }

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

    private lateinit var serverProtocol: String
    fun setFr(fr: SimpleDateFormat?) {
        this.fr = fr
    }

    fun setRef(ref: DatabaseReference?) {
        this.ref = ref
    }

    fun setServerProtocol(serverProtocol: String) {
        this.serverProtocol = serverProtocol
    }

    private lateinit var serverURL: String
    fun setServerURL(serverURL: String) {
        this.serverURL = serverURL
    }

    fun setUkd(ukd: String?) {
        this.ukd = ukd
    }

    fun setUnad(unad: String?) {
        this.unad = unad
    }

    lateinit var streamID: String
    fun showShadowBehindDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
    }

    fun updateFavoriteStatusOfCurrentMovie(isFavorite: Boolean, streamId: String) {
        // Callbacks can arrive for other streams, so only the movie currently shown is updated.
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

    fun updateRecentWatchedProgressBar() {
        var modelWatchingList: ArrayList<ContinueWatchingMoviesSeriesClass> = ArrayList()
        // Any other storage mode leaves the list empty, so the button shows "watch now" with no
        // bar.
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            // Only the first entry for this stream is taken
            for (data in AppConst.movieRecentList) {
                if (data.streamID == streamID) {
                    modelWatchingList.add(data)
                    break
                }
            }
        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            // The !! throws if the repository is unavailable in local mode.
            modelWatchingList = Common.getRepo()?.getRecentWatchedByStreamID(streamID)!!
        }
        // Any saved entry switches the button to "resume", even when the computed progress is 0.
        if (modelWatchingList.size > 0) {
            binding?.tvWatchNow?.text = resources.getString(R.string.small_resume)
            var percentage = 0
            val elapsedTime = modelWatchingList[0].movieElapsedTime.toString()
            val timeDuration = modelWatchingList[0].movieDuration.toString()
            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                try {
                    // Firebase entries keep both values in the same unit, so the ratio is taken
                    // directly; e.g. "45.0" over "90.0" gives 50%. A non-numeric string makes
                    // toFloat throw and the bar falls back to 0.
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
                    // Local storage keeps elapsed time in milliseconds and duration in seconds, so
                    // elapsed is scaled down first; e.g. 1,800,000 ms elapsed over 3600 s gives
                    // 1800 / 3600 = 50%.
                    tempDuration = Math.round(Common.parseIntZero(elapsedTime).toFloat() / 1000)
                    totalDuration = Common.parseIntZero(timeDuration)
                } catch (e: Exception) {
                    totalDuration = 0
                }

                // Float division never throws: a zero totalDuration yields Infinity or NaN, and
                // Math.round turns NaN into 0 and Infinity into Int.MAX_VALUE, so this catch only
                // stands as a fallback.
                percentage = try {
                    Math.round(tempDuration.toFloat() / totalDuration.toFloat() * 100)
                } catch (e: Exception) {
                    0
                }

            }
            // A 0% result hides the bar rather than showing an empty one; it is only touched when
            // already visible.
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
}
