/*
 * Declares one Retrofit GET call that fetches maintenance data and emits it once as a
 * MaintenanceResponse through an RxJava Single.
 */
package ge.lb.mobilebank.data.data_providers.remote

import io.reactivex.Single
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse
import retrofit2.http.GET

interface InfrastructureRemoteDataProvider {

    @GET("api/infrastructure/V1/maintenance")
    fun getMaintenance(): Single<MaintenanceResponse>
}
