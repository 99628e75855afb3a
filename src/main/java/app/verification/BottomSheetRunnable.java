package app.verification;

import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * Hands the fragment's menuSheet to the captured sheet. menuSheet is read when this runs, not when
 * it is posted.
 */
public final class BottomSheetRunnable implements Runnable {

    public final VerificationFragment fragment;
    public final BottomSheetLayout bottomSheetLayout;

    public BottomSheetRunnable(VerificationFragment fragment, BottomSheetLayout bottomSheetLayout) {
        this.fragment = fragment;
        this.bottomSheetLayout = bottomSheetLayout;
    }

    @Override
    public final void run() {
        this.bottomSheetLayout.showWithSheetView(this.fragment.getMenuSheet(), null);
    }
}
