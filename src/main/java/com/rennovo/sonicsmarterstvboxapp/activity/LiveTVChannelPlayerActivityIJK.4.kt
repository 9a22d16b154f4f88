package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLiveTvchannelPlayerIjkBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.ITrafficSpeedListener
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.player.VideoInfo
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.ArrayList
import java.util.Locale

class LiveTVChannelPlayerActivityIJK : BaseActivity(), ITrafficSpeedListener {
    private var catID: String = ""
    private var catName: String = ""
    private var firstplayedCatNumber: String = ""
    private var choosedCatFromLeftList: String = ""
    private var currentProgramStreamID: String = ""
    private var currentChannelLogo: String? = null
    private var currentEpgChannelID: String? = null
    private var tsLink: String = ""
    private var currentAPPType: String? = null

    // Variable to save data in the shared prefs
    private var loginPreferencesSharedPref: SharedPreferences? = null

    // When set, the selected channel's stream is also started
    private var channelNavigationEnabled = false
    private var blockLeftRightDPADEvent = false

    private var currentlyPlayingChannelStreamID: String? = null

    private var binding: ActivityLiveTvchannelPlayerIjkBinding? = null
    private var fullScreen = false

    private var mFilePath: String? = null
    private var allowedFormat: String? = null

    private var opened_vlc_id = 0
    private var firstplayedChannelNumber = 0

    /**
     * Shows the measured network speed on the player. The view is updated on the main thread.
     *
     * @param speed network speed
     */
    @Synchronized
    override fun onTrafficSpeedMeasure(speed: Double) {
        // Speed readings may arrive off the main thread, so the view work is posted to the main
        // looper.
        val title = Handler(Looper.getMainLooper())
        title.post {
            try {
                val strSpeed = parseSpeed(speed, false)

                // Visibility is only written when it differs, so repeated readings leave the views
                // untouched.
                if (binding?.layoutSmartersPlayerLiveIjk?.ivNetworkSpeed?.visibility != View.VISIBLE) {
                    binding?.layoutSmartersPlayerLiveIjk?.ivNetworkSpeed?.visibility = View.VISIBLE
                }
                if (binding?.layoutSmartersPlayerLiveIjk?.tvNetworkSpeed?.visibility != View.VISIBLE) {
                    binding?.layoutSmartersPlayerLiveIjk?.tvNetworkSpeed?.visibility = View.VISIBLE
                }

                binding?.layoutSmartersPlayerLiveIjk?.tvNetworkSpeed?.text = strSpeed
            } catch (e: Exception) {
            }
        }
    }

