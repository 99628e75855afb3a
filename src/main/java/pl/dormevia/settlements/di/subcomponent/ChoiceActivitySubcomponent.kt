package pl.dormevia.settlements.di.subcomponent

import injection.Injector
import injection.Injector.InjectorFactory
import pl.dormevia.settlements.feature.choice.ChoiceActivity

/**
 * The Factory's create is narrowed to return this subcomponent type.
 */
interface ChoiceActivitySubcomponent : Injector<ChoiceActivity> {

	interface Factory : InjectorFactory<ChoiceActivity> {

		override fun create(view: ChoiceActivity): ChoiceActivitySubcomponent
	}
}
