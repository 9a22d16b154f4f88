// A stand-in for the OpenVPN engine's profile: the settings its config parser read, and what they still need from the user.
package de.blinkt.openvpn;

import android.content.Context;
import android.text.TextUtils;

import de.blinkt.openvpn.core.ProfileManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VpnProfile implements Serializable {
    private static final long serialVersionUID = 1L;
    private final UUID uuid = UUID.randomUUID();
    public String mName;
    public String mUsername;
    public String mPassword;
    public String mProfileCreator;
    public String profileTypeSBPOrDevice;
    public long mLastUsed;
    /** Servers as "host port proto". */
    public final List<String> remotes = new ArrayList<>();
    public boolean authUserPass;
    public boolean keyEncrypted;

    public UUID getUUID() {
        return uuid;
    }

    public String getUUIDString() {
        return uuid.toString();
    }

    public String getName() {
        return mName;
    }

    static int string(Context c, String name) {
        return c.getResources().getIdentifier(name, "string", c.getPackageName());
    }

    /** The string id of what is wrong with the profile, or of no_error_found. */
    public int checkProfile(Context c) {
        // Only an empty server list is reported here, unlike the OpenVPN app's profile check,
        // which also tests keys, certificates and other settings.
        return string(c, remotes.isEmpty() ? "remote_no_server_selected" : "no_error_found");
    }

    /** 0 when nothing is missing; else the string id naming the password still needed. */
    public int needUserPWInput(String transientCertOrPkcs12Pw, String transientAuthPw) {
        Context c = ProfileManager.appContext;
        if (keyEncrypted && TextUtils.isEmpty(transientCertOrPkcs12Pw)) return string(c, "private_key_password");
        if (authUserPass && (TextUtils.isEmpty(mUsername) || TextUtils.isEmpty(mPassword) && TextUtils.isEmpty(transientAuthPw))) {
            return string(c, "password");
        }
        return 0;
    }
}
