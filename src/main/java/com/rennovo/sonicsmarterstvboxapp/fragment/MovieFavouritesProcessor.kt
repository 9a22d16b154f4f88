/*
 * Turns a Firebase snapshot of movie favourites into database records. Children whose value is a
 * Long go into map as ordering values; other children's keys are appended to list unless already
 * present. The map keys are then appended sorted by value, and the whole list is reversed. Each ID
 * is then looked up in the repository, and a record is kept only when its streamId equals that ID.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.google.firebase.database.DataSnapshot
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

internal fun processMovieFavourites(
    rootSnapshot: DataSnapshot,
    map: HashMap<String?, Long?>,
    list: ArrayList<String?>,
    movieFavListTemp: ArrayList<LiveStreamsDBModel>
) {
    try {
        for (dataSnapshot in rootSnapshot.children) {
            if (dataSnapshot.getValue() is Long) {
                map.put(dataSnapshot.key, dataSnapshot.getValue() as Long)
            } else {
                if (!list.contains(dataSnapshot.key)) {
                    list.add(dataSnapshot.key)
                }
            }
        }

        if (!map.isEmpty()) {
            // Keys ordered by their stored value, highest first
            for ((key) in map.toList().sortedBy { it.second }.toMap().entries) {
                list.add(key)
            }
            // The reversal also moves earlier non-Long keys behind the map keys: list [x] with map
            // {a=1, b=5} becomes [x, a, b], then [b, a, x].
            list.reverse()
        }
    } catch (ignored: Exception) {
    }

    // This try is separate so that a failure while sorting still lets the collected IDs be looked
    // up. A failure partway through the lookups keeps the records already added.
    try {
        if (!list.isEmpty()) {
            for (id_temp in list) {
                if (id_temp != null) {
                    val data = Common.repo?.getSingleLiveMovieInfoFromDB(id_temp, "movie")
                    if (data != null) {
                        if (data.streamId == id_temp) {
                            movieFavListTemp.add(data)
                        }
                    }
                }
            }
        }
    } catch (ignored: Exception) {
    }
}
