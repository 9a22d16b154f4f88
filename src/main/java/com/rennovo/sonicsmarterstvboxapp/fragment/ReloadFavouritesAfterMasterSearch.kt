package com.rennovo.sonicsmarterstvboxapp.fragment

/** Reloads the movie favourites from the DB after a master search. */
internal fun MoviesFragment.reloadFavouritesAfterMasterSearch() {
    // This only delegates to the same DB reload.
    getFavouritesFromDB()
}
