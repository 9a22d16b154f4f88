// A stand-in for the OpenVPN engine's status service interface, shaped as a binder interface for clients in this process.
package de.blinkt.openvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IServiceStatus extends IInterface {
    void setCachedPassword(String uuid, int type, String password) throws RemoteException;

    abstract class Stub extends Binder implements IServiceStatus {
        private static final String DESCRIPTOR = "de.blinkt.openvpn.core.IServiceStatus";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IServiceStatus asInterface(IBinder binder) {
            // A binder from another process gives null here, unlike an AIDL-generated stub, which
            // wraps it in a proxy that makes calls across processes.
            return binder == null ? null : (IServiceStatus) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
