/*
 * Holds the settlement screen's state and drives loading, search and active/inactive updates.
 * retrieveSettlements queries all settlements and hands them to onSettlementsRetrieved, which
 * keeps the raw list for search and fills settlementList with regrouped rows. The delete and
 * reload callbacks in this package write into the same state and call back into it. itemBinding
 * picks a row layout by item class.
 */
package pl.dormevia.settlements.feature.settlements

import com.squareup.moshi.Moshi
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaViewModel
import pl.dormevia.core.base.CommonSingleEvent
import pl.dormevia.core.base.EventWrapper
import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.data.model.settlement.SettlementBase
import pl.dormevia.settlements.data.model.settlement.SettlementHeader
import pl.dormevia.settlements.data.repository.ParticipantsRepository
import pl.dormevia.settlements.data.repository.SettlementsRepository
import pl.dormevia.settlements.data.specification.settlement.AllSettlementsSpecification
import pl.dormevia.settlements.util.SettlementHelper
import java.util.Locale

class SettlementsViewModel(
    val settlementsRepository: SettlementsRepository,
    val participantsRepository: ParticipantsRepository,
    moshi: Moshi
) : BaseDormeviaViewModel<SettlementsState>() {

    /**
     * Settlement rows get the item layout with this view model as an extra; clearExtras runs first
     * so extras from an earlier bind are dropped before this one is added.
     */
    val itemBinding = OnItemBindClass<SettlementBase>()
        .map(Settlement::class.java) { binding: ItemBinding<in Settlement>, position: Int, settlement: Settlement ->
            binding
                .clearExtras()
                .set(48, R.layout.item_settlement)
                .bindExtra(83, this)
        }
        .map(SettlementHeader::class.java, HeaderBinder)

    /**
     * Cleared by the delete success and error callbacks once a delete of it ends.
     */
    var pendingSettlement: Settlement? = null

    override fun initialAct() {
        retrieveSettlements()
    }

    override fun onMenuItemSelected(itemId: Int): Boolean {
        // Any other item clears the pending single event
        singleEvent.value = if (itemId == R.id.action_add) {
            EventWrapper(SettlementsSingleEvent.ACTION_ADD_SETTLEMENT)
        } else {
            null
        }
        // Always returns true, so every selection counts as handled here.
        return true
    }

    override fun onSearch(query: String) {
        super.onSearch(query)
        // A name matches when its lowercased form starts with query or its original form contains
        // it: for "Trip", the queries "tr" and "rip" match but "TR" does not.
        state.value.settlementSearchQuery.clear()
        (state.value.originalSettlementList?.filter { settlement: Settlement ->
            settlement.name.lowercase(Locale.getDefault()).startsWith(query) || settlement.name.contains(query)
        } ?: state.value.originalSettlementList)?.let {
            state.value.settlementSearchQuery.addAll(
                SettlementHelper.combineActiveAndInactive(it)
            )
        }
    }


    fun updateSettlement(settlement: Settlement, active: Boolean) {
        settlement.active = active
        fireSingleEvent(CommonSingleEvent.SHOW_LOADING_DIALOG)
        settlementsRepository.update(
            DataOperation(
                settlement,
                {
                    retrieveSettlements()
                    fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
                    // The returned item's active flag picks the event: true means it was brought
                    // back, false that it was finished.
                    if (it.active) {
                        fireSingleEvent(SettlementsSingleEvent.ACTION_BRING_BACK_SUCCESS)
                    } else {
                        fireSingleEvent(SettlementsSingleEvent.ACTION_FINISH_SUCCESS)
                    }
                },
                {
                    fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
                },
                false
            ),
            operationExecutor
        )
    }

    fun retrieveSettlements() {
        // Failures are only printed, leaving the current lists unchanged.
        settlementsRepository.query(
            DataSpecificationOperation(
                AllSettlementsSpecification(),
                this::onSettlementsRetrieved,
                Throwable::printStackTrace,
                true
            ),
            operationExecutor
        )
    }

    fun onSettlementsRetrieved(settlements: List<Settlement>) {
        // originalSettlementList keeps the ungrouped input that onSearch filters, while
        // settlementList holds the rows shown, rebuilt in place by clear and addAll.
        state.value.originalSettlementList = settlements
        state.value.settlementList.clear()
        state.value.settlementList.addAll(
            SettlementHelper.combineActiveAndInactive(settlements)
        )
    }

    /**
     * Header rows only set their layout and add no extras.
     */
    object HeaderBinder : OnItemBind<SettlementHeader> {
        override fun onItemBind(itemBinding: ItemBinding<in SettlementHeader>, position: Int, item: SettlementHeader) {
            itemBinding.set(42, R.layout.item_settlement_header)
        }
    }
}
