/*
 * Defines the screen contract used by ContactPersonPresenter, covering reads of the three inputs,
 * Next-button or error display, and navigation onward to insurance.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.contact_person

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest

interface ContactPersonView: BaseView {
    fun navigateToInsurance(registrationRequest: LoanOfferRegisterRequest,
                            paymentDay: String, iBan: String, loanDue: String)
    /**
     * An empty errorMessage means a plain enable or disable; a non-empty one is an error key from
     * the presenter.
     */
    fun setNextButtonState(enabled: Boolean, errorMessage: String = "")
    fun getFirstName(): String
    fun getLastName(): String
    fun getPhoneNumber(): String
}
