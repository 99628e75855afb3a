/*
 * Declares the Dagger Android injector for ChipinCreatedConfirmationActivity, whose nested factory
 * takes the activity instance and returns this subcomponent, which then injects that instance.
 */
package pl.dormevia.settlements.di.subcomponent

import dagger.android.AndroidInjector
import pl.dormevia.settlements.feature.chipincreatedconfirmation.ChipinCreatedConfirmationActivity

interface ChipinCreatedConfirmationActivitySubcomponent : AndroidInjector<ChipinCreatedConfirmationActivity> {

	interface Factory : AndroidInjector.Factory<ChipinCreatedConfirmationActivity> {

		override fun create(view: ChipinCreatedConfirmationActivity): ChipinCreatedConfirmationActivitySubcomponent
	}
}
