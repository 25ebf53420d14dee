/*
 * Describes one currency's rates and moves them across Parcel boundaries. writeToParcel writes the
 * fixed strings and doubles first. It writes each nullable field as an int flag, 0 for null and 1
 * for present, followed by the value only when present. createFromParcel reads the same sequence
 * back and checks each flag before reading a value. The two methods must change together: adding,
 * removing or reordering a field in only one of them makes every later read land on the wrong
 * value.
 */
package ge.lb.mobilebank.data.models.business.exchange

import android.os.Parcel
import android.os.Parcelable

data class ExchangeRateModel(
    val currency: String,
    val currencyName: String,
    val buyRate: Double,
    val sellRate: Double,
    val centerRate: Double,
    val centerRateDifference: Double,
    val buyRateDiscount: Double?,
    val sellRateDiscount: Double?,
    val currencyLogo: String,
    val buyRateScale: Double? = null,
    val sellRateScale: Double? = null,
    val centerRateScale: Double? = null,
    val scale: Int? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        dest.writeString(currencyName)
        dest.writeDouble(buyRate)
        dest.writeDouble(sellRate)
        dest.writeDouble(centerRate)
        dest.writeDouble(centerRateDifference)
        // Example: a null buyRateDiscount writes just 0, while 1.5 writes 1 then 1.5, so the
        // reader consumes one or two values depending on the flag.
        if (buyRateDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(buyRateDiscount)
        }
        if (sellRateDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(sellRateDiscount)
        }
        // currencyLogo sits between the discount and scale flags, and createFromParcel expects it
        // at exactly this position.
        dest.writeString(currencyLogo)
        if (buyRateScale == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(buyRateScale)
        }
        if (sellRateScale == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(sellRateScale)
        }
        if (centerRateScale == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(centerRateScale)
        }
        if (scale == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // scale is an Int, so it is written with writeInt and read back with readInt, not as a
            // double.
            dest.writeInt(scale)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<ExchangeRateModel> {
        override fun createFromParcel(parcel: Parcel): ExchangeRateModel {
            // Kotlin evaluates constructor arguments left to right, so these reads happen in
            // declaration order, matching writeToParcel.
            return ExchangeRateModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<ExchangeRateModel?> {
            return arrayOfNulls(size)
        }
    }
}
