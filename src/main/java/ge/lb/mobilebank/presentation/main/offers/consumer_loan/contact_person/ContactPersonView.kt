/*
 * Contract the contact person presenter drives: it reads the trimmed inputs through the three
 * properties and reports button state or navigation back through the functions.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.contact_person

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel

interface ContactPersonView : BaseView {
    fun setNextButtonState(enabled: Boolean, message: String = "")
    fun navigateToConfirm(loan: LoanRequestModel)
    fun navigateToLiabilities(loan: LoanRequestModel)

    val contactName: String
    val lastName: String
    val phoneNumber: String
}
