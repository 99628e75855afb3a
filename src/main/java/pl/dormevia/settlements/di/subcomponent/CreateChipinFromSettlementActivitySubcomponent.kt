package pl.dormevia.settlements.di.subcomponent

import injection.Injector
import injection.Injector.InjectorFactory
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementActivity

/**
 * The Factory overrides create with a narrower return type, so callers receive
 * CreateChipinFromSettlementActivitySubcomponent without any cast.
 */
interface CreateChipinFromSettlementActivitySubcomponent : Injector<CreateChipinFromSettlementActivity> {

	interface Factory : InjectorFactory<CreateChipinFromSettlementActivity> {

		override fun create(view: CreateChipinFromSettlementActivity): CreateChipinFromSettlementActivitySubcomponent
	}
}
