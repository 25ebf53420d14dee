/*
 * Holds one loan application (amount, term, payment day, guarantor, branch, income and liability
 * lists, two-factor data, configuration and validation id) and lets it cross Android component
 * boundaries as a Parcelable. writeToParcel flattens the fields into the Parcel in a fixed
 * sequence, and CREATOR.createFromParcel reads them back in exactly that sequence before
 * rebuilding the object through the constructor. Nested DTOs and the configuration write and read
 * themselves inline, so both sides must change together whenever a field is added, removed or
 * reordered.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * CREATOR passes constructor arguments by position, so reordering these parameters must be
 * mirrored there.
 */
data class MBLoanRequestModel(

    var operationId: Long? = null,
    var loanAmount: Double,
    var loanDuration: Int,
    var paymentDay: Int,
    var ensurerFirstName: String? = null,
    var ensurerLastName: String? = null,

    var ensurerPhone: String? = null,

    var region: String? = null,
    var branch: String? = null,
    var branchId: Int? = null,

    var businessAgroIncomes: MutableList<BusinessAgroDTO> = mutableListOf(),
    var selfEmployedIncomes: MutableList<SelfEmployedDTO> = mutableListOf(),
    var paychecks: MutableList<PaycheckDTO> = mutableListOf(),
    var otherIncomes: MutableList<OtherEarningsDTO> = mutableListOf(),
    var liabilities: MutableList<MBLoanLiabilityDTO> = mutableListOf(),
    var placeHolderLiabilities: MutableList<MBLoanLiabilityDTO> = mutableListOf(),

    var twoFactorCode: String? = null,
    var twoFactorType: String? = null,

    val configModel: LoanRequestConfigModel,

    @Expose
    var validationId: String? = null

) : Parcelable {

    /**
     * Any change to the write order here must be matched in createFromParcel, because a Parcel
     * carries no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Long is written as a presence flag, followed by the value only when present:
        // 42 becomes 1 then 42, and null becomes just 0.
        operationId.let { operationId ->
            if (operationId == null) {
                dest.writeInt(0) // null as false
            } else {
                dest.writeInt(1) // not null as true
                dest.writeLong(operationId)
            }
        }
        // These primitives are non-null, so they are written without a flag.
        dest.writeDouble(loanAmount)
        dest.writeInt(loanDuration)
        dest.writeInt(paymentDay)
        // Parcel.writeString accepts null and readString returns it, so nullable strings need no
        // flag.
        dest.writeString(ensurerFirstName)
        dest.writeString(ensurerLastName)
        dest.writeString(ensurerPhone)
        dest.writeString(region)
        dest.writeString(branch)
        // Uses the same flag-then-value scheme as operationId.
        branchId.let { branchId ->
            if (branchId == null) {
                dest.writeInt(0) // null as false
            } else {
                dest.writeInt(1) // not null as true
                dest.writeInt(branchId)
            }
        }

        // Each list is written as its size followed by its elements. An empty list writes only 0,
        // and the reader uses the size to know how many elements to consume.
        dest.writeInt(businessAgroIncomes.size)
        businessAgroIncomes.forEach { value: BusinessAgroDTO ->
            value.writeToParcel(dest, flags)
        }

        dest.writeInt(selfEmployedIncomes.size)
        selfEmployedIncomes.forEach { value: SelfEmployedDTO ->
            value.writeToParcel(dest, flags)
        }

        dest.writeInt(paychecks.size)
        paychecks.forEach { value: PaycheckDTO ->
            value.writeToParcel(dest, flags)
        }

        dest.writeInt(otherIncomes.size)
        otherIncomes.forEach { value: OtherEarningsDTO ->
            value.writeToParcel(dest, flags)
        }

        dest.writeInt(liabilities.size)
        liabilities.forEach { value: MBLoanLiabilityDTO ->
            value.writeToParcel(dest, flags)
        }

        // Elements share the MBLoanLiabilityDTO type with liabilities and are read back with the
        // same CREATOR.
        dest.writeInt(placeHolderLiabilities.size)
        placeHolderLiabilities.forEach { value: MBLoanLiabilityDTO ->
            value.writeToParcel(dest, flags)
        }

        dest.writeString(twoFactorCode)
        dest.writeString(twoFactorType)
        // Written inline rather than with writeParcelable, so no class name is stored and the
        // reader must call LoanRequestConfigModel.CREATOR directly.
        configModel.writeToParcel(dest, flags)
        dest.writeString(validationId)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<MBLoanRequestModel> {
            override fun createFromParcel(source: Parcel): MBLoanRequestModel {
                // Any nonzero flag counts as present, so a long is read only after a nonzero flag.
                val operationId = when (source.readInt()) {
                    0 -> null
                    else -> source.readLong()
                }
                val loanAmount = source.readDouble()
                val loanDuration = source.readInt()
                val paymentDay = source.readInt()
                val ensurerFirstName = source.readString()
                val ensurerLastName = source.readString()
                val ensurerPhone = source.readString()
                val region = source.readString()
                val branch = source.readString()
                val branchId = when (source.readInt()) {
                    0 -> null
                    else -> source.readInt()
                }

                // MutableList(n) runs the lambda once per index in order, and each call consumes
                // one element from the Parcel. A count of 0 yields an empty list and reads
                // nothing.
                val businessAgroIncomes = MutableList(source.readInt()) {
                    return@MutableList BusinessAgroDTO.CREATOR.createFromParcel(source)
                }

                val selfEmployedIncomes = MutableList(source.readInt()) {
                    return@MutableList SelfEmployedDTO.CREATOR.createFromParcel(source)
                }

                val paychecks = MutableList(source.readInt()) {
                    return@MutableList PaycheckDTO.CREATOR.createFromParcel(source)
                }

                val otherIncomes = MutableList(source.readInt()) {
                    return@MutableList OtherEarningsDTO.CREATOR.createFromParcel(source)
                }

                val liabilities = MutableList(source.readInt()) {
                    return@MutableList MBLoanLiabilityDTO.CREATOR.createFromParcel(source)
                }

                val placeHolderLiabilities = MutableList(source.readInt()) {
                    return@MutableList MBLoanLiabilityDTO.CREATOR.createFromParcel(source)
                }

                val twoFactorCode = source.readString()
                val twoFactorType = source.readString()
                // Reads the configuration inline, mirroring configModel.writeToParcel.
                val configurationModel = LoanRequestConfigModel.CREATOR.createFromParcel(source)
                val validationId = source.readString()

                // Arguments are positional, so swapping same-typed neighbours such as region and
                // branch would still compile but would mix up their values.
                return MBLoanRequestModel(
                    operationId,
                    loanAmount,
                    loanDuration,
                    paymentDay,
                    ensurerFirstName,
                    ensurerLastName,
                    ensurerPhone,
                    region,
                    branch,
                    branchId,
                    businessAgroIncomes,
                    selfEmployedIncomes,
                    paychecks,
                    otherIncomes,
                    liabilities,
                    placeHolderLiabilities,
                    twoFactorCode,
                    twoFactorType,
                    configurationModel,
                    validationId
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<out MBLoanRequestModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
