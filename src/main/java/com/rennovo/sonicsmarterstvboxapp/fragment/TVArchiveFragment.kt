/*
 * Shows one channel's catch-up programmes for a single day in a D-pad-driven list. newInstance
 * packs the channel fields and the full EPG list into the arguments bundle. onCreateView inflates
 * the binding, loads the fade animation and calls setAdapter. setAdapter keeps the programmes
 * whose start date matches the category id, builds the adapter and hands it to setupRecyclerView.
 * onResume replays the fade and reports this page's position to TVArchiveActivity, and the
 * LiveStreamsInterface callbacks do nothing.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.TVArchiveActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.TVArchiveProgramsAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsEpgCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentSubTvCatchupBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.LiveStreamsInterface
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.text.SimpleDateFormat
import java.util.Locale

class TVArchiveFragment : Fragment(), LiveStreamsInterface {

    /**
     * Set in onCreateView, and everything that touches the views reads it with safe calls.
     */
    private var binding: FragmentSubTvCatchupBinding? = null

    private var subTVCatchupAdapter: TVArchiveProgramsAdapter? = null

    /**
     * Read from the arguments in setAdapter; the category id is the selected day, formatted as "dd
     * MMM yyyy".
     */
    private var getActiveLiveStreamCategoryId: String? = null
    private var getActiveLiveStreamId: String? = null
    private var getActiveLiveStreamNum: String? = null
    private var getActiveLiveStreamName: String? = null
    private var getActiveLiveStreamIcon: String? = null
    private var getActiveLiveStreamChannelId: String? = null
    private var getActiveLiveStreamChannelDuration: String? = null
    /**
     * Set only by newInstance, outside the arguments bundle, so these two live only on this
     * instance.
     */
    var fragmentTag: String? = null
    var fragmentPosition: Int = 0

    /**
     * Stays null if loading fails; onResume's try/catch then absorbs any error from starting a
     * null animation.
     */
    private var fadeIn: Animation? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentSubTvCatchupBinding.inflate(inflater, container, false)

        try {
            // Loaded before setAdapter so that onResume has an animation to play on the root
            // layout.
            fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in_2)
        } catch (e: Exception) {
        }

        setAdapter()

        return binding?.root
    }

    override fun onResume() {
        super.onResume()


        try {
            // The shared AppConst flag decides whether every resume replays the fade, not just the
            // first display.
            if (AppConst.shouldAnimateFragmentOnResume) {
                binding?.layout?.startAnimation(fadeIn)
            }
        } catch (e: Exception) {

        }

        try {
            // Only a TVArchiveActivity host is told which page is showing; any other host is left
            // untouched.
            val activity: Any? = context

            if (activity is TVArchiveActivity) {
                activity.currentlySelectedPage = fragmentPosition
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Moves the selection to the first row without requesting focus;
     * setFocusOnFirstItemRecyclerView does the reverse.
     */
    fun resetFocusOnFirstItemRecyclerview() {
        try {
            binding?.rvCatchup?.setSelectedPosition(0)
        } catch (e: Exception) {

        }
    }

    override fun onFinish() {

    }

    override fun onFailed(errMsg: String?) {

    }

    /**
     * Each call adds another spacing decoration, so it is meant to run once per view, with seek as
     * the initial selected position.
     */
    private fun setupRecyclerView(seek: Int) {

        binding?.rvCatchup?.also {
            // The !! cannot fail for the view itself inside this block, since also runs only when
            // rvCatchup is non-null.
            val spacing = binding?.rvCatchup?.resources?.getDimensionPixelOffset(R.dimen.horizontal_item_spacing)!!
            val edgeSpacing = binding?.rvCatchup?.resources?.getDimensionPixelOffset(R.dimen.edge_spacing_multiscreen_grid_cat)!!
            it.addItemDecoration(DpadLinearSpacingDecoration.create(spacing, edgeSpacing))
        }

        binding?.rvCatchup?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                // Lays out an extra half of the list's width before the start, so items behind the
                // selection are ready when scrolling back.
                return binding!!.rvCatchup.width / 2
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })

        // The selected item is aligned at half of the parent's size, with MIN as the edge setting.
        val alignment = ParentAlignment(
            ParentAlignment.Edge.MIN,
            fraction = 0.5f
        )
        binding?.rvCatchup?.setParentAlignment(alignment, true)
        val interpolator = LinearInterpolator()
        // Every D-pad scroll takes 150 ms at constant speed, whatever the distance.
        binding?.rvCatchup?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                return interpolator
            }

            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                return 150
            }
        })

        binding?.rvCatchup?.setHasFixedSize(true)
        // Focus may leave through the start of the list but not the end, and never sideways.
        binding?.rvCatchup?.setFocusOutAllowed(true, false)
        binding?.rvCatchup?.setFocusOutSideAllowed(false, false)

        binding?.rvCatchup?.setAdapter(subTVCatchupAdapter)
        binding?.rvCatchup?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
            override fun onLayoutCompleted(state: RecyclerView.State) {

            }
        })

        try {
            binding?.rvCatchup?.setSelectedPosition(seek)
        } catch (_: Exception) {
        }
    }

    fun setAdapter() {
        if (this.arguments != null) {

            this.getActiveLiveStreamCategoryId =
                this.arguments?.getString("ACTIVE_LIVE_STREAM_CATEGORY_ID")
            this.getActiveLiveStreamId = this.arguments?.getString("ACTIVE_LIVE_STREAM_ID")
            this.getActiveLiveStreamNum = this.arguments?.getString("ACTIVE_LIVE_STREAM_NUM")
            this.getActiveLiveStreamName =
                this.arguments?.getString("ACTIVE_LIVE_STREAM_NAME")
            this.getActiveLiveStreamIcon =
                this.arguments?.getString("ACTIVE_LIVE_STREAM_ICON")
            this.getActiveLiveStreamChannelId =
                this.arguments?.getString("ACTIVE_LIVE_STREAM_CHANNEL_ID")
            this.getActiveLiveStreamChannelDuration =
                this.arguments?.getString("ACTIVE_LIVE_STREAM_CHANNEL_DURATION")

            // Both branches make the same call.
            val liveStreamsEpg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.arguments?.getSerializable("LIVE_STREAMS_EPG")
            } else {
                this.arguments?.getSerializable("LIVE_STREAMS_EPG")
            }

            // Without a category id or an EPG list, no adapter is built and the list stays empty.
            if (getActiveLiveStreamCategoryId != null && liveStreamsEpg != null) {

                // Unchecked cast: newInstance stores the list as an ArrayList, and any other
                // serializable here throws ClassCastException.
                val epgList = liveStreamsEpg as ArrayList<XMLTVProgrammePojo>

                val programmeList = ArrayList<XMLTVProgrammePojo>()

                if (epgList.isNotEmpty()) {
                    for (programme in epgList) {

                        val startTime = programme.start
                        // The start text is split on whitespace, and only its first token,
                        // expected in yyyy-MM-dd form, is used as the date.
                        val startParts = startTime?.split("\\s+".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                        // Both timestamps are parsed as Long, giving null when a value is missing
                        // or non-numeric.
                        val startTimeStamp = programme.startTimeStamp?.toLongOrNull()
                        val stopTimeStamp = programme.endTimeStamp?.toLongOrNull()
                        val stopTime = programme.stop

                        val stopParts = startTime?.split("\\s+".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()

                        val title = programme.title
                        val description = programme.desc

                        var programDate = ""

                        try {
                            // The MMM month name follows the device's default locale, so the
                            // category id must be produced under the same locale to match.
                            val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                            val oldDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val strDate = (startParts?.get(0) ?: "")
                            // If parsing fails, the stack trace is printed and programDate keeps
                            // its initial value.
                            val date = oldDateFormat.parse(strDate)!!
                            programDate = dateFormat.format(date)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // The category id holds the selected day; keep only programmes starting on it
                        if (programDate == getActiveLiveStreamCategoryId) {
                            programmeList.add(programme)
                        }
                    }

                    // The adapter gets only the filtered programmes plus the channel fields, and
                    // is rebuilt on each call.
                    subTVCatchupAdapter = TVArchiveProgramsAdapter(
                        requireContext(), programmeList, 0, false,
                        getActiveLiveStreamCategoryId, getActiveLiveStreamId, getActiveLiveStreamNum,
                        getActiveLiveStreamName, getActiveLiveStreamIcon, getActiveLiveStreamChannelId,
                        getActiveLiveStreamChannelDuration
                    )

                    // Called only when the EPG list is non-empty, so an empty list leaves the view
                    // without an adapter.
                    setupRecyclerView(0)
                }
            }
        }
    }

    fun setFocusOnFirstItemRecyclerView() {
        try {
            // Focuses the list without changing its selection, so whichever row is selected gets
            // focus.
            binding?.rvCatchup?.requestFocus()
        } catch (e: Exception) {

        }

    }

    fun showToast() {
        // Shows this instance's fragmentTag, which is held only in memory.
        Common.showToast(
            requireContext(), "Frag tag = $fragmentTag"
        )
    }

    companion object {
        /**
         * The bundle keys must match the ones setAdapter reads, and fragmentTagg and position go
         * straight onto the instance.
         */
        fun newInstance(
            categoryId: String?,
            epgList: ArrayList<XMLTVProgrammePojo>?,
            id: String?,
            num: String?,
            name: String?,
            icon: String?,
            channelId: String?,
            channelDuration: String?,
            fragmentTagg: String,
            position: Int
        ): TVArchiveFragment {
            val args = Bundle()
            args.putString("ACTIVE_LIVE_STREAM_CATEGORY_ID", categoryId)
            args.putString("ACTIVE_LIVE_STREAM_ID", id)
            args.putString("ACTIVE_LIVE_STREAM_NUM", num)
            args.putString("ACTIVE_LIVE_STREAM_NAME", name)
            args.putString("ACTIVE_LIVE_STREAM_ICON", icon)
            args.putString("ACTIVE_LIVE_STREAM_CHANNEL_ID", channelId)
            args.putString("ACTIVE_LIVE_STREAM_CHANNEL_DURATION", channelDuration)
            // The list is stored as a Serializable, which setAdapter casts back to ArrayList of
            // XMLTVProgrammePojo.
            args.putSerializable("LIVE_STREAMS_EPG", epgList)

            val fragment = TVArchiveFragment()
            fragment.arguments = args
            fragment.fragmentTag = fragmentTagg
            fragment.fragmentPosition = position
            return fragment
        }
    }

    override fun atStart() {

    }

    override fun liveStreamCategories(liveStreamCategories: List<LiveStreamCategoriesCallback>?) {
    }

    override fun liveStreams(
        liveStreams: List<LiveStreamsCallback>?,
        favourites: ArrayList<FavouriteDBModel>?
    ) {
    }

    override fun liveStreamsEpg(
        liveStreamsEpgCallback: LiveStreamsEpgCallback?,
        channelName: TextView?,
        liveListImageview: TextView?
    ) {
    }
}
