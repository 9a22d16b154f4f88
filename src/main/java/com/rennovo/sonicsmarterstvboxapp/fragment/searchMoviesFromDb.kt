/*
 * Turns stream rows that match a search term into SearchMoviesSeriesModelClass items and sorts
 * them by stream type into the fragment's live or movie result lists. Rows of any other type are
 * mapped and then dropped. Any exception ends the loop silently, keeping the items already added.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.model.SearchMoviesSeriesModelClass
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

suspend fun MasterSearchFragment.searchMoviesFromDb(it: String) {
    try {
        // With no repo the search yields an empty list, so nothing is added.
        val searchRecords = Common.repo?.getSearchRecords(it) ?: ArrayList()
        searchRecords.forEach { liveStreamsDBModel ->
            val smsmc = SearchMoviesSeriesModelClass()

            smsmc.cover = liveStreamsDBModel.streamIcon
            smsmc.name = liveStreamsDBModel.name
            smsmc.streamID = liveStreamsDBModel.streamId
            smsmc.customSid = liveStreamsDBModel.customSid
            smsmc.containerExtension = liveStreamsDBModel.contaiinerExtension
            smsmc.categoryID = liveStreamsDBModel.categoryId
            // A null num throws here; the catch then ends the whole search, leaving only the rows
            // handled before it.
            smsmc.num = Common.parseIntZero(liveStreamsDBModel.num!!)
            smsmc.tsLink = liveStreamsDBModel.tsLink
            smsmc.m3u8Link = liveStreamsDBModel.m3u8Link
            val links = liveStreamsDBModel.links ?: ""
            // For the OneStream API type, the links value is used as both url and links, and a
            // null becomes an empty string. For other types the row's url is copied and links
            // keeps the model's default.
            if (currentAppType == AppConst.TYPE_ONESTREAM_API) {
                smsmc.url = links
                smsmc.links = links
            } else {
                smsmc.url = liveStreamsDBModel.url
            }

            smsmc.rating = liveStreamsDBModel.ratingFromTen
            smsmc.type = liveStreamsDBModel.streamType
            smsmc.isAdult = liveStreamsDBModel.isAdult
            smsmc.tmdbID = liveStreamsDBModel.tmdbID
            smsmc.genre = liveStreamsDBModel.genre

            // Only live, created_live and radio rows need an EPG channel id; a null id leaves the
            // model's default value.
            if (liveStreamsDBModel.streamType == "live" || liveStreamsDBModel.streamType == "created_live" || liveStreamsDBModel.streamType == "radio") {
                liveStreamsDBModel.epgChannelId?.let { epgId -> smsmc.epgChannelID = epgId }
                liveSearchResults.add(smsmc)
            } else if (liveStreamsDBModel.streamType == "movie" || liveStreamsDBModel.streamType == "movies" || liveStreamsDBModel.streamType == "vod") {
                movieSearchResults.add(smsmc)
            }
        }
    } catch (e: Exception) {
    }
}
