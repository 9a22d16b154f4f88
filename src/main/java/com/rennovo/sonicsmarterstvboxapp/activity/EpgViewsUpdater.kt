/*
 * Fetches now/next EPG data on the IO dispatcher, then fills a progress bar and four text views on
 * the caller's context. The map key "0" holds the program fields and the key "3" holds the
 * progress value. Each text view falls back to a resource string or an empty string when its field
 * is null or missing.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.widget.ProgressBar
import android.widget.TextView
import com.rennovo.sonicsmarterstvboxapp.AppResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * EpgViewsUpdater
 *
 * Runs showEPGAsync on IO, then fills the given EPG views with the now/next data.
 */
suspend fun MultiScreenIJKActivity.applyEpgToViews(
    progressBar: ProgressBar?,
    tvCurrentProgram: TextView?,
    tvCurrentProgramTime: TextView?,
    tvNextProgram: TextView?,
    tvNextProgramTime: TextView?,
    currentEpgChannelID: String?
) {

    // If showEPGAsync throws, the map is empty, and the check below then skips every view update.
    val epgNowNext: HashMap<String, ArrayList<String?>> = withContext(Dispatchers.IO) {
        try {
            showEPGAsync(currentEpgChannelID)
        } catch (e: Exception) {
            HashMap()
        }
    }

    try {

        // Views are updated only when the key "0" is present and its list is not empty.
        if (!(epgNowNext.isEmpty() || epgNowNext["0"] == null || epgNowNext["0"]!!.size <= 0)) {

            // progress bar value
            epgNowNext["3"]?.let { progressStatusData ->
                if (progressStatusData[0] != null)
                    // The value is parsed with toInt(), so non-numeric text throws and the outer
                    // catch then skips all of the text updates below.
                    progressBar?.progress = progressStatusData[0]?.toInt()!!
                else
                    progressBar?.progress = 0

            }

            // current and next program
            epgNowNext["0"]?.let { epgNowData ->
                try {
                    // The fields are read by index: 0 is the current title, 1 its time, 3 the next
                    // title and 4 its time, while index 2 is not read. A short list throws on the
                    // index, and the per-field catch applies the fallback.
                    if (epgNowData[0] != null)
                        tvCurrentProgram?.text = epgNowData[0]
                    else
                        tvCurrentProgram?.text = resources.getString(AppResources.string.now_program_found)
                } catch (e: Exception) {
                    tvCurrentProgram?.text = resources.getString(AppResources.string.now_program_found)
                }

                try {
                    if (epgNowData[1] != null)
                        tvCurrentProgramTime?.text = epgNowData[1]
                    else
                        tvCurrentProgramTime?.text = ""
                } catch (e: Exception) {
                    tvCurrentProgramTime?.text = ""
                }


                try {
                    if (epgNowData[3] != null)
                        tvNextProgram?.text = epgNowData[3]
                    else
                        tvNextProgram?.text = resources.getString(AppResources.string.now_program_found)
                } catch (e: Exception) {
                    tvNextProgram?.text = resources.getString(AppResources.string.now_program_found)
                }
                try {
                    if (epgNowData[4] != null)
                        tvNextProgramTime?.text = epgNowData[4]
                    else
                        tvNextProgramTime?.text = ""
                } catch (e: Exception) {
                    tvNextProgramTime?.text = ""
                }
            }
        }

    } catch (e: Exception) {

    }
}
