/*
 * Binds a row of series posters for a TV-style RecyclerView, plus a "view all" tile that opens
 * ViewAllVODActivity for the category of the entry just before it. Each poster bind runs the
 * adult-category check first, because its result decides whether the poster image, secondary title
 * and click action are available; it then fills in the rating, the poster and the favorite mark. A
 * click opens SeriesInfoActivity directly or, for a locked item, only after the password dialog
 * calls back into onSubmitButtonPressed. A long press opens a full-screen popup whose labels and
 * add/remove choice are held in adapter fields shared by all items. Favorites are read and written
 * in Firebase Realtime Database or through the local repository, depending on Common's storage
 * preference mode, and all focus listeners share two main-thread handlers.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView

import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale

import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.R.drawable
import com.rennovo.sonicsmarterstvboxapp.R.id
import com.rennovo.sonicsmarterstvboxapp.R.layout
import com.rennovo.sonicsmarterstvboxapp.R.style
import com.rennovo.sonicsmarterstvboxapp.activity.ViewAllVODActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import androidx.core.content.res.ResourcesCompat

import com.rennovo.sonicsmarterstvboxapp.R

/**
 * The adapter keeps the nullable seriesList reference it is given and reads it by index on every
 * bind and click, so any change to that list must be followed by a notify call.
 * posterBGColorPalleteView is a view outside the list that the focus listener recolors, and
 * rowIndex is reported to the dashboard on focus. Implementing CustomKeyboardCallbackListener lets
 * the password dialog report back to this adapter.
 */
