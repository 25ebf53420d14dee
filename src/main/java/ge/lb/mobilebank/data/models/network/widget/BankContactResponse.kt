package ge.lb.mobilebank.data.models.network.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user's contact at the bank (a personal banker when pbFound, else the bank itself; a
 * substitute may stand in) and the bank's own contacts. Parcelable, so the contact screen gets it
 * in its intent.
 */
@Parcelize
data class BankContactResponse(
    val firstName: String?,
    val lastName: String?,
    val position: String?,
    val mobilePhone: String?,
    val email: String?,
    val imageUrl: String?,
    val pbFound: Boolean?,
    val isSubstitute: Boolean?,
    val contactInfo: String?,
    val bankEmail: String?,
    val bankPhoneNumber: String?,
    val bankLink: String?,
    val bankImageUrl: String?
) : Parcelable
