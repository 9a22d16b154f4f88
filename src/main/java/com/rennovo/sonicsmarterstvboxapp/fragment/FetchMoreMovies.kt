/*
 * Appends the fragment's traverseDataAndReturnList result to tempMoviesList and returns true only
 * if the list changed.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.model.MoviesModelClass

internal fun fetchMoreMovies(
    tempMoviesList: ArrayList<MoviesModelClass>,
    fragment: MoviesFragment
): Boolean {
    return tempMoviesList.addAll(fragment.traverseDataAndReturnList())
}
