/*
 * Holds, in one process-wide object, a request that waits on an extra authorization step, along
 * with its listeners and the token and codes that the step uses. set stores the request (as a
 * Single or a Flowable), its listeners and the token in one call. code, secondaryCode, phoneNumber
 * and phoneChangeApiRequest are assigned directly by callers. clear resets every other field to
 * null but leaves latestRequestMethod as it is.
 */
package pl.dormevia.core.util.network

import io.reactivex.Flowable
import io.reactivex.Single
import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.core.data.model.DataOnCompleteListener
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response

/**
 * Small util class for auth with question and part of API calls that require it.
 * Those token values are kept in memory only.
 */
object AdditionalAuthorizationManager {
    var token: String? = null
    var code: String? = null
    var secondaryCode: String? = null

    var apiRequest: Single<Response<Any>>? = null
    var flowableApiRequest: Flowable<Response<Any>>? = null
    var successListener: DataSuccessListener<Any>? = null
    var errorListener: DataErrorListener? = null
    var dataOnCompleteListener: DataOnCompleteListener? = null
    var latestRequestMethod: String? = null

    var phoneNumber: String? = null
    var phoneChangeApiRequest: Single<Response<Any>>? = null

    /**
     * Overwrites all six values together, so a null argument replaces whatever was stored before;
     * code, secondaryCode and the phone fields are left untouched.
     */
    fun set(
        apiRequest: Single<Response<Any>>?,
        flowableApiRequest: Flowable<Response<Any>>?,
        successListener: DataSuccessListener<Any>?,
        errorListener: DataErrorListener?,
        dataOnCompleteListener: DataOnCompleteListener?,
        token: String?
    ) {
        this.apiRequest = apiRequest
        this.flowableApiRequest = flowableApiRequest
        this.successListener = successListener
        this.errorListener = errorListener
        this.dataOnCompleteListener = dataOnCompleteListener
        this.token = token
    }

    @Suppress("unused")
    fun clear() {
        token = null
        code = null
        secondaryCode = null
        apiRequest = null
        flowableApiRequest = null
        successListener = null
        errorListener = null
        dataOnCompleteListener = null
        phoneChangeApiRequest = null
        phoneNumber = null
    }
}
