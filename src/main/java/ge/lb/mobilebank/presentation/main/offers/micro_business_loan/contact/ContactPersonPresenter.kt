/*
 * Validates the contact-person entry and forwards the loan request. Names are copied into the
 * request unconditionally, while the phone is stored only if every check passes. The view then
 * either moves on or shows the first failing error.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.contact

import app.runtime.RuntimeDataProvider
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel

/**
 * Presenter for contact person data entry
 */
class ContactPersonPresenter(
    private val microBusinessLoan: MBLoanRequestModel,
    private val runtimeDataProvider: RuntimeDataProvider
) : BasePresenter<LoanStepView>() {

    /**
     * Set in onFirstAttach to the same request reference, so validateAndProceed needs
     * onFirstAttach to have run first.
     */
    private lateinit var _microBusinessLoan: MBLoanRequestModel

    fun validateAndProceed() {
        microBusinessLoan.ensurerFirstName = view?.getPeriod()
        microBusinessLoan.ensurerLastName = view?.getAmount()
        val phone = view?.getDueDate()

        var errorType: String? = null
        var isValid = true

        // Checks run in order and stop at the first failure. For example, "59812345" fails on
        // length, "612345678" fails on the first digit, and "598123456" passes both. An empty
        // phone fails the length check, so first() is never reached on it.
        when {
            phone != null && phone.length != 9 -> {
                errorType = "mb_loan_contact_person_phone_length_error"
                isValid = false
            }

            phone != null && phone.first().toString() != "5" && phone.first().toString() != "7" -> {
                errorType = "mb_loan_contact_person_phone_first_char_error"
                isValid = false
            }

            phone != null && runtimeDataProvider.getSession()!!.userCredentials.phoneNumber.equals(phone, ignoreCase = true) -> {
                errorType = "mb_loan_contact_person_phone_match_error"
                isValid = false
            }

            phone != null -> {
                _microBusinessLoan.ensurerPhone = phone
                errorType = null
            }
        }

        if (isValid) {
            view?.setLoanRequest(_microBusinessLoan)
        } else {
            view?.setNextButtonState(false, errorType)
        }
    }

    fun updateNextButtonState() {
        val v = view ?: return
        val mpAmount = v.getPeriod()
        val mpTerm = v.getAmount()
        val mpDate = v.getDueDate()
        // Next is enabled only when name, surname and phone are all non-blank.
        val isEnabled = !mpAmount.isNullOrBlank() && !mpTerm.isNullOrBlank() && !mpDate.isNullOrBlank()
        v.setNextButtonState(isEnabled)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        _microBusinessLoan = microBusinessLoan
    }
}
