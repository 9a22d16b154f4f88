/*
 * Binds search results for live channels, movies and series into poster cards in a RecyclerView,
 * with a lock overlay, rating, icon and favorite marker on each card. A click opens the matching
 * player or info activity, or a password dialog for blocked items; the dialog's submit callback
 * later reopens the saved position. A long click opens a full-screen popup that adds or removes
 * the favorite, in Firebase Realtime Database or a local repository depending on Common's storage
 * mode, or shows details or the full EPG. Clicks and long clicks record the selected type, ID,
 * category and position in adapter fields, which the popup refresh and the password callback read
 * later. Focus changes lift the card after a delay and then start scrolling its title.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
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
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.ErrorResult
import coil.size.Scale
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.activity.LiveTVChannelPlayerActivityIJK
import com.rennovo.sonicsmarterstvboxapp.activity.MoviesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.activity.SeriesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SearchMoviesSeriesModelClass
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * searchList is read by index on every bind and click, so its order must match the adapter
 * positions; a null list shows no items. rq only gates launching the live player, and type is only
 * returned by getType.
 */
class MasterSearchAdapter(
    val context: Context,
    val searchList: ArrayList<SearchMoviesSeriesModelClass>?,
    private val lifecycleScope: LifecycleCoroutineScope,
    val repo: MyCustomRepositoryClass?,
    private val type: String,
    private val rq: Boolean
) : RecyclerView.Adapter<MasterSearchAdapter.ViewHolder>(), CustomKeyboardCallbackListener {

    /**
     * Holds the popup from the latest long click. The open and click paths dismiss it, and
     * updateFavoriteStatusInPopUpWindow refreshes it only while it is showing.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Replaced by a new popup each time showFullEPGDialog runs.
     */
    private var popupWindowEPG: PopupWindow? = null
    /**
     * Points at the favorite label inside the latest popup. The synchronous checks rewrite it, and
     * so do local database checks that finish after the popup was built.
     */
    var tv_add_to_fav: TextView? = null
    /**
     * Set in showAddToFavPopup and recolored by OnFocusChangeAccountListenerPopup as focus moves
     * over the details row.
     */
    private var tv_view_details: TextView? = null
    private var iv_add_to_fav: ImageView? = null
    private var iv_view_details: ImageView? = null
    /**
     * Runs the delayed title marquee. Every focus change clears it, so a task queued for a card
     * that lost focus never fires.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs the 300 ms delayed lift of a focused card and is shared by all card listeners. It is
     * cleared on every focus change in the same way as handler.
     */
    private val handlerGetBitmap = Handler(Looper.getMainLooper())
    /**
     * Either "add" or "remove", and it decides what the popup's favorite row does when clicked.
     * The click handlers test only for "remove", so the initial empty value behaves as "add".
     */
    var addOrRemoveFavorite = ""
    private var selectedStreamType = ""
    var selectedStreamID = ""
    var selectedCategoryID = ""
    /**
     * Stays -1 until a blocked item asks for the password. onSubmitButtonPressed passes it to
     * proceedToInfoActivity.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passes false for attachToRoot because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.poster_sub, parent, false)
        return ViewHolder(view)
    }

    /**
     * Reads each field of the item with an empty-string default. The block check runs before the
     * title, rating, icon and favorite steps, because its result decides what those steps show.
     * Any exception stops binding for that item without a report.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        var streamIsBlocked = false

        // -1 is RecyclerView.NO_POSITION, which has no item to read.
        if (position == -1) {
            return
        }

        try {
            val categoryID = searchList?.get(position)?.categoryID ?: ""
            val streamType = searchList?.get(position)?.type ?: ""
            val refCatID = searchList?.get(position)?.refCatID ?: ""
            val seriesID = searchList?.get(position)?.customSid ?: ""
            val streamIcon = searchList?.get(position)?.cover ?: ""
            val streamTitle = searchList?.get(position)?.name ?: ""
            val streamID = searchList?.get(position)?.streamID ?: ""
            var rating = searchList?.get(position)?.rating ?: ""

            // check block status...
            streamIsBlocked = checkStreamBlockStatus(holder, categoryID, refCatID, seriesID, streamType)
            holder.tvMovieName.text = streamTitle
            // A blocked item gets blank secondary text, so the label cannot expose its title even
            // if it is later made visible.
            holder.tvMovieNameSecondary?.text = if (streamIsBlocked) "" else streamTitle
            setRating(rating, holder)
            setStreamIcon(streamType, holder, streamIcon, streamIsBlocked)
            checkFavoriteStatus(streamType, streamID, holder, categoryID)


            // streamIsBlocked is captured at bind time. A blocked item records its ID, position
            // and type before the password dialog, because the submit callback only has
            // selectedPosition to go on.
            holder.rlOuter.setOnClickListener {
                if (!streamIsBlocked) {
                    proceedToInfoActivity(position)
                } else {
                    selectedStreamID = streamID
                    selectedPosition = position
                    selectedStreamType = searchList?.get(position)?.type ?: ""
                    showPasswordDialog()
                }
            }

            // Records the selection first, so updateFavoriteStatusInPopUpWindow can refresh the
            // popup for this item. Returning true consumes the long press, so the click listener
            // does not fire as well.
            holder.rlOuter.setOnLongClickListener {
                try {
                    selectedStreamType = searchList?.get(position)?.type ?: ""
                    selectedCategoryID = searchList?.get(position)?.categoryID ?: ""
                    selectedStreamID = searchList?.get(position)?.streamID ?: ""
                } catch (e: Exception) {

                }
                try {
                    showAddToFavPopup(streamID, searchList?.get(position)?.categoryID, position, searchList?.get(position)?.cover, searchList?.get(position)?.name, holder, searchList?.get(position)?.type, streamIsBlocked, searchList?.get(position)?.num)
                } catch (e: Exception) {

                }
                true
            }

            // A new listener is made on every bind and captures this position and type.
            holder.rlOuter.onFocusChangeListener = OnFocusChangeAccountListener(viewHolder = holder, itemIndex = position, streamType = searchList?.get(position)?.type)

        } catch (e: Exception) {

        }
    }

    /**
     * Chooses which ID to check for adult content. A category ID containing "custom" checks
     * refCatID for series and the customSid value for other types; any other category checks its
     * own ID. Example: categoryID "custom_3" with type "movie" checks the customSid value, while
     * categoryID "44" checks "44". The result toggles the shadow, lock and secondary title.
     * Returns false if anything throws.
     */
    private fun checkStreamBlockStatus(holder: ViewHolder, categoryID: String, refCatID: String, seriesID: String, streamType: String): Boolean {

        var streamIsBlocked = false

        try {

            streamIsBlocked = if (categoryID.contains("custom")) {
                if (streamType == "series") {
                    Common.isAdultContent(refCatID)
                } else {
                    Common.isAdultContent(seriesID)
                }
            } else {
                Common.isAdultContent(categoryID)
            }



            if (streamIsBlocked) {
                holder.shadowTop?.visibility = View.VISIBLE
                holder.containerLock?.visibility = View.VISIBLE
                holder.tvMovieNameSecondary?.visibility = View.GONE
            } else {
                holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                holder.shadowTop?.visibility = View.GONE
                holder.containerLock?.visibility = View.GONE
            }
        } catch (e: Exception) {

        }

        return streamIsBlocked
    }

    /**
     * Routes by stream type. live and created_live launch the player only when the context is
     * DashboardTVActivity and rq is true, and otherwise do nothing. movies, movie and vod open
     * MoviesInfoActivity, and every other type is treated as a series. Each launching branch
     * dismisses the long-click popup, because this method is also reached from the popup's details
     * row.
     */
    private fun proceedToInfoActivity(position: Int) {

        try {
            selectedStreamType = searchList?.get(position)?.type ?: ""
            selectedCategoryID = searchList?.get(position)?.categoryID ?: ""
            selectedStreamID = searchList?.get(position)?.streamID ?: ""
        } catch (e: Exception) {

        }

        if (searchList?.get(position)?.type == "live" || searchList?.get(position)?.type == "created_live") {

            if (context is DashboardTVActivity && rq) {
                // The player receives both the m3u8 and ts links of the channel.
                val intent = Intent(context, LiveTVChannelPlayerActivityIJK::class.java)
                intent.putExtra("channel_icon", searchList?.get(position)?.cover)
                intent.putExtra("channel_name", searchList?.get(position)?.name)
                intent.putExtra("streamID", searchList?.get(position)?.streamID)
                intent.putExtra("categoryID", searchList?.get(position)?.categoryID)
                intent.putExtra("m3u8_link", searchList?.get(position)?.m3u8Link)
                intent.putExtra("ts_link", searchList?.get(position)?.tsLink)
                context.startActivity(intent)
                popupWindow?.dismiss()
            }

        } else if (searchList?.get(position)?.type == "movies" || searchList?.get(position)?.type == "movie" || searchList?.get(position)?.type == "vod") {

            // Movie
            val vodItemToAddToList = LiveStreamsDBModel()
            // Copies the search item into the LiveStreamsDBModel shape, which is the form placed
            // into Common.vodList below.
            vodItemToAddToList.name = searchList?.get(position)?.name
            vodItemToAddToList.streamIcon = searchList?.get(position)?.cover
            vodItemToAddToList.streamId = searchList?.get(position)?.streamID
            vodItemToAddToList.streamType = searchList?.get(position)?.type
            vodItemToAddToList.contaiinerExtension = searchList?.get(position)?.containerExtension
            vodItemToAddToList.categoryId = searchList?.get(position)?.categoryID
            // A null num becomes the string "null" through Kotlin's nullable toString.
            vodItemToAddToList.num = searchList?.get(position)?.num.toString()

            vodItemToAddToList.url = searchList?.get(position)?.url
            vodItemToAddToList.links = searchList?.get(position)?.links

            vodItemToAddToList.ratingFromTen = searchList?.get(position)?.rating
            // The duration is parsed to a Long, and null or non-numeric text leaves 0. Example:
            // "5400" gives 5400, and "90 min" gives 0.
            val durationFromModel = searchList?.get(position)?.duration
            var durationConverted = 0L
            if (durationFromModel != null) {
                try {
                    durationConverted = durationFromModel.toLong()
                } catch (e: Exception) {

                }
            }
            vodItemToAddToList.movieDuraton = durationConverted

            vodItemToAddToList.tmdbID = searchList?.get(position)?.tmdbID
            vodItemToAddToList.adult = searchList?.get(position)?.isAdult
            vodItemToAddToList.genre = searchList?.get(position)?.genre

            val vodList = ArrayList<LiveStreamsDBModel>()
            vodList.add(vodItemToAddToList)

            // Replaces the shared Common.vodList with a one-item list that holds only this movie.
            Common.vodList = vodList
            // Marks the movies screen as reached from search and records the category to notify,
            // both in global AppConst state.
            AppConst.moviesFragmentResumedFrom = "search"
            AppConst.moviesCategoryIDToNotify = searchList?.get(position)?.categoryID ?: ""

            val intent = Intent(context, MoviesInfoActivity::class.java)
            intent.putExtra("cover", searchList?.get(position)?.cover)
            intent.putExtra("title", searchList?.get(position)?.name)
            intent.putExtra("streamID", searchList?.get(position)?.streamID)
            intent.putExtra("streamType", searchList?.get(position)?.type)
            intent.putExtra("containerExtension", searchList?.get(position)?.containerExtension)
            intent.putExtra("categoryID", searchList?.get(position)?.categoryID)
            intent.putExtra("num", searchList?.get(position)?.num.toString())
            intent.putExtra("url", searchList?.get(position)?.url)
            // The index is sent as a string.
            intent.putExtra("indexPosition", position.toString())

            intent.putExtra("movieRating", searchList?.get(position)?.rating)
            intent.putExtra("tmdbID", searchList?.get(position)?.tmdbID)
            intent.putExtra("isAdult", searchList?.get(position)?.isAdult)
            intent.putExtra("genre", searchList?.get(position)?.genre)

            context.startActivity(intent)
            popupWindow?.dismiss()

        } else {

            // Series
            AppConst.seriesFragmentResumedFrom = "search"
            // Records the category to notify in global state, in the same way as the movie branch.
            AppConst.seriesCategoryIDToNotify = searchList?.get(position)?.categoryID ?: ""
            val intent = Intent(context, SeriesInfoActivity::class.java)
            intent.putExtra("num", searchList?.get(position)?.num)
            intent.putExtra("name", searchList?.get(position)?.name)
            intent.putExtra("streamType", searchList?.get(position)?.type)
            // The item's streamID field is sent under the "seriesID" key.
            intent.putExtra("seriesID", searchList?.get(position)?.streamID)
            intent.putExtra("cover", searchList?.get(position)?.cover)
            intent.putExtra("plot", searchList?.get(position)?.description)
            intent.putExtra("cast", searchList?.get(position)?.cast)
            intent.putExtra("director", searchList?.get(position)?.director)
            intent.putExtra("genre", searchList?.get(position)?.genre)
            intent.putExtra("releaseDate", searchList?.get(position)?.releaseDate)
            intent.putExtra("lastModified", searchList?.get(position)?.lastModified)
            intent.putExtra("rating", searchList?.get(position)?.rating)
            intent.putExtra("categoryID", searchList?.get(position)?.categoryID)
            intent.putExtra("youtubeTrailer", searchList?.get(position)?.youtubeTrailer)
            intent.putExtra("backdrop", searchList?.get(position)?.backdropPath)
            intent.putExtra("tmdbID", searchList?.get(position)?.tmdbID)
            context.startActivity(intent)
            popupWindow?.dismiss()
        }
    }

    /**
     * A null rating leaves the label as an earlier bind left it. An empty rating or "0" hides it,
     * and a one-character rating gets ".0" appended: "7" becomes "7.0", while "7.5" and "10" are
     * shown unchanged.
     */
    private fun setRating(rating: String?, holder: ViewHolder) {

        try {
            if (rating != null) {
                if (rating.isNotEmpty()) {
                    if (rating != "0") {
                        if (rating.length == 1) {
                            holder.tvMovieRating?.let { it.text = "$rating.0" }
                        } else {
                            holder.tvMovieRating?.let { it.text = rating }
                        }
                        holder.tvMovieRating?.visibility = View.VISIBLE
                    } else {
                        holder.tvMovieRating?.visibility = View.GONE
                    }
                } else {
                    holder.tvMovieRating?.visibility = View.GONE
                }
            }
        } catch (e: Exception) {

        }
    }


    /**
     * Live types use the channel icon view and every other type uses the poster view, and the
     * unused view is hidden. Blocked items skip the image load and keep the secondary title
     * hidden.
     */
    private fun setStreamIcon(streamType: String?, holder: ViewHolder, streamIcon: String?, streamIsBlocked: Boolean) {

        if (streamType == "live" || streamType == "created_live") { // live
            holder.iv_playlist_icon.visibility = View.GONE
            holder.iv_channel_icon.visibility = View.VISIBLE
            try {
                if (!streamIsBlocked) {
                    // Passes retryHit false, so a failed load reveals the secondary title in place
                    // of the missing image.
                    streamIcon?.let { loadImage(holder.iv_channel_icon, false, it, holder.tvMovieNameSecondary) }
                } else {
                    holder.tvMovieNameSecondary?.visibility = View.GONE
                }
            } catch (e: Exception) {

            }

        } else { // vod, series
            holder.iv_channel_icon.visibility = View.GONE
            holder.iv_playlist_icon.visibility = View.VISIBLE
            try {
                if (!streamIsBlocked) {
                    streamIcon?.let { loadImage(holder.iv_playlist_icon, false, it, holder.tvMovieNameSecondary) }
                } else {
                    holder.tvMovieNameSecondary?.visibility = View.GONE
                }
            } catch (e: Exception) {

            }
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return searchList?.size ?: 0
    }

    fun clearDataSet() {
        try {
            // Clears the same list object the caller passed in, because the adapter keeps that
            // reference and not a copy.
            searchList?.clear()
            notifyDataSetChanged()
        } catch (e: Exception) {

        }
    }

    /**
     * Gives a focused card a delayed lift and a scrolling title, and undoes both at once when
     * focus leaves.
     */
    inner class OnFocusChangeAccountListener(viewHolder: ViewHolder, private val itemIndex: Int?, private val streamType: String?) : View.OnFocusChangeListener {

        private val view: View = viewHolder.rlOuter
        private val tvMovieName: TextView = viewHolder.tvMovieName
        private val cardView: CardView = viewHolder.cardView
        private val iv_playlist_icon: ImageView = viewHolder.iv_playlist_icon

        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {

            try {
                // Both handlers are shared by every card's listener. Clearing them here means
                // that, during fast D-pad movement, only the latest focused card gets its delayed
                // lift and marquee.
                handler.removeCallbacksAndMessages(null)
            } catch (e: Exception) {

            }

            try {
                handlerGetBitmap.removeCallbacksAndMessages(null)
            } catch (e: Exception) {

            }

            // Runs on both focus gain and focus loss.
            if(context is DashboardTVActivity) { (context as DashboardTVActivity).pauseRecyclerviewAnimationInMasterSearch(true) }

            if (hasFocus) {

                // Records the focused position in global state. The !! throws if itemIndex is
                // null, but onBindViewHolder always passes a position.
                AppConst.CURRENT_ITEM_INDEX = itemIndex!!

                // Lifts the card by the focusTranslationY dimension after 300 ms. It then selects
                // the title 1000 ms later, which is what TextView requires for marquee scrolling,
                // so the title starts scrolling about 1.3 s after focus.
                handlerGetBitmap.postDelayed({
                    performScaleYAnimation(context.resources.getDimensionPixelSize(R.dimen.focusTranslationY).toFloat())
                    try {
                        handler.postDelayed({
                            try {
                                tvMovieName.isSelected = true
                            } catch (e: Exception) {

                            }
                        }, 1000)
                    } catch (e: Exception) {

                    }
                }, 300)


            } else {
                // On focus loss the card animates at once to a translationY of 1.0 px, and
                // deselecting stops the marquee.
                performScaleYAnimation(1.0f)
                try {
                    tvMovieName.isSelected = false
                } catch (e: Exception) {

                }
            }
        }

        /**
         * Despite its name, this animates translationY, not scale, from the current value to the
         * target over 200 ms.
         */
        private fun performScaleYAnimation(targetScale: Float) {
            val animatorY = ObjectAnimator.ofFloat(view, "translationY", targetScale)
            animatorY.duration = 200
            animatorY.start()
        }

        /**
         * Plays a translationY move and an alpha fade from 0 to 1 together on the card's outer
         * view over 200 ms. The TextView argument is only made visible.
         */
        private fun performScaleYAnimationAndAlpha(targetScale: Float, view: TextView, performAlpha: Boolean) {
            val animatorY = ObjectAnimator.ofFloat(this.view, "translationY", targetScale)
            val animatorAlpha = ObjectAnimator.ofFloat(this.view, "alpha", 0.0f, 1.0f)
            view.visibility = View.VISIBLE
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(animatorY, animatorAlpha)
            animatorSet.duration = 200
            animatorSet.start()
        }


    }

    /**
     * In Firebase mode, the method checks in-memory AppConst lists: series match seriesID in
     * seriesFavouritesList, and live types match streamId in liveFavouritesList. Every other type
     * matches streamId in movieFavouritesList. Local mode hands off to an asynchronous database
     * query. Any other mode leaves the marker as an earlier bind left it.
     */
    private fun checkFavoriteStatus(streamType: String, streamID: String, holder: ViewHolder, categoryID: String) {

        when (streamType) {

            "series" -> {

                var itemExistsInFav = "not_available"// default
                val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    try {
                        for (item in AppConst.seriesFavouritesList) {
                            if (item.seriesID == streamID) {
                                itemExistsInFav = "available"
                                break
                            }
                        }
                        if (itemExistsInFav == "available") {
                            holder.ivFavorite?.visibility = View.VISIBLE
                        } else {
                            holder.ivFavorite?.visibility = View.GONE
                        }
                    } catch (e: Exception) {

                    }
                } else {
                    if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                        // An empty caller makes the query result update the card's marker, not the
                        // popup label.
                        checkFavoriteStatusFromLocalDB(streamID, categoryID, "series", holder, "")
                    }
                }
            }

            "live", "created_live" -> {
                try {
                    var itemExistsInFav = "not_available"// default
                    val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                    if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                        for (item in AppConst.liveFavouritesList) {
                            if (item.streamId == streamID) {
                                itemExistsInFav = "available"
                                break
                            }
                        }
                        if (itemExistsInFav == "available") {
                            holder.ivFavorite?.visibility = View.VISIBLE
                        } else {
                            holder.ivFavorite?.visibility = View.GONE
                        }
                    } else {
                        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                            checkFavoriteStatusFromLocalDB(streamID, categoryID, streamType, holder, "")
                        }
                    }
                } catch (e: Exception) {

                }
            }

            else -> {
                try {
                    var itemExistsInFav = "not_available"// default
                    val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                    if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                        for (item in AppConst.movieFavouritesList) {
                            if (item.streamId == streamID) {
                                itemExistsInFav = "available"
                                break
                            }
                        }
                        if (itemExistsInFav == "available") {
                            holder.ivFavorite?.visibility = View.VISIBLE
                        } else {
                            holder.ivFavorite?.visibility = View.GONE
                        }
                    } else {
                        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                            // Every type that is neither series nor live is looked up as "vod".
                            checkFavoriteStatusFromLocalDB(streamID, categoryID, "vod", holder, "")
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Launches on Main and runs the repository query on IO, then looks for an exact streamID match
     * in the returned list. A null repo or a null result counts as not a favorite. The holder and
     * tv_add_to_fav are read when the query returns, not when it was started.
     */
    private fun checkFavoriteStatusFromLocalDB(streamID: String, categoryID: String?, streamType: String?, holder: ViewHolder, caller: String) {

        lifecycleScope.launch(Dispatchers.Main) {

            val favouriteListSize = withContext(Dispatchers.IO) {
                repo?.getSingleFavouriteItem(streamID, streamType, Common.getUserID(context))
            }
            var itemExistsInFav = false
            if (favouriteListSize != null) {
                for (item in favouriteListSize) {
                    if (item.streamID == streamID) {
                        itemExistsInFav = true
                        break
                    }
                }
            }

            // a non-empty caller means the result is shown in the popup, otherwise on the list item
            if (caller.isNotEmpty()) {
                if (itemExistsInFav) {
                    tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                    addOrRemoveFavorite = "remove"
                } else {
                    tv_add_to_fav?.text = context.getString(R.string.add_fav)
                    addOrRemoveFavorite = "add"
                }
            } else {
                if (itemExistsInFav) {
                    holder.ivFavorite?.visibility = View.VISIBLE
                } else {
                    holder.ivFavorite?.visibility = View.GONE
                }
            }

        }
    }


    /**
     * Builds a new full-screen popup on every long press and stores it in popupWindow. The method
     * then wires the focus styling, shows the poster, sets the favorite label for the current
     * mode, attaches the two click actions and finally shows the popup centered.
     */
    private fun showAddToFavPopup(streamID: String, categoryID: String?, itemIndex: Int, streamIcon: String?, streamTitle: String?, holder: ViewHolder, streamType: String?, streamIsBlocked: Boolean, itemNumber: Int?) {

        val view = LayoutInflater.from(context).inflate(R.layout.show_add_to_fav_popup, null)
        popupWindow = PopupWindow(context)
        popupWindow!!.contentView = view
        popupWindow?.animationStyle = R.style.Animation
        popupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // A focusable popup takes D-pad key focus, and isTouchable false stops touch events from
        // being dispatched to its content.
        popupWindow?.isTouchable = false
        popupWindow?.isFocusable = true

        val cl_watch_now = view.findViewById<ConstraintLayout>(R.id.cl_watch_now)
        val cl_watch_trailer = view.findViewById<ConstraintLayout>(R.id.cl_watch_trailer)
        val cl_add_to_fav = view.findViewById<ConstraintLayout>(R.id.cl_add_to_fav)
        val cl_view_details = view.findViewById<ConstraintLayout>(R.id.cl_view_details)

        val iv_lock_icon = view.findViewById<ImageView>(R.id.iv_lock_icon)
        val shadow_top = view.findViewById<View>(R.id.shadow_top)
        tv_add_to_fav = view.findViewById<TextView>(R.id.tv_add_to_fav)
        tv_view_details = view.findViewById<TextView>(R.id.tv_view_details)
        iv_add_to_fav = view.findViewById<ImageView>(R.id.iv_add_to_fav)
        iv_view_details = view.findViewById<ImageView>(R.id.iv_view_details)
        val iv_poster = view.findViewById<ImageView>(R.id.iv_poster)
        val tv_movie_name = view.findViewById<TextView>(R.id.tv_movie_name)
        val tv_movie_name_secondary = view.findViewById<TextView>(R.id.tv_movie_name_secondary)

        // One listener instance serves all four rows and tells them apart by view id.
        val onFocusChangeAccountListener = OnFocusChangeAccountListenerPopup()

        cl_watch_now.onFocusChangeListener = onFocusChangeAccountListener
        cl_watch_trailer.onFocusChangeListener = onFocusChangeAccountListener
        cl_add_to_fav.onFocusChangeListener = onFocusChangeAccountListener
        cl_view_details.onFocusChangeListener = onFocusChangeAccountListener

        try {
            // Live types relabel the details row, which matches the click handler below that opens
            // the EPG for those types.
            if (streamType == "live" || streamType == "created_live") {
                tv_view_details?.text = context.getString(R.string.view_full_epg)
            }
        } catch (e: Exception) {

        }


        tv_movie_name.text = streamTitle

        if (streamIsBlocked) {
            // A blocked item shows the shadow and skips the poster load.
            shadow_top.visibility = View.VISIBLE
            tv_movie_name_secondary.visibility = View.GONE
        } else {
            // streamIcon is the cover read at press time and may be null, in which case an empty
            // URL is used. A blocked item skips the poster entirely and keeps the lock icon.
            val posterUrl = streamIcon ?: ""
            iv_lock_icon?.visibility = View.GONE
            try {
                // Uses Scale.FILL, whereas card icons use Scale.FIT. A failed load reveals the
                // secondary title.
                iv_poster.load(posterUrl) {
                    allowHardware(false)
                    allowConversionToBitmap(true)
                    placeholder(R.drawable.bg_poster_loading_failed)
                    error(R.drawable.bg_poster_loading_failed)
                    fallback(R.drawable.bg_poster_loading_failed)
                    crossfade(750)
                    scale(Scale.FILL)
                    listener(
                        onSuccess = { _, _ ->
                        },
                        onError = { _, throwable: ErrorResult ->
                            if (!streamIsBlocked) {
                                tv_movie_name_secondary.visibility = View.VISIBLE
                            }
                        }
                    )
                }
            } catch (e: Exception) {

            }        }

        // Sets the favorite label from the same in-memory lists as checkFavoriteStatus, grouped
        // differently. movies, vod and movie use the movie list, live types use the live list, and
        // everything else uses the series list. In local mode the "long_click" caller makes the
        // asynchronous result update this popup's label instead of the card.
        when (streamType) {

            "movies", "vod", "movie" -> {

                var itemExistsInFav = "not_available"// default
                val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    try {
                        for (item in AppConst.movieFavouritesList) {
                            if (item.streamId == streamID) {
                                itemExistsInFav = "available"
                                break
                            }
                        }

                        if (itemExistsInFav == "available") {
                            tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                            addOrRemoveFavorite = "remove"
                        } else {
                            tv_add_to_fav?.text = context.getString(R.string.add_fav)
                            addOrRemoveFavorite = "add"
                        }
                    } catch (e: Exception) {

                    }
                } else {
                    if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                        // The whole movie family is queried as "vod".
                        checkFavoriteStatusFromLocalDB(streamID, categoryID, "vod", holder, "long_click")
                    }
                }
            }

            "live", "created_live" -> {

                try {
                    var itemExistsInFav = "not_available"// default
                    val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                    if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                        for (item in AppConst.liveFavouritesList) {
                            if (item.streamId == streamID.toString()) {
                                itemExistsInFav = "available"
                                break
                            }
                        }

                        if (itemExistsInFav == "available") {
                            tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                            addOrRemoveFavorite = "remove"
                        } else {
                            tv_add_to_fav?.text = context.getString(R.string.add_fav)
                            addOrRemoveFavorite = "add"
                        }
                    } else {
                        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                            checkFavoriteStatusFromLocalDB(streamID, categoryID, streamType, holder, "long_click")
                        }
                    }
                } catch (e: Exception) {

                }
            }

            else -> {
                var itemExistsInFav = "not_available"// default
                val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    try {
                        for (item in AppConst.seriesFavouritesList) {
                            if (item.seriesID == streamID) {
                                itemExistsInFav = "available"
                                break
                            }
                        }
                        if (itemExistsInFav == "available") {
                            tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                            addOrRemoveFavorite = "remove"
                        } else {
                            tv_add_to_fav?.text = context.getString(R.string.add_fav)
                            addOrRemoveFavorite = "add"
                        }
                    } catch (e: Exception) {

                    }
                } else {
                    if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                        checkFavoriteStatusFromLocalDB(streamID, categoryID, streamType, holder, "long_click")
                    }
                }
            }
        }

        // Removes or adds the favorite according to addOrRemoveFavorite, using Firebase or the
        // local repository by storage mode. notifyItemChanged rebinds the card, which runs
        // checkFavoriteStatus again.
        cl_add_to_fav.setOnClickListener {


            when (streamType) {

                "movies", "vod", "movie" -> {

                    if (addOrRemoveFavorite == "remove") {
                        val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                        if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                            // The card marker changes only in the Firebase completion callback.
                            deleteFavoriteFromFirebaseRealtimeDatabase(streamID, holder, streamType)
                        } else {
                            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                // The movie removal calls the repository directly on the current
                                // thread, unlike the live branch, which switches to IO. The
                                // dashboard's left-side categories are then told to refresh with
                                // 1.
                                repo?.deleteFavourite(streamID, Common.getUserID(context))
                                notifyItemChanged(itemIndex)
                                if (context is DashboardTVActivity) {
                                    (context as DashboardTVActivity).notifyLeftSideCategoriesAdapter(1)
                                }
                            }
                        }
                        popupWindow?.dismiss()
                    } else {
                        val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                        if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                            addFavoriteIntoFirebaseRealtimeDatabase(streamID, holder, streamType)
                        } else {
                            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                try {
                                    val favouriteDBList = FavouriteDBModel()
                                    favouriteDBList.categoryID = categoryID
                                    favouriteDBList.streamID = streamID
                                    // A null itemNumber is stored as the string "null".
                                    favouriteDBList.num = itemNumber.toString()
                                    favouriteDBList.name = streamTitle
                                    favouriteDBList.type = streamType
                                    favouriteDBList.userID = Common.getUserID(context)
                                    // Stores the row with the raw stream type passed in, so it may
                                    // be "movies", "movie" or "vod".
                                    repo?.addToFavourite(favouriteDBList, streamType)
                                    notifyItemChanged(itemIndex)
                                    if (context is DashboardTVActivity) {
                                        (context as DashboardTVActivity).notifyLeftSideCategoriesAdapter(1)
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        popupWindow?.dismiss()
                    }
                }

                "live", "created_live" -> {

                    if (addOrRemoveFavorite == "remove") {
                        val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                        if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                            deleteFavoriteFromFirebaseRealtimeDatabase(streamID, holder, streamType)
                        } else {
                            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                // Removes the row on IO, then hides the marker and rebinds on
                                // Main. The popup is dismissed straight away, before this
                                // coroutine finishes.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    withContext(Dispatchers.IO) {
                                        repo?.deleteLiveFavouriteItem(streamID, Common.getUserID(context))
                                    }
                                    holder.ivFavorite?.visibility = View.GONE
                                    notifyItemChanged(itemIndex)
                                }
                            }
                        }
                        popupWindow?.dismiss()
                    } else {
                        val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                        if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                            addFavoriteIntoFirebaseRealtimeDatabase(streamID, holder, streamType)
                        } else {
                            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    withContext(Dispatchers.IO) {
                                        // The insert receives the category, stream ID, title and
                                        // user ID.
                                        repo?.insertToLiveFavourite(categoryID, streamID, streamTitle, Common.getUserID(context))
                                    }
                                    holder.ivFavorite?.visibility = View.VISIBLE
                                    notifyItemChanged(itemIndex)
                                }
                            }
                        }
                        popupWindow?.dismiss()
                    }
                }

                else -> {

                    if (addOrRemoveFavorite == "remove") {
                        val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                        if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                            // Passes "series" explicitly, so the Firebase helper's fallback branch
                            // picks the series path.
                            deleteFavoriteFromFirebaseRealtimeDatabase(streamID, holder, "series")
                        } else {
                            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    withContext(Dispatchers.IO) {
                                        repo?.deleteLiveFavouriteItem(streamID, Common.getUserID(context))
                                    }
                                    holder.ivFavorite?.visibility = View.GONE
                                    notifyItemChanged(itemIndex)
                                }
                            }
                        }
                    } else {
                        val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                        if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                            addFavoriteIntoFirebaseRealtimeDatabase(streamID, holder, "series")
                        } else {
                            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    withContext(Dispatchers.IO) {
                                        repo?.insertToLiveFavourite(categoryID, streamID, streamTitle, Common.getUserID(context))
                                    }
                                    holder.ivFavorite?.visibility = View.VISIBLE
                                    notifyItemChanged(itemIndex)
                                }
                            }
                        }
                    }
                    // Dismisses the popup for both add and remove.
                    popupWindow?.dismiss()
                }
            }
        }

        // Live types open the full EPG for the item's epgChannelID. For other types, an unblocked
        // item replays the card's own click, which runs proceedToInfoActivity. A blocked item
        // saves its position and asks for the password, and the popup stays open meanwhile.
        cl_view_details.setOnClickListener {

            if (streamType == "live" || streamType == "created_live") {
                showFullEPGDialog(streamTitle, searchList?.get(itemIndex)?.epgChannelID)
                popupWindow?.dismiss()
            } else {

                if (!streamIsBlocked) {
                    holder.rlOuter.performClick()
                    popupWindow?.dismiss()
                } else {
                    selectedPosition = itemIndex
                    showPasswordDialog()
                }
            }
        }

        // A null background drawable means the popup adds no background of its own around the
        // inflated layout.
        popupWindow?.setBackgroundDrawable(null)
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    /**
     * The favorite and details rows turn white when focused and take the theme's unfocusedColor
     * when focus leaves. The watch-now and trailer rows only change scale. Every row scales to
     * 1.15 over 300 ms on focus and back to 1.0 on focus loss.
     */
    inner class OnFocusChangeAccountListenerPopup : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {

            if (hasFocus) {
                if (view.id == R.id.cl_watch_now || view.id == R.id.cl_watch_trailer) {
                } else if (view.id == R.id.cl_add_to_fav) {
                    // The focused icon is tinted with SRC_IN, which keeps the icon's shape and
                    // replaces its colors.
                    iv_add_to_fav?.setColorFilter(androidx.core.content.res.ResourcesCompat.getColor(context.resources, R.color.white, null), PorterDuff.Mode.SRC_IN)
                    tv_add_to_fav?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                } else if (view.id == R.id.cl_view_details) {
                    iv_view_details?.setColorFilter(androidx.core.content.res.ResourcesCompat.getColor(context.resources, R.color.white, null), PorterDuff.Mode.SRC_IN)
                    tv_view_details?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                }
                performScaleXAnimation(1.15f, view)
                performScaleYAnimation(1.15f, view)

            } else {
                // Reads the color from the current theme's unfocusedColor attribute.
                val foreGroundColor = Common.getColorAccordingToTheme(context, R.attr.unfocusedColor)
                if (view.id == R.id.cl_watch_now || view.id == R.id.cl_watch_trailer) {
                } else if (view.id == R.id.cl_add_to_fav) {
                    // The single-argument setColorFilter uses the SRC_ATOP mode, unlike the SRC_IN
                    // used on focus.
                    iv_add_to_fav?.setColorFilter(foreGroundColor)
                    tv_add_to_fav?.setTextColor(foreGroundColor)
                } else if (view.id == R.id.cl_view_details) {
                    iv_view_details?.setColorFilter(foreGroundColor)
                    tv_view_details?.setTextColor(foreGroundColor)
                }
                performScaleXAnimation(1.0f, view)
                performScaleYAnimation(1.0f, view)
            }
        }

        private fun performScaleXAnimation(targetScale: Float, view: View) {
            val animatorY = ObjectAnimator.ofFloat(view, "scaleX", targetScale)
            animatorY.duration = 300
            animatorY.start()
        }

        private fun performScaleYAnimation(targetScale: Float, view: View) {
            val animatorY = ObjectAnimator.ofFloat(view, "scaleY", targetScale)
            animatorY.duration = 300
            animatorY.start()
        }


    }

    /**
     * Deletes the node at ref / root address / PARENT_PATH_FAV / live, movies or series path /
     * streamID. The context must be DashboardTVActivity, because the cast supplies the database
     * reference. A failed cast or a null reference is caught, and nothing else happens.
     */
    private fun deleteFavoriteFromFirebaseRealtimeDatabase(streamID: String, holder: ViewHolder, streamType: String) {

        var firebaseRootNodeAddress = ""
        try {
            // The root node address comes from Common, with the MD5 flag from AppConst. If that
            // call throws, the initial value is kept.
            firebaseRootNodeAddress = Common.getFirebaseRootNodeAddress(context,AppConst.useMD5forFirebaseEncryption)
        } catch (e: Exception) {

        }

        try {

            var deleteRef: DatabaseReference? = null
            when (streamType) {
                "live", "created_live" -> {
                    deleteRef = (context as DashboardTVActivity).ref
                        ?.child(firebaseRootNodeAddress)
                        ?.child(AppConst.PARENT_PATH_FAV)
                        ?.child(AppConst.CHILD_PATH_LIVE)
                        ?.child(streamID)
                }
                "movies", "vod", "movie" -> {
                    deleteRef = (context as DashboardTVActivity).ref
                        ?.child(firebaseRootNodeAddress)
                        ?.child(AppConst.PARENT_PATH_FAV)
                        ?.child(AppConst.CHILD_PATH_MOVIES)
                        ?.child(streamID)
                }
                else -> {
                    deleteRef = (context as DashboardTVActivity).ref
                        ?.child(firebaseRootNodeAddress)
                        ?.child(AppConst.PARENT_PATH_FAV)
                        ?.child(AppConst.CHILD_PATH_SERIES)
                        ?.child(streamID)
                }
            }

            // The !! throws when the reference chain gave null, and the surrounding catch takes
            // it. On success the marker is hidden, and a failure is only printed.
            deleteRef!!.removeValue { error, _ ->
                if (error == null) {
                    holder.ivFavorite?.visibility = View.GONE
                } else {
                    println(error.message)
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Adds or overwrites one child under the same favorites path as the delete helper, with the
     * stream ID as key and the current Unix time in seconds as value. Integer division drops the
     * milliseconds, so 12345678 ms gives 12345. updateChildren leaves the other favorites under
     * that path untouched.
     */
    private fun addFavoriteIntoFirebaseRealtimeDatabase(streamID: String, holder: ViewHolder, streamType: String) {

        var firebaseRootNodeAddress = ""
        try {
            firebaseRootNodeAddress = Common.getFirebaseRootNodeAddress(context,AppConst.useMD5forFirebaseEncryption)
        } catch (e: Exception) {

        }

        try {

            var firebaseReferenceToPush: DatabaseReference? = null
            when (streamType) {
                "live", "created_live" -> firebaseReferenceToPush = (context as DashboardTVActivity).ref?.child(firebaseRootNodeAddress)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_LIVE)
                "movies", "vod", "movie" -> firebaseReferenceToPush = (context as DashboardTVActivity).ref?.child(firebaseRootNodeAddress)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)
                else -> firebaseReferenceToPush = (context as DashboardTVActivity).ref?.child(firebaseRootNodeAddress)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_SERIES)
            }

            val hashMap: HashMap<String, Any> = HashMap()
            hashMap[streamID] = System.currentTimeMillis() / 1000

            firebaseReferenceToPush!!.updateChildren(hashMap) { databaseError, databaseReference: DatabaseReference ->
                if (databaseError == null) {
                    // The marker is shown only after the write succeeds.
                    holder.ivFavorite?.visibility = View.VISIBLE
                } else {
                    println(databaseError.message)
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Every call in this file passes retryHit false, so any failed load makes the secondary title
     * visible. Hardware bitmaps are disabled so the result can be converted to a Bitmap.
     */
    private fun loadImage(imageView: ImageView, retryHit: Boolean, imageURL: String, tv_movie_name_secondary: TextView?) {

        imageView.load(imageURL) {
            allowHardware(false)
            allowConversionToBitmap(true)
            placeholder(R.drawable.bg_poster_loading_failed)
            error(R.drawable.bg_poster_loading_failed)
            fallback(R.drawable.bg_poster_loading_failed)
            crossfade(750)
            scale(Scale.FIT)
            listener(
                onSuccess = { _, _ ->
                },
                onError = { _, throwable: ErrorResult ->
                    if (!retryHit) {
                        tv_movie_name_secondary?.visibility = View.VISIBLE
                    }
                }
            )
        }
    }

    private fun showPasswordDialog() {
        // This adapter is passed as the CustomKeyboardCallbackListener, and its
        // onSubmitButtonPressed opens the saved position.
        Common.showPasswordDialog(context, this, lifecycleScope)
    }

    /**
     * Cancelling keeps the recorded selection as it is.
     */
    override fun onCancelButtonPressed() {

    }

    override fun onSubmitButtonPressed() {
        // In this file, selectedPosition is set before every showPasswordDialog call.
        proceedToInfoActivity(selectedPosition)
    }

    /**
     * Shows a second full-screen popup with the channel name, the progress bar visible and the
     * empty-EPG text hidden. It then starts FullEpgLoader on Main with holders for the progress
     * bar, the table and the empty text, and passes "" when epgChannelID is null.
     */
    fun showFullEPGDialog(streamTitle: String?, epgChannelID: String?) {

        var tableLayout: View? = null
        var progressBar: View? = null
        var emptyEPG: View? = null

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_full_view_epg_tv, null)
        popupWindowEPG = PopupWindow(context)
        popupWindowEPG!!.contentView = view
        popupWindowEPG?.animationStyle = R.style.Animation
        popupWindowEPG?.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindowEPG?.height = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindowEPG?.isTouchable = false
        popupWindowEPG?.isFocusable = true

        tableLayout = view.findViewById<TableLayout>(R.id.table_layout)
        progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
        emptyEPG = view.findViewById<TextView>(R.id.empty_epg)

        val channelTV = view.findViewById<TextView>(R.id.channel_name)
        channelTV.text = streamTitle

        progressBar.visibility = View.VISIBLE
        emptyEPG.visibility = View.GONE

        lifecycleScope.launch(Dispatchers.Main) {
            // Each view is wrapped in a Ref.ObjectRef holder before being handed to the loader.
            FullEpgLoader(Ref.ObjectRef<View?>().also { it.element = progressBar }, this@MasterSearchAdapter, Ref.ObjectRef<View?>().also { it.element = tableLayout }, Ref.ObjectRef<View?>().also { it.element = emptyEPG }, epgChannelID ?: "").load()
        }

        popupWindowEPG?.setBackgroundDrawable(null)
        popupWindowEPG?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    /**
     * Re-evaluates the popup's favorite label for the item recorded at long-click time. It does
     * nothing unless the popup is showing. The movie family is checked against
     * movieFavouritesList, and every other type against seriesFavouritesList by seriesID. In local
     * mode, any non-empty result counts as a favorite, with no streamID match as
     * checkFavoriteStatusFromLocalDB does.
     */
    fun updateFavoriteStatusInPopUpWindow() {

        try {
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    if (selectedStreamType == "movies" || selectedStreamType == "movie" || selectedStreamType == "vod") {

                        var itemExistsInFav = "not_available"// default
                        val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                        if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                            for (item in AppConst.movieFavouritesList) {
                                if (item.streamId == selectedStreamID) {
                                    itemExistsInFav = "available"
                                    break
                                }
                            }
                            if (itemExistsInFav == "available") {
                                tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                                addOrRemoveFavorite = "remove"
                            } else {
                                tv_add_to_fav?.text = context.getString(R.string.add_fav)
                                addOrRemoveFavorite = "add"
                            }
                        } else {
                            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {

                                // Reads selectedStreamID and selectedStreamType inside the
                                // coroutine, so a long press on another item before this resumes
                                // changes what is queried.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    var favouriteItems: ArrayList<FavouriteDBModel>? = null
                                    withContext(Dispatchers.IO) {
                                        favouriteItems = repo?.getSingleFavouriteItem(selectedStreamID, selectedStreamType, Common.getUserID(context))
                                    }
                                    val items = favouriteItems
                                    if (items != null && items.size > 0) {
                                        tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                                        addOrRemoveFavorite = "remove"
                                    } else {
                                        tv_add_to_fav?.text = context.getString(R.string.add_fav)
                                        addOrRemoveFavorite = "add"
                                    }
                                }
                            }
                        }
                    } else {

                        var itemExistsInFav = "not_available"// default
                        val appStoragePrefMode = Common.getAppStoragePreferenceMode(context)
                        if (appStoragePrefMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                            for (item in AppConst.seriesFavouritesList) {
                                if (item.seriesID == selectedStreamID) {
                                    itemExistsInFav = "available"
                                    break
                                }
                                itemExistsInFav = "not_available"
                            }
                            if (itemExistsInFav == "available") {
                                tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                                addOrRemoveFavorite = "remove"
                            } else {
                                tv_add_to_fav?.text = context.getString(R.string.add_fav)
                                addOrRemoveFavorite = "add"
                            }
                        } else {
                            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    var favouriteItems: ArrayList<FavouriteDBModel>? = null
                                    withContext(Dispatchers.IO) {
                                        favouriteItems = repo?.getSingleFavouriteItem(selectedStreamID, selectedStreamType, Common.getUserID(context))
                                    }
                                    val items = favouriteItems
                                    if (items != null && items.size > 0) {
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
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Exposes the flag that decides whether live items launch the player.
     */
    fun getRq(): Boolean = rq

    fun getType(): String = type

    /**
     * For each ID, rebinds only the first position whose streamID matches, because of the break.
     * Example: IDs ["5","9"] against list streamIDs ["9","5","5"] notifies positions 1 and 0, and
     * not 2. A null or empty list does nothing.
     */
    fun notifyItemAtIndex(moviesStreamIDsToNotify: ArrayList<String>) {
        if (searchList != null) {
            if (searchList.isNotEmpty()) {
                for (i in moviesStreamIDsToNotify.indices) {
                    for (j in searchList.indices) {
                        if (moviesStreamIDsToNotify[i] == searchList[j]?.streamID) {
                            notifyItemChanged(j)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up each card view once per holder. Views typed as nullable are always accessed with
     * ?., so a missing view is skipped. ivFavorite is the card's favorite marker and uses the
     * iv_add_to_fav id.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_playlist_icon: ImageView = itemView.findViewById(R.id.iv_playlist_icon)
        var iv_channel_icon: ImageView = itemView.findViewById(R.id.iv_channel_icon)
        var rlOuter: ConstraintLayout = itemView.findViewById(R.id.rl_outer)
        var cardView: CardView = itemView.findViewById(R.id.cardView)
        var tvMovieName: TextView = itemView.findViewById(R.id.tv_movie_name)
        var tvMovieNameSecondary: TextView? = itemView.findViewById(R.id.tv_movie_name_secondary)
        var ivFavorite: ImageView? = itemView.findViewById(R.id.iv_add_to_fav)
        var shadowTop: View? = itemView.findViewById(R.id.shadow_top)
        var tvMovieRating: TextView? = itemView.findViewById(R.id.tv_rating)
        var containerLock: LinearLayout? = itemView.findViewById(R.id.container_lock)
    }


}
