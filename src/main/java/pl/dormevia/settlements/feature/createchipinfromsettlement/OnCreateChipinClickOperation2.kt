/*
 * Failure callback for chip-in creation: it hides the loading dialog and prints the error, leaving
 * the state unchanged.
 */
package pl.dormevia.settlements.feature.createchipinfromsettlement

import pl.dormevia.core.base.CommonSingleEvent

class OnCreateChipinClickOperation2(val viewModel: CreateChipinFromSettlementViewModel) :
        Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
        it.printStackTrace()
    }
}
