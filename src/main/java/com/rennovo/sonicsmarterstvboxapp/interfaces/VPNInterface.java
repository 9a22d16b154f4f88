/*
 * Receives the VPN server list response, which may be null, through one callback.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.rennovo.sonicsmarterstvboxapp.callback.VPNServersCallback;

import org.jetbrains.annotations.Nullable;

public interface VPNInterface extends BaseInterface {
    void vpnServersResponse(@Nullable VPNServersCallback response);
}
