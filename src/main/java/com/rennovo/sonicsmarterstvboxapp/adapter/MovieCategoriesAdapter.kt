/*
 * Shows a vertical list of movie category rows, each holding a horizontal DpadRecyclerView that is
 * filled by a MoviePosterAdapter over that category's movies. Row 0 can be a favorites row, marked
 * by category ID "-1". Several methods insert it, refresh it in place or remove it. After each
 * change they call back into the hosting DashboardTVActivity so that its top picks, continue
 * watching and other movie rows stay in step. The caller's categoriesList is held by reference and
 * changed in place. Global AppConst values (moviesStreamIDsToNotify, isMoviesFragmentResumedFrom)
 * help decide which callbacks fire.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DatabaseReference
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.model.MoviesModelClass
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy

/**
 * posterBGColorPalleteView, repo, lifecycleScope, firebaseDBReference and rootNode are not used by
 * this adapter itself; each bind passes them unchanged to a new MoviePosterAdapter.
 */
class MovieCategoriesAdapter(
    private val context: Context,
    private val categoriesList: ArrayList<MoviesModelClass>,
    private val posterBGColorPalleteView: View,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val firebaseDBReference: DatabaseReference?,
    private val rootNode: String,
    private val repo: MyCustomRepositoryClass?
) :
    RecyclerView.Adapter<MovieCategoriesAdapter.ViewHolder>() {

    /**
     * Refreshes the favorites row in place when row 0 already has ID "-1", or otherwise inserts
     * the given model at index 0. It then picks sibling callbacks by `from`, and on insert also by
     * `mode`. For example, with rows [Action], mode 0 and from "popup", the model is inserted at
     * 0, then favoriteRowInsertedMoviesFirstTime("popup") runs, then top picks and continue
     * watching are refreshed.
     */
    fun addFavoritesInAdapter(
        favoriteMovieModelClass: MoviesModelClass,
        mode: Int,
        from: String?,
        favOrContinueWatchOrTopPicksObserveMovies: String?,
        categoryName: String?
    ) {
        // With an empty list nothing happens, so a favorites row is never created in an empty
        // adapter.
        if (categoriesList.size > 0) {

            // A category ID of "-1" marks the favorites row, which is refreshed in place
            if (categoriesList[0].liveStreamCategoryID!! == "-1") {

                // The fields are copied onto the existing row object instead of replacing it, so
                // the same instance stays at index 0. The counter is recomputed from the size of
                // the new list.
                categoriesList[0].liveStreamCategoryName =
                    favoriteMovieModelClass.liveStreamCategoryName
                categoriesList[0].liveStreamCategoryID =
                    favoriteMovieModelClass.liveStreamCategoryID
                categoriesList[0].moviesList =
                    favoriteMovieModelClass.moviesList
                categoriesList[0].liveStreamCounter =
                    favoriteMovieModelClass.moviesList.size

                // Rebinding row 0 builds a fresh MoviePosterAdapter over the new moviesList.
                notifyItemChanged(0)

                // When from is null, only row 0 is rebound and no sibling is notified.
                if (from != null) {
                    // A value that matches no branch here results in only the row 0 rebind above.
                    when (from) {
                        "" -> {
                            (context as DashboardTVActivity).notifyTopPicksAdapter(categoryName.toString())
                            (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapterFavorites(
                                categoryName
                            )
                        }

                        "popup" -> {
                            if (context is DashboardTVActivity) {
                                (context as DashboardTVActivity).notifyTopPicksAdapter()
                                (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapter()
                            }
                        }

                        "continue_watching" -> {
                            // The whole list is rebound after row 0 was already notified. Only the
                            // top picks sibling is refreshed, not continue watching.
                            notifyDataSetChanged()
                            if (context is DashboardTVActivity) {
                                (context as DashboardTVActivity).notifyTopPicksAdapter()
                            }
                        }

                        "top_picks" -> {
                            // This is the mirror of the continue_watching case: everything is
                            // rebound and only continue watching is refreshed.
                            notifyDataSetChanged()
                            if (context is DashboardTVActivity) {
                                (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapter()
                            }
                        }

                        "updateFromfirebase" -> {
                            // If an activity callback throws, the rest of this branch is skipped
                            // silently.
                            try {
                                if (context is DashboardTVActivity) {
                                    (context as DashboardTVActivity).notifyTopPicksAdapter(categoryName)
                                    (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapterFavorites(
                                        categoryName
                                    )
                                }

                                // The global ID list is copied into a new ArrayList before it is
                                // handed on, so the activity gets its own list object.
                                if (!AppConst.moviesStreamIDsToNotify.isNullOrEmpty()) {
                                    val temp = ArrayList<String>()
                                    temp.addAll(
                                        AppConst.moviesStreamIDsToNotify
                                    )
                                    (context as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeMovies(
                                        temp
                                    )

                                }
                            } catch (_: java.lang.Exception) {
                            }
                        }
                    }
                }
            } else {

                // Exceptions are swallowed. If a callback throws after the insert, the row stays
                // inserted while later sibling refreshes are skipped.
                try {
                    categoriesList.add(0, favoriteMovieModelClass)

                    // Existing rows shift down by one, so row n becomes row n+1 and keeps its
                    // bound view.
                    notifyItemInserted(0)

                    // Mode 1 marks a first-time insert: the activity is told before both siblings
                    // are refreshed with categoryName.
                    if (mode == 1) {
                        if (context is DashboardTVActivity) {
                            (context as DashboardTVActivity).favoriteRowInsertedMoviesFirstTime(from)
                            (context as DashboardTVActivity).notifyTopPicksAdapter(categoryName.toString())
                            (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapterFavorites(
                                categoryName
                            )
                        }
                    } else {
                        // This chain only runs when mode is not 1. Any from value not listed,
                        // including null and "", falls to the final else.
                        if (from == "top_picks") {

                            // A full rebind follows the insert notification. Only the continue
                            // watching sibling is refreshed.
                            notifyDataSetChanged()
                            if (context is DashboardTVActivity) {
                                (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapter()
                            }

                        } else if (from == "continue_watching") {

                            notifyDataSetChanged()
                            if (context is DashboardTVActivity) {
                                (context as DashboardTVActivity).notifyTopPicksAdapter()
                            }


                        } else if (from == "resumed") {
                            // The order differs from mode 1: the siblings are refreshed first and
                            // favoriteRowInsertedMoviesFirstTime runs last.
                            try {
                                (context as DashboardTVActivity).notifyTopPicksAdapter(categoryName.toString())
                                (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapterFavorites(
                                    categoryName
                                )
                                (context as DashboardTVActivity).favoriteRowInsertedMoviesFirstTime(
                                    from
                                )
                            } catch (_: Exception) {
                            }

                        } else if (from == "updateFromfirebase") {
                            try {
                                // Mode is not 1 on this path, so `mode < 2` selects 0 or negative
                                // values. Mode 2 and above take the else branch.
                                if (mode < 2) {

                                    // For movies with streamId 12, null and 40, the list becomes
                                    // ["12", "40"]; entries with a null ID are skipped.
                                    val topPicstreamIDsList: ArrayList<String> = ArrayList()
                                    try {
                                        if (!favoriteMovieModelClass.moviesList.isEmpty()) {
                                            for (model in favoriteMovieModelClass.moviesList) {
                                                if (model.streamId != null)
                                                    topPicstreamIDsList.add(model.streamId.toString())
                                            }
                                        }
                                    } catch (_: Exception) {
                                    }

                                    (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(
                                        topPicstreamIDsList
                                    )
                                    (context as DashboardTVActivity).favoriteRowInsertedMoviesFirstTime(
                                        from
                                    )
                                    (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapterFavorites(
                                        categoryName
                                    )

                                    // The global IDs are copied the same way as above before they
                                    // are forwarded.
                                    if (!AppConst.moviesStreamIDsToNotify.isNullOrEmpty()) {
                                        val temp1 = ArrayList<String>()
                                        temp1.addAll(
                                            AppConst.moviesStreamIDsToNotify
                                        )
                                        (context as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeMovies(
                                            temp1
                                        )

                                    }
                                } else {
                                    (context as DashboardTVActivity).notifyTopPicksAdapter()
                                    (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapter()
                                    // On this path top picks is refreshed in full instead of by
                                    // stream ID.
                                    if (!AppConst.moviesStreamIDsToNotify.isNullOrEmpty()) {
                                        val temp = ArrayList<String>()
                                        temp.addAll(
                                            AppConst.moviesStreamIDsToNotify
                                        )
                                        (context as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeMovies(
                                            temp
                                        )

                                    }
                                }
                            } catch (_: java.lang.Exception) {
                            }

                        } else if (from == "popup") {

                            // Every callback here sits behind the is-check. A non-activity context
                            // gets only the insert notification.
                            if (context is DashboardTVActivity) {
                                (context as DashboardTVActivity).favoriteRowInsertedMoviesFirstTime(
                                    "popup"
                                )


                                (context as DashboardTVActivity).notifyTopPicksAdapter()
                                (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapter()
                            }


                        } else {
                            // This is the fallback for any other from value, such as null or "".
                            // Both siblings are refreshed with categoryName.
                            try {
                                (context as DashboardTVActivity).notifyTopPicksAdapter(categoryName.toString())
                                (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapterFavorites(
                                    categoryName
                                )
                            } catch (_: Exception) {
                            }
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Appends one page of categories to the end and hides the activity's loader. With an empty
     * page, an empty range is reported and the loader is still hidden.
     */
    fun addMoreData(newMoviesList: ArrayList<MoviesModelClass>) {

        try {
            // The start index must be read before addAll. For example, with 10 existing rows and 5
            // new ones, rows 10 to 14 are reported as inserted.
            val startIndex = categoriesList.size
            categoriesList.addAll(newMoviesList)
            notifyItemRangeInserted(startIndex, newMoviesList.size)
            if (context is DashboardTVActivity) {
                (context as DashboardTVActivity).hideLoader()
            }
        } catch (_: Exception) {
        }

    }

    override fun getItemCount(): Int {
        return categoriesList.size
    }

    /**
     * Scans rows in order and rebinds only the first row whose ID matches; an unknown ID does
     * nothing.
     */
    fun notifyRowWithCategoryID(categoryID: String) {

        for (i in 0 until categoriesList.size) {
            if (categoriesList[i].liveStreamCategoryID == categoryID) {
                notifyItemChanged(i)
                break
            }


        }
    }

    /**
     * Returns true only when row 0 was the favorites row and was removed. An empty list, or a
     * first row with another or null ID, gives false and changes nothing.
     */
    fun removeFavoriteRow(): Boolean {
        if (categoriesList.size > 0) {
            return if (categoriesList[0].liveStreamCategoryID == "-1") {
                categoriesList.removeAt(0)
                notifyItemRemoved(0)
                true

            } else {
                false
            }
        } else {
            return false
        }
    }

    /**
     * Removes the favorites row the same way, but returns nothing. Mode 1 also passes
     * categoryPosition to the activity's favoriteRowRemovedMovies.
     */
    fun removeFavoritesRowFromAdapter(mode: Int, categoryPosition: Int) {

        if (categoriesList.size > 0) {
            if (categoriesList[0].liveStreamCategoryID == "-1") {
                categoriesList.removeAt(0)
                if (mode == 1) {
                    // The removal is reported before the activity is told, so the adapter already
                    // has the shorter list when that callback runs.
                    notifyItemRemoved(0)
                    (context as DashboardTVActivity).favoriteRowRemovedMovies(categoryPosition)

                } else {
                    notifyItemRemoved(0)
                }
            }
        }
    }

    /**
     * Uses a full rebind instead of a removal notification, so every row is bound again.
     */
    fun removeFavoritesRowFromTopPicks() {

        if (categoriesList.size > 0) {

            if (categoriesList[0].liveStreamCategoryID == "-1") {
                categoriesList.removeAt(0)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Uses the same refresh-or-insert logic as addFavoritesInAdapter. Here the callbacks depend on
     * AppConst.isMoviesFragmentResumedFrom and mode, and streamIDList is forwarded so the activity
     * can update rows by stream ID.
     */
    fun updateAdapterAfterResume(
        favoriteMovieModelClass: MoviesModelClass,
        mode: Int,
        categoryName: String?,
        streamIDList: ArrayList<String>
    ) {
        // An empty list is left unchanged.
        if (categoriesList.size > 0) {

            if (categoriesList[0].liveStreamCategoryID!! == "-1") {

                categoriesList[0].liveStreamCategoryName =
                    favoriteMovieModelClass.liveStreamCategoryName
                categoriesList[0].liveStreamCategoryID =
                    favoriteMovieModelClass.liveStreamCategoryID
                categoriesList[0].moviesList =
                    favoriteMovieModelClass.moviesList
                categoriesList[0].liveStreamCounter =
                    favoriteMovieModelClass.moviesList.size

                // After a resume from "search" or "Top_Picks_Adapter", top picks is updated by
                // stream ID, continue watching is refreshed and everything here is rebound,
                // whatever the mode.
                if (AppConst.isMoviesFragmentResumedFrom == "search" || AppConst.isMoviesFragmentResumedFrom == "Top_Picks_Adapter") {

                    (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(
                        streamIDList
                    )
                    (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapter()

                    notifyDataSetChanged()
                } else {
                    // Mode 0 rebinds row 0 and the activity row named categoryName, which must not
                    // be null. When mode is not 0 and the resume source is not "", nothing is
                    // notified even though row 0's data changed.
                    if (mode == 0) {

                        if (context is DashboardTVActivity) {
                            notifyItemChanged(0)

                            (context as DashboardTVActivity).notifyMoviesRowWithCategoryID(categoryName!!)
                        }


                    } else if (AppConst.isMoviesFragmentResumedFrom == "" && context is DashboardTVActivity) {
                        notifyItemChanged(0)
                        (context as DashboardTVActivity).notifyTopPicksAdapter()

                        (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapter()

                        (context as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeMovies(
                            streamIDList
                        )
                    }
                }

            } else {

                // The row is in the list before any notification; how the insertion is reported
                // depends on the branches below.
                categoriesList.add(0, favoriteMovieModelClass)

                if (AppConst.isMoviesFragmentResumedFrom == "search" || AppConst.isMoviesFragmentResumedFrom == "Top_Picks_Adapter") {

                    if (context is DashboardTVActivity) {
                        (context as DashboardTVActivity).notifyTopPicksAdapterAfterResume(
                            streamIDList
                        )
                        (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapter()

                        notifyDataSetChanged()
                    }
                } else {

                    // Mode 1 reports the insert, refreshes both siblings and the named category
                    // row, then calls favoriteRowInsertedMoviesFirstTime with "".
                    if (mode == 1) {

                        notifyItemInserted(0)


                        if (context is DashboardTVActivity) {
                            (context as DashboardTVActivity).notifyTopPicksAdapter()

                            (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapter()

                            (context as DashboardTVActivity).notifyMoviesRowWithCategoryID(
                                categoryName!!
                            )
                            (context as DashboardTVActivity).favoriteRowInsertedMoviesFirstTime("")
                        }
                    } else {

                        // Row 0 is now the model that was just inserted, so these assignments copy
                        // its own fields onto itself. The net effect is that liveStreamCounter
                        // becomes its movie count.
                        val temp = categoriesList[0]
                        temp.liveStreamCategoryName =
                            favoriteMovieModelClass.liveStreamCategoryName
                        temp.liveStreamCategoryID =
                            favoriteMovieModelClass.liveStreamCategoryID
                        temp.moviesList =
                            favoriteMovieModelClass.moviesList
                        temp.liveStreamCounter =
                            favoriteMovieModelClass.moviesList.size
                        categoriesList[0] = temp

                        // Mode 0 rebinds everything after the siblings are refreshed. Other modes
                        // report a single insert and pass the stream IDs on.
                        if (mode == 0) {
                            if (context is DashboardTVActivity) {
                                (context as DashboardTVActivity).notifyTopPicksAdapter()

                                (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapter()
                                notifyDataSetChanged()
                            }
                        } else {


                            notifyItemInserted(0)

                            if (context is DashboardTVActivity) {
                                (context as DashboardTVActivity).notifyTopPicksAdapter()

                                (context as DashboardTVActivity).notifyMoviesContinueWatchingAdapter()

                                (context as DashboardTVActivity).notifySubAdapterWithStreamIDAfterResumeMovies(
                                    streamIDList
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same refresh-or-insert logic, but always rebinds every row and never calls back
     * into the activity. An empty list is left unchanged.
     */
    fun updateAdapterFromTopPicks(favoriteMovieModelClass: MoviesModelClass) {
        if (categoriesList.size > 0) {

            if (categoriesList[0].liveStreamCategoryID!! == "-1") {

                categoriesList[0].liveStreamCategoryName =
                    favoriteMovieModelClass.liveStreamCategoryName
                categoriesList[0].liveStreamCategoryID =
                    favoriteMovieModelClass.liveStreamCategoryID
                categoriesList[0].moviesList =
                    favoriteMovieModelClass.moviesList
                categoriesList[0].liveStreamCounter =
                    favoriteMovieModelClass.moviesList.size

                notifyDataSetChanged()


            } else {

                try {
                    categoriesList.add(0, favoriteMovieModelClass)
                    notifyDataSetChanged()
                } catch (_: Exception) {
                }

            }
        }
    }


    /**
     * Hides rows with no movies. For other rows it sets the title and count, configures the inner
     * list and attaches a new MoviePosterAdapter on every bind. Any exception, such as a null
     * currentIndexPosition hitting `!!`, leaves the row partly bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        try {
            // A row is shown only when it has at least one movie.
            if (categoriesList[position].moviesList.size > 0) {
                holder.rootContainer.visibility = View.VISIBLE
                holder.categoryName.visibility = View.VISIBLE
                holder.mainRecyclerView.visibility = View.VISIBLE
                // The favorites row counts its actual movies; other rows show liveStreamCounter,
                // or 0 when it is null. The RTL string takes the count before the name. For
                // example, "Action" with a null counter produces the LTR arguments ("Action",
                // "0").
                if (Common.isSelectedLocaleRTL(context)) {
                    holder.categoryName.text = context.getString(
                        R.string.vod_title_count_rtl,
                        if (categoriesList[position].liveStreamCategoryID == "-1")
                            categoriesList[position].moviesList.size.toString()
                        else
                            (categoriesList[position].liveStreamCounter ?: 0).toString(),
                        categoriesList[position].liveStreamCategoryName
                    )
                } else {
                    holder.categoryName.text = context.getString(
                        R.string.vod_title_count,
                        categoriesList[position].liveStreamCategoryName,
                        if (categoriesList[position].liveStreamCategoryID == "-1")
                            categoriesList[position].moviesList.size.toString()
                        else
                            (categoriesList[position].liveStreamCounter ?: 0).toString()
                    )
                }

                // Lays out extra content equal to half the inner list's width before the start
                // edge and none after the end. For example, a width of 1600 gives 800; before the
                // first layout the width is 0, so no extra space is added.
                holder.mainRecyclerView.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
                    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                        return holder.mainRecyclerView.width / 2
                    }

                    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                        return 0
                    }
                })

                // The poster adapter's title argument is always built as "name (counter)" from
                // liveStreamCounter, even for the favorites row, whose header above uses the list
                // size.
                var adapter = MoviePosterAdapter(
                    context,
                    categoriesList[position].moviesList,
                    posterBGColorPalleteView,
                    categoriesList[position].currentIndexPosition!!,
                    repo,
                    lifecycleScope,
                    firebaseDBReference,
                    rootNode,
                    categoriesList[position].liveStreamCategoryName + " " + "(" + categoriesList[position].liveStreamCounter + ")"
                )

                // The focused poster is aligned at 45% of the row width, shifted by an offset that
                // Common.convertPixeltoDp derives from 35.
                val itemOffset = Common.convertPixeltoDp(35, context)
                holder.mainRecyclerView.setParentAlignment(
                    ParentAlignment(
                        ParentAlignment.Edge.MIN,
                        itemOffset,
                        0.45f, true, false
                    ),
                    true
                )

                // One linear interpolator is shared by every smooth scroll of this row.
                val interpolator = LinearInterpolator()

                // Every D-pad smooth scroll lasts 200 ms, whatever the distance, at constant
                // speed.
                holder.mainRecyclerView.setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
                    override fun configSmoothScrollByInterpolator(
                        dx: Int,
                        dy: Int
                    ): Interpolator = interpolator

                    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int = 200

                })

                // setHasFixedSize(true) tells the inner list that adapter changes do not alter its
                // own size.
                holder.mainRecyclerView.setHasFixedSize(true)

                // Focus cannot leave the row past its first or last poster, but it can move
                // sideways to the rows above and below.
                holder.mainRecyclerView.setFocusOutAllowed(false, false)
                holder.mainRecyclerView.setFocusOutSideAllowed(true, true)

                // Up to seven off-screen poster views are kept ready for reuse without being
                // rebound.
                holder.mainRecyclerView.setItemViewCacheSize(7)

                // The adapter is set last, after all layout and focus settings are in place.
                holder.mainRecyclerView.adapter = adapter

            } else {
                // Categories with no movies collapse completely. The non-empty path sets the
                // views back to VISIBLE when a hidden holder is recycled.
                holder.rootContainer.visibility = View.GONE
                // The header and list are also hidden, so no stale title or posters from an
                // earlier binding can show.
                holder.categoryName.visibility = View.GONE
                holder.mainRecyclerView.visibility = View.GONE
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The layout is chosen by the locale when a holder is created and viewType is ignored. Holders
     * created before a locale change keep their old layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (Common.isSelectedLocaleRTL(context)) {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.poster_layout_rtl, parent, false)
            return ViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.poster, parent, false)
            return ViewHolder(view)
        }
    }

    /**
     * Looks up the three views once per inflated row. Both layouts must contain these IDs with
     * matching view types, or construction throws.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mainRecyclerView: DpadRecyclerView
        var categoryName: TextView
        var rootContainer: ConstraintLayout
        init {
            mainRecyclerView = itemView.findViewById<View>(R.id.mainRecyclerView) as DpadRecyclerView
            categoryName = itemView.findViewById<View>(R.id.category_name) as TextView
            rootContainer = itemView.findViewById<ConstraintLayout>(R.id.rootContainer)!!
        }
    }
}
