/*
 * Decides whether the device looks rooted by running three checks in order: the build tags, a
 * Superuser.apk file and a su binary located through a shell command. The two cheap checks come
 * first and return early, so the external process starts only when both of them fail.
 */
package com.payu.android.sdk.internal;

import android.os.Build;

import java.io.File;
import java.util.List;

public class RootDetector {
    public static final String TAG = "jp";

    public static boolean hasSuperuserApk() {
        try {
            // Any exception from the file check, such as a SecurityException, counts as not
            // rooted.
            return new File("/system/app/Superuser.apk").exists();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isRooted() {
        String buildTags = Build.TAGS;
        if ((buildTags != null && buildTags.contains("test-keys")) || hasSuperuserApk()) {
            return true;
        }
        // "which su" prints the binary's path only when it exists
        List<String> suLocation = new ShellRunner().runCommand(ShellRunner.Command.CHECK_SU_BINARY);
        // A command that could not start gives null, and one with no output gives an empty list;
        // both count as not rooted.
        return suLocation != null && !suLocation.isEmpty();
    }
}
