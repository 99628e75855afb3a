/*
 * Declares the Dagger Android injector for ParticipantsFragment, whose factory takes the fragment
 * instance and returns this subcomponent to inject it.
 */
package pl.dormevia.settlements.di.subcomponent

import dagger.android.AndroidInjector
import pl.dormevia.settlements.feature.participants.ParticipantsFragment

interface ParticipantsFragmentSubcomponent : AndroidInjector<ParticipantsFragment> {

	interface Factory : AndroidInjector.Factory<ParticipantsFragment> {

		override fun create(view: ParticipantsFragment): ParticipantsFragmentSubcomponent
	}
}
