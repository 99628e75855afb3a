package pl.dormevia.settlements.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.ArrayList
import java.util.Collections

/**
 * A class containing a response from the server.
 * <p/>
 * The [T] generic represents the response type.
 *
 * @property data Data from the server.
 * @property errorList Error list from the server.
 */
@JsonClass(generateAdapter = true)
open class Response<T>(@Json(name = "data") val data: T) {

    /**
     * Error list from the server, built lazily from the values of [errors].
     */
    var errorList: List<String>? = null
        get() {
            // Returns null whenever errors is null, even if errorList was assigned.
            return if (null != errors) {
                if (null == field) {
                    // Copied on first read and wrapped as unmodifiable. Order follows the map's
                    // iteration order.
                    field = Collections.unmodifiableList(ArrayList(errors!!.values))
                }
                field
            } else {
                null
            }
        }

    /**
     * Error map from the server.
     */
    var errors: Map<String, String>? = null
        private set
}
