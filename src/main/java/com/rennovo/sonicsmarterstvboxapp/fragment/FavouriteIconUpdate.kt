/*
 * Decides whether a live stream is a favourite and sets the fragment's heart icon to match. On the
 * IO dispatcher, Firebase storage mode scans the in-memory AppConst.liveFavouritesList for the
 * stream id. Other modes ask the repository for favourites matching the stream, category, "live"
 * type and user id. A hit sets isFavourite to "available". The icon is then set back on the
 * caller's context: add_to_fav_heart for a favourite, otherwise icon_heart_livetv_favorite in
 * night mode and its _black variant in day mode.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import androidx.core.content.res.ResourcesCompat
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun EpgFragment.updateFavouriteIcon(
    isFavourite: Ref.ObjectRef<String?>,
    streamId: Ref.ObjectRef<String>,
    categoryId: Ref.ObjectRef<String>
) {
    withContext(Dispatchers.IO) {
        var tempGetDBModel: Collection<*>? = null
        val appoPref = Common.getAppStoragePreferenceMode(context)
        if (appoPref == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            for (model in AppConst.liveFavouritesList) {
                // One match is enough, so the scan breaks on the first.
                if (model.streamId == streamId.element.toString()) {
                    isFavourite.element = "available"
                    break
                }
            }
        } else {

            try {
                tempGetDBModel = Common.repo?.checkFavourite(
                    streamId.element,
                    categoryId.element,
                    "live",
                    Common.getUserID(requireContext())
                )
            } catch (_: Exception) {

            }

            // A null result, from a null repo or a swallowed exception, and an empty one both
            // leave isFavourite as the caller passed it.
            if (tempGetDBModel != null && tempGetDBModel.isNotEmpty()) {
                isFavourite.element = "available"
            }
        }

    }
    if (isFavourite.element == "available") {
        favIcon?.let {
            it.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context?.resources!!, R.drawable.add_to_fav_heart, null
                )
            )
        }
    } else if (Common.getNightMode(context)) {
        favIcon?.let {
            it.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context?.resources!!,
                    R.drawable.icon_heart_livetv_favorite,
                    null
                )
            )
        }

    } else {
        favIcon?.let {
            it.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context?.resources!!,
                    R.drawable.icon_heart_livetv_favorite_black,
                    null
                )
            )
        }

    }

}
