/*
 * Looks up the current user's favourite records of type "series" for the activity's series and
 * category, and stores them in the shared reference passed in.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlin.jvm.internal.Ref

class CheckFavouriteStatusAction(
    private val checkFavourite: Ref.ObjectRef<ArrayList<FavouriteDBModel>?>,
    private val activity: SeriesInfoActivity
) {
    fun execute() {
        // Safe null check on `Common.repo`
        checkFavourite.element = Common.repo?.checkFavourite(
            activity.seriesID,
            activity.categoryID,
            "series",
            Common.getUserID(activity.context!!)
        )

    }
}
