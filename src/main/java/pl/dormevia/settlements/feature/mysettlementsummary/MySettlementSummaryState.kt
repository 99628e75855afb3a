/*
 * Bindable state for the summary screen that keeps participants in step with the debt summary.
 * Each assignment of debtSummary replaces the observable participant list's contents with the
 * summary's participantList.
 */
package pl.dormevia.settlements.feature.mysettlementsummary

import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import pl.dormevia.core.base.CommonState
import pl.dormevia.settlements.data.model.DebtSummary
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant

class MySettlementSummaryState: CommonState() {

    @Bindable
    var debtSummary: DebtSummary = DebtSummary()
        set(value) {
            field = value
            notifyPropertyChanged(21)
            // The list is cleared and refilled rather than replaced, so anything observing this
            // same ObservableArrayList sees the change.
            participants.clear()
            participants.addAll(debtSummary.participantList)
        }

    @Bindable
    var participants: ObservableArrayList<DebtSummaryParticipant> = ObservableArrayList()

    /**
     * Equality compares both fields by content, and hashCode below combines the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        return if(other is MySettlementSummaryState) {
            debtSummary == other.debtSummary &&
                    participants == other.participants
        } else false
    }

    override fun hashCode(): Int {
        var result = debtSummary.hashCode()
        result = 31 * result + participants.hashCode()
        return result
    }

    override fun toString(): String {
        return "MySettlementSummaryState(_debtSummary=$debtSummary, _participants=$participants)"
    }

}
