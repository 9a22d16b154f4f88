// A stand-in for the OpenVPN engine's status service: keeps the passwords that clients hand it for a profile.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class OpenVPNStatusService extends Service {
    /** Passwords by "uuid:type" (2: private key, 3: authentication). */
    static final Map<String, String> cachedPasswords = new HashMap<>();

    private final IServiceStatus.Stub binder = new IServiceStatus.Stub() {
        @Override
        public void setCachedPassword(String uuid, int type, String password) {
            synchronized (cachedPasswords) {
                cachedPasswords.put(uuid + ":" + type, password);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
