/*
 * Maps a JSON object of snake_case keys onto ten nullable Int properties, one per key, with Moshi
 * reading and writing it.
 */
package pl.dormevia.core.data.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds this class's adapter at compile time. Every property defaults to
 * null, so a key missing from the JSON leaves that field null instead of failing to parse.
 */
@JsonClass(generateAdapter = true)
data class Visibility(
    @Json(name = "address")
    val address: Int? = null,
    @Json(name = "amount_gathered")
    val amountGathered: Int? = null,
    @Json(name = "name")
    val name: Int? = null,
    @Json(name = "organised_number")
    val organisedNumber: Int? = null,
    @Json(name = "avatar")
    val avatar: Int? = null,
    @Json(name = "socials")
    val socials: Int? = null,
    @Json(name = "email")
    val email: Int? = null,
    @Json(name = "friends")
    val friends: Int? = null,
    @Json(name = "date_registered")
    val dateRegistered: Int? = null,
    @Json(name = "chipins")
    val chipins: Int? = null
)
