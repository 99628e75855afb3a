// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play Core, not served on Maven
// Central): the store's answer about an update.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }
}
