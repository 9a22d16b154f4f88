/*
 * Lists the selectable EPG days as rows, each with a title and a radio button. The row whose
 * position equals the activity's current day index is checked. A click stores the row's position
 * in the TVGuideActivity and rebinds every row. Focus turns the row's text and radio white, and
 * losing focus returns them to the theme's unfocused color. Errors from binding or from the
 * activity are swallowed.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.TVGuideActivity
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.FilterOption

/**
 * Keeps no selection of its own, so the day index survives only as long as the TVGuideActivity
 * that holds it.
 */
class EPGDaysAdapter(
    private val context: Context,
    private val epgDaysList: List<FilterOption>?
) : RecyclerView.Adapter<EPGDaysAdapter.ViewHolder>() {

    override fun getItemCount(): Int {

        // When the list is null, the adapter reports no rows and shows an empty list.
        return epgDaysList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {

            val model: FilterOption? = epgDaysList?.get(position)
            val name = model?.displayTitle
            if (holder.tvName != null){
                holder.tvName!!.text = name
            }

            try {
                if (context is TVGuideActivity){
                    // Example: with a stored day index of 0, the first row shows as checked and
                    // all other rows unchecked. If the context is not a TVGuideActivity, the
                    // checked state is not touched.
                    if (context.getCurrentlySelectedEPGDaysFilterIndex() == position){
                        if (holder.ivCheckbox != null) holder.ivCheckbox?.isChecked = true
                    }else{
                        if (holder.ivCheckbox != null) holder.ivCheckbox?.isChecked = false
                    }
                }
            }catch (e:Exception){

            }

            if (holder.containerDaysListItem != null){
                // Remember the chosen day in the activity and redraw the checkmarks
                holder.containerDaysListItem?.setOnClickListener {
                    try {
                        if (context is TVGuideActivity){
                           context.setCurrentlySelectedEPGDaysFilterIndex(position)
                        }
                    }catch (e:Exception){

                    }
                    // A full rebind is needed because the old checked row has to be redrawn too,
                    // not only the tapped one.
                    notifyDataSetChanged()
                }

                // Replacing the listener on each bind ties it to this holder's current views.
                holder.containerDaysListItem?.onFocusChangeListener = OnFocusChangeAccountListener(holder)

            }

        }catch (e:Exception){

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Uses the same row layout as the time-of-day list. Passing false lets the RecyclerView
        // attach the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.epg_days_adapter_layout, parent, false)
        return ViewHolder(view)
    }

    inner class OnFocusChangeAccountListener (private val holder: ViewHolder?) :
        View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                if (holder?.tvName != null){
                    holder.tvName?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                }
                if (holder?.ivCheckbox != null){
                    holder.ivCheckbox?.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(context.resources, R.color.white, null))
                }
            } else {
                // The theme attribute is read at every focus loss rather than cached.
                val unSelectedColor = Common.getColorAccordingToTheme(context, R.attr.unfocusedTextColor)

                if (holder?.tvName != null){
                    holder.tvName?.setTextColor(unSelectedColor)
                }
                if (holder?.ivCheckbox != null){
                    holder.ivCheckbox?.buttonTintList = ColorStateList.valueOf(unSelectedColor)
                }
            }
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        /**
         * findViewById returns null for an id that is missing from the layout, so these fields are
         * nullable and guarded wherever they are used.
         */
        var tvName: TextView? = itemView.findViewById(R.id.tv_name)
        var ivCheckbox: RadioButton? = itemView.findViewById(R.id.iv_checkbox)
        var containerDaysListItem: ConstraintLayout? = itemView.findViewById(R.id.cl_days_list)

    }

}
