package com.rennovo.sonicsmarterstvboxapp.model

data class ExternalPlayerModelClass(var id: Int? = 0, var appName: String? = "", var packageName: String? = "")
