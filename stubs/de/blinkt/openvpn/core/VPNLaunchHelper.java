// A stand-in for the OpenVPN engine's launcher: marks the profile connected and starts OpenVPNService for it.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.VpnProfile;

public class VPNLaunchHelper {
    /**
     * Ignores startReason and replaceRunning, which the OpenVPN engine passes on when it starts
     * the service.
     */
    public static void startOpenVpn(VpnProfile profile, Context context, String startReason, boolean replaceRunning) {
        ProfileManager.setConnectedVpnProfile(context, profile);
        VpnStatus.setConnectedVPNProfile(profile.getUUIDString());
        Intent start = new Intent(context, OpenVPNService.class).putExtra(OpenVPNService.EXTRA_PROFILE_UUID, profile.getUUIDString());
        context.startService(start);
    }
}
