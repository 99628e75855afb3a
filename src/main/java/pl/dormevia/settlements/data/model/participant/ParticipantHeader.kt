/*
 * Header entry that carries only a display name and shares ParticipantBase with participant
 * entries.
 */
package pl.dormevia.settlements.data.model.participant

data class ParticipantHeader(val name: String) : ParticipantBase
