package com.rennovo.sonicsmarterstvboxapp.fragment

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMoviesBinding
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.R

class MoviesFragment : Fragment() {


    private var isSidebarOpened = false

    private var binding: FragmentMoviesBinding? = null

    var contextt: Context? = null

    /**
     * The dialog needs a non-null context; passing null throws while the dialog is being built.
     */
    inner class CustomDialogSorting(c: Context?) :
        Dialog(c!!){


        var containerTitle: TextView? = null

        var containerDefault: LinearLayout? = null

        var containerRecentlyAdded: LinearLayout? = null

        var containerAscending: LinearLayout? = null

        var containerDescending: LinearLayout? = null



        var btnSubmit: LinearLayout? = null

        var btnCancel: LinearLayout? = null


        var rbDefault: RadioButton? = null

        var rbRecentlyAdded: RadioButton? = null

        var rbAscending: RadioButton? = null

        var rbDescending: RadioButton? = null


        var tvDefault: TextView? = null

        var tvRecentlyAdded: TextView? = null

        var tvAscending: TextView? = null

        var tvDescending: TextView? = null

        /**
         * Holds the chosen code: "0" default, "1" recently added, "2" ascending, "3" descending.
         * It starts from storage and changes only when a row is clicked.
         */
        private var sorting: String = "0"


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(AppResources.layout.custom_layout_sorting)

            btnSubmit = findViewById<View>(AppResources.id.btn_submit) as LinearLayout?
            btnCancel = findViewById<View>(AppResources.id.btn_cancel) as LinearLayout?

            containerTitle = findViewById<View>(AppResources.id.container_top) as TextView?

            containerDefault = findViewById<View>(AppResources.id.container_default) as LinearLayout?
            rbDefault = findViewById<View>(AppResources.id.rb_default) as RadioButton?
            tvDefault = findViewById<View>(AppResources.id.tv_default) as TextView?

            containerRecentlyAdded = findViewById<View>(AppResources.id.container_recently_added) as LinearLayout?
            rbRecentlyAdded = findViewById<View>(AppResources.id.rb_recently_added) as RadioButton?
            tvRecentlyAdded = findViewById<View>(AppResources.id.tv_recently_added) as TextView?

            containerAscending = findViewById<View>(AppResources.id.container_ascending) as LinearLayout?
            rbAscending = findViewById<View>(AppResources.id.rb_ascending) as RadioButton?
            tvAscending = findViewById<View>(AppResources.id.tv_ascending) as TextView?

            containerDescending = findViewById<View>(AppResources.id.container_descending) as LinearLayout?
            rbDescending = findViewById<View>(AppResources.id.rb_descending) as RadioButton?
            tvDescending = findViewById<View>(AppResources.id.tv_descending) as TextView?

            if ((Common.isSelectedLocaleRTL(contextt))) {
                // In RTL the buttons swap sides, so each button points its outward D-pad move at
                // itself; focus stops at the edge instead of leaving the dialog.
                btnCancel?.nextFocusRightId = AppResources.id.btn_cancel
                btnSubmit?.nextFocusLeftId = AppResources.id.btn_submit
            }else{
                // In LTR the submit button sits on the right, so pressing right on it keeps focus
                // on it rather than escaping the dialog.
                btnSubmit?.nextFocusRightId = AppResources.id.btn_submit
                btnCancel?.nextFocusLeftId = AppResources.id.btn_cancel

            }

            containerTitle?.text = getString(AppResources.string.sort)

            // The stored sort code must be non-null here, or the dialog crashes while opening;
            // codes other than "1", "2" or "3" fall through to the default choice.
            sorting = Common.getVODSubCatSort(contextt)!!

            if (sorting == "1") {
                setSortingAsRecentlyAdded()
            } else if (sorting == "2") {
                setSortingAsAscendingOrder()
            } else if (sorting == "3") {
                setSortingAsDescendingOrder()
            } else {
                //default
                setSortingAsDefault()
            }

            containerDefault?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerRecentlyAdded?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerAscending?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerDescending?.onFocusChangeListener = OnFocusChangeAccountListener()


            // Clicking a row only updates the pending choice; nothing is saved until submit.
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

            // The chosen code is only persisted on submit; moving between rows changes just the
            // local field and the radio buttons.
            btnSubmit?.setOnClickListener {
                Common.setVODSubCatSort(contextt, sorting)
                // When the no-data view is showing there is no list to reorder, so the data is
                // reloaded under the new sort instead of resorting what is already shown.
                if (binding?.llNoData?.visibility == View.VISIBLE) {
                    reloadDynamicData()
                }else {
                    // The sort code is read back from storage, so it is the value saved just
                    // above, not the local field.
                    SorterHelper.sortVodSubCategories(binding!!.contentListingLeftSidebar,Common.getVODSubCatSort(contextt),true)
                }

                // The list is rebuilt or reordered, so the last selected category is restored and
                // focus goes back to the view-all control before the dialog closes.
                binding!!.contentListingLeftSidebar.setSelection(constants.LAST_SELECTED_CAT)
                binding!!.tvViewAllCategories.requestFocus()
                binding?.tvViewAllCategories?.isClickable = true
                binding?.tvViewAllCategories?.isEnabled = true



                dismiss()
            }

            btnCancel?.setOnClickListener {
                // Dismiss failures are ignored, so cancel never throws even if the dialog is
                // already gone.
                try {
                    dismiss()
                } catch (_: Exception) {}
            }
        }

