/*
 * Holds a single settlement id in a Specification typed to SettlementChipinResponse, with no logic
 * of its own.
 */
package pl.dormevia.settlements.data.specification.settlementchipin

import pl.dormevia.core.base.data.specification.Specification
import pl.dormevia.settlements.data.model.SettlementChipinResponse

class ChipinBySettlementIdSpecification(
    val settlementId: String
) : Specification<SettlementChipinResponse>
