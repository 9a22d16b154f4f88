/*
 * Holds one saved login entry: name, credentials, two portal strings, type fields, sign-in method,
 * and icon and picture text.
 */
package com.rennovo.sonicsmarterstvboxapp.model

/**
 * Every field defaults to an empty string, but only playlistIcon and activationCode are non-null,
 * so callers must pass real text for those two.
 */
data class MultiUserDBModel (   var name: String? = "",
                                var username: String? = "",
                                var password: String? = "",
                                var magportal: String? ="",
                                var type: String? = "",
                                var m3uType: String? = "",
                                var magportal2: String? = "",
                                var loggedInUsing: String? ="",
                                var playlistIcon: String = "",
                                var activationCode: String = ""
                                , var playlistPicture: String? ="")
