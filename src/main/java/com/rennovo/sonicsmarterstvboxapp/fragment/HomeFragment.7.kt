package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.adapter.TopPicksAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentHomeBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.util.ArrayList

/**
 * Home screen of the app: builds the slider, recently added and continue-watching rows, and swaps
 * between layout states with preloaded ConstraintSets.
 */
class HomeFragment : Fragment(), CustomKeyboardCallbackListener {
    var binding: FragmentHomeBinding? = null
    var contextt: Context? = null
    private var fadeIn: Animation? = null
    private var fadeIn2: Animation? = null
    private var fadeOut: Animation? = null
    private var fadeOut2: Animation? = null
    private var firebaseDBReference: DatabaseReference? = null
    var loginPreferencesSharedPref: SharedPreferences? = null
    private var onCreate = false
    private var scale = 0f
    private var slide_left: Animation? = null
    var slide_left2: Animation? = null
    private var zoom_in: Animation? = null
    private var zoom_in_2: Animation? = null
    private var zoom_in_4: Animation? = null
    private var zoom_out: Animation? = null
    private var zoom_out_2: Animation? = null
    private var zoom_out_4: Animation? = null
    private val constraintSetHeadertitles: ConstraintSet = ConstraintSet()
    private val constraintSetSliderView: ConstraintSet = ConstraintSet()
    private val constraintSetRecentlyAdded: ConstraintSet = ConstraintSet()
    private val constraintSetEmptyHomeSlider: ConstraintSet = ConstraintSet()
    private val constraintSetMainContent: ConstraintSet = ConstraintSet()
    private val constraintSetSeries: ConstraintSet = ConstraintSet()

    private lateinit var adapterRecentlyAdded: TopPicksAdapter

    private lateinit var rootNode: String

    /**
     * Only the items matching the given content type are refreshed; a null type is passed through
     * to the adapter unchanged.
     */
    fun notifySubAdapterAtPosition(contentType: String?) {
        try {
            adapterRecentlyAdded.notifyItem(contentType)
        } catch (_: Exception) {
        }
    }

    /**
     * Refreshes only the rows whose stream IDs are in the list, rather than the whole adapter.
     */
    fun notifySubAdapterAtPositionAfterResume(streamIDList: ArrayList<String>) {
        try {
            adapterRecentlyAdded.notifyStreamIDs(streamIDList)
        } catch (_: Exception) {
        }
    }

