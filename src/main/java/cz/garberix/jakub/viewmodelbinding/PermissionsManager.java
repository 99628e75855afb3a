/*
 * Checks one or more runtime permissions against the host activity. When any is missing, it asks
 * the system through the fragment or activity and stores the callback under a new request code.
 * The matching onRequestPermissionsResult call looks up that code, removes it and reports whether
 * every permission was granted, so each stored callback fires once.
 */
package cz.garberix.jakub.viewmodelbinding;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Checks runtime permissions and asks for the missing ones through the screen that owns it; the
 * screen passes its onRequestPermissionsResult here.
 */
public class PermissionsManager {
    private static final int REQUEST_CODE_BASE = 0x7100;

    private final Activity activity;
    private final Fragment fragment;
    /**
     * Callbacks still waiting for the system's answer, keyed by request code.
     */
    private final SparseArray<PermissionCallback> pending = new SparseArray<>();

    public PermissionsManager(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public PermissionsManager(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public void checkOrRequestPermissions(String permission, PermissionCallback callback) {
        checkOrRequestPermissions(new String[]{permission}, callback);
    }

    public void checkOrRequestPermissions(String[] permissions, PermissionCallback callback) {
        // The fragment constructor leaves activity null, so the host then comes from the fragment,
        // which must be attached by this point.
        Activity host = activity != null ? activity : fragment.getActivity();
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // When everything is already granted, including the case of an empty array, the callback
        // runs at once with no request and nothing stored.
        if (granted) {
            callback.onPermissionsResult(new PermissionsResult(true));
            return;
        }
        // Codes count up from the base by the number still waiting. For example, with two
        // callbacks pending the next code is REQUEST_CODE_BASE + 2.
        int requestCode = REQUEST_CODE_BASE + pending.size();
        pending.put(requestCode, callback);
        if (fragment != null) {
            fragment.requestPermissions(permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * Hands the system's answer to the callback that asked for it.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending.get(requestCode);
        // Codes this manager never issued, or already answered, are ignored.
        if (callback == null) {
            return;
        }
        pending.remove(requestCode);
        // An empty result array counts as denied, and a single denial among several results also
        // denies.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        callback.onPermissionsResult(new PermissionsResult(granted));
    }

    public interface PermissionCallback {
        void onPermissionsResult(PermissionsResult permissionsResult);
    }

    public static class PermissionsResult {
        private final boolean granted;

        PermissionsResult(boolean granted) {
            this.granted = granted;
        }

        public boolean isGranted() {
            return granted;
        }
    }
}
