package pl.dormevia.core.di.module

import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import pl.dormevia.api.Api
import java.util.concurrent.TimeUnit

/**
 * The HTTP client of the settlements API: the same timeouts and device headers as [Api]'s client.
 */
@Module
class CoreNetModule {

    @Provides
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor { chain -> Api.addAuthHeaders(chain) }
        .build()
}
