package pl.dormevia.settlements.di.subcomponent

import injection.Injector
import injection.Injector.InjectorFactory
import pl.dormevia.settlements.feature.addsettlement.AddSettlementActivity

/**
 * The Factory's create returns this subcomponent type rather than the general Injector it
 * inherits.
 */
interface AddSettlementActivitySubcomponent : Injector<AddSettlementActivity> {

	interface Factory : InjectorFactory<AddSettlementActivity> {

		override fun create(view: AddSettlementActivity): AddSettlementActivitySubcomponent
	}
}
