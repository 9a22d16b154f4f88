/*
 * Shows the EPG sources stored through Common.repo in a D-pad list and drives adding, editing,
 * deleting and importing them. Each dialog writes to the repo and then calls setEPGSourcesAdapter,
 * which reads on the IO dispatcher, keeps one active source and rebinds the list; when asked to,
 * it passes the active source's ref to installEPG. installEPG cancels any earlier
 * Common.globalScopeJob and starts a GlobalScope job that parses with XMLHelper, stores rows,
 * records an import status and rebinds the list on Main. The edit dialog fills SourceRef,
 * SourceType, beforeEPGURL and already_default in onCreate, and its save and delete handlers read
 * them back.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.EPGSourcesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentEPGSourcesBinding
import com.rennovo.sonicsmarterstvboxapp.model.EPGSourcesModel
import com.rennovo.sonicsmarterstvboxapp.model.ImportStatusModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.XMLHelper
import com.rennovo.sonicsmarterstvboxapp.R
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import java.net.URI
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Settings page for EPG sources. onAttach must run before onCreateView, because the setup code
 * reads contextt and casts it to SettingsActivity for the dialog shadow and the screen-navigation
 * flag.
 */
class EPGSourceFragment : Fragment() {
    /**
     * Nullable and reached only through ?. calls, so a callback that runs after the view is gone
     * skips its view work instead of throwing.
     */
    private var binding: FragmentEPGSourcesBinding? = null
    private var adapterEPGSources: EPGSourcesAdapter? = null
    /**
     * Set in onAttach. Most methods read it rather than requireContext(). Where it is cast with a
     * hard `as SettingsActivity`, the cast sits inside a try, so a host of another type makes that
     * step silently do nothing.
     */
    private var contextt: Context? = null
    /**
     * Held so the delete-confirmation dialog can dismiss the edit dialog, or hide its shadow, once
     * it is done.
     */
    private var dialogEditEPGSource: CustomClassEditEPGSource? = null
    private var isNightMode = true
    /**
     * The three switch colours are public because the edit dialog fills them in its onCreate and
     * switchDefaultCheckedListener reads them back from the fragment each time the switch toggles.
     */
    var trackUnSelectedColor=0
    private var isSmartersEPGEnabled = false
    var thumbColor=0
    /**
     * idAuto of the source open in the edit dialog. It stays 0 until that dialog's onCreate runs,
     * and the save handler and delete dialog use it as the row key.
     */
    private var SourceRef = 0
    private var SourceType: String? = null
    /**
     * Trimmed URL as it was when the edit dialog opened. Save compares the new trimmed URL with it
     * to decide whether to run the duplicate check, reset the import status and clear stored EPG
     * rows.
     */
    private var beforeEPGURL: String? = null
    /**
     * Whether the edited source was the default when the dialog opened. If a default custom source
     * is turned off or deleted, updatePanelEPGSourceToDefault is called.
     */
    private var already_default: Boolean = false
    var trackSelectedColor=0

