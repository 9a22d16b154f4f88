/*
 * Lets the user reorder and hide the categories of three content sections (live, movies, series)
 * with a D-pad, tracking the active section as tab index 0, 1 or 2. onCreate configures the three
 * DpadRecyclerViews once, wires focus, click and back handling, then loads the categories off the
 * main thread and builds one adapter and one drag helper for each non-empty list. Hidden state
 * lives in hiddenCategoriesListTemp plus one list per section, kept in step by
 * addRemoveItemIntoList; the counts and the show/hide-all label are derived from these lists. Save
 * and reset go through a confirmation dialog, run database work on the IO dispatcher, raise
 * AppConst flags and then call reloadAdapters, which refills the lists and redraws the focused
 * tab. onKeyDown routes D-pad focus between tabs, buttons and lists by view tag, with up/down
 * presses rate-limited.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.DragAndDropCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDragAndDropBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.PasswordStatusDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.model.VodStreamDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.CustomWorkManagerDownloadSlidersContent
import com.rennovo.sonicsmarterstvboxapp.utils.DpadDragHelper
import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog
import com.rubensousa.dpadrecyclerview.ChildAlignment
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DragAndDropActivity : BaseActivity() {
    /**
     * Created in onCreate before any setup method runs; every later access goes through ?., so a
     * call that arrives without a binding does nothing instead of throwing, except where a !! is
     * used.
     */
    internal var binding: ActivityDragAndDropBinding? = null
    /**
     * 0 selects the live section, 1 movies, and any other value series. It picks which adapter,
     * hidden list, count and flags the helper methods touch. Only the currentFocus*Tab coroutines
     * set it, after their IO step, so code that runs before that step finishes still sees the
     * previous tab.
     */
    private var currentlyFocusedTabIndex = 0
    /**
     * Read after the loading step on the IO dispatcher; the same list object is handed to the
     * section's adapter, and reloadAdapters clears and refills it in place.
     */
    var liveCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    var movieCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    var seriesCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    /**
     * The hidden entries that belong to one section. setShowHideButtonText compares its size with
     * the section's category list to choose between "Hide all" and "Show all".
     */
    private var totalHiddenCategoriesLive = ArrayList<PasswordStatusDBModel>()
    private var totalHiddenCategoriesMovies = ArrayList<PasswordStatusDBModel>()
    private var totalHiddenCategoriesSeries = ArrayList<PasswordStatusDBModel>()
    /**
     * Every hidden entry across all sections, matched by passwordStatusCategoryId.
     * addRemoveItemIntoList changes it first, then the focused section's own list, so the two
     * agree for that section.
     */
    val hiddenCategoriesListTemp: ArrayList<PasswordStatusDBModel> = ArrayList()
    /**
     * Text and icon colour used when a tab, button or dragged row loses its highlight. onCreate
     * reads it from the themeColor attribute, and setColorAccordingToTheme can replace it.
     */
    private var colorAccordingToTheme = 0
    // Up/down presses that come sooner than this many ms after the last one are swallowed
    private val DpadPauseTime = 100
    /**
     * Time of the last up/down press that was accepted. It is not updated when a press is
     * swallowed, so a held key that repeats faster than DpadPauseTime is blocked until 100 ms pass
     * after the last accepted press.
     */
    private var DPADLastPressTime: Long = 0
    /**
     * The most recently shown confirmation dialog. reloadAdapters dismisses it after the reload
     * finishes, so it stays on screen while saving or resetting.
     */
    private var dialogConfirmation: CustomDialogConfirmation? = null
    /**
     * Null until loadCategoriesFromDB finds the matching list non-empty; an empty section never
     * gets an adapter, and all uses are null-safe, so calls on that section do nothing.
     */
    private var dragAndDropCategoriesAdapterLive: DragAndDropCategoriesAdapter? = null
    private var dragAndDropCategoriesAdapterMovies: DragAndDropCategoriesAdapter? = null
    private var dragAndDropCategoriesAdapterSeries: DragAndDropCategoriesAdapter? = null
    /**
     * Total hidden item count of the Live tab, shown while the Live tab is focused.
     */
    private var totalHiddenCountInLive = 0
    /**
     * Total hidden item count of the Movies tab, shown while the Movies tab is focused.
     */
    private var totalHiddenCountInMovies = 0
    private var totalHiddenCountInSeries = 0
    /**
     * Set when the user toggles a category, uses show/hide all, or (live only) starts a drag in
     * that section. saveIntoDB raises the matching AppConst sorting flags only for sections whose
     * flag is set.
     */
    private var isLiveContentUpdatedByUser = false
    private var isMoviesContentUpdatedByUser = false
    private var isSeriesContentUpdatedByUser = false
    /**
     * True between a drag helper's onDragStarted and onDragStopped; onBackKeyPressed reads it so
     * that Back ends a drag instead of closing the screen.
     */
    private var isDragging = false
    /**
     * Written by setShowHideButtonText; traverseAndAddOrRemoveItemFromList reads it to decide
     * whether the show/hide-all action removes every entry or adds every entry.
     */
    private var areAllCategoriesHiddenInLive = false
    private var areAllCategoriesHiddenInMovies = false
    private var areAllCategoriesHiddenInSeries = false
    /**
     * Set by compareAndUpdateRecentMoviesSeriesInfoStreams when the stored rows were rebuilt;
     * runRecentlyAddedMoviesSeriesWorker enqueues its job only when this is true.
     */
    private var redownloadAllRecentMoviesSeries = false
    /**
     * Created only for sections whose list was non-empty at load time; stopDragging calls stop on
     * each one that exists.
     */
    private var dragHelperLive: DpadDragHelper<LiveStreamCategoryIdDBModel>? = null
    private var dragHelperMovies: DpadDragHelper<LiveStreamCategoryIdDBModel>? = null
    private var dragHelperSeries: DpadDragHelper<LiveStreamCategoryIdDBModel>? = null
    /**
     * The row currently or last dragged, shared by all three helpers. It is kept after the drop so
     * makeCurrentViewSelectedFully(false) can restore that row's look and focus.
     */
    private var selectedViewHolder: DragAndDropCategoriesAdapter.DragAndDropViewHolder? = null
    /**
     * The last show/hide-all job; a new click cancels it before launching another, so two runs
     * never work on the lists at the same time.
     */
    private var showHideAllJob: Job? = null

    /**
     * Applies type to the all-sections list: "remove" deletes the first entry with the same
     * category ID, "add" appends only when no entry has that ID, and any other string toggles.
     * Example: with IDs 5 and 9 present, a toggle with 9 removes it, and a toggle with 7 appends
     * 7.
     */
    private fun addRemoveItemFromAllHiddenCategories(type: String, item: PasswordStatusDBModel) {
        if (type == "remove") {
            for (model in hiddenCategoriesListTemp) {
                if (model.passwordStatusCategoryId == item.passwordStatusCategoryId) {
                    try {
                        // Only this remove is wrapped in a try; the break right after it leaves
                        // the loop before the iterator moves on, which the for-each over an
                        // ArrayList needs after a structural change.
                        hiddenCategoriesListTemp.remove(model)
                    } catch (e: Exception) {
                        // Ignore
                    }
                    break
                }
            }
        } else if (type == "add") {
            // An empty string means no match was found; "true" means the ID is already present and
            // the item is not added again.
            var elementAdded = ""
            for (model in hiddenCategoriesListTemp) {
                if (model.passwordStatusCategoryId == item.passwordStatusCategoryId) {
                    elementAdded = "true"
                    break
                }
            }
            if (elementAdded == "") {
                hiddenCategoriesListTemp.add(item)
            }
        } else {
            // Toggle: remove the matching entry, or add the item if none matches
            var elementUpdated = ""
            for (model in hiddenCategoriesListTemp) {
                if (model.passwordStatusCategoryId == item.passwordStatusCategoryId) {
                    // Removing inside the for-each is followed at once by break; continuing the
                    // loop after the change would make the ArrayList iterator throw.
                    hiddenCategoriesListTemp.remove(model)
                    elementUpdated = "true"
                    break
                }
            }
            if (elementUpdated == "") {
                hiddenCategoriesListTemp.add(item)
            }
        }
    }

    /**
     * Same three modes as the all-sections variant, applied to the live section's list;
     * addRemoveItemIntoList reaches it only while tab 0 is focused.
     */
    private fun addRemoveItemFromLive(type: String, item: PasswordStatusDBModel) {
        if (type == "remove") {
            for (model in totalHiddenCategoriesLive) {
                if (model.passwordStatusCategoryId == item.passwordStatusCategoryId) {
                    // break follows immediately so the iterator is not advanced after the removal.
                    totalHiddenCategoriesLive.remove(model)
                    break
                }
            }
        } else if (type == "add") {
            var elementAdded = ""
            for (model in totalHiddenCategoriesLive) {
                if (model.passwordStatusCategoryId == item.passwordStatusCategoryId) {
                    elementAdded = "true"
                    break
                }
            }
            if (elementAdded == "") {
                totalHiddenCategoriesLive.add(item)
            }
        } else {
            var elementUpdated = ""
            for (model in totalHiddenCategoriesLive) {
                if (model.passwordStatusCategoryId == item.passwordStatusCategoryId) {
                    totalHiddenCategoriesLive.remove(model)
                    elementUpdated = "true"
                    break
                }
            }
            if (elementUpdated == "") {
                totalHiddenCategoriesLive.add(item)
            }
        }
    }

    /**
     * Same three modes, applied to the movies section's list; reached only while tab 1 is focused.
     */
    private fun addRemoveItemFromMovies(type: String, item: PasswordStatusDBModel) {
        if (type == "remove") {
            for (model in totalHiddenCategoriesMovies) {
                if (model.passwordStatusCategoryId == item.passwordStatusCategoryId) {
                    totalHiddenCategoriesMovies.remove(model)
                    break
                }
            }
        } else if (type == "add") {
            var elementAdded = ""
            for (model in totalHiddenCategoriesMovies) {
                if (model.passwordStatusCategoryId == item.passwordStatusCategoryId) {
                    elementAdded = "true"
                    break
                }
            }
            if (elementAdded == "") {
                totalHiddenCategoriesMovies.add(item)
            }
        } else {
            var elementUpdated = ""
            for (model in totalHiddenCategoriesMovies) {
                if (model.passwordStatusCategoryId == item.passwordStatusCategoryId) {
                    totalHiddenCategoriesMovies.remove(model)
                    elementUpdated = "true"
                    break
                }
            }
            if (elementUpdated == "") {
                totalHiddenCategoriesMovies.add(item)
            }
        }
    }

    /**
     * Same three modes, applied to the series section's list; reached for any tab index other than
     * 0 or 1.
     */
    private fun addRemoveItemFromSeries(type: String, item: PasswordStatusDBModel) {
        if (type == "remove") {
            for (model in totalHiddenCategoriesSeries) {
                if (model.passwordStatusCategoryId == item.passwordStatusCategoryId) {
                    totalHiddenCategoriesSeries.remove(model)
                    break
                }
            }
        } else if (type == "add") {
            var elementAdded = ""
            for (model in totalHiddenCategoriesSeries) {
                if (model.passwordStatusCategoryId == item.passwordStatusCategoryId) {
                    elementAdded = "true"
                    break
                }
            }
            if (elementAdded == "") {
                totalHiddenCategoriesSeries.add(item)
            }
        } else {
            var elementUpdated = ""
            for (model in totalHiddenCategoriesSeries) {
                if (model.passwordStatusCategoryId == item.passwordStatusCategoryId) {
                    totalHiddenCategoriesSeries.remove(model)
                    elementUpdated = "true"
                    break
                }
            }
            if (elementUpdated == "") {
                totalHiddenCategoriesSeries.add(item)
            }
        }
    }

    /**
     * Single entry point for hidden-state changes. The item's own section is never checked, so
     * callers must pass categories from the focused tab; otherwise the item lands in the wrong
     * section's list while still being added to the all-sections list.
     */
    private fun addRemoveItemIntoList(item: PasswordStatusDBModel, type: String) {
        addRemoveItemFromAllHiddenCategories(type, item)
        if (currentlyFocusedTabIndex == 0) {
            addRemoveItemFromLive(type, item)
        } else if (currentlyFocusedTabIndex == 1) {
            addRemoveItemFromMovies(type, item)
        } else {
            addRemoveItemFromSeries(type, item)
        }
    }

    /**
     * Decides whether the stored recently-added movie and series rows still match the user's
     * latest items. Each stored row counts once if its streamID appears among the user's items; if
     * either count differs from the size of the user's list, the user's stored rows are deleted,
     * rebuilt and the redownload flag is set. Example: 4 user movies and stored rows matching only
     * 3 of them gives 3 != 4, so a rebuild follows.
     */
    internal fun compareAndUpdateRecentMoviesSeriesInfoStreams() {
        val moviesFromFile = ArrayList<RecentMoviesInfoModel>()
        val seriesFromFile = ArrayList<RecentMoviesInfoModel>()

        val moviesFromFileTemp = Common.getRepo()?.getLastAddedMoviesSeriesFromDB("movies")
        // The !! throws when the repository or the result is null; these reads sit outside any
        // try, so the exception reaches the caller.
        moviesFromFile.addAll(moviesFromFileTemp!!)
        val seriesFromFileTemp = Common.getRepo()?.getLastAddedMoviesSeriesFromDB("series")
        seriesFromFile.addAll(seriesFromFileTemp!!)
        var isNeedUpdate: Boolean
        var sizeCompared: Int
        // The app type picks which model classes and repository queries supply the user's latest
        // movies and series.
        if (Common.getCurrentAPPType(this) == AppConst.TYPE_ONESTREAM_API) {
            val moviesFromUserTemp1 = ArrayList<VodStreamDBModelOneStream>()
            val seriesFromUserTemp1 = ArrayList<SeriesDBModelOneStream>()
            moviesFromUserTemp1.addAll(Common.getRepo()?.getLastAddedMoviesOneStreamAPI("user",
                Common.getUserID(this))!!)

            seriesFromUserTemp1.addAll(Common.getRepo()?.getLastAddedSeriesOneStream("user",
                Common.getUserID(this))!!)

            // Counts stored movie rows whose ID is found among the user's movies; the inner break
            // keeps a row from counting more than once.
            sizeCompared = 0
            for (model1 in moviesFromFile) {
                for (model2 in moviesFromUserTemp1) {
                    if (model1.streamID == model2.streamId) {
                        sizeCompared = sizeCompared + 1
                        break
                    }
                }
            }

            var sizeCompared2 = 0
            for (model1 in seriesFromFile) {
                for (model2 in seriesFromUserTemp1) {
                    if (model1.streamID == model2.seriesID) {
                        sizeCompared2 = sizeCompared2 + 1
                        break
                    }
                }
            }

            // The check runs only from stored rows toward user items: 5 stored rows of which 4
            // match a user list of 4 gives 4 == 4, so no rebuild follows even though one stored
            // row matches nothing.
            isNeedUpdate = sizeCompared != moviesFromUserTemp1.size || sizeCompared2 != seriesFromUserTemp1.size
            if (isNeedUpdate) {
                try {
                    // Deleting before refilling keeps the rebuild from adding rows next to the old
                    // ones. The flag is set only if both calls return without throwing; the refill
                    // catches its own errors.
                    Common.getRepo()?.deleteFromRecentMoviesSeriesInfoTable(Common.getUserID(this))
                    fetchAndSaveMoviesSeriesLeftOneStreamAPI()
                    redownloadAllRecentMoviesSeries = true
                } catch (e: java.lang.Exception) {
                }
            } else {
                redownloadAllRecentMoviesSeries = false
            }
        } else {
            // Outside the OneStream path, movies come back as LiveStreamsDBModel and series as
            // SeriesDBModel, compared by streamId and seriesID respectively.
            val moviesFromUser = ArrayList<LiveStreamsDBModel>()
            val seriesFromUser = ArrayList<SeriesDBModel>()
            moviesFromUser.addAll(Common.getRepo()?.getLastAddedMovies("user", Common.getUserID(this))!!)
            seriesFromUser.addAll(Common.getRepo()?.getLastAddedSeries("user", Common.getUserID(this))!!)

            var sizeCompared1 = 0
            for (model1 in moviesFromFile) {
                for (model2 in moviesFromUser) {
                    if (model1.streamID == model2.streamId) {
                        sizeCompared1++
                        break
                    }
                }
            }

            var sizeCompared2 = 0
            for (model1 in seriesFromFile) {
                for (model2 in seriesFromUser) {
                    if (model1.streamID == model2.seriesID) {
                        sizeCompared2++
                        break
                    }
                }
            }

            // Same one-way count check as the OneStream branch, using the counts from the two
            // loops above.
            isNeedUpdate = sizeCompared1 != moviesFromUser.size || sizeCompared2 != seriesFromUser.size
            if (isNeedUpdate) {
                try {
                    Common.getRepo()?.deleteFromRecentMoviesSeriesInfoTable(Common.getUserID(this))
                    fetchAndSaveMoviesSeriesLeft()
                    redownloadAllRecentMoviesSeries = true
                } catch (e: java.lang.Exception) {
                }
            } else {
                redownloadAllRecentMoviesSeries = false
            }
        }
    }

    /**
     * Switches the screen to the live tab. The hidden-item check runs on IO, then on the main
     * thread the index becomes 0, the hidden count and tab highlight are updated, focus moves to
     * the tab, and either the live list or the no-record text is shown. Because the index is set
     * only after the IO step, anything reading it in between sees the old tab.
     */
    private fun currentFocusLiveTab() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Checked off the main thread; the hint is shown only when the tab has hidden items.
            val hasHidden = Ref.BooleanRef()
            withContext(Dispatchers.IO) {
                checkLiveTabCustomCategory(hasHidden)
            }
            if (hasHidden.element) showHint() else hideHint()

            currentlyFocusedTabIndex = 0

            // Shows the stored count from filterSectionWiseCategoriesList; toggling categories
            // does not change this field, so the number shown can differ from the live hidden
            // list's current size.
            binding?.tvHiddenItensCount?.text = getString(R.string.total_hidden_item_s, totalHiddenCountInLive.toString())

            // Only the active tab gets the drag-and-drop selector background; the other two get
            // the generic one, so exactly one tab looks selected.
            binding?.tabbLive?.setBackgroundResource(R.drawable.selector_titles_drag_drop_show_hide_categories)
            binding?.tabbMovies?.setBackgroundResource(R.drawable.selector_live_categories_multiscreen)
            binding?.tabbSeries?.setBackgroundResource(R.drawable.selector_live_categories_multiscreen)

            binding?.tabbLive?.requestFocus()

            // With an empty live list all three lists are hidden and only the no-record text is
            // shown, so no list can take focus.
            if (liveCategoryList.isNotEmpty()) {
                binding?.tvNoRecordFound?.visibility      = View.GONE
                binding?.containerLoading?.visibility     = View.GONE
                binding?.rvCategoriesLive?.visibility     = View.VISIBLE
                binding?.rvCategoriesMovies?.visibility   = View.GONE
                binding?.rvCategoriesSeries?.visibility   = View.GONE
            } else {
                binding?.tvNoRecordFound?.visibility      = View.VISIBLE
                binding?.containerLoading?.visibility     = View.GONE
                binding?.rvCategoriesLive?.visibility     = View.GONE
                binding?.rvCategoriesMovies?.visibility   = View.GONE
                binding?.rvCategoriesSeries?.visibility   = View.GONE
            }

            // Must run after the index is set above, because it chooses which section's counts to
            // compare from that index.
            setShowHideButtonText()
        }
    }

    /**
     * Movies counterpart of currentFocusLiveTab: same IO hint check and main-thread steps, with
     * index 1 and the movies list and count.
     */
    private fun currentFocusMoviesTab() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Checked off the main thread; the hint is shown only when the tab has hidden items.
            val hasHidden = Ref.BooleanRef()
            withContext(Dispatchers.IO) {
                checkMoviesTabCustomCategory(hasHidden)
            }
            if (hasHidden.element) showHint() else hideHint()

            currentlyFocusedTabIndex = 1

            // Uses the stored movies count, not the current size of the movies hidden list.
            binding?.tvHiddenItensCount?.text = getString(R.string.total_hidden_item_s, totalHiddenCountInMovies.toString())

            binding?.tabbMovies?.setBackgroundResource(R.drawable.selector_titles_drag_drop_show_hide_categories)
            binding?.tabbLive?.setBackgroundResource(R.drawable.selector_live_categories_multiscreen)
            binding?.tabbSeries?.setBackgroundResource(R.drawable.selector_live_categories_multiscreen)

            binding?.tabbMovies?.requestFocus()

            // An empty movies list shows the no-record text and hides every list.
            if (movieCategoryList.isNotEmpty()) {
                binding?.tvNoRecordFound?.visibility      = View.GONE
                binding?.containerLoading?.visibility     = View.GONE
                binding?.rvCategoriesLive?.visibility     = View.GONE
                binding?.rvCategoriesMovies?.visibility   = View.VISIBLE
                binding?.rvCategoriesSeries?.visibility   = View.GONE
            } else {
                binding?.tvNoRecordFound?.visibility      = View.VISIBLE
                binding?.containerLoading?.visibility     = View.GONE
                binding?.rvCategoriesLive?.visibility     = View.GONE
                binding?.rvCategoriesMovies?.visibility   = View.GONE
                binding?.rvCategoriesSeries?.visibility   = View.GONE
            }

            setShowHideButtonText()
        }
    }

    /**
     * Series counterpart of currentFocusLiveTab, with index 2; resources are referenced through
     * the AppResources aliases instead of R.
     */
    private fun currentFocusSeriesTab() {

        lifecycleScope.launch(Dispatchers.Main) {

            var hideHintFlag = false

            // The hint flag is read off the main thread
            withContext(Dispatchers.IO) {
                // The ref is created and filled on the IO thread and its value copied into the
                // local flag, which the main thread reads once withContext returns.
                hideHintFlag = Ref.BooleanRef().also { checkSeriesTabCustomCategory(it) }.element
            }


            if (hideHintFlag) {
                showHint()
            } else {
                hideHint()
            }
            currentlyFocusedTabIndex = 2

            // Uses the stored series count, not the current size of the series hidden list.
            binding?.tvHiddenItensCount?.setText(getString(AppResources.string.total_hidden_item_s, totalHiddenCountInSeries.toString()))

            binding?.tabbSeries?.setBackgroundResource(AppResources.drawable.selector_titles_drag_drop_show_hide_categories)
            binding?.tabbMovies?.setBackgroundResource(AppResources.drawable.selector_live_categories_multiscreen)
            binding?.tabbLive?.setBackgroundResource(AppResources.drawable.selector_live_categories_multiscreen)

            binding?.tabbSeries?.requestFocus()


            // An empty series list shows the no-record text and hides every list.
            if (seriesCategoryList.isNotEmpty()) {
                binding?.tvNoRecordFound?.visibility = View.GONE
                binding?.containerLoading?.visibility = View.GONE
                binding?.rvCategoriesLive?.visibility = View.GONE
                binding?.rvCategoriesMovies?.visibility = View.GONE
                binding?.rvCategoriesSeries?.visibility = View.VISIBLE


            } else {
                binding?.tvNoRecordFound?.visibility = View.VISIBLE
                binding?.containerLoading?.visibility = View.GONE
                binding?.rvCategoriesLive?.visibility = View.GONE
                binding?.rvCategoriesMovies?.visibility = View.GONE
                binding?.rvCategoriesSeries?.visibility = View.GONE

            }
            setShowHideButtonText()
        }


    }

    /**
     * Rebuilds the user's stored recently-added rows for the non-OneStream source. Each movie
     * keeps its name, icon (as both backdrop and cover), stream ID, category, rating, added time
     * and parsed num, with the other text fields left blank; each series also keeps director,
     * cast, plot, genre and release date, with seasons set to 0. Rows written before any exception
     * stay, because the catch ends the whole rebuild silently.
     */
    private fun fetchAndSaveMoviesSeriesLeft() {

        try {

            // A null repository or result becomes an empty list, so the loop simply writes
            // nothing.
            val lstRecentMovies = Common.repo?.getLastAddedMovies("user", Common.getUserID(this)) ?: ArrayList()


            for (mList in lstRecentMovies) {
                val info = RecentMoviesInfoModel()
                info.name = mList.name
                info.director = ""
                info.backdropPath = mList.streamIcon
                info.cast = ""
                info.streamID = mList.streamId
                info.description = ""
                info.genre = ""
                info.categoryID = mList.categoryId
                info.releaseDate = ""
                info.youtubeTrailer = ""
                info.rating = mList.ratingFromTen
                info.duration = ""
                info.lastModified = mList.added
                info.containerExtension = ""
                info.type = "movies"
                info.videoQualityName = ""
                info.audioQualityName = ""
                info.cover = mList.streamIcon
                info.url = ""
                // num!! throws when a movie has no num, which the outer catch turns into ending
                // the rebuild at that row.
                info.num = Common.parseIntZero(mList.num!!)
                info.tmdbMovieNameFilePath = ""

                Common.repo?.addToRecentMoviesSeriesInfoTable(info, "user", Common.getUserID(this))
            }

            // Series are read only after every movie row was written, so a failure among movies
            // also skips all series.
            val lstRecentSeries = Common.repo?.getLastAddedSeries("user", Common.getUserID(this)) ?: ArrayList()

            for (mList in lstRecentSeries) {
                val info = RecentMoviesInfoModel()
                info.name = mList.name
                info.director = mList.director
                info.backdropPath = mList.cover
                info.cast = mList.cast
                info.streamID = mList.seriesID.toString()
                info.description = mList.plot
                info.genre = mList.genre
                info.categoryID = mList.categoryId
                info.releaseDate = mList.releaseDate
                info.rating = mList.rating
                info.type = "series"
                info.url = ""
                info.seasons = 0
                info.cover = mList.cover
                info.lastModified = mList.last_modified
                // Same !! on num as for movies; a series without num ends the rebuild here.
                info.num = Common.parseIntZero(mList.num!!)

                Common.repo?.addToRecentMoviesSeriesInfoTable(info, "user", Common.getUserID(this))
            }
        }catch (e:Exception)
        {

        }
    }

    /**
     * OneStream variant of the rebuild: movies also carry director, cast, genre, TMDB ID, adult
     * flag, trailer, duration and links (as url), and series carry trailer, TMDB ID and episode
     * runtime. num goes through orEmpty, so a missing num reaches parseIntZero as an empty string
     * instead of throwing.
     */
    private fun fetchAndSaveMoviesSeriesLeftOneStreamAPI() {
        try {
            val lstRecentMovies =  Common.repo?.getLastAddedMoviesOneStreamAPI("user", Common.getUserID(this)) ?: ArrayList()


            for (mList in lstRecentMovies) {
                val info = RecentMoviesInfoModel()
                info.name = mList.name
                info.director = mList.director
                info.backdropPath = mList.movieImage
                info.cast = mList.cast
                info.streamID = mList.streamId
                info.description = ""
                info.lastModified = mList.added
                info.genre = mList.genre
                info.tmdbID = mList.tmdbID
                info.isAdult = mList.isAdult
                info.categoryID = mList.categoryId
                info.releaseDate = mList.releaseDate
                info.youtubeTrailer = mList.youtubeTrailer
                info.rating = mList.rating
                info.duration = mList.movieDuraton
                info.type = "movies"
                info.cover = mList.movieImage
                info.url = mList.links
                info.num = Common.parseIntZero(mList.num.orEmpty())

                Common.repo?.addToRecentMoviesSeriesInfoTable(info, "user", Common.getUserID(this))
            }

            val lstRecentSeries = Common.repo?.getLastAddedSeriesOneStream("user", Common.getUserID(this)) ?: ArrayList()

            for (mList in lstRecentSeries) {
                val info = RecentMoviesInfoModel()
                info.name = mList.name
                info.director = mList.director
                info.backdropPath = mList.cover
                info.cast = mList.cast
                info.streamID = mList.seriesID
                info.description = mList.plot
                info.genre = mList.genre
                info.categoryID = mList.categoryId
                info.releaseDate = mList.releaseDate
                info.rating = mList.rating
                info.type = "series"
                info.seasons = 0
                info.cover = mList.cover
                info.youtubeTrailer = mList.youTubeTrailer
                info.lastModified = mList.last_modified
                info.tmdbID = mList.tmdbID
                info.episodeRuntime = mList.episodeRunTime
                info.num = Common.parseIntZero(mList.num.orEmpty())

                Common.repo?.addToRecentMoviesSeriesInfoTable(info, "user", Common.getUserID(this))
            }
        }catch (e:Exception){}

    }

    // Collects the hidden categories that belong to each section and counts them
    internal fun filterSectionWiseCategoriesList() {

        // For each category, the first hidden entry with the same ID is appended to that section's
        // list, and the count becomes the list's size. Example: live categories 1, 2, 3 and hidden
        // IDs 2, 3, 7 give a live list of 2 and 3 with count 2. Entries are appended to whatever
        // the list already holds, so callers clear the section lists first, as reloadAdapters
        // does.
        try {
            if (liveCategoryList.isNotEmpty() && hiddenCategoriesListTemp.isNotEmpty()) {
                for (cat in liveCategoryList) {
                    for (passwordId in hiddenCategoriesListTemp) {
                        if (passwordId.passwordStatusCategoryId == cat.liveStreamCategoryID) {
                            totalHiddenCategoriesLive.add(passwordId)
                            break
                        }
                    }
                }
                totalHiddenCountInLive = totalHiddenCategoriesLive.size
            } else {
                // When either list is empty the section list is cleared and its count reset to 0,
                // so a section with no categories never keeps stale hidden entries.
                totalHiddenCategoriesLive.clear()
                totalHiddenCountInLive = 0
            }

            if (movieCategoryList.isNotEmpty() && hiddenCategoriesListTemp.isNotEmpty()) {
                for (cat in movieCategoryList) {
                    for (passwordId in hiddenCategoriesListTemp) {
                        if (passwordId.passwordStatusCategoryId == cat.liveStreamCategoryID) {
                            totalHiddenCategoriesMovies.add(passwordId)
                            break
                        }
                    }
                }
                totalHiddenCountInMovies = totalHiddenCategoriesMovies.size
            } else {
                totalHiddenCategoriesMovies.clear()
                totalHiddenCountInMovies = 0
            }

            if (seriesCategoryList.isNotEmpty() && hiddenCategoriesListTemp.isNotEmpty()) {
                for (cat in seriesCategoryList) {
                    for (passwordId in hiddenCategoriesListTemp) {
                        if (passwordId.passwordStatusCategoryId == cat.liveStreamCategoryID) {
                            totalHiddenCategoriesSeries.add(passwordId)
                            break
                        }
                    }
                }
                totalHiddenCountInSeries = totalHiddenCategoriesSeries.size
            } else {
                totalHiddenCategoriesSeries.clear()
                totalHiddenCountInSeries = 0

            }
        }catch (e:Exception){}
    }

    /**
     * Returns the items of the adapter chosen by the index passed in (not the field), so the order
     * reflects any drags made. An index outside 0..2 gives an empty list; a section that never got
     * an adapter gives null, because of the ?. on the adapter.
     */
    internal fun getReOrderedListFromFragments(currentlyFocusedTabIndex: Int): List<LiveStreamCategoryIdDBModel>? {
        val adapter = when (currentlyFocusedTabIndex) {
            0 -> {
                dragAndDropCategoriesAdapterLive
            }

            1 -> {
                dragAndDropCategoriesAdapterMovies
            }

            2 -> {
                dragAndDropCategoriesAdapterSeries
            }

            else -> {
                return ArrayList()
            }
        }

        return try {
            adapter?.mutableItems
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Animates the view's scaleX from its current value to scaleFactor over 150 ms; a null view
     * does nothing. Drag start passes 1.03 and drop passes 1.0, so a row widens by 3% while
     * dragged and returns to normal.
     */
    private fun performScaleXAnimation(scaleFactor: Float, view: View?) {
        if (view != null) {
            ObjectAnimator.ofFloat(view, "scaleX", scaleFactor).apply {
                duration = 150 // Animation duration in milliseconds
                start()
            }
        }
    }

    /**
     * scaleY counterpart: drag start passes 1.07 and drop passes 1.0, so a dragged row grows a
     * little more in height than in width.
     */
    private fun performScaleYAnimation(scaleFactor: Float, view: View?) {
        if (view != null) {
            ObjectAnimator.ofFloat(view, "scaleY", scaleFactor).apply {
                duration = 150 // Animation duration in milliseconds
                start()
            }
        }
    }

    /**
     * On API 33 and above a platform back callback is registered; below that an androidx callback
     * tied to this activity's lifecycle is used. Both paths call onBackKeyPressed, so Back behaves
     * the same on every version.
     */
    private fun handleBackPress() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            ) {
                onBackKeyPressed()
            }
        } else {

            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackKeyPressed()
                    }
                },
            )
        }
    }

    /**
     * While a drag is active the first Back only ends the drag; a Back with no drag in progress
     * closes the activity.
     */
    private fun onBackKeyPressed() {
        if (isDragging) {
            try {
                stopDragging()
            } catch (e: Exception) {

            }
        } else {
            finish()
        }
    }

    /**
     * Styles the row in selectedViewHolder: true applies the focused shape and white text and
     * icon; false puts back the selectors and the theme colour and returns focus to the row's
     * category container. Every step uses ?., so with no selected row nothing happens.
     */
    private fun makeCurrentViewSelectedFully(isSelected: Boolean) {
        if (isSelected) {
            selectedViewHolder?.containerCategory?.setBackgroundResource(R.drawable.shape_live_category_item_focused_multiscreen)
            selectedViewHolder?.containerEye?.setBackgroundResource(R.drawable.shape_live_category_item_focused_multiscreen)

            selectedViewHolder?.tv_cat_name?.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.white,
                    null,
                ),
            )
            // SRC_IN tints the eye icon's visible pixels white while keeping its shape.
            selectedViewHolder?.eyeIcon?.setColorFilter(
                ResourcesCompat.getColor(
                    resources,
                    R.color.white,
                    null,
                ),
                PorterDuff.Mode.SRC_IN,
            )
        } else {
            selectedViewHolder?.containerCategory?.setBackgroundResource(R.drawable.selector_live_categories_multiscreen)
            selectedViewHolder?.containerEye?.setBackgroundResource(R.drawable.selector_live_categories_multiscreen)

            selectedViewHolder?.tv_cat_name?.setTextColor(
                colorAccordingToTheme,
            )
            selectedViewHolder?.eyeIcon?.setColorFilter(
                colorAccordingToTheme,
            )

            // Moving focus back to the row after restyling keeps D-pad navigation on the row that
            // was just dropped.
            selectedViewHolder?.containerCategory?.requestFocus()
        }
    }

    private fun hideHint() {
        binding?.tvHint?.visibility = View.GONE
    }

    /**
     * Rebinds every row of the focused tab's adapter only; the other tabs keep their current rows
     * until they are refreshed. Exceptions are swallowed.
     */
    internal fun notifyFullAdapterInCurrentPage() {
        try {
            when (currentlyFocusedTabIndex) {
                0 -> {
                    dragAndDropCategoriesAdapterLive?.notifyDataSetChanged()
                }

                1 -> {
                    dragAndDropCategoriesAdapterMovies?.notifyDataSetChanged()
                }

                2 -> {
                    dragAndDropCategoriesAdapterSeries?.notifyDataSetChanged()
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Checks by substring: "live" looks for "-2", "series" for "-5" and "movies" for "-3" anywhere
     * in a category ID, so an ID such as "-25" also matches "-2". Null IDs never match, and any
     * other type returns false.
     */
    internal fun isUncatCategoryAlreadyExists(type: String): Boolean {
        return when (type) {
            "live" -> {
                liveCategoryList.any { it.liveStreamCategoryID?.contains("-2") == true }
            }

            "series" -> {
                seriesCategoryList.any { it.liveStreamCategoryID?.contains("-5") == true }
            }

            "movies" -> {
                movieCategoryList.any { it.liveStreamCategoryID?.contains("-3") == true }
            }

            else -> false
        }
    }

    /**
     * Shows the loader, runs the loading body on IO, then for each non-empty list builds an
     * adapter bound to that list, attaches it and creates its drag helper. Finally it shows the
     * save button, hides the loader and focuses the live tab. A section empty at this point gets
     * no adapter or helper, and reloadAdapters never creates one later.
     */
    private fun loadCategoriesFromDB() {

        lifecycleScope.launch(Dispatchers.Main) {
            binding?.containerLoading?.visibility = View.VISIBLE

            // The category lists are read off the main thread
            withContext(Dispatchers.IO) {
                loadCategoriesFromDbBody()
            }

            try {
                if (liveCategoryList.isNotEmpty()) {
                    // The local val is the same list object as the field, not a copy.
                    val categories = liveCategoryList
                    dragAndDropCategoriesAdapterLive = DragAndDropCategoriesAdapter(
                        this@DragAndDropActivity,
                        adapterType = "live",
                        categoryList = categories,
                        lifecycleScope,
                    )
                    binding?.rvCategoriesLive?.adapter = dragAndDropCategoriesAdapterLive

                    // The drag helper must be created after the adapter, because
                    // setupLiveDragHelper reads it with !!.
                    setupLiveDragHelper()
                }

                if (movieCategoryList.isNotEmpty()) {
                    val movieCategories = movieCategoryList

                    dragAndDropCategoriesAdapterMovies = DragAndDropCategoriesAdapter(
                        this@DragAndDropActivity,
                        adapterType = "movies",
                        categoryList = movieCategories,
                        lifecycleScope,
                    )
                    binding?.rvCategoriesMovies?.adapter = dragAndDropCategoriesAdapterMovies

                    setupMoviesDragHelper()
                }

                if (seriesCategoryList.isNotEmpty()) {
                    val seriesCategories = seriesCategoryList

                    dragAndDropCategoriesAdapterSeries = DragAndDropCategoriesAdapter(
                        this@DragAndDropActivity,
                        adapterType = "series",
                        categoryList = seriesCategories,
                        lifecycleScope,
                    )
                    binding?.rvCategoriesSeries?.adapter = dragAndDropCategoriesAdapterSeries

                    setupSeriesDragHelper()
                }

                // The no-record text is hidden here, but currentFocusLiveTab, launched just below,
                // decides it again once its IO check finishes.
                binding?.btnSave?.visibility = View.VISIBLE
                binding?.containerLoading?.visibility = View.GONE
                binding?.tvNoRecordFound?.visibility = View.GONE
                currentFocusLiveTab()
                // Runs before currentFocusLiveTab's coroutine has set the index, so it uses the
                // index as it stands now; the coroutine's own call updates the label again
                // afterwards.
                setShowHideButtonText()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Clears every category and hidden list, shows the loader, waits 200 ms, reloads on IO, then
     * pushes the new lists into the adapters and redraws the focused tab. It also dismisses the
     * progress loader, shows a toast and closes the confirmation dialog. Clearing first gives
     * filterSectionWiseCategoriesList empty section lists to append to.
     */
    private fun reloadAdapters() {
        lifecycleScope.launch (Dispatchers.Main){

            liveCategoryList.clear()
            movieCategoryList.clear()
            seriesCategoryList.clear()
            hiddenCategoriesListTemp.clear()

            totalHiddenCategoriesLive.clear()
            totalHiddenCategoriesMovies.clear()
            totalHiddenCategoriesSeries.clear()

            binding?.containerLoading?.visibility = View.VISIBLE

            // Clearing and the loader happen before this pause, so the old lists are already empty
            // while the screen waits.
            delay(200L)

            withContext(Dispatchers.IO) {
                reloadAdaptersBody()
            }

            try {

                // Only an adapter that exists and had items receives new data; a section whose
                // list was empty at the first load keeps no adapter, so its categories are not
                // shown here.
                if (liveCategoryList.isNotEmpty() && dragAndDropCategoriesAdapterLive != null && dragAndDropCategoriesAdapterLive!!.itemCount > 0) {
                    dragAndDropCategoriesAdapterLive!!.updateDataSet(liveCategoryList)
                }

                if (movieCategoryList.isNotEmpty() && dragAndDropCategoriesAdapterMovies != null && dragAndDropCategoriesAdapterMovies!!.itemCount > 0) {
                    dragAndDropCategoriesAdapterMovies!!.updateDataSet(movieCategoryList)
                }

                if (seriesCategoryList.isNotEmpty() && dragAndDropCategoriesAdapterSeries != null && dragAndDropCategoriesAdapterSeries!!.itemCount > 0) {
                    dragAndDropCategoriesAdapterSeries!!.updateDataSet(seriesCategoryList)
                }
                binding?.containerLoading?.visibility = View.GONE
                binding?.tvNoRecordFound?.visibility = View.GONE

                // Re-running the tab switch for the current index refreshes the hint, hidden count
                // and list visibility from the reloaded data.
                if (currentlyFocusedTabIndex == 0) {
                    currentFocusLiveTab()
                } else if (currentlyFocusedTabIndex == 1) {
                    currentFocusMoviesTab()
                } else {
                    currentFocusSeriesTab()
                }


                setShowHideButtonText()


                try {
                    Common.dismissProgressLoader()
                } catch (e: Exception) {
                }

                try {
                    Common.showToast(
                        this@DragAndDropActivity,
                        resources.getString(R.string.updated_successfully)
                    )
                } catch (e: Exception) {
                }

                // The dialog is closed only here, after the reload, so it stays open throughout
                // the save or reset.
                if (dialogConfirmation != null && dialogConfirmation!!.isShowing) {
                    dialogConfirmation!!.dismiss()
                }

            } catch (e: Exception) {
            }
        }

    }

    /**
     * Reset path: shows the progress loader, runs the reset work on IO, then raises the
     * home-slider flag and all three section sorting flags whether or not the user changed
     * anything, waits 200 ms and reloads.
     */
    private fun resetData() {
        lifecycleScope.launch (Dispatchers.Main){
            try {
                Common.showProgressLoader(this@DragAndDropActivity, "")
            } catch (e: Exception) {
            }
            withContext(Dispatchers.IO) {
                resetDataWork()
            }

            AppConst.resumeHomeSliderInstantly = "true"
            AppConst.shouldNotifyLiveSectionForSorting = true
            AppConst.shouldNotifyMoviesSectionForSorting = true
            AppConst.shouldNotifySeriesSectionForSorting = true

            delay(200L)
            // reloadAdapters starts its own coroutine, so this coroutine finishes right after the
            // call.
            reloadAdapters()

        }

    }

    /**
     * Enqueues the slider download worker once, only when the stored rows were rebuilt and at
     * least one movie or series row exists. Unique work with REPLACE cancels any pending or
     * running job under the same name before adding this one, so repeated calls leave a single
     * job.
     */
    fun runRecentlyAddedMoviesSeriesWorker() {


        if (redownloadAllRecentMoviesSeries) {

            val allMoviesFromDB = arrayListOf<RecentMoviesInfoModel>()
            val allSeriesFromDB = arrayListOf<RecentMoviesInfoModel>()

            // These reads use !! outside the try, so a null repository or result throws to the
            // caller.
            allMoviesFromDB.addAll(Common.repo?.getLastAddedMoviesSeriesFromDB("movies")!!)
            allSeriesFromDB.addAll(Common.repo?.getLastAddedMoviesSeriesFromDB("series")!!)


            if (allMoviesFromDB.isNotEmpty() || allSeriesFromDB.isNotEmpty()) {

                try {
                    val workRequestMice: OneTimeWorkRequest =
                        OneTimeWorkRequest.Builder(CustomWorkManagerDownloadSlidersContent::class.java)
                            .addTag(AppConst.ONE_TIME_WORK_MANAGER_TAG_DOWNLOAD_SLIDERS_CONTENT)
                            .build()
                    WorkManager.getInstance(applicationContext)
                        .enqueueUniqueWork(
                            AppConst.ONE_TIME_WORK_MANAGER_TAG_DOWNLOAD_SLIDERS_CONTENT,
                            ExistingWorkPolicy.REPLACE,
                            workRequestMice
                        )
                } catch (e: Exception) {
                }
            }

        }
    }

    /**
     * Save path: shows the progress loader, runs the save work on IO, then raises sorting flags
     * only for the sections the user changed, waits 200 ms and reloads. A live change raises only
     * the live flag, while a movies or series change also sets the home slider to resume.
     */
    private fun saveIntoDB() {

        lifecycleScope.launch (Dispatchers.Main){

            try {
                Common.showProgressLoader(this@DragAndDropActivity, "")
            } catch (e: Exception) {
            }

            withContext(Dispatchers.IO) {
                saveIntoDbWork()
            }

            if (isLiveContentUpdatedByUser) {
                AppConst.shouldNotifyLiveSectionForSorting = true
            }
            if (isMoviesContentUpdatedByUser) {
                AppConst.shouldNotifyMoviesSectionForSorting = true
                AppConst.resumeHomeSliderInstantly = "true"
            }
            if (isSeriesContentUpdatedByUser) {
                AppConst.shouldNotifySeriesSectionForSorting = true
                AppConst.resumeHomeSliderInstantly = "true"
            }

            delay(200L)
            reloadAdapters()
        }
    }

    /**
     * All six views share one listener class, which tells them apart by view tag, so each view's
     * layout tag must match the strings checked there.
     */
    private fun setFocusChangeListeners() {
        binding?.tabbLive?.onFocusChangeListener = OnFocusChangeListener()
        binding?.tabbMovies?.onFocusChangeListener = OnFocusChangeListener()
        binding?.tabbSeries?.onFocusChangeListener = OnFocusChangeListener()
        binding?.btnSave?.onFocusChangeListener = OnFocusChangeListener()
        binding?.btnShowHideAll?.onFocusChangeListener = OnFocusChangeListener()
        binding?.btnResetOrder?.onFocusChangeListener = OnFocusChangeListener()
    }

    /**
     * Moves focus into the focused tab's list. An empty section's list is GONE and cannot take
     * focus, so focus stays where it was.
     */
    private fun setFocusOnRecyclerview() {
        try {

            if (currentlyFocusedTabIndex == 0) {
                binding?.rvCategoriesLive?.requestFocus()
            } else if (currentlyFocusedTabIndex == 1) {
                binding?.rvCategoriesMovies?.requestFocus()
            } else if (currentlyFocusedTabIndex == 2) {
                binding?.rvCategoriesSeries?.requestFocus()
            }
        } catch (e: Exception) {
        }

    }

    /** Show all shows --> Hide All and Vice-Versa */
    internal fun setShowHideButtonText() {
        // Equal sizes mean every category is hidden, so the button offers "Show all" and the
        // section's all-hidden flag becomes true; otherwise it offers "Hide all". Example: 5
        // categories with 5 hidden gives "Show all"; with 3 hidden it gives "Hide all". An empty
        // section with no hidden entries also counts as all hidden (0 == 0).
        when (currentlyFocusedTabIndex) {
            0 -> {
                if (totalHiddenCategoriesLive.size != liveCategoryList.size) {
                    binding?.tvShowHideAll?.text = getString(R.string.hide_all)
                    areAllCategoriesHiddenInLive = false
                } else {
                    binding?.tvShowHideAll?.text = getString(R.string.show_all)
                    areAllCategoriesHiddenInLive = true
                }
            }

            1 -> {
                if (totalHiddenCategoriesMovies.size != movieCategoryList.size) {
                    binding?.tvShowHideAll?.text = getString(R.string.hide_all)
                    areAllCategoriesHiddenInMovies = false
                } else {
                    binding?.tvShowHideAll?.text = getString(R.string.show_all)
                    areAllCategoriesHiddenInMovies = true
                }
            }

            else -> {
                if (totalHiddenCategoriesSeries.size != seriesCategoryList.size) {
                    binding?.tvShowHideAll?.text = getString(R.string.hide_all)
                    areAllCategoriesHiddenInSeries = false
                } else {
                    binding?.tvShowHideAll?.text = getString(R.string.show_all)
                    areAllCategoriesHiddenInSeries = true
                }
            }
        }
    }

    /**
     * Reset and save open the confirmation dialog; show/hide all marks the focused section changed
     * and launches the list work on IO; tab clicks switch tabs and refresh the label.
     */
    private fun setupCLickListeners() {
        binding?.btnResetOrder?.setOnClickListener {
            showConfirmationDialog(
                action = "reset"
            )
        }
        binding?.btnShowHideAll?.setOnClickListener {
            when (currentlyFocusedTabIndex) {
                0 -> {
                    isLiveContentUpdatedByUser = true
                }

                1 -> {
                    isMoviesContentUpdatedByUser = true
                }

                2 -> {
                    isSeriesContentUpdatedByUser = true
                }

                else -> {
                    isLiveContentUpdatedByUser = false
                    isMoviesContentUpdatedByUser = false
                    isSeriesContentUpdatedByUser = false
                }
            }
            // The button is made non-clickable before the work starts; cancelling any earlier job
            // below still guards against a run already in progress.
            binding?.btnShowHideAll?.isClickable = false
            try {
                showHideAllJob?.cancelChildren()
                showHideAllJob?.cancel()
            } catch (_: Exception) {
            }
            try {
                // The work runs on the IO dispatcher, so any view updates inside it must switch
                // back to the main thread.
                showHideAllJob = lifecycleScope.launch(Dispatchers.IO) {
                    refreshShowHideWork()
                }
            } catch (_: Exception) {
            }
        }
        binding?.btnSave?.setOnClickListener {
            showConfirmationDialog(
                action = "save"
            )
        }


        binding?.tabbLive?.setOnClickListener {
            currentFocusLiveTab()
            // This call runs before the tab coroutine has updated the index, so it still uses the
            // previous tab; the coroutine's own call corrects the label afterwards.
            setShowHideButtonText()
        }
        binding?.tabbMovies?.setOnClickListener {
            currentFocusMoviesTab()
            setShowHideButtonText()
        }
        binding?.tabbSeries?.setOnClickListener {
            currentFocusSeriesTab()
            setShowHideButtonText()
        }
    }

    /** Live List Drag Helper */
    private fun setupLiveDragHelper() {
        // On drag start the helper marks dragging, keeps the holder, shows its arrow, scales the
        // row's container to 1.03 by 1.07 and applies the selected style. On stop it hides the
        // arrow, scales back to 1.0, refocuses the row and restores its style. This live version
        // scales container, while the movies and series versions scale containerCategory.
        dragHelperLive = DpadDragHelper(
            adapter = dragAndDropCategoriesAdapterLive!!, callback = object :
                DpadDragHelper.DragCallback {

                override fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
                    isDragging = true
                    try {
                        if (viewHolder is DragAndDropCategoriesAdapter.DragAndDropViewHolder) {
                            selectedViewHolder = viewHolder
                            selectedViewHolder?.dragArrow?.visibility = View.VISIBLE
                            performScaleXAnimation(1.03f, selectedViewHolder?.container)
                            performScaleYAnimation(1.07f, selectedViewHolder?.container)
                            makeCurrentViewSelectedFully(true)
                        }
                    } catch (_: Exception) {
                    }
                }

                override fun onDragStopped(isCancelled: Boolean) {
                    isDragging = false
                    try {
                        selectedViewHolder?.dragArrow?.visibility = View.GONE
                        performScaleXAnimation(1.0f, selectedViewHolder?.container)
                        performScaleYAnimation(1.0f, selectedViewHolder?.container)
                        selectedViewHolder?.containerCategory?.requestFocus()
                        makeCurrentViewSelectedFully(isSelected = false)
                    } catch (_: Exception) {
                    }
                }
            }
        )
        // !! throws when the binding or the live list is missing; it is only reached after the
        // live adapter exists.
        dragHelperLive!!.attachToRecyclerView(binding?.rvCategoriesLive!!)
    }

    /**
     * Sets up the live list's spacing, extra layout space, alignment, scrolling and focus rules.
     * It runs once from onCreate, because repeating it would add a second item decoration and
     * another scroll listener.
     */
    private fun setupLiveRecyclerviewForOneTime() {
        binding?.rvCategoriesLive?.let { itRecyclerView ->
            /** 1. Recycler View Item Offset Decoration */
            val spacingSmall =
                itRecyclerView.resources.getDimensionPixelOffset(R.dimen.horizontal_item_spacing)!!
            // The first value spaces items apart; this second one sets the spacing at the list's
            // edges.
            val spaceDecoration = binding?.rvCategoriesLive?.resources?.getDimensionPixelOffset(
                R.dimen.horizontal_edge_spacing_player_channel_list
            )!!
            itRecyclerView.addItemDecoration(
                DpadLinearSpacingDecoration.create(
                    spacingSmall,
                    spaceDecoration
                )
            )

            // Lays out an extra half list width of rows before the start and none after the end.
            // Example: a 1080-pixel-wide list keeps 540 pixels of rows prepared ahead of the
            // start.
            itRecyclerView.setExtraLayoutSpaceStrategy(object :
                ExtraLayoutSpaceStrategy {

                override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                    return binding?.rvCategoriesLive?.width!!.div(
                        2
                    )
                }

                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                    return 0
                }
            })

            // 2. Parent Alignment
            val scrollPolicy = ParentAlignment(edge = ParentAlignment.Edge.MIN, fraction = 0.5f)
            // Fraction 0.5 anchors the focused row at the middle of the list; Edge.MIN lets rows
            // near the start rest against the start edge instead of being pulled to the middle.
            itRecyclerView.setParentAlignment(scrollPolicy, true)


            // 3. Item Alignment Configuration - Center
            val itemAlignmentConfig = ChildAlignment(fraction = 0.5f)
            // Fraction 0.5 uses each row's own centre as the point aligned to that middle anchor.
            itRecyclerView.setChildAlignment(itemAlignmentConfig, true)

            // 5. Smooth Scrolling Across Items
            val interpolator = LinearInterpolator()
            // UNDEFINED_DURATION leaves the scroll duration to RecyclerView's own distance-based
            // calculation, while the shared linear interpolator gives an even speed.
            itRecyclerView.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
                override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                    return RecyclerView.UNDEFINED_DURATION
                }

                override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                    return interpolator
                }
            })

            itRecyclerView.setHasFixedSize(true)
            // Focus may not leave the list at either end, so up/down on the first or last row
            // stays in the list. Leaving sideways is allowed on the first side in left-to-right
            // locales and on the second side in right-to-left ones.
            itRecyclerView.setFocusOutAllowed(false, false)
            if (!Common.isSelectedLocaleRTL(this)) {
                itRecyclerView.setFocusOutSideAllowed(true, false)
            } else {
                itRecyclerView.setFocusOutSideAllowed(false, true)
            }

            itRecyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                }
            )
        }
    }

    /**
     * Movies drag helper: the same start and stop steps as live, except that it scales
     * containerCategory and relies on makeCurrentViewSelectedFully(false) for refocusing; the
     * parameter named isSelected receives the helper's stop flag.
     */
    private fun setupMoviesDragHelper() {
        dragHelperMovies = DpadDragHelper(dragAndDropCategoriesAdapterMovies!!, object : DpadDragHelper.DragCallback {
            override fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
                isDragging = true
                try {
                    if (viewHolder is DragAndDropCategoriesAdapter.DragAndDropViewHolder) {
                        selectedViewHolder = viewHolder
                        selectedViewHolder?.dragArrow?.visibility = View.VISIBLE
                        performScaleXAnimation(1.03f,selectedViewHolder?.containerCategory)
                        performScaleYAnimation(1.07f,selectedViewHolder?.containerCategory)
                        makeCurrentViewSelectedFully(true)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onDragStopped(isSelected: Boolean) {
                isDragging = false
                try {
                    selectedViewHolder?.dragArrow?.visibility = View.GONE
                    performScaleXAnimation(1f,selectedViewHolder?.containerCategory)
                    performScaleYAnimation(1f,selectedViewHolder?.containerCategory)
                    makeCurrentViewSelectedFully(false)
                } catch (e: Exception) {
                }
            }
        })

        // !! throws when the binding or the movies list is missing; it is only reached after the
        // movies adapter exists.
        dragHelperMovies!!.attachToRecyclerView(binding?.rvCategoriesMovies!!)
    }

    /**
     * One-time setup of the movies list, matching the live list's spacing, half-width extra start
     * space, middle alignment and focus rules; smooth scrolling comes from
     * CategoriesSmoothScrollConfig with a linear interpolator.
     */
    private fun setupMoviesRecyclerviewForOneTime(){
        binding?.rvCategoriesMovies?.addItemDecoration(
            DpadLinearSpacingDecoration.create(
                binding?.rvCategoriesMovies?.resources?.getDimensionPixelOffset(com.rennovo.sonicsmarterstvboxapp.R.dimen.horizontal_item_spacing)!!,
                binding?.rvCategoriesMovies?.resources?.getDimensionPixelOffset(com.rennovo.sonicsmarterstvboxapp.R.dimen.horizontal_edge_spacing_player_channel_list)!!
            )
        )
        binding?.rvCategoriesMovies?.setExtraLayoutSpaceStrategy(object:
            ExtraLayoutSpaceStrategy{
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                return if(binding!=null && binding?.rvCategoriesMovies!=null){
                    binding?.rvCategoriesMovies!!.width/2
                }else{
                    null!!
                }
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })

        val startPadding = ParentAlignment(
            edge = ParentAlignment.Edge.MIN,
            fraction = 0.5f
        )
        val endPadding = ChildAlignment(fraction = 0.5f)

        binding?.rvCategoriesMovies?.setParentAlignment(startPadding, true)
        binding?.rvCategoriesMovies?.setChildAlignment(endPadding, true)


        val interpolator = LinearInterpolator()
        binding?.rvCategoriesMovies?.setSmoothScrollBehavior(
            CategoriesSmoothScrollConfig(
                interpolator
            )
        )
        binding?.rvCategoriesMovies?.setHasFixedSize(true)
        binding?.rvCategoriesMovies?.setFocusOutAllowed(false, false)
        // Same locale rule as the live list: sideways exit on the first side in left-to-right, on
        // the second in right-to-left.
        if (!Common.isSelectedLocaleRTL(this)) {
            binding?.rvCategoriesMovies?.setFocusOutSideAllowed(true, false)
        } else {
            binding?.rvCategoriesMovies?.setFocusOutSideAllowed(false, true)
        }
        binding?.rvCategoriesMovies?.addOnScrollListener(
            MoviesScrollListener()
        )
    }

    /**
     * Series drag helper: identical to the movies version, scaling containerCategory on start and
     * restoring on stop.
     */
    private fun setupSeriesDragHelper() {
        dragHelperSeries = DpadDragHelper(dragAndDropCategoriesAdapterSeries!!, object : DpadDragHelper.DragCallback {
            override fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
                isDragging = true
                try {
                    if (viewHolder is DragAndDropCategoriesAdapter.DragAndDropViewHolder) {
                        selectedViewHolder = viewHolder
                        selectedViewHolder?.dragArrow?.visibility = View.VISIBLE
                        performScaleXAnimation(1.03f,selectedViewHolder?.containerCategory)
                        performScaleYAnimation(1.07f,selectedViewHolder?.containerCategory)
                        makeCurrentViewSelectedFully(true)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onDragStopped(isSelected: Boolean) {
                isDragging = false
                try {
                    selectedViewHolder?.dragArrow?.visibility = View.GONE
                    performScaleXAnimation(1f,selectedViewHolder?.containerCategory)
                    performScaleYAnimation(1f,selectedViewHolder?.containerCategory)
                    makeCurrentViewSelectedFully(false)
                } catch (e: Exception) {
                }
            }
        })

        // !! throws when the binding or the series list is missing; it is only reached after the
        // series adapter exists.
        dragHelperSeries!!.attachToRecyclerView(binding?.rvCategoriesSeries!!)
    }

    /**
     * One-time setup of the series list, matching the movies list except that smooth scrolling
     * comes from SeriesSmoothScrollConfig.
     */
    private fun setupSeriesRecyclerviewForOneTime(){
        binding?.rvCategoriesSeries?.addItemDecoration(
            DpadLinearSpacingDecoration.create(
                binding?.rvCategoriesSeries?.resources?.getDimensionPixelOffset(com.rennovo.sonicsmarterstvboxapp.R.dimen.horizontal_item_spacing)!!,
                binding?.rvCategoriesSeries?.resources?.getDimensionPixelOffset(com.rennovo.sonicsmarterstvboxapp.R.dimen.horizontal_edge_spacing_player_channel_list)!!
            )
        )
        binding?.rvCategoriesSeries?.setExtraLayoutSpaceStrategy(object:
            ExtraLayoutSpaceStrategy{
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                return if(binding!=null && binding?.rvCategoriesSeries!=null){
                    binding?.rvCategoriesSeries!!.width/2
                }else{
                    null!!
                }
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })

        val startPadding = ParentAlignment(
            edge = ParentAlignment.Edge.MIN,
            fraction = 0.5f
        )
        val endPadding = ChildAlignment(fraction = 0.5f)

        binding?.rvCategoriesSeries?.setParentAlignment(startPadding, true)
        binding?.rvCategoriesSeries?.setChildAlignment(endPadding, true)


        val interpolator = LinearInterpolator()
        binding?.rvCategoriesSeries?.setSmoothScrollBehavior(
            SeriesSmoothScrollConfig(
                interpolator
            )
        )
        binding?.rvCategoriesSeries?.setHasFixedSize(true)
        binding?.rvCategoriesSeries?.setFocusOutAllowed(false, false)
        // Same locale rule as the other lists for which side focus may leave through.
        if (!Common.isSelectedLocaleRTL(this)) {
            binding?.rvCategoriesSeries?.setFocusOutSideAllowed(true, false)
        } else {
            binding?.rvCategoriesSeries?.setFocusOutSideAllowed(false, true)
        }
        binding?.rvCategoriesSeries?.addOnScrollListener(
            SeriesScrollListener()
        )
    }

    /**
     * A new dialog is built on every call and replaces the stored one. Showing it runs its
     * onCreate, which fills in the texts for the given action; the shadow view is shown at the
     * same time.
     */
    private fun showConfirmationDialog(action: String) {
        dialogConfirmation = CustomDialogConfirmation(this, action)
        dialogConfirmation?.show()
        showDialogShadow()
        // The top-level listener: OK reaches the focused button (Yes saves or resets), Back is kept from the dialog.
        dialogConfirmation?.setOnKeyListener(com.rennovo.sonicsmarterstvboxapp.activity.ConfirmationKeyListener())
        // The shadow is hidden on every dismissal path.
        dialogConfirmation?.setOnDismissListener {
            // Runs on every dismissal, whether by Cancel, the centre key or the reload finishing,
            // so the shadow never stays after the dialog closes.
            hideDialogShadow()
        }
    }

    /**
     * Returns true for both the press and the release of the centre D-pad key and dismisses the
     * dialog on release; every other key returns false, so the dialog handles it as usual.
     */
    inner class ConfirmationKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return when (keyCode) {
                KeyEvent.KEYCODE_DPAD_CENTER -> {
                    if (event?.action == KeyEvent.ACTION_UP) {
                        dialog?.dismiss()
                    }
                    true
                }
                else -> false
            }
        }
    }

    private fun showHint(){
        // Show the hint
        binding?.tvHint?.visibility = View.VISIBLE
    }

    /**
     * Builds a hidden-status entry (status "1", empty detail, the current user's ID) for every
     * category of the focused tab and removes it when the tab is all hidden, or adds it otherwise.
     * Since "add" skips IDs already present, a tab with 5 categories and 2 hidden ends with all 5
     * hidden, each once. An exception stops the loop and leaves the change partly applied.
     */
    internal suspend fun traverseAndAddOrRemoveItemFromList() {
        try {
            if (currentlyFocusedTabIndex == 0) {
                for (item in liveCategoryList) {
                    val passwordStatusDBModel = PasswordStatusDBModel()
                    passwordStatusDBModel.passwordStatusCategoryId =
                        item.liveStreamCategoryID
                    passwordStatusDBModel.passwordStatusUserDetail = ""
                    passwordStatusDBModel.passwordStatus = "1"
                    passwordStatusDBModel.userID =
                        Common.getUserID(this@DragAndDropActivity)

                    // The flag comes from the last setShowHideButtonText call for this tab, so it
                    // reflects the label the user saw when pressing the button.
                    if (areAllCategoriesHiddenInLive) {
                        addRemoveItemIntoList(
                            passwordStatusDBModel,
                            "remove"
                        )
                    } else {
                        addRemoveItemIntoList(passwordStatusDBModel, "add")
                    }
                }

            } else if (currentlyFocusedTabIndex == 1) {
                for (item in movieCategoryList) {
                    val passwordStatusDBModel = PasswordStatusDBModel()
                    passwordStatusDBModel.passwordStatusCategoryId =
                        item.liveStreamCategoryID
                    passwordStatusDBModel.passwordStatusUserDetail = ""
                    passwordStatusDBModel.passwordStatus = "1"
                    passwordStatusDBModel.userID =
                        Common.getUserID(this)

                    // Movies use the same rule: remove every entry when all are hidden, otherwise
                    // add every entry.
                    if (areAllCategoriesHiddenInMovies) {
                        addRemoveItemIntoList(passwordStatusDBModel, "remove")
                    } else {
                        addRemoveItemIntoList(passwordStatusDBModel, "add")
                    }
                }

            } else {
                for (item in seriesCategoryList) {
                    val passwordStatusDBModel = PasswordStatusDBModel()
                    passwordStatusDBModel.passwordStatusCategoryId =
                        item.liveStreamCategoryID
                    passwordStatusDBModel.passwordStatusUserDetail = ""
                    passwordStatusDBModel.passwordStatus = "1"
                    passwordStatusDBModel.userID =
                        Common.getUserID(this)

                    // Series use the same rule, keyed on the series all-hidden flag.
                    if (areAllCategoriesHiddenInSeries) {
                        addRemoveItemIntoList(passwordStatusDBModel, "remove")
                    } else {
                        addRemoveItemIntoList(passwordStatusDBModel, "add")
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    fun hideDialogShadow() {
        binding?.viewDialogShadow?.visibility = View.GONE
    }

    /**
     * The binding is inflated first, because every setup step below reads it. The list layouts are
     * configured before loading starts so the adapters attach to ready lists, and back handling is
     * registered last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDragAndDropBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        SmartersLog.e("crash", "inside onCreate() ")
        // Read once here; the focus listeners and the restore step of a drag use it to
        // un-highlight text and icons.
        colorAccordingToTheme = Common.getColorAccordingToTheme(
            this,
            R.attr.themeColor
        )
        // The hint stays hidden until a tab switch's IO check decides whether to show it.
        hideHint()


        setupLiveRecyclerviewForOneTime()
        setupMoviesRecyclerviewForOneTime()
        setupSeriesRecyclerviewForOneTime()

        setFocusChangeListeners()
        setupCLickListeners()

        // Returns at once; the adapters appear when the launched coroutine finishes.
        loadCategoriesFromDB()

        handleBackPress()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Starts a drag at position in the list named by type; a null or unknown type does nothing.
     * Live also marks the live section changed, while movies and series only set AppConst drag
     * flags, so a drag alone does not make saveIntoDB raise their sorting flags.
     */
    fun onItemPressedForDragging(position: Int, type: String?) {
        when (type) {
            "live" -> {
                isLiveContentUpdatedByUser = true
                dragHelperLive?.startDrag(position)
            }

            "movies" -> {
                AppConst.shouldNotifyMoviesIfDragged = true
                dragHelperMovies?.startDrag(position)
            }

            "series" -> {
                AppConst.shouldNotifySeriesIfDragged = true
                dragHelperSeries?.startDrag(position)
            }
        }
    }

    /**
     * An empty type makes addRemoveItemIntoList toggle the item, so pressing a row flips it
     * between hidden and shown; the label is then refreshed and the focused section is marked
     * changed.
     */
    fun onItemSelectedListener(item: PasswordStatusDBModel) {
        addRemoveItemIntoList(item, "")
        setShowHideButtonText()
        when (currentlyFocusedTabIndex) {
            0 -> {
                isLiveContentUpdatedByUser = true
            }

            1 -> {
                isMoviesContentUpdatedByUser = true
            }

            else -> {
                isSeriesContentUpdatedByUser = true
            }
        }
    }

    /**
     * Routes D-pad keys by the focused view's tag and returns true to consume a key. In
     * left-to-right locales, right goes from a tab, save or reset into the list and from show/hide
     * all to reset. Down walks live, movies, series, show/hide all, save, and up walks back; left
     * keeps focus on the tabs, save and show/hide all. Any other key goes to the default handler.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (!Common.isSelectedLocaleRTL(this)) {
                    if (currentFocus != null && currentFocus?.tag != null &&
                        (currentFocus?.tag == "tabb_live" || currentFocus?.tag == "tabb_movies" || currentFocus?.tag == "tabb_series")
                    ) {
                        setFocusOnRecyclerview()
                        return true
                    }
                    if (currentFocus != null && currentFocus?.tag != null &&
                        (currentFocus?.tag == "bt_proceed")
                    ) {
                        setFocusOnRecyclerview()
                        return true
                    }

                    if (currentFocus != null && currentFocus?.tag != null &&
                        (currentFocus?.tag == "btn_reset_order")
                    ) {
                        setFocusOnRecyclerview()
                        return true
                    }

                    if (currentFocus != null && currentFocus?.tag != null &&
                        (currentFocus?.tag == "btn_show_hide_all")
                    ) {
                        binding?.btnResetOrder?.requestFocus()
                        return true
                    }
                }
                // In right-to-left locales right is never consumed here, so the system's own focus
                // search handles it.
                return false
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Example: a press at 1000 ms is accepted; one at 1060 ms is swallowed (60 < 100)
                // and leaves the stored time at 1000; one at 1110 ms is accepted.
                if (System.currentTimeMillis() - DPADLastPressTime < DpadPauseTime)
                    return true
                DPADLastPressTime = System.currentTimeMillis()
                if (currentFocus != null) {
                    if (currentFocus?.tag != null &&
                        currentFocus?.tag == "tabb_live"
                    ) {
                        binding?.tabbMovies?.requestFocus()
                        return true
                    }

                    if (currentFocus?.tag != null &&
                        currentFocus?.tag == "tabb_movies"
                    ) {
                        binding?.tabbSeries?.requestFocus()
                        return true
                    }

                    if (currentFocus?.tag != null &&
                        currentFocus?.tag == "tabb_series"
                    ) {
                        binding?.btnShowHideAll?.requestFocus()
                        return true
                    }

                    if (currentFocus?.tag != null &&
                        (currentFocus?.tag == "btn_show_hide_all" || currentFocus?.tag == "btn_reset_order")
                    ) {
                        // Show/hide all and reset order both step down to save.
                        binding?.btnSave?.requestFocus()
                        return true
                    }

                    // Down on save is consumed, so focus cannot leave the save button downward.
                    if (currentFocus?.tag != null && currentFocus?.tag == "bt_proceed") {
                        return true
                    }
                    // Any other focused view, including list rows, uses the default focus search.
                    return false
                }
                return false
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                if (System.currentTimeMillis() - DPADLastPressTime < DpadPauseTime)
                    return true
                DPADLastPressTime = System.currentTimeMillis()
                if (currentFocus != null) {
                    if (currentFocus?.tag != null &&
                        currentFocus?.tag == "tabb_live"
                    ) {
                        // The live tab is the top of the chain, so up is consumed there without
                        // moving focus.
                        return true
                    }

                    if (currentFocus?.tag != null &&
                        currentFocus?.tag == "tabb_movies"
                    ) {
                        binding?.tabbLive?.requestFocus()
                        return true
                    }

                    if (currentFocus?.tag != null &&
                        currentFocus?.tag == "tabb_series"
                    ) {
                        binding?.tabbMovies?.requestFocus()
                        return true
                    }

                    if (currentFocus?.tag != null &&
                        currentFocus?.tag == "btn_show_hide_all"
                    ) {
                        binding?.tabbSeries?.requestFocus()
                        return true
                    }

                    if (currentFocus?.tag != null &&
                        currentFocus?.tag == "bt_proceed"
                    ) {
                        binding?.btnShowHideAll?.requestFocus()
                        return true
                    }
                    // Reset order is not handled for up and falls back to the default focus
                    // search.
                    return false
                }
                return false
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (!Common.isSelectedLocaleRTL(this)) {
                    if (currentFocus != null && currentFocus?.tag != null &&
                        (currentFocus?.tag == "tabb_live" || currentFocus?.tag == "tabb_movies" || currentFocus?.tag == "tabb_series")
                    ) {
                        // Left on any tab is consumed, keeping focus in the tab column.
                        return true
                    }
                    if (currentFocus != null && currentFocus?.tag != null &&
                        (currentFocus?.tag == "bt_proceed")
                    ) {
                        return true
                    }

                    if (currentFocus != null && currentFocus?.tag != null &&
                        (currentFocus?.tag == "btn_show_hide_all")
                    ) {
                        return true
                    }

                    if (currentFocus != null && currentFocus?.tag != null &&
                        (currentFocus?.tag == "btn_reset_order")
                    ) {
                        // Reset order steps left to show/hide all.
                        binding?.btnShowHideAll?.requestFocus()
                        return true
                    }
                }
                // In right-to-left locales left is never consumed here.
                return false
            }

            else -> return super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Dismisses the progress loader when the screen pauses, so it does not stay up while
            // the screen is in the background.
            Common.dismissProgressLoader()
        } catch (_: Exception) {
        }
    }

    /**
     * Stores the colour passed in; focus handling in this file restores text colour from this
     * field.
     */
    fun setColorAccordingToTheme(colorPrimary: Int) {
        colorAccordingToTheme = colorPrimary
    }

    fun showDialogShadow() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
    }

    /**
     * Calls stop on every helper that exists; helpers for empty sections are null and skipped.
     */
    fun stopDragging() {
        try {
            dragHelperLive?.stopDrag()
            dragHelperMovies?.stopDrag()
            dragHelperSeries?.stopDrag()
        } catch (_: Exception) {}
    }

    private fun restartApp() {
    }

    // Asks the user to confirm resetting or saving the category order.
    inner class CustomDialogConfirmation(
        private val contextt: Activity,
        private val action: String
    ) : Dialog(contextt) {
        /**
         * Filled in onCreate from the shared layout; the positive and negative text views are
         * recoloured when their buttons gain or lose focus.
         */
        var btnCancel: LinearLayout? = null
        var btnExit: LinearLayout? = null
        var tvTitle: TextView? = null
        var tvMessage: TextView? = null

        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null

        /**
         * "reset" shows the reset texts; any other action shows the save texts, and the positive
         * button then saves.
         */
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(R.layout.custom_layout_exit_app)
            btnExit = findViewById(R.id.btn_exit)
            btnCancel = findViewById(R.id.btn_cancel)
            tvTitle = findViewById(R.id.container_top)
            tvMessage = findViewById(R.id.title_exit_app)
            tvPositiveButton = findViewById(R.id.tv_positive_button)
            tvNegativeButton = findViewById(R.id.tv_negative_button)

            btnExit?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener()

            if (action == "reset") {
                tvPositiveButton?.text = getString(R.string.reset)
                tvTitle?.text = getString(R.string.reset_categories)
                tvMessage?.text = getString(R.string.are_you_sure_you_want_to_reset_categories_to_default)
            } else {
                tvPositiveButton?.text = getString(R.string.save)
                tvTitle?.text = getString(R.string.save)
                tvMessage?.text = getString(R.string.are_you_sure_you_want_to_save_changes)
            }


            // Focus starts on the positive button, so the first centre press lands there.
            btnExit?.requestFocus()

            btnExit?.setOnClickListener {
                try {
                    // The dialog stays open here; reloadAdapters closes it once the save or reset
                    // has reloaded the lists.
                    if(action == "reset") resetData()
                    else saveIntoDB()
                }catch (e: Exception) {
                }
            }

            btnCancel?.setOnClickListener {
                dismiss()
            }
        }

        /**
         * Whitens the focused button's text and restores the unfocusedColor theme attribute on
         * blur, choosing the text view by the tag btn_exit or btn_cancel.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        val colorPrimary = Common.getColorAccordingToTheme(contextt, R.attr.unfocusedColor)
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(colorPrimary)
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(colorPrimary)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    // Highlights the focused tab or button and restores the theme colour when focus leaves it.
    inner class OnFocusChangeListener : View.OnFocusChangeListener {
        /**
         * The tag bt_proceed belongs to btnSave. Show/hide all and reset order recolour their
         * inner text views instead of the button. On blur each view gets the stored theme colour
         * and loses its selected state.
         */
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            try {
                if (hasFocus) {
                    if (v?.tag != null) {
                        if (v.tag == "tabb_live") {
                            binding?.tabbLive?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )
                            binding?.tabbLive?.isSelected = true
                        } else if (v.tag == "tabb_movies") {
                            binding?.tabbMovies?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )
                            binding?.tabbMovies?.isSelected = true
                        } else if (v.tag == "tabb_series") {
                            binding?.tabbSeries?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )
                            binding?.tabbSeries?.isSelected = true
                        } else if (v.tag == "bt_proceed") {
                            binding?.btnSave?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )
                            binding?.btnSave?.isSelected = true
                        } else if (v.tag == "btn_show_hide_all") {
                            binding?.tvShowHideAll?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )
                            binding?.tvShowHideAll?.isSelected = true
                        } else if (v.tag == "btn_reset_order") {
                            binding?.tvResetOrder?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )
                            binding?.tvResetOrder?.isSelected = true
                        }
                    }
                } else {
                    if (v?.tag != null) {
                        if (v.tag == "tabb_live") {
                            binding?.tabbLive?.setTextColor(colorAccordingToTheme)
                            binding?.tabbLive?.isSelected = false
                        } else if (v.tag == "tabb_movies") {
                            binding?.tabbMovies?.setTextColor(colorAccordingToTheme)
                            binding?.tabbMovies?.isSelected = false
                        } else if (v.tag == "tabb_series") {
                            binding?.tabbSeries?.setTextColor(colorAccordingToTheme)
                            binding?.tabbSeries?.isSelected = false
                        } else if (v.tag == "bt_proceed") {
                            binding?.btnSave?.setTextColor(colorAccordingToTheme)
                            binding?.btnSave?.isSelected = false
                        } else if (v.tag == "btn_show_hide_all") {
                            binding?.tvShowHideAll?.setTextColor(colorAccordingToTheme)
                            binding?.tvShowHideAll?.isSelected = false
                        } else if (v.tag == "btn_reset_order") {
                            binding?.tvResetOrder?.setTextColor(colorAccordingToTheme)
                            binding?.tvResetOrder?.isSelected = false
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    private class MoviesScrollListener : RecyclerView.OnScrollListener()
    private class SeriesScrollListener : RecyclerView.OnScrollListener()
}
