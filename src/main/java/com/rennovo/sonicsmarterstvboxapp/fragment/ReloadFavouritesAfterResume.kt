package com.rennovo.sonicsmarterstvboxapp.fragment

/**
 * Reloads the movie favourites from the DB after the fragment resumes.
 */
internal fun MoviesFragment.reloadFavouritesAfterResume() {
    // This only delegates to the same DB reload.
    getFavouritesFromDB()
}
