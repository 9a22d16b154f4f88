package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import coil.request.ImageRequest
import coil.size.Scale
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySeriesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchTVShowsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface
import com.rennovo.sonicsmarterstvboxapp.preference.IjkListPreference
import com.rennovo.sonicsmarterstvboxapp.presenter.SearchTVShowsPresenter
import com.rennovo.sonicsmarterstvboxapp.presenter.SeriesPresenter
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.FileMediaDataSource
import com.rennovo.sonicsmarterstvboxapp.utils.MeasureHelper
import com.rennovo.sonicsmarterstvboxapp.utils.SurfaceRenderView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("SetTextI18n")
@Keep
class SeriesInfoActivity : BaseActivity(), SearchTVShowsInterface, SeriesInterface{
    internal var context: Context? = null
    private lateinit var userName: String
    private lateinit var password: String
    internal var categoryID: String? = null
    internal var title: String? = null
    internal var seriesID: String? = null
    internal var num: String? = null
    private var cover: String? = null
    private var tmdbID: String? = null
    private var genre: String? = null
    private var plot: String? = null
    private var director: String? = null
    private var lastModified: String? = null
    private var seriesRating: String? = null
    private var backdrop: String? = null
    private var releaseDate: String? = null
    private var streamType: String? = null
    private lateinit var oneStreamToken: String
    var binding: ActivitySeriesInfoBinding? = null
    private var searchTVShowsPresenter: SearchTVShowsPresenter? = null
    private var seriesPresenter: SeriesPresenter? = null
    private var unad: String? = null
    private var dt: Date? = null
    private var fmw: String? = null
    private var df: DateFormat? = null
    private var una: String? = null
    private var elv: String? = null
    private var ukd: String? = null
    private var fr: SimpleDateFormat? = null
    private var uk: String? = null
    private lateinit var currentAppType: String


