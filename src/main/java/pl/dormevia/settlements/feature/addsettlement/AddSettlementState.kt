/*
 * Mutable form state for adding or editing a settlement, shared by the activity, its view model
 * and the layouts. Values live in the underscore constructor fields, and the unprefixed properties
 * read and write those same fields.
 */
package pl.dormevia.settlements.feature.addsettlement

import androidx.databinding.ObservableArrayList
import pl.dormevia.core.base.CommonState
import pl.dormevia.settlements.data.model.participant.BillParticipant
import pl.dormevia.settlements.data.model.settlement.Settlement
import java.util.Currency
import java.util.Locale

/**
 * As a data class, its equals, hashCode, copy and toString cover only these constructor fields and
 * ignore anything inherited from CommonState. The default currency comes from the Polish locale,
 * which is PLN.
 */
data class AddSettlementState(
    var _title: String = "",
    var _description: String? = null,
    var _currency: Currency = Currency.getInstance(Locale("pl", "PL")),
    var _participantsList: ObservableArrayList<BillParticipant> = ObservableArrayList(),
    var _oldParticipantsList: List<BillParticipant> = emptyList(),
    var _settlementToEdit: Settlement? = null,
    var addedSettlement: Settlement? = null
) : CommonState() {
    // The view model, validator and layouts read the fields under these names.
    var title: String
        get() = _title
        set(value) { _title = value }
    /**
     * name is a second alias of _title, so writing title or name changes both.
     */
    var name: String
        get() = _title
        set(value) { _title = value }
    var description: String?
        get() = _description
        set(value) { _description = value }
    var currency: Currency
        get() = _currency
        set(value) { _currency = value }
    /**
     * The list itself cannot be replaced through this alias, only modified in place, which keeps
     * the observers on the observable list attached.
     */
    val participantsList: ObservableArrayList<BillParticipant>
        get() = _participantsList
    var oldParticipantsList: List<BillParticipant>
        get() = _oldParticipantsList
        set(value) { _oldParticipantsList = value }
    val settlementToEdit: Settlement?
        get() = _settlementToEdit
    /**
     * settlement and settlementToEdit return the same value, and both are read-only.
     */
    val settlement: Settlement?
        get() = _settlementToEdit
}
