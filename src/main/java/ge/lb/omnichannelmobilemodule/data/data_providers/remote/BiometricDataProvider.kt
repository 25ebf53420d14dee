package ge.lb.omnichannelmobilemodule.data.data_providers.remote

import ge.lb.omnichannelmobilemodule.language.dto.flags.BiometricBeginRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The identity-check service's begin call (the same path as the main app's BiometricDataProvider);
 * the reply is the session's token as a plain string.
 */
interface BiometricDataProvider {

    @POST("external-api/begin/")
    fun biometricBegin(@Body request: BiometricBeginRequest): Single<String>
}
