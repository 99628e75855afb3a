/*
 * A singleton listener for message-data responses; its onNext casts the received, possibly null,
 * response and does nothing else.
 */
package dormetix

import pl.dormevia.api.model.message.MessageData
import pl.dormevia.core.data.model.DataOnNextListener
import pl.dormevia.core.data.model.Response

object ResponseListener : DataOnNextListener<Response<MessageData>> {
    override fun onNext(`object`: Response<MessageData>?) {
        val response = `object` as Response<*>?
    }
}
