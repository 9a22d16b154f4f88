/*
 * Shows series items as poster cards in a RecyclerView, with focus animations, a long-press action
 * popup and favourite toggling. Each bind works out whether the item is blocked as adult content.
 * It then sets the name, the rating and the Coil poster, and reads the favourite status from
 * AppConst.seriesFavouritesList in Firebase mode, or from the repository on an IO coroutine in
 * local mode. A click opens SeriesInfoActivity with the item's fields as extras; for a blocked
 * item it opens the password dialog instead, and that dialog's submit callback reopens the
 * remembered position. A long press builds a popup and keeps its views in adapter fields, so the
 * popup's focus listener and the favourite check can reach them. The popup's favourite row writes
 * through SeriesInfoActivity or the repository and updates the card's favourite icon.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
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
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.SeriesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * seriesList is used as given and may hold null items; every field read goes through ?., so a null
 * item binds as empty text. The local-mode favourite actions cast context to SeriesInfoActivity;
 * the Firebase-mode actions check the type first.
 */
class RelatedSeriesAdapter(
    val context: Context,
    val seriesList: ArrayList<SeriesDBModel?>,
    private val loginSharedPrefs: SharedPreferences?,
    private val lifecycleScope: LifecycleCoroutineScope,
    val repo: MyCustomRepositoryClass?
) : RecyclerView.Adapter<RelatedSeriesAdapter.ViewHolder>(), CustomKeyboardCallbackListener {
    /**
     * Both handlers post to the main thread and are shared by every card. Any card's focus change
     * clears their pending posts, so only the last focused card's delayed lift and name selection
     * run.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val handlerGetBitmap = Handler(Looper.getMainLooper())
    /**
     * Holds the most recently shown popup. proceedToSeriesInfoActivity and the popup's rows
     * dismiss it through this field.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Points into the latest popup; the favourite status check writes its label here.
     */
    var tv_add_to_fav: TextView? = null
    /**
     * Holds "add" or "remove", set when the popup's favourite status is read. The favourite row
     * checks it, and any value other than "remove", including the initial "", adds. In local mode
     * it is filled asynchronously, so until the query returns it keeps the value left by the
     * previous popup.
     */
    var addOrRemoveFavorite = ""
    /**
     * These popup views are fields so that OnFocusChangeAccountListenerPopup, which only receives
     * the focused row, can recolour the matching icon and label.
     */
    private var tv_watch_now: TextView? = null
    private var tv_watch_trailer: TextView? = null
    private var tv_view_details: TextView? = null
    private var iv_watch_now: ImageView? = null
    private var iv_watch_trailer: ImageView? = null
    private var iv_add_to_fav: ImageView? = null
    private var iv_view_details: ImageView? = null
    /**
     * Position of the last clicked or long-pressed item, -1 before any. onSubmitButtonPressed
     * opens this position after the password dialog.
     */
    private var currentlySelectedPosition = -1

    /**
     * Queries the repository off the main thread for a favourite row matching the stream, the
     * category, the type "series" and the current user. It then applies the result back on the
     * main thread. A non-empty list means favourite; a null repo, a thrown exception or an empty
     * list all count as not favourite. calledFrom "long_click" updates the popup label and
     * addOrRemoveFavorite; any other value shows or hides the card's favourite icon.
     */
    private fun checkFavoriteStatusFromLocalDB(
        streamID: String?,
        categoryID: String?,
        holder: ViewHolder,
        calledFrom: String
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            var favourites: Any? = null
            withContext(Dispatchers.IO) {
                try {
                    favourites = repo?.checkFavourite(
                        streamID,
                        categoryID,
                        "series",
                        Common.getUserID(context)
                    )
                } catch (e: Exception) {
                }
            }
            // Example: a returned list of one row with calledFrom "long_click" sets the label to
            // remove_fav and addOrRemoveFavorite to "remove".
            if (calledFrom == "long_click") {
                if (favourites != null && (favourites as ArrayList<*>).size > 0) {
                    tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                    addOrRemoveFavorite = "remove"
                } else {
                    tv_add_to_fav?.text = context.getString(R.string.add_fav)
                    addOrRemoveFavorite = "add"
                }
            } else {
                /*Set favourite/not*/
                if (favourites != null && (favourites as ArrayList<*>).size > 0) {
                    holder.ivFavorite?.visibility = View.VISIBLE
                } else {
                    holder.ivFavorite?.visibility = View.GONE
                }
            }
        }
    }

    /*Start SeriesInfoActivity*/
    private fun proceedToSeriesInfoActivity(position: Int) {
        // Resets the shared resume marker so it carries no earlier value into the opened screen.
        AppConst.seriesFragmentResumedFrom = ""
        // A missing item or categoryId is recorded as "". The category is recorded for a later
        // targeted refresh.
        AppConst.seriesCategoryIDToNotify = seriesList[position]?.categoryId ?: ""
        // Expects position to index seriesList. Each extra is copied from the item, and a null
        // item or field gives a null extra. seriesID is the exception: its toString() turns a null
        // into the text "null".
        val intent = Intent(context, SeriesInfoActivity::class.java)
        intent.putExtra("num", seriesList[position]?.num)
        intent.putExtra("name", seriesList[position]?.name)
        intent.putExtra("streamType", seriesList[position]?.streamType)
        intent.putExtra("seriesID", seriesList[position]?.seriesID.toString())
        intent.putExtra("cover", seriesList[position]?.cover)
        intent.putExtra("plot", seriesList[position]?.plot)
        intent.putExtra("cast", seriesList[position]?.cast)
        intent.putExtra("director", seriesList[position]?.director)
        intent.putExtra("genre", seriesList[position]?.genre)
        intent.putExtra("releaseDate", seriesList[position]?.releaseDate)
        intent.putExtra("lastModified", seriesList[position]?.last_modified)
        intent.putExtra("rating", seriesList[position]?.rating)
        intent.putExtra("categoryID", seriesList[position]?.categoryId)
        intent.putExtra("youtubeTrailer", seriesList[position]?.youTubeTrailer)
        intent.putExtra("backdrop", seriesList[position]?.backdrop)
        intent.putExtra("tmdbID", seriesList[position]?.tmdbID)
        context.startActivity(intent)
        // Dismissing here also closes the popup when this runs through the popup's view details
        // row via rlOuter.performClick().
        popupWindow?.dismiss()
    }

    /**
     * Blocked items never request their cover, only the fallback image. The secondary name stays
     * hidden, so the lock overlay shows alone.
     */
    private fun setPoster(isStreamBlocked: Boolean, holder: ViewHolder, cover: String?) {
        // Placeholder, error and fallback all use the same failed-poster drawable, so a pending
        // load, a failed load and a null cover look alike.
        if (!isStreamBlocked) {
            try {
                /*Set poster*/
                val imageLoader = Coil.imageLoader(holder.iv_playlist_icon.context)
                val request = ImageRequest.Builder(holder.iv_playlist_icon.context)
                    .data(cover)
                    .target(holder.iv_playlist_icon)
                request.placeholder(R.drawable.bg_poster_loading_failed)
                request.error(R.drawable.bg_poster_loading_failed)
                request.fallback(R.drawable.bg_poster_loading_failed)
                request.scale(Scale.FILL)
                request.crossfade(750)
                request.allowHardware(false)
                request.allowConversionToBitmap(true)
                // On a successful load the listener hides the secondary name; on a failed load it
                // shows it, so the name appears as text over the fallback drawable. The
                // !isStreamBlocked checks inside always pass, because this branch only runs for
                // unblocked items.
                request.listener(object : ImageRequest.Listener {
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        super.onError(request, result)
                        try {
                            if (!isStreamBlocked) {
                                holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                            }
                        } catch (_: Exception) {
                        }
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        super.onSuccess(request, result)
                        try {
                            if (!isStreamBlocked) {
                                holder.tvMovieNameSecondary?.visibility = View.GONE
                            }
                        } catch (_: Exception) {
                        }
                    }
                })
                // enqueue returns at once; Coil delivers the image and the listener calls later on
                // the main thread. An exception while building the request is caught and leaves
                // the view unchanged.
                imageLoader.enqueue(request.build())
            } catch (_: Exception) {
            }
        } else {
            holder.tvMovieNameSecondary?.visibility = View.GONE
            try {
                // A request with no data replaces any pending load on this view and shows the fallback image.
                Coil.imageLoader(holder.iv_playlist_icon.context).enqueue(ImageRequest.Builder(holder.iv_playlist_icon.context)
                    .data(null).target(holder.iv_playlist_icon).fallback(R.drawable.bg_poster_loading_failed).build())
            } catch (_: Exception) {}
        }
    }

    /**
     * Shows the rating, adding ".0" to a single character: "7" becomes "7.0", while "10" and "7.5"
     * stay as they are. "0", an empty string or null hides the rating with INVISIBLE, so the view
     * keeps its space in the layout.
     */
    private fun setRating(rating: String?, holder: ViewHolder) {
        try {
            if (rating != null && rating.isNotEmpty()) {
                if (rating == "0") {
                    holder.tvRating.visibility = View.INVISIBLE
                } else {
                    if (rating.length == 1) {
                        holder.tvRating.text = "$rating.0"
                    } else {
                        holder.tvRating.text = rating
                    }
                    holder.tvRating.visibility = View.VISIBLE
                }
            } else {
                holder.tvRating.visibility = View.INVISIBLE
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Builds and shows a full-screen popup for one item with its name, its poster and a favourite
     * label read in the current storage mode. It also sets click handlers for the favourite and
     * view details rows. Its views are stored in the adapter fields, replacing those of any
     * earlier popup.
     */
    private fun showAddToFavPopup(
        streamID: String,
        categoryId: String,
        position: Int,
        cover: String?,
        name: String,
        holder: ViewHolder,
        isStreamBlocked: Boolean
    ) {
        val customView: View = LayoutInflater.from(context).inflate(R.layout.show_add_to_fav_popup, null)
        popupWindow = PopupWindow(context).apply {
            contentView = customView
        }
        popupWindow?.animationStyle = R.style.Animation
        popupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The popup is not touchable but is focusable: it takes key focus for D-pad navigation,
        // and its rows react to focus.
        popupWindow?.isTouchable = false
        popupWindow?.isFocusable = true

        val cl_watch_now = customView.findViewById<ConstraintLayout>(R.id.cl_watch_now)
        val cl_watch_trailer = customView.findViewById<ConstraintLayout>(R.id.cl_watch_trailer)
        val cl_add_to_fav = customView.findViewById<ConstraintLayout>(R.id.cl_add_to_fav)
        val cl_view_details = customView.findViewById<ConstraintLayout>(R.id.cl_view_details)
        val iv_poster = customView.findViewById<ImageView>(R.id.iv_poster)
        val tv_movie_name = customView.findViewById<TextView>(R.id.tv_movie_name)
        val tv_movie_name_secondary = customView.findViewById<TextView>(R.id.tv_movie_name_secondary)
        val shadowTop = customView.findViewById<View>(R.id.shadow_top)
        tv_watch_now = customView.findViewById(R.id.tv_watch_now)
        tv_watch_trailer = customView.findViewById(R.id.tv_watch_trailer)
        tv_add_to_fav = customView.findViewById(R.id.tv_add_to_fav)
        tv_view_details = customView.findViewById(R.id.tv_view_details)
        iv_watch_now = customView.findViewById(R.id.iv_watch_now)
        iv_watch_trailer = customView.findViewById(R.id.iv_watch_trailer)
        iv_add_to_fav = customView.findViewById(R.id.iv_add_to_fav)
        iv_view_details = customView.findViewById(R.id.iv_view_details)
        // One listener instance serves all four rows and tells them apart by view id.
        val focusChangeListener = OnFocusChangeAccountListenerPopup()
        cl_watch_now.onFocusChangeListener = focusChangeListener
        cl_watch_trailer.onFocusChangeListener = focusChangeListener
        cl_add_to_fav.onFocusChangeListener = focusChangeListener
        cl_view_details.onFocusChangeListener = focusChangeListener

        tv_movie_name.text = name
        // A blocked item shows the top shadow and sends no poster request, so iv_poster keeps
        // whatever the layout gives it.
        if (isStreamBlocked) {
            shadowTop.visibility = View.VISIBLE
            tv_movie_name_secondary.visibility = View.GONE
        } else {
            shadowTop.visibility = View.GONE
            try {
                /*Set poster*/
                val imageLoader = Coil.imageLoader(iv_poster.context)
                val request = ImageRequest.Builder(iv_poster.context)
                    .data(cover)
                    .target(iv_poster)
                request.placeholder(R.drawable.bg_poster_loading_failed)
                request.error(R.drawable.bg_poster_loading_failed)
                request.fallback(R.drawable.bg_poster_loading_failed)
                request.scale(Scale.FILL)
                request.crossfade(750)
                request.allowHardware(false)
                request.allowConversionToBitmap(true)
                // This listener changes the secondary name on the card behind the popup, not
                // tv_movie_name_secondary inside the popup.
                request.listener(object : ImageRequest.Listener {
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        super.onError(request, result)
                        try {
                            if (!isStreamBlocked) {
                                holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                            }
                        } catch (_: Exception) {
                        }
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        super.onSuccess(request, result)
                        try {
                            if (!isStreamBlocked) {
                                holder.tvMovieNameSecondary?.visibility = View.GONE
                            }
                        } catch (_: Exception) {
                        }
                    }
                })
                imageLoader.enqueue(request.build())

            } catch (_: Exception) {
            }
        }

        // Firebase mode decides at once by matching streamID against seriesID in
        // AppConst.seriesFavouritesList. Local mode passes to checkFavoriteStatusFromLocalDB,
        // which fills the label when its query returns. Any other mode leaves the label as the
        // layout has it and addOrRemoveFavorite as it was.
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                var s = ""
                for (fav in AppConst.seriesFavouritesList) {
                    if (fav.seriesID == streamID) {
                        s = "available"
                        break
                    }
                }
                if (s == "available") {
                    tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                    addOrRemoveFavorite = "remove"
                } else {
                    tv_add_to_fav?.text = context.getString(R.string.add_fav)
                    addOrRemoveFavorite = "add"
                }
            } catch (_: Exception) {
            }
        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            checkFavoriteStatusFromLocalDB(streamID, categoryId, holder, "long_click")
        }

        // Firebase mode hands both the toggle and the database write to SeriesInfoActivity, and
        // does nothing when the context is another activity. Local mode writes through the
        // repository on IO, then on Main tells the activity, updates the card's icon and records
        // the category in seriesCategoryIDToNotify.
        cl_add_to_fav.setOnClickListener {
            if (addOrRemoveFavorite == "remove") {
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    if (context is SeriesInfoActivity) {
                        (context as SeriesInfoActivity).addRemoveFavoriteButtonClicked(streamID)
                        (context as SeriesInfoActivity).deleteFavoriteFromFirebaseRealtimeDatabase(
                            streamID
                        )
                    }
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        withContext(Dispatchers.IO) {
                            val favouriteDBModel = FavouriteDBModel()
                            favouriteDBModel.categoryID = seriesList[position]?.categoryId
                            favouriteDBModel.streamID = streamID
                            favouriteDBModel.name = seriesList[position]?.name
                            favouriteDBModel.num = seriesList[position]?.num
                            favouriteDBModel.userID = Common.getUserID(context)
                            // Deletion is keyed by streamID and the current user ID.
                            repo?.deleteFavourite(
                                streamID,
                                Common.getUserID(context)
                            )
                        }
                        (context as SeriesInfoActivity).addRemoveFavoriteButtonClicked(streamID)
                        (context as SeriesInfoActivity).updateFavoriteStatusOfCurrentSeries(
                            false,
                            streamID.toString()
                        )
                        holder.ivFavorite?.visibility = View.GONE
                        AppConst.seriesCategoryIDToNotify = categoryId
                    }
                }
            } else {
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    if (context is SeriesInfoActivity) {
                        (context as SeriesInfoActivity).addRemoveFavoriteButtonClicked(streamID)
                        (context as SeriesInfoActivity).addFavoriteIntoFirebaseRealtimeDatabase(
                            streamID
                        )
                    }
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        withContext(Dispatchers.IO) {
                            val favouriteDBModel = FavouriteDBModel()
                            favouriteDBModel.categoryID = categoryId
                            favouriteDBModel.streamID = streamID
                            favouriteDBModel.name = name
                            favouriteDBModel.num = seriesList[position]?.num
                            favouriteDBModel.userID = Common.getUserID(context)
                            // The stored row takes categoryId and name as passed to the popup, and
                            // num from the list item.
                            repo?.addToFavourite(
                                favouriteDBModel,
                                "series"
                            )
                        }
                        (context as SeriesInfoActivity).addRemoveFavoriteButtonClicked(streamID)
                        (context as SeriesInfoActivity).updateFavoriteStatusOfCurrentSeries(
                            true,
                            streamID.toString()
                        )
                        holder.ivFavorite?.visibility = View.VISIBLE
                        AppConst.seriesCategoryIDToNotify = categoryId
                    }
                }
            }
            // Dismissal runs right after the coroutine is launched, so in local mode the popup
            // closes before the database write finishes.
            popupWindow?.dismiss()
        }

        // For an unblocked item this replays the card's own click, which opens SeriesInfoActivity
        // and dismisses the popup. A blocked item shows the password dialog and leaves the popup
        // open.
        cl_view_details.setOnClickListener {
            if (!isStreamBlocked) {
                holder.rlOuter.performClick()
                popupWindow?.dismiss()
            } else {
                showPasswordDialog()
            }
        }

        // A null background drawable removes PopupWindow's default background.
        popupWindow?.setBackgroundDrawable(null)
        popupWindow?.showAtLocation(customView, Gravity.CENTER, 0, 0)
    }

    /**
     * Handles focus for the popup's four rows. A row gaining focus turns its icon and label white
     * and grows to 1.15 times its size; a row losing focus returns to text_color_add_to_fav_popup
     * and size 1.0. Each scale animation lasts 300 ms. The icon and label come from the adapter
     * fields, so they belong to the most recently built popup.
     */
    inner class OnFocusChangeAccountListenerPopup : View.OnFocusChangeListener {
        private fun performScaleXAnimation(scaleXValue: Float, view: View) {
            val objectAnimatorScaleX =
                ObjectAnimator.ofFloat(view, "scaleX", scaleXValue)
            objectAnimatorScaleX.duration = 300
            objectAnimatorScaleX.start()
        }

        private fun performScaleYAnimation(scaleYValue: Float, view: View) {
            val objectAnimatorScaleX =
                ObjectAnimator.ofFloat(view, "scaleY", scaleYValue)
            objectAnimatorScaleX.duration = 300
            objectAnimatorScaleX.start()
        }

        /**
         * Rows are matched by id; a view with any other id still scales but changes no colours.
         */
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                if (view.id == R.id.cl_watch_now) {
                    iv_watch_now?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_watch_now?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white,
                            null
                        )
                    )
                } else if (view.id == R.id.cl_watch_trailer) {
                    iv_watch_trailer?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_watch_trailer?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white,
                            null
                        )
                    )
                } else if (view.id == R.id.cl_add_to_fav) {
                    iv_add_to_fav?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_add_to_fav?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white,
                            null
                        )
                    )
                } else if (view.id == R.id.cl_view_details) {
                    iv_view_details?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_view_details?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white,
                            null
                        )
                    )
                }
                // X and Y scale as two separate animators started together.
                performScaleXAnimation(1.15f, view)
                performScaleYAnimation(1.15f, view)
            } else {
                if (view.id == R.id.cl_watch_now) {
                    iv_watch_now?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.text_color_add_to_fav_popup,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_watch_now?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.text_color_add_to_fav_popup,
                            null
                        )
                    )
                } else if (view.id == R.id.cl_watch_trailer) {
                    iv_watch_trailer?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.text_color_add_to_fav_popup,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_watch_trailer?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.text_color_add_to_fav_popup,
                            null
                        )
                    )
                } else if (view.id == R.id.cl_add_to_fav) {
                    iv_add_to_fav?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.text_color_add_to_fav_popup,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_add_to_fav?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.text_color_add_to_fav_popup,
                            null
                        )
                    )
                } else if (view.id == R.id.cl_view_details) {
                    iv_view_details?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.text_color_add_to_fav_popup,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_view_details?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.text_color_add_to_fav_popup,
                            null
                        )
                    )
                }
                performScaleXAnimation(1.0f, view)
                performScaleYAnimation(1.0f, view)
            }
        }
    }

    /**
     * Passes this adapter as the callback, so the dialog's submit lands in onSubmitButtonPressed.
     */
    private fun showPasswordDialog() {
        Common.showPasswordDialog(context, this, lifecycleScope)
    }

    /**
     * Null entries are counted too; they bind as empty cards.
     */
    override fun getItemCount(): Int {
        return seriesList.size
    }

    /**
     * Refreshes only the first item whose seriesID equals streamID; position and i hold the same
     * value here. No match, or an empty list, refreshes nothing.
     */
    fun notifySingleStreamID(streamID: String) {
        for ((position, i) in (0 until seriesList.size).withIndex()) {
            if (seriesList[i]?.seriesID == streamID) {
                notifyItemChanged(position)
                break
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.poster_sub, viewGroup, false)
        return ViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Null fields become "", so a missing seriesID, name or cover binds as empty text rather
        // than failing.
        val refCatID = seriesList[position]?.refCatId ?: ""
        val categoryID = seriesList[position]?.categoryId ?: ""
        val cover = seriesList[position]?.cover ?: ""
        val name = seriesList[position]?.name ?: ""
        val streamID = seriesList[position]?.seriesID ?: ""
        val rating = seriesList[position]?.rating ?: ""

        /*Set content blocked or not*/
        val isStreamBlocked = if (categoryID.contains("custom")) {
            // A categoryId that contains "custom" is checked through refCatId instead. For
            // example, "custom_5" checks refCatId, while "12" checks "12" itself.
            Common.isAdultContent(refCatID)
        } else {
            Common.isAdultContent(categoryID)
        }
        holder.shadowTop?.visibility = if (isStreamBlocked) View.VISIBLE else View.GONE
        holder.containerLock?.visibility = if (isStreamBlocked) View.VISIBLE else View.GONE

        /*Set movie name*/
        holder.tvMovieName.text = name
        // A blocked item gets no secondary name text and hides it, so the lock overlay shows
        // alone. For unblocked items, setPoster shows or hides it again once the poster load ends.
        holder.tvMovieNameSecondary?.text = if (isStreamBlocked) "" else name
        if (isStreamBlocked) {
            holder.tvMovieNameSecondary?.visibility = View.GONE
        } else {
            holder.tvMovieNameSecondary?.visibility = View.VISIBLE
        }
        /*Set rating*/
        setRating(rating, holder)
        /*Set poster*/
        setPoster(isStreamBlocked, holder, cover)
        /*Set favourite/not*/
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            // s starts as "" and stays "" for an empty favourites list, which hides the icon just
            // as "not_available" does. Example: with seriesIDs "4" then "9" and streamID "9", s
            // becomes "not_available", then "available", and the loop stops.
            var s = ""
            for (fav in AppConst.seriesFavouritesList) {
                if (fav.seriesID == streamID) {
                    s = "available"
                    break
                } else {
                    s = "not_available"
                }
            }
            if (s == "available") {
                holder.ivFavorite?.visibility = View.VISIBLE
            } else {
                holder.ivFavorite?.visibility = View.GONE
            }
        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            // The local lookup finishes asynchronously, so the icon keeps its previous state until
            // the query returns.
            checkFavoriteStatusFromLocalDB(
                streamID,
                seriesList[position]?.categoryId,
                holder,
                ""
            )
        }

        /*On click listener*/
        holder.rlOuter.setOnClickListener {
            // The listeners capture the position at bind time. Recording it lets the password
            // dialog's submit open the same item.
            currentlySelectedPosition = position
            if (!isStreamBlocked) {
                proceedToSeriesInfoActivity(position)
            } else {
                showPasswordDialog()
            }
        }

        /*On long click listener*/
        holder.rlOuter.setOnLongClickListener {
            try {
                currentlySelectedPosition = position
                // The !! operators throw when categoryId or name is null. The catch then returns
                // false, so the long press is not consumed and no popup appears.
                showAddToFavPopup(
                    streamID,
                    seriesList[position]?.categoryId!!,
                    position,
                    seriesList[position]?.cover,
                    seriesList[position]?.name!!,
                    holder,
                    isStreamBlocked
                )
            } catch (_: Exception) {
                return@setOnLongClickListener false
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return@setOnLongClickListener true
        }

        /*On focus listener*/
        holder.rlOuter.onFocusChangeListener = OnFocusChangeAccountListener(holder)
    }

    /**
     * Lifts the focused card and later sets its name selected. The views are captured from the
     * holder when the listener is created during binding.
     */
    inner class OnFocusChangeAccountListener(viewHolder: ViewHolder) :
        View.OnFocusChangeListener {
        private val view = viewHolder.rlOuter
        private val tvMovieName = viewHolder.tvMovieName
        private val cardView = viewHolder.cardView
        private val iv_playlist_icon = viewHolder.iv_playlist_icon
        /**
         * Animates translationY of the card's rlOuter over 200 ms, not its scale.
         */
        private fun performScaleYAnimation(targetYvalue: Float) {
            val objectAnimator = ObjectAnimator.ofFloat(view, "translationY", targetYvalue)
            objectAnimator.duration = 200
            objectAnimator.start()
        }

        @SuppressLint("ResourceType")
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            try {
                // Clearing both handlers first cancels any lift or selection still pending from
                // this or another card, so fast focus moves leave no delayed animation behind.
                handler.removeCallbacksAndMessages(null)
            } catch (_: Exception) {
            }
            try {
                handlerGetBitmap.removeCallbacksAndMessages(null)
            } catch (_: Exception) {
            }
            if (hasFocus) {
                // Timeline on focus: after 200 ms the card moves to focusedTranslationY pixels,
                // and 1000 ms later (1200 ms in all) the name is set selected. Another focus
                // change before then clears both steps.
                handlerGetBitmap.postDelayed({
                    performScaleYAnimation(
                        context.resources.getDimensionPixelSize(R.dimen.focusedTranslationY).toFloat()
                    )
                    handler.postDelayed({
                        try {
                            tvMovieName.isSelected = true
                        } catch (_: Exception) {
                        }
                    }, 1000)
                }, 200)
            } else {
                // On focus loss the card moves at once toward a translationY of 1.0 pixel.
                performScaleYAnimation(1.0f)
            }
        }
    }

    /**
     * Looks up every card view once per created view; the nullable fields are reached through ?.
     * in the binding code.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_playlist_icon: ImageView =
            itemView.findViewById(R.id.iv_playlist_icon)
        var rlOuter: ConstraintLayout =
            itemView.findViewById(R.id.rl_outer)
        var cardView: CardView =
            itemView.findViewById(R.id.cardView)
        var tvMovieName: TextView = itemView.findViewById(R.id.tv_movie_name)
        var tvRating: TextView = itemView.findViewById(R.id.tv_rating)
        var tvMovieNameSecondary: TextView? =
            itemView.findViewById<View>(R.id.tv_movie_name_secondary) as TextView
        /**
         * In poster_sub the card's favourite icon has the id iv_add_to_fav; it is separate from
         * the adapter's popup field of the same name.
         */
        var ivFavorite: ImageView? = itemView.findViewById(R.id.iv_add_to_fav)
        var shadowTop: View? = itemView.findViewById(R.id.shadow_top)
        var containerLock: LinearLayout? = itemView.findViewById(R.id.container_lock)
    }

    /**
     * Runs after the password dialog's submit and opens the item last clicked or long-pressed. It
     * relies on currentlySelectedPosition already being set, which both item click handlers do
     * before showing the dialog.
     */
    override fun onSubmitButtonPressed() {
        proceedToSeriesInfoActivity(currentlySelectedPosition)
    }

    /**
     * Cancelling the dialog leaves the list and the popup unchanged.
     */
    override fun onCancelButtonPressed() {
    }
}
