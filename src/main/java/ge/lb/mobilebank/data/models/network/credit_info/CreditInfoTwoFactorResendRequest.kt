package ge.lb.mobilebank.data.models.network.credit_info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 2FA კოდის ხელახლა გაგზავნის მოთხოვნის მოდელი
 */
@Parcelize
data class CreditInfoTwoFactorResendRequest(
    val sessionId: String
) : Parcelable
