/*
 * Dialog dismiss listener that does nothing when the dialog closes.
 */
package chipin.create

import pl.dormevia.core.util.DialogDepository

class ChipinCreateDismissListener : DialogDepository.OnDismissListener {
    override fun onDismiss() {

    }
}
