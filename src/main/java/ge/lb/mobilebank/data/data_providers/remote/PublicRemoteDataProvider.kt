/*
 * Declares one Retrofit GET call that loads config.json and emits it once as a ConfigResponse.
 */
package ge.lb.mobilebank.data.data_providers.remote

import io.reactivex.Single
import ge.lb.mobilebank.data.models.network.config.ConfigResponse
import retrofit2.http.GET

interface PublicRemoteDataProvider {

    @GET("config.json")
    fun getConfig(): Single<ConfigResponse>
}
