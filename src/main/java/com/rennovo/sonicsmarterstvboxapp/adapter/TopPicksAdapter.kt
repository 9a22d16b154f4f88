/*
 * Binds a row of recently added movies and series to poster cards on the TV dashboard and handles
 * focus, click and long press on each card. Each bind checks whether the item's category is
 * adult-blocked, then loads the cover with Coil and shows the rating. It marks favourites from the
 * in-memory Firebase lists in AppConst, or from the local database, depending on the storage mode.
 * On focus, three main-thread handlers run delayed work that asks DashboardTVActivity for the info
 * panel, lifts the card and tints a shared background from the poster. A long press opens a popup
 * to change the favourite or open details, and blocked items go through a password dialog. Because
 * the dialog's submit callback reads the selection fields back, those fields must be set before it
 * opens.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.activity.MoviesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.activity.SeriesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import androidx.palette.graphics.Palette

/**
 * The adapter keeps the list reference it is given and updateDataSet changes it in place, so the
 * caller's ArrayList always shows the same contents as the adapter. posterBGColorPalleteView may
 * be null. The shared background tint is only attempted through it. lifecycleScope runs the
 * local-database favourite work on coroutines tied to the owner's lifecycle.
 */
class TopPicksAdapter(
    val context: Context,
    val recentlyAddedList: ArrayList<RecentMoviesInfoModel>,
    private val posterBGColorPalleteView: View?,
    private val rowIndex: Int,
    private val lifecycleScope: LifecycleCoroutineScope,
    val repo: MyCustomRepositoryClass?
) : RecyclerView.Adapter<TopPicksAdapter.ViewHolder>(), CustomKeyboardCallbackListener {
    /**
     * Holds "add" or "remove" once a popup has checked the item, and picks the branch the popup's
     * favourite button takes. The click handler only tests for "remove", so the initial empty
     * value behaves like "add".
     */
    var addOrRemoveFavorite = ""
    /**
     * currentlySelectedStreamID, currentlySelectedIndexPosition, selectedStreamType and
     * selectedCategoryID describe the item last clicked or long-pressed. onSubmitButtonPressed and
     * updateFavoriteStatusInPopUpWindow read them back, so they must be written before a dialog or
     * popup opens.
     */
    var currentlySelectedStreamID = ""
    var selectedCategoryID = ""
    /**
     * Position of the last card whose focus scheduled an info-panel load. The starting value -1
     * matches no position, so the first focused card always loads.
     */
    private var lastTopPicksAdapterPosition = -1
    private var currentlySelectedIndexPosition = -1
    /**
     * All three handlers post to the main looper. Every onFocusChange clears all pending messages
     * on each of them, so delayed work queued for a card that has since lost focus is dropped if
     * it has not run yet.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    private var handlerGetBitmap: Handler? = Handler(Looper.getMainLooper())
    private var handlerFetchMovieInfo: Handler? = Handler(Looper.getMainLooper())
    /**
     * The most recently built popup. The tv_ and iv_ fields below point into its views.
     * OnFocusChangeAccountListenerPopup and updateFavoriteStatusInPopUpWindow restyle them through
     * these fields.
     */
    private var popupWindow: PopupWindow? = null
    var tv_add_to_fav: TextView? = null
    private var tv_view_details: TextView? = null
    private var iv_add_to_fav: ImageView? = null
    private var iv_view_details: ImageView? = null
    /**
     * The strings "movies", "movie" and "vod" count as movie types across this adapter. Every
     * other value, including "", is handled as a series.
     */
    private var selectedStreamType = ""

    /**
     * Writes the stream under the device's favourites node in the dashboard's Firebase reference
     * and shows the row's favourite marker once the write succeeds. Types "movies", "vod" and
     * "movie" go under CHILD_PATH_MOVIES, and every other type goes under CHILD_PATH_SERIES.
     */
    private fun addFavoriteIntoFirebaseRealtimeDatabase(
        streamId: String,
        holder: ViewHolder,
        type: String
    ) {
        // The root node name comes from Common.getFirebaseRootNodeAddress. If that call throws,
        // the method continues with an empty string instead of stopping.
        val deviceIDOrMacAddress: String = try {
            val address = Common.getFirebaseRootNodeAddress(
                context,
                AppConst.useMD5forFirebaseEncryption
            )
            println(address)
            address
        } catch (e: Exception) {
            ""
        }
        try {
            // The cast throws ClassCastException when the context isn't a DashboardTVActivity. The
            // catch at the end swallows it, and then nothing is written.
            val ref: DatabaseReference? =
                (context as DashboardTVActivity).ref
            // Each null-safe step keeps reference null when the dashboard's ref is null. The !!
            // below then throws, and the catch swallows that too.
            var reference: DatabaseReference? =
                ref?.child(deviceIDOrMacAddress)?.child(AppConst.PARENT_PATH_FAV)
            reference =
                when (type) {
                    "movies",
                    "vod",
                    "movie" -> {
                        reference?.child(AppConst.CHILD_PATH_MOVIES)
                    }

                    else -> {
                        reference?.child(AppConst.CHILD_PATH_SERIES)
                    }
                }
            val childUpdates: MutableMap<String?, Any?> =
                HashMap()
            // The value is the current Unix time in whole seconds, for example 1700000000123 ms
            // becomes 1700000000. updateChildren merges this single key and leaves the other
            // favourites under the same node alone.
            childUpdates[streamId] = System.currentTimeMillis() / 1000
            // The marker changes only on success. On a failed write the error is ignored and the
            // row keeps its previous marker state.
            reference!!.updateChildren(childUpdates, object : DatabaseReference.CompletionListener {
                override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                    if (error == null) {
                        holder.ivAddToFav?.visibility = View.VISIBLE
                    }
                }
            })
        } catch (_: Exception) {
        }
    }

    /**
     * In Firebase mode, a linear scan of AppConst.movieFavouritesList (by streamId) or
     * seriesFavouritesList (by seriesID) sets the row's marker to visible or gone. In local mode
     * the lookup goes to checkFavoriteStatusFromLocalDB. In any other mode this method does not
     * touch the marker.
     */
    private fun checkFavoriteStatus(
        type: String,
        holder: ViewHolder,
        streamID: String,
        categoryID: String
    ) {
        val currentPrefMode: String = Common.getAppStoragePreferenceMode(context)
        if (currentPrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                var favouriteState = ""
                // A match needs exact string equality. For example, stream ID "42" matches a
                // favourite whose streamId is "42" but not " 42".
                if (type == "movies" || type == "movie" || type == "vod") {
                    if (AppConst.movieFavouritesList.isNotEmpty()) {
                        for (model: LiveStreamsDBModel in AppConst.movieFavouritesList) {
                            if (model.streamId == streamID) {
                                favouriteState = "available"
                                break
                            }
                        }
                    }
                    if (favouriteState == "available") {
                        //set visibility
                        holder.ivAddToFav?.visibility = View.VISIBLE
                    } else {
                        //set visibility gone
                        holder.ivAddToFav?.visibility = View.GONE
                    }
                } else {
                    if (AppConst.seriesFavouritesList.isNotEmpty()) {
                        for (model: SeriesDBModel in AppConst.seriesFavouritesList) {
                            if (model.seriesID == streamID) {
                                favouriteState = "available"
                                break
                            }
                        }
                    }
                    if (favouriteState == "available") {
                        //set visibility
                        holder.ivAddToFav?.visibility = View.VISIBLE
                    } else {
                        //set visibility gone
                        holder.ivAddToFav?.visibility = View.GONE
                    }
                }
            } catch (_: Exception) {
            }
        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL
        ) {
            checkFavoriteStatusFromLocalDB(streamID, categoryID, type, holder, "")
        }
    }

    /**
     * Starts a coroutine on the main dispatcher and calls the checkFavoriteStatusFromLocalDB
     * overload that takes (event, holder, type, streamID, categoryID), with each null string
     * replaced by "". Its argument order differs from this wrapper's, so the two must be kept
     * aligned. Binding passes the event "" and the popup passes "long_click".
     */
    private fun checkFavoriteStatusFromLocalDB(
        streamID: String?, categoryID: String?, type: String?,
        holder: ViewHolder, event: String?
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            checkFavoriteStatusFromLocalDB(
                event ?: "",
                holder,
                type ?: "",
                streamID ?: "",
                categoryID ?: "",
            )
        }
    }


    /**
     * Decides whether the card is adult-blocked and shows or hides the shadow and lock overlay to
     * match. A category ID containing "custom" is checked by its refCatId instead. For example,
     * category "custom_5" with refCatId "12" asks Common.isAdultContent("12"). If the check
     * throws, the result is false and the overlay is left unchanged.
     */
    private fun checkStreamBlockStatus(
        holder: ViewHolder,
        category_id: String,
        refCatId: String
    ): Boolean {
        var blockStatus = false
        try {
            blockStatus = if (category_id.contains("custom")) {
                Common.isAdultContent(refCatId)
            } else {
                Common.isAdultContent(category_id)
            }
            if (blockStatus) {
                holder.shadowTop?.visibility = View.VISIBLE
                holder.containerLock?.visibility = View.VISIBLE
            } else {
                holder.shadowTop?.visibility = View.GONE
                holder.containerLock?.visibility = View.GONE
            }
        } catch (_: Exception) {
        }
        return blockStatus
    }

    /**
     * Builds the same path as addFavoriteIntoFirebaseRealtimeDatabase but continues down to the
     * stream's own key, then removes that node. The row marker is hidden only after the removal
     * succeeds.
     */
    private fun deleteFavoriteFromFirebaseRealtimeDatabase(
        streamId: String,
        holder: ViewHolder,
        type: String
    ) {
        val deviceIDOrMacAddress: String = try {
            Common.getFirebaseRootNodeAddress(
                context, AppConst.useMD5forFirebaseEncryption
            )
        } catch (e: Exception) {
            ""
        }
        try {
            val ref: DatabaseReference? =
                (context as DashboardTVActivity).ref
            var reference: DatabaseReference? =
                ref?.child(deviceIDOrMacAddress)?.child(AppConst.PARENT_PATH_FAV)
            reference =
                when (type) {
                    "movies",
                    "vod",
                    "movie" -> {
                        reference?.child(AppConst.CHILD_PATH_MOVIES)
                            ?.child(streamId)
                    }

                    else -> {
                        reference?.child(AppConst.CHILD_PATH_SERIES)
                            ?.child(streamId)
                    }
                }
            // When the removal fails, the marker stays visible. A non-dashboard context or a null
            // reference throws, and the catch swallows it without removing anything.
            reference!!.removeValue(object : DatabaseReference.CompletionListener {
                override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                    if (error == null) {
                        holder.ivAddToFav?.visibility = View.GONE
                    }
                }
            })
        } catch (_: Exception) {
        }
    }

    /**
     * Enqueues an asynchronous Coil request into the given poster view. One drawable serves as
     * placeholder, error and fallback image, and the fallback is used when coverURL is null. On
     * success the listener hides the secondary title. On failure it shows the title unless the
     * item is blocked, so a readable name sits over the failed poster.
     */
    private fun loadImage(
        holderIcon: ImageView?,
        isStreamCategoryBlocked: Boolean,
        coverURL: String?,
        holderName: TextView?
    ) {
        if (holderIcon != null) {
            val imageLoader = Coil.imageLoader(holderIcon.context)
            // Hardware bitmaps are off, so the loaded poster can be drawn into the software
            // drawing cache that onFocusChangeBitmap hands to Palette. FIT keeps the whole cover
            // inside the card and crops nothing.
            val request = ImageRequest.Builder(holderIcon.context
                ).data(coverURL).target(holderIcon).placeholder(AppResources.drawable.bg_poster_loading_failed)
                .error(AppResources.drawable.bg_poster_loading_failed)
                .fallback(AppResources.drawable.bg_poster_loading_failed)
                .scale(Scale.FIT).crossfade(750)
                .allowHardware(false).allowConversionToBitmap(true)
                .listener(object : ImageRequest.Listener {
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        holderName?.visibility = View.GONE
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        if (!isStreamCategoryBlocked) {
                            holderName?.visibility = View.VISIBLE
                        }
                    }
                }).build()
            imageLoader.enqueue(request)
        }
    }

    /**
     * Stores the chosen item in the selection fields, then opens the movie or series info screen
     * for it. position must be a valid index in recentlyAddedList. selectedCategoryID is read from
     * that entry and falls back to "" when it is null.
     */
    private fun proceedToInfoActivity(position: Int, streamId: String, type: String?) {
        currentlySelectedStreamID = streamId
        currentlySelectedIndexPosition = position
        selectedStreamType = type ?: ""
        selectedCategoryID = recentlyAddedList[position].categoryID ?: ""
        if (type == "movies" ||
            type == "vod" ||
            type == "movie"
        ) {
            openMovieDetailsScreen(currentlySelectedIndexPosition)
        } else {
            openSeriesDetailsScreen(currentlySelectedIndexPosition)
        }
    }

    /**
     * A one-character rating gets ".0" appended, so "7" shows as "7.0". Longer values such as
     * "7.5" or "10" are shown as given. Both "0" and "" hide the rating view.
     */
    private fun setRating(rating: String, holder: ViewHolder) {
        try {
            if (rating.isNotEmpty()) {
                if (rating != "0") {
                    if (rating.length == 1) {
                        holder.tvMovieRating?.text = "$rating.0"
                    } else {
                        holder.tvMovieRating?.text = rating
                    }
                    holder.tvMovieRating?.visibility = View.VISIBLE
                } else {
                    holder.tvMovieRating?.visibility = View.GONE
                }
            } else {
                holder.tvMovieRating?.visibility = View.GONE
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Always makes the poster view visible. Unblocked items load their cover, and the secondary
     * title follows the load result. Blocked items hide the title first and send a request with no
     * data, so no cover is fetched for them.
     */
    private fun setStreamIcon(
        holder: ViewHolder,
        cover: String,
        isStreamCategoryBlocked: Boolean
    ) {
        holder.iv_playlist_icon?.visibility = View.VISIBLE
        try {
            if (!isStreamCategoryBlocked) {
                loadImage(
                    holder.iv_playlist_icon,
                    isStreamCategoryBlocked,
                    cover,
                    holder.tvMovieNameSecondary
                )
            } else {
                holder.tvMovieNameSecondary?.visibility = View.GONE
                // No data replaces any pending load on this view and shows the fallback image.
                loadImage(holder.iv_playlist_icon, isStreamCategoryBlocked, null, holder.tvMovieNameSecondary)
            }
        } catch (_: Exception) {
        }
    }


    /**
     * Builds a new popup on every long press and replaces popupWindow and the tv_ and iv_ fields
     * with its views. It shows the title and, for unblocked items, the cover. It then sets the
     * favourite label and addOrRemoveFavorite, and wires the favourite and details buttons. The
     * popup fills the window and takes key focus, while touch input is not accepted by it.
     */
    private fun showAddToFavPopup(
        streamId: String, position: Int,
        cover: String?, name: String?, holder: ViewHolder, model: RecentMoviesInfoModel,
        isStreamCategoryBlocked: Boolean
    ) {
        val layoutInflater = LayoutInflater.from(context)
        val view: View = layoutInflater.inflate(AppResources.layout.show_add_to_fav_popup, null)
        popupWindow = PopupWindow(context)
        popupWindow?.contentView = view
        popupWindow?.animationStyle = AppResources.style.Animation
        popupWindow?.width = WindowManager.LayoutParams.MATCH_PARENT
        popupWindow?.height = WindowManager.LayoutParams.MATCH_PARENT
        popupWindow?.isTouchable = false
        popupWindow?.isFocusable = true
        // The container with id cl_watch_now is the one held as clAddToFav. All three containers
        // share one focus listener, which tells them apart by view id.
        val clAddToFav = view.findViewById<ConstraintLayout>(AppResources.id.cl_watch_now)
        val clAddToFavSecond = view.findViewById<ConstraintLayout>(AppResources.id.cl_add_to_fav)
        val clViewDetails = view.findViewById<ConstraintLayout>(AppResources.id.cl_view_details)
        val shadowTop = view.findViewById<View>(AppResources.id.shadow_top)
        tv_add_to_fav = view.findViewById(AppResources.id.tv_add_to_fav)
        tv_view_details = view.findViewById(AppResources.id.tv_view_details)
        iv_add_to_fav =
            view.findViewById(AppResources.id.iv_add_to_fav)
        iv_view_details =
            view.findViewById(AppResources.id.iv_view_details)
        val ivPoster: ImageView = view.findViewById(AppResources.id.iv_poster)
        val tvMovieName: TextView = view.findViewById(AppResources.id.tv_movie_name)
        val tvMovieNameSecondary: TextView =
            view.findViewById(AppResources.id.tv_movie_name_secondary)
        val onFocusChangeAccountListener = OnFocusChangeAccountListenerPopup()
        clAddToFav.onFocusChangeListener = onFocusChangeAccountListener
        clAddToFavSecond.onFocusChangeListener = onFocusChangeAccountListener
        clViewDetails.onFocusChangeListener = onFocusChangeAccountListener
        tvMovieName.text = name
        // A blocked item gets the dimming shadow, and neither the cover nor the secondary title is
        // shown.
        if (isStreamCategoryBlocked) {
            shadowTop.visibility = View.VISIBLE
            tvMovieNameSecondary.visibility = View.GONE
        } else {
            // The cover is loaded only for items that are not blocked. A null cover shows the
            // fallback image, and the favourite check still runs.
            val coverURL: String? = cover
            shadowTop.visibility = View.GONE
            try {
                val imageLoader = Coil.imageLoader(ivPoster.context)
                // FILL crops the cover so it covers the popup's poster area, unlike the FIT used
                // on row cards. The same failure drawable backs placeholder, error and null data
                // here as well.
                val request = ImageRequest.Builder(ivPoster.context
                    ).data(coverURL).target(ivPoster).placeholder(AppResources.drawable.bg_poster_loading_failed)
                    .error(AppResources.drawable.bg_poster_loading_failed)
                    .fallback(AppResources.drawable.bg_poster_loading_failed)
                    .scale(Scale.FILL).crossfade(750)
                    .allowHardware(false).allowConversionToBitmap(true)
                    .listener(object : ImageRequest.Listener {
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            tvMovieNameSecondary.visibility = View.GONE
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            if (!isStreamCategoryBlocked) {
                                tvMovieNameSecondary.visibility = View.VISIBLE
                            }
                        }
                    })
                    .build()
                imageLoader.enqueue(request)
            } catch (_: Exception) {
            }
        }

        //check favorite status
        try {
            // In Firebase mode, the label and addOrRemoveFavorite come from a scan of the
            // in-memory lists. For example, a series ID found in seriesFavouritesList gives the
            // remove label and "remove". In local mode the check goes to
            // checkFavoriteStatusFromLocalDB with the event "long_click", and this method sets
            // neither value itself. Any exception here leaves both unchanged.
            val currentPrefMode: String = Common.getAppStoragePreferenceMode(context)
            if (currentPrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                var favouriteState = ""
                if (model.type == "movies" ||
                    model.type == "movie" ||
                    model.type == "vod"
                ) {
                    for (movieModel: LiveStreamsDBModel in AppConst.movieFavouritesList) {
                        if (movieModel.streamId == streamId) {
                            favouriteState = "available"
                            break
                        }
                    }
                    if (favouriteState == "available") {
                        //set favorite remove
                        tv_add_to_fav?.text = context.getString(AppResources.string.remove_fav)
                        addOrRemoveFavorite = "remove"
                    } else {
                        //set add to favorite
                        tv_add_to_fav?.text = context.getString(AppResources.string.add_fav)
                        addOrRemoveFavorite = "add"
                    }
                } else {
                    for (seriesModel: SeriesDBModel in AppConst.seriesFavouritesList) {
                        if (seriesModel.seriesID == streamId) {
                            favouriteState = "available"
                            break
                        }
                    }
                    if (favouriteState == "available") {
                        //set favorite remove
                        tv_add_to_fav?.text = context.getString(AppResources.string.remove_fav)
                        addOrRemoveFavorite = "remove"
                    } else {
                        //set add to favorite
                        tv_add_to_fav?.text = context.getString(AppResources.string.add_fav)
                        addOrRemoveFavorite = "add"
                    }
                }
            } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL
            ) {
                checkFavoriteStatusFromLocalDB(
                    streamId,
                    recentlyAddedList[position].categoryID,
                    recentlyAddedList[position].type,
                    holder,
                    "long_click"
                )
            }
        } catch (_: Exception) {
        }

        // The storage mode is read again at click time. Movies pass their own type to Firebase,
        // while series always pass "series". Local mode runs the database helpers on a lifecycle
        // coroutine. The popup closes right away, before any asynchronous write finishes.
        clAddToFavSecond.setOnClickListener(
            View.OnClickListener {
                //add or remove favorite
                if (model.type == "movies" ||
                    model.type == "movie" ||
                    model.type == "vod"
                ) {
                    // Only "remove" leads to deletion. Any other value, including the initial "",
                    // adds. model.type!! cannot be null inside this branch because it has just
                    // matched one of the movie strings.
                    if (addOrRemoveFavorite == "remove") {
                        when (Common.getAppStoragePreferenceMode(context)) {
                            AppConst.APP_STORAGE_PREF_MODE_FIREBASE ->
                                deleteFavoriteFromFirebaseRealtimeDatabase(
                                    streamId.toString(),
                                    holder,
                                    model.type!!
                                )
                            else -> {
                                // A mode that is neither Firebase nor local does nothing on click
                                // except close the popup.
                                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        deleteFavourite(
                                            position,
                                            streamId
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        when (Common.getAppStoragePreferenceMode(context)) {
                            AppConst.APP_STORAGE_PREF_MODE_FIREBASE ->
                                addFavoriteIntoFirebaseRealtimeDatabase(
                                    streamId.toString(),
                                    holder,
                                    model.type!!
                                )
                            else -> {
                                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        addMovieToFavourites(
                                            holder,
                                            this@TopPicksAdapter,
                                            position,
                                            streamId,
                                            name ?: ""
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (addOrRemoveFavorite == "remove") {
                        when (Common.getAppStoragePreferenceMode(context)) {
                            AppConst.APP_STORAGE_PREF_MODE_FIREBASE ->
                                deleteFavoriteFromFirebaseRealtimeDatabase(
                                    streamId,
                                    holder,
                                    "series"
                                )

                            else -> {
                                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        removeSeriesFromFavourites(
                                            holder,
                                            this@TopPicksAdapter,
                                            position,
                                            streamId
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        when (Common.getAppStoragePreferenceMode(context)) {
                            AppConst.APP_STORAGE_PREF_MODE_FIREBASE ->
                                addFavoriteIntoFirebaseRealtimeDatabase(
                                    streamId,
                                    holder,
                                    "series"
                                )

                            else -> {
                                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        addSeriesToFavourites(
                                            holder,
                                            this@TopPicksAdapter,
                                            position,
                                            streamId,
                                            name ?: ""
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // The popup is dismissed in every branch, including modes where nothing was
                // written.
                popupWindow?.dismiss()
            })

        // For unblocked items this clicks the row card. That runs the click listener set in
        // onBindViewHolder and opens the info screen. Blocked items get the password dialog
        // instead and the popup stays open, relying on the selection fields the long press already
        // stored.
        clViewDetails.setOnClickListener(View.OnClickListener {
            if (!isStreamCategoryBlocked) {
                holder.rlOuter?.performClick()
                popupWindow?.dismiss()
            } else {
                showPasswordDialog()
            }
        })
        popupWindow?.setBackgroundDrawable(null)
        // The popup is shown centred with no background drawable. With MATCH_PARENT width and
        // height it spans the whole window.
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    /**
     * Passes this adapter as the keyboard callback. A submitted password therefore arrives in
     * onSubmitButtonPressed, and a cancel arrives in onCancelButtonPressed.
     */
    private fun showPasswordDialog() {
        Common.showPasswordDialog(context, this, lifecycleScope)
    }

    /**
     * From API 33 (TIRAMISU) it calls the PackageInfoFlags overload. Below that it calls the
     * deprecated int overload. flags defaults to 0 and is widened to Long for the newer call.
     */
    fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong())) else @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }

    /**
     * Returns the app's first install time in milliseconds since the epoch from its own
     * PackageInfo. It returns 0 when the package name cannot be found.
     */
    fun cit(context: Context): Long {
        return try {
            val packageInfo: PackageInfo =
                context.packageManager.getPackageInfoCompat(context.packageName, 0)
            packageInfo.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Counts whole days from start to end as parsed by format. The millisecond difference is
     * truncated toward zero, so 36 hours gives 1 and an end before the start gives a negative
     * count. A null argument or a parse failure gives 0 through the catch.
     */
    fun df(format: SimpleDateFormat, start: String?, end: String?): Long {
        return try {
            var dateEnd: Date? = null
            var dateStart: Date? = null
            dateEnd = format.parse(end!!)
            dateStart = format.parse(start!!)
            if (null == dateStart || null == dateEnd) 0 else TimeUnit.DAYS.convert(
                dateEnd.time - dateStart.time,
                TimeUnit.MILLISECONDS
            )
        } catch (e: Exception) {
            0
        }
    }


    override fun getItemCount(): Int {
        return recentlyAddedList.size
    }

    /**
     * Uses the stream ID parsed as a Long. A null or non-numeric ID such as "abc" falls back to
     * the position, so position 3 gives 3.
     */
    override fun getItemId(position: Int): Long {
        return try {
            recentlyAddedList[position].streamID?.toLong()!!
        } catch (e: Exception) {
            position.toLong()
        }
    }


    /**
     * Refreshes only the first row whose streamID equals the given one. No match, a null ID with
     * no null entries, or an empty list refreshes nothing.
     */
    fun notifyItem(streamId: String?) {
        if (recentlyAddedList.isNotEmpty()) {
            val len = recentlyAddedList.size
            for (i in 0 until len) {
                if (recentlyAddedList[i].streamID == streamId) {
                    notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * For each given ID, refreshes the first matching row, so duplicate entries in the list get
     * only their first row refreshed. An empty ID list instead refreshes every row, one
     * notifyItemChanged call per position.
     */
    fun notifyStreamIDs(streamIDList: ArrayList<String>) {
        if (streamIDList.isNotEmpty()) {
            if (recentlyAddedList.isNotEmpty()) {
                val outer = streamIDList.size
                for (i in 0 until outer) {
                    val inner = recentlyAddedList.size
                    for (j in 0 until inner) {
                        if (streamIDList[i] == recentlyAddedList[j].streamID) {
                            notifyItemChanged(j)
                            break
                        }
                    }
                }
            }
        } else {
            if (recentlyAddedList.isNotEmpty()) {
                val len = recentlyAddedList.size
                for (i in 0 until len) {
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**************************************Callback Listener******************************************** */
    override fun onSubmitButtonPressed() {
        // Runs after the password dialog is submitted. It reopens the item from the stored stream
        // ID, index and type, and proceedToInfoActivity sets selectedCategoryID again from the
        // list.
        proceedToInfoActivity(currentlySelectedIndexPosition, currentlySelectedStreamID, selectedStreamType)
    }

    /**
     * Cancelling the dialog needs no action here. An open popup stays as it was.
     */
    override fun onCancelButtonPressed() {

    }

    /** Open movie info activity  */
    fun openMovieDetailsScreen(position: Int) {
        // Copies the entry into a single LiveStreamsDBModel placed in Common.vodList and sets the
        // AppConst fields for the movies screen. It then starts MoviesInfoActivity with the same
        // values as extras and closes any open popup.
        val liveStreamsDBModel = LiveStreamsDBModel()
        liveStreamsDBModel.name = recentlyAddedList[position].name
        liveStreamsDBModel.streamIcon = recentlyAddedList[position].cover
        liveStreamsDBModel.streamId = recentlyAddedList[position].streamID
        liveStreamsDBModel.streamType = recentlyAddedList[position].type
        liveStreamsDBModel.contaiinerExtension = recentlyAddedList[position].containerExtension
        liveStreamsDBModel.categoryId = recentlyAddedList[position].categoryID
        liveStreamsDBModel.num = recentlyAddedList[position].num.toString()
        liveStreamsDBModel.url = recentlyAddedList[position].url
        liveStreamsDBModel.links = recentlyAddedList[position].url
        // The duration stays 0 when it is null or unparsable, for example "1h30". The entry's url
        // is stored in both url and links.
        var duration = 0L
        if (recentlyAddedList[position].duration != null) {
            try {
                duration = recentlyAddedList[position].duration!!.toLong()
            } catch (e: Exception) {
            }
        }
        liveStreamsDBModel.movieDuraton = duration
        liveStreamsDBModel.ratingFromTen = recentlyAddedList[position].rating
        liveStreamsDBModel.tmdbID = recentlyAddedList[position].tmdbID
        liveStreamsDBModel.adult = recentlyAddedList[position].isAdult
        liveStreamsDBModel.genre = recentlyAddedList[position].genre
        val vodList: ArrayList<LiveStreamsDBModel> = ArrayList()
        vodList.add(liveStreamsDBModel)
        Common.vodList = vodList
        AppConst.moviesCategoryIDToNotify = recentlyAddedList[position].categoryID ?: ""
        AppConst.moviesFragmentResumedFrom = "Top_Picks_Adapter"
        val intent = Intent(context, MoviesInfoActivity::class.java)
        // from_favorites is sent as the text "false", not as a boolean. Every extra is read from
        // the same list entry as the model above, so position must still point at that item.
        intent.putExtra("from_favorites", "false")
        intent.putExtra("cover", recentlyAddedList[position].cover)
        intent.putExtra("title", recentlyAddedList[position].name)
        intent.putExtra("streamID", recentlyAddedList[position].streamID)
        intent.putExtra("streamType", recentlyAddedList[position].type)
        intent.putExtra(
            "containerExtension",
            recentlyAddedList[position].containerExtension
        )
        intent.putExtra("categoryID", recentlyAddedList[position].categoryID)
        intent.putExtra("num", recentlyAddedList[position].num.toString())
        intent.putExtra("url", recentlyAddedList[position].url)
        intent.putExtra("movieRating", recentlyAddedList[position].rating)
        intent.putExtra("tmdbID", recentlyAddedList[position].tmdbID)
        intent.putExtra("isAdult", recentlyAddedList[position].isAdult)
        intent.putExtra("genre", recentlyAddedList[position].genre)
        context.startActivity(intent)
        popupWindow?.dismiss()
    }

    /** Open series info activity  */
    fun openSeriesDetailsScreen(position: Int) {
        // Sends the series only through intent extras, with no shared model list. seriesID comes
        // from toString() on the stream ID, so a null stream ID is sent as the text "null".
        AppConst.seriesCategoryIDToNotify = recentlyAddedList[position].categoryID ?: ""
        AppConst.seriesFragmentResumedFrom = "Top_Picks_Adapter"
        val intent = Intent(context, SeriesInfoActivity::class.java)
        intent.putExtra("num", recentlyAddedList[position].num.toString())
        intent.putExtra("name", recentlyAddedList[position].name)
        intent.putExtra("streamType", recentlyAddedList[position].type)
        intent.putExtra("seriesID", recentlyAddedList[position].streamID.toString())
        intent.putExtra("cover", recentlyAddedList[position].cover)
        intent.putExtra("plot", recentlyAddedList[position].description)
        intent.putExtra("cast", recentlyAddedList[position].cast)
        intent.putExtra("director", recentlyAddedList[position].director)
        intent.putExtra("genre", recentlyAddedList[position].genre)
        intent.putExtra("releaseDate", recentlyAddedList[position].releaseDate)
        intent.putExtra("lastModified", recentlyAddedList[position].lastModified)
        intent.putExtra("rating", recentlyAddedList[position].rating)
        intent.putExtra("categoryID", recentlyAddedList[position].categoryID)
        intent.putExtra("youtubeTrailer", recentlyAddedList[position].youtubeTrailer)
        intent.putExtra("backdrop", recentlyAddedList[position].backdropPath)
        intent.putExtra("tmdbID", recentlyAddedList[position].tmdbID)
        context.startActivity(intent)
        popupWindow?.dismiss()
    }

    /**
     * Clears and refills the constructor's list in place, then rebinds every row. Passing the
     * adapter's own list leaves it empty, because the list is cleared before being copied.
     */
    fun updateDataSet(list: ArrayList<RecentMoviesInfoModel>) {
        this.recentlyAddedList.clear()
        this.recentlyAddedList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Recomputes the open popup's favourite label and addOrRemoveFavorite for the stored stream ID
     * and type. Nothing happens when no popup exists or it is not showing. Firebase mode scans the
     * in-memory lists synchronously. Local mode queries on the IO dispatcher and sets the label
     * back on the main dispatcher.
     */
    fun updateFavoriteStatusInPopUpWindow() {
        if (popupWindow != null) {
            try {
                if (popupWindow?.isShowing == true) {
                    if (selectedStreamType == "movies" ||
                        selectedStreamType == "movie" ||
                        selectedStreamType == "vod"
                    ) {
                        val currentPrefMode: String = Common.getAppStoragePreferenceMode(context)
                        if (currentPrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                            var favouriteState = ""
                            for (movieModel: LiveStreamsDBModel in AppConst.movieFavouritesList) {
                                if (movieModel.streamId == currentlySelectedStreamID) {
                                    favouriteState = "available"
                                    break
                                }
                            }
                            if (favouriteState == "available") {
                                //set favorite remove
                                tv_add_to_fav?.text = context.getString(AppResources.string.remove_fav)
                                addOrRemoveFavorite = "remove"
                            } else {
                                //set add to favorite
                                tv_add_to_fav?.text = context.getString(AppResources.string.add_fav)
                                addOrRemoveFavorite = "add"
                            }
                        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL
                        ) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                // updateMovieFavouriteStatus receives this Ref on the IO
                                // dispatcher. A null or empty list afterwards gives the add label,
                                // and any entry gives the remove label.
                                val moviesFavouritesList = Ref.ObjectRef<ArrayList<FavouriteDBModel>?>()
                                withContext(Dispatchers.IO) {
                                    updateMovieFavouriteStatus(
                                        moviesFavouritesList,
                                        this@TopPicksAdapter
                                    )
                                }
                                if (moviesFavouritesList.element != null && moviesFavouritesList.element!!.size > 0) {
                                    tv_add_to_fav?.text = context.getString(AppResources.string.remove_fav)
                                    addOrRemoveFavorite = "remove"
                                } else {
                                    tv_add_to_fav?.text = context.getString(AppResources.string.add_fav)
                                    addOrRemoveFavorite = "add"
                                }
                            }
                        }
                    } else {
                        val currentPrefMode: String = Common.getAppStoragePreferenceMode(context)
                        if (currentPrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                            var favouriteState = ""
                            for (seriesModel: SeriesDBModel in AppConst.seriesFavouritesList) {
                                if (seriesModel.seriesID == currentlySelectedStreamID) {
                                    favouriteState = "available"
                                    break
                                }
                            }
                            if (favouriteState == "available") {
                                //set favorite remove
                                tv_add_to_fav?.text = context.getString(AppResources.string.remove_fav)
                                addOrRemoveFavorite = "remove"
                            } else {
                                //set add to favorite
                                tv_add_to_fav?.text = context.getString(AppResources.string.add_fav)
                                addOrRemoveFavorite = "add"
                            }
                        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL
                        ) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                // The series branch works the same way through
                                // updateSeriesFavouriteStatus. The label is set after the query
                                // returns, so a popup closed in the meantime still has its
                                // detached TextView updated.
                                val seriesFavouritesList = Ref.ObjectRef<ArrayList<FavouriteDBModel>?>()
                                withContext(Dispatchers.IO) {
                                    updateSeriesFavouriteStatus(
                                        seriesFavouritesList,
                                        this@TopPicksAdapter
                                    )
                                }
                                if (seriesFavouritesList.element != null && seriesFavouritesList.element!!.size > 0
                                ) {
                                    tv_add_to_fav?.text = context.getString(AppResources.string.remove_fav)
                                    addOrRemoveFavorite = "remove"
                                } else {
                                    tv_add_to_fav?.text = context.getString(AppResources.string.add_fav)
                                    addOrRemoveFavorite = "add"
                                }
                            }
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
    }


    /**
     * Binds one card. The blocked check comes first because the title, the poster request and the
     * click path all depend on it. Blocked cards show no secondary title. Their click stores the
     * selection and then asks for the password. The click, focus and long-press listeners all
     * capture this bind's position and stream ID.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category_id = (recentlyAddedList[position].categoryID ?: "")
        val streamType = recentlyAddedList[position].type ?: ""
        val streamIcon = recentlyAddedList[position].cover ?: ""
        val streamDisplayName = recentlyAddedList[position].name ?: ""
        val streamID = recentlyAddedList[position].streamID ?: ""
        val movieRating = recentlyAddedList[position].rating ?: ""
        val type = recentlyAddedList[position].type ?: ""
        val refCatId = (recentlyAddedList[position].refCatID ?: "")

        val isStreamCategoryBlocked: Boolean = checkStreamBlockStatus(holder, category_id, refCatId)

        holder.tvMovieName?.text = recentlyAddedList[position].name
        if (isStreamCategoryBlocked) {
            holder.tvMovieNameSecondary?.visibility = View.GONE
        } else {
            holder.tvMovieNameSecondary?.visibility = View.VISIBLE
        }
        // The title text is cleared as well as hidden for blocked cards, so a later image error
        // cannot reveal the name.
        holder.tvMovieNameSecondary?.text = if (isStreamCategoryBlocked) "" else streamDisplayName
        setRating(movieRating, holder)
        setStreamIcon(holder, streamIcon, isStreamCategoryBlocked)
        // streamType and type are read from the same field, so the favourite check and the click
        // path always agree on movie versus series.
        checkFavoriteStatus(streamType, holder, streamID, category_id)
        holder.rlOuter?.setOnClickListener {
            if (!isStreamCategoryBlocked) {
                proceedToInfoActivity(position, streamID, type)
            } else {
                currentlySelectedStreamID = streamID
                currentlySelectedIndexPosition = position
                selectedStreamType = type
                showPasswordDialog()
            }
        }
        // Passes -2 as index. onFocusChangeBitmap tints the shared background only when index
        // isn't -2, and onFocusChange forwards this same index to onReceiveRowIndex.
        holder.rlOuter?.onFocusChangeListener = OnFocusChangeAccountListener(
            holder,
            -2,
            position,
            type,
            isStreamCategoryBlocked
        )
        // Returning true consumes the long press, so no click is delivered after it. The selection
        // fields are set before the popup opens so its details button and the password callback
        // can read them.
        holder.rlOuter?.setOnLongClickListener {
            currentlySelectedStreamID = streamID
            currentlySelectedIndexPosition = position
            selectedStreamType = type
            // Falls back to "" when the category is null, like elsewhere.
            selectedCategoryID = recentlyAddedList[position].categoryID ?: ""
            showAddToFavPopup(
                streamID,
                position,
                recentlyAddedList[position].cover,
                recentlyAddedList[position].name,
                holder,
                recentlyAddedList[position],
                isStreamCategoryBlocked
            )
            true
        }
    }

    /**
     * Looks up the card's views once per inflated layout. The first six lookups use non-null casts
     * and throw if layout_top_picks_adapter lacks those ids. shadowTop and containerLock may be
     * null.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_playlist_icon: ImageView? =
            itemView.findViewById<View>(AppResources.id.iv_playlist_icon) as ImageView
        var rlOuter: ConstraintLayout? =
            itemView.findViewById<View>(AppResources.id.rl_outer) as ConstraintLayout
        var cardView: CardView? = itemView.findViewById<View>(AppResources.id.cardView) as CardView
        var tvMovieName: TextView? = itemView.findViewById<View>(AppResources.id.tv_movie_name) as TextView
        var tvMovieRating: TextView? =
            itemView.findViewById<View>(AppResources.id.tv_movie_rating) as TextView
        var tvMovieNameSecondary: TextView? =
            itemView.findViewById<View>(AppResources.id.tv_movie_name_secondary) as TextView
        var ivAddToFav: ImageView? = itemView.findViewById<View>(AppResources.id.iv_add_to_fav) as ImageView
        /**
         * shadowTop and containerLock together form the adult-content overlay that
         * checkStreamBlockStatus shows or hides.
         */
        var shadowTop: View? = itemView.findViewById(AppResources.id.shadow_top)
        var containerLock: LinearLayout? = itemView.findViewById(AppResources.id.container_lock)
    }

    /**
     * One instance is created per bind. It keeps the card's views from its init block plus the
     * item's position, type and blocked flag, which the delayed focus work reads after the delay.
     */
    inner class OnFocusChangeAccountListener internal constructor(
        viewHolder: ViewHolder,
        index: Int,
        private val positionItems: Int,
        private val type: String?,
        private val isStreamBlocked: Boolean
    ) : View.OnFocusChangeListener {
        private var view: View? = null
        private var tvMovieName: TextView? = null
        private var cardView: CardView? = null
        private var iv_playlist_icon: ImageView? = null
        private val index: Int

        /**
         * Animates translationY, not scale, over 200 ms. The card moves vertically to the given
         * offset from wherever it currently is.
         */
        private fun performScaleYAnimation(end: Float) {
            val animatorY = ObjectAnimator.ofFloat(view!!, "translationY", end)
            animatorY.duration = 200
            animatorY.start()
        }

        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            try {
                // Clearing the shared handlers first drops delayed work queued by earlier focus
                // changes, whether this card is gaining or losing focus.
                handler?.removeCallbacksAndMessages(null)
                handlerGetBitmap?.removeCallbacksAndMessages(null)
                handlerFetchMovieInfo?.removeCallbacksAndMessages(null)
            } catch (_: Exception) {
            }
            if (hasFocus) {
                tvMovieName?.visibility = View.VISIBLE
                // CURRENT_ITEM_INDEX is a shared static and receives this card's list position,
                // not an adapter position recomputed at focus time.
                AppConst.CURRENT_ITEM_INDEX = positionItems
                if (context is DashboardTVActivity) {
                    (context as DashboardTVActivity).onReceiveRowIndex(index)
                }
                // Moving from card 3 to card 4 schedules a load for 4. Leaving card 4 and
                // returning to it with no other card focused in between schedules nothing.
                if (lastTopPicksAdapterPosition != positionItems) {
                    // load the info panel only when a different item gets focus
                    lastTopPicksAdapterPosition = positionItems
                    // With the 300 ms delay and the handler clearing, quickly scrolling past cards
                    // cancels the loads of cards that lose focus within that time.
                    handlerFetchMovieInfo?.postDelayed(
                        {
                            loadInfoForFocus(this@OnFocusChangeAccountListener)
                        },
                        300
                    )
                }
                // The lift and the colour work are scheduled on every focus gain, even when the
                // same card is refocused.
                handlerGetBitmap?.postDelayed(
                    {
                        onFocusChangeBitmap(this@OnFocusChangeAccountListener)
                    },
                    300
                )
            } else {
                // Returns the card to translationY 1.0 and deselects its title, which is then
                // hidden.
                performScaleYAnimation(1.0f)
                try {
                    tvMovieName?.visibility = View.INVISIBLE
                    tvMovieName?.isSelected = false
                } catch (_: Exception) {
                }
            }
        }

        /**
         * Reads the item by the stored position when the delay fires. If the list changed during
         * the 300 ms, the entry now at that position is used, and an out-of-range index throws and
         * is swallowed. Movies pass the name and stream ID. Series also pass the backdrop path.
         */
        private fun loadInfoForFocus(listener: OnFocusChangeAccountListener) {
            try {
                if (context is DashboardTVActivity) {
                    if (listener.type == "movies" ||
                        listener.type == "movie" ||
                        listener.type == "vod"
                    ) {
                        (context as DashboardTVActivity).loadTopPicksMovieInfo(
                            recentlyAddedList[listener.positionItems].name,
                            recentlyAddedList[listener.positionItems].streamID,
                            listener.isStreamBlocked
                        )
                    } else {
                        (context as DashboardTVActivity).loadTopPicksSeriesInfo(
                            recentlyAddedList[listener.positionItems].name,
                            recentlyAddedList[listener.positionItems].streamID,
                            recentlyAddedList[listener.positionItems].backdropPath,
                            listener.isStreamBlocked
                        )
                    }
                }
            } catch (_: Exception) {
            }
        }

        /**
         * Lifts the card by the poster_focus_offset dimension in pixels, then takes the poster's
         * drawing cache as a bitmap. If no cache bitmap is produced, nothing more happens.
         */
        private fun onFocusChangeBitmap(listener: OnFocusChangeAccountListener) {
            listener.performScaleYAnimation(
                context.resources.getDimensionPixelSize(R.dimen.poster_focus_offset)
                    .toFloat()
            )
            listener.iv_playlist_icon?.setDrawingCacheEnabled(true)
            val drawable = listener.iv_playlist_icon
                ?.getDrawingCache()
            if (drawable != null) {
                // Palette generates asynchronously and calls back on the main thread. The callback
                // then waits a further 1000 ms on handler before selecting the title and tinting.
                // A focus change in that window clears the post if it is already queued.
                try {
                    // tint the background view with the poster's colour
                    Palette.from(drawable).generate { palette: Palette? ->
                        handler?.postDelayed(
                            {
                                try {
                                    listener.tvMovieName?.isSelected = true
                                } catch (_: Exception) {
                                }
                                try {
                                    if (listener.index != -2) {
                                        // A background that isn't a ColorDrawable starts from
                                        // colour 0. getDominantColor returns its default of 1 when
                                        // no dominant swatch exists. The ArgbEvaluator blends from
                                        // colorFrom to colorTo over 1000 ms.
                                        val colorFrom = (posterBGColorPalleteView
                                            ?.background as? ColorDrawable)?.color ?: 0
                                        val colorTo = palette?.getDominantColor(1)
                                        val colorAnimation = ObjectAnimator.ofObject(
                                             posterBGColorPalleteView,
                                            "backgroundColor",
                                            ArgbEvaluator(),
                                            colorFrom,
                                            colorTo
                                        )
                                        colorAnimation.duration = 1000
                                        colorAnimation.start()
                                    }
                                } catch (_: Exception) {
                                }
                            },
                            1000
                        )
                    }
                } catch (_: Exception) {
                }
            }
        }

        /**
         * Copies the holder's views when the listener is built. Every bind builds a new listener,
         * so these references follow the card's current views.
         */
        init {
            view = viewHolder.rlOuter
            tvMovieName = viewHolder.tvMovieName
            cardView = viewHolder.cardView
            iv_playlist_icon = viewHolder.iv_playlist_icon
            this.index = index

        }
    }

    /**
     * A single shared instance styles the popup buttons by view id. On focus, each button scales
     * to 1.15 over 300 ms, and the favourite and details buttons turn their icon and text white.
     * On blur, they scale back to 1 and take the theme's unfocused colour. cl_watch_now and
     * cl_watch_trailer are only scaled. It writes through the adapter's tv_ and iv_ fields, so it
     * always styles the latest popup's views.
     */
    inner class OnFocusChangeAccountListenerPopup : View.OnFocusChangeListener {
        private fun performScaleXAnimation(end: Float, view: View) {
            val animatorX = ObjectAnimator.ofFloat(view, "scaleX", end)
            animatorX.duration = 300
            animatorX.start()
        }

        private fun performScaleYAnimation(end: Float, view: View) {
            val animatorY = ObjectAnimator.ofFloat(view, "scaleY", end)
            animatorY.duration = 300
            animatorY.start()
        }

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                if (view.id == AppResources.id.cl_watch_now ||
                    view.id == AppResources.id.cl_watch_trailer
                ) {
                } else if (view.id == AppResources.id.cl_add_to_fav) {
                    // SRC_IN keeps only the icon's shape and paints it fully white while the
                    // button has focus.
                    iv_add_to_fav?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.white,
                            null
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                    tv_add_to_fav?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.white,
                            null
                        )
                    )
                } else if (view.id == AppResources.id.cl_view_details) {
                    iv_view_details?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.white,
                            null
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                    tv_view_details?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.white,
                            null
                        )
                    )
                }
                performScaleXAnimation(1.15f, view)
                performScaleYAnimation(1.15f, view)
            } else {
                // The unfocused colour is resolved through Common from the theme attribute
                // unfocusedColorAttr. The one-argument setColorFilter below uses SRC_ATOP, not the
                // SRC_IN used on focus.
                val unfocusedColor: Int = Common.getColorAccordingToTheme(
                    context,
                    R.attr.unfocusedColorAttr
                )
                if (view.id == AppResources.id.cl_watch_now ||
                    view.id == AppResources.id.cl_watch_trailer
                ) {
                } else if (view.id == AppResources.id.cl_add_to_fav) {
                    iv_add_to_fav?.setColorFilter(unfocusedColor)
                    tv_add_to_fav?.setTextColor(unfocusedColor)
                } else if (view.id == AppResources.id.cl_view_details) {
                    iv_view_details?.setColorFilter(unfocusedColor)
                    tv_view_details?.setTextColor(unfocusedColor)
                }
                performScaleXAnimation(1f, view)
                performScaleYAnimation(1f, view)
            }
        }
    }


    /**
     * Inflates the card layout against the parent for its layout parameters without attaching it,
     * leaving the RecyclerView to add the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            layoutInflater.inflate(
                AppResources.layout.layout_top_picks_adapter,
                parent,
                false
            )
        )
    }

    fun ux(): Int {
        return 0
    }

}
