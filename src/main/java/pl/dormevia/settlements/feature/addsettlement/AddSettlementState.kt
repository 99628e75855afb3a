package pl.dormevia.settlements.feature.addsettlement

import androidx.databinding.ObservableArrayList
import pl.dormevia.core.base.CommonState
import pl.dormevia.settlements.data.model.participant.BillParticipant
import pl.dormevia.settlements.data.model.settlement.Settlement
import java.util.Currency
import java.util.Locale

/**
 * A new settlement defaults to the currency of the pl-PL locale. The observable participant list
 * notifies listeners on each change.
 */
data class AddSettlementState(
    var _title: String = "",
    var _description: String? = null,
    var _currency: Currency = Currency.getInstance(Locale("pl", "PL")),
    var _participantsList: ObservableArrayList<BillParticipant> = ObservableArrayList(),
    var _oldParticipantsList: List<BillParticipant> = emptyList(),
    var _settlementToEdit: Settlement? = null,
    var addedSettlement: Settlement? = null
) : CommonState()
