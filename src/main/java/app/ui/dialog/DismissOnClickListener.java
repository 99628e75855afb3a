/*
 * Wraps a MaterialDialog button callback so that the dialog is dismissed after the wrapped
 * callback handles the click.
 */
package app.ui.dialog;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import pl.dormevia.core.util.DialogHelper;

public final class DismissOnClickListener implements MaterialDialog.SingleButtonCallback {

    public final MaterialDialog.SingleButtonCallback listener;

    public DismissOnClickListener(MaterialDialog.SingleButtonCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(MaterialDialog dialog, @NonNull DialogAction which) {
        DialogHelper helper = DialogHelper.ourInstance;
        // The wrapped callback runs while the dialog is still showing; if it throws, dismiss is
        // never reached.
        listener.onClick(dialog, which);
        dialog.dismiss();
    }

}
