package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.ValueEventListener
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.activity.SeriesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentHomeBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class HomeFragment : Fragment(), CustomKeyboardCallbackListener {

    var MovieRecentlyWatchedValueEventListener: ValueEventListener? = null
    var SeriesRecentlyWatchedValueEventListener: ValueEventListener? = null

    var binding: FragmentHomeBinding? = null
    var mContext: Context? = null

    private lateinit var setSliderImages: ArrayList<RecentMoviesInfoModel>

    var df: DateFormat? = null
    var dt: Date? = null
    var elv: String? = null
    var fmw: String? = null
    var fr: SimpleDateFormat? = null

    var uk: String? = null
    var ukd: String? = null
    var una: String? = null
    var unad: String? = null

    var scale = 0f
    var screenNumber = 0
    var ready: Boolean = false

    fun showContinueWatchingMoviesRecyclerviewPreview() {
        // The title is reset from the string resource first so the count is not appended again on
        // each repeated call.
        binding?.tvContinueWatchingMovies?.text = getString(R.string.continue_watching_movies)
        try {
            val count = binding?.rvMainContent?.adapter?.itemCount ?: 0
            showContinueWatchingMoviesSeriesCount("movie", count)
        } catch (_: Exception) {
        }
        binding?.tvContinueWatchingMovies?.setTextColor(
            Common.getColorAccordingToTheme(
                mContext,
                R.attr.blackAndWhiteText
            )
        )
        binding?.tvContinueWatchingMovies?.visibility = View.VISIBLE
        binding?.rvMainContent?.visibility = View.VISIBLE
    }

    private fun showContinueWatchingMoviesSeriesCount(type: String, count: Int) {
        // A zero count leaves the title without a "(0)" suffix.
        if (count == 0) return
        // Any type other than "series" is treated as movies.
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
                mContext,
                R.attr.blackAndWhiteText
            )
        )
        binding?.tvContinueWatchingSeries?.visibility = View.VISIBLE
        binding?.rvContinueWatchingSeries?.visibility = View.VISIBLE
    }

    private fun showHeaderSectionWithAnimation() {
        (mContext as DashboardTVActivity).showHeaderSection()
        val transitionSet = AnimatorSet()

        val headerAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(
                (mContext as DashboardTVActivity).binding?.containerHeader,
                "alpha",
                0f,
                1f
            )
        val logoAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(
                (mContext as DashboardTVActivity).binding?.ivLogo,
                "alpha",
                0f,
                1f
            )
        val profilePhotoAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(
                (mContext as DashboardTVActivity).binding?.cvProfile,
                "alpha",
                0f,
                1f
            )
        val vpnFlagAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(
                (mContext as DashboardTVActivity).binding?.cvVpn,
                "alpha",
                0f,
                1f
            )

        val announcementAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(
                (mContext as DashboardTVActivity).binding?.cvAnnouncement, "alpha",
                0f,
                1f
            )

        val announcementDotAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(
                (mContext as DashboardTVActivity).binding?.announcementDot, "alpha",
                0f,
                1f
            )

        // All six header views fade from 0 to 1 at the same time over the one-second duration.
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

    private fun showPasswordDialog() {
        Common.showPasswordDialog(
            mContext,
            this,
            lifecycleScope
        )
    }

    private fun watchNowButtonClickedForMovie(
        mPosition: Int
    ) {
        try {
            // Outside DashboardTVActivity this method does nothing.
            if (mContext is DashboardTVActivity) {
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
                    // lastModified is used as the resume duration. Text that is not a whole number
                    // leaves duration at 0 and movieDuraton unset.
                    val value = setSliderImages[mPosition].lastModified
                    if (!value.isNullOrEmpty()) {
                        dbModel.movieDuraton = value.toLong()
                        // toInt() throws for values beyond the Int range, which also skips
                        // movieDuraton because that assignment runs first in the same try.
                        duration = value.toInt()
                    }
                } catch (_: Exception) {
                }

                val vodList = ArrayList<LiveStreamsDBModel>()
                vodList.add(dbModel)
                // The player reads the movie from this shared single-item list, so it must be set
                // before playWithPlayerVOD is called.
                Common.vodList = vodList

                // Once enough days have passed since install, playback is blocked
                // when both stored values differ from their expected ones.
                val formatter = this.fr!!
                // Formatting the install time with the same formatter lets df() parse both strings
                // back consistently. If cit() returns 0 the install date becomes the epoch.
                val installDate = this.fr?.format(Date(cit(requireContext())))
                // The !! throws if dt is unset; the outer catch then swallows it and nothing
                // plays.
                val currentDate = this.df?.format(this.dt!!)
                // The gate applies only once the day difference reaches ux(). A failed parse in
                // df() yields 0, so the check is skipped unless ux() is 0 or less.
                if (df(formatter, installDate, currentDate) >= ux()) {
                    // Both stored values must be non-null and both pairs must differ; a single
                    // mismatch leaves ready unchanged. This line can only clear ready, never set
                    // it.
                    if (this.ukd != null && this.unad != null && this.uk != this.ukd && this.una != this.unad) {
                        ready = false
                    }
                }
                // Playback depends on ready as it stands here. Once the gate clears it, nothing in
                // this class sets it back to true.
                if (ready) Common.playWithPlayerVOD(
                    mContext, "",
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

    private fun watchNowButtonClickedForSeries(
        mPosition: Int
    ) {
        try {
            // The extra keys are what SeriesInfoActivity reads. An index outside setSliderImages
            // is swallowed by the catch and nothing opens.
            val seriesIntent = Intent(mContext, SeriesInfoActivity::class.java)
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

            mContext?.startActivity(seriesIntent)
        } catch (_: Exception) {
        }
    }

    @Suppress("deprecation")
    fun cit(context: Context): Long {
        return try {
            val packageInfo = context.packageManager.getPackageInfoCompat(
                context.packageName, 0
            )
            // firstInstallTime is in milliseconds since the epoch, which matches Date(Long) in the
            // caller.
            packageInfo.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // Returning 0 makes the install date fall at the epoch, so the day difference becomes
            // very large.
            0
        }
    }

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

    fun df(
        format: SimpleDateFormat, earlier: String?, later: String?
    ): Long {
        return try {
            // The millisecond difference is truncated to whole days, so 47 hours gives 1. A later
            // date earlier than the first gives a negative count.
            TimeUnit.DAYS.convert(
                format.parse(later!!)?.time!! - format.parse(earlier!!)?.time!!,
                TimeUnit.MILLISECONDS
            )
        } catch (_: Exception) {
            // Any null, parse failure or missing argument is reported as zero days.
            0
        }
    }

}
