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

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog, FirstTimeParentalCodeSetupDialogCallback,
    FirebaseInterface {

    private var shouldDPADListenEvents = false
    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback>()

    private var myAdapter: DashboardTVAdapter? = null
    private var context: Context? = null
    var singleValueEventListener: ValueEventListener? = null
    var ref: DatabaseReference? = null
    var rootNode: String = ""
    private var firebasePresenter: FirebasePresenter? = null
    private var APK_UPDATED_ON_FIRST_TIME = false
    private var recognizerIntent: Intent? = null
    private var mSpeechRecognizer: SpeechRecognizer? = null
    private lateinit var mSpeechOrbView: SpeechOrbViewCustom
    private var mSearchTextEditor: EditText? = null
    private var mSearchQuery: String? = null

    private var isHomeFragmentEmpty = false

    private var progressDialog: CustomDialogProgressLoader? = null
    private var binding: ActivityDashboardTvBinding? = null
    private var childFragment: ProfileFragment? = null

    private var fadeIn: Animation? = null
    private var fadeOut: Animation? = null
    private var drawablePositionInt = 0

    private var masterSearchTabIndex = 0
    private var customDialogSetupParentalPin: CustomDialogSetupParentalPin? = null

    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var settingsPreferencesSharedPref: SharedPreferences? = null
    private var sharedPreferenceRuntimePermissions: SharedPreferences? = null
    private var loginType: String? = null
    private var deviceName: String? = null
    private var userName = ""
    private var password = ""
    private var serverURL = ""
    private var serverProtocol = ""
    private var serverPortHttpS = ""
    private var serverPortHttp = ""
    private var serverPortRMTP = ""
    private var recentMoviesInfoModelList = ArrayList<RecentMoviesInfoModel>()
    private var drawOverOtherAppsMessage = ""

    //Announcement PopupWindow
    private var okHttpClient: OkHttpClient? = null
    private var retrofit: Retrofit? = null
    private var popupWindowAnnouncements: PopupWindow? = null
    private var rvAnnouncements: DpadRecyclerView? = null
    private var tvEmptyAnnouncements: TextView? = null
    private var announcementsAdapterPopupWindow: AnnouncementsAdapter? = null
    private var btnViewAll: TextView? = null


    private var isLoadingMoviesContent = true
    private var isLoadingSeriesContent = true

    private var callMovies: Call<VodInfoCallback>? = null
    private var callSeries: Call<JsonElement>? = null
    private var callMoviesOneStream: Call<VODSingleStreamInfoCallback>? = null

    private var oneStreamToken: String? = null
    private var vpnConnectivityHelper: VPNConnectivityHelper? = null
    /**
     * The tab indices start at 1. homeTabIndex is the page the player-screen broadcast refreshes.
     */
    private var homeTabIndex = 1
    private var liveTabIndex = 2
    private var moviesTabIndex = 3
    private var seriesTabIndex = 4
    private var lastAddedMoviesSeriesJob: Job? = null

    companion object {
        //	Permissions
        private const val REQUEST_RECORD_PERMISSION = 100
    }

    private var loadedFragments = ArrayList<String>()

    private val viewModel: CustomViewModelClass by viewModels()

    /**
     * Shows the overlay explanation only while the stored draw-over-apps status is empty. Once it
     * holds any value, or the permission is already held, or the device is below API 23, it goes
     * straight to checkNextDialog.
     */
    private fun askDrawOverOtherAppsPermissions() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this@DashboardTVActivity)) {
                    val status = Common.getDrawOverOtherAppsRuntimePermissionStatusPrefs(this)
                    if (status == "") {
                        showDialogRuntimePermissionConfirmation(
                            drawOverOtherAppsMessage,
                            "draw_over_other_apps"
                        ) {
                            SmartersLog.e("abc", "onNextConfirmed ")
                            checkNextDialog()
                        }
                        // The return keeps checkNextDialog from running twice. The dialog's
                        // confirm callback already calls it.
                        return
                    }
                }
            }
            checkNextDialog()

        } catch (e: Exception) {

        }
    }

    /**
     * This is the first step of the startup permission chain: notifications, then draw-over-apps,
     * then the update dialog. Without Google Play Services both permission steps are skipped and
     * only checkNextDialog runs.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Common.checkGooglePlayServicesAvailability(this@DashboardTVActivity)) {
            try {
                // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions move
                // on to the overlay step.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            this, android.Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        SmartersLog.e("permission", "asking permission")
                        // The launcher's result goes to onRequestPermissionResult. This branch
                        // does not call askDrawOverOtherAppsPermissions itself.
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

                        // This branch only advances the chain. Nothing is requested here.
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
     * The push dialog appears only when both title and message are non-empty. The image is
     * optional and defaults to an empty string.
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
     * This is registered as a property initializer because registerForActivityResult must be
     * called before the activity reaches STARTED. Registering later throws.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(RequestPermission()) { granted: Boolean ->
            onRequestPermissionResult(
                this, granted
            )
        }

    /**
     * The flag is cleared before the dialog is shown. The update dialog therefore appears at most
     * once, even if several permission branches reach this method.
     */
    private fun checkNextDialog() {
        if (APK_UPDATED_ON_FIRST_TIME) {
            APK_UPDATED_ON_FIRST_TIME = false
            updateDialog({
            }, {
            })
        }
    }

    private val localBroadcastReceiverSliderContentDownloadStatus = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateSliderContentInHomeMoviesSeries()
        }
    }

    /**
     * This clears the back-from-player flag and refreshes the continue-watching row. The refresh
     * happens only when the page at homeTabIndex is a HomeFragment.
     */
    private val localBroadcastReceiverFromPlayerScreen = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AppConst.isBackPressedFromPlayerScreen) {
                AppConst.isBackPressedFromPlayerScreen = false

            }
            SmartersLog.e("loggg", "movie continue watching adapter notified from broadcast")

            // The type check keeps the cast safe if the adapter has not yet placed HomeFragment at
            // homeTabIndex.
            if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {

                (myAdapter?.getItem(homeTabIndex) as HomeFragment).updateContinueWatchingMoviesAdapter(
                    "resume"
                )
            }
        }
    }

    /**
     * Every outcome ends in setupViewPager, so the tabs are built whether the lookup succeeds,
     * falls back or fails. Each failure path first turns off useMD5forFirebaseEncryption.
     */
    private fun createSingleValueEventListenerFirebaseDB() {
        singleValueEventListener = object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                AppConst.useMD5forFirebaseEncryption = false
                setupViewPager()
            }

            override fun onDataChange(rootSnapshot: DataSnapshot) {
                if (rootSnapshot.exists()) {
                    setupViewPager()
                    try {
                        // This detaches the listener once data is found under rootNode. Any
                        // exception from the removal is ignored.
                        ref?.child(rootNode)?.removeEventListener(singleValueEventListener!!)
                    } catch (e: Exception) {
                    }
                } else {
                    // Retry the lookup under the alternative root node
                    rootNode = Common.getFirebaseRootNodeAddress(context, false)
                    // This is a single-shot listener. setupViewPager runs whether or not the
                    // alternative node exists.
                    ref?.child(rootNode)?.addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            setupViewPager()
                        }

                        override fun onCancelled(error: DatabaseError) {
                            AppConst.useMD5forFirebaseEncryption = false
                            setupViewPager()
                        }
                    })
                }
            }
        }
    }

    /**
     * The shadow view is shown under the dialog and hidden again on dismiss. Touches outside
     * cannot close the dialog; only the back key can.
     */
    private fun dialogParentalCodeSetupConfirmation() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
        var dialog = CustomDialogParentalCodeSetupConfirmation(this).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
        dialog.setOnDismissListener { dialog ->
            binding?.viewDialogShadow?.visibility = View.GONE
        }

        // Both the down and up events of back are consumed. Cancelling only on ACTION_UP means one
        // press cancels the dialog once.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    // Touch-outside cancelling is re-enabled just before the back key cancels the
                    // dialog.
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.cancel()
                }
                return@setOnKeyListener true
            } else
                return@setOnKeyListener false
        }
    }

    /**
     * The shadow is hidden together with the popup. Any exception from the dismiss is ignored.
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
     */
    class CustomDialogProgressLoader(c: Activity, val message: String) :
        Dialog(c) {
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(com.rennovo.sonicsmarterstvboxapp.R.layout.custom_progress_loader)
            val tvMessage = findViewById<TextView>(R.id.progress_message)
            // With an empty message, the layout's own text stays in place.
            if (message.isNotEmpty() || message != "")
                tvMessage.text = message
        }
    }

}
