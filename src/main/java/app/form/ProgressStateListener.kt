/*
 * Opens home through the page indicator's view model when the overscroll decor reports new state
 * 2, and ignores every other change. The holder must be a PageIndicatorBinding.OverScrollHandler
 * with a non-null view model.
 */
package app.form

import app.databinding.PageIndicatorBinding
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollStateListener

class ProgressStateListener(val holder: OverScrollListener) : IOverScrollStateListener {

	override fun onOverScrollStateChange(sender: IOverScrollDecor, prevState: Int, newState: Int) {
		if (newState == 2) {
			(holder as PageIndicatorBinding.OverScrollHandler).viewModel!!.openHome()
		}
	}
}
