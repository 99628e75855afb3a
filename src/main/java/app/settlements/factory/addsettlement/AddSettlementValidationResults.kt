/*
 * Visible check flags for adding a settlement; true marks the title or the participant list as
 * invalid.
 */
package app.settlements.factory.addsettlement

import pl.dormevia.core.base.BaseVisibleValidationResults

data class AddSettlementValidationResults(
        val title: Boolean,
        val participant: Boolean
) : BaseVisibleValidationResults()
