/*
 * Click callback pair for list items: one method gets the item alone, the other also gets the
 * clicked view.
 */
package app.base;

import android.view.View;

public interface ItemClickHandler<T> {
    void onItemClick(T item);
    void onItemViewClick(T item, View view);
}
