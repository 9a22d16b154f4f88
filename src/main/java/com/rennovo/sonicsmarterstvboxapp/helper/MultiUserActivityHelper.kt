/*
 * Runs the multi-user playlist screen's list, popup menu and dialogs. The host activity calls
 * initParams first to set the logo, theme colours and a random number, then setAdapter to build or
 * refresh the Flexbox-backed list. Before createPopMenu, initPopupMenuParams must record a row's
 * holder, position, playlist and anchor view, because every menu action reads those stored values.
 * Playlist deletion and picture removal go out as MultiUserActivityEvents through eventCallback,
 * and their results come back through verifyIfPlaylistDeletedSuccessfully and
 * playlistPictureDeletedSuccessfully. The delete, deletion-error, no-content and permission
 * dialogs show the dialog shadow view in the binding and hide it again on dismiss.
 */
package com.rennovo.sonicsmarterstvboxapp.helper

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.flexbox.FlexboxLayoutManager
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.ImportDataActivity
import com.rennovo.sonicsmarterstvboxapp.activity.LoginActivity
import com.rennovo.sonicsmarterstvboxapp.activity.MultiUserActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.MultiUserAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityMultiuserBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.MultiUserActivityEventsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.MultiUserAdapterListener
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.MultiUserActivityEvents
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.FilesChooserDialog
import com.rennovo.sonicsmarterstvboxapp.viewmodel.MultiUserViewModel
import java.lang.ref.WeakReference
import java.util.Random

/**
 * Built by MultiUserActivity with its own binding, preferences and listeners. Because the two
 * permission launchers below are registered while this object is being constructed, construction
 * must happen before the activity reaches STARTED, which is what the AndroidX activity-result API
 * requires.
 */
