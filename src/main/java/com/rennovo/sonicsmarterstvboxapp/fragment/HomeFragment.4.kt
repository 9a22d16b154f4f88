package com.rennovo.sonicsmarterstvboxapp.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.YouTubePlayerActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentHomeBinding
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import java.util.ArrayList

// Slider display, the trailer and watch-now click handling, the focus listeners and the indicator setup.
// Members used here and declared elsewhere in this class:
// private fun checkAdultStatus(model: RecentMoviesInfoModel): Boolean
// private fun showPasswordDialog()
// private fun watchNowButtonClickedForMovie(i: Int)
// private fun watchNowButtonClickedForSeries(i: Int)
// inner class OnFocusChangeAccountListenerMain : View.OnFocusChangeListener
class HomeFragment : Fragment(), CustomKeyboardCallbackListener {

    private lateinit var setSliderImages: ArrayList<RecentMoviesInfoModel>
    internal var binding: FragmentHomeBinding? = null
    private val posterAutoScrollTime = deffultSliderTime
    private lateinit var handler: Handler
    private var runnable: Runnable? = null
    private lateinit var youtubeTrailer: String
    private var slide_left: Animation? = null
    internal var contextt: Context? = null

    internal var selectedIndex:Int = 0
    private lateinit var selectedStreamType: String
    private var screenNumber = 0
    private var selectedPosition: Int = 0



    @SuppressLint("SetTextI18n")
    internal fun setSliderInfo(page: Int) {
        val movie = setSliderImages[page]

        binding?.sliderMovieTitle?.text = movie.name
        binding?.sliderMovieTitle?.visibility = View.VISIBLE

        if (movie.description != null && movie.description!!.isNotEmpty()) {
            binding?.sliderMovieDescription?.text = movie.description
        } else {
            // Blank lines keep the description block at a fixed height when there is no text, so
            // the layout below does not jump between slides.
            binding?.sliderMovieDescription?.text = " \n \n \n"
        }
        binding?.sliderMovieDescription?.visibility = View.VISIBLE

        binding?.sliderContainerRatingDuration?.visibility = View.VISIBLE
        binding?.sliderContainerGenreDirector?.visibility = View.VISIBLE

        if (movie.rating != null && !movie.rating.equals("")) {
            // A rating of exactly "0" is treated as no rating and hides the whole rating
            // container.
            if (movie.rating == "0") {
                binding?.containerSliderTvRating?.visibility = View.GONE
            } else {
                // A one-character rating gets ".0" appended so "7" displays as "7.0"; longer
                // values such as "7.5" are shown unchanged.
                if (movie.rating?.length == 1) {
                    binding?.sliderTvRating?.text = movie.rating + ".0"
                } else {
                    binding?.sliderTvRating?.text = movie.rating
                }
                binding?.containerSliderTvRating?.visibility = View.VISIBLE
            }
        } else {
            binding?.containerSliderTvRating?.visibility = View.GONE
        }

        // Only "movies" and "series" set the duration text; any other type leaves the previous
        // slide's duration in place.
        if (movie.type != null && movie.type.equals("movies")) {
            if (movie.duration != null && !movie.duration.equals("")) {
                binding?.sliderTvDuration?.text = movie.duration
                binding?.sliderTvDuration?.visibility = View.VISIBLE
            } else {
                binding?.sliderTvDuration?.visibility = View.GONE
            }
        } else {
            if (movie.type != null && movie.type.equals("series")) {
                // A null seasons count still shows the label, rendered as "null Seasons"; only an
                // explicit 0 hides it.
                if (movie.seasons == null || movie.seasons != 0) {
                    binding?.sliderTvDuration?.text = "${movie.seasons} Seasons"
                    binding?.sliderTvDuration?.visibility = View.VISIBLE
                } else {
                    binding?.sliderTvDuration?.visibility = View.GONE
                }
            }
        }

        if (movie.releaseDate != null && !movie.releaseDate.equals("")) {
            binding?.sliderTvReleaseDate?.text = movie.releaseDate
            binding?.sliderTvReleaseDate?.visibility = View.VISIBLE
        } else {
            binding?.sliderTvReleaseDate?.visibility = View.GONE
        }

        if (movie.genre != null && !movie.genre.equals("")) {
            binding?.sliderTvGenre?.text = movie.genre
            binding?.sliderTvGenre?.visibility = View.VISIBLE
            binding?.sliderTvGenreTitle?.visibility = View.VISIBLE
        } else {
            binding?.sliderTvGenre?.visibility = View.GONE
            binding?.sliderTvGenreTitle?.visibility = View.GONE
        }

        if (movie.director != null && !movie.director.equals("")) {
            binding?.sliderTvDirector?.text = movie.director
            binding?.sliderTvDirector?.visibility = View.VISIBLE
            binding?.sliderTvDirectorTitle?.visibility = View.VISIBLE
        } else {
            // The director and audio-quality views use INVISIBLE rather than GONE, so they keep
            // their space and neighbouring views do not shift.
            binding?.sliderTvDirector?.visibility = View.INVISIBLE
            binding?.sliderTvDirectorTitle?.visibility = View.INVISIBLE
        }

        if (movie.videoQualityName != null && !movie.videoQualityName.equals("")) {
            binding?.tvVideoQualityName?.text = movie.videoQualityName
            binding?.tvVideoQualityName?.visibility = View.VISIBLE
        } else {
            binding?.tvVideoQualityName?.visibility = View.GONE
        }

        if (movie.audioQualityName != null && !movie.audioQualityName.equals("")) {
            binding?.tvAudioQualityName?.text = movie.audioQualityName
            binding?.tvAudioQualityName?.visibility = View.VISIBLE
        } else {
            binding?.tvAudioQualityName?.visibility = View.INVISIBLE
        }

        // The slide-in animation is restarted on every page change; slide_left may be null, in
        // which case no animation plays.
        binding?.sliderMovieTitle?.startAnimation(slide_left)
        binding?.sliderMovieDescription?.startAnimation(slide_left)
        binding?.sliderContainerRatingDuration?.startAnimation(slide_left)
        binding?.sliderContainerGenreDirector?.startAnimation(slide_left)
        binding?.button?.startAnimation(slide_left)


        if (movie.youtubeTrailer != null && movie.youtubeTrailer!!.isNotEmpty()) {
            // The trailer id is stored in a field because the trailer click listener reads it
            // later; it is only set when the trailer button is made visible.
            youtubeTrailer = movie.youtubeTrailer!!
            binding?.buttonTrailer?.visibility = View.VISIBLE
            binding?.buttonTrailer?.startAnimation(slide_left)
        } else {
            binding?.buttonTrailer?.visibility = View.INVISIBLE
        }

        // On screen 1 focus moves to the watch-now button each time a slide is shown.
        if (screenNumber == 1) {
            binding?.button?.requestFocus()
        }

        // Each slide update re-posts the auto-scroll runnable, so the next advance is scheduled
        // only after this page is shown; with runnable still null the slider stays put.
        if (runnable != null)
            handler.postDelayed(runnable!!, posterAutoScrollTime.toLong())
    }

