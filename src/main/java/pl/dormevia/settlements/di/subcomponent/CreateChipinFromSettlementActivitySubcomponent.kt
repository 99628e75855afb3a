/*
 * Declares the Dagger Android injector for CreateChipinFromSettlementActivity, whose nested
 * factory takes the activity instance and returns this subcomponent, which then injects that same
 * instance.
 */
package pl.dormevia.settlements.di.subcomponent

import dagger.android.AndroidInjector
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementActivity

interface CreateChipinFromSettlementActivitySubcomponent : AndroidInjector<CreateChipinFromSettlementActivity> {

	interface Factory : AndroidInjector.Factory<CreateChipinFromSettlementActivity> {

		override fun create(view: CreateChipinFromSettlementActivity): CreateChipinFromSettlementActivitySubcomponent
	}
}
