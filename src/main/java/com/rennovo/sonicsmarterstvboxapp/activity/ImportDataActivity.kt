/*
 * Runs a staged content import and moves to the dashboard once it is done. The helper raises
 * events that the listener turns into view model calls, and the view model's importAction flow
 * replies with UI events; each reply moves the progress bar forward and starts the next request.
 * The order is live categories, live streams, vod categories, vod streams, movie info, series
 * categories, series streams, series info, then the dashboard, and the progress values rise from 0
 * to 1000 along the way. shouldProceedToDashboardNow records that the import has finished, so
 * onResume can still navigate if the app was in the background at that moment. onCreate must
 * inflate the binding before it builds the helper, because the helper receives the binding.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityImportDataBinding
import com.rennovo.sonicsmarterstvboxapp.helper.ImportDataActivityHelper
import com.rennovo.sonicsmarterstvboxapp.interfaces.ImportDataListener
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.ImportDataActivityEvents
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog
import com.rennovo.sonicsmarterstvboxapp.viewmodel.ImportDataViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ImportDataActivity : Hilt_ImportDataActivity() {

    /**
     * Set to the activity itself in onCreate. headToDashboardActivity and showBackPressMessage
     * read it, so calling them before onCreate would throw an uninitialised lateinit error.
     */
    lateinit var context: Context

    /**
     * The viewModels() delegate scopes the view model to this activity, so it outlives
     * configuration changes. addObservers collects its importAction flow.
     */
    internal val viewModel: ImportDataViewModel by viewModels()

    /**
     * Hilt injects this by the time super.onCreate returns, so initHelp can pass it to the helper.
     */
    @Inject
    @Named("loginSharedPrefs")
    lateinit var loginSharedPrefs: SharedPreferences

    @Inject
    @Named("settingsSharedPrefs")
    lateinit var settingsSharedPrefs: SharedPreferences

    /**
     * Turned true by headToDashboardActivity even when it returns early because the app is in the
     * background. onResume then repeats the navigation once the user comes back.
     */
    private var shouldProceedToDashboardNow: Boolean = false

    /**
     * Nullable, and assigned in onCreate before initHelp reads it.
     */
    private var binding: ActivityImportDataBinding? = null

    internal var helper: ImportDataActivityHelper? = null

    /**init helper*/
    private fun initHelp() {
        // The anonymous listener is the only path from helper events to the view model. Each event
        // carries the credentials, token and login type that the matching view model call needs.
        helper = ImportDataActivityHelper(this, binding, loginSharedPrefs,
            settingsSharedPrefs, object : ImportDataListener {
                override fun onEvent(event: ImportDataActivityEvents) {
                    when (event) {
                        is ImportDataActivityEvents.getImportTableCount -> {
                            viewModel.getImportTableCount(event.loginType)
                        }

                        is ImportDataActivityEvents.addImportList -> {
                        }

                        is ImportDataActivityEvents.checkAndUpdateEPGSource -> {
                            viewModel.addEPGSourceIfNotExists(
                                event.currentAPPType,
                                event.urlEPG,
                                event.formattedURL,
                                event.password,
                                event.oneStreamToken,
                                event.userid,
                                event.username,
                                event.playlistName
                            )
                        }

                        is ImportDataActivityEvents.requestCategories -> {
                            viewModel.getCategories(
                                event.username, event.password, event.requestType, event.loginType,
                                event.oneStreamToken, event.userID
                            )
                        }

                        is ImportDataActivityEvents.requestStreams -> {
                        }

                        is ImportDataActivityEvents.startMoviesInfoRequest -> {
                        }

                        is ImportDataActivityEvents.deleteCurrentPlaylistData -> {
                            // Success comes back as OnDeletedCurrentPlaylistDataSuccess, and the
                            // observer hands that on to helper.onClearedPlaylistData.
                            viewModel.makeCurrentPlaylistEmpty(
                                event.userID, event.loginType, event.updatedFrom
                            )
                        }

                        is ImportDataActivityEvents.onNothing -> {
                        }

                    }
                }
            })
        // Called only after helper is assigned, so events that initialise raises reach a helper
        // that exists.
        helper?.initialise()
    }

    private fun addObservers() {
        // repeatOnLifecycle cancels the collection when the activity stops and starts it again
        // when the activity reaches STARTED. Events are therefore handled only while the screen is
        // started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.importAction.collect { event ->
                    when (event) {
                        is ImportDataViewModel.UiEvent.SetCurrentAppType -> {

                        }

                        is ImportDataViewModel.UiEvent.CheckPlaylistImportStatus -> {

                        }

                        is ImportDataViewModel.UiEvent.SetUserID -> {

                        }

                        is ImportDataViewModel.UiEvent.ProceedToDashboard -> {

                        }

                        is ImportDataViewModel.UiEvent.ProceedToLogin -> {

                        }

                        is ImportDataViewModel.UiEvent.OnAPIResponseError -> {

                        }

                        is ImportDataViewModel.UiEvent.onAddedImportStatusList -> {
                            helper?.afterAddedImportDataStatusList()
                        }

                        is ImportDataViewModel.UiEvent.CategoriesResponse -> {
                            // A categories reply starts the streams request for the same type.
                            // Progress moves over 0–160 for live, 330–450 for vod and 660–780 for
                            // series. Any other responseType string matches no branch, so nothing
                            // happens.
                            when (event.responseType) {
                                "live" -> {
                                    helper?.updateProgressBar(0, 160)
                                    viewModel.getStreams(
                                        event.username, event.password, event.responseType,
                                        event.loginType, event.oneStreamToken, event.userID
                                    )
                                }

                                "vod" -> {
                                    helper?.updateProgressBar(330, 450)
                                    viewModel.getStreams(
                                        event.username, event.password, event.responseType,
                                        event.loginType, event.oneStreamToken, event.userID
                                    )
                                }

                                "series" -> {
                                    helper?.updateProgressBar(660, 780)
                                    viewModel.getStreams(
                                        event.username, event.password, event.responseType,
                                        event.loginType, event.oneStreamToken, event.userID
                                    )
                                }
                            }
                        }

                        is ImportDataViewModel.UiEvent.StreamsResponse -> {
                            // A streams reply marks that type as completed and picks the next
                            // stage. Live goes on to vod categories. Vod and series go on to their
                            // info requests only when the streams were saved to the database.
                            when (event.responseType) {
                                "live" -> {
                                    helper?.setCurrentlyCompletedContentStatus("live")
                                    helper?.updateProgressBar(160, 330)
                                    viewModel.getCategories(
                                        event.username, event.password, "vod",
                                        event.loginType, event.oneStreamToken, event.userID
                                    )
                                }

                                "vod" -> {
                                    helper?.setCurrentlyCompletedContentStatus("vod")
                                    // When the vod streams were not saved, the movie info stage is
                                    // skipped. Progress then jumps from 450 to 660, covering both
                                    // the 450–600 info span and the 600–660 step that normally
                                    // comes after it.
                                    if (event.isStreamSavedToDB) {

                                        helper?.updateProgressBar(450, 600)

                                        viewModel.startMoviesInfoRequest(
                                            event.username, event.password, "vod",
                                            event.loginType, event.oneStreamToken, event.userID
                                        )
                                    } else {
                                        helper?.updateProgressBar(450, 660)
                                        viewModel.getCategories(
                                            event.username, event.password, "series",
                                            event.loginType, event.oneStreamToken, event.userID
                                        )
                                    }
                                }

                                "series" -> {
                                    helper?.setCurrentlyCompletedContentStatus("series")
                                    if (event.isStreamSavedToDB) {
                                        helper?.updateProgressBar(780, 940)
                                        viewModel.startSeriesInfoRequest(
                                            event.username, event.password, "series",
                                            event.loginType, event.oneStreamToken, event.userID
                                        )
                                    } else {
                                        // This is the last stage when no series info is needed, so
                                        // progress goes straight to 1000.
                                        helper?.updateProgressBar(780, 1000)

                                        // The dialog appears only when live, movies and series are
                                        // all empty. If any content exists, the app navigates at
                                        // once, without the 800 ms delay used after series info.
                                        if (event.emptyLive && event.emptyMovies && event.emptySeries) {
                                            //show dialog to user
                                            helper?.showContentNotDownloadedDialog()
                                        } else {
                                            headToDashboardActivity()
                                        }
                                    }
                                }


                            }
                        }
                        is ImportDataViewModel.UiEvent.OnRecentlyAddedMoviesListEmptyFound -> {
                            //send next request to get series
                            helper?.updateProgressBar(600, 660)
                            // The same series categories request as
                            // AllMoviesInfoFetchedSuccessfully makes, but this path also moves
                            // progress over 600–660 first.
                            viewModel.getCategories(
                                event.username, event.password, "series",
                                event.loginType, event.oneStreamToken, event.userID
                            )
                        }
                        is ImportDataViewModel.UiEvent.UpdateCurrentlyCompletedStreamTypeProgress -> {
                            // The per-item progress here uses the stream type names "movies" and
                            // "series", not the "vod" name used in the category and stream events.
                            // A login type other than the two checked below only updates the
                            // completed status.
                            helper?.setCurrentlyCompletedContentStatus(event.streamType)

                            // The progress size comes from the list that matches the login type:
                            // the Xtream Codes sizes for TYPE_API and the OneStream sizes for
                            // TYPE_ONESTREAM_API.
                            if (event.loginType == AppConst.TYPE_API) {
                                if (event.streamType == "movies") {
                                    helper?.updateProgressBarForMoviesInfo(
                                        event.requestCount, event.lastAddedMoviesListXtreamCodesSize
                                    )
                                } else if (event.streamType == "series") {
                                    helper?.updateProgressBarForSeriesInfo(
                                        event.requestCount, event.lastAddedSeriesListXtreamCodesSize
                                    )
                                }

                            } else if (event.loginType == AppConst.TYPE_ONESTREAM_API) {
                                if (event.streamType == "movies") helper?.updateProgressBarForMoviesInfoOneStream(
                                    event.requestCount,
                                    event.lastAddedMoviesListOneStreamAPISize
                                )
                                else if (event.streamType == "series") helper?.updateProgressBarForSeriesInfoOneStream(
                                    event.requestCount,
                                    event.lastAddedSeriesListOneStreamAPISize
                                )
                            }
                        }

                        is ImportDataViewModel.UiEvent.AllMoviesInfoFetchedSuccessfully -> {
                            // Unlike the empty-list case above, this branch does not move the
                            // progress bar before it requests series categories.
                            viewModel.getCategories(
                                event.username, event.password, "series", event.loginType,
                                event.oneStreamToken, event.userID
                            )
                        }

                        is ImportDataViewModel.UiEvent.OnRecentlyAddedSeriesListEmptyFound -> {
                            // Fills the last span, 940 to 1000, before the delayed navigation.
                            helper?.updateProgressBar(940, 1000)
                            //move to dashboard screen
                            allSeriesInfoFetchedSuccessfully()

                        }

                        is ImportDataViewModel.UiEvent.AllSeriesInfoFetchedSuccessfully -> {
                            allSeriesInfoFetchedSuccessfully()
                        }

                        // No "is" check is needed here, because this event is a single object
                        // matched by equality.
                        ImportDataViewModel.UiEvent.OnDeletedCurrentPlaylistDataSuccess -> {
                            helper?.onClearedPlaylistData()
                        }

                    }
                }
            }
        }
    }

    internal fun allSeriesInfoFetchedSuccessfully() {

        // The runnable is posted to the main looper and runs 800 ms later. It is not tied to this
        // activity's lifecycle, but headToDashboardActivity still checks whether the app is in the
        // background.
        Handler(Looper.getMainLooper()).postDelayed({
            headToDashboardActivity()
        }, 800)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before initHelp so that the helper receives a non-null binding.
        binding = ActivityImportDataBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        context = this

        // Reset on every creation, so a recreated activity does not inherit a finished import
        // state.
        shouldProceedToDashboardNow = false

        initHelp()

        handleBackPress()

        addObservers()

    }

    override fun onResume() {
        super.onResume()
        try {
            LocalBroadcastManager.getInstance(this@ImportDataActivity)
                .unregisterReceiver(localBroadcastReceiverAllPublishedData)
        } catch (_: Exception) {
        }
        // Finishes the navigation that headToDashboardActivity put off while the app was in the
        // background.
        if (shouldProceedToDashboardNow) headToDashboardActivity()
    }

    //===========================HELPER METHODS

    /**Where you are sure you should go ahead with dashboard activity*/
    internal fun headToDashboardActivity() {
        // Set before the background check, so a call that returns early still leaves a flag that
        // onResume acts on.
        shouldProceedToDashboardNow = true
        // Stores false for the current user ID, read through Common.getUserID.
        Common.setAppImportPlaylistContentStatusAfterAppKilledInBGOnHomePress(
            context, false, Common.getUserID(context)
        )

        SmartersLog.e(
            "import_data",
            "setAppImportPlaylistContentStatusAfterAppKilledInBGOnHomePress : false"
        )
        //add condition to check if activity is in foreground
        if (isAppInBackground()) return
        // Skipped while no activity of the app is started. For example, after the home button the
        // flag stays true and the dashboard opens on the next onResume.
        Common.startDashboardAsFreshInstance(context, false)
        // overridePendingTransition(0, 0) turns off the transition animation. finish removes the
        // import screen, so back from the dashboard cannot return to it.
        overridePendingTransition(0, 0)
        finish()
    }

    fun showShadowBehindDialog() {
        helper?.showShadowBehindDialog()
    }
    fun hideShadowBehindDialog() {
        helper?.hideShadowBehindDialog()
    }

    //====================HELPERS
    private fun handleBackPress() {
        // API 33 and above uses the platform OnBackInvokedDispatcher, and older versions use the
        // AndroidX dispatcher with an enabled callback. On either path back only shows a message
        // and never leaves the screen during the import.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                showBackPressMessage()
            }
        } else {
            //if below api 33
            val backEvent = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showBackPressMessage()
                }
            }
            onBackPressedDispatcher.addCallback(this, backEvent)
        }
    }

    private fun showBackPressMessage() {
        val string = context.resources.getString(R.string.please_wait)
        Common.showToast(context, string)
    }

    fun isAppInBackground(): Boolean {
        // ProcessLifecycleOwner reports the state of the whole app process, not of this activity.
        // It falls below STARTED only when none of the app's activities is started, for example
        // after the home button.
        return !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(
            Lifecycle.State.STARTED
        )
    }

}
