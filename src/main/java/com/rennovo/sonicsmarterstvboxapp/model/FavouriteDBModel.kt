/*
 * Nullable, mutable set of favourite fields; the no-argument constructor gives every field a
 * non-null default.
 */
package com.rennovo.sonicsmarterstvboxapp.model

data class FavouriteDBModel (
    var id : Int?,
    var streamID : String?,
    var type : String?,
    var categoryID : String?,
    var name : String?,
    var userID : Int?,
    var num : String?,
    var commaSeparatedStreamIDs : String?,
) {
    constructor():this(0,"","","","",0, "","")
}
