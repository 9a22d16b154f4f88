package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLiveTvchannelPlayerIjkBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.ITrafficSpeedListener
import androidx.core.content.res.ResourcesCompat

// Activity holding its binding and an inner focus-change listener that animates and
// restyles a view according to its tag.
class LiveTVChannelPlayerActivityIJK : BaseActivity(), ITrafficSpeedListener {
    private var binding: ActivityLiveTvchannelPlayerIjkBinding? = null

    /**
     * The tag is read from the view passed in, while the background is set on v, the view whose
     * focus changed; they are usually the same view, but only `view` gets scaled.
     */
    inner class OnFocusChangeAccountListener(private val view: View?) : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Tags are compared as strings, so a view tagged with the number 1 instead of "1"
            // matches no branch and keeps its look on every focus change.
            if (hasFocus) {
                if (view != null && view.tag != null && view.tag == "1") {
                    // Tags "1", "2", "3" and "9" take the focused shadow and grow to 108%; losing
                    // focus puts back the plain shadow and scale 1.0.
                    v.setBackgroundResource(AppResources.drawable.icon_shadow_focused)
                    performScaleXAnimation(1.08f)
                    performScaleYAnimation(1.08f)
                    // The back panel is shown only while the tag "1" view holds focus and is
                    // hidden again when it loses focus.
                    binding?.layoutSmartersPlayerLiveIjk?.llBack?.visibility =
                        View.VISIBLE
                } else if (view != null && view.tag != null && view.tag == "2") {
                    v.setBackgroundResource(AppResources.drawable.icon_shadow_focused)
                    performScaleXAnimation(1.08f)
                    performScaleYAnimation(1.08f)
                    // The audio and subtitle panel follows the focus of the tag "2" view in the
                    // same way.
                    binding?.layoutSmartersPlayerLiveIjk?.llAudioSubtitleSettings?.visibility =
                        View.VISIBLE
                } else if (view != null && view.tag != null && view.tag == "3") {
                    v.setBackgroundResource(AppResources.drawable.icon_shadow_focused)
                    performScaleXAnimation(1.08f)
                    performScaleYAnimation(1.08f)
                } else if (view != null && view.tag != null && view.tag == "4") {
                    // Tags "4" to "7", "13", "14" and "44" only swap in the light shadow, with no
                    // scaling; on focus loss their background is cleared to null instead of
                    // restored.
                    v.background = ResourcesCompat.getDrawable(
                        resources,
                        AppResources.drawable.icon_shadow_light, null
                    )
                } else if (view != null && view.tag != null && view.tag == "5") {
                    v.background = ResourcesCompat.getDrawable(
                        resources,
                        AppResources.drawable.icon_shadow_light, null
                    )
                } else if (view != null && view.tag != null && view.tag == "6") {
                    v.background = ResourcesCompat.getDrawable(
                        resources,
                        AppResources.drawable.icon_shadow_light, null
                    )
                } else if (view != null && view.tag != null && view.tag == "7") {
                    v.background = ResourcesCompat.getDrawable(
                        resources,
                        AppResources.drawable.icon_shadow_light, null
                    )
                } else if (view != null && view.tag != null && view.tag == "8") {
                    // This tag keeps its current look.
                } else if (view != null && view.tag != null && view.tag == "9") {
                    v.setBackgroundResource(AppResources.drawable.icon_shadow_focused)
                    performScaleXAnimation(1.08f)
                    performScaleYAnimation(1.08f)
                } else if (view != null && view.tag != null && view.tag == "10") {
                    // This tag keeps its current look.
                } else if (view != null && view.tag != null && view.tag == "11") {
                    // This tag keeps its current look.
                } else if (view != null && view.tag != null && view.tag == "12") {
                    // This tag keeps its current look.
                } else if (view != null && view.tag != null && view.tag == "13") {
                    v.background = ResourcesCompat.getDrawable(
                        resources,
                        AppResources.drawable.icon_shadow_light, null
                    )
                } else if (view != null && view.tag != null && view.tag == "14") {
                    v.background = ResourcesCompat.getDrawable(
                        resources,
                        AppResources.drawable.icon_shadow_light, null
                    )
                } else if (view != null && view.tag != null && view.tag == "44") {
                    v.background = ResourcesCompat.getDrawable(
                        resources,
                        AppResources.drawable.icon_shadow_light, null
                    )
                }
            } else if (view != null && view.tag != null && view.tag == "1") {
                v.background = ResourcesCompat.getDrawable(
                    resources, AppResources.drawable.icon_shadow,
                    null
                )
                performScaleXAnimation(1.0f)
                performScaleYAnimation(1.0f)
                // hasFocus is always false in this branch, so performAlphaAnimation does nothing
                // here; it only animates when called with true.
                performAlphaAnimation(hasFocus)
                binding?.layoutSmartersPlayerLiveIjk?.llBack?.visibility =
                    View.GONE
            } else if (view != null && view.tag != null && view.tag == "2") {
                v.background = ResourcesCompat.getDrawable(
                    resources, AppResources.drawable.icon_shadow,
                    null
                )
                performScaleXAnimation(1.0f)
                performScaleYAnimation(1.0f)
                performAlphaAnimation(hasFocus)
                binding?.layoutSmartersPlayerLiveIjk?.llAudioSubtitleSettings?.visibility =
                    View.GONE
            } else if (view != null && view.tag != null && view.tag == "3") {
                v.background = ResourcesCompat.getDrawable(
                    resources, AppResources.drawable.icon_shadow,
                    null
                )
                performScaleXAnimation(1.0f)
                performScaleYAnimation(1.0f)
                performAlphaAnimation(hasFocus)
            } else if (view != null && view.tag != null && view.tag == "4") {
                v.background = null
            } else if (view != null && view.tag != null && view.tag == "5") {
                v.background = null
            } else if (view != null && view.tag != null && view.tag == "6") {
                v.background = null
            } else if (view != null && view.tag != null && view.tag == "7") {
                v.background = null
            } else if (view != null && view.tag != null && view.tag == "8") {
                // This tag keeps its current look.
            } else if (view != null && view.tag != null && view.tag == "9") {
                v.background = ResourcesCompat.getDrawable(
                    resources, AppResources.drawable.icon_shadow,
                    null
                )
                performScaleXAnimation(1.0f)
                performScaleYAnimation(1.0f)
                performAlphaAnimation(hasFocus)
            } else if (view != null && view.tag != null && view.tag == "10") {
                // This tag keeps its current look.
            } else if (view != null && view.tag != null && view.tag == "11") {
                // This tag keeps its current look.
            } else if (view != null && view.tag != null && view.tag == "12") {
                // This tag keeps its current look.
            } else if (view != null && view.tag != null && view.tag == "13") {
                v.background = null
            } else if (view != null && view.tag != null && view.tag == "14") {
                v.background = null
            } else if (view != null && view.tag != null && view.tag == "44") {
                v.background = null
            }
        }

        /**
         * Animates the held view, not v, to an absolute scale, so calling it again with the same
         * target leaves the size unchanged; with a null view the animator has no target and
         * nothing moves.
         */
        private fun performScaleXAnimation(scaleX: Float) {
            val scaleXAnimator =
                ObjectAnimator.ofFloat(view, "scaleX", scaleX)
            // The 150 ms duration is shared by every animation here, so growing and shrinking take
            // the same time.
            scaleXAnimator.duration = 150
            scaleXAnimator.start()
        }

        /**
         * Same as the X scale, on the Y axis; both run together so the view scales evenly.
         */
        private fun performScaleYAnimation(scaleY: Float) {
            val scaleXAnimator =
                ObjectAnimator.ofFloat(view, "scaleY", scaleY)
            scaleXAnimator.duration = 150
            scaleXAnimator.start()
        }

        /**
         * Only a true argument starts an animation, to alpha 0.6; false returns without touching
         * alpha.
         */
        private fun performAlphaAnimation(hasFocus: Boolean) {
            if (hasFocus) {
                // Inside this block hasFocus is already true, so alpha is always 0.6 and the 0.5
                // value is never used.
                val alpha = if (hasFocus) 0.6.toFloat() else 0.5.toFloat()
                val scaleXAnimator =
                    ObjectAnimator.ofFloat(view, "alpha", alpha)
                scaleXAnimator.duration = 150
                scaleXAnimator.start()
            }
        }
    }
}
