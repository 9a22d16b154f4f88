/*
 * Mirrors the directory listener for adapterNew, the adapter that FileItemClickListener refills.
 * The index stored here is the one FileItemClickListener reads to take the title for a VPN import.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.view.View
import android.widget.AdapterView

class FocusedItemSelectedListener(private val dialog: FilesChooserDialog) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (dialog.currentlyFocusedPositionIndexInListView != position) {
            dialog.currentlyFocusedPositionIndexInListView = position
        }
        dialog.adapterNew?.updateCurrentlyFocusedPosition(dialog.currentlyFocusedPositionIndexInListView)
        dialog.adapterNew?.notifyDataSetChanged()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Only logs, so the last stored focus index stays in place.
        SmartersLog.e("loggg", "called onNothingSelected()")
    }
}
