/*
 * Drives the screen that adds or edits one expense of a settlement, keeping all its data in the
 * shared AddExpenseState. loadSettlementAndExpense copies an optional existing expense into state,
 * then queries the settlement's bill participants and, for a stored expense, that expense's
 * participants, filling the available and checked lists. updateAmount spreads a typed total across
 * the checked participants, and the payer absorbs any rounding remainder from getBorrowedBounds.
 * saveExpense writes state back into an Expense and either adds or updates it, reporting the
 * outcome through single events. The other methods read parentSettlement and paidByParticipant,
 * which only loadSettlementAndExpense sets here.
 */
package pl.dormevia.settlements.feature.addexpense

import io.reactivex.Single
import java.text.DateFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaViewModel
import pl.dormevia.core.base.CommonSingleEvent
import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.core.data.operation.RunnableSingleOperation
import pl.dormevia.core.util.TextUtils
import pl.dormevia.settlements.data.model.expense.Expense
import pl.dormevia.settlements.data.model.participant.BillParticipant
import pl.dormevia.settlements.data.model.participant.ExpenseParticipant
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.data.repository.BillParticipantsRepository
import pl.dormevia.settlements.data.repository.ExpenseParticipantsRepository
import pl.dormevia.settlements.data.repository.ExpensesRepository
import pl.dormevia.settlements.data.specification.billparticipant.BillParticipantsBySettlementIdSpecification
import pl.dormevia.settlements.data.specification.expenseparticipant.ExpenseParticipantsBySettlementAndExpenseIdSpecification
import pl.dormevia.settlements.util.SettlementHelper

