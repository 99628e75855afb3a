/*
 * Request body holding one optional client string under the key client.
 */
package pl.dormevia.api.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileBody(

  @Json(name = "client")
  var client: String? = null
)
