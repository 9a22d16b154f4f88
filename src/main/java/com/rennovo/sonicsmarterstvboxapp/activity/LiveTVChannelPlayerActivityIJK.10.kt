package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLiveTvchannelPlayerIjkBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.ITrafficSpeedListener
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.player.VideoInfo
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Live channel screen: switching channels, building the stream link for the current app type, and
 * loading the channels of the category picked in the left list.
 */
class LiveTVChannelPlayerActivityIJK: BaseActivity(), ITrafficSpeedListener {

    private var binding: ActivityLiveTvchannelPlayerIjkBinding? = null

    private var currentProgramStreamID: String = ""
    private var firstplayedCatNumber: String = ""
    private var firstplayedChannelNumber: Int = 0
    private var opened_vlc_id: Int = 0
    private var catID: String = ""
    private var catName: String = ""
    private var tsLink: String = ""
    private var fullScreen: Boolean = false
    private var rq: Boolean = false

    private var loginPreferencesSharedPref: SharedPreferences?=null

    private var liveListDetailAvailableChannels: ArrayList<LiveStreamsDBModel> = ArrayList()



    private var choosedCatFromLeftList:String = ""

    private var allowedFormat:String? = ""
    private var currentEpgChannelID:String? = ""
    private var currentChannelLogo:String? = ""
    private var currentAPPType:String?=""
    private var mFilePath:String?=""

    private var linkToPlay: String = ""

    private var currentlyPlayingChannelStreamID:String? = ""

    private var shouldBlockSelectedCategoryChannels:Boolean=false

    fun handleChannelClick(opened_vlc_id:Int,channel: LiveStreamsDBModel?) {
        try {
            onBackPress()
            // Choosing the channel already playing does nothing past onBackPress(): the stream is
            // not restarted and the saved preferences are not rewritten.
            if (currentProgramStreamID != channel?.streamId) {
                catID = choosedCatFromLeftList
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.setCurrentWindowIndex(opened_vlc_id)
                firstplayedChannelNumber = Common.parseIntZero(channel?.num ?: "")
                firstplayedCatNumber = channel?.categoryId?:""
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.setTitle(channel?.num + " - " + channel?.name)
                currentProgramStreamID = channel?.streamId ?: ""
                VideoInfo.myObj.setLiveRecentlyWatchedStreamID_URL(currentProgramStreamID)

                // Only an ordinary category is replaced by the channel's own; for "-1", "0" and
                // "-6" catID keeps the left-list choice, so that list stays selected.
                if (catID != "-1" && catID != "0" && catID != "-6") {
                    catID = channel?.categoryId ?: ""
                    catName = channel?.categoryName ?: ""
                }

                val streamIcon: String = channel?.streamIcon ?: ""
                val epgChannelId: String = channel?.epgChannelId ?: ""

                currentEpgChannelID = epgChannelId
                currentChannelLogo = streamIcon
                currentlyPlayingChannelStreamID = channel?.streamId

                binding?.layoutSmartersPlayerLiveIjk?.videoView?.setCurrentEpgChannelID(currentEpgChannelID)
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.setCurrentChannelLogo(currentChannelLogo)

                updateChannelLogo(currentChannelLogo)

                fetchEPGFromDB(currentEpgChannelID)

                this.opened_vlc_id = opened_vlc_id

                // Pending callbacks from the previous channel are dropped before the new stream
                // starts.
                binding?.layoutSmartersPlayerLiveIjk?.videoView?.removeHandlerCallback()
                // Nothing plays unless rq is set, but the preferences below are still saved for
                // the new channel.
                if (rq) {

                    //play the channel
                    if (currentAPPType == AppConst.TYPE_API) {
                        // API link is base path + numeric stream id + format, e.g. path ending
                        // "/", id "123" and "ts" give ".../123ts"; an id that won't parse becomes
                        // 0.
                        linkToPlay = mFilePath + "" + Common.parseIntZero(currentlyPlayingChannelStreamID ?: "") + allowedFormat
                    } else if (currentAPPType == AppConst.TYPE_ONESTREAM_API) {
                        // Only exactly "ts" picks the TS link; any other format, or null, falls
                        // back to the m3u8 link, and a missing link plays an empty URI.
                        linkToPlay = if (allowedFormat.equals("ts")) {
                            channel?.tsLink ?:""
                        } else {
                            channel?.m3u8Link ?:""
                        }
                    }
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.setVideoURI(Uri.parse(linkToPlay), fullScreen,channel?.name?:"")

                    // Retry state is reset so a new channel does not inherit failed attempts from
                    // the previous one.
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.setRetryCount(0)
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.setRetrying(false)
                    binding?.layoutSmartersPlayerLiveIjk?.videoView?.start()
                }
                // Each edit() is applied on its own; the three values are not written together.
                loginPreferencesSharedPref?.edit()?.putString(AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO, channel?.streamId)?.apply()
                loginPreferencesSharedPref?.edit()?.putString("LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_M3U", channel?.url)?.apply()
                loginPreferencesSharedPref?.edit()?.putInt(AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_POSITION, opened_vlc_id)?.apply()
            }
        }catch (ignored:java.lang.Exception){
            Log.e("loggg","exception")
        }
    }





    fun hideShadowBehindDialog(){
        binding?.layoutSmartersPlayerLiveIjk?.viewDialogShadow?.visibility = View.GONE
    }

     fun loadSelectedCategoryChannels() {
         lifecycleScope.launch(Dispatchers.Main){
             // Channel rows are read off the main thread; the adapter below is set back on Main
             // after they finish.
             withContext(Dispatchers.IO){
                 loadSelectedCategoryChannelsInBackground()
             }

             //ADULT
             if (!AppConst.adultContentMap.isNullOrEmpty()){
                 val adultCategories = AppConst.adultContentMap
                 // The flag is only ever set to true here, never cleared, so a blocked category
                 // keeps it for later loads.
                 if (adultCategories.containsKey(choosedCatFromLeftList)){
                     shouldBlockSelectedCategoryChannels = true
                 }
             }
             setChannelListLeftSideAdapter(liveListDetailAvailableChannels)
         }

    }

}
