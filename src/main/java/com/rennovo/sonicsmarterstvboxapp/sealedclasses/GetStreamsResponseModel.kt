/*
 * Reports a message and whether streams were saved to the database. The live, movies and series
 * empty flags default to true.
 */
package com.rennovo.sonicsmarterstvboxapp.sealedclasses

sealed class GetStreamsResponseModel {
    data class onStreamsResponseSavedToDB(
        val message: String,
        val isStreamSavedToDB: Boolean,
        val emptyLive: Boolean = true,
        val emptyMovies: Boolean = true,
        val emptySeries: Boolean = true
    ): GetStreamsResponseModel()
}
