/*
 * After each completed layout pass of the related-movies list, this stores that list's current
 * layout manager on the activity, or null once the binding is gone.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class RelatedMoviesLayoutListener(
    private val moviesInfoActivity: MoviesInfoActivity,
) : DpadRecyclerView.OnLayoutCompletedListener {
    override fun onLayoutCompleted(state: RecyclerView.State) {
        moviesInfoActivity.layoutManagerRelatedMovies =
            moviesInfoActivity.binding?.rvRelatedMovies?.layoutManager
    }
}
