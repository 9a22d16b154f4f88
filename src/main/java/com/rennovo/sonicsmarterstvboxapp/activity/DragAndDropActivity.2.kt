package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDragAndDropBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class DragAndDropActivity : BaseActivity() {

    private var binding: ActivityDragAndDropBinding? = null

    /**
     * Index of the currently focused tab: 0 = Live, 1 = Movies.
     */
    private var currentlyFocusedTabIndex = 0

    /**
     * Total hidden item count of the Live tab, shown while the Live tab is focused.
     */
    private var totalHiddenCountInLive = 0

    /**
     * Total hidden item count of the Movies tab, shown while the Movies tab is focused.
     */
    private var totalHiddenCountInMovies = 0

    /**
     * Focuses the Live tab and switches the hint, count, tab styles and list visibility to it.
     * Work runs in lifecycleScope, so it stops with the activity.
     */
    private fun currentFocusLiveTab() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Checked off the main thread; the hint is shown only when the tab has hidden items.
            val hasHidden = Ref.BooleanRef()
            // The check fills hasHidden on the IO dispatcher, and the flag is read only after
            // withContext resumes on Main, so the result is final when it is read.
            withContext(Dispatchers.IO) {
                checkLiveTabHidden(this@DragAndDropActivity, hasHidden)
            }
            if (hasHidden.element) showHint() else hideHint()

            // The index changes only after the hidden check finishes, so until then it still names
            // the previously focused tab.
            currentlyFocusedTabIndex = 0

            // The stored total is shown as it is and is not recounted here.
            binding?.tvHiddenItensCount?.text = getString(R.string.total_hidden_item_s, totalHiddenCountInLive.toString())

            // Exactly one tab keeps the selected background, and the other two are reset, so
            // switching tabs needs no earlier cleanup.
            binding?.tabbLive?.setBackgroundResource(R.drawable.selector_titles_drag_drop_show_hide_categories)
            binding?.tabbMovies?.setBackgroundResource(R.drawable.selector_live_categories_multiscreen)
            binding?.tabbSeries?.setBackgroundResource(R.drawable.selector_live_categories_multiscreen)

            binding?.tabbLive?.requestFocus()

            // An empty category list shows the no-record text and hides all three lists. The
            // loading container is hidden either way.
            if (getLiveCategoryList().isNotEmpty()) {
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

            setShowHideButtonText()
        }
    }

    /**
     * The Movies counterpart of currentFocusLiveTab, setting the index to 1.
     */
    private fun currentFocusMoviesTab() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Checked off the main thread; the hint is shown only when the tab has hidden items.
            val hasHidden = Ref.BooleanRef()
            withContext(Dispatchers.IO) {
                checkMoviesTabHidden(this@DragAndDropActivity, hasHidden)
            }
            if (hasHidden.element) showHint() else hideHint()

            currentlyFocusedTabIndex = 1

            binding?.tvHiddenItensCount?.text = getString(R.string.total_hidden_item_s, totalHiddenCountInMovies.toString())

            binding?.tabbMovies?.setBackgroundResource(R.drawable.selector_titles_drag_drop_show_hide_categories)
            binding?.tabbLive?.setBackgroundResource(R.drawable.selector_live_categories_multiscreen)
            binding?.tabbSeries?.setBackgroundResource(R.drawable.selector_live_categories_multiscreen)

            binding?.tabbMovies?.requestFocus()

            if (getMovieCategoryList().isNotEmpty()) {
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


}
