/*
 * Hides the home activity's dialog 100 ms after a request succeeds, through HideDialogRunnable;
 * the response itself is never read.
 */
package app.home.chipin

import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.api.model.success.SuccessData

class HideDialogOnSuccessListener(val viewModel: RatingViewModel): DataSuccessListener<Response<SuccessData>> {

    override fun onSuccess(data: Response<SuccessData>) {
        val response = data

        viewModel.postDelayed(HideDialogRunnable(this), 100)
    }
}
