/*
 * Adapts a Kotlin lambda to RMSwitch's observer, forwarding each switch and its new checked state.
 */
package app.settings.security

import com.rm.rmswitch.RMSwitch

class RMSwitchListener(val callback: (rm: RMSwitch?, isChecked: Boolean) -> Unit) : RMSwitch.RMSwitchObserver {
    override fun onCheckStateChange(rm: RMSwitch, isChecked: Boolean) {
        callback(rm, isChecked)
    }
}
