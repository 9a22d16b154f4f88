package com.rennovo.sonicsmarterstvboxapp.model

data class SettingsModel(var settingsName: String?, var settingsIcons: Int, var fragmentNames: String?)
