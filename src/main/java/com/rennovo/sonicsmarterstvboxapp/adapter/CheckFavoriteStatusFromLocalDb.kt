/*
 * Suspend helpers, one per adapter kind, decide whether an item is a local favourite. Each helper
 * queries checkFavourite on the IO dispatcher and then updates views in the caller's context. A
 * "long_click" caller gets the popup label and the adapter's addOrRemoveFavorite flag set to "add"
 * or "remove"; any other caller gets the row's star shown or hidden. A null repo, a thrown
 * exception or an empty result all count as not favourite, and movie types map to the "vod"
 * category while others map to "series".
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.view.View
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.rennovo.sonicsmarterstvboxapp.adapter.ContinueWatchingMoviesSeriesAdapter.ViewHolder
import com.rennovo.sonicsmarterstvboxapp.AppResources

/**
 * The category comes from adapter.adapterType rather than a parameter: exactly "movie" queries
 * "vod", and any other value, including null, queries "series".
 */
suspend fun AllMoviesAdapter.checkFavoriteStatusFromLocalDb(
    calledFrom: String?,
    adapter: AllMoviesAdapter,
    holder: AllMoviesAdapter.ViewHolder,
    streamID: String?,
    categoryID: String?
) {
    // The try expression's value becomes the IO block's result and is cast to a nullable list of
    // favourites.
    val arrayList = withContext(Dispatchers.IO) {
        try {
            //check in local db whether an item is a favorite or not
            if (adapter.adapterType == "movie"){
                Common.repo?.checkFavourite(
                    streamID,
                    categoryID,
                    "vod",
                    Common.getUserID(adapter.context)
                )
            }else{
                Common.repo?.checkFavourite(
                    streamID,
                    categoryID,
                    "series",
                    Common.getUserID(adapter.context)
                )
            }



        } catch (e: Exception) {
            // A failed query yields null, which the checks below treat the same as no match.
            null

        } as java.util.ArrayList<FavouriteDBModel>?


    }
    // For example, a result with one entry sets the label to remove_fav and the flag to "remove";
    // a null or empty result sets add_fav and "add".
    if (calledFrom == "long_click") {
        if (arrayList != null && arrayList.size > 0) {
            adapter.tv_add_to_fav?.text = adapter.context.getString(
                R.string.remove_fav
            )
            adapter.addOrRemoveFavorite = "remove"
        } else {
            adapter.tv_add_to_fav?.text = adapter.context.getString(
                R.string.add_fav
            )
            adapter.addOrRemoveFavorite = "add"
        }
    } else {

        // show star icon if the item is a favorite, else hide it
        if (arrayList != null && arrayList.size > 0) {
            holder.ivFavorite?.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden icon also takes no layout space.
            holder.ivFavorite?.visibility = View.GONE
        }


    }
}

/**
 * Extension on the continue-watching adapter that uses its own repo and context; "movies", "movie"
 * or "vod" query "vod", while any other type, such as "series" or "live", queries "series".
 */
suspend fun ContinueWatchingMoviesSeriesAdapter.checkFavoriteStatusFromLocalDB(calledFrom: String, holder: ViewHolder, type: String, streamID: String, categoryID: String) {
    val checkFavourite = withContext(Dispatchers.IO) {
        try {
            // Movie favourites are stored as "vod", everything else as "series"
            when (type) {
                "movies", "movie", "vod" -> repo?.checkFavourite(streamID, categoryID, "vod", Common.getUserID(context))
                else -> repo?.checkFavourite(streamID, categoryID, "series", Common.getUserID(context))
            }
        } catch (_: Exception) {
            null
        }
    }

    if (calledFrom == "long_click") {
        // isNullOrEmpty covers both a failed query and no match; the branches are in reverse order
        // to the other helpers, but the outcome is the same.
        if (checkFavourite.isNullOrEmpty()) {
            tv_add_to_fav?.text = context.getString(R.string.add_fav)
            addOrRemoveFavorite = "add"
        } else {
            tv_add_to_fav?.text = context.getString(R.string.remove_fav)
            addOrRemoveFavorite = "remove"
        }
    } else {
        if (checkFavourite.isNullOrEmpty()) {
            holder.ivFavorite?.visibility = View.GONE
        } else {
            holder.ivFavorite?.visibility = View.VISIBLE
        }
    }
}

/**
 * Takes the search adapter explicitly rather than as a receiver. Unlike the other helpers, it
 * passes "live" and "created_live" through unchanged as the category, so live favourites are found
 * too.
 */
suspend fun checkFavoriteStatusFromLocalDb(
    calledFrom:String,
    adapter: MasterSearchAdapter,
    holder: MasterSearchAdapter.ViewHolder,
    type:String,
    streamID:String,
    categoryID:String
) {

    // Assigned from inside the withContext lambda, whose own return value is discarded; any
    // exception leaves it null, meaning not favourite.
    var favouritesArrayList:ArrayList<FavouriteDBModel>? = null

    withContext(Dispatchers.IO) {

        try {
            if (type == "live" || type == "created_live") {

                // The !! on these non-null String parameters never throws; only the type argument
                // selects the category.
                favouritesArrayList = adapter.repo?.checkFavourite(streamID!!,categoryID!!,type!!,Common.getUserID(adapter.context))

            } else if (type == "movie" || type == "movies" || type == "vod") {

                favouritesArrayList = adapter.repo?.checkFavourite(streamID!!,categoryID!!,"vod",Common.getUserID(adapter.context))

            } else {

                favouritesArrayList = adapter.repo?.checkFavourite(streamID!!,categoryID!!,"series",Common.getUserID(adapter.context))

            }
        }catch (e:Exception){

        }
    }

    // A long click updates the popup's add/remove label; otherwise the favourite icon is toggled
    if (calledFrom == "long_click") {
        // The size>0 test here and isNotEmpty in the other branch are equivalent.
        if (favouritesArrayList != null && favouritesArrayList!!.size>0) {
            adapter.tv_add_to_fav?.text = adapter.context.getString(AppResources.string.remove_fav)
            adapter.addOrRemoveFavorite = "remove"
        } else {

            adapter.tv_add_to_fav?.text = adapter.context.getString(AppResources.string.add_fav)
            adapter.addOrRemoveFavorite = "add"
        }
    } else {
        if (favouritesArrayList != null && favouritesArrayList!!.isNotEmpty()) {
            holder.ivFavorite?.visibility = View.VISIBLE

        } else {

            holder.ivFavorite?.visibility = View.GONE
        }
    }
}

