/*
 * Shows the logged-in account's details and lets the user change or remove its playlist picture.
 * onCreate reads the login SharedPreferences to fill in the expiry date, trial flag and connection
 * counts. It also loads the user record from Common.repo on a background coroutine. The
 * more-options button opens a PopupWindow whose update entry runs the storage-permission flow and
 * then opens FilesChooserDialog; the remove entry deletes the picture file. A local broadcast and
 * a delayed post both call setPlaylistIcon, which shows either the saved picture through Glide or
 * an icon from the profile_icons array. Two shadow views are shown and hidden around the popup and
 * the permission dialog.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.rennovo.sonicsmarterstvboxapp.R.array
import com.rennovo.sonicsmarterstvboxapp.R.color
import com.rennovo.sonicsmarterstvboxapp.R.drawable
import com.rennovo.sonicsmarterstvboxapp.R.id
import com.rennovo.sonicsmarterstvboxapp.R.layout
import com.rennovo.sonicsmarterstvboxapp.R.string
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityMyAccountBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.FileSelectedListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.FilesChooserDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.rennovo.sonicsmarterstvboxapp.R

/**
 * Also receives file-chooser callbacks through FileSelectedListenerFromDialog, passing itself into
 * FilesChooserDialog.
 */
class MyAccountActivity : BaseActivity(), FileSelectedListenerFromDialog {
    private var binding: ActivityMyAccountBinding? = null
    /**
     * Unfocused text and tint colour, read from the theme in onCreate before any focus listener is
     * attached, so the listeners never read the initial 0.
     */
    private var colorAccordingToTheme = 0
    private var username: String = ""
    private var loginSharedPreferences: SharedPreferences? = null
    /**
     * Index into the profile_icons typed array; it stays 0 when the stored icon position can't be
     * parsed.
     */
    private var drawablePositionInt = 0
    /**
     * Starts as an empty model so showFilesChooserDialog has a non-null value even before the
     * background user lookup in onCreate finishes.
     */
    private var currentPlaylist: MultiUserDBModel? = MultiUserDBModel()
    private var context: Context? = null
    /**
     * Kept so the back handler can dismiss an open menu instead of leaving the screen.
     */
    private var popupWindow: PopupWindow? = null
    var loginUser: TextView? = null
    var updatePlaylistPicture: TextView? = null
    var removePlaylistPicture: TextView? = null
    var deleteUser: TextView? = null
    /**
     * Set to false just before the popup is dismissed for a picture update, and reset to true on
     * remove and in hideShadowBehindDialog.
     */
    var shouldHideDialogShadow: Boolean = true

    /**
     * Each listener gets its own view, because OnFocusChangeAccountListener picks what to recolour
     * from that view's tag rather than from the view that reports focus.
     */
    private fun setupFocusChangeListener() {
        binding?.btBack?.onFocusChangeListener =
            OnFocusChangeAccountListener(binding?.btBack)
        binding?.btMoreOptions?.onFocusChangeListener =
            OnFocusChangeAccountListener(binding?.btMoreOptions)
        binding?.containerUpdatePlaylistPic?.onFocusChangeListener =
            OnFocusChangeAccountListener(binding?.containerUpdatePlaylistPic)
        binding?.containerDeletePlaylistPic?.onFocusChangeListener =
            OnFocusChangeAccountListener(binding?.containerDeletePlaylistPic)
    }

