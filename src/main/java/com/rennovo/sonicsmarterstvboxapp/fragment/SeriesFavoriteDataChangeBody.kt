/*
 * Turns a database snapshot of favourites into SeriesDBModel entries. Children whose value is a
 * Long are collected with that timestamp, and all other children are collected by key without
 * duplicates. Timestamped keys are sorted ascending and appended, then the whole list is reversed.
 * Each resulting id is looked up in the repository, and the match is added to seriesFavListTemp.
 * Each of the three stages catches its own exceptions, so a failure in one still lets the later
 * stages run on what was gathered.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.google.firebase.database.DataSnapshot
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

internal class SeriesFavoriteDataChangeBody internal constructor(
    private val rootSnapshot: DataSnapshot,
    private val seriesFavListTemp: ArrayList<SeriesDBModel>
) {
    public final suspend fun load() {
        val arrayList = ArrayList<String?>()
        val hashMap = HashMap<String?, Long>()
        try {
            for (childSnapshot in this.rootSnapshot.getChildren()) {
                var validator = childSnapshot.getValue()
                if (validator != null) {
                    validator = childSnapshot.getValue()
                    if (validator is Long) {
                        hashMap.put(childSnapshot.getKey(), childSnapshot.getValue() as Long)
                    } else if (!arrayList.contains(childSnapshot.getKey())) {
                        arrayList.add(childSnapshot.getKey())
                    }
                } else if (!arrayList.contains(childSnapshot.getKey())) {
                    arrayList.add(childSnapshot.getKey())
                }
            }
        } catch (e: Exception) {
        }
        try {
            if (!hashMap.isEmpty()) {
                // Keys with a timestamp value are appended in timestamp order
                val sortedFavourites =
                    hashMap.toList().sortedWith(SeriesFavoriteSortComparator()).toMap()
                sortedFavourites.keys.forEach(arrayList::add)
                // Reversing puts the newest timestamps first, followed by the untimestamped keys
                // in reverse snapshot order. For example, [a, b] with x=5 and y=9 becomes [a, b,
                // x, y], then [y, x, b, a].
                arrayList.reverse()
            }
        } catch (e: Exception) {
        }
        try {
            if (!arrayList.isEmpty()) {
                val localIterator = arrayList.iterator()
                while (localIterator.hasNext()) {
                    val seriesId = localIterator.next()

                    if ((seriesId != null)) {
                        val seriesModel: SeriesDBModel =
                            Common.repo?.getSeriesStreamsWithSeriesId(seriesId) ?: SeriesDBModel()
                        // A model is added only when its series id, as a string, equals the
                        // snapshot key.
                        if (seriesId == seriesModel.getSeriesID().toString()) {
                            this.seriesFavListTemp.add(seriesModel)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