    /**
     * For any app type other than M3U, adds a panel EPG source when the repo reports none for the
     * current user id. The URL is the getUrlEPG base followed by "xmltv.php?username=U&password=P"
     * with no separator added, so base B gives B + "xmltv.php?...". The source is added with
     * default flag "1". Any exception, such as a null preference hitting !! or a failed cast,
     * skips the check quietly.
     */
    private fun checkIfEPGSourceExists() {
        try {
            if (!Common.getCurrentAPPType(requireContext()).equals(AppConst.TYPE_M3U)) {
                val customType =
                    (contextt as SettingsActivity).sharedPrefs?.getString(AppConst.LOGIN_PREF_PLAYLIST_NAME, "")
                val username =
                    (contextt as SettingsActivity).sharedPrefs?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!
                val password =
                    (contextt as SettingsActivity).sharedPrefs?.getString(AppConst.LOGIN_PREF_PASSWORD, "")!!
                var adatbazis_path = Common.getUserID(requireContext())
                // Keyed by the user id from Common.getUserID. A null result trips the !! and ends
                // the check in the catch, so only an explicit 0 adds a source.
                var epgSourceCounttt =Common.repo?.getPanelEPGSource(adatbazis_path)!!
                if (epgSourceCounttt == 0) {
                    var urlEPG =
                        Common.getUrlEPG(contextt)!!
                    val urlEPGSource = "${urlEPG}xmltv.php?username=${username}&password=${password}"
                    Common.repo?.addEPGSource(
                        customType,
                        AppConst.EPG_SOURCE_TYPE_PANEL,
                        urlEPGSource,
                        "1"
                    )
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Reloads the list. Repo reads and fixes run on IO, and view updates run back on Main. With
     * isLaunchedFromRefresh true it also starts installEPG for the active source, which is how
     * both the refresh dialog and the save-as-default path start an import.
     */
    internal fun setEPGSourcesAdapter(isLaunchedFromRefresh: Boolean) {
        // Runs in the fragment's lifecycleScope, so the coroutine is cancelled when the fragment's
        // lifecycle is destroyed, even if the IO part has not finished.
        lifecycleScope.launch(Dispatchers.Main)
        {
            var epgSources: ArrayList<EPGSourcesModel>? = null
            var sourceRef="0"
            var epgsFound=false
            var count=-1
            withContext(Dispatchers.IO) {
                try {
                    epgSources=ArrayList()
                    epgSources = Common.repo!!.getAllEPGSources()
                    var activeEpgSource=Common.repo!!.getActiveEPGSource()!!
                    // Keeps one active source. Several active rows are sorted by idAuto, all are
                    // set inactive, and then the lowest is set active again. Example: active ids 7
                    // and 3 sort to [3, 7], both are deactivated, 3 is reactivated and sourceRef
                    // becomes "3".
                    if (activeEpgSource.size>1)
                    {
                        activeEpgSource.sortBy {
                            it.idAuto
                        }

                        activeEpgSource.forEach {
                            Common.repo!!.updateEpgSourceToInactive(it.idAuto)
                        }

                        Common.repo!!.updateEpgSourceToActive(activeEpgSource[0].idAuto)
                    }
                    // epgsFound is set before indexing. With an empty active list, [0] throws
                    // after this point: the list is still bound, sourceRef stays "0" and count
                    // stays -1. If getActiveEPGSource returns null, !! throws first and the UI is
                    // left as it was.
                    epgsFound=true
                    sourceRef=activeEpgSource[0].idAuto.toString()
                    // A null count is turned into -1, which hides the channel-count line below.
                    count=Common.repo!!.getEPGCountWithSourceRef(sourceRef) ?: -1
                }
                catch (ignore:Exception){
                }

            }

            try {
            if (epgsFound) {
                if (!epgSources.isNullOrEmpty()) {
                    // A new adapter is built on each call, so the whole list is replaced rather
                    // than updated item by item.
                    adapterEPGSources = EPGSourcesAdapter(requireContext(), epgSources)
                    if (binding?.rvEpgSources != null) {
                        binding?.rvEpgSources?.setAdapter(adapterEPGSources)
                    }

                    // -1 means the channel count could not be read
                    if (count!=-1)
                    {
                        // Fills the count into the epg_found_for_channels format string, for
                        // example a count of 250 gives that text with "250".
                        binding?.tvEpgChannelCount?.text = getString(AppResources.string.epg_found_for_channels, count.toString())
                        binding?.tvEpgChannelCount?.visibility = View.VISIBLE
                    }
                    else
                    {
                        binding?.tvEpgChannelCount?.visibility = View.GONE
                    }


                    // Hides the loading container once a non-empty list has been bound. On an
                    // empty or failed load it keeps its visibility.
                    if (binding?.containerLoading != null) {
                        if (binding?.containerLoading?.visibility == View.VISIBLE) {
                            binding?.containerLoading?.visibility = View.GONE
                        }
                    }
                    // The import starts only after the list is bound. In the empty-active-list
                    // case traced above, installEPG receives "0", and the clearing of EPG rows
                    // inside it is then skipped.
                    if (isLaunchedFromRefresh)
                    {
                        installEPG(sourceRef)
                    }
                }
            }
            } catch (ignore: Exception) {
            }
        }
        }

    /**
     * Stores the host context for the rest of the fragment. Dialogs receive requireActivity()
     * separately.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            contextt = context
        } catch (ignored: Exception) {
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, and its root is returned at the end for the
        // fragment manager to add.
        binding = FragmentEPGSourcesBinding.inflate(inflater, container, false)

        try {
            if (contextt == null) {
                if (context != null) {
                    contextt = contextt
                }
            }
        } catch (ignored: Exception) {
        }

        // Sets D-pad neighbours between the add and refresh buttons so left and right follow the
        // mirrored layout. A button whose neighbour id points to itself keeps focus when that
        // arrow is pressed.
        if (Common.isSelectedLocaleRTL(context))
        {
            binding?.btnAddEpgSource?.nextFocusRightId = AppResources.id.btn_refresh_epg_source
            binding?.btnAddEpgSource?.nextFocusLeftId = AppResources.id.btn_add_epg_source
            binding?.btnRefreshEpgSource?.nextFocusLeftId = AppResources.id.btn_add_epg_source
        }else{
            binding?.btnAddEpgSource?.nextFocusRightId = AppResources.id.btn_add_epg_source
            binding?.btnAddEpgSource?.nextFocusLeftId = AppResources.id.btn_refresh_epg_source
            binding?.btnRefreshEpgSource?.nextFocusRightId = AppResources.id.btn_add_epg_source
        }


        // If the status read throws, the flag stays false, so the row shows the enable label and
        // an unchecked box.
        try {
            isSmartersEPGEnabled = Common.getSmartersEPGStatus(contextt)
        } catch (ignored: Exception) {
        }

        // The checkbox icon depends on two flags: white icons in night mode and black otherwise,
        // checked when the feature is on. The label offers the opposite action, so an enabled
        // state shows the disable text.
        try {
            isNightMode = Common.getNightMode(contextt)
            if (isNightMode) {
                if (isSmartersEPGEnabled) {
                    binding?.tvSmartersEpg?.setText(getString(AppResources.string.disable_smarters_epg))
                    binding?.ivSmartersEpg?.setImageResource(AppResources.drawable.icon_checkbox_checked_white)
                } else {
                    binding?.tvSmartersEpg?.setText(getString(AppResources.string.enable_smarters_epg))
                    binding?.ivSmartersEpg?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
                }
            } else {
                if (isSmartersEPGEnabled) {
                    binding?.tvSmartersEpg?.setText(getString(AppResources.string.disable_smarters_epg))
                    binding?.ivSmartersEpg?.setImageResource(AppResources.drawable.icon_checkbox_checked_black)
                } else {
                    binding?.tvSmartersEpg?.setText(getString(AppResources.string.enable_smarters_epg))
                    binding?.ivSmartersEpg?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_black)
                }
            }
        } catch (ignored: Exception) {
        }


        // The recycler is configured before any adapter exists. setEPGSourcesAdapter only launches
        // a coroutine, so the list is bound after onCreateView has returned.
        setEPGSourcesRecyclerview()
        setupFocusChangeListener()
        setEPGSourcesAdapter(false)
        setupClickListeners()

        return binding?.root

    }

    /**
     * Refresh first makes sure a panel source exists, then reads the active sources on the main
     * thread. It opens the confirmation only when a first active row exists, meaning sourceRef is
     * no longer the "0" default; otherwise it shows a toast asking the user to pick a source.
     */
    private fun setupClickListeners() {
        binding?.btnRefreshEpgSource?.setOnClickListener {
            checkIfEPGSourceExists()
            var activeEpgSource=Common.repo?.getActiveEPGSource()
            var sourceRef="0"
            if (activeEpgSource != null && activeEpgSource.size>0)
            {
                sourceRef=activeEpgSource[0].idAuto.toString()
            }
            if (sourceRef != "0") {
                showRefreshEPGPopUp()
            } else {
                Common.showToast(requireContext(), resources.getString(AppResources.string.select_any_epg_source))
            }
        }
        binding?.btnAddEpgSource?.setOnClickListener {
            try {
                showAddEPGSourcePopup()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Starts an EPG import for one source ref. It resets AppConst.XML_Process_running, records
     * PROCESSING_STATUS, cancels a still-active Common.globalScopeJob so one import runs at a
     * time, and then launches and starts the new job.
     */
    private fun installEPG(sourceRefValue: String) {
        if (AppConst.XML_Process_running) {
            AppConst.XML_Process_running = false
        }
        Common.repo?.updateImportStatus(
            "epg",
            AppConst.PROCESSING_STATUS,
            sourceRefValue
        )

        try {
            // isActive!! throws if the job is null by the time it is read; the catch then skips
            // the cancel and the new job is launched anyway.
            if (Common.globalScopeJob != null) {
                if (Common.globalScopeJob?.isActive!!) {
                    Common.globalScopeJob?.cancel()
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            // GlobalScope is used so the import keeps running after this fragment's lifecycle
            // ends. When it finishes it refreshes the list through the fragment. Started once stored
            // (below), so the check inside sees this job rather than the one it replaced.
            Common.globalScopeJob = GlobalScope.launch(Dispatchers.IO, CoroutineStart.LAZY)
            {
                try {
                    // The DB handler is set up with the application context, and the ref is stored
                    // in Common.sourceRefEPG before parsing begins. A failure here is ignored and
                    // the import goes on.
                    Common.initLiveStreamDBHandler(contextt?.applicationContext)
                    Common.sourceRefEPG=sourceRefValue
                }
                catch (ignore:Exception)
                {

                }

                try {
                    // A job cancelled by a newer installEPG before reaching this point skips all
                    // work, but it still rebinds the list at the end.
                    if (Common.globalScopeJob != null && Common.globalScopeJob?.isActive!!) {
                        if (sourceRefValue != "0")
                        {
                            // Existing rows for the source are cleared before the new download, so
                            // a ref of "0" is left untouched.
                            Common.repo?.makeEmptyEPGWithSourceRef(sourceRefValue)
                        }

                        val xmlHelper = XMLHelper()
                        // requireContext() throws if the fragment has detached while the job ran.
                        // That lands in the generic catch and records FAILED_STATUS.
                        xmlHelper.get(requireContext())
                        val postsList = xmlHelper.postsList
                        var isEPGDownloadSuccess = false
                        // A non-empty parse counts as success. An empty one counts as success only
                        // when the repo still reports a row count other than 0, in which case
                        // DOWNLOADED_STATUS is recorded straight away.
                        if (!postsList.isNullOrEmpty() && postsList.size > 0) {
                            isEPGDownloadSuccess = true
                        } else {
                            // Nothing parsed: keep the source as downloaded only if it already has EPG rows
                            try {
                                val epgCount = Common.repo?.getEPGCountWithSourceRef(sourceRefValue)
                                if (epgCount != 0) {
                                    Common.repo?.updateImportStatus(
                                        "epg",
                                        AppConst.DOWNLOADED_STATUS,
                                        sourceRefValue
                                    )
                                    isEPGDownloadSuccess = true
                                } else {
                                    isEPGDownloadSuccess = false
                                }
                            } catch (ignored: Exception) {
                                isEPGDownloadSuccess = false
                            }
                        }

                        if (isEPGDownloadSuccess) {
                            AppConst.XML_Process_running = false
                            if (!postsList.isNullOrEmpty() && postsList.size > 0) {
                                try {
                                    // Parsed rows are written, the list is cleared to free them,
                                    // and then DOWNLOADED_STATUS is recorded. If the write throws,
                                    // the status becomes NOT_DOWNLOADED_STATUS instead of
                                    // FAILED_STATUS.
                                    Common.repo?.addEPGTesting2(postsList)
                                    postsList.clear()
                                    Common.repo?.updateImportStatus(
                                        "epg",
                                        AppConst.DOWNLOADED_STATUS,
                                        sourceRefValue
                                    )
                                } catch (ignored: Exception) {
                                    try {
                                        Common.repo?.updateImportStatus(
                                            "epg",
                                            AppConst.NOT_DOWNLOADED_STATUS,
                                            sourceRefValue
                                        )
                                    } catch (ignore: Exception) {
                                    }
                                }
                            }
                        } else {
                            // No parsed rows and no stored rows: the source is marked
                            // FAILED_STATUS.
                            try {
                                Common.repo?.updateImportStatus(
                                    "epg",
                                    AppConst.FAILED_STATUS,
                                    sourceRefValue
                                )
                            } catch (ignore: Exception) {
                            }
                        }
                    }

                } catch (ignored: CancellationException) {
                    // On the JVM the coroutine CancellationException is this java.util.concurrent
                    // type, so a job cancelled mid-import records FAILED_STATUS here instead of
                    // reaching the generic catch.
                    try {
                        Common.repo?.updateImportStatus(
                            "epg",
                            AppConst.FAILED_STATUS,
                            sourceRefValue
                        )
                    } catch (ignore: java.lang.Exception) {
                    }
                } catch (ignored: Exception) {
                    try {
                        Common.repo?.updateImportStatus(
                            "epg",
                            AppConst.FAILED_STATUS,
                            sourceRefValue
                        )
                    } catch (ignore: java.lang.Exception) {
                    }
                }
                // Runs after every outcome, so the list is reloaded with the final status. It
                // passes false so the reload does not start another import.
                withContext(Dispatchers.Main)
                {
                    setEPGSourcesAdapter(false)
                }

            }
            Common.globalScopeJob?.start()
        } catch (ignored: Exception) {
            try {
                Common.repo?.updateImportStatus(
                    "epg",
                    AppConst.FAILED_STATUS,
                    sourceRefValue
                )
            } catch (ignore: java.lang.Exception) {
            }
        }
    }

    /**
     * Treats the soft keyboard as shown when the part of the root view below the visible frame is
     * more than 15% of its height. Example: height 1080 and frame bottom 700 give 380, which is
     * above 162, so the result is true.
     */
    private fun isKeyboardVisible(): Boolean {
        val rootView = requireActivity().window.decorView.rootView
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.height
        val keypadHeight = screenHeight - rect.bottom
        return keypadHeight > screenHeight * 0.15
    }

    /**
     * Configures the DpadRecyclerView for D-pad use: extra layout space before the focused item,
     * parent alignment, a linear smooth scroll, gravity by locale, fixed size and focus allowed to
     * leave at both ends. An exception skips every step after the one that threw.
     */
    private fun setEPGSourcesRecyclerview() {
        try {
            binding?.rvEpgSources?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
                override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                    // Computed on each layout pass from the current width, so half the list width
                    // of items is laid out ahead at the start edge. Before measuring, the width is
                    // 0.
                    return binding?.rvEpgSources?.width!! / 2
                }

                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                    return 0
                }
            })

            // The density !! throws when the binding or its context is missing, which ends the
            // whole setup in the catch.
            val scale = binding?.rvEpgSources?.context?.resources?.displayMetrics?.density!!
            val dps = Common.convertPixeltoDp(0, requireContext())
            // Built with Edge.MIN, the dps offset and a 0.5 fraction, then applied to the list
            // together with the flag passed beside it.
            val focusAlignment =
                ParentAlignment(ParentAlignment.Edge.MIN, dps, 0.5f, true, false)
            binding?.rvEpgSources?.setParentAlignment(focusAlignment, true)
            val linearInterpolator: Interpolator = LinearInterpolator()
                binding?.rvEpgSources?.setSmoothScrollBehavior(smoothScrollBehavior(linearInterpolator))
            // RTL locales start items from the end edge so the list mirrors the rest of the page.
            if (Common.isSelectedLocaleRTL(contextt)) {
                binding?.rvEpgSources?.setGravity(Gravity.END)
            } else {
                binding?.rvEpgSources?.setGravity(Gravity.START)
            }
            binding?.rvEpgSources?.setHasFixedSize(true)
            // Both flags true let D-pad focus move out of the list at either end, for example up
            // to the buttons.
            binding?.rvEpgSources?.setFocusOutAllowed(true, true)
                binding?.rvEpgSources?.addOnScrollListener(epgScrollListener())

        } catch (ignored: java.lang.Exception) {
        }
    }


    /**
     * Opens the edit dialog for one model and keeps it in dialogEditEPGSource. The activity shadow
     * is shown before the dialog and hidden by its dismiss listener, which covers save, cancel,
     * back and dismissal from the delete dialog.
     */
    fun showEPGEditSourcePopUp(model: EPGSourcesModel?)
    {
        try {
            (contextt as? SettingsActivity)?.showDialogShadow()
        } catch (ignored: Exception) {
        }
        dialogEditEPGSource = CustomClassEditEPGSource(requireActivity(), model)
        dialogEditEPGSource?.show()
        dialogEditEPGSource?.setOnDismissListener {
            try {
                (contextt as? SettingsActivity)?.hideDialogShadow()
            } catch (ignored: Exception) {
            }
        }
        // The listener returns false, so the dialog still handles each key itself, back included.
        dialogEditEPGSource?.setOnKeyListener(editSourceKeyListener())
    }

    /**
     * Inner dialog that edits one source and writes its state into the fragment's fields. Its
     * constructor contextt shadows the fragment field, so inside it means the activity passed in.
     */
    inner class CustomClassEditEPGSource(private val contextt: Context, private val epgSourcesModel: EPGSourcesModel?) :
        Dialog(contextt) {
        private var etSourceName: EditText? = null
        private var tvDeleteSource: TextView? = null
        private var etSourceURL: EditText? = null
        var switchDefault: SwitchCompat? = null
        private var btnSave: LinearLayout? = null
        private var btnCancel: LinearLayout? = null
        private var dialogShadow: View? = null


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(AppResources.layout.custom_layout_edit_epg_source)
            etSourceName = findViewById(AppResources.id.et_source_name)
            etSourceURL = findViewById(AppResources.id.et_source_url)
            switchDefault = findViewById(AppResources.id.switch_default)
            tvDeleteSource = findViewById(AppResources.id.tv_delete_source)
            btnSave = findViewById(AppResources.id.btn_save)
            btnCancel = findViewById(AppResources.id.btn_cancel)
            dialogShadow = findViewById(AppResources.id.viewDialogShadow)
            btnSave?.requestFocus()
            // The colours are stored on the fragment rather than the dialog so the shared switch
            // listener, which holds the fragment, uses the same values.
            trackSelectedColor=Common.getColorAccordingToTheme(contextt,
                AppResources.attr.md_ref_palette_primary30
            )
            thumbColor=Common.getColorAccordingToTheme(contextt,
                AppResources.attr.md_theme_primary_fixed_dim)
            trackUnSelectedColor= Common.getColorAccordingToTheme(contextt,
                AppResources.attr.md_theme_secondary_95)
            etSourceName?.setText(epgSourcesModel?.name)
            etSourceURL?.setText(epgSourcesModel?.epgurl)
            SourceType = epgSourcesModel?.source_type
            // A null model makes !! throw inside onCreate, so the dialog needs a model. The later
            // epgSourcesModel reads rely on that smart cast.
            SourceRef = epgSourcesModel?.idAuto!!
            beforeEPGURL = epgSourcesModel.epgurl?.trim()
            // default_source "1" marks the default. The switch state is set here before its
            // listener is attached at 523, so this setup does not fire the listener and the tints
            // are applied by hand.
            if (epgSourcesModel.default_source.equals("1")) {
                switchDefault?.isChecked = true
                already_default = true
                switchDefault?.trackTintList = ColorStateList.valueOf(
                    trackSelectedColor)
                switchDefault?.thumbTintList = ColorStateList.valueOf(
                    thumbColor)

            }
            else
            {
                switchDefault?.isChecked = false
                already_default = false
                switchDefault?.trackTintList = ColorStateList.valueOf(
                    trackUnSelectedColor)
                switchDefault?.thumbTintList = ColorStateList.valueOf(
                    thumbColor)
            }

            // Panel sources cannot be renamed, re-pointed or deleted: the name is shown but
            // disabled, the URL and delete link are hidden, and the default switch is enabled only
            // when the repo returns more than one source.
            if (epgSourcesModel.source_type.equals(AppConst.EPG_SOURCE_TYPE_PANEL))
            {
                etSourceName?.isEnabled = false
                etSourceName?.visibility = View.VISIBLE
                etSourceURL?.isEnabled = false
                tvDeleteSource?.visibility = View.GONE
                etSourceURL?.visibility = View.GONE
                var epgSourcesList = Common.repo?.getEpgSources()
                switchDefault?.isEnabled = epgSourcesList != null && epgSourcesList.size > 1
            }


            switchDefault?.setOnCheckedChangeListener(
                switchDefaultCheckedListener(this,
                    this@EPGSourceFragment
                )
            )

            // Save checks that the name and trimmed URL are not empty; each early return leaves
            // the dialog open. It then writes the row, settles which source is default, and either
            // reloads the list or schedules an import.
            btnSave?.setOnClickListener {
                try {
                    val getSourceName = etSourceName?.text.toString()
                    val getEPGURL = etSourceURL?.text.toString().trim()
                    if (getSourceName.isEmpty()) {
                        Common.showToast(
                            requireContext(),
                            contextt.resources.getString(AppResources.string.enter_source_name)
                        )
                        return@setOnClickListener
                    }
                    if (getEPGURL.isEmpty()) {
                        Common.showToast(
                            requireContext(),
                            contextt.resources.getString(AppResources.string.enter_source_url)
                        )
                        return@setOnClickListener
                    }
                    val getSourceStatus: String
                    // The checked switch maps to default flag "1" and unchecked to "0", the same
                    // encoding as default_source.
                    getSourceStatus = if (switchDefault?.isChecked!!) {
                        "1"
                    } else {
                        "0"
                    }
                    // Only a changed URL is checked for duplicates; any count other than 0 rejects
                    // it. It then resets the status to NOT_DOWNLOADED_STATUS and clears stored
                    // rows for SourceRef, so making that source default afterwards triggers a new
                    // import.
                    if (beforeEPGURL != getEPGURL) {
                        val checkEPGSourceExists = Common.repo?.checkIfEPGSourceAlreadyExists(getEPGURL)
                        if (checkEPGSourceExists != 0) {
                            Common.showToast(
                                contextt,
                                contextt.resources.getString(AppResources.string.source_already_exists)
                            )
                            return@setOnClickListener
                        }
                        Common.repo?.updateEPGSource(
                            getSourceName,
                            SourceType,
                            getEPGURL,
                            getSourceStatus,
                            SourceRef
                        )
                        Common.showToast(
                            contextt,
                            contextt.resources.getString(AppResources.string.player_setting_save)
                        )
                        Common.repo?.updateImportStatus(
                            "epg",
                            AppConst.NOT_DOWNLOADED_STATUS,
                            SourceRef.toString()
                        )
                        if (SourceRef.toString() != "0")
                        {
                            Common.repo?.makeEmptyEPGWithSourceRef(SourceRef.toString())
                        }
                    } else {
                        Common.repo?.updateEPGSource(
                            getSourceName,
                            SourceType,
                            getEPGURL,
                            getSourceStatus,
                            SourceRef
                        )
                        Toast.makeText(
                            contextt,
                            contextt.resources.getString(AppResources.string.player_setting_save),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // A source made the default takes over from the one that was.
                    if (getSourceStatus == "1") Common.repo?.getActiveEPGSource()?.forEach { if (it.idAuto != SourceRef) Common.repo?.updateEpgSourceToInactive(it.idAuto) }

                    // Turning off the default on a custom source that was the default calls
                    // updatePanelEPGSourceToDefault. Panel sources and sources that were not
                    // default skip this.
                    if (already_default && getSourceStatus == "0" && SourceType == AppConst.EPG_SOURCE_TYPE_CUSTOM)
                    {
                        Common.repo?.updatePanelEPGSourceToDefault()
                    }

                    // A non-default save only reloads the list. A default save looks up the import
                    // status and decides whether to import now.
                    if (getSourceStatus!="1")
                    {
                        setEPGSourcesAdapter(false)
                    }
                    else
                    {
                        var importStatusModel =
                            Common.repo?.getDateDBStatus(
                                "epg",
                                SourceRef.toString()
                            )
                        // No import status stored yet for this source: create one as not downloaded
                        if (importStatusModel?.status == "" && importStatusModel.time == "" && importStatusModel.type == "") {
                            // The new row is written as NOT_DOWNLOADED_STATUS and also replaces
                            // importStatusModel, so the check below treats a source with no stored
                            // status as one needing import.
                            importStatusModel = ImportStatusModel()
                            importStatusModel.type = "epg"
                            importStatusModel.status = AppConst.NOT_DOWNLOADED_STATUS
                            importStatusModel.date = ""
                            importStatusModel.time = ""
                            importStatusModel.sourceRef = SourceRef.toString()
                            val ltitem = ArrayList<ImportStatusModel>()
                            ltitem.add(0, importStatusModel)
                            Common.repo?.importDataStatusArrayList(
                                ltitem,
                                Common.getCurrentAPPType(contextt)
                            )
                        }

                        val status = importStatusModel?.status
                        // && binds tighter than ||, so this is true when the status is
                        // FAILED_STATUS or NOT_DOWNLOADED_STATUS. A null model gives a null status
                        // and false, so only a reload follows.
                        var shouldReImport =
                            status != "" && status.equals(
                                AppConst.FAILED_STATUS
                            ) || status != "" && status.equals(
                                AppConst.NOT_DOWNLOADED_STATUS
                            )


                        if (shouldReImport) {
                            if (AppConst.XML_Process_running) {
                                AppConst.XML_Process_running = false
                            }
                            // After one second on the main looper, PROCESSING_STATUS is recorded
                            // and setEPGSourcesAdapter(true) runs, which starts installEPG for
                            // whichever source is then active. The dialog is dismissed right away
                            // below, before this runs.
                            Handler(Looper.getMainLooper()).postDelayed({
                                Common.repo?.updateImportStatus(
                                    "epg",
                                    AppConst.PROCESSING_STATUS,
                                    SourceRef.toString()
                                )
                                setEPGSourcesAdapter(true)
                            }, 1000)
                        }
                        else
                        {
                            setEPGSourcesAdapter(false)
                        }
                    }
                } catch (ignored: Exception) {
                }

                // Reached after every save attempt except the validation and duplicate returns, so
                // the shadow is hidden and the dialog closes even when the try body threw.
                try {
                    (contextt as? SettingsActivity)?.hideDialogShadow()
                } catch (ignored: Exception) {
                }
                this@CustomClassEditEPGSource.dismiss()
            }

            btnCancel?.setOnClickListener {
                try {
                    (contextt as? SettingsActivity)?.hideDialogShadow()
                } catch (ignored: Exception) {
                }
                this@CustomClassEditEPGSource.dismiss()
            }


            // Confirms deletion of SourceRef, passing already_default so the confirm dialog can
            // restore the panel default. This dialog's own shadow view covers it while the
            // confirmation is visible.
            tvDeleteSource?.setOnClickListener {
                val dialogDeleteEPGSource = CustomDialogDeleteEPGSource(requireActivity(),
                    SourceRef, already_default)
                dialogDeleteEPGSource.show()
                dialogShadow?.visibility = View.VISIBLE
                dialogDeleteEPGSource.setOnDismissListener { dialogShadow?.visibility = View.GONE }
                dialogDeleteEPGSource.setOnKeyListener(deleteKeyListener())
            }
        }

        /**
         * Called by the delete dialog's No button so the edit dialog's shadow clears even though
         * the edit dialog stays open.
         */
        fun hideDialogShadow() {
            try {
                dialogShadow?.visibility = View.GONE
            } catch (ignored: Exception) {
            }
        }

    }

    /**
     * Yes/No confirmation for deleting one source. It reuses the refresh popup layout and replaces
     * its title, message and button texts in onCreate.
     */
    inner class CustomDialogDeleteEPGSource(
        private val contextt: Context, private val sourceRef: Int,
        private val alreadyDefault: Boolean
    ) : Dialog(contextt)  {


        private var tvYes: TextView? = null
        private var tvNo: TextView? = null
        private var tvTitle: TextView? = null
        private var tvMessage: TextView? = null
        private var btnYes: LinearLayout? = null
        private var btnNo: LinearLayout? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(AppResources.layout.custom_layout_refresh_epg_popup)
            btnYes = findViewById(AppResources.id.btn_refresh)
            btnNo = findViewById(AppResources.id.btn_cancel)
            tvYes = findViewById(AppResources.id.tv_refresh)
            tvNo = findViewById(AppResources.id.tv_cancel)
            tvTitle = findViewById(AppResources.id.container_top)
            tvMessage = findViewById(AppResources.id.tv_refresh_epg_now)

            tvYes?.text = getString(AppResources.string.yes)
            tvNo?.text = getString(AppResources.string.no)
            tvTitle?.text = getString(AppResources.string.delete_epg_source)
            tvMessage?.text = getString(AppResources.string.are_you_sure_you_want_to_delete_this_epg_source)

            btnYes?.onFocusChangeListener = OnFocusChangeAccountListenerPopup()
            btnNo?.onFocusChangeListener = OnFocusChangeAccountListenerPopup()
            btnYes?.requestFocus()

            btnYes?.setOnClickListener {

                    // Deletion order: the source row, its import status for this user and app
                    // type, then its EPG rows; the panel default is restored if the deleted source
                    // was the default. None of this is in a try, so a throw stops the steps that
                    // follow.
                    Common.repo?.deleteEPGSource(sourceRef)
                    val usedID = Common.getUserID(contextt)
                    val apptType = Common.getCurrentAPPType(contextt)!!
                    Common.repo?.deleteImportStatusForUser(usedID, sourceRef.toString(), apptType)
                    Common.repo?.makeEmptyEPGWithSourceRef(sourceRef.toString())
                    if (alreadyDefault) {
                        Common.repo?.updatePanelEPGSourceToDefault();
                    }
                    Common.showToast(contextt, resources.getString(AppResources.string.source_deleted))
                    // Reloads the list, closes both dialogs and moves focus onto the page. The
                    // refresh button request comes last, so it ends up with focus when it can take
                    // it.
                    setEPGSourcesAdapter(false)
                    this@CustomDialogDeleteEPGSource.dismiss()
                    if (dialogEditEPGSource != null && dialogEditEPGSource!!.isShowing) {
                        dialogEditEPGSource!!.dismiss()
                    }
                    binding?.rvEpgSources?.requestFocus()
                    binding?.btnRefreshEpgSource?.requestFocus()
            }

            // Leaves the edit dialog open and clears its shadow, so the user goes back to editing.
            btnNo?.setOnClickListener {
                if (dialogEditEPGSource != null && dialogEditEPGSource!!.isShowing) {
                    dialogEditEPGSource!!.hideDialogShadow()
                }
                this@CustomDialogDeleteEPGSource.dismiss()
            }


        }


        /**
         * Matches the focused view by its tag, "btn_save" or "btn_cancel". Focused text turns
         * white and unfocused text goes back to the theme's primary colour; views with any other
         * tag are ignored.
         */
        inner class OnFocusChangeAccountListenerPopup : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    if (v?.tag != null && v.tag == "btn_save") {
                        tvYes?.setTextColor(
                            ResourcesCompat.getColor(
                                contextt.resources,
                                AppResources.color.white, null
                            )
                        )
                    } else if (v?.tag != null && v.tag == "btn_cancel") {
                        tvNo?.setTextColor(
                            ResourcesCompat.getColor(
                                contextt.resources,
                                AppResources.color.white,
                                null
                            )
                        )
                    }
                } else {
                    val colorNormal = Common.getColorAccordingToTheme(contextt, R.attr.primary);
                    if (v?.tag != null && v.tag == "btn_save") {
                        tvYes?.setTextColor(colorNormal)
                    } else if (v?.tag != null && v.tag == "btn_cancel") {
                        tvNo?.setTextColor(colorNormal)
                    }
                }
            }
        }


    }

    /**
     * Fades the back arrow's alpha from 1 to 0 over 300 ms. Only opacity changes, so the view
     * keeps its place in the layout.
     */
    fun hideBackNavigation() {
        val animator = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 1f, 0f)
        animator.duration = 300
        animator.start()
    }

    /**
     * The add dialog can be closed with back or a touch outside. Each way ends in the dismiss
     * listener, which hides the activity shadow shown just after show().
     */
    private fun showAddEPGSourcePopup() {
        val dialogAddEPGSource = CustomDialogAddEPGSource(requireActivity())
        dialogAddEPGSource.setCancelable(true)
        dialogAddEPGSource.setCanceledOnTouchOutside(true)
        dialogAddEPGSource.setOnDismissListener { (contextt as? SettingsActivity)?.hideDialogShadow() }
        dialogAddEPGSource.show()
        (contextt as? SettingsActivity)?.showDialogShadow()
    }


    /**
     * The three views share one listener type, which branches on each view's tag.
     */
    private fun setupFocusChangeListener() {
        binding?.containerSmartersEpg?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.btnRefreshEpgSource?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.btnAddEpgSource?.onFocusChangeListener = OnFocusChangeAccountListener()    }

    private fun epgScrollListener() = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
            {
            }
        }

