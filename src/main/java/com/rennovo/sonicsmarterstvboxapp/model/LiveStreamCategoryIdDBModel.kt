/*
 * Holds one live-stream category row; Serializable so it can travel as one Java-serialized object.
 */
package com.rennovo.sonicsmarterstvboxapp.model

import java.io.Serializable

data class LiveStreamCategoryIdDBModel(
    var id: Int?,
    var liveStreamCategoryID: String?,
    var liveStreamCategoryName: String?,
    var liveStreamCounter: Int?,
    var parentId: Int?,
    var currentIndexPosition: Int?,
    var sortingPos: Int?,
    var customType: String?,


    ) : Serializable {



    /**
     * Numbers default to 0, text fields to empty strings.
     */
    constructor(): this (0,
        "",
        "",
        0,
        0,
        0,
        0,"")
}
