/*
 * Shows a grid of posters for either movies or series, picking the list by adapterType, and drives
 * everything a row can do. Binding fills name, rating, poster, adult lock and favorite star. Focus
 * lifts the card and can tint a shared background view. A tap opens the info screen or asks for a
 * password. A long press opens a popup that adds or removes a favorite in Firebase or the local
 * database. The selected* fields and addOrRemoveFavorite are shared state: binding, the popup and
 * the password callback write them, and later clicks and updateFavoriteStatusInPopUpWindow read
 * them.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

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
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.MoviesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.activity.SeriesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.activity.ViewAllVODActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Only the exact adapterType "movie" selects the movie lists for filtering, counting, binding,
 * popup labels and favorite writes; every other value uses the series lists. The long-press and
 * open-info paths also treat "vod" and "movies" as movie types. firebaseDBReference is only needed
 * in Firebase storage mode, and lifecycleScope runs every local-database coroutine the adapter
 * starts.
 */
@SuppressLint("NotifyDataSetChanged")
class AllMoviesAdapter(
    val context: Context,
    private var movieList: ArrayList<LiveStreamsDBModel>,
    private val seriesList: ArrayList<SeriesDBModel>,
    private val posterBGColorPalleteView: View?,
    private val firebaseDBReference: DatabaseReference?,
    private val rootNode: String,
    val adapterType: String,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val currentlySelectedParentCategoryID: String?
) : RecyclerView.Adapter<AllMoviesAdapter.ViewHolder>(),
    Filterable,
    CustomKeyboardCallbackListener {

    /**
     * These start out as the very same ArrayList objects as movieList and seriesList, not copies.
     * A removeAt on a filtered list before any filter result is published therefore also removes
     * from the source list.
     */
    private var filteredMovieList: ArrayList<LiveStreamsDBModel>? = movieList
    private var filteredSeriesList: ArrayList<SeriesDBModel>? = seriesList
    /**
     * A single filter instance is kept and returned by getFilter, so every search on this adapter
     * goes through the same ItemFilter.
     */
    private val mFilter: ItemFilter = ItemFilter()

    /**
     * Both handlers run on the main thread and are shared by every row. Each focus change clears
     * both, so only the most recently focused row's delayed work survives.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val handlerGetBitmap: Handler = Handler(Looper.getMainLooper())

    /**
     * Holds "add" or "remove" to match the popup label, and the add-to-favorites click reads it to
     * choose the action. It is empty until a popup has decided a label.
     */
    var addOrRemoveFavorite: String = ""
    private var selectedStreamType: String = ""
    /**
     * Set on long press or open, and compared against favorites by
     * updateFavoriteStatusInPopUpWindow to relabel the open popup.
     */
    var selectedStreamID: String = ""
    /**
     * notifyStreamIDs matches this against each favorite's categoryId.
     */
    var selectedCategoryID: String = ""
    /**
     * Kept so onSubmitButtonPressed can open the item chosen before the password dialog appeared.
     */
    private var selectedMovie: LiveStreamsDBModel? = null
    private var selectedSeries: SeriesDBModel? = null

    /**
     * These point at the views of the popup shown most recently. The popup focus listener and
     * updateFavoriteStatusInPopUpWindow recolor and relabel through them.
     */
    private var iv_add_to_fav: ImageView? = null
    private var iv_view_details: ImageView? = null
    var tv_add_to_fav: TextView? = null
    private var tv_view_details: TextView? = null
    /**
     * Replaced on every long press. dismiss and isShowing calls always act on the latest popup.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the main
     * thread. Only the list fields change between those two steps.
     */
    inner class ItemFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Every search starts again from the full source list, not from the previous result.
            // An empty constraint matches every item with a non-null name, because any string
            // contains "".
            val filterSeq = constraint.toString().lowercase(Locale.ROOT)
            val results = FilterResults()
            val filterMovieList: ArrayList<LiveStreamsDBModel>
            val filterSeriesList: ArrayList<SeriesDBModel>
            if (adapterType == "movie") {
                val sourceList: ArrayList<LiveStreamsDBModel> = movieList
                // A name matches if its lowercase form contains the lowercase query, or the raw
                // name contains it. Items with a null name never match. Example: the query "Bat"
                // becomes "bat", and "Batman" lowercases to "batman", which contains it.
                filterMovieList = sourceList.filter { item: LiveStreamsDBModel -> item.name?.lowercase(Locale.ROOT)?.contains(filterSeq) == true || item.name?.contains(filterSeq) == true }.toCollection(ArrayList())
                results.values = filterMovieList
                results.count = filterMovieList.size
            } else {
                val sourceList: ArrayList<SeriesDBModel> = seriesList
                filterSeriesList = sourceList.filter { item: SeriesDBModel -> item.name?.lowercase(Locale.ROOT)?.contains(filterSeq) == true || item.name?.contains(filterSeq) == true }.toCollection(ArrayList())
                results.values = filterSeriesList
                results.count = filterSeriesList.size
            }
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            try {
                if (adapterType == "movie") {
                    // The new list replaces the filtered one. When the context is
                    // ViewAllVODActivity, an empty result shows its no-content view and a
                    // non-empty result hides it. A failed cast is caught, and the list is then
                    // left as it was.
                    filteredMovieList = results.values as ArrayList<LiveStreamsDBModel>
                    if (filteredMovieList.isNullOrEmpty()) {
                        if (context is ViewAllVODActivity) {
                            context.showNoContentFound()
                        }
                    } else {
                        if (context is ViewAllVODActivity) {
                            context.hideNoContentFound()
                        }
                    }
                } else {
                    filteredSeriesList = results.values as ArrayList<SeriesDBModel>
                    if (filteredSeriesList.isNullOrEmpty()) {
                        if (context is ViewAllVODActivity) {
                            context.showNoContentFound()
                        }
                    } else {
                        if (context is ViewAllVODActivity) {
                            context.hideNoContentFound()
                        }
                    }
                }
                // The whole list is refreshed because any number of rows may have been added or
                // removed by the filter.
                notifyDataSetChanged()
            } catch (e: Exception) {

            }
        }
    }

    override fun getFilter(): Filter {
        return mFilter
    }

    /**
     * One listener is made per bind. It captures that holder's views and its adapter position at
     * bind time.
     */
    inner class OnFocusChangeAccountListener(
        viewHolder: ViewHolder,
        private val index: Int
    ) : View.OnFocusChangeListener {

        private var view: View? = null
        private var tvMovieName: TextView? = null
        private var cardView: CardView? = null
        private var iv_playlist_icon: ImageView? = null

        init {
            view = viewHolder.rlOuter
            tvMovieName = viewHolder.tvMovieName
            cardView = viewHolder.cardView
            iv_playlist_icon = viewHolder.iv_playlist_icon
        }

        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            try {
                // Clearing with null drops every pending callback in the shared handler, including
                // work queued for other rows. Example: moving focus across three posters within
                // 400 ms leaves only the last one to lift.
                handler.removeCallbacksAndMessages(null)
            } catch (_: Exception) {
            }
            try {
                handlerGetBitmap.removeCallbacksAndMessages(null)
            } catch (_: Exception) {
            }
            try {
                if (context is ViewAllVODActivity) {
                    // The activity is told the focused position on both gaining and losing focus,
                    // so it ends up with the index of whichever event came last.
                    context.setCurrentlyFocusedItemIndex(index)
                }
            } catch (_: Exception) {

            }

            if (hasFocus) {

                // The lift and the color work start 400 ms after focus arrives, so rows passed
                // over quickly never animate. The lift moves the card by the focusedTranslationY
                // dimension in pixels.
                handlerGetBitmap.postDelayed({
                    performScaleYAnimation(context.resources.getDimensionPixelSize(R.dimen.focusedTranslationY).toFloat())

                    // With the color picker on, the poster's drawing cache is handed to Palette,
                    // which works asynchronously. A second 1000 ms delay then selects the name and
                    // blends the shared background view from its current color to the poster's
                    // dominant color over 1000 ms. If the cache is null, the !! throws and the
                    // catch skips both steps.
                    if (AppConst.useColorPickerEffect) {
                        iv_playlist_icon?.isDrawingCacheEnabled = true
                        val drawingCache: Bitmap? = iv_playlist_icon?.drawingCache

                        try {
                            Palette.from(drawingCache!!).generate { palette ->
                                handler.postDelayed({

                                    try {
                                        tvMovieName?.isSelected = true
                                    } catch (_: Exception) {
                                    }

                                    try {
                                        // The shared view is made visible only when fully
                                        // transparent, and a start color of 0 is used when its
                                        // background is not a ColorDrawable.
                                        if (posterBGColorPalleteView?.alpha == 0f) {
                                            posterBGColorPalleteView?.alpha = 1f
                                        }
                                        val startColor = ((posterBGColorPalleteView?.background) as? ColorDrawable)?.color ?: 0
                                        val animator = ObjectAnimator.ofObject(
                                            posterBGColorPalleteView,
                                            "backgroundColor",
                                            ArgbEvaluator(),
                                            startColor,
                                            palette?.getDominantColor(1)
                                        )
                                        animator.duration = 1000
                                        animator.start()
                                    } catch (_: Exception) {
                                    }
                                }, 1000)
                            }
                        } catch (e: Exception) {
                        }
                    } else {
                        // Without the color picker, only the name selection runs, 1000 ms after
                        // the 400 ms delay, so about 1.4 s after focus arrives.
                        handler.postDelayed({
                            try {
                                tvMovieName?.isSelected = true
                            } catch (_: Exception) {
                            }
                        }, 1000)
                    }
                }, 400)
            } else {
                // Losing focus animates translationY to 1 pixel right away, without the 400 ms
                // delay, and unselects the name.
                performScaleYAnimation(1f)
                try {
                    tvMovieName?.isSelected = false
                } catch (_: Exception) {

                }
            }
        }

        /**
         * Despite its name, this animates translationY of the outer layout over 200 ms. The !!
         * throws if the holder had no outer layout.
         */
        private fun performScaleYAnimation(scaleValue: Float) {
            val animator = ObjectAnimator.ofFloat(view!!, "translationY", scaleValue)
            animator.duration = 200
            animator.start()
        }
    }

    /**
     * A null filtered list counts as zero rows, so RecyclerView shows nothing instead of failing.
     */
    override fun getItemCount(): Int {
        return if (adapterType == "movie") {
            filteredMovieList?.size ?: 0
        } else {
            filteredSeriesList?.size ?: 0
        }
    }

    /**
     * Every row uses the poster_sub layout, so there is a single view type.
     */
    @SuppressLint("ClickableViewAccessibility", "MissingInflatedId")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(context).inflate(AppResources.layout.poster_sub, parent, false)
        return ViewHolder(v)
    }

    /**
     * Holders are recycled, so every view state is set on every bind, including ratings, lock,
     * star and poster. Any exception during binding is swallowed, and the row keeps whatever was
     * already set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var movieObject: LiveStreamsDBModel? = null
        var seriesObject: SeriesDBModel? = null
        var streamID = ""
        try {
            val isAdultContent: Boolean
            if (adapterType == "movie") {
                movieObject = filteredMovieList?.get(position)
                // checkAdultStatus also shows or hides the lock, the shadow and the secondary name
                // on this holder. Its result decides the poster, the click action and the popup
                // look.
                isAdultContent = checkAdultStatus(
                    filteredMovieList?.get(position)?.categoryId ?: "",
                    filteredMovieList?.get(position)?.customSid ?: "",
                    holder,
                    movieObject?.name ?: ""
                )
                val streamIcon = movieObject?.streamIcon
                streamID = movieObject?.streamId ?: ""
                holder.tvMovieName?.text = movieObject?.name

                try {
                    // Rating rules: null, empty or "0" hides the badge. A single character gets
                    // ".0" appended, so "7" shows as "7.0". Longer values such as "7.5" are shown
                    // as they are.
                    if (movieObject?.ratingFromTen?.isNotEmpty() == true) {
                        if (movieObject?.ratingFromTen == "0") {
                            holder.tvRating?.visibility = View.GONE
                        } else {
                            if (movieObject?.ratingFromTen?.length == 1) {
                                holder.tvRating?.text = movieObject?.ratingFromTen + ".0"
                            } else {
                                holder.tvRating?.text = movieObject?.ratingFromTen
                            }
                            holder.tvRating?.visibility = View.VISIBLE
                        }
                    } else {
                        holder.tvRating?.visibility = View.GONE
                    }
                } catch (_: Exception) {

                }

                try {
                    // Coil is asked for software bitmaps (allowHardware false) that can be
                    // converted to a Bitmap. The same drawable serves as placeholder, error and
                    // fallback, so a null or failing icon still shows a poster frame.
                    if (!isAdultContent) {
                        holder.iv_playlist_icon?.let { imageView ->
                            val imageLoader = Coil.imageLoader(imageView.context)
                            val request = ImageRequest.Builder(imageView.context)
                                .data(streamIcon)
                                .target(imageView)
                                .placeholder(AppResources.drawable.bg_poster_loading_failed)
                                .error(AppResources.drawable.bg_poster_loading_failed)
                                .fallback(AppResources.drawable.bg_poster_loading_failed)
                                .scale(Scale.FILL)
                                .crossfade(750)
                                .allowHardware(false)
                                .allowConversionToBitmap(true)
                                .listener(
                                    BindMovieNameListener1(
                                        Ref.BooleanRef().also { it.element = isAdultContent },
                                        holder
                                    )
                                )
                                .build()
                            imageLoader.enqueue(request)
                        }
                    } else {
                        // Adult rows never load their poster, and any image left from the holder's
                        // previous item is cleared.
                        clearPoster(holder.iv_playlist_icon)
                    }
                } catch (_: Exception) {

                }


                // In Firebase mode the star comes from the in-memory AppConst.movieFavouritesList:
                // a linear scan by streamId shows the star on the first match and hides it
                // otherwise. An empty list hides it without scanning.
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    if (AppConst.movieFavouritesList.isNullOrEmpty()) {
                        holder.ivFavorite?.visibility = View.GONE
                    } else {
                        try {
                            var resumedStatus1 = ""
                            for (i in 0 until AppConst.movieFavouritesList.size) {
                                if (AppConst.movieFavouritesList[i].streamId == streamID) {
                                    resumedStatus1 = "available"
                                    break
                                } else {
                                    resumedStatus1 = "not_available"
                                }
                            }
                            if (resumedStatus1 == "available") {
                                holder.ivFavorite?.visibility = View.VISIBLE
                            } else {
                                holder.ivFavorite?.visibility = View.GONE
                            }
                        } catch (_: Exception) {

                        }
                    }
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    // In local mode the star is set asynchronously by the database check. The
                    // empty tag separates this path from the popup's "long_click" path.
                    checkFavoriteStatusFromLocalDB(movieObject?.streamId, movieObject?.categoryId, holder, "")
                }
            } else {
                seriesObject = filteredSeriesList?.get(position)
                val streamIcon = seriesObject?.cover
                isAdultContent = checkAdultStatus(
                    seriesObject?.categoryId ?: "",
                    seriesObject?.refCatId ?: "",
                    holder,
                    seriesObject?.name ?: ""
                )
                holder.tvMovieName?.text = seriesObject?.name

                // For series, seriesID plays the part of streamID in every favorite comparison and
                // action below.
                streamID = seriesObject?.seriesID ?: ""

                try {
                    if (seriesObject?.rating?.isNotEmpty() == true) {
                        if (seriesObject?.rating == "0") {
                            holder.tvRating?.visibility = View.GONE
                        } else {
                            if (seriesObject?.rating?.length == 1) {
                                holder.tvRating?.text = seriesObject?.rating + ".0"
                            } else {
                                holder.tvRating?.text = seriesObject?.rating
                            }
                            holder.tvRating?.visibility = View.VISIBLE
                        }
                    } else {
                        holder.tvRating?.visibility = View.GONE
                    }
                } catch (_: Exception) {

                }

                try {
                    if (!isAdultContent) {
                        holder.iv_playlist_icon?.let { imageView ->
                            val imageLoader = Coil.imageLoader(imageView.context)
                            val request = ImageRequest.Builder(imageView.context)
                                .data(streamIcon)
                                .target(imageView)
                                .placeholder(AppResources.drawable.bg_poster_loading_failed)
                                .error(AppResources.drawable.bg_poster_loading_failed)
                                .fallback(AppResources.drawable.bg_poster_loading_failed)
                                .scale(Scale.FILL)
                                .crossfade(750)
                                .allowHardware(false)
                                .allowConversionToBitmap(true)
                                .listener(
                                    BindMovieNameListener2(
                                        Ref.BooleanRef().also { it.element = isAdultContent },
                                        holder
                                    )
                                )
                                .build()
                            imageLoader.enqueue(request)
                        }
                    } else {
                        clearPoster(holder.iv_playlist_icon)
                    }
                } catch (_: Exception) {

                }

                // Same Firebase scan as for movies, but against AppConst.seriesFavouritesList and
                // compared by seriesID.
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    if (AppConst.seriesFavouritesList.isNullOrEmpty()) {
                        holder.ivFavorite?.visibility = View.GONE
                    } else {
                        try {
                            var resumedStatus1 = ""
                            for (i in 0 until AppConst.seriesFavouritesList.size) {
                                if (AppConst.seriesFavouritesList[i].seriesID == streamID) {
                                    resumedStatus1 = "available"
                                    break
                                } else {
                                    resumedStatus1 = "not_available"
                                }
                            }
                            if (resumedStatus1 == "available") {
                                holder.ivFavorite?.visibility = View.VISIBLE
                            } else {
                                holder.ivFavorite?.visibility = View.GONE
                            }
                        } catch (_: Exception) {

                        }
                    }
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    // Local series rows get two asynchronous star updates: the shared database
                    // check and the coroutine below. Both write ivFavorite, and whichever finishes
                    // last decides what is shown.
                    checkFavoriteStatusFromLocalDB(
                        seriesObject?.seriesID,
                        seriesObject?.categoryId,
                        holder,
                        ""
                    )

                    lifecycleScope.launch(Dispatchers.Main) {
                        val localSeriesFav = ArrayList<SeriesDBModel>()

                        withContext(Dispatchers.IO) {
                            // All series favorites for the current user are loaded on the IO
                            // dispatcher and mapped to series rows by streamID. Rows that cannot
                            // be found are dropped, and a null repo gives an empty list.
                            val localDBInstance = Common.repo?.getAllFavourites("series", Common.getUserID(context)) ?: arrayListOf()
                            localSeriesFav.addAll(localDBInstance.mapNotNull { Common.repo?.getSeriesStreamsWithSeriesId(it.streamID.toString()) })
                        }

                        // The loop hides the star for each non-matching favorite until a match
                        // shows it and breaks. The end result is shown if any favorite matches and
                        // hidden otherwise. Example: favorites [A, B] with this row B ends
                        // visible.
                        if (localSeriesFav.size > 0) {
                            for (j in 0 until localSeriesFav.size) {
                                if (localSeriesFav[j].seriesID == streamID) {
                                    holder.ivFavorite?.visibility = View.VISIBLE
                                    break
                                } else {
                                    holder.ivFavorite?.visibility = View.GONE
                                }
                            }
                        } else {
                            holder.ivFavorite?.visibility = View.GONE
                        }
                    }
                }
            }

            // The id is copied into a val so the long-press lambda captures this bind's value.
            val finalStreamID: String = streamID

            // The long press first records the selected item, type, category and id, then opens
            // the popup. Returning true consumes the long press, so a normal click does not also
            // fire.
            holder.rlOuter?.setOnLongClickListener {
                try {
                    if (adapterType == "movie" || adapterType == "vod" || adapterType == "movies") {
                        selectedMovie = movieObject
                        selectedStreamType = movieObject?.streamType ?: ""
                        selectedCategoryID = movieObject?.categoryId ?: ""
                        selectedStreamID = movieObject?.streamId ?: ""
                    } else {
                        selectedSeries = seriesObject
                        selectedStreamType = seriesObject?.streamType ?: ""
                        selectedCategoryID = seriesObject?.categoryId ?: ""
                        selectedStreamID = seriesObject?.seriesID ?: ""
                    }
                    showAddToFavPopup(finalStreamID, holder, movieObject, seriesObject, position, isAdultContent)
                } catch (_: Exception) {

                }
                return@setOnLongClickListener true
            }

            // Both selections are stored before branching, so the password callback can open the
            // same item after a correct entry.
            holder.rlOuter?.setOnClickListener {
                selectedMovie = movieObject
                selectedSeries = seriesObject
                if (!isAdultContent) {
                    proceedToMovieInfoActivity(movieObject, seriesObject)
                } else {
                    showPasswordDialog()
                }
            }

            // A new listener replaces the one from the holder's previous bind, so focus work
            // always refers to the current position.
            holder.rlOuter?.onFocusChangeListener = OnFocusChangeAccountListener(holder, position)
        } catch (_: Exception) {

        }
    }

    /**
     * The popup fills the screen and takes focus, so remote-control navigation moves between its
     * buttons. isTouchable false stops touch events from reaching it. Opening it rebinds the
     * shared popup view fields to this popup's views.
     */
    private fun showAddToFavPopup(
        streamID: String,
        holder: ViewHolder,
        liveCategory: LiveStreamsDBModel?,
        liveSeries: SeriesDBModel?,
        position: Int,
        isAdultContent: Boolean
    ) {
        val popupView: View = LayoutInflater.from(context).inflate(AppResources.layout.show_add_to_fav_popup, null)
        popupWindow = PopupWindow(context).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            isTouchable = false
            isFocusable = true
            contentView = popupView
        }
        popupWindow?.animationStyle = AppResources.style.Animation


        val cl_watch_now: ConstraintLayout = popupView.findViewById(AppResources.id.cl_watch_now)
        val cl_watch_trailer: ConstraintLayout = popupView.findViewById(AppResources.id.cl_watch_trailer)
        val cl_add_to_fav: ConstraintLayout = popupView.findViewById(AppResources.id.cl_add_to_fav)
        val cl_view_details: ConstraintLayout = popupView.findViewById(AppResources.id.cl_view_details)
        val shadow_top: View = popupView.findViewById(AppResources.id.shadow_top)
        tv_add_to_fav = popupView.findViewById(AppResources.id.tv_add_to_fav)
        tv_view_details = popupView.findViewById(AppResources.id.tv_view_details)
        iv_add_to_fav = popupView.findViewById(AppResources.id.iv_add_to_fav)
        iv_view_details = popupView.findViewById(AppResources.id.iv_view_details)
        val iv_poster: ImageView = popupView.findViewById(AppResources.id.iv_poster)
        val tv_movie_name: TextView = popupView.findViewById(AppResources.id.tv_movie_name)
        val tv_movie_name_secondary: TextView = popupView.findViewById(AppResources.id.tv_movie_name_secondary)

        // One listener instance serves all four buttons and tells them apart by view id.
        val onFocusChangeAccountListenerPopup: OnFocusChangeAccountListenerPopup =
            OnFocusChangeAccountListenerPopup()
        cl_watch_now.onFocusChangeListener = onFocusChangeAccountListenerPopup
        cl_watch_trailer.onFocusChangeListener = onFocusChangeAccountListenerPopup
        cl_add_to_fav.onFocusChangeListener = onFocusChangeAccountListenerPopup
        cl_view_details.onFocusChangeListener = onFocusChangeAccountListenerPopup

        if (adapterType == "movie") {
            tv_movie_name.text = liveCategory?.name
        } else {
            tv_movie_name.text = liveSeries?.name
        }

        // For adult items the popup shows its shadow and skips the poster request, matching the
        // locked row.
        if (isAdultContent) {
            shadow_top.visibility = View.VISIBLE
        } else {
            val streamIcon: String = if (adapterType == "movie") {
                liveCategory?.streamIcon ?: ""
            } else {
                liveSeries?.cover ?: ""
            }
            shadow_top.visibility = View.GONE

            try {
                val context = iv_poster.context
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(streamIcon)
                    .target(iv_poster)
                    .placeholder(AppResources.drawable.bg_poster_loading_failed)
                    .error(AppResources.drawable.bg_poster_loading_failed)
                    .fallback(AppResources.drawable.bg_poster_loading_failed)
                    .scale(Scale.FILL)
                    .crossfade(750)
                    .allowHardware(false)
                    .allowConversionToBitmap(true)
                    .listener(
                        AddToFavPopupImageListener(
                            isAdultContent,
                            tv_movie_name_secondary
                        )
                    )
                    .build()
                imageLoader.enqueue(request)
            } catch (_: Exception) {

            }
        }

        // In Firebase mode the label is decided here from the in-memory lists. In local mode the
        // label and addOrRemoveFavorite are left to the asynchronous database check.
        val resumedStatus: String

        // Firebase mode decides the add/remove label right away. Local mode decides it
        // asynchronously through checkFavoriteStatusFromLocalDb with the "long_click" tag.
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                // The same linear scan as in binding. If the favorites list is empty the status
                // stays "", which is not "available", so the label becomes "add". Example:
                // favorites [3, 7] and streamID "7" ends as "available", so the label reads
                // remove.
                resumedStatus = if (adapterType == "movie") {
                    var resumedStatus1 = ""
                    for (i in 0 until AppConst.movieFavouritesList.size) {
                        if (AppConst.movieFavouritesList[i].streamId == streamID) {
                            resumedStatus1 = "available"
                            break
                        } else {
                            resumedStatus1 = "not_available"
                        }
                    }
                    resumedStatus1
                } else {
                    var resumedStatus1 = ""
                    for (i in 0 until AppConst.seriesFavouritesList.size) {
                        if (AppConst.seriesFavouritesList[i].seriesID == streamID) {
                            resumedStatus1 = "available"
                            break
                        } else {
                            resumedStatus1 = "not_available"
                        }
                    }
                    resumedStatus1
                }

                if (resumedStatus == "available") {
                    tv_add_to_fav?.text = context.getString(AppResources.string.remove_fav)
                    addOrRemoveFavorite = "remove"
                } else {
                    tv_add_to_fav?.text = context.getString(AppResources.string.add_fav)
                    addOrRemoveFavorite = "add"
                }
            } catch (_: Exception) {

            }
        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            // The database check needs the category of whichever model matches the adapter type.
            val categoryID = if (adapterType == "movie") {
                liveCategory?.categoryId
            } else {
                liveSeries?.categoryId
            }
            checkFavoriteStatusFromLocalDB(
                streamID,
                categoryID,
                holder,
                "long_click"
            )
        }

        // The action follows addOrRemoveFavorite at click time. In local mode that value is
        // written asynchronously, so until the check completes it holds the last value written,
        // and an empty value takes the add branch. The popup is dismissed right after the write
        // starts, without waiting for it to finish.
        cl_add_to_fav.setOnClickListener {
            if (addOrRemoveFavorite == "remove") {
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    deleteFavoriteFromFirebaseRealtimeDatabase(streamID, holder)
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    deleteFavoriteFromLocalDB(adapterType, liveCategory, liveSeries, holder, position)
                }
            } else {
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    addFavoriteIntoFirebaseRealtimeDatabase(streamID, holder)
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    addFavoriteInLocalDB(adapterType, liveCategory, liveSeries, holder)
                }
            }
            popupWindow?.dismiss()
        }

        // For allowed items this reuses the row's own click handler to open the info screen, then
        // closes the popup. Adult items ask for the password and leave the popup open.
        cl_view_details.setOnClickListener { v: View? ->
            if (!isAdultContent) {
                holder.rlOuter?.performClick()
                popupWindow?.dismiss()
            } else {
                showPasswordDialog()
            }
        }

        // The popup gets no background drawable and is centered in the window of popupView.
        popupWindow?.setBackgroundDrawable(null)
        popupWindow?.showAtLocation(popupView, Gravity.CENTER, 0, 0)
    }

    /**
     * Watch-now and trailer buttons are only scaled. Add-to-favorites and view-details are also
     * recolored, white on focus and back to the theme text color on blur.
     */
    inner class OnFocusChangeAccountListenerPopup : View.OnFocusChangeListener {

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                if (view.id != AppResources.id.cl_watch_now && view.id != AppResources.id.cl_watch_trailer) {

                    if (view.id == AppResources.id.cl_add_to_fav) {
                        // SRC_IN replaces the icon's color with white while keeping its alpha.
                        iv_add_to_fav?.setColorFilter(
                            ResourcesCompat.getColor(
                                context.resources,
                                AppResources.color.white, null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        tv_add_to_fav?.setTextColor(
                            ResourcesCompat.getColor(
                                context.resources,
                                AppResources.color.white, null
                            )
                        )
                    } else if (view.id == AppResources.id.cl_view_details) {
                        iv_view_details?.setColorFilter(
                            ResourcesCompat.getColor(
                                context.resources,
                                AppResources.color.white, null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        tv_view_details?.setTextColor(
                            ResourcesCompat.getColor(
                                context.resources,
                                AppResources.color.white, null
                            )
                        )
                    }
                }
                // Focused buttons grow to 1.15 times their size on both axes over 300 ms, and
                // unfocused ones return to 1.0.
                performScaleXAnimation(1.15f, view)
                performScaleYAnimation(1.15f, view)
            } else {

                val textColor = Common.getColorAccordingToTheme(context, R.attr.textColor)

                if (view.id != AppResources.id.cl_watch_now && view.id != AppResources.id.cl_watch_trailer) {

                    if (view.id == AppResources.id.cl_add_to_fav) {
                        // The single-argument setColorFilter uses Android's default SRC_ATOP mode
                        // with the theme color.
                        iv_add_to_fav?.setColorFilter(textColor)
                        tv_add_to_fav?.setTextColor(textColor)
                    } else if (view.id == AppResources.id.cl_view_details) {
                        iv_view_details?.setColorFilter(textColor)
                        tv_view_details?.setTextColor(textColor)
                    }
                }
                performScaleXAnimation(1.0f, view)
                performScaleYAnimation(1.0f, view)
            }
        }

        private fun performScaleYAnimation(scaleValue: Float, view: View) {
            val animator = ObjectAnimator.ofFloat(view, "scaleY", scaleValue)
            animator.duration = 300
            animator.start()
        }

        private fun performScaleXAnimation(scaleValue: Float, view: View) {
            val animator = ObjectAnimator.ofFloat(view, "scaleX", scaleValue)
            animator.duration = 300
            animator.start()
        }
    }

    /**
     * Starts a main-thread coroutine that hands the tag, this adapter, the holder and the ids to
     * checkFavoriteStatusFromLocalDb. The method returns before that work finishes.
     */
    @SuppressLint("SetTextI18n")
    private fun checkFavoriteStatusFromLocalDB(
        streamID: String?,
        categoryID: String?,
        holder: ViewHolder,
        from: String
    ) {

        lifecycleScope.launch(Dispatchers.Main) {
            checkFavoriteStatusFromLocalDb(from, this@AllMoviesAdapter, holder, streamID, categoryID)
        }
    }

    /**
     * Sets the shared movie or series update flag, then writes {streamID: seconds since the epoch}
     * under rootNode, PARENT_PATH_FAV and the movie or series child. A null database reference,
     * stream id or holder makes a !! throw, and the catch then skips the write.
     */
    private fun addFavoriteIntoFirebaseRealtimeDatabase(streamID: String?, holder: ViewHolder?) {
        try {

            val databaseReference: DatabaseReference

            if (adapterType == "movie") {
                AppConst.favoriteStatusUpdatedInAllMoviesAdapter = "true"

                databaseReference =
                    (firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(
                        AppConst.CHILD_PATH_MOVIES
                    ))!!
            } else {
                AppConst.favoriteStatusUpdatedInAllSeriesAdapter = "true"

                databaseReference =
                    (firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(
                        AppConst.CHILD_PATH_SERIES
                    ))!!
            }

            val updateMap = HashMap<String, Any>()
            // Integer division drops the milliseconds. Example: 1234567 ms is stored as 1234.
            updateMap[streamID!!] = System.currentTimeMillis() / 1000

            // updateChildren only touches this key, so the other favorites under the same node
            // stay as they are.
            databaseReference.updateChildren(updateMap, addFavoriteIntoFirebaseListener(holder!!))
        } catch (e: Exception) {

        }
    }

    /**
     * Removes only the streamID child under the movie or series favorites node and sets the same
     * update flag as the add path.
     */
    private fun deleteFavoriteFromFirebaseRealtimeDatabase(streamID: String, holder: ViewHolder?) {
        try {

            val databaseReference: DatabaseReference

            if (adapterType == "movie") {
                AppConst.favoriteStatusUpdatedInAllMoviesAdapter = "true"

                databaseReference = (firebaseDBReference?.child(rootNode)
                    ?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)?.child(streamID))!!
            } else {
                AppConst.favoriteStatusUpdatedInAllSeriesAdapter = "true"

                databaseReference = (firebaseDBReference?.child(rootNode)
                    ?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_SERIES)?.child(streamID))!!
            }

            databaseReference.removeValue(deleteFavoriteFromFirebaseListener())
        } catch (_: Exception) {

        }
    }

    /**
     * Records the selection and the category to notify, then opens MoviesInfoActivity or
     * SeriesInfoActivity with the item's fields as extras. It closes the popup in case the call
     * came from the popup's view-details button.
     */
    private fun proceedToMovieInfoActivity(
        liveCategory: LiveStreamsDBModel?, liveSeries: SeriesDBModel?) {
        try {

            if (adapterType == "movie" || adapterType == "vod" || adapterType == "movies") {
                selectedStreamType = liveCategory?.streamType ?: ""
                selectedCategoryID = liveCategory?.categoryId ?: ""
                selectedStreamID = liveCategory?.streamId ?: ""
                AppConst.moviesFragmentResumedFrom = ""
                AppConst.moviesCategoryIDToNotify = liveCategory?.categoryId ?: ""

                // Common.vodList is set to the filtered list object itself, so the info screen
                // sees the current search result rather than the whole catalogue.
                Common.vodList = filteredMovieList
                val intent = Intent(context, MoviesInfoActivity::class.java)
                intent.putExtra("cover", liveCategory?.streamIcon)
                intent.putExtra("title", liveCategory?.name)
                intent.putExtra("streamID", liveCategory?.streamId)
                intent.putExtra("streamType", liveCategory?.streamType)
                intent.putExtra("containerExtension", liveCategory?.contaiinerExtension)
                intent.putExtra("categoryID", liveCategory?.categoryId)
                intent.putExtra("num", liveCategory?.num)

                // For the TYPE_ONESTREAM_API app type the url extra comes from links, and for
                // every other type from url.
                if (Common.getCurrentAPPType(context) == AppConst.TYPE_ONESTREAM_API) {
                    intent.putExtra("url", liveCategory?.links)
                } else {
                    intent.putExtra("url", liveCategory?.url)
                }
                intent.putExtra("movieRating", liveCategory?.ratingFromTen)
                intent.putExtra("tmdbID", liveCategory?.tmdbID)
                intent.putExtra("isAdult", liveCategory?.isAdult)
                intent.putExtra("genre", liveCategory?.genre)
                context.startActivity(intent)
                popupWindow?.dismiss()
            } else {
                AppConst.seriesFragmentResumedFrom = ""

                selectedStreamType = liveSeries?.streamType ?: ""
                selectedCategoryID = liveSeries?.categoryId ?: ""
                selectedStreamID = liveSeries?.seriesID ?: ""
                AppConst.seriesCategoryIDToNotify = liveSeries?.categoryId ?: ""

                val intent = Intent(context, SeriesInfoActivity::class.java)
                intent.putExtra("num", liveSeries?.num)
                intent.putExtra("name", liveSeries?.name)
                intent.putExtra("streamType", liveSeries?.streamType)
                // toString on a null seriesID yields the text "null", so this extra is never null.
                intent.putExtra("seriesID", liveSeries?.seriesID.toString())
                intent.putExtra("cover", liveSeries?.cover)
                intent.putExtra("plot", liveSeries?.plot)
                intent.putExtra("cast", liveSeries?.cast)
                intent.putExtra("director", liveSeries?.director)
                intent.putExtra("genre", liveSeries?.genre)
                intent.putExtra("releaseDate", liveSeries?.releaseDate)
                intent.putExtra("lastModified", liveSeries?.last_modified)
                intent.putExtra("rating", liveSeries?.rating)
                intent.putExtra("categoryID", liveSeries?.categoryId)
                intent.putExtra("youtubeTrailer", liveSeries?.youTubeTrailer)
                intent.putExtra("backdrop", liveSeries?.backdrop)
                intent.putExtra("tmdbID", liveSeries?.tmdbID)
                context.startActivity(intent)
                popupWindow?.dismiss()
            }

        } catch (_: Exception) {

        }
    }

    /**
     * Relabels the open popup after favorites change elsewhere, and does nothing when no popup is
     * showing. The movie branch is taken when selectedStreamType is "movies", "movie" or "vod";
     * every other type is handled as series.
     */
    fun updateFavoriteStatusInPopUpWindow() {
        try {
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    if (selectedStreamType == "movies" || selectedStreamType == "movie" || selectedStreamType == "vod") {
                        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                            val resumedStatus: String

                            var resumedStatus1 = ""
                            for (i in 0 until AppConst.movieFavouritesList.size) {
                                if (AppConst.movieFavouritesList[i].streamId == selectedStreamID) {
                                    resumedStatus1 = "available"
                                    break
                                } else {
                                    resumedStatus1 = "not_available"
                                }
                            }

                            resumedStatus = resumedStatus1

                            if (resumedStatus == "available") {
                                tv_add_to_fav?.text = context.getString(AppResources.string.remove_fav)
                                addOrRemoveFavorite = "remove"
                            } else {
                                tv_add_to_fav?.text = context.getString(AppResources.string.add_fav)
                                addOrRemoveFavorite = "add"
                            }
                        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                            // Local mode loads the user's "vod" favorites on the IO dispatcher and
                            // resolves each through its category and stream id. The label is then
                            // set on the main thread from whether any match selectedStreamID.
                            lifecycleScope.launch(Dispatchers.Main) {
                                val localMovieFav = ArrayList<LiveStreamsDBModel>()
                                withContext(Dispatchers.IO) {
                                    val localDBInstance = Common.repo?.getAllFavourites("vod", Common.getUserID(context)) ?: arrayListOf()
                                    localMovieFav.addAll(localDBInstance.mapNotNull { Common.repo?.getLiveStreamFavouriteRow(it.categoryID, it.streamID.toString()) })
                                }

                                // In local mode the label depends on whether the selected movie
                                // is among the local movie favorites.
                                if (localMovieFav.any { it.streamId == selectedStreamID }) {
                                    tv_add_to_fav?.text = context.getString(AppResources.string.remove_fav)
                                    addOrRemoveFavorite = "remove"
                                } else {
                                    tv_add_to_fav?.text = context.getString(AppResources.string.add_fav)
                                    addOrRemoveFavorite = "add"
                                }
                            }
                        }
                    } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                        // Series in local mode follow the same pattern, resolving favorites
                        // through their series id.
                        lifecycleScope.launch(Dispatchers.Main) {
                            val localSeriesFav = ArrayList<SeriesDBModel>()
                            withContext(Dispatchers.IO) {
                                val localDBInstance = Common.repo?.getAllFavourites("series", Common.getUserID(context)) ?: arrayListOf()
                                localSeriesFav.addAll(localDBInstance.mapNotNull { Common.repo?.getSeriesStreamsWithSeriesId(it.streamID.toString()) })
                            }
                            if (localSeriesFav.any { it.seriesID == selectedStreamID }) {
                                tv_add_to_fav?.text = context.getString(AppResources.string.remove_fav)
                                addOrRemoveFavorite = "remove"
                            } else {
                                tv_add_to_fav?.text = context.getString(AppResources.string.add_fav)
                                addOrRemoveFavorite = "add"
                            }
                        }
                    } else {
                        // Series in any non-local storage mode are scanned against
                        // AppConst.seriesFavouritesList. An empty list leaves the status "", which
                        // gives the add label.
                        var resumedStatus = ""
                        for (i in 0 until AppConst.seriesFavouritesList.size) {
                            if (AppConst.seriesFavouritesList[i].seriesID == selectedStreamID) {
                                resumedStatus = "available"
                                break
                            } else {
                                resumedStatus = "not_available"
                            }
                        }
                        if (resumedStatus == "available") {
                            tv_add_to_fav?.text = context.getString(AppResources.string.remove_fav)
                            addOrRemoveFavorite = "remove"
                        } else {
                            tv_add_to_fav?.text = context.getString(AppResources.string.add_fav)
                            addOrRemoveFavorite = "add"
                        }
                    }
                }
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Sets the shared update flags, adds the id to the notify list only if it is not already
     * there, then deletes on the IO dispatcher. Afterwards, on the main thread, the favorites view
     * (parent category "-1") removes the row, and other views just hide its star.
     */
    private fun deleteFavoriteFromLocalDB(
        adapterType: String, liveCategory: LiveStreamsDBModel?,
        liveSeries: SeriesDBModel?, holder: ViewHolder, position: Int) {

        if (adapterType == "movie") {

            AppConst.favoriteStatusUpdatedInAllMoviesAdapter = "true"
            AppConst.shouldCheckFavoriteStatusInMovies = true

            val streamId = liveCategory?.streamId ?: ""
            if (!AppConst.moviesStreamIDsToNotify.contains(streamId)) {
                AppConst.moviesStreamIDsToNotify.add(streamId)
            }

            lifecycleScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    DeleteFavoriteMovieFromLocalDb(liveCategory, this@AllMoviesAdapter)
                }

                if (currentlySelectedParentCategoryID == "-1") {
                    // position is the value captured at bind time. Example: with 5 rows, deleting
                    // at 2 leaves 4, notifyItemRemoved(2) runs, then rows from 2 onward are
                    // rebound with a count of 4. While the filtered list is still the source list
                    // object, the item leaves movieList too.
                    filteredMovieList?.removeAt(position)
                    if (filteredMovieList?.isEmpty() == true) {
                        notifyItemRemoved(position)
                        if (context is ViewAllVODActivity) {
                            context.showNoContentFound()
                        }
                    } else {
                        notifyItemRemoved(position)
                        notifyItemRangeChanged(position, itemCount)
                    }
                } else {
                    holder.ivFavorite?.visibility = View.GONE
                }
            }

        } else {

            AppConst.favoriteStatusUpdatedInAllSeriesAdapter = "true"
            AppConst.shouldCheckFavoriteStatusInSeries = true

            val streamId = liveSeries?.seriesID ?: ""
            if (!AppConst.seriesStreamIDsToNotify.contains(streamId)) {
                AppConst.seriesStreamIDsToNotify.add(streamId)
            }

            lifecycleScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    DeleteFavoriteSeriesFromLocalDb(liveSeries, this@AllMoviesAdapter)
                }

                if (currentlySelectedParentCategoryID == "-1") {
                    filteredSeriesList?.removeAt(position)
                    // Removing the last favorite also shows the activity's no-content view when
                    // the context is ViewAllVODActivity.
                    if (filteredSeriesList?.isEmpty() == true) {
                        notifyItemRemoved(position)
                        if (context is ViewAllVODActivity) {
                            context.showNoContentFound()
                        }
                    } else {
                        notifyItemRemoved(position)
                        notifyItemRangeChanged(position, itemCount)
                    }
                } else {
                    holder.ivFavorite?.visibility = View.GONE
                }
                holder.ivFavorite?.visibility = View.GONE
            }
        }
    }

    /**
     * Adds a local favorite and records the id for other screens. Saving and showing the star
     * happen inside addFavoriteInLocalDbMovie or addFavoriteInLocalDbSeries.
     */
    private fun addFavoriteInLocalDB(
        adapterType: String, liveCategory: LiveStreamsDBModel?,
        liveSeries: SeriesDBModel?, holder: ViewHolder
    ) {
        if (adapterType == "movie") {

            AppConst.favoriteStatusUpdatedInAllMoviesAdapter = "true"
            AppConst.shouldCheckFavoriteStatusInMovies = true

            val streamId = liveCategory?.streamId ?: ""
            // The contains check keeps each id in the shared notify list at most once, however
            // often it is toggled.
            if (!AppConst.moviesStreamIDsToNotify.contains(streamId)) {
                AppConst.moviesStreamIDsToNotify.add(streamId)
            }

            lifecycleScope.launch(Dispatchers.Main) {
                addFavoriteInLocalDbMovie(holder, liveCategory, this@AllMoviesAdapter)
            }
        } else {

            AppConst.favoriteStatusUpdatedInAllSeriesAdapter = "true"
            AppConst.shouldCheckFavoriteStatusInSeries = true

            val streamId = liveSeries?.seriesID ?: ""
            if (!AppConst.seriesStreamIDsToNotify.contains(streamId)) {
                AppConst.seriesStreamIDsToNotify.add(streamId)
            }

            lifecycleScope.launch(Dispatchers.Main) {
                addFavoriteInLocalDbSeries(holder, liveSeries, this@AllMoviesAdapter)
            }
        }
    }

    private fun checkAdultStatus(
        categoryId: String,
        customSid: String,
        holder: ViewHolder,
        name: String
    ): Boolean {
        // Custom categories carry their real category in the second id
        val isAdultContent = if (categoryId.startsWith("custom")) {
            Common.isAdultContent(customSid)
        } else {
            Common.isAdultContent(categoryId)
        }
        // These are set both ways on every bind, because a recycled holder may still show the lock
        // or hidden name of an earlier adult item. Example: a categoryId starting "custom" with
        // customSid "9" is judged by "9".
        holder.shadowTop?.visibility = if (isAdultContent) View.VISIBLE else View.GONE
        holder.containerLock?.visibility = if (isAdultContent) View.VISIBLE else View.GONE
        // For adult items the secondary name is cleared as well as hidden, so the title does not
        // show through.
        holder.tvMovieNameSecondary?.text = if (isAdultContent) "" else name
        if (isAdultContent) {
            holder.tvMovieNameSecondary?.visibility = View.GONE
        } else {
            holder.tvMovieNameSecondary?.visibility = View.VISIBLE
        }

        return isAdultContent
    }

    /**
     * The star is shown only when Firebase reports no error. A failed write leaves the row as it
     * was.
     */
    private fun addFavoriteIntoFirebaseListener(holder: ViewHolder) = object : DatabaseReference.CompletionListener {
        override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
            if (error == null) {
                holder.ivFavorite?.visibility = View.VISIBLE
            }
        }
    }

    private fun deleteFavoriteFromFirebaseListener() = object : DatabaseReference.CompletionListener {
        override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
            if (error != null) {
            }
        }
    }

    /**
     * Points the filtered lists back at the full source lists and refreshes every row. The
     * no-content view is not touched here.
     */
    fun loadAllContent() {
        try {
            if (adapterType == "movie") {
                filteredMovieList = movieList
            } else {
                filteredSeriesList = seriesList
            }
            notifyDataSetChanged()
        } catch (_: Exception) {

        }
    }

    /**
     * This adapter is passed as the keyboard callback, so a correct password reaches
     * onSubmitButtonPressed.
     */
    private fun showPasswordDialog() {
        Common.showPasswordDialog(context, this, lifecycleScope)
    }

    /**
     * Clears the image first, then targets the view with a request whose data is null. In Coil
     * that replaces any poster request still pending on the view, so an earlier poster cannot
     * arrive later on a locked row.
     */
    private fun clearPoster(imageView: ImageView?) {
        imageView ?: return
        imageView.setImageDrawable(null)
        Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context).data(null).target(imageView).build())
    }

    /**
     * Cancelling the password dialog leaves the selection and the screen unchanged.
     */
    override fun onCancelButtonPressed() {

    }

    /**
     * Opens whichever movie or series was stored by the last click or view-details press.
     */
    override fun onSubmitButtonPressed() {
        proceedToMovieInfoActivity(selectedMovie, selectedSeries)
    }

    /**
     * Only movie adapters react. For each favorite in the chosen category, the first movie with
     * the same streamId in the full movieList is refreshed by its index there. Example: 3
     * favorites and 100 movies cost at most 300 comparisons.
     */
    fun notifyStreamIDs() {
        if (adapterType == "movie") {
            for (i in 0 until AppConst.movieFavouritesList.size) {
                for (j in 0 until movieList.size) {
                    if (AppConst.movieFavouritesList[i].streamId == movieList[j].streamId &&
                        AppConst.movieFavouritesList[i].categoryId == selectedCategoryID) {
                        notifyItemChanged(j)
                        break
                    }
                }
            }
        }
    }

    /**
     * Looks up all row views once per holder. The casts and !! make the icon, outer layout, card,
     * names, star and rating required in the layout, while shadowTop and containerLock may be
     * missing.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_playlist_icon: ImageView? = null
        var iv_channel_icon: ImageView? = null
        var rlOuter: ConstraintLayout? = null
        var cardView: CardView? = null
        var tvMovieName: TextView? = null
        var tvMovieNameSecondary: TextView? = null
        var ivFavorite: ImageView? = null
        var shadowTop: View? = null
        var tvRating: TextView? = null
        var containerLock: LinearLayout? = null

        init {
            iv_playlist_icon = itemView.findViewById<View>(AppResources.id.iv_playlist_icon) as ImageView
            iv_channel_icon = itemView.findViewById<View>(AppResources.id.iv_channel_icon) as ImageView
            rlOuter = itemView.findViewById<View>(AppResources.id.rl_outer) as ConstraintLayout
            cardView = itemView.findViewById<View>(AppResources.id.cardView) as CardView
            tvMovieName = itemView.findViewById<View>(AppResources.id.tv_movie_name) as TextView
            tvMovieNameSecondary = itemView.findViewById<TextView>(AppResources.id.tv_movie_name_secondary)!!
            // In the row layout the favorite star uses the iv_add_to_fav id, the same id name the
            // popup uses for its favorite icon.
            ivFavorite = itemView.findViewById<ImageView>(AppResources.id.iv_add_to_fav)!!
            shadowTop = itemView.findViewById(AppResources.id.shadow_top)
            tvRating = itemView.findViewById<TextView>(AppResources.id.tv_rating)!!
            containerLock = itemView.findViewById(AppResources.id.container_lock)
        }
    }
}
