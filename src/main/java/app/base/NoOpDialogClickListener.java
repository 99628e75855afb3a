/*
 * MaterialDialog button callback, shared through INSTANCE, for buttons that should only close the
 * dialog. Its onClick changes no state and triggers no action.
 */
package app.base;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Listener przycisku po przyciśnięciu którego nic się nie dzieje
 */
public final class NoOpDialogClickListener implements MaterialDialog.SingleButtonCallback {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        int i = BaseValidatedActivity.NO_FLAGS;
    }
    
}
