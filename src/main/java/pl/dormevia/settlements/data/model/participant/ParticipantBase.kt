/*
 * Marker type that groups participant entries and headers under the shared BaseModel type.
 */
package pl.dormevia.settlements.data.model.participant

import pl.dormevia.core.base.data.BaseModel

interface ParticipantBase : BaseModel
