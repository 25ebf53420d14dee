/*
 * Callbacks the confirm presenter uses to render the request, switch the confirm button on or off,
 * and move on to SMS verification.
 */
package ge.lb.mobilebank.presentation.main.offers.mortgage_loan.confirm

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.MortgageRequestModel

interface ConfirmMortgageView : BaseView {

    fun openSmsScreen(mortgageRequestModel: MortgageRequestModel)
    fun showMortgageDetails(mortgageRequestModel: MortgageRequestModel)
    fun setConfirmEnabled(enable: Boolean)

}
