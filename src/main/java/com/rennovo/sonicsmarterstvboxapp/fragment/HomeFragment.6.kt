package com.rennovo.sonicsmarterstvboxapp.fragment

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.adapter.ContinueWatchingMoviesSeriesAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentHomeBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class HomeFragment : Fragment(), CustomKeyboardCallbackListener {
    var binding: FragmentHomeBinding? = null
    var contextt : Context? = null
    private var onCreate : Boolean = false
    private var blockDPAD : Boolean = false
    var adapterContinueWatchingMovies : ContinueWatchingMoviesSeriesAdapter? = null
    var adapterContinueWatchingSeries : ContinueWatchingMoviesSeriesAdapter? = null
    private var handlerMovieNameFade = Handler(Looper.getMainLooper())
    private var handlerSeriesInfo = Handler(Looper.getMainLooper())
    private var movieRecentlyWatchedListenerJob: Job? = null
    private var seriesRecentlyWatchedListenerJob: Job? = null
    private var MovieRecentlyWatchedValueEventListener: ValueEventListener? = null
    private var SeriesRecentlyWatchedValueEventListener: ValueEventListener? = null
    /**
     * Reverses the empty state: D-pad handling is unblocked and the slider, indicators, buttons
     * and top picks come back.
     */
    fun hideNoContentAvailable(){

        blockDPAD = false
        binding?.containerNoContent?.visibility = View.GONE
        binding?.containerSliderText?.visibility = View.VISIBLE
        binding?.indicatorGroup?.visibility = View.VISIBLE
        binding?.buttonContainer?.visibility = View.VISIBLE
        binding?.tvTopPicks?.visibility = View.VISIBLE

        // Continue watching titles are shown only for rows that have an adapter with at least one
        // item; empty rows stay as they were.
        if (binding?.rvMainContent?.adapter != null && binding?.rvMainContent?.adapter!!.itemCount > 0){
            binding?.tvContinueWatchingMovies?.text = getString(AppResources.string.continue_watching_movies)
            // A failure while showing the count is ignored so the title still becomes visible.
            try { showContinueWatchingMoviesSeriesCount("movie",(binding?.rvMainContent?.adapter?.itemCount) ?: 0) }catch (_:Exception){}
            binding?.tvContinueWatchingMovies?.visibility = View.VISIBLE
        }

        if (binding?.rvContinueWatchingSeries?.adapter != null && binding?.rvContinueWatchingSeries?.adapter!!.itemCount > 0){
            binding?.tvContinueWatchingSeries?.text = getString(AppResources.string.continue_watching_series)
            try { showContinueWatchingMoviesSeriesCount("series",(binding?.rvContinueWatchingSeries?.adapter?.itemCount) ?: 0) }catch (_:Exception){}
            binding?.tvContinueWatchingSeries?.visibility = View.VISIBLE
        }

    }
    fun initializeRecentlyWatchedMoviesSeriesEventListeners() {

        if (MovieRecentlyWatchedValueEventListener == null) {
            MovieRecentlyWatchedValueEventListener = object : ValueEventListener {

                override fun onDataChange(rootSnapshot: DataSnapshot) {
                    try {
                        // Stop the previous processing job before starting a new one
                        try {
                            // Cancelling before launching means a burst of snapshots leaves only
                            // the newest one being processed, so an older snapshot cannot
                            // overwrite a newer list.
                            movieRecentlyWatchedListenerJob?.cancel()
                            movieRecentlyWatchedListenerJob?.cancelChildren()
                        } catch (e: Exception) {}
                        // A missing node means the user has no recently watched movies, so the row
                        // is cleared instead of processed.
                        if (rootSnapshot.exists()) {
                            // The job is stored so the next onDataChange can cancel it; it runs in
                            // lifecycleScope, so it is also cancelled when the fragment's
                            // lifecycle is destroyed.
                            movieRecentlyWatchedListenerJob =
                                lifecycleScope.launch(Dispatchers.Main) {
                                    movieRecentlyWatchedDataChangeBlock(rootSnapshot,this@HomeFragment)
                                }
                        } else {
                            removeContinueWatchingMoviesAndNotifyAdapter()
                        }

                    } catch (_: Exception) {

                    }

                }

                // Database errors are ignored; the row keeps whatever it showed before.
                override fun onCancelled(error: DatabaseError) {
                }
            }
        }

        // Each listener is built once and reused; re-registering the same instance cannot create a
        // second listener object that would race on the job field.
        if (SeriesRecentlyWatchedValueEventListener == null) {

            SeriesRecentlyWatchedValueEventListener = object : ValueEventListener {

                override fun onDataChange(rootSnapshot: DataSnapshot) {
                    try {
                        // Stop the previous processing job before starting a new one
                        try {
                            seriesRecentlyWatchedListenerJob?.cancel()
                            seriesRecentlyWatchedListenerJob?.cancelChildren()
                        } catch (e: Exception) {}

                        // An absent snapshot is treated as an empty history, not as an error.
                        if (rootSnapshot.exists()) {
                            seriesRecentlyWatchedListenerJob =
                                lifecycleScope.launch(Dispatchers.Main) {
                                    seriesRecentlyWatchedDataChangeBlock(rootSnapshot,this@HomeFragment)

                                }

                        } else {
                            // The shared series list is cleared before the adapter is told to
                            // remove its rows, so the adapter does not read stale entries while it
                            // refreshes.
                            AppConst.seriesRecentList.clear()
                            removeContinueWatchingSeriesAndNotifyAdapter()
                        }
                    } catch (_: Exception) {

                    }

                }

                override fun onCancelled(error: DatabaseError) {
                }
            }
        }
    }
    /**
     * A null name becomes the string "null" here, while the series variant passes null on as it
     * is.
     */
    fun notifyMoviesContinueWatchingAdapterFavoritesItem(name : String?){
        adapterContinueWatchingMovies?.notifyItem(name.toString())
    }
    fun notifyItemRemoveFromContinueWatchingAdapter(position: Int) {
        adapterContinueWatchingMovies?.notifyItemRemoval(position)
    }
    fun notifyItemRemoveFromSeriesContinueWatchingAdapter(position: Int) {
        adapterContinueWatchingSeries?.notifyItemRemoval(position)
    }
    fun notifySeriesContinueWatchingAdapterFavoritesItem(name : String?){
        adapterContinueWatchingSeries?.notifyItem(name)
    }
    fun loadTopPicksMovieInfo(
        name: String?,
        genere: String,
        releaseDate: String,
        duration: String,
        backdropPathFinal: String
    ) {
        try {
            // Clearing the handler drops any delayed series poster update still pending, so it
            // cannot overwrite this movie's text after it is shown.
            handlerMovieNameFade.removeCallbacksAndMessages(null)
        } catch (_: Exception) {
        }
        // Text is posted, not set directly, so it runs after anything already queued on the main
        // looper and stays cancellable through the handler.
        handlerMovieNameFade.post {
            binding?.tvNameMovie?.text = name
            binding?.tvGenereMovie?.text = genere
            binding?.tvReleaseDateMovie?.text = releaseDate
            binding?.tvDuration?.text = duration

            binding?.layoutMovieInfo?.visibility = View.VISIBLE
            binding?.layoutSeriesInfo?.visibility = View.GONE
        }

        // With custom backgrounds there is no placeholder, so visibility follows the load result;
        // without them a black or white placeholder and error colour match the night mode.
        if (AppConst.useCustomAppBackgrounds) {

            if (Common.getNightMode(contextt)) {
                try {
                    Glide.with(this)
                        .load(backdropPathFinal)
                        .dontAnimate()
                        .transition(DrawableTransitionOptions.withCrossFade(400))
                        .addListener(object : RequestListener<Drawable> {
                            // Returning false from either callback lets Glide carry on with its
                            // normal handling; the callbacks only toggle visibility.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                try {
                                    // A failed load hides the backdrop instead of leaving the
                                    // previous item's image on screen.
                                    binding?.imageView2?.visibility = View.INVISIBLE
                                }catch (_:Exception){}
                                return false
                            }
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {

                                try {
                                    binding?.imageView2?.visibility = View.VISIBLE
                                }catch (_:Exception){}
                                return false
                            }
                        })
                        .into(binding?.imageView2!!)
                }catch (_:Exception){}
            } else {
                try {
                    Glide.with(this)
                        .load(backdropPathFinal)
                        .dontAnimate()
                        .transition(DrawableTransitionOptions.withCrossFade(400))
                        .addListener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                try {
                                    binding?.imageView2?.visibility = View.INVISIBLE
                                }catch (_:Exception){}
                                return false
                            }
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {

                                try {
                                    binding?.imageView2?.visibility = View.VISIBLE
                                }catch (_:Exception){}
                                return false
                            }
                        })
                        .into(binding?.imageView2!!)
                }catch (_:Exception){}
            }

        } else {

            if (Common.getNightMode(contextt)) {
                try {
                    Glide.with(this)
                        .load(backdropPathFinal)
                        .placeholder(AppResources.color.black)
                        .error(AppResources.color.black)
                        .dontAnimate()
                        .transition(DrawableTransitionOptions.withCrossFade(400))
                        .into(binding?.imageView2!!)
                }catch (_:Exception){}
            } else {
                try {
                    Glide.with(this)
                        .load(backdropPathFinal)
                        .placeholder(AppResources.color.white)
                        .error(AppResources.color.white)
                        .dontAnimate()
                        .transition(DrawableTransitionOptions.withCrossFade(400))
                        .into(binding?.imageView2!!)
                }catch (_:Exception){}
            }
        }
    }

    /**
     * Uses its own handler, so series date and seasons updates are not cancelled by the movie name
     * handler.
     */
    fun loadTopPicksSeriesInfo(
            releaseDate: String,
            seasons: String
        )  {
            // Only the latest series info request stays queued; earlier ones are dropped.
            try {
                handlerSeriesInfo.removeCallbacksAndMessages(null)
            }catch (_:Exception){}
            handlerSeriesInfo.post {
                binding?.tvSeriesReleaseDate?.text = releaseDate
                binding?.tvSeriesSeasons?.text = seasons

                binding?.layoutMovieInfo?.visibility = View.GONE
                binding?.layoutSeriesInfo?.visibility = View.VISIBLE
            }

    }

    /**
     * Only sets the flag; the code here never reads it.
     */
    fun makeOnCreateTrue(){
        onCreate = true
    }
    /**
     * Every request cancels the pending one on the same handler, so while the user scrolls quickly
     * only the last focused item shows its details after 500 ms.
     */
    fun loadTopPicksSeriesInfoPosterAndName(name: String?, backdropPathFinal: String, position : Int) {
        try {
            handlerMovieNameFade.removeCallbacksAndMessages(null)
        }catch (_:Exception){}
        // The delay acts as a debounce: text and backdrop update only once focus has stayed on one
        // item for 500 ms.
        handlerMovieNameFade.postDelayed({

            binding?.tvNameMovie?.text = name
            binding?.tvGenereMovie?.text = ""
            binding?.tvReleaseDateMovie?.text = ""
            binding?.tvDuration?.text = ""

            binding?.layoutMovieInfo?.visibility = View.VISIBLE
            binding?.layoutSeriesInfo?.visibility = View.GONE

            if (AppConst.useCustomAppBackgrounds) {

                if (Common.getNightMode(contextt)) {
                    try {
                        Glide.with(this)
                            .load(backdropPathFinal)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .addListener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    try {
                                        binding?.imageView2?.visibility = View.INVISIBLE
                                    }catch (_:Exception){}
                                    return false
                                }
                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // The backdrop is made visible only when position is 3; for
                                    // any other position a successful load leaves the image's
                                    // current visibility as it is.
                                    if (position == 3){
                                        try {
                                            binding?.imageView2?.visibility = View.VISIBLE
                                        }catch (_:Exception){}
                                    }
                                    return false
                                }
                            })
                            .into(binding?.imageView2!!)
                    }catch (_:Exception){}
                } else {
                    try {
                        Glide.with(this)
                            .load(backdropPathFinal)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .addListener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    try {
                                        binding?.imageView2?.visibility = View.INVISIBLE
                                    }catch (_:Exception){}
                                    return false
                                }
                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                      if (position == 3){
                                          try {
                                              binding?.imageView2?.visibility = View.VISIBLE
                                          }catch (_:Exception){}
                                        }
                                    return false
                                }
                            })
                            .into(binding?.imageView2!!)
                    }catch (_:Exception){}
                }

            } else {

                if (Common.getNightMode(contextt)) {
                    try {
                        Glide.with(this)
                            .load(backdropPathFinal)
                            .placeholder(AppResources.color.black)
                            .error(AppResources.color.black)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .into(binding?.imageView2!!)
                    }catch (_:Exception){}
                } else {
                    try {
                        Glide.with(this)
                            .load(backdropPathFinal)
                            .placeholder(AppResources.color.white)
                            .error(AppResources.color.white)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .into(binding?.imageView2!!)
                    }catch (_:Exception){}
                }

            }

        },500)
    }
    /**
     * An empty ID list means no specific items are known to have changed, so the whole movie row
     * is refreshed.
     */
    fun notifyMoviesContinueWatchingAtPositionAfterResume(streamIDList : ArrayList<String>){
        try {
            if (streamIDList.isEmpty()){
                adapterContinueWatchingMovies?.notifyDataSetChanged()
            }else{
                adapterContinueWatchingMovies?.notifyStreamIDs(streamIDList)
            }
        }catch (_:Exception){}
    }
    fun notifySeriesContinueWatchingAdapterFull(){
        try {
            // Also true when the adapter is null, since null differs from 0; the safe call then
            // makes the refresh a no-op.
            if (adapterContinueWatchingSeries?.itemCount != 0){
                adapterContinueWatchingSeries?.notifyDataSetChanged()
            }

        }catch (_:Exception){}
    }
    fun notifyMoviesContinueWatchingAdapterFull(){
        try {
            if (adapterContinueWatchingMovies?.itemCount != 0){
                adapterContinueWatchingMovies?.notifyDataSetChanged()
            }

        }catch (_:Exception){}
    }
    /**
     * Unlike the movie variant, an empty list is passed straight to the adapter with no full
     * refresh.
     */
    fun notifySeriesContinueWatchingAtPositionAfterResume(streamIDList : ArrayList<String>){
        try {
            adapterContinueWatchingSeries?.notifyStreamIDs(streamIDList)
        }catch (_:Exception){}
    }

    /**
     * Same as the method above but without the position check, so a successful load always shows
     * the image.
     */
    fun loadTopPicksSeriesInfoPosterAndNameOneStream(name: String?, backdropPathFinal: String, finalStreamID : String) {
        try {
            handlerMovieNameFade.removeCallbacksAndMessages(null)
        }catch (_:Exception){}
        // Shares handlerMovieNameFade with the movie info methods, so a newer movie or series
        // request cancels this delayed update.
        handlerMovieNameFade.postDelayed({
            binding?.tvNameMovie?.text = name
            binding?.tvGenereMovie?.text = ""
            binding?.tvReleaseDateMovie?.text = ""
            binding?.tvDuration?.text = ""

            binding?.layoutMovieInfo?.visibility = View.VISIBLE
            binding?.layoutSeriesInfo?.visibility = View.GONE

            if (AppConst.useCustomAppBackgrounds) {

                if (Common.getNightMode(contextt)) {
                    try {
                        Glide.with(this)
                            .load(backdropPathFinal)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .addListener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    try {
                                        binding?.imageView2?.visibility = View.INVISIBLE
                                    }catch (_:Exception){}
                                    return false
                                }
                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                        try {
                                            binding?.imageView2?.visibility = View.VISIBLE
                                        }catch (_:Exception){}
                                    return false
                                }
                            })
                            .into(binding?.imageView2!!)
                    }catch (_:Exception){}
                } else {
                    try {
                        Glide.with(this)
                            .load(backdropPathFinal)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .addListener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    try {
                                        binding?.imageView2?.visibility = View.INVISIBLE
                                    }catch (_:Exception){}
                                    return false
                                }
                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                        try {
                                            binding?.imageView2?.visibility = View.VISIBLE
                                        }catch (_:Exception){}
                                    return false
                                }
                            })
                            .into(binding?.imageView2!!)
                    }catch (_:Exception){}
                }

            } else {

                if (Common.getNightMode(contextt)) {
                    try {
                        Glide.with(this)
                            .load(backdropPathFinal)
                            .placeholder(AppResources.color.black)
                            .error(AppResources.color.black)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .into(binding?.imageView2!!)
                    }catch (_:Exception){}
                } else {
                    try {
                        Glide.with(this)
                            .load(backdropPathFinal)
                            .placeholder(AppResources.color.white)
                            .error(AppResources.color.white)
                            .dontAnimate()
                            .transition(DrawableTransitionOptions.withCrossFade(400))
                            .into(binding?.imageView2!!)
                    }catch (_:Exception){}
                }

            }

        },500)
    }



}
