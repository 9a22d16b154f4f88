package com.rennovo.sonicsmarterstvboxapp.activity

import kotlinx.coroutines.Job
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
import com.rennovo.sonicsmarterstvboxapp.utils.DpadDragHelper

class DragAndDropActivity : BaseActivity() {
    internal var binding: ActivityDragAndDropBinding? = null

    private var currentlyFocusedTabIndex = 0
    private var liveCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    private var movieCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    private var seriesCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()

    private var totalHiddenCategoriesLive = ArrayList<PasswordStatusDBModel>()
    private var totalHiddenCategoriesMovies = ArrayList<PasswordStatusDBModel>()
    private var totalHiddenCategoriesSeries = ArrayList<PasswordStatusDBModel>()
    private val hiddenCategoriesListTemp = ArrayList<PasswordStatusDBModel>()

    private var colorAccordingToTheme = 0

    private val DpadPauseTime = 100
    private var DPADLastPressTime: Long = 0

    private var dialogConfirmation: CustomDialogConfirmation? = null

    private var dragAndDropCategoriesAdapterLive: DragAndDropCategoriesAdapter? = null
    private var dragAndDropCategoriesAdapterMovies: DragAndDropCategoriesAdapter? = null
    private var dragAndDropCategoriesAdapterSeries: DragAndDropCategoriesAdapter? = null

    private var totalHiddenCountInLive = 0
    private var totalHiddenCountInMovies = 0
    private var totalHiddenCountInSeries = 0

    private var isLiveContentUpdatedByUser = false
    private var isMoviesContentUpdatedByUser = false
    private var isSeriesContentUpdatedByUser = false

    private var isDragging = false
    private var areAllCategoriesHiddenInLive = false
    private var areAllCategoriesHiddenInMovies = false
    private var areAllCategoriesHiddenInSeries = false

    private var redownloadAllRecentMoviesSeries = false

    private var dragHelperLive: DpadDragHelper<LiveStreamCategoryIdDBModel>? = null
    private var dragHelperMovies: DpadDragHelper<LiveStreamCategoryIdDBModel>? = null
    private var dragHelperSeries: DpadDragHelper<LiveStreamCategoryIdDBModel>? = null

    private var selectedViewHolder: DragAndDropCategoriesAdapter.DragAndDropViewHolder? = null

    private var showHideAllJob: Job? = null

    /**
     * Updates the pending list of hidden categories shared by all tabs, matching entries by
     * passwordStatusCategoryId. Type "remove" drops the first match, "add" appends only when no
     * entry has that id, and any other type toggles.
     */
    private fun addRemoveItemFromAllHiddenCategories(type: String, item: PasswordStatusDBModel) {
        if (type == "remove") {
            for (model in hiddenCategoriesListTemp) {
                if (model.passwordStatusCategoryId == item.passwordStatusCategoryId) {
                    try {
                        hiddenCategoriesListTemp.remove(model)
                    } catch (e: Exception) {
                        // Ignore
                    }
                    // Leaving the loop right after remove stops the for-each iterator from
                    // advancing over a changed list, which would throw
                    // ConcurrentModificationException. Only the first match is removed.
                    break
                }
            }
        } else if (type == "add") {
            var elementAdded = ""
            for (model in hiddenCategoriesListTemp) {
                if (model.passwordStatusCategoryId == item.passwordStatusCategoryId) {
                    elementAdded = "true"
                    break
                }
            }
            // Prevents duplicate ids, so adding the same category twice leaves one entry.
            if (elementAdded == "") {
                hiddenCategoriesListTemp.add(item)
            }
        } else {
            // Toggle: remove the matching entry, or add the item if none matches
            var elementUpdated = ""
            for (model in hiddenCategoriesListTemp) {
                if (model.passwordStatusCategoryId == item.passwordStatusCategoryId) {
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
     * Applies the same remove, add and toggle rules as the pending list to the Live tab's hidden
     * categories.
     */
    private fun addRemoveItemFromLive(type: String, item: PasswordStatusDBModel) {
        if (type == "remove") {
            for (model in totalHiddenCategoriesLive) {
                if (model.passwordStatusCategoryId == item.passwordStatusCategoryId) {
                    // The break right after removal is needed for the same iterator reason as in
                    // the pending list.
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
     * Movies-tab counterpart, with the same matching and toggle rules.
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
     * Series-tab counterpart, with the same matching and toggle rules.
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
     * The pending list is always updated. The per-tab list follows the focused tab: 0 is Live, 1
     * is Movies and any other index falls to Series.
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
     * Decides whether the stored recent movies and series info is stale for the current user. If
     * it is, the table is cleared and fetched again. The result is left in
     * redownloadAllRecentMoviesSeries.
     */
    internal fun compareAndUpdateRecentMoviesSeriesInfoStreams() {
        val moviesFromFile = ArrayList<RecentMoviesInfoModel>()
        val seriesFromFile = ArrayList<RecentMoviesInfoModel>()

        val moviesFromFileTemp = Common.getRepo()?.getLastAddedMoviesSeriesFromDB("movies")
        // These !! calls sit outside any try, so a missing repository or a null query result
        // throws NullPointerException here and stops the comparison.
        moviesFromFile.addAll(moviesFromFileTemp!!)
        val seriesFromFileTemp = Common.getRepo()?.getLastAddedMoviesSeriesFromDB("series")
        seriesFromFile.addAll(seriesFromFileTemp!!)
        var isNeedUpdate: Boolean
        var sizeCompared: Int
        if (Common.getCurrentAPPType(this) == AppConst.TYPE_ONESTREAM_API) {
            val moviesFromUserTemp1 = ArrayList<VodStreamDBModelOneStream>()
            val seriesFromUserTemp1 = ArrayList<SeriesDBModelOneStream>()
            moviesFromUserTemp1.addAll(Common.getRepo()?.getLastAddedMoviesOneStreamAPI("user",
                Common.getUserID(this))!!)

            seriesFromUserTemp1.addAll(Common.getRepo()?.getLastAddedSeriesOneStream("user",
                Common.getUserID(this))!!)

            // Counts stored movie entries whose streamID has a match in the user's list. The break
            // makes each stored entry count at most once.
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

            // A refresh is needed when either count differs from the size of the user's list. For
            // example, 3 stored movies that all match a 4-item user list give 3 != 4, so the table
            // is rebuilt.
            isNeedUpdate = sizeCompared != moviesFromUserTemp1.size || sizeCompared2 != seriesFromUserTemp1.size
            if (isNeedUpdate) {
                // The delete runs before the fetch, so the old rows are gone before new ones are
                // saved. If either step throws, the exception is swallowed and
                // redownloadAllRecentMoviesSeries keeps its earlier value.
                try {
                    Common.getRepo()?.deleteFromRecentMoviesSeriesInfoTable(Common.getUserID(this))
                    fetchAndSaveMoviesSeriesLeftOneStreamAPI()
                    redownloadAllRecentMoviesSeries = true
                } catch (e: java.lang.Exception) {
                }
            } else {
                redownloadAllRecentMoviesSeries = false
            }
        } else {
            // For any app type other than OneStream, the same comparison runs against the regular
            // movie and series queries.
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

            // The rule matches the OneStream branch: the count of matched stored entries must
            // equal the size of each user list.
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
}
