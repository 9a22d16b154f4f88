/*
 * Settings screen for parental control: a switch that records whether adult-content blocking is
 * on, plus buttons to set up a PIN, update it, and toggle the switch. onCreateView reads the saved
 * username, starts a coroutine that loads the user's password entries on the IO dispatcher, then
 * sets the switch and button visibility on the main thread. The toggle button passes this fragment
 * to Common.showPasswordDialog, and onSubmitButtonPressed flips the switch. The switch's change
 * listener then writes "true" or "false" to Common.repo and sets
 * AppConst.needToCheckAdultBlockStatus. OnFocusChangeAccountListener recolors each button's icon
 * and label, picking the button by its view tag.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentParentalControlBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.CustomDialogSetupParentalPin
import com.rennovo.sonicsmarterstvboxapp.utils.CustomDialogUpdateParentalPin
import com.rennovo.sonicsmarterstvboxapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ParentalControlFragment : Fragment(), CustomKeyboardCallbackListener ,
    FirstTimeParentalCodeSetupDialogCallback {

    /**
     * These three tint colors are resolved from theme attributes in onCreateView and stay 0 until
     * then. Both the startup coroutine and the switch listener read them.
     */
    private var trackSelectedColor: Int =0
    private var thumbColor: Int =0
    private var trackUnSelectedColor: Int =0
    /**
     * Every view access goes through ?., so if binding is null those calls do nothing instead of
     * throwing.
     */
    var binding: FragmentParentalControlBinding? = null
    /**
     * Used to match password entries, as the key for status updates, and passed to the update-PIN
     * dialog.
     */
    var username : String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentParentalControlBinding.inflate(inflater, container, false)

        trackSelectedColor = Common.getColorAccordingToTheme(context, AppResources.attr.md_ref_palette_primary30)
        thumbColor = Common.getColorAccordingToTheme(context, AppResources.attr.md_theme_primary_fixed_dim)
        trackUnSelectedColor = Common.getColorAccordingToTheme(context, AppResources.attr.md_theme_secondary_95)
        // requireContext() is cast to SettingsActivity, so any other host throws
        // ClassCastException. If sharedPrefs is null, the !! throws NullPointerException.
        username = (requireContext() as SettingsActivity).sharedPrefs?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!

        // launch on Dispatchers.Main dispatches rather than running inline, so setupClickListeners
        // and setupFocusChangeListener below run before this body starts.
        lifecycleScope.launch(Dispatchers.Main) {

            // Stays false if the lookup throws, because the empty catch swallows the exception and
            // leaves the flag unchanged.
            var passwordEnabled = false

            withContext(Dispatchers.IO){

                try{
                    val allPassword = Common.repo?.getAllPassword(Common.getUserID(requireContext()))
                    // If repo is null, allPassword is null and the !! throws; the catch below then
                    // leaves passwordEnabled false.
                    if (allPassword!!.isNotEmpty()){
                        // The loop stops at the first matching entry, which decides the flag
                        for (item in allPassword){
                            // An entry counts only if its userDetail contains the current
                            // username, it has a non-empty password and its status is the string
                            // "true". Once an entry matches, later entries are not checked.
                            passwordEnabled = item.userDetail!!.contains(username) &&
                                    !(item.userPassword?.isEmpty()!! ) && item.passwordStatus == "true"
                            if (passwordEnabled) break
                        }
                    }
                    else{
                        passwordEnabled = false
                    }
                } catch (e : Exception){

                }
            }

            // The checked-change listener is already registered here. If this value differs from
            // the switch's current state, the listener fires and writes the same status back to
            // the repository.
            binding?.switchAdultContent?.isChecked = passwordEnabled

            // The thumb tint is the same in both branches; only the track color shows the state.
            if (passwordEnabled){
                binding?.switchAdultContent?.trackTintList = ColorStateList.valueOf(trackSelectedColor)
                binding?.switchAdultContent?.thumbTintList = ColorStateList.valueOf(thumbColor)
            } else{

                binding?.switchAdultContent?.trackTintList = ColorStateList.valueOf(trackUnSelectedColor)
                binding?.switchAdultContent?.thumbTintList = ColorStateList.valueOf(thumbColor)
            }

            // These visibilities are set the same way whether or not a matching password entry was
            // found.
            binding?.btnSetUpPinCode?.visibility = View.GONE
            binding?.btnUpdatePinCode?.visibility = View.VISIBLE
            binding?.btnEnableDisableAdultContent?.visibility = View.VISIBLE

        }

        setupClickListeners()
        setupFocusChangeListener()

        return binding?.root
    }

    /**
     * Nothing happens on cancel, so the switch keeps its state.
     */
    override fun onCancelButtonPressed() {
    }

    /**
     * Toggling fires the switch's change listener, which saves the new status. Focus then returns
     * to the toggle button so remote navigation continues from there.
     */
    override fun onSubmitButtonPressed() {
        binding?.switchAdultContent?.toggle()
        binding?.btnEnableDisableAdultContent?.requestFocus()
    }

    /**
     * Called by the first-time setup dialog opened from btnSetUpPinCode. The skip-status delete is
     * attempted first, and any failure is ignored. Checking the switch fires the listener, which
     * stores "true" if the switch was off.
     */
    override fun onParentalCodeSetupSuccess() {
        try {
            Common.repo?.deleteFromParentalPasswordSkipStatus(Common.getUserID(requireContext()))
        } catch (e : Exception){

        }

        binding?.btnSetUpPinCode?.visibility = View.GONE
        binding?.btnUpdatePinCode?.visibility = View.VISIBLE
        binding?.btnEnableDisableAdultContent?.visibility = View.VISIBLE
        binding?.switchAdultContent?.isChecked = true
        binding?.btnEnableDisableAdultContent?.requestFocus()

    }

    override fun onParentalCodeSetupCancel() {
    }

    /**
     * Once the startup coroutine has run, btnSetUpPinCode is GONE, so focus goes to the
     * enable/disable button.
     */
    fun requestFocusFirstItem(){
        try {
            if (binding?.btnSetUpPinCode?.visibility == View.VISIBLE){
                binding?.btnSetUpPinCode?.requestFocus()
            }else{
                binding?.btnEnableDisableAdultContent?.requestFocus()
            }
        }catch (_:Exception){}
    }

    private fun setupFocusChangeListener(){
        // A separate listener instance goes on each button. The listener chooses which icon and
        // label to recolor by the view's tag, so the layout tags must match the strings in its
        // when branches.
        binding?.btnSetUpPinCode?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.btnEnableDisableAdultContent?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.btnUpdatePinCode?.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    fun setupClickListeners(){

        binding?.btnSetUpPinCode?.setOnClickListener {
            // Passing this as the callback routes a successful setup to
            // onParentalCodeSetupSuccess.
            val setupParentalPin =  CustomDialogSetupParentalPin(requireActivity(), this )
            setupParentalPin.show()

            try {
                // The shadow is shown only when the host is SettingsActivity. The dismiss listener
                // below hides it again.
                if (context is SettingsActivity) {
                    (context as SettingsActivity).showDialogShadow()
                }
            }catch (_ : Exception){

            }

            setupParentalPin.setOnDismissListener {
                try {
                    if (context is SettingsActivity) {
                        (context as SettingsActivity).hideDialogShadow()
                    }
                }catch (_ : Exception){

                }
            }
        }

        binding?.btnUpdatePinCode?.setOnClickListener{

            // The dialog gets the fragment's lifecycleScope, so its coroutines follow this
            // fragment's lifecycle.
            val updateParentalPin = CustomDialogUpdateParentalPin(requireActivity(), username, lifecycleScope)
            updateParentalPin.show()
        }

        binding?.btnEnableDisableAdultContent?.setOnClickListener {
            Common.showPasswordDialog(context, this, lifecycleScope)
        }

        // Fires on every state change, including programmatic ones from the startup coroutine,
        // onSubmitButtonPressed and onParentalCodeSetupSuccess. Each change marks the adult-block
        // status for rechecking and persists the new value for the current username and user ID.
        binding?.switchAdultContent?.setOnCheckedChangeListener {
                _, isChecked ->
            AppConst.needToCheckAdultBlockStatus = true
            if (isChecked){
                binding?.switchAdultContent?.trackTintList = ColorStateList.valueOf(trackSelectedColor)
                binding?.switchAdultContent?.thumbTintList = ColorStateList.valueOf(thumbColor)

                Common.repo?.updateParentalPasswordStatus(username,
                    "true",
                    Common.getUserID(requireContext()))
            }else {
                binding?.switchAdultContent?.trackTintList = ColorStateList.valueOf(trackUnSelectedColor)
                binding?.switchAdultContent?.thumbTintList = ColorStateList.valueOf(thumbColor)

                Common.repo?.updateParentalPasswordStatus(username,
                    "false",
                    Common.getUserID(requireContext()))!!
            }
        }
    }

    /**
     * On focus gain, the icon gets a white SRC_IN filter, the label turns white, and the label is
     * marked selected. On focus loss, both take the theme's inverse-surface color and the label is
     * deselected. Views whose tag matches no branch are left unchanged.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {

                when(v?.tag){
                    "btn_set_up_pin_code" -> {
                        binding?.ivSetupPincode?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources,
                                AppResources.color. white,
                                null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        binding?.tvSetupPincode?.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                AppResources.color. white,
                                null
                            )
                        )
                        binding?.tvSetupPincode?.isSelected = true
                    }
                    "btn_enable_disable_adult_content" -> {
                        binding?.ivSwitchEnableDisableAdultContent?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources,
                                AppResources.color. white,
                                null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        binding?.tvSwitchEnableDisableAdultContent?.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                AppResources.color. white,
                                null
                            )
                        )
                        binding?.tvSwitchEnableDisableAdultContent?.isSelected = true
                    }
                    "btn_update_pin_code" -> {
                        binding?.ivUpdatePinCode?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources,
                                AppResources.color. white,
                                null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        binding?.tvUpdatePinCode?.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                AppResources.color. white,
                                null
                            )
                        )
                        binding?.tvUpdatePinCode?.isSelected = true
                    }


                }

            } else {

                // Resolved fresh on each focus loss, so it follows the current theme.
                val colorAccordingToTheme =
                    Common.getColorAccordingToTheme(context, R.attr.md_theme_inverseSurface_60)
                // setColorFilter with only a color uses PorterDuff SRC_ATOP, not the SRC_IN mode
                // used on focus gain.
                when(v?.tag){
                    "btn_set_up_pin_code" -> {
                        binding?.ivSetupPincode?.setColorFilter(colorAccordingToTheme)
                        binding?.tvSetupPincode?.setTextColor(colorAccordingToTheme)
                        binding?.tvSetupPincode?.isSelected = false
                    }
                    "btn_enable_disable_adult_content" -> {
                        binding?.ivSwitchEnableDisableAdultContent?.setColorFilter(colorAccordingToTheme)
                        binding?.tvSwitchEnableDisableAdultContent?.setTextColor(colorAccordingToTheme)
                        binding?.tvSwitchEnableDisableAdultContent?.isSelected = false
                    }

                    "btn_update_pin_code" -> {
                        binding?.ivUpdatePinCode?.setColorFilter(colorAccordingToTheme)
                        binding?.tvUpdatePinCode?.setTextColor(colorAccordingToTheme)
                        binding?.tvUpdatePinCode?.isSelected = false
                    }

                }

            }
        }
    }

}
