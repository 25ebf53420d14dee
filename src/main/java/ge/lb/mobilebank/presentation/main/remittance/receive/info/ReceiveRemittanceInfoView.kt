/*
 * Contract through which the info presenter returns the user's decision and the remittance details
 * to its screen.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel

interface ReceiveRemittanceInfoView : BaseView {
    /**
     * confirmed selects the destination, and all other arguments are forwarded as they are.
     */
    fun navigateToResult(
        confirmed: Boolean,
        account: AccountModel,
        provider: RemittanceProviderModel,
        remittanceCode: String,
        amount: Double,
        currency: String,
        paymentId: String,
        rate: Double?
    )
}
