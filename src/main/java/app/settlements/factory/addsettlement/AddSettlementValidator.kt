/*
 * Validates the add-settlement form in the view model's state, marking an empty title and a
 * participant list of one entry or fewer as invalid. The flags replace the state's visible
 * results, which are cleared to null when no message is to be shown. validateConditions then
 * receives the same flags.
 */
package app.settlements.factory.addsettlement

import android.content.Context
import pl.dormevia.R
import pl.dormevia.core.base.Validator
import pl.dormevia.settlements.feature.addsettlement.AddSettlementViewModel

class AddSettlementValidator(
        private val viewModel: AddSettlementViewModel,
        context: Context
) : Validator(context, viewModel) {

    override fun validate(showMessage: Boolean) {

        val titleIsInvalid = viewModel.state.value.title.isEmpty()
        // Example: a size of 0 or 1 fails and a size of 2 passes.
        val participantIsInvalid = viewModel.state.value.participantsList.size <= 1

        viewModel.state.value.apply {
            val visibleValidation = AddSettlementValidationResults(
                    titleIsInvalid,
                    participantIsInvalid
            )
            // Cleared when no message is to be shown
            visibleValidationResults = if (showMessage) visibleValidation else null
        }

        // linkedMapOf keeps insertion order, so the combined title-and-participant entry comes
        // before the two single entries; it is true only when both checks fail.
        validateConditions(linkedMapOf(
                R.string.validation_add_settlement_title_and_participant to (titleIsInvalid && participantIsInvalid),
                R.string.validation_add_settlement_title to titleIsInvalid,
                R.string.validation_add_settlement_participant to participantIsInvalid
        ), showMessage)


    }
}
