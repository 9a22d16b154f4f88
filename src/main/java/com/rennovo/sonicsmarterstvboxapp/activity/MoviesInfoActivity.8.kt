package com.rennovo.sonicsmarterstvboxapp.activity

import android.view.View
import androidx.core.content.res.ResourcesCompat
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.callback.VodInfoCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityMoviesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchMoviesInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.VodInterface
import com.rennovo.sonicsmarterstvboxapp.presenter.SearchMoviesPresenter
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.Random

class MoviesInfoActivity : BaseActivity(), VodInterface, SearchMoviesInterface {

    internal var binding: ActivityMoviesInfoBinding? = null

    private var finalDuration: String = ""
    private var movieDirector: String = ""
    private var cast: String = ""
    private var description: String = ""
    private var genere: String? = null
    private var movieRating: String? = null
    private var backdropPath: ArrayList<String?> = ArrayList()
    private var backdropPathFinal: String = ""
    private var duration: Int = 0
    private var releaseDate: String = ""
    private var youtubeTrailer: String = ""
    private var tmdb_id: String? = null
    private var channelLayout: String = ""
    private var videoWidth: Any? = null
    private var videoWidthCoded: Any? = null
    private var videoQualityName: String = ""
    private var searchMoviesPresenter: SearchMoviesPresenter? = null

