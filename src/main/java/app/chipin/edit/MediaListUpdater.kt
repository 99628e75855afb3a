/*
 * Replaces the owner's mediaList with the response's media sorted by order, then refreshes the
 * media items; ResponseDelayedListener queues it.
 */
package app.chipin.edit

import pl.dormevia.api.model.chipin.Media
import pl.dormevia.core.data.model.Response

class MediaListUpdater(val listener: ResponseDelayedListener<*>, val response: Response<*>)
 : Runnable {
    override fun run() {
        listener.owner.mediaList.clear()
        listener.owner.mediaList.addAll(Media.CREATOR.sortByOrder(response.data as List<Media>))
        listener.owner.refreshMediaItems()
    }
}
