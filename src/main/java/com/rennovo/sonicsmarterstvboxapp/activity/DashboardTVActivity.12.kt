package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.DashboardTVAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.HomeFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SeriesFragment
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface
import com.rennovo.sonicsmarterstvboxapp.presenter.FirebasePresenter
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.VPNConnectivityHelper
import com.rennovo.sonicsmarterstvboxapp.vpn.database.VPNProfileDatabase
import java.util.Date
import java.util.UUID

class DashboardTVActivity : BaseActivity(),
    OnBackClickListenerFromDialog, FirstTimeParentalCodeSetupDialogCallback,
    FirebaseInterface {

    private var binding: ActivityDashboardTvBinding? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var settingsPreferencesSharedPref: SharedPreferences? = null
    private var sharedPreferenceRuntimePermissions: SharedPreferences? = null
    private lateinit var userName: String
    private lateinit var password: String
    private lateinit var serverURL: String
    private lateinit var serverProtocol: String
    private lateinit var serverPortHttpS: String
    private lateinit var serverPortHttp: String
    private lateinit var serverPortRMTP: String
    private var drawablePositionInt: Int = 0
    private var fadeIn: Animation? = null
    private var fadeOut: Animation? = null
    private var loginType: String? = null
    private var oneStreamToken: String? = null
    private lateinit var drawOverOtherAppsMessage: String
    private var firebasePresenter: FirebasePresenter? = null
    private var vpnConnectivityHelper: VPNConnectivityHelper? = null
    var myAdapter: DashboardTVAdapter? = null
    var context: Context? = null
    private var homeTabIndex = 1
    private var seriesTabIndex = 4
    fun notifyTopPicksAdapter(streamID: String?) {
        // Tab positions are fixed: homeTabIndex 1 and seriesTabIndex 4. The type check keeps a
        // different fragment at that position from being cast.
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            ((myAdapter?.getItem(homeTabIndex)) as HomeFragment)
                .notifySubAdapterAtPosition(streamID)
        }
    }

    fun notifyTopPicksAdapterAfterResume(streamIDList: ArrayList<String>) {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            ((myAdapter?.getItem(homeTabIndex)) as HomeFragment)
                .notifySubAdapterAtPositionAfterResume(streamIDList)
        }
    }

    fun notifySubAdapterWithStreamIDAfterResumeSeries(streamIDList: ArrayList<String>) {
        try {
            // Unlike the home-tab variant, failures here are swallowed.
            if (myAdapter?.getItem(seriesTabIndex) is SeriesFragment) {
                (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).notifySubAdapterWithStreamIDAfterResume(
                    streamIDList
                )
            }
        } catch (_: Exception) {

        }
    }

    private val localBroadcastReceiverFromPlayerScreen: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            var streamID: String?=null
            try{
                streamID = intent?.getStringExtra(AppConst.EVENT_MESSAGE)
            }catch (e:Exception){
                Common.printLogError(AppConst.LOG_TAG+"DASHBOARDTVACTIVITY::"+e.message)
            }
            if (streamID == null|| streamID.isEmpty()){
                return
            }

            try {
                if(streamID.contains(":")) {
                    // Payload is a colon-separated list of fields. Index 1 equal to
                    // AppConst.DEFAULT_STREAM_ID marks a movie entry; any other value is read as a
                    // series season. A payload without ":" is ignored.
                    val streamIDList = streamID.split(":")
                    // split always returns at least one element, so this check never returns; a
                    // short list instead throws IndexOutOfBounds in the handlers, and the
                    // surrounding catch drops the event.
                    if(streamIDList.isNullOrEmpty()){
                        return
                    }
                    if(streamIDList[1].trim() == AppConst.DEFAULT_STREAM_ID){
                        //Start Follow me / Continue watching Movie Flow
                        handleContinueWatchingMovieData(streamIDList)
                    }else{
                        //Start Follow me / Continue watching Series Flow
                        handleContinueWatchingSeriesData(streamIDList)
                    }
                }
            } catch (_: Exception) {

            }
        }
    }

    private fun handleContinueWatchingMovieData(streamIDList: List<String>) {
        val intent = Intent(this@DashboardTVActivity, VodStreamsTvExoPlayerActivity::class.java)
        intent.putExtra(AppConst.INTENT_EXTRA_VOD_STREAM_ID, streamIDList[0])
        // Movie entries use field 0 as the VOD stream ID, field 2 as the resume position and field
        // 3 as the icon, so the payload needs at least 4 fields.
        intent.putExtra(AppConst.INTENT_EXTRA_RESUME_FROM_POSITION, streamIDList[2])
        intent.putExtra(AppConst.INTENT_EXTRA_STREAM_ICON, streamIDList[3])
        intent.putExtra(AppConst.INTENT_EXTRA_STREAM_TYPE, AppConst.STREAMS_TYPE_MOVIE)
        // The loading indicator is shown before the player starts, so it stays visible across the
        // activity switch.
        Common.showLoadingProgress(this@DashboardTVActivity)
        startActivity(intent)
    }

    private fun handleContinueWatchingSeriesData(streamIDList: List<String>) {
        val intent = Intent(this@DashboardTVActivity, SeriesStreamsTVPlayerActivity::class.java)
        intent.putExtra(AppConst.INTENT_EXTRA_SERIES_STREAM_ID, streamIDList[0])
        intent.putExtra(AppConst.INTENT_EXTRA_SERIES_SEASON_NUMBER, streamIDList[1])
        intent.putExtra(AppConst.INTENT_EXTRA_SERIES_EPISODE_NUMBER, streamIDList[2])
        // Series entries read fields 0, 1, 2, 3, 5 and 7, so the payload needs at least 8 fields.
        // Field 5 (not 2) carries the resume position here, and fields 4 and 6 are not read.
        intent.putExtra(AppConst.INTENT_EXTRA_SERIES_EPISODE_POSITION, streamIDList[5])
        intent.putExtra(AppConst.INTENT_EXTRA_SERIES_EPISODE_ICON, streamIDList[3])
        intent.putExtra(AppConst.INTENT_EXTRA_SERIES_NAME, streamIDList[7])
        // Passed as the string "true", not a boolean extra.
        intent.putExtra(AppConst.INTENT_EXTRA_RESUME_FROM_POSITION_ENABLED, "true")
        Common.showLoadingProgress(this@DashboardTVActivity)
        startActivity(intent)
    }

    override fun onCancelButtonClickedFromDialog() {
        if (binding != null) {
            // Hides the dim overlay shown behind dialogs once a dialog is cancelled.
            binding!!.viewDialogShadow?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing 0,0 turns off the enter transition. It is called before super.onCreate so it
        // applies to this launch.
        this.overridePendingTransition(
            0,
            0
        )
        super.onCreate(savedInstanceState)
        setContentView(
            ActivityDashboardTvBinding.inflate(layoutInflater).apply { binding = this }.root
        )

        context = this

        try{
            // In night mode the light logo is used, and in day mode the dark one.
            if (Common.getNightMode(this)) {
                if (binding != null) {
                    binding?.ivLogo?.setImageResource(R.drawable.logo_dashboard)
                }
            } else {
                if (binding != null) {
                    binding?.ivLogo?.setImageResource(R.drawable.logo_dashboard_dark)
                }
            }
        }catch (ignored:Exception){}

        // Show announcement card if the app is not hardcoded
        if (binding != null) {
            // The announcement card is shown only when AppConst.HARDCODED is false.
            binding!!.cvAnnouncement?.visibility =
                if (!AppConst.HARDCODED) View.VISIBLE else View.GONE
        }

        // Show vpn card if enabled
        if (binding != null) {
            binding!!.cvVpn?.visibility = if (AppConst.ENABLE_VPN) View.VISIBLE else View.GONE
        }

        drawOverOtherAppsMessage = getString(
            R.string.draw_over_other_apps_message, getString(R.string.app_name)
        )

        // Toggling storage preference mode if its change was marked as "later"
        try {
            // A storage-mode change the user deferred as "later" is applied here by flipping
            // between local and Firebase mode. The status is then reset to "", so the flip runs
            // only once per deferral.
            if (Common.checkGooglePlayServicesAvailability(context) && Common.getAppStoragePreferencesModifiedAndAcceptStatus(
                    this
                ) == "later"
            ) {
                if (Common.getAppStoragePreferenceMode(this) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    Common.setAppStoragePreferenceMode(
                        this,
                        AppConst.APP_STORAGE_PREF_MODE_FIREBASE
                    )
                } else {
                    Common.setAppStoragePreferenceMode(
                        this,
                        AppConst.APP_STORAGE_PREF_MODE_LOCAL
                    )
                }
                Common.setAppStoragePreferencesModifiedAndAcceptStatus(this@DashboardTVActivity, "")
            }
        } catch (_: Exception) {
        }

        // Initializing vpn helper
        vpnConnectivityHelper = VPNConnectivityHelper(
            this,
            binding?.ivVpn,
            VPNProfileDatabase(this),
            this.lifecycleScope,
            binding?.cvVpn,
            binding?.viewDialogShadow
        )

        if (AppConst.useCustomAppBackgrounds) {
            if (binding != null) {
                binding!!.layout?.setBackgroundResource(R.drawable.custom_bg)
            }
        }

        makeDashboardTopRightIconsFocusable(false)

        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out)

        // loginType is force-unwrapped, so getCurrentAPPType must not return null here.
        loginType = Common.getCurrentAPPType(this)
        // For OneStream login flow
        if (loginType!!.startsWith(AppConst.TYPE_ONESTREAM_API)) {
            oneStreamToken = Common.getOneStreamToken(context!!)
        }

        // Initializing firebase presenter
        firebasePresenter = FirebasePresenter(this, this)

        // These flags are static state in AppConst; they are reset on every dashboard creation so
        // rows are rebuilt from scratch.
        AppConst.movieFavoritesRowShowing = false
        AppConst.seriesFavoritesRowShowing = false

        // Showing shimmer layout
        showShimmer()

        // Loading preferences
        loginPreferencesSharedPref =
            getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        settingsPreferencesSharedPref =
            getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, Context.MODE_PRIVATE)

        // Shared preference for checking & saving run time permissions status
        sharedPreferenceRuntimePermissions =
            getSharedPreferences(AppConst.RUNTIME_PERMISSION_SHARED_PREFERENCE, Context.MODE_PRIVATE)

        // Missing preferences default to "", so these lateinit fields are always initialised after
        // this point.
        userName = loginPreferencesSharedPref!!.getString(AppConst.LOGIN_PREF_USERNAME, "")!!
        password = loginPreferencesSharedPref!!.getString(AppConst.LOGIN_PREF_PASSWORD, "")!!
        serverURL = loginPreferencesSharedPref!!.getString(AppConst.LOGIN_PREF_SERVER_URL, "")!!
        serverProtocol =
            loginPreferencesSharedPref!!.getString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, "")!!
        serverPortHttpS =
            loginPreferencesSharedPref!!.getString(AppConst.LOGIN_PREF_SERVER_HTTPS_PORT, "")!!
        serverPortHttp =
            loginPreferencesSharedPref!!.getString(AppConst.LOGIN_PREF_SERVER_PORT, "")!!
        serverPortRMTP =
            loginPreferencesSharedPref!!.getString(AppConst.LOGIN_PREF_SERVER_RTMP_PORT, "")!!

        // The shared static lists are cleared before content loads so entries from a previous
        // session or account don't carry over.
        AppConst.homeFragmentPosterList.clear()
        AppConst.movieFavouritesList.clear()
        AppConst.seriesFavouritesList.clear()
        AppConst.liveFavouritesList.clear()
        AppConst.movieRecentList.clear()
        AppConst.seriesRecentList.clear()


        val drawableName = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PLAYLIST_ICON, "")!!
        try {
            // If parsing throws, drawablePositionInt keeps its earlier value, which is 0 on first
            // creation.
            drawablePositionInt = Common.parseIntZero(drawableName)
        } catch (_: Exception) {
        }

        // This runs after the preferences and drawablePositionInt are set, because the icon setup
        // depends on them.
        setupPlaylistIcon()
        handleBackPress()
        setupClickListeners()

        // Checking and getting device UUID
        try {
            // The device UUID is generated only once and kept from then on. Replacing it would
            // make the device look new.
            if (Common.getDeviceUUID(this@DashboardTVActivity).isNullOrEmpty()) {
                Common.setDeviceUUID(UUID.randomUUID().toString(), this@DashboardTVActivity)
            }
        } catch (_: Exception) {
        }

        // Loading app content depending on Google Play services availability
        try {
            if (Common.checkGooglePlayServicesAvailability(this)) {
                // Registering device on SBPPanel
                try {
                    // The device is registered only while no Firebase token is stored yet.
                    if (Common.getFirebaseToken(this).isNullOrEmpty()) {
                        registerDeviceOnSBPPanel()
                    }
                } catch (_: Exception) {
                }

                // Deciding whether the cached data is still fresh
                val timeDifferenceInHours = Common.getTimeDifference(
                    Date().time,
                    Common.getLastUpdatedSBPPanelTimeInMillis(this),
                    "hours"
                )
                // A refresh is forced when the panel flagged one, or when cached data exists (a
                // non-zero last-update time) and is older than the panel's interval. For example,
                // last updated 30 h ago with a 24 h interval gives 30 > 24, so the data is
                // refetched. A last-update time of 0 never triggers the time-based refresh.
                try {
                    // Checking and assigning update status
                    var updateStatus = Common.getSBPPanelAPIUpdateStatus(this)

                    // if difference greater than the next update time
                    if (!updateStatus && Common.getLastUpdatedSBPPanelTimeInMillis(this) != 0L &&
                        timeDifferenceInHours > Common.getNextRequestTimeInHoursFromPanel(this).toLong()
                    ) {
                        // Marking update status so that new data is fetched from the panel
                        updateStatus = true
                    }

                    // if update status is true then fetch new data, otherwise load cached content
                    if (updateStatus) {
                        // Getting data from the SBP panel
                        fetchAllPublishedDataFromSBPPanel("onCreate")
                    } else {
                        // Any failure while deciding falls back to cached content, so the
                        // dashboard still fills.
                        loadAppContent()
                    }
                } catch (e: Exception) {
                    loadAppContent()
                }
            } else {
                // Getting data from the SBP panel
                fetchAllPublishedDataFromSBPPanel("onCreate")
            }
        } catch (e: Exception) {
            // Errors are only printed to stdout; the screen may stay on the shimmer.
            println("error ${e.message}")
        }
    }

    override fun onDestroy() {
        // The player-screen receiver is unregistered only in local storage mode, matching the mode
        // in which it is expected to be registered. Errors from an unregistered receiver are
        // ignored.
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(localBroadcastReceiverFromPlayerScreen)
            } catch (_: Exception) {
            }
        }
        // References held by the helper are released and the field is nulled before
        // super.onDestroy, so the helper doesn't keep views of the destroyed activity.
        vpnConnectivityHelper?.let {
            it.cleanUpRefs()
            vpnConnectivityHelper = null
        }
        super.onDestroy()
    }

}