    private fun handleBackPress() {
        // On API 33 and above the platform dispatcher is used; older versions use the AndroidX
        // dispatcher. Both routes go to backPressed(), so only one path is active on a given
        // device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) onBackInvokedDispatcher.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT
        ) { backPressed() } else {
            this.onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        backPressed()
                    }
                })
        }
    }

    /**
     * Both formatters use a fixed pattern with the US locale, so digits and separators do not
     * change with the device locale.
     */
    private fun initVerificationParams() {
        fr = SimpleDateFormat(
            "yyyy/MM/dd HH:mm:ss",
            Locale.US
        )
        df = SimpleDateFormat(
            "yyyy/MM/dd HH:mm:ss",
            Locale.US
        )
        val substring: String = MeasureHelper.pnm()
        unad = Common.ukde(substring)
        dt = Date()
        val substring2: String = SurfaceRenderView.bCBhdXR() + IjkListPreference.mw()
        fmw = Common.ukde(substring2)
        val substring6: String = FileMediaDataSource.apn()
        ukd = Common.ukde(substring6)
        // Both the application name and the package name depend on context. They come out null if
        // context has not been set before this call.
        val substring7 = Common.getApplicationName(context)
        uk = substring7
        una = context?.getPackageName()
        val substring3: String = IjkListPreference.pZGV() + IjkListPreference.mv()
        elv = Common.ukde(substring3)
    }


    private fun initializeEpisodesRecyclerviewOneTime() {
        if (binding?.rvEpisodes != null) {
            binding?.rvEpisodes?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
                override fun calculateStartExtraLayoutSpace(
                    state: RecyclerView.State
                ): Int {
                    val d: Int? = binding?.rvEpisodes?.getWidth()
                    // Start extra space is half the list width, for example 1920 px wide gives 960
                    // px. This lays out episodes ahead of the focused item before they scroll in.
                    // The non-null assertion throws if the binding or list has gone, but this is
                    // only reached when the list existed at setup.
                    val getWidth = d!! / 2
                    return getWidth
                }

                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                    // No extra layout space is kept past the end edge.
                    return 0
                }
            })

            val dpA: Int = Common.convertPixeltoDp(35, this)
            // Focused items are aligned at 45% of the list from its start edge, with an offset of
            // 35 converted by the helper. The two flags are passed to the library as shown.
            val strategy = ParentAlignment(
                ParentAlignment.Edge.MIN,
                dpA, 0.45f,
                true, false
            )
            binding?.rvEpisodes?.setParentAlignment(strategy, true)
            val linearInterpolator = LinearInterpolator(
            )

            binding?.rvEpisodes?.setSmoothScrollBehavior(
                object : DpadRecyclerView.SmoothScrollByBehavior {
                    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                        // Returning the undefined duration leaves the scroll length to
                        // RecyclerView's own calculation, and only the interpolator is overridden.
                        return RecyclerView.UNDEFINED_DURATION
                    }

                    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                        // A single interpolator instance is reused for every scroll, so none is
                        // created per call.
                        return linearInterpolator
                    }
                }
            )
            // Fixed size lets RecyclerView skip relayout of the list itself when adapter contents
            // change. This holds only while item changes never alter the list's own dimensions.
            binding?.rvEpisodes?.setHasFixedSize(true)

            binding?.rvEpisodes?.setFocusOutAllowed(false, false)
        }

    }

    /**
     * The series presenter asserts that context is non-null, so context must be assigned before
     * this runs. Episodes are requested only for the two API app types; any other type sends no
     * request.
     */
    private fun initializeSeriesSeasonsRequest() {

        searchTVShowsPresenter = SearchTVShowsPresenter(
            this@SeriesInfoActivity,
            this
        )

        seriesPresenter = SeriesPresenter(
            context!!,
            this
        )
        // This reads the lateinit currentAppType, userName, password and oneStreamToken, which
        // must already be initialised or access throws.
        if (currentAppType == AppConst.TYPE_API) {
            seriesPresenter?.getSeriesEpisode(
                userName,
                password,
                seriesID
            )
        } else if (currentAppType == AppConst.TYPE_ONESTREAM_API) {
            seriesPresenter?.getSeriesEpisodeInfoOneStream(
                seriesID,
                oneStreamToken
            )
        }
    }


    /**
     * Each field is only read when its extra is present, so missing extras leave both the previous
     * value and the view untouched.
     */
    private fun loadIntentsData() {
        if (intent != null) {
            if (intent.hasExtra("cover")) {
                cover = intent.getStringExtra("cover")
                loadPoster(cover)
            }
            if (intent.hasExtra("num")) {
                num = intent.getStringExtra("num")
            }
            if (intent.hasExtra("name")) {
                title = intent.getStringExtra("name")
                binding?.tvMovieName?.text = title
            }
            if (intent.hasExtra("streamType")) {
                streamType = intent.getStringExtra("streamType")
            }
            if (intent.hasExtra("seriesID")) {
                seriesID = intent.getStringExtra("seriesID")
            }
            if (intent.hasExtra("plot")) {
                plot = intent.getStringExtra("plot")
                // A null or empty plot becomes an empty string, so the description view is cleared
                // rather than showing stale text.
                if (plot == null || plot!!.length == 0) {
                    plot = ""
                }
                binding?.tvMovieDesc?.text = plot
            }
            if (intent.hasExtra("director")) {
                director = intent.getStringExtra("director")
                // A director extra that is present but holds null throws at this assertion. The
                // genre check below guards against null.
                if (director!!.isEmpty()) {
                    // INVISIBLE keeps the row's space so the surrounding layout does not shift.
                    binding?.tvMovieDirector?.visibility = View.INVISIBLE
                    binding?.tvMovieDirectorTitle?.visibility = View.INVISIBLE
                } else {
                    binding?.tvMovieDirector?.text = director
                    binding?.tvMovieDirectorTitle?.visibility = View.VISIBLE
                }
            }
            if (intent.hasExtra("genre")) {
                genre = intent.getStringExtra("genre")
                if (genre == null || genre!!.length == 0) {
                    binding?.tvMovieGenre?.visibility = View.INVISIBLE
                    binding?.tvMovieGenreTitle?.visibility = View.INVISIBLE
                } else {
                    binding?.tvMovieGenre?.text = genre
                    binding?.tvMovieGenreTitle?.visibility = View.VISIBLE
                }
            }
            if (intent.hasExtra("releaseDate")) {
                releaseDate = intent.getStringExtra("releaseDate")
                // GONE removes the release date from the layout entirely, unlike the hidden
                // director and genre rows.
                if (releaseDate!!.isEmpty()) {
                    binding?.tvMovieReleaseDate?.visibility = View.GONE
                } else {
                    binding?.tvMovieReleaseDate?.text = releaseDate
                }
            }

            if (intent.hasExtra("lastModified")) {
                lastModified = intent.getStringExtra("lastModified")
            }
            if (intent.hasExtra("rating")) {
                seriesRating = intent.getStringExtra("rating")
                // An empty rating or exactly "0" hides both the rating text and its icon, yet the
                // text is still set below. A missing extra value would throw here because of the
                // non-null assertion.
                if (seriesRating!!.isEmpty() || seriesRating == "0") {
                    binding?.tvMovieRating?.visibility = View.INVISIBLE
                    binding?.ivFavourite?.visibility = View.INVISIBLE
                } else {
                    // Only a single-character rating is padded, so "7" is shown as "7.0"; a value
                    // like "10" or "7.5" is left as it is.
                    if (seriesRating!!.length>0 && seriesRating!!.length == 1) {
                        seriesRating += ".0"
                    }
                }
                binding?.tvMovieRating?.text = seriesRating.toString()
            }
            if (intent.hasExtra("categoryID")) {
                categoryID = intent.getStringExtra("categoryID")
            }
            if (intent.hasExtra("tmdbID")) {
                tmdbID = intent.getStringExtra("tmdbID")
            }
            if (intent.hasExtra("backdrop")) {
                backdrop = intent.getStringExtra("backdrop")

                /* Backdrop Image Loading*/
                try {
                    // Only the placeholder, error and fallback drawables differ between the two
                    // branches. A null backdrop shows the fallback.
                    if (AppConst.useCustomAppBackgrounds) {
                        binding?.ivMovieBackdrop?.let { ivMovieBackdrop ->
                            coil.Coil.imageLoader(ivMovieBackdrop.context).enqueue(
                                ImageRequest.Builder(ivMovieBackdrop.context)
                                .data(backdrop)
                                .target(ivMovieBackdrop)
                                .placeholder(R.drawable.custom_bg)
                                .error(R.drawable.custom_bg)
                                .fallback(R.drawable.custom_bg)
                                .scale(Scale.FILL)
                                .crossfade(750)
                                .allowHardware(false)
                                .allowConversionToBitmap(true)
                                .listener(object : ImageRequest.Listener {})
                                .build()
                            )
                        }
                    } else {
                        binding?.ivMovieBackdrop?.let { ivMovieBackdrop ->
                            coil.Coil.imageLoader(ivMovieBackdrop.context).enqueue(
                                ImageRequest.Builder(ivMovieBackdrop.context)

                                .data(backdrop)
                                .target(ivMovieBackdrop)
                                .placeholder(R.drawable.shape_default_theme_color_bg)
                                .error(R.drawable.shape_default_theme_color_bg)
                                .fallback(R.drawable.shape_default_theme_color_bg)
                                .scale(Scale.FILL)
                                .crossfade(750)
                                .allowHardware(false)
                                .allowConversionToBitmap(true)
                                .listener(object : ImageRequest.Listener {})
                                .build()
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Image loading errors are ignored
                }
            }
        }
    }


    /**
     * A null or failed URL shows the loading-failed drawable. Coil reports load failures through
     * the request, so the catch only covers errors thrown while building or enqueuing.
     */
    private fun loadPoster(coverUrl: String?) {
        try {
            binding?.ivMoviePoster?.let { ivMoviePoster ->
                coil.Coil.imageLoader(ivMoviePoster.context).enqueue(
                    ImageRequest.Builder(ivMoviePoster.context)
                    .data(coverUrl)
                    .target(ivMoviePoster)
                    .placeholder(R.drawable.bg_poster_loading_failed)
                    .error(R.drawable.bg_poster_loading_failed)
                    .fallback(R.drawable.bg_poster_loading_failed)
                    .scale(Scale.FILL)
                    .crossfade(750)
                    .allowHardware(false)
                    .allowConversionToBitmap(true)
                    .listener(object : ImageRequest.Listener {})
                    .build()

                )
            }
        } catch (e: Exception) {
            // Image loading errors are ignored
        }
    }


    private fun requestRelatedSeriesFocus(seriesInfoActivity: SeriesInfoActivity) {
        seriesInfoActivity.binding?.rvRelatedSeries?.requestFocus()
    }

    /**
     * Animates from the current scale to the target over 300 ms. Pass 1.0f to restore normal size.
     */
    private fun performScaleXAnimation(scaleXValue: Float, view: View) {
        val animatorX = ObjectAnimator.ofFloat(view, "scaleX", scaleXValue)
        animatorX.setDuration(300)
        animatorX.start()
    }

    private fun performScaleYAnimation(scaleYValue: Float, view: View) {
        val animatorY = ObjectAnimator.ofFloat(view, "scaleY", scaleYValue)
        animatorY.setDuration(300)
        animatorY.start()
    }


}
