package com.rennovo.sonicsmarterstvboxapp.model

data class ThemeModel(var themeName: String?, var themeColor: String?)