    /**
     * Like the other notify methods, any exception, including access to adapterRecentlyAdded
     * before it is initialized, is swallowed, so calls made before onCreateView are silently
     * ignored.
     */
    fun notifyTopPicksAdapterFull() {
        try {
            // Skips a full rebind when the adapter has no items.
            if (adapterRecentlyAdded.getItemCount() == 0) return
            adapterRecentlyAdded.notifyDataSetChanged()
        } catch (_: Exception) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            contextt = context
        } catch (_: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        /** Set the Context in case it is not set **/
        try {
            // onAttach normally sets contextt first; this covers the case where it was not set,
            // using the fragment's current context.
            if ((contextt == null) && (context != null)) {
                contextt = context
            }
        } catch (_: Exception) {
        }
        // Slider details start hidden: INVISIBLE keeps their space in the layout so later fade-ins
        // do not shift it, while the release date and quality labels are GONE and take no space
        // until shown.
        binding?.sliderMovieTitle?.visibility = View.INVISIBLE
        binding?.sliderContainerRatingDuration?.visibility = View.INVISIBLE
        binding?.sliderContainerGenreDirector?.visibility = View.INVISIBLE
        binding?.sliderMovieDescription?.visibility = View.INVISIBLE
        binding?.sliderTvReleaseDate?.visibility = View.GONE

        binding?.tvVideoQualityName?.visibility = View.GONE
        binding?.tvAudioQualityName?.visibility = View.GONE

        // Store the current constraints of the header layout
        constraintSetHeadertitles.clone(binding?.layout2)

        //Set constraint sets for Home Fragment
        if (activity != null) {
            // Each ConstraintSet holds the constraints of a whole alternate layout, so the screen
            // can switch states by applying a set instead of inflating a new view.
            requireActivity().let {
                constraintSetSliderView.clone(it, AppResources.layout.fragment_home_2)
                constraintSetRecentlyAdded.clone(it, AppResources.layout.fragment_home_3)
                constraintSetEmptyHomeSlider.clone(
                    it,
                    AppResources.layout.fragment_home_3_empty_slider
                )

                constraintSetMainContent.clone(it, AppResources.layout.fragment_home_4)
                constraintSetSeries.clone(it, AppResources.layout.fragment_home_5)
            }

            // load animation from xml
            if (Common.isSelectedLocaleRTL(contextt)) {
                slide_left = AnimationUtils.loadAnimation(activity, AppResources.anim.slide_left_rtl)
                slide_left2 =
                    AnimationUtils.loadAnimation(activity, AppResources.anim.slide_left2_rtl)
                zoom_in = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_in_rtl)
                zoom_out = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_out_rtl)
                zoom_in_2 = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_in_2_rtl)
                zoom_out_2 =
                    AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_out_2_rtl)
                zoom_in_4 = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_in_4_rtl)
                zoom_out_4 =
                    AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_out_4_rtl)
            } else {
                slide_left = AnimationUtils.loadAnimation(activity, AppResources.anim.slide_left)
                slide_left2 = AnimationUtils.loadAnimation(activity, AppResources.anim.slide_left2)
                zoom_in = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_in)
                zoom_out = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_out)
                zoom_in_2 = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_in_2)
                zoom_out_2 = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_out_2)
                zoom_in_4 = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_in_4)
                zoom_out_4 = AnimationUtils.loadAnimation(activity, AppResources.anim.zoom_out_4)
            }
            // load animation from xml
            fadeIn = AnimationUtils.loadAnimation(activity, AppResources.anim.fade_in)
            fadeOut = AnimationUtils.loadAnimation(activity, AppResources.anim.fade_out)
            fadeIn2 = AnimationUtils.loadAnimation(activity, AppResources.anim.fade_in_2)
            fadeOut2 = AnimationUtils.loadAnimation(activity, AppResources.anim.fade_out_2)
        }

        //Firebase DB reference
        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            // Reference and root node are only set in Firebase storage mode; in any other mode
            // firebaseDBReference stays null.
            try {
                firebaseDBReference = FirebaseDatabase.getInstance().reference
            } catch (_: Exception) {
            }
            // If building the root node address throws, rootNode stays uninitialized and any later
            // read of it throws UninitializedPropertyAccessException.
            try {
                rootNode = Common.getFirebaseRootNodeAddress(
                    context, AppConst.useMD5forFirebaseEncryption
                )
            } catch (_: Exception) {
            }
        }

        try {
            loginPreferencesSharedPref =
                contextt?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        } catch (_: Exception) {
        }
        //Initialize the scale for converting into dp
        scale = resources.displayMetrics.density

        //remember that onCreateView has run
        onCreate = true

        //observe live Home slider list
        observeHomeSliderList()

        //Initialize the RecentlyAdded
        recentlyAddedAdapterSet()

        //Initialize the RecentlyWatchedMovies
        this.setContinueWatchingMoviesRecyclerviewForFirstTime()

        //Initialize the RecentlyWatchedSeries
        this.setContinueWatchingSeriesRecyclerviewForFirstTime()

        // SetupClickListener
        setupClickListener()

        // SetupFocusChangeListeners
        setupFocusChangeListeners()

        //observe the top added list
        observeRecyclerviewTopAdded()

        // initialize verification params
        this.initVerificationParams()

        //query RecentlyWatchedMoviesSeries
        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            // In Firebase mode the continue-watching rows are filled by listeners on the database;
            // otherwise both adapters are filled at once with an empty argument.
            initializeRecentlyWatchedMoviesSeriesEventListeners()
        } else {
            updateContinueWatchingMoviesAdapter("")
            updateContinueWatchingSeriesAdapter("")
        }


        // getRoot() is non-null because binding was assigned by inflate at the start of this
        // method, so the !! cannot fail here unless binding is cleared in between.
        return binding?.getRoot()!!
    }
}
