/*
 * Holds a user status name and id parsed from JSON; isBlocked is true only when id equals
 * BLOCKED_STATUS_ID.
 */
package pl.dormevia.core.data.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsersStatus(
    @Json(name = "name") val name: String? = null,
    @Json(name = "id") val id: Int? = null
) {
    val isBlocked: Boolean
        get() = id == BLOCKED_STATUS_ID

    companion object {
        const val BLOCKED_STATUS_ID = 6
    }
}
