/*
 * OkHttp interceptor that adds platform, device-ID and app-version headers to each request. When
 * AdditionalAuthorizationManager holds both a token and a primary code, it also adds the
 * additional-authorization headers. It then records the built request's method in that manager
 * before passing the request on.
 */
package app.network.interceptor

import android.provider.Settings
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import pl.dormevia.DormeviaApplication
import pl.dormevia.core.util.network.AdditionalAuthorizationManager
import java.util.UUID

object DeviceHeadersInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val builder: Request.Builder = request.newBuilder()
      .addHeader("X-Device-OS", "android")

    val androidId = Settings.Secure.getString(DormeviaApplication.instance.contentResolver, Settings.Secure.ANDROID_ID)
    // The ID comes only from the hash of ANDROID_ID, so the same ANDROID_ID always yields the same
    // header value; the second UUID half is that hash shifted left 32 bits.
    val deviceId = UUID(androidId.hashCode().toLong(), androidId.hashCode().toLong() shl 32).toString()

    builder
      .addHeader("X-Device-ID", deviceId)
      .addHeader("X-App-Version", "2.6.7")
      .addHeader("Additional-Authorization-Enabled", "1")

    val additionalToken = AdditionalAuthorizationManager.token
    val additionalPrimaryCode = AdditionalAuthorizationManager.code
    val additionalSecondaryCode = AdditionalAuthorizationManager.secondaryCode

    // The secondary code is sent only together with a token and a primary code; if either of those
    // is null, none of the three headers is added.
    if (additionalPrimaryCode != null && additionalToken != null) {
      builder.addHeader("Additional-Authorization-Token", additionalToken)
      builder.addHeader("Additional-Authorization-Primary-Code", additionalPrimaryCode)
      if (additionalSecondaryCode != null) {
        builder.addHeader("Additional-Authorization-Secondary-Code", additionalSecondaryCode)
      }
    }

    val build = builder.build()
    AdditionalAuthorizationManager.latestRequestMethod = build.method()
    return chain.proceed(build)
  }
}
