package com.rennovo.sonicsmarterstvboxapp.activity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.AnnouncementsAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.DashboardTVAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.HomeFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.LiveFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.MasterSearchFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.MoviesFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SeriesFragment
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardTVActivity : BaseActivity(),
    OnBackClickListenerFromDialog,
    FirstTimeParentalCodeSetupDialogCallback,
    FirebaseInterface {
    internal var context: Context? = null

    private var binding: ActivityDashboardTvBinding? = null

    internal var myAdapter: DashboardTVAdapter? = null

    /* ────────────────────────────────────────────────────────────────────
        ANNOUNCEMENTS
    ───────────────────────────────────────────────────────────────────── */

    private var announcementsAdapterPopupWindow: AnnouncementsAdapter? = null

    private var btnViewAll: TextView? = null

    private var popupWindowAnnouncements: PopupWindow? = null

    private var rvAnnouncements: DpadRecyclerView? = null

    private var tvEmptyAnnouncements: TextView? = null

    /* ---------------------------------------------------------------------
       VIEW PAGER / FRAGMENTS
       --------------------------------------------------------------------- */

    internal fun setupViewPager() {
        // Page loading runs on the IO dispatcher, and the adapter is built only after it returns,
        // so the view pager is never given an adapter before the pages are loaded.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                loadViewPagerPages()
            }
            myAdapter = DashboardTVAdapter(supportFragmentManager, lifecycle)
            // Page order follows insertion order, so the search page is always at index 0 and the
            // home page at index 1.
            myAdapter?.addFragment(MasterSearchFragment())

            getBinding()?.tabHome?.visibility = View.VISIBLE
            getBinding()?.tabLive?.visibility = View.VISIBLE
            getBinding()?.tabMovies?.visibility = View.VISIBLE
            getBinding()?.tabSeries?.visibility = View.VISIBLE

            myAdapter?.addFragment(HomeFragment())
            myAdapter?.addFragment(LiveFragment())
            myAdapter?.addFragment(MoviesFragment())
            myAdapter?.addFragment(SeriesFragment())

            // The limit covers all five pages (search, home, live, movies, series), so none of
            // them is destroyed and recreated while swiping between tabs.
            getBinding()?.viewPager2?.offscreenPageLimit = 5

            getBinding()?.viewPager2?.adapter = myAdapter
        }
    }

    /* ---------------------------------------------------------------------
       ANNOUNCEMENTS  (standalone PopupWindow)
       --------------------------------------------------------------------- */

    private fun showAnnouncementsPopupView(layout1: LinearLayout) {
        val popupView: View = LayoutInflater.from(this)
            .inflate(R.layout.custom_layout_announcements_popup, null)

        val width = resources.getDimensionPixelSize(R.dimen.announcementsPopupWidth)
        val height = resources.getDimensionPixelSize(R.dimen.announcementsPopupHeight)
        // Passing true makes the popup focusable, so D-pad keys go to the popup and not to the
        // dashboard behind it.
        popupWindowAnnouncements = PopupWindow(
            popupView,
            width,
            height,
            true
        )

        rvAnnouncements = popupView.findViewById(R.id.rv_announcements)

        val loader = popupView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)
        tvEmptyAnnouncements = popupView.findViewById(R.id.empty_announcements)
        btnViewAll = popupView.findViewById(R.id.btn_view_all)
        val exitbtn = popupView.findViewById<TextView>(R.id.btn_exit)

        btnViewAll?.visibility = View.GONE
        tvEmptyAnnouncements?.visibility = View.GONE

        loader?.visibility = View.VISIBLE
        loader?.startShimmer()

        btnViewAll?.setOnClickListener {
            startActivity(Intent(this, AllAnnouncementsSBPPanelActivity::class.java))
        }

        exitbtn.setOnClickListener {
            dismissPopupWindowAnnouncements()
        }

        val announcementsList =
            Common.getAnnouncementsList(context)

        // The recycler view is set up before the list is checked, so it is already configured
        // whichever branch runs next.
        setupAnnouncementsRecyclerViewInsidePopupWindow()

        // A null list is treated the same as an empty one: the loader stops and the empty message
        // is shown instead of the list.
        if (announcementsList.isNullOrEmpty()) {
            loader?.stopShimmer()
            loader?.visibility = View.GONE

            tvEmptyAnnouncements?.visibility = View.VISIBLE
            btnViewAll?.visibility = View.GONE
        } else {
            loader?.stopShimmer()
            loader?.visibility = View.GONE

            rvAnnouncements?.visibility = View.VISIBLE
            tvEmptyAnnouncements?.visibility = View.GONE

            // The popup lists at most four announcements; "view all" is offered only when there
            // are more than that.
            if (announcementsList.size > 4)
                btnViewAll?.visibility = View.VISIBLE
            else
                btnViewAll?.visibility = View.GONE

            announcementsAdapterPopupWindow = AnnouncementsAdapter(
                context,
                "popup"
            )

            rvAnnouncements?.adapter = announcementsAdapterPopupWindow

            try {
                // Selection and focus are deferred by 250 ms so they run after the popup has been
                // shown and the list has laid out its first item.
                rvAnnouncements?.postDelayed({
                    rvAnnouncements?.setSelectedPosition(0)
                    rvAnnouncements?.requestFocus()
                }, 250)
            } catch (e: Exception) { }
        }

        if (!AppConst.HARDCODED) {
            binding?.cvAnnouncement?.elevation = 5f
            binding?.announcementDot?.elevation = 5f
        }

        binding?.viewDialogShadow?.visibility = View.VISIBLE
        // The dismiss listener undoes both the elevation and the shadow, whichever way the popup
        // is closed.
        popupWindowAnnouncements?.let {
            it.setOnDismissListener {
                binding?.cvAnnouncement?.elevation = 0f
                binding?.announcementDot?.elevation = 0f

                binding?.viewDialogShadow?.visibility = View.GONE
            }
        }

        // A 250 dp shift is converted to pixels for the current screen density; for example, at
        // density 2.0 the popup moves 500 px to the left of the anchor.
        val pixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            250f,
            resources.displayMetrics
        )
        val xOffset = -pixels.toInt()
        // The vertical offset is 20 raw pixels, not dp, so its visible size changes with screen
        // density.
        val yOffset = 20

        popupWindowAnnouncements?.showAsDropDown(layout1, xOffset, yOffset, Gravity.CENTER)
    }

    private fun showAppExitDialog() {
        // The shadow is shown before the shared exit dialog opens; this class is passed in as the
        // listener that receives its back action.
        binding?.viewDialogShadow?.visibility = View.VISIBLE

        Common.showAppExitDialog(this, this)
    }

    private fun showDialogRuntimePermissionConfirmation(
        title: String,
        desc: String,
        onOkClicked: () -> Unit
    ) {
        binding?.viewDialogShadow?.visibility = View.VISIBLE

        val dialog: Dialog = CustomDialogRuntimePermissionConfirmation(this, title, desc)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        // onOkClicked runs on every dismissal. Back is blocked and the dialog cannot be cancelled,
        // so the only way to close it is through the dialog's own controls.
        dialog.setOnDismissListener {
            binding?.viewDialogShadow?.visibility = View.GONE
            onOkClicked()
        }
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Returning true for Back consumes the key, so the dialog cannot be closed with
                // the remote's Back button.
                return keyCode == KeyEvent.KEYCODE_BACK
            }
        })
    }

    /* ---------------------------------------------------------------------
       UTILITIES
       --------------------------------------------------------------------- */

    private fun showShimmer() {
        // Focus is blocked inside the profile card and the header while the shimmer is showing, so
        // the D-pad cannot move onto controls that are not ready yet.
        binding?.cvProfile?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        binding?.containerHeader?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        // INVISIBLE is used instead of GONE, so the view pager keeps its layout space while the
        // shimmer covers it.
        binding?.viewPager2?.visibility = View.INVISIBLE
        binding?.shimmerLayout?.visibility = View.VISIBLE

        binding?.shimmerLayout?.startShimmer()
    }
}
