package com.rennovo.sonicsmarterstvboxapp.layerresponses

sealed class DNSResponseFromSBPPanel {
    data class OnDNSReceivedFromPanelSuccess(val finalDNS: String) : DNSResponseFromSBPPanel()
    data class ONDNSResponseErrorFromPanel(val messageRes: Int) : DNSResponseFromSBPPanel()
}
