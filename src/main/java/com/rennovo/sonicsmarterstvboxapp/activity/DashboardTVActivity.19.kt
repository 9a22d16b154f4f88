package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.View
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

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog, FirstTimeParentalCodeSetupDialogCallback, FirebaseInterface {

    var binding: ActivityDashboardTvBinding? = null

    var myAdapter: DashboardTVAdapter? = null

    /**
     * Positions in the adapter's page list. The casts in the focus handler assume these positions
     * hold MasterSearch, Home, Live, Movies and Series fragments in that order. If the adapter
     * order changes, these values must change with it, or the casts throw and the outer catch
     * silently skips the rest of that branch.
     */
    private var masterSearchTabIndex: Int = 0
    private var homeTabIndex: Int = 1
    private var liveTabIndex: Int = 2
    private var moviesTabIndex: Int = 3
    private var seriesTabIndex: Int = 4

    /**
     * Dashboard focus handler, keyed on the focused view's tag. It moves the pager without
     * animation and brings fragment state in line with the newly focused tab. A tag that matches
     * no branch does nothing, and any exception thrown inside the handler is swallowed, so a focus
     * change never crashes the activity.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    // This is set on every gained focus, before the tag is examined, including the
                    // profile and top-right icon tags.
                    AppConst.shouldAnimateFragmentOnResume = true

                    if (v?.tag == "search") {
                        // This flag is cleared before the pager moves, so the search page sees it
                        // as false when it becomes current.
                        AppConst.blockMasterSearchFocusFirstTime = false
                        // Passing false for smoothScroll jumps straight to the page, so a single
                        // focus change never scrolls through the tabs in between.
                        binding?.viewPager2?.setCurrentItem(masterSearchTabIndex, false)
                        // refresh the home section adapters when flagged, then clear the flag
                        if (AppConst.shouldRefreshHomeSectionAdapters) {
                            // The flag is cleared before the refresh calls. If a cast or refresh
                            // throws, the outer catch swallows it and the refresh is not retried
                            // on the next focus.
                            AppConst.shouldRefreshHomeSectionAdapters = false
                            if (myAdapter != null && myAdapter?.getItem(homeTabIndex) != null) {
                                (myAdapter?.getItem(homeTabIndex) as HomeFragment).notifyTopPicksAdapterFull()
                                (myAdapter?.getItem(homeTabIndex) as HomeFragment).refreshContinueWatchingAdapterMovies()
                                (myAdapter?.getItem(homeTabIndex) as HomeFragment).refreshContinueWatchingAdapterSeries()
                            }
                        }
                    }

                    else if (v?.tag == "home") {
                        binding?.viewPager2?.setCurrentItem(homeTabIndex, false)
                        try {
                            if (myAdapter != null) {
                                // Leaving search for Home clears its results and stops the search
                                // orb. Because of the inner try, a failure here does not stop the
                                // Live player release or the EPG stop below.
                                if (myAdapter?.getItem(masterSearchTabIndex) != null) {
                                    (myAdapter?.getItem(masterSearchTabIndex) as MasterSearchFragment).clearMasterSearchResults(true)
                                    stopSearchOrb()
                                }
                            }
                        } catch (e: Exception) {}
                        // The player is released only when flagged. The EPG handler below is
                        // stopped on every Home focus, whether or not the flag is set.
                        if (AppConst.shouldReleaseLiveFragmentPlayer) {
                            try {
                                if (myAdapter != null) {
                                    if (myAdapter?.getItem(liveTabIndex) != null) {
                                        (myAdapter?.getItem(liveTabIndex) as LiveFragment).releasePlayer()
                                    }
                                }
                            } catch (e: Exception) {}
                        }
                        // This call sits outside any inner try. A failure here is caught only by
                        // the outer catch, which ends the branch.
                        if (myAdapter != null) {
                            if (myAdapter?.getItem(liveTabIndex) != null)
                                (myAdapter?.getItem(liveTabIndex) as LiveFragment).stopEPGHandler()
                        }
                    }

                    else if (v?.tag == "live") {
                        binding?.viewPager2?.setCurrentItem(liveTabIndex, false)

                        try {
                            // When the Live tab gains focus, the EPG is fetched again and its
                            // handler restarted. The Home and Movies branches stop that handler.
                            if (myAdapter != null) {
                                if (myAdapter?.getItem(liveTabIndex) != null) {
                                    (myAdapter?.getItem(liveTabIndex) as LiveFragment).fetchLatestEPGAndRestartEPGHandler()
                                }
                            }
                        } catch (e: Exception) {}

                        // refresh the MoviesFragment adapters when flagged, then clear the flag
                        try {
                            if (AppConst.shouldRefreshMovieFragmentAdapters) {
                                // Clearing first means the full Movies refresh runs at most once
                                // per flag raise, even if notifyFullAdapter throws.
                                AppConst.shouldRefreshMovieFragmentAdapters = false
                                if (myAdapter != null) {
                                    if (myAdapter?.getItem(moviesTabIndex) != null) {
                                        (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).notifyFullAdapter()
                                    }
                                }
                            }
                        } catch (e: Exception) {}
                        try {
                            // The Movies row index is reset each time Live gains focus, whether or
                            // not a refresh was flagged.
                            if (myAdapter != null) {
                                if (myAdapter?.getItem(moviesTabIndex) != null) {
                                    (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).resetRowIndex()
                                }
                            }
                        } catch (e: Exception) {}

                        // refresh the home section adapters when flagged, then clear the flag
                        if (AppConst.shouldRefreshHomeSectionAdapters) {
                            // Home has the same once-per-flag refresh as the search branch. It
                            // runs here too, so whichever of the two tabs gains focus first
                            // consumes the flag.
                            AppConst.shouldRefreshHomeSectionAdapters = false
                            if (myAdapter != null) {
                                if (myAdapter?.getItem(homeTabIndex) != null) {
                                    (myAdapter?.getItem(homeTabIndex) as HomeFragment).notifyTopPicksAdapterFull()
                                    (myAdapter?.getItem(homeTabIndex) as HomeFragment).refreshContinueWatchingAdapterMovies()
                                    (myAdapter?.getItem(homeTabIndex) as HomeFragment).refreshContinueWatchingAdapterSeries()
                                }
                            }
                        }
                    }

                    else if (v?.tag == "movies") {
                        binding?.viewPager2?.setCurrentItem(moviesTabIndex, false)
                        // zoomOutCategoriesTitle(0) is also called from the Series branch.
                        zoomOutCategoriesTitle(0)

                        try {
                            // release the live fragment player when flagged
                            if (AppConst.shouldReleaseLiveFragmentPlayer) {
                                try {
                                    if (myAdapter != null) {
                                        if (myAdapter?.getItem(liveTabIndex) != null) {
                                            (myAdapter?.getItem(liveTabIndex) as LiveFragment).releasePlayer()
                                        }
                                    }
                                } catch (e: Exception) {}
                            }
                            // stop the EPG handler in the live fragment
                            if (myAdapter != null) {
                                if (myAdapter?.getItem(liveTabIndex) != null) {
                                    (myAdapter?.getItem(liveTabIndex) as LiveFragment).stopEPGHandler()
                                }
                            }
                        } catch (e: Exception) {}

                        // refresh the SeriesFragment adapters when flagged, then clear the flag
                        try {
                            // The neighbouring Series page has its adapters refreshed and its row
                            // index reset when Movies gains focus.
                            if (AppConst.shouldRefreshSeriesFragmentAdapters) {
                                AppConst.shouldRefreshSeriesFragmentAdapters = false
                                if (myAdapter != null) {
                                    if (myAdapter?.getItem(seriesTabIndex) != null) {
                                        (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).notifyFullAdapter()
                                    }
                                }
                            }
                        } catch (e: Exception) {}
                        if (myAdapter != null) {
                            if (myAdapter?.getItem(seriesTabIndex) != null) {
                                (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).resetRowIndex()
                            }
                        }
                    }

                    else if (v?.tag == "series") {
                        binding?.viewPager2?.setCurrentItem(seriesTabIndex, false)
                        zoomOutCategoriesTitle(0)
                        // keeps top right icons focusable when SeriesFragment is to be opened
                        makeTopRightIconsFocusableOnProfileFragmentOpening(true)
                        // and set them false so they are not selected by default
                        focusOnAnnouncementIcon(false)
                        focusOnVPNIcon(false)

                        // refresh the MoviesFragment adapters when flagged, then clear the flag
                        try {
                            // Moving to Series refreshes and resets the neighbouring Movies page,
                            // in the same way Movies does for Series.
                            if (AppConst.shouldRefreshMovieFragmentAdapters) {
                                AppConst.shouldRefreshMovieFragmentAdapters = false
                                if (myAdapter != null) {
                                    if (myAdapter?.getItem(moviesTabIndex) != null) {
                                        (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).notifyFullAdapter()
                                    }
                                }
                            }
                        } catch (e: Exception) {}
                        if (myAdapter != null) {
                            if (myAdapter?.getItem(moviesTabIndex) != null) {
                                (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).resetRowIndex()
                            }
                        }
                    }

                    else if (v?.tag == "profile") {
                        // The profile tag does not move the pager. It shows the profile fragment
                        // and first makes the top-right icons non-focusable and unselected.
                        makeTopRightIconsFocusableOnProfileFragmentOpening(false)
                        focusOnAnnouncementIcon(false)
                        focusOnVPNIcon(false)
                        // These Series refresh and reset calls run only after showProfileFragment
                        // has returned without throwing.
                        showProfileFragment()

                        try {
                            // refresh the SeriesFragment adapters when flagged, then clear the flag
                            if (AppConst.shouldRefreshSeriesFragmentAdapters) {
                                AppConst.shouldRefreshSeriesFragmentAdapters = false
                                if (myAdapter != null) {
                                    if (myAdapter?.getItem(seriesTabIndex) != null) {
                                        (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).notifyFullAdapter()
                                    }
                                }
                            }
                        } catch (e: Exception) {}
                        if (myAdapter != null) {
                            if (myAdapter?.getItem(seriesTabIndex) != null) {
                                (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).resetRowIndex()
                            }
                        }
                    }

                    else if (v?.tag == "cv_announcement") {
                        // The announcement and VPN icons are highlighted exclusively: focusing one
                        // clears the other.
                        focusOnAnnouncementIcon(true)
                        focusOnVPNIcon(false)

                        // Focusing either top-right icon resets the Series row index.
                        if (myAdapter != null) {
                            if (myAdapter?.getItem(seriesTabIndex) != null) {
                                (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).resetRowIndex()
                            }
                        }
                    }

                    else if (v?.tag == "cv_vpn") {
                        focusOnAnnouncementIcon(false)
                        focusOnVPNIcon(true)

                        if (myAdapter != null) {
                            if (myAdapter?.getItem(seriesTabIndex) != null) {
                                (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).resetRowIndex()
                            }
                        }
                    }
                }
                catch (e: Exception) {}
            }
            else {
                // On focus loss, only the announcement icon clears both highlights. Losing focus
                // on the VPN icon leaves its highlight state unchanged.
                if (v?.tag == "cv_announcement") {
                    focusOnAnnouncementIcon(false)
                    focusOnVPNIcon(false)
                }
            }
        }
    }
}
