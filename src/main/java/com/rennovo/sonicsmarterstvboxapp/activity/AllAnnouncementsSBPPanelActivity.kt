/*
 * Keeps one AnnouncementsAdapter for the activity's whole life and re-syncs it with the stored
 * announcements on every resume and every panel push. refresh notifies the adapter, then switches
 * between the empty message and the list according to Common.getAnnouncementsList.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.os.Bundle
import android.view.View
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.AnnouncementsAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.GetAnnouncementsSBPPanelCallback
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

/**
 * Every announcement the panel has published (the stored list), newest refresh included; an item
 * opens AnnouncementAlertActivity. The list is read again on each return and when BaseActivity
 * receives new announcements from the panel.
 */
class AllAnnouncementsSBPPanelActivity : BaseActivity() {

    private var adapter: AnnouncementsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_announcements_sbppanel)
        adapter = AnnouncementsAdapter(this, "all")
        findViewById<DpadRecyclerView>(R.id.rv_announcements)?.adapter = adapter
        findViewById<View>(R.id.btn_back)?.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Resuming covers the return from AnnouncementAlertActivity, which may have marked an item
        // seen.
        refresh()
    }

    fun newAnnouncementsReceivedFromPanel(list: ArrayList<GetAnnouncementsSBPPanelCallback.GetAnnouncementsSBPPanelPojo?>?) {
        refresh()
    }

    /**
     * With an empty stored list the recycler is hidden and the message shown; otherwise it is the
     * other way round.
     */
    private fun refresh() {
        adapter?.notifyDataSetChanged()
        val empty = Common.getAnnouncementsList(this).isEmpty()
        findViewById<View>(R.id.empty_announcements)?.visibility = if (empty) View.VISIBLE else View.GONE
        findViewById<View>(R.id.rv_announcements)?.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
