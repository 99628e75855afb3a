/*
 * Implements the keystore client over Binder IPC. connect reflectively asks
 * android.os.ServiceManager for the service named android.security.keystore and wraps the returned
 * binder in a KeyStoreService proxy. Each operation is a single proxy call, and a reply of 1
 * counts as success. Remote failures become false for lock, unlock and put and null for get, but
 * getState throws an AssertionError, which callers may need to catch.
 */
package com.payu.android.sdk.internal;

import android.os.IBinder;
import android.os.RemoteException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ServiceManagerKeystore extends KeystoreClient {

    /**
     * Success reply, which getState also reads as the unlocked state code.
     */
    private static final int NO_ERROR = 1;

    public final KeyStoreService service;

    public int state = NO_ERROR;

    public ServiceManagerKeystore(final KeyStoreService service) {
        this.service = service;
    }

    @Override
    public final boolean unlock(final String merchantCode) {
        boolean r;
        r = unlockKey(
                merchantCode, -1);
        return r;
    }

    /**
     * Backs unlock: calls getKeyUid with the name and -1; any reply other than 1, or a
     * RemoteException, gives false.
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
    public final boolean lock(final String merchantCode) {
        boolean r;
        r = lockKey(
                merchantCode, -1);
        return r;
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
     * Backs put: insert receives the name, the bytes, -1 and 1, and the result is true only for a
     * reply of 1.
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

        // Maps 1, 2 and 3 to unlocked, locked and uninitialized; an unknown code such as 4 throws
        // an AssertionError.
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
        // A failed remote call yields null.
        try {
            return service.get(key);
        } catch (RemoteException e) {
            return null;
        }
    }

    /**
     * ServiceManager is not part of the public SDK, so it is reached by reflection. Each checked
     * reflection failure is rethrown as a RuntimeException.
     */
    public static ServiceManagerKeystore connect() {
        try {
            final Class<?> serviceManager = Class
                    .forName("android.os.ServiceManager");
            final Method getService = serviceManager.getMethod("getService",
                    String.class);
            final Object service = getService.invoke(null, "android.security.keystore");
            final KeyStoreService keyStoreService = KeyStoreService.Stub
                    .asInterface((IBinder) service);
            return new ServiceManagerKeystore(keyStoreService);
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
}
