// A stand-in for the OpenVPN engine's config parser: reads the directives the profile checks (remote, proto, port, auth-user-pass, the key).
package de.blinkt.openvpn.core;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import de.blinkt.openvpn.VpnProfile;

public class ConfigParser {
    private final List<String[]> remotes = new ArrayList<>();
    private String name, proto = "udp", port = "1194";
    private boolean authUserPass, keyEncrypted;

    public void parseConfig(Reader reader, String filePath, String fileName, Context context) throws IOException {
        name = fileName != null && fileName.endsWith(".ovpn") ? fileName.substring(0, fileName.length() - 5) : fileName;
        BufferedReader in = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
        String line, block = null;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (block != null) {
                if (line.equals("</" + block + ">")) block = null;
                else if (block.equals("key") && line.contains("ENCRYPTED")) keyEncrypted = true;
                continue;
            }
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) continue;
            if (line.startsWith("<") && line.endsWith(">")) {
                block = line.substring(1, line.length() - 1);
                continue;
            }
            String[] args = line.split("\\s+");
            switch (args[0]) {
                case "remote":
                    remotes.add(args);
                    break;
                case "proto":
                    if (args.length > 1) proto = args[1];
                    break;
                case "port":
                    if (args.length > 1) port = args[1];
                    break;
                case "auth-user-pass":
                    authUserPass = true;
                    break;
                case "askpass":
                    keyEncrypted = true;
                    break;
                // Every directive but these five is dropped here, whereas the OpenVPN app's parser
                // reads the full option set into the profile.
                default:
            }
        }
        if (block != null) throw new IOException("Unclosed <" + block + "> in " + filePath);
    }

    public VpnProfile convertProfile() {
        VpnProfile p = new VpnProfile();
        p.mName = name;
        for (String[] r : remotes) {
            if (r.length > 1) p.remotes.add(r[1] + " " + (r.length > 2 ? r[2] : port) + " " + (r.length > 3 ? r[3] : proto));
        }
        p.authUserPass = authUserPass;
        p.keyEncrypted = keyEncrypted;
        return p;
    }
}
