/*
 * Shows live channels from search results as poster cards in a RecyclerView, one
 * XMLTVProgrammePojo per row. Binding a row sets its lock overlay for adult categories, loads the
 * logo with Coil, shows the favourite marker from AppConst.liveFavouritesList and chooses the
 * selected or normal background. Clicking an unlocked row asks DashboardTVActivity to fetch that
 * channel's programs. Clicking a locked row opens a password dialog with this adapter as its
 * listener, and onSubmitButtonPressed then replays the stored click. Focus listeners share one
 * main-thread handler, which they use to delay the title's selected state.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale

class LeftSideChannelsSearch(
    private val context: Context?,
    private val programsList: ArrayList<XMLTVProgrammePojo>?,
    selectedChannelPosition: Int,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<LeftSideChannelsSearch.ViewHolder>(), CustomKeyboardCallbackListener {

    /**
     * Holds the highlighted row, with -1 meaning none. The constructor value is copied in by init,
     * and onBindViewHolder compares each position with it to pick the background.
     */
    private var selectedChannelPosition = -1
    /**
     * Every focus listener shares this handler. Each focus change clears all of its pending work,
     * so only the most recently focused row's delayed title selection can still run.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the last clicked row and its stream ID, for onSubmitButtonPressed to use after the
     * password dialog. They stay -1 and empty until the first click.
     */
    private var selectedPositionByUser = -1
    private var selectedStreamIDByUser = ""

    init {
        this.selectedChannelPosition = selectedChannelPosition
    }

    /**
     * Scans the global favourites list for a matching stream ID and stops at the first hit; a
     * match shows the favourite icon. Any exception is swallowed and leaves the icon's visibility
     * as it was.
     */
    private fun checkFavoriteStatus(streamId: String, holder: ViewHolder) {
        try {
            var favStatus = ""
            for (liveStreamDBModel in AppConst.liveFavouritesList) {
                if (liveStreamDBModel.streamId == streamId) {
                    favStatus = "available"
                    break
                }
            }
            if ("available" == favStatus) {
                holder.ivFavorite?.visibility = View.VISIBLE
            } else {
                holder.ivFavorite?.visibility = View.GONE
            }

        } catch (e: Exception) {

        }
    }

    private fun fetchPrograms(eventId: String, status: String) {
        if (context is DashboardTVActivity) {
            context.fetchChannelPrograms(eventId, status)
        }
    }

    /**
     * Clicking the row that is already selected does nothing. The new position is stored even for
     * M3U app types, but the program fetch and the redraw happen only when the app type does not
     * contain TYPE_M3U.
     */
    private fun leftSideChannelClicked(position: Int, streamID: String) {
        if (selectedChannelPosition != position) {
            selectedChannelPosition = position

            // FETCH PROGRAMS
            if (Common.getCurrentAPPType(context!!)?.contains(AppConst.TYPE_M3U) != true) {
                fetchPrograms(streamID, "false")
                // A full redraw lets the previously selected row drop the selected background and
                // the new row take it.
                notifyDataSetChanged()
            }

        }
    }

    private fun setChannelIcon(is_blocked:Boolean, holder: ViewHolder, posterUrl: String) {
        try {

            // Blocked rows return before any image request is built, so no logo is loaded for
            // them.
            if (is_blocked) {
                return
            }

            val imageLoader = Coil.imageLoader(holder.iv_channel_icon.context)
            val request = ImageRequest.Builder(holder.iv_channel_icon.context).data(posterUrl)
                .target(holder.iv_channel_icon)

            // The same failure drawable fills the placeholder, error and fallback slots.
            request.placeholder(AppResources.drawable.bg_poster_loading_failed)
            request.error(AppResources.drawable.bg_poster_loading_failed)
            request.fallback(AppResources.drawable.bg_poster_loading_failed)

            request.scale(Scale.FILL)
            request.crossfade(750)
            // Turning off hardware bitmaps while allowing bitmap conversion makes the loaded image
            // a regular software bitmap. The crossfade above lasts 750 ms.
            request.allowHardware(false)
            request.allowConversionToBitmap(true)

            // The secondary title stands in for the logo. It is hidden once the logo loads and
            // shown again if loading fails.
            request.listener(object : ImageRequest.Listener {
                override fun onSuccess(
                    request: ImageRequest,
                    result: SuccessResult
                ) {
                    super.onSuccess(request, result)
                    try {
                        if (!is_blocked){
                            holder.tvMovieNameSecondary?.visibility = View.GONE
                        }

                    } catch (_: Exception) {
                    }
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    super.onError(request, result)
                    try {
                        if (!is_blocked) {
                            holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                        }
                    } catch (_: Exception) {
                    }
                }
            })
            val imageRequest = request.build()
            imageLoader.enqueue(imageRequest)

        } catch (_: Exception) {
        }
    }



    /**
     * Clears the list passed to the constructor in place, so the caller's list is emptied too, and
     * then redraws.
     */
    fun clearDataSet() {
        try {
            programsList?.clear()
            notifyDataSetChanged()
        } catch (e: Exception) {

        }
    }

    override fun getItemCount(): Int {
        return programsList?.size ?: 0
    }

    //CustomKeyboardCallbackListener start
    override fun onSubmitButtonPressed() {
        leftSideChannelClicked(selectedPositionByUser, selectedStreamIDByUser)
    }

    override fun onCancelButtonPressed() {

    }
    //CustomKeyboardCallbackListener end

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        var is_blocked = false
        val title = programsList?.get(position)?.liveName
        val streamID = programsList?.get(position)?.liveStreamID ?: ""
        val poster = programsList?.get(position)?.liveLogo ?: ""

        if (position != -1) {
            try {
                // Only the category ID decides whether a row is locked. A locked row shows the
                // shadow and the lock container, and an unlocked row hides both.
                is_blocked = Common.isAdultContent(programsList?.get(position)?.liveCategoryId)
                if (is_blocked) {
                    holder.shadowTop?.visibility = View.VISIBLE
                    holder.containerLock?.visibility = View.VISIBLE
                } else {
                    holder.shadowTop?.visibility = View.GONE
                    holder.containerLock?.visibility = View.GONE
                }

                // Apostrophes become spaces, so "Kid's TV" is shown as "Kid s TV".
                val cleanTitle = title?.trim()?.replace("'", " ")


                if (is_blocked){
                    holder.tvMovieNameSecondary?.visibility = View.GONE
                } else {
                    holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                    holder.tvMovieNameSecondary?.text = cleanTitle
                }

                holder.tvMovieName.text = cleanTitle
                holder.tvMovieRating?.visibility = View.GONE
                holder.iv_playlist_icon.visibility = View.GONE
                holder.iv_channel_icon.visibility = View.VISIBLE

                setChannelIcon(is_blocked, holder, poster)
                checkFavoriteStatus(streamID, holder)

                // The listener captures the bound position and stream ID. Every click records
                // them, so onSubmitButtonPressed can use them if the password dialog is submitted.
                holder.rlOuter.setOnClickListener {
                    selectedPositionByUser = position
                    selectedStreamIDByUser = streamID

                    if (!is_blocked) {
                        leftSideChannelClicked(position, streamID)
                    } else {
                        Common.showPasswordDialog(context, this@LeftSideChannelsSearch, lifecycleScope)
                    }
                }

                if (selectedChannelPosition == position) {
                    holder.rlOuter.setBackgroundResource(AppResources.drawable.selector_program_channel_selected)
                } else {
                    holder.rlOuter.setBackgroundResource(AppResources.drawable.selector_program_channel_search)
                }

                // A new focus listener is attached on each bind so that it carries this row's
                // position.
                holder.rlOuter.onFocusChangeListener =
                    OnFocusChangeAccountListener(
                        holder,
                        position
                    )

            } catch (e: Exception) {

            }

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(AppResources.layout.poster_sub_live_channels_small, parent, false)
        )
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var iv_playlist_icon: ImageView = itemView.findViewById(AppResources.id.iv_playlist_icon)
        var iv_channel_icon: ImageView = itemView.findViewById(AppResources.id.iv_channel_icon)
        var rlOuter: ConstraintLayout = itemView.findViewById(AppResources.id.rl_outer_channel)
        var cardView: CardView = itemView.findViewById(AppResources.id.cardView)
        var tvMovieName: TextView = itemView.findViewById(AppResources.id.tv_movie_name)
        var tvMovieNameSecondary: TextView? = itemView.findViewById(AppResources.id.tv_movie_name_secondary)
        var ivFavorite: ImageView? = itemView.findViewById(AppResources.id.iv_add_to_fav)
        var shadowTop: View? = itemView.findViewById(AppResources.id.shadow_top)
        var tvMovieRating: TextView? = itemView.findViewById(AppResources.id.tv_rating)
        var containerLock: LinearLayout? = itemView.findViewById(AppResources.id.container_lock)

    }

    /**
     * Handles focus on one row. Its fields are taken from the holder when the listener is built.
     */
    inner class OnFocusChangeAccountListener(
        viewHolder: ViewHolder,
        private val itemIndex: Int?
    ) :
        View.OnFocusChangeListener {
        private val view: View = viewHolder.rlOuter
        private val tvMovieName: TextView = viewHolder.tvMovieName
        private val cardView: CardView = viewHolder.cardView
        private val iv_playlist_icon: ImageView = viewHolder.iv_playlist_icon

        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {

            try {
                // Passing a null token removes all callbacks and messages on the shared handler,
                // including a pending title selection queued by another row.
                handler.removeCallbacksAndMessages(null)
            } catch (_: Exception) {
            }

            if (context is DashboardTVActivity){
                // The dashboard is told to pause animation on every focus change, whether focus is
                // gained or lost.
                context.pauseRecyclerviewAnimationInMasterSearch(true)
            }

            if (hasFocus) {
                // Records the focused row in a global index. itemIndex is always the non-null
                // position given at bind time.
                AppConst.CURRENT_ITEM_INDEX = itemIndex!!
                try {

                    // The title becomes selected after a one-second delay. With marquee
                    // ellipsizing set on the TextView, selection is what starts the text
                    // scrolling.
                    handler.postDelayed({
                        tvMovieName.isSelected = true
                    }, 1000)

                } catch (_: Exception) {
                }

            } else {
                try {
                    // Focus loss clears the selection at once, so the title stops scrolling.
                    tvMovieName.isSelected = false

                } catch (e: Exception) {
                }

            }

        }
    }
}
