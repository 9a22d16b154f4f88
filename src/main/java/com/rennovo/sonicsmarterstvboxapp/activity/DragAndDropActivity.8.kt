package com.rennovo.sonicsmarterstvboxapp.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDragAndDropBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.PasswordStatusDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.DpadDragHelper
import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog
import com.rennovo.sonicsmarterstvboxapp.R

class DragAndDropActivity : BaseActivity() {

    /**
     * Assigned in onCreate; every use goes through ?. so calls before that do nothing instead of
     * throwing.
     */
    internal var binding: ActivityDragAndDropBinding? = null

    val hiddenCategoriesListTemp: ArrayList<PasswordStatusDBModel> = ArrayList()

    var isLiveContentUpdatedByUser: Boolean = false
    var isMoviesContentUpdatedByUser: Boolean = false
    var isSeriesContentUpdatedByUser: Boolean = false

    var areAllCategoriesHiddenInLive: Boolean = false
    var areAllCategoriesHiddenInMovies: Boolean = false
    var areAllCategoriesHiddenInSeries: Boolean = false

    var isDragging = false
    var redownloadAllRecentMoviesSeries = false


    /**
     * Stays 0 until onCreate resolves it from the theme.
     */
    var colorAccordingToTheme: Int = 0

    var dragHelperLive: DpadDragHelper<LiveStreamCategoryIdDBModel>? = null
    var dragHelperMovies: DpadDragHelper<LiveStreamCategoryIdDBModel>? = null
    var dragHelperSeries: DpadDragHelper<LiveStreamCategoryIdDBModel>? = null

    /**
     * Read as 0 = live, 1 = movies, anything else = series by both the bulk and the per-item
     * handlers.
     */
    private var currentlyFocusedTabIndex = 0

    var liveCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    var movieCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    var seriesCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()


