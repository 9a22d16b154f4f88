/*
 * Drives the screen that lists VPN profiles pushed from a remote panel and lets the user add their
 * own. On every resume it asks the presenter for the panel's settings, and the answer comes back
 * through getSBPVPNUrl or onFailed. When the panel is on, the activity does four things in order:
 * it prunes OpenVPN profiles marked "sbp", downloads a zip of .ovpn files over HTTP, unpacks it
 * under the files directory, and writes one database row per new config. Rows get credentials from
 * the panel's "access" map. Every path ends in getVpnProfilesFromDB, which swaps the loading view
 * for either the profile list or the "add new profile" prompt.
 */
package com.rennovo.sonicsmarterstvboxapp.vpn.activities

import android.Manifest
import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.BaseActivity
import com.rennovo.sonicsmarterstvboxapp.callback.AddDeviceFirebaseCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetAnnouncementsSBPPanelCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetLastUpdatedTimeCallback
import com.rennovo.sonicsmarterstvboxapp.callback.ReadAnnouncementFirebaseCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityVpnProfileBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface
import com.rennovo.sonicsmarterstvboxapp.pojo.VPNCredentialsPojo
import com.rennovo.sonicsmarterstvboxapp.presenter.FirebasePresenter
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog
import com.rennovo.sonicsmarterstvboxapp.vpn.adapters.VpnProfileAdapter
import com.rennovo.sonicsmarterstvboxapp.vpn.database.VPNProfileDatabase
import com.rennovo.sonicsmarterstvboxapp.vpn.modelclassess.ServerListModel
import com.rennovo.sonicsmarterstvboxapp.vpn.modelclassess.VPNProfileModelClasss
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.api.ExternalAppDatabase
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.IOpenVPNServiceInternal
import de.blinkt.openvpn.core.OpenVPNStatusService
import de.blinkt.openvpn.core.Preferences
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VPNLaunchHelper
import de.blinkt.openvpn.core.VpnStatus
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ChildAlignment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.JsonElement
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.progress.ProgressMonitor
import org.json.JSONObject
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
import com.rennovo.sonicsmarterstvboxapp.R
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.regex.Pattern

/**
 * Implements FirebaseInterface so the presenter can report the panel answer through getSBPVPNUrl
 * and errors through onFailed. The remaining callbacks of that interface are left empty here.
 */
class VPNProfileActivity : BaseActivity(), FirebaseInterface {
    /**
     * Copied into mSelectedProfile and mTransientAuthPW in onActivityResult when the profile still
     * needs a password. Nothing shown here assigns either field, so both start out empty.
     */
    private var username: String = ""
    private var password: String = ""
    /**
     * Per-call batch buffers for listServerDataNewForSubfolders. They are cleared at the start of
     * each call, so one call's rows are never inserted twice.
     */
    private var serverList: ArrayList<File> = ArrayList()
    private var serverFileNameList: ArrayList<String> = ArrayList()
    private var serverListModels: ArrayList<ServerListModel> = ArrayList()
    /**
     * Result of the latest database read. It is handed straight to a new VpnProfileAdapter each
     * time.
     */
    internal var vpnProfileList: ArrayList<ServerListModel>? = null
    private var vpnProfileList1: ArrayList<VPNProfileModelClasss>? = null
    private var vpnProfileList2: ArrayList<ServerListModel>? = null
    internal var vpnProfileDatabase: VPNProfileDatabase? = null
    private var firebasePresenter: FirebasePresenter? = null
    private lateinit var binding: ActivityVpnProfileBinding
    var random: Int = 0
    private var context: Context? = null
    /**
     * Handle of the running database load, so a newer load can cancel an older one before it
     * touches the views.
     */
    private var getProfilesJob: Job? = null
    /**
     * Theme colour restored on the add buttons when they lose focus. It stays 0 if the theme
     * lookup in onCreate throws.
     */
    var colorAccordingToTheme: Int = 0
    private var loginSharedPreferences: SharedPreferences? = null
    /**
     * Download link taken from the panel answer's "link" field. It is read by
     * downloadAndUnzipContent.
     */
    internal var importUrl: String? = ""
    private var vpnProfileAdapter: VpnProfileAdapter? = null

    /**
     * State for starting a chosen OpenVPN profile after the system VPN permission result comes
     * back with START_VPN_PROFILE.
     */
    private var mTransientAuthPW: String? = null
    private var mTransientCertOrPCKS12PW: String? = null
    private var mSelectedProfile: VpnProfile? = null
    /**
     * While false, a successful start may record the profile in the OpenVPN recent-use list.
     */
    private var mhideLog = false
    private var mService: IOpenVPNServiceInternal? = null
    /**
     * Credentials from the panel's "access" object, keyed by the object's keys. It is rebuilt on
     * every panel answer and searched by server name in setServerListData.
     */
    private var hashMapList: HashMap<String, VPNCredentialsPojo>? = null


