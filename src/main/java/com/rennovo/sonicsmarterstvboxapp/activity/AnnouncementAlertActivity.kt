/*
 * Fills three text views from the starting intent's extras, showing a missing extra as empty text.
 * The stored list is touched only when isSeen is exactly 0, and then only the matching entry
 * changes.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.utils.Common

/**
 * One announcement opened from the announcements list: title, date and full message. An unread one
 * is marked read in the stored list, so the dashboard badge counts it no more.
 */
class AnnouncementAlertActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_announcement_alert)
        findViewById<TextView>(R.id.announcement_title)?.text = intent.getStringExtra("title") ?: ""
        findViewById<TextView>(R.id.announcement_date)?.text = intent.getStringExtra("date") ?: ""
        findViewById<TextView>(R.id.announcement_message)?.text = intent.getStringExtra("description") ?: ""
        findViewById<View>(R.id.btn_close)?.setOnClickListener { finish() }
        // Close takes the focus once the window holds it (a request made before is refused).
        findViewById<View>(R.id.btn_close)?.let { close -> close.post { close.requestFocus() } }
        // Any other isSeen value, null included, leaves the stored list alone.
        if (intent.getStringExtra("isSeen") == "0") markAsSeen(intent.getStringExtra("announcementID"))
    }

    /**
     * No id or no matching entry returns without writing; otherwise the first entry with that id
     * gets seen 1 and the whole list, copied into a new ArrayList, is stored again.
     */
    private fun markAsSeen(announcementID: String?) {
        if (announcementID.isNullOrEmpty()) return
        val list = Common.getAnnouncementsList(this)
        val item = list.firstOrNull { it?.id == announcementID } ?: return
        item.seen = 1
        Common.setAnnouncementsList(this, ArrayList(list))
    }

    fun showShadowBehindDialog() {
        findViewById<View>(R.id.viewDialogShadow)?.visibility = View.VISIBLE
    }

    fun hideShadowBehindDialog() {
        findViewById<View>(R.id.viewDialogShadow)?.visibility = View.GONE
    }
}
