/*
 * Shows one TV-dashboard row of continue-watching posters, for movies or series. updateDataSet
 * filters and orders the entries, and onBindViewHolder draws the poster, title, rating, progress
 * bar, lock overlay and favourite mark. A click plays a movie at once; for a series it first asks
 * SeriesPresenter for the episodes and plays from the getSeriesEpisodeInfo or
 * getSeriesEpisodeInfoOneStream callback, and locked rows pass a password dialog first. A long
 * press opens a popup that toggles the favourite or drops the entry, writing either to Firebase
 * under the activity's ref or to the local repository, depending on the storage mode. Adapter-wide
 * fields carry state between these steps: the series_* fields feed parsing and playback, and the
 * popup views and addOrRemoveFavorite are shared.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.google.gson.JsonElement
import androidx.palette.graphics.Palette
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.SeasonsDetailCallback
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.presenter.SeriesPresenter
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * rq gates playback: once it is set false, nothing in this class sets it back to true, and both
 * the movie and series play paths check it. continueWatchingList is replaced by updateDataSet and
 * shrunk by notifyItemRemoval. An adapterType of "movies" selects the movie layout and the movie
 * dashboard callbacks; any other value selects the series ones. Firebase access, the loader, the
 * focus hand-off and playback only happen when context is a DashboardTVActivity, and the Firebase
 * favourite writers cast it without checking.
 */
