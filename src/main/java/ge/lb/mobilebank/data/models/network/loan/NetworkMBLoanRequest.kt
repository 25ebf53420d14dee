/*
 * Holds a loan application's terms, guarantor contact, branch, two-factor code, validation id and
 * five lists of income and liability records, and moves it between Android components as a
 * Parcelable. writeToParcel and createFromParcel share one strict field order: three scalars,
 * three strings, a flagged branchId, two strings, then each list as a count followed by its
 * elements. Each list element is parceled by its own DTO type at the current parcel position, so
 * the two sides must stay in step.
 */
package ge.lb.mobilebank.data.models.network.loan

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.loan.BusinessAgroDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanLiabilityDTO
import ge.lb.mobilebank.data.models.business.loan.OtherEarningsDTO
import ge.lb.mobilebank.data.models.business.loan.PaycheckDTO
import ge.lb.mobilebank.data.models.business.loan.SelfEmployedDTO

data class NetworkMBLoanRequest(
    var operationId: Long = 0,
    var loanAmount: Double = 0.0,
    var loanDuration: Int = 0,
    var paymentDay: Int = 0,
    var ensurerFirstName: String? = null,
    var ensurerLastName: String? = null,
    var ensurerPhone: String? = null,
    var branchId: Int? = null,
    var twoFactorCode: String = "",
    var validationId: String? = null,
    var agros: MutableList<BusinessAgroDTO> = arrayListOf(),
    var salaries: MutableList<PaycheckDTO> = arrayListOf(),
    var otherIncomes: MutableList<OtherEarningsDTO> = arrayListOf(),
    var selfEmployments: MutableList<SelfEmployedDTO> = arrayListOf(),
    var liabilities: MutableList<MBLoanLiabilityDTO> = arrayListOf()
) : Parcelable {
    /**
     * Android finds a Parcelable's factory through a static field named CREATOR, which naming the
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<NetworkMBLoanRequest> {
        override fun createFromParcel(parcel: Parcel): NetworkMBLoanRequest {

            val operationId = parcel.readLong()
            val loanAmount = parcel.readDouble()
            val loanDuration = parcel.readInt()
            val paymentDay = parcel.readInt()
            val ensurerFirstName = parcel.readString()
            val ensurerLastName = parcel.readString()
            val ensurerPhone = parcel.readString()
            // Reads the presence flag written for branchId: 0 yields null, any other value means
            // the next int is the id. For example, id 7 arrives as 1 then 7, while null arrives as
            // a single 0.
            val branchId = if (parcel.readInt() == 0) null else parcel.readInt()
            // The non-null assertion relies on writeToParcel always writing twoFactorCode, which
            // is non-nullable and defaults to an empty string.
            val twoFactorCode = parcel.readString()!!
            val validationId = parcel.readString()

            // Each list arrives as a count followed by that many elements. A count of 0 leaves an
            // empty list and reads no elements.
            val agrosSize = parcel.readInt()
            val agros = ArrayList<BusinessAgroDTO>(agrosSize)

            repeat(agrosSize) {
                // The element's CREATOR consumes its own fields from the shared parcel, leaving
                // the position at the next element or the next list's count.
                agros.add(BusinessAgroDTO.CREATOR.createFromParcel(parcel))
            }

            val salariesSize = parcel.readInt()
            val salaries = ArrayList<PaycheckDTO>(salariesSize)

            repeat(salariesSize) {
                salaries.add(PaycheckDTO.CREATOR.createFromParcel(parcel))
            }

            val otherIncomeSize = parcel.readInt()
            val otherIncomes = ArrayList<OtherEarningsDTO>(otherIncomeSize)

            repeat(otherIncomeSize) {
                otherIncomes.add(OtherEarningsDTO.CREATOR.createFromParcel(parcel))
            }

            val selfEmployedSize = parcel.readInt()
            val selfEmployments = ArrayList<SelfEmployedDTO>(selfEmployedSize)

            repeat(selfEmployedSize) {
                selfEmployments.add(SelfEmployedDTO.CREATOR.createFromParcel(parcel))
            }

            val liabilitiesSize = parcel.readInt()
            val liabilities = ArrayList<MBLoanLiabilityDTO>(liabilitiesSize)

            repeat(liabilitiesSize) {
                liabilities.add(MBLoanLiabilityDTO.CREATOR.createFromParcel(parcel))
            }

            return NetworkMBLoanRequest(
                operationId = operationId,
                loanAmount = loanAmount,
                loanDuration = loanDuration,
                paymentDay = paymentDay,
                ensurerFirstName = ensurerFirstName,
                ensurerLastName = ensurerLastName,
                ensurerPhone = ensurerPhone,
                branchId = branchId,
                twoFactorCode = twoFactorCode,
                validationId = validationId,
                agros = agros,
                salaries = salaries,
                otherIncomes = otherIncomes,
                selfEmployments = selfEmployments,
                liabilities = liabilities
            )
        }

        override fun newArray(size: Int): Array<NetworkMBLoanRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here must change in createFromParcel too, or every
     * later read lands on the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(operationId)
        parcel.writeDouble(loanAmount)
        parcel.writeInt(loanDuration)
        parcel.writeInt(paymentDay)
        parcel.writeString(ensurerFirstName)
        parcel.writeString(ensurerLastName)
        parcel.writeString(ensurerPhone)
        if (branchId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // branchId is a mutable var, so Kotlin cannot smart-cast it after the null check, and
            // the assertion is needed to get an Int.
            parcel.writeInt(branchId!!)
        }
        parcel.writeString(twoFactorCode)
        parcel.writeString(validationId)

        // Writes the size first so the reader knows how many elements to rebuild.
        parcel.writeInt(agros.size)
        agros.forEach {
            // Passes the caller's flags through unchanged to each element.
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(salaries.size)
        salaries.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(otherIncomes.size)
        otherIncomes.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(selfEmployments.size)
        selfEmployments.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(liabilities.size)
        liabilities.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
