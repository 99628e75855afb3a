/*
 * Reacts to a Flashbar being dismissed by finishing the view model's activity as a success; the
 * dismissing and progress callbacks do nothing.
 */
package app.password.reset

import app.base.BaseValidatedActivity
import com.andrognito.flashbar.Flashbar

class FlashbarDismissListener(private val passwordListener: PasswordChangedListener) : Flashbar.OnBarDismissListener {
    override fun onDismissing(bar: Flashbar, isSwiped: Boolean) {

    }

    override fun onDismissProgress(bar: Flashbar, progress: Float) {

    }

    /**
     * The event type is ignored, so any way of dismissing the bar finishes the activity.
     */
    override fun onDismissed(bar: Flashbar, event: Flashbar.DismissEvent) {
        (passwordListener.viewModel.activity as BaseValidatedActivity<*, *>?)?.finishActivitySuccess(null)
    }
}
