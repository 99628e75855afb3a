/*
 * Acts as the success callback for form filling: on the view model's shared state it clears the
 * change flag, then fires a validation event with false.
 */
package pl.dormevia.settlements.feature.addparticipant

import pl.dormevia.core.base.CommonSingleEvent

class AssignParticipantToEditOperation1(val viewModel: AddParticipantViewModel) :
    ((Unit) -> Unit) {
    override fun invoke(unit: Unit) = viewModel.state.value.run {
        hasChangeOccurred = false
        viewModel.fireSingleEvent(CommonSingleEvent.VALIDATE, false)
    }
}
