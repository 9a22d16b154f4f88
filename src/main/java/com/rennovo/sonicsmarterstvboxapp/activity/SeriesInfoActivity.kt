package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DatabaseReference
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.adapter.CastAndCrewAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.RelatedSeriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesEpisodesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesSeasonsAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.SeasonsDetailCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySeriesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchTVShowsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.presenter.SearchTVShowsPresenter
import com.rennovo.sonicsmarterstvboxapp.presenter.SeriesPresenter
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONArray

class SeriesInfoActivity : BaseActivity(), SearchTVShowsInterface, SeriesInterface {
    var binding: ActivitySeriesInfoBinding? = null
    var context: Context? = null
    var num: String? = null
    var title: String? = null
    var episodeURLToPlay: String? = null
    var seriesID: String? = null
    var categoryID: String? = null
    private var screenNumber = 0
    private var tmdbID: String? = null
    private var plot: String? = null
    private var cover: String? = null
    private var backdrop: String? = null
    private var unad: String? = null
    private var episodeCover = ""
    private var seriesRating: String? = null
    private var director: String? = null
    private var genre: String? = null
    private var releaseDate: String? = null
    private var lastModified: String? = null
    private var elv: String? = null
    private var fmw: String? = null
    private var una: String? = null
    private var ukd: String? = null
    private var uk: String? = null
    private var streamType: String? = null
    private var DPADLastPressTimeVOD: Long = 0
    private var zoom_in_4: Animation? = null
    private var zoom_out_4: Animation? = null
    private var constraintSetMain = ConstraintSet()
    private var constraintSetEpisodes = ConstraintSet()
    private var constraintSetCastAndCrew = ConstraintSet()
    private var constraintSetRelatedMovies = ConstraintSet()
    private var adapterSeasons: SeriesSeasonsAdapter? = null
    private var adapterEpisodes: SeriesEpisodesAdapter? = null
    private var adapterCastAndCrew: CastAndCrewAdapter? = null
    var adapterRelatedSeries: RelatedSeriesAdapter? = null
    private var layoutManagerSeasons: RecyclerView.LayoutManager? = null
    private var layoutManagerEpisodes: RecyclerView.LayoutManager? = null
    private var layoutManagerCastAndCrew: RecyclerView.LayoutManager? = null
    private var layoutManagerRelatedMovies: RecyclerView.LayoutManager? = null
    private var currentlySelectedSeasonIndex = 0
    /**
     * Minimum gap in milliseconds between handled up/down key presses; left/right uses the shorter
     * 150 below.
     */
    private val DpadPauseTime = 300
    private val DpadPauseTimeLeftRight = 150
    private var df: DateFormat? = null
    private var dt: Date? = null
    private var fr: SimpleDateFormat? = null
    private var videoQualityList = java.util.ArrayList<String>()
    private var audioChannelList = java.util.ArrayList<String>()
    val singleSeasonEpisodes = java.util.ArrayList<GetEpisdoeDetailsCallback?>()
    private var isAllInfoLoaded: Boolean = false
    var FirstSeasonNumber = 0
    private var seriesPresenter: SeriesPresenter? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private val episdoeDetailsCallbacksList =
        java.util.ArrayList<GetEpisdoeDetailsCallback?>()
    private val seasonsDetailCallbacks1 =
        java.util.ArrayList<SeasonsDetailCallback?>()
    var episdoeDetailsCallbacksListRefined =
        java.util.ArrayList<GetEpisdoeDetailsCallback?>()
    private val seasonsArray = java.util.ArrayList<Int?>()
    var relatedSeriesList = java.util.ArrayList<SeriesDBModel?>()
    private var searchTVShowsPresenter: SearchTVShowsPresenter? = null
    private var popupWindow: PopupWindow? = null
    private var ref: DatabaseReference? = null
    private val series_cover = ""