class MultiUserActivityHelper(
    private val ct: Context,
    private val bd: ActivityMultiuserBinding?,
    private val loginSharedPref: SharedPreferences,
    private val settingsSharedPref: SharedPreferences,
    private val listener: MultiUserAdapterListener,
    private val eventCallback: MultiUserActivityEventsInterface?,
    private val act: MultiUserActivity,
    private val lifecycleScope: LifecycleCoroutineScope
) {

    /**
     * Context, binding and activity are read through WeakReference, so each use calls get() and
     * skips the step when the reference has been cleared. A few calls fall back to the ct or act
     * constructor values so that they still run in that case.
     */
    private val context = WeakReference(ct)
    private val binding = WeakReference(bd)
    private val activity = WeakReference(act)
    private var calledFrom = ""
    /**
     * Assigned only inside showPlaylistStatusDialog. Its Cancel handler reads it only after the
     * assignment and show() have finished.
     */
    private lateinit var playlistStatusDialog: AlertDialog
    /**
     * The next four fields are written by initPopupMenuParams and read by the popup menu actions,
     * the picture chooser and the deletion callbacks. They describe the row whose menu was opened
     * most recently.
     */
    private var viewToAnchor: WeakReference<View?>? = null
    private var popupWindow: PopupWindow? = null
    private var holder: WeakReference<MultiUserAdapter.ViewHolder>? = null
    private var playlist: WeakReference<MultiUserDBModel>? = null
    /**
     * Both colours stay 0 until initParams runs. Focus listeners that fire before that would
     * therefore set a colour value of 0.
     */
    private var colorAccordingToTheme = 0
    private var whiteColor = 0
    /**
     * The four popup menu items are assigned each time createPopMenu inflates the menu.
     * OnFocusChangeAccountListenerPopupMenuItems recolours them through these fields.
     */
    var updatePlaylistPicture: TextView? = null
    var removePlaylistPicture: TextView? = null
    var loginUser: TextView? = null
    var deleteUser: TextView? = null
    var progressDialog: CustomDialogProgressLoader? = null
    /**
     * Row index passed to notifyPlaylistDeleted after a delete succeeds.
     */
    private var position = 0
    var adapterMultiUser: MultiUserAdapter? = null
    /**
     * The delete and error dialogs are kept in fields so that verifyIfPlaylistDeletedSuccessfully
     * can dismiss whichever is open.
     */
    private var customDialogDeleteUser: CustomDialogDeleteUser? = null
    private var customDialogPlaylistDeletionError: CustomDialogPlaylistDeletionError? = null
    /**
     * Passed to updateDataSet when the list is refreshed, so the adapter can restore the row that
     * was last acted on.
     */
    var selectedItemPosition = 0

    /**
     * Finishing the current activity after starting the next one removes it from the back stack,
     * so Back does not return to this screen. proceedToLoginActivity follows the same pattern.
     */
    fun proceedToImportActivity() {
        val currentActivity = activity.get() ?: return
        val intent = Intent(currentActivity, ImportDataActivity::class.java)
        currentActivity.startActivity(intent)
        currentActivity.finish()
    }

    fun proceedToLoginActivity() {
        val currentActivity = activity.get() ?: return
        val intent = Intent(currentActivity, LoginActivity::class.java)
        currentActivity.startActivity(intent)
        currentActivity.finish()
    }

    /**
     * Android 13+ path. The result is a map from permission name to grant state, and only
     * READ_MEDIA_IMAGES is inspected. The launcher is null if the activity reference was already
     * cleared during construction.
     */
    private val requestPermissionLauncherTiramisu =
        activity.get()?.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted ->
            var writeStorage = false
            try {
                // If the key is missing, the lookup yields null, and null == true is false, so the
                // request is treated as denied.
                writeStorage = isGranted[Manifest.permission.READ_MEDIA_IMAGES] == true
            } catch (ex: Exception) {
            }
            if (writeStorage) {
                showFilesChooserDialog()
            } else if (activity.get()?.shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES) == true) {
                val errorList = ArrayList<String>()
                errorList.add(activity.get()?.getString(R.string.photos) ?: "")
                showPermissionsJustificationDialog(errorList)
            } else if (activity.get()?.shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES) == true
            ) {

                val errorList = ArrayList<String>()
                errorList.add(activity.get()?.getString(R.string.photos) ?: "")
                showPermissionsJustificationDialog(errorList)
            } else {
                context.get()?.let {
                    Common.showLongToast(
                        it,
                        it.getString(R.string.storage_permissions_required)
                    )
                }
            }
        }

    /**
     * Pre-Android-13 path, requesting the single READ_EXTERNAL_STORAGE permission and receiving a
     * plain Boolean.
     */
    private val requestPermissionLauncher =
        activity.get()?.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                showFilesChooserDialog()
            } else if (activity.get()?.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) == true) {
                val errorList = ArrayList<String>()
                errorList.add(activity.get()?.getString(R.string.files_and_media) ?: "")
                showPermissionsJustificationDialog(errorList)
            } else {
                // Splits the not-granted, no-rationale case. A rationale of false shows the
                // justification dialog. A null result, meaning the activity reference was cleared,
                // falls through to the toast.
                if (activity.get()?.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) == false
                ) {
                    val errorList = ArrayList<String>()
                    errorList.add(activity.get()?.getString(R.string.files_and_media) ?: "")
                    showPermissionsJustificationDialog(errorList)
                } else {
                    context.get()?.let {
                        Common.showLongToast(
                            it,
                            it.getString(R.string.storage_permissions_required)
                        )
                    }
                }
            }
        }

    /**
     * Chooses the permission by API level: READ_MEDIA_IMAGES on Android 13+ and
     * READ_EXTERNAL_STORAGE from M up to 12. Below M there are no runtime permissions, so the
     * chooser opens straight away. If the permission is already granted, the chooser opens without
     * a request; otherwise the matching launcher's callback decides what happens next. When the
     * context is cleared, nothing happens.
     */
    private fun checkStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val currentContext = context.get()
            if (currentContext != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        if (ContextCompat.checkSelfPermission(
                                currentContext,
                                Manifest.permission.READ_MEDIA_IMAGES
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            showFilesChooserDialog()
                        } else {
                            try {
                                requestPermissionLauncherTiramisu?.launch(
                                    arrayOf(
                                        Manifest.permission.READ_MEDIA_IMAGES,
                                    )
                                )
                            } catch (ex: Exception) {
                            }
                        }
                    } catch (ex: Exception) {
                    }
                } else {
                    try {
                        if (ContextCompat.checkSelfPermission(
                                currentContext,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            showFilesChooserDialog()
                        } else {
                            requestPermissionLauncher?.launch(
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        }
                    } catch (ex: java.lang.Exception) {
                    }
                }
            }
        } else {
            showFilesChooserDialog()
        }
    }

    /**
     * Posts proceedToDashboardAction to the main looper after 200 ms, so it can be called from any
     * thread.
     */
    fun proceedToDashboard() {
        Handler(Looper.getMainLooper()).postDelayed({
            proceedToDashboardAction()
        }, 200)
    }

    /**
     * Returns without showing anything if the activity is gone. The dialog cannot be cancelled by
     * Back or by touching outside, so only its two buttons close it.
     */
    fun showNoContentAvailableDialog() {
        val dialog =
            CustomDialogNoContentAvailable(
                activity.get() ?: return
            )
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        // The listener is attached after show(). Whichever button dismisses the dialog, the shadow
        // is cleared.
        dialog.setOnDismissListener {
            hideShadowBehindDialog()
        }
        showShadowBehindDialog()
    }

    /**
     * Must run before the menus and dialogs are used, because it fills the colour fields their
     * focus listeners read and publishes Common.randomNumber.
     */
    fun initParams() {
        // Falls back to the strongly held ct if the weak context is gone, so night-mode detection
        // always has a context.
        val isNightMode = Common.getNightMode(context.get() ?: ct)
        setLogoAsLightDarkTheme(isNightMode)
        getRandomNumber()
        binding.get()?.rvMultiuser?.isNestedScrollingEnabled = false
        context.get()?.apply {
            // Resolves the themeColor attribute once. It is the text colour for unfocused menu
            // items and dialog buttons, while focused ones use white.
            colorAccordingToTheme =
                Common.getColorAccordingToTheme(this, R.attr.themeColor)
            whiteColor = ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )
        }
    }

    /**
     * Call this before createPopMenu. The menu's click handlers use the holder, playlist and
     * anchor stored here, not values passed to them.
     */
    fun initPopupMenuParams(
        holder: MultiUserAdapter.ViewHolder,
        position: Int,
        playlist: MultiUserDBModel,
        view: View?,
        calledFrom: String
    ) {
        this.holder = WeakReference(holder)
        this.position = position
        this.playlist = WeakReference(playlist)
        this.viewToAnchor = WeakReference(view)
        this.calledFrom = calledFrom
        selectedItemPosition = position
    }

    /**
     * A null username is sent as an empty string. The event's receiver decides whether a picture
     * exists to delete.
     */
    private fun deletePlaylistPicture(username: String?) {
        eventCallback?.onEvent(
            MultiUserActivityEvents.CheckAndDeletePlaylistPictureIfExists(username ?: "")
        )
    }

    /**
     * The "delete" tag matches the check in setAdapter that shows the picture-removed toast. The
     * popup stays open after removal is requested and is closed here once removal succeeds.
     */
    fun playlistPictureDeletedSuccessfully() {
        eventCallback?.onEvent(
            MultiUserActivityEvents.refreshAdapter(false, "delete")
        )
        popupWindow?.dismiss()
    }

    /**
     * Stores login state by the playlist's login type. The codes type is matched ignoring case; it
     * stores the activation code, turns CODE_ACTIVATOR on and sets the app type to TYPE_API. The
     * onestream API type stores magportal as the server URL. Every other type only records its own
     * login type as the app type.
     */
    fun selectedLoginTypeInAdapter(
        action: MultiUserViewModel.UiEvent.SelectedLoginType,
        calledFrom: String
    ) {
        if (action.playlist.loggedInUsing.equals(AppConst.TYPE_CODES, true)) {
            AppConst.CODE_ACTIVATOR = true
            loginSharedPref?.edit()
                ?.putString(AppConst.LOGIN_PREF_ACTIVE_CODE, action.playlist.activationCode)
                ?.apply()
            context.get()?.let { Common.setCurrentAPPType(AppConst.TYPE_API, it) }
        } else if (action.playlist.loggedInUsing == AppConst.TYPE_ONESTREAM_API) {
            loginSharedPref?.edit()
                ?.putString(AppConst.LOGIN_PREF_SERVER_URL, action.playlist.magportal)
                ?.apply()
            AppConst.CODE_ACTIVATOR = false
            context.get()?.let {
                Common.setCurrentAPPType(action.playlist.loggedInUsing, it)
            }
        } else {
            AppConst.CODE_ACTIVATOR = false
            context.get()?.let {
                Common.setCurrentAPPType(action.playlist.loggedInUsing, it)
            }
        }
        // When the selection comes from a long press, the username, password and MAG portal URL
        // already stored are left unchanged. Any other caller overwrites all three with this
        // playlist's values, each written through its own edit and apply.
        if (calledFrom != "onLongClick") {
            loginSharedPref?.edit()
                ?.putString(AppConst.LOGIN_PREF_USERNAME, action.playlist.username)
                ?.apply()
            loginSharedPref?.edit()
                ?.putString(AppConst.LOGIN_PREF_PASSWORD, action.playlist.password)
                ?.apply()
            loginSharedPref?.edit()
                ?.putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, action.playlist.magportal)
                ?.apply()
        }
    }

    /**
     * On the first call it builds the adapter and the Flexbox layout manager. Later calls push a
     * new list into the existing adapter instead. Exceptions during setup are swallowed, and a
     * missing binding or context returns early, leaving adapterMultiUser null.
     */
    fun setAdapter(
        multiuserList: ArrayList<MultiUserDBModel>,
        isFirstTime: Boolean,
        calledFrom: String
    ) {
        if (isFirstTime) {
            try {
                val clMainContainer = binding.get()?.clMainContainer ?: return
                val ivLogo = binding.get()?.ivLogo
                adapterMultiUser = MultiUserAdapter(
                    context.get() ?: return,
                    multiuserList,
                    clMainContainer,
                    ivLogo,
                    loginSharedPref,
                    listener
                )
                // The manager is built from the weak context's current value; the adapter call
                // just above has already returned early if that context was null.
                val layoutManager = FlexboxLayoutManager(context.get())
                // Flexbox settings are applied through the library's setters; all four
                // must be set before the manager is attached to the RecyclerView.
                layoutManager.setJustifyContent(2)
                layoutManager.setAlignItems(2)
                layoutManager.setFlexDirection(0)
                layoutManager.setFlexWrap(1)
                binding.get()?.rvMultiuser?.layoutManager = layoutManager
                binding.get()?.rvMultiuser?.itemAnimator = DefaultItemAnimator()
                binding.get()?.rvMultiuser?.adapter = adapterMultiUser
            } catch (ex: Exception) {
            }
        } else {
            // An adapter reporting zero items, or one that was never created, is left unchanged on
            // this path. For example, if the first list was empty, later lists are not applied
            // here.
            if (adapterMultiUser != null && adapterMultiUser?.itemCount ?: 0 > 0) {
                adapterMultiUser?.updateDataSet(multiuserList, selectedItemPosition)
            }
            // "delete" is the tag sent by playlistPictureDeletedSuccessfully, so only picture
            // removals produce this toast.
            if (calledFrom == "delete") {
                context.get()?.let {
                    Common.showLongToast(
                        it,
                        it.getString(R.string.playlist_picture_removed_successfully)
                    )
                }
            }
        }
    }

    /**
     * Night mode shows logo_multi_user_import_screen and day mode the _dark drawable. The
     * background and overlay switches below depend only on AppConst flags, not on the theme.
     */
    private fun setLogoAsLightDarkTheme(isNightMode: Boolean) {
        try {
            if (isNightMode) {
                binding.get()?.ivLogo?.setImageResource(R.drawable.logo_multi_user_import_screen)
            } else {
                binding.get()?.ivLogo?.setImageResource(R.drawable.logo_multi_user_import_screen_dark)
            }
        } catch (ex: Exception) {
        }
        if (AppConst.useCustomAppBackgrounds) {
            binding.get()?.clMainContainer?.setBackgroundResource(R.drawable.custom_bg)
        }
        if (AppConst.useColorPickerEffect.not()) {
            binding.get()?.backgroundOverlay?.setVisibility(View.GONE)
        }
    }

    /**
     * Declared inner so it can call deletePlaylist and read the helper's theme colour. It reuses
     * the exit-app layout and replaces its title, message and button labels.
     */
    inner class CustomDialogDeleteUser(private val activity: Activity) : Dialog(activity) {
        private var btnYes: LinearLayout? = null
        private var btnNo: LinearLayout? = null
        private var tvPositiveButton: TextView? = null
        private var tvNegativeButton: TextView? = null
        private var dialogMessage: TextView? = null
        private var dialogTitle: TextView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            btnYes = findViewById(R.id.btn_exit) as LinearLayout?
            btnNo = findViewById(R.id.btn_cancel) as LinearLayout?
            tvPositiveButton = findViewById(R.id.tv_positive_button) as TextView?
            tvNegativeButton = findViewById(R.id.tv_negative_button) as TextView?
            dialogMessage = findViewById(R.id.title_exit_app) as TextView?
            dialogTitle = findViewById(R.id.container_top) as TextView?
            btnYes?.onFocusChangeListener =
                OnFocusChangeAccountListener()
            btnNo?.onFocusChangeListener =
                OnFocusChangeAccountListener()
            val message = context.resources.getString(R.string.delete_message)
            dialogMessage?.text = message
            val yes = context.resources.getString(R.string.yes)
            tvPositiveButton?.text = yes
            val no = context.resources.getString(R.string.no)
            tvNegativeButton?.text = no
            val title = context.getString(R.string.delete_playlist)
            dialogTitle?.text = title
            // Initial focus on Yes lets a remote's D-pad confirm straight away.
            btnYes?.requestFocus()
            // Yes does not dismiss this dialog. deletePlaylist shows a progress loader and sends
            // the delete event, and verifyIfPlaylistDeletedSuccessfully closes this dialog when
            // the result arrives.
            btnYes?.setOnClickListener {
                try {
                    deletePlaylist()
                } catch (ex: Exception) {
                }
            }
            // The dismiss listener set in showDeleteUserDialog also hides the shadow, so the
            // shadow is cleared either way.
            btnNo?.setOnClickListener {
                hideShadowBehindDialog()
                dismiss()
            }
        }

        /**
         * Tells the buttons apart by their view tags "btn_exit" and "btn_cancel", which must match
         * the layout. A focused label turns white and an unfocused one turns the theme colour.
         */
        inner class OnFocusChangeAccountListener() : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white,
                                    null
                                )
                            )

                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        }
                    } catch (ex: java.lang.Exception) {
                    }
                } else {
                    try {
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                colorAccordingToTheme
                            )

                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                colorAccordingToTheme
                            )
                        }
                    } catch (ex: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Reuses the no-content layout with fixed English text. The logout button is relabelled Cancel
     * and only dismisses.
     */
    inner class CustomDialogPlaylistDeletionError(private val context: Activity) : Dialog(context) {
        var btnRetry: LinearLayout? = null
        var btnLogout: LinearLayout? = null
        var tvLogout: TextView? = null
        var tvMessage: TextView? = null
        var tvTitle: TextView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_no_content_available)
            btnRetry = findViewById(R.id.btn_retry) as LinearLayout?
            btnLogout = findViewById(R.id.btn_logout) as LinearLayout?
            tvLogout = findViewById(R.id.tv_logout) as TextView?
            tvTitle = findViewById(R.id.tv_title) as TextView?
            tvMessage = findViewById(R.id.tv_message) as TextView?

            val cancel = "Cancel"
            tvLogout?.text = cancel

            val message = "Unable to delete the playlist. Do you want to retry again?"
            tvMessage?.text = message

            val title = "Error"
            tvTitle?.text = title

            btnRetry?.requestFocus()
            // Dismisses first, then runs deletePlaylist again, which shows a new loader and sends
            // the delete event again for the same stored playlist.
            btnRetry?.setOnClickListener {
                dismiss()
                deletePlaylist()
            }
            btnLogout?.setOnClickListener { dismiss() }
        }
    }

    /**
     * Shown when there are no playlists. Its Retry button dismisses and asks the listener to open
     * the import screen instead of retrying anything here.
     */
    inner class CustomDialogNoContentAvailable(private val context: Activity) :
        Dialog(context) {
        var btnRetry: LinearLayout? = null
        var btnLogout: LinearLayout? = null
        var tvLogout: TextView? = null
        var tvMessage: TextView? = null
        var tvTitle: TextView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_no_content_available)
            btnRetry = findViewById(R.id.btn_retry) as LinearLayout?
            btnLogout = findViewById(R.id.btn_logout) as LinearLayout?
            tvLogout = findViewById(R.id.tv_logout) as TextView?
            tvTitle = findViewById(R.id.tv_title) as TextView?
            tvMessage = findViewById(R.id.tv_message) as TextView?

            val cancel = context.getString(R.string.cancel)
            tvLogout?.text = cancel

            val message = context.getString(R.string.need_todownload_playlists)
            tvMessage?.text = message

            val title = context.getString(R.string.playlist_is_empty)
            tvTitle?.text = title

            btnRetry?.requestFocus()
            btnRetry?.setOnClickListener {
                dismiss()
                listener.proceedToImportScreen()
            }
            btnLogout?.setOnClickListener { dismiss() }
        }
    }

    /**
     * Lists the missing permission names in the message and gives step-by-step settings
     * instructions. Only the cancel button is shown.
     */
    inner class CustomDialogPermissionsRequired(
        private val act: Activity,
        private val permissionList: ArrayList<String>
    ) : Dialog(act) {
        var btnExit: LinearLayout? = null
        var btnCancel: LinearLayout? = null
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var tvMessage: TextView? = null
        var tvTitle: TextView? = null
        var tvInstructions: TextView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_storage_permissions_required)
            btnExit = findViewById(R.id.btn_exit) as LinearLayout?
            btnCancel = findViewById(R.id.btn_cancel) as LinearLayout?
            tvPositiveButton = findViewById(R.id.tv_positive_button) as TextView?
            tvNegativeButton = findViewById(R.id.tv_negative_button) as TextView?
            tvTitle = findViewById(R.id.tv_title) as TextView?
            tvMessage = findViewById(R.id.tv_message) as TextView?
            tvInstructions = findViewById(R.id.tv_instructions) as TextView?

            tvTitle?.text = context.getString(R.string.permission_required)

            // Each name becomes its own line, for example ["Photos"] gives "-> Photos\n". An empty
            // list passes an empty builder into the format string.
            val permissionsForFeature = StringBuilder()
            if (permissionList.isNotEmpty()) {
                permissionList.forEach {
                    permissionsForFeature.append("-> $it")
                    permissionsForFeature.append("\n")
                }
            }
            val message = act.getString(
                R.string.app_requires_below_permissions_to_read_photos_from_device,
                permissionsForFeature
            )
            // Joins five string resources with the app name and a closing bold tag and line break,
            // so the text must be parsed as HTML before display.
            val instructions =
                "${act.getString(R.string._1_open_tv_b_settings_b_br)}" +
                        "${act.getString(R.string._2_navigate_to_b_apps_b_br)}" +
                        "${act.getString(R.string._3_select_b)}${act.getString(R.string.app_name)}.</b><br>" +
                        "${act.getString(R.string._4_navigate_to_b_permissions_b_br)}" +
                        "${act.getString(R.string._5_allow_required_permission_s)}"

            tvMessage?.text = message
            tvInstructions?.text = Common.getTextSequenceFromHTML(instructions)

            // With the exit button hidden, only the cancel button receives the focus listener and
            // initial focus.
            btnExit?.visibility = View.GONE

            btnCancel?.onFocusChangeListener =
                OnFocusChangeAccountListener()
            btnCancel?.requestFocus()

            btnCancel?.setOnClickListener {
                dismiss()
            }
        }

        /**
         * Same tag-based colouring as the delete dialog's listener, but it reads the helper's
         * whiteColor field instead of resolving the colour resource.
         */
        inner class OnFocusChangeAccountListener() : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                whiteColor
                            )

                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                whiteColor
                            )
                        }
                    } catch (ex: java.lang.Exception) {
                    }
                } else {
                    try {
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                colorAccordingToTheme
                            )

                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                colorAccordingToTheme
                            )
                        }
                    } catch (ex: Exception) {
                    }
                }
            }
        }
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the helper. Its message text
     * is set only in onCreate, when show() first creates the dialog.
     */
    class CustomDialogProgressLoader(
        activity: Activity,
        val message: String
    ) : Dialog(activity) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_progress_loader)
            val tvMessage = findViewById<View>(R.id.progress_message) as TextView
            // An empty message leaves the layout's default progress text in place.
            if (message.isNotEmpty() || message != "") {
                tvMessage.text = message
            }
        }
    }

    /**
     * Matches popup items by tag. Only "login_user" also requires the view to be a TextView; the
     * other three tags are compared alone. Colours come from the fields initParams filled.
     */
    inner class OnFocusChangeAccountListenerPopupMenuItems : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    if (v?.tag != null) {
                        if (v is TextView && v.tag == "login_user") {
                            loginUser?.setTextColor(whiteColor)
                        } else if (v.tag == "update_playlist_pic") {
                            updatePlaylistPicture?.setTextColor(whiteColor)
                        } else if (v.tag == "remove_playlist_pic") {
                            removePlaylistPicture?.setTextColor(whiteColor)
                        } else if (v.tag == "delete_user") {
                            deleteUser?.setTextColor(whiteColor)
                        }
                    }
                } catch (ex: java.lang.Exception) {
                }
            } else {
                try {
                    if (v?.tag != null) {
                        if (v is TextView && v.tag == "login_user") {
                            loginUser?.setTextColor(colorAccordingToTheme)
                        } else if (v.tag == "update_playlist_pic") {
                            updatePlaylistPicture?.setTextColor(colorAccordingToTheme)
                        } else if (v.tag == "remove_playlist_pic") {
                            removePlaylistPicture?.setTextColor(colorAccordingToTheme)
                        } else if (v.tag == "delete_user") {
                            deleteUser?.setTextColor(colorAccordingToTheme)
                        }
                    }
                } catch (ex: Exception) {
                }
            }
        }
    }

    /**
     * The argument is compared with the literal string "true". Each call inflates a new menu,
     * replaces popupWindow and the four item fields, and anchors the menu to the view stored by
     * initPopupMenuParams.
     */
    @SuppressLint("RestrictedApi")
    fun createPopMenu(isPlaylistPictureAlreadyUpdatedForThisUser: String) {
        val inflater = LayoutInflater.from(context.get() ?: return)
        val popView: View = inflater.inflate(R.layout.custom_popup_menu_layout_multiuser_adapter, null)
        // The focusable flag, true, lets the popup take key focus so a remote can move between its
        // items.
        popupWindow = PopupWindow(popView, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true)
        // Whichever action closes the menu, its shadow is hidden.
        popupWindow?.setOnDismissListener {
            hideShadowBehindPopupMenu()
        }
        loginUser = popView.findViewById(R.id.login_user)
        updatePlaylistPicture = popView.findViewById(R.id.update_playlist_pic)
        removePlaylistPicture = popView.findViewById(R.id.remove_playlist_pic)
        deleteUser = popView.findViewById(R.id.delete_user)
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow?.isOutsideTouchable = true
        updatePlaylistPicture?.visibility =
            if (AppConst.ENABLE_PROFILE_PICTURE_FEATURE) View.VISIBLE else View.GONE
        removePlaylistPicture?.visibility =
            if (AppConst.ENABLE_PROFILE_PICTURE_FEATURE) View.VISIBLE else View.GONE
        // This assignment replaces the one just above, so the remove item is visible only when the
        // argument is "true". For example, "false" hides it even when
        // ENABLE_PROFILE_PICTURE_FEATURE is on.
        removePlaylistPicture?.visibility =
            if (isPlaylistPictureAlreadyUpdatedForThisUser == "true") View.VISIBLE else View.GONE
        loginUser?.setOnClickListener {
            // Performs a click on the stored row's container, so logging in reuses the adapter's
            // own click handling.
            holder?.get()?.clContainer?.performClick()
            popupWindow?.dismiss()
        }
        updatePlaylistPicture?.setOnClickListener {
            // The menu closes at once. Choosing the file continues in the permission callbacks and
            // showFilesChooserDialog, which read the playlist stored earlier.
            checkStoragePermissions()
            popupWindow?.dismiss()
        }
        removePlaylistPicture?.setOnClickListener {
            // The menu stays open here. playlistPictureDeletedSuccessfully dismisses it after the
            // removal is confirmed.
            deletePlaylistPicture(playlist?.get()?.username)
        }
        deleteUser?.setOnClickListener {
            // The confirmation dialog opens only when both the activity and the stored playlist
            // are still reachable. The menu closes in either case.
            activity.get().let {
                if (it != null) {
                    playlist?.get()?.let { _ ->
                        showDeleteUserDialog(it)
                    }
                }
            }
            popupWindow?.dismiss()
        }
        loginUser?.onFocusChangeListener =
            OnFocusChangeAccountListenerPopupMenuItems()
        updatePlaylistPicture?.onFocusChangeListener =
            OnFocusChangeAccountListenerPopupMenuItems()
        removePlaylistPicture?.onFocusChangeListener =
            OnFocusChangeAccountListenerPopupMenuItems()
        deleteUser?.onFocusChangeListener =
            OnFocusChangeAccountListenerPopupMenuItems()
        // Gives focus to the first item so D-pad navigation starts at login.
        loginUser?.requestFocus()
        popupWindow?.showAsDropDown(viewToAnchor?.get(), 0, 0, Gravity.CENTER)
        showShadowBehindPopupMenu()
    }

    /**
     * Posted to the main looper, so it can be called from a background thread. Any exception while
     * building the dialog is swallowed.
     */
    fun showPlaylistStatusDialog(status: String?) {
        Handler(Looper.getMainLooper()).post {
            try {
                val inflater = LayoutInflater.from(context.get() ?: ct)
                val layout = R.layout.custom_layout_exit_app
                val dialogView = inflater.inflate(layout, null)
                val tvTopContainer: TextView? = dialogView.findViewById(R.id.container_top)
                tvTopContainer?.text = context.get()?.getString(R.string.authorization_failed)
                val message: TextView? = dialogView.findViewById(R.id.title_exit_app)
                // A null status becomes the text "null" through toString(), so it passes this
                // check and is formatted into the message. Only an empty string keeps the layout's
                // default text.
                if (status.toString().isNotEmpty()) {
                    message?.text =
                        context.get()?.resources?.getString(R.string.you_account_status_is, status)
                }
                val btCancel: LinearLayout? = dialogView.findViewById(R.id.btn_cancel)
                val btOk: LinearLayout? = dialogView.findViewById(R.id.btn_exit)
                // Only Cancel is shown, and the dialog is not cancelable, so that button is the
                // only way to close it.
                btOk?.visibility = View.GONE
                btCancel?.visibility = View.VISIBLE
                btCancel?.setOnClickListener {
                    if (playlistStatusDialog.isShowing)
                        playlistStatusDialog.dismiss()
                }
                btCancel?.requestFocus()
                val builder =
                    AlertDialog.Builder(context.get() ?: ct)
                builder.setCancelable(false)
                builder.setView(dialogView)
                playlistStatusDialog = builder.create()
                playlistStatusDialog.show()
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * The value ranges from 10000 to 8388599 inclusive: nextInt(8378600) returns 0 to 8378599, and
     * adding 10000 gives, for example, 0 becomes "10000". It is stored as a string in
     * Common.randomNumber.
     */
    private fun getRandomNumber() {
        val sr = Random()
        val randomInt = 10000 + sr.nextInt(8378600)
        Common.randomNumber = randomInt.toString()
    }

    /**
     * Errors from dismissing, for example after the window is gone, are swallowed.
     */
    fun dismissProgressLoader() {
        try {
            if (progressDialog != null && progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Each call builds a new loader. The field keeps only the most recent one, which
     * dismissProgressLoader later closes.
     */
    fun showProgressLoader(message: String) {
        try {
            // Uses the constructor's act if the weak activity is cleared, so a loader is always
            // built.
            progressDialog = (activity.get() ?: act).let {
                CustomDialogProgressLoader(
                    it,
                    message
                )
            }
            progressDialog?.setCancelable(false)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.show()
            // Consumes the back key so the loader cannot be closed with it
            progressDialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    val disableBackButton = (keyCode == KeyEvent.KEYCODE_BACK)
                    return disableBackButton
                }
            })
        } catch (ex: Exception) {
        }
    }

    /**
     * viewDialogShadow sits behind dialogs and viewDialogShadow2 behind the popup menu. Each pair
     * of show and hide methods only toggles its own view between VISIBLE and GONE.
     */
    fun showShadowBehindDialog() {
        binding.get()?.viewDialogShadow?.visibility = View.VISIBLE
    }

    fun hideShadowBehindDialog() {
        binding.get()?.viewDialogShadow?.visibility = View.GONE
    }

    fun showShadowBehindPopupMenu() {
        binding.get()?.viewDialogShadow2?.visibility = View.VISIBLE
    }

    fun hideShadowBehindPopupMenu() {
        binding.get()?.viewDialogShadow2?.visibility = View.GONE
    }

    /**
     * On Android 11+ it calls chooseDirectoryNew; older versions call chooseDirectory with an
     * empty directory. Both need the stored playlist and return without action if that reference
     * is cleared. Errors are swallowed.
     */
    private fun showFilesChooserDialog() {
        try {
            val dialog =
                activity.get()?.let {
                    FilesChooserDialog(
                        it,
                        it
                    )
                }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog?.chooseDirectoryNew(
                    launchedFrom = "multi-user",
                    lifecycleScope,
                    playlist?.get() ?: return
                )
            } else {
                dialog?.chooseDirectory(
                    directory = "",
                    launchedFrom = "multi-user",
                    lifecycleScope,
                    playlist?.get() ?: return
                )
            }
        } catch (ex: Exception) {
        }
    }

    fun showToast(resIdMessage: Int) {
        context.get()?.let {
            Common.showToast(it, it.getString(resIdMessage))
        }
    }

    /**
     * Shows the deleting loader, then sends the delete event. The playlist may be null if its
     * reference was cleared. The result comes back through verifyIfPlaylistDeletedSuccessfully.
     */
    private fun deletePlaylist() {
        context.get()?.let {
            showProgressLoader(it.getString(R.string.deleting_playlist))
        }
        eventCallback?.onEvent(
            MultiUserActivityEvents.OnDeletePlaylistClicked(playlist?.get())
        )
    }

    /**
     * Does nothing if the activity is gone. Otherwise it closes the loader and any open delete or
     * error dialog. A code of 0 counts as success; any other value opens the retry dialog.
     */
    fun verifyIfPlaylistDeletedSuccessfully(code: Int) {
       activity.get()?.let { activity ->
            dismissProgressLoader()
            if (customDialogDeleteUser?.isShowing == true) {
                customDialogDeleteUser?.dismiss()
            }
            if (customDialogPlaylistDeletionError?.isShowing == true) {
                customDialogPlaylistDeletionError?.dismiss()
            }
            if (code == 0) {
                // After 1000 ms, the adapter removes the row recorded when the menu opened.
                Handler(Looper.getMainLooper()).postDelayed({
                    verifyIfPlaylistDeletedSuccessfullyAction()
                }, 1000)
            } else {
                // Builds a new error dialog when there is none or the previous one is not showing.
                // Its Retry button loops back through deletePlaylist.
                if (customDialogPlaylistDeletionError == null || customDialogPlaylistDeletionError?.isShowing == false) {
                    customDialogPlaylistDeletionError = CustomDialogPlaylistDeletionError(activity)
                    customDialogPlaylistDeletionError?.setCanceledOnTouchOutside(false)
                    customDialogPlaylistDeletionError?.setCancelable(false)
                    customDialogPlaylistDeletionError?.show()
                    customDialogPlaylistDeletionError?.setOnDismissListener {
                        hideShadowBehindDialog()
                    }
                    showShadowBehindDialog()
                } else {
                    hideShadowBehindDialog()
                }
            }
        }
    }

    /**
     * Kept in customDialogDeleteUser so the deletion result can close it.
     */
    private fun showDeleteUserDialog(activity: Activity) {
        customDialogDeleteUser = CustomDialogDeleteUser(activity)
        customDialogDeleteUser?.setCancelable(false)
        customDialogDeleteUser?.setCanceledOnTouchOutside(false)
        customDialogDeleteUser?.show()
        showShadowBehindDialog()
        customDialogDeleteUser?.setOnDismissListener {
            hideShadowBehindDialog()
        }
    }

    /**
     * Uses the position and playlist name from the latest initPopupMenuParams call.
     */
    private fun verifyIfPlaylistDeletedSuccessfullyAction() {
        adapterMultiUser?.notifyPlaylistDeleted(position, playlist?.get()?.name)
        hideShadowBehindDialog()
    }

    /**
     * Returns without showing anything when the activity is gone. Otherwise the shadow is shown
     * while the dialog is up and hidden on dismiss.
     */
    private fun showPermissionsJustificationDialog(missedPermissionsList: ArrayList<String>) {
        val dialog = activity.get()?.let {
            CustomDialogPermissionsRequired(
                it,
                missedPermissionsList
            )
        } ?: return
        dialog.show()
        dialog.setOnDismissListener {
            hideShadowBehindDialog()
        }
        showShadowBehindDialog()
    }

    /**
     * Clears the loader and shadow, then opens the dashboard through
     * Common.startDashboardAsFreshInstance. overridePendingTransition(0, 0) turns off the
     * transition animation, and the current screen finishes.
     */
    private fun proceedToDashboardAction() {
        dismissProgressLoader()
        hideShadowBehindDialog()
        activity.get()?.apply {
            Common.startDashboardAsFreshInstance(
                this@apply,
                false
            )
            overridePendingTransition(0, 0)
            finish()
        }
    }
}
