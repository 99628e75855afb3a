/*
 * On a successful media list response, schedules a MediaListUpdater through the owner's
 * postDelayed with a delay of 150, so the list is replaced later, not inside this callback.
 */
package app.chipin.edit

import pl.dormevia.api.model.chipin.Media
import pl.dormevia.core.data.model.DataSuccessListener

import pl.dormevia.core.data.model.Response

class ResponseDelayedListener<T>(val owner: ChipinEditViewModel) : DataSuccessListener<Response<List<Media>>> {
    override fun onSuccess(response: Response<List<Media>>) {
        owner.postDelayed(MediaListUpdater(this, response), 150)
    }
}
