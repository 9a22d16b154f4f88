/*
 * Binds a row of favourite movie posters for a TV dashboard and handles the focus, click and
 * long-press actions on each card. Each card shows a name, an optional rating and a poster loaded
 * by Glide. A click opens MoviesInfoActivity with the item's fields as extras. A long press opens
 * a full-screen popup whose add-to-favourites tile deletes the favourite through Common.repo and
 * removes the card. Focusing a card lifts it, reports the row to DashboardTVActivity, samples the
 * poster with Palette and fades the shared background view to the poster's dominant colour. Two
 * main-thread handlers are shared by every card listener, and each focus change clears them.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

import kotlinx.coroutines.Dispatchers

import androidx.palette.graphics.Palette

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.activity.MoviesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import androidx.core.content.res.ResourcesCompat

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource

/**
 * getItemCount dereferences moviesList with !!, so the adapter needs a non-null list.
 * posterBGColorPalleteView is one view shared by all cards and is recoloured by whichever card
 * last kept focus. A rowIndex of -2 turns that recolouring off.
 */
class MovieFavoritesAdapter(
    val context: Context,
    val moviesList: ArrayList<LiveStreamsDBModel>?,
    private val posterBGColorPalleteView: View,
    private val rowIndex: Int,
    private val liveStreamDBHandler: LiveStreamDBHandler?,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<MovieFavoritesAdapter.ViewHolder>() {

    /**
     * Runs the delayed marquee and background-fade step. It is cleared on every focus change, so
     * only the latest focused card's step can run.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs the 170 ms lift-and-sample step, and is cleared together with handler.
     */
    private val handlerGetBitmap = Handler(Looper.getMainLooper())
    /**
     * Holds the most recently shown popup so the add-to-favourites click can dismiss it.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * These popup views are reassigned each time showAddToFavPopup runs and are read by
     * OnFocusChangeAccountListenerPopup to recolour tiles. They stay null until the first popup is
     * shown.
     */
    private var tv_watch_now: TextView? = null
    private var tv_watch_trailer: TextView? = null
    private var tv_add_to_fav: TextView? = null
    private var tv_view_details: TextView? = null
    private var iv_watch_now: ImageView? = null
    private var iv_watch_trailer: ImageView? = null
    private var iv_add_to_fav: ImageView? = null
    private var iv_view_details: ImageView? = null

    /**
     * position is the adapter position taken at long-press time. It is used later when the
     * add-to-favourites tile is clicked, so it refers to the list as it was when the popup opened.
     */
    private fun showAddToFavPopup(
        movieId: Int,
        categoryId: String?,
        position: Int,
        streamIcon: String?,
        name: String?
    ) {
        // The popup has no parent, so the layout root's own params are not applied. The window
        // size is set explicitly below.
        val popupView = LayoutInflater.from(context)
            .inflate(R.layout.show_add_to_fav_popup, null)
        popupWindow = PopupWindow(context)
        popupWindow?.contentView = popupView
        popupWindow?.animationStyle = R.style.Animation
        popupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // With touch turned off but focus on, the tiles are reached by D-pad focus while touch
        // events are not dispatched to the popup content.
        popupWindow?.isTouchable = false
        popupWindow?.isFocusable = true

        val clWatchNow = popupView.findViewById<ConstraintLayout>(R.id.cl_watch_now)
        val clWatchTrailer = popupView.findViewById<ConstraintLayout>(R.id.cl_watch_trailer)
        val clAddToFav = popupView.findViewById<ConstraintLayout>(R.id.cl_add_to_fav)
        val clViewDetails = popupView.findViewById<ConstraintLayout>(R.id.cl_view_details)
        tv_watch_now = popupView.findViewById<TextView>(R.id.tv_watch_now)
        tv_watch_trailer = popupView.findViewById<TextView>(R.id.tv_watch_trailer)
        tv_add_to_fav = popupView.findViewById<TextView>(R.id.tv_add_to_fav)
        tv_view_details = popupView.findViewById<TextView>(R.id.tv_view_details)
        iv_watch_now = popupView.findViewById<ImageView>(R.id.iv_watch_now)
        iv_watch_trailer = popupView.findViewById<ImageView>(R.id.iv_watch_trailer)
        iv_add_to_fav = popupView.findViewById<ImageView>(R.id.iv_add_to_fav)
        iv_view_details = popupView.findViewById<ImageView>(R.id.iv_view_details)
        val iv_poster = popupView.findViewById<ImageView>(R.id.iv_poster)
        val tv_movie_name = popupView.findViewById<TextView>(R.id.tv_movie_name)
        val tv_movie_name_secondary = popupView.findViewById<TextView>(R.id.tv_movie_name_secondary)

        // One listener instance serves all four tiles and tells them apart by view id.
        val onFocusChangeAccountListener = OnFocusChangeAccountListenerPopup()
        clWatchNow.onFocusChangeListener = onFocusChangeAccountListener
        clWatchTrailer.onFocusChangeListener = onFocusChangeAccountListener
        clAddToFav.onFocusChangeListener = onFocusChangeAccountListener
        clViewDetails.onFocusChangeListener = onFocusChangeAccountListener

        tv_movie_name.text = name

        // If the poster fails to load, the secondary name is revealed so the title still shows
        // over the placeholder. Returning false leaves Glide's normal target handling in place,
        // and any exception is swallowed.
        try {
            Glide.with(context)
                .asBitmap()
                .load(streamIcon)
                .placeholder(R.drawable.bg_poster_loading_failed)
                .apply(RequestOptions().centerCrop())
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        tv_movie_name_secondary.visibility = View.VISIBLE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(iv_poster)
        } catch (_: Exception) {
        }

        // Deletes the favourite in the background, then drops the item from this row
        clAddToFav.setOnClickListener {
            // The database delete runs on IO. The list edit and adapter notification then resume
            // on Main, because RecyclerView notifications must happen on the main thread. The
            // delete is keyed by the item's streamId and Common.getUserID(context).
            lifecycleScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    val favouriteDBModel = FavouriteDBModel()
                    favouriteDBModel.categoryID = moviesList?.get(position)?.categoryId
                    favouriteDBModel.name = moviesList?.get(position)?.name
                    favouriteDBModel.num = moviesList?.get(position)?.num
                    favouriteDBModel.userID = Common.getUserID(context)
                    Common.repo?.deleteFavourite(moviesList?.get(position)?.streamId, Common.getUserID(context))
                }

                // While items remain, only the removed slot is animated out. When the last item
                // goes, the dashboard resets focus for the now-empty row instead. Any exception,
                // such as an index out of range, is ignored.
                try {
                    moviesList?.removeAt(position)
                    if (!moviesList.isNullOrEmpty()) {
                        notifyItemRemoved(position)
                    } else {
                        (context as DashboardTVActivity).resetFocusOnFavoritesRowRemovalMovies()
                    }
                } catch (_: Exception) {
                }
            }
            // launch returns immediately, so the popup closes before the deletion and removal have
            // finished.
            popupWindow?.dismiss()
        }

        popupWindow?.setBackgroundDrawable(null)
        // The popup is centred with zero offset and, because it matches the parent in both
        // directions, covers the whole screen.
        popupWindow?.showAtLocation(popupView, Gravity.CENTER, 0, 0)
    }

    /**
     * Appends only when the list already holds at least one item, so a null or empty list stays
     * unchanged. A null model throws at the !! call. Otherwise every item is rebound.
     */
    fun addNewFavorite(model: LiveStreamsDBModel?) {
        if (!moviesList.isNullOrEmpty()) {
            moviesList.add(model!!)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return moviesList!!.size
    }

    /**
     * Each bind reads the item at the bound position. It wires a click, long-press and focus
     * listener, and each listener captures this position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val streamIcon = moviesList?.get(position)?.streamIcon
        // The streamId is converted with Common.parseIntZero and passed to the popup. It throws if
        // streamId is null.
        val movieId = Common.parseIntZero(moviesList?.get(position)?.streamId!!)
        holder.tvMovieName.text = moviesList[position].name
        holder.tvMovieNameSecondary?.text = moviesList[position].name
        // The favourite marker is always shown, since every card in this adapter is a favourite.
        holder.ivFavorite?.visibility = View.VISIBLE
        try {
            // A one-character rating gets ".0" appended, so "7" shows "7.0". "7.5" and "10" show
            // as they are. "0", an empty string or null hide the rating, and INVISIBLE keeps its
            // space in the layout.
            val ratingStr = moviesList[position].ratingFromTen
            if (ratingStr != null && !ratingStr.equals("")) {
                if (ratingStr == "0") {
                    holder.tvRating.visibility = View.INVISIBLE
                } else {
                    if (ratingStr.length == 1) {
                        holder.tvRating.text = "$ratingStr.0"
                    } else {
                        holder.tvRating.text = ratingStr
                    }
                    holder.tvRating.visibility = View.VISIBLE
                }
            } else {
                holder.tvRating.visibility = View.INVISIBLE
            }
        } catch (_: Exception) {
        }

        // This uses the same Glide pattern as the popup: a failed load reveals the secondary name
        // over the placeholder.
        try {
            Glide.with(context)
                .asBitmap()
                .load(streamIcon)
                .placeholder(R.drawable.bg_poster_loading_failed)
                .apply(RequestOptions().centerCrop())
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(holder.iv_playlist_icon)
        } catch (_: Exception) {
        }

        // The popup uses holder.adapterPosition rather than the bound position, so a card that has
        // shifted since binding still maps to its current item. While the holder is being removed,
        // the press is consumed with no popup. Returning true also stops the press from becoming a
        // click.
        holder.rlOuter.setOnLongClickListener {
            println(position)
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
            showAddToFavPopup(movieId, moviesList[currentPosition].categoryId, currentPosition, moviesList[currentPosition].streamIcon, moviesList[currentPosition].name)
            return@setOnLongClickListener true
        }

        // Unlike the long press, this uses the bind-time position both for the list lookup and for
        // the indexPosition extra.
        holder.rlOuter.setOnClickListener { view ->
            val launchActivity = Intent(view.context, MoviesInfoActivity::class.java)
                .putExtra("cover", moviesList[position].streamIcon)
                .putExtra("title", moviesList[position].name)
                .putExtra("streamID", moviesList[position].streamId)
                .putExtra("streamType", moviesList[position].streamType)
                .putExtra("containerExtension", moviesList[position].contaiinerExtension)
                .putExtra("categoryID", moviesList[position].categoryId)
                .putExtra("num", moviesList[position].num)
                .putExtra("url", moviesList[position].url)
                .putExtra("indexPosition", position)
                .putExtra("movieRating", moviesList[position].ratingFromTen)
            context.startActivity(launchActivity)
        }

        // A new focus listener is created on every bind so it captures this holder, the row index
        // and the bound position.
        holder.rlOuter.onFocusChangeListener =
            OnFocusChangeAccountListener(holder, rowIndex, position)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.poster_sub, parent, false)
        return ViewHolder(mView)
    }

    /**
     * Captures the holder's views at construction, so it acts on whichever item the holder showed
     * when bound.
     */
    inner class OnFocusChangeAccountListener(
        viewHolder: ViewHolder,
        private val index: Int,
        private val positionItems: Int
    ) : View.OnFocusChangeListener {

        private val view = viewHolder.rlOuter
        private val tvMovieName = viewHolder.tvMovieName
        private val cardView = viewHolder.cardView
        private val iv_playlist_icon = viewHolder.iv_playlist_icon

        /**
         * Despite the name, this animates translationY over 200 ms. Focus moves the card by the
         * focusedTranslationY dimension, and losing focus moves it to 1 pixel.
         */
        private fun performScaleYAnimation(f: Float) {
            val translationYAccountImageViewPayment =
                ObjectAnimator.ofFloat(view, "translationY", f)
            translationYAccountImageViewPayment.duration = 200
            translationYAccountImageViewPayment.start()
        }

        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Clearing both handlers first cancels pending lift, marquee and fade work from any
            // card in this adapter. Fast D-pad movement therefore only finishes the work of the
            // card that keeps focus.
            try {
                handler.removeCallbacksAndMessages(null)
            } catch (_: Exception) {
            }

            try {
                handlerGetBitmap.removeCallbacksAndMessages(null)
            } catch (_: Exception) {
            }

            if (hasFocus) {
                // Records the bound position in a global that other screens can read.
                AppConst.CURRENT_ITEM_INDEX = positionItems

                if (context is DashboardTVActivity) {
                    (context as DashboardTVActivity).onReceiveRowIndex(index)
                }

                // After 170 ms of steady focus, the card is lifted and its poster is read from the
                // drawing cache for colour sampling.
                handlerGetBitmap.postDelayed({
                    performScaleYAnimation(
                        context.resources.getDimensionPixelSize(R.dimen.focusedTranslationY).toFloat()
                    )
                    iv_playlist_icon.isDrawingCacheEnabled = true
                    // drawingCache can be null if the view has not been drawn. The !! below then
                    // throws, the catch swallows it, and the marquee and fade are skipped.
                    val bitm: Bitmap? = iv_playlist_icon.drawingCache

                    try {
                        // Palette generates asynchronously. Its callback waits another 1000 ms, so
                        // the marquee and fade start about 1170 ms after focus plus the palette
                        // time.
                        Palette.from(bitm!!).generate { generatePallete ->
                            handler.postDelayed({
                                //set movie name text marquee
                                try {
                                    // Selecting the TextView lets a marquee-configured name
                                    // scroll.
                                    tvMovieName.isSelected = true
                                } catch (_: Exception) {
                                }
                                //set bg color according to selected poster
                                try {
                                    // A row index of -2 leaves the shared background unchanged.
                                    if (index != -2) {
                                        // The fade starts from the current solid background
                                        // colour, or from 0 (fully transparent) when the
                                        // background is not a ColorDrawable.
                                        val startColor: Int =
                                            if (posterBGColorPalleteView.background is ColorDrawable) {
                                                (posterBGColorPalleteView.background as ColorDrawable).color
                                            } else {
                                                0
                                            }
                                        // ArgbEvaluator interpolates each channel over 1000 ms to
                                        // the dominant swatch colour. The argument 1 is the
                                        // default returned when Palette finds no dominant swatch.
                                        val bgColorFadeInEffect = ObjectAnimator
                                            .ofObject(
                                                posterBGColorPalleteView,
                                                "backgroundColor",
                                                ArgbEvaluator(),
                                                startColor,
                                                generatePallete?.getDominantColor(1)
                                            )
                                        bgColorFadeInEffect.duration = 1000
                                        bgColorFadeInEffect.start()
                                    }
                                } catch (_ :Exception) {}
                            }, 1000)
                        }
                    } catch (_: Exception) {
                    }
                }, 170)

            } else {
                // Losing focus lowers the card at once with no delay. The handler clear above has
                // already cancelled any pending lift for it.
                performScaleYAnimation(1f)
            }
        }
    }

    /**
     * A focused popup tile gets a white icon and label and grows to 1.15 times its size. A tile
     * that loses focus returns to text_color_add_to_fav_popup at normal size. The views are the
     * adapter fields set in showAddToFavPopup, and safe calls skip any that are still null.
     */
    inner class OnFocusChangeAccountListenerPopup : View.OnFocusChangeListener {
        /**
         * The X and Y scale animations run separately for 300 ms each, and together they scale the
         * tile uniformly.
         */
        private fun performScaleXAnimation(f: Float, view: View) {
            val scaleXAccountImageViewPayment = ObjectAnimator.ofFloat(view, "scaleX", f)
            scaleXAccountImageViewPayment.duration = 300
            scaleXAccountImageViewPayment.start()
        }

        private fun performScaleYAnimation(f: Float, view: View) {
            val scaleYAccountImageViewPayment = ObjectAnimator.ofFloat(view, "scaleY", f)
            scaleYAccountImageViewPayment.duration = 300
            scaleYAccountImageViewPayment.start()
        }

        /**
         * A view whose id matches none of the four tiles is not recoloured, but it is still
         * scaled.
         */
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                if (view.id == R.id.cl_watch_now) {
                    iv_watch_now?.setColorFilter(
                        ResourcesCompat.getColor(context.resources, R.color.white, null),
                        PorterDuff.Mode.SRC_IN
                    )
                    tv_watch_now?.setTextColor(context.resources.getColor(R.color.white))
                } else if (view.id == R.id.cl_watch_trailer) {
                    iv_watch_trailer?.setColorFilter(
                        ResourcesCompat.getColor(context.resources, R.color.white, null),
                        PorterDuff.Mode.SRC_IN
                    )
                    tv_watch_trailer?.setTextColor(context.resources.getColor(R.color.white))
                } else if (view.id == R.id.cl_add_to_fav) {
                    iv_add_to_fav?.setColorFilter(
                        ResourcesCompat.getColor(context.resources, R.color.white, null),
                        PorterDuff.Mode.SRC_IN
                    )
                    tv_add_to_fav?.setTextColor(context.resources.getColor(R.color.white))
                } else if (view.id == R.id.cl_view_details) {
                    iv_view_details?.setColorFilter(
                        ResourcesCompat.getColor(context.resources, R.color.white, null),
                        PorterDuff.Mode.SRC_IN
                    )
                    tv_view_details?.setTextColor(context.resources.getColor(R.color.white))
                }

                performScaleXAnimation(1.15f, view)
                performScaleYAnimation(1.15f, view)
            } else {
                if (view.id == R.id.cl_watch_now) {
                    iv_watch_now?.setColorFilter(
                        ResourcesCompat.getColor(context.resources, R.color.text_color_add_to_fav_popup, null),
                        PorterDuff.Mode.SRC_IN
                    )
                    tv_watch_now?.setTextColor(context.resources.getColor(R.color.text_color_add_to_fav_popup))
                } else if (view.id == R.id.cl_watch_trailer) {
                    iv_watch_trailer?.setColorFilter(
                        ResourcesCompat.getColor(context.resources, R.color.text_color_add_to_fav_popup, null),
                        PorterDuff.Mode.SRC_IN
                    )
                    tv_watch_trailer?.setTextColor(context.resources.getColor(R.color.text_color_add_to_fav_popup))
                } else if (view.id == R.id.cl_add_to_fav) {
                    iv_add_to_fav?.setColorFilter(
                        ResourcesCompat.getColor(context.resources, R.color.text_color_add_to_fav_popup, null),
                        PorterDuff.Mode.SRC_IN
                    )
                    tv_add_to_fav?.setTextColor(context.resources.getColor(R.color.text_color_add_to_fav_popup))
                } else if (view.id == R.id.cl_view_details) {
                    iv_view_details?.setColorFilter(
                        ResourcesCompat.getColor(context.resources, R.color.text_color_add_to_fav_popup, null),
                        PorterDuff.Mode.SRC_IN
                    )
                    tv_view_details?.setTextColor(context.resources.getColor(R.color.text_color_add_to_fav_popup))
                }
                performScaleXAnimation(1f, view)
                performScaleYAnimation(1f, view)
            }
        }
    }

    /**
     * Each view is looked up once per holder. The secondary name and favourite icon are nullable
     * and are accessed with safe calls in the bind and load code.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_playlist_icon: ImageView = itemView.findViewById(R.id.iv_playlist_icon)
        var rlOuter: androidx.constraintlayout.widget.ConstraintLayout = itemView.findViewById(R.id.rl_outer)
        var cardView: CardView = itemView.findViewById<CardView>(R.id.cardView)
        var tvMovieName: TextView = itemView.findViewById(R.id.tv_movie_name)
        var tvRating: TextView = itemView.findViewById(R.id.tv_rating)
        var tvMovieNameSecondary: TextView? = itemView.findViewById(R.id.tv_movie_name_secondary)
        var ivFavorite: ImageView? = itemView.findViewById(R.id.iv_add_to_fav)
    }
}
