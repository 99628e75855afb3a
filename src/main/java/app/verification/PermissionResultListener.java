/*
 * After a permissions request, this opens the fragment's menu sheet in the activity's bottom
 * sheet, but only when the permissions were granted; a refusal does nothing.
 */
package app.verification;

import com.flipboard.bottomsheet.BottomSheetLayout;

import cz.garberix.jakub.viewmodelbinding.PermissionsManager;

import app.databinding.ActivityVerificationBinding;

import java.util.Objects;

import pl.dormevia.feature.verification.VerificationActivity;

public final class PermissionResultListener implements PermissionsManager.PermissionCallback {

    public final VerificationFragment fragment;

    public PermissionResultListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // cz.garberix.jakub.viewmodelbinding.PermissionsManager.PermissionCallback
    public final void onPermissionsResult(PermissionsManager.PermissionsResult permissionsResult) {
        VerificationFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        if (permissionsResult.isGranted()) {
            BottomSheetLayout bottomSheetLayout = ((ActivityVerificationBinding) ((VerificationActivity) fragment.getActivity()).getBinding()).bottomSheet;
            // The sheet is shown 100 ms later through a posted runnable instead of directly, and
            // the runnable fetches the menu sheet only when it runs.
            fragment.postDelayed(new BottomSheetRunnable(fragment, bottomSheetLayout), 100L);
        }
    }
}
