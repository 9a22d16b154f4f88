package com.rennovo.sonicsmarterstvboxapp.model

import com.rennovo.sonicsmarterstvboxapp.vpn.modelclassess.ServerListModel

/** Keeps the VPN profile being connected so the screen can pick it up again after a restart. */
object VPNSingleton {
    var profileData: ServerListModel? = null
}
