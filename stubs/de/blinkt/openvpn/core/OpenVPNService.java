// A stand-in for the OpenVPN engine's VPN service: takes start and stop requests and reports the states; it has no tunnel engine.
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.IBinder;

import de.blinkt.openvpn.VpnProfile;

public class OpenVPNService extends VpnService {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    public static final String DISCONNECT_VPN = "de.blinkt.openvpn.DISCONNECT_VPN";
    static final String EXTRA_PROFILE_UUID = "de.blinkt.openvpn.profileUUID";

    private final IOpenVPNServiceInternal.Stub binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return stop();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return intent != null && START_SERVICE.equals(intent.getAction()) ? binder : super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && DISCONNECT_VPN.equals(intent.getAction())) {
            stop();
        } else if (intent != null && intent.hasExtra(EXTRA_PROFILE_UUID)) {
            VpnProfile profile = ProfileManager.get(this, intent.getStringExtra(EXTRA_PROFILE_UUID));
            String name = profile == null ? "?" : profile.getName();
            VpnStatus.updateStateString("VPN_GENERATE_CONFIG", name, string("building_configration"), ConnectionStatus.LEVEL_START);
            // Without an OpenVPN engine no tunnel is built, so the connection ends here.
            VpnStatus.updateStateString("NOPROCESS", "No OpenVPN engine in this build", string("state_noprocess"), ConnectionStatus.LEVEL_NOTCONNECTED);
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    private int string(String name) {
        return getResources().getIdentifier(name, "string", getPackageName());
    }

    /**
     * The engine's stopVPN asks its management interface to stop; this reports not-connected only
     * if VpnStatus shows an active VPN, then stops the service either way.
     */
    private boolean stop() {
        boolean wasActive = VpnStatus.isVPNActive();
        if (wasActive) VpnStatus.updateStateString("NOPROCESS", "", string("state_noprocess"), ConnectionStatus.LEVEL_NOTCONNECTED);
        stopSelf();
        return wasActive;
    }
}
