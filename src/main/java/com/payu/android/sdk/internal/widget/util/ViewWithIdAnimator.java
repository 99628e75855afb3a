package com.payu.android.sdk.internal.widget.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewAnimator;

public class ViewWithIdAnimator extends ViewAnimator {
    public ViewWithIdAnimator(Context context) {
        super(context);
    }

    public ViewWithIdAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Searches the direct child views for an index with the given id.
     *
     * @param id Identifier to search for.
     * @return Index of the child view with the given id.
     */
    private int findChildIndexForId(int id) {
        // Only direct children are checked, and the first child with a matching id wins.
        for (int viewIndex = 0, childCount = getChildCount(); viewIndex < childCount; ++viewIndex) {
            if (getChildAt(viewIndex).getId() == id) {
                return viewIndex;
            }
        }
        // Building the message resolves the id as a resource name, so an id with no resource entry
        // throws Resources.NotFoundException instead.
        throw new IllegalArgumentException(new StringBuilder("No direct child with ID ").append(getResources().getResourceEntryName(id)).toString());
    }

    public View getDisplayedChildView() {
        // Returns null when the animator has no children, because getChildAt returns null for an
        // index out of range.
        return getChildAt(getDisplayedChild());
    }

    public void setDisplayedChildId(int id) {
        // Throws before switching when no child has the id, so the displayed child stays
        // unchanged.
        setDisplayedChild(findChildIndexForId(id));
    }
}
