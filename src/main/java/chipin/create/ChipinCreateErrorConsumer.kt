/*
 * Receives an error from an Rx stream and passes it, with the view model's context, to the shared
 * API error handler.
 */
package chipin.create

import io.reactivex.functions.Consumer
import pl.dormevia.core.util.ApiErrorHandler
import pl.dormevia.feature.chipincreate.ChipinCreateViewModel

class ChipinCreateErrorConsumer(private val viewModel: ChipinCreateViewModel) : Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(t: Any) {
        // The value must be a Throwable; anything else fails the cast.
        ApiErrorHandler.handleError(viewModel.context, t as Throwable)
    }
}
