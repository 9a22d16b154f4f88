/*
 * Runs the TV dashboard: a header of tabs and icons above a ViewPager2 whose five pages
 * setupViewPager adds in the order search, home, live, movies, series, matching
 * masterSearchTabIndex and the four tab index fields. onCreate shows a shimmer and then either
 * asks the panel for fresh data or calls loadAppContent. That path reaches
 * fetchLastAddedMoviesSeriesFromDB, which fills the view model's slider lists and then builds the
 * pager, directly or after a Firebase root lookup. Once two pages have reported through
 * isFragmentLoadedCompletely, hideShimmer opens D-pad handling and starts the parental PIN and
 * permission prompts, which end in the update check. Most public methods forward to the page at a
 * fixed index after a type check, so they do nothing before the pager exists, and onResume
 * consumes one-shot AppConst flags set by other screens.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.google.gson.JsonElement
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.speech.SpeechRecognizer
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.AnnouncementsAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.DashboardTVAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.HomeFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.ProfileFragment
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.presenter.FirebasePresenter
import com.rennovo.sonicsmarterstvboxapp.player.SmartersPlayerIJK
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.CustomDialogSetupParentalPin
import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog
import com.rennovo.sonicsmarterstvboxapp.utils.SpeechOrbViewCustom
import com.rennovo.sonicsmarterstvboxapp.utils.VPNConnectivityHelper
import com.rennovo.sonicsmarterstvboxapp.viewmodel.CustomViewModelClass
import java.util.ArrayList
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import android.speech.RecognizerIntent
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.view.ViewGroup
import com.google.firebase.database.FirebaseDatabase
import kotlin.jvm.internal.Ref
import android.content.DialogInterface
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.fragment.LiveFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.MoviesFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SeriesFragment
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.system.exitProcess
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.rennovo.sonicsmarterstvboxapp.fragment.MasterSearchFragment
import android.annotation.SuppressLint
import android.speech.RecognitionListener
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Callback
import retrofit2.Response
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rennovo.sonicsmarterstvboxapp.callback.GetLastUpdatedTimeCallback
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import android.view.animation.AnimationUtils
import com.rennovo.sonicsmarterstvboxapp.vpn.database.VPNProfileDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.rennovo.sonicsmarterstvboxapp.model.PasswordDBModel
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import java.util.concurrent.TimeUnit
import androidx.fragment.app.FragmentTransaction
import androidx.core.content.res.ResourcesCompat
import com.rennovo.sonicsmarterstvboxapp.callback.AddDeviceFirebaseCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetAnnouncementsSBPPanelCallback
import com.rennovo.sonicsmarterstvboxapp.callback.ReadAnnouncementFirebaseCallback
import android.graphics.PorterDuff
import android.net.Uri
import de.blinkt.openvpn.core.VpnStatus

/**
 * Dashboard screen that hosts the home, live, movies, series and search pages in a ViewPager2
 * through DashboardTVAdapter. It reacts to one-shot flags in AppConst that other screens set
 * before the user returns here.
 *
 * Input from the D-pad is meant to be ignored until the shimmer is hidden and
 * the tabs and header get their focus listeners.
 */
