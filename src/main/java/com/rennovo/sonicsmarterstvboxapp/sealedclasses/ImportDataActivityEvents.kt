/*
 * Defines the closed set of events for the data-import screen, each a value class carrying one
 * request's parameters, so a `when` over this type can be exhaustive without an else branch.
 */
package com.rennovo.sonicsmarterstvboxapp.sealedclasses

import com.rennovo.sonicsmarterstvboxapp.model.ImportStatusModel

import java.util.ArrayList

sealed class ImportDataActivityEvents {
    data class checkAndUpdateEPGSource(val userid : Int, val currentAPPType : String?,val urlEPG : String?,val username : String,val password : String,val oneStreamToken : String,val formattedURL: String,val playlistName: String?) : ImportDataActivityEvents()
    data class deleteCurrentPlaylistData(val userID : Int, val loginType : String,val updatedFrom : String) : ImportDataActivityEvents()
    data class getImportTableCount(val loginType: String) : ImportDataActivityEvents()
    /**
     * requestCategories, requestStreams and startMoviesInfoRequest have identical fields, so only
     * the subclass tells them apart.
     */
    data class requestCategories(val username: String, val password: String, val requestType: String,val oneStreamToken: String,val loginType : String,val userID : Int) : ImportDataActivityEvents()
    data class requestStreams(val username: String, val password: String, val requestType: String,val oneStreamToken: String,val loginType : String,val userID : Int) : ImportDataActivityEvents()
    data class startMoviesInfoRequest(val username: String, val password: String, val requestType: String,val oneStreamToken: String,val loginType : String,val userID : Int) : ImportDataActivityEvents()
    /**
     * Data-class equality compares the list's contents, so two events with equal lists are equal.
     */
    data class addImportList(val importStatusList: ArrayList<ImportStatusModel>, val type: String) : ImportDataActivityEvents()
    /**
     * Carries no payload; being a data object gives it a readable toString and type-based
     * equality.
     */
    data object onNothing:ImportDataActivityEvents()

}
