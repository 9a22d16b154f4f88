/*
 * Stores one password entry with its user ID and status; every field is nullable.
 */
package com.rennovo.sonicsmarterstvboxapp.model

data class PasswordDBModel(
    var id: Int? = 0,
    var userDetail: String? = "",
    var userPassword: String? = "",
    var userId: Int? =0,
    var passwordStatus: String? = ""
)
