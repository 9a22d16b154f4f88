/*
 * Shows a list of live stream categories that can be reordered with the D-pad and marked hidden or
 * visible. The adapter and the drag helper share one list: `mutableItems` returns the same
 * `categoryList` that `updateDataSet` refills in place, so moves made by the helper reorder the
 * rows shown here. For each bound row, the hidden state is looked up on the IO dispatcher in the
 * activity's `hiddenCategoriesListTemp`, and the eye icon is then drawn on the main thread. Eye
 * clicks send a `PasswordStatusDBModel` to the activity and flip the icon locally, and title
 * clicks ask the activity to start dragging that row.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.DragAndDropActivity
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.PasswordStatusDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.DpadDragHelper

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.rennovo.sonicsmarterstvboxapp.R

/**
 * `context` is cast to `DragAndDropActivity` for the hidden lookup and for click callbacks, and
 * `adapterType` is only passed back to the activity when dragging starts.
 */
class DragAndDropCategoriesAdapter(
    val context: Context?,
    private val adapterType: String?,
    val categoryList: ArrayList<LiveStreamCategoryIdDBModel>?,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<DragAndDropCategoriesAdapter.DragAndDropViewHolder>(),
    DpadDragHelper.DragAdapter<LiveStreamCategoryIdDBModel> {

    /**
     * Resolved once in `init` and used to restore the text, arrow and eye colors when a row loses
     * focus.
     */
    var colorAccordingToTheme: Int = 0

    init {
        colorAccordingToTheme = Common.getColorAccordingToTheme(
            context, R.attr.textColor
        )
    }

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return if (categoryList != null) categoryList.size else 0
    }

    /**
     * Only draws the given state and does not change it: "true" shows the closed eye and dims the
     * name and icon to 0.4 alpha, and any other string shows the open eye at full opacity.
     */
    private fun hideItem(isHidden: String, holder: DragAndDropViewHolder?) {
        if (isHidden == "true") {
            holder?.eyeIcon?.setImageResource(AppResources.drawable.eye1_closed)
            holder?.tv_cat_name?.setAlpha(0.4f);
            holder?.eyeIcon?.setAlpha(0.4f);
        } else {
            holder?.eyeIcon?.setImageResource(AppResources.drawable.eye1_open)
            holder?.tv_cat_name?.setAlpha(1f);
            holder?.eyeIcon?.setAlpha(1f);
        }
    }

    /**
     * Flips the state and returns the new one: "false" draws the hidden look and returns "true",
     * and any other value, for example "true", restores full opacity and returns "false".
     */
    private fun hideUnhideItem(isHidden: String, holder: DragAndDropViewHolder?): String {
        return if (isHidden == "false") {
            holder?.eyeIcon?.setImageResource(AppResources.drawable.eye1_closed)
            holder?.tv_cat_name?.setAlpha(0.4f);
            holder?.eyeIcon?.setAlpha(0.4f);
            "true";

        } else {
            holder?.eyeIcon?.setImageResource(AppResources.drawable.eye1_open)
            holder?.tv_cat_name?.setAlpha(1f);
            holder?.eyeIcon?.setAlpha(1f);
            "false"
        }
    }

    /**
     * Needs a non-null `categoryList`; with null, the `!!` throws when the drag helper reads it.
     */
    override val mutableItems: MutableList<LiveStreamCategoryIdDBModel>
        get() = categoryList!!

    /**
     * Copies first because `categories` may be the same object as `categoryList`, and clearing
     * that list before copying would empty the source. Null or empty input leaves the current rows
     * unchanged.
     */
    fun updateDataSet(categories: ArrayList<LiveStreamCategoryIdDBModel>?) {
        if (categories != null && !categories.isEmpty()) {
            val list = ArrayList<LiveStreamCategoryIdDBModel>()
            list.addAll(categories)
            categoryList?.clear()
            categoryList?.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: DragAndDropViewHolder, position: Int) {
        // This local is shared by the lookup coroutine and the eye click listener, so a click made
        // before the lookup finishes starts from "false".
        var isHidden = "false"
        holder.tv_cat_name?.text = categoryList?.get(position)?.liveStreamCategoryName
        // Captured at bind time so the coroutine can check that the row still shows this category
        // when it finishes.
        val boundCategoryId = categoryList?.get(position)?.liveStreamCategoryID
        // Look up the hidden state off the main thread, then update the row
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                try {
                    // A linear scan that matches by category ID. If `context` is not a
                    // `DragAndDropActivity`, the cast throws, the exception is caught, and the row
                    // stays "false".
                    for (detail in (context as DragAndDropActivity).hiddenCategoriesListTemp) {
                        if (detail.passwordStatusCategoryId == categoryList?.get(position)?.liveStreamCategoryID) {
                            isHidden = "true"
                            break;
                        }
                    }
                } catch (ex: Exception) {

                }
            }
            // Runs back on the main thread because it touches views; the holder may have been
            // rebound to another position by then, so only a row still showing this category is updated.
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION &&
                categoryList?.getOrNull(currentPosition)?.liveStreamCategoryID == boundCategoryId
            ) {
                hideItem(isHidden, holder)
            }
        }
        // Every click sends a record with status "1", and the activity decides what that means;
        // the icon is then toggled locally without reading the stored state back.
        holder.containerEye?.setOnClickListener {
            val passwordStatusDBModel = PasswordStatusDBModel()
            // The holder's current position: a drag moves rows without rebinding them.
            passwordStatusDBModel.passwordStatusCategoryId =
                categoryList?.get(holder.bindingAdapterPosition)?.liveStreamCategoryID
            passwordStatusDBModel.passwordStatusUserDetail = ""
            passwordStatusDBModel.passwordStatus = "1"
            passwordStatusDBModel.userID = Common.getUserID(context!!)
            if (context is DragAndDropActivity)
                (context as DragAndDropActivity).onItemSelectedListener(passwordStatusDBModel)
            // The returned state is stored so the next click flips it again, for example "false",
            // then "true", then "false".
            isHidden = hideUnhideItem(isHidden, holder)

        }

        // Both listeners are created again on every bind, so they always refer to this holder's
        // views.
        holder.containerCategory?.onFocusChangeListener =
            OnFocusChangeAccountListener(holder.containerCategory, holder)
        holder.containerEye?.onFocusChangeListener =
            OnFocusChangeAccountListener(holder.containerEye, holder)


    }


    /**
     * The tag of the watched view picks which parts change: gaining focus turns them white, and
     * losing focus returns them to the theme color.
     */
    inner class OnFocusChangeAccountListener(
        private val view: View?,
        private val holder: DragAndDropViewHolder?
    ) : View.OnFocusChangeListener {

        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                if (view != null && view.tag != null) {
                    if (view.tag == "container_title") {
                        holder?.tv_cat_name?.setTextColor(
                            ResourcesCompat.getColor(
                                context?.resources!!,
                                AppResources.color.white,
                                null
                            )
                        )
                        holder?.dragArrow?.setColorFilter(
                            ResourcesCompat.getColor(
                                context?.resources!!,
                                AppResources.color.white,
                                null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        holder?.tv_cat_name?.setSelected(true)
                    } else if (view.tag == "container_eye") {
                        holder?.eyeIcon?.setColorFilter(
                            ResourcesCompat.getColor(
                                context?.resources!!,
                                AppResources.color.white,
                                null
                            ), PorterDuff.Mode.SRC_IN
                        )
                    }
                }
            } else {
                if (view != null && view.tag != null) {
                    if (view.tag == "container_title") {
                        holder?.tv_cat_name?.setTextColor(colorAccordingToTheme)
                        // The one-argument `setColorFilter` uses SRC_ATOP mode, while the focused
                        // state above uses SRC_IN.
                        holder?.dragArrow?.setColorFilter(colorAccordingToTheme)
                        holder?.tv_cat_name?.setSelected(false)
                    } else if (view.tag == "container_eye") {
                        holder?.eyeIcon?.setColorFilter(colorAccordingToTheme)
                    }
                }
            }
        }


    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DragAndDropViewHolder {
        val row = LayoutInflater.from(context)
            .inflate(AppResources.layout.layout_drag_drop_categories, viewGroup, false)
        return DragAndDropViewHolder(row)
    }


    /**
     * Each view is looked up by ID once per holder; a view missing from the layout stays null, and
     * every later `?.` call on it does nothing.
     */
    inner class DragAndDropViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        var tv_cat_name: TextView? = itemView.findViewById(AppResources.id.tv_category_name)
        var containerCategory: ConstraintLayout? =
            itemView.findViewById(AppResources.id.container_title)
        var container: ConstraintLayout? = itemView.findViewById(AppResources.id.cl_category)
        var eyeIcon: ImageView? = itemView.findViewById(AppResources.id.iv_eye)
        var containerEye: LinearLayout? = itemView.findViewById(AppResources.id.container_eye)
        var dragArrow: ImageView? = itemView.findViewById(AppResources.id.iv_drag_arrow)

        init {
            // Reports the row's `layoutPosition` (its position in the latest layout pass) with
            // `adapterType`, so the activity can start a D-pad drag from that row.
            containerCategory?.setOnClickListener { v: View? ->
                if (context != null) {
                    if (context is DragAndDropActivity)
                        (context as DragAndDropActivity).onItemPressedForDragging(
                            layoutPosition,
                            adapterType
                        )
                }
            }
        }
    }


}
