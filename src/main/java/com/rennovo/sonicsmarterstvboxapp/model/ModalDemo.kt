/*
 * Groups an index and category name with a list of SimplePoster items, all nullable.
 */
package com.rennovo.sonicsmarterstvboxapp.model

data class ModalDemo(
    var index: Int?,
    var categoryName: String?,
    var postersMainArray: ArrayList<SimplePoster>?,
)
