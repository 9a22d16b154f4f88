package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintSet
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.adapter.CastAndCrewAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesEpisodesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySeriesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchTVShowsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface
import com.rennovo.sonicsmarterstvboxapp.utils.Common

// Handles the screen changes made when the D-pad moves down between the episodes,
// cast and related-series areas.
class SeriesInfoActivity : BaseActivity(), SearchTVShowsInterface, SeriesInterface {
    private var binding: ActivitySeriesInfoBinding? = null

    private var adapterEpisodes: SeriesEpisodesAdapter? = null
    private var adapterCastAndCrew: CastAndCrewAdapter? = null
    private var screenNumber: Int = 0

    private var zoom_in_4: Animation? = null
    private var zoom_out_4: Animation? = null

    /**
     * Each ConstraintSet holds the layout for one focus area. The matching set's c() is called on
     * mainLayout before focus moves, so the layout changes before the new list takes focus.
     */
    private var constraintSetEpisodes = ConstraintSet()
    private var constraintSetCastAndCrew = ConstraintSet()
    private var constraintSetRelatedMovies = ConstraintSet()
    /**
     * Moves focus one step down from the top screen (0). The next area is chosen from which
     * adapters exist: episodes first, then cast and crew, then related series. screenNumber ends
     * at 1 when episodes or related series take focus, or 2 when cast and crew does.
     */
    private fun screenNo0_dpadDown() {
        try {
            screenNumber += 1
            // This is registered before the constraint change that follows, so it runs for the
            // layout transition that change starts.
            Common.animationCompleteCallback(binding?.mainLayout)
            // Any exception in these transitions is caught and ignored. If it happens partway,
            // screenNumber may already be incremented while the layout and focus stay unchanged.
            constraintSetEpisodes.applyTo(binding?.mainLayout)
            // Focus is blocked on every area except the one being entered, so D-pad moves cannot
            // leave the active list.
            Common.blockFocus(binding?.clWatchNow)
            Common.blockFocus(binding?.clSeasons)
            Common.blockFocus(binding?.clAddToFav)

            Common.unBlockFocus(binding?.rvEpisodes)
            Common.blockFocus(binding?.rvCastAndCrew)
            Common.blockFocus(binding?.rvRelatedSeries)

            // The season/episode label shows only when it has text. An empty or null text hides
            // it, so it takes no space in the new layout.
            if (binding?.tvSeasonEpisode?.text.isNullOrEmpty()) {
                binding?.tvSeasonEpisode?.visibility = View.GONE
            } else {
                binding?.tvSeasonEpisode?.visibility = View.VISIBLE
            }


            if (adapterEpisodes == null) {
                binding?.rvEpisodes?.visibility = View.GONE
                binding?.tvEpisodes?.visibility = View.GONE
                if (adapterCastAndCrew == null) {
                    binding?.tvCastAndCrew?.visibility = View.GONE
                    binding?.rvCastAndCrew?.visibility = View.GONE
                    Common.unBlockFocus(binding?.rvRelatedSeries)

                    // Only related series is left. The bottom shadow fades out (alpha 1.0 to 0.0)
                    // while the title rises to full opacity.
                    binding?.tvRelatedMovies?.startAnimation(zoom_in_4)
                    val set = AnimatorSet()
                    set.playTogether(
                        ObjectAnimator.ofFloat(binding?.tvRelatedMovies, "alpha", 0.7f, 1.0f),
                        ObjectAnimator.ofFloat(binding?.viewMainShadowBottomUp, "alpha", 1.0f, 0.0f)
                    )
                    // All these transitions last 300 ms. Titles move between 0.7 alpha (inactive)
                    // and 1.0 (active).
                    set.duration = 300
                    set.start()

                    binding?.rvRelatedSeries?.requestFocus()
                } else {
                    Common.unBlockFocus(binding?.rvCastAndCrew)
                    // This second increment skips the episodes step. It leaves screenNumber at 2,
                    // so the next D-pad down starts from cast and crew.
                    screenNumber += 1
                    binding?.tvCastAndCrew?.startAnimation(zoom_in_4)
                    binding?.rvCastAndCrew?.requestFocus()
                    val set = AnimatorSet()
                    set.playTogether(
                        ObjectAnimator.ofFloat(binding?.tvCastAndCrew, "alpha", 0.7f, 1.0f),
                    )
                    set.duration = 300
                    set.start()
                }
            } else {
                if (adapterCastAndCrew == null) {
                    binding?.tvCastAndCrew?.visibility = View.GONE
                    binding?.rvCastAndCrew?.visibility = View.GONE
                    binding?.tvEpisodes?.startAnimation(zoom_in_4)
                    binding?.tvEpisodes?.setTextColor(
                        Common.getColorAccordingToTheme(
                            this,
                            AppResources.attr.blackAndWhiteText
                        )
                    )
                    binding?.rvEpisodes?.requestFocus()
                    val animation1: ObjectAnimator =
                        ObjectAnimator.ofFloat(binding?.tvEpisodes, "alpha", 0.7f, 1.0f)
                    animation1.duration = 300
                    animation1.start()
                } else {
                    binding?.tvEpisodes?.startAnimation(zoom_in_4)
                    binding?.tvEpisodes?.setTextColor(
                        Common.getColorAccordingToTheme(
                            this,
                            AppResources.attr.blackAndWhiteText
                        )
                    )
                    binding?.rvEpisodes?.requestFocus()

                    val set = AnimatorSet()
                    // The title losing focus dims to 0.7 while the one gaining it rises to 1.0,
                    // both in one AnimatorSet, so the two fades run together.
                    set.playTogether(
                        ObjectAnimator.ofFloat(binding?.tvCastAndCrew, "alpha", 1.0f, 0.7f),
                        ObjectAnimator.ofFloat(binding?.tvEpisodes, "alpha", 0.7f, 1.0f),
                    )
                    set.duration = 300
                    set.start()
                }

            }

        } catch (_: Exception) {
        }
    }

