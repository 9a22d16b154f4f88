/*
 * Shows live TV channels in a RecyclerView and handles row highlighting, the adult-category lock,
 * favourites and programme guide (EPG) views for each row. onBindViewHolder reads each row from
 * filteredData and works out its lock state. It loads the logo with Glide, checks favourite status
 * in a coroutine and fills in the current programme from the shared EPG map. A click plays the
 * channel through the hosting activity, or, for a locked category, opens a password dialog whose
 * submit callback replays the saved click. A long click opens a popup that adds or removes a
 * favourite, removes a recently watched entry or shows a full EPG table. Favourite and recent
 * edits go to a Firebase Realtime Database path or to the local repository, depending on the app
 * storage preference mode.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Typeface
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
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.AppResources.color
import com.rennovo.sonicsmarterstvboxapp.AppResources.drawable
import com.rennovo.sonicsmarterstvboxapp.AppResources.id
import com.rennovo.sonicsmarterstvboxapp.AppResources.layout
import com.rennovo.sonicsmarterstvboxapp.AppResources.string
import com.rennovo.sonicsmarterstvboxapp.AppResources.style
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.rennovo.sonicsmarterstvboxapp.R
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * allLiveChannels is the unfiltered source that ItemFilter searches. listViewType "player" selects
 * the compact row layout. rootNode is the first child under firebaseDBReference for every Firebase
 * path used here. repo serves the local storage mode. Every coroutine started here runs in
 * lifecycleScope, so it is cancelled together with the host's lifecycle.
 */
