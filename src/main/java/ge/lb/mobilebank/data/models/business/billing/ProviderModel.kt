/*
 * Holds one billing provider's settings and moves them between Android components through a
 * Parcel. writeToParcel writes each property in constructor order and hands category, providerType
 * and parameter models to their own writers. CREATOR.createFromParcel reads the values back in the
 * same order, so any field added, removed or reordered must be changed in both places. The
 * nullable list and the nullable nested object are each preceded by a 0/1 presence flag.
 */
package ge.lb.mobilebank.data.models.business.billing

import android.os.Parcel
import android.os.Parcelable

data class ProviderModel(
    val providerId: Int,
    val alias: String?,
    val name: String,
    val currency: String,
    val category: CategoryModel,
    val imageUrl: String,
    val directDebitType: Int,
    val templateType: Boolean,
    val status: String?,
    val priority: String?,
    val amountRoundable: Boolean,
    val amountChangable: Boolean,
    val isMultiResult: Boolean,
    val paymentMethodType: String?,
    val keyword: String?,
    val minimumValue: Double,
    val maximumValue: Double,
    val operationType: Int,
    val providerType: ProviderTypeModel,
    val fields: List<ParameterModel>?,
    val serviceInformation: ParameterModel?,
    val aggreementContent: String?
) : Parcelable {
    /**
     * Returns only the name, so string conversion gives the provider's display name instead of the
     * data class's generated dump of all properties.
     */
    override fun toString(): String = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(providerId)
        parcel.writeString(alias)
        parcel.writeString(name)
        parcel.writeString(currency)
        category.writeToParcel(parcel, flags)
        parcel.writeString(imageUrl)
        parcel.writeInt(directDebitType)
        // Booleans are stored as 1 or 0 because the reader turns them back with != 0, so any
        // nonzero int reads as true.
        parcel.writeInt(if (templateType) 1 else 0)
        parcel.writeString(status)
        parcel.writeString(priority)
        parcel.writeInt(if (amountRoundable) 1 else 0)
        parcel.writeInt(if (amountChangable) 1 else 0)
        parcel.writeInt(if (isMultiResult) 1 else 0)
        parcel.writeString(paymentMethodType)
        parcel.writeString(keyword)
        parcel.writeDouble(minimumValue)
        parcel.writeDouble(maximumValue)
        parcel.writeInt(operationType)
        providerType.writeToParcel(parcel, flags)
        // Writes a presence flag, then the size, then each element. For example, two parameters
        // write 1, 2 and two records, while null writes only 0. An empty list writes 1, 0 and
        // reads back as an empty list, not null.
        parcel.writeInt(fields?.let { 1 } ?: 0)
        fields?.let { parcel.writeInt(it.size) }
        fields?.forEach { it.writeToParcel(parcel, flags) }
        // Uses the same presence flag so the reader knows whether a ParameterModel record follows.
        parcel.writeInt(if (serviceInformation == null) 0 else 1)
        serviceInformation?.writeToParcel(parcel, flags)
        parcel.writeString(aggreementContent)
    }

    companion object CREATOR : Parcelable.Creator<ProviderModel> {
        override fun createFromParcel(parcel: Parcel): ProviderModel {
            // Constructor arguments are positional and read in exact write order. The non-null
            // assertions on name, currency and imageUrl hold because those properties are
            // non-nullable and so are always written non-null.
            return ProviderModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                CategoryModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                ProviderTypeModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else mutableListOf<ParameterModel>().apply {
                    // The count read here is the size written after the presence flag, and each
                    // element consumes its own record from the parcel.
                    repeat(parcel.readInt()) {
                        add(ParameterModel.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else ParameterModel.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProviderModel?> {
            return arrayOfNulls(size)
        }
    }
}
