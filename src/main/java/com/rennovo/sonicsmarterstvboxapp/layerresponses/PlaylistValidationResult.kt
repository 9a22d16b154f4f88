/*
 * Closed set of outcomes that playlist validation reports; an exhaustive when over it must handle
 * each case, which variously carry an integer message ID, a URL list, an app type, a user ID or a
 * status string.
 */
package com.rennovo.sonicsmarterstvboxapp.layerresponses

import com.rennovo.sonicsmarterstvboxapp.model.PlaylistValidationSuccessParams
import java.util.ArrayList

sealed class PlaylistValidationResult {
    data class OnError(val messageRes: Int) : PlaylistValidationResult()
    data class OnPlaylistValidationSuccess(val playlistValidationSuccessParams: PlaylistValidationSuccessParams) : PlaylistValidationResult()
    data object FetchDNSFromPanel : PlaylistValidationResult()
    /**
     * Returns the list of URLs together with the message ID in a single result.
     */
    data class magFailedToLoginMultiDNS(val urlList : ArrayList<String>,val errorMessageRes : Int) : PlaylistValidationResult()
    data class SetCurrentAppType(val appType : String) : PlaylistValidationResult()
    data class SetUserID(val userID : Int) : PlaylistValidationResult()
    data class ShowPlaylistStatusExpiresStatus(val status : String) : PlaylistValidationResult()

}