class LiveTVChannelsAdapter(
    context: Context?,
    private var allLiveChannels: ArrayList<com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel?>,
    listViewType: String?,
    private val lifecycleScope: LifecycleCoroutineScope,
    firebaseDBReference: DatabaseReference?,
    rootNode: String,
    val repo: MyCustomRepositoryClass?
) : RecyclerView.Adapter<LiveTVChannelsAdapter.ViewHolder?>(), Filterable, CustomKeyboardCallbackListener {
    /**
     * Names the first child under firebaseDBReference; the favourite and recent paths are built
     * under it.
     */
    private val rootNode: String
    private val firebaseDBReference: DatabaseReference?
    val context: Context?
    private val mFilter = ItemFilter()
    /**
     * Compared with "player" in onCreateViewHolder; any other value, null included, selects the
     * default row layout.
     */
    private val listViewType: String?
    var filteredData: ArrayList<com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel?>?
    private var selectedPosition = -1
    /**
     * Together with selectedPosition and selectedHolder, set by the row click listener just before
     * the password dialog opens; onSubmitButtonPressed reads them later to unlock and play that
     * same row.
     */
    private var selectedContainer: ConstraintLayout? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Stream ID of the playing channel; onBindViewHolder highlights the row whose streamId equals
     * it, and an empty value highlights none.
     */
    var selectedChannelStreamID = ""
    /**
     * Holds "add" or "remove" for the open favourites popup; the popup's favourite button chooses
     * its action from this value when clicked.
     */
    private var addOrRemoveFavorite = ""
    /**
     * Kept so onFailedSmartersEpg can tell whether the full EPG dialog is still on screen before
     * switching it to the empty state.
     */
    private var popupWindowEPG: PopupWindow? = null
    /**
     * Views of the most recently opened favourites popup, kept as fields so
     * OnFocusChangeAccountListenerPopup can recolour them on focus changes.
     */
    private var tv_add_to_fav: TextView? = null
    private var tv_view_epg: TextView? = null
    private var iv_add_to_fav: ImageView? = null
    private var iv_view_epg: ImageView? = null
    /**
     * These three fields and tvDownloadingSmartersEPG point into the most recently inflated EPG
     * dialog; epgNotAvailable and the loading coroutine change their visibility.
     */
    private var empty_epg: TextView? = null
    private var progressBar: ProgressBar? = null
    private var tableLayout: TableLayout? = null
    private var tvDownloadingSmartersEPG: TextView? = null
    private var selectedHolder: ViewHolder? = null
    /**
     * Stream IDs the user has unlocked with the password; onSubmitButtonPressed clears the list
     * before adding, so it holds at most the one channel unlocked last.
     */
    var skippedChannelList = ArrayList<String?>()
    /**
     * One main-thread handler shared by all rows, so clearing its callbacks on a focus change also
     * cancels the delayed name selection still pending for a row that lost focus.
     */
    private var handlerCategoryNameScroller: Handler? = null
    /**
     * Index of the last focused row; focus events for the same index skip the activity updates,
     * and updateDataSet resets it to -1 so the first focus after a reload reports again.
     */
    var tempPosition = -1

    init {
        // filteredData starts as the same list object as allLiveChannels, so removeAt on
        // filteredData also shrinks allLiveChannels until the filter, updateList or updateDataSet
        // assigns a different list.
        filteredData = allLiveChannels
        this.listViewType = listViewType
        this.rootNode = rootNode
        handlerCategoryNameScroller = Handler(Looper.getMainLooper())
        this.firebaseDBReference = firebaseDBReference
        this.context = context
        // Copies the host activity's current stream ID so the playing channel is highlighted on
        // the first bind; a null or empty ID leaves the field "".
        if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
            if (context.getSelectedChannelStreamID() != null && context.getSelectedChannelStreamID()!!.isNotEmpty()) {
                selectedChannelStreamID = context.getSelectedChannelStreamID()!!
            }
        } else if (context is com.rennovo.sonicsmarterstvboxapp.activity.LiveTVChannelPlayerActivityIJK) {
            if (context.getSelectedChannelStreamID() != null && context.getSelectedChannelStreamID()!!.isNotEmpty()) {
                selectedChannelStreamID = context.getSelectedChannelStreamID()!!
            }
        }
        skippedChannelList.clear()
    }

    /**
     * Adds a favourite in Firebase mode by merging one key into the live favourites node, then
     * rebinds the row so its heart icon is refreshed. Any exception, including a null reference
     * when firebaseDBReference is null, is swallowed and nothing is written.
     */
    private fun addFavoriteIntoFirebaseRealtimeDatabase(
        streamID: String?,
        holder: ViewHolder,
        adapterPosition: Int
    ) {
        try {
            // Path is rootNode / PARENT_PATH_FAV / CHILD_PATH_LIVE; every favourite stream is a
            // child key under this node.
            val reference: DatabaseReference? = firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_LIVE)
            val addFav: MutableMap<String?, Any?> = HashMap()
            val dateInMilli = System.currentTimeMillis()
            // Stored value is whole seconds; for example 12,345 ms becomes 12.
            val date = dateInMilli / 1000
            addFav[streamID] = date
            // updateChildren changes only the streamID key and leaves other favourites in place.
            // The completion callback runs whether or not the write failed and schedules
            // notifyItemChanged 100 ms later on the main thread.
            reference!!.updateChildren(addFav) { databaseError: DatabaseError?, databaseReference: DatabaseReference ->
                Handler(Looper.getMainLooper()).postDelayed({ notifyItemChanged(adapterPosition) }, 100)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Hides the logo, programme text and progress bar with INVISIBLE rather than GONE, so the row
     * keeps its size while the lock overlay is visible; only the channel name stays shown.
     */
    private fun blockChannel(holder: ViewHolder?) {
        holder?.containerLock?.visibility = View.VISIBLE
        holder?.shadowTop?.visibility = View.GONE
        holder?.tvChannelName?.visibility = View.VISIBLE
        holder?.ivChannelLogo?.visibility = View.INVISIBLE
        holder?.tvProgramInfo?.visibility = View.INVISIBLE
        holder?.seekbarCurrentProgram?.visibility = View.INVISIBLE
    }

    // Returns "true" when the stream is a favourite and updates the heart icon on the main thread
    suspend fun checkFavoriteStatus(
        holder: ViewHolder,
        streamID: String,
        streamType: String,
        categoryID: String
    ): String {
        // Returns "true" or "". In Firebase mode it scans the in-memory
        // AppConst.liveFavouritesList; in local mode it queries the repository on the IO
        // dispatcher. If neither mode matches, or an exception is thrown, the heart is left
        // untouched and "" is returned.
        var isFavorite = ""
        try {
            var tempFound = ""
            // The first matching streamId ends the scan; no match leaves tempFound "", which
            // updateFavoriteHeart draws as the theme's empty heart.
            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                for (l in AppConst.liveFavouritesList) {
                    if (l.streamId == streamID) {
                        tempFound = "available"
                        isFavorite = "true"
                        break
                    }
                }
                // Switches to the main thread for the image change, because the caller's coroutine
                // dispatcher is not assumed here.
                withContext(Dispatchers.Main) {
                    updateFavoriteHeart(tempFound, holder)
                }
            } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                // The repository lookup is keyed by stream, category, stream type and user ID, so
                // the same stream saved under another category or user does not count as found.
                val favouriteList = withContext(Dispatchers.IO) {
                    repo?.checkFavourite(streamID, categoryID, streamType, Common.getUserID(context!!))
                }
                // A null result, from a null repo, is treated the same as an empty list: the
                // stream is not a favourite.
                if (favouriteList != null && favouriteList.isNotEmpty()) {
                    tempFound = "available"
                    isFavorite = "true"
                }
                withContext(Dispatchers.Main) {
                    updateFavoriteHeart(tempFound, holder)
                }
            }
        } catch (_: Exception) {
        }
        return isFavorite
    }

    /**
     * Shows or hides the lock overlay and returns whether the row's category is adult content. The
     * return value ignores skippedChannelList, so a row already unlocked still reports true and
     * its click goes through the password dialog again.
     */
    private fun checkStreamBlockStatus(
        holder: ViewHolder,
        categoryID: String?,
        selectedCategoryID: String,
        streamID: String,
        customSID: String?
    ): Boolean {
        var isCategoryLock = false
        // For the selected category IDs "0", "-1" and "-6", the check uses the channel's own
        // categoryID; a row in "-6" is locked only if its original category is adult.
        if (selectedCategoryID == "0" || selectedCategoryID == "-1" || selectedCategoryID == "-6") {
            isCategoryLock = Common.isAdultContent(categoryID!!)
            if (isCategoryLock) {
                // A stream unlocked by password stays visible until skippedChannelList is cleared,
                // which happens on another play or on resetAdapterFocus.
                if (skippedChannelList.contains(streamID)) {
                    unBlockChannel(holder)
                } else {
                    blockChannel(holder)
                }
            } else {
                unBlockChannel(holder)
            }
        } else {
            // Categories whose ID starts with "custom" are checked by the channel's customSid
            // instead of its categoryID.
            if (selectedCategoryID.startsWith("custom")) {
                isCategoryLock = Common.isAdultContent(customSID!!)
                if (isCategoryLock) {
                    if (skippedChannelList.contains(streamID)) {
                        unBlockChannel(holder)
                    } else {
                        blockChannel(holder)
                    }
                } else {
                    unBlockChannel(holder)
                }
            } else {
                // Any other selected category, including "" from an unknown host, is treated as
                // unlocked and returns false.
                unBlockChannel(holder)
            }
        }
        return isCategoryLock
    }

    /**
     * Removes one stream from the recently watched live node in Firebase; unlike the favourite
     * calls, it neither waits for completion nor refreshes a row.
     */
    private fun deleteContinueWatchingFromFirebaseRealtimeDatabase(streamID: String?) {
        try {
            val reference: DatabaseReference? = firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)?.child(AppConst.CHILD_PATH_LIVE)?.child(streamID!!)
            reference!!.removeValue()
        } catch (_: Exception) {
        }
    }

    /**
     * Removes one favourite key, then schedules notifyItemChanged 100 ms after the delete
     * completes so the heart is redrawn. Failures and null references are swallowed.
     */
    private fun deleteFavoriteFromFirebaseRealtimeDatabase(
        streamID: String?,
        adapterPosition: Int
    ) {
        try {
            val reference: DatabaseReference? = firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_LIVE)?.child(streamID!!)
            reference!!.removeValue { databaseError: DatabaseError?, databaseReference: DatabaseReference ->
                Handler(Looper.getMainLooper()).postDelayed({ notifyItemChanged(adapterPosition) }, 100)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Puts the EPG dialog into its "no data" state: the loader, download label and table are
     * hidden and only the empty message is shown.
     */
    private fun epgNotAvailable() {
        try {
            tvDownloadingSmartersEPG?.visibility = View.GONE
            progressBar?.visibility = View.GONE
            tableLayout?.visibility = View.GONE
            empty_epg?.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    /**
     * Fills a row's programme title and progress from AppConst.EPGList, a map keyed by EPG channel
     * ID that holds one programme per channel. If the map is empty, the key is missing or no title
     * is set, the row shows the no_program_found text with progress 0.
     */
    private fun loadChannelEPG(holder: ViewHolder, ePGChannelID: String) {
        try {
            val epgList = AppConst.EPGList
            // Resets progress and text first, so a recycled holder never keeps the previous
            // channel's programme when a later step returns early or throws.
            holder.seekbarCurrentProgram?.progress = 0
            if (holder.tvProgramInfo != null) {
                holder.tvProgramInfo!!.text = context?.resources?.getString(string.no_program_found)
            }
            if (epgList.size > 0) {
                if (epgList.containsKey(ePGChannelID)) {
                    if (epgList[ePGChannelID] != null) {
                        val start = Common.epgTimeConverter(epgList[ePGChannelID]?.start, context)
                        val end = Common.epgTimeConverter(epgList[ePGChannelID]?.stop, context)
                        // The value from getPercentageLeft is inverted so the bar shows elapsed
                        // time. For example, 30 becomes progress 70. A result of 0 stays at 0
                        // rather than becoming 100.
                        var per = Common.getPercentageLeft(start, end, context)
                        if (per != 0) {
                            per = 100 - per
                        }
                        if (per != 0) {
                            holder.seekbarCurrentProgram?.progress = per
                        } else {
                            holder.seekbarCurrentProgram?.progress = 0
                        }
                        if (epgList[ePGChannelID]?.title != null && epgList[ePGChannelID]?.title!!.isNotEmpty()) {
                            if (holder.tvProgramInfo != null) {
                                holder.tvProgramInfo!!.text = epgList[ePGChannelID]?.title
                            }
                        } else {
                            if (holder.tvProgramInfo != null) {
                                holder.tvProgramInfo!!.text = context?.resources?.getString(string.no_program_found)
                            }
                        }
                    }
                } else {
                    holder.seekbarCurrentProgram?.progress = 0
                    if (holder.tvProgramInfo != null) {
                        holder.tvProgramInfo!!.text = context?.resources?.getString(string.no_program_found)
                    }
                }
            } else {
                holder.seekbarCurrentProgram?.progress = 0
                if (holder.tvProgramInfo != null) {
                    holder.tvProgramInfo!!.text = context?.resources?.getString(string.no_program_found)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Plays a channel only when the host is DashboardTVActivity or LiveTVChannelPlayerActivityIJK;
     * for any other context nothing happens. The stream ID is stored before the activity is
     * called, so the rebind that follows highlights the new row.
     */
    private fun playLiveChannel(container: ConstraintLayout?, position: Int) {
        if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
            container?.setBackgroundResource(drawable.selector_live_selected_item)
            selectedChannelStreamID = filteredData?.get(position)?.streamId!!
            (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!.handleChannelClick(position, filteredData?.get(position))
            // A full rebind is needed because the previously highlighted row may be anywhere in
            // the list and must return to the normal background.
            notifyDataSetChanged()
        } else if (context is com.rennovo.sonicsmarterstvboxapp.activity.LiveTVChannelPlayerActivityIJK) {
            container?.setBackgroundResource(drawable.selector_live_selected_item)
            selectedChannelStreamID = filteredData?.get(position)?.streamId!!
            (context as com.rennovo.sonicsmarterstvboxapp.activity.LiveTVChannelPlayerActivityIJK?)!!.handleChannelClick(position, filteredData?.get(position))
            notifyDataSetChanged()
        }
    }

    /**
     * Builds a full-screen popup for one channel with favourite, EPG and remove-from-recent
     * actions. The favourite label and addOrRemoveFavorite are set from the current stored state;
     * clicks write to Firebase or the repository and then update the list and the dashboard.
     */
    private fun showAddToFavPopup(
        streamID: String,
        categoryID: String,
        position: Int,
        streamIcon: String,
        name: String,
        holder: ViewHolder,
        streamType: String,
        num: String
    ) {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(layout.show_popup_live_channel, null)
        popupWindow = PopupWindow(context)
        popupWindow!!.contentView = view
        popupWindow!!.animationStyle = style.Animation
        popupWindow!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow!!.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The popup ignores touch but takes focus, so it is driven by D-pad keys and the back key.
        popupWindow!!.isTouchable = false
        popupWindow!!.isFocusable = true
        val cl_add_to_fav = view.findViewById<ConstraintLayout>(id.cl_add_to_fav)
        val cl_view_epg = view.findViewById<ConstraintLayout>(id.cl_view_epg)
        val cl_remove_continue_watching = view.findViewById<ConstraintLayout>(id.cl_remove_continue_watching)
        val shadow_top = view.findViewById<View>(id.shadow_top)
        tv_add_to_fav = view.findViewById(id.tv_add_to_fav)
        tv_view_epg = view.findViewById(id.tv_view_epg)
        iv_add_to_fav = view.findViewById(id.iv_add_to_fav)
        iv_view_epg = view.findViewById(id.iv_view_epg)
        val iv_poster = view.findViewById<ImageView>(id.iv_poster)
        val tv_channel_name = view.findViewById<TextView>(id.tv_channel_name)
        val tv_channel_name_secondary = view.findViewById<TextView>(id.tv_channel_name_secondary)
        // One shared listener serves all three action rows; it tells them apart by view ID.
        val focusChangeListenerPopup: View.OnFocusChangeListener = OnFocusChangeAccountListenerPopup()
        cl_add_to_fav.onFocusChangeListener = focusChangeListenerPopup
        cl_view_epg.onFocusChangeListener = focusChangeListenerPopup
        cl_remove_continue_watching.onFocusChangeListener = focusChangeListenerPopup
        try {
            if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                // The remove-from-recent action is shown only on the dashboard while its selected
                // live category is "-6".
                if ((context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!.getSelectedLiveCategoryID() == "-6") {
                    cl_remove_continue_watching.visibility = View.VISIBLE
                }
            }
        } catch (_: Exception) {
        }
        tv_channel_name.text = name
        shadow_top.visibility = View.GONE
        try {
            // The poster falls back to the placeholder. If loading fails, the secondary name text
            // is shown in place of the image. Both callbacks return false, so Glide still sets the
            // resource or error on the target itself.
            Glide.with(context!!).asBitmap().load(streamIcon)
                .placeholder(drawable.bg_poster_loading_failed)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        tv_channel_name_secondary.visibility = View.VISIBLE
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        tv_channel_name_secondary.visibility = View.GONE
                        return false
                    }
                })
                .into(iv_poster)
        } catch (_: Exception) {
        }
        try {
            var availableStatus = ""
            // In Firebase mode the label is decided at once from the in-memory favourites list.
            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                for (l in AppConst.liveFavouritesList) {
                    if (l.streamId == streamID) {
                        availableStatus = "available"
                        break
                    }
                }
                if (availableStatus == "available") {
                    tv_add_to_fav?.text = context?.getString(string.remove_fav)
                    addOrRemoveFavorite = "remove"
                } else {
                    tv_add_to_fav?.text = context?.getString(string.add_fav)
                    addOrRemoveFavorite = "add"
                }
            } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                // In local mode the label is set when the IO lookup finishes, so until then
                // addOrRemoveFavorite keeps whatever value it already had.
                lifecycleScope.launch(Dispatchers.Main) {
                    val fetchLocalFavourites = withContext(Dispatchers.IO) {
                        // Category and stream type come from filteredData at the captured position
                        // rather than from the parameters passed in, so they follow that list's
                        // current contents.
                        val liveChannel = filteredData?.get(position)
                        repo?.checkFavourite(streamID, liveChannel?.categoryId, liveChannel?.streamType, Common.getUserID(context!!))
                    }
                    if (fetchLocalFavourites != null && fetchLocalFavourites.isNotEmpty()) {
                        tv_add_to_fav?.text = context?.getString(string.remove_fav)
                        addOrRemoveFavorite = "remove"
                    } else {
                        tv_add_to_fav?.text = context?.getString(string.add_fav)
                        addOrRemoveFavorite = "add"
                    }
                }
            }
        } catch (_: Exception) {
        }
        // Button action depends on addOrRemoveFavorite; every path ends by dismissing the popup.
        cl_add_to_fav.setOnClickListener {
            if (addOrRemoveFavorite == "remove") {
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    deleteFavoriteFromFirebaseRealtimeDatabase(streamID, position)
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    // Local removal deletes by stream and user only, so the entry is dropped
                    // whatever category it was saved under.
                    repo?.deleteFavourite(streamID, Common.getUserID(context!!))
                    if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                        if ((context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!.getSelectedLiveCategoryID() == "-1") {
                            try {
                                // In category "-1" the row itself is removed. If that empties
                                // filteredData, the dashboard is told all channels are gone
                                // instead of the item being animated out.
                                filteredData?.removeAt(position)
                                if (filteredData != null && filteredData!!.isNotEmpty()) {
                                    notifyItemRemoved(position)
                                    // Rows after the removed one are rebound, because each click
                                    // listener holds the position captured at bind time, and those
                                    // positions have shifted down by one.
                                    notifyItemRangeChanged(position, itemCount)
                                } else {
                                    (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!
                                        .notifyLiveTVChannelsAdapterForAllChannelsRemoved()
                                }
                            } catch (_: Exception) {
                            }
                        } else {
                            // Outside "-1" the row stays and is only rebound, which redraws its
                            // heart through checkFavoriteStatus.
                            notifyItemChanged(position)
                        }
                        (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!.notifyLeftSideCategoriesAdapter(1)
                        (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!.updateFavoriteIconSmallWindow("remove")
                    }
                }
            } else {
                if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                    // Firebase mode refreshes the row from the write's completion callback, not
                    // here.
                    addFavoriteIntoFirebaseRealtimeDatabase(streamID, holder, position)
                } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    // The local record carries the category, number, name, type and current user
                    // ID; the stream type is also passed to addToFavourite separately.
                    val favouriteDBModel = FavouriteDBModel()
                    favouriteDBModel.categoryID = categoryID
                    favouriteDBModel.streamID = streamID
                    favouriteDBModel.num = num
                    favouriteDBModel.name = name
                    favouriteDBModel.type = streamType
                    favouriteDBModel.userID = Common.getUserID(context!!)
                    repo?.addToFavourite(favouriteDBModel, streamType)
                    notifyItemChanged(position)
                    if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                        (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!.notifyLeftSideCategoriesAdapter(1)
                        (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!.updateFavoriteIconSmallWindow("added")
                    }
                }
            }
            // Dismissal happens right after the write is started, without waiting for Firebase to
            // complete.
            popupWindow?.dismiss()
        }
        // The EPG channel ID is read from filteredData at the bound position when the button is
        // clicked.
        cl_view_epg.setOnClickListener {
            val liveStreamsDBModel = filteredData?.get(position)
            val ePGChannelID = liveStreamsDBModel?.epgChannelId
            showFullEPGDialog(name, ePGChannelID)
        }
        // In local mode the row leaves the list only while the dashboard shows category "-6".
        // Firebase mode removes the remote entry but leaves the list unchanged.
        cl_remove_continue_watching.setOnClickListener {
            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                deleteContinueWatchingFromFirebaseRealtimeDatabase(streamID)
            } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                repo?.deleteLiveRecentlyWatched(streamID)
                if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                    if ((context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!.getSelectedLiveCategoryID() == "-6") {
                        try {
                            filteredData?.removeAt(position)
                            if (filteredData != null && filteredData!!.isNotEmpty()) {
                                notifyItemRemoved(position)
                                notifyItemRangeChanged(position, itemCount)
                            } else {
                                (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!
                                    .notifyLiveTVChannelsAdapterForAllChannelsRemoved()
                            }
                            (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!.notifyLeftSideCategoriesAdapter(2)
                        } catch (_: Exception) {
                        }
                    }
                }
            }
            popupWindow?.dismiss()
        }
        // Shown centred over the whole window from the popup's own content view.
        popupWindow?.setBackgroundDrawable(null)
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    /**
     * Passes this adapter as the keyboard callback, so the dialog's result comes back through
     * onSubmitButtonPressed or onCancelButtonPressed.
     */
    private fun showPasswordDialog() {
        Common.showPasswordDialog(context, this, lifecycleScope)
    }

    /**
     * Restores every row view to VISIBLE and hides the lock overlay and the top shadow; a null
     * holder does nothing.
     */
    private fun unBlockChannel(holder: ViewHolder?) {
        holder?.containerLock?.visibility = View.GONE
        holder?.shadowTop?.visibility = View.GONE
        holder?.tvChannelName?.visibility = View.VISIBLE
        holder?.ivChannelLogo?.visibility = View.VISIBLE
        holder?.tvProgramInfo?.visibility = View.VISIBLE
        holder?.seekbarCurrentProgram?.visibility = View.VISIBLE
    }

    /**
     * "available" draws the filled heart. Any other value draws the empty heart in the night or
     * day variant given by Common.getNightMode.
     */
    fun updateFavoriteHeart(availableStatus: String, holder: ViewHolder) {
        if (availableStatus == "available") {
            holder.ivAddToFav?.setImageDrawable(ResourcesCompat.getDrawable(context!!.resources, drawable.add_to_fav_heart, null))
        } else {
            if (Common.getNightMode(context)) {
                holder.ivAddToFav?.setImageDrawable(ResourcesCompat.getDrawable(context!!.resources, drawable.icon_heart_livetv_favorite, null))
            } else {
                holder.ivAddToFav?.setImageDrawable(ResourcesCompat.getDrawable(context!!.resources, drawable.icon_heart_livetv_favorite_black, null))
            }
        }
    }

    /**
     * Gives the same count as getItemCount; any exception yields 0.
     */
    val adapterSize: Int
        get() = try {
            if (filteredData != null && this.filteredData!!.size > 0) {
                filteredData!!.size
            } else {
                0
            }
        } catch (e: Exception) {
            0
        }

    override fun getFilter(): Filter {
        return mFilter
    }

    /**
     * Returns 0 while filteredData is null, so RecyclerView binds nothing.
     */
    override fun getItemCount(): Int {
        return if (filteredData != null) filteredData!!.size else 0
    }

    /**
     * Shows the full source list again, dropping any filter or updateList result; it keeps
     * tempPosition.
     */
    fun loadAllChannels() {
        try {
            filteredData = allLiveChannels
            notifyDataSetChanged()
        } catch (_: Exception) {
        }
    }

    /**
     * Acts only while the EPG dialog is showing; otherwise the call is ignored.
     */
    fun onFailedSmartersEpg() {
        if (popupWindowEPG != null && popupWindowEPG!!.isShowing) {
            epgNotAvailable()
        }
    }

    /**
     * Runs after a correct password. It unlocks the row saved by the last click, marks only that
     * stream as skipped and plays it. The saved position must still be valid in filteredData.
     */
    override fun onSubmitButtonPressed() {
        skippedChannelList.clear()
        unBlockChannel(selectedHolder)
        skippedChannelList.add(filteredData?.get(selectedPosition)?.streamId!!)
        playLiveChannel(selectedContainer, selectedPosition)
    }

    /**
     * Cancelling leaves the row locked and nothing is played.
     */
    override fun onCancelButtonPressed() {
    }

    /**
     * Clears the highlight and every unlock without notifying RecyclerView, so visible rows change
     * only when they are next bound.
     */
    fun resetAdapterFocus() {
        selectedChannelStreamID = ""
        skippedChannelList.clear()
    }

    /**
     * Opens a full-screen EPG table for one channel. The dialog appears at once with a spinner,
     * while a main-thread coroutine loads the programme list from the repository on IO and then
     * builds a header row and one row per programme. An empty or failed load switches the dialog
     * to the empty message.
     */
    fun showFullEPGDialog(streamName: String?, epgChannelID: String?) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(layout.dialog_full_view_epg_tv, null)
        popupWindowEPG = PopupWindow(context)
        popupWindowEPG!!.contentView = view
        popupWindowEPG!!.animationStyle = style.Animation
        popupWindowEPG!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindowEPG!!.height = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindowEPG!!.isTouchable = false
        popupWindowEPG!!.isFocusable = true
        empty_epg = view.findViewById(id.empty_epg)
        progressBar = view.findViewById(id.progress_bar)
        tableLayout = view.findViewById(id.table_layout)
        val tvChannelName = view.findViewById<TextView>(id.channel_name)
        tvDownloadingSmartersEPG = view.findViewById(id.tv_downloading_smarters_epg)
        tvDownloadingSmartersEPG?.visibility = View.GONE
        tvChannelName.text = streamName
        progressBar?.visibility = View.VISIBLE
        empty_epg?.visibility = View.GONE
        val finalEpgChannelID: String? = epgChannelID
        // The table is filled after showAtLocation has already run, so the dialog is visible first
        // with only the progress bar.
        lifecycleScope.launch(Dispatchers.Main) {
            var epgListFinal: ArrayList<XMLTVProgrammePojo>? = null
            var epgPresent = "false"
            progressBar?.visibility = View.VISIBLE
            // Exceptions from getEPG are swallowed here, leaving epgPresent "false" and leading to
            // epgNotAvailable.
            withContext(Dispatchers.IO) {
                try {
                    epgListFinal = repo?.getEPG(finalEpgChannelID)
                    if (epgListFinal != null && epgListFinal!!.isNotEmpty()) {
                        epgPresent = "true"
                    }
                } catch (_: Exception) {
                }
            }
            if (epgPresent == "true" && epgListFinal != null && epgListFinal!!.isNotEmpty()) {
                // Pattern uses a 12-hour clock with an AM/PM marker, so a 15:30 start shows as
                // "03:30 PM" after the date part.
                val f: Format = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US)
                if (epgListFinal != null && epgListFinal!!.isNotEmpty()) {
                    val textColor = Common.getColorAccordingToTheme(context, R.attr.textColor)
                    // The header row is not focusable, which keeps D-pad focus on programme rows
                    // only.
                    val row = TableRow(context)
                    row.isFocusable = false
                    row.isFocusableInTouchMode = false
                    val start = TextView(context)
                    start.text = context?.getString(string.start_time)?.uppercase(Locale.ROOT)
                    start.setBackgroundResource(drawable.shape_full_view_epg_title_bar)
                    start.textSize = 17f
                    start.setTypeface(null, Typeface.BOLD)
                    start.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    // textSize is set in sp, while setPadding takes raw pixels, so the padding
                    // does not scale with screen density.
                    start.setPadding(25, 20, 25, 20)
                    start.setTextColor(textColor)
                    row.addView(start)
                    val end = TextView(context)
                    end.text = context?.getString(string.end_time)?.uppercase(Locale.ROOT)
                    end.setBackgroundResource(drawable.shape_full_view_epg_title_bar)
                    end.textSize = 17f
                    end.setTypeface(null, Typeface.BOLD)
                    end.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    end.setPadding(25, 20, 25, 20)
                    end.setTextColor(textColor)
                    row.addView(end)
                    val title = TextView(context)
                    title.text = context?.getString(string.title)?.uppercase(Locale.ROOT)
                    title.setBackgroundResource(drawable.shape_full_view_epg_title_bar)
                    title.textSize = 17f
                    title.setTypeface(null, Typeface.BOLD)
                    title.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    title.setPadding(25, 20, 25, 20)
                    title.setTextColor(textColor)
                    row.addView(title)
                    val description = TextView(context)
                    description.text = context?.getString(string.description)?.uppercase(Locale.ROOT)
                    description.setBackgroundResource(drawable.shape_full_view_epg_title_bar)
                    description.textSize = 17f
                    description.setTypeface(null, Typeface.BOLD)
                    description.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    description.setPadding(25, 20, 25, 20)

                    description.setTextColor(textColor)
                    row.addView(description)
                    tableLayout?.addView(row)
                    // Builds one row per programme, with start, end, title and description cells
                    // in the same order as the header.
                    for (b in epgListFinal!!.indices) {
                        var startTime = ""
                        var stopTime = ""
                        var xStartTime: Long = 0
                        var xStopTime: Long = 0
                        // If a time cannot be converted or formatted, its cells stay blank and the
                        // raw times stay 0, which feed into the ongoing-programme check below.
                        try {
                            xStartTime = Common.epgTimeConverter(epgListFinal?.get(b)?.start, context)
                            xStopTime = Common.epgTimeConverter(epgListFinal?.get(b)?.stop, context)
                            startTime = f.format(xStartTime)
                            stopTime = f.format(xStopTime)
                        } catch (_: Exception) {
                        }
                        val programName = epgListFinal?.get(b)?.title
                        var programDescription = epgListFinal?.get(b)?.desc
                        // Line breaks in descriptions are replaced with ". ", so each description
                        // stays on one line of text.
                        programDescription = programDescription?.replace("\n", ". ")
                        val row1 = TableRow(context)
                        // Programme rows are focusable so a D-pad can move through the table.
                        row1.isFocusable = true
                        row1.isFocusableInTouchMode = true
                        row1.gravity = Gravity.CENTER
                        // The row for the programme now on air gets its own background selector,
                        // as decided by Common.isEventVisible.
                        if (Common.isEventVisible(xStartTime, xStopTime, context)) {
                            row1.setBackgroundResource(drawable.selector_new_table_row_currently_ongoing_program)
                        } else {
                            row1.setBackgroundResource(drawable.selector_new_table_row)
                        }
                        // Each cell is wrapped in a LinearLayout so it can carry the unfocused
                        // cell background separately from the row's selector.
                        val linear0 = LinearLayout(context)
                        linear0.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        linear0.orientation = LinearLayout.HORIZONTAL
                        linear0.setBackgroundResource(drawable.shape_table_row_unfocused)
                        val tv0 = TextView(context)
                        tv0.text = startTime
                        tv0.textSize = 16f
                        tv0.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        tv0.setPadding(25, 20, 25, 20)

                        tv0.setTextColor(textColor)
                        linear0.addView(tv0)
                        row1.addView(linear0)
                        val linear1 = LinearLayout(context)
                        linear1.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        linear1.orientation = LinearLayout.HORIZONTAL
                        linear1.setBackgroundResource(drawable.shape_table_row_unfocused)
                        val tv1 = TextView(context)
                        tv1.text = stopTime
                        tv1.textSize = 16f
                        tv1.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        tv1.setPadding(25, 20, 25, 20)
                        tv1.setTextColor(textColor)
                        linear1.addView(tv1)
                        row1.addView(linear1)
                        val linear2 = LinearLayout(context)
                        linear2.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        linear2.orientation = LinearLayout.HORIZONTAL
                        linear2.setBackgroundResource(drawable.shape_table_row_unfocused)
                        val tv2 = TextView(context)
                        tv2.text = programName
                        tv2.textSize = 16f
                        tv2.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        tv2.setPadding(25, 20, 25, 20)
                        tv2.setTextColor(textColor)
                        linear2.addView(tv2)
                        row1.addView(linear2)
                        val linear3 = LinearLayout(context)
                        linear3.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        linear3.orientation = LinearLayout.HORIZONTAL
                        linear3.setBackgroundResource(drawable.shape_table_row_unfocused)
                        val tv3 = TextView(context)
                        tv3.text = programDescription
                        tv3.textSize = 16f
                        tv3.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        tv3.setPadding(25, 20, 25, 20)
                        tv3.setTextColor(textColor)
                        linear3.addView(tv3)
                        row1.addView(linear3)
                        tableLayout?.addView(row1)
                    }
                    tableLayout?.visibility = View.VISIBLE
                    empty_epg?.visibility = View.GONE
                    try {
                        // Index 1 is the first programme row, since index 0 is the non-focusable
                        // header.
                        if (tableLayout != null && tableLayout!!.childCount != 0) {
                            val v = tableLayout!!.getChildAt(1)
                            v?.requestFocus()
                        }
                    } catch (_: Exception) {
                    }
                } else {
                    tableLayout?.visibility = View.GONE
                    empty_epg?.visibility = View.VISIBLE
                }
                // The spinner is hidden only after the table or empty message is in place.
                progressBar?.visibility = View.GONE
            } else {
                epgNotAvailable()
            }
        }
        popupWindowEPG?.setBackgroundDrawable(null)
        popupWindowEPG?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    /**
     * Replaces both the source and the shown list with the same new list and resets tempPosition,
     * so the next focus event reports to the activity again.
     */
    fun updateDataSet(allStreams: ArrayList<com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel?>) {
        try {
            tempPosition = -1
            filteredData = allStreams
            allLiveChannels = allStreams
            notifyDataSetChanged()
        } catch (_: Exception) {
        }
    }

    /**
     * Shows a copy of allStreams with duplicate stream IDs removed, keeping the first of each. For
     * example, IDs [5, 7, 5] become [5, 7]. An empty input leaves the current list as it is.
     */
    fun updateList(allStreams: ArrayList<com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel?>) {
        try {
            if (allStreams.isNotEmpty()) {
                val uniqueList = ArrayList<com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel?>()
                for (current in allStreams) {
                    var found = false
                    for (uniqueItem in uniqueList) {
                        // Nested scan over the list kept so far, so the cost grows with the square
                        // of the list size.
                        if (uniqueItem!!.streamId == current!!.streamId) {
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        uniqueList.add(current)
                    }
                }
                // allLiveChannels is not changed, so a later filter or loadAllChannels works from
                // the earlier source, duplicates included.
                filteredData = uniqueList
                notifyDataSetChanged()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Binds one row. Lock state and logo are applied first. Favourite status starts in a coroutine
     * and the programme line comes from the EPG map. Click, long-click and focus listeners are
     * attached, each capturing this bind's position, and the highlight is chosen from
     * selectedChannelStreamID.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Missing fields fall back to "", and stream type to "live", so later calls receive
        // non-null strings.
        val categoryId = filteredData?.get(position)?.categoryId ?: ""
        val customSID = filteredData?.get(position)?.customSid ?: ""
        val streamId = filteredData?.get(position)?.streamId ?: ""
        val streamType = filteredData?.get(position)?.streamType ?: "live"
        val name = filteredData?.get(position)?.name ?: ""
        val num = filteredData?.get(position)?.num ?: ""
        val epgChannelId = filteredData?.get(position)?.epgChannelId ?: ""
        val streamIcon = filteredData?.get(position)?.streamIcon ?: ""
        if (position != RecyclerView.NO_POSITION) {
            try {
                // Lock rules depend on the category the host activity currently shows; any other
                // host is unlocked at once.
                var selectedCategoryID = ""
                if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                    selectedCategoryID = (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity).getSelectedLiveCategoryID()
                } else if (context is com.rennovo.sonicsmarterstvboxapp.activity.LiveTVChannelPlayerActivityIJK) {
                    selectedCategoryID = (context as com.rennovo.sonicsmarterstvboxapp.activity.LiveTVChannelPlayerActivityIJK).getSelectedCategoryID()
                } else {
                    unBlockChannel(holder)
                }
                val isCategoryLocked = checkStreamBlockStatus(holder, categoryId, selectedCategoryID, streamId, customSID)
                // An empty name leaves whatever text the view already holds.
                if (name.length > 0) {
                    holder.tvChannelName?.text = name
                }
                try {
                    // The logo loads straight into the holder's ImageView; both listener callbacks
                    // return false, so Glide handles success and failure on the target itself.
                    Glide.with(context!!).asBitmap().load(streamIcon)
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                                return false
                            }

                            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                return false
                            }
                        })
                        .into(holder.ivChannelLogo!!)
                } catch (_: Exception) {
                }
                var availableStatus = ""
                // Favourite lookup runs in its own coroutine; the heart is set from inside
                // checkFavoriteStatus when the lookup finishes.
                lifecycleScope.launch {
                    availableStatus = checkFavoriteStatus(holder, streamId, streamType, categoryId)
                }
                loadChannelEPG(holder, epgChannelId)
                // The click saves the container, position and holder before deciding, because the
                // password path needs them later in onSubmitButtonPressed.
                holder.containerLiveChannel?.setOnClickListener {
                    selectedContainer = holder.containerLiveChannel
                    selectedPosition = position
                    selectedHolder = holder
                    if (isCategoryLocked) {
                        showPasswordDialog()
                    } else {
                        // Playing an unlocked channel clears earlier password unlocks, so a
                        // previously skipped adult channel is locked again.
                        skippedChannelList.clear()
                        playLiveChannel(selectedContainer, selectedPosition)
                    }
                }
                // The long-click popup opens only on the dashboard and only while its player is
                // not full screen; other hosts ignore the long click.
                holder.containerLiveChannel?.setOnLongClickListener {
                    try {
                        if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                            if (!(context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!.isPlayerInFullScreen()) {
                                showAddToFavPopup(streamId, categoryId, position, streamIcon, name, holder, streamType, num)
                            }
                        }
                    } catch (_: Exception) {
                    }
                    // Returning true consumes the long click, so the normal click does not also
                    // fire.
                    true
                }
                try {
                    // The playing row gets the selected background and white text. Its stream ID
                    // is written back to the dashboard so the activity and adapter agree on it.
                    if (selectedChannelStreamID.isNotEmpty() && selectedChannelStreamID == streamId) {
                        if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                            (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!.setSelectedChannelStreamID(
                                selectedChannelStreamID
                            )
                        }
                        holder.containerLiveChannel?.setBackgroundResource(drawable.selector_live_selected_item)
                        holder.tvChannelName?.setTextColor(ResourcesCompat.getColor(context!!.resources, color.white, null))
                        holder.tvProgramInfo?.setTextColor(ResourcesCompat.getColor(context!!.resources, color.white, null))
                        if (availableStatus == "false") {
                            if (Common.getNightMode(context)) {
                                holder.ivAddToFav?.setImageDrawable(ResourcesCompat.getDrawable(context!!.resources, drawable.icon_heart_livetv_favorite, null))
                            } else {
                                holder.ivAddToFav?.setImageDrawable(ResourcesCompat.getDrawable(context!!.resources, drawable.icon_heart_livetv_favorite_black, null))
                            }
                        }
                    } else {
                        // Other rows get the normal box background and the theme's text colour,
                        // which also undoes a highlight left on a recycled holder.
                        holder.containerLiveChannel?.setBackgroundResource(drawable.selector_live_channels_box)
                        val textColor = Common.getColorAccordingToTheme(context, R.attr.textColor)
                        holder.tvChannelName?.setTextColor(textColor)
                        holder.tvProgramInfo?.setTextColor(textColor)
                        if (availableStatus == "false") {
                            if (Common.getNightMode(context)) {
                                holder.ivAddToFav?.setImageDrawable(ResourcesCompat.getDrawable(context!!.resources, drawable.icon_heart_livetv_favorite, null))
                            } else {
                                holder.ivAddToFav?.setImageDrawable(ResourcesCompat.getDrawable(context!!.resources, drawable.icon_heart_livetv_favorite_black, null))
                            }
                        }
                    }
                } catch (_: Exception) {
                }
                // A new focus listener is attached on each bind, so it always carries the position
                // and channel of the row now in this holder.
                try {
                    holder.containerLiveChannel?.onFocusChangeListener =
                        OnFocusChangeAccountListener(holder, position, filteredData?.get(position))
                } catch (_: Exception) {
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Two layouts share one ViewHolder type, so both must use the view IDs the holder looks up or
     * accept nulls for missing ones.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        view = if (listViewType == "player") {
            LayoutInflater.from(parent.context).inflate(layout.live_tv_channels_adapter_player, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(layout.live_tv_channels_adapter, parent, false)
        }
        return ViewHolder(view)
    }

    inner class ItemFilter : Filter() {
        /**
         * Runs on Filter's worker thread and always searches allLiveChannels rather than the
         * current filteredData, so each query starts from the full list. An empty query matches
         * every name.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString().lowercase(Locale.ROOT)
            val results = FilterResults()
            val list = allLiveChannels
            val count = list.size
            val nlist = ArrayList<com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel?>(count)
            var filterableString: String?
            for (i in 0 until count) {
                filterableString = list[i]!!.name
                // Match is a case-insensitive substring test: "news" matches "World NEWS HD".
                if (filterableString?.lowercase(Locale.ROOT)?.contains(filterString)!! || filterableString?.contains(filterString)!!) {
                    nlist.add(list[i])
                }
            }
            results.values = nlist
            results.count = nlist.size
            return results
        }

        /**
         * Runs on the UI thread. The result list replaces filteredData, and the dashboard is told
         * to show or hide its "no channel" message.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            try {
                filteredData = results.values as ArrayList<com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel?>
                notifyDataSetChanged()
                if (filteredData != null && filteredData!!.size == 0) {
                    if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                        (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!.noChannelFound()
                    }
                } else {
                    if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                        (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!.hideNoChannelFound()
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Handles focus on a channel row. On focus gain it tells the dashboard which row and channel
     * are focused and fetches that channel's EPG, once per new index. After 1.5 s of focus it
     * selects the name text; on focus loss it deselects it.
     */
    inner class OnFocusChangeAccountListener(
        private val holder: ViewHolder?,
        private val position: Int,
        private val liveChannel: com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel?
    ) : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                // Set on every focus gain, even when the same row gains focus again.
                AppConst.shouldReleaseLiveFragmentPlayer = true
                // Repeated focus on the same index skips the three activity calls below; each call
                // has its own try block, so one failing does not stop the others.
                if (position != tempPosition) {
                    tempPosition = position
                    try {
                        if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                            (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!.setCurrentlyFocusedChannelIndex(
                                tempPosition
                            )
                        }
                    } catch (_: Exception) {
                    }
                    try {
                        if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                            (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!.updateCurrentChannelStatusInLiveFragmentSmallEPGWindow(liveChannel)
                        }
                    } catch (_: Exception) {
                    }
                    try {
                        // A null channel or EPG ID throws inside the try block, and the EPG fetch
                        // is skipped.
                        if (context is com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity) {
                            (context as com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity?)!!.fetchSingleChannelEPGFromDB(
                                liveChannel!!.epgChannelId!!
                            )
                        }
                    } catch (_: Exception) {
                    }
                }
                try {
                    // Drops pending posts from any row, so only the row that has focus now gets
                    // its name selected.
                    if (handlerCategoryNameScroller != null) {
                        handlerCategoryNameScroller!!.removeCallbacksAndMessages(null)
                    }
                } catch (_: Exception) {
                }
                try {
                    if (handlerCategoryNameScroller != null) {
                        // Selecting a TextView is what starts a marquee scroll when its layout
                        // uses marquee ellipsizing; the 1.5 s delay avoids scrolling while the
                        // user moves quickly through rows.
                        handlerCategoryNameScroller!!.postDelayed({ holder?.tvChannelName?.isSelected = true }, 1500)
                    }
                } catch (_: Exception) {
                }
            } else {
                // Deselecting stops the name scroll at once, and the pending post is cancelled in
                // case focus left within 1.5 s.
                holder?.tvChannelName?.isSelected = false
                try {
                    if (handlerCategoryNameScroller != null) {
                        handlerCategoryNameScroller!!.removeCallbacksAndMessages(null)
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Handles focus on the popup's action rows. It scales the focused row to 115% over 300 ms and
     * tints the favourite or EPG icon and label white, then undoes both on focus loss. The
     * remove-from-recent row is only scaled.
     */
    inner class OnFocusChangeAccountListenerPopup : View.OnFocusChangeListener {
        private fun performScaleXAnimation(size: Float, constraintLayout: View?) {
            // With a single target value, ObjectAnimator starts from the view's current scale, so
            // a quick focus change animates from wherever the last animation stopped.
            val scaleUpXAnimator = ObjectAnimator.ofFloat(constraintLayout, "scaleX", *floatArrayOf(size))
            scaleUpXAnimator.duration = 300
            scaleUpXAnimator.start()
        }

        private fun performScaleYAnimation(size: Float, constraintLayout: View?) {
            val scaleUpYAnimator = ObjectAnimator.ofFloat(constraintLayout, "scaleY", *floatArrayOf(size))
            scaleUpYAnimator.duration = 300
            scaleUpYAnimator.start()
        }

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                // White tint uses SRC_IN, which recolours the icon's opaque pixels and keeps its
                // shape.
                if (view.id == id.cl_add_to_fav) {
                    if (iv_add_to_fav != null) {
                        iv_add_to_fav!!.setColorFilter(
                            ResourcesCompat.getColor(context!!.resources, color.white, null),
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                    if (tv_add_to_fav != null) {
                        tv_add_to_fav!!.setTextColor(ResourcesCompat.getColor(context!!.resources, color.white, null))
                    }
                } else if (view.id == id.cl_view_epg) {
                    if (iv_view_epg != null) {
                        iv_view_epg!!.setColorFilter(
                            ResourcesCompat.getColor(context!!.resources, color.white, null),
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                    if (tv_view_epg != null) {
                        tv_view_epg!!.setTextColor(ResourcesCompat.getColor(context!!.resources, color.white, null))
                    }
                }
                performScaleXAnimation(1.15f, view)
                performScaleYAnimation(1.15f, view)
            } else {
                // On focus loss the tint and text go back to the theme's textColor attribute, so
                // popups follow night or day themes.
                val textColor = Common.getColorAccordingToTheme(context, R.attr.textColor)
                if (view.id == id.cl_add_to_fav) {
                    iv_add_to_fav?.setColorFilter(textColor)
                    tv_add_to_fav?.setTextColor(textColor)
                } else if (view.id == id.cl_view_epg) {
                    iv_view_epg?.setColorFilter(textColor)
                    tv_view_epg?.setTextColor(textColor)
                }
                performScaleXAnimation(1.0f, view)
                performScaleYAnimation(1.0f, view)
            }
        }
    }

    /**
     * Every view is nullable, so a row layout lacking one of these IDs gives null, and the safe
     * calls in the adapter skip that view.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivChannelLogo: ImageView? = itemView.findViewById(id.iv_channel_logo)
        val tvChannelName: TextView? = itemView.findViewById(id.tv_channel_name)
        val tvProgramInfo: TextView? = itemView.findViewById(id.tv_program_info)
        val ivAddToFav: ImageView? = itemView.findViewById(id.iv_add_to_fav)
        val containerLiveChannel: ConstraintLayout? = itemView.findViewById(id.cl_live_channel)
        val seekbarCurrentProgram: SeekBar? = itemView.findViewById(id.pb_seekbar)
        /**
         * Lock overlay shown by blockChannel and hidden by unBlockChannel.
         */
        val containerLock: ConstraintLayout? = itemView.findViewById(id.container_lock)
        val shadowTop: CardView? = itemView.findViewById(id.shadow_top)
    }
}
