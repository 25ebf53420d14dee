/*
 * Declares the callbacks RemittanceProvidersPresenter uses: on first attach it reads the screen
 * state through getRemittanceRouter, then reports the downloaded list or an error, and finally
 * opens send confirmation, or shows currencies followed by showProviderAccount, as the client
 * picks a provider and an account.
 */
package ge.lb.mobilebank.presentation.main.remittance.detail

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel
import ge.lb.mobilebank.presentation.main.remittance.RemittanceScreenState

interface RemittanceProvidersView : BaseView {
    fun getRemittanceRouter(): RemittanceScreenState?
    fun drawProviders(providers: List<RemittanceProviderModel>, isSend: Boolean, currencyId: String? = null)
    fun openSendConfirmation(
        providerModel: RemittanceProviderModel,
        sendRemittance: SendRemittanceModel,
        account: AccountModel,
        template: RemittanceTemplateModel?
    )

    fun showCurrencies(currencyIds: ArrayList<String>)
    fun showProviderAccount(providerModel: RemittanceProviderModel, account: AccountModel)
    fun showErrorState()
}
