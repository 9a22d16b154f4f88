/*
 * Binds each cast member's name, using an empty string for null. Its photo comes from the TMDB
 * image host when the member has a profile path, otherwise from the backdrop URL given to the
 * adapter; with neither, no image is requested.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBCastsCallback

/**
 * The TMDB cast row of the movie and series screens: photo and name of each member. A member with
 * no photo shows the backdrop of the title instead.
 */
class CastAndCrewAdapter(
    private val castList: List<TMDBCastsCallback.Cast>,
    private val context: Context?,
    private val focusable: Boolean,
    private val backdrop: String?
) : RecyclerView.Adapter<CastAndCrewAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivProfile: ImageView? = itemView.findViewById(R.id.iv_profile_image)
        val tvName: TextView? = itemView.findViewById(R.id.tv_cast_name)
    }

    override fun getItemCount(): Int = castList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // A null context falls back to the parent's, so the adapter can be built without one.
        val view = LayoutInflater.from(context ?: parent.context).inflate(R.layout.cast_and_crew, parent, false)
        // Focusability is fixed per adapter at inflation, so the same layout serves both focusable
        // and non-focusable rows.
        view.isFocusable = focusable
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cast = castList[position]
        holder.tvName?.text = cast.name ?: ""
        val photo = cast.profilePath
        if (!photo.isNullOrEmpty()) {
            // The profile path is appended as it stands to the fixed w185 base.
            holder.ivProfile?.load("https://image.tmdb.org/t/p/w185$photo")
        } else if (!backdrop.isNullOrEmpty()) {
            holder.ivProfile?.load(backdrop)
        }
    }
}
