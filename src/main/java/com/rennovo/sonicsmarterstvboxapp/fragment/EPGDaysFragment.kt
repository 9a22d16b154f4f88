/*
 * Lets the user choose how many days of past and future EPG data to use, from one to seven for
 * each. The fragment shows two buttons whose subtitles echo the counts read through Common, and
 * clicking either opens CustomDialogSorting with the key "past" or "future". The dialog checks the
 * radio button for the stored count and tracks the user's pick in epgDays. On submit it writes the
 * pick back through Common, refreshes both subtitles and raises
 * AppConst.shouldNotifyLiveSectionForSorting. While the dialog is open, a SettingsActivity host
 * shows a shadow, which is hidden again whenever the dialog is dismissed.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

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
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentEPGDaysBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import com.rennovo.sonicsmarterstvboxapp.R

/**
 * Settings screen fragment; every view access goes through binding?., so calls made before
 * onCreateView (or while binding is null) quietly do nothing instead of throwing.
 */
class EPGDaysFragment : Fragment() {
    /**
     * Null until onCreateView inflates the layout; the dialog's submit and cancel handlers also
     * write subtitles through it.
     */
    private var binding: FragmentEPGDaysBinding? = null
    /**
     * Unfocused item color, resolved once in onCreateView from R.attr.unfocusedColor and read only
     * by the dialog's focus listener; it stays 0 if that lookup throws on a first run.
     */
    var colorAccordingToTheme: Int = 0
    /**
     * Context kept from onAttach, with a fallback in onCreateView; the dialog reads and saves
     * settings through it and checks it for SettingsActivity, so it must be set before any dialog
     * opens.
     */
    private var contextt: Context? = null

    /**
     * The string passed to showDialog picks the setting to edit: "past" selects past days, and any
     * other value falls into the dialog's future-days branch.
     */
    private fun setupClickListeners() {
        binding?.btnPastDays?.setOnClickListener {
            showDialog("past")
        }
        binding?.btnFutureDays?.setOnClickListener {
            showDialog("future")
        }
    }

    /**
     * These calls resolve to the fragment-level listener class at the end of this fragment, which
     * tells the two buttons apart by view tag.
     */
    private fun setupFocusChangeListener() {
        binding?.btnPastDays?.setOnFocusChangeListener(OnFocusChangeAccountListener())
        binding?.btnFutureDays?.setOnFocusChangeListener(OnFocusChangeAccountListener())
    }

    /**
     * Fades the back arrow from fully opaque to invisible over 300 ms; showBackNavigation runs the
     * same animation in reverse.
     */
    fun hideBackNavigation() {
        val ofFloat =
            ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 1.0f, 0.0f)
        ofFloat.duration = 300
        ofFloat.start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Captured here so that the setting reads in onCreateView and the dialog have a context
        // even before the view exists.
        try {
            this.contextt = context
        } catch (unused: Exception) {
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = FragmentEPGDaysBinding.inflate(layoutInflater, viewGroup, false)
        try {
            // Only fills contextt when onAttach has not already done so; an existing value is
            // kept.
            if (contextt == null && context != null) {
                contextt = context
            }
        } catch (unused: Exception) {
        }
        try {
            // If this throws, colorAccordingToTheme keeps its previous value, which is 0 on a
            // first run, and unfocused dialog items would then be painted with that value.
            colorAccordingToTheme = Common.getColorAccordingToTheme(contextt, R.attr.unfocusedColor)
        } catch (e: Exception) {
        }
        // Subtitles show the stored count followed by a space; for example, a stored 3 gives "3 ".
        // The submit and cancel handlers rebuild them in the same format.
        binding?.tvPastDaysSubtitle?.text = Common.getEPGPastDays(contextt).toString() + " "
        binding?.tvFutureDaysSubtitle?.text = Common.getEPGFutureDays(contextt).toString() + " "
        // Listeners are wired only after inflation, because both setup methods reach the buttons
        // through binding.
        setupClickListeners()
        setupFocusChangeListener()
        return binding?.root
    }

    /**
     * Moves focus into this fragment from outside: the back arrow is faded in first, and then the
     * past-days button takes focus.
     */
    fun requestFocusFirstItem() {
        showBackNavigation()
        try {
            binding?.btnPastDays?.requestFocus()
        } catch (e: Exception) {
        }
    }

