/*
 * Builds the SettlementsApiService proxy once from the given Retrofit and returns that same
 * instance on every endpoints() call.
 */
package pl.dormevia.settlements.data.source.remote

import retrofit2.Retrofit

class SettlementsApi(
    retrofit: Retrofit
) {

    private val apiService: SettlementsApiService = retrofit.create(SettlementsApiService::class.java)

    fun endpoints(): SettlementsApiService {
        return apiService
    }

}
