package app.response

import io.reactivex.functions.BiConsumer
import pl.dormevia.core.data.model.Response

/**
 * A stateless singleton, so every subscription can share one instance.
 */
object ResponseErrorConsumer : BiConsumer<Response<*>?, Throwable?> {

    override fun accept(t1: Response<*>?, t2: Throwable?) {
        // both the response and the error are ignored
    }

}