    /**
     * Fades the back arrow from invisible to fully opaque over 300 ms; this is the counterpart of
     * hideBackNavigation.
     */
    fun showBackNavigation() {
        val ofFloat =
            ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 0.0f, 1.0f)
        ofFloat.duration = 300
        ofFloat.start()
    }

    fun showDialog(epgDaysType: String) {
        // requireActivity throws when the fragment is not attached; the dialog is built on the
        // activity rather than on contextt.
        val customDialogSorting = CustomDialogSorting(requireActivity(), epgDaysType)
        // Cancelable, so the back key closes the dialog without saving; the dismiss listener set
        // below still runs and hides the shadow.
        customDialogSorting.setCancelable(true)
        customDialogSorting.show()
        try {
            // The shadow is shown only when contextt is a SettingsActivity; in any other host this
            // step does nothing.
            if (contextt is SettingsActivity) {
                (contextt as SettingsActivity).showDialogShadow()
            }
        } catch (unused: Exception) {
        }
        // Although it is registered after show(), this listener runs on every close: submit and
        // cancel call dismiss, and a back-key cancel also ends in dismiss.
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
     * Declared inner, so it reads and writes the fragment's binding, contextt and
     * colorAccordingToTheme directly; daysType picks the setting in the same way as showDialog.
     */
    inner class CustomDialogSorting(private val c: Activity, private val daysType: String) :
        Dialog(c) {
        /**
         * These view fields stay null until onCreate looks them up, so the listeners and helpers
         * use safe calls throughout.
         */
        var btnCancel: LinearLayout? = null
        var btnSubmit: LinearLayout? = null
        var containerFive: LinearLayout? = null
        var containerFour: LinearLayout? = null
        var containerOne: LinearLayout? = null
        var containerSeven: LinearLayout? = null
        var containerSix: LinearLayout? = null
        var containerThree: LinearLayout? = null
        var containerTop: TextView? = null
        var containerTwo: LinearLayout? = null
        /**
         * Count the dialog will save. It is loaded from storage in onCreate and replaced on each
         * row click, so submitting without a click writes the loaded count back.
         */
        private var epgDays: Int? = null
        /**
         * Text of the last clicked row, such as "4" after row four; it stays empty when no row is
         * clicked.
         */
        private var finalSortingSubtitleTextToUpdate = ""
        var rbFive: RadioButton? = null
        var rbFour: RadioButton? = null
        var rbOne: RadioButton? = null
        var rbSeven: RadioButton? = null
        var rbSix: RadioButton? = null
        var rbThree: RadioButton? = null
        var rbTwo: RadioButton? = null
        var tvCancel: TextView? = null
        var tvFive: TextView? = null
        var tvFour: TextView? = null
        var tvOne: TextView? = null
        var tvSeven: TextView? = null
        var tvSix: TextView? = null
        var tvSubmit: TextView? = null
        var tvThree: TextView? = null
        var tvTwo: TextView? = null

        /**
         * Each of the seven setSelectedEPGDayAs helpers checks exactly one radio button by hand
         * and clears the other six, so only the chosen row appears checked.
         */
        private fun setSelectedEPGDayAs1() {
            rbOne?.isChecked = true
            rbTwo?.isChecked = false
            rbThree?.isChecked = false
            rbFour?.isChecked = false
            rbFive?.isChecked = false
            rbSix?.isChecked = false
            rbSeven?.isChecked = false
        }

        private fun setSelectedEPGDayAs2() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = true
            rbThree?.isChecked = false
            rbFour?.isChecked = false
            rbFive?.isChecked = false
            rbSix?.isChecked = false
            rbSeven?.isChecked = false
        }

        private fun setSelectedEPGDayAs3() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = false
            rbThree?.isChecked = true
            rbFour?.isChecked = false
            rbFive?.isChecked = false
            rbSix?.isChecked = false
            rbSeven?.isChecked = false
        }

        private fun setSelectedEPGDayAs4() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = false
            rbThree?.isChecked = false
            rbFour?.isChecked = true
            rbFive?.isChecked = false
            rbSix?.isChecked = false
            rbSeven?.isChecked = false
        }

        private fun setSelectedEPGDayAs5() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = false
            rbThree?.isChecked = false
            rbFour?.isChecked = false
            rbFive?.isChecked = true
            rbSix?.isChecked = false
            rbSeven?.isChecked = false
        }

        private fun setSelectedEPGDayAs6() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = false
            rbThree?.isChecked = false
            rbFour?.isChecked = false
            rbFive?.isChecked = false
            rbSix?.isChecked = true
            rbSeven?.isChecked = false
        }

        private fun setSelectedEPGDayAs7() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = false
            rbThree?.isChecked = false
            rbFour?.isChecked = false
            rbFive?.isChecked = false
            rbSix?.isChecked = false
            rbSeven?.isChecked = true
        }

        /**
         * The views must be looked up before any listener below is attached, because every handler
         * and helper reaches them through these fields.
         */
        override fun onCreate(bundle: Bundle?) {
            super.onCreate(bundle)
            setContentView(AppResources.layout.custom_layout_epg_days)
            containerTop = findViewById(AppResources.id.container_top)
            btnSubmit = findViewById(AppResources.id.btn_submit)
            btnCancel = findViewById(AppResources.id.btn_cancel)
            tvCancel = findViewById(AppResources.id.tv_negative_button)
            tvSubmit = findViewById(AppResources.id.tv_positive_button)

            containerOne = findViewById(AppResources.id.container_one)
            rbOne = findViewById(AppResources.id.rb_one)
            tvOne = findViewById(AppResources.id.tv_one)

            containerTwo = findViewById(AppResources.id.container_two)
            rbTwo = findViewById(AppResources.id.rb_two)
            tvTwo = findViewById(AppResources.id.tv_two)

            containerThree = findViewById(AppResources.id.container_three)
            rbThree = findViewById(AppResources.id.rb_three)
            tvThree = findViewById(AppResources.id.tv_three)

            containerFour = findViewById(AppResources.id.container_four)
            rbFour = findViewById(AppResources.id.rb_four)
            tvFour = findViewById(AppResources.id.tv_four)

            containerFive = findViewById(AppResources.id.container_five)
            rbFive = findViewById(AppResources.id.rb_five)
            tvFive = findViewById(AppResources.id.tv_five)

            containerSix = findViewById(AppResources.id.container_six)
            rbSix = findViewById(AppResources.id.rb_six)
            tvSix = findViewById(AppResources.id.tv_six)

            containerSeven = findViewById(AppResources.id.container_seven)
            rbSeven = findViewById(AppResources.id.rb_seven)
            tvSeven = findViewById(AppResources.id.tv_seven)

            // In a right-to-left locale, pressing right on submit moves to cancel; in
            // left-to-right the pair is mirrored. Each button's other direction points to itself,
            // so left and right never move focus out of the button pair.
            if (Common.isSelectedLocaleRTL(context)) {
                btnSubmit?.nextFocusRightId = AppResources.id.btn_cancel
                btnSubmit?.nextFocusLeftId = AppResources.id.btn_submit

                btnCancel?.nextFocusRightId = AppResources.id.btn_cancel
                btnCancel?.nextFocusLeftId = AppResources.id.btn_submit
            } else {
                btnSubmit?.nextFocusRightId = AppResources.id.btn_submit
                btnSubmit?.nextFocusLeftId = AppResources.id.btn_cancel

                btnCancel?.nextFocusRightId = AppResources.id.btn_submit
                btnCancel?.nextFocusLeftId = AppResources.id.btn_cancel
            }

            // Picks the title and the starting count from the same key; any value other than
            // "past" edits future days.
            if (this.daysType == "past") {
                containerTop?.text = getString(AppResources.string.select_past_days)
                epgDays = Common.getEPGPastDays(this@EPGDaysFragment.contextt)
            } else {
                containerTop?.text = getString(AppResources.string.select_future_days)
                epgDays = Common.getEPGFutureDays(this@EPGDaysFragment.contextt)
            }

            // A stored count of null or outside 1 to 7 matches no branch and leaves every radio
            // button unchecked until a row is clicked.
            if (epgDays != null && epgDays == 1) {
                setSelectedEPGDayAs1()
            } else if (epgDays != null && epgDays == 2) {
                setSelectedEPGDayAs2()
            } else if (epgDays != null && epgDays == 3) {
                setSelectedEPGDayAs3()
            } else if (epgDays != null && epgDays == 4) {
                setSelectedEPGDayAs4()
            } else if (epgDays != null && epgDays == 5) {
                setSelectedEPGDayAs5()
            } else if (epgDays != null && epgDays == 6) {
                setSelectedEPGDayAs6()
            } else if (epgDays != null && epgDays == 7) {
                setSelectedEPGDayAs7()
            }

            // Inside the dialog this name resolves to the dialog's own nested listener class, not
            // the fragment's class of the same name, so these views are recolored by the dialog's
            // tag list.
            containerOne?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerTwo?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerThree?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerFour?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerFive?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerSix?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerSeven?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnSubmit?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener()

            // A row click only changes the pending choice and the radio marks; nothing is saved
            // until submit.
            containerOne?.setOnClickListener {
                epgDays = 1
                setSelectedEPGDayAs1()
                finalSortingSubtitleTextToUpdate = "1"
            }

            containerTwo?.setOnClickListener {
                epgDays = 2
                setSelectedEPGDayAs2()
                finalSortingSubtitleTextToUpdate = "2"
            }

            containerThree?.setOnClickListener {
                epgDays = 3
                setSelectedEPGDayAs3()
                finalSortingSubtitleTextToUpdate = "3"
            }

            containerFour?.setOnClickListener {
                epgDays = 4
                setSelectedEPGDayAs4()
                finalSortingSubtitleTextToUpdate = "4"
            }

            containerFive?.setOnClickListener {
                epgDays = 5
                setSelectedEPGDayAs5()
                finalSortingSubtitleTextToUpdate = "5"
            }

            containerSix?.setOnClickListener {
                epgDays = 6
                setSelectedEPGDayAs6()
                finalSortingSubtitleTextToUpdate = "6"
            }

            containerSeven?.setOnClickListener {
                epgDays = 7
                setSelectedEPGDayAs7()
                finalSortingSubtitleTextToUpdate = "7"
            }

            // Saves the pending count for the edited setting, refreshes the subtitles, flags the
            // change and closes the dialog.
            btnSubmit?.setOnClickListener {
                try {
                    if (this.daysType == "past") {
                        // epgDays is written even when no row was clicked; for example, a stored 5
                        // with no click writes 5 again.
                        Common.setEPGPastDays(this@EPGDaysFragment.contextt, epgDays)
                        binding?.tvPastDaysSubtitle?.text = finalSortingSubtitleTextToUpdate
                    } else {
                        Common.setEPGFutureDays(this@EPGDaysFragment.contextt, epgDays)
                        binding?.tvFutureDaysSubtitle?.text = finalSortingSubtitleTextToUpdate
                    }
                    // Both subtitles are then rebuilt from storage with a trailing space, so the
                    // text left on screen is the stored count, such as "4 " after picking four,
                    // replacing the value set just above.
                    binding?.tvPastDaysSubtitle?.text =
                        Common.getEPGPastDays(this@EPGDaysFragment.contextt).toString() + " "
                    binding?.tvFutureDaysSubtitle?.text =
                        Common.getEPGFutureDays(this@EPGDaysFragment.contextt).toString() + " "

                    // Raised on every successful submit, even when the count has not changed.
                    AppConst.shouldNotifyLiveSectionForSorting = true
                    // dismiss triggers the listener set in showDialog, which hides the shadow; if
                    // any step above throws, the catch skips this and the dialog stays open.
                    dismiss()
                } catch (e: Exception) {
                }
            }

            // Saves nothing, then refreshes both subtitles from storage.
            btnCancel?.setOnClickListener {
                // If reading the settings throws, dismiss is skipped and the dialog stays open.
                try {
                    binding?.tvPastDaysSubtitle?.text =
                        Common.getEPGPastDays(this@EPGDaysFragment.contextt).toString() + " "
                    binding?.tvFutureDaysSubtitle?.text =
                        Common.getEPGFutureDays(this@EPGDaysFragment.contextt).toString() + " "
                    dismiss()
                } catch (e: Exception) {
                }
            }

        }

        // Focused dialog items turn white; unfocused ones go back to the theme color.
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            /**
             * z is true when the view gains focus. On loss, a row's radio tint and label go to
             * colorAccordingToTheme, and on gain they go to the white color resource; submit and
             * cancel recolor only their label text.
             */
            override fun onFocusChange(view: View?, z: Boolean) {
                if (!z) {
                    try {
                        // Views are matched by tag string; a null view, or one with any other tag,
                        // is left unchanged.
                        if (view != null && view.tag == "container_one") {
                            rbOne?.setButtonTintList(
                                ColorStateList.valueOf(
                                    colorAccordingToTheme
                                )
                            )
                            tvOne?.setTextColor(colorAccordingToTheme)
                        } else if (view != null && view.tag == "container_two") {
                            rbTwo?.setButtonTintList(
                                ColorStateList.valueOf(
                                    colorAccordingToTheme
                                )
                            )
                            tvTwo?.setTextColor(colorAccordingToTheme)
                        } else if (view != null && view.tag == "container_three") {
                            rbThree?.setButtonTintList(
                                ColorStateList.valueOf(
                                    colorAccordingToTheme
                                )
                            )
                            tvThree?.setTextColor(colorAccordingToTheme)
                        } else if (view != null && view.tag == "container_four") {
                            rbFour?.setButtonTintList(
                                ColorStateList.valueOf(
                                    colorAccordingToTheme
                                )
                            )
                            tvFour?.setTextColor(colorAccordingToTheme)
                        } else if (view != null && view.tag == "container_five") {
                            rbFive?.setButtonTintList(
                                ColorStateList.valueOf(
                                    colorAccordingToTheme
                                )
                            )
                            tvFive?.setTextColor(colorAccordingToTheme)
                        } else if (view != null && view.tag == "container_six") {
                            rbSix?.setButtonTintList(
                                ColorStateList.valueOf(
                                    colorAccordingToTheme
                                )
                            )
                            tvSix?.setTextColor(colorAccordingToTheme)
                        } else if (view != null && view.tag == "container_seven") {
                            rbSeven?.setButtonTintList(
                                ColorStateList.valueOf(
                                    colorAccordingToTheme
                                )
                            )
                            tvSeven?.setTextColor(colorAccordingToTheme)
                        } else if (view != null && view.tag == "btn_cancel") {
                            tvCancel?.setTextColor(colorAccordingToTheme)
                        } else if (view != null && view.tag == "btn_submit") {
                            tvSubmit?.setTextColor(colorAccordingToTheme)
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        if (view != null && view.tag == "container_one") {
                            // contextt?.resources!! throws when contextt is null; the catch then
                            // skips the recolor, so the focused item keeps its previous color.
                            rbOne?.setButtonTintList(
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        contextt?.resources!!,
                                        AppResources.color.white,
                                        null
                                    )
                                )
                            )
                            tvOne?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt?.resources!!,
                                    AppResources.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.tag == "container_two") {
                            rbTwo?.setButtonTintList(
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        contextt?.resources!!,
                                        AppResources.color.white,
                                        null
                                    )
                                )
                            )
                            tvTwo?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt?.resources!!,
                                    AppResources.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.tag == "container_three") {
                            rbThree?.setButtonTintList(
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        contextt?.resources!!,
                                        AppResources.color.white,
                                        null
                                    )
                                )
                            )
                            tvThree?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt?.resources!!,
                                    AppResources.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.tag == "container_four") {
                            rbFour?.setButtonTintList(
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        contextt?.resources!!,
                                        AppResources.color.white,
                                        null
                                    )
                                )
                            )
                            tvFour?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt?.resources!!,
                                    AppResources.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.tag == "container_five") {
                            rbFive?.setButtonTintList(
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        contextt?.resources!!,
                                        AppResources.color.white,
                                        null
                                    )
                                )
                            )
                            tvFive?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt?.resources!!,
                                    AppResources.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.tag == "container_six") {
                            rbSix?.setButtonTintList(
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        contextt?.resources!!,
                                        AppResources.color.white,
                                        null
                                    )
                                )
                            )
                            tvSix?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt?.resources!!,
                                    AppResources.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.tag == "container_seven") {
                            rbSeven?.setButtonTintList(
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        contextt?.resources!!,
                                        AppResources.color.white,
                                        null
                                    )
                                )
                            )
                            tvSeven?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt?.resources!!,
                                    AppResources.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.tag == "btn_cancel") {
                            tvCancel?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt?.resources!!,
                                    AppResources.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.tag == "btn_submit") {
                            tvSubmit?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt?.resources!!,
                                    AppResources.color.white,
                                    null
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
            }

        }
    }

    // Highlights the past/future day buttons while they hold focus.
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        /**
         * Lint check suppression for the resource lookups below; it has no effect at runtime.
         */
        @SuppressLint("ResourceType")
        override fun onFocusChange(view: View?, z: Boolean) {
            // Focus gain turns the button text white and sets isSelected, and focus loss restores
            // the theme color and clears it, so the selected state always follows focus.
            if (z) {
                // The tag is compared only when the view is non-null; a null view yields null,
                // which matches neither button.
                if ((if (view != null) view.tag else null) == "btn_past_days") {
                    binding?.btnPastDays?.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            AppResources.color.white,
                            null
                        )
                    )
                    binding?.btnPastDays?.isSelected = true
                } else if ((if (view != null) view.tag else null) == "btn_future_days") {
                    binding?.btnFutureDays?.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            AppResources.color.white,
                            null
                        )
                    )
                    binding?.btnFutureDays?.isSelected = true
                }
            } else {
                // Resolved again on every focus loss through the fragment's context; this local
                // shadows the colorAccordingToTheme field, which this listener does not read.
                val colorAccordingToTheme =
                    Common.getColorAccordingToTheme(context, R.attr.unfocusedColor)
                if ((if (view != null) view.tag else null) == "btn_past_days") {
                    binding?.btnPastDays?.setTextColor(colorAccordingToTheme)
                    binding?.btnPastDays?.isSelected = false
                } else if ((if (view != null) view.tag else null) == "btn_future_days") {
                    binding?.btnFutureDays?.setTextColor(colorAccordingToTheme)
                    binding?.btnFutureDays?.isSelected = false
                }
            }
        }

    }
}
