package app.chipin.edit;

import jp.wasabeef.richeditor.RichEditor;

import pl.dormevia.feature.chipinedit.ChipinEditActivity;

/**
 * Hands each change of the description editor's content to the edit activity.
 */
public final class RichEditorCallback implements RichEditor.OnTextChangeListener {

    private final ChipinEditActivity activity;

    public RichEditorCallback(final ChipinEditActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onTextChange(final String text) {

        activity.onTextChanged(text);
    }

}
