package com.rennovo.sonicsmarterstvboxapp.activity

import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.LiveTVChannelsAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLiveTvchannelPlayerIjkBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.ITrafficSpeedListener
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.ArrayList

class LiveTVChannelPlayerActivityIJK : BaseActivity(),
    ITrafficSpeedListener {
    private var currentlyPlayingChannelStreamID: String? = null
    private var binding: ActivityLiveTvchannelPlayerIjkBinding? = null
    private var liveChannelsAdapter: LiveTVChannelsAdapter? = null
    private var liveListDetailAvailableChannels: ArrayList<LiveStreamsDBModel> =
            ArrayList()

    private var fade_out: Animation? = null
    private var episodesBoxSlideUp: Animation? = null

    private fun setupFocusListeners() {
        // Each control gets its own listener instance built around that same view, so focus
        // changes are handled per view.
        binding?.layoutSmartersPlayerLiveIjk?.ivPlay?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.ivPlay)
        binding?.layoutSmartersPlayerLiveIjk?.ivPause?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.ivPause)
        binding?.layoutSmartersPlayerLiveIjk?.ivBack?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.ivBack)
        binding?.layoutSmartersPlayerLiveIjk?.ivAudioSubtitleTrack?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.ivAudioSubtitleTrack)
        binding?.layoutSmartersPlayerLiveIjk?.llPreviousChannel?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.llPreviousChannel)
        binding?.layoutSmartersPlayerLiveIjk?.llNextChannel?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.llNextChannel)
        binding?.layoutSmartersPlayerLiveIjk?.llRelatedChannels?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.llRelatedChannels)
        binding?.layoutSmartersPlayerLiveIjk?.llCrop?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.llCrop)
        binding?.layoutSmartersPlayerLiveIjk?.llMultiScreen?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.llMultiScreen)
        binding?.layoutSmartersPlayerLiveIjk?.ivBackSettings?.onFocusChangeListener = OnFocusChangeAccountListener(binding?.layoutSmartersPlayerLiveIjk?.ivBackSettings)
    }

    /**
     * Adds an item decoration and scroll settings that would build up if repeated, so this is
     * meant to be called once per list.
     */
    private fun setupRelatedChannelsRecyclerviewPlayerForOneTime() {
        // The three spacing dimensions are read from the list's own resources; each !! throws if
        // the binding or list is missing, so this must run after the binding is set.
        binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.addItemDecoration(
            DpadLinearSpacingDecoration.create(
                binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.resources?.getDimensionPixelOffset(
                    R.dimen.horizontal_item_spacing
                )!!,
                binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.resources?.getDimensionPixelOffset(
                    R.dimen.horizontal_edge_spacing_player_channel_list
                )!!,
                binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.resources?.getDimensionPixelOffset(
                    R.dimen.perpendicular_item_spacing_player_channel_list
                )!!
            )
        )
        binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.setExtraLayoutSpaceStrategy(object :
            ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                // Lays out extra items before the first visible one, half the list's width, so
                // channels to the left are ready when scrolling back. The !! throws if the binding
                // or list is null when layout asks.
                return binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.width!! / 2
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                // No extra space is reserved after the last visible item.
                return 0
            }
        })
        val rvFocusView =
            com.rubensousa.dpadrecyclerview.ParentAlignment(
                com.rubensousa.dpadrecyclerview.ParentAlignment.Edge.MIN,
                Common.convertPixeltoDp(35, this), 0.45F, true, false
            )
        binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.setParentAlignment(rvFocusView, true)
        val interpolator = LinearInterpolator()
        binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.setSmoothScrollBehavior(ChannelsSmoothScrollBehavior(interpolator))
        binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.setHasFixedSize(true)
        binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.setFocusOutAllowed(false, false)
        binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.addOnScrollListener(DpadScrollListener())
    }


    private fun showCurrentCategoryChannelsPopup() {
        // The header and footer are hidden with a fade before the channels box slides up, so the
        // two panels are never shown together.
        if (binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter != null &&
            binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility == View.VISIBLE
        ) {
            binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.startAnimation(fade_out)
            binding?.layoutSmartersPlayerLiveIjk?.llPlayerHeaderFooter?.visibility = View.GONE
        }

        binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.startAnimation(episodesBoxSlideUp)
        binding?.layoutSmartersPlayerLiveIjk?.rlEpisodesBox?.visibility = View.VISIBLE

        // With no channels there is nothing to scroll to, so the box is shown empty and focus is
        // left where it was.
        if (liveListDetailAvailableChannels.isNotEmpty()) {
            try {
                val recyclerView: DpadRecyclerView? =
                    binding?.layoutSmartersPlayerLiveIjk?.rvChannels
                // -1 means the current channel was not found.
                var indexToScrollTo = -1

                if (recyclerView != null) {
                    if (liveChannelsAdapter != null) {
                        var i = 0
                        // Find the position of the currently playing channel in the available channels
                        while (i < liveListDetailAvailableChannels.size) {
                            // Keeps the first match when a stream ID appears more than once.
                            if (liveListDetailAvailableChannels.get(i).streamId ==
                                    currentlyPlayingChannelStreamID
                            ) {
                                indexToScrollTo = i
                                break
                            }
                            ++i
                        }
                        // If the playing stream ID is null or absent from the list, the index
                        // stays -1 and no scroll or focus change is attempted.
                        if (indexToScrollTo != -1) {
                            // The scroll is posted with a 100 ms delay so it runs after the box
                            // made visible above has been laid out; scrolling a list that has not
                            // been measured yet can be ignored.
                            binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.postDelayed(
                                    Runnable {
                                        // This runs later on the main thread, outside the outer
                                        // try, so it carries its own catch; any exception from
                                        // scrolling or focusing is swallowed.
                                        try {
                                            binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.layoutManager?.scrollToPosition(
                                                indexToScrollTo
                                            )
                                            binding?.layoutSmartersPlayerLiveIjk?.rvChannels?.requestFocus()
                                        } catch (e: java.lang.Exception) {
                                        }
                                    }, 100
                            )
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

}
