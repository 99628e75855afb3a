/*
 * Wraps a decoded payload, an optional error map, and an authorization block re-parsed at
 * construction from the raw duplicate string; a parse failure is logged and leaves that block
 * null.
 */
package pl.dormevia.core.data.model

import android.util.Log
import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.util.Collections
import pl.dormevia.core.data.model.authorization.AdditionalAuthorizationResponse
import pl.dormevia.core.data.source.remote.api.mapper.JsonMapper

@Keep
open class Response<T : Any>(@Json(name = "data") var data: T, @Json(name = "duplicate") var _duplicateData: String) {

    //Additional Data
    var additionalAuthorization: AdditionalAuthorizationResponse? = null

    /**
     * Runs after additionalAuthorization's null initializer because it is declared later; placed
     * above it, that initializer would erase the parsed value.
     */
    init {
        parseData()
    }

    private fun parseData() {
        try {
            additionalAuthorization = JsonMapper.jsonMapper.adapter(AdditionalAuthorizationResponse::class.java).fromJson(_duplicateData)
        } catch (e: Exception) {
            Log.e("LOL", "DATA PARSE EXCEPTION: \n$_duplicateData")
            e.printStackTrace()
        }
    }

    //Error
    @Json(name = "errors") var errors: Map<String, String>? = null
        get() {
            return field
        }
        private set

    /**
     * Built on first read as an unmodifiable copy of the map's values in iteration order, then
     * reused; returns null uncached while errors is null.
     */
    var errorList: List<String>? = null
        get() {
            if (errors == null) return null
            if (field == null) {
                field = Collections.unmodifiableList(ArrayList<String>(errors!!.values))
            }
            return field
        }
}
