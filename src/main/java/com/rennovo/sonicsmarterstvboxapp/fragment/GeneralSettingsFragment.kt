/*
 * Builds the rows of the general settings screen and shows them in a D-pad RecyclerView hosted by
 * SettingsActivity. When the view is created, it reads saved preferences and helper checks and
 * turns each into a display string. It then appends one SettingsSubOptionsModel per row, holding a
 * title, an icon, a fixed key string and the current value. The finished list goes to
 * GeneralSettingsAdapter, and the RecyclerView gets its layout space, alignment, scroll speed and
 * focus rules. The fragment's context is cast to SettingsActivity, so attaching it to any other
 * host fails with a ClassCastException.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.GeneralSettingsAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentGeneralSettingsBinding
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.model.SettingsSubOptionsModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common.checkAutoUpdateContentStatus
import com.rennovo.sonicsmarterstvboxapp.utils.Common.checkGooglePlayServicesAvailability
import com.rennovo.sonicsmarterstvboxapp.utils.Common.convertPixeltoDp
import com.rennovo.sonicsmarterstvboxapp.utils.Common.getAppStoragePreferenceMode
import com.rennovo.sonicsmarterstvboxapp.utils.Common.getCollapsibleSidebarMenuVisibilityStatus
import com.rennovo.sonicsmarterstvboxapp.utils.Common.getDrawOverOtherAppsPermissionStatus
import com.rennovo.sonicsmarterstvboxapp.utils.Common.repo

class GeneralSettingsFragment : Fragment() {

    /**
     * Assigned in onCreateView and null before that. Every use goes through safe calls, so calls
     * made before inflation do nothing instead of throwing.
     */
    var binding: FragmentGeneralSettingsBinding? = null
    /**
     * Replaced with a new adapter each time setupGeneralSettingsRecyclerview runs, so it always
     * holds the row list from the latest call.
     */
    var generalSettingsAdapter: GeneralSettingsAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentGeneralSettingsBinding.inflate(inflater, container, false)
        // Must run after binding is assigned, because every RecyclerView setup call reaches the
        // list through binding. Run earlier, those calls would silently skip and no adapter would
        // be attached.
        setupGeneralSettingsRecyclerview()
        return binding?.root
    }

    /**
     * Gives focus to the RecyclerView itself rather than to a particular row. Any exception is
     * swallowed, and before the view exists the safe calls make this a no-op.
     */
    fun requestFocusFirstItem() {
        try {
            binding?.rvGeneralSettings?.requestFocus()
        } catch (e: Exception) {
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setupGeneralSettingsRecyclerview() {
        // stream format
        var streamFormat = ""
        // If the settings prefs object or the stored value is missing, this falls back to "". The
        // checks below then treat that the same as "ts".
        val stream_format =
                (context as SettingsActivity).getSettingsSharedPrefs()?.getString(
                        AppConst.LOGIN_PREF_ALLOWED_FORMAT,
                        ""
                ) ?: ""
        // Maps the stored value: "" and "ts" show MPEGTS, and "m3u8" shows HLS. Any other stored
        // value leaves streamFormat empty, so that row shows a blank value.
        if (stream_format == "") {
            streamFormat = "MPEGTS (.ts)"
        } else if (stream_format == "ts") {
            streamFormat = "MPEGTS (.ts)"
        } else if (stream_format == "m3u8") {
            streamFormat = "HLS (.m3u8)"
        }
        // The !! throws a NullPointerException if the activity's sharedPrefs has not been set up.
        // The same holds for the autoplay and auto-clear-cache reads below.
        val showActiveSubtitles: Boolean =
                (context as SettingsActivity).sharedPrefs!!.getBoolean(
                        AppConst.LOGIN_PREF_ACTIVE_SUBTITLES,
                        AppConst.defaultActiveSubtitles
                )
        val activeSubtitles =
                if (showActiveSubtitles) getString(AppResources.string.enabled)
                else getString(AppResources.string.disabled)
        val showAutoPlayVideoNextEpisode: Boolean =
                (context as SettingsActivity).sharedPrefs!!.getBoolean(
                        AppConst.LOGIN_PREF_AUTOPLAY_VIDEOS,
                        AppConst.defaultAutoPlayVideos
                )
        val autoPlayVideoSetting =
                if (showAutoPlayVideoNextEpisode) getString(AppResources.string.enabled)
                else getString(AppResources.string.disabled)
        // AUTO UPDATE CONTENT
        val showAutoUpdateContent = if (AppConst.ENABLE_AUTO_UPDATE_CONTENT_FEATURE) {if (checkAutoUpdateContentStatus(requireContext())) getString(AppResources.string.enabled) else getString(AppResources.string.disabled)} else ""
        val showAutoClearCache: Boolean =
                (context as SettingsActivity).sharedPrefs!!.getBoolean(
                        AppConst.LOGIN_PREF_AUTO_CLEAR_CACHE,
                        AppConst.defaultAutoClearCache
                )
        val autoClearCache =
                if (showAutoClearCache) getString(AppResources.string.enabled)
                else getString(AppResources.string.disabled)
        // watching history count
        var watchingHistoryVideosCount = 0
        // The count depends on storage mode. Firebase mode sums three in-memory lists in AppConst,
        // and local mode asks repo. In any other mode the count stays 0.
        if (getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                val recentlyWatchedLiveStreams: Int = AppConst.liveRecentList.size
                val recentlyWatchedMoviesStreams: Int = AppConst.movieRecentList.size
                val recentlyWatchedSeriesStreams: Int =
                        AppConst.continueWatchingSeriesListFromFirebase.size
                // Example: 3 live, 2 movie and 1 series entries give 6. Any exception while
                // reading the lists resets the total to 0.
                watchingHistoryVideosCount =
                        recentlyWatchedLiveStreams +
                                recentlyWatchedMoviesStreams +
                                recentlyWatchedSeriesStreams
            } catch (e: Exception) {
                watchingHistoryVideosCount = 0
            }
        } else if (getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            // The outer try resets the count to 0 only if the live-stream read fails. A null repo
            // does not throw here; it yields 0 through the elvis operator.
            try {
                val recentlyWatchedLiveStreams: Int =
                        repo?.allRecentlyWatchedLiveStreams?.size ?: 0
                watchingHistoryVideosCount = recentlyWatchedLiveStreams
                // a failure here keeps the live streams count
                try {
                    // Local mode adds only this continue-watching list to the live count, with no
                    // separate series total. Example: 4 live plus 3 entries gives 7.
                    val recentlyWatchedMoviesStreams: Int =
                            (repo?.allStreamsFromRecentWatchForContinueWatchingAdapter
                                    ?: ArrayList<ContinueWatchingMoviesSeriesClass>()).size
                    watchingHistoryVideosCount =
                            recentlyWatchedMoviesStreams + watchingHistoryVideosCount
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
                watchingHistoryVideosCount = 0
            }
        }

        // get app storage mode
        var appStoragePreferenceMode = ""
        // Every mode other than local, including Firebase or an unknown value, is labelled "Cloud
        // Storage".
        if (getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            appStoragePreferenceMode = "Local Storage"
        } else {
            appStoragePreferenceMode = "Cloud Storage"
        }
        // items
        var itemTxt = getString(AppResources.string.item)
        // The plural string is used only for counts above 1, so both 0 and 1 take the singular: "1
        // item", "2 items".
        if (watchingHistoryVideosCount > 1) {
            itemTxt = getString(AppResources.string.items)
        }

        // When no custom agent is saved, this falls back to AppConst.USER_AGENT. A null
        // sharedPrefs yields "" instead. The language below follows the same pattern with
        // DEFAULT_LANGUAGE.
        val customUserAgent =
                (context as SettingsActivity).sharedPrefs?.getString(
                        AppConst.LOGIN_PREF_USER_AGENT,
                        AppConst.USER_AGENT
                ) ?: ""
        val selectedLanguage =
                (context as SettingsActivity).sharedPrefs?.getString(
                        AppConst.LOGIN_PREF_SELECTED_LANGUAGE,
                        AppConst.DEFAULT_LANGUAGE
                ) ?: ""

        // The order in which rows are appended is the order they appear on screen.
        val generalSettingsModelData = ArrayList<SettingsSubOptionsModel>()

        // The push notification row exists only when Play Services is available. Its value
        // reflects the draw-over-other-apps permission status.
        if (checkGooglePlayServicesAvailability(requireContext())) {
            if (getDrawOverOtherAppsPermissionStatus(requireContext())) {
                generalSettingsModelData.add(
                    SettingsSubOptionsModel(getString(AppResources.string.allow_push_notifications),
                        AppResources.drawable.icon_push_notifications,
                        "fragment_allow_push_notifications",
                        getString(AppResources.string.allowed),
                    )
                )
            } else {
                generalSettingsModelData.add(
                    SettingsSubOptionsModel(getString(AppResources.string.allow_push_notifications),
                        AppResources.drawable.icon_push_notifications,
                        "fragment_allow_push_notifications",
                        getString(AppResources.string.not_allowed),
                    )
                )
            }
        }

        // Each row takes four arguments: the localized title, an icon resource, a fixed key string
        // that differs for every row, and the current value text.
        generalSettingsModelData.add(
                SettingsSubOptionsModel(
                    getString(AppResources.string.stream_format),
                    AppResources.drawable.icon_stream_format_live,
                    "fragment_stream_format",
                    streamFormat
                )
        )

        generalSettingsModelData.add(
                SettingsSubOptionsModel(
                    getString(AppResources.string.subtitle_tracks),
                    AppResources.drawable.icon_subtitles,
                    "fragment_active_subtitle",
                    activeSubtitles
                )
        )
        // Unlike the other rows, this value is a fixed label rather than a stored preference.
        generalSettingsModelData.add(
                SettingsSubOptionsModel(
                    getString(AppResources.string.sort_by),
                    AppResources.drawable.icon_sorting,
                    "fragment_sort",
                    getString(AppResources.string.live_channels_movies_series)
                )
        )
        generalSettingsModelData.add(
                SettingsSubOptionsModel(
                    getString(AppResources.string.autoplay_next_episode),
                    AppResources.drawable.icon_autoplay_next_episode,
                    "fragment_autoplay_next_episode",
                    autoPlayVideoSetting
                )
        )
        // AUTO UPDATE CONTENT
        if (AppConst.ENABLE_AUTO_UPDATE_CONTENT_FEATURE) {
            // Guarded by the same flag as showAutoUpdateContent, so the "" fallback computed
            // earlier is never displayed. This row reuses the autoplay icon.
            generalSettingsModelData.add(
                SettingsSubOptionsModel(
                    getString(AppResources.string.auto_update_content),
                    AppResources.drawable.icon_autoplay_next_episode,
                    "fragment_auto_update_content",
                    showAutoUpdateContent
                )
            )
        }
        // COLLAPSIBLE SIDEBAR MENU
        if (AppConst.SHOW_HIDE_COLLAPSIBLE_SIDEBAR_IN_SETTINGS) {
            // Any status other than exactly "visible" shows the hide label. The row title below is
            // a literal string, not a resource.
            val showHideCollapsibleSidebar = if (getCollapsibleSidebarMenuVisibilityStatus(requireContext()) == "visible") {getString(AppResources.string.show)} else {getString(AppResources.string.hide)}
            generalSettingsModelData.add(
                SettingsSubOptionsModel(
                    "Collapsible Sidebar Menu",
                    AppResources.drawable.icon_collapsible_sidebar_menu,
                    "fragment_collapsible_sidebar_menu",
                    showHideCollapsibleSidebar,
                )
            )
        }
        generalSettingsModelData.add(
                SettingsSubOptionsModel(
                    getString(AppResources.string.auto_clear_cache),
                    AppResources.drawable.icon_auto_clear_cache,
                    "fragment_auto_clear_cache",
                    autoClearCache
                )
        )
        // Combines the count and the chosen word, for example "6 items".
        generalSettingsModelData.add(
            SettingsSubOptionsModel(
                getString(AppResources.string.watching_history),
                AppResources.drawable.icon_watching_history,
                "fragment_watching_history",
                "$watchingHistoryVideosCount $itemTxt",
            )
        )
        generalSettingsModelData.add(
            SettingsSubOptionsModel(
                getString(AppResources.string.app_storage_preferences),
                AppResources.drawable.icon_app_storage_preferences,
                "fragment_app_storage_preferences",
                appStoragePreferenceMode
            )
        )
        generalSettingsModelData.add(
                SettingsSubOptionsModel(
                    getString(AppResources.string.user_agent),
                    AppResources.drawable.icon_user_agent,
                    "fragment_user_agent",
                    customUserAgent
                )
        )
        generalSettingsModelData.add(
                SettingsSubOptionsModel(
                    getString(AppResources.string.mi_language),
                    AppResources.drawable.icon_app_language,
                    "fragment_language",
                    selectedLanguage
                )
        )

        // Created only after every row has been appended, so the adapter gets the complete list in
        // one step.
        generalSettingsAdapter =
                GeneralSettingsAdapter(
                        requireContext(),
                        generalSettingsModelData
                )
        // Tells the layout to prepare items beyond the start edge but never beyond the end edge.
        val extraLayoutSpaceStrategy: ExtraLayoutSpaceStrategy =
                object : ExtraLayoutSpaceStrategy {
                    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                        return 0
                    }

                    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                        // The extra start space is half the RecyclerView width; for example, a
                        // width of 1200 px gives 600 px. The !! throws if the binding or the view
                        // is gone when layout asks for this value.
                        val fiftyPercentWidth = binding?.rvGeneralSettings?.width!! / 2
                        return fiftyPercentWidth
                    }
                }
        // used for scrollable recyclerview
        binding?.rvGeneralSettings?.setExtraLayoutSpaceStrategy(extraLayoutSpaceStrategy)
        // An offset of 0 is converted with the shared helper before it goes into the alignment
        // below.
        val convertPixeltoDp = convertPixeltoDp(0, requireContext())
        // Aligns against the MIN edge with a fraction of 0.5f. The following true flag enables
        // that fraction, so the keyline sits halfway across the list.
        val alignmentStrategy: ParentAlignment =
                ParentAlignment(ParentAlignment.Edge.MIN, convertPixeltoDp, 0.5f, true, false)
        binding?.rvGeneralSettings?.setParentAlignment(alignmentStrategy, true)
        val interpolator: LinearInterpolator = LinearInterpolator()
        // Every smooth scroll lasts 200 ms at a constant speed, whatever the scroll distance. Both
        // callbacks ignore their arguments and share the one interpolator created above.
        binding?.rvGeneralSettings?.setSmoothScrollBehavior(
                object : DpadRecyclerView.SmoothScrollByBehavior {
                    override fun configSmoothScrollByDuration(int1: Int, int2: Int): Int {
                        return 200
                    }

                    override fun configSmoothScrollByInterpolator(
                            int1: Int,
                            int2: Int
                    ): Interpolator? {
                        return interpolator
                    }
                }
        )
        // Tells the RecyclerView that changes to adapter content will not change its own size, so
        // it need not re-measure itself for them.
        binding?.rvGeneralSettings?.setHasFixedSize(true)
        // Both flags are false, so D-pad focus cannot leave the list past either end.
        binding?.rvGeneralSettings?.setFocusOutAllowed(false, false)

        binding?.rvGeneralSettings?.adapter = generalSettingsAdapter

        // The callback body is empty, so finishing a layout triggers no extra work.
        binding?.rvGeneralSettings?.addOnLayoutCompletedListener(
                object : DpadRecyclerView.OnLayoutCompletedListener {
                    override fun onLayoutCompleted(state: RecyclerView.State) {}
                }
        )
    }

    /**
     * Inner class, so each instance is tied to this fragment. Its onFocusChange body is empty, so
     * focus changes alone start no animation.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        @SuppressLint("UseRequireInsteadOfGet")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
        }

        /**
         * Animates the view's scaleX from its current value to the given target over 400 ms;
         * scaleX 1.1f, for example, widens the view by ten percent.
         */
        private fun performScaleXAnimation(scaleX: Float, view: View) {
            val scaleXAnimation =
                    ObjectAnimator.ofFloat(view, "scaleX", scaleX).setDuration(400)
            scaleXAnimation.start()
        }

        /**
         * Same as the X version but for scaleY, again over 400 ms from the current value.
         */
        private fun performScaleYAnimation(scaleY: Float, view: View) {
            val scaleXAnimation =
                    ObjectAnimator.ofFloat(view, "scaleY", scaleY).setDuration(400)
            scaleXAnimation.start()
        }
    }
}
