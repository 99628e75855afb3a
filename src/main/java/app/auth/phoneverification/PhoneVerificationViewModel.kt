/*
 * Backs the phone verification screen. submitCode reads the digit fields from the activity binding
 * and stores the code in AdditionalAuthorizationManager. For the phone-change method with a stored
 * number, it also stores a second six-digit code. It then runs whichever requests the manager
 * holds. Every result and error goes through handleResult. That method either shows server alerts
 * and resets the fields, or reports to the manager's listeners and finishes the activity. For a
 * successful phone change, FlashbarDismissListener reports once the success bar is dismissed.
 */
package app.auth.phoneverification

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseValidatedActivity
import app.base.BaseViewModel
import com.orhanobut.hawk.Hawk
import pl.dormevia.R
import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.core.data.model.DataOnNextListener
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.data.model.authorization.AdditionalAuthorization
import pl.dormevia.core.util.network.AdditionalAuthorizationManager
import pl.dormevia.feature.phoneverification.PhoneVerificationActivity

class PhoneVerificationViewModel : BaseViewModel() {

    val isLoading = ObservableBoolean(false)
    @JvmField val phoneNumberStored = ObservableBoolean(false)
    /** Set when the code confirms adding a phone number (the screen's title says so). */
    @JvmField val initialSetup = ObservableBoolean(false)
    /**
     * Its method decides the phone-change path in both submitCode and handleResult.
     */
    @JvmField val authorization = ObservableField<AdditionalAuthorization>()
    @JvmField val maskedEmail = ObservableField<String>((Hawk.get<String?>("EMAIL_ID", null) ?: "").let {
        val split = it.split(".")
        if (split.size < 2) it else it.take(1) + "***" + split[split.size - 2].takeLast(2) + "." + split.last()
    })
    /**
     * Prefers the last three digits of the manager's number and falls back to the stored "PHONE".
     * It is null when neither exists.
     */
    @JvmField val phoneSuffix = ObservableField<String>(AdditionalAuthorizationManager.phoneNumber?.takeLast(3)
            ?: Hawk.get<String?>("PHONE", null)?.takeLast(3))
    @JvmField val storedPhoneSuffix = ObservableField(Hawk.get<String?>("PHONE", null)?.takeLast(3))

    fun handleResult(result: Response<*>? = null, error: Throwable? = null, isCompletion: Boolean) {

        Log.e("LOL", "LOL ${result?.additionalAuthorization?.additionalAuthorization} ${result?.additionalAuthorization?.additionalAuthorization?.messages} ${result?.additionalAuthorization}")

        // Alerts in the response cause all twelve fields to be cleared and focus to return to
        // code1. The distinct alerts are then shown one per line in an error dialog.
        if (result?.additionalAuthorization?.additionalAuthorization?.messages != null) {

            (getActivity() as PhoneVerificationActivity).binding.apply {
                code1.text = null
                code5.text = null
                code6.text = null
                code7.text = null
                code8.text = null
                code9.text = null
                code10.text = null
                code11.text = null
                code12.text = null
                code2.text = null
                code3.text = null
                code4.text = null

                code1.requestFocus()
            }

            (getActivity() as PhoneVerificationActivity).dialogDepository.showDialog(
                    getString(R.string.error),
                    result.additionalAuthorization!!.additionalAuthorization!!.messages?.alerts?.distinct()?.joinToString("\n")!!,
                    DismissListener())

            // Returning here reports nothing, leaves the manager uncleared and keeps the activity
            // open for another attempt.
            return
        }

        // For a successful phone change, reporting waits until the success bar is dismissed.
        if (error == null && authorization.get()?.method == "email_link_and_sms_code") {
            // error is always null on this branch, so the listener will report either completion
            // or success.
            val listener = FlashbarDismissListener(this, error, isCompletion, result)
            (getActivity() as PhoneVerificationActivity).showSuccessMessage(
                    getString(R.string.phone_number_changed),
                    listener)
        } else {
            // Errors from any method land here, as do successes without the phone-change method.
            postDelayed({
                if (error != null)
                    AdditionalAuthorizationManager.errorListener?.onError(error)
                else if (isCompletion)
                    AdditionalAuthorizationManager.dataOnCompleteListener?.onComplete()
                else {
                    AdditionalAuthorizationManager.successListener?.onSuccess(result)
                }
                AdditionalAuthorizationManager.clear()
            }, 300)
            (getActivity() as BaseValidatedActivity<*, *>).finishActivitySuccess(null)
        }
    }

    fun submitCode() {
        val binding = (getActivity() as PhoneVerificationActivity).binding

        // The first code is taken from code1 and code5–code9, in that order, not in numeric field
        // order.
        val code = binding.code1.text.toString() + binding.code5.text.toString() + binding.code6.text.toString() +
                binding.code7.text.toString() + binding.code8.text.toString() + binding.code9.text.toString()

        // The second code is taken from code10–code12 followed by code2–code4.
        val secondaryCode = binding.code10.text.toString() + binding.code11.text.toString() + binding.code12.text.toString() +
                binding.code2.text.toString() + binding.code3.text.toString() + binding.code4.text.toString()

        // With fewer or more than six characters, for example five digits entered, the method does
        // nothing at all.
        if (code.length == 6) {
            if (authorization.get()?.method == "email_link_and_sms_code") {
                // For phone changes, this replaces whatever request the manager held before any
                // other check.
                AdditionalAuthorizationManager.apiRequest = AdditionalAuthorizationManager.phoneChangeApiRequest
                // the second group of digits is only required when this flag is set
                if (phoneNumberStored.get()) {
                    // An incomplete second code moves focus to code10 and stops before the first
                    // code is stored.
                    if (secondaryCode.length != 6) {
                        binding.code10.requestFocus()
                        return
                    } else {
                        AdditionalAuthorizationManager.secondaryCode = secondaryCode
                    }
                }
            }

            AdditionalAuthorizationManager.code = code

            // When no single-result request is set this is skipped. If both requests are set, both
            // run.
            AdditionalAuthorizationManager.apiRequest?.let {
                getDataDifferentResponse(it,
                        object : DataSuccessListener<Response<Any>> {
                            override fun onSuccess(result: Response<Any>?) {
                                // The success path reports through handleResult with isCompletion
                                // false.
                                handleResult(result as Response<*>, isCompletion = false)
                            }
                        },
                        object : DataErrorListener {
                            override fun onError(error: Throwable?) {
                                handleResult(error = error, isCompletion = false)
                            }
                        })
            }

            // Each emitted item calls handleResult with isCompletion true, so every emission can
            // report and finish the activity. Completion of the stream itself goes to
            // NoOpCompleteListener, which does nothing.
            AdditionalAuthorizationManager.flowableApiRequest?.let {
                getData(it,
                        object : DataOnNextListener<Response<Any>> {
                            override fun onNext(result: Response<Any>?) {
                                handleResult(result as Response<*>, isCompletion = true)
                            }
                        },
                        NoOpCompleteListener,
                        object : DataErrorListener {
                            override fun onError(error: Throwable?) {
                                handleResult(error = error, isCompletion = true)
                            }
                        })
            }
        }
    }
}
