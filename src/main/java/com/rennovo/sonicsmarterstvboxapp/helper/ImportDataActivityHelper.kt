/*
 * Runs the import-progress screen: it reads the saved credentials, prepares three clip-drawable
 * stage indicators and a TimeAnimator, and sends request events to the listener. The activity then
 * feeds results back through the progress and status methods. The field
 * currentlyCompletedLive_Movies_Series is shared state that decides which indicator fills and
 * which progress end value starts that fill. The main bar uses a 0–1000 scale, shown as a
 * percentage by dividing by 10. initialise must run before any progress update can start the fill
 * animation, because mAnimator is only created there.
 */
package com.rennovo.sonicsmarterstvboxapp.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TimeAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.ImportDataActivity
import com.rennovo.sonicsmarterstvboxapp.activity.LoginActivity
import com.rennovo.sonicsmarterstvboxapp.activity.MultiUserActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityImportDataBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.ImportDataListener
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.ImportDataActivityEvents
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.LOGIN_PREF_PASSWORD
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.LOGIN_PREF_PLAYLIST_NAME
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.LOGIN_PREF_USERNAME
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.MULTIDNS_ACTIVE
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.MULTIUSER_ACTIVE
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.TYPE_ONESTREAM_API
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.resumeHomeSliderInstantly
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.shouldNotifyLiveSectionForSorting
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.shouldNotifyMoviesSectionForSorting
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.shouldNotifySeriesSectionForSorting
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst.useCustomAppBackgrounds
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.Common.getFormattedURL
import com.rennovo.sonicsmarterstvboxapp.utils.Common.getNightMode
import com.rennovo.sonicsmarterstvboxapp.utils.Common.getUrlEPG
import com.rennovo.sonicsmarterstvboxapp.utils.Common.setAppImportPlaylistContentStatusAfterAppKilledInBGOnHomePress
import com.rennovo.sonicsmarterstvboxapp.utils.Common.setPlaylistUpdateStatusInBackground
import java.lang.ref.WeakReference

/**
 * Holds the screen's state between listener events. It also acts as the TimeAnimator's frame
 * callback, which drives the live, movies and series clip fills.
 */
