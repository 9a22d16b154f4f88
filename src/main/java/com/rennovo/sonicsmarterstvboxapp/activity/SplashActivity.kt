/*
 * The launch screen decides where the app goes next by reacting to events from SplashViewModel.
 * onCreate sets up the binding and SplashActivityHelper, makes back presses do nothing, subscribes
 * to the push topic and starts collecting loginAction; onStart makes sure a Firebase user exists.
 * Each event either calls back into the view model (authorizing, the import check, the DNS check,
 * OneStream validation), stores values through Common, or has the helper open the login,
 * multi-user, import or dashboard screen. playlistModel keeps the user from the last AuthorizeUser
 * event so that later events can reuse it.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.ErrorType
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySplashBinding
import com.rennovo.sonicsmarterstvboxapp.helper.SplashActivityHelper
import com.rennovo.sonicsmarterstvboxapp.interfaces.SplashEventListener
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.CustomWorkManagerClass_BG_Content_UPDATE
import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog
import com.rennovo.sonicsmarterstvboxapp.viewmodel.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(), SplashEventListener {
    /**
     * Set in checkSignIn during onStart, so it stays null until the first start.
     */
    private var mAuth: FirebaseAuth? = null
    /**
     * Built in onCreate with this activity as its listener; every navigation below goes through
     * its proceedToActivity with a key such as "login" or "dashboard".
     */
    var helper: SplashActivityHelper? = null
    lateinit var context: Context
    /**
     * The viewModels delegate scopes the view model to this activity, so it survives configuration
     * changes.
     */
    private val viewModel by viewModels<SplashViewModel>()
    private fun addObservers() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarts on the next start, so
            // no navigation or toast runs while it is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loginAction.collect { event ->
                    when (event) {
                        is SplashViewModel.UiEvent.AuthorizeUser -> {
                            // Stored because CheckDNSAvailableInClientArea carries only a URL and
                            // needs the same user passed on.
                            playlistModel = event.user
                            // When the helper is null, the authorizing message defaults to shown.
                            viewModel.authorizeLastLoggedInUser(
                                event.user, helper?.shouldDisplayPlayListAuthorizingMessageValue
                                    ?: true, Common.getDeviceUUID(context), Common.getCurrentAPPType(context)
                            )
                        }

                        is SplashViewModel.UiEvent.ProceedToLogin -> {
                            helper?.proceedToActivity("login")
                        }

                        is SplashViewModel.UiEvent.ProceedToMultiUser -> {
                            helper?.proceedToActivity("multi-user")
                        }

                        is SplashViewModel.UiEvent.SetCurrentAppType -> Common.setCurrentAPPType(
                            event.appType,
                            context
                        )

                        is SplashViewModel.UiEvent.ShouldDisplayPlayListAuthorizingMessage -> binding?.containerCheckAuthorization?.visibility =
                            View.VISIBLE

                        is SplashViewModel.UiEvent.OnAPIResponseError -> {
                            // Both error kinds do the same thing: a toast with the error's string
                            // resource, then the login screen.
                            when (val errorType = event.errorType) {
                                is ErrorType.ERROR_TYPE_LOGIN_API -> {
                                    loginFailedOnSuccessRsponse(
                                        getString(errorType.errorMessageResID)
                                    )
                                }

                                is ErrorType.ERROR_TYPE_SBP_PANEL_API -> {
                                    loginFailedOnSuccessRsponse(
                                        getString(errorType.errorMessageResID)
                                    )
                                }

                            }
                        }

                        is SplashViewModel.UiEvent.SetUserID -> Common.setUserID(event.userID, context)
                        is SplashViewModel.UiEvent.CheckPlaylistImportStatus -> {
                            // If an import for the current user was cut short when the app was
                            // killed, the import screen resumes it; return@collect ends handling
                            // of this event only, and collection goes on.
                            if (Common.getAppImportPlaylistContentStatusAfterAppKilledInBGOnHomePress(
                                    context, Common.getUserID(context)
                                )
                            ) {
                                helper?.proceedToActivity("import")
                                return@collect
                            }
                            // A background update that finished since the last start is swapped in before the dashboard reads the content.
                            if (Common.getPlaylistUpdateStatusInBackground(context) == AppConst.DOWNLOADED_STATUS) {
                                // The copy runs on the IO dispatcher to keep the main thread free.
                                // The status is cleared only afterwards so the next launch does
                                // not copy the same content again.
                                withContext(Dispatchers.IO) { Common.copyAllDownloadedContentFromBackupTables() }
                                Common.setPlaylistUpdateStatusInBackground(context, "")
                            }
                            // With auto-update on, the view model compares the update interval
                            // (hours or days, plus a duration) and replies with a dashboard,
                            // import or background-update event; with it off, the dashboard opens
                            // directly.
                            if (Common.checkAutoUpdateContentStatus(context)) {
                                viewModel.checkPlaylistImportStatus(
                                    Common.getUserID(context),
                                    Common.getAutoUpdateContentHoursOrDays(context),
                                    Common.getAutoUpdateContentDuration(context),
                                    Common.checkAutoUpdateContentStatus(context)
                                )

                            } else {
                                helper?.proceedToActivity("dashboard")
                            }
                        }

                        is SplashViewModel.UiEvent.ProceedToDashboard -> {
                            helper?.proceedToActivity("dashboard")
                        }

                        is SplashViewModel.UiEvent.ProceedToImport -> {
                            helper?.proceedToActivity("import")
                        }

                        is SplashViewModel.UiEvent.UpdateContentInBackground -> {
                            // The one-time worker is only enqueued; the dashboard opens at once
                            // without waiting for it to finish.
                            WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.Builder(CustomWorkManagerClass_BG_Content_UPDATE::class.java).build())
                            helper?.proceedToActivity("dashboard")
                        }

                        is SplashViewModel.UiEvent.CheckDNSAvailableInClientArea -> {
                            // Uses the user saved from the last AuthorizeUser event and tags the
                            // request with "splash" as its source.
                            viewModel.handleDNSResponseFromPanel(
                                event.url,
                                Common.getCurrentAPPType(context),
                                playlistModel,
                                "splash"
                            )

                        }

                        is SplashViewModel.UiEvent.ShowPlaylistExpiredStatusMessage -> {
                            // The toast reads as the account-status string, " : ", then the status
                            // the server returned, and the user is sent to login.
                            loginFailedOnSuccessRsponse(
                                getString(R.string.account_status) + " : " + event.status
                            )
                        }

                        is SplashViewModel.UiEvent.OneStreamAuthTokenResultSuccess -> {
                            // The token is saved before validation begins, so it is already stored
                            // whichever way validation turns out.
                            Common.setOneStreamToken(event.authToken, context)
                            viewModel.validatePlaylistOneStream(
                                event.authToken,
                                event.playlistModel,
                                event.isMultiDNSRequest,
                                event.serverList
                            )
                        }
                    }
                }
            }
        }


    }

    /**
     * Nullable, and set only in onCreate.
     */
    var binding: ActivitySplashBinding? = null
    /**
     * An empty model until an AuthorizeUser event replaces it.
     */
    var playlistModel: MultiUserDBModel = MultiUserDBModel()
    /**
     * The listener entry point that starts the view model's check of the stored user, which in
     * turn sends the events handled above.
     */
    override fun onCheckUserAndProceed() {
        viewModel.checkUserAndProceed()
    }

    /**
     * Runs on every start, but signs in only when there is no current user; an exception from
     * getting the instance also leads to an attempt to sign in.
     */
    private fun checkSignIn() {
        try {
            mAuth = FirebaseAuth.getInstance()
            if (mAuth?.currentUser == null) {
                signInAnonymously()
            }
        } catch (e: Exception) {
            signInAnonymously()
        }
    }

    /**
     * Both branches register an empty callback, so back does nothing on this screen. Android 13
     * and later use OnBackInvokedDispatcher; older versions use a lifecycle-bound
     * OnBackPressedCallback.
     */
    private fun handleBackPress() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) { }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {}
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        context = this
        // The helper needs the binding, so it is built after inflation. context is set before
        // addObservers because the event handlers read it, and a lateinit value read earlier would
        // throw.
        helper = SplashActivityHelper(this, binding, this).apply {
            init()
        }
        handleBackPress()
        subscribeFCMPushNotificationToTopic()
        addObservers()
    }

    override fun onStart() {
        super.onStart()
        checkSignIn()

    }

    internal fun loginFailedOnSuccessRsponse(message: String) {
        // Posting to the main looper lets any thread call this. An empty message skips the toast
        // and leaves the authorization container as it is, but the user still goes to login. Any
        // exception is swallowed.
        Handler(Looper.getMainLooper()).post {
            try {
                if (message.isNotEmpty()) {
                    Common.showToast(context, message)
                    binding?.containerCheckAuthorization?.visibility = View.GONE
                }
                helper?.proceedToActivity("login")
            } catch (_: Exception) {
            }
        }
    }

    /**
     * The success and failure listeners are empty, so the outcome is not acted on here; they are
     * bound to this activity's lifecycle.
     */
    private fun signInAnonymously() {
        mAuth?.signInAnonymously()?.addOnSuccessListener(this) {
        }?.addOnFailureListener(this) {
        }
    }

    private fun subscribeFCMPushNotificationToTopic() {
        // Every install joins the "all" topic. A failure is only logged and does not hold up the
        // splash flow.
        FirebaseMessaging.getInstance().subscribeToTopic("all")
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    SmartersLog.e("SplashActivity", task.toString())
                }
            }
    }


}
