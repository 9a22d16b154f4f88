package com.rennovo.sonicsmarterstvboxapp.fragment

/**
 * Reloads favourites from the local database to update them in the adapter.
 */
internal class LocalDbFavoritesTask(private val fragment: SeriesFragment) {
    /**
     * Reloads favourites only; the adapter update depends on that call.
     */
    suspend fun run() {
        fragment.getFavouritesFromDB()
    }
}
