/*
 * Calls the presenter makes on the cashback screen: fill the category list, show the allowed
 * change-day range, and move on to the confirmation step.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cashback

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.cashback.Category
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardSelectBrancheModel

interface CashbackView: BaseView {
    fun showCategories(categories: List<Category>)
    fun showChangeDayRange(changeDayMin: Long, changeDayMax: Long)
    fun openRegisterScreen(newCreditCardRegisterRequest: NewCreditCardRegisterRequest, selectBranchModel: NewCreditCardSelectBrancheModel)

}
