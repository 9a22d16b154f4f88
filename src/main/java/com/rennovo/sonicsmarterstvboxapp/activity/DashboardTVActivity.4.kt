package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.adapter.DashboardTVAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.HomeFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.LiveFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.MoviesFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.SeriesFragment
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.presenter.FirebasePresenter
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog
import com.rennovo.sonicsmarterstvboxapp.utils.VPNConnectivityHelper
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.system.exitProcess
import com.bumptech.glide.load.engine.DiskCacheStrategy

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog,
    FirstTimeParentalCodeSetupDialogCallback, FirebaseInterface {
    private var binding: ActivityDashboardTvBinding? = null
    var context: Context? = null

    private var rvAnnouncements: DpadRecyclerView? = null

    private var homeTabIndex: Int = 1
    private var liveTabIndex: Int = 2
    private var moviesTabIndex: Int = 3
    private var seriesTabIndex: Int = 4

    private var userName: String = ""
    private var drawablePositionInt: Int = 0

    var myAdapter: DashboardTVAdapter? = null

    private var deviceName: String? = null
    private var vpnConnectivityHelper: VPNConnectivityHelper? = null

    private var firebasePresenter: FirebasePresenter? = null

    // call this method to notify all adapters for parental status changed
    private fun notifyAllAdaptersForParentalStatusChanged() {
        // home fragment adapter
        if (myAdapter?.getItem(homeTabIndex) is HomeFragment) {
            (myAdapter?.getItem(homeTabIndex) as HomeFragment).notifyTopPicksAdapterFull()
            (myAdapter?.getItem(homeTabIndex) as HomeFragment).notifyMoviesContinueWatchingAdapterFull()
            (myAdapter?.getItem(homeTabIndex) as HomeFragment).notifySeriesContinueWatchingAdapterFull()
        }

        // live fragment adapter
        if (myAdapter?.getItem(liveTabIndex) is LiveFragment) {
            (myAdapter?.getItem(liveTabIndex) as LiveFragment).notifyAllLiveAdapters()
        }

        // movie fragment adapter
        if (myAdapter?.getItem(moviesTabIndex) is MoviesFragment) {
            (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).notifyFullAdapter()
            (myAdapter?.getItem(moviesTabIndex) as MoviesFragment).notifySliderAdapter()
        }

        // series fragment adapter
        if (myAdapter?.getItem(seriesTabIndex) is SeriesFragment) {
            (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).notifyFullAdapter()
            (myAdapter?.getItem(seriesTabIndex) as SeriesFragment).notifySliderAdapter()
        }
    }

    /**
     * finishAffinity closes this task's activity stack, then exitProcess ends the process with
     * status 0.
     */
    private fun finishAffinityAndExit(activity: DashboardTVActivity) {
        activity.finishAffinity()
        exitProcess(0)
    }

    private fun handleFcmTokenResult(activity: DashboardTVActivity, task: Task<String?>) {
        if (!task.isSuccessful) {
            SmartersLog.w("loggg", "Fetching FCM registration token failed - " + task.exception)
            return
        }
        // Get new FCM registration token
        val token = task.result

        // A failed task returns early above; a null or empty token is also dropped here, so
        // nothing is sent without a token.
        if (token.isNullOrEmpty()) return
        // Runs whenever a stored token exists or the stored token differs from the new one, so a
        // non-empty stored token always triggers the call, even when it equals the new token.
        if (!Common.getFirebaseToken(activity).isNullOrEmpty()
            || Common.getFirebaseToken(activity) != token
        ) {
            // The month folder is formatted with the default locale and time zone, e.g. "2024-03";
            // the same string goes into both the signature and the request.
            val dateFormat = SimpleDateFormat("yyyy-MM")
            val date = Date()
            val dateFolder = dateFormat.format(date)
            // GetRandomNumber is called before getRandomNumber is read into the signature, so the
            // value it leaves behind is the one hashed.
            Common.GetRandomNumber()
            // The signature is an md5 of four parts joined by "*": username, salt, random number,
            // month folder.
            val signature =
                Common.md5((AppConst.SBP_PANEL_API_USERNAME + "*" + AppConst.SBP_PANEL_SALT + "*" + Common.getRandomNumber() + "*" + dateFolder))

            // firebase api call device folder month
            activity.firebasePresenter?.addDeviceFirebase(
                AppConst.SBP_PANEL_API_USERNAME,
                AppConst.SBP_PANEL_API_PASSWORD,
                dateFolder,
                signature,
                token,
                activity.deviceName
            )
        }
    }

    fun removeFirst6Movies(vodModels: ArrayList<LiveStreamsDBModel>?) {
        // Lists of 15 or fewer items are left untouched, so a list of 16 keeps 10 items after the
        // removal below.
        if (vodModels == null || vodModels.isEmpty() || vodModels.size <= 15) return

        try {
            // Remove the first 6 items from the list
            for (i in 0..5) {
                vodModels.removeAt(0)
            }
        } catch (e: Exception) {
            // swallowed exception
        }
    }

    fun removeFirst6Series(vodModels: ArrayList<SeriesDBModel>?) {
        // Same rule as removeFirst6Movies: only lists longer than 15 lose their first six entries.
        if (vodModels == null || vodModels.isEmpty() || vodModels.size <= 15) return

        try {
            // Remove the first 6 items from the list
            for (i in 0..5) {
                vodModels.removeAt(0)
            }
        } catch (e: Exception) {
            // swallowed exception
        }
    }

    private fun handlePermissionResult(activity: DashboardTVActivity, isGranted: Boolean) {
        // Both branches ask for the draw-over-other-apps permission, so the result does not change
        // what happens next.
        if (isGranted) activity.askDrawOverOtherAppsPermissions()
        else activity.askDrawOverOtherAppsPermissions()
    }

    // setup recyclerview that is inside the popup window
    private fun setupAnnouncementsRecyclerViewInsidePopupWindow() {
        try {
            rvAnnouncements?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
                override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                    // Lays out extra items before the start, half the list width, e.g. 600 px wide
                    // gives 300 px; the fallback is 0 while the view is null.
                    return (rvAnnouncements?.width ?: 0) / 2
                }

                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                    // No extra layout space is kept after the end of the list.
                    return 0
                }
            })
            val downloadButtonSpacing =
                rvAnnouncements?.resources?.getDimensionPixelOffset(AppResources.dimen.vertical_item_spacing_announcements) ?: 0
            val downloadButtonEdgeSpacing =
                rvAnnouncements?.resources?.getDimensionPixelOffset(AppResources.dimen.edge_spacing_announcements) ?: 0
            rvAnnouncements?.addItemDecoration(
                DpadLinearSpacingDecoration.create(
                    downloadButtonSpacing,
                    downloadButtonEdgeSpacing
                )
            )
            // convertPixeltoDp is given 0, so the alignment offset comes from converting zero.
            val scrollOffsetFromStart = Common.convertPixeltoDp(0, context)
            // Aligns the focused item at the centre of the parent (ratio 0.5) and clamps at both
            // edges (MIN_MAX).
            val detectionStrategy = ParentAlignment(
                ParentAlignment.Edge.MIN_MAX,
                scrollOffsetFromStart,
                0.5f,
                true,
                false
            )
            rvAnnouncements?.setParentAlignment(detectionStrategy, true)
            val scrollInterpolator = LinearInterpolator()
            rvAnnouncements?.setSmoothScrollBehavior(
                AnnouncementsSmoothScrollBehavior(
                    scrollInterpolator
                )
            )
            // Fixed size lets the list skip re-measuring itself when the adapter contents change.
            rvAnnouncements?.setHasFixedSize(true)
            rvAnnouncements?.setFocusOutAllowed(
                false,
                true
            )
            rvAnnouncements?.setFocusOutSideAllowed(
                false,
                false
            )
            rvAnnouncements?.addOnScrollListener(AnnouncementsScrollListener())
        } catch (e: Exception) {
            // swallowed exception
        }
    }

    private fun setupClickListeners() {
        binding?.cvAnnouncement?.setOnClickListener {
            val announcements = Common.getAnnouncementsList(context)
            // The popup opens only when there is at least one announcement; a null or empty list
            // shows a toast instead.
            if (announcements != null && !announcements.isEmpty()) {
                showAnnouncementsPopupView(binding?.cvAnnouncement)
            } else {
                Common.showLongToast(
                    context,
                    getString(AppResources.string.no_announcement_available)
                )
            }
        }

        binding?.cvVpn?.setOnClickListener {
            vpnConnectivityHelper?.handleVPNButtonClickOnDashboard()
        }
    }

    private fun hideDialogShadow(activity: DashboardTVActivity, dialog: DialogInterface?) {
        if (activity.binding?.viewDialogShadow != null) {
            // Hides the shadow only when it is currently visible; a missing shadow view is
            // ignored.
            if (activity.binding?.viewDialogShadow?.visibility == View.VISIBLE) activity.binding?.viewDialogShadow?.visibility = View.GONE
        }
    }

    /**
     * there are two types of icons, one is static and the other is Playlist Icon.
     */
    private fun setupPlaylistIcon() {
        try {
            // static array of profile icons
            val staticTypedArrayOfIcons =
                resources.obtainTypedArray(AppResources.array.profile_icons)
            val staticProfileIcon =
                staticTypedArrayOfIcons.getDrawable(drawablePositionInt)
            if (AppConst.ENABLE_PROFILE_PICTURE_FEATURE) {
                // The picture file lookup is repeated for the existence check, the isFile check
                // and the load path, so all three read the same user name and user ID.
                if (Common.checkPlaylistPictureFileExists(
                        this,
                        userName,
                        Common.getUserID(this)
                    ).isFileExists
                    && Common.checkPlaylistPictureFileExists(
                        this,
                        userName,
                        Common.getUserID(this)
                    ).filePath.isFile
                ) {
                    // The static icon view and the picture view swap visibility, so only one of
                    // them shows at a time.
                    binding?.ivProfile?.visibility = View.GONE
                    binding?.ivProfileImage?.visibility = View.VISIBLE
                    Glide.with(this)
                        .asBitmap()
                        .load(
                            Common.checkPlaylistPictureFileExists(
                                this,
                                userName,
                                Common.getUserID(this)
                            ).filePath.path
                        )
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .listener(PlaylistIconRequestListener())
                        .into(binding?.ivProfileImage!!)
                } else {
                    // If no playlist picture file exists, set the static icon as the profile picture
                    binding?.ivProfile?.visibility = View.VISIBLE
                    binding?.ivProfileImage?.visibility = View.GONE
                    binding?.ivProfile?.setImageDrawable(
                        staticProfileIcon
                    )
                    // The typed array is recycled after use in the static icon branches; recycle
                    // must not come before getDrawable.
                    staticTypedArrayOfIcons.recycle()
                }
            } else {
                binding?.ivProfile?.visibility = View.VISIBLE
                binding?.ivProfileImage?.visibility = View.GONE
                binding?.ivProfile?.setImageDrawable(
                    staticProfileIcon
                )
                staticTypedArrayOfIcons.recycle()
            }
        } catch (ignored: Exception) {
        }
    }

}