class AddExpenseViewModel(private val expensesRepository: ExpensesRepository,
                          private val billParticipantsRepository: BillParticipantsRepository,
                          private val expenseParticipantsRepository: ExpenseParticipantsRepository) : BaseDormeviaViewModel<AddExpenseState>() {
    override fun initialAct() {

    }

    /**
     * Short date style in the device's default locale.
     */
    val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())

    /**
     * Binds every ExpenseParticipant row to the item_expense_participant layout and passes this
     * view model to the row as an extra, so rows can call back into it.
     */
    val itemBindingClass: OnItemBindClass<ExpenseParticipant> = OnItemBindClass<ExpenseParticipant>()
            .map(ExpenseParticipant::class.java, OnItemBind { binding, _, _ ->
                binding.clearExtras()
                        .set(44, R.layout.item_expense_participant)
                        .bindExtra(83, this)
            })


    /**
     * Fills state from the expense first, so expenseToEdit is already set when the asynchronous
     * participant query returns.
     */
    fun loadSettlementAndExpense(settlement: Settlement, expense: Expense?) {
        state.value.parentSettlement = settlement

        expense?.let {
            state.value.expenseToEdit = it
            state.value.apply { this.title = it.name }
            state.value.apply { this.description = it.description }
            state.value.amount = SettlementHelper.formatNumber(it.borrowed)
            state.value.apply { this.date = it.dateEnd }
        }

        val specification = BillParticipantsBySettlementIdSpecification(state.value.parentSettlement.id)
        val operation = DataSpecificationOperation(specification, { participants ->
            if(!state.value.isInEditMode) {
                state.value.availableParticipants.addAll(createExpenseParticipants(participants))
                state.value.expenseToEdit?.let { expense ->
                    val spec = ExpenseParticipantsBySettlementAndExpenseIdSpecification(state.value.parentSettlement.id, expense.id)
                    val op = DataSpecificationOperation(spec, { participantsOfExpense ->
                        state.value.oldExpenseParticipants.addAll(participantsOfExpense)
                        // The payer is the row that borrowed nothing and got back exactly the
                        // expense total; first throws if no row matches.
                        val paidBy = participantsOfExpense.first {
                            0f == it.borrowed &&
                                    state.value.expenseToEdit?.borrowed == it.returned
                        }

                        state.value.paidByParticipant = paidBy.participant

                        val orderedParticipants = orderParticipants(participantsOfExpense)
                        state.value.checkedExpenseParticipants.addAll(orderedParticipants)

                        // The payer's own borrowed is still 0 here, so the sum covers only the
                        // others: total 90 with others at 30 and 30 gives the payer 30.
                        paidBy.borrowed = state.value.expenseToEdit!!.borrowed - state.value.checkedExpenseParticipants.map { it.borrowed }.sum()

                        // Replaces each fresh row with the stored row for the same participant id,
                        // so the list shows the saved amounts.
                        for (participant in state.value.availableParticipants) {
                            orderedParticipants.firstOrNull { it.participant.id == participant.participant.id }?.let {
                                state.value.availableParticipants[state.value.availableParticipants.indexOf(participant)] = it
                            }
                        }

                        val sorted = orderParticipants(state.value.availableParticipants)
                        state.value.availableParticipants.clear()
                        state.value.availableParticipants.addAll(sorted)
                        state.value.recalculateOrderAmountCalled = false

                        // The flag reset and refresh events run 300 ms later instead of at once.
                        val single = Single.timer(300, TimeUnit.MILLISECONDS)
                        operationExecutor.run(false, RunnableSingleOperation<Long>(single, {
                            state.value.hasChangeOccurred = false
                            fireSingleEvent(CommonSingleEvent.UPDATE_BINDING)
                            fireSingleEvent(CommonSingleEvent.VALIDATE, false)
                        }))

                    }, ExpenseParticipantsErrorHandler, true)
                    expenseParticipantsRepository.query(op, operationExecutor)
                }
            } else {
                // In edit mode the current user defaults as payer and is the only checked
                // participant, taking the per-user share.
                val paidBy = participants.first { SettlementHelper.isCurrentUser(it.participant) }
                state.value.paidByParticipant = paidBy.participant
                val expenseParticipants: MutableList<ExpenseParticipant> = createExpenseParticipants(participants)
                val orderedParticipants = orderParticipants(expenseParticipants)
                val checkedParticipants = state.value.checkedExpenseParticipants
                checkedParticipants.add(orderedParticipants.first { SettlementHelper.isCurrentUser(it.participant) }.apply {
                    borrowed = state.value.calculateAmountPerUser()
                })
                state.value.availableParticipants.addAll(orderedParticipants)
                state.value.recalculateOrderAmountCalled = false
                state.value.hasChangeOccurred = false
                fireSingleEvent(CommonSingleEvent.UPDATE_BINDING)
                fireSingleEvent(CommonSingleEvent.VALIDATE, false)
            }
        }, BillParticipantsErrorHandler, true)
        billParticipantsRepository.query(operation, operationExecutor)
    }

    /**
     * Each row gets this settlement's id and the bill participant's person; its other fields keep
     * the constructor defaults.
     */
    private fun createExpenseParticipants(participants: List<BillParticipant>): MutableList<ExpenseParticipant> {
        val expenseParticipants = arrayListOf<ExpenseParticipant>()
        participants.forEach {
            expenseParticipants.add(ExpenseParticipant(settlementId = state.value.parentSettlement.id,
                    _participant = it.participant))
        }
        return expenseParticipants
    }

    /**
     * Returns true for every id, including ids it does not handle.
     */
    override fun onMenuItemSelected(id: Int): Boolean {
        when (id) {
            R.id.action_edit -> {
                // Flags are reset and validation fires before edit mode is switched on.
                state.value.apply {
                    recalculateOrderAmountCalled = false
                    hasChangeOccurred = false
                    fireSingleEvent(CommonSingleEvent.VALIDATE, false)
                    isInEditMode = true
                }
                fireSingleEvent(AddExpenseSingleEvent.ACTION_EDIT_EXPENSE_CLICK)
            }

            // Both save and add go through saveExpense, which chooses add or update from
            // expenseToEdit.
            R.id.action_save -> saveExpense(true)

            R.id.action_add -> saveExpense(true)
        }
        return true
    }

    fun updateAmount(newAmount: String, containsComma: Boolean) {
        // Skipped entirely while recalculateOrderAmountCalled is true.
        if (!state.value.recalculateOrderAmountCalled) {
            try {
                // Grouping separators are removed before parsing, so a value such as "1 000"
                // parses as 1000.
                val parsedAmount = newAmount.replace(DecimalFormatSymbols.getInstance().groupingSeparator.toString(), "")
                state.value.amount = SettlementHelper.formatNumberWithComma(TextUtils.numberFormat.parse(parsedAmount).toFloat(),
                        containsComma)
                val groupedBounds = getBorrowedBounds()

                // Each non-payer gets the lower bound and the payer gets the upper one, so the
                // remainder always lands on the payer.
                state.value.checkedExpenseParticipants.filter { it.participant.id != state.value.paidByParticipant.id }.forEach {
                    it.borrowed = groupedBounds[0]
                }
                state.value.checkedExpenseParticipants.firstOrNull() { it.participant.id == state.value.paidByParticipant.id }?.apply {
                    borrowed = groupedBounds[1]
                }
            } catch (exc: Exception) {
                state.value.amount = ""
                state.value.checkedExpenseParticipants.forEach { it.borrowed = 0f }
                exc.printStackTrace()
            }
        }
    }

    /**
     * Returns [share for others, share for payer], both built from calculateAmountPerUser. If it
     * returns 33.34 for 3 people and the amount is 100, the 0.02 excess is split over the 2
     * others, giving [33.33, 33.34]. If it returns 33.33, the 0.01 shortfall goes to the payer,
     * giving [33.33, 33.34].
     */
    private fun getBorrowedBounds(): Array<Float> {
        val amount = TextUtils.numberFormat.parse(state.value.amount.replace(" ", "")).toFloat()
        val amountForAllCheckedParticipants = state.value.calculateAmountPerUser() * state.value.checkedExpenseParticipants.size
        var firstBoundOffset = 0f
        var secondBoundOffset = 0f
        // When the shares already add up to the amount, both offsets stay 0 and everyone gets the
        // same share.
        if (amountForAllCheckedParticipants > amount) {
            firstBoundOffset = (amountForAllCheckedParticipants - amount) / (state.value.checkedExpenseParticipants.size - 1)
        } else if (amountForAllCheckedParticipants < amount) {
            secondBoundOffset = amount - amountForAllCheckedParticipants
        }

        return arrayOf(state.value.calculateAmountPerUser() - firstBoundOffset,
                state.value.calculateAmountPerUser() + secondBoundOffset)
    }

    fun saveExpense(reloadExpenses: Boolean) {
        fireSingleEvent(CommonSingleEvent.SHOW_LOADING_DIALOG)
        val parsedAmount = state.value.amount
        // Reuses the edited expense object or starts a new one, and the choice of add or update at
        // the end follows from the same field.
        val expense = state.value.expenseToEdit ?: Expense()
        expense.name = state.value.title
        expense.description = state.value.description
        expense.borrowed = TextUtils.numberFormat.parse(state.value.amount).toFloat()
        expense.dateEnd = state.value.date
        expense.settlementId = state.value.parentSettlement.id
        // apply changes the checked participant objects in place, so the state list holds the
        // saved values too.
        expense.participants = listOf(*state.value.checkedExpenseParticipants.map {
            it.apply {
                settlementId = state.value.parentSettlement.id
                // The payer gets back the whole total and borrows nothing; others who borrowed 0
                // get 0 back, and the rest keep their returned value.
                returned = if (it.participant.id == state.value.paidByParticipant.id) {
                    TextUtils.numberFormat.parse(parsedAmount).toFloat()
                } else if (it.borrowed == 0f) {
                    0f
                } else {
                    it.returned
                }
                borrowed = if (it.participant.id == state.value.paidByParticipant.id) {
                    0f
                } else {
                    it.borrowed
                }
            }
        }.toTypedArray())


        // reloadExpenses decides the success event: true reports a saved expense, false shows the
        // single debt settled message.
        val operation = DataOperation(expense, {
            fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
            if (reloadExpenses) {
                fireSingleEvent(AddExpenseSingleEvent.ACTION_EXPENSE_SAVED)
            } else {
                fireSingleEvent(AddExpenseSingleEvent.SHOW_SINGLE_DEBT_SETTLED_SUCCESS_MESSAGE)
            }
        }, {
            fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
            fireSingleEvent(CommonSingleEvent.SHOW_ERROR_DIALOG, it)
            it.printStackTrace()
        }, false)
        if (state.value.expenseToEdit == null) {
            expensesRepository.add(operation, operationExecutor)
        } else {
            expensesRepository.update(operation, operationExecutor)
        }
    }

    /**
     * Puts the payer first, then the current user if that is a different row, then all the others
     * in their original order, skipping rows already added: [A, B (me), C] with payer C gives [C,
     * B, A].
     */
    fun orderParticipants(participants: List<ExpenseParticipant>): List<ExpenseParticipant> {
        val paidBy = state.value.paidByParticipant

        var orderedParticipants = participants.filter { it.participant.id == paidBy.id }.toMutableList()
        orderedParticipants.addAll(participants.filter {
            SettlementHelper.isCurrentUser(it.participant) && !orderedParticipants.contains(it)
        })
        orderedParticipants.addAll(participants.filter { !orderedParticipants.contains(it) })

        return orderedParticipants
    }
}
