package com.rennovo.sonicsmarterstvboxapp.activity

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityMoviesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchMoviesInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.VodInterface
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import androidx.core.content.res.ResourcesCompat

class MoviesInfoActivity : BaseActivity(), VodInterface, SearchMoviesInterface {
    var binding: ActivityMoviesInfoBinding? = null
    var context: Context? = null

    var title: String? = null
    var num: String? = null
    var categoryID: String? = null
    private var streamType: String? = null
    var streamID: String = ""
    private var cover: String? = null
    private var containerExtension: String? = null
    private var movieURL: String? = null
    private var tmdb_id: String? = null
    private var isAdult: String? = null
    private var genere: String? = null
    private var movieRating: String? = null
    private var screenNumber: Int = 0
    private var isAllInfoLoaded: Boolean = false
    private var duration: Int = 0
    private var currentAppType: String = ""

    private var zoom_in_4: Animation? = null
    private var zoom_out_4: Animation? = null

    // Reads the movie details passed in the launch intent
    @SuppressLint("SetTextI18n")
    private fun loadIntentData() {
            // Every extra is optional; a missing key leaves the field at its declared default, so
            // streamID stays "" and the others stay null.
            if (intent != null) {
                if (intent.hasExtra("cover")) {
                    cover = intent.getStringExtra("cover")
                    // The poster request starts as soon as the cover URL is read, before the
                    // remaining extras are parsed.
                    loadPoster(cover)
                }
                if (intent.hasExtra("title")) {
                    title = intent.getStringExtra("title")
                    binding?.tvMovieName?.text = title
                }
                if (intent.hasExtra("streamID")) {
                    try {
                        streamID = intent.getStringExtra("streamID") ?: ""
                    } catch (e: Exception) {
                    }
                }
                if (intent.hasExtra("streamType")) {
                    streamType = intent.getStringExtra("streamType")
                }
                if (intent.hasExtra("containerExtension")) {
                    containerExtension = intent.getStringExtra("containerExtension")
                }
                if (intent.hasExtra("categoryID")) {
                    categoryID = intent.getStringExtra("categoryID")
                }
                if (intent.hasExtra("num")) {
                    num = intent.getStringExtra("num")
                }
                if (intent.hasExtra("url")) {
                    movieURL = intent.getStringExtra("url")
                }
                if (intent.hasExtra("tmdbID")) {
                    tmdb_id = intent.getStringExtra("tmdbID")
                }
                if (intent.hasExtra("isAdult")) {
                    isAdult = intent.getStringExtra("isAdult")
                }
                if (intent.hasExtra("genre")) {
                    genere = intent.getStringExtra("genre")
                }
                if (intent.hasExtra("movieRating")) {
                    movieRating = intent.getStringExtra("movieRating")
                    // An empty rating or "0" is treated as unrated: the text is cleared and the
                    // star drawable removed rather than showing a zero score.
                    if (movieRating!!.isEmpty() || movieRating == "0") {
                        binding?.tvMovieRating?.text = ""
                        binding?.ivFavourite?.setImageDrawable(null) // Hide star icon
                    } else if (movieRating!!.isNotEmpty()) {
                        // A one-character rating such as "7" is padded to "7.0" so whole and
                        // fractional ratings display alike; "7.5" is shown unchanged.
                        if (movieRating!!.length == 1) {
                            movieRating = "$movieRating.0"
                            binding?.tvMovieRating?.text = movieRating.toString()
                            binding?.ivFavourite?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.favourite_yellow, null))
                        } else {
                            binding?.tvMovieRating?.text = movieRating.toString()
                            binding?.ivFavourite?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.favourite_yellow, null))
                        }
                    } else {
                        binding?.tvMovieRating?.text = movieRating.toString()
                        binding?.ivFavourite?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.favourite_yellow, null))
                    }
                }
            }
    }

    private fun loadPoster(movieImage: String?) {
        try {
            binding?.let { binding ->
                binding.ivMoviePoster.let { imageView ->
                    val imageLoader = coil.Coil.imageLoader(imageView.context)
                    val request = coil.request.ImageRequest.Builder(imageView.context)
                        .data(movieImage)
                        .target(imageView)
                        .placeholder(R.drawable.bg_poster_loading_failed)
                        .error(R.drawable.bg_poster_loading_failed)
                        .fallback(R.drawable.bg_poster_loading_failed)
                        .scale(coil.size.Scale.FILL)
                        .crossfade(750)
                        .allowHardware(false)
                        .allowConversionToBitmap(true)
                        .listener(object : coil.request.ImageRequest.Listener {
                            // The postponed enter transition is released on both success and
                            // error, so a failed poster load never leaves the screen waiting to
                            // appear.
                            override fun onSuccess(request: coil.request.ImageRequest, result: coil.request.SuccessResult) {
                                super.onSuccess(request, result)
                                try {
                                    startPostponedEnterTransition()
                                } catch (_: Exception) {
                                }
                            }

                            override fun onError(request: coil.request.ImageRequest, result: coil.request.ErrorResult) {
                                super.onError(request, result)
                                try {
                                    startPostponedEnterTransition()
                                } catch (_: Exception) {
                                }
                            }
                        })
                        .build()
                    // The request only runs once handed to the loader; building it alone does
                    // nothing.
                    imageLoader.enqueue(request)
                }
            }
        } catch (_: Exception) {
        }
    }

    companion object {
        private fun focusRelatedMovies(activity: MoviesInfoActivity) {
            activity.binding?.let { b ->
                if (b.rvRelatedMovies != null) {
                    b.rvRelatedMovies.requestFocus()
                }
            }

        }
    }

    /**
     * The scale animates from the view's current scaleX to the target over 300 ms.
     */
    private fun performScaleXAnimation(scale: Float, view: View) {
        val anim = ObjectAnimator.ofFloat(view, "scaleX", scale)
        anim.duration = 300
        anim.start()
    }

    private fun performScaleYAnimation(scale: Float, view: View) {
        val anim = ObjectAnimator.ofFloat(view, "scaleY", scale)
        anim.duration = 300
        anim.start()
    }

    // Animation and UI state variables
    private var constraintSetMain = ConstraintSet()
    private var constraintSetCastAndCrew = ConstraintSet()
    private var isActive: Boolean = false

    private fun screenNo1_dpadUP() {
        try {
            // Moving up from the cast-and-crew row returns to the main row, so the screen index
            // drops by one before the layout is switched back.
            screenNumber--
            Common.animationCompleteCallback(binding?.layout_2)

            // Applying the main constraint set restores the main layout; focus is then blocked on
            // both lists and reopened on the three action buttons so the D-pad cannot land in a
            // hidden row.
            constraintSetMain.applyTo(binding?.layout_2)
            Common.blockFocus(binding?.rvCastAndCrew)
            Common.blockFocus(binding?.rvRelatedMovies)
            Common.unBlockFocus(binding?.clWatchNow)
            Common.unBlockFocus(binding?.clWatchTrailer)
            Common.unBlockFocus(binding?.clAddToFav)
            // When the cast list has no adapter the cast row is hidden entirely and only the
            // related-movies label is shrunk; otherwise the cast label is shrunk and recoloured
            // instead.
            if ((binding?.rvCastAndCrew as? RecyclerView)?.adapter == null) {
                binding?.tvRelatedMovies?.startAnimation(zoom_out_4)
                binding?.rvCastAndCrew?.visibility = View.GONE
                binding?.tvCastAndCrew?.visibility = View.GONE
            } else {
                binding?.tvRelatedMovies?.clearAnimation()
                binding?.tvCastAndCrew?.startAnimation(zoom_out_4)
                binding?.tvCastAndCrew?.setTextColor(Common.getColorAccordingToTheme(this@MoviesInfoActivity, R.attr.blackAndWhiteText))
            }
            // Focus goes to Watch Now only after the buttons are unblocked, otherwise the request
            // would be refused.
            binding?.clWatchNow?.requestFocus()

            val animatorSet = AnimatorSet()

            // The top shadow fades from 1 to 0 while the cast label dims to 0.7, both over 300 ms.
            val animator = ObjectAnimator.ofFloat(binding?.viewParentTopShadow, "alpha", 1.0f, 0.0f)
            val animator2 = ObjectAnimator.ofFloat(binding?.tvCastAndCrew, "alpha", 1.0f, 0.7f)

            animatorSet.playTogether(
                animator,
                animator2
            )

            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The shadow is set GONE only after the fade ends, so it does not vanish
                    // before the animation is seen.
                    binding?.viewParentTopShadow?.visibility = View.GONE
                }

            })
            animatorSet.setDuration(300L)
            animatorSet.start()
        } catch (e: Exception) {
        }
    }


    private fun screenNo2_dpadUP() {
        try {
            // Moving up from the related-movies row lands on the cast-and-crew row, one screen
            // index lower.
            screenNumber--
            Common.animationCompleteCallback(binding?.layout_2)

            // The cast-and-crew constraint set is applied and only the cast list is left
            // focusable, so focus cannot escape to the buttons or related movies.
            constraintSetCastAndCrew.applyTo(binding?.layout_2)
            Common.unBlockFocus(binding?.rvCastAndCrew)
            Common.blockFocus(binding?.clWatchNow)
            Common.blockFocus(binding?.clWatchTrailer)
            Common.blockFocus(binding?.clAddToFav)
            Common.blockFocus(binding?.rvRelatedMovies)
            binding?.tvCastAndCrew?.startAnimation(zoom_in_4)
            binding?.tvCastAndCrew?.setTextColor(Common.getColorAccordingToTheme(this@MoviesInfoActivity, R.attr.blackAndWhiteText))
            // The related-movies label is shrunk while the cast label is enlarged, marking the
            // cast row as active.
            binding?.tvRelatedMovies?.startAnimation(zoom_out_4)
            binding?.tvRelatedMovies?.setTextColor(Common.getColorAccordingToTheme(this@MoviesInfoActivity, R.attr.blackAndWhiteText))
            binding?.rvCastAndCrew?.requestFocus()

            // The bottom shadow must be made visible before its alpha fade from 0 to 1, or the
            // fade would not be drawn.
            binding?.viewMainShadowBottomUp?.visibility = View.VISIBLE
            val animatorSet = AnimatorSet()
            val animator = ObjectAnimator.ofFloat(binding?.viewMainShadowBottomUp, "alpha", 0.0f, 1.0f)
            // The cast label brightens from 0.7 back to 1.0, reversing the dim applied when
            // leaving this row.
            val animator2 = ObjectAnimator.ofFloat(binding?.tvCastAndCrew, "alpha", 0.7f, 1.0f)

            animatorSet.playTogether(
                animator,
                animator2
            )
            animatorSet.setDuration(300L)
            animatorSet.start()
        } catch (e: Exception) {
        }
    }

    private fun setupClickListeners() {
        binding?.let { b ->
            b.clWatchNow?.setOnClickListener { view -> onWatchNowClick(this, view) }
            b.clAddToFav?.setOnClickListener { view -> onAddToFavClick(this, view) }
            b.clWatchTrailer?.setOnClickListener { view -> onWatchTrailerClick(this, view) }
        }
    }

    private fun onWatchNowClick(activity: MoviesInfoActivity, view: View) {
        // Playback is ignored until all movie info is loaded and the screen is active, so a press
        // during loading does nothing.
        if (!isAllInfoLoaded || !isActive) return

        // Only the two API types start playback; any other app type makes the click a no-op.
        when (currentAppType) {
            // Plain API playback passes an empty URL, leaving the player to build it from the
            // stream ID, type and extension.
            AppConst.TYPE_API -> {
                // API-based movie playback
                Common.playWithPlayerVOD(
                    activity.context, "",
                    activity.streamID,
                    activity.streamType,
                    activity.containerExtension,
                    activity.num,
                    activity.title,
                    "",
                    activity.duration,
                    "movie_info"
                )
            }

            // OneStream playback passes the URL received in the intent, which may be null if the
            // "url" extra was absent.
            AppConst.TYPE_ONESTREAM_API -> {
                // OneStream API playback with the movie URL
                Common.playWithPlayerVOD(
                    activity.context, "",
                    activity.streamID,
                    activity.streamType,
                    activity.containerExtension,
                    activity.num,
                    activity.title,
                    activity.movieURL,
                    activity.duration,
                    "movie_info"
                )
            }
        }

    }

}
