/*
 * Abstract base with only a no-argument constructor and no state.
 */
package com.rennovo.sonicsmarterstvboxapp.vpn.activities;

public abstract class VpnActivityBase {

    public VpnActivityBase() {
        super();
    }
}
