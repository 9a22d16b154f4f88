package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.ContinueWatchingMoviesSeriesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.TopPicksAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentHomeBinding
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Home screen fragment: drives the hero slider, the top picks row and the continue watching row
 * from the view model of the hosting DashboardTVActivity.
 */
class HomeFragment : Fragment(), CustomKeyboardCallbackListener {
    var binding: FragmentHomeBinding? = null

    var selectedIndex = 0
    private var handler: Handler = Handler(Looper.getMainLooper())
    private var setSliderImages: java.util.ArrayList<RecentMoviesInfoModel> = java.util.ArrayList()

    private var screenNumber = 1

    private var zoom_out_4 : Animation? =null
    private lateinit var adapterRecentlyAdded : TopPicksAdapter
    var adapterContinueWatchingMovies: ContinueWatchingMoviesSeriesAdapter? = null

    private var layoutManagerRecentlyAdded : RecyclerView.LayoutManager? =null
    private  var runnable: Runnable? = null
    var contextt: Context? =null
    private fun nextSlide() {
        // Pending slide callbacks are cancelled first, so only one queued run of the runnable
        // exists after the post.
        stopSliderHandler()
        runnable?.let {
            handler.post(it)
        }

    }

    private fun previousSlide() {
        // Moves the index back by two before reposting the slide runnable; nextSlide reposts
        // without touching the index, so the runnable's own index handling decides which slide
        // ends up shown.
        selectedIndex -= 2
        stopSliderHandler()
        runnable?.let {
            handler.post(it)
        }

    }

