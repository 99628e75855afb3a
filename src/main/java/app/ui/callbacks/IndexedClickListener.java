/*
 * Ties a fixed index to a view click: each onClick passes the stored index and the clicked view to
 * the callback, so one callback can serve many views and still tell them apart.
 */
package app.ui.callbacks;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

  public final ClickCallback callback;

  public final int index;

  public IndexedClickListener(ClickCallback callback, int index) {
    this.callback = callback;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    callback._internalCallbackOnClick(index, view);
  }

  public interface ClickCallback {
    void _internalCallbackOnClick(int index, View view);
  }

  /** The same callback under the name the bindings implement. */
  public interface Listener extends ClickCallback {
  }
}
