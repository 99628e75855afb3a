/*
 * Checks the add-expense form state against three rules, where each flag is true when the rule is
 * broken, stores per-field results for display when asked, and passes prioritised messages to the
 * base Validator.
 */
package app.addexpense

import android.content.Context

import java.text.DecimalFormatSymbols

import kotlin.text.startsWith

import pl.dormevia.R
import pl.dormevia.core.base.Validator
import pl.dormevia.core.util.TextUtils
import pl.dormevia.settlements.feature.addexpense.AddExpenseViewModel

class AddExpenseValidator(val viewModel: AddExpenseViewModel, context: Context) : Validator(context, viewModel) {

    override fun validate(forceShowConditions: Boolean) {
        val showVisibleValidationResults = forceShowConditions

        // Broken when at most one participant is checked, so zero or one fails and two passes.
        val participantValidationRule = viewModel.state.value!!.checkedExpenseParticipants.size <= 1
        var amountValidationRule = when (viewModel.state.value!!.amount.isNotEmpty()) {
            true -> {
                val amount = viewModel.state.value!!.amount
                val separator = DecimalFormatSymbols.getInstance().decimalSeparator

                // An amount such as ",5" under a comma-separator locale fails here, as does one
                // parsing to zero; an empty amount fails through the else branch.
                amount.startsWith(separator) || TextUtils.numberFormat.parse(viewModel.state.value!!.amount).toFloat() == 0.0f
            }
            else -> true
        }

        var titleValidationRule = viewModel.state.value!!.title.isEmpty()

        val validationResults = if (showVisibleValidationResults) AddExpenseValidationResults(
            title = titleValidationRule,
            participant = participantValidationRule,
            amount = amountValidationRule) else null

        // Without forced display null is stored, clearing any previously shown field markers.
        viewModel.state.value!!.apply {
            visibleValidationResults = validationResults
        }

        // linkedMapOf keeps insertion order: the three-way case first, then pairs, then single
        // rules. With an empty title and a zero amount, only title_and_amount, title and amount
        // are true.
        val validationResultRules = linkedMapOf(
            R.string.validation_add_expense_title_and_participant_and_amount to (titleValidationRule && participantValidationRule && amountValidationRule),
            R.string.validation_add_expense_title_and_participant to (titleValidationRule && participantValidationRule),
            R.string.validation_add_expense_title_and_amount to (titleValidationRule && amountValidationRule),
            R.string.validation_add_expense_amount_and_participant to (amountValidationRule && participantValidationRule),
            R.string.validation_add_expense_title to titleValidationRule,
            R.string.validation_add_expense_participant to participantValidationRule,
            R.string.validation_add_expense_amount to amountValidationRule)

        validateConditions(validationResultRules, forceShowConditions)
    }
}
