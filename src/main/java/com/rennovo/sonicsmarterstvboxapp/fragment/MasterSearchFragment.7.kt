package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMasterSearchBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

// Search screen. onKeyDown moves focus between the search field, the filter tabs
// and the program and channel result lists.
class MasterSearchFragment : Fragment() {


    private var binding: FragmentMasterSearchBinding? = null
    /**
     * Several branches cast this with a plain `as DashboardTVActivity`. If it holds another
     * context the cast throws, and the surrounding catch returns false.
     */
    var contextt: Context? = null

    /**
     * Both pauses are compared against the one DPADLastPressTimeVOD timestamp. A LEFT pressed
     * within 500 ms of an accepted UP is therefore swallowed as well.
     */
    private val DpadPauseTime = 500        // milliseconds
    private val DpadPauseTimeLeftRight = 500        // milliseconds
    /**
     * In the down path, 0 moves focus to the search field and becomes 1. 1 moves to the filter
     * tabs and becomes 2. 2 moves into the results and becomes 3. In the up path, 1, 2 and 3 are
     * handed to screenNo0_dpadUP, screenNo1_dpadUP and screenNo2_dpadUP respectively.
     */
    var screenNumber: Int = 0

    val constraintSetSearchedResults = ConstraintSet()
    /**
     * Holds "live", "movies", "series" or "programs". Anything else, including "", counts as no
     * remembered tab.
     */
    var currentlySelectedTab = ""

    /**
     * One timestamp is shared by all four D-pad keys. It only advances when a press gets past the
     * pause check.
     */
    private var DPADLastPressTimeVOD: Long = 0
    