    /**
     * UNDEFINED_DURATION lets RecyclerView work out the duration from the scroll distance, while
     * the interpolator passed in, linear here, shapes the motion.
     */
    private fun smoothScrollBehavior(interpolator: Interpolator) = object : DpadRecyclerView.SmoothScrollByBehavior {
        override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
            return RecyclerView.UNDEFINED_DURATION
        }

        override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
            return interpolator
        }
    }

    /**
     * Re-tints the edit dialog's switch whenever it toggles. The colours are read from the
     * fragment at toggle time, so the values set in the dialog's onCreate apply.
     */
    private fun switchDefaultCheckedListener(
        dialog: CustomClassEditEPGSource,
        fragment: EPGSourceFragment
    ) = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        dialog.switchDefault?.trackTintList = ColorStateList.valueOf(
            if (isChecked) fragment.trackSelectedColor else fragment.trackUnSelectedColor
        )
        dialog.switchDefault?.thumbTintList = ColorStateList.valueOf(fragment.thumbColor)
    }

    /**
     * The three key listeners return false for every key, so the dialogs keep their default key
     * handling.
     */
    private fun editSourceKeyListener() = DialogInterface.OnKeyListener { _, _, _ -> false }

    private fun refreshKeyListener() = DialogInterface.OnKeyListener { _, _, _ -> false }

    private fun deleteKeyListener() = DialogInterface.OnKeyListener { _, _, _ -> false }

    /**
     * Focus styling for the refresh button, the add button and the EPG toggle row, matched by tag.
     * On focus it turns the icon and text white and sets the activity's screen-navigation flag:
     * true for refresh and the toggle row, false for add. On blur it restores theme colours.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    if (v.tag == "btn_refresh_epg_source") {
                        if (contextt != null) {
                            if (contextt is SettingsActivity) {
                                (contextt as SettingsActivity).setShouldNavigateBetweenScreens(
                                    true
                                )
                            }
                        }
                        binding?.ivRefreshEpgSource?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources,
                                AppResources.color.white, null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        binding?.tvRefreshEpgSource?.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                AppResources.color.white, null
                            )
                        )
                    } else if (v.tag == "btn_add_epg_source") {
                        if (contextt != null) {
                            if (contextt is SettingsActivity) {
                                (contextt as SettingsActivity).setShouldNavigateBetweenScreens(
                                    false
                                )
                            }
                        }
                        binding?.ivAddEpgSource?.setColorFilter(
                            ResourcesCompat.getColor(
                                resources,
                                AppResources.color.white, null
                            ), PorterDuff.Mode.SRC_IN
                        )
                        binding?.tvAddEpgSource?.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                AppResources.color.white, null
                            )
                        )
                    } else if (v.tag == "container_smarters_epg") {
                        binding?.tvSmartersEpg?.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                AppResources.color.white, null
                            )
                        )

                        if (isSmartersEPGEnabled) {
                            // Focused, the toggle row always uses the white checkbox icons,
                            // whatever the night mode, because the text is white at that point
                            // too.
                            binding?.ivSmartersEpg?.setImageResource(AppResources.drawable.icon_checkbox_checked_white)
                        } else {
                            binding?.ivSmartersEpg?.setImageResource(AppResources.drawable.icon_checkbox_unchecked_white)
                        }

                        if (contextt != null) {
                            if (contextt is SettingsActivity) {
                                (contextt as SettingsActivity).setShouldNavigateBetweenScreens(
                                    true
                                )
                            }
                        }
                    }
                } catch (ignore: Exception) {
                }
            } else {
                try {
                    // The primary colour is resolved from the theme on each blur, so it follows
                    // the current theme.
                    val colorPrimary = Common.getColorAccordingToTheme(contextt, R.attr.primary)

                    if (v.tag == "btn_refresh_epg_source") {
                        // setColorFilter(int) on an ImageView tints with SRC_ATOP, while the
                        // focused state above uses SRC_IN explicitly.
                        binding?.ivRefreshEpgSource?.setColorFilter(colorPrimary)
                        binding?.tvRefreshEpgSource?.setTextColor(colorPrimary)
                    } else if (v.tag == "btn_add_epg_source") {
                        binding?.ivAddEpgSource?.setColorFilter(colorPrimary)
                        binding?.tvAddEpgSource?.setTextColor(colorPrimary)
                    } else if (v.tag == "container_smarters_epg") {
                        binding?.tvSmartersEpg?.setTextColor(colorPrimary)
                        try {
                            // On blur the icon colour goes back to following night mode, as in
                            // onCreateView.
                            if (isNightMode) {
                                if (isSmartersEPGEnabled) {
                                    binding?.ivSmartersEpg?.setImageResource(
                                        AppResources.drawable.icon_checkbox_checked_white
                                    )
                                } else {
                                    binding?.ivSmartersEpg?.setImageResource(
                                        AppResources.drawable.icon_checkbox_unchecked_white
                                    )
                                }
                            } else {
                                if (isSmartersEPGEnabled) {
                                    binding?.ivSmartersEpg?.setImageResource(
                                        AppResources.drawable.icon_checkbox_checked_black
                                    )
                                } else {
                                    binding?.ivSmartersEpg?.setImageResource(
                                        AppResources.drawable.icon_checkbox_unchecked_black
                                    )
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                } catch (ignore: Exception) {
                }
            }
        }
    }


    /**
     * Confirmation for re-importing the active source. Yes resolves the first active source ref,
     * makes sure an import status row exists, then after one second records PROCESSING_STATUS and
     * calls setEPGSourcesAdapter(true), which starts installEPG.
     */
    inner class CustomDialogRefreshEPG(private val contextt: Context) : Dialog(contextt) {
        private var btnRefresh: LinearLayout? = null
        private var btnCancel: LinearLayout? = null
        private var tvRefresh: TextView? = null
        private var tvCancel: TextView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(AppResources.layout.custom_layout_refresh_epg_popup)
            btnRefresh = findViewById(AppResources.id.btn_refresh)
            btnCancel = findViewById(AppResources.id.btn_cancel)
            tvRefresh = findViewById(AppResources.id.tv_refresh)
            tvCancel = findViewById(AppResources.id.tv_cancel)
            btnRefresh?.onFocusChangeListener = OnFocusChangeAccountListenerPopup()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListenerPopup()
            btnRefresh?.requestFocus()
            btnRefresh?.setOnClickListener {
                try {
                    if (AppConst.XML_Process_running) {
                        AppConst.XML_Process_running = false
                    }
                    // Stays "0" when there are no active sources, and the status lookup and
                    // delayed work still run with that ref.
                    var sourceRef="0"
                    var activeEpgSource=Common.repo?.getActiveEPGSource()
                    if (activeEpgSource != null && activeEpgSource.size>0)
                    {
                        sourceRef=activeEpgSource[0].idAuto.toString()
                    }

                    var importStatusModel =
                        Common.repo?.getDateDBStatus(
                            "epg",
                            sourceRef
                        )
                    // An all-empty model means no status is stored for this ref yet, so a
                    // NOT_DOWNLOADED_STATUS row is written for the current app type before the
                    // import marks it PROCESSING_STATUS.
                    if (importStatusModel?.status == "" && importStatusModel.time == "" && importStatusModel.type == "") {
                        val importStatusModel1 = ImportStatusModel()
                        importStatusModel1.type = "epg"
                        importStatusModel1.status = AppConst.NOT_DOWNLOADED_STATUS
                        importStatusModel1.date = ""
                        importStatusModel1.time = ""
                        importStatusModel1.sourceRef = sourceRef
                        val ltitem = ArrayList<ImportStatusModel>()
                        ltitem.add(0, importStatusModel1)
                        Common.repo?.importDataStatusArrayList(
                            ltitem,
                            Common.getCurrentAPPType(contextt)
                        )
                    }

                    // The dialog is dismissed straight after scheduling this, and the import
                    // starts one second later from the main thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        Common.repo?.updateImportStatus(
                            "epg",
                            AppConst.PROCESSING_STATUS,
                            sourceRef
                        )
                        setEPGSourcesAdapter(true)
                    }, 1000)
                } catch (ignored: Exception) {
                }
                try {
                    (contextt as? SettingsActivity)?.hideDialogShadow()
                } catch (ignored: Exception) {
                }
                this@CustomDialogRefreshEPG.dismiss()
            }

            btnCancel?.setOnClickListener {
                try {
                    (contextt as? SettingsActivity)?.hideDialogShadow()
                } catch (ignored: Exception) {
                }
                this@CustomDialogRefreshEPG.dismiss()
            }
        }




        /**
         * Same tag-based focus colouring as the delete dialog's listener, applied to this dialog's
         * refresh and cancel texts.
         */
        inner class OnFocusChangeAccountListenerPopup : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    if (v?.tag != null && v.tag == "btn_save") {
                        tvRefresh?.setTextColor(
                            ResourcesCompat.getColor(
                                contextt.resources,
                                AppResources.color.white, null
                            )
                        )
                    } else if (v?.tag != null && v.tag == "btn_cancel") {
                        tvCancel?.setTextColor(
                            ResourcesCompat.getColor(
                                contextt.resources,
                                AppResources.color.white,
                                null
                            )
                        )
                    }
                } else {
                    val colorNormal = Common.getColorAccordingToTheme(contextt, R.attr.primary);
                    if (v?.tag != null && v.tag == "btn_save") {
                        tvRefresh?.setTextColor(colorNormal)
                    } else if (v?.tag != null && v.tag == "btn_cancel") {
                        tvCancel?.setTextColor(colorNormal)
                    }
                }
            }
        }
    }

    /**
     * Opens the refresh confirmation. The shadow is shown after show(), and the dismiss listener
     * hides it however the dialog closes.
     */
    fun showRefreshEPGPopUp() {
        val dialogRefreshEPG = CustomDialogRefreshEPG(requireActivity())
        dialogRefreshEPG.show()
        dialogRefreshEPG.setOnDismissListener {
            try {
                (contextt as? SettingsActivity)?.hideDialogShadow()
            } catch (ignored: Exception) {
            }
        }
        dialogRefreshEPG.setOnKeyListener(
            refreshKeyListener())
        try {
            (contextt as? SettingsActivity)?.showDialogShadow()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Dialog with a single URL field. The source name comes from the URL, and new rows are added
     * as custom sources with default flag "0", so adding one does not change which source is
     * active.
     */
    inner class CustomDialogAddEPGSource(private val contextt: Context) : Dialog(contextt)
    {
        private var btnCancel: LinearLayout? = null
        private var tvCancel: TextView? = null
        private var tvSave: TextView? = null
        private var btnSave: LinearLayout? = null
        private var etSourceUrl: EditText? = null


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(AppResources.layout.custom_layout_add_epg_source_popup)
            btnSave = findViewById(AppResources.id.btn_save)
            btnCancel = findViewById(AppResources.id.btn_cancel)
            tvSave = findViewById(AppResources.id.tv_save)
            tvCancel = findViewById(AppResources.id.tv_cancel)
            etSourceUrl = findViewById(AppResources.id.et_add_epg_source)
            btnSave?.onFocusChangeListener = OnFocusChangeAccountListenerPopup()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListenerPopup()
            btnSave?.requestFocus()
            btnSave?.setOnClickListener {
                // The title and the URL start from the same trimmed text, so the title is empty
                // only when the field is blank. A blank field therefore shows the
                // enter-source-name message first.
                var sourceTitle = etSourceUrl?.text.toString().trim()
                var sourceUrl = etSourceUrl?.text.toString().trim()
                // The source name defaults to the URL's host
                try {
                    // For an absolute URL with a host, the title becomes that host. Text that
                    // parses but has no host keeps the whole trimmed text. A URISyntaxException
                    // leaves the title set above.
                    val uri = URI(etSourceUrl?.text.toString().trim { it <= ' ' })
                    val host = uri.host
                    if (host != null) {
                        sourceTitle = host
                    } else {
                        sourceTitle = etSourceUrl?.text.toString().trim { it <= ' ' }
                    }
                } catch (ignored: Exception) {
                }
                if (sourceTitle.isNotEmpty()) {
                    if (sourceUrl.isNotEmpty()) {
                        // Any count other than 0 skips the insert. The steps after this block run
                        // in both cases: the saved toast, the list reload and closing the dialog.
                        val checkEPGSourceExists = Common.repo?.checkIfEPGSourceAlreadyExists(sourceUrl)
                        if (checkEPGSourceExists != 0) {
                            Toast.makeText(
                                contextt,
                                contextt.resources.getString(AppResources.string.source_already_exists),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Common.repo?.addEPGSource(
                                sourceTitle,
                                AppConst.EPG_SOURCE_TYPE_CUSTOM,
                                sourceUrl,
                                "0"
                            )
                        }
                        Toast.makeText(
                            contextt,
                            contextt.resources.getString(AppResources.string.player_setting_save),
                            Toast.LENGTH_SHORT
                        ).show()
                        setEPGSourcesAdapter(false)
                        try {
                            (contextt as? SettingsActivity)?.hideDialogShadow()
                        } catch (ignored: Exception) {
                        }
                        this@CustomDialogAddEPGSource.dismiss()
                    } else {
                        Toast.makeText(
                            contextt,
                            resources.getString(AppResources.string.enter_source_url),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        contextt,
                        resources.getString(AppResources.string.enter_source_name),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            btnCancel?.setOnClickListener {
                try {
                    (contextt as? SettingsActivity)?.hideDialogShadow()
                } catch (ignored: Exception) {
                }
                this@CustomDialogAddEPGSource.dismiss()
            }
        }



        inner class OnFocusChangeAccountListenerPopup : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    if (v?.tag != null && v.tag == "btn_save") {
                        tvSave?.setTextColor(
                            ResourcesCompat.getColor(
                                contextt.resources,
                                AppResources.color.white, null
                            )
                        )
                    } else if (v?.tag != null && v.tag == "btn_cancel") {
                        tvCancel?.setTextColor(
                            ResourcesCompat.getColor(
                                contextt.resources,
                                AppResources.color.white,
                                null
                            )
                        )
                    }
                } else {
                    val colorNormal = Common.getColorAccordingToTheme(contextt, R.attr.primary);
                    if (v?.tag != null && v.tag == "btn_save") {
                        tvSave?.setTextColor(colorNormal)
                    } else if (v?.tag != null && v.tag == "btn_cancel") {
                        tvCancel?.setTextColor(colorNormal)
                    }
                }
            }
        }
    }

    /**
     * Public so the host can put D-pad focus on the refresh button from outside the fragment.
     */
    fun setFocusOnRefreshEpgSourceButton() {
        binding?.btnRefreshEpgSource?.requestFocus()
    }


    /**
     * Hides the soft keyboard for the window of the activity's focused view. With no focused view
     * the token is null.
     */
    private fun hideKeyboard() {
        val inputMethodManager =
            contextt?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
    }


    /**
     * Shows the back arrow, then focuses the list when its adapter has at least one item, and the
     * refresh button otherwise, so D-pad focus always lands on something.
     */
    fun requestFocusFirstItem() {
        showBackNavigation()
        if (binding?.rvEpgSources?.adapter != null && binding?.rvEpgSources?.adapter?.itemCount != null && binding?.rvEpgSources?.adapter?.itemCount!! > 0) {
            binding?.rvEpgSources?.requestFocus()
        } else {
            binding?.btnRefreshEpgSource?.requestFocus()
        }
    }


    /**
     * Fades the back arrow's alpha from 0 to 1 over 300 ms, the reverse of hideBackNavigation.
     */
    fun showBackNavigation() {
        val animator = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 0f, 1f)
        animator.duration = 300
        animator.start()
    }


}
