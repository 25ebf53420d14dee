/*
 * Holds the remittance details for the info screen. When the user decides, it hands them back to
 * the view unchanged, together with the decision.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel

class ReceiveRemittanceInfoPresenter(
    private val account: AccountModel,
    private val provider: RemittanceProviderModel,
    private val remittanceCode: String,
    private val amount: Double,
    private val currency: String,
    private val paymentId: String,
    private val rate: Double?
) : BasePresenter<ReceiveRemittanceInfoView>() {

    fun submitDecision(isOrdered: Boolean) {
        // The safe call means a decision made while no view is attached is dropped without
        // navigating.
        view?.navigateToResult(
            confirmed = isOrdered,
            account = account,
            provider = provider,
            remittanceCode = remittanceCode,
            amount = amount,
            currency = currency,
            paymentId = paymentId,
            rate = rate
        )
    }
}
