package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.view.View
import android.view.animation.Animation
import android.widget.ProgressBar
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLiveTvchannelPlayerIjkBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.ITrafficSpeedListener
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDateTime

// Player screen for live TV channels.
class LiveTVChannelPlayerActivityIJK : BaseActivity(),
    ITrafficSpeedListener {

    private lateinit var choosedCatFromLeftList: String
    private lateinit var liveListDetailAvailableChannels: ArrayList<LiveStreamsDBModel>

    private var programTimeFormat: SimpleDateFormat? = null

    private var dateFormat: DateFormat? = null

    private var loginPreferencesSharedPref: SharedPreferences? = null

    private var trans_right_in: Animation? = null

    private var context: Context? = null

    private var opened_vlc_id: Int = 0

    private var selectedPositionOfLeftSideChannel: Int = 0

    private var currentAPPType: String? = null

    private var binding: ActivityLiveTvchannelPlayerIjkBinding? = null

    private var app_video_loading: ProgressBar? = null


    /**
     * Returns four lists keyed "0" to "3": live-stream text lines, two lists never filled here,
     * and the elapsed percentage. An empty or null stream id gives four empty lists.
     */
    fun showEPGAsync(currentChannelStreamID: String?): HashMap<String, ArrayList<String>> {

        val epgContentToShowOnUILiveStreamList = ArrayList<String>()
        val epgContentToShowOnUIOptionsPlayerList = ArrayList<String>()
        val epgContentToShowOnUIEPGTable = ArrayList<String>()
        val epgContentToShowOnUITablePercentage = ArrayList<String>()
        val epgList = HashMap<String, ArrayList<String>>()

        // Blank stream ids skip the repository lookup, so the caller always gets the map with its
        // four keys.
        if (currentChannelStreamID != null && !currentChannelStreamID.equals("")) {

            val epgAgainstStreamId =
                Common.repo?.getEPG(currentChannelStreamID)


            if (epgAgainstStreamId != null && !epgAgainstStreamId.isEmpty()) {
                var currentlyPlayingContentStartTimeUTC: Long
                var currentlyPlayingContentStopTimeUTC: Long
                var currentlyPlayingContentTitle: String
                var currentlyPlayingContentDescription: String
                var currentlyPlayingContentStartTimeUTCOriginal: String
                var currentlyPlayingContentStopTimeUTCOriginal: String
                var epgProgrammePercentage: Int
                for (pv in 0 until epgAgainstStreamId.size) {

                    currentlyPlayingContentTitle = epgAgainstStreamId[pv].title
                    currentlyPlayingContentDescription = epgAgainstStreamId[pv].desc
                    currentlyPlayingContentStartTimeUTCOriginal =
                        epgAgainstStreamId[pv].start
                    currentlyPlayingContentStopTimeUTCOriginal =
                        epgAgainstStreamId[pv].stop


                    currentlyPlayingContentStartTimeUTC = Common.epgTimeConverter(
                        currentlyPlayingContentStartTimeUTCOriginal,
                        context
                    )
                    currentlyPlayingContentStopTimeUTC = Common.epgTimeConverter(
                        currentlyPlayingContentStopTimeUTCOriginal,
                        context
                    )


                    // Entries are scanned in stored order and the first one isVisible accepts ends
                    // the loop, so order of the repository result decides which programme counts
                    // as now.
                    if (Common.isEventVisible(
                            currentlyPlayingContentStartTimeUTC,
                            currentlyPlayingContentStopTimeUTC,
                            context
                        )
                    ) {

                        epgProgrammePercentage = Common.getPercentageLeft(
                            currentlyPlayingContentStartTimeUTC,
                            currentlyPlayingContentStopTimeUTC,
                            context
                        )

                        // getPercentageLeft gives the share still to run; flipping it gives the
                        // share elapsed, e.g. 30 left becomes 70. Zero is kept as zero, and a zero
                        // result hides the programme entirely.
                        if (epgProgrammePercentage != 0) {
                            epgProgrammePercentage = 100 - epgProgrammePercentage
                        }


                        // A programme with zero percent or a blank title adds nothing to the list,
                        // so the returned lists can be empty even when EPG data exists.
                        if (epgProgrammePercentage != 0
                            && currentlyPlayingContentTitle != null
                            && !currentlyPlayingContentTitle.equals("")
                        ) {

                            epgContentToShowOnUITablePercentage.add(
                                0,
                                epgProgrammePercentage.toString()
                            )

                            epgContentToShowOnUILiveStreamList.add(
                                0,
                                resources?.getString(R.string.now).toString() + " " + currentlyPlayingContentTitle
                            )
                            epgContentToShowOnUILiveStreamList.add(
                                1,
                                programTimeFormat?.format(currentlyPlayingContentStartTimeUTC)
                                    .toString() + " - " + programTimeFormat?.format(
                                    currentlyPlayingContentStopTimeUTC
                                )
                            )
                            epgContentToShowOnUILiveStreamList.add(
                                2,
                                currentlyPlayingContentDescription
                            )

                        }



                        // to read next program in epg table in the for loop
                        if (pv + 1 < epgAgainstStreamId.size) {
                            // the next programme is only shown when the current one has a title
                            val currentTitleAvailable = currentlyPlayingContentTitle != null
                                    && !currentlyPlayingContentTitle.equals("")

                            // From here the current-programme variables hold the following entry,
                            // so anything that still needs the current programme's title must be
                            // read before this point.
                            currentlyPlayingContentTitle = epgAgainstStreamId[pv + 1].title
                            currentlyPlayingContentDescription = epgAgainstStreamId[pv + 1].desc
                            currentlyPlayingContentStartTimeUTCOriginal =
                                epgAgainstStreamId[pv + 1].start
                            currentlyPlayingContentStopTimeUTCOriginal =
                                epgAgainstStreamId[pv + 1].stop

                            currentlyPlayingContentStartTimeUTC = Common.epgTimeConverter(
                                currentlyPlayingContentStartTimeUTCOriginal,
                                context
                            )
                            currentlyPlayingContentStopTimeUTC = Common.epgTimeConverter(
                                currentlyPlayingContentStopTimeUTCOriginal,
                                context
                            )


                            // Next-programme lines are only added at indexes 3 to 5 after indexes
                            // 0 to 2 were filled; the same percentage and title checks that gated
                            // those adds guard this block, so the list indexes stay contiguous.
                            if (epgProgrammePercentage != 0) {
                                if (100 - epgProgrammePercentage != 0
                                    && currentTitleAvailable
                                ) {

                                    epgContentToShowOnUILiveStreamList.add(
                                        3,
                                        resources?.getString(R.string.next)
                                            .toString() + " " + currentlyPlayingContentTitle
                                    )
                                    epgContentToShowOnUILiveStreamList.add(
                                        4,
                                        programTimeFormat?.format(currentlyPlayingContentStartTimeUTC)
                                            .toString() + " - " + programTimeFormat?.format(
                                            currentlyPlayingContentStopTimeUTC
                                        )
                                    )
                                    epgContentToShowOnUILiveStreamList.add(
                                        5,
                                        currentlyPlayingContentDescription
                                    )
                                }
                            }
                        }

                        // only the first visible programme and the one after it are shown
                        break
                    }


                }
            }

        }

        // Keys are strings rather than indexes; callers must read them with the same "0" to "3"
        // names.
        epgList["0"] = epgContentToShowOnUILiveStreamList
        epgList["1"] = epgContentToShowOnUIOptionsPlayerList
        epgList["2"] = epgContentToShowOnUIEPGTable
        epgList["3"] = epgContentToShowOnUITablePercentage

        return epgList
    }


    private fun showSettingsBox() {
        // Only slides in when the box is fully gone, so repeated presses do not restart the
        // animation.
        if (binding != null && binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.visibility == View.GONE) {
            binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.startAnimation(trans_right_in)
            binding?.layoutSmartersPlayerLiveIjk?.rlSettingsBox?.visibility = View.VISIBLE
            binding?.layoutSmartersPlayerLiveIjk?.ivBackSettings?.requestFocus()
        }
    }


    /**
     * Any pending auto-hide is cancelled first so an old timer cannot hide the bar that is about
     * to be shown again.
     */
    private fun toggleHeaderAndFooter() {

        stopHeaderFooterRunnable()

        if (binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
            hideHeaderFooter()

        } else {
            showHeaderFooter()

            // Shown header and footer hide themselves after five seconds; hiding by toggle sets no
            // timer.
            autoHideAfterFewSeconds(5000L)
        }

    }

    /**
     * Rebuilds the channel list for the chosen category, marks the currently playing channel and
     * attaches the now-playing programme. Any exception leaves the list as far as it got and still
     * returns the tag.
     */
    fun allChannelsWithCatLeftSideAsync(): String {
        try {
            val updatedLiveListDetailAvailableChannels =
                ArrayList<LiveStreamsDBModel>()

            // Defaults to the first channel when the playing one is not in this category.
            selectedPositionOfLeftSideChannel = 0
            liveListDetailAvailableChannels.clear()

                    liveListDetailAvailableChannels =
                        Common.repo!!.getAllLiveStreasWithCategoryId(
                            choosedCatFromLeftList,
                            "live",
                            false
                        )


                    val currentDateTime = LocalDateTime.now()
                    // EPG times are compared as yyyyMMddHHmmss strings in the user's chosen time
                    // zone, with the user's time shift added to now before formatting.
                    val formatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
                    formatter.timeZone = TimeZone.getTimeZone(Common.getTimeZoneName(context!!))
                    val date =
                        currentDateTime.toDateTime().millis + Common.getTimeShiftMilliSeconds(context)
                    val nowDateAndTime = formatter.format(date)

                    val showEPGInChannelsList = Common.getShowEPGInChannelsList(context!!)

                    val epgWithoutStreamID: ArrayList<XMLTVProgrammePojo>?
                    epgWithoutStreamID = if (showEPGInChannelsList) {
                        // The whole-guide query for the current time only runs when the setting
                        // asks for EPG in the channel list.
                        Common.repo?.getEPGTesting(null,nowDateAndTime)
                    } else {
                        null
                    }


                    var epgPercentage: Int
                    var epgStartContentOriginalTime: String
                    var epgStopContentOriginalTime: String
                    val currentlyPlayingURL: String
                    val currentAPPType = Common.getCurrentAPPType(context!!)

                    // M3U logins identify the playing channel by URL, other logins by stream id,
                    // each under its own preference key.
                    currentlyPlayingURL = if (currentAPPType.equals(AppConst.TYPE_M3U)) {
                        loginPreferencesSharedPref?.getString("LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_M3U","")!!
                    } else {
                        loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO,"")!!
                    }


                    if (liveListDetailAvailableChannels.size > 0) {

                        var streamsGlobalModel: LiveStreamsDBModel
                        for (streamsIndex in 0 until liveListDetailAvailableChannels.size) {
                            // When two channels match, the last match wins because the loop keeps
                            // overwriting the position.
                            if (Common.getCurrentAPPType(context!!).equals(AppConst.TYPE_M3U)) {

                                if (liveListDetailAvailableChannels[streamsIndex].url.equals(
                                        currentlyPlayingURL
                                    )
                                ) {
                                    selectedPositionOfLeftSideChannel = streamsIndex
                                    opened_vlc_id = streamsIndex
                                }
                            } else {
                                if (liveListDetailAvailableChannels[streamsIndex].streamId.equals(currentlyPlayingURL)) {
                                    selectedPositionOfLeftSideChannel = streamsIndex
                                    opened_vlc_id = streamsIndex
                                }
                            }
                            // Each channel is copied into a new model so the EPG fields can be set
                            // without touching the repository result.
                            streamsGlobalModel = LiveStreamsDBModel()
                            streamsGlobalModel.num = liveListDetailAvailableChannels[streamsIndex].num
                            streamsGlobalModel.name = liveListDetailAvailableChannels[streamsIndex].name
                            streamsGlobalModel.streamType = liveListDetailAvailableChannels[streamsIndex].streamType
                            streamsGlobalModel.streamId = liveListDetailAvailableChannels[streamsIndex].streamId
                            streamsGlobalModel.streamIcon = liveListDetailAvailableChannels[streamsIndex].streamIcon
                            streamsGlobalModel.epgChannelId = liveListDetailAvailableChannels[streamsIndex].epgChannelId
                            streamsGlobalModel.added = liveListDetailAvailableChannels[streamsIndex].added
                            streamsGlobalModel.categoryId = liveListDetailAvailableChannels[streamsIndex].categoryId
                            streamsGlobalModel.customSid = liveListDetailAvailableChannels[streamsIndex].customSid
                            streamsGlobalModel.tvArchive = liveListDetailAvailableChannels[streamsIndex].tvArchive
                            streamsGlobalModel.directSource = liveListDetailAvailableChannels[streamsIndex].directSource
                            streamsGlobalModel.tvArchiveDuration = liveListDetailAvailableChannels[streamsIndex].tvArchiveDuration
                            streamsGlobalModel.typeName = liveListDetailAvailableChannels[streamsIndex].typeName
                            streamsGlobalModel.categoryName = liveListDetailAvailableChannels[streamsIndex].categoryName
                            streamsGlobalModel.seriesNo = liveListDetailAvailableChannels[streamsIndex].seriesNo
                            streamsGlobalModel.live = liveListDetailAvailableChannels[streamsIndex].live
                            streamsGlobalModel.contaiinerExtension = liveListDetailAvailableChannels[streamsIndex].contaiinerExtension
                            streamsGlobalModel.url = liveListDetailAvailableChannels[streamsIndex].url
                            streamsGlobalModel.tsLink = liveListDetailAvailableChannels[streamsIndex].tsLink
                            streamsGlobalModel.m3u8Link = liveListDetailAvailableChannels[streamsIndex].m3u8Link
                            streamsGlobalModel.links = liveListDetailAvailableChannels[streamsIndex].links
                            streamsGlobalModel.isAdult = liveListDetailAvailableChannels[streamsIndex].isAdult

                            if (showEPGInChannelsList && epgWithoutStreamID != null && epgWithoutStreamID.size > 0) {
                                for (epg in epgWithoutStreamID.indices) {
                                    // Channels are matched to programmes by epgChannelId against
                                    // the programme's channel field.
                                    if (liveListDetailAvailableChannels[streamsIndex].epgChannelId
                                            .equals(epgWithoutStreamID[epg].channel)
                                    ) {

                                        epgStartContentOriginalTime = epgWithoutStreamID[epg].start
                                        epgStopContentOriginalTime = epgWithoutStreamID[epg].stop

                                        var epgStartContentTimeInNormalFormat =
                                            Common.epgTimeConverter(epgStartContentOriginalTime, context)
                                        var epgStopContentTimeInNormalFormat =
                                            Common.epgTimeConverter(epgStopContentOriginalTime, context)

                                        epgPercentage = Common.getPercentageLeft(epgStartContentTimeInNormalFormat, epgStopContentTimeInNormalFormat, context)

                                        if (epgPercentage != 0) {
                                            // Same inversion as in showEPGAsync: remaining becomes
                                            // elapsed, zero stays zero.
                                            epgPercentage = 100 - epgPercentage // to get the percentage of epg passed and does remaining (left) to run
                                        }

                                        streamsGlobalModel.setEpgPercentage(epgPercentage)
                                        streamsGlobalModel.setProgramName(epgWithoutStreamID[epg].title)
                                        break // only the first matching programme is used
                                    }
                                }
                            }
                            updatedLiveListDetailAvailableChannels.add(streamsGlobalModel)
                        }

                    }
                    // The list is refilled in place so its identity stays the same for any holder
                    // of the reference.
                    liveListDetailAvailableChannels.clear()
                    liveListDetailAvailableChannels.addAll(updatedLiveListDetailAvailableChannels)


        } catch (ex: Exception) {
        }

        return "all_channels_with_cat"
    }


    fun checkLoaderisVisible() : Boolean {
        // Returns true only while the loading spinner exists and is visible.
        if (app_video_loading != null && app_video_loading?.visibility==View.VISIBLE && app_video_loading!=null && app_video_loading?.visibility==View.VISIBLE) {
          return true
        } else {
            return false
        }
    }


    // Returns the first install time of the package, or 0 when the package is not found.
    fun cit(context: Context): Long {
        try {
            // Uses the activity's package manager but the package name of the passed context.
            val packageInfo = packageManager.getPackageInfoCompat(context.packageName,0)
            return packageInfo.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return 0
        }
    }


    // Returns the number of whole days from startDate to endDate, or 0 when parsing fails.
    fun df(format: SimpleDateFormat, startDate: String?, endDate: String?): Long {
        var days: Long = 0
        try {

            // A null or unparsable date throws and leaves the result at 0.
            val diff = format.parse(endDate).time - format.parse(startDate).time
            // Whole days only, truncated toward zero: 36 hours gives 1, and an end before the
            // start gives a negative count.
            days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)

        } catch (e: Exception) {
        }
        return days
    }

}