/**
 * Checks whether the given stream is in the local favourites database and updates the
 * UI accordingly. Runs the `checkFavourite` query on the IO dispatcher, then touches the
 * views back in the caller's context.
 *
 * @param calledFrom  `"long_click"` → updates the "Add/Remove Favourite" label and sets
 *                    [MoviePosterAdapter.addOrRemoveFavorite];
 *                    anything else → shows/hides the per-poster favourite badge.
 * @param adapter     source [MoviePosterAdapter]; accessed for [MoviePosterAdapter.context],
 *                    [MoviePosterAdapter.repo], [MoviePosterAdapter.tv_add_to_fav],
 *                    and [MoviePosterAdapter.addOrRemoveFavorite].
 * @param holder      [MoviePosterAdapter.PosterViewHolder] whose favourite badge is updated;
 *                    no-op if the holder has no badge view.
 * @param streamId    stream id used to look up the favourite entry.
 * @param categoryId  category id passed to `checkFavourite` to narrow the query.
 */
suspend fun checkFavoriteStatusFromLocalDb(
    calledFrom: String,
    adapter: MoviePosterAdapter,
    holder: MoviePosterAdapter.PosterViewHolder,
    streamId: String,
    categoryId: String
) {
    // Held as Any? and narrowed later with a safe cast, so a result that is not an ArrayList
    // counts as not favourite instead of throwing; this variant always queries "vod".
    var favourites: Any? = null
    withContext(Dispatchers.IO) {
        try {
            favourites = adapter.repo?.checkFavourite(
                streamId, categoryId, "vod",
                Common.getUserID(adapter.context)
            )
        } catch (_: Exception) {
        }
    }
    if (calledFrom == "long_click") {
        // Each branch repeats the same safe cast; a null from a missing repo or a swallowed
        // exception also falls to the "add" path.
        val list = favourites as? ArrayList<*>
        if (list != null && list.size > 0) {
            adapter.tv_add_to_fav?.text = adapter.context.getString(R.string.remove_fav)
            adapter.addOrRemoveFavorite = "remove"
        } else {
            adapter.tv_add_to_fav?.text = adapter.context.getString(R.string.add_fav)
            adapter.addOrRemoveFavorite = "add"
        }
    } else {
        val list = favourites as? ArrayList<*>
        if (list != null && list.size > 0) {
            holder.ivFavorite?.visibility = View.VISIBLE
        } else {
            holder.ivFavorite?.visibility = View.GONE
        }
    }
}

/**
 * Extension on the series poster adapter; it always queries the "series" category with the
 * receiver's repo and context.
 */
suspend fun SeriesPosterAdapter.checkFavoriteStatusFromLocalDB(
    calledFrom: String,
    holder: SeriesPosterAdapter.PosterViewHolder, streamID: String, categoryID: String
) {
    var favouriteList: ArrayList<FavouriteDBModel>? = null
    withContext(Dispatchers.IO) {
        try {
            favouriteList = repo?.checkFavourite(
                streamID,
                categoryID,
                "series",
                Common.getUserID(context)
            )
        } catch (_: Exception) {
        }
    }
    // Copied into a local val because a var captured and reassigned inside a lambda cannot be
    // smart-cast after the null check.
    val l: ArrayList<FavouriteDBModel>? = favouriteList
    if (calledFrom == "long_click") {
        if (l != null && l.size > 0) {
            tv_add_to_fav?.text =
                context.getString(AppResources.string.remove_fav)
            addOrRemoveFavorite = "remove"
        } else {
            tv_add_to_fav?.text = context.getString(AppResources.string.add_fav)
            addOrRemoveFavorite = "add"
        }
    } else {
        if (l != null && l.size > 0) {
            holder.ivFavorite?.visibility =
                View.VISIBLE
        } else {
            holder.ivFavorite?.visibility =
                View.GONE
        }
    }
}

/**
 * The top-picks helper passes the type straight to queryFavourite and reads only the list's
 * nullness and size. It toggles ivAddToFav rather than ivFavorite on the row.
 */
internal suspend fun TopPicksAdapter.checkFavoriteStatusFromLocalDB(
    calledFrom: String,
    holder: TopPicksAdapter.ViewHolder,
    type: String,
    streamID: String,
    categoryID: String
) {
    val list = queryFavourite(type, streamID, categoryID)
    // The same "long_click" rule as the other helpers: a non-empty list means the popup offers
    // removal.
    if (calledFrom == "long_click") {
        if (list != null && list.size > 0) {
            tv_add_to_fav?.text = context.getString(R.string.remove_fav)
            addOrRemoveFavorite = "remove"
        } else {
            tv_add_to_fav?.text = context.getString(R.string.add_fav)
            addOrRemoveFavorite = "add"
        }
    } else {
        if (list != null && list.size > 0) {
            holder.ivAddToFav?.visibility = View.VISIBLE
        } else {
            holder.ivAddToFav?.visibility = View.GONE
        }
    }
}
