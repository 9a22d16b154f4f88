/*
 * Builds the dashboard's recently added content from the repository in one call to load. It
 * queries the movie and series tables and records on the activity whether both came back empty. It
 * passes the raw lists to the activity's trimming and first-15 helpers. It maps the results into
 * RecentMoviesInfoModel entries that it appends to activity.recentMoviesInfoModelList. It then
 * appends the repository's last-added movies and series to the two caller-owned temp lists and
 * copies up to three of each into the home slider list. All four target lists are only appended
 * to, so calling load twice with the same lists adds every entry again.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

/**
 * Loads last-added movies and series from DB, fills the activity's recent-movies list
 * and the given temporary movie, series and home slider lists.
 */
internal class LastAddedMoviesSeriesLoader(
    private val activity: DashboardTVActivity,
    private val tempMoviesList: ArrayList<RecentMoviesInfoModel>,
    private val tempSeriesList: ArrayList<RecentMoviesInfoModel>,
    private val tempHomeSliderList: ArrayList<RecentMoviesInfoModel>
) {

    /**
     * Reads movies/series from DB, populates [tempMoviesList] and [tempSeriesList],
     * and adds at most 3 of each to [tempHomeSliderList].
     *
     * @return the result of adding the series to [tempHomeSliderList].
     */
    fun load(): Boolean {
        // Both queries use safe calls on Common.repo, so a null repository gives null lists here
        // rather than an exception, and the activity helpers below receive those nulls as they
        // are.
        val moviesFromLiveStreasTable = Common.repo?.getAllLiveStreasWithCategoryId("-5", "movie", false)
        val seriesFromSeriesStreasTable = Common.repo?.getAllSeriesStreamsWithCategoryId("-5", false)

        // The flag is true only when both lists are null or empty: null movies and two series give
        // (false || true) == false, so false, while two empty lists give (false || false) ==
        // false, so true.
        activity.isHomeFragmentEmpty = ((moviesFromLiveStreasTable?.isNullOrEmpty() == false)
                || (seriesFromSeriesStreasTable?.isNullOrEmpty() == false)) == false

        // These calls run before the getFirst15 helpers, so anything they do to the lists is seen
        // by the selection below.
        activity.removeFirst6Movies(moviesFromLiveStreasTable)
        activity.removeFirst6Series(seriesFromSeriesStreasTable)

        val movieList = activity.getFirst15Movies(moviesFromLiveStreasTable)
        val seriesList = activity.getFirst15Series(seriesFromSeriesStreasTable)

        try {
            // The app type decides the mapping: when it contains TYPE_ONESTREAM_API
            // (case-sensitive, since ignoreCase is false), more fields are copied and type comes
            // from each item's streamType; otherwise type is fixed to "movies" or "series". A null
            // app type goes to the else branch because null == true is false.
            if (Common.getCurrentAPPType(activity.context!!)?.contains(AppConst.TYPE_ONESTREAM_API, false) == true) {
                if (!movieList.isNullOrEmpty()) {
                    for (i in movieList.indices) {
                        val model = RecentMoviesInfoModel()
                        // The !! on num throws if an item has no number; the catch below then ends
                        // all mapping, and models added before that item stay in the list.
                        model.num = Common.parseIntZero(movieList[i].num!!)
                        model.name = movieList[i].name
                        model.type = movieList[i].streamType
                        model.refCatID = movieList[i].customSid
                        model.streamID = movieList[i].streamId
                        model.tmdbID = movieList[i].tmdbID
                        model.cover = movieList[i].streamIcon
                        model.rating = movieList[i].ratingFromTen
                        model.isAdult = movieList[i].isAdult
                        model.categoryID = movieList[i].categoryId
                        model.genre = movieList[i].genre
                        model.url = movieList[i].links
                        model.containerExtension = movieList[i].contaiinerExtension
                        model.duration = movieList[i].movieDuraton.toString()
                        activity.recentMoviesInfoModelList.add(model)
                    }
                }

                if (!seriesList.isNullOrEmpty()) {
                    for (i in seriesList.indices) {
                        val model = RecentMoviesInfoModel()
                        model.num = Common.parseIntZero(seriesList[i].num!!)
                        model.name = seriesList[i].name
                        model.streamID = seriesList[i].streamId
                        model.cover = seriesList[i].cover
                        model.description = seriesList[i].plot
                        model.cast = seriesList[i].cast
                        model.refCatID = seriesList[i].refCatId
                        model.director = seriesList[i].director
                        model.genre = seriesList[i].genre
                        model.releaseDate = seriesList[i].releaseDate
                        model.lastModified = seriesList[i].last_modified
                        model.rating = seriesList[i].rating
                        model.categoryID = seriesList[i].categoryId
                        model.youtubeTrailer = seriesList[i].youTubeTrailer
                        model.backdropPath = seriesList[i].backdrop
                        model.type = seriesList[i].streamType
                        activity.recentMoviesInfoModelList.add(model)
                    }
                }
            } else {
                if (!movieList.isNullOrEmpty()) {
                    for (i in movieList.indices) {
                        val model = RecentMoviesInfoModel()
                        model.cover = movieList[i].streamIcon
                        model.name = movieList[i].name
                        model.streamID = movieList[i].streamId
                        model.refCatID = movieList[i].customSid
                        model.categoryID = movieList[i].categoryId
                        model.containerExtension = movieList[i].contaiinerExtension
                        model.num = Common.parseIntZero(movieList[i].num!!)
                        model.duration = movieList[i].movieDuraton.toString()
                        model.rating = movieList[i].ratingFromTen
                        // The literal type strings are the same keys that are passed to
                        // getLastAddedMoviesSeriesFromDB below.
                        model.type = "movies"
                        activity.recentMoviesInfoModelList.add(model)
                    }
                }

                if (!seriesList.isNullOrEmpty()) {
                    for (i in seriesList.indices) {
                        val model = RecentMoviesInfoModel()
                        model.num = Common.parseIntZero(seriesList[i].num!!)
                        model.name = seriesList[i].name
                        // In this branch the series identifier comes from seriesID, converted with
                        // toString, rather than from streamId as in the TYPE_ONESTREAM_API branch.
                        model.streamID = seriesList[i].seriesID.toString()
                        model.cover = seriesList[i].cover
                        model.description = seriesList[i].plot
                        model.cast = seriesList[i].cast
                        model.director = seriesList[i].director
                        model.genre = seriesList[i].genre
                        model.refCatID = seriesList[i].refCatId
                        model.releaseDate = seriesList[i].releaseDate
                        model.lastModified = seriesList[i].last_modified
                        model.rating = seriesList[i].rating
                        model.categoryID = seriesList[i].categoryId
                        model.youtubeTrailer = seriesList[i].youTubeTrailer
                        model.backdropPath = seriesList[i].backdrop
                        model.type = "series"
                        activity.recentMoviesInfoModelList.add(model)
                    }
                }
            }
        } catch (_: Exception) {
        }

        // These calls lie outside the try and unwrap with !!, so a null repository or a null
        // result throws NullPointerException out of load instead of being swallowed.
        val moviesFromDB = Common.repo?.getLastAddedMoviesSeriesFromDB("movies")
        tempMoviesList.addAll(moviesFromDB!!)
        val seriesFromDB = Common.repo?.getLastAddedMoviesSeriesFromDB("series")
        tempSeriesList.addAll(seriesFromDB!!)

        // Add at most three movies to the home slider.
        if (tempMoviesList.size > 3) {
            // take(3) keeps list order: five movies put movies 0 to 2 into the slider, and two
            // movies put both in.
            tempHomeSliderList.addAll(tempMoviesList.take(3))
        } else {
            tempHomeSliderList.addAll(tempMoviesList)
        }

        // Add at most three series to the home slider.
        return if (tempSeriesList.size > 3) {
            // The method returns the result of ArrayList.addAll, which is false when
            // tempSeriesList is empty and nothing is added, and true otherwise, whether or not any
            // movies were added.
            tempHomeSliderList.addAll(tempSeriesList.take(3))
        } else {
            tempHomeSliderList.addAll(tempSeriesList)
        }
    }
}
