/*
 * Holds the add-participant form's name, surname, e-mail and phone, plus the participant being
 * edited. The activity reads isInEditMode, isValidationPositive and hasChangeOccurred from this
 * state to pick its menu.
 */
package pl.dormevia.settlements.feature.addparticipant

import pl.dormevia.core.base.CommonState
import pl.dormevia.settlements.data.model.participant.Participant

data class AddParticipantState(
    var participantToEdit: Participant? = null,
    var isDialogAllowed: Boolean = true,
    var _forename: String = "",
    var _surname: String? = null,
    var _email: String? = null,
    var _phone: String? = null
) : CommonState() {

    // each setter marks the state as changed and notifies data binding by property id
    var forename: String
        get() = _forename
        set(value) {
            // Set true in every mode, unlike the amount setter in AddExpenseState, which copies
            // isInEditMode.
            hasChangeOccurred = true
            _forename = value
            notifyPropertyChanged(32)
        }

    var surname: String?
        get() = _surname
        set(value) {
            hasChangeOccurred = true
            _surname = value
            notifyPropertyChanged(76)
        }

    var email: String?
        get() = _email
        set(value) {
            hasChangeOccurred = true
            _email = value
            notifyPropertyChanged(27)
        }

    var phone: String?
        get() = _phone
        set(value) {
            hasChangeOccurred = true
            _phone = value
            notifyPropertyChanged(61)
        }
}
