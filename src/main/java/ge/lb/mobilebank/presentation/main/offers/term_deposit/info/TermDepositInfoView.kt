/*
 * Declares the callbacks a term-deposit info screen offers its presenter: show the deposit info,
 * show the pricing for a locale, and report the selected term.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit.info

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositInfoModel
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositPricingModel

interface TermDepositInfoView : BaseView {
    fun showInfo(model: OpenDepositInfoModel?)
    fun showPricing(model: OpenDepositInfoModel, pricing: List<OpenDepositPricingModel>, locale: String?)
    fun getSelectedTerm(): Int
}
