package app.chipin.edit;

import jp.wasabeef.richeditor.RichEditor;

import pl.dormevia.feature.chipinedit.ChipinEditActivity;

/**
 * Holds the edit activity for a RichEditor callback and declares no methods of its own.
 */
final class RichEditorCallback implements RichEditor.e_2 {

    private final ChipinEditActivity activity;

    RichEditorCallback(final ChipinEditActivity activity) {

        this.activity = activity;
    }
}
