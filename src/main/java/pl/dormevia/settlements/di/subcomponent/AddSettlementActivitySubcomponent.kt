/*
 * Declares the Dagger Android injector for AddSettlementActivity, whose factory takes the activity
 * instance and returns this subcomponent to inject it.
 */
package pl.dormevia.settlements.di.subcomponent

import dagger.android.AndroidInjector
import pl.dormevia.settlements.feature.addsettlement.AddSettlementActivity

interface AddSettlementActivitySubcomponent : AndroidInjector<AddSettlementActivity> {

	interface Factory : AndroidInjector.Factory<AddSettlementActivity> {

		override fun create(view: AddSettlementActivity): AddSettlementActivitySubcomponent
	}
}
