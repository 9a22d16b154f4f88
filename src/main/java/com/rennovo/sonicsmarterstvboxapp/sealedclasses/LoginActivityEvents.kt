/*
 * Defines the closed set of login-screen events: data classes carry the playlist model their
 * handler needs, and data objects carry nothing. Because the class is sealed, a when over it can
 * be exhaustive without an else branch.
 */
package com.rennovo.sonicsmarterstvboxapp.sealedclasses

import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

sealed class LoginActivityEvents {

    data class ValidateLogin(val playlistModel: MultiUserDBModel) : LoginActivityEvents()
    data class ValidateOneStream(val playlistModel: MultiUserDBModel) : LoginActivityEvents()
    /**
     * Unlike the other events, this one also carries a raw URL string alongside the playlist
     * model.
     */
    data class StoreServerUrls(val urls: String, val playlistModel: MultiUserDBModel) :
        LoginActivityEvents()

    data class ActivateCode(val playlistModel: MultiUserDBModel) : LoginActivityEvents()
    data class RequestDNSFromSBPPanel(val playlistModel: MultiUserDBModel) :
        LoginActivityEvents()

    data object hideKeyboard : LoginActivityEvents()
    data object hideShowIconPressed : LoginActivityEvents()

    data object LaunchLoginWithMobileScreen : LoginActivityEvents()

    data object LaunchMultiUserScreen : LoginActivityEvents()

    data object LaunchVPNProfile : LoginActivityEvents()
}
