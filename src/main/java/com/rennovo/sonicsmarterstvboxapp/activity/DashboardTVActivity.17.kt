package com.rennovo.sonicsmarterstvboxapp.activity

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.DashboardTVAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.AddDeviceFirebaseCallback
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetAnnouncementsSBPPanelCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.callback.ReadAnnouncementFirebaseCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.HomeFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.MoviesFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SeriesFragment
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog, FirstTimeParentalCodeSetupDialogCallback,FirebaseInterface {  private var binding: ActivityDashboardTvBinding? = null
    var myAdapter: DashboardTVAdapter? = null
    /**
     * Page index expected to hold the HomeFragment; it must match the adapter's page order or top
     * picks are never refreshed.
     */
    private var homeTabIndex = 1

    // Forwards the zoom to the movies or series fragment shown on the current page
    fun zoomInCategoriesTitle(i: Int) {
        // currentItem is forced non-null, so this throws if binding or viewPager2 is null; if
        // myAdapter is null the type checks fail and nothing is forwarded.
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).zoomInCategoriesTitle(i)
        } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).zoomInCategoriesTitle(i)
        }
    }

    fun zoomOutCategoriesTitle(i: Int) {
        // Same page lookup as the zoom-in path, forwarding zoom-out to movies or series only.
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).zoomOutCategoriesTitle(i)
        } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).zoomOutCategoriesTitle(i)
        }
    }

    /**
     * Refreshes top picks on the home page only when the item at homeTabIndex is a HomeFragment; a
     * null adapter or any other fragment there makes this a no-op.
     */
    fun notifyTopPicksAdapter() {
        val homeFragment = myAdapter?.getItem(homeTabIndex)
        if (homeFragment is HomeFragment) {
            homeFragment.notifyTopPicksAdapterFull()
        }
    }

    /**
     * The FirebaseInterface methods are empty here, so device registration, announcements and
     * failure messages raise no action in this activity.
     */
    override fun addDeviceFirebase(callback: AddDeviceFirebaseCallback?) {}

    override fun getAnnouncementsFirebase(callback: GetAnnouncementsSBPPanelCallback?) {}

    override fun onFailed(message: String?) {}

    override fun readAnnouncementFirebase(callback: ReadAnnouncementFirebaseCallback?) {}

    companion object

    /**
     * Logout confirmation built on the exit-app layout, with the title and positive label replaced
     * by the logout strings; the negative label keeps the layout's own text.
     */
    inner class CustomDialogLogoutUser(private val c: Activity) : Dialog(c) {
        var tvTitle: TextView? = null
        var tvMessage: TextView? = null
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var btnLogout: LinearLayout? = null
        var btnCancel: LinearLayout? = null


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            btnLogout = findViewById(R.id.btn_exit)
            btnCancel = findViewById(R.id.btn_cancel)
            tvTitle = findViewById(R.id.container_top)
            tvMessage = findViewById(R.id.title_exit_app)
            tvPositiveButton = findViewById(R.id.tv_positive_button)
            tvNegativeButton = findViewById(R.id.tv_negative_button)

            tvTitle?.text = resources.getString(R.string.logoutt)
            tvMessage?.text = resources.getString(R.string.logout_message)
            tvPositiveButton?.text = resources.getString(R.string.logoutt)


            btnLogout?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener()

            // Logout takes initial focus, so pressing select straight away confirms.
            btnLogout?.requestFocus()
            // Dismiss runs before logoutUser so the dialog is closed before any logout flow
            // starts; logoutUser is a member of the enclosing activity, reached through this inner
            // class.
            btnLogout?.setOnClickListener {
                dismiss()
                logoutUser()
            }

            btnCancel?.setOnClickListener {
                dismiss()
            }
        }

        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Losing focus restores the theme's default text colour and gaining focus sets
                // white, so the focused button's label stays readable on its highlight.
                if (!hasFocus) {
                    // Any failure while fetching or applying a colour is swallowed, so a focus
                    // change never crashes the dialog; the label then keeps its previous colour.
                    try {

                        val appDefaultColor = Common.getColorAccordingToTheme(context, R.attr.defaultTextColor)

                        // The branch is chosen by the view's tag, not its id, so the layout must
                        // tag the buttons "btn_exit" and "btn_cancel"; an untagged view changes no
                        // colour.
                        if (v != null && v.tag != null && v.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(appDefaultColor)
                        } else if (v != null && v.tag != null && v.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(appDefaultColor)
                        }
                    } catch (e: Exception) {

                    }

                } else {
                    try {

                        if (v != null && v.tag != null && v.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        } else if (v != null && v.tag != null && v.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        }
                    } catch (e: Exception) {

                    }

                }
            }
        }
    }

    /**
     * Asks whether to set a parental PIN now, reusing the exit-app layout with yes and no labels.
     */
    inner class CustomDialogParentalCodeSetupConfirmation(private val c: Activity) : Dialog(c) {
        var tvTitle: TextView? = null
        var tvMessage: TextView? = null
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var btnExit: LinearLayout? = null
        var btnCancel: LinearLayout? = null


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)

            btnExit = findViewById(R.id.btn_exit)
            btnCancel = findViewById(R.id.btn_cancel)
            tvPositiveButton = findViewById(R.id.tv_positive_button)
            tvNegativeButton = findViewById(R.id.tv_negative_button)
            tvTitle = findViewById(R.id.container_top)
            tvMessage = findViewById(R.id.title_exit_app)

            tvTitle?.text = c.getString(R.string.parental_code_setup)
            tvMessage?.text =
                c.getString(R.string.in_order_to_restrict_block_adult_content_we_recommend_parental_pin_code_setup_do_you_want_to_set_it_now)
            tvPositiveButton?.text = c.getString(R.string.yes)
            tvNegativeButton?.text = c.getString(R.string.no)

            btnExit?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener()

            // Yes takes initial focus, so pressing select straight away opens PIN setup.
            btnExit?.requestFocus()
            btnExit?.setOnClickListener {
                dismiss()
                setupParentalCodeFirstTimeDialog()
            }

            btnCancel?.setOnClickListener {
                // The default PIN is set before dismissing, so declining still leaves a parental
                // code in place; choosing yes instead opens the first-time setup dialog after
                // dismissal.
                setupDefaultParentalPinCode()
                dismiss()
            }
        }

        /**
         * Same focus colouring as the logout dialog, bound to this dialog's button labels.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    try {

                        val appDefaultColor = Common.getColorAccordingToTheme(context, R.attr.defaultTextColor)

                        if (v != null && v.tag != null && v.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(appDefaultColor)
                        } else if (v != null && v.tag != null && v.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(appDefaultColor)
                        }
                    } catch (e: Exception) {

                    }

                } else {
                    try {

                        if (v != null && v.tag != null && v.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        } else if (v != null && v.tag != null && v.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        }
                    } catch (e: Exception) {

                    }

                }
            }
        }
    }
}
