package com.rennovo.sonicsmarterstvboxapp.activity

import retrofit2.Retrofit
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.rennovo.sonicsmarterstvboxapp.adapter.DashboardTVAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.HomeFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.LiveFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.MasterSearchFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.MoviesFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SeriesFragment
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface
import com.rennovo.sonicsmarterstvboxapp.model.PasswordDBModel
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.CustomDialogSetupParentalPin
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog,
    FirstTimeParentalCodeSetupDialogCallback, FirebaseInterface {

    var APK_UPDATED_ON_FIRST_TIME = false

    var myAdapter: DashboardTVAdapter? = null
    var fadeIn: Animation? = null
    var fadeOut: Animation? = null

    var ref: DatabaseReference? = null
    var singleValueEventListener: ValueEventListener? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var customDialogSetupParentalPin: CustomDialogSetupParentalPin? = null
    var isLoadingMoviesContent = true
    var isLoadingSeriesContent = true
    var context: Context? = null
    private var mSpeechRecognizer: SpeechRecognizer? = null
    private var deviceName: String? = null
    private var retrofit: Retrofit? = null
    private var okHttpClient: OkHttpClient? = null
    private var homeTabIndex = 1
    private var liveTabIndex = 2
    var userName: String = ""
    var password: String = ""
    var serverURL: String = ""
    var serverProtocol: String = ""
    var serverPortHttpS: String = ""
    var serverPortHttp: String = ""
    var serverPortRMTP: String = ""
    var rootNode: String = ""
    var binding: ActivityDashboardTvBinding? = null

    @SuppressLint("LongLogTag")
    override fun onStop() {
        super.onStop()

        // Destroys the SpeechRecognizer instance when the activity is stopped to release resources
        mSpeechRecognizer?.destroy()
    }

    fun pauseRecyclerviewAnimationInMasterSearch(status: Boolean) {
        // Acts only when the page showing in the pager is a MasterSearchFragment; currentItem is
        // forced non-null, so calling this before binding is set throws.
        if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MasterSearchFragment)) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).pauseRecyclerviewAnimation(
                status
            )
        }
    }

    fun registerDeviceOnSBPPanel() {
        // Device name is the stored login username, "" if none was saved.
        deviceName =
            this.loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "")
        try {
            // Registration runs asynchronously once the messaging token is ready; a failed token
            // task skips registration with no retry.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                } else {
                    Common.registerDeviceServer(
                        task.result,
                        deviceName,
                        CommonTV(this).getCompleteAPI(
                            AppConst.REGISTER_DEVICE_ON_SBP_PANEL
                        )
                    )
                }
            }
        } catch (e: Exception) {
        }

    }

    fun removeContinueWatchingSection() {
        // Targets the home tab by its fixed index rather than the current page, so the section is
        // removed even while another tab is showing.
        if ((myAdapter?.getItem(homeTabIndex) is HomeFragment)) {
            (myAdapter?.getItem(homeTabIndex) as HomeFragment).removeContinueWatchingSection()
        }
    }

    fun resetFocusOnFavoritesRowRemovalMovies() {
        if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment)) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).resetFocus()
        }
    }

    fun resetFocusOnFavoritesRowRemovalSeries() {
        if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment)) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).resetFocus()
        }
    }

    /**
     * Returns the cached client, or null if building it throws; the base URL is read only on the
     * first successful build, so a later change to the stored server URL is not picked up until
     * retrofit is cleared.
     */
    fun retrofitObject(): Retrofit? {
        try {
            var serverUrl = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_URL_MAG,"")
            // Ensure the base URL starts with "http://" or "https://"
            if(serverUrl!=null) {
                if (!(serverUrl.startsWith("http://") || serverUrl.startsWith("https://"))) {
                    serverUrl = "http://$serverUrl"
                }
                // Ensure the base URL ends with "/"
                if (!serverUrl.endsWith("/")) {
                    // Retrofit needs a base URL that ends with "/" before relative endpoint paths
                    // can resolve against it.
                    serverUrl += "/"
                }
            }

            // Updated on every call, even when the cached retrofit below was built from an earlier
            // URL; an empty string is stored when no URL was saved.
            AppConst.SERVER_URL_FOR_MULTI_USER= serverUrl ?:""

            if (okHttpClient == null) {
                // Built once and reused, so the three 60-second timeouts apply to every later
                // request made through this activity.
                okHttpClient = OkHttpClient.Builder()
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build()
            }
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl(serverUrl?:"")
                    .client(okHttpClient!!)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .build()
            }
            return retrofit
        } catch (e: Exception) {
        }
        return null
    }

    fun setCurrentlyFocusedCategoryIndex(currentlyFocusedCategoryIndex: Int) {
        // Live-tab setters all address liveTabIndex directly and do nothing if that page is not a
        // LiveFragment.
        if ((myAdapter?.getItem(liveTabIndex) is LiveFragment)) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).setCurrentlyFocusedCategoryIndex(
                currentlyFocusedCategoryIndex
            )
        }
    }

    fun setCurrentlyFocusedChannelIndex(currentlyFocusedChannelIndex: Int) {
        if ((myAdapter?.getItem(liveTabIndex) is LiveFragment)) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).setCurrentlyFocusedChannelIndex(
                currentlyFocusedChannelIndex
            )
        }
    }

    fun setFocusOnContinueWatchingRecyclerviewMovies() {
        if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment)) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).setFocusOnContinueWatchingRecyclerviewMovies()
        }
    }

    fun setFocusOnContinueWatchingRecyclerviewSeries() {
        if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment)) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).setFocusOnContinueWatchingRecyclerviewSeries()
        }
    }

    fun setSelectedCategoryID(catID: String) {
        if ((myAdapter?.getItem(liveTabIndex) is LiveFragment)) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).setSelectedCategoryID(
                catID
            )
        }
    }

    fun setSelectedChannelStreamID(streamID: String) {
        if ((myAdapter?.getItem(liveTabIndex) is LiveFragment)) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).setSelectedChannelStreamID(
                streamID
            )
        }
    }

    fun setupDefaultParentalPinCode() {
        // A fixed default PIN is stored and adult-content blocking is switched on, then the shadow
        // is hidden and categories are blocked.
        val etUserPassword = "0000"
        val dbModel = PasswordDBModel()
        val userAccountName = this.loginPreferencesSharedPref?.getString(
            AppConst.LOGIN_PREF_USERNAME,
            ""
        )!!
        dbModel.userPassword = etUserPassword
        dbModel.userDetail = userAccountName
        dbModel.passwordStatus = "true"
        // context must be set before this runs or the force-unwrap throws.
        dbModel.userId = Common.getUserID(context!!)
        val myCustomRepositoryClass: MyCustomRepositoryClass? = Common.repo
        myCustomRepositoryClass?.addParentalPassword(dbModel)
        this.loginPreferencesSharedPref?.edit()?.putBoolean(AppConst.BLOCK_ADULT_CONTENT, true)
            ?.apply()
        hideDialogShadow()
        blockCategoriesAndNotifyAdapters(true)
    }

    fun setupParentalCodeFirstTimeDialog() {
        // The shadow is shown before the dialog so the background is dimmed while the PIN is being
        // set.
        if (this.binding?.viewDialogShadow?.visibility != View.VISIBLE) {
            this.binding?.viewDialogShadow?.visibility = View.VISIBLE
        }
        customDialogSetupParentalPin = CustomDialogSetupParentalPin(this, this)
        // Not cancelable, so only the key listener below decides what BACK does.
        customDialogSetupParentalPin?.setCancelable(false)
        customDialogSetupParentalPin?.show()
        customDialogSetupParentalPin?.setOnDismissListener {
            // Each focus step waits 500 ms after the previous one: center view at 500 ms, logo at
            // 1500 ms, navigator hidden at 2000 ms, letting the layout settle between focus
            // changes.
            Handler(Looper.myLooper()!!).postDelayed({
                this.binding?.clCenterView?.requestFocus()
                Handler(Looper.myLooper()!!).postDelayed({
                    Handler(Looper.myLooper()!!).postDelayed({
                        this.binding?.tvLogo?.requestFocus()
                        this.binding?.imgLogo?.requestFocus()
                        Handler(Looper.myLooper()!!).postDelayed({
                            hideNavigatorLR()
                        }, 500)

                    }, 500)
                }, 500)
            }, 500)
        }
        customDialogSetupParentalPin?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            (dialog as CustomDialogSetupParentalPin)
            // Only BACK on ACTION_DOWN clears the reference and unblocks categories; returning
            // false leaves the key to default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    this.customDialogSetupParentalPin = null
                    this.blockCategoriesAndNotifyAdapters(false)
                    return@OnKeyListener false//dismiss the dialog
                }
            }
            // Every other key, including the BACK release, is consumed here, so the dialog sees
            // none of them.
            return@OnKeyListener true
        })
    }

    fun showDialogShadow() {
        this.binding?.viewDialogShadow?.visibility = View.VISIBLE
    }

}
