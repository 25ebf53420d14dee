package ge.lb.mobilebank.data.models.business.id_phone_transfer

import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import kotlinx.parcelize.Parcelize

/**
 * A template for a transfer to someone found by mobile number or personal number (payType
 * "ToSomeoneByMobile" or "ToSomeoneByPin"). Only masks of the receiver's name and IBAN are shown;
 * the account is addressed by its hash. Parcelable, so the edit screen gets it in its intent.
 */
@Parcelize
data class IDPhoneTransferTModel(
    val id: String,
    var name: String,
    var receiverNameMask: String,
    var imageId: String?,
    var payType: String?,
    val receiverPhoneNumber: String?,
    val receiverPersonalNumber: String?,
    val receiverIbanMask: String,
    val receiverCurrency: String?,
    val receiverAccountHash: String,
    val description: String?,
    val receiverPhoneCountryCode: String?
) : TransferAccountModel, Parcelable
