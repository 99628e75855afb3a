/*
 * Holds the observable state of the withdrawal form and starts its loading. On the first view
 * attachment it sends four requests: express availability, user, verification status and express
 * cost. The listener of each request fills the matching fields. It also hooks callbacks onto the
 * custom donation text and the custom-value-enabled flag. The spinner listener and the text
 * callback both go through applyDonationAmount. That method turns a chosen or typed value into
 * customValueAmount and its text, reading currencySymbol and baseAmount.
 */
package app.withdrawal

import android.widget.Spinner
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import app.base.BaseViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import me.tatarka.bindingcollectionadapter2.ItemBinding
import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.api.model.success.SuccessData
import pl.dormevia.api.model.withdrawal.ValueData
import pl.dormevia.core.data.model.user.UserData
import pl.dormevia.util.TokenManager

class WithdrawalViewModel : BaseViewModel() {
    val userData: ObservableField<UserData> = ObservableField<UserData>()
    val isBusy: ObservableBoolean = ObservableBoolean(false)
    val customValueEnabled: ObservableBoolean = ObservableBoolean(false)

    /**
     * The donation values listener adds one label per option and then a final custom item, so the
     * last index is what the spinner listener and the selection callback treat as custom.
     */
    val donationLabels: ObservableList<String> = ObservableArrayList<String>()
    // 9 is the binding variable id of the item
    val donationLabelBinding: ItemBinding<String> = ItemBinding.of<String>(
        9,
        R.layout.item_donation_drop
    )
    val expressTitle: ObservableField<String> = ObservableField<String>("Wypłata błyskawiczna")
    /**
     * These initial texts stay in place until a reply replaces them; bank fields change only when
     * the verification reply carries an account.
     */
    val bankNumber: ObservableField<String> = ObservableField<String>("brak")
    val bankData: ObservableField<String> = ObservableField<String>("brak")
    /**
     * Stays 0.0 if the cost reply has no data or the request fails, because its error listener
     * drops errors.
     */
    val expressCost: ObservableDouble = ObservableDouble(0.0)

    // Custom donation value fields
    val customValueAmount: ObservableDouble = ObservableDouble(0.0)
    /**
     * Text form of customValueAmount, always with two decimals in US format followed by zł.
     */
    val customValueText: ObservableField<String> = ObservableField<String>("")
    val hintText: ObservableField<String> = ObservableField<String>("")
    val isCustomValueVisible: ObservableBoolean = ObservableBoolean(false) // Visibility of the custom value label

    val customDonationValue: ObservableField<String> = ObservableField<String>("")

    @JvmField
    val expressSupported: ObservableBoolean = ObservableBoolean(false)

    var firstFieldLabel: ObservableField<String> = ObservableField<String>("")
    var secondFieldLabel: ObservableField<String> = ObservableField<String>("")
    var thirdFieldLabel: ObservableField<String> = ObservableField<String>("")
    var fourthFieldLabel: ObservableField<String> = ObservableField<String>("")
    var transferTitle: ObservableField<String> = ObservableField<String>("")
    val address: ObservableField<String> = ObservableField<String>("")
    val buildingNumber: ObservableField<String> = ObservableField<String>("")
    val city: ObservableField<String> = ObservableField<String>("")
    val postalCode: ObservableField<String> = ObservableField<String>("")
    val express: ObservableBoolean = ObservableBoolean(false)
    /**
     * Express cost for the whole sum, worked out by the form's binding from expressCost.
     */
    var expressCostTotal: Double = 0.0
    /**
     * Written by the spinner listener and compared with the last label index by the selection
     * callback.
     */
    var selectedIndex: Int = 0


    var addressValid: ObservableBoolean = ObservableBoolean(false)
    /**
     * Either % or zł, set by the donation values listener. While it is null, applyDonationAmount
     * treats the input as an amount.
     */
    var currencySymbol: String? = null


    /**
     * Matches donationLabels index by index, except that it has no entry for the final custom
     * label.
     */
    val donationKeys: ArrayList<String> = ArrayList<String>()
    var donationValueMap: HashMap<String?, BigDecimal?>? = null
    /**
     * The sum a percentage is applied to; the donation values listener also rounds it up to choose
     * its option tier.
     */
    var baseAmount: BigDecimal = BigDecimal(0)
    var donationAmount: Double = 0.0


    /**
     * INVALID_POSITION until the donation values listener finds the key of the default option.
     */
    val spinnerSelection: ObservableInt = ObservableInt(Spinner.INVALID_POSITION)

    @Override
    override fun onViewAttached(firstAttachment: Boolean) {
        super.onViewAttached(firstAttachment)
        // The work runs only on the first attachment, so reattaching the view neither repeats the
        // requests nor adds the callbacks a second time.
        if (firstAttachment) {
            this.getDataSilent<SuccessData>(
                Api.endpoints().getExpressAvailable(TokenManager.INSTANCE.getToken()),
                ExpressAvailableListener(this)
            )
            getData<UserData>(
                Api.endpoints().getUser(TokenManager.INSTANCE.getToken()),
                UserDataListener(this)
            )
            getDataSilent(
                Api.endpoints().getVerificationStatus(TokenManager.INSTANCE.getToken()),
                BankAccountListener(this)
            )
            getDataSilent<ValueData>(
                Api.endpoints().getExpressCost(TokenManager.INSTANCE.getToken()),
                ExpressCostListener(this),
                SilentErrorListener2
            )

            customDonationValue.addOnPropertyChangedCallback(CustomDonationValueCallback(this))
            customValueEnabled.addOnPropertyChangedCallback(DonationSelectionCallback(this))
        }
    }

    @Override
    override fun onViewModelCreated() {
        super.onViewModelCreated()
        transferTitle.set(getString(R.string.default_transfer_title))
    }

    companion object {
        @JvmStatic
        fun applyDonationAmount(donationValue: WithdrawalViewModel, input: String) {
            val threshold: BigDecimal = try {
                BigDecimal(input)
            } catch (nfe: NumberFormatException) {
                donationValue.customValueAmount.set(0.0)
                donationValue.customValueText.set(
                    String.format(
                        Locale.US,
                        "%.2f %s",
                        0.0f,
                        "zł"
                    )
                )
                return
            }
            // The percent is converted to a fraction without losing decimals before multiplying.
            // With base 250 and input 5, this gives 0.05 and 12.50 zł. With input 2.5 it gives
            // 0.025, so the result is 6.25 zł.
            if ("%" == donationValue.currencySymbol) {
                donationValue.customValueAmount.set(
                    donationValue.baseAmount
                        .multiply(
                            threshold.divide(
                                BigDecimal.valueOf(100L),
                                threshold.scale() + 2,
                                RoundingMode.HALF_UP
                            )
                        )
                        .toDouble()
                )
            } else {
                // With input 40, this stores 40.0.
                donationValue.customValueAmount.set(input.toDouble()) // the value is taken as an amount when not a percentage
            }

            // The text is formatted from the stored double, so both branches show two decimals,
            // for example 40.00 zł.
            donationValue.customValueText.set(
                String.format(
                    Locale.US,
                    "%.2f %s",
                    donationValue.customValueAmount.get(),
                    "zł"
                )
            )
        }
    }
}
