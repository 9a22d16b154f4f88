package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.LeftSideChannelsSearch
import com.rennovo.sonicsmarterstvboxapp.adapter.MasterSearchAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.RightSideProgramsSearch
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMasterSearchBinding
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class MasterSearchFragment : Fragment() {

    companion object {
    }

    var binding: FragmentMasterSearchBinding?=null
    var adapterSearchedRecordsLive: MasterSearchAdapter?= null
    var adapterSearchedRecordsMovies: MasterSearchAdapter?= null
    var adapterSearchedRecordsSeries: MasterSearchAdapter?= null
    var adapterLeftSideChannelsSearch: LeftSideChannelsSearch?= null
    var adapterRightSideProgramsSearch: RightSideProgramsSearch?= null
    var layoutManagerSearchedRecords: RecyclerView.LayoutManager?= null

    var screenNumber=0
    private lateinit var currentlySelectedTab: String
    private lateinit var isTabSelectedAlready: String

    var ukd: String?=""
    private var contextt: Context?=null
    var fadeIn: Animation?=null

    var fmw: String?=""
    var unad: String?=""

    var elv:String?=""
    var df:DateFormat?= null
    var dt:Date?=null

    var fr:SimpleDateFormat?=null

    fun ux(): Int {
        return 0
    }

    /**
     * One listener is shared by the search orb, the search field and the four tabs, and it
     * branches on view id. On focus a tab turns white; on focus loss it is deselected and takes
     * the theme's tab text colour.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        private fun performScaleXAnimation(i: Float, view: View) {
            val scaleX = ObjectAnimator.ofFloat(view, "scaleX", i)
            scaleX.duration = 300;
            scaleX.start()
        }

        private fun performScaleYAnimation(i: Float, view: View) {
            val scaleY = ObjectAnimator.ofFloat(view, "scaleY", i)
            scaleY.duration = 300;
            scaleY.start()
        }

        override fun onFocusChange(view: View, hasFocus: Boolean) {

            if (hasFocus) {

                if (view.getId() == R.id.search_orb) {
                    // Scales the orb to 120% on both axes over 300 ms; the focus-loss branch
                    // animates it back to 1f.
                    performScaleXAnimation(1.2f, view)
                    performScaleYAnimation(1.2f, view)

                }

                else if (view.getId() == R.id.et_search) {
                    // Clears isTabSelectedAlready whenever the search field gains focus, before
                    // pausing the list animation.
                    isTabSelectedAlready = ""

                    pauseRecyclerviewAnimation(true)
                }

                else if (view.getId() == R.id.tabb_live) {
                    liveTabSelected()

                    // The tab's selection handler runs first, then the focused tab's text is
                    // forced to white.
                    val white: Int = ResourcesCompat.getColor(resources, R.color.white, null)
                    binding?.tabbLive?.setTextColor(white)


                } else if (view.getId() == R.id.tabb_movies) {
                    movieTabSelected()

                    val white: Int = ResourcesCompat.getColor(resources, R.color.white, null)
                    binding?.tabbMovies?.setTextColor(white)

                } else if (view.getId() == R.id.tabb_series) {
                    seriesTabSelected()

                    val white: Int = ResourcesCompat.getColor(resources, R.color.white, null)
                    binding?.tabbSeries?.setTextColor(white)

                } else if (view.getId() == R.id.tabb_programs) {

                    programsTabSelected()

                    val white: Int = ResourcesCompat.getColor(resources, R.color.white, null)
                    binding?.tabbPrograms?.setTextColor(white)

                }

            } else {
                // The theme colour is looked up on every focus loss, including for the orb and the
                // search field, which do not use it.
                val colorAccordingToTheme = Common.getColorAccordingToTheme(
                    contextt,
                    R.attr.tabTextColor
                )

                if (view.getId() == R.id.search_orb) {
                    performScaleXAnimation(1f, view)
                    performScaleYAnimation(1f, view)
                } else if (view.getId() == R.id.tabb_live) {

                    // isSelected is cleared only when the tab loses focus; gaining focus leaves
                    // the selected state to the tab's selection handler.
                    binding?.tabbLive?.isSelected=false
                    binding?.tabbLive?.setTextColor(colorAccordingToTheme)

                } else if (view.getId() == R.id.tabb_movies) {
                    binding?.tabbMovies?.isSelected=false
                    binding?.tabbMovies?.setTextColor(colorAccordingToTheme)

                } else if (view.getId() == R.id.tabb_series) {
                    binding?.tabbSeries?.isSelected=false
                    binding?.tabbSeries?.setTextColor(colorAccordingToTheme)

                } else if (view.getId() == R.id.tabb_programs) {
                    binding?.tabbPrograms?.isSelected=false
                    binding?.tabbPrograms?.setTextColor(colorAccordingToTheme)
                }
            }

        }
    }

    // Goes back one screen: shows only the selected tab's results and moves focus to that tab
    fun screenNo2_dpadUP(firstScreen:Boolean)
    {
        if (firstScreen)
        {
            // screenNumber is decremented before the tab check, so it moves back one even when
            // currentlySelectedTab matches none of the four branches.
            screenNumber-=1

            // Reads the lateinit currentlySelectedTab, which throws
            // UninitializedPropertyAccessException if this runs before any tab has set it.
            if (currentlySelectedTab == "live") {

                binding?.rvSearchedRecordsLive?.visibility = View.VISIBLE
                // Resets the list to its first row so the result list restarts at the top on
                // return to this screen.
                binding?.rvSearchedRecordsLive?.setSelectedPosition(0)
                binding?.rvSearchedRecordsMovies?.visibility = View.GONE
                binding?.rvSearchedRecordsSeries?.visibility = View.GONE
                binding?.containerPrograms?.visibility = View.GONE
                // Focus is requested after the visibility changes, so the tab already has its own
                // results showing when the focus listener runs.
                binding?.tabbLive?.requestFocus()
            } else if (currentlySelectedTab == "movies") {

                binding?.rvSearchedRecordsMovies?.visibility = View.VISIBLE
                binding?.rvSearchedRecordsMovies?.setSelectedPosition(0)
                binding?.rvSearchedRecordsLive?.visibility = View.GONE
                binding?.rvSearchedRecordsSeries?.visibility = View.GONE
                binding?.containerPrograms?.visibility = View.GONE
                binding?.tabbMovies?.requestFocus()
            } else if (currentlySelectedTab == "series") {

                binding?.rvSearchedRecordsSeries?.visibility = View.VISIBLE
                binding?.rvSearchedRecordsSeries?.setSelectedPosition(0)
                binding?.rvSearchedRecordsLive?.visibility = View.GONE
                binding?.rvSearchedRecordsMovies?.visibility = View.GONE
                binding?.containerPrograms?.visibility = View.GONE
                binding?.tabbSeries?.requestFocus()
            } else if (currentlySelectedTab == "programs") {

                binding?.containerPrograms?.visibility = View.VISIBLE
                // The programs tab uses two lists inside containerPrograms, so both the channel
                // list and the program list are reset to row 0.
                binding?.rvProgramChannel?.setSelectedPosition(0)
                binding?.rvPrograms?.setSelectedPosition(0)
                binding?.rvSearchedRecordsLive?.visibility = View.GONE
                binding?.rvSearchedRecordsMovies?.visibility = View.GONE
                binding?.rvSearchedRecordsSeries?.visibility = View.GONE
                binding?.tabbPrograms?.requestFocus()
            }
        }
    }

}