    /**
     * Result handler for the READ_MEDIA_IMAGES request made on API 33 and above; a granted result
     * goes straight to the file chooser.
     */
    private val requestPermissionLauncherTiramisu = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var isGranted = false
        // A missing key or a failed cast leaves isGranted false, so the request is treated as
        // denied.
        try {
            isGranted =
                permissions != null && permissions[Manifest.permission.READ_MEDIA_IMAGES] != null && permissions[Manifest.permission.READ_MEDIA_IMAGES] as Boolean
        } catch (e: Exception) {
        }
        // On denial, the justification dialog appears when the system still allows a rationale;
        // otherwise only a toast is shown.
        if (isGranted) {
            // Proceed with your functionality
            showFilesChooserDialog()
        } else {
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            ) {
                showPermissionsJustificationDialog(arrayListOf(getString(string.photos)))
            } else {
                if (shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) {
                    showPermissionsJustificationDialog(
                        arrayListOf(
                            getString(
                                string.photos
                            )
                        )
                    )
                } else {
                    Common.showLongToast(this, getString(string.storage_permissions_required))
                }
            }
        }
    }

    /**
     * Result handler for the READ_EXTERNAL_STORAGE request made below API 33.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean? ->
            if (isGranted!!) {
                // Proceed with your functionality
                showFilesChooserDialog()
            } else {
                // Whichever rationale answer comes back, the branches below open the justification
                // dialog with the files-and-media label.
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showPermissionsJustificationDialog(arrayListOf(getString(string.files_and_media)))
                } else {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                    ) {
                        showPermissionsJustificationDialog(arrayListOf(getString(string.files_and_media)))
                    } else {
                        Common.showLongToast(this, getString(string.storage_permissions_required))
                    }
                }
            }
        }

    /**
     * Shows the permission-explanation dialog over the second shadow view; the dismiss listener
     * hides that shadow again.
     */
    private fun showPermissionsJustificationDialog(permissionList: ArrayList<String>) {
        val dialogReplace: Dialog =
            CustomDialogPermissionsRequired(this, permissionList)
        dialogReplace.show()
        dialogReplace.setOnDismissListener {
            hideShadowBehindDialog()
        }
        showShadowBehindDialog()
    }

    /**
     * Chooses which permission to ask for by platform level and opens the chooser directly when it
     * is already granted; any exception is swallowed.
     */
    private fun checkStoragePermissions() {
        // Below API 23 permissions are granted at install time, so the chooser opens without a
        // runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // API 33 and above replaced broad storage reads with READ_MEDIA_IMAGES for
                // pictures.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // You can use the API that requires the permission.
                        showFilesChooserDialog()
                    } else {
                        // You can directly ask for the permission.
                        // The registered ActivityResultCallback gets the result of this request.
                        requestPermissionLauncherTiramisu.launch(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                        )
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // You can use the API that requires the permission.
                        showFilesChooserDialog()
                    } else {
                        // You can directly ask for the permission.
                        // The registered ActivityResultCallback gets the result of this request.
                        requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                }
            } catch (_: Exception) {
            }
        } else {
            showFilesChooserDialog()
        }
    }

    /**
     * Shared by both back-handling paths: the first back press closes an open menu, and a later
     * one acts like tapping the back button.
     */
    private fun checkPopupMenuVisibility() {
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
        } else {
            // Goes through the back button's click listener, which finishes the activity.
            binding?.btBack?.performClick()
        }
    }

    private fun handleBackPress() {
        // From API 33 back events go to OnBackInvokedDispatcher; older versions use the AndroidX
        // OnBackPressedDispatcher tied to this lifecycle.
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) { checkPopupMenuVisibility() }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        checkPopupMenuVisibility()
                    }
                })
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyAccountBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        context = this@MyAccountActivity

        // Optional app-wide background chosen by a constant.
        if (AppConst.useCustomAppBackgrounds) {
            binding?.background?.setBackgroundResource(drawable.custom_bg)
        }

        loginSharedPreferences = getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE
        )

        // A missing or null stored username becomes "".
        username = loginSharedPreferences?.getString(AppConst.LOGIN_PREF_USERNAME, "") ?: ""
        colorAccordingToTheme =
            Common.getColorAccordingToTheme(context, R.attr.unfocusedColor)


        // The more-options menu exists only to manage the playlist picture, so it is hidden when
        // that feature is off.
        if (AppConst.ENABLE_PROFILE_PICTURE_FEATURE) {
            binding?.btMoreOptions?.visibility = View.VISIBLE
        } else {
            binding?.btMoreOptions?.visibility = View.GONE
        }


        val loginSharedPreferences = this.loginSharedPreferences
        // The `!!` holds because the preferences were assigned just above and a "" default is
        // passed.
        val playlistIconPositionString = loginSharedPreferences?.getString(
            AppConst.LOGIN_PREF_PLAYLIST_ICON, ""
        )!!
        try {
            // If parsing throws, drawablePositionInt keeps its previous value of 0.
            drawablePositionInt = Common.parseIntZero(
                playlistIconPositionString
            )
        } catch (_: Exception) {
        }

        // Focus listeners and the icon are set up before the first requestFocus, so the back
        // button is drawn in its focused colour at once.
        setupFocusChangeListener()
        setPlaylistIcon()

        setupClickListeners()
        binding?.btBack?.requestFocus()


        // Fetches the user record on Dispatchers.IO and then updates views back on the main
        // thread; any lookup error becomes null.
        lifecycleScope.launch {
            var playlist = withContext(Dispatchers.IO) {
                try {
                    Common.repo?.getUserDetails(
                        Common.getUserID(this@MyAccountActivity)
                    )
                } catch (e: Exception) {
                    null
                }
            }

            // A null result is replaced by an empty model so later code always has a playlist
            // object.
            if (playlist == null) {
                playlist = MultiUserDBModel()
            }

            // The file chooser uses this stored playlist when a picture is picked.
            this@MyAccountActivity.currentPlaylist = playlist

            // Accounts that log in with codes show their activation code in the username field;
            // others show the username from the preferences.
            val usernameLocal = if (playlist?.loggedInUsing == AppConst.TYPE_CODES) {

                playlist?.activationCode
            } else {

                username
            }


            binding?.username?.text = usernameLocal


        }


        // The expiry value is stored as a string of seconds; an empty value means the account has
        // no expiry and is shown as unlimited.
        var expDate =
            loginSharedPreferences?.getString(AppConst.LOGIN_PREF_EXP_DATE, "")
        if (expDate == null) {
            expDate = ""
        }
        // If parsing throws, -1 is kept and still formatted, so a bad value never leaves the field
        // blank.
        if (expDate.isNotEmpty()) {
            var formattedExpDate = -1
            try {
                formattedExpDate = Common.parseIntZero(
                    expDate
                )
            } catch (_: Exception) {
            }
            // Seconds are multiplied by 1000 because Date takes milliseconds; for example, 86400
            // becomes 86400000 ms, one day after the epoch.
            val expiryDateLong = formattedExpDate.toLong()
            val format = SimpleDateFormat(
                "MMMM dd, yyyy",
                Locale.US
            )
            // Locale.US keeps English month names whatever the device language is.
            val expiryDate = format.format(Date(expiryDateLong * 1000))
            binding?.expiryDate?.text = expiryDate
        } else {
            binding?.expiryDate?.text = resources.getString(string.unlimited)
        }
        // Maps "0" to No and "1" to Yes; any other stored value, including the "N/A" default, is
        // shown as it is.
        var isTrial = loginSharedPreferences?.getString(AppConst.LOGIN_PREF_IS_TRIAL, "N/A")
        if (isTrial == null) {
            isTrial = "N/A"
        }
        if (isTrial == "0") {
            isTrial = getString(string.no)
        } else if (isTrial == "1") {
            isTrial = getString(string.yes)
        }

        binding?.isTrial?.text = isTrial
        var activeCons = "N/A"
        // Connection counts are shown as stored; a missing key or a null value shows "N/A".
        activeCons = loginSharedPreferences?.getString(
            AppConst.LOGIN_PREF_ACTIVE_CONS, activeCons
        ) ?: "N/A"
        binding?.activeConnections?.text = activeCons

        var maxCons = "N/A"
        maxCons = loginSharedPreferences?.getString(
            AppConst.LOGIN_PREF_MAX_CONNECTIONS, maxCons
        ) ?: "N/A"
        binding?.maxConnections?.text = maxCons

        // finish() here is also what the back handlers reach when no popup is open.
        binding?.btBack?.setOnClickListener {
            finish()
        }

        // Clears a shared AppConst flag when this screen is created.
        AppConst.shouldAnimateFragmentOnResume = false

        // Registered last, after the back button's click listener exists.
        handleBackPress()
    }

    /**
     * Shows the saved picture when the feature is on and the file exists; otherwise it shows the
     * icon at drawablePositionInt from profile_icons.
     */
    private fun setPlaylistIcon() {
        val profileIconsArray = resources.obtainTypedArray(array.profile_icons)
        val selectedPlaylistIcon = profileIconsArray.getDrawable(
            drawablePositionInt
        )

        // Common.checkPlaylistPictureFileExists is called once for the check and again below for
        // the path; both use the stored username and the current user ID.
        if (AppConst.ENABLE_PROFILE_PICTURE_FEATURE &&
            Common.checkPlaylistPictureFileExists(
                this@MyAccountActivity, username,
                Common.getUserID(this@MyAccountActivity)).isFileExists
        ) {

            //populate playlist with profile image
            binding?.ivProfileIcon?.visibility = View.GONE
            binding?.ivProfileImage?.visibility = View.VISIBLE


            // With both caches off, a new picture saved under the same path is read again from
            // disk instead of the old bitmap being reused.
            Glide.with(this@MyAccountActivity).asBitmap().load(
                Common.checkPlaylistPictureFileExists(
                    this@MyAccountActivity, username,
                    Common.getUserID(this@MyAccountActivity)).filePath.path
            )
                .diskCacheStrategy(DiskCacheStrategy.NONE) // Disable disk cache
                .skipMemoryCache(true)
                .listener(
                    object : RequestListener<Bitmap> {
                        // Returning false lets Glide carry on with its normal failure handling.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        // Returning false lets Glide put the bitmap into ivProfileImage itself.
                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    }
                )
                .into(binding?.ivProfileImage!!)



        } else {
            //populate playlist with the selected profile icon
            binding?.ivProfileIcon?.visibility = View.VISIBLE
            // Only one of the two image views is visible at any time.
            binding?.ivProfileImage?.visibility = View.GONE

            binding?.ivProfileIcon?.setImageDrawable(selectedPlaylistIcon)
            profileIconsArray.recycle()
        }
    }

    /**
     * Paired with onResume: the loader is closed and the picture-update receiver is unregistered,
     * with errors ignored.
     */
    public override fun onPause() {
        super.onPause()
        try {
            Common.dismissProgressLoader()
        } catch (_: Exception) {
        }

        // Broadcasts sent while paused are missed; the receiver is registered again in onResume.
        try {
            // Stop listening for playlist picture updates while paused.
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(localBroadcastReceiverUpdatePlaylistPicture)
        } catch (_: Exception) {
        }
    }

    /**
     * Registers for the "playlist_picture_updated_success" local broadcast each time the screen
     * comes back to the front.
     */
    public override fun onResume() {
        super.onResume()
        try {
            // Listen for playlist picture updates.
            LocalBroadcastManager.getInstance(this).registerReceiver(
                localBroadcastReceiverUpdatePlaylistPicture,
                IntentFilter("playlist_picture_updated_success")
            )

        } catch (_: Exception) {
        }
    }

    /**
     * Created when the activity is built, so the same instance is registered and unregistered on
     * every resume and pause.
     */
    private val localBroadcastReceiverUpdatePlaylistPicture = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Raises the shared flag so other screens know the picture changed, then redraws this
            // screen's icon.
            AppConst.shouldNotifyAboutPlaylistPictureChange = true
            setPlaylistIcon()
        }
    }

    private fun setupClickListeners() {
        binding?.btMoreOptions?.setOnClickListener { view: View ->
            showPopupMenu(view)
        }

    }

    /**
     * Builds a new popup each time it opens and rebinds the menu-item fields to that popup's
     * views.
     */
    private fun showPopupMenu(view: View) {


        val popupLayout = LayoutInflater.from(context).inflate(
            layout.custom_popup_menu_layout_multiuser_adapter, null
        )

        // The last argument makes the popup focusable, so D-pad and back keys go to it while it is
        // open.
        popupWindow = PopupWindow(
            popupLayout, LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT, true
        )

        // The popup shadow is hidden on any dismissal, whether from an item click, back or an
        // outside touch.
        popupWindow?.setOnDismissListener {
            hideShadowBehindPopupMenu()
        }
        loginUser = popupLayout.findViewById<TextView>(
            id.login_user
        )
        updatePlaylistPicture = popupLayout.findViewById<TextView>(
            id.update_playlist_pic
        )
        removePlaylistPicture = popupLayout.findViewById<TextView>(
            id.remove_playlist_pic
        )
        deleteUser = popupLayout.findViewById<TextView>(
            id.delete_user
        )

        //hide items not needed for this screen
        loginUser?.visibility = View.GONE
        // The layout also holds login and delete entries, which this screen doesn't offer.
        deleteUser?.visibility = View.GONE

        // A background drawable is set so that outside touches dismiss the popup; it is
        // transparent, so the layout's own look is kept.
        popupWindow?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        popupWindow?.isOutsideTouchable = true

        // Remove appears only when the picture exists and its path is a regular file; any
        // exception hides it.
        try {
            if (Common.checkPlaylistPictureFileExists(
                    this@MyAccountActivity, username,
                    Common.getUserID(this@MyAccountActivity)).isFileExists &&
                Common.checkPlaylistPictureFileExists(
                    this@MyAccountActivity, username,
                    Common.getUserID(this@MyAccountActivity)).filePath.isFile
            ) {
                removePlaylistPicture?.visibility = View.VISIBLE

            } else {
                removePlaylistPicture?.visibility = View.GONE
            }
        } catch (e: Exception) {
            removePlaylistPicture?.visibility = View.GONE
        }

        // The permission request starts before the popup closes, and the chooser follows when
        // access is granted.
        updatePlaylistPicture?.setOnClickListener {
            checkStoragePermissions()
            // Marks this dismissal as one that leads on to the permission or chooser dialog.
            shouldHideDialogShadow = false
            popupWindow?.dismiss()
        }
        // Removes the stored picture, which shows a toast and later resets the icon.
        removePlaylistPicture?.setOnClickListener {

            deletePlaylistPicture(
                username,
                Common.getUserID(this@MyAccountActivity)
            )
            shouldHideDialogShadow = true
            popupWindow?.dismiss()
        }


        // Each item gets its own listener instance, which reads the item's tag to decide which
        // text to recolour.
        updatePlaylistPicture?.setOnFocusChangeListener(
            OnFocusChangeAccountListenerPopupMenuItems()
        )
        removePlaylistPicture?.setOnFocusChangeListener(
            OnFocusChangeAccountListenerPopupMenuItems()
        )

        // Puts focus on the first item so D-pad users start inside the menu.
        updatePlaylistPicture?.requestFocus()

        // 100dp converted to pixels; at a density of 2.0 that is 200 px, and the popup is moved
        // left by this much and 5 px down from the button.
        val xOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 100f, resources.displayMetrics
        ).toInt()
        popupWindow?.showAsDropDown(view, -xOffset, 5, Gravity.CENTER)
        showShadowBehindPopupMenu()
    }

    /**
     * The first shadow view belongs to the popup menu; the permission dialog uses
     * viewDialogShadow2.
     */
    private fun showShadowBehindPopupMenu() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
    }

    private fun hideShadowBehindPopupMenu() {
        binding?.viewDialogShadow?.visibility = View.GONE
    }

    override fun onFileSelectedFromDialog(file: File, filePath: String, fileName: String) {

    }

    /**
     * Public, and also called by the permission dialog's dismiss listener; it resets
     * shouldHideDialogShadow and hides the second shadow view.
     */
    fun hideShadowBehindDialog() {
        shouldHideDialogShadow = true
        binding?.viewDialogShadow2?.visibility = View.GONE
    }
    /**
     * Deletes the saved picture file for the current user ID, raises the shared change flag and
     * shows a toast; any exception ends the method without a message.
     */
    private fun deletePlaylistPicture(userName: String?, userID: Int) {
        try {
            // An empty name returns before any file lookup.
            if (userName?.isNullOrEmpty() == true) return
            if (Common.checkPlaylistPictureFileExists(
                    this@MyAccountActivity, userName!!, Common.getUserID(this@MyAccountActivity)).isFileExists) {

                //delete file
                Common.checkPlaylistPictureFileExists(
                    this@MyAccountActivity, userName, Common.getUserID(this@MyAccountActivity)).filePath.delete()

                // Same shared flag the broadcast receiver raises, so other screens learn of the
                // change.
                AppConst.shouldNotifyAboutPlaylistPictureChange = true
                //reset playlist icon
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // Posted to the main looper 250 ms later, after the file has been deleted,
                        // so the icon view falls back to the profile_icons entry.
                        setPlaylistIcon()
                    },
                    250
                )

                Common.showLongToast(
                    this@MyAccountActivity, getString(string.playlist_picture_removed_successfully)
                )
            }
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Paired with hideShadowBehindDialog and used around the permission dialog.
     */
    fun showShadowBehindDialog() {
        binding?.viewDialogShadow2?.visibility = View.VISIBLE
    }
    /**
     * Permission-explanation dialog: it lists the needed permissions and gives HTML steps for
     * granting them in the TV settings, and only a Cancel button is shown.
     */
    class CustomDialogPermissionsRequired(c: Activity, permissionList: ArrayList<String>) :
        Dialog(
            c
        ) {
        private val c: Activity = c
        private val permissionList: ArrayList<String> = permissionList
        var btnExit: LinearLayout? = null
        var btnCancel: LinearLayout? = null
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var tvTitle: TextView? = null
        var tvMessage: TextView? = null
        var tvInstructions: TextView? = null

        /**
         * Views are looked up after setContentView, and the text fields are filled before focus
         * goes to Cancel.
         */
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(layout.custom_layout_storage_permissions_required)
            btnExit = findViewById(id.btn_exit)
            btnCancel = findViewById(id.btn_cancel)
            tvPositiveButton = findViewById(id.tv_positive_button)
            tvNegativeButton = findViewById(id.tv_negative_button)
            tvTitle = findViewById(id.tv_title)
            tvMessage = findViewById(id.tv_message)
            tvInstructions = findViewById(id.tv_instructions)


            tvTitle?.text = context.getString(
                string.permission_required
            )
            // Each permission becomes its own "-> " line; for example, a list with a single label
            // gives one line ending in a newline, and an empty list adds nothing.
            val stringBuilder = StringBuilder()
            if (permissionList.isNotEmpty()) {

                for (item in permissionList) {
                    stringBuilder.append("-> $item").append("\n")
                }
            }
            // The built list is passed as the format argument of the photos-permission message.
            val description = context.getString(
                string.app_requires_below_permissions_to_read_photos_from_device,
                stringBuilder
            )

            // The steps are joined as one HTML string, with the app name placed between the third
            // step and its closing bold tag, then turned into styled text.
            val stringBuilderInstructions = StringBuilder()
            stringBuilderInstructions.append(
                context.getString(
                    string._1_open_tv_b_settings_b_br
                )
            )
                .append(context.getString(string._2_navigate_to_b_apps_b_br))
                .append(context.getString(string._3_select_b))
                .append(context.getString(string.app_name))
                .append(".</b><br>")
                .append(context.getString(string._4_navigate_to_b_permissions_b_br))
                .append(context.getString(string._5_allow_required_permission_s))

            tvMessage?.text = description
            tvInstructions?.text = Common.getTextSequenceFromHTML(stringBuilderInstructions.toString())
            // Only the cancel action is offered, so the exit button is hidden.
            btnExit?.visibility = View.GONE

            // Only Cancel gets this listener, so the exit branch below matters only if another
            // view with that tag is given it.
            btnCancel?.onFocusChangeListener =
                OnFocusChangeAccountListener()
            btnCancel?.requestFocus()
            btnCancel?.setOnClickListener { dismiss() }
        }


        /**
         * Recolours the dialog's button text by the focused view's tag: white when focused and the
         * theme's unfocused colour otherwise; errors are swallowed.
         */
        inner class OnFocusChangeAccountListener : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources, color.white, null
                                )
                            )
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources, color.white, null
                                )
                            )
                        }

                    } catch (_: Exception) {
                    }
                } else {
                    try {
                        // Read from the theme again each time, because this nested class has no
                        // access to the activity's cached colour.
                        val colorAccordingToTheme =
                            Common.getColorAccordingToTheme(context, R.attr.unfocusedColor)
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(colorAccordingToTheme)
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(colorAccordingToTheme)
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Focus styling for the back button, the more-options button and the two picture containers:
     * white when focused, colorAccordingToTheme otherwise.
     */
    inner class OnFocusChangeAccountListener(private val view: View?) : OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                // Uses the view given to the constructor rather than v; views whose tag is null or
                // matches none of the four are left alone.
                if (view != null && view.tag != null) {
                    if (view.tag == "bt_back") {
                        binding?.btBack?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, color.white, null
                            )
                        )
                    } else if (view.tag == "bt_more_options") {
                        binding?.ivMoreOptions?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources, color.white, null
                            ), PorterDuff.Mode.SRC_IN
                        )
                    } else if (view.tag == "container_update_playlist_pic") {
                        binding?.tvEditPlaylistPic?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, color.white, null
                            )
                        )
                        binding?.ivEditPlaylistPic?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources, color.white, null
                            ), PorterDuff.Mode.SRC_IN
                        )
                    } else if (view.tag == "container_delete_playlist_pic") {
                        binding?.tvRemovePlaylistPic?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, color.white, null
                            )
                        )
                        binding?.ivRemovePlaylistPic?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources, color.white, null
                            ), PorterDuff.Mode.SRC_IN
                        )
                    }
                }
            } else {
                // Undoes the focused styling, using the theme colour cached in onCreate.
                if (view != null && view.tag != null) {
                    if (view.tag == "bt_back") {
                        binding?.btBack?.setTextColor(colorAccordingToTheme)
                    } else if (view.tag == "bt_more_options") {
                        binding?.ivMoreOptions?.setColorFilter(
                            colorAccordingToTheme, PorterDuff.Mode.SRC_IN
                        )
                    } else if (view.tag == "container_update_playlist_pic") {
                        binding?.tvEditPlaylistPic?.setTextColor(colorAccordingToTheme)
                        binding?.ivEditPlaylistPic?.setColorFilter(
                            colorAccordingToTheme, PorterDuff.Mode.SRC_IN
                        )
                    } else if (view.tag == "container_delete_playlist_pic") {
                        binding?.tvRemovePlaylistPic?.setTextColor(colorAccordingToTheme)
                        binding?.ivRemovePlaylistPic?.setColorFilter(
                            colorAccordingToTheme, PorterDuff.Mode.SRC_IN
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens FilesChooserDialog with this activity as context and listener, passing the lifecycle
     * scope and currentPlaylist; any exception is swallowed.
     */
    private fun showFilesChooserDialog() {
        try {
            val filesChooserDialog = FilesChooserDialog(
                this@MyAccountActivity, this@MyAccountActivity
            )
            // API 30 and above use chooseDirectoryNew; older versions use chooseDirectory with an
            // empty first argument; both pass the "account-info" tag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                filesChooserDialog.chooseDirectoryNew("account-info",this@MyAccountActivity.lifecycleScope,currentPlaylist!!)
            }else {
                filesChooserDialog.chooseDirectory("","account-info",this@MyAccountActivity.lifecycleScope,currentPlaylist!!)
            }

        } catch (_: java.lang.Exception) {

        }
    }

    /**
     * Public; makes both header buttons focusable again and puts focus on the more-options button.
     */
    fun requestFocusOnThreeDots() {
        binding?.btMoreOptions?.isFocusable = true
        binding?.btBack?.isFocusable = true
        binding?.btMoreOptions?.requestFocus()
    }

    /**
     * Focus colours for the popup's update and remove items, chosen by the tag of the view that
     * reports focus.
     */
    inner class OnFocusChangeAccountListenerPopupMenuItems : OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            try {
                if (hasFocus) {
                    if (v != null && v.tag != null) {
                        if (v.tag == "update_playlist_pic") {
                            updatePlaylistPicture?.setTextColor(
                                ResourcesCompat.getColor(resources, color.white, null)
                            )
                        } else if (v.tag == "remove_playlist_pic") {
                            removePlaylistPicture?.setTextColor(
                                ResourcesCompat.getColor(resources, color.white, null)
                            )
                        }
                    }
                } else {
                    if (v != null && v.tag != null) {
                        if (v.tag == "update_playlist_pic") {
                            updatePlaylistPicture?.setTextColor(colorAccordingToTheme)
                        } else if (v.tag == "remove_playlist_pic") {
                            removePlaylistPicture?.setTextColor(colorAccordingToTheme)
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

}
