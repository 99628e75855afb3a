/*
 * Memoizes the root check in a static field, so only the first isRooted call across all instances
 * runs the real probes.
 */
package com.payu.android.sdk.internal;

public final class CachedRootDetector extends RootDetector {
    public static Boolean cachedResult = null;

    @Override
    public boolean isRooted() {
        if (cachedResult == null) {
            cachedResult = super.isRooted();
        }
        return cachedResult;
    }
}
