package app.ui.listener;

import android.view.View;

/**
 * Forwards clicks with the position fixed at construction; it is never updated, so a moved view
 * still reports its old index.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public final IndexedClickCallback callback;
    public final int position;

    public IndexedClickListener(IndexedClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback._internalCallbackOnClick(position, v);
    }

    /**
     * Receives clicks together with the index the listener was created with
     */
    public interface IndexedClickCallback {

        /**
         * Called with the listener's index and the clicked view
         */
        void _internalCallbackOnClick(int position, View v);

    }
}
