/*
 * Calls the presenter makes on the branch screen: the city list, the branches of a chosen city,
 * and the submit button's visibility and enabled state.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.view

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.credit_card_registration.Branche
import ge.lb.mobilebank.data.models.business.credit_card_registration.GetCreditCardBranchesItem

interface BranchView : BaseView {
    fun setSubmitVisible(br: Boolean)
    fun setSubmitEnabled(b: Boolean)
    fun showCities(cities: List<GetCreditCardBranchesItem>)
    fun showBranches(branches: List<Branche>)
}
