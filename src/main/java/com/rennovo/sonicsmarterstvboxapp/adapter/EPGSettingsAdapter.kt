package com.rennovo.sonicsmarterstvboxapp.adapter

import android.content.Context
import com.rennovo.sonicsmarterstvboxapp.fragment.EPGDaysFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.EPGSourceFragment
import com.rennovo.sonicsmarterstvboxapp.fragment.EPGTimelineFragment
import com.rennovo.sonicsmarterstvboxapp.model.SettingsSubOptionsModel

/** The EPG settings list (source, days, timeline), shown like the general settings list. */
class EPGSettingsAdapter(context: Context, itemsList: ArrayList<SettingsSubOptionsModel>?) : GeneralSettingsAdapter(
    context, itemsList, mapOf(
        "fragment_epg_source" to { EPGSourceFragment() },
        "fragment_epg_days" to { EPGDaysFragment() },
        "fragment_epg_timeline" to { EPGTimelineFragment() }
    )
)
