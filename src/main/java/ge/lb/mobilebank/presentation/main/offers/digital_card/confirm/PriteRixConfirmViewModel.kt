/*
 * Holds what the confirm screen displays plus the ids needed for the order, and travels between
 * screens as a Parcelable. writeToParcel and CREATOR are written by hand, so the read order in
 * createFromParcel must match the write order field for field. Swapping two fields of the same
 * type would silently mix their values.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.confirm

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductFeeViewItem as PriteRixProductFee

data class PriteRixConfirmViewModel(
    val coverId: Int,
    val cardTitle: String,
    val accountTitle: String?,
    val accountSubTitle: String?,
    val iconBase64: String,
    val iban: String?,
    val productId: Int,
    val fee: PriteRixProductFee?,
    val phoneNumber: String
) : Parcelable {

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<PriteRixConfirmViewModel> = object : Parcelable.Creator<PriteRixConfirmViewModel> {
            // Only cardTitle, iconBase64 and phoneNumber are asserted non-null, matching their
            // declared types; the other strings may read back as null.
            override fun createFromParcel(parcel: Parcel): PriteRixConfirmViewModel =
                PriteRixConfirmViewModel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readParcelable(PriteRixProductFee::class.java.classLoader),
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<PriteRixConfirmViewModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(coverId)
            writeString(cardTitle)
            writeString(accountTitle)
            writeString(accountSubTitle)
            writeString(iconBase64)
            writeString(iban)
            writeInt(productId)
            // A marker int comes before the fee. A null fee writes 0 and nothing else, so the
            // reader returns null without reading a parcelable; a present fee writes 1 and then
            // the fee itself.
            fee.also {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    dest.writeParcelable(it, flags)
                }
            }
            writeString(phoneNumber)
        }
    }
}
