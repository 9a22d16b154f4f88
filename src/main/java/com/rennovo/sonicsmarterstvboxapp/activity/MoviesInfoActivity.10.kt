package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.callback.SearchTMDBMoviesCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBGenreCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBPersonInfoCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TMDBTrailerCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityMoviesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchMoviesInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.VodInterface
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.R

class MoviesInfoActivity : BaseActivity(), VodInterface, SearchMoviesInterface {

    /**
     * Stays null until assigned. All safe-call uses below then do nothing.
     */
    private var binding: ActivityMoviesInfoBinding? = null
    private var context: Context? = null

    /**
     * Left empty, so TMDB callbacks handed to this activity are never invoked.
     */
    override fun getGenre(callback: TMDBGenreCallback?) {}

    override fun getMovieInfo(callback: SearchTMDBMoviesCallback?) {}

    override fun getPerson(callback: TMDBPersonInfoCallback?) {}

    override fun getTrailer(callback: TMDBTrailerCallback?) {}

    override fun onFinish() {}

    /**
     * Always returns 0.
     */
    fun zero(): Int {
        return 0
    }

    // Scales the focused view and highlights the icon and label of the matching action
    inner class OnFocusChangeAccountListener() :
        View.OnFocusChangeListener {

        /**
         * Each call starts a new 300 ms animator from the current scale, so rapid focus changes
         * blend smoothly rather than jumping.
         */
        private fun performScaleXAnimation(scale: Float, view: View?) {
            val animator = ObjectAnimator.ofFloat(view, "scaleX", scale)
            animator.duration = 300L
            animator.start()
        }

        private fun performScaleYAnimation(scale: Float, view: View?) {
            val animator = ObjectAnimator.ofFloat(view, "scaleY", scale)
            animator.duration = 300L
            animator.start()
        }

        public override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Focus gain scales the view up to 1.12 and focus loss scales it back to 1.0, so both
            // branches must stay paired or views stay enlarged.
            if (hasFocus) {
                performScaleXAnimation(1.12f, v)
                performScaleYAnimation(1.12f, v)

                // The match is on the view's tag, not its id, so each action container needs the
                // exact tag string or no highlight is applied. A null view or tag matches nothing.
                if (v?.tag.equals("cl_watch_now")) {
                    binding?.ivWatchNow?.setColorFilter(
                        ResourcesCompat.getColor(
                            resources,
                            AppResources.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    binding?.tvWatchNow?.isSelected = true
                    binding?.tvWatchNow?.setTextColor(
                        ResourcesCompat.getColor(
                            binding!!.tvWatchNow.resources,
                            AppResources.color.white,
                            null
                        )
                    )
                } else if (v?.tag.equals("cl_watch_trailer")) {
                    binding?.ivWatchTrailer?.setColorFilter(
                        ResourcesCompat.getColor(
                            resources,
                            AppResources.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    binding?.tvWatchTrailer?.isSelected = true
                    binding?.tvWatchTrailer?.setTextColor(
                        ResourcesCompat.getColor(
                            binding!!.tvWatchTrailer.resources,
                            AppResources.color.white,
                            null
                        )
                    )
                } else if (v?.tag.equals("cl_add_to_fav")) {
                    // This branch has no icon tint, so its focus-loss branch restores only the
                    // text colour.
                    binding?.tvAddToFav?.isSelected = true

                    binding?.tvAddToFav?.setTextColor(
                        ResourcesCompat.getColor(
                            binding!!.tvAddToFav.resources,
                            AppResources.color.white,
                            null
                        )
                    )
                }
            } else {
                // The theme colour is read before any tag check, so it is fetched even when no tag
                // matches. It restores the text and icon colour that focus gain replaced with
                // white.
                val selectedTheme = Common.getColorAccordingToTheme(
                    context,
                    R.attr.textColor
                )
                performScaleXAnimation(1.0f, v)
                performScaleYAnimation(1.0f, v)

                if (v?.tag.equals("cl_watch_now")) {
                    binding?.tvWatchNow?.isSelected = false
                    binding?.tvWatchNow?.setTextColor(selectedTheme)
                    binding?.ivWatchNow?.setColorFilter(selectedTheme)

                } else if (v?.tag.equals("cl_watch_trailer")) {
                    binding?.tvWatchTrailer?.isSelected = false
                    binding?.tvWatchTrailer?.setTextColor(selectedTheme)
                    binding?.ivWatchTrailer?.setColorFilter(selectedTheme)

                } else if (v?.tag.equals("cl_add_to_fav")) {
                    binding?.tvAddToFav?.isSelected = false

                    binding?.tvAddToFav?.setTextColor(selectedTheme)

                }
            }
        }
    }

}
