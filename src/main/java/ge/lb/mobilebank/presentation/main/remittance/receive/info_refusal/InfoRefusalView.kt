/*
 * Declares the screen callbacks that InfoRefusalPresenter drives on top of BaseView: passing the
 * full remittance details on to the info screen and rendering the adapted agreement HTML.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel

interface InfoRefusalView : BaseView {

    fun openRemittanceInfo(
        account: AccountModel,
        provider: RemittanceProviderModel,
        remittanceCode: String,
        amount: Double,
        currency: String,
        paymentId: String,
        fee: Double?
    )
    fun showAgreement(html: String)
}
