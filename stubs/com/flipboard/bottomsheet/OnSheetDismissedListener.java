// Stand-in for Flipboard's bottomsheet-core (com.flipboard:bottomsheet-core, not served here):
// told when a BottomSheetLayout's sheet has been dismissed.
package com.flipboard.bottomsheet;

public interface OnSheetDismissedListener {
    void onDismissed(BottomSheetLayout bottomSheetLayout);
}
