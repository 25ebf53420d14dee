/*
 * Declares what the insurance step's screen must offer on top of BaseView: a product list with a
 * money prefix, a loan offer registration result shown with its request, an agreement dialog and a
 * next step.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.insurance

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.pre_approved_loan.InsuranceProductsModel
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterResponse

interface InsuranceView : BaseView {
    fun showInsuranceProducts(products: List<InsuranceProductsModel>, moneyPrefix: String)
    fun showRegistrationResult(loanOfferRegisterResponse: LoanOfferRegisterResponse, request: LoanOfferRegisterRequest, id: String, approveResultModel: String, moneyPrefix: String)
    fun showAgreementDialog()
    fun showNextStep()
}
