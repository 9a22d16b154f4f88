package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DatabaseReference
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLiveTvchannelPlayerIjkBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.ITrafficSpeedListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveTVChannelPlayerActivityIJK : BaseActivity(), ITrafficSpeedListener {
    private var binding: ActivityLiveTvchannelPlayerIjkBinding? = null
    var mHandler: Handler? = Handler(Looper.getMainLooper())
    var fullScreen = false
    var firebaseDBReference: DatabaseReference? = null

    var fadeIn: Animation? = null
    var fadeOut: Animation? = null

    private var choosedCatFromLeftList: String = ""

    var currentlyPlayingChannelStreamID: String? = null

    private var fetchEPGFromDBJOB: Job? = null

    fun fetchEPGFromDB(currentEpgChannelID: String?) {
        // A null or empty channel ID returns without cancelling the running lookup, so its labels
        // can still appear.
        if (currentEpgChannelID == null || currentEpgChannelID.length == 0) {
            return
        }
        try {
            // The Job is still active while its IO lookup runs, so this cancels a lookup from an
            // earlier call that hasn't finished. Cancelling the Job first already cancels its
            // children, so the second call is a no-op here.
            if (fetchEPGFromDBJOB != null && fetchEPGFromDBJOB?.isActive ?: false) {
                fetchEPGFromDBJOB?.cancel()
                fetchEPGFromDBJOB?.cancelChildren()
            }
        } catch (e: Exception) {
        }


        // Each call cancels the previous lookup, so a slow lookup for an earlier channel cannot
        // overwrite the labels for the one chosen now. The view updates run on Main; only
        // loadChannelEpg runs on IO.
        fetchEPGFromDBJOB = lifecycleScope.launch(Dispatchers.Main) {
            var epgData: HashMap<String, ArrayList<String>>? = null
            withContext(Dispatchers.IO) {
                epgData = loadChannelEpg(currentEpgChannelID)
            }
            try {
                // "0": current/next program info, "3": progress of the current program
                val infoList = epgData?.get("0")
                // With no "0" entry, or an empty list, the previous program labels and progress
                // stay as they are.
                if (infoList != null && infoList.size > 0) {
                    val percentageList = epgData?.get("3")
                    if (percentageList != null) {
                        // Only the first entry of "3" is used. toInt() throws on a non-numeric
                        // string, and the outer catch then skips all the label updates below.
                        if (percentageList[0] != null) {

                            binding?.layoutSmartersPlayerLiveIjk?.progressBar?.progress =
                                percentageList[0].toInt()
                        } else {
                            binding?.layoutSmartersPlayerLiveIjk?.progressBar?.progress = 0
                        }
                    }
                    try {
                        // If the list is too short, the catch below applies the same fallback as a
                        // null entry.
                        if (infoList[0] != null) {
                            binding?.layoutSmartersPlayerLiveIjk?.tvCurrentProgram?.text = infoList[0]
                        } else {
                            binding?.layoutSmartersPlayerLiveIjk?.tvCurrentProgram?.text =
                                this@LiveTVChannelPlayerActivityIJK.resources?.getString(R.string.now_program_found)
                        }
                    } catch (e: Exception) {
                        binding?.layoutSmartersPlayerLiveIjk?.tvCurrentProgram?.text =
                            this@LiveTVChannelPlayerActivityIJK.resources?.getString(R.string.now_program_found)
                    }
                    try {
                        if (infoList[1] != null) {
                            binding?.layoutSmartersPlayerLiveIjk?.tvCurrentTime?.text = infoList[1]
                        } else {
                            binding?.layoutSmartersPlayerLiveIjk?.tvCurrentTime?.text = ""
                        }
                    } catch (e: Exception) {
                        binding?.layoutSmartersPlayerLiveIjk?.tvCurrentTime?.text = ""
                    }
                    try {
                        // Index 2 is skipped: infoList[3] and infoList[4] are the next program's
                        // title and time. A list of up to four entries throws here, and the catch
                        // shows the fallback text.
                        if (infoList[3] != null) {
                            binding?.layoutSmartersPlayerLiveIjk?.tvNextProgram?.text = infoList[3]
                        } else {
                            binding?.layoutSmartersPlayerLiveIjk?.tvNextProgram?.text =
                                this@LiveTVChannelPlayerActivityIJK.resources?.getString(R.string.now_program_found)
                        }
                    } catch (e: Exception) {
                        binding?.layoutSmartersPlayerLiveIjk?.tvNextProgram?.text =
                            this@LiveTVChannelPlayerActivityIJK.resources?.getString(R.string.now_program_found)
                    }
                    try {
                        if (infoList[4] != null) {
                            binding?.layoutSmartersPlayerLiveIjk?.tvNextProgramTime?.text =
                                infoList[4]
                        } else {
                            binding?.layoutSmartersPlayerLiveIjk?.tvNextProgramTime?.text = ""
                        }
                    } catch (e: Exception) {
                        binding?.layoutSmartersPlayerLiveIjk?.tvNextProgramTime?.text = ""
                    }

                }
            } catch (e: Exception) {

            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun PackageManager.getPackageInfoCompat(
        packageName: String,
        flags: Int
    ): PackageInfo {


        // API 33 added the PackageInfoFlags overload. The int flags overload is deprecated there,
        // so the long form is wrapped for newer devices.
        return if (Build.VERSION.SDK_INT >= 33) {
            getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(flags.toLong())
            )
        } else {
            getPackageInfo(packageName, flags)
        }
    }

    /**
     * Returns an empty string until a category has been chosen.
     */
    fun getSelectedCategoryID(): String {
        return choosedCatFromLeftList
    }

    fun getSelectedChannelStreamID(): String? {
        return currentlyPlayingChannelStreamID
    }

}
