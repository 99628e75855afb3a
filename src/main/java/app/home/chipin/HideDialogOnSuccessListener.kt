package app.home.chipin

import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response

class HideDialogOnSuccessListener(val viewModel: RatingViewModel): DataSuccessListener {

    override fun onSuccess(data: Any) {
        val response = data as Response

        // The dialog is hidden 100 ms later, not inside this callback.
        viewModel.postDelayed(HideDialogRunnable(this), 100)
    }
}
