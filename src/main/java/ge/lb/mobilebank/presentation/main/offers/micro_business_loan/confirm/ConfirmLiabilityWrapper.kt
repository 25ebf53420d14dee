/*
 * Holds one liability row for the confirm screen; data-class equality and hashing cover all four
 * fields.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm

data class ConfirmLiabilityWrapper(
    val liabilityAmount: Double,
    val currencyName: String,
    val loanTypeName: String,
    val financialInstitueName: String
) {
    /**
     * The printed name differs from the class name.
     */
    override fun toString(): String {
        return "MBLoanConfirmLiabilityWrapper(liabilityAmount=$liabilityAmount, currencyName=$currencyName, loanTypeName=$loanTypeName, financialInstitueName=$financialInstitueName)"
    }
}
