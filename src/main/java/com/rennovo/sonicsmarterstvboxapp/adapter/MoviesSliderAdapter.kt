/*
 * Binds a list of recent movie and series entries into slider cards that show a title,
 * description, rating and a Glide-loaded backdrop. Items in adult categories show a lock overlay
 * and open a password dialog when clicked. The dialog's submit callback opens the same info screen
 * a normal click would. A click stores the position, stream ID and type in fields that
 * onSubmitButtonPressed reads later, so these fields are set before the dialog appears. On focus,
 * a card scales up, reports itself to a DashboardTVActivity host and can tint a shared background
 * view with the poster's dominant color.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.activity.MoviesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.activity.SeriesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

/**
 * sliderImages is the caller's list object itself, so updateDataSet clears and refills that same
 * list. type is passed to the repository lookup for custom categories and to the dashboard focus
 * callback.
 */
class MoviesSliderAdapter(
    val context: Context,
    val sliderImages: ArrayList<RecentMoviesInfoModel>,
    val posterBGColorPalleteView: View,
    val type : String,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<MoviesSliderAdapter.ViewHolder>(),
    CustomKeyboardCallbackListener {

    /**
     * These three fields are set by the click listener before it either opens the info screen or
     * shows the password dialog. onSubmitButtonPressed reads them once the dialog succeeds.
     */
    private var selectedPosition: Int = 0
    private var selectedStreamType: String = ""
    private var selectedStreamID: String = ""
    /**
     * Two main-thread handlers are used. handlerGetBitmap runs the poster capture 300 ms after
     * focus, and handler runs the color animation 200 ms after the palette is ready. Every focus
     * change clears both, so only the most recently focused card can tint the background.
     */
    private val handlerGetBitmap = Handler(Looper.getMainLooper())
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.movies_slider, parent, false)
        return ViewHolder(view)
    }

    /**
     * Null model fields become empty strings so the later contains and equality checks always get
     * a value. The click lambda captures this bind's position and streamID.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val categoryID = sliderImages[position].categoryID ?: ""
        val streamID = sliderImages[position].streamID ?: ""
        val backdropPath = sliderImages[position].backdropPath ?: ""

        // Overlay visibility is set both ways on every bind, so a recycled holder never keeps a
        // lock from an earlier item.
        val isAdultContent = checkAdultStatus(categoryID, streamID, holder)

        holder.tvMovieName.text = sliderImages[position].name
        holder.tvMovieDesc.text = sliderImages[position].description
        setRating(sliderImages[position].rating, holder)
        setPoster(backdropPath, holder)

        holder.rlOuter.setOnClickListener {
            selectedStreamID = streamID
            selectedPosition = position
            selectedStreamType = sliderImages[position].type ?: ""

            if (!isAdultContent) {
                proceedToInfoActivity(selectedPosition, selectedStreamID, selectedStreamType)
            } else {
                showPasswordDialog()
            }
        }

        // A new listener is attached on each bind with index 0, and that index is forwarded to
        // zoomInCategoriesTitle.
        holder.rlOuter.onFocusChangeListener = OnFocusChangeAccountListener(holder, 0, position)
    }

    /**
     * Any category ID containing "custom", for example "custom_12", is first mapped back to its
     * source category using type and streamID. If Common.repo is null, cidOriginal is null and the
     * string "null" is what gets checked.
     */
    private fun checkAdultStatus(categoryID: String, streamID: String, holder: ViewHolder): Boolean {
        val isAdultContent: Boolean = if (categoryID.contains("custom")) {
            val cidOriginal = Common.repo?.getOriginalCatIDFromCustomID(categoryID, type, streamID)
            Common.isAdultContent(cidOriginal.toString())
        } else {
            Common.isAdultContent(categoryID)
        }

        holder.shadowTop?.visibility = if (isAdultContent) View.VISIBLE else View.GONE
        holder.lockIcon?.visibility = if (isAdultContent) View.VISIBLE else View.GONE

        return isAdultContent
    }

    /**
     * Only "movies", "vod" and "movie" open the movie screen. Any other type, including the empty
     * string a null type becomes, opens the series screen.
     */
    private fun proceedToInfoActivity(position: Int, streamID: String, streamType: String?) {
        if (streamType == "movies" || streamType == "vod" || streamType == "movie") {
            //MOVIES
            AppConst.moviesFragmentResumedFrom = "slider"
            // These AppConst values record that the screen was opened from the slider and which
            // category to notify, for code that reads them when the movies fragment resumes.
            AppConst.moviesCategoryIDToNotify = sliderImages[position].categoryID ?: ""

            // A single-entry VOD list is built from this item and published in Common.vodList for
            // the movie screen. num.toString() gives "null" when num is null.
            val liveModelForVodList = LiveStreamsDBModel().apply {
                this.name = sliderImages[position].name
                this.streamIcon = sliderImages[position].cover
                this.streamId = sliderImages[position].streamID
                this.streamType = sliderImages[position].type
                this.contaiinerExtension = sliderImages[position].containerExtension
                this.categoryId = sliderImages[position].categoryID
                this.num = sliderImages[position].num.toString()
                this.url = sliderImages[position].url
                this.links = sliderImages[position].url
                this.ratingFromTen = sliderImages[position].rating
            }

            val vodList = ArrayList<LiveStreamsDBModel>()
            vodList.add(liveModelForVodList)
            Common.vodList = vodList

            // Later putExtra calls with a key already used replace the earlier value.
            val i = Intent(context, MoviesInfoActivity::class.java)
            i.putExtra("calledFrom", "moviesSlider")
            i.putExtra("cover", sliderImages[position].cover)
            i.putExtra("title", sliderImages[position].name)
            i.putExtra("streamID", sliderImages[position].streamID)
            i.putExtra("streamType", sliderImages[position].type)
            i.putExtra("containerExtension", sliderImages[position].containerExtension)
            i.putExtra("categoryID", sliderImages[position].categoryID)
            i.putExtra("num", sliderImages[position].num.toString())
            i.putExtra("url", sliderImages[position].url)
            i.putExtra("movieRating", sliderImages[position].rating)
            i.putExtra("tmdbID", sliderImages[position].tmdbID)
            i.putExtra("isAdult", sliderImages[position].isAdult)
            i.putExtra("genre", sliderImages[position].genre)
            i.putExtra("url", sliderImages[position].url)
            i.putExtra("movieRating", sliderImages[position].rating)

            context.startActivity(i)
        } else {
            //SERIES
            AppConst.seriesFragmentResumedFrom = "slider"
            AppConst.seriesCategoryIDToNotify = sliderImages[position].categoryID ?: ""

            // The series screen uses its own extra keys: "name", "seriesID", "plot", "rating" and
            // "backdrop" in place of the movie keys.
            val i = Intent(context, SeriesInfoActivity::class.java)
            i.putExtra("calledFrom", "seriesSlider")
            i.putExtra("num", sliderImages[position].num.toString())
            i.putExtra("name", sliderImages[position].name)
            i.putExtra("streamType", sliderImages[position].type)
            i.putExtra("seriesID", sliderImages[position].streamID)
            i.putExtra("cover", sliderImages[position].cover)
            i.putExtra("plot", sliderImages[position].description)
            i.putExtra("cast", sliderImages[position].cast)
            i.putExtra("director", sliderImages[position].director)
            i.putExtra("genre", sliderImages[position].genre)
            i.putExtra("releaseDate", sliderImages[position].releaseDate)
            i.putExtra("lastModified", sliderImages[position].lastModified)
            i.putExtra("rating", sliderImages[position].rating)
            i.putExtra("categoryID", sliderImages[position].categoryID)
            i.putExtra("youtubeTrailer", sliderImages[position].youtubeTrailer)
            i.putExtra("backdrop", sliderImages[position].backdropPath)

            context.startActivity(i)
        }
    }

    /**
     * Caches the holder's views when the listener is created. positionItems goes to the
     * dashboard's focused-item callback, and index goes to the category-title zoom.
     */
    inner class OnFocusChangeAccountListener(
        viewHolder: ViewHolder,
        private val index: Int,
        private val positionItems: Int
    ) : View.OnFocusChangeListener {
        private val view: View = viewHolder.rlOuter
        private val tvMovieName: TextView = viewHolder.tvMovieName
        private val cardView: CardView = viewHolder.cardView
        private val iv_playlist_icon: ImageView = viewHolder.iv_playlist_icon

        /**
         * With one target value, ObjectAnimator starts from the property's current value. So
         * losing focus partway through a zoom eases back from wherever the scale is at that
         * moment.
         */
        private fun performScaleXAnimation(scale: Float) {
            val animation = ObjectAnimator.ofFloat(view, "scaleX", scale)
            animation.duration = 300
            animation.start()
        }

        private fun performScaleYAnimation(scale: Float) {
            val animation = ObjectAnimator.ofFloat(view, "scaleY", scale)
            animation.duration = 300
            animation.start()
        }

        /**
         * Returns without animating when scale is false. When it is true, alpha fades to 0.6 over
         * 200 ms.
         */
        private fun performAlphaAnimation(scale: Boolean) {
            val alphaValue = if (scale) {
                0.6f
            } else {
                0.5f
            }

            if (!scale) {
                return
            }

            val animation = ObjectAnimator.ofFloat(view, "alpha", alphaValue)
            animation.duration = 200
            animation.start()
        }

        private fun performScaleXAnimationShadow(scale: Float) {
        }

        private fun performScaleYAnimationShadow(scale: Float) {
        }

        /**
         * Both handlers are cleared on every gain or loss of focus, so a pending capture or tint
         * for a card the user has moved past is dropped.
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            try {
                handler.removeCallbacksAndMessages(null)
            } catch (ignored: Exception) {
            }

            try {
                handlerGetBitmap.removeCallbacksAndMessages(null)
            } catch (ignored: Exception) {
            }

            if (hasFocus) {
                // Only a DashboardTVActivity host gets the focus index and title zoom. Other
                // contexts just get the scale animation.
                if (context is DashboardTVActivity) {
                    (context as DashboardTVActivity).onReceiveFocusedItemIndexFromSliderAdapter(
                        positionItems,
                        type
                    )
                }

                // A scale of 1.05 makes a 400 px wide card show at 420 px. The 300 ms run matches
                // the capture delay below.
                performScaleXAnimation(1.05f)
                performScaleYAnimation(1.05f)

                if (context is DashboardTVActivity) {
                    (context as DashboardTVActivity).zoomInCategoriesTitle(index)
                }

                //SET COLOR PALLETTE ---------
                if (AppConst.useColorPickerEffect) {
                    // Runs 300 ms later unless another focus change cancels it first.
                    handlerGetBitmap.postDelayed({
                        //GET BITMAP FROM IV
                        iv_playlist_icon.setDrawingCacheEnabled(true)
                        // The drawing cache holds whatever the ImageView is showing at that
                        // moment. If Glide has not finished, that may still be the placeholder.
                        val b = iv_playlist_icon.getDrawingCache()

                        //GET COLOR PALETTE AND SET AS BG COLOR
                        try {
                            // generate works asynchronously and calls the lambda when the palette
                            // is ready. If it fails, the exception is swallowed and the background
                            // keeps its color.
                            Palette.from(b)
                                .generate { palette: Palette? ->
                                    handler.postDelayed({
                                        try {
                                            // When the background is not a ColorDrawable, the fade
                                            // starts from 0, which is fully transparent.
                                            var currentColor = 0
                                            val colorDrawable =
                                                posterBGColorPalleteView.background as? ColorDrawable
                                            if (colorDrawable != null) {
                                                currentColor = colorDrawable.color
                                            }

                                            // ArgbEvaluator blends each color channel from the
                                            // current color to the dominant color over 1000 ms.
                                            // The argument to getDominantColor is the fallback
                                            // Palette returns when there is no dominant swatch.
                                            val colorAnim =
                                                ObjectAnimator.ofObject(
                                                    posterBGColorPalleteView,
                                                    "backgroundColor",
                                                    ArgbEvaluator(),
                                                    currentColor,
                                                    palette!!.getDominantColor(1)
                                                )//Here current color is the initial color
                                            colorAnim.duration = 1000
                                            colorAnim.start()

                                        } catch (e: Exception) {
                                        }


                                    }, 200)
                                }
                        } catch (ignored: Exception) {
                        }
                    }, 300)
                    //-----------------------------
                }
            } else {
                // Losing focus only restores the scale. The background keeps the last tint until
                // another card takes focus.
                performScaleXAnimation(1f)
                performScaleYAnimation(1f)
            }
        }
    }

    /**
     * Loads the backdrop as a bitmap, center-cropped into the poster view, with a placeholder
     * shown until it loads. An empty path still goes through Glide.
     */
    private fun setPoster(moviePoster: String, holder: ViewHolder) {
        try {
            Glide.with(context)
                .asBitmap()
                .load(moviePoster)
                .placeholder(R.drawable.bg_poster_loading_failed)
                .apply(RequestOptions().centerCrop())
                .listener(object : RequestListener<Bitmap> {
                    // Both callbacks return false, so Glide carries on with its default handling
                    // of the target in each case.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(holder.iv_playlist_icon)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Null, "" and "0" hide the rating. A one-character value such as "7" shows as "7.0". "7.5"
     * and "10" show as they are.
     */
    private fun setRating(
        rating: String?,
        holder: ViewHolder
    ) {
        try {
            if (rating == null || rating == "") {
                holder.tvRating.visibility = View.GONE
            } else {
                if (rating == "0") {
                    holder.tvRating.visibility = View.GONE
                } else {
                    rating.let {
                        if (it.length == 1) {
                            holder.tvRating.text = "$it.0"
                        } else {
                            holder.tvRating.text = it
                        }
                    }

                    // The view is made visible again here because a recycled holder may have
                    // hidden it for an earlier item.
                    holder.tvRating.visibility = View.VISIBLE
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun getItemCount() = sliderImages.size

    /**
     * shadowTop and lockIcon are nullable because findViewById returns null when the inflated
     * layout lacks those IDs. The safe calls in checkAdultStatus then do nothing.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_playlist_icon: ImageView =
            itemView.findViewById(R.id.iv_playlist_icon)
        var rlOuter: ConstraintLayout =
            itemView.findViewById(R.id.rl_outer_top_slider)
        var cardView: CardView = itemView.findViewById(R.id.cardView)
        var tvMovieName: TextView = itemView.findViewById(R.id.tv_movie_name)
        var tvMovieDesc: TextView = itemView.findViewById(R.id.tv_movie_desc)
        var tvRating: TextView = itemView.findViewById(R.id.tv_rating)

        var shadowTop: View? = itemView.findViewById(R.id.shadow_top)
        var lockIcon: ImageView? = itemView.findViewById(R.id.iv_lock_icon)
    }

    override fun onSubmitButtonPressed() {
        // The stored position, stream ID and item type are reused here, so the same screen opens
        // as for a direct click.
        proceedToInfoActivity(selectedPosition, selectedStreamID, selectedStreamType)
    }

    /**
     * Nothing is cleared on cancel. The stored selection stays until the next click overwrites it.
     */
    override fun onCancelButtonPressed() {

    }

    /**
     * The adapter passes itself as the callback, so a successful password entry comes back through
     * onSubmitButtonPressed.
     */
    private fun showPasswordDialog() {
        Common.showPasswordDialog(context, this, lifecycleScope)
    }

    /**
     * The input is copied before clearing. If the caller passes sliderImages itself, clearing it
     * first would also empty the source and leave the slider blank.
     */
    fun updateDataSet(list: ArrayList<RecentMoviesInfoModel>) {
        try {
            //SET DATASET
            val tempListFiltered = ArrayList<RecentMoviesInfoModel>().apply {
                addAll(list)
            }
            sliderImages.clear()
            sliderImages.addAll(tempListFiltered)


            // A full notify rebinds every visible card, which resets the overlays, ratings and
            // listeners.
            notifyDataSetChanged()
        } catch (e: Exception) {

        }
    }
}
