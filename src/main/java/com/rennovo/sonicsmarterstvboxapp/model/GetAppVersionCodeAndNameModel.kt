/*
 * Holds a version name and code, defaulting to empty text and zero.
 */
package com.rennovo.sonicsmarterstvboxapp.model

data class GetAppVersionCodeAndNameModel(
    var versionName: String = "",
    var versionCode: Int = 0

)
