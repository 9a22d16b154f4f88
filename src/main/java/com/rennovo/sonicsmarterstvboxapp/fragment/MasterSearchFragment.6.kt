package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMasterSearchBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment

class MasterSearchFragment : Fragment() {
    private var binding: FragmentMasterSearchBinding? = null
    private var contextt: Context? = null

    private var loginSharedPreferences: SharedPreferences? = null
    private lateinit var handlerSearch: Handler

    private var fadeIn: Animation? = null

    /**
     * On API 33 and above the flags are wrapped in PackageInfoFlags; older versions use the
     * deprecated int overload with the same flags.
     */
    fun PackageManager.getPackageInfoCompat(
        packageName: String,
        flags: Int
    ): PackageInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(flags.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            getPackageInfo(packageName, flags)
        }
    }

    private lateinit var currentlySelectedTab: String

    var screenNumber: Int = 0
        private set
    var ukd: String? = null
        private set
    var unad: String? = null
        private set
    lateinit var currentAppType: String

    fun loadDescriptionInSideBox(name: String, desc: String, startTimeString: String, stopTimeString: String, percentageVal: Int) {
        // Each field is shown only when non-empty; empty values leave the view's previous
        // visibility and text unchanged.
        if (name.isNotEmpty()) {
            binding?.tvProgramNameRightSide?.visibility = View.VISIBLE
            binding?.tvProgramNameRightSide?.text = name
        }

        if (startTimeString.isNotEmpty()) {
            binding?.tvProgramStartDateRight?.visibility = View.VISIBLE
            binding?.tvProgramStartDateRight?.text = startTimeString
        }
        if (stopTimeString.isNotEmpty()) {
            binding?.tvProgramStopDateRight?.visibility = View.VISIBLE
            binding?.tvProgramStopDateRight?.text = stopTimeString
        }

        if (desc.isNotEmpty()) {
            binding?.tvDescription?.visibility = View.VISIBLE
            binding?.tvDescription?.text = desc
        }

        // Zero hides the progress bar entirely instead of showing an empty bar.
        if (percentageVal != 0) {
            binding?.pbRecentWatch?.progress = percentageVal
            binding?.pbRecentWatch?.visibility = View.VISIBLE
        } else {
            binding?.pbRecentWatch?.progress = 0
            binding?.pbRecentWatch?.visibility = View.GONE
        }

    }

    /**
     * Two constraint sets hold the layouts used for the header-titles view and the search-results
     * view.
     */
    private val constraintSetHeadertitles = ConstraintSet()
    private val constraintSetSearchedResults = ConstraintSet()

    private var interruptSearch = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            contextt = context
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentMasterSearchBinding.inflate(inflater, container, false)
        try {
            // Falls back to the fragment's own context when onAttach did not store one; later
            // calls such as contextt!! rely on this being non-null.
            if (contextt == null && context != null) {
                contextt = context
            }
        } catch (e: Exception) {
        }
        constraintSetHeadertitles.clone(binding?.layout2)
        constraintSetSearchedResults.clone(
            activity,
            R.layout.fragment_master_search_2
        )
        fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in)

        // In right-to-left layouts, left focus stays on the search field; otherwise focus is
        // pinned so D-pad presses cannot leave the field or orb in unintended directions.
        if (Common.isSelectedLocaleRTL(contextt)) {
            binding?.etSearch?.nextFocusLeftId = binding?.etSearch?.id!!

        } else {
            binding?.etSearch?.nextFocusLeftId = binding?.searchOrb?.id!!
            binding?.etSearch?.nextFocusRightId = binding?.etSearch?.id!!
            binding?.searchOrb?.nextFocusLeftId = binding?.searchOrb?.id!!
            binding?.etSearch?.nextFocusDownId = binding?.etSearch?.id!!
        }
        loginSharedPreferences =
            contextt?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)

        // Defaults to AppConst.TYPE_API when no app type is stored.
        currentAppType = Common.getCurrentAPPType(contextt!!) ?: AppConst.TYPE_API

        binding?.searchOrb?.nextFocusUpId = R.id.tab_search

        setLiveRecyclerviewInitialProperties()
        setMoviesRecyclerviewInitialProperties()
        setSeriesRecyclerviewInitialProperties()
        setProgramChannelsRecyclerviewInitialProperties()
        setProgramsRecyclerViewInitialProperties()

        // One shared listener handles focus for the search orb, the text field and all four result
        // tabs.
        val onFocusChangeListener: View.OnFocusChangeListener = OnFocusChangeAccountListener()
        binding?.searchOrb?.onFocusChangeListener = onFocusChangeListener
        binding?.etSearch?.onFocusChangeListener = onFocusChangeListener


        binding?.tabbLive?.onFocusChangeListener = onFocusChangeListener
        binding?.tabbMovies?.onFocusChangeListener = onFocusChangeListener
        binding?.tabbSeries?.onFocusChangeListener = onFocusChangeListener
        binding?.tabbPrograms?.onFocusChangeListener = onFocusChangeListener

        binding?.etSearch?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Runs on every text change, including programmatic ones; exceptions are
                    // swallowed so a failed search step never crashes input handling.
                    try {
                        // Reset on every edit so that a tab chosen for an earlier query does not
                        // carry over to results for new text.
                        currentlySelectedTab = ""

                        // Whitespace-only input is treated as empty and clears the results instead
                        // of starting a search.
                        if (s?.trim()?.length!! > 0) {
                            try {
                                showShimmer()
                                hideAllRecycleviews()
                                binding?.containerTabs?.visibility = View.GONE

                                // Any search already in progress is cancelled before a new one is
                                // scheduled, so results for older text cannot overwrite results
                                // for the current text.
                                cancelJobIfRunningAlready()
                                handlerSearch.removeCallbacksAndMessages(null)
                            } catch (ignored: Exception) {
                            }


                            // Wait briefly after typing before querying the database
                            try {
                                // Each keystroke removes the pending callback first, so only text
                                // that stays unchanged for 500 ms reaches getSearchRecordsFromDB;
                                // typing "abc" quickly runs one query for "abc", not three.
                                handlerSearch.postDelayed({ getSearchRecordsFromDB(s.toString()) }, 500)
                            } catch (ignored: Exception) {
                            }

                        } else {
                            // Set before clearing so that a search already underway sees the empty
                            // query and stops instead of repopulating the lists.
                            interruptSearch = true
                            clearMasterSearchResults(true)
                        }
                    } catch (ignored: Exception) {
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        setupClickListeners()
        initVerificationParams()

        return binding?.root
    }
}
