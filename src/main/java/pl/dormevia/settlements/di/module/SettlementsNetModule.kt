/*
 * Supplies unscoped Dagger bindings for the network stack: provideMoshi builds the JSON mapper,
 * and provideRetrofit joins it with an OkHttpClient from the graph into Retrofit.
 */
package pl.dormevia.settlements.di.module

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

@Module
class SettlementsNetModule {

    @Provides
    fun provideMoshi(): Moshi {
        // Adding the Date adapter before the reflective Kotlin factory makes Date fields use RFC
        // 3339, and nullSafe maps a JSON null to a null Date.
        val moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(KotlinJsonAdapterFactory())
            .build()
        return moshi
    }

    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        // Retrofit rejects a base URL without a trailing '/', which the appended path supplies; a
        // JVM system property overrides the host, with a default when unset.
        val retrofit = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .baseUrl(System.getProperty("dormevia.backend.url", "https://chipin.example") + "/api/v1/splitbill/")
            .client(okHttpClient)
            .build()
        return retrofit
    }
}
