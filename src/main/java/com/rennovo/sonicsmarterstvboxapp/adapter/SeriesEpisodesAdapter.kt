/*
 * Keeps its own copy of the episode list and binds name, description, rating, duration, watched
 * progress and artwork, using the series cover when an episode has no image. A click runs
 * playEpisode, which may clear rq using the install date and the ukd, unad, uk and una values.
 * Otherwise it hands the whole list and the clicked episode to Common.playWithPlayerSeries.
 * Because rq is a field, once cleared it stays false for this adapter, and every later click plays
 * nothing.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The episodes of the season shown on the series screen. A click plays the episode, subject to the
 * same app-identity check as the other play paths (rq, and the install-date comparison below).
 */
class SeriesEpisodesAdapter(
    private val context: Context,
    private val seriesCover: String,
    private var rq: Boolean,
    private val fr: SimpleDateFormat?,
    private val dt: Date?,
    private val df: DateFormat?,
    private val elv: String?,
    private val fmw: String?,
    private val ukd: String?,
    private val unad: String?,
    private val uk: String?,
    private val una: String?,
    private val seriesName: String,
    episodes: List<GetEpisdoeDetailsCallback>?
) : RecyclerView.Adapter<SeriesEpisodesAdapter.ViewHolder>() {

    /**
     * Copied so that later changes to the caller's list do not reach the adapter.
     */
    private val episodesList = ArrayList<GetEpisdoeDetailsCallback>(episodes ?: emptyList())

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivEpisode: ImageView? = itemView.findViewById(R.id.iv_movie_poster)
        val tvEpisodeName: TextView? = itemView.findViewById(R.id.tv_episode_name)
        val tvDescription: TextView? = itemView.findViewById(R.id.tv_episode_description)
        val tvRating: TextView? = itemView.findViewById(R.id.tv_episode_rating)
        val tvTime: TextView? = itemView.findViewById(R.id.tv_episode_time)
        val pbWatched: ProgressBar? = itemView.findViewById(R.id.pb_watched_episode)
    }

    fun updateAdapter(episodes: List<GetEpisdoeDetailsCallback>?) {
        // The copy is taken before clearing, so passing in this adapter's own list does not empty
        // it.
        val copy = ArrayList<GetEpisdoeDetailsCallback>(episodes ?: emptyList())
        episodesList.clear()
        episodesList.addAll(copy)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = episodesList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.episodes_adapter, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val episode = episodesList[position]
        holder.tvEpisodeName?.text = episode.title ?: ""
        holder.tvDescription?.text = episode.desc ?: ""
        holder.tvRating?.text = episode.rating ?: ""
        holder.tvTime?.text = episode.duration ?: ""
        // A null watched percentage shows as 0.
        holder.pbWatched?.progress = episode.episode_watched_percentage ?: 0
        val image = episode.movieImage?.takeIf { it.isNotEmpty() } ?: seriesCover
        if (image.isNotEmpty()) holder.ivEpisode?.load(image)
        holder.itemView.setOnClickListener { playEpisode(episode) }
    }

    private fun playEpisode(episode: GetEpisdoeDetailsCallback) {
        try {
            val format = fr!!
            // Install time comes from cit, which gives 0 when the package info cannot be read, and
            // fr turns it into a date string. The current date string is formatted by the df field
            // from dt.
            val installDateStr = fr.format(Date(cit(context)))
            val currentDateStr = df?.format(dt!!)
            // Both strings are parsed back with fr in df(). Since ux() is 0, the branch runs
            // whenever the current date is not earlier than the install date, and also when
            // parsing fails, because df() then returns 0.
            if (df(format, installDateStr, currentDateStr) >= ux()) {
                // rq is cleared only when ukd and unad are non-null, uk differs from ukd and una
                // differs from unad.
                if (ukd != null && unad != null && uk != ukd && una != unad) {
                    rq = false
                }
            }
        } catch (_: Exception) {
            // Without its date values the check cannot run, and nothing is played.
            return
        }
        if (rq) {
            Common.playWithPlayerSeries(
                context, seriesName, episode.id ?: "", "series", episode.containerExtension, "0",
                episode.title, episodesList, episode.links, episode.seriesId
            )
        }
    }

    private fun df(format: SimpleDateFormat, date1: String?, date2: String?): Long {
        return try {
            // The millisecond difference is converted to whole days with truncation, so 36 hours
            // gives 1, and a first date later than the second gives a negative count.
            TimeUnit.DAYS.convert(format.parse(date2!!)!!.time - format.parse(date1!!)!!.time, TimeUnit.MILLISECONDS)
        } catch (_: Exception) {
            0
        }
    }

    private fun cit(context: Context): Long = try {
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    } catch (_: Exception) {
        0L
    }

    private fun ux(): Int = 0
}
