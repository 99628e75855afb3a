/*
 * Acts as the error callback for form filling and ignores every throwable it receives.
 */
package pl.dormevia.settlements.feature.addparticipant

object AssignParticipantToEditOperation2 : ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {}
}
