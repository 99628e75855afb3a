/*
 * Shows the rate-app dialog during a global layout pass of the home activity. It shows at most
 * once per view model, and only when the stored launch count allows it and asking to rate has not
 * been turned off.
 */
package app.home.chipin

import android.view.ViewTreeObserver
import app.databinding.RateAppDialogBinding
import com.orhanobut.hawk.Hawk
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.feature.home.HomeActivity

class RateAppLayoutListener(private val activity: HomeActivity): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Layout passes repeat, so the flag is checked here and set before the dialog shows. This
        // keeps later passes from opening it again.
        if (!(activity.viewModel as RatingViewModel).ratingDialogShown) {
            // Only when Hawk gives an APP_LAUNCHED_COUNT that is a multiple of 20 (0, 20, 40…).
            if (Hawk.get("APP_LAUNCHED_COUNT", 0) % 20 == 0
                    && Hawk.get("SHOULD_ASK_TO_RATE", true)) {
                (activity.viewModel as RatingViewModel).ratingDialogShown = true
                val bb = RateAppDialogBinding.inflate(activity.layoutInflater, null, false)
                bb.viewModel = activity.viewModel as RatingViewModel
                DialogHelper.getInstance().showCustomDialog(activity, bb.root)
            }
        }
    }
}
