/*
 * Carries the add-participant check result; forename is true when invalid.
 */
package app.settlements.factory.addparticipant

import pl.dormevia.core.base.BaseVisibleValidationResults

data class AddParticipantValidationResults(
        val forename: Boolean
) : BaseVisibleValidationResults()
