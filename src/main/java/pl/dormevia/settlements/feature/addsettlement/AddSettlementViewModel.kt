/*
 * Builds a new settlement or edits an existing one from the screen state, then saves it together
 * with its bill participants. Loading works in two ways: queryParticipantCreator seeds a new
 * settlement with the current user, and querySettlementParticipants loads an existing settlement's
 * participants and keeps a snapshot of them in oldParticipantsList. Saving starts from the menu
 * and writes the settlement first. Its success callback then stores participants one at a time,
 * with each repository success starting the next call. A failure at any step hides the loading
 * dialog and ends the chain; the last step hides it and fires a saved or added event.
 */
package pl.dormevia.settlements.feature.addsettlement

import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaViewModel
import pl.dormevia.core.base.CommonSingleEvent
import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.settlements.data.model.Currency
import pl.dormevia.settlements.data.model.participant.BillParticipant
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.data.repository.BillParticipantsRepository
import pl.dormevia.settlements.data.repository.ParticipantsRepository
import pl.dormevia.settlements.data.repository.SettlementsRepository
import pl.dormevia.settlements.data.specification.billparticipant.BillParticipantByIdsSpecification
import pl.dormevia.settlements.data.specification.billparticipant.BillParticipantsBySettlementIdSpecification
import pl.dormevia.settlements.data.specification.participant.ParticipantByIdSpecification
import pl.dormevia.settlements.util.SettlementsHawkManager

