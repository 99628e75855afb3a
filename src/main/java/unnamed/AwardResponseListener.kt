/*
 * Completes a reward edit once an Award request succeeds. For type 0 through 3, it passes the
 * response's award and the Bundle held in data to RewardEditFragment.finishWithAward, for the
 * fragment held in target; any other type throws NullPointerException.
 */
package unnamed

import android.os.Bundle
import app.reward.edit.RewardEditFragment
import pl.dormevia.api.model.chipin.Award
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response

class AwardResponseListener(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val data: Any?
) : DataSuccessListener<Response<Award>> {

    override fun onSuccess(response: Response<Award>) {
        when (type) {
            0, 1, 2, 3 -> {
                val rewardResponse = response as Response<Award>
                // target must be a RewardEditFragment and data must be a Bundle, or the casts
                // throw.
                val rewardEdit = target as RewardEditFragment
                val data = data as Bundle

                val award = rewardResponse.data
                RewardEditFragment.finishWithAward(rewardEdit, award, data)
            }
            else -> throw NullPointerException()
        }
    }
}