class ImportDataActivityHelper(
    act: ImportDataActivity,
    binding: ActivityImportDataBinding?,
    private val loginSharedPreferences: SharedPreferences,
    private val settingsPreferencesSharedPref: SharedPreferences,
    private val listener: ImportDataListener
    ) : TimeAnimator.TimeListener{

    /**
     * Both references are weak, so the helper never keeps the screen alive. Every method reads
     * them through get() and silently does nothing once either has been cleared.
     */
    private val activity: WeakReference<ImportDataActivity> = WeakReference(act)
    private val binding: WeakReference<ActivityImportDataBinding?> = WeakReference(binding)

    /**
     * Set in initialise from the current app type, with null stored as "". It is passed unchanged
     * in every request event.
     */
    private var loginType: String = ""
    /**
     * Filled only when the app type equals TYPE_ONESTREAM_API; for every other type it stays
     * empty.
     */
    private var oneStreamToken: String = ""
    private var username: String = ""
    private var password: String = ""
    /**
     * Stays -1 until initialize reads it from Common, and only if the activity is still alive at
     * that moment.
     */
    private var userID: Int = -1

    /**
     * Each animator frame adds 400 to the clip level. Starting from 0, a full fill takes 25
     * increments: 0, 400, … 10000.
     */
    private val LEVEL_INCREMENT = 400
    /**
     * Upper bound for ClipDrawable levels, where 10000 means the drawable is fully shown.
     */
    private val MAX_LEVEL = 10000

    private var mClipDrawableLive: ClipDrawable? = null
    private var mClipDrawableMovies: ClipDrawable? = null
    private var mClipDrawableSeries: ClipDrawable? = null
    private var mAnimator: TimeAnimator? = null
    /**
     * One level counter is shared by all three clip drawables. It is reset to 0 before each fill
     * starts and when the user retries.
     */
    private var mCurrentLevel: Int = 0
    /**
     * Expected values are "live", "movies" or "series". Any other value makes onTimeUpdate and
     * updateProgressBar skip all stage-specific behaviour.
     */
    var currentlyCompletedLive_Movies_Series = ""


    /**
     * Asks the listener for the imported table counts for the current loginType. It is the last
     * step of initialize, so the fields it depends on are already loaded.
     */
    private fun checkPlaylistDownloadedStatus(){
        listener.onEvent(ImportDataActivityEvents.getImportTableCount(loginType))
    }

    /**
     * Sends the "live" categories request only when both stored credentials are non-empty;
     * otherwise nothing is requested and the import chain does not start from here.
     */
    private fun getLiveTVCategories(){
        if (username.isNotEmpty() && password.isNotEmpty()){
            listener.onEvent(
                ImportDataActivityEvents.requestCategories(
                    username, password, "live", oneStreamToken, loginType, userID)
            )
        }
    }

    /**
     * Order matters: the sorting flags are reset, credentials and user ID are loaded, the clip
     * levels are zeroed and the animator is built. Only then is the count requested, so callbacks
     * that arrive later find everything ready.
     */
    private fun initialize(activity: ImportDataActivity, binding: ActivityImportDataBinding) {
        // Resuming home sliders instantly after home activity resumes
        resumeHomeSliderInstantly = "false"
        shouldNotifyLiveSectionForSorting = false
        shouldNotifyMoviesSectionForSorting = false
        shouldNotifySeriesSectionForSorting = false

        // A missing preference falls back to "", so the non-null assertion holds; empty values
        // simply block getLiveTVCategories.
        username = loginSharedPreferences.getString(LOGIN_PREF_USERNAME,"")!!
        password = loginSharedPreferences.getString(LOGIN_PREF_PASSWORD,"")!!

        this.activity.get()?.let {
            val mContext = it
            userID = Common.getUserID(mContext)
        }

        // Each row's background must be a LayerDrawable containing a ClipDrawable layer with id
        // clip_drawable. Any other drawable fails these casts with ClassCastException.
        val preDownloadProgressbarLive = binding.vLiveDone.background as LayerDrawable
        val preDownloadProgressbarMovies = binding.vMoviesDone.background as LayerDrawable
        val preDownloadProgressbarSeries = binding.vSeriesDone.background as LayerDrawable
        mClipDrawableLive = preDownloadProgressbarLive.findDrawableByLayerId(AppResources.id.clip_drawable) as ClipDrawable
        mClipDrawableMovies = preDownloadProgressbarMovies.findDrawableByLayerId(AppResources.id.clip_drawable) as ClipDrawable
        mClipDrawableSeries = preDownloadProgressbarSeries.findDrawableByLayerId(AppResources.id.clip_drawable) as ClipDrawable
        mClipDrawableLive?.level = 0
        mClipDrawableMovies?.level = 0
        mClipDrawableSeries?.level = 0
        // Initialize TimeAnimator
        mAnimator = TimeAnimator()
        // This only registers the listener; the animator is started later, from
        // updateProgressBar's end-of-animation callbacks.
        mAnimator!!.setTimeListener(this)

        checkPlaylistDownloadedStatus()
    }

    /**
     * Accepts "login" or "multi-user". Any other name leaves the intent null, so the delayed
     * runnable does nothing. After 500 ms it starts the next screen and finishes this one.
     */
    private fun proceedToActivity(activityName: String){
        var nextActivityObj: Intent? = null
        activity.get()?.let {
            val mContext = activity.get()
            mContext?.let {
                when (activityName) {
                    "login" -> {
                        nextActivityObj = Intent(mContext, LoginActivity::class.java)
                    }
                    "multi-user" -> {
                        nextActivityObj = Intent(mContext, MultiUserActivity::class.java)
                    }
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    nextActivityObj?.let {
                        mContext.startActivity(it)
                        mContext.finish()
                    }
                }, 500)
            }
        }
    }

    /**
     * Any exception while choosing the logo is swallowed. The custom background is applied only
     * when useCustomAppBackgrounds is true.
     */
    private fun setLogoAsLightDarkTheme(binding: ActivityImportDataBinding, activity: ImportDataActivity){
        try {
            if (getNightMode(activity)) {
                binding.ivLogo.setImageResource(AppResources.drawable.logo_splash)/* Dark BG - Light icon*/
            } else {
                binding.ivLogo.setImageResource(AppResources.drawable.logo_splash_dark)/* Light BG - Dark icon*/
            }
        } catch (e: Exception) {
        }

        if (useCustomAppBackgrounds){
            binding.background.setBackgroundResource(AppResources.drawable.custom_bg)
        }
    }

    /**
     * While the activity is alive, it clears the background update status, marks the import status
     * for this user and sends the EPG source check. The live categories request at the end runs
     * regardless, as long as credentials are present.
     */
    fun afterAddedImportDataStatusList(){
        activity.get()?.let {
            val mContext = activity.get()
            mContext?.let {
                setPlaylistUpdateStatusInBackground(mContext, "")
                val playlistName = loginSharedPreferences.getString(LOGIN_PREF_PLAYLIST_NAME,"")
                setAppImportPlaylistContentStatusAfterAppKilledInBGOnHomePress(mContext, true, userID)

                listener.onEvent(
                    ImportDataActivityEvents.checkAndUpdateEPGSource(
                    userID,
                    currentAPPType = Common.getCurrentAPPType(mContext),
                    getUrlEPG(mContext),
                    username = username, password = password, oneStreamToken, getFormattedURL(mContext), playlistName)
                )
            }
        }
        getLiveTVCategories()
    }

    /**
     * Hides the dimming view behind dialogs; it does nothing if the binding is gone.
     */
    fun hideShadowBehindDialog(){
        binding.get()?.let {
            val activityBinding = binding.get()
            activityBinding?.let {
                it.viewDialogShadow.visibility = View.GONE
            }
        }
    }

    /**
     * Public entry point. It needs both the activity and the binding, applies the theme, resolves
     * loginType and the optional one-stream token, and then hands off to initialize.
     */
    fun initialise(){
        activity.get()?.let {
            val binding = binding.get()
            binding?.let {
                val mActivity = activity.get()
                mActivity?.let { activity ->
                    setLogoAsLightDarkTheme(binding, activity)

                    loginType = Common.getCurrentAPPType(activity) ?: ""
                    if (Common.getCurrentAPPType(activity).equals(TYPE_ONESTREAM_API)) {
                        oneStreamToken = (Common.getOneStreamToken(activity)).toString()
                    }
                    initialize(activity, binding)
                }
            }
        }
    }

    /**
     * Hides the shadow, dismisses the no-content dialog if it is showing, and ignores any
     * dismissal error. The finally block always drops the dialog reference, then the login screen
     * opens after the 500 ms delay.
     */
    fun onClearedPlaylistData(){
        hideShadowBehindDialog()

        try {
            if (customDialogNoContentAvailable != null && customDialogNoContentAvailable!!.isShowing) {
                customDialogNoContentAvailable?.dismiss()
            }
        }catch (e: Exception){
        }finally {
            customDialogNoContentAvailable = null
        }
        proceedToActivity("login")
    }

    /**
     * Called every frame while mAnimator runs; deltaTime and totalTime are not used. Each tick
     * writes the current level to the active stage's drawable, then advances it by 400, capped at
     * 10000. The tick after reaching the cap cancels the animator. Example: level 9800 is written,
     * then 10200 is coerced to 10000; the next frame writes 10000 and cancels.
     */
    override fun onTimeUpdate(timeAnimator: TimeAnimator, totalTime: Long, deltaTime: Long) {
        if(currentlyCompletedLive_Movies_Series == "live"){
            mClipDrawableLive?.level = mCurrentLevel
            if(mCurrentLevel >= MAX_LEVEL){
                mAnimator?.cancel()
            }else{
                mCurrentLevel = mCurrentLevel+LEVEL_INCREMENT
                mCurrentLevel = mCurrentLevel.coerceAtMost(MAX_LEVEL)
            }
        }else if(currentlyCompletedLive_Movies_Series == "movies"){
            mClipDrawableMovies?.level = mCurrentLevel
            if(mCurrentLevel >= MAX_LEVEL){
                mAnimator?.cancel()
            }else{
                mCurrentLevel = mCurrentLevel+LEVEL_INCREMENT
                mCurrentLevel = mCurrentLevel.coerceAtMost(MAX_LEVEL)
            }
        } else if (currentlyCompletedLive_Movies_Series == "series"){
            mClipDrawableSeries?.level = mCurrentLevel
            if(mCurrentLevel >= MAX_LEVEL){
                mAnimator?.cancel()
            }else{
                mCurrentLevel = mCurrentLevel+LEVEL_INCREMENT
                mCurrentLevel = mCurrentLevel.coerceAtMost(MAX_LEVEL)
            }
        }
    }

    /**
     * The parameters shadow the fields of the same names. The stage is set to "movies" first, so
     * the 660 end below arms the movies fill. With streams, the bar moves 450→600 and per-movie
     * updates follow. Without streams, it jumps 450→660 and immediately requests the "series"
     * categories.
     */
    fun proceedFromMovieStreamsResponse(hasStreams: Boolean, loginType: String, username: String, password: String, oneStreamToken: String){
        currentlyCompletedLive_Movies_Series = "movies"

        if (hasStreams) {
            updateProgressBar(450, 600)
        } else {
            updateProgressBar(450, 660)

            if (username.isNotEmpty() && password.isNotEmpty()){
                listener.onEvent(
                    ImportDataActivityEvents.requestCategories(
                        username, password, "series", oneStreamToken, loginType, userID)
                )
            }
        }
    }

    /**
     * Maps "movies", "vod" and "movie" to "movies", and "live" to "live". Every other value,
     * including "", becomes "series".
     */
    fun setCurrentlyCompletedContentStatus(type: String){
        when (type) {
            "movies", "vod", "movie" -> {
                currentlyCompletedLive_Movies_Series = "movies"
            }
            "live" -> {
                currentlyCompletedLive_Movies_Series = "live"
            }
            else -> {
                currentlyCompletedLive_Movies_Series = "series"
            }
        }
    }

    /**
     * Kept as a field so onClearedPlaylistData can dismiss the dialog later.
     */
    private var customDialogNoContentAvailable: CustomDialogNoContentAvailable? = null
    /**
     * Requires both the binding and the activity. The shadow is shown first, and the dialog cannot
     * be cancelled by back or by touching outside, so only its buttons close it.
     */
    fun showContentNotDownloadedDialog() {
        binding.get()?.let {
            val mActivity = activity.get()
            mActivity?.let { activity ->
                showShadowBehindDialog()
                customDialogNoContentAvailable = CustomDialogNoContentAvailable(activity)
                customDialogNoContentAvailable!!.setCanceledOnTouchOutside(false)
                customDialogNoContentAvailable?.setCancelable(false)
                customDialogNoContentAvailable?.show()
            }
        }
    }

    fun showShadowBehindDialog() {
        val activityBinding = binding.get()
        activityBinding?.let {
            it.viewDialogShadow.visibility = View.VISIBLE
        }
    }

    /**
     * Animates the bar from start to end on the 0–1000 scale. The label uses integer division, so
     * 655 shows "65%".
     */
    fun updateProgressBar(start: Int, end: Int) {
        val binding = binding.get()
        binding?.let {
            // Passing the "progress" property name makes ObjectAnimator call setProgress on
            // pbImport for each frame.
            val progressAnimator = ObjectAnimator.ofInt(binding.pbImport, "progress", start, end)

            progressAnimator.addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                binding.tvProgressPercent.text = ((animatedValue/10).toString() + "%")
            }

            // The fill listener is attached only when end equals the stage's final value: 330 for
            // live, 660 for movies and 1000 for series. Other spans just move the bar.
            if (currentlyCompletedLive_Movies_Series == "live") {
                if (end == 330) {
                    progressAnimator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            // Check if mAnimator is not running after progress animation ends
                            if (!(mAnimator?.isRunning)!!) {
                                mCurrentLevel = 0
                                mAnimator?.start()
                            }
                        }
                    })
                }

            }
            else if (currentlyCompletedLive_Movies_Series == "movies") {
                if (end == 660) {
                    progressAnimator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            // Check if mAnimator is not running after progress animation ends
                            if (!(mAnimator?.isRunning)!!) {
                                mCurrentLevel = 0
                                mAnimator?.start()
                            }
                        }
                    })
                }
            }
            else if (currentlyCompletedLive_Movies_Series == "series") {
                if (end == 1000) {
                    progressAnimator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            // Check if mAnimator is not running after progress animation ends
                            if (!(mAnimator?.isRunning)!!) {
                                mCurrentLevel = 0
                                mAnimator?.start()
                            }
                        }
                    })
                }
            }

            progressAnimator.duration = 1000 // the progress bar will animate from start to end in 1 second
            progressAnimator.start()
        }
    }

    /**
     * Counter values 1 to 6 step the bar from 600 toward 660 in 10-unit slices; other counters do
     * nothing. An empty movie list jumps straight to 660, which arms the movies fill. Example:
     * counter 3 moves 620→630, or 620→660 when the list size is 0. Counter 6 ends at 660 either
     * way.
     */
    fun updateProgressBarForMoviesInfo(counter: Int, moviesDBListSize: Int){
        when (counter) {
            1 -> {
                if (moviesDBListSize == 0) {
                    updateProgressBar(600, 660)
                } else {
                    updateProgressBar(600, 610)
                }
            }
            2 -> {
                if (moviesDBListSize == 0) {
                    updateProgressBar(610, 660)
                } else {
                    updateProgressBar(610, 620)
                }
            }
            3 -> {
                if (moviesDBListSize == 0) {
                    updateProgressBar(620, 660)
                } else {
                    updateProgressBar(620, 630)
                }
            }
            4 -> {
                if (moviesDBListSize == 0) {
                    updateProgressBar(630, 660)
                } else {
                    updateProgressBar(630, 640)
                }
            }
            5 -> {
                if (moviesDBListSize == 0) {
                    updateProgressBar(640, 660)
                } else {
                    updateProgressBar(640, 650)
                }
            }
            6 -> {
                if (moviesDBListSize == 0) {
                    updateProgressBar(650, 660)
                } else {
                    updateProgressBar(650, 660)
                }
            }
        }
    }

    /**
     * Same counter-to-range mapping as updateProgressBarForMoviesInfo, for the one-stream flow.
     */
    fun updateProgressBarForMoviesInfoOneStream(counter: Int, moviesDBListSize: Int){
        when (counter) {
            1 -> {
                if (moviesDBListSize == 0) {
                    updateProgressBar(600, 660)
                } else {
                    updateProgressBar(600, 610)
                }
            }
            2 -> {
                if (moviesDBListSize == 0) {
                    updateProgressBar(610, 660)
                } else {
                    updateProgressBar(610, 620)
                }
            }
            3 -> {
                if (moviesDBListSize == 0) {
                    updateProgressBar(620, 660)
                } else {
                    updateProgressBar(620, 630)
                }
            }
            4 -> {
                if (moviesDBListSize == 0) {
                    updateProgressBar(630, 660)
                } else {
                    updateProgressBar(630, 640)
                }
            }
            5 -> {
                if (moviesDBListSize == 0) {
                    updateProgressBar(640, 660)
                } else {
                    updateProgressBar(640, 650)
                }
            }
            6 -> {
                if (moviesDBListSize == 0) {
                    updateProgressBar(650, 660)
                } else {
                    updateProgressBar(650, 660)
                }
            }
        }
    }

    /**
     * Counter values 1 to 6 step the bar from 940 toward 1000 in 10-unit slices; other counters do
     * nothing. An empty series list jumps to 1000, which arms the series fill. Example: counter 2
     * moves 950→960, or 950→1000 when the list is empty.
     */
    fun updateProgressBarForSeriesInfo(counter: Int, seriesDBListSize: Int){
        when (counter) {
            1 -> {
                if (seriesDBListSize == 0) {
                    updateProgressBar(940, 1000)
                } else {
                    updateProgressBar(940, 950)
                }
            }

            2 -> {
                if (seriesDBListSize == 0) {
                    updateProgressBar(950, 1000)
                } else {
                    updateProgressBar(950, 960)
                }
            }

            3 -> {
                if (seriesDBListSize == 0) {
                    updateProgressBar(960, 1000)
                } else {
                    updateProgressBar(960, 970)
                }
            }

            4 -> {
                if (seriesDBListSize == 0) {
                    updateProgressBar(970, 1000)
                } else {
                    updateProgressBar(970, 980)
                }
            }

            5 -> {
                if (seriesDBListSize == 0) {
                    updateProgressBar(980, 1000)
                } else {
                    updateProgressBar(980, 990)
                }
            }

            6 -> {

                if (seriesDBListSize == 0) {
                    updateProgressBar(990, 1000)
                } else {
                    updateProgressBar(990, 1000)
                }

            }
        }
    }

    /**
     * Same counter-to-range mapping as updateProgressBarForSeriesInfo, for the one-stream flow.
     */
    fun updateProgressBarForSeriesInfoOneStream(counter: Int, seriesDBListSize: Int){
        when (counter) {
            1 -> {
                if (seriesDBListSize == 0) {
                    updateProgressBar(940, 1000)
                } else {
                    updateProgressBar(940, 950)
                }
            }

            2 -> {
                if (seriesDBListSize == 0) {
                    updateProgressBar(950, 1000)
                } else {
                    updateProgressBar(950, 960)
                }
            }

            3 -> {
                if (seriesDBListSize == 0) {
                    updateProgressBar(960, 1000)
                } else {
                    updateProgressBar(960, 970)
                }
            }

            4 -> {
                if (seriesDBListSize == 0) {
                    updateProgressBar(970, 1000)
                } else {
                    updateProgressBar(970, 980)
                }
            }

            5 -> {
                if (seriesDBListSize == 0) {
                    updateProgressBar(980, 1000)
                } else {
                    updateProgressBar(980, 990)
                }
            }

            6 -> {

                if (seriesDBListSize == 0) {
                    updateProgressBar(990, 1000)
                } else {
                    updateProgressBar(990, 1000)
                }

            }
        }
    }

    /**
     * Inner class, so its buttons can reset and call the helper's progress state, preferences and
     * navigation directly.
     */
    inner class CustomDialogNoContentAvailable(c: Activity) : Dialog(
        c) {
        var btnRetry: LinearLayout? = null
        var btnLogout: LinearLayout? = null
        var tvMessage: TextView? = null
        var tvTitle: TextView? = null
        var tvLogout: TextView? = null
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(AppResources.layout.custom_layout_no_content_available)

            btnRetry = findViewById(AppResources.id.btn_retry)
            btnLogout = findViewById(AppResources.id.btn_logout)
            tvMessage = findViewById(AppResources.id.tv_message)
            tvTitle = findViewById(AppResources.id.tv_title)
            tvLogout = findViewById(AppResources.id.tv_logout)

            // Texts and click handlers are set only while both the activity and the binding are
            // alive. Otherwise the layout shows with its default texts and buttons that do
            // nothing.
            this@ImportDataActivityHelper.activity.get()?.let {
                val activityObj = this@ImportDataActivityHelper.activity
                val context = activityObj.get()
                context?.let {
                    binding.get()?.let {
                        val activityBinding = binding
                        val bindingObj = activityBinding.get()
                        bindingObj?.let {binding ->
                            if (MULTIDNS_ACTIVE && MULTIUSER_ACTIVE){
                                tvLogout?.text = context.getString(AppResources.string.cancel)
                            }

                            tvMessage?.text = context.getString(AppResources.string.you_playlist_does_not_have_any_movie_or_series_do_you_want_to_import_it_again)
                            tvTitle?.text = context.getString(AppResources.string.playlist_is_empty)

                            btnRetry?.requestFocus()
                            // Retry puts the bar, label, shared level and all three clips back to
                            // zero, closes the dialog and shadow, and then re-requests live
                            // categories to restart the import chain.
                            btnRetry?.setOnClickListener {
                                // Reset mCurrentLevel once import again the playlist data
                                binding.pbImport.progress = 0
                                binding.tvProgressPercent.text = 0.toString() + "%"
                                mCurrentLevel = 0
                                mClipDrawableLive?.level = 0
                                mClipDrawableMovies?.level = 0
                                mClipDrawableSeries?.level = 0
                                this.dismiss()
                                binding.viewDialogShadow.visibility = View.GONE
                                getLiveTVCategories()
                            }

                            // Multi-user mode closes the dialog and opens the multi-user screen.
                            // Otherwise both preference files are cleared and a delete event for
                            // this user's playlist is sent to the listener.
                            btnLogout?.setOnClickListener {
                                if (MULTIDNS_ACTIVE && MULTIUSER_ACTIVE){
                                    this.dismiss()
                                    proceedToActivity("multi-user")
                                }else{
                                    // Clearing shared preference data.
                                    loginSharedPreferences.edit()?.clear()?.apply()
                                    settingsPreferencesSharedPref.edit()?.clear()?.apply()

                                    listener.onEvent(ImportDataActivityEvents.deleteCurrentPlaylistData(userID, loginType, "user"))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
