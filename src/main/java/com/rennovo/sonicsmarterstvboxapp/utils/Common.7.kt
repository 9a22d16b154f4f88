package com.rennovo.sonicsmarterstvboxapp.utils

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.SeasonsDetailCallback
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler
import com.rennovo.sonicsmarterstvboxapp.database.MultiUserDBHandler
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.ParamsGetter
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import kotlinx.coroutines.Job
import org.json.JSONObject

object Common {
    /**
     * Shared state for the whole process. These fields live as long as the app and are not cleared
     * automatically between screens.
     */
    var globalScopeJob: Job? = null

    var chunkSize = 0

    var jsonObj: JSONObject? = null

    var multiUserDBHandler: MultiUserDBHandler? = null

    /**
     * lateinit means reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var getterList: ArrayList<ParamsGetter>

    var liveStreamDBHandler: LiveStreamDBHandler? = null

    lateinit var RandomNumber: String


    var repo: MyCustomRepositoryClass? = null

    /**
     * The default limit is 15 movies. The related movies and series limits below default to 100.
     */
    var moviesLimit = 15

    var relatedMoviesLimit = 100

    var relatedSeriesLimit = 100

    lateinit var moviesPoster: String

    var liveCategoriesList: ArrayList<LiveStreamCategoryIdDBModel>? = null

    var progressDialog: CustomDialogProgressLoader? = null


    var episodeList: List<GetEpisdoeDetailsCallback>? = null

    var seasonsList: ArrayList<SeasonsDetailCallback>? = null

    var currentSeasonEpisodeList: List<GetEpisdoeDetailsCallback>? = null

