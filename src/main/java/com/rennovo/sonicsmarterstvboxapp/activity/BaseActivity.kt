/*
 * Serves as the shared parent of the app's screens: it applies the saved language, theme and night
 * mode before the screen is built, and it fetches one combined reply from the panel through
 * Retrofit. That reply is split into announcements, the next request time, the APK version and the
 * storage mode. The APK step decides which of two storage handlers runs, either directly or
 * through the Update and Later buttons of the update dialog. An offered update is downloaded into
 * the app's external files folder under a name fixed in onCreate, checked to belong to this
 * package, and handed to the system installer. Two local broadcast receivers are registered in
 * onResume and removed in onPause, so panel refreshes and pushed notices act only on the resumed
 * screen.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.google.gson.JsonObject

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import android.app.Activity
import android.app.Dialog
import android.app.UiModeManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.lifecycleScope

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.ApkDownloadListenerInterface
import com.rennovo.sonicsmarterstvboxapp.callback.GetAllPublishedDataFromSBPPanelCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetAnnouncementsSBPPanelCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetApkVersionCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetAppStoragePreferencesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetLastUpdatedTimeCallback
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.player.SmartersPlayerIJK
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.CustomAPKDownloaderClass
import com.rennovo.sonicsmarterstvboxapp.utils.CustomContextWrapperClass
import com.rennovo.sonicsmarterstvboxapp.utils.MyCustomApplicationClass
import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog
import com.rennovo.sonicsmarterstvboxapp.vpn.activities.VPNProfileActivity
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate


import androidx.core.content.res.ResourcesCompat

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class BaseActivity : AppCompatActivity(), ApkDownloadListenerInterface {
    /**
     * Empty until onCreate sets it to the app name plus .apk; isApkFileExistInDownloads treats the
     * empty value as no downloaded file.
     */
    private var fileName = ""
    /**
     * Holds the downloader dialog made by the latest startDownload call; each call replaces it.
     */
    private var customApkDownloaderClass: CustomAPKDownloaderClass? = null
    /**
     * The download, the existence check, the version check and the installer all build the same
     * path from this folder and fileName, so both must stay the same between those calls. It can
     * be null when external storage is unavailable, and File then treats fileName as a path
     * relative to the working directory.
     */
    private fun getDownloadDir() = getExternalFilesDir(null)

    private fun installDownloadedApp() {
        try {
            // Built again from the same folder and name the downloader was given, so it points at
            // the freshly written archive.
            val file = File(getDownloadDir(), fileName)
            // An archive that is missing or belongs to another package is deleted and reported as
            // a failed download rather than offered to the installer.
            if (!isUpdateOfThisApp(file)) {
                file.delete()
                Common.showToast(this, getString(R.string.download_failed))
                return
            }
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this, "$packageName.ApkProvider", file)
            } else {
                Uri.fromFile(file)
            }
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/vnd.android.package-archive")
                // NEW_TASK lets the installer start as its own task; READ_URI_PERMISSION lets it
                // open the content Uri served by FileProvider.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
            startActivity(intent)
        } catch (e: Exception) {
            // Any failure, such as no app handling the install intent, is only printed; the user
            // sees no message.
            e.printStackTrace()
        }
    }

    // The system installer only accepts an update of an installed package when it is signed
    // with the same certificate, so the archive must carry this app's own package name.
    private fun isUpdateOfThisApp(file: File): Boolean {
        if (!file.exists()) return false
        val archiveInfo = packageManager.getPackageArchiveInfo(file.absolutePath, 0)
        return archiveInfo != null && archiveInfo.packageName == packageName
    }

    private fun isAndroidTV(): Boolean {
        val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
        // True only when the current UI mode type is television.
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    fun checkAppUpdate() {
        try {
            // Reads the version data stored earlier by apkResponseFromPanel; nothing happens when
            // that data or its download link is null.
            val apkVersionData = Common.getApkVersionData(this)
            // A file already present is installed with no download only when its version is at
            // least the offered one. An older file is removed and the new version is downloaded.
            apkVersionData?.appdownloadlink?.let { downloadUrl ->
                if (isApkFileExistInDownloads() && isDownloadedApkCurrent(apkVersionData.appversion))
                    installDownloadedApp()
                else{ File(getDownloadDir(), fileName).delete(); startDownload(downloadUrl)}

            }
        } catch (_: Exception) { }
    }

    private fun isApkFileExistInDownloads(): Boolean {
        // False while fileName is still empty, which is the case before onCreate has set it.
        return if (fileName.isEmpty()) {
            false
        } else {
            val file = File(getDownloadDir(), fileName)
            file.exists()
        }
    }

    private fun isDownloadedApkCurrent(serverVersion: String?): Boolean {
        // Compares the archive's version code with the server version parsed as a Long. Example:
        // server "42" with an archive at 42 or 43 gives true, at 41 false. A server value such as
        // "1.2" or null fails to parse and gives false, and so does an archive the package manager
        // cannot read, so checkAppUpdate downloads again.
        val target = serverVersion?.toLongOrNull() ?: return false
        val file = File(getDownloadDir(), fileName)
        val info = packageManager.getPackageArchiveInfo(file.absolutePath, 0) ?: return false
        return PackageInfoCompat.getLongVersionCode(info) >= target
    }


    // Handle permission result
    private var pendingDownloadUrl: String? = null

    fun handlePermissionResult( grantResults: IntArray) {

        // An empty results array, which the system delivers when the request is interrupted, is
        // treated like a denial and gets the same toast.
        if (grantResults.isNotEmpty()) {
            val allGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (allGranted) {
                // With no pending URL, a full grant does nothing.
                pendingDownloadUrl?.let { downloadUrl ->
                    startDownload(downloadUrl)
                    pendingDownloadUrl = null
                }
            } else {
                Toast.makeText(this, "Storage permission is required to update the app", Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(this, "Storage permission is required to update the app", Toast.LENGTH_LONG).show()
        }
    }

    private fun startDownload(downloadUrl: String) {
        val handler = Handler(Looper.getMainLooper())
        // Posting to the main looper means the dialog is built on the UI thread whichever thread
        // calls this, after a 500 ms delay.
        handler.postDelayed({
            // The shadow shown here is hidden again by the dismiss listener below and by both
            // download callbacks.
            showShadowBehindNotificationDialog()
            // This activity is passed as the listener, so the downloader reports back through
            // onDownloadSuccess or onDownloadFailed; lifecycleScope cancels its coroutines when
            // the activity is destroyed.
            customApkDownloaderClass =
                CustomAPKDownloaderClass(
                    context = this@BaseActivity,
                    downloadUrl = downloadUrl,
                    apkDownloadListener = this@BaseActivity,
                    lifecycleScope = lifecycleScope,
                    downloadDir = getDownloadDir(),
                    fileName = fileName
                ).apply {
                    setOnDismissListener { hideShadowBehindNotificationDialog() }
                }
            customApkDownloaderClass?.show()
        }, 500) }

    /**
     * On a reported success the file is still checked by installDownloadedApp before the installer
     * sees it.
     */
    override fun onDownloadSuccess() {
        hideShadowBehindNotificationDialog()
        installDownloadedApp()
    }

    /**
     * Only hides the shadow and shows a toast; the next checkAppUpdate decides again whether the
     * file on disk is reused or deleted.
     */
    override fun onDownloadFailed() {
        hideShadowBehindNotificationDialog()
        Common.showToast(this, getString(R.string.download_failed))
    }

    /**
     * Update prompt built on the exit-app layout with its texts replaced. Update dismisses, runs
     * onUpdateConfirmed, then checkAppUpdate; Later hides the shadow, runs onCancelConfirmed and
     * dismisses. As an inner class it reaches the activity's shadow methods and checkAppUpdate
     * directly.
     */
    inner class CustomDialogApkUpdated(
        activity: Activity,
        private val dashboardAdCallbacks: GetApkVersionCallback.ApkVersionPreference?,
        private val onUpdateConfirmed: () -> Unit,
        private val onCancelConfirmed: () -> Unit
    ) : Dialog(activity) {
        var btnExit: LinearLayout? = null
        var btnCancel: LinearLayout? = null
        var tvMessage: TextView? = null
        var tvTitle: TextView? = null
        var tvNegativeButton: TextView? = null
        var tvPositiveButton: TextView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)

            // The shadow appears as the dialog is built; a failure there must not stop the dialog
            // from showing.
            try {
                showShadowBehindNotificationDialog()
            } catch (_: Exception) {
            }

            btnExit = findViewById(R.id.btn_exit)
            btnCancel = findViewById(R.id.btn_cancel)
            tvPositiveButton = findViewById(R.id.tv_positive_button)
            tvNegativeButton = findViewById(R.id.tv_negative_button)
            tvTitle = findViewById(R.id.container_top)
            tvMessage = findViewById(R.id.title_exit_app)

            tvTitle?.text = context.getString(R.string.update_available)
            // The message is taken from the activity, whose resources carry the locale set in
            // attachBaseContext, with the offered version name as its format argument.
            val updateMessage = this@BaseActivity.getString(
                R.string.a_new_version_of_the_app_is_available_would_you_like_to_update_now,
                dashboardAdCallbacks?.apkversionname
            )
            tvMessage?.text = updateMessage
            tvNegativeButton?.text = context.getString(R.string.later)
            tvPositiveButton?.text = context.getString(R.string.update)

            // Both buttons share one listener that tells them apart by view tag, so the layout
            // must tag them btn_exit and btn_cancel.
            btnExit?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener()

            // Initial focus goes to Update, so on a remote the first select press starts the
            // update.
            btnExit?.requestFocus()

            // The storage mode is applied through onUpdateConfirmed before checkAppUpdate starts
            // the download, so it is saved before the installer replaces the app.
            btnExit?.setOnClickListener {
                try {
                    dismiss()
                    onUpdateConfirmed()
                    checkAppUpdate()
                } catch (_: Exception) {
                }
            }

            // The Later path hides the shadow itself, since no downloader dialog follows to hide
            // it, then applies the panel's storage mode through onCancelConfirmed.
            btnCancel?.setOnClickListener {
                hideShadowBehindNotificationDialog()
                onCancelConfirmed()
                dismiss()
            }
        }

        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                // The focused button's label turns white; the label losing focus takes the theme's
                // unfocusedColor. Views with any other tag are left as they are.
                if (hasFocus) {
                    try {

                        if (view?.getTag() == "btn_exit") {

                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.getResources(),
                                    R.color.white,
                                    null
                                )
                            )
                        } else if (view?.getTag() == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.getResources(),
                                    R.color.white,
                                    null
                                )
                            )
                        }
                    } catch (_: Exception) {
                    }
                } else {
                    try {

                        // Resolved from the theme attribute on each focus loss, so it follows the
                        // theme set in onCreate.
                        val colorAccordingToTheme = Common.getColorAccordingToTheme(
                            context,
                            R.attr.unfocusedColor
                        )
                        if (view?.getTag() == "btn_exit") {
                            tvPositiveButton?.setTextColor(colorAccordingToTheme)
                        } else if (view?.getTag() == "btn_cancel") {
                            tvNegativeButton?.setTextColor(colorAccordingToTheme)
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    // Showing shadow  behind Dialog
    fun showShadowBehindNotificationDialog() {
        // Dispatches by runtime type to each screen's own shadow method: DashboardTVActivity and
        // SettingsActivity use showDialogShadow, the rest showShadowBehindDialog. Any other
        // subclass gets no shadow, so a new screen that shows these dialogs needs an entry here
        // and in the hide method.
        when (this) {
            is DashboardTVActivity -> showDialogShadow()
            is MultiUserActivity -> showShadowBehindDialog()
            is LoginActivity -> showShadowBehindDialog()
            is SettingsActivity -> showDialogShadow()
            is ImportDataActivity -> showShadowBehindDialog()
            is MultiScreenIJKActivity -> showShadowBehindDialog()
            is CatchUpActivity -> showShadowBehindDialog()
            is AnnouncementAlertActivity -> showShadowBehindDialog()
            is MyAccountActivity -> showShadowBehindDialog()
            is TVArchiveActivity -> showShadowBehindDialog()
            is SmartersPlayerIJK -> showShadowBehindDialog()
            is TVGuideActivity -> showShadowBehindDialog()
            is MoviesInfoActivity -> showShadowBehindDialog()
            is SeriesInfoActivity -> showShadowBehindDialog()
            is VPNProfileActivity -> showShadowBehindDialog()
        }
    }
    // Hiding shadow  behind Dialog
    fun hideShadowBehindNotificationDialog() {
        // Mirrors the show list entry for entry; the two lists must stay in step or a shadow can
        // stay on screen after its dialog closes.
        when (this) {
            is DashboardTVActivity -> hideDialogShadow()
            is MultiUserActivity -> hideShadowBehindDialog()
            is LoginActivity -> hideShadowBehindDialog()
            is SettingsActivity -> hideDialogShadow()
            is ImportDataActivity -> hideShadowBehindDialog()
            is MultiScreenIJKActivity -> hideShadowBehindDialog()
            is CatchUpActivity -> hideShadowBehindDialog()
            is AnnouncementAlertActivity -> hideShadowBehindDialog()
            is MyAccountActivity -> hideShadowBehindDialog()
            is TVArchiveActivity -> hideShadowBehindDialog()
            is SmartersPlayerIJK -> hideShadowBehindDialog()
            is TVGuideActivity -> hideShadowBehindDialog()
            is MoviesInfoActivity -> hideShadowBehindDialog()
            is SeriesInfoActivity -> hideShadowBehindDialog()
            is VPNProfileActivity -> hideShadowBehindDialog()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Runs before onCreate, so the language is read straight from newBase's preferences rather
        // than through Common helpers that need this activity.
        val prefs = newBase?.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        // A missing preference gives AppConst.DEFAULT_LANGUAGE; a null newBase gives an empty
        // language string.
        val selectedLanguage =
            prefs?.getString(AppConst.LOGIN_PREF_SELECTED_LANGUAGE, AppConst.DEFAULT_LANGUAGE) ?: ""
        val languageAccordingToSelectedLocale =
            Common.getLanguageAccordingToSelectedLocale(selectedLanguage)
        val locale = Locale(languageAccordingToSelectedLocale)
        // The locale code mapped by Common is wrapped into the base context, so this activity's
        // resources are looked up in that language.
        val wrappedContext = CustomContextWrapperClass.wrap(newBase, locale)
        super.attachBaseContext(wrappedContext)
    }

    //fetching all published data from SBP panel
    fun fetchAllPublishedDataFromSBPPanel(requestedFrom: String) {
        // requestedFrom is compared with "onCreate" on every path; the broadcast receiver passes
        // "resume". Only "onCreate" makes the reply paths load dashboard content and store values
        // without prompting.
        try {
            Common.GetRandomNumber()
            // The yyyy-MM month stamp goes into both the sc hash and the d field, so the two agree
            // within one request.
            val date = SimpleDateFormat("yyyy-MM").format(Date())
            // sc is an MD5 of the username, salt, random number and month joined by "*".
            // getRandomNumber is read for the hash and again for the r field, and both reads must
            // give the same number for the request to be consistent.
            val sc = Common.md5(
                AppConst.SBP_PANEL_API_USERNAME + "*" + AppConst.SBP_PANEL_SALT + "*" + Common.getRandomNumber() + "*" + date
            )

            // With no Retrofit object no request is sent, and the dashboard loads its content at
            // once, whatever requestedFrom is.
            val retrofit = Common.retrofitObjectFirebase(this)
            if (retrofit != null) {
                val api = retrofit.create(RetrofitPost::class.java)
                val loginParams = JsonObject().apply {
                    addProperty("a", AppConst.SBP_PANEL_API_USERNAME)
                    addProperty("s", AppConst.SBP_PANEL_API_PASSWORD)
                    addProperty("r", Common.getRandomNumber())
                    addProperty("d", date)
                    addProperty("sc", sc)
                    addProperty("action", AppConst.ACTION_GET_PUBLISHED_DATA)
                    addProperty("deviceid", Common.getDeviceUUID(this@BaseActivity))
                }
                val loginCall: Call<GetAllPublishedDataFromSBPPanelCallback>? = api.getAllPublishedDataFromSBPPanel(loginParams)

                // enqueue runs the call off the main thread, and Retrofit on Android delivers
                // these callbacks on the main thread, so the handlers can touch views.
                loginCall?.enqueue(object : Callback<GetAllPublishedDataFromSBPPanelCallback?> {
                    override fun onFailure(call: Call<GetAllPublishedDataFromSBPPanelCallback?>, t: Throwable) {
                        // A network failure sets the panel update status to true, the same as a
                        // bad reply, and loads dashboard content only for the onCreate request, so
                        // a failed panel call does not hold up the first load.
                        Common.setSBPPanelAPIUpdateStatus(this@BaseActivity, true)
                        if (requestedFrom == "onCreate") {
                            if (this@BaseActivity is DashboardTVActivity) {
                                this@BaseActivity.loadAppContent()
                            }
                        }
                    }

                    override fun onResponse(
                        call: Call<GetAllPublishedDataFromSBPPanelCallback?>,
                        response: Response<GetAllPublishedDataFromSBPPanelCallback?>
                    ) {
                        try {
                            // A non-2xx code or an empty body takes the same path as a network
                            // failure.
                            if (response.body() != null && response.isSuccessful) {
                                allPublishedDataResponseFromPanel(response.body(), requestedFrom)
                            } else {
                                Common.setSBPPanelAPIUpdateStatus(this@BaseActivity, true)
                                if (requestedFrom == "onCreate") {
                                    if (this@BaseActivity is DashboardTVActivity) {
                                        this@BaseActivity.loadAppContent()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            println("error: ${e.message}")
                        }
                    }
                })
            } else {
                if (this is DashboardTVActivity) {
                    (this as DashboardTVActivity).loadAppContent()
                }
            }
        } catch (_: Exception) {
            // An exception while building the request also falls back to loading dashboard
            // content, even for a resume request.
            if (this is DashboardTVActivity) {
                (this as DashboardTVActivity).loadAppContent()
            }
        }
    }

    //getting response of allPublishedData API from SBP panel
    private fun allPublishedDataResponseFromPanel(
        getAllPublishedDataFromSBPPanelCallback: GetAllPublishedDataFromSBPPanelCallback?,
        requestedFrom: String
    ) {
        try {
            // Only a reply whose result is "success", ignoring case, and whose sc is not empty is
            // applied. Announcements, next request time and APK version are handled in that order;
            // the APK handler then runs appStoragePreferencesBeforeApkUpdate on Update or
            // appStoragePreferencesResponseFromPanel otherwise.
            if (getAllPublishedDataFromSBPPanelCallback?.result != null &&
                getAllPublishedDataFromSBPPanelCallback.result.equals(
                    "success",
                    ignoreCase = true
                )) {

                // Returning here still runs the finally block, so content loads for onCreate, but
                // the timestamp and status flag keep their old values.
                if (getAllPublishedDataFromSBPPanelCallback.sc.isNullOrEmpty()) {
                    return
                }
                // Records the current time in milliseconds as the last successful panel update and
                // sets the update status to false.
                Common.setLastUpdatedSBPPanelTimeInMillis(this, Date().time)
                Common.setSBPPanelAPIUpdateStatus(this@BaseActivity, false)
                // Handle announcements
                newAnnouncementsReceivedFromPanel(getAllPublishedDataFromSBPPanelCallback.announcements)

                // Handle last updated time
                lastUpdatedTimeResponseFromPanel(getAllPublishedDataFromSBPPanelCallback.lastUpdatedTime)

                // Check APK version
                apkResponseFromPanel(
                    getAllPublishedDataFromSBPPanelCallback.apkVersion,
                    requestedFrom,
                    onUpdateConfirmed = {
                        SmartersLog.e("abc", "onUpdateConfirmed ")
                        appStoragePreferencesBeforeApkUpdate(
                            getAllPublishedDataFromSBPPanelCallback.appStoragePreferences,
                            requestedFrom
                        )


                    },
                    onCancelConfirmed = {
                        SmartersLog.e("abc", "onCancelConfirmed ")
                        appStoragePreferencesResponseFromPanel(
                            getAllPublishedDataFromSBPPanelCallback.appStoragePreferences,
                            requestedFrom
                        )

                    }
                )

            }
        } catch (e: Exception) {
        } finally {
            // Content loads only after the APK and storage handlers have run, so they see the
            // stored version and mode first. It loads on every outcome of the reply.
            if (requestedFrom == "onCreate") {
                if (this is DashboardTVActivity) {
                    (this as DashboardTVActivity).loadAppContent()
                }
            }
        }
    }

    //getting last updated time from SBP Panel response
    private fun lastUpdatedTimeResponseFromPanel(getLastUpdatedTimeCallback: GetLastUpdatedTimeCallback?) {
        // A null or non-success reply, or an empty nextRequestTime, leaves the stored value
        // unchanged; otherwise the raw string is passed to Common.
        if (getLastUpdatedTimeCallback != null &&
            getLastUpdatedTimeCallback.result.equals(
                "success",
                ignoreCase = true
            )
        ) {
            if (!getLastUpdatedTimeCallback.nextRequestTime.isNullOrEmpty()) {
                Common.setNextRequestTimeInHoursFromPanel(
                    this,
                    getLastUpdatedTimeCallback.nextRequestTime
                )
            }
        }
    }

    //getting new announcements from SBP Panel
    private fun newAnnouncementsReceivedFromPanel(getAnnouncementsSBPPanelCallback: GetAnnouncementsSBPPanelCallback?) {
        try {
            // A non-success reply leaves the stored announcements untouched.
            if (getAnnouncementsSBPPanelCallback?.result != null &&
                getAnnouncementsSBPPanelCallback.result.equals(
                    "success",
                    ignoreCase = true
                )
            ) {
                val list = getAnnouncementsSBPPanelCallback.data
                // An empty or null list in a success reply clears the stored announcements, so
                // items removed on the panel disappear here too.
                if (!list.isNullOrEmpty()) {
                    Common.setAnnouncementsList(this, list)
                } else {
                    // Clear announcements
                    Common.setAnnouncementsList(this, null)
                }

                // The dashboard refreshes its badge and the announcements screen receives the new
                // list; any other screen only stores it.
                if (this is DashboardTVActivity) {
                    (this as DashboardTVActivity).updateAnnouncementBadge()
                } else if (this is AllAnnouncementsSBPPanelActivity) {
                    (this as AllAnnouncementsSBPPanelActivity).newAnnouncementsReceivedFromPanel(
                        list
                    )
                }

            }

        } catch (_: Exception) { }
    }

    /**
     * Stores the offered version and decides whether to prompt. For onCreate it stores the data,
     * sets the dashboard's first-time flag to true and runs onCancelConfirmed, so no dialog
     * appears on first load. For other requests only the dashboard compares versions and may show
     * the dialog. Null data or a non-success reply clears the stored version, and any exception
     * falls back to onCancelConfirmed.
     */
    private fun apkResponseFromPanel(
        getApkVersionCallback: GetApkVersionCallback?,
        requestedFrom: String,
        onUpdateConfirmed: () -> Unit,
        onCancelConfirmed: () -> Unit
    ) {
        try {
            if (getApkVersionCallback?.result != null &&
                getApkVersionCallback.result.equals("success", ignoreCase = true)) {

                if (requestedFrom == "onCreate") {
                    // For onCreate the stored version is cleared first and set again below only
                    // when data is present.
                    Common.setApkVersion(this, null)
                }

                if (getApkVersionCallback.data != null) {
                    if (requestedFrom == "onCreate") {
                        Common.setApkVersion(this, getApkVersionCallback.data)
                        if (this is DashboardTVActivity) {
                            (this as DashboardTVActivity).setAPK_UPDATED_ON_FIRST_TIME(true)
                        }
                        onCancelConfirmed()
                    } else {
                        if (this is DashboardTVActivity) {
                            (this as DashboardTVActivity).setAPK_UPDATED_ON_FIRST_TIME(false)
                        }
                        Common.setApkVersion(this, getApkVersionCallback.data)
                        if (this is DashboardTVActivity) {
                            // Example: appversion "57" against installed 56 shows the dialog; "56"
                            // against 56 runs onCancelConfirmed. A null appversion gives 0, and a
                            // non-numeric one throws in toInt and ends in the catch, which runs
                            // onCancelConfirmed.
                            val serverVersionCode = getApkVersionCallback.data?.appversion?.toInt() ?: 0
                            val currentVersionCode = Common.getAppVersionCode(this).versionCode

                            if (serverVersionCode > currentVersionCode) {
                                showApkUpdateDialog(
                                    getApkVersionCallback.data,
                                    onUpdateConfirmed = onUpdateConfirmed,
                                    onCancelConfirmed = onCancelConfirmed
                                )
                            } else {
                                onCancelConfirmed()
                            }
                        } else {
                            onCancelConfirmed()
                        }
                    }

                } else {
                    Common.setApkVersion(this, null)
                    onCancelConfirmed()
                }
            } else {
                Common.setApkVersion(this, null)
                onCancelConfirmed()
            }
        } catch (_: Exception) {
            onCancelConfirmed()
        }
    }

    //applying the panel's app storage mode before the APK update
    private fun appStoragePreferencesBeforeApkUpdate(
        getAppStoragePreferencesCallback: GetAppStoragePreferencesCallback?,
        requestedFrom: String
    ) {

        // Runs when the user accepts the update. A panel mode that differs from the stored one is
        // saved directly, with a null mode saved as APP_STORAGE_PREF_MODE_LOCAL and no change
        // dialog shown; an equal mode clears the modified-and-accepted status. A non-success reply
        // changes nothing.
        try {
            if (getAppStoragePreferencesCallback?.result != null && getAppStoragePreferencesCallback.result.equals(
                    "success", ignoreCase = true
                )
            ) {
                if(Common.getAppStoragePreferenceMode(this) != getAppStoragePreferencesCallback.data?.mode){
                    Common.setAppStoragePreferenceMode(
                        this,
                        getAppStoragePreferencesCallback.data?.mode ?: AppConst.APP_STORAGE_PREF_MODE_LOCAL
                    )
                }else{
                    Common.setAppStoragePreferencesModifiedAndAcceptStatus(this, "")
                }
            }
        } catch (_: Exception) {
        }
    }

    //setting app storage mode in sharedPreferences on onCreate, otherwise showing the mode changed dialog
    private fun appStoragePreferencesResponseFromPanel(
        getAppStoragePreferencesCallback: GetAppStoragePreferencesCallback?,
        requestedFrom: String
    ) {
        try {
            if (getAppStoragePreferencesCallback?.result != null && getAppStoragePreferencesCallback.result.equals(
                    "success", ignoreCase = true
                )
            ) {
                // For onCreate the modified-and-accepted status is cleared before the modes are
                // compared.
                if (requestedFrom == "onCreate") {
                    Common.setAppStoragePreferencesModifiedAndAcceptStatus(this, "")
                }

                SmartersLog.e(
                    "dashboard",
                    "App storage preferences mode changed to - ${getAppStoragePreferencesCallback.data?.mode}"
                )
                // A changed mode is saved silently for onCreate; for other requests it is only
                // passed to Common's change dialog and not saved here. A null panel mode counts as
                // different from any stored mode that is not null.
                if (Common.getAppStoragePreferenceMode(this) != getAppStoragePreferencesCallback.data?.mode) {
                    if (requestedFrom == "onCreate") {
                        Common.setAppStoragePreferenceMode(
                            this,
                            getAppStoragePreferencesCallback.data?.mode
                                ?: AppConst.APP_STORAGE_PREF_MODE_LOCAL
                        )
                    } else {
                        Common.showAppStoragePreferenceChangedDialog(
                            this,
                            getAppStoragePreferencesCallback.data?.mode
                        )
                    }
                } else {
                    // Equal modes clear the modified-and-accepted status on every request type.
                    Common.setAppStoragePreferencesModifiedAndAcceptStatus(this, "")
                }
            }

        } catch (_: Exception) {
        }
    }

    /**
     * Shows the title, message and image held in AppConst at the moment of the broadcast; the
     * intent's extras are not read, so the sender must set those values first.
     */
    private val localBroadcastReceiverAnnouncements = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            Common.showPushNotificationDataDialog(
                this@BaseActivity,
                AppConst.NOTIFICATION_TITLE,
                AppConst.NOTIFICATION_MESSAGE,
                AppConst.NOTIFICATION_IMAGE
            )
        }
    }

    /**
     * Refreshes panel data as a "resume" request only when at least one user is stored and a
     * Firebase token exists; a null repo counts as no users.
     */
    val localBroadcastReceiverAllPublishedData = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            //if user exist only then allPublishedDataApi call will be triggered
            val users = Common.repo?.getAllUsers() ?: arrayListOf()
            if (users.isNotEmpty()) {
                // Trigger firebase API to update announcements
                val firebaseToken = Common.getFirebaseToken(this@BaseActivity)
                if (!firebaseToken.isNullOrEmpty()) {
                    fetchAllPublishedDataFromSBPPanel("resume")
                }
            }
        }
    }

    //showing new apk update dialog
    fun showApkUpdateDialog(
        getApkVersionCallback: GetApkVersionCallback.ApkVersionPreference?,
        onUpdateConfirmed: () -> Unit,
        onCancelConfirmed: () -> Unit
    ) {
        // Neither back nor an outside touch closes the dialog, so leaving it goes through Update
        // or Later and its callback.
        val customDialogApkUpdated = CustomDialogApkUpdated(
            this,
            getApkVersionCallback,
            onUpdateConfirmed,
            onCancelConfirmed
        )
        customDialogApkUpdated.setCancelable(false)
        customDialogApkUpdated.setCanceledOnTouchOutside(false)
        customDialogApkUpdated.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // The database handler and repository are created once and kept in Common, so every
            // later screen reuses the same instances.
            if (Common.liveStreamDBHandler == null) {
                Common.liveStreamDBHandler = LiveStreamDBHandler(this)
            }
        } catch (_: Exception) {
        }

        try {
            if (Common.repo == null) {
                Common.repo = MyCustomRepositoryClass()
            }
        } catch (_: Exception) {
        }

        // Needs getString, so it is set here rather than at declaration; the download and install
        // paths all rely on it.
        fileName = "${getString(R.string.app_name)}.apk"
        // Theme and night mode are applied before super.onCreate so the screen is built with them.
        // setDefaultNightMode applies to the whole process, and changing it can recreate started
        // activities.
        try{
        setTheme(Common.getTheme(this))}catch (_:Exception){}
        try {
            if (Common.getNightMode(this)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        } catch (_: Exception) {
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        try {
            // Registered here and removed in onPause, so each broadcast reaches only the resumed
            // screen.
            LocalBroadcastManager.getInstance(this).registerReceiver(
                localBroadcastReceiverAnnouncements, IntentFilter(
                    AppConst.ACTION_RECEIVE_NOTIFICATION_APP_FOREGROUND
                )
            )
        } catch (e: Exception) {
        }
        try {
            // ImportDataActivity never receives panel refresh broadcasts.
            if (this !is ImportDataActivity) {
                // Register for published data updates
                LocalBroadcastManager.getInstance(this).registerReceiver(
                    localBroadcastReceiverAllPublishedData, IntentFilter(
                        AppConst.ACTION_UPDATE_SBP_ANNOUNCEMENTS
                    )
                )
            }
        } catch (e: Exception) {
        }

        // The badge is refreshed on each resume to show announcements stored while the dashboard
        // was paused.
        if (this is DashboardTVActivity) {
            (this as DashboardTVActivity).updateAnnouncementBadge()
        }
    }

    override fun onPause() {
        super.onPause()
        // Both receivers are removed on pause, matching the two registrations in onResume.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                localBroadcastReceiverAnnouncements
            )
        } catch (e: Exception) {
        }
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                localBroadcastReceiverAllPublishedData
            )
        } catch (e: Exception) {
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen; the application is
        // then asked to end all activities after
        // AppConst.KILL_APP_IN_BACKGROUND_AFTER_MILLISECONDS.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            // The cast throws ClassCastException unless the app's application class is
            // MyCustomApplicationClass.
            val application = application as MyCustomApplicationClass
            application.scheduleKillAllActivities(AppConst.KILL_APP_IN_BACKGROUND_AFTER_MILLISECONDS)
        }
    }
}
