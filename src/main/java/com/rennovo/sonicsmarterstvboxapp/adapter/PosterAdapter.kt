/*
 * Supplies one row per ModalDemo by inflating the poster layout, which holds a nested
 * DpadRecyclerView and a category title. The ViewHolder looks those views up once when it is
 * created. Binding leaves a row's views as inflated.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.model.ModalDemo

/**
 * The cr view is kept as posterBGColorPalleteView.
 */
class PosterAdapter(private var simplePosters: ArrayList<ModalDemo>?, cr: View) :
    RecyclerView.Adapter<PosterAdapter.ViewHolder>() {
    var posterBGColorPalleteView: View = cr
    private val handler: Handler = Handler()
    /**
     * A RecycledViewPool lets several recycler views that are given it share cached item views.
     */
    var viewPool = RecyclerView.RecycledViewPool()
    private var mRecyclerView: RecyclerView? = null

    override fun getItemCount(): Int {
        // The list is force-unwrapped, so a null list throws when RecyclerView asks for the count.
        return simplePosters!!.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Keeps a reference to the RecyclerView this adapter is attached to.
        mRecyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.poster, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both lookups use hard casts, so the poster layout must contain these ids with these
         * types or building the holder throws.
         */
        var mainRecyclerView: DpadRecyclerView = itemView.findViewById<View>(R.id.mainRecyclerView) as DpadRecyclerView
        var categoryName: TextView = itemView.findViewById<View>(R.id.category_name) as TextView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


    }
}
