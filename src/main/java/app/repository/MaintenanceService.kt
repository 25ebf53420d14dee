/*
 * Declares one call yielding a MaintenanceResponse as a Single.
 */
package app.repository

import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse
import io.reactivex.Single

interface MaintenanceService {
    fun getMaintenance(): Single<MaintenanceResponse>
}