class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog, FirstTimeParentalCodeSetupDialogCallback,
    FirebaseInterface {

    /**
     * Stays false until hideShimmer runs. While it is false, onKeyDown shows the loading toast and
     * consumes every key, and onKeyUp consumes every key, so no page sees D-pad input during the
     * shimmer.
     */
    private var shouldDPADListenEvents = false
    /**
     * Shared scratch list for series parsing. fetchSeriesDetails and
     * fetchSeriesDetailsOneStreamAPI clear it, refill it through episodeSetFromJson and then count
     * its distinct season numbers to build the badge.
     */
    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback>()

    /**
     * Null until the coroutine in setupViewPager assigns it. Every forwarding method reaches pages
     * through myAdapter?.getItem, so calls made earlier return without effect.
     */
    var myAdapter: DashboardTVAdapter? = null
    /**
     * Set to this in onCreate and passed to the Common helpers as their Context.
     */
    var context: Context? = null
    /**
     * Built by createSingleValueEventListenerFirebaseDB from the companion loadAppContent. The
     * first-time branch of fetchLastAddedMoviesSeriesFromDB attaches it with !!, inside a try, so
     * it must be created first.
     */
    var singleValueEventListener: ValueEventListener? = null
    /**
     * Root database reference, assigned only in Firebase storage mode; while it is null, the
     * ref?.child calls do nothing.
     */
    var ref: DatabaseReference? = null
    /**
     * Child path queried under ref. It is first the address built with
     * AppConst.useMD5forFirebaseEncryption, then the one built with false when the first address
     * holds no data.
     */
    var rootNode: String = ""
    private var firebasePresenter: FirebasePresenter? = null
    /**
     * Set from outside through setAPK_UPDATED_ON_FIRST_TIME. checkNextDialog resets it as it runs
     * the update check, so that check runs once each time the flag is raised.
     */
    private var APK_UPDATED_ON_FIRST_TIME = false
    /**
     * Created together with mSpeechRecognizer in the first-time branch of
     * fetchLastAddedMoviesSeriesFromDB. onResume checks that it exists, as a sign that this setup
     * has happened, before it recreates the recognizer.
     */
    private var recognizerIntent: Intent? = null
    /**
     * Destroyed and nulled in onStop and recreated in onResume, so it exists only while the
     * activity is visible.
     */
    private var mSpeechRecognizer: SpeechRecognizer? = null
    /**
     * Assigned only in initializeSpeechRecognizer. Reading it earlier throws
     * UninitializedPropertyAccessException, which is why stopSearchOrb wraps its access in try.
     */
    private lateinit var mSpeechOrbView: SpeechOrbViewCustom
    /**
     * Search field handed in by initializeSpeechRecognizer; partial and final recognition results
     * are written into it.
     */
    private var mSearchTextEditor: EditText? = null
    /**
     * Holds the first hypothesis of the last final recognition result.
     */
    private var mSearchQuery: String? = null

    /**
     * When true, focus starts on the Live tab instead of Home and the home page shows its
     * no-content view. hideShimmer, the refresh branch of fetchLastAddedMoviesSeriesFromDB,
     * blockCategoriesAndNotifyAdapters and onParentalCodeSetupCancel read it.
     */
    var isHomeFragmentEmpty = false

    /**
     * Only the most recent loader is kept: showProgressLoader overwrites this reference on each
     * call, and dismissProgressLoader closes only the one it points to.
     */
    private var progressDialog: CustomDialogProgressLoader? = null
    /**
     * Assigned inside onCreate's apply before the root view is handed to setContentView.
     */
    var binding: ActivityDashboardTvBinding? = null
    /**
     * The open profile panel. showProfileFragment creates a new instance each time,
     * hideProfileFragment removes it, and onKeyDown hands keys to it while
     * profileFragmentContainer holds a ProfileFragment.
     */
    private var childFragment: ProfileFragment? = null

    /**
     * Loaded in onCreate. updateAnnouncementBadge plays fadeIn when the unread dot appears and
     * fadeOut when the dot goes away.
     */
    private var fadeIn: Animation? = null
    private var fadeOut: Animation? = null
    /**
     * Index into the profile_icons typed array, parsed from the stored playlist icon value; it
     * stays 0 if parsing throws.
     */
    private var drawablePositionInt = 0

    /**
     * Page positions follow the order of the addFragment calls in setupViewPager. Search is added
     * first, so it sits at 0.
     */
    private var masterSearchTabIndex = 0
    /**
     * Kept so blockCategoriesAndNotifyAdapters(true) can dismiss the PIN dialog; the dialog's
     * back-key handler sets it to null.
     */
    private var customDialogSetupParentalPin: CustomDialogSetupParentalPin? = null

    /**
     * Login preferences. They supply the username, password, server fields and playlist icon, and
     * logoutUser clears them.
     */
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var settingsPreferencesSharedPref: SharedPreferences? = null
    private var sharedPreferenceRuntimePermissions: SharedPreferences? = null
    private var loginType: String? = null
    private var deviceName: String? = null
    /**
     * Read once in onCreate. userName and password go into the vodInfo and seasonsEpisode
     * requests, and userName also selects the playlist picture file in setupPlaylistIcon.
     */
    private var userName = ""
    private var password = ""
    private var serverURL = ""
    private var serverProtocol = ""
    private var serverPortHttpS = ""
    private var serverPortHttp = ""
    private var serverPortRMTP = ""
    /**
     * Cleared at the start of each fetchLastAddedMoviesSeriesFromDB run, then handed to
     * viewModel.updateList after the loader returns.
     */
    var recentMoviesInfoModelList = ArrayList<RecentMoviesInfoModel>()
    /**
     * Built in onCreate from a format string with the app name inserted, then used as the message
     * of the overlay permission dialog.
     */
    private var drawOverOtherAppsMessage = ""

    //Announcement PopupWindow
    private var okHttpClient: OkHttpClient? = null
    /**
     * Built once, so its base URL is whatever was stored when retrofitObject first succeeded;
     * later calls reuse it unchanged.
     */
    private var retrofit: Retrofit? = null
    /**
     * showAnnouncementsPopupView builds a new PopupWindow each time. updateAnnouncementBadge
     * refreshes its list only while isShowing is true.
     */
    private var popupWindowAnnouncements: PopupWindow? = null
    /**
     * These popup view references point at the most recent popup; showAnnouncementsPopupView
     * reassigns them before it configures the list.
     */
    private var rvAnnouncements: DpadRecyclerView? = null
    private var tvEmptyAnnouncements: TextView? = null
    /**
     * Replaced when the popup opens, or by updateAnnouncementBadge when it has no items. It also
     * supplies the remembered focus index that the companion updateAnnouncementBadge reads.
     */
    private var announcementsAdapterPopupWindow: AnnouncementsAdapter? = null
    private var btnViewAll: TextView? = null


    /**
     * onResume sets the matching flag to true just before it asks the movies or series page to
     * sort again.
     */
    var isLoadingMoviesContent = true
    var isLoadingSeriesContent = true

    /**
     * The last request of each kind is kept so the next fetch can cancel it before enqueuing
     * another.
     */
    private var callMovies: Call<VodInfoCallback>? = null
    private var callSeries: Call<JsonElement>? = null
    private var callMoviesOneStream: Call<VODSingleStreamInfoCallback>? = null

    /**
     * Read in onCreate only when the login type starts with TYPE_ONESTREAM_API, and sent with the
     * OneStream movie and series requests.
     */
    private var oneStreamToken: String? = null
    /**
     * Created in onCreate with the VPN views and the dialog shadow; onDestroy calls cleanUpRefs
     * and drops the reference.
     */
    private var vpnConnectivityHelper: VPNConnectivityHelper? = null
    /**
     * Positions 1 to 4 of the pager, in the order setupViewPager adds HomeFragment, LiveFragment,
     * MoviesFragment and SeriesFragment. If that order changes, these values must change with it.
     */
    private var homeTabIndex = 1
    private var liveTabIndex = 2
    private var moviesTabIndex = 3
    private var seriesTabIndex = 4
    /**
     * The running slider load. Each new fetchLastAddedMoviesSeriesFromDB cancels it first, so only
     * the latest load reaches the view model updates.
     */
    private var lastAddedMoviesSeriesJob: Job? = null

    companion object {
        //	Permissions
        private const val REQUEST_RECORD_PERMISSION = 100

        /**
         * In Firebase mode the database reference and the single-value listener are created first,
         * because fetchLastAddedMoviesSeriesFromDB(true) attaches that listener during its
         * first-time setup.
         */
        private fun loadAppContent(activity: DashboardTVActivity) {
            if (Common.getAppStoragePreferenceMode(activity.context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE
            ) {
                try {
                    activity.ref = FirebaseDatabase.getInstance().reference
                    activity.createSingleValueEventListenerFirebaseDB()
                } catch (e: Exception) {}
            }
            // Runs in every storage mode. With true it also performs the one-time setup and leads
            // to the pager being built.
            activity.fetchLastAddedMoviesSeriesFromDB(true)
        }

        /**
         * Reached from the 200 ms delayed post in isFragmentLoadedCompletely(String). hideShimmer
         * already sets shouldDPADListenEvents, and this sets it again.
         */
        private fun isFragmentLoadedCompletely(activity: DashboardTVActivity) {
            activity.hideShimmer()
            activity.shouldDPADListenEvents = true
        }

        // Keeps the focused announcement within the list bounds and moves focus to the list.
        private fun updateAnnouncementBadge(
            activity: DashboardTVActivity
        ) {
            try {
                var announcementSize =
                    activity.announcementsAdapterPopupWindow?.itemCount ?: 0
                // With no items, nothing is selected or focused.
                if (announcementSize != 0) {
                    // Clamps the remembered index to the last item. Example: 5 items with a
                    // remembered index of 7 selects position 4, while a remembered index of 2
                    // selects 2.
                    if ((activity.announcementsAdapterPopupWindow?.currentlyFocusedItemIndex
                            ?: 0) >= announcementSize) {
                        activity.rvAnnouncements?.setSelectedPosition(announcementSize - 1)
                    } else {
                        activity.rvAnnouncements?.setSelectedPosition(
                            activity.announcementsAdapterPopupWindow?.currentlyFocusedItemIndex
                                ?: 0
                        )
                    }


                    activity.rvAnnouncements?.requestFocus()

                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Names that pages report through isFragmentLoadedCompletely(String). onResume clears the list
     * when sorting is requested, so the pages can report again.
     */
    private var loadedFragments = ArrayList<String>()

    /**
     * Activity-scoped view model that receives the slider and recent lists built here;
     * viewModelClass exposes it to other classes.
     */
    private val viewModel: CustomViewModelClass by viewModels()

    /**
     * Second step of the startup prompt chain that askNotificationPermission starts. Its normal
     * paths end in checkNextDialog, either directly or from the confirmation dialog's dismiss
     * callback.
     */
    private fun askDrawOverOtherAppsPermissions() {
        try {
            // Overlay permission exists from API 23. Below that level, or when it is already
            // granted, the chain moves on at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this@DashboardTVActivity)) {
                    val status = Common.getDrawOverOtherAppsRuntimePermissionStatusPrefs(this)
                    // The dialog is offered only while no answer is stored. Its OK and cancel
                    // buttons store accepted or denied through the matching setter.
                    if (status == "") {
                        showDialogRuntimePermissionConfirmation(
                            drawOverOtherAppsMessage,
                            "draw_over_other_apps"
                        ) {
                            SmartersLog.e("abc", "onNextConfirmed ")
                            checkNextDialog()
                        }
                        // Returning here leaves checkNextDialog to the dialog's dismiss callback,
                        // so it does not run twice.
                        return
                    }
                }
            }
            checkNextDialog()

        } catch (e: Exception) {

        }
    }

    /**
     * First step of the prompt chain once the dashboard is ready. Without Google Play services
     * both permission steps are skipped and only checkNextDialog runs. On API 33 and above, a
     * missing POST_NOTIFICATIONS grant is requested through requestPermissionLauncher, whose
     * result moves on to the overlay step. Lower API levels go straight to that step.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Common.checkGooglePlayServicesAvailability(this@DashboardTVActivity)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            this, android.Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        SmartersLog.e("permission", "asking permission")
                        // The answer comes back through requestPermissionLauncher and
                        // handlePermissionResult, which continue the chain.
                        requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                    } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                        SmartersLog.e(
                            "permission", "permission showDialogRuntimePermissionConfirmation()"
                        )
                        val message = getString(R.string.please_allow_notifications)
                        showDialogRuntimePermissionConfirmation(
                            message,
                            "post_notifications"
                        ) {
                            SmartersLog.e("abc", "onNextConfirmed ")
                            checkNextDialog()
                        }
                    } else {
                        SmartersLog.e("permission", "Permission granted already")

                        askDrawOverOtherAppsPermissions()
                    }
                } else {
                    askDrawOverOtherAppsPermissions()
                }
            } catch (e: java.lang.Exception) {
            }
        } else {
            checkNextDialog()
        }
    }

    /**
     * Runs at the end of hideShimmer's coroutine, so text passed in by a push notification launch
     * appears only once the dashboard is ready. Both title and message must be present and
     * non-empty; img is optional and defaults to an empty string.
     */
    private fun checkIntentDataAndShow() {
        try {
            if (intent != null && intent.hasExtra("title") && intent.hasExtra("message")) {
                val titleNotification = intent.getStringExtra("title") ?: ""
                val messageNotification = intent.getStringExtra("message") ?: ""
                var img = ""
                if (intent.hasExtra("img")) {
                    img = intent.getStringExtra("img") ?: ""
                }
                if (titleNotification.isNotEmpty() && messageNotification.isNotEmpty()) {
                    Common.showPushNotificationDataDialog(
                        this,
                        titleNotification,
                        messageNotification,
                        img
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(RequestPermission()) { granted: Boolean ->
            handlePermissionResult(
                this, granted
            )
        }

    /**
     * Third step of the chain. The flag is reset before the update check, so a second call in the
     * same session does nothing; both update callbacks are empty.
     */
    private fun checkNextDialog() {
        if (APK_UPDATED_ON_FIRST_TIME) {
            APK_UPDATED_ON_FIRST_TIME = false
            updateDialog({
            }, {
            })
        }
    }

    /**
     * Registered in onResume and unregistered in onPause, so it reacts only while the dashboard is
     * in the foreground.
     */
    private val localBroadcastReceiverSliderContentDownloadStatus = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateSliderContentInHomeMoviesSeries()
        }
    }

    /**
     * A continue-watching hand-off (a payload in AppConst.EVENT_MESSAGE) starts the player where it
     * was left. Otherwise this clears the back-from-player flag and refreshes the continue-watching
     * row. The refresh happens only when the page at homeTabIndex is a HomeFragment.
     */
    private val localBroadcastReceiverFromPlayerScreen = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            var streamID: String? = null
            try {
                // A missing extra gives null, which the empty check below treats the same as no
                // payload.
                streamID = intent.getStringExtra(AppConst.EVENT_MESSAGE)
            } catch (e: Exception) {
                Common.printLogError(AppConst.LOG_TAG + "DASHBOARDTVACTIVITY::" + e.message)
            }
            if (!streamID.isNullOrEmpty()) {
                try {
                    // Payload is a colon-separated list of fields. Index 1 equal to
                    // AppConst.DEFAULT_STREAM_ID marks a movie entry; any other value is read as a
                    // series season. A payload without ":" is ignored. A short list throws
                    // IndexOutOfBounds in the handlers, and the catch drops the event.
                    if (streamID.contains(":")) {
                        val streamIDList = streamID.split(":")
                        if (streamIDList[1].trim() == AppConst.DEFAULT_STREAM_ID) {
                            //Start Follow me / Continue watching Movie Flow
                            handleContinueWatchingMovieData(streamIDList)
                        } else {
                            //Start Follow me / Continue watching Series Flow
                            handleContinueWatchingSeriesData(streamIDList)
                        }
                    }
                } catch (_: Exception) {
                }
                // Returning here keeps a playback hand-off from also refreshing the
                // continue-watching rows.
                return
            }
            if (AppConst.isBackPressedFromPlayerScreen) {
                AppConst.isBackPressedFromPlayerScreen = false

            }
            SmartersLog.e("loggg", "movie continue watching adapter notified from broadcast")

            // The type check keeps the cast safe if the adapter has not yet placed HomeFragment at
            // homeTabIndex. A played episode refreshes the series row.
            if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
                if (intent.action == AppConst.ACTION_UPDATE_RECENTLY_PLAYED_EPISODE_INFO) {
                    (myAdapter?.getItem(homeTabIndex) as HomeFragment).updateContinueWatchingSeriesAdapter("resume")
                    return
                }
                (myAdapter?.getItem(homeTabIndex) as HomeFragment).updateContinueWatchingMoviesAdapter(
                    "resume"
                )
            }
        }
    }

    /**
     * Reads the colon-split payload by position: 0 is the stream id, 1 the marker the caller has
     * already checked, 2 the resume position and 3 the icon. For fields id, marker, pos, icon, the
     * player gets id as stream id, pos as resume position and icon as stream icon. Fewer than four
     * fields throws, and the receiver's catch drops the event.
     */
    private fun handleContinueWatchingMovieData(streamIDList: List<String>) {
        val intent = Intent(this@DashboardTVActivity, SmartersPlayerIJK::class.java)
        intent.putExtra(AppConst.INTENT_EXTRA_VOD_STREAM_ID, streamIDList[0])
        intent.putExtra(AppConst.INTENT_EXTRA_RESUME_FROM_POSITION, streamIDList[2])
        intent.putExtra(AppConst.INTENT_EXTRA_STREAM_ICON, streamIDList[3])
        intent.putExtra(AppConst.INTENT_EXTRA_STREAM_TYPE, AppConst.STREAMS_TYPE_MOVIE)
        // The loading indicator is shown before the player starts; the player closes it.
        Common.showProgressLoader(this@DashboardTVActivity, "")
        startActivity(intent)
    }

    /**
     * Series payloads need at least eight fields: 0 is the series id, 1 the season, 2 the episode
     * number, 3 the episode icon, 5 the episode position and 7 the series name; fields 4 and 6 are
     * not read. Resume from position is forced on with the string true.
     */
    private fun handleContinueWatchingSeriesData(streamIDList: List<String>) {
        val intent = Intent(this@DashboardTVActivity, SmartersPlayerIJK::class.java)
        intent.putExtra(AppConst.INTENT_EXTRA_SERIES_STREAM_ID, streamIDList[0])
        intent.putExtra(AppConst.INTENT_EXTRA_SERIES_SEASON_NUMBER, streamIDList[1])
        intent.putExtra(AppConst.INTENT_EXTRA_SERIES_EPISODE_NUMBER, streamIDList[2])
        intent.putExtra(AppConst.INTENT_EXTRA_SERIES_EPISODE_POSITION, streamIDList[5])
        intent.putExtra(AppConst.INTENT_EXTRA_SERIES_EPISODE_ICON, streamIDList[3])
        intent.putExtra(AppConst.INTENT_EXTRA_SERIES_NAME, streamIDList[7])
        intent.putExtra(AppConst.INTENT_EXTRA_RESUME_FROM_POSITION_ENABLED, "true")
        Common.showProgressLoader(this@DashboardTVActivity, "")
        startActivity(intent)
    }

    /**
     * Every outcome ends in setupViewPager, so the tabs are built whether the lookup succeeds,
     * falls back or fails. A failed lookup under the new root first turns off
     * useMD5forFirebaseEncryption.
     */
    private fun createSingleValueEventListenerFirebaseDB() {
        // Kept in the field so onDataChange can detach this exact instance by reference.
        singleValueEventListener = object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                AppConst.useMD5forFirebaseEncryption = false
                setupViewPager()
            }

            override fun onDataChange(rootSnapshot: DataSnapshot) {
                if (rootSnapshot.exists()) {
                    setupViewPager()
                    try {
                        // Detaches from the same path that was queried. rootNode changes only in
                        // the else branch, so at this point it still names the queried address.
                        ref?.child(rootNode)?.removeEventListener(singleValueEventListener!!)
                    } catch (e: Exception) {
                    }
                } else {
                    // Retry the lookup under the alternative root node
                    rootNode = Common.getFirebaseRootNodeAddress(context, false)
                    // This is a single-shot listener. It moves what the alternative node holds
                    // under the new root, and setupViewPager runs whether or not that node exists.
                    ref?.child(rootNode)?.addListenerForSingleValueEvent(FirebaseMigrationListener(this@DashboardTVActivity))
                }
            }
        }
    }

    /**
     * Asks whether to set up a parental PIN. hideShimmer shows it when hideShimmerUsernameCheck
     * leaves its flag false; otherwise hideShimmer goes straight to the notification prompt.
     */
    private fun dialogParentalCodeSetupConfirmation() {
        // The dim shadow goes up with the dialog and comes down in its dismiss listener, however
        // the dialog closes.
        binding?.viewDialogShadow?.visibility = View.VISIBLE
        var dialog = CustomDialogParentalCodeSetupConfirmation(this).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
        dialog.setOnDismissListener { dialog ->
            binding?.viewDialogShadow?.visibility = View.GONE
        }

        // Back is consumed on both key actions and cancels the dialog on release. cancel also
        // dismisses, so the shadow hides, but neither button's action runs.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.cancel()
                }
                return@setOnKeyListener true
            } else
                return@setOnKeyListener false
        }
    }

    /**
     * Also hides the shadow. The popup's own dismiss listener hides it too and resets the icon
     * elevation.
     */
    private fun dismissPopupWindowAnnouncements() {
        try {
            if (popupWindowAnnouncements != null && popupWindowAnnouncements?.isShowing!!) {
                binding?.viewDialogShadow?.visibility = View.GONE
                popupWindowAnnouncements?.dismiss()
            }
        } catch (e: java.lang.Exception) {
        }

    }

    /**
     * The content is set in onCreate, so progress_message exists only after show() has been
     * called.
     *
     * A plain nested class, unlike the other dialogs, so it holds no reference to the enclosing
     * activity.
     */
    class CustomDialogProgressLoader(c: Activity, val message: String) :
        Dialog(c) {
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(com.rennovo.sonicsmarterstvboxapp.R.layout.custom_progress_loader)
            val tvMessage = findViewById<TextView>(R.id.progress_message)
            // An empty message leaves whatever text the layout gives progress_message.
            if (message.isNotEmpty() || message != "")
                tvMessage.text = message
        }
    }
    /**
     * Rebuilds the home, movie and series slider lists from the local database. On the first run
     * it also finishes startup by building the pager. Later runs come from onResume after a sort
     * request and only reapply focus and the no-content state.
     */
    private fun fetchLastAddedMoviesSeriesFromDB(isFirstTime: Boolean) {
        try {
            // Cancelling the previous job means only the newest load reaches the view model
            // updates below; cancellation takes effect when withContext returns.
            lastAddedMoviesSeriesJob?.cancel()
        } catch (_: Exception) {
        }
        // Runs on Main, so every view model update and view call below happens on the UI thread;
        // only the loader runs on IO.
        lastAddedMoviesSeriesJob = lifecycleScope.launch(Dispatchers.Main) {
            // Both shared lists are emptied before the loader fills them again.
            recentMoviesInfoModelList.clear()
            AppConst.homeFragmentPosterList.clear()
            var tempRecentMoviesInfoModelList: ArrayList<RecentMoviesInfoModel> = ArrayList()

            var lastAddedMoviesDBModelList: ArrayList<RecentMoviesInfoModel> = ArrayList()
            var lastViewedSeriesDBModelList: ArrayList<RecentMoviesInfoModel> = ArrayList()

            withContext(Dispatchers.IO) {
                // Fills the three lists it is given while on IO; the view model sees them only
                // after withContext returns.
                LastAddedMoviesSeriesLoader(
                    this@DashboardTVActivity,
                    lastAddedMoviesDBModelList,
                    lastViewedSeriesDBModelList,
                    tempRecentMoviesInfoModelList
                ).load()
            }
            viewModel.updateHomeSliderList(tempRecentMoviesInfoModelList)
            viewModel.updateList(recentMoviesInfoModelList)
            // Keeps the last three entries in their original order. For example, [a, b, c, d, e]
            // reversed is [e, d, c, b, a], take(3) gives [e, d, c], and reversing again gives [c,
            // d, e]. Lists of three or fewer pass whole, and the source list itself is left
            // reversed.
            lastAddedMoviesDBModelList.reverse()
            var movieSliderList = ArrayList<RecentMoviesInfoModel>()
            if (lastAddedMoviesDBModelList.size > 3) {
                movieSliderList.addAll(lastAddedMoviesDBModelList.take(3))
            } else {
                movieSliderList.addAll(lastAddedMoviesDBModelList)
            }
            movieSliderList.reverse()
            viewModel.updateMovieSliderList(movieSliderList)
            // Applies the same last-three rule to series.
            lastViewedSeriesDBModelList.reverse()
            var seriesSliderList = ArrayList<RecentMoviesInfoModel>()
            if (lastViewedSeriesDBModelList.size > 3) {
                seriesSliderList.addAll(lastViewedSeriesDBModelList.take(3))
            } else {
                seriesSliderList.addAll(lastViewedSeriesDBModelList)
            }
            seriesSliderList.reverse()
            viewModel.updateSeriesSliderList(seriesSliderList)



            // First run only: speech setup, cache housekeeping and the announcements token, then
            // the pager.
            if (isFirstTime) {
                try {
                    // Created here and recreated by onResume after onStop destroys it. If creation
                    // fails, voice search has no recognizer.
                    recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
                } catch (_: Exception) {
                }

                // With auto clear on, each first-time load adds one to the stored count. When the
                // count reaches 20 it is set back to 0 and the cache is deleted: for example, a
                // count of 19 becomes 20, so this load clears the cache and stores 0. A null count
                // skips both steps.
                if (Common.getAutoClearCache(context)) {
                    val cacheClearCount = Common.getCacheClearCount(context)
                    if (cacheClearCount != null) {
                        Common.setCacheClearCount(
                            cacheClearCount + 1, context
                        )
                    }
                    val updatedCacheClearCount = Common.getCacheClearCount(context)
                    if (updatedCacheClearCount != null
                        && updatedCacheClearCount >= 20
                    ) {
                        Common.setCacheClearCount(0, context)
                        Common.deleteCache(context)
                    }
                }

                // A random UUID is stored once as the announcements token and reused on later
                // starts.
                val announcementsToken = Common.getSBPPanelAnnouncementsToken(context)
                if (announcementsToken.isNullOrEmpty()) {
                    var token: String = UUID.randomUUID().toString()
                    Common.setSBPPanelAnnouncementsToken(token, context)
                }
                // In Firebase mode the pager is built only by the listener once the root node
                // lookup answers; in other modes it is built at once.
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    try {
                        rootNode =
                            Common.getFirebaseRootNodeAddress(
                                context,
                                AppConst.useMD5forFirebaseEncryption
                            )

                        // singleValueEventListener was created by the companion loadAppContent
                        // before this load started.
                        ref?.child(rootNode)?.addListenerForSingleValueEvent(
                            singleValueEventListener!!
                        )
                    } catch (_: Exception) {
                    }
                } else {
                    setupViewPager()
                }

            } else {
                // Refresh path: focus goes to Live when home has no content and to Home otherwise,
                // and the home page's empty view is toggled to match.
                if (isHomeFragmentEmpty) {
                    binding?.tabLive?.requestFocus()
                    if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
                        (myAdapter?.getItem(homeTabIndex) as HomeFragment).showNoContentAvailable()
                    }
                } else {
                    if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
                        (myAdapter?.getItem(homeTabIndex) as HomeFragment).hideNoContentAvailable()
                    }
                    binding?.tabHome?.requestFocus()
                }
            }
        }
    }

    /**
     * Serves OneStream logins through loadTopPicksMovieInfo, which passes its categoryID as
     * streamId and its id as streamName. Any earlier single-stream call, and every call on the
     * shared client, is cancelled first; FetchMovieInfoOneStreamCallback then handles the answer.
     */
    private fun fetchMovieInfoOneStream(
        streamId: String,
        streamName: String,
        isFirstTime: Boolean
    ) {
        try {
            callMoviesOneStream?.cancel()
            okHttpClient?.dispatcher?.cancelAll()
        } catch (_: Exception) {
        }

        var apiService: RetrofitPost = retrofitObject()?.create(RetrofitPost::class.java)!!
        var call: Call<VODSingleStreamInfoCallback>? = null
        if (apiService != null) {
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

    /**
     * Cancels the series call and the client's queue but makes no request itself: when home is the
     * current page, it hands the name, season and id to HomeFragment's OneStream loader. A
     * first-time call sends an empty season; otherwise it sends seasonNumber, which
     * loadTopPicksSeriesInfo fills from its categoryName.
     */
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

        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment) {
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

    /**
     * On API 33 and above, OnBackInvokedDispatcher routes the system back action to backPressed.
     * On lower levels nothing is registered here.
     */
    private fun handleBackPress() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                backPressed()
            }
        }
    }

    /**
     * Returns at most 15 movies. Longer lists are cut to their first 15; lists of 15 or fewer are
     * returned as the same list object, so the caller's changes reach the original. A null or
     * empty input, or a failure inside the try, gives a new empty list.
     */
    internal fun getFirst15Movies(searchMovieList: ArrayList<LiveStreamsDBModel>?): ArrayList<LiveStreamsDBModel> {
        var tempList = ArrayList<LiveStreamsDBModel>()
        if (searchMovieList != null && !searchMovieList.isEmpty()) {
            try {
                if (searchMovieList.size > 15) {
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
     * Applies the same 15-item rule to series.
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

    /**
     * Ends the loading state: undoes showShimmer, opens D-pad handling, installs the shared focus
     * listener and picks the first focused tab. It then checks the parental PIN state and starts
     * the prompt chain. It is reached through isFragmentLoadedCompletely once two pages have
     * reported.
     */
    private fun hideShimmer() {
        binding?.shimmerLayout?.visibility = View.GONE
        binding?.shimmerLayout?.stopShimmer()

        shouldDPADListenEvents = true
        binding?.viewPager2?.visibility = View.VISIBLE
        // Undoes the FOCUS_BLOCK_DESCENDANTS that showShimmer set, so the header can take focus
        // again.
        binding?.cvProfile?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        binding?.containerHeader?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        // The header icons were made unfocusable in onCreate.
        makeDashboardTopRightIconsFocusable(true)

        // One listener serves all tabs and header icons and branches on each view's tag.
        val onTabFocusChangeListener = OnFocusChangeAccountListener()
        binding?.tabSearch?.onFocusChangeListener = onTabFocusChangeListener
        binding?.tabHome?.onFocusChangeListener = onTabFocusChangeListener
        binding?.tabLive?.onFocusChangeListener = onTabFocusChangeListener
        binding?.tabMovies?.onFocusChangeListener = onTabFocusChangeListener
        binding?.tabSeries?.onFocusChangeListener = onTabFocusChangeListener

        // Top header icons share the same focus listener as the tabs
        binding?.cvProfile?.onFocusChangeListener = onTabFocusChangeListener
        binding?.cvAnnouncement?.onFocusChangeListener = onTabFocusChangeListener
        binding?.cvVpn?.onFocusChangeListener = onTabFocusChangeListener

        // An empty home sends focus to Live and shows the no-content view; otherwise Home gets
        // focus and the slider starts.
        if (isHomeFragmentEmpty) {
            binding?.tabLive?.requestFocus()
            val homeFrag = myAdapter?.getItem(homeTabIndex) as? HomeFragment
            homeFrag?.showNoContentAvailable()
        } else {
            // Shimmer finished: hide the empty state and start the slider
            val homeFrag = myAdapter?.getItem(homeTabIndex) as? HomeFragment
            homeFrag?.hideNoContentAvailable()
            try {
                (myAdapter?.getItem(homeTabIndex) as? HomeFragment)?.startSlider()
            } catch (e: Exception) {}

            binding?.tabHome?.requestFocus()
        }

        // Lets Common decide whether the EPG still needs installing, once the tabs are ready.
        Common.installEPGIfRequired(context)

        lifecycleScope.launch(Dispatchers.Main) {
            val userName = loginPreferencesSharedPref?.getString(
                AppConst.LOGIN_PREF_USERNAME,
                ""
            ) ?: ""
            // Ref holders carry results out of the IO block. withContext returns only after
            // hideShimmerUsernameCheck finishes, so the Main code below reads final values.
            val oldParentalCode = Ref.ObjectRef<String>().also { it.element = "" }
            val bIsNotSetParentalPinForUser =
                Ref.BooleanRef().also { it.element = true } // Initially set true

            withContext(Dispatchers.IO) {
                hideShimmerUsernameCheck(userName, oldParentalCode, bIsNotSetParentalPinForUser)
            }

            // Both buttons of the PIN dialog lead to blockCategoriesAndNotifyAdapters(true), which
            // then starts the notification prompt.
            if (!bIsNotSetParentalPinForUser.element) {
                dialogParentalCodeSetupConfirmation()
            } else {
                askNotificationPermission()
            }
            checkIntentDataAndShow()
        }
    }

    /**
     * Signs the user out. It removes the user's data on IO, clears the login, settings and
     * playlist icon preferences, resets the cache counter, then asks the repository how many rows
     * remain for the user id. A count of 0 opens the login screen in place of this one; any other
     * result, or no repository, shows an error toast. The preferences are already cleared in both
     * cases.
     */
    private fun logoutUser() {
        lifecycleScope.launch(Dispatchers.Main) {
            val currentAPP = Common.getCurrentAPPType(this@DashboardTVActivity)!!
            val userId = Common.getUserID(this@DashboardTVActivity)
            showProgressLoader(this@DashboardTVActivity, getString(R.string.please_wait))

            withContext(Dispatchers.IO) {
                logoutUserData(userId, currentAPP)
            }

            loginPreferencesSharedPref?.edit()?.clear()?.apply()
            settingsPreferencesSharedPref?.edit()?.clear()?.apply()

            val sharedPreferences =
                getSharedPreferences(AppConst.PLAYLIST_ICON_PREFERENCES, Context.MODE_PRIVATE)
            sharedPreferences?.edit()?.clear()?.apply()
            Common.setCacheClearCount(0, context)

            // Verify user deletion
            val iRowCount = Common.repo?.checkUserExists(userId)

            dismissProgressLoader()

            if (iRowCount != null && iRowCount == 0) {
                Common.showToast(
                    this@DashboardTVActivity,
                    getString(R.string.logged_out)
                )

                startActivity(Intent(this@DashboardTVActivity, LoginActivity::class.java))
                finish()
            } else {
                Common.showToast(
                    this@DashboardTVActivity,
                    getString(R.string.something_wrong)
                )
            }
        }
    }

    /**
     * Header icon focusability is off from onCreate until hideShimmer turns it on. The VPN icon is
     * changed only when AppConst.ENABLE_VPN is on.
     */
    private fun makeDashboardTopRightIconsFocusable(bFlag: Boolean) {
        if (bFlag) {
            binding?.cvProfile?.isFocusable = true

            if (AppConst.ENABLE_VPN) {
                binding?.cvVpn?.isFocusable = true
            }

            binding?.cvAnnouncement?.isFocusable = true
        } else {
            binding?.cvProfile?.isFocusable = false

            if (AppConst.ENABLE_VPN) {
                binding?.cvVpn?.isFocusable = false
            }
            binding?.cvAnnouncement?.isFocusable = false
        }
    }

    /**
     * Called with false when the profile panel opens, and with true when it closes or the Series
     * tab gains focus. The announcement icon is left alone in HARDCODED builds, where it is
     * hidden. The early returns only skip a VPN change that is already in place, because that
     * change is the last step.
     */
    private fun makeTopRightIconsFocusableOnProfileFragmentOpening(bFlag: Boolean) {
        if (bFlag) {
            if (!AppConst.HARDCODED) {
                if (binding?.cvAnnouncement?.isFocusable != true) {
                    binding?.cvAnnouncement?.isFocusable = true
                }
            }
            if (AppConst.ENABLE_VPN) {
                if (binding?.cvVpn?.isFocusable == true) return
                binding?.cvVpn?.isFocusable = true
            }
        } else {
            if (!AppConst.HARDCODED) {
                if (binding?.cvAnnouncement?.isFocusable != false) {
                    binding?.cvAnnouncement?.isFocusable = false
                }
            }
            if (AppConst.ENABLE_VPN) {
                if (binding?.cvVpn?.isFocusable == false) return
                binding?.cvVpn?.isFocusable = false
            }
        }
    }

    // call this method to notify all adapters for parental status changed
    private fun notifyAllAdaptersForParentalStatusChanged() {
        // home fragment adapter
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            (myAdapter?.getItem(homeTabIndex) as HomeFragment).notifyTopPicksAdapterFull()
            (myAdapter?.getItem(homeTabIndex) as HomeFragment).notifyMoviesContinueWatchingAdapterFull()
            (myAdapter?.getItem(homeTabIndex) as HomeFragment).notifySeriesContinueWatchingAdapterFull()
        }

        // live fragment adapter
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).notifyAllLiveAdapters()
        }

        // movie fragment adapter
        if (myAdapter?.getItem(moviesTabIndex) is MoviesFragment) {
            (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).notifyFullAdapter()
            (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).notifySliderAdapter()
        }

        // series fragment adapter
        if (myAdapter?.getItem(seriesTabIndex) is SeriesFragment) {
            (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).notifyFullAdapter()
            (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).notifySliderAdapter()
        }
    }

    private fun finishAffinityAndExit(activity: DashboardTVActivity) {
        activity.finishAffinity()
        exitProcess(0)
    }

    /**
     * Sends the FCM token to the panel's device list. A failed task is logged, and a null or empty
     * token ends the method. The request is signed with the MD5 of the panel username, salt, a
     * random number and the current year-month, joined by asterisks; the same year-month folder is
     * sent with the token and device name through firebasePresenter.
     */
    private fun handleFcmTokenResult(activity: DashboardTVActivity, task: Task<String?>) {
        if (!task.isSuccessful) {
            SmartersLog.w("loggg", "Fetching FCM registration token failed - " + task.exception)
            return
        }
        // Get new FCM registration token
        val token = task.result

        if (token.isNullOrEmpty()) return
        if (!Common.getFirebaseToken(activity).isNullOrEmpty()
            || Common.getFirebaseToken(activity) != token
        ) {
            // The month folder uses the yyyy-MM pattern in the device's default locale and time
            // zone.
            val dateFormat = SimpleDateFormat("yyyy-MM")
            val date = Date()
            val dateFolder = dateFormat.format(date)
            Common.GetRandomNumber()
            val signature =
                Common.md5((AppConst.SBP_PANEL_API_USERNAME + "*" + AppConst.SBP_PANEL_SALT + "*" + Common.getRandomNumber() + "*" + dateFolder))

            // firebase api call device folder month
            activity.firebasePresenter?.addDeviceFirebase(
                AppConst.SBP_PANEL_API_USERNAME,
                AppConst.SBP_PANEL_API_PASSWORD,
                dateFolder,
                signature,
                token,
                activity.deviceName
            )
        }
    }

    /**
     * Removes the first six entries in place, only from lists longer than 15. For example, 20
     * items leave 14 and 16 leave 10, while lists of 15 or fewer are untouched.
     */
    fun removeFirst6Movies(vodModels: ArrayList<LiveStreamsDBModel>?) {
        if (vodModels == null || vodModels.isEmpty() || vodModels.size <= 15) return

        try {
            // Remove the first 6 items from the list
            for (i in 0..5) {
                vodModels.removeAt(0)
            }
        } catch (e: Exception) {
            // swallowed exception
        }
    }

    /**
     * Applies the same rule to series: lists of 16 or more lose their first six entries in place.
     */
    fun removeFirst6Series(vodModels: ArrayList<SeriesDBModel>?) {
        if (vodModels == null || vodModels.isEmpty() || vodModels.size <= 15) return

        try {
            // Remove the first 6 items from the list
            for (i in 0..5) {
                vodModels.removeAt(0)
            }
        } catch (e: Exception) {
            // swallowed exception
        }
    }

    /**
     * Both answers continue to the overlay step, so a denied notification permission does not stop
     * the prompt chain.
     */
    private fun handlePermissionResult(activity: DashboardTVActivity, isGranted: Boolean) {
        if (isGranted) activity.askDrawOverOtherAppsPermissions()
        else activity.askDrawOverOtherAppsPermissions()
    }

    // setup recyclerview that is inside the popup window
    private fun setupAnnouncementsRecyclerViewInsidePopupWindow() {
        // Must run after showAnnouncementsPopupView has pointed rvAnnouncements at the new popup's
        // list. Each popup inflates a fresh RecyclerView, so the decorations added here are
        // applied to a new list each time.
        try {
            rvAnnouncements?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
                override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                    // Lays out items in an extra area of half the list's width before the start: a
                    // list 600 px wide gets 300 px.
                    return (rvAnnouncements?.width ?: 0) / 2
                }

                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                    return 0
                }
            })
            // Spacing between items and at the list edges comes from dimension resources.
            val downloadButtonSpacing =
                rvAnnouncements?.resources?.getDimensionPixelOffset(AppResources.dimen.vertical_item_spacing_announcements) ?: 0
            val downloadButtonEdgeSpacing =
                rvAnnouncements?.resources?.getDimensionPixelOffset(AppResources.dimen.edge_spacing_announcements) ?: 0
            rvAnnouncements?.addItemDecoration(
                DpadLinearSpacingDecoration.create(
                    downloadButtonSpacing,
                    downloadButtonEdgeSpacing
                )
            )
            val scrollOffsetFromStart = Common.convertPixeltoDp(0, context)
            // The fraction 0.5 keeps the selected item at the middle of the list, with a start
            // offset converted from 0.
            val detectionStrategy = ParentAlignment(
                ParentAlignment.Edge.MIN_MAX,
                scrollOffsetFromStart,
                0.5f,
                true,
                false
            )
            rvAnnouncements?.setParentAlignment(detectionStrategy, true)
            val scrollInterpolator = LinearInterpolator()
            rvAnnouncements?.setSmoothScrollBehavior(
                DashboardTVActivitySetupAnnouncementsRecyclerViewInsidePopupWindow2(
                    scrollInterpolator
                )
            )
            rvAnnouncements?.setHasFixedSize(true)
            rvAnnouncements?.setFocusOutAllowed(
                false,
                true
            )
            rvAnnouncements?.setFocusOutSideAllowed(
                false,
                false
            )
            rvAnnouncements?.addOnLayoutCompletedListener(DashboardTVActivitySetupAnnouncementsRecyclerViewInsidePopupWindow3())
        } catch (e: Exception) {
            // swallowed exception
        }
    }

    /**
     * The announcement icon opens the popup only when the stored list has entries and otherwise
     * shows a long toast; the VPN icon hands its click to vpnConnectivityHelper.
     */
    private fun setupClickListeners() {
        binding?.cvAnnouncement?.setOnClickListener {
            val announcements = Common.getAnnouncementsList(context)
            if (announcements != null && !announcements.isEmpty()) {
                showAnnouncementsPopupView(binding!!.cvAnnouncement)
            } else {
                Common.showLongToast(
                    context,
                    getString(AppResources.string.no_announcement_available)
                )
            }
        }

        binding?.cvVpn?.setOnClickListener {
            vpnConnectivityHelper?.handleVPNButtonClickOnDashboard()
        }
    }

    private fun hideDialogShadow(activity: DashboardTVActivity, dialog: DialogInterface?) {
        if (activity.binding?.viewDialogShadow != null) {
            if (activity.binding?.viewDialogShadow?.visibility == View.VISIBLE) activity.binding?.viewDialogShadow?.visibility = View.GONE
        }
    }

    /**
     * there are two types of icons, one is static and the other is Playlist Icon.
     */
    private fun setupPlaylistIcon() {
        try {
            // static array of profile icons
            val staticTypedArrayOfIcons =
                resources.obtainTypedArray(AppResources.array.profile_icons)
            // The static icon is read first because both fallback branches use it.
            val staticProfileIcon =
                staticTypedArrayOfIcons.getDrawable(drawablePositionInt)
            // A playlist picture replaces the static icon only when the feature is on and the
            // stored path exists and is a regular file; otherwise the static icon is shown.
            if (AppConst.ENABLE_PROFILE_PICTURE_FEATURE) {
                if (Common.checkPlaylistPictureFileExists(
                        this,
                        userName,
                        Common.getUserID(this)
                    ).isFileExists
                    && Common.checkPlaylistPictureFileExists(
                        this,
                        userName,
                        Common.getUserID(this)
                    ).filePath.isFile
                ) {
                    binding?.ivProfile?.visibility = View.GONE
                    binding?.ivProfileImage?.visibility = View.VISIBLE
                    // Memory and disk caches are bypassed, so a picture replaced at the same path
                    // shows its new content. onResume reruns this method when
                    // shouldNotifyAboutPlaylistPictureChange is set.
                    Glide.with(this)
                        .asBitmap()
                        .load(
                            Common.checkPlaylistPictureFileExists(
                                this,
                                userName,
                                Common.getUserID(this)
                            ).filePath.path
                        )
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .listener(DashboardTVActivitySetupPlaylistIcon1())
                        .into(binding?.ivProfileImage!!)
                } else {
                    // If no playlist picture file exists, set the static icon as the profile picture
                    binding?.ivProfile?.visibility = View.VISIBLE
                    binding?.ivProfileImage?.visibility = View.GONE
                    binding?.ivProfile?.setImageDrawable(
                        staticProfileIcon
                    )
                    staticTypedArrayOfIcons.recycle()
                }
            } else {
                binding?.ivProfile?.visibility = View.VISIBLE
                binding?.ivProfileImage?.visibility = View.GONE
                binding?.ivProfile?.setImageDrawable(
                    staticProfileIcon
                )
                staticTypedArrayOfIcons.recycle()
            }
        } catch (ignored: Exception) {
        }
    }

    /* ---------------------------------------------------------------------
       VIEW PAGER / FRAGMENTS
       --------------------------------------------------------------------- */

    internal fun setupViewPager() {
        // SetupViewPagerSortingSeeder runs on IO before any page is created. The order of the
        // addFragment calls then fixes each page's index: search 0, home 1, live 2, movies 3,
        // series 4, which the tab index fields rely on.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                SetupViewPagerSortingSeeder(this@DashboardTVActivity).seed()
            }
            myAdapter = DashboardTVAdapter(supportFragmentManager, lifecycle)
            myAdapter?.addFragment(MasterSearchFragment())

            binding?.tabHome?.visibility = View.VISIBLE
            binding?.tabLive?.visibility = View.VISIBLE
            binding?.tabMovies?.visibility = View.VISIBLE
            binding?.tabSeries?.visibility = View.VISIBLE

            myAdapter?.addFragment(HomeFragment())
            myAdapter?.addFragment(LiveFragment())
            myAdapter?.addFragment(MoviesFragment())
            myAdapter?.addFragment(SeriesFragment())

            // With five pages, a limit of 5 keeps every page alive alongside the current one, so
            // forwarding calls reach attached fragments on pages that are not shown.
            binding?.viewPager2?.offscreenPageLimit = 5

            binding?.viewPager2?.adapter = myAdapter
        }
    }

    /* ---------------------------------------------------------------------
       ANNOUNCEMENTS  (standalone PopupWindow)
       --------------------------------------------------------------------- */

    private fun showAnnouncementsPopupView(layout1: LinearLayout) {
        // Each call inflates a new popup and new list views, replacing the references that the
        // badge refresh uses.
        val popupView: View = LayoutInflater.from(this)
            .inflate(R.layout.custom_layout_announcements_popup, null)

        val width = resources.getDimensionPixelSize(R.dimen.announcementsPopupWidth)
        val height = resources.getDimensionPixelSize(R.dimen.announcementsPopupHeight)
        // The last argument makes the popup focusable, so D-pad keys go to its list and buttons
        // while it is open.
        popupWindowAnnouncements = PopupWindow(
            popupView,
            width,
            height,
            true
        )

        rvAnnouncements = popupView.findViewById(R.id.rv_announcements)

        val loader = popupView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)
        tvEmptyAnnouncements = popupView.findViewById(R.id.empty_announcements)
        btnViewAll = popupView.findViewById(R.id.btn_view_all)
        val exitbtn = popupView.findViewById<TextView>(R.id.btn_exit)

        btnViewAll?.visibility = View.GONE
        tvEmptyAnnouncements?.visibility = View.GONE

        // The shimmer starts and stops within this same call, because the list is read
        // synchronously below.
        loader?.visibility = View.VISIBLE
        loader?.startShimmer()

        btnViewAll?.setOnClickListener {
            startActivity(Intent(this, AllAnnouncementsSBPPanelActivity::class.java))
        }

        exitbtn.setOnClickListener {
            dismissPopupWindowAnnouncements()
        }

        val announcementsList =
            Common.getAnnouncementsList(context)

        // Configures the list that was just assigned, before the adapter is set.
        setupAnnouncementsRecyclerViewInsidePopupWindow()

        if (announcementsList.isNullOrEmpty()) {
            loader?.stopShimmer()
            loader?.visibility = View.GONE

            tvEmptyAnnouncements?.visibility = View.VISIBLE
            btnViewAll?.visibility = View.GONE
        } else {
            loader?.stopShimmer()
            loader?.visibility = View.GONE

            rvAnnouncements?.visibility = View.VISIBLE
            tvEmptyAnnouncements?.visibility = View.GONE

            // View All appears only with five or more announcements.
            if (announcementsList.size > 4)
                btnViewAll?.visibility = View.VISIBLE
            else
                btnViewAll?.visibility = View.GONE

            announcementsAdapterPopupWindow = AnnouncementsAdapter(
                context,
                "popup"
            )

            rvAnnouncements?.adapter = announcementsAdapterPopupWindow

            try {
                // Selection and focus are applied 250 ms after the adapter is attached.
                rvAnnouncements?.postDelayed({
                    rvAnnouncements?.setSelectedPosition(0)
                    rvAnnouncements?.requestFocus()
                }, 250)
            } catch (e: Exception) { }
        }

        // The icon and dot get elevation 5 only while the popup is open; the dismiss listener sets
        // both back to 0.
        if (!AppConst.HARDCODED) {
            binding?.cvAnnouncement?.elevation = 5f
            binding?.announcementDot?.elevation = 5f
        }

        binding?.viewDialogShadow?.visibility = View.VISIBLE
        popupWindowAnnouncements?.let {
            it.setOnDismissListener {
                binding?.cvAnnouncement?.elevation = 0f
                binding?.announcementDot?.elevation = 0f

                binding?.viewDialogShadow?.visibility = View.GONE
            }
        }

        // The popup opens 250 dp left of the anchor and 20 px below it. At a density of 2.0, 250
        // dp is 500 px, so xOffset is -500.
        val pixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            250f,
            resources.displayMetrics
        )
        val xOffset = -pixels.toInt()
        val yOffset = 20

        popupWindowAnnouncements?.showAsDropDown(layout1, xOffset, yOffset, Gravity.CENTER)
    }

    /**
     * Shows the shared exit dialog with the activity as its listener. The shadow raised here is
     * lowered in onCancelButtonClickedFromDialog.
     */
    private fun showAppExitDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE

        Common.showAppExitDialog(this, this)
    }

    /**
     * The title argument becomes the dialog's message, and desc selects the permission type,
     * post_notifications or draw_over_other_apps. onOkClicked runs from the dismiss listener, so
     * either button continues the chain.
     */
    private fun showDialogRuntimePermissionConfirmation(
        title: String,
        desc: String,
        onOkClicked: () -> Unit
    ) {
        binding?.viewDialogShadow?.visibility = View.VISIBLE

        val dialog: Dialog = CustomDialogRuntimePermissionConfirmation(this, title, desc)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        dialog.setOnDismissListener {
            binding?.viewDialogShadow?.visibility = View.GONE
            onOkClicked()
        }
        // Back is reported as handled and ignored, so only the two buttons close the dialog.
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                return keyCode == KeyEvent.KEYCODE_BACK
            }
        })
    }

    /* ---------------------------------------------------------------------
       UTILITIES
       --------------------------------------------------------------------- */

    private fun showShimmer() {
        // Blocks focus inside the profile card and header while content loads; hideShimmer
        // restores FOCUS_AFTER_DESCENDANTS.
        binding?.cvProfile?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        binding?.containerHeader?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        // INVISIBLE rather than GONE keeps the pager's place in the layout while the shimmer
        // covers it.
        binding?.viewPager2?.visibility = View.INVISIBLE
        binding?.shimmerLayout?.visibility = View.VISIBLE

        binding?.shimmerLayout?.startShimmer()
    }
    /**
     * Both callers, initializeSpeechRecognizer and onRequestPermissionsResult, reach this only
     * with RECORD_AUDIO granted.
     */
    @SuppressLint("MissingPermission")
    private fun startRecognizer() {
        // Free-form model with partial results, so the search field updates while the user speaks.
        recognizerIntent?.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        recognizerIntent?.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        // Each call replaces the previous listener with a new one.
        mSpeechRecognizer?.setRecognitionListener(object : RecognitionListener {
            // Maps SpeechRecognizer error codes to toast text; any unlisted code gets the generic
            // retry message.
            fun getErrorText(errorCode: Int): String {
                var message: String
                when (errorCode) {
                    SpeechRecognizer.ERROR_AUDIO -> message = "Audio recording error"
                    SpeechRecognizer.ERROR_CLIENT -> message = "Client side error"
                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> message =
                        "Insufficient permissions"
                    SpeechRecognizer.ERROR_NETWORK -> message = "Network error"
                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> message = "Network timeout"
                    SpeechRecognizer.ERROR_NO_MATCH -> message = "No match"
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> message = "RecognitionService busy"
                    SpeechRecognizer.ERROR_SERVER -> message = "error from server"
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT ->
                        message = "No speech input"
                    else ->
                        message = "Didn't understand, please try again."
                }
                return message
            }

            override fun onBeginningOfSpeech() {}
            override fun onBufferReceived(bytes: ByteArray) {}
            override fun onEvent(eventType: Int, bundle: Bundle) {}
            override fun onReadyForSpeech(bundle: Bundle) {}
            override fun onRmsChanged(rmsdB: Float) {}
            // The orb stops at the end of speech, before any result arrives.
            override fun onEndOfSpeech() {
                mSpeechOrbView.stop()
            }
            override fun onError(errorCode: Int) {
                val errorMessage = getErrorText(errorCode)
                if (mSpeechOrbView.isPlaying) {
                    mSpeechOrbView.stop()
                }
                Common.showToast(this@DashboardTVActivity, errorMessage)
            }
            // Partial results write the first hypothesis into the search field, so the text
            // changes as recognition proceeds; an empty list changes nothing.
            override fun onPartialResults(bundle: Bundle) {
                val results = bundle
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (results != null && results.size != 0) {
                    val result = results[0] ?: ""
                    mSearchTextEditor?.setText(result)
                }
            }

            // The final result is written to the field and also kept in mSearchQuery.
            override fun onResults(bundle: Bundle) {
                val mResults = bundle
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (mResults != null) {
                    mSearchQuery = mResults[0]
                    mSearchTextEditor?.setText(mSearchQuery)
                }
            }
        })

        mSpeechRecognizer?.startListening(recognizerIntent)

        // The orb starts playing once listening has been requested, unless it is already playing.
        if (!mSpeechOrbView.isPlaying) {
            mSpeechOrbView.play()
        }
    }

    /**
     * Shows the update dialog only when the stored server version parses as an integer greater
     * than the installed versionCode. For example, 120 against 118 shows it, while 118, or a value
     * that is not a whole number such as 1.2, calls onNoUpdate.
     */
    private fun updateDialog(onUpdate:()->Unit,onNoUpdate:()->Unit){
        val apkVersionData = Common.getApkVersionData(this@DashboardTVActivity)
        apkVersionData?.appversion?.toIntOrNull()?.let { appVersion ->
            if (appVersion > Common.getAppVersionCode(this@DashboardTVActivity).versionCode) {
                showApkUpdateDialog(
                    Common.getApkVersionData(this@DashboardTVActivity),
                    onUpdate,onNoUpdate)
            }else{
                onNoUpdate()
            }
        }?:run{
            onNoUpdate()
        }
    }

    /**
     * Reloads the sliders after the slider download broadcast, or when onResume sees the matching
     * flag. The home list is used as loaded. The movie and series lists are shuffled, cut to three
     * and shuffled again, so each slider gets up to three random items in random order.
     */
    private fun updateSliderContentInHomeMoviesSeries() {
        AppConst.apply {
            sliderContentDownloadedInWorkerSuccessfully = "false"
            resumeHomeSliderInstantly = "true"
        }
        lifecycleScope.launch(Dispatchers.Main) {
            val moviesContentHomeMoviesSeriesList: ArrayList<RecentMoviesInfoModel> = arrayListOf()
            val seriesContentHomeMoviesSeriesList: ArrayList<RecentMoviesInfoModel> = arrayListOf()
            val homeContentHomeMoviesSeriesList: ArrayList<RecentMoviesInfoModel> = arrayListOf()
            withContext(Dispatchers.IO) {
                UpdateSliderContentSeeder(
                    moviesContentHomeMoviesSeriesList,
                    seriesContentHomeMoviesSeriesList,
                    homeContentHomeMoviesSeriesList
                ).update()
            }
            try {
                viewModel.updateHomeSliderList(homeContentHomeMoviesSeriesList)
                moviesContentHomeMoviesSeriesList.shuffle()
                val moviesProcessedList = ArrayList<RecentMoviesInfoModel>()
                if (moviesContentHomeMoviesSeriesList.size > 3) {
                    moviesProcessedList.addAll(moviesContentHomeMoviesSeriesList.take(3))
                } else {
                    moviesProcessedList.addAll(moviesContentHomeMoviesSeriesList)
                }
                moviesProcessedList.shuffle()
                viewModel.updateMovieSliderList(moviesProcessedList)
                seriesContentHomeMoviesSeriesList.shuffle()
                val seriesProcessedList = ArrayList<RecentMoviesInfoModel>()
                if (seriesContentHomeMoviesSeriesList.size > 3) {
                    seriesProcessedList.addAll(seriesContentHomeMoviesSeriesList.take(3))
                } else {
                    seriesProcessedList.addAll(seriesContentHomeMoviesSeriesList)
                }
                seriesProcessedList.shuffle()
                viewModel.updateSeriesSliderList(seriesProcessedList)
            }catch (e:Exception){}
            // Only the page on screen is resumed; if home is not current, its slider is left as it
            // is.
            try {
                if (myAdapter?.getItem(binding!!.viewPager2.currentItem) is HomeFragment) {
                    val homeFragment =
                        myAdapter?.getItem(binding!!.viewPager2.currentItem) as HomeFragment
                    homeFragment.resumeSliderHandler()
                }
            }catch (e:Exception){}
        }
    }

    // Back key: closes the profile and refocuses the current tab, or steps the current tab one screen back
    fun backPressed() {

        // With the profile panel open, back only closes it and returns focus to the tab of the
        // page beneath it.
        if(supportFragmentManager.findFragmentById(AppResources.id.profileFragmentContainer) is ProfileFragment){

            hideProfileFragment()

            when (myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) {
                is HomeFragment -> {
                    binding?.tabHome?.requestFocus()
                }
                is LiveFragment -> {
                    binding?.tabLive?.requestFocus()
                }
                is MoviesFragment -> {
                    binding?.tabMovies?.requestFocus()
                }
                is SeriesFragment -> {
                    binding?.tabSeries?.requestFocus()
                }
                is MasterSearchFragment -> {
                    binding?.tabSearch?.requestFocus()
                }
            }

        } else{
            // Otherwise each page steps back according to its screenNumber. Screen 0 is the top
            // screen, where back opens the exit dialog; higher numbers call the page's dpadUP
            // method for a lower screen.
            when (myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) {
            is HomeFragment -> {
                when {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber == 0 -> {
                        showAppExitDialog()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber == 1 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNo0_dpadUP()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber == 2 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNo1_dpadUP()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber == 3 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNo2_dpadUP(
                            true)
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber == 4 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNo4_dpadUP(
                            true)
                    }
                }
            }

            is LiveFragment -> {
                // On the live page, screen 1 acts only while the player is full screen. On screen
                // 0 the focused view decides the step, and with no focused view nothing happens.
                when {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as LiveFragment).screenNumber == 1 -> {
                        if (isPlayerInFullScreen()) {
                            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as LiveFragment).onBackPress()
                        }
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as LiveFragment).screenNumber == 0 -> {

                        if (currentFocus != null) {

                            if (currentFocus?.id == AppResources.id.cl_live_category) {

                                // Deep in the category list, back first jumps to the first
                                // category: at index 15 focus returns to the top, while at index 5
                                // it moves to the Live tab.
                                if (currentlyFocusedCategoryIndex > 11) {
                                    if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
                                        (myAdapter?.getItem(liveTabIndex) as LiveFragment).setFocusOnFirstCategoryIndex()
                                    }
                                } else {
                                    binding?.tabLive?.setBackgroundResource(AppResources.drawable.selector_header_titles)
                                    binding?.tabLive?.requestFocus()
                                }

                            } else if (currentFocus?.id == AppResources.id.cl_live_channel) {

                                // Channels follow the same rule with a threshold of 12: index 13
                                // or more returns to the first channel.
                                if (currentlyFocusedChannelIndex > 12) {
                                    if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
                                        (myAdapter?.getItem(liveTabIndex) as LiveFragment).setFocusOnFirstChannelIndex()
                                    }
                                } else {
                                    binding?.tabLive?.setBackgroundResource(AppResources.drawable.selector_header_titles)
                                    binding?.tabLive?.requestFocus()
                                }

                            } else if (currentFocus?.id == AppResources.id.et_search_categories
                                || currentFocus?.id == AppResources.id.et_search_channels
                                || currentFocus?.id == AppResources.id.cl_player
                            ) {
                                binding?.tabLive?.setBackgroundResource(AppResources.drawable.selector_header_titles)
                                binding?.tabLive?.requestFocus()
                            }
                            else {
                                // Any other focused view on the live top screen opens the exit
                                // dialog.
                                showAppExitDialog()
                            }

                        }

                    }
                }
            }

            is MoviesFragment -> {
                // Movies screen 3 resets the row title animation, then steps up twice, through the
                // level-2 and level-1 methods.
                when {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNumber == 0 -> {
                        showAppExitDialog()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNumber == 1 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNo0_dpadUP()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNumber == 2 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNo1_dpadUP(
                            true)
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNumber == 3 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).resetAnimationOnCurrentlySelectedRowIndexTitleAsBackKeyPressedByUser()
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNo2_dpadUP(
                            true)
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNo1_dpadUP(
                            true)
                    }
                }
            }

            is SeriesFragment -> {
                when {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNumber == 0 -> {

                        // On the series top screen, an open announcement popup is closed before
                        // the exit dialog is offered.
                        if (popupWindowAnnouncements?.isShowing == true) {
                            binding?.viewDialogShadow?.visibility = View.GONE
                            popupWindowAnnouncements?.dismiss()
                        } else {
                            showAppExitDialog()
                        }
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNumber == 1 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNo0_dpadUP()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNumber == 2 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNo1_dpadUP(
                            true)
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNumber == 3 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).resetAnimationOnCurrentlySelectedRowIndexTitleAsBackKeyPressedByUser()
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNo2_dpadUP(
                            true)
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNo1_dpadUP(
                            true)
                    }
                }
            }

            is MasterSearchFragment -> {
                when {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNumber == 0 -> {
                        showAppExitDialog()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNumber == 1 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNo0_dpadUP()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNumber == 2 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNo1_dpadUP()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNumber == 3 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNo2_dpadUP(
                            true)
                    }
                }
            }
        }
        }

    }

    /**
     * Applies the parental block: the no-argument overload runs on IO, then every page refreshes.
     * The true case, used after a PIN is set or defaulted, also dismisses the loader and PIN
     * dialog, lowers the shadow, refocuses and moves on to the notification prompt. onResume and
     * the PIN dialog's back key pass false.
     */
    fun blockCategoriesAndNotifyAdapters(isFirstTime: Boolean) {

        lifecycleScope.launch(Dispatchers.Main) {
            // Hop onto the IO dispatcher before the adapters are refreshed
            withContext(Dispatchers.IO) {
                // This is the no-argument overload, not a recursive call, and it finishes before
                // the adapters are notified.
                blockCategoriesAndNotifyAdapters()
            }

            notifyAllAdaptersForParentalStatusChanged()

            if (isFirstTime) {
                dismissProgressLoader()

                if (isHomeFragmentEmpty) {
                    binding?.tabLive?.requestFocus()
                } else {
                    binding?.tabHome?.requestFocus()
                }
                binding?.viewDialogShadow?.visibility = View.GONE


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

    /**
     * Forwarded to the page at liveTabIndex; nothing happens before that page exists.
     */
    fun blockLeftRightDPADEvent(shouldBlock: Boolean) {
        val isLiveFragment = myAdapter?.getItem(liveTabIndex) is LiveFragment
        if (isLiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).shouldBlockLeftRightDPADEvent(
                shouldBlock
            )
        }

    }

    /**
     * Returns false when the live page does not exist yet.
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
     * Returns true only when profileFragmentContainer holds a ProfileFragment; an exception gives
     * false.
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
     * Closes only the loader that showProgressLoader created last.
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
     * Adds one GetEpisdoeDetailsCallback per episode object among the first i entries, carrying
     * only the season number. The loop stops at the first element that is not an object or lacks
     * an integer season, keeping the entries already added. Callers pass the array length as i.
     */
    fun episodeSetFromJson(jsonArrayEpisode: JSONArray, i: Int) {
        for (worker in 0..i - 1) {
            try {
                val jsonObject: JSONObject = jsonArrayEpisode.getJSONObject(worker)
                val episode = GetEpisdoeDetailsCallback()

                // Both branches store the parsed season, including -1; -1 entries are skipped
                // later when seasons are counted.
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

    /**
     * The shared movieFavoritesRowShowing flag is cleared only when the movies page exists, just
     * before that page removes the row.
     */
    fun favoriteRowRemovedMovies(removedUid: Int) {
        val isMoviesFragment = myAdapter?.getItem(moviesTabIndex) is MoviesFragment

        if (isMoviesFragment) {
            AppConst.movieFavoritesRowShowing = false
            (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).favoriteRowRemoved(removedUid)
        }
    }

    /**
     * Series counterpart; the flag is left as it is when the series page is missing.
     */
    fun favoriteRowRemovedSeries(removedUid: Int) {
        val isSeriesFragment = myAdapter?.getItem(seriesTabIndex) is SeriesFragment

        if (isSeriesFragment) {
            AppConst.seriesFavoritesRowShowing = false
            (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).favoriteRowRemoved(removedUid)
        }
    }

    /**
     * Delivered only while the search page is on screen.
     */
    fun fetchChannelPrograms(itemTitle: String?, isCategoryAdult: String) {
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MasterSearchFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).fetchChannelPrograms(
                itemTitle,
                isCategoryAdult
            )
        }
    }

    /**
     * Fetches movie details for the top picks row. Any earlier call, and every call on the shared
     * client, is cancelled; then vodInfo is sent with the stored credentials, and
     * MovieInfoCallback receives the flag and the time. loadTopPicksMovieInfo passes its
     * isParentalControlEnabled value as isSeriesFragment and its id as totalTime; a null time
     * becomes an empty string.
     */
    fun fetchMovieInfo(movieID: Int, totalTime: String?, isSeriesFragment: Boolean) {
        try {
            if (callMovies != null)
                callMovies!!.cancel()
            okHttpClient?.dispatcher?.cancelAll()
        } catch (ex: Exception) {
        }

        callMovies = retrofitObject()!!.create(RetrofitPost::class.java).vodInfo(
            AppConst.CONTENT_TYPE,
            userName,
            password,
            AppConst.ACTION_GET_VOD_INFO,
            movieID
        )

        callMovies?.enqueue(MovieInfoCallback(isSeriesFragment, this, totalTime ?: ""))
    }

    /**
     * Requests a series' seasons and episodes and turns them into a year label and a season-count
     * badge for the home page's top picks. The episodes field may be an array of per-season
     * arrays, or an object whose values are arrays. For example, an object with keys 1 and 2,
     * holding two season-1 episodes and one season-2 episode, gives 2 Seasons.
     */
    fun fetchSeriesDetails(seriesID: Int) {
        try {
            callSeries = retrofitObject()?.create(RetrofitPost::class.java)!!.seasonsEpisode(AppConst.CONTENT_TYPE, userName, password, AppConst.ACTION_GET_SERIES_INFO, seriesID.toString())
            callSeries?.enqueue(object : Callback<JsonElement> {
                override fun onResponse(
                    call: Call<JsonElement>, response: Response<JsonElement>
                ) {
                    var seasonsBadgeText = ""
                    if (response.isSuccessful()&& response.body() != null) {
                        val seasonsList = ArrayList<Any?>()
                        var jsonObjectSchedule = JSONObject()
                        var jsonObject = JSONObject()
                        var content = ""
                        val responseObj: JsonElement = response.body() ?: return
                        try {
                            // The Gson body is re-read as org.json so the has and typed getters
                            // below can be used; a parse failure leaves an empty object, so no
                            // year label is found.
                            jsonObjectSchedule = JSONObject(responseObj.toString())
                        } catch (_: Exception) {}

                        try {
                            content = if (jsonObjectSchedule.has("episodes")) {
                                jsonObjectSchedule.getString("episodes")
                            } else {
                                ""
                            }
                        } catch (_: Exception) {}

                        var yearInfoString = ""
                        try {
                            if (jsonObjectSchedule.has("info")) {
                                if (jsonObjectSchedule["info"] is JSONObject) {
                                    jsonObject = jsonObjectSchedule.getJSONObject("info")
                                }
                            }

                            // A non-empty releaseDate is followed by a spaced bar separator, ready
                            // to sit before the badge text.
                            if (jsonObject.has("releaseDate")) {
                                yearInfoString = jsonObject.getString("releaseDate")

                                if (yearInfoString.isNotEmpty()) {
                                    yearInfoString += "  |  "
                                }
                            }
                        } catch (_: Exception) {}

                        if (content == "[]") {
                        } else {
                            try {
                                // Array shape: each element that is itself an array holds one
                                // season's episodes.
                                if (jsonObjectSchedule["episodes"] is JSONArray) {
                                    val jsonArray = jsonObjectSchedule.getJSONArray("episodes")
                                    val seasonsCount = jsonArray.length()
                                    episdoeDetailsCallbacksList.clear()
                                    for (i in 0 until seasonsCount) {
                                        if (jsonArray[i] is JSONArray) {
                                            val jsonArrayEpisode = JSONArray(jsonArray[i].toString())
                                            val episodeNumber = jsonArrayEpisode.length()
                                            episodeSetFromJson(jsonArrayEpisode, episodeNumber)
                                        }
                                    }
                                }
                            } catch (_: Exception) {}

                            try {
                                // Object shape: each value that is an array holds one season's
                                // episodes. The keys are not read, only the season field inside
                                // each episode.
                                if (jsonObjectSchedule["episodes"] is JSONObject) {
                                    val jsonArray = jsonObjectSchedule.getJSONObject("episodes")
                                    episdoeDetailsCallbacksList.clear()
                                    val keys = jsonArray.keys()
                                    while (keys.hasNext()) {
                                        val key = keys.next()
                                        if (jsonArray[key] is JSONArray) {
                                            val jsonArrayEpisode = JSONArray(jsonArray[key].toString())
                                            val episodeNumber = jsonArrayEpisode.length()
                                            episodeSetFromJson(jsonArrayEpisode, episodeNumber)
                                        }
                                    }
                                }
                            } catch (_: Exception) {}
                        }

                        // Collects distinct season numbers, leaving out -1. Their count becomes
                        // the badge, and with no seasons the badge stays empty.
                        for (j in 0 until episdoeDetailsCallbacksList.size) {
                            if (episdoeDetailsCallbacksList[j].seasonNumber != null) {
                                if (!(episdoeDetailsCallbacksList[j].seasonNumber?.toInt() == -1)) {
                                    if (!seasonsList.contains(episdoeDetailsCallbacksList[j].seasonNumber)) {
                                        seasonsList.add(episdoeDetailsCallbacksList[j].seasonNumber!!)
                                    }
                                }
                            }
                        }

                        if (seasonsList.size > 0) {
                            seasonsBadgeText = seasonsList.size.toString() + " Seasons"
                        }
                        // The labels reach the home page only if it is still on screen when the
                        // answer arrives.
                        if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) is HomeFragment) {
                            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).loadTopPicksSeriesInfo(yearInfoString, seasonsBadgeText)
                        }
                    }
                }

                // A failed request clears both labels on the home page.
                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) is HomeFragment) {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).loadTopPicksSeriesInfo("", "")
                    }
                }
            })
        } catch (_: Exception) {
        }
    }

    /**
     * OneStream variant of fetchSeriesDetails. It parses the response the same way, but the
     * request carries the stream id and token, and the year comes from info.release_date instead
     * of releaseDate.
     */
    fun fetchSeriesDetailsOneStreamAPI(finalStreamID: String) {
        try {
            callSeries = retrofitObject()?.create(RetrofitPost::class.java)!!.seasonsEpisodeOneStream(finalStreamID, oneStreamToken)
            callSeries?.enqueue(object : Callback<JsonElement> {
                override fun onResponse(
                    call: Call<JsonElement>, response: Response<JsonElement>
                ) {
                    var seasonsBadgeText = ""
                    if (response.isSuccessful()&& response.body() != null) {
                        val seasonsList = ArrayList<Any?>()
                        var jsonObjectSchedule = JSONObject()
                        var jsonObject = JSONObject()
                        var content = ""
                        val responseObj: JsonElement = response.body() ?: return
                        try {
                            jsonObjectSchedule = JSONObject(responseObj.toString())
                        } catch (_: Exception) {}

                        try {
                            content = if (jsonObjectSchedule.has("episodes")) {
                                jsonObjectSchedule.getString("episodes")
                            } else {
                                ""
                            }
                        } catch (_: Exception) {}

                        var yearInfoString = ""
                        try {
                            if (jsonObjectSchedule.has("info")) {
                                if (jsonObjectSchedule["info"] is JSONObject) {
                                    jsonObject = jsonObjectSchedule.getJSONObject("info")
                                }
                            }

                            if (jsonObject.has("release_date")) {
                                yearInfoString = jsonObject.getString("release_date")

                                if (yearInfoString.isNotEmpty()) {
                                    yearInfoString += "  |  "
                                }
                            }
                        } catch (_: Exception) {}

                        if (content == "[]") {
                        } else {
                            try {
                                if (jsonObjectSchedule["episodes"] is JSONArray) {
                                    val jsonArray = jsonObjectSchedule.getJSONArray("episodes")
                                    val seasonsCount = jsonArray.length()
                                    episdoeDetailsCallbacksList.clear()
                                    for (i in 0 until seasonsCount) {
                                        if (jsonArray[i] is JSONArray) {
                                            val jsonArrayEpisode = JSONArray(jsonArray[i].toString())
                                            val episodeNumber = jsonArrayEpisode.length()
                                            episodeSetFromJson(jsonArrayEpisode, episodeNumber)
                                        }
                                    }
                                }
                            } catch (_: Exception) {}

                            try {
                                if (jsonObjectSchedule["episodes"] is JSONObject) {
                                    val jsonArray = jsonObjectSchedule.getJSONObject("episodes")
                                    episdoeDetailsCallbacksList.clear()
                                    val keys = jsonArray.keys()
                                    while (keys.hasNext()) {
                                        val key = keys.next()
                                        if (jsonArray[key] is JSONArray) {
                                            val jsonArrayEpisode = JSONArray(jsonArray[key].toString())
                                            val episodeNumber = jsonArrayEpisode.length()
                                            episodeSetFromJson(jsonArrayEpisode, episodeNumber)
                                        }
                                    }
                                }
                            } catch (_: Exception) {}
                        }

                        for (j in 0 until episdoeDetailsCallbacksList.size) {
                            if (episdoeDetailsCallbacksList[j].seasonNumber != null) {
                                if (!(episdoeDetailsCallbacksList[j].seasonNumber?.toInt() == -1)) {
                                    if (!seasonsList.contains(episdoeDetailsCallbacksList[j].seasonNumber)) {
                                        seasonsList.add(episdoeDetailsCallbacksList[j].seasonNumber!!)
                                    }
                                }
                            }
                        }

                        if (seasonsList.size > 0) {
                            seasonsBadgeText = seasonsList.size.toString() + " Seasons"
                        }
                        if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) is HomeFragment) {
                            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).loadTopPicksSeriesInfo(yearInfoString, seasonsBadgeText)
                        }
                    }
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) is HomeFragment) {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).loadTopPicksSeriesInfo("", "")
                    }
                }
            })
        } catch (_: Exception) {
        }
    }

    /**
     * Makes no request: it cancels pending calls and, when home is current, passes the labels
     * straight to HomeFragment. loadTopPicksSeriesInfo passes its id as the year label and its
     * categoryName as the badge; showAllDetails, the caller's parental flag, blanks the badge.
     */
    fun fetchSeriesInfo(seriesId: Int, year_Info_String: String?, seasons_Badge_Text: String?, showAllDetails: Boolean) {
        var yearInfoString: String? = year_Info_String
        var seasonsBadgeText: String? = seasons_Badge_Text
        try {
            callSeries?.cancel()
            okHttpClient?.dispatcher?.cancelAll()
        } catch (_: Exception) {
        }

        if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) is HomeFragment) {

            if (showAllDetails) {
                seasonsBadgeText = ""
            }

            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).loadTopPicksSeriesInfoPosterAndName(yearInfoString,seasonsBadgeText!!,seriesId)
        }
    }

    /**
     * Reads EPG for one channel through the live page, whether or not that page is on screen.
     */
    fun fetchSingleChannelEPGFromDB(epgChannelID: String) {
        if ((myAdapter?.getItem(liveTabIndex)) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).fetchEPGFromDB(epgChannelID)
        }
    }

    /**
     * Returns 0 when the live page is absent. backPressed checks whether it exceeds 11 to choose
     * between the first category and the Live tab.
     */
    val currentlyFocusedCategoryIndex: Int
        get() {
            return if ((myAdapter?.getItem(liveTabIndex)) is LiveFragment) {
                (myAdapter?.getItem(liveTabIndex) as LiveFragment).getCurrentlyFocusedCategoryIndex()
            } else {
                0
            }
        }

    /**
     * Channel counterpart; backPressed checks whether it exceeds 12.
     */
    val currentlyFocusedChannelIndex: Int
        get() {
        return if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).getCurrentlyFocusedChannelIndex()
        } else {
            0
        }
    }

    override fun getLastUpdateChanges(callback: GetLastUpdatedTimeCallback?) {
        if (callback != null && callback.result.equals("success", ignoreCase = true) && callback.lastupdate != null) {
            if (callback.lastupdate?.length != 0) {
                if (!Common.getLastUpdateTime(context).isNullOrEmpty()) {
                    Common.getLastUpdateTime(context).equals(callback.lastupdate)
                }
            }
        }
    }

    override fun getSBPVPNUrl(result: JsonElement?) {}

    /**
     * Exposes the login preferences opened in onCreate.
     */
    fun getSharedPrefs(): SharedPreferences? {
        return loginPreferencesSharedPref
    }

    /**
     * Exposes the activity's view model to other classes.
     */
    val viewModelClass: CustomViewModelClass
        get() {
        return viewModel
    }

    /**
     * Falls back to the string 0 when the live page does not exist.
     */
    fun getSelectedLiveCategoryID(): String {
        return if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).getSelectedCategoryID()
        } else {
            "0"
        }
    }

    fun handleChannelClick(
        position: Int,
        live: LiveStreamsDBModel?
    ) {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).handleChannelClick(position, live)
        }
    }

    /**
     * An adapterType of vod goes to the movies page; every other value goes to the series page.
     */
    fun handleCategoryClick(
        categoryID:String?,
        position: String?,
        shouldLockCategory: String,
        adapterType: String
    ) {
        try {
            if (adapterType == "vod")
            {   if (myAdapter?.getItem(moviesTabIndex) is MoviesFragment) {
                (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).handleCategoryClick(
                    categoryID,
                    position,
                    shouldLockCategory
                )
            }
            } else {
                if (myAdapter?.getItem(seriesTabIndex) is SeriesFragment) {
                    (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).handleCategoryClick(
                        categoryID,
                        position,
                        shouldLockCategory
                    )
                }
            }
        }catch (e:Exception)
        {

        }
    }

    /**
     * Falls back to an empty string when the live page is absent.
     */
    fun getSelectedChannelStreamID():String? {
        return if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).getCurrrentlyPlayingChannelStreamID()
        } else {
            ""
        }
    }

    /**
     * Collects page load reports; exactly two entries with no empty name schedule hideShimmer 200
     * ms later. For example, home then live fires, but home then an empty name never fires. A
     * third report makes the size 3, so nothing fires again until onResume clears the list for a
     * sort.
     */
    fun isFragmentLoadedCompletely(str:String)
    {
        loadedFragments.add(str)
        // runs once both tab fragments have reported that they finished loading
        if (loadedFragments.size==2 && !loadedFragments.contains("")) {
            Handler(Looper.getMainLooper()).postDelayed({
                isFragmentLoadedCompletely(this@DashboardTVActivity)
            }, 200)
        }
    }
    /**
     * Returns the live page's answer as a string, or false when the page is absent.
     */
    fun isChannelsRecycelerviewLoadedCompletely():String
    {
        return if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).isChannelsRecyclerviewLoadedSuccessfully()
        } else {
            "false"
        }
    }
    /**
     * Returns false when the live page is absent; backPressed consults it on the live page's
     * screen 1.
     */
    fun isPlayerInFullScreen(): Boolean
    {
        return if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).isPlayerInFullScreen()
        } else {
            false
        }
    }
    fun hideNoChannelFound()
    {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).hideNoChannelFound()
        }
    }
    fun hideNoCategoryFound()
    {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).hideNoCategoryFound()
        }
    }

    fun showHideMoviesShimmer(show: Boolean, type: String) {
        // Type "s" is the series page, any other the movies page; only hiding has a caller.
        if (show) return
        if (type == "s") (myAdapter?.getItem(seriesTabIndex) as? SeriesFragment)?.hideSeriesLoadingShimmer(false)
        else (myAdapter?.getItem(moviesTabIndex) as? MoviesFragment)?.hideMoviesLoadingShimmer(false)
    }

    // The collapsible sidebar is the quick-actions column of the page in the pager; it opens when
    // its first item takes focus.
    val isCollapsibleMenuFullyOpened: Boolean
        get() = currentFocus?.id == AppResources.id.iv_view_all_categories || currentFocus?.id == AppResources.id.iv_sort

    /**
     * Finds iv_view_all_categories inside the current page's view and focuses it. Pages without
     * that view, or without a view yet, are left alone.
     */
    fun setFocusOnSideBarCollapsible() {
        binding?.viewPager2?.currentItem?.let { myAdapter?.getItem(it)?.view }
            ?.findViewById<View>(AppResources.id.iv_view_all_categories)?.requestFocus()
    }

    /**
     * Same as openMenuFragment: both only move focus to the collapsible sidebar.
     */
    fun showSidebar() {
        setFocusOnSideBarCollapsible()
    }

    fun openMenuFragment() {
        setFocusOnSideBarCollapsible()
    }

    /**
     * Only the movies and series pages have a loader to hide here.
     */
    fun hideLoader()
    {
        try {
            if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) {
                (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).hideLoader()
            } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) {
                (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).hideLoader()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Hides the whole header; showHeaderSection brings it back and recomputes the unread dot.
     */
    fun hideHeaderSection()
    {
        binding?.containerHeader?.visibility=View.GONE
        binding?.cvProfile?.visibility=View.GONE
        binding?.ivLogo?.visibility=View.GONE
        binding?.cvAnnouncement?.visibility=View.GONE
        binding?.cvVpn?.visibility=View.GONE
        binding?.announcementDot?.visibility=View.GONE
    }
    fun hideDialogShadow()
    {
        if (binding?.viewDialogShadow != null) {
            if (binding?.viewDialogShadow?.visibility==View.VISIBLE)
            {
                binding?.viewDialogShadow?.visibility=View.GONE
            }

        }
    }

    /**
     * Closes the profile panel, undoing showProfileFragment: the icons become focusable, the pager
     * and header take focus again, the fragment slides out and the full shadow goes. If no panel
     * was ever opened, childFragment!! throws and the catch ends the method after focus has been
     * unblocked, which lets onResume call it without checking first.
     */
    fun hideProfileFragment()
    {
        try {
            makeTopRightIconsFocusableOnProfileFragmentOpening(true)
            Common.unBlockFocus(binding?.viewPager2)
            Common.unBlockFocus(binding?.containerHeader)
            // the profile panel slides out towards the side it came from
            if (Common.isSelectedLocaleRTL(context)) {
                // RTL layouts slide the panel out to the left and others to the right, the same
                // sides showProfileFragment brings it in from.
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(AppResources.anim.slide_out_left, AppResources.anim.slide_out_left)
                    .remove(childFragment!!).commit()
            } else {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(AppResources.anim.slide_out_right, AppResources.anim.slide_out_right)
                    .remove(childFragment!!).commit()
            }
            binding?.viewFullShadow?.visibility=View.GONE
        } catch (e: Exception) {

        }
    }

    /**
     * Stores the orb and search field, then starts listening if RECORD_AUDIO is granted. Otherwise
     * it asks for the permission with request code 100, which onRequestPermissionsResult matches
     * before calling startRecognizer.
     */
    fun initializeSpeechRecognizer(mSearchText: EditText, searchOrb: SpeechOrbViewCustom)
    {
        mSpeechOrbView = searchOrb
        mSearchTextEditor = mSearchText
        if (checkCallingOrSelfPermission("android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, arrayOf("android.permission.RECORD_AUDIO"), 100)
            }
        } else {
            startRecognizer()
        }
    }


    /**
     * Called from onCreate when the cached panel data is still current. In local mode it registers
     * the recently-played receiver. Then, from a post to the main thread, it runs a live streams
     * query on a background thread and calls the companion loadAppContent, which sets up Firebase
     * when needed and starts fetchLastAddedMoviesSeriesFromDB(true).
     */
    fun loadAppContent()
    {
        // The recently-played receiver is registered only in local storage mode; other modes never
        // get ACTION_UPDATE_RECENTLY_PLAYED_MOVIE_INFO (or the episode's) here.
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            val mLocalBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(this)
            mLocalBroadcastManager.registerReceiver(
                localBroadcastReceiverFromPlayerScreen, IntentFilter(
                    AppConst.ACTION_UPDATE_RECENTLY_PLAYED_MOVIE_INFO
                ).apply { addAction(AppConst.ACTION_UPDATE_RECENTLY_PLAYED_EPISODE_INFO) }
            )
        }
        val activity = this
        Handler(Looper.getMainLooper()).post {
            val appStorageMode = Common.getAppStoragePreferenceMode(context)

            if (appStorageMode == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                // Local mode returns to the UI thread through uiThread before continuing.
                doAsync {
                    val mTVChannelsList = Common.repo?.getAllLiveStreasWithCategoryId("0", "live", false)
                    uiThread {
                        loadAppContent(activity)
                    }
                }
            } else if (appStorageMode == AppConst.APP_STORAGE_PREF_MODE_CLOUD_WITH_CACHE) {
                // Cloud-with-cache mode calls the companion loader from inside the background
                // block; other modes do not reach it from here.
                doAsync {
                    val mLiveStreams = Common.repo?.getAllLiveStreasWithCategoryId("0", "live", false)
                    loadAppContent(activity)
                }

            }
        }
    }

    /**
     * Applies the same movie continue-watching refresh that the player receiver runs; it has no
     * effect before home exists.
     */
    fun notifyContinueWatchingMoviesAdapter() {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.updateContinueWatchingMoviesAdapter("resume")
        }
    }

    /**
     * Removes one item, by adapter position, from home's movie continue-watching row.
     */
    fun notifyItemRemoveFromContinueWatchingAdapter(position: Int) {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.notifyItemRemoveFromContinueWatchingAdapter(position)
        }
    }

    fun notifyItemRemoveFromSeriesContinueWatchingAdapter(position: Int) {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.notifyItemRemoveFromSeriesContinueWatchingAdapter(position)
        }
    }

    /**
     * Series counterpart, the same refresh the receiver runs for
     * ACTION_UPDATE_RECENTLY_PLAYED_EPISODE_INFO.
     */
    fun notifyContinueWatchingSeriesAdapter() {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.updateContinueWatchingSeriesAdapter("resume")
        }
    }

    /**
     * Unlike most forwarding methods here, this one swallows exceptions thrown by the movies page.
     */
    fun notifyFavoriteRowTitleMovies(position: Int) {
        try {
            if (myAdapter?.getItem(moviesTabIndex) is MoviesFragment) {
                val fragment = myAdapter?.getItem(moviesTabIndex) as MoviesFragment
                fragment.notifyFavoriteRowTitle(position)
            }
        } catch (e: Exception) {
        }
    }

    fun notifyFavoriteRowTitleSeries(position: Int) {
        try {
            if (myAdapter?.getItem(seriesTabIndex) is SeriesFragment) {
                val fragment = myAdapter?.getItem(seriesTabIndex) as SeriesFragment
                fragment.notifyFavoriteRowTitle(position)
            }
        } catch (e: Exception) {
        }
    }

    fun notifyMoviesRowWithCategoryID(categoryID: String) {
        if (myAdapter?.getItem(moviesTabIndex) is MoviesFragment) {
            val fragment = myAdapter?.getItem(moviesTabIndex) as MoviesFragment
            fragment.notifyRowWithCategoryID(categoryID)
        }
    }

    fun notifySeriesRowWithCategoryID(categoryID: String) {
        if (myAdapter?.getItem(seriesTabIndex) is SeriesFragment) {
            val fragment = myAdapter?.getItem(seriesTabIndex) as SeriesFragment
            fragment.notifyRowWithCategoryID(categoryID)
        }
    }

    fun notifyMoviesContinueWatchingAdapterFavorites(categoryID: String?) {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.notifyMoviesContinueWatchingAdapterFavoritesItem(categoryID)
        }
    }

    fun notifySeriesContinueWatchingAdapterFavorites(categoryID: String?) {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.notifySeriesContinueWatchingAdapterFavoritesItem(categoryID)
        }
    }

    fun notifyMoviesContinueWatchingAdapter() {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.notifyMoviesContinueWatchingAdapterFull()
        }
    }

    fun notifySeriesContinueWatchingAdapter() {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.notifySeriesContinueWatchingAdapterFull()
        }
    }

    fun notifyMoviesAdapterFull() {
        if (myAdapter?.getItem(moviesTabIndex) is MoviesFragment) {
            val fragment = myAdapter?.getItem(moviesTabIndex) as MoviesFragment
            fragment.notifyFullAdapter()
        }
    }

    fun notifySeriesAdapterFull() {
        if (myAdapter?.getItem(seriesTabIndex) is SeriesFragment) {
            val fragment = myAdapter?.getItem(seriesTabIndex) as SeriesFragment
            fragment.notifyFullAdapter()
        }
    }

    /**
     * Routes a top pick's details by login type. TYPE_API parses categoryID as the VOD id and
     * calls fetchMovieInfo, TYPE_ONESTREAM_API passes the raw strings to fetchMovieInfoOneStream,
     * and other types do nothing. For example, categoryID 4521 gives vodID 4521; a null categoryID
     * throws inside the try, and vodID stays 0.
     */
    fun loadTopPicksMovieInfo(id: String?, categoryID: String?, isParentalControlEnabled: Boolean) {
        if (Common.getCurrentAPPType(context!!) == AppConst.TYPE_API) {
            var vodID = 0
            try {
                vodID = Common.parseIntZero(categoryID!!)
            } catch (e: java.lang.Exception) {
            }
            fetchMovieInfo(vodID, id, isParentalControlEnabled)
        } else if (Common.getCurrentAPPType(context!!) == AppConst.TYPE_ONESTREAM_API) {
            fetchMovieInfoOneStream(
                categoryID ?: "",
                id ?: "",
                isParentalControlEnabled
            )
        }
    }

    fun notifySubAdapterWithStreamIDAfterResumeMovies(streamIDList: ArrayList<String>) {
        try {
            if (myAdapter?.getItem(moviesTabIndex) is MoviesFragment) {
                val fragment = myAdapter?.getItem(moviesTabIndex) as MoviesFragment
                fragment.notifySubAdapterWithStreamIDAfterResume(streamIDList)
            }
        } catch (e: Exception) {
        }
    }

    fun notifyContinueWatchingMoviesAdapterAfterResume(streamIDList: ArrayList<String>) {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.notifyMoviesContinueWatchingAtPositionAfterResume(streamIDList)
        }
    }

    /**
     * Series counterpart. TYPE_API parses categoryID into the id for fetchSeriesInfo, which only
     * hands the labels to the home page; OneStream passes categoryName on as the season number.
     */
    fun loadTopPicksSeriesInfo(
        id: String?,
        categoryID: String?,
        categoryName: String?,
        isParentalControlEnabled: Boolean
    ) {
        if (Common.getCurrentAPPType(context!!) == AppConst.TYPE_API) {
            var vodID = 0
            try {
                vodID = Common.parseIntZero(categoryID!!)
            } catch (e: java.lang.Exception) {
            }
            fetchSeriesInfo(
                vodID,
                id,
                categoryName,
                isParentalControlEnabled
            )
        } else if (Common.getCurrentAPPType(context!!) == AppConst.TYPE_ONESTREAM_API) {
            fetchSeriesInfoOneStream(
                categoryID ?: "",
                id ?: "",
                categoryName,
                isParentalControlEnabled
            )
        }
    }

    fun notifyContinueWatchingSeriesAdapterAfterResume(streamIDList: ArrayList<String>) {
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            val fragment = myAdapter?.getItem(homeTabIndex) as HomeFragment
            fragment.notifySeriesContinueWatchingAtPositionAfterResume(streamIDList)
        }
    }

    fun notifyLiveTVChannelsAdapterForAllChannelsRemoved() {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            val fragment = myAdapter?.getItem(liveTabIndex) as LiveFragment
            fragment.allChannelsRemovedFromAdapter()
        }
    }

    fun notifyLeftSideCategoriesAdapter(categoryIndex: Int) {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            val fragment = myAdapter?.getItem(liveTabIndex) as LiveFragment
            fragment.notifyLeftSideCategoriesAdapter(categoryIndex)
        }
    }

    /**
     * Only the search page has a side description box; other pages ignore the call.
     */
    fun loadDescriptionInSideBox(
        name: String,
        desc: String,
        startTimeString: String,
        stopTimeString: String,
        adapterPosition: Int
    ) {
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MasterSearchFragment) {
            val fragment = myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment
            fragment.loadDescriptionInSideBox(
                name,
                desc,
                startTimeString,
                stopTimeString,
                adapterPosition
            )
        }
    }

    fun noChannelFound() {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            val fragment = myAdapter?.getItem(liveTabIndex) as LiveFragment
            fragment.noChannelFound()
        }
    }

    fun noCategoryFound() {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            val fragment = myAdapter?.getItem(liveTabIndex) as LiveFragment
            fragment.noCategoryFound()
        }
    }

    fun loadLiveCategoryData(catID: String) {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            val fragment = myAdapter?.getItem(liveTabIndex) as LiveFragment
            fragment.loadLiveCategoryData(catID)
        }
    }
    /**
     * With a stream id only that item's sub adapter is refreshed; the overload without arguments
     * refreshes the whole top picks adapter.
     */
    fun notifyTopPicksAdapter(streamID: String?) {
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
            if (myAdapter?.getItem(seriesTabIndex) is SeriesFragment) {
                (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).notifySubAdapterWithStreamIDAfterResume(
                    streamIDList
                )
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Lowers the shadow that showAppExitDialog raised.
     */
    override fun onCancelButtonClickedFromDialog() {
        if (binding != null) {
            binding!!.viewDialogShadow?.visibility = View.GONE
        }
    }

    /**
     * Startup: inflates the layout and applies theme, storage mode and header settings. It then
     * reads the login preferences, shows the shimmer, and either asks the panel for fresh data or
     * loads cached content through loadAppContent. The steps after the getSharedPreferences calls
     * depend on the values read there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Setting both transition animations to 0 removes the animation into this screen.
        this.overridePendingTransition(
            0,
            0
        )
        super.onCreate(savedInstanceState)
        // binding is assigned inside apply before its root is passed on, so it is set for the rest
        // of onCreate.
        setContentView(
            ActivityDashboardTvBinding.inflate(layoutInflater).apply { binding = this }.root
        )

        context = this

        try{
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
            // A storage mode change marked later is applied on the next start: local becomes
            // Firebase and any other mode becomes local. The mark is then cleared, so the mode
            // flips only once. Without Play services the mark stays.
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
                binding!!.rootLayout?.setBackgroundResource(R.drawable.custom_bg)
            }
        }

        // The header icons stay unfocusable until hideShimmer.
        makeDashboardTopRightIconsFocusable(false)

        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out)

        loginType = Common.getCurrentAPPType(this)
        // For OneStream login flow
        if (loginType!!.startsWith(AppConst.TYPE_ONESTREAM_API)) {
            oneStreamToken = Common.getOneStreamToken(context!!)
        }

        // Initializing firebase presenter
        firebasePresenter = FirebasePresenter(this, this)

        // These favorites-row flags live in AppConst and outlast this activity, so each dashboard
        // instance starts with them off.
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

        // The credentials and server fields are read once here; a change in the preferences after
        // this point is not seen until the activity is created again.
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

        // The AppConst lists outlive the activity, so they are emptied for each dashboard
        // instance.
        AppConst.homeFragmentPosterList.clear()
        AppConst.movieFavouritesList.clear()
        AppConst.seriesFavouritesList.clear()
        AppConst.liveFavouritesList.clear()
        AppConst.movieRecentList.clear()
        AppConst.seriesRecentList.clear()


        val drawableName = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PLAYLIST_ICON, "")!!
        try {
            drawablePositionInt = Common.parseIntZero(drawableName)
        } catch (_: Exception) {
        }

        // Uses userName and drawablePositionInt, read above.
        setupPlaylistIcon()
        handleBackPress()
        setupClickListeners()

        // Checking and getting device UUID
        try {
            // A device UUID is generated once and kept afterwards.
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
                    // The device is registered only when no FCM token is stored yet.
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
                // Cached data is used unless the stored update flag is set, or the hours since the
                // last panel update exceed the panel's interval. For example, a last update 30
                // hours ago with an interval of 24 fetches again, while one 10 hours ago loads
                // cached content. A stored time of 0 never counts as stale here, and any exception
                // falls back to cached content.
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
            println("error ${e.message}")
        }
    }

    /**
     * Unregisters the recently-played receiver under the same local-mode test used to register it,
     * then releases the VPN helper before super.onDestroy.
     */
    override fun onDestroy() {
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(localBroadcastReceiverFromPlayerScreen)
            } catch (_: Exception) {
            }
        }
        vpnConnectivityHelper?.let {
            it.cleanUpRefs()
            vpnConnectivityHelper = null
        }
        super.onDestroy()
    }

    /**
     * Routes key presses: they are blocked with a toast while loading, sent to the profile panel
     * when it is open, and otherwise sent to the page on screen, whose own onKeyDown decides
     * whether the key is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (!shouldDPADListenEvents) {
            Common.showToast(this, getString(AppResources.string.loading_playlist))
            return true
        }

        when {
            checkProfileFragmentIsOpen()!! -> {
                return try {
                    // A null panel reference throws at the !!, and the key is reported as not
                    // handled.
                    childFragment?.onKeyDown(keyCode, event, currentFocus)!!
                } catch (ex: Exception) {
                    false
                }
            }

            myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment -> return (myAdapter?.getItem(
                binding?.viewPager2?.currentItem!!
            ) as HomeFragment).onKeyDown(
                keyCode,
                event
            )

            myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MasterSearchFragment -> return (myAdapter?.getItem(
                binding?.viewPager2?.currentItem!!
            ) as MasterSearchFragment).onKeyDown(
                keyCode,
                event
            )

            myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is LiveFragment -> return (myAdapter?.getItem(
                binding?.viewPager2?.currentItem!!
            ) as LiveFragment).onKeyDown(
                keyCode,
                event
            )

            myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment -> return (myAdapter?.getItem(
                binding?.viewPager2?.currentItem!!
            ) as MoviesFragment).onKeyDown(
                keyCode,
                event
            )

            myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment -> return (myAdapter?.getItem(
                binding?.viewPager2?.currentItem!!
            ) as SeriesFragment).onKeyDown(
                keyCode,
                event
            )

            else -> return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Only the live page receives key releases. Its answer is ignored, and the default handling
     * runs after it.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (!shouldDPADListenEvents) {
            return true
        }
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is LiveFragment) {
            val currentFragment = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)

            (currentFragment as LiveFragment).onKeyUp(keyCode, event)
        }

        return super.onKeyUp(keyCode, event)
    }


    /**
     * Request code 100 is the one initializeSpeechRecognizer uses; a grant starts listening at
     * once, and a denial shows a toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecognizer()
            } else {
                Common.showToast(this, getString(AppResources.string.permission_denied))
            }
        }
    }

    /**
     * Positive answer of the exit dialog: disconnectVPNIfRunning is called first, and 300 ms later
     * the cache is deleted and every activity in the task is finished.
     */
    override fun onPositiveButtonClickedFromDialog() {
        Common.disconnectVPNIfRunning(context)
        Handler(Looper.getMainLooper()).postDelayed({
            Common.deleteCache(this)
            finishAffinity()
        }, 300)
    }




    /**
     * Passed on only when the page on screen is home, movies or series; the other pages ignore it.
     */
    fun onReceiveRowIndex(index: Int) {
        when (myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) {
            is HomeFragment -> (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).onReceiveRowIndex(
                index
            )

            is MoviesFragment -> (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).onReceiveRowIndex(
                index
            )

            is SeriesFragment -> (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).onReceiveRowIndex(
                index
            )
        }
    }

    /**
     * A type of movies targets the movies page and any other type the series page, and only when
     * that page is the one on screen.
     */
    fun onReceiveFocusedItemIndexFromSliderAdapter(index: Int, type: String) {
        if (type == "movies") {
            val fragment = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)
            if (fragment is MoviesFragment) (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).onReceiveFocusedItemIndexFromSliderAdapter(
                index
            )
        } else {
            val fragment = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)
            if (fragment is SeriesFragment) (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).onReceiveFocusedItemIndexFromSliderAdapter(
                index
            )
        }
    }



    /**
     * Declining PIN setup applies the fixed default PIN through setupDefaultParentalPinCode, which
     * also runs the blocking step. Focus then goes to Live or Home, as isHomeFragmentEmpty
     * decides.
     */
    override fun onParentalCodeSetupCancel() {
        AppConst.adultContentMap.clear()
        setupDefaultParentalPinCode()
        val isHomeFRagmetEmpty = isHomeFragmentEmpty
        if (isHomeFRagmetEmpty) {
            binding?.tabLive?.requestFocus()
        } else {
            binding?.tabHome?.requestFocus()
        }

    }

    /**
     * After a PIN is set, onResume no longer rechecks adult status and the cached adult data is
     * dropped. Blocking then runs as the first-time case, which closes the loader shown here and
     * continues the prompt chain.
     */
    override fun onParentalCodeSetupSuccess() {
        showProgressLoader(this, getString(AppResources.string.please_wait))
        AppConst.needToCheckAdultBlockStatus = false
        AppConst.adultContentMap.clear()
        Common.showLongToast(this, getString(AppResources.string.pin_code_updated_successfully))
        blockCategoriesAndNotifyAdapters(true)
    }



    /**
     * Pairs with onResume: the shimmer animation stops and the slider receiver is removed, with
     * failures ignored.
     */
    override fun onPause() {
        super.onPause()
        try {
            binding?.shimmerLayout?.stopShimmer()
        } catch (e: Exception) {
        }
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(localBroadcastReceiverSliderContentDownloadStatus)
        } catch (npe: Exception) {
        }
    }

    /**
     * Applies the changes other screens recorded in AppConst while this one was hidden. Each flag
     * is cleared when it is handled, so one change is applied once. Order matters for sorting: the
     * reload and the loadedFragments reset test the sort flags before the movie and series blocks
     * below clear them.
     */
    override fun onResume() {
        super.onResume()

        //Check whether VPN is still connected or not.
        vpnConnectivityHelper?.checkVPNConnectivityStatus()

        // Recreate the speech recognizer released in onStop, once the first-time setup has run
        if (mSpeechRecognizer == null && recognizerIntent != null) {
            try {
                mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
            } catch (_: Exception) {
            }
        }

        // A changed playlist picture reloads the header icon.
        if (AppConst.shouldNotifyAboutPlaylistPictureChange) {
            AppConst.shouldNotifyAboutPlaylistPictureChange = false
            setupPlaylistIcon()
        }

        if (AppConst.shouldNotifyLiveCategoriesAdapterForChannelHistory) {
            AppConst.shouldNotifyLiveCategoriesAdapterForChannelHistory = false
            (myAdapter?.getItem(liveTabIndex) as? LiveFragment)?.
                                        notifyLeftSideCategoriesAdapter(2)
        }

        if (AppConst.shouldNotifyLiveCategoriesAdapterForChannelHistoryLimitChanged) {
            AppConst.shouldNotifyLiveCategoriesAdapterForChannelHistoryLimitChanged = false
            (myAdapter?.getItem(liveTabIndex) as? LiveFragment)?.
                                        channelsHistoryLimitChangedLive()
        }

        // Favorites were changed elsewhere. In local mode the movies page is updated either
        // wholesale, when the change came from the slider, or for the recorded category and stream
        // ids. In every mode the popup on the current page refreshes its favorite state.
        if (AppConst.shouldCheckFavoriteStatusInMovies) {
            AppConst.shouldCheckFavoriteStatusInMovies = false
            //Check whether app storage preference mode is set to local or not
            if (Common
                    .getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL
            ) {
                //If resumed after a favorite change made from the slider
                if (AppConst.isMoviesFragmentResumedFrom == "slider") {
                    (myAdapter?.getItem(moviesTabIndex) as? MoviesFragment)?.
                                            updateMovieAdapterFromMasterSearch()
                } else {
                    (myAdapter?.getItem(moviesTabIndex) as? MoviesFragment)?.
                                            updateMoviesAdapterAfterResume(
                                                AppConst.moviesCategoryIDToNotify,
                                                ArrayList<String>().apply {
                                                    // A copy is passed because the shared list is
                                                    // cleared at the end of this block.
                                                    addAll(AppConst.moviesStreamIDsToNotify)
                                                }
                                            )
                }
            }

            try {
                when (val fragmentToRefresh = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) {
                    is MasterSearchFragment -> {
                        fragmentToRefresh.adapterSearchedRecordsMovies?.notifyDataSetChanged()
                        fragmentToRefresh.adapterSearchedRecordsMovies?.updateFavoriteStatusInPopUpWindow()
                    }

                    is HomeFragment -> {
                        fragmentToRefresh.updateFavoriteStatusInPopUpWindow()
                    }

                    is MoviesFragment -> {
                        fragmentToRefresh.updateFavoriteStatusInPopUpWindow()
                    }

                    is SeriesFragment -> {
                        fragmentToRefresh.updateFavoriteStatusInPopUpWindow()
                    }
                }
            } catch(e: Exception) { }

            AppConst.moviesStreamIDsToNotify.clear()
        }

        // Series counterpart of the block above.
        if (AppConst.shouldCheckFavoriteStatusInSeries) {

            AppConst.shouldCheckFavoriteStatusInSeries = false
            //Check whether app storage preference mode is set to local or not
            if (Common
                    .getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL
            ) {
                //If resumed after a favorite change made from the slider
                if (AppConst.isSeriesFragmentResumedFrom == "slider") {
                    (myAdapter?.getItem(seriesTabIndex) as? SeriesFragment)?.
                                            updateSeriesAdapterFromMasterSearch()
                } else {
                    (myAdapter?.getItem(seriesTabIndex) as? SeriesFragment)?.
                                            updateSeriesAdapterAfterResume(
                                                AppConst.seriesCategoryIDToNotify,
                                                ArrayList<String>().apply {
                                                    addAll(AppConst.seriesStreamIDsToNotify)
                                                }
                                                )
                }
            }

            try {
                when (val fragmentToRefresh = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) {
                    is MasterSearchFragment -> {
                        fragmentToRefresh.adapterSearchedRecordsSeries?.notifyDataSetChanged()
                        fragmentToRefresh.adapterSearchedRecordsSeries?.updateFavoriteStatusInPopUpWindow()
                    }

                    is HomeFragment -> {
                        fragmentToRefresh.updateFavoriteStatusInPopUpWindow()
                    }

                    is MoviesFragment -> {
                        fragmentToRefresh.updateFavoriteStatusInPopUpWindow()
                    }

                    is SeriesFragment -> {
                        fragmentToRefresh.updateFavoriteStatusInPopUpWindow()
                    }
                }
            } catch(e: Exception) { }

            AppConst.seriesStreamIDsToNotify.clear()
        }

        // Continue-watching rows refresh only in local storage mode, and each flag is cleared
        // together with the back-from-player flag.
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            if (AppConst.shouldNotifyContinueWatchingMoviesAdapter) {
                AppConst.shouldNotifyContinueWatchingMoviesAdapter = false
                if (AppConst.isBackPressedFromPlayerScreen) {
                    AppConst.isBackPressedFromPlayerScreen = false
                }
                (myAdapter?.getItem(homeTabIndex) as? HomeFragment)?.
                                                updateContinueWatchingMoviesAdapter("resume")
            }

            if (AppConst.shouldNotifyContinueWatchingSeriesAdapter) {
                AppConst.shouldNotifyContinueWatchingSeriesAdapter = false
                if (AppConst.isBackPressedFromPlayerScreen) {
                    AppConst.isBackPressedFromPlayerScreen = false
                }
                (myAdapter?.getItem(homeTabIndex) as? HomeFragment)?.
                                                updateContinueWatchingSeriesAdapter("resume")
            }
        }

        // Either sort request reloads the sliders without the first-time setup, and clears the
        // load reports so the pages can report again after sorting.
        if (AppConst.shouldNotifyMoviesSectionForSorting ||
            AppConst.shouldNotifySeriesSectionForSorting) {
            fetchLastAddedMoviesSeriesFromDB(false)
            loadedFragments.clear()
        }

        // Live sorting reloads the live categories from the database.
        if (AppConst.shouldNotifyLiveSectionForSorting) {
            AppConst.shouldNotifyLiveSectionForSorting = false
            (myAdapter?.getItem(liveTabIndex) as? LiveFragment)?.fetchLiveTVCategoriesFromDB()
        }

        // A movie sort request, or a reorder by drag, closes the profile panel, refocuses the
        // current tab, clears both flags and asks the movies page to sort, marking its content as
        // loading.
        if (AppConst.shouldNotifyMoviesSectionForSorting ||
            AppConst.shouldNotifyMoviesIfDragged) {

            hideProfileFragment()

            when(myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) {
                is SeriesFragment -> {
                    binding?.tabSeries?.requestFocus()
                }

                is MoviesFragment -> {
                    binding?.tabMovies?.requestFocus()
                }

                is LiveFragment -> {
                    binding?.tabLive?.requestFocus()
                }
            }

            AppConst.shouldNotifyMoviesSectionForSorting = false
            AppConst.shouldNotifyMoviesIfDragged = false

            (myAdapter?.getItem(moviesTabIndex) as? MoviesFragment)?.apply {
                // The label is needed because inside apply, a plain this refers to the
                // MoviesFragment.
                this@DashboardTVActivity.isLoadingMoviesContent = true

                performSorting()
            }
        }

        // Series counterpart of the sort block above.
        if (AppConst.shouldNotifySeriesSectionForSorting ||
            AppConst.shouldNotifySeriesIfDragged) {

            hideProfileFragment()

            when(myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) {
                is SeriesFragment -> {
                    binding?.tabSeries?.requestFocus()
                }

                is MoviesFragment -> {
                    binding?.tabMovies?.requestFocus()
                }

                is LiveFragment -> {
                    binding?.tabLive?.requestFocus()
                }
            }

            AppConst.shouldNotifySeriesSectionForSorting = false
            AppConst.shouldNotifySeriesIfDragged = false

            (myAdapter?.getItem(seriesTabIndex) as? SeriesFragment)?.apply {
                this@DashboardTVActivity.isLoadingSeriesContent = true

                performSorting()
            }
        }

        // A sidebar preference change reaches both the movies page and the series page.
        if (AppConst.shouldCheckCollapsibleSidebarMenuStatus) {
            AppConst.shouldCheckCollapsibleSidebarMenuStatus = false
            (myAdapter?.getItem(moviesTabIndex) as? MoviesFragment)?.
                                collapsibleSidebarMenuStatusUpdatedByUser()

            (myAdapter?.getItem(seriesTabIndex) as? SeriesFragment)?.
                                collapsibleSidebarMenuStatusUpdatedByUser()
        }

        // Reads adult block status on IO into Ref holders. Work happens only when the live status
        // is non-empty and needToCheckAdultBlockStatus is set, and that flag is cleared so the
        // work runs once. A movies status of true reapplies the block; anything else only
        // refreshes the pages.
        lifecycleScope.launch(Dispatchers.Main) {
            val userNameFromPref = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME,
                "") ?: ""
            val fetchedLiveTvAdultBlockStatusFromDB = Ref.ObjectRef<String>()
            fetchedLiveTvAdultBlockStatusFromDB.element = ""
            val fetchedMoviesAdultBlockStatusFromDB = Ref.ObjectRef<String>()
            fetchedMoviesAdultBlockStatusFromDB.element = "false"

            //Load Adult block status
            withContext(Dispatchers.IO) {
                this@DashboardTVActivity.resumeUsernamePasswordCheck(
                    userNameFromPref,
                    fetchedLiveTvAdultBlockStatusFromDB,
                    fetchedMoviesAdultBlockStatusFromDB
                )
            }

            // With an empty live status nothing changes.
            if (fetchedLiveTvAdultBlockStatusFromDB.element != "" &&
                fetchedLiveTvAdultBlockStatusFromDB.element.isNotEmpty()) {
                if (AppConst.needToCheckAdultBlockStatus) {
                    AppConst.needToCheckAdultBlockStatus = false

                    AppConst.adultContentMap.clear()

                    if (fetchedMoviesAdultBlockStatusFromDB.element == "true") {
                        blockCategoriesAndNotifyAdapters(false)
                    } else {
                        notifyAllAdaptersForParentalStatusChanged()
                    }
                }
            }
        }

        //If slider content download work is completed successfully
        if (AppConst.isSliderContentDownloadedInWorkerSuccessfully == "true") {
            updateSliderContentInHomeMoviesSeries()
        }

        try {
            // Registered on every resume and removed in onPause.
            LocalBroadcastManager.getInstance(this).registerReceiver(
                localBroadcastReceiverSliderContentDownloadStatus,
                IntentFilter(AppConst.ACTION_UPDATE_SLIDER_CONTENT_ON_HOME_MOVIES_SERIES)
            )
        } catch (e: Exception) {
        }
    }

    @SuppressLint("LongLogTag")
    override fun onStop() {
        super.onStop()

        // Destroys the SpeechRecognizer instance when the activity is stopped to release resources
        mSpeechRecognizer?.destroy()
        // Nulling the field lets onResume create a new recognizer.
        mSpeechRecognizer = null
    }

    fun pauseRecyclerviewAnimationInMasterSearch(status: Boolean) {
        if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MasterSearchFragment)) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).pauseRecyclerviewAnimation(
                status
            )
        }
    }

    /**
     * Registers this device with its FCM token in two places: handleFcmTokenResult sends it to the
     * panel's device list, and, when the task succeeds, registerDeviceServer posts it to the URL
     * CommonTV builds for REGISTER_DEVICE_ON_SBP_PANEL. The login username serves as the device
     * name.
     */
    fun registerDeviceOnSBPPanel() {
        deviceName =
            this.loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "")
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                // The same token also adds this device to the cloud storage panel.
                handleFcmTokenResult(this, task)
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                } else {
                    Common.registerDeviceServer(
                        task.result,
                        deviceName,
                        CommonTV(this).getCompleteAPI(
                            AppConst.REGISTER_DEVICE_ON_SBP_PANEL
                        )
                    )
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Removes home's continue-watching section; it has no effect before home exists.
     */
    fun removeContinueWatchingSection() {
        if ((myAdapter?.getItem(homeTabIndex) is HomeFragment)) {
            (myAdapter?.getItem(homeTabIndex) as HomeFragment).removeContinueWatchingSection()
        }
    }

    /**
     * Resets focus only when movies is the page on screen, unlike the favorites-row methods, which
     * use the fixed index.
     */
    fun resetFocusOnFavoritesRowRemovalMovies() {
        if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment)) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).resetFocus()
        }
    }

    /**
     * Series counterpart, also gated on the page on screen.
     */
    fun resetFocusOnFavoritesRowRemovalSeries() {
        if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment)) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).resetFocus()
        }
    }

    fun retrofitObject(): Retrofit? {
        try {
            var serverUrl = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_URL_MAG,"")
            // Ensure the base URL starts with "http://" or "https://"
            if(serverUrl!=null) {
                if (!(serverUrl.startsWith("http://") || serverUrl.startsWith("https://"))) {
                    serverUrl = "http://$serverUrl"
                }
                // Ensure the base URL ends with "/"
                if (!serverUrl.endsWith("/")) {
                    serverUrl += "/"
                }
            }

            AppConst.SERVER_URL_FOR_MULTI_USER= serverUrl ?:""

            if (okHttpClient == null) {
                // Sets 60-second connect, write and read timeouts with retry on connection
                // failure; the client is created once and shared by every request.
                okHttpClient = OkHttpClient.Builder()
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build()
            }
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl(serverUrl?:"")
                    .client(okHttpClient!!)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .build()
            }
            return retrofit
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Lets another class mark an APK update, so checkNextDialog runs the update check once.
     */
    fun setAPK_UPDATED_ON_FIRST_TIME(value: Boolean) {
        APK_UPDATED_ON_FIRST_TIME = value
    }

    /**
     * Writes the focused category index into the live page; currentlyFocusedCategoryIndex reads it
     * back.
     */
    fun setCurrentlyFocusedCategoryIndex(currentlyFocusedCategoryIndex: Int) {
        if ((myAdapter?.getItem(liveTabIndex) is LiveFragment)) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).setCurrentlyFocusedCategoryIndex(
                currentlyFocusedCategoryIndex
            )
        }
    }

    fun setCurrentlyFocusedChannelIndex(currentlyFocusedChannelIndex: Int) {
        if ((myAdapter?.getItem(liveTabIndex) is LiveFragment)) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).setCurrentlyFocusedChannelIndex(
                currentlyFocusedChannelIndex
            )
        }
    }

    /**
     * Acts only when home is the page on screen.
     */
    fun setFocusOnContinueWatchingRecyclerviewMovies() {
        if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment)) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).setFocusOnContinueWatchingRecyclerviewMovies()
        }
    }

    fun setFocusOnContinueWatchingRecyclerviewSeries() {
        if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment)) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).setFocusOnContinueWatchingRecyclerviewSeries()
        }
    }

    fun setSelectedCategoryID(catID: String) {
        if ((myAdapter?.getItem(liveTabIndex) is LiveFragment)) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).setSelectedCategoryID(
                catID
            )
        }
    }

    fun setSelectedChannelStreamID(streamID: String) {
        if ((myAdapter?.getItem(liveTabIndex) is LiveFragment)) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).setSelectedChannelStreamID(
                streamID
            )
        }
    }

    /**
     * Stores the fixed default PIN for the logged-in user as an active parental password and turns
     * on adult content blocking in the login preferences. It then lowers the shadow and applies
     * the block as the first-time case.
     */
    fun setupDefaultParentalPinCode() {
        val etUserPassword = "0000"
        val dbModel = PasswordDBModel()
        val userAccountName = this.loginPreferencesSharedPref?.getString(
            AppConst.LOGIN_PREF_USERNAME,
            ""
        )!!
        dbModel.userPassword = etUserPassword
        dbModel.userDetail = userAccountName
        dbModel.passwordStatus = "true"
        dbModel.userId = Common.getUserID(context!!)
        val myCustomRepositoryClass: MyCustomRepositoryClass? = Common.repo
        myCustomRepositoryClass?.addParentalPassword(dbModel)
        this.loginPreferencesSharedPref?.edit()?.putBoolean(AppConst.BLOCK_ADULT_CONTENT, true)
            ?.apply()
        hideDialogShadow()
        blockCategoriesAndNotifyAdapters(true)
    }

    /**
     * Opens the PIN setup dialog, which cannot be cancelled; the activity is passed as its
     * callback for success and cancel. Back on key down drops the field and applies the block as
     * the non-first-time case.
     */
    fun setupParentalCodeFirstTimeDialog() {
        if (this.binding?.viewDialogShadow?.visibility != View.VISIBLE) {
            this.binding?.viewDialogShadow?.visibility = View.VISIBLE
        }
        customDialogSetupParentalPin = CustomDialogSetupParentalPin(this, this)
        customDialogSetupParentalPin?.setCancelable(false)
        customDialogSetupParentalPin?.show()
        customDialogSetupParentalPin?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            (dialog as CustomDialogSetupParentalPin)
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    this.customDialogSetupParentalPin = null
                    this.blockCategoriesAndNotifyAdapters(false)
                    return@OnKeyListener false//dismiss the dialog
                }
            }
            return@OnKeyListener true
        })
    }

    fun showDialogShadow() {
        this.binding?.viewDialogShadow?.visibility = View.VISIBLE
    }


    /**
     * Restores the header, keeping the announcement card hidden in HARDCODED builds and the VPN
     * card hidden when VPN is off, then recomputes the unread dot.
     */
    fun showHeaderSection() {
        binding?.containerHeader?.visibility = View.VISIBLE
        binding?.cvProfile?.visibility = View.VISIBLE
        binding?.ivLogo?.visibility = View.VISIBLE

        //show announcement only when hardcoded is false
        if (!AppConst.HARDCODED) {
            binding?.cvAnnouncement?.visibility = View.VISIBLE
        } else {
            binding?.cvAnnouncement?.visibility = View.GONE
        }

        if (!AppConst.ENABLE_VPN) {
            binding?.cvVpn?.visibility = View.GONE  //HIDDEN
        } else {
            binding?.cvVpn?.visibility = View.VISIBLE
        }

        updateAnnouncementBadge()
    }

    /**
     * Opens the profile panel. It stops the home slider if home is on screen, blocks focus on the
     * pager and header, shows the full shadow, and slides a new ProfileFragment into
     * profileFragmentContainer from the side that matches the layout direction. A second call
     * while the panel is open returns at once.
     */
    fun showProfileFragment() {
        try {
            if (checkProfileFragmentIsOpen()!!)
                return

            val item = myAdapter?.getItem(binding?.viewPager2!!.currentItem)
            if (item is HomeFragment)
                (myAdapter?.getItem(binding?.viewPager2!!.currentItem) as HomeFragment).stopSliderHandler()

            Common.blockFocus(binding?.viewPager2)
            Common.blockFocus(binding?.containerHeader)

            binding?.viewFullShadow?.visibility = View.VISIBLE

            childFragment = ProfileFragment()
            childFragment!!.mainBinding = binding

            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            if (Common.isSelectedLocaleRTL(context))
                ft?.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_in_left)
            else
                ft?.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_in_right)

            ft?.replace(R.id.profileFragmentContainer, childFragment!!)?.commit()
        } catch (e: Exception) {
        }
    }

    /**
     * Each call makes a new loader and keeps only that one; back is consumed, so the user cannot
     * close it.
     */
    fun showProgressLoader(activity: Activity, message: String) {
        try {
            progressDialog = CustomDialogProgressLoader(activity, message)
            progressDialog?.setCancelable(false)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.show()
            progressDialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
                // consume the back key while the loader is shown
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    return keyCode == KeyEvent.KEYCODE_BACK
                }
            })

        } catch (e: Exception) {
        }
    }

    /**
     * Asks before a full content refresh: Update opens ImportDataActivity and finishes the
     * dashboard, while Cancel lowers the shadow and puts focus on the Series tab. Back is
     * consumed.
     */
    fun showRefreshAllContentDialog() {

        binding?.viewDialogShadow?.visibility = View.VISIBLE

        val dialog = CustomDialogRefreshAllContent(this)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                return keyCode == KeyEvent.KEYCODE_BACK
            }
        })
    }


    /**
     * The one cancellable dialog here; any dismissal, including back, lowers the shadow.
     */
    fun showUserLogoutDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
        val dialog = CustomDialogLogoutUser(this)
        dialog.setCancelable(true)
        dialog.show()

        dialog.setOnDismissListener { di ->
            binding?.viewDialogShadow?.visibility = View.GONE
        }
    }

    /**
     * The try covers a call made before initializeSpeechRecognizer has set the orb.
     */
    fun stopSearchOrb() {
        try {
            if (mSpeechOrbView.isPlaying)
                mSpeechOrbView.stop()
        } catch (e: Exception) {
        }
    }

    /**
     * Counts announcements whose seen value is 0 and shows that count on the header dot; entries
     * with no seen value are not counted. While the popup is open it also refreshes the list, and
     * an empty list closes the popup. For example, with the popup open, six announcements, two of
     * them with seen 0, show 2 on the dot and show the View All button. HARDCODED builds skip all
     * of this.
     */
    fun updateAnnouncementBadge() {
        if (!AppConst.HARDCODED) {
            try {
                val list = Common.getAnnouncementsList(this@DashboardTVActivity)
                var unReadCount = 0

                if (list.isNotEmpty()) {
                    for (item in list) {
                        if (item?.seen != null) {
                            val seen = item.seen
                            if (seen == 0) {
                                unReadCount += 1
                            }
                        }
                    }
                }

                if (unReadCount > 0) {

                    // The dot appears only while the announcement card is visible; the fade-out
                    // runs only if the dot was showing.
                    if (binding?.cvAnnouncement?.visibility == View.VISIBLE) {
                        binding?.announcementDot?.startAnimation(fadeIn)
                        binding?.announcementDot?.visibility = View.VISIBLE
                        binding?.tvAnnouncementCount?.text = unReadCount.toString()
                    }
                } else {
                    if (binding?.announcementDot?.visibility == View.VISIBLE) {
                        binding?.announcementDot?.startAnimation(fadeOut)
                        binding?.announcementDot?.visibility = View.GONE
                    }
                }



                if (list.isNotEmpty()) {
                    if (popupWindowAnnouncements?.isShowing == true) {
                        rvAnnouncements?.visibility = View.VISIBLE
                        tvEmptyAnnouncements?.visibility = View.GONE

                        if (list.size > 4) {
                            btnViewAll?.visibility = View.VISIBLE
                        } else {
                            btnViewAll?.visibility = View.GONE
                        }

                        //create adapter or update existing adapter
                        if (announcementsAdapterPopupWindow?.itemCount != null && announcementsAdapterPopupWindow?.itemCount!! > 0) {
                            announcementsAdapterPopupWindow?.notifyDataSetChanged()

                        } else {
                            announcementsAdapterPopupWindow =
                                AnnouncementsAdapter(context, "popup")
                            rvAnnouncements?.adapter = announcementsAdapterPopupWindow
                        }

                        Handler(Looper.getMainLooper()).postDelayed({
                            rvAnnouncements?.requestFocus()
                        }, 250)
                    }
                } else {
                    if (popupWindowAnnouncements?.isShowing == true) {
                        popupWindowAnnouncements?.dismiss()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun updateCurrentChannelStatusInLiveFragmentSmallEPGWindow(model: LiveStreamsDBModel?) {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment)
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).updateCurrentChannelStatusInSmallEPGWindow(
                model
            )
    }

    fun updateFavoriteIconSmallWindow(isFavorite: String) {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment)
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).updateFavoriteIconSmallWindow(
                isFavorite
            )
    }

    fun updateMovieAdapterFromMasterSearch() {
        if (myAdapter?.getItem(moviesTabIndex) is MoviesFragment)
            (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).updateMovieAdapterFromMasterSearch()
    }

    fun updateSeriesAdapterFromMasterSearch() {
        if (myAdapter?.getItem(seriesTabIndex) is SeriesFragment)
            (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).updateSeriesAdapterFromMasterSearch()
    }

    /**
     * The argument order differs from the fragment method, which takes calledFrom first.
     */
    fun updateMovieFavoritesInAdapterFromLocalDB(
        streamId: String?,
        categoryId: String?,
        calledFrom: String,
        position: Int
    ) {
        if (myAdapter?.getItem(moviesTabIndex) is MoviesFragment)
            (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).updateMovieFavoritesInAdapterFromLocalDB(
                calledFrom,
                streamId,
                categoryId,
                position
            )
    }

    /**
     * Series uses the same reordering: calledFrom is passed first.
     */
    fun updateSeriesFavoritesInAdapterFromLocalDB(
        seriesId: String?,
        categoryId: String?,
        calledFrom: String,
        position: Int
    ) {
        if (myAdapter?.getItem(seriesTabIndex) is SeriesFragment)
            (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).updateSeriesFavoritesInAdapterFromLocalDB(
                calledFrom,
                seriesId,
                categoryId,
                position
            )
    }

    // Forwards the zoom to the movies or series fragment shown on the current page
    fun zoomInCategoriesTitle(i: Int) {
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).zoomInCategoriesTitle(i)
        } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).zoomInCategoriesTitle(i)
        }
    }

    /**
     * Called with 0 when the Movies or Series tab gains focus.
     */
    fun zoomOutCategoriesTitle(i: Int) {
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).zoomOutCategoriesTitle(i)
        } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).zoomOutCategoriesTitle(i)
        }
    }

    /**
     * Refreshes the whole top picks adapter, unlike the overload that takes a stream id.
     */
    fun notifyTopPicksAdapter() {
        val homeFragment = myAdapter?.getItem(homeTabIndex)
        if (homeFragment is HomeFragment) {
            homeFragment.notifyTopPicksAdapterFull()
        }
    }

    override fun addDeviceFirebase(callback: AddDeviceFirebaseCallback?) {}

    override fun getAnnouncementsFirebase(callback: GetAnnouncementsSBPPanelCallback?) {}

    override fun onFailed(message: String?) {}

    override fun readAnnouncementFirebase(callback: ReadAnnouncementFirebaseCallback?) {}

    /**
     * Logout confirmation built on the exit-app layout, with a new title, message and positive
     * label. Focus starts on the logout button. Logout dismisses first and then runs logoutUser;
     * Cancel only dismisses, and the dismiss listener set in showUserLogoutDialog lowers the
     * shadow.
     */
    inner class CustomDialogLogoutUser(private val c: Activity) : Dialog(c) {
        var tvTitle: TextView? = null
        var tvMessage: TextView? = null
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var btnLogout: LinearLayout? = null
        var btnCancel: LinearLayout? = null


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            btnLogout = findViewById(R.id.btn_exit)
            btnCancel = findViewById(R.id.btn_cancel)
            tvTitle = findViewById(R.id.container_top)
            tvMessage = findViewById(R.id.title_exit_app)
            tvPositiveButton = findViewById(R.id.tv_positive_button)
            tvNegativeButton = findViewById(R.id.tv_negative_button)

            tvTitle?.text = resources.getString(R.string.logoutt)
            tvMessage?.text = resources.getString(R.string.logout_message)
            tvPositiveButton?.text = resources.getString(R.string.logoutt)


            btnLogout?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener()

            btnLogout?.requestFocus()
            btnLogout?.setOnClickListener {
                dismiss()
                logoutUser()
            }

            btnCancel?.setOnClickListener {
                dismiss()
            }
        }

        /**
         * Colors a button's label by the view's tag from the layout. btn_exit and btn_cancel turn
         * white on focus and return to the theme's defaultTextColor on blur; other tags are
         * ignored.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    try {

                        val appDefaultColor = Common.getColorAccordingToTheme(context, R.attr.defaultTextColor)

                        if (v != null && v.tag != null && v.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(appDefaultColor)
                        } else if (v != null && v.tag != null && v.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(appDefaultColor)
                        }
                    } catch (e: Exception) {

                    }

                } else {
                    try {

                        if (v != null && v.tag != null && v.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        } else if (v != null && v.tag != null && v.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        }
                    } catch (e: Exception) {

                    }

                }
            }
        }
    }

    /**
     * Parental PIN question built on the exit layout: Yes opens the PIN setup dialog, and No
     * applies the default PIN and then dismisses.
     */
    inner class CustomDialogParentalCodeSetupConfirmation(private val c: Activity) : Dialog(c) {
        var tvTitle: TextView? = null
        var tvMessage: TextView? = null
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var btnExit: LinearLayout? = null
        var btnCancel: LinearLayout? = null


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)

            btnExit = findViewById(R.id.btn_exit)
            btnCancel = findViewById(R.id.btn_cancel)
            tvPositiveButton = findViewById(R.id.tv_positive_button)
            tvNegativeButton = findViewById(R.id.tv_negative_button)
            tvTitle = findViewById(R.id.container_top)
            tvMessage = findViewById(R.id.title_exit_app)

            tvTitle?.text = c.getString(R.string.parental_code_setup)
            tvMessage?.text =
                c.getString(R.string.in_order_to_restrict_block_adult_content_we_recommend_parental_pin_code_setup_do_you_want_to_set_it_now)
            tvPositiveButton?.text = c.getString(R.string.yes)
            tvNegativeButton?.text = c.getString(R.string.no)

            btnExit?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener()

            btnExit?.requestFocus()
            btnExit?.setOnClickListener {
                dismiss()
                setupParentalCodeFirstTimeDialog()
            }

            btnCancel?.setOnClickListener {
                setupDefaultParentalPinCode()
                dismiss()
            }
        }

        /**
         * Same tag-based recoloring as the logout dialog.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    try {

                        val appDefaultColor = Common.getColorAccordingToTheme(context, R.attr.defaultTextColor)

                        if (v != null && v.tag != null && v.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(appDefaultColor)
                        } else if (v != null && v.tag != null && v.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(appDefaultColor)
                        }
                    } catch (e: Exception) {

                    }

                } else {
                    try {

                        if (v != null && v.tag != null && v.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        } else if (v != null && v.tag != null && v.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        }
                    } catch (e: Exception) {

                    }

                }
            }
        }
    }

    /**
     * Permission prompt built on the exit layout; permissionType, either post_notifications or
     * draw_over_other_apps, decides what OK does.
     */
    inner class CustomDialogRuntimePermissionConfirmation(
        private val c: Activity,
        private val permissionMessage: String,
        private val permissionType: String
    ) : Dialog(c) {
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var tvMessage: TextView? = null
        var tvTitle: TextView? = null
        var btnExit: LinearLayout? = null
        var btnCancel: LinearLayout? = null

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            this.btnExit = findViewById(R.id.btn_exit)
            this.btnCancel = findViewById(R.id.btn_cancel)
            this.tvPositiveButton = findViewById(R.id.tv_positive_button)
            this.tvNegativeButton = findViewById(R.id.tv_negative_button)
            this.tvTitle = findViewById(R.id.container_top)
            this.tvMessage = findViewById(R.id.title_exit_app)
            tvTitle?.text = c.getString(R.string.permissionreq)
            tvMessage?.text = permissionMessage
            tvPositiveButton?.text = c.getString(R.string.ok)
            tvNegativeButton?.text = c.getString(R.string.nothanksst)
            btnExit?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnExit?.requestFocus()

            btnExit?.setOnClickListener {
                this@CustomDialogRuntimePermissionConfirmation.dismiss()
                // For notifications, OK restarts askNotificationPermission. For the overlay it
                // stores accepted and opens the system overlay settings page for this package. In
                // both cases the dismiss listener from showDialogRuntimePermissionConfirmation
                // still runs checkNextDialog.
                if (permissionType.equals("post_notifications")) {
                    askNotificationPermission()
                } else if (permissionType.equals("draw_over_other_apps")) {
                    try {
                        Common.setDrawOverOtherAppsRuntimePermissionStatusPrefs(
                            this@DashboardTVActivity,
                            "accepted"
                        )
                        // This will open Settings screen, asking for "Display over other apps" runtime permission
                        startActivity(
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:$packageName")
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            // Cancel stores denied only for the overlay prompt.
            btnCancel?.setOnClickListener {
                if (permissionType.equals("draw_over_other_apps")) {
                    Common.setDrawOverOtherAppsRuntimePermissionStatusPrefs(
                        this@DashboardTVActivity,
                        "denied"
                    )
                }
                this@CustomDialogRuntimePermissionConfirmation.dismiss()
            }
        }

        /**
         * Unfocused labels here use the theme's textTitle color, not defaultTextColor as in the
         * logout and PIN dialogs.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white, null
                                )
                            )
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white, null
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        val color =
                            Common.getColorAccordingToTheme(context, R.attr.textTitle)
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(color)
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(color)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Playlist update confirmation built on the exit layout with a new title, message and positive
     * label; the negative label keeps the layout's text.
     */
    inner class CustomDialogRefreshAllContent(private val c: Activity) : Dialog(c) {
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var tvMessage: TextView? = null
        var tvTitle: TextView? = null
        var btnRefresh: LinearLayout? = null
        var btnCancel: LinearLayout? = null

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            this.btnRefresh = findViewById(R.id.btn_exit)
            this.btnCancel = findViewById(R.id.btn_cancel)
            this.tvTitle = findViewById(R.id.container_top)
            this.tvMessage = findViewById(R.id.title_exit_app)
            this.tvPositiveButton = findViewById(R.id.tv_positive_button)
            this.tvNegativeButton = findViewById(R.id.tv_negative_button)

            tvTitle?.text = resources.getString(R.string.update_playlist)
            tvMessage?.text = resources.getString(R.string.are_you_sure_you_want_to_update_movies_and_series)
            tvPositiveButton?.text = resources.getString(R.string.update)
            btnRefresh?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnRefresh?.requestFocus()

            btnRefresh?.setOnClickListener {
                this@CustomDialogRefreshAllContent.dismiss()
                startActivity(Intent(this@DashboardTVActivity, ImportDataActivity::class.java))
                finish()
            }
            btnCancel?.setOnClickListener {
                binding?.viewDialogShadow?.visibility = View.GONE
                binding?.tabSeries?.requestFocus()
                this@CustomDialogRefreshAllContent.dismiss()
            }
        }

        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white, null
                                )
                            )
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white, null
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        val color =
                            Common.getColorAccordingToTheme(context, R.attr.textTitle)
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(color)
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(color)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Dashboard focus handler, keyed on the focused view's tag. It moves the pager without
     * animation and brings fragment state in line with the newly focused tab. A tag that matches
     * no branch does nothing, and any exception thrown inside the handler is swallowed, so a focus
     * change never crashes the activity.
     *
     * Focus handler for the dashboard's own views; these functions recolour the icons for focused
     * and unfocused states.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        /**
         * When focused, the icon gets a white tint with SRC_IN. When unfocused, it gets the
         * theme's textTitle through setColorFilter(int), which uses SRC_ATOP.
         */
        private fun focusOnAnnouncementIcon(hasFocus: Boolean) {
            if (hasFocus) {
                binding?.ivAnnouncement?.setColorFilter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    ), PorterDuff.Mode.SRC_IN
                )
            } else {
                val themeColor = Common.getColorAccordingToTheme(context, R.attr.textTitle)
                binding?.ivAnnouncement?.setColorFilter(themeColor)
            }
        }

        /**
         * Chooses the VPN icon state: connected or disconnected when a last connected profile
         * exists, depending on VpnStatus.isVPNActive, and idle otherwise. The first argument is
         * true when focused and the night-mode setting when not.
         */
        fun focusOnVPNIcon(hasFocus: Boolean) {
            if (hasFocus) {
                if (vpnConnectivityHelper != null && vpnConnectivityHelper?.isLastConnectedProfileAvailable == true) {
                    if (VpnStatus.isVPNActive()) {
                        vpnConnectivityHelper?.updateVPNIcon(
                            true,
                            vpnConnectivityHelper?.VPN_STATE_CONNECTED
                        )
                    } else {
                        vpnConnectivityHelper?.updateVPNIcon(
                            true,
                            vpnConnectivityHelper?.VPN_STATE_DISCONNECTED
                        )
                    }
                } else {
                    vpnConnectivityHelper?.updateVPNIcon(
                        true,
                        vpnConnectivityHelper?.VPN_STATE_IDLE
                    )
                }
            } else {
                if (vpnConnectivityHelper != null && vpnConnectivityHelper?.isLastConnectedProfileAvailable == true) {
                    if (VpnStatus.isVPNActive()) {
                        vpnConnectivityHelper?.updateVPNIcon(
                            Common.getNightMode(context),
                            vpnConnectivityHelper?.VPN_STATE_CONNECTED
                        )
                    } else {
                        vpnConnectivityHelper?.updateVPNIcon(
                            Common.getNightMode(context),
                            vpnConnectivityHelper?.VPN_STATE_DISCONNECTED
                        )
                    }
                } else {
                    vpnConnectivityHelper?.updateVPNIcon(
                        Common.getNightMode(context),
                        vpnConnectivityHelper?.VPN_STATE_IDLE
                    )
                }
            }
        }

        /**
         * Gaining focus switches the pager to the tab's page and prepares neighbouring pages.
         * Losing focus matters only for the announcement card, whose tints are reset.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    // Set on every focus gain, whatever the tag.
                    AppConst.shouldAnimateFragmentOnResume = true

                    // Search tab: shows page 0, lifts the search page's first-focus block, and
                    // runs any pending home refresh.
                    if (v?.tag == "search") {
                        AppConst.blockMasterSearchFocusFirstTime = false
                        binding?.viewPager2?.setCurrentItem(masterSearchTabIndex, false)
                        // refresh the home section adapters when flagged, then clear the flag
                        if (AppConst.shouldRefreshHomeSectionAdapters) {
                            AppConst.shouldRefreshHomeSectionAdapters = false
                            if (myAdapter != null && myAdapter?.getItem(homeTabIndex) != null) {
                                (myAdapter?.getItem(homeTabIndex) as HomeFragment).notifyTopPicksAdapterFull()
                                (myAdapter?.getItem(homeTabIndex) as HomeFragment).refreshContinueWatchingAdapterMovies()
                                (myAdapter?.getItem(homeTabIndex) as HomeFragment).refreshContinueWatchingAdapterSeries()
                            }
                        }
                    }

                    else if (v?.tag == "home") {
                        // Home tab: clears the search results and stops the orb, releases the live
                        // player when flagged, and stops the live page's EPG handler.
                        binding?.viewPager2?.setCurrentItem(homeTabIndex, false)
                        try {
                            if (myAdapter != null) {
                                if (myAdapter?.getItem(masterSearchTabIndex) != null) {
                                    (myAdapter?.getItem(masterSearchTabIndex) as MasterSearchFragment).clearMasterSearchResults(true)
                                    stopSearchOrb()
                                }
                            }
                        } catch (e: Exception) {}
                        if (AppConst.shouldReleaseLiveFragmentPlayer) {
                            try {
                                if (myAdapter != null) {
                                    if (myAdapter?.getItem(liveTabIndex) != null) {
                                        (myAdapter?.getItem(liveTabIndex) as LiveFragment).releasePlayer()
                                    }
                                }
                            } catch (e: Exception) {}
                        }
                        if (myAdapter != null) {
                            if (myAdapter?.getItem(liveTabIndex) != null)
                                (myAdapter?.getItem(liveTabIndex) as LiveFragment).stopEPGHandler()
                        }
                    }

                    else if (v?.tag == "live") {
                        // Live tab: fetches the EPG and restarts its handler, runs any pending
                        // movies refresh, resets the movies row index, and runs any pending home
                        // refresh.
                        binding?.viewPager2?.setCurrentItem(liveTabIndex, false)

                        try {
                            if (myAdapter != null) {
                                if (myAdapter?.getItem(liveTabIndex) != null) {
                                    (myAdapter?.getItem(liveTabIndex) as LiveFragment).fetchLatestEPGAndRestartEPGHandler()
                                }
                            }
                        } catch (e: Exception) {}

                        // refresh the MoviesFragment adapters when flagged, then clear the flag
                        try {
                            if (AppConst.shouldRefreshMovieFragmentAdapters) {
                                AppConst.shouldRefreshMovieFragmentAdapters = false
                                if (myAdapter != null) {
                                    if (myAdapter?.getItem(moviesTabIndex) != null) {
                                        (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).notifyFullAdapter()
                                    }
                                }
                            }
                        } catch (e: Exception) {}
                        try {
                            if (myAdapter != null) {
                                if (myAdapter?.getItem(moviesTabIndex) != null) {
                                    (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).resetRowIndex()
                                }
                            }
                        } catch (e: Exception) {}

                        // refresh the home section adapters when flagged, then clear the flag
                        if (AppConst.shouldRefreshHomeSectionAdapters) {
                            AppConst.shouldRefreshHomeSectionAdapters = false
                            if (myAdapter != null) {
                                if (myAdapter?.getItem(homeTabIndex) != null) {
                                    (myAdapter?.getItem(homeTabIndex) as HomeFragment).notifyTopPicksAdapterFull()
                                    (myAdapter?.getItem(homeTabIndex) as HomeFragment).refreshContinueWatchingAdapterMovies()
                                    (myAdapter?.getItem(homeTabIndex) as HomeFragment).refreshContinueWatchingAdapterSeries()
                                }
                            }
                        }
                    }

                    else if (v?.tag == "movies") {
                        // Movies tab: zooms out the category titles, releases the live player when
                        // flagged, stops the EPG handler, runs any pending series refresh, and
                        // resets the series row index.
                        binding?.viewPager2?.setCurrentItem(moviesTabIndex, false)
                        zoomOutCategoriesTitle(0)

                        try {
                            // release the live fragment player when flagged
                            if (AppConst.shouldReleaseLiveFragmentPlayer) {
                                try {
                                    if (myAdapter != null) {
                                        if (myAdapter?.getItem(liveTabIndex) != null) {
                                            (myAdapter?.getItem(liveTabIndex) as LiveFragment).releasePlayer()
                                        }
                                    }
                                } catch (e: Exception) {}
                            }
                            // stop the EPG handler in the live fragment
                            if (myAdapter != null) {
                                if (myAdapter?.getItem(liveTabIndex) != null) {
                                    (myAdapter?.getItem(liveTabIndex) as LiveFragment).stopEPGHandler()
                                }
                            }
                        } catch (e: Exception) {}

                        // refresh the SeriesFragment adapters when flagged, then clear the flag
                        try {
                            if (AppConst.shouldRefreshSeriesFragmentAdapters) {
                                AppConst.shouldRefreshSeriesFragmentAdapters = false
                                if (myAdapter != null) {
                                    if (myAdapter?.getItem(seriesTabIndex) != null) {
                                        (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).notifyFullAdapter()
                                    }
                                }
                            }
                        } catch (e: Exception) {}
                        if (myAdapter != null) {
                            if (myAdapter?.getItem(seriesTabIndex) != null) {
                                (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).resetRowIndex()
                            }
                        }
                    }

                    else if (v?.tag == "series") {
                        // Series tab: makes the header icons focusable again with neutral tints,
                        // runs any pending movies refresh, and resets the movies row index.
                        binding?.viewPager2?.setCurrentItem(seriesTabIndex, false)
                        zoomOutCategoriesTitle(0)
                        // keeps top right icons focusable when SeriesFragment is to be opened
                        makeTopRightIconsFocusableOnProfileFragmentOpening(true)
                        // and set them false so they are not selected by default
                        focusOnAnnouncementIcon(false)
                        focusOnVPNIcon(false)

                        // refresh the MoviesFragment adapters when flagged, then clear the flag
                        try {
                            if (AppConst.shouldRefreshMovieFragmentAdapters) {
                                AppConst.shouldRefreshMovieFragmentAdapters = false
                                if (myAdapter != null) {
                                    if (myAdapter?.getItem(moviesTabIndex) != null) {
                                        (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).notifyFullAdapter()
                                    }
                                }
                            }
                        } catch (e: Exception) {}
                        if (myAdapter != null) {
                            if (myAdapter?.getItem(moviesTabIndex) != null) {
                                (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).resetRowIndex()
                            }
                        }
                    }

                    else if (v?.tag == "profile") {
                        // Profile card: the header icons lose focusability while the panel opens;
                        // then any pending series refresh runs and the series row index is reset.
                        makeTopRightIconsFocusableOnProfileFragmentOpening(false)
                        focusOnAnnouncementIcon(false)
                        focusOnVPNIcon(false)
                        showProfileFragment()

                        try {
                            // refresh the SeriesFragment adapters when flagged, then clear the flag
                            if (AppConst.shouldRefreshSeriesFragmentAdapters) {
                                AppConst.shouldRefreshSeriesFragmentAdapters = false
                                if (myAdapter != null) {
                                    if (myAdapter?.getItem(seriesTabIndex) != null) {
                                        (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).notifyFullAdapter()
                                    }
                                }
                            }
                        } catch (e: Exception) {}
                        if (myAdapter != null) {
                            if (myAdapter?.getItem(seriesTabIndex) != null) {
                                (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).resetRowIndex()
                            }
                        }
                    }

                    else if (v?.tag == "cv_announcement") {
                        // The header icons only retint themselves and reset the series row index;
                        // neither moves the pager.
                        focusOnAnnouncementIcon(true)
                        focusOnVPNIcon(false)

                        if (myAdapter != null) {
                            if (myAdapter?.getItem(seriesTabIndex) != null) {
                                (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).resetRowIndex()
                            }
                        }
                    }

                    else if (v?.tag == "cv_vpn") {
                        focusOnAnnouncementIcon(false)
                        focusOnVPNIcon(true)

                        if (myAdapter != null) {
                            if (myAdapter?.getItem(seriesTabIndex) != null) {
                                (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).resetRowIndex()
                            }
                        }
                    }
                }
                catch (e: Exception) {}
            }
            else {
                // Only the announcement card resets the tints on blur; the VPN card's tint is not
                // reset here.
                if (v?.tag == "cv_announcement") {
                    focusOnAnnouncementIcon(false)
                    focusOnVPNIcon(false)
                }
            }
        }
    }
}
