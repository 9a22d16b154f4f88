/*
 * Runs the login screen of the TV box app: it sends credentials entered or activated here through
 * several validation paths, then opens the dashboard or import screen. LoginActivityHelper owns
 * the form and reports user actions as LoginActivityEvents. The activity copies the playlist
 * fields into its shared playlistModel and hands the work to LoginViewModel or
 * ActivationPresenter. The view model's UiEvents, collected in addObservers, end in a toast, a
 * status dialog or proceedToScreen. A layout listener keeps the helper's keyboard flag current,
 * and the back handler reads that flag to choose between hiding the keyboard and asking to exit.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.Requests
import com.rennovo.sonicsmarterstvboxapp.callback.ActivationCallBack
import com.rennovo.sonicsmarterstvboxapp.callback.ActivationClientCallBack
import com.rennovo.sonicsmarterstvboxapp.callback.ErrorType
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLoginBinding
import com.rennovo.sonicsmarterstvboxapp.helper.LoginActivityHelper
import com.rennovo.sonicsmarterstvboxapp.interfaces.ActivationInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.LoginEventsInterface
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.presenter.ActivationPresenter
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.LoginActivityEvents
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.viewmodel.LoginViewModel
import com.rennovo.sonicsmarterstvboxapp.vpn.activities.VPNProfileActivity
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.system.exitProcess

/**
 * Serves as the activation view, the exit-dialog listener and the activation request listener, so
 * results from the presenter, the dialog and the request all come back through the overrides
 * below.
 */
