// Stand-in for com.flipboard.bottomsheet.OnSheetDismissedListener (Flipboard bottomsheet, not served here).
package com.flipboard.bottomsheet;

public interface OnSheetDismissedListener {
    void onDismissed(BottomSheetLayout bottomSheetLayout);
}
