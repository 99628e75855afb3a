/*
 * Loads the expenses of the state's related settlement and derives the participants that have
 * neither e-mail nor phone, writing both into the state's observable lists. Two item bindings pick
 * the row layout for Participant and DebtSummaryParticipant items and pass the view model itself
 * into each row. retrieveExpenses needs _relatedSettlement to be set first.
 */
package pl.dormevia.settlements.feature.createchipinfromsettlement

import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaViewModel
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.repository.ExpensesRepository
import pl.dormevia.settlements.data.repository.SettlementChipinRepository
import pl.dormevia.settlements.data.specification.expense.ExpensesBySettlementIdSpecification

class CreateChipinFromSettlementViewModel(
    private val expensesRepository: ExpensesRepository,
    val settlementChipinRepository: SettlementChipinRepository
) :
    BaseDormeviaViewModel<CreateChipinFromSettlementState>() {

    var selectedParticipant: Participant? = null

    override fun initialAct() {

    }

    // 44 and 83 are the generated data binding variable ids
    val participantItemBinding = OnItemBindClass<Participant>()
        .map(Participant::class.java, OnItemBind<Participant> { itemBinding, _, _ ->
            itemBinding.clearExtras()
                .set(44, R.layout.item_create_chipin_participant)
                .bindExtra(83, this)
        })

    /**
     * clearExtras runs before the view model is bound, so no extra from an earlier bind stays on
     * the item binding.
     */
    val debtParticipantItemBinding = OnItemBindClass<DebtSummaryParticipant>()
        .map(
            DebtSummaryParticipant::class.java,
            OnItemBind<DebtSummaryParticipant> { itemBinding, _, _ ->
                itemBinding.clearExtras()
                    .set(44, R.layout.item_chipin_creation_debt_description)
                    .bindExtra(83, this)

            })


    /**
     * Queries expenses by settlement id through the repository. On success both lists are
     * refilled, and on failure they keep their previous contents.
     */
    fun retrieveExpenses() {
        // The !! throws a NullPointerException if _relatedSettlement is still null.
        val specification = ExpensesBySettlementIdSpecification(state.value._relatedSettlement!!.id)
        val operation = DataSpecificationOperation(
            specification,
            {
                // Clear then addAll keeps the same list instance that the views are bound to.
                state.value._expenseList.clear()
                state.value._expenseList.addAll(it)

                // participants without an e-mail and a phone number
                state.value._actionRequiredParticipantList.clear()
                // Example: expense A has p1 (no contact) and p2 (e-mail), and expense B has p1 and
                // p3 (blank phone, null e-mail). The result is [p1, p3].
                state.value._actionRequiredParticipantList.addAll(
                    state.value._expenseList.map {
                        // An expense with null participants maps to null here, and orEmpty below
                        // turns that into nothing.
                        it.participants
                            ?.asSequence()
                            ?.map { it.participant }
                            ?.filter { it.email.isNullOrBlank() && it.phone.isNullOrBlank() }
                            ?.toList()
                    }.flatMapTo(
                        mutableListOf()
                    ) {
                        it.orEmpty()
                    }
                        .distinctBy {
                            // The first participant seen for each id is kept, in expense order.
                            it.id
                        })
            },
            {
                // A failure is only printed. No event fires and the state is left unchanged.
                it.printStackTrace()
            },
            true
        )
        expensesRepository.query(operation, operationExecutor)
    }


}
