/*
 * Specification of DebtAmount data that carries only a settlement id and defines no logic.
 */
package pl.dormevia.settlements.data.specification.debtsummaryparticipant

import pl.dormevia.core.base.data.specification.Specification
import pl.dormevia.settlements.data.model.DebtAmount

class DebtAmountSpecification(
    val settlementId: String
) : Specification<DebtAmount>
