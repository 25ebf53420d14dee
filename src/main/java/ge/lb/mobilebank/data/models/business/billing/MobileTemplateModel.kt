package ge.lb.mobilebank.data.models.business.billing

import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import kotlinx.parcelize.Parcelize

/**
 * A saved mobile top-up: the phone number, its operator (providerId, service) and an optional
 * photo. A template without id is new and is saved rather than updated. Parcelable, so it can be
 * passed to the top-up screen as a transfer target.
 */
@Parcelize
data class MobileTemplateModel(
    val id: Int?,
    val name: String?,
    val phoneNumber: String,
    val providerId: Int,
    val accountNumber: String?,
    var photoAddress: String?,
    var uploadImage: Boolean,
    var service: String? = null,
    val isMyPhone: Boolean = false
) : TransferAccountModel, Parcelable
