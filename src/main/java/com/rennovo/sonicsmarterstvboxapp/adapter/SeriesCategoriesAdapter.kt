/*
 * Shows a vertical list of series categories. Each row has a title with a count and a horizontal
 * DpadRecyclerView of posters, backed by its own SeriesPosterAdapter. categoriesList is shared,
 * mutable state that the public methods change in place before sending RecyclerView notifications.
 * When a favourites row is present it sits at index 0 with category ID "-1", so the insert,
 * replace and remove methods check only that index. After changing the list, many methods call
 * back into the hosting DashboardTVActivity to refresh other rows. Which callbacks run depends on
 * mode, a source string or AppConst.isSeriesFragmentResumedFrom.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.database.DatabaseReference
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.model.SeriesModelClass
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy

/**
 * Many branches cast context to DashboardTVActivity without an is-check, so callers that reach
 * those branches must pass that activity. categoriesList is owned jointly with the caller, because
 * every mutation here writes into the same ArrayList instance.
 */
class SeriesCategoriesAdapter(
    private val context : Context,
    private val categoriesList: ArrayList<SeriesModelClass>,
    private val posterBGColorPalleteView: View,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val firebaseDBReference :DatabaseReference?,
    private val rootNode :String,
    private val repo: MyCustomRepositoryClass?
) : RecyclerView.Adapter<SeriesCategoriesAdapter.ViewHolder>() {

    /**
     * Both the RTL and LTR poster layouts must define these three IDs. The same holder type is
     * used for either layout.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mainRecyclerView: DpadRecyclerView = itemView.findViewById(AppResources.id.mainRecyclerView)
        var categoryName : TextView = itemView.findViewById(AppResources.id.category_name)
        var rootContainer : ConstraintLayout = itemView.findViewById(AppResources.id.rootContainer)
    }

    override fun getItemCount(): Int {
        return categoriesList.size
    }

    /**
     * viewType is ignored, so there is a single holder type. The locale check decides which layout
     * every row uses.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       return if (Common.isSelectedLocaleRTL(context)) {
           ViewHolder(
               LayoutInflater.from(context).inflate(AppResources.layout.poster_layout_rtl, parent, false)
           )
       }else{
           ViewHolder(
               LayoutInflater.from(context).inflate(AppResources.layout.poster, parent, false)
           )
       }
    }

    /**
     * The whole bind sits in a catch-all try. If any step throws, for example the
     * currentIndexPosition!! below, the holder silently keeps whatever visibility, title and
     * adapter it had from an earlier bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // An empty category is hidden rather than removed, so adapter positions stay equal to
            // indices in categoriesList.
            if (categoriesList[position].seriesList.isNotEmpty()){
                holder.rootContainer.visibility = View.VISIBLE
                holder.categoryName.visibility = View.VISIBLE
                holder.mainRecyclerView.visibility = View.VISIBLE
                if (Common.isSelectedLocaleRTL(context)) {
                    // The favourites row ("-1") counts its loaded series, while other rows use
                    // liveStreamCounter, falling back to 0 when it is null. For example,
                    // favourites holding 3 series shows 3, and a category with a null counter
                    // shows 0.
                    val size = if (categoriesList[position].liveStreamCategoryID == "-1" ){
                        categoriesList[position].seriesList.size
                    }
                    else{
                        (categoriesList[position].liveStreamCounter?:0)
                    }
                    holder.categoryName.text = context.getString(AppResources.string.vod_title_count_rtl, size.toString(),
                        categoriesList[position].liveStreamCategoryName)
                } else {
                    val size =if (categoriesList[position].liveStreamCategoryID == "-1" ){
                        categoriesList[position].seriesList.size
                    }
                    else{
                        (categoriesList[position].liveStreamCounter?:0)
                    }
                    holder.categoryName.text = context.getString(AppResources.string.vod_title_count,
                        categoriesList[position].liveStreamCategoryName, size.toString())
                }
                // Lays out extra content equal to half the row's width before the start and none
                // after the end. For a 1920 px wide row, 960 px of posters behind the start edge
                // stay laid out while scrolling backwards.
                holder.mainRecyclerView.setExtraLayoutSpaceStrategy(object :
                    ExtraLayoutSpaceStrategy {
                    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                        return holder.mainRecyclerView.width / 2
                    }

                    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                        return 0
                    }
                })

                // A fresh poster adapter is built on every bind, so any state held by the previous
                // one is dropped. The label is built from the raw liveStreamCounter, so a null
                // counter yields "Drama (null)" while the title above shows 0.
                val adapter = SeriesPosterAdapter(context = context,
                    categoriesList[position].seriesList, posterBGColorPalleteView,
                    categoriesList[position].currentIndexPosition!!,
                    lifecycleScope, repo,firebaseDBReference, rootNode,
                    categoriesList[position].liveStreamCategoryName+" ("+categoriesList[position].liveStreamCounter+")")

                // The returned value is used directly as the alignment offset from the row's
                // minimum edge.
                val spacingInPixel = Common.convertPixeltoDp(35, context)
                // Keeps the focused poster at a keyline 0.45 of the way across the row, shifted by
                // spacingInPixel. Edge.MIN applies edge alignment only at the start of the row.
                val decoration = ParentAlignment(
                    ParentAlignment.Edge.MIN, spacingInPixel, 0.45f,
                    true,
                    false
                )
                holder.mainRecyclerView.setParentAlignment(decoration, true)

                val interpolator = LinearInterpolator()
                // Every D-pad scroll animates linearly over a fixed 200 ms, whatever dx or dy is.
                // As a result, long jumps move faster than short ones.
                holder.mainRecyclerView.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
                    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                        return interpolator
                    }

                    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                        return 200
                    }
                })

                // Focus cannot leave the row through either end, so pressing past the first or
                // last poster keeps focus inside the row.
                holder.mainRecyclerView.setFocusOutAllowed(
                    false,
                    false
                )

                // The adapter is attached only after the layout space, alignment, scroll and focus
                // settings are applied to the row.
                holder.mainRecyclerView.adapter = adapter
            }else{
                // These GONE settings are reset to VISIBLE when the holder is later bound to a
                // non-empty row.
                holder.rootContainer.visibility = View.GONE
                holder.categoryName.visibility = View.GONE
                holder.mainRecyclerView.visibility = View.GONE
            }
        }catch (_:Exception){

        }
    }

    // Rebinds the rows whose embedded poster list is of the given type; the favourites row is "-1".
    fun notifyEmbededAdapters(posterType: String) {
        // For the favourites type, only the "-1" row is rebound. Any other type rebinds every row,
        // including favourites, so a list of 20 rows produces 20 notifyItemChanged calls.
        for (pos in 0 until categoriesList.size) {
            if (posterType != AppConst.POSTER_TYPE_FAVOURITES || categoriesList[pos].liveStreamCategoryID == "-1") notifyItemChanged(pos)
        }
    }

    /**
     * Only the first row with a matching ID is rebound. If nothing matches, no notification is
     * sent.
     */
    fun notifyRowWithCategoryID(categoryID: String){

        val size = categoriesList.size
        for (pos in 0 until size){
            if (categoriesList[pos].liveStreamCategoryID == categoryID){
                notifyItemChanged(pos)
                break
            }
        }
    }

    /**
     * Does nothing when the list is empty or when row 0 is not favourites. Mode 1 also reports
     * removedId to the activity, and every other mode only notifies the removal.
     */
    fun removeFavoritesRowFromAdapter(mode: Int, removedId: Int) {
        if (categoriesList.size > 0) {
            if (categoriesList[0].liveStreamCategoryID == "-1") {
                categoriesList.removeAt(0)
                if(mode == 1){
                    notifyItemRemoved(0)
                    (context as DashboardTVActivity).favoriteRowRemovedSeries(removedId)
                }
                else {
                    notifyItemRemoved(0)
                }
            }
        }
    }

    /**
     * Uses a full refresh instead of notifyItemRemoved, so every row is rebound and no removal
     * animation runs.
     */
    fun removeFavoritesRowFromTopPicks() {
        if (categoriesList.size > 0) {
            if (categoriesList[0].liveStreamCategoryID == "-1") {
                categoriesList.removeAt(0)
                notifyDataSetChanged()
            }
        }
    }

    // The favorites row, when present, is the first row and has category ID "-1"
    fun removeFavoriteRow() : Boolean{
        // Lets callers know whether a favourites row actually existed and was dropped.
        var isRemoved = false
        if (categoriesList.size > 0) {
            if (categoriesList[0].liveStreamCategoryID == "-1") {
                categoriesList.removeAt(0)
                notifyItemRemoved(0)
                isRemoved = true
            }
        }

        return isRemoved
    }

    /**
     * Appends after the current rows, so the inserted range starts at the old size. With 10 rows
     * and 5 new ones, this sends notifyItemRangeInserted(10, 5).
     */
    fun addMoreData(newSeriesList: ArrayList<SeriesModelClass>) {
        try {
            val size = categoriesList.size
            categoriesList.addAll(newSeriesList)
            notifyItemRangeInserted(size, newSeriesList.size)
            // The loader is hidden only for a DashboardTVActivity host. Any exception from addAll
            // or the notification is swallowed before this point is reached.
            if (context is DashboardTVActivity){
                (context as DashboardTVActivity).hideLoader()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * An empty list is ignored. If row 0 is not favourites, the given model is inserted at index
     * 0. Otherwise its name, ID and series are copied into the existing row 0. source and mode
     * then decide which other dashboard rows are refreshed.
     */
    fun addFavoritesInAdapter(favoriteSeriesModelClass: SeriesModelClass, mode: Int, source: String?, extra:String?, categoryId: String?){

            if (categoriesList.size > 0) {

                // The !! sits outside the try, so a null ID in row 0 throws out of this method.
                if (categoriesList[0].liveStreamCategoryID!! != "-1") {
                    try {
                        // In the insert branch, mode 1 wins over every source value, and the
                        // source-specific refreshes below run only when mode is not 1.
                        categoriesList.add(0, favoriteSeriesModelClass)
                        notifyItemInserted(0)
                        if(mode == 1){
                            if (context is DashboardTVActivity){
                                (context as DashboardTVActivity).favoriteRowInsertedSeriesFirstTime(source)
                                (context as DashboardTVActivity).notifyTopPicksAdapter("$categoryId")
                                (context as DashboardTVActivity).notifySeriesContinueWatchingAdapterFavorites(categoryId)
                            }
                        }
                        else if (source == "top_picks"){

                            // This follows the notifyItemInserted above, so every row is rebound,
                            // not only the new favourites row.
                            notifyDataSetChanged()
                            if (context is DashboardTVActivity){
                                (context as DashboardTVActivity).notifySeriesContinueWatchingAdapter()
                            }

                        }
                        else if (source == "continue_watching"){
                            notifyDataSetChanged()
                            if (context is DashboardTVActivity){
                                (context as DashboardTVActivity).notifyTopPicksAdapter()
                            }
                        }
                        else if (source == "updateFromfirebase"){
                            // Any mode below 2, including 0 and negatives, takes this path. It
                            // gathers the IDs of the favourite series as strings, skipping null
                            // IDs, and sends them to the top-picks refresh.
                            if (mode < 2) {
                                val streamIDLIst = ArrayList<String>()
                                try {
                                    if (favoriteSeriesModelClass.seriesList.isNotEmpty()) {
                                        for (series in favoriteSeriesModelClass.seriesList) {
                                            if (series.seriesID != null) {
                                                streamIDLIst.add(series.seriesID.toString())
                                            }
                                        }
                                    }
                                } catch (_: Exception) {
                                }
                                (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(
                                    streamIDLIst
                                )
                                (context as DashboardTVActivity).favoriteRowInsertedSeriesFirstTime("$source")
                                (context as DashboardTVActivity).notifySeriesContinueWatchingAdapterFavorites(categoryId)
                                // Copies the global AppConst.seriesStreamIDsToNotify into a new
                                // list before handing it over, so the callee gets its own list
                                // rather than the shared one.
                                if (AppConst.seriesStreamIDsToNotify.isNotEmpty()) {
                                    val streamIDList = ArrayList<String>()
                                    streamIDList.addAll(AppConst.seriesStreamIDsToNotify)
                                    (context as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeSeries(
                                        streamIDList
                                    )
                                }
                            }
                            else{
                                (context as DashboardTVActivity).notifyTopPicksAdapter()
                                (context as DashboardTVActivity).notifySeriesContinueWatchingAdapter()
                                if (AppConst.seriesStreamIDsToNotify.isNotEmpty()) {
                                    val streamIDList = ArrayList<String>()
                                    streamIDList.addAll(AppConst.seriesStreamIDsToNotify)
                                    (context as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeSeries(
                                        streamIDList
                                    )
                                }
                            }
                        }
                        else if (source == "resumed"){

                            (context as DashboardTVActivity).notifyTopPicksAdapter("$categoryId")
                            (context as DashboardTVActivity).notifySeriesContinueWatchingAdapterFavorites(categoryId)
                            (context as DashboardTVActivity).favoriteRowInsertedSeriesFirstTime("$source")
                        }

                        else if (source == "popup"){
                            if (context is DashboardTVActivity) {
                                (context as DashboardTVActivity).favoriteRowInsertedSeriesFirstTime("$source")
                                (context as DashboardTVActivity).notifyTopPicksAdapter()
                                (context as DashboardTVActivity).notifySeriesContinueWatchingAdapter()
                            }
                        }
                        else{
                            (context as DashboardTVActivity).notifyTopPicksAdapter("$categoryId")
                            (context as DashboardTVActivity).notifySeriesContinueWatchingAdapterFavorites(categoryId)

                        }
                    } catch (_: Exception) {
                    }
                } else {
                    // Updates the existing favourites row in place, writing the same object back
                    // at index 0. The counter is reset to the new list size, so 4 favourite series
                    // give a counter of 4.
                    val model = categoriesList[0]
                    model.liveStreamCategoryName = favoriteSeriesModelClass.liveStreamCategoryName
                    model.liveStreamCategoryID = favoriteSeriesModelClass.liveStreamCategoryID
                    model.seriesList = favoriteSeriesModelClass.seriesList
                    model.liveStreamCounter = favoriteSeriesModelClass.seriesList.size
                    categoriesList[0] = model
                    notifyItemChanged(0)
                    // This when has no else branch. Sources such as "resumed" or null get only the
                    // notifyItemChanged(0) above, with no dashboard callbacks.
                    when (source) {
                        "continue_watching" -> {
                            notifyDataSetChanged()
                            if (context is DashboardTVActivity){
                                (context as DashboardTVActivity).notifyTopPicksAdapter()
                            }
                        }
                        "top_picks" -> {

                            notifyDataSetChanged()
                            if (context is DashboardTVActivity){
                                (context as DashboardTVActivity).notifySeriesContinueWatchingAdapter()
                            }
                        }
                        "" -> {
                            (context as DashboardTVActivity).notifyTopPicksAdapter("$categoryId")
                            (context as DashboardTVActivity).notifySeriesContinueWatchingAdapterFavorites(categoryId)

                        }
                        "popup" -> {
                            if (context is DashboardTVActivity){
                                (context as DashboardTVActivity).notifyTopPicksAdapter()
                                (context as DashboardTVActivity).notifySeriesContinueWatchingAdapter()
                            }
                        }

                        "updateFromfirebase" -> {
                            try {
                                // Only the first two callbacks are guarded by the type check. The
                                // stream-ID notify below casts unconditionally and relies on the
                                // surrounding catch.
                                if (context != null && context is DashboardTVActivity) {
                                    (context as DashboardTVActivity).notifyTopPicksAdapter(categoryId)
                                    (context as DashboardTVActivity).notifySeriesContinueWatchingAdapterFavorites(categoryId)
                                }
                                if (AppConst.seriesStreamIDsToNotify.isNotEmpty()) {
                                    val streamIDList = ArrayList<String>()
                                    streamIDList.addAll(AppConst.seriesStreamIDsToNotify)
                                    (context as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeSeries(
                                        streamIDList
                                    )
                                }
                            }catch (_:Exception){

                            }
                        }
                    }
                }
            }
        }

    /**
     * Same insert-or-replace shape as addFavoritesInAdapter, but with no catch.
     * AppConst.isSeriesFragmentResumedFrom and mode choose which notifications and activity
     * refreshes follow.
     */
    fun updateAdapterAfterResume(favoriteSeriesModelClass: SeriesModelClass, mode: Int, categoryId: String?, streamIDList: ArrayList<String>) {
        if (categoriesList.size > 0) {
            if (categoriesList[0].liveStreamCategoryID!! != "-1") {
                categoriesList.add(0, favoriteSeriesModelClass)
                // For "search" or "Top_Picks_Adapter", the row is still inserted, but every
                // notification, including this adapter's own refresh, runs only for a
                // DashboardTVActivity host.
                if(AppConst.isSeriesFragmentResumedFrom == "search" || AppConst.isSeriesFragmentResumedFrom == "Top_Picks_Adapter"){
                    if (context is DashboardTVActivity){
                        (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(streamIDList)
                        (context as DashboardTVActivity).notifySeriesContinueWatchingAdapter()
                        notifyDataSetChanged()
                    }
                }else {
                    // Mode 1 requires a non-null categoryId because of the !!. It also refreshes
                    // the category row matching that ID.
                    if (mode == 1) {
                        notifyItemInserted(0)
                        if (context is DashboardTVActivity){
                            (context as DashboardTVActivity).notifyTopPicksAdapter()
                            (context as DashboardTVActivity).notifySeriesContinueWatchingAdapter()
                            (context as DashboardTVActivity).notifySeriesRowWithCategoryID(categoryId!!)
                            (context as DashboardTVActivity).favoriteRowInsertedSeriesFirstTime("")
                        }
                    }
                    else {
                        // Index 0 now holds the favoriteSeriesModelClass just inserted, so these
                        // copies assign its fields to themselves. The only real change is that
                        // liveStreamCounter becomes seriesList.size.
                        val model = categoriesList[0]
                        model.liveStreamCategoryName =
                            favoriteSeriesModelClass.liveStreamCategoryName
                        model.liveStreamCategoryID = favoriteSeriesModelClass.liveStreamCategoryID
                        model.seriesList = favoriteSeriesModelClass.seriesList
                        model.liveStreamCounter = favoriteSeriesModelClass.seriesList.size
                        categoriesList[0] = model
                        // Mode 0 refreshes everything. Any other mode besides 1 announces the
                        // insertion and also pushes streamIDList to the sub-adapters.
                        if (mode == 0) {
                            if (context is DashboardTVActivity){
                                (context as DashboardTVActivity).notifyTopPicksAdapter()
                                (context as DashboardTVActivity).notifySeriesContinueWatchingAdapter()
                                notifyDataSetChanged()
                            }
                        } else {
                            notifyItemInserted(0)
                            if (context is DashboardTVActivity){
                                (context as DashboardTVActivity).notifyTopPicksAdapter()
                                (context as DashboardTVActivity).notifySeriesContinueWatchingAdapter()
                                (context as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeSeries(
                                    streamIDList
                                )
                            }
                        }
                    }
                }
            } else {
                // Row 0 is already favourites, so it is updated in place, with the counter
                // recomputed from the new series list.
                val model = categoriesList[0]
                model.liveStreamCategoryName = favoriteSeriesModelClass.liveStreamCategoryName
                model.liveStreamCategoryID = favoriteSeriesModelClass.liveStreamCategoryID
                model.seriesList = favoriteSeriesModelClass.seriesList
                model.liveStreamCounter = favoriteSeriesModelClass.seriesList.size
                categoriesList[0] = model
                if(AppConst.isSeriesFragmentResumedFrom == "search" || AppConst.isSeriesFragmentResumedFrom == "Top_Picks_Adapter"){
                    (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(streamIDList)
                    (context as DashboardTVActivity).notifySeriesContinueWatchingAdapter()
                    notifyDataSetChanged()
                }else{
                    // Mode 0 rebinds row 0 and the row matching categoryId, which must be
                    // non-null.
                    if (mode == 0) {
                        if (context is DashboardTVActivity){
                            notifyItemChanged(0)
                            (context as DashboardTVActivity).notifySeriesRowWithCategoryID(categoryId!!)
                        }
                    } else {
                        // For non-zero modes, notifications go out only when
                        // isSeriesFragmentResumedFrom is "". For any other value, the list changes
                        // without any refresh being sent.
                        if (AppConst.isSeriesFragmentResumedFrom == ""){
                            if (context is DashboardTVActivity){
                                notifyItemChanged(0)
                                (context as DashboardTVActivity).notifyTopPicksAdapter()
                                (context as DashboardTVActivity).notifySeriesContinueWatchingAdapter()
                                (context as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeSeries(
                                    streamIDList
                                )
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Inserts or replaces the favourites row in the same way as the methods above, but always
     * redraws every row and never calls the activity. An empty list is left untouched.
     */
    fun updateAdapterFromTopPicks(favoriteSeriesModelClass: SeriesModelClass) {
        if (categoriesList.size > 0) {
            if (categoriesList[0].liveStreamCategoryID!! != "-1") {
                try {
                    categoriesList.add(0, favoriteSeriesModelClass)
                    notifyDataSetChanged()
                } catch (_: Exception) {
                }
            } else {
                val model = categoriesList[0]
                model.liveStreamCategoryName = favoriteSeriesModelClass.liveStreamCategoryName
                model.liveStreamCategoryID = favoriteSeriesModelClass.liveStreamCategoryID
                model.seriesList = favoriteSeriesModelClass.seriesList
                model.liveStreamCounter = favoriteSeriesModelClass.seriesList.size
                categoriesList[0] = model
                notifyDataSetChanged()
            }
        }
    }

}
