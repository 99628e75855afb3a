/*
 * Creates view models for ViewModelProvider from a map of providers keyed by view model class.
 * create looks up the exact requested class first, then any registered class assignable to it, and
 * throws IllegalArgumentException when neither matches. The new instance has start() called on it
 * before it is returned.
 */
package pl.dormevia.core.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.dormevia.core.base.BaseDormeviaViewModel
import pl.dormevia.core.base.CommonState
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory(
    @JvmField val creators: MutableMap<Class<out BaseDormeviaViewModel<out CommonState>>, Provider<BaseDormeviaViewModel<out CommonState>>>
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<BaseDormeviaViewModel<out CommonState>>? =
            creators[modelClass as Class<out BaseDormeviaViewModel<out CommonState>>]
        if (creator == null) {
            // Fall back to a creator registered for a subtype of the requested class
            for ((key, value) in creators) {
                // A key that is a subclass of modelClass matches, so asking for a base type
                // returns the first registered subtype that the map iteration reaches.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        // Every instance is started here, before the provider hands it out.
        val viewModel = creator.get().apply { start() }

        return viewModel as T
    }
}
