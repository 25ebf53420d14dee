/*
 * Defines the contract the payment presenter drives. It pushes templates and the account into the
 * screen, asks it to open account selection or confirmation, and pulls the entered orders back at
 * submit time.
 */
package ge.lb.mobilebank.presentation.main.utility.pay

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel
import ge.lb.mobilebank.data.models.network.billing.UtilityCommissionsResponse
import ge.lb.mobilebank.data.models.network.billing.UtilityPaymentOrder

interface PayUtilityView : BaseView {
    fun showUtilityTemplates(list: List<UtilityTemplateModel>)
    fun openAccountSelection()
    fun showAccount(accountModel: AccountModel)
    fun collectUtilityOrders(): List<UtilityPaymentOrder>
    fun showConfirmation(account: AccountModel, commissions: UtilityCommissionsResponse, productId: Int?, providerTrusted: Boolean)
}
