/*
 * Holds one import record; the empty constructor sets idAuto to 0 and each text field to empty.
 */
package com.rennovo.sonicsmarterstvboxapp.model

data class ImportStatusModel(
    var idAuto: Int?,
    var type: String?,
    var status: String?,
    var date: String?,
    var time: String?,
    var sourceRef : String?

) {
    constructor() : this(0, "", "", "", "","")
}