class LoginActivity : Hilt_LoginActivity(), ActivationInterface,
    OnBackClickListenerFromDialog, Requests.IRequestListener {
    /**
     * Assigned to this activity in onCreate before any other use; as a lateinit, reading it
     * earlier throws.
     */
    lateinit var context: Context
    lateinit var settingsSharedPrefs: SharedPreferences
    /**
     * Passed to the helper in initLoginHelper and read and written by the activation paths, so it
     * must be set before onCreate reaches initLoginHelper.
     */
    lateinit var loginSharedPrefs: SharedPreferences
    /**
     * Created and registered only on API 33 and above; onDestroy unregisters it under the same
     * version check.
     */
    private lateinit var customBackPressCallbackTiramisu: OnBackInvokedCallback
    private var binding: ActivityLoginBinding? = null
    private var loginActivityhelper: LoginActivityHelper? = null
    /**
     * Replaced with a new presenter on every ActivateCode event.
     */
    private var activationPresenter: ActivationPresenter? = null
    private val viewModel by viewModels<LoginViewModel>()

    /**
     * Filled from the activation response in onResponse; an empty username or password stops that
     * path there.
     */
    private var codeActivationUsername: String = ""
    private var codeActivationPassword: String = ""
    var codeActivationMessage: String = ""
    /**
     * The single model shared by all login paths; events overwrite five of its fields in place, so
     * fields set earlier, such as magportal, survive between steps.
     */
    private val playlistModel = MultiUserDBModel()

    // A verified TV code leaves the account's credentials in the login preferences, which the
    // activated-client path reads.
    private val loginWithMobile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Both arguments are null because validateActiveLoginClient ignores them and reads the
        // stored credentials instead.
        if (it.resultCode == RESULT_OK) validateActiveLoginClient(null, null)
    }

    private fun addObservers() {
        lifecycleScope.launch {
            // Collection is cancelled whenever the activity drops below STARTED and is relaunched
            // each time it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loginAction.collect { event ->
                    when (event) {

                        is LoginViewModel.UiEvent.SetCurrentAppType -> {
                            Common.setCurrentAPPType(event.appType, context)
                        }

                        is LoginViewModel.UiEvent.OnAPIResponseError -> {
                            // The panel error and the login error are handled the same way: loader
                            // and shadow dismissed, then the resolved message shown as a toast.
                            when (event.errorType) {
                                is ErrorType.ERROR_TYPE_SBP_PANEL_API -> {
                                    loginFailedOnSuccessRsponse(getString(event.errorType.errorMessageResID))
                                }

                                is ErrorType.ERROR_TYPE_LOGIN_API -> {
                                    loginFailedOnSuccessRsponse(getString(event.errorType.errorMessageResID))
                                }
                            }
                        }

                        is LoginViewModel.UiEvent.SetUserID -> {
                            Common.setUserID(event.userID, context)
                        }

                        is LoginViewModel.UiEvent.ProceedToDashboard -> {
                            proceedToScreen("dashboard")
                        }

                        is LoginViewModel.UiEvent.ProceedToImport -> {
                            proceedToScreen("import")
                        }

                        is LoginViewModel.UiEvent.OnDNSReceivedFromPanel -> {
                            // The portal URL comes from the helper's server field and falls back
                            // to an empty string when the helper or its URL is null, before the
                            // panel DNS is processed.
                            playlistModel.magportal = loginActivityhelper?.getServerURL() ?: ""
                            viewModel.handleDNSResponseFromPanel(event.url, playlistModel)
                        }

                        is LoginViewModel.UiEvent.ShowToast -> {
                            Common.showToast(context, getString(event.messageRes))
                        }

                        LoginViewModel.UiEvent.DismissProgressLoader -> {
                            loginActivityhelper?.dismissProgressLoader()
                        }

                        is LoginViewModel.UiEvent.OneStreamAuthTokenResultSuccess -> {
                            // The token is saved before the second OneStream validation step runs,
                            // which receives the same token, model and server list.
                            Common.setOneStreamToken(event.authToken, context)
                            viewModel.validateLoginOneStream(
                                event.authToken,
                                event.playlistModel,
                                event.isMultiDNSRequest,
                                event.serverList
                            )
                        }

                        is LoginViewModel.UiEvent.ShowPlaylistExpiredStatusMessage -> {
                            loginActivityhelper?.showPlaylistStatusDialog(event.message)
                        }

                    }
                }
            }
        }
    }

    /**
     * On API 33+ the platform dispatcher gets the callback; older versions use the AndroidX
     * dispatcher bound to this lifecycle. Both behave the same: an open keyboard is hidden,
     * otherwise the exit dialog appears.
     */
    private fun handleBackPress() {
        if (Build.VERSION.SDK_INT >= 33) {
            customBackPressCallbackTiramisu = OnBackInvokedCallback {
                if (loginActivityhelper?.getKeyboardVisibility() == true) {
                    hideSoftKeyboard()
                } else {
                    showAppExitDialog()
                }
            }

            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, customBackPressCallbackTiramisu
            )
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (loginActivityhelper?.getKeyboardVisibility() == true) {
                        hideSoftKeyboard()
                    } else {
                        showAppExitDialog()
                    }
                }
            })
        }
    }

    private fun hideSoftKeyboard() {
        try {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                (currentFocus ?: binding?.background)?.windowToken, 0
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Requires binding to be inflated already; the activity is passed both as the host and as the
     * listener argument.
     */
    private fun initLoginHelper() {
        loginActivityhelper = LoginActivityHelper(this,
            binding,
            loginSharedPrefs,
            this,
            object : LoginEventsInterface {
                override fun onEvent(event: LoginActivityEvents) {
                    when (event) {
                        is LoginActivityEvents.hideShowIconPressed -> {
                            // Nothing to do for this event here
                        }

                        is LoginActivityEvents.hideKeyboard -> {
                            hideSoftKeyboard()
                        }

                        LoginActivityEvents.LaunchVPNProfile -> {
                            startActivity(Intent(context, VPNProfileActivity::class.java))
                        }

                        LoginActivityEvents.LaunchLoginWithMobileScreen -> {
                            loginWithMobile.launch(Intent(context, LoginWithMobileActivity::class.java))
                        }

                        LoginActivityEvents.LaunchMultiUserScreen -> {
                            startActivity(Intent(context, MultiUserActivity::class.java))
                            // Finishing here removes login from the back stack, so back from the
                            // multi-user screen does not return to it.
                            finish()
                        }

                        is LoginActivityEvents.RequestDNSFromSBPPanel -> {
                            // Copies the entered values into the shared model so later UiEvents,
                            // such as OnDNSReceivedFromPanel, see them; the view model itself is
                            // given the event's model.
                            playlistModel.username = event.playlistModel.username
                            playlistModel.password = event.playlistModel.password
                            playlistModel.name = event.playlistModel.name
                            playlistModel.loggedInUsing = event.playlistModel.loggedInUsing
                            playlistModel.activationCode = event.playlistModel.activationCode
                            viewModel.fetchDNSFromSBPPanel(
                                Common.getDeviceUUID(context), event.playlistModel
                            )
                        }

                        is LoginActivityEvents.ActivateCode -> {
                            playlistModel.username = event.playlistModel.username
                            playlistModel.password = event.playlistModel.password
                            playlistModel.name = event.playlistModel.name
                            playlistModel.loggedInUsing = event.playlistModel.loggedInUsing
                            playlistModel.activationCode = event.playlistModel.activationCode
                            // The outcome comes back through this activity's ActivationInterface
                            // methods, such as validateActiveLoginClient or msgFailedtoLogin.
                            activationPresenter = ActivationPresenter(this@LoginActivity, context)
                            activationPresenter?.validateActClient(event.playlistModel)
                        }

                        is LoginActivityEvents.StoreServerUrls -> {
                            playlistModel.username = event.playlistModel.username
                            playlistModel.password = event.playlistModel.password
                            playlistModel.name = event.playlistModel.name
                            playlistModel.loggedInUsing = event.playlistModel.loggedInUsing
                            playlistModel.activationCode = event.playlistModel.activationCode
                            // A null URL list is sent as an empty string.
                            viewModel.storeServerUrls(event.urls ?: "", event.playlistModel)
                        }

                        is LoginActivityEvents.ValidateLogin -> {
                            viewModel.validatePlaylistHardcoded(event.playlistModel)
                        }

                        is LoginActivityEvents.ValidateOneStream -> {
                            viewModel.validateAndGetAuthTokenOneStreamHardcodedUser(event.playlistModel)
                        }
                    }
                }
            })
    }

    fun showShadowBehindDialog() {
        loginActivityhelper?.showShadowBehindDialog()
    }

    fun hideShadowBehindDialog() {
        loginActivityhelper?.hideShadowBehindDialog()
    }

    /*Method to show toast if api failed while fetching data*/
    internal fun loginFailedOnSuccessRsponse(msg: String) {
        hideShadowBehindDialog()
        loginActivityhelper?.dismissProgressLoader()
        try {
            if (msg.length > 0) {
                Common.showToast(context, msg)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Only the exact string "dashboard" opens the dashboard, with empty title, message and image
     * extras; any other value opens the import screen.
     */
    internal fun proceedToScreen(type: String) {
        try {
            // Stops the slider's auto cycling before the activity is left; a failure here does not
            // block navigation.
            binding?.imageSlider?.stopAutoCycle()
        } catch (_: Exception) {

        }
        loginActivityhelper?.dismissProgressLoader()
        val intent = if (type == "dashboard") {
            Intent(context, DashboardTVActivity::class.java).putExtra(
                AppConst.INTENT_TITLE,
                ""
            )
                .putExtra(AppConst.INTENT_MESSAGE, "")
                .putExtra(AppConst.INTENT_IMAGE, "")
        } else {
            Intent(context, ImportDataActivity::class.java)
        }
        startActivity(intent)
        // Finishing removes the login screen from the back stack once the next screen is started.
        finish()
    }

    /**
     * Runs on every onStart, and onStop removes the listener again, so at most one listener stays
     * attached while the activity is visible.
     */
    private fun setupKeyboardVisibilityListener() {
        observer = binding?.background?.viewTreeObserver
        observer?.addOnGlobalLayoutListener(globalLayoutListener)
    }


    // Treats the keyboard as visible when it covers more than 15% of the screen height
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        binding?.background?.getWindowVisibleDisplayFrame(r)
        val screenHeight: Int = binding?.background?.rootView?.height ?: 0
        // The part of the root view below the visible frame counts as keyboard; with a 1920 screen
        // and a visible bottom of 1200, 720 exceeds 288, so the keyboard counts as visible. With
        // no binding both values are 0 and the result is false.
        val keypadHeight = screenHeight - r.bottom
        loginActivityhelper?.setKeyboardVisibility(keypadHeight > screenHeight * 0.15)
    }


    /**
     * The shadow overlay shown here is hidden again by onCancelButtonClickedFromDialog.
     */
    private fun showAppExitDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
        Common.showAppExitDialog(this, this)
    }

    override fun validateActiveLogin(back: ActivationCallBack?, userAgent: String?) {
    }

    /**
     * Any network error during activation gives the same generic activation URL message.
     */
    override fun onError(error: com.androidnetworking.error.ANError) {
        loginActivityhelper?.dismissProgressLoader()
        try {
            Common.showToast(applicationContext, getString(R.string.activation_url_error))
        } catch (_: Exception) {
        }
    }

    override fun msgFailedtoLogin(msg: String?) {
        // Posted to the main looper so the loader and toast calls run on the UI thread, whatever
        // thread reports the failure.
        Handler(Looper.getMainLooper()).post {
            try {
                if (msg.toString().length > 0) {
                    loginActivityhelper?.dismissProgressLoader()
                    Common.showToast(this, msg.toString())
                } else {
                    loginActivityhelper?.dismissProgressLoader()
                    Common.showToast(
                        this, getString(R.string.your_activation_code_is_not_invalid)
                    )
                }
            } catch (_: Exception) {
                loginActivityhelper?.dismissProgressLoader()
            }
        }
    }


    /**
     * Both arguments are ignored. The credentials are read back from the login preferences, with
     * empty strings when absent, and are then sent to the panel DNS lookup.
     */
    override fun validateActiveLoginClient(back: ActivationClientCallBack?, userAgent: String?) {
        playlistModel.username =
            loginSharedPrefs.getString(AppConst.LOGIN_PREF_USERNAME, "").toString()
        playlistModel.password =
            loginSharedPrefs.getString(AppConst.LOGIN_PREF_PASSWORD, "").toString()
        viewModel.fetchDNSFromSBPPanel(
            Common.getDeviceUUID(context), playlistModel
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initLoginHelper, because the helper receives it, and the
        // helper must exist before initParams and the back handler use it.
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        context = this
        Common.blockFocus(binding?.clSliderContainer!!)
        Common.blockFocus(binding?.clBottomContainer)
        initLoginHelper()
        loginActivityhelper?.initParams(intent)
        handleBackPress()
        addObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Only API 33+ registered the platform callback; the catch also covers the case where
            // it was never assigned.
            if (Build.VERSION.SDK_INT >= 33) {
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(customBackPressCallbackTiramisu)
            }
        } catch (_: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        setupKeyboardVisibilityListener()
    }

    /**
     * Holds the tree observer from the last onStart so onStop can detach the listener from that
     * same observer.
     */
    private var observer: ViewTreeObserver? = null

    override fun onStop() {
        try {
            observer?.let {
                // Detaching from an observer that is no longer alive throws, so isAlive is checked
                // first; other failures are ignored.
                if (it.isAlive) it.removeOnGlobalLayoutListener(globalLayoutListener)
            }
        } catch (_: Exception) {
        }
        super.onStop()
    }

    override fun onPositiveButtonClickedFromDialog() {
        // The VPN is disconnected first, and the 300 ms delay gives that call time to run before
        // finishAffinity and exitProcess(0) end the app.
        Common.disconnectVPNIfRunning(context)
        Handler(Looper.getMainLooper()).postDelayed({
            finishAffinity()
            exitProcess(0)
        }, 300)
    }

    override fun onCancelButtonClickedFromDialog() {
        // Only hides the shadow overlay; the login screen stays as it was.
        binding?.viewDialogShadow?.visibility = View.GONE
    }

    override fun onResponse(response: JSONObject) {
        try {
            // Each key is read with JSONObject.get, so a missing key throws and ends in the
            // generic activation error toast.
            codeActivationUsername = response["username"].toString()
            codeActivationPassword = response["password"].toString()
            codeActivationMessage = response["message"].toString()
            // An empty username or password means activation failed, and the server's message is
            // shown instead.
            if (codeActivationUsername.equals("", ignoreCase = true) || codeActivationPassword.equals("", ignoreCase = true)) {
                loginActivityhelper?.dismissProgressLoader()
                Handler(Looper.getMainLooper()).post {
                    Common.showToast(this@LoginActivity.applicationContext, codeActivationMessage)
                }
            } else {
                // The credentials are saved so validateActiveLoginClient can read them later, then
                // copied into the shared model for the panel DNS lookup.
                loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_PASSWORD, codeActivationPassword).apply()
                loginSharedPrefs.edit().putString(AppConst.LOGIN_PREF_USERNAME, codeActivationUsername).apply()
                playlistModel.username = codeActivationUsername
                playlistModel.password = codeActivationPassword
                viewModel.fetchDNSFromSBPPanel(Common.getDeviceUUID(context), playlistModel)
            }


        } catch (e: Exception) {
            loginActivityhelper?.dismissProgressLoader()
            Common.showToast(context, getString(R.string.activation_url_error))
        }
    }
}
