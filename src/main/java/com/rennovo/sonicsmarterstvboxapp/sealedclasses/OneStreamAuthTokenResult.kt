/*
 * Outcomes of validating an auth token: success with a possibly null login response, failure with
 * a message resource id, or a multi-server failure with the server list and a message resource id.
 */
package com.rennovo.sonicsmarterstvboxapp.sealedclasses

import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallbackOneStreamAuthToken

sealed class OneStreamAuthTokenResult {
    data class validateOneStreamAuthTokenSuccess(val response: LoginCallbackOneStreamAuthToken?) : OneStreamAuthTokenResult()
    data class validateOneStreamAuthTokenFailed(val messageRes: Int) : OneStreamAuthTokenResult()
    data class magFailedToLoginMultiDNS(val serverList: ArrayList<String>?, val errorMessageRes: Int) : OneStreamAuthTokenResult()
}
