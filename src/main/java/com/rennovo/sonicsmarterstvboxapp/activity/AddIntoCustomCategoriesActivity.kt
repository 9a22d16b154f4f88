/*
 * Lets the user choose live channels, movies or series to put into a custom category, on a D-pad
 * driven screen. onCreate reads the intent extras, sets the hint and empty text from adapterType,
 * then loadCategoryContents runs LoadCategoryContentsTask on the IO dispatcher. When it returns,
 * one AddStreamsIntoCustomCategoryAdapter is built with maps of the streams already stored in the
 * opened custom category. Search, select-all and save all act on that adapter, and save and
 * select-all also run their own tasks off the main thread. adapterType picks the branch
 * everywhere: "live", "vod", and anything else (null included) is treated as series.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.OnViewHolderSelectedListener
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.AddStreamsIntoCustomCategoryAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityAddIntoCustomCategoriesBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Several fields are internal or public rather than private, so code outside this class in the
 * same module can read or change them.
 */
class AddIntoCustomCategoriesActivity : com.rennovo.sonicsmarterstvboxapp.activity.BaseActivity() {

    /**
     * Null until onCreate inflates it; every view access goes through ?., so a call made before
     * inflation silently does nothing.
     */
    private var binding: ActivityAddIntoCustomCategoriesBinding? = null
    private var categoryName: String? = null
    /**
     * Comes from the "opened_custom_cat_id" extra and is the category whose stored streams are
     * looked up to pre-select items.
     */
    internal var openedCustomCategoryID: String? = null
    private var shouldLockCategory: String? = null
    /**
     * True when the browsed category is the opened custom category itself. It is also true when
     * neither id extra is present, because null == null.
     */
    private var isSameCustomCategoryOpened = false

    /**
     * Only the adapter matching adapterType is ever assigned; the other two stay null, which is
     * why search and select-all check for null before using one.
     */
    internal var liveAdapter: AddStreamsIntoCustomCategoryAdapter? =
        null
    internal var seriesAdapter: AddStreamsIntoCustomCategoryAdapter? =
        null
    internal var moviesAdapter: AddStreamsIntoCustomCategoryAdapter? =
        null
    /**
     * From the "cat_id" extra; once loading finishes, isCustomCategory is set from whether this id
     * contains "custom".
     */
    var categoryID: String? = null
    var isCustomCategory = false
    /**
     * Expected to be "live" or "vod"; any other value, including a missing extra, takes the series
     * branches throughout.
     */
    var adapterType: String? = null
    /**
     * From the "total_items" extra, 0 if absent; updateSelectedItemsCount compares the selected
     * count against it to decide whether everything is selected.
     */
    private var totalStreamsCount = 0
    /**
     * Written only by updateSelectedItemsCount; selectAllStreams reads it to choose between
     * clearing and filling the selection.
     */
    var areAllStreamsSelected = false

