package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.DragAndDropCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDragAndDropBinding
import com.rennovo.sonicsmarterstvboxapp.model.PasswordStatusDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.CustomWorkManagerDownloadSlidersContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DragAndDropActivity : BaseActivity() {

    var binding: ActivityDragAndDropBinding? = null
    private var dragAndDropCategoriesAdapterLive: DragAndDropCategoriesAdapter? = null
    private var dragAndDropCategoriesAdapterMovies: DragAndDropCategoriesAdapter? = null
    private var dragAndDropCategoriesAdapterSeries: DragAndDropCategoriesAdapter? = null

    private var totalHiddenCategoriesLive = arrayListOf<PasswordStatusDBModel>()
    private var totalHiddenCategoriesMovies = arrayListOf<PasswordStatusDBModel>()
    private var totalHiddenCategoriesSeries = arrayListOf<PasswordStatusDBModel>()

    private var currentlyFocusedTabIndex = 0

    private var redownloadAllRecentMoviesSeries = false

    private var dialogConfirmation: CustomDialogConfirmation? = null

    var isLiveContentUpdatedByUser = false
    var isMoviesContentUpdatedByUser = false
    var isSeriesContentUpdatedByUser = false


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

            // Brief pause after showing the loading view and before the IO work starts.
            delay(200L)

            // Refills the category lists cleared above, off the main thread; the adapter updates
            // below read them only after this returns.
            withContext(Dispatchers.IO) {
                reloadAdaptersOnMain(this@DragAndDropActivity)
            }

            try {

                // An adapter is refreshed only if the new list has items and the adapter already
                // holds items; otherwise it keeps its current data.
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

                // 0 is Live and 1 is Movies; any other index falls through to Series.
                if (currentlyFocusedTabIndex == 0) {
                    currentFocusLiveTab()
                } else if (currentlyFocusedTabIndex == 1) {
                    currentFocusMoviesTab()
                } else {
                    currentFocusSeriesTab()
                }


                setShowHideButtonText()


                // Each call has its own try so a failure here still lets the toast and the dialog
                // dismissal run.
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

                // Any exception before this point skips the remaining steps, including closing the
                // dialog.
                if (dialogConfirmation != null && dialogConfirmation!!.isShowing) {
                    dialogConfirmation!!.dismiss()
                }

            } catch (e: Exception) {
            }
        }

    }


    private fun resetData() {
        // Shows the loader, resets on IO, marks every section as needing a re-sort, then reloads.
        lifecycleScope.launch (Dispatchers.Main){
            try {
                Common.showProgressLoader(this@DragAndDropActivity, "")
            } catch (e: Exception) {
            }
            withContext(Dispatchers.IO) {
                resetDataOnMain(this@DragAndDropActivity)
            }

            // A reset sets all flags regardless of which sections the user edited.
            AppConst.resumeHomeSliderInstantly = "true"
            AppConst.shouldNotifyLiveSectionForSorting = true
            AppConst.shouldNotifyMoviesSectionForSorting = true
            AppConst.shouldNotifySeriesSectionForSorting = true

            delay(200L)
            reloadAdapters()

        }

    }



    fun runRecentlyAddedMoviesSeriesWorker() {


        // Does nothing unless the flag is set, and enqueues only when at least one of the two
        // stored lists has entries.
        if (redownloadAllRecentMoviesSeries) {

            val allMoviesFromDB = arrayListOf<RecentMoviesInfoModel>()
            val allSeriesFromDB = arrayListOf<RecentMoviesInfoModel>()

            allMoviesFromDB.addAll(Common.repo?.getLastAddedMoviesSeriesFromDB("movies")!!)
            allSeriesFromDB.addAll(Common.repo?.getLastAddedMoviesSeriesFromDB("series")!!)


            if (allMoviesFromDB.isNotEmpty() || allSeriesFromDB.isNotEmpty()) {

                try {
                    val workRequestMice: OneTimeWorkRequest =
                        OneTimeWorkRequest.Builder(CustomWorkManagerDownloadSlidersContent::class.java)
                            .addTag(AppConst.ONE_TIME_WORK_MANAGER_TAG_DOWNLOAD_SLIDERS_CONTENT)
                            .build()
                    // With REPLACE, any pending or running work under the same unique name is
                    // cancelled, so only the newest request runs.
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


    private fun saveIntoDB() {

        lifecycleScope.launch (Dispatchers.Main){

            try {
                Common.showProgressLoader(this@DragAndDropActivity, "")
            } catch (e: Exception) {
            }

            withContext(Dispatchers.IO) {
                saveIntoDBOnMain(this@DragAndDropActivity)
            }

            // Only edited sections are flagged; Live edits leave the home slider flag untouched,
            // while Movies or Series edits set it.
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


    private fun setFocusChangeListeners() {
        // Each view gets its own listener instance.
        binding?.tabbLive?.onFocusChangeListener = OnFocusChangeListener()
        binding?.tabbMovies?.onFocusChangeListener = OnFocusChangeListener()
        binding?.tabbSeries?.onFocusChangeListener = OnFocusChangeListener()
        binding?.btnSave?.onFocusChangeListener = OnFocusChangeListener()
        binding?.btnShowHideAll?.onFocusChangeListener = OnFocusChangeListener()
        binding?.btnResetOrder?.onFocusChangeListener = OnFocusChangeListener()
    }

    private fun setFocusOnRecyclerview() {
        try {

            // Indices outside 0..2 request focus on no list.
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
}
