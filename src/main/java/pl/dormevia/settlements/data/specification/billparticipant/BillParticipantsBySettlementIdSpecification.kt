package pl.dormevia.settlements.data.specification.billparticipant

import pl.dormevia.core.base.data.specification.Specification
import pl.dormevia.settlements.data.model.participant.BillParticipant

/**
 * Selects the participants of the settlement with the given id.
 */
class BillParticipantsBySettlementIdSpecification(
    val id: String
) : Specification<BillParticipant>
