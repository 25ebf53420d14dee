/*
 * Holds a loan request's amount, duration, payment day, income and liability lists, two-factor
 * fields, contact person and a config object, and moves it through an Android Parcel by hand.
 * writeToParcel emits the fields in a fixed order and writes each list as a count followed by its
 * elements, each serialized by that element type's own writeToParcel. The CREATOR reads the same
 * sequence back to rebuild the object. A Parcel carries no field names, so the two methods must
 * stay in exact step: adding, removing or reordering a field in one but not the other shifts every
 * later read.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

/**
 * loanAmount, loanDuration, paymentDay and configModel have no defaults, so every construction
 * must supply them; the list fields start as new empty lists.
 */
data class LoanRequestModel(
    var operationId: Long? = null,
    var loanAmount: Double,
    var loanDuration :Int,
    var paymentDay :Int,
    var leases: ArrayList<LeaseDTO> = ArrayList<LeaseDTO>(), // by default empty array
    var remittances: ArrayList<RemittanceDTO>  = ArrayList<RemittanceDTO>(), // by default empty array
    var salaries: ArrayList<SalaryDTO>  = ArrayList<SalaryDTO>(), // by default empty array
    var tutors: ArrayList<TutorDTO>  = ArrayList<TutorDTO>(),
    var liabilities: ArrayList<MBLoanLiabilityDTO> = ArrayList(),
    var placeHolderLiabilities: ArrayList<MBLoanLiabilityDTO> = ArrayList(),
    var otherIncomes: ArrayList<OtherIncomeDTO>  = ArrayList<OtherIncomeDTO>(),
    var twoFactorCode: String? = null,
    var twoFactorType: String? = null,
    var contactPersonName: String? = null,
    var contactPersonLastName: String? = null,
    var contactPersonPhoneNumber: String? = null,
    val configModel: LoanRequestConfigModel,
    @Expose
    var validationId: String? = null,

    )  : Parcelable {
    companion object{
        @JvmField val CREATOR = object : Parcelable.Creator<LoanRequestModel> {
            override fun createFromParcel(source: Parcel): LoanRequestModel {
                // A leading int of 0 means operationId was null and no long follows. Any other
                // value means a long follows. For example, 1 then 42 gives 42.
                val operationId  = if (source.readInt() == 0) null else source.readLong()
                val loanAmount = source.readDouble()
                val loanDuration = source.readInt()
                val paymentDay = source.readInt()
                // Each list is stored as its size followed by that many elements. A size of 0
                // reads back as an empty list, not null.
                val leasesSize = source.readInt()
                val leases = ArrayList<LeaseDTO>(leasesSize)
                for (i in 0 until leasesSize) {
                    leases.add(LeaseDTO.CREATOR.createFromParcel(source))
                }

                val remittancesSize = source.readInt()
                val remittances = ArrayList<RemittanceDTO>(remittancesSize)
                for (i in 0 until remittancesSize) {
                    remittances.add(RemittanceDTO.CREATOR.createFromParcel(source))
                }

                val salariesSize = source.readInt()
                val salaries = ArrayList<SalaryDTO>(salariesSize)
                for (i in 0 until salariesSize) {
                    salaries.add(SalaryDTO.CREATOR.createFromParcel(source))
                }

                val tutorSize = source.readInt()
                val tutors = ArrayList<TutorDTO>(tutorSize)
                for (i in 0 until tutorSize) {
                    tutors.add(TutorDTO.CREATOR.createFromParcel(source))
                }


                // Each element read consumes exactly the bytes its writer produced. A mismatch
                // inside any DTO corrupts every field read after it.
                val liabilitiesSize = source.readInt()
                val liabilities = ArrayList<MBLoanLiabilityDTO>(liabilitiesSize)
                for (i in 0 until liabilitiesSize) {
                    liabilities.add(MBLoanLiabilityDTO.CREATOR.createFromParcel(source))
                }

                // Both liability lists hold MBLoanLiabilityDTO and use the same format; they differ only
                // by their position in the stream, so their order here must not change.
                val placeHolderLiabilitiesSize = source.readInt()
                val placeHolderLiabilities = ArrayList<MBLoanLiabilityDTO>(placeHolderLiabilitiesSize)
                for (i in 0 until placeHolderLiabilitiesSize) {
                    placeHolderLiabilities.add(MBLoanLiabilityDTO.CREATOR.createFromParcel(source))
                }


                val otherIncomesSize = source.readInt()
                val otherIncome = ArrayList<OtherIncomeDTO>(otherIncomesSize)
                for (i in 0 until otherIncomesSize) {
                    otherIncome.add(OtherIncomeDTO.CREATOR.createFromParcel(source))
                }
                val twoFactorCode = source.readString()
                val twoFactorType = source.readString()
                val contactPersonName = source.readString()
                val contactPersonLastName = source.readString()
                val contactPersonPhoneNumber = source.readString()

                // configModel is non-null and is written without a presence flag, so it is always
                // rebuilt from the stream here, before validationId.
                val config = LoanRequestConfigModel.CREATOR.createFromParcel(source)
                // readString returns null when null was written, so the nullable string fields
                // round-trip unchanged.
                val validationId = source.readString()


                // The arguments are positional and must follow the constructor's declaration
                // order. Swapping the two liability lists, for instance, would still compile
                // because both have the same type.
                return LoanRequestModel(operationId, loanAmount, loanDuration, paymentDay, leases, remittances, salaries, tutors, liabilities, placeHolderLiabilities, otherIncome, twoFactorCode, twoFactorType, contactPersonName, contactPersonLastName, contactPersonPhoneNumber, config, validationId)
            }

            override fun newArray(size: Int): Array<LoanRequestModel?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 0/1 flag written here is the one checked first in createFromParcel.
        if (operationId == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The non-null assertion relies on the null check just above, because operationId is a
            // mutable var.
            dest.writeLong(operationId!!)
        }
        dest.writeDouble(loanAmount)
        dest.writeInt(loanDuration)
        dest.writeInt(paymentDay)

        // Each size is written before its elements so the reader knows how many elements to read.
        // This write order must mirror the read order in CREATOR.
        dest.writeInt(leases.size)
        for (i in leases){
            i.writeToParcel(dest, flags)
        }

        dest.writeInt(remittances.size)
        for (i in remittances){
            i.writeToParcel(dest, flags)
        }

        dest.writeInt(salaries.size)
        for (i in salaries){
            i.writeToParcel(dest, flags)
        }

        dest.writeInt(tutors.size)
        for (i in tutors){
            i.writeToParcel(dest, flags)
        }

        dest.writeInt(liabilities.size)
        for (i in liabilities){
            i.writeToParcel(dest, flags)
        }

        dest.writeInt(placeHolderLiabilities.size)
        for (i in placeHolderLiabilities){
            i.writeToParcel(dest, flags)
        }

        dest.writeInt(otherIncomes.size)
        for (i in otherIncomes){
            i.writeToParcel(dest, flags)
        }
        dest.writeString(twoFactorCode)
        dest.writeString(twoFactorType)
        dest.writeString(contactPersonName)
        dest.writeString(contactPersonLastName)
        dest.writeString(contactPersonPhoneNumber)

        // The let only passes dest through. The config object writes itself inline, after the
        // contact fields.
        dest.let {
            configModel.writeToParcel(it, flags)
        }

        // validationId is written last to match its final read in createFromParcel.
        dest.writeString(validationId)
    }


}
