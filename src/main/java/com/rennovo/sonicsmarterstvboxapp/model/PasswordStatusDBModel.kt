package com.rennovo.sonicsmarterstvboxapp.model

data class PasswordStatusDBModel(
    var id: Int? = 0,
    var passwordStatusCategoryId: String? = "",
    var passwordStatusUserDetail: String? = "",
    var passwordStatus: String? = "",
    var userID: Int? = 0
)
