package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.View
import android.widget.PopupWindow
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.adapter.DashboardTVAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.HomeFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.LiveFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.MasterSearchFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.MoviesFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.ProfileFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SeriesFragment
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog, FirstTimeParentalCodeSetupDialogCallback,
    FirebaseInterface {

    private var binding: ActivityDashboardTvBinding? = null
    var myAdapter: DashboardTVAdapter? = null
    private var popupWindowAnnouncements: PopupWindow? = null
    /**
     * This is a fixed pager slot where backPressed looks for the LiveFragment. If the tab order
     * changes, this value must change with it.
     */
    private var liveTabIndex = 2

    // Back key: closes the profile and refocuses the current tab, or steps the current tab one screen back
    fun backPressed() {

        // A profile overlay takes Back before any tab does: it is closed and focus goes back to
        // the header tab of the page under it, so the tab's own screen state is left unchanged.
        if(supportFragmentManager.findFragmentById(AppResources.id.profileFragmentContainer) is ProfileFragment){

            hideProfileFragment()

            // The "!!" throws if the binding or the pager is null. The adapter item at the pager
            // position picks which header tab gets focus. A fragment type not listed here leaves
            // focus where it is.
            when (myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) {
                is HomeFragment -> {
                    binding?.tabHome?.requestFocus()
                }
                is LiveFragment -> {
                    binding?.tabLive?.requestFocus()
                }
                is MoviesFragment -> {
                    binding?.tabMovies?.requestFocus()
                }
                is SeriesFragment -> {
                    binding?.tabSeries?.requestFocus()
                }
                is MasterSearchFragment -> {
                    binding?.tabSearch?.requestFocus()
                }
            }

        } else{
            // Every branch below reads screenNumber from the visible fragment. Screen 0 is that
            // tab's top level, where Back asks to exit, and higher numbers go up one level at a
            // time.
            when (myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) {
            is HomeFragment -> {
                when {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber == 0 -> {
                        showAppExitDialog()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber == 1 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNo0_dpadUP()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber == 2 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNo1_dpadUP()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber == 3 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNo2_dpadUP(
                            true)
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber == 4 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNo4_dpadUP(
                            true)
                    }
                }
            }

            is LiveFragment -> {
                when {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as LiveFragment).screenNumber == 1 -> {
                        // On Live screen 1, Back is handed to the fragment only while the player
                        // is full screen. Otherwise it does nothing here.
                        if (isPlayerInFullScreen()) {
                            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as LiveFragment).onBackPress()
                        }
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as LiveFragment).screenNumber == 0 -> {

                        // With no focused view, Back on Live screen 0 does nothing at all. It does
                        // not show the exit dialog.
                        if (currentFocus != null) {

                            if (currentFocus?.id == AppResources.id.cl_live_category) {

                                // Deep in the category list (index above 11), Back first jumps to
                                // the first category. Only from the top 12 rows does it move up to
                                // the tab bar. For example, index 20 goes to index 0, and a second
                                // Back then reaches the tab.
                                if (currentlyFocusedCategoryIndex > 11) {
                                    // The item is looked up by liveTabIndex (2), not by the pager
                                    // position, and it is type-checked because that slot is not
                                    // known to hold a LiveFragment.
                                    if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
                                        (myAdapter?.getItem(liveTabIndex) as LiveFragment).setFocusOnFirstCategoryIndex()
                                    }
                                } else {
                                    // The header selector background is set again before focus is
                                    // requested, so the Live tab shows its focused look.
                                    binding?.tabLive?.setBackgroundResource(AppResources.drawable.selector_header_titles)
                                    binding?.tabLive?.requestFocus()
                                }

                            } else if (currentFocus?.id == AppResources.id.cl_live_channel) {

                                // Channels use a limit of 12, not 11, so rows 0 to 12 go straight
                                // to the tab and row 13 or higher jumps to the first channel.
                                if (currentlyFocusedChannelIndex > 12) {
                                    if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
                                        (myAdapter?.getItem(liveTabIndex) as LiveFragment).setFocusOnFirstChannelIndex()
                                    }
                                } else {
                                    binding?.tabLive?.setBackgroundResource(AppResources.drawable.selector_header_titles)
                                    binding?.tabLive?.requestFocus()
                                }

                            } else if (currentFocus?.id == AppResources.id.et_search_categories
                                || currentFocus?.id == AppResources.id.et_search_channels
                                || currentFocus?.id == AppResources.id.cl_player
                            ) {
                                // The search fields and the inline player have no level to step
                                // back through, so Back from them goes straight to the Live tab.
                                binding?.tabLive?.setBackgroundResource(AppResources.drawable.selector_header_titles)
                                binding?.tabLive?.requestFocus()
                            }
                            else {
                                // Any other focused view on Live screen 0 counts as the top level
                                // and asks to exit.
                                showAppExitDialog()
                            }

                        }

                    }
                }
            }

            is MoviesFragment -> {
                // Movies screen 3 resets the row-title animation and then steps up twice
                // (screenNo2, then screenNo1), so Back from screen 3 lands past screen 2. Series
                // screen 3 follows the same order.
                when {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNumber == 0 -> {
                        showAppExitDialog()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNumber == 1 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNo0_dpadUP()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNumber == 2 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNo1_dpadUP(
                            true)
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNumber == 3 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).resetAnimationOnCurrentlySelectedRowIndexTitleAsBackKeyPressedByUser()
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNo2_dpadUP(
                            true)
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNo1_dpadUP(
                            true)
                    }
                }
            }

            is SeriesFragment -> {
                when {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNumber == 0 -> {

                        // On Series screen 0, an open announcements popup takes Back first. The
                        // dialog shadow is hidden along with it, and the app does not offer to
                        // exit until the popup is gone.
                        if (popupWindowAnnouncements?.isShowing == true) {
                            binding?.viewDialogShadow?.visibility = View.GONE
                            popupWindowAnnouncements?.dismiss()
                        } else {
                            showAppExitDialog()
                        }
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNumber == 1 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNo0_dpadUP()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNumber == 2 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNo1_dpadUP(
                            true)
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNumber == 3 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).resetAnimationOnCurrentlySelectedRowIndexTitleAsBackKeyPressedByUser()
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNo2_dpadUP(
                            true)
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNo1_dpadUP(
                            true)
                    }
                }
            }

            is MasterSearchFragment -> {
                // Search screens 1 and 2 call methods with no argument, and only screen 3 passes
                // true.
                when {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNumber == 0 -> {
                        showAppExitDialog()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNumber == 1 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNo0_dpadUP()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNumber == 2 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNo1_dpadUP()
                    }

                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNumber == 3 -> {
                        (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNo2_dpadUP(
                            true)
                    }
                }
            }
        }
        }

    }

}
