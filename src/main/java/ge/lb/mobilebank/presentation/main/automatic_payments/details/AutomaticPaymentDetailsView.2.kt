package ge.lb.mobilebank.presentation.main.automatic_payments.details

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel

/**
 * Screen contract for the automatic payment details page, used for both standing orders and direct
 * debits.
 */
interface AutomaticPaymentDetailsView : BaseView {
    fun showDescription(text: Int)
    fun showDebitAccount(modifiedAccountModel: AccountModel)
    fun showProviderInfo(providerName: String, identifier: String, info: String)
    fun showDirectDebit(paymentModel: DirectDebitModel)
    fun showStandingOrder(response: StandingOrderModel)
    fun close()
    fun showSenderAccount(senderAccount: AccountModel)
    fun showReceiverAccount(receiver: AccountModel)

    /**
     * Either model may be null; the one that is set is the payment being edited.
     */
    fun showOrderModels(standingOrderModel: StandingOrderModel?, directDebitModel: DirectDebitModel?)
}
