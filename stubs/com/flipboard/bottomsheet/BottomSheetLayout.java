// Stand-in for com.flipboard.bottomsheet.BottomSheetLayout (Flipboard bottomsheet, not served here): a frame
// that lays a sheet view over its content at the bottom, with an optional dimmed backdrop that dismisses the
// sheet when tapped, and tells its dismissed-listeners when the sheet goes.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Shows one sheet at a time at its bottom edge, over a tap-to-dismiss dim layer when dimming is
 * on, and on dismissal removes both and notifies every listener.
 */
public class BottomSheetLayout extends FrameLayout {

    private final CopyOnWriteArraySet<OnSheetDismissedListener> onSheetDismissedListeners = new CopyOnWriteArraySet<>();
    private boolean shouldDimContentView = true;
    private View sheetView;
    private View dimView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The viewTransformer argument is ignored in this stub and the sheet appears at once, whereas
     * the library animates the sheet in.
     */
    public void showWithSheetView(View sheetView, ViewTransformer viewTransformer) {
        if (isSheetShowing()) {
            dismissSheet();
        }
        if (sheetView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) sheetView.getParent()).removeView(sheetView);
        }
        if (shouldDimContentView) {
            dimView = new View(getContext());
            dimView.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
            dimView.setOnClickListener(v -> dismissSheet());
            addView(dimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        this.sheetView = sheetView;
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Opens the shown sheet to the full height of this layout.
     */
    public void expandSheet() {
        if (sheetView != null) {
            sheetView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
            sheetView.requestLayout();
        }
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        removeView(sheetView);
        if (dimView != null) {
            removeView(dimView);
            dimView = null;
        }
        sheetView = null;
        for (OnSheetDismissedListener each : onSheetDismissedListeners) {
            each.onDismissed(this);
        }
    }

    public void setShouldDimContentView(boolean shouldDimContentView) {
        this.shouldDimContentView = shouldDimContentView;
    }

    public void addOnSheetDismissedListener(OnSheetDismissedListener onSheetDismissedListener) {
        onSheetDismissedListeners.add(onSheetDismissedListener);
    }
}
