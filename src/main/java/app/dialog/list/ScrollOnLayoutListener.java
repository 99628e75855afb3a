/*
 * Runs once after the dialog's view i is laid out. For a SINGLE list with a non-negative
 * dialog.d.C, it posts a task that focuses i and scrolls dialog.d.H to that index. MULTI lists and
 * other list types do nothing.
 */
package app.dialog.list;

import android.view.ViewTreeObserver;

import com.afollestad.materialdialogs.MaterialDialog;

public class ScrollOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final MaterialDialog dialog;

  public ScrollOnLayoutListener(MaterialDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onGlobalLayout() {
    // Unregistering first keeps later layout passes from scrolling again.
    dialog.i.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    if (dialog.s == MaterialDialog.ListType.SINGLE || dialog.s == MaterialDialog.ListType.MULTI) {
      int selectedIndex;
      if (dialog.s == MaterialDialog.ListType.SINGLE)
        selectedIndex = dialog.d.C;
      else
        return;
      if (selectedIndex < 0)
        // No need to scroll to nothing
        return;
      // Posting defers the scroll until the current layout pass has finished.
      dialog.i
          .post(
              new Runnable() {
                @Override
                public void run() {
                  dialog.i.requestFocus();
                  dialog.d.H.scrollToPosition(selectedIndex);
                }
              });
    }
  }
}
