/*
 * Lists player setting options as rows showing a title, subtitle and icon, and drives the settings
 * screen's third panel from whichever row holds focus. When a row gains focus, its listener tints
 * the row white and passes the option name to SettingsActivity. It then shows a fragment in
 * fl_third_container_fragments chosen by the row's fragmentNames string. When the row loses focus,
 * it takes the theme's unfocused colour. The Context must be a SettingsActivity, because the focus
 * handler casts it to reach the activity's title method and fragment manager.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.fragment.BufferSizeLimitFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.EmptyFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.FragmentOpenGL
import com.rennovo.sonicsmarterstvboxapp.fragment.FragmentOpenSL
import com.rennovo.sonicsmarterstvboxapp.fragment.PlayerDecoderFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.ShowNetworkSpeedInPlayerFragment
import com.rennovo.sonicsmarterstvboxapp.model.SettingsSubOptionsModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

/**
 * itemsList may be null, and every read goes through safe calls, so a null list gives an empty
 * list of rows.
 */
class PlayerSettingsAdapter(
    private val context: Context,
    private val itemsList: ArrayList<SettingsSubOptionsModel>?
) :
    RecyclerView.Adapter<PlayerSettingsAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so RecyclerView never binds a position.
        return itemsList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            //set Adapter title
            holder.tvSettingsTitle?.text = itemsList?.get(position)?.settingsName


            //set adapter subtitle
            holder.tvSettingsSubTitle?.text = itemsList?.get(position)?.settingsExtraInfo

            //set adapter icons
            holder.ivSettings?.setImageResource(itemsList?.get(position)?.settingsIcons!!)
            // A new listener is built on every bind with the bound position, replacing the one
            // left by the previous row this recycled holder showed.
            holder.llContainer?.onFocusChangeListener = OnFocusChangeAccountListener(holder, position)


        } catch (e: Exception) {
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.settings_adapter_sub_items, parent, false)
        return ViewHolder(view)
    }

    /**
     * Looks up the row's views once per inflated layout so binding and focus handling reuse them.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivSettings: ImageView? = itemView.findViewById(R.id.iv_settings)
        /**
         * Unlike its neighbours this uses a non-null cast, so the layout must contain
         * iv_arrow_right as an ImageView or building the holder throws.
         */
        var ivArrowRight: ImageView? = itemView.findViewById<View>(R.id.iv_arrow_right) as ImageView
        var tvSettingsTitle: TextView? = itemView.findViewById(R.id.tv_settings_title)
        var tvSettingsSubTitle: TextView? = itemView.findViewById(R.id.tv_settings_subtitle)
        var llContainer: ConstraintLayout? = itemView.findViewById(R.id.ll_container)


    }

    /**
     * The position is captured at bind time, and each focus change re-reads itemsList at that
     * index to get the name and fragment key.
     */
    inner class OnFocusChangeAccountListener(
        private val holder: ViewHolder?,
        var position: Int
    ) :
        View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                // The casts of context to SettingsActivity happen inside this try, so if the cast
                // fails, no tint or fragment swap happens and the exception is swallowed.
                try {


                    //set third fragment title when focus changes
                    (context as SettingsActivity).updateThirdFragmentTitle(
                        itemsList?.get(
                            position
                        )?.settingsName
                    )

                    //set colors on focus
                    holder?.ivSettings?.setColorFilter(
                        ResourcesCompat.getColor(
                            (context as SettingsActivity).resources,
                            R.color.white, null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    holder?.ivArrowRight?.setColorFilter(
                        ResourcesCompat.getColor(
                            (context as SettingsActivity).resources,
                            R.color.white, null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    holder?.tvSettingsTitle?.setTextColor(
                        ResourcesCompat.getColor(
                            (context as SettingsActivity).resources,
                            R.color.white,
                            null
                        )
                    )
                    // The title's selected state is set only while focused and cleared again on
                    // blur further down.
                    holder?.tvSettingsTitle?.isSelected = true
                    holder?.tvSettingsSubTitle?.setTextColor(
                        ResourcesCompat.getColor(
                            (context as SettingsActivity).resources,
                            R.color.white,
                            null
                        )
                    )

                //show the fragment that belongs to the focused item
                 if (itemsList?.get(position)?.fragmentNames == "fragment_network_speed") {
                     //check whether the fragment container already shows this fragment
                     if ((context as SettingsActivity).supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments) !is ShowNetworkSpeedInPlayerFragment) {
                         //set fragment in fragment container
                         val profilesFragment = ShowNetworkSpeedInPlayerFragment()
                         // The fragment is replaced only when the container holds a different
                         // type, so moving focus back onto the same row does not rebuild or
                         // re-animate the panel. For example, refocusing the
                         // "fragment_network_speed" row while ShowNetworkSpeedInPlayerFragment is
                         // shown does nothing.
                         context.supportFragmentManager.beginTransaction()
                             .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                             .replace(R.id.fl_third_container_fragments, profilesFragment).commit()

                     }

                 } else if (itemsList?.get(position)?.fragmentNames == "fragment_player_decoder") {
                     //check whether the fragment container already shows this fragment
                     if ((context as SettingsActivity).supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments) !is PlayerDecoderFragment) {
                         //set fragment in fragment container
                         val profilesFragment = PlayerDecoderFragment()
                         // Same rule for the decoder option: a new PlayerDecoderFragment fades in
                         // only if the container holds something else.
                         context.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out).replace(R.id.fl_third_container_fragments, profilesFragment).commit()
                     }

                 }
                 else if (itemsList?.get(position)?.fragmentNames == "fragment_buffer_size_limit") {
                     //check whether the fragment container already shows this fragment
                     if ((context as SettingsActivity).supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments) !is BufferSizeLimitFragment) {
                         //set fragment in fragment container
                         val profilesFragment = BufferSizeLimitFragment()
                         // Same rule for the buffer limit option with BufferSizeLimitFragment.
                         context.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out).replace(R.id.fl_third_container_fragments, profilesFragment).commit()
                     }

                 }
                 else if (itemsList?.get(position)?.fragmentNames == "fragment_opensl") {
                     //check whether the fragment container already shows this fragment
                     if ((context as SettingsActivity).supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments) !is FragmentOpenSL) {
                         //set fragment in fragment container
                     val profilesFragment = FragmentOpenSL()
                     // Same rule for the "fragment_opensl" key with FragmentOpenSL.
                     context.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out).replace(R.id.fl_third_container_fragments, profilesFragment).commit()
                     }

                 }
                    else if (itemsList?.get(position)?.fragmentNames == "fragment_opengl") {
                      //check whether the fragment container already shows this fragment
                      if ((context as SettingsActivity).supportFragmentManager.findFragmentById(R.id.fl_third_container_fragments) !is FragmentOpenGL) {
                          //set fragment in fragment container
                      val profilesFragment = FragmentOpenGL()
                      // Same rule for the "fragment_opengl" key with FragmentOpenGL.
                      context.supportFragmentManager.beginTransaction()
                          .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                          .replace(R.id.fl_third_container_fragments, profilesFragment).commit()
                      }

                  }
                 else {
                     //no matching fragment name, show an empty fragment
                     val profilesFragment = EmptyFragment()
                     // This branch has no type check, so every focus on a row whose key matches
                     // none of the five strings, null included, replaces the panel with a fresh
                     // EmptyFragment, even when one is already showing.
                     context.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                         .replace(R.id.fl_third_container_fragments, profilesFragment).commit()
                 }


                } catch (e: Exception) {
                }
            } else {

                    //unselected color
                    val appColor = Common.getColorAccordingToTheme(context, R.attr.unfocusedColor)
                    // The blur branch sits outside the try, so its errors are not swallowed. Its
                    // colour comes from the theme attribute unfocusedColor rather than a fixed
                    // colour resource.
                    holder?.tvSettingsTitle?.setTextColor(appColor)
                    holder?.tvSettingsSubTitle?.setTextColor(appColor)
                    holder?.tvSettingsTitle?.isSelected = false
                    // The one-argument setColorFilter uses SRC_ATOP mode, while the focus branch
                    // uses SRC_IN with white.
                    holder?.ivSettings?.setColorFilter(appColor)
                    holder?.ivArrowRight?.setColorFilter(appColor)


            }


        }
    }

}
