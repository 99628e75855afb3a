/*
 * Success callback for chip-in creation. It stores the returned chip-in in the state before firing
 * the created event, so anything handling that event can already read createdSettlementChipin.
 */
package pl.dormevia.settlements.feature.createchipinfromsettlement

import pl.dormevia.core.base.CommonSingleEvent
import pl.dormevia.settlements.data.model.SettlementChipinResponse

class OnCreateChipinClickOperation1(val viewModel: CreateChipinFromSettlementViewModel) :
        Function1<SettlementChipinResponse, Unit> {

    override fun invoke(it: SettlementChipinResponse) {
        viewModel.state.value.createdSettlementChipin = it
        viewModel.fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
        viewModel.fireSingleEvent(CreateChipinFromSettlementSingleEvent.ACTION_CHIPIN_CREATED)
    }
}
