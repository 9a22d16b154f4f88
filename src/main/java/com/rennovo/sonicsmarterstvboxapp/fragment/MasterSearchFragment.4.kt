package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
import android.content.Context
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.AppResources.dimen
import com.rennovo.sonicsmarterstvboxapp.AppResources.string
import com.rennovo.sonicsmarterstvboxapp.adapter.MasterSearchAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMasterSearchBinding
import com.rennovo.sonicsmarterstvboxapp.model.SearchMoviesSeriesModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.ArrayList

/**
 * Hosts the master search results: one DpadRecyclerView each for live, movies and series, plus
 * program channel and program lists, each configured by its own setup method before results are
 * shown.
 */
class MasterSearchFragment : Fragment() {
    var binding: FragmentMasterSearchBinding? = null
    private var adapterSearchedRecordsLive: MasterSearchAdapter? = null
    private var adapterSearchedRecordsMovies: MasterSearchAdapter? = null
    lateinit var movieSearchResults: ArrayList<SearchMoviesSeriesModelClass>
    lateinit var liveSearchResults: ArrayList<SearchMoviesSeriesModelClass>
    private var contextt: Context? = null
    private var interruptSearch = false
    private var rq = false

    private fun setProgramChannelsRecyclerviewInitialProperties() {
        binding?.rvProgramChannel?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                // Half the current width is laid out ahead of the scroll start, so with a 1920 px
                // wide list 960 px of extra items exist before focus reaches them; this throws if
                // the binding is already gone.
                return binding?.rvProgramChannel?.width!! / 2
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })
        val pivot: Int = Common.convertPixeltoDp(35, requireContext())
        // Focused items align to the min edge with a 35-unit offset at 45% of the parent, so focus
        // settles a little before the middle rather than jumping edge to edge.
        val parentAlignment = ParentAlignment(ParentAlignment.Edge.MIN, pivot, 0.45f, true, false)
        binding?.rvProgramChannel?.setParentAlignment(parentAlignment, true)
        val interpolator = LinearInterpolator()
        binding?.rvProgramChannel?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                // Leaving the duration undefined lets RecyclerView derive it from the distance,
                // while the shared linear interpolator keeps the speed constant.
                return RecyclerView.UNDEFINED_DURATION
            }

            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                return interpolator
            }
        })
        binding?.rvProgramChannel?.setHasFixedSize(true)
        // The two boolean arguments are swapped between RTL and LTR here, and swapped the opposite
        // way for the programs list below; keep both in step if either changes.
        if (Common.isSelectedLocaleRTL(contextt)) {
            binding?.rvProgramChannel?.setFocusOutSideAllowed(true, false)
        } else {
            binding?.rvProgramChannel?.setFocusOutSideAllowed(false, true)
        }
        binding?.rvProgramChannel?.setFocusOutAllowed(true, false)
    }

    private fun setProgramsRecyclerViewInitialProperties() {
        // The vertical spacing comes from the dimension resource; the non-null assertion throws if
        // the view or its resources are unavailable when this runs.
        binding?.rvPrograms?.addItemDecoration(
            DpadLinearSpacingDecoration.create(
                binding?.rvPrograms?.resources?.getDimensionPixelOffset(dimen.vertical_item_spacing_programs)!!,
                0,
                0
            )
        )
        binding?.rvPrograms?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                return binding?.rvPrograms?.width!! / 2
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })
        val pivot: Int = Common.convertPixeltoDp(35, requireContext())
        val parentAlignment = ParentAlignment(ParentAlignment.Edge.MIN, pivot, 0.45f, true, false)
        binding?.rvPrograms?.setParentAlignment(parentAlignment, true)
        val interpolator = LinearInterpolator()
        binding?.rvPrograms?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                return RecyclerView.UNDEFINED_DURATION
            }

            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                return interpolator
            }
        })
        binding?.rvPrograms?.setHasFixedSize(true)
        // Mirrors the program channel branch with the arguments reversed, so the two lists stay
        // opposite to each other in either locale direction.
        if (Common.isSelectedLocaleRTL(contextt)) {
            binding?.rvPrograms?.setFocusOutSideAllowed(false, true)
        } else {
            binding?.rvPrograms?.setFocusOutSideAllowed(true, false)
        }
        binding?.rvPrograms?.setFocusOutAllowed(true, false)
    }

    private fun setLiveRecyclerviewInitialProperties() {
        val interpolator = LinearInterpolator()
        binding?.rvSearchedRecordsLive?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                return RecyclerView.UNDEFINED_DURATION
            }

            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                return interpolator
            }
        })
        binding?.rvSearchedRecordsLive?.setHasFixedSize(true)
        binding?.rvSearchedRecordsLive?.setFocusOutAllowed(false, false)
        binding?.rvSearchedRecordsLive?.setFocusOutSideAllowed(false, false)

        // Disable item animations
        binding?.rvSearchedRecordsLive?.itemAnimator = null

        binding?.rvSearchedRecordsLive?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                // Whichever results list finished layout last owns this shared field, so it always
                // refers to the list most recently laid out, not necessarily the one visible.
                layoutManagerSearchedRecords = binding?.rvSearchedRecordsLive?.layoutManager
            }
        })
    }

    private fun setLiveSearchResults() {
        // When a search has been interrupted, the stale live results are dropped and no tab or
        // list is changed.
        if (!interruptSearch) {
            // All lists are hidden first so only the live results list is visible after this.
            hideAllRecycleviews()
            showRecyclerviewWithAnimation(binding?.rvSearchedRecordsLive)

            // A new adapter is built for every result set instead of updating the old one; the
            // "live" tag and rq are passed through unchanged.
            adapterSearchedRecordsLive = MasterSearchAdapter(
                requireContext(),
                liveSearchResults,
                lifecycleScope,
                Common.repo,
                "live",
                rq
            )
            binding?.rvSearchedRecordsLive?.setAdapter(adapterSearchedRecordsLive)

            // Updating Tabb Name
            val channels = liveSearchResults.size
            // The tab label carries the result count, e.g. 12 live results gives the label
            // followed by " (12)"; an empty list still shows the tab with " (0)".
            binding?.tabbLive?.text = getString(string.live_channelss) + " ($channels)"
            binding?.tabbLive?.visibility = View.VISIBLE
            // The tab container is made visible with the first result set shown, whichever type
            // arrives first.
            binding?.containerTabs?.visibility = View.VISIBLE
        }
    }

    private fun setMoviesRecyclerviewInitialProperties() {
        val interpolator = LinearInterpolator()
        binding?.rvSearchedRecordsMovies?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                return RecyclerView.UNDEFINED_DURATION
            }

            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                return interpolator
            }
        })
        binding?.rvSearchedRecordsMovies?.setHasFixedSize(true)
        binding?.rvSearchedRecordsMovies?.setFocusOutAllowed(false, false)
        binding?.rvSearchedRecordsMovies?.setFocusOutSideAllowed(false, false)
        binding?.rvSearchedRecordsMovies?.itemAnimator = null
        binding?.rvSearchedRecordsMovies?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                layoutManagerSearchedRecords = binding?.rvSearchedRecordsMovies?.layoutManager
            }
        })
    }

    private fun setMoviesSearchResults() {
        // Same guard as the live results: once interrupted, movie results are ignored and the view
        // stays as it is.
        if (!interruptSearch) {
            hideAllRecycleviews()
            showRecyclerviewWithAnimation(binding?.rvSearchedRecordsMovies)

            adapterSearchedRecordsMovies = MasterSearchAdapter(
                requireContext(),
                movieSearchResults,
                lifecycleScope,
                Common.repo,
                "movies",
                rq
            )
            binding?.rvSearchedRecordsMovies?.setAdapter(adapterSearchedRecordsMovies)

            // Updating Tabb Name
            val channels = movieSearchResults.size
            binding?.tabbMovies?.text = getString(string.movies) + " ($channels)"
            binding?.tabbMovies?.visibility = View.VISIBLE
            binding?.containerTabs?.visibility = View.VISIBLE
        }
    }

    private fun setSeriesRecyclerviewInitialProperties() {
        val interpolator = LinearInterpolator()
        binding?.rvSearchedRecordsSeries?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                return RecyclerView.UNDEFINED_DURATION
            }

            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                return interpolator
            }
        })
        binding?.rvSearchedRecordsSeries?.setHasFixedSize(true)
        binding?.rvSearchedRecordsSeries?.setFocusOutAllowed(false, false)
        binding?.rvSearchedRecordsSeries?.setFocusOutSideAllowed(false, false)
        binding?.rvSearchedRecordsSeries?.itemAnimator = null
        binding?.rvSearchedRecordsSeries?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                // Series results also write the same shared layout manager field, so the last list
                // to complete layout wins.
                layoutManagerSearchedRecords = binding?.rvSearchedRecordsSeries?.layoutManager
            }
        })
    }

}
