/*
 * Talks to the platform keystore service over Binder, through a proxy that connect obtains with a
 * reflective ServiceManager lookup. Each operation makes one proxy call and counts a reply of 1 as
 * success. If the remote call throws, lock, unlock and put return false and get returns null,
 * while getState throws an AssertionError. The constructor only stores the proxy it is given, so
 * connect is the way to reach the real service.
 */
package com.payu.android.sdk.internal;

import android.os.IBinder;
import android.os.RemoteException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BinderKeystore extends KeystoreClient {

    /**
     * Reply code for success; getState also reads it as the unlocked state.
     */
    private static final int NO_ERROR = 1;

    public final KeyStoreService service;

    public int state = NO_ERROR;

    public BinderKeystore(final KeyStoreService service) {
        this.service = service;
    }

    /**
     * Backs unlock: true only when getKeyUid for the name, called with -1, replies 1.
     */
    private boolean unlockKey(final String name, final int uid) {
        try {
            return service.getKeyUid(name, -1) == NO_ERROR;
        } catch (RemoteException e) {
            //keystore not available or no response
        }
        return false;
    }

    @Override
    public final boolean lock(final String name) {
        return lockKey(name, -1);
    }

    /**
     * Backs lock in the same way, through getUidForKey.
     */
    private boolean lockKey(final String name, final int uid) {
        try {
            return service.getUidForKey(name, -1) == NO_ERROR;
        } catch (RemoteException e) {
            //keystore not available or no response
        }
        return false;
    }

    @Override
    public final boolean put(final String key, final byte[] value) {
        return putKey(key, value, -1, 1);
    }

    /**
     * Backs put: the service inserts the bytes under the name with -1 and 1, and put succeeds only
     * on a reply of 1.
     */
    private boolean putKey(final String name, final byte[] value,
                           final int uid, final int flags) {
        try {
            return service.insert(name, value, -1, 1) == NO_ERROR;
        } catch (RemoteException e) {
            //keystore not available or no response
        }
        return false;
    }

    @Override
    public final KeystoreState getState() {

        final int code;

        try {
            code = service.getVersion();
        } catch (RemoteException e) {
            throw new AssertionError(e);
        }

        // Codes 1, 2 and 3 mean unlocked, locked and uninitialized; any other code throws instead
        // of reporting a state.
        switch (code) {
            case NO_ERROR:
                return KeystoreState.UNLOCKED;
            case 2:
                return KeystoreState.LOCKED;
            case 3:
                return KeystoreState.UNINITIALIZED;
            default:
                throw new AssertionError(code);
        }
    }

    @Override
    public final byte[] get(String key) {
        // Returns the service's reply unchanged; a failed remote call yields null.
        try {
            return service.get(key);
        } catch (RemoteException e) {
            return null;
        }
    }

    public static BinderKeystore connect() {
        try {
            final Class<?> serviceManager = Class
                    .forName("android.os.ServiceManager");
            final Method getService = serviceManager.getMethod("getService",
                    String.class);
            // Each reflection failure below is rethrown unchecked, so callers of connect only have
            // to handle RuntimeException.
            final Object service = getService.invoke(null, "android.security.keystore");
            final KeyStoreService keyStoreService = KeyStoreService.Stub
                    .asInterface((IBinder) service);
            return new BinderKeystore(keyStoreService);
        } catch (final ClassNotFoundException e) {
            throw new RuntimeException(e);
        } catch (final NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (final IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (final IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (final InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final boolean unlock(String key) {
        boolean r;
        r = unlockKey(key, -1);

        return r;
    }
}
