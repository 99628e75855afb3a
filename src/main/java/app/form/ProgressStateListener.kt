package app.form

import app.databinding.PageIndicatorBinding
import t.a.a.a.a.b
import t.a.a.a.a.c

class ProgressStateListener(val holder: OverScrollCallback) : c {

	override fun a(sender: b, prevState: Int, newState: Int) {
		// Only a change to state 2 opens home; other transitions are ignored.
		if (newState == 2) {
			(holder as PageIndicatorBinding.OverScrollHandler).viewModel.openHome()
		}
	}
}
