/*
 * Re-enables change tracking on the given fragment, resets its change flag, then revalidates.
 */
package app.reward.edit

class RewardResetRunnable(val context: RewardEditFragment) : Runnable {

    override fun run() {
        context.ignoreChanges = false
        context.hasChangeOccurred.set(false)
        context.conductValidation()
    }
}
