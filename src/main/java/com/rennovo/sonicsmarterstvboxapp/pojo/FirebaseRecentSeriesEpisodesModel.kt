/*
 * Holds one series episode's record for a recent-watch list: its IDs, season, thumbnail, name,
 * last-watched flag, elapsed time and total duration.
 */
package com.rennovo.sonicsmarterstvboxapp.pojo

data class FirebaseRecentSeriesEpisodesModel(
    var seriesID: String,
    var episodeID: String,
    var episodeElapsedTime: Long,
    var episodeTotalDuration: Long,
    var seasonNum: String,
    var episodeThumbnail: String,
    var isLastWatched: String,
    var episodeName: String
) {
    /**
     * With no arguments, the strings are set to "" and both times to 0, so a reflection-based
     * mapper can build the object and then fill the var properties.
     */
    constructor() : this(
        seriesID = "",
        episodeID = "",
        episodeElapsedTime = 0L,
        episodeTotalDuration = 0L,
        seasonNum = "",
        episodeThumbnail = "",
        isLastWatched = "",
        episodeName = ""
    )
}
