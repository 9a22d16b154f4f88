package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDragAndDropBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.PasswordStatusDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DragAndDropActivity : BaseActivity() {

    var binding: ActivityDragAndDropBinding? = null
    private var currentlyFocusedTabIndex = 0

    private var totalHiddenCountInLive = 0
    private var totalHiddenCountInMovies = 0
    private var totalHiddenCountInSeries = 0

    private lateinit var totalHiddenCategoriesLive: ArrayList<PasswordStatusDBModel>
    private lateinit var totalHiddenCategoriesMovies: ArrayList<PasswordStatusDBModel>
    private lateinit var totalHiddenCategoriesSeries: ArrayList<PasswordStatusDBModel>
    private val hiddenCategoriesListTemp = ArrayList<PasswordStatusDBModel>()

    private lateinit var liveCategoryList: ArrayList<LiveStreamCategoryIdDBModel>
    private lateinit var movieCategoryList: ArrayList<LiveStreamCategoryIdDBModel>
    lateinit var seriesCategoryList: ArrayList<LiveStreamCategoryIdDBModel>


    private fun currentFocusSeriesTab() {

        lifecycleScope.launch(Dispatchers.Main) {

            var hideHintFlag = false

            // The hint flag is read off the main thread
            withContext(Dispatchers.IO) {
                hideHintFlag = loadSeriesHiddenFlag(this@DragAndDropActivity)
            }


            // A true flag calls showHint and a false one calls hideHint.
            if (hideHintFlag) {
                showHint()
            } else {
                hideHint()
            }
            // Index 2 stands for the series tab.
            currentlyFocusedTabIndex = 2

            // The series count comes from the last run of filterSectionWiseCategoriesList.
            binding?.tvHiddenItensCount?.setText(getString(AppResources.string.total_hidden_item_s, totalHiddenCountInSeries.toString()))

            binding?.tabbSeries?.setBackgroundResource(AppResources.drawable.selector_titles_drag_drop_show_hide_categories)
            binding?.tabbMovies?.setBackgroundResource(AppResources.drawable.selector_live_categories_multiscreen)
            binding?.tabbLive?.setBackgroundResource(AppResources.drawable.selector_live_categories_multiscreen)

            // This runs on the main thread once the IO read has finished, so the view changes
            // happen on the UI thread.
            binding?.tabbSeries?.requestFocus()


            // Both branches hide the loading view and the live and movie lists. They differ only
            // in whether the series list or the no-record text is shown.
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


    private fun fetchAndSaveMoviesSeriesLeft() {

        try {

            // With no repo, both lists fall back to empty and nothing is stored.
            val lstRecentMovies = Common.repo?.getLastAddedMovies("user", Common.getUserID(this)) ?: ArrayList()


            for (mList in lstRecentMovies) {
                val info = RecentMoviesInfoModel()
                info.name = mList.name
                // Fields the last-added movie rows don't supply are stored as empty strings.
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
                // A null num throws here, and the outer catch ends the whole method. Movies saved
                // before it stay stored, and no series are saved.
                info.num = Common.parseIntZero(mList.num!!)
                info.tmdbMovieNameFilePath = ""

                Common.repo?.addToRecentMoviesSeriesInfoTable(info, "user", Common.getUserID(this))
            }

            val lstRecentSeries = Common.repo?.getLastAddedSeries("user", Common.getUserID(this)) ?: ArrayList()

            for (mList in lstRecentSeries) {
                val info = RecentMoviesInfoModel()
                info.name = mList.name
                info.director = mList.director
                info.backdropPath = mList.cover
                info.cast = mList.cast
                // Series rows carry their id as seriesID, turned into a string to fit streamID.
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
                info.num = Common.parseIntZero(mList.num!!)

                Common.repo?.addToRecentMoviesSeriesInfoTable(info, "user", Common.getUserID(this))
            }
        }catch (e:Exception)
        {

        }
    }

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
                // Here a null num becomes an empty string before parsing, so it never throws the
                // way the other method can.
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
                // Unlike the other method, this seriesID is assigned directly, with no string
                // conversion.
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

        try {
            // The hidden entries are appended to what the section's list already holds, and the
            // count is the size of that whole list. Only an empty category or hidden list clears
            // it and resets the count to zero.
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




}
