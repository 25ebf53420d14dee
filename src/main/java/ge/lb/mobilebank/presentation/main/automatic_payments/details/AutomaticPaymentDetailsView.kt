/*
 * Declares the display callbacks that the details presenter calls: the sender, receiver and debit
 * account rows, the payment models, provider info and a description string resource. close is
 * called once a delete succeeds.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.details

import androidx.annotation.StringRes
import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel

/**
 * Screen contract for one automatic payment's details, used for both standing orders and direct
 * debits.
 */
interface AutomaticPaymentDetailsView : BaseView {
    /**
     * The presenter passes both models as it holds them, so either one may be null.
     */
    fun showOrderModels(standingOrder: StandingOrderModel?, directDebit: DirectDebitModel?)

    fun showDirectDebit(directDebit: DirectDebitModel)

    fun showSenderAccount(account: AccountModel)

    fun showReceiverAccount(account: AccountModel)

    fun showStandingOrder(standingOrder: StandingOrderModel)

    fun close()

    fun showProviderInfo(providerName: String, param: String, abonentInfo: String)

    fun showDebitAccount(account: AccountModel)

    fun showDescription(@StringRes descriptionRes: Int)
}
