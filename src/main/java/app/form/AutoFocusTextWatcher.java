/*
 * Moves focus between a chain of single-purpose EditText fields as the user types. The fields are
 * linked through their nextFocusRight and nextFocusLeft ids.
 */
package app.form;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Watcher do auto-przenoszenia fokusu pomiędzy polami formularza po podaniu odpowiedniej liczby znaków
 */
public final class AutoFocusTextWatcher implements TextWatcher {
    public final EditText editText;
    public final FieldFilledListener listener;
    public final int maxLength;

    /**
     * The EditText's context must be an Activity, because afterTextChanged looks up its neighbours
     * with Activity.findViewById.
     */
    public AutoFocusTextWatcher(EditText editText, int maxLength, FieldFilledListener listener) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.listener = listener;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        View rootView;
        // Length is read from the EditText itself, not the Editable argument. Any length other
        // than 0 or exactly maxLength does nothing. For example, with maxLength 1 per PIN box,
        // typing one digit moves focus right. The last box has no right neighbour, so onFilled
        // fires instead.
        if (editText.getText().length() == maxLength) {
            rootView = ((Activity) editText.getContext()).findViewById(editText.getNextFocusRightId());
            if (rootView != null) {
                rootView.requestFocus();
            } else if (listener != null) {
                listener.onFilled();
            }
        } else if (editText.getText().length() == 0) {
            // When the field is emptied, for example by backspace, focus goes back to the left
            // neighbour if one is found. Nothing happens for the first field.
            rootView = ((Activity) editText.getContext()).findViewById(editText.getNextFocusLeftId());
            if (rootView != null) {
                rootView.requestFocus();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }
}
