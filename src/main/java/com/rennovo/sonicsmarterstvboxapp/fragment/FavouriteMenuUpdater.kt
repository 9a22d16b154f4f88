/*
 * Sets the fragment's favourite label and its pending add/remove action from the result
 * FavouriteStatusChecker writes into the shared tempFound Ref.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FavouriteMenuUpdater(
    private val tempFound: Ref.ObjectRef<String?>,
    private val fragment: EpgFragment,
    private val liveStream: LiveStreamsDBModel
) {
    suspend fun update() {
        // The check reads settings and the repository, so it runs on the IO dispatcher; the view
        // changes below run once it returns, back on the caller's context.
        withContext(Dispatchers.IO) {
            FavouriteStatusChecker(fragment, liveStream, tempFound).check()
        }
        // The checker only ever writes "available", so any other value, including the caller's
        // initial one, falls to the add branch.
        if (tempFound.element == "available") {
            fragment.tv_add_to_fav?.text =
                fragment.context?.getString(R.string.remove_fav)
            fragment.addOrRemoveFavorite = "remove"
        } else {
            fragment.tv_add_to_fav?.text = fragment.context?.getString(R.string.add_fav)
            fragment.addOrRemoveFavorite = "add"
        }
    }
}
