package pl.dormevia.settlements.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import pl.dormevia.core.base.data.BaseModel

/**
 * A class containing amounts owed to and by the user.
 *
 * @property theyOwe Amount the user is owed.
 * @property iOwe Amount the user owes.
 */
@JsonClass(generateAdapter = true)
open class DebtAmount(
    @Json(name = "owes_me") var theyOwe: Float = 0f,
    @Json(name = "owes_them") var iOwe: Float = 0f
) : BaseModel
