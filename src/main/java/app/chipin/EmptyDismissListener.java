/*
 * A dismiss callback that does nothing, shared as one instance for error dialogs that need no
 * follow-up action.
 */
package app.chipin;

import pl.dormevia.core.util.DialogDepository;

public final class EmptyDismissListener implements DialogDepository.OnDismissListener {
    public static final EmptyDismissListener instance = new EmptyDismissListener();

    @Override
    public final void onDismiss() {
    }
}
