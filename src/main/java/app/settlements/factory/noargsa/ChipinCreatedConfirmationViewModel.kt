/*
 * Backs the chip-in confirmation list. Every Participant is mapped to the
 * item_chipin_created_participant layout with this view model bound as an extra, and initialAct
 * does no work.
 */
package app.settlements.factory.noargsa

import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaViewModel
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.feature.chipincreatedconfirmation.ChipinCreatedConfirmationState

class ChipinCreatedConfirmationViewModel : BaseDormeviaViewModel<ChipinCreatedConfirmationState>() {

    override fun initialAct() {

    }

    val itemBinding = OnItemBindClass<Participant>().map(Participant::class.java, OnItemBind { itemBinding, _, participant ->
        itemBinding.clearExtras().set(44, R.layout.item_chipin_created_participant)
                .bindExtra(83, this)
    })
}
