/*
 * Finds EPG programs matching a search term from the current time onward, as seen in the app's
 * chosen time zone and time shift, and stores them in the fragment's epgProgramsSearchResults.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.utils.Common

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import org.joda.time.LocalDateTime

suspend fun MasterSearchFragment.searchEpgFromDb(it: String) {

    try {
        //getting current time
        val sdf =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone(Common.getTimeZoneName(requireContext()))

        // The shift in milliseconds is added to now before formatting, so a shift of 3600000 makes
        // the yyyyMMddHHmmss stamp one hour later.
        val currentDateandTime: String = sdf.format(
            LocalDateTime.now().toDateTime().millis + Common.getTimeShiftMilliSeconds(
                requireContext()
            )
        )

        // A null repo gives an empty list, and any exception skips this assignment, keeping the
        // previous results.
        epgProgramsSearchResults = Common.repo?.getEPGSearch(
            it,
            currentDateandTime
        ) ?: ArrayList()


    } catch (e: java.lang.Exception) {
    }
}
