/*
 * Backs the screen that finishes a donation to a chip-in. Setters receive the chip-in, the
 * amounts, the user data and the award, format them into observable display fields, and keep the
 * parsed values that later go into the payment request. onDonateClick checks that the payment
 * widget has a method, posts the payment to the API, and on success builds a PayU order from the
 * returned transaction id and finalAmount. PayU results come back through a PaymentEventBus, which
 * is registered only between onResume and onPause. They either finish the activity with a result
 * or show an error.
 */
package pl.dormevia.feature.donation

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import com.appsflyer.AppsFlyerLib
import com.payu.android.sdk.internal.PaymentFinishedEvent
import com.payu.android.sdk.payment.PaymentEventBus
import com.payu.android.sdk.payment.event.ErrorType
import com.payu.android.sdk.payment.event.PaymentFailedEvent
import com.payu.android.sdk.payment.event.PaymentSuccessEvent
import com.payu.android.sdk.payment.model.Order
import app.base.BaseViewModel
import app.databinding.ActivityDonationFinishBinding
import app.util2.ExternalIntents
import app.util2.PayuPaymentManager
import com.orhanobut.hawk.Hawk
import java.math.BigDecimal
import java.math.RoundingMode
import pl.dormevia.R
import pl.dormevia.DormeviaApplication
import pl.dormevia.api.Api
import pl.dormevia.api.model.chipin.Award
import pl.dormevia.api.model.chipin.ChipinData
import pl.dormevia.api.model.donation.TransactionData
import pl.dormevia.api.model.payment.PayUTokenData
import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.util.AnalyticsManager
import pl.dormevia.core.util.ApiErrorHandler
import pl.dormevia.core.util.TextUtils
import pl.dormevia.model.DonationEvent
import pl.dormevia.model.DormeviaAnalyticsEvent
import pl.dormevia.util.HawkManager
import pl.dormevia.util.TokenManager

class DonationFinishViewModel : BaseViewModel() {

    val chipinData = ObservableField<ChipinData>()
    val award = ObservableField<Award>()
    val amount = ObservableDouble(0.0)
    val message = ObservableField<String>("")
    val organizerAmount = ObservableField<String>("")
    val yourAmount = ObservableField<String>("")
    val agreement = ObservableBoolean(false)
    val agreementPayU = ObservableBoolean(false)
    val personalDataAgreed = ObservableBoolean(false)
    /**
     * Starts collapsed and is flipped only by onPersonalDataAgreementClick.
     */
    val agreementCollapsed = ObservableBoolean(true)
    val showMessage = ObservableBoolean(false)
    val anonymous = ObservableBoolean(false)
    val hidePayment = ObservableBoolean(false)
    val hasDonatedToDormevia = ObservableBoolean(false)
    val transferFee = ObservableField<String>("")
    val awardAddress = ObservableField<String>("")

    /**
     * Written only by getTransactionFee. onDonateClick sends their difference as the transfer fee,
     * so that fee is 0 unless getTransactionFee has parsed both values at least once before.
     */
    private var givenOrganizerAmount = 0.0
    private var givenAmount = 0.0
    /**
     * Set only by setOrganizerAmount. It is both the amount posted to the API and the PayU order
     * amount, and it stays 0.0 if that setter never runs.
     */
    private var finalAmount = 0.0

    /**
     * Only its nullness is used: a non-null value sends the custom-amount flag as 1.
     */
    private var donation: String? = null

    private var userName: String? = null
    private var userEmail: String? = null

    /**
     * While registered, the bus delivers PayU results to the onPaymentProcessEventMainThread
     * overloads of this object.
     */
    private val mPaymentEventBus = PaymentEventBus()

    companion object {
        val PAYU_PAYMENT_METHOD = "payu"
    }

    override fun onViewModelCreated() {
        super.onViewModelCreated()
    }

    override fun onViewAttached(firstAttachment: Boolean) {
        super.onViewAttached(firstAttachment)
        // Runs setup only on the first attachment, so a re-attached view does not repeat it.
        if (firstAttachment) {
            initViewModel()
        }
    }

    private fun initViewModel() {
        setTitleMiddle(getString(R.string.donation_title, 2))
    }

