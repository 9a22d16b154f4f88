package com.rennovo.sonicsmarterstvboxapp.adapter

import kotlin.jvm.internal.Ref

/**
 * Loads the favorite status from the database.
 *
 * @param isFavorite Output parameter to store the favorite status.
 * @param holder The ViewHolder for the item.
 * @param streamID The ID of the stream.
 * @param streamType The type of the stream.
 * @param catID The category ID of the stream.
 */
suspend fun LiveTVChannelsAdapter.loadIsFavorite(
    isFavorite: Ref.ObjectRef<String>,
    holder: LiveTVChannelsAdapter.ViewHolder,
    streamID: String,
    streamType: String,
    catID: String
) {
    // A null status is stored as an empty string, so the element never holds null. Callers test
    // for empty rather than null.
    isFavorite.element = this.checkFavoriteStatus(holder, streamID, streamType, catID) ?: ""
}
