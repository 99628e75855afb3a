package pl.dormevia.settlements.data.specification.settlement

import pl.dormevia.core.base.data.specification.Specification
import pl.dormevia.settlements.data.model.settlement.Settlement

/**
 * Selects the one settlement with the given id.
 */
class SettlementByIdSpecification(
    val id: String
) : Specification<Settlement>
