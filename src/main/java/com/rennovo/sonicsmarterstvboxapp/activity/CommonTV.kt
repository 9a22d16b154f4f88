/*
 * Joins AppConst.SBP_PANEL_BASE_URL and the endpoint exactly as given, adding no separator, so the
 * endpoint must carry its own path start.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst

/**
 * Builds the addresses of the panel's endpoints that the TV screens call.
 */
class CommonTV(private val context: Context) {
    fun getCompleteAPI(endpoint: String): String = AppConst.SBP_PANEL_BASE_URL + endpoint
}
