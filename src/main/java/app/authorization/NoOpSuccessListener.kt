/*
 * Success listener that ignores the response, used for the limits save request, whose reply is not
 * read.
 */
package app.authorization

import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.data.model.user.UserData

class NoOpSuccessListener : DataSuccessListener<Response<UserData>> {
	override fun onSuccess(data: Response<UserData>?) {
		val result = data as Response<*>?
	}

	companion object {
		val instance = NoOpSuccessListener()
	}
}
