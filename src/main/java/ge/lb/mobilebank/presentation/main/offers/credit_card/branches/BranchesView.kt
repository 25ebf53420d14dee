/*
 * Callbacks the branch presenter uses to update the screen: fill the city spinner, fill the branch
 * list and open the cashback step.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.branches

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.credit_card_registration.Branche
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardSelectBrancheModel

interface BranchesView : BaseView {

    fun showCities(branches: List<String>)
    fun showBranches(categories: List<Branche>)

    /**
     * Receives the request already carrying the chosen branch id, along with the summary model for
     * that branch.
     */
    fun openCashback(
        newCreditCardRegisterRequest: NewCreditCardRegisterRequest,
        selectBrancheModel: NewCreditCardSelectBrancheModel
    )
}
