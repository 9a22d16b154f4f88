package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.adapter.DashboardTVAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetLastUpdatedTimeCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.LiveFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.MoviesFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.ProfileFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SeriesFragment
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.SpeechOrbViewCustom
import com.rennovo.sonicsmarterstvboxapp.viewmodel.CustomViewModelClass
import java.util.ArrayList
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import com.google.gson.JsonElement

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog, FirstTimeParentalCodeSetupDialogCallback,
    FirebaseInterface {

    private var binding: ActivityDashboardTvBinding? = null
    private var childFragment: ProfileFragment? = null
    var fadeIn: Animation? = null
    var fadeOut: Animation? = null
    private lateinit var mSpeechOrbView: SpeechOrbViewCustom
    var myAdapter: DashboardTVAdapter? = null
    var context: Context?=null

    var singleValueEventListener: ValueEventListener? = null
    var isLoadingMoviesContent = true
    var isLoadingSeriesContent = true
    /**
     * These are fixed adapter positions; each lookup below checks the fragment type at its index,
     * so a changed tab order makes those lookups fall back to their defaults.
     */
    private var liveTabIndex = 2
    private var moviesTabIndex = 3
    private var seriesTabIndex = 4
    private var loadedFragments = ArrayList<String>()
    var userName: String
    var password: String
    var serverURL: String
    var serverProtocol: String
    var serverPortHttpS: String
    var serverPortHttp: String
    var serverPortRMTP: String
    var rootNode: String
    var ref: DatabaseReference?=null
    private var loginPreferencesSharedPref: SharedPreferences?=null
    private var mSearchTextEditor: EditText? = null

    private val localBroadcastReceiverFromPlayerScreen: BroadcastReceiver

    fun getCurrentlyFocusedChannelIndex(): Int {
        // When the live tab is not a LiveFragment, index 0 is returned, which a caller cannot tell
        // apart from a real first channel.
        return if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).getCurrentlyFocusedChannelIndex()
        } else {
            0
        }
    }

    override fun getLastUpdateChanges(callback: GetLastUpdatedTimeCallback?) {
        // The result is matched case-insensitively, and a null callback or null lastupdate skips
        // everything.
        if (callback != null && callback.result.equals("success", ignoreCase = true) && callback.lastupdate != null) {
            if (callback.lastupdate?.length != 0) {
                if (!Common.getLastUpdateTime(context).isNullOrEmpty()) {
                    Common.getLastUpdateTime(context).equals(callback.lastupdate)
                }
            }
        }
    }

    override fun getSBPVPNUrl(result: JsonElement?) {}

    fun getSharedPrefs(): SharedPreferences? {
        return loginPreferencesSharedPref
    }

    fun getViewModelClass(): CustomViewModelClass {
        return getViewModel()
    }

    fun getSelectedLiveCategoryID(): String {
        // "0" is returned as the category ID when the live tab is not a LiveFragment.
        return if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).getSelectedCategoryID()
        } else {
            "0"
        }
    }

    fun handleChannelClick(
        position: Int,
        live: LiveStreamsDBModel?
    ) {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).handleChannelClick(position, live)
        }
    }

    fun handleCategoryClick(
        categoryID:String?,
        position: String?,
        shouldLockCategory: String,
        adapterType: String
    ) {
        try {
            // Only the exact string "vod" goes to the movies tab; every other adapterType,
            // null-like or empty included, is sent to the series tab.
            if (adapterType == "vod")
            {   if (myAdapter?.getItem(moviesTabIndex) is MoviesFragment) {
                (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).handleCategoryClick(
                    categoryID,
                    position,
                    shouldLockCategory
                )
            }
            } else {
                if (myAdapter?.getItem(seriesTabIndex) is SeriesFragment) {
                    (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).handleCategoryClick(
                        categoryID,
                        position,
                        shouldLockCategory
                    )
                }
            }
        }catch (e:Exception)
        {

        }
    }

    fun getSelectedChannelStreamID():String? {
        // An empty string, not null, is returned when the live tab is not a LiveFragment; null can
        // still come from the fragment itself.
        return if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).getCurrrentlyPlayingChannelStreamID()
        } else {
            ""
        }
    }

    fun isFragmentLoadedCompletely(str:String)
    {
        // Every call appends, duplicates included, so the size equals 2 on the second report only;
        // any further report pushes it past 2 and the check never matches again.
        loadedFragments.add(str)
        // runs once both tab fragments have reported that they finished loading
        if (loadedFragments.size==2 && !loadedFragments.contains("")) {
            Handler(Looper.getMainLooper()).postDelayed({
            }, 200)
        }
    }
    fun isChannelsRecycelerviewLoadedCompletely():String
    {
        // The loaded state is a string, and "false" is returned when the live tab is not a
        // LiveFragment.
        return if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).isChannelsRecyclerviewLoadedSuccessfully()
        } else {
            "false"
        }
    }
    fun isPlayerInFullScreen(): Boolean
    {
        return if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).isPlayerInFullScreen()
        } else {
            false
        }
    }
    fun hideNoChannelFound()
    {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).hideNoChannelFound()
        }
    }
    fun hideNoCategoryFound()
    {
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).hideNoCategoryFound()
        }
    }

    fun hideLoader()
    {
        try {
            // If binding is null the !! throws, and the catch turns the whole call into a no-op.
            if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) {
                (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).hideLoader()
            } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) {
                (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).hideLoader()
            }
        } catch (e: Exception) {

        }
    }

    fun hideHeaderSection()
    {
        // Only visibility is changed here; nothing in this class makes these header views visible
        // again.
        binding?.containerHeader?.visibility=View.GONE
        binding?.cvProfile?.visibility=View.GONE
        binding?.ivLogo?.visibility=View.GONE
        binding?.cvAnnouncement?.visibility=View.GONE
        binding?.cvVpn?.visibility=View.GONE
        binding?.announcementDot?.visibility=View.GONE
    }
    fun hideDialogShadow()
    {
        if (binding?.viewDialogShadow != null) {
            // The shadow is changed only when it is currently visible; an INVISIBLE shadow is left
            // as it is.
            if (binding?.viewDialogShadow?.visibility==View.VISIBLE)
            {
                binding?.viewDialogShadow?.visibility=View.GONE
            }

        }
    }

    fun hideProfileFragment()
    {
        try {
            // Focus on the header icons, pager and header is restored before the profile fragment
            // is removed, so focus has somewhere to land once the panel leaves.
            makeTopRightIconsFocusableOnProfileFragmentOpening(true)
            Common.unBlockFocus(binding?.viewPager2)
            Common.unBlockFocus(binding?.containerHeader)
            // the profile panel slides out towards the side it came from
            if (Common.isSelectedLocaleRTL(context)) {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(AppResources.anim.slide_out_left, AppResources.anim.slide_out_left)
                    .remove(childFragment!!).commit()
            } else {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(AppResources.anim.slide_out_right, AppResources.anim.slide_out_right)
                    .remove(childFragment!!).commit()
            }
            // The full-screen shadow is hidden only after the transaction is built; if
            // childFragment is null the !! throws first and the shadow stays visible.
            binding?.viewFullShadow?.visibility=View.GONE
        } catch (e: Exception) {

        }
    }

    fun initializeSpeechRecognizer(mSearchText: EditText, searchOrb: SpeechOrbViewCustom)
    {
        mSpeechOrbView = searchOrb
        mSearchTextEditor = mSearchText
        // The recognizer starts only when RECORD_AUDIO is already granted. Otherwise a request
        // with code 100 is made and the recognizer is not started in this call.
        if (checkCallingOrSelfPermission("android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            // Below API 23 no request is made, so without the permission nothing starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, arrayOf("android.permission.RECORD_AUDIO"), 100)
            }
        } else {
            startRecognizer()
        }
    }


    fun loadAppContent()
    {
        // The recently-played receiver is registered only in local storage mode; other modes never
        // get ACTION_UPDATE_RECENTLY_PLAYED_MOVIE_INFO here.
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            val mLocalBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(this)
            mLocalBroadcastManager.registerReceiver(
                localBroadcastReceiverFromPlayerScreen, IntentFilter(
                    AppConst.ACTION_UPDATE_RECENTLY_PLAYED_MOVIE_INFO
                )
            )
        }
        val activity = this
        // The storage mode is read again inside the posted block, so the branch follows whatever
        // the preference holds when the main looper runs it, not when loadAppContent was called.
        Handler(Looper.getMainLooper()).post {
            val appStorageMode = Common.getAppStoragePreferenceMode(context)

            // Any mode other than local or cloud-with-cache loads nothing.
            if (appStorageMode == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                doAsync {
                    val mTVChannelsList = dbHandler.getAllLiveStreams()
                    uiThread {
                        startAppContentLoader(mTVChannelsList,activity)
                    }
                }
            } else if (appStorageMode == AppConst.APP_STORAGE_PREF_MODE_CLOUD_WITH_CACHE) {
                doAsync {
                    val mLiveStreams = dbHandler.getAllLiveStreams()
                    // In cloud-with-cache mode the loader is called straight from the doAsync
                    // worker thread, without the uiThread hop used in local mode, so
                    // startAppContentLoader runs off the main thread here.
                    startAppContentLoader(mLiveStreams,activity)
                }

            }
        }
    }


}
