/*
 * Keeps a payment list's running balance in step with each payment's switch: on adds the amount
 * and records the id, off subtracts it and drops the id.
 */
package app.form

import app.paymentlist.PaymentListViewModel
import com.rm.rmswitch.RMSwitch
import pl.dormevia.api.model.payment.Payment

class PaymentSwitchListener(
	val presenter: FormAware,
	val payment: Payment
) : RMSwitch.RMSwitchObserver {

	override fun onCheckStateChange(rms: RMSwitch, isEnabled: Boolean) {
		rms.requestLayout()
		val vm = presenter as PaymentListViewModel

		// The per-id flag map filters repeats: a callback that matches the recorded state, such as
		// on after on, leaves the balance alone, while the first callback for an id always
		// applies.
		if (vm.flags[payment.id] == null
			|| vm.flags[payment.id] != isEnabled
		) {
			var newBalance = vm.balance.get()!!
			if (isEnabled) {
				vm.seenIds.add(payment.id)
				newBalance += payment.amount
			} else {
				vm.seenIds.remove(payment.id)
				newBalance -= payment.amount
			}

			vm.balance.set(newBalance)

			vm.flags.put(payment.id, isEnabled)
		}
	}
}
