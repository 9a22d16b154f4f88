/*
 * Two plain mutable properties, both null until assigned; nothing checks them.
 */
package com.rennovo.sonicsmarterstvboxapp.pojo

/** Login of one panel VPN server. */
class VPNCredentialsPojo {
    var username: String? = null
    var password: String? = null
}
