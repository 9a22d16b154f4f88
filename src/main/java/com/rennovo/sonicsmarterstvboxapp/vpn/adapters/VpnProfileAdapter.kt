/*
 * Shows a list of VPN server entries in a RecyclerView and turns presses into VPN launches. A
 * click starts LaunchVPN with the entry, unless the entry needs credentials and has none stored;
 * then it first asks for them. A long press opens a popup with edit and delete. The credentials
 * dialog writes the username and password into the list entry and the database, then launches. The
 * delete dialog removes the entry's file, any matching OpenVPN profile (disconnecting it) and the
 * database row, then has VPNProfileActivity reload. While a popup or dialog is open the hosting
 * VPNProfileActivity shows a shadow, and dismiss listeners hide it again.
 */
package com.rennovo.sonicsmarterstvboxapp.vpn.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.vpn.activities.LaunchVPN
import com.rennovo.sonicsmarterstvboxapp.vpn.activities.VPNProfileActivity
import com.rennovo.sonicsmarterstvboxapp.vpn.database.VPNProfileDatabase
import com.rennovo.sonicsmarterstvboxapp.vpn.modelclassess.ServerListModel

import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VpnStatus

import com.rennovo.sonicsmarterstvboxapp.R

import java.io.File
import java.io.Serializable
import java.util.Locale

/**
 * All three constructor values may be null: a null list shows zero rows, and a null database makes
 * saves and deletes skip persistence. The list is shared by reference, so the credential edits and
 * the clear below change the caller's list too.
 */
