/*
 * Shows the movie or series categories as rows in a RecyclerView, each with its name, an item
 * count and a lock icon for adult categories. Binding reads the category list directly, but the
 * favourites row with ID "-1" gets its count another way: from a shared in-memory list in one
 * storage mode, or otherwise from a repository query run in a coroutine. A click on a row records
 * the selected holder and position, then passes the category to whichever hosting activity
 * `context` turns out to be. Focus changes switch the row's text and arrow between white and the
 * theme's unfocused colour.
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
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.AddEditCategoriesActivity
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * `adapterType` "vod" picks the movie favourites and any other value picks series. The adapter
 * empties and refills `movieCategoryList` in place, so it holds on to the list object it was
 * given.
 */
class MovieSeriesCategoryAdapter(
    val context: Context?,
    private var adapterType: String,
    private val movieCategoryList: ArrayList<LiveStreamCategoryIdDBModel>,
    private val liveStreamCustomCategoryID: String?,
    private val lifecycleScope: LifecycleCoroutineScope,
    val repo: MyCustomRepositoryClass?
) : RecyclerView.Adapter<MovieSeriesCategoryAdapter.ViewHolder>(), CustomKeyboardCallbackListener {

    /**
     * Each row click sets these, and `selectedPosition` stays -1 until the first click.
     */
    private var selectedHolder: ViewHolder? = null
    private var selectedPosition = -1

    /**
     * Resolved once, at construction, from the theme attribute and then applied to every row on
     * bind.
     */
    val colorAccordingToTheme = Common.getColorAccordingToTheme(context, R.attr.unfocusedColor)


    /**
     * Each row view is looked up once here. A null view throws at `view!!`.
     */
    inner class ViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        var tv_cat_name: TextView? = view!!.findViewById(R.id.tv_category_name)
        var tv_cat_count: TextView? = view!!.findViewById(R.id.tv_category_count)
        var containerLiveCategory: ConstraintLayout? =
            view!!.findViewById(R.id.cl_live_category)
        var lockIcon: ImageView? = view!!.findViewById(R.id.iv_lock_icon)
        var ivArrowIcon: ImageView? = view!!.findViewById(R.id.iv_arrow_icon_right)
    }

    /**
     * Sends the click to the hosting activity, whose type is checked at runtime.
     * `AddEditCategoriesActivity` also gets the custom category ID, counter and position. Any
     * other context ignores the click.
     */
    private fun loadCategory(
        categoryId: String?,
        categoryName: String?,
        adult: String,
        customCategoryId: String?,
        counter: Int?, position: Int
    ) {
        if (context is DashboardTVActivity) {
            context.handleCategoryClick(categoryId, categoryName, adult, adapterType)
        } else if (context is AddEditCategoriesActivity) {
            context.handleCategoryClick(
                categoryId,
                categoryName,
                adult,
                adapterType,
                customCategoryId,
                counter,
                position
            )
        }
    }

    override fun getItemCount(): Int {
        return movieCategoryList.size
    }

    /**
     * Empty input is ignored, so the current rows stay. Otherwise the elements are copied into the
     * adapter's own list and every row is redrawn.
     */
    fun updateDataSet(categoryList: ArrayList<LiveStreamCategoryIdDBModel>) {
        if (!categoryList.isEmpty()) {
            movieCategoryList.clear()
            val list = ArrayList<LiveStreamCategoryIdDBModel>()
            list.addAll(categoryList)
            movieCategoryList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Any exception while binding is swallowed, which can leave the row partly bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        try {

            var tvCatName: String? = ""
            // A null name becomes "". Because the text is set only when non-empty, a recycled view
            // keeps the name from its previous row.
            tvCatName = movieCategoryList[i].liveStreamCategoryName ?: ""
            // This one flag decides the lock icon here and the "true"/"false" string that a click
            // sends on.
            val adultContent = Common.isAdultContent(movieCategoryList[i].liveStreamCategoryID)
            holder.lockIcon?.visibility = if (adultContent) View.VISIBLE else View.GONE
            var catCount = ""
            if (tvCatName.isNotEmpty()) {
                holder.tv_cat_name?.text = tvCatName
            }
            // Category "-1" shows the number of favourites
            if (movieCategoryList[i].liveStreamCategoryID == "-1") {

                // Only "vod" reads movie favourites, and every other adapter type falls through to
                // series.
                if (adapterType == "vod") {
                    val storageMode = Common.getAppStoragePreferenceMode(context)
                    if (storageMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                        catCount = AppConst.movieFavouritesList.size.toString()
                        holder.tv_cat_count?.text = catCount
                    }
                    else{
                        //room db operations
                        lifecycleScope.launch(Dispatchers.Main) {
                            withContext(Dispatchers.IO) {
                                try {
                                    catCount = """${
                                        repo?.getFavouriteCount(
                                            "vod",
                                            Common.getUserID(context!!)
                                        )
                                    } """

                                } catch (e: Exception) {
                                }
                            }
                            holder.tv_cat_count?.text = catCount
                        }
                    }

                }
                else{
                    val storageMode = Common.getAppStoragePreferenceMode(context)
                    if (storageMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                        catCount = AppConst.seriesFavouritesList.size.toString()
                        holder.tv_cat_count?.text = catCount
                    }
                    else{
                        //room db operations
                        lifecycleScope.launch(Dispatchers.Main) {
                            withContext(Dispatchers.IO) {
                                try {
                                    // Same as the movie branch but queried as "series". A null
                                    // `context` throws at `context!!`, the inner catch takes it,
                                    // and the count is left blank.
                                    catCount = """${
                                        repo?.getFavouriteCount(
                                            "series",
                                            Common.getUserID(context!!)
                                        )
                                    } """

                                } catch (e: Exception) {
                                }
                            }
                            holder.tv_cat_count?.text = catCount
                        }
                    }
                }

            } else {
                // Ordinary categories show the counter stored on the model, turned into text.
                catCount = movieCategoryList[i].liveStreamCounter.toString()
                holder.tv_cat_count?.text = catCount
            }
            // The listener captures `i` at bind time. Data changes go through
            // `notifyDataSetChanged`, which rebinds every row and so replaces these listeners.
            holder.containerLiveCategory?.setOnClickListener {

                selectedHolder = holder
                selectedPosition = i
                val adultCategory: String = if (adultContent) {
                    "true"
                } else {
                    "false"
                }
                if (context != null) {
                    loadCategory(
                        movieCategoryList[i].liveStreamCategoryID,
                        movieCategoryList[i].liveStreamCategoryName,
                        adultCategory,
                        liveStreamCustomCategoryID,
                        movieCategoryList[i].liveStreamCounter, i
                    )
                }

            }

            // A new listener is set on each bind, tied to this holder.
            holder.containerLiveCategory?.onFocusChangeListener =
                OnFocusChangeAccountListener(holder)
            // The background and text colours are reset on every bind so that a recycled view does
            // not keep a focused row's white.
            holder.containerLiveCategory?.setBackgroundResource(R.drawable.selector_live_categories_multiscreen)

            holder.tv_cat_name?.setTextColor(colorAccordingToTheme)
            holder.tv_cat_count?.setTextColor(colorAccordingToTheme)
        } catch (e: Exception) {
        }


    }


    /**
     * When focus arrives, the name and count turn white, the arrow is tinted white with SRC_IN,
     * and the name is marked selected. When focus leaves, the theme colour is resolved again and
     * applied to the text and arrow. `context?.resources!!` throws if the context is null.
     */
    inner class OnFocusChangeAccountListener(private val holder: ViewHolder?) :
        View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                if (holder != null) {
                    holder.tv_cat_name?.setTextColor(
                        ResourcesCompat.getColor(
                            context?.resources!!, R.color.white, null
                        )
                    )
                }
                if (holder != null) {
                    holder.tv_cat_name?.isSelected = true
                }
                if (holder != null) {
                    holder.tv_cat_count?.setTextColor(
                        ResourcesCompat.getColor(
                            context?.resources!!, R.color.white, null
                        )
                    )
                }
                if (holder != null) {
                    val ivArrow = holder.ivArrowIcon
                    ivArrow?.setColorFilter(
                        ResourcesCompat.getColor(
                            context?.resources!!, R.color.white, null
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
            } else {
                val colorAccordingToTheme = Common.getColorAccordingToTheme(context, R.attr.unfocusedColor)
                if (holder != null) {
                    holder.tv_cat_name?.setTextColor(colorAccordingToTheme)
                }
                if (holder != null) {
                    holder.tv_cat_count?.setTextColor(colorAccordingToTheme)
                }
                if (holder != null) {
                    holder.ivArrowIcon?.setColorFilter(colorAccordingToTheme)
                }
                if (holder != null) {
                    holder.tv_cat_name?.isSelected = false
                }
            }
        }
    }

    /**
     * The keyboard callbacks are no-ops in this adapter.
     */
    override fun onSubmitButtonPressed() {
    }

    override fun onCancelButtonPressed() {
    }

    /**
     * Every row uses the same layout whatever the view type. It is inflated with `attachToRoot`
     * false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val holder: ViewHolder
        val view: View
        view = inflater.inflate(
            R.layout.layout_live_categories_adapter_multiscreen,
            parent,
            false
        )
        holder = ViewHolder(view)
        return holder
    }

}
