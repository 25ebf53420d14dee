/*
 * Bundles currency, financial institute and loan type lists with amount and duration settings, and
 * implements Parcelable by hand. writeToParcel emits each list as a count followed by its
 * elements, then amount and duration. createFromParcel reads them back in exactly that order,
 * handing each element to its DTO's CREATOR. Both methods must change together.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

data class LoanRequestConfigModel(

    val currencies: List<CurrencyDTO>,
    val financialInstitutes: List<FinancialInstitutesDTO>,
    val loanTypes: List<LoanTypesDTO>,
    val amount: AmountDTO,
    val duration : DurationDTO
) : Parcelable {

    // Each list is written as its size followed by the elements, without per-element null markers
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads the lists in this same order, so reordering them here would
        // misalign every later field.
        parcel.writeInt(currencies.size)
        for (dto in currencies) {
            dto.writeToParcel(parcel, flags)
        }
        parcel.writeInt(financialInstitutes.size)
        for (dto in financialInstitutes) {
            dto.writeToParcel(parcel, flags)
        }
        parcel.writeInt(loanTypes.size)
        for (dto in loanTypes) {
            dto.writeToParcel(parcel, flags)
        }
        // amount and duration have no count or null marker, so exactly one of each must follow the
        // loan types.
        amount.writeToParcel(parcel, flags)
        duration.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that it serves as the creator that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<LoanRequestConfigModel> {
        override fun createFromParcel(parcel: Parcel): LoanRequestConfigModel {
            // If two currencies were written, this reads 2, presizes the list and calls
            // CurrencyDTO's creator twice before reading the institute count.
            val currencyCount = parcel.readInt()
            val currencies = ArrayList<CurrencyDTO>(currencyCount)
            repeat(currencyCount) {
                currencies.add(CurrencyDTO.CREATOR.createFromParcel(parcel))
            }
            val instituteCount = parcel.readInt()
            val financialInstitutes = ArrayList<FinancialInstitutesDTO>(instituteCount)
            repeat(instituteCount) {
                financialInstitutes.add(FinancialInstitutesDTO.CREATOR.createFromParcel(parcel))
            }
            val loanTypeCount = parcel.readInt()
            val loanTypes = ArrayList<LoanTypesDTO>(loanTypeCount)
            repeat(loanTypeCount) {
                loanTypes.add(LoanTypesDTO.CREATOR.createFromParcel(parcel))
            }
            val amount = AmountDTO.CREATOR.createFromParcel(parcel)
            val duration = DurationDTO.CREATOR.createFromParcel(parcel)
            return LoanRequestConfigModel(currencies, financialInstitutes, loanTypes, amount, duration)
        }

        override fun newArray(size: Int): Array<LoanRequestConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
