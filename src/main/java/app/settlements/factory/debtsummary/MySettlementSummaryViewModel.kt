/*
 * Backs the debt summary list. itemBinding maps every DebtSummaryParticipant to the
 * item_participant_debt_summary layout and binds this view model as an extra on each row, so rows
 * can reach it. The repository is exposed as a public property, and initialAct does no work.
 */
package app.settlements.factory.debtsummary

import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaViewModel
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant
import pl.dormevia.settlements.data.repository.DebtSummaryParticipantsRepository
import pl.dormevia.settlements.feature.mysettlementsummary.MySettlementSummaryState

class MySettlementSummaryViewModel(
        val debtSummaryParticipantsRepository: DebtSummaryParticipantsRepository
) : BaseDormeviaViewModel<MySettlementSummaryState>() {

    override fun initialAct() {

    }

    /**
     * clearExtras runs first, so extras left on the binding from an earlier call are dropped
     * before this view model is bound again.
     */
    @JvmField val itemBinding = OnItemBindClass<DebtSummaryParticipant>().map(DebtSummaryParticipant::class.java, OnItemBind { itemBinding, _, participant ->
        itemBinding.clearExtras().set(44, R.layout.item_participant_debt_summary)
                .bindExtra(83, this)
    })
}
