package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBTVShowsInfoCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBTrailerCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySeriesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchTVShowsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class SeriesInfoActivity : BaseActivity(), SearchTVShowsInterface, SeriesInterface {

    var context: Context? = null
    private var binding: ActivitySeriesInfoBinding? = null
    
    override fun onFinish() {
    }
    
    override fun getTrailerTVShows(callback: TMDBTrailerCallback?) {
    }
    
    override fun getTVShowsGenreAndDirector(callback: TMDBTVShowsInfoCallback?) {
    }
    
    fun getDefaultValue(): Int {
        return 0
    }


    // Scales focused items up and highlights the tagged action buttons; restores theme colours on focus loss
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        /**
         * Animates only scaleX from its current value, so a focus change during a running
         * animation starts from wherever the view is.
         */
        private fun performScaleXAnimation(scale: Float, view: View?) {
            val animator = ObjectAnimator.ofFloat(view, "scaleX", scale)
            // 300 ms per animation; the X and Y animators run side by side with the same duration,
            // so the scale stays uniform.
            animator.duration = 300L
            animator.start()
        }

        private fun performScaleYAnimation(scale: Float, view: View?) {
            val animator = ObjectAnimator.ofFloat(view, "scaleY", scale)
            animator.duration = 300L
            animator.start()
        }

        /**
         * Each branch on focus loss must undo exactly what the matching branch set on focus gain,
         * or a button keeps its white highlight after focus moves away.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                // 1.12f enlarges the focused view by 12%; focus loss returns it to 1f.
                performScaleXAnimation(1.12f, v)
                performScaleYAnimation(1.12f, v)

                // Matching uses the view's tag, so this listener can serve several buttons; a view
                // whose tag matches none of the three strings gets only the scale animation.
                if (v?.tag == "cl_watch_now") {
                    getBinding()?.tvSeasonEpisode?.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.white, null)
                    )
                    getBinding()?.ivWatchNow?.setColorFilter(
                        ResourcesCompat.getColor(resources, R.color.white, null),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                    // isSelected is set along with the colour, so the text shows its selected
                    // state while the button holds focus and drops it again on focus loss.
                    getBinding()?.tvWatchNow?.apply {
                        isSelected = true
                        setTextColor(
                            ResourcesCompat.getColor(resources, R.color.white, null)
                        )
                    }

                } else if (v?.tag == "cl_seasons") {
                    getBinding()?.ivSeasons?.setColorFilter(
                        ResourcesCompat.getColor(resources, R.color.white, null),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                    getBinding()?.ivSeasonsArrow?.setColorFilter(
                        ResourcesCompat.getColor(resources, R.color.white, null),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                    getBinding()?.tvSeasons?.apply {
                        isSelected = true
                        setTextColor(
                            ResourcesCompat.getColor(resources, R.color.white, null)
                        )
                    }

                } else if (v?.tag == "cl_add_to_fav") {
                    getBinding()?.tvAddToFav?.apply {
                        isSelected = true
                        setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                    }
                }

            } else {
                // The theme colour is looked up on each focus loss, not cached, so it follows the
                // theme in use at that moment.
                val defaultTextColor =
                    Common.getColorAccordingToTheme(context, R.attr.defaultTextColor)

                performScaleXAnimation(1f, v)
                performScaleYAnimation(1f, v)

                if (v?.tag == "cl_watch_now") {
                    getBinding()?.tvSeasonEpisode?.setTextColor(defaultTextColor)
                    // On focus gain the tint uses SRC_IN explicitly; this single-argument form
                    // relies on the platform default mode.
                    getBinding()?.ivWatchNow?.setColorFilter(defaultTextColor)

                    getBinding()?.tvWatchNow?.apply {
                        isSelected = false
                        setTextColor(defaultTextColor)
                    }

                } else if (v?.tag == "cl_seasons") {
                    getBinding()?.ivSeasons?.setColorFilter(defaultTextColor)
                    getBinding()?.ivSeasonsArrow?.setColorFilter(defaultTextColor)

                    getBinding()?.tvSeasons?.apply {
                        isSelected = false
                        setTextColor(defaultTextColor)
                    }

                } else if (v?.tag == "cl_add_to_fav") {
                    getBinding()?.tvAddToFav?.apply {
                        isSelected = false
                        setTextColor(defaultTextColor)
                    }

                }
            }
        }

    }

}
