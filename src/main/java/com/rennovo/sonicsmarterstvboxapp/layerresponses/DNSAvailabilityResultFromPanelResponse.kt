package com.rennovo.sonicsmarterstvboxapp.layerresponses

import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

sealed class DNSAvailabilityResultFromPanelResponse {
    data class OnDNSVerifiedFromPanelResponseSuccess(
        val currentAppType: String,
        val requestedFrom: String,
        val playlistModel: MultiUserDBModel
    ) : DNSAvailabilityResultFromPanelResponse()
    data class OnDNSVerifiedFromPanelResponseFailed(val messageRes: Int) : DNSAvailabilityResultFromPanelResponse()
}
