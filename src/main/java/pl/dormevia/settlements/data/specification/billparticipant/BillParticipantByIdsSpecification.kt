/*
 * Specification of BillParticipant data that only carries a participant id and a settlement id,
 * with no logic of its own.
 */
package pl.dormevia.settlements.data.specification.billparticipant

import pl.dormevia.core.base.data.specification.Specification
import pl.dormevia.settlements.data.model.participant.BillParticipant

class BillParticipantByIdsSpecification(
    val participantId: String,
    val settlementId: String
) : Specification<BillParticipant>
