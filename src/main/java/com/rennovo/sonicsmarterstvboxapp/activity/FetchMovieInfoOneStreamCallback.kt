/*
 * Handles the reply to a single-movie info request and passes formatted details to the home page.
 * On the dashboard, whichever page the pager currently shows is looked up through the activity's
 * adapter. Only if that page is a HomeFragment does it receive loadTopPicksMovieInfo. A failed
 * call sends just the movie name with four empty strings. A successful one sends genre, release
 * date, formatted duration and one backdrop URL.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback
import com.rennovo.sonicsmarterstvboxapp.fragment.HomeFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Random

/**
 * isStreamBlocked suppresses the backdrop URL; movieName is passed through unchanged on both
 * paths.
 */
class FetchMovieInfoOneStreamCallback(
    private val isStreamBlocked: Boolean,
    private val activity: DashboardTVActivity,
    private val movieName: String
) : Callback<VODSingleStreamInfoCallback> {

    /**
     * Gives the home page only the name, with empty genre, release date, duration and URL, so it
     * can still show the title.
     */
    override fun onFailure(call: Call<VODSingleStreamInfoCallback>, t: Throwable) {
        if (
            (
                activity.myAdapter?.getItem(
                    activity.binding?.viewPager2?.currentItem!!
                ) ?: null
            ) is HomeFragment
        ) {

            (
                (
                    activity.myAdapter?.getItem(
                        activity.binding?.viewPager2?.currentItem!!
                    )
                    ) as HomeFragment
                )
                .loadTopPicksMovieInfo(
                    movieName,
                    "",
                    "",
                    "",
                    ""
                )
        }
    }

    override fun onResponse(
        call: Call<VODSingleStreamInfoCallback>,
        response: Response<VODSingleStreamInfoCallback>
    ) {

        // Unsuccessful responses or an empty body send nothing to the home page.
        if (response.isSuccessful && response.body() != null ) {

            var duration = ""
            var cast = ""
            var director = ""
            var releaseDate = ""
            var rating = ""
            var plot = ""
            var genre = ""
            var url = ""
            var backDrossArray: ArrayList<String?> = ArrayList()
            try {
                val singleStreamCallback = response.body()
                // A body without info also returns before the home page is called.
                if (singleStreamCallback?.info == null)
                    return

                try {
                    // Each field sits in its own try, so a missing field keeps its empty default
                    // and does not stop the others.
                    duration = singleStreamCallback.info?.durationSecs.toString()
                } catch (ignored: Exception) {
                }

                try {
                    val totalVODDurationInSeconds = duration.toFloat()

                    // For example 5400 seconds gives hours 1 and minutes round(1800/60)=30, so "1h
                    // 30m"; 2700 seconds gives hours 0, so just "45m".
                    val hours = (totalVODDurationInSeconds / 3600).toInt()
                    val minutes = Math.round((totalVODDurationInSeconds % 3600) / 60)
                    duration = if (hours == 0)
                        "$minutes" + "m"
                    else
                        "$hours" + "h " + minutes + "m"

                } catch (ignored: Exception) {
                }

                try {
                    director = singleStreamCallback.info?.director!!
                } catch (ignored: Exception) {
                }

                try {
                    cast = singleStreamCallback.info?.cast!!
                } catch (ignored: Exception) {
                }

                try {
                    // Appends a two-space-and-bar separator only to a non-blank date, so a missing
                    // date adds no separator.
                    releaseDate = singleStreamCallback.info?.releaseDate ?: ""
                    if (releaseDate.isNotEmpty() && releaseDate != ""
                        && releaseDate != " "
                    ) {
                        releaseDate = "$releaseDate  | "
                    }
                } catch (ignored: Exception) {
                }

                try {
                    rating = singleStreamCallback.info?.rating!!
                } catch (ignored: Exception) {
                }

                try {
                    plot = singleStreamCallback.info?.plot!!
                } catch (ignored: Exception) {
                }

                try {
                    genre = singleStreamCallback.info?.genre ?: ""
                    if (genre.isNotEmpty() && genre != ""
                        && genre != " "
                    ) {
                        genre = "$genre  | "
                    }
                } catch (ignored: Exception) {
                }

                // When the stream is blocked the URL stays empty and no backdrop is chosen.
                if (!isStreamBlocked) {
                    try {
                        if (singleStreamCallback.info?.backdropPath != null) {
                            // If the list is not an ArrayList the cast throws, the catch swallows
                            // it and url stays empty.
                            backDrossArray = singleStreamCallback.info?.backdropPath as ArrayList<String?>
                        }

                        if (backDrossArray.size > 0) {
                            val random = Random()
                            // Chooses one backdrop at random, so repeated loads of the same movie
                            // can show different images; a null entry becomes an empty URL.
                            val randomIndex = random.nextInt(backDrossArray.size)
                            val urlCheck = backDrossArray[randomIndex]

                            url = urlCheck ?: ""
                        }
                    } catch (ignored: Exception) {
                    }
                }

                // The current page is re-checked here, so nothing is shown if the user has moved
                // off the home page.
                if (
                    (
                        activity.myAdapter?.getItem(
                            activity.binding?.viewPager2?.currentItem!!
                        ) ?: null
                    ) is HomeFragment
                ) {
                    (
                        (
                            activity.myAdapter?.getItem(
                                activity.binding?.viewPager2?.currentItem!!
                            )
                            ) as HomeFragment
                        )
                        .loadTopPicksMovieInfo(
                            movieName,
                            genre,
                            releaseDate,
                            duration,
                            url
                        )
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
