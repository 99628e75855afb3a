/*
 * Declares the Dagger Android injector for AddParticipantActivity, whose factory takes the
 * activity instance and returns this subcomponent to inject it.
 */
package pl.dormevia.settlements.di.subcomponent

import dagger.android.AndroidInjector
import pl.dormevia.settlements.feature.addparticipant.AddParticipantActivity

interface AddParticipantActivitySubcomponent : AndroidInjector<AddParticipantActivity> {

	interface Factory : AndroidInjector.Factory<AddParticipantActivity> {

		override fun create(view: AddParticipantActivity): AddParticipantActivitySubcomponent
	}
}
