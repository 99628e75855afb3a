/*
 * Watches an input field's text and reports every change's length, together with an empty flag, to
 * dialog.e.
 */
package app.dialog.list;

import android.text.Editable;
import android.text.TextWatcher;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class TextChangeWatcher implements TextWatcher {

  public final MaterialDialog dialog;

  public TextChangeWatcher(MaterialDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    final int length = s.toString().length();
    boolean emptyDisabled = false;
    // When dialog.d.U is false, empty text (length 0) disables the positive button and any other
    // length enables it. Otherwise the button is left alone and emptyDisabled stays false.
    if (!dialog.d.U) {
      emptyDisabled = length == 0;
      dialog.c(DialogAction.POSITIVE).setEnabled(!emptyDisabled);
    }
    dialog.e(length, emptyDisabled);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
