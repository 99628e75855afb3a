/*
 * Wraps one Boolean, active, in a Specification of Settlement; both true and false are accepted.
 */
package pl.dormevia.settlements.data.specification.settlement

import pl.dormevia.core.base.data.specification.Specification
import pl.dormevia.settlements.data.model.settlement.Settlement

class SettlementsByActiveSpecification(
    val active: Boolean
) : Specification<Settlement>