    /**
     * This is a progress dialog that shows the given message in R.layout.custom_progress_loader.
     * The view is built in onCreate, so the message must be fixed at construction.
     */
    class CustomDialogProgressLoader(c: Activity, val message: String) : Dialog(c) {
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_progress_loader)
            val textView = findViewById<TextView>(R.id.progress_message)
            // The message is applied only when non-empty, so the empty string keeps the layout's
            // default text. The second check adds nothing, since both mean non-empty.
            if (message.isNotEmpty() || message != "") {
                textView.text = message
            }
        }
    }

    /**
     * The write is wrapped so that any exception from preferences is swallowed. A failed save
     * leaves the old status without telling the caller.
     */
    fun setCollapsibleSidebarMenuVisibilityStatus(context: Context?, status: String) {
        // A null context makes the safe-call chain a no-op, so nothing is written.
        try {
            val editor = context?.getSharedPreferences(
                AppConst.SETTINGS_SHARED_PREFERENCE,
                Context.MODE_PRIVATE
            )?.edit()
            editor?.putString("quick_actions_sidebar_status", status)
                ?.apply()
        } catch (e: Exception) {
        }
    }

    /**
     * Unlike most setters here, context is non-null. The safe-call on getSharedPreferences never
     * short-circuits.
     */
    fun setCurrentAPPType(app_type: String?, context: Context) {
        val editor = context.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )?.edit()
        // Passing null stores nothing, because SharedPreferences.Editor.putString with null
        // removes the key.
        editor?.putString("current_app_type", app_type)?.apply()
    }

    fun setDefaultThemeBackgroundColor(view: View) {
        try {
            val background = view.background
            // A non-color background, such as a gradient or a null one, has no readable color, so
            // the fade then starts from 0, which is fully transparent.
            val colorFrom = if (background is ColorDrawable) background.color else 0
            // The target is 0, fully transparent, so after the animation the view shows whatever
            // is behind it.
            val colorTo = 0
            // ObjectAnimator sets "backgroundColor" by reflection through View.setBackgroundColor.
            // ArgbEvaluator blends each channel, which a plain int interpolation would not do.
            val colorAnimation = ObjectAnimator.ofObject(
                view as Any,
                "backgroundColor",
                ArgbEvaluator(),
                colorFrom,
                colorTo
            )
            // Over one second the color passes through blended ARGB values. It does not jump
            // straight to the target.
            colorAnimation.duration =
                1000 // milliseconds
            colorAnimation.start()
        } catch (e: Exception) {
        }
    }


    /**
     * This and the other String setters below write asynchronously through apply(). A read made
     * right after may still see the old value in another process, though not in this one.
     */
    fun setDeviceUUID(deviceUUID: String?, context: Context?) {
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.SBP_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences?.edit()
        editor?.putString("device_uuid", deviceUUID)?.apply()
    }

    fun setDrawOverOtherAppsRuntimePermissionStatusPrefs(context: Context?, status: String) {
        val editor = context?.getSharedPreferences(
            AppConst.RUNTIME_PERMISSION_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )?.edit()
        editor?.putString("draw_over_other_apps_permission", status)?.apply()
    }

    fun setEPGFutureDays(context: Context?, epg_future_days: Int?) {
        val editor = context?.getSharedPreferences(
            AppConst.SETTINGS_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )?.edit()
        // A null value stores AppConst.DEFAULT_EPG_FUTURE_DAYS instead of removing the key.
        // Readers therefore always find an Int once this has run.
        editor?.putInt(
            "future_days",
            epg_future_days ?: AppConst.DEFAULT_EPG_FUTURE_DAYS
        )
            ?.apply()
    }

    fun setEPGPastDays(context: Context?, epg_past_days: Int?) {
        val editor = context?.getSharedPreferences(
            AppConst.SETTINGS_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )?.edit()
        // As with future days, null falls back to AppConst.DEFAULT_EPG_PAST_DAYS and is never
        // stored as absent.
        editor?.putInt(
            "past_days",
            epg_past_days ?: AppConst.DEFAULT_EPG_PAST_DAYS
        )
            ?.apply()
    }

    /**
     * The value is stored as "firebase_token", whatever the parameter name suggests.
     */
    fun setFirebaseToken(deviceUUID: String?, context: Context?) {
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.SBP_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences?.edit()
        editor?.putString("firebase_token", deviceUUID)?.apply()
    }

    fun setLastDirectory(context: Context, lastdirectory: String?) {
        val sharedPref = context.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        // The key comes from a string resource, so renaming that resource changes which stored
        // value is read back.
        val lastDirectoryPref = context.getString(R.string.pref_key_last_directory)
        sharedPref.edit().putString(lastDirectoryPref, lastdirectory).apply()
    }

    fun setLastUpdateTime(lastUpdateTime: String?, context: Context?) {
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.SBP_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences?.edit()
        editor
            ?.putString("last_publish_panel", lastUpdateTime)
            ?.apply()
    }

    fun setLastUpdatedSBPPanelTimeInMillis(context: Context?, lastupdatetime: Long?) {
        try {
            // Both this fallback and a non-null lastupdatetime are stored under the "millis" key,
            // but the fallback is in seconds, not milliseconds. Readers of this key must handle
            // that unit.
            val currentTimeInSeconds = System.currentTimeMillis() / 1000
            val sharedPreferences = context?.getSharedPreferences(
                AppConst.SBP_SHARED_PREFERENCE,
                Context.MODE_PRIVATE
            )
            val editor = sharedPreferences?.edit()
            editor
                ?.putLong("last_update_time_in_millis", lastupdatetime ?: currentTimeInSeconds)
                ?.apply()
        } catch (e: Exception) {
        }
    }

    fun setLiveSubCatSort(livesubsort: String?, context: Context?) {
        val editor = context?.getSharedPreferences(
            AppConst.SETTINGS_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )?.edit()
        editor?.putString("LiveSort", livesubsort)?.apply()
    }

    fun setNextRequestTimeInHoursFromPanel(context: Context?, hours: String?) {
        try {
            val sharedPreferences = context?.getSharedPreferences(
                AppConst.SBP_SHARED_PREFERENCE,
                Context.MODE_PRIVATE
            )
            val editor = sharedPreferences?.edit()
            editor?.putString("last_updated_next_request", hours)?.apply()

        } catch (e: Exception) {
        }
    }

    fun setNightMode(context: Context?, status: Boolean) {
        try {
            val editor = context?.getSharedPreferences(
                "theme_data",
                Context.MODE_PRIVATE
            )?.edit()
            editor?.putBoolean("night_mode", status)?.apply()
        } catch (e: Exception) {
        }
    }

    /**
     * The stored value goes to "one_stream_token" in the login preferences, not the SBP file.
     */
    fun setOneStreamToken(deviceUUID: String?, context: Context?) {
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences?.edit()
        editor?.putString("one_stream_token", deviceUUID)?.apply()
    }

    fun setOngoingContentUpdateProgressInBackground(context: Context?, progress: String) {
        try {
            val editor = context?.getSharedPreferences(
                AppConst.CONTENT_UPDATE_IN_BACKGROUND_PREFERENCE,
                Context.MODE_PRIVATE
            )?.edit()
            editor?.putString("content_update_status_progress_background", progress)?.apply()
        } catch (e: Exception) {
        }
    }

    fun setOngoingContentUpdateTextInBackground(context: Context?, status: String) {
        try {
            val editor = context?.getSharedPreferences(
                AppConst.CONTENT_UPDATE_IN_BACKGROUND_PREFERENCE,
                Context.MODE_PRIVATE
            )?.edit()
            editor?.putString("content_update_status_text_background", status)?.apply()
        } catch (e: Exception) {
        }
    }

    fun setPlaylistUpdateStatusInBackground(context: Context?, updateStatus: String) {
        try {
            val editor = context?.getSharedPreferences(
                AppConst.CONTENT_UPDATE_IN_BACKGROUND_PREFERENCE,
                Context.MODE_PRIVATE
            )?.edit()
            editor?.putString("playlist_update_status", updateStatus)?.apply()
        } catch (e: Exception) {
        }
    }

    /**
     * The rate-us counter and its opt-out share the "SplashAppUpdate" file, separate from the
     * settings file.
     */
    fun setRateUsCount(rateuscount: Int, context: Context?) {
        val editor = context?.getSharedPreferences(
            "SplashAppUpdate",
            Context.MODE_PRIVATE
        )?.edit()
        editor?.putInt("RateUsCount", rateuscount)?.apply()
    }

    fun setRateUsDontAskAgain(isDontAskAgain: Boolean, context: Context?) {
        val editor = context?.getSharedPreferences(
            "SplashAppUpdate",
            Context.MODE_PRIVATE
        )?.edit()
        editor?.putBoolean("RateUsDontask", isDontAskAgain)?.apply()
    }

    /**
     * Context is non-null here. Failures from the write are still swallowed silently.
     */
    fun setRecentlyAddedLimit(context: Context, limit: Int) {
        try {
            context.getSharedPreferences(
                AppConst.SETTINGS_SHARED_PREFERENCE,
                Context.MODE_PRIVATE
            ).edit().putInt(AppConst.LOGIN_PREF_RECENTLY_ADDED_LIMIT, limit).apply()
        } catch (e: Exception) {
        }
    }

    fun setSBPPanelAPIUpdateStatus(context: Context?, status: Boolean) {
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.SBP_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences?.edit()
        editor?.putBoolean("refresh_sbp_panel_apis_status", status)?.apply()
    }

    /**
     * The announcements token is kept in the login preferences, next to the one-stream token.
     */
    fun setSBPPanelAnnouncementsToken(deviceUUID: String?, context: Context?) {
        val sharedPreferences = context?.getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences?.edit()
        editor?.putString("announcementsTokenSBP", deviceUUID)?.apply()
    }

    fun setScreenTypeMultiScreen(ScreenType: String?, context: Context?) {
        try {
            val sharedPreferences = context?.getSharedPreferences(
                AppConst.LOGIN_SHARED_PREFERENCE,
                Context.MODE_PRIVATE
            )
            val editor = sharedPreferences?.edit()
            editor?.putString("screenType", ScreenType)?.apply()
        } catch (e: Exception) {
        }
    }

    fun setSeriesSubCatSort(seriessubsort: String?, context: Context?) {
        val editor = context?.getSharedPreferences(
            AppConst.SETTINGS_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )?.edit()
        editor?.putString("SeriesSort", seriessubsort)?.apply()
    }

    /**
     * The flag lives in its own "showPopup" file, so clearing other preference files leaves it
     * untouched.
     */
    fun setShowPop(showpop: Boolean, context: Context?) {
        val editor = context?.getSharedPreferences("showPopup", Context.MODE_PRIVATE)?.edit()
        editor?.putBoolean("popshow", showpop)?.apply()
    }
}
