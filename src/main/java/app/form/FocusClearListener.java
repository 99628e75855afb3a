/*
 * Focus listener that empties an EditText when it gains focus and its whole text matches the given
 * regular expression.
 */
package app.form;

import android.view.View;
import android.widget.EditText;

public final class FocusClearListener implements View.OnFocusChangeListener {
    public final String regex;

    public FocusClearListener(String regex) {
        this.regex = regex;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        String regex = this.regex;
        if (hasFocus) {
            EditText et = (EditText) view;
            // String.matches needs the entire text to match, not just a part of it. Losing focus
            // never changes the text.
            if (et.getText().toString().matches(regex)) {
                et.setText("");
            }
        }
    }
}
