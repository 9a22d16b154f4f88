/*
 * Receives the result of an asynchronous Retrofit VOD-info request and forwards display text for
 * one movie to the HomeFragment selected in the activity's view pager. On success it reads
 * duration, genre, release date and, unless the stream is blocked, a random backdrop from the
 * response info. It falls back to 0 seconds for a missing duration and to empty strings for
 * missing text fields, then calls loadTopPicksMovieInfo with them. On failure it calls the same
 * method with only the movie name. If the selected page is not a HomeFragment, neither path
 * changes anything.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback
import com.rennovo.sonicsmarterstvboxapp.fragment.HomeFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Random

/**
 * Retrofit callback for VOD info. Passes the fetched info to the HomeFragment shown in the
 * view pager; if the call fails, only the movie name is passed.
 */
class MovieInfoCallback(
    private val isStreamBlocked: Boolean,
    private val activity: DashboardTVActivity,
    private val movieName: String
) : Callback<VodInfoCallback> {

    /**
     * Network or conversion failures still update the fragment, passing movieName and four empty
     * strings.
     */
    override fun onFailure(call: Call<VodInfoCallback>, t: Throwable) {
        // The page index is read when the callback runs, so the update reaches whichever page is
        // selected then, and only if that page is a HomeFragment.
        val currentFragment = activity.myAdapter?.getItem(activity.binding!!.viewPager2.currentItem)
        if (currentFragment is HomeFragment) {
            (activity.myAdapter?.getItem(activity.binding!!.viewPager2.currentItem) as HomeFragment)
                .loadTopPicksMovieInfo(movieName, "", "", "", "")
        }
    }

    override fun onResponse(call: Call<VodInfoCallback>, response: Response<VodInfoCallback>) {
        // Unsuccessful responses and empty bodies fall through with no fragment call.
        if (response.isSuccessful && response.body() != null) {
            try {
                val data = response.body() as VodInfoCallback
                // A body without info also ends here with no fragment call, unlike onFailure.
                if (data.info == null) return

                var duration: String?
                var director: String?
                var cast: String?
                var releasedate: String?
                var rating: String?
                var genre: String?
                var backdropSelect = ""

                try {
                    val durationSeconds = try {
                        // A null info or durationSec makes !! throw, and the catch turns that into
                        // 0 seconds.
                        data.info?.durationSec!!
                    } catch (e: Exception) {
                        0
                    }

                    duration = try {
                        // For example, 5430 seconds gives hours 1.508, so h = 1, and 1830 / 60 =
                        // 30.5 rounds to 31, producing "1h 31m"; 2700 seconds gives h = 0 and
                        // "45m".
                        val hours = durationSeconds.toFloat() / 3600
                        val min = (durationSeconds.toFloat() % 3600) / 60
                        val h = hours.toInt()
                        val m = Math.round(min)
                        if (h == 0) "${m}m" else "${h}h ${m}m"
                    } catch (e: Exception) {
                        durationSeconds.toString()
                    }

                    director = try {
                        data.info?.director!!
                    } catch (e: Exception) {
                        ""
                    }

                    cast = try {
                        data.info?.cast!!
                    } catch (e: Exception) {
                        ""
                    }

                    releasedate = try {
                        data.info?.releasedate!!
                    } catch (e: Exception) {
                        ""
                    }

                    releasedate = try {
                        // A date that is not empty or a single space gets a two-space pipe suffix,
                        // so "2019" becomes "2019  | "; an empty string or " " is passed on
                        // unchanged.
                        if (releasedate.isNotEmpty() && releasedate != "" && releasedate != " ") {
                            "$releasedate  | "
                        } else {
                            releasedate
                        }
                    } catch (e: Exception) {
                        releasedate
                    }

                    rating = try {
                        data.info?.rating!!
                    } catch (e: Exception) {
                        ""
                    }

                    val descriptionPlot = try {
                        data.info?.plot!!
                    } catch (e: Exception) {
                        ""
                    }

                    genre = try {
                        data.info?.genre!!
                    } catch (e: Exception) {
                        ""
                    }

                    genre = try {
                        // Same suffix rule as the release date: "Drama" becomes "Drama  | ", while
                        // an empty genre stays empty.
                        if (genre.isNotEmpty() && genre != "" && genre != " ") "$genre  | " else genre
                    } catch (e: Exception) {
                        genre
                    }

                    // For a blocked stream no backdrop is chosen, and an empty string is sent.
                    if (!isStreamBlocked) {
                        backdropSelect = try {
                            val imageArray = if (data.info?.backdropPath != null) {
                                // If backdropPath is not an ArrayList the cast throws, and a null
                                // chosen element makes !! throw; the catch turns either case into
                                // an empty backdrop.
                                data.info?.backdropPath as ArrayList<String?>
                            } else {
                                ArrayList()
                            }
                            // nextInt(size) returns an index from 0 to size minus 1, so with three
                            // paths any of indices 0, 1 or 2 may be picked, and repeated calls can
                            // pick different backdrops.
                            if (imageArray.isNotEmpty()) imageArray[(Random()).nextInt(imageArray.size)]!! else ""
                        } catch (e: Exception) {
                            ""
                        }
                    }

                    val fragment = activity.myAdapter?.getItem(activity.binding!!.viewPager2.currentItem)
                    if (fragment is HomeFragment) {
                        (activity.myAdapter?.getItem(activity.binding!!.viewPager2.currentItem) as HomeFragment)
                            .loadTopPicksMovieInfo(movieName, genre, releasedate, duration, backdropSelect)
                    }
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
            }
        }
    }
}
