/*
 * Holds one favourite entry; the empty constructor fills zeros and empty strings, never nulls.
 */
package com.rennovo.sonicsmarterstvboxapp.model

data class FavouriteM3UModel (
    private val id: Int?,
    private val url: String?,
    private val userID: Int?,
    private val name: String?,
    private val categoryID: String?,


){constructor(): this (0,"",0,"","")

}
