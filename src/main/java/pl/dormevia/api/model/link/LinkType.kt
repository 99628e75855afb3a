/*
 * Allowed link types; JSON strings must match these constant names exactly.
 */
package pl.dormevia.api.model.link

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LinkType {
    chip,
    user,
}
