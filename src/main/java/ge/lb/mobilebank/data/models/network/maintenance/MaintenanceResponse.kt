package ge.lb.mobilebank.data.models.network.maintenance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so the maintenance screen can get it in its intent. minAppVersion maps a platform
 * name ("Android") to its lowest supported version code.
 */
@Parcelize
data class MaintenanceResponse(
    val maintenance: Boolean,
    val minAppVersion: Map<String, String>,
    val digipassType: String?,
    val maintenanceMessageKa: String?,
    val maintenanceMessageEn: String?,
    val maintenanceSorryKa: String?,
    val maintenanceSorryEn: String?,
    val maintenanceInfoKa: String?,
    val maintenanceInfoEn: String?,
    val maintenancePhoneNumber: String?
) : Parcelable