class ContinueWatchingMoviesSeriesAdapter(
    internal val context: Context,
    private var continueWatchingList: ArrayList<ContinueWatchingMoviesSeriesClass>?,
    private val posterBGColorPalleteView: View,
    private val lifecycleScope: LifecycleCoroutineScope,
    private var rq: Boolean,
    private var fr: SimpleDateFormat?,
    private var dt: Date?,
    private var df: DateFormat?,
    private var elv: String?,
    private var fmw: String?,
    private var ukd: String?,
    private var unad: String?,
    private var uk: String?,
    private var una: String?,
    private val rowIndexContinueWatching: Int,
    private val loginSharedPreferences: SharedPreferences?,
    private val adapterType: String?,
    internal val repo: MyCustomRepositoryClass?
) : RecyclerView.Adapter<ContinueWatchingMoviesSeriesAdapter.ViewHolder>(), SeriesInterface,
    CustomKeyboardCallbackListener {

    /**
     * These views belong to the open popup. They are reassigned each time showAddToFavPopup
     * inflates one, read by OnFocusChangeAccountListenerPopup and by the favourite lookup, and
     * they still point at the last popup after it is dismissed.
     */
    private var iv_add_to_fav: ImageView? = null
    private var iv_view_details: ImageView? = null
    /**
     * Only one popup is tracked at a time. The Firebase removal helpers dismiss it only if it is
     * still showing, so a popup the user already closed is left alone.
     */
    internal var popupWindow: PopupWindow? = null
    /**
     * Season of the clicked episode, set by launchSeries and -1 when the row has none. Parsed
     * episodes without a season field are also stored as -1, so such episodes match a row that has
     * no season.
     */
    private var series_seasonNum = 0
    /**
     * Its text and addOrRemoveFavorite are set together by the favourite lookup, so the label on
     * screen matches what the add-to-favourite click will do.
     */
    internal var tv_add_to_fav: TextView? = null
    private var tv_view_details: TextView? = null
    /**
     * Holds the last cover or cover_big string read by either season parser. Each parsed season
     * overwrites it, so after a response it carries the value of the last season that had one.
     */
    var episodeCover = ""
    /**
     * Episodes whose seasonNumber equals series_seasonNum. The list is rebuilt on each episode
     * response and handed to Common.currentSeasonEpisodeList only when it is not empty.
     */
    private val singleSeasonEpisodes = ArrayList<GetEpisdoeDetailsCallback>()
    /**
     * All parsed episodes of the clicked series. It is cleared before each parse pass and
     * published as Common.episodeList when at least one episode was parsed.
     */
    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback>()
    /**
     * Parsed seasons. Only the OneStream callback publishes them, as Common.seasonsList.
     */
    private val seasonsDetailCallbacks1 = ArrayList<SeasonsDetailCallback>()
    /**
     * Snapshot of the clicked series row taken by launchSeries. episodeSetFromJson copies the ID,
     * cover, number, title and category into every episode, and the play call reads the title,
     * extension and episode ID, so these must be set before the presenter's response arrives.
     */
    private var series_cover = ""
    private var series_categoryID = ""
    private var series_ID = ""
    private var series_num = ""
    private var series_title = ""
    private var series_containerExtension = ""
    /**
     * Stored as text through a nullable toString, so a row without an elapsed time yields the
     * string "null" here.
     */
    private var series_elapsedTime = ""
    private var series_episodeID = ""
    /**
     * URL handed to the series player. It defaults to the clicked row's url and is replaced in the
     * OneStream callback by the link of the matching episode.
     */
    private var videoURLToPlay = ""
    /**
     * Selection remembered across the password dialog. It is set when a locked row is clicked and
     * on every long press, and read by onSubmitButtonPressed; -1 means nothing has been picked
     * yet.
     */
    private var currentlySelectedIndexPosition = -1
    private var currentlySelectedStreamID = ""
    private var selectedStreamType = ""
    /**
     * Fetched once in init, and only for the OneStream API type; it stays empty for every other
     * type.
     */
    private var oneStreamToken = ""
    /**
     * Holds "add" or "remove" as decided by the last favourite lookup, and the add-to-favourite
     * click branches on it. It is empty until a lookup runs, and an empty value sends a click down
     * the add branch.
     */
    internal var addOrRemoveFavorite = ""
    /**
     * Both handlers post to the main thread and are shared by every row's focus listener, so
     * clearing them in onFocusChange also cancels work still pending for the card that had focus
     * before.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    private var handlerGetBitmap: Handler? = Handler(Looper.getMainLooper())
    /**
     * The presenter receives this adapter as its SeriesInterface, so episode responses and errors
     * come back through the overrides further down.
     */
    private var seriesPresenter: SeriesPresenter? = SeriesPresenter(context, this)
    /**
     * Read once, at construction. It chooses between the plain API and OneStream requests, how the
     * "added" field is parsed, and whether a OneStream token is loaded.
     */
    private var currentAppType: String? = Common.getCurrentAPPType(context)

    /**
     * The token is read once here, and launchSeries reuses this value for every OneStream episode
     * request made by this adapter.
     */
    init {
        if (currentAppType == AppConst.TYPE_ONESTREAM_API) {
            oneStreamToken = Common.getOneStreamToken(context)
        }
    }


    /**
     * Looks up every child view once per inflated row. The fields are nullable so that one holder
     * serves both poster layouts. ivFavorite alone uses a hard cast, so both layouts must contain
     * iv_add_to_fav or creating the holder throws.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var iv_playlist_icon: ImageView? = itemView.findViewById(R.id.iv_playlist_icon)
        var rlOuter: ConstraintLayout? = itemView.findViewById(R.id.rl_outer)
        var cardView: CardView? = itemView.findViewById(R.id.cardView)
        var tvMovieName: TextView? = itemView.findViewById(R.id.tv_movie_name)
        var tvRating: TextView? = itemView.findViewById(R.id.tv_rating)
        var tvMovieNameSecondary: TextView? = itemView.findViewById(R.id.tv_movie_name_secondary)
        var ivFavorite: ImageView? = itemView.findViewById<View>(R.id.iv_add_to_fav) as ImageView
        var progressContinueWatching: SeekBar? = itemView.findViewById(R.id.progress_continue_watching)
        var ivPlayIcon: ImageView? = itemView.findViewById(R.id.iv_play_icon)
        var shadowTop: View? = itemView.findViewById(R.id.shadow_top)
        /**
         * Lock overlay for adult rows. checkAdultStatus shows it together with shadowTop and hides
         * the play icon.
         */
        var containerLock: LinearLayout? = itemView.findViewById(R.id.container_lock)
    }

    /**
     * Adds one favourite under rootNode / PARENT_PATH_FAV / CHILD_PATH_MOVIES for the stream types
     * "movies", "vod" and "movie", and under CHILD_PATH_SERIES for every other type. The row's
     * heart appears only after the write completes without error.
     */
    private fun addFavoriteIntoFirebaseRealtimeDatabase(
        streamID: String,
        holder: ViewHolder,
        streamType: String
    ) {
        // If the root node lookup throws, the exception is swallowed and rootNode keeps its
        // initial value for the path below.
        var rootNode = ""
        try {
            rootNode = Common.getFirebaseRootNodeAddress(
                context,
                AppConst.useMD5forFirebaseEncryption
            )
        } catch (_: Exception) {
        }

        try {
            // The cast assumes context is a DashboardTVActivity. Any other context throws a
            // ClassCastException, which the surrounding catch swallows, so nothing is written and
            // the heart is unchanged.
            val favRef: DatabaseReference? =
                if (streamType == "movies" || streamType == "vod" || streamType == "movie") {
                    (context as DashboardTVActivity).ref?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(
                        AppConst.CHILD_PATH_MOVIES
                    )
                } else {
                    (context as DashboardTVActivity).ref?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(
                        AppConst.CHILD_PATH_SERIES
                    )
                }
            // updateChildren merges this single key into the node and leaves the other favourites
            // in place. The value is the current time in whole seconds; for example 5,999 ms
            // becomes 5.
            val addThisFavMap: MutableMap<String, Any> = HashMap()
            addThisFavMap[streamID] =
                (System.currentTimeMillis() / 1000)
            favRef?.updateChildren(
                addThisFavMap, object : DatabaseReference.CompletionListener {
                    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                        // On error the heart keeps whatever visibility it had; no message is
                        // shown.
                        if (error == null) {
                            holder.ivFavorite?.visibility = View.VISIBLE
                        }
                    }
                }
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Removes the streamID child under the same movie or series branch that
     * addFavoriteIntoFirebaseRealtimeDatabase writes to, and hides the row's heart once the
     * removal reports no error.
     */
    private fun deleteFavoriteFromFirebaseRealtimeDatabase(
        streamID: String,
        holder: ViewHolder,
        streamType: String
    ) {
        var rootNode = ""
        try {
            rootNode = Common.getFirebaseRootNodeAddress(
                context,
                AppConst.useMD5forFirebaseEncryption
            )
        } catch (_: Exception) {
        }

        try {
            val favRef: DatabaseReference? =
                if (streamType == "movies" || streamType == "vod" || streamType == "movie") {
                    (context as DashboardTVActivity).ref?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(
                        AppConst.CHILD_PATH_MOVIES
                    )?.child(streamID)
                } else {
                    (context as DashboardTVActivity).ref?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(
                        AppConst.CHILD_PATH_SERIES
                    )?.child(streamID)
                }
            favRef?.removeValue(
                object : DatabaseReference.CompletionListener {
                    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                        if (error == null) {
                            holder.ivFavorite?.visibility = View.GONE
                        }
                    }
                }
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Sets the row's heart from the storage mode. Firebase mode scans the in-memory lists
     * AppConst.movieFavouritesList or seriesFavouritesList; local mode runs an asynchronous
     * repository lookup. Any other mode leaves the heart as the recycled view had it, and any
     * exception is swallowed.
     */
    private fun checkFavoriteStatus(
        streamType: String?,
        holder: ViewHolder,
        streamID: String,
        categoryID: String?
    ) {
        try {
            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                var favListStatus = ""
                // Movie types match on streamId and series on seriesID; the first hit ends the
                // scan. An empty list leaves the status empty, which hides the heart.
                if (streamType == "movies" || streamType == "vod" || streamType == "movie") {
                    if (AppConst.movieFavouritesList.isNotEmpty()) {
                        for (favourites in AppConst.movieFavouritesList) {
                            if (favourites.streamId == streamID) {
                                favListStatus = "available"
                                break
                            }
                        }
                    }
                } else {
                    if (AppConst.seriesFavouritesList.isNotEmpty()) {
                        for (favourites in AppConst.seriesFavouritesList) {
                            if (favourites.seriesID == streamID) {
                                favListStatus = "available"
                                break
                            }
                        }
                    }
                }
                if (favListStatus == "available") {
                    holder.ivFavorite?.visibility = View.VISIBLE
                } else {
                    holder.ivFavorite?.visibility = View.GONE
                }
            } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                // The empty from argument marks a row refresh, so the lookup updates
                // holder.ivFavorite rather than the popup label.
                checkFavoriteStatusFromLocalDB(
                    streamID,
                    categoryID,
                    streamType,
                    holder,
                    ""
                )
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Reads all favourites of the local user on the IO dispatcher, then switches to Main for any
     * view change. A match needs both the same categoryID and the same streamID, so a stream saved
     * under another category counts as absent. With from "long_click" it sets the popup label and
     * addOrRemoveFavorite; with any other value it sets the row's heart.
     */
    private fun checkFavoriteStatusFromLocalDB(
        streamID: String?,
        categoryID: String?,
        streamTypeVal: String?,
        holder: ViewHolder,
        from: String
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            // A null repo gives a null favList, and the coroutine then ends without touching any
            // view or flag.
            val favList = repo?.getAllFavouritesByUserId(AppConst.DATABASE_LOCAL_STORAGE_USER_ID.toString())
            if (favList != null) {
                if (favList.isNotEmpty()) {
                    var favListStatus = ""
                    for (item in favList) {
                        if (item.categoryID == categoryID) {
                            if (item.streamID == streamID) {
                                favListStatus = "available"
                                break
                            }
                        }
                    }
                    // The results are applied on Main because RecyclerView rows and the popup may
                    // only be changed from the UI thread.
                    withContext(Dispatchers.Main) {
                        if (from == "long_click") {
                            if (favListStatus == "available") {
                                // The let chain sets the label only when the popup label view
                                // exists; addOrRemoveFavorite is set in either case.
                                tv_add_to_fav?.let {
                                    context.resources.getString(
                                        R.string.remove_fav
                                    )
                                }?.let {
                                    tv_add_to_fav?.text = it
                                }
                                addOrRemoveFavorite = "remove"
                            } else {
                                tv_add_to_fav?.let {
                                    context.resources.getString(
                                        R.string.add_fav
                                    )
                                }?.let {
                                    tv_add_to_fav?.text = it
                                }
                                addOrRemoveFavorite = "add"
                            }
                        } else {
                            if (favListStatus == "available") {
                                holder.ivFavorite?.visibility = View.VISIBLE
                            } else {
                                holder.ivFavorite?.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    // An empty favourites table means nothing can match, so the popup offers to
                    // add and the row's heart is hidden.
                    withContext(Dispatchers.Main) {
                        if (from == "long_click") {
                            tv_add_to_fav?.let {
                                context.resources.getString(
                                    R.string.add_fav
                                )
                            }?.let {
                                tv_add_to_fav?.text = it
                            }
                            addOrRemoveFavorite = "add"
                        } else {
                            holder.ivFavorite?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds and shows a full-screen popup for one row, with a favourite toggle and a second
     * button relabelled as delete from continue watching. In Firebase mode the favourite label is
     * decided before the popup appears; in local mode it is filled in asynchronously. Clicks act
     * on addOrRemoveFavorite as it stands at the moment of the press.
     */
    private fun showAddToFavPopup(
        streamID: String,
        categoryID: String?,
        position: Int,
        movieImage: String?,
        streamTitle: String?,
        holder: ViewHolder,
        contWatchMoviesSeries: ContinueWatchingMoviesSeriesClass,
        checkAdultStatus: Boolean
    ) {
        val popUpView = LayoutInflater.from(context).inflate(R.layout.show_add_to_fav_popup, null)
        popupWindow = PopupWindow(context)
        popupWindow?.contentView = popUpView
        popupWindow?.animationStyle = R.style.Animation
        popupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Not touchable but focusable: the popup takes D-pad key focus, while touch events go to
        // the window behind it.
        popupWindow?.isTouchable = false
        popupWindow?.isFocusable = true

        val clWatch = popUpView.findViewById<ConstraintLayout>(R.id.cl_watch_now)
        val ivPosterBackground =
            popUpView.findViewById<View>(R.id.shadow_top)
        val clAddToFav = popUpView.findViewById<ConstraintLayout>(R.id.cl_add_to_fav)
        tv_add_to_fav = popUpView.findViewById(R.id.tv_add_to_fav)
        iv_add_to_fav = popUpView.findViewById(R.id.iv_add_to_fav)
        val clViewDetails =
            popUpView.findViewById<ConstraintLayout>(R.id.cl_view_details)
        tv_view_details = popUpView.findViewById(R.id.tv_view_details)
        iv_view_details = popUpView.findViewById(R.id.iv_view_details)
        val poster: ImageView = popUpView.findViewById(R.id.iv_poster)
        val tvMovieName: TextView = popUpView.findViewById(R.id.tv_movie_name)
        val tvMovieNameSecondary: TextView =
            popUpView.findViewById(R.id.tv_movie_name_secondary)
        // One focus listener instance serves all three buttons and tells them apart by view ID.
        val onFocusChangeAccount = OnFocusChangeAccountListenerPopup()
        clWatch.onFocusChangeListener = onFocusChangeAccount
        clAddToFav.onFocusChangeListener = onFocusChangeAccount
        clViewDetails.onFocusChangeListener = onFocusChangeAccount
        // The view-details slot is reused as the delete-from-continue-watching action; its click
        // handler below performs the removal.
        tv_view_details?.text =
            context.resources.getString(R.string.delete_continue_watching)
        iv_view_details?.setImageResource(R.drawable.icon_delete_continue_watching)
        tvMovieName.text = streamTitle
        // Adult rows show only the shadow over the poster and never load the image, so the artwork
        // of a locked entry does not appear in the popup.
        if (checkAdultStatus) {
            ivPosterBackground.visibility = View.VISIBLE
            tvMovieNameSecondary.visibility = View.GONE
        } else {
            // The long-press caller always passes a non-null icon, empty when the row has none, so
            // this assertion does not fire on that path.
            movieImage!!
            ivPosterBackground.visibility = View.GONE
            try {
                // Coil keeps a software bitmap (allowHardware false) and allows conversion to
                // Bitmap. The secondary title is shown only when loading fails, so the name
                // appears in place of the poster.
                poster.load(movieImage) {
                    placeholder(R.drawable.bg_poster_loading_failed)
                    error(R.drawable.bg_poster_loading_failed)
                    fallback(R.drawable.bg_poster_loading_failed)
                    scale(Scale.FILL)
                    crossfade(750)
                    allowHardware(false)
                    allowConversionToBitmap(true)
                    listener(object : ImageRequest.Listener {
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            tvMovieNameSecondary.visibility = View.GONE
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            if (!checkAdultStatus) {
                                tvMovieNameSecondary.visibility = View.VISIBLE
                            }
                        }
                    })
                }
            } catch (_: Exception) {
            }
        }
        // Firebase mode decides the label now from the in-memory lists. Any other mode hands off
        // to the local lookup with from "long_click", which fills in the label and flag later.
        val appStoragePreferenceMode = Common.getAppStoragePreferenceMode(context)
        if (appStoragePreferenceMode == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            var favListStatus = ""
            // Movie types match on streamId and everything else on seriesID, the same rule
            // checkFavoriteStatus uses for the row's heart.
            if (contWatchMoviesSeries.streamType == "movies" || contWatchMoviesSeries.streamType == "movie" || contWatchMoviesSeries.streamType == "vod") {
                if (AppConst.movieFavouritesList.isNotEmpty()) {
                    for (favourites in AppConst.movieFavouritesList) {
                        if (favourites.streamId == streamID.toString()) {
                            favListStatus = "available"
                            break
                        }
                    }
                }
            } else {
                if (AppConst.seriesFavouritesList.isNotEmpty()) {
                    for (favourites in AppConst.seriesFavouritesList) {
                        if (favourites.seriesID == streamID) {
                            favListStatus = "available"
                            break
                        }
                    }
                }
            }
            if (favListStatus == "available") {
                tv_add_to_fav?.let { context.resources.getString(R.string.remove_fav) }
                    ?.let { tv_add_to_fav?.text = it }
                addOrRemoveFavorite = "remove"
            } else {
                tv_add_to_fav?.let { context.resources.getString(R.string.add_fav) }
                    ?.let { tv_add_to_fav?.text = it }
                addOrRemoveFavorite = "add"
            }
        } else {
            checkFavoriteStatusFromLocalDB(
                streamID,
                categoryID,
                contWatchMoviesSeries.streamType,
                holder,
                "long_click"
            )
        }

        // Acts on the stored flag: "remove" deletes the favourite, while anything else, "add" or
        // still empty, adds it. Movie types and series take separate branches because the
        // repository deletes movies by stream ID and series by series ID, and Firebase keeps them
        // under different children.
        clAddToFav.setOnClickListener {
            if (contWatchMoviesSeries.streamType == "movies" || contWatchMoviesSeries.streamType == "movie" || contWatchMoviesSeries.streamType == "vod") {
                if (addOrRemoveFavorite == "remove") {
                    if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                        deleteFavoriteFromFirebaseRealtimeDatabase(
                            streamID.toString(),
                            holder,
                            contWatchMoviesSeries.streamType!!
                        )
                    } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                        // The local delete runs on IO and matches user, category and stream ID;
                        // the category falls back to empty when the row has none.
                        lifecycleScope.launch(Dispatchers.IO) {
                            repo?.deleteFavouritesByStreamID(
                                AppConst.DATABASE_LOCAL_STORAGE_USER_ID.toString(),
                                contWatchMoviesSeries.categoryID ?: "",
                                streamID
                            )
                            withContext(Dispatchers.Main) {
                                notifyItemRemoval(position)
                            }
                        }
                    }
                } else {
                    if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                        // Firebase add for a movie type; the row's heart appears once the
                        // completion callback reports success.
                        addFavoriteIntoFirebaseRealtimeDatabase(
                            streamID.toString(),
                            holder,
                            contWatchMoviesSeries.streamType ?: ""
                        )
                    } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            // The local add stores a new favourite with ID 0 for the local user.
                            // type keeps the row's stream type, or empty if the row has none.
                            repo?.insertFavouriteSuspended(
                                FavouriteDBModel(
                                    0,
                                    categoryID = categoryID ?: "",
                                    name = streamTitle ?: "",
                                    streamID = streamID,
                                    type = contWatchMoviesSeries.streamType ?: "",
                                    num = "",
                                    commaSeparatedStreamIDs = "",
                                    userID = AppConst.DATABASE_LOCAL_STORAGE_USER_ID
                                )
                            )
                            withContext(Dispatchers.Main) {
                                // Rebinding the matching row runs checkFavoriteStatus again, so
                                // the heart reflects the new record.
                                notifyItem(streamID)
                            }
                        }
                    }
                }
            } else {
                if (addOrRemoveFavorite == "remove") {
                    if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                        // Series favourites always pass the type "series" to the Firebase helpers,
                        // which sends them to the series child whatever the row's streamType is.
                        deleteFavoriteFromFirebaseRealtimeDatabase(
                            streamID.toString(),
                            holder,
                            "series"
                        )
                    } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            repo?.deleteFavouritesBySeriesID(
                                AppConst.DATABASE_LOCAL_STORAGE_USER_ID.toString(),
                                contWatchMoviesSeries.categoryID ?: "",
                                streamID
                            )
                            withContext(Dispatchers.Main) {
                                notifyItemRemoval(position)
                            }
                        }
                    }
                } else {
                    if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                        addFavoriteIntoFirebaseRealtimeDatabase(
                            streamID.toString(),
                            holder,
                            "series"
                        )
                    } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            // A series row without a stream type is saved with the type "series".
                            repo?.insertFavouriteSuspended(
                                FavouriteDBModel(
                                    0,
                                    categoryID = categoryID ?: "",
                                    name = streamTitle ?: "",
                                    streamID = streamID,
                                    type = if (!contWatchMoviesSeries.streamType.isNullOrEmpty()) contWatchMoviesSeries.streamType.toString() else "series",
                                    num = "",
                                    commaSeparatedStreamIDs = "",
                                    userID = AppConst.DATABASE_LOCAL_STORAGE_USER_ID
                                )
                            )
                            withContext(Dispatchers.Main) {
                                notifyItem(streamID)
                            }
                        }
                    }
                }
            }
            // The popup is closed after a favourite click, and the delete click below closes it
            // in its own storage-mode branches.
            popupWindow?.dismiss()
        }
        // Removes the entry from continue watching. Movies are deleted outright; series are kept,
        // but their showInContinueWatchingList value is set to "false", which updateDataSet
        // filters on in Firebase mode. The Firebase branches close the popup inside their helpers
        // and leave the adapter's list alone; the local branches close it at once and drop the row
        // here.
        clViewDetails.setOnClickListener {
            if (contWatchMoviesSeries.streamType == "movies" || contWatchMoviesSeries.streamType == "movie" || contWatchMoviesSeries.streamType == "vod") {
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    deleteRecentlyWatchedMovieStatusInFirebase(streamID.toString())
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    popupWindow?.dismiss()
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The row is removed from the adapter only when the repository reports at
                        // least one deleted record; a null repo or a count of zero leaves it in
                        // place.
                        val deleteCount = repo?.deleteRecentlyWatchedMoviesByStreamId(
                            AppConst.DATABASE_LOCAL_STORAGE_USER_ID.toString(),
                            streamID
                        )
                        if (deleteCount != null) {
                            if (deleteCount > 0) {
                                withContext(Dispatchers.Main) {
                                    notifyItemRemoval(position)
                                }
                            }
                        }
                    }
                }
            } else {
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    removeRecentlyWatchedSeriesStatusInFirebase(streamID.toString())
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    popupWindow?.dismiss()
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The local series record is updated with "false" instead of being
                        // deleted, and the row is then removed from the adapter unconditionally.
                        repo?.updateRecentlyWatchedSeriesClearExistingShowInContinueWatchingListBySeriesId(
                            "false",
                            streamID,
                            AppConst.DATABASE_LOCAL_STORAGE_USER_ID.toString()
                        )
                        withContext(Dispatchers.Main) {
                            notifyItemRemoval(position)
                        }
                    }
                }
            }
        }
        // No background drawable is set, so only the inflated layout is drawn.
        popupWindow?.setBackgroundDrawable(null)
        popupWindow?.showAtLocation(popUpView, Gravity.CENTER, 0, 0)
    }

    /**
     * Sets showInContinueWatchingList to the string "false" at rootNode / PARENT_PATH_RECENT /
     * CHILD_PATH_SERIES / streamID and keeps the rest of the record. The popup is dismissed as
     * soon as the write is issued, without waiting for it to complete.
     */
    private fun removeRecentlyWatchedSeriesStatusInFirebase(
        streamID: String
    ) {
        var rootNode = ""
        try {
            rootNode =
                Common.getFirebaseRootNodeAddress(context, AppConst.useMD5forFirebaseEncryption)
        } catch (_: Exception) {
        }

        try {
            if (context is DashboardTVActivity) {
                val dbRef: DatabaseReference? = (context).ref?.child(rootNode)?.child(
                    AppConst.PARENT_PATH_RECENT
                )?.child(AppConst.CHILD_PATH_SERIES)?.child(streamID)
                val clearShowInContinueWatchingStatus: MutableMap<String, Any> = HashMap()
                clearShowInContinueWatchingStatus["showInContinueWatchingList"] = "false"
                // dbRef!! throws when the activity has no ref; the catch below then swallows it,
                // and the popup stays open.
                dbRef!!.updateChildren(clearShowInContinueWatchingStatus)
                if (popupWindow != null) {
                    if (popupWindow?.isShowing == true) {
                        popupWindow?.dismiss()
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Deletes the whole recent-movie record at rootNode / PARENT_PATH_RECENT / CHILD_PATH_MOVIES /
     * streamID. The popup is closed in the completion callback, which runs whether or not the
     * removal failed.
     */
    private fun deleteRecentlyWatchedMovieStatusInFirebase(
        streamID: String
    ) {
        var rootNode = ""
        try {
            rootNode =
                Common.getFirebaseRootNodeAddress(context, AppConst.useMD5forFirebaseEncryption)
        } catch (_: Exception) {
        }

        try {
            if (context is DashboardTVActivity) {
                val dbRef: DatabaseReference? = (context).ref?.child(rootNode)?.child(
                    AppConst.PARENT_PATH_RECENT
                )?.child(AppConst.CHILD_PATH_MOVIES)?.child(streamID)
                dbRef?.removeValue(
                    object : DatabaseReference.CompletionListener {
                        override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                            try {
                                if (popupWindow != null) {
                                    if (popupWindow?.isShowing == true) {
                                        popupWindow?.dismiss()
                                    }
                                }
                            } catch (_: Exception) {
                            }
                        }
                    }
                )
            }
        } catch (_: Exception) {
        }
    }

    private fun setRating(rating: String?, holder: ViewHolder) {
        try {
            if (rating != null && rating.isNotEmpty()) {
                if (rating == "0") {
                    holder.tvRating?.visibility = View.GONE
                } else {
                    // Single-character ratings get a decimal: "7" shows as "7.0", while "7.5" or
                    // "10" are shown as given. A rating of "0", an empty string or null hides the
                    // badge.
                    if (rating.length == 1) {
                        holder.tvRating?.text =
                            "$rating.0"
                    } else {
                        holder.tvRating?.text = rating
                    }
                    holder.tvRating?.visibility = View.VISIBLE
                }
            } else {
                holder.tvRating?.visibility = View.GONE
            }
        } catch (_: Exception) {
        }
    }


    /**
     * Adult rows skip the image load and hide the secondary title. Other rows load the URL into
     * the poster with Coil, using the loading-failed drawable as placeholder, error and fallback
     * image; the secondary title is hidden on success and shown when loading fails.
     */
    private fun setPoster(checkAdultStatus: Boolean, holder: ViewHolder, movieImage: String?) {
        try {
            if (checkAdultStatus) {
                holder.tvMovieNameSecondary?.visibility = View.GONE
            } else {
                val iv_playlist_icon: ImageView? = holder.iv_playlist_icon
                if (iv_playlist_icon != null) {
                    iv_playlist_icon.load(movieImage) {
                        placeholder(R.drawable.bg_poster_loading_failed)
                        error(R.drawable.bg_poster_loading_failed)
                        fallback(R.drawable.bg_poster_loading_failed)
                        scale(Scale.FILL)
                        crossfade(750)
                        allowHardware(false)
                        allowConversionToBitmap(true)
                        listener(object : ImageRequest.Listener {
                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                holder.tvMovieNameSecondary?.visibility = View.GONE
                            }

                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                if (!checkAdultStatus) {
                                    holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                                }
                            }
                        })
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Decides whether a row is locked and sets the lock overlay, shadow and play icon to match.
     * For category IDs that contain "custom" the check uses refCatID instead of the category
     * itself; null IDs are passed as empty strings. The result also drives the click path and the
     * poster load.
     */
    private fun checkAdultStatus(
        categoryID: String?,
        refCatID: String?,
        holder: ViewHolder
    ): Boolean {
        var checkAdultStatus = false
        if (categoryID?.contains("custom") == true) {
            checkAdultStatus = Common.isAdultContent(
                refCatID ?: ""
            )
        } else {
            checkAdultStatus = Common.isAdultContent(
                categoryID ?: ""
            )
        }
        if (checkAdultStatus) {
            holder.containerLock?.visibility = View.VISIBLE
            holder.shadowTop?.visibility = View.VISIBLE
            holder.ivPlayIcon?.visibility = View.GONE
        } else {
            holder.containerLock?.visibility = View.GONE
            holder.shadowTop?.visibility = View.GONE
            holder.ivPlayIcon?.visibility = View.VISIBLE
        }
        return checkAdultStatus
    }

    /**
     * Routes a chosen row to movie or series playback by stream type: "movies", "vod" and "movie"
     * go to launchMovie, and every other value, null included, goes to launchSeries. Nothing
     * happens unless context is a DashboardTVActivity.
     */
    private fun proceedToInfoActivity(
        holderPosition: Int,
        streamID: String,
        streamType: String?
    ) {
        if (context is DashboardTVActivity) {
            if (streamType == "movies" || streamType == "vod" || streamType == "movie") {
                launchMovie(holderPosition, streamID)
            } else {
                launchSeries(holderPosition, streamID)
            }
        }
    }

    /**
     * Copies the clicked row into the series_* fields, shows the activity's loader and asks the
     * presenter for the series' episodes. Playback happens later, in the matching success
     * callback, which also dismisses the loader; the error callbacks dismiss it as well.
     */
    private fun launchSeries(holderPos: Int, streamID: String) {
        val userName: String = loginSharedPreferences?.getString(AppConst.LOGIN_PREF_USERNAME, "") ?: ""
        val password: String = loginSharedPreferences?.getString(AppConst.LOGIN_PREF_PASSWORD, "") ?: ""
        try {
            // Every read goes through the nullable list. An index past the end throws, and the
            // catch leaves the remaining fields at the values they had from the previous click.
            series_ID = continueWatchingList?.get(holderPos)?.seriesID ?: ""
            series_title = continueWatchingList?.get(holderPos)?.name ?: ""
            series_cover = continueWatchingList?.get(holderPos)?.mainSeriesImage ?: ""
            series_num = continueWatchingList?.get(holderPos)?.num ?: ""
            series_categoryID = continueWatchingList?.get(holderPos)?.categoryID ?: ""
            series_elapsedTime = continueWatchingList?.get(holderPos)?.movieElapsedTime.toString()
            series_containerExtension =
                continueWatchingList?.get(holderPos)?.containerExtension ?: ""
            // A row without a season number gives -1, the same value episodeSetFromJson stores for
            // episodes that have no season field.
            series_seasonNum = continueWatchingList?.get(holderPos)?.seasonNumber ?: -1
            series_episodeID = continueWatchingList?.get(holderPos)?.id ?: ""
            videoURLToPlay = continueWatchingList?.get(holderPos)?.url ?: ""
        } catch (_: Exception) {
        }
        try {
            if (context is DashboardTVActivity) {
                (context).showProgressLoader(context as Activity, "")
            }
        } catch (_: Exception) {
        }
        // getting episodes of the selected series
        if (currentAppType == AppConst.TYPE_API) {
            // The plain API request needs the saved login; the OneStream request uses the token
            // loaded in init instead.
            seriesPresenter?.getSeriesEpisode(
                userName, password, streamID
            )
        } else if (currentAppType == AppConst.TYPE_ONESTREAM_API) {
            seriesPresenter?.getSeriesEpisodeInfoOneStream(
                streamID, oneStreamToken
            )
        }
    }

    /**
     * Builds a one-item LiveStreamsDBModel list from the row and publishes it as Common.vodList.
     * Then, if the rq gate still allows it, it starts the VOD player with the row's ID, type,
     * extension, number, name, URL and duration, with "home" as the source.
     */
    private fun launchMovie(holderPos: Int, streamID: String) {
        val liveStreamDBModel = LiveStreamsDBModel()
        liveStreamDBModel.name = continueWatchingList?.get(holderPos)?.name
        liveStreamDBModel.streamIcon = continueWatchingList?.get(holderPos)?.streamIcon
        liveStreamDBModel.streamId = continueWatchingList?.get(holderPos)?.streamID
        liveStreamDBModel.streamType = continueWatchingList?.get(holderPos)?.streamType
        liveStreamDBModel.contaiinerExtension = continueWatchingList?.get(holderPos)?.containerExtension
        liveStreamDBModel.categoryId = continueWatchingList?.get(holderPos)?.categoryID
        liveStreamDBModel.num = continueWatchingList?.get(holderPos)?.num.toString()
        liveStreamDBModel.url = continueWatchingList?.get(holderPos)?.url
        liveStreamDBModel.links = continueWatchingList?.get(holderPos)?.url
        liveStreamDBModel.ratingFromTen = continueWatchingList?.get(holderPos)?.rating
        liveStreamDBModel.movieDuraton = continueWatchingList?.get(holderPos)?.movieDuration
        liveStreamDBModel.adult = continueWatchingList?.get(holderPos)?.isAdult
        liveStreamDBModel.genre = continueWatchingList?.get(holderPos)?.genre
        // The duration is converted to Int for the player; if the conversion throws, 0 is passed.
        var movieDuration = 0
        try {
            movieDuration = continueWatchingList?.get(holderPos)?.movieDuration?.toInt() ?: 0
        } catch (_: Exception) {
        }

        val gridModelArrayList2: ArrayList<LiveStreamsDBModel> = ArrayList()
        gridModelArrayList2.add(liveStreamDBModel)
        Common.vodList = gridModelArrayList2
        // fr and dt must be non-null here: a null in either throws, and these lines are outside
        // any catch. A null df only makes currentDateStr null, which df() turns into 0.
        val format = fr!!
        // The install day comes from cit and is formatted with fr; the current day comes from dt
        // and is formatted with df. df() then parses both strings with fr.
        val installDateStr = fr?.format(Date(cit(context)))
        val currentDateStr = df?.format(dt!!)
        // ux() returns 0, so the inner test runs whenever the day difference is zero or more,
        // including the 0 that df() returns on a parse failure. It clears rq only when ukd and
        // unad are both set and uk differs from ukd and una from unad.
        if (df(format, installDateStr, currentDateStr) >= ux()) {
            if (ukd != null && unad != null && uk != ukd && una != unad) {
                rq = false
            }
        }
        // Once rq is false, every later movie or series play request made through this adapter is
        // skipped without any message.
        if (rq) {
            Common.playWithPlayerVOD(
                context,
                "",
                streamID,
                continueWatchingList?.get(holderPos)?.streamType,
                continueWatchingList?.get(holderPos)?.containerExtension,
                continueWatchingList?.get(holderPos)?.num.toString(),
                continueWatchingList?.get(holderPos)?.name,
                continueWatchingList?.get(holderPos)?.url,
                movieDuration,
                "home"
            )
        }
    }

    /**
     * Returns the number of whole days from date1 to date2, with both strings parsed by format.
     * TimeUnit truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1. A null
     * input or a parse failure returns 0. It shares its name with the df field: calls with
     * arguments resolve to this function, and the bare name to the field.
     */
    fun df(format: SimpleDateFormat, date1: String?, date2: String?): Long {
        var diff: Long = 0
        try {
            diff = TimeUnit.DAYS.convert(
                format.parse(date2!!)?.time!! - format.parse(date1!!)?.time!!,
                TimeUnit.MILLISECONDS
            )
        } catch (_: Exception) {
        }
        return diff
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return continueWatchingList?.size ?: 0
    }

    /**
     * Member extension on PackageManager. From API 33 the flags are wrapped in PackageInfoFlags;
     * earlier versions use the int overload, which is deprecated from 33.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo {
        return if (Build.VERSION.SDK_INT >= 33) {
            getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))!!
        } else {
            @Suppress("DEPRECATION")
            getPackageInfo(packageName, flags)!!
        }
    }

    /**
     * Returns the app's first install time in epoch milliseconds, or 0 if the package lookup
     * fails, in which case Date(0) is the epoch itself.
     */
    fun cit(context: Context): Long {
        return try {
            val packageManager = context.packageManager
            val packageName = context.packageName
            packageManager.getPackageInfoCompat(packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Binds one row, starting with the lock state, because checkAdultStatus decides the secondary
     * title, the poster load and the click behaviour. The ID chosen here, streamID for movie types
     * and seriesID otherwise, is captured by the click listeners and used for the favourite check.
     * The listeners also capture position as of this bind, which is why notifyItemRemoval rebinds
     * the rows after a removal.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val streamType = continueWatchingList?.get(position)?.streamType

        val categoryID = continueWatchingList?.get(position)?.categoryID ?: ""
        val refCatID = continueWatchingList?.get(position)?.refCatID ?: ""
        val checkAdultStatus = checkAdultStatus(categoryID, refCatID, holder)

        try {
            // Prefers name, then seriesName. series_title is adapter-wide and is also written by
            // launchSeries, so when both names are empty the value from the previous bind or click
            // stays.
            if (continueWatchingList?.get(position)?.name != null && continueWatchingList?.get(position)?.name!!.isNotEmpty()) {
                series_title = continueWatchingList?.get(position)?.name ?: ""
            } else if (continueWatchingList?.get(position)?.seriesName != null && continueWatchingList?.get(position)?.seriesName!!.isNotEmpty()) {
                series_title = continueWatchingList?.get(position)?.seriesName ?: ""
            }
        } catch (_: Exception) {
        }

        holder.tvMovieName?.text = series_title
        // Locked rows get an empty secondary title, so no name appears even when the poster fails
        // to load.
        holder.tvMovieNameSecondary?.text = (if (checkAdultStatus) {
            ""
        } else {
            series_title
        })

        var movieImage = ""
        var streamID = ""
        // Movie rows take their image from streamIcon in both storage modes; series rows below use
        // movieImage or image, depending on the mode.
        if (streamType == "movie" || streamType == "movies" || streamType == "vod") {
            movieImage = continueWatchingList?.get(position)?.streamIcon ?: ""
            try {
                streamID = continueWatchingList?.get(position)?.streamID ?: ""
            } catch (_: Exception) {
            }
            // In Firebase mode the elapsed time and duration are divided as they are. For example,
            // 1800 and 3600 give 0.5, which is shown as 50 on the bar.
            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                try {
                    val episodePlayedTimeInSeconds: Long =
                        continueWatchingList?.get(position)?.movieElapsedTime ?: 0
                    val episodeTotalTimeInSeconds: Long =
                        continueWatchingList?.get(position)?.movieDuration ?: 0

                    var watchedPosition = 0
                    try {
                        // A zero duration does not throw with Float division. 0/0 is NaN, which
                        // rounds to 0 and hides the bar; a positive elapsed time over 0 is
                        // Infinity, which rounds to Int.MAX_VALUE, and the SeekBar clamps that to
                        // its maximum.
                        val watchProgress =
                            episodePlayedTimeInSeconds.toFloat() / episodeTotalTimeInSeconds
                        watchedPosition =
                            Math.round((watchProgress * 100))
                    } catch (_: Exception) {
                    }

                    // Zero progress hides the bar with INVISIBLE rather than GONE, so the bar
                    // keeps its layout space.
                    if (watchedPosition != 0) {
                        holder.progressContinueWatching?.visibility = View.VISIBLE
                        holder.progressContinueWatching?.progress = watchedPosition
                    } else {
                        holder.progressContinueWatching?.visibility = View.INVISIBLE
                        holder.progressContinueWatching?.progress = 0
                    }
                } catch (_: Exception) {
                }

            } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                try {
                    // movieElapsedTime is stored in milliseconds
                    val elapsedTimeStr = continueWatchingList?.get(position)?.movieElapsedTime.toString()
                    // Local mode divides the elapsed value by 1000 and rounds it, then compares it
                    // with the duration read as whole seconds through Common.parseIntZero. For
                    // example, "1800000" and "3600" give 1800 out of 3600, which is 50.
                    val durationStr = continueWatchingList?.get(position)?.movieDuration.toString()
                    var episodePlayedTimeInSeconds = 0
                    var episodeTotalTimeInSeconds = 0
                    try {
                        episodePlayedTimeInSeconds =
                            Math.round(Common.parseIntZero(elapsedTimeStr).toFloat() / 1000)
                        episodeTotalTimeInSeconds = Common.parseIntZero(durationStr)
                    } catch (_: Exception) {
                        episodeTotalTimeInSeconds = 0
                    }

                    var watchedPosition = 0
                    try {
                        val watchProgress =
                            episodePlayedTimeInSeconds.toFloat() / episodeTotalTimeInSeconds
                        watchedPosition =
                            Math.round((watchProgress * 100))
                    } catch (_: Exception) {
                    }

                    try {
                        if (watchedPosition != 0) {
                            holder.progressContinueWatching?.visibility = View.VISIBLE
                            holder.progressContinueWatching?.progress = watchedPosition
                        } else {
                            holder.progressContinueWatching?.visibility = View.INVISIBLE
                            holder.progressContinueWatching?.progress = 0
                        }
                    } catch (_: Exception) {
                    }
                } catch (_: Exception) {
                }
            }
        } else {
            // Series poster: movieImage in Firebase mode, image in local mode; any other mode
            // leaves it empty.
            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                movieImage = continueWatchingList?.get(position)?.movieImage ?: ""
            } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                movieImage = continueWatchingList?.get(position)?.image ?: ""
            }
            try {
                streamID = continueWatchingList?.get(position)?.seriesID ?: ""
            } catch (_: Exception) {
            }

            try {
                var watchedPosition = 0
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    val episodePlayedTimeInSeconds = continueWatchingList?.get(position)?.movieElapsedTime
                        ?: 0L
                    val episodeTotalTimeInSeconds = continueWatchingList?.get(position)?.movieDuration
                        ?: 0L

                    try {
                        val watchProgress =
                            episodePlayedTimeInSeconds.toFloat() / episodeTotalTimeInSeconds
                        watchedPosition =
                            Math.round((watchProgress * 100))
                    } catch (_: Exception) {
                    }

                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    // seriesElapsedTime is stored in milliseconds
                    val elapsedTimeStr = continueWatchingList?.get(position)?.seriesElapsedTime.toString()
                    // Series rows use seriesElapsedTime and seriesDurationSec, with the same
                    // milliseconds-to-seconds step as local movie rows; a null value becomes the
                    // string "null" before parsing.
                    val durationSecStr = continueWatchingList?.get(position)?.seriesDurationSec.toString()
                    var episodePlayedTimeInSeconds = 0
                    var episodeTotalTimeInSeconds = 0
                    try {
                        episodePlayedTimeInSeconds =
                            Math.round(Common.parseIntZero(elapsedTimeStr).toFloat() / 1000)
                        episodeTotalTimeInSeconds = Common.parseIntZero(durationSecStr)
                    } catch (_: Exception) {
                        episodeTotalTimeInSeconds = 0
                    }

                    try {
                        val watchProgress =
                            episodePlayedTimeInSeconds.toFloat() / episodeTotalTimeInSeconds
                        watchedPosition =
                            Math.round((watchProgress * 100))
                    } catch (_: Exception) {
                    }

                }

                try {
                    if (watchedPosition != 0) {
                        holder.progressContinueWatching?.visibility = View.VISIBLE
                        holder.progressContinueWatching?.progress = watchedPosition
                    } else {
                        holder.progressContinueWatching?.visibility = View.INVISIBLE
                        holder.progressContinueWatching?.progress = 0
                    }
                } catch (_: Exception) {
                }
            } catch (_: Exception) {

            }
        }

        // The rating, poster and favourite mark are set on every bind, since recycled views
        // otherwise keep the previous row's state.
        val rating = continueWatchingList?.get(position)?.rating
        setRating(rating, holder)
        setPoster(checkAdultStatus, holder, movieImage)

        //check if this video is there in favorite list or not
        checkFavoriteStatus(
            streamType,
            holder,
            streamID,
            continueWatchingList?.get(position)?.categoryID ?: ""
        )

        // Unlocked rows go straight to playback. Locked rows store the selection and open the
        // password dialog, and playback resumes only through onSubmitButtonPressed.
        holder.rlOuter?.setOnClickListener {
            if (!checkAdultStatus) {
                proceedToInfoActivity(position, streamID, streamType)
            } else {
                currentlySelectedStreamID = streamID
                currentlySelectedIndexPosition = position
                selectedStreamType = streamType ?: ""
                showPasswordDialog()
            }
        }

        // A long press records the selection, picks streamIcon for movie types or mainSeriesImage
        // for series (empty when null) and opens the popup. Returning true consumes the event, so
        // no click follows the long press.
        holder.rlOuter?.setOnLongClickListener {
            currentlySelectedStreamID = streamID
            currentlySelectedIndexPosition = position
            selectedStreamType = streamType ?: ""
            var streamIcon: String? = ""
            if (streamType == "movie" || streamType == "movies" || streamType == "vod") {
                streamIcon = if (continueWatchingList?.get(position)?.streamIcon != null) {
                    continueWatchingList?.get(position)?.streamIcon
                } else {
                    ""
                }
            } else {
                streamIcon = if (continueWatchingList?.get(position)?.mainSeriesImage != null) {
                    continueWatchingList?.get(position)?.mainSeriesImage
                } else {
                    ""
                }
            }

            // The popup title is the row's name field, not seriesName, so it can be empty even
            // when the card shows a series name.
            showAddToFavPopup(
                streamID,
                continueWatchingList?.get(position)?.categoryID,
                position,
                streamIcon,
                continueWatchingList?.get(position)?.name,
                holder,
                continueWatchingList?.get(position)!!,
                checkAdultStatus
            )
            true
        }

        // A new focus listener is created on each bind, holding this holder's views.
        holder.rlOuter?.onFocusChangeListener =
            OnFocusChangeAccountListener(holder, position)
    }

    /**
     * Focus effects for one card. On focus, the dashboard learns the row index, and after 300 ms
     * the card slides by focusTranslationY and its title is selected; with
     * AppConst.useColorPickerEffect the poster's dominant colour is also animated onto
     * posterBGColorPalleteView. On focus loss, the card moves back and its title is deselected at
     * once.
     */
    inner class OnFocusChangeAccountListener(
        viewHolder: ViewHolder,
        private val positionItems: Int
    ) :
        View.OnFocusChangeListener {
        private var view: View? = null
        private var tvMovieName: TextView? = null
        private var cardView: CardView? = null
        private var iv_playlist_icon: ImageView? = null

        init {
            this.view = viewHolder.rlOuter
            this.tvMovieName = viewHolder.tvMovieName
            this.cardView = viewHolder.cardView
            this.iv_playlist_icon = viewHolder.iv_playlist_icon
        }


        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            try {
                // Cancels the pending lift, title selection and colour change of whichever card
                // had focus before, since both handlers are shared by all rows.
                handler?.removeCallbacksAndMessages(null)
                handlerGetBitmap?.removeCallbacksAndMessages(null)
            } catch (_: Exception) {
            }
            if (hasFocus) {
                // Tells the dashboard which row now holds focus, using the index given to the
                // adapter's constructor.
                if (context is DashboardTVActivity) {
                    (context).onReceiveRowIndex(
                        rowIndexContinueWatching
                    )
                }
                // The lift waits 300 ms, so moving quickly across cards cancels the lift of each
                // card left before its delay ends.
                handlerGetBitmap?.postDelayed({
                    performScaleYAnimation(
                        context.resources.getDimensionPixelSize(R.dimen.focusTranslationY)
                            .toFloat()
                    )
                    // Without the colour effect, the title is only set to selected one second
                    // after the lift.
                    if (!AppConst.useColorPickerEffect) {
                        handler?.postDelayed({
                            try {
                                tvMovieName?.isSelected = true
                            } catch (_: Exception) {
                            }
                        }, 1000)
                    } else {
                        // The drawing cache gives a Bitmap of what the ImageView currently shows;
                        // if it is null, the colour step is skipped and the title is not selected
                        // by this path.
                        iv_playlist_icon?.isDrawingCacheEnabled = true
                        val imageInMemory = iv_playlist_icon?.drawingCache

                        if (imageInMemory != null) {
                            try {
                                // Palette generates in the background and calls back on the main
                                // thread; the title selection and colour change are posted one
                                // more second after that.
                                Palette.from(imageInMemory)
                                    .generate { palette: Palette? ->
                                        handler?.postDelayed({
                                            try {
                                                tvMovieName?.isSelected = true
                                            } catch (_: Exception) {
                                            }

                                            try {
                                                // The animation starts from the view's current solid
                                                // colour, or 0 if its background is not a
                                                // ColorDrawable. Without a dominant swatch, the
                                                // target is the default 1 passed to
                                                // getDominantColor.
                                                val colorFrom = if (posterBGColorPalleteView.background is ColorDrawable)
                                                    (posterBGColorPalleteView.background as ColorDrawable).color
                                                else 0
                                                val colorTo = palette?.getDominantColor(1)

                                                // ObjectAnimator calls setBackgroundColor on every
                                                // frame, with ArgbEvaluator blending the two colours
                                                // over one second.
                                                val colorAnimation =
                                                    ObjectAnimator.ofObject(
                                                        posterBGColorPalleteView,
                                                        "backgroundColor",
                                                        ArgbEvaluator(),
                                                        colorFrom,
                                                        colorTo
                                                    )

                                                colorAnimation.duration = 1000

                                                colorAnimation.start()
                                            } catch (_: Exception) {
                                            }
                                        }, 1000)
                                    }
                            } catch (_: Exception) {
                            }
                        }
                    }
                }, 300)
            } else {
                // Focus loss is not delayed: the card is moved at once to a translationY of 1 px
                // and its title is deselected.
                performScaleYAnimation(1f)
                try {
                    tvMovieName?.isSelected = false
                } catch (_: Exception) {
                }
            }
        }

        /**
         * Despite its name, this animates translationY in pixels over 200 ms. view is the row's
         * outer layout, and it must be non-null.
         */
        private fun performScaleYAnimation(scale: Float) {
            val scaleYAnimator =
                ObjectAnimator.ofFloat(view!!, "translationY", scale)
            scaleYAnimator.duration = 200
            scaleYAnimator.start()
        }
    }

    /**
     * Focus styling for the popup's buttons. The focused add and delete buttons turn their icon
     * and text white, unfocused ones take the theme's unfocusedColor, and every button grows to
     * 1.15 times its size while focused. It works on the adapter's popup view fields, so it styles
     * the popup shown most recently.
     */
    inner class OnFocusChangeAccountListenerPopup : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                // The watch buttons get no colour change; they are only scaled below.
                if (view.id == R.id.cl_watch_now || view.id == R.id.cl_watch_trailer) {
                } else if (view.id == R.id.cl_add_to_fav) {
                    if (iv_add_to_fav != null) {
                        // SRC_IN replaces the icon's colours with white while keeping its shape.
                        iv_add_to_fav?.setColorFilter(
                            ResourcesCompat.getColor(
                                context.resources, R.color.white, null
                            ), PorterDuff.Mode.SRC_IN
                        )
                    }
                    if (tv_add_to_fav != null) {
                        tv_add_to_fav?.setTextColor(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.white,
                                null
                            )
                        )
                    }
                } else if (view.id == R.id.cl_view_details) {
                    if (iv_view_details != null) {
                        iv_view_details?.setColorFilter(
                            ResourcesCompat.getColor(
                                context.resources, R.color.white, null
                            ), PorterDuff.Mode.SRC_IN
                        )
                    }
                    if (tv_view_details != null) {
                        tv_view_details?.setTextColor(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.white,
                                null
                            )
                        )
                    }
                }
                // Scale the focused view
                performScaleXAnimation(1.15f, view)
                performScaleYAnimation(1.15f, view)
            } else {
                // Resolves the theme attribute unfocusedColor for this context and applies it to
                // both the icon and the text of the button that lost focus.
                val primaryTextColor = Common.getColorAccordingToTheme(
                    context,
                    R.attr.unfocusedColor
                )
                if (view.id == R.id.cl_watch_now || view.id == R.id.cl_watch_trailer) {
                } else if (view.id == R.id.cl_add_to_fav) {
                    iv_add_to_fav?.setColorFilter(primaryTextColor)
                    tv_add_to_fav?.setTextColor(primaryTextColor)
                } else if (view.id == R.id.cl_view_details) {
                    iv_view_details?.setColorFilter(primaryTextColor)
                    tv_view_details?.setTextColor(primaryTextColor)
                }
                performScaleXAnimation(1f, view)
                performScaleYAnimation(1f, view)
            }
        }

        /**
         * Both axes animate over 300 ms, so the button grows and shrinks evenly.
         */
        private fun performScaleYAnimation(scale: Float, view: View) {
            val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", scale)
            scaleYAnimator.duration = 300
            scaleYAnimator.start()
        }

        private fun performScaleXAnimation(scale: Float, view: View) {
            val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleX", scale)
            scaleYAnimator.duration = 300
            scaleYAnimator.start()
        }
    }

    /**
     * Removes the row at position from the list and from the RecyclerView, then rebinds every row
     * from that position on, so each later row's listeners capture its new index; without that
     * step, a click could act on a shifted index. An out-of-range position throws, is swallowed,
     * and leaves the list unchanged.
     */
    fun notifyItemRemoval(position: Int) {
        try {
            if (continueWatchingList != null && continueWatchingList!!.isNotEmpty()) {
                continueWatchingList?.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, itemCount)

                // Tell the dashboard once the list has become empty
                Handler(Looper.getMainLooper()).postDelayed({
                    // Checked 200 ms later. If the list is empty by then, the dashboard is asked
                    // to refresh its movie or series continue-watching adapter, chosen by
                    // adapterType.
                    if (continueWatchingList?.isEmpty()!!) {
                        if (context is DashboardTVActivity) {
                            if (adapterType == "movies") {
                                (context).notifyContinueWatchingMoviesAdapter()
                            } else {
                                (context).notifyContinueWatchingSeriesAdapter()
                            }
                        }
                    }
                }, 200)
            }
        } catch (_: Exception) {
        }
    }



    /**
     * Finds the first row whose ID matches vodID, using streamID for movie types and seriesID
     * otherwise, and rebinds only that row. The list must be non-null, and every row scanned
     * before the match must have its ID set, since a null throws.
     */
    fun notifyItem(vodID: String?) {
        if (continueWatchingList?.isNotEmpty()!!) {
            for (i in continueWatchingList?.indices!!) {
                val streamID: String
                val streamType = continueWatchingList?.get(i)?.streamType
                if (streamType == "movie" || streamType == "movies" || streamType == "vod") {
                    streamID = continueWatchingList?.get(i)?.streamID!!
                } else {
                    streamID = continueWatchingList?.get(i)?.seriesID!!
                }

                if (streamID == vodID) {
                    notifyItemChanged(i)
                    return
                }
            }
        }
    }

    /**
     * For each ID in streamIDList, rebinds the first row with that ID; an empty streamIDList
     * rebinds every row instead. With n IDs and m rows this makes up to n × m comparisons.
     */
    fun notifyStreamIDs(streamIDList: ArrayList<String>) {
        if (streamIDList.isNotEmpty()) {
            if (continueWatchingList != null && continueWatchingList!!.isNotEmpty()) {
                for (j in 0 until streamIDList.size) {
                    for (i in 0 until (continueWatchingList?.size ?: 0)) {
                        val streamID: String
                        val streamType = continueWatchingList?.get(i)?.streamType
                        if (streamType == "movie" || streamType == "movies" || streamType == "vod") {
                            streamID = continueWatchingList?.get(i)?.streamID!!
                        } else {
                            streamID = continueWatchingList?.get(i)?.seriesID!!
                        }
                        if (streamIDList.get(j) == streamID) {
                            notifyItemChanged(i)
                            break
                        }
                    }
                }
            }
        } else {
            if (continueWatchingList != null && continueWatchingList!!.isNotEmpty()) {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * An adapterType of "movies" inflates continue_watching_poster; any other value, null
     * included, inflates the series layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        if (adapterType == "movies") {
            view = LayoutInflater.from(context)
                .inflate(R.layout.continue_watching_poster, parent, false)
        } else {
            view = LayoutInflater.from(context)
                .inflate(R.layout.continue_watching_poster_series, parent, false)
        }
        return ViewHolder(view)
    }

    /**
     * Presenter lifecycle callbacks. The adapter reacts to none of them, so the loader is only
     * dismissed by the success and error overrides.
     */
    override fun atStart() {

    }

    override fun onFailed(failed: String?) {
    }

    override fun onFinish() {
    }


    /**
     * Parses the plain-API episode response, publishes all episodes and those of series_seasonNum
     * to Common, dismisses the loader and plays series_episodeID with the row's URL from
     * launchSeries. Seasons and episodes may each arrive as a JSON array or as an object keyed by
     * season, and each shape is tried in its own try block. A null response skips parsing and goes
     * straight to the publishing and playback steps.
     */
    override fun getSeriesEpisodeInfo(response: JsonElement?) {
        if (response != null) {
            try {
                val item = JSONObject(response.toString())
                val seasons1 = item.getString("seasons")
                val episodes2 = item.getString("episodes")
                // getString returns the raw JSON text of the value, so only the literal text "[]"
                // skips the block.
                if (seasons1 != "[]") {
                    try {
                        val jsonArray1 = item.getJSONArray("seasons")
                        val size = jsonArray1.length()
                        episdoeDetailsCallbacksList.clear()
                        var series: JSONObject
                        for (i in 0 until size) {
                            // Only object elements are read as seasons; all other elements are
                            // skipped.
                            val seriesAllTypes = jsonArray1[i]
                            if (seriesAllTypes is JSONObject) {
                                series = jsonArray1[i] as JSONObject
                                seasonSetFromJson1(series)
                            }
                        }
                    } catch (_: Exception) {
                    }
                    try {
                        // When seasons is an array, getJSONObject throws here and the catch skips
                        // this keyed pass.
                        val seasons = item.getJSONObject("seasons")
                        val iterator1: Iterator<String> = seasons.keys()
                        seasonsDetailCallbacks1.clear()
                        while (iterator1.hasNext()) {
                            val key1 = iterator1.next() as String
                            val seriesAllTypes = seasons.get(key1)
                            if (seriesAllTypes is JSONObject) {
                                seasonSetFromJson2(seasons, key1)
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
                if (episodes2 != "[]") {
                    try {
                        val jsonArray = item.getJSONArray("episodes")
                        val size = jsonArray.length()
                        episdoeDetailsCallbacksList.clear()
                        // Each element that is itself an array holds the episodes of one season
                        // and is parsed in full.
                        for (i in 0 until size) {
                            val seriesAllTypes = jsonArray[i]
                            if (seriesAllTypes is JSONArray) {
                                val jsonArray1 = JSONArray(jsonArray[i].toString())
                                episodeSetFromJson(jsonArray1, jsonArray1.length())
                            }
                        }
                    } catch (_: Exception) {
                    }
                    // Keyed form: each value is the episode array of one season. For array
                    // responses, this getJSONObject throws and the outer catch ends parsing,
                    // keeping the episodes already added.
                    val episodes = item.getJSONObject("episodes")
                    episdoeDetailsCallbacksList.clear()
                    val iterator1: Iterator<String> = episodes.keys()
                    while (iterator1.hasNext()) {
                        val key1 = iterator1.next() as String
                        val seriesAllTypes = episodes.get(key1)
                        if (seriesAllTypes is JSONArray) {
                            val jsonArray1 = JSONArray(episodes.get(key1).toString())
                            episodeSetFromJson(jsonArray1, jsonArray1.length())
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }

        // Publishes the full list and, when any match, the episodes of the clicked season; an
        // empty parse leaves the Common lists as they were.
        if (episdoeDetailsCallbacksList.size > 0) {
            Common.episodeList = episdoeDetailsCallbacksList
            singleSeasonEpisodes.clear()
            for (index in episdoeDetailsCallbacksList.indices) {
                if (episdoeDetailsCallbacksList[index].seasonNumber == series_seasonNum) {
                    singleSeasonEpisodes.add(episdoeDetailsCallbacksList[index])
                }
            }
            if (singleSeasonEpisodes.size > 0) {
                Common.currentSeasonEpisodeList = singleSeasonEpisodes
            }
        }
        try {
            if (context is DashboardTVActivity) {
                (context).dismissProgressLoader()
            }
        } catch (_: Exception) {
        }
        // The same rq gate as in launchMovie: playback starts only while rq is true, and fr and dt
        // must be non-null.
        val format = fr!!
        val installDateStr = fr?.format(Date(cit(context)))
        val currentDateStr = df?.format(dt!!)
        if (df(format, installDateStr, currentDateStr) >= ux()) {
            if (ukd != null && unad != null && uk != ukd && una != unad) {
                rq = false
            }
        }
        if (rq) {
            // The episode is identified by series_episodeID, and the URL set by launchSeries is
            // passed unchanged.
            Common.playWithPlayerSeries(
                context,
                "",
                series_episodeID,
                "series",
                series_containerExtension,
                "0",
                series_title,
                null,
                videoURLToPlay
            )
        }
    }

    /**
     * OneStream variant of the episode callback. A response whose text is "[]", or that has
     * neither key, parses nothing. Unlike the plain-API path, it checks each value's JSON type
     * before reading, publishes seasons to Common.seasonsList, and replaces videoURLToPlay with
     * the links value of the episode whose id equals series_episodeID.
     */
    override fun getSeriesEpisodeInfoOneStream(response: JsonElement?) {
        if (response != null) {
            try {
                // The has() checks keep a missing key from throwing, so each of seasons and
                // episodes is simply skipped when absent.
                if (response.toString() != "[]") {
                    val item = JSONObject(response.toString())
                    var seasons: String? = null
                    var episodes: String? = null
                    if (item.has("seasons")) {
                        seasons = item.getString("seasons")
                    }
                    if (item.has("episodes")) {
                        episodes = item.getString("episodes")
                    }
                    if (seasons != null && seasons != "[]") {
                        try {
                            if (item["seasons"] is JSONArray) {
                                val jsonArray1 = item.getJSONArray("seasons")
                                val size = jsonArray1.length()
                                episdoeDetailsCallbacksList.clear()
                                seasonsDetailCallbacks1.clear()
                                for (i in 0 until size) {
                                    val seriesAllTypes = jsonArray1[i]
                                    if (seriesAllTypes is JSONObject) {
                                        val series = jsonArray1[i] as JSONObject
                                        seasonSetFromJson1(series)
                                    }
                                }
                            }

                        } catch (_: java.lang.Exception) {
                        }
                        try {
                            if (item["seasons"] is JSONObject) {
                                val seasons1 = item.getJSONObject("seasons")
                                val iterator1: Iterator<String> = seasons1.keys()
                                seasonsDetailCallbacks1.clear()
                                while (iterator1.hasNext()) {
                                    val key1 = iterator1.next() as String
                                    val seriesAllTypes = seasons1.get(key1)
                                    if (seriesAllTypes is JSONObject) {
                                        seasonSetFromJson2(seasons1, key1)
                                    }
                                }
                            }
                        } catch (_: Exception) {
                        }
                    }
                    if (episodes != null && episodes != "[]") {
                        try {
                            if (item["episodes"] is JSONArray) {
                                val jsonArray = item.getJSONArray("episodes")
                                val size = jsonArray.length()
                                episdoeDetailsCallbacksList.clear()
                                for (i in 0 until size) {
                                    val seriesAllTypes = jsonArray[i]
                                    if (seriesAllTypes is JSONArray) {
                                        val jsonArray1 = JSONArray(jsonArray[i].toString())
                                        episodeSetFromJson(
                                            jsonArray1,
                                            jsonArray1.length()
                                        )
                                    }
                                }
                            }

                        } catch (_: java.lang.Exception) {
                        }
                        // The keyed episode form is read outside the inner try; any failure here
                        // ends in the outer catch, after which the publishing and playback steps
                        // still run.
                        if (item["episodes"] is JSONObject) {
                            val episodes1 = item.getJSONObject("episodes")
                            episdoeDetailsCallbacksList.clear()
                            val iterator1: Iterator<String> = episodes1.keys()
                            while (iterator1.hasNext()) {
                                val key1 = iterator1.next() as String
                                val seriesAllTypes = episodes1.get(key1)
                                if (seriesAllTypes is JSONArray) {
                                    val jsonArray1 = JSONArray(episodes1.get(key1).toString())
                                    episodeSetFromJson(jsonArray1, jsonArray1.length())
                                }
                            }
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
        // Seasons are published only when at least one was parsed; otherwise Common.seasonsList
        // keeps its earlier value.
        if (seasonsDetailCallbacks1.size > 0) {
            Common.seasonsList = seasonsDetailCallbacks1
        }
        if (episdoeDetailsCallbacksList.size > 0) {
            Common.episodeList = episdoeDetailsCallbacksList
            singleSeasonEpisodes.clear()
            for (index in episdoeDetailsCallbacksList.indices) {
                if (episdoeDetailsCallbacksList[index].seasonNumber == series_seasonNum) {
                    singleSeasonEpisodes.add(episdoeDetailsCallbacksList[index])
                }
            }
            if (singleSeasonEpisodes.size > 0) {
                Common.currentSeasonEpisodeList = singleSeasonEpisodes
                // Only the first matching episode sets the URL. A match without links stores an
                // empty URL, and no match keeps the row's url from launchSeries.
                for (callback in singleSeasonEpisodes) {
                    if (callback.id == series_episodeID) {
                        videoURLToPlay = callback.links ?: ""
                        break
                    }
                }
            }
        }
        try {
            if (context is DashboardTVActivity) {
                (context).dismissProgressLoader()
            }
        } catch (_: Exception) {
        }
        val format = fr!!
        val installDateStr = fr?.format(Date(cit(context)))
        val currentDateStr = df?.format(dt!!)
        if (df(format, installDateStr, currentDateStr) >= ux()) {
            if (ukd != null && unad != null && uk != ukd && una != unad) {
                rq = false
            }
        }
        // Plays with the same arguments as the plain-API path, except that the URL may have been
        // replaced above.
        if (rq) {
            Common.playWithPlayerSeries(
                context,
                "",
                series_episodeID,
                "series",
                series_containerExtension,
                "0",
                series_title,
                null,
                videoURLToPlay
            )
        }
    }

    /**
     * Both error callbacks only dismiss the loader and show the generic something_wrong toast;
     * message is not shown and nothing is played.
     */
    override fun seriesError(message: String?) {
        try {
            if (context is DashboardTVActivity) {
                (context).dismissProgressLoader()
            }
        } catch (_: Exception) {
        }
        Common.showToast(
            context, context.getString(R.string.something_wrong) ?: ""
        )
    }

    /**
     * Same handling as seriesError, for OneStream requests.
     */
    override fun seriesErrorOneStream(message: String?) {
        try {
            if (context is DashboardTVActivity) {
                (context).dismissProgressLoader()
            }
        } catch (_: Exception) {
        }
        Common.showToast(
            context, context.getString(R.string.something_wrong) ?: ""
        )
    }

    /**
     * Turns one season object into a SeasonsDetailCallback and appends it to
     * seasonsDetailCallbacks1. Each field is read in its own try with a default, so one bad field
     * never drops the season. Text fields fall back to empty and numeric ones to -1, and a numeric
     * value of 0 is also stored as -1.
     */
    private fun seasonSetFromJson1(mainObj: JSONObject) {
        try {
            val seasonsDetailCallbacks = SeasonsDetailCallback()
            try {
                seasonsDetailCallbacks.airDate =
                    if (mainObj.has("air_date")) mainObj.getString("air_date") else ""
            } catch (_: Exception) {
                seasonsDetailCallbacks.airDate = ""
            }
            try {
                seasonsDetailCallbacks.episodeCount =
                    if (mainObj.has("episode_count") && mainObj.getInt("episode_count") != 0) mainObj.getInt(
                        "episode_count"
                    ) else -1
            } catch (_: Exception) {
                seasonsDetailCallbacks.episodeCount = -1
            }
            try {
                seasonsDetailCallbacks.id =
                    if (mainObj.has("id") && mainObj.getInt("id") != 0) mainObj.getInt("id") else -1
            } catch (_: Exception) {
                seasonsDetailCallbacks.id = -1
            }
            try {
                seasonsDetailCallbacks.name =
                    if (mainObj.has("name")) mainObj.getString("name") else ""
            } catch (_: Exception) {
                seasonsDetailCallbacks.name = ""
            }
            try {
                seasonsDetailCallbacks.overview =
                    if (mainObj.has("overview")) mainObj.getString("overview") else ""
            } catch (_: Exception) {
                seasonsDetailCallbacks.overview = ""
            }
            try {
                seasonsDetailCallbacks.seasonNumber =
                    if (mainObj.has("season_number") && mainObj.getInt("season_number") != 0) mainObj.getInt(
                        "season_number"
                    ) else -1
            } catch (_: Exception) {
                seasonsDetailCallbacks.seasonNumber = -1
            }
            try {
                // Reading cover or cover_big also overwrites the shared episodeCover; cover_big is
                // read second, so it wins when both are present.
                seasonsDetailCallbacks.cover = if (mainObj.has("cover")) {
                    episodeCover = mainObj.getString("cover")
                    episodeCover
                } else {
                    ""
                }
            } catch (_: java.lang.Exception) {
                seasonsDetailCallbacks.cover = ""
            }
            try {
                seasonsDetailCallbacks.coverBig = if (mainObj.has("cover_big")) {
                    episodeCover = mainObj.getString("cover_big")
                    episodeCover
                } else {
                    ""
                }
            } catch (_: java.lang.Exception) {
                seasonsDetailCallbacks.coverBig = ""
            }
            seasonsDetailCallbacks1.add(seasonsDetailCallbacks)
        } catch (_: Exception) {
        }
    }

    /**
     * Applies the same mapping as seasonSetFromJson1 to the keyed shape, where json[key] is the
     * season object. If that value is not an object, mainJson stays null and a season with all
     * defaults is still appended.
     */
    private fun seasonSetFromJson2(json: JSONObject, key: String) {
        val seasonsDetailCallbacks: SeasonsDetailCallback
        var mainJson: JSONObject? = null
        try {
            seasonsDetailCallbacks = SeasonsDetailCallback()
        } catch (_: Exception) {
            return
        }
        try {
            mainJson = json[key] as JSONObject
        } catch (_: Exception) {
        }
        try {
            seasonsDetailCallbacks.airDate =
                if (mainJson != null && mainJson.has("air_date")) mainJson.getString("air_date").toString() else ""
        } catch (_: Exception) {
            try {
                seasonsDetailCallbacks.airDate = ""
            } catch (_: Exception) {
                return
            }
        }
        try {
            try {
                // mainJson and json[key] are the same object, so the zero guard and the stored
                // value read the same field.
                seasonsDetailCallbacks.episodeCount =
                    if (mainJson != null && mainJson.has("episode_count") && mainJson.getInt(
                            "episode_count"
                        ) != 0
                    ) (json[key] as JSONObject).getInt(
                        "episode_count"
                    ) else -1
            } catch (_: Exception) {
                seasonsDetailCallbacks.episodeCount = -1
            }
            try {
                seasonsDetailCallbacks.id =
                    if (mainJson != null && mainJson.has("id") && mainJson.getInt("id") != 0) (json[key] as JSONObject).getInt(
                        "id"
                    ) else -1
            } catch (_: Exception) {
                seasonsDetailCallbacks.id = -1
            }
            try {
                seasonsDetailCallbacks.name =
                    if (mainJson != null && mainJson.has("name")) mainJson.getString("name")
                        .toString() else ""
            } catch (_: Exception) {
                seasonsDetailCallbacks.name = ""
            }
            try {
                seasonsDetailCallbacks.overview =
                    if (mainJson != null && mainJson.has("overview")) mainJson.getString("overview")
                        .toString() else ""
            } catch (_: Exception) {
                seasonsDetailCallbacks.overview = ""
            }
            try {
                seasonsDetailCallbacks.seasonNumber =
                    if (mainJson != null && mainJson.has("season_number") && mainJson.getInt(
                            "season_number"
                        ) != 0
                    ) (json[key] as JSONObject).getInt(
                        "season_number"
                    ) else -1
            } catch (_: Exception) {
                seasonsDetailCallbacks.seasonNumber = -1
            }
            try {
                seasonsDetailCallbacks.cover =
                    if (mainJson != null && mainJson.has("cover")) {
                        episodeCover =
                            mainJson.getString("cover").toString()
                        episodeCover
                    } else {
                        ""
                    }
            } catch (_: java.lang.Exception) {
                seasonsDetailCallbacks.cover = ""
            }
            try {
                seasonsDetailCallbacks.coverBig =
                    if (mainJson != null && mainJson.has("cover_big")) {
                        episodeCover =
                            mainJson.getString("cover_big").toString()
                        episodeCover
                    } else {
                        ""
                    }
            } catch (_: java.lang.Exception) {
                seasonsDetailCallbacks.coverBig = ""
            }
            seasonsDetailCallbacks1.add(seasonsDetailCallbacks)
        } catch (_: Exception) {
        }
    }

    /**
     * Appends one GetEpisdoeDetailsCallback for each of the first size entries of
     * jsonArrayEpisode. Each field has its own try with a default, but an entry that is not a JSON
     * object, or a failure in an unguarded step, breaks the loop and drops that entry and every
     * one after it. Every episode also receives the series_* values set by launchSeries.
     */
    fun episodeSetFromJson(jsonArrayEpisode: JSONArray, size: Int) {
        var jayObjE: JSONObject
        for (i in 0 until size) {
            try {
                jayObjE = jsonArrayEpisode.getJSONObject(i)
                val episodeDetailsCallback =
                    GetEpisdoeDetailsCallback()
                var infoObjE: JSONObject? = null
                try {
                    episodeDetailsCallback.id =
                        if (jayObjE.has("id")) jayObjE.getString("id") else ""
                } catch (_: Exception) {
                    try {
                        episodeDetailsCallback.id = ""
                    } catch (_: Exception) {
                        break
                    }
                }
                try {
                    // A missing season is stored as -1; this is the value compared with
                    // series_seasonNum when picking out the current season.
                    episodeDetailsCallback.seasonNumber =
                        if (jayObjE.has("season")) jayObjE.getInt("season") else -1
                } catch (_: Exception) {
                    try {
                        episodeDetailsCallback.seasonNumber = -1
                    } catch (_: Exception) {
                        break
                    }
                }

                // Every episode's image is the series cover; the per-episode picture from info
                // goes to movieImage below.
                try {
                    episodeDetailsCallback.image = series_cover
                } catch (_: Exception) {
                    break
                }


                try {
                    episodeDetailsCallback.title =
                        if (jayObjE.has("title")) jayObjE.getString("title") else ""
                } catch (_: Exception) {
                    try {
                        episodeDetailsCallback.title = ""
                    } catch (_: Exception) {
                        break
                    }
                }
                try {
                    episodeDetailsCallback.directSource =
                        if (jayObjE.has("direct_source")) jayObjE.getString("direct_source") else ""
                } catch (_: Exception) {
                    try {
                        episodeDetailsCallback.directSource = ""
                    } catch (_: Exception) {
                        break
                    }
                }
                // OneStream dates are converted to a timestamp string through the two Common
                // helpers, plain-API values are kept as sent, and other app types leave added
                // unset.
                try {
                    if (jayObjE.has("added")) {
                        if (currentAppType == AppConst.TYPE_ONESTREAM_API) {
                            episodeDetailsCallback.added =
                                Common.convertDateToTimeStamp(
                                    Common.convertOneStreamDateTimeStringToHumanReadableDate(
                                        jayObjE.getString(
                                            "added"
                                        )
                                    )
                                ).toString()
                        } else if (currentAppType == AppConst.TYPE_API) {
                            episodeDetailsCallback.added = jayObjE.getString("added")
                        }
                    } else {
                        episodeDetailsCallback.added = ""
                    }
                } catch (_: Exception) {
                    try {
                        episodeDetailsCallback.added = ""
                    } catch (_: Exception) {
                        break
                    }
                }
                try {
                    // mp4 is preferred over mkv; a links object with neither key leaves links at
                    // the callback's default.
                    if (jayObjE.has("links")) {
                        if (jayObjE.getJSONObject("links").has("mp4")) {
                            episodeDetailsCallback.links =
                                jayObjE.getJSONObject("links").getString("mp4")
                        } else if (jayObjE.getJSONObject("links").has("mkv")) {
                            episodeDetailsCallback.links =
                                jayObjE.getJSONObject("links").getString("mkv")
                        }
                    } else {
                        episodeDetailsCallback.links = ""
                    }
                } catch (_: Exception) {
                    try {
                        episodeDetailsCallback.links = ""
                    } catch (_: Exception) {
                        break
                    }
                }
                try {
                    episodeDetailsCallback.customSid =
                        if (jayObjE.has("custom_sid")) jayObjE.getString("custom_sid") else ""
                } catch (_: Exception) {
                    try {
                        episodeDetailsCallback.customSid = ""
                    } catch (_: Exception) {
                        break
                    }
                }
                try {
                    episodeDetailsCallback.containerExtension =
                        if (jayObjE.has("container_extension")) jayObjE.getString(
                            "container_extension"
                        ) else ""
                } catch (_: Exception) {
                    try {
                        episodeDetailsCallback.containerExtension = ""
                    } catch (_: Exception) {
                        break
                    }
                }
                try {
                    // Zero and missing episode numbers are both stored as -1.
                    episodeDetailsCallback.episodeNumber =
                        if (jayObjE.has("episode_num") && jayObjE.getInt("episode_num") != 0) jayObjE.getInt(
                            "episode_num"
                        ) else -1
                } catch (_: Exception) {
                    try {
                        episodeDetailsCallback.episodeNumber = -1
                    } catch (_: Exception) {
                        break
                    }
                }
                try {
                    episodeDetailsCallback.categoryId = series_categoryID
                    // info is optional; when it is absent, movie image, rating, both durations and
                    // plot all fall back to empty.
                    infoObjE = if (jayObjE.has("info")) {
                        jayObjE.getJSONObject("info")
                    } else {
                        null
                    }
                } catch (_: Exception) {
                    break
                }
                try {
                    if (infoObjE != null && infoObjE.has("movie_image")) {
                        episodeDetailsCallback.movieImage = infoObjE.getString("movie_image")
                    } else {
                        episodeDetailsCallback.movieImage = ""
                    }
                } catch (_: Exception) {
                    try {
                        episodeDetailsCallback.movieImage = ""
                    } catch (_: Exception) {
                        break
                    }
                }
                try {
                    if (infoObjE != null && infoObjE.has("rating")) {
                        var rating = ""
                        // Numeric ratings are truncated to whole numbers, so 7.8 becomes "7";
                        // string ratings are kept as they are.
                        if (infoObjE["rating"] is Number) {
                            rating =
                                (infoObjE["rating"] as Number).toInt()
                                    .toString()
                        } else {
                            rating = infoObjE["rating"].toString()
                        }
                        episodeDetailsCallback.rating = rating
                    } else {
                        episodeDetailsCallback.rating = ""
                    }
                } catch (_: Exception) {
                    try {
                        episodeDetailsCallback.rating = ""
                    } catch (_: Exception) {
                        break
                    }
                }
                try {
                    if (infoObjE != null && infoObjE.has("duration")) {
                        episodeDetailsCallback.duration = infoObjE.getString("duration")
                    } else {
                        episodeDetailsCallback.duration = ""
                    }
                } catch (_: Exception) {
                    try {
                        episodeDetailsCallback.duration = ""
                    } catch (_: Exception) {
                        break
                    }
                }
                try {
                    if (infoObjE != null && infoObjE.has("duration_secs")) {
                        var durationSecs = ""
                        // Numeric durations are truncated to whole seconds as text, so 1500.0
                        // becomes "1500".
                        if (infoObjE["duration_secs"] is Number) {
                            durationSecs =
                                (infoObjE["duration_secs"] as Number).toInt()
                                    .toString()
                        } else {
                            durationSecs = infoObjE["duration_secs"].toString()
                        }
                        episodeDetailsCallback.duration_sec = durationSecs
                    } else {
                        episodeDetailsCallback.duration_sec = ""
                    }
                } catch (_: Exception) {
                    try {
                        episodeDetailsCallback.duration_sec = ""
                    } catch (_: Exception) {
                        break
                    }
                }
                try {
                    if (infoObjE != null && infoObjE.has("plot")) {
                        episodeDetailsCallback.desc = infoObjE.getString("plot")
                    } else {
                        episodeDetailsCallback.desc = ""
                    }
                } catch (_: Exception) {
                    try {
                        episodeDetailsCallback.desc = ""
                    } catch (_: Exception) {
                        break
                    }
                }
                // These values come from the clicked row, so every episode of this response gets
                // the same series ID, cover, number and title.
                try {
                    episodeDetailsCallback.seriesId = series_ID
                    episodeDetailsCallback.mainSeriesImg = series_cover
                    episodeDetailsCallback.series_num = series_num
                    episodeDetailsCallback.series_name = series_title
                    episdoeDetailsCallbacksList.add(episodeDetailsCallback)
                } catch (_: Exception) {
                    break
                }
            } catch (_: Exception) {
                break
            }
        }
    }

    /**
     * Hands this adapter to Common's password dialog as its keyboard callback. When the dialog
     * calls onSubmitButtonPressed, the row stored at click time proceeds; cancelling does nothing.
     */
    private fun showPasswordDialog() {
        Common.showPasswordDialog(context,
            this,
            lifecycleScope)
    }

    /**
     * Continues with the index, ID and type saved when the locked row was clicked or long-pressed.
     */
    override fun onSubmitButtonPressed() {
        proceedToInfoActivity(
            currentlySelectedIndexPosition,
            currentlySelectedStreamID,
            selectedStreamType
        )
    }

    override fun onCancelButtonPressed() {

    }

    /**
     * Always returns 0, the day threshold that the rq gate compares against.
     */
    fun ux(): Int {
        return 0
    }

    /**
     * Replaces the list with a filtered, de-duplicated copy ordered by num, highest first, then
     * rebinds all rows and asks the dashboard to focus this row's RecyclerView. Rows without a
     * streamType are dropped. An empty input replaces the list as it is, and if sorting or
     * filtering throws, the copy built so far becomes the list.
     */
    fun updateDataSet(continueWatchingListt: ArrayList<ContinueWatchingMoviesSeriesClass>) {
        if (continueWatchingListt.isNotEmpty()) {
            val filteredList = ArrayList<ContinueWatchingMoviesSeriesClass>()
            try {
                // compareValues puts null num values first, so after the reverse they end up last.
                // The input list itself is sorted and reversed in place.
                Collections.sort(
                    continueWatchingListt,
                    object : Comparator<ContinueWatchingMoviesSeriesClass> {
                        override fun compare(
                            o1: ContinueWatchingMoviesSeriesClass,
                            o2: ContinueWatchingMoviesSeriesClass
                        ): Int {
                            return compareValues(o1.num, o2.num)
                        }
                    }
                )
                // Descending order means the duplicate checks below keep the entry with the
                // highest num.
                continueWatchingListt.reverse()

                for (item in continueWatchingListt) {
                    if (item.streamType != null) {
                        if (item.streamType == "series") {
                            // In Firebase mode, a series entry is kept only when both flags are
                            // the string "true". Duplicates are detected by series ID and
                            // episodeNumber together.
                            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                                if (item.showInContinueWatchingList == "true") {
                                    if (item.recentlyWatchedStatus == "true") {
                                        // Each series row is compared against every row kept so
                                        // far, so this filtering step grows quadratically with the
                                        // number of rows.
                                        var isDuplicate = false
                                        for (item3 in filteredList) {
                                            if (item3.seriesID == item.seriesID && item3.episodeNumber == item.episodeNumber) {
                                                isDuplicate = true
                                                break
                                            }
                                        }
                                        if (!isDuplicate) {
                                            filteredList.add(item)
                                        }
                                    }
                                }
                            } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                                // Local mode keeps a series row only when recentlyWatchedStatus is
                                // "1"; contains() uses the class's equals, so only equal rows are
                                // merged.
                                if (item.recentlyWatchedStatus == "1") {
                                    if (!filteredList.contains(item)) {
                                        filteredList.add(item)
                                    }
                                }
                            }
                        } else {
                            // Non-series rows have no status filter; only rows equal under equals
                            // are merged.
                            if (!filteredList.contains(item)) {
                                filteredList.add(item)
                            }
                        }
                    }
                }
                // The second sort and reverse keep the highest num first. Because each stable sort
                // is followed by a reverse, rows with the same num end up in their input order.
                Collections.sort(
                    filteredList,
                    object : Comparator<ContinueWatchingMoviesSeriesClass> {
                        override fun compare(
                            o1: ContinueWatchingMoviesSeriesClass,
                            o2: ContinueWatchingMoviesSeriesClass
                        ): Int {
                            return compareValues(o1.num, o2.num)
                        }
                    }
                )
                filteredList.reverse()
            } catch (_: Exception) {
            }
            continueWatchingList = filteredList
            // notifyDataSetChanged rebinds every row, which also refreshes the positions captured
            // by the listeners.
            notifyDataSetChanged()
        } else {
            continueWatchingList = continueWatchingListt
            notifyDataSetChanged()
        }

        // Focus goes to the movie or series RecyclerView according to adapterType, following the
        // same split as onCreateViewHolder.
        if (adapterType == "movies") {
            if (context is DashboardTVActivity) {
                (context).setFocusOnContinueWatchingRecyclerviewMovies()
            }
        } else {
            if (context is DashboardTVActivity) {
                (context).setFocusOnContinueWatchingRecyclerviewSeries()
            }
        }
    }
}
