/*
 * Shows live-stream categories as focusable rows, each with a name, a count and a lock icon for
 * adult categories, and opens the chosen category in whichever host activity the context is. A
 * click records the row in selectedHolder and selectedPosition. Adult rows then go through
 * Common's password dialog, which calls back onSubmitButtonPressed to load that stored row, while
 * other rows load at once. The favourites row, with ID "-1", gets its count either from the
 * in-memory favourites list or from the repository on an IO thread inside lifecycleScope. A focus
 * listener switches each row between white and theme-coloured text.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.CatchUpActivity
import com.rennovo.sonicsmarterstvboxapp.activity.MultiScreenIJKActivity
import com.rennovo.sonicsmarterstvboxapp.activity.TVGuideActivity
import com.rennovo.sonicsmarterstvboxapp.activity.TVGuideCategoriesActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements CustomKeyboardCallbackListener so the adapter itself can be passed to the password
 * dialog as the receiver of submit and cancel.
 */
class MultiPlayerCategoriesAdapter(
    private val context: Context?,
    filteredData: ArrayList<LiveStreamCategoryIdDBModel>,
    loginSharedPreferences: SharedPreferences?,
    lifecycleScope: LifecycleCoroutineScope
) :

    RecyclerView.Adapter<MultiPlayerCategoriesAdapter.ViewHolder>(), CustomKeyboardCallbackListener {

    /**
     * Last clicked row, kept so a later password submit knows what to load; -1 means no row has
     * been clicked yet.
     */
    private var selectedHolder: ViewHolder? = null
    private var selectedPosition: Int = -1

    /**
     * Same list instance the caller passed in, read directly by getItemCount and binding.
     */
    private val filteredData: ArrayList<LiveStreamCategoryIdDBModel>
    private val loginSharedPreferences: SharedPreferences?
    private val lifecycleScope: LifecycleCoroutineScope
    init {
        this.filteredData = filteredData
        this.loginSharedPreferences = loginSharedPreferences
        this.lifecycleScope = lifecycleScope
    }


    /**
     * All binding runs inside one try, so an exception part way leaves the row only partly
     * updated.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        try {
            // A null ID or name is treated as an empty string from here on.
            val catID: String = filteredData[position].liveStreamCategoryID ?: ""
            val catName: String = filteredData[position].liveStreamCategoryName ?: ""

            // Check if the category is a locked adult category
            val adultCategory: Boolean = Common.isAdultContent(catID)

            holder.lockIcon?.visibility = if (adultCategory) View.VISIBLE else View.GONE
            // Set category name
            if (catName.isNotEmpty()) {
                holder.tv_cat_name?.text = catName
            }

            // Set category count based on app storage preference mode
            if (filteredData[position].liveStreamCategoryID == "-1") {
                val mode = Common.getAppStoragePreferenceMode(context)

                if (mode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    holder.tv_cat_count?.text = AppConst.liveFavouritesList.size.toString()
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    fetchFavoritesFromLocalDB(holder)
                }
            } else {
                // Every other category shows its stored liveStreamCounter.
                val count = filteredData[position].liveStreamCounter.toString()
                holder.tv_cat_count?.text = count
            }

            // Set item click-listener
            holder.containerLiveCategory?.setOnClickListener {
                selectedHolder = holder
                selectedPosition = position
                if (adultCategory) {
                    // Show password dialog for adult categories
                    if (context != null) {
                        showPasswordDialog()
                    }
                } else {
                    // Directly load the category for non-adult content
                    if (context != null) {
                        loadCategory(holder, position)
                    }
                }
            }

            // Set on each bind so the listener refers to the holder's current row.
            holder.containerLiveCategory?.onFocusChangeListener =
                OnFocusChangeAccountListener(holder)

            // Colours and background are reset on every bind, so a recycled view does not keep the
            // white text from a focused row.
            val colour: Int = Common.getColorAccordingToTheme(context, R.attr.textColorKey)

            holder.containerLiveCategory?.setBackgroundResource(R.drawable.selector_live_categories_multiscreen)
            holder.tv_cat_name?.setTextColor(colour)
            holder.tv_cat_count?.setTextColor(colour)

        } catch (ex: Exception) {
        }
    }
    // Method to show password dialog for adult categories
    private fun showPasswordDialog() {
        // Passes this adapter as the callback: submit leads to onSubmitButtonPressed, and cancel
        // leads to the empty onCancelButtonPressed.
        Common.showPasswordDialog(context, this, this.lifecycleScope)
    }

    /**
     * Picks the target by the runtime type of context. MultiScreenIJKActivity gets only the ID,
     * with null turned into "". CatchUpActivity and both TV guide activities get the ID and the
     * name as they are. Any other context does nothing.
     */
    private fun loadCategory(holder: ViewHolder?, position: Int?) {
        if (context is MultiScreenIJKActivity){
            (context as MultiScreenIJKActivity).showChannelsPopup(
                filteredData[position ?: -1].liveStreamCategoryID.orEmpty()
            )
        } else if (context is CatchUpActivity){
            (context as CatchUpActivity).showChannelsPopup(filteredData[position ?: -1].liveStreamCategoryID,
                filteredData[position ?: -1].liveStreamCategoryName
            )
        } else  if (context is TVGuideCategoriesActivity){
            (context as TVGuideCategoriesActivity).handleCategoryClick(
                filteredData[position ?: -1].liveStreamCategoryID,
                filteredData[position ?: -1].liveStreamCategoryName
            )
        }else  if (context is TVGuideActivity){
            (context as TVGuideActivity).handleCategoryClick(
                filteredData[position ?: -1].liveStreamCategoryID,
                filteredData[position ?: -1].liveStreamCategoryName
            )
        }
    }
    /**
     * Hides the count, queries the repository off the main thread, and then shows the result back
     * on Main, all tied to lifecycleScope.
     */
    private fun fetchFavoritesFromLocalDB(holder: ViewHolder) {
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // Hide the count initially
                holder.tv_cat_count?.visibility = (ViewGroup.GONE)
            } catch (e: Exception) {
            }

            // Fetch count from the repository on a background thread
            val count = withContext(Dispatchers.IO) {
                try {
                    // Returns 0 when repo is null, and also when the query throws, which includes
                    // a null context failing the !! check.
                    Common.repo?.getFavouriteCount("live", Common.getUserID(context!!)) ?: 0
                } catch (e: Exception) {
                    0 // Default to 0 in case of any exception during fetching
                }
            }

            // UI updates must be done on the main thread
            try {
                // A negative count leaves the count view hidden.
                if (count >= 0) {
                    holder.tv_cat_count?.text = count.toString()
                    holder.tv_cat_count?.visibility = (ViewGroup.VISIBLE)
                }
            } catch (e: Exception) {
            }
        }
    }
    /**
     * Loads whatever row the last click stored.
     */
    override fun onSubmitButtonPressed() {
        loadCategory(selectedHolder,selectedPosition)
    }

    /**
     * Does nothing, so the stored selection stays until the next click.
     */
    override fun onCancelButtonPressed() {
    }
    override fun getItemCount(): Int {
        return filteredData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_live_categories_adapter_multiscreen,
            parent,
            false
        )
        return ViewHolder(view)
    }

    /**
     * Rebinds only index 1, so the favourites count refreshes only when the "-1" category sits at
     * that index.
     */
    fun notifyFavorites() {
        try {
            // Refresh the item at position 1
            notifyItemChanged(1)
        } catch (e: Exception) {
        }
    }

    /**
     * Views are nullable because findViewById returns null when the inflated layout lacks that ID.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_cat_name: TextView? = view.findViewById(R.id.tv_category_name)
        var tv_cat_count: TextView? = view.findViewById(R.id.tv_category_count)
        var containerLiveCategory: ConstraintLayout? = view.findViewById(R.id.cl_live_category)
        var lockIcon: ImageView? = view.findViewById(R.id.iv_lock_icon)
        var ivArrowIcon: ImageView? = view.findViewById(R.id.iv_arrow_icon_right)

    }


    /**
     * When a row gains focus, the name, count and arrow turn white, with the arrow tinted in
     * SRC_IN mode. When it loses focus, all three return to the theme text colour. A null context
     * makes the !! calls throw.
     */
    inner class OnFocusChangeAccountListener(private val holder: ViewHolder?) :
        View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                holder?.tv_cat_name?.setTextColor(
                    ResourcesCompat.getColor(
                        context?.resources!!,
                        R.color.white,
                        null
                    )
                )
                holder?.tv_cat_count?.setTextColor(
                    ResourcesCompat.getColor(
                        context?.resources!!,
                        R.color.white,
                        null
                    )
                )
                holder?.ivArrowIcon?.setColorFilter(
                    ResourcesCompat.getColor(
                        context?.resources!!,
                        R.color.white,
                        null
                    ), PorterDuff.Mode.SRC_IN
                )
            } else {
                val colour: Int = Common.getColorAccordingToTheme(
                    context,
                    R.attr.textColorKey
                )
                holder?.tv_cat_name?.setTextColor(colour)
                holder?.tv_cat_count?.setTextColor(colour)
                // The single-argument setColorFilter uses SRC_ATOP, not the SRC_IN used on focus.
                holder?.ivArrowIcon?.setColorFilter(colour)
            }
        }
    }
}
