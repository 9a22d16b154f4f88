/*
 * Starts authorizing one saved playlist. When AppConst.HARDCODED is set, it validates the playlist
 * directly through the view model, choosing the check by login type. Otherwise it first fetches
 * the DNS from the panel for this device.
 */
package com.rennovo.sonicsmarterstvboxapp.viewmodel

import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst

class AuthorizePlaylistAction(private val playlist: MultiUserDBModel, private val viewModel: MultiUserViewModel, private val deviceUUID: String?) {
    suspend fun run() {
        if(AppConst.HARDCODED) {
            // In the hardcoded branch, a login type matching neither constant leads to no call at
            // all.
            if(playlist.loggedInUsing == AppConst.TYPE_ONESTREAM_API) {
                viewModel.validateOneStreamAuthToken(playlist,false, arrayListOf())
            }else if(playlist.loggedInUsing == AppConst.TYPE_API) {
                viewModel.validateXtreamLoginPlaylist(playlist.loggedInUsing ?: "",
                    "multi-user",
                    playlist
                )
            }
        }else{
            viewModel.fetchDNSFromSBPPanel(deviceUUID, playlist)
        }
    }
}
