/*
 * Shows a horizontal list of movie poster cards, each with a title, a rating and an optional
 * favourite badge, and opens a movie detail screen when a card is chosen. Binding fills each card,
 * decides whether the item counts as adult content, loads the poster with Coil, and reads
 * favourite state either from AppConst.movieFavouritesList or, in local storage mode, from the
 * repository on a coroutine. A long press opens a full-screen popup whose add/remove-favourite and
 * view-details rows act on the pressed card. Cards and popup share adapter fields: the popup's row
 * views, addOrRemoveFavorite and currentlySelectedPosition, which must be set before the handlers
 * that read them run. Adult items go through Common's password dialog, which calls back into this
 * adapter's submit handler.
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
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.MoviesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.rennovo.sonicsmarterstvboxapp.R

/**
 * In local storage mode the favourite click handlers cast context to MoviesInfoActivity without a
 * check, so the adapter expects to be hosted by that activity; in the other mode they check with
 * is first. relatedMoviesList is also handed to Common.vodList as the same object when a card is
 * opened.
 */
class RelatedMoviesAdapter(
    val context: Context, val relatedMoviesList: ArrayList<LiveStreamsDBModel>,
    private val loginSharedPrefs: SharedPreferences?,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val repo: MyCustomRepositoryClass?,
) : RecyclerView.Adapter<RelatedMoviesAdapter.ViewHolder>(), CustomKeyboardCallbackListener {

    /**
     * Set to the popup's favourite label each time a popup is built, then given its text by the
     * favourite-status check for the pressed item.
     */
    var tv_add_to_fav: TextView? = null
    /**
     * Holds "add" or "remove" once a popup has worked out the pressed item's state; it is empty
     * before any popup is shown. The add-to-fav click takes the remove path only for "remove", so
     * the empty value leads to an add.
     */
    var addOrRemoveFavorite: String = ""
    /**
     * Only the latest popup is kept here; each long press replaces the reference, and
     * proceedToMovieInfoActivity dismisses whichever one it holds.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Written by proceedToMovieInfoActivity from the item being opened; a null streamId becomes an
     * empty string before Common.parseIntZero is applied.
     */
    private var selectedStreamID: Int = 0
    private var selectedStreamType: String = ""
    private var selectedCategoryID: String = ""

    /**
     * Row views of the current popup, kept as fields so the shared popup focus listener can tint
     * them by matching the focused row's id.
     */
    private var tv_watch_now: TextView? = null
    private var tv_watch_trailer: TextView? = null
    private var tv_view_details: TextView? = null

    private var iv_watch_now: ImageView? = null
    private var iv_watch_trailer: ImageView? = null
    private var iv_add_to_fav: ImageView? = null
    private var iv_view_details: ImageView? = null

    /**
     * Index of the card last clicked or long-pressed; it stays -1 until then.
     * onSubmitButtonPressed opens this position after the password dialog succeeds.
     */
    private var currentlySelectedPosition: Int = -1

    /**
     * Both handlers post to the main thread and are shared by every card's focus listener, which
     * clears them on each focus change.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val handlerGetBitmap = Handler(Looper.getMainLooper())

    override fun getItemCount(): Int {
        return relatedMoviesList.size
    }

    /**
     * Scans from the start and refreshes only the first item whose streamId equals streamID. An
     * empty list gives the range 0..-1, so nothing runs, and no match means no refresh.
     */
    fun notifySingleStreamID(streamID: String) {
        val streamsListLength = relatedMoviesList.size - 1
        for (i in 0..streamsListLength) {
            if (relatedMoviesList[i].streamId.equals(streamID)) {
                notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Builds the long-press popup for one item. It fills the name and poster, sets the favourite
     * label, wires the favourite and view-details rows, and shows the popup full screen. holder is
     * the pressed card, which the handlers update afterwards.
     */
    private fun showAddToFavPopup(
        streamID: String,
        categoryID: String,
        position: Int,
        posterURL: String?,
        name: String,
        holder: ViewHolder,
        isAdultContent: Boolean,
    ) {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(AppResources.layout.show_add_to_fav_popup, null)

        // A new PopupWindow is created on every call. The views it finds are stored in the adapter
        // fields, replacing those of any earlier popup.
        popupWindow = PopupWindow(context).apply { contentView = layout }

        popupWindow!!.animationStyle = AppResources.style.Animation
        popupWindow!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow!!.height = ViewGroup.LayoutParams.MATCH_PARENT
        // With touch off and focus on, the popup takes key focus for D-pad navigation across its
        // rows, and touch events are not sent to it.
        popupWindow!!.isTouchable = false
        popupWindow!!.isFocusable = true

        val cl_watch_now = layout.findViewById<ConstraintLayout>(AppResources.id.cl_watch_now)
        val cl_watch_trailer =
            layout.findViewById<ConstraintLayout>(AppResources.id.cl_watch_trailer)
        val cl_add_to_fav = layout.findViewById<ConstraintLayout>(AppResources.id.cl_add_to_fav)
        val cl_view_details = layout.findViewById<ConstraintLayout>(AppResources.id.cl_view_details)

        val shadow_top = layout.findViewById<View>(AppResources.id.shadow_top)

        val iv_poster = layout.findViewById<ImageView>(AppResources.id.iv_poster)
        val tv_movie_name: TextView = layout.findViewById(AppResources.id.tv_movie_name)
        val tv_movie_name_secondary: TextView =
            layout.findViewById(AppResources.id.tv_movie_name_secondary)

        tv_watch_now = layout.findViewById(AppResources.id.tv_watch_now)
        tv_watch_trailer = layout.findViewById(AppResources.id.tv_watch_trailer)
        tv_add_to_fav = layout.findViewById(AppResources.id.tv_add_to_fav)
        tv_view_details = layout.findViewById(AppResources.id.tv_view_details)

        iv_watch_now = layout.findViewById(AppResources.id.iv_watch_now)
        iv_watch_trailer = layout.findViewById(AppResources.id.iv_watch_trailer)
        iv_add_to_fav = layout.findViewById(AppResources.id.iv_add_to_fav)
        iv_view_details = layout.findViewById(AppResources.id.iv_view_details)

        // One listener instance serves all four rows; it tells them apart by view id.
        val onFocusChangeListener = OnFocusChangeAccountListenerPopup()
        cl_watch_now.onFocusChangeListener = onFocusChangeListener
        cl_watch_trailer.onFocusChangeListener = onFocusChangeListener
        cl_add_to_fav.onFocusChangeListener = onFocusChangeListener
        cl_view_details.onFocusChangeListener = onFocusChangeListener

        tv_movie_name.text = name

        // Adult items show the shadow, hide the secondary name and skip the poster load, so the
        // popup poster keeps the layout's default image.
        if (isAdultContent) {
            shadow_top.visibility = View.VISIBLE
            tv_movie_name_secondary.visibility = View.GONE
        } else {
            shadow_top.visibility = View.GONE
            // The request's listener callbacks change the list card's secondary name
            // (holder.tvMovieNameSecondary), not the popup's own tv_movie_name_secondary.
            try {
                val imageLoader = Coil.imageLoader(iv_poster.context)
                val req = ImageRequest.Builder(iv_poster.context).apply {
                    data(posterURL)
                    target(iv_poster)
                    placeholder(AppResources.drawable.bg_poster_loading_failed)
                    error(AppResources.drawable.bg_poster_loading_failed)
                    fallback(AppResources.drawable.bg_poster_loading_failed)
                    scale(Scale.FILL)
                    crossfade(750)
                    // allowHardware(false) makes Coil produce software bitmaps, and
                    // allowRgb565(true) lets it decode images that have no alpha as RGB_565.
                    allowHardware(false)
                    allowRgb565(true)
                    listener(object : ImageRequest.Listener {
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            super.onSuccess(request, result)
                            try {
                                if (!isAdultContent) {
                                    holder.tvMovieNameSecondary?.visibility = View.GONE
                                }
                            } catch (e: Exception) {
                            }
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            super.onError(request, result)
                            try {
                                if (!isAdultContent) {
                                    holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                                }
                            } catch (e: Exception) {
                            }
                        }
                    })
                }.build()
                imageLoader.enqueue(req)
            } catch (e: Exception) {
            }
        }

        // In the firebase mode the label comes from the in-memory AppConst.movieFavouritesList
        // straight away. In local mode it arrives once the repository query finishes. In any other
        // mode the label keeps its layout text and addOrRemoveFavorite keeps the value left from
        // the previous popup.
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                var moviesFound = ""
                            // Stops at the first entry with a matching streamId; an empty list
                            // leaves moviesFound empty, which produces the "add" label.
                            for (i in AppConst.movieFavouritesList) {
                                if (i.streamId == streamID) {
                                    moviesFound = "available"
                                    break
                                }

                    }

                    if (moviesFound == "available") {
                        tv_add_to_fav?.text = context.getString(AppResources.string.remove_fav)
                        addOrRemoveFavorite = "remove"
                    } else {
                        tv_add_to_fav?.text = context.getString(AppResources.string.add_fav)
                        addOrRemoveFavorite = "add"
                    }
            } catch (e: Exception) {
            }
        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            // This call returns before the query ends. Until the coroutine resumes on Main,
            // addOrRemoveFavorite still holds the value from the previous popup.
            checkFavoriteStatusFromLocalDB(streamID, categoryID, holder, "long_click")
        }

        // Decides add or remove from addOrRemoveFavorite as it stands at click time. The popup is
        // dismissed at the end of the click, while any local-mode coroutine it launched is still
        // running.
        cl_add_to_fav.setOnClickListener {
            if (addOrRemoveFavorite == "remove") {
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    // In this mode nothing is changed unless context is a MoviesInfoActivity,
                    // which then toggles its own state and deletes the entry from its realtime
                    // database; the popup is dismissed either way.
                    if (context is MoviesInfoActivity) {
                        (context as MoviesInfoActivity).addRemoveFavoriteButtonClicked(
                            streamID,
                        )

                        (context as MoviesInfoActivity).deleteFavoriteFromFirebaseRealtimeDatabase(
                            streamID,
                        )
                    }
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    // The delete runs on the IO dispatcher, keyed by streamID and the current user
                    // ID. Back on Main, the activity is told about the change, the card's badge is
                    // hidden, and the category is recorded in AppConst.moviesCategoryIDToNotify.
                    lifecycleScope.launch(Dispatchers.Main) {
                        withContext(Dispatchers.IO) {
                            val favouriteDBModel = FavouriteDBModel()
                            favouriteDBModel.categoryID = relatedMoviesList[position].categoryId
                            favouriteDBModel.streamID = streamID
                            favouriteDBModel.name = relatedMoviesList[position].name
                            favouriteDBModel.num = relatedMoviesList[position].num
                            favouriteDBModel.userID = Common.getUserID(context)

                            repo?.deleteFavourite(
                                streamID,
                                Common.getUserID(context),
                            )
                        }

                        (context as MoviesInfoActivity).addRemoveFavoriteButtonClicked(streamID)
                        (context as MoviesInfoActivity).updateFavoriteStatusOfCurrentMovie(
                            false,
                            streamID,
                        )

                        holder.ivFavorite?.visibility = View.GONE

                        AppConst.moviesCategoryIDToNotify = categoryID
                    }

                }
            } else {
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    if (context is MoviesInfoActivity) {
                        (context as MoviesInfoActivity).addRemoveFavoriteButtonClicked(
                            streamID,
                        )

                        (context as MoviesInfoActivity).addFavoriteIntoFirebaseRealtimeDatabase(
                            streamID,
                        )
                    }
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    // The add builds a FavouriteDBModel from the long-pressed values plus the list
                    // item's num and the current user ID, then stores it with type "vod". The Main
                    // steps that follow mirror the remove path but show the badge.
                    lifecycleScope.launch(Dispatchers.Main) {
                        withContext(Dispatchers.IO) {
                            val favouriteDBModel = FavouriteDBModel()
                            favouriteDBModel.categoryID = categoryID
                            favouriteDBModel.streamID = streamID
                            favouriteDBModel.name = name
                            favouriteDBModel.num = relatedMoviesList[position].num
                            favouriteDBModel.userID = Common.getUserID(context)

                            repo?.addToFavourite(
                                favouriteDBModel,
                                "vod",
                            )
                        }

                        (context as MoviesInfoActivity).addRemoveFavoriteButtonClicked(streamID)
                        (context as MoviesInfoActivity).updateFavoriteStatusOfCurrentMovie(
                            true,
                            streamID,
                        )

                        holder.ivFavorite?.visibility = View.VISIBLE

                        AppConst.moviesCategoryIDToNotify = categoryID
                    }
                }
            }
            popupWindow!!.dismiss()
        }

        // A non-adult item reuses the card's click handler from onBindViewHolder, which opens the
        // detail screen, and then closes the popup. An adult item opens the password dialog and
        // leaves the popup up; a successful submit reaches proceedToMovieInfoActivity, which
        // dismisses it.
        cl_view_details.setOnClickListener {
            if (!isAdultContent) {
                holder.rlOuter.performClick()
                popupWindow!!.dismiss()
            } else {
                showPasswordDialog()
            }
        }

        // The popup gets no window background and is centred with zero x and y offset.
        popupWindow!!.setBackgroundDrawable(null)
        popupWindow!!.showAtLocation(
            layout,
            Gravity.CENTER,
            0,
            0
        )
    }

    /**
     * Password-dialog success callback. currentlySelectedPosition was set by the click or long
     * press that opened the dialog, so the same card is opened.
     */
    override fun onSubmitButtonPressed() {
        proceedToMovieInfoActivity(currentlySelectedPosition)
    }

    /**
     * Cancel changes nothing; a popup left open by the view-details path stays shown.
     */
    override fun onCancelButtonPressed() {

    }

    /**
     * Passes this adapter as the callback listener, so the dialog's submit and cancel come back to
     * the two overrides above.
     */
    private fun showPasswordDialog() {
        Common.showPasswordDialog(
            context,
            this,
            lifecycleScope
        )
    }

    // "long_click" updates the popup's favourite label, anything else the item's favourite icon
    private fun checkFavoriteStatusFromLocalDB(
        streamID: String,
        categoryID: String,
        holder: ViewHolder,
        calledFrom: String,
    ) {
        // The query runs on the IO dispatcher. Any exception is swallowed and leaves favourites
        // null, which is handled the same as an empty result, meaning not a favourite. The UI
        // update runs after resuming on Main.
        lifecycleScope.launch(Dispatchers.Main) {
            var favourites: ArrayList<FavouriteDBModel>? = null

            withContext(Dispatchers.IO) {
                try {
                    favourites = repo?.checkFavourite(
                        streamID,
                        categoryID,
                        "vod",
                        Common.getUserID(context),
                    )
                } catch (e: Exception) {
                }
            }

            // This branch writes the shared popup fields and ignores holder. The other branch
            // touches only the card's badge.
            if (calledFrom == "long_click") {
                if (favourites != null && favourites!!.size > 0) {
                    tv_add_to_fav?.text = context.getString(AppResources.string.remove_fav)
                    addOrRemoveFavorite = "remove"
                } else {
                    tv_add_to_fav?.text = context.getString(AppResources.string.add_fav)
                    addOrRemoveFavorite = "add"
                }
            } else {
                if (favourites != null && favourites!!.size > 0) {
                    holder.ivFavorite?.visibility = View.VISIBLE
                } else {
                    holder.ivFavorite?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Examples: "7" becomes "7.0", "7.5" and "10" are shown as they are, and "0" or "" hide the
     * label while keeping its space (INVISIBLE). "0.0" is not equal to "0", so it is shown. Any
     * exception is swallowed.
     */
    private fun setRating(rating: String, holder: ViewHolder) {
        try {
            if (rating.isNotEmpty()) {
                if (rating == "0") {
                    holder.tvMovieRating?.visibility = View.INVISIBLE
                } else {
                    if (rating.length == 1) {
                        // Only a one-character rating gets ".0" appended; longer values are left
                        // unchanged.
                        holder.tvMovieRating!!.text = "$rating.0"
                    } else {
                        holder.tvMovieRating!!.text = rating
                    }

                    holder.tvMovieRating!!.visibility = View.VISIBLE
                }
            } else {
                holder.tvMovieRating?.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Loads the card poster for non-adult items with the same Coil options as the popup. For adult
     * items it hides the secondary name and shows only the fallback image.
     */
    private fun setPoster(isAdultContent: Boolean, holder: ViewHolder, posterURL: String) {
        if (!isAdultContent) {
            try {
                val imageLoader = Coil.imageLoader(holder.iv_playlist_icon.context)
                val req = ImageRequest.Builder(holder.iv_playlist_icon.context).apply {
                    data(posterURL)
                    target(holder.iv_playlist_icon)
                    placeholder(AppResources.drawable.bg_poster_loading_failed)
                    error(AppResources.drawable.bg_poster_loading_failed)
                    fallback(AppResources.drawable.bg_poster_loading_failed)
                    scale(Scale.FILL)
                    crossfade(750)
                    allowHardware(false)
                    allowRgb565(true)
                    listener(object : ImageRequest.Listener {
                        // onBindViewHolder makes the secondary name visible before this load. A
                        // successful load hides it again, and a failed load leaves it visible next
                        // to the fallback image.
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            super.onSuccess(request, result)
                            try {
                                if (!isAdultContent) {
                                    holder.tvMovieNameSecondary?.visibility = View.GONE
                                }
                            } catch (e: Exception) {
                            }
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            super.onError(request, result)
                            try {
                                if (!isAdultContent) {
                                    holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                                }
                            } catch (e: Exception) {
                            }
                        }
                    })
                }.build()
                imageLoader.enqueue(req)
            } catch (e: Exception) {
            }

        } else {
            holder.tvMovieNameSecondary?.visibility = View.GONE
            try {
                // A request with no data replaces any pending load on this view and shows the fallback image.
                Coil.imageLoader(holder.iv_playlist_icon.context).enqueue(ImageRequest.Builder(holder.iv_playlist_icon.context)
                    .data(null).target(holder.iv_playlist_icon).fallback(AppResources.drawable.bg_poster_loading_failed).build())
            } catch (_: Exception) {}
        }
    }

    /**
     * Records the chosen item in the selection fields and in AppConst, shares the list through
     * Common.vodList, and starts MoviesInfoActivity with the item's fields as extras. Any popup
     * still open is then dismissed.
     */
    private fun proceedToMovieInfoActivity(position: Int) {
        try {
            selectedStreamType = relatedMoviesList[position].streamType ?: ""
            selectedCategoryID = relatedMoviesList[position].categoryId ?: ""
            selectedStreamID = Common.parseIntZero(relatedMoviesList[position].streamId ?: "")
        } catch (e: Exception) {
        }

        // Cleared to an empty string on every launch from this adapter.
        AppConst.moviesFragmentResumedFrom = ""
        // Like the fields above, a null categoryId is recorded as an empty string.
        AppConst.moviesCategoryIDToNotify = relatedMoviesList[position].categoryId ?: ""

        // Assigns the same list object rather than a copy, so later changes to relatedMoviesList
        // are also seen through Common.vodList.
        Common.vodList = relatedMoviesList

        val intent = Intent(context, MoviesInfoActivity::class.java)
        intent.putExtra("cover", relatedMoviesList[position].streamIcon)
        intent.putExtra("title", relatedMoviesList[position].name)
        intent.putExtra("streamID", relatedMoviesList[position].streamId)
        intent.putExtra("streamType", relatedMoviesList[position].streamType)
        intent.putExtra("containerExtension", relatedMoviesList[position].contaiinerExtension)
        intent.putExtra("categoryID", relatedMoviesList[position].categoryId)
        intent.putExtra("num", relatedMoviesList[position].num)
        // The "url" extra carries links for TYPE_ONESTREAM_API apps and url for every other app
        // type.
        if (Common.getCurrentAPPType(context) == AppConst.TYPE_ONESTREAM_API) {
            intent.putExtra("url", relatedMoviesList[position].links)
        } else {
            intent.putExtra("url", relatedMoviesList[position].url)
        }
        intent.putExtra("movieRating", relatedMoviesList[position].ratingFromTen)
        intent.putExtra("tmdbID", relatedMoviesList[position].tmdbID)
        intent.putExtra("isAdult", relatedMoviesList[position].isAdult)
        intent.putExtra("genre", relatedMoviesList[position].genre)
        context.startActivity(intent)

        popupWindow?.dismiss()
    }

    /**
     * Null string fields become empty strings before use. Adult status is checked on customSid
     * when categoryID contains "custom", for example "custom_3", and on categoryID otherwise.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val streamID = relatedMoviesList[position].streamId ?: ""
        val categoryID = relatedMoviesList[position].categoryId ?: ""
        val posterURL = relatedMoviesList[position].streamIcon ?: ""
        val name = relatedMoviesList[position].name ?: ""
        val rating = relatedMoviesList[position].ratingFromTen ?: ""

        val isAdultContent: Boolean

        if (categoryID.contains("custom")) {
            val customSID = relatedMoviesList[position].customSid ?: ""
            isAdultContent = Common.isAdultContent(customSID)
        } else {
            isAdultContent = Common.isAdultContent(categoryID)
        }

        // Adult cards show the top shadow and the lock container; every other card hides both,
        // which clears them when a view is recycled.
        if (isAdultContent) {
            holder.shadowTop?.visibility = View.VISIBLE
            holder.containerLock?.visibility = View.VISIBLE
        } else {
            holder.shadowTop?.visibility = View.GONE
            holder.containerLock?.visibility = View.GONE
        }

        // The main title gets the raw name, while the secondary title is blanked for adult items
        // so no name is left under the lock.
        holder.tvMovieName.text = relatedMoviesList[position].name
        holder.tvMovieNameSecondary?.text = if (isAdultContent) "" else name

        if (isAdultContent) {
            holder.tvMovieNameSecondary?.visibility = View.GONE
        } else {
            holder.tvMovieNameSecondary?.visibility = View.VISIBLE
        }

        setRating(rating, holder)
        setPoster(isAdultContent, holder, posterURL)

        try {
            // moviesFound ends as "available" only when a streamId matches. It becomes
            // "not_available" after a mismatch, or stays "" for an empty list, and both of those
            // hide the badge. Example: for the list [A, B] and streamID B, A sets "not_available",
            // then B sets "available" and the loop breaks.
            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                var moviesFound = ""
                for (i in AppConst.movieFavouritesList) {
                    if (i.streamId == streamID) {
                        moviesFound = "available"
                        break
                    } else {
                        moviesFound = "not_available"
                    }
                }

                if (moviesFound == "available") {
                    holder.ivFavorite?.visibility = View.VISIBLE
                } else {
                    holder.ivFavorite?.visibility = View.GONE
                }
            } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                // An empty calledFrom selects the badge branch of checkFavoriteStatusFromLocalDB.
                // The badge is set only once the query returns.
                checkFavoriteStatusFromLocalDB(
                    streamID,
                    relatedMoviesList[position].categoryId,
                    holder,
                    "",
                )
            }
        } catch (e: Exception) {
        }

        // The position saved here is what onSubmitButtonPressed opens if an adult item's password
        // is accepted.
        holder.rlOuter.setOnClickListener {
            currentlySelectedPosition = position
            if (!isAdultContent) {
                proceedToMovieInfoActivity(position)
            } else {
                showPasswordDialog()
            }
        }

        // The long click returns true only when the popup was built; a null categoryId or name
        // makes a !! throw, and returning false lets the click fall through unhandled. A null
        // streamIcon shows the fallback image.
        holder.rlOuter.setOnLongClickListener {
            try {
                // Set before the popup opens, so a password submitted from its view-details row
                // opens this card.
                currentlySelectedPosition = position
                val categoryId = relatedMoviesList[position].categoryId!!
                val streamIcon = relatedMoviesList[position].streamIcon
                val name = relatedMoviesList[position].name!!
                showAddToFavPopup(streamID, categoryId, position, streamIcon, name, holder, isAdultContent)
                true
            } catch (e: Exception) {
                false
            }
        }

        // A new listener is attached on each bind, capturing this holder's container and title.
        holder.rlOuter.onFocusChangeListener = OnFocusChangeAccountListener(holder)
    }

    /**
     * Inflated with the parent for layout params but not attached; RecyclerView adds the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(AppResources.layout.poster_sub, parent, false)
        return ViewHolder(view!!)
    }

    /**
     * On gaining focus, the matching popup row's icon and text turn white and the row grows to
     * 1.15 scale. On losing focus they return to text_color_add_to_fav_popup and 1.0. It uses the
     * view fields from the most recent showAddToFavPopup.
     */
    inner class OnFocusChangeAccountListenerPopup : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                if (view.id == AppResources.id.cl_watch_now) {
                    iv_watch_now?.setColorFilter(
                        ResourcesCompat.getColor(context.resources, AppResources.color.white, null),
                        PorterDuff.Mode.SRC_IN
                    )
                    tv_watch_now?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.white,
                            null
                        )
                    )
                } else if (view.id == AppResources.id.cl_watch_trailer) {
                    iv_watch_trailer?.setColorFilter(
                        ResourcesCompat.getColor(context.resources, AppResources.color.white, null),
                        PorterDuff.Mode.SRC_IN
                    )
                    tv_watch_trailer?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.white,
                            null
                        )
                    )
                } else if (view.id == AppResources.id.cl_add_to_fav) {
                    iv_add_to_fav?.setColorFilter(
                        ResourcesCompat.getColor(context.resources, AppResources.color.white, null),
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
                        ResourcesCompat.getColor(context.resources, AppResources.color.white, null),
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

                // The scale runs for any focused view, even one whose id matches none of the four
                // rows.
                performScaleXAnimation(1.15f, view)
                performScaleYAnimation(1.15f, view)

            } else {
                if (view.id == AppResources.id.cl_watch_now) {
                    iv_watch_now?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.text_color_add_to_fav_popup,
                            null
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                    tv_watch_now?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.text_color_add_to_fav_popup,
                            null
                        )
                    )
                } else if (view.id == AppResources.id.cl_watch_trailer) {
                    iv_watch_trailer?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.text_color_add_to_fav_popup,
                            null
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                    tv_watch_trailer?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.text_color_add_to_fav_popup,
                            null
                        )
                    )
                } else if (view.id == AppResources.id.cl_add_to_fav) {
                    iv_add_to_fav?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.text_color_add_to_fav_popup,
                            null
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                    tv_add_to_fav?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.text_color_add_to_fav_popup,
                            null
                        )
                    )
                } else if (view.id == AppResources.id.cl_view_details) {
                    iv_view_details?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.text_color_add_to_fav_popup,
                            null
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                    tv_view_details?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.text_color_add_to_fav_popup,
                            null
                        )
                    )
                }

                performScaleXAnimation(1.0f, view)
                performScaleYAnimation(1.0f, view)
            }
        }

        /**
         * With only an end value given, ObjectAnimator starts from the view's current scale, so a
         * refocus in the middle of an animation continues from where it is. Both axes take 300 ms.
         */
        private fun performScaleXAnimation(endValue: Float, view: View) {
            val objAnimator = ObjectAnimator.ofFloat(view, "scaleX", endValue)
            objAnimator.duration = 300
            objAnimator.start()
        }

        private fun performScaleYAnimation(endValue: Float, view: View) {
            val objAnimator = ObjectAnimator.ofFloat(view, "scaleY", endValue)
            objAnimator.duration = 300
            objAnimator.start()
        }
    }

    /**
     * On focus the card's title is shown, and after 200 ms the card is shifted by
     * focusedTranslationY. After another 1000 ms the title is selected, which a marquee-ellipsized
     * TextView needs in order to scroll. On blur the title is deselected and hidden, and the card
     * is moved back.
     */
    inner class OnFocusChangeAccountListener(viewHolder: ViewHolder) :
        View.OnFocusChangeListener {

        private val view: View = viewHolder.rlOuter
        private val tvMovieName: TextView = viewHolder.tvMovieName

        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            try {
                // The handlers are shared by every card, so clearing them on each focus change
                // drops delayed steps posted for other cards. When focus moves across several
                // cards within 200 ms, only the last one shifts.
                handler.removeCallbacksAndMessages(null)
            } catch (e: Exception) {
            }

            try {
                handlerGetBitmap.removeCallbacksAndMessages(null)
            } catch (e: Exception) {
            }

            if (hasFocus) {
                tvMovieName.visibility = View.VISIBLE
                handlerGetBitmap.postDelayed({
                    performScaleYAnimation(context.resources.getDimensionPixelSize(R.dimen.focusedTranslationY).toFloat())
                    handler.postDelayed({
                        try {
                            tvMovieName.isSelected = true
                        } catch (e: Exception) {
                        }
                    }, 1000)
                }, 200)
            } else {
                try {
                    tvMovieName.isSelected = false
                } catch (e: Exception) {
                }

                // Animates translationY to 1.0 pixel over 200 ms. Any pending shift was removed
                // above, so it cannot fire after this.
                performScaleYAnimation(1.0f)
                tvMovieName.visibility = View.INVISIBLE
            }
        }

        /**
         * Despite its name, this animates the card container's translationY, starting from its
         * current value.
         */
        private fun performScaleYAnimation(endValue: Float) {
            val objAnimator = ObjectAnimator.ofFloat(view, "translationY", endValue)
            objAnimator.duration = 200
            objAnimator.start()
        }
    }

    /**
     * Finds each item view once per inflated card. The nullable views are reached with ?. in the
     * binding code.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var rl_shadow: ConstraintLayout? = null
        var shadow_layout: View? = null
        var iv_playlist_icon: ImageView = itemView.findViewById(AppResources.id.iv_playlist_icon)
        var rlOuter: ConstraintLayout = itemView.findViewById(AppResources.id.rl_outer)
        var cardView: CardView = itemView.findViewById(AppResources.id.cardView)
        var tvMovieName: TextView = itemView.findViewById(AppResources.id.tv_movie_name)
        var tvMovieRating: TextView? = itemView.findViewById<View>(AppResources.id.tv_rating) as TextView
        var tvMovieNameSecondary: TextView? =
            itemView.findViewById(AppResources.id.tv_movie_name_secondary)
        /**
         * Same id name as the popup's favourite icon, but looked up in the card layout, where it
         * serves as the favourite badge.
         */
        var ivFavorite: ImageView? = itemView.findViewById(AppResources.id.iv_add_to_fav)

        var shadowTop: View? = itemView.findViewById(AppResources.id.shadow_top)
        var containerLock: LinearLayout? = itemView.findViewById(AppResources.id.container_lock)
    }
}
