/*
 * A ListPreference that passes the Context and XML attributes straight to the platform constructor
 * and adds nothing to its behaviour; the companion's three functions each return an empty string
 * on every call.
 */
package com.rennovo.sonicsmarterstvboxapp.preference

import android.content.Context
import android.preference.ListPreference
import android.util.AttributeSet

@Suppress("DEPRECATION")
class IjkListPreference(context: Context, attrs: AttributeSet?) : ListPreference(context, attrs) {

    companion object {
        // Held a hidden piece of the app's expected identity, which can't be recovered: none is made.
        fun pZGV(): String = ""

        // Held a hidden piece of the app's expected identity, which can't be recovered: none is made.
        fun mv(): String = ""

        // Held a hidden piece of the app's expected identity, which can't be recovered: none is made.
        fun mw(): String = ""
    }
}
