package pl.dormevia.settlements.di.subcomponent

import injection.Injector
import injection.Injector.InjectorFactory
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesActivity

/**
 * The Factory narrows create's return type, so callers get SettlementInsidesActivitySubcomponent
 * without casting.
 */
interface SettlementInsidesActivitySubcomponent : Injector<SettlementInsidesActivity> {

	interface Factory : InjectorFactory<SettlementInsidesActivity> {

		override fun create(view: SettlementInsidesActivity): SettlementInsidesActivitySubcomponent
	}
}
