// Stand-in for Flipboard's bottomsheet-core BottomSheetLayout (not served here): a FrameLayout whose
// first child is the screen's content; showWithSheetView lays a sheet view over it at the bottom
// (with a dimmed backdrop when asked), dismissSheet takes it away and tells the dismissed listeners.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;
import java.util.Set;

public class BottomSheetLayout extends FrameLayout {
    private final Set<OnSheetDismissedListener> dismissedListeners = new LinkedHashSet<>();
    private View sheetView;
    private View dimView;
    private boolean shouldDimContentView = true;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showWithSheetView(View sheetView, ViewTransformer viewTransformer) {
        if (this.sheetView != null) {
            removeSheet();
        }
        if (shouldDimContentView) {
            dimView = new View(getContext());
            dimView.setBackgroundColor(Color.argb(0x7f, 0, 0, 0));
            dimView.setOnClickListener(v -> dismissSheet());
            addView(dimView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ViewGroup.LayoutParams given = sheetView.getLayoutParams();
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                given != null ? given.height : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        if (sheetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        }
        addView(sheetView, params);
        this.sheetView = sheetView;
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        removeSheet();
        for (OnSheetDismissedListener listener : dismissedListeners) {
            listener.onDismissed(this);
        }
    }

    private void removeSheet() {
        removeView(sheetView);
        if (dimView != null) {
            removeView(dimView);
            dimView = null;
        }
        sheetView = null;
    }

    public void setShouldDimContentView(boolean shouldDimContentView) {
        this.shouldDimContentView = shouldDimContentView;
    }

    public void addOnSheetDismissedListener(OnSheetDismissedListener listener) {
        dismissedListeners.add(listener);
    }
}
