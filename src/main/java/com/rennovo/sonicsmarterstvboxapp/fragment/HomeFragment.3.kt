package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rubensousa.dpadrecyclerview.DpadRecyclerView.SmoothScrollByBehavior
import com.rennovo.sonicsmarterstvboxapp.adapter.ContinueWatchingMoviesSeriesAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentHomeBinding
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.ArrayList

class HomeFragment : Fragment() , CustomKeyboardCallbackListener {

     var binding: FragmentHomeBinding? = null
     var contextt: Context? = null
     var adapterContinueWatchingSeries: ContinueWatchingMoviesSeriesAdapter? = null


     private var zoom_in: Animation? = null
     private var zoom_out_4: Animation? = null

     private val constraintSetEmptyHomeSlider = ConstraintSet()
     private var screenNumber: Int = 0
     private lateinit var setSliderImages: ArrayList<RecentMoviesInfoModel>




    /**
     * Empties the continue-watching series row and hides its title and list. Any exception is
     * swallowed, so a failure leaves the row as it was.
     */
    internal fun removeContinueWatchingSeriesAndNotifyAdapter() {
        try {
            if(Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE){
                AppConst.continueWatchingSeriesListFromFirebase.clear()
            }else if(Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_LOCAL){
                adapterContinueWatchingSeries?.updateDataSet(ArrayList())
            }

            // Both storage modes end here. The adapter gets the shared Firebase list, which in
            // Firebase mode was just cleared and so is empty.
            adapterContinueWatchingSeries?.updateDataSet(AppConst.continueWatchingSeriesListFromFirebase)
            // The title animates out before it is hidden, so the zoom-out starts on a view that is
            // still visible.
            binding?.tvContinueWatchingSeries?.startAnimation(zoom_out_4)
            binding?.tvContinueWatchingSeries?.visibility = View.GONE
            binding?.rvContinueWatchingSeries?.visibility = View.GONE
            // Only screens 3 and 4 move focus upward after the row disappears. Any other screen
            // number leaves focus where it is.
            if(screenNumber == 4){
                screenNo4_dpadUP(true)
            }else if(screenNumber == 3){
                screenNo2_dpadUP(true)
            }


        } catch (e: Exception) {
        }
    }

    private fun resetSliderInfoParams() {
        binding?.sliderMovieTitle?.text = ""
        binding?.sliderImageView1?.setImageResource(0)
        // Two blank lines are kept and the view is made INVISIBLE rather than GONE, so the
        // description still reserves its height and the slider layout does not shift.
        binding?.sliderMovieDescription?.text = "\n \n"
        binding?.sliderMovieDescription?.visibility = View.INVISIBLE
        binding?.containerSliderTvRating?.visibility = View.GONE
        binding?.sliderTvDuration?.visibility = View.GONE
        binding?.sliderTvReleaseDate?.text = ""
        binding?.sliderTvReleaseDate?.visibility = View.GONE
        binding?.sliderTvGenre?.text = ""
        binding?.sliderTvGenre?.visibility = View.GONE
        binding?.sliderTvGenreTitle?.visibility = View.GONE
        binding?.sliderTvDirector?.text = ""
        // The director views are INVISIBLE rather than GONE, which keeps their space in the
        // layout, unlike the genre views.
        binding?.sliderTvDirector?.visibility = View.INVISIBLE
        binding?.sliderTvDirectorTitle?.visibility = View.INVISIBLE
        binding?.tvVideoQualityName?.visibility = View.GONE
        binding?.tvAudioQualityName?.visibility = View.INVISIBLE
        binding?.buttonTrailer?.visibility = View.INVISIBLE
    }






    private fun setContinueWatchingMoviesRecyclerviewForFirstTime() {
        binding?.rvMainContent?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                // Extra layout space is added on the start side only, half the list width. For a
                // 1920 px wide list that is 960 px. The !! throws if the binding is already null.
                return binding?.rvMainContent?.width!! / 2
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })
        binding?.rvMainContent?.let {
            //ALIGN RECYCLERVIEW IN FRONT OF THE POINT I.E 35
            val alignPx = Common.convertPixeltoDp(35, requireContext())
            // Items align to the minimum edge at the 35 offset, and the 0.45 fraction places the
            // alignment point just before the horizontal middle.
            val windowAlignConstraints = ParentAlignment(
                ParentAlignment.Edge.MIN,
                alignPx,
                0.45f,
                true,
                false)
            binding?.rvMainContent?.setParentAlignment(windowAlignConstraints, true)


            val interpolator = LinearInterpolator()
            binding?.rvMainContent?.setSmoothScrollBehavior(object : SmoothScrollByBehavior {
                override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                    // UNDEFINED_DURATION lets RecyclerView derive the scroll time from the
                    // distance. The single linear interpolator is shared by every smooth scroll.
                    return RecyclerView.UNDEFINED_DURATION
                }

                override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                    return interpolator
                }
            })
            binding?.rvMainContent?.setFocusOutAllowed(false, false)
        }
    }
    private fun setContinueWatchingSeriesRecyclerviewForFirstTime() {
        binding?.rvContinueWatchingSeries?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                return binding?.rvContinueWatchingSeries?.width!! / 2
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })
        binding?.rvContinueWatchingSeries?.let {
            //ALIGN RECYCLERVIEW IN FRONT OF THE POINT I.E 35
            val alignPx = Common.convertPixeltoDp(35, requireContext())
            // This uses the same alignment as the movies row, so both rows line up when focus
            // moves between them.
            val windowAlignConstraints = ParentAlignment(
                ParentAlignment.Edge.MIN,
                alignPx,
                0.45f,
                true,
                false)
            binding?.rvContinueWatchingSeries?.setParentAlignment(windowAlignConstraints, true)


            val interpolator = LinearInterpolator()

            binding?.rvContinueWatchingSeries?.setSmoothScrollBehavior(object : SmoothScrollByBehavior {
                override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                    return RecyclerView.UNDEFINED_DURATION
                }

                override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                    return interpolator
                }
            })
            binding?.rvContinueWatchingSeries?.setFocusOutAllowed(false, false)
        }
    }


    private fun setEmptySliderConstraintSet() {
        try {
            constraintSetEmptyHomeSlider.applyTo(binding?.layout)
            // If setSliderImages was never initialised, reading it throws, and the catch block
            // skips the empty-slider setup.
            if (setSliderImages.isEmpty()) {
                binding?.containerSliderText?.visibility = View.GONE
                binding?.indicatorGroup?.visibility = View.GONE
                binding?.buttonContainer?.visibility = View.GONE


                binding?.tvTopPicks?.startAnimation(zoom_in)

                // Screen 1 marks the state where the slider has no images and its text, indicators
                // and buttons are hidden.
                screenNumber = 1
            }
        } catch (e: Exception) {
        }
    }





    /**
     * The first item is selected before focus is requested, so focus lands on position 0 and not
     * on the last remembered item.
     */
    private fun setFocusOnContinueWatchingRecyclerviewMoviesLambda16(context: HomeFragment) {
        context.binding?.rvMainContent?.setSelectedPosition(0)
        context.binding?.rvMainContent?.requestFocus()
    }
    private fun setFocusOnContinueWatchingRecyclerviewSeriesLambda17(context: HomeFragment) {
        context.binding?.rvContinueWatchingSeries?.setSelectedPosition(0)
        context.binding?.rvContinueWatchingSeries?.requestFocus()

    }





}
