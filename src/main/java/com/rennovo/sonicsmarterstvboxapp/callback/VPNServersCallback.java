package com.rennovo.sonicsmarterstvboxapp.callback;

/** Panel reply with the VPN servers; its callers read no field of it. */
public final class VPNServersCallback {
}
