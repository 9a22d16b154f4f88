package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.adapter.LiveTVChannelsAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLiveTvchannelPlayerIjkBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.ITrafficSpeedListener
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.player.VideoInfo
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.ArrayList

// Activity that plays live TV channels with the IJK player.
class LiveTVChannelPlayerActivityIJK : BaseActivity(), ITrafficSpeedListener {
    private var context: Context? = null
    private var tsLink: String = ""
    private var binding: ActivityLiveTvchannelPlayerIjkBinding? = null
    private var allowedFormat: String? = null
    var fullScreen = false

    private var linkToPlay: String = ""
    var currentChannelLogo: String? = ""
    var currentEpgChannelID: String? = ""
    private var opened_stream_id: String = ""
    var channelNavigationEnabled = false

    private var opened_vlc_id = 0
    private var liveListDetailAvailableChannels: ArrayList<LiveStreamsDBModel> = ArrayList()
    private var currentlyFocusedChannelIndex = 0

    private var liveChannelsAdapter: LiveTVChannelsAdapter? = null

    private var currentAPPType: String? = null
    private var mFilePath: String? = null
    private var handler: Handler? = null


    private var listViewType: String = ""
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var firebaseDBReference: DatabaseReference? = null
    private var rootNode: String = ""

    private var currentlyPlayingChannelStreamID: String? = null
    private var firstplayedChannelNumber = 0

    private var currentProgramStreamID: String = ""


    private fun playNextChannel(opened_vlc_id: Int) {
        if (liveListDetailAvailableChannels.isNotEmpty()) {
            // opened_vlc_id must be a valid index; only an empty list is guarded, so an
            // out-of-range index throws.
            val channelName = liveListDetailAvailableChannels[opened_vlc_id].name
            val channelNumber = liveListDetailAvailableChannels[opened_vlc_id].num

            // num is force-unwrapped, so a channel with a null num throws here, before any state
            // is changed.
            firstplayedChannelNumber =
                Common.parseIntZero(liveListDetailAvailableChannels[opened_vlc_id].num!!)

            binding?.layoutSmartersPlayerLiveIjk?.videoView?.title =
                channelNumber.toString() + " - " + channelName

            // The index is stored before the delayed block runs, so a later call overwrites it
            // before a pending playback happens.
            this.opened_vlc_id = opened_vlc_id

            currentlyPlayingChannelStreamID =
                liveListDetailAvailableChannels[opened_vlc_id].streamId

            clearAudioVideoSubtitleSharedPrefs()

            if (channelNavigationEnabled) {
                // Playback is deferred 200 ms through the handler, so the title, prefs and stream
                // ID below are already updated before the new stream starts. If handler is null,
                // nothing plays even though the index and saved prefs have moved to the new
                // channel.
                handler?.postDelayed({
                    try {
                        // Only API and OneStream API types rebuild the link; other types keep the current one
                        if (currentAPPType == AppConst.TYPE_API) {
                            // The stream ID is passed through parseIntZero before joining, so the
                            // URL carries the parsed number rather than the raw ID text. Example:
                            // mFilePath ending in "/" plus ID "123" plus allowedFormat ".ts" gives
                            // ".../123.ts".
                            linkToPlay = mFilePath + Common.parseIntZero(
                                liveListDetailAvailableChannels[opened_vlc_id].streamId ?: ""
                            ) + allowedFormat
                        } else if (currentAPPType == AppConst.TYPE_ONESTREAM_API) {
                            // Only the exact format "ts" picks the TS link; any other value, null
                            // included, falls back to the m3u8 link.
                            linkToPlay = if (allowedFormat.equals("ts"))
                                liveListDetailAvailableChannels[opened_vlc_id].tsLink ?: ""
                            else liveListDetailAvailableChannels[opened_vlc_id].m3u8Link ?: ""
                        }

                        binding?.layoutSmartersPlayerLiveIjk?.videoView?.setVideoURI(
                            Uri.parse(linkToPlay),
                            fullScreen,
                            channelName!!
                        )

                        // Retry state is reset for each new channel so retries left from the
                        // previous stream do not carry over.
                        binding?.layoutSmartersPlayerLiveIjk?.videoView?.retryCount = 0
                        binding?.layoutSmartersPlayerLiveIjk?.videoView?.isRetrying = false

                        binding?.layoutSmartersPlayerLiveIjk?.videoView?.start()

                        currentEpgChannelID =
                            liveListDetailAvailableChannels[opened_vlc_id].epgChannelId
                        currentChannelLogo =
                            liveListDetailAvailableChannels[opened_vlc_id].streamIcon

                        binding?.layoutSmartersPlayerLiveIjk?.videoView?.currentEpgChannelID =
                            currentEpgChannelID
                        binding?.layoutSmartersPlayerLiveIjk?.videoView?.currentChannelLogo =
                            currentChannelLogo

                        updateChannelLogo(currentChannelLogo)

                        // EPG is looked up only when the channel has an EPG channel ID; empty or
                        // null IDs skip the fetch.
                        if (!currentEpgChannelID.isNullOrEmpty())
                            fetchEPGFromDB(currentEpgChannelID!!)
                    } catch (e: Exception) {
                    }

                }, 200)
            }

            currentProgramStreamID =
                liveListDetailAvailableChannels[opened_vlc_id].streamId.orEmpty()

            // M3U sources do not record the recently watched stream ID.
            if (currentAPPType != AppConst.TYPE_M3U) {
                VideoInfo.myObj.liveRecentlyWatchedStreamID_URL = currentProgramStreamID
            }


            // Three separate edits are applied, so a reader may briefly see the new stream ID with
            // the old URL or position.
            loginPreferencesSharedPref?.edit()?.putString(
                AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO,
                liveListDetailAvailableChannels[opened_vlc_id].streamId
            )?.apply()

            loginPreferencesSharedPref?.edit()?.putString(
                "LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_M3U",
                liveListDetailAvailableChannels[opened_vlc_id].url
            )?.apply()

            loginPreferencesSharedPref?.edit()?.putInt(
                AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_POSITION,
                opened_vlc_id
            )?.apply()
        }
    }


