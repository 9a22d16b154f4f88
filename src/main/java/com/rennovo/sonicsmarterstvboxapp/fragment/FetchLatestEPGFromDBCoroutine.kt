/*
 * Replaces the shared AppConst.EPGList with the repository's EPG data for the current shifted
 * time. Any exception is swallowed after the clear, so the list may stay empty.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.joda.time.LocalDateTime

suspend fun LiveFragment.fetchLatestEPGFromDB() {
    try {
        AppConst.EPGList.clear()
        val dateFormat2 = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        dateFormat2.timeZone = TimeZone.getTimeZone(Common.getTimeZoneName(requireContext()))
        val startDateStr =
            dateFormat2.format(LocalDateTime.now().toDateTime().millis + Common.getTimeShiftMilliSeconds(contextt) * 1L)
        AppConst.EPGList = Common.repo?.getEPGTestingForLiveFragmentOnly(startDateStr) ?: hashMapOf()
    } catch (e: java.lang.Exception) {
    }

}
