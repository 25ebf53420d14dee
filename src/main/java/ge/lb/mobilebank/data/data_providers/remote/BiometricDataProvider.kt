/*
 * Declares one Retrofit call that posts a BiometricBeginRequest as the request body and emits the
 * raw response as a String.
 */
package ge.lb.mobilebank.data.data_providers.remote

import io.reactivex.Single
import ge.lb.mobilebank.data.models.network.biometric.BiometricBeginRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface BiometricDataProvider {

    @POST("external-api/begin/")
    fun biometricBegin(@Body request: BiometricBeginRequest): Single<String>
}
