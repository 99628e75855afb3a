/*
 * Base model whose additional authorization maps to the JSON key additional_authorization, with a
 * setter private to this class.
 */
package pl.dormevia.core.base.data

import com.squareup.moshi.Json
import pl.dormevia.core.data.model.authorization.AdditionalAuthorization

open class BaseDormeviaModel {
    @Json(name = "additional_authorization")
    var additionalAuthorization: AdditionalAuthorization? = null
        private set
}
