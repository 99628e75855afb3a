package pl.dormevia.settlements.data.specification.participant

import pl.dormevia.core.base.data.specification.Specification
import pl.dormevia.settlements.data.model.participant.Participant

/**
 * Selects the one participant with the given id.
 */
class ParticipantByIdSpecification(
    val id: String
) : Specification<Participant>
