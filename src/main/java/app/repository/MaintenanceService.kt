package app.repository

import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse
import g.a.w

/**
 * Single call returning the maintenance response.
 */
interface MaintenanceService {
    fun getMaintenance(): w<MaintenanceResponse>
}
