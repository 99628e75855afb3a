package app.authorization

import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response

/**
 * Shared listener for requests whose response is cast and then ignored.
 */
class NoOpSuccessListener : DataSuccessListener {
	override fun onSuccess(data: Any?) {
		val result = data as Response<*>?
	}

	companion object {
		val instance = NoOpSuccessListener()
	}
}
