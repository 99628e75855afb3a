package app.home.chipin

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.animation.LinearInterpolator
import app.base.BaseViewModel
import app.databinding.ActivityHomeBinding
import app.databinding.DialogRatingBinding
import f.j.a.g
import f.l.a.c
import f.l.a.d
import f.l.a.e_2
import f.l.a.f_2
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
        // Request 999 finishing with anything but RESULT_OK hides the dialog.
        if (requestCode == 999 && resultCode != Activity.RESULT_OK) {
            (activity as HomeActivity).hideDialog()
        }
    }

    /**
     * Stage 3 shows the rating dialog with a star animation; any other stage only changes
     * SHOULD_ASK_TO_RATE.
     */
    fun showRatingDialog(stage: Int) {
        // The current dialog is hidden whatever the stage.
        DialogHelper.getInstance().hideDialog(activity)

        if (stage == 3) {
            // Runs 50 ms later, after the hide above.
            postDelayed(Runnable {

                val activity = activity as HomeActivity
                val b = DialogRatingBinding.inflate(activity.layoutInflater, null, false)
                b.viewModel = activity.viewModel as RatingViewModel

                DialogHelper.getInstance().showCustomDialog(activity, b.root)

                val systemA = f_2(activity, 100, R.drawable.star, 1500L)

                // If n were 100, the first two arguments would be 20.0 and 50.0.
                systemA.l.add(f.l.a.g.b(0.2f * systemA.n, systemA.n * 0.5f, 0, 360))


                val view = (activity.binding as ActivityHomeBinding).emptyLayout

                val linearInterpolator = LinearInterpolator()
                val location = IntArray(2)
                // Bounds below subtract systemA.o from these window coordinates: x 300, o[0] 100,
                // width 200 give p 200 and q 400 in the last branch.
                view.getLocationInWindow(location)

                // Horizontal emission bounds relative to the parent
                if (systemA.e(Gravity.CENTER, Gravity.LEFT)) {
                    systemA.p = location[0] - systemA.o[0]
                    systemA.q = systemA.p
                } else if (systemA.e(Gravity.CENTER, Gravity.RIGHT)) {
                    systemA.p = location[0] + view.width - systemA.o[0]
                    systemA.q = systemA.p
                } else if (systemA.e(Gravity.CENTER, Gravity.CENTER_HORIZONTAL)) {
                    systemA.p = location[0] + view.width / 2 - systemA.o[0]
                    systemA.q = systemA.p
                } else {
                    systemA.p = location[0] - systemA.o[0]
                    systemA.q = location[0] + view.width - systemA.o[0]
                }

                // Vertical emission bounds relative to the parent
                if (systemA.e(Gravity.CENTER, Gravity.TOP)) {
                    systemA.r = location[1] - systemA.o[1]
                    systemA.s = systemA.r
                } else if (systemA.e(Gravity.CENTER, Gravity.BOTTOM)) {
                    systemA.r = location[1] + view.height - systemA.o[1]
                    systemA.s = systemA.r
                } else if (systemA.e(Gravity.CENTER, Gravity.CENTER_VERTICAL)) {
                    systemA.r = location[1] + view.height / 2 - systemA.o[1]
                    systemA.s = systemA.r

                } else {
                    systemA.r = location[1] - systemA.o[1]
                    systemA.s = location[1] + view.height - systemA.o[1]

                }


                systemA.i = 0
                systemA.j = systemA.g

                // Calls c(0L) at most 50 times, and never more than systemA.b times.
                for (i in 0 until 50) {
                    if (i >= systemA.b) {
                        break
                    }
                    systemA.c(0L)
                }

                // The new c is added to systemA.a and gets f_4 before the animator starts.
                systemA.d = c(systemA.a.context)
                systemA.a.addView(systemA.d)
                systemA.d.b = systemA.f_4


                val duration = systemA.g
                // Counts from 0 to g over g ms at a constant rate; with g 1500, 0..1500 over 1.5
                // s.
                systemA.m = ValueAnimator.ofInt(0, duration.toInt())
                systemA.m.duration = duration
                systemA.m.addUpdateListener(d(systemA))
                systemA.m.addListener(e_2(systemA))

                systemA.m.interpolator = linearInterpolator
                systemA.m.start()

            }, 50)

        } else {
            // Stores false under the key RateAppLayoutListener checks before prompting.
            g.c("SHOULD_ASK_TO_RATE", false)
        }

    }

}
