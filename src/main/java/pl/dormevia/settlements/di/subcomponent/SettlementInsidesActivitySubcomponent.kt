/*
 * Declares the Dagger Android injector for SettlementInsidesActivity, whose nested factory takes
 * the activity instance and returns this subcomponent to inject it.
 */
package pl.dormevia.settlements.di.subcomponent

import dagger.android.AndroidInjector
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesActivity

interface SettlementInsidesActivitySubcomponent : AndroidInjector<SettlementInsidesActivity> {

	interface Factory : AndroidInjector.Factory<SettlementInsidesActivity> {

		override fun create(view: SettlementInsidesActivity): SettlementInsidesActivitySubcomponent
	}
}
