package pl.dormevia.api.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Profile data
 * @property fullname full name
 * @property url profile url
 * @property avatarUrl avatar url
 */
@JsonClass(generateAdapter = true)
data class ProfileData(

  @Json(name = "fullname")
  var fullname: String? = null,

  @Json(name = "url")
  var url: String? = null,

  @Json(name = "avatar_url")
  var avatarUrl: String? = null
)