    /**
     * "" means no tab has been marked yet, and "true" means one has. Only the first DOWN from the
     * tabs marks a tab and jumps into the results.
     */
    var isTabSelectedAlready = ""               // remembers whether a tab has already been selected when moving down from the tabs to the results

    
    /**
     * Returns true when the key is consumed here, so the system does not move focus itself.
     * Returns false to let the default focus search or the caller handle it. Any exception inside
     * a branch also returns false, except where an inner catch handles it.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        when (keyCode) {


            KeyEvent.KEYCODE_BACK -> {
                // If backPressed throws, false is returned so the key can still be handled
                // elsewhere.
                try {
                    // handle on backPressed from dashboard
                    (contextt as? DashboardTVActivity)?.backPressed()
                    return true
                    
                } catch (e: Exception) {
                    return false
                }
            }            
            

            KeyEvent.KEYCODE_DPAD_UP -> {

                try {
                    // The window counts from the last accepted press, not the last press. With an
                    // accept at t=1000, a press at t=1400 is consumed (400 < 500) without moving
                    // the timestamp, and a press at t=1600 is accepted.
                    if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime)
                    return true
                    // The timestamp is stored before dispatching. A press that later returns false
                    // still starts a new pause window.
                    DPADLastPressTimeVOD = System.currentTimeMillis()

                    if (screenNumber == 1) {
                        screenNo0_dpadUP()
                        return true
                    }


                    if (screenNumber == 2) {
                        screenNo1_dpadUP()
                        return true
                    }

                    if (screenNumber == 3) {
                        // On the programs tab only item index 0 leaves the results upward. On the
                        // other tabs any index from 0 to 5 does. Otherwise UP falls through to
                        // return false.
                        if (AppConst.CURRENT_ITEM_INDEX == 0 && currentlySelectedTab == "programs") {
                            screenNo2_dpadUP(true)
                            return true

                        } else if (AppConst.CURRENT_ITEM_INDEX < 6 && currentlySelectedTab != "programs") {
                            screenNo2_dpadUP(true)
                            return true
                        }
                    }
                    return false

                } catch (e: Exception) {
                    return false
                }
            }



            KeyEvent.KEYCODE_DPAD_DOWN -> {
                try {
                    if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime)
                    return true
                    DPADLastPressTimeVOD = System.currentTimeMillis()

                    if (screenNumber == 0) {
                        // The counter advances before the context check. If contextt is not a
                        // DashboardTVActivity the state still becomes 1, even though focus was not
                        // moved.
                        screenNumber += 1

                        if (contextt is DashboardTVActivity) {
                            // highlight the search tab in the header
                            (contextt as DashboardTVActivity).binding?.tabSearch?.let {
                                it.setBackgroundResource(R.drawable.shape_header_titles_active)
                            }

                            // move focus to the search box
                            binding?.etSearch?.requestFocus()
                        }
                        return true
                    }



                    else if (screenNumber == 1) {

                        try {
                            // With the tabs hidden the key is consumed and screenNumber stays 1,
                            // so focus stays in the search area.
                            if (binding?.containerTabs?.visibility != View.VISIBLE){

                                return true
                            }else{
                                // if tabs are visible then we need to focus on a filter tab
                                screenNumber += 1

                                // screenNumber has already been raised to 2 here. If any of these
                                // calls or the cast below throws, the catch restores it to 1.
                                Common.animationCompleteCallback(binding?.layout)
                                constraintSetSearchedResults.applyTo(binding?.layout)

                                // hide the header
                                (contextt as DashboardTVActivity).hideHeaderSection()

                            }
                        }catch (exx:Exception){
                            screenNumber = 1
                            return true
                        }

                   
                        try {
                            // get focus on the currently selected tab on the screen
                            if (currentlySelectedTab == "live") {
                                binding?.tabbLive?.requestFocus()
                            } else if (currentlySelectedTab == "movies") {
                                binding?.tabbMovies?.requestFocus()
                            } else if (currentlySelectedTab == "series") {
                                binding?.tabbSeries?.requestFocus()
                            } else if (currentlySelectedTab == "programs") {
                                binding?.tabbPrograms?.requestFocus()
                            } else {
                                // get focus on tab if it is visible
                                if (binding?.containerTabs?.visibility == View.VISIBLE) {

                                    // default focus goes to the first visible tab
                                    if (binding?.tabbLive?.visibility == View.VISIBLE) {
                                        binding?.tabbLive?.requestFocus()
                                    } else if (binding?.tabbMovies?.visibility == View.VISIBLE) {
                                        binding?.tabbMovies?.requestFocus()
                                    } else if (binding?.tabbSeries?.visibility == View.VISIBLE) {
                                        binding?.tabbSeries?.requestFocus()
                                    } else if (binding?.tabbPrograms?.visibility == View.VISIBLE) {
                                        binding?.tabbPrograms?.requestFocus()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }

                        // Consumed even when no tab could take focus, and screenNumber is already
                        // 2 at this point.
                        return true
                    }


                    else if (screenNumber == 2) {

                        // focus should go from the selected tab to first result item

                        if (isTabSelectedAlready == "") {
                            // select the current tab
                            if ((contextt as DashboardTVActivity).currentFocus?.id == R.id.tabb_live) {
                                isTabSelectedAlready = "true"
                                binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_selected)
                            } else if ((contextt as DashboardTVActivity).currentFocus?.id == R.id.tabb_movies) {
                                isTabSelectedAlready = "true"
                                binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_selected)
                            } else if ((contextt as DashboardTVActivity).currentFocus?.id == R.id.tabb_series) {
                                isTabSelectedAlready = "true"
                                binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_selected)
                            } else if ((contextt as DashboardTVActivity).currentFocus?.id == R.id.tabb_programs) {
                                isTabSelectedAlready = "true"
                                binding?.tabbPrograms?.setBackgroundResource(R.drawable.shape_master_search_tab_selected)

                                try {
                                    // itemCount is null-checked before `!!`, so a missing adapter
                                    // takes the else path instead of throwing.
                                    if (binding?.rvPrograms?.adapter?.itemCount != null && binding?.rvPrograms?.adapter?.itemCount!! > 0) {

                                            // request focus to the first item
                                            binding?.rvPrograms?.getChildAt(0)?.requestFocus()

                                        screenNumber = 3
                                        return true
                                    } else {
                                        // otherwise try the program channel list
                                        if (binding?.rvProgramChannel?.adapter?.itemCount != null &&
                                            binding?.rvProgramChannel?.adapter?.itemCount!! > 0){

                                                // request focus to the first item
                                                binding?.rvProgramChannel?.getChildAt(0)?.requestFocus()

                                        }

                                        // Set to 3 even when neither list has items, so focus can
                                        // stay on the tab while the state reports the results.
                                        screenNumber = 3
                                        return true
                                    }

                                } catch (ex: Exception) {
                                }
                            }
                        }

                        // Reached for non-program tabs, for later DOWN presses, or after an
                        // exception in the programs block. Returning false lets the default focus
                        // search move down into the results.
                        screenNumber = 3
                        return false
                    }
                    return false

                } catch (e: Exception) {
                    return false
                }
            }



            KeyEvent.KEYCODE_DPAD_LEFT -> {

                try {
                    if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight)
                    return true
                    DPADLastPressTimeVOD = System.currentTimeMillis()
                    // In RTL, LEFT walks the tabs forward (live, movies, series, programs),
                    // mirroring the RIGHT handling of the LTR branch below. Hidden tabs are
                    // skipped.
                    if (Common.isSelectedLocaleRTL(contextt)) {
                        // A. RTL layout
                        // et search
                        if (activity?.currentFocus?.id == R.id.et_search) {
                            // block the key while the search box is empty
                            if (binding?.etSearch?.text.isNullOrEmpty()) {
                                return true
                            }
                        } else if (activity?.currentFocus?.id == R.id.search_orb) {
                            binding?.etSearch?.requestFocus()
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_programs) {

                            // programs is the last tab, so block the key
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_series) {
                            if (binding?.tabbPrograms?.visibility == View.VISIBLE) {
                                binding?.tabbPrograms?.requestFocus()
                                return true
                            }
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_movies) {
                            if (binding?.tabbSeries?.visibility == View.VISIBLE) {
                                binding?.tabbSeries?.requestFocus()
                                return true
                            } else if (binding?.tabbPrograms?.visibility == View.VISIBLE) {
                                binding?.tabbPrograms?.requestFocus()
                                return true
                            }
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_live) {
                            if (binding?.tabbMovies?.visibility == View.VISIBLE) {
                                binding?.tabbMovies?.requestFocus()
                                return true
                            } else if (binding?.tabbSeries?.visibility == View.VISIBLE) {
                                binding?.tabbSeries?.requestFocus()
                                return true
                            } else if (binding?.tabbPrograms?.visibility == View.VISIBLE) {
                                binding?.tabbPrograms?.requestFocus()
                                return true
                            }
                            return true
                        } else if (activity?.currentFocus?.id == R.id.rl_outer_channel) {

                            // move focus to the programs list
                            if (binding?.rvPrograms?.adapter?.itemCount != null && binding?.rvPrograms?.adapter?.itemCount!! > 0) {

                                    // Focus is requested on the RecyclerView itself, not on a
                                    // child. The key is consumed even when the list is empty.
                                    binding?.rvPrograms?.requestFocus()

                            }
                            return true
                        }

                        // Any other focused view in RTL gets default handling.
                        return false
                    }

                    // B. when not RTL - move cursor to the left
                    //  TAB SEARCH
                    if (activity?.currentFocus?.id == R.id.tab_search) {
                        // if focus is on the tab then do nothing.
                        return true
                    }
                    //  SEARCH ORB
                    else if (activity?.currentFocus?.id == R.id.search_orb) {
                        return true
                    }
                    //  TABB LIVE
                    else if (activity?.currentFocus?.id == R.id.tabb_live) {
                        // live is the first tab, so block the key
                        return true
                    }
                    // TAB MOVIES
                    else if (activity?.currentFocus?.id == R.id.tabb_movies) {
                        if (binding?.tabbLive?.visibility == View.VISIBLE) {
                            binding?.tabbLive?.requestFocus()
                            return true
                        }
                        return true
                    }
                    // TAB SERIES
                    else if (activity?.currentFocus?.id == R.id.tabb_series) {
                        if (binding?.tabbMovies?.visibility == View.VISIBLE) {
                            binding?.tabbMovies?.requestFocus()
                            return true
                        } else if (binding?.tabbLive?.visibility == View.VISIBLE) {
                            binding?.tabbLive?.requestFocus()
                            return true
                        }
                        return true
                    }
                    // TAB PROGRAMS
                    else if (activity?.currentFocus?.id == R.id.tabb_programs) {
                        if (binding?.tabbSeries?.visibility == View.VISIBLE) {
                            binding?.tabbSeries?.requestFocus()
                            return true
                        } else if (binding?.tabbMovies?.visibility == View.VISIBLE) {
                            binding?.tabbMovies?.requestFocus()
                            return true
                        } else if (binding?.tabbLive?.visibility == View.VISIBLE) {
                            binding?.tabbLive?.requestFocus()
                            return true
                        }
                        return true
                    }


                    // programs channel list
                    else if (activity?.currentFocus?.id == R.id.cl_container_program) {

                        // move focus to the channel list
                        if (binding?.rvProgramChannel?.adapter?.itemCount != null &&
                            binding?.rvProgramChannel?.adapter?.itemCount!! > 0
                        ) {

                            binding?.rvProgramChannel?.requestFocus()

                        }



                        return true
                    }

                    // Unlisted views in LTR, including the search field, get default LEFT
                    // handling.
                    return false

                } catch (e: Exception) {
                    return false
                }
            }


            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                try {
                    if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTimeLeftRight)
                    return true
                    DPADLastPressTimeVOD = System.currentTimeMillis()

                    // In RTL, RIGHT walks the tabs backward, mirroring LEFT in LTR.
                    if (Common.isSelectedLocaleRTL(contextt)) {
                        // A. RTL layout

                        if (activity?.currentFocus?.id == R.id.et_search) {
                            // In RTL the orb sits on the right of the field, so RIGHT moves from
                            // the field to the orb.
                            binding?.searchOrb?.requestFocus()
                            return true

                        } else if (activity?.currentFocus?.id == R.id.tab_search) {
                            // do nothing
                            return true
                        } else if (activity?.currentFocus?.id == R.id.search_orb) {
                            // do nothing
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_live) {

                            // live is the first tab, so block the key
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_movies) {
                            if (binding?.tabbLive?.visibility == View.VISIBLE) {
                                binding?.tabbLive?.requestFocus()
                                return true
                            }
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_series) {
                            if (binding?.tabbMovies?.visibility == View.VISIBLE) {
                                binding?.tabbMovies?.requestFocus()
                                return true
                            } else if (binding?.tabbLive?.visibility == View.VISIBLE) {
                                binding?.tabbLive?.requestFocus()
                                return true
                            }
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_programs) {
                            if (binding?.tabbSeries?.visibility == View.VISIBLE) {
                                binding?.tabbSeries?.requestFocus()
                                return true
                            } else if (binding?.tabbMovies?.visibility == View.VISIBLE) {
                                binding?.tabbMovies?.requestFocus()
                                return true
                            } else if (binding?.tabbLive?.visibility == View.VISIBLE) {
                                binding?.tabbLive?.requestFocus()
                                return true
                            }
                            return true
                        }
                        else if (activity?.currentFocus?.id == R.id.cl_container_program) {

                            // move focus to the channel list
                            if (binding?.rvProgramChannel?.adapter?.itemCount != null &&
                                binding?.rvProgramChannel?.adapter?.itemCount!! > 0
                            ) {

                                    binding?.rvProgramChannel?.requestFocus()

                            }


                            return true
                        }

                        // Unlisted views get default RIGHT handling in RTL, including
                        // rl_outer_channel, which is handled only in LTR.
                        return false
                    } else {
                        // B. when not RTL - move cursor to the right


                        if (activity?.currentFocus?.id == R.id.et_search) {
                            // In LTR, RIGHT inside the search field is always consumed, so the
                            // text cursor never moves right through this key.
                            return true
                        } else if (activity?.currentFocus?.id == R.id.search_orb) {
                            // In LTR the orb sits left of the field, so RIGHT from the orb returns
                            // to the field.
                            binding?.etSearch?.requestFocus()
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_live) {
                            if (binding?.tabbMovies?.visibility == View.VISIBLE) {
                                binding?.tabbMovies?.requestFocus()
                                return true
                            } else if (binding?.tabbSeries?.visibility == View.VISIBLE) {
                                binding?.tabbSeries?.requestFocus()
                                return true
                            } else if (binding?.tabbPrograms?.visibility == View.VISIBLE) {
                                binding?.tabbPrograms?.requestFocus()
                                return true
                            }
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_movies) {
                            if (binding?.tabbSeries?.visibility == View.VISIBLE) {
                                binding?.tabbSeries?.requestFocus()
                                return true
                            } else if (binding?.tabbPrograms?.visibility == View.VISIBLE) {
                                binding?.tabbPrograms?.requestFocus()
                                return true
                            }
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_series) {
                            if (binding?.tabbPrograms?.visibility == View.VISIBLE) {
                                binding?.tabbPrograms?.requestFocus()
                                return true
                            }
                            return true
                        } else if (activity?.currentFocus?.id == R.id.tabb_programs) {

                            // programs is the last tab, so block the key
                            return true
                        }
                        // programs event list
                        else if (activity?.currentFocus?.id == R.id.rl_outer_channel) {

                            // move focus to the programs list
                            if (binding?.rvPrograms?.adapter?.itemCount != null && binding?.rvPrograms?.adapter?.itemCount!! > 0) {

                                binding?.rvPrograms?.requestFocus()

                            }

                            return true
                        }

                        // cl_container_program is not listed for LTR RIGHT, so it gets default
                        // handling here.
                        return false
                    }
                } catch (e: Exception) {
                    return false
                }
            }

        }
        return false
    }

}
