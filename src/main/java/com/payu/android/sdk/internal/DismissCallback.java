package com.payu.android.sdk.internal;

import java.util.List;

/**
 * Which list rows may be swiped away, and what happens to those that were.
 */
public interface DismissCallback {
    boolean isSelectable(int position);

    void deleteSelected(List<Integer> positions);

    default boolean canDismiss(int position) {
        return isSelectable(position);
    }

    default void onDismiss(List<Integer> positions) {
        deleteSelected(positions);
    }
}
