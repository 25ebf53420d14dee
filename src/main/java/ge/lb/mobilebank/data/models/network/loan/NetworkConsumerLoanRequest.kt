/*
 * Holds the fields of a consumer loan request and moves them through an Android Parcel: amount,
 * term, payment day, optional ensurer name and phone, a two-factor code, a validation id and six
 * lists of income and liability records. writeToParcel writes the scalar fields first, then each
 * list as a count followed by its elements. CREATOR.createFromParcel reads them back in the same
 * order and rebuilds the object through the positional constructor. The parcel carries no field
 * names, so the two methods must always change together.
 */
package ge.lb.mobilebank.data.models.network.loan

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.loan.LeaseDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanLiabilityDTO
import ge.lb.mobilebank.data.models.business.loan.OtherIncomeDTO
import ge.lb.mobilebank.data.models.business.loan.RemittanceDTO
import ge.lb.mobilebank.data.models.business.loan.SalaryDTO
import ge.lb.mobilebank.data.models.business.loan.TutorDTO

/**
 * Every property has a default, so an empty request can be built and then filled in field by field
 * through the var setters.
 */
data class NetworkConsumerLoanRequest(
    var operationId: Long = 0,
    var loanAmount: Double = 0.0,
    var loanDuration: Int = 0,
    var paymentDay: Int = 0,
    var ensurerFirstName: String? = null,
    var ensurerLastName: String? = null,
    var ensurerPhone: String? = null,
    var twoFactorCode: String = "",
    var validationId: String? = null,
    var leases: ArrayList<LeaseDTO> = arrayListOf(),
    var remittances: ArrayList<RemittanceDTO> = arrayListOf(),
    var salaries: ArrayList<SalaryDTO> = arrayListOf(),
    var tutors: ArrayList<TutorDTO> = arrayListOf(),
    var otherIncomes: ArrayList<OtherIncomeDTO> = arrayListOf(),
    var liabilities: ArrayList<MBLoanLiabilityDTO> = arrayListOf()
) : Parcelable {

    /**
     * The order here is the wire format: operationId, loanAmount, loanDuration, paymentDay, the
     * five strings, then the six lists. createFromParcel reads in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(operationId)
        parcel.writeDouble(loanAmount)
        parcel.writeInt(loanDuration)
        parcel.writeInt(paymentDay)
        // writeString accepts null, so the three ensurer fields and validationId come back as
        // null; twoFactorCode is non-null by type.
        parcel.writeString(ensurerFirstName)
        parcel.writeString(ensurerLastName)
        parcel.writeString(ensurerPhone)
        parcel.writeString(twoFactorCode)
        parcel.writeString(validationId)

        // Each list is written as its size followed by its elements. Two leases give 2 followed by
        // two LeaseDTO records, and an empty list gives just 0. Each element's writeToParcel must
        // emit exactly what its CREATOR later reads, or every later field is read out of step.
        parcel.writeInt(leases.size)
        for (l in leases) {
            l.writeToParcel(parcel, flags)
        }
        parcel.writeInt(remittances.size)
        for (l in remittances) {
            l.writeToParcel(parcel, flags)
        }
        parcel.writeInt(salaries.size)
        for (l in salaries) {
            l.writeToParcel(parcel, flags)
        }
        parcel.writeInt(tutors.size)
        for (l in tutors) {
            l.writeToParcel(parcel, flags)
        }
        parcel.writeInt(otherIncomes.size)
        for (l in otherIncomes) {
            l.writeToParcel(parcel, flags)
        }
        parcel.writeInt(liabilities.size)
        for (l in liabilities) {
            l.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetworkConsumerLoanRequest> {
        override fun createFromParcel(parcel: Parcel): NetworkConsumerLoanRequest {
            val operationId = parcel.readLong()
            val loanAmount = parcel.readDouble()
            val loanDuration = parcel.readInt()
            // Bound as day but passed as paymentDay; it is the fourth value read, matching the
            // fourth value written.
            val day = parcel.readInt()
            val ensurerFirstName = parcel.readString()
            val ensurerLastName = parcel.readString()
            val ensurerPhone = parcel.readString()
            // The !! throws NullPointerException if a null string turns up here, for example when
            // the parcel is read out of step with how it was written.
            val twoFactorCode = parcel.readString()!!
            val validationId = parcel.readString()

            // Reads the count, presizes the list to it, and calls createFromParcel that many
            // times. A count of 0 gives an empty list and consumes no further data.
            val leases = parcel.readInt().let { size ->
                ArrayList<LeaseDTO>(size).apply {
                    for (i in 0 until size) {
                        add(LeaseDTO.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val remittances = parcel.readInt().let { size ->
                ArrayList<RemittanceDTO>(size).apply {
                    for (i in 0 until size) {
                        add(RemittanceDTO.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val salaries = parcel.readInt().let { size ->
                ArrayList<SalaryDTO>(size).apply {
                    for (i in 0 until size) {
                        add(SalaryDTO.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val tutors = parcel.readInt().let { size ->
                ArrayList<TutorDTO>(size).apply {
                    for (i in 0 until size) {
                        add(TutorDTO.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val otherIncomes = parcel.readInt().let { size ->
                ArrayList<OtherIncomeDTO>(size).apply {
                    for (i in 0 until size) {
                        add(OtherIncomeDTO.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val liabilities = parcel.readInt().let { size ->
                ArrayList<MBLoanLiabilityDTO>(size).apply {
                    for (i in 0 until size) {
                        add(MBLoanLiabilityDTO.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            // Arguments are positional and must follow the constructor's declared order.
            // loanDuration and day are both Int, and the strings share a type, so swapping them
            // would still compile but mix up the fields.
            return NetworkConsumerLoanRequest(
                operationId,
                loanAmount,
                loanDuration,
                day,
                ensurerFirstName,
                ensurerLastName,
                ensurerPhone,
                twoFactorCode,
                validationId,
                leases,
                remittances,
                salaries,
                tutors,
                otherIncomes,
                liabilities
            )
        }

        /**
         * Lets the framework allocate typed arrays of this class; every slot starts as null.
         */
        override fun newArray(size: Int): Array<NetworkConsumerLoanRequest?> {
            return arrayOfNulls(size)
        }
    }
}
