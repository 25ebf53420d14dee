/*
 * Implements MaintenanceService by returning the infrastructure provider's maintenance Single
 * directly, without caching or transforming it.
 */
package app.data.repository

import app.repository.MaintenanceService
import io.reactivex.Single

import ge.lb.mobilebank.data.data_providers.remote.InfrastructureRemoteDataProvider
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse

class MaintenanceRepository(private val remoteDataProvider: InfrastructureRemoteDataProvider) : MaintenanceService {
    override fun getMaintenance(): Single<MaintenanceResponse> {
        return remoteDataProvider.getMaintenance()
    }
}
