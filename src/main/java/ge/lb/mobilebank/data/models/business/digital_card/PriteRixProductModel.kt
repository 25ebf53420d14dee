/*
 * Holds a card product's flags, bilingual names, ID lists, fee and limit entries and optional
 * per-account settings, and flattens them into an Android Parcel and back. writeToParcel emits
 * fields in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them in
 * that same sequence, so any change to one side must be mirrored on the other. Lists travel as a
 * count followed by elements, and the nullable Int travels as a presence flag plus value.
 */
package ge.lb.mobilebank.data.models.business.digital_card

import android.os.Parcel
import android.os.Parcelable

data class PriteRixProductModel(
    val allowNew: Boolean,
    val baseCardExpiryInMonths: Int,
    val cardClassNameGeo: String,
    val cardClassNameLat: String,
    val cardProviderNameGeo: String,
    val cardProviderNameLat: String,
    val coverIds: List<Int>,
    val dependencies: List<Int>,
    val fees: List<PriteRixProductFeeDTO>,
    val id: Int,
    val limits: List<PriteRixProductLimitDTO>,
    val digitalCardsMaxCountPerAccount: Int?,
    val restrictedAccounts: List<String>?,
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; the four name strings use !!, so a null
     * read throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        allowNew = parcel.readInt() != 0, // Read as Int and convert to Boolean
        baseCardExpiryInMonths = parcel.readInt(),
        cardClassNameGeo = parcel.readString()!!,
        cardClassNameLat = parcel.readString()!!,
        cardProviderNameGeo = parcel.readString()!!,
        cardProviderNameLat = parcel.readString()!!,
        coverIds = ArrayList<Int>().apply {
            // Each Int list arrives as its size then that many values, e.g. 2, 4, 7 rebuilds [4,
            // 7], and size 0 gives an empty list.
            val size = parcel.readInt()
            repeat(size) { add(parcel.readInt()) }
        },
        dependencies = ArrayList<Int>().apply {
            val size = parcel.readInt()
            repeat(size) { add(parcel.readInt()) }
        },
        fees = ArrayList<PriteRixProductFeeDTO>().apply {
            val size = parcel.readInt()
            // Each fee is rebuilt by its own CREATOR, which must consume exactly what that entry's
            // writeToParcel wrote, or every later field is misread.
            repeat(size) { add(PriteRixProductFeeDTO.CREATOR.createFromParcel(parcel)) }
        },
        id = parcel.readInt(),
        limits = ArrayList<PriteRixProductLimitDTO>().apply {
            val size = parcel.readInt()
            repeat(size) { add(PriteRixProductLimitDTO.CREATOR.createFromParcel(parcel)) }
        },
        digitalCardsMaxCountPerAccount = if (parcel.readInt() == 0) null else parcel.readInt(), // Presence flag, then the value
        restrictedAccounts = parcel.createStringArrayList()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (allowNew) 1 else 0) // Write Boolean as Int
        parcel.writeInt(baseCardExpiryInMonths)
        parcel.writeString(cardClassNameGeo)
        parcel.writeString(cardClassNameLat)
        parcel.writeString(cardProviderNameGeo)
        parcel.writeString(cardProviderNameLat)
        parcel.writeInt(coverIds.size)
        coverIds.forEach { parcel.writeInt(it) }
        parcel.writeInt(dependencies.size)
        dependencies.forEach { parcel.writeInt(it) }
        parcel.writeInt(fees.size)
        fees.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(id)
        parcel.writeInt(limits.size)
        limits.forEach { it.writeToParcel(parcel, flags) }
        // Presence flag (0 for null), then the value
        if (digitalCardsMaxCountPerAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(digitalCardsMaxCountPerAccount)
        }
        // writeStringList keeps a null list distinct from an empty one, so createStringArrayList
        // restores whichever was written.
        parcel.writeStringList(restrictedAccounts)
    }

    /**
     * The Parcelable framework looks up this companion by the name CREATOR to rebuild instances
     * and arrays.
     */
    companion object CREATOR : Parcelable.Creator<PriteRixProductModel> {
        override fun createFromParcel(parcel: Parcel) = PriteRixProductModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PriteRixProductModel>(size)
    }
}