    /**
     * Each emission replaces the slider contents completely: the index returns to 0 and the old
     * list is cleared before anything is added, so a shorter list can never leave stale slides
     * behind.
     */
    private fun observeHomeSliderList(){
        (contextt as DashboardTVActivity).viewModelClass.homeSliderList.observe(viewLifecycleOwner
        ) { it:ArrayList<RecentMoviesInfoModel>? ->
            selectedIndex = 0
            setSliderImages.clear() // Clear old data
            resetSliderInfoParams()

            // A null list and an empty list are treated the same: the text, indicators and buttons
            // are hidden and the indicator views are removed.
            if (!it.isNullOrEmpty()) {
                // ✅ Show the view if data exists
                setSliderImages.addAll(it)
                binding?.apply {
                    containerSliderText.visibility=View.VISIBLE

                    indicatorGroup.visibility=View.VISIBLE
                    buttonContainer.visibility=View.VISIBLE
                }
                // Indicators are built only after the new items are in setSliderImages, so their
                // count matches the list.
                setupIndicators()

            } else {
                // ❌ Hide the view if list is empty or null
                binding?.apply {
                    containerSliderText.visibility=View.GONE
                    indicatorGroup.removeAllViews()
                    indicatorGroup.visibility=View.GONE
                    buttonContainer.visibility=View.GONE
                }
            }


        }
    }
    /**
     * Shows the heading and the row only when the emitted list has items; the adapter receives the
     * list in both cases, so an empty emission also empties the row.
     */
    private fun observeRecyclerviewTopAdded(){
        (contextt as DashboardTVActivity).viewModelClass.recenttlyAddedVODList.observe(viewLifecycleOwner
        ) {
            if(!it.isNullOrEmpty()){
                binding?.tvTopPicks?.text=getString(AppResources.string.top_picks_for_you)
                binding?.tvTopPicks?.visibility=View.VISIBLE

                binding?.rvTopAdded?.visibility=View.VISIBLE
            }
            else{
                binding?.tvTopPicks?.text=""
                binding?.tvTopPicks?.visibility=View.GONE

                binding?.rvTopAdded?.visibility=View.GONE

            }
            // update recyclerview data.
            adapterRecentlyAdded.updateDataSet(it!!)

        }


    }
    /**
     * The adapter starts with an empty list and is filled later by observeRecyclerviewTopAdded, so
     * this must run before that observer first fires.
     */
    private fun recentlyAddedAdapterSet() {
        adapterRecentlyAdded = TopPicksAdapter(contextt!!,
            java.util.ArrayList(),
            binding?.imageView2,
            -1,
            lifecycleScope,
            Common.getRepo()
        )
        if (binding?.rvTopAdded != null) {
            binding?.rvTopAdded?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
                override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                    // Lays out extra items worth half the row width before the focused item, so
                    // items to its left are already bound when focus moves back; no extra space is
                    // reserved after it.
                    return binding?.rvTopAdded?.width!! / 2
                }

                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                    return 0
                }
            })
            val spacingInDp = Common.convertPixeltoDp(35, requireContext())  // Convert 35px spacing to dp

            // Aligns the focused item to the minimum edge, offset by the converted spacing, at
            // 0.45 of the parent's size.
            val dpadItemDecor = ParentAlignment(
                ParentAlignment.Edge.MIN, spacingInDp, 0.45f, true, false)
            binding?.rvTopAdded?.setParentAlignment(dpadItemDecor, true)
            val linearInterpolator = LinearInterpolator()
            binding?.rvTopAdded?.setSmoothScrollBehavior(
                object : DpadRecyclerView.SmoothScrollByBehavior {
                    // Every smooth scroll takes 20000 ms at a constant speed, whatever the
                    // distance dx or dy.
                    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int = 20000

                    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator =
                        linearInterpolator
                })
            binding?.rvTopAdded?.setHasFixedSize(true)
            binding?.rvTopAdded?.setFocusOutAllowed(false, false)
            // Without an item animator, updateDataSet changes appear at once, with no change
            // animations.
            binding?.rvTopAdded?.itemAnimator=null
            // Acts on whatever adapter is attached before the assignment below; if none is
            // attached yet, nothing happens.
            binding?.rvTopAdded?.adapter.run {
                this?.setHasStableIds(true)
            }
            binding?.rvTopAdded?.adapter = adapterRecentlyAdded

            binding?.rvTopAdded?.addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
                override fun onLayoutCompleted(state: RecyclerView.State) {
                    // The layout manager reference is refreshed after every completed layout pass.
                    layoutManagerRecentlyAdded = binding?.rvTopAdded?.layoutManager
                }
            })
        }

    }

    /**
     * Empties the continue watching row for the current storage mode and hides its heading and
     * list.
     */
    fun removeContinueWatchingMoviesAndNotifyAdapter(){
        try {
            if (Common.getAppStoragePreferenceMode(contextt) ==
                AppConst.APP_STORAGE_PREF_MODE_FIREBASE
            ) {
                // In Firebase mode the shared AppConst.movieRecentList is cleared and that same
                // list is handed to the adapter; local mode passes a fresh empty list and leaves
                // the shared list as it is.
                AppConst.movieRecentList.clear()
                adapterContinueWatchingMovies?.updateDataSet(AppConst.movieRecentList)

            }
            else if (Common.getAppStoragePreferenceMode(contextt) ==
                AppConst.APP_STORAGE_PREF_MODE_LOCAL
            ) {
                adapterContinueWatchingMovies?.updateDataSet(ArrayList())
            }



            // The zoom-out animation starts just before the heading is set to GONE.
            binding?.tvContinueWatchingMovies?.startAnimation(zoom_out_4)

            binding?.tvContinueWatchingMovies?.visibility = View.GONE

            binding?.rvMainContent?.visibility = View.GONE

            // On screen 3 the hidden row no longer holds focus, so control is handed to the screen
            // 2 up-navigation.
            if (screenNumber == 3) {
                screenNo2_dpadUP(true)
            }
        }catch(e:Exception){
        }
    }

    companion object{

        /**
         * Loads the top pick poster into imageView2, sets the title, fades it in and requests
         * series details for the given id.
         */
        private fun loadTopPicksSeriesInfoPosterAndNameOneStream(
            fragment: HomeFragment,
            posterUrl: String?,
            name: String,
            id: String
        ) {
            // With custom backgrounds the poster loads with no placeholder colour; otherwise the
            // placeholder and error colour are black in night mode and white in day mode.
            if (AppConst.useCustomAppBackgrounds) {
                if (Common.getNightMode(fragment.contextt)) {
                    try {
                        Glide.with(fragment)
                            .load(posterUrl)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .addListener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean = false

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean = false
                            })
                            .into(fragment.binding?.imageView2!!)
                    } catch (_: Exception) {
                    }
                } else {
                    try {
                        Glide.with(fragment)
                            .load(posterUrl)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .addListener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean = false

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean = false
                            })
                            .into(fragment.binding?.imageView2!!)
                    } catch (_: Exception) {
                    }
                }

            } else {

                if (Common.getNightMode(fragment.contextt)) {
                    try {
                        Glide.with(fragment)
                            .load(posterUrl)
                            .placeholder(AppResources.color.black)
                            .error(AppResources.color.black)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .into(fragment.binding?.imageView2!!)
                    } catch (_: Exception) {
                    }
                } else {

                    try {

                        Glide.with(fragment)
                            .load(posterUrl)
                            .placeholder(AppResources.color.white)
                            .error(AppResources.color.white)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .into(fragment.binding?.imageView2!!)
                    } catch (_: Exception) {
                    }
                }
            }
            // The genre is cleared here and left empty; this method never fills it in.
            fragment.binding?.movieNameTopPics?.text = name
            fragment.binding?.movieGenreTopPics?.text = ""

            // Fades the title from alpha 0 to 1 over 1000 ms each time a pick is shown.
            val alphaOutFade =
                ObjectAnimator.ofFloat(fragment.binding?.movieNameTopPics, "alpha", 0f, 1f)
            alphaOutFade.duration = 1000
            alphaOutFade.addListener(object : AnimatorListenerAdapter() {})
            alphaOutFade.start()

            try {
                // Details are requested only when the fragment's context is a DashboardTVActivity;
                // in any other host this step is skipped.
                if (fragment.contextt is DashboardTVActivity) {
                    (fragment.contextt as DashboardTVActivity).fetchSeriesDetailsOneStreamAPI(id)
                }
            } catch (_: Exception) {

            }
        }
    }

}