    private var userName = ""
    private var password = ""
    private var hideCastsSection = false
    private var isOnCreateCalled = true
    private var rq = true
    var play_resume_button_episodeID = ""
    var play_resume_button_containerExtension = ""
    var play_resume_button_episodeName = ""
    var play_resume_button_streamIcon = ""
    var play_resume_button_seek_time = 0
    var play_resume_button_seasonNumber = 0
    private var oneStreamToken = ""
    private var currentAppType = ""
    private var jsonArrayBackdrop: JSONArray? = null

    /**
     * Any local broadcast caught here refreshes the recently played episode info, whatever the
     * storage mode.
     */
    private val localBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            this@SeriesInfoActivity.updateRecentlyPlayedSeriesEpisodeInfo()
        }
    }

    // Only the local storage mode needs a refresh when the player screen reports back
    private val localBroadcastReceiverFromPlayerScreen: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Other storage modes ignore this broadcast.
            if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                this@SeriesInfoActivity.updateRecentlyPlayedSeriesEpisodeInfo()
            }
        }
    }

    /**
     * Back closes the activity only from the main screen (0); from any deeper screen it moves
     * focus back up to the main screen and resets screenNumber to 0 first.
     */
    private fun backPressed() {
        try {
            if (screenNumber == 0) {
                finish()
            } else if (screenNumber > 0) {
                // screenNumber is reset after the move up so the next back press finishes the
                // activity.
                screenNo1_dpadUP()
                screenNumber = 0
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The favourite state comes from the in-memory list in Firebase mode and from a local lookup
     * in local mode; any other mode leaves the button unchanged.
     */
    private fun checkFavoriteStatus() {
        if (Common.getAppStoragePreferenceMode(context) ==
            AppConst.APP_STORAGE_PREF_MODE_FIREBASE
        ) {
            try {
                var isSeriesInFavourites = "false"
                // An empty favourites list goes straight to the "add" state without iterating.
                if (!AppConst.seriesFavouritesList.isEmpty()) {
                    val iterator: Iterator<*> =
                        AppConst.seriesFavouritesList.iterator() //Get the Iterator.
                    while (iterator.hasNext()) { //Check if the iterator has data.
                        // Every entry is cast to SeriesDBModel; an entry of any other type throws
                        // and the catch below leaves the button as it was.
                        val favSeriesDbModel: SeriesDBModel = iterator.next() as SeriesDBModel
                        // Matching is by seriesID equality only; the first match ends the search.
                        if (favSeriesDbModel.seriesID == seriesID) {
                            isSeriesInFavourites = "true"
                            break
                        }
                    }

                    if (isSeriesInFavourites == "true") {
                        // Each view is null-checked because the binding and its optional views may
                        // be absent in some layouts or after teardown.
                        if (binding != null) if (binding!!.ivAddToFav != null) binding!!.ivAddToFav!!.setImageResource(
                            AppResources.drawable.add_to_fav_heart
                        )
                        if (binding != null) if (binding!!.tvAddToFav != null) binding!!.tvAddToFav!!.text =
                            getString(AppResources.string.remove_fav)
                    } else {
                        if (binding != null) if (binding!!.ivAddToFav != null) binding!!.ivAddToFav!!.setImageResource(
                            AppResources.drawable.icon_add_to_fav
                        )
                        if (binding != null) if (binding!!.tvAddToFav != null) binding!!.tvAddToFav!!.text =
                            getString(AppResources.string.add_fav)
                    }
                } else {
                    if (binding != null) if (binding!!.ivAddToFav != null) binding!!.ivAddToFav!!.setImageResource(
                        AppResources.drawable.icon_add_to_fav
                    )
                    if (binding != null) if (binding!!.tvAddToFav != null) binding!!.tvAddToFav!!.text =
                        getString(AppResources.string.add_fav)
                }
            } catch (_: Exception) {
            }
        } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {

            // Local mode loads favourites off the main thread, then updates the views back on Main
            // once the IO block returns.
            lifecycleScope.launch(Dispatchers.Main) {
                val listRP = Ref.ObjectRef<java.util.ArrayList<SeriesDBModel>?>()
                // The IO work fills listRP.element; a non-empty list is taken to mean this series
                // is a favourite, so the heart icon and "remove" label are shown.
                withContext(Dispatchers.IO) { loadFavouriteSeries(listRP, this@SeriesInfoActivity) }
                if (listRP.element != null && listRP.element!!.size > 0) {
                    if (binding != null) if (binding!!.ivAddToFav != null) binding!!.ivAddToFav!!.setImageResource(
                        AppResources.drawable.add_to_fav_heart
                    )
                    if (binding != null) if (binding!!.tvAddToFav != null) binding!!.tvAddToFav!!.text =
                        getString(AppResources.string.remove_fav)
                } else {
                    if (binding != null) if (binding!!.ivAddToFav != null) binding!!.ivAddToFav!!.setImageResource(
                        AppResources.drawable.icon_add_to_fav
                    )
                    if (binding != null) if (binding!!.tvAddToFav != null) binding!!.tvAddToFav!!.text =
                        getString(AppResources.string.add_fav)
                }
            }
        }
    }

    private fun fetchRelatedSeries() {
        lifecycleScope.launch(Dispatchers.Main) {
            val isEnable = Ref.BooleanRef()
            // An empty categoryID counts the same as null: both hide the related section instead
            // of searching.
            if (categoryID != null && categoryID!!.length > 0) {
                isEnable.element = true
            } else {
                // Both the heading and the list are hidden together so no empty title is left
                // behind.
                if (binding != null) if (binding!!.tvRelatedMovies != null) binding!!.tvRelatedMovies!!.setVisibility(
                    View.GONE
                )
                if (binding != null) if (binding!!.rvRelatedSeries != null) binding!!.rvRelatedSeries!!.setVisibility(
                    View.GONE
                )
            }

            // isEnable stays false when categoryID is null or empty, so the related-series load
            // runs with it off and the related views have already been hidden above.
            withContext(Dispatchers.IO) { loadRelatedSeries(isEnable, this@SeriesInfoActivity) }

            // Any failure while building or attaching the adapter is swallowed, leaving the
            // related section without data.
            try {
                // The adapter is built after the IO step so relatedSeriesList already holds what
                // loadRelatedSeries produced.
                adapterRelatedSeries = RelatedSeriesAdapter(
                    context!!,
                    relatedSeriesList,
                    loginPreferencesSharedPref,
                    lifecycleScope,
                    Common.repo
                )
                // Setup is skipped when the binding or the list view is gone, for instance after
                // the screen closes while the IO step was running.
                if (binding?.rvRelatedSeries != null) {
                    binding!!.rvRelatedSeries!!.setExtraLayoutSpaceStrategy(
                        extraLayoutSpaceStrategy(
                            this@SeriesInfoActivity
                        )
                    )
                    // 35 is converted to the density-based unit before it is used as alignment
                    // padding.
                    val verticalPadding = Common.convertPixeltoDp(35, this@SeriesInfoActivity)

                    // Focused items align to the minimum edge with 35 units of padding and a 0.45
                    // fraction offset, keeping the selected row close to the middle instead of
                    // scrolling to the edge.
                    binding!!.rvRelatedSeries!!.setParentAlignment(
                        ParentAlignment(
                            ParentAlignment.Edge.MIN, verticalPadding, 0.45f, true, false
                        ),
                        true
                    )
                    binding!!.rvRelatedSeries!!.setSmoothScrollBehavior(
                        smoothScrollBehavior(
                            LinearInterpolator()
                        )
                    )
                    // Fixed size is declared since the list's own dimensions do not depend on its
                    // item count.
                    binding!!.rvRelatedSeries!!.setHasFixedSize(true)
                    binding!!.rvRelatedSeries!!.setFocusOutAllowed(false, false)
                    binding!!.rvRelatedSeries!!.setAdapter(adapterRelatedSeries)
                    binding!!.rvRelatedSeries!!.addOnScrollListener(scrollListener(this@SeriesInfoActivity))
                }
            } catch (_: Exception) {
            }
        }
    }

}
