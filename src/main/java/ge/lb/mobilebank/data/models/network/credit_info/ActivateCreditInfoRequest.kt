package ge.lb.mobilebank.data.models.network.credit_info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 2FA-ის (Second Factor Authentication) ვერიფიკაციის მოთხოვნის მოდელი
 */
@Parcelize
data class ActivateCreditInfoRequest(
    val sessionId: String,
    val twoFactorCode: String,
    val validationId: String?
) : Parcelable
