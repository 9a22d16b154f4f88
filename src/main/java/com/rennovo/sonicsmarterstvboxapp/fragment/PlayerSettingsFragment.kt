/*
 * Builds the player-settings list shown inside SettingsActivity by reading the saved decoder,
 * buffer size, network-speed, OpenSL ES and OpenGL values from the activity's sharedPrefs and
 * turning each into display text for one row of PlayerSettingsAdapter. onCreateView inflates the
 * binding and stores the context before running the setup method, which needs both. The setup then
 * tunes the DpadRecyclerView for remote-control navigation: extra layout space, edge alignment,
 * fixed-speed scrolling and focus kept inside the list. requestFocusFirstItem lets a caller move
 * focus into the list.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import android.content.Context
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
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.PlayerSettingsAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentPlayerSettingsBinding
import com.rennovo.sonicsmarterstvboxapp.model.SettingsSubOptionsModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class PlayerSettingsFragment : Fragment(){

    var binding : FragmentPlayerSettingsBinding? = null
    var contextt : Context? = null
    var generalSettingsAdapter : PlayerSettingsAdapter? = null

    private fun setupPlayerSettingsRecyclerview() {
        // The cast requires the host to be SettingsActivity, and the `!!` throws if sharedPrefs is
        // null; the AppConst default only applies when the key is absent.
        val decoder = (contextt as SettingsActivity).sharedPrefs?.getString(
            AppConst.LOGIN_PREF_MEDIA_CODEC,
            AppConst.defaultDecoder
        )!!
        // The two known stored values are swapped for localized strings; any other stored value is
        // shown exactly as saved.
        val d = when(decoder){
            "Hardware Decoder" ->  getString(AppResources.string.hardware_decoder)
            "Software Decoder" ->  getString(AppResources.string.software_decoder)
            else -> {decoder}
        }
        val netSpeed = (contextt as SettingsActivity).sharedPrefs?.getString(
            AppConst.LOGIN_PREF_NETWORK_SPEED,
            AppConst.defaultNetworkSpeed
        )!!
        // Only the exact string "true" reads as enabled, so a value such as "1" or "True" shows
        // disabled.
        val netSpeedText = if(netSpeed=="true"){getString(AppResources.string.enabled)}else{getString(AppResources.string.disabled)}

        val openSL = (contextt as SettingsActivity).sharedPrefs?.getString(
            AppConst.LOGIN_PREF_OPENSL_ES,"")!!
        // Only "checked" reads as enabled; the empty default for a missing key and every other
        // value show disabled.
        val opensLText = if(openSL==""){getString(AppResources.string.disabled)
        }
        else if (openSL=="checked"){
            getString(AppResources.string.enabled)
        }
        else {
            getString(AppResources.string.disabled)
        }

        val openGL = (contextt as SettingsActivity).sharedPrefs?.getString(
            AppConst.LOGIN_PREF_OPENGL,"")!!
        // Uses the same mapping as OpenSL ES: only "checked" is enabled.
        val opengGlText = if(openGL==""){getString(AppResources.string.disabled)
        }
        else if (openGL=="checked"){
            getString(AppResources.string.enabled)
        }
        else {
            getString(AppResources.string.disabled)
        }


        // Stored as an Int and shown with toString, so the row shows the bare number with no unit
        // added here.
        val bufferSize =  (contextt as SettingsActivity).sharedPrefs?.getInt(
            AppConst.LOGIN_PREF_BUFFER_SIZE,
            AppConst.defaultBufferSize
          )!!

        // Rows are added in display order; each carries a title, an icon, a fixed tag string and
        // the current value text.
        val generalList = ArrayList<SettingsSubOptionsModel>()
        generalList.add(SettingsSubOptionsModel(getString(AppResources.string.player_decoder),AppResources.drawable.icon_player_decoder,"fragment_player_decoder",d))
        generalList.add(SettingsSubOptionsModel(getString(AppResources.string.buffer_size_limit),AppResources.drawable.icon_buffer_limit,"fragment_buffer_size_limit",bufferSize.toString()))
        generalList.add(SettingsSubOptionsModel(getString(AppResources.string.show_network_speed),AppResources.drawable.icon_show_hide_network_connection_in_player,"fragment_network_speed",netSpeedText.toString()))
        generalList.add(SettingsSubOptionsModel(getString(AppResources.string.opensl_es_hw_accelerated_audio),AppResources.drawable.icon_open_sl_es_audio,"fragment_opensl",opensLText))
        generalList.add(SettingsSubOptionsModel(getString(AppResources.string.opengl_opengl_pixel_format),AppResources.drawable.icon_open_gl_pixel,"fragment_opengl",opengGlText))

        generalSettingsAdapter = PlayerSettingsAdapter(requireContext(),generalList)

        // Start space is half the list's current width, e.g. a 1080 px list lays out 540 px of
        // items ahead of the visible area; width!! throws if binding is cleared when this runs.
        binding?.rvPlayerSettings?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                return binding?.rvPlayerSettings?.width!! / 2
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })

        val scale = binding?.rvPlayerSettings?.context?.resources?.displayMetrics?.density!!
        val positionOffsetPx = Common.convertPixeltoDp(0,requireContext())
        val policy = ParentAlignment.Edge.MIN
        // Focused items align to the minimum edge using the offset from Common.convertPixeltoDp(0,
        // ...) and a 0.5 fraction.
        val runtimeSwitchLayout = ParentAlignment(
            policy,
            positionOffsetPx,
            1f / 2,
            true,
            false,
        )
        binding?.rvPlayerSettings?.setParentAlignment(runtimeSwitchLayout, true)
        val interpolator = LinearInterpolator()
        // Every smooth scroll lasts 200 ms whatever its distance, at constant speed from one
        // shared LinearInterpolator.
        binding?.rvPlayerSettings?.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                return 200
            }
            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                return interpolator
            }
        })

        binding?.rvPlayerSettings?.setHasFixedSize(true)
        // With both flags false, DPAD focus cannot leave the list past its first or last item.
        binding?.rvPlayerSettings?.setFocusOutAllowed(
            false,
            false,
        )

        binding?.rvPlayerSettings?.adapter = generalSettingsAdapter
        binding?.rvPlayerSettings?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                // The first layout has completed
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlayerSettingsBinding.inflate(inflater,container,false)
        // Must be set before setup, since every preference read casts this field.
        contextt = requireContext()
        setupPlayerSettingsRecyclerview()

        return binding?.root
    }

     fun requestFocusFirstItem() {
         try{
             // With a null binding this does nothing, and any exception thrown by requestFocus is
             // ignored.
             binding?.rvPlayerSettings?.requestFocus()
         }
         catch(_: Exception){}

    }

}
