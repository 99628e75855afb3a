/*
 * Holds back the report of a phone-verification outcome until a Flashbar is dismissed. On
 * dismissal it hands viewModel.postDelayed, with a delay of 300, a block that fires one of the
 * shared AdditionalAuthorizationManager listeners and then clears the manager. The activity is
 * finished in the same call, without waiting for that block.
 */
package app.auth.phoneverification

import app.base.BaseValidatedActivity
import com.andrognito.flashbar.Flashbar
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.util.network.AdditionalAuthorizationManager

internal class FlashbarDismissListener(
        val viewModel: PhoneVerificationViewModel,
        val error: Throwable?,
        val isCompletion: Boolean,
        val result: Response<*>?) : Flashbar.OnBarDismissListener {

    override fun onDismissed(bar: Flashbar, event: Flashbar.DismissEvent) {
        viewModel.postDelayed({
            // A non-null error wins over isCompletion, and success is reported only when neither
            // applies, so exactly one listener is tried.
            if (error != null)
                AdditionalAuthorizationManager.errorListener?.onError(error)
            else if (isCompletion)
                AdditionalAuthorizationManager.dataOnCompleteListener?.onComplete()
            else {
                AdditionalAuthorizationManager.successListener?.onSuccess(result)
            }
            // This runs after the chosen callback, so the callback still reads the manager's
            // listeners before they are cleared.
            AdditionalAuthorizationManager.clear()
        }, 300)

        (viewModel.getActivity() as BaseValidatedActivity<*, *>).finishActivitySuccess(null)
    }

    override fun onDismissProgress(bar: Flashbar, progress: Float) {
    }

    override fun onDismissing(bar: Flashbar, isSwiped: Boolean) {
    }
}
