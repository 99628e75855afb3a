/*
 * Declares the Dagger Android injector for ChoiceActivity, whose factory takes the activity and
 * returns this subcomponent.
 */
package pl.dormevia.settlements.di.subcomponent

import dagger.android.AndroidInjector
import pl.dormevia.settlements.feature.choice.ChoiceActivity

interface ChoiceActivitySubcomponent : AndroidInjector<ChoiceActivity> {

	interface Factory : AndroidInjector.Factory<ChoiceActivity> {

		override fun create(view: ChoiceActivity): ChoiceActivitySubcomponent
	}
}
