/*
 * Carries one movie category's identity and counters with its LiveStreamsDBModel entries.
 */
package com.rennovo.sonicsmarterstvboxapp.model

import java.util.ArrayList

/**
 * moviesListTotalSize is a separate field, not derived from moviesList, so the two can differ.
 */
data class MoviesModelClass(
   var id: Int? = 0,
   var liveStreamCategoryID: String? = "",
   var liveStreamCategoryName: String? = "",
   var liveStreamCounter: Int? = 0,
   var parentId: Int? = 0,
   var currentIndexPosition: Int? = 0,
   var moviesList: ArrayList<LiveStreamsDBModel> = ArrayList(),
   var moviesListTotalSize: Int = 0
) {
}
