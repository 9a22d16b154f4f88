package com.rennovo.sonicsmarterstvboxapp.model

data class SettingsSubOptionsModel(
    var settingsName: String?,
    var settingsIcons: Int,
    var fragmentNames: String?,
    var settingsExtraInfo: String?
)
