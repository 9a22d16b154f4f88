/*
 * Asks DpadRecyclerView to lay out extra space before the visible items equal to half the
 * related-movies list's width, and none after; it throws if the activity's binding is null.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import androidx.recyclerview.widget.RecyclerView

class RelatedMoviesLayoutSpace(
    private val moviesInfoActivity: MoviesInfoActivity
) :
    ExtraLayoutSpaceStrategy {
    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
        return moviesInfoActivity.binding!!.rvRelatedMovies.width / 2
    }

    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
        return 0
    }

}
