/*
 * Contract the presenter calls to display data, read the user's amount and payment type, and
 * navigate; PayDirectDebitActivity implements it.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateDirectDebitReqModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel

interface PayDirectDebitView : BaseView {
    fun openSelectAccount()
    fun showAccount(accountModel: AccountModel)
    fun isFixedAmountSelected(): Boolean
    /**
     * The activity returns 0.0 when no valid amount is entered or selected.
     */
    fun getAmount(): Double
    fun showUtilityTemplate(utilityTemplateModel: UtilityTemplateModel)
    fun setPayButtonEnabled(isEnabled: Boolean)
    fun openDirectDebitParams(createDirectDebitReqModel: CreateDirectDebitReqModel, code: String)
}
