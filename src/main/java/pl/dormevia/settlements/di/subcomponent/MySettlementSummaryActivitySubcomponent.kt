package pl.dormevia.settlements.di.subcomponent

import injection.Injector
import injection.Injector.InjectorFactory
import pl.dormevia.settlements.feature.mysettlementsummary.MySettlementSummaryActivity

/**
 * The Factory narrows create's return type, so callers get MySettlementSummaryActivitySubcomponent
 * without casting.
 */
interface MySettlementSummaryActivitySubcomponent : Injector<MySettlementSummaryActivity> {

	interface Factory : InjectorFactory<MySettlementSummaryActivity> {

		override fun create(view: MySettlementSummaryActivity): MySettlementSummaryActivitySubcomponent
	}
}
