package pl.dormevia.settlements.di.subcomponent

import injection.Injector
import injection.Injector.InjectorFactory
import pl.dormevia.settlements.feature.addexpense.AddExpenseActivity

/**
 * The Factory's create narrows its return type, so callers receive this subcomponent directly.
 */
interface AddExpenseActivitySubcomponent : Injector<AddExpenseActivity> {

	interface Factory : InjectorFactory<AddExpenseActivity> {

		override fun create(view: AddExpenseActivity): AddExpenseActivitySubcomponent
	}
}