    /**
     * Non-empty text hides select-all and hands the text to the active adapter's filter. Empty
     * text shows select-all again, reloads that adapter's full data set and shows the list. This
     * keeps select-all off screen while a filter narrows the list.
     */
    private fun addSearchListener() {
        binding?.etSearchCategories?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    if (s.isNotEmpty()) {
                        binding?.containerSelectAll?.visibility = View.GONE
                        if (adapterType == "live") {
                            if (liveAdapter != null) {
                                liveAdapter?.filter?.filter(s.toString())
                            }
                        } else if (adapterType == "vod") {
                            if (moviesAdapter != null) {
                                moviesAdapter?.filter?.filter(s.toString())
                            }
                        } else {
                            if (seriesAdapter != null) {
                                seriesAdapter?.filter?.filter(s.toString())
                            }
                        }
                    } else {
                        binding?.containerSelectAll?.visibility = View.VISIBLE
                        if (adapterType == "live") {
                            if (liveAdapter != null) {
                                binding?.rvCategoriesMovies?.visibility = View.VISIBLE
                                liveAdapter?.reloadDataSet()
                            }
                        } else if (adapterType == "vod") {
                            if (moviesAdapter != null) {
                                binding?.rvCategoriesMovies?.visibility = View.VISIBLE
                                moviesAdapter?.reloadDataSet()
                            }
                        } else {
                            if (seriesAdapter != null) {
                                binding?.rvCategoriesMovies?.visibility = View.VISIBLE
                                seriesAdapter?.reloadDataSet()
                            }
                        }
                        // Runs even when no adapter exists, so clearing the search always hides
                        // both the loading and no-content overlays.
                        contentLoading(false, true)
                    }
                } catch (e: Exception) {

                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Each extra is read in its own try, so a failure reading one still lets the others be read;
     * extras that are absent leave the field defaults untouched.
     */
    private fun extractIntentsDataIfAvailable() {
        if (intent != null) {
            try {
                if (intent.hasExtra("cat_id")) {
                    categoryID = intent.getStringExtra("cat_id")
                }
            } catch (e: Exception) {

            }

            try {
                if (intent.hasExtra("opened_custom_cat_id")) {
                    openedCustomCategoryID = intent.getStringExtra("opened_custom_cat_id")
                }
            } catch (e: Exception) {

            }

            // Must run after both id extras are read. Example: cat_id "custom_3" and
            // opened_custom_cat_id "custom_3" give true, and the selected count then comes from
            // the stored list size.
            isSameCustomCategoryOpened =
                openedCustomCategoryID == categoryID

            try {
                if (intent.hasExtra("cat_name")) {
                    categoryName = intent.getStringExtra("cat_name")
                    // Writes to the view, so the binding has to be inflated before this method
                    // runs; onCreate inflates it first.
                    binding?.tvTitle?.text = categoryName
                }
            } catch (e: Exception) {

            }

            try {
                if (intent.hasExtra("lock_cat")) {
                    shouldLockCategory = intent.getStringExtra("lock_cat")
                }
            } catch (e: Exception) {

            }

            try {
                if (intent.hasExtra("adapter_type")) {
                    adapterType = intent.getStringExtra("adapter_type")
                }
            } catch (e: Exception) {

            }

            try {
                if (intent.hasExtra("total_items")) {
                    // A missing extra leaves 0, and then a selected count of 0 already counts as
                    // "all selected".
                    totalStreamsCount = intent.getIntExtra("total_items", 0)
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * On API 33 and above the platform OnBackInvokedDispatcher is used; below that an
     * always-enabled OnBackPressedCallback is used. Both just finish the screen.
     */
    private fun handleBackPress() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                finish()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        finish()
                    }
                })
        }
    }

