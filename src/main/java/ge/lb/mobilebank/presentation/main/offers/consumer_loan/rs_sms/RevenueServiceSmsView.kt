/*
 * Screen contract for SMS confirmation: read and edit the entered code digit by digit, show the
 * phone number and the limit or exit dialogs, then open the loan offer or close.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel

interface RevenueServiceSmsView : BaseView {

    fun getSmsCode(): String

    fun showLoanOffer(operationId: Long, configModel: LoanRequestConfigModel)

    fun closeScreen()

    fun clearCode()

    fun appendDigit(key: String)

    fun showAttemptsExceeded()

    fun showExitConfirmation()

    fun showOutOfTries()

    fun showPhoneNumber(phoneNumber: String?)

    fun deleteLastDigit()
}
