/*
 * Adapts a Kotlin lambda to DialogHelper's dismiss listener and runs the lambda on each dismiss.
 */
package dormetix

import pl.dormevia.core.util.DialogHelper

class DismissCallback(val callback: () -> Unit) : DialogHelper.OnDismissListener {
    override fun onDismiss() {
        callback()
    }
}
