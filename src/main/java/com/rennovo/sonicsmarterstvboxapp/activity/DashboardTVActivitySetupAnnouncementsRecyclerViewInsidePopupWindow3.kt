/*
 * Listens for finished layout passes of a DpadRecyclerView and does nothing with them.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class DashboardTVActivitySetupAnnouncementsRecyclerViewInsidePopupWindow3 :
    DpadRecyclerView.OnLayoutCompletedListener {
    override fun onLayoutCompleted(state: RecyclerView.State) {

    }
}
