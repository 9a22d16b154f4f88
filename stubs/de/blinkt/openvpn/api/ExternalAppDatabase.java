// A stand-in for the OpenVPN engine's list of apps allowed to control it, kept in preferences.
package de.blinkt.openvpn.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class ExternalAppDatabase {
    private static final String KEY = "allowed_apps";
    private final SharedPreferences prefs;

    public ExternalAppDatabase(Context c) {
        prefs = c.getSharedPreferences(c.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public void clearAllApiApps() {
        prefs.edit().remove(KEY).apply();
    }

    public void addApp(String packageName) {
        Set<String> apps = new HashSet<>(prefs.getStringSet(KEY, new HashSet<>()));
        apps.add(packageName);
        prefs.edit().putStringSet(KEY, apps).apply();
    }
}
