/*
 * Shows the screen that lists saved playlists and keeps all work in two places: a helper object
 * that owns the views and dialogs, and a view model that owns the data work. Clicks reach the
 * activity through the listener callbacks or the helper's event callback. The activity passes them
 * to the view model, which answers with UiEvent values that addObserver turns into helper calls,
 * stored preferences or navigation. onCreate must build the binding and the helper first, because
 * nearly every call goes through the nullable helper and does nothing while it is null. A local
 * broadcast, listened for only between onResume and onPause, reloads the list when a playlist
 * picture changes.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rennovo.sonicsmarterstvboxapp.adapter.MultiUserAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.ErrorType
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityMultiuserBinding
import com.rennovo.sonicsmarterstvboxapp.helper.MultiUserActivityHelper
import com.rennovo.sonicsmarterstvboxapp.interfaces.FileSelectedListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.interfaces.MultiUserActivityEventsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.MultiUserAdapterListener
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.MultiUserActivityEvents
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.viewmodel.MultiUserViewModel
import com.rennovo.sonicsmarterstvboxapp.viewmodel.MultiUserViewModel.UiEvent
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.system.exitProcess
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MultiUserActivity : Hilt_MultiUserActivity(), OnBackClickListenerFromDialog,
    FileSelectedListenerFromDialog, MultiUserAdapterListener {
    /**
     * Nullable binding, set in onCreate before the helper is built so the helper receives a
     * non-null binding.
     */
    var binding: ActivityMultiuserBinding? = null
    /**
     * Assigned to the activity itself in onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Handed straight to the helper in initMultiuserHelper, so it must hold a value before that
     * runs or construction throws.
     */
    lateinit var loginSharedPrefs: SharedPreferences
    lateinit var settingsSharedPrefs: SharedPreferences
    /**
     * Null until onCreate; every forwarding method uses a safe call, so calls made before that are
     * silently dropped.
     */
    private var multiUserActivityHelper: MultiUserActivityHelper? = null
    var selectedUserOnLongClick = MultiUserDBModel()
    /**
     * Created lazily on first access and kept across configuration changes by the viewModels
     * delegate.
     */
    private val viewModel: MultiUserViewModel by viewModels()

    /**
     * Ignores the intent's contents and asks for a non-first-time reload tagged "update".
     */
    private val localBroadcastReceiverUpdatePlaylistPicture = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            setAdapter(false, "update")
        }
    }

    /**
     * Collects view model events only while the activity is at least STARTED; the collection is
     * cancelled on stop and restarted on the next start.
     */
    private fun addObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.multiUserAction.collect {
                    when (it) {
                        UiEvent.CheckPlaylistImportStatus -> {
                            // An import left unfinished for the current user ID is resumed first,
                            // ahead of any expiry check or dashboard.
                            if (Common.getAppImportPlaylistContentStatusAfterAppKilledInBGOnHomePress(
                                    context, Common.getUserID(context)
                                )
                            ) {
                                multiUserActivityHelper?.proceedToImportActivity()
                            } else {
                                //if this is enabled check expiration status else proceed to dashboard
                                if (Common.checkAutoUpdateContentStatus(context)) {

                                    // Passes the stored auto-update settings so the view model can
                                    // judge whether the content has expired; what happens next is
                                    // left to the view model.
                                    viewModel.checkPlaylistImportStatus(
                                        Common.getUserID(context),
                                        Common.getAutoUpdateContentHoursOrDays(context),
                                        Common.getAutoUpdateContentDuration(context),
                                        Common.checkAutoUpdateContentStatus(context)
                                    )
                                } else {
                                    // The adult-block check flag is raised before every dashboard
                                    // navigation in this collector.
                                    AppConst.setNeedToCheckAdultBlockStatus(true)
                                    multiUserActivityHelper?.proceedToDashboard()
                                }
                            }
                        }

                        UiEvent.DismissProgressLoader -> dismissProgressLoader()

                        is UiEvent.OnAPIResponseError -> {
                            // Both error kinds are handled the same way: resolve the message
                            // resource, hide the loader and shadow, and show a toast.
                            when (val error = it.errorType) {
                                is ErrorType.ERROR_TYPE_LOGIN_API -> {
                                    val errorMessage = getString(error.errorMessageResID)
                                    loginFailedOnSuccessRsponse(errorMessage)
                                }

                                is ErrorType.ERROR_TYPE_SBP_PANEL_API -> {
                                    val errorMessage = getString(error.errorMessageResID)
                                    loginFailedOnSuccessRsponse(errorMessage)
                                }
                            }
                        }

                        is UiEvent.OnDNSReceivedFromPanel -> viewModel.handleDNSResponseFromPanel(
                            it.url, Common.getCurrentAPPType(context), it.playlistModel, "multi-user"
                        )


                        is UiEvent.OneStreamAuthTokenResultSuccess -> {
                            // The token is stored before validation starts, so any later read
                            // through Common sees the new token.
                            Common.setOneStreamToken(it.authToken, context)
                            viewModel.validatePlaylistOneStream(
                                it.authToken, it.playlistModel, it.isMultiDNSRequest, it.serverList
                            )
                        }

                        UiEvent.ProceedToDashboard -> {
                            AppConst.setNeedToCheckAdultBlockStatus(true)
                            multiUserActivityHelper?.proceedToDashboard()
                        }

                        UiEvent.ProceedToImport -> multiUserActivityHelper?.proceedToImportActivity()

                        UiEvent.ProceedToLogin -> multiUserActivityHelper?.proceedToLoginActivity()

                        is UiEvent.SetCurrentAppType -> Common.setCurrentAPPType(it.appType, context)

                        is UiEvent.SetUserID -> Common.setUserID(it.userID, context)

                        is UiEvent.ShowPlaylistExpiredStatusMessage -> multiUserActivityHelper?.showPlaylistStatusDialog(
                            it.message
                        )

                        is UiEvent.SetAdapter -> multiUserActivityHelper?.setAdapter(
                            it.multiuserList,
                            it.isFirstTime,
                            it.calledFrom
                        )

                        is UiEvent.SelectedLoginType -> multiUserActivityHelper?.selectedLoginTypeInAdapter(
                            it,
                            it.calledFrom
                        )

                        UiEvent.ShowNoContentAvailableDialog -> multiUserActivityHelper?.showNoContentAvailableDialog()

                        is UiEvent.IsPlaylistPictureUpdatedForTheUser -> multiUserActivityHelper?.createPopMenu(
                            it.isPlaylistPictureAvailableForCurrentPlaylist
                        )

                        UiEvent.OnPlaylistPictureDeleted -> multiUserActivityHelper?.playlistPictureDeletedSuccessfully()

                        is UiEvent.OnVerifyCountAfterPlaylistDeletion -> multiUserActivityHelper?.verifyIfPlaylistDeletedSuccessfully(
                            it.count
                        )
                    }
                }
            }
        }
    }

    /**
     * A dialog appears only when both the title and message extras exist and are non-empty; the
     * image is optional and defaults to empty. The 500 ms post to the main looper opens it after
     * onCreate has returned. Any exception is swallowed, so bad extras simply show nothing.
     */
    private fun checkIntentDataAndShow() {
        try {
            if (intent != null && intent.hasExtra("title") && intent.hasExtra("message")) {
                val title = intent.getStringExtra("title") ?: ""
                val message = intent.getStringExtra("message") ?: ""
                var img = ""
                if (intent.hasExtra("img")) {
                    img = intent.getStringExtra("img") ?: ""
                }
                if (title.length > 0 && message.length > 0) {
                    Handler(Looper.getMainLooper()).postDelayed({
                            Common.showPushNotificationDataDialog(
                                this@MultiUserActivity, title, message, img
                            )
                        }, 500
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun handleBackPress() {
        // From API 33 the platform dispatcher is used, and on older versions an AndroidX callback
        // tied to this activity's lifecycle. Either way, back opens the exit dialog instead of
        // closing the screen.
        if (Build.VERSION.SDK_INT >= 33) {
            //for api level 33 or above
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                showAppExitDialog()
            }
        } else {
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showAppExitDialog()
                }
            }
            onBackPressedDispatcher.addCallback(this@MultiUserActivity, callback)
        }
    }

    private fun initMultiuserHelper() {
        // The activity is passed as context, as activity and as adapter listener, and requests
        // from the helper come back through eventCallback.
        multiUserActivityHelper = MultiUserActivityHelper(
            ct = this,
            bd = binding,
            loginSharedPref = loginSharedPrefs,
            settingsSharedPref = settingsSharedPrefs,
            act = this@MultiUserActivity,
            eventCallback = object : MultiUserActivityEventsInterface {
                override fun onEvent(event: MultiUserActivityEvents) {
                    when (event) {
                        is MultiUserActivityEvents.refreshAdapter -> {
                            // Goes through setAdapter, so the rebuilt list returns later as
                            // UiEvent.SetAdapter.
                            setAdapter(event.isFirstTime, event.calledFrom)
                        }

                        is MultiUserActivityEvents.CheckAndDeletePlaylistPictureIfExists -> {
                            viewModel.deletePlaylistPictureIfExists(
                                event.pictureID, Common.getUserID(context), true
                            )
                        }

                        is MultiUserActivityEvents.OnDeletePlaylistClicked -> {
                            // A null app type is sent as an empty string.
                            viewModel.deletePlaylistInvoked(
                                Common.getCurrentAPPType(context) ?: "",
                                Common.getUserID(context),
                                event.playlist
                            )
                        }

                        is MultiUserActivityEvents.Nothing -> {}
                    }
                }
            }, listener = this@MultiUserActivity, lifecycleScope = lifecycleScope
        )
    }

    /**
     * Hides the loader and shadow at once, then posts the toast to the main looper; an empty
     * message shows no toast and errors are swallowed.
     */
    private fun loginFailedOnSuccessRsponse(string: String) {
        dismissProgressLoader()
        hideShadowBehindDialog()
        Handler(Looper.getMainLooper()).post {
            try {
                if (string.length > 0) {
                    Common.showToast(context, string)
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * The shadow is shown first; cancelling hides it through onCancelButtonClickedFromDialog, and
     * confirming exits the app.
     */
    private fun showAppExitDialog() {
        showShadowBehindDialog()
        Common.showAppExitDialog(this, this)
    }

    /**
     * The popup parameters are stored in the helper first. The view model's reply,
     * IsPlaylistPictureUpdatedForTheUser, then makes the helper build the menu from them with only
     * a boolean.
     */
    override fun OnLongClickPerformed(
        playlist: MultiUserDBModel,
        calledFrom: String,
        holder: MultiUserAdapter.ViewHolder,
        position: Int,
        rowView: View?
    ) {
        multiUserActivityHelper?.initPopupMenuParams(
            holder, position, playlist, rowView, calledFrom
        )
        viewModel.onLongClickPerformedOnPlaylist(playlist, calledFrom)
    }

    override fun dismissProgressLoader() {
        multiUserActivityHelper?.dismissProgressLoader()
    }

    override fun hideShadowBehindDialog() {
        multiUserActivityHelper?.hideShadowBehindDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: binding, context, helper, helper parameters, back handling, notification
        // dialog, first list load, then the event collector.
        binding = ActivityMultiuserBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        context = this@MultiUserActivity
        // Built after the binding and context because the helper takes both.
        initMultiuserHelper()
        multiUserActivityHelper?.initParams()
        handleBackPress()
        checkIntentDataAndShow()
        setAdapter(true, "")
        addObserver()
    }

    /**
     * Selecting a file has no effect on this screen.
     */
    override fun onFileSelectedFromDialog(
        file: File, filePath: String, fileName: String
    ) {
    }

    override fun onCancelButtonClickedFromDialog() {
        hideShadowBehindDialog()
    }

    /**
     * Unregistering is wrapped so that a receiver that was never registered cannot crash the
     * pause.
     */
    override fun onPause() {
        super.onPause()
        try {
            Common.dismissProgressLoader()
        } catch (e: Exception) {
        }
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                localBroadcastReceiverUpdatePlaylistPicture
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Disconnects any running VPN, then after 300 ms finishes every activity in the task and ends
     * the process with status 0.
     */
    override fun onPositiveButtonClickedFromDialog() {
        Common.disconnectVPNIfRunning(context)
        Handler(Looper.getMainLooper()).postDelayed({
            finishAffinity()
            exitProcess(0)
        }, 300)
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the unregister in onPause; picture updates sent while paused are not
        // received, and only the "playlist_picture_updated_success" action triggers a reload.
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(
                localBroadcastReceiverUpdatePlaylistPicture,
                IntentFilter("playlist_picture_updated_success")
            )
        } catch (e: Exception) {
        }
    }

    override fun proceedToImportScreen() {
        multiUserActivityHelper?.proceedToImportActivity()
    }

    override fun proceedToLoginScreen() {
        multiUserActivityHelper?.proceedToLoginActivity()
    }

    /**
     * The single path for reloading the list, used by the receiver, the helper and onCreate; the
     * result arrives as UiEvent.SetAdapter.
     */
    fun setAdapter(isFirstTime: Boolean, calledFrom: String) {
        viewModel.setMultiUserAdapter(isFirstTime, calledFrom)
    }

    override fun setCurrentlySelectedPlaylistIDAndType(playlist: MultiUserDBModel, calledFrom: String) {
        // The device UUID is passed along with the chosen playlist.
        viewModel.setCurrentlySelectedPlaylistIDAndType(
            playlist, calledFrom, Common.getDeviceUUID(context)
        )
    }

    override fun showProgressLoader(message: String) {
        multiUserActivityHelper?.showProgressLoader(message)
    }

    override fun showShadowBehindDialog() {
        multiUserActivityHelper?.showShadowBehindDialog()
    }

    /**
     * The message is a string resource ID, resolved by the helper.
     */
    override fun showToastMessage(message: Int) {
        multiUserActivityHelper?.showToast(message)

    }
}
