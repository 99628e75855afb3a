package app.common;

/**
 * Told the new text each time a watched field changes (see ViewHelpers' addConditionalTextWatcher).
 */
public interface TextChangeCallback {
    void onTextChanged(String text);
}
