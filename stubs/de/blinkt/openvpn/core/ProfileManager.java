// A stand-in for the OpenVPN engine's profile store: profiles kept in memory and saved as files with a list in preferences.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import de.blinkt.openvpn.VpnProfile;

public class ProfileManager {
    private static final String PREFS = "VPNList", LIST = "vpnlist", LAST_CONNECTED = "lastConnectedProfile";
    private static ProfileManager instance;
    private static VpnProfile lastConnectedVpn;
    public static Context appContext;
    public static VpnProfile tmpprofile;
    private final Map<String, VpnProfile> profiles = new LinkedHashMap<>();

    public static synchronized ProfileManager getInstance(Context c) {
        if (instance == null) {
            appContext = c.getApplicationContext();
            instance = new ProfileManager();
            for (String uuid : prefs(c).getStringSet(LIST, new HashSet<>())) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(c, uuid)))) {
                    VpnProfile p = (VpnProfile) in.readObject();
                    instance.profiles.put(p.getUUIDString(), p);
                } catch (Exception e) {
                    VpnStatus.logException("Loading profile " + uuid, e);
                }
            }
        }
        return instance;
    }

    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static File file(Context c, String uuid) {
        return new File(c.getFilesDir(), uuid + ".vp");
    }

    public static VpnProfile get(Context c, String uuid) {
        if (tmpprofile != null && tmpprofile.getUUIDString().equals(uuid)) return tmpprofile;
        return getInstance(c).profiles.get(uuid);
    }

    /** The profile launched last, kept after it disconnects. */
    public static VpnProfile getLastConnectedVpn() {
        return lastConnectedVpn;
    }

    /** The profile that is marked connected, or null once it was marked disconnected. */
    public static VpnProfile getLastConnectedProfile(Context c) {
        String uuid = Preferences.getDefaultSharedPreferences(c).getString(LAST_CONNECTED, null);
        return uuid == null ? null : get(c, uuid);
    }

    static void setConnectedVpnProfile(Context c, VpnProfile profile) {
        lastConnectedVpn = profile;
        Preferences.getDefaultSharedPreferences(c).edit().putString(LAST_CONNECTED, profile.getUUIDString()).apply();
    }

    public static void setConntectedVpnProfileDisconnected(Context c) {
        Preferences.getDefaultSharedPreferences(c).edit().remove(LAST_CONNECTED).apply();
    }

    public static void updateLRU(Context c, VpnProfile profile) {
        profile.mLastUsed = System.currentTimeMillis();
        // The engine saves every profile except tmpprofile here; this saves only profiles already
        // in the map, so others keep the new time in memory only.
        if (getInstance(c).profiles.containsKey(profile.getUUIDString())) instance.saveProfile(c, profile);
    }

    public Collection<VpnProfile> getProfiles() {
        return profiles.values();
    }

    public VpnProfile getProfileByName(String name) {
        for (VpnProfile p : profiles.values()) {
            if (p.getName() != null && p.getName().equals(name)) return p;
        }
        return null;
    }

    public void addProfile(VpnProfile profile) {
        profiles.put(profile.getUUIDString(), profile);
    }

    public void saveProfile(Context c, VpnProfile profile) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(c, profile.getUUIDString())))) {
            out.writeObject(profile);
        } catch (Exception e) {
            VpnStatus.logException("Saving profile " + profile.getName(), e);
        }
    }

    public void saveProfileList(Context c) {
        prefs(c).edit().putStringSet(LIST, new HashSet<>(profiles.keySet())).apply();
    }

    /**
     * The engine's removeProfile takes the profile and also clears lastConnectedVpn when it is the
     * one removed; this takes a uuid and leaves lastConnectedVpn set.
     */
    public void removeProfile(String uuid) {
        if (profiles.remove(uuid) == null) return;
        file(appContext, uuid).delete();
        saveProfileList(appContext);
    }
}
