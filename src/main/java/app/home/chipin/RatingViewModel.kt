/*
 * Holds the rating state for the home screen. showRatingDialog first hides any open dialog. For
 * stage 3 it then shows the rating dialog with a star burst after 50 ms. For any other stage it
 * stores that the app should stop asking to rate, which RateAppLayoutListener checks. That
 * listener also sets ratingDialogShown, and LinkOpenErrorListener reads uri.
 */
package app.home.chipin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.base.BaseViewModel
import app.databinding.ActivityHomeBinding
import app.databinding.DialogRatingBinding
import com.orhanobut.hawk.Hawk
import com.plattysoft.leonids.ParticleSystem
import pl.dormevia.R
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.feature.home.HomeActivity

class RatingViewModel: BaseViewModel() {
    var ratingDialogShown = false
    var uri: Uri? = null

    override fun onViewModelCreated() {
        super.onViewModelCreated()
    }

    override fun onViewAttached(attached: Boolean) {
        super.onViewAttached(attached)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK for request 999, including a cancel, hides the home activity's
        // dialog; an OK result leaves it open.
        if (requestCode == 999 && resultCode != Activity.RESULT_OK) {
            (activity as HomeActivity).hideDialog()
        }
    }

    fun showRatingDialog(stage: Int) {
        DialogHelper.getInstance().hideDialog(activity)

        if (stage == 3) {
            // The rating dialog is built 50 ms later, after the hide call above.
            postDelayed(Runnable {

                val activity = activity as HomeActivity
                val b = DialogRatingBinding.inflate(activity.layoutInflater)
                b.viewModel = activity.viewModel as RatingViewModel

                DialogHelper.getInstance().showCustomDialog(activity, b.root)

                // Stars burst from the middle of the home screen's empty layout.
                ParticleSystem(activity, 100, R.drawable.star, 1500L)
                        .setSpeedModuleAndAngleRange(0.2f, 0.5f, 0, 360)
                        .oneShot((activity.binding as ActivityHomeBinding).emptyLayout, 50)

            }, 50)

        } else {
            Hawk.put("SHOULD_ASK_TO_RATE", false)
        }

    }

}
