/*
 * Declares the Dagger Android injector for SettlementsFragment, whose factory takes the fragment
 * instance and returns this subcomponent to inject it.
 */
package pl.dormevia.settlements.di.subcomponent

import dagger.android.AndroidInjector
import pl.dormevia.settlements.feature.settlements.SettlementsFragment

interface SettlementsFragmentSubcomponent : AndroidInjector<SettlementsFragment> {

	interface Factory : AndroidInjector.Factory<SettlementsFragment> {

		override fun create(view: SettlementsFragment): SettlementsFragmentSubcomponent
	}
}