    /**
     * Makes the characters at indices 10 to 18 clickable and coloured, and the last 11 characters
     * italic. A click opens the PayU terms or the general terms, depending on isTermsPayU. The
     * text must be at least 19 characters long, because setSpan throws for ranges past its end.
     */
    private fun getTermsSpannable(text: String, isTermsPayU: Boolean): SpannableString {
        val termsSpannable = SpannableString(text)
        val termsClickListener = object: ClickableSpan() {
            override fun onClick(widget: View) {
                if (isTermsPayU) {
                    onTermsPayUClick()
                } else {
                    onTermsClick()
                }
            }
        }
        termsSpannable.setSpan(termsClickListener, 10, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        termsSpannable.setSpan(ForegroundColorSpan(getColor(R.color.dormevia_black)), 10, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsSpannable.setSpan(StyleSpan(Typeface.ITALIC), text.length - 11, text.length, 0)

        return termsSpannable
    }

    fun setChipinData(chipinData: ChipinData) {
        this.chipinData.set(chipinData)
    }

    fun setAmount(amount: String) {
        // The value is parsed with the shared numberFormat and stored rounded to two decimals with
        // HALF_UP, e.g. 12.3456 becomes 12.35.
        val parsedAmount = TextUtils.numberFormat.parse(amount).toDouble()
        this.amount.set(BigDecimal(parsedAmount).setScale(2, RoundingMode.HALF_UP).toDouble())

        // Shows the unrounded parsed value. When the chip-in or its currency symbol is missing, it
        // falls back to the " zł" suffix with a leading space.
        organizerAmount.set("${TextUtils.alwaysDecimalsNumberFormat.format(parsedAmount)}${chipinData.get()?.currency?.unitsymbol ?: " zł"}")

    }

    fun setOrganizerAmount(organizerAmount: String?) {
        // The flag is true whenever any organizer amount string is passed, including one that
        // fails to parse.
        hasDonatedToDormevia.set(organizerAmount != null)

        // With null, finalAmount takes the rounded value from setAmount, so setAmount must be
        // called first. For example, setAmount("20") then setOrganizerAmount(null) gives 20.0.
        finalAmount = when {
            organizerAmount == null -> amount.get()
            else -> TextUtils.numberFormat.parse(organizerAmount).toDouble()
        }

        this.yourAmount.set(TextUtils.alwaysDecimalsNumberFormat.format(finalAmount) + (chipinData.get()?.currency?.unitsymbol ?: " zł"))
    }

    /**
     * Formats the fee with a space before the currency symbol. The fallback here is "zł" without
     * its own leading space.
     */
    fun calculateTransactionFee(organizerAmount: String?, amount: String) = getTransactionFee(organizerAmount, amount).let {
        transferFee.set("${TextUtils.alwaysDecimalsNumberFormat.format(it)} ${chipinData.get()?.currency?.unitsymbol ?: "zł"}")
    }

    /*
        Difference between the organizer amount and the amount the user entered;
        also stores both parsed values. Returns 0 when parsing fails.
     */
    fun getTransactionFee(organizerAmount: String?, amount: String): Double {
        try {
            val given = TextUtils.numberFormat.parse(amount).toDouble()
            val organizer = TextUtils.numberFormat.parse(organizerAmount).toDouble()

            // Both fields are assigned only after both parses succeed, so a failed parse keeps the
            // earlier values. For example, amount "50" with organizer "52.5" stores both and
            // returns 2.5.
            givenOrganizerAmount = organizer
            givenAmount = given

            return organizer - given

        } catch (e: Exception) {
        }
        return 0.0
    }

    fun setDonationValue(donation: String?) {
        this.donation = donation
    }

    fun setUserData(userName: String, userEmail: String) {
        this.userEmail = userEmail
        this.userName = userName
    }

    fun setAward(award: Award?) {
        this.award.set(award)
    }

    private fun getAwardValue(): String? {
        // Sends "0" when there is no award or the award has no amount. Otherwise it sends the
        // award id, which can itself be null.
        return if (award.get()?.amount == null) "0" else award.get()?.id

    }

    fun setAwardAddress(awardAddress: String?) {
        this.awardAddress.set(awardAddress)
    }

    fun setupTermsCheckbox(termsCheckbox: CheckBox) {
        val termsText = getString(R.string.register_terms_disclaimer)
        termsCheckbox.text = getTermsSpannable(termsText, false)

        makeLinksFocusable(termsCheckbox)
    }

    fun setupTermsPayUCheckbox(termsCheckbox: CheckBox) {
        val termsPayUText = getString(R.string.register_terms_pay_u_disclaimer)
        termsCheckbox.text = getTermsSpannable(termsPayUText, true)

        makeLinksFocusable(termsCheckbox)
    }

    /**
     * Stops with a toast when no payment method is chosen. Otherwise it shows the loading dialog,
     * which onPostPaymentSuccess or onPostPaymentFail hides.
     */
    fun onDonateClick(view: View) {
        val hasPaymentMethod = hasPaymentMethod()

        if (!hasPaymentMethod) {
            Toast.makeText(context, R.string.please_choose_payment_method, Toast.LENGTH_SHORT).show()
            return
        }
        (activity as DonationFinishActivity).showLoadingDialog()

        val token = TokenManager.INSTANCE.getToken()
        val payUAgreement = agreementPayU.get()
        // A stored user token counts as agreement even when the agreement checkbox is unchecked.
        val anyAgreement = agreement.get() || TokenManager.INSTANCE.hasToken()
        val hasMessage = showMessage.get()
        val isAnonymous = anonymous.get()
        val hideDonation = hidePayment.get()
        val isCustomAmount = donation != null
        // Uses the values from the last successful getTransactionFee call, not the transferFee
        // display field.
        val transferFee = (givenOrganizerAmount - givenAmount).toFloat()

        Log.e("LOL","${this.transferFee} ${finalAmount} $transferFee")

        // Booleans go out as 1/0 and the message is trimmed. The award address is sent only when
        // it is non-blank after trimming, and then untrimmed. chipinData must already be set, or
        // the !! throws.
        getData(Api.endpoints().postPayment(chipinData.get()!!.id,
                userName,
                userEmail,
                finalAmount,
                message.get()?.trim()?.toString(),
                if (hasMessage) 1 else 0,
                if (anyAgreement) 1 else 0,
                if (isAnonymous) 1 else 0,
                if (hideDonation) 1 else 0,
                if (isCustomAmount) 1 else 0,
                transferFee,
                token,
                getAwardValue(),
                PAYU_PAYMENT_METHOD,
                if (awardAddress.get()?.trim().isNullOrEmpty()) null else awardAddress.get()
        ), { onPostPaymentSuccess(it) }, { onPostPaymentFail(it) })

    }

    private fun onPostPaymentSuccess(transaction: Response<TransactionData>) {
        (activity as DonationFinishActivity).hideDialog()

        // The response must carry a non-null transaction id, which becomes the PayU external order
        // id.
        startPayment(transaction.data.id!!)

    }

    private fun startPayment(transactionId: String) {
        // Token presence is checked again here and selects which notify URL PayU receives.
        if (TokenManager.INSTANCE.getToken() != null) {
            startPayUPaymentFoLoggedInUser(transactionId)
        } else {
            startPayUPaymentFoLoggedOutUser(transactionId)
        }

    }

    private fun startPayUPaymentFoLoggedInUser(transactionId: String) {
        val notifyUrl = getString(R.string.payu_notify_logged_in_url)
        startPayUPayment(transactionId, notifyUrl)
    }

    private fun startPayUPaymentFoLoggedOutUser(transactionId: String) {
        val notifyUrl = getString(R.string.payu_notify_logged_out_url)
        startPayUPayment(transactionId, notifyUrl)
    }

    private fun startPayUPayment(transactionId: String, payUNotifyUrl: String) {
        val payu = PayuPaymentManager.getInstance(activity!!)
        val service = payu.paymentService

        val amount = finalAmount
        // The amount is converted to the smallest currency unit by rounding finalAmount times 100,
        // e.g. 25.5 becomes 2550. The currency comes from the PayU manager, not from the chip-in.
        val order = Order.Builder()
                .withExtOrderId(transactionId)
                .withNotifyUrl(payUNotifyUrl)
                .withAmount(Math.round(amount.times(100)))
                .withCurrency(payu.currency)
                .withDescription(chipinData.get()!!.subject)

        service.pay(order.build())
    }

    private fun onPostPaymentFail(throwable: Throwable) {
        (activity as DonationFinishActivity).hideDialog()
        ApiErrorHandler.handleError(context, throwable)
    }

    override fun onResume() {
        super.onResume()
        // Registering in onResume and unregistering in onPause means payment events reach this
        // object only while the screen is in the foreground.
        mPaymentEventBus.register(this)
    }

    override fun onPause() {
        mPaymentEventBus.unregister(this)
        super.onPause()
    }

    fun onPaymentProcessEventMainThread(event: PaymentSuccessEvent) {
        // Success ends the screen and reports TRANSACTION_SUCCESS to the caller.
        closeActivityAfterPayment(DonationEvent.TRANSACTION_SUCCESS)
    }

    fun onPaymentProcessEventMainThread(event: PaymentFailedEvent) {
        // Both casts assume the internal event is a PaymentFinishedEvent; any other type throws.
        // On failure the activity stays open with an error message.
        val type = (event.internalEvent as PaymentFinishedEvent).type
        val businessError = (event.internalEvent as PaymentFinishedEvent).businessError as PaymentFailedEvent.PaymentError?
        logMessage(type, businessError)
        (activity as DonationFinishActivity).showErrorMessage(getString(R.string.transaction_fail), null)
    }

    fun onPersonalDataAgreementClick() {
        agreementCollapsed.set(!agreementCollapsed.get())
    }

    fun onTermsClick() {
        ExternalIntents.openCustomTab(context, getString(R.string.terms_website))
    }

    /**
     * This overload takes the clicked View and opens the same terms page as onTermsClick().
     */
    fun onTermsClick(v: View) {
        ExternalIntents.openCustomTab(context, getString(R.string.terms_website))
    }

    fun onTermsPayUClick() {
        ExternalIntents.openCustomTab(context, getString(R.string.terms_payu_website))
    }

    // This makes links/ URLs an actual links in textView, otherwise they are only visibly underlined
    private fun makeLinksFocusable(textView: CheckBox) {
        // The ClickableSpans set by getTermsSpannable react to taps only through
        // LinkMovementMethod. It is installed only when no such method is present and
        // linksClickable is true.
        val m = textView.movementMethod
        if (m == null || m !is LinkMovementMethod) {
            if (textView.linksClickable) {
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    private fun closeActivityAfterPayment(donationEvent: DonationEvent) {
        // The payment is logged to both analytics systems before the result is set.
        AnalyticsManager.instance(applicationContext as DormeviaApplication).logEvent(HawkManager.INSTANCE, DormeviaAnalyticsEvent.PAYMENT)
        AppsFlyerLib.getInstance().logEvent(context, DormeviaAnalyticsEvent.PAYMENT.eventName, null)
        val data = Intent().apply {
            // The caller reads the DonationEvent under this exact extra key.
            putExtra("DonationFinishActivity:DONATION_FINISH_EVENT", donationEvent)
        }
        // setResult must come before finish so that the result reaches the calling activity.
        activity!!.setResult(Activity.RESULT_OK, data)
        activity!!.finish()
    }

    /**
     * The parameter named businessError receives the ErrorType. A missing PaymentError is logged
     * as an empty string.
     */
    private fun logMessage(businessError: ErrorType, error: PaymentFailedEvent.PaymentError?) {
        (applicationContext as DormeviaApplication).logError(
                String.format("ErrorType: %s, PaymentError: %s",
                        businessError.name,
                        error?.name ?: ""))
    }

    private fun hasPaymentMethod(): Boolean {
        // Returns false whenever the view's binding is not this screen's binding class.
        return when (val binding = view.binding) {
            is ActivityDonationFinishBinding -> binding.paymentWidget.isPaymentMethodPresent
            else -> false
        }
    }

    fun getPayUToken() {
        (activity as DonationFinishActivity).showLoadingDialog()
        // Requires chipinData with a non-null id and a set userEmail, or the !! throws. On failure
        // the nullable casts let the dialog be hidden and the activity finished even when no
        // activity is attached.
        getData(Api.endpoints().getPayUToken(chipinData.get()!!.id!!, TokenManager.INSTANCE.getToken(), userEmail!!, 0),
                { savePayUToken(it) }, {
            (activity as DonationFinishActivity?)?.hideDialog()
            Toast.makeText(context, R.string.payu_init_failure, Toast.LENGTH_SHORT).show()
            (activity as DonationFinishActivity?)?.finish()
        })
    }

    private fun savePayUToken(tokenResponse: Response<PayUTokenData>) {
        // Keeps only the access token, under the "PAYU_TOKEN" key in Hawk, then hides the loading
        // dialog.
        Hawk.put("PAYU_TOKEN", tokenResponse.data.accessToken)
        (activity as DonationFinishActivity).hideDialog()
    }
}
