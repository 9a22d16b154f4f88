package com.rennovo.sonicsmarterstvboxapp.fragment

/**
 * Reloads favourites from the local database when updating the series adapter from master search.
 */
internal class MasterSearchTask(private val fragment: SeriesFragment) {
    /**
     * Only favourites are reloaded; the rest of the adapter is left untouched.
     */
    suspend fun run() {
        fragment.getFavouritesFromDB()
    }
}
