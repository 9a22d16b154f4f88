/*
 * Loads channels for the category picked in the left list: -1 favourites, -6 recently watched,
 * anything else by category; exceptions are swallowed.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

internal suspend fun LiveFragment.fetchSelectedCategoryChannels() {
    try {
        if (choosedCatFromLeftList.equals("-1")) {
            getFavouritesLeftSideAsync()
        } else if (choosedCatFromLeftList.equals("-6")) {
            allRecentlyWatchedAsync()
        } else {
            allChannelsWithCatLeftSideAsync()
        }
    } catch (e: Exception) {
    }
}
