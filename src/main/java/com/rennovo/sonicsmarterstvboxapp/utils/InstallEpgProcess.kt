/*
 * Runs one EPG import for a source reference and records the outcome as an "epg" import status in
 * Common.repo. It returns early unless Common.globalScopeJob is active, then lets XMLHelper fill
 * the caller's postValueArrayList and sets isCompleted; both are Ref holders, so the caller sees
 * the results. Fetched programmes are saved and marked downloaded. An empty fetch counts as done
 * only if the repository already holds entries for that source.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import java.util.concurrent.CancellationException
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import kotlin.jvm.internal.Ref

/**
 * Imports the EPG for [sourceRef] while the global scope job is active
 * and records the resulting import status in the repository.
 */
internal fun installEpgProcess(
    context: Context?,
    sourceRef: String,
    helper: Ref.ObjectRef<XMLHelper?>,
    postValueArrayList: Ref.ObjectRef<ArrayList<Any>?>,
    isCompleted: Ref.BooleanRef
) {
    // Setup failures are swallowed, so the import still goes ahead.
    try {
        Common.initLiveStreamDBHandler(context?.applicationContext)
        Common.sourceRefEPG = sourceRef
    } catch (ex: Exception) {
    }
    try {
        if (Common.globalScopeJob == null || Common.globalScopeJob?.isActive != true) {
            return
        }
        // For any source other than "0", the source's existing EPG rows are emptied before the
        // fetch.
        if (sourceRef != "0") {
            Common.repo?.makeEmptyEPGWithSourceRef(sourceRef)
        }
        helper.element = XMLHelper()
        if (helper.element != null) helper.element!!.get(context!!)

        postValueArrayList.element = helper.element?.postsList as ArrayList<Any>?
        if (postValueArrayList.element == null || postValueArrayList.element!!.isEmpty() || postValueArrayList.element!!.size <= 0) {
            try {
                val count = Common.repo?.getEPGCountWithSourceRef(sourceRef)
                // Example: an empty fetch with 0 stored rows marks the import failed, while one
                // with 120 stored rows marks the source downloaded.
                if (count == 0) {
                    isCompleted.element = false
                } else {
                    Common.repo?.updateImportStatus(
                        "epg", AppConst.DOWNLOADED_STATUS, sourceRef
                    )
                    isCompleted.element = true
                }
            } catch (e: Exception) {
                isCompleted.element = false
            }
        } else {
            isCompleted.element = true
        }
        if (isCompleted.element) {
            // Only a completed run clears XML_Process_running.
            AppConst.XML_Process_running = false
        } else {
            try {
                Common.repo?.updateImportStatus("epg", AppConst.FAILED_STATUS, sourceRef)
            } catch (e: Exception) {
                // Ignore exception
            }
            return
        }
        // A completed but empty fetch stops here, already marked downloaded.
        if (postValueArrayList.element == null || postValueArrayList.element!!.isEmpty() || postValueArrayList.element!!.size <= 0) {
            return
        }
        try {
            Common.repo?.addEPGTesting2(postValueArrayList.element as ArrayList<XMLTVProgrammePojo>?)
            // The shared list is cleared after saving, so the caller's holder ends up empty.
            postValueArrayList.element?.clear()
            Common.repo?.updateImportStatus("epg", AppConst.DOWNLOADED_STATUS, sourceRef)
            SmartersLog.e("dashboard", "epg downloaded successfully")
        } catch (e: Exception) {
            try {
                // A save failure marks the source NOT_DOWNLOADED rather than FAILED.
                Common.repo?.updateImportStatus("epg", AppConst.NOT_DOWNLOADED_STATUS, sourceRef)
            } catch (ex: Exception) {
            }
        }
    } catch (ex2: CancellationException) {
        try {
            Common.repo?.updateImportStatus("epg", AppConst.FAILED_STATUS, sourceRef)
        } catch (e: Exception) {
            // Ignore exception
        }
    } catch (ex3: Exception) {
        try {
            Common.repo?.updateImportStatus("epg", AppConst.FAILED_STATUS, sourceRef)
        } catch (e: Exception) {
            // Ignore exception
        }
    }
}
