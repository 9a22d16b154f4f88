/*
 * Screen that connects, reconnects or disconnects a VPN for one saved server profile and shows its
 * progress. The profile comes from the "vpnProfile" intent extra or VPNSingleton. setProfile opens
 * the .ovpn file at its path, and profileAsyncCoroutine parses it with ConfigParser off the main
 * thread and saves it in ProfileManager. startVPN then looks the profile up again by name, and
 * launchVPN asks for system VPN consent; onActivityResult applies the stored credentials and
 * starts OpenVPN. VpnStatus state callbacks in updateState map engine states onto four screen
 * states drawn by notifyVPNConnectionStatus, and the shared isVPNStarted flag tracks whether an
 * attempt is in progress.
 */
package com.rennovo.sonicsmarterstvboxapp.vpn.activities

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.PorterDuff
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.BaseActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.LaunchvpnBinding
import com.rennovo.sonicsmarterstvboxapp.model.VPNSingleton
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog
import com.rennovo.sonicsmarterstvboxapp.vpn.database.VPNProfileDatabase
import com.rennovo.sonicsmarterstvboxapp.vpn.modelclassess.ServerListModel
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.ConfigParser
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.IOpenVPNServiceInternal
import de.blinkt.openvpn.core.IServiceStatus
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.OpenVPNStatusService
import de.blinkt.openvpn.core.Preferences
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VPNLaunchHelper
import de.blinkt.openvpn.core.VpnStatus
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives engine state and byte counts through both VpnStatus listener interfaces. It registers
 * them in onCreate and removes them in onStop, and nothing else re-adds them. After onStop the
 * screen gets no more state updates, even if the same instance comes back to the foreground.
 */
class LaunchVPN() : BaseActivity(), VpnStatus.StateListener, VpnStatus.ByteCountListener {
    private var binding: LaunchvpnBinding? = null
    private var mSelectedProfile: VpnProfile? = null
    /**
     * True while the screen shows an attempt in progress. The connecting branch and in-progress
     * engine states set it; success, failure and stop clear it. onLaunchAutoConnect and
     * mConnectionTemp check it so they don't redraw the connecting state twice.
     */
    private var isVPNStarted = false
    /**
     * Stays empty when the intent has no "launchFrom" extra. The manage-profile button opens
     * VPNProfileActivity only when it is empty and otherwise just finishes this screen.
     */
    private var isActivityLaunchedFrom = ""
    /**
     * Private key or certificate password collected for the current attempt. mConnection passes it
     * to the status service, and it is also given to needUserPWInput.
     */
    private var mTransientCertOrPCKS12PW: String? = null
    /**
     * Auth password for the current attempt. onActivityResult fills it from the stored password,
     * and mConnection hands it over as a cached password.
     */
    private var mTransientAuthPW: String? = null
    /**
     * Set on AUTH_FAILED so that the NOPROCESS state that may follow shows failure instead of a
     * plain stop. It is cleared once consumed or when the connection succeeds.
     */
    private var isAuthFailed = false
    /**
     * Becomes true only after the "chown system /dev/tun" command exits with 0, so later launches
     * on this instance skip it. Any other exit code leaves it false, and the command runs again
     * next time.
     */
    private var mCmfixed = false
    /**
     * Copied from profileDetails.id in setProfile, with 0 when the id is null.
     */
    private var profileID: Int = 0
    private var vpnUserName:String? = null
    private var vpnPassword:String? = null
    private var profileDetails: ServerListModel? = null
    /**
     * Reopened on every setProfile call, so each connect attempt reads the profile file again from
     * its path.
     */
    private var fileInputStream: FileInputStream? = null
    private var filePath: String? = null
    /**
     * Holds the server name. It is used as the saved profile's name and as the key for
     * getProfileByName. startVPNConnection strips ".ovpn" from it only after that lookup.
     */
    private var filename: String? = null
    /**
     * Color used for unfocused text and icons. It stays 0 if the theme lookup in onCreate throws.
     */
    var colorAccordingToTheme = 0
    private var vpnProfileDatabase: VPNProfileDatabase? = null
    val USERNAME = "username"
    val PASSWORD = "password"
    

    companion object {
        /**
         * Preference key read in startVPNConnection. A missing value counts as true, so the VPN
         * log is cleared before each start unless the preference is set to false.
         */
        const val CLEARLOG = "clearlogconnect"
        /**
         * Request code used both for the real consent activity and for the direct onActivityResult
         * calls that skip it. Both paths land in the same branch.
         */
        private const val START_VPN_PROFILE = 70
        const val EXTRA_HIDELOG = "de.blinkt.openvpn.showNoLogWindow"
        const val EXTRA_KEY = "de.blinkt.openvpn.shortcutProfileUUID"
        const val EXTRA_NAME = "de.blinkt.openvpn.shortcutProfileName"
    }

