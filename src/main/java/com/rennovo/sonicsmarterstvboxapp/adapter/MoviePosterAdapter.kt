/*
 * Binds a list of movie stream entries to poster cards and to a "view all" card. For each card it
 * handles focus animation, adult-content locking, the rating badge and the favorite marker.
 * onBindViewHolder first decides whether an item is locked, then loads the poster through Coil,
 * formats the rating, and checks favorite status. That check uses either the shared in-memory
 * Firebase favorites list or the local repository. A long press stores the chosen stream in
 * adapter fields and opens a full-screen popup whose add/remove button acts on
 * addOrRemoveFavorite, which the favorite checks set. Every focus listener shares two main-thread
 * handlers, so each new focus change drops the delayed work still pending from the previous one.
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
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.activity.MoviesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.activity.ViewAllVODActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When moviesList is null, getItemCount returns 0 and nothing is bound. posterBGColorPalleteView
 * is an external view whose background color is animated toward the focused poster's dominant
 * color. rowIndex is reported to DashboardTVActivity on focus, and a value of 0 picks the
 * dashboard refresh path after a favorite is removed. rootNode is the first child under
 * firebaseDBReference where movie favorites are stored. categoryName is only forwarded to
 * ViewAllVODActivity.
 */
class MoviePosterAdapter(
    val context: Context,
    val moviesList: ArrayList<LiveStreamsDBModel>?,
    private val posterBGColorPalleteView: View,
    val rowIndex: Int,
    val repo: MyCustomRepositoryClass?,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val firebaseDBReference: DatabaseReference?,
    private val rootNode: String,
    private val categoryName: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CustomKeyboardCallbackListener {

    /**
     * Holds only the most recently shown long-press popup. showAddToFavPopup replaces it on every
     * long press, and the details action, the favorite button and proceedToMovieInfoActivity
     * dismiss it through this field.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Reassigned to the new popup's views on every long press. The favorite checks write the
     * add/remove label into tv_add_to_fav, and the popup focus listener recolors these views.
     * After the popup closes they still point at its views.
     */
    var tv_add_to_fav: TextView? = null
    private var tv_view_details: TextView? = null
    private var iv_add_to_fav: ImageView? = null
    private var iv_view_details: ImageView? = null
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    private var TYPE_MOVIE_POSTER = 0
    private val TYPE_SHOW_ALL = 1
    /**
     * The favorite checks set this to "add" or "remove" for the stream shown in the popup, and the
     * popup's favorite button reads it to choose an operation. Any value other than "remove",
     * including the initial empty string, runs the add path. The local-database check is
     * asynchronous, so until it finishes the field still holds the value left by the previous
     * popup.
     */
    var addOrRemoveFavorite: String = ""
    /**
     * Adapter position of the last clicked or long-pressed poster, starting at -1.
     * onSubmitButtonPressed opens this position. With -1 the list lookup throws inside
     * proceedToMovieInfoActivity's catch, so nothing opens.
     */
    private var currentlySelectedPosition: Int = -1
    /**
     * Type, category and stream ID of the last long-pressed or opened poster.
     * updateFavoriteStatusInPopUpWindow reads them later, after the bind that set them has
     * finished.
     */
    private var selectedStreamType: String = ""
    var selectedCategoryID: String = ""
    var selectedStreamID: String = ""
    /**
     * Both handlers post to the main looper. Every focus change in either listener class clears
     * both of them, so callbacks still pending from the previous focus event never run.
     * handlerGetBitmap carries the 300 ms lift and color step, and handler carries the 1000 ms
     * title selection and color animation.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    private var handlerGetBitmap: Handler? = Handler(Looper.getMainLooper())

    override fun getItemViewType(i: Int): Int {
        // Only an entry whose streamType equals AppConst.POSTER_TYPE_VIEW_ALL becomes the "view
        // all" card. Every other entry, including one read from a null list, becomes a poster.
        return if (moviesList?.get(i)?.streamType != AppConst.POSTER_TYPE_VIEW_ALL)
            TYPE_MOVIE_POSTER
        else
            TYPE_SHOW_ALL
    }

    /**
     * Function to update favorite status for the item with the given stream ID
     * */
    fun notifyItemPosition(streamID: String) {
        // Linear scan that rebinds only the first entry whose streamId matches, so a duplicate
        // later in the list is not refreshed. Rebinding reruns checkFavoriteStatus, which updates
        // that card's favorite marker.
        if (moviesList != null && moviesList.isNotEmpty()) {
            for (i in moviesList.indices) {
                if (moviesList[i].streamId == streamID) {
                    // Update only the changed item
                    notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * Function to update favorite status for the included stream IDs
     * */
    fun notifyStreamIDs(streamIDList: ArrayList<String>) {
        // For each requested ID, scans the list and rebinds the first matching position, so the
        // cost is the number of IDs times the list size. IDs that do not occur in this list are
        // skipped without effect.
        for (i in streamIDList.indices) {
            for (j in 0 until (moviesList?.size ?: 0)) {
                if (streamIDList[i] == moviesList?.get(j)?.streamId) {
                    // Update only the changed item
                    notifyItemChanged(j)
                    break
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_MOVIE_POSTER is inflated as the "view all" layout.
        return if (i == TYPE_MOVIE_POSTER) {
            val itemView =
                LayoutInflater.from(context).inflate(
                    R.layout.poster_sub,
                    parent, false
                )
            PosterViewHolder(itemView)
        } else { // TYPE_SHOW_ALL
            val itemView =
                LayoutInflater.from(context).inflate(
                    R.layout.custom_poster_view_all,
                    parent, false
                )
            ShowAllViewHolder(itemView)
        }
    }

    /**
     * Listeners are reattached on every bind so their lambdas capture this position i and this
     * isAdult value, which matters because holders are recycled across positions. The lock check
     * runs first because its result decides the secondary title, whether the poster is loaded, and
     * what a click does.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") i: Int) {
        if (getItemViewType(i) == TYPE_MOVIE_POSTER) {
            if (holder is PosterViewHolder) {
                // A missing entry is replaced by an empty model so the lock and rating checks
                // still receive an object.
                val model = moviesList?.get(i) ?: LiveStreamsDBModel()
                val posterUrl = moviesList?.get(i)?.streamIcon
                val streamId = moviesList?.get(i)?.streamId ?: ""
                val categoryID = moviesList?.get(i)?.categoryId ?: ""

                // ----- check for adult stream -----
                val isAdult = checkStreamBlockStatus(holder, model)

                // ----- Set movie title -----
                holder.tvMovieName?.text = moviesList?.get(i)?.name ?: ""
                // The secondary title serves as a text fallback when the poster is missing. Locked
                // items get an empty string. loadPoster later hides this title when an image loads
                // and shows it again when loading fails.
                holder.tvMovieNameSecondary?.text = if (!isAdult) {
                    model.name
                } else {
                    ""
                }

                // ----- check for rating  -----
                checkRating(holder, model)

                // ----- set poster image view -----
                loadPoster(isAdult, holder, posterUrl)


                // ---- Check Favorite Status ---
                checkFavoriteStatus(streamId, holder, categoryID)


                // set on focus change listener
                holder.rlOuter?.onFocusChangeListener = OnFocusChangeAccountListener(
                    holder, rowIndex, i
                )
                // set on long click listener to add item into favorite
                holder.rlOuter?.setOnLongClickListener {

                    /**
                     * Get details for long press action
                     * */
                    try {
                        // Stored before the popup opens because updateFavoriteStatusInPopUpWindow
                        // reads these fields while the popup is showing.
                        currentlySelectedPosition = i
                        selectedStreamType = moviesList?.get(i)?.streamType ?: ""
                        selectedCategoryID = moviesList?.get(i)?.categoryId ?: ""
                        selectedStreamID = moviesList?.get(i)?.streamId ?: ""
                    } catch (e: Exception) {
                    }


                    try {
                        val categoryID = moviesList?.get(i)?.categoryId
                        val sdURL = moviesList?.get(i)?.streamIcon
                        val movieName = moviesList?.get(i)?.name
                        // streamId comes from the bind, while the other values are read again from
                        // the list when the press happens.
                        showAddToFavPopup(
                            streamId,
                            categoryID,
                            currentlySelectedPosition,
                            sdURL,
                            movieName,
                            holder,
                            isAdult
                        )
                    } catch (e: Exception) {
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire for the same press.
                    true
                }

                // set on click listener
                holder.rlOuter?.setOnClickListener {
                    // Recorded first so that onSubmitButtonPressed, which is passed to the
                    // password dialog as its callback, opens this same position.
                    currentlySelectedPosition = i
                    if (!isAdult) {
                        proceedToMovieInfoActivity(i)
                    } else {
                        showPasswordDialog()
                    }
                }

            }
        } else if (holder is ShowAllViewHolder) {
            /*
                * Click listener opens a 'ViewAll' activity
            */
            holder.rlOuter?.setOnClickListener {
                // The category is read from the entry just before this card, so the card depends
                // on not being at position 0 and on following a poster of the category it stands
                // for.
                val categoryID = moviesList?.get(i - 1)?.categoryId ?: ""

                // The adult flag is sent as the string "true" or "false", not as a boolean extra.
                val isAdult = if (Common.isAdultContent(categoryID)) {
                    "true"
                } else {
                    "false"
                }

                // An empty category ID starts no activity, and the click does nothing.
                if (categoryID.isNotEmpty()) {
                    context.startActivity(
                        Intent(context, ViewAllVODActivity::class.java)
                            .putExtra("category_id", categoryID)
                            .putExtra("is_adult", isAdult)
                            .putExtra("category_name", categoryName)
                            .putExtra("type", "movie")
                    )
                }
            }
            /*
                * setOnFocusChangeListener for view all
            */
            holder.rlOuter?.onFocusChangeListener = OnFocusChangeAccountListenerShowAllViewHolder(
                holder, rowIndex, i
            )
        }

    }

    override fun getItemCount(): Int {
        return moviesList?.size ?: 0
    }

    /**
     * Every view is a nullable lookup, so binding quietly skips any view the inflated layout
     * lacks.
     */
    inner class PosterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_playlist_icon: ImageView? =
            itemView.findViewById(R.id.iv_playlist_icon)
        var rlOuter: ConstraintLayout? =
            itemView.findViewById(R.id.rl_outer)
        var cardView: CardView? =
            itemView.findViewById(R.id.cardView)
        var tvMovieName: TextView? =
            itemView.findViewById(R.id.tv_movie_name)
        var tvRating: TextView? =
            itemView.findViewById(R.id.tv_rating)
        var tvMovieNameSecondary: TextView? =
            itemView.findViewById(R.id.tv_movie_name_secondary)
        var ivFavorite: ImageView? =
            itemView.findViewById(R.id.iv_add_to_fav)
        var shadowTop: View? =
            itemView.findViewById(R.id.shadow_top)
        var containerLock: LinearLayout? =
            itemView.findViewById(R.id.container_lock)
    }

    /**
     * background and tvTitle are recolored by OnFocusChangeAccountListenerShowAllViewHolder.
     * rlOuter receives the click and focus listeners.
     */
    inner class ShowAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rlOuter: ConstraintLayout? = itemView.findViewById(R.id.rl_outer)
        var tvTitle: TextView? = itemView.findViewById(R.id.tv_title)
        var background: View? = itemView.findViewById(R.id.background)
    }

    /**
     * index is the row index sent to DashboardTVActivity, and a value of -2 also turns off the
     * background color animation. positionItems is copied into AppConst.CURRENT_ITEM_INDEX when
     * the card gains focus.
     */
    inner class OnFocusChangeAccountListener
        (
        viewHolder: PosterViewHolder,
        private val index: Int,
        private val positionItems: Int
    ) : View.OnFocusChangeListener {
        // Views are captured from the holder when the listener is created. onBindViewHolder
        // creates a new listener on every bind, so they always belong to the holder the listener
        // is attached to.
        private var view: View? = viewHolder.rlOuter
        private var tvMovieName: TextView? = viewHolder.tvMovieName
        private var iv_playlist_icon: ImageView? = viewHolder.iv_playlist_icon
        private var cardView: CardView? = viewHolder.cardView

        private fun performScaleYAnimation(scaleYValue: Float) {
            // Animates the card's translationY over 200 ms. The argument is an absolute offset in
            // pixels, not a multiplier.
            val mScaleY =
                ObjectAnimator.ofFloat(view!!, "translationY", scaleYValue)
            mScaleY.duration = 200
            mScaleY.start()
        }

        /**
         * Handles focus changes of a poster item
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            try {
                // Clearing both handlers first means that leaving one card and entering another
                // cancels the first card's pending lift, marquee and color change.
                handler?.removeCallbacksAndMessages(null)
                handlerGetBitmap?.removeCallbacksAndMessages(null)
            } catch (_: Exception) {
            }
            if (hasFocus) {
                // The focused position is published globally in AppConst.CURRENT_ITEM_INDEX.
                AppConst.CURRENT_ITEM_INDEX = positionItems
                if (context is DashboardTVActivity) {
                    (context as DashboardTVActivity).onReceiveRowIndex(index)
                }
                // Everything after gaining focus waits 300 ms. When the user scrolls quickly, each
                // step is cleared by the next focus change before it runs, so only a card that
                // keeps focus lifts.
                handlerGetBitmap?.postDelayed({
                    performScaleYAnimation(context.resources.getDimensionPixelSize(R.dimen.focusTranslationY).toFloat())
                    if (AppConst.useColorPickerEffect) {
                        // The drawing cache is a capture of whatever the ImageView currently
                        // draws, which can still be the placeholder if the poster has not finished
                        // loading.
                        iv_playlist_icon?.isDrawingCacheEnabled = true
                        val bitmap = iv_playlist_icon?.drawingCache
                        try {
                            // Palette.generate works asynchronously and returns the palette to the
                            // lambda. A null bitmap throws here, and the catch skips the color
                            // effect.
                            Palette.from(bitmap!!)
                                .generate { palette: Palette? ->
                                    handler?.postDelayed({
                                        try {
                                            // Selecting the TextView is what allows a
                                            // marquee-ellipsized title to start scrolling.
                                            tvMovieName?.isSelected = true
                                        } catch (_: Exception) {
                                        }
                                        // A row index of -2 opts out of recoloring the shared
                                        // background view.
                                        if (index != -2) {
                                            try {
                                                // Fades over 1000 ms from the view's current solid
                                                // color to the poster's dominant color. The start
                                                // color is 0 when the background is not a
                                                // ColorDrawable, and 1 is passed as the color to use
                                                // when the palette has no dominant swatch.
                                                val colorAnim = ObjectAnimator.ofObject(
                                                    posterBGColorPalleteView,
                                                    "backgroundColor",
                                                    ArgbEvaluator(),
                                                    (posterBGColorPalleteView.background as? ColorDrawable)?.color?:0,
                                                    palette?.getDominantColor(1)
                                                )
                                                colorAnim.duration = 1000
                                                colorAnim.start()
                                            } catch (_: Exception) {

                                            }
                                        }
                                    }, 1000)
                                }
                        } catch (_: Exception) {

                        }
                    } else {
                        // Without the color effect, only the title selection runs, still after a
                        // total delay of 1300 ms.
                        handler?.postDelayed({
                            try {
                                tvMovieName?.isSelected = true
                            } catch (_: Exception) {
                            }
                        }, 1000)
                    }
                }, 300)
            } else {
                // On focus loss the card animates straight back and the title marquee stops, with
                // no delay.
                performScaleYAnimation(1.0f)
                try {
                    tvMovieName?.isSelected = false
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Recolors the "view all" card and does not move it. It clears the same shared handlers, so
     * moving focus onto this card cancels any poster's pending delayed work.
     */
    inner class OnFocusChangeAccountListenerShowAllViewHolder
        (
        private val viewHolder: ShowAllViewHolder,
        private val index: Int,
        private val positionItems: Int
    ) : View.OnFocusChangeListener {

        /**
         * Handles focus changes of the 'view all' item
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            try {
                handler?.removeCallbacksAndMessages(null)
                handlerGetBitmap?.removeCallbacksAndMessages(null)
            } catch (_: Exception) {
            }
            if (hasFocus) {
                AppConst.CURRENT_ITEM_INDEX = positionItems
                // The focused look is a solid primary background with white text. The unfocused
                // branch restores the secondary background and the theme's unfocusedColor
                // attribute.
                viewHolder.background?.setBackgroundResource(R.drawable.shape_solid_primary_50)
                viewHolder.tvTitle?.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.white, null
                    )
                )

                if (context is DashboardTVActivity) {
                    (context as DashboardTVActivity).onReceiveRowIndex(index)

                }
            } else {
                val focusTextColor = Common.getColorAccordingToTheme(
                    context,
                    R.attr.unfocusedColor
                )
                viewHolder.tvTitle?.setTextColor(focusTextColor)
                viewHolder.background?.setBackgroundResource(R.drawable.shape_solid_secondary_fixed_dim)

            }
        }
    }


    /**
     * Opens the last clicked position. If nothing was clicked yet, the -1 lookup fails inside
     * proceedToMovieInfoActivity's catch.
     */
    override fun onSubmitButtonPressed() {
        proceedToMovieInfoActivity(currentlySelectedPosition)
    }

    /** onCancelButtonPressed is used as blank function as we don't need to think for it **/
    override fun onCancelButtonPressed() {

    }

    /**
     * Function displays add to favorite popup
     * */
    private fun showAddToFavPopup(
        streamID: String,
        categoryID: String?,
        position: Int,
        posterURL: String?,
        movieName: String?,
        holder: PosterViewHolder,
        isAdult: Boolean
    ) {
        // A new layout and PopupWindow are built on every long press. The popup is not reused
        // between presses.
        val inflater = LayoutInflater.from(context)
        val popupView: View = inflater.inflate(
            R.layout.show_add_to_fav_popup,
            null
        )
        // The field is overwritten here, so only this newest popup can be dismissed through
        // popupWindow afterwards.
        popupWindow = PopupWindow(context).apply {
            contentView = popupView
        }
        popupWindow?.animationStyle = R.style.Animation
        popupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The popup is focusable but not touchable: it takes key events from the remote, while
        // touch events are not delivered to its content.
        popupWindow?.isTouchable = false
        popupWindow?.isFocusable = true

        val clWatchNow =
            popupView.findViewById<ConstraintLayout>(R.id.cl_watch_now)
        val clWatchTrailer: ConstraintLayout =
            popupView.findViewById(R.id.cl_watch_trailer)
        val clAddToFav: ConstraintLayout = popupView.findViewById(R.id.cl_add_to_fav)
        val clViewDetails: ConstraintLayout =
            popupView.findViewById(R.id.cl_view_details)
        val shadowTop: View = popupView.findViewById(R.id.shadow_top)
        // Written to the adapter-level fields so the favorite-status checks and the popup focus
        // listener can change this popup's label and icon.
        tv_add_to_fav = popupView.findViewById(R.id.tv_add_to_fav)
        tv_view_details = popupView.findViewById(R.id.tv_view_details)
        iv_add_to_fav = popupView.findViewById(R.id.iv_add_to_fav)
        iv_view_details = popupView.findViewById(R.id.iv_view_details)
        val posterImageView: ImageView = popupView.findViewById(R.id.iv_poster)
        val tvMovieName: TextView = popupView.findViewById(R.id.tv_movie_name)
        val tvMovieNameSecondary: TextView =
            popupView.findViewById(R.id.tv_movie_name_secondary)

        // One listener instance serves all four buttons and branches on the view ID.
        val onFocusChangeListener = OnFocusChangeAccountListenerPopup()
        clWatchNow.onFocusChangeListener = onFocusChangeListener
        clWatchTrailer.onFocusChangeListener = onFocusChangeListener
        clAddToFav.onFocusChangeListener = onFocusChangeListener
        clViewDetails.onFocusChangeListener = onFocusChangeListener

        tvMovieName.text = movieName

        /**
         * If the content is adult, show the shadow and hide the secondary title,
         * otherwise load the poster
         * */
        if (isAdult) {
            // For locked items no image request is made here, and the shadow covers the poster
            // area.
            shadowTop.visibility = View.VISIBLE
            tvMovieNameSecondary.visibility = View.GONE
        } else {
            // For items that are not adult, a null poster URL shows the fallback image.
            posterURL.let {
                // The request mirrors loadPoster's, so the popup poster gets the same fallback and
                // text-title behavior as the card.
                shadowTop.visibility = View.GONE
                try {
                    val imageLoader = Coil.imageLoader(posterImageView.context)
                    val request = ImageRequest.Builder(posterImageView.context)
                        .data(it)
                        .target(posterImageView)
                        .placeholder(R.drawable.bg_poster_loading_failed)
                        .error(R.drawable.bg_poster_loading_failed)
                        .fallback(R.drawable.bg_poster_loading_failed)
                        .scale(Scale.FILL)
                        .crossfade(750)
                        .allowHardware(false)
                        .allowConversionToBitmap(true)
                        .listener(object : ImageRequest.Listener {
                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                tvMovieNameSecondary.visibility = View.GONE
                            }

                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                if (!isAdult) {
                                    tvMovieNameSecondary.visibility = View.VISIBLE
                                }
                            }
                        })
                        .build()
                    imageLoader.enqueue(request)
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Function to check if the stream exists in favorites or not
         * **/
        try {
            // In Firebase mode the label is decided synchronously from
            // AppConst.movieFavouritesList, and only when the context is DashboardTVActivity. In
            // local mode checkFavoriteStatusFromLocalDB sets it asynchronously with the
            // "long_click" source.
            val appStoragePreferenceMode = Common.getAppStoragePreferenceMode(context)
            if (appStoragePreferenceMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                if (context is DashboardTVActivity) {
                    var streamExistsInFavorite = ""
                    for (favorites in AppConst.movieFavouritesList) {
                        if (favorites.streamId == streamID) {
                            streamExistsInFavorite = "available"
                            break
                        }
                    }
                    if (streamExistsInFavorite == "available") {
                        tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                        addOrRemoveFavorite = "remove"
                    } else {
                        tv_add_to_fav?.text = context.getString(R.string.add_fav)
                        addOrRemoveFavorite = "add"
                    }
                }
            } else {
                val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    checkFavoriteStatusFromLocalDB(streamID, categoryID, holder, "long_click")
                }
            }

        } catch (e: Exception) {
        }


        // click listener to add the stream to or remove it from favorites
        clAddToFav.setOnClickListener {
            // removing from favorites
            if (addOrRemoveFavorite == "remove") {
                // The remove path runs when the last status check found the stream among the
                // favorites.
                val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    deleteFavoriteFromFirebaseRealtimeDatabase(streamID, holder, position, categoryID)
                } else {
                    val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                    if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                        // The delete runs on the IO dispatcher, and the view updates resume on
                        // Main. Row 0 asks the dashboard to refresh by category, while other rows
                        // rebind only this position.
                        lifecycleScope.launch(Dispatchers.Main) {
                            withContext(Dispatchers.IO) {
                                repo?.deleteFavourite(streamID, Common.getUserID(context))
                            }
                            holder.ivFavorite?.visibility = View.GONE
                            if (context is DashboardTVActivity && rowIndex == 0) {
                                (context as DashboardTVActivity)
                                    .notifyMoviesRowWithCategoryID(categoryID ?: "")
                            } else {
                                notifyItemChanged(position)
                            }
                            // Whenever the host is the dashboard, it is also told which category,
                            // stream and position lost its favorite, regardless of row.
                            if (context is DashboardTVActivity)
                                (context as DashboardTVActivity).updateMovieFavoritesInAdapterFromLocalDB(categoryID ?: "", streamID, "", position)
                        }
                    }
                }
            } // adding to favorites
            else {
                // Firebase mode writes the entry directly. Local mode hands the insert and its
                // follow-up to showAddToFavPopupAfterUpdate on the main-thread scope.
                val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    addFavoriteIntoFirebaseRealtimeDatabase(streamID, holder)
                } else {
                    val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                    if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            showAddToFavPopupAfterUpdate(holder, categoryID ?: "", streamID, position, movieName ?: "")
                        }
                    }
                }
            }
            // The popup closes right away, before the database write finishes.
            popupWindow?.dismiss()
        }


        // Reuses the card's own click handler through performClick, so the same lock check and
        // navigation apply. For locked items the popup stays open while the password dialog
        // appears.
        clViewDetails.setOnClickListener {
            if (!isAdult) {
                holder.rlOuter?.performClick()
                popupWindow?.dismiss()
            } else {
                showPasswordDialog()
            }
        }
        // Setting a null background draws no window background behind the full-screen content.
        popupWindow?.setBackgroundDrawable(null)
        // Full-width and full-height, centered on the screen. The location arguments are offsets
        // from that gravity.
        popupWindow?.showAtLocation(popupView, Gravity.CENTER, 0, 0)
    }

    /**
     * Focus styling for the popup's buttons. It uses the adapter's popup view fields, so it always
     * styles the most recently built popup.
     */
    inner class OnFocusChangeAccountListenerPopup
        :
        View.OnFocusChangeListener {

        private fun performScaleXAnimation(scaleXValue: Float, view: View) {
            // Animates scaleX over 300 ms. The value is an absolute scale factor: 1.0 is natural
            // size.
            val mScaleX = ObjectAnimator.ofFloat(
                view,
                "scaleX",
                scaleXValue
            )
            mScaleX.duration = 300
            mScaleX.start()
        }

        private fun performScaleYAnimation(scaleYValue: Float, view: View) {
            // Same as the scaleX animation on the vertical axis. The two always run together, so
            // buttons scale uniformly.
            val mScaleY = ObjectAnimator.ofFloat(
                view,
                "scaleY",
                scaleYValue
            )
            mScaleY.duration = 300
            mScaleY.start()
        }

        /**
         * Handles focus changes of the popup buttons
         */
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                // Watch now and watch trailer only scale; their colors are left unchanged.
                if (view.id == R.id.cl_watch_now ||
                    view.id == R.id.cl_watch_trailer
                ) {
                } else if (view.id == R.id.cl_add_to_fav) {
                    // SRC_IN replaces the icon's visible pixels with solid white and keeps its
                    // transparent areas transparent.
                    iv_add_to_fav?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white, null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_add_to_fav?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white, null
                        )
                    )
                } else if (view.id == R.id.cl_view_details) {
                    iv_view_details?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white, null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_view_details?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white, null
                        )
                    )
                }
                // A focused button grows by 15% around its pivot; for example, a 200 px wide
                // button appears 230 px wide.
                performScaleXAnimation(1.15f, view)
                performScaleYAnimation(1.15f, view)
            } else {
                val focusTextColor = Common.getColorAccordingToTheme(
                    context,
                    R.attr.unfocusedColor
                )

                if (view.id == R.id.cl_watch_now ||
                    view.id == R.id.cl_watch_trailer
                ) {

                } else if (view.id == R.id.cl_add_to_fav) {
                    // This single-argument ImageView.setColorFilter uses SRC_ATOP, not the SRC_IN
                    // used on focus.
                    iv_add_to_fav?.setColorFilter(focusTextColor)
                    tv_add_to_fav?.setTextColor(focusTextColor)
                } else if (view.id == R.id.cl_view_details) {
                    iv_view_details?.setColorFilter(focusTextColor)
                    tv_view_details?.setTextColor(focusTextColor)
                }
                performScaleXAnimation(1.0f, view)
                performScaleYAnimation(1.0f, view)
            }
        }
    }


    /**
     * Function to load poster
     * */
    private fun loadPoster(isAdult: Boolean, holder: PosterViewHolder, posterUrl: String?) {
        // Adult posters are never loaded; locked content gets only the fallback image.
        if (!isAdult) {
            try {
                // The request has no effect when the holder has no poster view.
                holder.iv_playlist_icon?.apply {
                    // The shared Coil loader is used. Targeting the view makes any earlier request
                    // on the same ImageView be replaced, so a recycled holder does not end up
                    // showing another item's poster.
                    val imageLoader = Coil.imageLoader(context)
                    val request = ImageRequest.Builder(context)
                        .data(posterUrl)
                        .target(this)
                        .placeholder(R.drawable.bg_poster_loading_failed)
                        .error(R.drawable.bg_poster_loading_failed)
                        .fallback(R.drawable.bg_poster_loading_failed)
                        .scale(Scale.FILL)
                        .crossfade(750)
                        .allowHardware(false)
                        .allowConversionToBitmap(true)
                        .listener(object : ImageRequest.Listener {
                            // A loaded image hides the text title. A failed load shows it so the
                            // card still names the movie.
                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                holder.tvMovieNameSecondary?.visibility = View.GONE
                            }

                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                if (!isAdult) {
                                    holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                                }
                            }
                        })
                        .build()
                    imageLoader.enqueue(request)
                }
            } catch (_: Exception) {
            }
        } else {
            // The locked card shows neither the secondary title nor a real poster, whatever was
            // bound to this recycled holder before.
            holder.tvMovieNameSecondary?.visibility = View.GONE
            try {
                // A request with no data replaces any pending load on this view and shows the fallback image.
                holder.iv_playlist_icon?.let { Coil.imageLoader(it.context).enqueue(ImageRequest.Builder(it.context)
                    .data(null).target(it).fallback(R.drawable.bg_poster_loading_failed).build()) }
            } catch (_: Exception) {}
        }
    }


    /**
     * Function to open movie info activity
     * */
    private fun proceedToMovieInfoActivity(index: Int) {
        /**
         * Store details of the selected stream
         * */
        try {
            // Navigation records the same selection fields as a long press, so the popup refresh
            // and other readers see the opened item.
            selectedStreamType = moviesList?.get(index)?.streamType ?: ""
            selectedCategoryID = moviesList?.get(index)?.categoryId ?: ""
            selectedStreamID = moviesList?.get(index)?.streamId ?: ""
        } catch (e: Exception) {
        }


        try {
            // Shared state is set before navigation: the resume source is cleared, this item's
            // category is recorded for later notification, and the whole list is published as
            // Common.vodList.
            AppConst.moviesFragmentResumedFrom = ""
            AppConst.moviesCategoryIDToNotify = moviesList?.get(index)?.categoryId ?: ""
            Common.vodList = moviesList
            val intent = Intent(context, MoviesInfoActivity::class.java)
            intent.putExtra("cover", moviesList?.get(index)?.streamIcon)
            intent.putExtra("title", moviesList?.get(index)?.name)
            intent.putExtra("streamID", moviesList?.get(index)?.streamId)
            intent.putExtra("streamType", moviesList?.get(index)?.streamType)
            intent.putExtra("containerExtension", moviesList?.get(index)?.contaiinerExtension)
            intent.putExtra("categoryID", moviesList?.get(index)?.categoryId)
            intent.putExtra("num", moviesList?.get(index)?.num)
            // The playback URL extra comes from links when the app type is TYPE_ONESTREAM_API, and
            // from url otherwise.
            if (Common.getCurrentAPPType((context)) == AppConst.TYPE_ONESTREAM_API) {
                intent.putExtra("url", moviesList?.get(index)?.links)
            } else {
                intent.putExtra("url", moviesList?.get(index)?.url)
            }
            intent.putExtra("movieRating", moviesList?.get(index)?.ratingFromTen)
            intent.putExtra("tmdbID", moviesList?.get(index)?.tmdbID)
            intent.putExtra("isAdult", moviesList?.get(index)?.isAdult)
            intent.putExtra("genre", moviesList?.get(index)?.genre)
            // The popup is dismissed after the activity starts, so an open long-press popup closes
            // after navigation. The dismiss has no effect when no popup is open.
            context.startActivity(intent)

            /** dismiss popup if we were coming from long press action **/
            popupWindow?.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Function to show password dialog
     * */
    private fun showPasswordDialog() {
        // Passes this adapter as the keyboard callback, so onSubmitButtonPressed and
        // onCancelButtonPressed are its hooks.
        Common.showPasswordDialog(context, this@MoviePosterAdapter, lifecycleScope)

    }

    /**
     * Function to check if the current stream is adult or not
     * and show the lock accordingly
     * */
    private fun checkStreamBlockStatus(holder: PosterViewHolder, model: LiveStreamsDBModel?): Boolean {
        // Starts as unlocked, so an exception during the check leaves the item unlocked.
        var isAdult = false
        try {
            // Entries in custom categories, those whose categoryId starts with "custom", are
            // judged by customSid; all others by categoryId. For example, categoryId "custom_12"
            // with customSid "7" checks "7".
            isAdult = if (model?.categoryId?.startsWith("custom") == true) {
                Common.isAdultContent(model?.customSid ?: "")
            } else {
                Common.isAdultContent(model?.categoryId ?: "")
            }

            // Both branches set all three views because holders are recycled and may still show
            // the previous item's lock state.
            if (isAdult) {
                holder.shadowTop?.visibility = View.VISIBLE
                holder.containerLock?.visibility = View.VISIBLE
                holder.tvMovieNameSecondary?.visibility = View.GONE
            } else {
                holder.shadowTop?.visibility = View.GONE
                holder.containerLock?.visibility = View.GONE
                holder.tvMovieNameSecondary?.visibility = View.VISIBLE
            }
        } catch (_: Exception) {
        }

        return isAdult

    }

    /**
     * Function to check if the current stream has a valid rating and add the rating accordingly
     * */
    private fun checkRating(holder: PosterViewHolder, model: LiveStreamsDBModel?) {
        try {
            // Examples: null or "" hides the badge, "0" hides it, "7" shows "7.0", and "7.5" or
            // "10" are shown unchanged. Hidden badges keep their old text.
            if (model?.ratingFromTen.isNullOrEmpty()) {
                holder.tvRating?.visibility = View.GONE
            } else {
                if (model?.ratingFromTen == "0") {
                    holder.tvRating?.visibility = View.GONE
                } else {
                    if (model?.ratingFromTen?.length == 1) {
                        holder.tvRating?.text = model.ratingFromTen + ".0"
                    } else {
                        holder.tvRating?.text = model?.ratingFromTen
                    }
                    holder.tvRating?.visibility = View.VISIBLE
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Function to check favorite status of the stream ID
     * */
    private fun checkFavoriteStatus(streamId: String, holder: PosterViewHolder, categoryId: String?) {
        try {
            // Firebase mode checks the in-memory list synchronously, and only when the context is
            // DashboardTVActivity. Local mode queries the repository asynchronously.
            val appStoragePreferenceMode = Common.getAppStoragePreferenceMode(context)
            if (appStoragePreferenceMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                if (context is DashboardTVActivity) {
                    var streamExistsInFavorite = ""
                    for (`object` in AppConst.movieFavouritesList) {
                        if (`object`.streamId == streamId) {
                            streamExistsInFavorite = "available"
                            break
                        }
                    }
                    if (streamExistsInFavorite == "available") {
                        holder.ivFavorite?.visibility = View.VISIBLE
                    } else {
                        holder.ivFavorite?.visibility = View.GONE
                    }
                }
            } else {
                if (Common.getAppStoragePreferenceMode(
                        context
                    ) == AppConst.APP_STORAGE_PREF_MODE_LOCAL
                ) {
                    // Any source other than "long_click" makes the local check toggle the card
                    // marker instead of the popup label.
                    checkFavoriteStatusFromLocalDB(
                        streamId,
                        categoryId,
                        holder,
                        ""
                    )
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Function to add stream into favorites in firebase realtime database
     * */
    private fun addFavoriteIntoFirebaseRealtimeDatabase(streamID: String, holder: PosterViewHolder) {
        try {
            // Writes streamID mapped to Unix seconds under rootNode, then PARENT_PATH_FAV, then
            // CHILD_PATH_MOVIES. updateChildren merges this one key with the existing children.
            // For example, 12,345,678 ms is stored as 12345.
            firebaseDBReference?.child(rootNode)
                ?.child(AppConst.PARENT_PATH_FAV)
                ?.child(
                    AppConst.CHILD_PATH_MOVIES
                )?.apply {
                    val childUpdates = HashMap<String, Any>()
                    val timestamp = System.currentTimeMillis() / 1000
                    childUpdates[streamID] = timestamp
                    updateChildren(
                        childUpdates,
                        object : DatabaseReference.CompletionListener {
                            override fun onComplete(
                                error: DatabaseError?, ref: DatabaseReference
                            ) {
                                // Runs once Firebase reports that the write has completed.
                                holder.ivFavorite?.visibility = View.VISIBLE
                            }
                        }
                    )
                }
        } catch (_: Exception) {
        }
    }


    /**
     * Function to delete stream from favorites in firebase realtime database
     * */
    private fun deleteFavoriteFromFirebaseRealtimeDatabase(streamID: String, holder: PosterViewHolder, index: Int, categoryID: String?) {
        try {
            // Removes only this stream's child under the movies favorites path.
            firebaseDBReference?.child(rootNode)
                ?.child(AppConst.PARENT_PATH_FAV)
                ?.child(
                    AppConst.CHILD_PATH_MOVIES
                )?.child(streamID)?.apply {
                    this.removeValue(object : DatabaseReference.CompletionListener {
                        override fun onComplete(
                            error: DatabaseError?, ref: DatabaseReference
                        ) {
                            // After removal, row 0 on the dashboard asks the host to refresh by
                            // category. Every other row only hides the marker below.
                            if (context is DashboardTVActivity) {
                                if (rowIndex == 0) {
                                    try {
                                        if (!moviesList.isNullOrEmpty()) {
                                            (context as DashboardTVActivity)
                                                .notifyMoviesRowWithCategoryID(categoryID ?: "")
                                        } else {
                                            (context as DashboardTVActivity)
                                                .notifyMoviesRowWithCategoryID(categoryID ?: "")
                                        }
                                    } catch (_: Exception) {
                                    }
                                }
                            }
                            holder.ivFavorite?.visibility = View.GONE
                        }
                    })
                }
        } catch (_: Exception) {
        }
    }

    /**
     * Function to update favorite status in pop up window
     * */
    fun updateFavoriteStatusInPopUpWindow() {
        // Public refresh for an open popup. It does nothing unless a popup is showing and the
        // selected stream type is "movies", "movie" or "vod". It reads the selected-stream fields,
        // not the popup's own arguments.
        try {
            if (popupWindow?.isShowing == true) {
                if (selectedStreamType == "movies" ||
                    selectedStreamType == "movie" ||
                    selectedStreamType == "vod"
                ) {
                    val appStoragePreferenceMode = Common.getAppStoragePreferenceMode(context)
                    if (appStoragePreferenceMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                        var streamExistsInFavorite = ""
                        for (favorites in AppConst.movieFavouritesList) {
                            if (favorites.streamId == selectedStreamID) {
                                streamExistsInFavorite = "available"
                                break
                            }
                        }
                        if (streamExistsInFavorite == "available") {
                            tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                            addOrRemoveFavorite = "remove"
                        } else {
                            tv_add_to_fav?.text = context.getString(R.string.add_fav)
                            addOrRemoveFavorite = "add"
                        }
                    } else {
                        val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                        if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                            // Local mode queries by the selected stream and category on the IO
                            // dispatcher, then writes the label and addOrRemoveFavorite on Main. A
                            // null repo or an empty result means "add".
                            lifecycleScope.launch(Dispatchers.Main) {
                                var favouritesModel: ArrayList<LiveStreamsDBModel>? = null
                                withContext(Dispatchers.IO) {
                                    favouritesModel = repo?.getFavouritesByStreamID(
                                        selectedStreamID,
                                        selectedCategoryID
                                    )
                                }

                                if (favouritesModel != null && (favouritesModel?.size ?: 0) > 0) {
                                    tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                                    addOrRemoveFavorite = "remove"
                                } else {
                                    tv_add_to_fav?.text = context.getString(R.string.add_fav)
                                    addOrRemoveFavorite = "add"
                                }

                            }
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Function to check favorite status of the stream ID from local database
     * */
    private fun checkFavoriteStatusFromLocalDB(
        streamId: String, categoryId: String?, holder: PosterViewHolder, sourceToCheckFrom: String
    ) {
        /**
         * Check if this movie stream exists in local db as favorite
         * */
        lifecycleScope.launch(Dispatchers.Main) {
            // The query runs on the IO dispatcher. The view updates happen on the main dispatcher
            // after it returns, so the caller gets no result and must not rely on an immediate
            // update.
            var favourites: ArrayList<LiveStreamsDBModel>? = null
            withContext(Dispatchers.IO) {
                favourites = repo?.getFavouritesByStreamID(streamId, categoryId ?: "")
            }
            // A null repository, a null result or an empty result all count as not being a
            // favorite.
            val existsInFavorite = (favourites?.size ?: 0) > 0
            // "long_click" updates the popup's label and the pending action. Any other source
            // shows or hides the card's favorite marker.
            if (sourceToCheckFrom == "long_click") {
                if (existsInFavorite) {
                    tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                    addOrRemoveFavorite = "remove"
                } else {
                    tv_add_to_fav?.text = context.getString(R.string.add_fav)
                    addOrRemoveFavorite = "add"
                }
            } else {
                holder.ivFavorite?.visibility = if (existsInFavorite) View.VISIBLE else View.GONE
            }
        }
    }
}