    /**
     * Sets up the views, preferences, presenter and theme colour, then wires listeners and the
     * list in initParams. No data is loaded here; that starts from onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVpnProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        try {
            // When Common.getNightMode is true the plain logo is shown, otherwise the "_dark"
            // variant. Any failure leaves the layout's default image.
            if (Common.getNightMode(this@VPNProfileActivity)) {
                binding.ivLogo.setImageResource(AppResources.drawable.logo_pop_up_dialog)
            } else {
                binding.ivLogo.setImageResource(AppResources.drawable.logo_pop_up_dialog_dark)
            }
        } catch (e: Exception) {
        }

        if (AppConst.useCustomAppBackgrounds) {
            binding.clRoot.setBackgroundResource(AppResources.drawable.custom_bg)
        }
        loginSharedPreferences = getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        firebasePresenter = FirebasePresenter(this, this)

        // Shared flag in AppConst, cleared so that fragments do not replay their resume animation.
        AppConst.shouldAnimateFragmentOnResume = false
        try {
            colorAccordingToTheme =
                Common.getColorAccordingToTheme(context, R.attr.colorAttr)
        } catch (ignored: Exception) {
        }

        // Must run after binding, context and presenter are set, because it reads all three.
        initParams()
    }

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires. Only a denial or an exception produces a toast; a grant does
     * nothing.
     */
    private val requestPermissionLauncherTiramisu =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions: Map<String, Boolean> ->
            try {
                // A missing entry in the result map counts as not granted, since null is not equal
                // to true.
                if (permissions[Manifest.permission.POST_NOTIFICATIONS] == true) {

                } else {
                    Common.showLongToast(
                        this,
                        "Post Notification Permission required to receive Notifications."
                    )
                }
            } catch (ignored: Exception) {
                Common.showLongToast(
                    this,
                    "Post Notification Permission required to receive Notifications."
                )
            }
        }

    /**
     * Imports one entry of the unpacked archive. If the entry is a directory, each child .ovpn
     * file is imported directly and every other child is scanned one level down for .ovpn files.
     * For example, panel/servers/us/a.ovpn is reached by way of "servers" then "us", while a file
     * three folders down is not. A listFiles result of null throws, and the caller's catch absorbs
     * it.
     */
    internal fun baseExtractedIsDirectory(destinationDownloadedfile: File?) {
        if ((destinationDownloadedfile != null) && destinationDownloadedfile.isDirectory) {
            val files = destinationDownloadedfile.listFiles()!!

            for (file in files) {
                if (file.isFile && file.toString().endsWith(".ovpn")) {
                    listServerDataNewForSubfolders(file.toString(), ".ovpn")
                } else {
                    listServerDataNewForSubfolders(file.toString(), "")
                }
            }
        } else {
            // A non-directory entry is read as a config whatever its extension, because the caller
            // already skips .zip files.
            listServerDataNewForSubfolders(destinationDownloadedfile.toString(), ".ovpn")
        }
    }

    /**
     * Only on Android 13 and later, where notifications need a runtime grant, and only if the
     * permission is not yet held.
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncherTiramisu.launch(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                )
            }
        }
    }

    /**
     * Empties the folder while keeping the folder itself. A missing folder is left as it is and
     * only logged.
     */
    internal fun clearDirectoryContents(directoryPath: String) {
        val directory = File("${directoryPath}/")
        if (directory.exists()) {
            val result = deleteAllFilesInDirectory(directory)
            println("All files deleted inside: $result")
        } else {
            println("Directory not exists yet: ")
        }
    }

    /**
     * Switches between three states. Loading shows only the spinner. Loaded with rows shows the
     * list and the small add button. Loaded with no rows shows the large add-new prompt and the
     * small add button.
     */
    private fun contentLoading(isLoading: Boolean, isDataAvailable: Boolean) {
        if (isLoading) {
            binding.containerLoading.visibility = View.VISIBLE
            binding.llAddNewProfile.visibility =
                View.GONE
            binding.llAddProfile.visibility =
                View.GONE
            binding.rvVpnProfiles.visibility = View.GONE
        } else {
            binding.containerLoading.visibility = View.GONE
            binding.llAddProfile.visibility = View.VISIBLE
            if (isDataAvailable) {
                binding.rvVpnProfiles.visibility = View.VISIBLE
                binding.llAddNewProfile.visibility = View.GONE
            } else {
                binding.llAddNewProfile.visibility = View.VISIBLE
                binding.rvVpnProfiles.visibility = View.GONE
            }
        }
    }

    /**
     * Acts only when a tunnel is up and the last connected profile is marked "sbp". It removes
     * that profile from ProfileManager, clears the temporary and connected profile, then stops the
     * VPN. User-added profiles and inactive states are left alone.
     */
    private fun disconnectLastConnectedVPNSBPPanelProfile() {
        try {
            if (VpnStatus.isVPNActive()) {
                val vpnProfile = ProfileManager.getLastConnectedVpn()
                if (vpnProfile != null && vpnProfile.profileTypeSBPOrDevice == "sbp") {
                    ProfileManager.getInstance(context).removeProfile(vpnProfile.uuid.toString())
                    ProfileManager.tmpprofile = null
                    VpnStatus.setConnectedVPNProfile(null)
                    Common.disconnectVPNIfRunning(context)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Replaces all panel profiles with the contents of the archive at importUrl. On the IO
     * dispatcher it clears the panel folder and the "sbp" database rows, then streams the download
     * into vpncertificate.zip inside that same folder. Back on Main, the file is unpacked if it
     * exists; otherwise the old list is reloaded with a failure toast.
     */
    private fun downloadAndUnzipContent() {
        val destinationDirectory = File(getDirectoryPath())
        try {
            if (!destinationDirectory.exists()) {
                destinationDirectory.mkdirs()
            }
        } catch (ignored: Exception) {
        }
        // The archive lives inside the folder that clearDirectoryContents empties. The clear
        // therefore has to run before the download, or it would delete the new file.
        val destinationDownloadedfile = File(getDirectoryPath() + "/vpncertificate.zip")
        lifecycleScope.launch(Dispatchers.Main) {
            // Stays null unless the download got as far as creating the local file
            var finalDownloadedFile: File? = null
            withContext(Dispatchers.IO) {
                try {
                    // Old files and rows are dropped before the download even starts, so a failed
                    // download leaves no panel profiles behind.
                    clearDirectoryContents(getDirectoryPath())
                    this@VPNProfileActivity.vpnProfileDatabase?.deleteAllSBPVpnProfiles()
                    // URL(null) or a malformed link throws here, and the catch below leaves
                    // finalDownloadedFile null.
                    val url = URL(importUrl)
                    var urlConnection: HttpURLConnection = url.openConnection() as HttpURLConnection
                    // Automatic following does not cross protocols, for example from http to
                    // https. The loop below therefore also follows 301 and 302 responses by hand
                    // until a non-redirect answer arrives.
                    urlConnection.instanceFollowRedirects = true
                    urlConnection.connect()

                    var redirect = false
                    do {
                        redirect =
                            urlConnection.responseCode == HttpURLConnection.HTTP_MOVED_PERM || urlConnection.responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                        if (redirect) {
                            val newUrl = urlConnection.getHeaderField("Location")
                            val newUrlObj = URL(newUrl)
                            urlConnection = newUrlObj.openConnection() as HttpURLConnection
                            urlConnection.connect()
                        }
                    } while (redirect)

                    // Reading inputStream on an error status throws, so only a non-error response
                    // reaches the file.
                    val `is`: InputStream = urlConnection.inputStream

                    val destinationDownloadedfile =
                        File(destinationDownloadedfile.toString())
                    finalDownloadedFile = destinationDownloadedfile
                    val fos = FileOutputStream(destinationDownloadedfile)

                    // Copies the body in 1 KB chunks until read returns -1 at end of stream.
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    while (`is`.read(buffer).also { bytesRead = it } != -1) {
                        fos.write(buffer, 0, bytesRead)
                    }
                    fos.flush()
                    fos.close()
                    `is`.close()
                } catch (t: Exception) {
                    SmartersLog.e("vpnprofileact", t.message.toString())
                }
            }

            // Copied to a val so the null check also smart-casts, since the captured var could
            // otherwise change.
            val downloadedFile = finalDownloadedFile
            if ((downloadedFile != null) && downloadedFile.exists()) {
                // The archive is unpacked into the same folder it was downloaded into.
                val destinationDirectory = File("${getDirectoryPath()}/")
                extractZipFile(downloadedFile, destinationDirectory)
            } else {
                Common.showToast(
                    this@VPNProfileActivity,
                    getString(AppResources.string.failed_to_get_file)
                )
                getVpnProfilesFromDB()
            }
        }
    }

    /**
     * Unpacks the archive, imports every extracted entry except the archive itself, and then
     * reloads the list. Run-in-thread is only switched on after extractAll, so extraction has
     * already finished on the calling thread when the monitor is read. A corrupt or non-zip file
     * throws, which leads to the toast and a reload of the existing list.
     */
    private fun extractZipFile(zipFile: File, outputDirectory: File) {
        try {
            val zip4jFile = ZipFile(zipFile)
            zip4jFile.extractAll(outputDirectory.toString())
            zip4jFile.setRunInThread(true)

            val progressMonitor = zip4jFile.progressMonitor
            if (progressMonitor.result == ProgressMonitor.Result.SUCCESS) {
                if (outputDirectory.isDirectory && outputDirectory.listFiles() != null) {
                    val updatedDestinationDownloadedFiles = outputDirectory.listFiles()
                    if (updatedDestinationDownloadedFiles != null && updatedDestinationDownloadedFiles.isNotEmpty()) {
                        // Directory walking and database inserts run on IO, and the reload is
                        // posted back on Main once they are done.
                        lifecycleScope.launch(Dispatchers.Main) {
                            withContext(Dispatchers.IO) {
                                try {
                                    val files = outputDirectory.listFiles()!!
                                    for (file in files) {
                                        // Skips vpncertificate.zip, which sits next to the
                                        // extracted entries.
                                        if (!file.toString().endsWith(".zip")) {
                                            baseExtractedIsDirectory(file)
                                        }
                                    }
                                    // The archive is deleted only after every entry has been
                                    // imported.
                                    zipFile.delete()
                                } catch (ignored: Exception) {
                                }
                            }
                            loadProfilesFromDB()
                        }
                    }
                }
            } else if (progressMonitor.result == ProgressMonitor.Result.ERROR || progressMonitor.result == ProgressMonitor.Result.CANCELLED) {
                // The monitor reported an error or a cancel, so the user is warned and the current
                // database rows are shown.
                Common.showToast(
                    this,
                    getString(AppResources.string.please_provide_valid_ovpn_or_zip_file)
                )
                getVpnProfilesFromDB()
            }
        } catch (e: Exception) {
            // Any exception during extraction or listing ends the same way as a failed result.
            Common.showToast(
                context,
                getString(AppResources.string.please_provide_valid_ovpn_or_zip_file)
            )
            getVpnProfilesFromDB()
        }
    }

    /**
     * Gives filesDir/VPN_DIRECTORY/panel. Downloads, extraction and file clearing all use this one
     * folder.
     */
    internal fun getDirectoryPath(): String {
        return "${context?.filesDir}/${AppConst.VPN_DIRECTORY}/panel"
    }

    /**
     * Shows the spinner and asks the presenter for the panel settings. The answer arrives in
     * getSBPVPNUrl, or in onFailed on error.
     */
    private fun hitSbpApiVpnUrl() {
        contentLoading(true, false)
        // Formats the month in the default locale and time zone as a four-digit year, a dash and a
        // two-digit month.
        val dateFormat = SimpleDateFormat("yyyy-MM")
        val month = dateFormat.format(Date())
        // GetRandomNumber runs before getRandomNumber is read into the token, and the two calls
        // keep that order.
        Common.GetRandomNumber()
        // The token is the MD5 of the API user name, salt, random number and month joined with
        // "*".
        val tokenString =
            Common.md5(AppConst.SBP_PANEL_API_USERNAME + "*" + AppConst.SBP_PANEL_SALT + "*" + Common.getRandomNumber() + "*" + month)
        firebasePresenter?.getVPnUrlFromSBPPanel(
            AppConst.SBP_PANEL_API_USERNAME,
            AppConst.SBP_PANEL_API_PASSWORD,
            month,
            tokenString
        )
    }

    /**
     * Creates the database helper and empty lists, then wires permissions, clicks, the list layout
     * and focus colours. Nothing is read from the database here.
     */
    private fun initParams() {
        vpnProfileDatabase = VPNProfileDatabase(this.context)
        vpnProfileList = ArrayList()
        vpnProfileList1 = ArrayList()
        vpnProfileList2 = ArrayList()
        serverListModels = ArrayList()
        // Clears the OpenVPN external-app allow-list and then leaves this package as its only
        // entry.
        val externalAppDatabase = ExternalAppDatabase(this.context)
        externalAppDatabase.clearAllApiApps()
        externalAppDatabase.addApp(context?.packageName)
        checkNotificationPermission()
        setupClickListners()
        initProfilesRecyclerViewProperties()
        setOnFocusChangeListeners()
    }

    /**
     * Sets up the D-pad list. Spacing comes from the dimension resources, and the extra layout
     * space at the start is half the list's width, so rows before the focused one are already laid
     * out. Parent and child alignment of 0.5 keep the focused row's centre at the middle of the
     * list.
     */
    private fun initProfilesRecyclerViewProperties() {
        binding.rvVpnProfiles.let {
            it.addItemDecoration(
                DpadLinearSpacingDecoration.create(
                    it.resources.getDimensionPixelOffset(
                        AppResources.dimen.horizontal_item_spacing
                    ),
                    it.resources.getDimensionPixelOffset(AppResources.dimen.perpendicular_item_spacing_player_channel_list),
                    it.resources.getDimensionPixelOffset(
                        AppResources.dimen.horizontal_edge_spacing_player_channel_list
                    )
                )
            )
        }

        binding.rvVpnProfiles.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                return binding.rvVpnProfiles.width / 2
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })
        val primaryAlignment = ParentAlignment(
            edge = ParentAlignment.Edge.MIN,
            fraction = 0.5f
        )
        val secondaryAlignment = ChildAlignment(
            fraction = 0.5f
        )
        binding.rvVpnProfiles.setParentAlignment(primaryAlignment, true)
        binding.rvVpnProfiles.setChildAlignment(secondaryAlignment, true)
        val interpolator = LinearInterpolator()
        // Key scrolls use a linear 150 ms animation whatever distance is requested.
        binding.rvVpnProfiles.setSmoothScrollBehavior(object :
            DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByInterpolator(pxRequested: Int, pxApplied: Int) =
                interpolator

            override fun configSmoothScrollByDuration(pxRequested: Int, pxApplied: Int) =
                150// ms
        })
        // Fixed size means adapter changes do not re-measure the RecyclerView itself.
        binding.rvVpnProfiles.setHasFixedSize(true)
        // Focus may leave the list past its front edge but not its back edge, and never sideways.
        binding.rvVpnProfiles.setFocusOutAllowed(true, false)
        binding.rvVpnProfiles.setFocusOutSideAllowed(false, false)
    }

    /**
     * Turns one .ovpn file, or the .ovpn files directly inside one folder, into database rows.
     * Each config is read with every line containing "keysize 256" (any case) dropped. Configs
     * that checkProfile already knows are skipped. The rest are built by setServerListData and
     * inserted together in one addVpnProfile call. Read errors leave an empty config text, and any
     * other exception ends the call silently.
     */
    private fun listServerDataNewForSubfolders(fileName: String?, fileExtension: String?) {
        serverList.clear()
        serverFileNameList.clear()
        serverListModels.clear()

        if (vpnProfileDatabase == null) {
            vpnProfileDatabase = VPNProfileDatabase(context)
        }
        try {
            // A null or empty path imports nothing. ".ovpn" means a single file, and any other
            // extension value means a folder.
            if (!fileName.isNullOrEmpty()) {
                if (fileExtension == ".ovpn") {
                    val file = File(fileName)
                    val downloadedFile = File(fileName)
                    // The server name is the file name with the ".ovpn" match removed, so
                    // "uk.ovpn" gives "uk".
                    val serverName = Pattern.compile(".ovpn").matcher(downloadedFile.name)
                        .replaceAll("")
                    val sb = StringBuilder()
                    try {
                        val br = BufferedReader(FileReader(file))
                        var line: String?
                        while ((br.readLine().also { line = it }) != null) {
                            // The filtered text is used only to check for auth-user-pass; the
                            // stored row points at the original file path.
                            if (!line!!.contains("keysize 256", ignoreCase = true)) {
                                sb.append(line)
                                sb.append('\n')
                            }
                        }
                        br.close()
                    } catch (e: IOException) {
                    }

                    try {
                        // A new row is built only when checkProfile reports no existing entry for
                        // this file name, server name and path.
                        if (this.vpnProfileDatabase == null || (!(this.vpnProfileDatabase)?.checkProfile(
                                downloadedFile.name,
                                serverName,
                                file.toString(),
                                true
                            )!!)
                        ) {
                            setServerListData(
                                downloadedFile.name,
                                serverName,
                                sb.toString(),
                                file
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Skips the insert when nothing new was found, so duplicate or empty input
                    // writes no rows.
                    if (serverListModels.size > 0) {
                        vpnProfileDatabase?.addVpnProfile(serverListModels)
                    }
                } else {
                    val dir: File = File(fileName)

                    // Only direct children are examined, and subfolders are ignored at this level.
                    if (dir.isDirectory) {
                        val files = dir.listFiles()

                        if (files != null && files.isNotEmpty()) {

                            for (file in files) {
                                if (file != null && file.name.endsWith(".ovpn")) {


                                    val serverName =
                                        Pattern.compile(".ovpn").matcher(file.name).replaceAll("")
                                    val sb = StringBuilder()
                                    try {
                                        val br = BufferedReader(FileReader(file))
                                        var line: String?
                                        while ((br.readLine().also { line = it }) != null) {
                                            if (!line!!.contains("keysize 256", ignoreCase = true)) {
                                                sb.append(line)
                                                sb.append('\n')
                                            }
                                        }
                                        br.close()
                                    } catch (e: IOException) {
                                    }

                                    // Same duplicate rule as the single-file branch, written with
                                    // an empty true branch.
                                    try {
                                        if (this.vpnProfileDatabase != null && (vpnProfileDatabase?.checkProfile(
                                                file.name,
                                                serverName,
                                                file.toString(),
                                                true
                                            ))!!
                                        ) {
                                        } else {
                                            setServerListData(
                                                file.name,
                                                serverName,
                                                sb.toString(),
                                                file
                                            )
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            // Inserts every new config from this folder in one batch.
                            if (serverListModels.size > 0) {
                                vpnProfileDatabase?.addVpnProfile(serverListModels)
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Kept as a separate entry point after extraction and simply delegates to the common reload.
     */
    private fun loadProfilesFromDB() {
        getVpnProfilesFromDB()
    }

    /**
     * Opens the manual import screen and tells it, through "calledFrom", that it was started from
     * this screen.
     */
    private fun performIntent() {
        val intent = Intent(
            this,
            ImportVPNActivity::class.java
        ).putExtra("calledFrom", "profile_activity")
        startActivity(intent)
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun setOnDismissListener(dialog: AlertDialog.Builder) {
        dialog.setOnDismissListener { finish() }
    }

    /**
     * Both add buttons share one listener, which tells them apart by their view tag.
     */
    private fun setOnFocusChangeListeners() {
        binding.llAddProfile.onFocusChangeListener = OnFocusChangeAccountListener()
        binding.llAddNewProfile.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    /**
     * Builds one "sbp" row for a config. Credentials come from the first hashMapList key that
     * contains the server name, ignoring case. For example, server "london" matches key
     * "UK-London". If the map is empty or nothing matches, user name and password stay empty.
     */
    private fun setServerListData(
        downloadedFileName: String,
        serverName: String,
        configOvpnData: String,
        downloadedFile: File
    ) {
        // Works on a snapshot copy, so a new panel answer replacing hashMapList cannot change the
        // map during the search.
        val _hashMapList = this.hashMapList?.toMap()

        var username = ""
        var password = ""
        if (!_hashMapList.isNullOrEmpty()) {
            val key = _hashMapList.keys.find { it.contains(serverName, ignoreCase = true) }
            if (key != null) {
                val vpnCredentialsPojo = _hashMapList[key]
                if (vpnCredentialsPojo != null) {
                    username = vpnCredentialsPojo.username ?: ""
                    password = vpnCredentialsPojo.password ?: ""
                }
            }
        }
        val serverListModel = ServerListModel()
        // Marks the row as needing a login whenever the config text contains auth-user-pass
        // anywhere.
        if (configOvpnData.contains("auth-user-pass")) {
            serverListModel.setAuthRequired("1")

        } else {
            serverListModel.setAuthRequired("0")
        }
        serverListModel.setRemember("0")
        serverListModel.vpnUserName = username
        serverListModel.vpnPassword = password
        serverListModel.serverName = serverName
        serverListModel.fileNameOVPN = downloadedFileName
        serverListModel.userId = "0"
        serverListModel.serverFilePath = downloadedFile.toString()
        // The "sbp" type is what deleteAllSBPVpnProfiles and the profile pruning use to find panel
        // rows.
        serverListModel.type = "sbp"
        serverListModels.add(serverListModel)
    }

    private fun setupClickListners() {
        binding.llAddProfile.setOnClickListener {
            performIntent()
        }
        // The large empty-state prompt simply forwards to the small add button's click.
        binding.llAddNewProfile.setOnClickListener {
            binding.llAddProfile.performClick()
        }
    }

    /**
     * Deletes every child of the folder recursively and keeps the folder itself. It returns false
     * for a missing path or a non-directory, and true when listFiles gives null. Otherwise it
     * returns true only if every child was removed.
     */
    fun deleteAllFilesInDirectory(directory: File): Boolean {
        if (!directory.exists() || !directory.isDirectory) {
            return false
        }

        val files = directory.listFiles() ?: return true
        var allFilesDeleted = true

        for (file in files) {
            if (file.isFile || file.isDirectory) {
                if (!file.deleteRecursively()) {
                    allFilesDeleted = false
                }
            }
        }

        return allFilesDeleted
    }

    /**
     * Handles the panel answer. With "vpnstatus" set to "on" and a non-empty "link", it does four
     * things: it keeps only the "sbp" profiles named in "access", stores each access entry's
     * credentials, stops the tunnel if its panel profile is no longer named, and starts the
     * download. Any other answer removes all panel profiles, files and rows, stops a panel tunnel
     * and reloads. A missing "result" or "vpnstatus" key throws a JSON exception, which leads to
     * the same full clean-up.
     */
    override fun getSBPVPNUrl(seriesEpisodeInfo: JsonElement?) {
        try {

            val hashMap = HashMap<String, VpnProfile?>()
            val profileManager = ProfileManager.getInstance(context)
            // A snapshot copy, so the later removeProfile calls do not change the collection being
            // iterated.
            val profiles = profileManager.profiles.toList()
            hashMapList = HashMap()
            // seriesEpisodeInfo is re-parsed from its JSON text, and a null input becomes the text
            // "null", which fails to parse.
            val jsonObject = JSONObject(seriesEpisodeInfo.toString())
            val result = jsonObject.getString("result")
            val vpnstatus = jsonObject.getString("vpnstatus")
            if (vpnstatus == "on") {
                importUrl = jsonObject.getString("link")
                // Only a running tunnel's profile is checked against the access list, and with no
                // tunnel no disconnect decision depends on it.
                val vpnProfile = if (VpnStatus.isVPNActive()) {
                    ProfileManager.getLastConnectedVpn()
                } else {
                    null
                }
                if (importUrl!!.isNotEmpty() && importUrl != "") {
                    var _vpnProfile = false
                    // Without an "access" object, no profile is kept, no credentials are stored,
                    // and _vpnProfile stays false.
                    if (jsonObject.has("access")) {
                        val jsonObjectAccess = jsonObject.getJSONObject("access")

                        val keys = jsonObjectAccess.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()

                            // Remembers, by UUID, the first "sbp" profile whose name equals this
                            // access key, so it can be re-added after the bulk removal below.
                            for (profile in profiles) {
                                if (profile?.name == key.toString() && profile.profileTypeSBPOrDevice == "sbp") {
                                    hashMap[profile.uuid.toString()] = profile
                                    break
                                }
                            }
                            // The running tunnel is marked as kept when it is not a panel profile,
                            // or when its name equals one of the access keys. For example, a
                            // connected "sbp" profile named "A" with keys {"A","B"} stays up.
                            if (vpnProfile != null) {
                                if (vpnProfile.profileTypeSBPOrDevice == "sbp") {
                                    if (key.toString() == vpnProfile.name) {
                                        _vpnProfile = true
                                    }
                                } else {
                                    _vpnProfile = true
                                }
                            }

                            // Only object values with both "username" and "password" strings are
                            // stored; getString throws if either is missing.
                            val value = jsonObjectAccess.get(key)
                            if (value is JSONObject) {
                                // The value is a JSONObject
                                val username = value.getString("username")
                                val password = value.getString("password")

                                val vpnCredentialsPojo = VPNCredentialsPojo().apply {
                                    this.username = username
                                    this.password = password
                                }
                                hashMapList!![key] = vpnCredentialsPojo
                            }
                        }
                    }

                    // Removes every panel profile, and the loop below re-adds only those matched
                    // to access keys. With sbp profiles A and B and keys {A}, A is kept and B is
                    // gone. Profiles of other types are never touched.
                    for (profile in profiles) {
                        if (profile?.profileTypeSBPOrDevice == "sbp") {
                            profileManager.removeProfile(profile.uuid.toString())
                        }
                    }

                    for ((_, value) in hashMap) {
                        if (value != null) {
                            profileManager.addProfile(value)
                        }
                    }
                    // Stops the tunnel when its panel profile is no longer listed.
                    // disconnectLastConnectedVPNSBPPanelProfile itself ignores non-panel profiles.
                    if (!_vpnProfile) {
                        try {
                            disconnectLastConnectedVPNSBPPanelProfile()
                        } catch (ignored: Exception) {
                        }
                    }
                    // The download clears the panel folder and rows again before fetching the new
                    // archive.
                    downloadAndUnzipContent()
                } else {
                    // The panel is on but gave no link, so every panel profile, file and row is
                    // removed before reloading.
                    try {
                        for (profile in profiles) {
                            if (profile?.profileTypeSBPOrDevice == "sbp") {
                                profileManager.removeProfile(profile.uuid.toString())
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                    try {
                        clearDirectoryContents(getDirectoryPath())
                        this.vpnProfileDatabase?.deleteAllSBPVpnProfiles()
                    } catch (ignored: Exception) {
                    }
                    disconnectLastConnectedVPNSBPPanelProfile()
                    getVpnProfilesFromDB()
                }
            } else {
                // The panel is off, which gets the same full removal as an empty link.
                try {
                    for (profile in profiles) {
                        if (profile?.profileTypeSBPOrDevice == "sbp") {
                            profileManager.removeProfile(profile.uuid.toString())
                        }
                    }
                } catch (ignored: Exception) {
                }
                try {
                    clearDirectoryContents(getDirectoryPath())
                    this.vpnProfileDatabase?.deleteAllSBPVpnProfiles()
                } catch (ignored: Exception) {
                }
                disconnectLastConnectedVPNSBPPanelProfile()
                getVpnProfilesFromDB()
            }
        } catch (e: java.lang.Exception) {
            // Any parse or processing error removes the panel files and rows and stops a panel
            // tunnel before reloading, so stale panel profiles are not kept after a bad answer.
            println(e.message.toString())
            try {
                clearDirectoryContents(getDirectoryPath())
                this.vpnProfileDatabase?.deleteAllSBPVpnProfiles()
            } catch (ignored: Exception) {
            }
            disconnectLastConnectedVPNSBPPanelProfile()
            getVpnProfilesFromDB()
        }
    }

    /**
     * Keeps the OpenVPN service interface while bound and clears it on disconnect.
     * onActivityResult binds this connection when a profile still needs a password.
     */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(
            className: ComponentName,
            service: IBinder
        ) {
            mService = IOpenVPNServiceInternal.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mService = null
        }
    }

    /**
     * Reloads all rows on IO and shows them on Main. The previous load is cancelled first, so only
     * the newest one updates the views. A fresh adapter is created on each reload, and an empty or
     * failed read shows the add-new prompt with focus on it.
     */
    fun getVpnProfilesFromDB() {
        try {
            getProfilesJob?.cancelChildren()
            getProfilesJob?.cancel()
        } catch (ignored: Exception) {
        }
        getProfilesJob = lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                try {
                    this@VPNProfileActivity.vpnProfileList =
                        this@VPNProfileActivity.vpnProfileDatabase?.getAllVPNProfile()
                } catch (ignored: Exception) {
                }
            }
            // A null list from a failed read is treated the same as an empty one.
            if (this@VPNProfileActivity.vpnProfileList != null && vpnProfileList?.isNotEmpty() == true) {
                contentLoading(false, true)
                this@VPNProfileActivity.vpnProfileAdapter = VpnProfileAdapter(
                    context,
                    this@VPNProfileActivity.vpnProfileList,
                    this@VPNProfileActivity.vpnProfileDatabase
                )
                binding.rvVpnProfiles.adapter = this@VPNProfileActivity.vpnProfileAdapter
                binding.rvVpnProfiles.requestFocus()
            } else {
                // Lets an existing adapter react to the list becoming empty before the list view
                // is hidden.
                vpnProfileAdapter?.notifyAdapterAfterAllItemsRemoved()
                contentLoading(false, false)
                binding.llAddNewProfile.requestFocus()
            }
        }
    }

    fun hideShadowBehindDialog() {
        binding.viewDialogShadow.visibility = View.GONE
    }

    /**
     * Handles the system VPN permission result for START_VPN_PROFILE only. After a grant, a
     * profile that still needs credentials gets them from the activity fields, and the status
     * service is bound. Otherwise the tunnel starts and the screen closes. After a cancel, the
     * cancelled state is published and the screen closes.
     */
    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == START_VPN_PROFILE) {
            if (resultCode == RESULT_OK) {
                // needUserPWInput returns a non-zero value when a certificate or login password is
                // still missing for this profile.
                if (mSelectedProfile != null && mSelectedProfile!!.needUserPWInput(
                        mTransientCertOrPCKS12PW,
                        mTransientAuthPW
                    ) != 0
                ) {
                    VpnStatus.updateStateString(
                        "USER_VPN_PASSWORD", "",
                        AppResources.string.state_user_vpn_password,
                        ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT
                    )
                    mSelectedProfile?.mUsername = username
                    mSelectedProfile?.mPassword = password
                    mTransientAuthPW = password
                    val service = Intent(this, OpenVPNStatusService::class.java)
                    bindService(service, mConnection, BIND_AUTO_CREATE)
                } else {
                    // The "showlogwindow" preference defaults to true. The profile is recorded in
                    // the recent-use list only when that preference is on and mhideLog is false.
                    val showLogWindow = Preferences.getDefaultSharedPreferences(this)
                        .getBoolean("showlogwindow", true)
                    if (!mhideLog) {
                        if (showLogWindow) ProfileManager.updateLRU(
                            this,
                            mSelectedProfile
                        )
                    }
                    // Starts the selected profile with an empty start reason. The screen closes
                    // right after, so the tunnel runs without it.
                    VPNLaunchHelper.startOpenVpn(
                        mSelectedProfile,
                        baseContext, "", true
                    )
                    finish()
                }
            } else if (resultCode == RESULT_CANCELED) {
                VpnStatus.updateStateString(
                    "USER_VPN_PERMISSION_CANCELLED", "",
                    AppResources.string.state_user_vpn_permission_cancelled,
                    ConnectionStatus.LEVEL_NOTCONNECTED
                )
                // On Android 7 and later, the always-on VPN warning is also logged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    VpnStatus.logError(AppResources.string.nought_alwayson_warning)
                }
                finish()
            }
        }
    }

    /**
     * A failed panel request leaves the existing files and rows untouched and just shows what the
     * database holds.
     */
    override fun onFailed(data: String?) {
        Common.showToast(this, getString(AppResources.string.could_not_connect))
        getVpnProfilesFromDB()
    }

    override fun addDeviceFirebase(addUserData: AddDeviceFirebaseCallback?) {
    }

    override fun getLastUpdateChanges(lastUpdateModel: GetLastUpdatedTimeCallback?) {
    }

    override fun getAnnouncementsFirebase(lastUpdateModel: GetAnnouncementsSBPPanelCallback?) {
    }

    override fun readAnnouncementFirebase(data: ReadAnnouncementFirebaseCallback?) {
    }

    /**
     * Turns the matching add button's text and icon white on focus and back to the theme colour on
     * blur. It tells the buttons apart by the tags "ll_add_profile" and "ll_add_new_profile", so
     * the layout tags must match these strings.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    if (view != null && view.tag != null && view.tag == "ll_add_profile") {
                        binding.tvAddProfile.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                AppResources.color.white,
                                null
                            )
                        )
                        binding.ivAddProfile.setColorFilter(
                            ResourcesCompat.getColor(
                                resources,
                                AppResources.color.white,
                                null
                            ), PorterDuff.Mode.SRC_IN
                        )
                    } else if (view != null && view.tag != null && view.tag == "ll_add_new_profile") {
                        binding.tvAddNewProfile.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                AppResources.color.white,
                                null
                            )
                        )
                        binding.ivAddNewProfile.setColorFilter(
                            ResourcesCompat.getColor(
                                resources,
                                AppResources.color.white,
                                null
                            ), PorterDuff.Mode.SRC_IN
                        )
                    }
                } catch (ignored: Exception) {
                }
            } else {
                // On blur the colour comes from colorAccordingToTheme, which is 0 (transparent) if
                // the theme lookup failed.
                try {
                    if (view != null && view.tag == "ll_add_profile") {
                        binding.tvAddProfile.setTextColor(colorAccordingToTheme)
                        binding.ivAddProfile.setColorFilter(
                            colorAccordingToTheme,
                            PorterDuff.Mode.SRC_IN
                        )
                    } else if (view != null && view.tag == "ll_add_new_profile") {
                        binding.tvAddNewProfile.setTextColor(colorAccordingToTheme)
                        binding.ivAddNewProfile.setColorFilter(
                            colorAccordingToTheme,
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * vpnok is a string resource id used as the message. OK, cancel and, on Android 5.1 and later,
     * dismiss all close the activity.
     */
    fun showConfigErrorDialog(vpnok: Int) {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(AppResources.string.config_error_found)
        dialog.setMessage(vpnok)
        dialog.setPositiveButton(android.R.string.ok) { _, _ ->
            finish()
        }
        dialog.setOnCancelListener { finish() }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setOnDismissListener(dialog)
        }
        dialog.show()
    }

    /**
     * Runs on every return to the screen, so each resume refreshes the panel profiles from the
     * server.
     */
    override fun onResume() {
        super.onResume()
        hitSbpApiVpnUrl()
    }

    fun showShadowBehindDialog() {
        binding.viewDialogShadow.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        /**
         * Request code matched in onActivityResult for the VPN permission result.
         */
        private const val START_VPN_PROFILE = 70
    }
}
