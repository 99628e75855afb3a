/*
 * Declares the Dagger Android injector for ParticipantsActivity, whose factory takes the activity
 * instance and returns this subcomponent to inject it.
 */
package pl.dormevia.settlements.di.subcomponent

import dagger.android.AndroidInjector
import pl.dormevia.settlements.feature.participants.ParticipantsActivity

interface ParticipantsActivitySubcomponent : AndroidInjector<ParticipantsActivity> {

	interface Factory : AndroidInjector.Factory<ParticipantsActivity> {

		override fun create(view: ParticipantsActivity): ParticipantsActivitySubcomponent
	}
}
