/*
 * Adds a play and stop switch to the leanback voice orb. It records the state in isPlaying and
 * turns the orb's listening look on or off to match.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.SpeechOrbView

/** Voice-search orb that shows whether speech is being listened to. */
class SpeechOrbViewCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SpeechOrbView(context, attrs, defStyleAttr) {
    var isPlaying = false
        private set

    fun play() {
        isPlaying = true
        showListening()
    }

    fun stop() {
        isPlaying = false
        showNotListening()
    }
}
