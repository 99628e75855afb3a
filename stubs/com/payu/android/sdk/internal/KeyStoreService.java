// Stand-in for the device keystore service (hidden platform API): see README, Stand-ins.
package com.payu.android.sdk.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The device's keystore service, which the platform hides from applications. The device is not
 * rebuilt: this answers as a keystore that holds no keys and stores none (locked).
 */
public interface KeyStoreService extends IInterface {
    int LOCKED = 2;
    int KEY_NOT_FOUND = 7;

    int getKeyUid(String name, int uid) throws RemoteException;

    int getUidForKey(String name, int uid) throws RemoteException;

    int insert(String name, byte[] value, int uid, int flags) throws RemoteException;

    int getVersion() throws RemoteException;

    byte[] get(String name) throws RemoteException;

    abstract class Stub {
        public static KeyStoreService asInterface(final IBinder binder) {
            return new KeyStoreService() {
                @Override
                public int getKeyUid(String name, int uid) {
                    return KEY_NOT_FOUND;
                }

                @Override
                public int getUidForKey(String name, int uid) {
                    return KEY_NOT_FOUND;
                }

                @Override
                public int insert(String name, byte[] value, int uid, int flags) {
                    return LOCKED;
                }

                @Override
                public int getVersion() {
                    return LOCKED;
                }

                @Override
                public byte[] get(String name) {
                    return null;
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
