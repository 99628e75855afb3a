/*
 * After a successful delete, marks the app as logged out, reads the Firebase instance token, logs
 * out of the PayU payment manager and restarts home with true.
 */
package home

import com.google.firebase.iid.FirebaseInstanceId
import app.util2.PayuPaymentManager
import pl.dormevia.DormeviaApplication
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.feature.home.HomeActivity

class DeleteSuccessListener<T>(
        private val viewModel: ProductSwitchViewModel
) : DataSuccessListener<Unit> {
    override fun onSuccess(data: Unit?) {
        DormeviaApplication.INSTANCE.lifecycleCallbacks.loggedOut = true

        val instanceId = FirebaseInstanceId.getInstance()
        // Triggers generation of a new token
        instanceId.token
        PayuPaymentManager.getInstance(viewModel.activity).logout()
        HomeActivity.startHome(viewModel.context, true)
    }
}
