package com.rennovo.sonicsmarterstvboxapp.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDragAndDropBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.DpadDragHelper

class DragAndDropActivity : BaseActivity() {

    /**
     * Live, movie and series categories all share the same model type,
     * LiveStreamCategoryIdDBModel.
     */
    var liveCategoryList: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()
    var movieCategoryList: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()
    var seriesCategoryList: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()
    private var colorAccordingToTheme = 0
    var isLiveContentUpdatedByUser: Boolean = false
    var isMoviesContentUpdatedByUser: Boolean = false
    var isSeriesContentUpdatedByUser: Boolean = false
    var redownloadAllRecentMoviesSeries: Boolean = false
    var binding: ActivityDragAndDropBinding? = null

    /**
     * One helper per category list; each stays null until it is assigned, and every use goes
     * through a safe call.
     */
    var dragHelperLive: DpadDragHelper<LiveStreamCategoryIdDBModel>? = null
    var dragHelperSeries: DpadDragHelper<LiveStreamCategoryIdDBModel>? = null
    var dragHelperMovies: DpadDragHelper<LiveStreamCategoryIdDBModel>? = null

    var isDragging: Boolean = false

    /**
     * Stores the colour passed in; focus handling in this file restores text through
     * getColorAccordingToTheme() instead of reading this field.
     */
    fun setColorAccordingToTheme(colorPrimary: Int) {
        colorAccordingToTheme = colorPrimary
    }

    fun showDialogShadow() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
    }

    /**
     * All three helpers are stopped whichever tab is showing; a helper that is still null is
     * skipped, and any exception is discarded so callers carry on.
     */
    fun stopDragging() {
        try {
            dragHelperLive?.stopDrag()
            dragHelperMovies?.stopDrag()
            dragHelperSeries?.stopDrag()
        } catch (_: Exception) {}
    }

    private fun restartApp() {
    }

    // Asks the user to confirm resetting or saving the category order.
    inner class CustomDialogConfirmation(
        private val contextt: Activity,
        private val action: String
    ) : Dialog(contextt) {
        var btnCancel: LinearLayout? = null
        var btnExit: LinearLayout? = null
        var tvTitle: TextView? = null
        var tvMessage: TextView? = null

        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(R.layout.custom_layout_exit_app)
            btnExit = findViewById(R.id.btn_exit)
            btnCancel = findViewById(R.id.btn_cancel)
            tvTitle = findViewById(R.id.container_top)
            tvMessage = findViewById(R.id.title_exit_app)
            tvPositiveButton = findViewById(R.id.tv_positive_button)
            tvNegativeButton = findViewById(R.id.tv_negative_button)

            btnExit?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener()

            // Only the exact string "reset" selects the reset wording; any other action value gets
            // the save wording and runs saveIntoDB on confirm.
            if (action == "reset") {
                tvPositiveButton?.text = getString(R.string.reset)
                tvTitle?.text = getString(R.string.reset_categories)
                tvMessage?.text = getString(R.string.are_you_sure_you_want_to_reset_categories_to_default)
            } else {
                tvPositiveButton?.text = getString(R.string.save)
                tvTitle?.text = getString(R.string.save)
                tvMessage?.text = getString(R.string.are_you_sure_you_want_to_save_changes)
            }


            // The focus listeners are attached above before this call, so this initial focus
            // already turns the positive label white for D-pad users.
            btnExit?.requestFocus()

            // Neither branch dismisses the dialog from this listener, and any exception from
            // resetData or saveIntoDB is discarded, so a failed confirm leaves the dialog open.
            btnExit?.setOnClickListener {
                try {
                    if(action == "reset") resetData()
                    else saveIntoDB()
                }catch (e: Exception) {
                }
            }

            btnCancel?.setOnClickListener {
                dismiss()
            }
        }

        /**
         * Works by tag, so the dialog layout must tag the buttons "btn_exit" and "btn_cancel";
         * other tags keep their current text colour.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    contextt.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        // The theme colour is looked up again on every focus loss instead of being
                        // cached, so a theme change is picked up the next time focus leaves a
                        // button.
                        val colorPrimary = Common.getColorAccordingToTheme(contextt, R.attr.unfocusedColor)
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(colorPrimary)
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(colorPrimary)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    // Highlights the focused tab or button and restores the theme colour when focus leaves it.
    inner class OnFocusChangeListener : View.OnFocusChangeListener {
        /**
         * The view tag, not the view itself, decides which binding field is recoloured, so layout
         * tags must match these strings exactly; "bt_proceed" maps to btnSave. A null or unmatched
         * tag changes nothing.
         */
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            try {
                if (hasFocus) {
                    if (v?.tag != null) {
                        if (v.tag == "tabb_live") {
                            binding?.tabbLive?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )
                            // isSelected is set together with the colour so that state_selected
                            // drawables follow focus; both are cleared again on focus loss.
                            binding?.tabbLive?.isSelected = true
                        } else if (v.tag == "tabb_movies") {
                            binding?.tabbMovies?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )
                            binding?.tabbMovies?.isSelected = true
                        } else if (v.tag == "tabb_series") {
                            binding?.tabbSeries?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )
                            binding?.tabbSeries?.isSelected = true
                        } else if (v.tag == "bt_proceed") {
                            binding?.btnSave?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )
                            binding?.btnSave?.isSelected = true
                        } else if (v.tag == "btn_show_hide_all") {
                            binding?.tvShowHideAll?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )
                            binding?.tvShowHideAll?.isSelected = true
                        } else if (v.tag == "btn_reset_order") {
                            binding?.tvResetOrder?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )
                            binding?.tvResetOrder?.isSelected = true
                        }
                    }
                } else {
                    // Focus loss mirrors the focus-gain branch: the same tags are matched and each
                    // view gets the theme colour back and is deselected.
                    if (v?.tag != null) {
                        if (v.tag == "tabb_live") {
                            binding?.tabbLive?.setTextColor(getColorAccordingToTheme())
                            binding?.tabbLive?.isSelected = false
                        } else if (v.tag == "tabb_movies") {
                            binding?.tabbMovies?.setTextColor(getColorAccordingToTheme())
                            binding?.tabbMovies?.isSelected = false
                        } else if (v.tag == "tabb_series") {
                            binding?.tabbSeries?.setTextColor(getColorAccordingToTheme())
                            binding?.tabbSeries?.isSelected = false
                        } else if (v.tag == "bt_proceed") {
                            binding?.btnSave?.setTextColor(getColorAccordingToTheme())
                            binding?.btnSave?.isSelected = false
                        } else if (v.tag == "btn_show_hide_all") {
                            binding?.tvShowHideAll?.setTextColor(getColorAccordingToTheme())
                            binding?.tvShowHideAll?.isSelected = false
                        } else if (v.tag == "btn_reset_order") {
                            binding?.tvResetOrder?.setTextColor(getColorAccordingToTheme())
                            binding?.tvResetOrder?.isSelected = false
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
    }
}
