package com.rennovo.sonicsmarterstvboxapp.adapter

import kotlin.jvm.internal.Ref

/**
 * Refreshes the favorite heart icon. Calls the internal updateFavoriteHeart method.
 *
 * @param tempFound Reference holding the favourite status string.
 * @param holder The ViewHolder to update.
 */
fun LiveTVChannelsAdapter.refreshFavoriteHeart(
    tempFound: Ref.ObjectRef<*>,
    holder: LiveTVChannelsAdapter.ViewHolder
) {
    // The element must already hold a String. A null or any other type makes this cast throw.
    this.updateFavoriteHeart(tempFound.element as String, holder)
}