    private fun rotatePlayerIconsForRTL() {
        if (Common.isSelectedLocaleRTL(context)) {
            // In right-to-left locales the back and play icons are flipped to point the mirrored
            // way.
            binding?.layoutSmartersPlayerLiveIjk?.ivBack?.rotation = 180f
            binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.rotation = 180f
        }
    }


    private fun setChannelListLeftSideAdapter(list: ArrayList<LiveStreamsDBModel>?) {
        // A null or empty list leaves the adapter unset and starts no playback.
        if (list != null && list.isNotEmpty()) {

            binding?.layoutSmartersPlayerLiveIjk?.tvRelatedChannels?.text =
                getString(AppResources.string.related_channels)

            liveChannelsAdapter = LiveTVChannelsAdapter(
                context, list, listViewType,
                lifecycleScope, firebaseDBReference, rootNode,
                Common.getRepo()
            )
            setLiveChannelsRecyclerview()
        }
    }

    private fun setLiveChannelsRecyclerview() {
        try {
            if (binding?.layoutSmartersPlayerLiveIjk?.rvChannels != null) {
                binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.adapter =
                    liveChannelsAdapter


                if (liveListDetailAvailableChannels.isNotEmpty()) {
                    for (i in liveListDetailAvailableChannels.indices) {
                        // streamId is force-unwrapped, so any channel with a null ID throws and
                        // the catch below skips playback entirely. With no match, the index keeps
                        // its prior value, 0 at first.
                        if (liveListDetailAvailableChannels[i].streamId!! == opened_stream_id) {
                            currentlyFocusedChannelIndex = i

                            break
                        }
                    }
                }
                // This first play runs after the adapter is attached, using the matched index or
                // the fallback.
                playChannelFirstTime(
                    currentlyFocusedChannelIndex, liveListDetailAvailableChannels
                )

            }
        } catch (e: Exception) {
        }
    }

}
