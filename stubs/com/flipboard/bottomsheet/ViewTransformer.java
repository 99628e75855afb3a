// Stand-in for Flipboard's bottomsheet-core (not served here): moves the content view while a
// sheet is shown; the layout takes it without using it (no sheet animation here).
package com.flipboard.bottomsheet;

import android.view.View;

public interface ViewTransformer {
    void transformView(float translation, float maxTranslation, float peekedTranslation, BottomSheetLayout parent, View view);
}
