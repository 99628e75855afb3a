/*
 * Runs after an earlier request succeeds and, if the owner is marked dirty, sends the current
 * order of the chipin's media to the server before calling finishWithSkipLoading. If nothing is
 * dirty, it calls finishWithSkipLoading at once. Only ChipinMediaBinding entries of
 * owner.mediaItems are sent, and each one becomes a pair of form keys, objects[n][id] and
 * objects[n][orderNumber]. The patch call's success listener also ends in finishWithSkipLoading,
 * so in the dirty case it runs only after the patch succeeds.
 */
package app.chipin.edit

import android.util.Log

import com.squareup.moshi.Types

import pl.dormevia.api.Api
import pl.dormevia.api.model.chipin.Media
import pl.dormevia.api.model.chipin.MediaPatch

import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.data.source.remote.api.mapper.JsonMapper
import pl.dormevia.model.chipinedit.ChipinMediaBinding
import pl.dormevia.util.TokenManager

class ChipinMediaOrderListener<T : Any>(val owner: ChipinEditViewModel) : DataSuccessListener<T> {
    override fun onSuccess(t: T) {
        if (owner.isDirty) {
            val type = Types.newParameterizedType(MutableList::class.java, MediaPatch::class.java)
            JsonMapper.jsonMapper.adapter<List<MediaPatch>>(type)
            var count = 0
            val map = HashMap<String, Int>()
            val newItems = ArrayList<ChipinMediaBinding>()
            // Entries of other types in mediaItems are skipped, so count numbers only the media
            // entries, starting at 0.
            for (item in owner.mediaItems) {
                if (item is ChipinMediaBinding) {
                    newItems.add(item)
                }
            }
            for (item in newItems) {
                val idName = "objects[${count}][id]"
                map[idName] = item.media.id.toInt()
                // orderNumber is the 1-based position in the full mediaItems list, not in the
                // filtered list. For example, with a non-media item at index 0 and media at
                // indexes 1 and 2, the pairs are objects[0] with 2 and objects[1] with 3.
                map["objects[${count}][orderNumber]"] = owner.mediaItems.indexOf(item) + 1
                Log.e("LOL", " ${map[idName]} ${map["objects[${count}][orderNumber]"]} $count")
                count++
            }
            // No error listener is passed, so finishWithSkipLoading is reached here only through a
            // successful patch response.
            owner.getData(Api.endpoints().patchChipinMedia(TokenManager.INSTANCE.getAuthHeader(), owner.chipinId, map), DataSuccessListener { response: Response<List<Media>> -> owner.finishWithSkipLoading() }, null)
        } else {
            owner.finishWithSkipLoading()
        }
    }
}
