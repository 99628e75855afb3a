package app.ui.callbacks;

import android.view.View;

/**
 * The index is final, so a view rebound to another position needs a new listener.
 */
public final class IndexedClickListener implements View.OnClickListener {

  public final ClickCallback callback;

  public final int index;

  public IndexedClickListener(ClickCallback callback, int index) {
    this.callback = callback;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    callback.onItemClick(index, view);
  }

  public interface ClickCallback {
    void onItemClick(int index, View view);
  }
}
