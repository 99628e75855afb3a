package pl.dormevia.settlements.di.subcomponent

import injection.Injector
import injection.Injector.InjectorFactory
import pl.dormevia.settlements.feature.participants.ParticipantsFragment

/**
 * The Factory's create returns this subcomponent type, narrowing the inherited InjectorFactory
 * signature.
 */
interface ParticipantsFragmentSubcomponent : Injector<ParticipantsFragment> {

	interface Factory : InjectorFactory<ParticipantsFragment> {

		override fun create(view: ParticipantsFragment): ParticipantsFragmentSubcomponent
	}
}
