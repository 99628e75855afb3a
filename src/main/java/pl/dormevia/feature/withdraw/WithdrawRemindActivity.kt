/*
 * Shows the withdrawal reminder screen. Once the view model is ready, it copies the values from
 * the launching intent's extras into the view model and then attaches a spinner listener that
 * holds that model. If the intent has no extras, no field is set and the spinner gets no listener.
 */
package pl.dormevia.feature.withdraw

import android.os.Bundle
import app.base.BaseValidatedActivity
import app.databinding.WithdrawRemindBinding
import e.a.a.withdraw.DonationSpinnerListener
import e.a.a.withdraw.WithdrawalViewModel
import pl.dormevia.R
import java.math.BigDecimal

open class WithdrawRemindActivity : BaseValidatedActivity<WithdrawRemindBinding, WithdrawalViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_withdraw_remind, WithdrawalViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onViewModelInitialized(model: WithdrawalViewModel?) {
        super.onViewModelInitialized(model)

        intent.extras?.let {
            val currency = it.getString("DonationRemindActivity:TRANSFER_TITLE_EXTRA")
            // A missing extra gives null. Because of type erasure, the cast only checks that the
            // object is a HashMap, not the types of its keys and values.
            val donationValues = it.getSerializable("DonationRemindActivity:WITHDRAWAL_MAP_EXTRA") as HashMap<String, BigDecimal>?
            val firstName = it.getString("DonationRemindActivity:CITY_EXTRA")
            val lastName = it.getString("DonationRemindActivity:STREET_EXTRA")
            val email = it.getString("DonationRemindActivity:POSTAL_EXTRA")
            // If the key is absent, countryCode falls back to DEFAULT_VALUE, which is 0.
            val countryCode = it.getInt("DonationRemindActivity:EXPRESS_EXTRA", DEFAULT_VALUE)
            val amount = it.getSerializable("DonationRemindActivity:SUM_EXTRA") as BigDecimal?
            val currencyCode = it.getString("DonationRemindActivity:BUILDING_EXTRA")

            viewModel.currency = currency
            viewModel.donationValues = donationValues
            viewModel.firstName = firstName
            viewModel.lastName = lastName
            viewModel.email = email
            viewModel.countryCode = countryCode
            viewModel.amount = amount
            viewModel.currencyCode = currencyCode

            // The listener is created only after all the fields above have been copied into the
            // view model it receives.
            binding.donationSpinner.setOnItemSelectedListener(DonationSpinnerListener(viewModel))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
