/*
 * Manages custom categories per content type. Three per-tab lists feed showTab, which rebuilds the
 * recycler adapter from a copy of the chosen list. currentlyFocusedTabIndex is the shared state
 * that tells the dialogs, notifySection and streamTypes which tab is meant. Add and rename go from
 * CustomDialogBox.submitName to Common.repo, and on success notifySection raises the section's
 * AppConst flag and redraws. The categories popup hands a picked category to handleCategoryClick,
 * which opens the stream picker. Every dialog shows the shadow view before opening and hides it on
 * dismiss.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.AddEditCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.MovieSeriesCategoryAdapter
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SortingModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import kotlinx.coroutines.launch

/**
 * The user's custom categories, one tab each for live (0), movies (1) and series (2): add, rename
 * and delete them; a category opens the list of the tab's categories, and a category chosen there
 * opens AddIntoCustomCategoriesActivity to pick its streams for the custom one.
 */
class AddEditCategoriesActivity : BaseActivity() {

    /**
     * Per-tab sources for showTab, categoriesOf and the duplicate-name check; the adapters only
     * ever receive copies of them.
     */
    val liveCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    val movieCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    val seriesCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    /**
     * 0 is live, 1 is movies and anything else is series; it picks the list, the streamTypes entry
     * and the AppConst flag, so it must stay in 0..2 to index streamTypes safely.
     */
    var currentlyFocusedTabIndex = 0
    /**
     * Read by CustomDialogCategories.setupCategoriesRecyclerView; if it is still null then, the
     * popup's list gets no adapter.
     */
    var movieSeriesCategoryAdapter: MovieSeriesCategoryAdapter? = null
    /**
     * Kept so handleCategoryClick can close the popup before the picker opens.
     */
    private var categoriesDialog: CustomDialogCategories? = null
    /**
     * False until the first onResume after onCreate, which only flips it because onCreate already
     * drew tab 0; every later resume refreshes.
     */
    private var started = false

