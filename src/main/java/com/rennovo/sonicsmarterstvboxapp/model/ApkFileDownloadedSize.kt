/*
 * Mutable holder that pairs an integer progress value with its text form.
 */
package com.rennovo.sonicsmarterstvboxapp.model

data class ApkFileDownloadedSize(var progress : Int,var fileProgressFull : String)
