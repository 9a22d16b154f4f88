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
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentSeriesBinding
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.R

class SeriesFragment : Fragment() {

    /**
     * Nullable so it can be cleared. Every access uses ?. and becomes a no-op when the binding is
     * null.
     */
    private var binding: FragmentSeriesBinding? = null
    /**
     * Shared with the inner dialog and listeners for locale, preference and colour lookups. A null
     * here reaches the !! calls in those lookups.
     */
    internal var contextt: Context? = null
    private var isSidebarOpened = false

    /**
     * Sort-choice dialog for series. It reads the stored series sort value when created and marks
     * exactly one of four radio buttons to match it.
     */
    inner class CustomDialogSorting(context: Context) : Dialog(context) {
        private lateinit var sorting: String
        var btnSubmit: LinearLayout? = null
        var btnCancel: LinearLayout? = null
        var containerTitle: TextView? = null
        var containerDefault: LinearLayout? = null
        var rbDefault: RadioButton? = null
        var tvDefault: TextView? = null
        var containerRecentlyAdded: LinearLayout? = null
        var rbRecentlyAdded: RadioButton? = null
        var tvRecentlyAdded: TextView? = null
        var containerAscending: LinearLayout? = null
        var rbAscending: RadioButton? = null
        var tvAscending: TextView? = null
        var containerDescending: LinearLayout? = null
        var rbDescending: RadioButton? = null
        var tvDescending: TextView? = null
        /**
         * Each setter clears the other three buttons by hand. Any new option has to be unchecked
         * here and in every sibling setter, or two buttons can show as checked at once.
         */
        private fun setSortingAsDefault() {
            rbRecentlyAdded?.isChecked = false
            rbDefault?.isChecked = true
            rbAscending?.isChecked = false
            rbDescending?.isChecked = false
        }

        private fun setSortingAsDescendingOrder() {
            rbRecentlyAdded?.isChecked = false
            rbDefault?.isChecked = false
            rbAscending?.isChecked = false
            rbDescending?.isChecked = true
        }

        private fun setSortingAsRecentlyAdded() {
            rbRecentlyAdded?.isChecked = true
            rbDefault?.isChecked = false
            rbAscending?.isChecked = false
            rbDescending?.isChecked = false
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(AppResources.layout.custom_layout_sorting)
            btnSubmit = findViewById(AppResources.id.btn_submit)
            btnCancel = findViewById(AppResources.id.btn_cancel)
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

            // In right-to-left locales the focus targets are set on the opposite sides from
            // left-to-right. Each button's focus then points back to itself, so D-pad focus stops
            // at that button instead of leaving the pair.
            if (Common.isSelectedLocaleRTL(contextt)) {
                btnCancel?.nextFocusRightId = AppResources.id.btn_cancel
                btnSubmit?.nextFocusLeftId = AppResources.id.btn_submit
            } else {
                btnSubmit?.nextFocusRightId = AppResources.id.btn_submit
                btnCancel?.nextFocusLeftId = AppResources.id.btn_cancel
            }

            containerTitle?.text = getString(AppResources.string.sort)
            // Stored sort order: "1" recently added, "2" ascending, "3" descending, anything else default
            sorting = Common.getSeriesSubCatSort(contextt)!!
            if (sorting == "1") {
                setSortingAsRecentlyAdded()
            } else if (sorting == "2") {
                setSortingAsAscendingOrder()
            } else if (sorting == "3") {
                setSortingAsDescendingOrder()
            } else {
                setSortingAsDefault()
            }
            // All four containers get their own instance of the same listener. It tells them apart
            // by view tag, so each container's tag in the layout must match the strings checked in
            // onFocusChange.
            containerDefault?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerRecentlyAdded?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerAscending?.onFocusChangeListener = OnFocusChangeAccountListener()
            containerDescending?.onFocusChangeListener = OnFocusChangeAccountListener()

            // Default and recently-added clicks also get the fragment, while ascending and
            // descending get only the dialog and the clicked view.
            containerDefault?.setOnClickListener {
                onDefaultContainerClick(this, this@SeriesFragment, it)
            }

            containerRecentlyAdded?.setOnClickListener {
                onRecentlyAddedContainerClick(this, this@SeriesFragment, it)
            }

            containerAscending?.setOnClickListener {
                onAscendingContainerClick(this, it)
            }

            containerDescending?.setOnClickListener {
                onDescendingContainerClick(this, it)
            }

            // The stored sort value is read only when the dialog is created. What submit does with
            // the chosen option lives in onSubmitClick, not in this dialog.
            btnSubmit?.setOnClickListener {
                onSubmitClick(this@SeriesFragment, this, it)
            }

            btnCancel?.setOnClickListener {
                onCancelClick(this, it)
            }
        }

        /**
         * Marks the focused option by turning its radio tint and label white, and puts back the
         * theme's default text colour when focus leaves. A view with no matching tag is left
         * unchanged.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        if (v != null && v.tag == "container_default") {
                            // The resources!! throws when contextt is null. The catch below
                            // swallows that, so the option just keeps its previous colour.
                            rbDefault?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        contextt?.resources!!,
                                        AppResources.color.white,
                                        null
                                    )
                                )
                            tvDefault?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt?.resources!!,
                                    AppResources.color.white,
                                    null
                                )
                            )
                        } else if (v != null && v.tag == "container_recently_added") {
                            rbRecentlyAdded?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        contextt?.resources!!,
                                        AppResources.color.white,
                                        null
                                    )
                                )
                            tvRecentlyAdded?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt?.resources!!,
                                    AppResources.color.white,
                                    null
                                )
                            )
                        } else if (v != null && v.tag == "container_ascending") {
                            rbAscending?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        contextt?.resources!!,
                                        AppResources.color.white,
                                        null
                                    )
                                )
                            tvAscending?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt?.resources!!,
                                    AppResources.color.white,
                                    null
                                )
                            )
                        } else if (v != null && v.tag == "container_descending") {
                            rbDescending?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        contextt?.resources!!,
                                        AppResources.color.white,
                                        null
                                    )
                                )
                            tvDescending?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt?.resources!!,
                                    AppResources.color.white,
                                    null
                                )
                            )
                        }
                    } catch (_: Exception) {

                    }
                } else {
                    // The default colour is looked up once, before checking the tag, because all
                    // four options share it when they lose focus.
                    try {
                        val color = Common.getColorAccordingToTheme(
                            contextt,
                            R.attr.defaultTextColor
                        )

                        if (v != null && v.tag == "container_default") {
                            rbDefault?.buttonTintList =
                                ColorStateList.valueOf(color)
                            tvDefault?.setTextColor(color)
                        } else if (v != null && v.tag == "container_recently_added") {
                            rbRecentlyAdded?.buttonTintList =
                                ColorStateList.valueOf(color)
                            tvRecentlyAdded?.setTextColor(color)
                        } else if (v != null && v.tag == "container_ascending") {
                            rbAscending?.buttonTintList =
                                ColorStateList.valueOf(color)
                            tvAscending?.setTextColor(color)
                        } else if (v != null && v.tag == "container_descending") {
                            rbDescending?.buttonTintList =
                                ColorStateList.valueOf(color)
                            tvDescending?.setTextColor(color)
                        }
                    } catch (_: Exception) {

                    }
                }
            }
        }
    }

    /**
     * Fragment-level focus listener for the quick-action icons. Focus on either icon shows both
     * text labels and marks the sidebar open.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    if (v != null) {
                        v.id
                        // Returns as soon as it matches, so the sort-icon check below runs only
                        // for views other than view-all-categories.
                        if (v.id == AppResources.id.iv_view_all_categories) {
                            binding?.tvViewAllCategories?.visibility = View.VISIBLE
                            binding?.tvSort?.visibility = View.VISIBLE
                            // This flag is set only here, to true, and nothing shown ever resets
                            // it. Losing focus is ignored, so the labels stay visible until
                            // something else hides them.
                            isSidebarOpened = true
                            currentFocusOnQuickActionsViewAllCategories()
                            return
                        }
                    }
                    if (v != null) {
                        v.id
                        if (v.id == AppResources.id.iv_sort) {
                            // Same open-sidebar state as the categories branch. Only the focus
                            // handling that follows differs, currentFocusOnQuickActionsSort
                            // instead of the categories one.
                            isSidebarOpened = true
                            binding?.tvViewAllCategories?.visibility = View.VISIBLE
                            binding?.tvSort?.visibility = View.VISIBLE
                            currentFocusOnQuickActionsSort()
                        }
                    }
                } catch (e: Exception) {

                }

            }
        }
    }

}
