/*
 * Reformats an EditText's content after every edit with a TextFormatter and adjusts the cursor for
 * characters the formatter adds. It detaches itself while writing the formatted text so that its
 * own setText does not trigger it again.
 */
package com.payu.android.sdk.internal;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class FormattingTextWatcher implements TextWatcher {

    public EditText editText;

    public TextFormatter formatter;

    public FormattingTextWatcher(EditText editText, TextFormatter formatter) {
        this.editText = editText;
        this.formatter = formatter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Without removing itself, setText would call afterTextChanged again and recurse.
        editText.removeTextChangedListener(this);
        String original = s.toString();
        int selectionStart = editText.getSelectionStart();
        String formatted = formatter.format(original);
        editText.setText(formatted);
        // Moves the cursor forward by the number of characters the formatter added. For example,
        // if "12345" with the cursor at 5 becomes "1234 5", the cursor moves to 6. A shorter
        // result leaves the cursor where it was.
        if (formatted.length() > original.length()) {
            selectionStart += formatted.length() - original.length();
        }
        // Clamps the cursor to the end of the text, which matters when the formatter removed
        // characters.
        if (selectionStart > formatted.length()) {
            selectionStart = formatted.length();
        }
        // On empty text the selection is left unchanged.
        if (formatted.length() > 0) {
            editText.setSelection(selectionStart);
        }
        editText.addTextChangedListener(this);
    }
}
