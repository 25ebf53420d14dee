/*
 * Checks the contact person fields from ContactPersonView and writes accepted values into the loan
 * request. validateInput runs on every edit and only gates the Next button. onNextClicked applies
 * the stricter phone rules and, if they pass, loads liabilities and routes to the liabilities or
 * confirm screen. mConsumerLoan is set in onFirstAttach, so neither method may run before the
 * first attach.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.contact_person

import app.runtime.RuntimeDataProvider
import app.loan.LoanRequestLiabilitiesUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.loan.MBLoanLiabilityDTO
import ge.lb.mobilebank.data.models.business.loan.LoanRequestLiabilitiesModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class ContactPersonPresenter(
    private val consumerLoan: LoanRequestModel,
    private val getLoanLiabilities: LoanRequestLiabilitiesUseCase,
    private val runtimeDataProvider: RuntimeDataProvider
) : BasePresenter<ContactPersonView>() {

    private lateinit var mConsumerLoan: LoanRequestModel

    /**
     * Uses Char.isLetter, so letters of any alphabet pass but a space, hyphen or apostrophe fails;
     * for example "Anne-Marie" is rejected.
     */
    private fun isLettersOnly(s: String) = s.all { it.isLetter() }

    override fun onFirstAttach() {
        super.onFirstAttach()
        mConsumerLoan = consumerLoan
    }

    fun onNextClicked() {
        var isValid = true
        var errorMessage = ""

        view?.phoneNumber?.let {
            // The first failing check wins. "41234567" (8 chars) gives the length error.
            // "412345678" passes length and, unless it is the user's own number, gives the
            // first-character error. "598123456" is accepted.
            if (it.length < 9) {
                isValid = false
                errorMessage = "contact_person_phone_length_error"
            } else {
                // Rejects the session user's own phone number; the session must exist here because
                // it is dereferenced with !!.
                if (runtimeDataProvider.getSession()!!.userCredentials.phoneNumber.equals(it, ignoreCase = true)) {
                    isValid = false
                    errorMessage = "contact_person_phone_match_error"
                } else if (!(it.first()
                        .toString() == "5" || it.first().toString() == "7")
                ) {
                    isValid = false
                    errorMessage = "contact_person_phone_first_char_error"
                } else {
                    mConsumerLoan.contactPersonPhoneNumber = it
                }
            }
        }

        // Only the phone is checked in this method; name and last name rely on validateInput
        // having enabled the button.
        if (isValid) {
            val disposable = getLoanLiabilities.getLoanRequestLiabilities(consumerLoan.operationId!!)
                .subscribeWith(object :
                    SecureBaseObserver<List<LoanRequestLiabilitiesModel>>(view!!) {
                    override fun onData(data: List<LoanRequestLiabilitiesModel>) {
                        // A non-empty list becomes placeholder liabilities and leads to the
                        // liabilities screen; an empty list goes straight to confirm.
                        if (data.isNotEmpty()) {
                            // Clears first, so pressing Next again replaces the placeholders
                            // rather than appending the same liabilities a second time.
                            mConsumerLoan.placeHolderLiabilities.clear()
                            mConsumerLoan.placeHolderLiabilities.addAll(
                                data.map {
                                    MBLoanLiabilityDTO(
                                        it.amount,
                                        it.currencyId,
                                        it.loanTypeId,
                                        it.financialInstituteId,
                                        false
                                    )
                                }
                            )
                            view?.navigateToLiabilities(mConsumerLoan)
                        } else {
                            view?.navigateToConfirm(mConsumerLoan)
                        }
                    }

                    // A no-content response is handled like an empty list.
                    override fun onNoContent() {
                        super.onNoContent()
                        view?.navigateToConfirm(mConsumerLoan)
                    }
                })
            addDisposable(disposable)
        } else {
            view?.setNextButtonState(isValid, errorMessage)
        }
    }

    fun validateInput() {
        var isValid = true
        val name = view?.contactName
        // Each field is judged on its own: a valid field is written into the loan even when
        // another field fails, and isValid ends false if any field fails.
        if (name.isNullOrBlank() || !isLettersOnly(name)) {
            isValid = false
        } else {
            mConsumerLoan.contactPersonName = name
        }

        val lastName = view?.lastName
        if (lastName.isNullOrBlank() || !isLettersOnly(lastName)) {
            isValid = false
        } else {
            mConsumerLoan.contactPersonLastName = lastName
        }

        val phoneNumber = view?.phoneNumber
        // The phone only has to be non-blank here; the length, prefix and own-number rules wait
        // for Next.
        if (phoneNumber.isNullOrBlank()) {
            isValid = false
        } else {
            mConsumerLoan.contactPersonPhoneNumber = phoneNumber
        }

        view?.setNextButtonState(isValid)
    }
}
