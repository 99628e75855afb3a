/*
 * Declares the Dagger Android injector for MySettlementSummaryActivity, whose nested factory takes
 * the activity instance and returns this subcomponent to inject it.
 */
package pl.dormevia.settlements.di.subcomponent

import dagger.android.AndroidInjector
import pl.dormevia.settlements.feature.mysettlementsummary.MySettlementSummaryActivity

interface MySettlementSummaryActivitySubcomponent : AndroidInjector<MySettlementSummaryActivity> {

	interface Factory : AndroidInjector.Factory<MySettlementSummaryActivity> {

		override fun create(view: MySettlementSummaryActivity): MySettlementSummaryActivitySubcomponent
	}
}
