package pl.dormevia.settlements.di.subcomponent

import injection.Injector
import injection.Injector.InjectorFactory
import pl.dormevia.settlements.feature.participants.ParticipantsActivity

/**
 * The Factory's create returns this subcomponent type, narrowing the inherited InjectorFactory
 * signature.
 */
interface ParticipantsActivitySubcomponent : Injector<ParticipantsActivity> {

	interface Factory : InjectorFactory<ParticipantsActivity> {

		override fun create(view: ParticipantsActivity): ParticipantsActivitySubcomponent
	}
}
