package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.activity.ViewAllVODActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.MovieCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMoviesBinding
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.MoviesModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class MoviesFragment : Fragment() {

    private var binding: FragmentMoviesBinding?=null
    var contextt: Context? = null
    private var firebaseDBReference: DatabaseReference?=null
    var movieFavoriteValueEventListener: ValueEventListener?=null
    private var pauseAndActivateListenersFromResumePause: Boolean=false
    private var movieFavouritesListFromLocalDB: ArrayList<LiveStreamsDBModel> = ArrayList()
    private var areMoreMoviesAvailableInDB: Boolean =false
    var movieCategoriesAdapter: MovieCategoriesAdapter?=null
    var totalCount: Int =0
    var fadeIn: Animation?=null
    private var isFavoritesRowRemoved: Boolean=false
    var screenNumber: Int=0

    private var customDialogMovieCategories: CustomDialogMovieCategories? =null

    private fun showCategoriesPopup(mContext:Activity){
        customDialogMovieCategories = CustomDialogMovieCategories(mContext)
        customDialogMovieCategories?.show()
        if(mContext is DashboardTVActivity){
            mContext.showDialogShadow()
        }
        // The shadow shown above is removed on every kind of dismissal, not only from a button.
        customDialogMovieCategories?.setOnDismissListener {
            if(mContext is DashboardTVActivity){
                mContext.hideDialogShadow()
            }
        }
        customDialogMovieCategories?.setOnKeyListener { di, i, ke ->
            if(i==KeyEvent.KEYCODE_DPAD_DOWN && ke!=null && ke.action==KeyEvent.ACTION_DOWN ||
                i==KeyEvent.KEYCODE_DPAD_UP && ke!=null && ke.action==KeyEvent.ACTION_DOWN){
                val now = System.currentTimeMillis()
                // This drops repeat up/down presses that arrive within DpadPauseTimeDialog
                // milliseconds of the last accepted one. Returning true consumes the key so focus
                // does not move.
                if (now - DPADLastPressTimeDialog < DpadPauseTimeDialog)
                    true // it's spam click, ignore this event
                else {
                    DPADLastPressTimeDialog = now
                    false
                }
            }else{
                // Other keys, and key-up events, are left to the dialog's default handling.
                false
            }
        }
    }

    private fun showQuickActionsSidebar(){
        binding?.containerQuickActions?.visibility = View.VISIBLE
    }

    private fun showQuickActionsSidebarText(){
        val animSet = AnimatorSet()
        animSet.playTogether(
            ObjectAnimator.ofFloat(binding?.tvViewAllCategories, "alpha",  0f, 1f),
            ObjectAnimator.ofFloat(binding?.tvSort, "alpha",  0f, 1f),

        )
        // Both labels fade in together over 100 ms.
        animSet.duration = 100

        animSet.start()
    }

    private fun showSortingDialogLambda12(fragment: MoviesFragment,di: DialogInterface)
    {
        try {
            if (fragment.contextt is DashboardTVActivity) {
                (fragment.contextt as DashboardTVActivity).hideDialogShadow()
            }
        }catch (e:Exception){

        }
    }

    private var DPADLastPressTimeDialog: Long = 0
    private val DpadPauseTimeDialog = 0

    private var offset = 0

    var movieCategoryList: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()
    private var chunkSize = 5


    private var rootNode: String = ""

    var scale: Float =0f

    private fun startMovieFavoriteFirebaseListener() {
        try {
            // The existing registration is removed before adding it again, so the same listener is
            // never registered twice on the movies favourites path.
            if (movieFavoriteValueEventListener != null) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(
                    AppConst.CHILD_PATH_MOVIES)?.removeEventListener(movieFavoriteValueEventListener!!)
            }
        } catch (e: Exception) {
        }

        // Add a delay of 0.4 seconds before adding the Firebase listener again
        try {
            val handler = Handler(Looper.getMainLooper())
            // The listener is added again on the main thread after 400 ms. The !! throws inside
            // the posted block if the listener is null, and the surrounding try does not cover
            // that later run.
            handler.postDelayed({
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(
                    AppConst.CHILD_PATH_MOVIES)?.addValueEventListener(movieFavoriteValueEventListener!!)
            }, 400) // 400 milliseconds = 0.4 seconds
        } catch (e: Exception) {
        }
    }

    internal fun traverseDataAndReturnList(): ArrayList<MoviesModelClass> {

        val moviesList: ArrayList<MoviesModelClass> = ArrayList()

        if(movieCategoryList.isNotEmpty()) { // list is not empty
            // Categories are handed out in chunks: each call reads at most chunkSize categories
            // starting at offset, and offset is advanced once per category read, so repeated calls
            // walk the list without overlap.
            if (offset<totalCount) {
                tempRange = offset + chunkSize // tempRange is advanced by chunkSize
                if (tempRange > totalCount) { // tempRange out of range
                    tempRange = totalCount // tempRange set to maximum possible limit
                    // chunkSize stays shrunk for later calls. For example, with totalCount 12,
                    // offset 10 and chunkSize 5, tempRange is capped to 12, chunkSize becomes 2
                    // and this is reported as the last chunk.
                    chunkSize = totalCount - offset // chunkSize readjusts with respect to tempRange
                    areMoreMoviesAvailableInDB = false
                }
                else{ // chunkSize is proper
                    // An exact fit (tempRange equal to totalCount) still reports more available;
                    // the next call then finds offset equal to totalCount and clears the flag.
                    areMoreMoviesAvailableInDB = true
                }

                // The list is indexed by position up to totalCount, so totalCount must not exceed
                // movieCategoryList.size.
                for (i in offset until tempRange) {// categories of this chunk
                    var mmc = MoviesModelClass()
                    // The position is 1-based, so the first category in the list gets 1.
                    mmc.currentIndexPosition = i + 1
                    mmc.liveStreamCategoryID =  movieCategoryList[i].liveStreamCategoryID
                    mmc.liveStreamCounter =  movieCategoryList[i].liveStreamCounter
                    mmc.liveStreamCategoryName =  movieCategoryList[i].liveStreamCategoryName

                    // The !! throws if Common.repo is null; this line is outside the try below, so
                    // that exception reaches the caller.
                    val moviesListInLoopIterationLevel: ArrayList<LiveStreamsDBModel> =
                        Common.repo?.getAllLiveStreasWithCategoryId(movieCategoryList[i].liveStreamCategoryID, "movie", true)!!

                    try {
                        // A trailing "view all" tile is added only when the category holds fewer
                        // streams than its counter. The fallback Common.moviesLimit applies only
                        // when the counter is null; a non-numeric counter throws, the catch
                        // swallows it, and no tile is added.
                        if (moviesListInLoopIterationLevel.size < (movieCategoryList[i].liveStreamCounter?.toInt() ?:
                            Common.moviesLimit)) {
                            moviesListInLoopIterationLevel.add(
                                LiveStreamsDBModel(
                                    0,
                                    "",
                                    "",
                                    AppConst.POSTER_TYPE_VIEW_ALL,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    0,
                                    0,
                                    0,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    0,
                                    0,
                                    0,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    ""
                                ))
                            }
                    }catch (e:Exception){}

                    mmc.moviesList  = moviesListInLoopIterationLevel
                    moviesList.add(mmc)

                    offset++
                }
            }

            else{
                areMoreMoviesAvailableInDB = false
            }
        }

        // This returns an empty list when there are no categories or every category was already
        // handed out.
        return moviesList
    }
    var blockDPAD: Boolean=false
    private var tempRange: Int=0

    private fun zoomInCategoriesTitleLambda5(view: TextView,valueAnimator: ValueAnimator){
        view.setPadding(0, 0, 0, (valueAnimator.animatedValue.toString()).toInt())
    }
    private fun zoomOutCategoriesTitleLambda6(view: TextView,valueAnimator: ValueAnimator){
        view.setPadding(0, 0, 0, (valueAnimator.animatedValue.toString()).toInt())
    }

    fun checkQuickActionsSidebarVisibilityStatus(){
        // When the setting is disabled, the sidebar is hidden regardless of the stored preference.
        if( AppConst.SHOW_HIDE_COLLAPSIBLE_SIDEBAR_IN_SETTINGS){
            if(Common.getCollapsibleSidebarMenuVisibilityStatus(contextt)=="visible") {
                showQuickActionsSidebar()
            }
            else{
                hideQuickActionsSidebar()
            }
        }
        else {
            hideQuickActionsSidebar()
        }
    }
    fun collapsibleSidebarMenuStatusUpdatedByUser(){
        // The focus rule is checked again before visibility changes, because the user has just
        // toggled the sidebar.
        checkSliderRecyclerviewFocusOutAllowedStatus()
        checkQuickActionsSidebarVisibilityStatus()
    }

    fun handleCategoryClick(categoryID: String?, categoryName: String?,shouldLockCategory:String) {

        // A null or empty category id opens nothing.
        if(!categoryID.isNullOrEmpty()) {
            // The flag is set before launching the activity so that the pause/resume path can tell
            // this launch apart.
            pauseAndActivateListenersFromResumePause = true
            if(contextt!=null){
                contextt!!.startActivity(
                    Intent(contextt, ViewAllVODActivity::class.java)
                        .putExtra("category_id", categoryID)
                        .putExtra("is_adult", shouldLockCategory)
                        .putExtra("category_name", categoryName)
                        .putExtra("type", "movie")
                )
            }

        }
    }

    fun favoriteRowInsertedFirstTime(eventType: String?) {
        // An empty event type marks the first insertion of the favourites row. That work is
        // deferred 100 ms on the RecyclerView's queue; any other event only rebinds the adapter.
        if (eventType == "") {
            try {
                binding?.rvMainContent?.postDelayed({
                    favoriteRowInsertedFirstTimeLambda7(this)
                }, 100)
            }catch (e:Exception){

            }
        } else {
            movieCategoriesAdapter?.notifyDataSetChanged()
        }
    }

    fun favoriteRowRemoved(position: Int) {
        try {
            // The flag is set immediately, while the row update itself runs 150 ms later on the
            // RecyclerView's queue.
            isFavoritesRowRemoved = true
            binding?.rvMainContent?.postDelayed({
                favoriteRowRemovedLambda9(this, position)
            }, 150)
        }catch (e:Exception){

        }
    }


    fun getFavouritesFromDB() {
        try {
            // The list is rebuilt from scratch on every call. Favourites whose stream row is
            // missing or has an empty name are skipped.
            movieFavouritesListFromLocalDB.clear()
            val list: ArrayList<FavouriteDBModel> =
                Common.repo?.getAllFavourites(
                    "vod",
                    Common.getUserID(requireContext())
                ) ?: ArrayList()
            for (favourite in list) {
                val favouriteRow = if (Common.repo != null) Common.repo?.getLiveStreamFavouriteRow(
                    favourite.categoryID,
                    favourite.streamID.toString()
                ) else null
                if (favouriteRow != null && !favouriteRow.name.isNullOrEmpty()) {
                    movieFavouritesListFromLocalDB.add(favouriteRow)
                }
            }
            movieFavouritesListFromLocalDB.reverse()
        } catch (e: Exception) {

        }
    }

    fun initFirstTimeCode(){
        checkQuickActionsSidebarVisibilityStatus()
        // The Firebase reference and root node are set only in Firebase storage mode. Otherwise
        // both stay unset and the listener calls do nothing through the null-safe chain.
        if (Common.getAppStoragePreferenceMode(contextt)==
            AppConst.APP_STORAGE_PREF_MODE_FIREBASE
        ) {
            try {
                firebaseDBReference = FirebaseDatabase.getInstance().reference
                rootNode = Common.getFirebaseRootNodeAddress(
                    context,
                    AppConst.useMD5forFirebaseEncryption
                )
                // The listener is created after rootNode is set, because the listener's path
                // depends on it.
                initializeMovieFavoriteValueEventListener()
            }catch (e:Exception){}
        }

        // Sidebar visibility is applied first; the recycler views are then built before the click
        // and focus listeners are attached to them.
        setupRecyclerviewFirstTime()
        setSliderAdapter()
        mainContentRecyclerView(true)
        setupClickListeners()
        setupFocusChangeListeners()
        observeSliderRecyclerview()
    }

    fun hideMoviesLoadingShimmer(directExecute:Boolean){
        // The shimmer's e() call is skipped on a direct execute, and the layout is hidden in both
        // cases.
        if(!directExecute) {
            binding?.shimmerLayout?.stopShimmer()
        }
        binding?.shimmerLayout?.visibility = View.GONE
    }

    fun hideLoader() {
        if (binding?.progressBar?.visibility == View.VISIBLE) {
            binding?.progressBar?.visibility = View.GONE
        }
    }

}
