package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.View
import androidx.core.content.res.ResourcesCompat
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBCastsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.VODSingleStreamInfoCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityMoviesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchMoviesInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.VodInterface
import com.rennovo.sonicsmarterstvboxapp.presenter.SearchMoviesPresenter
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst

class MoviesInfoActivity : BaseActivity(), VodInterface, SearchMoviesInterface {

    @JvmField
    var binding: ActivityMoviesInfoBinding? = null
    var title: String? = null
    lateinit var streamID: String
    var categoryID: String? = null
    private var genere: String? = null
    private var movieRating: String? = null
    private var description: String = ""
    private var cast: String = ""
    private lateinit var backdropPath: ArrayList<String>
    private var releaseDate: String = ""
    private lateinit var youtubeTrailer: String
    private var isAdult: String? = null

    private var cover: String? = ""

    private var movieURL: String? = null
    private var duration = 0

    private var tmdb_id: String? = ""

    private var searchMoviesPresenter: SearchMoviesPresenter? = null

    override fun atStart() {
    }

    override fun vodInfoOneStream(callback: VODSingleStreamInfoCallback?) {
        // Without info there is nothing to display, so the cast section is hidden and the title
        // marquee is started, the same outcome as when no TMDB id is found.
        if (callback == null || callback.info == null) {
            hideCastAndCrewSection()
            startMovieTitleMarquee()
            return
        }
        // Quality labels are always hidden for this screen, regardless of the callback content.
        binding?.tvVideoQualityName?.visibility = View.GONE
        binding?.tvAudioQualityName?.visibility = View.GONE
        // Each field is populated in its own try block so a failure in one does not stop the
        // remaining fields from being shown.
        try {
            // Fields such as cover, genere, isAdult, categoryID, title, movieURL and tmdb_id are
            // filled from the callback only when still null or empty, so values already held by
            // the activity take precedence over the server response.
            if (cover == null || cover!!.isEmpty()) {
                val mouse = callback.info?.movieImage ?: ""
                if (mouse.isNotEmpty()) {
                    cover = mouse
                    loadPoster(cover.toString())
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            // The single backdrop field wins; the first entry of backdropPath is used only when it
            // is empty.
            var movieBackdropPath = callback.info?.backdrop ?: ""
            if (movieBackdropPath.isEmpty()) {
                val list = callback.info?.backdropPath ?: arrayListOf()
                if (list.isNotEmpty()) {
                    movieBackdropPath = list[0]
                }
            }

            // Both branches issue the same request and differ only in the drawable used for
            // placeholder, error and fallback, so a missing or failing backdrop shows the custom
            // background or the theme-colour shape.
            if (AppConst.useCustomAppBackgrounds) {
                binding?.ivMovieBackdrop?.let { image ->
                    val imageLoader = Coil.imageLoader(image.context)
                    val request = ImageRequest.Builder(image.context)
                        .data(movieBackdropPath)
                        .target(image)
                        .placeholder(AppResources.drawable.custom_bg)
                        .error(AppResources.drawable.custom_bg)
                        .fallback(AppResources.drawable.custom_bg)
                        .scale(Scale.FILL)
                        .crossfade(750)
                        .allowHardware(false)
                        .allowConversionToBitmap(true)
                        .listener(object : ImageRequest.Listener {})
                        .build()
                    imageLoader.enqueue(request)
                }
            } else {
                binding?.ivMovieBackdrop?.let { image ->
                    val imageLoader = Coil.imageLoader(image.context)
                    val request = ImageRequest.Builder(image.context)
                        .data(movieBackdropPath)
                        .target(image)
                        .placeholder(AppResources.drawable.shape_default_theme_color_bg)
                        .error(AppResources.drawable.shape_default_theme_color_bg)
                        .fallback(AppResources.drawable.shape_default_theme_color_bg)
                        .scale(Scale.FILL)
                        .crossfade(750)
                        .allowHardware(false)
                        .allowConversionToBitmap(true)
                        .listener(object : ImageRequest.Listener {})
                        .build()
                    imageLoader.enqueue(request)
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            // The trailer button is shown only for a non-empty trailer value; the value itself is
            // not stored here.
            if ((callback.info?.youtubeTrailer ?: "").isNotEmpty()) {
                binding?.clWatchTrailer?.visibility = View.VISIBLE
            } else {
                binding?.clWatchTrailer?.visibility = View.GONE
            }
        } catch (ignored: Exception) {
        }
        try {
            if (genere == null || genere!!.isEmpty()) {
                val genre = callback.info?.genre ?: ""
                if (genre.isNotEmpty()) {
                    genere = genre
                }
            }
            // The label is made INVISIBLE rather than GONE so the layout keeps its space when the
            // genre is missing.
            if (genere == null || genere!!.isEmpty()) {
                binding?.tvMovieGenre?.text = ""
                binding?.tvMovieGenreTitle?.visibility = View.INVISIBLE
            } else {
                binding?.tvMovieGenre?.text = genere
                binding?.tvMovieGenreTitle?.visibility = View.VISIBLE
            }
        } catch (ignored: Exception) {
        }
        try {
            description = callback.info?.plot ?: ""
            if (description.isEmpty()) {
                binding?.tvMovieDesc?.text = ""
            } else {
                binding?.tvMovieDesc?.text = description
            }
        } catch (ignored: Exception) {
        }
        try {
            cast = callback.info?.cast ?: ""
        } catch (ignored: Exception) {
        }

        try {
            // This block runs only while movieRating is still unset, and movieRating is never
            // assigned from the callback, so every call re-evaluates the rating display.
            if (movieRating == null || movieRating!!.isEmpty()) {
                var movie_RATING = callback.info?.rating ?: ""
                // A single-character rating such as "7" is shown as "7.0"; a rating of "0" is
                // treated as absent and clears both the text and the favourite icon.
                if ((movie_RATING.isNotEmpty() && movie_RATING.length == 1)) {
                    movie_RATING = "$movie_RATING.0"
                }
                if (movie_RATING.isNotEmpty() && movie_RATING != "0") {
                    binding?.tvMovieRating?.text = movie_RATING;
                    binding?.ivFavourite?.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            AppResources.drawable.favourite_yellow,
                            null /* Resources.Theme */
                        )
                    )
                } else {
                    binding?.tvMovieRating?.text = ""
                    binding?.ivFavourite?.setImageDrawable(null);
                }

            }
        } catch (ignored: Exception) {
        }
        try {
            val director = callback.info?.director ?: ""
            if (director.isEmpty()) {
                binding?.tvMovieDirector?.text = ""
                binding?.tvMovieDirectorTitle?.visibility = View.INVISIBLE
            } else {
                binding?.tvMovieDirector?.text = director
                binding?.tvMovieDirectorTitle?.visibility = View.VISIBLE
            }
        } catch (ignored: Exception) {
        }

        try {
            val movieReleaseDate = callback.info?.releaseDate ?: ""
            if (movieReleaseDate.isEmpty()) {
                binding?.tvMovieReleaseDate?.text = ""
            } else {
                binding?.tvMovieReleaseDate?.text =
                    movieReleaseDate
            }
        } catch (ignored: Exception) {
        }

        try {
            if (isAdult == null || isAdult!!.isEmpty()) {
                val s = (callback.info?.isAdult ?: "").toString()
                if (s.isNotEmpty()) {
                    isAdult = s
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            if (categoryID == null || categoryID!!.isEmpty()) {
                // Only the first category is kept, converted with toString.
                if (callback.info?.categories != null && callback.info?.categories?.isNotEmpty() == true) {
                    val categoryID = callback.info?.categories?.get(0).toString()
                    this.categoryID = categoryID
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            // streamID is lateinit; reading it before assignment throws, which the surrounding
            // catch absorbs, leaving streamID unassigned.
            if (streamID.isEmpty()) {
                val sID = callback.vod?.streamID ?: ""
                if (sID.isNotEmpty()) {
                    streamID = sID
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            if (title == null || title!!.isEmpty()) {
                val s = callback.vod?.name ?: ""
                if (s.isNotEmpty()) {
                    title = s
                }
            }
        } catch (ignored: Exception) {
        }
        var time = ""
        try {
            // A numeric durationSecs is converted directly; anything else goes through its string
            // form, so a null or non-numeric value throws here and the catch leaves time empty,
            // which blanks the duration text.
            duration = if (callback.info?.durationSecs != null) {
                if ((callback.info?.durationSecs) is Number) {
                    ((callback.info?.durationSecs) as Number).toInt()
                } else {
                    (callback.info?.durationSecs).toString().toInt()
                }
            } else {
                (callback.info?.durationSecs).toString().toInt()
            }
            // With duration 5400: h = 1, m = round(1800/60) = 30, giving "1h 30m"; with 2700: h =
            // 0, giving "45m". A remainder of 3570 seconds rounds to 60, so "0h"-style output is
            // avoided only by h, and "1h 60m" can appear.
            if (duration != 0) {
                val h = (duration / 3600.0f).toInt()
                val m = Math.round((duration % 3600.0f) / 60.0f)
                time =
                    if (h == 0) "${m}m" else  "${h}h ${m}m"
            }
        } catch (ignored: Exception) {
            time = ""
        }

        if (time.isNotEmpty()) {
            binding?.tvMovieDuration?.text = time
        } else {
            binding?.tvMovieDuration?.text = ""
        }
        // The duration view is made visible even when the text is empty.
        binding?.tvMovieDuration?.visibility = View.VISIBLE
        try {
            if (movieURL == null || movieURL!!.isEmpty()) {
                // The mp4 link is preferred over the mkv link; when neither is present movieURL
                // keeps its previous value.
                val url = when {
                    callback.vod?.links?.mp4.isNullOrEmpty().not() -> {
                        callback.vod?.links?.mp4 ?: ""
                    }

                    callback.vod?.links?.mkv.isNullOrEmpty().not() -> {
                        callback.vod?.links?.mkv ?: ""
                    }

                    else -> {
                        ""
                    }
                }
                if (url.isNotEmpty()) {
                    movieURL = url
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            if (tmdb_id == null || tmdb_id!!.isEmpty()) {
                val s = (callback.info?.tmdbID ?: "").toString()
                if (s.isNotEmpty()) {
                    tmdb_id = s
                }
            }
        } catch (ignored: Exception) {
        }
        // Cast images are requested only with a TMDB id; otherwise the cast section is hidden and
        // the marquee started directly, since no getCasts result will follow.
        if (tmdb_id == null || tmdb_id!!.isEmpty()) {
            hideCastAndCrewSection()
            startMovieTitleMarquee()
        } else {
            searchMoviesPresenter?.getCastsImages(tmdb_id)
        }
    }

    override fun getCasts(callback: TMDBCastsCallback?) {
    }

}