    private fun setupClickListener() {
        binding?.buttonTrailer?.setOnClickListener {
            startActivity(
                Intent(contextt, YouTubePlayerActivity::class.java).putExtra(
                    AppConst.YOUTUBE_TRAILER, youtubeTrailer
                )
            )
        }

        binding?.button?.setOnClickListener {
            try {
                if (setSliderImages.isNotEmpty()) {
                    // selectedIndex is treated as one-based here: the slider item shown is
                    // selectedIndex - 1, so a value of 0 throws and is swallowed by the catch
                    // below, leaving the click with no effect.
                    if (setSliderImages[selectedIndex - 1] != null) {
                        // Any type other than "movies", "movie" or "vod" is handled as a series,
                        // including a null type.
                        if (setSliderImages[selectedIndex - 1].type != "movies" && setSliderImages[selectedIndex - 1].type != "movie" && setSliderImages[selectedIndex - 1].type != "vod") {
                            // When the item needs the adult check, the position and stream type
                            // are stored first so the password dialog can resume the right action;
                            // otherwise playback starts directly.
                            if (checkAdultStatus(setSliderImages[selectedIndex - 1])) {
                                selectedPosition = selectedIndex - 1
                                selectedStreamType = "series"
                                showPasswordDialog()
                            } else {
                                watchNowButtonClickedForSeries(selectedIndex - 1)
                            }
                        } else {
                            if (checkAdultStatus(setSliderImages[selectedIndex - 1])) {
                                selectedPosition = selectedIndex - 1
                                selectedStreamType = "movie"
                                showPasswordDialog()
                            } else {
                                watchNowButtonClickedForMovie(selectedIndex - 1)
                            }
                        }
                    }
                }

            } catch (ex: Exception) {
            }
        }
    }


    private fun setupFocusChangeListeners() {
        binding?.button?.onFocusChangeListener = OnFocusChangeAccountListenerMain()
        binding?.buttonTrailer?.onFocusChangeListener = OnFocusChangeAccountListenerMain()
    }

    @SuppressLint("ResourceAsColor")
    private fun setupIndicators() {
        try {
            // Old dots are cleared before rebuilding so repeated calls do not append duplicates.
            binding?.indicatorGroup?.clearCheck()
            binding?.indicatorGroup?.removeAllViews()
        } catch (ex: Exception) {
        }

        // The dot size is used for both width and height and as the end margin, so dots are spaced
        // one dot-width apart.
        val dotsSize = resources.getDimensionPixelSize(R.dimen.sliderIndicatorSize)

        try {
            if (setSliderImages.isNotEmpty()) {
                for (i in 0 until setSliderImages.size) {
                    val radioButton = RadioButton(contextt)
                    val params = RadioGroup.LayoutParams(dotsSize, dotsSize)
                    params.marginEnd = dotsSize
                    radioButton.layoutParams = params
                    // Each dot's view id equals its slider index, letting the checked id map
                    // straight back to a page.
                    radioButton.id = i
                    radioButton.tag = "tag$i"
                    radioButton.gravity = Gravity.CENTER
                    radioButton.setButtonDrawable(R.drawable.selector_custom_radio_slider_home_fragment)
                    binding?.indicatorGroup?.addView(radioButton)
                }
                binding?.indicatorGroup?.visibility = View.VISIBLE
                // The first dot is checked so the indicator starts on page 0.
                binding?.indicatorGroup?.check(binding?.indicatorGroup?.getChildAt(0)?.id!!)
            } else {
                binding?.indicatorGroup?.removeAllViews()
                binding?.indicatorGroup?.visibility = View.GONE
            }
        } catch (ex: Exception) {
        }
    }

}
