/*
 * Serializes a standing order's schedule to and from an Android Parcel: its transfer day and start
 * date, plus an optional transfer date, retry count and close date. The write and read sides must
 * follow the same field order. The method model writes this one inline, so any change in layout
 * here also shifts that model's stream.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class RegisterPiggyBankStandingOrderModel(
        val transferDate: Long? = null,
        val transferDay : Int,
        val transferRetries: Int? = null,
        val closeDate: Long? = null,
        val startDate: Long
) : Parcelable {

        override fun describeContents() = 0

        // Each nullable field is preceded by a 0/1 presence flag.
        override fun writeToParcel(dest: Parcel, flags: Int) {
                if (transferDate == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeLong(transferDate)
                }
                // transferDay and startDate are non-nullable, so they are written bare with no
                // presence flag.
                dest.writeInt(transferDay)
                if (transferRetries == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(transferRetries)
                }
                if (closeDate == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeLong(closeDate)
                }
                // For example, transferDate null, transferDay 15, transferRetries 3 and closeDate
                // null write the ints 0, 15, 1, 3, 0, followed by the startDate long.
                dest.writeLong(startDate)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<RegisterPiggyBankStandingOrderModel> = object : Parcelable.Creator<RegisterPiggyBankStandingOrderModel> {
                        override fun createFromParcel(source: Parcel): RegisterPiggyBankStandingOrderModel {
                                // A zero flag yields null and skips the value, so the next read
                                // lands on transferDay.
                                val transferDate = if (source.readInt() == 0) null else source.readLong()
                                val transferDay = source.readInt()
                                val transferRetries = if (source.readInt() == 0) null else source.readInt()
                                val closeDate = if (source.readInt() == 0) null else source.readLong()
                                val startDate = source.readLong()
                                return RegisterPiggyBankStandingOrderModel(transferDate, transferDay, transferRetries, closeDate, startDate)
                        }
                        override fun newArray(size: Int): Array<RegisterPiggyBankStandingOrderModel?> = arrayOfNulls(size)
                }
        }
}
