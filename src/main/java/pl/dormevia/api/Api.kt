/*
 * Builds one Retrofit service for the backend the first time the object is used, and hands it out
 * through endpoints(). Every request passes through addAuthHeaders, which adds device and version
 * headers, and also authorization headers when AdditionalAuthorizationManager holds a token and
 * primary code. It then records the request method in that manager. DormeviaApplication.appContext
 * must be ready before first use, because both setup and each request read it.
 */
package pl.dormevia.api

import android.content.pm.ApplicationInfo
import android.provider.Settings
import com.facebook.stetho.okhttp3.StethoInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import pl.dormevia.DormeviaApplication
import pl.dormevia.core.data.source.remote.api.mapper.JsonMapper
import pl.dormevia.core.util.network.AdditionalAuthorizationManager
import pl.dormevia.core.util.network.DuplicateDataTransformingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Initializing the object runs getRetrofit at once, so the first call to any member also builds
 * the HTTP client.
 */
object Api {

    // region vars

    var apiService : DormeviaPLService =
        getRetrofit().create(DormeviaPLService::class.java)

    // endregion


    // region initialization

    /**
     * API's endpoints. Always use this function to get access for API.
     */
    @JvmStatic
    fun endpoints(): DormeviaPLService
    {
        // Returns whatever apiService holds now, so assigning a new service to it changes what
        // later callers get.
        return endpointsLocal()
    }

    private fun endpointsLocal(): DormeviaPLService
    {
        return apiService
    }

    /**
     * Get retrofit to build service API communication.
     */
    private fun getRetrofit(): Retrofit
    {
        // Retrofit logging
        val logging = HttpLoggingInterceptor()
        // Full request and response bodies are logged only when the installed build carries the
        // debuggable flag; otherwise logging is off.
        val debuggable = (DormeviaApplication.appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        logging.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        // add logging as last interceptor
          val client = OkHttpClient.Builder()
            .connectTimeout( 60, TimeUnit.SECONDS )
              .readTimeout( 60, TimeUnit.SECONDS )
            .addInterceptor { chain -> addAuthHeaders(chain) }
            .addNetworkInterceptor(StethoInterceptor())
            .addInterceptor(DuplicateDataTransformingInterceptor.get())
            .addInterceptor(logging)
            .build();

        // Retrofit asks converter factories in order. String and primitive bodies go to the
        // scalars converter, and everything else falls through to the lenient Moshi converter,
        // which also writes null fields. The base URL is the dormevia.backend.url system property
        // or a built-in default host, plus the API path.
        return Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonMapper.jsonMapper).asLenient().withNullSerialization())
            .baseUrl(System.getProperty("dormevia.backend.url", "https://crowdfunding.example") + "/api/v1/")
            .client(client)
            .build()
    }

    // endregion


    // region Client - common functions


    /**
     * Application ID header.
     */
    @JvmStatic
    fun appId(): String
    {
        return "YOUR_APP_ID"
    }

    /**
     * Adds device and additional authorization headers to requests.
     */
    fun addAuthHeaders(chain: Interceptor.Chain): Response {
        var request = chain.request()

        var requestBuilder = request.newBuilder()
            .addHeader("X-Device-OS", "android")

        val deviceId: String = Settings.Secure.getString(DormeviaApplication.appContext.contentResolver, Settings.Secure.ANDROID_ID);
        // Both halves come from the ANDROID_ID hash. A hash of 1 gives high bits 1 and low bits 1
        // shl 32, printed as 00000000-0000-0001-0000-000100000000; negative hashes sign-extend to
        // 64 bits.
        val uuid: UUID = UUID(deviceId.hashCode().toLong(), deviceId.hashCode().toLong() shl 32)

        requestBuilder
            .addHeader("X-Device-ID", uuid.toString())
            .addHeader("X-App-Version", "2.6.7")
            .addHeader("Additional-Authorization-Enabled", "1")

        AdditionalAuthorizationManager.let {

            val token = AdditionalAuthorizationManager.token;
            val primaryCode = AdditionalAuthorizationManager.code
            val secondaryCode = AdditionalAuthorizationManager.secondaryCode

            // The secondary code is sent only together with a token and a primary code; if either
            // is missing, no extra authorization header is added.
            if (primaryCode != null && token != null) {

                requestBuilder.addHeader("Additional-Authorization-Token", token)
                requestBuilder.addHeader("Additional-Authorization-Primary-Code", primaryCode)

                if (secondaryCode != null) {
                    requestBuilder.addHeader("Additional-Authorization-Secondary-Code", secondaryCode)
                }
            }
        }

        request = requestBuilder.build()

        // Set after the final request is built and overwritten by every request, so the manager
        // holds the method of the most recent one.
        AdditionalAuthorizationManager.latestRequestMethod = request.method()
        return chain.proceed(request)
    }


    // endregion
}
