/*
 * Holds one lazily created payment service for the app, with PLN as its currency. Logout notifies
 * the service, deletes the stored token and drops the instance, so the next getInstance builds a
 * new one.
 */
package app.util2

import android.annotation.SuppressLint
import android.content.Context
import com.payu.android.sdk.payment.PaymentService
import com.payu.android.sdk.payment.model.Currency
import com.orhanobut.hawk.Hawk

class PayuPaymentManager(context: Context) {

  companion object {

    @SuppressLint("StaticFieldLeak")
    @Volatile
    private var instance: PayuPaymentManager? = null

    fun getInstance(context: Context): PayuPaymentManager {
      // Checking again under the lock keeps concurrent first calls from building two instances.
      return instance ?: synchronized(this) {
        instance ?: PayuPaymentManager(context)
          .also { instance = it }
      }
    }

  }

  private val appContext: Context = context
  val paymentService: PaymentService = PaymentService.createInstance(appContext)
  val currency = Currency.PLN

  fun logout() {
    paymentService.notifyUserLogout()
    Hawk.delete("PAYU_TOKEN")
    instance = null
  }

}