    /**
     * Shows the loader, fills data off the main thread, then picks the branch for adapterType.
     * With items, it sets up the list, builds the pre-selected map and the selected count, and
     * attaches a new adapter. With no items, it hides the list and shows the no-content view.
     */
    private fun loadCategoryContents() {
        lifecycleScope.launch(Dispatchers.Main) {
            val liveCategoriesList = ArrayList<LiveStreamsDBModel>()
            val vodCategoriesList = ArrayList<LiveStreamsDBModel>()
            val seriesCategoriesList = ArrayList<SeriesDBModel>()

            contentLoading(true, false)

            // withContext suspends the coroutine until the task returns, so the three lists are
            // checked only after the task has finished with them.
            withContext(Dispatchers.IO) {
                LoadCategoryContentsTask(this@AddIntoCustomCategoriesActivity, liveCategoriesList, vodCategoriesList, seriesCategoriesList)()
            }

            val mapSelectedSeries = LinkedHashMap<String, SeriesDBModel>()
            val mapSelectedLiveandMovies = LinkedHashMap<String, LiveStreamsDBModel>()

            isCustomCategory = categoryID?.contains("custom") == true

            if (adapterType == "live") {
                if (liveCategoriesList.isNotEmpty()) {
                    contentLoading(false, true)
                    binding?.rvCategoriesMovies?.visibility = View.VISIBLE

                    // Each call adds another spacing decoration and another selection listener. It
                    // is therefore called once per load, and only when there are items.
                    setupRecyclerviewForOneTime()
                    // Streams already stored under the opened custom category for "live". They are
                    // keyed into the map by streamId as a string, so a repeated id keeps only the
                    // last model.
                    val allSelectedBackupLiveStreams = Common.repo?.getAllLiveStreasWithCategoryId(
                        openedCustomCategoryID,
                        "live",
                        false
                    )!!
                    // When the browsed category is the custom category itself, every stored stream
                    // counts as selected. Otherwise the repository counts the selected streams of
                    // categoryID within the opened custom category.
                    val totalSelectedLiveChannels = if (isSameCustomCategoryOpened) {
                        allSelectedBackupLiveStreams.size
                    } else {
                        Common.repo?.getAllSelectedStreamsOfCustomCategories(
                            categoryID,
                            openedCustomCategoryID,
                            "live"
                        )!!
                    }

                    for (model in allSelectedBackupLiveStreams) {
                        mapSelectedLiveandMovies[model.streamId.toString()] = model
                    }

                    // Sets the select-all icon and the count label before the adapter is attached,
                    // so both are right on first display.
                    updateSelectedItemsCount(totalSelectedLiveChannels)
                    liveAdapter = AddStreamsIntoCustomCategoryAdapter(
                        this@AddIntoCustomCategoriesActivity,
                        liveCategoriesList,
                        vodCategoriesList,
                        seriesCategoriesList,
                        adapterType ?: "live",
                        mapSelectedLiveandMovies,
                        mapSelectedSeries,
                        totalSelectedLiveChannels
                    )
                    binding?.rvCategoriesMovies?.adapter = liveAdapter
                    binding?.rvCategoriesMovies?.requestFocus()
                } else {
                    binding?.rvCategoriesMovies?.visibility = View.GONE
                    contentLoading(false, false)
                }
            } else {
                if (adapterType == "vod") {
                    if (vodCategoriesList.isNotEmpty()) {
                        contentLoading(false, true)
                        binding?.rvCategoriesMovies?.visibility = View.VISIBLE

                        setupRecyclerviewForOneTime()
                        // The stored-stream lookup passes "movie" while the count query below
                        // passes "vod"; each call keeps its own type string.
                        val allSelectedBackupMovieStreams =
                            Common.repo?.getAllLiveStreasWithCategoryId(
                                openedCustomCategoryID,
                                "movie",
                                false
                            )!!
                        val totalSelectedMovies =
                            if (isSameCustomCategoryOpened) {
                                allSelectedBackupMovieStreams.size
                            } else {
                                Common.repo?.getAllSelectedStreamsOfCustomCategories(
                                    categoryID,
                                    openedCustomCategoryID,
                                    "vod"
                                )!!
                            }

                        for (model in allSelectedBackupMovieStreams) {
                            mapSelectedLiveandMovies[model.streamId.toString()] = model
                        }

                        updateSelectedItemsCount(totalSelectedMovies)
                        moviesAdapter = AddStreamsIntoCustomCategoryAdapter(
                            this@AddIntoCustomCategoriesActivity,
                            liveCategoriesList,
                            vodCategoriesList,
                            seriesCategoriesList,
                            adapterType ?: "vod",
                            mapSelectedLiveandMovies,
                            mapSelectedSeries,
                            totalSelectedMovies
                        )
                        binding?.rvCategoriesMovies?.adapter = moviesAdapter
                        binding?.rvCategoriesMovies?.requestFocus()
                    } else {
                        binding?.rvCategoriesMovies?.visibility = View.GONE
                        contentLoading(false, false)
                    }
                } else {
                    if (seriesCategoriesList.isNotEmpty()) {
                        contentLoading(false, true)
                        binding?.rvCategoriesMovies?.visibility = View.VISIBLE

                        setupRecyclerviewForOneTime()
                        // Series are read by a separate query and keyed by seriesID into
                        // mapSelectedSeries; live and movie picks share the other map.
                        val allSelectedBackupSeriesStreams =
                            Common.repo?.getAllSeriesStreamsWithCategoryId(
                                openedCustomCategoryID,
                                false
                            )!!
                        val totalSelectedSeries =
                            if (isSameCustomCategoryOpened) {
                                allSelectedBackupSeriesStreams.size
                            } else {
                                Common.repo?.getAllSelectedStreamsOfCustomCategories(
                                    categoryID,
                                    openedCustomCategoryID,
                                    "series"
                                )!!
                            }

                        for (model in allSelectedBackupSeriesStreams) {
                            mapSelectedSeries[model.seriesID.toString()] = model
                        }

                        binding?.tvHiddenItensCount?.text =
                            getString(R.string.total_selected_items) + " " + totalSelectedSeries
                        updateSelectedItemsCount(totalSelectedSeries)
                        seriesAdapter = AddStreamsIntoCustomCategoryAdapter(
                            this@AddIntoCustomCategoriesActivity,
                            liveCategoriesList,
                            vodCategoriesList,
                            seriesCategoriesList,
                            adapterType ?: "series",
                            mapSelectedLiveandMovies,
                            mapSelectedSeries,
                            totalSelectedSeries
                        )
                        binding?.rvCategoriesMovies?.adapter = seriesAdapter
                        binding?.rvCategoriesMovies?.requestFocus()
                    } else {
                        binding?.rvCategoriesMovies?.visibility = View.GONE
                        contentLoading(false, false)
                    }
                }
            }
            // onCreate made the search field unfocusable; it becomes focusable here once loading
            // ends, whichever branch ran.
            binding?.etSearchCategories?.isFocusable = true
        }
    }

