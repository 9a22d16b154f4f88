package com.rennovo.sonicsmarterstvboxapp.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.AnnouncementsAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.DashboardTVAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.HomeFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.LiveFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.MoviesFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.ProfileFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SeriesFragment
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.SpeechOrbViewCustom

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog,
    FirstTimeParentalCodeSetupDialogCallback, FirebaseInterface {
    private var progressDialog: CustomDialogProgressLoader? = null
    private lateinit var mSpeechOrbView: SpeechOrbViewCustom
    private var announcementsAdapterPopupWindow: AnnouncementsAdapter? = null
    private var rvAnnouncements: DpadRecyclerView? = null
    private var btnViewAll: TextView? = null
    private var tvEmptyAnnouncements: TextView? = null
    private var popupWindowAnnouncements: PopupWindow? = null
    internal var context: Context? = null
    private var binding: ActivityDashboardTvBinding? = null
    private var childFragment: ProfileFragment? = null
    /**
     * Tab positions in myAdapter: 2 is live, 3 is movies, 4 is series. The update methods below
     * check the fragment type at these positions and do nothing if it does not match.
     */
    private var liveTabIndex: Int = 2
    private var moviesTabIndex: Int = 3
    private var seriesTabIndex: Int = 4
    internal var myAdapter: DashboardTVAdapter? = null
    private var fadeIn: Animation? = null
    private var fadeOut: Animation? = null

    class CustomDialogProgressLoader(c: Activity, val message: String) :
        Dialog(c) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_progress_loader)
            val m: TextView = findViewById(R.id.progress_message)

            // An empty message keeps the layout's default text.
            if (message.isNotEmpty() || message != "") {
                m.text = message
            }
        }
    }


    fun showHeaderSection() {
        binding?.containerHeader?.visibility = View.VISIBLE
        binding?.cvProfile?.visibility = View.VISIBLE
        binding?.ivLogo?.visibility = View.VISIBLE

        //show announcement only when hardcoded is false
        if (!AppConst.HARDCODED) {
            binding?.cvAnnouncement?.visibility = View.VISIBLE
        } else {
            binding?.cvAnnouncement?.visibility = View.GONE
        }

        if (!AppConst.ENABLE_VPN) {
            binding?.cvVpn?.visibility = View.GONE  //HIDDEN
        } else {
            binding?.cvVpn?.visibility = View.VISIBLE
        }

        updateAnnouncementBadge()
    }

    fun showProfileFragment() {
        try {
            // Returns early when the profile panel is already open, so repeated presses do not
            // stack several ProfileFragment instances.
            if (checkProfileFragmentIsOpen()!!)
                return

            val item = myAdapter?.getItem(binding?.viewPager2!!.currentItem)
            // The home slider is stopped before the overlay covers the tabs so it does not keep
            // cycling behind the profile panel.
            if (item is HomeFragment)
                (myAdapter?.getItem(binding?.viewPager2!!.currentItem) as HomeFragment).stopSliderHandler()

            // Focus is blocked on the pager and header so D-pad navigation stays inside the
            // profile panel while it is open.
            Common.blockFocus(binding?.viewPager2)
            Common.blockFocus(binding?.containerHeader)

            binding?.viewFullShadow?.visibility = View.VISIBLE

            childFragment = ProfileFragment()
            // The fragment receives the activity binding before the transaction so it can reach
            // the dashboard views once attached.
            childFragment!!.setMainBinding(binding)

            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            // The slide direction follows the locale, entering from the left for right-to-left
            // languages and from the right otherwise.
            if (Common.isSelectedLocaleRTL(context))
                ft?.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_in_left)
            else
                ft?.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_in_right)

            ft?.replace(R.id.profileFragmentContainer, childFragment!!)?.commit()
        } catch (e: Exception) {
        }
    }

    fun showProgressLoader(activity: Activity, message: String) {
        try {
            progressDialog = CustomDialogProgressLoader(activity, message)
            progressDialog?.setCancelable(false)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.show()
            // The key listener is set after show(); returning true for BACK consumes it, so this
            // non-cancelable loader can be closed only from code.
            progressDialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
                // consume the back key while the loader is shown
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    return keyCode == KeyEvent.KEYCODE_BACK
                }
            })

        } catch (e: Exception) {
        }
    }

    fun showRefreshAllContentDialog() {

        binding?.viewDialogShadow?.visibility = View.VISIBLE

        val dialog = CustomDialogRefreshAllContent(this)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // BACK is consumed so the refresh dialog cannot be left midway; unlike the logout dialog,
        // no dismiss listener hides the shadow here.
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                return keyCode == KeyEvent.KEYCODE_BACK
            }
        })
    }


    fun showUserLogoutDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
        val dialog = CustomDialogLogoutUser(this)
        dialog.setCancelable(true)
        dialog.show()

        // The shadow added before show() is removed on every dismissal, including a cancel with
        // BACK, since this dialog is cancelable.
        dialog.setOnDismissListener { di ->
            binding?.viewDialogShadow?.visibility = View.GONE
        }
    }

    fun stopSearchOrb() {
        try {
            // The orb is stopped only while it is playing.
            if (mSpeechOrbView.isPlaying)
                mSpeechOrbView.stop()
        } catch (e: Exception) {
        }
    }

    fun updateAnnouncementBadge() {
        // Announcements are not tracked when AppConst.HARDCODED is true, matching the hidden card
        // in showHeaderSection.
        if (!AppConst.HARDCODED) {
            try {
                val list = Common.getAnnouncementsList(this@DashboardTVActivity)
                var unReadCount = 0

                // Only items whose seen value is exactly 0 count as unread; items with a null seen
                // value are skipped. For example, seen values 0, 1, null and 0 give a count of 2.
                if (list.isNotEmpty()) {
                    for (item in list) {
                        if (item?.seen != null) {
                            val seen = item.seen
                            if (seen == 0) {
                                unReadCount += 1
                            }
                        }
                    }
                }

                if (unReadCount > 0) {

                    // The badge is raised only while the announcement card is visible, so a hidden
                    // card never shows a count.
                    if (binding?.cvAnnouncement?.visibility == View.VISIBLE) {
                        binding?.announcementDot?.startAnimation(fadeIn)
                        binding?.announcementDot?.visibility = View.VISIBLE
                        binding?.tvAnnouncementCount?.text = unReadCount.toString()
                    }
                } else {
                    // The fade-out runs only if the dot is currently shown, which avoids replaying
                    // the animation on every refresh with nothing unread.
                    if (binding?.announcementDot?.visibility == View.VISIBLE) {
                        binding?.announcementDot?.startAnimation(fadeOut)
                        binding?.announcementDot?.visibility = View.GONE
                    }
                }



                if (list.isNotEmpty()) {
                    if (popupWindowAnnouncements?.isShowing == true) {
                        rvAnnouncements?.visibility = View.VISIBLE
                        tvEmptyAnnouncements?.visibility = View.GONE

                        // The view-all button appears only past four announcements; with four or
                        // fewer, the popup lists them all.
                        if (list.size > 4) {
                            btnViewAll?.visibility = View.VISIBLE
                        } else {
                            btnViewAll?.visibility = View.GONE
                        }

                        //create adapter or update existing adapter
                        if (announcementsAdapterPopupWindow?.itemCount != null && announcementsAdapterPopupWindow?.itemCount!! > 0) {
                            announcementsAdapterPopupWindow?.notifyDataSetChanged()

                        } else {
                            announcementsAdapterPopupWindow =
                                AnnouncementsAdapter(context, "popup")
                            rvAnnouncements?.adapter = announcementsAdapterPopupWindow
                        }

                        // Focus is requested after 250 ms on the main looper so the list can take
                        // focus once the adapter change has been laid out; calling it at once
                        // could leave focus on the previous view.
                        Handler(Looper.getMainLooper()).postDelayed({
                            rvAnnouncements?.requestFocus()
                        }, 250)
                    }
                } else {
                    // With no announcements left, an open popup is closed instead of showing an
                    // empty list.
                    if (popupWindowAnnouncements?.isShowing == true) {
                        popupWindowAnnouncements?.dismiss()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun updateCurrentChannelStatusInLiveFragmentSmallEPGWindow(model: LiveStreamsDBModel?) {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment)
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).updateCurrentChannelStatusInSmallEPGWindow(
                model
            )
    }

    fun updateFavoriteIconSmallWindow(isFavorite: String) {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment)
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).updateFavoriteIconSmallWindow(
                isFavorite
            )
    }

    fun updateMovieAdapterFromMasterSearch() {
        if (myAdapter?.getItem(moviesTabIndex) is MoviesFragment)
            (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).updateMovieAdapterFromMasterSearch()
    }

    fun updateSeriesAdapterFromMasterSearch() {
        if (myAdapter?.getItem(seriesTabIndex) is SeriesFragment)
            (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).updateSeriesAdapterFromMasterSearch()
    }

    fun updateMovieFavoritesInAdapterFromLocalDB(
        streamId: String?,
        categoryId: String?,
        calledFrom: String,
        position: Int
    ) {
        // The fragment method takes calledFrom first, so the arguments are reordered from this
        // method's signature.
        if (myAdapter?.getItem(moviesTabIndex) is MoviesFragment)
            (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).updateMovieFavoritesInAdapterFromLocalDB(
                calledFrom,
                streamId,
                categoryId,
                position
            )
    }

    fun updateSeriesFavoritesInAdapterFromLocalDB(
        seriesId: String?,
        categoryId: String?,
        calledFrom: String,
        position: Int
    ) {
        if (myAdapter?.getItem(seriesTabIndex) is SeriesFragment)
            (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).updateSeriesFavoritesInAdapterFromLocalDB(
                calledFrom,
                seriesId,
                categoryId,
                position
            )
    }
}
