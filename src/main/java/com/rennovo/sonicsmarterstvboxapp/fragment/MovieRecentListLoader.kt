/*
 * For each stream id, looks up the stored movie through Common.repo and copies its fields into a
 * new ContinueWatchingMoviesSeriesClass. It then adds the playback position, length, thumbnail and
 * timestamp from that id's snapshot map. The items collect in the caller's tempMoviesList, which
 * then replaces the contents of the shared AppConst.movieRecentList. RecentMoviesDataHandler runs
 * this on the IO dispatcher and reads the shared list afterwards.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

/**
 * Builds AppConst.movieRecentList from a map of snapshots.
 * Returns the Boolean result from addAll.
 */
internal class MovieRecentListLoader(
    private val mapList: LinkedHashMap<String, LinkedHashMap<String, Any?>>,
    private val tempMoviesList: ArrayList<ContinueWatchingMoviesSeriesClass>
) {

    /**
     * Every map entry yields one item, with no deduplication here. If anything in the loop throws
     * past the per-field guards, the outer catch ends the loop, and the items built so far are
     * still published below.
     */
    fun load(): Boolean {

        try {
            for ((streamId, data) in mapList) {
                // When Common.repo is null or no row matches, item is null, so every item?. read
                // below assigns null, while the snapshot-derived fields are still filled in.
                val item = Common.repo?.getSingleLiveMovieInfoFromDB(streamId, "movie")

                val continueWatchingMoviesSeriesClass = ContinueWatchingMoviesSeriesClass()

                try {
                    continueWatchingMoviesSeriesClass.streamID = item?.streamId
                } catch (ignored: Exception) {
                }

                try {
                    continueWatchingMoviesSeriesClass.categoryID = item?.categoryId
                } catch (ignored: Exception) {
                }

                try {
                    continueWatchingMoviesSeriesClass.adult = item?.isAdult
                } catch (ignored: Exception) {
                }

                try {
                    continueWatchingMoviesSeriesClass.tmdbID = item?.tmdbID
                } catch (ignored: Exception) {
                }

                try {
                    continueWatchingMoviesSeriesClass.genre = item?.genre
                } catch (ignored: Exception) {
                }

                try {
                    continueWatchingMoviesSeriesClass.url = item?.links
                } catch (ignored: Exception) {
                }

                try {
                    continueWatchingMoviesSeriesClass.num = item?.num
                } catch (ignored: Exception) {
                }

                try {
                    continueWatchingMoviesSeriesClass.name = item?.name
                } catch (ignored: Exception) {
                }

                try {
                    continueWatchingMoviesSeriesClass.refCatID = item?.customSid
                } catch (ignored: Exception) {
                }

                try {
                    // The type is fixed to "movie", the same type used for the repository lookup.
                    continueWatchingMoviesSeriesClass.streamType = "movie"
                } catch (ignored: Exception) {
                }

                try {
                    continueWatchingMoviesSeriesClass.containerExtension = item?.contaiinerExtension
                } catch (ignored: Exception) {
                }

                try {
                    continueWatchingMoviesSeriesClass.rating = item?.ratingFromTen
                } catch (ignored: Exception) {
                }

                try {
                    // The position may arrive as Float, Double, Int or Long, depending on how it
                    // was stored. Each is turned into a Long, and fractions are truncated, so
                    // 1234.9 becomes 1234. Any other type, or a missing key, leaves the field
                    // untouched.
                    val movieElapsedTime = data["timeline"]
                    if (movieElapsedTime is Float) {
                        continueWatchingMoviesSeriesClass.movieElapsedTime =
                            movieElapsedTime.toLong()
                    } else if (movieElapsedTime is Double) {
                        continueWatchingMoviesSeriesClass.movieElapsedTime =
                            movieElapsedTime.toLong()
                    } else if (movieElapsedTime is Int) {
                        continueWatchingMoviesSeriesClass.movieElapsedTime =
                            movieElapsedTime.toLong()
                    } else if (movieElapsedTime is Long) {
                        continueWatchingMoviesSeriesClass.movieElapsedTime = movieElapsedTime
                    }
                } catch (ignored: Exception) {
                }

                try {
                    // The duration goes through the same four-way conversion as the position, for
                    // example 5400.0 as a Double becomes 5400L.
                    val movieDuration = data["duration"]
                    if (movieDuration is Float) {
                        continueWatchingMoviesSeriesClass.movieDuration = movieDuration.toLong()
                    } else if (movieDuration is Double) {
                        continueWatchingMoviesSeriesClass.movieDuration = movieDuration.toLong()
                    } else if (movieDuration is Int) {
                        continueWatchingMoviesSeriesClass.movieDuration = movieDuration.toLong()
                    } else if (movieDuration is Long) {
                        continueWatchingMoviesSeriesClass.movieDuration = movieDuration
                    }
                } catch (ignored: Exception) {
                }

                try {
                    val movieThumbnail = data["thumbnail"]
                    // The cast throws for a missing key or a value that is not a String. The guard
                    // swallows that, leaving streamIcon as it was.
                    continueWatchingMoviesSeriesClass.streamIcon = movieThumbnail as String
                } catch (ignored: Exception) {
                }

                try {
                    // Only Long or Int is accepted here. A Double timestamp leaves the field
                    // unset, and that matters later because the timestamp drives the sort order.
                    val timestamp = data["timestamp"]
                    if (timestamp is Long) {
                        continueWatchingMoviesSeriesClass.timestamp = timestamp
                    } else if (timestamp is Int) {
                        continueWatchingMoviesSeriesClass.timestamp = timestamp.toLong()
                    }
                } catch (ignored: Exception) {
                }

                tempMoviesList.add(continueWatchingMoviesSeriesClass)
            }
        } catch (ignored: Exception) {
        }

        // Clearing first makes the shared list a replacement rather than an append. addAll returns
        // true only when tempMoviesList has at least one item.
        AppConst.movieRecentList.clear()
        return AppConst.movieRecentList.addAll(tempMoviesList)
    }
}