class AddSettlementViewModel(
    private val settlementsRepository: SettlementsRepository,
    private val participantsRepository: ParticipantsRepository,
    private val billParticipantsRepository: BillParticipantsRepository
) : BaseDormeviaViewModel<AddSettlementState>() {

    // 44 and 83 are the data binding variable ids of the item layout
    val itemBinding = OnItemBindClass<BillParticipant>().map(BillParticipant::class.java)
    { itemBinding, position, billParticipant ->
        itemBinding.clearExtras()
            .set(44, R.layout.item_bill_participant).bindExtra(83, this)
    }

    override fun initialAct() {}

    /**
     * Both menu ids start the same save. True is returned for every id, including unmatched ones.
     */
    override fun onMenuItemSelected(menuItemId: Int): Boolean {
        when (menuItemId) {

            R.id.action_add -> saveSettlement()
            R.id.action_save -> saveSettlement()
        }
        return true
    }

    fun queryParticipantCreator() {
        // Looks up the current user's participant record by the id kept in SettlementsHawkManager.
        val user = ParticipantByIdSpecification(SettlementsHawkManager.INSTANCE.userParticipantId)
        val operation = DataSpecificationOperation(
            user,
            ParticipantCreatorSuccessHandler(this),
            ParticipantCreatorErrorHandler, false
        )
        participantsRepository.query(operation, operationExecutor)
    }

    private class ParticipantCreatorSuccessHandler(val viewModel: AddSettlementViewModel) :
        (Any?) -> Unit {
        override fun invoke(p1: Any?) {
            // The query result is cast without a check. The code expects at least one participant,
            // because first() throws on an empty list.
            val data = p1 as List<Participant>

            viewModel.apply {
                // The user is added with an empty settlement id. createBillParticipant gives the
                // user type 1, and the real settlement id is set later in
                // assignBillParticipantsToSettlement.
                state.value.participantsList.add(createBillParticipant("", data.first()))
            }
        }
    }

    private object ParticipantCreatorErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
        }
    }

    fun querySettlementParticipants() {
        // settlementToEdit must be set before this is called, or the !! below throws.
        val settlement = state.value.settlementToEdit
        val operation = DataSpecificationOperation(
            BillParticipantsBySettlementIdSpecification(settlement!!.id),
            SettlementParticipantsSuccessHandler(this),
            SettlementParticipantsErrorHandler, false
        )
        billParticipantsRepository.query(operation, operationExecutor)
    }

    private class SettlementParticipantsSuccessHandler(private val model: AddSettlementViewModel) :
        (Any?) -> Unit {
        override fun invoke(p1: Any?) {
            val list = p1 as List<BillParticipant>
            model.state.value.apply {
                // the current user's entries go first
                val owners = list.filter { it.participant.id == SettlementsHawkManager.INSTANCE.userParticipantId }
                // The current user's entries move to the front and the rest keep their order, for
                // example [A, U, B] becomes [U, A, B]. The entries are appended to whatever
                // participantsList already holds.
                participantsList.addAll(owners + list.filter { !owners.contains(it) })
                // This snapshot keeps the loaded order. saveSettlement compares it by id with the
                // current list to find what to add and what to remove.
                oldParticipantsList = list
                notifyPropertyChanged(53)
                // Loading the list does not count as a change, so the flag is cleared before
                // VALIDATE is fired with false.
                hasChangeOccurred = false
                model.fireSingleEvent(CommonSingleEvent.VALIDATE, false)
            }

        }
    }

    private object SettlementParticipantsErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {

        }
    }

    private fun saveSettlement() {
        fireSingleEvent(CommonSingleEvent.SHOW_LOADING_DIALOG)
        // A new settlement gets a fresh object. In edit mode, settlementToEdit itself is
        // overwritten in place.
        val s = if (!state.value.isInEditMode) {
            applyStateToSettlement(Settlement())
        } else {
            applyStateToSettlement(state.value.settlementToEdit!!)
        }

        val operation = DataOperation(
            s,
            {
                // The returned settlement's id, not the one in the state, is the id the
                // participants are attached to.
                state.value.addedSettlement = it

                if (!state.value.isInEditMode) {
                    // A new settlement starts assigning participants from index 0, so every listed
                    // participant is added.
                    assignBillParticipantsToSettlement(it.id, 0)
                } else {
                    //edit
                    handleParticipantsInSettlement(
                        it.id,
                        state.value.participantsList.filter {
                            // Current entries whose id is missing from the snapshot are added. For
                            // example, with old [a, b] and current [b, c], c is added, a is
                            // removed and b is left alone.
                            !state.value.oldParticipantsList.any { old ->
                                it.id == old.id
                            }
                        }.toMutableList(),
                        state.value.oldParticipantsList.filter {
                            !state.value.participantsList.any { old ->
                                it.id == old.id
                            }
                        }.toMutableList()
                    )

                }
            },
            {
                // When the settlement save fails, the participant steps never run.
                fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
            }, false
        )

        if (!state.value.isInEditMode) {
            settlementsRepository.add(operation, operationExecutor)
        } else {
            settlementsRepository.update(operation, operationExecutor)
        }

    }

    /**
     * Drains forAddition first, then forRemoval, one item per repository call, and calls itself
     * again from each success callback. Both lists are mutated as items are handled, and a failure
     * stops the chain with the remaining items still in them.
     */
    fun handleParticipantsInSettlement(
        settleId: String,
        forAddition: MutableList<BillParticipant>,
        forRemoval: MutableList<BillParticipant>
    ) {
        if (forAddition.isNotEmpty()) {
            forAddition.first().apply {
                settlementId = settleId
                val operation = DataOperation(
                    this,
                    {
                        // Dropping the handled head lets the next call take the following item
                        // with first().
                        forAddition.remove(this)
                        handleParticipantsInSettlement(
                            settleId,
                            forAddition,
                            forRemoval
                        )
                    },
                    { fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG) }, false
                )

                billParticipantsRepository.add(operation, operationExecutor)
            }
        } else if (forRemoval.isNotEmpty()) {
            forRemoval.first().apply {
                settlementId = settleId
                // The removal targets the pair of participant id and settlement id, not the
                // BillParticipant object's own id.
                val operation = DataSpecificationOperation(
                    BillParticipantByIdsSpecification(this.participant.id, settleId),
                    {
                        forRemoval.remove(this)
                        handleParticipantsInSettlement(
                            settleId,
                            forAddition,
                            forRemoval
                        )
                    },
                    { fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG) }, false
                )

                billParticipantsRepository.remove(operation, operationExecutor)
            }
        } else {
            // Both lists are empty, so the chain is finished. In edit mode with editing allowed
            // this fires SETTLEMENT_SAVED, otherwise SETTLEMENT_ADDED.
            fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
            if (state.value.isEditionAllowed && state.value.isInEditMode) {
                fireSingleEvent(AddSettlementSingleEvent.ACTION_SETTLEMENT_SAVED)
            } else {
                fireSingleEvent(AddSettlementSingleEvent.ACTION_SETTLEMENT_ADDED)
            }

        }

    }

    private object IgnoreErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
        }
    }

    /**
     * Walks participantsList by index, adding one participant per call. With two participants, the
     * calls at 0 and 1 each add one, and the call at 2 finishes. An empty list finishes at once.
     */
    fun assignBillParticipantsToSettlement(
        justSavedSettlementId: String,
        position: Int
    ) {
        if (position == state.value.participantsList.size) {
            fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
            if (state.value.isEditionAllowed && state.value.isInEditMode) {
                fireSingleEvent(AddSettlementSingleEvent.ACTION_SETTLEMENT_SAVED)
            } else {
                fireSingleEvent(AddSettlementSingleEvent.ACTION_SETTLEMENT_ADDED)
            }
        } else {
            state.value.participantsList[position].apply {
                // Each entry is stamped with the new settlement's id before it is added.
                settlementId = justSavedSettlementId
                val operation = DataOperation(
                    this,
                    {
                        if (position < state.value.participantsList.size)
                            assignBillParticipantsToSettlement(
                                justSavedSettlementId,
                                position + 1
                            )
                    },
                    {
                        fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
                    }, false
                )
                billParticipantsRepository.add(operation, operationExecutor)
            }
        }
    }

    private fun applyStateToSettlement(settlement: Settlement): Settlement {
        settlement.apply {
            name = state.value.title
            description = state.value.description
            // Only the currency code is copied into a new Currency, with its first argument null.
            currency = Currency(null, state.value.currency.currencyCode)
            return settlement
        }
    }

    /**
     * participantType is 1 when the participant is the current user and 3 for anyone else.
     */
    fun createBillParticipant(settlementId: String, participant: Participant): BillParticipant =
        BillParticipant(
            _participant = participant,
            settlementId = settlementId,
            participantType = if (participant.id == SettlementsHawkManager.INSTANCE.userParticipantId) 1 else 3,
        )
}