    /**
     * Acts only on the focused tab's list: 0 is live, 1 is movies, any other index is series. Each
     * category gets a fresh record with status "1" and an empty user detail, passed as "remove"
     * when that tab's all-hidden flag is set, otherwise as "add". An empty list changes nothing,
     * and any exception stops the loop quietly, leaving earlier items already processed.
     */
    internal suspend fun traverseAndAddOrRemoveItemFromList() {
        try {
            if (currentlyFocusedTabIndex == 0) {
                for (item in liveCategoryList) {
                    val passwordStatusDBModel = PasswordStatusDBModel()
                    passwordStatusDBModel.passwordStatusCategoryId =
                        item.liveStreamCategoryID
                    passwordStatusDBModel.passwordStatusUserDetail = ""
                    passwordStatusDBModel.passwordStatus = "1"
                    passwordStatusDBModel.userID =
                        Common.getUserID(this@DragAndDropActivity)

                    if (areAllCategoriesHiddenInLive) {
                        addRemoveItemIntoList(
                            passwordStatusDBModel,
                            "remove"
                        )
                    } else {
                        addRemoveItemIntoList(passwordStatusDBModel, "add")
                    }
                }

            } else if (currentlyFocusedTabIndex == 1) {
                for (item in movieCategoryList) {
                    val passwordStatusDBModel = PasswordStatusDBModel()
                    passwordStatusDBModel.passwordStatusCategoryId =
                        item.liveStreamCategoryID
                    passwordStatusDBModel.passwordStatusUserDetail = ""
                    passwordStatusDBModel.passwordStatus = "1"
                    passwordStatusDBModel.userID =
                        Common.getUserID(this)

                    if (areAllCategoriesHiddenInMovies) {
                        addRemoveItemIntoList(passwordStatusDBModel, "remove")
                    } else {
                        addRemoveItemIntoList(passwordStatusDBModel, "add")
                    }
                }

            } else {
                for (item in seriesCategoryList) {
                    val passwordStatusDBModel = PasswordStatusDBModel()
                    passwordStatusDBModel.passwordStatusCategoryId =
                        item.liveStreamCategoryID
                    passwordStatusDBModel.passwordStatusUserDetail = ""
                    passwordStatusDBModel.passwordStatus = "1"
                    passwordStatusDBModel.userID =
                        Common.getUserID(this)

                    if (areAllCategoriesHiddenInSeries) {
                        addRemoveItemIntoList(passwordStatusDBModel, "remove")
                    } else {
                        addRemoveItemIntoList(passwordStatusDBModel, "add")
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    fun hideDialogShadow() {
        binding?.viewDialogShadow?.visibility = View.GONE
    }
  private var  DPADLastPressTime: Long = 0;
  // Up/down presses that come sooner than this many ms after the last one are swallowed
  private val  DpadPauseTime=  0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView, which takes its root view.
        binding = ActivityDragAndDropBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        SmartersLog.e("crash", "inside onCreate() ")
        colorAccordingToTheme = Common.getColorAccordingToTheme(
            this,
            R.attr.themeColor
        )
        hideHint()


        // All three lists and the listeners are set up before loadCategoriesFromDB runs.
        setupLiveRecyclerviewForOneTime()
        setupMoviesRecyclerviewForOneTime()
        setupSeriesRecyclerviewForOneTime()

        setFocusChangeListeners()
        setupCLickListeners()

        loadCategoriesFromDB()

        handleBackPress()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Live marks this activity's own updated flag, while movies and series set shared AppConst
     * flags instead. A null or unknown type, or a helper that is still null, starts no drag.
     */
    fun onItemPressedForDragging(position: Int, type: String?) {
        when (type) {
            "live" -> {
                isLiveContentUpdatedByUser = true
                dragHelperLive?.startDrag(position)
            }

            "movies" -> {
                AppConst.shouldNotifyMoviesIfDragged = true
                dragHelperMovies?.startDrag(position)
            }

            "series" -> {
                AppConst.shouldNotifySeriesIfDragged = true
                dragHelperSeries?.startDrag(position)
            }
        }
    }

    /**
     * The empty mode string is passed straight through; the updated flag is chosen by the focused
     * tab, so any index above 1 counts as series.
     */
    fun onItemSelectedListener(item: PasswordStatusDBModel) {
        addRemoveItemIntoList(item, "")
        setShowHideButtonText()
        when (currentlyFocusedTabIndex) {
            0 -> {
                isLiveContentUpdatedByUser = true
            }

            1 -> {
                isMoviesContentUpdatedByUser = true
            }

            else -> {
                isSeriesContentUpdatedByUser = true
            }
        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // In right-to-left locales every right press returns false, leaving focus movement
                // to the framework.
                if (!Common.isSelectedLocaleRTL(this)) {
                    if (currentFocus != null && currentFocus?.tag != null &&
                        (currentFocus?.tag == "tabb_live" || currentFocus?.tag == "tabb_movies" || currentFocus?.tag == "tabb_series")
                    ) {
                        setFocusOnRecyclerview()
                        return true
                    }
                    if (currentFocus != null && currentFocus?.tag != null &&
                        (currentFocus?.tag == "bt_proceed")
                    ) {
                        setFocusOnRecyclerview()
                        return true
                    }

                    if (currentFocus != null && currentFocus?.tag != null &&
                        (currentFocus?.tag == "btn_reset_order")
                    ) {
                        setFocusOnRecyclerview()
                        return true
                    }

                    // From show/hide-all, right moves across to reset-order instead of into the
                    // list.
                    if (currentFocus != null && currentFocus?.tag != null &&
                        (currentFocus?.tag == "btn_show_hide_all")
                    ) {
                        binding?.btnResetOrder?.requestFocus()
                        return true
                    }
                }
                // Returning false lets the default focus search handle any view not matched above.
                return false
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // The gap is measured from the last press that was not swallowed, because the
                // timestamp is only updated below this check.
                if (System.currentTimeMillis() - DPADLastPressTime < DpadPauseTime)
                    return true
                DPADLastPressTime = System.currentTimeMillis()
                // Down walks the column live, movies, series, show/hide-all, then save; both
                // buttons in the button row lead to save.
                if (currentFocus != null) {
                    if (currentFocus?.tag != null &&
                        currentFocus?.tag == "tabb_live"
                    ) {
                        binding?.tabbMovies?.requestFocus()
                        return true
                    }

                    if (currentFocus?.tag != null &&
                        currentFocus?.tag == "tabb_movies"
                    ) {
                        binding?.tabbSeries?.requestFocus()
                        return true
                    }

                    if (currentFocus?.tag != null &&
                        currentFocus?.tag == "tabb_series"
                    ) {
                        binding?.btnShowHideAll?.requestFocus()
                        return true
                    }

                    if (currentFocus?.tag != null &&
                        (currentFocus?.tag == "btn_show_hide_all" || currentFocus?.tag == "btn_reset_order")
                    ) {
                        binding?.btnSave?.requestFocus()
                        return true
                    }

                    // Consumed so focus cannot leave the bottom of the column.
                    if (currentFocus?.tag != null && currentFocus?.tag == "bt_proceed") {
                        return true
                    }
                    return false
                }
                return false
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                if (System.currentTimeMillis() - DPADLastPressTime < DpadPauseTime)
                    return true
                DPADLastPressTime = System.currentTimeMillis()
                // Up walks the same column in reverse. Reset-order is not matched, so up from it
                // falls to the default focus search.
                if (currentFocus != null) {
                    if (currentFocus?.tag != null &&
                        currentFocus?.tag == "tabb_live"
                    ) {
                        // Consumed so focus cannot leave the top of the column.
                        return true
                    }

                    if (currentFocus?.tag != null &&
                        currentFocus?.tag == "tabb_movies"
                    ) {
                        binding?.tabbLive?.requestFocus()
                        return true
                    }

                    if (currentFocus?.tag != null &&
                        currentFocus?.tag == "tabb_series"
                    ) {
                        binding?.tabbMovies?.requestFocus()
                        return true
                    }

                    if (currentFocus?.tag != null &&
                        currentFocus?.tag == "btn_show_hide_all"
                    ) {
                        binding?.tabbSeries?.requestFocus()
                        return true
                    }

                    if (currentFocus?.tag != null &&
                        currentFocus?.tag == "bt_proceed"
                    ) {
                        binding?.btnShowHideAll?.requestFocus()
                        return true
                    }
                    return false
                }
                return false
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Tabs, proceed and show/hide-all swallow left so focus stays put; only
                // reset-order moves, back to show/hide-all.
                if (!Common.isSelectedLocaleRTL(this)) {
                    if (currentFocus != null && currentFocus?.tag != null &&
                        (currentFocus?.tag == "tabb_live" || currentFocus?.tag == "tabb_movies" || currentFocus?.tag == "tabb_series")
                    ) {
                        return true
                    }
                    if (currentFocus != null && currentFocus?.tag != null &&
                        (currentFocus?.tag == "bt_proceed")
                    ) {
                        return true
                    }

                    if (currentFocus != null && currentFocus?.tag != null &&
                        (currentFocus?.tag == "btn_show_hide_all")
                    ) {
                        return true
                    }

                    if (currentFocus != null && currentFocus?.tag != null &&
                        (currentFocus?.tag == "btn_reset_order")
                    ) {
                        binding?.btnShowHideAll?.requestFocus()
                        return true
                    }
                }
                return false
            }

            else -> return super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        // A failure while dismissing the loader is ignored so onPause always finishes.
        try {
            Common.dismissProgressLoader()
        } catch (_: Exception) {
        }
    }


}