class SeriesPosterAdapter (
    val context: Context,
    val seriesList: ArrayList<SeriesDBModel>?,
    private val posterBGColorPalleteView : View,
    private val rowIndex : Int,
    private val lifecycleScope: LifecycleCoroutineScope,
    val repo: MyCustomRepositoryClass?,
    private val firebaseDBReference: DatabaseReference?,
    private val rootNode : String,
    private val categoryName : String?
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), CustomKeyboardCallbackListener {

    // Poster TYPE View Holder
    private var TYPE_MOVIE_POSTER = 0

    //Show All Poster Item View Holder
    private val TYPE_SHOW_ALL = 1

    /**
     * Position of the last clicked or long-pressed poster. It stays -1 until then, and
     * onSubmitButtonPressed reads it after the password dialog, so it must be set before that
     * dialog opens.
     */
    private var currentlySelectedPosition = -1

    /**
     * Holds only the most recently opened popup: each long press replaces it, and
     * proceedToSeriesInfoActivity dismisses whichever one is held here.
     */
    private var popupWindow : PopupWindow? = null

    /**
     * These four views belong to the current popup, not to any poster. They are reassigned on each
     * long press and read by the popup focus listener and the favorite checks, so those always
     * update the popup shown last.
     */
    var tv_add_to_fav : TextView? = null
    private var tv_view_details : TextView? = null
    private var iv_add_to_fav :ImageView? = null
    private var iv_view_details :ImageView? = null

    /**
     * Holds "add", "remove" or the initial empty string. The popup's favorite click takes the
     * remove path only for "remove", so every other value, including the empty start value, leads
     * to an add.
     */
    internal var addOrRemoveFavorite = ""

    private var selectedStreamType = ""
    /**
     * Identity of the item last clicked or long-pressed. updateFavoriteStatusInPopUpWindow queries
     * with selectedStreamID and selectedCategoryID, so both must be set before the popup is shown.
     */
    internal var selectedStreamID = ""
    internal var selectedCategoryID = ""

    /**
     * Both handlers run on the main looper and are shared by every focus listener in this adapter.
     * Clearing them on each focus change cancels the pending marquee, lift and color work queued
     * for the item that had focus before.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    private var handlerGetBitmap: Handler? = Handler(Looper.getMainLooper())

    /**
     * Holds the poster views. The four nullable fields are looked up in init, and the code that
     * uses them reaches them only through safe calls.
     */
    inner class PosterViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var iv_playlist_icon : ImageView = itemView.findViewById(com.rennovo.sonicsmarterstvboxapp.R.id.iv_playlist_icon)
        var rlOuter : ConstraintLayout = itemView.findViewById(com.rennovo.sonicsmarterstvboxapp.R.id.rl_outer)
        var cardView : CardView = itemView.findViewById(com.rennovo.sonicsmarterstvboxapp.R.id.cardView)
        var tvMovieName : TextView = itemView.findViewById(com.rennovo.sonicsmarterstvboxapp.R.id.tv_movie_name)
        var tvRating : TextView = itemView.findViewById(com.rennovo.sonicsmarterstvboxapp.R.id.tv_rating)
        var tvMovieNameSecondary : TextView? = null
        var ivFavorite : ImageView? = null
        var shadowTop : View? = null
        var containerLock : LinearLayout? = null

        init {
            tvMovieNameSecondary = itemView.findViewById<View>(com.rennovo.sonicsmarterstvboxapp.R.id.tv_movie_name_secondary) as TextView
            ivFavorite = itemView.findViewById(com.rennovo.sonicsmarterstvboxapp.R.id.iv_add_to_fav)
            shadowTop = itemView.findViewById(com.rennovo.sonicsmarterstvboxapp.R.id.shadow_top)
            containerLock = itemView.findViewById(com.rennovo.sonicsmarterstvboxapp.R.id.container_lock)
        }
    }

    /**
     * Every view of the tile is nullable and is only used with safe calls.
     */
    inner class ShowAllViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var rlOuter : ConstraintLayout? = itemView.findViewById(com.rennovo.sonicsmarterstvboxapp.R.id.rl_outer)
        var tvTitle : TextView? = itemView.findViewById(com.rennovo.sonicsmarterstvboxapp.R.id.tv_title)
        var background : View? = itemView.findViewById(com.rennovo.sonicsmarterstvboxapp.R.id.background)
    }

    /**
     * A null list yields zero items, so RecyclerView never asks to bind an index into it.
     */
    override fun getItemCount(): Int {
        return seriesList?.size ?: 0
    }

    /**
     * Only an exact POSTER_TYPE_VIEW_ALL stream type produces the tile. Every other value,
     * including a null entry or a null streamType, renders as a poster.
     */
    override fun getItemViewType(position: Int): Int {
        return if (seriesList?.get(position)?.streamType != AppConst.POSTER_TYPE_VIEW_ALL) TYPE_MOVIE_POSTER else TYPE_SHOW_ALL
    }

    /**
     * The layout chosen here must match getItemViewType, because onBindViewHolder checks both the
     * view type and the holder class before binding anything.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_MOVIE_POSTER) {
            val v = LayoutInflater.from(context).inflate(com.rennovo.sonicsmarterstvboxapp.R.layout.poster_sub, viewGroup, false)
            PosterViewHolder(v)
        } else {
            val v = LayoutInflater.from(context).inflate(com.rennovo.sonicsmarterstvboxapp.R.layout.custom_poster_view_all, viewGroup, false)
            ShowAllViewHolder(v)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_MOVIE_POSTER) {
            if (holder is PosterViewHolder) {

                // A missing entry falls back to an empty SeriesDBModel and empty strings, so
                // binding continues with blank values instead of stopping.
                val seriesModel: SeriesDBModel = seriesList?.get(position) ?: SeriesDBModel()
                val moviePosterURL = seriesList?.get(position)?.cover ?: ""
                val seriesID = seriesList?.get(position)?.seriesID ?: ""
                val movieName = seriesList?.get(position)?.name ?: ""
                val categoryID = seriesList?.get(position)?.categoryId ?: ""

                //Check the stream is blocked or not
                val isStreamBlocked = checkStreamBlockStatus(holder, seriesModel)

                holder.tvMovieName.text = movieName
                // A locked item never shows the secondary title, which otherwise stays visible
                // only when the poster image cannot be loaded.
                holder.tvMovieNameSecondary?.text = if (isStreamBlocked) "" else movieName
                // Order matters here: checkStreamBlockStatus has already set the secondary title's
                // visibility, and the listener set up in loadPoster later hides it on success or
                // shows it on error for unlocked items.
                checkRating(holder, seriesModel)
                loadPoster(isStreamBlocked, holder, moviePosterURL)

                //Check stream is added as favorite or not
                checkFavoriteStatus(seriesID, holder, categoryID)

                // The listener captures the position passed to this bind and uses it until the
                // item is rebound. A locked item goes through showPasswordDialog, which comes back
                // through onSubmitButtonPressed using currentlySelectedPosition.
                holder.rlOuter.setOnClickListener {
                    currentlySelectedPosition = position
                    if (isStreamBlocked) {
                        showPasswordDialog()
                    } else {
                        proceedToSeriesInfoActivity(position)
                    }
                }

                holder.rlOuter.setOnLongClickListener {
                    //Storing current selected item position for add/remove favorite
                    currentlySelectedPosition = position

                    try {
                        // The selected fields are filled before the popup opens, so
                        // updateFavoriteStatusInPopUpWindow can re-query this item while the popup
                        // is showing. A failure here is swallowed and the popup still opens.
                        selectedStreamType = seriesList?.get(position)?.streamType ?: ""
                        selectedCategoryID = seriesList?.get(position)?.categoryId ?: ""
                        selectedStreamID = seriesList?.get(position)?.seriesID ?: ""
                    } catch (_: Exception) {}

                    //Show "Add to favorite" Popup Window Layout
                    try {
                        val catID = seriesList?.get(position)?.categoryId
                        val posterUrl = seriesList?.get(position)?.cover
                        val movieName = seriesList?.get(position)?.name
                        // seriesID comes from the bind, while catID, posterUrl and movieName are
                        // read again from the list at the moment of the press.
                        showAddToFavPopup(seriesID, catID, position, posterUrl, movieName, holder, isStreamBlocked)
                    } catch (_: Exception){}

                    // Returning true consumes the long click
                    return@setOnLongClickListener true
                }

                // A new listener is attached on every bind so that it carries this row index and
                // this position.
                holder.rlOuter.onFocusChangeListener = OnFocusChangeAccountListener(holder, rowIndex, position)
            }
        } else if (holder is ShowAllViewHolder) {
            holder.rlOuter?.setOnClickListener {
                // The tile takes its category from the entry one position before it, so it expects
                // to follow a poster of that category. An empty category ID makes the click do
                // nothing.
                val category_id = seriesList?.get(position -1)?.categoryId ?: ""

                val isAdultContent2 = Common.isAdultContent(category_id)

                // The adult flag travels as the string "true" or "false", not as a boolean extra,
                // so the receiving activity has to read it as a string.
                val isAdultContent = if (isAdultContent2) "true" else "false"

                if (category_id.isNotEmpty()){
                    val intent =  Intent(context, ViewAllVODActivity::class.java).putExtra("category_id", category_id)
                        .putExtra("is_adult", isAdultContent)
                        .putExtra("category_name", categoryName)
                        .putExtra("type", "series")
                    context.startActivity(intent)
                }
            }

            holder.rlOuter?.onFocusChangeListener = OnFocusChangeAccountListenerShowAllViewHolder(holder, rowIndex, position)
        }
    }

    /**
     * Returns the row index given at construction, so callers can tell which dashboard row this
     * adapter fills.
     */
    fun getRowIndex() : Int {
        return rowIndex
    }

    /**
     * Rebinds only the first entry whose seriesID equals streamID; later duplicates are not
     * redrawn. A null or empty list does nothing.
     */
    fun notifyItemPosition(streamID : String) {
        try {
            if (!seriesList.isNullOrEmpty()) {
                for (i in 0 until seriesList.size) {
                    if (seriesList[i].seriesID== streamID) {
                        notifyItemChanged(i)
                        break
                    }
                }
            }
        } catch (_: Exception) {}
    }

    /**
     * For each ID it rebinds the first matching entry and then moves on to the next ID, so n IDs
     * over m entries cost up to n×m comparisons. For example, IDs ["7","9"] over entries ["9","7"]
     * notify index 1 and then index 0.
     */
    fun notifyStreamIDs(streamIDList: ArrayList<String>) {
        try {
            for (i in 0 until streamIDList.size) {
                for (j in 0 until (seriesList?.size ?: 0)) {
                    // A null seriesID is compared as the text "null" because toString is called on
                    // the nullable value.
                    if (streamIDList[i] == seriesList?.get(j)?.seriesID.toString()) {
                        notifyItemChanged(j)
                        break
                    }
                }
            }
        } catch (_: Exception) {}
    }

    /*
       OnFocusChangeAccountListener for RLOuter
    */
    inner class OnFocusChangeAccountListener(viewHolder: PosterViewHolder, private val index: Int, private val positionItems: Int): View.OnFocusChangeListener {

        /**
         * The views are taken once, from the holder this listener was created for.
         */
        private val view = viewHolder.rlOuter
        private val tvMovieName = viewHolder.tvMovieName
        private val cardView = viewHolder.cardView
        private val iv_playlist_icon = viewHolder.iv_playlist_icon

        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            try {
                // Removes all pending work on both shared handlers, including tasks queued by
                // other items' listeners, before this change is handled.
                handler?.removeCallbacksAndMessages(null)
                handlerGetBitmap?.removeCallbacksAndMessages(null)
            } catch (_: Exception) {}

            if (hasFocus) {

                // AppConst.CURRENT_ITEM_INDEX is shared global state and ends up holding the
                // position of whichever item gained focus last.
                AppConst.CURRENT_ITEM_INDEX = positionItems

                if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                    (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity).onReceiveRowIndex(index)
                }

                // Example: with focus gained at 0 ms, the item lifts at 300 ms and the marquee
                // starts 1000 ms later, or 1000 ms after the palette callback when the color
                // effect is on. If focus leaves before then, these tasks are removed and never
                // run.
                handlerGetBitmap?.postDelayed({

                    // Moves the whole item vertically by the focusTranslationY dimension, in
                    // pixels, over 200 ms.
                    performScaleYAnimation(context.resources.getDimensionPixelSize(R.dimen.focusTranslationY).toFloat())

                    if (AppConst.useColorPickerEffect) {
                        // The drawing cache renders the poster view into a software bitmap for
                        // Palette. The poster request sets allowHardware(false), so the loaded
                        // image can be drawn into that bitmap.
                        iv_playlist_icon.isDrawingCacheEnabled = true
                        val bitmap = iv_playlist_icon.drawingCache
                        try {
                            // Palette generates in the background and calls back on the main
                            // thread. If the cache bitmap is null or invalid, Palette throws; the
                            // exception is swallowed here, and neither the marquee nor the color
                            // change happens.
                            Palette.from(bitmap).generate { palette ->
                                handler?.postDelayed({

                                    try {
                                        tvMovieName.isSelected = true
                                    } catch (_: Exception) {}

                                    try {

                                        // A row index of -2 skips the background color change, but
                                        // the marquee still starts.
                                        if (index != -2) {
                                            val drawable = posterBGColorPalleteView.background
                                            // A background that is not a ColorDrawable animates
                                            // from 0, the fully transparent integer color.
                                            val colorFrom = if (drawable is ColorDrawable) {
                                                drawable.color
                                            } else {
                                                0
                                            }
                                            // ArgbEvaluator blends each channel over 1000 ms, from
                                            // the current background color to the dominant swatch.
                                            // The argument to getDominantColor is the value it
                                            // returns when the palette has no dominant swatch.
                                            ObjectAnimator.ofObject(
                                                posterBGColorPalleteView,
                                                "backgroundColor",
                                                ArgbEvaluator(),
                                                colorFrom,
                                                palette?.getDominantColor(1)
                                            ).apply {
                                                duration = 1000
                                                start()
                                            }
                                        }
                                    } catch (_: Exception) {}
                                }, 1000)
                            }
                        } catch (_: Exception) {}
                    } else {
                        handler?.postDelayed({
                            try {
                                tvMovieName.isSelected = true
                            } catch (_: Exception){}
                        }, 1000)
                    }
                }, 300)
            } else {
                // On losing focus, translationY animates to 1.0 px over 200 ms at once, without
                // waiting on the handlers, because their pending tasks were cleared above.
                performScaleYAnimation(1.0f)
                try {
                    tvMovieName.isSelected = false
                } catch (_: Exception) {}
            }
        }

        /**
         * The animation starts from the view's current translationY, so losing focus in the middle
         * of a lift reverses from wherever the item is.
         */
        private fun performScaleYAnimation(value: Float) {
            ObjectAnimator.ofFloat(view, "translationY", value).apply {
                duration = 200
                start()
            }
        }
    }

    /*
       OnFocusChangeAccountListenerPopup for the Add to Favorite PopupWindow
    */
    inner class OnFocusChangeAccountListenerPopup: View.OnFocusChangeListener {
        /**
         * One listener instance serves all four popup buttons and branches on the view ID.
         * Watch-now and watch-trailer get only the scale change, while add-to-favorite and
         * view-details also switch their icon tint and text color.
         */
        override fun onFocusChange(view: View, hasFocus: Boolean) {

            if (hasFocus) {
                if (view.id == com.rennovo.sonicsmarterstvboxapp.R.id.cl_watch_now || view.id == com.rennovo.sonicsmarterstvboxapp.R.id.cl_watch_trailer) {
                } else if (view.id == com.rennovo.sonicsmarterstvboxapp.R.id.cl_add_to_fav) {
                    // Tint and text color are applied to the adapter-level popup fields, which
                    // point to the popup shown most recently.
                    iv_add_to_fav?.setColorFilter(ResourcesCompat.getColor(context.resources, com.rennovo.sonicsmarterstvboxapp.R.color.white, null), PorterDuff.Mode.SRC_IN)
                    tv_add_to_fav?.setTextColor(ResourcesCompat.getColor(context.resources, com.rennovo.sonicsmarterstvboxapp.R.color.white, null))
                } else if (view.id == com.rennovo.sonicsmarterstvboxapp.R.id.cl_view_details) {
                    iv_view_details?.setColorFilter(ResourcesCompat.getColor(context.resources, com.rennovo.sonicsmarterstvboxapp.R.color.white, null), PorterDuff.Mode.SRC_IN)
                    tv_view_details?.setTextColor(ResourcesCompat.getColor(context.resources, com.rennovo.sonicsmarterstvboxapp.R.color.white, null))
                }

                // A focused button grows to 115% on both axes over 300 ms; losing focus returns it
                // to 100%.
                performScaleXAnimation(1.15f, view)
                performScaleYAnimation(1.15f, view)
            } else {
                // The unfocused color is read from the theme's textSecondary attribute, so it
                // follows the active theme.
                val textSecondary = Common.getColorAccordingToTheme(context, R.attr.textSecondary)

                if (view.id == com.rennovo.sonicsmarterstvboxapp.R.id.cl_watch_now || view.id == com.rennovo.sonicsmarterstvboxapp.R.id.cl_watch_trailer) {
                } else if (view.id == com.rennovo.sonicsmarterstvboxapp.R.id.cl_add_to_fav) {
                    iv_add_to_fav?.setColorFilter(textSecondary)
                    tv_add_to_fav?.setTextColor(textSecondary)
                } else if (view.id == com.rennovo.sonicsmarterstvboxapp.R.id.cl_view_details) {
                    iv_view_details?.setColorFilter(textSecondary)
                    tv_view_details?.setTextColor(textSecondary)
                }

                performScaleXAnimation(1.0f, view)
                performScaleYAnimation(1.0f, view)
            }
        }

        private fun performScaleXAnimation(value: Float, view: View) {
            ObjectAnimator.ofFloat(view, "scaleX", value).apply {
                duration = 300
                start()
            }
        }

        private fun performScaleYAnimation(value: Float, view: View) {
            ObjectAnimator.ofFloat(view, "scaleY", value).apply {
                duration = 300
                start()
            }
        }
    }

    /*
        OnFocusChangeAccountListener for ShowAllViewHolder
     */
    inner class OnFocusChangeAccountListenerShowAllViewHolder(private val viewHolder: ShowAllViewHolder, private val index: Int, private val positionItems: Int): View.OnFocusChangeListener {
        /**
         * Switches the tile background between two drawables and reports the row index, with no
         * delayed work of its own. It still clears the shared handlers, so a previous poster's
         * pending tasks stop.
         */
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            try {
                handler?.removeCallbacksAndMessages(null)
                handlerGetBitmap?.removeCallbacksAndMessages(null)
            } catch (_: Exception) {}

            if (hasFocus) {
                AppConst.CURRENT_ITEM_INDEX = positionItems

                viewHolder.background?.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.R.drawable.shape_solid_primary_50)

                if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                    (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity).onReceiveRowIndex(index)
                }
            } else {
                viewHolder.background?.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.R.drawable.shape_solid_secondary_fixed_dim)
            }
        }
    }

    /*
       Set Cover image on UI to ImageView
    */
    private fun loadPoster(isStreamBlocked: Boolean, holder: PosterViewHolder, posterUrl: String) {

        // The request fills the view, crossfades over 750 ms, and uses one drawable for the
        // loading, error and missing-data states.
        @Suppress("DEPRECATION")
        fun loadImage() {
            try {
                val poster = holder.iv_playlist_icon

                val imageLoader = poster.context.imageLoader

                val request = ImageRequest.Builder(poster.context)
                    .data(posterUrl)
                    .target(poster)
                    .placeholder(drawable.bg_poster_loading_failed)
                    .error(drawable.bg_poster_loading_failed)
                    .fallback(drawable.bg_poster_loading_failed)
                    .scale(Scale.FILL)
                    .crossfade(750)
                    .allowHardware(false) //Not using the Bitmap.Config.HARDWARE bitmap
                    .allowRgb565(true) //Improves the memory usage. However, it does not support transparency.
                    .listener(object : ImageRequest.Listener {
                        // Success hides the secondary title. Error shows it only for unlocked
                        // items, so a locked item's title stays hidden.
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            holder.tvMovieNameSecondary?.visibility = View.GONE
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            if (!isStreamBlocked) {
                                holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                            }
                        }
                    })
                    .build()

                // enqueue returns at once; the listener callbacks run later, when the load
                // finishes.
                imageLoader.enqueue(request)
            } catch (_: Exception) {}
        }

        if (!isStreamBlocked) {
            loadImage()
        } else {
            holder.tvMovieNameSecondary?.visibility = View.GONE
            try {
                // A request with no data replaces any pending load on this view and shows the fallback image.
                holder.iv_playlist_icon.context.imageLoader.enqueue(ImageRequest.Builder(holder.iv_playlist_icon.context)
                    .data(null).target(holder.iv_playlist_icon).fallback(drawable.bg_poster_loading_failed).build())
            } catch (_: Exception) {}
        }
    }

    /**
     * A null, empty or "0" rating hides the badge. A single character gains ".0", so "7" shows
     * "7.0", while "7.5" or "10" show unchanged. Visibility is set on each displayed path because
     * holders are reused.
     */
    private fun checkRating (holder: PosterViewHolder, seriesModel: SeriesDBModel?) {
        try {
            if (seriesModel?.rating.isNullOrEmpty()) {
                holder.tvRating.visibility = View.GONE
            } else {
                val rating = seriesModel?.rating
                if (rating == "0") {
                    holder.tvRating.visibility = View.GONE
                } else {
                    if (seriesModel?.rating?.length == 1) {
                        holder.tvRating.text = seriesModel.rating + ".0"
                    } else {
                        holder.tvRating.text = seriesModel?.rating
                    }
                    holder.tvRating.visibility = View.VISIBLE
                }
            }
        } catch (_: Exception) {}
    }

    /**
     * Category IDs that contain "custom" are checked through refCatId; all others through their
     * own categoryId. The lock container and top shadow follow the result. If anything throws
     * before the assignment, false is returned and the item is treated as unlocked.
     */
    private fun checkStreamBlockStatus(holder: PosterViewHolder, seriesModel: SeriesDBModel?): Boolean {
        var isAdult = false
        try {
            isAdult = if (seriesModel?.categoryId?.contains("custom") == true) {
                Common.isAdultContent(seriesModel.refCatId ?: "")
            } else {
                Common.isAdultContent(seriesModel?.categoryId ?: "")
            }

            holder.shadowTop?.visibility = if(isAdult) View.VISIBLE else View.GONE
            holder.containerLock?.visibility = if(isAdult) View.VISIBLE else View.GONE

            if (isAdult) {
                holder.tvMovieNameSecondary?.visibility = View.GONE
            } else {
                holder.tvMovieNameSecondary?.visibility = View.VISIBLE
            }
        } catch (_: Exception) {}
        return isAdult
    }

    /**
     * In Firebase mode the icon is updated only when the context is DashboardTVActivity, by
     * scanning AppConst.seriesFavouritesList for a matching seriesID. In local mode the lookup is
     * handed to checkFavoriteStatusFromLocalDB. Any other storage mode leaves the icon as the
     * reused holder last had it.
     */
    private fun checkFavoriteStatus(streamID : String, holder: PosterViewHolder, catID : String) {
        try {
            val storagePrefMode = Common.getAppStoragePreferenceMode(context)
            if (storagePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                    var favStatus = ""
                    for (i in 0 until (AppConst.seriesFavouritesList?.size ?: 0)) {
                        if (AppConst.seriesFavouritesList?.get(i)?.seriesID == streamID) {
                            favStatus = "available"
                            break
                        }
                    }

                    if (favStatus == "available") {
                        holder.ivFavorite?.visibility = View.VISIBLE
                    } else {
                        holder.ivFavorite?.visibility = View.GONE
                    }
                }
            } else {
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    checkFavoriteStatusFromLocalDB(streamID, catID, holder, "")
                }
            }
        } catch (_: Exception) {}
    }

    /*
        Check the favorite status in the local database.
        "long_click" updates the popup window, otherwise the poster's favorite icon.
    */
    private fun checkFavoriteStatusFromLocalDB(streamID: String, catID: String?, holder: PosterViewHolder, from: String) {
        // The repository query runs on the IO dispatcher and its result is applied on Main. A null
        // repository or a null result counts as not favorite. The coroutine belongs to
        // lifecycleScope and is cancelled along with it.
        lifecycleScope.launch(Dispatchers.Main) {
            val favoriteList = withContext(Dispatchers.IO) {
                repo?.checkFavourite(streamID, catID ?: "", "series", Common.getUserID(context))
            }
            val isFavorite = favoriteList != null && favoriteList.size > 0
            if (from == "long_click") {
                if (isFavorite) {
                    tv_add_to_fav?.text = context.getString(com.rennovo.sonicsmarterstvboxapp.R.string.remove_fav)
                    addOrRemoveFavorite = "remove"
                } else {
                    tv_add_to_fav?.text = context.getString(com.rennovo.sonicsmarterstvboxapp.R.string.add_fav)
                    addOrRemoveFavorite = "add"
                }
            } else {
                holder.ivFavorite?.visibility = if (isFavorite) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Passes this adapter as the callback, so a successful entry comes back through
     * onSubmitButtonPressed.
     */
    private fun showPasswordDialog() {
        Common.showPasswordDialog(context, this@SeriesPosterAdapter, lifecycleScope)
    }

    /**
     * Opens the item stored in currentlySelectedPosition. With the initial -1, the list lookups
     * inside proceedToSeriesInfoActivity throw, the exceptions are caught, and nothing opens.
     */
    override fun onSubmitButtonPressed() {
        proceedToSeriesInfoActivity(currentlySelectedPosition)
    }
    /**
     * Cancelling the dialog leaves all adapter state unchanged.
     */
    override fun onCancelButtonPressed() {}

    /**
     * Runs only while the popup is showing: it re-reads the favorite status for selectedStreamID
     * and rewrites the popup label and addOrRemoveFavorite. Unlike the check in showAddToFavPopup,
     * its Firebase branch does not require a DashboardTVActivity context.
     */
    fun updateFavoriteStatusInPopUpWindow() {
        try {
            if (popupWindow?.isShowing == true) {
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    var favStatus = ""
                    for (favoriteModel in AppConst.seriesFavouritesList) {
                        if (favoriteModel.seriesID == selectedStreamID) {
                            favStatus = "available"
                            break
                        }
                    }

                    if (favStatus == "available") {
                        tv_add_to_fav?.text = context.getString(com.rennovo.sonicsmarterstvboxapp.R.string.remove_fav)
                        addOrRemoveFavorite = "remove"
                    } else {
                        tv_add_to_fav?.text = context.getString(com.rennovo.sonicsmarterstvboxapp.R.string.add_fav)
                        addOrRemoveFavorite = "add"
                    }
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    // This local lookup mirrors checkFavoriteStatusFromLocalDB but writes to the
                    // popup label. The result is copied into a local val before the size check.
                    lifecycleScope.launch(Dispatchers.Main) {
                        var favoriteList: ArrayList<*>? = null
                        withContext(Dispatchers.IO) {
                            favoriteList = repo?.checkFavourite(selectedStreamID, selectedCategoryID, "series", Common.getUserID(context))
                        }
                        val result = favoriteList
                        if (result != null && result.size > 0) {
                            tv_add_to_fav?.text = context.getString(com.rennovo.sonicsmarterstvboxapp.R.string.remove_fav)
                            addOrRemoveFavorite = "remove"
                        } else {
                            tv_add_to_fav?.text = context.getString(com.rennovo.sonicsmarterstvboxapp.R.string.add_fav)
                            addOrRemoveFavorite = "add"
                        }
                    }
                }
            }
        } catch (_: Exception) {}
    }

    /**
     * Records the item in the selected fields, then starts SeriesInfoActivity with the item's
     * fields as extras and dismisses any open popup. Before starting, it clears
     * AppConst.seriesFragmentResumedFrom and stores this category in seriesCategoryIDToNotify,
     * both shared global state.
     */
    private fun proceedToSeriesInfoActivity (position: Int) {
        try {
            selectedStreamType = seriesList?.get(position)?.streamType ?: ""
            selectedCategoryID = seriesList?.get(position)?.categoryId ?: ""
            selectedStreamID = seriesList?.get(position)?.seriesID ?: ""
        } catch (_: Exception) {}

        try {
            AppConst.seriesFragmentResumedFrom = ""
            AppConst.seriesCategoryIDToNotify = seriesList?.get(position)?.categoryId ?: ""

            val intent = Intent(context, com.rennovo.sonicsmarterstvboxapp.activity.SeriesInfoActivity::class.java).putExtra("num", seriesList?.get(position)?.num).putExtra("name", seriesList?.get(position)?.name)
                .putExtra("streamType", seriesList?.get(position)?.streamType).putExtra("seriesID", seriesList?.get(position)?.seriesID).putExtra("cover", seriesList?.get(position)?.cover)
                .putExtra("plot", seriesList?.get(position)?.plot).putExtra("cast", seriesList?.get(position)?.cast).putExtra("director", seriesList?.get(position)?.director)
                .putExtra("genre", seriesList?.get(position)?.genre).putExtra("releaseDate", seriesList?.get(position)?.releaseDate).putExtra("lastModified", seriesList?.get(position)?.last_modified)
                .putExtra("rating", seriesList?.get(position)?.rating).putExtra("categoryID", seriesList?.get(position)?.categoryId).putExtra("youtubeTrailer", seriesList?.get(position)?.youTubeTrailer)
                .putExtra("backdrop", seriesList?.get(position)?.backdrop).putExtra("tmdbID", seriesList?.get(position)?.tmdbID)

            // Dismissal comes after startActivity, so if starting throws, the popup stays open.
            context.startActivity(intent)
            popupWindow?.dismiss()
        } catch (_: Exception) {}
    }

    //Add to Favorite Popup Window

    private fun showAddToFavPopup(streamID: String, catID: String?, position: Int, posterUrl: String?, movieName: String?, holder: PosterViewHolder, isStreamBlocked: Boolean) {

        // The view is inflated with a null parent, so it gets no layout params from a container;
        // the window itself is sized to fill the screen below.
        val popupView = LayoutInflater.from(context).inflate(layout.show_add_to_fav_popup, null)
        // Each call builds a new PopupWindow and overwrites the field, so only the newest popup
        // can be dismissed through it.
        popupWindow = PopupWindow(context)
        popupWindow?.contentView = popupView
        popupWindow?.animationStyle = style.Animation
        popupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The popup takes key focus for remote navigation but receives no touch events.
        popupWindow?.isTouchable = false
        popupWindow?.isFocusable = true

        val cl_watch_now = popupView.findViewById<ConstraintLayout>(id.cl_watch_now)
        val cl_watch_trailer = popupView.findViewById<ConstraintLayout>(id.cl_watch_trailer)
        val cl_add_to_fav = popupView.findViewById<ConstraintLayout>(id.cl_add_to_fav)
        val cl_view_details = popupView.findViewById<ConstraintLayout>(id.cl_view_details)

        val shadowTop = popupView.findViewById<View>(id.shadow_top)
        // These assignments point the adapter-wide fields at this popup; the focus listener and
        // the favorite updates then act on it.
        tv_add_to_fav = popupView.findViewById(id.tv_add_to_fav)
        tv_view_details = popupView.findViewById(id.tv_view_details)

        iv_add_to_fav = popupView.findViewById(id.iv_add_to_fav)
        iv_view_details = popupView.findViewById(id.iv_view_details)
        val iv_poster = popupView.findViewById<ImageView>(id.iv_poster)

        val tv_movie_name = popupView.findViewById<TextView>(id.tv_movie_name)
        val tvMovieNameSecondary = popupView.findViewById<TextView>(id.tv_movie_name_secondary)

        val focusChangeListener = OnFocusChangeAccountListenerPopup()
        cl_watch_now.onFocusChangeListener = focusChangeListener
        cl_watch_trailer.onFocusChangeListener = focusChangeListener
        cl_add_to_fav.onFocusChangeListener = focusChangeListener
        cl_view_details.onFocusChangeListener = focusChangeListener

        tv_movie_name.text = movieName

        // A locked item shows the shadow and requests no image, so iv_poster keeps whatever its
        // layout defines.
        if (isStreamBlocked) {
            shadowTop.visibility = View.VISIBLE
            tvMovieNameSecondary.visibility = View.GONE
        } else {
            // A null poster URL becomes an empty string before the request is built.
            val posterUrl2 = posterUrl ?: ""

            shadowTop.visibility = View.GONE

            @Suppress("DEPRECATION")
            fun loadImage() {
                try {
                    val posterImage = iv_poster

                    val imageLoader = posterImage.context.imageLoader

                    val request = ImageRequest.Builder(posterImage.context)
                        .data(posterUrl2)
                        .target(posterImage)
                        .placeholder(drawable.bg_poster_loading_failed)
                        .error(drawable.bg_poster_loading_failed)
                        .fallback(drawable.bg_poster_loading_failed)
                        .scale(Scale.FILL)
                        .crossfade(750)
                        .allowHardware(false) //Not using the Bitmap.Config.HARDWARE bitmap
                        .allowRgb565(true) //Improves the memory usage. However, it does not support transparency.
                        .listener(object : ImageRequest.Listener {
                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                tvMovieNameSecondary.visibility = View.GONE
                            }

                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                if (!isStreamBlocked) {
                                    tvMovieNameSecondary.visibility = View.VISIBLE
                                }
                            }
                        })
                        .build()

                    imageLoader.enqueue(request)
                } catch (_: Exception) {}
            }

            loadImage()
        }

        // A Firebase-mode result is applied at once. A local-mode result arrives later from the
        // coroutine, and until then addOrRemoveFavorite keeps whatever value the previous popup
        // left.
        try {
            val storagePrefMode = Common.getAppStoragePreferenceMode(context)
            if (storagePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                    var favStatus = ""
                    for (i in 0 until (AppConst.seriesFavouritesList?.size ?: 0)) {
                        if (AppConst.seriesFavouritesList?.get(i)?.seriesID == streamID) {
                            favStatus = "available"
                            break
                        }
                    }

                    if (favStatus == "available") {
                        tv_add_to_fav?.text = context.getString(com.rennovo.sonicsmarterstvboxapp.R.string.remove_fav)
                        addOrRemoveFavorite = "remove"
                    } else {
                        tv_add_to_fav?.text = context.getString(com.rennovo.sonicsmarterstvboxapp.R.string.add_fav)
                        addOrRemoveFavorite = "add"
                    }
                }
            } else {
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    checkFavoriteStatusFromLocalDB(streamID, catID, holder, "long_click")
                }
            }
        } catch (_: Exception) {}

        // Chooses remove or add from addOrRemoveFavorite and routes the change to Firebase or to
        // the local update methods in main-thread coroutines. The popup is then dismissed at once,
        // without waiting for either write.
        cl_add_to_fav.setOnClickListener {
            if (addOrRemoveFavorite == "remove") {
                val storagePrefMode = Common.getAppStoragePreferenceMode(context)
                if (storagePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    deleteFavoriteFromFirebaseRealtimeDatabase(streamID, holder, position, catID)
                } else {
                    if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            updateFavoriteAfterRemoval(position, catID, streamID, holder)
                        }
                    }
                }
            } else {
                val storagePrefMode = Common.getAppStoragePreferenceMode(context)
                if (storagePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    addFavoriteIntoFirebaseRealtimeDatabase(streamID, holder)
                } else {
                    if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            showAddToFavPopupFavoriteUpdate(holder, catID ?: "", streamID, position, movieName ?: "")
                        }
                    }
                }
            }

            popupWindow?.dismiss()
        }

        // An unlocked item reuses the poster's own click path through performClick. A locked item
        // opens the password dialog with the popup still open, and proceedToSeriesInfoActivity
        // dismisses the popup after a correct entry.
        cl_view_details.setOnClickListener {
            if(!isStreamBlocked) {
                holder.rlOuter.performClick()
                popupWindow?.dismiss()
            } else {
                showPasswordDialog()
            }
        }

        // With no window background, only the inflated layout's own background is drawn.
        popupWindow?.setBackgroundDrawable(null)

        popupWindow?.showAtLocation(popupView, Gravity.CENTER, 0, 0)
    }

    /*
        Firebase operations for series favorite add and remove
    */

    private fun deleteFavoriteFromFirebaseRealtimeDatabase(streamID: String, holder: PosterViewHolder, position: Int, catID: String?) {
        // Removes the entry at rootNode/PARENT_PATH_FAV/CHILD_PATH_SERIES/streamID. The completion
        // listener hides the poster's favorite icon whatever its error argument, and on the
        // dashboard, row 0 also asks the activity to refresh the series row for catID.
        try {
            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(
                AppConst.CHILD_PATH_SERIES)?.child(streamID)?.removeValue { _, _ ->

                if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                    if (rowIndex == 0) {
                        try {
                            if (!seriesList.isNullOrEmpty()) {
                                (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity)
                                    .notifySeriesRowWithCategoryID(catID ?: "")
                            } else {
                                (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity)
                                    .notifySeriesRowWithCategoryID(catID ?: "")
                            }
                        }catch (_:Exception){}
                    }
                }
                holder.ivFavorite?.visibility = View.GONE
            }
        } catch (_: Exception) {}
    }

    /**
     * Writes streamID under the same Firebase path that deleteFavoriteFromFirebaseRealtimeDatabase
     * removes it from. updateChildren merges the map into that node, so other favorites are left
     * in place. The icon appears only when the write reports no error.
     */
    private fun addFavoriteIntoFirebaseRealtimeDatabase(streamID: String, holder: PosterViewHolder) {
        try {
            val ref = firebaseDBReference?.child(rootNode)?.child(
                AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_SERIES)

            val updateUsers: MutableMap<String, Any> = HashMap()
            // The value is Unix time in whole seconds: Long division truncates, so 12,345,678 ms
            // becomes 12,345.
            updateUsers[streamID] = System.currentTimeMillis() / 1000

            ref?.updateChildren(updateUsers) { error, _ ->
                if (error == null) {
                    holder.ivFavorite?.visibility = View.VISIBLE
                }
            }
        } catch (_: Exception) {}
    }
}
