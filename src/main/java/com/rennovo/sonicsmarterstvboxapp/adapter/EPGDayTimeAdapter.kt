/*
 * Shows the time-of-day filter options as rows, each with a title and a radio button, and checks
 * the row whose position matches the index held by the hosting TVGuideActivity. Tapping a row
 * writes its position back to the activity and rebinds the list, so the checkmark always comes
 * from the activity's state. Each row also gets a focus listener that recolors its title and
 * radio. Exceptions thrown while binding or calling the activity are caught and ignored, so a
 * failed bind leaves that row partly filled instead of crashing.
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
 * The list may be null. The context inflates rows and, only when it is a TVGuideActivity, reads
 * and stores the selected index.
 */
class EPGDayTimeAdapter(
    private val context: Context,
    private val epgTimeOfDayList: List<FilterOption>?
) : RecyclerView.Adapter<EPGDayTimeAdapter.ViewHolder>() {

    override fun getItemCount(): Int {

        // A null list counts as zero rows, so onBindViewHolder is never called for it.
        return epgTimeOfDayList?.size ?: 0
    }

    override fun onBindViewHolder(holder: EPGDayTimeAdapter.ViewHolder, position: Int) {
        try {

            val model: FilterOption? = epgTimeOfDayList?.get(position)
            val name = model?.displayTitle
            if (holder.tvName != null){
                holder.tvName!!.text = name
            }

            try {
                if (context is TVGuideActivity){
                    // Example: if the activity reports index 2, only the row at position 2 is
                    // checked and every other bound row is unchecked. With any other context the
                    // radio is left as it was.
                    if (context.getCurrentlySelectedEPGTimeOfDayFilterIndex() == position){
                        if (holder.ivCheckbox != null) holder.ivCheckbox?.isChecked = true
                    }else{
                        if (holder.ivCheckbox != null) holder.ivCheckbox?.isChecked = false
                    }
                }
            }catch (e:Exception){

            }

            if (holder.containerDaysListItem != null){
                // Remember the chosen filter in the activity and redraw the checkmarks
                holder.containerDaysListItem?.setOnClickListener {
                    try {
                        if (context is TVGuideActivity){
                            context.setCurrentlySelectedEPGTimeOfDayFilterIndex(position)
                        }
                    }catch (e:Exception){

                    }
                    // Rebinding every row makes the row that was checked before re-read the index
                    // and clear its radio.
                    notifyDataSetChanged()
                }

                // A new listener is set on every bind and replaces the one from this view's
                // earlier binding.
                holder.containerDaysListItem?.onFocusChangeListener = OnFocusChangeAccountListener(holder)

            }

        }catch (e:Exception){

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EPGDayTimeAdapter.ViewHolder {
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
                // The color is looked up from the theme attribute each time focus is lost, so
                // unfocused rows follow the active theme.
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
         * Each view is null if the layout lacks that id, which is why every use checks for null
         * first.
         */
        var tvName: TextView? = itemView.findViewById(R.id.tv_name)
        var ivCheckbox: RadioButton? = itemView.findViewById(R.id.iv_checkbox)
        var containerDaysListItem: ConstraintLayout? = itemView.findViewById(R.id.cl_days_list)

    }

}
