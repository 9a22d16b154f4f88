package com.rennovo.sonicsmarterstvboxapp.fragment

/**
 * Reloads the movie favourites from the local DB.
 */
internal fun MoviesFragment.reloadFavouritesFromLocalDb() {
    // This only delegates to the same DB reload.
    getFavouritesFromDB()
}