        /**
         * Rows are told apart by their view tag, so each container in the layout must carry the
         * matching tag string or its colours never change.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        when {
                            v!!.tag == "container_default" -> {
                                // The resources are taken from the fragment's context; if that is
                                // null the assertion throws and the catch leaves the row colours
                                // unchanged.
                                rbDefault?.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                                tvDefault?.setTextColor(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                            }
                            v.tag == "container_recently_added" -> {
                                rbRecentlyAdded?.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                                tvRecentlyAdded?.setTextColor(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                            }
                            v.tag == "container_ascending" -> {
                                rbAscending?.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                                tvAscending?.setTextColor(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                            }
                            v.tag == "container_descending" -> {
                                rbDescending?.buttonTintList = ColorStateList.valueOf(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                                tvDescending?.setTextColor(ResourcesCompat.getColor(contextt?.resources!!, AppResources.color.white, null))
                            }
                        }
                    }catch (_: Exception){}

                } else {
                    try {
                        val iconColor = Common.getColorAccordingToTheme(contextt, R.attr.iconColor)
                        when {
                            v!!.tag == "container_default" -> {
                                rbDefault?.buttonTintList = ColorStateList.valueOf(iconColor)
                                tvDefault?.setTextColor(iconColor)
                            }
                            v.tag == "container_recently_added" -> {
                                rbRecentlyAdded?.buttonTintList = ColorStateList.valueOf(iconColor)
                                tvRecentlyAdded?.setTextColor(iconColor)
                            }
                            v.tag == "container_ascending" -> {
                                rbAscending?.buttonTintList = ColorStateList.valueOf(iconColor)
                                tvAscending?.setTextColor(iconColor)
                            }
                            v.tag == "container_descending" -> {
                                rbDescending?.buttonTintList = ColorStateList.valueOf(iconColor)
                                tvDescending?.setTextColor(iconColor)
                            }
                        }
                    }catch (_: Exception){}

                }
            }
        }

        /**
         * Exactly one radio button is checked at a time. Each setter clears the other three
         * because the buttons sit in separate containers, not in one group.
         */
        private fun setSortingAsDefault() {
            rbDefault?.isChecked = true
            rbRecentlyAdded?.isChecked = false
            rbAscending?.isChecked = false
            rbDescending?.isChecked = false

        }

        private fun setSortingAsRecentlyAdded() {
            rbDefault?.isChecked = false
            rbRecentlyAdded?.isChecked = true
            rbAscending?.isChecked = false
            rbDescending?.isChecked = false

        }

        private fun setSortingAsAscendingOrder() {
            rbDefault?.isChecked = false
            rbRecentlyAdded?.isChecked = false
            rbAscending?.isChecked = true
            rbDescending?.isChecked = false

        }

        private fun setSortingAsDescendingOrder() {
            rbDefault?.isChecked = false
            rbRecentlyAdded?.isChecked = false
            rbAscending?.isChecked = false
            rbDescending?.isChecked = true

        }

    }

    /**
     * Focusing either sidebar icon opens the sidebar and shows both text labels, so the labels
     * stay visible whichever icon the user reaches first.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus){
                try {

                    // A missing view has no id, so the null check skips both branches and focus
                    // changes with no view are ignored.
                    if (v?.id != null && v.id == AppResources.id.iv_view_all_categories) {
                        binding?.tvViewAllCategories?.visibility = View.VISIBLE
                        binding?.tvSort?.visibility = View.VISIBLE
                        isSidebarOpened = true
                        currentFocusOnQuickActionsViewAllCategories()
                        // Returning here keeps the sort branch below from running when the
                        // view-all icon has focus.
                        return
                    }

                    if (v?.id != null && v.id == AppResources.id.iv_sort) {
                        isSidebarOpened = true
                        binding?.tvViewAllCategories?.visibility = View.VISIBLE
                        binding?.tvSort?.visibility = View.VISIBLE
                        currentFocusOnQuickActionsSort()
                    }
                }catch (_: Exception){}
            }
        }
    }
}
