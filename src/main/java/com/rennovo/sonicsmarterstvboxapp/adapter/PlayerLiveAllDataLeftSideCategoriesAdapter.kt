/*
 * Shows the live TV categories as a RecyclerView list, seeded from Common.liveCategoriesList into
 * a full copy and a displayed, filterable copy. Each bind fills a row's name and count, paints it
 * as selected or not, and attaches click and focus listeners. The "-1" and "-6" rows take their
 * counts from in-memory lists or, in local storage mode, from the repository on a background
 * coroutine. A click loads the category through DashboardTVActivity, or for adult categories opens
 * a password dialog whose submit callback comes back here and loads the remembered row. Public
 * helpers patch the counters of the rows at positions 1 and 2, and the text filter narrows the
 * displayed copy by name.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * selected_cat_id is the id painted as selected on every bind and is replaced by loadCategory;
 * listViewType is only read in onCreateViewHolder; a null repo makes the local-mode counts fall
 * back to 0.
 */
class PlayerLiveAllDataLeftSideCategoriesAdapter(
    context: Context?,
    private var selected_cat_id: String?,
    private val listViewType: String?,
    private val from_radio: String?,
    private val repo: MyCustomRepositoryClass?,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<PlayerLiveAllDataLeftSideCategoriesAdapter.ViewHolder>(), Filterable,
    CustomKeyboardCallbackListener {

    /**
     * Loading, password prompts and the other activity callbacks only happen when this is a
     * DashboardTVActivity; any other context still gets rows drawn.
     */
    private val context: Context? = context
    /**
     * Unfiltered source for the filter and loadAllCategories; addAll copies references, so a row's
     * counter changed through filteredData also changes here.
     */
    private var allLiveCategories: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()
    /**
     * The list actually displayed, so every adapter position and click position indexes into this
     * list, not allLiveCategories.
     */
    private var filteredData: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()
    private val mFilter = ItemFilter()
    /**
     * Remembered on click so onSubmitButtonPressed can load the same row after the password
     * dialog; -1 until the first click.
     */
    private var currentlySelectedPosition = -1
    private var currentlySelectedHolder: ViewHolder? = null
    /**
     * One main-looper handler shared by every row's focus listener, so
     * removeCallbacksAndMessages(null) cancels the pending delayed selection of whichever row was
     * focused before.
     */
    private var handlerCategoryNameScroller: Handler? = null

    init {
        allLiveCategories.addAll(Common.liveCategoriesList ?: arrayListOf())
        filteredData.addAll(Common.liveCategoriesList ?: arrayListOf())
        handlerCategoryNameScroller =
            Handler(Looper.getMainLooper())
    }

    /**
     * Carries the holder and position captured at bind time; a fresh instance is attached on every
     * bind.
     */
    inner class OnFocusChangeAccountListener(
        private val holder: ViewHolder?,
        private val position: Int
    ) :
        View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // On focus the row reports its index to the activity, drops any pending name selection
            // and schedules its own 1500 ms later, so a row the user passes over quickly never
            // gets its name selected.
            if (hasFocus) {
                AppConst.shouldReleaseLiveFragmentPlayer = true
                if (context is DashboardTVActivity) {
                    context.setCurrentlyFocusedCategoryIndex(position)
                }
                try {
                    if (handlerCategoryNameScroller != null)
                        handlerCategoryNameScroller!!.removeCallbacksAndMessages(null)
                } catch (_: Exception) {
                }
                try {
                    if (handlerCategoryNameScroller != null) {
                        handlerCategoryNameScroller!!.postDelayed({
                            holder?.tv_cat_name?.isSelected = true
                        }, 1500)
                    }
                } catch (_: Exception) {
                }
            } else {
                // Losing focus deselects the name at once and cancels the pending post, which is
                // the one this row scheduled if it was the last focused.
                holder?.tv_cat_name?.isSelected = false
                try {
                    if (handlerCategoryNameScroller != null) {
                        handlerCategoryNameScroller!!.removeCallbacksAndMessages(null)
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    /** Whether [holder] is still bound to the category [id]. */
    private fun shows(holder: ViewHolder, id: String) = filteredData.getOrNull(holder.bindingAdapterPosition)?.liveStreamCategoryID == id

    /**
     * Hides the count first, queries the favourite count for the current user on the IO
     * dispatcher, then shows it on the main thread. If repo is null or the query throws, count
     * stays 0 and "0" is shown.
     */
    private fun fetchFavoritesFromLocalDB(holder: ViewHolder) {
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                if (shows(holder, "-1")) holder.tv_cat_count?.visibility = View.GONE
            } catch (_: Exception) {
            }
            var count = 0
            withContext(Dispatchers.IO) {
                try {
                    count = repo?.getFavouriteCount(
                        "live",
                        Common.getUserID(context!!)
                    ) ?: 0
                } catch (_: Exception) {
                }
            }
            // Example: the holder is recycled to category "12" while the query runs, so
            // shows(holder, "-1") is false and the stale favourite count is discarded.
            try {
                // Written only while the holder still shows this row: a rebind meanwhile may have
                // moved it to another category.
                if (count >= 0 && shows(holder, "-1")) {
                    holder.tv_cat_count?.text = count.toString()
                    holder.tv_cat_count?.visibility = View.VISIBLE
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Same three steps as fetchFavoritesFromLocalDB, but for the "-6" row and the recently watched
     * count, which takes no user id.
     */
    private fun fetchRecentChannelsFromLocalDB(holder: ViewHolder) {
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                if (shows(holder, "-6")) holder.tv_cat_count?.visibility = View.GONE
            } catch (_: Exception) {
            }
            var count = 0
            withContext(Dispatchers.IO) {
                try {
                    count = repo?.liveRecentlyWatchedCount() ?: 0
                } catch (_: Exception) {
                }
            }
            try {
                if (count >= 0 && shows(holder, "-6")) {
                    holder.tv_cat_count?.text = count.toString()
                    holder.tv_cat_count?.visibility = View.VISIBLE
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Reached from the password dialog, which receives this adapter as its listener; it loads the
     * holder and position stored by the last click.
     */
    override fun onSubmitButtonPressed() {
        loadCategory(currentlySelectedHolder, currentlySelectedPosition)
    }

    /**
     * Cancelling leaves the selection and the loaded category unchanged.
     */
    override fun onCancelButtonPressed() {}

    inner class ItemFilter : Filter() {
        /**
         * Runs off the main thread, as android.widget.Filter does; match is a case-insensitive
         * substring test. Example: "NEWS" becomes "news" and keeps "World News"; an empty
         * constraint keeps every category.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString().lowercase()
            val results = FilterResults()
            val list =
                allLiveCategories
            val count = list.size
            val nlist: ArrayList<LiveStreamCategoryIdDBModel?> = ArrayList(
                count
            )
            var filterableString: String
            for (i in 0 until count) {
                filterableString = list[i].liveStreamCategoryName!!
                if (filterableString.lowercase().contains(filterString) || filterableString.contains(filterString)) {
                    nlist.add(list[i])
                }
            }
            results.values = nlist
            results.count = nlist.size
            return results
        }

        /**
         * Runs on the main thread, swaps the displayed list, rebinds every row, then tells the
         * activity whether any category matched.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            try {
                filteredData.clear()
                filteredData.addAll((results.values as ArrayList<LiveStreamCategoryIdDBModel>))
                notifyDataSetChanged()
                if (filteredData.size == 0) {
                    if (context is DashboardTVActivity)
                        context.noCategoryFound()
                } else {
                    if (context is DashboardTVActivity)
                        context.hideNoCategoryFound()
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun getFilter(): Filter {
        return mFilter
    }

    /**
     * Uses the category id as the item id, e.g. "-1" gives -1; a null or non-numeric id, or an
     * empty list, gives 0.
     */
    override fun getItemId(i: Int): Long {
        return try {
            if (!filteredData.isEmpty()) {
                filteredData[i].liveStreamCategoryID?.toLong()!!
            } else 0
        } catch (_: Exception) {
            0
        }
    }

    override fun getItemCount(): Int {
        return filteredData.size
    }

    /**
     * Restores every category to the display, e.g. once a search is cleared, without telling the
     * activity about the no-category state.
     */
    fun loadAllCategories() {
        try {
            filteredData.clear()
            filteredData.addAll(allLiveCategories)
            notifyDataSetChanged()
        } catch (_: Exception) {
        }
    }

    /**
     * Expects the favourites row at position 1; with fewer than two rows the index throws and is
     * swallowed, so nothing changes.
     */
    fun addFavoritesInAdapter(favoriteList: ArrayList<LiveStreamsDBModel>) {
        try {
            if (filteredData.isNotEmpty()) {
                if (filteredData[1]?.liveStreamCategoryID == "-1") {
                    filteredData[1]?.liveStreamCounter = favoriteList.size
                }
                // Rebinding the "-1" row reads its count from the favourites list or the
                // repository, not from liveStreamCounter.
                notifyItemChanged(1)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Expects the recent row at position 2; with fewer than three rows the lookup throws and the
     * call does nothing.
     */
    fun addRecentInAdapter(recentList: ArrayList<LiveStreamsDBModel>) {
        try {
            if (!filteredData.isEmpty() && filteredData[2] != null) {
                if (filteredData[2].liveStreamCategoryID == "-6") {
                    filteredData[2].liveStreamCounter = recentList.size
                }
                notifyItemChanged(2)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Zeroes the counter of the favourites row, if it sits at position 1, and redraws that row.
     */
    fun allFavoritesRemoved() {
        try {
            if (filteredData.isNotEmpty()) {
                if (filteredData[1]?.liveStreamCategoryID == "-1") {
                    filteredData[1]?.liveStreamCounter = 0
                }
                notifyItemChanged(1)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Zeroes the counter of the recently watched row, if it sits at position 2, and redraws that
     * row.
     */
    fun allRecentChannelsRemoved() {
        try {
            if (filteredData.isNotEmpty()) {
                if (filteredData[2]?.liveStreamCategoryID == "-6") {
                    filteredData[2]?.liveStreamCounter = 0
                }
                notifyItemChanged(2)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The password check happens inside Common.showPasswordDialog; this adapter only learns the
     * result through onSubmitButtonPressed or onCancelButtonPressed.
     */
    private fun showPasswordDialog() {
        if (context is DashboardTVActivity) {
            Common.showPasswordDialog(
                context,
                this@PlayerLiveAllDataLeftSideCategoriesAdapter,
                lifecycleScope
            )
        }
    }

    /**
     * Paints the given holder as selected at once, asks the activity to load the category, then
     * rebinds every row so the previous selection returns to normal colours through the
     * selected_cat_id check in onBindViewHolder.
     */
    private fun loadCategory(
        holder: ViewHolder?,
        position: Int
    ) {
        if (context is DashboardTVActivity) {
            // Must be set before notifyDataSetChanged, since the rebind decides which row looks
            // selected by comparing against this id.
            selected_cat_id = filteredData[position].liveStreamCategoryID
            holder?.containerLiveCategory?.setBackgroundResource(R.drawable.selector_live_selected_item)
            holder?.tv_cat_name?.setTextColor(
                ResourcesCompat.getColor(
                    (context as DashboardTVActivity).resources,
                    R.color.white, null
                )
            )
            holder?.tv_cat_count?.setTextColor(
                ResourcesCompat.getColor(
                    (context as DashboardTVActivity).resources,
                    R.color.white, null
                )
            )
            (context as DashboardTVActivity).loadLiveCategoryData((filteredData[position].liveStreamCategoryID)!!)
            notifyDataSetChanged()
        }
    }

    /**
     * Every view is looked up with !!, so a layout lacking any of the four ids throws when the
     * holder is created.
     */
    class ViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        var tv_cat_name: TextView? = itemView.findViewById<TextView>(R.id.tv_category_name)!!
        var tv_cat_count: TextView? = itemView.findViewById<TextView>(R.id.tv_category_count)!!
        var containerLiveCategory: ConstraintLayout? = itemView.findViewById<ConstraintLayout>(R.id.cl_live_category)!!
        var lockIcon: ImageView? = itemView.findViewById<ImageView>(R.id.iv_lock_icon)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The "player" type uses the same category row layout.
        val itemLayoutView: View? = if (listViewType == "player") {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.live_categories_adapter, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.live_categories_adapter, parent, false)
        }
        return ViewHolder(itemLayoutView)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The lock icon is set outside the try block, so it is updated even if the rest of the
        // bind throws.
        val isAdult = Common.isAdultContent(filteredData[position].liveStreamCategoryID ?: "")
        holder.lockIcon?.visibility = if (isAdult) View.VISIBLE else View.GONE

        try {
            val categoryName = filteredData[position].liveStreamCategoryName ?: ""
            // An empty name leaves whatever text the recycled view showed before.
            if (categoryName.isNotEmpty()) {
                holder.tv_cat_name?.text = categoryName
            }

            // "-1" holds the favourites, "-6" the recently watched channels
            if (filteredData[position].liveStreamCategoryID == "-1") {
                // Firebase mode shows the size of the in-memory list straight away; local mode
                // fills the count asynchronously; any other mode leaves the count text untouched.
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    holder.tv_cat_count?.text = AppConst.liveFavouritesList.size.toString()
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    fetchFavoritesFromLocalDB(holder)
                }
            } else if (filteredData[position].liveStreamCategoryID == "-6") {
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    holder.tv_cat_count?.text = AppConst.liveRecentList.size.toString()
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    fetchRecentChannelsFromLocalDB(holder)
                }
            } else {
                // Regular rows show their stored counter followed by a space, e.g. 42 becomes "42
                // ".
                val total = filteredData[position].liveStreamCounter.toString() + " "
                if (total.isNotEmpty() && (filteredData[position].liveStreamCategoryID != "-6" || filteredData[position].liveStreamCategoryID != "-1")) {
                    holder.tv_cat_count?.text = total
                }
            }
            // The listener keeps the position from this bind; full rebinds after filtering or
            // loading replace it with the current one.
            holder.containerLiveCategory?.setOnClickListener {
                currentlySelectedHolder = holder
                currentlySelectedPosition = position

                try {
                    // Clicking the category the activity already has selected does nothing in
                    // either branch; otherwise adult categories first ask for the password.
                    if (isAdult) {
                        if (context is DashboardTVActivity &&
                            context.getSelectedLiveCategoryID() != filteredData[currentlySelectedPosition].liveStreamCategoryID
                        ) {
                            showPasswordDialog()
                        }
                    } else {
                        if (context is DashboardTVActivity &&
                            context.getSelectedLiveCategoryID() != filteredData[currentlySelectedPosition].liveStreamCategoryID
                        ) {
                            loadCategory(currentlySelectedHolder, currentlySelectedPosition)
                        }
                    }
                } catch (_: Exception) {
                }
            }

            // Selection is worked out again on every bind from selected_cat_id, so it survives
            // recycling, and the activity is told the id again each time this row is bound.
            if (selected_cat_id == filteredData[position].liveStreamCategoryID) {
                if (context is DashboardTVActivity) {
                    context.setSelectedCategoryID(selected_cat_id!!)
                }

                holder.containerLiveCategory?.setBackgroundResource(R.drawable.selector_live_selected_item)
                holder.tv_cat_name?.setTextColor(
                    ResourcesCompat.getColor(
                        context?.resources!!,
                        R.color.white,
                        null
                    )
                )
                holder.tv_cat_count?.setTextColor(
                    ResourcesCompat.getColor(
                        context?.resources!!,
                        R.color.white,
                        null
                    )
                )

            } else {
                // Resets a recycled holder that may still carry the white selected colours to the
                // theme's category text colour.
                val categoryTextColor = Common.getColorAccordingToTheme(context, R.attr.categoryText)
                holder.containerLiveCategory?.setBackgroundResource(R.drawable.selector_categories_items)
                holder.tv_cat_name?.setTextColor(categoryTextColor)
                holder.tv_cat_count?.setTextColor(categoryTextColor)
            }

            // Replaced on every bind so focus reports the position this holder now shows.
            holder.containerLiveCategory?.onFocusChangeListener = OnFocusChangeAccountListener(
                holder,
                position
            )
        } catch (_: Exception) {
        }
    }
}
