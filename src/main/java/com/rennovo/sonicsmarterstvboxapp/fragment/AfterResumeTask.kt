package com.rennovo.sonicsmarterstvboxapp.fragment

/**
 * Reloads favourites from the local database after the fragment resumes.
 */
internal class AfterResumeTask(private val fragment: SeriesFragment) {
    /**
     * Runs only the favourites reload, with no other refresh.
     */
    suspend fun run() {
        fragment.getFavouritesFromDB()
    }
}
