// Stand-in for com.flipboard.bottomsheet.ViewTransformer (Flipboard bottomsheet, not served here): the type
// of the optional transformer argument of BottomSheetLayout.showWithSheetView; the callers pass none.
package com.flipboard.bottomsheet;

public interface ViewTransformer {
}
