/*
 * A dialog dismiss callback that does nothing when the dialog closes.
 */
package app.auth.phoneverification

import pl.dormevia.core.util.DialogDepository

class DismissListener : DialogDepository.OnDismissListener {
    override fun onDismiss() {

    }
}
