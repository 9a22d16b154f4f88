/*
 * Shows the buffer-size choices as a D-pad list on the settings screen, with the saved value
 * preselected, and fades a back arrow in and out. onCreateView inflates the layout and calls
 * setBufferSizeAdapter. That method reads the saved size from the host SettingsActivity's
 * preferences, fills the fixed option list, finds the matching index and sets up the list's
 * alignment, scrolling and adapter. requestFocusFirstItem reads the preference again and moves
 * focus and selection to the matching item. The host must be a SettingsActivity, or the casts
 * throw.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.BufferSizeLimitAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentBufferSizeLimitBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class BufferSizeLimitFragment : Fragment() {

    private var binding: FragmentBufferSizeLimitBinding? = null
    private var adapterBufferSizeLimit: BufferSizeLimitAdapter? = null
    /**
     * Filled only by setBufferSizeAdapter, so requestFocusFirstItem finds nothing to match before
     * the view exists.
     */
    private val list = ArrayList<Int>()
    private var bufferSize = 0
    /**
     * Keeps its old value when the saved size is not in the list; it starts at 0, the first
     * option.
     */
    private var positionToSelect = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBufferSizeLimitBinding.inflate(inflater, container, false)
        setBufferSizeAdapter()
        return binding?.root
    }

    private fun setBufferSizeAdapter() {
        // The !! throws if the host activity has no sharedPrefs.
        bufferSize = (context as SettingsActivity).sharedPrefs?.getInt(AppConst.LOGIN_PREF_BUFFER_SIZE, AppConst.defaultBufferSize)!!
        list.clear()
        list.add(1)
        list.add(2)
        list.add(3)
        list.add(4)
        list.add(5)
        list.add(10)
        list.add(20)
        list.add(30)
        list.add(40)
        list.add(50)
        list.add(100)
        // The first match wins, so a saved size of 20 selects index 6.
        for (index in list.indices) {
            if (list[index] == bufferSize) {
                positionToSelect = index
                break
            }
        }
        adapterBufferSizeLimit = BufferSizeLimitAdapter(requireContext(), list, positionToSelect)
        binding?.rvBufferSize
            ?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
                // Extra space before the first item: half the list width.
                override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                    // The width is 0 before the first layout, so no extra space is added until the
                    // list is measured.
                    return binding?.rvBufferSize!!.width / 2
                }

                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                    return 0
                }
            })

        val scale: Float? = binding?.rvBufferSize?.context?.resources?.displayMetrics?.density
        // Multiplying by 0 makes this 0 for any screen density.
        val extraPadding = (0 * scale!!).toInt()
        val extraPaddingPX = (Common.convertPixeltoDp(extraPadding, requireContext())).toInt()

        // The 0.5f fraction sets the alignment line at the middle of the list.
        val config = ParentAlignment(ParentAlignment.Edge.MIN, extraPaddingPX, 0.5f, true, false)

        binding?.rvBufferSize?.setParentAlignment(config, true)
        val interpolator = LinearInterpolator()

        // Each smooth scroll uses a linear curve and lasts 200 ms, whatever the distance.
        binding?.rvBufferSize?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                return interpolator
            }

            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                return 200
            }
        })

        binding?.rvBufferSize?.setHasFixedSize(true)
        // Keeps D-pad focus from leaving through either end of the list.
        binding?.rvBufferSize?.setFocusOutAllowed(false, false)
        binding?.rvBufferSize?.setAdapter(adapterBufferSizeLimit)
        binding?.rvBufferSize?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
            override fun onLayoutCompleted(state: RecyclerView.State) {
            }
        })
    }

    /**
     * Reads the preference again because the saved size may have changed since the view was
     * created.
     */
    fun requestFocusFirstItem() {
        showBackNavigation()
        bufferSize = (context as SettingsActivity).sharedPrefs?.getInt(AppConst.LOGIN_PREF_BUFFER_SIZE, AppConst.defaultBufferSize)!!
        for (index in list.indices) {
            if (list[index] == bufferSize) {
                positionToSelect = index
                break
            }
        }
        binding?.rvBufferSize?.requestFocus()
        binding?.rvBufferSize?.setSelectedPosition(positionToSelect);
    }

    fun hideBackNavigation() {
        // Always starts from full opacity, so an arrow that is already hidden flashes before it
        // fades.
        val backAlphaAnimatorOut = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 1.0f, 0.0f)
        backAlphaAnimatorOut.duration = 300
        backAlphaAnimatorOut.start()
    }

    fun showBackNavigation() {
        val backAlphaAnimatorIn = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 0.0f, 1.0f)
        backAlphaAnimatorIn.duration = 300
        backAlphaAnimatorIn.start()
    }

}
