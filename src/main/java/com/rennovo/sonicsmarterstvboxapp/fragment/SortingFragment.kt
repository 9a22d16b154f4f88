/*
 * Lets the user pick a sort order for the live, movies and series sections, each shown as a button
 * whose subtitle names the current order. onCreateView reads the three stored codes through
 * Common, maps "1", "2" and "3" to Recently Added, A - Z and Z - A (anything else to Default), and
 * wires click and focus listeners. A click opens CustomDialogSorting for that section; the dialog
 * starts from the stored code, tracks the chosen option, and on submit writes the code back,
 * raises the matching AppConst flag and rewrites the fragment's subtitle. Focus listeners in both
 * classes turn the focused item white and return it to the theme color on focus loss.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentSortingBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.R

class SortingFragment : Fragment() {

    /**
     * Theme color cached once in onCreateView and read later by the dialog's focus listener for
     * unfocused items; if the lookup throws, it keeps 0.
     */
    var colorAccordingToTheme: Int = 0

    /**
     * Host context captured in onAttach and used for preference reads and writes, theme lookups
     * and the SettingsActivity shadow calls.
     */
    private var contextt: Context? = null

    /**
     * View binding, null until onCreateView inflates it, so every access goes through a safe call.
     */
    private var binding : FragmentSortingBinding? = null

    /**
     * Stored sort codes read in onCreateView, used only to choose the initial subtitles.
     */
    private var liveSort: String = ""
    private var moviesSort: String = ""
    private var seriesSort: String = ""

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

        binding = FragmentSortingBinding.inflate(inflater, container, false)

        // Fallback for when onAttach left contextt unset; the context check keeps requireContext
        // from throwing on a detached fragment.
        try {
            if (contextt == null && context != null) { contextt = requireContext() }
        } catch (e: Exception) { }

        try {
            colorAccordingToTheme = Common.getColorAccordingToTheme(contextt,
                R.attr.themeColorAttr)
        }
        catch (e: Exception) { }

        // The !! makes a null from the preference getter throw here, so each getter must return a
        // non-null code; the same four-way mapping is repeated for movies and series below.
        liveSort = Common.getLiveSubCatSort(contextt)!!
        if (liveSort == "1") { binding?.tvLiveSubtitle?.text = getString(AppResources.string.recently_added) }
        else if (liveSort == "2") {  binding?.tvLiveSubtitle?.text = "A - Z" }
        else if (liveSort == "3") {  binding?.tvLiveSubtitle?.text = "Z - A" }
        else { binding?.tvLiveSubtitle?.text = getString(AppResources.string.defaultt) }

        moviesSort = Common.getVODSubCatSort(contextt)!!
        if (moviesSort == "1") { binding?.tvMoviesSubtitle?.text = getString(AppResources.string.recently_added) }
        else if (moviesSort == "2") {  binding?.tvMoviesSubtitle?.text = "A - Z" }
        else if (moviesSort == "3") {  binding?.tvMoviesSubtitle?.text = "Z - A" }
        else { binding?.tvMoviesSubtitle?.text = getString(AppResources.string.defaultt) }

        seriesSort = Common.getSeriesSubCatSort(contextt)!!
        if (seriesSort == "1") { binding?.tvSeriesSubtitle?.text = getString(AppResources.string.recently_added) }
        else if (seriesSort == "2") {  binding?.tvSeriesSubtitle?.text = "A - Z" }
        else if (seriesSort == "3") {  binding?.tvSeriesSubtitle?.text = "Z - A" }
        else { binding?.tvSeriesSubtitle?.text = getString(AppResources.string.defaultt) }

        // Both listener sets are attached only after binding exists, since every target view comes
        // from it.
        setOnClickListeners()
        setupFocusChangeListener()

        return binding?.root
    }

    private fun setOnClickListeners() {

        binding?.btnLive?.setOnClickListener {
            showSortingDialog("live")
        }

        binding?.btnMovies?.setOnClickListener {
            showSortingDialog("movies")
        }

        binding?.btnSeries?.setOnClickListener {
            showSortingDialog("series")
        }

    }

    /**
     * Fades the back arrow in and moves focus to the Live button, the first of the three.
     */
    fun requestFocusFirstItem() {
        showBackNavigation()
        try {
            binding?.btnLive?.requestFocus()
        } catch (e: Exception) {
        }
    }

    /**
     * Animates ivBack's alpha from 1 to 0 over 300 ms; the explicit start value means the arrow
     * jumps to fully visible first if it was already faded.
     */
    fun hideBackNavigation() {
        val set3: Animator = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 1f, 0f)
        set3.setDuration(300)
        set3.start()
    }

    /**
     * Mirror of hideBackNavigation: alpha is forced to 0, then fades to 1 over 300 ms.
     */
    fun showBackNavigation() {
        val set3: Animator = ObjectAnimator.ofFloat(
            binding?.ivBack, "alpha",
            0f, 1f
        )
        set3.setDuration(300)
        set3.start()
    }

    /**
     * Each button gets its own listener instance; the instance finds its button by the view's tag,
     * not by reference.
     */
    private fun setupFocusChangeListener() {
        binding?.btnLive?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.btnMovies?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.btnSeries?.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    /**
     * Distinguishes the three buttons by their tags "btn_live", "btn_movies" and "btn_series", so
     * these strings must match the tags in the layout or the view is left uncolored.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(view: View?, hasFocus: Boolean) {

            // Focus gained: white text plus isSelected true, so a selector background in the
            // layout can react to the selected state.
            if (hasFocus) {

                if (view?.tag == "btn_live") {
                    binding?.btnLive?.setTextColor(ResourcesCompat.getColor(resources, AppResources.color.white, null))
                    binding?.btnLive?.isSelected = true
                }

                else if (view?.tag == "btn_movies") {
                    binding?.btnMovies?.setTextColor(ResourcesCompat.getColor(resources, AppResources.color.white, null))
                    binding?.btnMovies?.isSelected = true
                }

                else if (view?.tag == "btn_series") {
                    binding?.btnSeries?.setTextColor(ResourcesCompat.getColor(resources, AppResources.color.white, null))
                    binding?.btnSeries?.isSelected = true
                }

            } else {
                // Recomputed on every focus loss from the fragment's context rather than taken
                // from the cached field, and it shadows that field inside this block.
                val colorAccordingToTheme = Common.getColorAccordingToTheme(context, R.attr.themeColorAttr)

                if (view?.tag == "btn_live") {
                    binding?.btnLive?.setTextColor(colorAccordingToTheme)
                    binding?.btnLive?.isSelected = false
                }

                else if (view?.tag == "btn_movies") {
                    binding?.btnMovies?.setTextColor(colorAccordingToTheme)
                    binding?.btnMovies?.isSelected = false
                }

                else if (view?.tag == "btn_series") {
                    binding?.btnSeries?.setTextColor(colorAccordingToTheme)
                    binding?.btnSeries?.isSelected = false
                }
            }
        }
    }

    /**
     * The dialog is shown before the host's shadow, and the dismiss listener hides the shadow on
     * any dismissal, including submit, cancel and the back press that setCancelable(true) allows.
     */
    fun showSortingDialog(type: String) {
        val customDialogSorting = CustomDialogSorting(requireActivity(), type)
        customDialogSorting.setCancelable(true)
        customDialogSorting.show()

        try {
            // Only a SettingsActivity host gets the shadow; any other host skips it, and any
            // exception from the call is swallowed.
            if (contextt is SettingsActivity) {
                (contextt as SettingsActivity).showDialogShadow()
            }
        } catch (e: Exception) {
        }

        customDialogSorting.setOnDismissListener {
            try {
                if (contextt is SettingsActivity) {
                    (contextt as SettingsActivity).hideDialogShadow()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Sorting dialog for one section; type must be "live", "movies" or "series", and any other
     * value reads no code, shows Default and makes submit only dismiss. Being an inner class, its
     * getString, binding and contextt resolve to the enclosing fragment, so it needs the fragment
     * still attached.
     */
    inner class CustomDialogSorting(private val c: Activity, private val type: String) : Dialog(c) {

        // "0" default, "1" recently added, "2" A - Z, "3" Z - A
        private var sorting: String = ""

        var containerDefault : LinearLayout? = null
        var containerRecentlyAdded : LinearLayout? = null
        var containerAscending : LinearLayout? = null
        var containerDescending : LinearLayout? = null

        var btnSubmit : LinearLayout? = null
        var btnCancel : LinearLayout? = null

        var containerTitle : TextView? = null
        var tvDefault : TextView? = null
        var tvRecentlyAdded : TextView? = null
        var tvAscending : TextView? = null
        var tvDescending : TextView? = null

        var tvCancel : TextView? = null
        var tvSubmit : TextView? = null

        var rbDefault : RadioButton? = null
        var rbRecentlyAdded : RadioButton? = null
        var rbAscending : RadioButton? = null
        var rbDescending : RadioButton? = null

        /**
         * Subtitle text for the currently chosen option, kept in step with sorting by the
         * setSortingAs* methods and copied to the fragment on submit.
         */
        private var finalSortingSubtitleTextToUpdate = ""

        /**
         * Views are looked up after setContentView, since findViewById before it would return
         * null.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(AppResources.layout.custom_layout_sorting)

            btnSubmit = findViewById(AppResources.id.btn_submit)
            btnCancel = findViewById(AppResources.id.btn_cancel)
            tvCancel = findViewById(AppResources.id.tv_negative_button)
            tvSubmit = findViewById(AppResources.id.tv_positive_button)

            containerTitle = findViewById(AppResources.id.container_top)
            containerDefault = findViewById(AppResources.id.container_default)
            rbDefault = findViewById(AppResources.id.rb_default)
            tvDefault = findViewById(AppResources.id.tv_default)
            containerRecentlyAdded = findViewById(AppResources.id.container_recently_added)
            rbRecentlyAdded = findViewById(AppResources.id.rb_recently_added)
            tvRecentlyAdded = findViewById(AppResources.id.tv_recently_added)
            containerAscending = findViewById(AppResources.id.container_ascending)
            rbAscending = findViewById(AppResources.id.rb_ascending)
            tvAscending = findViewById(AppResources.id.tv_ascending)
            containerDescending = findViewById(AppResources.id.container_descending)
            rbDescending = findViewById(AppResources.id.rb_descending)
            tvDescending = findViewById(AppResources.id.tv_descending)

            containerTitle?.text = getString(AppResources.string.sort)

            // The stored code for this section becomes the starting choice, so submitting without
            // touching an option writes the same code back.
            if (type == "live") {
                sorting = Common.getLiveSubCatSort(contextt)!!
            }
            else if (type == "movies") {
                sorting = Common.getVODSubCatSort(contextt)!!
            }
            else if (type == "series") {
                sorting = Common.getSeriesSubCatSort(contextt)!!
            }

            // Calling the matching setter here also fills finalSortingSubtitleTextToUpdate;
            // without it an untouched submit would write an empty subtitle. Example: stored "2"
            // checks Ascending and sets the text to "A - Z".
            if (sorting == "1") { setSortingAsRecentlyAdded() }
            else if (sorting == "2") { setSortingAsAscendingOrder() }
            else if (sorting == "3") { setSortingAsDescendingOrder() }
            else { setSortingAsDefault() }

            // Inside this dialog the name resolves to the dialog's own nested listener, not the
            // fragment's, because the innermost class wins.
            containerDefault?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerRecentlyAdded?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerAscending?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerDescending?.onFocusChangeListener = OnFocusChangeAccountListener()

            btnSubmit?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener()

            // Each option click sets the code first and then the radio state and subtitle, so
            // sorting and finalSortingSubtitleTextToUpdate always describe the same option;
            // Default stores "0".
            containerDefault?.setOnClickListener {
                sorting = "0"
                setSortingAsDefault()
            }

            containerRecentlyAdded?.setOnClickListener {
                sorting = "1"
                setSortingAsRecentlyAdded()
            }

            containerAscending?.setOnClickListener {
                sorting = "2"
                setSortingAsAscendingOrder()
            }

            containerDescending?.setOnClickListener {
                sorting = "3"
                setSortingAsDescendingOrder()
            }

            // Submit persists the code, raises the section's AppConst flag so that section can
            // re-sort, and updates the fragment's subtitle without re-reading preferences; an
            // exception anywhere skips dismiss and leaves the dialog open.
            btnSubmit?.setOnClickListener {
                try {

                    if (type == "live") {
                        Common.setLiveSubCatSort(sorting, contextt)
                        AppConst.shouldNotifyLiveSectionForSorting = true
                        binding?.tvLiveSubtitle?.setText(finalSortingSubtitleTextToUpdate)
                    }
                    else if (type == "movies") {
                        Common.setVODSubCatSort(sorting, contextt)
                        binding?.tvMoviesSubtitle?.setText(finalSortingSubtitleTextToUpdate)
                        AppConst.shouldNotifyMoviesSectionForSorting = true
                    }
                    else if (type == "series") {
                        Common.setSeriesSubCatSort(sorting, contextt)
                        AppConst.shouldNotifySeriesSectionForSorting = true
                        binding?.tvSeriesSubtitle?.setText(finalSortingSubtitleTextToUpdate)
                    }

                    // Dismissal fires the listener set in showSortingDialog, which hides the host
                    // shadow.
                    dismiss()
                }
                catch (e: Exception) { }
            }

            btnCancel?.setOnClickListener {
                try {
                    dismiss()
                }
                catch (e: Exception) { }
            }
        }

        /**
         * The four setters check exactly one radio button and uncheck the other three by hand, so
         * the buttons need not share a RadioGroup.
         */
        private fun setSortingAsDefault() {
            finalSortingSubtitleTextToUpdate = getString(AppResources.string.defaultt)
            rbRecentlyAdded?.isChecked = false
            rbDefault?.isChecked = true
            rbAscending?.isChecked = false
            rbDescending?.isChecked = false
        }

        private fun setSortingAsRecentlyAdded() {
            finalSortingSubtitleTextToUpdate = getString(AppResources.string.recently_added)
            rbRecentlyAdded?.isChecked = true
            rbDefault?.isChecked = false
            rbAscending?.isChecked = false
            rbDescending?.isChecked = false
        }

        private fun setSortingAsAscendingOrder() {
            finalSortingSubtitleTextToUpdate = "A - Z"
            rbRecentlyAdded?.isChecked = false
            rbDefault?.isChecked = false
            rbAscending?.isChecked = true
            rbDescending?.isChecked = false
        }

        private fun setSortingAsDescendingOrder() {
            finalSortingSubtitleTextToUpdate = "Z - A"
            rbRecentlyAdded?.isChecked = false
            rbDefault?.isChecked = false
            rbAscending?.isChecked = false
            rbDescending?.isChecked = true
        }

        /**
         * Recolors options by tag: focused containers get a white radio tint and label, focused
         * Cancel and Submit get white label text, and unfocused ones take the fragment's cached
         * theme color.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {

                    // A null contextt makes the !! below throw; the catch swallows it and the
                    // focused item keeps its current colors.
                    try {

                        if (view?.tag == "container_default") {
                            rbDefault?.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                            tvDefault?.setTextColor(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                        }
                        else if (view?.tag == "container_recently_added") {
                            rbRecentlyAdded?.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                            tvRecentlyAdded?.setTextColor(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                        }
                        else if (view?.tag == "container_ascending") {
                            rbAscending?.buttonTintList =  ColorStateList.valueOf(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                            tvAscending?.setTextColor(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                        }
                        else if (view?.tag == "container_descending") {
                            rbDescending?.buttonTintList =  ColorStateList.valueOf(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                            tvDescending?.setTextColor(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                        }

                        else if (view?.tag == "btn_cancel") {
                            tvCancel?.setTextColor(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                        }

                        else if (view?.tag == "btn_submit") {
                            tvSubmit?.setTextColor(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                        }
                    }
                    catch (e : java.lang.Exception) { }

                } else {
                    // Uses the cached colorAccordingToTheme from onCreateView, not a fresh lookup
                    // as the fragment's own listener does.
                    try {

                        if (view?.tag == "container_default") {
                            rbDefault?.buttonTintList =  ColorStateList.valueOf(colorAccordingToTheme)
                            tvDefault?.setTextColor(colorAccordingToTheme)
                        }
                        else if (view?.tag == "container_recently_added") {
                            rbRecentlyAdded?.buttonTintList =  ColorStateList.valueOf(colorAccordingToTheme)
                            tvRecentlyAdded?.setTextColor(colorAccordingToTheme)
                        }
                        else if (view?.tag == "container_ascending") {
                            rbAscending?.buttonTintList =  ColorStateList.valueOf(colorAccordingToTheme)
                            tvAscending?.setTextColor(colorAccordingToTheme)
                        }
                        else if (view?.tag == "container_descending") {
                            rbDescending?.buttonTintList =  ColorStateList.valueOf(colorAccordingToTheme)
                            tvDescending?.setTextColor(colorAccordingToTheme)
                        }

                        else if (view?.tag == "btn_cancel") {
                            tvCancel?.setTextColor(colorAccordingToTheme)
                        }

                        else if (view?.tag == "btn_submit") {
                            tvSubmit?.setTextColor(colorAccordingToTheme)
                        }

                    } catch (e : java.lang.Exception) { }
                }
            }
        }

    }
}
