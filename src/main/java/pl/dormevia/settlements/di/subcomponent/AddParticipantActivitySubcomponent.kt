package pl.dormevia.settlements.di.subcomponent

import injection.Injector
import injection.Injector.InjectorFactory
import pl.dormevia.settlements.feature.addparticipant.AddParticipantActivity

/**
 * The Factory returns this subcomponent type from create, narrowing the inherited InjectorFactory
 * signature.
 */
interface AddParticipantActivitySubcomponent : Injector<AddParticipantActivity> {

	interface Factory : InjectorFactory<AddParticipantActivity> {

		override fun create(view: AddParticipantActivity): AddParticipantActivitySubcomponent
	}
}
