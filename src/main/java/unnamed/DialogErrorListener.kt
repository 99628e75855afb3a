/*
 * Reacts to a failed reward request. For type 0 through 3, it hides the dialog kept by the host
 * AddRewardActivity's dialogDepository, then hands the error and the fragment's context to
 * ApiErrorHandler.handleError.
 */
package unnamed

import app.reward.edit.RewardEditFragment
import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.core.util.ApiErrorHandler
import pl.dormevia.feature.addreward.AddRewardActivity

class DialogErrorListener(
    @JvmField val type: Int,
    @JvmField val target: Any?
) : DataErrorListener {

    override fun onError(error: Throwable?) {
        when (type) {
            0, 1, 2, 3 -> {
                val rewardEdit = target as RewardEditFragment
                // Throws if the fragment has no activity or its host is not an AddRewardActivity.
                val addRewardActivity = rewardEdit.getActivity() as AddRewardActivity
                val dialogDepository = addRewardActivity.dialogDepository
                dialogDepository.hideDialog()
                ApiErrorHandler.handleError(rewardEdit.getContext(), error)
            }
            else -> throw NullPointerException()
        }
    }
}
