/*
 * Runs the list traversal on the main dispatcher, then relabels and re-enables the show/hide
 * button, redraws the current page and focuses the button.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DragAndDropActivity.refreshShowHideWork() {
    withContext(Dispatchers.Main) {
        traverseSyncWork()
    }
    setShowHideButtonText()
    binding?.btnShowHideAll?.isClickable = true
    notifyFullAdapterInCurrentPage()
    binding?.btnShowHideAll?.requestFocus()
}
