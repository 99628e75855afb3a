/*
 * Holds the observable state for building a chip-in from a settlement: the loaded expenses, the
 * participants who need action, the participants for the debt description, the description
 * options, the related settlement and the created chip-in. The lists are vals holding
 * ObservableArrayList instances, so bound views follow changes made to them in place. The
 * properties without an underscore forward reads and writes to the underscored constructor fields.
 */
package pl.dormevia.settlements.feature.createchipinfromsettlement

import androidx.databinding.ObservableArrayList
import pl.dormevia.core.base.CommonState
import pl.dormevia.settlements.data.model.SettlementChipinResponse
import pl.dormevia.settlements.data.model.expense.Expense
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.model.settlement.Settlement

/**
 * Equality, hashCode and copy use only these constructor fields, and copy is shallow, so a copy
 * shares the same list instances.
 */
data class CreateChipinFromSettlementState(

    val _actionRequiredParticipantList: ObservableArrayList<Participant> = ObservableArrayList(),

    val _expenseList: ObservableArrayList<Expense> = ObservableArrayList(),

    val _descriptionDebtParticipantList: ObservableArrayList<DebtSummaryParticipant> = ObservableArrayList(),

    var _additionalDescription: String? = null,

    var _shouldAddAmountListToDescription: Boolean = true,

    var _relatedSettlement: Settlement? = null,

    var createdSettlementChipin: SettlementChipinResponse? = null

) : CommonState() {
    // The activity and layouts read the fields under these names.
    val actionRequiredParticipants: ObservableArrayList<Participant>
        get() = _actionRequiredParticipantList
    val descriptionDebtParticipants: ObservableArrayList<DebtSummaryParticipant>
        get() = _descriptionDebtParticipantList
    /**
     * The getter and setter both go through the constructor field, so either name always shows the
     * same value.
     */
    var additionalDescription: String?
        get() = _additionalDescription
        set(value) { _additionalDescription = value }
    var shouldAddAmountListToDescription: Boolean
        get() = _shouldAddAmountListToDescription
        set(value) { _shouldAddAmountListToDescription = value }
    var relatedSettlement: Settlement?
        get() = _relatedSettlement
        set(value) { _relatedSettlement = value }
}
