/*
 * Declares a Specification of Participant with no fields, so it carries no filtering values.
 */
package pl.dormevia.settlements.data.specification.participant

import pl.dormevia.core.base.data.specification.Specification
import pl.dormevia.settlements.data.model.participant.Participant

class AllParticipantsSpecification : Specification<Participant>
