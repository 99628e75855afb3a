/*
 * Holds the withdrawal form state and the donation options. On the first view attachment it
 * requests donation values; DonationValuesListener handles the result and NoOpErrorListener drops
 * errors. It also registers callbacks that keep custom input and selectedValue in step. The
 * spinner listener, the callbacks and the response listener all read and write these public fields
 * directly.
 */
package e.a.a.withdraw

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.databinding.ObservableArrayList
import app.base.BaseViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.api.DormeviaPLService
import java.math.BigDecimal

class WithdrawalViewModel : BaseViewModel() {
    override fun onViewAttached(firstAttachment: Boolean) {
        super.onViewAttached(firstAttachment)
        // Guarded so the request and the registrations happen once; registering on every attach
        // would stack duplicate callbacks.
        if (firstAttachment) {
            val service: DormeviaPLService = Api.endpoints()
            getDataSilent(service.withdrawalDonationValues, DonationValuesListener<Any>(this), NoOpErrorListener)
            customDonationValue.addOnPropertyChangedCallback(AmountChangedCallback(this))

            agreementChecked.addOnPropertyChangedCallback(CustomSelectionCallback(this))
        }
    }

    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var countryCode: Int = 0
    /**
     * Must be set before the donation values arrive, because DonationValuesListener reads it with
     * !! to choose the tier.
     */
    var amount: BigDecimal? = null
    var currency: String? = null

    var agreementChecked = ObservableBoolean(false)
    val customDonationHint = ObservableField("")
    val customDonationInputEnabled = ObservableBoolean(false)
    val customDonationValue = ObservableField("")
    val selectedValue = ObservableField("")
    /**
     * Filled by DonationValuesListener with one label per option plus a final custom entry. The
     * spinner listener and CustomSelectionCallback both treat the position size - 1 as that custom
     * entry.
     */
    val donationItems: ObservableList<String> = ObservableArrayList<String>()
    /**
     * Written by DonationSpinnerListener on each selection and read by CustomSelectionCallback.
     */
    var selectedIndex = 0

    // Raw numbers are generated data binding variable ids
    val itemBinding = ItemBinding.of<String>(9, R.layout.item_donation_drop)
            .bindExtra(68, selectedValue)!!

    /**
     * Option keys in the same order as donationItems, without the custom entry.
     */
    val donationKeys: java.util.ArrayList<String> = java.util.ArrayList()

    /**
     * Stays -1 unless an option key equals the tier's default; it then holds that key's position.
     */
    val defaultPositionSpinner = ObservableInt(-1)
    var donationValues: HashMap<String, BigDecimal>? = null
    var currencyCode: String? = null
    /**
     * Set to % for percent tiers and to an empty string otherwise, and placed inside each option
     * label.
     */
    var currencySymbol: String? = null
}