    /**
     * Moves focus down from the episodes screen (1). It checks rvCastAndCrew.adapter, not the
     * adapterCastAndCrew field, so only an adapter attached to the list counts.
     */
    private fun screenNo1_dpadDown() {
        try {
            // With no cast list, focus jumps straight to related series, and the cast title and
            // list are hidden.
            if (binding?.rvCastAndCrew?.adapter == null) {
                // This is set to 2 directly, not incremented, so the counter stays in step
                // whichever branch runs.
                screenNumber = 2
                Common.animationCompleteCallback(binding?.mainLayout)
                constraintSetRelatedMovies.applyTo(binding?.mainLayout)
                binding?.tvCastAndCrew?.visibility = View.GONE
                binding?.rvCastAndCrew?.visibility = View.GONE

                Common.blockFocus(binding?.clWatchNow)
                Common.blockFocus(binding?.clSeasons)
                Common.blockFocus(binding?.clAddToFav)
                Common.blockFocus(binding?.rvEpisodes)
                Common.blockFocus(binding?.rvCastAndCrew)
                Common.unBlockFocus(binding?.rvRelatedSeries)

                if (binding?.tvSeasonEpisode?.text.isNullOrEmpty()) {
                    binding?.tvSeasonEpisode?.visibility = View.GONE
                } else {
                    binding?.tvSeasonEpisode?.visibility = View.VISIBLE
                }
                binding?.tvRelatedMovies?.startAnimation(zoom_in_4)
                binding?.tvRelatedMovies?.setTextColor(
                    Common.getColorAccordingToTheme(
                        this,
                        AppResources.attr.blackAndWhiteText
                    )
                )
                binding?.rvRelatedSeries?.requestFocus()

                val set = AnimatorSet()
                set.playTogether(
                    ObjectAnimator.ofFloat(binding?.tvRelatedMovies, "alpha", 0.7f, 1.0f),
                    ObjectAnimator.ofFloat(binding?.viewMainShadowBottomUp, "alpha", 1.0f, 0.0f)
                )
                set.duration = 300
                set.start()

            } else {
                screenNumber += 1
                Common.animationCompleteCallback(binding?.mainLayout)
                constraintSetCastAndCrew.applyTo(binding?.mainLayout)

                Common.blockFocus(binding?.clWatchNow)
                Common.blockFocus(binding?.clSeasons)
                Common.blockFocus(binding?.clAddToFav)
                Common.blockFocus(binding?.rvEpisodes)
                Common.unBlockFocus(binding?.rvCastAndCrew)
                Common.blockFocus(binding?.rvRelatedSeries)

                binding?.tvCastAndCrew?.startAnimation(zoom_in_4)
                binding?.tvCastAndCrew?.setTextColor(
                    Common.getColorAccordingToTheme(
                        this,
                        AppResources.attr.blackAndWhiteText
                    )
                )


                // The episodes title zooms out as cast and crew zooms in. Its colour is still set
                // to the same theme colour, and it shows as inactive only through its 0.7 alpha.
                binding?.tvEpisodes?.startAnimation(zoom_out_4)
                binding?.tvEpisodes?.setTextColor(
                    Common.getColorAccordingToTheme(
                        this,
                        AppResources.attr.blackAndWhiteText
                    )
                )
                // Focus is requested after unBlockFocus on rvCastAndCrew, because the request
                // would not reach a blocked view.
                binding?.rvCastAndCrew?.requestFocus()
                if (binding?.tvSeasonEpisode?.text.isNullOrEmpty()) {
                    binding?.tvSeasonEpisode?.visibility = View.GONE
                } else {
                    binding?.tvSeasonEpisode?.visibility = View.VISIBLE
                }
                val set = AnimatorSet()
                set.playTogether(
                    ObjectAnimator.ofFloat(binding?.tvEpisodes, "alpha", 1.0f, 0.7f),
                    ObjectAnimator.ofFloat(binding?.tvCastAndCrew, "alpha", 0.7f, 1.0f)
                )
                set.duration = 300
                set.start()


            }

        } catch (_: Exception) {
        }
    }

}
