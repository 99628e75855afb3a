/*
 * Adapts the switch's check-state observer to a lambda, passing the switch and new state on
 * unchanged.
 */
package app.authorization

import com.rm.rmswitch.RMSwitch

class SwitchChangeListener(val mCallback: (RMSwitch?, Boolean) -> Unit) : RMSwitch.RMSwitchObserver {
    override fun onCheckStateChange(rmSwitch: RMSwitch, isChecked: Boolean) {
        mCallback.invoke(rmSwitch, isChecked)
    }
}
