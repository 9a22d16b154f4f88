package com.rennovo.sonicsmarterstvboxapp.model

/** The programme rows of the guide: one class under two names. */
typealias EPGListModel = com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
