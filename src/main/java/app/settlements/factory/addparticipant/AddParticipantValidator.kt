/*
 * Checks the add-participant form held in the view model's state, where an empty forename counts
 * as invalid. The flag is saved as visible results on the state only when messages are to be
 * shown. It is then passed with its message resource to the base Validator's validateConditions.
 */
package app.settlements.factory.addparticipant

import android.content.Context
import pl.dormevia.R
import pl.dormevia.core.base.Validator
import pl.dormevia.settlements.feature.addparticipant.AddParticipantViewModel

class AddParticipantValidator(
        private val viewModel: AddParticipantViewModel,
        context: Context
) : Validator(context, viewModel) {

    override fun validate(showMessage: Boolean) {

        val forenameIsInvalid = viewModel.state.value.forename.isEmpty()

        viewModel.state.value.apply {
            val visibleValidation = AddParticipantValidationResults(
                    forenameIsInvalid
            )
            // Without showMessage any earlier visible results on the state stay as they were.
            if (showMessage) {
                visibleValidationResults = visibleValidation
            }
        }

        validateConditions(linkedMapOf(
                R.string.validation_add_participant_forename to forenameIsInvalid
        ), showMessage)


    }
}
