package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.R.attr
import com.rennovo.sonicsmarterstvboxapp.adapter.CastAndCrewAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesEpisodesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySeriesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchTVShowsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface
import com.rennovo.sonicsmarterstvboxapp.utils.Common

// Series detail screen. The private handlers below move focus and run the zoom and fade
// animations between the episodes, cast and related-series sections.
class SeriesInfoActivity : BaseActivity(), SearchTVShowsInterface,
    SeriesInterface {
    private var binding: ActivitySeriesInfoBinding? = null
    private var screenNumber = 0
    private var zoom_in_4: Animation? = null;
    private var zoom_out_4: Animation? = null;
    private var constraintSetMain = ConstraintSet()
    private var constraintSetEpisodes = ConstraintSet()
    private var constraintSetRelatedMovies = ConstraintSet()
    private var adapterEpisodes: SeriesEpisodesAdapter? = null
    private var adapterCastAndCrew: CastAndCrewAdapter? = null

    private fun screenNo1_dpadUP() {
        try {
            // Moving up from the first section returns to the top screen. The main constraint set
            // is re-applied, only the three top buttons keep focus, and all three lists are
            // blocked.
            screenNumber--
            Common.animationCompleteCallback(binding?.layout)
            // The constraint set is applied after the animation callback is registered on the root
            // layout, so the layout change is animated and not a jump.
            constraintSetMain.applyTo(binding?.layout)
            Common.unBlockFocus(binding!!.clWatchNow)
            Common.unBlockFocus(binding!!.clSeasons)
            Common.unBlockFocus(binding!!.clAddToFav)

            Common.blockFocus(binding!!.rvEpisodes)
            Common.blockFocus(binding!!.rvCastAndCrew)
            Common.blockFocus(binding!!.rvRelatedSeries)

            // The season/episode label is shown only when it has text. Every screen change repeats
            // this check, because applying a constraint set can change its visibility.
            if (!binding!!.tvSeasonEpisode.text.isNullOrEmpty()) {
                binding!!.tvSeasonEpisode.visibility = View.VISIBLE
            } else {
                binding!!.tvSeasonEpisode.visibility = View.GONE
            }

            // The title that fades out depends on which lists have adapters. Sections with no data
            // are hidden so they take no space on the top screen.
            if (adapterEpisodes != null) {

                if (adapterCastAndCrew != null) {
                    binding!!.tvCastAndCrew.clearAnimation()
                    binding!!.tvEpisodes.startAnimation(zoom_out_4);
                    binding!!.tvEpisodes.setTextColor(
                        Common.getColorAccordingToTheme(
                            this,
                            attr.blackAndWhiteText
                        )
                    )
                    binding!!.clWatchNow.requestFocus()
                    // The section title dims to 70% alpha over 300 ms, which marks it as no longer
                    // selected.
                    val scaleDown = ObjectAnimator.ofFloat(binding!!.tvEpisodes, "alpha", 1f, 0.7f)
                    scaleDown.duration = 300
                    scaleDown.start()

                } else {
                    // When there is no cast-and-crew adapter, both its title and its list are
                    // hidden.
                    binding!!.rvCastAndCrew.visibility = View.GONE
                    binding!!.tvCastAndCrew.visibility = View.GONE
                    binding!!.tvEpisodes.startAnimation(zoom_out_4);
                    val scaleDown = ObjectAnimator.ofFloat(binding!!.tvEpisodes, "alpha", 1f, 0.7f)
                    scaleDown.duration = 300
                    scaleDown.start()
                    binding!!.clWatchNow.requestFocus()

                }
            } else {
                // When there are no episodes, the cast-and-crew title takes the first-section role
                // and is the one that zooms out and dims.
                binding!!.rvEpisodes.visibility = View.GONE
                binding!!.tvEpisodes.visibility = View.GONE
                binding!!.tvCastAndCrew.startAnimation(zoom_out_4);

                val scaleDown = ObjectAnimator.ofFloat(binding!!.tvCastAndCrew, "alpha", 1f, 0.7f)
                scaleDown.duration = 300
                scaleDown.start()
                binding!!.clWatchNow.requestFocus()

            }

        } catch (ed: Exception) {

        }
    }

    private fun screenNo2_dpadDown() {
        try {
            // Moving down to the related-series section blocks focus everywhere except
            // rvRelatedSeries. This keeps the D-pad from jumping back to hidden or inactive rows.
            screenNumber++
            Common.animationCompleteCallback(binding?.layout)
            constraintSetRelatedMovies.applyTo(binding?.layout)
            Common.blockFocus(binding!!.clWatchNow)
            Common.blockFocus(binding!!.clSeasons)
            Common.blockFocus(binding!!.clAddToFav)

            Common.blockFocus(binding!!.rvEpisodes)
            Common.blockFocus(binding!!.rvCastAndCrew)
            Common.unBlockFocus(binding!!.rvRelatedSeries)
            binding!!.tvRelatedMovies.startAnimation(zoom_in_4);
            binding!!.tvRelatedMovies.setTextColor(
                Common.getColorAccordingToTheme(
                    this,
                    attr.blackAndWhiteText
                )
            )

            binding!!.tvCastAndCrew.startAnimation(zoom_out_4);
            binding!!.tvCastAndCrew.setTextColor(
                Common.getColorAccordingToTheme(
                    this,
                    attr.blackAndWhiteText
                )
            )

            // Focus is requested only after rvRelatedSeries is unblocked. If it ran earlier, the
            // request could fail while the list still blocks focus.
            binding!!.rvRelatedSeries.requestFocus()

            if (!binding!!.tvSeasonEpisode.text.isNullOrEmpty()) {
                binding!!.tvSeasonEpisode.visibility = View.VISIBLE
            } else {
                binding!!.tvSeasonEpisode.visibility = View.GONE
            }
            // Create ObjectAnimators for tvCastAndCrew, tvRelatedMovies and the bottom shadow
            val alphaAnimation1 =
                ObjectAnimator.ofFloat(binding!!.tvCastAndCrew, "alpha", 1f, 0.7f)
            val alphaAnimation2 =
                ObjectAnimator.ofFloat(binding!!.tvRelatedMovies, "alpha", 0.7f, 1f)
            // The bottom shadow fades fully out (1 to 0) while the titles swap emphasis, and all
            // three animations share the 300 ms duration.
            val alphaAnimationOverlay =
                ObjectAnimator.ofFloat(binding!!.viewMainShadowBottomUp, "alpha", 1f, 0f)
            // Create an AnimatorSet and add the animations to it
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(alphaAnimation1, alphaAnimation2, alphaAnimationOverlay)
            // Set the duration for the animation set
            animatorSet.duration = 300 // Duration in milliseconds

            // Start the animation set
            animatorSet.start()

        } catch (ed: Exception) {

        }
    }

    private fun screenNo2_dpadUP() {
        try {
            // Moving up from related series back to episodes unblocks only rvEpisodes. Any
            // leftover animation on the related-series title is cleared first.
            screenNumber--
            Common.animationCompleteCallback(binding?.layout)
            constraintSetEpisodes.applyTo(binding?.layout)
            Common.blockFocus(binding!!.clWatchNow)
            Common.blockFocus(binding!!.clSeasons)
            Common.blockFocus(binding!!.clAddToFav)

            Common.unBlockFocus(binding!!.rvEpisodes)
            Common.blockFocus(binding!!.rvCastAndCrew)
            Common.blockFocus(binding!!.rvRelatedSeries)
            if (!binding!!.tvSeasonEpisode.text.isNullOrEmpty()) {
                binding!!.tvSeasonEpisode.visibility = View.VISIBLE
            } else {
                binding!!.tvSeasonEpisode.visibility = View.GONE
            }

            binding!!.tvRelatedMovies.clearAnimation()
            binding!!.tvEpisodes.startAnimation(zoom_in_4);
            binding!!.tvEpisodes.setTextColor(
                Common.getColorAccordingToTheme(
                    this,
                    attr.blackAndWhiteText
                )
            )

            // When rvCastAndCrew has no adapter, the cast section is collapsed and the episodes
            // title brightens to full alpha (0.7 to 1) by itself.
            if (binding!!.rvCastAndCrew.adapter == null) {
                // Without the cast-and-crew section, this step becomes the bottom of the episodes
                // screen, so screenNumber is set to 1 here.
                screenNumber = 1
                binding!!.tvCastAndCrew.visibility = View.GONE
                binding!!.rvCastAndCrew.visibility = View.GONE
                binding!!.rvEpisodes.requestFocus()
                val scaleDown = ObjectAnimator.ofFloat(binding!!.tvEpisodes, "alpha", 0.7f,  1f)
                scaleDown.duration = 300
                scaleDown.start()

            } else {
                binding!!.tvCastAndCrew.startAnimation(zoom_out_4);
                if (adapterEpisodes == null) {
                    // Cast-and-crew is present but there are no episodes, so this step goes
                    // straight on to the top screen. Note that screenNo1_dpadUP decrements
                    // screenNumber again.
                    screenNo1_dpadUP()
                } else {
                    binding!!.tvCastAndCrew.setTextColor(
                        Common.getColorAccordingToTheme(
                            this,
                            attr.blackAndWhiteText
                        )
                    )
                    binding!!.rvEpisodes.requestFocus()

                    // Create ObjectAnimators for tvCastAndCrew and tvEpisodes
                    val alphaAnimation1 =
                        ObjectAnimator.ofFloat(binding!!.tvCastAndCrew, "alpha", 1f, 0.7f)
                    // The cast title dims while the episodes title brightens, so exactly one
                    // section title appears highlighted.
                    val alphaAnimation2 = ObjectAnimator.ofFloat(binding!!.tvEpisodes, "alpha", 0.7f, 1f)

                    // Create an AnimatorSet and add the animations to it
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(alphaAnimation1, alphaAnimation2)
                    // Set the duration for the animation set
                    animatorSet.duration = 300 // Duration in milliseconds

                    // Start the animation set
                    animatorSet.start()
                }
            }
        } catch (ed: Exception) {

        }
    }



}
