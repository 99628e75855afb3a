/*
 * Declares the Dagger Android injector for AddExpenseActivity, whose factory takes the activity
 * instance and returns this subcomponent.
 */
package pl.dormevia.settlements.di.subcomponent

import dagger.android.AndroidInjector
import pl.dormevia.settlements.feature.addexpense.AddExpenseActivity

interface AddExpenseActivitySubcomponent : AndroidInjector<AddExpenseActivity> {

	interface Factory : AndroidInjector.Factory<AddExpenseActivity> {

		override fun create(view: AddExpenseActivity): AddExpenseActivitySubcomponent
	}
}
