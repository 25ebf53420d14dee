/*
 * Describes a utility template approval by its template id and whether the provider is trusted,
 * and parcels both fields by hand in a fixed order.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcel
import android.os.Parcelable

data class UtilityTemplateApproveInitiator(
    val templateId: Int,
    val isProviderTrusted: Boolean
): ApproveInitiator(), Parcelable{
    /**
     * Always reports UTILITY_TEMPLATE, whatever the field values are.
     */
    override val approveInitiatorType: ApproveInitiatorType get() {
        return ApproveInitiatorType.UTILITY_TEMPLATE
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(templateId)
        // The flag is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        out.writeInt(if (isProviderTrusted) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UtilityTemplateApproveInitiator>{
        override fun createFromParcel(parcel: Parcel): UtilityTemplateApproveInitiator {
            // Reads templateId before the flag to match the write order, since swapping them would
            // mix up the two ints.
            return UtilityTemplateApproveInitiator(
                templateId = parcel.readInt(),
                isProviderTrusted = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UtilityTemplateApproveInitiator?> {
            return arrayOfNulls(size)
        }
    }
}
