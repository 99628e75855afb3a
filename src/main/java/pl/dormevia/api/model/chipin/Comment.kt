/*
 * Holds one chipin comment read from JSON, with its replies nested as further Comment objects;
 * parentId has no Json annotation, so it maps to the key "parentId".
 */
package pl.dormevia.api.model.chipin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import pl.dormevia.core.data.model.user.CommentAuthor
import pl.dormevia.model.ChipinRelatedBinding

@JsonClass(generateAdapter = true)
data class Comment(
    @Json(name = "id") val id: String? = null,
    @Json(name = "body") val text: String? = null,
    @Json(name = "user") val user: CommentAuthor? = null,
    @Json(name = "date_created") val dateCreated: String? = null,
    @Json(name = "can_delete") val canDelete: Boolean? = null,
    @Json(name = "replies") val replies: List<Comment>? = null,
    var parentId: String? = null
) : ChipinRelatedBinding
