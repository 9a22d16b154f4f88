/*
 * Sends a category ID to a loader: "-1" loads favourites, and every other value, including null or
 * empty, goes to getAllChannelsFromDB; exceptions are swallowed.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

fun MultiScreenIJKActivity.loadChannelsFromDb(catID: String?) {
    try {
        if (!catID.isNullOrEmpty()) {
            // "-1" is the favourites category
            if (catID == "-1")
                getFavouriteChannels()
            else
                getAllChannelsFromDB(catID)
        } else
            getAllChannelsFromDB(catID)
    } catch (e: Exception) {
    }
}