    /**@param b true:bps false:BPS
     */
    private fun parseSpeed(speed: Double, b: Boolean): String {
        val KB: Long = 1024
        val MB = KB * KB
        val GB = MB * KB
        val s: String
        if (b) {
            s = "b"
        } else {
            s = "B"
        }
        // With b true the byte rate is scaled by 8 so it reads in bits; the thresholds below then
        // apply to the scaled value.
        val kbSpeed = if (b) 8 * speed else speed
        val strSpeed: String
        // Each band picks the icon tint: below 1024 is red, below 1024*1024 yellow, and anything
        // higher green.
        if (kbSpeed < KB) {
            try {
                binding?.layoutSmartersPlayerLiveIjk?.ivNetworkSpeed?.setColorFilter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.signal_red,
                        null
                    ), PorterDuff.Mode.SRC_IN
                )
            } catch (e: Exception) {
            }
            strSpeed = String.format(Locale.getDefault(), "%.1f %s/s", kbSpeed, s)
        } else if (kbSpeed < MB) {
            try {
                binding?.layoutSmartersPlayerLiveIjk?.ivNetworkSpeed?.setColorFilter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.signal_yellow,
                        null
                    ), PorterDuff.Mode.SRC_IN
                )
            } catch (e: Exception) {
            }
            // For example, 2048.0 with b false falls in this band and shows as "2.0 KB/s".
            strSpeed = String.format(Locale.getDefault(), "%.1f K" + s + "/s", kbSpeed / KB)
        } else if (kbSpeed < GB) {
            try {
                binding?.layoutSmartersPlayerLiveIjk?.ivNetworkSpeed?.setColorFilter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.signal_green,
                        null
                    ), PorterDuff.Mode.SRC_IN
                )
            } catch (e: Exception) {
            }
            strSpeed = String.format(Locale.getDefault(), "%.1f M" + s + "/s", kbSpeed / MB)
        } else {
            try {
                binding?.layoutSmartersPlayerLiveIjk?.ivNetworkSpeed?.setColorFilter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.signal_green,
                        null
                    ),
                    PorterDuff.Mode.SRC_IN
                )
            } catch (e: Exception) {
            }
            // Only the gigabyte band keeps two decimals, so 1.5*1024^3 shows as "1.50 GB/s".
            strSpeed = String.format(Locale.getDefault(), "%.2f G" + s + "/s", kbSpeed / GB)
        }
        return strSpeed
    }

    private val isLeftRightDPADEventBlocked: Boolean
        get() = blockLeftRightDPADEvent


    /**
     * Switches to the channel at the given position, unless it is already the current one
     */

    private fun playChannelFirstTime(i: Int, mSelectedIndex: ArrayList<LiveStreamsDBModel>?) {
        try {
            // Choosing the channel that is already current does nothing, so the stream is not
            // restarted.
            if (currentProgramStreamID != mSelectedIndex?.get(i)?.streamId) {
                catID = choosedCatFromLeftList
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.setCurrentWindowIndex(i)

                firstplayedChannelNumber = Common.parseIntZero(mSelectedIndex?.get(i)?.num ?: "")
                firstplayedCatNumber = mSelectedIndex?.get(i)?.categoryId ?: ""
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.title =
                    "${mSelectedIndex?.get(i)?.num} - ${mSelectedIndex?.get(i)?.name}"

                currentProgramStreamID = mSelectedIndex?.get(i)?.streamId ?: ""
                VideoInfo.getMyObj().liveRecentlyWatchedStreamID_URL = currentProgramStreamID


                // For these category IDs the category chosen from the left list is kept; otherwise
                // the channel's own category and name replace it.
                if (catID == "-1" || catID == "0" || catID == "-6") {

                } else {
                    catID = mSelectedIndex?.get(i)?.categoryId ?: ""
                    catName = mSelectedIndex?.get(i)?.categoryName ?: ""
                }
                val streamIcon = mSelectedIndex?.get(i)?.streamIcon ?: ""
                currentEpgChannelID = mSelectedIndex?.get(i)?.epgChannelId ?: ""
                currentChannelLogo = streamIcon


                // This is the same stream ID as currentProgramStreamID, but nullable instead of
                // falling back to an empty string.
                currentlyPlayingChannelStreamID = mSelectedIndex?.get(i)?.streamId

                binding?.layoutSmartersPlayerLiveIjk?.videoView?.setCurrentEpgChannelID(currentEpgChannelID)
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.setCurrentChannelLogo(currentChannelLogo)
                updateChannelLogo(currentChannelLogo)
                fetchEPGFromDB(currentEpgChannelID)

                opened_vlc_id = i
                // Pending callbacks on the video view are removed before a new stream can be
                // loaded.
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.removeHandlerCallback()
                // The channel's state and EPG are always updated above, but playback only switches
                // when navigation is enabled.
                if (channelNavigationEnabled) {
                    var url = ""
                    // For TYPE_API the URL is built as path + numeric stream ID + format; a
                    // non-numeric ID is parsed as zero.
                    if (currentAPPType == AppConst.TYPE_API) {
                        url = mFilePath + Common.parseIntZero(mSelectedIndex?.get(i)?.streamId ?: "") + allowedFormat
                    } else if (currentAPPType == AppConst.TYPE_ONESTREAM_API) {
                        // For TYPE_ONESTREAM_API the entry's ready-made link is used, chosen by
                        // whether the allowed format contains "ts".
                        url = if (allowedFormat!!.contains("ts")) {
                            mSelectedIndex?.get(i)?.tsLink ?: ""
                        } else {
                            mSelectedIndex?.get(i)?.m3u8Link ?: ""
                        }
                    }
                    // With any other app type the URL stays empty and an empty Uri is handed to
                    // the player.
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.setVideoURI(Uri.parse(url), fullScreen, mSelectedIndex?.get(i)?.name!!)

                    // The retry state is cleared so the new channel starts with a fresh count.
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.setRetryCount(0)
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.setRetrying(false)
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.start()
                }
                // The stream ID, its M3U URL and the list position are saved so the last played
                // channel can be restored.
                if (loginPreferencesSharedPref != null) {
                    loginPreferencesSharedPref?.edit()
                        ?.putString(
                            AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO,
                            mSelectedIndex?.get(i)?.streamId
                        )?.apply()
                }
                if (loginPreferencesSharedPref != null) {
                    loginPreferencesSharedPref?.edit()
                        ?.putString("LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_M3U", mSelectedIndex?.get(i)?.url)?.apply()
                }

                if (loginPreferencesSharedPref != null) {
                    // The saved position is the index into the list passed in, not the channel
                    // number.
                    loginPreferencesSharedPref?.edit()?.putInt(AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_POSITION, opened_vlc_id)?.apply()
                }
            }
        } catch (e: Exception) {
            Log.e("loggg", "exception")
        }
    }

}