class VpnProfileAdapter(
    private val context: Context?,
    private val VPNProfileList: java.util.ArrayList<ServerListModel>?,
    private val vpnProfileDatabase: VPNProfileDatabase?
) :
    RecyclerView.Adapter<VpnProfileAdapter.ViewHolder>() {
    /**
     * Popup menu items from the most recent long press; the popup focus listener recolours
     * whichever views these fields hold at that moment.
     */
    var deleteProfile: TextView? = null
    var editProfile: TextView? = null
    var type = ""
    /**
     * Resolved once from the theme's textColor attribute when the adapter is built, and used as
     * the unfocused colour for row text, row icons and popup items.
     */
    val colorAccordingToTheme: Int =
        Common.getColorAccordingToTheme(
            context,
            R.attr.textColor
        )
    /**
     * Keeps the latest delete dialog so its dismiss listener can be attached after show().
     */
    private var customDialogDeleteProfile: CustomDialogDeleteProfile? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false because RecyclerView adds the row view itself.
        val mView = LayoutInflater.from(context)
            .inflate(
                AppResources.layout.custom_vpn_profile_layout, parent, false)
        return ViewHolder(mView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Capitalises the first character, for example "germany" becomes "Germany". An empty name
        // makes substring(0, 1) throw; the catch then leaves the label empty instead of failing
        // the bind.
        var profileName = ""
        try {
            profileName =
                VPNProfileList?.get(position)?.serverName?.substring(0, 1)
                    ?.uppercase(
                        Locale.getDefault()
                    ) + VPNProfileList?.get(position)?.serverName?.substring(1)
        } catch (ignored: Exception) {
        }
        holder.tv_profile_name?.text = profileName

        try {
            // Loads the flag through Glide only when it is a non-empty value, with the default VPN
            // icon as the error image. A missing flag, or any exception while setting up the load,
            // shows the same default icon.
            if (VPNProfileList?.get(position)?.flag != null && VPNProfileList?.get(position)?.flag?.length!! > 0) {
                val exampleGlide = Glide.with(context!!).load(VPNProfileList[position].flag).error(
                    AppResources.drawable.icon_vpn_profile)
                exampleGlide.into(holder.iv_profile_image!!)
            } else {
                holder.iv_profile_image?.setImageResource(AppResources.drawable.icon_vpn_profile)
            }
        } catch (e: Exception) {
            holder.iv_profile_image?.setImageResource(AppResources.drawable.icon_vpn_profile)
        }



        // Returning true consumes the long press, so the click listener below does not also launch
        // the VPN.
        holder.rl_outer?.setOnLongClickListener {
            popmenu(
                VPNProfileList?.get(position)?.isAuthRequired(),
                holder,
                profileName,
                VPNProfileList, position
            )
            true
        }

        holder.rl_outer?.setOnClickListener {
            // The auth flag is compared as the string "1"; any other value, including null,
            // launches directly without asking for credentials.
            if (VPNProfileList?.get(position)?.isAuthRequired().equals("1")) {
                // Both stored credentials must be non-empty to skip the dialog; if either is empty
                // the credentials dialog opens in "need" mode and launches after a successful
                // save.
                if (VPNProfileList!![position].vpnUserName.length > 0 && VPNProfileList[position].vpnPassword.length > 0
                ) {
                    val intent = Intent(context, LaunchVPN::class.java)
                    // LaunchVPN receives the whole entry as a Serializable, plus "adapter" as its
                    // origin and the entry's type under "profileTypeSBPOrDevice"; the credentials
                    // dialog's save path sends the same three extras.
                    intent.putExtra("vpnProfile", VPNProfileList[position] as Serializable)
                    intent.putExtra("launchFrom", "adapter")
                    intent.putExtra("profileTypeSBPOrDevice",
                        VPNProfileList[position].getType())
                    context?.startActivity(intent)
                } else showVpnProfileAuthDialog(profileName, VPNProfileList, position, false)
            } else {
                val intent = Intent(context, LaunchVPN::class.java)
                intent.putExtra("vpnProfile", VPNProfileList!![position] as Serializable)
                intent.putExtra("launchFrom", "adapter")
                intent.putExtra("profileTypeSBPOrDevice",
                    VPNProfileList[position].getType())
                context?.startActivity(intent)
            }
        }

        // A new focus listener per bind, tied to this holder, recolours its icon and name when the
        // row gains or loses focus.
        holder.rl_outer?.onFocusChangeListener =
            OnFocusChangeListener(
                holder
            )

    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the RecyclerView renders nothing rather than failing.
        return if (VPNProfileList != null) VPNProfileList.size else 0
    }

    /**
     * Looks up the three row views once per inflated row; bind then only sets their content and
     * listeners.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_profile_name: TextView? = null
        var iv_profile_image: ImageView? = null
        var rl_outer: ConstraintLayout? = null

        init {
            tv_profile_name = itemView.findViewById(
                AppResources.id.tv_profile_name)
            iv_profile_image = itemView.findViewById(
                AppResources.id.iv_profile_image)
            rl_outer = itemView.findViewById(
                AppResources.id.rl_outer)

        }
    }

    /**
     * The parameters carry the row's values taken at bind time: the position passed here is the
     * one the row was bound with.
     */
    private fun popmenu(
        isAuthRequired: String?,
        holder: ViewHolder,
        profileName: String?,
        VPNProfileList: ArrayList<ServerListModel>?,
        position: Int
    ) {

        val layoutInflater =
            LayoutInflater.from(context)
        val customView =
            layoutInflater.inflate(
                AppResources.layout.custom_popup_vpn_profile_adapter,
                null)

        // Stays true unless a menu item opened a dialog that manages the shadow itself
        var hideShadow = true
        // The last argument makes the popup focusable, which lets the requestFocus on the edit
        // item below take effect and lets key presses reach the items.
        val window = PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Hides the activity shadow only when the popup closes without a menu choice, for example
        // after an outside touch or Back.
        window.setOnDismissListener {
            if(hideShadow) {
                try {
                    if (context is VPNProfileActivity) {
                        (context as VPNProfileActivity?)!!.hideShadowBehindDialog()
                    }
                } catch (e: Exception) {
                }
            }

        }
        editProfile = customView.findViewById(
            AppResources.id.edit_profile
        )
        deleteProfile = customView.findViewById(
            AppResources.id.delete_user
        )

        // A background drawable is set so the outside-touch setting below dismisses the popup.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        window.isOutsideTouchable = true

        editProfile?.setOnClickListener {
            // Set before dismiss() because dismiss() runs the listener above right away, and the
            // listener must see false.
            hideShadow = false
            showVpnProfileAuthDialog(profileName, VPNProfileList, position, true)
            window.dismiss()
        }

        deleteProfile?.setOnClickListener {
            hideShadow = false
            // The cast expects the adapter's context to be a VPNProfileActivity; with any other
            // context this throws inside the click handler.
            showDeleteProfileDialog(
                context as VPNProfileActivity, profileName, VPNProfileList, position)
            window.dismiss()
        }

        deleteProfile?.onFocusChangeListener = OnFocusChangeAccountListenerPopupMenuItems()
        editProfile?.onFocusChangeListener = OnFocusChangeAccountListenerPopupMenuItems()

        // Edit starts focused, so remote-key users land on the first item as soon as the popup
        // opens.
        editProfile?.requestFocus()
        // Display the popup
        window.showAsDropDown(holder.rl_outer, 0, 10, Gravity.CENTER)
        // The shadow is requested after the popup is shown, and only when the hosting context is
        // VPNProfileActivity; failures are ignored so the popup stays usable.
        try {
            if (context is VPNProfileActivity) {
                (context as VPNProfileActivity?)!!.showShadowBehindDialog()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Opens the delete confirmation and pairs the activity shadow with the dialog's lifetime:
     * shown right after show(), hidden by the dismiss listener.
     */
    private fun showDeleteProfileDialog(
        c: Activity,
        serverName: String?,
        VPNProfileList: java.util.ArrayList<ServerListModel>?,
        position: Int
    ) {
        customDialogDeleteProfile = CustomDialogDeleteProfile(c, serverName, VPNProfileList, position)
        (customDialogDeleteProfile!!).setCancelable(true)
        (customDialogDeleteProfile!!).setCanceledOnTouchOutside(true)
        (customDialogDeleteProfile!!).show()
        // Unlike the popup, this cast is not checked first; with another context it throws and the
        // catch skips the shadow.
        try{
            (context as VPNProfileActivity).showShadowBehindDialog()
        }catch (e: Exception){
        }
        customDialogDeleteProfile!!.setOnDismissListener {
            try {
                (context as VPNProfileActivity).hideShadowBehindDialog()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The isEditAuthCredentials flag only changes the dialog title; both modes prefill the stored
     * credentials and launch the VPN after a successful save.
     */
    private fun showVpnProfileAuthDialog(
        profileName: String?,
        profileList: java.util.ArrayList<ServerListModel>?,
        position: Int,
        isEditAuthCredentials: Boolean
    ) {
        try{
            if(context is VPNProfileActivity){
               (context as VPNProfileActivity).showShadowBehindDialog()
            }
        }catch (ignored: Exception){}

        // Requires the adapter's context to be an Activity; the cast throws otherwise.
        val vpnProfileAuthDialog = CustomClassVPNAuth(
            context as Activity,
            profileName,
            profileList,
            position,
            isEditAuthCredentials
        )
        vpnProfileAuthDialog.show()
        vpnProfileAuthDialog.setOnDismissListener{
            try {
                if (context is VPNProfileActivity) {
                    (context as VPNProfileActivity).hideShadowBehindDialog()
                }
            } catch (e: Exception) {
            }
        }
    }

   /**
    * Credentials dialog for one list entry. It edits the entry object held in the list at the
    * given position, so a save also changes the row data the adapter holds.
    */
   inner class CustomClassVPNAuth(
        private val contextt: Context,
        private val serverName: String?,
        private val serverListModel: java.util.ArrayList<ServerListModel>?,
        private val position: Int,
        private val isEditAuthCredentials: Boolean
    ) : Dialog(contextt) {
        private var btnSave: LinearLayout? = null
        private var btnCancel: LinearLayout? = null
        private var tvTitle: TextView? = null
        private var etUsername: EditText? = null
        private var etPassword: EditText? = null
        /**
         * One-element holders that fieldsCheck fills from the inputs and the save handler reads
         * back.
         */
        val vpnUsername = arrayOf("")
        val vpnPassword = arrayOf("")
        private var tvCancel: TextView? = null
        private var tvSave: TextView? = null
        private var tvDescription: TextView? = null
        private var dialogShadow: View? = null
        private var rootContainerDialog: ConstraintLayout? = null

        init {
            // Back key closes the dialog
            setOnKeyListener(object : DialogInterface.OnKeyListener {
                // Only Back is consumed and closes the dialog; returning false for other keys
                // leaves them to the default dialog and focus handling.
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss()
                        return true
                    }
                    return false
                }
            })
        }


        /**
         * Content and view lookups happen here, after super.onCreate, so every findViewById below
         * needs the credentials layout to contain these ids.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(AppResources.layout.custom_layout_vpn_auth_credentials)
            etUsername = findViewById(AppResources.id.et_source_name)
            etPassword = findViewById(AppResources.id.et_source_url)
            tvTitle = findViewById(
                AppResources.id.container_top)
            tvDescription = findViewById(
                AppResources.id.tv_description)
            btnSave = findViewById(
                AppResources.id.btn_save)
            tvSave = findViewById(
                AppResources.id.tv_save)
            tvCancel = findViewById(
                AppResources.id.tv_cancel)
            btnCancel = findViewById(
                AppResources.id.btn_cancel)
            dialogShadow =  findViewById(
                AppResources.id.viewDialogShadow)
            rootContainerDialog = findViewById(AppResources.id.container_dialog_need_credentials)


            // These resolve to the dialog's own nested focus listener, which takes a View, not to
            // the adapter's holder-based one.
            btnSave?.onFocusChangeListener =
                OnFocusChangeListener(
                    btnSave
                )
            btnCancel?.onFocusChangeListener =
                OnFocusChangeListener(
                    btnCancel
                )
            etUsername?.requestFocus()
            // The chain username to password to save lets remote D-pad and IME "next" walk the
            // form in order. The !! calls require the password field and the save button to exist
            // in the layout.
            etUsername?.nextFocusForwardId = etPassword!!.id
            etUsername?.nextFocusDownId = etPassword!!.id
            etPassword?.nextFocusForwardId = btnSave!!.id
            etPassword?.nextFocusDownId = btnSave!!.id

            etUsername?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Next or Done moves to the password field; Previous closes the keyboard;
                    // other actions return false for default handling.
                    if (actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_DONE
                    ) {
                        try {
                            etPassword?.requestFocus()
                            return true
                        } catch (e: Exception) {
                            return false
                        }
                    } else if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                        hideSoftKeyboard()
                        return true
                    }
                    return false
                }
            })


            etPassword?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_DONE
                    ) {
                        // On the last field, Next or Done closes the keyboard and moves focus to
                        // Save, so one more press confirms.
                        try {
                            // Hide the keyboard
                            hideSoftKeyboard()
                            btnSave?.requestFocus()
                            return true
                        } catch (e: Exception) {
                            return false
                        }
                    } else if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                        etUsername?.requestFocus()
                        return true
                    }
                    return false
                }
            })


            if (isEditAuthCredentials) {
                tvTitle?.setText(contextt.getString(AppResources.string.edit_auth_credentials))
            } else {
                tvTitle?.setText(contextt.getString(AppResources.string.need_auth_credentials))
            }
            // Reads the entry once; the save handler writes to this same object.
            val vpnProfile: ServerListModel? = serverListModel?.get(position)

            etUsername?.setText(vpnProfile?.vpnUserName ?: "")
            etPassword?.setText(vpnProfile?.vpnPassword ?: "")

            // Here context is the dialog's own context, and the description is the resource text
            // followed by a space and the server name.
            val desc = context.resources?.getString(
                AppResources.string.vpn_profile_desc)
            tvDescription?.setText("$desc $serverName")

            btnSave?.setOnClickListener {
                try {
                    // Nothing is stored or launched unless both fields are non-empty. Any
                    // exception during save, database update or launch is swallowed and leaves the
                    // dialog open.
                    if (fieldsCheck()) {
                        // The entry in the list is updated before the database call, so it holds
                        // the new credentials even if the database is null.
                        vpnProfile?.vpnUserName  = vpnUsername[0]
                        vpnProfile?.vpnPassword  = vpnPassword[0]
                        vpnProfileDatabase?.updateVpnProfile(
                            vpnProfile
                        )
                        val intent = Intent(context, LaunchVPN::class.java)
                        intent.putExtra("vpnProfile", vpnProfile as Serializable)
                        intent.putExtra("launchFrom", "adapter")
                        intent.putExtra("profileTypeSBPOrDevice", vpnProfile?.type)
                        context.startActivity(intent)
                        dismiss()
                    }
                } catch (ignored: Exception) {
                }
            }

            btnCancel?.setOnClickListener {
                dismiss()
            }

        }

        /**
         * Copies both inputs into the holders first, so they hold the typed text even when
         * validation fails. The username is checked before the password, so only one error toast
         * appears per attempt.
         */
        private fun fieldsCheck(): Boolean {
            vpnUsername[0] = etUsername?.text.toString()
            vpnPassword[0] = etPassword?.text.toString()
            if (vpnUsername[0] == null || vpnUsername[0].isEmpty()) {
                Common.showToast(
                    context, context.resources.getString(
                        AppResources.string.enter_username_error
                    ) ?: ""
                )
                return false
            } else if (vpnPassword[0] == null || vpnPassword[0].isEmpty()) {
                Common.showToast(
                    context, context.resources.getString(
                        AppResources.string.enter_password_error
                    ) ?: ""
                )
                return false
            }
            return true
        }

        /**
         * When no view has focus, the root container's window token is used so the keyboard can
         * still be closed.
         */
        fun hideSoftKeyboard() {
            try {
                var view = currentFocus
                if (view == null) {
                    view = rootContainerDialog
                }
                val imm = contextt.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            } catch (ignored: Exception) {
            }
        }

        fun hideDialogShadow() {
            try{
                dialogShadow?.setVisibility(View.GONE)
            }catch (ignored: Exception){}
        }

        // on focus change listener
        inner class OnFocusChangeListener
        /**
         * Decides by the tag of the view given at construction, not by the view passed in. The
         * tags "btn_save" and "btn_cancel" must be set on the buttons in the layout, or no colour
         * changes.
         */
        constructor(private val view: View?) : View.OnFocusChangeListener {
            @SuppressLint("ResourceType")
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    if (view != null) {
                        if (view.tag != null) {
                            if (view.tag == "btn_cancel") {
                                tvCancel?.setTextColor(
                                    ResourcesCompat.getColor(context.resources,
                                        AppResources.color.white, null))
                            } else if (view.tag == "btn_save") {
                                tvSave?.setTextColor(
                                    ResourcesCompat.getColor(context.resources,
                                        AppResources.color.white, null))
                            }
                        }
                    }
                } else {
                    if (view != null) {
                        if (view.tag != null) {
                            if (view.tag == "btn_cancel") {
                                tvCancel?.setTextColor(colorAccordingToTheme)
                            } else if (view.tag == "btn_save") {
                                tvSave?.setTextColor(colorAccordingToTheme)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Delete confirmation built on the exit-app layout; its texts are replaced in onCreate with
     * the delete title, question and yes/no labels.
     */
    inner class CustomDialogDeleteProfile(
        private val c: Activity,
        private val serverName: String?,
        private val VPNProfileList: java.util.ArrayList<ServerListModel>?,
        private val position: Int
    ) : Dialog(c) {
        private var btnYes: LinearLayout? = null
        private var btnNo: LinearLayout? = null
        private var dialogMessage:TextView? = null
        private var dialogTitle:TextView? = null
        private var tvPositiveButton: TextView? = null
        private var tvNegativeButton: TextView? = null


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(AppResources.layout.custom_layout_exit_app)
            btnYes = findViewById(
                AppResources.id.btn_exit)
            btnNo = findViewById(
                AppResources.id.btn_cancel)
            tvPositiveButton = findViewById(
                AppResources.id.tv_positive_button)
            tvNegativeButton = findViewById(
                AppResources.id.tv_negative_button)
            dialogMessage = findViewById(
                AppResources.id.title_exit_app)
            dialogTitle = findViewById(
                AppResources.id.container_top)
            btnYes?.onFocusChangeListener =
                OnFocusChangeAccountListener()
            btnNo?.onFocusChangeListener =
                OnFocusChangeAccountListener()
            dialogMessage?.setText(
                context.getString(
                    AppResources.string.are_you_sure_you_want_to_delete_this_vpn_profile
                )
            )
            tvPositiveButton?.text = context.resources.getString(
                AppResources.string.yes
            )
            tvNegativeButton?.text = context.resources.getString(
                AppResources.string.no
            )
            dialogTitle?.text = context.getString(AppResources.string.delete_vpn_profile)
            btnYes?.requestFocus()
            // The file path is read once when the dialog is created; a null entry or path falls
            // back to an empty path.
            val file = File(VPNProfileList?.get(position)?.getServerFilePath() ?: "")
            btnYes?.setOnClickListener {
                try {
                    // The local file goes first; a missing file is skipped and the rest of the
                    // deletion still runs.
                    if (file.exists()) {
                        file.delete()
                    }
                    try {
                        var profile: VpnProfile? = null
                        // While a VPN is active, only the last connected profile is a candidate,
                        // and only if its name and type both equal this entry's. With no active
                        // VPN, the stored OpenVPN profiles are searched instead.
                        profile = if (VpnStatus.isVPNActive()) {
                            if (ProfileManager.getLastConnectedProfile(c).mName != null && ProfileManager
                                    .getLastConnectedProfile(
                                        c)
                                    .mName.length != 0 && ProfileManager.getLastConnectedProfile(c).mName == VPNProfileList?.get(
                                    position)?.serverName && ProfileManager.getLastConnectedProfile(c).profileTypeSBPOrDevice != null && ProfileManager.getLastConnectedProfile(c).profileTypeSBPOrDevice == VPNProfileList?.get(
                                    position)?.getType()
                            ) {
                                ProfileManager.getLastConnectedProfile(c)
                            } else {
                                null
                            }
                        } else if (VPNProfileList?.get(position)?.serverName != null && VPNProfileList?.get(
                                position)?.serverName?.length != 0
                        ) {
                            getserverlistbymodel()
                        } else {
                            null
                        }
                        // A matching profile is removed from ProfileManager and cleared as the
                        // temporary and connected profile before the running VPN is disconnected.
                        if (profile != null) {
                            ProfileManager.getInstance(context!!).removeProfile(profile.uuid.toString())
                            ProfileManager.tmpprofile = null
                            VpnStatus.setConnectedVPNProfile(null)
                            disconnectVPN()
                        }
                    } catch (e: Exception) {
                    }


                    // Deletes by the entry's id, with 0 when the entry or id is missing. The list
                    // is then refreshed from the database through VPNProfileActivity instead of
                    // editing this adapter's list.
                    vpnProfileDatabase?.deleteVpnProfile(
                        VPNProfileList?.get(position)?.id ?: 0
                    )
                    if (c is VPNProfileActivity) {
                        (c as VPNProfileActivity).getVpnProfilesFromDB()
                    }

                    dismiss()
                } catch (ignored: Exception) {
                }
            }
            btnNo?.setOnClickListener {
                try{
                    (context as VPNProfileActivity).hideShadowBehindDialog()
                }catch (ignored: Exception){}
                dismiss()
            }
        }

        /**
         * Returns the first stored OpenVPN profile whose name equals this entry's server name and
         * whose type equals its type; null when none matches.
         */
        private fun getserverlistbymodel(): VpnProfile? {
            for (profile in ProfileManager.getInstance(context!!).profiles) {
                if (profile.name == VPNProfileList?.get(position)
                        ?.serverName && profile.profileTypeSBPOrDevice == VPNProfileList?.get(
                        position)?.type
                ) {
                    return profile
                }
            }
            return null
        }

        // on focus change listener
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            /**
             * Picks the label by the focused view's tag, "btn_exit" for yes and "btn_cancel" for
             * no; the unfocused colour is read again from the theme on each change.
             */
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        if (v != null && v.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(context.resources,
                                    AppResources.color.white, null)
                            )
                        } else if (v != null && v.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(context.resources,
                                    AppResources.color.white, null)
                            )
                        }
                    } catch (ignored: Exception) {
                    }
                } else {
                    try {
                        val textColorPrimary: Int = Common.getColorAccordingToTheme(
                            context, R.attr.textColor)
                        if (v != null && v.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                textColorPrimary
                            )
                        } else if (v != null && v.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                textColorPrimary
                            )
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        }

    }

    /**
     * Stops the VPN through the shared helper, which is named as acting only if a VPN is running.
     */
    private fun disconnectVPN() {
        Common.disconnectVPNIfRunning(context)
    }

    /**
     * Empties the shared list itself, so the caller's list becomes empty too, then refreshes every
     * row.
     */
    fun notifyAdapterAfterAllItemsRemoved() {
        VPNProfileList?.clear()
        notifyDataSetChanged()
    }

    inner class OnFocusChangeListener
        /**
         * Keeps the holder it was made for, so it recolours that row's icon and name, whatever
         * view the callback reports.
         */
        constructor(holder: ViewHolder?) : View.OnFocusChangeListener {
        private var holder: ViewHolder? = null

        init {
            this.holder = holder
        }

        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                // SRC_IN tints every opaque pixel of the icon with one colour: white while the row
                // has focus, the theme text colour otherwise.
                if (holder?.iv_profile_image != null) holder?.iv_profile_image?.setColorFilter(
                    ResourcesCompat.getColor(context!!.resources,
                        AppResources.color.white, null),
                    PorterDuff.Mode.SRC_IN
                )
                holder?.tv_profile_name?.setTextColor(ResourcesCompat.getColor(context!!.resources,
                    AppResources.color.white, null))
            } else {
                if (holder?.iv_profile_image != null) holder?.iv_profile_image
                    ?.setColorFilter(colorAccordingToTheme, PorterDuff.Mode.SRC_IN)
                holder?.tv_profile_name?.setTextColor(colorAccordingToTheme)
            }
        }


    }


    // on focus change listener
    inner class OnFocusChangeAccountListenerPopupMenuItems : View.OnFocusChangeListener {
        /**
         * Matches the tags "delete_user" and "edit_profile" from the popup layout and recolours
         * the adapter's item fields, which point at the items of the latest popup.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    if (v != null && v.tag != null) {
                        if (v.tag == "delete_user") {
                            if (deleteProfile != null) deleteProfile?.setTextColor(
                                ResourcesCompat.getColor(context!!.resources,
                                    AppResources.color.white, null)
                            )
                        } else if (v.tag == "edit_profile") {
                            if (editProfile != null) editProfile?.setTextColor(
                                ResourcesCompat.getColor(context!!.resources,
                                    AppResources.color.white, null)
                            )
                        }
                    }
                } catch (ignored: Exception) {
                }
            } else {
                try {
                    if (v != null && v.tag != null) {
                        if (v.tag == "delete_user") {
                            if (deleteProfile != null) deleteProfile?.setTextColor(colorAccordingToTheme)
                        } else if (v.tag == "edit_profile") {
                            if (editProfile != null) editProfile?.setTextColor(colorAccordingToTheme)
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }



}
