package pl.dormevia.settlements.di.subcomponent

import injection.Injector
import injection.Injector.InjectorFactory
import pl.dormevia.settlements.feature.settlements.SettlementsFragment

/**
 * The Factory's create returns this subcomponent type, narrowing the inherited InjectorFactory
 * signature.
 */
interface SettlementsFragmentSubcomponent : Injector<SettlementsFragment> {

	interface Factory : InjectorFactory<SettlementsFragment> {

		override fun create(view: SettlementsFragment): SettlementsFragmentSubcomponent
	}
}
