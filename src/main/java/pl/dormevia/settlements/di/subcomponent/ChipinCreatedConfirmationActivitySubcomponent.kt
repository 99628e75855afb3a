package pl.dormevia.settlements.di.subcomponent

import injection.Injector
import injection.Injector.InjectorFactory
import pl.dormevia.settlements.feature.chipincreatedconfirmation.ChipinCreatedConfirmationActivity

/**
 * The Factory overrides create with a narrower return type, so callers receive
 * ChipinCreatedConfirmationActivitySubcomponent without any cast.
 */
interface ChipinCreatedConfirmationActivitySubcomponent : Injector<ChipinCreatedConfirmationActivity> {

	interface Factory : InjectorFactory<ChipinCreatedConfirmationActivity> {

		override fun create(view: ChipinCreatedConfirmationActivity): ChipinCreatedConfirmationActivitySubcomponent
	}
}