    override fun vodInfo(callback: VodInfoCallback?) {
        // With no info at all, the cast section is hidden and the title marquee started, the same
        // end state as an error or a missing tmdb id.
        if (callback == null || callback.info == null) {
            hideCastAndCrewSection()
            startMovieTitleMarquee()
            return
        }
        // Each field is read with !! inside its own try, so a missing value throws, is swallowed,
        // and leaves the previous field value in place rather than aborting the rest of the screen
        // update.
        try {
            videoWidth = callback.info?.video?.width!!
        } catch (e: Exception) {
        }
        try {
            videoWidthCoded = callback.info?.video?.codedWidth!!
        } catch (e: Exception) {
        }
        // Prefer the reported width, fall back to the coded width; zero counts as missing
        val videoWidthTemp: Any? = if (videoWidth != null && videoWidth != 0 && videoWidth != 0.0) {
            videoWidth
        } else if (videoWidthCoded != null && videoWidthCoded != 0 && videoWidthCoded != 0.0) {
            videoWidthCoded
        } else {
            null
        }
        if (videoWidthTemp != null) {
            // Only Double and Int widths produce a quality name; any other runtime type leaves
            // videoQualityName unchanged.
            if (videoWidthTemp is Double) {
                videoQualityName = Common.getVideoQualityName(videoWidthTemp.toInt())
            } else if (videoWidthTemp is Int) {
                videoQualityName = Common.getVideoQualityName(videoWidthTemp)
            }
        }
        if (videoQualityName.isNotEmpty()) {
            if (binding != null && binding?.tvVideoQualityName != null) {
                binding?.tvVideoQualityName?.text = videoQualityName
                binding?.tvVideoQualityName?.visibility = View.VISIBLE
            }
        } else {
            if (binding != null && binding?.tvVideoQualityName != null) {
                binding?.tvVideoQualityName?.visibility = View.GONE
            }
        }
        try {
            channelLayout = callback.info?.audio?.channelLayout!!
        } catch (e: Exception) {
        }
        if (channelLayout.isNotEmpty()) {
            if (binding != null && binding?.tvAudioQualityName != null) {
                binding?.tvAudioQualityName?.text = channelLayout
                binding?.tvAudioQualityName?.visibility = View.VISIBLE
            }
        } else {
            if (binding != null && binding?.tvAudioQualityName != null) {
                binding?.tvAudioQualityName?.visibility = View.GONE
            }
        }
        try {
            duration = callback.info?.durationSec!!
        } catch (e: Exception) {
        }
        // Example: 7500 s gives hours 2 and minutes 300 (remainder in seconds), shown as "2h 5m";
        // 1800 s has hours 0 and is shown as "30m".
        if (duration != 0) {
            val hours = (duration / 3600f).toInt()
            val minutes = duration % 3600f
            try {
                // The remainder is still in seconds, so it is divided by 60 and rounded, which
                // means 3570 s shows as "60m" rather than "1h 0m".
                val min: Int = Math.round(minutes / 60)
                finalDuration = if (hours == 0) {
                    "$min" + "m"
                } else {
                    "$hours" + "h " + "$min" + "m"
                }
            } catch (e: Exception) {
            }
            if (binding != null && binding?.tvMovieDuration != null) {
                binding?.tvMovieDuration?.text = finalDuration
            }
        } else {
            if (binding != null && binding?.tvMovieDuration != null) {
                binding?.tvMovieDuration?.text = ""
            }
        }
        // The duration view is made visible even when the duration is zero and its text is empty.
        if (binding != null && binding?.tvMovieDuration != null) {
            binding?.tvMovieDuration?.visibility = View.VISIBLE
        }
        try {
            movieDirector = callback.info?.director!!
            // The title is made INVISIBLE rather than GONE, so it keeps its space in the layout
            // when there is no director.
            if (movieDirector.isEmpty()) {
                if (binding != null && binding?.tvMovieDirector != null) {
                    binding?.tvMovieDirector?.text = ""
                }
                if (binding != null && binding?.tvMovieDirectorTitle != null) {
                    binding?.tvMovieDirectorTitle?.visibility = View.INVISIBLE
                }
            } else {
                if (binding != null && binding?.tvMovieDirector != null) {
                    binding?.tvMovieDirector?.text = movieDirector
                }
                if (binding != null && binding?.tvMovieDirectorTitle != null) {
                    binding?.tvMovieDirectorTitle?.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
        }
        try {
            cast = callback.info?.cast!!
        } catch (e: Exception) {
        }
        try {
            releaseDate = callback.info?.releasedate!!
            if (releaseDate.isEmpty()) {
                releaseDate = ""
                if (binding != null && binding?.tvMovieReleaseDate != null) {
                    binding?.tvMovieReleaseDate?.text = ""
                }
            } else {
                if (binding != null && binding?.tvMovieReleaseDate != null) {
                    binding?.tvMovieReleaseDate?.text = releaseDate
                }
            }
        } catch (e: Exception) {
        }
        // The rating from the callback is only applied while no rating has been set, so a
        // non-empty movieRating is never overwritten here.
        if (movieRating == null || movieRating!!.isEmpty()) {
            var rating = ""
            try {
                rating = callback.info?.rating ?: ""
                // A single-character rating gets ".0" appended, so "7" is shown as "7.0"; a lone
                // "0" becomes "0.0" and so gets past the "0" check below.
                if (rating.isNotEmpty() && rating.length == 1) {
                    rating = rating + ".0"
                }
            } catch (e: Exception) {
            }
            // An empty rating or exactly "0" clears the text and removes the star drawable instead
            // of showing it.
            if (rating.isNotEmpty() && rating != "0") {
                if (binding != null && binding?.tvMovieRating != null) {
                    binding?.tvMovieRating?.text = rating
                }
                if (binding != null && binding?.ivFavourite != null) {
                    binding?.ivFavourite?.setImageDrawable(ResourcesCompat.getDrawable(resources, AppResources.drawable.favourite_yellow, null))
                }
            } else {
                if (binding != null && binding?.tvMovieRating != null) {
                    binding?.tvMovieRating?.text = ""
                }
                if (binding != null && binding?.ivFavourite != null) {
                    binding?.ivFavourite?.setImageDrawable(null)
                }
            }
        }
        try {
            description = callback.info?.plot!!
            if (description.isEmpty()) {
                description = ""
                if (binding != null && binding?.tvMovieDesc != null) {
                    binding?.tvMovieDesc?.text = ""
                }
            } else {
                if (binding != null && binding?.tvMovieDesc != null) {
                    binding?.tvMovieDesc?.text = description
                }
            }
        } catch (e: Exception) {
        }
        try {
            genere = callback.info?.genre
            if (genere == null) genere = ""
            // genere was already turned from null into "", so this branch covers both null and
            // empty genres.
            if (genere!!.isEmpty()) {
                genere = ""
                if (binding != null && binding?.tvMovieGenre != null) {
                    binding?.tvMovieGenre?.text = ""
                }
                if (binding != null && binding?.tvMovieGenreTitle != null) {
                    binding?.tvMovieGenreTitle?.visibility = View.INVISIBLE
                }
            } else {
                if (binding != null && binding?.tvMovieGenre != null) {
                    binding?.tvMovieGenre?.text = genere
                }
                if (binding != null && binding?.tvMovieGenreTitle != null) {
                    binding?.tvMovieGenreTitle?.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
        }
        try {
            // A null backdrop list keeps the previous list, so an earlier backdrop can still be
            // picked.
            if (callback.info?.backdropPath != null) {
                backdropPath = callback.info?.backdropPath as java.util.ArrayList<String?>
            }
            // Pick a random backdrop when several are available
            if (backdropPath.size > 0) {
                // The index is in 0 until size, so it is always in range; a null entry throws on
                // !!, which the outer catch swallows, and no image request is sent.
                val number: Int = Random().nextInt(backdropPath.size)
                backdropPathFinal = backdropPath[number]!!
            }
            // Both branches send the same request and differ only in placeholder, error and
            // fallback drawables and in the listener, so an empty backdropPathFinal still shows
            // the chosen background.
            if (AppConst.useCustomAppBackgrounds) {
                if (binding != null && binding?.ivMovieBackdrop != null) {
                    binding?.ivMovieBackdrop?.let { imageView ->
                        val imageLoader = Coil.imageLoader(imageView.context)

                        val request = ImageRequest.Builder(imageView.context)
                            .data(backdropPathFinal)
                            .target(imageView)
                            .placeholder(AppResources.drawable.custom_bg)
                            .error(AppResources.drawable.custom_bg)
                            .fallback(AppResources.drawable.custom_bg)
                            .scale(Scale.FILL)
                            .crossfade(750)
                            .allowHardware(false)
                            .allowConversionToBitmap(true)
                            .listener(MovieBackdropListener())
                            .build()

                        imageLoader.enqueue(request)
                    }
                }
            } else {
                if (binding != null && binding?.ivMovieBackdrop != null) {
                    binding?.ivMovieBackdrop?.let { imageView ->
                        val imageLoader = Coil.imageLoader(imageView.context)

                        val request = ImageRequest.Builder(imageView.context)
                            .data(backdropPathFinal)
                            .target(imageView)
                            .placeholder(AppResources.drawable.shape_default_theme_color_bg)
                            .error(AppResources.drawable.shape_default_theme_color_bg)
                            .fallback(AppResources.drawable.shape_default_theme_color_bg)
                            .scale(Scale.FILL)
                            .crossfade(750)
                            .allowHardware(false)
                            .allowConversionToBitmap(true)
                            .listener(FallbackBackdropListener())
                            .build()

                        imageLoader.enqueue(request)
                    }
                }
            }
        } catch (e: Exception) {
        }
        try {
            youtubeTrailer = callback.info?.youTubeTrailer!!
        } catch (e: Exception) {
        }
        if (youtubeTrailer.isNotEmpty()) {
            if (binding != null && binding?.clWatchTrailer != null) {
                binding?.clWatchTrailer?.visibility = View.VISIBLE
            }
        } else {
            if (binding != null && binding?.clWatchTrailer != null) {
                binding?.clWatchTrailer?.visibility = View.GONE
            }
        }
        // tmdb_id is only replaced when the callback carries one, so a value from an earlier call
        // can still trigger a cast lookup.
        try {
            if (callback.info?.tmdb_id != null) {
                tmdb_id = callback.info?.tmdb_id.toString()
            }
        } catch (e: Exception) {
        }
        // The cast section is hidden and the marquee started only when there is no id; otherwise
        // that is left to the presenter's result.
        if (tmdb_id == null || tmdb_id!!.isEmpty()) {
            hideCastAndCrewSection()
            startMovieTitleMarquee()
        } else {
            // With a null presenter and a valid id, neither the cast lookup nor the
            // hide-and-marquee step happens.
            if (searchMoviesPresenter != null) {
                searchMoviesPresenter?.getCastsImages(tmdb_id)
            }
        }
    }

    override fun vodInfoError(message: String?) {
        hideCastAndCrewSection()
        startMovieTitleMarquee()
    }

    override fun vodInfoErrorOneStream(message: String?) {
        hideCastAndCrewSection()
        startMovieTitleMarquee()
    }
}
