/*
 * Shows every movie or every series in one category as a focusable grid on a TV screen, with a
 * search bar that slides in and out. onCreate reads the category and type from the intent, sets up
 * the list and starts a coroutine that loads rows on the IO dispatcher and hands them to an
 * AllMoviesAdapter on the main thread. The search icon and close button switch the layout between
 * two ConstraintSets, and screenNumber tracks which one is shown. currentlyFocusedIndex, reported
 * through setCurrentlyFocusedItemIndex, decides what the back and up keys do. In Firebase storage
 * mode, two favourite listeners are attached in onStart and removed in onStop.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.AllMoviesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityViewAllVodactivity1Binding
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class ViewAllVODActivity : BaseActivity() {

    /**
     * Null until onCreate inflates it; every view access goes through it, so most calls before
     * onCreate do nothing.
     */
    internal var binding: ActivityViewAllVodactivity1Binding? = null
    /**
     * Category ID taken from the intent extra "category_id"; it is passed to the adapter and stays
     * null when the extra is missing.
     */
    internal var currentlySelectedCategoryID: String? = null
    private var currentlySelectedCategoryName: String? = null
    /**
     * Value of the "type" extra; only "movie" selects the movie path, and any other value, null
     * included, loads series.
     */
    private var streamType: String? = null
    /**
     * Stored as a string, not a Boolean; a missing extra or a null value leaves it "false".
     */
    private var isAdultContentCategory: String =
        "false" // Used to check if fetched category has adult content or not.

    // parameters for firebase
    private var firebaseDBReference: DatabaseReference? = null
    /**
     * Stays empty unless Firebase storage mode is active, where it is set in onCreate and used as
     * the first child of every favourites path.
     */
    private var rootNode: String = ""
    /**
     * Snapshot of the layout as inflated, taken in onCreate; the close button applies it to bring
     * back the search-closed arrangement.
     */
    private val constraintSetDefault = ConstraintSet()
    /**
     * Loaded from a second layout resource; the search icon applies it to open the search bar.
     */
    private val constraintSet2 = ConstraintSet()

    // Maintains the currently focused item index.
    var currentlyFocusedIndex = 0
    /**
     * 0 while search is closed and 1 while it is open; the open and close handlers raise and lower
     * it in pairs.
     */
    var screenNumber = 0
    /**
     * Minimum gap in milliseconds between two key presses that onKeyDown accepts.
     */
    private val DpadPauseTime = 300

    /**
     * Created once in onCreate, and only in Firebase mode; in any other mode it stays null and
     * onStart and onStop skip it.
     */
    var movieFavoriteValueEventListener: ValueEventListener? = null
    var seriesFavoriteValueEventListener: ValueEventListener? = null

    /**
     * Shared by both the movie and series paths, so the search, resume and Firebase code can
     * refresh whichever list was loaded.
     */
    internal var allMoviesAdapter: AllMoviesAdapter? = null
    internal var context: Context? = null

    /**
     * Time of the last key press onKeyDown accepted; presses it drops do not move it.
     */
    private var DPADLastPressTimeVOD: Long = 0

    /**
     * Both branches send the back gesture to backKeyPressed; it is called once from onCreate, so
     * only one callback is registered.
     */
    private fun handleBackPress() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the platform dispatcher is used directly at default priority.
            this.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) { backKeyPressed() }
        } else {
            // Created enabled (true), so it catches every back press until the activity finishes.
            val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backKeyPressed()
                }
            }
            onBackPressedDispatcher.addCallback(this, callback)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before everything below, since all later steps read views through
        // binding.
        binding = ActivityViewAllVodactivity1Binding.inflate(layoutInflater)
        setContentView(binding?.root)

        try {
            // Night mode shows logo_announcements and day mode shows the dark variant; any
            // exception is ignored and the layout's default image stays.
            if (Common.getNightMode(this)) {
                binding?.ivLogo?.setImageResource(R.drawable.logo_announcements)
            } else {
                binding?.ivLogo?.setImageResource(R.drawable.logo_announcements_dark)
            }
        } catch (e: Exception) {

        }

        // Kept as a field because getUserID and the storage-mode checks in onStart and onStop read
        // it; the favourite loaders dereference it with !!.
        context = this

        // Set custom background if custom backgrounds are enabled
        if (AppConst.useCustomAppBackgrounds) {
            // The custom background replaces both palette overlays, so they are hidden and never
            // take part in the poster-colour effect.
            binding?.layout?.setBackgroundResource(R.drawable.custom_bg)
            binding?.palleteOverlayView?.visibility = View.GONE
            binding?.posterBGColorPalleteView?.visibility = View.GONE
        }

        // creating the clone of the current constraint layout
        constraintSetDefault.clone(binding?.layout)

        // loading the clone xml layout for the second layout
        constraintSet2.clone(this, R.layout.activity_view_all_vodactivity_2)

        // get intent data
        val i = intent
        // Each extra is read only when present, so a missing one keeps the field default, null for
        // ID, name and type.
        if (i != null) {
            if (i.hasExtra("category_id")) currentlySelectedCategoryID = i.getStringExtra(
                "category_id"
            )

            if (i.hasExtra("category_name")) currentlySelectedCategoryName = i.getStringExtra(
                "category_name"
            )


            // This is used to check if fetched category is for adult category records or not.
            if (i.hasExtra("is_adult")) {
                // A present but null "is_adult" extra falls back to "false".
                isAdultContentCategory = i.getStringExtra("is_adult") ?: "false"
            }

            if (i.hasExtra("type")) {
                streamType = i.getStringExtra("type")
            }
        }

        // Firebase objects and listeners are prepared only in this mode; a failure here is ignored
        // and the listeners stay null.
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            // firebase reference
            try {
                firebaseDBReference = FirebaseDatabase.getInstance().reference
                rootNode = Common.getFirebaseRootNodeAddress(
                    this,
                    AppConst.useMD5forFirebaseEncryption
                )
                initializeMovieFavoriteValueEventListener()
                initializeSeriesFavoriteValueEventListener()
            } catch (e: Exception) {

            }
        }

        binding?.tvTitle?.text = currentlySelectedCategoryName
        // Selecting the title allows a marquee-style scroll on long category names, where the
        // layout supports it.
        binding?.tvTitle?.isSelected = true

        // Runs before fetching, so the list is configured before the coroutine later attaches the
        // adapter.
        setRecyclerviewInitialProperties()

        // If selected category is movie then we fetch all movies and display it. If not then we fetch all series records and display it.
        if (streamType == "movie") {
            // setting search hint for movie
            binding?.etSearch?.hint = this.getString(R.string.search_movie)
            // fetchMovies only launches a coroutine, so the listeners below are set up while rows
            // are still loading.
            fetchMovies()
        } else {
            // setting search hint for series
            binding?.etSearch?.hint = this.getString(R.string.search_series)
            fetchSeries()
        }

        handleBackPress()
        setContentSearch()
        setupFocusListeners()
        setupClickListeners()
    } // Oncreate ends

    /**
     * Deep in the list (index 30 or more), back jumps to the first item instead of closing. For
     * example, at index 45 the first press moves selection to 0, and at index 12 the press
     * finishes the activity.
     */
    private fun backKeyPressed() {
        if (currentlyFocusedIndex >= 30) {
            binding?.rvSearchedRecords?.setSelectedPosition(0)
        } else {
            finish()
        }
    }

    /**
     * Loads the category's movies off the main thread, then either shows them in a new adapter or
     * shows the empty message. The shimmer runs the whole time in between.
     */
    private fun fetchMovies() {
        // Launch coroutine in lifecycle scope
        lifecycleScope.launch(Dispatchers.Main) {
            // Show loader
            binding?.let {
                // The search field stays hidden while loading; the search icon opens it again
                // later.
                it.etSearch.visibility = View.GONE
            }
            binding?.shimmerLayout?.visibility = View.VISIBLE
            binding?.shimmerLayout?.startShimmer()

            val originalMoviesList = ArrayList<LiveStreamsDBModel>()
            // Typed as series rows; it goes to the adapter's series slot and stays empty on the
            // movie path.
            val favoriteMoviesList = ArrayList<SeriesDBModel>()

            // Fetch records from db
            withContext(Dispatchers.IO) { // Move to background thread
                // loadMoviesForCategory fills the Ref holder; a null element becomes an empty
                // list, which leads to the no-content branch.
                originalMoviesList.addAll(Ref.ObjectRef<ArrayList<LiveStreamsDBModel>?>().also { loadMoviesForCategory(this@ViewAllVODActivity, it) }.element ?: arrayListOf())
            }

            // Populate objects if db has data else stop loader and show no content message
            if (originalMoviesList.isNotEmpty()) {
                // Stop loader
                binding?.let {
                    it.shimmerLayout?.stopShimmer()
                    it.shimmerLayout?.visibility = View.GONE

                    // Set adapter
                    allMoviesAdapter = AllMoviesAdapter(
                        this@ViewAllVODActivity,
                        originalMoviesList,
                        favoriteMoviesList,
                        binding?.posterBGColorPalleteView,
                        firebaseDBReference,
                        rootNode,
                        "movie",
                        lifecycleScope, currentlySelectedCategoryID
                    )
                    it.rvSearchedRecords.adapter = allMoviesAdapter
                    it.rvSearchedRecords.visibility = View.VISIBLE

                    // Animate
                    ObjectAnimator.ofFloat(it.rvSearchedRecords, "alpha", 0f, 1f).apply {
                        // One-second fade from transparent to opaque so the grid appears smoothly
                        // once the shimmer is gone.
                        duration = 1000
                        start()
                    }

                    // request focus
                    it.rvSearchedRecords.requestFocus()
                    // The search icon becomes focusable only when rows exist, so an empty category
                    // gives no way into search.
                    it.containerSearchIcon.isFocusable = true
                }

            } else {
                // Stop loader
                binding?.let {
                    it.shimmerLayout?.stopShimmer()
                    it.shimmerLayout?.visibility = View.GONE
                }
                showNoContentFound()
            }
        }
    }

    /**
     * Same flow as fetchMovies, but rows come from loadSeriesForCategory and land in the adapter's
     * series slot.
     */
    private fun fetchSeries() {
        // Launch coroutine in lifecycle scope
        lifecycleScope.launch(Dispatchers.Main) {

            // Show loader
            binding?.let {
                it.etSearch.visibility = View.GONE
            }
            binding?.shimmerLayout?.visibility = View.VISIBLE
            binding?.shimmerLayout?.startShimmer()

            // favorite series list
            val favoriteSeriesList = ArrayList<LiveStreamsDBModel>()

            // Original series list
            val originalSeriesList = ArrayList<SeriesDBModel>()

            // Fetch records from db
            withContext(Dispatchers.IO) { // Move to background thread
                // A null result from the loader becomes an empty list and shows the no-content
                // message.
                originalSeriesList.addAll(Ref.ObjectRef<ArrayList<SeriesDBModel>?>().also { loadSeriesForCategory(this@ViewAllVODActivity, it) }.element ?: arrayListOf())
            }

            // Populate objects if db has data else stop loader and show no content message
            if (originalSeriesList.isNotEmpty()) {
                // Stop loader
                binding?.let {
                    it.shimmerLayout?.stopShimmer()
                    it.shimmerLayout?.visibility = View.GONE

                    // Set adapter
                    allMoviesAdapter = AllMoviesAdapter(
                        this@ViewAllVODActivity,
                        favoriteSeriesList,
                        originalSeriesList,
                        binding?.posterBGColorPalleteView,
                        firebaseDBReference,
                        rootNode,
                        "series",
                        lifecycleScope, currentlySelectedCategoryID
                    )
                    it.rvSearchedRecords.adapter = allMoviesAdapter
                    it.rvSearchedRecords.visibility = View.VISIBLE

                    // Animate
                    ObjectAnimator.ofFloat(
                        it.rvSearchedRecords, "alpha", 0f, 1f
                    ).apply {
                        duration = 1000
                        start()
                    }

                    // request focus
                    it.rvSearchedRecords.requestFocus()
                    it.containerSearchIcon.isFocusable = true
                }
            } else {
                // Stop loader
                binding?.let {
                    it.shimmerLayout?.stopShimmer()
                    it.shimmerLayout?.visibility = View.GONE
                }

                showNoContentFound()
            }
        }
    }

    /**
     * Builds the favourite movies list for the current user from local storage, newest first. Each
     * favourite of kind "vod" is looked up by category ID and stream ID, and rows that are missing
     * or have no name are dropped. Example: favourites A, B, C where B's row has an empty name
     * give C, A. Needs context, so it must not run before onCreate.
     */
    internal fun getFavouriteMoviesFromDB(): ArrayList<LiveStreamsDBModel> {
        val items = ArrayList<LiveStreamsDBModel>()

        try {

            // Fetch favourite movies.
            val favouriteDataList: ArrayList<FavouriteDBModel?> = Common.repo?.getAllFavourites(
                "vod", Common.getUserID(context!!)
            ) ?: ArrayList()

            // Resolve every favourite to its stream row.
            for (dbModel in favouriteDataList) {
                // Get data from streams using movies id
                val movieItem = Common.repo?.getLiveStreamFavouriteRow(
                    dbModel!!.categoryID,
                    dbModel.streamID.toString()
                )

                // Check if movie item is not null
                if (movieItem != null) {
                    // Double-check that the object and its name property are actually not null
                    val name = movieItem.name

                    // Skip items whose name is null or empty
                    if (name.isNullOrEmpty()) {
                        // A row without a name is left out rather than shown as a blank tile.
                        continue // Skip to the next item in the list
                    }

                    // If both checks pass, add the item to the list
                    items.add(movieItem)
                }
            }

            // Reversed so the last stored favourite comes first, as long as storage returns them
            // oldest first.
            items.reverse()


        } catch (e: Exception) {
        }

        // If anything throws partway through, the rows collected so far come back in stored order,
        // unreversed.
        return items
    }

    /**
     * Series counterpart of getFavouriteMoviesFromDB: reads favourites of kind "series" and
     * resolves each by its stream ID alone, with the same name filter and reversal.
     */
    internal fun getFavouriteSeriesFromDB(): ArrayList<SeriesDBModel> {
        val items: ArrayList<SeriesDBModel> = ArrayList<SeriesDBModel>()

        try {
            // Fetch favourite series.
            val favouriteDataList =
                Common.repo?.getAllFavourites(
                    "series",
                    Common.getUserID(context!!)
                ) ?: ArrayList()

            // Resolve every favourite to its series row.
            for (dbModel in favouriteDataList) {
                // Get data from streams using series id
                val seriesItem =
                    Common.repo?.getSeriesStreamsWithSeriesId(dbModel!!.streamID.toString())

                // Check if series item is not null
                if (seriesItem != null) {
                    // Double-check that the object and its name property are actually not null
                    val name = seriesItem.name

                    // Skip items whose name is null or empty
                    if (name.isNullOrEmpty()) {
                        continue // Skip to the next item in the list
                    }

                    // If both checks pass, add the item to the list
                    items.add(seriesItem)
                }
            }

            items.reverse()

        } catch (e: Exception) {
        }

        return items
    }

    /**
     * Builds the movie favourites listener only once. A snapshot that exists is passed to
     * refreshMovieFavourites on the main thread, and an empty path only redraws the adapter.
     * Errors and cancellations are ignored.
     */
    private fun initializeMovieFavoriteValueEventListener() {
        // Firebase based favourite checking.
        if (movieFavoriteValueEventListener == null) {
            movieFavoriteValueEventListener = object : ValueEventListener {
                override fun onDataChange(rootSnapshot: DataSnapshot) {
                    try {
                        if (rootSnapshot.exists()) {
                            // The callback body runs in a coroutine tied to the activity
                            // lifecycle, so the refresh is dropped if the activity is destroyed
                            // first.
                            lifecycleScope.launch(Dispatchers.Main) {
                                refreshMovieFavourites(this@ViewAllVODActivity, rootSnapshot)
                            }
                        } else {
                            // With no favourites node, the adapter is just redrawn so tiles can
                            // drop any favourite marks.
                            allMoviesAdapter?.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {}
            }
        }
    }

    /**
     * Same pattern as the movie listener, but a snapshot that exists goes through
     * SeriesFavoritesRefresh on the main thread.
     */
    private fun initializeSeriesFavoriteValueEventListener() {
        // Firebase based favourite checking.
        if (seriesFavoriteValueEventListener == null) {
            seriesFavoriteValueEventListener = object : ValueEventListener {
                override fun onDataChange(rootSnapshot: DataSnapshot) {
                    try {
                        if (rootSnapshot.exists()) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                SeriesFavoritesRefresh(rootSnapshot, this@ViewAllVODActivity)()
                            }
                        } else {
                            allMoviesAdapter?.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {}
            }
        }
    }

    fun hideNoContentFound() {
        binding?.noContentFound?.visibility = View.GONE
    }

    fun showNoContentFound() {
        binding?.noContentFound?.visibility = View.VISIBLE
    }

    // key event listeners
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Debounce: any key within 300 ms of the last accepted one is consumed and dropped.
        // Example: presses at 0, 200 and 350 ms accept the first and the third, because 350 − 0 ≥
        // 300 while 200 − 0 < 300.
        if ((System.currentTimeMillis() - this.DPADLastPressTimeVOD) < DpadPauseTime) {
            return true
        }
        // Updated only here, so a burst of fast presses is measured against the first accepted
        // press, not the latest one.
        this.DPADLastPressTimeVOD = System.currentTimeMillis()

        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            val focusedView = this.currentFocus
            if (focusedView != null && focusedView.id == R.id.rl_outer) {
                // While search is open, pressing up from an item at index 0 to 5 moves focus to
                // the search field instead of the default focus search.
                if (screenNumber == 1 && this.currentlyFocusedIndex < 6) {
                    binding?.etSearch?.requestFocus()
                    return true
                }
            }
        }
        // Every other key, and up in any other state, gets the default handling.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Live search: any non-empty text is sent to the adapter's filter on each change, and clearing
     * the field shows the list again and reloads every row. Nothing happens before an adapter
     * exists.
     */
    private fun setContentSearch() {
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    if (s.isNotEmpty()) {
                        // Set searched records
                        if (allMoviesAdapter != null) {
                            allMoviesAdapter?.filter?.filter(s.toString())
                        }
                    } else {
                        // Set all records
                        if (allMoviesAdapter != null) {
                            // The list is made visible again before the reload, in case filtering
                            // had hidden it.
                            binding?.rvSearchedRecords?.visibility = View.VISIBLE
                            allMoviesAdapter?.loadAllContent()
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun setRecyclerviewInitialProperties() {
        // Set Smooth scroll controller
        val interpolator = LinearInterpolator()
        // A linear interpolator gives the list's smooth scroll a constant speed.
        val smoothScroller = SmoothScrollConfig(interpolator)
        binding?.rvSearchedRecords?.setSmoothScrollBehavior(smoothScroller)

        // Item changes are treated as not changing the list's own size, so the list does not
        // re-measure itself on each update.
        binding?.rvSearchedRecords?.setHasFixedSize(true)

        binding?.rvSearchedRecords?.setFocusOutAllowed(true, false)
        binding?.rvSearchedRecords?.setFocusOutSideAllowed(true, false)
        binding?.rvSearchedRecords?.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
    }

    // Setups listeners for views
    private fun setupFocusListeners() {
        // Focus listeners for views
        binding?.etSearch?.onFocusChangeListener = OnFocusChangeAccountListener()
        // One listener class serves all three views and branches on view ID.
        binding?.containerSearchIcon?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.containerCloseSearch?.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    /**
     * Opening and closing search are mirror images: each swaps the constraint set, the visible and
     * focusable controls, the list's up-focus target, and screenNumber by one.
     */
    private fun setupClickListeners() {
        // search icon click listener
        binding?.containerSearchIcon?.setOnClickListener {
            Common.animationCompleteCallback(binding?.layout)

            // creating the transition animation
            constraintSet2.applyTo(
                binding?.layout
            )

            binding?.etSearch?.visibility = View.VISIBLE

            val searchContainerAnimator = ObjectAnimator.ofFloat(
                binding!!.containerSearchIcon,
                "alpha", 1f, 0f
            )

            val etSearchAnimator = ObjectAnimator.ofFloat(
                binding!!.etSearch,
                "alpha", 0f, 1f
            )

            val closeSearchAnimator = ObjectAnimator.ofFloat(
                binding!!.containerCloseSearch,
                "alpha", 0f, 1f
            )

            val set = AnimatorSet()
            // The three fades run together over 700 ms: search field and close button in, search
            // icon out.
            set.playTogether(etSearchAnimator, searchContainerAnimator, closeSearchAnimator)
            set.duration = 700
            set.start()

            // Hidden and made unfocusable at once, while the fade is still running, so focus can
            // never land on the fading icon.
            binding?.containerSearchIcon?.visibility = View.GONE
            binding?.containerSearchIcon?.isFocusable = false

            binding?.etSearch?.isFocusable = true

            binding?.containerCloseSearch?.isFocusable = true
            screenNumber++
            if (Common.isSelectedLocaleRTL(this@ViewAllVODActivity)) {
                binding?.etSearch?.nextFocusLeftId = R.id.container_close_search
                binding?.etSearch?.nextFocusRightId = R.id.et_search
                binding?.containerCloseSearch?.nextFocusLeftId = R.id.container_close_search
                binding?.containerCloseSearch?.nextFocusRightId = R.id.et_search
            } else {
                binding?.etSearch?.nextFocusRightId = R.id.container_close_search
                binding?.etSearch?.nextFocusLeftId = R.id.et_search
                binding?.containerCloseSearch?.nextFocusRightId = R.id.container_close_search
                binding?.containerCloseSearch?.nextFocusLeftId = R.id.et_search
            }

            // Up from the list now lands on the search field rather than the hidden icon.
            binding?.rvSearchedRecords?.nextFocusUpId = R.id.et_search

            binding?.etSearch?.requestFocus()
        }

        // search close click listener
        binding?.containerCloseSearch?.setOnClickListener {
            // Clearing the text fires the text watcher, which already reloads every row before the
            // explicit reload below.
            binding?.etSearch?.setText("")
            Common.animationCompleteCallback(binding?.layout)

            // Restores the arrangement captured in onCreate before any search changes.
            constraintSetDefault.applyTo(binding?.layout)

            binding?.etSearch?.isFocusable = false

            binding?.containerCloseSearch?.isFocusable = false

            binding?.containerSearchIcon?.visibility = View.VISIBLE

            binding?.containerSearchIcon?.isFocusable = true

            val fadeInAnimator = ObjectAnimator.ofFloat(
                binding!!.containerSearchIcon,
                "alpha", 0f, 1f
            )
            fadeInAnimator.duration = 700

            fadeInAnimator.start()
            screenNumber--
            allMoviesAdapter?.loadAllContent() // reload base records
            binding?.rvSearchedRecords?.nextFocusUpId = R.id.container_search_icon

            // Focus goes back to the list, since the field and close button are now unfocusable.
            binding?.rvSearchedRecords?.requestFocus()
        }
    }

    /**
     * Focus styling for the search field, search icon and close button. Gaining focus tints the
     * icons white and enlarges them (icon 1.2×, close 1.1×). Losing focus restores scale 1 and a
     * theme colour. The search field only changes things when it gains focus.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                val animationDuration: Long = 300
                if (v.id == R.id.et_search) {
                    // The fade-out runs only when the palette overlay is fully opaque, so
                    // refocusing the field while it is already faded starts nothing.
                    if (binding?.posterBGColorPalleteView?.alpha == 1f) {
                        val animator = ObjectAnimator.ofFloat(
                            binding?.posterBGColorPalleteView,
                            "alpha", 1f, 0f
                        )
                        animator.addListener(OnFocusChangeAnimatorListener(this@ViewAllVODActivity))
                        animator.duration = 1000
                        animator.start()
                    }
                } else if (v.id == R.id.container_search_icon) {
                    binding?.searchIcon?.setColorFilter(
                        ResourcesCompat.getColor(
                            this@ViewAllVODActivity.resources,
                            R.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    performScaleXAnimation(animationDuration, 1.2f, v)
                    performScaleYAnimation(animationDuration, 1.2f, v)
                } else if (v.id == R.id.container_close_search) {
                    binding?.iconCloseSearch?.setColorFilter(
                        ResourcesCompat.getColor(
                            this@ViewAllVODActivity.resources,
                            R.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    performScaleXAnimation(animationDuration, 1.1f, v)
                    performScaleYAnimation(animationDuration, 1.1f, v)
                }
            } else {
                val animationDuration: Long = 300
                if (v.id == R.id.container_search_icon) {
                    // The search icon returns to md_ref_palette_primary50, while the close icon
                    // below uses unfocusedColor, so the two resting tints come from different
                    // attributes.
                    val colorPrimary50 = Common.getColorAccordingToTheme(
                        this@ViewAllVODActivity, R.attr.md_ref_palette_primary50
                    )
                    binding?.searchIcon?.setColorFilter(colorPrimary50)
                    performScaleXAnimation(animationDuration, 1f, v)
                    performScaleYAnimation(animationDuration, 1f, v)
                } else if (v.id == R.id.container_close_search) {
                    val colorPrimary50 = Common.getColorAccordingToTheme(
                        this@ViewAllVODActivity,
                        R.attr.unfocusedColor
                    )
                    binding?.iconCloseSearch?.setColorFilter(colorPrimary50)
                    performScaleXAnimation(animationDuration, 1f, v)
                    performScaleYAnimation(animationDuration, 1f, v)
                }
            }
        }

        /**
         * With a single value, ObjectAnimator starts from the view's current scale, so a focus
         * change in the middle of an animation carries on from where it was instead of jumping.
         */
        private fun performScaleXAnimation(
            animationDuration: Long, scale: Float, v: View?
        ) {
            val ax = ObjectAnimator.ofFloat(v, "scaleX", scale)
            ax.duration = animationDuration
            ax.start()
        }

        private fun performScaleYAnimation(
            animationDuration: Long, scale: Float, v: View?
        ) {
            val ax = ObjectAnimator.ofFloat(v, "scaleY", scale)
            ax.duration = animationDuration
            ax.start()
        }
    }

    // Refresh favourite state of the shown items when the screen becomes visible again
    override fun onResume() {
        super.onResume()

        try {
            // Either popup flag causes one popup update, and both flags are reset together so it
            // does not repeat on the next resume.
            if (AppConst.shouldCheckFavoriteStatusOfMoviesInVODAllActPopUp == "true" ||
                AppConst.shouldCheckFavoriteStatusOfSeriesInVODAllActPopUp == "true"
            ) {
                AppConst.shouldCheckFavoriteStatusOfMoviesInVODAllActPopUp = "false"
                AppConst.shouldCheckFavoriteStatusOfSeriesInVODAllActPopUp = "false"
                allMoviesAdapter?.updateFavoriteStatusInPopUpWindow()
            }

            // These two flags are read but not reset here; when both are true the adapter is
            // redrawn twice.
            if (AppConst.shouldCheckFavoriteStatusInMovies) {
                allMoviesAdapter?.notifyDataSetChanged()
            }
            if (AppConst.shouldCheckFavoriteStatusInSeries) {
                allMoviesAdapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    // attach the firebase favourite listeners for movies and series
    override fun onStart() {
        super.onStart()
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            // movies favorite event listener
            try {
                movieFavoriteValueEventListener?.let {
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                        ?.child(AppConst.CHILD_PATH_MOVIES)
                        ?.removeEventListener(it)
                }
            } catch (e: Exception) {
            }
            try {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                    ?.child(AppConst.CHILD_PATH_MOVIES)
                    ?.addValueEventListener(movieFavoriteValueEventListener!!)
            } catch (e: Exception) {
            }

            // series favorite event listener
            try {
                seriesFavoriteValueEventListener?.let {
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                        ?.child(AppConst.CHILD_PATH_SERIES)
                        ?.removeEventListener(it)
                }
            } catch (e: Exception) {
            }
            try {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                    ?.child(AppConst.CHILD_PATH_SERIES)
                    ?.addValueEventListener(seriesFavoriteValueEventListener!!)
            } catch (e: Exception) {
            }
        }
    }

    // remove the firebase favourite listeners for movies and series
    override fun onStop() {
        super.onStop()
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            // movies favorite event listener
            try {
                movieFavoriteValueEventListener?.let {
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                        ?.child(AppConst.CHILD_PATH_MOVIES)
                        ?.removeEventListener(it)
                }
            } catch (e: Exception) {
            }

            // series favorite event listener
            try {
                seriesFavoriteValueEventListener?.let {
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                        ?.child(AppConst.CHILD_PATH_SERIES)
                        ?.removeEventListener(it)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Records which grid item has focus; backKeyPressed checks it against 30 and onKeyDown against
     * 6.
     */
    fun setCurrentlyFocusedItemIndex(index: Int) {
        currentlyFocusedIndex = index
    }

} // class ends here
