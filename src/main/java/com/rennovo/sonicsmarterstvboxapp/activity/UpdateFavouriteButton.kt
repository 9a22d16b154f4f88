/*
 * Toggles whether the shown series is a favourite for the current user and updates the favourite
 * button to match. updateFavouriteButton runs toggleFavourite on the IO dispatcher, which queries
 * the repository and then deletes or adds the favourite. toggleFavourite reports which it did as
 * "added" or "removed" through a shared Ref holder. Back on the caller's context, the icon and
 * label are set from that string, and the related-series adapter is told to refresh this series
 * ID.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun SeriesInfoActivity.updateFavouriteButton() {
    val tempAddRemove = Ref.ObjectRef<String>()
    tempAddRemove.element = ""

    val dbModelArrayList = Ref.ObjectRef<ArrayList<FavouriteDBModel>>()
    withContext(Dispatchers.IO) {
        toggleFavourite(dbModelArrayList, tempAddRemove)
    }

    // "added" means the series is now stored, so the label offers removal.
    if (tempAddRemove.element == "added") {
        binding?.ivAddToFav?.setImageResource(AppResources.drawable.add_to_fav_heart)
        binding?.tvAddToFav?.setText(getString(AppResources.string.remove_fav))
    } else {
        binding?.ivAddToFav?.setImageResource(AppResources.drawable.icon_add_to_fav)
        binding?.tvAddToFav?.setText(getString(AppResources.string.add_fav))
    }
    adapterRelatedSeries?.notifySingleStreamID(seriesID.toString())
}

// Removes the series from favourites if it is already stored, otherwise adds it.
private fun SeriesInfoActivity.toggleFavourite(
    dbModelArrayList: Ref.ObjectRef<ArrayList<FavouriteDBModel>>,
    tempAddRemove: Ref.ObjectRef<String>
) {
    // If repo is null this stays null and the else branch runs, so the result is "added".
    dbModelArrayList.element = Common.repo?.checkFavourite(
        seriesID,
        categoryID,
        "series",
        Common.getUserID(context!!)
    )

    if (dbModelArrayList.element?.size?.let { it > 0 } == true) {
        val favouriteModel = FavouriteDBModel()
        favouriteModel.categoryID = categoryID
        favouriteModel.streamID = seriesID
        favouriteModel.name = title
        favouriteModel.num = num
        favouriteModel.userID = Common.getUserID(context!!)

        // Deletion is keyed only by series ID and user, not by category.
        Common.repo?.deleteFavourite(seriesID, Common.getUserID(context!!))
        tempAddRemove.element = "removed"
    } else {
        val favouriteModel = FavouriteDBModel()
        favouriteModel.categoryID = categoryID
        favouriteModel.streamID = seriesID
        favouriteModel.name = title
        favouriteModel.num = num
        favouriteModel.userID = Common.getUserID(context!!)
        Common.repo?.addToFavourite(favouriteModel, "series")
        tempAddRemove.element = "added"
    }
}
