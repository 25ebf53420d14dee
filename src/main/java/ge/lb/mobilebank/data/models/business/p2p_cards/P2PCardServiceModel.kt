/*
 * Holds four nullable permission flags for a card and lets Android pass them between components
 * inside a Parcel. writeToParcel writes each flag as a presence int: 0 for null, or 1 followed by
 * the value as 1 or 0. The Parcel constructor reads the flags back in the same field order.
 * CREATOR sends createFromParcel to that constructor. Writer and reader must keep the same order
 * and marker layout, or every later flag is read from the wrong slot.
 */
package ge.lb.mobilebank.data.models.business.p2p_cards

import android.os.Parcel
import android.os.Parcelable

data class P2PCardServiceModel(
    val canBlock: Boolean?,
    val canChangePin: Boolean?,
    val canRefresh: Boolean?,
    val canReleaseBlock: Boolean?,
): Parcelable {
    // Each nullable flag is stored as a presence marker followed by its value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * A null canBlock takes one int (0), while canBlock = true takes two (1, 1), so the Parcel
     * length varies with how many flags are set.
     */
    override fun writeToParcel(writer: Parcel, flags: Int) {
        if (canBlock == null) {
            writer.writeInt(0)
        } else {
            writer.writeInt(1)
            writer.writeInt(if (canBlock) 1 else 0)
        }
        if (canChangePin == null) {
            writer.writeInt(0)
        } else {
            writer.writeInt(1)
            writer.writeInt(if (canChangePin) 1 else 0)
        }
        if (canRefresh == null) {
            writer.writeInt(0)
        } else {
            writer.writeInt(1)
            writer.writeInt(if (canRefresh) 1 else 0)
        }
        if (canReleaseBlock == null) {
            writer.writeInt(0)
        } else {
            writer.writeInt(1)
            writer.writeInt(if (canReleaseBlock) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<P2PCardServiceModel> {
        override fun createFromParcel(parcel: Parcel): P2PCardServiceModel {
            return P2PCardServiceModel(parcel)
        }

        override fun newArray(size: Int): Array<P2PCardServiceModel?> {
            return arrayOfNulls(size)
        }
    }
}