    /**
     * Indexed by currentlyFocusedTabIndex when a custom category is added, e.g. tab 1 stores the
     * stream type movies.
     */
    private val streamTypes = arrayOf("live", "movies", "series")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_edit_categories)
        findViewById<View>(R.id.btn_live)?.setOnClickListener { showTab(0) }
        findViewById<View>(R.id.btn_movies)?.setOnClickListener { showTab(1) }
        findViewById<View>(R.id.btn_series)?.setOnClickListener { showTab(2) }
        findViewById<View>(R.id.btn_add_custom_category)?.setOnClickListener { showDialogBox(DIALOG_ADD, null, null) }
        findViewById<View>(R.id.btn_back)?.setOnClickListener { finish() }
        // Runs before showTab(0); showTab reads whatever the lists hold at that moment.
        loadCategoriesFromDB()
        showTab(0)
    }

    override fun onResume() {
        super.onResume()
        // Counts change while AddIntoCustomCategoriesActivity is open.
        if (started) refresh() else started = true
    }

    /**
     * Any index other than 0 or 1 falls through to the series list.
     */
    private fun categoriesOf(tab: Int) = when (tab) {
        0 -> liveCategoryList
        1 -> movieCategoryList
        else -> seriesCategoryList
    }

    private fun showTab(tab: Int) {
        currentlyFocusedTabIndex = tab
        val list = categoriesOf(tab)
        // The adapter's type word for tab 1 is vod, unlike the movies stream type stored when a
        // category is added.
        val adapterType = if (tab == 0) "live" else if (tab == 1) "vod" else "series"
        // A fresh adapter over a copy of the list, so later changes to the list show only when
        // showTab runs again.
        findViewById<DpadRecyclerView>(R.id.rv_categories)?.adapter =
            AddEditCategoriesAdapter(this, adapterType, ArrayList(list), lifecycleScope)
        findViewById<View>(R.id.tv_no_record_found)?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Counts are updated first so the adapter rebuilt by showTab is created after them; only the
     * current tab is redrawn.
     */
    private fun refresh() {
        updateItemsCountInEachCategory()
        showTab(currentlyFocusedTabIndex)
    }

    /**
     * All three notify entry points do the same thing: whichever tab is current is refreshed, not
     * necessarily the one named.
     */
    fun notifyLiveAdapter() = refresh()

    fun notifyMoviesAdapter() = refresh()

    fun notifySeriesAdapter() = refresh()

    /**
     * Raises only the current tab's AppConst flag, e.g. tab 2 sets
     * shouldNotifySeriesSectionForSorting, then redraws; called after a successful add or rename.
     */
    private fun notifySection() {
        when (currentlyFocusedTabIndex) {
            0 -> AppConst.shouldNotifyLiveSectionForSorting = true
            1 -> AppConst.shouldNotifyMoviesSectionForSorting = true
            else -> AppConst.shouldNotifySeriesSectionForSorting = true
        }
        refresh()
    }

    fun showDialogShadow() {
        findViewById<View>(R.id.viewDialogShadow)?.visibility = View.VISIBLE
    }

    fun hideDialogShadow() {
        findViewById<View>(R.id.viewDialogShadow)?.visibility = View.GONE
    }

    /**
     * The shadow goes up before the dialog opens; CustomDialogBox's dismiss listener takes it down
     * on every close, submit included.
     */
    fun showDialogBox(type: Int, catID: String?, catName: String?) {
        showDialogShadow()
        CustomDialogBox(this, type, catID, catName).show()
    }

    fun showCategoriesPopup(activity: Activity, catID: String?) {
        showDialogShadow()
        // The reference is replaced on every call, so handleCategoryClick dismisses only the
        // latest popup.
        categoriesDialog = CustomDialogCategories(activity, catID).also { it.show() }
    }

    /**
     * Dismisses the popup, then passes the chosen category and the custom category it is meant for
     * to AddIntoCustomCategoriesActivity; a null counter is sent as total_items 0.
     */
    fun handleCategoryClick(
        categoryId: String?, categoryName: String?, adult: String, adapterType: String,
        customCategoryId: String?, counter: Int?, position: Int
    ) {
        categoriesDialog?.dismiss()
        val intent = Intent(this, AddIntoCustomCategoriesActivity::class.java)
            .putExtra("cat_id", categoryId)
            .putExtra("opened_custom_cat_id", customCategoryId)
            .putExtra("cat_name", categoryName)
            .putExtra("lock_cat", adult)
            .putExtra("adapter_type", adapterType)
            .putExtra("total_items", counter ?: 0)
        startActivity(intent)
    }

    /** Add (DIALOG_ADD), rename (321) or delete (123) one custom category of the current tab. */
    inner class CustomDialogBox(
        activity: Activity,
        private val type: Int,
        val catID: String?,
        private val catName: String?
    ) : Dialog(activity) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_add_rename_custom_category)
            setOnDismissListener { hideDialogShadow() }
            val title = findViewById<TextView>(R.id.tv_title)
            val name = findViewById<EditText>(R.id.et_source_name)
            // Any type other than DIALOG_DELETE and DIALOG_RENAME builds the add form, with an
            // empty name field.
            when (type) {
                DIALOG_DELETE -> {
                    title?.text = context.getString(R.string.are_you_sure_delete_custom_category)
                    name?.visibility = View.GONE
                }
                DIALOG_RENAME -> {
                    title?.text = context.getString(R.string.rename_custom_category)
                    name?.setText(catName)
                }
                else -> title?.text = context.getString(R.string.add_custom_category)
            }
            findViewById<View>(R.id.btn_cancel)?.setOnClickListener { dismiss() }
            // Delete runs onCreateCoroutine in the activity's lifecycleScope, so closing the
            // dialog does not cancel it; add and rename pass the trimmed text, or an empty string
            // when the field is missing.
            findViewById<View>(R.id.btn_submit)?.setOnClickListener {
                if (type == DIALOG_DELETE) {
                    lifecycleScope.launch { onCreateCoroutine(this@AddEditCategoriesActivity) }
                } else {
                    submitName(name?.text?.toString()?.trim() ?: "")
                }
            }
        }

        /**
         * Rejects an empty name, then a name equal, ignoring case, to one in the current tab's
         * list (Sports against sports), leaving the dialog open in both cases; otherwise it
         * stores, closes and reports.
         */
        private fun submitName(newName: String) {
            if (newName.isEmpty()) {
                Common.showToast(context, context.getString(R.string.enter_category_name))
                return
            }
            if (categoriesOf(currentlyFocusedTabIndex).any { it.liveStreamCategoryName.equals(newName, ignoreCase = true) }) {
                Common.showToast(context, context.getString(R.string.category_already_exists))
                return
            }
            val done = if (type == DIALOG_RENAME) {
                // A null repo or a false answer both count as failure.
                Common.repo?.renameCustomCategory(newName, catID) == true
            } else {
                val streamType = streamTypes[currentlyFocusedTabIndex]
                val model = SortingModelClass()
                // The id is custom_ followed by the current millisecond count.
                model.sortingCategoryID = "custom_" + System.currentTimeMillis()
                model.sortingCategoryName = newName
                model.sortingUserID = Common.getUserID(context).toString()
                model.sortingStreamType = streamType
                model.sortingType = "custom"
                // Placed after the last sorted category of this stream type: a last position of 7
                // gives 8, and a null repo gives 1.
                model.sortingPos = (Common.repo?.getLastSortedCategoryPosition(streamType) ?: 0) + 1
                model.sortingTimeStamp = System.currentTimeMillis()
                Common.repo?.addCustomSortingCategories(model) == true
            }
            // Closed before the outcome toast, on success or failure alike; the dismiss listener
            // also hides the shadow.
            dismiss()
            if (done) {
                notifySection()
                Common.showToast(context, context.getString(
                    if (type == DIALOG_RENAME) R.string.custom_category_renamed else R.string.category_added_successfully))
            } else {
                Common.showToast(context, context.getString(R.string.something_wrong))
            }
        }
    }

    /** The tab's own categories, to choose the one whose streams go into the custom category. */
    inner class CustomDialogCategories(
        activity: Activity,
        val liveStreamCustomCategoryID: String?
    ) : Dialog(activity) {
        /**
         * Assigned in onCreate before the coroutine is launched, so they are set by the time
         * loadCategoriesUiCoroutine runs.
         */
        var containerLoadingCategories: View? = null
        var tvNoLiveCategoryAvailable: View? = null
        var rvCategories: DpadRecyclerView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_dialog_categories)
            setOnDismissListener { hideDialogShadow() }
            containerLoadingCategories = findViewById(R.id.container_loading_categories)
            tvNoLiveCategoryAvailable = findViewById(R.id.no_category_found)
            rvCategories = findViewById(R.id.rv_categories)
            lifecycleScope.launch { loadCategoriesUiCoroutine(this@AddEditCategoriesActivity) }
        }

        /**
         * Shows the activity's shared movieSeriesCategoryAdapter, which must be assigned before
         * this call for the list to have items.
         */
        fun setupCategoriesRecyclerView() {
            rvCategories?.setExtraLayoutSpaceStrategy(CategoriesExtraLayoutSpace(this))
            rvCategories?.adapter = movieSeriesCategoryAdapter
            rvCategories?.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Only 123 and 321 are tested in CustomDialogBox; 0, like any other value, gives the add
         * form.
         */
        private const val DIALOG_ADD = 0
        private const val DIALOG_DELETE = 123
        private const val DIALOG_RENAME = 321
    }
}
