package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.DragAndDropCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDragAndDropBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DragAndDropActivity : BaseActivity() {


    private lateinit var seriesCategoryList: ArrayList<LiveStreamCategoryIdDBModel>
    private lateinit var movieCategoryList: ArrayList<LiveStreamCategoryIdDBModel>
    private lateinit var liveCategoryList: ArrayList<LiveStreamCategoryIdDBModel>

    private var dragAndDropCategoriesAdapterLive: DragAndDropCategoriesAdapter? = null
    private var dragAndDropCategoriesAdapterSeries: DragAndDropCategoriesAdapter? = null
    private var dragAndDropCategoriesAdapterMovies: DragAndDropCategoriesAdapter? = null

    internal var binding: ActivityDragAndDropBinding? = null

    private var isDragging = false

    private var selectedViewHolder: DragAndDropCategoriesAdapter.DragAndDropViewHolder? = null

    private var colorAccordingToTheme: Int = 0

    private var currentlyFocusedTabIndex = 0

    /**
     * The parameter shadows the field of the same name. 0 is live, 1 is movies and 2 is series.
     * Any other index gives an empty list, and a failed read also gives an empty list. A tab whose
     * category list was empty never gets an adapter, so it gives null.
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
            adapter?.getMutableItems()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * A null view is skipped. The view animates from its current scale to the target over 150 ms.
     */
    private fun performScaleXAnimation(scaleFactor: Float, view: View?) {
        if (view != null) {
            ObjectAnimator.ofFloat(view, "scaleX", scaleFactor).apply {
                duration = 150 // Animation duration in milliseconds
                start()
            }
        }
    }

    private fun performScaleYAnimation(scaleFactor: Float, view: View?) {
        if (view != null) {
            ObjectAnimator.ofFloat(view, "scaleY", scaleFactor).apply {
                duration = 150 // Animation duration in milliseconds
                start()
            }
        }
    }

    private fun handleBackPress() {

        // On API 33 and later the platform back dispatcher is used. Older versions use an
        // always-enabled AndroidX callback tied to this activity's lifecycle.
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
     * While a drag is active, back ends the drag and leaves the screen open. A failure while
     * stopping is swallowed so back never crashes here. Only back with no active drag closes the
     * screen.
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
     * Every call is a no-op when no view holder is selected. True shows the focused drawable with
     * white text and icon. False restores the selector and the theme color.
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

            // Focus goes back to the row after the drag so D-pad navigation continues from the
            // item that was moved.
            selectedViewHolder?.containerCategory?.requestFocus()
        }
    }

    private fun hideHint() {
        binding?.tvHint?.visibility = View.GONE
    }

    /**
     * Only the visible tab's adapter is refreshed. An index outside 0 to 2 does nothing.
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
     * The ID test is a substring match, not equality: live looks for "-2", series for "-5", movies
     * for "-3". Any other type returns false. It throws if the list for that type has not been
     * assigned yet.
     */
    internal fun isUncatCategoryAlreadyExists(type: String): Boolean {
        return when (type) {
            "live" -> {
                liveCategoryList.any { it.liveStreamCategoryID.contains("-2") }
            }

            "series" -> {
                seriesCategoryList.any { it.liveStreamCategoryID.contains("-5") }
            }

            "movies" -> {
                movieCategoryList.any { it.liveStreamCategoryID.contains("-3") }
            }

            else -> false
        }
    }

    private fun loadCategoriesFromDB() {

        lifecycleScope.launch(Dispatchers.Main) {
            binding?.containerLoading?.visibility = View.VISIBLE

            // The category lists are read off the main thread
            withContext(Dispatchers.IO) {
                loadCategoryListsFromDB(this@DragAndDropActivity)
            }

            // An adapter and its drag helper are created only for a non-empty list. The adapter is
            // attached before the helper is set up. Adapters for empty types stay null.
            try {
                if (getLiveCategoryList().isNotEmpty()) {
                    val categories = getLiveCategoryList()
                    dragAndDropCategoriesAdapterLive = DragAndDropCategoriesAdapter(
                        this@DragAndDropActivity,
                        activityName = "live",
                        categoriesList = categories,
                        lifecycleScope,
                    )
                    binding?.rvCategoriesLive?.adapter = dragAndDropCategoriesAdapterLive

                    setupLiveDragHelper()
                }

                if (getMovieCategoryList().isNotEmpty()) {
                    val movieCategories = getMovieCategoryList()

                    dragAndDropCategoriesAdapterMovies = DragAndDropCategoriesAdapter(
                        this@DragAndDropActivity,
                        activityName = "movies",
                        categoriesList = movieCategories,
                        lifecycleScope,
                    )
                    binding?.rvCategoriesMovies?.adapter = dragAndDropCategoriesAdapterMovies

                    setupMoviesDragHelper()
                }

                if (getSeriesCategoryList().isNotEmpty()) {
                    val seriesCategories = getSeriesCategoryList()

                    dragAndDropCategoriesAdapterSeries = DragAndDropCategoriesAdapter(
                        this@DragAndDropActivity,
                        activityName = "series",
                        categoriesList = seriesCategories,
                        lifecycleScope,
                    )
                    binding?.rvCategoriesSeries?.adapter = dragAndDropCategoriesAdapterSeries

                    setupSeriesDragHelper()
                }

                binding?.btnSave?.visibility = View.VISIBLE
                binding?.containerLoading?.visibility = View.GONE
                binding?.tvNoRecordFound?.visibility = View.GONE
                currentFocusLiveTab()
                setShowHideButtonText()
            } catch (_: Exception) {
            }
        }
    }
}
