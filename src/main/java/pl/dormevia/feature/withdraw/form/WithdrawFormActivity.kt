/*
 * Runs the withdrawal form. It totals the amounts passed in the intent into the view model's base
 * amount, collects the nonzero entries under "chipin[key]" names, shows the total as the title,
 * silently fetches donation values and then hooks up the spinner. A tap outside the focused text
 * field clears its focus and hides the keyboard.
 */
package pl.dormevia.feature.withdraw.form

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.base.BaseValidatedActivity
import app.databinding.WithdrawFormBinding
import app.withdrawal.DonationValuesListener
import app.withdrawal.SilentErrorListener
import app.withdrawal.DonationSpinnerListener as WithdrawFormSpinnerListener
import app.withdrawal.WithdrawalViewModel as WithdrawFormViewModel
import java.math.BigDecimal
import java.util.Locale
import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.core.util.TransitionUtil

open class WithdrawFormActivity : BaseValidatedActivity<WithdrawFormBinding, WithdrawFormViewModel>() {
  // Hides the keyboard when touching outside the focused text field
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    if (ev.action == MotionEvent.ACTION_DOWN) {
      val v = currentFocus
      if (v is EditText) {
        val outRect = Rect()
        v.getGlobalVisibleRect(outRect)
        // rawX and rawY are screen coordinates, which matches the global rectangle filled in
        // above.
        if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
          v.clearFocus()
          val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
          imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
      }
    }
    // The event is always passed on, so the tapped view still receives it after the keyboard is
    // hidden.
    return super.dispatchTouchEvent(ev)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    setupViewModel(R.layout.activity_withdraw_form, WithdrawFormViewModel::class.java)
    super.onCreate(savedInstanceState)

    TransitionUtil.setupScrollToBottomOnContainerExpansion(binding.scrollView, binding.rootLayout)
  }

  override fun onViewModelInitialized(model: WithdrawFormViewModel?) {
    super.onViewModelInitialized(model)

    // This is a non-null cast, so it throws if the intent lacks this extra.
    val withdrawalMap = intent.getSerializableExtra("WithdrawFormActivity:WITHDRAWAL_MAP") as HashMap<String, BigDecimal>

    for ((_, value) in withdrawalMap) {
      // Amounts are added onto the view model's current baseAmount. For example, entries 10.00 and
      // 5.50 raise a starting zero to 15.50.
      viewModel.baseAmount = viewModel.baseAmount.add(value)
    }

    val donationValueMap = HashMap<String?, BigDecimal?>()

    for ((key, value) in withdrawalMap) {
      // BigDecimal equality includes scale, so only a zero with scale 0 is skipped; a value such
      // as 0.00 is kept.
      if (value == BigDecimal.ZERO) continue

      // For example, key "42" becomes "chipin[42]".
      val keyName = String.format(Locale.getDefault(), "chipin[%s]", key)
      donationValueMap[keyName] = value
    }

    viewModel.donationValueMap = donationValueMap
    // The default locale sets the decimal separator, so 15.5 can appear as "15.50 zł" or "15,50
    // zł".
    viewModel.expressTitle.set(String.format(Locale.getDefault(), "%.2f %s", viewModel.baseAmount, "zł"))

    // Errors from this request go to SilentErrorListener.
    viewModel.getDataSilent(Api.endpoints().withdrawalDonationValues, DonationValuesListener(viewModel), SilentErrorListener)
    binding.donationSpinner.onItemSelectedListener = WithdrawFormSpinnerListener(viewModel)
  }

  override fun isSecureScreen(): Boolean = true

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
