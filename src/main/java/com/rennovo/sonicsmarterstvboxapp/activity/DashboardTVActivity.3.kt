package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.DashboardTVAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.HomeFragment
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dashboard screen; input from the D-pad is meant to be ignored until the shimmer is hidden and
 * the tabs and header get their focus listeners.
 */
class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog,
    FirstTimeParentalCodeSetupDialogCallback,
    FirebaseInterface {

    private var binding: ActivityDashboardTvBinding? = null
    var context: Context? = null
    var myAdapter: DashboardTVAdapter? = null

    private var settingsPreferencesSharedPref: SharedPreferences? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null

    private var shouldDPADListenEvents = false

    var isHomeFragmentEmpty = false

    private var ref: DatabaseReference? = null

    private var homeTabIndex = 1        // position of the HomeFragment in the adapter

    companion object {
        /**
         * Attaches the Firebase listener only in Firebase storage mode, and any exception from
         * that is swallowed so that the local database fetch still runs.
         */
        private fun loadAppContent(activity: DashboardTVActivity) {
            if (Common.getAppStoragePreferenceMode(activity.context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE
            ) {
                try {
                    activity.ref = FirebaseDatabase.getInstance().reference
                    activity.createSingleValueEventListenerFirebaseDB()
                } catch (e: Exception) {}
            }
            activity.fetchLastAddedMoviesSeriesFromDB(true)
        }

        /**
         * Marks loading as finished by hiding the shimmer and enabling D-pad handling, which
         * hideShimmer also sets.
         */
        private fun isFragmentLoadedCompletely(activity: DashboardTVActivity) {
            activity.hideShimmer()
            activity.shouldDPADListenEvents = true
        }
    }

    /**
     * Swaps the shimmer for the pager, lets the profile and header containers pass focus to their
     * children, and attaches one shared focus listener to every tab and header icon.
     */
    private fun hideShimmer() {
        binding?.shimmerLayout?.visibility = View.GONE
        binding?.shimmerLayout?.stopShimmer()

        shouldDPADListenEvents = true
        binding?.viewPager2?.visibility = View.VISIBLE
        binding?.cvProfile?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        binding?.containerHeader?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        makeDashboardTopRightIconsFocusable(true)

        val onTabFocusChangeListener = OnFocusChangeAccountListener()
        binding?.tabSearch?.onFocusChangeListener = onTabFocusChangeListener
        binding?.tabHome?.onFocusChangeListener = onTabFocusChangeListener
        binding?.tabLive?.onFocusChangeListener = onTabFocusChangeListener
        binding?.tabMovies?.onFocusChangeListener = onTabFocusChangeListener
        binding?.tabSeries?.onFocusChangeListener = onTabFocusChangeListener

        // Top header icons share the same focus listener as the tabs
        binding?.cvProfile?.onFocusChangeListener = onTabFocusChangeListener
        binding?.cvAnnouncement?.onFocusChangeListener = onTabFocusChangeListener
        binding?.cvVpn?.onFocusChangeListener = onTabFocusChangeListener

        // With an empty home page, focus goes to the Live tab and the home fragment shows its
        // empty state. Both branches rely on homeTabIndex pointing at a HomeFragment, or the cast
        // yields null and nothing happens.
        if (isHomeFragmentEmpty) {
            binding?.tabLive?.requestFocus()
            val homeFrag = myAdapter?.getItem(homeTabIndex) as? HomeFragment
            homeFrag?.showNoContentAvailable()
        } else {
            // Shimmer finished: hide the empty state and start the slider
            val homeFrag = myAdapter?.getItem(homeTabIndex) as? HomeFragment
            homeFrag?.hideNoContentAvailable()
            // A failure to start the slider is swallowed, so focus still moves to the Home tab.
            try {
                (myAdapter?.getItem(homeTabIndex) as? HomeFragment)?.startSlider()
            } catch (e: Exception) {}

            binding?.tabHome?.requestFocus()
        }

        Common.installEPGIfRequired(context)

        lifecycleScope.launch(Dispatchers.Main) {
            val userName = loginPreferencesSharedPref?.getString(
                AppConst.LOGIN_PREF_USERNAME,
                ""
            ) ?: ""
            // Ref holders let the IO block write results back to this coroutine; the flag starts
            // true and is read after the IO work finishes.
            val oldParentalCode = Ref.ObjectRef<String>().also { it.element = "" }
            val bIsNotSetParentalPinForUser =
                Ref.BooleanRef().also { it.element = true } // Initially set true

            withContext(Dispatchers.IO) {
                loadParentalCodeState(userName, oldParentalCode, bIsNotSetParentalPinForUser)
            }

            // The flag is read inverted: a false value opens the parental code setup confirmation,
            // while true asks for notification permission instead.
            if (!bIsNotSetParentalPinForUser.element) {
                dialogParentalCodeSetupConfirmation()
            } else {
                askNotificationPermission()
            }
            // Runs after either branch, once the parental code check has finished.
            checkIntentDataAndShow()
        }
    }

    /**
     * Clears the session on IO, then wipes the login, settings and playlist icon preferences and
     * resets the cache clear count. Navigation to login happens only after the repository reports
     * zero rows for the user.
     */
    private fun logoutUser() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Throws if no app type is stored, before the loader is shown.
            val currentAPP = Common.getCurrentAPPType(this@DashboardTVActivity)!!
            val userId = Common.getUserID(this@DashboardTVActivity)
            showProgressLoader(this@DashboardTVActivity, getString(R.string.please_wait))

            withContext(Dispatchers.IO) {
                clearUserSession(userId, currentAPP)
            }

            loginPreferencesSharedPref?.edit()?.clear()?.apply()
            settingsPreferencesSharedPref?.edit()?.clear()?.apply()

            val sharedPreferences =
                getSharedPreferences(AppConst.PLAYLIST_ICON_PREFERENCES, Context.MODE_PRIVATE)
            sharedPreferences?.edit()?.clear()?.apply()
            Common.setCacheClearCount(0, context)

            // Verify user deletion
            val iRowCount = Common.repo?.checkUserExists(userId)

            dismissProgressLoader()

            // A null count, meaning no repository, is treated as failure and the user stays on the
            // dashboard with an error toast.
            if (iRowCount != null && iRowCount == 0) {
                Common.showToast(
                    this@DashboardTVActivity,
                    getString(R.string.logged_out)
                )

                startActivity(Intent(this@DashboardTVActivity, LoginActivity::class.java))
                finish()
            } else {
                Common.showToast(
                    this@DashboardTVActivity,
                    getString(R.string.something_wrong)
                )
            }
        }
    }

    /**
     * The VPN icon's focusability changes only when VPN is enabled; the profile and announcement
     * icons always follow the flag.
     */
    private fun makeDashboardTopRightIconsFocusable(bFlag: Boolean) {
        if (bFlag) {
            binding?.cvProfile?.isFocusable = true

            if (AppConst.ENABLE_VPN) {
                binding?.cvVpn?.isFocusable = true
            }

            binding?.cvAnnouncement?.isFocusable = true
        } else {
            binding?.cvProfile?.isFocusable = false

            if (AppConst.ENABLE_VPN) {
                binding?.cvVpn?.isFocusable = false
            }
            binding?.cvAnnouncement?.isFocusable = false
        }
    }

    /**
     * Unlike the method above, this never touches the profile icon and leaves the announcement
     * icon alone when HARDCODED is set. The early returns only skip a write that would change
     * nothing.
     */
    private fun makeTopRightIconsFocusableOnProfileFragmentOpening(bFlag: Boolean) {
        if (bFlag) {
            if (!AppConst.HARDCODED) {
                if (binding?.cvAnnouncement?.isFocusable != true) {
                    binding?.cvAnnouncement?.isFocusable = true
                }
            }
            if (AppConst.ENABLE_VPN) {
                if (binding?.cvVpn?.isFocusable == true) return
                binding?.cvVpn?.isFocusable = true
            }
        } else {
            if (!AppConst.HARDCODED) {
                if (binding?.cvAnnouncement?.isFocusable != false) {
                    binding?.cvAnnouncement?.isFocusable = false
                }
            }
            if (AppConst.ENABLE_VPN) {
                if (binding?.cvVpn?.isFocusable == false) return
                binding?.cvVpn?.isFocusable = false
            }
        }
    }
}
