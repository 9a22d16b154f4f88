// A stand-in for the OpenVPN engine's status hub: the last state and level, the connected profile, a log, and the listeners told of changes.
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class VpnStatus {
    private static final String TAG = "VpnStatus";
    private static final List<StateListener> stateListeners = new ArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new ArrayList<>();
    private static final List<String> log = new ArrayList<>();
    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static String lastConnectedVPNProfile;

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent);

        void setConnectedVPN(String uuid);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    /** True from a start until the tunnel is down again or waits for the user. */
    public static synchronized boolean isVPNActive() {
        return lastLevel != ConnectionStatus.LEVEL_NOTCONNECTED && lastLevel != ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT;
    }

    public static synchronized String getLastConnectedVPNProfile() {
        return lastConnectedVPNProfile;
    }

    public static void setConnectedVPNProfile(String uuid) {
        List<StateListener> listeners;
        synchronized (VpnStatus.class) {
            lastConnectedVPNProfile = uuid;
            listeners = new ArrayList<>(stateListeners);
        }
        for (StateListener l : listeners) l.setConnectedVPN(uuid);
    }

    public static void updateStateString(String state, String msg, int resId, ConnectionStatus level) {
        List<StateListener> listeners;
        synchronized (VpnStatus.class) {
            lastLevel = level;
            log.add(state + " " + msg);
            listeners = new ArrayList<>(stateListeners);
        }
        for (StateListener l : listeners) l.updateState(state, msg, resId, level, null);
    }

    public static synchronized void clearLog() {
        log.clear();
    }

    public static synchronized void logError(int resId) {
        log.add("error: string resource " + resId);
        Log.e(TAG, "error: string resource " + resId);
    }

    public static void logException(Exception e) {
        logException("", e);
    }

    public static synchronized void logException(String context, Exception e) {
        log.add(context + ": " + e);
        Log.e(TAG, context, e);
    }

    /**
     * Unlike the OpenVPN engine, a newly added listener is not told the current state here; it
     * hears only later changes.
     */
    public static synchronized void addStateListener(StateListener l) {
        if (!stateListeners.contains(l)) stateListeners.add(l);
    }

    public static synchronized void removeStateListener(StateListener l) {
        stateListeners.remove(l);
    }

    /**
     * Listeners added here never hear a byte count, as nothing in this stub calls updateByteCount;
     * the OpenVPN engine sends the last count at once.
     */
    public static synchronized void addByteCountListener(ByteCountListener l) {
        byteCountListeners.add(l);
    }

    public static synchronized void removeByteCountListener(ByteCountListener l) {
        byteCountListeners.remove(l);
    }
}
