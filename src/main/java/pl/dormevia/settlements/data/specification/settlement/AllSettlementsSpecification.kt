/*
 * Declares a field-less Specification of Settlement that carries no filtering values.
 */
package pl.dormevia.settlements.data.specification.settlement

import pl.dormevia.core.base.data.specification.Specification
import pl.dormevia.settlements.data.model.settlement.Settlement

class AllSettlementsSpecification : Specification<Settlement>
