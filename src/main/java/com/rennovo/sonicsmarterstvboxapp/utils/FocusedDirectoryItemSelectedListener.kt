/*
 * Records the list row under focus in the dialog's currentlyFocusedPositionIndexInListView and
 * passes that index to the directory adapter, then redraws the list.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.view.View
import android.widget.AdapterView

class FocusedDirectoryItemSelectedListener(private val dialog: FilesChooserDialog) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (dialog.currentlyFocusedPositionIndexInListView != position) {
            dialog.currentlyFocusedPositionIndexInListView = position
        }
        // The adapter is updated and refreshed on every selection event, even when the index is
        // unchanged.
        dialog.adapter?.updateCurrentlyFocusedPosition(dialog.currentlyFocusedPositionIndexInListView)
        dialog.adapter?.notifyDataSetChanged()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
