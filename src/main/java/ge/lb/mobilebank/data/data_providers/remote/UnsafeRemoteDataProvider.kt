/*
 * Declares one GET call that sends a string as query parameter l and receives a list of ATMModel.
 */
package ge.lb.mobilebank.data.data_providers.remote

import io.reactivex.Single
import ge.lb.mobilebank.data.models.business.atm.ATMModel
import retrofit2.http.GET
import retrofit2.http.Query

interface UnsafeRemoteDataProvider {
    @GET("map/get")
    fun getATMs(@Query("l") data: String): Single<List<ATMModel>>
}
