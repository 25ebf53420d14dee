/*
 * Parcels a region and its districts by hand: writeToParcel writes the id, the name, a count, then
 * each district inline, and createFromParcel reads that sequence back in the same order.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcel
import android.os.Parcelable

data class RegionModel(
    val id: Int,
    val name: String,
    val districts: ArrayList<DistrictModel>
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        // The count tells the reader how many district records follow, since they are written back
        // to back with no other length marker.
        out.writeInt(districts.size)
        for (districtModel: DistrictModel in districts) districtModel.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RegionModel> {
        override fun createFromParcel(parcel: Parcel): RegionModel {
            val id: Int = parcel.readInt()
            val name: String = parcel.readString()!!
            val count: Int = parcel.readInt()
            val districts: ArrayList<DistrictModel> = ArrayList(count)
            repeat(count) {
                // Reads one district from the current position, so each district's creator must
                // read exactly what its writeToParcel wrote.
                districts.add(kotlinx.parcelize.parcelableCreator<DistrictModel>().createFromParcel(parcel))
            }
            return RegionModel(id, name, districts)
        }

        override fun newArray(size: Int): Array<RegionModel?> {
            return arrayOfNulls(size)
        }
    }
}
