/*
 * Maps fingerprint results from the lock screen's RxReprint stream onto LockScreenViewModel:
 * success finishes the activity, a failure shows its message, and otherwise the keypad appears.
 */
package app.viewmodel.changepassword

import com.github.ajalt.reprint.core.AuthenticationResult

import io.reactivex.functions.Consumer

class FingerprintResultConsumer(val viewModel: LockScreenViewModel) : Consumer<AuthenticationResult> {
    override fun accept(result: AuthenticationResult) {
        val status = result.status
        // A result with no status falls back to the keypad, just as case 2 does.
        if (status == null) {
            viewModel.keypadVisible.set(true)
        } else {
            // 0: authenticated, 1: failure with a message, 2: fall back to the keypad
            when (status.ordinal) {
                0 -> viewModel.activity.finish()
                1 -> viewModel.showError(result.errorMessage.toString())
                2 -> viewModel.keypadVisible.set(true)
            }
        }
    }
}
