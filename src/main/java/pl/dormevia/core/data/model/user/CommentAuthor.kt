/*
 * Holds five nullable fields mapped to JSON keys; each defaults to null when its key is absent, so
 * even an empty object builds.
 */
package pl.dormevia.core.data.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentAuthor(
        @Json(name = "id")
        val id: String? = null,

        @Json(name = "slug")
        val slug: String? = null,

        @Json(name = "name")
        val name: String? = null,

        @Json(name = "has_profile")
        val hasProfile: Boolean? = null,

        @Json(name = "avatar")
        val avatar: String? = null
)
