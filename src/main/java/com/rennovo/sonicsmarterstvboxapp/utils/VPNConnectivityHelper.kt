/*
 * Tracks the state of a TV dashboard's VPN control and shows it. checkVPNConnectivityStatus reads
 * the saved profiles on the IO dispatcher and records whether a last-connected profile exists. It
 * then picks one of three icon states, and it stops a running VPN when no such profile exists.
 * handleVPNButtonClickOnDashboard relies on that recorded flag, so it reflects the most recently
 * finished check. It either opens the profile list or shows a popup whose items connect,
 * disconnect, open profiles or close. The context and views are held only through weak references,
 * and cleanUpRefs clears them, after which most UI calls quietly do nothing.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.vpn.activities.LaunchVPN
import com.rennovo.sonicsmarterstvboxapp.vpn.activities.VPNProfileActivity
import com.rennovo.sonicsmarterstvboxapp.vpn.database.VPNProfileDatabase
import com.rennovo.sonicsmarterstvboxapp.vpn.modelclassess.ServerListModel

import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VpnStatus


import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


/**
 * Every argument may be null. The context and the three views are wrapped in weak references,
 * while the database and coroutine scope are held strongly for the helper's lifetime.
 */
class VPNConnectivityHelper(
    context: Context?,
    vpnIcon: ImageView?,
    val vpnProfileDB: VPNProfileDatabase?,
    private val lifecycleScope: LifecycleCoroutineScope?,
    cvVpn: LinearLayout?,
    viewDialogShadow: View?,
) {
    /**
     * Assigned only in showVPNPopupView, so the exit listener that reads it exists only after the
     * popup has been built.
     */
    private lateinit var popupWindowVPN: PopupWindow
    /**
     * These popup items are replaced each time the popup opens, so they always point at the latest
     * inflated layout.
     */
    var tvConnectVPN: TextView? = null
    var tvDisconnectVPN: TextView? = null
    var tvViewProfiles: TextView? = null
    var btnExit: TextView? = null
    /**
     * Weak references let the activity and its views be collected even while this helper is still
     * referenced.
     */
    private var contextRef: WeakReference<Context>? = null
    private var vpnIconRef: WeakReference<ImageView>? = null
    private var cvVpnRef: WeakReference<LinearLayout>? = null
    private var viewDialogShadowRef: WeakReference<View>? = null
    /**
     * updateVPNIcon compares against these strings by equality, so any other value, including
     * null, is treated as idle.
     */
    var VPN_STATE_CONNECTED = "connected"
    var VPN_STATE_DISCONNECTED = "disconnected"
    var VPN_STATE_IDLE = "idle"
    /**
     * Written on the IO dispatcher inside checkVPNConnectivityStatus and read later on the main
     * side; it stays false until a check has completed.
     */
    var isLastConnectedProfileAvailable = false
    /**
     * Unfocused text colour for the popup items, resolved once from the theme's textColor
     * attribute, so a later theme change is not picked up by this instance.
     */
    val colorAccordingToTheme: Int
    init{
        contextRef = context?.let { WeakReference(it) }
        vpnIconRef = vpnIcon?.let { WeakReference(it) }
        cvVpnRef = cvVpn?.let { WeakReference(it) }
        viewDialogShadowRef = viewDialogShadow?.let { WeakReference(it) }
        colorAccordingToTheme = Common.getColorAccordingToTheme(this.contextRef?.get(), R.attr.textColor)
    }
    /**
     * Refreshes the icon, and stops the VPN when it is running without a saved last-connected
     * profile; needs a non-null lifecycleScope, otherwise nothing happens.
     */
    fun checkVPNConnectivityStatus() {
        lifecycleScope?.launch {
            val vpnProfilesList: ArrayList<ServerListModel> = ArrayList()
            // The database read and the VpnStatus lookup run off the main thread, and the launch
            // block resumes on the scope's dispatcher once they finish.
            withContext(Dispatchers.IO) {
                try {
                    // A null database contributes an empty list, which leads to the flag being set
                    // to false below.
                    vpnProfilesList.addAll( vpnProfileDB?.getAllVPNProfile()?:ArrayList())
                    if(vpnProfilesList.isNotEmpty()){
                        // The flag becomes true only when at least one profile is stored and
                        // VpnStatus reports a last-connected profile.
                        if(de.blinkt.openvpn.core.VpnStatus.getLastConnectedVPNProfile() != null){
                            isLastConnectedProfileAvailable = true
                        }else{
                            isLastConnectedProfileAvailable = false
                        }
                    }else{
                        isLastConnectedProfileAvailable = false
                    }
                }catch (_: Exception){

                }
            }
            // Icon updates happen only when the live context is a DashboardTVActivity; any other
            // context leaves the icon untouched.
            contextRef?.get()?.let{
                if(it is DashboardTVActivity){
                    // Which icon variant is used depends on focus. When the focused view is tagged
                    // "cv_vpn", the dark-theme variant is forced regardless of the real theme. For
                    // example, with a profile available and the VPN inactive, this gives
                    // icon_vpn_disconnected_dark_theme.
                    if((contextRef?.get() as DashboardTVActivity).currentFocus?.tag != null){
                        if((contextRef?.get() as DashboardTVActivity).currentFocus?.tag == "cv_vpn"){
                            if(isLastConnectedProfileAvailable){
                                if(VpnStatus.isVPNActive()){
                                    updateVPNIcon(true,VPN_STATE_CONNECTED)
                                }else{
                                    updateVPNIcon(true,VPN_STATE_DISCONNECTED)
                                }

                            }else{
                                // With no usable profile, the icon falls back to the plain
                                // dashboard icon, and any active tunnel is shut down so the icon
                                // and the connection state agree.
                                updateVPNIcon(true,VPN_STATE_IDLE)
                                if(de.blinkt.openvpn.core.VpnStatus.isVPNActive()){
                                    disconnectVPN()
                                }
                            }

                        }else{
                            // When the focused view has some other tag, the real night-mode
                            // setting picks the variant.
                            if(isLastConnectedProfileAvailable){
                                if(de.blinkt.openvpn.core.VpnStatus.isVPNActive()){
                                    updateVPNIcon(Common.getNightMode(contextRef?.get()),VPN_STATE_CONNECTED)
                                }else{
                                    updateVPNIcon(Common.getNightMode(contextRef?.get()),VPN_STATE_DISCONNECTED)
                                }
                            }else{
                                updateVPNIcon(Common.getNightMode(contextRef?.get()),VPN_STATE_IDLE)
                                if(de.blinkt.openvpn.core.VpnStatus.isVPNActive()){
                                    disconnectVPN()
                                }
                            }
                        }
                    }else{
                        // When no focused view carries a tag, the same theme-based choice is made
                        // as in the branch above.
                        if(isLastConnectedProfileAvailable){
                            if(de.blinkt.openvpn.core.VpnStatus.isVPNActive()){
                                updateVPNIcon(Common.getNightMode(contextRef?.get()),VPN_STATE_CONNECTED)
                            }else{
                                updateVPNIcon(Common.getNightMode(contextRef?.get()),VPN_STATE_DISCONNECTED)
                            }
                        }else{
                            updateVPNIcon(Common.getNightMode(contextRef?.get()),VPN_STATE_IDLE)
                            if(de.blinkt.openvpn.core.VpnStatus.isVPNActive()){
                                disconnectVPN()
                            }
                        }
                    }
                }
            }
        }



    }
    /**
     * After this, every weak get() returns null, so icon updates, popups and activity launches
     * become no-ops.
     */
    fun cleanUpRefs() {
        contextRef?.clear()
        vpnIconRef?.clear()
        cvVpnRef?.clear()
        viewDialogShadowRef?.clear()
    }

    /**
     * Chooses one of six drawables from the theme and the state. For example, (false,
     * VPN_STATE_CONNECTED) gives icon_vpn_connected_light_theme, and (true, null) gives
     * icon_dashboard_vpn_dark_theme.
     */
    fun updateVPNIcon(isNightModeOn: Boolean, vpnState: String?) {
        if(isNightModeOn){
            if(vpnState == VPN_STATE_CONNECTED){
                vpnIconRef?.get()?.setImageResource(R.drawable.icon_vpn_connected_dark_theme)
            }else if(vpnState == VPN_STATE_DISCONNECTED){
                vpnIconRef?.get()?.setImageResource(R.drawable.icon_vpn_disconnected_dark_theme)
            }else{
                vpnIconRef?.get()?.setImageResource(R.drawable.icon_dashboard_vpn_dark_theme)
            }

        }else{
            if(vpnState == VPN_STATE_CONNECTED){
                vpnIconRef?.get()?.setImageResource(R.drawable.icon_vpn_connected_light_theme)
            }else if(vpnState == VPN_STATE_DISCONNECTED){
                vpnIconRef?.get()?.setImageResource(R.drawable.icon_vpn_disconnected_light_theme)
            }else{
                vpnIconRef?.get()?.setImageResource(R.drawable.icon_dashboard_vpn_light_theme)
            }
        }
    }

    /**
     * Depends on the flag from the last finished check. If no check has completed yet, the flag is
     * false and the profile list opens instead of the popup.
     */
    fun handleVPNButtonClickOnDashboard(){
        if(isLastConnectedProfileAvailable){
            if(VpnStatus.isVPNActive()){
                showVPNPopupView(cvVpnRef?.get(), VPN_STATE_CONNECTED)
            }else{
                showVPNPopupView(cvVpnRef?.get(), VPN_STATE_DISCONNECTED)
            }
        }else{
            contextRef?.get()?.let {
                val intent = Intent(it, VPNProfileActivity::class.java)
                it.startActivity(intent)
            }
        }
    }
    /**
     * Requires the context to still be present. LaunchVPN receives the UUID of the last connected
     * profile, the profile type taken from ProfileManager's last-connected profile, and a flag
     * that hides the log window.
     */
    private fun connectVPN() {
        val profile = ProfileManager.getLastConnectedVpn()
        val vpnIntent = Intent(contextRef?.get()!!, LaunchVPN::class.java)
        vpnIntent.putExtra("de.blinkt.openvpn.shortcutProfileUUID", de.blinkt.openvpn.core.VpnStatus.getLastConnectedVPNProfile())
        vpnIntent.putExtra("profileTypeSBPOrDevice", profile.profileTypeSBPOrDevice)
        vpnIntent.putExtra("de.blinkt.openvpn.showNoLogWindow", true)

        contextRef?.get()?.startActivity(vpnIntent)
    }


    /**
     * Stopping the tunnel is delegated entirely to Common.
     */
    fun disconnectVPN(){
        Common.disconnectVPNIfRunning(contextRef?.get())
    }
    /**
     * Builds a fresh popup every time it is called. The visible action depends on vpnState: a
     * connected state offers disconnect, and any other state offers connect.
     */
    private fun showVPNPopupView(viewToClick: LinearLayout?, vpnState: String){
        val inflater: LayoutInflater =
            LayoutInflater.from(contextRef?.get())
        val customView: View =
            inflater.inflate(R.layout.custom_layout_vpn_popup_dashboard, null)
        // If the context has been cleared, both dimensions fall back to 0.
        val width = contextRef?.get()?.resources?.getDimensionPixelSize(R.dimen.popupWidth) ?: 0
        val height = contextRef?.get()?.resources?.getDimensionPixelSize(R.dimen.popupHeight) ?: 0

        // The last argument makes the popup focusable, so D-pad key events go to its items rather
        // than to the dashboard.
        popupWindowVPN = PopupWindow(customView, width, height, true)
        tvConnectVPN = customView.findViewById<TextView>(R.id.tv_connect_vpn)
        tvDisconnectVPN = customView.findViewById<TextView>(R.id.tv_disconnect_vpn)
        tvViewProfiles = customView.findViewById<TextView>(R.id.tv_view_profiles)
        btnExit = customView.findViewById<TextView>(R.id.btn_exit)
        // Each item gets its own listener instance. The listener identifies the item by its tag
        // string, not by object identity.
        tvConnectVPN?.onFocusChangeListener = OnFocusChangeAccountListener()
        tvDisconnectVPN?.onFocusChangeListener = OnFocusChangeAccountListener()
        tvViewProfiles?.onFocusChangeListener = OnFocusChangeAccountListener()
        btnExit?.onFocusChangeListener = OnFocusChangeAccountListener()
        // Initial focus goes to whichever action is visible, so the remote's select key triggers
        // it directly.
        if(vpnState == VPN_STATE_CONNECTED){
            tvConnectVPN?.visibility = View.GONE
            tvDisconnectVPN?.visibility = View.VISIBLE
            tvViewProfiles?.visibility = View.VISIBLE
            tvDisconnectVPN?.requestFocus()
        }else{
            tvConnectVPN?.visibility = View.VISIBLE
            tvDisconnectVPN?.visibility = View.GONE
            tvViewProfiles?.visibility = View.VISIBLE
            tvConnectVPN?.requestFocus()
        }
        // The other three item actions close the popup through performClick on this button. The
        // isShowing check means a second click after dismissal does nothing.
        btnExit?.setOnClickListener {
            if(popupWindowVPN.isShowing){
                cvVpnRef?.get()?.elevation = 0f
                viewDialogShadowRef?.get()?.visibility = View.GONE
                popupWindowVPN.dismiss()
            }
        }
        tvConnectVPN?.setOnClickListener {
            connectVPN()

            btnExit?.performClick()
        }
        tvDisconnectVPN?.setOnClickListener {
            disconnectVPN()
            // The icon is switched to disconnected at once instead of waiting for the next status
            // check.
            updateVPNIcon(Common.getNightMode(contextRef?.get()),VPN_STATE_DISCONNECTED)
            btnExit?.performClick()
        }
        tvViewProfiles?.setOnClickListener {
            contextRef?.get()?.let {
                val intent = Intent(it, VPNProfileActivity::class.java)
                it.startActivity(intent)
            }
            btnExit?.performClick()
        }
        // The card is raised and the shadow is shown while the popup is open. The dismiss listener
        // undoes this, so closing by back key or outside touch also restores them.
        cvVpnRef?.get()?.elevation = 5f
        viewDialogShadowRef?.get()?.visibility = View.VISIBLE
        popupWindowVPN.setOnDismissListener {
            cvVpnRef?.get()?.elevation = 0f
            viewDialogShadowRef?.get()?.visibility = View.GONE
        }
        val pixels = contextRef?.get()?.resources?.displayMetrics
        // Converts 200dp to pixels for the leftward shift; at a density of 2.0 this gives 400 px
        // to the left of the anchor.
        val xOffsetPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, pixels)

        // The vertical offset of 10 is in raw pixels, not dp, so the gap changes with screen
        // density.
        popupWindowVPN.showAsDropDown(
            viewToClick, // Dropdown view location

            -xOffsetPixels.toInt(), // X offset in pixels
            10, // Y offset in pixels
            Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        )

    }

    /**
     * Paints the focused item's text white and returns an item to the theme text colour when it
     * loses focus. Views without a tag, or with an unlisted tag, are left unchanged.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                        if(v?.tag != null){
                            if(v.tag == "tv_connect_vpn"){
                                tvConnectVPN?.let {
                                    // If the context has been cleared, the !! throws, and the
                                    // surrounding catch swallows it, leaving the colour as it was.
                                    tvConnectVPN?.setTextColor(ResourcesCompat.getColor(contextRef?.get()?.resources!!, R.color.white, null))
                                }
                            }else if(v.tag == "tv_disconnect_vpn"){
                                tvDisconnectVPN?.let {
                                    tvDisconnectVPN?.setTextColor(ResourcesCompat.getColor(contextRef?.get()?.resources!!, R.color.white, null))
                                }
                            }else if(v.tag == "tv_view_profiles"){
                                tvViewProfiles?.let {
                                    tvViewProfiles?.setTextColor(ResourcesCompat.getColor(contextRef?.get()?.resources!!, R.color.white, null))
                                }
                            }else if(v.tag == "btn_exit"){
                                btnExit?.let {
                                    btnExit?.setTextColor(ResourcesCompat.getColor(contextRef?.get()?.resources!!, R.color.white, null))
                                }
                            }
                        }

                }catch (_: Exception){}
            } else {
                // When focus is lost the colour is set back to the colour resolved at
                // construction, which needs no context, so this branch still works after
                // cleanUpRefs.
                try {
                    if(v?.tag != null){
                        if(v.tag == "tv_connect_vpn"){
                            tvConnectVPN?.let {
                                tvConnectVPN?.setTextColor(colorAccordingToTheme)
                            }
                        }else if(v.tag == "tv_disconnect_vpn"){
                            tvDisconnectVPN?.let {
                                tvDisconnectVPN?.setTextColor(colorAccordingToTheme)
                            }
                        }else if(v.tag == "tv_view_profiles"){
                            tvViewProfiles?.let {
                                tvViewProfiles?.setTextColor(colorAccordingToTheme)
                            }
                        }else if(v.tag == "btn_exit"){
                            btnExit?.let {
                                btnExit?.setTextColor(colorAccordingToTheme)
                            }
                        }
                    }
                }catch (_: Exception){}
            }
        }
    }

}
