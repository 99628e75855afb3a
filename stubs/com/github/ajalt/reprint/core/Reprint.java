// Stand-in for Reprint (com.github.ajalt.reprint:core), which no registry serves: the fingerprint
// sensor reached through the platform's FingerprintManager (on the JVM host, Robolectric's shadow
// of it), with only the members the app calls.
package com.github.ajalt.reprint.core;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

@SuppressWarnings("deprecation")
public final class Reprint {
    private static FingerprintManager manager;
    private static CancellationSignal cancellation;

    private Reprint() {
    }

    public static void initialize(Context context) {
        manager = (FingerprintManager) context.getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public static boolean isHardwarePresent() {
        return manager != null && manager.isHardwareDetected();
    }

    public static boolean hasFingerprintRegistered() {
        return isHardwarePresent() && manager.hasEnrolledFingerprints();
    }

    /** Listens on the sensor until a result; a failure the predicate accepts starts it again. */
    public static void authenticate(final AuthenticationListener listener, final RestartPredicate restartPredicate) {
        if (!hasFingerprintRegistered()) {
            listener.onFailure(AuthenticationFailureReason.NO_FINGERPRINTS_REGISTERED, true, null, 0, 0);
            return;
        }
        final CancellationSignal signal = new CancellationSignal();
        cancellation = signal;
        manager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            private int restarts;

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // The module tag is always 0 in this stub, unlike Reprint, which passes the tag of
                // the module that read the sensor, so callers here cannot tell modules apart.
                listener.onSuccess(0);
            }

            @Override
            public void onAuthenticationFailed() {
                listener.onFailure(AuthenticationFailureReason.AUTHENTICATION_FAILED, false, "Fingerprint not recognized", 0, 0);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (signal.isCanceled()) {
                    return;
                }
                AuthenticationFailureReason reason = errorCode == FingerprintManager.FINGERPRINT_ERROR_TIMEOUT
                        ? AuthenticationFailureReason.TIMEOUT
                        : errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                        ? AuthenticationFailureReason.LOCKED_OUT : AuthenticationFailureReason.UNKNOWN;
                if (restartPredicate != null && restartPredicate.invoke(reason, restarts++)) {
                    authenticate(listener, restartPredicate);
                } else {
                    listener.onFailure(reason, true, errString, 0, errorCode);
                }
            }
        }, new Handler(Looper.getMainLooper()));
    }

    public static void cancelAuthentication() {
        if (cancellation != null) {
            cancellation.cancel();
            cancellation = null;
        }
    }
}
