package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.adapter.DashboardTVAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.HomeFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.LiveFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.MasterSearchFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.MoviesFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.ProfileFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SeriesFragment
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog,
    FirstTimeParentalCodeSetupDialogCallback, FirebaseInterface {
    private var binding: ActivityDashboardTvBinding? = null
    private var childFragment: ProfileFragment? = null
    var context: Context? = null
    var isHomeFragmentEmpty = false
    var myAdapter: DashboardTVAdapter? = null
    private var shouldDPADListenEvents = false
    private val localBroadcastReceiverSliderContentDownloadStatus: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
            }
        }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Until shouldDPADListenEvents is set, every key press is consumed here and only shows the
        // loading toast, so neither fragments nor the base activity see D-pad input.
        if (!shouldDPADListenEvents) {
            Common.showToast(this, getString(AppResources.string.loading_playlist))
            return true
        }

        when {
            // The profile overlay takes precedence over the pager page; its
            // checkProfileFragmentIsOpen result is forced non-null, and any exception from the
            // delegated call, including a null childFragment, turns into false so the key falls
            // through as unhandled.
            checkProfileFragmentIsOpen()!! -> {
                return try {
                    childFragment?.onKeyDown(keyCode, event, currentFocus)!!
                } catch (ex: Exception) {
                    false
                }
            }

            // Each branch routes the key to the fragment on the current pager page; a page of
            // another type falls back to the base activity handling.
            myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment -> return (myAdapter?.getItem(
                binding?.viewPager2?.currentItem!!
            ) as HomeFragment).onKeyDown(
                keyCode,
                event
            )

            myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MasterSearchFragment -> return (myAdapter?.getItem(
                binding?.viewPager2?.currentItem!!
            ) as MasterSearchFragment).onKeyDown(
                keyCode,
                event
            )

            myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is LiveFragment -> return (myAdapter?.getItem(
                binding?.viewPager2?.currentItem!!
            ) as LiveFragment).onKeyDown(
                keyCode,
                event
            )

            myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment -> return (myAdapter?.getItem(
                binding?.viewPager2?.currentItem!!
            ) as MoviesFragment).onKeyDown(
                keyCode,
                event
            )

            myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment -> return (myAdapter?.getItem(
                binding?.viewPager2?.currentItem!!
            ) as SeriesFragment).onKeyDown(
                keyCode,
                event
            )

            else -> return super.onKeyDown(keyCode, event)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (!shouldDPADListenEvents) {
            return true
        }
        // Only LiveFragment receives key-up events, and it does not decide the result:
        // super.onKeyUp still runs and its value is returned.
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is LiveFragment) {
            val currentFragment = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)

            (currentFragment as LiveFragment).onKeyUp(keyCode, event)
        }

        return super.onKeyUp(keyCode, event)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 100 must match the code used when asking for the permission; other codes
        // are ignored here.
        if (requestCode == 100) {
            // An empty result array means the request was interrupted, so it is treated the same
            // as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecognizer()
            } else {
                Common.showToast(this, getString(AppResources.string.permission_denied))
            }
        }
    }

    override fun onPositiveButtonClickedFromDialog() {
        // The VPN disconnect is started first; the 300 ms delay gives it time before cache
        // clearing and finishAffinity close every activity in the task.
        Common.disconnectVPNIfRunning(context)
        Handler(Looper.getMainLooper()).postDelayed({
            Common.clearCache(this)
            finishAffinity()
        }, 300)
    }




    fun onReceiveRowIndex(index: Int) {
        // Row indices are forwarded only to Home, Movies and Series pages; on any other page the
        // index is dropped.
        when (myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) {
            is HomeFragment -> (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).onReceiveRowIndex(
                index
            )

            is MoviesFragment -> (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).onReceiveRowIndex(
                index
            )

            is SeriesFragment -> (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).onReceiveRowIndex(
                index
            )
        }
    }

    fun onReceiveFocusedItemIndexFromSliderAdapter(index: Int, type: String) {
        // Only the exact type "movies" reaches MoviesFragment; every other value, including an
        // empty string, is routed to SeriesFragment, and nothing happens if the current page is
        // not the matching fragment.
        if (type == "movies") {
            val fragment = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)
            if (fragment is MoviesFragment) (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).onReceiveFocusedItemIndexFromSliderAdapter(
                index
            )
        } else {
            val fragment = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)
            if (fragment is SeriesFragment) (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).onReceiveFocusedItemIndexFromSliderAdapter(
                index
            )
        }
    }



    override fun onParentalCodeSetupCancel() {
        // Cancelling the setup clears the cached adult-content map and falls back to the default
        // PIN rather than leaving parental control unset.
        AppConst.adultContentMap.clear()
        setupDefaultParentalPinCode()
        val isHomeFRagmetEmpty = isHomeFragmentEmpty
        // When the home page has no content, focus goes to the Live tab so the remote does not
        // land on an empty screen.
        if (isHomeFRagmetEmpty) {
            binding?.tabLive?.requestFocus()
        } else {
            binding?.tabHome?.requestFocus()
        }

    }

    override fun onParentalCodeSetupSuccess() {
        showProgressLoader(this, getString(AppResources.string.please_wait))
        // The adult-block check is turned off before the categories are re-blocked, and the map is
        // cleared so blocking is recomputed from the new PIN.
        AppConst.needToCheckAdultBlockStatus = false
        AppConst.adultContentMap.clear()
        Common.showLongToast(this, getString(AppResources.string.pin_code_updated_successfully))
        blockCategoriesAndNotifyAdapters(true)
    }



    override fun onPause() {
        super.onPause()
        try {
            binding?.shimmerLayout?.stopShimmer()
        } catch (e: Exception) {
        }
        // Unregistering a receiver that was never registered throws, so the exception is swallowed
        // to keep onPause from failing.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(localBroadcastReceiverSliderContentDownloadStatus)
        } catch (npe: Exception) {
        }
    }


}