    /**
     * Shows the progress loader, runs SaveDataTask on the IO dispatcher, then shows a success
     * toast and dismisses the loader. If the task throws, the lines after withContext do not run;
     * onPause also dismisses the loader.
     */
    private fun saveData() {
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                Common.showProgressLoader(this@AddIntoCustomCategoriesActivity, "")
            } catch (e: Exception) {

            }

            withContext(Dispatchers.IO) {
                SaveDataTask(this@AddIntoCustomCategoriesActivity)()
            }

            try {
                Common.showToast(
                    this@AddIntoCustomCategoriesActivity,
                    resources.getString(R.string.updated_successfully)
                )
                Common.dismissProgressLoader()
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Toggles the whole selection. SelectAllStreamsTask runs on IO first; then, on the main
     * thread, areAllStreamsSelected decides the adapter state. Example: total 40, list size 40,
     * flag false → the adapter gets 40, updateSelectedItemsCount(40) sets the flag true and the
     * green icon. The next call sets 0 and clears the flag.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun selectAllStreams() {
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    Common.showProgressLoader(this@AddIntoCustomCategoriesActivity, "")
                } catch (e: Exception) {

                }

                withContext(Dispatchers.IO) {
                    SelectAllStreamsTask(this@AddIntoCustomCategoriesActivity)()
                }

                // Only the adapter matching adapterType is touched; if that adapter is null the
                // series check below decides whether anything happens.
                if (adapterType == "live" && liveAdapter != null) {
                    try {
                        val liveList = liveAdapter?.liveStreamsList
                        if (liveList != null && liveList.isNotEmpty()) {
                            if (areAllStreamsSelected) {
                                liveAdapter?.setSelectedItemsLiveMovies(0)
                                liveAdapter?.notifyDataSetChanged()
                                updateSelectedItemsCount(0)
                            } else {
                                liveAdapter?.setSelectedItemsLiveMovies(
                                    liveAdapter?.liveStreamsList?.size ?: 0
                                )
                                liveAdapter?.notifyDataSetChanged()
                                updateSelectedItemsCount(liveAdapter?.liveStreamsList?.size ?: 0)
                            }
                        }
                    } catch (e: Exception) {

                    }
                } else {
                    if (adapterType == "vod" && moviesAdapter != null) {
                        try {
                            if (areAllStreamsSelected) {
                                moviesAdapter?.setSelectedItemsLiveMovies(0)
                                moviesAdapter?.notifyDataSetChanged()
                                updateSelectedItemsCount(0)
                            } else {
                                moviesAdapter?.setSelectedItemsLiveMovies(
                                    moviesAdapter?.movieStreamsList?.size ?: 0
                                )
                                moviesAdapter?.notifyDataSetChanged()
                                updateSelectedItemsCount(moviesAdapter?.movieStreamsList?.size ?: 0)
                            }
                        } catch (e: Exception) {

                        }
                    } else {
                        if (seriesAdapter != null) {
                            try {
                                if (areAllStreamsSelected) {
                                    seriesAdapter?.setSelectedItemsLiveMovies(0)
                                    seriesAdapter?.notifyDataSetChanged()
                                    updateSelectedItemsCount(0)
                                } else {
                                    seriesAdapter?.setSelectedItemsLiveMovies(
                                        seriesAdapter?.seriesStreamsList?.size ?: 0
                                    )
                                    seriesAdapter?.notifyDataSetChanged()
                                    updateSelectedItemsCount(seriesAdapter?.seriesStreamsList?.size ?: 0)
                                }
                            } catch (e: Exception) {

                            }
                        }
                    }
                }

                // Dismissal runs whichever branch ran, including when no adapter matched.
                try {
                    Common.dismissProgressLoader()
                } catch (e: Exception) {

                }
            }
        } catch (e: Exception) {

        }
    }

    private fun setupClickListeners() {
        binding?.btnSave?.setOnClickListener {
            saveData()
        }

        binding?.containerSelectAll?.setOnClickListener {
            selectAllStreams()
        }

        binding?.btnBack?.setOnClickListener {
            finish()
        }
    }

    /**
     * Configures the D-pad list: grid spacing, extra layout space, focus alignment, linear smooth
     * scrolling, no item animations, and focus rules. It also registers a listener that resets
     * item backgrounds when an item is selected.
     */
    private fun setupRecyclerviewForOneTime() {
        binding?.rvCategoriesMovies?.let { rvCategoriesMovies ->
            val gridSpacingOnPx =
                rvCategoriesMovies.resources?.getDimensionPixelOffset(R.dimen.gridSpacing) ?: 0
            // The spacing in pixels comes from the gridSpacing dimension, with 0 when resources
            // are unavailable.
            rvCategoriesMovies.addItemDecoration(com.rubensousa.dpadrecyclerview.spacing.DpadGridSpacingDecoration.create(gridSpacingOnPx))
        }
        binding?.rvCategoriesMovies?.setExtraLayoutSpaceStrategy(object : com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                // Half the list width is laid out as extra space at the start edge, so items
                // before the focused one are already laid out when scrolling back.
                return binding?.rvCategoriesMovies?.width!! / 2
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0 // on right / bottom
            }
        })
        // Despite the variable names, these are alignment settings. The focused item is aligned
        // with the parent at a 0.4 fraction from the start edge, and with its own view at a 0.4
        // fraction.
        val gridLayoutManager =
            com.rubensousa.dpadrecyclerview.ParentAlignment(
                com.rubensousa.dpadrecyclerview.ParentAlignment.Edge.MIN,
                0,
                0.4f
            )

        val horizontalLayoutManager =
            com.rubensousa.dpadrecyclerview.ChildAlignment(
                0,
                0.4f
            )
        binding?.rvCategoriesMovies?.setParentAlignment(gridLayoutManager, true)
        binding?.rvCategoriesMovies?.setChildAlignment(horizontalLayoutManager, true)
        val linearInterpolator = LinearInterpolator()
        binding?.rvCategoriesMovies?.setSmoothScrollBehavior(object :
            DpadRecyclerView.SmoothScrollByBehavior {
            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                // UNDEFINED_DURATION lets RecyclerView compute the scroll duration from the
                // distance; only the interpolator is replaced.
                return RecyclerView.UNDEFINED_DURATION
            }

            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                return linearInterpolator
            }
        })
        binding?.rvCategoriesMovies?.setHasFixedSize(true)
        // No animator, so the notifyDataSetChanged calls in selectAllStreams redraw items at once
        // without change animations.
        binding?.rvCategoriesMovies?.itemAnimator = null
        // Focus cannot leave the list along its scroll direction at either end.
        binding?.rvCategoriesMovies?.setFocusOutAllowed(false, false)
        // Which side focus may leave through sideways flips for right-to-left locales, so exiting
        // toward the same on-screen controls works in both directions.
        if (!Common.isSelectedLocaleRTL(this@AddIntoCustomCategoriesActivity)) {
            binding?.rvCategoriesMovies?.setFocusOutSideAllowed(true, false)
        } else {
            binding?.rvCategoriesMovies?.setFocusOutSideAllowed(false, true)
        }
        // On every selection the name and count views of the selected item get the transparent
        // not-focused colour. A null child throws inside the try and is ignored.
        val recyclerViewVisibleItemListener = object : OnViewHolderSelectedListener {
            override fun onViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subPosition: Int,
            ) {
                try {
                    val v: View = child!!.itemView
                    v.findViewById<View>(R.id.tv_category_name)
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                v.context,
                                R.color.category_not_focused_color_transparent
                            )
                        )
                    v.findViewById<View>(R.id.tv_category_count)
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                v.context,
                                R.color.category_not_focused_color_transparent
                            )
                        )
                } catch (e: Exception) {

                }
            }
        }
        binding?.rvCategoriesMovies?.addOnViewHolderSelectedListener(recyclerViewVisibleItemListener)
    }


    /**
     * Three states. While loading, the loader is shown and no-content is hidden, and hasContent is
     * ignored. Loaded with content, both are hidden. Loaded without content, only no-content is
     * shown.
     */
    fun contentLoading(isLoading: Boolean, hasContent: Boolean) {
        if (isLoading) {
            binding?.containerLoading?.visibility = View.VISIBLE
            binding?.containerNoContent?.visibility = View.GONE
        } else {
            if (hasContent) {
                binding?.containerLoading?.visibility = View.GONE
                binding?.containerNoContent?.visibility = View.GONE
            } else {
                binding?.containerLoading?.visibility = View.GONE
                binding?.containerNoContent?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The order matters. The binding is set before the extras are read because reading them writes
     * the title. adapterType must be known before the hint and empty text are chosen. Loading
     * starts before the listeners are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddIntoCustomCategoriesBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Kept unfocusable until loading finishes, so focus doesn't land in the search field while
        // the list is still empty.
        binding?.etSearchCategories?.isFocusable = false


        extractIntentsDataIfAvailable()

        if (adapterType == "live") {
            binding?.etSearchCategories?.hint = getString(R.string.search_channels)
            binding?.tvEmptyTitle?.text = getString(R.string.no_channel_available)
        } else {
            if (adapterType == "vod") {
                binding?.etSearchCategories?.hint =
                    getString(R.string.search) + " " + getString(R.string.movies)
                binding?.tvEmptyTitle?.text = getString(R.string.no_movie_available)
            } else {
                binding?.etSearchCategories?.hint =
                    getString(R.string.search) + " " + getString(R.string.series)
                binding?.tvEmptyTitle?.text = getString(R.string.no_series_available)
            }
        }

        loadCategoryContents()
        addSearchListener()
        setupClickListeners()
        handleBackPress()

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Time of the last D-pad up/down press that was handled, in milliseconds; it is updated only
     * when a press is accepted.
     */
    private var DPADLastPressTime: Long = 0
    /**
     * Minimum gap in milliseconds between handled presses. Example: a press at 1000 is accepted,
     * one at 1100 is swallowed (100 < 190), and one at 1200 is accepted (200 ≥ 190).
     */
    private val DpadPauseTime = 190
    /**
     * Moves focus by hand between the side controls, identified by view tag. Down goes search →
     * select-all (when visible) → save → back, and up goes the reverse way. Returning true
     * consumes the key; false leaves it to the default focus search. Throttled presses are
     * consumed and ignored.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (System.currentTimeMillis() - DPADLastPressTime < DpadPauseTime) return true else DPADLastPressTime =
                    System.currentTimeMillis()
                if (currentFocus == null) return false
                // Views without a tag, such as list items, fall through to the platform's own
                // focus movement.
                if (currentFocus!!.tag == null) return false
                if (currentFocus!!.tag == "et_search_categories") {
                    // When search has hidden select-all, down from the search field skips straight
                    // to save.
                    if (binding?.containerSelectAll?.visibility == View.VISIBLE) binding?.containerSelectAll?.requestFocus() else binding?.btnSave?.requestFocus()
                    true
                } else if (currentFocus!!.tag == "container_select_all") {
                    binding?.btnSave?.requestFocus()
                    true
                } else if (currentFocus!!.tag == "btn_save") {
                    binding?.btnBack?.requestFocus()
                    true
                } else if (currentFocus!!.tag == "btn_back") {
                    // Back is the last control, so down is consumed and focus stays put.
                    true
                } else false
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                if (System.currentTimeMillis() - DPADLastPressTime < DpadPauseTime) return true else DPADLastPressTime =
                    System.currentTimeMillis()
                if (currentFocus == null) return false
                if (currentFocus!!.tag == null) return false
                if (currentFocus!!.tag == "et_search_categories") {
                    // The search field is the top control, so up is consumed without moving focus.
                    true
                } else if (currentFocus!!.tag == "container_select_all") {
                    binding?.etSearchCategories?.requestFocus()
                    true
                } else if (currentFocus!!.tag == "btn_save") {
                    // Mirrors the down chain: with select-all hidden, up from save returns to the
                    // search field.
                    if (binding?.containerSelectAll?.visibility == View.VISIBLE) binding?.containerSelectAll?.requestFocus() else binding?.etSearchCategories?.requestFocus()
                    true
                } else if (currentFocus!!.tag == "btn_back") {
                    binding?.btnSave?.requestFocus()
                    true
                } else false
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Dismissing the loader here means leaving the screen during a save or select-all doesn't
     * leave the loader showing.
     */
    override fun onPause() {
        super.onPause()
        try {
            Common.dismissProgressLoader()
        } catch (e: Exception) {

        }
    }

    /**
     * Marks everything selected only when the count exactly equals totalStreamsCount. Example:
     * with a total of 25, a count of 25 shows the green icon and sets the flag, and 24 shows the
     * unselected icon and clears it. The label always shows the given count after the
     * total_selected_items text.
     */
    fun updateSelectedItemsCount(selectedItemsCount: Int) {
        if (selectedItemsCount == totalStreamsCount) {
            binding?.ivSelectAll?.setImageResource(R.drawable.icon_select_all_green_2)
            areAllStreamsSelected = true
        } else {
            binding?.ivSelectAll?.setImageResource(R.drawable.icon_unselect)
            areAllStreamsSelected = false
        }
        binding?.tvHiddenItensCount?.text =
            getString(R.string.total_selected_items) + " " + selectedItemsCount
    }
}
