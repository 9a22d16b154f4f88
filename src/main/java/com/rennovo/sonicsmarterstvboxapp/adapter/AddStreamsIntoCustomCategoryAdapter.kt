/*
 * Keeps, for one stream type, an untouched copy of the given list as the search source, plus a
 * shown list that filtering replaces and reloadDataSet restores. The selection maps are passed in
 * by the caller and edited in place, so the caller sees every change; only the map for the current
 * adapterType is touched. Each toggle recounts that map and reports the count to
 * AddIntoCustomCategoriesActivity. Each filter result tells that screen whether anything matched.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.AddIntoCustomCategoriesActivity
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlin.jvm.internal.Ref

/**
 * The streams of one category (live, vod or series, by adapterType) on the "add into custom
 * category" screen. A click selects or unselects a stream; the selection is kept in the two maps,
 * keyed by stream id (series id for series), and its size is shown by the screen. The search box
 * filters the shown streams by name; reloadDataSet shows them all again.
 */
class AddStreamsIntoCustomCategoryAdapter(
    private val context: Context,
    liveList: ArrayList<LiveStreamsDBModel>,
    vodList: ArrayList<LiveStreamsDBModel>,
    seriesList: ArrayList<SeriesDBModel>,
    private val adapterType: String,
    val hashMappedOldSelectedData: LinkedHashMap<String, LiveStreamsDBModel>,
    val hashMappedOldSelectedDataSeries: LinkedHashMap<String, SeriesDBModel>,
    private var selectedItemsLiveMovies: Int
) : RecyclerView.Adapter<AddStreamsIntoCustomCategoryAdapter.ViewHolder>(), Filterable {

    /**
     * Full lists copied at construction. Filtering always searches these, never the shown lists,
     * so a narrower query after a wider one still sees every stream.
     */
    private val allLive = ArrayList(liveList)
    private val allVod = ArrayList(vodList)
    private val allSeries = ArrayList(seriesList)
    /**
     * The shown lists, read by getItemCount, onBindViewHolder and toggle; their contents change,
     * but the list objects stay the same.
     */
    val liveStreamsList = ArrayList(liveList)
    val movieStreamsList = ArrayList(vodList)
    val seriesStreamsList = ArrayList(seriesList)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPoster: ImageView? = itemView.findViewById(R.id.iv_playlist_icon)
        val tvMovieName: TextView? = itemView.findViewById(R.id.tv_movie_name)
        val tvMovieNameSecondary: TextView? = itemView.findViewById(R.id.tv_movie_name_secondary)
        val ivSelected: ImageView? = itemView.findViewById(R.id.iv_add_to_fav)
        val containerLock: LinearLayout? = itemView.findViewById(R.id.container_lock)
    }

    /**
     * Any value set here is overwritten by the next toggle, which recounts from the map.
     */
    fun setSelectedItemsLiveMovies(count: Int) {
        selectedItemsLiveMovies = count
    }

    fun reloadDataSet() {
        liveStreamsList.clear(); liveStreamsList.addAll(allLive)
        movieStreamsList.clear(); movieStreamsList.addAll(allVod)
        seriesStreamsList.clear(); seriesStreamsList.addAll(allSeries)
        notifyDataSetChanged()
    }

    /**
     * Any type other than "live" or "vod" counts the series list.
     */
    override fun getItemCount(): Int = when (adapterType) {
        "live" -> liveStreamsList.size
        "vod" -> movieStreamsList.size
        else -> seriesStreamsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.poster_sub, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val id: String
        val name: String?
        val image: String?
        val categoryId: String?
        val selected: Boolean
        if (adapterType == "series") {
            val model = seriesStreamsList[position]
            id = model.seriesID.toString(); name = model.name; image = model.cover; categoryId = model.categoryId
            // A row shows as selected when its id is a key in the map, so the selection survives
            // filtering and rebinding.
            selected = hashMappedOldSelectedDataSeries.containsKey(id)
        } else {
            val model = if (adapterType == "live") liveStreamsList[position] else movieStreamsList[position]
            id = model.streamId.toString(); name = model.name; image = model.streamIcon; categoryId = model.categoryId
            selected = hashMappedOldSelectedData.containsKey(id)
        }
        val isStreamBlocked = Ref.BooleanRef()
        // The flag is held in a Ref so the same holder object can be handed to the poster listener
        // below.
        isStreamBlocked.element = Common.isAdultContent(categoryId)
        // The lock container is shown exactly when Common.isAdultContent returns true for the
        // row's category.
        holder.containerLock?.visibility = if (isStreamBlocked.element) View.VISIBLE else View.GONE
        holder.tvMovieName?.text = name
        holder.tvMovieNameSecondary?.text = name
        holder.ivSelected?.setImageResource(if (selected) R.drawable.icon_select_all_green_2 else R.drawable.icon_unselect)
        holder.ivPoster?.load(image) {
            listener(
                when (adapterType) {
                    "live" -> MovieNameVisibilityListener1(isStreamBlocked, holder)
                    "vod" -> MovieNameVisibilityListener2(isStreamBlocked, holder)
                    else -> MovieNameVisibilityListener3(isStreamBlocked, holder)
                }
            )
        }
        // The position is read at click time from bindingAdapterPosition, since filtering can move
        // the row after it was bound.
        holder.itemView.setOnClickListener { toggle(holder.bindingAdapterPosition) }
    }

    private fun toggle(position: Int) {
        // NO_POSITION means the row is no longer bound to data, so the click is ignored.
        if (position == RecyclerView.NO_POSITION) return
        if (adapterType == "series") {
            val model = seriesStreamsList[position]
            val key = model.seriesID.toString()
            // remove returns null when the key was absent, and then the model is added; otherwise
            // the remove itself unselects it. Clicking id 42 twice with nothing else selected adds
            // it and then removes it, and the count goes 1 then 0.
            if (hashMappedOldSelectedDataSeries.remove(key) == null) hashMappedOldSelectedDataSeries[key] = model
            selectedItemsLiveMovies = hashMappedOldSelectedDataSeries.size
        } else {
            val model = if (adapterType == "live") liveStreamsList[position] else movieStreamsList[position]
            val key = model.streamId.toString()
            if (hashMappedOldSelectedData.remove(key) == null) hashMappedOldSelectedData[key] = model
            selectedItemsLiveMovies = hashMappedOldSelectedData.size
        }
        // Only this row is redrawn, to update its selection icon.
        notifyItemChanged(position)
        (context as? AddIntoCustomCategoriesActivity)?.updateSelectedItemsCount(selectedItemsLiveMovies)
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // The query is lowercased like each name, making the match case-insensitive. An empty
            // or null query matches every stream with a non-null name, and streams with null names
            // never match.
            val query = constraint?.toString()?.lowercase() ?: ""
            val results = FilterResults()
            results.values = when (adapterType) {
                "live" -> allLive.filter { it.name?.lowercase()?.contains(query) == true }
                "vod" -> allVod.filter { it.name?.lowercase()?.contains(query) == true }
                else -> allSeries.filter { it.name?.lowercase()?.contains(query) == true }
            }
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A missing or non-list result is treated as no matches.
            val found = results?.values as? List<Any> ?: emptyList()
            when (adapterType) {
                "live" -> { liveStreamsList.clear(); liveStreamsList.addAll(found as List<LiveStreamsDBModel>) }
                "vod" -> { movieStreamsList.clear(); movieStreamsList.addAll(found as List<LiveStreamsDBModel>) }
                else -> { seriesStreamsList.clear(); seriesStreamsList.addAll(found as List<SeriesDBModel>) }
            }
            notifyDataSetChanged()
            (context as? AddIntoCustomCategoriesActivity)?.contentLoading(false, found.isNotEmpty())
        }
    }
}