    /**
     * The order matters. The binding must exist before any view access, and context must be set
     * before the database and theme color use it. The listeners are registered before
     * onLaunchAutoConnect, so state changes from that first attempt reach the UI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LaunchvpnBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        context = this
        try {
            // The logo is picked by night mode. If the lookup throws, the layout's default image
            // stays.
            if (Common.getNightMode(this)) {
                binding?.ivLogo?.setImageResource(R.drawable.logo_pop_up_dialog)
            } else {
                binding?.ivLogo?.setImageResource(R.drawable.logo_pop_up_dialog_dark)
            }
        } catch (e: Exception) {
        }
        vpnProfileDatabase = VPNProfileDatabase(context)
        VpnStatus.addStateListener(this)
        VpnStatus.addByteCountListener(this)
        try {
            colorAccordingToTheme = Common.getColorAccordingToTheme(context, R.attr.colorAttr)
        } catch (e: Exception) {

        }
        // On a new instance this field is always null at this point. The intent extra wins, and
        // the fallback below covers launches without it.
        if (profileDetails == null) {
            if (intent.hasExtra("vpnProfile")) {
                profileDetails = intent.getSerializableExtra("vpnProfile") as ServerListModel?
                VPNSingleton.profileData = profileDetails
            }

            if (intent.hasExtra("launchFrom")) {
                val launchedFrom = intent.getStringExtra("launchFrom")
                isActivityLaunchedFrom = launchedFrom ?: ""
            }

            // No extra was given, so the last profile stored in the singleton is used. If that is
            // also null, setProfile shows the failed state.
            if (profileDetails == null) {
                profileDetails = VPNSingleton.profileData
            }
        }
        setupFocusChangeListener()
        setupClickListener()
        // Decides right away whether to start, keep or replace a connection for the selected
        // profile.
        onLaunchAutoConnect()
     
    }

    /**
     * Only binds. Stopping the running VPN and starting the new profile both happen in
     * mConnectionTemp's callback once the service connects.
     */
    private fun disConnect() {
        val vpnService = Intent(this, OpenVPNService::class.java)
        vpnService.action = OpenVPNService.START_SERVICE
        bindService(vpnService, mConnectionTemp, BIND_AUTO_CREATE)

    }

    /**
     * Set by mConnections_Activity between onResume and onPause. Stop requests in isVPNConnected
     * and disconnectVPNServiceOnHomeButtonPress only reach the service while it is non-null;
     * otherwise they just mark the profile disconnected.
     */
    var mService: IOpenVPNServiceInternal? = null

