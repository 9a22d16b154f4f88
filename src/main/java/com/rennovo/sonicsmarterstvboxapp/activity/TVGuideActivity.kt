/*
 * Shows a TV programme guide and hosts one EpgFragment under the tag "epg_fragment". On create it
 * loads live categories from the repository on an IO thread, puts "All" and "Favourites" entries
 * in front, picks a starting category and attaches the fragment. Almost every public method then
 * finds that fragment by tag and passes the call on, so the fragment must already be attached.
 * Some of them catch exceptions and return 0 or false; the others throw when the fragment is
 * missing, because of the non-null cast. Key and back handling depend on fullScreen(): while the
 * fragment's player is full screen, events go to the fragment; otherwise the activity handles
 * back, closing the sidebar and throttled up/down D-pad moves itself.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityTvguideBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.EpgFragment
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TVGuideActivity : BaseActivity() {

    private var loginSharedPreferences: SharedPreferences? = null
    /**
     * Stays null unless the storage mode is Firebase and getting the database instance does not
     * throw.
     */
    var ref: DatabaseReference? = null

    /**
     * After a successful load this is the same list object as liveListDetail, not a copy, with
     * "All" at index 0 and "Favourites" at index 1.
     */
    var liveListDetailAvailable: java.util.ArrayList<LiveStreamCategoryIdDBModel>? = null
    internal var liveListDetail: java.util.ArrayList<LiveStreamCategoryIdDBModel>? = null
    /**
     * Set back to false on create and whenever the user picks another category.
     */
    var isChannelPlaying = false
    private var liveStreamSelectedCategoryName: String? = null
    private var liveStreamSelectedCategoryID: String? = null

    private lateinit var binding: ActivityTvguideBinding
    /**
     * Time in milliseconds of the last up or down press that got through. Both directions share
     * it, so a quick up right after a down is also dropped.
     */
    private var DPADLastPressTime: Long = 0
    /**
     * Shortest gap in milliseconds between accepted up/down presses. For example, presses at 1000
     * and 1200 ms: the second is consumed (200 < 250) and does not update the timestamp, so a
     * press at 1260 ms passes (260 ≥ 250).
     */
    private val DpadPauseTime = 250
    var shouldBlockLeftRightDPADEvent: Boolean = false

    companion object {
        const val SELECTED_CATEGORY_ID: String = "SELECTED_CATEGORY_ID"
        const val SELECTED_CATEGORY_NAME: String = "SELECTED_CATEGORY_NAME"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTvguideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loginSharedPreferences = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        isChannelPlaying = false
        // If getting the Firebase instance throws, the exception is ignored and ref stays null.
        if (Common.getAppStoragePreferenceMode(this) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                ref = FirebaseDatabase.getInstance().reference
            } catch (ignored: Exception) {
            }
        }

        // This is a global flag shared through AppConst, so it is cleared here before the guide
        // fragment is created.
        AppConst.shouldAnimateFragmentOnResume = false
        // The load only starts a coroutine and returns at once, so the back callback below is
        // registered before the fragment exists; backPressed covers that case by finishing.
        loadCategoriesFromDB()
        handleBackPress()
    }

    private fun loadCategoriesFromDB() {
        // Building the list runs on the IO dispatcher; picking a category and the fragment
        // transaction then run back on the main thread after withContext returns.
        lifecycleScope.launch(Dispatchers.Main) {

            withContext(Dispatchers.IO) {
                try {
                    // Because both fields point at one list after an earlier load, clearing here
                    // empties liveListDetail too before it is fetched again.
                    if (liveListDetailAvailable != null) {
                        liveListDetailAvailable!!.clear()
                    }
                    // If the repository is null this gives null, and the !! on the next line
                    // throws. The catch then swallows it and liveListDetailAvailable is left as it
                    // was.
                    liveListDetail = Common.repo?.getAllLiveCategories()
                    val liveStreamsAllCount: Int = Common.repo!!.getStreamsCount("live")!!

                    val LiveStreamCategoryIdDBModel_Fav = LiveStreamCategoryIdDBModel()
                    val liveStreamCategoryIdDBModel = LiveStreamCategoryIdDBModel()

                    // Prepend the "All" and "Favourites" pseudo-categories
                    liveStreamCategoryIdDBModel.liveStreamCategoryID = "0"
                    liveStreamCategoryIdDBModel.liveStreamCategoryName = resources.getString(R.string.all)
                    // The "All" count comes from the stored count of "live" streams, not from
                    // adding up the category counters.
                    liveStreamCategoryIdDBModel.liveStreamCounter = liveStreamsAllCount

                    LiveStreamCategoryIdDBModel_Fav.liveStreamCategoryID = "-1"
                    LiveStreamCategoryIdDBModel_Fav.liveStreamCategoryName = this@TVGuideActivity.resources.getString(R.string.favourites)
                    // The favourites count is the size of the in-memory list at load time, so it
                    // is not refreshed if favourites change later.
                    LiveStreamCategoryIdDBModel_Fav.liveStreamCounter = AppConst.liveFavouritesList.size

                    // Inserting at 0 and then 1 puts the real categories from index 2 on. If the
                    // repository returned null, both calls do nothing and the available list
                    // becomes null.
                    liveListDetail?.add(0, liveStreamCategoryIdDBModel)
                    liveListDetail?.add(1, LiveStreamCategoryIdDBModel_Fav)

                    liveListDetailAvailable = liveListDetail
                } catch (ignored: Exception) {
                }
            }

            // In M3U mode no fragment is ever attached, so the screen stays empty and back simply
            // finishes the activity.
            if (Common.getCurrentAPPType(this@TVGuideActivity) != AppConst.TYPE_M3U) {
                if (liveListDetailAvailable!=null  && liveListDetailAvailable!!.isNotEmpty() ) {

                    // Starts on the first real category when there is one. For example, [All,
                    // Favourites, Sports] has size 3, so Sports is chosen; [All, Favourites] has
                    // size 2, so All (ID "0") is chosen.
                    if (liveListDetailAvailable!=null && liveListDetailAvailable!!.size > 2 ) {
                        liveStreamSelectedCategoryID = liveListDetailAvailable?.get(2)?.liveStreamCategoryID
                        liveStreamSelectedCategoryName = liveListDetailAvailable?.get(2)?.liveStreamCategoryName
                    } else {
                        liveStreamSelectedCategoryID = liveListDetailAvailable?.get(0)?.liveStreamCategoryID
                        liveStreamSelectedCategoryName = liveListDetailAvailable?.get(0)?.liveStreamCategoryName
                    }

                    loadEPGFragment()
                }
            }
        }
    }

    private fun loadEPGFragment() {
        // replace leaves one fragment in the container under the tag that every lookup in this
        // class uses. commit is asynchronous, so a lookup made right after it may not find the
        // fragment yet.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, EpgFragment.newInstance(liveStreamSelectedCategoryID, liveStreamSelectedCategoryName), "epg_fragment")
            .commit()
    }

    /**
     * Has no try/catch: if the fragment is missing, the cast throws to the caller.
     */
    fun getProgramGuideSelectedDate(): String {
        val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
        return fragment.getProgramGuideSelectedDate()
    }

    fun getProgramGuideSelectedTimeOfDay(): String {
        val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
        return fragment.getProgramGuideSelectedTimeOfDay()
    }

    /**
     * Returns 0 when the fragment is missing or the call throws.
     */
    fun getCurrentlySelectedEPGDaysFilterIndex(): Int {
        var index = 0
        try {
            val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
            index = fragment.getCurrentlySelectedEPGDaysFilterIndex()
        } catch (ignored: Exception) {
        }
        return index
    }


    fun getCurrentlySelectedEPGTimeOfDayFilterIndex(): Int {
        var index = 0
        try {
            val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
            index = fragment.getCurrentlySelectedEPGTimeOfDayFilterIndex()
        } catch (ignored: Exception) {
        }
        return index
    }

    /**
     * The selection is stored before the fragment is called, so it is kept even when the fragment
     * lookup fails.
     */
    fun handleCategoryClick(liveStreamSelectedCategoryID: String?, liveStreamSelectedCategoryName: String?) {
        this.liveStreamSelectedCategoryID = liveStreamSelectedCategoryID
        this.liveStreamSelectedCategoryName = liveStreamSelectedCategoryName
        isChannelPlaying = false
        try {
            val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
            fragment.userChangedCategory(liveStreamSelectedCategoryID, liveStreamSelectedCategoryName)
        } catch (ignored: Exception) {
        }
    }

    /**
     * First closes the options sidebar, then scrolls the grid; both lookups return the same
     * fragment.
     */
    fun autoScrollToCurrentProgram(){
        val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
        fragment.hideOptionsSidebar(false)

        val fragmentEPG = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
        fragmentEPG.autoScrollToBestProgramme()
    }

    fun showProgramGuideDateDialog() {
        val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
        fragment.showEPGDaysDialog()
    }

    fun showProgramGuideTimeOfDayDialog() {
        val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
        fragment.showEPGTimeOfDayDialog()
    }

    fun setCurrentlySelectedEPGDaysFilterIndex(index: Int) {
        try {
            val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
            fragment.setCurrentlySelectedEPGDaysFilterIndex(index)
        } catch (ignored: Exception) {
        }
    }

    fun setCurrentlySelectedEPGTimeOfDayFilterIndex(index: Int) {
        try {
            val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
            fragment.setCurrentlySelectedEPGTimeOfDayFilterIndex(index)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Gives false when the fragment is missing or throws.
     */
    fun checkLoaderisVisible(): Boolean {
        try {
            val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
            return fragment.checkLoaderisVisible()
        } catch (ignored: Exception) {
        }
        return false
    }

    fun showShadowBehindDialog() {
        val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
        fragment.showShadowBehindDialog()
    }

    fun hideShadowBehindDialog() {
        val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
        fragment.hideShadowBehindDialog()
    }

    /**
     * Gives false when there is no fragment. Key and back routing use this to choose between the
     * fragment and the activity.
     */
    fun fullScreen(): Boolean {
        try {
            val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
            return fragment.isPlayerInFullScreen()
        } catch (ignored: Exception) {
        }
        return false
    }

    /**
     * Outside full screen every key-up is consumed without calling super. In full screen the
     * fragment's result is returned, and if it throws, true is returned as well.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (fullScreen()) {
            try {
                val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
                return fragment.onKeyUp(keyCode, event)
            } catch (e: Exception) {
            }
        }
        return true
    }

    @SuppressLint("GestureBackNavigation")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // In full screen the fragment decides; if it throws, the event falls through to
        // super.onKeyDown at the end.
        if (fullScreen()) {
            try {
                val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
                return fragment.onKeyDown(keyCode, event)
            } catch (ignored: Exception) {
            }

        } else {

            when (keyCode) {
                // After backPressed runs, the event still continues on to super.onKeyDown below.
                KeyEvent.KEYCODE_BACK -> {
                    backPressed()
                }
                // When focus is on one of the three sidebar options, left is always consumed so
                // focus does not leave the sidebar. In left-to-right locales it also closes the
                // sidebar if it is open. Focus anywhere else returns false, so normal focus
                // movement runs.
                KeyEvent.KEYCODE_DPAD_LEFT -> try {
                    if ((currentFocus != null) && ((currentFocus!!.id == R.id.cl_jump_to_live) || (currentFocus!!.id == R.id.cl_day_filter) || (currentFocus!!.id == R.id.cl_time_of_day))) {
                        if (!Common.isSelectedLocaleRTL(this)) {

                            val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
                            if (fragment.checkSidebarIsOpen()) {
                                val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
                                fragment.hideOptionsSidebar(true)
                            }
                        }
                        return true
                    } else {
                        return false
                    }
                } catch (ignored: Exception) {
                    return false
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> try {
                    // A press inside the pause window is consumed and does not reset the
                    // timestamp.
                    if (System.currentTimeMillis() - DPADLastPressTime < DpadPauseTime)
                        return true
                    DPADLastPressTime = System.currentTimeMillis()

                    // From the day or time-of-day filter, down moves focus into the guide grid and
                    // is consumed.
                    if (((currentFocus != null) && ((currentFocus!!.id == R.id.programguide_day_filter) || (currentFocus!!.id == R.id.programguide_time_of_day_filter)))) {
                        val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
                        if (fragment.programGuideGrid != null) {
                            val fragment2 = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
                            fragment2.programGuideGrid!!.requestFocus()
                        }
                        return true
                    } else {
                        return false
                    }
                } catch (ignored: Exception) {
                    return false
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> try {
                    if (((currentFocus != null) && ((currentFocus!!.id == R.id.cl_jump_to_live) || (currentFocus!!.id == R.id.cl_day_filter) || (currentFocus!!.id == R.id.cl_time_of_day)))) {
                        // The right-to-left counterpart of the left-key case: here right closes an
                        // open sidebar.
                        if (Common.isSelectedLocaleRTL(this)) {
                            val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
                            if (fragment.checkSidebarIsOpen()) {
                                val fragment2 = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
                                fragment2.hideOptionsSidebar(true)
                            }
                        }
                        return true
                    } else {
                        return false
                    }
                } catch (ignored: Exception) {
                    return false
                }
                // Up is only throttled; once it passes, returning false lets normal focus movement
                // run.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (System.currentTimeMillis() - DPADLastPressTime < DpadPauseTime)
                        return true
                    DPADLastPressTime = System.currentTimeMillis()
                    return false
                }
                else -> {
                }
            }
        }
        // Reached for back, for keys not handled above and when the full-screen fragment call
        // threw.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Order matters: an open sidebar is closed first, then focus is reset if the fragment asks for
     * it, and only otherwise does the activity finish. Any exception is swallowed, so one press
     * then does nothing.
     */
    private fun backPressed() {
        try {

            // Without a guide fragment, such as in M3U mode, back finishes the activity straight
            // away.
            if (supportFragmentManager.findFragmentByTag("epg_fragment") != null) {

                val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
                if (fragment.checkSidebarIsOpen()) {
                    val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
                    fragment.hideOptionsSidebar(true)
                    return
                }

                val fragment2 = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
                if (fragment2.shouldResetFocusToTop()) {
                    resetFocusToTop()
                    return
                }
                finish()
            } else {
                finish()
            }
        } catch (ignored: Exception) {
        }
    }
    private fun handleBackPress() {
        // The callback is registered only on API 33 and above. On older versions back reaches this
        // class only through onKeyDown with KEYCODE_BACK.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                // In full screen, back goes to the fragment's player handling instead of the
                // guide's sidebar, focus and finish steps.
                if (fullScreen()) {
                    onBackPressInActivity()
                } else {
                    backPressed()
                }
            }
        }
    }


    /**
     * Exceptions, including a missing fragment, are swallowed, so back then has no effect.
     */
    fun onBackPressInActivity() {
        try {
            val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
            fragment.onBackPress()

        } catch (ignored: Exception) {
        }
    }


    private fun resetFocusToTop() {
        // Has no try/catch of its own; its only caller here, backPressed, catches failures.
        val fragment = supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment
        fragment.resetFocusToTop()
    }

    /**
     * Stores the flag on the property of the same name.
     */
    fun shouldBlockLeftRightDPADEvent(shouldBlockLeftRightDPADEvent: Boolean) {
        this.shouldBlockLeftRightDPADEvent = shouldBlockLeftRightDPADEvent
    }

}
