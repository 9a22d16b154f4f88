/*
 * Shows how many live channels, movies and series are in the watch history and lets the user tick
 * any of the three rows and clear the ticked kinds after a confirmation dialog. The storage mode
 * from Common.getAppStoragePreferenceMode picks one of two paths. In the remote path, counts come
 * from the in-memory AppConst lists and deletions go through the host SettingsActivity's ref tree.
 * In the local path, counts and deletions go through Common.repo on the IO dispatcher. The three
 * selection flags are shared by the row click listeners, the focus listener, the dialog's yes
 * button and the reset helpers. After a deletion, an update method waits 200 ms, rebinds the
 * counts, dismisses the dialog and reports the new total to
 * SettingsActivity.updateContinueWatchingSettings.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentWatchingHistoryBinding
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.rennovo.sonicsmarterstvboxapp.R

class WatchingHistoryFragment : Fragment() {

    /**
     * Set in onCreateView; every view access goes through ?. so calls made before the view exists
     * do nothing.
     */
    private var binding: FragmentWatchingHistoryBinding? = null
    /**
     * Host context captured in onAttach, with a fallback in onCreateView. The remote delete path,
     * the dialog shadow and the total reporting all cast it to SettingsActivity, so they work only
     * under that host.
     */
    var contextt: Context? = null

    private var dialogConfirmation: CustomDialogConfirmation? = null
    /**
     * Defaults to true until onCreateView reads Common.getNightMode. It chooses between the white
     * and black checkbox icons in the reset helpers and when a row loses focus.
     */
    private var isNightMode = true

    /**
     * One flag per row. Row clicks toggle them; the Clear All button, the dialog's yes button and
     * the focus listener read them; resetCheckBox and the status helpers clear them.
     */
    private var isLiveContainerSelected = false
    private var isVODContainerSelected = false
    private var isSeriesContainerSelected = false

    /**
     * Counts for the local-storage path. They are written on the IO dispatcher by
     * getLiveMovieSeriesCountFromLocalDB and by the dialog, and read on the main thread by
     * bindLiveMoviesSeriesCount and updateWatchingHistoryFromLocalDB.
     */
    var liveCount = 0
    var vodCount = 0
    var seriesCount = 0


    /**
     * Uses the sizes of the in-memory lists with the localized plural rule: a size above 1 gets
     * the items string and 0 or 1 gets the item string. For example, a size of 3 shows "3 " plus
     * items, and 0 shows "0 " plus item.
     */
    private fun bindLiveMovieSeriesCountFromFirebase() {
        if (AppConst.liveRecentList.size > 1) {
            binding?.tvCountLiveChannels?.text =
                AppConst.liveRecentList.size.toString() + " " + getString(AppResources.string.items)
        } else {
            binding?.tvCountLiveChannels?.text =
                AppConst.liveRecentList.size.toString() + " " + getString(AppResources.string.item)
        }

        if (AppConst.movieRecentList.size > 1) {
            binding?.tvCountVod?.text = AppConst.movieRecentList.size.toString() + " " + getString(
                AppResources.string.items
            )
        } else {
            binding?.tvCountVod?.text = AppConst.movieRecentList.size.toString() + " " + getString(
                AppResources.string.item
            )
        }

        // Counts list entries, not distinct series IDs; the series delete path removes duplicate
        // IDs, so two entries for one series count as 2 here.
        if (AppConst.continueWatchingSeriesListFromFirebase.size > 1) {
            binding?.tvCountSeries?.text =
                AppConst.continueWatchingSeriesListFromFirebase.size.toString() + " " + getString(
                    AppResources.string.items
                )
        } else {
            binding?.tvCountSeries?.text =
                AppConst.continueWatchingSeriesListFromFirebase.size.toString() + " " + getString(
                    AppResources.string.item
                )
        }
    }

    /**
     * Same plural rule as the remote binder, but with fixed English words. For example, (0, 1, 5)
     * shows "0 item", "1 item" and "5 items". Exceptions are swallowed, so a failure leaves the
     * remaining labels unchanged.
     */
    private fun bindLiveMoviesSeriesCount(liveCount: Int, vodCount: Int, seriesCount: Int) {

        try {
            if (liveCount > 1) {
                binding?.tvCountLiveChannels?.text = "$liveCount items"
            } else {
                binding?.tvCountLiveChannels?.text = "$liveCount item"
            }

            if (vodCount > 1) {
                binding?.tvCountVod?.text = "$vodCount items"
            } else {
                binding?.tvCountVod?.text = "$vodCount item"
            }

            if (seriesCount > 1) {
                binding?.tvCountSeries?.text = "$seriesCount items"
            } else {
                binding?.tvCountSeries?.text = "$seriesCount item"
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Removes the whole live branch under PARENT_PATH_RECENT/CHILD_PATH_LIVE of the per-user root
     * node. A failure to build the root address is swallowed and the path is still built from the
     * variable's initial value.
     */
    private fun deleteLiveRecentlyWatchedFromFirebase() {

        var rootNodeAddress = ""
        try {
            rootNodeAddress = Common.getFirebaseRootNodeAddress(
                context,
                AppConst.useMD5forFirebaseEncryption
            )
        } catch (e: java.lang.Exception) {
        }

        // The cast sits outside any try here. If the host is not SettingsActivity, the exception
        // reaches the catch in the dialog's yes handler, which dismisses the dialog.
        val task = (contextt as SettingsActivity).ref?.child(rootNodeAddress)
            ?.child(AppConst.PARENT_PATH_RECENT)?.child(AppConst.CHILD_PATH_LIVE)
            ?.removeValue()
        // The in-memory list, the live adapter notify flag and the checkbox change only when the
        // returned task's isSuccessful is true at this check; otherwise the live row stays ticked.
        if (task?.isSuccessful == true) {
            try {
                AppConst.shouldNotifyLiveCategoriesAdapterForChannelHistory = true
                AppConst.liveRecentList.clear()
                resetCheckBox("live")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Removes the movies branch. The in-memory movie list is cleared only when the task reports
     * success, but vodStatusUpdatedInFirebase unticks the row in either case, as long as nothing
     * before it throws.
     */
    private fun deleteMoviesRecentlyWatchedFromFirebase() {

        var rootNodeAddress = ""
        try {
            rootNodeAddress = Common.getFirebaseRootNodeAddress(
                context,
                AppConst.useMD5forFirebaseEncryption
            )
        } catch (e: java.lang.Exception) {
        }

        try {


            val task =
                (contextt as SettingsActivity).ref?.child(rootNodeAddress)?.child(AppConst.PARENT_PATH_RECENT)
                    ?.child(AppConst.CHILD_PATH_MOVIES)
                    ?.removeValue()

            if (task?.isSuccessful == true) {
                AppConst.movieRecentList.clear()
            }

            vodStatusUpdatedInFirebase()

        } catch (e: Exception) {

        }
    }

    /**
     * Does not delete series nodes. Instead it writes the string "false" to
     * showInContinueWatchingList on each series child under PARENT_PATH_RECENT/CHILD_PATH_SERIES,
     * then clears the in-memory series list.
     */
    private fun deleteSeriesRecentlyWatchedFromFirebase() {

        var rootNodeAddress = ""
        try {
            rootNodeAddress = Common.getFirebaseRootNodeAddress(
                context,
                AppConst.useMD5forFirebaseEncryption
            )
        } catch (e: java.lang.Exception) {
        }

        try {


            val seriesRef =
                (contextt as SettingsActivity).ref?.child(rootNodeAddress)?.child(AppConst.PARENT_PATH_RECENT)

            val seriesIDList = ArrayList<String>()

            if (AppConst.continueWatchingSeriesListFromFirebase.isNotEmpty()) {

                // Collects distinct IDs so each series node gets one update. For example, entries
                // with IDs A, A, B produce two updates, for A and B.
                for (item in AppConst.continueWatchingSeriesListFromFirebase) {
                    if (!seriesIDList.contains(item.seriesID)) {
                        // A null seriesID throws here. The outer catch then skips every update,
                        // the list clear and the checkbox reset.
                        seriesIDList.add(item.seriesID!!)
                    }
                }
            }

            if (seriesIDList.isNotEmpty()) {
                for (i in seriesIDList) {

                    val data: MutableMap<String, Any> = HashMap()
                    data["showInContinueWatchingList"] = "false"
                    seriesRef?.child(AppConst.CHILD_PATH_SERIES)?.child(i)
                        ?.updateChildren(data)
                }

                // Cleared right after the updates are issued, without waiting for their results.
                // The list is only cleared when at least one ID was collected.
                AppConst.continueWatchingSeriesListFromFirebase.clear()
            }
            // Runs even when there were no series entries, so the row is always unticked unless an
            // earlier step threw.
            seriesStatusUpdatedInFirebase()
        } catch (e: Exception) {
        }
    }

    /**
     * Starts on the main dispatcher, queries the repository on IO, then returns to main to bind.
     * Entries with streamType "series" count as series and every other type counts as VOD. For
     * example, types [movie, series, movie] give vodCount 2 and seriesCount 1.
     */
    private fun getLiveMovieSeriesCountFromLocalDB() {

        lifecycleScope.launch(Dispatchers.Main) {

            withContext(Dispatchers.IO) {

                try {
                    var recentWatchedList: ArrayList<ContinueWatchingMoviesSeriesClass> =
                        Common.repo?.allStreamsFromRecentWatchForContinueWatchingAdapter
                            ?: ArrayList()
                    // Reset before tallying so that repeated calls do not add on top of earlier
                    // totals.
                    seriesCount = 0
                    vodCount = 0
                    if (recentWatchedList.isNotEmpty()) {
                        for (item in recentWatchedList) {
                            if (item.streamType == "series") {
                                seriesCount++
                            } else {
                                vodCount++
                            }
                        }
                    }

                    // If repo is null, the !! throws after the VOD and series counts have already
                    // been set to 0. liveCount then keeps its previous value, because the catch
                    // swallows the error.
                    liveCount = Common.repo?.liveRecentlyWatchedCount()!!
                } catch (e: java.lang.Exception) {
                }
            }
            bindLiveMoviesSeriesCount(liveCount, vodCount, seriesCount)
        }
    }

    /**
     * Returns 0 when the repository is null or the query throws.
     */
    private fun getLiveRecentlyWatchedChannelCountFromLocalDB(): Int {

        var count = 0
        try {
            count = Common.repo?.liveRecentlyWatchedCount() ?: 0
        } catch (e: java.lang.Exception) {
        }
        return count
    }

    /**
     * Concatenates movies and then series without removing duplicates. The remote update path uses
     * its size as part of the continue-watching total.
     */
    private fun getMoviesSeriesFromContiueWatchingList(): ArrayList<ContinueWatchingMoviesSeriesClass> {

        val continueWatchingList = ArrayList<ContinueWatchingMoviesSeriesClass>()

        if (AppConst.movieRecentList.isNotEmpty()) {
            continueWatchingList.addAll(AppConst.movieRecentList)
        }
        if (AppConst.continueWatchingSeriesListFromFirebase.isNotEmpty()) {
            continueWatchingList.addAll(AppConst.continueWatchingSeriesListFromFirebase)
        }

        return continueWatchingList
    }

    /**
     * Storage modes other than the two matched here bind no counts, so the labels keep whatever
     * the layout shows.
     */
    private fun initialize() {

        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            bindLiveMovieSeriesCountFromFirebase()
        } else if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            getLiveMovieSeriesCountFromLocalDB()
        }

    }

    /**
     * Accepts "live", "series" or "movies"; any other tag changes nothing. The flag is cleared
     * outside the try, so it is reset even if setting the icon throws.
     */
    internal fun resetCheckBox(checkboxTag: String) {

        try {
            if (isNightMode) {
                when (checkboxTag) {
                    "live" -> {
                        binding?.ivLiveChannels?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
                    }

                    "series" -> {
                        binding?.ivSeries?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
                    }

                    "movies" -> {
                        binding?.ivVod?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
                    }
                }
            } else {
                when (checkboxTag) {
                    "live" -> {
                        binding?.ivLiveChannels?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_black)
                    }

                    "series" -> {
                        binding?.ivSeries?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_black)
                    }

                    "movies" -> {
                        binding?.ivVod?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_black)
                    }
                }
            }
        } catch (e: Exception) {
        }
        when (checkboxTag) {
            "live" -> isLiveContainerSelected = false
            "series" -> isSeriesContainerSelected = false
            "movies" -> isVODContainerSelected = false
        }
    }

    /**
     * Same effect as resetCheckBox("live").
     */
    private fun resetLiveCheckBox() {

        try {
            if (isNightMode) {
                binding?.ivLiveChannels?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
            } else {
                binding?.ivLiveChannels?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_black)
            }
        } catch (e: Exception) {
        }
        isLiveContainerSelected = false
    }

    /**
     * Same effect as resetCheckBox("series"); the remote series delete uses it once its updates
     * are issued.
     */
    private fun seriesStatusUpdatedInFirebase() {

        try {
            if (isNightMode) {
                binding?.ivSeries?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
            } else {
                binding?.ivSeries?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_black)
            }
        } catch (e: Exception) {
        }
        isSeriesContainerSelected = false
    }

    /**
     * Each view gets its own listener instance. The listener dispatches on the view's tag, so the
     * tags set in the layout must match the strings it checks.
     */
    private fun setupFocusChangeListener() {

        binding?.btnClearAll?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.containerLiveChannels?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.containerVod?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.containerSeries?.onFocusChangeListener = OnFocusChangeAccountListener()

    }

    /**
     * Runs 200 ms later on the main looper, after the delete helpers have already changed the
     * in-memory lists. The total is live plus movies plus series; for example, 2 + 3 + 1 is
     * reported as "6". If the binding throws, the total stays 0, but the dialog is still dismissed
     * and "0" is reported.
     */
    private fun updateWatchingHistoryFromFirebase() {

        var continueWatchingCount = 0
        Handler(Looper.getMainLooper()).postDelayed({

            try {
                continueWatchingCount =
                    AppConst.liveRecentList.size + getMoviesSeriesFromContiueWatchingList().size

                bindLiveMovieSeriesCountFromFirebase()
            } catch (e: Exception) {

            }

            if (dialogConfirmation != null) {
                if (dialogConfirmation?.isShowing == true) {
                    dialogConfirmation?.dismiss()
                }
            }

            if (contextt is SettingsActivity) {
                (contextt as SettingsActivity).updateContinueWatchingSettings(
                    continueWatchingCount.toString()
                )
            }
        }, 200)
    }

    /**
     * Uses the count fields as last written on IO, so kinds that were not cleared keep the values
     * from the last load. For example, live 0, VOD 4 and series 2 are reported as "6". It also
     * dismisses the dialog after 200 ms.
     */
    internal fun updateWatchingHistoryFromLocalDB() {

        var continueWatchingCount = 0
        Handler(Looper.getMainLooper()).postDelayed({

            bindLiveMoviesSeriesCount(liveCount, vodCount, seriesCount)

            continueWatchingCount = liveCount + vodCount + seriesCount

            if (dialogConfirmation != null) {
                if (dialogConfirmation?.isShowing == true) {
                    dialogConfirmation?.dismiss()
                }
            }

            if (contextt is SettingsActivity) {
                (contextt as SettingsActivity).updateContinueWatchingSettings(
                    continueWatchingCount.toString()
                )
            }
        }, 200)

    }

    /**
     * Same effect as resetCheckBox("movies"); the remote movie delete calls it whether or not its
     * task reported success.
     */
    private fun vodStatusUpdatedInFirebase() {

        try {
            if (isNightMode) {
                binding?.ivVod?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
            } else {
                binding?.ivVod?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_black)
            }
        } catch (e: Exception) {
        }
        isVODContainerSelected = false
    }

    /**
     * Animates only alpha, from 1 to 0 over 300 ms; the back arrow keeps its place in the layout.
     */
    fun hideBackNavigation() {

        val imageViewObjectAnimator = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 1f, 0f)
        imageViewObjectAnimator.duration = 300
        imageViewObjectAnimator.start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Stored so the code can reach the host activity later.
            contextt = context
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        binding = FragmentWatchingHistoryBinding.inflate(inflater, container, false)

        // Fills contextt from the fragment's context when onAttach did not set it.
        try {
            if (contextt == null) {
                contextt = context
            }
        } catch (e: Exception) {
        }

        // Selections are reset whenever the view is recreated, so ticks never survive a new view.
        isLiveContainerSelected = false
        isVODContainerSelected = false
        isSeriesContainerSelected = false

        try {
            isNightMode = Common.getNightMode(contextt)
        } catch (e: Exception) {
        }

        // Starting icons match the theme just read. The click listeners below switch to white
        // variants, and focus loss switches back to themed ones.
        if (isNightMode) {
            binding?.ivLiveChannels?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
            binding?.ivVod?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
            binding?.ivSeries?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
        } else {
            binding?.ivLiveChannels?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_black)
            binding?.ivVod?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_black)
            binding?.ivSeries?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_black)
        }
        // Counts are bound before the listeners are attached.
        initialize()
        setupclickListeners()
        setupFocusChangeListener()

        return binding?.root
    }

    /**
     * Fades the back arrow in and moves focus to the live row, the first of the three rows.
     */
    fun requestFocusFirstItem() {

        showBackNavigation()
        try {
            binding?.containerLiveChannels?.requestFocus()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Each row click flips its flag and sets the white checked or unchecked icon. The
     * theme-matching icon is applied by the focus listener when the row loses focus.
     */
    fun setupclickListeners() {

        binding?.containerLiveChannels?.setOnClickListener {

            when (isLiveContainerSelected) {

                false -> {
                    isLiveContainerSelected = true
                    binding?.ivLiveChannels?.setImageResource(AppResources.drawable.icon_checkbox_checked_white)
                }

                true -> {
                    isLiveContainerSelected = false
                    binding?.ivLiveChannels?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
                }
            }
        }

        binding?.containerVod?.setOnClickListener {

            when (isVODContainerSelected) {

                false -> {
                    isVODContainerSelected = true
                    binding?.ivVod?.setImageResource(AppResources.drawable.icon_checkbox_checked_white)
                }

                true -> {
                    isVODContainerSelected = false
                    binding?.ivVod?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
                }
            }
        }

        binding?.containerSeries?.setOnClickListener {

            when (isSeriesContainerSelected) {

                false -> {
                    isSeriesContainerSelected = true
                    binding?.ivSeries?.setImageResource(AppResources.drawable.icon_checkbox_checked_white)
                }

                true -> {
                    isSeriesContainerSelected = false
                    binding?.ivSeries?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
                }
            }
        }

        binding?.btnClearAll?.setOnClickListener {

            // With nothing ticked, no dialog opens; an empty string is passed to
            // updateContinueWatchingSettings. Resetting the flags here leaves them false, as they
            // already were.
            if (!isLiveContainerSelected && !isVODContainerSelected && !isSeriesContainerSelected) {

                isLiveContainerSelected = false
                isVODContainerSelected = false
                isSeriesContainerSelected = false

                if (contextt is SettingsActivity) {
                    (contextt as SettingsActivity).updateContinueWatchingSettings(
                        ""
                    )
                }
            } else {
                showConfirmationDialog()
            }
        }
    }

    fun showBackNavigation() {

        val imageViewObjectAnimator = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 0f, 1f)
        imageViewObjectAnimator.duration = 300
        imageViewObjectAnimator.start()
    }

    /**
     * Builds a new dialog on each call and replaces the stored reference, which the update methods
     * later dismiss. The dialog cannot be cancelled by an outside touch, and the host's shadow is
     * shown with it.
     */
    fun showConfirmationDialog() {

        dialogConfirmation = CustomDialogConfirmation(requireActivity())
        dialogConfirmation?.setCancelable(false)
        dialogConfirmation?.setCanceledOnTouchOutside(false)
        dialogConfirmation?.show()

        try {
            (contextt as SettingsActivity).showDialogShadow()
        } catch (e: java.lang.Exception) {
        }

        // Swallow the back key so the dialog can only be closed by its buttons
        dialogConfirmation?.setOnKeyListener { vi, i, keyEvent ->
            i == KeyEvent.KEYCODE_BACK
        }

        // Hides the host's shadow on every dismissal, whether it comes from the update methods,
        // the no button or the yes button's exception path.
        dialogConfirmation?.setOnDismissListener {
            try {
                (contextt as SettingsActivity).hideDialogShadow()
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Inner class, so its yes button can read the fragment's selection flags and call the
     * fragment's delete and update methods directly.
     */
    inner class CustomDialogConfirmation(private val c: Activity) : Dialog(c) {

        var btnCancel: LinearLayout? = null
        var btnExit: LinearLayout? = null
        var tvNegativeButton: TextView? = null
        var tvPositiveButton: TextView? = null
        var titleText: TextView? = null
        var messageText: TextView? = null

        /**
         * Reuses the exit-app layout and replaces its texts with the clear-history wording.
         */
        override fun onCreate(savedInstanceState: Bundle?) {

            super.onCreate(savedInstanceState)
            setContentView(AppResources.layout.custom_layout_exit_app)

            btnExit = findViewById(AppResources.id.btn_exit)
            btnCancel = findViewById(AppResources.id.btn_cancel)
            tvPositiveButton = findViewById(AppResources.id.tv_positive_button)
            tvNegativeButton = findViewById(AppResources.id.tv_negative_button)
            titleText = findViewById(AppResources.id.container_top)
            messageText = findViewById(AppResources.id.title_exit_app)

            titleText?.text = getString(AppResources.string.clear)
            messageText?.text = getString(AppResources.string.are_you_sure_you_want_to_clear)
            tvPositiveButton?.text = getString(AppResources.string.yes)
            tvNegativeButton?.text = getString(AppResources.string.no)

            // Inside this class, OnFocusChangeAccountListener resolves to the dialog's own nested
            // listener, which recolors only the yes and no labels.
            btnExit?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener()

            // Yes gets the initial focus, so pressing the select key right away confirms the
            // clear.
            btnExit?.requestFocus()

            // In the remote mode, the ticked kinds are deleted in the order live, movies, series,
            // and the counts are then refreshed. In the local mode, a coroutine deletes the ticked
            // kinds on IO and refreshes afterwards. Under any other mode, the dialog stays open.
            btnExit?.setOnClickListener {

                try {
                    if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {

                        if (isLiveContainerSelected) {
                            deleteLiveRecentlyWatchedFromFirebase()
                        }

                        if (isVODContainerSelected) {
                            deleteMoviesRecentlyWatchedFromFirebase()
                        }

                        if (isSeriesContainerSelected) {
                            deleteSeriesRecentlyWatchedFromFirebase()
                        }

                        updateWatchingHistoryFromFirebase()
                    } else if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {

                        // Runs in the fragment's lifecycle scope, so the work is cancelled if the
                        // fragment's lifecycle is destroyed.
                        lifecycleScope.launch(Dispatchers.Main) {

                            // Written on IO and read back on main after withContext returns. Only
                            // kinds whose deletion did not throw get their row unticked.
                            var isLiveCleared = false

                            var isMoviesCleared = false

                            var isSeriesCleared = false

                            withContext(Dispatchers.IO) {

                                if (isLiveContainerSelected) {
                                    try {
                                        Common.repo?.deleteALLLiveRecentlyWatched()
                                        // Recounts after deleting instead of assuming zero, so the
                                        // label shows whatever the database still holds.
                                        liveCount = Common.repo?.allRecentlyWatchedLiveStreams?.size ?: 0
                                        AppConst.shouldNotifyLiveCategoriesAdapterForChannelHistory = true
                                        isLiveCleared = true
                                    } catch (e: Exception) {
                                    }
                                }

                                if (isVODContainerSelected) {
                                    try {
                                        Common.repo?.deleteALLRecentWatchedStreams("movie")
                                        vodCount = Common.repo?.getAllMovieStreamsFromRecentWatchDB("movie")?.size
                                            ?: 0
                                        // Set only after a successful delete, so other adapters
                                        // are told to refresh only for the kinds that were
                                        // actually cleared.
                                        AppConst.shouldNotifyContinueWatchingMoviesAdapter = true
                                        isMoviesCleared = true
                                    } catch (e: Exception) {
                                    }
                                }

                                if (isSeriesContainerSelected) {
                                    try {
                                        Common.repo?.deleteALLRecentWatchedStreams("series")
                                        seriesCount = Common.repo?.getAllMovieStreamsFromRecentWatchDB("series")?.size
                                            ?: 0
                                        AppConst.shouldNotifyContinueWatchingSeriesAdapter = true
                                        isSeriesCleared = true
                                    } catch (e: Exception) {
                                    }
                                }

                            }

                            // Checkbox resets touch views, so they run here on main rather than
                            // inside the IO block.
                            if (isLiveCleared) {
                                resetCheckBox("live")
                            }

                            if (isMoviesCleared) {
                                resetCheckBox("movies")
                            }

                            if (isSeriesCleared) {
                                resetCheckBox("series")
                            }
                            // Dismisses the dialog after its 200 ms delay and reports the summed
                            // counts to the host.
                            updateWatchingHistoryFromLocalDB()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception escaping either path ends here, including the failed cast in
                    // the remote delete helpers, and the dialog is closed.
                    try {
                        this.dismiss()
                    } catch (e: Exception) {
                    }
                }
            }
            // Closes the dialog and leaves the ticks as they were.
            btnCancel?.setOnClickListener {
                try {
                    this.dismiss()
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Matches the tags "btn_exit" and "btn_cancel". A focused button label turns white, and an
         * unfocused one takes the theme's textColor attribute.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {

            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        when (v?.tag) {
                            "btn_exit" -> tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, AppResources.color.white, null
                                )
                            )

                            "btn_cancel" -> tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, AppResources.color.white, null
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        // Read on each focus loss, so the colour follows the current theme.
                        val textColor =
                            Common.getColorAccordingToTheme(contextt, R.attr.textColor)
                        when (v?.tag) {
                            "btn_exit" -> tvPositiveButton?.setTextColor(textColor)
                            "btn_cancel" -> tvNegativeButton?.setTextColor(textColor)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * The focused row shows white text and a white icon that reflects its selection. On focus
     * loss, the text takes the theme colour and the icon is chosen by isNightMode and the
     * selection flag. Views whose tags are not listed are ignored.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View?, hasFocus: Boolean) {

            if (hasFocus) {

                when (v?.tag) {
                    "btn_clear_all" -> binding?.tvClearAll?.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            AppResources.color.white, null
                        )
                    )

                    "container_live_channels_history" -> {
                        binding?.tvLiveChannels?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, AppResources.color.white, null
                            )
                        )
                        binding?.tvCountLiveChannels?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, AppResources.color.white, null
                            )
                        )
                        if (isLiveContainerSelected) {
                            binding?.ivLiveChannels?.setImageResource(AppResources.drawable.icon_checkbox_checked_white)
                        } else {
                            binding?.ivLiveChannels?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
                        }
                    }

                    "container_vod" -> {
                        binding?.tvVod?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, AppResources.color.white, null
                            )
                        )
                        binding?.tvCountVod?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, AppResources.color.white, null
                            )
                        )
                        if (isVODContainerSelected) {
                            binding?.ivVod?.setImageResource(AppResources.drawable.icon_checkbox_checked_white)
                        } else {
                            binding?.ivVod?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
                        }
                    }

                    "container_series" -> {
                        binding?.tvSeries?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, AppResources.color.white, null
                            )
                        )
                        binding?.tvCountSeries?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, AppResources.color.white, null
                            )
                        )
                        if (isSeriesContainerSelected) {
                            binding?.ivSeries?.setImageResource(AppResources.drawable.icon_checkbox_checked_white)
                        } else {
                            binding?.ivSeries?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
                        }
                    }
                }
            } else {

                // Read before the tag dispatch, so it is fetched even for the Clear All button,
                // which uses only the text colour.
                val textColor = Common.getColorAccordingToTheme(contextt, R.attr.textColor)

                when (v?.tag) {
                    "btn_clear_all" -> binding?.tvClearAll?.setTextColor(textColor)

                    "container_live_channels_history" -> {
                        binding?.tvLiveChannels?.setTextColor(textColor)
                        binding?.tvCountLiveChannels?.setTextColor(textColor)
                        // Unlike the focus-gained branch, this branch picks the black icons when
                        // isNightMode is false.
                        try {
                            if (isNightMode) {
                                if (isLiveContainerSelected) {
                                    binding?.ivLiveChannels?.setImageResource(AppResources.drawable.icon_checkbox_checked_white)
                                } else {
                                    binding?.ivLiveChannels?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
                                }
                            } else {
                                if (isLiveContainerSelected) {
                                    binding?.ivLiveChannels?.setImageResource(AppResources.drawable.icon_checkbox_checked_black)
                                } else {
                                    binding?.ivLiveChannels?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_black)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }

                    "container_vod" -> {
                        binding?.tvVod?.setTextColor(textColor)
                        binding?.tvCountVod?.setTextColor(textColor)
                        try {
                            if (isNightMode) {
                                if (isVODContainerSelected) {
                                    binding?.ivVod?.setImageResource(AppResources.drawable.icon_checkbox_checked_white)
                                } else {
                                    binding?.ivVod?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
                                }
                            } else {
                                if (isVODContainerSelected) {
                                    binding?.ivVod?.setImageResource(AppResources.drawable.icon_checkbox_checked_black)
                                } else {
                                    binding?.ivVod?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_black)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }

                    "container_series" -> {
                        binding?.tvSeries?.setTextColor(textColor)
                        binding?.tvCountSeries?.setTextColor(textColor)
                        try {
                            if (isNightMode) {
                                if (isSeriesContainerSelected) {
                                    binding?.ivSeries?.setImageResource(AppResources.drawable.icon_checkbox_checked_white)
                                } else {
                                    binding?.ivSeries?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
                                }
                            } else {
                                if (isSeriesContainerSelected) {
                                    binding?.ivSeries?.setImageResource(AppResources.drawable.icon_checkbox_checked_black)
                                } else {
                                    binding?.ivSeries?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_black)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }
}