    /**
     * One-shot connection used to switch profiles. It stops the current VPN, unbinds itself, then
     * starts the selected profile again through setProfile.
     */
    private val mConnectionTemp: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // This local shadows the activity's mService field, so the field is not changed here.
            val mService = IOpenVPNServiceInternal.Stub.asInterface(service)
            if (mService != null) {
                try {
                    mService.stopVPN(false)
                } catch (e: RemoteException) {
                    VpnStatus.logException(e)
                }
            }
            // Unbinds right after the stop request so this temporary binding never outlives the
            // switch.
            unbindService(this)
            if (!isVPNStarted) {
                notifyVPNConnectionStatus(VPN_CONNECTING, getString(R.string.state_connecting), false)
            }
            // Starts the new profile only after the stop was requested, so the old and new
            // connections are not started in the reverse order.
            setProfile()

        }

        // Clears the activity's field, not the local used in onServiceConnected.
        override fun onServiceDisconnected(arg0: ComponentName) {
            mService = null
        }
    }

    /**
     * Long-lived binding that only stores the service interface for later stop requests. It is
     * tied to onResume and onPause.
     */
    private val mConnections_Activity: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            mService = IOpenVPNServiceInternal.Stub.asInterface(service)

        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mService = null
        }
    }

    /**
     * Runs the command through "su -c" and blocks the calling thread until the process exits. From
     * the coroutine path that thread is the main thread. Failures are only written to the VPN log,
     * and nothing is thrown to the caller.
     */
    private fun execeuteSUcmd(command: String) {
        var ret: Int
        try {
            ret = ProcessBuilder("su", "-c", command).start().waitFor()
            if (ret == 0) mCmfixed = true
        } catch (e: InterruptedException) {
            VpnStatus.logException("SU command", e)
        } catch (e: IOException) {
            VpnStatus.logException("SU command", e)

        }
    }

    /**
     * Draws one of four screen states keyed by the private status strings; any other status
     * changes nothing. Each view is checked before it is set, so repeated calls with the same
     * state don't reassign visibilities.
     */
    private fun notifyVPNConnectionStatus(status: String, message: String, showConnectTab: Boolean) {

        // Connecting: the ripple stops, the indeterminate progress shows, and the tap-to-connect
        // layer is hidden. The given message becomes the status text.
        if (status == VPN_CONNECTING) {

            binding?.circularProgressContainer?.isFocusable = true

            binding?.rippleEffect?.stopRippleAnimation()
            binding?.rippleEffect?.clearAnimation()

            if (binding?.vpnConnectingProgress?.visibility != View.VISIBLE) {
                binding?.vpnConnectingProgress?.visibility = View.VISIBLE
            }
            if (binding?.llTabToConnect?.visibility != View.GONE) {
                binding?.llTabToConnect?.visibility = View.GONE
            }
            if (binding?.llStatusConnecting?.visibility != View.VISIBLE) {
                binding?.llStatusConnecting?.visibility = View.VISIBLE
            }

            if (!isVPNStarted) {
                isVPNStarted = true
            }

            binding?.tvTouchStatus?.text = message
            binding?.vpnConnectingProgress?.setIndeterminate(true)
            updateVPNConnectionStatusIcon(R.drawable.icon_vpn_status_connecting)

        } else if (status == VPN_CONNECTION_SUCCESS) {

            // Connected: the message argument is not used here, and the label is always
            // state_connected. Focus moves to the circular button so a remote can toggle it at
            // once.
            binding?.vpnConnectingProgress?.setIndeterminate(false)

            if (binding?.vpnConnectingProgress?.visibility != View.GONE) {
                binding?.vpnConnectingProgress?.visibility = View.GONE
            }
            if (binding?.llTabToConnect?.visibility != View.GONE) {
                binding?.llTabToConnect?.visibility = View.GONE
            }
            if (binding?.llStatusConnecting?.visibility != View.VISIBLE) {
                binding?.llStatusConnecting?.visibility = View.VISIBLE
            }

            binding?.rippleEffect?.startRippleAnimation()
            binding?.tvTouchStatus?.text = getString(R.string.state_connected)

            updateVPNConnectionStatusIcon(R.drawable.icon_vpn_status_connected)

            if (isVPNStarted) {
                isVPNStarted = false
            }

            binding?.circularProgressContainer?.isFocusable = true
            binding?.circularProgressContainer?.requestFocus()

        } else if (status == VPN_CONNECTION_FAILED) {

            // Failed: the tap-to-connect layer shows and the label is always state_auth_failed,
            // whatever message was passed. This covers parse errors and engine exits as well as
            // real auth failures.
            if (binding?.vpnConnectingProgress?.getVisibility() != View.GONE) {
                binding?.vpnConnectingProgress?.visibility = View.GONE
            }
            if (binding?.llTabToConnect?.getVisibility() != View.VISIBLE) {
                binding?.llTabToConnect?.visibility = View.VISIBLE
            }
            if (binding?.llStatusConnecting?.getVisibility() != View.VISIBLE) {
                binding?.llStatusConnecting?.visibility = View.VISIBLE
            }

            binding?.tvTouchStatus?.text = getString(R.string.state_auth_failed)
            binding?.rippleEffect?.stopRippleAnimation()
            binding?.rippleEffect?.clearAnimation()

            updateVPNConnectionStatusIcon(R.drawable.icon_vpn_status_error)

            if (isVPNStarted) {
                isVPNStarted = false
            }
            
            binding?.circularProgressContainer?.isFocusable = true
            binding?.circularProgressContainer?.requestFocus()

        } else if (status == VPN_CONNECTION_STOP) {

            // Stopped: showConnectTab picks between the tap-to-connect layer and the status layer.
            // The message becomes the status text either way.
            if (binding?.vpnConnectingProgress?.getVisibility() != View.GONE) {
                binding?.vpnConnectingProgress?.visibility = View.GONE
            }
            binding?.rippleEffect?.stopRippleAnimation()
            binding?.rippleEffect?.clearAnimation()

            // The icon goes back to the connecting image, which the stopped state shares.
            updateVPNConnectionStatusIcon(R.drawable.icon_vpn_status_connecting)

            if (showConnectTab) {
                if (binding?.llTabToConnect?.getVisibility() != View.VISIBLE) {
                    binding?.llTabToConnect?.visibility = View.VISIBLE
                }
                if (binding?.llStatusConnecting?.getVisibility() != View.GONE) {
                    binding?.llStatusConnecting?.visibility = View.GONE
                }
            } else {
                if (binding?.llTabToConnect?.getVisibility() != View.GONE) {
                    binding?.llTabToConnect?.visibility = View.GONE
                }
                if (binding?.llStatusConnecting?.getVisibility() != View.VISIBLE) {
                    binding?.llStatusConnecting?.visibility = View.VISIBLE
                }
                binding?.tvTouchStatus?.text = message
            }

            binding?.tvTouchStatus?.text = message

            if (isVPNStarted) {
                isVPNStarted = false
            }

            binding?.circularProgressContainer?.isFocusable = true
            binding?.circularProgressContainer?.requestFocus()
        }
    }

    /**
     * With no active VPN, it starts the selected profile. With one active, it keeps the connection
     * only if the last connected profile matches profileDetails on username, password and name,
     * all non-empty. For example, connected name "A" with serverName "B", or an empty stored
     * username, makes it mark the old profile disconnected and go through disConnect.
     */
    private fun onLaunchAutoConnect() {

        if (!VpnStatus.isVPNActive()) {
            if (!isVPNStarted) {
                notifyVPNConnectionStatus(VPN_CONNECTING, getString(R.string.state_connecting), false)
            }
            setProfile()
        } else {
            val connectedVpnProfile = ProfileManager.getLastConnectedVpn()
            val usernameStored = connectedVpnProfile?.mUsername
            val isStringEmpty = usernameStored?.length == 0
            // A null last profile or an empty username fails the first test and leads to a
            // reconnect. The state listener alone updates the UI on the early return.
            if (!(connectedVpnProfile == null || isStringEmpty) && connectedVpnProfile?.mUsername == profileDetails?.vpnUserName &&
                connectedVpnProfile.mPassword.length != 0 && connectedVpnProfile.mPassword == profileDetails?.vpnPassword &&
                connectedVpnProfile.mName.length != 0 && connectedVpnProfile.mName == profileDetails?.serverName) {
                return
            }
            ProfileManager.setConntectedVpnProfileDisconnected(context)
            disConnect()
        }
    }

    /**
     * Cancels any earlier parse job, so quick repeated taps leave only the newest one running.
     * Parsing and saving run on the IO dispatcher, and the result is handled back on the lifecycle
     * scope.
     */
    private fun profileAsyncCoroutine(streamForProfileParsing: FileInputStream, vpnProfileName: String?, filePath: String?, filename: String?) {
        try {
            profileAsyncJob?.cancel()
            profileAsyncJob?.cancelChildren()
        } catch (e: Exception) {
        }

        profileAsyncJob = lifecycleScope.launch {
            // A job cancelled during this pause ends before ProfileManager is touched.
            delay(500)
            var isProfileSaved = false
            var error = ""
            withContext(Dispatchers.IO) {
                try {
                    val parser = ConfigParser()
                    // context is set in onCreate before any path reaches here.
                    parser.parseConfig(BufferedReader(InputStreamReader(streamForProfileParsing)), filePath, filename, context!!)
                    val profile = parser.convertProfile()
                    val profileManager: ProfileManager = ProfileManager.getInstance(context)

                    // The saved name is the server name, which is how startVPN finds the profile
                    // again. Credentials are cleared here and applied only in onActivityResult.
                    profile.mName = vpnProfileName
                    profile.mProfileCreator = packageName
                    profile.mUsername = null
                    profile.mPassword = null

                    try {
                        if (intent != null && intent.hasExtra("profileTypeSBPOrDevice")) {
                            val profileTypeSBPOrDevice = intent.getStringExtra("profileTypeSBPOrDevice")
                            profile.profileTypeSBPOrDevice = profileTypeSBPOrDevice
                        }
                    } catch (e: Exception) {
                        
                    }

                    // The profile is added, then written, then the list is written. Every
                    // successful parse adds another profile entry.
                    profileManager.addProfile(profile)
                    profileManager.saveProfile(context, profile)
                    profileManager.saveProfileList(context)
                    isProfileSaved = true

                } catch (e: Exception) {
                    // Any parse or save error becomes a generic message. The failed state drawn
                    // afterwards shows its own label instead.
                    error = getString(R.string.something_wrong)
                
                }
            }
            // Runs on the lifecycle scope after withContext returns, so the UI calls and startVPN
            // run off the IO thread.
            if (!isProfileSaved) {
                notifyVPNConnectionStatus(VPN_CONNECTION_FAILED, error, true)
            } else {
                startVPN()
            }
        }
    }
    private var profileAsyncJob: Job? = null
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun setOnDismissListener(dialogBuilder: AlertDialog.Builder) {
        dialogBuilder.setOnDismissListener { finish() }
    }

    /**
     * Copies the selected profile into fields, opens its file and hands the stream to the parse
     * coroutine. A missing file shows a toast and the stopped state with tap-to-connect; a missing
     * profile shows the failed state.
     */
    private fun setProfile() {
        if (profileDetails != null) {
            vpnUserName = profileDetails?.vpnUserName
            vpnPassword = profileDetails?.vpnPassword
            filename = profileDetails?.serverName
            filePath = profileDetails?.serverFilePath
            profileID = profileDetails?.id ?: 0
            fileInputStream = null
            try {
                fileInputStream = FileInputStream(filePath)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            if (fileInputStream == null) {
                Common.showToast(context, "$filename profile not found.")
                notifyVPNConnectionStatus(VPN_CONNECTION_STOP, getString(R.string.state_stopped), true)
            } else {
                profileAsyncCoroutine(fileInputStream ?: return, filename, filePath, filename)
            }
        } else {
            notifyVPNConnectionStatus(VPN_CONNECTION_FAILED, getString(R.string.authorization_failed), true)
        }
    }

    private fun setupClickListener() {

        binding?.llManageProfile?.setOnClickListener {
            // Opens profile management only when the screen was not launched with a "launchFrom"
            // extra; otherwise it returns to the caller.
            if (isActivityLaunchedFrom == "") {
                startActivity(Intent(this, VPNProfileActivity::class.java))
            } else
                finish()
        }

        binding?.circularProgressContainer?.setOnClickListener {

            // The single button acts as a toggle: it stops an active VPN or starts the selected
            // profile.
            this@LaunchVPN.isVPNConnected()

            return@setOnClickListener
        }
    }

    private fun setupFocusChangeListener() {
        // Both listeners pick their effect by the view's tag string, not its id.
        binding?.circularProgressContainer?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.llManageProfile?.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    /**
     * The shadow is shown before the dialog and hidden from the dialog's dismiss listener, so
     * every way of closing it removes the shadow.
     */
    private fun showVpnProfileAuthDialog() {
        showShadowBehindDialog()
        val customDialog = CustomClassVPNAuth(context as Activity)
        customDialog.show()
        customDialog.setOnDismissListener { hideShadowBehindDialog() }
    }

    /**
     * Looks up the profile just saved, by server name. A null result returns quietly and leaves
     * the screen showing connecting; exceptions are swallowed.
     */
    private fun startVPN() {
        try {
            val manager = ProfileManager.getInstance(this)
            val profile = manager.getProfileByName(filename)
            startVPNConnection(profile ?: return)
        } catch (e: Exception) {
            e.message
        }
    }

    private fun startVPNConnection(profile: VpnProfile) {
        // Removes only a trailing ".ovpn". For example, "us.ovpn" becomes "us", while "a.ovpn.bak"
        // contains the text but keeps its name, since removeSuffix finds no suffix.
        if (!(filename == null || filename?.length == 0)) {
            filename?.let {
                if (filename?.contains(".ovpn") == true)
                filename = it.removeSuffix(".ovpn")
            }
        }
        if (Preferences.getDefaultSharedPreferences(this).getBoolean(CLEARLOG, true)) VpnStatus.clearLog()
        val uuid = profile.getUUID()
        // Reloads the profile through its UUID. Only that reloaded object is used for launching.
        val profileNew = ProfileManager.get(this, uuid.toString())
        if (profileNew == null) {
            // Only logs the missing profile, so the screen stays in whatever state it last showed.
            VpnStatus.logError(R.string.shortcut_profile_notfound)
        } else {
            mSelectedProfile = profileNew
            // These copies are what onActivityResult reads when it fills in the profile's
            // credentials.
            username = vpnUserName
            password = vpnPassword
            launchVPN()
        }
    }


    private fun updateVPNConnectionStatusIcon(image: Int) {
        binding?.vpnConnectionStatusIcon?.setImageResource(image)
    }

    /**
     * Public stop used when leaving through the home button. All three unbinds share one try
     * block, so an exception from an earlier unbind skips the later ones.
     */
    fun disconnectVPNServiceOnHomeButtonPress() {
        if (VpnStatus.isVPNActive()) {
            ProfileManager.setConntectedVpnProfileDisconnected(context)
            if (mService != null) {
                try {
                    mService!!.stopVPN(false)
                } catch (e: RemoteException) {
                    VpnStatus.logException(e)
                }
            }
        }

        try {
            unbindService(mConnection)
            unbindService(mConnections_Activity)
            unbindService(mConnectionTemp)
        } catch (e: Exception) {

        }

    }


    /**
     * Bound only to hand over a password. It caches the transient passwords against the profile
     * UUID, reruns the consent-result branch and unbinds itself.
     */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            val mService = IServiceStatus.Stub.asInterface(iBinder)
            try {
                // 3: auth password, 2: private key / certificate password
                if (mTransientAuthPW != null) mService.setCachedPassword(mSelectedProfile!!.getUUIDString(), 3, mTransientAuthPW)
                if (mTransientCertOrPCKS12PW != null) mService.setCachedPassword(mSelectedProfile!!.getUUIDString(), 2, mTransientCertOrPCKS12PW)
                // Reenters onActivityResult with RESULT_OK, so needUserPWInput runs again now that
                // the transient passwords are set.
                onActivityResult(START_VPN_PROFILE,  /*result*/Activity.RESULT_OK,  /*extras*/Intent())
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            unbindService(this)
        }

        override fun onServiceDisconnected(componentName: ComponentName) {}
    }

    fun hideShadowBehindDialog() {
        binding?.viewDialogShadow?.visibility = View.GONE
    }

    /**
     * Stopping only requests the stop. The screen changes later, when state callbacks arrive.
     * Starting draws connecting first, and setProfile then rereads and reparses the profile file.
     */
    fun isVPNConnected() {
        if (VpnStatus.isVPNActive()) {
            
            ProfileManager.setConntectedVpnProfileDisconnected(context)
            if (mService != null) {
                try {
                    mService!!.stopVPN(false)
                } catch (e: RemoteException) {
                    VpnStatus.logException(e)
                }
            }
        } else {
            notifyVPNConnectionStatus(VPN_CONNECTING, getString(R.string.state_connecting), false)
            setProfile()
        }
    }

    /**
     * The flow is: check the profile, run optional root commands, get VPN consent, and finish in
     * onActivityResult. checkProfile returns a string resource id, and anything other than
     * no_error_found shows the error dialog and stops here.
     */
    fun launchVPN() {
        val requestCode = START_VPN_PROFILE
        val vpnOk = mSelectedProfile!!.checkProfile(this)
        if (vpnOk != R.string.no_error_found) {
            showConfigErrorDialog(vpnOk)
            return
        }
        // prepare returns an Intent when the user still has to grant VPN consent and null when it
        // is already granted.
        val intent = VpnService.prepare(this)
        val prefs = Preferences.getDefaultSharedPreferences(this)
        val useCellFix = prefs.getBoolean("useCM9Fix", false)
        val loadTunModule = prefs.getBoolean("loadTunModule", false)
        // Both root commands depend on preferences that default to false, so they run only when a
        // user has turned them on.
        if (loadTunModule) execeuteSUcmd("insmod /system/lib/modules/tun.ko")
        if (useCellFix && !mCmfixed) execeuteSUcmd("chown system /dev/tun")
        if (intent != null) {
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission, ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT)
            try {
                // The consent result comes back to onActivityResult with request code 70.
                startActivityForResult(intent, requestCode)
            } catch (ane: ActivityNotFoundException) {
                VpnStatus.logError(R.string.no_vpn_support_image)
                showLogWindow()
            }
        } else {
            // Consent is already granted, so it goes straight to the result handling with
            // RESULT_OK.
            onActivityResult(requestCode,  /*result*/Activity.RESULT_OK,  /*extras*/Intent())
        }
    }

    fun showLogWindow() {
        val startLW = Intent()
        // The log activity is resolved by class name under this app's package at runtime.
        startLW.setComponent(ComponentName(this, this.packageName + ".activities.LogWindow"))
        startLW.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(startLW)
    }

    /**
     * Handles both the real consent result and the direct calls from launchVPN and mConnection.
     * needUserPWInput returns 0 when no more input is needed; a null result, when no profile is
     * selected, takes the non-zero path.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == START_VPN_PROFILE) {
            if (resultCode == Activity.RESULT_OK) {
                var needpw: Int? = null
                if (mSelectedProfile != null) needpw = mSelectedProfile!!.needUserPWInput(mTransientCertOrPCKS12PW, mTransientAuthPW)
                if (needpw != 0) {
                    // The private key password case. An empty stored password opens the password
                    // dialog; any other value becomes the certificate password and goes to the
                    // status service.
                    if (needpw != null && needpw == R.string.private_key_password) {
                        VpnStatus.updateStateString("USER_VPN_PASSWORD", "", R.string.state_user_vpn_password, ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT)
                        if (password == "") {
                            mSelectedProfile?.mUsername = ""
                            showVpnProfileAuthDialog()
                        } else {
                            mSelectedProfile?.mUsername = ""
                            mTransientCertOrPCKS12PW = password
                            bindService(Intent(this, OpenVPNStatusService::class.java), mConnection, BIND_AUTO_CREATE)
                        }
                    } else {
                        // Any other required input: the stored username and password are applied,
                        // and the password is sent as the cached auth password.
                        VpnStatus.updateStateString("USER_VPN_PASSWORD", "", R.string.state_user_vpn_password, ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT)
                        mSelectedProfile?.mUsername = username
                        mSelectedProfile?.mPassword = password
                        mTransientAuthPW = password
                        bindService(Intent(this, OpenVPNStatusService::class.java), mConnection, BIND_AUTO_CREATE)
                    }
                } else {
                    VpnStatus.updateStateString("USER_VPN_PASSWORD", "", R.string.state_user_vpn_password, ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT)
                    mSelectedProfile?.mUsername = username
                    mSelectedProfile?.mPassword = password
                    mTransientAuthPW = password
                    // Nothing more is needed. It records the profile as recently used and starts
                    // the OpenVPN process with the stored credentials.
                    ProfileManager.updateLRU(this, mSelectedProfile)
                    VPNLaunchHelper.startOpenVpn(mSelectedProfile, getBaseContext(), "", true)
                }
            } 
            else if (resultCode == Activity.RESULT_CANCELED) {
                // The user refused consent. The engine state becomes not connected, the always-on
                // warning is logged on Android 7 and later, and the stopped state with
                // tap-to-connect is shown.
                VpnStatus.updateStateString("USER_VPN_PERMISSION_CANCELLED", "", R.string.state_user_vpn_permission_cancelled, ConnectionStatus.LEVEL_NOTCONNECTED)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    VpnStatus.logError(R.string.nought_alwayson_warning)
                }
                if (!isVPNStarted) {
                    isVPNStarted = false
                }
                notifyVPNConnectionStatus(VPN_CONNECTION_STOP, getString(R.string.state_stopped), true)
            }
        }
    }

    /**
     * vpnok is a string resource id used as the message. OK, cancel and, on API 22 and above,
     * dismiss all finish the screen.
     */
    fun showConfigErrorDialog(vpnok: Int) {
        val d = AlertDialog.Builder(this)
        d.setTitle(R.string.config_error_found)
        d.setMessage(vpnok)
        d.setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { dialogInterface, i -> finish() })
        d.setOnCancelListener(DialogInterface.OnCancelListener { finish() })
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setOnDismissListener(d)
        }
        d.show()
    }

    fun showShadowBehindDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
    }

    /**
     * Left empty on purpose; this screen does not track a connected UUID here.
     */
    override fun setConnectedVPN(uuid: String?) {}

    override fun onResume() {
        super.onResume()
        val vpnService = Intent(this, OpenVPNService::class.java)
        vpnService.action = OpenVPNService.START_SERVICE
        // Paired with the unbind in onPause, so mService is only available while the screen is in
        // the foreground.
        bindService(vpnService, mConnections_Activity, BIND_AUTO_CREATE)

    }

    override fun onPause() {
        super.onPause()
        unbindService(mConnections_Activity)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    
    override fun onStop() {
        // The listeners are added only in onCreate, so once removed here they stay removed for
        // this instance.
        VpnStatus.removeStateListener(this)
        VpnStatus.removeByteCountListener(this)
        super.onStop()
    }

    /**
     * Maps engine state names onto screen states. Callbacks may arrive off the main thread, so all
     * UI work is posted with runOnUiThread. For example, AUTH_FAILED followed by NOPROCESS stays
     * failed, while NOPROCESS alone shows the stopped state with tap-to-connect.
     */
    override fun updateState(state: String, logmessage: String?, localizedResId: Int, level: ConnectionStatus?, Intent: Intent?) {
        SmartersLog.e(tag, "called updateState() with state: $state")
        runOnUiThread {
            // Compared case-insensitively with the untranslated resource text, so the device's
            // language does not affect the match.
            if (state.equals(getString(R.string.state_connected_not_translatable), ignoreCase = true)) {
                isAuthFailed = false
                notifyVPNConnectionStatus(VPN_CONNECTION_SUCCESS, resources.getString(R.string.state_connected), false)

            } else if (state == "USERPAUSE") {
                // Paused uses the connected layout and then replaces its label with the paused
                // text.
                notifyVPNConnectionStatus(VPN_CONNECTION_SUCCESS, resources.getString(R.string.vpn_paused), false)
                binding?.tvTouchStatus?.text = resources.getString(R.string.vpn_paused)

                if (isVPNStarted) {
                    isVPNStarted = false
                }
            } else if (state == "AUTH_FAILED") {
                isAuthFailed = true
                notifyVPNConnectionStatus(VPN_CONNECTION_FAILED, "AUTH_FAILED", true)

                if (isVPNStarted) {
                    isVPNStarted = false
                }
            } else if (state == "AUTH_FAILED_PRIVATE_KEY") {
                if (isVPNStarted) {
                    isVPNStarted = false
                }
                notifyVPNConnectionStatus(VPN_CONNECTION_FAILED, "AUTH_FAILED_PRIVATE_KEY", true)
                
            } else if (state.equals("Not running", ignoreCase = true)) {
                if (isVPNStarted) {
                    isVPNStarted = false
                }
                notifyVPNConnectionStatus(VPN_CONNECTION_FAILED, "AUTH_FAILED_PRIVATE_KEY", true)
                
            } else if (state.equals(getString(R.string.state_exiting_not_translatable), ignoreCase = true)) {
                if (isVPNStarted) {
                    isVPNStarted = false
                }
                notifyVPNConnectionStatus(VPN_CONNECTION_FAILED, "", true)
                
            } else if (state.equals("NOPROCESS", ignoreCase = true)) {
                if (isVPNStarted) {
                    isVPNStarted = false
                }

                // The flag is consumed here, so only the first NOPROCESS after an auth failure
                // shows failure.
                if (isAuthFailed) {
                    isAuthFailed = false
                    notifyVPNConnectionStatus(VPN_CONNECTION_FAILED, "", true)

                } else {
                    notifyVPNConnectionStatus(VPN_CONNECTION_STOP, getString(R.string.state_stopped), true)

                }
            } else if (state.equals("WAIT", ignoreCase = true) || (state.equals("AUTH", ignoreCase = true))
                || (state.equals("GET_CONFIG", ignoreCase = true)) || state.equals("NONETWORK", ignoreCase = true)
                || (state.equals("VPN_GENERATE_CONFIG", ignoreCase = true)) || state.equals("RECONNECTING", ignoreCase = true)
                || (state.equals("RESOLVE", ignoreCase = true)) || state.equals("AUTH_PENDING", ignoreCase = true)
                || state.equals("TCP_CONNECT", ignoreCase = true)) {
                if (!isVPNStarted) {
                    isVPNStarted = true
                }
                notifyVPNConnectionStatus(VPN_CONNECTING, resources.getString(R.string.state_connecting), false)

            } else {
                if (!isVPNStarted) {
                    isVPNStarted = true
                }
                notifyVPNConnectionStatus(VPN_CONNECTING, resources.getString(R.string.state_connecting), false)

            }
        }
    }

    /**
     * Returns the same text as the companion's EXTRA_KEY.
     */
    fun getEXTRA_KEY(): String {
        return extraKeyName
    }

    /**
     * These four keys are the only statuses notifyVPNConnectionStatus responds to.
     */
    private val VPN_CONNECTION_SUCCESS = "vpn_connection_success"
    private val VPN_CONNECTION_FAILED = "vpn_connection_failed"
    private val VPN_CONNECTION_STOP = "vpn_connection_stop"
    private val VPN_CONNECTING = "vpn_connecting"
    private var tag = LaunchVPN::class.java.name
    private val extraKeyName = "de.blinkt.openvpn.shortcutProfileUUID"
    /**
     * Filled in startVPNConnection from the selected profile and read in onActivityResult to set
     * the profile's credentials.
     */
    private var username: String? = null
    private var password: String? = null
    /**
     * Set to this activity in onCreate. It is null before then and is used by the database, toasts
     * and ProfileManager calls.
     */
    var context: Context? = null

    /**
     * Focus effects keyed by view tag; views without a tag are ignored. The circular button grows
     * to 1.15 times its size on focus and goes back to 1. The manage-profile text and icon turn
     * white on focus and go back to the theme color.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    if (view?.tag == null) {
                        return
                    }

                    if (view.tag == "circularProgressContainer") {
                        performScaleXAnimation(1.15f, binding?.circularProgressContainer)
                        performScaleYAnimation(1.15f, binding?.circularProgressContainer)
                      
                    } else if (view.tag == "ll_manage_profile") {
                        binding?.tvAddUser?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                        binding?.ivAddMore?.setColorFilter(ResourcesCompat.getColor(resources, R.color.white, null), PorterDuff.Mode.SRC_IN)

                    }
                } catch (e: java.lang.Exception) {
                }
            } else {
                try {
                    if (view?.tag == null) {
                        return
                    }

                    if (view.tag == "circularProgressContainer") {
                        performScaleXAnimation(1F, binding?.circularProgressContainer)
                        performScaleYAnimation(1F, binding?.circularProgressContainer)
                       
                    } else if (view.tag == "ll_manage_profile") {
                        binding?.tvAddUser?.setTextColor(colorAccordingToTheme)
                        binding?.ivAddMore?.setColorFilter(colorAccordingToTheme, PorterDuff.Mode.SRC_IN)

                    }
                } catch (e: java.lang.Exception) {
                }
            }
        }

        private fun performScaleXAnimation(f: Float, view: View?) {
            try {
                // Animates from the current scale to f over 200 ms, so an interrupted animation
                // carries on from where it stopped.
                val scaleAnimator = ObjectAnimator.ofFloat(view, "scaleX", f)
                scaleAnimator.duration = 200
                scaleAnimator.start()
            } catch (e: java.lang.Exception) {
            }
        }

        private fun performScaleYAnimation(f: Float, view: View?) {
            try {
                val scaleAnimator = ObjectAnimator.ofFloat(view, "scaleY", f)
                scaleAnimator.duration = 200
                scaleAnimator.start()
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Password-only prompt used when a private key password is needed; the username field is
     * hidden. As an inner class it writes straight into the activity's profile, database and
     * transient password fields.
     */
    inner class CustomClassVPNAuth(private val contextt: Context) : Dialog(contextt) {
        private var etUsername: EditText? = null
        private var etPassword: EditText? = null
        private var tvDescription: TextView? = null
        private var btnSave: LinearLayout? = null
        private var btnCancel: LinearLayout? = null
        private var tvSave: TextView? = null
        private var tvCancel: TextView? = null
        private var dialogShadow: View? = null
        /**
         * One-element holder for the last entered password. It shadows the activity's vpnPassword
         * field inside this dialog.
         */
        val vpnPassword = arrayOf("")

        init {
            // Back dismisses the dialog, and the activity's dismiss listener then hides the
            // shadow.
            setOnKeyListener { dialogInterface, i, keyEvent ->
                if (i == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    return@setOnKeyListener true
                } else return@setOnKeyListener false
            }
        }

        /**
         * Stores the entered text and accepts any non-empty password. An empty one only shows a
         * toast.
         */
        private fun fieldsCheck(): Boolean {
            vpnPassword[0] = etPassword?.text.toString()
            if (vpnPassword[0].isNotEmpty()) {
                return true
            } else {
                Common.showToast(getContext(), getContext().resources?.getString(R.string.enter_password_error) ?: "")
                return false
            }
        }

        fun hideDialogShadow() {
            try {
                dialogShadow?.visibility = View.GONE
            } catch (e: java.lang.Exception) {
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_vpn_auth_credentials)
            etUsername = findViewById(R.id.et_source_name)
            etPassword = findViewById(R.id.et_source_url)
            tvDescription = findViewById(R.id.tv_description)
            btnSave = findViewById(R.id.btn_save)
            btnCancel = findViewById(R.id.btn_cancel)
            tvSave = findViewById(R.id.tv_save)
            tvCancel = findViewById(R.id.tv_cancel)
            dialogShadow = findViewById(R.id.viewDialogShadow)
            btnSave?.onFocusChangeListener = OnFocusChangeListener(btnSave)
            btnCancel?.onFocusChangeListener = OnFocusChangeListener(btnCancel)
            etUsername?.visibility = View.GONE
            etPassword?.requestFocus()

            if (tvDescription != null) {
                // The prompt text ends with the selected profile's name.
                tvDescription?.text = "${getContext().resources?.getString(R.string.vpn_profile_desc)} ${mSelectedProfile?.mName}"
            }

            // Saves an empty username and the entered password to the profile and the database, so
            // later setProfile calls pass it without prompting. It then binds mConnection, which
            // resumes the launch with this password.
            btnSave?.setOnClickListener {
                try {
                    val mVpnProfile = profileDetails
                    if (fieldsCheck()) {
                        mVpnProfile?.vpnUserName = ""
                        mVpnProfile?.vpnPassword = vpnPassword[0]
                        vpnProfileDatabase?.updateVpnProfile(mVpnProfile)
                        dismiss()
                        mTransientCertOrPCKS12PW = vpnPassword[0]
                        bindService(Intent(this@LaunchVPN, OpenVPNStatusService::class.java), mConnection, BIND_AUTO_CREATE)
                    }
                } catch (e: Exception) {
                }
            }

            // Cancelling marks the engine state as not connected and closes both the dialog and
            // the screen.
            btnCancel?.setOnClickListener {
                VpnStatus.updateStateString("USER_VPN_PASSWORD_CANCELLED", "", R.string.state_user_vpn_password_cancelled, ConnectionStatus.LEVEL_NOTCONNECTED)
                dismiss()
                this@LaunchVPN.finish()
            }
        }


        /**
         * Uses the view given to its constructor, not the callback's argument, to choose which
         * label to color.
         */
        inner class OnFocusChangeListener(private val view: View?) : View.OnFocusChangeListener {
            @SuppressLint("ResourceType")
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    if (this.view?.tag == null) {
                        return
                    }
                    if (this.view?.tag == "btn_cancel") {
                        tvCancel?.setTextColor(ResourcesCompat.getColor(getContext().resources, R.color.white, null))
                    } else if (this.view?.tag == "btn_save") {
                        tvSave?.setTextColor(ResourcesCompat.getColor(getContext().resources, R.color.white, null))
                    }
                } else {
                    if (this.view?.tag == null) {
                        return
                    }
                    if (this.view?.tag == "btn_cancel") {
                        tvCancel?.setTextColor(colorAccordingToTheme)
                    } else if (this.view?.tag == "btn_save") {
                        tvSave?.setTextColor(colorAccordingToTheme)
                    }
                }
            }
        }
    }

    /**
     * Left empty on purpose; the screen shows no traffic counts.
     */
    override fun updateByteCount(p0: Long, p1: Long, p2: Long, p3: Long) {
    }

}
